/*
 * Runs one pause step for a PauseAction context: it waits for any pending retry, then either
 * recovers the operation id or asks the plugin to pause the operation. The plugin is fetched and
 * checked before targets are gathered, and buildTargetLists fills started_targets, which decides
 * between a whole-operation pause and a per-target pause. Outcomes are written into the shared
 * PauseActionState as a state code with retryCount reset, while database errors go to
 * manageDBFailure.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

public class PauseActionStep1_1Command extends DefaultRestartableCommand {
	
	public String execute(CPContext context) {
		
		trace.trace(4, ">>> execute");
			
		PauseAction ctx = (PauseAction)context;
		PauseActionState state = (PauseActionState) ctx.getState();
		
		ctx.waitForRetry(state);
		
		// When the constructor set recovery, the operation id comes from recover and no plugin
		// call is made.
		if (doRecovery_){
			state.opId = recover(context);
		} else {		
		
			try {
					
				trace.trace(4, ">>> execute");
				
				// get op id
				state.opId = ctx.getActivityInstance().getApplSpecId();
				
				// get the plugin
				trace.trace(4,"Getting plugin");
				ctx.appl = ctx.getPlugin();					
				
				// checking validity of operation on plugin
				trace.trace(4,"Verifying if the operation is allowed.");	
				// The second argument tells the check whether specific targets were requested.
				if (!ctx.checkOperation(1, ctx.targets_ != null)) {
					trace.trace(4,"operation not allowed.");
					state.state = 4828345; 	
					state.retryCount = 0;
				} else {
					
					// get targets
					trace.trace(4,"Getting targets");
					
					ctx.getTargets();					
					
					ctx.buildTargetLists();
											
					// No requested targets but at least one started target means the pause covers
					// the whole operation.
					if (ctx.targets_ == null && ctx.started_targets != null && ctx.started_targets.size() > 0) {
						// pause for the whole activity
						trace.trace(4, "Pause for the whole activity");
						ctx.appl.pauseOperation(state.opId);						
					}
					else {
						// pause per targets
						if (ctx.targets_ != null && ctx.started_targets != null && ctx.started_targets.size() > 0) {
							trace.trace(4, "Pause for targets");
							ctx.appl.pauseOperation(state.opId, ctx.started_targets.keys(), false);
						}
						else {
							trace.trace(4, "No valid target to pause");
						}						
					}
					
					// Reached even when nothing was paused, so an empty started list ends with
					// this same code.
					state.state = 234515; 	
					state.retryCount = 0;
				}				
			}
			catch (ExRIMError e) {
				ctx.manageDBFailure(e, 43634);
			}
			catch (SQLException e) {
				ctx.manageDBFailure(e, 43634);
			}
			catch (Throwable t) {
				Object[] ins = {"Pause",
						ctx.getActivityInstance().getActivity().getName(),
						ctx.getActivityPlanInstance().getPlan().getName(),
						Integer.toString(ctx.getActivityInstance().getRecNumber())};
				Logger.getInstance().log("AMN0109",ins);
            
				if (ctx.targetResourceType == 3 || ctx.targetResourceType == 4) {
					Logger.getInstance().log("AMN0165");
				}
				
				// Any other failure ends with the same state code as a disallowed operation, after
				// logging the activity, plan and record number.
				state.state = 4828345; 	
				state.retryCount = 0;
			}
		}
		
		trace.trace(4, "<<< execute");
		
		return state.opId;
		
	}

	private Trace trace = new Trace(getClass().getName());

public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

public PauseActionStep1_1Command() {
		this(false);
}

public PauseActionStep1_1Command(boolean doRecovery_) {
	this.doRecovery_ = doRecovery_;
}

private boolean doRecovery_ = false;

}
