/*
 * Writes the operation id held in the shared ExecuteActionState onto the activity, then records
 * the step's outcome in that same state object. ExRIMError and SQLException go to manageDBFailure
 * with the step's error state, while any other failure rolls back and aborts. Every path returns
 * exeState.opId, so the caller gets whichever id the state holds at the end.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

/**
 * Stores exeState.opId on the activity; ExecuteTgtStep1_1 set it to the report's id.
 */
public class ExecuteTgtStep1_2Command extends DefaultRestartableCommand {
    public static final String bin_copyright = "\n" +
    "\nLicensed Materials - Property of Example Vendor \n" +
            "5698-SWD \n" +
            "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
            "\n";
    
    private ExecuteAction ctx;

    /**
     * Saves the operation id of the activity.
     * 
     */
    public String execute(CPContext actionContext)
    {
    	trace.trace(4, ">>> execute");
    	this.ctx = (ExecuteAction) actionContext;
    	ExecuteActionState exeState = (ExecuteActionState)this.ctx.getState();
    	// Runs before the try block, so anything it throws skips the failure handling below.
    	this.ctx.waitForRetry(exeState);

    	try {
    		this.ctx.updateActivityOperationId(this.ctx.db, exeState.opId);
    		exeState.state = ExecuteActionState.EXECUTE_TGT_STEP1_2_COMPLETED;
    		exeState.retryCount = 0;
    	 } catch(ExRIMError _rime) {
	        this.ctx.manageDBFailure(
		        _rime,
		        ExecuteActionState.EXECUTE_TGT_STEP1_2_ERROR);
	        	 // Both database-failure branches, unlike the success path, drop the action's
	        	 // ready-target cache.
	        	 this.ctx.readyTargets = null;
    	 } catch(SQLException _sqle) {
    		this.ctx.manageDBFailure(
    				_sqle,
    			ExecuteActionState.EXECUTE_TGT_STEP1_2_ERROR);
    		this.ctx.readyTargets = null;
    	} catch (Throwable t) {
	        // On failure the op id becomes a failure report id. The report is built from the
	        // rebuilt list the action holds.
	        this.ctx.rollback();

    		    this.trace.printStackTrace(2, "Exception is ", t);
    		    exeState.opId = this.ctx.postFailureReport(this.ctx.db, 
    		        t.getMessage(), this.ctx.targetResourceType, this.ctx.rebuiltAllTargets);
    		    
    		    exeState.state = ExecuteActionState.EXECUTE_TGT_STEP1_2_ABORTED;
    		    // The database-failure branches do not touch retryCount here.
    		    exeState.retryCount = 0;

    		    this.ctx.readyTargets = null;
    	}
    	
    	// On the aborted path this is the failure report id, not the id read at entry.
    	return exeState.opId;
    }
    
	private Trace trace=new Trace(getClass().getName());
}
