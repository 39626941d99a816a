/*
 * Runs one scheduled activity instance through its plugin and records the outcome in the database.
 * execute() locks the activity instance and marks it busy. It then fills plan variables into the
 * activity parameters, adds the start time and, optionally, the plan name, and loads targets
 * through getTargets2. With no passed targets, no targets to cancel and no previous operation id,
 * it submits the operation for all waiting targets at once. Otherwise it runs an allocation
 * ("multistart") stage when needed, cancels flagged targets and executes on the rest, turning
 * plugin results into internal reports through manageExecutionReport.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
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
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;

/*
 *  ExecuteAction
 *  ------------
 *
 *  This class defines an action to be performed.
 *
 *
 *
 */

public class ExecuteAction extends QueueAction
{

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";

	/**
	 * Rebuilt on every execute call from that call's connection; getTargets2 passes it to the
	 * dependency handler, so it must be assigned before getTargets2 runs.
	 */
	private PlanInstanceManager pim_ = null;


	/**
	 * The credentials come from the plan of the plan instance, so info and its plan must not be
	 * null.
	 */
	public ExecuteAction(
	ActivityInstance instance,
	ActivityPlanInstance info,
	long notBefore,
	long notAfter,
	Hashtable targets,
	Hashtable toCancelTargets) {
		super(instance, info, notBefore, notAfter, targets, toCancelTargets, info.getPlan().getCredentials());
		
	}

	/*
	 * execute
	 * -------
	 *
	 * This method execute the corresponding action
	 */
	public String execute() throws Exception {
		// Holds the plugin operation id; it is the value execute returns, and the failure paths
		// return null or whatever manageErrors yields.
		String applSpecId;
		trace.trace(4, "Execute action: execute");

		ISchedulableApplication appl = null;
		Hashtable params = null;
		Enumeration targetList = null;
		Exception exc = null;
		String errMessage = "ERROR";

		// Without a connection nothing has been marked busy yet, so returning null needs no
		// cleanup.
		DBInterface db = getDBConnection();
		if (db == null)
			return null;

		// Locking the instance keeps two actions for the same activity instance from executing at
		// once; the busy flag is cleared again before each return below.
		synchronized (activityInstance_)
		{
			activityInstance_.isBusy(true);

			PlanManager planManager = new PlanManager(db);

			pim_ = new PlanInstanceManager(db, planManager);

			applSpecId = getActivityInstance().getApplSpecId();
			// A stored id starting with "ERROR" counts as no previous operation, so the run can
			// take the all-targets or first-execution path.
			if(applSpecId != null && applSpecId.startsWith("ERROR"))
				applSpecId = null;

			ActivityPlan plan = getActivityPlanInstance().getPlan();
			// The target resource type is handed to the plugin and later decides in
			// manageExecutionReport whether report targets are treated as oids.
			int targetType = ActivityPlan.getActivityTargetResourceType(plan, getActivity());
			String operationId = getActivity().getOperationID();

			params = getActivity().getParameters();

			trace.trace(4, "Previous op_id:" + applSpecId);

			Hashtable dependentTargets = new Hashtable();

			//we want also to perform the substitution of variables
			Enumeration keys = params.keys();
			// Every parameter value must be a String or the cast throws; only values containing
			// "$(" go through substituteVariables, and a null result keeps the original text.
			while (keys.hasMoreElements()) {
				String name = (String) keys.nextElement();
				String value = (String) params.get(name);
				if(value.indexOf("$(") != -1){
					String after = plan.substituteVariables(value, 0, dependentTargets); 
					if(after != null)
						params.put(name, after);
					trace.trace(4, "parameters  "+name  +" "+ after);
				}
				// The same table is stored back on the activity each round, so the substituted
				// values stay visible to later readers of the activity.
				getActivity().setParameters(params);
			}
			
			getActivity();
			// The start time is formatted in GMT, e.g. a time reference of 0 ms becomes
			// "1970-01-01 00:00".
			SimpleDateFormat ormDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			ormDate.setTimeZone(TimeZone.getTimeZone("GMT"));
							
			trace.trace(5, "Before adding startNotBefore ->" + ormDate.format(getActivityPlanInstance().getTimeReference())+"<-");
				
			params.put("StartNotBefore", ormDate.format(getActivityPlanInstance().getTimeReference()));

			// The plan name is added unless the ENGINE_TUNING setting direct_swd_notification
			// equals "disabled" in any letter case; a null setting also adds it.
			if ( !"disabled".equalsIgnoreCase( Preferences.getInstance().getValue( "ENGINE_TUNING", "direct_swd_notification" ) ) ) {
				params.put("SW_PLAN_NAME", activityPlanInstance_.getPlan().getName());
			}

			if (Trace.isTracingEnabled())
			{
				trace.trace(4, "Dumping parameters");
				Enumeration enumKeys = params.keys();
				while (enumKeys.hasMoreElements()) {
					String key = (String) enumKeys.nextElement();
					trace.trace(4, "Param name: " + key + " ** Param value: " + params.get(key));
				}

				trace.trace(4, "Operation: " + operationId);
			}

			appl = null;
			targetList = null;
			Hashtable reloadedTargets = null;
			try
			{
				trace.trace(4, "Getting targets");
				// If targets cannot be generated, the action gives up before touching any status:
				// it frees the session and busy flag and returns null.
				reloadedTargets = getTargets2();
			}
			catch (Exception e)
			{
				// test reason: targets cannot be generated
				trace.trace(4, "Error getting targets:" + e);

				// release connection to RIM
				db.releaseRIMSession();
				activityInstance_.isBusy(false);
				return null;
			}

			try
			{
				// Get the plugin
				trace.trace(4, "Getting plugin");
				appl = getPlugin();

				Hashtable toCancelTargets = getToCancelTargets();

				// if the null ID is passed in, the execute should be of an operation
				// done on ALL the targets
				if(reloadedTargets == null && toCancelTargets == null && applSpecId == null){
					
					trace.trace(4, "Execution of an activity for all its targets");

					// A null target filter makes getAllTargets return all targets of this activity
					// and recursion, limited here to WAITING ones.
					Hashtable targets = pim_.getAllTargets(getPlanID(), this.getRecursionNumber(), this.getActivityID(), null, new int[]{Status.WAITING});
					targetList = targets.keys();

					ExecutionReport execRet = null;
					Throwable pluginError = null;
					// Update status in database
					try
					{
						trace.trace(4, "Updating status in db...");
						// Submission is recorded and committed before the plugin runs. On a
						// database error it waits 60 s, checks the connection and reconnects,
						// waiting 120 s for one more reconnect if needed; a second failure aborts
						// with null.
						updateActivityStatus(db, applSpecId, QueueAction.SUBMIT);
						if (activityPlanInstance_.getStatus() == Status.WAITING)
						{
							trace.trace(4, "Updating plan status");
							updatePlanStatus(db, Status.STARTING);
						}
						// commit status update
						db.commit();
						trace.trace(4, "Done.");
					}
					catch (ExRIMError e)
					{
						trace.trace(2, "Unable to access database. Retry in 60 seconds...");
						Object[] arguments = { new Integer(60) };
						log.log("AMN0117", arguments);

						// we failed -- try again in a minute to let RIM reconnect
						Thread.sleep(60000);

						try
						{
							try
							{
								db.checkConnection();
							}
							catch (ExRIMError e3)
							{
								try
								{
									db.reconnect();
								}
								catch (ExRIMError e4)
								{
									trace.trace(2, "Unable to access database. Retry in 120 seconds...");
									Object[] retryArguments = { new Integer(120) };
									log.log("AMN0117", retryArguments);

									// we failed -- try again in 2 minutes to let RIM reconnect
									Thread.sleep(120000);

									db.reconnect();
								}
							}
							updateActivityStatus(db, applSpecId, QueueAction.SUBMIT);
							if (activityPlanInstance_.getStatus() == Status.WAITING)
							{
								updatePlanStatus(db, Status.STARTED);
							}
							db.commit();
							trace.trace(4, "Done.");
						}
						catch (ExRIMError e5)
						{
							// that's it -- too bad
							trace.trace(4, "Unable to update plan status. Aborting...");
							log.log("AMN0118");

							db.releaseRIMSession();
							activityInstance_.isBusy(false);
							return null;
						}
					}

					try {
						
						// Execute.
						
						execRet = appl.executeOperation(operationId, params, targetList, targetType, false, applSpecId, this.getCredentials());

						applSpecId = execRet.getApplSpecID();
						trace.trace(4, "op_id: "+applSpecId);
						// try to update operation id
						updateActivityOperationId(db, applSpecId);
						// commit status update
						db.commit();

					}
					catch (Throwable t)
					{
						trace.printStackTrace(1, "Got throwable from plugin", t);
						// The plugin failure is only remembered so that target, activity and plan
						// statuses are still written; it is rethrown after the commit and reaches
						// the outer catch, which calls manageErrors.
						pluginError = t;
					}

					trace.trace(4, "Updating database");
					try
					{
						// Just update target list status
						updateTargetStatusEx(db, QueueAction.SUBMIT, new int[]{Status.WAITING}, Status.STARTED, Status.WAITING);

						// Update status in database
						updateActivityStatus(db, applSpecId, QueueAction.COMMIT_SUBMIT);
						updatePlanStatus(db, Status.STARTED);
					}
					catch (ExRIMError e9)
					{
						trace.trace(1, "Exception is " + e9.toString());
						trace.trace(2, "Unable to access database to commit submission. Retry in 60 seconds...");

						// we failed -- try again in a minute to let RIM reconnect
						Thread.sleep(60000);

						try
						{
							try
							{
								db.checkConnection();
							}
							catch (ExRIMError e5)
							{
								try
								{
									db.reconnect();
								}
								catch (ExRIMError e6)
								{
									trace.trace(2, "Unable to access database to commit submission. Retry in 120 seconds...");

									// we failed -- try again in 2 minutes to let RIM reconnect
									Thread.sleep(120000);

									db.reconnect();
								}
							}
							updateTargetStatusEx(db, QueueAction.SUBMIT, new int[]{Status.WAITING}, Status.STARTED, Status.WAITING);
							updateActivityStatus(db, applSpecId, QueueAction.COMMIT_SUBMIT);
							updatePlanStatus(db, Status.STARTED);
							trace.trace(4, "Done.");
						}
						catch (ExRIMError e8)
						{
							// that's it -- too bad
							trace.trace(4, "Unable to update plan status. Aborting...");

							// After a failed retry, a successful plugin call ends here with null,
							// while a plugin failure falls through so the rethrow below still
							// reports it.
							if (pluginError == null)
							{
								db.releaseRIMSession();
								activityInstance_.isBusy(false);
								return null;
							}
						}
					}

					// commit status update
					db.commit();

					if (pluginError != null)
						throw pluginError;

					trace.trace(4, "Updating targets");
					// The plugin report becomes internal reports for its failed and good targets.
					manageExecutionReport(execRet, targetType);
				}
				else {
					
					// the execution should be for the target list
					
					final String RESUME_FOR_TGT_FROM_PAUSED = "RESUME_FOR_TGT_FROM_PAUSED";
					
					// The incoming id is copied because applSpecId is overwritten by the
					// allocation stage, while the target choice below must still see the original
					// value.
					String applSpecId12 = applSpecId;
					
					trace.trace(4, "Executing for targets");
					
					// first execution of the activity (or resume of a paused one):
					// run the multistart (allocation stage) on the pending targets
					if(((activityInstance_.getStatus() == Status.WAITING
								|| (activityInstance_.getStatus() == Status.PAUSED && activityInstance_.getPreviousStatus() == Status.REGISTERED))
							&&
						((applSpecId12 == null) || (RESUME_FOR_TGT_FROM_PAUSED.equals(applSpecId12))))
							||
						((activityInstance_.getStatus() == Status.PAUSED)
									&&
								(activityInstance_.getPreviousStatus() == Status.WAITING)))
					{
						trace.trace(4,"3. First executing");
						Hashtable targets = pim_.getAllTargets(getPlanID(), this.getRecursionNumber(), this.getActivityID(), null, new int[]{Status.WAITING, Status.PAUSED});
						
						targetList = targets.keys();
						trace.trace(4,"Targets count is: " + targets.size());
						
						// execute the multistart (allocation stage)

						ExecutionReport actualReport = null;
						try
						{
							trace.trace(5, "Executing initialize multistart...");
							// The true flag and null id start the allocation stage; its id is
							// stored before any target status is changed.
							actualReport = appl.executeOperation(operationId, params, targetList, targetType, true, null, this.getCredentials());
							trace.trace(5, "... executed");
							applSpecId = actualReport.getApplSpecID();
							trace.trace(4, "op_id: "+applSpecId);
							// try to update operation id
							updateActivityOperationId(db, applSpecId);

							// update the status of the registered targets
							updateTargetStatusEx(db, QueueAction.REGISTER, new int[]{Status.WAITING}, Status.REGISTERED, Status.WAITING);
							updateTargetStatusEx(db, QueueAction.REGISTER, new int[]{Status.PAUSED}, Status.PAUSED, Status.REGISTERED);
							updateActivityStatus(db, applSpecId, QueueAction.REGISTER);
					

							db.commit();
						}
						catch (Exception t)
						{
							trace.printStackTrace(2, "Got an error initializing multistart", t);
							// On failure, manageErrors receives the targets loaded above, and its
							// result is returned after the session and busy flag are released.
							applSpecId = manageErrors(db, t.getMessage(), targetType, targets);
							
							// release connection to RIM
							db.releaseRIMSession();
							activityInstance_.isBusy(false);
							return applSpecId;
						}
						manageExecutionReport(actualReport, targetType);
					}
				
					// Target choice: resume marker with no passed list reloads WAITING and
					// REGISTERED targets; no passed list reloads WAITING ones; a non-empty passed
					// list is filtered against the database so already started targets drop out.
					// An empty passed list stays empty and nothing executes.
					if( applSpecId12 != null && (applSpecId12.equals(RESUME_FOR_TGT_FROM_PAUSED))
							&& (reloadedTargets == null) ) {
						// no targets were passed in: reload them
						reloadedTargets = pim_.getAllTargets(getPlanID(), this.getRecursionNumber(), this.getActivityID(), null, new int[]{Status.WAITING, Status.REGISTERED});
					}
					else if ( reloadedTargets == null )
						reloadedTargets = pim_.getAllTargets(getPlanID(), this.getRecursionNumber(), this.getActivityID(), null, new int[]{Status.WAITING});
					else {
						// drop the targets that have already been started
						if(reloadedTargets.size() > 0) {
							trace.trace(5, "Removing already started targets");
							trace.trace(5, "Original target list size is " + reloadedTargets.size());

							reloadedTargets = pim_.getAllTargets(getPlanID(), this.getRecursionNumber(), this.getActivityID(), reloadedTargets,  new int[]{Status.WAITING, Status.PAUSED, Status.REGISTERED});
							trace.trace(5, "Reworked target list size is " + reloadedTargets.size());
						}
						
					}
					
					// check if there are any targets for which to remove conditions...
					
					if (toCancelTargets != null && toCancelTargets.size() > 0) {
						
						// Only cancel targets still WAITING, PAUSED or REGISTERED in the database
						// are cancelled; their statuses are committed before the report is posted.
						Hashtable dbTapm = pim_.getAllTargets(getPlanID(), this.getRecursionNumber(), this.getActivityID(), toCancelTargets, new int[] { Status.WAITING, Status.PAUSED, Status.REGISTERED });
						
						if (dbTapm != null && dbTapm.size()>0) {
							
							Enumeration en = dbTapm.keys();
							//TODO handle cancellation errors...
							appl.cancelOperation(getApplSpecId(), en, true);
							this.updateTargetStatus(db, dbTapm, QueueAction.CANCEL_BY_CONDITION);
							this.updateActivityStatus(db, null, QueueAction.CANCEL_BY_CONDITION);
							
							db.commit();
							// we also need to generate a "dummy" report to
							// manage conditions...

							trace.trace(4, "Generating a dummy report to manage conditions.");
							final String rcea[] = {};
							// The report with an empty target array is posted internally so
							// condition handling runs even though the plugin produced no report.
							Report r = new Report(rcea, 11, getApplSpecId(), null);
							r.setAsInternal();
							APMMain.getInstance().reportPosted(r);
							
						} else {
							trace.trace(4, "reloadedTargets list empty");
						}

					}
					if (reloadedTargets != null && reloadedTargets.size() > 0) {
						
							trace.trace(4, "Executing the operation on the list of targets: " + reloadedTargets.size());
							
							
							targetList = reloadedTargets.keys();
							
							try {
								trace.trace(5, "Executing the operation...");
								// The instance's current id is used, which the allocation stage
								// has just updated through updateActivityOperationId when it ran.
								appl.executeOperation(
									 operationId, params, targetList, targetType,
									false, activityInstance_.getApplSpecId(), this.getCredentials());
								trace.trace(5, "... executed");
							} catch (Throwable t) {
								trace.printStackTrace(2, "Exception:", t);
								errMessage = t.getMessage();
								// we need to cancel the previous multistart...
								try {
									// Failures of this cancel are swallowed so that manageErrors
									// always runs for the failed targets.
									appl.cancelOperation(getApplSpecId(), reloadedTargets.keys(), true);
								} catch (Throwable t2) {
									// ignored: the error is managed below
								}
								applSpecId = manageErrors(db, errMessage, targetType, reloadedTargets);
								db.releaseRIMSession();
								this.activityInstance_.isBusy(false);
								return applSpecId;
							}
								
							// Update also activity status, which should switch to SUBMITTED
							updateActivityStatus(db, null, QueueAction.SUBMIT);
							trace.trace(4, "Updated act status.");

							Hashtable tapm2 = reloadedTargets;
							try {
								// Only the first entry is checked; if the values are not
								// TargetStatusInfo objects, the status records are loaded from the
								// database before updating.
								TargetStatusInfo targ = (TargetStatusInfo) reloadedTargets.elements().nextElement();
								
							} catch (java.lang.ClassCastException e) {
								// the entries are not status infos: load them from the database
								tapm2 = pim_.getAllTargets(getPlanID(), this.getRecursionNumber(), this.getActivityID(), reloadedTargets);
							}
							
							// Just update target list status to "SUBMITTED"
							trace.trace(4, "Updating target status...");
							updateTargetStatus(db, tapm2, QueueAction.SUBMIT);
							
							updateActivityStatus(db, null, QueueAction.COMMIT_SUBMIT);
							
							
							trace.trace(4, "Done");
					}
					
				// The plan leaves WAITING on the first activity that starts; one commit covers
				// every update made on this path.
				if (getActivityPlanInstance().getStatus() == Status.WAITING) {
					trace.trace(4, "Updating plan status...");
					updatePlanStatus(db, Status.STARTED);
				}
				db.commit();
				} // end else targetList
			}//end try catch
			catch (Throwable t) {
				trace.printStackTrace(1, "Exception ", t);
				errMessage = t.getMessage();
				exc = new Exception(errMessage);
			}
			
			finally	{
				if (exc != null){
					applSpecId = manageErrors(db, this.pim_, errMessage, targetType);
				}
			}
			// release connection to RIM
			db.releaseRIMSession();
			activityInstance_.isBusy(false);
			return applSpecId;
		}
	}

	/**
	 * Stores the id in the database, on the instance and in the dependency tracker; any failure is
	 * only traced, so callers go on with their local id, and committing is left to them.
	 */
	private void updateActivityOperationId(DBInterface db,
		String applSpecId) {
		ActivityInstance instance = this.getActivityInstance();
		String planId = instance.getActivity().getPlanID();
		int activityId = instance.getActivity().getActivityID();
		int recNumber = instance.getRecNumber();
		try {
			db.updateActivityOperationId(planId, activityId, recNumber, applSpecId);
			instance.setApplSpecId(applSpecId);
			APMHandler.getInstance().getDeps().updateApplId(instance, applSpecId);
		} catch (Throwable t) {
			trace.trace(2, "Unable to update operation id");
		}
	}
	
	/**
	 * When the plan or activity has target specs with computation "a" and the instance is WAITING,
	 * the dependency handler generates target statuses, and a true result means failure and
	 * throws. In every case the action's own targets_ table is returned unchanged.
	 */
	public Hashtable getTargets2() throws Exception {
		
		ActivityPlan plan = getPlan();
		
		Activity activity = getActivity();
		
		if ( ( ((plan.getTargetsSpecs() != null) && (plan.getTargetsComputation() != null))
				
				&&
				
				(plan.getTargetsComputation().equals("a")))
				
				||
				
				( (activity.getTargetsSpecs() != null)
						&&
						(activity.getTargetsComputation() != null)
						&&
						(activity.getTargetsComputation().equals("a"))
						)
		
		) {
			
			if (getActivityInstance().getStatus() == Status.WAITING) {

				
				//generate target status for the activity
					
				trace.trace(4, "Generating status for activity");
					
				if (APMHandler.getInstance().getDeps().generateTargetsStatus(plan,
				activityInstance_,
				activityPlanInstance_.getRecursionNumber(),pim_)) {
					// we got an error while generating the targets.. fail safe
						
					trace.trace(2, "Error generating target status");
						
					throw new Exception("Error generating target status");
				} 
			}
		}
		return this.targets_;
			
			
	}


	/**
	 * A null report is ignored. Failed and good targets each produce their own internal report, so
	 * one call can post two. For device and user target types the targets are marked as not oids.
	 */
	private void manageExecutionReport(
		ExecutionReport ret,
		int targetType) {
		Report r;
		if (ret != null) {

			if (ret.getFailedTargets().length > 0) {
				// got bad targets...
				trace.trace(4, "Got invalid targets");
				r = new Report(ret.getFailedTargets(), 3, ret.getApplSpecID(), ret.getMessage());
				if (targetType == TargetsSpecs.DEVICE ||
					targetType == TargetsSpecs.X_DEVICE ||
					targetType == TargetsSpecs.USER ||
					targetType == TargetsSpecs.X_USER) {
					r.setTargetsAsOids(false);
				}
				r.setAsInternal();
				APMMain.getInstance().reportPosted(r);
			}

			if ( ret.getGoodTargets().length > 0){
				//got good targets
					
				trace.trace(4, "Got good targets");
				r = new Report(ret.getGoodTargets(), 0,
				ret.getApplSpecID(), ret.getGoodMessage());
				if (targetType == TargetsSpecs.DEVICE ||
					targetType == TargetsSpecs.X_DEVICE ||
					targetType == TargetsSpecs.USER ||
					targetType == TargetsSpecs.X_USER) {
					r.setTargetsAsOids(false);
				}
				r.setAsInternal();
				APMMain.getInstance().reportPosted(r);
			}

		}
	}
}
