package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ExecutionStats;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.NotificationManager;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * PauseHandler logic:
 * 1) The command can be launched on an activity, targets of an activity or the entire plan
 */
public class PauseHandler extends CommandHandler {
	static final public String bin_copyright = "\n\nLicensed Materials - Property of IBM \n"
			+ "5698-SWD \n"
			+ "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
    
    /**
     * The first argument to the superclass constructor is passed unchanged; its meaning is set by
     * CommandHandler.
     */
    public PauseHandler( String commandLine[], Dependencies deps,  DBInterface db_, PriorityQueue pq) throws Throwable {
        super(APMHandler.PAUSE, commandLine, deps, db_, pq);
    }

    /**
     * call the pause action on the specific activity 
     * or change directly the status to PAUSED
     * @param ai Activity instance to pause
     * @throws Throwable
     */
    public void executeForActivity(ActivityInstance ai) throws Throwable  {
        // Status 0 is paused in place by updating the store, status 1 is handed to the queue as a
        // PauseAction, and any other status is left unchanged.
        switch (ai.getStatus()) {
            case Status.WAITING: // waiting
                trace.trace(4,"Pausing WAITING activity");
                ExecutionStats es = ai.targetStats;
                // Change the activity and all the waiting targets to PAUSED (5) state
            	aph_.updateActivityAndTargetStatus(Status.PAUSED,
                        Status.WAITING, api_, ai, 
                        new int [] {Status.WAITING});
            	// Record the old status before overwriting it with 5; swapping these two lines
            	// would save 5 as the previous status.
            	ai.setPreviousStatus(ai.getStatus());
            	ai.setStatus(Status.PAUSED);
            	// Runs after the activity changes so that the plan status includes the newly
            	// paused activity.
            	APMHandler.recalculateAndSetPlanStatus(db_, api_);
                sendDR = true;
                break;
            case Status.STARTED: // started
            	trace.trace(4,"Pausing STARTED activity");
            	// Targets are null here, while executeForTargets passes the selected ones; the
            	// status changes when the queue runs the action, not during this call.
            	QueueAction qa = new PauseAction(ai, api_, null, null);
            	qa.setObserver(pq_);
            	pq_.addAction(qa);
				break;
            default:
            	trace.trace(4,"nothing to do for status : "+ai.getStatusName());
            	break;
        }
		ai.targetStats.dumpStats();        
    }  
    
	   /**
     * call the pause action on the selected targets of the activity 
     * or change directly their status to PAUSED
     * @param ai Activity instance to pause
     * @param aggregatedUserStatus aggregated status of the selected targets
     * @param targets Targets on which the command was launched
     * @throws Throwable
     */
    public void executeForTargets(ActivityInstance ai, int aggregatedUserStatus, Hashtable targets) throws Throwable {
    	
		switch (aggregatedUserStatus) {
			case Status.WAITING: // waiting
			    trace.trace(4,"Pause targets in WAITING state");
			    aph_.updateTargetStatus(Status.PAUSED,
	                    Status.WAITING, api_, ai, targets);
			    ai.setPreviousStatus(ai.getStatus());
				// Only the selected targets became 5, so the activity takes the aggregate of all
				// its targets and need not become 5 itself.
				ai.setStatus(ai.targetStats.getAggregatedStatus());
				aph_.updateActivityStatus(planID_, ai.getActivity().getActivityID(), recNum_, ai.getStatus());
            	APMHandler.recalculateAndSetPlanStatus(db_, api_);
				break;
			case Status.STARTED:
			// Statuses 1 and 9 both go through the queue; every other aggregate is refused and
			// reported with message AMN0052.
			case Status.REGISTERED:
			    trace.trace(4,"Pausing STARTED activity for targets");             
    			PauseAction pa = new PauseAction(ai, api_, targets, null);  
    			trace.trace(5,"appl_spec_id "+ai.getApplSpecId());      
    			pa.setObserver(pq_);
    			pq_.addAction(pa);
    			break;
			default:
			    trace.trace(3,"Pause not permitted");
			    Object[] msgData = new Object[]{
			            planName_,
			            cmdReso_,
			            ai.getActivity().getName(),
			            intRecNum_
			    };
			    log.log("AMN0052", msgData);
   				break;
			}
    	ai.targetStats.dumpStats();
    }

    /**
     * Pauses every activity instance of the plan
     * @throws Throwable
     */
    public void executeForPlan() throws Throwable {
        trace.trace(4,">>> executeForPlan");
        
        trace.trace(4,"Removing not already started activities from the queue");
		
        for (Enumeration e = api_.getActivitiesInstances(); e.hasMoreElements() ;) {
        	ActivityInstance ai = (ActivityInstance)e.nextElement();
        	// Each activity is locked, paused and committed on its own. A failure rolls back only
        	// that activity and stops the loop, so earlier activities stay committed and
        	// PLAN_PAUSED is not sent.
        	synchronized(ai) {
        		TransactionalParameters tp = null;
				try {
					tp = new TransactionalParameters(api_, ai);
		            executeForActivity(ai);	
		            db_.commit();
				}
				catch(Throwable t) {
					if (tp != null) {
						tp.rollback(api_, ai);
					}
					throw t;
				}
        	}
        }
		
    	Object [] msgInfo = {planName_, new Date()};
    	NotificationManager.notifyMessage(ap_, "PLAN_PAUSED", msgInfo);	
        trace.trace(4,"<<< executeForPlan");
    }
   
}
