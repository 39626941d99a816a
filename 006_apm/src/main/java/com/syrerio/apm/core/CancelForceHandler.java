/*
 * Carries out a cancel force request. For a whole plan it queues a CancelForceAction for each
 * activity whose status allows it, then records the plan status: recalculated if nothing was
 * queued, or set to 2 (traced as CANCEL_PENDING) if anything was. It then clears the plan's
 * scheduled events. executeForPlan and executeForActivity share the activityCanceled_ flag, which
 * the plan path resets before looping. Cancelling individual targets is not supported.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Scheduler;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class handles the processing of the cancel force request for a plan
 * or its activities.
 */
public class CancelForceHandler extends CommandHandler
{
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";

    public CancelForceHandler(  String[] targets,
                    Dependencies deps,
                    DBInterface db,
                    PriorityQueue pq) throws Throwable
    { 
        super(10, targets, deps, db, pq);
    }

    public void executeForPlan() throws Throwable
    {
        /* Queue a cancel force action for every activity of the plan */
        trace.trace(4, ">>> cancelForceOnPlan");
        Enumeration activities = null;
        activities = api_.getActivitiesInstances();
        // Reset before the loop so the outcome reflects only this run's activities.
        activityCanceled_ = false;
        int activityCount = 0;
        while (activities.hasMoreElements())
        {
            executeForActivity((ActivityInstance)activities.nextElement());
            activityCount++;
        }
        // Covers a plan with no activities and one whose activities all had non-cancellable
        // statuses.
        if (activityCount == 0 || !activityCanceled_)
        {
            /* No activity was cancelled, so recalculate the plan state */
            APMHandler.recalculateAndSetPlanStatus(db_, api_);
            db_.commit();
        }
        else
        {
            // The old status is read only for the trace message.
            int oldStatus = api_.getStatus();
            trace.trace(4, "update status from " + oldStatus + 
                        " to " + 2 + " (CANCEL_PENDING) in db");
            int stateFlag = 2;
            api_.setStatus(stateFlag);
            // The previous status is passed back unchanged, so only the current status changes in
            // the database.
            db_.updatePlanStatus(api_.getPlan().getPlanID(),
                                 api_.getRecursionNumber(),
                                 null,
                                 null,
                                 stateFlag,
                                 api_.getPreviousStatus());
            db_.commit();
        }
        // Runs in both branches, after the status change is committed; a failure here is logged
        // and does not undo that commit.
        try
        {
            trace.trace(4, "Try to remove plan with planId=" + planID_ + " from Scheduler");
            long size = Scheduler.remove_event(planID_);
            trace.trace(4, "removed " + size + " jobs!");
        }
        catch(Throwable t)
        {
            trace.printStackTrace(3, "Unable to remove events from the scheduler", t);
        }
        trace.trace(4, "<<< cancelForceOnPlan");
    }

    public void executeForActivity(ActivityInstance activity) throws Throwable
    {
        trace.trace(4, "CANCEL_FORCE for activity");
        trace.trace(4, "Got activity instance: " + 
                    activity.getActivity().getName());
        try
        {
            // The activity is held while its status is read and the action is queued; the finally
            // block releases it even if queuing throws.
            activity.acquire();
    
            /* Check status of activity instance, determine if an action can
               be sent to the activity */
            int status = activity.getStatus();
            // Only statuses 0, 1, 2, 5, 8 and 9 allow a cancel force; any other status is traced
            // at level 3 and nothing is queued.
            switch (status)
            {
                case 0:
                case 1:
                case 2:
                case 5: 
                case 8: 
                case 9: 
                {
                    trace.trace(4, "Cancelling activity");
                    // No target tables are passed, so the action is built from the activity and
                    // plan alone.
                    CancelForceAction cancel = new CancelForceAction(
                        activity,
                        api_,
                        null, null,
                        pq_);
                    pq_.addAction(cancel);
                    activityCanceled_ = true;
                    trace.trace(4, "Done.");
                    break;
                }
    
                default:
                {
                    trace.trace(3, "Cancel force not permitted");
                    break;
                }
            }
        }
        finally
        {
            activity.release();
        }
    }

    public void executeForTargets(ActivityInstance ai,
                                  int activityID,
                                  Hashtable toBeChecked) throws Throwable
    {
        // Always throws, so a cancel force cannot be aimed at specific targets.
        throw new Exception("Operation not implemented");
    }
    
    /**
     * Indicator whether an activity has been cancelled.
     */
    private boolean activityCanceled_ = false;
}
