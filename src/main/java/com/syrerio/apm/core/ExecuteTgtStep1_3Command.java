/*
 * Records a multistart registration for the rebuilt target list. It updates WAITING and PAUSED
 * targets under the REGISTER action in the database, then mirrors those changes in the in-memory
 * tables returned by loadReadyTargets for each key of the rebuilt list. Next it marks the activity
 * registered with the current opId, processes the saved execution report and clears
 * rebuiltAllTargets. Database errors go to manageDBFailure with the step-1.3 error state. Other
 * failures roll back, abort and post a failure report for the rebuilt list.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

public class ExecuteTgtStep1_3Command extends DefaultRestartableCommand {
    public static final String bin_copyright = "\n" +
    "\nLicensed Materials - Property of Example Vendor \n" +
            "5698-SWD \n" +
            "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
            "\n";
    
    private ExecuteAction ctx;

    /**
     * Updates the status of the targets, the activity status and
     * processes the execution report.
     * 
     */
    public String execute(CPContext ctx)
    {
    	trace.trace(4, ">>> execute");
    	this.ctx = (ExecuteAction) ctx;
    	ExecuteActionState exeState = (ExecuteActionState)this.ctx.getState();
    	this.ctx.waitForRetry(exeState);
        try 
        {
        	// The code below reads tables at indexes 0, 1 and 2 of this array, so it must hold at
        	// least three tables.
        	Hashtable[] targetsToUpdate = this.ctx.loadReadyTargets();
        
        	// First, update targets in status 0
        	this.ctx.updateTargetStatusEx(
        		this.ctx.db,
        		QueueAction.REGISTER,
        		new int[] { Status.WAITING },
        		Status.REGISTERED,
        		Status.WAITING);

        	// Second, update targets in status 5
        	this.ctx.updateTargetStatusEx(
        		this.ctx.db,
        		QueueAction.REGISTER,
        		new int[] { Status.PAUSED },
        		Status.PAUSED,
        		Status.REGISTERED);

        	// Reuses the list left by ExecuteTgtStep1_1Command when present and rebuilds it only
        	// when the field is null.
        	if (this.ctx.rebuiltAllTargets == null)
        	{
			this.ctx.rebuiltAllTargets =
				this.ctx.getRebuiltTargetList();
        	}
		
        	Enumeration e = this.ctx.rebuiltAllTargets.keys();

        	// Move each target out of table 0 into table 2, or update its previous status
        	while(e.hasMoreElements())
        	{
        		String cur = (String) e.nextElement();
				
        		// remove rather than get: a target found in table 0 is taken out of it and put
        		// into table 2 with status REGISTERED and previous status WAITING, the same values
        		// given to the first database update.
        		TargetStatusInfo statusInfo = 
        			(TargetStatusInfo) targetsToUpdate[0].remove(cur);

	        	if (statusInfo != null)
	        	{
	        		statusInfo.setStatus(Status.REGISTERED);
	        		statusInfo.setPreviousStatus(Status.WAITING);

		        	targetsToUpdate[2].put(
		            	cur,
		            	statusInfo);
	        	}
	        	else
	        	{
		        	// A target already in table 2, or failing that in table 1, only has its
		        	// previous status set to REGISTERED; a key found in none of the three tables
		        	// is skipped.
		        	statusInfo = (TargetStatusInfo)
		            	targetsToUpdate[2].get(cur);
		        	if (statusInfo != null)
		        	{
		            	statusInfo.setPreviousStatus(Status.REGISTERED);
		        }
		        	else
		        	{
		                	statusInfo = (TargetStatusInfo)
		                    	targetsToUpdate[1].get(cur);
		                	if (statusInfo != null)
		                	{
		                    	statusInfo.setPreviousStatus(Status.REGISTERED);
		                	}
		        	}
	        	}
        	}
		
			this.ctx.updateActivityStatus(
				this.ctx.db,
				exeState.opId,
				QueueAction.REGISTER);
			
			this.ctx.manageExecutionReport(
				exeState.exeReport,
				this.ctx.targetResourceType);
		
        	// Cleared only on success, so a retry after a database error reuses the same rebuilt
        	// list.
        	this.ctx.rebuiltAllTargets = null;
			exeState.state = ExecuteActionState.EXECUTE_TGT_STEP1_3_COMPLETED;
			exeState.retryCount = 0;
        }
        catch(ExRIMError _rime)
        {
    		this.ctx.manageDBFailure(
    			_rime,
    			ExecuteActionState.EXECUTE_TGT_STEP1_3_ERROR);
		
    		this.ctx.readyTargets = null;
        }
        catch(SQLException _sqle)
        {
        	this.ctx.manageDBFailure(
        		_sqle,
    			ExecuteActionState.EXECUTE_TGT_STEP1_3_ERROR);
        	    		
    		this.ctx.readyTargets = null;
        }
        catch(Throwable e)
        {
    		this.ctx.rollback();

			this.trace.printStackTrace(2, "Exception is ", e);

			// Post a failure report here
			exeState.opId = this.ctx.postFailureReport(this.ctx.db, 
			    e.getMessage(), this.ctx.targetResourceType, this.ctx.rebuiltAllTargets);

			exeState.state = ExecuteActionState.EXECUTE_TGT_STEP1_3_ABORTED;
			exeState.retryCount = 0;

			this.ctx.readyTargets = null;
        }
    	
    	return exeState.opId;
    }
    
	private Trace trace=new Trace(getClass().getName());
}
