/*
 * Handles timed scheduler events for plan instances: an execution window opening or closing, a
 * completion cutoff, and a notify date. Each handler parses space-separated values from the first
 * element of the parameter array given to the constructor, looks up the plan instance, and acts
 * only in modes 1 and 2; mode 3 just traces or logs. Resume, pause and cancel go straight to
 * APMMain, while new scheduler events and notifications are queued on the shared command executor.
 * Activity instances are acquired before their status is read and released in a finally block.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public class SchedulerEventsHandler {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corporation.\n\n";
	
	private Trace trace = new Trace(getClass().getName());
	private Logger log = Logger.getInstance();
	/**
	 * Event parameters; only element 0 is read, as a space-separated string whose layout depends
	 * on the handler.
	 */
	private String[] params_;
	protected PriorityQueue pq_;
	/**
	 * Collects the scheduler-event and notification commands built here; the handlers only add to
	 * it.
	 */
	protected AggregatedCommandExecutor commands_;
	/**
	 * These collaborators are fetched once per object from the APMHandler singleton when the
	 * object is built.
	 */
	protected APMHandler aph_ = APMHandler.getInstance();
	protected Dependencies deps_ = aph_.getDeps();
	protected DBInterface db_ = aph_.getDBConnection();
	protected PlanInstanceManager pim_ = APMHandler.getPlanInstanceManager();
	protected PlanManager pm_ = APMHandler.getPlanManager();
	
	public SchedulerEventsHandler(PriorityQueue pq_, String[] params_, AggregatedCommandExecutor commands_) {
		this.pq_ = pq_;
		this.params_ = params_;
		this.commands_ = commands_;
	}
	/**
	 * Resumes one activity when its execution window opens, for parameters '<plan_id> <recNumber>
	 * <activity_name>'.
	 */
	public void handleOpenWindow(int cmode) throws Exception{
		trace.trace(4, ">>> handleOpenWindow");
		// parse the parameters string { <plan_id> <recNumber> <activity_name> }
		String params = params_[0];
		trace.trace(4, "params_[0]: " + params); 

		// Everything after the second space is the activity name, so 'P1 3 Load data' gives plan
		// P1, recursion 3 and activity 'Load data'; with fewer than two spaces substring throws.
		int index1 = params.indexOf(' ');
		String planId = params.substring(0,index1);
		params = params.substring(index1+1, params.length());
		index1 = params.indexOf(' ');
		String pri = params.substring(0,index1);
		String actName = params.substring(index1+1, params.length());
		int recNum = (Integer.valueOf(pri)).intValue();
		trace.trace(4, "PlanId: " + planId + ", Activity name: " + actName);
		
		ActivityPlanInstance apl = null;
		switch (cmode) {
		case 1:
		case 2:
			// get the plan instance
			apl = deps_.getPlanInstanceEx(planId, recNum);
			// An unknown plan instance means the event is dropped without error.
			if (apl != null) {
				// get the plan
				ActivityPlan plan = apl.getPlan();
				Activity a = plan.getActivity(actName);
				ActivityInstance ai = apl.getActivityInstance(a.getActivityID());
				// Acquiring first keeps the status checks and the resume together; the finally
				// releases even if resume throws.
				try {
					ai.acquire();
					// A resume happens only when the plan status is 0, 1 or 5 and the activity
					// status is 5; an activity in any other status is left alone silently.
					if (apl.getStatus() == 1 ||
						apl.getStatus() == 5 ||
						apl.getStatus() == 0) {
						// resume this activity instance
						if (ai.getStatus() == 5)
							APMMain.getInstance().resume(plan.getPlanID(), recNum, new String[] { Integer.toString(a.getActivityID())}, null);
					} else {
						trace.trace(3, "The plan status doesn't allow the resume operation");
					}
				} finally {
					ai.release();
				}
			} else {
				trace.trace(4, "No valid plan instance found. Discarding the event.");
			}
			break;
		case 3:
			trace.trace(4, "Nothing to do for ABORT mode");
			break;
		}
		trace.trace(4, "<<< handleOpenWindow");		
	}
	/**
	 * Pauses an activity when its window closes and schedules events for its next window; the
	 * recursion number is kept as text for the new event parameters and as an int for the lookup.
	 */
	public void handleCloseWindow(int cmode) throws Exception {
		trace.trace(4, ">>> handleCloseWindow");
		// parse the parameters string { <plan_id> <recNumber> <activity_name> }
		String params = params_[0];
		int index1 = params.indexOf(' ');
		String planId = params.substring(0,index1);
		params = params.substring(index1+1, params.length());
		index1 = params.indexOf(' ');
		String recNum = params.substring(0,index1);
		String actName = params.substring(index1+1, params.length());
		int rn = (Integer.valueOf(recNum)).intValue();
		trace.trace(4, "PlanId: " + planId + ", Activity name: " + actName + ", recNum:" + recNum);
		ActivityPlanInstance apl = null;
		switch (cmode) {
		case 1:
		case 2:
			// get the plan instance
			apl = deps_.getPlanInstanceEx(planId, rn);
			if (apl != null) {
				// get the plan
				ActivityPlan plan = apl.getPlan();
				Activity a = plan.getActivity(actName);
				ActivityInstance ai = apl.getActivityInstance(a.getActivityID());
				try {
					ai.acquire();
					// Both the plan status (0, 1 or 5) and the activity status (0, 1, 5, 8 or 9)
					// must allow it, otherwise nothing is scheduled or paused.
					if ((apl.getStatus() == 1 ||
						apl.getStatus() == 5 ||
						apl.getStatus() == 0) &&
						(ai.getStatus() == 1 ||
						ai.getStatus() == 8 ||
						ai.getStatus() == 0 ||
						ai.getStatus() == 5 ||
						ai.getStatus() == 9)) {
						// in order to correctly set the open window for the next day pass I add
						// an offset of 1 minute
						ExecutionWindow ew = a.getTimeConstraints().getNextWindowStart(new Date(System.currentTimeMillis()+60000));

						// With no next window no events are added, but the pause below still runs.
						if (ew != null) {
							// Event types 3 and 4 get the same '<plan_id> <recNumber>
							// <activity_name>' layout parsed here, one at the next window's start
							// and one at its end; a failure is traced and logged as AMN0187 and
							// does not stop the pause.
							try {
								// create the event to manage the next execution window
								commands_.addCommand(new AddSchedulerEventCommand(3, plan.getPlanID() + " " + recNum + " " + a.getName(), ew.getStartDate()));
								// create the event to pause at the end of the next execution window
								commands_.addCommand(new AddSchedulerEventCommand(4, plan.getPlanID() + " " + recNum + " " + a.getName(), ew.getEndDate()));
							} catch (Throwable ex) {
								trace.printStackTrace(3, "Unable to set the the events to manage the next execution window:", ex);
								log.log("AMN0187", new Object[]{a.getName(), plan.getName(), recNum});
							}
						}
						// A plan in status 5 still gets next-window events but no pause call.
						if (apl.getStatus() != 5)
							APMMain.getInstance().pause(plan.getPlanID(), rn, new String[] { a.getActivityID()+"" }, null);
					} else {
						trace.trace(3, "The plan status doesn't allow the pause operation");
					}
				} finally {
					ai.release();
				}
			} else {
				trace.trace(4, "No valid plan instance found. Discarding the event.");
			}
			break;
		case 3:
			trace.trace(4, "Nothing to do for ABORT mode");
			break;
		}
		trace.trace(4, "<<< handleCloseWindow");
	}
	/**
	 * Applies the completion cutoff for parameters '<plan_id> <recNumber>'; mode 3 only writes log
	 * AMN0188.
	 */
	public void handleCompleteNotAfter(int cmode) throws Exception{
		trace.trace(4, ">>> handleCompleteNotAfter");
		ActivityPlanInstance apl = null;
		// parse the parameters string { <plan_id> <recNumber> }
		String params = params_[0];
		int index1 = params.indexOf(' ');
		// The recursion number is everything after the first space and the plan id everything
		// before it, so 'P1 3' gives P1 and 3.
		int recNum = Integer.parseInt(params.substring(index1+1, params.length()));
		String planId = params.substring(0, params.indexOf(' '));
		trace.trace(4, "PlanId: " + planId);
		trace.trace(4, "RecNum: " + recNum);
		switch (cmode) {
		case 1:
		case 2:
			apl = deps_.getPlanInstanceEx(planId, recNum);
			if(apl==null){
				trace.trace(3, "The plan is not present. Probably is already completed. Nothing to do.");
				trace.trace(4, "<<< handleCompleteNotAfter");
				return;
			}
			ActivityPlan plan = apl.getPlan();
			int planStatus = apl.getStatus();
			// A plan in status 2, 3, 6 or 7 ends the handler with nothing cancelled.
			if(planStatus== 7
			|| planStatus== 6
			|| planStatus== 3
			|| planStatus== 2){
				trace.trace(4, "<<< handleCompleteNotAfter");
				return;
			}
			// cancel the activities that are new, or were new before their current status
			Enumeration aiList= deps_.getActivitiesInStatus(planId, apl.getRecursionNumber(), 0, 5, 12).elements();
			Vector activitiesToCancel = new Vector();
			while (aiList.hasMoreElements()) {
				ActivityInstance ai = (ActivityInstance) aiList.nextElement();
				trace.trace(4, "activity=" + ai.getActivity().getActivityID() + " Status= " + ai.getStatus() + " PreviousStatus= " + ai.getPreviousStatus() );
				if(ai.getStatus()== 0 ||
					ai.getPreviousStatus()== 0 )	
					activitiesToCancel.add(Integer.toString(ai.getActivity().getActivityID()));
			}

			// When the plan cancels at cutoff, instances in 1, 8, 5 or 9 are added as well, except
			// a status-5 one whose previous status is 0, which matches a case the first loop
			// already takes.
			if(plan.cancelAtCutoff()){
				// if I have to cancel the plan, these are the activities I want to cancel immediately
				aiList= deps_.getActivitiesInStatus(planId, apl.getRecursionNumber(), new int[]{1, 8, 5, 9}).elements();
				while (aiList.hasMoreElements()) {

					trace.trace(4, "Added activity");
					ActivityInstance ai = (ActivityInstance) aiList.nextElement();
					int asta = ai.getStatus();
					int pasta = ai.getPreviousStatus();
					if ( (asta== 5 && pasta!=0 ) ||
						 (asta!= 5)	)
						activitiesToCancel.add(Integer.toString(ai.getActivity().getActivityID()));
				}
			}
			// All collected ids go to one cancel call, made only when at least one was found.
			if (activitiesToCancel.size() > 0)
				APMMain.getInstance().cancel(planId, recNum, (String[]) activitiesToCancel.toArray(new String[0]), null); 
			break;
		case 3:
			// just write a log and do nothing
			trace.trace(4, "Logging an error message for the ABORT mode");
			// write the Error Log
			log.log("AMN0188", new Object[] { planId, Integer.toString(recNum)}  );
			break;
		}
		trace.trace(4, "<<< handleCompleteNotAfter");
	}
	/**
	 * Queues a NOTIFY_DATE_REACHED notification once the notify date, derived from the plan's
	 * start-not-before date, has been reached.
	 */
	public void handleNotifyDate(int cmode) throws Exception {
		trace.trace(4, ">>> handleNotifyDate");
		// parse the parameters string { <plan_id> <recNumber> }
		String params = params_[0];
		int index1 = params.indexOf(' ');
		int recNum = Integer.parseInt(params.substring(index1+1, params.length()));
		String planId = params.substring(0, params.indexOf(' '));
		
		switch (cmode) {
		case 1:
		case 2:
				ActivityPlanInstance api = pim_.getActivityPlanInstance(planId, recNum);	
				String _planName = api.getPlan().getName();
				Date _date = new Date();
				ActivityPlan ap = api.getPlan();
				Date _dt_not_before = ap.getNotifyDate(ap.getStartNotBefore());
				trace.trace(4, "Notify Date is =" + _dt_not_before.toString());
				// notify only once the notify date has been reached
				if (!_dt_not_before.after(_date)){
					// This local array hides the params_ field and carries plan name, current
					// time, status name and recursion number into the notification.
					Object[] params_ = {_planName  , new Date(), api.getStatusName(), new Integer (api.getRecursionNumber())};
					trace.trace(4,"Notifying");
					commands_.addCommand(new SendNotificationCommand(api.getPlan(), "NOTIFY_DATE_REACHED", params_));	
				}
				break;
			case 3:
			// just write a log and do nothing
			trace.trace(4, "Nothing to do for ABORT mode");
			break;
		}
			
		trace.trace(4, "<<< handleNotifyDate");
	}
}
