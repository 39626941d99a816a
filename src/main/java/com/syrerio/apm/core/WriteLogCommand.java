package com.syrerio.apm.core;

import com.syrerio.apm.util.Logger;

/**
 * A Command class to write a message to the APM log, as the handlers
 * (ClearPlansHandler, SubmitPlanHandler, UpdatePlanHandler) give it to the
 * AggregatedCommandExecutor.
 */
class WriteLogCommand
    implements APMHandlerCommand {
    private String            msgId_;
    private Object[]          args_;

    /**
     * Creates a object to log a message without arguments.
     *
     * @param       msgId       id of the message to log
     */
    public WriteLogCommand(String msgId) {
        this(msgId, null);
    }

    /**
     * Creates a object to log a message.
     *
     * @param       msgId       id of the message to log
     * @param       args        arguments of the message
     */
    public WriteLogCommand(String msgId, Object[] args) {
        msgId_ = msgId;
        args_  = args;
    }

    /**
     * Executes the command.
     */
    public void execute()
        throws Exception {
        if (args_ == null)
            Logger.getInstance().log(msgId_);
        else
            Logger.getInstance().log(msgId_, args_);
        done_ = true;
    }

    /**
     * Indicates if the command is done
     */
    public boolean done() {
        return done_;
    }

    private boolean     done_ = false;
}
