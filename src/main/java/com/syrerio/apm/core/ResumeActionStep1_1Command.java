/*
 * Runs the first resume step: it takes the activity's operation id, asks the ResumeAction context
 * whether the operation may proceed, and resumes paused started targets through the plugin. Paused
 * registered targets are handed to a new ExecuteAction on the global priority queue. The outcome
 * is written into the ResumeActionState shared with the context (state, opId, retryCount), and
 * opId is returned. In recovery mode, recover supplies the operation id instead.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

/**
 * Class <code> ResumeActionStep1_1Command </code>
 * @see ResumeAction
 * @see ResumeActionState
 *
 */
public class ResumeActionStep1_1Command extends
		DefaultRestartableCommand {

    public final static String bin_copyright =
            "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n"+
            "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	private ResumeAction ctx;
    private Trace trace = new Trace(this.getClass().getName());
	/**
	 * Fixed at construction; when true, execute takes the recover path and skips all resume work.
	 */
	private boolean doRecovery_ = false;
		
		
	public ResumeActionStep1_1Command() {
		this(false);
	}
	
	public ResumeActionStep1_1Command(boolean recovery) {
		doRecovery_ = recovery;
	}

	/* (non-Javadoc)
	 * @see com.syrerio.apm.core.CPRestartableCommand#execute(com.syrerio.apm.core.CPContext)
	 */
	public String execute(CPContext context) {
		trace.trace(4, ">>> execute");
		ctx = (ResumeAction) context;
		String operationId = null;
		// This object is shared with the context, so the fields set below are what the caller and
		// the state-to-command map see after the step.
		ResumeActionState state = (ResumeActionState) ctx.getState();
	
        // wait for retry if necessary
        ctx.waitForRetry(state);
        
		if(doRecovery_) {
			operationId = recover(context);
			state.opId = operationId;
		} else {	
			try {
	            
	                    trace.trace(4, ">>> execute");
	                    String operationId_ = ctx.getActivityInstance().getApplSpecId();
	                    state.opId = operationId_;
	          
						trace.trace(4, "Getting plugin");
						ctx.appl = ctx.getPlugin();
						trace.trace(4, "Verifying if the operation is allowed.");
						boolean opAllowed = ctx.checkOperation(3,
						        ctx.targets_ != null);
						if (!opAllowed) {
						    state.state = ResumeActionState.RESUME_STEP1_1_ABORTED;
						    state.retryCount = 0;
						} else {
							trace.trace(4, "Getting targets");
							ctx.buildTargetLists();
							// A null targets_ means the whole activity, so the plugin resumes the
							// whole operation; with a subset, only the keys of the paused started
							// targets are passed. An empty or null paused-started list sends
							// nothing to the plugin.
							if (ctx.targets_ == null &&
									ctx.paused_started_targets != null && 
									ctx.paused_started_targets.size()>0) {
								//resume paused activity
								trace.trace(3, "Resume for the whole activity");
								ctx.appl.resumeOperation(operationId_);
							} else if (ctx.targets_ != null && 
									ctx.paused_started_targets != null && 
									ctx.paused_started_targets.size()>0) {
								//resume paused targets only
								trace.trace(4, "Resume for targets");
								ctx.appl.resumeOperation(operationId_, 
										ctx.paused_started_targets.keys(),false);
							}
							// resume ALL targets in status paused and registered or not started
							if (ctx.paused_registered_targets != null && 
									ctx.paused_registered_targets.size()>0) {
								trace.trace(4, "Resuming registered targets");
								ActivityPlanInstance api = ctx.getActivityPlanInstance();
								api.getPlan();
								ActivityInstance activityInstance = ctx.getActivityInstance();
								QueueAction queueAction = 
									new ExecuteAction(activityInstance, 
											ctx.getActivityPlanInstance(), 
											System.currentTimeMillis(), 
											Long.MAX_VALUE, 
											ctx.paused_registered_targets, null);
								PriorityQueue pq = APMHandler.getInstance().getPriorityQueue();
								// The queue is set as observer before the action is added.
								queueAction.setObserver(pq);
								pq.addAction(queueAction);
							}
							
						}
						if (opAllowed) {
							state.state = ResumeActionState.RESUME_STEP1_1_COMPLETED;
						}
	                    // The retry counter is reset in both the allowed and the refused branches.
	                    state.retryCount = 0;					
	            } catch (ExRIMError rimErrorException) {
	                // Database failures hand the step 1_1 error code to manageDBFailure, and the
	                // state is not set here.
	                ctx.manageDBFailure(rimErrorException,
	                        ResumeActionState.RESUME_STEP1_1_ERROR);
				} catch (SQLException se) {
	                ctx.manageDBFailure(se,
	                        ResumeActionState.RESUME_STEP1_1_ERROR);
	            } catch (Throwable t) {
					// Any other failure is logged with the activity, plan and recursion number,
					// and an extra message is logged for device targets. A failure operation id is
					// generated, and the state is set to RESUME_STEP2_1_COMPLETED.
					Object[] args = {"Resume", ctx.getActivityInstance().getActivity().getName(),
							ctx.getActivityPlanInstance().getPlan().getName(), 
							Integer.toString(ctx.getActivityInstance().getRecNumber())};
					Logger.getInstance().log("AMN0109", args);
					if(ctx.targetResourceType == TargetsSpecs.DEVICE ||
							ctx.targetResourceType == TargetsSpecs.X_DEVICE) {
						Logger.getInstance().log("AMN0165");
					}
					operationId = ctx.generateFailureOperationID();
					state.opId = operationId;
					state.state = ResumeActionState.RESUME_STEP2_1_COMPLETED;
								state.retryCount = 0;
	            }
	    }
	    trace.trace(4, "<<< execute");
        // The return is the recovered id, the activity's operation id, or the failure id; after a
        // database failure, it is whatever opId held when the exception was thrown.
        return state.opId;
	}
}
