/*
 * Marks the started targets of a cancel action as canceled, but only when the action carries an
 * explicit target list. The command takes the shared CancelAction context and its
 * CancelActionState, waits on retry, rebuilds the target lists and records a step-completed state.
 * Database errors go to manageDBFailure with the step's error state. Any other throwable aborts
 * the step, keeps its message and rolls back.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

/**
 *
 * This command marks the started targets as canceled when a target list
 * is given
 *
 */
class CancelActionStep1_5Command extends DefaultRestartableCommand
{
    private CancelAction ctx;

    private Trace trace = new Trace(this.getClass().getName());

    public String execute(CPContext ctx_)
    {
        trace.trace(4, ">>> execute");
        ctx = (CancelAction) ctx_;
        String applid = null;

        CancelActionState state =
            (CancelActionState) ctx.getState();

        ctx.waitForRetry(state);

        ActivityInstance ai = ctx.getActivityInstance();

        applid = ai.getApplSpecId();
        try
        {
		ctx.buildTargetLists();

	    
	    // Needs an explicit list and at least one started target; with a null list the step 1.9
	    // command handles started targets instead.
	    if (ctx.targets_ != null &&
		ctx.started_targets != null && ctx.started_targets.size() > 0)
	    {
		//cancel started
		ctx.updateTargetStatus(ctx.db,
				    ctx.started_targets, QueueAction.CANCEL);
		// Step 1.9 reads this flag from the same state object and skips its own update of the
		// started targets.
		state.startedTargetsUpdated = true;
	    }

            // step completed
            state.state = CancelActionState.CANCEL_STEP1_5_COMPLETED;
            state.retryCount = 0;
        }
        catch (SQLException sqle)
        {
            ctx.manageDBFailure(sqle,
				CancelActionState.CANCEL_STEP1_5_ERROR);
        }
        catch (ExRIMError sqle)
        {
            ctx.manageDBFailure(sqle,
				CancelActionState.CANCEL_STEP1_5_ERROR);
        }
        catch(Throwable t)
        {
            trace.printStackTrace(2, "Unexpected exception:", t);
            state.state = CancelActionState.CANCEL_STEP1_5_ABORTED;
            state.msg = t.getMessage();
            state.retryCount = 0;
            ctx.rollback();
        }
        // The application id is returned on every path, including the error and abort paths.
        return applid;
    }

    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Vendor \n"+
        "5698-SWD \n" +
        "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
}
