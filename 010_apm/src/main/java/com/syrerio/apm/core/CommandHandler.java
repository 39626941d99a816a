/*
 * Carries out one control command (pause, resume, cancel, restart or a forced cancel, chosen by an
 * integer code) on one activity plan instance. The command can apply to the whole plan, to chosen
 * activities, or to chosen targets of those activities. The constructor parses the request, finds
 * the plan instance and builds the activity and target lists; execute then takes the plan,
 * activity or target path and ends with finalOperations. The paths change statuses in memory and
 * in the database, and for work that is already running they add actions to the shared priority
 * queue and post message 6 to the executer. Restart has two phases: the paths only collect
 * restartable activities and their target tables into fields, and restart() resets and resubmits
 * them at the end.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionStats;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.NotificationManager;
import com.syrerio.apm.util.Scheduler;
import com.syrerio.apm.util.Trace;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds the state of one command request. restartable_, forTargets_ and toBeResumedActivities_
 * only ever grow, so a second call to execute would also see the entries left by the first.
 */
class CommandHandler 
{

  /**
   * planID_ is taken from ids[0]; planName_ is read from the plan model once the instance has been
   * found.
   */
  private   String     planID_, planName_;
  /**
   * Recursion number parsed from ids[1]; intRecNum_ boxes the same value for use as a log message
   * argument.
   */
  private   int        recNum_;
  private   Integer    intRecNum_;
  /**
   * Command code: getCmdReso names 1 Pause, 2 Cancel, 3 Resume and 4 Restart, and the trace output
   * names code 10 CANCEL_FORCE.
   */
  private   int        cmd_;
  /**
   * Readable command name passed into log messages; it is the empty string for code 10.
   */
  private   String     cmdReso_;
  /**
   * Integer activity IDs taken from the request or, when only targets were given, from every
   * activity of the plan.
   */
  private   Vector     activities_;	// array with activities
  /**
   * Target names with the leading marker space removed.
   */
  private   Vector     targets_;	// array with targets
  private   ActivityPlanInstance	api_;
  private   ActivityPlan		ap_;
  private   Dependencies 	deps_;
  private   DBInterface	db_;
  private   PriorityQueue 	pq_;
  private   APMHandler	aph_;          
  private   PlanManager	pm_;		// access to plan models
  private   PlanInstanceManager pim_;	// access to plan model instances
  /**
   * Activities collected for restart; restart() reads them, called from finalOperations.
   */
  private   Vector restartable_;	// temp store for restartable instances
  /**
   * Target tables for restarts that name targets; restartForActivity appends the same table once
   * for each activity it adds for those targets.
   */
  private   Vector forTargets_;         // targets to restart
  /**
   * Set only when deps_ already held the instance in memory; restart() uses it to decide whether
   * to drop the in-memory copy before adding the reset one.
   */
  boolean present_ = false;     // this plan instance is in memory
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
 
  /**
   * Marker stored as the application-specific ID of an activity resumed for targets when it had no
   * such ID yet.
   */
  public static final String RESUME_FOR_TGT_ID = "RESUME_FOR_TGT_FROM_PAUSED";

  /**
   * List of activities waiting for the controlled targets to be released.
   * It is a list of ActHolder instances 
   */
  private ArrayList toBeResumedActivities_ = new ArrayList();

  private Trace trace = new Trace(getClass().getName());
  private Logger log = Logger.getInstance();

  /**
   * ids[0] is the plan ID and ids[1] the recursion number. After them, an entry that starts with a
   * space is a target name; any other entry must parse as an integer activity ID. For example,
   * {"P1","3"," hostA","7"} gives targets_ [hostA] and activities_ [7]. With fewer than two
   * entries the Vector capacity ids.length-2 is negative and construction throws. A non-numeric
   * entry throws NumberFormatException.
   */
  public  CommandHandler (
			  int cmd, 
			  String[] ids,
			  Dependencies deps,
			  DBInterface db, 
			  PriorityQueue pq
			  ) throws Exception { 
	
    cmd_       = cmd;
    deps_      = deps;
    db_        = db;
    pq_        = pq;
    aph_       = APMHandler.getInstance() ;
    activities_     = new Vector(ids.length-2); 
    targets_        = new Vector(ids.length-2); 
    pim_            = APMHandler.getPlanInstanceManager(); 
		
    planID_ = ids[0];
    recNum_ = Integer.parseInt( ids[1] );
    intRecNum_ = new Integer( recNum_ );

    if (ids.length > 2) {
      for (int i = 2; i < ids.length; i++) {
	// The leading space is the only thing that tells a target name apart from an activity ID.
	if ( ids[i].startsWith(" ") ) {
	  targets_.addElement( ids[i].substring(1) ); // strip off leading space
	}
	else {
	  activities_.addElement( new Integer(ids[i]) );
	}
      }
    }

    try {

      // The in-memory dependency structures are tried first; only a successful lookup sets
      // present_.
      api_ = deps_.getPlanInstance(planID_, recNum_);
      present_ = true;

    } catch (Exception exc) {

      trace.trace(2, "Cannot find activity plan instance: "+exc.toString()); 
			 
      // Only restart may go on when the instance is not in memory; every other command rethrows
      // the lookup failure.
      if (cmd_ != 4) throw exc;

      // Restart falls back to loading the instance from the database; if that fails too, AMN0035
      // is logged with the plan ID and the exception is rethrown.
      try {

	// for restart, instance has been removed from memory, load it from db
	api_ =  pim_.getActivityPlanInstance(planID_, recNum_);

      } catch (Exception e) {

	trace.trace(1, "Cannot find activity plan instance "+
		    e.toString()+" in database");

	Object[] args = {planID_};
	log.log("AMN0035", args);	
	throw e;
      }
    }

    ap_        = api_.getPlan();
    planName_  = ap_.getName();
		
    cmdReso_ = getCmdReso(cmd_);

    trace.trace(4, "control operation for plan "+ 
      "\""+planName_+"\""+" recNum "+recNum_+" for "+ 
      targets_.size()+" targets and for "+activities_.size()+" activities");


    /* If we have plan with targets but not for activity, load the activities from the plan.
     * Then we will try to control all the targets for these activities
     */
    if (activities_.size() == 0 && targets_.size() != 0) {
	    // Targets with no activities mean the targets apply to every activity of the plan. The
	    // model returns the IDs as strings, so they are parsed to Integer to match the entries
	    // taken from ids.
	    trace.trace(5, "Load activities for plan");
	    Vector pActivities = ap_.getActivitiesID();
	    trace.trace(4, "plan with "+pActivities.size()+
			" activities");
	    for(int i=0; i < pActivities.size(); i++) {
		    activities_.addElement(new Integer((String)pActivities.elementAt(i)));
	    }
    }

    // initialization for restart
    restartable_ = new Vector(ap_.getActivitiesNum());
    // The numbers are only initial capacities; both vectors start empty.
    forTargets_ = new Vector(100);
  } // constructor


  /**
   * There are three paths. With targets, each activity has its targets validated and handled in
   * groups by status. With only activities, each activity is validated and handled as a whole.
   * With neither, the command applies to the plan. finalOperations runs last, so a restart sees
   * everything the chosen path collected.
   */
  public  void execute() throws Exception { 
   
    Object args[]  = new Object[3];
    Object args1[]  = new Object[4];
    Object args2[]  = new Object[3];

    // Passed to validateOperation in the place of an activity status when the plan as a whole is
    // validated.
    int catPlanID_ = 12;

    if (targets_.size() != 0) { 

      // retrieve the activity

      trace.trace(3, "For targets. Activities are "+
		  activities_.size());

      for (int i=0; i<activities_.size(); i++) { 

	// Each requested activity is handled on its own; a skip via continue affects only that
	// activity.
	ActivityInstance ai = api_.getActivityInstance(
					(Integer)activities_.elementAt(i) ); 

	trace.trace(4, "Activity "+ai.getActivity().getName());

        Activity activity = ai.getActivity();
	// Plugin looked up by the activity's application ID. When it is null, the capability check
	// below is not made.
	ISchedulableApplication plugin = APMHandler.getInstance().getPlugin( activity.getApplicationID() );

        boolean pauseResumeSupported;
        
	// check only for pause currently. Need to check how other cmd such as restart will be affected
	if (cmd_ == 1 && plugin!= null) {
        	// Only pause asks the plugin. An activity whose target resource type and application
        	// cannot pause is logged with AMN0158 and skipped, while the other activities are
        	// still processed.
        	pauseResumeSupported = plugin.getControlCapabilities().isPauseResumeSupported( activity.getTargetResourceType(), activity.getApplicationID() );

		if (!pauseResumeSupported) {
			//log message -pause or resume not supported on activity 
	 		trace.trace( 3, "target type is "+
				ai.getActivity().getTargetResourceType());
	 		
	 		// logging pause/resume not supported for some target resource type of activity


	 		args2[0] = "Pause";
	 		args2[1] = ai.getActivity().getName();
	 		args2[2] = planName_;

	 		log.log("AMN0158", args2);	
			continue;
        	}
      	}

	// An activity in status 8 (traced as Starting) rejects any operation on targets; AMN0052 is
	// logged and the activity is skipped.
	if (ai.getStatus() == 8) {

	  trace.trace(3, "Operation requested for "+ 
	    "Starting activity. Nothing to do.");
	 
	  // Operation not valid for plan
	 
	  args1[0] = planName_;
	  args1[1] = cmdReso_;
	  args1[2] = ai.getActivity().getName();
	  args1[3] = intRecNum_;
	 
	  log.log("AMN0052", args1);
	  continue;
	 
	} // if starting

	// Keeps only the requested targets whose current status allows this command for this activity.
	Hashtable validTgt = validateTargets(planID_, api_, ai, 
					     targets_, cmd_, cmdReso_);

	if (validTgt == null || validTgt.size() == 0) {
		trace.trace(1, "No valid targets for activity "+
		    ai.getActivity().getName());
		continue;
	}

	// FIXME: move it outside
	if (cmd_ == 4) {

	  // if the restart operation was for targets, intialize the hashtable
	  // and go out
	  executeForTargets(ai, 12, validTgt);
	  // Restart for targets skips grouping by status. executeForTargets ignores the status 12 in
	  // its restart branch and only records the activity and its targets for finalOperations.
	  continue;
	}
	
	// groupTargets splits the valid targets into tables keyed by status as a string. Each
	// non-empty group goes to executeForTargets with that status, so one request can pause waiting
	// targets directly and running targets through queued actions.
	Hashtable itemsToControl = TargetStatusInfo.groupTargets(validTgt);
	Enumeration h = itemsToControl.elements();
	Enumeration en = itemsToControl.keys();
	
	while (h.hasMoreElements()) {
	  // TODO: use constant keys 
	  Hashtable htgt = (Hashtable) h.nextElement();
	  // The key comes from the keys() enumeration of the same unchanged table that supplies the
	  // group; it is parsed back to an int status.
	  int status = Integer.parseInt( (String)en.nextElement() );
	  if (htgt.size() != 0) {
	    executeForTargets( ai, status, htgt ); 
	  }
	}

      } // for all activities

      // Targets moved to status 9 by resume are handled only after every activity has been
      // processed. Conditioned activities are first submitted in sorted order with the flag true,
      // then each held activity is resumed with its registered targets.
      if (toBeResumedActivities_.size() > 0) {
	
	trace.trace(4, "There are paused activities to be resumed...");
	Enumeration e = api_.getPlan().getSortedActivities();

	while (e.hasMoreElements()) {
	  String theActName = ((Activity) e.nextElement()).getName();
	  // submit conditioned activity if ready and change its status
	  // followings will be submitted if resume supported
	  deps_.submitConditionedActivities(pq_, planID_, recNum_, theActName, 
					    true);
	}

	ActHolder actHolder;
	
	for (Iterator actIter = toBeResumedActivities_.iterator(); 
	     actIter.hasNext(); ) {
		
	  actHolder = (ActHolder) actIter.next();

	  deps_.resumeReadyActivity(actHolder.ai, pq_, actHolder.registeredTargets);
	}

      }
    }
    else { 

      trace.trace(3, "No targets");

      // Path for activities named without targets.
      if (activities_.size() != 0) {

	// Try to control individual activities controlled without targets

	for (int i=0; i<activities_.size(); i++) {

	  ActivityInstance ai = api_.getActivityInstance(
	    (Integer)activities_.elementAt(i) 
	  );

	  args1[0] = ai.getActivity().getName();
	  args1[1] = planName_;
	  args1[2] = ai.getStatusName();
	  args1[3] = new Integer(recNum_);
	 
	  // The request is logged once per activity with the command's message ID; cancel and forced
	  // cancel share AMN0074.
	  log.log( getMsg(cmd_), args1);

	  //VERIFY THE STATUS

	  if (aph_.validateOperation(api_.getStatus(), ai.getStatus(), 
				     null, cmd_)) {
	    trace.trace(3, "Valid request");

	    // Runs only when validateOperation accepts the plan status with this activity's status; a
	    // rejected activity is logged with AMN0052 and left as it is.
	    executeForActivity(ai);
						
	  }
	  else {
	    args1[0] = planName_;
	    args1[1] = cmdReso_;
	    args1[2] = ai.getActivity().getName();
	    args1[3] = intRecNum_;
	    
	    log.log("AMN0052", args1);
	  }

	  // submit the following activities unless the plan has completed
	  int planStatus = api_.getStatus();
	  // Following activities are submitted after each activity unless the command is restart,
	  // which submits in restart(), or the plan status is 6, 7 or 3.
	  if (cmd_ != 4 && catPlanID_ != 6 && catPlanID_ != 7 && catPlanID_ != 3
	      && planStatus != 6 && planStatus != 7 && planStatus != 3) {
	    trace.trace(4, "Submit ready activities");
	    deps_.submitConditionedActivities(pq_, planID_, recNum_, 
					      ai.getActivity().getName() );
	  }

	} // for all activity instances
		
      } 
      else {
	// the control refers to the plan
			
	trace.trace(4, "Operation at plan level");
			
	// AMN0104 takes name, recursion number and command name; AMN0050 below takes them in a
	// different order.
	args[0] = planName_;
	args[2] = cmdReso_;
	args[1] = intRecNum_;

	log.log("AMN0104", args);

	// Plan-level validation passes the plan status together with 12 in the place of an activity
	// status.
	if (aph_.validateOperation(api_.getStatus(),catPlanID_,
				   null, cmd_)) {

	  trace.trace(3, "Valid request");
	  executeForPlan();
	}
	else {

	  trace.trace(2, "Validation failed");

	  args[0] = cmdReso_;
	  args[1] = planName_;
	  args[2] = intRecNum_;

	  log.log("AMN0050", args);
	}
      }
    }

    finalOperations();
  } //execute 
 
 
  /**
   * Applies cmd_ to every activity of the plan instance; execute calls it only after plan-level
   * validation. args, holding the plan name and the current date, is the notification payload for
   * pause and resume.
   */
  private void executeForPlan() throws Exception { 

    trace.trace(4, ">>> executeForPlan");

    Object      args[]  = null;
    Vector    activities;
    PauseAction pa;
    CancelAction ca;
    ThreadMessage msg;

    args = new Object[2];
    args[0] = planName_;
    args[1] = new java.util.Date();
   
    switch (cmd_) {
		    
    // Pause first purges the plan's queued entries. Every activity returned by
    // getActivitiesInStatus with 1, 13 and 12 then gets a PauseAction for all targets, which is
    // what the null target table means.
    case 1:
			    
      trace.trace(4, "Removing not already started activities from the queue");
      // purge queue for started activities
      pq_.removeActivitiesByPlanID(planID_, null);
			    
      activities = deps_.getActivitiesInStatus(planID_, 
	api_.getRecursionNumber(), 1, 13, 12 );
			    
      Enumeration h = activities.elements();
			    
      while (h.hasMoreElements()) {

	trace.trace(4, "Added activity");
	// add pause action for started activity
	ActivityInstance ai = (ActivityInstance) h.nextElement();
	pa = new PauseAction(ai, api_, null, null); // null = all targets
				    
	pq_.addAction(pa);

      } // for all activities started
	
      // The second set, returned with 0, 12 and 12, is paused directly in memory. The previous
      // status is saved, the status becomes 5, and waiting targets are counted as held: waiting 4
      // and held 1 become held 5 and waiting 0.
      activities = deps_.getActivitiesInStatus(planID_, 
	api_.getRecursionNumber(), 0, 12, 12 );
			    
      h = activities.elements();

      while (h.hasMoreElements()) {
	ActivityInstance ai = (ActivityInstance) h.nextElement();
	ai.setPreviousStatus(ai.getStatus()); // save Prev Status
	ai.setStatus(5);

	// however update the target stats
	int delCount = ai.targetStats.getWaitingCount();
	ai.targetStats.setHeldCount( ai.targetStats.getHeldCount() + delCount);
	ai.targetStats.setWaitingCount(0);
      }

      // The same set is written to the database as 5 from 0, for its targets in statuses 0, 1 and
      // 9.
      aph_.updateActivityAndTargetStatus(5, 
					 0, api_, activities, 
					 new int[] {0, 1, 9});
				
			    
      trace.trace(4, "Send EXECUTE_ACTIONS to the executer");
			    
      // Message 6 (traced as EXECUTE_ACTIONS) makes the executer process the queued pause actions.
      // If posting fails, the error is traced and rethrown before the plan status is recalculated
      // or any notification is sent.
      try {
	msg = new ThreadMessage(6, null);
	aph_.getExecuter().postMessage(msg);
      } catch (Exception e) {
	trace.trace(1, "Exception "+e.toString()+
		    " posting EXECUTE_ACTIONS to executer");
	throw e;
      }

      APMHandler.recalculateAndSetPlanStatus(db_, api_);
	  
      // notify status change
      NotificationManager.notifyMessage(ap_,"PLAN_PAUSED", args);
      break;
				
    // Cancel purges the queue. Activities in status 0, or in 5 with previous status 0, are
    // cancelled at once in the database and in memory; every other activity gets a CancelAction
    // for all targets, which the executer carries out.
    case 2:

      trace.trace(4, "Removing not already started activities from the queue");
			    
      // purge queue for started activities
      pq_.removeActivitiesByPlanID(planID_, null);
			    
      h = deps_.getActivitiesForPlan(planID_, recNum_).elements();
			    
      while (h.hasMoreElements()) {
				    
	trace.trace (4, "Updating activity status");
	ActivityInstance ai = (ActivityInstance) h.nextElement();
				    
	if ( ((ai.getStatus()==5)
	      &&(ai.getPreviousStatus() == 0))
	    || ai.getStatus() == 0 ) {
					
	  // set cancel status to all inhibited activities and waiting
	  aph_.updateActivityAndTargetStatus(3, 0, api_, ai);
	  ai.setPreviousStatus(0);
	  ai.setStatus(3);
	}
	else {
	  trace.trace (4, "Adding cancel action for started activity");

	  // add cancel action for the execution server
	  ca = new CancelAction(ai, api_, null, null); // null = all targets
						
	  pq_.addAction(ca);
	}
      }
		    
      trace.trace(4, "Send EXECUTE_ACTIONS to the executer");
			    
      try {
	msg = new ThreadMessage(6, null);
	aph_.getExecuter().postMessage(msg);
      } catch (Exception e) {
	trace.trace(1, "Exception "+e.toString()+
		    " posting EXECUTE_ACTIONS to executer");
	throw e;
      }

      // The plan status is set to 2, then recalculated and handed to managePlanCompleted.
      api_.setStatus(2);
      APMHandler.recalculateAndSetPlanStatus(db_, api_);
      aph_.managePlanCompleted(api_);

      //notify the scheduler that the plan has completed.
      try{
	// The plan's scheduler events are removed. Any Throwable here is only traced and does not stop
	// the cancel.
	trace.trace(4, "Try to remove plan with planId="+planID_+" from Scheduler");
	long                code = Scheduler.remove_event(planID_);
	trace.trace(4, "removed "+code+" jobs!");
      }
      catch(Throwable t){	
	trace.printStackTrace(4,"Unable to remove events from the scheduler", t);
      }
      break;
				
    // Resume changes only activities paused from status 0. Their targets in 5 go back to 0 and the
    // waiting count becomes total minus completed: 10 total and 3 completed give 7 waiting, with
    // held reset to 0.
    case 3:

      h = api_.getActivitiesInstances();
		    
      while (h.hasMoreElements()) {
	ActivityInstance ai = (ActivityInstance) h.nextElement();
	trace.trace(5, "Analyze activity "+ai.getActivity().getName());
			    
	if ((ai.getStatus()==5) && (ai.getPreviousStatus() == 0)) {
	  ActivityInstance inst_act = ai;
	  ExecutionStats  inst_stat = inst_act.targetStats;
	  trace.trace(4, "Resuming PAUSED plan with completed targets");
	  // update targets and activity status for paused activities with completed targets

	  aph_.updateActivityAndTargetStatus(0, 5, api_,
	    ai, new int[] {5} );

	  inst_stat.setWaitingCount( 
	    inst_stat.getTotalCount() - inst_stat.getCompletedCount()
	  );

	  inst_stat.setHeldCount(0);

	  ai.setPreviousStatus(ai.getStatus());
	  ai.setStatus(0);
	} // if
      } // while

      // The plan status is recalculated before ready and paused activities are submitted; the
      // database commit comes after both submissions.
      APMHandler.recalculateAndSetPlanStatus(db_, api_);
                    
      deps_.submitReadyActivitiesForPlan(pq_, api_);

      // submit paused activities
      deps_.resumePausedActivitiesForPlan(pq_, api_);

      // commit on the db
      db_.commit();
				
      // notify status change
      NotificationManager.notifyMessage(ap_,"PLAN_RESUMED", args);
      break;

    // Restart only collects here. Each activity accepted by validateOperation for restart is added
    // to restartable_, except one in status 6 with no targets cancelled by condition; restart()
    // does the actual work later.
    case 4:

      trace.trace(4, "Valid status");
      h = api_.getActivitiesInstances();

      while (h.hasMoreElements()) {
	ActivityInstance ai = (ActivityInstance) h.nextElement();
	trace.trace(4, "Analyze restartability of "+ai.getActivity().getName());

	if (aph_.validateOperation(api_.getStatus(), ai.getStatus(), null, 4)) {
	  trace.trace(4, "Activity "+ai.getActivity().getName()+" is restartable");

	  // skip activities in status 6 without targets canceled by condition
	  if (ai.getStatus() == 6 && ai.targetStats.getCanceledByCondCount() == 0) {
	    continue;
	  }
	  restartable_.addElement(ai);
	}
      }
      break;

    // The forced cancel bypasses the executer. The queue is purged and the plan's targets are set
    // to 3 in the database. Every activity in the listed statuses has its counters cleared, with
    // all targets counted as deleted, and both its status and previous status set to 3.
    case 10: 
			    
      trace.trace (4, "CANCEL_FORCE for plan");
			    
      // purge queue for started activities
      pq_.removeActivitiesByPlanID( planID_, null);
			    
      // put all the targets into CANCELLED status
      db_.updatePlanTargetStatus( planID_, recNum_, 
				  null, 3, 3,
				  new int[] {6, 7, 4});
			    
      // put all the activities into CANCELED status
      // note the canceled activities will not be processed during monitoring
      Vector acts = deps_.getActivitiesInStatus(planID_, 
					  api_.getRecursionNumber(),
					  new int[] {1, 
					    5, 0, 
					    2, 8, 
					    9}      );
			    
      Enumeration myElem = acts.elements();
			    
      while (myElem.hasMoreElements()) {
	ActivityInstance ai = (ActivityInstance) myElem.nextElement();
	if (ai.targetStats != null) {
	  ai.targetStats.setDeletedCount (ai.targetStats.getTotalCount() );
	  ai.targetStats.setSuccessCount (0);
	  ai.targetStats.setFailedCount  (0);
	  ai.targetStats.setHeldCount    (0);
	  ai.targetStats.setCanceledByCondCount(0);
	  ai.targetStats.setWaitingCount (0);
	}

	ai.setPreviousStatus(3);
	ai.setStatus(3);
      } 
			    
      // method which updates the activities with the given status
      // TODO: get the no. of affected activities, and only for sanity check, make them equal to acts.size()
      db_.updateActivityStatusEx(planID_, recNum_, 3,
				 1, 
				 null, null, new Date(),
                                 new int[] {1, 5, 
					      0, 2, 8, 
                                              9} );
			    
      // The plan status becomes 3 in memory, keeping the old value as previous status, and is then
      // written to the database before managePlanCompleted runs.
      api_.setPreviousStatus ( api_.getStatus() );
      api_.setStatus(3);
			    
      // Update the plan instance and creates a new PlanCompleted event.
			    
      db_.updatePlanStatus(planID_, recNum_, null, new Date(),
			   3, 1);
			    
      // this method will also create the planCompleted event in db if the
      // plan has already completed.
      aph_.managePlanCompleted(api_);
			    
      //notify the scheduler that the plan has completed.
      try{
	trace.trace(4, "Try to remove plan with planId="+planID_+" from Scheduler");
	long                code = Scheduler.remove_event(planID_);
	trace.trace(4, "removed "+code+" jobs!");
      }
      catch(Throwable t){	
	trace.printStackTrace(4,"Unable to remove events from the scheduler", t);
      }
			    
      break;
    }//switch
    trace.trace(4, "<<< executeForPlan");
  } // executeForPlan
 
 
  /**
   * Applies cmd_ to one activity whose statuses execute has already validated. Under each command,
   * an inner switch on the activity status chooses between changing the status directly and
   * queueing an action for the executer.
   */
  private void executeForActivity(ActivityInstance ai) throws Exception { 

    trace.trace(4, ">>> executeForActivity");

    PauseAction pa;
    CancelAction ca;
    ThreadMessage msg;
    int resultStatus;

    Object[] args = new Object[4];
   
      switch (cmd_) {

	// for pause and cancel the activity has been already verified
		    
    case 1: 
			    
      switch ( ai.getStatus() ) {
				    
      // A waiting activity is paused without the executer. Its queued action is removed first, so
      // it cannot be taken from the queue during the pause.
      case 0:

	trace.trace (4, "Pausing WAITING activity");

	pq_.removeAction(planID_, ai.getActivity().getActivityID(), null);
	// let's check again the number of waiting targets: it may have changed
	ExecutionStats inst_stat = ai.targetStats; 

	// When some targets are already deleted or held, only targets still in 0 move to 5 and the
	// waiting count is added to held. Otherwise the whole activity and all its targets are
	// updated.
	if (inst_stat.getDeletedCount() > 0 || inst_stat.getHeldCount() > 0) {

	  trace.trace (4, "Pausing WAITING activity with paused/canceled targets");

	  aph_.updateActivityAndTargetStatus(5, 0, api_, ai, new int[] {0} );

	  inst_stat.setHeldCount( inst_stat.getHeldCount()
	    + inst_stat.getWaitingCount() );

	inst_stat.setWaitingCount(0);
	} else {
	// update database
	    aph_.updateActivityAndTargetStatus(5, 0, api_, ai);
	}

	// The previous status here is 0. Resume and cancel test exactly this value to tell a pause
	// from waiting apart from a pause of running work.
	ai.setPreviousStatus(ai.getStatus());
	ai.setStatus(5); 

	APMHandler.recalculateAndSetPlanStatus(db_, api_);
	break;

      case 1:
      case 13:

	// A started or condition-held activity is paused through a PauseAction for all targets; its
	// status is not changed here.
	trace.trace(4, "Pausing STARTED or HOLD_BY_CONDITION activity");

	// add pause action 
	pa = new PauseAction(ai, api_, null, null); // all targets?
		    			    
	pq_.addAction(pa);

	// send msg to executer
	msg = new ThreadMessage(6, null);
	aph_.getExecuter().postMessage(msg);
	break;

      default:
      }
      break;

    // ------------------------------------------------------ //
   
    case 2:

      switch ( ai.getStatus() ) {
				    
      case 0:

	// Removed from the queue and cancelled in the database and in memory, with all targets counted
	// as deleted. The result of managePlanCompleted is only traced.
	trace.trace (4, "Cancelling WAITING activity");

	pq_.removeAction(planID_, ai.getActivity().getActivityID(), null);
	// update database
	aph_.updateActivityAndTargetStatus(3, 0, api_, ai);
	ai.setPreviousStatus(0);
	ai.setStatus(3);

	ai.targetStats.setDeletedCount( ai.targetStats.getTotalCount() );
	ai.targetStats.setWaitingCount(0);

	APMHandler.recalculateAndSetPlanStatus(db_, api_);
				
	resultStatus = aph_.managePlanCompleted(api_);
				
	trace.trace(3, "new Status is "+resultStatus); 
				
	break;
				
      case 13:
      case 1:
      case 9:

	// Running work can only be stopped by the executer, so a CancelAction for all targets is
	// queued and message 6 is posted.
	trace.trace (4, "Cancelling STARTED activity");

	// add cancel action 
	ca = new CancelAction(ai, api_, null, null);
	// null = all targets
		    			    
	pq_.addAction(ca);

	// send msg to executer
	msg = new ThreadMessage(6, null);
	aph_.getExecuter().postMessage(msg);
	break;

      case 5:

	// An activity paused from a status other than 0 was running, so it needs a CancelAction. One
	// paused from waiting is cancelled directly; when some targets are already deleted, only
	// targets in 0 and 5 are updated.
	trace.trace (4, "Cancelling PAUSED activity");

	if (ai.getPreviousStatus() != 0) {
	  // add cancel action 
	  ca = new CancelAction(ai, api_, null, null); // all targets

	  pq_.addAction(ca);

	  // send msg to executer
	  msg = new ThreadMessage(6, null);
	  aph_.getExecuter().postMessage(msg);
	} else {

	  ExecutionStats inst_stat = ai.targetStats; 

	  if (inst_stat.getDeletedCount() > 0) {

	    trace.trace (4, "Cancelling PAUSED activity with paused/canceled targets");

	    aph_.updateActivityAndTargetStatus(3, 0, api_, ai, 
					   new int[] {0, 5} );

	    inst_stat.setDeletedCount( inst_stat.getTotalCount() );
	    inst_stat.setWaitingCount(0);
	    inst_stat.setHeldCount(0);

	    ai.setPreviousStatus(ai.getStatus());
	    ai.setStatus(3); 

	    APMHandler.recalculateAndSetPlanStatus(db_, api_);
	  } else {

	    // update database
	    aph_.updateActivityAndTargetStatus(3, 0, api_, ai);
	    ai.setPreviousStatus(0);
	    ai.setStatus(3);

	    ai.targetStats.setDeletedCount( ai.targetStats.getTotalCount() );
	    ai.targetStats.setWaitingCount(0);
	    ai.targetStats.setHeldCount   (0);

	    APMHandler.recalculateAndSetPlanStatus(db_, api_);
	  }

	  resultStatus = aph_.managePlanCompleted(api_);

	  trace.trace(3, "new plan status is "+resultStatus); 

	}
	break;

      // Any other status cannot be cancelled; AMN0052 is logged and nothing changes.
      default: trace.trace(3, "Cancelling not permitted"); 

	args[0] = planName_;
	args[1] = cmdReso_;
	args[2] = ai.getActivity().getName();
	args[3] = intRecNum_;

	log.log("AMN0052", args);

      }
      break;

    // ------------------------------------------------------ //
				    
    case 3:
			    
      switch (ai.getStatus()) {
				    
      // Only paused activities are resumed. When paused from waiting with some completed targets,
      // only targets in 5 return to 0 and waiting becomes total minus completed; otherwise the
      // whole activity returns to 0.
      case 5: {
	ExecutionStats inst_stat;
		
	if (ai.getPreviousStatus() == 0) {
	  // check if completed targets
	  inst_stat = ai.targetStats;
	  if (inst_stat.getCompletedCount() > 0) {
	    trace.trace(4, "Resuming PAUSED activity with completed targets");
	    // update targets
	    aph_.updateActivityAndTargetStatus(0, 5, api_,
					       ai, new int[] {5} );
	    inst_stat.setWaitingCount( inst_stat.getTotalCount() - inst_stat.getCompletedCount() );
	    inst_stat.setHeldCount(0);
	    ai.setPreviousStatus(ai.getStatus());
	    ai.setStatus(0);

	  } else {
	    trace.trace(4, "Resuming WAITING activity");
	    ai.setPreviousStatus(5);
	    ai.setStatus(0);
	    // update activities and targets
	    trace.trace(5, "Updating activityAndTargetStatus");
	    aph_.updateActivityAndTargetStatus(0, 5, api_, ai);
	  }
	  // The status is recalculated and committed before the conditioned activities and this
	  // activity are submitted.
	  APMHandler.recalculateAndSetPlanStatus(db_, api_);
				    
	  // commit on the db
	  db_.commit();
				    
	  // submit conditioned activity if ready and change its status
	  Enumeration enumeration = (ai.getActivity().getConditioningActivities()).elements();
	  // Conditioned activities are submitted for each conditioning activity named by this
	  // activity's model, and then submitReadyActivity is tried for this activity itself.
	  while (enumeration.hasMoreElements()) {
	    String theActName = (String) enumeration.nextElement();
	    deps_.submitConditionedActivities(pq_, planID_, recNum_, theActName);
	  }
	  // now the activity itself
	  // following should have no effect but ...
	  deps_.submitReadyActivity(pq_, ai, db_); 
	} // if previous status waiting
	else { // previous not waiting
		
	  trace.trace(4, "Resuming NOT WAITING activity");
				    
	  // An activity paused while not waiting is resumed by deps_ from its paused state.
	  deps_.resumePausedActivity(pq_, ai); 
	} 
      }
      break;
				    
      default:
      }
      break;  
				
    // ------------------------------------------------------ //
  		    		
    case 4:
      // Restart only records the activity and what depends on it; restart() acts at the end of
      // execute.
      restartForActivity(ai, null);
      break;
				
    // ------------------------------------------------------ //

    case 10:
			    
      trace.trace (4, "CANCEL_FORCE for activity");			    
      trace.trace ( 
		   4, 
		   "Got activity instance: "+ai.getActivity().getName() 
		    );
      // resultStatus starts at 3, so a status outside the list skips the submission below. Only a
      // managePlanCompleted result other than 6, 7 and 3 triggers it.
      resultStatus = 3; // be optimistic
			    
      switch ( ai.getStatus() ) {
      case 0:
      case 1:
      case 2:
      case 5:
      case 8:
      case 9:

	trace.trace (4, "Cancelling activity");

	// Queued work is removed before the counters are cleared and status 3 is written, in memory
	// first and then in the database.
	pq_.removeAction(planID_, ai.getActivity().getActivityID(), null);
				
	ai.setPreviousStatus(3);
	ai.setStatus(3);

	if (ai.targetStats != null) {
	  ai.targetStats.setDeletedCount(ai.targetStats.getTotalCount());
	  ai.targetStats.setSuccessCount(0);
	  ai.targetStats.setFailedCount(0);
	  ai.targetStats.setHeldCount(0); 
	  ai.targetStats.setCanceledByCondCount(0);
	  ai.targetStats.setWaitingCount(0);
	}
				    
	db_.updateActivityTargetStatus( planID_, ai.getActivity().getActivityID(), 
					recNum_, null, 3, 
					3,
					new int[] {6, 7, 
						     4} );

	db_.updateActivityStatus( planID_, ai.getActivity().getActivityID(), recNum_,
				  3, 3);
				    
	APMHandler.recalculateAndSetPlanStatus(db_, api_);
				    
	resultStatus = aph_.managePlanCompleted(api_);
				    
	break;
      default: trace.trace(3, "Cancel force not permitted");
      }
			    
      // Submission runs only while the plan has not reached 6, 7 or 3 after this cancel.
      if ( resultStatus != 6 && 
	   resultStatus != 7 && 
	   resultStatus != 3      ) {
	// following calls recursive submission for pending activities
	trace.trace (4, "Submit ready activities");
	deps_.submitConditionedActivities(pq_, planID_, recNum_, ai.getActivity().getName());
      }
    
      break;
    } // switch
    trace.trace(4, "<<< executeForActivity");
  } // executeForActivity 



  /**
   * Applies cmd_ to a set of targets of one activity that share the given status; targets maps
   * each target name to its status info. The activity's own status changes only when the counts of
   * its remaining targets call for it.
   */
  private void executeForTargets(ActivityInstance ai, int status, 
				 Hashtable targets) throws Exception {

    trace.trace(4,">>> executeForTargets");

    PauseAction pa;
    CancelAction ca;
    ResumeAction ra;
    ThreadMessage msg;
    Object[] args = new Object[4];
  
    switch (cmd_) {

    case 1:

      switch (status) {
      case 0:
	// Queued work is removed for just these targets and their status set to 5; the activity
	// becomes 5 once its waiting count is zero.
	trace.trace (4, "Pause targets in WAITING state");
	pq_.removeAction(planID_, ai.getActivity().getActivityID(), targets);
	aph_.updateTargetStatus(5, 0, api_, ai, targets);					    

	// decide on status change for activity
	if (ai.targetStats.getWaitingCount() == 0) {
	  aph_.updateActivityStatus(planID_, ai.getActivity().getActivityID(), 
				    recNum_, 5);
	  ai.setPreviousStatus(0);
	  ai.setStatus(5);

	  APMHandler.recalculateAndSetPlanStatus(db_, api_);
	}
	break;

      case 1:
      case 9:

	// add pause action 
	trace.trace (4, "Pausing STARTED activity for targets");
	pa = new PauseAction(ai, api_, targets, null);
	trace.trace (5, "appl_spec_id "+ai.getApplSpecId());
	  
	pq_.addAction(pa);

	// note that activity status is not modified
	// it is possible, too, to set activity as paused but this may
	// disturb the scheduler

	msg = new ThreadMessage(6, null);
	aph_.getExecuter().postMessage(msg);
	break;
				    
      default: 
	trace.trace(3, "Pause not permitted"); 
	Object[] args1 = new Object[4];
				    
	args[0] = planName_;
	args[1] = cmdReso_;
	args[2] = ai.getActivity().getName();
	args[3] = intRecNum_;
				    
	log.log("AMN0052", args); 
      }//switch
      break;
				
    // ------------------------------------------------------ //
				
    case 2:
			    
      switch (status) {

      case 0: 

	// After these targets go to 3, the activity becomes 3 when every target is deleted, or 5 when
	// deleted plus held covers them all, for example 5 total with 3 deleted and 2 held.
	trace.trace (4, "Cancelling targets in WAITING state");

	pq_.removeAction(planID_, ai.getActivity().getActivityID(), targets);
	aph_.updateTargetStatus(3, 0, api_, ai, targets);

	// decide on status change for activity
	if (ai.targetStats.getDeletedCount() == ai.targetStats.getTotalCount()) {
	  aph_.updateActivityStatus(planID_, ai.getActivity().getActivityID(), 
				    recNum_, 3);
	  ai.setStatus(3);
	  ai.setPreviousStatus(0);

	  APMHandler.recalculateAndSetPlanStatus(db_, api_);
	} 
	else 

	  if ( (ai.targetStats.getDeletedCount()+ ai.targetStats.getHeldCount()) 
	      == ai.targetStats.getTotalCount()) {
	    aph_.updateActivityStatus(planID_, ai.getActivity().getActivityID(), 
				      recNum_, 5);
	    ai.setStatus(5);
	    ai.setPreviousStatus(0);

	    APMHandler.recalculateAndSetPlanStatus(db_, api_);
	  }
				    
	break;

				
      case 1:
      case 9:

	// add cancel action
	trace.trace (4, 
		     "Cancelling STARTED activity for targets");
	// Running targets are cancelled through a CancelAction limited to this table; the activity
	// status is left to change later.
	ca = new CancelAction(ai, api_, targets, null);
	trace.trace (5, "appl_spec_id "+ai.getApplSpecId());
				    
	pq_.addAction(ca);
				    
	// note that activity status is not modified!
				    
	// send msg to executer
	msg = new ThreadMessage(6, null);
	aph_.getExecuter().postMessage(msg);
	break;
				    
      case 5:
	// compute targets with different status and perform operations
	// according to them

	trace.trace (4, "Cancelling PAUSED targets");

	// Paused targets are split by previous status: the group selected with true is cancelled
	// directly in the database, and the other group goes to a CancelAction.
	Hashtable pausedOnly = TargetStatusInfo.getByPreviousStatus(targets, true);
	Hashtable noPausedNor = TargetStatusInfo.getByPreviousStatus(targets, false);

	if (pausedOnly != null) {
	// cancelling targets paused while activity was in WAITING state
				    
	  trace.trace (4, "Cancelling targets in WAITING state");

	  pq_.removeAction(planID_, ai.getActivity().getActivityID(), pausedOnly);
	  aph_.updateTargetStatus(3, 5, api_, ai, pausedOnly);
				    
	  // The activity stays 5 unless all targets are deleted or all completed, which gives 3. For
	  // example, 4 total with 4 deleted gives 3, while 2 held and 2 completed keep 5 and skip the
	  // update.
	  int newStatus = 5; // be optimistic
	  ai.targetStats.dumpStats();
	  int targetsNum = ai.targetStats.getTotalCount(); 
	  int cmpltdCount = ai.targetStats.getCompletedCount(); 
	  int delCount = ai.targetStats.getDeletedCount();
	  int hldCount = ai.targetStats.getHeldCount();
	  int failedCount = ai.targetStats.getFailedCount();

	  // decide on status change for activity
	  if (delCount == targetsNum || cmpltdCount == targetsNum) {
	    newStatus = 3;
	  } else {
	    if (hldCount + cmpltdCount == targetsNum) {
	      newStatus = 5;
	    } else {
	      if (failedCount > 0 && cmpltdCount == targetsNum) {
		newStatus = 7;
	      } 
	    }

	  }

	  if (newStatus != 5 ) {
	    aph_.updateActivityStatus(planID_, ai.getActivity().getActivityID(), 
				      recNum_, newStatus);
	    ai.setPreviousStatus(ai.getStatus());
	    ai.setStatus(newStatus);

	    APMHandler.recalculateAndSetPlanStatus(db_, api_);
	  }
	}

	if (noPausedNor != null) {
				    
	  trace.trace (4, 
		       "Generating action to cancel not waiting targets");
	  // The CancelAction is limited to the targets not selected above, followed by message 6.
	  ca = new CancelAction(ai, api_, noPausedNor, null); 
	  pq_.addAction(ca);
				    
	  // send msg to executer
	  msg = new ThreadMessage(6, null);
	  aph_.getExecuter().postMessage(msg);
	}
				    
	break;
				    
     default: 
		trace.trace(3, "Cancelling not permitted"); 
				    
		Object[] args1 = new Object[4];
				    
		// Operation not valid for plan
				    
		args[0] = planName_;
		args[1] = cmdReso_;
		args[2] = ai.getActivity().getName();
		args[3] = intRecNum_;
				    
		log.log("AMN0052", args); 
      }//switch                                                   
      break;
				    
				
    // ------------------------------------------------------ //
				
    case 3:
			    
      Hashtable resTargets_ = null;
      Hashtable pausedTargets_ = null;
      Hashtable waitingTargets_ = null;

			    
      // groupByPreviousStatus returns three tables: index 0 becomes resTargets_, 1 pausedTargets_
      // and 2 waitingTargets_. Each table's size is read without a null check.
      Hashtable h[] =  TargetStatusInfo.groupByPreviousStatus(targets);
			    
      pausedTargets_ = h[1];
      resTargets_    = h[0];
      waitingTargets_ = h[2];
			    
			    
      switch (status) {
			   	    
      case 5:

	if (pausedTargets_.size() > 0) { 
	  // These targets are set from 5 to 9 in the database, and the activity with this table is
	  // stored in toBeResumedActivities_, which execute resumes after all activities.
	  trace.trace (4, "Resuming registered/paused targets");
	  // perform for paused targets
	  // What happens if ra has a deadline?
	  // not handled yet, it means that the expiration
	  // of the registration record is the task of the Executer

	  Date regExpireDate = api_.getPlan().getCompleteNotAfter(
	    api_.getTimeReference()
	  );

	  // The deadline defaults to Long.MAX_VALUE and takes the plan's complete-not-after time when
	  // there is one.
	  long deadline = Long.MAX_VALUE; // in future

	  if (regExpireDate != null) {
	    deadline = regExpireDate.getTime();
	  } 

	 aph_.updateTargetStatus(9, 5, api_, 
	     ai, pausedTargets_);
	   
	ActHolder actHolder = new ActHolder();
	actHolder.ai = ai;
	actHolder.registeredTargets = pausedTargets_;
	toBeResumedActivities_.add(actHolder);

	}
				    
	// Targets in this group are resumed by the executer through a ResumeAction.
	if (waitingTargets_.size() > 0) { 
				    
	  trace.trace (4, "Resuming NOT WAITING targets");
	  ra = new ResumeAction(ai, api_, waitingTargets_);
	  pq_.addAction(ra);
				    
		// send msg to executer
	  msg = new ThreadMessage(6, null);
	  aph_.getExecuter().postMessage(msg);
	}
			    
	  // resTargets_ go back from 5 to 0. When some targets are deleted, waiting becomes total
	  // minus deleted (6 total and 2 deleted give 4), and the status is swapped with the previous
	  // status to restore the pre-pause value.
	  if (resTargets_.size() > 0) {
				    
	    ExecutionStats inst_stat = ai.targetStats;

	    // check if deleted targets
	    if (inst_stat.getDeletedCount() > 0) { 
			    
	trace.trace (4, "Resuming PAUSED activity with canceled targets");
			    
	aph_.updateTargetStatus(0, 5, 
	  api_, ai, resTargets_);
	aph_.updateActivityStatus(planID_, ai.getActivity().getActivityID(), 
	  recNum_, 0, 5);
			    
	inst_stat.setWaitingCount( inst_stat.getTotalCount() - inst_stat.getDeletedCount());
	inst_stat.setHeldCount(0);
			    
	int tmp = ai.getPreviousStatus();
	ai.setPreviousStatus(ai.getStatus());
	ai.setStatus(tmp);
	    } // if
	    else {
	      trace.trace (4, "Resuming WAITING targets");
	
	    aph_.updateTargetStatus(0, 5, 
				    api_, ai, resTargets_);
				    
	    // Without deleted targets, the activity status is changed only if it is not already 0.
	    if (ai.getStatus() != 0) {
				    
	      aph_.updateActivityStatus(planID_, ai.getActivity().getActivityID(), 
					recNum_, 0);
	      int tmp = ai.getPreviousStatus();
	      ai.setPreviousStatus(ai.getStatus());
	      ai.setStatus(tmp);
	    }
	  }

	  // mark the activity as resumed for targets
	  if (ai.getApplSpecId() == null) {
	    // An activity without an application-specific ID gets RESUME_FOR_TGT_ID, both through deps
	    // and in memory.
	    aph_.getDeps().updateApplId(ai, RESUME_FOR_TGT_ID);
	    ai.setApplSpecId(RESUME_FOR_TGT_ID);
          }
				    
	  // The recalculation, commit and submissions here run only when resTargets_ is not empty.
	  APMHandler.recalculateAndSetPlanStatus(db_, api_);
				    
	  // commit on the db
	  db_.commit();
				    
	    // submit conditioned activity if ready and change its status
	  Enumeration enumeration = (ai.getActivity().getConditioningActivities()).elements();
	  while (enumeration.hasMoreElements()) {
	    String theActName = (String) enumeration.nextElement();
	    deps_.submitConditionedActivities(pq_, planID_, recNum_, theActName);
	  }
	  // now the activity itself
	  // following should have no effect but ...
	  deps_.submitReadyActivity(pq_, ai, db_); 
	}
			    
	break;
			    
      default:
      }
      break;
    // ------------------------------------------------------ //		    	      	 
			
				
    case 4:
			    
      // Restart records this activity and these targets for restart() at the end of execute.
      restartForActivity(ai, targets);
      break;

    // ------------------------------------------------------ //                        
				
    }//switch cmd
		
    trace.trace(4,"<<< executeForTargets");
  }//executeForTargets


 
  /**
   * Builds a name-to-name table of the requested targets and asks the plan instance manager for
   * their status info for this activity. Each target whose status fails validateOperation for cmd,
   * with 12 in the plan status position, is logged with AMN0156 and removed. Returns the table
   * from getAllTargets, which may end up empty.
   */
  private Hashtable validateTargets(String planID, 
				    ActivityPlanInstance pi, ActivityInstance ai,
				    Vector targets, int cmd, String cmdReso) throws Exception { 

    Hashtable retVal;

    Hashtable tgtH = new Hashtable();
    for(int i=0; i < targets.size(); i++) {
	    tgtH.put(targets.elementAt(i), targets.elementAt(i));
    }

    retVal = pim_.getAllTargets(pi.getPlan().getPlanID(), 
				pi.getRecursionNumber(), 
				ai.getActivity().getActivityID(), 
				tgtH
				);

    /* Analyze each target  */ 

    Enumeration e = retVal.elements();
    Enumeration k = retVal.keys();

    while (e.hasMoreElements()) {

      TargetStatusInfo tsi = (TargetStatusInfo) e.nextElement();
      String tgt      = (String) k.nextElement();

      trace.trace(4, "analyze target "+tgt);

      if (! aph_.validateOperation(12, tsi.getStatus(), null, cmd) ) {
	trace.trace(2, "Invalid state for target "+tgt);

	Object[] args = new Object[5];

	args[0] = pi.getPlan().getName();
	args[1] = cmdReso;
	args[2] = ai.getActivity().getName();
	args[3] = Integer.toString(pi.getRecursionNumber());
	args[4] = tgt;

	log.log("AMN0156", args);

	retVal.remove(tgt);
      }
    }

    
    return (retVal);
  } // validateTargets 


  /**
   * Records ai for restart, together with its targets when given, then adds the activities
   * conditioned on everything recorded so far. An activity in status 6 with no targets cancelled
   * by condition is skipped without error.
   */
  private void restartForActivity(ActivityInstance ai, Hashtable targets)
    throws Exception { 

    trace.trace(4, ">>> restartForActivity");

    if (ai.getStatus()==6 && 
	ai.targetStats.getCanceledByCondCount()==0) {
      trace.trace(4, "Activity '"+ai.getActivity().getName()+
		  "' is not restartable");
      trace.trace(4, "<<< restartForActivity");

      return;
    }

    restartable_.addElement(ai);

    trace.trace(4, "Activity '"+ai.getActivity().getName()+
		"' is restartable");
    boolean targetsFlag = false;

    if (targets != null) {
      forTargets_.addElement(targets);
      targetsFlag = true;
    }

    Vector condActivities = deps_.getConditionedActivities(api_, restartable_, true);

    Enumeration h = api_.getActivitiesInstances();

    // getConditionedActivities returns activity names, so this index by name maps each name back
    // to its instance.
    Hashtable infH = new Hashtable();

    while ( h.hasMoreElements() ) {
      ActivityInstance inf = (ActivityInstance) h.nextElement();
      infH.put(inf.getActivity().getName(), inf);
    }
	      
    if (condActivities != null) {
      int nAct = condActivities.size();
      trace.trace(4, "Conditioned activities number:"+
		  condActivities.size());
      for(int i=0; i < nAct; i++) {

	// With targets, a conditioned activity joins only when targetsInState with 4 holds for them,
	// and the same table is appended again so that its restart also covers those targets.
	if (targets != null) {
	  // only for the specified targets
	  ActivityInstance tmpI = (ActivityInstance) 
	    infH.get(condActivities.elementAt(i));

	  if (deps_.targetsInState(4, planID_, 
				   tmpI, targets)) {

	    trace.trace(4, "Conditioned activity '"+
			condActivities.elementAt(i)+"' is restartable too.");

	    restartable_.addElement(tmpI);
	    forTargets_.addElement(targets);
	  }
	      
	} else {

	  trace.trace(4, "Conditioned activity '"+
		      condActivities.elementAt(i)+"' is restartable too.");
		      
	  restartable_.addElement(infH.get(condActivities.elementAt(i)));
	}
      } // for
    } //if
	      
    if (restartable_.size() == 0) {
      trace.trace(1, "No restartable activities");
      throw new  Exception(log.getExMsg("NO_RESTARTABLE_ACTIVITIES"));
    }

    trace.trace(4, "<<< restartForActivity");
  }
   
  /**
   * Called from finalOperations for command 4; an empty list throws the NO_RESTARTABLE_ACTIVITIES
   * exception message.
   */
  private void restart(Vector restartable, Vector forTargets) throws Exception {

    // called at the end of execute

    if (restartable.size() == 0) {
      trace.trace(1, "No restartable activities");

      throw new  Exception(log.getExMsg("NO_RESTARTABLE_ACTIVITIES"));
    }

    // update activity and targets status in the database

    try {
      // resetStatus rewrites the statuses of the restartable activities and targets in the
      // database and returns the instance that replaces api_.
      api_ = pim_.resetStatus(
        api_, restartable, forTargets 
      );
    } catch (Exception e) { 
      trace.trace(1, 
        "Exception <"+e.toString()+"> updating db for restart");
      throw e;
		    
    } 

    // make the activities in memory consistent with the db

    if (present_) {
      // The in-memory copy is dropped only when the constructor found it there; the name of the
      // first restartable activity is passed along.
      deps_.removePlan(planID_, recNum_, 
		       ((ActivityInstance) restartable.elementAt(0)).getActivity().getName());
    }

    deps_.addPlanInstance(api_, restartable);

    trace.trace(4, "Restart. Setting events for execution windows");

    // The event key is "planID recNum activityName", for example "P1 3 Backup". The next window
    // after now gets event 3 at its start and event 4 at its end.
    String recNum = intRecNum_.toString();

    for (int i=0; i<restartable.size(); i++) {

      Activity activity = ((ActivityInstance) restartable.elementAt(i)).getActivity();
      TimeConstraints tc = activity.getTimeConstraints();

      if (tc != null) {

	trace.trace(4, "Restart. Setting events for activity "+
		    activity.getName());

	ExecutionWindow win = tc.getNextWindowStart( new Date() );

        if (win != null) {

	  trace.trace(4, "Next window start: "+win);

	  // start window event
	  Scheduler.add_event(3, 
			      planID_+" "+recNum+" "+activity.getName(),
			      win.getStartDate()); 

	  // end window in paused mode
	  Scheduler.add_event(4, 
			      planID_+" "+recNum+" "+activity.getName(), 
			      win.getEndDate()); 

	}
      }
    }

	    // submit conditioned activity if ready
	    Enumeration enumeration = api_.getPlan().getSortedActivities(); 	
	    // Conditioned activities are submitted in sorted order with the flag true, then all
	    // pending activities of the plan are submitted.
	    while (enumeration.hasMoreElements()) {
		    String theActName = ((Activity) enumeration.nextElement()).getName();
		    // followings will be submitted if resume supported
		    deps_.submitConditionedActivities(pq_, planID_, recNum_, theActName, true);
	    }

	  
    // following submits all pending activities for the plan
    deps_.submitReadyActivitiesForPlan(pq_, api_);
  }

  /**
   * Only restart has deferred work; every other command ends without further steps.
   */
  private void finalOperations() throws Exception { 

    // currently only restart
    switch (cmd_) {
		    
    case 4:  
      restart(restartable_, forTargets_);
      break;
    }
  }

 
  /**
   * Command name for log messages; any code without a case, including 10, yields the empty string.
   */
  private String getCmdReso(int cmd) {
    switch (cmd) {
      case 2:
	return "Cancel";
      case 1:
	return "Pause";
      case 3:
	return "Resume";
      case 4: 
	return "Restart";
    }
    return "";
  } 

  /**
   * Message ID that execute logs per activity; codes without a case yield the empty string.
   */
  private String getMsg(int cmd) {
    switch (cmd) {
    case 1:
	    return "AMN0071";
    case 2:
    case 10:
	    return "AMN0074";
    case 3:
	    return "AMN0082";
    case 4: 
	    return "AMN0157";
    }
    return "";
  } 
} // CommandHandler
