/*
 * Sends "send_command_all_Ex" for the activity's appl spec id through the context's application,
 * cast to ISchedulableApplicationEx2. It keeps the returned report in state.exeReport and sets a
 * success code. There is no instanceof check here, but the cast sits inside the try. If appl is
 * not of that type, the error is caught and the failure code is set.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.plugin.ISchedulableApplicationEx2;
import com.syrerio.apm.util.Trace;

public class CancelImmediateActionStep1_2Command extends DefaultRestartableCommand {
	public String execute(CPContext ctx) {
		trace.trace(4, ">>> execute");

		this.ctx = (CancelAction)ctx;
		CancelActionState state = (CancelActionState)this.ctx.getState();
		
		this.ctx.waitForRetry(state);
		
		String applSpecId = this.ctx.getActivityInstance().getApplSpecId();
		
		try {
			trace.trace(4, "Enqueueing cancel request on distId : "+applSpecId);
			
			state.exeReport = ((ISchedulableApplicationEx2) this.ctx.appl).controlOperation(applSpecId,"send_command_all_Ex", null,null,this.ctx.getCredentials());
			state.state = 999997823;							
		}
		catch (Throwable th) {
			trace.printStackTrace(2, "Unexpected exception:", th);
			state.state = 888857634;				
		}
					
		return null;
	}

	/**
	 * Sets its own state code without calling the plugin again and returns null.
	 */
	public String recover(CPContext ctx) {
		trace.trace(4, ">>> recover");
		
		this.ctx = (CancelAction)ctx;
		CancelActionState state = (CancelActionState)this.ctx.getState();
		
		state.state = 29235435;
		
		return null;
	}

	private CancelAction ctx;
	
	private Trace trace = new Trace(this.getClass().getName());
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
