/*
 * Wraps one notice, given as a message id, argument array and priority, as a command whose execute
 * forwards them to NotificationManager.sendNotice and then marks itself done.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.NotificationManager;
import com.syrerio.apm.util.Trace;

class SendTMFNoticeCommand implements APMHandlerCommand
{
    public SendTMFNoticeCommand(String msgId_, Object[] args_, int priority_) {
        // Only the id and arguments are checked; any int priority is accepted as given.
        if(msgId_ == null || args_ == null) {
            throw new IllegalArgumentException();
        }
        this.msgId_ = msgId_;
        this.args_ = args_;
        this.priority_ = priority_;
    }

	public void execute() throws Exception
	{
        NotificationManager.sendNotice(msgId_, args_, priority_);
		// Reached only if sendNotice returns normally, so a failed send leaves done() false.
		done_=true;
	}

	public boolean done()
	{
		return done_;
	}
    private String msgId_;
    private Object[] args_;
    private int priority_;
	private boolean done_=false;
	private Trace trace = new Trace(getClass().getName());
}
