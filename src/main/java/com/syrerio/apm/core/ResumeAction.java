package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.plugin.InvalidParmException;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.framework.RIM.ExRIMError;

import java.util.Hashtable;

/**
 * The QueueAction object implementing a resume operation.
 *
 *
 */
public class ResumeAction extends QueueAction {
	public static final String	bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	/**
	 * Constructs a ResumeAction taking activity tree elements and the target list.
	 * @param activity The activity that is the original source of the action.
	 * @param planInstance The plan instance that is a parent of activity.
	 * @param targets A Hashtable containing the target of the activity.
	 */
	public ResumeAction(ActivityInstance activity, ActivityPlanInstance planInstance, Hashtable targets) {	
		// Covers the whole time range from 0 to Long.MAX_VALUE with the plan's credentials.
		// planInstance must not be null.
		super(activity, planInstance, 0, Long.MAX_VALUE, targets, null, planInstance.getPlan().getCredentials());
	}
	
	/**
	 * Constructs a ResumeAction taking activity tree elements and the target list.
	 * @param activity The activity that is the original source of the action.
	 * @param planInstance The plan instance that is a parent of activity.
	 * @param targets A Hashtable containing the target of the activity.
  * @param credentials execution credentials
	 */
	public ResumeAction(ActivityInstance activity, ActivityPlanInstance planInstance, long timeFrom, long timeTo, Hashtable targets, String credentials) {	
		super(activity, planInstance, timeFrom, timeTo, targets, null, credentials);
	}
	
	/**
	 * Execute RESUME operations in the current plan instance. If the operation fails,
   * the plan and activity statuses are set back to their original values.
   *
	 * @return String The job ID, "ERROR@" followed by the current time if the
	 * operation failed, null if the database could not be used.
	 * @exception Exception Any exceptions.
	 */
	public String execute() throws Exception {
		trace.trace(4, ">>> " + "execute");
	
		Hashtable targets = null;
		ISchedulableApplication plugin = null;		
		boolean result;
    // Exception occurring during the operation
    Exception ex = null;
    DBInterface db = getDBConnection();
    // Returns before any status or busy flag is changed.
    if (db == null)
      return null;
    PlanInstanceManager planInstanceMan =  new PlanInstanceManager(db, null);
          
    // Holding this lock keeps other actions on the same activity out. isBusy is set to true here,
    // and every return below clears it first.
    synchronized(activityInstance_) {
      activityInstance_.isBusy(true);
      
      // Query the original action
      getActivity().getOperationID();
      String jobID = getActivityInstance().getApplSpecId();
      getActivity().getParameters();
      
      // These saved values are restored if the database update or the plugin call fails.
      int parentActPrevStatus = activityInstance_.getPreviousStatus();
      int parentPlanInstPrevStatus = activityPlanInstance_.getPreviousStatus();
      int parentActStatus = activityInstance_.getStatus();
      int parentPlanInstStatus = activityPlanInstance_.getStatus();
  
      try {
        trace.trace(4, "Getting plugin");
        plugin = getPlugin();
        trace.trace(4, "Verifying if the operation is allowed.");
        // When the check fails, the existing job ID is returned without any database change or
        // commit.
        if (!checkOperation(3, targets_ == null ? false : true)) {
          db.releaseRIMSession();
          activityInstance_.isBusy(false);
          trace.trace(4, "<<< " + "execute");
          return jobID;
        }          
        trace.trace(4, "Getting targets");
        targets = getTargets();
        if (targets == null)
          targets = planInstanceMan.getAllTargets(getPlanID(), getRecursionNumber(), getActivityID(), targets, new int [] {Status.PAUSED});
        trace.trace(4,"Reworked target list size:" + targets.size());
        trace.trace(4, "Done.");
        
        try {
          trace.trace(4, "Updating target status...");
          // The database is updated before the plugin is asked to resume, so a plugin failure is
          // undone by the rollback in finally.
          updateTargetStatus(db, targets, QueueAction.RESUME); 
          result = updateActivityStatus(db, jobID, QueueAction.RESUME);
          
          // The plan status is recalculated only when the activity update reports true. The retry
          // path below recalculates it unconditionally.
          if(activityPlanInstance_ != null && result) {
            trace.trace(4, "Update plan status");
            APMHandler.recalculateAndSetPlanStatus(db, activityPlanInstance_);
          }
          
          trace.trace(4, "Done.");
        } catch (Throwable t) { // database update failed: wait and retry
          trace.trace(2, "Unable to access database. Retry in 60 seconds...");
          trace.printStackTrace(4, "Stack trace : ", t);
          log.log("AMN0117", new Object[] {new Integer(60)});
          // Sleeps while holding the activity lock, so other actions on it wait up to 60 seconds
          // here and 120 more below.
          Thread.sleep(60000L);
          try {
            try { // try to rebuild the RIM if needed
              db.checkConnection();
            } catch (ExRIMError e) { // rebuild session and transaction
              try {
                db.reconnect();
              } catch (ExRIMError e2) { // retry one more time in 2 minutes
                trace.trace(2, "Unable to access database. Retry in 120 seconds...");
                trace.printStackTrace(4, "Stack trace : ", e2);
                Thread.sleep(120000L);
                log.log("AMN0117", new Object[] {new Integer(120)});
                // If this second reconnect fails, its ExRIMError reaches the handler below.
                db.reconnect();
              }
            }
            trace.trace(4, "Updating status...");
            updateTargetStatus(db, targets, QueueAction.RESUME);
            updateActivityStatus(db, jobID, QueueAction.RESUME);
            
            if(activityPlanInstance_ != null) {
              APMHandler.recalculateAndSetPlanStatus(db, activityPlanInstance_);
            }
            trace.trace(4, "Done.");
          } catch (ExRIMError e) {
            trace.trace(4,"Unable to update plan status. Aborting action...");
            trace.printStackTrace(4, "Stack trace : ", e);
            log.log("AMN0118");
            db.rollback();
            db.releaseRIMSession();
            activityPlanInstance_.setStatus(parentPlanInstStatus);
            activityPlanInstance_.setPreviousStatus(parentPlanInstPrevStatus);
            activityInstance_.setStatus(parentActStatus);
            activityInstance_.setPreviousStatus(parentActPrevStatus);
            activityInstance_.isBusy(false);
            trace.trace(4, "<<< " + "execute");
            // Null is also the result when no database connection was available.
            return null;
          }
        }
        // Without explicit targets the whole job is resumed. Otherwise only the keys of the target
        // table are passed.
        if (targets_ == null) {
          trace.trace(3, "Resume for the whole activity");
          plugin.resumeOperation(jobID);      
        } else {
          trace.trace(3, "Resume for executing targets");
          plugin.resumeOperation(jobID, targets.keys(), false);
        } 
      } catch(InvalidParmException e) {
        ex = e;
        e.getMessage();
      } catch(com.syrerio.apm.plugin.UnsupportedOperationException e) {
        ex = e;
        e.getMessage();
      } catch(Exception e) {
        e.getMessage();
        ex = e;
      } finally {
        // The operation failed: roll back and restore the original statuses
        if (ex != null) {
          trace.trace(2, "Error during command execution: " + ex);
          db.rollback();
          db.releaseRIMSession();
          activityPlanInstance_.setStatus(parentPlanInstStatus);
          activityPlanInstance_.setPreviousStatus(parentPlanInstPrevStatus);
          activityInstance_.setStatus(parentActStatus);
          activityInstance_.setPreviousStatus(parentActPrevStatus);
          
          Logger.getInstance().log("AMN0109", new Object[] { "Resume" });
          int targetType = ActivityPlan.getActivityTargetResourceType(activityPlanInstance_.getPlan(), getActivity());
          // An extra message is logged only for target resource types 3 and 4.
          if (targetType == TargetsSpecs.DEVICE || targetType == TargetsSpecs.X_DEVICE) {
          	Logger.getInstance().log("AMN0165");
          }
                    
          activityInstance_.isBusy(false);
          trace.trace(4, "<<< " + "execute");
          // Callers tell failure by the "ERROR@" prefix. For example, a failure at time 1000 gives
          // "ERROR@1000".
          return "ERROR@" + System.currentTimeMillis();
        }
      } 
      //if an exception didn't occur we commit any DB operations.  
      db.commit();
      db.releaseRIMSession();
      activityInstance_.isBusy(false);
      trace.trace(4, "<<< " + "execute");
      return jobID;
    }
	}

	/**
	 * Determines if the action can be executed.
	 *
	 * @return boolean True if the action is enabled.
	 */
	public boolean canStart() {
		return enabled_;
	}
}
