/*
 * Runs the first cancel step, or its crash-recovery variant, against a CancelAction context. In
 * normal mode it asks the plugin whether cancel is allowed, then has the plugin cancel the targets
 * from getToBeUnregisteredTargets. It records the outcome in the shared CancelActionState as a
 * CANCEL_STEP1_1 code, or as CANCEL_STEP2_1_COMPLETED when the plugin call fails. In recovery mode
 * it posts a failure report for those same targets instead. Both paths call waitForRetry first and
 * return state.opId.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.plugin.ExecutionReport;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;
import java.util.Hashtable;

public class CancelActionStep1_1Command extends DefaultRestartableCommand
{
   public final static String bin_copyright =
      "\n\nLicensed Materials - Property of Example Vendor \n" +
      "5698-SWD \n" +
      "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
      
   // Pointer to the context.
   private CancelAction ctx;   
   
   public CancelActionStep1_1Command()
   {
      this(false);  
   }
   
   /**
    * The flag picks the path that execute takes, and the no-argument constructor selects the
    * normal path. The field initializer for doRecovery_ runs before this body, so the argument is
    * the value kept.
    */
   public CancelActionStep1_1Command(boolean doRecovery)
   {
      doRecovery_ = doRecovery;
   }
   
   public String execute(CPContext context)
   {
      trace.trace(4, ">>> execute");
      
      ctx = (CancelAction)context;
      CancelActionState state = (CancelActionState)ctx.getState();
      // waitForRetry is called before branching, so both the normal and the recovery path run only
      // after it returns.
      ctx.waitForRetry(state);
      
      // recover sets state.opId itself and returns that same value, so this assignment repeats it.
      if (doRecovery_)
         state.opId = recover(context);
      else
      {
         // opId is set to the application-specific id before any call that can fail, so even
         // aborted or failed runs return it.
         String id = ctx.getActivityInstance().getApplSpecId();
         state.opId = id;
   
         try
         {         
            trace.trace(4, "Getting plugin");
               
            ctx.appl = ctx.getPlugin();
            
            trace.trace(4, "Verifying if the operation is allowed.");
                  
            // Whether targets_ is already populated is passed as the second argument of
            // checkOperation.
            boolean activityHasTargetsInError = ctx.targets_ != null;
         
            String msg = null;
            boolean canDo = ctx.checkOperation(2, activityHasTargetsInError);
            // If the operations is not allowed aborts it.
            if (!canDo)
            {
               trace.trace(3, "The operation is not allowed by the plugin.");
               
               // A refusal ends the step as ABORTED with the retry counter reset, and nothing is
               // cancelled.
               state.state = CancelActionState.CANCEL_STEP1_1_ABORTED;
               state.retryCount = 0;
               return state.opId;
            }
         
            // Gets the paused/registered targets.
            trace.trace(4, "Getting targets");
            Hashtable toBeUnregisteredTargets = ctx.getToBeUnregisteredTargets();
   
            // COMPLETED is recorded before the plugin call, so an empty target table and a
            // successful cancel both end in this state; only the inner catch below replaces it. A
            // null table would throw at size() and fall to the final catch, which ends the step as
            // ABORTED.
            state.state = CancelActionState.CANCEL_STEP1_1_COMPLETED;
            state.retryCount = 0;            

            // Unregisters the paused targets.
            if (toBeUnregisteredTargets.size() > 0)
            {                
               trace.trace(4, "Cancelling paused/registered targets:" + toBeUnregisteredTargets.size());
                  
               try
               {
                  // Passes the target keys and true to the plugin. A null report is skipped.
                  ExecutionReport report = ctx.appl.cancelOperation(id, toBeUnregisteredTargets.keys(), true);
                  if (report != null)
                     ctx.manageExecutionReport(report, ctx.targetResourceType);
                     
                  trace.trace(4, "done");
               }
               catch(Throwable e2)
               {
                  // A plugin failure does not abort the step. It logs AMN0109 with the operation,
                  // activity, plan and record number, recomputes the plan status, and moves the
                  // state straight to CANCEL_STEP2_1_COMPLETED.
                  trace.printStackTrace(2, "Exception unregistering targets:", e2);
                  Object objs[] = {"Cancel", 
                                   ctx.getActivityInstance().getActivity().getName(), 
                                   ctx.getActivityPlanInstance().getPlan().getName(), 
                                   Integer.toString(ctx.getActivityInstance().getRecNumber())};
                  Logger.getInstance().log("AMN0109", objs);
                  
                  trace.trace(4, "Updating plan status ...");
                     
                  ActivityPlanInstance planInstance = ctx.getActivityPlanInstance();
                  APMHandler.recalculateAndSetPlanStatus(ctx.db, planInstance);
                  
                  state.state = CancelActionState.CANCEL_STEP2_1_COMPLETED;
                  state.retryCount = 0;
               }
            }            
         } 
         // In this case we have to give up
         catch(ExRIMError ex) 
         { 
            // Database errors are handed to manageDBFailure with this step's ERROR code, which
            // leaves the state handling to the context.
            ctx.manageDBFailure(ex, CancelActionState.CANCEL_STEP1_1_ERROR);
         }
         catch(SQLException ex) 
         { 
            ctx.manageDBFailure(ex, CancelActionState.CANCEL_STEP1_1_ERROR);
         }
         // This is an unexpected exception. Let's give up.
         catch(Throwable e1)
         {
            trace.printStackTrace(2, "Unexpected exception:", e1);
            // Any other failure aborts the step, keeps the exception message in state.msg, and
            // rolls back through the context.
            state.state = CancelActionState.CANCEL_STEP1_1_ABORTED;
            state.msg = e1.getMessage();
            state.retryCount = 0;
            ctx.rollback();
         }
      }  
         
      return state.opId;      
   }
   
   /**
    * Re-reads the targets and posts a failure report for them using log message AMN0181. The value
    * that postFailureReport returns becomes state.opId, and the step ends as ABORTED.
    */
   public String recover(CPContext context)
   {
      trace.trace(4, ">>> recover");
      ctx = (CancelAction)context;
      CancelActionState state = (CancelActionState)ctx.getState();
      Hashtable list = null;

      trace.trace(4, "Recoverying the situation after a crash...");   
      try
      {          
         // Gets the paused/registered targets.
         list = ctx.getToBeUnregisteredTargets();
      
         trace.trace(4, "Generating failure report for targets");
               
         state.opId = ctx.postFailureReport(ctx.db, ctx.log.getLog("AMN0181"), ctx.targetResourceType, list);
         state.state = CancelActionState.CANCEL_STEP1_1_ABORTED;
         state.retryCount = 0;         
      }
      catch(ExRIMError ex) 
      { 
         // Failures here use RECOVERY_ERROR, which keeps them apart from the normal path's ERROR
         // code.
         ctx.manageDBFailure(ex, CancelActionState.CANCEL_STEP1_1_RECOVERY_ERROR);
      }
      catch(SQLException ex) 
      { 
         ctx.manageDBFailure(ex, CancelActionState.CANCEL_STEP1_1_RECOVERY_ERROR);
      }
      catch(Throwable exe)
      {  
         // Unlike the normal path, this one rolls back before tracing and does not set state.msg.
         // state.opId keeps the value it held before.
         ctx.rollback();              
         trace.printStackTrace(2, "Exception is ", exe);
         state.state = CancelActionState.CANCEL_STEP1_1_ABORTED;
         state.retryCount = 0;         
      }

      trace.trace(4, "<<< recover");
      
      return state.opId;
   }
   
   private Trace trace = new Trace(this.getClass().getName());
   private boolean doRecovery_ = false;
}
