/*
 * Second cancel step: marks each target from getToBeUnregisteredTargets as QueueAction.CANCEL in
 * the database and records CANCEL_STEP1_2_COMPLETED in the shared CancelActionState, or an ERROR
 * or ABORTED code on failure. It has no recovery mode. Unlike the other steps, it returns the
 * activity's application-specific id rather than state.opId, and it never writes state.opId.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;
import java.util.Hashtable;

class CancelActionStep1_2Command extends DefaultRestartableCommand
{
   public final static String bin_copyright =
      "\n\nLicensed Materials - Property of Example Vendor \n" +
      "5698-SWD \n" +
      "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
   
   // Pointer to the context.
   private CancelAction ctx;
   
   public String execute(CPContext context)
   {
      trace.trace(4, ">>> execute");
      
      ctx = (CancelAction)context;
      CancelActionState state = (CancelActionState)ctx.getState();
      // Waits on the shared state before any work, as the other step commands do.
      ctx.waitForRetry(state);

      String id = ctx.getActivityInstance().getApplSpecId();

      try
      {
         trace.trace(4, "Getting plugin");
               
         ctx.appl = ctx.getPlugin();

         // Gets the paused/registered targets.
         Hashtable toBeUnregisteredTargets = ctx.getToBeUnregisteredTargets();

				 // An empty table skips the update but still completes the step.
				 if (toBeUnregisteredTargets.size() > 0)
				 {
           // Updates the status of the targets to CANCEL.
           trace.trace(4, "Updating target status...");
         
           ctx.updateTargetStatus(ctx.db, toBeUnregisteredTargets, QueueAction.CANCEL);
           trace.trace(4, "done");
         }

         state.state = CancelActionState.CANCEL_STEP1_2_COMPLETED;
         state.retryCount = 0;

       	}
			// In this case we have to give up
 			catch(ExRIMError ex) 
 			{ 
       	// Database errors go to manageDBFailure with CANCEL_STEP1_2_ERROR. Anything else,
       	// including a null target table failing at size(), aborts the step and rolls back.
       	ctx.manageDBFailure(ex, CancelActionState.CANCEL_STEP1_2_ERROR);
    	}
    	catch(SQLException ex) 
    	{ 
       	ctx.manageDBFailure(ex, CancelActionState.CANCEL_STEP1_2_ERROR);
    	}
 			// This is an unexpected exception. Let's give up.
 			catch(Throwable e1)
	 		{
          trace.printStackTrace(2, "Unexpected exception:", e1);
          state.state = CancelActionState.CANCEL_STEP1_2_ABORTED;
          state.msg = e1.getMessage();
          state.retryCount = 0;
          ctx.rollback();
   	}

   	return id;      
   }
      
   private Trace trace = new Trace(this.getClass().getName());
}
