/*
 * Handles the submit-related events for an activity plan: it builds or reuses the plan's status in
 * the database, schedules the plan's timed events and hands the new plan instance to the
 * dependency engine. handleSubmit reads the plan ID, credentials and recursion number from
 * params_. In recovery mode it compares the checkpoint markers in the database with the plan to
 * decide whether to regenerate all of the status, only part of it, or none. After the status is
 * committed, manageSubmitEvents queues scheduler, log and notification commands on commands_ and
 * then registers the instance with deps_. handleRecursion parses "planID recNumber" from params_
 * and decides whether to stop, postpone or submit the next recursion.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.APMEngine.APMPackage.EventType;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.PlanCheckpointHelper;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.FailuresSimulator;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Scheduler;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * This class implements the management of the three events that contain the word SUBMIT (SUBMIT, INTENT and ABORT):
 * SUBMIT: performs a submission
 * INTENT: checks the markers in the DB and completes or reuses a submission that was only partially stored
 * ABORT:  removes the status data of the submission
 * It also manages the recursive submission of plans.
 * 
 */

public class SubmitPlanHandler {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    private static Trace trace = new Trace(SubmitPlanHandler.class.getName());

    /**
     * Event parameters. handleSubmit reads [0] as plan ID, [1] as credentials and [2] as recursion
     * number in text form; handleRecursion reads only [0], as "planID recNumber" separated by one
     * space.
     */
    private String[] params_;

    /**
     * Queue handed to deps_.submitReadyActivitiesForPlan when the activities that are ready to run
     * are submitted.
     */
    protected PriorityQueue pq_;

    /**
     * Collects scheduler-event, log and notification commands; these methods only add to it and
     * never run the commands.
     */
    protected AggregatedCommandExecutor commands_;

    protected Dependencies deps_;

    /**
     * Shared connection; the submit path commits after the status is generated and rolls back when
     * generation fails.
     */
    protected DBInterface db_;

    protected APMHandler aph_;

    protected PlanInstanceManager pim_;

    protected PlanManager pm_;

    private Logger log = Logger.getInstance();
    
    /**
     * All collaborators except the queue, params and command collector come from the APMHandler
     * singleton. params must match the event kind, as described for params_.
     */
    public SubmitPlanHandler(PriorityQueue pq, String[] params, AggregatedCommandExecutor commands) {
        deps_ = APMHandler.getInstance().getDeps();
        db_ = APMHandler.getInstance().getDBConnection();
        pim_ = APMHandler.getInstance().getPlanInstanceManager();
        pm_ = APMHandler.getInstance().getPlanManager();
        aph_ = APMHandler.getInstance();
        pq_ = pq;
        params_ = params;
        commands_ = commands;
    }

    /**
     * When plan is null the definition is loaded by the ID in params_[0]. ABORT delegates to
     * abort; NORMAL and RECOVERY first build or recover the status inside one database
     * transaction, then schedule events. Any other action_type only writes the entry and exit
     * traces.
     */
    public void handleSubmit(ActivityPlan plan, int action_type) throws Exception {
        
        String planID = null, creds = null, recursionNumber = null;
        
        trace.trace(4, ">>> handleSubmit");
        
        // Extract the paramterers from the event string
        planID = params_[0];
        creds = params_[1];
        recursionNumber = params_[2];
        
        // We need a pointer for building the submission stuff
        ActivityPlanInstance api = null;
        ActivityPlan ap = null;
        Object[] records_ids = null;
        
        switch (action_type) {
        case ExecutionMode.ABORT:
            abort(plan,recursionNumber);
            break;
        case ExecutionMode.NORMAL:
        case ExecutionMode.RECOVERY:
            try {     
                if (plan == null)
                    ap = pm_.loadPlan(planID);
                else {
                    trace.trace(4,"Plan already present. No need to load it from DB");
                    ap = plan;
                }
                
                // Credentials from the event are applied only when the definition carries none, so
                // stored credentials take precedence.
                if(ap.getCredentials() == null) {
               	    trace.trace(3,"submission without credentials");
               	    ap.setCredentials(creds);  
                }
               
                // clean up the environment to avoid inconsistent data in the db and in the plan model in the memory
                
                boolean submitOperationToPerform = true;
                // The defaults (submit, and true for this flag) are what NORMAL mode uses: a fresh
                // status with no reused activity records. Only the RECOVERY branch below changes
                // them.
                boolean setPlanInstanceToNull = true;
                // Activity record IDs whose markers say COMMITTED are passed to generateStatus for
                // reuse; PENDING ones are deleted from the database first.
                List committedRecords = new ArrayList(32);
                List pendingRecords = new ArrayList(32);
                if (action_type == ExecutionMode.RECOVERY) {
                    
                    // Delete the events created in memory during a possible submission that was aborted.
                    Scheduler.remove_event(planID, true);
                    
                    // Compare the status of the DB (load the markers) with this definition to check which one has been committed.
                    Map m = PlanCheckpointHelper.loadMarkers(db_, planID);
                    trace.trace(4, "Markers:" + m);
                    // Plan-level marker for this recursion number; the loop below classifies the
                    // activity markers that remain in m.
                    String planMarker = PlanCheckpointHelper.removePlanMarker(m,planID,recursionNumber);
                  

                    // Three outcomes. PENDING, or COMMITTED with pending activity operations,
                    // means a partial write: keep the committed records, delete the pending ones
                    // and regenerate the rest. COMMITTED with nothing pending means the status is
                    // complete and is reused as is. Any other value, null included, causes a full
                    // cleanup and a fresh submit.
                    if ("PENDING".equals(planMarker) ||
                    	("COMMITTED".equals(planMarker) && PlanCheckpointHelper.areTherePendingOps(m))) {
                        trace.trace(4, "The plan status was not completely added to the db.");
                        for (Iterator it = m.entrySet().iterator();it.hasNext();) {   
                            Map.Entry md = (Map.Entry)it.next();
                            
                            trace.trace(4, "Analyzing entry:" + md);
                            String op_status = (String) md.getValue();
                            // Maps a marker key to an activity record ID for this plan and
                            // recursion. A null result means the key does not belong to them, and
                            // the entry is skipped with a trace.
                            Integer actRec = PlanCheckpointHelper.getActivityId((String) md.getKey(),
                                    planID, Integer.parseInt(recursionNumber));
                            if ( actRec != null) {
                                if ("COMMITTED".equals(op_status)) {
                                    committedRecords.add(actRec);
                                } else if ("PENDING".equals(op_status)) {
                                    pendingRecords.add(actRec);
                                } else {
                                    // An unrecognised marker value is treated as pending, so that
                                    // record is rewritten rather than reused.
                                    trace.trace(3, "Invalid marker found. Assuming pending activity:" + actRec);
                                    pendingRecords.add(actRec);
                                }
                            }
                            else {
                                trace.trace(3,"Unable to get a valid marker.");
                            }

                        }
                        
                        // Delete from the db all the pending activity records.
                        db_.deleteActivityStatusWithCommit(planID,Integer.parseInt(recursionNumber),pendingRecords);

                        // Keeps the existing plan instance (flag false) so generateStatus adds
                        // only the records missing from committedRecords.
                        submitOperationToPerform = true;
                        setPlanInstanceToNull = false;
                    } else if ("COMMITTED".equals(planMarker)) {
                        trace.trace(4, "Plan status already present.");
                        submitOperationToPerform = false;
                        setPlanInstanceToNull = false;                        
                    } else {
                        // Everything has to be deleted from the DB. This is the same processing that is done on the abort
                    	trace.trace(4,"Marker not found or invalid.");
                        // Same cleanup as abort. When plan is null, cleanup falls back to planID;
                        // the status is then rebuilt from nothing.
                        cleanupSubmitPartialData(plan,planID,recursionNumber);
                        setPlanInstanceToNull = true;
                        submitOperationToPerform = true;                        
                    }
                }
                
                if (submitOperationToPerform) {
                	//Submit is requested and needed.
	                Object[] logmsg = new Object[1];
	                logmsg[0] = ap.getName();
	                trace.trace(4, "submit called for plan with [planID,Name] = [" + planID
	                        + "," + ap.getName() + "]");
                    trace.profiling((short) 4, "Begin creating plan instance : " + ap.getName(), "com.syrerio.apm.core.APMHandler");
	                // Builds the instance and its status rows. committedRecords is empty except in
	                // partial recovery, where it lists records already in the database.
	                api = pim_.generateStatus(ap, Integer.parseInt(recursionNumber), false,
	                        setPlanInstanceToNull, committedRecords);
	                trace.profiling((short) 4, "End creating plan instance : " + ap.getName(), this.getClass().getName());
	                // Only queued here; the log line is written when the collected commands are
	                // executed elsewhere.
	                commands_.addCommand(new WriteLogCommand("AMN0008", logmsg));
	                trace.trace(4, "the plan with [ID,name] = [" + planID + ","
	                        + ap.getName() + "] was been successfully submitted");
	                // The commit makes the generated status durable before any scheduler event is
	                // queued below.
	                db_.commit();
                }
                else {
                    //Status already in the DB: reuse the existing plan instance
                    api = deps_.getPlanInstance(planID, Integer.parseInt(recursionNumber));
                }
            } catch (ExRIMError e) {
                // ExRIMError and SQLException are rethrown unchanged after the rollback. Every
                // other Throwable is logged as AMN0007 and rethrown as a plain Exception that
                // carries only its toString text.
                trace.printStackTrace(2, "Error creating the plan status.", e);
                db_.rollback();
                throw e;
            } catch (SQLException e) {
                trace.printStackTrace(2, "Error creating the plan status.", e);
                db_.rollback();
                throw e;
            } catch (Throwable e) {
                trace.printStackTrace(2, "Error creating the plan status.", e);
                db_.rollback();
                Object[] logmsg = new Object[3];
                logmsg[0] = (ap != null) ? ap.getName() : planID;
                logmsg[1] = e.toString();
                log.log("AMN0007", logmsg);
                throw new Exception(e.toString());
            }

            // This runs after the commit, so a failure here leaves the status in the database. The
            // failure is logged as AMN0095 and rethrown.
            try {
                manageSubmitEvents(api, pq_);
            } catch (Throwable e) {
                Object[] logmsg = new Object[3];
                logmsg[0] = e.toString();
                logmsg[1] = api.getPlan().getName();
                logmsg[2] = new Integer(api.getRecursionNumber());
                log.log("AMN0095", logmsg);
                trace.printStackTrace(1, "Exception managing events for submission: ", e);
                throw new Exception(e.toString());
            }
            break;
        }
        trace.trace(4, "<<< handleSubmit");
    }

    /**
     * 
     * Special management of the abort operation when the original submit has not already been commited
     * 
     * We will have three differnent situations based in the availability of the plan and its data
     * 
     * Situation: we have the definition
     *      If the recursion type is STOP or SINGLE, we remove it. If it is RECURSIVE or RELATIVE, we do not.
     * 
     * 
     * Situation: we have the plan present in memory but no status has been created in the DB
     *      Exactly the same as before.
     * 
     * Situation: we have the plan status 
     *      The user is requesting to abort a submit while it is taking place. The plan status is already generated
     *      and is removed as well.
     *      
     */
    public void abort(ActivityPlan plan, String recursionNumber) {

        trace.trace(4, ">>> abort");
        
        // The plan ID always comes from the event parameters. The recursion number is passed in
        // separately, so handleSubmit passes params_[2].
        String planID = params_[0];

        try {
            // Order: the database status and scheduler events go first, then the in-memory
            // dependency entry for this recursion, then the active-plan registration.
            cleanupSubmitPartialData(plan,planID,recursionNumber);
            deps_.removePlan(planID,Integer.parseInt(recursionNumber));
            pim_.removeActivePlan(planID);
            // rtype stays 0 when the plan or its frequency information is missing, and the
            // definition is then deleted only if 0 equals one of the types tested below.
            int rtype = 0;
            if (plan != null) {
                FrequencyInformation fi = plan.getFreqInfo();
                if (fi != null)
                    rtype = fi.getRecursionType();
            }          
           
            // Non-recursive, stopped or expired plans also lose their definition. A failure to
            // delete it is ignored so that the abort is still logged.
            if ((rtype == FrequencyInformation.NORECURSION) || (rtype == FrequencyInformation.STOPERROR) || (rtype == FrequencyInformation.STOPOVERLAP) || (rtype == FrequencyInformation.STOPUSER) || (rtype == FrequencyInformation.EXPIRED)) {
                try {
                    pm_.deletePlan(planID);
                } catch (Throwable e) {}
            }

            // AMN0186 gets the plan name when the definition is known, otherwise the plan ID,
            // followed by the recursion number.
            Object[] objs = new Object[2];
            if (plan != null)
                objs[0] = plan.getName();
            else
                objs[0] = planID;
            objs[1] = recursionNumber;
            //Log the intent to abort execution of a plan.
            log.log("AMN0186", objs);
        } 
        catch (Throwable e2) {
        }
        // abort never throws: a Throwable from any step above skips the remaining steps, including
        // the log, and execution continues here.
        trace.trace(4, "<<< abort");
    }

    /**
     * Handles the recursion event whose key was queued as "planID recNumber". ABORT stops further
     * recursions. NORMAL and RECOVERY either stop the recursion, postpone it while the previous
     * instance is still running, or submit it.
     */
    public void handleRecursion(int actionType) throws Exception {
        
        trace.trace(4, ">>> handleRecursion");
        
        String planID;
        int recNumber;
        
        String params = params_[0];
        int pos_ = params.indexOf(' ');
        // Example: "P7 3" gives pos_ = 2, recNumber = 3 and planID = "P7". Without a space, one of
        // these two parses throws before the switch is reached.
        recNumber = Integer.parseInt(params.substring(pos_ + 1, params.length()));
        planID = params.substring(0, params.indexOf(' '));
        
        switch (actionType) {
        case ExecutionMode.ABORT:
            trace.trace(4, "ABORT mode: Stopping the recursion for the plan, if possible");
            try {
                // Failures in stopping, committing or logging are swallowed, so an abort of a
                // recursion never propagates an error.
                pim_.stopRecursion(planID);             
                db_.commit();
                Object[] logmsg = new Object[1];
                logmsg[0] = planID;
                log.log("AMN0197", logmsg);
            }
            catch (Throwable t) {}            
            break;
        case ExecutionMode.NORMAL:
        case ExecutionMode.RECOVERY:

            trace.trace(4, "PlanId: " + planID + ", RecNum: " + recNumber);

            // The definition is always reloaded here, so the frequency settings are the ones
            // stored in the database.
            ActivityPlan plan = pm_.loadPlan(planID);
            FrequencyInformation freqInfo = plan.getFreqInfo();

            // EXPIRED is not tested here; the expiration date check below covers it.
            if (freqInfo.getRecursionType() == FrequencyInformation.NORECURSION ||
                freqInfo.getRecursionType() == FrequencyInformation.STOPERROR ||
                freqInfo.getRecursionType() == FrequencyInformation.STOPOVERLAP ||
                freqInfo.getRecursionType() == FrequencyInformation.STOPUSER) {
                trace.trace(1, "Recursion instance for plan " + plan.getName()
                        + " not generated (STOP_ERROR)");
                trace.trace(5, "Type Recursion set To STOP the recursion="
                        + freqInfo.getRecursionType());
                trace.trace(4, "<<< handleRecursion");
                return;
            }

            
         // check if current date is before expiration date 
            Calendar expirationDate = Calendar.getInstance();
            Calendar currentDate = Calendar.getInstance();
            
            trace.trace(5, "Expdate=" + freqInfo.getExpirationDate(plan.getStartNotBefore()));
            trace.trace(5, "StartTime=" + plan.getStartNotBefore());
            
         // The expiration date is computed from start-not-before. Once it has passed, the type
         // becomes EXPIRED, the recursion is stopped and committed, and the method returns without
         // submitting.
         if (freqInfo.getExpirationDate(plan.getStartNotBefore()) != null) {
            
            expirationDate.setTime(freqInfo.getExpirationDate(plan.getStartNotBefore()));
            
            if (currentDate.after(expirationDate)) {
                
                trace.trace(1, "Doesn't manage recursion: EXPIRED");
                freqInfo.setFreqInfo(FrequencyInformation.EXPIRED, "");
                pim_.stopRecursion(plan, freqInfo);
                db_.commit();
                return;
                
            }
         }      
            boolean prevEndedOk = false;
            ActivityPlanInstance pi = null;
            try {
                // Looks at the instance just before this recursion. If the lookup throws, or pi is
                // null so that getStatus throws, the catch treats the previous run as ended.
                pi = deps_.getPlanInstance(planID, recNumber - 1);
                if (pi.getStatus() != Status.CANCELED
                        && pi.getStatus() != Status.SUCCESS
                        && pi.getStatus() != Status.FAILED) {
                    // previous instance not ended
                    trace.trace(3, "Previous instance of plan <" + planID
                            + "> not completed");
                } else {
                    // Only CANCELED, SUCCESS and FAILED count as ended; any other status means the
                    // two runs would overlap.
                    prevEndedOk = true;
                }
            } catch (Exception e) {
                trace.trace(3, "Previous instance completed");
                prevEndedOk = true;
            }

            FailuresSimulator.getInstance().simulateFailure();

            if (!prevEndedOk) {
                // With stop-on-overlap, an overlap ends all further recursions instead of
                // postponing this one. pi is non-null here because prevEndedOk is false only after
                // a successful lookup.
                if (freqInfo.getStopOnOverlap()) {
                    //stop every next recursions of current plan
                    trace.trace(3,
                            "Stop-on-overlap=true. Stopping the recursion process.");
                    freqInfo.setFreqInfo(FrequencyInformation.STOPOVERLAP, "");
                    pim_.stopRecursion(plan, freqInfo);
                    db_.commit();
                    Object[] objs = new Object[1];
                    objs[0] = pi.getPlan().getName();
                    commands_.addCommand(new WriteLogCommand("AMN0191", objs));
                    trace.trace(4, "<<< handleRecursion");
                    return;
                }

                trace.trace(4, "Calculating next recursion event");
                Date recDate = null;
                Date now = new Date();
                // rn only selects a date that is not in the past. Example: if the date for 3 is
                // yesterday and the date for 4 is tomorrow, recDate becomes tomorrow's date, but
                // the event below still carries recNumber 3, so this same recursion is retried
                // then.
                int rn = recNumber;
                // Also avoid recursions definitions that are in the past
                while ((recDate = freqInfo.calcRecDate(plan.getStartNotBefore(), rn)).before(now)) {
                    rn++;
                }
                
                Calendar recursionDate = Calendar.getInstance();
                
                // check if current recursion date is before expiration date 
                if (freqInfo.getExpirationDate(plan.getStartNotBefore()) != null) {
                    expirationDate.setTime(freqInfo.getExpirationDate(plan.getStartNotBefore()));
                    recursionDate.setTime(recDate);
                
                    // A retry date past expiration ends the recursion instead of scheduling
                    // another attempt.
                    if (recursionDate.after(expirationDate)) {
                        trace.trace(2, "Recursion EXPIRED");
                        freqInfo.setFreqInfo(FrequencyInformation.EXPIRED, "");
                        pim_.stopRecursion(plan, freqInfo);
                        db_.commit();
                        trace.trace(4, "<<< handleRecursion");
                        return;
                    }
                
                 }
                trace.trace(4, "New recursion event set to :" + recDate);
                try {
                    // The key has the same "planID recNumber" form parsed at the top of this
                    // method, so the retry comes back here.
                    commands_.addCommand(new AddSchedulerEventCommand(EventType._RECURSION,
                            (pi.getPlan().getPlanID() + ' ' + recNumber), recDate));
                    Object[] logmsg = new Object[3];
                    logmsg[0] = plan.getName();
                    logmsg[1] = (new Integer(recNumber)).toString();
                    logmsg[2] = recDate.toLocaleString();
                    commands_.addCommand(new WriteLogCommand("AMN0012", logmsg));
                } catch (Throwable t1) {
                    // If queuing the retry fails, AMN0185 is logged and the recursion is stopped;
                    // any failure while stopping is ignored.
                    Object[] objs = new Object[1];
                    objs[0] = pi.getPlan().getPlanID();
                    log.log("AMN0185", objs);
                                        
                    // Stop the recursion of the plan.
                    try {
                        pim_.stopRecursion(planID);             
                        db_.commit();
                    }
                    catch (Throwable t) {}
                }
                trace.trace(4, "<<< handleRecursion");

                return;

            } else {
                // The previous instance has ended, so recursion recNumber is submitted through
                // APMMain with no credentials and then committed.
                APMMain.getInstance().submit(plan, null, recNumber);
                db_.commit();
                break;
            }
        }
        trace.trace(4, "<<< handleRecursion");
    }

    /**
     * Requires that pi's status has already been generated. The steps run in order: queue the
     * plan-level time events, then the activity window events, then the next recursion event. Only
     * after that is the instance added to deps_, ready activities submitted to pq and a
     * PLAN_SUBMITTED notification queued.
     */
    protected void manageSubmitEvents(ActivityPlanInstance pi, PriorityQueue pq) throws Exception {
        
        trace.trace(4, ">>> manageSubmitEvents");
        
        ActivityPlan plan = pi.getPlan();
        String recNumber = new Integer(pi.getRecursionNumber()).toString();
 
        // add events
        if ((plan.getStartNotBefore().getTime()) > (System.currentTimeMillis())) {
            trace.trace(4, "Adding event START_NOT_BEFORE to the Scheduler.");
            commands_.addCommand(new AddSchedulerEventCommand(EventType._START_NOT_BEFORE,
                    plan.getPlanID(), plan.getStartNotBefore()));
            Object[] logmsg = new Object[2];
            logmsg[0] = plan.getStartNotBefore().toLocaleString();
            logmsg[1] = plan.getName();
            commands_.addCommand(new WriteLogCommand("AMN0009", logmsg));
        }

        // The complete-not-after and notify dates are computed from the instance's time reference,
        // so each recursion gets its own deadlines.
        if (plan.getCompleteNotAfter(pi.getTimeReference()) != null) {
            trace.trace(4, "Adding event COMPLETE_NOT_AFTER to the Scheduler.");
            commands_.addCommand(new AddSchedulerEventCommand(EventType._COMPLETE_NOT_AFTER,
                    (plan.getPlanID() + ' ' + pi.getRecursionNumber()), plan
                            .getCompleteNotAfter(pi.getTimeReference())));
            Object[] logmsg = new Object[2];
            logmsg[0] = plan.getCompleteNotAfter(pi.getTimeReference()).toLocaleString();
            logmsg[1] = plan.getName();
            commands_.addCommand(new WriteLogCommand("AMN0010", logmsg));
        }

		Date ndate = plan.getNotifyDate(pi.getTimeReference());
		if (ndate != null) {
			trace.trace(4, "Adding event NOTIFY_DATE to the Scheduler.");
			// The notify event is scheduled for the first instance or when the notify date was not modified.
			if (pi.getRecursionNumber() == 0 || !plan.isANotifyDateModified()) {
				commands_.addCommand(new AddSchedulerEventCommand(EventType._NOTIFY_DATE, plan.getPlanID() + ' ' + pi.getRecursionNumber(), ndate));
			}
			// AMN0166 is queued whenever a notify date exists, even when the event above was
			// skipped for a later recursion with a modified notify date.
			Object[] logmsg = new Object[2];
			logmsg[0] = plan.getNotifyDate(pi.getTimeReference()).toLocaleString();
			logmsg[1] = plan.getName();
			commands_.addCommand(new WriteLogCommand("AMN0166", logmsg));
		}		
		
        // Retrieving all of the activities with Time Constraints from plan definition.
        trace.trace(4, "Setting events for execution windows");
        
        Enumeration e = plan.getActivities();
        
        while (e.hasMoreElements()) {
            
            Activity element = (Activity) e.nextElement();
            TimeConstraints tc = element.getTimeConstraints();
            
            if (tc != null) {
                
                trace.trace(4, "Setting events for activity " + element.getName());
                
                // Windows are searched from now, or from start-not-before when that is still in
                // the future. An activity therefore never gets a window that opens before its plan
                // can start.
                Date planStartTime = new Date();
                if ((plan.getStartNotBefore().getTime()) > (System.currentTimeMillis())) {
                     planStartTime = plan.getStartNotBefore();
                }
             
                ExecutionWindow executionWindow = tc.getNextWindowStart(planStartTime);
                
                // A null window means no window is available from that time, so the activity gets
                // no open or close event.
                if (executionWindow != null) {
                 
                    // Both window events use the key "planID recNumber activityName", which
                    // identifies the activity within one recursion of the plan.
                    Object[] logmsg = new Object[4];
                    logmsg[0] = element.getName();                 
                    logmsg[1] = plan.getName();
                    logmsg[2] = recNumber;
                    // Insert the events according to the execution window
                    commands_.addCommand(new AddSchedulerEventCommand(
                        EventType._OPEN_WINDOW, (plan.getPlanID() +
                            ' ' + recNumber + ' ' +
                                element.getName()), executionWindow.getStartDate()));
                    commands_.addCommand(new AddSchedulerEventCommand(
                        EventType._CLOSE_WINDOW, (plan.getPlanID() +
                            ' ' + recNumber + ' ' + element.getName()),
                                executionWindow.getEndDate()));
                    logmsg[3] = executionWindow.getStartTime();
                    commands_.addCommand(new WriteLogCommand("AMN0089", logmsg));
                    // The array is cloned so that setting index 3 to the end time leaves the array
                    // already passed to the AMN0089 command unchanged.
                    logmsg = (Object[]) logmsg.clone();
                    logmsg[3] = executionWindow.getEndTime();
                    commands_.addCommand(new WriteLogCommand("AMN0090", logmsg));
                }
            }
        }

        // RECURSION CHECK
        FrequencyInformation freqInfo = plan.getFreqInfo();
        if (freqInfo != null && freqInfo.getRecursionType() != FrequencyInformation.NORECURSION) {
            trace.trace(3, "Recursive plan");
            Date recDate = null;

            // Also avoid recursions definitions that are in the past
            Calendar cal = Calendar.getInstance();
            Date actualDate = cal.getTime();

            // Skips recursions whose computed date is already past. Example: for instance 0, if
            // the dates for 1 and 2 are past and the date for 3 is future, the loop ends with
            // recDate set to the date for 3.
            int startingRecursion = pi.getRecursionNumber() + 1;

            while ((recDate = plan.getFreqInfo().calcRecDate(plan.getStartNotBefore(), startingRecursion)).before(actualDate)) {
                
                trace.trace(4, "Recursion -" +  startingRecursion + "- skipped: Recursion Date performed (=" + recDate + ") is less than actual Date = " + actualDate);
                startingRecursion++;
                actualDate = cal.getTime();
            }
            
            Calendar expirationDate = Calendar.getInstance();            
            Calendar recursionDate = Calendar.getInstance();
            
            
         // check if current recursion date is before expiration date 
        if (freqInfo != null  && freqInfo.getExpirationDate(plan.getStartNotBefore()) != null) {
            
            expirationDate.setTime(freqInfo.getExpirationDate(plan.getStartNotBefore()));
            recursionDate.setTime(recDate);
            // When the next date falls after expiration, the type becomes EXPIRED, the recursion
            // is stopped, committed and logged as AMN0011, and this instance's own events stay
            // queued.
            if (recursionDate.after(expirationDate)) {
                trace.trace(3, "Recursion EXPIRED");
                freqInfo.setFreqInfo(FrequencyInformation.EXPIRED, "");
                pim_.stopRecursion(plan, freqInfo);
                db_.commit();
                Object[] objs = new Object[2];
                objs[0] = plan.getName();
                objs[1] = (new Integer(pi.getRecursionNumber())).toString();
                commands_.addCommand(new WriteLogCommand("AMN0011", objs));                
                }
            }
            
        	// Scheduling is skipped when the recursion type reads EXPIRED, which the branch above
        	// passes to setFreqInfo.
        	if (freqInfo != null && freqInfo.getRecursionType() != FrequencyInformation.EXPIRED) {
        		
            // The event always carries the next recursion number, even when its date comes from a
            // later slot found by the skip loop. handleRecursion then submits that number at that
            // date.
            int rr = pi.getRecursionNumber() + 1;            
            try {
                commands_.addCommand(new AddSchedulerEventCommand(EventType._RECURSION,
                        plan.getPlanID() + ' ' + rr, recDate));
                trace.trace(4, "next recursion at ->" + recDate.toString() + "<-");
                Object[] logmsg = new Object[3];
                logmsg[0] = plan.getName();
                logmsg[1] = (new Integer(rr)).toString();
                logmsg[2] = recDate.toLocaleString();
                commands_.addCommand(new WriteLogCommand("AMN0012", logmsg));
            } catch (Throwable t) {
            	Object[] objs = new Object[1]; 
                objs[0] = plan.getPlanID();
            	log.log("AMN0185",objs);
            }
        	}
        }

        //After the status is available and the events have been set, we can add the new instance to the dependencies 
        trace.trace(3, "Generate dependencies for plan" + pi.getPlan().getName());
        // Added only after the events are queued, so the dependency engine never sees an instance
        // whose time events are missing.
        deps_.addPlanInstance(pi, null);
        
        // Analyze the dependencies and submit the appropriate activities.
        deps_.submitReadyActivitiesForPlan(pq, pi, false);

        // Notification
        Object[] insertNTFs = new Object[2];
        // The notification gets the plan name and the time the plan was handed to the dependency
        // engine.
        insertNTFs[0] = plan.getName();
        insertNTFs[1] = new Date();
        commands_.addCommand(new SendNotificationCommand(plan, "PLAN_SUBMITTED", insertNTFs));
        
        trace.trace(4, "<<< manageSubmitEvents");
    }
    
    
    /**
     * 
     * Deletes the plan status in db and removes the events from the scheduler.
     * To be used only when information must be cleaned up when
     * an error occurred during the submit
     *  
     * If a plan definition is passed it removes the status of that plan (and related events from the scheduler)
     * If the definition is not passed, it uses the planID and the recursion number given.
     *
     */
    
    protected void cleanupSubmitPartialData(ActivityPlan plan,String planID, String recNumber) {
        
        // Errors are traced at level 3 and never rethrown, so callers continue whether or not the
        // cleanup succeeded.
        trace.trace(4, ">>> cleanupSubmitPartialData");
        
        // A non-numeric recNumber throws here, before anything is deleted.
        int recursionNumber = Integer.parseInt(recNumber);
        
        // With a definition, the status is deleted with its own commit and events are removed by
        // the plan's ID. Without one, the status is deleted by planID and committed explicitly.
        // When both arguments are null, nothing is done.
        if (plan != null) {
            try {
                db_.deletePlanStatusWithCommit(plan, recursionNumber);
                Scheduler.remove_event(plan.getPlanID());
            }
            catch (Throwable t) {
                trace.printStackTrace(3, "Exception during cleanup", t);
            }
        
        } else if (planID != null) {
            try {
                db_.deletePlanStatus(planID, recursionNumber);
                db_.commit();
                Scheduler.remove_event(planID);
            }
            catch (Throwable t) {
                trace.printStackTrace(3, "Exception during cleanup", t);
            }
        }
        trace.trace(4, "<<< cleanupSubmitPartialData");
    }
}
