/*
 * Cancel step that stops targets that are already executing, with a crash-recovery variant. The
 * normal path rebuilds the context's target lists and records CANCEL_STEP1_4_COMPLETED. When
 * ctx.targets_ and ctx.started_targets both exist and started_targets is not empty, it then asks
 * the plugin to cancel the started targets. Recovery instead posts a failure report for
 * started_targets and ends as ABORTED. Both paths share the state object and follow the same
 * ERROR, ABORTED and plugin-failure conventions as CancelActionStep1_1Command.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.plugin.ExecutionReport;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

class CancelActionStep1_4Command extends DefaultRestartableCommand
{
   public final static String bin_copyright =
      "\n\nLicensed Materials - Property of Example Vendor \n" +
      "5698-SWD \n" +
      "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
      
   // Pointer to the context.
   private CancelAction ctx;   
   
   public CancelActionStep1_4Command() 
   {
      this(false);
   }
   
   /**
    * The flag decides whether execute runs recover. The field initializer runs first, so the
    * argument is the value kept.
    */
   public CancelActionStep1_4Command(boolean doRecovery)
   {
      doRecovery_ = doRecovery;
   }

   public String execute(CPContext context)
   {
      trace.trace(4, ">>> execute");
      
      ctx = (CancelAction)context;
      CancelActionState state = (CancelActionState)ctx.getState();
      ctx.waitForRetry(state);

      if (doRecovery_)
         state.opId = recover(context);
      else
      {   
         // Unlike step 1_1, this path never writes state.opId, so execute returns whatever value
         // state already held.
         String id = ctx.getActivityInstance().getApplSpecId();
         
         try
         {    
            trace.trace(4, "Getting plugin");
               
            ctx.appl = ctx.getPlugin();
         
            trace.trace(4, "Getting targets");
            
            // Must run before the checks below, which read ctx.targets_ and ctx.started_targets.
            ctx.buildTargetLists();
   	 	
				 	String msg = null;
            
 			 	// Set before the plugin call, so both an absent or empty started list and a
 			 	// successful cancel leave the step COMPLETED.
 			 	state.state = CancelActionState.CANCEL_STEP1_4_COMPLETED;
				 	state.retryCount = 0;

				 	// Cancels also the executing targets.
 	  		 	if (ctx.targets_ != null && ctx.started_targets != null)
 	  		 	{
    		 		// If there are targets in the set we have to
    		 		// internally call the cancelOperation().
    		 		if (ctx.started_targets.size() > 0)
 	  				{
                 trace.trace(4, "Cancel for single executing targets");
                 
                 try
                 {
                    // Passes false where step 1_1 passes true. A null report is skipped.
                    ExecutionReport report = ctx.appl.cancelOperation(id, ctx.started_targets.keys(), false);
                    if (report != null)
                       ctx.manageExecutionReport(report, ctx.targetResourceType);
                 }
                 catch(Throwable e2)
                 {
                    // A plugin failure logs AMN0109, recomputes the plan status and moves straight
                    // to CANCEL_STEP2_1_COMPLETED instead of aborting.
                    trace.printStackTrace(2, "Exception:", e2);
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
 	  	}
 	      	// In this case we have to give up
 	  		catch(ExRIMError ex) 
 	  		{ 
        	// Database errors are delegated to manageDBFailure with CANCEL_STEP1_4_ERROR.
        	ctx.manageDBFailure(ex, CancelActionState.CANCEL_STEP1_4_ERROR);
       	}
       	catch(SQLException ex) 
       	{
        	ctx.manageDBFailure(ex, CancelActionState.CANCEL_STEP1_4_ERROR);
       	}
 		   	// This is an unexpected exception. Let's give up.
 	  		catch(Throwable e1)
 	  		{
                trace.printStackTrace(2, "Unexpected exception:", e1);
                // Other failures, including any from buildTargetLists, abort the step, keep the
                // message and roll back.
                state.state = CancelActionState.CANCEL_STEP1_4_ABORTED;
                state.msg = e1.getMessage();
                state.retryCount = 0;
                ctx.rollback();
 	  		}
      }  
      return state.opId;      
   }
   
   /**
    * Rebuilds the target lists, then reports only the started targets as failed using log message
    * AMN0181. The value that postFailureReport returns becomes state.opId.
    */
   public String recover(CPContext context)
   {
      trace.trace(4, ">>> recover");
         
   	  ctx = (CancelAction)context;
   	  CancelActionState state = (CancelActionState)ctx.getState();

      trace.trace(4, "Recoverying the situation after a crash...");
      
      try
 	  {          
         ctx.buildTargetLists();
              
         trace.trace(4, "Generating failure report for targets");
            
         state.opId = ctx.postFailureReport(ctx.db, ctx.log.getLog("AMN0181"), ctx.targetResourceType, ctx.started_targets);            
   	  	 state.state = CancelActionState.CANCEL_STEP1_4_ABORTED;
         state.retryCount = 0;            
      }
      catch(ExRIMError ex) 
      { 
        // Database errors during recovery use CANCEL_STEP1_4_RECOVERY_ERROR.
        ctx.manageDBFailure(ex, CancelActionState.CANCEL_STEP1_4_RECOVERY_ERROR);
      }
      catch(SQLException ex) 
      { 
        ctx.manageDBFailure(ex, CancelActionState.CANCEL_STEP1_4_RECOVERY_ERROR);
      }
      catch(Throwable exe)
   	  {                
         // Rolls back before tracing. state.opId keeps the value it held before.
         ctx.rollback();              
         trace.printStackTrace(2, "Exception is ", exe);
         state.state = CancelActionState.CANCEL_STEP1_4_ABORTED;
         state.retryCount = 0;                  
      }

      trace.trace(4, "<<< recover");
      
      return state.opId;
   }

   private Trace trace = new Trace(this.getClass().getName());
   private boolean doRecovery_ = false;
}
