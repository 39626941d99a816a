/*
 * Runs one restartable step of an immediate cancel: after the context's retry wait, it marks the
 * execution report's failed targets canceled, moves started or paused targets to cancel-pending,
 * and records the next state on the shared state object. Database errors go to the context's
 * failure handling, while any other error stores its message and rolls back.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

/**
 * Third step: targets the plugin reported as failed get status 3. Targets still in status 1 or 5
 * move to cancel-pending.
 */
class CancelImmediateActionStep1_3Command extends DefaultRestartableCommand {
	public String execute(CPContext ctx) {
		trace.trace(4, ">>> execute");

		// The cast sits outside the try, so a context that is not a CancelAction throws
		// ClassCastException before any update.
		this.ctx = (CancelAction)ctx;
		CancelActionState state = (CancelActionState)this.ctx.getState();
		
		// Anything thrown here escapes execute, because it runs before the try.
		this.ctx.waitForRetry(state);		
		
		try {		
			trace.trace(4, "Updating target status to CANCEL...");
			this.ctx.updateTargetStatusEx1(this.ctx.db,state.exeReport.getFailedTargets(),Status.CANCELED);
			trace.trace(4, "done");

			trace.trace(4, "Updating target status to CANCEL_PENDING...");
			int allowed[] = new int[2]; 
			allowed[0] = Status.STARTED; 
			allowed[1] = Status.PAUSED; 
			this.ctx.updateTargetStatusEx(this.ctx.db,QueueAction.CANCEL,allowed,Status.CANCEL_PENDING,12);
			trace.trace(4, "done");
	
			state.state = 323297823;
			// Reset after success so a later step starts with a fresh retry budget.
			state.retryCount = 0;
		}
		catch (ExRIMError e) {
			trace.printStackTrace(2, "RIMException is ", e);
			// Both database error types take the same failure path with the same code.
			this.ctx.manageDBFailure(e, 67457634);
		}
		catch (SQLException e) {
			trace.printStackTrace(2, "SQLException is ", e);
			this.ctx.manageDBFailure(e, 67457634);				
		}
		catch (Throwable th) {
			trace.printStackTrace(2, "Unexpected exception:", th);
			state.state = 560057634;
			state.msg = th.getMessage();
			state.retryCount = 0;
			this.ctx.rollback();
		}

		// Every path returns null, and the step's outcome is left in state.
		return null;
	}


	private CancelAction ctx;
	
	private Trace trace = new Trace(this.getClass().getName());	
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
