/*
 * Runs the second resume step: it reloads the targets and rebuilds the target lists, then marks
 * paused started and paused registered targets and the activity as resumed in the database. When a
 * plan instance exists, it recalculates the plan status. On success the shared state becomes
 * RESUME_STEP2_1_COMPLETED. Database failures go to manageDBFailure with the step 2_1 error code,
 * and any other failure records a failure id, marks the step aborted and rolls back.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

/**
 * Class <code> ResumeActionStep2_1Command </code>
 * @see ResumeAction
 * @see ResumeActionState
 *
 */
public class ResumeActionStep2_1Command extends
		DefaultRestartableCommand {

    public final static String bin_copyright =
            "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n"+
            "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	private ResumeAction ctx;
    private Trace trace = new Trace(this.getClass().getName());
		
	public ResumeActionStep2_1Command() {
	}

	/* (non-Javadoc)
	 * @see com.syrerio.apm.core.CPRestartableCommand#execute(com.syrerio.apm.core.CPContext)
	 */
	public String execute(CPContext context) {
		trace.trace(4, ">>> execute");
		ctx = (ResumeAction) context;
		String operationId = null;
		// The state object is shared with the context, so changes here become the checkpoint for
		// the next command lookup.
		ResumeActionState state = (ResumeActionState) ctx.getState();
		// wait for retry if necessary
        ctx.waitForRetry(state);
		
		try {
	            
	                    trace.trace(4, ">>> execute");
	                    String operationId_ = ctx.getActivityInstance().getApplSpecId();
	                    state.opId = operationId_;
	                    
						trace.trace(4, "Getting plugin");
						ctx.appl = ctx.getPlugin();
						trace.trace(4, "Getting targets");
						// The two target lists used by the status updates below are the ones
						// buildTargetLists fills after this reload.
						ctx.getTargets();
						ctx.buildTargetLists();
						
						trace.trace(4, "Updating target status...");
						ctx.updateTargetStatus(ctx.db, ctx.paused_started_targets, QueueAction.RESUME);
						ctx.updateTargetStatus(ctx.db, ctx.paused_registered_targets, QueueAction.RESUME);
						int updatedActivities = 0;
						// The result gates the plan recalculation: the plan status is recomputed
						// only when this update reports success and a plan instance is present.
						boolean ok = ctx.updateActivityStatus(ctx.db, operationId_,
						        QueueAction.RESUME);
						
						//now update plan status if it is the case
						if ( ctx.getActivityPlanInstance() != null && ok ) {
							trace.trace(4, "Update plan status");
							APMHandler.recalculateAndSetPlanStatus(ctx.db, ctx.getActivityPlanInstance());
						}
						
						trace.trace(4, "Done.");
					state.state = ResumeActionState.RESUME_STEP2_1_COMPLETED;
                    state.retryCount = 0;
				} catch (ExRIMError rimErrorException) {
					ctx.manageDBFailure(rimErrorException,
					        ResumeActionState.RESUME_STEP2_1_ERROR);
				} catch (SQLException se) {
					ctx.manageDBFailure(se, 
					        ResumeActionState.RESUME_STEP2_1_ERROR);
				} catch (Throwable t) {
					operationId = ctx.generateFailureOperationID();
					state.opId = operationId;
					state.state = ResumeActionState.RESUME_STEP2_1_ABORTED;
					state.retryCount = 0;
					ctx.rollback();
				}
	       
	    trace.trace(4, "<<< execute");
        return state.opId;
	}
}
