/*
 * Runs the first pause step: it asks the plugin to pause the operation, either for the whole
 * activity or for the started targets, then records the outcome in the shared state. A step ends
 * COMPLETED or ABORTED, or its database error goes to manageDBFailure. In recovery mode it only
 * calls recover and stores its result as the operation id.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

public class
PauseActionStep1_1Command extends DefaultRestartableCommand {

	private Trace trace = new Trace(this.getClass().getName());
	private PauseAction ctx;
	private boolean doRecovery_ = false;
	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Example Corp " +
		"\n5698-SWD " +
		"\n(C)Copyright Example Corp 2000, 2004 All Rights Reserved. " +
		"\nUS Government Users Restricted Rights - Use, duplication or " +
		"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	public PauseActionStep1_1Command() {
		this(false);
	}
	
	public PauseActionStep1_1Command(boolean doRecovery) {
		doRecovery_ = doRecovery;
	}

	/**
	 * Works on the state object held by the PauseAction context, so the state code and opId it
	 * sets are seen by whoever looks up the next command.
	 */
	public String execute (CPContext ctx) {
		trace.trace(4,">>> execute");
		this.ctx = (PauseAction)ctx;
		AbstractActionState state = (PauseActionState) this.ctx.getState();
		// Runs before either branch, so recovery and normal runs both pass through the retry wait.
		this.ctx.waitForRetry(state);
		if (doRecovery_) {
			state.opId = recover(ctx);
		}
		else {
			try {
				trace.trace(4,">>> execute");
				String operationID = this.ctx.getActivityInstance().getApplSpecId();
				state.opId = operationID;
				trace.trace(4,"Getting plugin");
				(this.ctx).appl = (this.ctx).getPlugin();
				trace.trace(4,"Verifying if the operation is allowed.");
				// A refused operation sets ABORTED without fetching targets or calling the plugin.
				if ( !(this.ctx).checkOperation(1, (this.ctx).targets_ != null) ) {
					// operation not allowed
					state.state = PauseActionState.PAUSE_STEP1_1_ABORTED;	
					state.retryCount = 0;
				}
				else {
					
				trace.trace(4,"Getting targets");
				(this.ctx).getTargets();
				
				(this.ctx).buildTargetLists();
				
				// A null targets_ means the pause covers the whole activity; either call needs at
				// least one started target. With none, nothing is paused, yet the step still
				// completes.
				if ((this.ctx).targets_ == null && (this.ctx).started_targets != null && (this.ctx).started_targets.size() > 0) {
					trace.trace(4,"Pause for the whole activity");				
					(this.ctx).appl.pauseOperation(operationID);
				} else if ((this.ctx).targets_ != null && (this.ctx).started_targets != null && (this.ctx).started_targets.size() > 0) {
					trace.trace(4,"Pause for targets");		
					(this.ctx).appl.pauseOperation(operationID, (this.ctx).started_targets.keys(), false);
				} else {
					trace.trace(4,"No valid target to pause");
				}
				state.state = PauseActionState.PAUSE_STEP1_1_COMPLETED;
				state.retryCount = 0;
				}
			}
			catch (ExRIMError exc) {
				this.ctx.manageDBFailure(exc, PauseActionState.PAUSE_STEP1_1_ERROR);
			}
			catch (SQLException exc) {
				this.ctx.manageDBFailure(exc, PauseActionState.PAUSE_STEP1_1_ERROR);
			}
			catch (Throwable exc) {
				Object[] args = {
					"Pause",
					this.ctx.getActivityInstance().getActivity().getName(),
					this.ctx.getActivityPlanInstance().getPlan().getName(),
					Integer.toString(this.ctx.getActivityInstance().getRecNumber())};
				Logger.getInstance().log(
					"AMN0109",
					args);

			    if ((this.ctx).targetResourceType == TargetsSpecs.DEVICE ||
                    (this.ctx).targetResourceType == TargetsSpecs.X_DEVICE) {
					Logger.getInstance().log("AMN0165");
				}

				state.state = PauseActionState.PAUSE_STEP2_1_COMPLETED;
				state.retryCount = 0;
			}
		}
		trace.trace(4,"<<< execute");
		// In recovery mode this is whatever recover returned; otherwise it is the activity's
		// application spec id.
		return state.opId;
	}
}
