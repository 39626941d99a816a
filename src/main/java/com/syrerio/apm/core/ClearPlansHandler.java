package com.syrerio.apm.core;

import com.syrerio.apm.APMEngine.APMPackage.EventType;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.util.ClearParameters;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This class handles the automatic clean-up of submitted plans.
 */

public class ClearPlansHandler
{
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Northwind \n5698-SWD \n(C)Copyright Northwind Group 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Group.\n\n";

    /**
     * The trace is named after this class. The cached Class field is still null when this
     * initializer runs, so loadClass fills it on first use.
     */
    private static Trace trace=new Trace(((ClearPlansHandler.clearPlansHandlerClass == null) ? (clearPlansHandlerClass = loadClass("com.syrerio.apm.core.ClearPlansHandler")) : ClearPlansHandler.clearPlansHandlerClass).getName());
    private final Logger log=Logger.getInstance();

    private PriorityQueue pq_;
    private String[] params_;

   /**
    * A reference to the object which executes the commands of the
    * given transaction.
    */
    protected AggregatedCommandExecutor commands_;

    //cached class object used to name the trace
    static Class clearPlansHandlerClass;

    /**
     * ClearPlansHandler constructor, stores the priority queue, the
     * parameters of the event and the command executor.
     */
    public ClearPlansHandler(PriorityQueue pq, String[] param, AggregatedCommandExecutor aage)
    {
        pq_=pq;
        params_=param;
        commands_=aage;
    }


    /**
     * Handles a scheduled clean-up event. params_[0] is expected as "<planId> <recNum>
     * <numUpdate>", the shape prepSchedClear builds, for example "Clean-Up 4 9". A first token
     * with no blank makes substring throw StringIndexOutOfBoundsException.
     */
    public void handleCleanup(int executionMode) throws Exception
    {
        trace.trace(4, ">>> handleCleanUp");

     	//get the plan id
    	String par0=params_[0];
    	int x = par0.indexOf(' ');
     	String plID=par0.substring(0,x);

        // Modes 1 and 2 are handled the same way, mode 3 only logs, and any other mode does
        // nothing.
        switch(executionMode)
        {
          case ExecutionMode.NORMAL:
          case ExecutionMode.RECOVERY:
             trace.trace(4, "handle clean_up-> PlanId: " + plID);

             // Events for any other plan id are only traced.
             if (plID.equals("Clean-Up"))
             {
               //get the event/plan options saved
               ClearParameters clr_ = new ClearParameters();

               //get the received NumUpdate for event submitted
               final int offs = 1;
               // Skips the first two tokens. For "Clean-Up 4 9", num is "4 9" and mynumUpd is "9".
               // If num has no blank, indexOf gives -1, the offset becomes 0 and the whole of num
               // is used.
               int offa = params_[0].indexOf(' ') + offs;
               String num = params_[0].substring(offa);
               int numUpd = num.indexOf(' ') + offs;
               String mynumUpd = num.substring(numUpd);
               mynumUpd = mynumUpd.trim();

               //handle the event only if the received NumUpdate is the stored one
               Integer rcPerf = new Integer(mynumUpd);
               int lnumUpdate = rcPerf.intValue();
               // On a mismatch nothing is cleared and no new event is scheduled; only AMN0108 is
               // logged.
               if (lnumUpdate == clr_.loadnumUpdate())
               {
                 // prepSchedClear returns true only when it has already cleared the plans itself.
                 // In every other case clearPlans runs here, including a recurring schedule that
                 // has just queued its next event, so one event never clears twice.
                 trace.trace(4, "Add to Scheduler another event to perform: " + plID + "numUpd: "+ mynumUpd + "; cpp.loadnumUpdate() is "+ clr_.loadnumUpdate());
                 //schedule the next clean-up, or clear the plans
                 //if it was not done already
                 if(!this.prepSchedClear())
                   this.clearPlans();
                 }
               else
               {
                 //send a warning to the System Log for a event already set
                 commands_.addCommand(new WriteLogCommand("AMN0108"));
                 trace.trace(4, "*******The event is already set****** last numUpd is " + mynumUpd + "; old numUpd is " +clr_.loadnumUpdate());
                   }
               }
	          break;
          case ExecutionMode.ABORT:
                  trace.trace(4, "Nothing to do for ABORT mode");
                  //put error into system log
                  log.log("AMN0190");
                  break;
        }
       trace.trace(4, "<<< handleCleanUp");
    }
    /**
     * Clear_plans creation of an action
     */
    void clearPlans() throws Exception
    {
         //get the parameters of Clean Up
         ClearParameters clear_=new ClearParameters();
         // Load failures are traced and rethrown, so no action is queued with unread parameters.
         try
         {
            clear_.load();
         }
         catch (Exception e) {
	           trace.trace(1, "Exception " + e.toString() + " received reading clean-up metrics from APM object");
	           throw e;
	     }
          //action creation
       	  trace.trace(4, "clear Plans called for deleting plans with parameters setted");
          ClearPlansAction cl = null;
          try
          {
            // A failure building the action is logged as AMN0059 and rethrown before anything is
            // queued.
            cl=new ClearPlansAction(clear_);
          }
   		  catch (Exception e) {
                trace.trace(1, "Exception " + e.toString() + " preparing clearPlanAction");
	            trace.printStackTrace(4, "Stack trace : ", e);
                //error preparing ClearPlanAction
                log.log("AMN0059");
                throw e;
		  }
          //add the action to the priority queue with priority 10
	      trace.trace(4, "Add the Action for ClearPlans in Priority Queue");
          // The AMN0079 log command is added only after the action is in the queue.
          this.pq_.addAction(cl, 10);
          commands_.addCommand(new WriteLogCommand("AMN0079"));

    }

    /**
     * Schedules the next clean-up event, or clears the plans at once for a
     * one-time clean-up whose start date has already passed.
     * Returns true if the plans were cleared at once.
     */

 public boolean prepSchedClear() throws Exception
    {
        trace.trace(4, "APMHandler: running method prepSchedClear ");
        // Stays false unless a once-only start date has passed and clearPlans ran here.
        boolean clrdo=false;

        //get all the info received for clean up
        ClearParameters cl = new ClearParameters();
        try
        {
          cl.load();
        }
        catch (Exception e) {
          trace.trace(1, "Exception " + e.toString() + " accessing clean-up info in APM object");
	      Object[] args=new Object[1];
          args[0]=e.toString();
          log.log("AMN0080", args);
          throw e;
	    }

        FrequencyInformation fi1=cl.getFrequencyInformation();

	    // Nothing is scheduled unless a recurrence is set or a one-time clean-up was requested.
	    if (fi1.getRecursionType() != FrequencyInformation.NORECURSION || cl.getOnlyOnce())
        {
          //Automatic Clean up for plans is set
          //submit a new event in Scheduler if Scheduled or for transction only one
          //time

          //get start date
          trace.trace(5, "determine the start date");
          Date sDate=null;
   		  String sdt=cl.getStringStartDate()+" "+cl.getStringStartTime();
       	  SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
          // Start date and time must join as "yyyy-MM-dd HH:mm"; otherwise parse throws
          // ParseException out of this method.
          sDate=sdf.parse(sdt);

          //calculate new rec date
          trace.trace(5, "determine the new rec date");
          int recPerf=-1;
          int recp=0;
          Calendar t1=Calendar.getInstance();
          Date nowDt = t1.getTime();
          Date recDate=null;

          recPerf=cl.getRecPerformed();
          // Counting from the stored recursion number, occurrences already in the past are
          // skipped, not run. The first one not before now becomes the next event, and its index
          // is saved so later events continue from it.
          if (fi1.getRecursionType() != FrequencyInformation.NORECURSION)
            {
             //Scheduled
             while ((recDate=fi1.calcRecDate(sDate, recPerf)).before(nowDt))
             {
               trace.trace(4, "In Clean-Up, Recursion -" + recPerf + "- skipped: Recursion Date performed (= " + recDate + ") is less than actual Date = " + nowDt);
               recPerf++;
               nowDt = t1.getTime();
             }
             recp=recPerf;
             cl.setRecPerformed(recp);
             //Save changes about rec Performed
             cl.save();

             //submit a new event in Scheduler
             //for next clean_up from now
             String wrlog=new String("Clean-Up");
             //get numUpdate
             String nupdate=Integer.toString(cl.loadnumUpdate());
             trace.trace(4, "Adding the EVENT for Clear_plans to the Scheduler, in Date: " +  recDate.toString() + "; The NumUpdate is " + nupdate);
             // The event text is "Clean-Up <recp> <numUpdate>", which handleCleanup splits on
             // blanks, for example "Clean-Up 4 9".
             AddSchedulerEventCommand clpaSchedT=new AddSchedulerEventCommand(EventType._CLEAN_UP, wrlog+" "+recp+" "+nupdate, recDate);
             commands_.addCommand(clpaSchedT);
             Object[] args=new Object[1];
             args[0]=recDate;
             commands_.addCommand(new WriteLogCommand("AMN0098",args));
             trace.trace(4, "EVENT for Clear_plans added to the Scheduler");
             }

          else if(fi1.getRecursionType() == FrequencyInformation.NORECURSION && cl.getOnlyOnce())
                {
                 //the event date is the start date
                 recDate=sDate;
                 // A once-only start date in the past is cleared at once instead of being
                 // scheduled.
                 if (sDate.before(nowDt))
                 {
                  //the start date has already passed:
                  //calling Clean-up plans for ONLY once now
                    trace.trace(4, "Calling clearPlans method for CleanUp for Only One Time, Not Scheduled");
                    clrdo=true;
                    this.clearPlans();
                   //Save the clean-up parameters
                   cl.save();
                   }
                   else
                   {
                //create event for only once recursion
                    recp=-1;
                    // -1 marks the once-only event and gives event text such as "Clean-Up -1 9".
                    cl.setRecPerformed(recp);
                   //Save changes about rec Performed
                    cl.save();

                  //submit a new event in Scheduler
                  //for next clean_up from now
                    String wrlog=new String("Clean-Up");
                  //get numUpdate
                    String nupdate=Integer.toString(cl.loadnumUpdate());
                    trace.trace(4, "Adding the EVENT for Clear_plans to the Scheduler for Only One Time, in Date: " +  recDate.toString() + "; The NumUpdate is " + nupdate);
                    AddSchedulerEventCommand clpaSchedT=new AddSchedulerEventCommand(EventType._CLEAN_UP, wrlog+" "+recp+" "+nupdate, recDate);
                    commands_.addCommand(clpaSchedT);
                    Object[] args=new Object[1];
                    args[0]=recDate;
                    commands_.addCommand(new WriteLogCommand("AMN0098",args));
                    trace.trace(4, "EVENT for Clear_plans added to the Scheduler");

                 }

               }
          }
      else
         trace.trace(3, "Automatic clean-up of submitted plans is not set");

   return clrdo;

 }

  /**
   * Turns the checked ClassNotFoundException into an Error so the lookup can run in a static field
   * initializer.
   */
  static Class loadClass(String className)
  {
		try
        {
			return Class.forName(className);
		}
        catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
