/*
 * Clears stored plan data as one restartable step of the clear-plans action, then records the
 * outcome in the action's state. It calls the action's retry wait with the current state, clears
 * under the shared cleanup lock and marks the step completed. Database errors go to the action's
 * failure handling with the step's error code; any other failure rolls back and marks the step
 * aborted.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

class ClearPlansActionStep1_1Command extends DefaultRestartableCommand {
    private ClearPlansAction ctx;

    /*
     *  (non-Javadoc)
     * @see com.syrerio.apm.core.CPRestartableCommand#execute(com.syrerio.apm.core.CPContext)
     */
    public String execute(CPContext cp) {

        trace.trace(4, ">>> execute");

        // The cast means this command only works with a ClearPlansAction context.
        ctx = (ClearPlansAction)cp;

        AbstractActionState state = (ClearPlansActionState)ctx.getState();

        ctx.waitForRetry(state);

        try {

            trace.trace(4, "Executing ClearPlan action");

            // Holding the cleanup mutex keeps this clear from running alongside other code that
            // locks the same object.
            synchronized (APMHandler.getInstance().getCleanupMutex()) {
                PlanManager pm = new PlanManager(ctx.db);
                PlanInstanceManager pim = new PlanInstanceManager(ctx.db, pm);
                pim.ClearDataBase(ctx.timeType, ctx.olderThan, ctx.statusSet);
            }

            trace.trace(4, "Executing ClearPlan action done..");

            state.state = ClearPlansActionState.CLEAR_PLAN_STEP1_1_COMPLETED;
            // Success resets the retry counter so later steps start with no spent retries.
            state.retryCount = 0;
        }
        catch (ExRIMError e) {
            ctx.manageDBFailure(e, ClearPlansActionState.CLEAR_PLAN_STEP1_1_ERROR);
        }
        catch (SQLException e) {
            ctx.manageDBFailure(e, ClearPlansActionState.CLEAR_PLAN_STEP1_1_ERROR);
        }
        catch (Throwable e) {
            ctx.rollback();
            trace.printStackTrace(2, "Exception is ", e);
            state.state = ClearPlansActionState.CLEAR_PLAN_STEP1_1_ABORTED;
            state.retryCount = 0;
        }

        return "";
    }

    private Trace trace = new Trace(getClass().getName());
}
