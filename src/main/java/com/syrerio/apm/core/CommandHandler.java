/*
 * Carries out one control command (pause, cancel, forced cancel, resume or restart) against an
 * activity plan instance, at plan, activity or target level. The constructor parses the argument
 * array and finds the plan instance. execute() then picks the level from what was given: target
 * names, activity IDs, or neither. Each level either changes statuses in place through the handler
 * and the database and then requeues conditioned or ready work through the dependency graph, or
 * queues a pause, cancel or resume action on the priority queue and posts EXECUTE_ACTIONS to the
 * executer thread. RESTART works differently: each of its paths only collects restartable
 * instances and their targets in fields, and finalOperations(), called last by execute(), resets
 * and resubmits them in one pass.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.APMEngine.APMPackage.EventType;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionStats;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.NotificationManager;
import com.syrerio.apm.util.Scheduler;
import com.syrerio.apm.util.Trace;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * A class to control a change in an execution plan
 */
class CommandHandler
{
  public static final String bin_copyright = 
  "\n\nLicensed Materials - Property of IBM \n" +
  "5698-SWD \n" +
  "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
  "US Government Users Restricted Rights - Use, duplication or \n" +
  "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

  /**
   * ID that is set in the ApplSpecId field of an activity whose paused
   * waiting targets have been resumed
   */
  public static final String RESUME_FOR_TGT_ID ="RESUME_FOR_TGT_FROM_PAUSED";

  /**
  * Build a CommandHandler object
  * @param cmd The command requested
  * @param args The "names" of activities (type int) and of targets (type String)
  *    involved
  * @param db The database interface
  * @param deps The object representing activity plans instances
  * @param pq The priority queue where to put the commands to execute
  */
  public CommandHandler(int cmd, String[] args,
                        Dependencies deps, DBInterface db,
                        PriorityQueue pq)
      throws Exception
  {
    Object[] msgArgs = null;
    cmd_        = cmd;
    deps_       = deps;
    db_         = db;
    pq_         = pq;
    aph_        = APMHandler.getInstance();
    // args must hold at least the plan ID and the recursion number. With a single entry the
    // capacity here is -1 and the Vector constructor throws. Both vectors are sized for the case
    // where every remaining entry is of one kind.
    activities_ = new Vector(args.length-2);
    targets_    = new Vector(args.length-2);
    pim_ = APMHandler.getPlanInstanceManager();
    int i = 0;

    // The layout is fixed: index 0 is the plan ID and index 1 is the recursion number. The
    // recursion number must parse as an int, or NumberFormatException ends construction.
    planID_ = args[0];
    recNum_ = Integer.parseInt(args[1]);
    // The recursion number is boxed once so that the log calls can pass it as a message argument
    // object.
    intRecNum_ = new Integer(recNum_);

    if (args.length > 2)
    {
        for (i = 2; i<args.length; i++)
        {
          // A leading space marks a target name, which is stored without the space; any other
          // entry must be a numeric activity ID. For example {"P1", "3", "5", " hostA"} gives
          // activity 5 and target hostA.
          if (args[i].startsWith(" "))
            targets_.addElement(args[i].substring(1));
          else
            activities_.addElement(new Integer(args[i]));
        }
    }

    try
    {
      // The first lookup is in the in-memory plan instances held by the dependency graph. present_
      // is set only when this lookup succeeds, and restart() later reads it to decide whether an
      // old in-memory copy must be removed.
      api_ = deps_.getPlanInstance(planID_, recNum_);
      present_ = true;
    }
    catch (Exception e)
    {
        // Every command except RESTART rethrows this first exception, so construction fails when
        // the instance is not in memory.
        trace.trace(2, "Cannot find activity plan instance: " +
                                                            e.toString());
        // In order to let this be restarted if REC does not exist in memory.
        // We could force the check below but we should be sure that the
        // recursion number provided is correct

        if (cmd_ != APMHandler.RESTART)
           throw e;
        else
        {
           try
           {
                 // RESTART falls back to the plan instance manager. If that lookup also fails,
                 // AMN0035 is logged with the plan ID and the second exception propagates.
                 api_ = pim_.getActivityPlanInstance(planID_, recNum_);
           }
           catch (Exception e2)
           {
               // if even there is not in the db, we can return an error
               trace.trace(1, "Cannot find activity plan instance " +
                           e2.toString() + " in database");
               msgArgs = new Object[1];
               msgArgs[0] = planID_;
               log.log("AMN0035", msgArgs);
               throw e2;
           }
        }
    }
    // From here on api_ is set, so the plan definition, the plan name and the command word are
    // available to every later log call.
    ap_ = api_.getPlan();
    planName_ = ap_.getName();
    cmdReso_ = getCmdReso(cmd_);

    trace.trace(4, "control operation for plan \"" + planName_ +
                       "\" recNum " + recNum_ +
                       " for " + targets_.size() + " targets and for "+
                       activities_.size() + " activities");

    // A target-only request applies to the whole plan. When targets are given without activity
    // IDs, every activity ID of the plan is loaded, so execute() tries those targets on each
    // activity.
    if ((activities_.size() == 0) && (targets_.size() != 0))
    {
        trace.trace(5, "Load activities for plan");
        Vector av = ap_.getActivitiesID();
        trace.trace(4, "plan with " + av.size() + " activities");
        for (i = 0; i < av.size(); i++)
        {
            activities_.addElement(new Integer((String)av.elementAt(i)));
        }
    }
    // restartable_ starts sized to the plan's activity count, and forTargets_ gets an initial
    // capacity of 100. Both are filled only on the RESTART paths and are consumed by
    // finalOperations().
    restartable_ = new Vector<ActivityInstance>(ap_.getActivitiesNum());
    forTargets_  = new Vector(100);
  }

  /**
  * Execute the requested command
  * @throws Exception
  */
  public void execute() throws Exception
  {
    ActivityInstance ai;
    ISchedulableApplication sapp;

    int i = 0, newStatus = 12;

    Object[]  msgArgs = null;
    Object[]  msgArgs1 = null;
    Object[]  msgArgs2 = null;

    // The level is selected as follows: any target names mean target level; otherwise any activity
    // IDs mean activity level; otherwise the command applies to the whole plan. Every branch
    // reaches finalOperations() at the end.
    if (targets_.size() != 0)
    {
        trace.trace(3, "For targets. Activities are " + activities_.size());

        for (i = 0; i < activities_.size(); i++)
        {
            // get the instance of the activity
            ai = api_.getActivityInstance((Integer)activities_.elementAt(i));
            trace.trace(4, "Activity " + ai.getActivity().getName());

            Activity a = ai.getActivity();
            APMHandler handler = APMHandler.getInstance ( );
            // Each activity ID is resolved to its instance in this plan run. The plugin registered
            // for the activity's application ID is looked up to learn its control capabilities.
            sapp = handler.getPlugin(a.getApplicationID());

            /* STATUS check */
            if ( cmd_ == APMHandler.PAUSE &&  sapp != null)
            {
                // For targets, PAUSE is refused for an activity whose plugin reports no
                // pause/resume support for its target resource type. AMN0158 is logged and the
                // loop moves on to the next activity. When no plugin is found, this check is
                // skipped.
                if ( !sapp.getControlCapabilities().
                    isPauseResumeSupported(
                        a.getTargetResourceType(),
                        a.getApplicationID()
                    )
                )
                {
                    trace.trace(3, "target type is " +
                                                  ai.getActivity().
                                                  getTargetResourceType());
                    msgArgs2 = new Object[3];
                    msgArgs2[0] = "Pause";
                    msgArgs2[1] = ai.getActivity().getName();
                    msgArgs2[2] = planName_;
                    log.log("AMN0158", msgArgs2);
                    continue;
                }
            }
            // An activity still in STARTING is left alone for every command. AMN0052 is logged
            // with the plan name, command word, activity name and recursion number.
            if (ai.getStatus() == Status.STARTING)
            {
                trace.trace(3, "Operation requested for Starting "+
                                                              "activity. Nothing to do.");
                msgArgs1 = new Object[4];
                msgArgs1[0] = planName_;
                msgArgs1[1] = cmdReso_;
                msgArgs1[2] = ai.getActivity().getName();
                msgArgs1[3] = intRecNum_;
                log.log("AMN0052", msgArgs1);
                continue;
            }

            // validateTargets returns the requested targets of this activity that pass the status
            // check, keyed by target name. A null or empty result skips this activity with only a
            // trace.
            Hashtable targets = validateTargets(planID_, api_, ai, targets_, cmd_, cmdReso_);
            // check if there are valid targets
            if (targets != null && targets.size() != 0)
            {
                // Commands other than restart act per status group. Targets are grouped by their
                // current status so that executeForTargets can pick its branch by state; for
                // example, two WAITING targets and one STARTED target give two calls.
                if (cmd_ != APMHandler.RESTART)
                {
                    Hashtable ht = TargetStatusInfo.groupTargets(targets);
                    Enumeration e2 = ht.elements();
                    // Keys and elements are walked side by side. This relies on both enumerations
                    // of the unchanged table visiting entries in the same order. Each key is a
                    // status number held as a string.
                    Enumeration e3 = ht.keys();

                    while (e2.hasMoreElements())
                    {
                        Hashtable v = (Hashtable)e2.nextElement();
                        int nStatus = Integer.parseInt((String)e3.nextElement());

                        if (v.size() != 0)
                        {
                            executeForTargets(ai, nStatus, v);
                        }
                    }
                }
                else
                {
                    // RESTART ignores status groups: all valid targets go in one call, and the
                    // restart branch of executeForTargets does not read the state argument.
                    executeForTargets(ai, 12, targets);
                }
            }
            else
            {
               trace.trace(1, "No valid targets for activity " + ai.getActivity().getName());
            }
        }
        // post paused activities bcs we validate conditions by ourself for targets...
        if (toBeResumedActivities_.size() > 0)
        {
            // toBeResumedActivities_ is filled only by the RESUME branch of executeForTargets, for
            // targets set back to REGISTERED. Conditioned activities of every plan activity are
            // submitted first, in the plan's sorted order. Only after that are the recorded
            // targets resumed.
            trace.trace(4, "There are paused activities to be resumed...");

            for(Enumeration sorted = api_.getPlan().getSortedActivities(); sorted.hasMoreElements();)
            {
              Activity a = (Activity)sorted.nextElement();
              // Submit conditioned activities; the last argument set to true
              // asks for a weaker checking of the activity conditions.
              deps_.submitConditionedActivities(
                 pq_,
                 planID_,
                 recNum_,
                 a.getName(),
                 true
              );
            }

            //Resume activities for recovered targets
            for(Iterator i2= toBeResumedActivities_.iterator(); i2.hasNext();)
            {
              // Each holder pairs an activity instance with the targets that were set back to
              // REGISTERED for it.
              ActHolder h = (ActHolder)i2.next();
              // resume ready target(s) of some already started and not
              // yet resumed activity
              deps_.resumeReadyActivity(h.ai, pq_, h.registeredTargets);
            }

        }

    }
    else
    {
        trace.trace(3, "No targets");

        // we have activities
        if (activities_.size() != 0)
        {
          for (i = 0; i < activities_.size(); i++)
          {
            // get the instance of the activity
            ai = api_.getActivityInstance( (Integer) activities_.elementAt(i));
            // This message is logged before validation. It carries the activity's current status
            // name and uses the message ID that getMsg picks for the command.
            msgArgs1 = new Object[4];
            msgArgs1[0] = ai.getActivity().getName();
            msgArgs1[1] = planName_;
            msgArgs1[2] = ai.getStatusName();
            msgArgs1[3] = new Integer(recNum_);
            log.log(getMsg(cmd_), msgArgs1);

            // check if command can be executed
            if (aph_.validateOperation(api_.getStatus(),
                                       ai.getStatus(), null, cmd_))
            {
              trace.trace(3, "Valid request");
              // Perform operations on activity
              executeForActivity(ai);
            }
            else
            {
              // When the handler rejects the plan status and activity status pair for this
              // command, AMN0052 is logged and nothing changes; the submission step below is still
              // reached.
              msgArgs1 = new Object[4];
              msgArgs1[0] = planName_;
              msgArgs1[1] = cmdReso_;
              msgArgs1[2] = ai.getActivity().getName();
              msgArgs1[3] = intRecNum_;
              log.log("AMN0052", msgArgs1);
            }

            // The plan status is read after the command has run, so a cancel that ended the plan
            // stops further submissions. RESTART defers all submission to finalOperations(). A
            // plan in SUCCESS, FAILED or CANCELED gets no submissions.
            int nPlanStatus = api_.getStatus();

           /* Restart operation has deferred submissions to finalOperations() */
            if (cmd_ == APMHandler.RESTART
             || newStatus == Status.SUCCESS
             || newStatus == Status.FAILED
             || newStatus == Status.CANCELED
             || nPlanStatus == Status.SUCCESS
             || nPlanStatus == Status.FAILED
             || nPlanStatus == Status.CANCELED)
              continue;
            // Otherwise, activities conditioned by this one are queued through the dependency
            // graph, using this activity's name.
            trace.trace(4, "Submit ready activities");
            deps_.submitConditionedActivities(
                pq_,
                planID_,
                recNum_,
                ai.getActivity().getName()
            );
          }
        }
        else
        {
            // This is a plan-level request. The message array is filled out of index order: index
            // 1 holds the recursion number and index 2 holds the command word.
            trace.trace(4, "Operation at plan level");
            msgArgs = new Object[3];
            msgArgs[0] = planName_;
            msgArgs[2] = cmdReso_;
            msgArgs[1] = intRecNum_;
            log.log("AMN0104", msgArgs);

            // check if execution plan is in the correct state
            if (aph_.validateOperation(api_.getStatus(),
                                       12, null, cmd_))
            {
              // For the plan-level check, the plan status decides, and 12 is passed in the
              // activity status slot.
              trace.trace(3, "Valid request");
              // Perform operations on activity plan
              executeForPlan();
            }
            else
            {
              // A rejected plan-level command logs AMN0050 with the command word, plan name and
              // recursion number, written into the same msgArgs array.
              trace.trace(2, "Validation failed");
              msgArgs1 = new Object[3];
              msgArgs[0] = cmdReso_;
              msgArgs[1] = planName_;
              msgArgs[2] = intRecNum_;
              log.log("AMN0050", msgArgs);
            }
        }

    }   //end else

    // This runs for every level. Only RESTART does work there, which is why the restart paths only
    // collect instances.
    finalOperations();
  }

  /**
  * Execute the commands at plan level
  * @throws Exception
  */
  private void executeForPlan() throws Exception
  {
    trace.trace(4, ">>> executeForPlan");
    // rightNow is read only by the RESTART branch, where it becomes the new start-not-before time.
    Calendar rightNow      = new GregorianCalendar();
    Object[] msgArgs       = new Object[0];
    String[] args          = null;
    Date now;
    Enumeration e;
    ActivityPlan ap;
    // The plan name and the current time are the arguments of the PLAN_PAUSED and PLAN_RESUMED
    // notifications.
    msgArgs = new Object[2];
    msgArgs[0] = planName_;
    now        = new Date();
    msgArgs[1] = now;
    
    PauseAction pa;
    CancelAction ca;
    ActivityInstance instance;
    Vector instancesToUpdateStatus = new Vector();

    long jobsRemoved  = 0;

    // toExecute starts with the plan ID and gains one activity ID for each queued action. It
    // becomes the argument array of a single EXECUTE_ACTIONS message, for example {"P1", "4",
    // "7"}.
    Vector toExecute = new Vector();  // Vector of strings, for calling the executer
    toExecute.add(planID_);
    
    switch (cmd_)
    {
        case APMHandler.PAUSE:
          // remove not started activities from plan queue
          trace.trace(4, "Removing not already started activities" +
                         " from the queue");
          // Queued entries of this plan are removed before any pause action is added below.
          pq_.removeActivitiesByPlanID(planID_, null);
          
          // pause the activities already started
          for(e  = deps_.getActivitiesInStatus(planID_, 
                                               api_.getRecursionNumber(), 
                                               Status.STARTED,
                                               Status.HOLD_BY_CONDITION,
                                               12).elements();
              e.hasMoreElements();
          )
          {
            trace.trace(4, "Added activity");
            // Each running or condition-held activity gets a PauseAction on the queue, and its
            // activity ID is added to toExecute.
            instance = (ActivityInstance)e.nextElement();
            pa = new PauseAction(instance, api_, null, null);
            pq_.addAction(pa);
            toExecute.add(String.valueOf(instance.getActivity().getActivityID()));
          }

          // WAITING activities are paused in place, without a queued action.
          instancesToUpdateStatus = 
             deps_.getActivitiesInStatus(
                planID_,
                api_.getRecursionNumber(),
                Status.WAITING,
                12,
                12
              );

          for (e  = instancesToUpdateStatus.elements();
              e.hasMoreElements();
              )
          {
              instance = (ActivityInstance)e.nextElement();
              // put activity in held
              instance.setPreviousStatus(instance.getStatus());
              // Keeping WAITING as the previous status is what RESUME and CANCEL later test to
              // tell an activity paused while waiting from one paused in another status.
              instance.setStatus(Status.PAUSED);
              // Waiting targets move into the held count. For example, held 1 and waiting 4 become
              // held 5 and waiting 0.
              int waiting = instance.targetStats.getWaitingCount();
              instance.targetStats.setHeldCount(instance.targetStats.getHeldCount() + waiting);
              instance.targetStats.setWaitingCount(0);
          }
          // The persisted update moves the listed instances from WAITING to PAUSED. It covers
          // their targets in the three statuses of this array.
          int[] newTargetStatuses= new int[3];
          newTargetStatuses[0] = Status.WAITING;
          newTargetStatuses[1] = Status.STARTED;
          newTargetStatuses[2] = Status.REGISTERED;
          
          aph_.updateActivityAndTargetStatus(
            Status.PAUSED ,
            Status.WAITING ,
            api_,
            instancesToUpdateStatus,
            newTargetStatuses
          );
          

          // send action to executer to use on dispatcher
          trace.trace(4, "Send EXECUTE_ACTIONS to the executer");
          // The message is posted even when no action was queued. A posting failure is traced and
          // rethrown after the in-memory statuses have already changed.
          try
          {
            args = (String[])toExecute.toArray(new String[0]);
            ThreadMessage req = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, args);

            aph_.getExecuter().postMessage(req);
          }
          catch (Exception ee)
          {
              trace.trace(1, "Exception " + ee.toString() +
                                 " posting EXECUTE_ACTIONS to executer");
              throw ee;
          }

          // The plan status is recalculated only after the actions are posted, from the activity
          // statuses that were just set.
          APMHandler.recalculateAndSetPlanStatus(db_, api_);
          // Notify message
          NotificationManager.notifyMessage(ap_, "PLAN_PAUSED", msgArgs);
          break;

        case APMHandler.CANCEL:
          // remove not started activities from plan queue
          trace.trace(4, "Removing not already started activities " +
                               "from the queue");
          pq_.removeActivitiesByPlanID(planID_, null);
          // Unlike PAUSE, CANCEL visits every activity instance of this plan run, whatever its
          // status.
          e = deps_.getActivitiesForPlan(planID_, recNum_).elements();

          while (e.hasMoreElements())
          {
            instance = (ActivityInstance)e.nextElement();
            trace.trace(4, "Updating activity status for activity " +
                           instance.getActivity().getName());

            // The instance lock keeps the status test and the status change together against other
            // code that locks the same instance, such as cancelForceActivity.
            synchronized (instance) {
              // An activity that is waiting, or paused with WAITING as its previous status, is
              // canceled in place. The change is persisted first, then set in memory with WAITING
              // as the previous status. Any other status gets a CancelAction, and its ID is added
              // for the executer.
              if (    (    instance.getStatus() == Status.PAUSED
                        && instance.getPreviousStatus() == Status.WAITING)
                   || instance.getStatus() == Status.WAITING
                 )
              {
                aph_.updateActivityAndTargetStatus(
                  Status.CANCELED,
                  Status.WAITING,
                  api_,
                  instance
                );
                instance.setPreviousStatus(Status.WAITING);
                instance.setStatus(Status.CANCELED);
              }
              else
              {
                trace.trace(4, "Adding cancel action for started activity");
                ca = new CancelAction(instance, api_, null, null);
                pq_.addAction(ca);
                toExecute.add(String.valueOf(instance.getActivity().getActivityID()));
              }
            }//synchronized
          }

          // send actions to executer to use on dispatcher
          trace.trace(4, "Send EXECUTE_ACTIONS to the executer");
          try
          {
            args = (String[])toExecute.toArray(new String[0]);
            ThreadMessage req = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, args);

            aph_.getExecuter().postMessage(req);
          }
          catch (Exception ee)
          {
              trace.trace(1, "Exception " + ee.toString() +
                                 " posting EXECUTE_ACTIONS to executer");
              throw ee;
          }

          
          // CANCEL_PENDING is set before the recalculation and the completion check that follow.
          api_.setStatus(Status.CANCEL_PENDING);
          APMHandler.recalculateAndSetPlanStatus(db_, api_);

          aph_.managePlanCompleted(api_);
                  // Scheduler events keyed by the plan ID are removed last. Any Throwable there is
                  // only traced, so the cancel itself still completes.
                  try
          {
            trace.trace(4, "Try to remove plan with planId=" + planID_ +" from Scheduler");
            jobsRemoved = Scheduler.remove_event(planID_);
            trace.trace(4, "removed " + jobsRemoved + " jobs!");
          }
          catch (Throwable except)
          {
            trace.printStackTrace(4, "Unable to remove events from the scheduler", except);
          }
          break;

        case APMHandler.RESUME:
          // resume the plan: make paused waiting activities waiting again and resume paused activities
          for (e  = api_.getActivitiesInstances(); e.hasMoreElements(); )
          {
            instance = (ActivityInstance)e.nextElement();
            trace.trace(5, "Analyze activity " +
                           instance.getActivity().getName());

            // Only activities paused with WAITING as their previous status are reactivated here.
            // Their PAUSED targets go back to WAITING, and the waiting count is rebuilt from the
            // uncompleted targets: for example, total 10 with 3 completed gives waiting 7 and held
            // 0.
            if (   instance.getStatus() == Status.PAUSED
                && instance.getPreviousStatus() == Status.WAITING )
            {
              ExecutionStats ts = instance.targetStats;
              trace.trace(4, "Resuming PAUSED plan with completed targets");
              aph_.updateActivityAndTargetStatus(
                Status.WAITING,
                Status.PAUSED,
                api_,
                instance,
                new int[]{Status.PAUSED}
              );
              ts.setWaitingCount(ts.getTotalCount() - ts.getCompletedCount());
              ts.setHeldCount(0);

              // set active previous status and make active without resume
              instance.setPreviousStatus(instance.getStatus());
              // The previous status becomes PAUSED, because it was copied from the status before
              // this change.
              instance.setStatus(Status.WAITING);
            }
          }

          // The in-place reactivations and the plan recalculation happen before ready activities
          // are submitted and paused activities are resumed through the dependency graph. The
          // commit follows both steps.
          APMHandler.recalculateAndSetPlanStatus(db_, api_);
          // Send START_ACTIVITY commands to dispatch thread
          deps_.submitReadyActivitiesForPlan(pq_, api_);
          deps_.resumePausedActivitiesForPlan(pq_, api_);
          db_.commit();
          NotificationManager.notifyMessage(ap_, "PLAN_RESUMED", msgArgs);
          break;

        case APMHandler.RESTART:
          trace.trace(4, "Valid status");
          
          Date completeNA;
          
          // The stored plan definition gets a new start-not-before of now, and its
          // complete-not-after is derived from that start.
          ap = pim_.getActivityPlan(planID_);

          ap.setStartNotBefore(rightNow.getTime());

          // Check that the plan can still be completed after the new start time
          Date start_not_before = ap.getStartNotBefore();
          trace.trace(4, "start_not_before is:" + start_not_before);

          completeNA = ap.getCompleteNotAfter(start_not_before);

          trace.trace(4, "complete_not_after is:" + completeNA);

          // Restart is refused when the derived completion time is at or before the new start, for
          // example equal to now. In that case AMN00181 is logged with the plan ID and an
          // exception is thrown. A null completion time passes.
          if ( ap.getCompleteNotAfter(start_not_before) != null
              && (    ap.getCompleteNotAfter(start_not_before).before(start_not_before)
                   || ap.getCompleteNotAfter(start_not_before).equals(start_not_before))
          )
          {
              trace.trace(4, "complete_not_after precede start_not_before");
              msgArgs = new Object[1]; msgArgs[0] = planID_;
              log.log("AMN00181", msgArgs);
              throw new Exception(log.getExMsg("COMPLETETIME_BEFORE_STARTTIME"));
          }

          // Only instances that the handler allows to restart under the current plan status are
          // collected. Nothing is reset here; finalOperations() carries out the restart.
          for (e  = api_.getActivitiesInstances(), instance = null; e.hasMoreElements(); )
          {
              instance = (ActivityInstance)e.nextElement();
              trace.trace(4, "Analyze restartability of " +
                  instance.getActivity().getName());

            if (aph_.validateOperation(  api_.getStatus(),
                                         instance.getStatus(),
                                         null,
                                         APMHandler.RESTART)
            )
            {
              trace.trace(4, "Activity " +
                            instance.getActivity().getName() +
                            " is restartable");
              restartable_.addElement(instance);
            }

          }
          break;
        case APMHandler.CANCEL_FORCE:
          trace.trace(4, "CANCEL_FORCE for plan");
          // remove not started activities from plan queue
          pq_.removeActivitiesByPlanID(planID_, null);

          // Forced cancel covers activities in these six statuses. Each one is canceled in place,
          // without a queued action.
          for (Enumeration activities  = deps_.
                                           getActivitiesInStatus(
                                             planID_,
                                             api_.getRecursionNumber(),
                                             new int [] {
                                                 Status.STARTED,
                                                 Status.PAUSED,
                                                 Status.WAITING,
                                                 Status.CANCEL_PENDING,
                                                 Status.STARTING,
                                                 Status.REGISTERED
                                             }
                                           ).elements();
                 
                 activities.hasMoreElements();
          )
          {
              cancelForceActivity((ActivityInstance)activities.nextElement(), 
                                  api_
              );
              // The plan's previous status is saved only on the first pass, so later passes do not
              // overwrite it with CANCELED. Each activity's change is committed on its own.
              if (api_.getStatus() != Status.CANCELED)
                api_.setPreviousStatus(api_.getStatus());
              api_.setStatus(Status.CANCELED);
              db_.commit();
          }
          // The stored plan status is set to CANCELED with the current time even when no activity
          // matched. In that case the in-memory plan status is not changed by this branch.
          db_.updatePlanStatus(planID_,
                               recNum_,
                               null,
                               new Date(),
                               Status.CANCELED,
                               Status.STARTED
          );

          db_.commit();
          
          aph_.managePlanCompleted(api_);
          
          // As in CANCEL, a failure to remove scheduler events is traced and swallowed.
          try
          {
            trace.trace(4, "Try to remove plan with planId=" + planID_ +" from Scheduler");
            jobsRemoved = Scheduler.remove_event(planID_);
            trace.trace(4, "removed " + jobsRemoved + " jobs!");
          }
          catch (Throwable except)
          {
            trace.printStackTrace(4, "Unable to remove events from the scheduler", except);
          }

          break;
        default: //other = statuses
    }

    trace.trace(4, "<<< executeForPlan");
  }

  /**
  * Execute the commands at activity level
  * @param ai The activity instance
  * @throws Exception
  */
  private void executeForActivity(ActivityInstance ai) throws Exception
  {
    trace.trace(4, ">>> executeForActivity");
    PauseAction pa;
    CancelAction ca;

    String[] executorOperations;

    Object[] msgArgs = new Object[4];

    int newStatus = 12;

    // The plan ID and this activity's ID form the argument of each EXECUTE_ACTIONS message posted
    // by this method.
    executorOperations = new String[2];

    executorOperations[0] = planID_;
    executorOperations[1] = String.valueOf(ai.getActivity().getActivityID());

    switch(cmd_)
    {
      case APMHandler.PAUSE:
        // PAUSE acts on running or condition-held activities through a PauseAction, and on WAITING
        // activities in place. Other statuses are ignored without a log message.
        switch (ai.getStatus())
        {
            case Status.STARTED:
            case Status.HOLD_BY_CONDITION:
                trace.trace(4, "Pausing STARTED or HOLD_BY_CONDITION activity");
                pa = new PauseAction(ai, api_, null, null);
                pq_.addAction(pa);
                ThreadMessage req1 = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, executorOperations);
                aph_.getExecuter().postMessage(req1);
                break;

            case Status.WAITING:

              trace.trace(4, "Pausing WAITING activity");
              // remove the action from the queue
              pq_.removeAction(planID_, ai.getActivity().getActivityID(), null);
              // The activity's queued entry is removed before any status change.
              ExecutionStats ts = ai.targetStats;

              // If some targets are already deleted or held, only the still-waiting targets move
              // to PAUSED and the others keep their status. Otherwise the activity and its targets
              // are updated with no target filter.
              if (    ts.getDeletedCount() > 0
                   || ts.getHeldCount() > 0  )
              {
                trace.trace(4,
                  "Pausing WAITING activity with paused/canceled targets");
                aph_.updateActivityAndTargetStatus(
                  Status.PAUSED,
                  Status.WAITING,
                  api_,
                  ai,
                  new int[]{Status.WAITING}
                );
                // This adds the waiting targets to the held ones. For example, held 2 and
                // waiting 5 give held 7.
                ts.setHeldCount(    ts.getHeldCount()
                                   + ts.getWaitingCount()
                );
                ts.setWaitingCount(0);

                // set active previous status and make active without pause (and without resume...)
                ai.setPreviousStatus(ai.getStatus());
                ai.setStatus(Status.PAUSED);
              }
              else
              {
                aph_.updateActivityAndTargetStatus(
                  Status.PAUSED,
                  Status.WAITING,
                  api_,
                  ai
                );
                // Both paths keep WAITING as the previous status, because the status read at this
                // point is still WAITING.
                ai.setPreviousStatus(ai.getStatus());
                ai.setStatus(Status.PAUSED);
              }

              // The plan status is recalculated once for either path, after the in-memory change.
              APMHandler.recalculateAndSetPlanStatus(db_, api_);
              break;

            default: // other statuses
              ;
        }
        break;
      case APMHandler.CANCEL:
          switch(ai.getStatus())
          {
            // Running, registered or condition-held activities are canceled by the executer
            // through a CancelAction limited to this activity.
            case Status.STARTED:
            case Status.REGISTERED:
            case Status.HOLD_BY_CONDITION:
              trace.trace(4, "Cancelling STARTED activity");
              ca = new CancelAction(ai, api_, null, null);
              pq_.addAction(ca);
              ThreadMessage req2 = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, executorOperations);
              aph_.getExecuter().postMessage(req2);
              break;

            case Status.WAITING:
              trace.trace(4, "Cancelling WAITING activity");
              // remove the action from the queue
              pq_.removeAction(planID_, ai.getActivity().getActivityID(), null);
              // update status (both activity and targets)
              aph_.updateActivityAndTargetStatus(
                 Status.CANCELED,
                 Status.WAITING,
                 api_,
                 ai
              );

              // The activity is canceled in place, so every target counts as deleted: total 6
              // gives deleted 6 and waiting 0. The plan is then checked for completion, and the
              // returned plan status is only traced.
              ai.setPreviousStatus(Status.WAITING);
              ai.setStatus(Status.CANCELED);
              ai.targetStats.setDeletedCount(ai.targetStats.getTotalCount());
              ai.targetStats.setWaitingCount(0);
              APMHandler.recalculateAndSetPlanStatus(db_, api_);
              int newPlanStatus = aph_.managePlanCompleted(api_);
              trace.trace(3, "new Status is " + newPlanStatus);
              break;

            case Status.PAUSED:
              trace.trace(4, "Cancelling PAUSED activity");

              // A paused activity whose previous status is anything but WAITING goes to the
              // executer through a CancelAction.
              if (ai.getPreviousStatus() != Status.WAITING)
              {
                ca = new CancelAction(ai, api_, null, null);
                pq_.addAction(ca);
                ThreadMessage req3 = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, executorOperations);
                aph_.getExecuter().postMessage(req3);
              }
              else
              {
                // manage paused waiting activity...
                ExecutionStats ts = ai.targetStats;

                // When some targets are already deleted, only targets in WAITING or PAUSED are
                // canceled, and the counters are set so that deleted equals total. For example,
                // total 5 with 2 deleted and 2 held becomes deleted 5, waiting 0, held 0. The
                // previous status becomes PAUSED on this path but WAITING on the unfiltered path.
                if (ts.getDeletedCount() > 0)
                {
                  trace.trace(4, "Cancelling PAUSED activity " +
                                  "with paused/canceled targets");
                  aph_.updateActivityAndTargetStatus(
                    Status.CANCELED,
                    Status.WAITING,
                    api_,
                    ai,
                    new int[]{Status.WAITING,
                              Status.PAUSED}
                  );
                  ts.setDeletedCount(ts.getTotalCount());
                  ts.setWaitingCount(0);
                  ts.setHeldCount(0);

                  ai.setPreviousStatus(ai.getStatus());
                  ai.setStatus(Status.CANCELED);
                  APMHandler.recalculateAndSetPlanStatus(db_, api_);
                }
                else
                {
                  // update status (both activity and targets)
                  aph_.updateActivityAndTargetStatus(
                    Status.CANCELED,
                    Status.WAITING,
                    api_,
                    ai
                  );

                  ai.setPreviousStatus(Status.WAITING);
                  ai.setStatus(Status.CANCELED);
                  ai.targetStats.setDeletedCount(ai.targetStats.getTotalCount());
                  ai.targetStats.setWaitingCount(0);
                  ai.targetStats.setHeldCount(0);

                  APMHandler.recalculateAndSetPlanStatus(db_, api_);
                }

                // Both paths for an activity paused while waiting end with the plan completion
                // check.
                newPlanStatus = aph_.managePlanCompleted(api_);
                trace.trace(3, "new plan status is " + newPlanStatus);
              }
              break;
            default: //other state s
              trace.trace(3, "Cancelling not permitted");
              // Any other status logs AMN0052 and changes nothing.
              msgArgs[0] = planName_;
              msgArgs[1] = cmdReso_;
              msgArgs[2] = ai.getActivity().getName();
              msgArgs[3] = intRecNum_;
              log.log("AMN0052", msgArgs);
          }
          break;

      case APMHandler.RESUME:
        switch (ai.getStatus())
        {
            case Status.PAUSED:
              // RESUME acts only on PAUSED activities. One paused from a status other than WAITING
              // is resumed through the dependency graph.
              if (ai.getPreviousStatus() != Status.WAITING)
              {
                trace.trace(4, "Resuming NOT WAITING activity");
                deps_.resumePausedActivity(pq_, ai);
              }
              else
              {
                ExecutionStats ts = ai.targetStats;

                // When some targets are completed, only PAUSED targets are set back to WAITING.
                // The waiting count is rebuilt as total minus completed: 8 total with 3 completed
                // gives 5 waiting.
                if (ts.getCompletedCount() > 0)
                {
                  trace.trace(4, "Resuming PAUSED activity with completed targets");
                  aph_.updateActivityAndTargetStatus(
                    Status.WAITING,
                    Status.PAUSED,
                    api_,
                    ai,
                    new int[]{Status.PAUSED}
                  );
                  ts.setWaitingCount(ts.getTotalCount() - ts.getCompletedCount());
                  ts.setHeldCount(0);
                  ai.setPreviousStatus(ai.getStatus());
                  ai.setStatus(Status.WAITING);
                }
                else
                {
                  // Without completed targets, the in-memory status is switched first. Then the
                  // activity and all its targets are persisted as WAITING from PAUSED.
                  trace.trace(4, "Resuming WAITING activity");
                  ai.setPreviousStatus(Status.PAUSED);
                  ai.setStatus(Status.WAITING);
                  trace.trace(5, "Updating activityAndTargetStatus");
                  aph_.updateActivityAndTargetStatus(
                    Status.WAITING,
                    Status.PAUSED,
                    api_,
                    ai
                  );
                }

                // After the commit, activities conditioned by each activity that conditions this
                // one are resubmitted. Then this activity itself is offered to the queue again.
                APMHandler.recalculateAndSetPlanStatus(db_, api_);
                db_.commit();

                for (Enumeration conds = ai.getActivity().
                                         getConditioningActivities().
                                         elements();
                     conds.hasMoreElements(); )
                {
                  String actCondName = (String)conds.nextElement();
                  deps_.submitConditionedActivities(pq_, planID_, recNum_, actCondName);
                }
                deps_.submitReadyActivity(pq_, ai, db_);
              }
              break;

            default: // other statuses
              ;
        }
        break;

          case APMHandler.CANCEL_FORCE:
            trace.trace(4, "CANCEL_FORCE for activity");
            newStatus = Status.CANCELED;
            trace.trace(4, "Got activity instance: " + ai.getActivity().getName());

            // The whole forced cancel runs under the instance lock. cancelForceActivity locks the
            // same object again, which Java monitors allow for the thread that already holds it.
            synchronized (ai) {
              switch(ai.getStatus())
              {
                case Status.WAITING:
                case Status.STARTED:
                case Status.CANCEL_PENDING:
                case Status.PAUSED:
                case Status.STARTING:
                case Status.REGISTERED:
                    trace.trace(4, "Cancelling activity");
                    // remove the action from the queue
                    pq_.removeAction(planID_,
                                 ai.getActivity().getActivityID(),
                                 null
                    );

                    // The queued entry is removed just before this forced status change.
                    cancelForceActivity(ai, api_);

                    APMHandler.recalculateAndSetPlanStatus(db_, api_);
                    // The commit covers the status change, the recalculation and the completion
                    // check. Conditioned activities are submitted only while the returned plan
                    // status is not SUCCESS, FAILED or CANCELED.
                    int newPlanStatus = aph_.managePlanCompleted(api_);
                    db_.commit();
                    trace.trace(4, "Done");
                    // submit conditioned activities
                    if (    newPlanStatus != Status.SUCCESS
                     && newPlanStatus != Status.FAILED
                     && newPlanStatus != Status.CANCELED)
                    {
                        trace.trace(4, "Submit ready activities");
                        deps_.submitConditionedActivities(
                             pq_,
                             planID_,
                             recNum_,
                             ai.getActivity().getName()
                        );
                    }
                    trace.trace(4, "Done.");
                    break;
                default:
                    // Activities in any other status are only traced.
                    trace.trace(3, "Cancel force not permitted");
              }
            }
            break;

        case APMHandler.RESTART:
            // Restart only collects at this point; the reset happens in finalOperations().
            restartForActivity(ai, null);
            break;

        default: //others
    }

    trace.trace(4, "<<< executeForActivity");

  }

  /**
  * Execute the commands at target level
  * @param ai The activity instance
  * @param state Current state
  * @param targets Targets
  * @throws Exception
  */
  private void executeForTargets(ActivityInstance ai, int state, Hashtable targets)
    throws Exception
  {
    trace.trace(4, ">>> executeForTargets");

    PauseAction pa;
    CancelAction ca;
    ResumeAction ra;
    int newState;
    Date now;
    Object[] msgArgs = new Object[4];
    String[] executorOperations = new String[2];
    // The plan ID and the activity ID form the argument of every EXECUTE_ACTIONS message posted
    // for this group of targets.
    executorOperations[0] = planID_;
    executorOperations[1] = String.valueOf(ai.getActivity().getActivityID());

    switch (cmd_)
    {
        case APMHandler.PAUSE:
            // the only statuses that we can pause are Waiting and Started
            switch(state)
            {
                case Status.WAITING:
                    trace.trace(4, "Pause targets in WAITING state");
                    // remove these targets from the queue of activity ActivityPlanInstance
                    pq_.removeAction(planID_, ai.getActivity().getActivityID(), targets);

                    // Waiting targets are paused in place after their queued entries are removed.
                    // The activity follows only when the update leaves no target waiting: pausing
                    // 2 of 3 waiting targets leaves the activity WAITING.
                    aph_.updateTargetStatus(Status.PAUSED, Status.WAITING, api_, ai, targets);

                    // when no target is waiting any more the activity is paused
                    if (ai.targetStats.getWaitingCount() == 0)
                    {
                        aph_.updateActivityStatus(planID_, ai.getActivity().
                                                                         getActivityID(), recNum_,
                                                  Status.PAUSED);

                        ai.setPreviousStatus(Status.WAITING);
                        ai.setStatus(Status.PAUSED);
                        APMHandler.recalculateAndSetPlanStatus(db_, api_);
                    }
                    break;

                case Status.STARTED:
                case Status.REGISTERED:
                    // ask dispatcher to execute the pause action
                    trace.trace(4, "Pausing STARTED activity for targets");
                    // Running or registered targets are paused by the executer through a
                    // PauseAction limited to these targets.
                    pa = new PauseAction(ai, api_, targets, null);
                    trace.trace(5, "appl_spec_id " +
                                                  ai.getApplSpecId());
                    pq_.addAction(pa);
                    // send action to executer to use on dispatcher
                    ThreadMessage req1 = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, executorOperations);
                    aph_.getExecuter().postMessage(req1);
                    break;
                default: //other statuses
                    // Any other target status logs AMN0052.
                    trace.trace(3, "Pause not permitted");
                    msgArgs = new Object[4];
                    msgArgs[0] = planName_;
                    msgArgs[1] = cmdReso_;
                    msgArgs[2] = ai.getActivity().getName();
                    msgArgs[3] = intRecNum_;
                    log.log("AMN0052", msgArgs);
            }
            break;
        case APMHandler.CANCEL:
            switch(state)
            {
                case Status.WAITING:
                    trace.trace(4, "Cancelling targets in WAITING state");
                    // remove these targets from the queue of activity ActivityPlanInstance
                    pq_.removeAction(planID_, ai.getActivity().getActivityID(),
                                     targets);
                    aph_.updateTargetStatus(Status.CANCELED,
                                            Status.WAITING,
                                            api_, ai, targets);
                    // After the waiting targets are canceled, the activity becomes CANCELED when
                    // every target is deleted, or PAUSED when all the remaining targets are held.
                    // With total 5: deleted 5 gives CANCELED; deleted 3 and held 2 gives PAUSED;
                    // deleted 3 and held 1 leaves the status as it was.
                    if (ai.targetStats.getDeletedCount() == ai.targetStats.getTotalCount())
                    {
                        aph_.updateActivityStatus(planID_, ai.getActivity().
                                                                         getActivityID(), recNum_,
                                                  Status.CANCELED);
                        ai.setStatus(Status.CANCELED);
                        ai.setPreviousStatus(Status.WAITING);
                        APMHandler.recalculateAndSetPlanStatus(db_, api_);
                    }
                    else if (ai.targetStats.getDeletedCount() + ai.targetStats.getHeldCount() == ai.targetStats.getTotalCount())
                    {
                        aph_.updateActivityStatus(planID_, ai.getActivity().
                                                                         getActivityID(), recNum_,
                                                  Status.PAUSED);
                        ai.setStatus(Status.PAUSED);
                        ai.setPreviousStatus(Status.WAITING);
                        APMHandler.recalculateAndSetPlanStatus(db_, api_);

                    }
                    break;

                case Status.STARTED:
                case Status.REGISTERED:
                    // ask dispatcher to execute the cancel action
                    trace.trace(4, "Cancelling STARTED activity for targets");
                    // Running or registered targets are canceled by the executer through a
                    // CancelAction limited to these targets.
                    ca = new CancelAction(ai, api_, targets, null);
                    trace.trace(5, "appl_spec_id " +
                                                  ai.getApplSpecId());
                    pq_.addAction(ca);
                    // send action to executer to use on dispatcher
                    ThreadMessage req2 = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, executorOperations);
                    aph_.getExecuter().postMessage(req2);
                    break;

                case Status.PAUSED:
                    trace.trace(4, "Cancelling PAUSED targets");

                    // Paused targets are split by their previous status. Those paused while
                    // waiting are canceled in place; the others go through a CancelAction. A null
                    // part is skipped.
                    Hashtable prevWaitingTargets =
                        TargetStatusInfo.getByPreviousStatus(targets, true);

                    Hashtable prevNotWaitingTargets =
                        TargetStatusInfo.getByPreviousStatus(targets, false);

                    if (prevWaitingTargets != null)
                    {
                        trace.trace(4, "Cancelling targets in WAITING state");

                        pq_.removeAction(planID_, ai.getActivity().getActivityID(),
                                         prevWaitingTargets);

                        aph_.updateTargetStatus(Status.CANCELED,
                                                Status.PAUSED,
                                                api_, ai, prevWaitingTargets);

                        // recalculate the activity status from the target counts
                        ai.targetStats.dumpStats();
                        // The activity status is derived from the counts after the update. All
                        // deleted or all completed gives CANCELED; held plus completed equal to
                        // total keeps PAUSED. For example, total 4 with 4 deleted gives CANCELED,
                        // while total 4 with 1 completed and 3 held stays PAUSED.
                        int totalCount = ai.targetStats.getTotalCount();
                        int completedCount = ai.targetStats.getCompletedCount();
                        int deletedCount = ai.targetStats.getDeletedCount();
                        int heldCount = ai.targetStats.getHeldCount();
                        newState = Status.PAUSED;
                        int failedCount = ai.targetStats.getFailedCount();
                        if ( deletedCount == totalCount || completedCount == totalCount)
                            newState = Status.CANCELED;
                        else if ((heldCount + completedCount) == totalCount)
                            newState = Status.PAUSED;
                        else if (failedCount > 0 && completedCount == totalCount)
                            newState = Status.FAILED;


                        // The activity is changed, and the plan recalculated, only when the
                        // derived state differs from PAUSED.
                        if (newState != Status.PAUSED)
                        {
                            aph_.updateActivityStatus(planID_,
                                                      ai.getActivity().getActivityID(),
                                                      recNum_,
                                                      newState);
                            ai.setPreviousStatus(ai.getStatus());
                            ai.setStatus(newState);
                            APMHandler.recalculateAndSetPlanStatus(db_, api_);
                        }

                    }

                    if (prevNotWaitingTargets != null)
                    {
                        // we need an action
                        trace.trace(4,
                                    "Generating action to cancel not waiting targets");
                        ca = new CancelAction(ai, api_, prevNotWaitingTargets,
                                              null);
                        pq_.addAction(ca);
                        // send action to executer to use on dispatcher
                        ThreadMessage req3 = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, executorOperations);
                        aph_.getExecuter().postMessage(req3);
                    }
                    break;

                default:
                    trace.trace(3, "Cancelling not permitted");
                    msgArgs = new Object[4];
                    msgArgs[0] = planName_;
                    msgArgs[1] = cmdReso_;
                    msgArgs[2] = ai.getActivity().getName();
                    msgArgs[3] = intRecNum_;
                    log.log("AMN0052", msgArgs);
            }
            break;
        case APMHandler.RESUME:
                Hashtable[] splitTargets;
                Date deadline;
                int deadlineReminder;
                long timeReminder;
                ExecutionStats ts;
                int prevStatus;

                // split the targets into waiting, registered/paused and not waiting ones
                splitTargets = TargetStatusInfo.groupByPreviousStatus(targets);
                Hashtable pausedNotWaitingTargets = splitTargets[1];
                Hashtable notWaitingTargets = splitTargets[2];

                switch (state)
                {
                    case Status.PAUSED:
                        if (pausedNotWaitingTargets.size() > 0)
                        {
                            trace.trace(4,
                                "Resuming registered/paused targets");

                            now = new Date();
                            deadline = api_.getPlan().getCompleteNotAfter(api_.getTimeReference());
                            // Integer.MAX_VALUE is kept when the plan gives no completion time.
                            deadlineReminder = Integer.MAX_VALUE;

                            if (deadline != null)
                            {
                                // For example, 90,500 ms left gives 90 seconds; a completion time
                                // already passed gives a negative value.
                                timeReminder = deadline.getTime() - now.getTime();

                                // convert to seconds, modulo to avoid integer overflow
                                timeReminder = ((timeReminder / 1000) % Integer.MAX_VALUE);
                                deadlineReminder = (int) timeReminder;
                            }

                            // These targets go back to REGISTERED from PAUSED, and the activity is
                            // recorded in toBeResumedActivities_. execute() resumes them after
                            // every activity has been handled.
                            aph_.updateTargetStatus(Status.REGISTERED,
                                Status.PAUSED,
                                api_, ai, pausedNotWaitingTargets);

                            ActHolder actHolder = new ActHolder();
                            actHolder.ai = ai;
                            actHolder.registeredTargets = pausedNotWaitingTargets;
                            toBeResumedActivities_.add(actHolder);

                        }
                        if (notWaitingTargets.size() > 0)
                        {
                            trace.trace(4,
                                "Resuming NOT WAITING targets");
                            // Targets paused while not waiting are resumed by the executer through
                            // a ResumeAction.
                            ra = new ResumeAction(ai, api_,
                                notWaitingTargets);
                            pq_.addAction(ra);
                            // send action to executer to use on dispatcher
                            ThreadMessage req3 = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, executorOperations);
                            aph_.getExecuter().postMessage(req3);
                        }

                        if (splitTargets[0].size() > 0)
                        {
                            ts = ai.targetStats;

                            // Previously waiting targets are reactivated in place. When some
                            // targets are deleted, the waiting count is rebuilt as total minus
                            // deleted (total 6 with 2 deleted gives waiting 4, held 0). The
                            // activity status is then swapped with its previous one, so PAUSED
                            // with previous WAITING becomes WAITING with previous PAUSED.
                            if ( ts.getDeletedCount() > 0)
                            {
                                trace.trace(4, "Resuming PAUSED activity with canceled targets");
                                aph_.updateTargetStatus(
                                  Status.WAITING,
                                  Status.PAUSED,
                                  api_,
                                  ai,
                                  splitTargets[0]
                                );
                                aph_.updateActivityStatus(planID_,
                                                          ai.getActivity().getActivityID(),
                                                          recNum_,
                                                          Status.WAITING,
                                                          Status.PAUSED
                                );

                                ts.setWaitingCount(    ts.getTotalCount()
                                                      - ts.getDeletedCount()
                                );
                                ts.setHeldCount(0);
                                prevStatus = ai.getPreviousStatus();

                                // make active without resume action (no resume scheduler data...no pause/resume...)
                                ai.setPreviousStatus(ai.getStatus());
                                ai.setStatus(prevStatus);

                            }
                            else // normal -> WAITING  (no pause/resume...)
                            {
                                trace.trace(4, "Resuming WAITING targets");
                                aph_.updateTargetStatus(
                                  Status.WAITING,
                                  Status.PAUSED,
                                  api_,
                                  ai,
                                  splitTargets[0]
                                );

                                // Without deleted targets, the activity is updated only when it is
                                // not already WAITING, using the same swap of current and previous
                                // status.
                                if (ai.getStatus() != Status.WAITING)
                                {
                                  aph_.updateActivityStatus(planID_, ai.getActivity().getActivityID(), recNum_, Status.WAITING);
                                  // restored what it was before
                                  prevStatus = ai.getPreviousStatus();
                                  ai.setPreviousStatus(ai.getStatus());
                                  ai.setStatus(prevStatus);
                                }
                            }

                            // no application specific id: mark the activity as resumed for targets
                            if (ai.getApplSpecId() == null)
                            {
                                aph_.getDeps().updateApplId(ai, RESUME_FOR_TGT_ID);
                                ai.setApplSpecId(RESUME_FOR_TGT_ID);
                            }

                            // The commit comes before resubmission. Conditioned activities of each
                            // conditioning activity are submitted, and then this activity is
                            // offered again.
                            APMHandler.recalculateAndSetPlanStatus(db_, api_);
                            db_.commit();

                            for (Enumeration conds = ai.getActivity().
                                                     getConditioningActivities().
                                                     elements();
                                 conds.hasMoreElements(); )
                            {
                                String actCondName = (String)conds.nextElement();
                                // Submit activities which might have been suspended
                                // due to this activity
                                deps_.submitConditionedActivities(pq_, planID_, recNum_, actCondName);
                            }
                            // Restart self
                            deps_.submitReadyActivity(pq_, ai, db_);

                        }

                        break;

                   default:
                     break;
                }

            break;

        case APMHandler.RESTART:
                // This collects the activity and these targets for the restart carried out in
                // finalOperations().
                restartForActivity(ai, targets);
                break;
        default: // others
    }

    trace.trace(4, "<<< executeForTargets");
  }

  /**
   * Looks up the stored status of each requested target of one activity. Targets whose status the
   * handler rejects for the command are logged with AMN0156 (plan, command word, activity,
   * recursion number, target) and removed. Returns the remaining table, keyed by target name.
   */
  private Hashtable validateTargets(String planId, ActivityPlanInstance api, ActivityInstance ai, Vector targets, int cmd, String cmdReso)
    throws Exception
  {
    int i = 0;
    Hashtable<String, String> target_names = new Hashtable<String, String>();
    for (i = 0; i < targets.size(); i++)
    {
      // Each name maps to itself, so a name given twice collapses to one entry.
      target_names.put((String)targets.elementAt(i), (String)targets.elementAt(i));
    }
    Hashtable status = null;

    status = pim_.getAllTargets(api.getPlan().getPlanID(), api.getRecursionNumber(),
                                ai.getActivity().getActivityID(), target_names);

    TargetStatusInfo tsi;
    Enumeration e = status.elements();
    Enumeration key = status.keys();
    String target = null;
    Object[] msgArgs = null;


    while (e.hasMoreElements())
    {
      tsi  = (TargetStatusInfo)e.nextElement();
      target = (String)key.nextElement();
      trace.trace(4, "analyze target " + target);

      // Each target is checked on its own status, with 12 passed in the plan status slot.
      if ( !aph_.validateOperation(12, tsi.getStatus(), null, cmd) )
      {
        trace.trace(2, "Invalid state for target " + target);
        msgArgs = new Object[5];
        msgArgs[0] = api.getPlan().getName();
        msgArgs[1] = cmdReso;
        msgArgs[2] = ai.getActivity().getName();
        msgArgs[3] = Integer.toString(api.getRecursionNumber());
        msgArgs[4] = target;
        log.log("AMN0156", msgArgs);
        status.remove(target);
      }
    }
    return status;
  }

  /**
   * Adds one activity to restartable_, plus activities conditioned by the restart set. With
   * targets, the targets are recorded in forTargets_, and a conditioned activity is added only if
   * those targets are CANCELED_BY_CONDITION in it, again paired with the same targets. Without
   * targets, every conditioned activity is added.
   */
  private void restartForActivity(ActivityInstance ai, Hashtable targets) throws Exception
  {
    trace.trace(4, ">>> restartForActivity");
    restartable_.addElement(ai);
    Vector conditioned = null;
    trace.trace(4, "Activity '" + ai.getActivity().getName() + "' is restartable");

    boolean asCond = false; // target specific

    if (targets != null)
    {
        forTargets_.addElement(targets);
        asCond = true;
    }

    // collect the conditioned activities that have to be restarted too
   conditioned = deps_.getConditionedActivities(api_, restartable_, true);

   // Every instance of the run is indexed by activity name, so each conditioned name returned by
   // the graph can be turned into its instance.
   Enumeration allInstances = api_.getActivitiesInstances();
   Hashtable allInstancesHashtable = new Hashtable();  // Warning Use (String) keys from getName() and not (Integer Ids) getActivityID() to index
                                                       // this hashtable
   int i = 0;
   ActivityInstance current;

   while (allInstances.hasMoreElements())
   {
     current = (ActivityInstance)allInstances.nextElement();
     allInstancesHashtable.put(current.getActivity().getName() ,current);
   }

    if (conditioned != null)
    {
        int actVectorSize = conditioned.size();
        trace.trace(4, "Conditioned activities number:" + conditioned.size());

        for (i = 0; i < actVectorSize; i++)
        {
            if (asCond)
            {
                if (deps_.targetsInState(Status.CANCELED_BY_CONDITION,
                                         planID_,
                                         (ActivityInstance) allInstancesHashtable.get(conditioned.elementAt(i)), targets))
                {
                    trace.trace(4, "Conditioned activity '" +
                                                  conditioned.elementAt(i) +
                                                  "' is restartable too.");
                    restartable_.addElement( (ActivityInstance) allInstancesHashtable.get(conditioned.elementAt(i)));
                    forTargets_.addElement(targets);
                }
            }
            else
            {
                trace.trace(4, "Conditioned activity '" +
                                               conditioned.elementAt(i) +
                                               "' is restartable too.");
                restartable_.addElement( (ActivityInstance)allInstancesHashtable.get(conditioned.elementAt(i)) );
            }
        }
    }

    if (restartable_.size() == 0)
    {
        trace.trace(1, "No restartable activities");
        throw new Exception(log.getExMsg("NO_RESTARTABLE_ACTIVITIES"));
    }

    trace.trace(4, "<<< restartForActivity");
  }

  /**
   * Performs the deferred restart. The plan instance manager resets the collected instances, with
   * their target tables, and returns a new plan instance that replaces api_. Any old in-memory
   * copy is removed and the new instance registered. Scheduler windows are then set and work is
   * resubmitted. An empty list throws before anything changes.
   */
  private void restart(final Vector restartable, final Vector forTargets) throws Exception
  {
    // submit commands to PQ
    if (restartable.size() == 0)
    {
        trace.trace(1, "No restartable activities");
        throw new Exception(log.getExMsg("NO_RESTARTABLE_ACTIVITIES"));
    }
    else
    {
        try
        {
            // A failure here is traced and rethrown before the in-memory plan is touched.
            api_ = pim_.resetStatus(api_, restartable, forTargets);
        }
        catch (Exception e)
        {
            trace.trace(1, "Exception <" + e.toString() + "> updating db for restart");
            // an error occurred. Exit
            throw e;
        }

        // present_ is false when the constructor found the plan only through the plan instance
        // manager, so there is no in-memory copy to remove.
        if (present_)
        {
            // remove previous plan and activity instances from memory,
            // a new one is created by deps_.addPlanInstance(api_, restartable)
            deps_.removePlan(planID_, recNum_, 
                                        ((ActivityInstance)restartable.elementAt(0)).getActivity().getName()
            );
        }
        deps_.addPlanInstance(api_, restartable);

        // Create the scheduler events for the activities
        // of the plan
        Activity activity;
        TimeConstraints timeConst;
        ExecutionWindow execWindow;

        trace.trace(4,"Restart. Setting events for execution windows");
        String planInstanceRecNumStr = intRecNum_.toString();

 	    // Each restartable activity with time constraints gets open and close window events for
 	    // its next window starting from now. The event key is the plan ID, recursion number and
 	    // activity name joined by spaces, for example "P1 3 backup". An activity with no next
 	    // window gets no events.
 	    for (int i = 0; i < restartable.size() ; ++i)   // For each activity
        {
          activity = ((ActivityInstance)restartable.elementAt(i)).getActivity();
          timeConst = activity.getTimeConstraints();

          if (timeConst != null)
          {
            trace.trace(4,"Restart. Setting events for activity " + activity.getName());
            execWindow = timeConst.getNextWindowStart(new Date());
            if (execWindow != null)
            {
              trace.trace(4,"Next window start: " + execWindow);

              // Start event for the activity
              Scheduler.add_event(EventType._OPEN_WINDOW,
			                   planID_
			                   + " "
			                   + planInstanceRecNumStr
			                   + " "
			                   + activity.getName(),
		                       execWindow.getStartDate());

              // Stop event for the activity
              Scheduler.add_event(EventType._CLOSE_WINDOW,
			                   planID_
			                   + " "
			                   + planInstanceRecNumStr
			                   + " "
			                   + activity.getName(),
                               execWindow.getEndDate());
            }
          }
        }

      // This runs in the plan's sorted activity order. After it, the ready activities of the new
      // instance are submitted.
      Enumeration sorted = api_.getPlan().getSortedActivities();
      Activity a;
      while(sorted.hasMoreElements())
      {
        a = (Activity)sorted.nextElement();

        // Submit conditioned activities; the last argument set to true
        // asks for a weaker checking of the activity conditions.
        deps_.submitConditionedActivities(
           pq_,
           planID_,
           recNum_,
           a.getName(),
           true
        );
      }

        deps_.submitReadyActivitiesForPlan(pq_, api_);
    }
  }

    /**
     * Forces one activity and its unfinished targets to CANCELED, both in the database and in
     * memory. The work runs under the instance lock with the busy flag set. Any Throwable is
     * traced and swallowed, so callers go on to recalculate and commit, and the busy flag is
     * cleared in every case.
     */
    private void cancelForceActivity(
        ActivityInstance ai, ActivityPlanInstance api)
    {
        trace.trace(4, ">>> cancelForceActivity");

        int[] targetStatuses;
        targetStatuses = new int[6];

        // Only targets in these six statuses are rewritten; targets in other statuses keep their
        // stored status.
        targetStatuses[0] = Status.WAITING;
        targetStatuses[1] = Status.STARTED;
        targetStatuses[2] = Status.REGISTERED;
        targetStatuses[3] = Status.PAUSED;
        targetStatuses[4] = Status.CANCEL_PENDING;
        targetStatuses[5] = Status.STARTING;

        synchronized (ai) {
        try
        {
            ai.isBusy(true);
            trace.trace(4, "Updating targets status...");
            String sPlanID = ai.getActivity().getPlanID();
            int nActivityID = ai.getActivity().getActivityID();
            int nRecNum = ai.getRecNumber();

            // Targets are updated before the activity row. The target call passes CANCELED twice
            // and the current time.
            db_.updateTargetStatusEx(sPlanID,
                                     nActivityID,
                                     nRecNum,
                                     targetStatuses,
                                     Status.CANCELED,
                                     Status.CANCELED,
                                     null,
                                     new Date(),
                                     null,
                                     -1);
            trace.trace(4, "Updating activity status...");
            db_.updateActivityStatus(sPlanID,
                                     nActivityID,
                                     nRecNum,
                                     Status.CANCELED,
                                     Status.CANCELED);

            if (ai.targetStats != null)
            {
              // Counters are reset so that every target counts as deleted: total 8 with 3
              // successful gives deleted 8 and success 0. A null stats object is skipped.
              ai.targetStats.setDeletedCount(ai.targetStats.getTotalCount());
              ai.targetStats.setSuccessCount(0);
              ai.targetStats.setFailedCount(0);
              ai.targetStats.setHeldCount(0);
              ai.targetStats.setCanceledByCondCount(0);
              ai.targetStats.setWaitingCount(0);
            }
            // Current and previous status are both CANCELED, so a later test of the previous
            // status never sees WAITING.
            ai.setPreviousStatus(Status.CANCELED);
            ai.setStatus(Status.CANCELED);
            trace.trace(4, "Done.");
        }
        catch (Throwable t)
        {
            trace.printStackTrace(1, "Error during the cancel force activity", t);
        }
        finally
        {
            ai.isBusy(false);
        }

        }//synchronized
        trace.trace(4, "<<< cancelForceActivity");
    }

    /**
     * Only RESTART does work here, passing on the instances and target tables collected by the
     * earlier steps.
     */
    private void finalOperations() throws Exception
    {
      switch (cmd_)
      {
          case APMHandler.RESTART:
              // submit commands to PQ
              restart(restartable_, forTargets_);
              break;
          default: //all other executed in place
      }
    }

    /**
     * Returns the command word used in log messages. CANCEL_FORCE and any other command keep the
     * initial empty value.
     */
    private String getCmdReso(int command)
    {
      String ret = "";
      switch (command)
      {
        case APMHandler.PAUSE:
          ret = "Pause";
          break;

        case APMHandler.CANCEL:
          ret = "Cancel";
          break;

        case APMHandler.RESUME:
          ret = "Resume";
          break;

        case APMHandler.RESTART:
          ret = "Restart";
          break;
      }

      return ret;
    }

    /**
     * Picks the per-activity log message ID for a command. CANCEL and CANCEL_FORCE share one ID,
     * and any other command keeps the initial empty value.
     */
    private String getMsg(int command)
    {
      String ret = "";
      switch (command)
      {
        case APMHandler.PAUSE:
          ret = "AMN0071";
          break;

        case APMHandler.CANCEL:
        case APMHandler.CANCEL_FORCE:
          ret = "AMN0074";
          break;

        case APMHandler.RESUME:
          ret = "AMN0082";
          break;
          case APMHandler.RESTART:
          ret= "AMN0157";
          break;
      }
      return ret;
    }



    /**
    * A flag that indicates if the restarted plan was already known by
    * the Process APM, before restart
    */
    boolean present_ = false;

    /**
    * The unique PlanID
    */
    protected String planID_;

    /**
    * Activity Plan's Instance Recursion Number
    */
    protected int recNum_;

    /**
    * The unique name indicating the plan instance
    */
    protected String planName_;

    /**
    * The activity plan for which the operation was requested.
    * Plan may already exist when this object is instantiated
    */
    protected ActivityPlanInstance api_;

    /**
    * The original activity plan (not its runtime instance).
    * Used for plans restart
    */
    protected ActivityPlan ap_;

    /**
    * The command to be executed
    */
    private int cmd_;

    /**
    * The command resolution as a string
    */
    protected String cmdReso_;

    /**
    * The activities to be controlled ( Activity ids )
    */
    private Vector activities_;

    /**
    * The targets to be controlled
    */
    private Vector targets_;

    /**
    * Contains holders of the activities (and their registered targets)
    * to be resumed
    */
    private ArrayList toBeResumedActivities_ = new ArrayList();

    /**
    * The container of the (modifiable) sorted dependencies
    */
    protected Dependencies deps_;

    /**
    * The database manager which allows comunication with the underlying
    * database.
    */
    protected DBInterface db_;

    /**
    * The queue of commands
    */
    protected PriorityQueue pq_;

    /**
    * The application plugin handler
    */
    protected APMHandler aph_;

    /**
    * Plan manager
    */
    private PlanManager pm_;

     /**
      * This is the plan instance manager from APMHandler. It serves the restart fallback lookup,
      * the target status lookups, the stored plan definition and the restart reset.
      */
     protected PlanInstanceManager pim_;

    /**
    * A vector containing the instances of those activities that can be restarted
    */
    private Vector restartable_;

    /**
    * Integer for record number
    */
    protected Integer intRecNum_;

    /**
     * Holds target tables for restart and is filled only when targets were named. In that case it
     * holds one entry for each entry of restartable_, in the same order.
     */
    private Vector forTargets_;

    // trace faclity
    protected Trace trace = new Trace(this.getClass().getName());

    // log facility
    protected Logger log = Logger.getInstance();

    /**
     * Set by the handlers that extend this class (CancelHandler, PauseHandler) when an
     * operation done in place, without a queued action, is to be followed by a dummy report
     */
    protected boolean sendDR = false;
}
