package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class is responsible for executing different operation
 * requested from the user on the model.
 */

public abstract class CommandHandler
{
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Northwind \n5698-SWD \n(C)Copyright Northwind Group 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Group.\n\n";

  public final static String RESUME_FOR_TGT_ID="RESUME_FOR_TGT_FROM_PAUSED";


  /**
   * The plan ID.
   */

  protected String planID_;

  /**
   * The plan name.
   */
  protected String planName_;

  /**
   * The plan recursion number.
   */
  protected int recNum_;

 /**
  * Boxed copy of recNum_ used as a log argument.
  */
 protected Integer intRecNum_;

  /**
   * The command.
   */
  protected int cmd_;

  /**
   * The command short name;
   */
  protected String cmdReso_;

  /**
   * The activities the command applies to.
   */
  protected Vector activities_;

  /**
   * The targets of the activity the command applies to.
   */
  protected Vector targets_;


  /**
   * A reference to the plan instance interested by the command.
   */
  protected ActivityPlanInstance api_;


  /**
   * A reference to the plan interested by the command.
   */
  protected ActivityPlan ap_;

  /**
   * A reference to the object which analyzes the dependencies and
   * performs the required actions to fulfill them.
   */
  protected Dependencies deps_;

  /**
   * A reference to the object which takes care of the database access.
   */
  protected DBInterface db_;


  /**
   * A reference to the priority queue. Used to insert new
   * events if needed.
   */
  protected PriorityQueue pq_;


  /**
   * A reference to APMHandler
   */
  protected APMHandler aph_;

  /**
   * A reference to PlanManager
   */
   protected PlanManager pm_;

  /**
   * A reference to PlanInstanceManager
   */
  protected PlanInstanceManager pim_;

  /**
   * Builds an empty handler.
   */

 protected CommandHandler()
 {

 }

 /**
  * Builds a Command.
  *
  * param param the parameters of the command: plan id, recursion number,
  *             then activity ids and targets (targets start with a blank).
  * param deps  a reference to the dependency-analyzer object.
  * param db    a reference to the database interface.
  */
 public CommandHandler(int cmd, String[] param, Dependencies deps,
	   DBInterface db, PriorityQueue q) throws Throwable
  {
    cmd_=cmd;
    deps_=deps;
    db_=db;
    pq_=q;
    aph_=APMHandler.getInstance();
    // param.length - 2 is the number of activity and target entries. With fewer than two
    // parameters it is negative, and Vector throws IllegalArgumentException.
    activities_ = new Vector(param.length - 2);
    targets_ = new Vector(param.length - 2);

    //plan info recovering
    pim_=APMHandler.getPlanInstanceManager();

    planID_ = param[0];
    // A non-numeric recursion number throws NumberFormatException.
    recNum_ = Integer.parseInt(param[1]);
    intRecNum_ = new Integer(recNum_);

    // For {"P1","2","5"," tgt1"} this gives activities [5] and targets ["tgt1"].
    for (int i = 2; i < param.length; i++)

    {
      // Only the leading blank is removed from a target. An entry without it must parse as an
      // integer, or NumberFormatException is thrown.
      if (param[i].startsWith(" "))
        targets_.addElement(param[i].substring(1));
      else
        activities_.addElement(new Integer(param[i]));
    }

    // The plan instance comes from the dependency analyzer, and the plan and its name are read
    // from it.
    api_=deps_.getPlanInstance(planID_, recNum_);
    ap_=api_.getPlan();
    planName_=ap_.getName();

    cmdReso_=getCmdReso(this.cmd_);

    trace.trace(4, "control operation for plan \"" + planName_ +
		"\" recNum " + recNum_ + " for " + targets_.size() + " targets and for " +
		activities_.size() + " activities");

    // Targets given without activities apply to every activity of the plan. The ids come back as
    // Strings and are parsed to Integer.
    if (activities_.size() == 0 && targets_.size() != 0)
    {
      // add all plan activities to get information about targets
      trace.trace(5, "Load activities for plan");

      Vector ids = ap_.getActivitiesID();

      trace.trace(4, "plan with " + ids.size() + " activities");

      int limit = ids.size();

      for (int i = 0; i < limit; i++)
      {
        activities_.addElement(new Integer((String) ids.elementAt(i)));
      }
    }
  }

  /**
   * Executes the command in the given execution mode.
   *
   */

  public void execute(int executionMode_) throws Throwable
  {
    // These arrays are reused across activities and messages, so each use sets every slot it logs.
    Object[] args1=new Object[3];
    Object[] args2=new Object[4];
    Object[] args3=new Object[3];
    //default status constant
    int status0=12;
    trace.trace(4, "ExecutionMode is " + executionMode_);
    // Modes 1 and 2 run the command, mode 3 only logs AMN0193, and other modes do nothing.
    switch(executionMode_)
    {
      case 1:
      case 2:
          // There are three levels. Given targets mean per activity and target, activities alone
          // mean per activity, and neither means the whole plan.
          if (targets_.size() != 0)
          {
            trace.trace(3, "For targets. Activities are " + this.activities_.size());

            for (int i = 0, l = activities_.size(); i < l; i++)
            {
              ActivityInstance ai=api_.getActivityInstance((Integer)activities_.elementAt(i));
              // log the operation requested on the targets of the activity
              Object[] args=new Object[5];
              args[0]=cmdReso_;
              args[1]=ai.getActivity().getName();
              args[2]=planName_;
              args[3]=intRecNum_;

              //print target list
              args[4]="()";

              if (targets_ != null)
              {
                StringBuffer tlist = new StringBuffer(128);
                boolean first = true;

                // Targets are joined with commas, for example "tgt1,tgt2".
                for (Enumeration e = targets_.elements(); e.hasMoreElements();)
                {
                  if (!first)
                    tlist.append(',');
                  first=false;
		          tlist.append((String) e.nextElement());
                }
                args[4]=tlist.toString();
              }
              log.log("AMN0195",args);

              trace.trace(4, "Activity " + ai.getActivity().getName());
              Activity act_=ai.getActivity();
              // Each activity instance is locked while its transaction runs, so operations on the
              // same instance do not interleave.
              synchronized(ai)

              {
                TransactionalParameters tp=null;
                // Any Exception from here rolls back this activity's changes and is rethrown,
                // which stops the loop over the remaining activities.
                try
                {
                  tp=new TransactionalParameters(api_, ai);
                  //get the plug in
			      ISchedulableApplication plug_ = APMHandler.getInstance().getPlugin(act_.getApplicationID());

                  // checks if pause is supported by plug-in
                  if ((cmd_ == 1) && (plug_ != null) &&
                    (!plug_.getControlCapabilities().isPauseResumeSupported(act_.getTargetResourceType(), act_.getApplicationID())))
                  {
                    trace.trace(3, "target type is " + ai.getActivity().getTargetResourceType());
                    args3[0]="Pause";
                    args3[1]=ai.getActivity().getName();
                    args3[2]=planName_;

                    log.log("AMN0158",args3);
                  }
                  else
                  {
                    // control if current activity is in Starting status to avoid to manage this case
                    if (ai.getStatus() == 8)
                    {
                      // This branch and the no-valid-targets branch still reach the commit below.
                      trace.trace(3, "Operation requested for Starting activity. Nothing to do.");
                      // write to log
                      args2[0]=planName_;
                      args2[1]=cmdReso_;
                      args2[2]=ai.getActivity().getName();
                      args2[3]=intRecNum_;
                      // put message into Logger
                      log.log("AMN0052",args2);
                    }
                    else
                    {
                      //check if operation can be performed on targets:
                      Hashtable a_b=validateTargets(planID_, api_, ai,
                      targets_, cmd_, cmdReso_);

                      //if there are valid targets
                      if( a_b!=null && a_b.size() !=0)
                      {
                        //if cmd is not restart, execute it on grouped targets
                        if(cmd_ != 4)
                        {
                          //group the targets based on their status
                          Hashtable group_targets = TargetStatusInfo.groupTargets(a_b);
                          // keys() and elements() of the same unchanged Hashtable enumerate in the
                          // same order, so each group is paired with its key. The keys are status
                          // numbers held as Strings.
                          Enumeration s_enu = group_targets.elements();
                          Enumeration id_enu = group_targets.keys();

                          while (s_enu.hasMoreElements())
                          {
                            Hashtable targetHt = (Hashtable)s_enu.nextElement();
                            int status = Integer.parseInt((String)id_enu.nextElement());
                            // Empty groups are skipped.
                            if(targetHt.size() != 0)
                            {
                              this.executeForTargets(ai,status,targetHt);
                              ai.targetStats.dumpStats();
                            }
                          }
                        }

                        //handle restart case
                        else
                        {
                          //cmd is restart, execute for all the targets of the activity irrespective of their status
                          this.executeForTargets(ai,12,a_b);
                        }
                      }
                      else
                      {
                        trace.trace(1, "No valid targets for activity " + ai.getActivity().getName ());
                      }
                    }

                    //if we are in here it means that no exception was caught
                    //update database
                    this.db_.commit();
                    // The dummy report is sent only after a successful commit.
                    if (sendDR)
                    {
                      sendDummyReport(ai);
                    }
                  }
                }
                catch (Exception e)
                {
                  //rollback the stuff already done for the transaction
                  tp.rollback(this.api_, ai);
                  //rethrow the exception for upper levels
                  throw e;
                }
              }
            }
          }
          else
          {
            trace.trace(3, "No targets");
            if (activities_.size() != 0)
            {
              for (int i = 0, l = activities_.size(); i < l; i++)
              {
                ActivityInstance ai=api_.getActivityInstance((Integer)activities_.elementAt(i));
                trace.trace(4, "Analyzing activity " + ai.getActivity().getName());
                // write to log
                args2[0]=ai.getActivity().getName();
                args2[1]=planName_;
                args2[2]=new Integer(recNum_);
                args2[3]=ai.getStatusName();
                // put message into Logger
                log.log(getMsg(cmd_),args2);
                // The activity status is checked against the plan instance status. A rejected
                // request is logged as AMN0052 and skipped.
                if(aph_.validateOperation(api_.getStatus(), ai.getStatus() , null, cmd_))
                {
                  trace.trace(3, "Valid request");
                  synchronized(ai)
                  {
                    TransactionalParameters tp=null;
                    try
                    {
                      tp=new TransactionalParameters(api_, ai);
                      this.executeForActivity(ai);
                      this.db_.commit();
                      if (sendDR)
                      {
                        sendDummyReport(ai);
                      }
                    }
                    catch (Exception e)
                    {
                      //rollback the stuff already done for the transaction
                      tp.rollback(this.api_, ai);
                      //rethrow the exception for upper levels
                      throw e;
                    }
                  }
                }
              else
              {
                //operation not allowed for the activity
                args2[0]=planName_;
                args2[1]=cmdReso_;
                args2[2]=ai.getActivity().getName();
                args2[3]=intRecNum_;
                // put message into Logger
                log.log("AMN0052",args2);
              }
            }
            }
            else //operazione a livello di piano
            {
              trace.trace(4, "Operation at plan level");
              args1[0]=planName_;
              args1[2]=cmdReso_;
              args1[1]=intRecNum_;
             // put message into Logger
              log.log("AMN0104",args1);
           // At plan level the default status 12 is passed as the activity status.
           if(aph_.validateOperation(api_.getStatus(), status0, null, cmd_))
            {
              trace.trace(3, "Valid request");
              executeForPlan();
            }
            else
              {
              trace.trace(2, "Validation failed");
              // args1 is refilled in a different order for AMN0050 than for AMN0104.
              args1[0]=cmdReso_;
              args1[1]=planName_;;
              args1[2]=intRecNum_;
             // put message into Logger
              log.log("AMN0050",args1);
            }
	          }
          }

          // calls the hook for subclass specific operations
          this.finalOperations();
    	      // finalOperations has run on every path of modes 1 and 2 unless an exception was
    	      // thrown.
    	      break;
    case 3:
        trace.trace(4, "Nothing to do for ABORT mode");
        //put the action description
        Object[] argsErr=new Object[3];
        argsErr[0]=cmdReso_;
        argsErr[1]=planName_;
        argsErr[2]=intRecNum_;
        log.log("AMN0193",argsErr);
        break;
    }
  }

  public static void sendDummyReport(ActivityInstance ai)
  {
    sendReport(ai, false);
  }

  public static void sendFailureReport(ActivityInstance ai)
  {
    sendReport(ai, true);
  }

  private static void sendReport(ActivityInstance ai, boolean isFailure)
  {
    // Without an application-specific id, a unique one is built as
    // "DUMMY@<plan>_<activity>_<recNumber>_<millis>", for example "DUMMY@P1_5_2_" followed by the
    // current time in milliseconds.
    String applSpecID=ai.getApplSpecId();
      if(applSpecID==null)
      {
        applSpecID="DUMMY@" +
            ai.getActivity().getPlanID() + "_"
            + ai.getActivity().getActivityID() + "_" + ai.getRecNumber() + "_"
            + System.currentTimeMillis();
      }
      // The failure and dummy reports differ only in this value: 4 for failure and 2 otherwise.
      int njs = isFailure ? 4 : 2;
      Report rpt = new Report(new String[0], new String[0], -1, applSpecID, null,
          null, true, true, njs);
      // The report is marked internal before it is posted to APMMain.
      rpt.setAsInternal();

    APMMain.getInstance().reportPosted(rpt);
  }

  /**
   * Executes the Command for a whole plan.
   */
  abstract public void executeForPlan() throws Throwable;


  /**
   * Executes the Command for a whole activity.
   */
  abstract public void executeForActivity(ActivityInstance ai) throws Throwable;


  /**
   * Executes the Command for specific targets.
   *
   */
  abstract public void executeForTargets(ActivityInstance ai, int status, Hashtable targets) throws Throwable;

  /**
   * This method checks the specified targets and
   * returns a HashTable containing the targets the operation is valid for
  */
protected Hashtable validateTargets (String planId, ActivityPlanInstance API, ActivityInstance ai, Vector targets, int cmd_ , String cmdres)
                                                          throws Exception
 {
  Hashtable a_b= new Hashtable();

    //create hash table with a key an value identical to the target name.
    //this structure is needed by getAllTargets method
    for (int i = 0, len = targets.size(); i < len; i++)
    {
      a_b.put(targets.elementAt(i), targets.elementAt(i));
    }

    // getAllTargets replaces the table. Afterwards the keys are target names and the values are
    // TargetStatusInfo objects.
    a_b = pim_.getAllTargets(API.getPlan().getPlanID(), API.getRecursionNumber(),
                   ai.getActivity().getActivityID(), a_b);

    Enumeration ati_enu=a_b.elements();
    Enumeration trid_eu=a_b.keys();

    //iterate through each TargetStatusInfo object, and remove the targets whose status doesn't allow the operation
    while(ati_enu.hasMoreElements())
    {
      TargetStatusInfo tsi = (TargetStatusInfo)ati_enu.nextElement();
      String key = (String)trid_eu.nextElement();
      trace.trace(4, "analyze target " + key);

      // Each target is validated with 12 as the plan status. Rejected ones are logged as AMN0156
      // and removed, so the result may be empty, which the caller treats like null.
      if( !(this.aph_.validateOperation(12,tsi.getStatus(),null,cmd_)) )
            {
              trace.trace(2, "Invalid state for target " + key);
              Object[] argsErr=new Object[5];
              argsErr[0]=API.getPlan().getName();
              argsErr[1]=cmdres;
              argsErr[2]=ai.getActivity().getName();
              argsErr[3]=Integer.toString(API.getRecursionNumber());
              argsErr[4]=key;
              log.log("AMN0156",argsErr);
              a_b.remove(key);
          }
        }
 return a_b;
 }

  /**
   * Perform final operation for current activity, useful in subclass implementation
   * to avoid re-implementation of eventual new executeForActivity() defined in
   * the subclass.
   */
  public void finalOperations() throws Throwable
  {

  }

  /**
   * Unknown command codes give an empty name.
   */
  private String getCmdReso(int cmd)
  {
    String res="";
    switch(cmd)
    {
    case 1:
      res = "Pause";
      break;
    case 2:
      res = "Cancel";
      break;
    case 3:
      res = "Resume";
      break;
    case 4:
      res = "Restart";
      break;
    case 10:
      res = "Cancel Force";
      break;
    }
    return res;
  }

  /**
   * Unknown command codes give an empty message id.
   */
  protected String getMsg(int cmd)
  {
    String res="";
    switch(cmd)
    {
    case 1:
      res = "AMN0071";
      break;
    case 2:
      res = "AMN0074";
      break;
    case 3:
      res = "AMN0082";
      break;
    case 4:
      res = "AMN0157";
      break;
    case 10:
      res = "AMN0196";
      break;
    }
    return res;
  }

  /**
   * Named after the runtime class, so a subclass traces under its own name. Field initializers run
   * before the constructor body, so trace and log are ready there.
   */
  protected Trace trace = new Trace(getClass().getName());

  protected Logger log = Logger.getInstance();

  //True if a dummy report has to be sent after operation terminated
  protected boolean sendDR=false;

  //instance of RestartHandler
  protected RestartHandler rsh=null;

}
