/*
 * Marks the started targets as canceled when no explicit target list was given. The update is
 * skipped if step 1.5 already did it, which that step records in startedTargetsUpdated. The
 * command rebuilds the target lists from the shared CancelAction context and marks step 1.9
 * completed even when there was nothing to update. Errors follow the same error and abort handling
 * as the other cancel steps.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

/**
 *
 * This command marks the started targets as canceled when no target list
 * is given and they were not updated before
 *
 */
class CancelActionStep1_9Command extends DefaultRestartableCommand
{
    private CancelAction ctx;

    private Trace trace = new Trace(this.getClass().getName());

    public String execute(CPContext ctx_)
    {
        trace.trace(4, ">>> execute");
        ctx = (CancelAction) ctx_;

        CancelActionState state =
            (CancelActionState) ctx.getState();

        ctx.waitForRetry(state);

        try
        {

            trace.trace(4, "Getting targets");

            ctx.buildTargetLists();
	    
	    // All three conditions must hold. A non-null list was handled in step 1.5, and the flag
	    // stops a second update of the same targets when step 1.5 already changed them.
	    if (ctx.targets_ == null &&
		ctx.started_targets != null && ctx.started_targets.size() > 0 &&
		!state.startedTargetsUpdated)
	    {
		//cancel started
		ctx.updateTargetStatus(ctx.db, 
				       ctx.started_targets, 
				       QueueAction.CANCEL);
		}

            // step completed
            state.state = CancelActionState.CANCEL_STEP1_9_COMPLETED;
            state.retryCount = 0;
        }
        catch (SQLException sqle)
        {
            ctx.manageDBFailure(sqle,
				CancelActionState.CANCEL_STEP1_9_ERROR);
        }
        catch (ExRIMError sqle)
        {
            ctx.manageDBFailure(sqle,
				CancelActionState.CANCEL_STEP1_9_ERROR);
        }
        catch(Throwable t)
        {
            trace.printStackTrace(2, "Unexpected exception:", t);
            state.state = CancelActionState.CANCEL_STEP1_9_ABORTED;
            state.msg = t.getMessage();
            state.retryCount = 0;
            ctx.rollback();
        }
        // Unlike steps 1.5 and 1.8, this step returns the state's opId rather than the application
        // id.
        return state.opId;
    }

    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Vendor \n"+
        "5698-SWD \n" +
        "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
}
