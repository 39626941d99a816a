/*
 * Cancels the whole distribution through the plugin, and only when no explicit target list exists
 * and some targets are started. The command gets the plugin, rebuilds the target lists and marks
 * step 1.8 completed before deciding whether the plugin call is needed. If the plugin's
 * cancelOperation throws, the command logs message AMN0109, and also AMN0165 for device targets.
 * It then recalculates the plan status and moves the state on to the step 2.1 completed value.
 * Database errors map to the step 1.8 error state; other throwables abort the step and roll back.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

/**
 *
 * This command cancels the whole distribution by calling the plugin.
 * It does so only if no target list is given and some targets are started.
 *
 */
class CancelActionStep1_8Command extends DefaultRestartableCommand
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

        ActivityInstance ai = ctx.getActivityInstance();
        String applid = ai.getApplSpecId();
        try
        {
            /**
             * If no target list is given and some targets are started,
             * we cancel the whole activity by calling the cancel
             * method on the plugin.
             */
            trace.trace(4, "Getting plugin");
            // The plugin is stored in the shared context before the early return, so ctx.appl is
            // set on both paths.
            ctx.appl = ctx.getPlugin();

            trace.trace(4, "Getting targets");

            ctx.buildTargetLists();

            // step completed
            state.state = CancelActionState.CANCEL_STEP1_8_COMPLETED;
            // The completed state is set before the check below, so the early return and a
            // successful plugin call both leave step 1.8 completed.
            state.retryCount = 0;
            
            // This is the opposite of step 1.5's test. For example, a null target list with two
            // started targets reaches the plugin call, while any explicit list, or no started
            // targets, returns here.
            if (ctx.targets_ != null ||
            	    ctx.started_targets == null || ctx.started_targets.size() <=0)
            {
               // nothing to cancel on the plugin
               return applid;
            }

            //if we are here, then we can cancel all the distribution
            trace.trace(4, "Cancel for the whole distribution");
            try
            {
                ctx.appl.cancelOperation(applid);
            }
            catch(Throwable t)
            {
                trace.printStackTrace(2, "Exception:", t);

                //log message AMN0109
                Logger l = Logger.getInstance();
                // The log arguments are, in order: the operation name, the activity name, the plan
                // name and the activity record number as a string.
                Object[] args = new Object[4];
                args[0] = "Cancel";
                args[1] = ctx.getActivityInstance().
                          getActivity().getName();
                args[2] = ctx.getActivityPlanInstance().
                          getPlan().getName();
                args[3] = Integer.toString(
		    ctx.getActivityInstance().getRecNumber());
                l.log("AMN0109", args);

                int targetType =
		    ActivityPlan.getActivityTargetResourceType(
		    ctx.getActivityPlanInstance().getPlan(),
		    ctx.getActivity());

                // The extra message is logged only for the DEVICE and X_DEVICE target resource
                // types of this plan's activity.
                if (targetType == TargetsSpecs.DEVICE ||
                    targetType == TargetsSpecs.X_DEVICE)
                {
                    l.log("AMN0165");
                }

		trace.trace(4, "Updating plan status ...");
		//Update plan status
		ActivityPlanInstance api = ctx.getActivityPlanInstance();
		APMHandler.recalculateAndSetPlanStatus(ctx.db, api);
                // After a plugin failure the state jumps straight to the step 2.1 completed value
                // instead of staying at step 1.8 completed.
                state.state = CancelActionState.CANCEL_STEP2_1_COMPLETED;
                state.retryCount = 0;
            }
        }
        catch (SQLException sqle)
        {
            // This also catches an SQLException from the plan recalculation in the plugin-failure
            // path, which replaces the step 2.1 value with the step 1.8 error state.
            ctx.manageDBFailure(sqle,
				CancelActionState.CANCEL_STEP1_8_ERROR);
        }
        catch (ExRIMError sqle)
        {
            ctx.manageDBFailure(sqle,
				CancelActionState.CANCEL_STEP1_8_ERROR);
        }
        catch(Throwable t)
        {
            trace.printStackTrace(2, "Unexpected exception:", t);
            state.state = CancelActionState.CANCEL_STEP1_8_ABORTED;
            state.msg = t.getMessage();
            state.retryCount = 0;
            ctx.rollback();
        }
        return applid;
    }

    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Vendor \n"+
        "5698-SWD \n" +
        "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
}
