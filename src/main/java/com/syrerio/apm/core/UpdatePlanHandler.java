package com.syrerio.apm.core;

import com.syrerio.apm.APMEngine.APMPackage.EventType;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Scheduler;
import com.syrerio.apm.util.Trace;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Applies an update request to a plan instance that is already in the repository. Only the fields
 * the update flags as modified are changed. Scheduler events and log entries are mostly queued on
 * commands_ rather than run on the spot.
 */
public class UpdatePlanHandler extends SubmitPlanHandler {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n(C)Copyright Example Vendor. All Rights Reserved.\n\n";

	private Trace trace = new Trace(getClass().getName());
	private Logger log   = Logger.getInstance();
	private String plName_;
	private Object data_;
	private Dependencies deps_ = APMHandler.getInstance().getDeps();
    private DBInterface db_ = APMHandler.getInstance().getDBConnection();
	private PlanInstanceManager pim_;
	private PlanManager pm_;
	private APMHandler aph_;
	
	public UpdatePlanHandler(String plName_, Object data_,AggregatedCommandExecutor executor,
			PriorityQueue pQueue) {
		super(pQueue,null,executor);
		pim_=APMHandler.getInstance().getPlanInstanceManager();
		pm_=APMHandler.getInstance().getPlanManager();
		aph_ = APMHandler.getInstance();
		this.plName_=plName_;
		this.data_=data_;
	}
	
	/**
	 * Life phases 1 and 2 are handled the same way; any other value only traces. A plan name not
	 * found in the repository is skipped without a log entry. Exceptions are traced and rethrown
	 * to the caller.
	 */
	public void handleUpdate(int life_phase) throws Exception{
	    
	    trace.trace(4, ">>> handleUpdate"); 
		ActivityPlan p=(ActivityPlan)data_;

		String PlanID;
		if (life_phase==ExecutionMode.NORMAL ||
			life_phase==ExecutionMode.RECOVERY) //both case are handled here
		   try{
			   PlanID=pm_.isPlanIntoRepository(plName_);
			if (PlanID!=null){
			ActivityPlanInstance pl;
			 // Instance 0 of the plan is the one checked and updated.
			 pl=this.deps_.getPlanInstance(PlanID,0);
			Object[] params = new Object [2];
			params[0]=plName_;

			// the plan is updatable only while waiting
			if  ((pl.getStatus()==Status.WAITING) ||
				(pl.getPreviousStatus()==Status.WAITING &&
				 pl.getStatus()==Status.PAUSED))
			{
				try{
					// Holding the queue lock keeps removing and resubmitting this plan's queue
					// entries atomic with respect to other code locking pq_.
					synchronized (pq_) {
						manageUpdateEvents(plName_, p, pl);
					}	
					// On success params[1] is the plan name (AMN0127). On failure it is the
					// exception text, logged directly as AMN0123.
					params[1]=plName_;
					commands_.addCommand(new WriteLogCommand("AMN0127",params));
					trace.trace(4, "The plan [name,ID] = ["+plName_+","+PlanID+"]"+
							" was successfully updated.It is ready to start.");
				
				}catch(Exception e){
					params[1]=e.toString();
					log.log("AMN0123",params);
					trace.trace(2, "The following error "+e.toString()+" occurred , managing the Update request "+
							"for the plan "+params[0]);
					throw e;
				}
			}
			else
			{
				// The plan is not waiting, so nothing is changed and only AMN0122 is queued.
				commands_.addCommand(new WriteLogCommand("AMN0122",params));
				trace.trace(2, "The Update request on plan -"+params[0]+"- is not accomplished because"+" it is NOT Waiting.");
			}
			}//end if plan in repository
		} catch (Exception e) {
			trace.printStackTrace(4, "Stack trace : ", e);
			throw e;
		}
		else
			trace.trace(4, "Nothing to do for ABORT mode");
		trace.trace(4,"<<< handleUpdate");
	}
	
	/**
	 * Order matters here. Start not before is applied first, because the relative notify and
	 * cutoff dates and the window search below are computed from the plan's updated value. The
	 * plan is persisted before ready activities are resubmitted.
	 */
	private void manageUpdateEvents(String plName, ActivityPlan update_plan,
			ActivityPlanInstance pl) throws Exception {
			
			trace.trace(4, ">>> manageUpdateEvents");
			boolean submitEvents = false;
			trace.trace(4, "Manage Update on Activity Plan [ID,Name] = "+pl.getPlan().getPlanID()+","
					+plName+"]");
			
			// Recursion number as text, used in the window event keys and log parameters.
			String recNum=(new Integer(pl.getRecursionNumber())).toString();
			//Manage Name Modified
			if (update_plan.isNameModified()){
				trace.trace(4, " setting the name at new value: "+update_plan.getName());
				pl.getPlan().setName(update_plan.getName());
			}
			//Manage Priority Modified
			if (update_plan.isPriorityModified()){
				trace.trace(4, " set the Priority at new value: "+update_plan.getPriorityStr());
				pl.getPlan().setPriority(update_plan.getPriority());
			}
			//Manage Mail Address
			if (update_plan.isMailAddressModified()){
				trace.trace(4, " set the Mail Addres at new value: "+update_plan.getMailAddress());
				pl.getPlan().setMailAddress(update_plan.getMailAddress());
			}
			//Manage Post Notice
			if (update_plan.isPostNoticeModified()){
				trace.trace(4, " set the Post Notice at new value: "+update_plan.postNotice());
				pl.getPlan().setPostNotice(update_plan.postNotice());
			}
			//Manage Stop Plan on Error
			if (update_plan.isStopPlanOnErrorModified()){
				trace.trace(4, " set the Stop_plan_on_error at new value: "+update_plan.getStopPlanOnErrorLevel());
				pl.getPlan().setStopPlanOnErrorLevel(update_plan.getStopPlanOnErrorLevel());
			}
			//Manage Cancel At Cutoff
			if (update_plan.isCancelCutoffModified()){
				trace.trace(4, " set the cancel_at_cutoff at new value: "+update_plan.cancelAtCutoff());
				pl.getPlan().setCancelAtCutoff(update_plan.cancelAtCutoff());
			}
		/* Manage Start Not Before Modified */	
			if (update_plan.isStartNotBeforeModified()) {
				trace.trace(4, "Change the value of Start_not_before parameter on plan " 
					+ plName + " after the wupdpln command" );
				trace.trace(4, "The new start_not_before_value is: " 
					+ update_plan.getStartNotBefore().toString());
				//remove init status items on Priority Q for activities of this plan
			trace.trace(5, "<<<<<Dumping PQ BEFORE remove activities managing the start not before modified");
			pq_.dumpQueue();
			// Queued activities of this plan are dropped before start not before changes. They are
			// resubmitted further down, or through manageSubmitEvents.
			pq_.removeActivitiesByPlanID(pl.getPlan().getPlanID(),null);
			trace.trace(5, "<<<<<Dumping PQ AFTER remove activities managing the start not before modified");
			pq_.dumpQueue();
			trace.trace(3, "activities of plan ID="+pl.getPlan().getPlanID()+"removed by PriorityQueue");
			
				pl.getPlan().setStartNotBefore(update_plan.getStartNotBefore());
		/* Provide new events on Scheduler */	
				if (update_plan.getStartNotBefore().getTime() > System.currentTimeMillis()){
					trace.trace(4, "Adding new event START_NOT_BEFORE to the Scheduler after UPDATE.");
					commands_.addCommand(new AddSchedulerEventCommand(EventType._START_NOT_BEFORE, 
							pl.getPlan().getPlanID(), pl.getPlan().getStartNotBefore()));
					
					Object[] params = new Object[2];
					params[0]=pl.getPlan().getStartNotBefore().toLocaleString();
					params[1]=pl.getPlan().getName(); 
					commands_.addCommand(new WriteLogCommand("AMN0009",params));
				}
				else
					submitEvents=true;
			}
			
			// Stays null unless a cutoff is flagged. If both the absolute and relative cutoff are
			// flagged, the relative value, assigned later, wins. notify_date follows the same
			// rule.
			Date CompleteNotAfter=null;
			if (update_plan.isACompleteNotAfterModified()){
				CompleteNotAfter=update_plan.getAbsoluteCompleteNotAfter();
				if (CompleteNotAfter!=null)
					trace.trace(4, " set the Absolute Complete NotAfter at new value: "+CompleteNotAfter.toString());
				pl.getPlan().setAbsoluteCompleteNotAfter(CompleteNotAfter);
			}
			
			//Manage Absolute Notify Date
			Date notify_date=null;
			if (update_plan.isANotifyDateModified()){
				notify_date=update_plan.getAbsoluteNotifyDate();
				if (notify_date!=null)
					trace.trace(4, " set the Absolute Notify Date at new value: "+notify_date.toString());
				pl.getPlan().setAbsoluteNotifyDate(notify_date);
			}
			
			//Manage Relative Notify Date
			if (update_plan.isRNotifyDateModified()){
				// Computed from the plan's start not before, which may already hold the updated
				// value.
				notify_date=update_plan.getNotifyDate(pl.getPlan().getStartNotBefore());
				if (notify_date!=null)
					trace.trace(4, " set the Relative Notify Date at new value: "+update_plan.getRelativeNotifyDate());
				pl.getPlan().setRelativeNotifyDate(update_plan.getRelativeNotifyDate());
			}
			
			//Manage Relative CompleteNotAfter
			if (update_plan.isRCompleteNotAfterModified()){
				CompleteNotAfter=update_plan.getCompleteNotAfter(pl.getPlan().getStartNotBefore());
					trace.trace(4, " set the Relative Complete NotAfter at new value: "+update_plan.getRelativeCompleteNotAfter());
				pl.getPlan().setRelativeCompleteNotAfter(update_plan.getRelativeCompleteNotAfter());
			}
			
			/* Provide new events on Scheduler */	
			if (notify_date!=null){
					trace.trace(4, "Adding new event NOTIFY_DATE to the Scheduler after Update command."+
							"notify date= "+notify_date.toString());
					commands_.addCommand(new AddSchedulerEventCommand(EventType._NOTIFY_DATE, 
							pl.getPlan().getPlanID() + " " + pl.getRecursionNumber(), notify_date));
					
					Object[] params = new Object[2];
					params[0]=update_plan.getNotifyDate(pl.getTimeReference()).toLocaleString();
					params[1]=update_plan.getName(); 
					commands_.addCommand(new WriteLogCommand("AMN0166",params));
				}
			// Only a cutoff still in the future removes queued activities and gets a type 1 event.
			// A past cutoff is still non-null, so it still triggers the window rescheduling below.
			if ((CompleteNotAfter!=null) && (CompleteNotAfter.getTime() > System.currentTimeMillis())){
				
				//remove items of this plan from Priority Queue
				pq_.removeActivitiesByPlanID(pl.getPlan().getPlanID(),null);
		        trace.trace(3, "activities of plan ID="+pl.getPlan().getPlanID()+" removed by PriorityQueue");
		        
				trace.trace(4, "Adding new event COMPLETE_NOT_AFTER to the Scheduler after Update command.");
				commands_.addCommand(new AddSchedulerEventCommand(EventType._COMPLETE_NOT_AFTER, 
						pl.getPlan().getPlanID() + " " + pl.getRecursionNumber(), CompleteNotAfter));
				
				Object[] params = new Object[2];
				params[0]=update_plan.getCompleteNotAfter(pl.getTimeReference()).toLocaleString();
				params[1]=update_plan.getName(); 
				commands_.addCommand(new WriteLogCommand("AMN0010",params));
			}	
			
		/* Schedule the events for execution windows */		
			
			if ((update_plan.isStartNotBeforeModified()) || (CompleteNotAfter!=null)){
			trace.trace(4,"Set new events for execution windows after UPDATE command");
			Enumeration e= pl.getPlan().getActivities();
			while (e.hasMoreElements()){
				Activity act = (Activity)e.nextElement();
				trace.trace(5," activity: "+act.getName());
				TimeConstraints tc = act.getTimeConstraints();
				ExecutionWindow tw = null;
				// For each constrained activity, schedule window events
				if (tc != null) {
					trace.trace(4, 
						"Set events for activity " + act.getName() + 
						" after wupdpln command");
						//init the search date for getting the next valid
					// window. If the new start_not_before_value is in the 
					// past the search for the next window must start from
					// the present date; Otherwise the search must start from 
					// the new start_not_before_value.
					Date searchDate = new Date();
					
					// The window search starts at the later of now and the plan's start not
					// before.
					if (pl.getPlan().getStartNotBefore().getTime()>System.currentTimeMillis())
						searchDate=pl.getPlan().getStartNotBefore();
					
					tw = tc.getNextWindowStart(searchDate);
					// If there's a valid configured time window, schedule it
					if (tw!=null) { 
						// Set the window start event
						Object params[] = new Object[4];
						params[0]=act.getName();
						params[1]=pl.getPlan().getName();
						params[2]=recNum;
						commands_.addCommand(new AddSchedulerEventCommand(EventType._OPEN_WINDOW, 
							pl.getPlan().getPlanID() + " " + recNum + 
							" " + act.getName(), tw.getStartDate()));

						// Set the window end event
						commands_.addCommand(new AddSchedulerEventCommand(EventType._CLOSE_WINDOW, 
							pl.getPlan().getPlanID() + " " + recNum + 
							" " + act.getName(), tw.getEndDate()));

						params[3]=tw.getStartTime();
						// Write info to the log
						commands_.addCommand(new WriteLogCommand("AMN0089",params));
						
						params = (Object[]) params.clone();
						params[3]=tw.getEndTime();
						// Write info to the log
						commands_.addCommand(new WriteLogCommand("AMN0090",params));					
					}
					}//end if act has time window 
				}//end while
				}//end if startnotbefore
			
		//update frequency		
			FrequencyInformation freqInfo = pl.getPlan().getFreqInfo();
			//Stop on Overlap
			if (update_plan.isStopOnOverlapModified()){
				trace.trace(4, " set the stop_on_overlap parameter at new value: "+update_plan.getFreqInfo().getStopOnOverlap());
				freqInfo.setStopOnOverlap(update_plan.getFreqInfo().getStopOnOverlap());
				pl.getPlan().setFreqInfo(freqInfo);
			}
			//Stop Recurrence on Error Level
			if (update_plan.isStopRecOnErrorLevelModified()){
				trace.trace(4, " set the stop_rec_on_error_level parameter at new value: "+update_plan.getFreqInfo().getStopOnErrorLevel());
				freqInfo.setStopOnErrorLevel(update_plan.getFreqInfo().getStopOnErrorLevel());
				pl.getPlan().setFreqInfo(freqInfo);
			}
			//Expiration Date
			if (update_plan.isExpirationDateModified()){
				trace.trace(4, " set the expiration_date parameter at new value: "
					+update_plan.getFreqInfo().getAbsoluteExpirationDate().toString());
				freqInfo.setAbsoluteExpirationDate(update_plan.getFreqInfo().getAbsoluteExpirationDate());
				pl.getPlan().setFreqInfo(freqInfo);
			}
			//Relative Expiration Date
			if (update_plan.isRelativeExpirationDateModified()){
				trace.trace(4, " set the relative expiration_date parameter at new value: "+update_plan.getFreqInfo().getRelativeExpirationDate());
				freqInfo.setRelativeExpirationDate(update_plan.getFreqInfo().getRelativeExpirationDate());
				pl.getPlan().setFreqInfo(freqInfo);
			}
			
			//Target Resolution
			if (update_plan.isTargetResolutionModified()){
				freqInfo.setDynamicTargetResolution(update_plan.getFreqInfo().getDynamicTargetResolution());
				pl.getPlan().setFreqInfo(freqInfo);
			}
			
			if (update_plan.isRecInfoModified())	
					{
					trace.trace(4, "recInfoModified: ");
				//update on frequency info: depending on al, there're three different clauses: 
				//		a-al is NR, and new clauses are NR as well
				//		b-al is NR, but new clause are recurrence; 
				//		c-al is Rec, but new clause is NR (DAEMON_REC_EXIT_STATE state)
					FrequencyInformation new_freqInfo=update_plan.getFreqInfo();
					// When the update carries no frequency info, the whole recursion block below
					// is skipped.
					if (new_freqInfo!=null)
					
//		NOT RECURRENCE ?								
					 if (new_freqInfo.getRecursionType()!=FrequencyInformation.NORECURSION)
				  {	
						trace.trace(3, "Type of recursion on Plan -"+pl.getPlan().getPlanID()+"-is changed. Now analyze NOT RECRURSIVE case.");
						
						trace.trace(4, "Old recursive parameters are: "+pl.getPlan().getFreqInfo().getFrequencyString());
						trace.trace(4, "New recursive parameters are: "+update_plan.getFreqInfo().getFrequencyString());
						
					//compute the recursion date 
						//init the recursion counter
						int tmpRec=1;
						Date Origin=null;
						Date tmpRecDate=null;
						//get the current time
						Calendar todayCal=Calendar.getInstance();
						Date todayDate=todayCal.getTime();
					 //Set the start recursion counter at the actual number
						tmpRec=(pl.getRecursionNumber()+1);
					// compute new next recursion date using the new recursion information defined on Plan Type
						tmpRecDate=new_freqInfo.calcRecDate(pl.getPlan().getStartNotBefore(), tmpRec);
					//if new next recursion date is less than actual date, the recursion shall be skipped
				while(tmpRecDate.before(todayDate)) 
					{
							trace.trace(4, "Recursion -"+tmpRec+"- skipped: Recursion Date performed (=" +
					 		tmpRecDate +
					 		") is less than actual Date = "+todayDate);
							tmpRec++; //increment the recursion number
							tmpRecDate=new_freqInfo.calcRecDate(pl.getPlan().getStartNotBefore(), tmpRec);//evaluation of new recursion date
							todayDate=todayCal.getTime();
					}
				
				Calendar tmpRecCal=Calendar.getInstance();
				Calendar exprCal=Calendar.getInstance();

				if (new_freqInfo.getExpirationDate(pl.getPlan().getStartNotBefore())!=null)
				{
					exprCal.setTime(new_freqInfo.getExpirationDate(pl.getPlan().getStartNotBefore()));
					tmpRecCal.setTime(tmpRecDate);
					trace.trace(4, "newRecCal= " + tmpRecCal.getTime().toString());
					trace.trace(4, "newRecDate= " + tmpRecDate.toString());
					trace.trace(4, "exprTimeCal= " + exprCal.getTime().toString());
					// When the next date falls after the expiration, type 5 is set and recursion
					// is stopped, so the check below schedules nothing.
					if (tmpRecCal.after(exprCal))
					{
						trace.trace(3, "Recursion EXPIRED");
						new_freqInfo.setFreqInfo(FrequencyInformation.EXPIRED,"");
						pim_.stopRecursion(pl.getPlan(),new_freqInfo);
					}
				}
				// The event key carries the current recursion number plus one, while the date is
				// the one found after any skipped recursions. This event goes straight to the
				// Scheduler, not through commands_.
				if (new_freqInfo.getRecursionType()!=FrequencyInformation.EXPIRED)
						{
							int n=((pl.getRecursionNumber())+1);
							// schedule the next plan recursion
							Scheduler.add_event(EventType._RECURSION,pl.getPlan().getPlanID()+" "+n,tmpRecDate);
						trace.trace(3, "next recursion at ->"+tmpRecDate.toString()+"<-");
						}
						}
//RECURRENCE TYPE CHOSEN????	1: the AL is in the form Not Rec -> Rec			
				 else 
				 	{
					 trace.trace(3, "Type of recursion on Plan -"+pl.getPlan().getPlanID()+"-is changed. Now analyze RECURSIVE case.");
						
					 	trace.trace(4, "Old recursive parameters are: "+pl.getPlan().getFreqInfo().getFrequencyString());
					 	trace.trace(4, "New recursive parameters are: "+update_plan.getFreqInfo().getFrequencyString());
					 	
						//update the Frequency Info on Activity Plan
						new_freqInfo.setFreqInfo(new_freqInfo.getRecursionType(),"");
						pl.getPlan().setFreqInfo(new_freqInfo);//set PIObject
					
					
				}
			}//END OF RECURRENCE INFO Modification
			
			// Add the new variables to the plan and mark the builtin variables to be resolved again
			if (update_plan.isAddedVariable())
			{
				// New variables are added to the plan. Builtin variables are marked unresolved so
				// they are resolved again with the new set.
				Hashtable new_var=update_plan.getVariables();
				String val;
				for (Enumeration keys=new_var.keys();keys.hasMoreElements();)
				{
					
					String var_name=(String)keys.nextElement();
					val=(String)new_var.get(var_name);				
					pl.getPlan().addVariable(var_name,val);
				}
				pl.getPlan().setBuiltinVariablesResolved(false);
			}
		
				/* Issue a request to Activity Plan Manager to make the modification permanent */	
				pm_.updatePlan(plName,update_plan,pl.getPlan().getPlanID());
								
				//resolve again if needed
				if ((update_plan.isACompleteNotAfterModified()) ||
													(update_plan.isRCompleteNotAfterModified()) || (update_plan.isStartNotBeforeModified())
												) {
				// reinit ready activitie list if starting condition 
				// on cutoff or snb change
					deps_.addPlanInstance(pl, null); // update ready activities state from
					// pl instance into deps
					deps_.submitReadyActivitiesForPlan(pq_, pl, false);				
				}
				
				// Set only when start not before was moved to a time not in the future.
				if (submitEvents) {
					super.manageSubmitEvents(pl, pq_);
				}
			trace.trace(4, "<<< manageUpdateEvents");

	
	}//end manageUpdateEvents
}//end class
