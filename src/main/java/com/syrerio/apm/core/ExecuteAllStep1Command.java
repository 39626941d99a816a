/*
 * Runs the first step of executing an activity on all its ready targets, keeping its progress in
 * the ExecuteActionState held by the ExecuteAction context. After any pending retry wait, execute
 * loads the ready targets and takes one of three branches. If some targets are held, it requeues a
 * fresh ExecuteAction. If targets exist, it records the submit in the database. If there are none,
 * it finishes at once. The state it leaves decides what runs next. Database errors go to
 * manageDBFailure with the step-1 error state, and any other failure rolls back and aborts.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;
import java.util.Hashtable;

/**
 * First step of the execution of an activity on all its ready targets.
 * 
 */

public class ExecuteAllStep1Command extends DefaultRestartableCommand {
    public static final String bin_copyright = "\n" +
    "\nLicensed Materials - Property of Example Vendor \n" +
    "5698-SWD \n" +
    "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
            "\n";

    /**
     * Assigned from the argument on every call to execute, so it always refers to the action
     * currently being processed.
     */
    private ExecuteAction ctx;

    /**
     * Requeues a new action when there are paused targets, otherwise
     * marks the activity as submitted.
     * 
     */
    public String execute(CPContext ctx)
    {
    	trace.trace(4, ">>> execute");
    	this.ctx = (ExecuteAction) ctx;
    	ExecuteActionState exeState = (ExecuteActionState)this.ctx.getState();
    	// Called before the try block, so it runs on every entry to this step, including retries
    	// after a database error.
    	this.ctx.waitForRetry(exeState);
    	
    	try
    	{ 	
    		Hashtable targets = this.ctx.getAllReadyTargets();
    		
    		// check whether we have paused targets
    		if(this.ctx.activityInstance_.targetStats.getHeldCount() > 0)
    		{
            	trace.trace(4, "there are paused targets");
                exeState.state = ExecuteActionState.EXECUTE_ALL_STEP3_COMPLETED;
    			
    			ExecuteAction releaseAction = 
    				new ExecuteAction(
    						this.ctx.getActivityInstance(),
                            this.ctx.getActivityPlanInstance(),
                            this.ctx.startTime_, 
                            this.ctx.complNotAfter_,
                            targets, null);
    			releaseAction.setPriority(this.ctx.priority_);
    			releaseAction.setObserver(this.ctx.getObserver());
    			this.ctx.requeueAction(releaseAction);
    		}
    		// check whether there are targets
    		else if(targets != null && targets.size() > 0)
            {
            	trace.trace(4, "Updating status in db...");
                this.ctx.updateActivityStatus(this.ctx.db,
                    exeState.opId,
                    QueueAction.SUBMIT);
                
                // update plan status if needed
                if(this.ctx.getActivityPlanInstance().getStatus() == Status.WAITING)
                {
                	trace.trace(4, "Updating plan status");
                    this.ctx.updatePlanStatus(this.ctx.db, Status.STARTING);
                }
                
                trace.trace(4, "Done.");
                exeState.state = ExecuteActionState.EXECUTE_ALL_STEP1_COMPLETED;
                // Reset on every non-error outcome so a later failure starts counting retries from
                // zero.
                exeState.retryCount = 0;
            }
            else     // no targets. Nothing to do.
            {
            	trace.trace(3, "No valid target found. Nothing to do.");
                exeState.state = ExecuteActionState.EXECUTE_ALL_STEP3_COMPLETED;
                exeState.retryCount = 0;
            }
        }
        catch(ExRIMError _rime)
        {
            // Database errors are handed to manageDBFailure with the step-1 error state, while the
            // generic catch below rolls back and aborts with the retry count cleared.
            this.ctx.manageDBFailure(_rime, ExecuteActionState.EXECUTE_ALL_STEP1_ERROR);
        }
        catch(SQLException _sqle)
        {
            this.ctx.manageDBFailure(_sqle, ExecuteActionState.EXECUTE_ALL_STEP1_ERROR);
        }
        catch(Throwable e)
        {
        	this.ctx.rollback();
        	trace.printStackTrace(2, "Unexpected exception:", e);
            exeState.state = ExecuteActionState.EXECUTE_ALL_STEP1_ABORTED;
            exeState.retryCount = 0;
        }
    	
    	// This step never assigns opId, so it returns whatever the state already held.
    	return exeState.opId;
        
    }

    
    private Trace trace=new Trace(getClass().getName());
}
