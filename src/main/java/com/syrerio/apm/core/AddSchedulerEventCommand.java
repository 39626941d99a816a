package com.syrerio.apm.core;

import com.syrerio.apm.util.Scheduler;
import com.syrerio.apm.util.Trace;

import java.util.Date;

/**
 * A Command class to add events to the scheduler thread.
 * 
 */
class AddSchedulerEventCommand
    implements APMHandlerCommand {
    private int               eventType_;
    private String            id_;
    private Date              date_;

    /**
     * Creates a object to add a scheduled event.
     *
     * @param       eventType   type of event to add
     * @param       id          id of event to add 
     * @param       date        date of event to add
     */
    public AddSchedulerEventCommand(int eventType, String id, Date date) {
        if ((id == null) || (date == null)) {
            throw new IllegalArgumentException();
        }

        eventType_        = eventType;
        id_          = id;
        date_ = date;
    }

    /**
     * Executes the command.
     */
    public void execute()
        throws Exception {
        Scheduler.add_event(eventType_, id_, date_);
        done_ = true;
    }

    /**
     * Indicates if the command is done
     */
    public boolean done() {
        return done_;
    }
    
    private boolean     done_ = false;
    
    private Trace       trace = new Trace(this.getClass().getName());
}
