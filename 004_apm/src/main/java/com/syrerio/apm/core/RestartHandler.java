package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Scheduler;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The RestartHandler is a handler to restart activities
 */
public class RestartHandler extends CommandHandler {
public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Constructor
	 */
	public RestartHandler(String[] tids, Dependencies deps, DBInterface api, PriorityQueue pq) throws Throwable {
		super(4, tids, deps, api, pq);
	}


	/**
	 * Activity instances to reset and reschedule, in the order they were found.
	 */
	private Vector restartable = new Vector();
	/**
	 * Filled only in per-target mode, one entry for each instance added to restartable, so both
	 * vectors grow together.
	 */
	protected Vector forTargets = new Vector(64);
	
	 
	/**
	 * restart a plan
	 */
	public void executeForPlan() throws Throwable {

		// Restarts the whole plan: start_not_before becomes now and every activity instance is
		// marked restartable.
		trace.trace(4, "Valid status");

		Calendar valid_from = new GregorianCalendar();
		ActivityPlan plan_model = pim_.getActivityPlanInstance(planID_, recNum_).getPlan();

		// 1- set start_not_before
		plan_model.setStartNotBefore(valid_from.getTime());

		// 2- check the intervals; (be carefull at exactly one milli)
		Date not_before = plan_model.getStartNotBefore();
		trace.trace(4, "start_not_before is:" + not_before);
		
		Date not_after = plan_model.getCompleteNotAfter(not_before);
		trace.trace(4, "complete_not_after is:" + not_after);

		// A null complete_not_after means no limit and skips the check. An equal time fails too,
		// so the window must be at least one millisecond.
		if (plan_model.getCompleteNotAfter(not_before) != null) {
			if (plan_model.getCompleteNotAfter(not_before).before(not_before) ||
				plan_model.getCompleteNotAfter(not_before).equals(not_before)) {

				trace.trace(4, "complete_not_after precede start_not_before");
				Object[] logData1 = {planID_};
				log.log("AMN00199", logData1);
				throw new Exception(log.getExMsg("COMPLETETIME_BEFORE_STARTTIME"));
			}
		}

		// forTargets is left untouched, so each instance is restarted for all its targets.
		Enumeration e = api_.getActivitiesInstances();
		ActivityInstance ai = null;
		// mark every activity instance of the plan as restartable
		while (e.hasMoreElements()) {
			ai = (ActivityInstance) e.nextElement();
			synchronized (ai) {
				restartable.addElement(ai);
			}
		}
	}

	/**
	 * restart plans for an activity
	 */
	public void executeForActivity(ActivityInstance ai) throws Throwable {
		calculateRestartableActivities(ai, null);
	}

	/**
	 * Adds ai, then the activities conditioned on the restartable set. When rt is null every
	 * conditioned activity is added; otherwise only those whose targets pass targetsInState.
	 */
	public void calculateRestartableActivities(ActivityInstance ai, Hashtable rt) throws Throwable {

		trace.trace(4, ">>> restartForActivity");
		// Added before the loop below reuses ai, so the caller's instance is always first in
		// restartable.
		restartable.addElement(ai);
		trace.trace(4, "Activity \'" + ai.getActivity().getName() + "\' is restartable");
		int type = 0;

		if (rt != null) {
			forTargets.addElement(rt);
			type = 1; // per targets
		}

		/*
		 * Restarting the conditioned activity too
		 */
		Vector cond_acts = deps_.getConditionedActivities(api_, restartable, true);
		
		// we are using also a hashtable for name:ai so the conditioned activities
		// into a plan can be found, even with the same name in two plans
		Enumeration e = api_.getActivitiesInstances();
		// Maps activity name to instance within api_; if two instances share a name, the later one
		// wins.
		Hashtable names = new Hashtable();
		while (e.hasMoreElements()) {
			ai = (ActivityInstance) e.nextElement();
			names.put(ai.getActivity().getName(),ai);
		}		

		if (cond_acts != null) {
			int len = cond_acts.size();
			trace.trace(4, "Conditioned activities number:" + cond_acts.size());

			for (int j = 0; j < len; j++) {
				// we have to verify if the conditioned activity is restartable too
				if (rt != null) {
					ActivityInstance ai_cond = (ActivityInstance)names.get(cond_acts.elementAt(j));
					// When this is true, rt is appended again so forTargets stays in step with
					// restartable.
					if (deps_.targetsInState(4, planID_, ai_cond, rt)) {
						trace.trace(4, "Conditioned activity \'" + cond_acts.elementAt(j) + "\' is restartable too.");
						restartable.addElement(ai_cond);
						forTargets.addElement(rt);
					}
				}
				else {
					trace.trace(4, "Conditioned activity \'" + cond_acts.elementAt(j) + "\' is restartable too.");
					restartable.addElement(names.get(cond_acts.elementAt(j)));
				}
			}
		}
		if (restartable.size() == 0) {
			trace.trace(1, "No restartable activities");
			throw new Exception(log.getExMsg("NO_RESTARTABLE_ACTIVITIES"));
		}
		trace.trace(4, "<<< restartForActivity");
	}

	/**
	 * Restart activities for targets
	 */
	public void executeForTargets(ActivityInstance ai, Hashtable targets) throws Throwable {
		calculateRestartableActivities(ai, targets);
	}

	/**
	 * Restart activities for targets
	 */
	public void executeForTargets(ActivityInstance ai, int mode, Hashtable targets) throws Throwable {
		// mode is not used; this behaves like the two-argument form.
		executeForTargets(ai, targets);
	}

	/**
	 * Resets the status of the restartable instances, rebuilds the dependency graph for them,
	 * schedules their windows, and queues whatever is ready.
	 */
	public void restart() throws Throwable {
		
		if (restartable.size() == 0) {
			trace.trace(1, "No restartable activities");
			throw new Exception(log.getExMsg("NO_RESTARTABLE_ACTIVITIES"));
		}
		
		// make AI not started
		try {
			// The database reset comes first, so the graph and events below use the reset api_. A
			// failure here stops the restart before the graph changes.
			api_ = pim_.resetStatus(api_, restartable, forTargets);
		}
		catch (Exception e1) {
			trace.trace(1, "Exception <" + e1.toString() + "> updating db for restart");
			throw e1;
		}
		
		// The old plan entry is removed before the reset instances are added, so the graph holds a
		// single copy.
		deps_.removePlan(planID_, recNum_);

		// add all instances to dependency graph
		deps_.addPlanInstance(api_, restartable);

		// set an event in events queue		
		trace.trace(4, "Restart. Setting events for execution windows");
		ExecutionWindow ew;
		TimeConstraints tc;
		Activity a;
		ActivityInstance ai;
		// Event key is "plan rec name", e.g. planID_ "P1", recNum "2" and activity "A" give "P1 2
		// A".
		String recNum = intRecNum_.toString();
		// build start and end events for each restartable activity
		for (int i = 0; i < restartable.size(); i++) {
			ai = (ActivityInstance)restartable.elementAt(i);
			a = ai.getActivity();
			tc = a.getTimeConstraints();
			// Activities with no time constraints, or with no later window, get no events.
			if (tc == null) continue;
			trace.trace(4, "Restart. Setting events for activity " + a.getName());
			ew = tc.getNextWindowStart(new Date());
			if (ew != null) {			
				trace.trace(4, "Next window start: " + ew);
				Scheduler.add_event(3,
					planID_ + " " + recNum + " " + a.getName(), ew.getStartDate());
				Scheduler.add_event(4,
					planID_ + " " + recNum + " " + a.getName(), ew.getEndDate());
			}
		}
		
		/*
		 * The new plan must be a conditioned plan: the conditioned activity will
		 * be queued too, as the normal start submission would do.
		 */
		Enumeration acts = api_.getPlan().getSortedActivities();
		// Every activity of the plan is passed, not only the restartable ones.
		while (acts.hasMoreElements()) {
			String act_name = ((Activity)acts.nextElement()).getName();
			deps_.submitConditionedActivities(pq_, planID_, recNum_, act_name, true);
		}
		
		// check all the activities of this plan instance
		deps_.submitReadyActivitiesForPlan(pq_, api_, false);
	}

	/**
	 * Runs restart() with whatever the execute* calls collected. With an empty set it throws.
	 */
	public void finalOperations() throws Throwable {
		restart();
	}
}
