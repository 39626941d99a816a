/*
 * Collects the activity instances of a plan instance that must be restarted, then restarts them in
 * one pass. executeForPlan, executeForActivity and executeForTargets only add entries to
 * restartable and, for target-limited requests, to forTargets. Together with the activities
 * conditioned on them, these entries are later consumed by restart, which finalOperations calls.
 * restart resets their status in the database, re-registers the plan with the dependency tracker,
 * schedules execution-window events, and resubmits activities to the priority queue. restart
 * throws if no activity was collected.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Scheduler;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class RestartHandler
  extends CommandHandler
{
  public RestartHandler(String[] args, Dependencies deps, DBInterface db, PriorityQueue pq) throws Throwable
  {
    super(4, args, deps, db, pq);
  }
  
  // Start private data members
  private Vector restartable = new Vector();
	/**
	 * Each target-limited addition to restartable also adds its targets here, so the two vectors
	 * line up only when every call passes targets.
	 */
	protected Vector forTargets = new Vector(64);
  // end private data members

  public void executeForPlan() throws Throwable
  {
    trace.trace(4, "Valid status");
    Enumeration en = api_.getActivitiesInstances();
    ActivityInstance ai = null;
    while (en.hasMoreElements())
    {
      ai = (ActivityInstance) en.nextElement();
      // Each instance is locked while its restart set is computed.
      synchronized (ai)
      {
        executeForActivity(ai);
      }
    }
  }

  public void executeForActivity(ActivityInstance ai) throws Throwable
  {
    calculateRestartableActivities(ai, null);
  }
    
	/**
	 * Adds the activity and its conditioned activities to the restartable ones.
	 * 
	 * @param ai
	 * @param targets
	 * @throws Throwable
	 */
	public void calculateRestartableActivities(ActivityInstance ai, Hashtable targets) 
		throws Throwable
	{
		trace.trace(4, ">>> restartForActivity");
		int i;
		// With targets, ai is added even if it is already present, so duplicates can appear;
		// without targets, it is added only once.
		if (targets != null || !restartable.contains(ai))
			restartable.addElement(ai);
		trace.trace(4, "Activity '" + 
		ai.getActivity().getName() + "' is restartable");
		boolean isStopped = false;
		if (targets != null)
		{
			isStopped = true;
			forTargets.addElement(targets);
		}
		// Conditioned activities are computed from the whole restartable list so far, not just ai.
		// Their entries are used as activity names and looked up in acts_.
		Vector ca = deps_.getConditionedActivities(api_, restartable, true);
		Enumeration acts = api_.getActivitiesInstances();
		// Maps each activity name to its instance in this plan instance, so the names in ca can be
		// resolved.
		Hashtable acts_ = new Hashtable();
		ActivityInstance temp = null;
		while(acts.hasMoreElements())
		{
			temp = (ActivityInstance)acts.nextElement();
			acts_.put(temp.getActivity().getName(), temp);
		}
		if(ca != null)
		{
			int size = ca.size();
			trace.trace(4, "Conditioned activities number:" + ca.size());
			for (i = 0; i < size; i++)
			{
				// In target-limited mode, a conditioned activity is added only if targetsInState
				// with code 4 holds for these targets, and it is added without a duplicate check.
				if(isStopped)
				{
					temp = (ActivityInstance)acts_.get(ca.elementAt(i));
					if((deps_.targetsInState(4, planID_, 
						temp, targets)))
					{
						trace.trace(4, "Conditioned activity '" + 
							ca.elementAt(i) + "' is restartable too.");
						restartable.addElement(temp);
						forTargets.addElement(targets);
					}
				}
				else
				{
					trace.trace(4, "Conditioned activity '" + 
						ca.elementAt(i) + "' is restartable too.");
					if (!restartable.contains(acts_.get(ca.elementAt(i))))
						restartable.addElement(acts_.get(ca.elementAt(i)));
				}
			}
		}
		if (restartable.size() == 0)
		{
			trace.trace(1,"No restartable activities");
			throw new Exception(log.getExMsg("NO_RESTARTABLE_ACTIVITIES"));
		}
		trace.trace(4, "<<< restartForActivity");
	}
	  
  public void executeForTargets(ActivityInstance ai,  
  	Hashtable targets) throws Throwable
  {
    calculateRestartableActivities(ai, targets);
  }
  
  public void executeForTargets(ActivityInstance ai, int ss, Hashtable targets) throws Throwable
  {
  	executeForTargets(ai, targets);
  }

  public void restart() throws Throwable
  {
    // Throws if no executeFor call added any activity.
    if (restartable.size() == 0) 
    {
      trace.trace(1,"No restartable activities");
      throw new Exception(log.getExMsg("NO_RESTARTABLE_ACTIVITIES"));
    }


    try
    {
      // The reset returns the updated plan instance, which replaces api_. On failure, the error is
      // traced and rethrown before the dependencies or schedule change.
      api_ = pim_.resetStatus(api_, restartable, forTargets);
    }
    catch(Exception Ex) 
    {
      trace.trace(1, "Exception <"+Ex.toString()
      +"> updating db for restart");
      throw Ex;
    }
    
    // The old plan registration is dropped and the plan is registered again with the restartable
    // list.
    deps_.removePlan(planID_, recNum_);
    deps_.addPlanInstance(api_, restartable);
    trace.trace(4, "Restart. Setting events for execution windows");
    // The event key is "plan record activity", for example "P 2 A" for plan P, record 2 and
    // activity A. Event types 3 and 4 are set at the window's start and end dates.
    String sIntRecNum = intRecNum_.toString();
    for (int i = 0; i < restartable.size(); i++)
    {
      Activity curActivity = ((ActivityInstance) restartable.elementAt(i)).getActivity();
      TimeConstraints tc = curActivity.getTimeConstraints();
      if (tc != null)
      {
        trace.trace(4, "Restart. Setting events for activity " + curActivity.getName());
        // Only the next window after now is scheduled; an activity with no upcoming window gets no
        // events.
        ExecutionWindow ew = tc.getNextWindowStart(new Date());
        if (ew != null)
        {
          trace.trace(4, "Next window start: " + ew);
          // window open and window close events
          Scheduler.add_event(3,
            planID_ + " " + sIntRecNum + " " + curActivity.getName(), ew.getStartDate());
          Scheduler.add_event(4,
            planID_ + " " + sIntRecNum + " " + curActivity.getName(), ew.getEndDate());
        }
      }
    }
 
    // Conditioned activities are submitted in the plan's sorted activity order, and only then are
    // ready activities submitted.
    Enumeration sortedActivities = api_.getPlan().getSortedActivities();
    Activity a_ = null;
    while(sortedActivities.hasMoreElements())
    {
    	a_ = (Activity)sortedActivities.nextElement();
    	String aName_ = a_.getName();
    	deps_.submitConditionedActivities(pq_, planID_, recNum_, aName_, true);
    }
    deps_.submitReadyActivitiesForPlan(pq_, api_, false);
  }
  
  public void finalOperations() throws Throwable 
  { 
    restart();
  }
}
