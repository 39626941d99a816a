package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.TargetStatusInfo;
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

/** 
this class extends QueueAction abstract class,
contains all information to be executed, with user credentials
*/
public class
ExecuteAction
extends QueueAction {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corp \n5698-SWD \n(C)Copyright Example Corp 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**          
	* Create an ExecuteAction class, using the credentials of the plan
	* @param activityInstance the current ActivityInstance object  
	* @param activityPlanInstance the relative ActivityPlanInstance object 
	*/
	public ExecuteAction(ActivityInstance activityInstance , 
			ActivityPlanInstance activityPlanInstance , long notBefore , long notAfter ,
			Hashtable targets , Hashtable toCancelTargets ){
		// The credentials come from the plan of the plan instance, so activityPlanInstance and its
		// plan must be non-null.
		super(activityInstance , activityPlanInstance , notBefore , notAfter ,
		targets , toCancelTargets , activityPlanInstance.getPlan().getCredentials());
	}

	private PlanInstanceManager pim_ = null;

	/** 
	* Waiting status (WA)
	* @see com.syrerio.apm.model.ActivityInstance
	* @see com.syrerio.apm.model.TargetInstance 
	*/
	public static final int status_WAITING = 0x0000;

	/** 
	* Paused status (PA)
	* @see com.syrerio.apm.model.ActivityInstance
	* @see com.syrerio.apm.model.TargetInstance 
	*/
	public static final int status_PAUSED = 0x0001;

	/** 
	* Registered status (RE)
	* @see com.syrerio.apm.model.ActivityInstance
	* @see com.syrerio.apm.model.TargetInstance 
	*/
	public static final int status_REGISTERED = 0x0002;

	/**
	*used by PlanMngActionProcessor for action
	* @return String the operation to remote application to identify an action
	  to be executed 
	* @exception Exception
	*/
	public String execute() 
	throws Exception 
	{
		trace.trace(4 , "Execute action: execute");
		Throwable pluginError = null;
		Exception except = null;

		Hashtable submittedTargets = null;

		String pluginException = "ERROR";

		ISchedulableApplication plugin;
		DBInterface dbi_ = null;
		PlanManager pm;

		// get a connection ...
		dbi_ = getDBConnection();
		// With no connection this returns before the busy flag is set.
		if(dbi_ == null)
			return null;

		// exec the action
		synchronized(activityInstance_) 
		{
			// Every return path below resets the busy flag to false.
			activityInstance_.isBusy( true );
			pm = new PlanManager( dbi_ );
			// pim_ must be assigned before getTargets2 runs, because getTargets2 passes it to
			// generateTargetsStatus.
			pim_ = new PlanInstanceManager( dbi_ , pm );
			String applSpecId;
			ExecutionReport report = null;
			// get the previous appl_id (for multi-start operation)
			applSpecId = getActivityInstance().getApplSpecId();
			// application spec id must not begin by
			// ERROR
			if( applSpecId != null && applSpecId.startsWith("ERROR") )
				applSpecId = null;
			// get the activity plan
			ActivityPlan plan = getActivityPlanInstance().getPlan();
			// get "resource_type"
			int resourceType = ActivityPlan.getActivityTargetResourceType( plan , getActivity() );
			// get the operation ID
			String operation = getActivity().getOperationID();
			// get the parameters
			Hashtable params = getActivity().getParameters();
			Hashtable originalParams;
			
				// The copy is restored at the end of execute, so the substituted values and the
				// keys added below never stay in the Activity. A Hashtable clone is shallow, but
				// the values are Strings, so the copy is unaffected.
				originalParams = (Hashtable)params.clone();

			trace.trace(4, "Previous op_id:"+applSpecId);

			String variableValue;
			String parameterName;
			String parameterValue;
			Enumeration parameters;
			Hashtable completedVars = new Hashtable();
			// foreach parameter...
			for( parameters = params.keys() ; parameters.hasMoreElements() ; ) 
			{
				// get the parameter name
				parameterName = (String)parameters.nextElement();
				// get the parameter value
				parameterValue = (String)params.get(parameterName);
				
				// Only values containing "$(" are substituted. A Hashtable holds no null values,
				// so parameterValue is never null here.
				if( parameterValue.indexOf( "$(" ) != -1 ) 
				{
					// substitute the variable
					variableValue = plan.substituteVariables( parameterValue ,
					0 ,
					completedVars);

					// if not null updates the parameter value
					if( variableValue != null )
						params.put( parameterName , variableValue );
					trace.trace(4, "parameters  " + parameterName +
					" " + variableValue);
				}
				// store the updated parameters in the activity
				getActivity().setParameters( params );
			}
			//end for parameters...
			Activity a = getActivity();
			// The format is GMT with minute precision. For example, a time reference of 0 ms
			// formats as "1970-01-01 00:00".
			SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
      		sdf.setTimeZone( TimeZone.getTimeZone ("GMT") );
		    trace.trace( 5 , "Before adding startNotBefore ->" +
		    sdf.format(getActivityPlanInstance().getTimeReference()) + "<-" );    
			params.put("StartNotBefore" , sdf.format(getActivityPlanInstance().getTimeReference()));
			
			// The plan name is added unless the preference is "disabled" in any case. A missing
			// preference also adds it.
			if(!"disabled".equalsIgnoreCase(Preferences.getInstance().getValue("ENGINE_TUNING", "direct_swd_notification"))){
				// pass the plan name along with the parameters
			   params.put( "SW_PLAN_NAME", activityPlanInstance_.getPlan().getName());
			}
			// concurrent_login management
				Hashtable variables =  activityPlanInstance_.getPlan().getVariables();
				if(variables != null) {
					// scan for CONCURRENT_LOGIN
					String concurrentLoginState = (String)variables.get("CONCURRENT_LOGIN");
                                	// The parameter is set to "T" only when the plan variable is
                                	// exactly "F". Any other value, or a missing one, adds
                                	// nothing.
                                	if(concurrentLoginState != null && concurrentLoginState.equals("F")){   
                                    		params.put("SW_ENABLE_CONCURRENT_LOGIN", "T");
                                	}
                                }
				
			if(Trace.isTracingEnabled()){
				trace.trace(4, "Dumping parameters");
				Enumeration enum2 = params.keys();
				String name;
				while(enum2.hasMoreElements()){
					name = (String)enum2.nextElement();
					trace.trace(4, "Param name: "+ name + " ** Param value: "+params.get(name));
				}
			trace.trace(4 , "Operation: " + operation);
			}
			
			// get the target status list
			
			Hashtable[] tgtsByStatus = new Hashtable[3];

			tgtsByStatus[0] = null; // waiting
			tgtsByStatus[1] = null; // paused
			tgtsByStatus[2] = null; // registered
			// get the targets spec list if computed

			try 
			{
				submittedTargets = getTargets2(); // recalc targets

				if (submittedTargets==null)
					trace.trace(4, "Got null targets"); 
				else
					trace.trace(4, "Got " + submittedTargets.size() +" targets");
			} /* endtry */
			catch( Exception except1 ) 
			{
				// The session is released and the busy flag cleared here, since execute returns
				// before the main try.
				trace.trace(4, "Error getting targets:"+except1);
				dbi_.releaseRIMSession();
				activityInstance_.getActivity().setParameters( originalParams );
				activityInstance_.isBusy( false);
				return null;
			} /* endcatch */

			try 
			{
				trace.trace(4, "Getting plugin");
				// get the plugin
				plugin = getPlugin();

				// get the list of targets to cancel
				Hashtable cancelTargets = getToCancelTargets();
				
				if (cancelTargets==null)
					trace.trace(4, "Got null toCancelTargets");
				else
					trace.trace(4, "Got " + cancelTargets.size() +" toCancelTargets");

				// First execution of the activity for all its targets
				// (no submitted targets, no cancel targets and no operation code):
				// the submission is recorded before the operation invocation too
				if(submittedTargets == null && cancelTargets == null && 
				applSpecId == null)
				{
					trace.trace(4, "Execution of an activity for all its targets");
					// A.) get all the targets available
					Hashtable targetsParam = pim_.getAllTargets(
					getPlanID() ,
					getRecursionNumber()  ,
					getActivityID() ,
					null
					,new int [] { 0 } 
					);
					
					Enumeration targets= null;
					targets = targetsParam.keys();
					
					try{
					// B.) record the submission
					trace.trace(4, "Updating status in db...");
					updateActivityStatus(dbi_ , applSpecId , QueueAction.SUBMIT);
					// same thing for the plan
					if( activityPlanInstance_.getStatus() == 0 )
					{
						trace.trace(4, "Updating plan status");
						updatePlanStatus( dbi_ , 8 );
					}
					dbi_.commit();
					trace.trace(4, "Done.");
					} catch( ExRIMError rimError ) {
					trace.trace(2, "Unable to access database. Retry in 60 seconds...");
					log.log( "AMN0117" , new Object[] { new Integer(60) } );
					// The sleep happens inside the lock on activityInstance_. Other threads
					// synchronized on it wait up to 60 plus 120 seconds.
					Thread.sleep(60000);
					try {
						try {
							dbi_.checkConnection();
						} catch (ExRIMError rimError1) {
							try {
								dbi_.reconnect();
							} catch (ExRIMError rimError2) {
								trace.trace(2, "Unable to access database. Retry in 120 seconds...");
								log.log("AMN0117", new Object[] {new Integer(120)});
								Thread.sleep(120000);
								dbi_.reconnect();
							}
						}
						updateActivityStatus(dbi_ , applSpecId , QueueAction.SUBMIT);
						if(activityPlanInstance_.getStatus() == 0) {
							updatePlanStatus(dbi_, 1); 
						}
						dbi_.commit();
						trace.trace(4, "Done.");
					} catch( ExRIMError rimError3 ) {
						trace.trace(4, "Unable to update plan status. Aborting...");
						log.log( "AMN0118" );
						dbi_.releaseRIMSession();
						activityInstance_.getActivity().setParameters( originalParams );
						activityInstance_.isBusy( false );
						return null;
				} /* endcatch */
				}
				try
				{
					// C.) execute the operation
					trace.profiling( (short) 4 , "Begin execute operation : " + operation + " on ALL targets planID " + 
						getPlanID() + "activityID : " + getActivityID(), getClass().getName());
					
						// On this path applSpecId is always null, because the branch condition
						// requires it.
						report = plugin.executeOperation(operation, params, targets, resourceType, false, applSpecId, getCredentials());
						
					trace.profiling( (short) 4 , "End to execute operation " , getClass().getName());
					applSpecId = report.getApplSpecID();
					trace.trace(4, "op_id: "+applSpecId);
					updateActivityOperationId( dbi_ , applSpecId );
					dbi_.commit();
				   } catch (Throwable t) {
					trace.printStackTrace(1, "Got throwable from plugin", t);
					// The throwable is kept so the target, activity and plan status still get
					// written and committed. It is rethrown after that, and the outer catch then
					// hands it to manageErrors.
					pluginError = t; // rethrown after the database update
				}
				trace.trace(4, "Updating database");
				// The submission recorded before the call is confirmed here, whether or not the
				// plugin failed.
				try {
					// B.) BUT commit it
					updateTargetStatusEx(dbi_, QueueAction.SUBMIT, new int[]{0} , 1, 0);
					updateActivityStatus(dbi_, applSpecId, QueueAction.COMMIT_SUBMIT);
					updatePlanStatus(dbi_, 1);
				} catch( ExRIMError rimError ) {
					trace.trace(1, "Exception is " + rimError.toString());
					trace.trace(2, "Unable to access database to commit submission. Retry in 60 seconds...");
					Thread.sleep(60000);
					try {
						// just for safety
						try {
							dbi_.checkConnection();
						} catch (ExRIMError rimError1) {
							try {
								dbi_.reconnect();
							} catch (ExRIMError rimError2) {
								trace.trace(2, "Unable to access database to commit submission. Retry in 120 seconds...");
								Thread.sleep(120000);
								dbi_.reconnect();
							}
						}
						updateTargetStatusEx(dbi_, QueueAction.SUBMIT, new int[]{0} , 1, 0);
						updateActivityStatus(dbi_, applSpecId, QueueAction.COMMIT_SUBMIT);
						updatePlanStatus(dbi_, 1); 
						trace.trace(4, "Done.");
					} catch( ExRIMError rimError3 ) {
						trace.trace(4, "Unable to update plan status. Aborting...");
						// If the retry also fails and the plugin succeeded, this returns without
						// the final commit. If the plugin failed, it falls through to the commit
						// and the rethrow.
						if(pluginError == null) {
							dbi_.releaseRIMSession();
							activityInstance_.getActivity().setParameters( originalParams );
							activityInstance_.isBusy( false );
							return applSpecId;
					} /* endcatch */
				}
				} /* endcatch */
				dbi_.commit();
				if (pluginError != null) {
					throw pluginError;
				}
				trace.trace(4, "Updating targets");
				
				manageExecutionReport(report, resourceType);
				} // A_SERIAL
				else 
				{
					String actOperationID=applSpecId;
					trace.trace(4, "Executing for targets");
					// B_PARALLEL
					// get the target list by status: waiting, paused, registered
					pim_.getWaitRegPausTargets(
					getPlanID()  ,
					getRecursionNumber() ,
					getActivityID() ,
					tgtsByStatus );
					trace.trace(4, "Got from DB " + tgtsByStatus[0].size() +" WAITING targets, "+
					tgtsByStatus[1].size() +" PAUSED targets and " +
					tgtsByStatus[2].size() +" REGISTERED targets");
					// The registration branch runs in two cases. Either the status is 0, or 5
					// after 9, and there is no operation id yet or this is the resume marker. Or
					// the status is 5 after 0.
					if( (0 == activityInstance_.getStatus() ||
					(5 == activityInstance_.getStatus() && 
					9 == activityInstance_.getPreviousStatus() )) && 
					(activityInstance_.getApplSpecId()==null || 
					(actOperationID!=null && 
					actOperationID.equals("RESUME_FOR_TGT_FROM_PAUSED")))
					|| 
					(5 == activityInstance_.getStatus() && 
					0 == activityInstance_.getPreviousStatus() ) )
					{
					trace.trace(4, "3. First executing");
					// 3. first executing
					// B.1)
					Enumeration targets;
					Hashtable notStartedTargets = null;
						if(tgtsByStatus[0].size() > 0)
						{
							// This uses a clone, so removing entries from tgtsByStatus[0] in the
							// loop below does not change this enumeration. The result is the
							// waiting targets plus the paused ones.
							notStartedTargets = (Hashtable)tgtsByStatus[0].clone();
							notStartedTargets.putAll(tgtsByStatus[1]);
						} 
						else if(tgtsByStatus[1].size() > 0)
						{
							notStartedTargets =  (Hashtable)tgtsByStatus[1].clone();
						} 
						else {
							trace.trace(3, "No working target found");
						notStartedTargets = new Hashtable();
						}
						targets = notStartedTargets.keys();

					trace.trace(4, "Targets count is: "+notStartedTargets.size());
					try
					{
							trace.trace(5, "Executing initialize multistart...");
							// multistart registration
							trace.profiling((short) 4, "Begin registering activity to MDIST2 ", 
							getClass().getName());
							report = plugin.executeOperation( operation, params, targets, resourceType, 
							true, null, getCredentials());
							trace.profiling((short) 4, "End registering activity to MDIST2", 
							getClass().getName());
							trace.trace(5, "... executed");
							applSpecId = report.getApplSpecID();
							trace.trace(4, "op_id: "+applSpecId);
							// update operation id in the database AND set it in memory
							updateActivityOperationId( dbi_ , applSpecId );
							// B.1.2)
							// B.1.2.1) update the status of the WAITING and PAUSED targets
							updateTargetStatusEx(dbi_, QueueAction.REGISTER , 
							new int [] { 0 } , 
							9, 0 );
							updateTargetStatusEx(dbi_, QueueAction.REGISTER , 
							new int [] { 5 }  , 
							5, 9 );
							// Waiting targets move from list 0 to list 2 with status 9 and
							// previous status 0. The cases below then treat them as registered.
							// The plugin may have read targets to its end, so they are taken again.
							targets = notStartedTargets.keys();
							while(targets.hasMoreElements()) {
								String targetName = (String)targets.nextElement();
								TargetStatusInfo tsi = (TargetStatusInfo)tgtsByStatus[0].remove(targetName);
									if(tsi != null) {
										tsi.setStatus(9);
										tsi.setPreviousStatus(0);
									tgtsByStatus[2].put(targetName, tsi);
									}
									else {
									TargetStatusInfo tsi2 = (TargetStatusInfo)tgtsByStatus[1].get(targetName);
										tsi2.setPreviousStatus(9);
									}
							} // for tgts

							updateActivityStatus( dbi_ , applSpecId , QueueAction.REGISTER );
							dbi_.commit();


						}catch(Exception e)
						{
							trace.printStackTrace(2, "Got an error initializing multistart" , e); 
							// The error is recorded against the targets that were being
							// registered, and execution stops there.
							applSpecId = manageErrors( dbi_ , e.getMessage() ,	
							resourceType , notStartedTargets 
							);

							dbi_.releaseRIMSession();
							activityInstance_.getActivity().setParameters( originalParams );
							activityInstance_.isBusy(false);
							return(applSpecId);
						} // endcatch
						manageExecutionReport( report, resourceType );
					} // new
					Hashtable toStartTargets = null;
					boolean reworkedTargetList=false;
					if ( cancelTargets!=null && cancelTargets.size()>0 ) {
						// This is allocated only when the cancel list is non-empty. Otherwise it
						// stays null and no cancel targets are collected.
						toStartTargets= new Hashtable(tgtsByStatus[0].size()+tgtsByStatus[1].size()+tgtsByStatus[2].size());
					}
					// FIRST CASE: resume from paused without requested targets
					if ( actOperationID!=null && actOperationID.equals("RESUME_FOR_TGT_FROM_PAUSED") 
					&& submittedTargets==null) {
						// If both the waiting and registered lists are empty, submittedTargets
						// stays null and nothing is executed.
						if ( tgtsByStatus[0].size() > 0 ) {
							submittedTargets = (Hashtable)tgtsByStatus[0].clone();
							submittedTargets.putAll(tgtsByStatus[2]);
						} 
						else
							if (tgtsByStatus[2].size()>0) {
								submittedTargets = (Hashtable)tgtsByStatus[2].clone();
							}
					} // FIRST_CASE
					// SECOND CASE: no requested targets, launch on the waiting ones
					else if ( submittedTargets==null ) {
						submittedTargets = (Hashtable)tgtsByStatus[0].clone();
					}
					// THIRD CASE: requested targets available
					else if ( submittedTargets.size() > 0 ) {
						trace.trace(5 , "Removing already started targets");
						trace.trace(5 , "Original target list size is " + submittedTargets.size());
						// must intersect the requested targets with WAITING, PAUSED and REGISTERED targets
						// tempTargets is for launching
						// toStartTargets is for cancelling
						Hashtable tempTargets= new Hashtable(tgtsByStatus[0].size()+tgtsByStatus[1].size()+tgtsByStatus[2].size());
						// One pass fills both the launch list and the cancel list, so the single
						// pass at getReloadedTargets is skipped.
						getCorrectedReloadedTargets(tgtsByStatus, submittedTargets, cancelTargets, tempTargets, 
						toStartTargets);
						submittedTargets=tempTargets;
						reworkedTargetList=true;
						trace.trace(5, "Reworked target list size is " + submittedTargets.size());
					}
				if (cancelTargets!=null && cancelTargets.size()>0) {
					// the list of targets to cancel is built here unless already done above
					if (! reworkedTargetList ) {
						getReloadedTargets( tgtsByStatus, cancelTargets, toStartTargets );
					} 
					if (toStartTargets != null && toStartTargets.size()>0) {
							trace.trace(5, "Reloaded target list size is " + toStartTargets.size());
						Enumeration targets = toStartTargets.keys();
						try {
								trace.profiling((short) 4, "Begin canceling targets for plan : " + getPlanID() + 
								"activityID : " + getActivityID() + "targets num : " + toStartTargets.size(), getClass().getName());
							plugin.cancelOperation(getApplSpecId(), targets, true);
							trace.profiling( (short) 4 , "End canceling " , 
							getClass().getName());
						updateTargetStatus( dbi_ , toStartTargets, QueueAction.CANCEL_BY_CONDITION);
						updateActivityStatus(dbi_, null, QueueAction.CANCEL_BY_CONDITION);
							dbi_.commit();

					} catch(Exception e) {
							// A cancel failure is only traced. The dummy report below is still
							// posted.
							trace.printStackTrace(2, "Got an error during cancel operation" , e); 
					}
						trace.trace(4, "Generating a dummy report to manage conditions.");
						// This is an internal report with no targets and code 11, posted so
						// conditions get managed.
						Report dummyReport = new Report(new String[0], 
						11,  getApplSpecId(), null);
					dummyReport.setAsInternal();
						APMMain.getInstance().reportPosted(dummyReport);
					}
				else
					trace.trace(4, "reloadedTargets list empty");
				}
			if (submittedTargets!=null && submittedTargets.size() > 0) {
				trace.trace(4, "Executing the operation on the list of targets: " + submittedTargets.size());
				// A.6.2)
				// execute the operation
				Enumeration targets = submittedTargets.keys();
				try 
				{
					trace.trace(5, "Executing the operation...");
				trace.profiling((short) 4, "Begin to execute operation: " + operation + " on planID " + 
						getPlanID() + " activityID : " + getActivityID() + " targets num : " + submittedTargets.size(), 
						getClass().getName());
					// normal execution -- the applspecid is the op_id
					// of the previous multi-start execution
					report = plugin.executeOperation( operation, params, targets, resourceType, 
					false, activityInstance_.getApplSpecId(), getCredentials());
					trace.profiling((short) 4, "End to execute operation : " + operation , 
							getClass().getName());
					trace.trace(5, "... executed");
				} catch (Throwable t) 
				{
					trace.printStackTrace(2, "Exception:", t);
					pluginException = t.getMessage();
					try	{
						// The cancel is attempted regardless of errors, and any failure in it is
						// ignored.
						plugin.cancelOperation( getApplSpecId(), submittedTargets.keys(), true );
					}catch (Throwable t3){}
					applSpecId = manageErrors(dbi_, pluginException, resourceType, submittedTargets);
					dbi_.releaseRIMSession();
					activityInstance_.getActivity().setParameters( originalParams );
					activityInstance_.isBusy( false );
					return(applSpecId);
				}

				// update the activity status
				updateActivityStatus( dbi_ , null, QueueAction.SUBMIT);
				trace.trace(4, "Updated act status.");

				Hashtable result  = submittedTargets;
				try
				{
					// check whether the table already holds TargetStatusInfo values
					TargetStatusInfo test = (TargetStatusInfo)((Hashtable)submittedTargets).
					elements().nextElement();
				}
				catch (ClassCastException cce)
				{
					result = pim_.getAllTargets(getPlanID(), getRecursionNumber(), getActivityID(), 
					(Hashtable)submittedTargets);
				}
				trace.trace(4, "Updating target status...");
				updateTargetStatus( dbi_ , result , QueueAction.SUBMIT);
				// send the plan update report
				updateActivityStatus( dbi_ , null, QueueAction.COMMIT_SUBMIT);
				trace.trace(4, "Done");
				} //endifreloadedTargets
				// update the plan status
				if( getActivityPlanInstance().getStatus() == 0 ) 
				{
					trace.trace(4, "Updating plan status...");
					updatePlanStatus( dbi_ , 1 );
				}
				dbi_.commit();
			} // B_PARALLEL
		}catch(Throwable t){
			trace.printStackTrace(1, "Exception ", t);
			pluginException = t.getMessage();
			except = new Exception(pluginException);
		} /* endcatch */
		finally {
			// save the exception parameters
			if( except != null )
				applSpecId = manageErrors( dbi_ , pim_ , pluginException , resourceType );
		} /* endfinally */

		// release the DB connection
		dbi_.releaseRIMSession();
		activityInstance_.getActivity().setParameters( originalParams );
		// update activity status
		activityInstance_.isBusy( false );
		return(applSpecId);
		}
	} /* endmethod */

	/**
	* Looks up the targets of the status lists in the requested and cancel lists
	* @param tgtsByStatus targets by status (waiting, paused, registered)
	* @param requestedTargets requested targets, or null
	* @param cancelTargets targets to cancel
	* @param launchTargets receives the requested targets found
	* @param reloadedTargets receives the targets to cancel found, or null
	*/
	private void getCorrectedReloadedTargets(Hashtable[] tgtsByStatus, Hashtable requestedTargets, 
			Hashtable cancelTargets, Hashtable launchTargets, Hashtable reloadedTargets) 
	throws Exception 
	{
		for (int i = 0; i < 3; i++) {
			Enumeration keys = tgtsByStatus[i].keys();
			while (keys.hasMoreElements()) {
				String targetName = (String)keys.nextElement();
				TargetStatusInfo tsi = null;
				if (requestedTargets != null && requestedTargets.containsKey(targetName)) {
					tsi = (TargetStatusInfo)tgtsByStatus[i].get(targetName);
					launchTargets.put(targetName, tsi);
				}
				// cancelTargets is read only when reloadedTargets is non-null. The callers pass a
				// non-null one only together with a non-empty cancel list.
				if (reloadedTargets != null && cancelTargets.containsKey(targetName)) {
					if (tsi == null) {
						tsi = (TargetStatusInfo)tgtsByStatus[i].get(targetName);
					}
					reloadedTargets.put(targetName, tsi);
				}
			}
		}
	}

	/**
	* Collects the targets of the status lists that are in the cancel list
	*/
	private void getReloadedTargets(Hashtable[] tgtsByStatus, Hashtable cancelTargets, Hashtable reloadedTargets) 
	throws Exception 
	{
		// A null launch list is never written to, because the null requested list skips that
		// branch.
		getCorrectedReloadedTargets(tgtsByStatus, null, cancelTargets, null, reloadedTargets);
	}

	/**
	* Updates the operation id in the database and in memory
	*/
	private void updateActivityOperationId(DBInterface dbi, String opId) 
	{
		ActivityInstance activityInstance = getActivityInstance();
		String planID = activityInstance.getActivity().getPlanID();
		int activityID = activityInstance.getActivity().getActivityID();
		int recNumber = activityInstance.getRecNumber();
		try {
			// The database is written first. If it throws, neither the in-memory id nor the
			// dependency id is updated, and the failure is only traced.
			dbi.updateActivityOperationId(planID, activityID, recNumber, opId);
			activityInstance.setApplSpecId(opId);
			APMHandler.getInstance().getDeps().updateApplId(activityInstance, opId);
		} catch (Throwable t) {
			trace.trace(2, "Unable to update operation id");
			trace.printStackTrace(4, "Stack trace : ", t);
		}
	}

	/**
	* Returns the targets, generating their status first when they are computed
	* @return Hashtable the targets
	* @exception Exception if the target status cannot be generated
	*/
	public Hashtable getTargets2() 
	throws Exception 
	{
		ActivityPlan plan = getPlan();
		Activity activity = getActivity();
		// && binds tighter than ||. Targets are generated when either the plan or the activity has
		// specs with computation "a", and only while the activity status is 0.
		if ((plan.getTargetsSpecs() != null && plan.getTargetsComputation() != null
				&& plan.getTargetsComputation().equals("a") || activity.getTargetsSpecs() != null
				&& activity.getTargetsComputation() != null && activity.getTargetsComputation().equals("a"))
				&& getActivityInstance().getStatus() == 0) {
			trace.trace(4, "Generating status for activity");
			// A true result from generateTargetsStatus means failure.
			if (APMHandler.getInstance().getDeps()
					.generateTargetsStatus(plan, activityInstance_, activityPlanInstance_.getRecursionNumber(), pim_)) {
				trace.trace(2, "Error generating target status");
				throw new Exception("Error generating target status");
			}
		}
		// This returns the targets_ field, which may be null when none were requested.
		return targets_;
	}

	/**
	* Posts internal reports for the failed and the good targets of an execution
	*/
	private void manageExecutionReport(ExecutionReport report, int resourceType) 
	{
		if (report != null) {
			if (report.getFailedTargets().length > 0) {
				trace.trace(4, "Got invalid targets");
				// Failed targets are posted with code 3 and the report message.
				Report failedReport = new Report(report.getFailedTargets(), 3, report.getApplSpecID(), report.getMessage());
				// For resource types 3 to 6, targets are not reported as OIDs.
				if (resourceType == 3 || resourceType == 4 || resourceType == 5 || resourceType == 6) {
					failedReport.setTargetsAsOids(false);
				}
				failedReport.setAsInternal();
				APMMain.getInstance().reportPosted(failedReport);
			}
			if (report.getGoodTargets().length > 0) {
				trace.trace(4, "Got good targets");
				// Good targets are posted with code 0 and the good message.
				Report goodReport = new Report(report.getGoodTargets(), 0, report.getApplSpecID(), report.getGoodMessage());
				if (resourceType == 3 || resourceType == 4 || resourceType == 5 || resourceType == 6) {
					goodReport.setTargetsAsOids(false);
				}
				goodReport.setAsInternal();
				APMMain.getInstance().reportPosted(goodReport);
			}
		}
	}
}
