package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.NotificationManager;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The ResumeHandler is an extension of the CommandHandler tailored to enforce the specific
 * semantic of ResumeActivity and ResumePlan commands.    
 */
public class ResumeHandler extends CommandHandler {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor Inc. \n5698-SWD \n(C)Copyright Example Vendor Inc. 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	/**
	 * The class constructor. Performs basic initialization operation, specific to 
	 * the Resume command.  
	 * @param labels A String array containing the action labels associated to the command
	 */
	public ResumeHandler(String[] labels, Dependencies d,
		DBInterface db, PriorityQueue pq) throws Throwable {
		super(3, labels, d, db, pq);		
	}
	
	/**
	 * Performs the resume command on the given targets, grouped by their previous status.
	 * @param ai The activity instance on which resume will be performed 
	 * @param allTargets The list of targets to be resumed
	 * @throws Throwable A generic exception is thrown in case of failure.
	 */
	@Override
	public void executeForTargets(ActivityInstance ai, Hashtable allTargets) throws Throwable {
		trace.trace(4, ">>> executeForTargets"); 
	
		/*
		 * if the thread is executing a plan level operation, we must recalucate 
		 * target stats in order to be sure to perform the operation on all targets
		 */ 
		ai.targetStats.reloadActivityStats(ai, db_);
		
		// Index 0 holds waiting targets, 1 those that were not waiting, and 2 those resumed
		// through a queued action. The trace lines below use other names for them.
		Hashtable[] results = TargetStatusInfo.groupByPreviousStatus(allTargets);
		Hashtable notWaitingTargets = results[1];
		Hashtable waitingTargets = results[0]; 
		Hashtable resumeTargets = results[2]; 

		trace.trace(4, "targets by previous status: ");
		trace.trace(4, "registeredTargets: " + notWaitingTargets.size());
		trace.trace(4, "waitingTargets: " + waitingTargets.size());
		trace.trace(4, "startedTargets: " + resumeTargets.size());
		
		String[] waitTargetsList = null;
		String[] notWaitTargetsList = null;
		
		if (notWaitingTargets.size() > 0){
			trace.trace(4, "Resuming registered/paused targets");
			APMHandler.getInstance().updateTargetStatus(9, 
				5, api_ , ai, notWaitingTargets);
			notWaitTargetsList = getTargetsLabelList(notWaitingTargets);
			// target_msg is the plan id, activity id and recursion number joined by single spaces,
			// for example "P1 A2 0".
			String target_msg = ai.getActivity().getPlanID() + " "+ ai.getActivity().getActivityID()
								+ " " + ai.getRecNumber();
			//Update wait map for deploying waiting targets after resume
			APMMain.getInstance().postMessageToAPMHandler(22,notWaitTargetsList,target_msg);
		}
		if (resumeTargets.size() > 0){
			trace.trace(4, "Resuming NOT WAITING targets");
			// Started targets are not updated here. They are resumed through a ResumeAction that
			// has the priority queue as its observer.
			QueueAction action = new ResumeAction(ai,api_,resumeTargets);
			action.setObserver(pq_);
			pq_.addAction(action);
		}
		//Update the target status for waiting targets and notify the operation
		if (waitingTargets.size() > 0) {
			trace.trace(4, "Resuming WAITING targets");
			APMHandler.getInstance().updateTargetStatus(0,
					5, api_, ai, waitingTargets);
			String target_msg = ai.getActivity().getPlanID() + " "
							+ ai.getActivity().getActivityID() + " " + ai.getRecNumber();
			
			// When every target not yet completed is waiting, a null list is posted instead of
			// labels. For example, 10 total, 4 completed and 6 waiting posts null. Otherwise the
			// explicit labels are sent.
			if (waitingTargets.size() == ai.targetStats.getTotalCount()-ai.targetStats.getCompletedCount()){
				//All activity targets was into waiting state...
				//Update wait map for deploying waiting targets after resume
				APMMain.getInstance().postMessageToAPMHandler( 22, null, target_msg);
			}else{
				waitTargetsList = getTargetsLabelList(waitingTargets);
				//Update wait map for deploying waiting targets after resume
				APMMain.getInstance().postMessageToAPMHandler( 22, waitTargetsList, target_msg);
			}
		} 

		// waitTargetsList is non-null only in the partial-waiting branch, so the operation id is
		// set only then and only once per activity. Dependencies, the instance and the database
		// all get the same value.
		if (ai.getApplSpecId() == null && waitTargetsList != null){
			APMHandler.getInstance().getDeps().updateApplId(ai, "RESUME_FOR_TGT_FROM_PAUSED");
			ai.setApplSpecId("RESUME_FOR_TGT_FROM_PAUSED");
			// Set the new appl spec id to the db
			db_.updateActivityOperationId(planID_, ai.getActivity().getActivityID(), recNum_, "RESUME_FOR_TGT_FROM_PAUSED");
		}

		// Update the activity status and generates the events
		// needed
		int st_old = ai.getStatus();
		// Status and events change only when the aggregate differs from the stored status.
		int st_new = ai.targetStats.getAggregatedStatus();
		
		if (st_new != st_old) {
			ai.setPreviousStatus(st_old);
			ai.setStatus(st_new);
			APMHandler.getInstance().updateActivityStatus(
				planID_, ai.getActivity().getActivityID(),
				recNum_, st_new, st_old);
			// During a plan resume, the plan status is recalculated once after all activities
			// instead of here.
			if (!forPlan_)
				APMHandler.recalculateAndSetPlanStatus(db_, api_);
		}
		/*
		 * print out data about activity
		 */ 
		ai.targetStats.dumpStats();
		
		trace.trace(4, "<<< executeForTargets");
	}

	private String[] getTargetsLabelList(Hashtable targets) {
		trace.trace(4, ">>> getTargetsLabelList");
		int i = 0;

		trace.trace(4, "targets size is " + targets.size());

		// The array size matches the key count. Order follows Hashtable enumeration, and the keys
		// must be Strings.
		String[] st = new String[targets.size()];

		// collect the target keys as labels
		for (Enumeration tgts = targets.keys(); tgts
				.hasMoreElements();) {
			st[i++] = ((String) tgts.nextElement());
		}
		trace.trace(4, "<<< getTargetsLabelList");
		return st;
	}

	@Override
	public void executeForActivity(ActivityInstance ai) throws Throwable {
		Hashtable allTargets = null;

		// Any total or completed count means target status already exists. Only targets whose
		// status is in the filter are fetched.
		if (ai.targetStats != null
				&& (ai.targetStats.getTotalCount() > 0 || ai.targetStats.getCompletedCount() > 0)) {
			allTargets = pim_.getAllTargets(planID_, recNum_, ai
					.getActivity().getActivityID(), null, new int[] {
					5 });
		} else {
			trace.trace(4, "Activity without target status. Trying to generate it...");

			// Check if we need to generate the targets status
			boolean reachable = deps_.isConditionEvaluableForActivity(api_.getPlan().getPlanID(),
						api_.getRecursionNumber(), ai.getActivity().getName());
			
			ai.getStatus();
			ActivityPlan plan = api_.getPlan();
			Date planSnb = plan.getStartNotBefore();
			trace.trace(4, "startnotbefore is:"
					+ planSnb);
			Date now = new Date(System.currentTimeMillis());
			trace.trace(4, "now is:" + now);

			// Target status is generated only when the plan has a start-not-before time that is
			// not in the future and the activity condition can be evaluated. Otherwise allTargets
			// stays null.
			if (plan.getStartNotBefore() != null
					&& (plan.getStartNotBefore().before(now) || (plan
							.getStartNotBefore().equals(now)))
					&& reachable) {

				trace.trace(4, "generating targets status");
				deps_.generateTargetsStatus(api_.getPlan(), ai, api_
						.getRecursionNumber(), pim_);
				trace.trace(4, "Done.");
				
				// After generation the filter also accepts status 0.
				allTargets = pim_.getAllTargets(planID_, 
				recNum_, ai.getActivity().getActivityID(), null, 
				new int[] { 5, 0 });
			}
		}

		// If we found targets process them
		if (allTargets != null && allTargets.size() > 0) {
			executeForTargets(ai, allTargets);
		} else {
			trace.trace(4, "activity without targets status");
			int st_old = ai.getStatus();
			// With no targets, the activity changes only when its status is 5 and its previous
			// status is 0. It is then set to 0.
			if ((st_old == 5) && (ai.getPreviousStatus() == 0)){
				int st_new = 0;
				ai.setPreviousStatus(st_old);
				ai.setStatus(st_new);
				
				APMHandler.getInstance().updateActivityStatus(
					planID_, ai.getActivity().getActivityID(),
					recNum_, st_new, st_old);
				if (!forPlan_)
					APMHandler.recalculateAndSetPlanStatus(db_, api_);
			}
		}
	}

	/**
	 * Executes a Resume Plan command by iterating on all plan activities and
	 * executing on them the Resume Activity command. The recalculate of the
	 * plan status (and the generation of corresponding events for) is executed
	 * out of the iteration.
	 * @throws Throwable A generic Throwable is raised in case of a failure.
	 */
	@Override
	public void executeForPlan() throws Throwable {
		// The date is taken before any activity is processed.
		Object args[] = { planName_, new Date() };

		for (Enumeration ais = api_.getActivitiesInstances(); ais
				.hasMoreElements();) {
			ActivityInstance ai = (ActivityInstance) ais.nextElement();

			forPlan_ = true;

			trace.trace(4, "Analyze activity " + ai.getActivity().getName());				
			
			// we need the acquire for two separate operations
			// 1. processing of the activity
			// 2. recompute plan status (only for resume)

			try{
				// The lock covers both the activity processing and the commit. It is released even
				// when either one fails.
				ai.acquire();
			
				TransactionalParameters tp = null;
			
				try{
					tp = new TransactionalParameters(api_,ai);
					executeForActivity(ai);
					// Each activity commits on its own. A failure stops the loop but leaves
					// earlier activities committed.
					db_.commit();
				}catch(Throwable tw){
					tp.rollback(api_,ai);
					throw tw;
				}
			}finally{
				ai.release();
			}
		}
		
		// One we have iterated on all activities we can send events

		TransactionalParameters tp = null;

		try{
			tp = new TransactionalParameters(api_,null);
			// Runs once after the loop. The notification goes out only if this succeeds.
			APMHandler.recalculateAndSetPlanStatus(db_, api_);
		}catch(Throwable tw){
			tp.rollback(api_,null);
			throw tw;
		}

		NotificationManager.notifyMessage(ap_,"PLAN_RESUMED", args);
	}

	/**
	 * Executes the Resume Activity command on a specific set of targets.
	 */
	public void executeForTargets(ActivityInstance ai, int idx, Hashtable allTargets)
			throws Throwable {
		// idx is ignored.
		this.executeForTargets(ai, allTargets);
	}

	// Field use to memorize if the execute is performed
	// at plan level. This it is usefull to avoid
	// multiple recalculation of the plan status
	private boolean forPlan_ = false;

}
