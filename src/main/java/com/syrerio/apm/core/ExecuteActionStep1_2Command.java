/*
 * Generates the target status entries for a waiting activity instance whose plan or activity
 * computes its targets automatically, as the last step before targets run. Success sets
 * EXECUTE_STEP1_2_COMPLETED and resets the retry count. Database errors go to manageDBFailure with
 * EXECUTE_STEP1_2_ERROR. Any other failure rolls back, sets EXECUTE_STEP1_2_ABORTED and sends a
 * failure report for the activity instance.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.NoValidTargetsException;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

public class ExecuteActionStep1_2Command extends DefaultRestartableCommand {
  public static final String bin_copyright = "\n\n"
                                      + "Licensed Materials - Property of Sample Vendor \n"
                                      + "5698-SWD \n"
                                      + "(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. \n"
                                      + "US Government Users Restricted Rights - Use, duplication or \n"
                                      + "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

  private ExecuteAction ctx;

  public String execute(CPContext context) {
    trace.trace(4, ">>> execute");
    ctx = (ExecuteAction) context;
    AbstractActionState state = (ExecuteActionState)ctx.getState();
    ctx.waitForRetry(state);
    
    try {
    	generateTargetStatus();       
      
        // Also reached when no status was generated, either because targets are not computed
        // automatically or because no valid targets were found.
        state.state = ExecuteActionState.EXECUTE_STEP1_2_COMPLETED;
        state.retryCount = 0;
    } catch (ExRIMError re) {
        ctx.manageDBFailure(re, ExecuteActionState.EXECUTE_STEP1_2_ERROR);
    } catch (java.sql.SQLException sqle) {
    	ctx.manageDBFailure(sqle, ExecuteActionState.EXECUTE_STEP1_2_ERROR);
    } catch (Throwable t) {
      // Unlike the database error paths, this path rolls back, records the abort, reports the
      // failure and resets the retry count.
      ctx.rollback();

      trace.printStackTrace(2,
        "Unexpected exception during target status generation.", t);
      state.state = ExecuteActionState.EXECUTE_STEP1_2_ABORTED;

      // report the failure of the current activity instance
      CommandHandler.sendFailureReport(ctx.getActivityInstance());
      state.retryCount = 0;
    }

    return null;
  }

  /**
   * Acts only when the plan or the activity has targets specs and a targets computation of "a",
   * and the activity instance is WAITING; the outer if has no braces and governs just the inner
   * if. A NoValidTargetsException is logged as message AMN0088 with the activity and plan names
   * and reported as a failure, but it is not rethrown, so execute still records completion.
   */
  private void generateTargetStatus() throws Exception {
    ActivityPlan plan = ctx.getPlan();
    Activity activity = ctx.getActivity();

    	// when the plan or the activity computes its targets automatically,
    	// generate the targets status for a waiting activity instance
        if (	(plan.getTargetsSpecs() != null &&
        		 plan.getTargetsComputation() != null &&
        		 plan.getTargetsComputation().equals("a")) ||
    		(	(activity.getTargetsSpecs() != null) &&
	    		activity.getTargetsComputation() != null &&
	    		activity.getTargetsComputation().equals("a")))

    		if ( ctx.getActivityInstance().getStatus()==Status.WAITING){
	    		trace.trace(4, "Generating status for activity");
		    	
		        Dependencies deps = APMHandler.getInstance().getDeps();
		        
		    	try {
		    		deps.generateTargetsStatus(plan, ctx.getActivityInstance(), ctx.getActivityPlanInstance().getRecursionNumber(),
		    				ctx.pim);				
		    	} catch (NoValidTargetsException ex) {
		    		String activityName = activity.getName();
		    		String planName = plan.getName();
		    		Object[] parms = new Object[2];
		    		parms[0] = activityName;
		    		parms[1] = planName;
		    		Logger.getInstance().log("AMN0088", parms);
		    		      		
		    		// report the failure
		    		CommandHandler.sendFailureReport(ctx.getActivityInstance());
		    	}
    		} 
      }

  private Trace trace=new Trace(getClass().getName());

}
