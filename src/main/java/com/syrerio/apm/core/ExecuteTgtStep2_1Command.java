/*
 * Performs step 2_1 of an execute action. In normal mode it cancels the targets marked for
 * cancellation; when built for recovery after a crash, it posts a failure report for them instead.
 * Both paths reload ready targets and calculate the actual target lists. Both rebuild
 * ctx.toBeCanceledActualTargets with getReloadedTargets when it is not yet evaluated, then act on
 * it. Outcomes are written to the shared ExecuteActionState, and execute returns state.opId.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Implements the execution of the step 2_1 of an execute action (tgt stage).
 *  
 */
public class ExecuteTgtStep2_1Command extends DefaultRestartableCommand {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corp \n5698-SWD \n(C)Copyright Example Corp 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    public ExecuteTgtStep2_1Command() {
        // The no-argument form runs the normal cancellation path, not recovery.
        this(false);
    }

    //creates the command. doRecovery is set to true to run the command
    //in recovery mode
    public ExecuteTgtStep2_1Command(boolean doRecovery) {
        doRecovery_ = doRecovery;
    }

    public String execute(CPContext src) {
        trace.trace(4, ">>> execute");
        ctx = (ExecuteAction)src;
        ExecuteActionState state = (ExecuteActionState)ctx.getState();

        ctx.waitForRetry(state);

        // In recovery mode, recover does all the work and has already stored opId; assigning it
        // again here does not change the value.
        if (doRecovery_) {
            state.opId = recover(src);
        } else {
            try {
                //Get the list of targets to cancel
                Hashtable toBeCanceledTargets = ctx.getToCancelTargets();
                // SKIPPED is set before any check, so it is the outcome when nothing is to be
                // cancelled or when the corrected list turns out empty. Only a completed
                // cancelOperation call moves it to COMPLETED.
                state.state = ExecuteActionState.EXECUTE_TGT_STEP2_1_SKIPPED;
                state.retryCount = 0;

                if (toBeCanceledTargets != null && toBeCanceledTargets.size() > 0) {
                    trace.trace(4, "There are potentially " + toBeCanceledTargets.size()
                            + " targets to unregister.");
                    Hashtable[] tgtLists = ctx.loadReadyTargets();
                    ctx.calculateActualTargetLists();
                    if (!ctx.toBeCanceledActualTargetsEvaluated)
                        ctx.getReloadedTargets(tgtLists, toBeCanceledTargets, ctx.toBeCanceledActualTargets);
                    // Cancellation acts on the corrected list, not on the raw getToCancelTargets
                    // table, so the number traced above can differ from the number cancelled.
                    if (ctx.toBeCanceledActualTargets != null && ctx.toBeCanceledActualTargets.size() > 0) {
                        trace.trace(5, "Corrected to-be-canceled target list size is "
                                + ctx.toBeCanceledActualTargets.size());
                        //delete application progress
                        Enumeration objIDEnumeration = ctx.toBeCanceledActualTargets.keys();
                        trace.profiling((short) 4, "Begin canceling targets for plan : " + ctx.getPlanID() 
                               + "activityID : " + ctx.getActivityID()
                               + "targets num : " +  ctx.toBeCanceledActualTargets.size(), getClass().getName());
                        ctx.appl.cancelOperation(ctx.getApplSpecId(), objIDEnumeration, true);
                        trace.profiling((short) 4, "End canceling ", getClass().getName());
                        state.state = ExecuteActionState.EXECUTE_TGT_STEP2_1_COMPLETED;
                        state.retryCount = 0;
                    } else
                        trace.trace(4, "Corrected to-be-canceled target list  list empty");
                }

            } catch (ExRIMError e) {
                // Database failures pass ERROR to manageDBFailure. readyTargets is reset on each
                // failure path so that no target list from this attempt stays on the context.
                ctx.manageDBFailure(e, ExecuteActionState.EXECUTE_TGT_STEP2_1_ERROR);
                ctx.readyTargets = null;
            } catch (SQLException e) {
                ctx.manageDBFailure(e, ExecuteActionState.EXECUTE_TGT_STEP2_1_ERROR);
                ctx.readyTargets = null;
            } catch (Throwable e) {
                // An unexpected error rolls back and ends in SKIPPED, not in the ERROR state used
                // for database failures.
                ctx.rollback();
                trace.printStackTrace(2, "Unexpected exception:", e);
                state.state = ExecuteActionState.EXECUTE_TGT_STEP2_1_SKIPPED;
                state.retryCount = 0;
                ctx.readyTargets = null;
            }
        }
        trace.trace(4, "<<< execute");
        // The normal path never sets opId, so this returns whatever value the state already held.
        return state.opId;
    }

    public String recover(CPContext src) {
        trace.trace(4, ">>> recover");
        ctx = (ExecuteAction)src;
        ExecuteActionState state = (ExecuteActionState)ctx.getState();
        trace.trace(4, "Recoverying the situation after a crash...");
        try {
            //Recovery routine:
            //post a failure report for the targets to be canceled
            trace.trace(4, "Reloading targets...");
            // Unlike execute, recovery reloads targets before it reads the to-cancel table, and it
            // does not check whether that table is empty.
            Hashtable tgtLists[] = ctx.loadReadyTargets();
            ctx.calculateActualTargetLists();
            Hashtable toBeCanceledTargets = ctx.getToCancelTargets();
            if (!ctx.toBeCanceledActualTargetsEvaluated)
                ctx.getReloadedTargets(tgtLists, toBeCanceledTargets, ctx.toBeCanceledActualTargets);
            if (ctx.toBeCanceledActualTargets != null && ctx.toBeCanceledActualTargets.size() > 0) {
                trace.trace(4, "Generating failure report for targets");
                // The report's operation ID goes into state.opId, which both execute and recover
                // return; AMN0194 is then logged with the activity name, plan name and recursion
                // number.
                state.opId = ctx.postFailureReport(ctx.db, ctx.log.getLog("AMN0181"), ctx.targetResourceType,
                        ctx.toBeCanceledActualTargets);
                Object[] args = new Object[3];
                args[0] = ctx.getActivity().getName();
                args[1] = ctx.getPlan().getName();
                args[2] = Integer.toString(ctx.getRecursionNumber());
                Logger.getInstance().log("AMN0194", args);
            }
            // RECOVERED is set even when there was nothing to report. exeReport and readyTargets
            // are cleared both here and on the abort path.
            state.state = ExecuteActionState.EXECUTE_TGT_STEP2_1_RECOVERED;
            state.retryCount = 0;
            ctx.readyTargets = null;
            state.exeReport = null;

        } catch (ExRIMError e) {
            // Database failures target RECOVERY_ERROR, while any other error rolls back and ends
            // in ABORTED.
            ctx.manageDBFailure(e, ExecuteActionState.EXECUTE_TGT_STEP2_1_RECOVERY_ERROR);
        } catch (SQLException e) {
            ctx.manageDBFailure(e, ExecuteActionState.EXECUTE_TGT_STEP2_1_RECOVERY_ERROR);
        } catch (Throwable e) {
            ctx.rollback();
            trace.printStackTrace(2, "Exception is ", e);
            state.state = ExecuteActionState.EXECUTE_TGT_STEP2_1_ABORTED;
            state.retryCount = 0;
            ctx.readyTargets = null;
            state.exeReport = null;
        }
        trace.trace(4, "<<< recover");
        return state.opId;
    }

    private boolean doRecovery_ = false;

    private ExecuteAction ctx;

    private Trace trace = new Trace(this.getClass().getName());
}
