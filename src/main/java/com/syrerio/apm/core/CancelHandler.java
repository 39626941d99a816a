/*
 * Carries out the cancel command on the targets of one activity instance, on a whole activity
 * instance, or on every activity of a plan. What happens depends on the current status. Waiting
 * work is marked CANCELED directly in the database through aph_. Running work is handed to an
 * asynchronous CancelAction on the queue pq_, which is also set as its observer. Finished statuses
 * are left alone, and any other status logs AMN0052. executeForPlan drives executeForActivity for
 * each instance of the plan, then sets the plan to CANCEL_PENDING and removes its scheduler
 * events; sendDR is set whenever something was canceled directly.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Scheduler;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * CancelHandler
 * 
 * Processes "cancel" combinations of activities and targets.
 * 
 */

public class CancelHandler extends CommandHandler
{

    public static final String bin_copyright = 
    "\n\n" +
    "Licensed Materials - Property of IBM \n" +
    "5698-SWD \n" +
    "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
    "US Government Users Restricted Rights - Use, duplication or \n"+
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n"+
    "\n";
    
    /**
     * Only forwards the CANCEL command id and the collaborators to CommandHandler.
     */
    public CancelHandler(String[] args, Dependencies deps,
                         DBInterface db, PriorityQueue pq)
                                    throws Throwable
    {
        // 2 is the cancel command
        super(APMHandler.CANCEL, args, deps, db, pq);
    }

    /**
     * The status argument picks the branch. doRecalculate is cleared whenever a CancelAction is
     * queued, so in that case this call skips recomputing the activity and plan status.
     */
    public void executeForTargets(ActivityInstance ai, int status, Hashtable targets) throws Throwable {
      Object[] param = new Object[4];
      boolean doRecalculate;

      doRecalculate = true;

      switch (status)  {
        case Status.WAITING: // waiting
          trace.trace(4, "Cancelling targets in WAITING state");
          // Waiting targets have not run yet, so they can move from WAITING to CANCELED at once
          // without an action.
          aph_.updateTargetStatus(Status.CANCELED, Status.WAITING, api_, ai, targets);
          sendDR = true;
          break;
        case Status.STARTED: // started
        case Status.REGISTERED:
          trace.trace(4, "Cancelling STARTED activity for targets");
          /* try to execute a cancellation through the API */
          QueueAction action = new CancelAction(ai, api_, targets, null);
          trace.trace(5, "appl_spec_id " + ai.getApplSpecId());
          // The observer is attached before the action is queued.
          action.setObserver(pq_);
          pq_.addAction(action);
          doRecalculate = false;
          break;
        case Status.CANCELED:
        case Status.CANCELED_BY_CONDITION:
        case Status.SUCCESS:
        case Status.FAILED:
          // Nothing to cancel, but doRecalculate stays true, so the status recomputation below
          // still runs.
          break;
        case Status.PAUSED: // paused
          trace.trace(4, "Cancelling PAUSED targets");
          // Paused targets are split by their previous status with the flag true and false; either
          // part may be null, so each is checked. The trace below calls the second part the
          // targets that were not waiting.
          Hashtable splitted1 = TargetStatusInfo.getByPreviousStatus(targets, true);
          Hashtable splitted2 = TargetStatusInfo.getByPreviousStatus(targets, false);
          if ( splitted1 != null ) {
              aph_.updateTargetStatus(Status.CANCELED, Status.PAUSED, api_, ai, splitted1);
              sendDR = true;
          }
          
          if ( splitted2 != null ) {
              trace.trace(4, "Generating action to cancel not waiting targets");
              QueueAction action2 = new CancelAction(ai, api_, splitted2, null);
              action2.setObserver(pq_);
              pq_.addAction(action2);
              // When both parts are present, the first is canceled directly and the second through
              // an action, and recomputation is skipped for the whole call.
              doRecalculate = false;
          }
          break;
        default: 
          trace.trace(3, "Cancelling not permitted");
          // The AMN0052 message takes plan name, cmdReso_, activity name and intRecNum_ in this
          // order.
          param[0] = planName_;                          
          param[1] = cmdReso_;                           
          param[2] = ai.getActivity().getName();
          param[3] = intRecNum_;
          log.log("AMN0052", param);
          break;
      } // switch ( status )

	  if ( doRecalculate ) {
		  // Recalculate the activity status from the target statistics
		  int status2 = ai.targetStats.getAggregatedStatus();
		  // The new status is written only when it differs; the old one is kept as previous status
		  // first, then the database row is updated from the in-memory value.
		  if (status2 != ai.getStatus() ) {
			  ai.setPreviousStatus(ai.getStatus());
			  ai.setStatus(status2);
			  aph_.updateActivityStatus(planID_, ai.getActivity().getActivityID(), recNum_, ai.getStatus()); 
		  }
		  // The plan status is recalculated even when the activity status did not change.
		  APMHandler.recalculateAndSetPlanStatus(db_, api_);
	  }      
    }  

    public void executeForActivity(ActivityInstance ai) throws Throwable {
      // The value 12 is only a starting value; it is overwritten and traced in the branches that
      // cancel directly.
      int manage_plan_ret = 12;
      Object[] param = new Object[4];

      switch (ai.getStatus())  {
        case Status.WAITING: // waiting
          trace.trace(4, "Cancelling WAITING activity");
          // The database is updated first, then the in-memory instance is set to match, so the
          // plan recalculation that follows sees CANCELED.
          aph_.updateActivityAndTargetStatus(Status.CANCELED, Status.WAITING, api_, ai);
          ai.setPreviousStatus(Status.WAITING);
          ai.setStatus(Status.CANCELED);
          
          APMHandler.recalculateAndSetPlanStatus(db_, api_);
          manage_plan_ret = aph_.managePlanCompleted(api_);
          trace.trace(3, "new plan Status is :" + manage_plan_ret);
          sendDR = true;
          break;
        case Status.STARTED: // started
        // STARTING is handled here as running, unlike the target-level switch.
        case Status.STARTING:
        case Status.REGISTERED:
          trace.trace(4, "Cancelling STARTED activity");
          /* queue an asynchronous cancel action                                     */
          QueueAction action = new CancelAction(ai, api_, null, null);
          action.setObserver(pq_);
          pq_.addAction(action);
          break;
        case Status.CANCELED:
        case Status.CANCELED_BY_CONDITION:
        case Status.SUCCESS:
        case Status.FAILED:
          break;
        case Status.PAUSED: // paused
          trace.trace(4, "Cancelling PAUSED activity");
          // A paused activity that was waiting before the pause never ran, so it is canceled
          // directly; otherwise an action is queued.
          if (ai.getPreviousStatus() == Status.WAITING) {
              int[] oldTargetStatusList = null;
              // With deleted targets counted, the old-status list lets the update also match
              // targets now in PAUSED, not only WAITING.
              if (ai.targetStats.getDeletedCount() > 0) {
                  trace.trace(4, "Cancelling PAUSED activity with paused/canceled targets");
                  oldTargetStatusList = new int[]{Status.WAITING, Status.PAUSED};
                  aph_.updateActivityAndTargetStatus(Status.CANCELED, Status.WAITING, api_, ai, oldTargetStatusList);
                  // Here the previous status becomes the current one (PAUSED), while the else
                  // branch records WAITING.
                  ai.setPreviousStatus(ai.getStatus());
                  ai.setStatus(Status.CANCELED);
              }
              else {
                  aph_.updateActivityAndTargetStatus(Status.CANCELED, Status.WAITING, api_, ai);
                  ai.setPreviousStatus(Status.WAITING);
                  ai.setStatus(Status.CANCELED);
              }
              
              APMHandler.recalculateAndSetPlanStatus(db_, api_);
              	manage_plan_ret = aph_.managePlanCompleted(api_);
              	trace.trace(3, "new plan status is " + manage_plan_ret);
              	sendDR = true;
          } else {
              /* queue an asynchronous cancel action                         */
              QueueAction action2 = new CancelAction(ai, api_, null, null);
              action2.setObserver(pq_);
              pq_.addAction(action2);
          }
          break;
        default: 
          trace.trace(3, "Cancelling not permitted");
          param[0] = planName_;                          
          param[1] = cmdReso_;                           
          param[2] = ai.getActivity().getName();
          param[3] = intRecNum_;
          log.log("AMN0052", param);
          break;
      } // switch(ai.getStatus())
    }


    /*
     * Cancels every activity of the plan, marks the plan as cancelling
     * and removes the plan's events from the scheduler.
     */
    public void executeForPlan() throws Throwable {
      Enumeration enumer;
        
      trace.trace(4, ">>> executeForPlan");
      trace.trace(4, "Removing not already started activities from the queue");
      // Activities come from deps_ for this plan id and recursion number.
      enumer = deps_.getActivitiesForPlan(planID_, recNum_).elements();
      while (enumer.hasMoreElements()) {
          ActivityInstance ai = (ActivityInstance)enumer.nextElement();
          // Synchronizing on the instance serialises the cancel with other code locking the same
          // instance.
          synchronized (ai) {
              TransactionalParameters tp = null;
              try {
                  // If this constructor throws, tp stays null and no rollback is attempted;
                  // otherwise any exception rolls back the instance state and is rethrown.
                  tp = new TransactionalParameters(api_, ai);
                  executeForActivity(ai);
                  // Each activity is committed on its own, so activities already processed stay
                  // canceled if a later one fails.
                  db_.commit();
                  
              } catch (Exception e) {
                  if (tp != null) {
                      tp.rollback(api_, ai);
                  }
                  throw e;
              }
          }
          // Mark the plan as cancelling (2) unless it is already in status 3, 7, 6 or 2
          if (api_.getStatus() != Status.CANCELED &&
                  api_.getStatus() != Status.FAILED &&
                  api_.getStatus() != Status.SUCCESS &&
                  api_.getStatus() != Status.CANCEL_PENDING
                  ) {
              // After the first pass the plan is CANCEL_PENDING, so later passes skip this; a plan
              // with no activities never changes status here.
              db_.updatePlanStatus(api_.getPlan().getPlanID(), api_.getRecursionNumber(), null, null, 
                                   Status.CANCEL_PENDING, api_.getStatus());
              api_.setPreviousStatus(api_.getStatus());
              api_.setStatus(Status.CANCEL_PENDING);
              db_.commit();
              
          }
      }
          
        
    /* try to delete the scheduled events of the plan */  
    try {
        trace.trace(4, "Try to remove plan with planId=" + planID_ + " from Scheduler");
        // A failure to remove scheduler events is only traced, so the cancel still completes.
        long num = Scheduler.remove_event(planID_);
        trace.trace(4, "removed " + num + " jobs!");
    } catch (Throwable t) {
        trace.printStackTrace(4, "Unable to remove events from the scheduler", t);
    }
        
    trace.trace(4, "<<< executeForPlan");
        
    }
    
}
