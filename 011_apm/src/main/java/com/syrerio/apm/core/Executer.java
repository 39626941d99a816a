package com.syrerio.apm.core;

import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

import java.util.HashSet;

/**
 * Executer start jobs that are ready to be executed and waits
 * for messages<br>
 * [b]Responsibilities:[/b]
 * <ol>
 *	<li>start job that are ready for execution
 * </ol>
 */
public final class Executer extends APMThread {

	public static final String bin_copyright = 
			"\n\n" +
			"Licensed Materials - Property of Sample Vendor \n" +
			"5698-SWD \n" +
			"(C)Copyright Sample Vendor 2000, 2002 All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor." +
			"\n\n";


    // Trace file ref
	private Trace trace = new Trace(getClass().getName());
    /**
     * Starts with the platform file separator, so working_dir is joined without a trailing
     * separator.
     */
    private static final String TRC_FILE = System.getProperty("file.separator") + "APExecuter";

    // Reference to the action queue
    public PriorityQueue queue_;

    public Executer(PriorityQueue queue) {
        // Daemon thread, so its endless loop does not keep the JVM alive.
        setDaemon(true);
        queue_ = queue;
	setName("Executer");
    }

    public void run() {
        // Traces are initialized here so they are set up on the executer thread itself, before it
        // reports itself started.
        initTrace();
		setIsStarted();
		ThreadMessage message ;

        HashSet activityIds=null;
        String planId=null;
        String [] parameters=null;

		/*
			 This property indicates whether the engine performs the search of ready actions on all plans or only for the plan we're executing actions for
		*/ 
		boolean evaluateReadyJobsByPlanId=Preferences.getInstance().getBooleanValue("ENGINE_TUNING","execute_ready_actions_by_plan",true);
		// Runs for the life of the thread, handling one message at a time.
		while (true) {

			// Wait for next event
			trace.trace(4,"Waiting for a message .....");
			message = getMessage();
			trace.trace(4, "Got a message .....");
		
			// Get parameters for this action
		    activityIds=null;
		    planId=null;
		    parameters=message.getParameters();

		    // parameters[0] is the plan id and the rest are activity ids. For example,
		    // {"P1","3","7"} gives plan P1 and ids {3,7}. When the preference is false, both stay
		    // null and all plans are searched.
		    if (evaluateReadyJobsByPlanId && parameters!=null && parameters.length>0){
		        planId=parameters[0];
		        trace.trace(4,"Got PlanID="+planId);
		    }
		    if (evaluateReadyJobsByPlanId && parameters!=null && parameters.length>1){
		        activityIds=new HashSet(parameters.length);
		        for (int i=1;i<parameters.length;i++){
		            trace.trace(4,"Got ActivityID="+parameters[i]);
		            // A non-numeric activity id throws NumberFormatException, which is not caught
		            // and ends run().
		            activityIds.add(new Integer(parameters[i]));
		        }
		    }
	    
			// Analyse message and take the correct action
			switch (message.getType()) {
				// START_NOT_BEFORE and EXECUTE_ACTIONS are handled identically.
				case 3: 	{ // START_NOT_BEFORE
					trace.trace(4, "Processing START_NOT_BEFORE");
						executeReadyActions(planId,activityIds);
					} break;    
				case 6: 	{ // EXECUTE_ACTIONS
					trace.trace(4, "Processing EXECUTE_ACTIONS");
						executeReadyActions(planId,activityIds);
					} break;
				default : // Should never occur
					// This exception leaves run(), so an unknown message type ends the thread.
					throw new IllegalArgumentException("Unknown message received");
			}		
		}
    }

    /**
	 * Add an action to the queue
     *
     *
     * @param action
     */
    public void addAction(QueueAction action) {
		queue_.addAction(action);
	}
    
	/**
	 * Remove an action from the queue based on plan id and activity record
	 * @param planID
	 * @param activityRec
	 */    
    public void removeAction(String planID, int activityRec) {
		queue_.removeAction(planID,activityRec,null);
	}
    

    /**
     * Start execution of all executable actions in Queue
     *
     */
	private void executeReadyActions(String planId,HashSet activityIds) {
        // Keeps calling execReady until it returns true. Any Throwable is only traced, so the
        // message loop survives.
        try {
            trace.trace(4, ">>> executeReadyActions");
			// Execute all jobs ready for execution
			while(! queue_.execReady(planId, activityIds)) {
			}
        }
    	catch(Throwable th) {
			trace.printStackTrace(2, "FATAL error during action execution", th); 
        }
        trace.trace(4, "<<< executeReadyActions");
    }
    
    /**
     * Reads trace parameters from the engine preferences
     */
    private void initTrace() {
		short trcLevel;
		int	  trcSize;

		// Read trace parameters from the engine configuration file
		try {
			// If either value is not a number, both fall back to the defaults.
			trcLevel = (short) Integer.parseInt(Preferences.getInstance().getValue("EXECUTER","trace_level"));
			trcSize =  Integer.parseInt(Preferences.getInstance().getValue("EXECUTER","trace_size"));
		}
		catch(NumberFormatException e) {
			trcLevel = 2;
			trcSize = 10000;
		}

		// Initialize traces for this thread
		try {
			// A failure here is only traced, and the thread continues.
			Trace.initialize(trace, "Executer", Preferences.getInstance().getValue("EXECUTER","working_dir")
												  + TRC_FILE,
												  trcLevel, trcSize);
		}
		catch (Exception e) {
			trace.trace(2, "Error initializing traces for Executer:" + e);
		}
		trace.trace(4, "Trace initialized for Executer");
    }


}
