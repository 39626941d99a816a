package com.syrerio.apm.core;

import com.syrerio.apm.APMEngine.APMPackage.EventType;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Scheduler;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Collects the restartable activity instances first; finalOperations then resets their status,
 * rebuilds dependencies and resubmits the plan.
 */
public class RestartHandler extends CommandHandler {

	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of IBM "
			+ "\n5698-SWD \n(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	public RestartHandler(
		String[] args,
		Dependencies dep,
		DBInterface dbi,
		PriorityQueue pq)
		throws Throwable {
		super(APMHandler.RESTART, args, dep, dbi, pq);
	}

	private Vector restartable = new Vector();
	/**
	 * Filled only on target-scoped calls, one entry per instance added to restartable. On plan or
	 * activity calls it stays empty while restartable grows.
	 */
	protected Vector forTargets = new Vector(64);

	/**
	 * The Plan is recalculated to satisfy the request
	 * 'restart plan' at plan level.
	 */
	public void executeForPlan() throws Throwable {
		trace.trace(4, "Valid status");
		Enumeration e = api_.getActivitiesInstances();

		// the Restart was made at plan level
		// so call restart for each activity
		while (e.hasMoreElements()) {
			ActivityInstance actInst = (ActivityInstance) e.nextElement();
			// Locks each instance while its status and target counts are read and the restart set
			// is built from it.
			synchronized (actInst) {
				executeForActivity(actInst);				
			}
		}
	}

	/*
	 * Execute the restart at activity level.instead of 
	* the activityName was passed the activityInstance.
	*/
	public void executeForActivity(ActivityInstance actInst)
		throws Throwable {
			calculateRestartableActivities(actInst, null);
	}

	/**
	 * Collects the given activity and the activities conditioned by it
	 * as restartable, optionally restricted to the given targets.
	 */
	public void calculateRestartableActivities(ActivityInstance startAInstance, Hashtable hashTargets)
		throws Throwable {
		trace.trace(4, ">>> restartForActivity");
		//c'è la possibilità che ci siano targets

		if (startAInstance.getStatus() != Status.SUCCESS
			|| startAInstance.targetStats.getCanceledByCondCount() != 0) {
			/*
			 * we must look for conditioned activities. To do it we search the condition table
			 * getting all the conditioning elements of the activity.
			 */
			if (hashTargets != null || !restartable.contains(startAInstance)) {
				restartable.addElement(startAInstance);
			}
			if(hashTargets!=null){
				forTargets.addElement(hashTargets);
			}
			trace.trace(4, "Activity '" + startAInstance.getActivity().getName() + "' is restartable");
			// The whole restartable vector is passed in, so instances added by earlier calls are
			// included again. Conditioned entries are activity names and are mapped back to
			// instances through the name table built below.
			Vector conditioned =
				deps_.getConditionedActivities(api_, restartable, true);
			Enumeration activities = api_.getActivitiesInstances();
			Hashtable instances = new Hashtable();
			while (activities.hasMoreElements()) {
				ActivityInstance current = (ActivityInstance) activities.nextElement();
				instances.put(current.getActivity().getName(), current);
			}
			if (conditioned != null) {
				int size = conditioned.size();
				trace.trace(4, "Conditioned activities number:" + conditioned.size());
				for (int i = 0; i < size; i++) {
					if(hashTargets!=null){
						ActivityInstance aInst = (ActivityInstance)instances.get(conditioned.elementAt(i));						
						// With targets, a conditioned activity is added only when deps_ reports
						// its targets in state 4 for this plan.
						if(deps_.targetsInState(Status.CANCELED_BY_CONDITION, planID_, aInst, hashTargets)){
								trace.trace(4, "Conditioned activity '" + conditioned.elementAt(i)
									+ "' is restartable too.");
							
							this.restartable.addElement(aInst);
							this.forTargets.addElement(hashTargets);
						}						
					}else{						
						trace.trace(4, "Conditioned activity '" + conditioned.elementAt(i)
							+ "' is restartable too.");							
						if (!restartable.contains(instances.get(conditioned.elementAt(i)))) {
							this.restartable.addElement(instances.get(conditioned.elementAt(i)));
						}
					}					
				}
			}
			if (restartable.size() == 0) {
				trace.trace(1, "No restartable activities");
				throw new Exception(log.getExMsg("NO_RESTARTABLE_ACTIVITIES"));
			}
		} else {
			trace.trace(4, "Activity '" + startAInstance.getActivity().getName() + "' is not restartable");
		}
		trace.trace(4, "<<< restartForActivity");
	}
	
	/**
	 * 
	 * @param aInst
	 * @param h : targets table
	 */
	public void executeForTargets(ActivityInstance aInst, Hashtable h) throws Throwable
	{		
		calculateRestartableActivities(aInst, h);
	}
	
	/**
	 * 
	 * @param aInst
	 * @param status : should be ignored. Left because this method override a method from CommandHandler.
	 * @param h
	 * @throws Throwable
	 */
	public void executeForTargets(ActivityInstance aInst, int status, Hashtable h) throws Throwable
	{		
		executeForTargets(aInst, h);		
	}

	/**
	 * The restart set the plan ready for execution, setting the status of
	 * the activities of the plan and their targets.
	 */
	public void restart() throws Throwable {

		// Raised when no instance was collected, e.g. a plan-level restart where every activity
		// was skipped.
		if (restartable.size() == 0) {
			trace.trace(1, "No restartable activities");
			throw new Exception(log.getExMsg("NO_RESTARTABLE_ACTIVITIES"));
		}		
		try {
			// The stored status is reset first, so if it throws, the dependencies and scheduler
			// events are left as they were.
			api_ = pim_.resetStatus(api_, restartable, forTargets);			
		} catch (Exception e) {
			trace.trace(1,"Exception <" + e.toString() + "> updating db for restart");
			throw e;
		}		
		deps_.removePlan(planID_,recNum_);
		deps_.addPlanInstance(api_, restartable);
		
		trace.trace(4, "Restart. Setting events for execution windows");      
		// Event keys have the form "planID recNum activityName", e.g. "P1 3 Copy". Type 3 fires at
		// the window start and type 4 at its end. Only the next window after now is scheduled, and
		// none when no window remains.
		String recNumStr = intRecNum_.toString(); 
		for (int i = 0; i < restartable.size(); i++) {
			ActivityInstance ai = (ActivityInstance) restartable.elementAt(i);
			Activity act = ai.getActivity();
			TimeConstraints tc = act.getTimeConstraints();
			if (tc != null) {
				trace.trace(4, "Restart. Setting events for activity " + act.getName());
				ExecutionWindow w =	 tc.getNextWindowStart(new Date());
				if (w != null) {
					trace.trace(4, "Next window start: " + w);
					Scheduler.add_event(
						EventType._OPEN_WINDOW,
						planID_+" " + recNumStr + " " + act.getName(),
						w.getStartDate());
					Scheduler.add_event(
						EventType._CLOSE_WINDOW,
						planID_+" " + recNumStr + " " + act.getName(),
						w.getEndDate());
				}
			}
		}
		
		// Conditioned activities are submitted for every activity of the plan in sorted order
		// before the ready ones go to the priority queue.
		Enumeration e = api_.getPlan().getSortedActivities();
		while (e.hasMoreElements()) {
			Activity act = (Activity) e.nextElement();
			deps_.submitConditionedActivities(pq_,planID_,recNum_, act.getName(), true);
		}
		
		deps_.submitReadyActivitiesForPlan(pq_, api_,false);
	}

	/** Actually restart the plan.
	*/
	public void finalOperations() throws Throwable {
		restart();
	}
}
