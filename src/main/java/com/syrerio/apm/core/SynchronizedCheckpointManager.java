package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.util.Trace;

/**
 * Runs the inherited checkpoint while holding the activity instance's monitor, so checkpoints on
 * the same in-memory instance do not run concurrently.
 */
class SynchronizedCheckpointManager extends CheckpointManager {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    
    public SynchronizedCheckpointManager(CPContext context, CPCommandHandler handler) 
    {
        super(context, handler);
    }

    /**
     * 
     * Execute the operation associated with the checkpoint handler
     * Sinchronize the execution of the checkpoint over the activity instance in
     * the memory so there is no conflict when adding methods to the activity 
     * instance in memory
     * 
     * The context is expected to be a QueueAction, used to retrieve
     * the activity (and synchronize over the activity)
     *
     */
    
    public String execute() 
    {  
        trace.trace(4, ">>> execute");
        
        String output = null;

        // A context that is not a QueueAction throws ClassCastException here, outside the try, so
        // it reaches the caller.
        QueueAction ctx_ = (QueueAction) this.ctx_;      
        try {
            //First retrieve the activity we are working over.
            ActivityInstance ai = ctx_.getActivityInstance();
            
            if (ai != null) {
                //Sincronize over it
                synchronized (ai) {
                    ai.isBusy(true);
                    try {
                        output = super.execute();
                    }
                    finally {
                        //Libero ai
                        ai.isBusy(false);
                    }
                }
            }
            else {
                // Without an activity instance, the checkpoint runs with no lock.
                output = super.execute();
            }
        }
        catch (Throwable t) {
            // Failures are traced, and execute then returns null instead of throwing.
            trace.printStackTrace(1,"Exception :", t);
        }
        trace.trace(4, "<<< execute");
        return output;
    }
 
    private Trace trace = new Trace (getClass().getName());
}
