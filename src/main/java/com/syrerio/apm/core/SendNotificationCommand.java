/*
 * Wraps one plan-specific message as a command: the constructor rejects a null plan, message id or
 * argument array, and execute hands all three to NotificationManager.notifyMessage, after which
 * done reports true.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.util.NotificationManager;
import com.syrerio.apm.util.Trace;

class SendNotificationCommand implements APMHandlerCommand
{
	public SendNotificationCommand(ActivityPlan plan_, String msgId_, Object[] args_)
	{
		if(plan_ == null || msgId_ == null || args_ == null) {
			throw new IllegalArgumentException();
		}
		this.plan_=plan_;
		this.msgId_=msgId_;
        this.args_ = args_;
	}

	public void execute() throws Exception
	{
		NotificationManager.notifyMessage(plan_,msgId_,args_);
		// Set only after notifyMessage returns, so a thrown exception leaves done() false.
		done_=true;
	}

	public boolean done()
	{
		return done_;
	}
	private ActivityPlan plan_;
	private String msgId_;
    private Object[] args_;
	private boolean done_=false;
	private Trace trace = new Trace(getClass().getName());
}
