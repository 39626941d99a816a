package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.framework.RIM.ExRIMError;

import java.util.Hashtable;

/**
 * Queue action that pauses an activity, either as a whole or only on its executing targets.
 * It updates the target and activity status in the database, recalculates the status of the
 * parent plan instance and asks the application's plugin to pause the operation.
 */
public class PauseAction extends QueueAction {

    public static final String bin_copyright =
    "\n\nLicensed Materials - Property of Northwind \n5698-SWD \n" +
    "(C)Copyright Northwind Corporation 2000, 2002 All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Corporation.\n\n";

    /**
     * Creates a pause action for the given activity instance.
     *
     * @param activityInstance the activity instance for the activity being paused
     * @param activityPlanInstance the activity plan instance for the plan containing the activity being paused
     * @param targets (optional) the targets to which the operation has to be applied; if null the operation is applied to the whole activity
     * @param toCancelTargets the targets to cancel, passed on to the base action
     */
    public PauseAction(ActivityInstance activityInstance, ActivityPlanInstance activityPlanInstance, Hashtable targets, Hashtable toCancelTargets) {
        // activityPlanInstance must be non-null, because its plan supplies the credentials. The 0L
        // and Long.MAX_VALUE bounds are passed unchanged to the base action.
        super(activityInstance, activityPlanInstance, 0L, Long.MAX_VALUE, targets, toCancelTargets, activityPlanInstance.getPlan().getCredentials());
    }

    /**
     *  <p>Pauses the whole activity or its executing targets.</p>
     *  <p>Returns the application specific id of the activity instance, null when the new
     *  status could not be stored, or an "ERROR@" string when the pause failed.</p>
     *
     */
    public String execute() throws java.lang.Exception {
        trace.trace(4,">>> execute");
        Exception ex = null;

        // get a DB connection
        DBInterface db = getDBConnection();
        if (db == null)
            return null;


        ISchedulableApplication plugin = null;
        Hashtable _targetList = null;
        Hashtable _pauseList = null;
        PlanInstanceManager planInstanceCache = new PlanInstanceManager(db, null);

        // Callers lock the activity instance and mark it busy; every exit below must clear the
        // busy flag again, or the instance stays marked busy.
        synchronized(activityInstance_){
        activityInstance_.isBusy(true);
        getActivity().getOperationID();
        String activityInstanceID = getActivityInstance().getApplSpecId();
        getActivity().getParameters();
        // These statuses are captured before any update so that both failure paths can restore the
        // in-memory activity and plan instance to the values they had on entry.
        int previous_ainstance_status = activityInstance_.getPreviousStatus();
        int previous_pinstance_status = activityPlanInstance_.getPreviousStatus();
        int ainstance_status = activityInstance_.getStatus();
        int pinstance_status = activityPlanInstance_.getStatus();


        try {
            trace.trace(4,"Getting plugin");
            plugin = getPlugin();

            // first thing to do, verify if the operation is allowed
            trace.trace(4,"Verifying if the operation is allowed.");

            // When the operation is not allowed, the session is released and the activity id is
            // returned, with no status written and no plugin call.
            if (!checkOperation(1,(targets_ != null))){
                db.releaseRIMSession();
                activityInstance_.isBusy(false);
                trace.trace(4,"<<< execute");
                return activityInstanceID;
            }

            // get list of targets
            trace.trace(4,"Getting targets");
            _targetList = getTargets();
            // normalize target list and build the list of executing targets
            _pauseList = planInstanceCache.getAllTargets(getPlanID(),
                                        getRecursionNumber(),
                                        getActivityID(),
                                        _targetList,
                                        new int[] {Status.STARTED, Status.REGISTERED});
            trace.trace(4,"Reworked target list size:"+_pauseList.size());

            try {
                // store the PAUSE action in the database
                trace.trace(4,"Updating status...");

                if (targets_ == null) {
                    // Without explicit targets, both target states in the {1, 9} filter above are
                    // moved to PAUSE, one call per state.
                    updateTargetStatusEx(db, QueueAction.PAUSE, new int[] {Status.STARTED}, Status.PAUSED, Status.STARTED);
                    updateTargetStatusEx(db, QueueAction.PAUSE, new int[] {Status.STARTED}, Status.PAUSED, Status.REGISTERED);
                } else
                    updateTargetStatus(db, _pauseList, QueueAction.PAUSE);

                boolean statusUpdated = false;

                // On this first attempt the plan status is recalculated only when
                // updateActivityStatus returns true. The retry path below always recalculates it.
                statusUpdated = updateActivityStatus(db, activityInstanceID, QueueAction.PAUSE);
                if (activityPlanInstance_ != null && statusUpdated){
                    // Update parent plan instance status
                    trace.trace(4, "Update plan status");
                    APMHandler.recalculateAndSetPlanStatus(db, activityPlanInstance_);
                }
                trace.trace(4,"Done.");
            } catch (ExRIMError e1) {
                // unable to access the database.. retry
                trace.trace(2,"Unable to access database. Retry in 60 seconds...");
                trace.printStackTrace(4,"Stack trace : ",e1);
                // A database error waits 60 seconds, then checks the session and reconnects if
                // needed. If the reconnect fails, it waits 120 seconds and reconnects once more.
                // The status writes are then repeated once.
                log.log("AMN0117",new Object[]{new Integer(60)});
                Thread.sleep(60000);
                try {
                    try {
                        db.checkConnection();
                    } catch(ExRIMError i1) {
                        // Session was zapped
                        try {
                            db.reconnect();
                        }catch(ExRIMError i2){
                            trace.trace(2,"Unable to access database. Retry in 120 seconds...");
                            trace.printStackTrace(4,"Stack trace : ",i2);
                            Thread.sleep(120000);
                            log.log("AMN0117",new Object[]{new Integer(120)});
                            db.reconnect();
                        }
                    }
                    // store the PAUSE action in the database
                    trace.trace(4,"Updating status...");
                    if (targets_ == null) {
                        updateTargetStatusEx(db, QueueAction.PAUSE, new int[] {Status.STARTED}, Status.PAUSED, Status.STARTED);
                        updateTargetStatusEx(db, QueueAction.PAUSE, new int[] {Status.STARTED}, Status.PAUSED, Status.REGISTERED);
                    } else
                        updateTargetStatus(db, _pauseList, QueueAction.PAUSE);

                    updateActivityStatus(db, activityInstanceID, QueueAction.PAUSE);
                        // Update parent plan instance status
                    if (activityPlanInstance_ != null){
                        APMHandler.recalculateAndSetPlanStatus(db, activityPlanInstance_);
                    }
                    trace.trace(4,"Done.");
                } catch (ExRIMError e2) {
                    // unable to update the status in the plan
                    trace.trace(4,"Unable to update plan status. Aborting action...");
                    trace.printStackTrace(4,"Stack trace : ",e2);
                    log.log("AMN0118");
                    db.rollback();
                    db.releaseRIMSession();
                    // If the retry also fails, the statuses are restored and null is returned, so
                    // the plugin is never asked to pause.
                    activityPlanInstance_.setStatus(pinstance_status);
                    activityPlanInstance_.setPreviousStatus(previous_pinstance_status);
                    activityInstance_.setStatus(ainstance_status);
                    activityInstance_.setPreviousStatus(previous_ainstance_status);
                    activityInstance_.isBusy(false);
                    trace.trace(4,"<<< execute");
                    return null;
                }
            }

            // The plugin is called only after the PAUSE status has been written. A plugin failure
            // lands in the catch below and rolls those writes back.
            if (targets_ == null) {
                // pause the entire activity
                trace.trace(4,"Pause for the whole activity");
                plugin.pauseOperation(activityInstanceID);
            } else {
                // pause some targets
                trace.trace(4,"Pause for executing targets");
                // The keys of the reworked list are the executing targets to pause.
                plugin.pauseOperation(activityInstanceID, _pauseList.keys(), false);
            }

        } catch (Throwable e) {
            // Any Throwable, including errors from the plugin, is turned into the error result
            // below instead of being rethrown.
            ex = new Exception(e.getMessage());
            trace.printStackTrace(1,"Error during the pause",e);
        } finally {
            if (ex != null) {
                // The database writes are rolled back and the captured statuses restored before
                // the "ERROR@" result, which is made unique by the current time.
                db.rollback();
                db.releaseRIMSession();
                activityPlanInstance_.setStatus(pinstance_status);
                activityPlanInstance_.setPreviousStatus(previous_pinstance_status);
                activityInstance_.setStatus(ainstance_status);
                activityInstance_.setPreviousStatus(previous_ainstance_status);
                Logger.getInstance().log(
                            "AMN0109", new Object[]{"Pause"});
                int activityType = ActivityPlan.getActivityTargetResourceType(
                    activityPlanInstance_.getPlan(), getActivity());
                // Target resource types 3 and 4 get an extra log message in addition to AMN0109.
                if (activityType == TargetsSpecs.DEVICE
                    || activityType == TargetsSpecs.X_DEVICE) {
                    Logger.getInstance().log("AMN0165");
                }
                activityInstance_.isBusy(false);
                trace.trace(4,"<<< execute");
                return "ERROR@"+System.currentTimeMillis();
            }
        }
        // The commit happens only after the plugin has accepted the pause, so stored PAUSE
        // statuses always match a requested plugin pause.
        db.commit();
        db.releaseRIMSession();
        activityInstance_.isBusy(false);
        trace.trace(4,"<<< execute");
        return activityInstanceID;
      }
    }

    /**
     * Returns whether this action is enabled.
     *
     * @return true if the action is enabled
     */
    public boolean canStart() {
        return enabled_;
    }
}
