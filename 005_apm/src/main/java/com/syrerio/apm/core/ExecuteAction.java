/*
 * Runs one scheduled activity of a plan instance by handing it to a plugin, and records each step
 * in the database. execute() first resolves the activity parameters: it substitutes variables and
 * adds the plan start time, the plan name and a concurrent-login flag. It then takes one of two
 * paths. If there is no target list, no cancel list and no earlier operation id, it submits the
 * operation once for all targets. Otherwise it registers the targets on a first run, cancels any
 * targets listed for cancellation, and runs the operation on the targets selected by status. The
 * plugin's results are posted as internal reports through manageExecutionReport().
 */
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

public class ExecuteAction extends QueueAction
{
 public static final String bin_copyright = "\n\nLicensed Materials - Property of " + "Northwind \n5698-SWD \n(C)Copyright Northwind Group 2000, 2002 " + "All Rights Reserved. \nUS Government Users Restricted " + "Rights - Use, duplication or \ndisclosure restricted by " + "GSA ADP Schedule Contract with Northwind Group.\n\n";
 /**
      * Manager used to access information about plan instances and their targets
      */
  private PlanInstanceManager pim_ = null;
 
 /**
 * Status of targets: WAITING (ready to execute)
 */
  public static final int status_WAITING = 0;
 /**
 * Status of targets: PAUSED
 */
  public static final int status_PAUSED = 1; 
 /**
 * Status of targets: REGISTERED
 */
  public static final int status_REGISTERED = 2;

 /**
  * The plan instance must be non-null, because its plan's credentials are read here and passed to
  * the superclass.
  */
 public ExecuteAction(ActivityInstance ai, ActivityPlanInstance api,
                                  long notBefore, long notAfter, 
          Hashtable targets, Hashtable toCancelTargets)
 {
 	  super(ai, api, notBefore, notAfter, targets, toCancelTargets, 
 	  	api.getPlan().getCredentials());
 }
 
 /**
  * Returns the operation id known at the end of the run, or the id produced by error handling.
  * Returns null if no database connection is available or the first status update cannot be
  * written after retries.
  */
 public String execute() throws Exception 
 {
 	trace.trace(4, "Execute action: execute");
 	Exception savEx = null;
 	String operationStatus = "ERROR";
 	String guId = null;
 	int resourceType;
 	// This early return happens before the activity instance is marked busy, so no flag has to be
 	// cleared.
 	DBInterface dbi = this.getDBConnection();
 	if(dbi == null)
 		return guId;
 	
 	// Serialize executions of the same activity instance
 	synchronized(activityInstance_)
 	{
 		// Each return below clears this flag again and releases the database session.
 		activityInstance_.isBusy(true);
 		PlanManager pm = new PlanManager(dbi);
 		pim_ = new PlanInstanceManager(dbi, pm);

        Hashtable swdParms;
        Enumeration parmNames;
        java.util.Hashtable dbTargets2 = null;
        String paramName;
        String paramValue;
        String substitutedValue;
 		
 		String op_id = this.getActivityInstance().getApplSpecId();
 		// An id beginning with "ERROR" counts as no earlier operation, so the run is treated as a
 		// first execution.
 		if(op_id != null && op_id.startsWith("ERROR"))
            op_id = null;
 		
 		ActivityPlan plan = this.getActivityPlanInstance().getPlan();
 		resourceType = ActivityPlan.getActivityTargetResourceType(plan, this.getActivity());
 	  
 		String activityID = this.getActivity().getOperationID();
 	  
 		swdParms = this.getActivity().getParameters();
          
        trace.trace(4, "Previous op_id:" + op_id);

    	Hashtable templates = new Hashtable();
        // substitute variable in swd_activity parms
 	
		parmNames = swdParms.keys();
		while(parmNames.hasMoreElements()) 
		{
			paramName = (String)parmNames.nextElement();
			
			paramValue = (String)swdParms.get(paramName);
			
			// Only values containing "$(" go through substitution. If substitution returns null,
			// the original value is kept.
			if(paramValue.indexOf("$(") != -1) 
			{
                substitutedValue = plan.substituteVariables(paramValue, 0, templates);

                if (substitutedValue != null)
				{
                   swdParms.put(paramName, substitutedValue);
				}
				
				trace.trace(4, "parameters  " +paramName +" " + substitutedValue );
            }
            this.getActivity().setParameters(swdParms);
        }      
       this.getActivity();
       //Add swd plan start time
       SimpleDateFormat sdf =
          new SimpleDateFormat("yyyy-MM-dd HH:mm");
       // The start time is formatted in GMT as year-month-day hour:minute, so its text does not
       // depend on the engine host's local zone.
       sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
       /* put activityPlanInstance TimeReference */
       trace.trace(5, "Before adding startNotBefore ->" + 
          sdf.format(this.getActivityPlanInstance().getTimeReference()) + "<-");
       swdParms.put("StartNotBefore", sdf.format(this.getActivityPlanInstance().getTimeReference()));
       
        //Add swd plan name
       if(!"disabled".equalsIgnoreCase(Preferences.getInstance().getValue(
            "ENGINE_TUNING", "direct_swd_notification")))
              swdParms.put("SW_PLAN_NAME",
               activityPlanInstance_.getPlan().getName());
         
       // Add Variables
       
       Hashtable h_Variables = activityPlanInstance_.getPlan().getVariables();
       
       if(h_Variables != null) {
		  String concurrentLogin = (String)h_Variables.get("CONCURRENT_LOGIN");
		  if (concurrentLogin != null) {
		  	// The flag is inverted when passed on: CONCURRENT_LOGIN "F" adds
		  	// SW_ENABLE_CONCURRENT_LOGIN "T". Any other value, or no variable, adds nothing.
		  	if (concurrentLogin.equals("F")) {
             swdParms.put("SW_ENABLE_CONCURRENT_LOGIN", "T");
		  	}
		  }
       }
	
		if(Trace.isTracingEnabled())
		{
            trace.trace(4,
                                      "Dumping parameters");
            parmNames = swdParms.keys();
            while(parmNames.hasMoreElements())
              {
               paramName = (String)parmNames.nextElement();
               trace.trace(4,
                                         "Param name: " + paramName + " ** " +
                                 "Param value: " + swdParms.get(paramName)); 
              }

			trace.trace(4, 
                                      "Operation: " + activityID); 	
		}

        // Get targets
		try {
			// getTargets2() may first generate target statuses, which needs pim_ as set above. If
			// it fails, the method stops here without contacting the plugin.
			dbTargets2 = this.getTargets2();
			
			if(dbTargets2 == null)
			 trace.trace(4, "Got null targets");
			else
			 trace.trace(4, "Got " + dbTargets2.size() + " targets");
		}
		catch (Exception e)
		{
		 trace.trace(4, "Error getting targets:" + e);
         dbi.releaseRIMSession();
         activityInstance_.isBusy(false);
         return guId;
		}

    	Throwable thr = null;
		try
		{
			trace.trace(4, "Getting plugin");
			ISchedulableApplication plugin = this.getPlugin();
			Hashtable toCancelTargets2 = this.getToCancelTargets();
			if(toCancelTargets2 == null)
				 trace.trace(4, "Got null toCancelTargets");
				else
				 trace.trace(4, "Got " + toCancelTargets2.size() + " toCancelTargets");
			
			// All three null means there is no explicit target list, nothing to cancel and no
			// earlier operation, so the operation goes to every target in one call.
			if(dbTargets2 == null && toCancelTargets2 == null && op_id == null) 
			{//first execution for all targets
				trace.trace(4, "Execution of an activity for all its targets");
				Hashtable allTargets = this.pim_.getAllTargets(this.getPlanID(), this.getRecursionNumber(), this.getActivityID(), null, new int[]{0});
	            ExecutionReport report = null;
				Enumeration allTargetsKeys = allTargets.keys();
					//Set activity to submitted
			   	try {
		          	trace.trace(4, "Updating status in db...");
					// The activity is marked submitted and committed before the plugin is called,
					// so a database failure here stops the run before anything is sent.
					this.updateActivityStatus(dbi, op_id, QueueAction.SUBMIT);
					
					if(this.activityPlanInstance_.getStatus() == 0) {
		          		trace.trace(4, "Updating plan status");
			    		this.updatePlanStatus(dbi, 8);
		       		}
				    dbi.commit();
		          	trace.trace(4, "Done.");
			   	}
			   	catch (ExRIMError rim) {
			   		// Retry sequence: wait 60 s and check the connection. If that fails,
			   		// reconnect. If that fails too, wait 120 s and reconnect once more. Any
			   		// further database error gives up and returns null.
			   		trace.trace(2, "Unable to access database. Retry in 60 seconds...");
					log.log("AMN0117", new Object[] {new Integer(60)});
			   		Thread.sleep(60000);
			   		try {
				   		try {
						    dbi.checkConnection();
						}
						catch (ExRIMError rim2) {
							try {
						      	dbi.reconnect();
							}
							catch(ExRIMError rim3) {
						   		trace.trace(2, "Unable to access database. Retry in 120 seconds...");
							    log.log("AMN0117", new Object[] {new Integer(120)});
						      	Thread.sleep(120000);
					      		dbi.reconnect();
					      	}
						}
						this.updateActivityStatus(dbi, op_id, QueueAction.SUBMIT);
						if(this.activityPlanInstance_.getStatus() == 0) 
				    		this.updatePlanStatus(dbi, 1);
						dbi.commit();
			          	trace.trace(4, "Done.");
			   		}
				   	catch (ExRIMError rim4) {
				   		trace.trace(4, "Unable to update plan status. Aborting...");
				   		log.log("AMN0118");
				   		dbi.releaseRIMSession();
				   		activityInstance_.isBusy(false);
				   		return null;
				   	}
			   	}
		   		
					try {
			         trace.profiling((short) 4, "Begin execute operation : " + activityID + " on ALL targets planID " + this.getPlanID() + "activityID : " + this.getActivityID(), this.getClass().getName());
			         // The plugin returns a report whose id becomes the new op_id. It is stored on
			         // the activity at once so that later status updates refer to it.
			         report = plugin.executeOperation(activityID, swdParms,
	 						allTargetsKeys, resourceType, false, op_id, this.getCredentials());
				     trace.profiling((short) 4, "End to execute operation ", this.getClass().getName());
	                 op_id = report.getApplSpecID();
	                 trace.trace(4, "op_id: " + op_id);
	            
		             this.updateActivityOperationId(dbi, op_id);
		             dbi.commit();
				     } 					
	                 catch(Throwable th) 
	                 { 
	                 	trace.printStackTrace(1, "Got throwable from plugin", th);
	                 	thr = th;
	                 }

	                 trace.trace(4, "Updating database");
	            	try {
						  // Same retry pattern as above. If the final attempt fails and the plugin
						  // did not fail, the method returns the new op_id. If the plugin did
						  // fail, control continues to the rethrow below.
						  this.updateTargetStatusEx(dbi, QueueAction.SUBMIT, new int[] { 0 }, 1, 0);
						  this.updateActivityStatus(dbi, op_id, QueueAction.COMMIT_SUBMIT);
			    		  this.updatePlanStatus(dbi, 1);
			    		}
			    		catch (ExRIMError rim) {
					    	trace.trace(1,"Exception is " + rim.toString());	
			   				trace.trace(2, "Unable to access database to commit submission. Retry in 60 seconds...");
			   				Thread.sleep(60000);
			   				try {
				   				try {
				   				    dbi.checkConnection();
				                }
								catch (ExRIMError rim2) {
									try {
	                                   dbi.reconnect();
									}
									catch(ExRIMError rim3) {
	                                    trace.trace(2, "Unable to access database to commit submission. Retry in 120 seconds...");
										Thread.sleep(120000);
										dbi.reconnect();
					                }
					     		}
						  		this.updateTargetStatusEx(dbi, QueueAction.SUBMIT, new int[] { 0 }, 1, 0);
						  		this.updateActivityStatus(dbi, op_id, QueueAction.COMMIT_SUBMIT);
						    	this.updatePlanStatus(dbi, 1);
			          			trace.trace(4, "Done.");
			   				}
				   			catch (ExRIMError rim4) {
				   				trace.trace(4, "Unable to update plan status. Aborting...");
				   				if(thr == null) {
				   					dbi.releaseRIMSession();
				   					activityInstance_.isBusy(false);
				                    return op_id;
				   				}
				   			}
						}
		    		dbi.commit();
	            	// The rethrown plugin failure is caught by the outer handler, which routes it
	            	// to error handling in the finally block.
	            	if(thr != null)
	            		throw thr;
					
	    			//Report the execution for the related plan and activity
					//Notify targets state changes
					trace.trace(4, "Updating targets");
				    this.manageExecutionReport(report, resourceType);
			}
			else //execution for a set of targets
			{
				// Keeps the operation id as it was on entry, because op_id is replaced after
				// registration but the resume test below needs the original value.
				String my_op_id = op_id;
				trace.trace(4, "Executing for targets");
				//get from db the target to be executed
				Hashtable[] result = new Hashtable[3];
				result[0] = null;
				result[1] = null;
				result[2] = null;
				//get all targets into the corrected status
				this.pim_.getWaitRegPausTargets(this.getPlanID(), this.getRecursionNumber(), this.getActivityID(), result);
		       	
		        // The trace reads all three slots, so the lookup must fill waiting, paused and
		        // registered tables, in that order.
		        trace.trace(4, "Got from DB " + result[0].size() + " WAITING targets, " + result[1].size() + " PAUSED targets and " + result[2].size() + " REGISTERED targets");
			    
                Hashtable realTargets = null;
				
				//check if it's the first execution
				if(
				( (this.activityInstance_.getStatus() == 0 || 
				(this.activityInstance_.getStatus() == 5 &&  (this.activityInstance_.getPreviousStatus() == 9))) && 
				(op_id == null || (op_id != null && op_id.equals("RESUME_FOR_TGT_FROM_PAUSED"))) ) ||
				(this.activityInstance_.getStatus() == 5 && 
				 this.activityInstance_.getPreviousStatus() == 0))
				{
					trace.trace(4, "3. First executing");
					String applSpecId = null;
                    
                    if(result[0].size() > 0)
					{
                      // The table is cloned so that adding the paused targets does not change
                      // result[0], which the loop below still reads.
                      realTargets = (Hashtable)(result[0]).clone();
					  realTargets.putAll(result[1]);
					}
                    else 
                    {
                        if(result[1].size() > 0)
                            realTargets = (Hashtable)(result[1]).clone();	
                        else 
                        {
                            trace.trace(3, "No working target found");
                            realTargets = new Hashtable();
                        }
                    }
					
		            Enumeration allTargetsKeys = realTargets.keys();
		            trace.trace(4, "Targets count is: " + realTargets.size());
		            //Register activity
		            
	            	ExecutionReport report=null;
	                try {
	                       trace.trace(5, "Executing initialize multistart...");
	                       trace.profiling((short) 4, "Begin registering activity to MDIST2 ", this.getClass().getName());

					       // The true flag and null id make this a registration call. The returned
					       // id becomes the operation id for later execute and cancel calls.
					       report = plugin.executeOperation(activityID,   
								swdParms, allTargetsKeys, 
								resourceType, true, null, this.getCredentials());
	                            trace.profiling((short) 4, "End registering activity to MDIST2", this.getClass().getName());
	                       trace.trace(5, "... executed");
	                       applSpecId = report.getApplSpecID();
	                       
	                       trace.trace(4, "op_id: " + applSpecId); 
	                     
	    		           this.updateActivityOperationId(dbi, applSpecId);

	    		           this.updateTargetStatusEx(dbi, QueueAction.REGISTER, new int[] { 0 }, 9, 0);
	    		           this.updateTargetStatusEx(dbi, QueueAction.REGISTER, new int[] { 5 }, 5, 9);
	    		           //Update status of realTargets in result setting them to REGISTERED and previous status to WAITING
	    		           Enumeration enTargets = realTargets.keys();
	    		           TargetStatusInfo apmc = null;
	    		           while(enTargets.hasMoreElements()) 
	    		           {
	    		                String target = (String)enTargets.nextElement();
	    		                apmc = (TargetStatusInfo)result[0].remove(target);
	    		                if(apmc != null) 
	    		                {
	    		                    apmc.setStatus(9);
                                    apmc.setPreviousStatus(0);
                                    //after initialize, are registered both waiting and paused
                                    //targets
    		                        result[2].put(target, apmc);
	    		                }
	    		                else 
	    		                {
	                                //if previous status was paused...
                                    ((TargetStatusInfo)result[1].get(target)).setPreviousStatus(9);
	    		                }	    		                
	    		           }
    		               this.updateActivityStatus(dbi, applSpecId, QueueAction.REGISTER);
	                   dbi.commit();
           			} 
	                catch(Exception ths) 
	                { 
	                 	    trace.printStackTrace(2, "Got an error initializing multistart", ths);
	                 	    operationStatus = ths.getMessage();
		                    guId = this.manageErrors(dbi, operationStatus, resourceType, realTargets);
		                    dbi.releaseRIMSession();
		                    activityInstance_.isBusy(false);
		                    return guId;
	                }
	                this.manageExecutionReport(report, resourceType);
					   
					op_id = applSpecId;
							
				}
				
				realTargets = null;
				
				//verify if we are in the case of a reloaded targets list
				Hashtable reloadedTargets = null;
				
                boolean reloadedTargetsAlreadyInRealTargets = false;
                // A non-empty cancel list creates the table that will collect the cancelled
                // targets' status records, sized for every known target.
                if(toCancelTargets2 != null && toCancelTargets2.size() > 0)
                {
                  //cancel action: reload only the target to be canceled
                  reloadedTargets = new Hashtable(result[0].size() + result[1].size() + result[2].size());

                }
                
				// Resume with no explicit target list runs the waiting and registered targets, and
				// leaves out paused ones.
				if(my_op_id != null && my_op_id.equals("RESUME_FOR_TGT_FROM_PAUSED") &&
                   dbTargets2 == null)
                {
                  //resume action: reload only the target to be resumed
					if(result[0].size() > 0)
					{
                      realTargets = (Hashtable)(result[0]).clone();
					  realTargets.putAll(result[2]);
					}
                    else if(result[2].size() > 0)
                        realTargets = (Hashtable)(result[2]).clone();	
                }
                else
                {
				  // Without an explicit list, only waiting targets run.
				  if(dbTargets2 == null) 
				  {
				  	  //target-based activity: execute targets which can be run
                      realTargets = (Hashtable)(result[0]).clone();
				  }
				  else
				  {
			        //verify if the target is into the correct status
		            if(dbTargets2.size() > 0) {
				  	  trace.trace(5, "Removing already started targets");
                      trace.trace(5, "Original target list size is " + dbTargets2.size());
                      Hashtable dbTargetsHashTable = new Hashtable(result[0].size() + result[1].size() + result[2].size());
                      if(reloadedTargets != null)
                        reloadedTargetsAlreadyInRealTargets=true;
                      this.getCorrectedReloadedTargets(result, dbTargets2, toCancelTargets2, dbTargetsHashTable, reloadedTargets);
                      dbTargets2 = dbTargetsHashTable; 
                      trace.trace(5, "Reworked target list size is " + dbTargets2.size());
					}
					realTargets = dbTargets2;
			      }
                }

                if(toCancelTargets2 != null && toCancelTargets2.size() > 0) 
                {
                  if(reloadedTargetsAlreadyInRealTargets == false)
                    this.getReloadedTargets(result, toCancelTargets2, reloadedTargets);

                  if(reloadedTargets != null && reloadedTargets.size() > 0) 
                  {
                      trace.trace(5, "Reloaded target list size is " + reloadedTargets.size());
                      Enumeration enRel = reloadedTargets.keys();
                      trace.profiling((short) 4, "Begin canceling targets for plan : " + this.getPlanID() + "activityID : " + this.getActivityID() + "targets num : " + reloadedTargets.size(), this.getClass().getName());
                      // Cancels under the current operation id, then marks those targets and the
                      // activity as cancelled by condition before committing.
                      plugin.cancelOperation(this.getApplSpecId(), 
                                             enRel, true);
                      trace.profiling((short) 4, "End canceling ", this.getClass().getName());
                      this.updateTargetStatus(dbi, reloadedTargets, QueueAction.CANCEL_BY_CONDITION);
                      this.updateActivityStatus(dbi, null, QueueAction.CANCEL_BY_CONDITION);
                      dbi.commit();
                    /* From this statement we generate a dummy report to be managed
                       by the conditions management.
                    */
                    trace.trace(4, "Generating a dummy report to manage conditions.");
                    // The report carries no targets. It is posted only so that condition handling
                    // runs for this activity.
                    Report rep = new Report(new String[] {}, 11, this.getApplSpecId(), null);
                    rep.setAsInternal();
                    APMMain.getInstance().reportPosted(rep);
                  }
                  else 
                    trace.trace(4, "reloadedTargets list empty");
                }
			  /* Execute the operation on the selected targets */
              if(realTargets != null && realTargets.size() > 0)
              {
                trace.trace(4, "Executing the operation on the list of targets: " + realTargets.size());
	            	Enumeration allTargetsKeys = realTargets.keys();
	            	try
	            	{
	            		trace.trace(5, "Executing the operation...");
			        	trace.profiling((short) 4, "Begin to execute operation: " + activityID + " on planID " + this.getPlanID() + " activityID : " + this.getActivityID() + " targets num : " + realTargets.size(), this.getClass().getName());

	            		// Passes the activity instance's current operation id, which the
	            		// registration step above may have just replaced.
	            		plugin.executeOperation(activityID,   
	            								swdParms, allTargetsKeys, 
	            								resourceType, false, this.activityInstance_.getApplSpecId(), 
                                                this.getCredentials());
				        trace.profiling((short) 4, "End to execute operation : " + activityID, this.getClass().getName());
	            		trace.trace(5, "... executed");
	            	}
	                 catch(Throwable th) 
	                 { 
	                 	trace.printStackTrace(2, "Exception:", th);
	                 	operationStatus = th.getMessage();
	            		// After a failed execution the same targets are cancelled. Any error from
	            		// cancelling is ignored, so error handling still runs.
	            		try {
							plugin.cancelOperation(this.getApplSpecId(), 
                                                   realTargets.keys(), true);
	            		} catch(Throwable thow) { }
	                    guId = this.manageErrors(dbi, operationStatus, resourceType, realTargets);
	                    dbi.releaseRIMSession();
	                    activityInstance_.isBusy(false);
	                    return guId;
	                 }
	   		       
	                this.updateActivityStatus(dbi, null, QueueAction.SUBMIT); 
	                trace.trace(4, "Updated act status.");
	                  
                    //get statuses; targets without status info are reloaded from the DB
                    Hashtable targetsStatuses = realTargets;
                    try {
                        // Probes the first value only. Values taken from the status tables are
                        // TargetStatusInfo records. Any other value type causes the targets'
                        // statuses to be loaded from the database instead.
                        TargetStatusInfo tsi = (TargetStatusInfo)(realTargets.elements().nextElement());
                    }
                    catch(ClassCastException cce) {
                        targetsStatuses = this.pim_.getAllTargets(this.getPlanID(), 
                              this.getRecursionNumber(), this.getActivityID(), realTargets);
                    }

                    trace.trace(4, "Updating target status...");
					this.updateTargetStatus(dbi, targetsStatuses, QueueAction.SUBMIT);
	                this.updateActivityStatus(dbi, null, QueueAction.COMMIT_SUBMIT);
	    		    
	    		    trace.trace(4, "Done");
	            }               
		        //update swd plan instance status		
				if (this.getActivityPlanInstance().getStatus() == 0) {
					trace.trace(4, "Updating plan status...");
					this.updatePlanStatus(dbi, 1);                                                        
		        }                                                
		        dbi.commit();
			}
			
		}catch (Throwable th) { 
			  
			trace.printStackTrace(1, "Exception ", th);
		    operationStatus = th.getMessage();
		    savEx = new Exception(operationStatus);
	    }
		finally
		{
			// Error handling replaces op_id, so the caller gets its result instead of the id from
			// the failed run.
			if(savEx != null)
				op_id = this.manageErrors(dbi, pim_, operationStatus, resourceType);
			
		}
	
		dbi.releaseRIMSession();
		activityInstance_.isBusy(false);
		
	 	// The result is one of three ids: the id from the all-targets submission, the id from
	 	// registration, or the incoming id when neither ran.
	 	return op_id;
	}
	 
	}
	
	// fills the two result tables with the targets to execute and the targets to cancel
	private void getCorrectedReloadedTargets(Hashtable[] statesArray, Hashtable targetsToExecute, Hashtable targetsToCancel, Hashtable targetsToExecuteToReturn, Hashtable targetsToCancelToReturn) throws Exception{
	
    TargetStatusInfo tgtst=null;

		for(int j = 0;j < statesArray.length;j++)
		{
			Enumeration enTgt = statesArray[j].keys();
			while(enTgt.hasMoreElements())
			{
				String tgtPlugin = (String)enTgt.nextElement();
               tgtst = null;
               
				//get elements to execute
				if(targetsToExecute != null && targetsToExecute.containsKey(tgtPlugin))
				{
                    tgtst = ((TargetStatusInfo)(statesArray[j].get(tgtPlugin)));
                    targetsToExecuteToReturn.put(tgtPlugin, tgtst);
				}
				//get elements to cancel
				if(targetsToCancelToReturn != null && targetsToCancel.containsKey(tgtPlugin)) {
                  // A target in both lists shares one status record, which is looked up only once.
                  if(tgtst == null)
                      tgtst = ((TargetStatusInfo)(statesArray[j].get(tgtPlugin)));

                  targetsToCancelToReturn.put(tgtPlugin, tgtst);
				}
			}
		}
	}

  /**
   * Passing null for the execute input and output means only the cancel table is filled.
   */
  private void getReloadedTargets(Hashtable[] statesArray, Hashtable targetsToCancel, Hashtable reloadedTargets) throws Exception{

    this.getCorrectedReloadedTargets(statesArray, null, targetsToCancel, null, reloadedTargets);
  }
	
    /**
     * Stores the id by plan id, activity id and recursion number. It then updates the in-memory
     * instance and the dependency tracker. Failures are only traced, so callers continue and
     * commit as if the update succeeded.
     */
    private void updateActivityOperationId(DBInterface dbi, String op_id) {
        ActivityInstance ai = this.getActivityInstance();
        String swdPlanName = ai.getActivity().getPlanID();
        int activityID = ai.getActivity().getActivityID();
        int recNumber = ai.getRecNumber();
        
        try {
            dbi.updateActivityOperationId(swdPlanName, activityID, recNumber, op_id);
            ai.setApplSpecId(op_id);
            APMHandler.getInstance().getDeps().updateApplId(ai, op_id);
        }
        catch(Throwable th) {
        	trace.trace(2, "Unable to update operation id");
            trace.printStackTrace(4, "Stack trace : ", th);
        }
    }

	/**
	 * Returns the targets the action was built with. When the plan or the activity computes
	 * targets in mode "a" and the activity status is 0, the target statuses are generated first.
	 */
	public Hashtable getTargets2() throws Exception
	{
		ActivityPlan plan = getPlan();
		Activity act = this.getActivity();
		
		// Should we use also plan or enough activity?
    	if((((plan.getTargetsSpecs() != null) &&
        	(plan.getTargetsComputation() != null)) && (plan.getTargetsComputation().equals("a"))) ||
        	(((act.getTargetsSpecs() != null) &&
        	(act.getTargetsComputation() != null)) && (act.getTargetsComputation().equals("a"))))
        {
        	//check if ready_targets have to be generated
    		ActivityInstance ai = this.getActivityInstance();
    		if(ai.getStatus() == 0)
    		{
    			//Generate ready targets
    			trace.trace(4, "Generating status for activity");
    			// A true result from the generator means failure. It becomes an exception, which
    			// execute() handles by aborting the run.
    			if(APMHandler.getInstance().getDeps().generateTargetsStatus(plan, activityInstance_, activityPlanInstance_.getRecursionNumber(), this.pim_))
    			{
    				trace.trace(2, "Error generating target status");
    				throw new Exception("Error generating target status");
    			}
    		}
        }
        
		return this.targets_;
	}
	
	/**
	 * A null report is ignored. Failed targets are posted with code 3 and the report message, and
	 * good targets with code 0 and the success message. Both reports are marked internal. For
	 * resource types 3 through 6, targets are flagged as not being object ids.
	 */
	private void manageExecutionReport(ExecutionReport report, int _resourceType)
	{
        if(report != null)
        {
	        if(report.getFailedTargets().length > 0) {
	               trace.trace(4, "Got invalid targets");
	               Report rep = new Report(report.getFailedTargets(), 3, report.getApplSpecID(), report.getMessage());
	               if(_resourceType == 3 ||
				  _resourceType == 4 ||
				  _resourceType == 5 ||
				  _resourceType == 6)
		        rep.setTargetsAsOids(false);
	        
	               rep.setAsInternal();
			       APMMain.getInstance().reportPosted(rep);
	   		}
	            
			if(report.getGoodTargets().length > 0) {
			   trace.trace(4, "Got good targets");
	           Report rep = new Report(report.getGoodTargets(), 0, report.getApplSpecID(), report.getGoodMessage());
	  
	           if(_resourceType == 3 ||
				  _resourceType == 4 ||
				  _resourceType == 5 ||
				  _resourceType == 6)
				  rep.setTargetsAsOids(false);
	        
	            rep.setAsInternal();
		        APMMain.getInstance().reportPosted(rep);
			}
        }
	}
	
}
