/*
 * Performs the single step of a DummyAction: after waitForRetry it sleeps 0 to 4 seconds and
 * records the outcome in the shared DummyActionState, which DummyAction.getNextCommand reads to
 * choose what follows.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.util.Random;

class DummyActionStep1_1Command extends DefaultRestartableCommand {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corp \n5698-SWD \n(C)Copyright Example Corp 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private DummyAction ctx;

    public String execute(CPContext src) {
        trace.trace(4, ">>> execute");
        ctx = (DummyAction)src;
        DummyActionState state = (DummyActionState)ctx.getState();

        ctx.waitForRetry(state);

        try {
            trace.trace(4, "Executing Dummy action");
            trace.trace(4, "(PlanID AtcID recNum id): " + ctx.getPlanID() + " " + ctx.getActivityID() + " " + ctx.getRecursionNumber() + ctx.id);
            int time = new Random().nextInt(5);
            trace.trace(4, "Sleeping " + time + " seconds");
            Thread.sleep(time * 1000);
            // COMPLETED ends the action once getNextCommand reads it, and retryCount is reset to 0
            // with it.
            state.state = DummyActionState.DUMMY_STEP1_1_COMPLETED;
            state.retryCount = 0;
        } catch (ExRIMError e) {
            // Database errors go to manageDBFailure with ERROR, the only state that getNextCommand
            // may retry. Any other Throwable, an interrupted sleep included, rolls back and ends
            // in ABORTED, which is never retried.
            ctx.manageDBFailure(e, DummyActionState.DUMMY_STEP1_1_ERROR);
        } catch (Throwable e) {
            ctx.rollback();
            trace.printStackTrace(2, "Exception is ", e);
            state.state = DummyActionState.DUMMY_STEP1_1_ABORTED;
            state.retryCount = 0;
        }
        return "";
    }

    private Trace trace = new Trace(this.getClass().getName());
}
