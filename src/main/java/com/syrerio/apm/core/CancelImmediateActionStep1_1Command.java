/*
 * Asks the application plugin to enqueue an immediate cancel request for one activity. The step
 * casts the context to CancelAction and waits for any retry delay. If the context's application
 * implements ISchedulableApplicationEx2, it gets the plugin, checks that operation 2 is allowed,
 * and sends "enqueue_cancel_request" for the activity's appl spec id. Every outcome is recorded
 * only as a code in CancelActionState.state, and execute always returns null.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.plugin.ISchedulableApplicationEx2;
import com.syrerio.apm.util.Trace;

import java.util.ArrayList;
import java.util.List;

public class CancelImmediateActionStep1_1Command extends DefaultRestartableCommand {
	public String execute(CPContext ctx) {
		trace.trace(4, ">>> execute");

		this.ctx = (CancelAction)ctx;
		CancelActionState state = (CancelActionState)this.ctx.getState();
		
		this.ctx.waitForRetry(state);
		
		// is Immediate supported?
		if (this.ctx.appl instanceof ISchedulableApplicationEx2) {
			String applSpecId = this.ctx.getActivityInstance().getApplSpecId();
			// opId is stored before any plugin call, so the state holds it even when a later step
			// fails.
			state.opId = applSpecId;
			
			try {
				// Get plugin
				trace.trace(4, "Getting plugin");
				// appl is replaced by the plugin from the context, so the call below goes through
				// the plugin, not the object checked above.
				this.ctx.appl = this.ctx.getPlugin();
	
				// checks if this operation is correct according to the plugin capabilities
				trace.trace(4, "Verifying if the operation is allowed.");
				// The second argument tells the check whether this action covers specific targets
				// only.
				if (! this.ctx.checkOperation(2, (this.ctx.targets_ != null))) {
					trace.trace(3, "The operation is not allowed by the plugin.");
					state.state = 567457634;
				}
				else {
					trace.trace(4, "Enqueueing cancel request on distId : "+applSpecId);
					((ISchedulableApplicationEx2) this.ctx.appl).controlOperation(applSpecId,"enqueue_cancel_request", null,null,this.ctx.getCredentials());
					state.state = 23497823;							
				}
			}
			catch (Throwable th) {
				trace.printStackTrace(2, "Unexpected exception:", th);
				// Any failure gets the same code as the unsupported case below.
				state.state = 544457634;				
			}
		}
		else {
			trace.trace(4, "Immediate cancel not supported");
			state.state = 544457634;			
		}				
		return null;
	}



	/**
	 * Returns a new empty list on each call.
	 */
	public List getLockList(CPContext ctx) {
		return new ArrayList();
	}


	private CancelAction ctx;
	
	private Trace trace = new Trace(this.getClass().getName());
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
