/*
 * Copies the operation id from the execution report saved by the previous step into the state and
 * writes it on the activity. Success moves to step 2.2 completed. Database errors go to
 * manageDBFailure. Any other failure rolls back, aborts and posts an AMN0181 failure report for
 * the ready targets.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Stores the operation id of an activity executed on all its targets.
 * 
 */

public class ExecuteAllStep2_2Command extends DefaultRestartableCommand {
    public static final String bin_copyright = "\n" +
    "\nLicensed Materials - Property of Example Vendor \n" +
    "5698-SWD \n" +
    "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
            "\n";

    private ExecuteAction ctx;
    
    /**
     * Takes the operation id from the execution report and
     * saves it for the activity.
     * 
     */
    public String execute(CPContext ctx)
    {
    	trace.trace(4, ">>> execute");
    	this.ctx = (ExecuteAction) ctx;
    	ExecuteActionState exeState = (ExecuteActionState)this.ctx.getState();
    	this.ctx.waitForRetry(exeState);

        trace.trace(4, "Execution of an activity for all its targets");
        // Declared outside the try so the generic catch can name the targets in the failure
        // report; it stays null if getAllReadyTargets itself threw.
        Hashtable targets = null;
    	try 
    	{
            targets = this.ctx.getAllReadyTargets();

            // exeReport must have been stored by the step-2.1 execute; if it is null, the
            // resulting exception lands in the generic catch and aborts the step.
            exeState.opId = exeState.exeReport.getApplSpecID();
            trace.trace(4, "op_id: " + exeState.opId);

            this.ctx.updateActivityOperationId(
                    this.ctx.db,
                    exeState.opId);

            exeState.state = ExecuteActionState.EXECUTE_ALL_STEP2_2_COMPLETED;
            exeState.retryCount = 0;
    	}
        catch (ExRIMError _rime)
        {
            this.ctx.manageDBFailure(
                _rime,
                ExecuteActionState.EXECUTE_ALL_STEP2_2_ERROR);
        }
        catch(SQLException _sqle)
        {
            this.ctx.manageDBFailure(
                _sqle,
                ExecuteActionState.EXECUTE_ALL_STEP2_2_ERROR);
        }
    	catch (Throwable t)
    	{
        	this.ctx.rollback();
    	    trace.printStackTrace(2, "Exception is ", t);
    	    exeState.state = ExecuteActionState.EXECUTE_ALL_STEP2_2_ABORTED;

    	    // opId is replaced by the failure report's id after the state is set to ABORTED, so
    	    // the caller receives that report id.
    	    exeState.opId =
    		this.ctx.postFailureReport(this.ctx.db, this.ctx.log.getLog("AMN0181"), this.ctx.targetResourceType, targets);
    	    exeState.retryCount = 0;
    	}
    	
    	return exeState.opId;
    }
    
	private Trace trace=new Trace(getClass().getName());
}
