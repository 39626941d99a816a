/*
 * Finishes a normal cancel. It sets the activity status to canceled through the plugin-backed
 * CancelAction context, recalculates the plan status when that update reports true, and sends a
 * dummy report for the activity. The plugin is fetched again here and stored in the context.
 * Success marks step 2.1 completed. Database errors go to manageDBFailure with the step 2.1 error
 * state, and any other throwable aborts the step and rolls back.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

/**
 *
 * This command updates the activity status to canceled, recalculates the
 * plan status and sends a dummy report.
 */
class CancelActionStep2_1Command extends DefaultRestartableCommand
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
            /**
             * Step2: cancel
             */
            trace.trace(4, "Getting plugin");
            ctx.appl = ctx.getPlugin();

            trace.trace(4, "Updating activity and plan status...");

            // Because of the && the plan instance is read only when updateActivityStatus returns
            // true. The plan is recalculated only when both the update succeeds and a plan
            // instance exists.
            if (ctx.updateActivityStatus(ctx.db,
                                         applid, QueueAction.CANCEL) &&
		ctx.getActivityPlanInstance() != null)
            {
		//recalculate plan status
		trace.trace(4, "Update plan status");
		ActivityPlanInstance api = ctx.getActivityPlanInstance();
		APMHandler.recalculateAndSetPlanStatus(ctx.db, api);

            }
            // The dummy report is sent whatever updateActivityStatus returned. If sending fails,
            // the step goes to the error or abort path instead of completed.
            CommandHandler.sendDummyReport(ctx.getActivityInstance());

            // step completed
            state.state = CancelActionState.CANCEL_STEP2_1_COMPLETED;
            state.retryCount = 0;
        }
        catch (SQLException sqle)
        {
            ctx.manageDBFailure(sqle,
                                CancelActionState.CANCEL_STEP2_1_ERROR);
        }
        catch (ExRIMError sqle)
        {
            ctx.manageDBFailure(sqle,
                                CancelActionState.CANCEL_STEP2_1_ERROR);
        }
        catch (Throwable t)
        {
            trace.printStackTrace(2, "Unexpected exception:", t);
            state.state = CancelActionState.CANCEL_STEP2_1_ABORTED;
            state.msg = t.getMessage();
            state.retryCount = 0;
            ctx.rollback();
        }
        trace.trace(4, "<<< execute");
        // The application id is returned on every path; it is read before the try, so it is set
        // even when the step fails.
        return applid;
    }

    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Vendor \n"+
        "5698-SWD \n" +
        "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
