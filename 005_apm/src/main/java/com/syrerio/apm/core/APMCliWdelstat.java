/*
 * Implements the wdelstat command, which deletes run-status records of one submitted plan and then
 * tidies up its plan record. specificExecute opens a DB session, parses the -r, -a and -@ flags,
 * and checks that the named plan has been submitted. It then selects the status rows for one
 * recursion number or for all of them. Rows with a completion time are deleted and rows without
 * one are kept. Afterwards, any affected plan left with no status rows and no recurrence is
 * deleted from ACTIVITY_PLAN, and one commit covers all the deletes.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.DBInterface;

import java.sql.Date;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;

class APMCliWdelstat extends APMCli
{
   /**
    * Session created in specificExecute and also used by removeAllInstances, so removeAllInstances
    * relies on specificExecute having created it first.
    */
   DBInterface db ;	  
  public APMCliWdelstat(String cmd, String[] parms) throws Exception {
		super( cmd, parms);
	}
	
  public void specificExecute(String[] parms) throws Exception
  {
    trace.trace(4, "This is wdelstat");
    String planName=null;
    String recStr = null;
    String planID= null;
    int rec_num=0;
    boolean isRec = false;
	boolean deleteAllRec = false;
  	ResultSet rs = null;
  	// Shared message-argument array: slot 0 usually holds the plan name, and slot 1 holds the
  	// recursion number or "*". Each branch overwrites the slots before logging.
  	Object [] args = new Object[2];
 
  	// Holds the IDs of plans whose status rows were deleted. It is keyed by plan ID, so many
  	// deleted recursions of one plan give a single entry.
  	Hashtable plansNotRemoved = new Hashtable();
  
 	
  	try{
  		db = new DBInterface();
		
  	}catch (Exception e){
  		log.log("AMN0005");
  		cmdOutput_.setRc(18);
  		throw new Exception("RIM connection failed");
  	}
  	
  	PlanManager pm = new PlanManager(db);

	extractIOMKey(parms);
	  for(int i=0;i< parms.length;i++)
	  {
	    // Taking the first two characters only when there are two avoids a substring exception on
	    // a one-character argument.
	    String flag = (parms[i].length() >= 2) ? parms[i].substring(0,2) : parms[i];

	    if (flag.equals("-r"))
	    {
			isRec = true;
			// The value starts after the flag and one separator character. An argument of exactly
			// two characters would throw here, because substring(3) is past its end.
			recStr = (parms[i].length() >= 3) ? parms[i].substring(3) : "";
			trace.trace(4,"rec is <"+recStr+">");
			try{
							rec_num= (new Integer(recStr)).intValue();
			
							args [1]= new Integer(rec_num);

			}
			catch (Exception e){
				trace.trace(2,"syntax error for value recursion number");
				cmdOutput_.setRtnMsg(log.getLog("AMN0057"));
				cmdOutput_.setRc(12);
				db.releaseRIMSession();
				throw e;
			}


		}
	    else if (flag.equals("-a"))
	    {
			deleteAllRec = true;
			args [1]= "*" ;


		}
       else if (flag.equals("-@"))
        {
			planName = parms[i].substring(2).trim();
			args [0]= planName ;
			log.log("AMN0093",args);
			trace.trace(4,"The plan to remove have name :"  + planName);
			ResultSet plansSubmitted ;
			try{
			 plansSubmitted = db.queryPlanSubmitted(planName);
			      if (!plansSubmitted.next() ){
				  trace.trace(2,"No plan sumitted with name: "+ planName);
				  args[0]= planName;
				  cmdOutput_.setRtnMsg(log.getLog("AMN0035",args));
				  cmdOutput_.setRc(9);
				  args[0]="wdelstat";
				  args[1]=planName;
				  log.log("AMN0106",args);
				  db.releaseRIMSession();
				  return;
			      }else{

				  args[0]= planName ;
				  trace.trace(4, "Plan sumitted with name: "+planName);

			      }
			}catch(Exception e){
			      trace.trace(2,"No plan sumitted with name: "+ planName);
			      args[0] = e.toString();
			      log.log("AMN0086",args);

			      cmdOutput_.setRtnMsg(log.getLog("AMN0086",args));
			      cmdOutput_.setRc(8);
			      db.releaseRIMSession();
			      throw e;
			}

        }
	
       }//for
		
	// The plan is queried again by name after the loop. If the query, the cursor or the ID lookup
	// throws, the command reports AMN0038 with rc 9 and rethrows.
	ResultSet plansSubmitted = db.queryPlanSubmitted(planName);
 	try{
	      plansSubmitted.next();
	      planID= DBInterface.getPlanID(plansSubmitted);

	      trace.trace(4, "plan FOUND for plan with planId: "+plansSubmitted.getString("PLAN_ID"));
		
	 }catch(Exception e){

	      args[0]=planName;
		    args[1]= new Integer(rec_num).toString();
			trace.trace(2, "plan NOT found for plan with name: "+planName);
		    log.log("AMN0038",args);
			cmdOutput_.setRtnMsg(log.getLog("AMN0038",args));

			cmdOutput_.setRc(9);
			db.releaseRIMSession();
	      throw e;
	 }
    	

 		// When neither -a nor -r was given, rs stays null, the loop below never runs, and the
 		// command ends in the not-removed branch with rc 9.
 		if ( deleteAllRec){
			//delete all instance of plan planID
			try{
				rs = db.queryPlanStatus(planID);
			} catch (Exception e){
				trace.trace(2,"Error searching plans in act_plan_status with planID :"+planID);
				args[0]=e.toString();
				cmdOutput_.setRtnMsg(log.getLog("AMN0086",args)); 
				log.log("AMN0086",args);
				cmdOutput_.setRc(8);
				db.releaseRIMSession();
				throw e;
			}
		}
		else if (isRec){
			try{
				rs = db.queryPlanStatus(planID,rec_num);
			} catch (Exception e){
				trace.trace(2,"Exception "+e.toString()+" from quryPlanStatus");
				args[0]=e.toString();
				cmdOutput_.setRtnMsg(log.getLog("AMN0086",args)); 
				log.log("AMN0086",args);
				cmdOutput_.setRc(8);
				db.releaseRIMSession();
				throw e;
			}

		}

		boolean isRemoved = false; 
  		String removedPlanID=null;
  		int removed_rec_num=0;;
		// The return code is set on each row, so the last row decides it. With a completed row
		// followed by an incomplete one the result is rc 13; in the reverse order it is rc 0.
		while(rs != null && rs.next()) {
			
			isRemoved = true; 
			removedPlanID=rs.getString("PLAN_ID");
			removed_rec_num=rs.getInt("REC_NUM");

			
			Date date =	rs.getDate("COMPLETION_TIME");
			if (date != null ){
				try {
					db.deletePlanStatus(removedPlanID,removed_rec_num);
					plansNotRemoved.put(removedPlanID,removedPlanID);
					args[0]=planName ;
					args[1]=new Integer(removed_rec_num) ;
					
					log.log("AMN0037",args); 
					
					trace.trace(5, "Plan Removed in ACT_PLAN_STATUS: planID= "+removedPlanID+"REC_NUM= "+removed_rec_num);
					// The "*" is placed only after AMN0037 has been logged, so the log shows the
					// real recursion number while the returned message shows "*" for -a.
					if (deleteAllRec){
						args[1]= "*" ;
					}
					cmdOutput_.setRtnMsg(log.getLog("AMN0037",args)); 

					cmdOutput_.setRc(0);
					
				
				} catch (Exception e){
	  				trace.trace(2,"Exception "+e.toString()+" from plansNotRemoved.put");
	  				args[0]=e.toString();
	  				log.log("AMN0086",args);
					cmdOutput_.setRtnMsg(log.getLog("AMN0086",args)); 
	  	  
					cmdOutput_.setRc(8);
	  				// On a delete failure, db.rollback is called before the session is released,
	  				// so nothing deleted in this run is committed.
	  				db.rollback();
					  db.releaseRIMSession();
				  throw e;
	  			}

				
			}else{
				args[0]=planName ;
				args[1]=new Integer(removed_rec_num).toString() ;
				trace.trace(4, "Plan with planId: "+removedPlanID+" NOT removed because NOT completed");
				log.log("AMN0091",args);
				cmdOutput_.setRc(13);
				cmdOutput_.setRtnMsg(log.getLog("AMN0091",args));
			}
		  }//fine while 
		  if (!isRemoved)
	  	  {
			args[0]=planName;
					args[1]= new Integer(rec_num).toString() ;
			trace.trace(4, "The plan with planID "+planID+";recNum "+rec_num+" NOT removed in Act_Plan_status");
		  	log.log("AMN0038",args);

			  cmdOutput_.setRtnMsg(log.getLog("AMN0038",args)); 
		  	cmdOutput_.setRc(9);
		  	db.releaseRIMSession();
		  	return;
	  	} 
	  	  
	  	// A plan record is deleted from ACTIVITY_PLAN only if no status rows remain for it and its
	  	// recurrence type is not 1 to 4.
	  	Enumeration keys = plansNotRemoved.keys();
		String key = null;
		while (keys.hasMoreElements()){
			ResultSet planStatus ;  			
			key = (String)keys.nextElement();
	
			planStatus = db.queryPlanStatus(key);
			trace.trace(5, "Plan To CHECK in ACTIVITY_PLAN: planID= "+key);
			if (!planStatus.next()){
				ResultSet actPlan = db.getPlan(key);
					if (!actPlan.next()) {
						trace.trace(4, "PlanToCheck in Activity Plan for planId: "+key+" is empty");
					}
					else
					{
						int recType= DBInterface.getRecType(actPlan);			

						if (recType == 1 ||
							recType == 2 ||
							recType == 3 ||
							recType == 4)
						{
							// recurring plans stay in ACTIVITY_PLAN
						}else {
							db.delete_ACTIVITY_PLAN( key );	
							trace.trace(4, "Plan with planID= "+key+"  removed in Activity_Plan");

						}
					}
			}
		}
		// The single commit here covers the status deletes and the plan deletes together.
		db.commit();
		db.releaseRIMSession();
			
  }
  /**
   * Deletes the status row and the plan record for every submitted-plan row, then commits. The
   * error message and rc -1 are set first, so they stay if anything fails. A failure is rolled
   * back and is not rethrown.
   */
  private void removeAllInstances(){
    trace.trace(4, "Removing all instances of plans into the repository");

    try{
    cmdOutput_.setRtnMsg("-- error ---") ;
    cmdOutput_.setRc(-1);

      ResultSet rs = db.querySubmittedPlans();

      String planID=null;
      while (rs.next()){
          planID=rs.getString("PLAN_ID");
		
          trace.trace(4, "Removing plan instance for plan: "+planID);
	  
	  	  db.deletePlanStatus(planID,rs.getInt("REC_NUM"));
          db.delete_ACTIVITY_PLAN(planID);
          
      }
	  db.commit();
	  db.releaseRIMSession();
      cmdOutput_.setRtnMsg("-- Repository cleared ---") ;
      cmdOutput_.setRc(0);
	}catch (Throwable tr ){
		trace.trace(2,"Error: "+tr);
		db.rollback();
		db.releaseRIMSession();
	}
  }
 public static final String bin_copyright =
 "\n\nLicensed Materials - Property of Example Ltd \n5698-SWD \n(C)Copyright Example Ltd 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Ltd.\n\n";
}
