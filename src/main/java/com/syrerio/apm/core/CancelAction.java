/*
 * Cancels an activity instance, either as a whole or for a set of requested targets. execute takes
 * a database connection and holds the activity instance's lock while it works. It snapshots the
 * in-memory statuses, sorts the requested targets by their stored state, and marks them canceled.
 * It then recalculates the activity and plan status and finally asks the plugin to cancel. On any
 * failure it undoes the database changes, restores the saved statuses, and returns an ERROR@
 * string. On success it commits and returns the application spec id.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.plugin.ExecutionReport;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CancelAction extends QueueAction {
    
	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Acme Software " +
		"\n5698-SWD " +
		"\n(C)Copyright Acme Software 2000, 2002 All Rights Reserved. " +
		"\nUS Government Users Restricted Rights - Use, duplication or " +
		"\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

	public CancelAction (ActivityInstance ai, ActivityPlanInstance api, Hashtable targets, Hashtable toCancelTargets) 
	{
		// Both target tables and the credentials of the instance's plan are handed to QueueAction.
		super (ai, api, 0, Long.MAX_VALUE, targets, toCancelTargets,api.getPlan().getCredentials());		
	}
    
    public String execute () throws Exception {
        trace.trace(4, ">>> execute");
		Exception caughtException = null;
		PlanManager pm = null;
		PlanInstanceManager pim = null;
    	String opId = null;
    	Hashtable translatedTargets = null;
    	Hashtable reTranslatedTargets = null;
    	Hashtable pausedTargets = null;
    	boolean cancelledWhole = false;
		int oldAIStatus = -1;
		int oldAPIStatus = -1;
		int oldOperationalStatus = -1;
		int oldOperationalAIStatus = -1;
    	String applSpecId = null;
		DBInterface dbi = getDBConnection();

		// Without a connection nothing is locked or marked busy, and null is returned.
		if (dbi == null)
			return null;
        
		pm = new PlanManager(dbi);        
		pim = new PlanInstanceManager(dbi, pm);        
        
		
		synchronized (activityInstance_) {
			// The instance stays marked busy while the cancel runs; the exits below reset the
			// flag.
			activityInstance_.isBusy(true);

			opId = getActivity().getOperationID();
			applSpecId = getActivityInstance().getApplSpecId();
			getActivity().getParameters();

			// These four values are restored on the failure path so the in-memory objects match
			// the database after a rollback.
			oldAIStatus = activityInstance_.getPreviousStatus();
			oldAPIStatus = activityPlanInstance_.getPreviousStatus();
			oldOperationalStatus = activityInstance_.getStatus();
			oldOperationalAIStatus = activityPlanInstance_.getStatus();

			// Stays -1 when no targets were passed, meaning cancel the whole activity. Otherwise
			// it takes the status of the first entry enumerated from targets_, and that status
			// picks the branch below.
			int targetToKeepCanceling = -1;
			if (targets_ != null) {
				TargetStatusInfo tsi = (TargetStatusInfo)targets_.elements().nextElement();
				targetToKeepCanceling = tsi.getStatus();
			}
	      	ISchedulableApplication pluginObject = null;
	      			
			try {
				trace.trace(4, "Getting plugin");
        			pluginObject = getPlugin();

				trace.trace(4, "Verifying if the operation is allowed.");

				// When the check refuses, the session is released without a commit and applSpecId
				// is returned as if the call succeeded.
				if (checkOperation (2, (targets_ != null))) {
	
					trace.trace(4, "Getting targets");
		    			translatedTargets = getTargets ();
		    			Vector addedTargets = null;
		    			Vector deletedTargets = null;
		    			// all three lookups filter the originally requested targets
		    			Hashtable requestedTargets = translatedTargets;

		    			// Requested targets currently STARTED or PAUSED.
		    			translatedTargets = pim.getAllTargets(
						getPlanID(), 
						getRecursionNumber(), 
						getActivityID(), 
						requestedTargets, 
						new int[] { Status.STARTED, Status.PAUSED }
					);

		    			// Requested PAUSED targets, with REGISTERED passed as a second status
		    			// filter.
		    			pausedTargets = pim.getAllTargets(
						getPlanID(), 
						getRecursionNumber(), 
						getActivityID(), 
						requestedTargets, 
						new int[] { Status.PAUSED }, 
						new int[] { Status.REGISTERED }
					);
		    			reTranslatedTargets = pim.getAllTargets(
						getPlanID(), 
						getRecursionNumber(), 
						getActivityID(), 
						requestedTargets, 
						new int[] { Status.REGISTERED }
					);
		    			translatedTargets.keys();
	
		                    trace.trace(4, "Updating status...");
		                    // The database is updated before the plugin is called, so a later
		                    // plugin failure has to undo these rows.
		                    updateTargetStatus (dbi, reTranslatedTargets, CANCEL);
		                    updateTargetStatus (dbi, translatedTargets, CANCEL);
		                    updateTargetStatus (dbi, pausedTargets, CANCEL);
	
		    			int targetDeleted = 0;
	
		    			// The plan status is recalculated only when updateActivityStatus reports
		    			// that the activity's work is finished.
		    			boolean workFinished = updateActivityStatus (dbi, applSpecId, CANCEL);
		    			if(activityPlanInstance_ != null && workFinished)
		    			{
						trace.trace(4, "Update plan status");
		    				APMHandler.recalculateAndSetPlanStatus(dbi,activityPlanInstance_);
		    			}
	
					if (activityInstance_.getStatus() == Status.CANCELED) {
						trace.trace(4, "Activity completed. Generating a dummy report to manage conditions.");
						// A report with no targets, marked internal, is posted so the conditions
						// that depend on this activity are evaluated.
						Report report = new Report(new String[0], 11, getApplSpecId(), null);
						report.setAsInternal();
						APMMain.getInstance().reportPosted(report);
					}
					trace.trace(4, "Done.");
					if (pausedTargets != null && pausedTargets.size() > 0) {
						trace.trace(4, "Cancelling paused/registered targets");
						// Plugin errors while cancelling paused targets are only logged and do not
						// abort the cancel.
						try {
							pluginObject.cancelOperation (applSpecId, pausedTargets.keys(), true);
						} catch (Throwable whatever) {
								trace.printStackTrace(4, "Exception unregistering targets:", whatever);
						}
						trace.trace(4, "done");
					}

					if (targetToKeepCanceling == -1) {
						// Whole-activity path: registered targets are cancelled one by one, then
						// the whole operation if any started or paused target remains.
						// cancelledWhole then makes a failure roll back instead of reverting
						// target rows.
						if (reTranslatedTargets != null && reTranslatedTargets.size() > 0) {
							trace.trace(4, "Cancelling registered targets");
							pluginObject.cancelOperation(applSpecId, reTranslatedTargets.keys(), true);
							trace.trace(4, "done");
						}			

						if (translatedTargets != null && translatedTargets.size() != 0) {
							trace.trace(4, "Cancel for the whole activity");
							pluginObject.cancelOperation(applSpecId);
							cancelledWhole = true;
						}			
					} else if (targetToKeepCanceling == Status.REGISTERED) {
		                        	// When the first requested target is REGISTERED, only the
		                        	// registered targets are cancelled, and any failed target
		                        	// aborts into the failure handling.
		                        	trace.trace(3, "Cancel for registered targets. op_id is "+applSpecId);
						ExecutionReport execReport = pluginObject.cancelOperation(applSpecId, reTranslatedTargets.keys(), true);
						if (execReport != null && execReport.getFailedTargets().length > 0)
						{
							trace.trace(1,"unable to perform cancel op. for registered targets");	
							throw new Exception("Unable to perform cancel operation for Registered targets");
						}
			
						// Collects the cancelled target names for an internal report, like the
						// dummy report above but with targets listed.
						String[] t_cancelled_targets = new String[reTranslatedTargets.size()];
						int cnt = 0;
						for(Enumeration e = reTranslatedTargets.keys(); e.hasMoreElements(); ) {
							t_cancelled_targets[cnt++] = (String) e.nextElement();
						}
						Report report = new Report(
							t_cancelled_targets, 
							11, 
							getApplSpecId(),
							null
						);
						report.setAsInternal();
						APMMain.getInstance().reportPosted(report);
					} else { 
						// For any other status, the executing targets are cancelled individually,
						// and failed targets abort the same way.
						trace.trace(3, "Cancel for executing targets");
						ExecutionReport execReport = pluginObject.cancelOperation(applSpecId, translatedTargets.keys(), false );
						if (execReport != null && execReport.getFailedTargets().length > 0)
						{
		                    			trace.trace(1,"unable to perform cancel op. for executing targets");
							throw new Exception("Unable to perform cancel operation for Executing targets");
						}
					}
				} else {
					// operation not allowed: nothing to commit
					dbi.releaseRIMSession();
					activityInstance_.isBusy(false);
					trace.trace(4, "<<< execute");
					return applSpecId;
				}
			} catch (Throwable x) {
				// Only the message is carried forward; the full stack trace is written to the
				// trace log.
				caughtException = new Exception(x.getMessage());
				trace.printStackTrace(1,"Error during the cancel", x);
				
			}
			if (caughtException != null) {
				// After a whole-activity cancel, every database change is rolled back. Otherwise
				// the executing targets are set back with ROLLBACK and that change is committed.
				if (cancelledWhole)
					dbi.rollback();
				else
				{
					updateTargetStatus (dbi, translatedTargets, ROLLBACK);
					dbi.commit();
				}
				activityPlanInstance_.setStatus(oldOperationalAIStatus);
				activityPlanInstance_.setPreviousStatus(oldAPIStatus);

				activityInstance_.setStatus(oldOperationalStatus);
				activityInstance_.setPreviousStatus(oldAIStatus);
				Object[] o = new Object[] {
					"Cancel"};
				Logger.getInstance().log("AMN0109", o);
				int type = ActivityPlan.getActivityTargetResourceType(activityPlanInstance_.getPlan(),getActivity());
				// Device target types get an extra log message.
				if(type == TargetsSpecs.DEVICE || type == TargetsSpecs.X_DEVICE)				
				{
					Logger.getInstance().log("AMN0165");
				}
				dbi.releaseRIMSession();
				activityInstance_.isBusy(false);
				trace.trace(4, "<<< execute");
				// Failure is reported to the caller as ERROR@ followed by the current time in
				// milliseconds, not as an exception.
				return "ERROR@" + System.currentTimeMillis();
			}
			dbi.commit();
			dbi.releaseRIMSession();
			activityInstance_.isBusy(false);
		}
        trace.trace(4, "<<< execute");
		return applSpecId;
    }

    public boolean canStart () {
	    // Whether this action may start depends only on the enabled_ flag.
	    return enabled_;
    }

}
