package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.NotificationManager;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 *
 * <code>ResumeHandler</code> is a class that implements all commands 
 * to resume started, not started and registered targets.
 * It takes care of updating status of all targets to resumed.
 * If for an activity, there are no targets available, then the only possible status
 * for the operation is pause (a target cannot be applied to null) => we need to resume the
 * whole activity. 
 */

public class ResumeHandler extends CommandHandler {
    
    public final static String bin_copyright =
            "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n"+
            "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
	 * Class constructor
	 *
	 * @see CommandHandler.CommandHandler
	 */
	public ResumeHandler(String[] plans, Dependencies deps, DBInterface db, PriorityQueue pq)
			throws Throwable {
		super(APMHandler.RESUME, plans, deps, db, pq);
	}

    /**
     * Execute for targets list
     * This is for resume.
     *
     * @param activityInstance activity instance
     * @param targets targets list to be resumed
     *
     * @throws Throwable
     */
    public void executeForTargets(ActivityInstance activityInstance,
            Hashtable targets) throws Throwable {
        // Target stats are reloaded first because the waiting-count comparison and the aggregated
        // status below both read them. groupByPreviousStatus returns an array by previous status;
        // slots 0, 1 and 2 are used here.
        trace.trace(4, ">>> executeForTargets");
        
        // reload status from db
        activityInstance.targetStats.reloadActivityStats(activityInstance, db_);
        // sort target by previous states before updating status
        Hashtable[] targetsByPrevStatus = TargetStatusInfo.groupByPreviousStatus(targets);
        Hashtable registeredTargets = targetsByPrevStatus[1];
        Hashtable waitingTargets = targetsByPrevStatus[0];
        Hashtable startedTargets = targetsByPrevStatus[2];
        trace.trace(4, "targets by previous status: ");
        trace.trace(4, "registeredTargets: " + registeredTargets.size());
        trace.trace(4, "waitingTargets: " + waitingTargets.size());
        trace.trace(4, "startedTargets: " + startedTargets.size());
        int additionalTargets = 0;
        int additionalTargetsWaiting = 0;
        if (registeredTargets.size() > 0) {
	        trace.trace(4, "Resuming registered/paused targets");
            APMHandler.getInstance().updateTargetStatus(Status.REGISTERED,
                    Status.PAUSED, api_, activityInstance, registeredTargets);
            String[] targetList = getTargetsLabelList(registeredTargets);
            // Key format is plan id, activity id and recursion number separated by single spaces,
            // e.g. "12 7 0".
            String activityKey = activityInstance
				.getActivity().getPlanID()
				+ " "
				+ activityInstance.getActivity().getActivityID()
				+ " " + activityInstance.getRecNumber();
        	APMMain.getInstance().postMessageToAPMHandler(
        		    22,
        			targetList, activityKey);
        }
        if (startedTargets.size() > 0) {
	        // send event to engine to resume targets already started.
			trace.trace(4, "Resuming NOT WAITING targets");
			// Already-started targets are not updated here. A ResumeAction is queued for them, and
			// its checkpointed steps do the plugin call and the status update.
			QueueAction pResume = new ResumeAction(activityInstance, api_, startedTargets);
			pResume.setObserver(pq_);
			pq_.addAction(pResume);
			
		}
		// Stays null unless waiting targets are posted with an explicit list. The list built for
		// registered targets is a separate local and does not count for the appl_spec_id check
		// below.
		String[] targetList = null;
        if (waitingTargets.size() > 0) {
	        trace.trace(4, "Resuming WAITING targets");
            APMHandler.getInstance().updateTargetStatus(
               		Status.WAITING,
                    Status.PAUSED, api_, activityInstance,
                    waitingTargets);

            String activityKey = activityInstance
				.getActivity().getPlanID()
				+ " "
				+ activityInstance.getActivity().getActivityID()
				+ " " + activityInstance.getRecNumber();
			//in case we resume same number of targets available
			//for activity, including registered or paused, we don't need
			//to specify the target list because the complete list was already sent.
			if (waitingTargets.size() == 
				(activityInstance.targetStats.getTotalCount()-
						activityInstance.targetStats.getCompletedCount()))    { 
				// Example: total 10 and completed 4 with 6 waiting targets matches, so null is
				// posted in place of a list.
				APMMain.getInstance().postMessageToAPMHandler(
					22,
					null, activityKey);
			} else	{
				targetList = getTargetsLabelList(waitingTargets);
				// send event to engine to start a rollout.
				APMMain.getInstance().postMessageToAPMHandler(
					22,
					targetList, activityKey);
			}
        }
        // for all activities
        // if appl_spec_id is null, make it non-null for resuming targets
    	// needed for generating status change events for targets. Only 
		// non-null appl_spec_id is allowed.
        if (activityInstance.getApplSpecId() == null && targetList != null) {
            // Runs only when waiting targets were posted with an explicit list. The dependency
            // record, the in-memory instance and the database row all get the same placeholder id.
            APMHandler.getInstance().getDeps().updateApplId(activityInstance, "RESUME_FOR_TGT_FROM_PAUSED");
            activityInstance.setApplSpecId("RESUME_FOR_TGT_FROM_PAUSED");
            db_.updateActivityOperationId(planID_, activityInstance.getActivity().getActivityID(),
                    recNum_, "RESUME_FOR_TGT_FROM_PAUSED");
        }
        // The activity status is replaced by its targets' aggregate only when the two differ.
        // During a whole-plan resume the plan recalculation is skipped here, because
        // executeForPlan does it once at the end.
        int previousStatus = activityInstance.getStatus();
		int aggregatedStatus = activityInstance.targetStats.getAggregatedStatus();
		if (aggregatedStatus != previousStatus) {
            activityInstance.setPreviousStatus(previousStatus);
            activityInstance.setStatus(aggregatedStatus);
            APMHandler.getInstance().updateActivityStatus(planID_,
		            activityInstance.getActivity().getActivityID(), recNum_,
		            aggregatedStatus, previousStatus);
            if (!forPlan_) {
                APMHandler.recalculateAndSetPlanStatus(db_, api_);
            }
		}
		activityInstance.targetStats.dumpStats();

        trace.trace(4, "<<< executeForTargets");
    }

    /**
     * Get list of targets' labels for engine event for status change initiation
     *
     */
    private String[] getTargetsLabelList(Hashtable targets) {
        trace.trace(4, ">>> getTargetsLabelList");
        trace.trace(4, "targets size is " + targets.size());
        // Sized before iterating. Keys are cast to String, so a non-String key throws
        // ClassCastException.
        String[] trgtLabels_ = new String[targets.size()];
        int index = 0;
        for (Enumeration keys = targets.keys(); keys.hasMoreElements();index++) {
              trgtLabels_[index] =  (String)keys.nextElement();
        }
        trace.trace(4, "<<< getTargetsLabelList");
        return trgtLabels_;
    }

    /**
     * for each activity, build appropriate list of targets
     * if the list of targets is not null, call generic executeForTargets for 
     * it, otherwise verify current activity status and act appropriately. 
     * If the status for the activity is paused and the 
     * step that had to be paused has not completed its execution yet,
     * then the previous status was registered => association between activity and engine 
     * already exists => initiate the status change for activity and start engines 
     * execution => call executeForTargets);
     * the activity status (current and previous) have to 
     * be changed and the status of the activity has to be propagated to the parent 
     * container if needed.
     */
	public void executeForActivity(ActivityInstance activityInstance)
			throws Throwable {
		// With existing target stats, only targets in status 5 are fetched. Otherwise target
		// status is generated first, only when the condition can be evaluated, and targets in
		// status 5 or 0 are fetched.
		Hashtable targets = null;
		if (activityInstance.targetStats != null &&
				(activityInstance.targetStats.getTotalCount() > 0 ||
				activityInstance.targetStats.getCompletedCount() > 0)) {
			targets = pim_.getAllTargets(planID_, recNum_, 
					activityInstance.getActivity().getActivityID(),
					null,
					new int[]{Status.PAUSED});				
		} else {
			trace.trace(4, "Activity without target status. Trying to generate it...");
			if (deps_.isConditionEvaluableForActivity(api_.getPlan().getPlanID(),
					api_.getRecursionNumber(), activityInstance
					.getActivity().getName())) {
				deps_.generateTargetsStatus(api_.getPlan(), activityInstance, 
						api_.getRecursionNumber(), pim_);
				trace.trace(4, "Done.");
				targets = pim_.getAllTargets(planID_, recNum_, 
					activityInstance.getActivity().getActivityID(),
					null,
					new int[]{Status.PAUSED,
					Status.WAITING});				
			}
		}
		// With no targets, only an activity at status 5 whose previous status is 0 changes, to 0.
		// Any other status is left as it is.
		if (targets != null && targets.size() > 0) { 
			executeForTargets(activityInstance, targets);
		} else {
		    int currentStatus = activityInstance.getStatus();
		    if (currentStatus == Status.PAUSED &&
		            activityInstance.getPreviousStatus() ==
		                Status.WAITING) {
		        // step paused -> activity paused.            
		        // activity was started while still in pause state 
		        // therefore there are no targets for it => 
		        // cannot treat the activity in pause state 
		        // (no targets => applied to null)
		        // (just change current status of the activity
		        //  to waiting)
		        int newStatus = Status.WAITING;
		        activityInstance.setPreviousStatus(currentStatus);
		        activityInstance.setStatus(newStatus);
		        APMHandler.getInstance().updateActivityStatus(planID_,
		                activityInstance.getActivity().getActivityID(),
                        recNum_, newStatus, currentStatus);
		        if (!forPlan_) {
                    APMHandler.recalculateAndSetPlanStatus(db_, api_);
                }
		    }
		}
}

	/* (non-Javadoc)
	 * @see com.syrerio.apm.core.CommandHandler#executeForPlan()
	 * calls recalculateAndSetPlanStatus at the end of the execution.
	 * It will overwrite the state of the plan according to all activities available 
	 */
	public void executeForPlan() throws Throwable {
		// The date is taken before the loop, so the notification carries the time the resume
		// began.
		Object[] args = {planName_, new Date()};
		for (Enumeration activities = api_.getActivitiesInstances();
				activities.hasMoreElements();
				) {
		    ActivityInstance activityInstance = (ActivityInstance)activities.nextElement();
		    // Stays true from here on, so executeForActivity and executeForTargets skip their own
		    // plan recalculation.
		    forPlan_ = true;
			trace.trace(4, "Analyze activity "
					+ activityInstance.getActivity().getName());
			// Each activity is processed and committed under its own lock. A failure undoes only
			// the current activity's parameters and ends the loop, leaving earlier commits in
			// place.
			synchronized (activityInstance) {
			    TransactionalParameters pp = null;
                try {
                    pp = new TransactionalParameters(api_, activityInstance);
                    executeForActivity(activityInstance);
                    db_.commit();
                } catch (Throwable t) {
                    if (pp != null) { pp.rollback(api_, activityInstance); }
                    throw t;
                }
			}
		}//end loop 
        TransactionalParameters pp = null;
        try {
            pp = new TransactionalParameters(api_, null);
            // Plan status is recalculated once, after every activity has been handled.
            APMHandler.recalculateAndSetPlanStatus(db_, api_);
        } catch (Throwable t) {
            if (pp != null) { pp.rollback(api_, null); }
            throw t;
        }
		// Sent only when every activity and the final recalculation succeed, since any failure
		// rethrows before this point.
		NotificationManager.notifyMessage(ap_,
				"PLAN_RESUMED", args);
	}

    /**
     * similar to executeForTargets but for the specific engine selected
     * 
     * @param activityInstance
     * @param status
     * @param targets
     * @throws Throwable
     */
    public void executeForTargets(ActivityInstance activityInstance,
            int status, Hashtable targets) throws Throwable {
        // status is ignored; this simply delegates to the two-argument form.
        executeForTargets(activityInstance, targets);
    }

    private boolean forPlan_ = false;
}
