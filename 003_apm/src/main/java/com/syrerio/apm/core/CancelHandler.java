/*
 * Carries out a cancel command on one activity, on some of its targets, or on a whole plan. The
 * two per-activity methods branch on the activity's status. In some statuses they write the cancel
 * straight to the database through aph_. In others they put a CancelAction on the priority queue
 * pq_ instead. executeForPlan runs executeForActivity for every activity of the plan, then removes
 * the plan's events from the Scheduler. Whenever a status is written in place, sendDR is set.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Scheduler;

import java.util.Enumeration;
import java.util.Hashtable;

public class CancelHandler extends CommandHandler
{
	public CancelHandler( String arg[], Dependencies Dep, DBInterface localdb, 
							PriorityQueue PriorityQ )
		 throws Throwable
	{
		super(2,arg,Dep,localdb,PriorityQ);
	}//CancelHandler

	/**
	 * Cancels only the given targets of one activity. updatePlanStatus stays true only when every
	 * change was written directly. Once a CancelAction is queued, the activity and plan statuses
	 * are not recomputed here.
	 */
	public void executeForTargets(ActivityInstance TheAI,int ActivityState,Hashtable Targets)
		throws Throwable
	{
		Object[] messageParms = new Object[4];
		boolean updatePlanStatus = true;
		switch(ActivityState)
		{
			case 0:
				trace.trace(4, "Cancelling targets in WAITING state");
				// Targets in the status the trace calls WAITING are moved from status 0 to 3 in
				// place, with no queued action.
				aph_.updateTargetStatus(3,0,api_,TheAI,Targets);
				sendDR=true;
				break;
			case 1:
			case 9:
				trace.trace(4, "Cancelling STARTED activity for targets");
				// Started work is not changed here. A CancelAction with the same targets is
				// queued, and pq_ observes it.
				QueueAction Action = new CancelAction(TheAI, api_, Targets, null);
				trace.trace(5, "appl_spec_id " + TheAI.getApplSpecId());
				Action.setObserver(pq_);
				pq_.addAction(Action);
				updatePlanStatus = false;
				break;
			case 5:
				trace.trace(4, "Cancelling PAUSED targets");
				// Paused targets are split by the status they had before pausing. For example, if
				// two of three paused targets were waiting before, those two are cancelled in
				// place and the third goes into a CancelAction. Either map may be null, and that
				// branch is then skipped.
				Hashtable WaitingTargets = TargetStatusInfo.getByPreviousStatus(Targets,true);
				Hashtable NonWaitingTargets = TargetStatusInfo.getByPreviousStatus(Targets,false);
				if (WaitingTargets != null)
				{
					aph_.updateTargetStatus(3,5,api_,TheAI,WaitingTargets);
					sendDR=true;
				}
				if (NonWaitingTargets != null)
				{
					trace.trace(4, "Generating action to cancel not waiting targets");
					Action = new CancelAction(TheAI, api_, NonWaitingTargets, null);
					Action.setObserver(pq_);
					pq_.addAction(Action);
					updatePlanStatus = false;
				}
				break;
			// These statuses are left unchanged with no log message, but the plan status is still
			// recomputed below.
			case 3:
			case 4:
			case 6:
			case 7:
				break;
			default:
				// Any other status logs AMN0052 with the plan name, cmdReso_, the activity name
				// and intRecNum_.
				trace.trace(3, "Cancelling not permitted");
				messageParms[0] = planName_;
				messageParms[1] = cmdReso_;
				messageParms[2] = TheAI.getActivity().getName();
				messageParms[3] = intRecNum_;
				log.log("AMN0052", messageParms);
		}
		if ( updatePlanStatus )
		{
			// The activity's status is rebuilt from its targets' aggregate. It is stored and
			// written only when it differs, and the old value is kept as the previous status.
			int ActivityStatus = TheAI.targetStats.getAggregatedStatus();
			{
				if (ActivityStatus != TheAI.getStatus())
				{
					TheAI.setPreviousStatus( TheAI.getStatus() );
					TheAI.setStatus(ActivityStatus);
					aph_.updateActivityStatus(planID_,TheAI.getActivity().getActivityID(),
						recNum_,TheAI.getStatus() );
				}
			}
			APMHandler.recalculateAndSetPlanStatus( db_, api_ );
		}
	}//executeForTargets

	/**
	 * Cancels a whole activity and all its targets, chosen by the activity's status. Unlike
	 * executeForTargets, it recomputes the plan status only in the branches that write in place.
	 */
	public void executeForActivity(ActivityInstance TheAI)
		throws Throwable
	{
		Object[] messageParms = new Object[4];
		switch (TheAI.getStatus())
		{
			case 0:
				trace.trace(4,"Cancelling WAITING activity");
				aph_.updateActivityAndTargetStatus(3,0,api_, TheAI);
				TheAI.setPreviousStatus(0);
				TheAI.setStatus(3);
				APMHandler.recalculateAndSetPlanStatus( db_, api_ );
				// The value from managePlanCompleted is only traced here.
				int newPlanStatus = aph_.managePlanCompleted( api_ );
				trace.trace(3, "new plan Status is :" + newPlanStatus);
				sendDR=true;
				break;
			case 1:
			case 8:
			case 9:
				trace.trace(4,"Cancelling STARTED activity");
				// isImmediate is passed on, so a call from executeForPlan queues an immediate
				// cancel.
				QueueAction Action = new CancelAction(TheAI, api_, null, null, isImmediate);
				Action.setObserver(pq_);
				pq_.addAction(Action);
				break;
			case 5:
				trace.trace(4,"Cancelling PAUSED activity");
				// A paused activity whose previous status was 0 is cancelled in place. Any other
				// previous status falls through to the queued CancelAction below.
				if (TheAI.getPreviousStatus() == 0)
				{
					// When some targets are counted as deleted, the update is limited to targets
					// in status 0 or 5. Here the previous status becomes 5, while the branch below
					// stores 0.
					if (TheAI.targetStats.getDeletedCount() > 0)
					{
						trace.trace(4,"Cancelling PAUSED activity with paused/canceled targets");
						int[] allowedStatus = new int[2];
						allowedStatus[0] = 0;
						allowedStatus[1] = 5;
						aph_.updateActivityAndTargetStatus(
							3,0,api_, TheAI, allowedStatus);
						TheAI.setPreviousStatus(TheAI.getStatus());
						TheAI.setStatus(3);
					}
					else
					{
						// The activity paused when is in WAITING state
						aph_.updateActivityAndTargetStatus(
							3,0,api_, TheAI);
						TheAI.setPreviousStatus(0);
						TheAI.setStatus(3);
					}
					APMHandler.recalculateAndSetPlanStatus( db_, api_ );
					int newStatus = aph_.managePlanCompleted( api_ );
					trace.trace(3, "new plan status is " +newStatus);
					sendDR = true;
					break;
				}
				// The activity is running, continue with normal process
				Action = new CancelAction(TheAI, api_, null, null, isImmediate);
				Action.setObserver(pq_);
				pq_.addAction(Action);
				break;
			case 3:
			case 4:
			case 6:
			case 7:
				break;
			default:
				trace.trace(3, "Cancelling not permitted");
				messageParms[0] = planName_;
				messageParms[1] = cmdReso_;
				messageParms[2] = TheAI.getActivity().getName();
				messageParms[3] = intRecNum_;
				log.log("AMN0052", messageParms);
		}
	}//executeForActivity

	/**
	 * Every activity is cancelled with isImmediate set to true. Each instance is locked with
	 * acquire and always released in finally.
	 */
	public void executeForPlan()
		throws Throwable
	{
		trace.trace(4,">>> executeForPlan");
		trace.trace(4,"Removing not already started activities from the queue");

		Enumeration e = deps_.getActivitiesForPlan(planID_,recNum_).elements();
		isImmediate = true;
		while ( e.hasMoreElements() ) 
		{
			ActivityInstance AI =(ActivityInstance)(e.nextElement());
			try
			{
				AI.acquire();
				TransactionalParameters savedParam=null;
				try
				{
					// Snapshots the instance before the cancel. If anything throws, rollback
					// restores it and the exception is rethrown, so the loop stops at that
					// activity.
					savedParam = new TransactionalParameters(api_,AI);
					executeForActivity(AI);
					db_.commit();
				}
				catch ( Exception ex )
				{
					savedParam.rollback(api_,AI);
					throw ex;
				}
			}
			finally
			{
				AI.release();
			}
			// After each activity, a plan status outside 2, 3, 6 and 7 is changed to 2 in the
			// database and in api_, keeping the old value as previous. That change is committed on
			// its own.
			int apmStatus=api_.getStatus();
			if ((apmStatus !=3) && (apmStatus!=7) 
				&&(apmStatus!=6) && (apmStatus!=2))
			{
				db_.updatePlanStatus(api_.getPlan().getPlanID(),api_.getRecursionNumber(),
					null,null,2,api_.getStatus());
				api_.setPreviousStatus(api_.getStatus());
				api_.setStatus(2);
				db_.commit();
			}
		}

		try
		{ 
			trace.trace(4,"Try to remove plan with planId="+planID_+" from Scheduler");
			// remove the plan's events from the Scheduler
 			long counter = Scheduler.remove_event(planID_);
			trace.trace(4,"removed "+counter+" jobs!");
		}
		catch (Throwable t)
		{
			trace.printStackTrace(4, "Unable to remove events from the scheduler",t);
		}
		trace.trace(4,"<<< executeForPlan");
	}//executeForPlan

	/**
	 * Stays false until executeForPlan sets it. Nothing shown here sets it back.
	 */
	boolean isImmediate = false;
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
