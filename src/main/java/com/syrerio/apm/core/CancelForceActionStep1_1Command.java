/*
 * Force-cancels a whole activity. In the database, its targets in an active status and the
 * activity itself are set to canceled, and then the activity's in-memory status and target
 * counters are updated to match. execute waits on retry, runs these updates, sends a dummy report
 * and marks step 1.1 completed. ExRIMError and SQLException go to manageDBFailure with the step's
 * error state. Any other throwable rolls back first and marks the step aborted without storing a
 * message. The opId from the state is returned on every path.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

/**
 * Cancel Force for the whole Activity.
 * 
 * Updates the status of the targets and of the activity in the database.
 * 
 * 
 */
public class CancelForceActionStep1_1Command extends DefaultRestartableCommand
        implements CPRestartableCommand
{
    private CancelForceAction ctx;

    private Trace trace = new Trace(this.getClass().getName());

    public String execute(CPContext ctx_)
    {
        trace.trace(4, ">>> execute");
        ctx = (CancelForceAction) ctx_;

        CancelForceActionState state = (CancelForceActionState) ctx.getState();

        ctx.waitForRetry(state);

        try
        {
            trace.trace(4, "cancel force for the whole activity");
            cancelForceForActivity();
            // The report is sent after the database and in-memory updates. If it throws, the whole
            // step falls into the abort path and is rolled back.
            CommandHandler.sendDummyReport(ctx.getActivityInstance());            

            state.state = CancelForceActionState.CANCELFORCE_STEP1_1_COMPLETED;
            state.retryCount = 0;
        }
        catch (ExRIMError ex)
        {
            ctx.manageDBFailure(ex,
                    CancelForceActionState.CANCELFORCE_STEP1_1_ERROR);
        }
        catch (SQLException sqle)
        {
            ctx.manageDBFailure(sqle,
                    CancelForceActionState.CANCELFORCE_STEP1_1_ERROR);
        }
        catch (Throwable t)
        {
            // Unlike the cancel steps, the abort path here leaves state.msg unchanged.
            ctx.rollback();
            trace.printStackTrace(2, "Exception is ", t);
            state.state = CancelForceActionState.CANCELFORCE_STEP1_1_ABORTED;
            state.retryCount = 0;
        }

        trace.trace(4, "<<< execute");
        return state.opId;
    }

    /**
     * Cancel Force on the whole activity
     * 
     * @throws Exception
     */
    private void cancelForceForActivity() throws Exception
    {
        trace.trace(4, ">>> cancelForceActivity");

        ActivityInstance ai = ctx.getActivityInstance();
        ctx.getActivityPlanInstance();

        trace.trace(4, "Updating targets status...");
        // The six statuses are the same ones for which CancelForceHandler queues a force cancel.
        // CANCELED is passed as both trailing values.
        ctx.updateTargetStatusEx(ctx.db, QueueAction.CANCEL_FORCE, new int[] {
                Status.WAITING, Status.STARTED,
                Status.REGISTERED, Status.PAUSED,
                Status.CANCEL_PENDING, Status.STARTING },
                Status.CANCELED, Status.CANCELED);

        /**
         * Step-A: Updating activity status in the plan
         */
        trace.trace(4, "Updating activity status...");
        ctx.updateActivityStatus(ctx.db, ai.getApplSpecId(),
                QueueAction.CANCEL_FORCE);
        // The counters may be absent. When present, for example with 10 targets counted as 4
        // success and 6 started, the result is 10 canceled and 0 in every listed status.
        if (ai.targetStats != null)
        {
            // all targets are counted in state 3, every other state is reset
            ai.targetStats.setStateCount(Status.CANCELED, ai.targetStats
                    .getTotalCount());
            ai.targetStats.setStateCount(Status.SUCCESS, 0);
            ai.targetStats.setStateCount(Status.FAILED, 0);
            ai.targetStats.setStateCount(Status.PAUSED, 0);
            ai.targetStats.setStateCount(Status.CANCELED_BY_CONDITION, 0);
            ai.targetStats.setStateCount(Status.WAITING, 0);
            ai.targetStats.setStateCount(Status.CANCEL_PENDING, 0);
            ai.targetStats.setStateCount(Status.STARTED, 0);
            ai.targetStats.setStateCount(Status.STARTING, 0);
            ai.targetStats.setStateCount(Status.REGISTERED, 0);
        }
        // The previous status is also set to CANCELED, so the activity keeps no earlier status to
        // go back to.
        ai.setPreviousStatus(Status.CANCELED);
        ai.setStatus(Status.CANCELED);

        trace.trace(4, "<<< cancelForceActivity");
        return;
    }

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n"
            + "5698-SWD \n"
            + "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
