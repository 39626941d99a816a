/*
 * Keeps an in-memory table of activity dependencies for each running plan instance and turns
 * condition results into queued work for the executer. addPlanInstance builds one OneDependency
 * per activity, holding its plan instance, activity instance, RPNCondition, listener list and
 * submitted flag. It stores them in a DependencyList keyed by "planID recNumber" and then by
 * activity name, next to a second index from application-specific id to activity instance. The
 * submit and resume methods read each condition's result under a lock on the activity instance,
 * then either queue an ExecuteAction or ResumeAction at the plan's priority and post
 * EXECUTE_ACTIONS to the executer, or post an internal cancel-by-condition report to APMMain.
 * activityBecomesCompleted and planBecomesCompleted fold incoming reports and database counts into
 * final activity and plan statuses. Lookups only work after addPlanInstance (or the database load
 * in getPlanInstance) has registered the plan instance.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionStats;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;

import java.sql.ResultSet;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 *  This Class implements a Table for Activity Dependencies
 *
 */
class Dependencies {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  /**
   * The single table every method here reads and writes: per-plan-instance dependency entries plus
   * the application-id index kept beside them.
   */
  private DependencyList dependencyList_;

  public Dependencies(){
    dependencyList_ = new DependencyList();
  }

  /**
   * Registers one OneDependency per ordered activity of the plan instance and keeps the
   * application-id index in step. A non-null resumedActivities, even an empty one, means a
   * restart: each activity's application id is dropped from the index and cleared on the instance,
   * and OneDependency marks every activity not named in the list as already submitted. The
   * termination activity is held back during the loop and registered after all the others.
   */
  public void addPlanInstance(ActivityPlanInstance planInstance, Vector resumedActivities) throws Exception{
    trace.trace(4, ">>> addPlanInstance");
    ActivityInstance termActivity = null;
    boolean restartPlan = false;
    ActivityInstance a_temp = null;

    // Restart is decided only by whether the vector is present; its size plays no part here.
    if (resumedActivities != null) {
      restartPlan = true;
    }
    trace.trace(4,"Analyze plan " + planInstance.getPlan().getPlanID());

    for (Iterator iter = planInstance.getOrderedActivities().iterator(); iter.hasNext(); ) {
        a_temp = ((ActivityInstance)iter.next());
        // The termination activity is recognised by comparing the plan's termination activity id
        // with each activity's id; it is only remembered here and handled after the loop.
        if (planInstance.getPlan().getTerminationActivity() != a_temp.getActivity().getActivityID()) {
            trace.trace(4, "Analyze activity " + a_temp.getActivity().getName());
            OneDependency dep=new OneDependency(planInstance, a_temp, restartPlan, resumedActivities);
            dependencyList_.addEntry(planInstance.getPlan().getPlanID(),
                                     planInstance.getRecursionNumber(),
                                     a_temp.getActivity().getName(),
                                     dep);
            // updateApplId(ai, null) removes the key it reads from ai.getApplSpecId(), so the
            // index must be updated before the instance's id is cleared; clearing it first would
            // leave the old key pointing at this instance.
            if (restartPlan) {
                dependencyList_.updateApplId(a_temp, null);
                a_temp.setApplSpecId(null);
            } else {
                // Re-indexes the activity under its current id; when that id is null, updateApplId
                // with a null id and a null current id changes nothing.
                dependencyList_.updateApplId(a_temp, a_temp.getApplSpecId());
            }
        } else {
            trace.trace(4, "Activity " + a_temp.getActivity().getName() + " is TERMINATION ACTIVITY");
            termActivity = a_temp;
        }
    }

    // The termination entry is built last, and OneDependency gives it a condition made from the
    // names of all other activities of the plan.
    if (termActivity != null) {
        OneDependency dep=new OneDependency(planInstance, termActivity, restartPlan, resumedActivities);
        dependencyList_.addEntry(planInstance.getPlan().getPlanID(),
                                 planInstance.getRecursionNumber(),
                                 termActivity.getActivity().getName(),
                                 dep);
        if (restartPlan) {
            trace.trace(4, "restart: set ApplID to null");
            // remove the element from the table by application id
            dependencyList_.updateApplId(termActivity, null);
            termActivity.setApplSpecId(null);
        } else {
            // update the element in the table by application id
            dependencyList_.updateApplId(termActivity, termActivity.getApplSpecId());
        }
    }
    trace.trace(4, "<<< addPlanInstance");

  }

/********************************************************************************
/* Returns the Plan Instance held in memory, given the Plan ID; null when the
/* plan instance is not active
/*******************************************************************************/
    public
    ActivityPlanInstance getPlanInstanceEx(String planID, int planRecursionNumber) {
        // Answers only from memory: unlike getPlanInstance it never loads from the database and
        // returns null, not an exception, when the plan instance is unknown or has no entries.
        Hashtable activities = dependencyList_.getEntries(planID, planRecursionNumber);
        if (activities == null || activities.isEmpty()) {
            return null;
        }
        // Every entry under one key was built by addPlanInstance with the same plan instance, so
        // whichever entry the Hashtable enumerates first gives the right answer.
        return ((OneDependency)activities.elements().nextElement()).getActivityPlanInstance();
    }


/********************************************************************************
/* Returns the Plan Instance, given the Plan ID 
/*******************************************************************************/
    public
    ActivityPlanInstance getPlanInstance(String planID, int planRecursionNumber) throws Exception {
        // Looks the plan instance up in memory first and falls back to the PlanInstanceManager. A
        // plan instance loaded that way is added to the manager's active plans and registered
        // here, so the next call finds it in memory. Throws IllegalArgumentException when neither
        // source has it; it never returns null.
        trace.trace(4, ">>> getPlanInstance");
        trace.trace(4,
                    "Looking for activity instance of plan " + planID
                    + " recNum " + planRecursionNumber );
        ActivityPlanInstance result = null;

        Hashtable activities = dependencyList_.getEntries(planID, planRecursionNumber);
        if (activities != null) {
            Enumeration  e = activities.elements();
            if(e.hasMoreElements()) {
                OneDependency dep = (OneDependency)e.nextElement();
                trace.trace(4, "Found ActivityPlanInstance");
                result = dep.getActivityPlanInstance();
            }
        }

        // If the plan instance was not found in memory, we try to load
        // it from the DB.
        // Once the plan instance is loaded, we do the following:
        //    a) add it to the active plans of the PlanInstanceManager
        //    b) add all the activity instances to the Dependencies table
            if (result == null) {
                trace.trace(4, "Plan instance not found in memory. Trying to load it from DB...");
                PlanInstanceManager pim = APMHandler.getPlanInstanceManager();
                // A null result from the manager means the plan instance is not stored either,
                // which leads to the exception below.
                result = pim.getActivityPlanInstance(planID, planRecursionNumber);
                if (result != null) {
                    pim.addPlanInstanceToActivePlans(result);
                    // Passing a null resumed list registers the loaded plan as a normal start, not
                    // a restart, so each activity's stored application id goes into the index.
                    addPlanInstance(result, null);
                }
                trace.trace(4, "Done.");
            }

        if (result == null) {
            throw new IllegalArgumentException("ActivityPlanInstance for plan id "+planID+" not found.");
        } 
        trace.trace(4, "<<< getPlanInstance");
        return result;
    }



  /**
   * Attaches a listener to the named activity's entry in the live table. The entry must already
   * exist (registered by addPlanInstance), because getEntry returns null for an unknown plan
   * instance or activity name.
   */
  public void addListener(RPNElement listener, String planID, int recNumber, String activityName) {
      trace.trace(4, ">>> addListener");
      OneDependency dep = dependencyList_.getEntry(planID, recNumber, activityName);
      dep.addListener(listener);
      trace.trace(4, "<<< addListener");
   }
	

   // Adds the listener to the dependency found in the given table.
   // The key is assembled as planID + " " + recNumber + " " + activityName
      
   public void addListener(RPNElement listener, 
                           String planID, int recNumber,      
                           String activityName,
                           Hashtable currentDepList) {
       // Works on a caller-supplied table whose keys use the full "planID recNumber activityName"
       // form, the format getConditionedActivities uses for its scratch table, not the live
       // two-level table.
       trace.trace(4, ">>> addListener");
       ((OneDependency)currentDepList.get(planID + " " +
                                          recNumber + " " +
                                          activityName)).addListener(listener);
       trace.trace(4, "<<< addListener");
    }

   /***************************************************
    * Returns the Activity Instances that are in a give status
    * @param planID
    * @param recNumber
    * @param status1
    * @param status2
    * @param status3
    * @return Vector Activity Instances
    **************************************************/
    public
    Vector getActivitiesInStatus(String planID, int recNumber, int status1, int status2, int status3) {
      // Convenience form for exactly three statuses; repeating a value is harmless because the
      // array form adds each activity at most once.
      return getActivitiesInStatus(planID, recNumber, new int[] {status1, status2, status3});
    }

    /***************************************************
    * Returns the Activity Instances that are in a give status
    * @param planID
    * @param recNumber
    * @param statuses
    * @return Vector Activity Instances
    **************************************************/
    public Vector getActivitiesInStatus(String planID, int recNumber, int[] statuses) {
        // Collects the registered activity instances whose current status equals any value in
        // statuses. An unknown plan instance or a null or empty array gives an empty vector, never
        // null. The order follows Hashtable enumeration, not the plan's activity order.
        trace.trace(4, ">>> getActivitiesInStatus");
        Vector v = new Vector();
        ActivityInstance activityInstance;
        int i;
        // Treating a null array as length zero means the inner loop never runs, so nothing is
        // matched.
        int size = (statuses == null) ? 0 : statuses.length;

        Hashtable activities = dependencyList_.getEntries(planID, recNumber);
        if (activities != null) {
            Enumeration  e = activities.elements();
            // checks each activity
            while (e.hasMoreElements()) {
                OneDependency dep = (OneDependency)e.nextElement();
                activityInstance = dep.getActivityInstance();
                int actStatus = activityInstance.getStatus();
                for (i = 0; i < size; i++) {
                    if (actStatus == statuses[i]) {
                        v.addElement(activityInstance);
                        // Stopping at the first match keeps an activity from being added twice
                        // when statuses repeats a value, for example {2, 2}.
                        break;
                    }
                }
            }
        }

        trace.trace(4,"Elements inserted: "+v.size());
        trace.trace(4, "<<< getActivitiesInStatus");
        return(v);
    }

    /**
    * Generates a Vector containing all the ActivityInstances associated
    * with the given Plan ID
    * @param planID
    * @return Vector containing ActivityInstance objects
    */
    public Vector getActivitiesForPlan(String planID, int planRecursionNUmber) {
        // Returns every registered activity instance of the plan instance, the termination
        // activity included, in Hashtable order; an unregistered plan instance gives an empty
        // vector.
        trace.trace(4, ">>> getActivitiesForPlan");
        Vector v = new Vector();

        Hashtable activities = dependencyList_.getEntries(planID, planRecursionNUmber);
        if (activities != null) {
            Enumeration  e = activities.elements();
            // insert all activities
            while (e.hasMoreElements()) {
                OneDependency dep = (OneDependency)e.nextElement();
                v.add(dep.getActivityInstance());
            }
        }
        trace.trace(4,"Number of entries:"+v.size());

        trace.trace(4, "<<< getActivitiesForPlan");
        return v;
    }




    /**
     * Queues a ResumeAction for one activity whose entry is registered; an unknown activity is
     * silently skipped. Unlike the private overload it does not check for the PAUSED status, does
     * not mark the entry submitted, and only logs a failure to notify the executer.
     */
    public void resumePausedActivity(PriorityQueue pQueue, ActivityInstance activityInstance) throws Exception  {
        trace.trace(4, ">>> resumePausedActivity");
        trace.trace(4,"Resuming Paused activity...");
        OneDependency dep;
        Activity activity = activityInstance.getActivity();
        new Integer(activityInstance.getRecNumber()).toString();
        dep = dependencyList_.getEntry(activity.getPlanID(), activityInstance.getRecNumber(),
                                         activity.getName());
        if (dep != null) {
            ActivityPlan plan = dep.getActivityPlanInstance().getPlan();
            trace.trace(4,  "Resuming activity...");
            RPNCondition cond = dep.getRPNCondition();
            int status = cond.getResult().getStatus();
            ResumeAction action = new ResumeAction(dep.getActivityInstance(),
                                                       dep.getActivityPlanInstance(),
                                                       null);


            trace.trace(4,  "ResumeAction element built");

            // The action goes into the queue before the message is posted, so the executer finds
            // it there when it handles EXECUTE_ACTIONS.
            pQueue.addAction(action, plan.getPriority());

            // A posting failure is logged and swallowed; the action stays queued and runs when the
            // executer next drains the queue.
            try {
                ThreadMessage msg = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, null);
                APMHandler.getInstance().getExecuter().postMessage(msg);
            }
            catch (Exception e) {
                trace.trace(1, "Exception " + e.toString() + " posting RESUME message to executer");
            }
        }
        trace.trace(4, ">>> resumePausedActivity");
    }


    /**
     * Submits one activity whenever its condition result is TRUE or LISTS, without checking its
     * status or submitted flag and without setting that flag afterwards. Before queueing,
     * parameter values starting with "$" are replaced through the plan's variable substitution and
     * written back into the activity's parameter table. The ExecuteAction carries the plan's time
     * window and the condition result's target and to-cancel lists.
     */
    public void submitReadyActivity(PriorityQueue pQueue, ActivityInstance activityInstance, DBInterface dbi) throws Exception  {
        Activity activity;
        trace.trace(4, ">>> submitReadyActivity");
        OneDependency dep;
        activity = activityInstance.getActivity();
        new Integer(activityInstance.getRecNumber()).toString();

        dep = dependencyList_.getEntry(activity.getPlanID(), activityInstance.getRecNumber(),
                                         activity.getName());
        if (dep != null) {
            trace.trace(4,  "Resuming activity...");

            ActivityPlanInstance pi = dep.getActivityPlanInstance();
            ActivityPlan plan = pi.getPlan();
            Activity act = dep.getActivityInstance().getActivity();

            RPNCondition cond = dep.getRPNCondition();
            int status = cond.getResult().getStatus();
            trace.trace(4, "Status is " + status);

            // LISTS counts as satisfied here just as TRUE does.
            if ((status==RPNElement.TRUE) ||
                (status==RPNElement.LISTS)) {    // condition is satisfied

                Hashtable pl = dep.getActivityInstance().getActivity().getParameters();
                Hashtable v=new Hashtable();
                String paramKey;
                String paramValue;

                // substitute the parameters whose value is a variable reference
                Enumeration e=pl.keys();
                while(e.hasMoreElements())
                    {
                        paramKey=(String)e.nextElement();
                        paramValue=((String)pl.get(paramKey));
                        // The length check keeps substring(0,1) from failing on an empty value;
                        // only values whose first character is "$" are substituted.
                        if ((paramValue.length()>0) && 
                            (paramValue.substring(0,1).equals("$")))
                            {
                                // When substitution returns null the original "$" text is kept in
                                // the table.
                                paramValue=plan.substituteVariables(paramValue,0, v);
                                if (paramValue!=null) // null is returned if the variable has no value
                                    {
                                        pl.put(paramKey, paramValue);
                                    }

                            }
                        dep.getActivityInstance().getActivity().setParameters(pl);
                    }

                // Get the notAfter
                Date notAfter = pi.getPlan().getCompleteNotAfter(pi.getTimeReference());
                long notAfterLong;
                if (notAfter!=null) {
                    trace.trace(4,"Not after specified");
                    notAfterLong = notAfter.getTime();
                }
                else {
                    trace.trace(4,"Use default NotAfter");
                    notAfterLong = Long.MAX_VALUE;
                }

                // The plan must define a start-not-before date; its milliseconds become the lower
                // bound of the execution window.
                long notBefore = plan.getStartNotBefore().getTime();

                ExecuteAction action = new ExecuteAction(dep.getActivityInstance(),
                                                       dep.getActivityPlanInstance(),
                                                       notBefore,
                                                       notAfterLong,
                                                       cond.getResult().getTargets(),
                                                       cond.getResult().getToCancelTargets());
                trace.trace(4,  "ExecuteAction element built");

                pQueue.addAction(action, plan.getPriority());
                try {
                    ThreadMessage msg = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, null);
                    APMHandler.getInstance().getExecuter().postMessage(msg);
                }
                catch (Throwable ex) {
                    trace.trace(1, "Exception " + ex.getMessage() + " posting EXECUTE_ACTIONS to executer");
                }
            }
        }
        trace.trace(4, "<<< submitReadyActivity");
    }
   /*
    * Submits all the ready activities found in the dependency list
    */
    public void submitAllReadyActivities(PriorityQueue pQueue) throws Exception {
      // Runs the private readiness check over the dependencies of every registered plan instance.
      // getAllEntries copies them into a new vector first, so entries added or removed during
      // submission do not disturb this loop. An exception from one entry stops the loop for the
      // rest.
      trace.trace(4, ">>> submitAllReadyActivities");

      Enumeration  allDepsEnum = dependencyList_.getAllEntries().elements();

      while (allDepsEnum.hasMoreElements()) {
        submitReadyActivity(pQueue, (OneDependency)(allDepsEnum.nextElement()));
      }
      trace.trace(4, "<<< submitAllReadyActivities");
   }

    /**
    * This method is used to resume all the paused activities for the Plan given
    * as a parameter.
    *
    * @param pQueue Priority Queue 
    * @param planInstance Activity Plan Instance
    */
    public void resumePausedActivitiesForPlan(PriorityQueue pQueue, ActivityPlanInstance planInstance) throws Exception {
        // Hands every entry of the plan instance to the private resumePausedActivity, which itself
        // skips activities that are not PAUSED or that belong to another plan id. An unregistered
        // plan instance resumes nothing.
        trace.trace(4, ">>> resumePausedActivitiesForPlan");
        OneDependency dep;
        String planID = planInstance.getPlan().getPlanID();
        int recNum = planInstance.getRecursionNumber();

        Hashtable activities = dependencyList_.getEntries(planID, recNum);

        if (activities != null) {
            Enumeration  e = activities.elements();

            // resume each paused activity of the plan
            while (e.hasMoreElements()) {
                dep = (OneDependency)e.nextElement();
                resumePausedActivity(pQueue, dep, planInstance);
            }
        }
        trace.trace(4, ">>> resumePausedActivitiesForPlan");
    }

	
   public boolean targetsInState(int status, String planID, ActivityInstance ai, Hashtable targs)
		throws Exception
	{
		// Fetches the activity's targets in CANCELED_BY_CONDITION from the PlanInstanceManager and
		// returns true at the first key of targs found among them; an empty targs gives false.
		trace.trace(4, ">>> targetsInState");
		PlanInstanceManager pim = APMHandler.getPlanInstanceManager();
		Hashtable actTargets = pim.getTargetsByStatus(planID, ai.getActivity().getActivityID(), ai.getRecNumber(),
			new int[] {Status.CANCELED_BY_CONDITION});
		Enumeration targetsToResume = targs.keys();
		String t = null;
		while(targetsToResume.hasMoreElements()) {
			t = (String)targetsToResume.nextElement();
			// Hashtable.contains tests the table's values, not its keys, so each target name is
			// matched against the values getTargetsByStatus returned.
			if (actTargets.contains(t)) {
				trace.trace(4, "<<< targetsInState");
				return true;
			}
		}
		trace.trace(4, "<<< targetsInState");
		return false;
	}	

   /********************************************************************************
   /* Remove all activities belonging to the given plan
   /******************************************************************************/
    public void removePlan(String planID, int planRecursionNumber, String activityName) throws Exception  {
        // The lookup only serves to log and rethrow a failure on the activity key; removal itself
        // covers every activity of the plan instance and its application-id index entries,
        // whatever activity is named.
        trace.trace(4, ">>> removePlan");

        // Looks up the dependency element for the given key
        OneDependency dep;
        try {
           dep = dependencyList_.getEntry(planID, planRecursionNumber,
                                         activityName);
        }
        catch(Exception e) {
            trace.trace(1,"dep element not found for key "+planID + " " + planRecursionNumber + " "+ activityName);
            throw e;
        }

        // Remove all the dependency entries of the plan instance
        dependencyList_.removeEntries(planID, planRecursionNumber);
        trace.trace(4, "<<< removePlan");
    }

   /********************************************************************************
   /* Remove all activities belonging to the given plan instance, as RestartHandler
   /* and SubmitPlanHandler call it
   /******************************************************************************/
    public void removePlan(String planID, int planRecursionNumber) throws Exception  {
        // Same removal without the activity lookup; an unregistered plan instance is a no-op.
        dependencyList_.removeEntries(planID, planRecursionNumber);
    }


  /**
   * This method returns all the activities that are dependent on the
   * given Activities.
   *
   * @param plan Activity Plan Instance
   * @param actName Activity Instances to start the analysis from
   * @return Vector containing all conditioned Activities
   */

  public Vector getConditionedActivities(ActivityPlanInstance plan, Vector actName) throws Exception {
      // Starts the analysis without the extra rule for succeeded activities that have targets
      // canceled by condition.
      return getConditionedActivities(plan, actName, false);
}

  public Vector getConditionedActivities(ActivityPlanInstance plan, Vector actName, boolean inCASBC) throws Exception {

    // Finds, by repeated passes, every activity reachable through listener links from the given
    // activity instances that was itself canceled by condition (or, with inCASBC, succeeded with
    // some targets canceled by condition). It first builds a scratch table of fresh OneDependency
    // objects, so the live table is not touched. Returns null, not an empty vector, when nothing
    // qualifies. Example: A heard by B, B heard by C, both canceled by condition: from [A] pass
    // one gives [B], pass two gives [C], pass three gives nothing, result [B, C].
    trace.trace(4, ">>> getConditionedActivities");
    Vector conditionedVector = null;
    Hashtable currentDepList = new Hashtable();
    Vector conditionedVector_;
    boolean result = true;
    Vector alreadyAnalyzedActivities = new Vector();
    ActivityInstance a1;
    ActivityInstance termAAcopy = null;

    a1 = null;
    
    int recursionCounter=plan.getRecursionNumber();

    for (Iterator iter = plan.getOrderedActivities().iterator(); iter.hasNext(); ) {
        a1 = (ActivityInstance)iter.next();
        if (plan.getPlan().getTerminationActivity() != a1.getActivity().getActivityID()) {
            // The scratch table is handed to RPNCondition through the constructor, and the
            // listener lists read later come from these scratch entries, not from the live
            // dependency list.
            OneDependency dep=new OneDependency(plan, a1, currentDepList);    
            currentDepList.put(plan.getPlan().getPlanID() + " " + 
                               recursionCounter + " " +
                               a1.getActivity().getName(),
                               dep);	    
        } else  {
            trace.trace(2, "Activity " + a1.getActivity().getName() + " is TERMINATION ACTIVITY");
            termAAcopy = a1;
        }
    }

    // The termination entry is created after all the others, when every other activity already has
    // an entry in the scratch table.
    if (termAAcopy != null) {
        OneDependency dep=new OneDependency(plan, termAAcopy, currentDepList);
        currentDepList.put(plan.getPlan().getPlanID() + " " + 
                           recursionCounter + " " +
                           termAAcopy.getActivity().getName(),
                           dep);	
    }


    // The starting names are recorded as analyzed, so they can never appear in the result.
    for (int l = 0; l < actName.size(); l++) {
        alreadyAnalyzedActivities.addElement(((ActivityInstance)actName.elementAt(l)).getActivity().getName());
    }
    // The working set is a clone because alreadyAnalyzedActivities keeps growing while the working
    // set is replaced on every pass.
    Vector currentActivityVector = (Vector)alreadyAnalyzedActivities.clone();

    // Each pass returns only names not yet analyzed, and each returned name is then recorded as
    // analyzed, so the set can only grow and the loop ends after at most one pass per activity of
    // the plan.
    while (result) {
        currentActivityVector = getConditionedActivities(plan,currentActivityVector, alreadyAnalyzedActivities, currentDepList, inCASBC);
        conditionedVector_ = currentActivityVector;
        if (conditionedVector_.size() == 0)  {
            trace.trace(4, "No conditioned activities");
            result = false;
        } else {
            trace.trace(4,  "Conditioned activities num: " + conditionedVector_.size());
          for (int j = 0; j < conditionedVector_.size(); j++) {
            // The result vector is only created once a pass finds something, which is why an empty
            // analysis returns null.
            if (conditionedVector == null)
              conditionedVector = new Vector();
            // A single pass may name the same activity twice when two analyzed activities share a
            // listener; these checks add it once.
            if ((!conditionedVector.contains(conditionedVector_.elementAt(j))) &&
                (!alreadyAnalyzedActivities.contains(conditionedVector_.elementAt(j))))
              {
                trace.trace(3,"Add " + conditionedVector_.elementAt(j));
                conditionedVector.addElement(conditionedVector_.elementAt(j));
                alreadyAnalyzedActivities.addElement(conditionedVector_.elementAt(j));
              }
          }
        }
    }
    trace.trace(4, "<<< getConditionedActivities");
    return conditionedVector;
  }

    // private subroutine to get the list of activities that depend on the
    // given activities
    private Vector getConditionedActivities(ActivityPlanInstance plan, 
                                            Vector actName,
                                            Vector alreadyAnalyzedActivities,
                                            Hashtable currentDepList, 
                                            boolean inCASBC) {
        // One pass: for each given activity name, reads the listeners of its scratch entry and
        // returns the listener activities that qualify and are not yet analyzed. Each listener's
        // activity must have a scratch entry under the same plan id and recursion number. The
        // returned vector may hold duplicates.
        trace.trace(4, ">>> getConditionedActivities_");
        Vector v=new Vector();
        int recursionCounter=plan.getRecursionNumber();
        String planID = plan.getPlan().getPlanID();
        trace.trace(5, 
                    "Getting conditioned activities. activitiesList.size is " + actName.size());

        for (int i = 0; i < actName.size(); i++) {
            trace.trace(4,"Analyze "+(String)actName.elementAt(i));	    
            Vector listenerList =
                 ((OneDependency)currentDepList.get(planID + " " +
                                                 recursionCounter +
                                                 " " + (String)actName.elementAt(i)))
                                                 .getListenersList();
            for (int j=0; j<listenerList.size(); j++) {
                String act=((RPNElement)listenerList.elementAt(j)).getActivityName();
                ActivityInstance ai = ((OneDependency)currentDepList.get(planID + 
                                                                          " " +
                                                                          recursionCounter + " " + act)).getActivityInstance();

                trace.trace(4,"Status for conditioned activity " + 
                            ai.getActivity().getName() + " is " + ai.getStatus());                    
                boolean yetAnalyzed=alreadyAnalyzedActivities.contains(act);
                // Activities canceled by condition are always followed; with inCASBC a succeeded
                // activity is followed too when at least one of its targets was canceled by
                // condition.
                if ((ai.getStatus()==Status.CANCELED_BY_CONDITION) &&
                    !yetAnalyzed) {	
                    trace.trace(4,"Adding '"+act+"' to activities list"); 
                    v.addElement(act);
                } else if (inCASBC && ai.getStatus()==Status.SUCCESS &&
                           ai.targetStats.getCanceledByCondCount() > 0)
                {
                    if (!yetAnalyzed) {
                       trace.trace(4,"Adding '"+act+"' to activities list"); 
                       v.addElement(act);
                    }
                }
            }
        }

        trace.trace(4, "<<< getConditionedActivities_");
        return v;		
    }



    /*****
     *
     * @throws java.lang.Exception
     *
     *****/
    private void resumePausedActivity(PriorityQueue pQueue, OneDependency dep, ActivityPlanInstance planInstance) throws Exception {
        // Resumes one entry only when its activity instance is PAUSED and its plan id equals the
        // given plan instance's. It queues a ResumeAction at the plan priority, posts
        // EXECUTE_ACTIONS, and marks the entry submitted so the not-submitted readiness rules skip
        // it later.
        trace.trace(4, ">>> resumePausedActivity");
        trace.trace(4,"Submitting paused activity");
        ResumeAction action;

        RPNCondition cond = dep.getRPNCondition();
        cond.getResult().getStatus();
        ActivityPlanInstance pi = dep.getActivityPlanInstance();
        ActivityPlan plan = pi.getPlan();
        Activity act = dep.getActivityInstance().getActivity();

        // Both parts must hold; an entry in any other status is left untouched and not marked
        // submitted.
        boolean condition_ok =
            ((dep.getActivityInstance().getStatus() == Status.PAUSED) &&
             (dep.getActivityInstance().getActivity().getPlanID().equals(planInstance.getPlan().getPlanID())));

        if (condition_ok) {
            trace.trace(3,"TRUE condition for activity " + 
                        dep.getActivityPlanInstance().getPlan().getPlanID() + " " + dep.getActivityInstance().getActivity().getActivityID());

            // Get the notAfter
            Date notAfter = planInstance.getPlan().getCompleteNotAfter(planInstance.getTimeReference());
            long notAfterLong;
            if (notAfter!=null) {
                trace.trace(4,"Not after specified");
                notAfterLong = notAfter.getTime();
            }
            else {
                trace.trace(4,"Use default NotAfter");
                notAfterLong = Long.MAX_VALUE;
            }
            action = new ResumeAction(dep.getActivityInstance(),
                                         dep.getActivityPlanInstance(),
                                         null);

            trace.trace(4,  "ResumeAction element built");
            // Queueing comes before posting so the executer finds the action when it handles the
            // message.
            pQueue.addAction(action, plan.getPriority());

            try {
                ThreadMessage msg = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, null);
                APMHandler.getInstance().getExecuter().postMessage(msg);
            }
            catch (Exception e) {
                trace.trace(1, "Exception " + e.getMessage() + " posting RESUME message to executer");
                // The rethrow skips setSubmitted, so after a posting failure the action is queued
                // while the entry still reads as not submitted.
                throw e;
            }

            trace.trace(3,"Added activity to Executer's queues. key is  " +   dep.getActivityPlanInstance().getPlan().getPlanID() + " " + dep.getActivityInstance().getActivity().getActivityID());     
            dep.setSubmitted(true);
        }
        trace.trace(4, "<<< resumePausedActivity");
    }




  // indexed by activity status: true if the status is an active one
  private static boolean[] isActiveStatus = {true, true, true, false, false, false, false, false, true, true, true, true, true, true};

  /**
   * Verifies the TRUE condition for a Activity.  If so, it generates and adds an
   * Execute Action to the priority queue
   * @param pQueue
   * @param dep Dependency
   */
  private void submitReadyActivity(PriorityQueue pQueue, OneDependency dep) throws Exception  {
    // Core readiness check for one entry. If the status gate passes, the lock on the activity
    // instance is held while the condition result is read and a decision is made: queue an
    // ExecuteAction and mark submitted; or, for a FALSE result on a never-submitted entry, post an
    // internal cancel-by-condition report for the waiting targets; otherwise only log. Exceptions
    // from posting to the executer or building the report are rethrown.
    trace.trace(4, ">>> submitReadyActivity");
    ExecuteAction action;

    ActivityInstance ai = dep.getActivityInstance();
    int ai_status = ai.getStatus();
    
      // we check the activity status as first thing to avoid the activityInstance synchronization
      // if we are analyzing an ai that is in a not active status
    if (!isActiveStatus[ai_status]) {
        trace.trace(4, "<<<< submitReadyActivity");
        return;
    }

    trace.trace(5, "submitReadyActivity starting for " +   dep.getActivityPlanInstance().getPlan().getPlanID() + " " +   dep.getActivityInstance().getActivity().getActivityID());     

    RPNCondition cond = dep.getRPNCondition();
    ActivityPlanInstance pi;
    ActivityPlan plan;
    Activity act;
    boolean condition_ok = false;

    pi = dep.getActivityPlanInstance();
    plan = pi.getPlan();
    act = dep.getActivityInstance().getActivity();

    // synchronized on the activity instance because the code below
    // depends on the activity status
    synchronized(ai) {
	  
      RPNCompElement result = cond.getResult();
      int status = result.getStatus();

      trace.trace(4,"status is " + status);
      
      trace.trace(4, "dep-> activity astatus: " + dep.getActivityInstance().getStatus() + 
                  ", activity previous status: "+
                  dep.getActivityInstance().getPreviousStatus());
      // First rule: a TRUE or LISTS result on a not-yet-submitted entry whose activity is WAITING,
      // or is WAITING or STARTED after FAILED, CANCELED or CANCELED_BY_CONDITION. Second rule:
      // previously PAUSED, now WAITING, with TRUE or LISTS, whatever the submitted flag. For
      // example, a submitted entry that went PAUSED to WAITING with a TRUE result is accepted
      // again.
      if (((status==RPNElement.TRUE || status==RPNElement.LISTS) && 
           (ai_status == Status.WAITING ||
            ((ai.getPreviousStatus() == Status.FAILED || ai.getPreviousStatus() == Status.CANCELED || ai.getPreviousStatus() == Status.CANCELED_BY_CONDITION) &&
             (ai_status == Status.WAITING || ai_status == Status.STARTED))) && 
           (!dep.getSubmitted()))
          ||
          ((ai.getPreviousStatus() == Status.PAUSED) &&
           (ai_status == Status.WAITING) && 
           ((status==RPNElement.TRUE) || (status==RPNElement.LISTS))) ) {
        trace.trace(2, "TRUE condition for activity " + plan.getPlanID() + " " + act.getActivityID());
        condition_ok = true;
      }
	  
      // check for a true with list condition
      if (!condition_ok) {                                           
        // Fallback that can resubmit an entry already submitted: a LISTS result, or a TRUE result
        // on a submitted entry that is REGISTERED or WAITING, counts only when the result carries
        // a target list or a to-cancel list.
        if ((status==RPNElement.LISTS) || 
            ((dep.getSubmitted()) && 
             (ai_status == Status.REGISTERED || ai_status == Status.WAITING) && 
             (status==RPNElement.TRUE))) {
          if ((result.getTargets() != null) || (result.getToCancelTargets() != null)) {  
            trace.trace(4, "true with list condition");
            condition_ok = true;
          }
        } 
      }
    
	  
      if (condition_ok) {
        // Get the notAfter
        Date notAfter = pi.getPlan().getCompleteNotAfter(pi.getTimeReference());
        long notAfterLong;
        // With no completion deadline the window's upper bound is Long.MAX_VALUE, meaning no end.
        if (notAfter!=null)
          {
            trace.trace(4,"Not after specified");
            notAfterLong = notAfter.getTime();
          }
        else
          {
            trace.trace(4,"Use default NotAfter");
            notAfterLong = Long.MAX_VALUE;
          }

        // The plan must define a start-not-before date; it becomes the lower bound of the window.
        long notBefore = plan.getStartNotBefore().getTime();

        Hashtable targets, tctargets;
        targets = result.getTargets();
        tctargets = result.getToCancelTargets();
        if (targets != null)
          trace.trace(4, "result.getTargets() =" + targets.size());
        if (tctargets != null)
          trace.trace(4, "result.getToCancelTargets() =" + tctargets.size());

        // The condition result's target and to-cancel lists go to the action unchanged; either may
        // be null.
        action = new ExecuteAction(ai,
                                   pi,
                                   notBefore,
                                   notAfterLong,
                                   targets,
                                   tctargets
                                   );
        trace.trace(4,  "ExecuteAction element built");
        pQueue.addAction(action, plan.getPriority());
			
        try {
          ThreadMessage msg = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, null);
          APMHandler.getInstance().getExecuter().postMessage(msg);
        }
        catch (Exception e) {
          trace.trace(1, "Exception " + e.getMessage() + " posting EXECUTE_ACTIONS to executer");
          // Rethrowing skips setSubmitted, so a failed post leaves the entry eligible for the
          // not-submitted rules even though the action is already queued.
          throw e;
        }

        trace.trace(3,"Added activity to Executer's queues. key is  " +   plan.getPlanID() + " " + act.getActivityID());         
        // From now on the first rule and the FALSE-report branch no longer apply to this entry.
        dep.setSubmitted(true);
      } else {
        // A FALSE result only leads to a report while the entry has never been submitted, so a
        // condition turning false after submission cancels nothing here.
        if (status==RPNElement.FALSE && !dep.getSubmitted()) {
          trace.trace(3,"Prepare CANCELEDBYCOND Report");

          PlanInstanceManager pim = null;
          // The "CANCELEDBYCOND@" prefix is what activityBecomesCompleted checks to count these
          // targets as canceled by condition rather than failed; the millisecond suffix varies the
          // id between reports.
          String operID = "CANCELEDBYCOND@"+System.currentTimeMillis();
          try {
            // get the targets and build the report to be sent to Main Manager
            pim = APMHandler.getPlanInstanceManager();

            // Only targets still in WAITING status are listed in the report.
            Hashtable resultsTable = pim.getAllTargets(act.getPlanID(),
                                                       ai.getRecNumber(),
                                                       act.getActivityID(),
                                                       null,
                                                       new int[]{Status.WAITING}
                                                       );
	  
            // With no waiting targets no report is built and the application id stays as it was.
            if (resultsTable.size() > 0)
              {
                trace.trace(5,"After getting targets");
                Enumeration en = resultsTable.keys();
                // The array is sized from the table and filled with its keys, the target names.
                String[] targs = new String[resultsTable.size()];
                int idx = 0;
                while (en.hasMoreElements()) targs[idx++] = (String)en.nextElement();
                // The internal report carries the waiting target names, the operation id just
                // built and the text of log message AMN0115.
                Report report = new Report(targs, 3, operID, log.getLogNoNum("AMN0115"));
                report.setAsInternal();

                // Change activity ApplID
                updateApplId(ai, operID);
                ai.setApplSpecId(operID);
				      
                trace.trace(5,"before posting report to APMMain");
                APMMain.getInstance().reportPosted(report);
                trace.trace(5,"Report posted");
              }
          } catch (Exception e) {
            trace.trace(1, "Exception " + e.toString() + " preparing CANCELED_BY_COND report");
            throw e;
          }
        }
        else {
          trace.trace(4,"NOT_EVALUABLE condition for activity " + pi.getPlan().getPlanID() + " " + act.getActivityID());
        }
      }
    } 
    trace.trace(4, "<<< submitReadyActivity");
  } 

/**
 * Verifies the TRUE condition for a Resume Processed Report.  If so, it generates and adds an
 * Execute Action to the priority queue
 *
 * @param ai Activity Instance to resume
 * @param pQueue
 * @param notProcessedTargets targets not processed yet
 */
public void resumeReadyActivity (ActivityInstance ai, PriorityQueue pQueue, Hashtable notProcessedTargets) throws Exception {
  // Readiness check for an activity named in a resume report, with the same decisions as the
  // private submitReadyActivity, except that the action's targets are limited to
  // notProcessedTargets. The entry is looked up in the live table and must be registered.
  trace.trace(4, ">>> resumeReadyActivity");
  ExecuteAction action;

  Activity activity = ai.getActivity();
  
  OneDependency dep = dependencyList_.getEntry(activity.getPlanID(), ai.getRecNumber(),
                                               activity.getName());
  int ai_status = ai.getStatus();

  if (!isActiveStatus[ai_status]) {
    trace.trace(4, "<<<< resumeReadyActivity");
    return;
  }

  trace.trace(5, "resumeReadyActivity for " +   dep.getActivityPlanInstance().getPlan().getPlanID() + " " +   dep.getActivityInstance().getActivity().getActivityID());     

  RPNCondition cond = dep.getRPNCondition();
  ActivityPlanInstance pi;
  ActivityPlan plan;
  boolean condition_ok = false;

  pi = dep.getActivityPlanInstance();
  plan = pi.getPlan();

  // this portion of code is synchronized by the activity instance 
  // to avoid activity status to change while we're preparing an action for it
  synchronized (ai) {
    RPNCompElement result = cond.getResult();
    int status = result.getStatus();
    trace.trace(4, "status is " + status);

    trace.trace(4, "dep-> activity astatus: " + dep.getActivityInstance().getStatus() + 
                ", activity previous status: "+
                dep.getActivityInstance().getPreviousStatus());
      
    // A null condition never makes the action ready here; a blank one always does, whatever the
    // status or submitted flag.
    if (ai.getActivity().getCondition()!=null)
      {
        if (ai.getActivity().getCondition().trim().equals(""))
          condition_ok = true;
        else
          {
            // Same rules as in submitReadyActivity, except that a previous status of STARTED is
            // also accepted for an activity now WAITING or STARTED.
            if (((status==RPNElement.TRUE || status==RPNElement.LISTS) && 
                 (ai_status == Status.WAITING ||
                  ((ai.getPreviousStatus() == Status.FAILED || ai.getPreviousStatus() == Status.CANCELED || ai.getPreviousStatus() == Status.CANCELED_BY_CONDITION ||
                    ai.getPreviousStatus() == Status.STARTED) && (ai_status == Status.WAITING || ai_status == Status.STARTED))) && 
                 (!dep.getSubmitted())) ||
                ((ai.getPreviousStatus() == Status.PAUSED) &&
                 (ai_status == Status.WAITING) && 
                 ((status==RPNElement.TRUE) || (status==RPNElement.LISTS))) )
              {
                trace.trace(2, "TRUE condition for activity " + plan.getPlanID() + " " + activity.getActivityID());
                condition_ok = true;
              } 

            // check for a true with list condition
            if (!condition_ok) {                                           
              // As in submitReadyActivity, a LISTS result, or TRUE on a submitted REGISTERED or
              // WAITING entry, counts only when the result carries some target list.
              if ((status==RPNElement.LISTS) || 
                  ((dep.getSubmitted()) && 
                   (ai_status == Status.REGISTERED || ai_status == Status.WAITING) && 
                   (status==RPNElement.TRUE))) {
                if ((result.getTargets() != null) || (result.getToCancelTargets() != null)) {  
                  trace.trace(4, "true with list condition");
                  condition_ok = true;
                }
              } 
            }
          }
      }

    if (condition_ok) {
      // Get the notAfter
      Date notAfter = pi.getPlan().getCompleteNotAfter(pi.getTimeReference());
      long notAfterLong;
      // A missing completion deadline leaves the window open-ended at Long.MAX_VALUE.
      if (notAfter!=null) {
        trace.trace(4,"Not after specified");
        notAfterLong = notAfter.getTime();
      }
      else {
        trace.trace(4,"Use default NotAfter");
        notAfterLong = Long.MAX_VALUE;
      }

      long notBefore = plan.getStartNotBefore().getTime();

      Hashtable targets, tctargets;
      targets = result.getTargets();
      tctargets = result.getToCancelTargets();
      if (targets != null)
        trace.trace(4, "result.getTargets() =" + targets.size());
      if (tctargets != null)
        trace.trace(4, "result.getToCancelTargets() =" + tctargets.size());
      if (notProcessedTargets != null)
        trace.trace(4, "available=" + notProcessedTargets.size());

      // intersect targets with the list of not processed targets
      if (targets == null) {
        targets = notProcessedTargets;
      } else {
        targets = intersect(targets, notProcessedTargets);
      }
      // intersect leaves a null to-cancel list null, and leaves either list unchanged when
      // notProcessedTargets is null.
      tctargets = intersect(tctargets, notProcessedTargets);
      action = new ExecuteAction(ai,
                                 pi,
                                 notBefore,
                                 notAfterLong,
                                 targets,
                                 tctargets);


      trace.trace(4,  "ExecuteAction element built");
      pQueue.addAction(action, plan.getPriority());

      try {
        ThreadMessage msg = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, null);
        APMHandler.getInstance().getExecuter().postMessage(msg);
      }
      catch (Exception e) {
        trace.trace(1, "Exception " + e.getMessage() + " posting EXECUTE_ACTIONS to executer");
        // Rethrowing skips setSubmitted, leaving the entry marked not submitted although its
        // action is queued.
        throw e;
      }

      trace.trace(3,"Added activity to Executer's queues. key is  " +   plan.getPlanID() + " " + activity.getActivityID());         
      dep.setSubmitted(true);
    } else {
      // As in submitReadyActivity, only a never-submitted entry with a FALSE result produces the
      // cancel-by-condition report.
      if (status==RPNElement.FALSE && !dep.getSubmitted()) {
        trace.trace(3,"Prepare CANCELEDBYCOND Report");

        PlanInstanceManager pim = null;
        // The same "CANCELEDBYCOND@" prefix lets activityBecomesCompleted count the report's
        // targets as canceled by condition.
        String operID = "CANCELEDBYCOND@"+System.currentTimeMillis();
        try {
          // get the targets and build the report to be sent to Main Manager
          pim = APMHandler.getPlanInstanceManager();

          Hashtable resultsTable = pim.getAllTargets(activity.getPlanID(),
                                                     ai.getRecNumber(),
                                                     activity.getActivityID(),
                                                     null,
                                                     new int[]{Status.WAITING}
            );

          // No waiting targets means no report and no change of application id.
          if (resultsTable.size() > 0) {
            trace.trace(5,"After getting targets");
            Enumeration en = resultsTable.keys();
            String[] targs = new String[resultsTable.size()];
            int idx = 0;
            while (en.hasMoreElements()) targs[idx++] = (String)en.nextElement();
            // Internal report carrying the waiting target names, the operation id and the text of
            // log message AMN0115.
            Report report = new Report(targs, 3, operID, log.getLogNoNum("AMN0115"));
            report.setAsInternal();

            // Change activity ApplID
            updateApplId(ai, operID);
            ai.setApplSpecId(operID);

            trace.trace(5,"before posting report to APMMain");
            APMMain.getInstance().reportPosted(report);
            trace.trace(5,"Report posted");
          }
        } catch (Exception e) {
          trace.trace(1, "Exception " + e.toString() + " preparing CANCELED_BY_COND report");
          throw e;
        }
      }
      else {
        trace.trace(4,"NOT_EVALUABLE condition for activity " + pi.getPlan().getPlanID() + " " + activity.getActivityID());
      }
    }
  } /* synchronized */

  trace.trace(4, "<<< resumeReadyActivity");
}

// Removes from targets the keys that are not in available
private Hashtable intersect(Hashtable targets, Hashtable available) {
  // A null targets table is returned as null; a null available table leaves targets untouched.
  if ((targets == null) || (available == null)) return targets;

  // Removal goes through the iterator because removing keys from the table while iterating its key
  // set would make the fail-fast iterator throw ConcurrentModificationException. The table passed
  // in is edited in place and returned.
  Iterator rsIter = targets.keySet().iterator();
  while(rsIter.hasNext()) {
    if (!available.containsKey(rsIter.next()))
      rsIter.remove();
  }
  return targets;
}


/**
 * Verifies the TRUE condition for ALL DEPENDENT  activities of a plan.  If so, it generates and adds an
 * Execute Action to the priority queue
 * @param pQueue
 * @param planInstance Activity Plan Instance
 */
    public void submitReadyActivitiesForPlan(PriorityQueue pQueue, ActivityPlanInstance planInstance) throws Exception {
        // Runs the private readiness check for each activity of the plan instance, in the plan's
        // order, that is not in a final status (CANCELED, CANCELED_BY_CONDITION, SUCCESS or
        // FAILED). Each such activity must have a registered entry, since the lookup result is
        // used directly.
        int recNum = 0;

        trace.trace(4, ">>> submitReadyActivitiesForPlan");
        String keyPlan = null;
        String keyPlanAct = null;

        Collection activities = planInstance.getOrderedActivities();

        for (Iterator iter = activities.iterator(); iter.hasNext(); ) {
          ActivityInstance localAi = (ActivityInstance)iter.next();
          int localStatus = localAi.getStatus();

          if (localStatus != Status.CANCELED &&
              localStatus != Status.CANCELED_BY_CONDITION &&
              localStatus != Status.SUCCESS &&
              localStatus != Status.FAILED 
              ) {
            recNum = localAi.getRecNumber();
            keyPlan = planInstance.getPlan().getPlanID();
            // The assembled key is only written to the trace; the lookup below uses the separate
            // parts.
            keyPlanAct = keyPlan + " " + recNum + " " + localAi.getActivity().getName();
            trace.trace(4, "key for the current activity is "+keyPlanAct);
            submitReadyActivity(pQueue, 
                                dependencyList_.getEntry(planInstance.getPlan().getPlanID(), localAi.getRecNumber(),
                                                localAi.getActivity().getName()));
          }
        }

        trace.trace(4, "<<< submitReadyActivitiesForPlan");
    }

    /**
     * The form the handlers (RestartHandler, SubmitPlanHandler, UpdatePlanHandler) call; they all
     * pass false, which is the submission above.
     */
    public void submitReadyActivitiesForPlan(PriorityQueue pQueue, ActivityPlanInstance planInstance, boolean restart) throws Exception {
        submitReadyActivitiesForPlan(pQueue, planInstance);
    }

    /**
     * The form ConditionEvaluator calls (restart false) with the targets whose status changed, or
     * null: the activity is submitted for those of its ready targets, as resumeReadyActivity does.
     */
    public void submitReadyActivity(PriorityQueue pQueue, ActivityInstance activityInstance, boolean restart, Hashtable targets) throws Exception {
        resumeReadyActivity(activityInstance, pQueue, targets);
    }

    /**
     * Whether the condition of the activity can be evaluated now, i.e. its result is no longer
     * NOT_EVALUABLE (3)
     */
    public boolean isConditionEvaluableForActivity(String planID, int planRecursionNumber, String activityName) throws Exception {
        OneDependency dep = dependencyList_.getEntry(planID, planRecursionNumber, activityName);
        return dep.getRPNCondition().getResult().getStatus() != RPNElement.NOT_EVALUABLE;
    }

    public ActivityInstance 
    getActivityByApplicationID(String applicationID) throws Exception {
        // Reads the application-id index, which addPlanInstance, the report-posting paths,
        // createActivityInstanceTable and removeEntries maintain.
        ActivityInstance activityInstance = dependencyList_.getActivityInstanceByAppId(applicationID);

        if (activityInstance == null) {
            // An unknown id raises IllegalArgumentException instead of returning null, so callers
            // must be ready to catch it.
            throw new IllegalArgumentException("Activity for application ID " + applicationID + " not found. IGNORE");
        }

        return activityInstance;
	
    }


  /**********
     *
     * @param pQueue
     * @param planID
     * @param planRecursionNumber
     * @param activityName
     * @throws java.lang.Exception
     *
     *********/
  public void submitConditionedActivities(PriorityQueue pQueue, String planID, int planRecursionNumber, String activityName) throws Exception {
        // Submits the conditioned activities as well, since restart is false.
        submitConditionedActivities( pQueue,  planID,  planRecursionNumber,  activityName, false);
  }

    public void submitConditionedActivities(PriorityQueue pQueue, String planID, int planRecursionNumber, String activityName, boolean restart) throws Exception {
	
    // Propagates a change of the named activity to every activity listening to it. For each
    // listener's activity, under that instance's lock: target status is regenerated unless it is
    // already final, the listener element is re-evaluated against the changed activity, and unless
    // restart is set the readiness check runs. Throws when the changed activity has no entry.
    trace.trace(4, ">>> submitConditionedActivities");

    OneDependency termActAide = dependencyList_.getEntry(planID, planRecursionNumber, 
                                                         activityName);
    
    ActivityInstance conditionedAct = null;

    if (termActAide==null) {
        trace.trace(1, "dependency element for " + planID + " " + planRecursionNumber + " " + activityName + " not found" );
      throw new Exception("Dependency element for key ->" + planID + " " + 
                          planRecursionNumber + " " + activityName + "<- not found");
    }

    boolean restart2 = termActAide.getRestart();

    ActivityInstance termAA = termActAide.getActivityInstance();
    Vector v = termActAide.getListenersList();
    trace.trace(4, "" + v.size() + " activities conditioned");

    for (int j=0; j<v.size(); j++) {	
      RPNCompElement rpn_el=(RPNCompElement)v.elementAt(j);
      // The listener's own plan id is combined with the changed activity's recursion number, so a
      // listener is looked up in the same recursion level; the key string is only traced.
      String k = rpn_el.getPlanID() + " " + planRecursionNumber + " " + rpn_el.getActivityName();
      trace.trace(4, "Conditioned activity ->" + k + "<-");

      // Each listener's activity must be registered; only the trace above depends on the null
      // check, and the next line uses the entry directly.
      OneDependency ad = dependencyList_.getEntry(rpn_el.getPlanID(), planRecursionNumber,
                                                  rpn_el.getActivityName());

      if(ad != null) {
        trace.trace(5, "Got OneDep object for conditioned activity");
      }
      conditionedAct = ad.getActivityInstance();
      synchronized(conditionedAct) {
	  
        // targets status is not generated for activities already in a final status
        int conditionedAct_status = conditionedAct.getStatus();
        // Activities already in a final status keep their target statuses; they are still
        // re-evaluated and checked below.
        if (conditionedAct_status != Status.FAILED && 
            conditionedAct_status != Status.CANCELED &&
            conditionedAct_status != Status.CANCELED_BY_CONDITION &&
            conditionedAct_status != Status.SUCCESS) {
                    
            // The boolean error result is not used here; on failure generateTargetsStatus has
            // already posted an ERROR report for the activity.
            generateTargetsStatus(ad.getActivityPlanInstance().getPlan(), 
                                  ad.getActivityInstance(), 
                                  planRecursionNumber, APMHandler.getPlanInstanceManager()); 

        }

          // processes all requests due to a change in activity's status
          rpn_el.evaluate(termAA);
         
          // submits the ready activities, unless restarting
          if (!restart)
              submitReadyActivity(pQueue, ad);
      }
    }
	
    trace.trace(4, "<<< submitConditionedActivities");
	
  }
    

   /**
   * Verifies if the Activity Instance received has became completed.
   * @param ai Activity Instance
   * @param report Report received for the activity
   * @param dbi
   * @return true if the activity is completed
   * @throws java.lang.Exception
   */

    public boolean
    activityBecomesCompleted(ActivityInstance ai, Report report, DBInterface dbi) throws Exception {

        // Folds one report into the activity's target counts and decides whether the activity is
        // complete. A final report with return code 0 adds its targets to the success count. An
        // intermediate report with a nonzero code recounts from the database and answers at once
        // without changing the activity's status. Any other report adds its targets to deleted
        // (CANCEL_PENDING), canceled-by-condition ("CANCELEDBYCOND@" operation id) or failed.
        trace.trace(4, ">>> activityBecomesCompleted");
        trace.trace(4,"activity become completed. ai status:" + ai.getStatus() + ",ai prevStatus: "+ai.getPreviousStatus());

        if (report.getType() == Report.FINAL && report.getReturnCode() == 0) {
           trace.trace(4,"Success report for " + report.getTargets().length + " targets");
           ai.targetStats.setSuccessCount(ai.targetStats.getSuccessCount() + report.getTargets().length);
           trace.trace(4," set Success count");
        }	
        else if (report.getType() == Report.INTERMEDIATE && report.getReturnCode() != 0) {
           trace.trace(4,"Intermediate failure report: verifying if activity is completed");
           // check if the activity has completed even though for one or more targets
           // failure reports have been received.
           ExecutionStats targetStats = new ExecutionStats();
           // Each row gives a target status and a count, which setStateCount stores in the fresh
           // statistics object.
           ResultSet rs = dbi.queryTargetStatusByActivity(ai.getActivity().getPlanID(), 
                                                          ai.getActivity().getActivityID(), ai.getRecNumber());
           while (rs.next()) {
              targetStats.setStateCount(DBInterface.getTargetStatus(rs), DBInterface.getCounter(rs));
           }

           ai.targetStats = targetStats;
            // This branch returns without setting any status, even when the recount shows every
            // target completed.
            if (targetStats.getTotalCount() != targetStats.getCompletedCount()) {
              return false;  // activity not yet completed
           } else {
             return true;
           }
        }
       else {
         trace.trace(4,"Failure report for " + report.getTargets().length + " targets");
           // While a cancel is pending, failure reports count as deleted targets, which can later
           // lead to CANCELED.
           if (ai.getStatus() == Status.CANCEL_PENDING) {
               ai.targetStats.setDeletedCount(ai.targetStats.getDeletedCount() +
                                              report.getTargets().length);
           }
           else {
               if (report.getOperationID().startsWith("CANCELEDBYCOND@")) {
                   ai.targetStats.setCanceledByCondCount(ai.targetStats.getCanceledByCondCount() +
                                                         report.getTargets().length);
               }
               else {
                   ai.targetStats.setFailedCount(ai.targetStats.getFailedCount() +
                                                 report.getTargets().length);
               }
            }
      }

      // the targets of the report are no longer waiting
        ai.targetStats.setWaitingCount(ai.targetStats.getWaitingCount() - report.getTargets().length);
      
        // Completion is first judged on the in-memory counts. Example: 5 targets, 3 already
        // succeeded, a failure report for 2 gives 5 completed of 5 and leads to the database check
        // below.
        if (ai.targetStats.getTotalCount() <= ai.targetStats.getCompletedCount()) {
            // Recounting from the database replaces the in-memory statistics, so two reports for
            // the same target cannot make an incomplete activity look complete.
            ExecutionStats targetStats = new ExecutionStats();
            ResultSet rs = dbi.queryTargetStatusByActivity(ai.getActivity().getPlanID(), 
                                                          ai.getActivity().getActivityID(), ai.getRecNumber());
            while (rs.next()) {
                targetStats.setStateCount(DBInterface.getTargetStatus(rs), DBInterface.getCounter(rs));
            }

            ai.targetStats = targetStats;

            if (targetStats.getTotalCount() != targetStats.getCompletedCount()) {
                trace.trace(3, "Activity not completed; probably received multiple reports for the same target");
                return false;  // activity not yet completed
            }

            trace.trace(4, "Activity completed.");
            // With no targets at all, the operation id decides: a cancel-by-condition report gives
            // CANCELED_BY_CONDITION, anything else FAILED.
            if (ai.targetStats.getTotalCount()==0) {
               if (report.getOperationID().startsWith("CANCELEDBYCOND@")) {
                  ai.setStatus(Status.CANCELED_BY_CONDITION);
               }
               else {
                  ai.setStatus(Status.FAILED);
               }
            }
            else if (ai.targetStats.getFailedCount()>0 || ai.targetStats.getTotalCount()==0) {
                ai.setStatus(Status.FAILED);
            }
            else if (ai.targetStats.getDeletedCount() > 0 &&
                (ai.getPreviousStatus()==Status.STARTED || ai.getStatus()==Status.CANCEL_PENDING)) {
                    ai.setStatus(Status.CANCELED);
            }
                else if (ai.targetStats.getCanceledByCondCount() > 0 &&
                         ai.targetStats.getSuccessCount() == 0) {
                    ai.setStatus(Status.CANCELED_BY_CONDITION);
                }
                else {
                    ai.setStatus(Status.SUCCESS);
                }
                return true;  // activity was completed	
        } else {
            trace.trace(4, "activity NOT completed");
            // An incomplete activity becomes STARTED with its old status saved as previous, except
            // a PAUSED one, which keeps its status.
            if (ai.getStatus() != Status.PAUSED) { 
                ai.setPreviousStatus(ai.getStatus());
                ai.setStatus(Status.STARTED);
            } 
            return false;
        }
    }

  public boolean planBecomesCompleted(String planID, int planRecursionNumber, 
                                      String activityName) throws Exception{
        int newPlanStatus;
        ActivityPlanInstance planInstance;
        String key = planID + " " + planRecursionNumber + " "+ activityName;
        trace.trace(4, "look for " +key);
        OneDependency dep = dependencyList_.getEntry(planID, planRecursionNumber,
                                      activityName);
        if (dep==null) {
            trace.trace(1, "Activity not found ");
            throw new IllegalArgumentException("key not found in deps table"+key);
        } else 
            trace.trace(4, "Dependency element found");

        planInstance = dep.getActivityPlanInstance();
        ActivityPlan plan = planInstance.getPlan();

        // Get the new status.
        newPlanStatus = APMHandler.recalculatePlanStatus(planInstance);

        // Save the new status, keeping the current one as the previous status
          planInstance.setPreviousStatus(planInstance.getStatus());
          // The status is stored on every call, final or not, so calling twice with the same
          // outcome leaves the previous status equal to the current one.
          planInstance.setStatus(newPlanStatus);
        
        if ((newPlanStatus==Status.SUCCESS) ||
            (newPlanStatus==Status.FAILED) ||
            (newPlanStatus == Status.CANCELED)) {
            trace.trace(2, "plan completed");
            return true;
        } else {
            trace.trace(2, "plan not completed");
            return false;
        }
    }

    public 
    int newPlanStatus(String planID, int planRecursionNumber, String activityName){
        return dependencyList_.getEntry(planID, planRecursionNumber,
                                      activityName).getActivityPlanInstance().getStatus();
    }
    
    /**
     * Calls the generator for a given Activity
     * @param plan
     * @param ai
     * @param planRecursionNumber
     * @return true if the generation failed
     */
    public boolean generateTargetsStatus(ActivityPlan plan, ActivityInstance ai, int planRecursionNumber) 
                   throws Exception {
        // Uses the PlanInstanceManager held by APMHandler.
        return generateTargetsStatus(plan, ai, planRecursionNumber, null);
    }

    public boolean generateTargetsStatus(ActivityPlan plan, ActivityInstance ai, int planRecursionNumber, PlanInstanceManager pim) throws Exception{
        // Asks the PlanInstanceManager to generate the activity's target statuses and returns true
        // when that fails. Any Throwable is caught, not rethrown. It is turned into an internal
        // report with no targets, an "ERROR@" operation id and the AMN0088 message naming the
        // activity and plan, and the activity is re-keyed under that id before the report is
        // posted.
        trace.trace(4, ">>> generateTargetsStatus");
        PlanInstanceManager pi=null;
        boolean err = false;

        trace.trace(4, "TargetsComputation at Plan level is "+
                    plan.getTargetsComputation()+
                    " at activity level is "+
                    ai.getActivity().getTargetsComputation());

        // get the plan instance manager
           if(pim==null)
                pi = APMHandler.getPlanInstanceManager();
           else
                    pi=pim;
        try {
          pi.generateActivityTargetsStatus(plan, ai, planRecursionNumber);
        }
        catch (Throwable th) {
            trace.printStackTrace(1, "Error generating activity target status", th);
            String operID = "ERROR@" + System.currentTimeMillis();

            String str = log.getLog("AMN0088", new Object[] { ai.getActivity().getName(), plan.getName() });
            Report rep = new Report(null, 3, operID, str);
            rep.setAsInternal();

            // The index is updated first because updateApplId reads the old id from the instance
            // to remove it; the new id then lets the error report find this activity.
            updateApplId(ai, operID);
            ai.setApplSpecId(operID);
	  
            trace.trace(5,"before posting report to APMMain");
            APMMain.getInstance().reportPosted(rep);
            trace.trace(5,"Report posted");
            err = true;
        }                  
        trace.trace(4, "<<< generateTargetsStatus");
           return err;
    }


    public void updateApplId(ActivityInstance ainst, String applId) {
       // Callers must call this before setting the instance's new id, because the index update
       // reads the instance's current id to drop the old key.
       dependencyList_.updateApplId(ainst, applId);
    }

    public void createActivityInstanceTable() {
       // Adds index entries for every registered activity with a non-null application id; existing
       // entries are not cleared first.
       dependencyList_.createActivityInstanceTable();
    }
  /**
   * Per-activity record shared by the live table and the scratch tables: plan instance, activity
   * instance, parsed condition, the listeners to notify when this activity changes, and the flags
   * the readiness checks read.
   */
  class OneDependency
    {
      private ActivityPlanInstance plan_;
      private ActivityInstance activity_;
      private RPNCondition cond_;
      private Vector listenersList_;
      /**
       * Set once an action has been queued (or, on restart, from the constructor); the first
       * readiness rule and the FALSE-report branch require it to be false.
       */
      private boolean submitted_;
      /**
       * Only the first constructor and setRestart set it; entries built for scratch tables keep
       * the default false.
       */
      private boolean restart_;
      
      /**
       * Builds the live entry. A termination activity gets a condition made of one CA(name) term
       * per other activity of the plan joined by " AND "; any other activity uses its own
       * condition text. Example: plan activities A, B and termination T give T the condition
       * "CA(A) AND CA(B)". A plan whose only activity is the termination activity gives an empty
       * condition.
       */
      public OneDependency(ActivityPlanInstance plan, ActivityInstance act, boolean restart, Vector resumedActivities) throws Exception {

        plan_=plan;
        activity_=act;
        restart_ = restart;
 
        if (plan.getPlan().getTerminationActivity() == act.getActivity().getActivityID()) {
            trace.trace(5,"generating oneDependency for termination activity");
            Enumeration acts = plan.getPlan().getActivities();
            Activity other;
            String cond = new String("");
            while (acts.hasMoreElements()) {
                other = (Activity)acts.nextElement();
                // Activities are told apart by id, so only the termination activity itself is left
                // out of the terms.
                if ((other.getActivityID() != act.getActivity().getActivityID())) {
                    // The separator is only inserted once a term exists, so the text never starts
                    // or ends with " AND ".
                    if (!cond.equals(""))
                        cond += " AND ";
                    cond += "CA("+other.getName()+")";
                }
            }
            trace.trace(3,"Built condition for termination activity is ->" + cond + "<-");
            cond_=new RPNCondition(plan.getPlan().getPlanID(),
                                   plan.getRecursionNumber(),
                                   act.getActivity().getName(),
                                   act.getActivity().getActivityID(),
                                   cond, 
                                   restart_);
        } else {
            cond_=new RPNCondition(plan.getPlan().getPlanID(),
                                   plan.getRecursionNumber(),
                                   act.getActivity().getName(),
                                   act.getActivity().getActivityID(),
                                   act.getActivity().getCondition(), 
                                   restart_);
        }

        listenersList_=new Vector();
        // On restart, every activity counts as submitted except those named in resumedActivities. Only
        // those can then pass the not-submitted checks in submitReadyActivity. A null list leaves
        // all unsubmitted.
        if (resumedActivities != null) {
            // only the activities in the supplied list are not marked as submitted
            submitted_ = true;
            // Matching is by activity name, and the first match settles it.
            for (int i = 0; i < resumedActivities.size(); i++) {
                String name = ((ActivityInstance)resumedActivities.elementAt(i)).getActivity().getName();
                if (act.getActivity().getName().equals(name)) {
                    trace.trace(5, "set submitted to false for activity " + name);
                    submitted_ = false;
                    break;
                }
            }
        } else submitted_ = false;
    }

      /**
       * Builds an entry for a scratch table: the table goes to RPNCondition in place of the
       * restart flag, and submitted_ and restart_ keep their default false. The termination
       * condition is built exactly as in the other constructor.
       */
      public OneDependency(ActivityPlanInstance plan, ActivityInstance act,
                           Hashtable currentDepList) throws Exception {

        plan_=plan;
        activity_=act;

        if (plan.getPlan().getTerminationActivity() == act.getActivity().getActivityID()) {
            trace.trace(5,"generating oneDependency for termination activity");
            Enumeration acts = plan.getPlan().getActivities();
            Activity other;
            String cond = new String("");
            while (acts.hasMoreElements()) {
                other = (Activity)acts.nextElement();
                if ((other.getActivityID() != act.getActivity().getActivityID())) {
                    if (!cond.equals(""))
                        cond += " AND ";
                    cond += "CA("+other.getName()+")";
                }
            }

            trace.trace(3,"Built condition for termination activity is ->" + cond + "<-");

            cond_=new RPNCondition(plan.getPlan().getPlanID(),
                                   plan.getRecursionNumber(),
                                   act.getActivity().getName(),
                                   act.getActivity().getActivityID(),
                                   cond, 
                                   currentDepList);
        } else {
            cond_=new RPNCondition(plan.getPlan().getPlanID(), 
                                   plan.getRecursionNumber(), 
                                   act.getActivity().getName(),   
                                  act.getActivity().getActivityID(),
                                  act.getActivity().getCondition(),
                                  currentDepList);
        }

        listenersList_=new Vector();
    }


    public void setRestart(boolean restart) {
        restart_ = restart;
    }

    public boolean getRestart() {
        return restart_;
    }


    /**
     * Listeners are appended without a duplicate check, so adding the same element twice makes it
     * appear twice in the list.
     */
    public void addListener(RPNElement el) {
      listenersList_.addElement(el);
        }

    public Vector getListenersList() {
      // The field itself is returned, so callers iterate and can change the entry's live list.
      return listenersList_;
    }
    
    public ActivityPlanInstance getActivityPlanInstance() {
      return plan_;
    }

    public ActivityInstance getActivityInstance() {
      return activity_;
    }

    public RPNCondition getRPNCondition() {
      return cond_;
    }

    public boolean getSubmitted() {
      return submitted_;
    }

    public void setSubmitted(boolean b) {
      submitted_=b;
    }

   }


 /**
  * Two-level dependency store. depList_ maps "planID recNumber" to a table from activity name to
  * OneDependency; aInstancesByApplId_ maps an application-specific id to its activity instance. A
  * key is built by joining plan id and recursion number with one space, for example plan "P1" at
  * recursion 2 gives "P1 2".
  */
 class DependencyList {

   private Hashtable depList_ = new Hashtable(500);
   private Hashtable aInstancesByApplId_ = new Hashtable(500);
   private Trace trace = new Trace(getClass().getName());


    /**
     * Creates the inner table on the first activity of a plan instance; registering the same
     * activity name again replaces the earlier entry.
     */
    public void addEntry(String planID, int recNumber,
                         String activityName, OneDependency oneDependency) {
            trace.trace(4, ">>> addEntry");

            Hashtable table;
            String key = planID + " " + recNumber;
            trace.trace(4,"key:"+key);

            table=(Hashtable)depList_.get(key);
            if(table==null)
              table = new Hashtable();

            table.put(activityName, oneDependency);

            // Putting the table back is needed when it was just created; for an existing table it
            // simply stores the same object again.
            depList_.put(key,table);

            trace.trace(4, "<<< addEntry");
    }

    /**
     * Maps applId to ai after dropping the key of the instance's current id. It does not change
     * the instance's own id, so callers set that afterwards. Example: current "A", new "B" removes
     * "A" and maps "B" to ai; a new null only removes "A"; a null current id with a null new id
     * changes nothing.
     */
    public void updateApplId(ActivityInstance ai, String applId) {
        trace.trace(4, ">>> updateEntryApplId");
        String currApplId = ai.getApplSpecId();
        if (applId != null) { 
           if (currApplId != null && !currApplId.equals(applId)) {
              aInstancesByApplId_.remove(currApplId); 
              aInstancesByApplId_.put(applId, ai);
           } else {
              aInstancesByApplId_.put(applId, ai);
           }
           trace.trace(4, "update done");
        } else {
           if (currApplId != null) {
              aInstancesByApplId_.remove(currApplId);
           }
        }
        trace.trace(4, "<<< updateEntryApplId");
    }

     /**
      * Drops the index entry of every activity of the plan instance under its current application
      * id, then the plan instance's whole table; an unknown key leaves both tables unchanged.
      */
     public void removeEntries(String planID, int recNumber) {
         trace.trace(4, ">>> removeEntries");
          String key = planID + " " + recNumber;
          trace.trace(4,"key:"+key);

          trace.trace(4,"depList size before:"+depList_.size());
          trace.trace(4,"instancesTable size before:"+aInstancesByApplId_.size());

          Hashtable table = (Hashtable)depList_.get(key);
          if(table != null) {
             Enumeration depsForPlan = table.elements();
             while(depsForPlan.hasMoreElements()) {
                OneDependency oneDep = (OneDependency)depsForPlan.nextElement();
                ActivityInstance aInstance = oneDep.getActivityInstance();
                trace.trace(4,"removing dep element for activity:"+
                            aInstance.getActivity().getName());
                // remove the entries from the ActivityInstance table by application id

                String applSpecId = aInstance.getApplSpecId();
                // Activities without an application id were never indexed, so there is nothing to
                // remove for them.
                if (applSpecId != null)
                   aInstancesByApplId_.remove(applSpecId);
             }
          }


          depList_.remove(key);

          trace.trace(4,"depList size after:"+depList_.size());
          trace.trace(4,"instancesTable after:"+aInstancesByApplId_.size());
          trace.trace(4, "<<< removeEntries");
     }

     /**
      * Returns null when either the plan instance key or the activity name is unknown.
      */
     public OneDependency getEntry(String planID, int recNumber,
                                   String activityName) {
                 String key = planID + " " + recNumber;
                trace.trace(4,"key:"+key);
                Hashtable table;
                    table=(Hashtable)depList_.get(key);
                    if(table != null) {
                        return (OneDependency)table.get(activityName);
                    }
                    return null;
      }

     public ActivityInstance getActivityInstanceByAppId(String applId) {
         return (ActivityInstance)aInstancesByApplId_.get(applId);
      }

      /**
       * Returns the live inner table, or null for an unknown plan instance; callers enumerate it
       * directly.
       */
      public Hashtable getEntries(String planID, int recNumber) {
          String key = planID + " " + recNumber;
          return (Hashtable)depList_.get(key);
      }

      /**
       * Copies the dependencies of every plan instance into one new vector, in Hashtable order,
       * without their keys; later changes to the tables do not affect the copy.
       */
      public Vector getAllEntries() {
           trace.trace(4, ">>> getAllEntries");
          Vector v = new Vector(500);
          Enumeration depListElements = depList_.elements();
          while(depListElements.hasMoreElements()) {
              Hashtable depListSingleEntry = (Hashtable)(depListElements.nextElement());
              v.addAll(depListSingleEntry.values());
          }
          trace.trace(4,"<<< getAllEntries");
          return v;
      }

      /**
       * Writes the plan id and activity name of each entry to the trace; nothing is changed.
       */
      public void dumpDepList() {
                   trace.trace(4,">>> dumpDepList");
                   Enumeration depListElements = depList_.elements();
                   while(depListElements.hasMoreElements()) {
                       Hashtable depListSingleEntry = (Hashtable)(depListElements.nextElement());
                       Enumeration enum2 = depListSingleEntry.elements();
                       while(enum2.hasMoreElements()) {
                           OneDependency dep = (OneDependency)enum2.nextElement();
                           ActivityInstance aInstance = dep.getActivityInstance();
                           trace.trace(4,"PlanID:"+dep.getActivityPlanInstance().getPlan().getPlanID());
                           trace.trace(4,"Activity:"+aInstance.getActivity().getName());
                       }
                   }
                   trace.trace(4,">>> dumpDepList");
      }

    /**
     * Rebuilds index entries from the dependency table, adding a mapping for each activity with a
     * non-null application id; mappings already present are not removed. The outer class calls it
     * through createActivityInstanceTable.
     */
    private void createActivityInstanceTable() {
        trace.trace(4, ">>> createActivityInstanceTable");
        Enumeration depListElements = depList_.elements();
        while(depListElements.hasMoreElements()) {
           Hashtable depListSingleEntry = (Hashtable)(depListElements.nextElement());
           Enumeration enum2 = depListSingleEntry.elements();
           while(enum2.hasMoreElements()) {
               OneDependency dep = (OneDependency)enum2.nextElement();
               String applSpecId = dep.getActivityInstance().getApplSpecId();
               if (applSpecId != null) {
                  aInstancesByApplId_.put(applSpecId, dep.getActivityInstance());
               }  
           }
        }
        trace.trace(4, "<<< createActivityInstanceTable");
    }

  }

  /**
   * Trace used by the outer class's methods and by OneDependency; DependencyList has its own.
   */
  private Trace trace = new Trace(getClass().getName());
  /**
   * Source of the message texts AMN0115 and AMN0088 placed in the internal reports.
   */
  private Logger log = Logger.getInstance();
  
}
