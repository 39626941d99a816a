package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.Factory;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.SchedulableAction;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.util.DBInterface;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs the wcntpln command: parses the options, finds the submitted plan, checks that the
 * requested control operation fits the current status of the plan, its activities or its targets,
 * then hands the operation to APMMain. Every failure path sets a return code on cmdOutput_ and
 * releases the RIM session before returning.
 */
class APMCliWcntpln extends APMCli {
	
private DBInterface db_;
private String cntCmd_ = null;
private String planName_= new String();
private String planID_;
private String recRequest_;
private int recNum_;
public static final String bin_copyright =
	"\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright "
		+ "Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - "
		+ "Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";



/*
 * The APMCliWcntpln class constructor *for internal use only*
 */
  public APMCliWcntpln(String user, String[] passwVector) throws Exception
  {
  super(user, passwVector);
  
  // These vectors gather the -e and -t values in the order they are given. specificExecute never
  // clears them, so a second call on the same instance adds to the first call's lists.
  activities_= new Vector();
  targets_= new Vector();
  
  }
/*
 * Parses the wcntpln arguments and submits the requested control
 * operation. *for internal use only*
 */
 public void specificExecute(String[] args) throws Exception
 {
	 String arg;
	 String ch;
	 trace.trace(4,"This is wcntpln");
	 // Recursion 0 is the default unless a -C option overrides it.
	 recNum_ = 0;
	 
	 // A RIM connection failure sets rc 18 and throws. Later failures return with a return code
	 // instead.
	 try
		{
			// Connect to RIM
			db_ = new DBInterface();
			trace.trace(4,"Connected to RIM");
		}
		catch (Exception RIM_exc)
		{
			log.log("AMN0005");
			cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
			trace.printStackTrace(4,"Stack trace :",RIM_exc);
			throw new Exception("RIM connection failed");
		} 

	    // Extract the IOM key from the arguments
	    extractIOMKey(args);
	 	 	   
	 
	 ////////////////////////////////////
	 //READ INPUT PARAMETERS
	 
	 try {
	 for (int i = 0; i < args.length; i++)
	 {
		arg = args[i];
		//the format of the commands is 
		//wcntpln -@<plan_name> -<p/c/r/s/f> -e<activityName>
        //-t<targNetID> -C<#>
		ch=arg.substring(0,2);
		
		// what kind of control operation?
		if (ch.equals("-p"))	
		{
			cntCmd_ = "PAUSE";
			trace.trace(4,"The control command requested is Pause");
		}
		else if (ch.equals("-c"))
		{
			cntCmd_="CANCEL";
			trace.trace(4,"The control command requested is Cancel");
		}
		else if (ch.equals("-f")) // CANCEL FORCE
		{
			cntCmd_="CANCEL_FORCE";
			trace.trace(4,"The control command requested is Cancel Force");
		}
		else if (ch.equals("-r"))
		{
			cntCmd_ = "RESUME";
			trace.trace(4,"The control command requested is Resume");
        }
		else if (ch.equals("-s"))
		{
			cntCmd_="RESTART";
			trace.trace(4,"The control command requested is Restart");
		}
		else if (ch.equals("-R")) {   // Recursion request
			cntCmd_ = "RECURSION";
			recRequest_ = arg.substring(3);
			trace.trace(4,"The control command requested is Recursion. "+
												"Request is "+recRequest_);
		}
		
		else if (ch.equals("-C"))   // The issued command is for a specific plan recursion
		{
			// A negative number here means the highest recursion currently recorded (see below). A
			// non-numeric value throws NumberFormatException out of this method.
			recNum_ = Integer.parseInt(arg.substring(3));
			trace.trace(4,"The requested recursion number is "+ recNum_ );
            }
		
		else if (ch.equals("-e"))   //Extract the activity name from the argument 
		{                           //and update the vector that will contain the activities
			String activityName = arg.substring(3);
			activities_.addElement(activityName);
			trace.trace(4,"The control command has been requested "+
						"for activity "+activityName);
			 }
			
		else if (ch.equals("-t"))  
		{                          
			String targetName = arg.substring(3);
			targets_.addElement(targetName);
			trace.trace(4,"The control command has been requested "+
						"for target "+targetName);
			}
			
		else if (ch.equals("-@")) //Extract the Plan Name from the argument by stripping the
		 {                         //first three characters
			planName_ = arg.substring(3);
			trace.trace(4,"Command requested for plan "+planName_);
			}
	 }
	 } catch (Exception e) {
		db_.releaseRIMSession();
		throw e;
	 }
	 
	 //////////////////////////////
	 // MANAGE CONTROL COMMANDS
	 
	 ResultSet rs = null;
	
	 //Obtain the ID of the plan to be controlled
	 try
	 {
		 trace.trace(4,"Going to call queryPlanSubmitted");
		 rs=db_.queryPlanSubmitted(planName_);
		 
		 // Only a plan in submitted state can be controlled; otherwise rc 13. When several rows
		 // match, only the first supplies the plan ID.
		 if (!rs.next()) //planID not found in PlanSubmitted
			 {
			 
			trace.trace(3,"Plan is not in submitted status - returning");
			//The queried plan is not in the "submitted" state
			cmdOutput_.setRtnMsg(log.getLog("AMN0036"));
			cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);
			Object[] argv = {"wcntpln", planName_};
			 log.log("AMN0106", argv);
			db_.releaseRIMSession();
		
			return;
			}
		 else
			 {
			 planID_ = DBInterface.getPlanID(rs);
			 trace.trace(4,"The plan ID is " + planID_);      
			 }
	 }catch(Exception select_exc)
	 {
		 trace.trace(2,"Error querying plan submitted");
			
		cmdOutput_.setRtnMsg(log.getLog("AMN0042"));
		cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
		db_.releaseRIMSession();
		trace.printStackTrace(4,"Stack trace :",select_exc);
		return;
		 }
		
	 //If a negative recursion number was given, read the current one
	 if(recNum_<0)
		  {
		  try {
			 rs = db_.queryPlanStatus(planID_);
			 // For each record in planStatus of this plan
			 while (rs.next())
			 {
				 // If PlanStatus.RecursionNumber > recNum_
			 	 	if(DBInterface.getRecNum(rs) > recNum_)
			 	 		recNum_ = DBInterface.getRecNum(rs);
			 }
			 // Now recNum_ contains the maximum recursion currently running
			 
			 trace.trace(3,"Current recursion number is "+recNum_);
			 }
		  catch(Exception select_exc)
		   {
			 trace.trace(2,
							"Error querying plan submitted status by planID_. Exception "+
			 				select_exc.toString());
			 
			 Object[] argv = {planName_};
			 cmdOutput_.setRtnMsg(log.getLog("AMN0047",argv));
			 cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
			 trace.printStackTrace(4,"Stack trace :",select_exc);
			 db_.releaseRIMSession();
			 return;
			}
		  }
		 
	if(cntCmd_ == null)
	{
		db_.releaseRIMSession();
		throw new Exception("No control operation requested");
	}

	//If the command is recursion, process special code and then return
	if(cntCmd_.equals("RECURSION"))
	{
		ActivityPlan plan = null;
		
		Factory factory = new Factory();
		
		trace.trace (4, "Get Executing plans");
		
		try
		{
			rs = db_.getPlan(planID_);

			// Only the last row is kept. If no row matches, plan stays null.
			while(rs.next())
		 	{
				plan = DBInterface.makePlan(rs, factory);
				
				trace.trace(3, "analyze plan " + plan.getPlanID());
		 	}
		}
		catch(Exception e)
		{
			trace.trace(1, "Exception " + e.toString() +
						" loading plan");			
			cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
			db_.releaseRIMSession();
			trace.printStackTrace(4,"Stack trace :",e);
			throw e;
	  	}
		
		FrequencyInformation freqInfo = plan.getFreqInfo();
		// switch on the recursion request
		if(recRequest_.equalsIgnoreCase("s"))  // STOP - reset the recursion struct
		{
			trace.trace(4,"Reset the recursion mechanism");
			try{
				freqInfo.setFreqInfo(FrequencyInformation.STOPUSER, "");
				db_.updateFrequencyInformation(planID_, freqInfo.getRecursionType());
				 trace.trace(4, "Stopped the recursion mechanism");
				
				Object[] argv = {planName_};
				cmdOutput_.setRtnMsg(log.getLog("AMN0101", argv));
			 	// The commit runs only after the update has succeeded. On failure the change is
			 	// rolled back and the exception is rethrown.
			 	db_.commit();
				cmdOutput_.setRc(0);
				db_.releaseRIMSession();
				return;
			 }
			catch(Exception e6)
			{
				trace.trace(1,
							"Exception "+e6.toString()+" updating recursion info");
					Object [] argv =  {e6.toString()};
					cmdOutput_.setRtnMsg(log.getLog("AMN0099",argv));
			 
					db_.rollback();
					cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
					db_.releaseRIMSession();
					trace.printStackTrace(4,"Stack trace :",e6);
					throw e6;
			}
		}
		// a different request: show the recursion info
		else 
		{ 
			trace.trace(4,"Show recursion information");

			Object[] argv = {planName_, freqInfo.getFrequencyString()};
			cmdOutput_.setRtnMsg(log.getLog("AMN0100", argv));
			db_.releaseRIMSession();
			cmdOutput_.setRc(0);
			return;
		}
	}

	//////////////////////////////
	// Read plan status
	 int planStatus;
	 try
	 {
		 trace.trace(4,"Going to call queryPlanStatus(id, recNum_)");
		 rs=db_.queryPlanStatus(planID_,recNum_);
		 // A missing status row for this recursion is reported with AMN0048 but still returns rc
		 // 0.
		 if (!rs.next()) //Null recordset
			 {
			 trace.trace(1,"Status cancelled while reading it");
			 Object[] argv = {planName_, (new Integer(recNum_)).toString()};
			 cmdOutput_.setRtnMsg(log.getLog("AMN0048",argv));
			 cmdOutput_.setRc(0);
			 db_.releaseRIMSession();
			 return;
			 }
		 else
			 {
			 planStatus = DBInterface.getStatus(rs);
			 
			 trace.trace(3,"The status of plan "+ planName_ +" is "+planStatus);
			 }
	 }catch(Exception select_exc)
	 {
		trace.trace(1,"Error querying the status" +
													" of a submitted plan");
		 Object [] argv =  {planName_};
		 cmdOutput_.setRtnMsg(log.getLog("AMN0049",argv));
		
		 cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
		 db_.releaseRIMSession();
		 trace.printStackTrace(4,"Stack trace :",select_exc);
		 return;
		 }

	 // RESTART is checked against the plan status here, before any activity or target options are
	 // looked at. The per-activity and per-target checks below run on top of this one.
	 if (planStatus!=Status.FAILED && planStatus!=Status.CANCELED && planStatus!=Status.SUCCESS && cntCmd_.equals("RESTART"))
		{
		 //It is not possible to execute cntCmd_ because the status is not Error
		 //or Reverting or Reverted
		 
		 trace.trace(1,"Incorrect status "+planStatus+
					" for operation "+cntCmd_);
		 
		 Object[] argv = {cntCmd_, planName_, (new Integer(recNum_))};
		 cmdOutput_.setRtnMsg(log.getLog("AMN0050",argv));
		 
		 cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);
		 log.log("AMN0050", argv);
		 db_.releaseRIMSession();
		 return;
		 }
	 
	 // Load in memory Activities/Targets and then associate them to this command
	 String[] actList = new String[0]; //activity names requested by the user
	 Vector actIds = null;
	 String[] activityList = new String[0]; //IDs of the requested activities
	 Vector actName = null;
	 if(!activities_.isEmpty())
	 {
		 trace.trace(4,"User specified one or more activities");
		 //the user wants to associate the command only to a subset of the activities
		 actList = new String[activities_.size()];
		 
		 Enumeration e = activities_.elements();
		 int i=0;
		 while (e.hasMoreElements()){
			 actList[i] = (String) e.nextElement();
			 i++;
		 }
		 
		 // Read activities associated to this plan and create the activities vector
		 ResultSet rs2 = null;
		 
		 try
		 {
			 trace.trace(4 ,"Going to call getActivities");
			 rs2 = db_.getActivities(planID_);
		 }catch(Exception select_exc)
		 {
			 trace.trace(2 ,"Error getting plan activities");
			
			 cmdOutput_.setRtnMsg(log.getLog("AMN0043"));
			 cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
			 db_.releaseRIMSession();
			 trace.printStackTrace(4,"Stack trace :",select_exc);
			 return;
			 }
		 
		 //create the activity vector
		 actName = new Vector();
		 actIds = new Vector();
		 HashMap mapkeyActivity = new HashMap(10);
		 SchedulableAction activityObject = null; 
		 
	    
		 // actName and actIds are filled in the same order, so one index gives the name in one and
		 // the ID in the other. mapkeyActivity is keyed by activity ID.
		 while (rs2.next())
	       {
				try
				{
					trace.trace (4 ,"Going to call getName on Activity");
					actName.addElement(DBInterface.getName(rs2));
					trace.trace (4,"getName returned " + DBInterface.getName(rs2));
					actIds.addElement(new Integer(DBInterface.getActivityID(rs2)));
					trace.trace (4,"creating activity object");
					// populating of HashMap of activity
					activityObject = DBInterface.makeActivity(rs2, new Factory()); 
					mapkeyActivity.put(new Integer(DBInterface.getActivityID(rs2)), activityObject);
				}catch(Exception get_exc)
				{
					trace.printStackTrace(4,"Error getting plan activities names "
																												,get_exc);
					trace.trace(2,"Error getting plan activities names ");
					cmdOutput_.setRtnMsg(log.getLog("AMN0043"));
					cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
					db_.releaseRIMSession();
					trace.printStackTrace(4,"Stack trace :",get_exc);
					return;
				}
	       }
			
			//Check if activities specified by the user are correct
		 for(int index=0; index<actList.length; index++)
		 {
			// Every requested activity must exist in the plan. The first unknown name stops the
			// command with rc 10.
			if(actName.contains(actList[index]))
				trace.trace(4,"Activity  "+actList[index]+"added to activity list");
				
			else{
				//One activity not valid
				trace.trace(2,"Activity "+actList[index]+" is not a valid activity");
					
				 Object[] argv = {actList[index],planName_, planID_};
				 cmdOutput_.setRtnMsg(log.getLog("AMN0046",argv));
					
				 Object[] argv0 = {"wcntpln", actList[index],planName_};
				 log.log("AMN0105", argv0);
					
				 cmdOutput_.setRc(APMCliReturnCode.ACTIVITY_NO_VALID);
				 db_.releaseRIMSession();
				 return;
			}
		}
			
		// Create the string of activity IDs
		 String[] actIdsStr = new String[actList.length];
		
		 int elIndex;
		 
		 for(int index=0; index<actList.length; index++)
		 {
			 //Identify the Activity ID - find the activity name in the vector of activity
			 //names and get the corresponding element at position "elIndex" in the
			 //vector of activity IDs
			 elIndex = actName.indexOf(actList[index]);
			
			 trace.trace(4,"Add activity "+((Integer)
													actIds.elementAt(elIndex)).toString());
			
			 actIdsStr[index] = ((Integer)actIds.elementAt(elIndex)).toString();
			 
			 if(cntCmd_.equals("PAUSE")) {
				 // PAUSE is refused with rc 13 when the activity's plugin reports that
				 // pause/resume is not supported.
				 if (mapkeyActivity.containsKey((Integer) actIds.elementAt(elIndex)) &&
						 (!checkOperationWithPlugin((Activity)mapkeyActivity.get(
								 (Integer) actIds.elementAt(elIndex))))) {
					 trace.trace(1, "Operation not supported by plugin");
					 Object[] argv = {cntCmd_,
							 ((Activity) mapkeyActivity.get((Integer) actIds.elementAt(elIndex))).getName(),
							 planName_};
					 cmdOutput_.setRtnMsg(log.getLog("AMN0158", argv));
					 cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);
					 log.log("AMN0158", argv);
					 db_.releaseRIMSession();
						return;
				 }
						
			 }
		 }
		 activityList = actIdsStr;
		}
	 
	 String[] targetList = new String[targets_.size()];
    for(int i=0; i<targets_.size(); i++) {
		targetList[i] = (String)targets_.elementAt(i);
	}
	 
	 // There are four cases. With no activities and no targets, the plan status is checked. With
	 // targets only, the targets of every activity are checked. With activities only, each
	 // activity status is checked. With both, the listed targets of the listed activities are
	 // checked.
	 if (actList.length == 0) // Here is checked only the plan status
		 {
			 trace.trace(4,"actList length == 0");
			 
			 if (targets_.size() != 0)
			 { //There is a list of targets but not of activities
			 	trace.trace(4,"Control operation at plan level only for a subset of targets");
			 	if (!checkStatusTargets (cntCmd_,targets_,null,null))
			 	{
			 		trace.trace(1,"Return");
			 		db_.releaseRIMSession();
					return; // the return here is for checkStatusTarget = false
			 	}//continue
			 }
			 else
			 {
		 		if (!checkStatus(cntCmd_,planStatus))
		 		{
					trace.trace(1,"Incorrect status "+planStatus+
											" for operation "+cntCmd_);
			 
					 Object[] argv = {cntCmd_, planName_, (new Integer(recNum_))};
					 cmdOutput_.setRtnMsg(log.getLog("AMN0050",argv));
			 
					 cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);
					 log.log("AMN0050", argv);
					 db_.releaseRIMSession();
					 return;
		 		}
	 		}
		 }
		 else //Here the activity status is checked
		 {
			 trace.trace(4,"actList length != 0");
			 
			 if (targetList.length==0) //No target list
			 {
				for (int i=0;i<actList.length;i++)
				{

					ResultSet actRS = null;
					int elIndex = actName.indexOf(actList[i]);
					actRS = db_.queryActivityStatusById(planID_, (Integer)actIds.elementAt(elIndex),
																	recNum_);
					int actStatus;
					if (actRS.next())
					{
						actStatus = DBInterface.getStatus(actRS);
					 
					 trace.trace(4,
								"The status of activity " + actName.elementAt(elIndex) + " is " + actStatus);
					}
					else
					{//An error occurred
					 Object [] argvv =  {planName_, actName.elementAt(elIndex), 
										(new Integer(recNum_)).toString()};
					 
					 trace.trace(1,"Error reading activity status");
					 
					 cmdOutput_.setRtnMsg(log.getLog("AMN0051",argvv));
					 cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
					 db_.releaseRIMSession();
					 return;
					}
					
					//Check status
					if (!checkStatus(cntCmd_,actStatus))
					{
						trace.trace(1,"Incorrect status "+actStatus+
												" for operation "+cntCmd_);
			 
						 Object[] argv = {planName_, cntCmd_, actName.elementAt(elIndex),
						 (new Integer(recNum_))};
						 cmdOutput_.setRtnMsg(log.getLog("AMN0052",argv));
			 
						 cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);
						 log.log("AMN0052", argv);
						 db_.releaseRIMSession();
						 return;
					}
				}
			 }
			 else  //There is a list of targets
			 {
			 	trace.trace(4,"Control operation for targets-List of activities");
			 	if (!checkStatusTargets(cntCmd_,targets_,activityList,activities_))
			 	{
			 		trace.trace(2,"Invalid target");
			 		//Error was set by checkStatusTarget
			 		db_.releaseRIMSession();
			 		return;
			 	}
			 }
		 }

		 APMMain processPlan = null;
		 
		try
		 {
			 trace.trace(4,"Going to call APMMAin.getInstance()");
			 processPlan=APMMain.getInstance();
		 }
		 catch(Exception processPlan_exc)
		 {
			 trace.trace(2,"Error getting APMMain instance");
			
			 cmdOutput_.setRtnMsg(log.getLog("AMN0044"));
			 // Wrong operating environment
			 cmdOutput_.setRc(14);
			 db_.releaseRIMSession();
			 trace.printStackTrace(4,"Stack trace :",processPlan_exc);
			 return;
			 }

		 
		 //Launch the operation to the activity processor
		if(cntCmd_.equals("PAUSE"))
		{
		 processPlan.pause(planID_, recNum_, activityList,targetList);
		 trace.trace(4,"Pause command submitted");
		 }
		
		// cntCmd_ holds a single value and RECURSION has already returned, so exactly one of these
		// branches runs.
		if(cntCmd_.equals("CANCEL"))
		{
		 processPlan.cancel(planID_,recNum_,activityList, targetList);
		 trace.trace(4,"Cancel command submitted");
		 
		 }
		if(cntCmd_.equals("CANCEL_FORCE"))
		{
		 processPlan.cancelForce(planID_,recNum_,activityList, targets_);
		 trace.trace(4,"Cancel command submitted");
		 
		 }
		if(cntCmd_.equals("RESTART"))
		{
		 processPlan.restart(planID_,recNum_,activityList, targetList);
		 trace.trace(4,"Restart command submitted");
		 
		 }
		if(cntCmd_.equals("RESUME"))
		{
		 processPlan.resume(planID_,recNum_,activityList, targetList);
		 trace.trace(4,"Resume command submitted");
		 
		}
		   
		 //Output	 
		 cmdOutput_.setRtnMsg(log.getLog("AMN0045"));
		 cmdOutput_.setRc(0);
		   
		 db_.releaseRIMSession();
	 
	
 }

	/*
	 *  This method verifies if a given control operation is allowed in a certain 
	 *  state of the plan or activity
	 */
	private boolean checkStatus(String operation, int status)
	{	
		int iOper=0;
	
		if (operation.equals("PAUSE"))
			iOper=APMHandler.PAUSE;
	 	if (operation.equals("RESUME"))
			iOper=APMHandler.RESUME;
		if (operation.equals("RESTART"))
			iOper=APMHandler.RESTART;
		if (operation.equals("CANCEL"))
			iOper=APMHandler.CANCEL;
		if(operation.equals("CANCEL_FORCE")) //No control for status CANCEL_FORCE
			return true;
	
		return APMHandler.isAllowed(iOper, status);

	}

	/*
	 *  This method verifies if a given control operation is allowed in a certain 
	 *  state for each target specified or  if there is not a list of activities
	 *  and targets, the states of all the targets associated to all activities of 
	 *  the plan are verified
	 */
	private boolean checkStatusTargets(String operation, Vector targList,
									  String[] actList, Vector actNames){
		//Build PlanManager
		PlanManager planMgr = new PlanManager(db_);
		PlanInstanceManager instMgr = new PlanInstanceManager(db_, planMgr);
		
		Hashtable listOfTargets = null;
		ActivityPlan executingPlan = null;
		int currentActivity_id=0;
		
		if (actList==null){
			trace.trace(5,"CheckStatusTargets called to validate control op on a plan");
			actList = new String[0];
		}

		
		//If there is not a list of activities, we have
		//to get the complete list of activities loading the plan
		if (actList.length==0)
		{
			try
			{
				executingPlan = planMgr.loadPlan(planID_);
			}catch(Exception load_exc)
			{
				trace.trace(1,"Exception "+load_exc.toString()+
										" loading plan");			
				cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
				trace.printStackTrace(4,"Stack trace :",load_exc);
				return false;
			}
			actList= new String[executingPlan.getActivitiesNum()];
			
			trace.trace(5,"Activities num is "
						+executingPlan.getActivitiesTable().size());
			Activity currentActivity = null;
			Enumeration activitiesEnum = executingPlan.getActivitiesTable().elements();
			int i=0;
			while (activitiesEnum.hasMoreElements()){
				trace.trace(5,"copying element at position " + i);
				currentActivity = (Activity) activitiesEnum.nextElement();
				currentActivity_id = currentActivity.getActivityID();
				actList[i] = Integer.toString(currentActivity_id);
				i++;
				if (cntCmd_.equals("PAUSE")) {
					if (checkOperationWithPlugin(currentActivity) == false) {
						trace.trace(1, "Operation not supported by plugin");
						Object[] argv = {cntCmd_, currentActivity.getName(),executingPlan.getName()};
						cmdOutput_.setRtnMsg(log.getLog("AMN0158", argv));
						cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);
						log.log("AMN0158", argv);
						return false;
					}
							
				}
					
			}
		}
		 
		for (int i=0;i<actList.length;i++)//For each specified activity 
		{                                  //get the list of target
			int currActId;
			int nameIndex = (actNames == null || actNames.size() == 0) ? Integer.parseInt(actList[i]) : i;
			trace.trace(4,"Check the state of the activity "+i);
		
			// Each requested target name is mapped to itself so that getAllTargets can look the
			// requested names up by key.
			Hashtable targetsHash = new Hashtable();
			for (int k=0;k<targList.size();k++)
			{
				targetsHash.put(targList.elementAt(k),targList.elementAt(k));
			}
		
			listOfTargets = null; 
		
			try{
				currActId = Integer.parseInt(actList[i]);
				
				listOfTargets = instMgr.getAllTargets(planID_, recNum_, currActId,targetsHash);
			}
			catch(Exception ex)
			{
				trace.trace(1,"Exception "+ex.toString()+
										" reading the state of targets");
				 // executingPlan is null when activity IDs were passed in, but then actNames is
				 // non-empty, so getActivityName does not use the plan.
				 Object[] argv = {planName_, getActivityName(executingPlan,actNames,nameIndex)};
			 	 cmdOutput_.setRtnMsg(log.getLog("AMN0154", argv));
				
				 cmdOutput_.setRc(APMCliReturnCode.DB_OPERATION_FAILED);
				 trace.printStackTrace(4,"Stack trace :",ex);
				return false;
			}
			String activityName = null;
			
			// getAllTargets returns only the requested targets it finds for this activity. A
			// smaller result means some names are not targets of the activity. For example, if 3
			// are requested and 2 are found, the third is listed and rc 11 is set.
			if (listOfTargets.size() != targList.size()){
				String invalidTargetList = new String();
				for (int k=0;k<targList.size();k++){
					if(!(listOfTargets.containsKey(targList.elementAt(k))))
					{
						trace.trace(3,"target " +
						 (String) targList.elementAt(k) + " not valid target");
						invalidTargetList +=" " + (String) targList.elementAt(k);
					}
				}
				
				
				Object[] argv = {planName_,cntCmd_, getActivityName(executingPlan,actNames,nameIndex), 
								 new Integer(recNum_), invalidTargetList};
			 	cmdOutput_.setRtnMsg(log.getLog("AMN0155", argv));
				cmdOutput_.setRc(APMCliReturnCode.TARGET_NO_VALID);
				
				return false;
			} else {
				// The two enumerations are walked in step. This relies on Hashtable's keys() and
				// elements() visiting entries in the same order while the table is unchanged.
				Enumeration enum2 = listOfTargets.elements();
				String targetName = null;
				Enumeration listOfTargetsKeys = null;
				listOfTargetsKeys = listOfTargets.keys();
			
				while (enum2.hasMoreElements()){
					TargetStatusInfo oneTarget = (TargetStatusInfo)enum2.nextElement();
					targetName = (String)listOfTargetsKeys.nextElement();
					trace.trace(4,
					"Analyze the state of the target "+targetName);
				
					// The first target whose status does not allow the operation stops the check
					// with rc 13.
					if (!checkStatus(operation,oneTarget.getStatus()))
					{
						activityName =  getActivityName(executingPlan,actNames,nameIndex);
				
						trace.trace(2,"Invalid state of target "+
							targetName+" in activity "+activityName);
				
						 Object[] argv = {planName_, cntCmd_, activityName, 
				 						  new Integer(recNum_), targetName};
				 		 cmdOutput_.setRtnMsg(log.getLog("AMN0153", argv));
					
						 cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);
						 log.log("AMN0153", argv);
						 return false;
					}
				}
			} 
	 	}
	
	 	//NO errors
	 	return true;
	}

	/**
	 * Uses the user-given names when present; otherwise the name is looked up in the plan. Callers
	 * pass a loaded plan whenever activityNames is null or empty.
	 */
	private String getActivityName(ActivityPlan plan, Vector activityNames, int indexElem)
	{
		String name = null;
		if (activityNames == null || activityNames.size() == 0){
			name = plan.getActivityNameById(indexElem);
		} else {
			name = (String)activityNames.elementAt(indexElem);
		}
		
		return name;
	}

		 
	
	private Vector activities_ = new Vector();

	private Vector targets_ = new Vector();


	
	/**
	 * Only pause/resume capability is checked. If the plugin lookup throws or returns null, the
	 * operation is allowed. The method returns false only when a plugin exists and reports the
	 * operation unsupported for this resource type and operation ID.
	 */
	private boolean checkOperationWithPlugin(Activity activityObject) {
		trace.trace(4, "check if the operation is supported by the plgin");
		ISchedulableApplication plugin = null;
		try{			
			plugin = APMHandler.getInstance().getPlugin(activityObject.getApplicationID());
			
		} catch (Exception e)
			{
			trace.trace(4, "APMHandler instance not found try to continue ");
			
			trace.printStackTrace(4,"Stack trace :",e);
			}
		
		// if we have a plugin check if the op is allowed
		if (plugin != null) {
			// 	check the operation	 pause
		
		if (!(plugin.getControlCapabilities().isPauseResumeSupported(activityObject.getTargetResourceType(),
				activityObject.getOperationID()))){
						return false;
				}			
		}
		return true;	
	}	 
		
}
