/*
 * Runs the second pause step: it marks the targets as paused in the database, then updates the
 * activity's status and, if that succeeds, the plan's status. Database errors go to
 * manageDBFailure with the step-2 error code. Any other failure records a failure operation id and
 * the exception message, and sets ABORTED before rolling back.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

public class
PauseActionStep2_1Command extends DefaultRestartableCommand {

	private Trace trace = new Trace(this.getClass().getName());
	private PauseAction ctx;
	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Example Corp " +
		"\n5698-SWD " +
		"\n(C)Copyright Example Corp 2000, 2004 All Rights Reserved. " +
		"\nUS Government Users Restricted Rights - Use, duplication or " +
		"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	public String execute (CPContext ctx) {
		trace.trace(4,">>> execute");
		this.ctx = (PauseAction)ctx;
		AbstractActionState state = (PauseActionState) this.ctx.getState();
		this.ctx.waitForRetry(state);
		try {
			trace.trace(4,">>> execute");
			String operationID = this.ctx.getActivityInstance().getApplSpecId();
			state.opId = operationID;
			trace.trace(4,"Getting targets");
			(this.ctx).getTargets();
			trace.trace(4,"Updating status...");
			// With no explicit targets, status is updated for the STARTED and the REGISTERED
			// targets in two calls; otherwise the started and registered lists built by
			// buildTargetLists are updated.
			if ((this.ctx).targets_ == null) {
				(this.ctx).updateTargetStatusEx((this.ctx).db, QueueAction.PAUSE, new int[]{Status.STARTED}, Status.PAUSED, Status.STARTED);
				(this.ctx).updateTargetStatusEx((this.ctx).db, QueueAction.PAUSE, new int[]{Status.REGISTERED}, Status.PAUSED, Status.REGISTERED);
			} else {
				(this.ctx).buildTargetLists();
				(this.ctx).updateTargetStatus((this.ctx).db, (this.ctx).started_targets, QueueAction.PAUSE);
				(this.ctx).updateTargetStatus((this.ctx).db, (this.ctx).registered_targets, QueueAction.PAUSE);
			}
			boolean ret = (this.ctx).updateActivityStatus((this.ctx).db, operationID, QueueAction.PAUSE);
			// The plan is recalculated only when the activity update returned true.
			if ((this.ctx).getActivityInstance() != null && ret) {
				trace.trace(4,"Update plan status");
				APMHandler.recalculateAndSetPlanStatus((this.ctx).db, (this.ctx).getActivityPlanInstance());
			}
			trace.trace(4,"Done.");
			state.state = PauseActionState.PAUSE_STEP2_1_COMPLETED;
			state.retryCount = 0;
		}
		catch (ExRIMError exc) {
			this.ctx.manageDBFailure(exc, PauseActionState.PAUSE_STEP2_1_ERROR);
		}
		catch (SQLException exc) {
			this.ctx.manageDBFailure(exc, PauseActionState.PAUSE_STEP2_1_ERROR);
		}
		catch (Throwable exc) {
			// The generated failure id replaces the operation id and is what execute returns.
			state.opId = this.ctx.generateFailureOperationID();
			state.state = PauseActionState.PAUSE_STEP2_1_ABORTED;
			state.msg = exc.getMessage();
			state.retryCount = 0;
			this.ctx.rollback();
		}
		trace.trace(4,"<<< execute");
		return state.opId;
	}
}
