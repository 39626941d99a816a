/*
 * Implements the wdelpln command, which deletes a plan definition named with -p. The plan is
 * looked up by name and the choice depends on its type. Types T and E are deleted at once. Type S
 * is deleted only if it has no active recurrence and no rows in act_plan_status. Any other type, a
 * missing plan or any thrown error is reported as AMN0035 with PLAN_NO_VALID. deletePlan also
 * refuses when the plan is locked, and every path releases the DB session.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.LockInfo;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.DBInterface;

import java.sql.ResultSet;

class APMCliWdelpln extends APMCli
{
	public APMCliWdelpln(String cmd, String[] parms) throws Exception {
		super( cmd, parms);
	}
  
    public void specificExecute(String[] parms) throws Exception
    {
    	trace.trace(4, "This is wdelpln");
    	String planName=null;
    	args_ = new Object[1];
    	
    	extractIOMKey(parms);

	  for(int i=0;i< parms.length;i++)
	  {
      
      	trace.trace(5,"analyze ->"+parms[i]+"<-") ;
	    if (parms[i].substring(0,2).equals("-p"))
		{
		     trace.trace(4,"Got plan name:"+ parms[i]);

		     // The plan name is the text after "-p" and one separator character. If several -p
		     // arguments are given, the last one wins.
		     planName = new String(parms[i].substring(3));
		     trace.trace(4,"command called for plan >"+planName+"<") ;
	  
		}

	  }

  	try{
  		db_ = new DBInterface();
  	}catch (Exception e){
  		log.log("AMN0005");
  		cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
  		throw new Exception("RIM connection failed");
  	}
  	pm_ = new PlanManager(db_);

  	// args_ is filled once here and reused both for the not-found messages and for the success
  	// message built in deletePlan.
  	args_[0] = planName;
  	
  	ResultSet rsPlan;
    try{
  		rsPlan = db_.queryPlanByName(planName);
  	} catch (Throwable tr){
    	trace.printStackTrace(2, "", tr);
  		trace.trace(2, "Plan not in repository");
  		cmdOutput_.setRtnMsg(log.getLog("AMN0035",args_));  
  		cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);   	
  		db_.releaseRIMSession();	  	  		
  		return;
    }

  	try {
  		if (!rsPlan.next()){
  			trace.trace(2, "Plan not in repository"); 
  			cmdOutput_.setRtnMsg(log.getLog("AMN0035",args_)); 			 		  			
	  	  		cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
	  	  		db_.releaseRIMSession();
	  	  		return;
	  	}
	  	String planID = DBInterface.getPlanID(rsPlan);
	  	String planType = DBInterface.getPlanType(rsPlan); 	  	
	  	// Plans of type T or E have no run instances to check, so they go straight to deletePlan.
	  	if (planType.equals("T") || planType.equals("E")) {
	  	  			
	  		deletePlan(planID);	  	  		
	  	}
	  	else if(planType.equals("S")) { 
	  	 	  		
	  		int recType = DBInterface.getRecType(rsPlan);
		  	// Any of the four recurrence kinds means the schedule is still running, so deletion is
		  	// refused with AMN0166.
		  	if (recType == FrequencyInformation.DAYSOFWEEK ||
		  		recType == FrequencyInformation.DAYSOFMONTH ||
		  		recType == FrequencyInformation.DATEINTERVAL ||
		  		recType == FrequencyInformation.TIMEINTERVAL)
		  	{
		  		trace.trace(2,"Cannot delete plan. Its recursion mechanins is still active.");
		  		cmdOutput_.setRtnMsg(log.getLog("AMN0166"));  			 		  			
		  	  		cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
		  	  		db_.releaseRIMSession();		
		  	}
		  	else if(!db_.isPlanStatusPresent(planID)){
		  		//la tabella act_plan_status non contiene il plan: non ha nessuna istanza di esecuzione attiva
		  		trace.trace(4,"The plan has no active instances."+"We can delete it.");	
		  		deletePlan(planID);
		  	}
		  	else {
		  		
		  			trace.trace(2,"Cannot delete plan. It has active instances"); 
		  	  		cmdOutput_.setRtnMsg(log.getLog("AMN0173")); 			 		  			
		  	  		cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
		  	  		db_.releaseRIMSession();	  		
		  	}
	  	}else 
	  	{
	  		
	  		trace.trace(2, "Plan type not valid"); 
	  		cmdOutput_.setRtnMsg(log.getLog("AMN0035",args_)); 			 		  			
	  	  		cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
	  	  		db_.releaseRIMSession();	  		  		
	  	}
	}catch(Throwable tr){
  		trace.printStackTrace(2, "", tr);
  		trace.trace(2, "Plan not in repository"); 
  		cmdOutput_.setRtnMsg(log.getLog("AMN0035",args_)); 			 		  			
  	  		cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
  	  		db_.releaseRIMSession();	
  	}
			
  }

  /**
   * Refuses with PLAN_LOCKED when isPlanLocked returns lock information. Otherwise it deletes the
   * plan and returns AMN0033 followed by a newline with rc 0. The session is released in both
   * cases.
   */
  private void deletePlan(String planID) throws Exception{

  			trace.trace(5, "the planid received is = "+ planID);
  			
            LockInfo ptLocked=null;
            ptLocked=pm_.isPlanLocked(planID);
			if(ptLocked!=null){
				cmdOutput_.setRtnMsg(log.getLog("AMN0114")) ;
			  	cmdOutput_.setRc(APMCliReturnCode.PLAN_LOCKED);		
			}else{
			
			String out = new String();
			pm_.deletePlan(planID);
  			out = log.getLog("AMN0033",args_);
  			
  			out += "\n";
  			cmdOutput_.setRtnMsg(out); 
  			cmdOutput_.setRc(0);
			}
  			db_.releaseRIMSession();


  }
  private DBInterface db_ = null;
private PlanManager pm_=null;
private Object [] args_ = null;
public static final String bin_copyright =
"\n\nLicensed Materials - Property of Example Ltd \n5698-SWD \n(C)Copyright Example Ltd 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Ltd.\n\n";
}
