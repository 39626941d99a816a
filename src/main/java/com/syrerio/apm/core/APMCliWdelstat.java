/*
 * Implements the wdelstat command. It deletes the status records of completed runs of one
 * submitted plan, then drops that plan's ACTIVITY_PLAN row when no status rows remain and the plan
 * is not of a recurring record type. specificExecute opens its own repository connection in the db
 * field, reads the -@, -r and -a arguments, resolves the plan ID, and walks the selected status
 * rows, deleting only those that have a completion time. Error paths report through a return code
 * and message on cmdOutput_ before they return or rethrow. removeAllInstances uses the same db
 * field, which is only assigned in specificExecute.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.DBInterface;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;

class APMCliWdelstat extends APMCli {
	public static final String bin_copyright = 
			"\n\n" +
			"Licensed Materials - Property of Sample Vendor \n" +
			"5698-SWD \n" +
			"(C)Copyright Sample Vendor 2000, 2002 All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor." +
			"\n\n";


	// Repository DB connection
	DBInterface db;


	/**
	 * Only hands the command and arguments to APMCli; the repository connection is opened later,
	 * in specificExecute.
	 */
	public APMCliWdelstat(String cmd, String[] parms) throws Exception {
		super(cmd, parms);
	}

	/**
	 * Removes the status records of completed instances of a submitted plan
	 */
	public void specificExecute(String[] parms) throws Exception {
		trace.trace(4, "This is wdelstat");
    String planName = null;
    ResultSet rs_plan;
    String planID;
    int rep = 0;
		int allRec=0;
		int oneRec=0;
		// A reused two-slot argument array for log messages. Slot 0 usually holds the plan name
		// and slot 1 the recursion number, or "*" for all recursions, so each log call must refill
		// the slots it relies on.
		Object[] obj = new Object[2];
    ResultSet status_res = null;
		// Used as a set of the plan IDs whose status rows were deleted (or which had none under
		// -a), checked at the end for ACTIVITY_PLAN removal.
		Hashtable map = new Hashtable();
    
        

		/* Create new RIM connection */
		try {
			db = new DBInterface();
		}
		catch  (Exception e) {
			log.log("AMN0005");
			cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
			trace.printStackTrace(4, "Stack trace :", e);
			throw new Exception("RIM connection failed");
		}
		new PlanManager(db);

		//test if IOMKEY is set
		this.extractIOMKey(parms); 
		
		/* read arguments */
		for (int i = 0; i < parms.length; i++) {
		  // Options are matched on their first two characters; an argument shorter than two
		  // characters is compared whole.
		  String cmsSubStr = parms[i].length() >= 2 ? parms[i].substring(0,2) : parms[i];
		  if (cmsSubStr.equals("-r")) {
		  	oneRec=1; 
		  	// The number is read from character index 3, so one separator is expected after the
		  	// flag: "-r 12" yields "12" and rep becomes 12.
		  	String reco= parms[i].length() >= 3 ? parms[i].substring(3) : ""; 
		    trace.trace(4, "rec is <"+reco+">");
		    try {
          rep = (new Integer(reco)).intValue();
          obj[1] = new Integer(rep);
        }
        catch (Exception e) {
          trace.trace(2, "syntax error for value recursion number");
          cmdOutput_.setRtnMsg(log.getLog("AMN0057"));
          cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
          db.releaseRIMSession();
          trace.printStackTrace(4, "Stack trace :", e);
          throw e;
        }
		  } 
		  else if( cmsSubStr.equals("-a") ) {
		    // -a takes precedence over -r when both are given, because the all-recursions branch
		    // is tested first below.
		    allRec = 1;
		    obj[1] = "*";
		  } else if (cmsSubStr.equals("-@")) {
        // get plan name 
         planName  = parms[i].substring(2).trim();
		  	 obj[0] = planName;
		  	 log.log("AMN0093",obj);
         trace.trace(4, "The plan to remove have name :"+planName);
         try
         {
                   // Checks the name while parsing, so an unknown plan ends the command with
                   // PLAN_NO_VALID before any status row is touched.
                   rs_plan = db.queryPlanSubmitted(planName);
                   if (!rs_plan.next()) {
		    	     //No plan was found
		    	     trace.trace(2, "No plan sumitted with name: "+planName);
	                 obj[0] = planName;
		    	     cmdOutput_.setRtnMsg(log.getLog("AMN0035", obj));
                     cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
	                 obj[0] = "wdelstat";
		    	     obj[1] = planName;
		    	     log.log("AMN0106", obj); 
		    	     db.releaseRIMSession();
		    	     return;
                   }
		    	   obj[0] = planName;
               trace.trace(4, "Plan sumitted with name: "+planName);          
         }
         catch (Exception e) {
                   obj[0] = e.toString();
                   trace.trace(2, "No plan sumitted with name: "+planName);
                   log.log("AMN0086", obj);
                   cmdOutput_.setRtnMsg(log.getLog("AMN0086", obj));
                   cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
                   db.releaseRIMSession();
                   trace.printStackTrace(4, "Stack trace :", e);
                   throw e;
	     }
	   }
	} // end of for read arguments    
		 
    // Queried again after parsing to turn the last -@ name into the plan ID used for the status
    // lookups below.
    rs_plan=db.queryPlanSubmitted(planName);
		try {
			rs_plan.next();
			planID = DBInterface.getPlanID(rs_plan);
			trace.trace(4, "plan FOUND for plan with planId: "+rs_plan.getString("PLAN_ID"));
		}
		catch(Exception e) {
			obj[0] = planName;
			obj[1] = new Integer(rep).toString();
            trace.trace(2, "plan NOT found for plan with name: "+planName);
			log.log("AMN0038", obj);
			cmdOutput_.setRtnMsg(log.getLog("AMN0038", obj));
			cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
			db.releaseRIMSession();
			trace.printStackTrace(4, "Stack trace :", e);
			throw e;
		}

		// When neither -a nor -r was given, status_res stays null, the loop below is skipped and
		// the command ends as plan not found.
		if (allRec!=0) {
			try {
				status_res = db.queryPlanStatus(planID);
			}
			catch (Exception e) {
				trace.trace(2, "Error searching plans in act_plan_status with planID :"+planID);
				obj[0] = e.toString();
				cmdOutput_.setRtnMsg(log.getLog("AMN0086", obj));
				log.log("AMN0086", obj); 
				cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
				db.releaseRIMSession();
				trace.printStackTrace(4, "Stack trace :", e);
				throw e;
			}
		}
		else if (oneRec!=0) {
			try {
		    status_res = db.queryPlanStatus(planID, rep); // retrieval by recursion number
			}
			catch (Exception e) {
				trace.trace(2, "Exception "+e.toString()+" from quryPlanStatus");
				obj[0] = e.toString();
				cmdOutput_.setRtnMsg(log.getLog("AMN0086", obj));
				log.log("AMN0086", obj); 
				cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
				db.releaseRIMSession();
				trace.printStackTrace(4, "Stack trace :", e);
				throw e;
			}
	    }

		String planID_status, recursion;
		int planFound=0;
		int statusRemoved = 0;
		// statusRemoved counts every row read, completed or not, so it is zero only when the query
		// returned no rows.
		while (status_res != null && status_res.next()) {
			planFound=1;
			statusRemoved++;
	        planID_status=status_res.getString("PLAN_ID");
			recursion= Integer.toString(status_res.getInt("REC_NUM"));
			// Only runs with a completion time are deleted; an unfinished run is reported with
			// OPERATION_NO_POSSIBLE instead. Each row rewrites the return code, so the final code
			// reflects the last row processed.
			if(status_res.getDate("COMPLETION_TIME") != null) {
				try {
					db.deletePlanStatus(planID_status, new Integer(recursion).intValue());
					map.put(planID_status, planID_status);
				    obj[0] = planName;
				    obj[1] = new Integer(recursion);
				    log.log("AMN0037", obj);
				    trace.trace(5, "Plan Removed in ACT_PLAN_STATUS: planID= "+planID_status+"REC_NUM= "+recursion);
				    if (allRec!=0 ) { 
				    	obj[1] = "*";	
				    }
				    cmdOutput_.setRtnMsg(log.getLog("AMN0037", obj));
				    cmdOutput_.setRc(0);
				}
				catch (Exception e) {
					trace.trace(2, "Exception "+e.toString()+" from plansNotRemoved.put");
					obj[0] = e.toString();
					log.log("AMN0086", obj);
					cmdOutput_.setRtnMsg(log.getLog("AMN0086", obj));
					cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
					// Rolls back the deletions made for earlier rows so a partial removal is not
					// committed.
					db.rollback();
					db.releaseRIMSession();
					trace.printStackTrace(4, "Stack trace :", e);
					throw e;
				}
			}
			else {
			  obj[0] = planName;
			  obj[1] = new Integer(recursion).toString();
			  trace.trace(4, "Plan with planId: "+planID_status+" NOT removed because NOT completed");
			  log.log("AMN0091", obj);
			  cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);	
		      cmdOutput_.setRtnMsg(log.getLog("AMN0091", obj));
			}
		}
		// With -a and no status rows at all, the plan is still queued for the ACTIVITY_PLAN check,
		// so a plan without runs can have its definition removed.
		if( allRec != 0 && statusRemoved == 0 ) {
		  trace.trace(4,"no status found for planID="+planID);
	      map.put(planID, planID);
	      planFound = 1;
		}

		// Returns without a commit; no row was deleted on this path.
		if (planFound==0) {
			obj[0] = planName;
			obj[1] = new Integer(rep).toString();
			trace.trace(4, "The plan with planID "+planID+";recNum "+rep+" NOT removed in Act_Plan_status");
			log.log("AMN0038", obj);
			cmdOutput_.setRtnMsg(log.getLog("AMN0038", obj));
			cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);	
			db.releaseRIMSession();
			return;
		}
		else {
			/** check if plan can be removed in ACTIVITY_PLAN*/
			String planID_To_Remove;		
			Enumeration eval = map.keys();
			while (eval.hasMoreElements()){
			 	planID_To_Remove = (String) eval.nextElement();
			 	ResultSet rs_Status = db.queryPlanStatus(planID_To_Remove);
				trace.trace(5, "Plan To CHECK in ACTIVITY_PLAN: planID= "+planID_To_Remove);
			 	// A plan's definition is considered only once no status row of any recursion
			 	// remains for that plan ID.
			 	if (!rs_Status.next()) {
				 	ResultSet planToCheck = db.getPlan(planID_To_Remove);
				 	if(planToCheck.next()) {
					 	int plan_record_type = DBInterface.getRecType(planToCheck);
					 	// record types 1 to 4 are kept in ACTIVITY_PLAN
					 	if( plan_record_type == FrequencyInformation.DAYSOFWEEK || 
							plan_record_type == FrequencyInformation.DAYSOFMONTH ||
							plan_record_type == FrequencyInformation.DATEINTERVAL ||
							plan_record_type == FrequencyInformation.TIMEINTERVAL
					      ) {
					      	// Plans of the four recurring frequency record types keep their
					      	// ACTIVITY_PLAN row; under -a with no runs found this is reported as
					      	// AMN0172 with PLAN_NO_VALID.
					      	if (allRec != 0 && statusRemoved == 0 ) {
								trace.trace(4, "The plan with planID "+planID+" cannot be removed: recursion still active");			 
			 					cmdOutput_.setRtnMsg(log.getLog("AMN0172"));
								cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);	
					      	}
					 	}
					 	else {
			      			/**remove planID in ACTIVITY_PLAN*/						 
				 		 	db.delete_ACTIVITY_PLAN(planID_To_Remove);
							trace.trace(4, "Plan with planID= "+planID_To_Remove+"  removed in Activity_Plan");					 
					 	}
				 	}
				 	else {
				 		trace.trace(4, "PlanToCheck in Activity Plan for planId: "+planID_To_Remove+" is empty");
				 	}
			 	}
			} /** end while*/
		}
		
		//Commit the changes to the database
		db.commit();
		db.releaseRIMSession();

		return;
	} 
  
  /**
   * Deletes each submitted plan's status row and its ACTIVITY_PLAN row, committing once at the
   * end. The return code is preset to -1 with an error message, so a failure leaves that result
   * after the rollback; only a full pass sets 0.
   */
  private void removeAllInstances(){
    trace.trace(4, "Removing all instances of plans into the repository");
    try {      
      cmdOutput_.setRtnMsg("-- error ---");
      cmdOutput_.setRc(-1);
      ResultSet result = db.querySubmittedPlans();
      while( result.next() ) {
		String planId = result.getString( "PLAN_ID" );
		trace.trace(4, "Removing plan instance for plan: " + planId);
        db.deletePlanStatus( planId, result.getInt("REC_NUM") );
		db.delete_ACTIVITY_PLAN( planId );
      }
      db.commit();
      db.releaseRIMSession();
      cmdOutput_.setRtnMsg("-- Repository cleared ---");
      cmdOutput_.setRc(0);
    } catch( Throwable t ) {
       trace.trace(2, "Error: " + t);
       db.rollback();
       db.releaseRIMSession();
       trace.printStackTrace(4, "Stack trace :", t);
    }
    
  }
	
}
