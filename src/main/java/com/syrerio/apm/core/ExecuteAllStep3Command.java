/*
 * Finishes an all-targets execution in a single try block, in a fixed order. It updates WAITING
 * targets under the SUBMIT action, commits the activity submit with the stored opId and sets the
 * plan to STARTED. Only then does it hand the saved execution report to manageExecutionReport, so
 * the database updates always precede report processing. Database errors get the step-3 error
 * state through manageDBFailure. Any other failure aborts and posts an AMN0181 failure report for
 * the ready targets.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Last step of the execution of an activity on all its targets.
 * 
 */

public class ExecuteAllStep3Command extends DefaultRestartableCommand {
    public static final String bin_copyright = "\n" +
    "\nLicensed Materials - Property of Example Vendor \n" +
            "5698-SWD \n" +
            "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
            "\n";

    private ExecuteAction ctx;

    /**
     * Updates the target, activity and plan status and
     * processes the execution report.
     */
    public String execute(CPContext ctx)
    {
    	trace.trace(4, ">>> execute");
    	this.ctx = (ExecuteAction) ctx;
    	ExecuteActionState exeState = (ExecuteActionState)this.ctx.getState();
    	this.ctx.waitForRetry(exeState);
        Hashtable targets = null;
    	try 
    	{
            // Loaded first so the generic catch can include the targets in the failure report;
            // still null if this call throws.
            targets = this.ctx.getAllReadyTargets();
            trace.trace(4, "Updating database");
            this.ctx.updateTargetStatusEx(this.ctx.db,
                QueueAction.SUBMIT,
                new int[]{Status.WAITING},
                Status.STARTED,
                Status.WAITING);

            this.ctx.updateActivityStatus(this.ctx.db,
                exeState.opId,
                QueueAction.COMMIT_SUBMIT);

            this.ctx.updatePlanStatus(this.ctx.db, Status.STARTED);
            trace.trace(4, "Updating targets");
            // Runs last, after the target, activity and plan rows have been written, using the
            // report kept in the state since step 2.1.
            this.ctx.manageExecutionReport(exeState.exeReport, this.ctx.targetResourceType);

            // we have executed
            exeState.state = ExecuteActionState.EXECUTE_ALL_STEP3_COMPLETED;
            exeState.retryCount = 0;
    	}
        catch (ExRIMError _rime)
        {
            this.ctx.manageDBFailure(
                _rime,
                ExecuteActionState.EXECUTE_ALL_STEP3_ERROR);
        }
        catch(SQLException _sqle)
        {
            this.ctx.manageDBFailure(
                _sqle,
                ExecuteActionState.EXECUTE_ALL_STEP3_ERROR);
        }
    	catch (Throwable t)
    	{
    	    // Unlike the earlier steps, this catch does not call rollback before aborting and
    	    // posting the failure report.
    	    trace.printStackTrace(2, "Exception is ", t);
    	    exeState.state = ExecuteActionState.EXECUTE_ALL_STEP3_ABORTED;
    	    exeState.opId =
    		this.ctx.postFailureReport(this.ctx.db, this.ctx.log.getLog("AMN0181"),
    		    this.ctx.targetResourceType, targets);
    	    exeState.retryCount = 0;
    	}
    	
    	return exeState.opId;
    }
    
	private Trace trace=new Trace(getClass().getName());
}
