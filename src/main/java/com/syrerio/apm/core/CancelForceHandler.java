package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Scheduler;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Class <TT>CancelForceHandler</TT> implements the CANCEL_FORCE operation on
 * APM objects.
 *  
 */
public class CancelForceHandler extends CommandHandler
{
    /**
     * executeForActivity
     */
    public void executeForActivity(ActivityInstance activity)
    {
        trace.trace(4, "CANCEL_FORCE for activity");
        trace.trace(4, "Got activity instance: "
                + activity.getActivity().getName());

        //while checking commands, block the activity instance
        // by locking
        synchronized (activity)
        {
            // The status is checked and the action queued while holding the activity's monitor.
            // Only statuses 0, 1, 2, 5, 8 and 9 queue a cancel-force action. Other statuses are
            // traced at level 3 and left unchanged.
            switch (activity.getStatus())
            {
            case Status.WAITING:
            case Status.STARTED:
            case Status.CANCEL_PENDING:
            case Status.PAUSED:
            case Status.STARTING:
            case Status.REGISTERED:
                trace.trace(4, "Cancelling activity");
                // Null target list and target stats: cancel force always covers the whole
                // activity.
                CancelForceAction cancelForce = new CancelForceAction(
                        activity, api_, null, null, pq_);
                pq_.addAction(cancelForce);
	    // This flag is set only when an action is queued. executeForPlan reads it to decide
	    // whether to update the plan itself.
	    activityCanceled_ = true;
                trace.trace(4, "Done.");
                break;
            default:
                trace.trace(3, "Cancel force not permitted");
            }
        }//releasing the locking
    }

    /**
     * Cancel Force on a Plan
     * 
     * @throws Throwable
     */
    public void executeForPlan() throws Throwable
    {
	trace.trace(4, ">>> cancelForceOnPlan");

	ActivityInstance activity = null;
	Enumeration activities = api_.getActivitiesInstances();
	// The flag is reset before each plan run, so a true value from an earlier call cannot hide an
	// all-skipped plan.
	activityCanceled_ = false;
	int count = 0;
	while (activities.hasMoreElements())
	{
	    activity = (ActivityInstance)(activities.nextElement());
	    executeForActivity(activity);
	    count++;
	}

	// This runs when no activity was queued, including a plan with no activities. The commit makes
	// the recalculated status persistent here.
	if (count == 0 || !activityCanceled_)
	{
	    //we do not have enqueued action, so we update the plan manually
	    APMHandler.recalculateAndSetPlanStatus(db_, api_);
	    db_.commit();
	}

            try
            {
                trace.trace(4,
                        "Try to remove plan with planId=" + planID_
                                + " from Scheduler");
                // Scheduler events are removed after the actions are queued. A removal failure is
                // only traced, and the plan cancel still returns normally.
                long retval = Scheduler.remove_event(planID_);
                trace.trace(4, "removed " + retval + " jobs!");
            }
            catch (Throwable t)
            {
                trace.printStackTrace(3,
                        "Unable to remove events from the scheduler", t);
            }

        trace.trace(4, "<<< cancelForceOnPlan");

        return;
    }

    /**
     * executeForTargets
     * 
     * @throws Throwable
     */
    public void executeForTargets(ActivityInstance activity,
            int targetCategory, Hashtable deviceList) throws Throwable
    {

      //this operation is not implemented
                throw new Exception("Operation not implemented");

    }

    /**
     * CancelForceHandler - creates a new <TT>CancelForceHandler</TT> object.
     * 
     * @param planList
     *            - Array of plans name
     * @param operDeps
     *            - Dependencies of the mutually exclusive operations
     * @param dbif
     *            - The reference to the Database Interface
     * @param pq
     *            - The Priority Queue
     * @exception Throwable
     *                if something goes wrong
     */
    public CancelForceHandler(String[] planList, Dependencies operDeps,
            DBInterface dbif, PriorityQueue pq) throws Throwable
    {
        super(APMHandler.CANCEL_FORCE, planList, operDeps, dbif, pq);
    }

    private boolean activityCanceled_= false;

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n"
            + "5698-SWD \n"
            + "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
