package com.syrerio.apm.core;

import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

/**
 * An <code>Executer</code> is a dispatcher which executes the ready actions
 * of the priority queue when it is asked to.
 */

public final class Executer extends APMThread {
	/**
	 * Never read inside this class.
	 */
	public static final String bin_copyright =
		"\n\n" +
		"Licensed Materials - Property of Example Vendor "+
		"\n5698-SWD " +
		"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. " +
		"\nUS Government Users Restricted Rights - Use, duplication or " +
		"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor." +
		"\n\n";

	/**
	 * Starts with the platform file separator so it can be appended directly to the configured
	 * working directory.
	 */
	private static final String TRC_FILE = System.getProperty("file.separator")+"APExecuter";

	public PriorityQueue queue_;
		
	/**
	 * Constructor. Creates an execute instance with a reference to the
	 * priority queue which contains the actions to be executed.
	 *
	 * @param queue_  The priority queue of the actions
	 */
	public Executer(PriorityQueue queue_) {
		// Daemon thread, so this dispatcher never keeps the JVM alive on its own.
		super();
		setDaemon(true);
		this.queue_ = queue_;
		setName("Executer");
	}


	/**
	 * Runs the dispatcher. It waits for messages and, for each
	 * START_NOT_BEFORE (3) or EXECUTE_ACTIONS (6) message, executes the
	 * ready actions of the queue.
	 */
	public void run(){
		ThreadMessage msg;
		// Trace setup comes first so later trace calls use the configured level and file.
		this.initTrace();

		this.setIsStarted();

		// Message types 3 and 6 are the only ones accepted. Any other type throws out of run() and
		// ends the thread, because the loop has no catch.
		while (true) {
			trace.trace(4, "Waiting for a message .....");
			msg = getMessage();
			trace.trace(4, "Got message .....");

			switch(msg.getType()) {
				case ThreadMessage.START_NOT_BEFORE :
					trace.trace(4, "Processing START_NOT_BEFORE");
					startNotBefore();
					break;
					
				case ThreadMessage.EXECUTE_ACTIONS :
					trace.trace(4, "Processing EXECUTE_ACTIONS");
					executeActions();
					break;
					
				default:
					throw new IllegalArgumentException("Unknown message received"); 
			}
		}
	}

	/**
	 * Adds an action to the queue of actions to be scheduled.
	 *
	 * @param action  The action to be added to the queue
	 */
	public void addAction(QueueAction action) {
		queue_.addAction(action);
	}

	/**
	 * Removes an action from the queue of actions to be executed.
	 *
	 * @param planId  The id of the schedulable plan that queued the action
	 * @param recnum  The recnum of the activity instance that queued the action
	 */
	public void removeAction(String planId, int recnum) {
		queue_.removeAction(planId, recnum, null);
	}

	
	/**
	 * The loop for actions' execution on the priority queue.
	 *
	 */
	private void executeReadyActions(){
		try {
			trace.trace(4, "Starting executing actions...");
			while (!queue_.execReady()) ;
		} catch (Throwable t) {
			trace.printStackTrace(2,
			                      "FATAL error during action execution",
			                      t);
		}
	}
	
	/**
	 * Executes the ready actions of the queue.
	 *
	 */
	private void executeActions(){
		executeReadyActions();
	}

	private void startNotBefore(){
		// START_NOT_BEFORE is handled exactly like EXECUTE_ACTIONS.
		executeActions();
	}	
	
	
	private void loadPriorityQueues(){
		// nothing done currently
	}
	
	/**
	 * Created at field initialisation, so initTrace() and run() always find it set.
	 */
	private Trace trace = new Trace(this.getClass().getName());

    /**
     * Initialize the traces.
     */
    private void initTrace(){
		short traceLevel;
		int traceSize;
		
		try {
			// A missing value also ends here, since Integer.parseInt(null) throws
			// NumberFormatException. The short cast drops high bits of levels above 32767.
			traceLevel = (short) Integer.parseInt(Preferences.getInstance().getValue("EXECUTER", "trace_level"));
			traceSize = Integer.parseInt(Preferences.getInstance().getValue("EXECUTER", "trace_size"));
		} catch (NumberFormatException e) {
			// If either value fails to parse, both fall back to the defaults, even one that
			// parsed.
			traceLevel = 2;
			traceSize = 10000;
		}
		
    	try {    	  
    	  Trace.initialize(trace, "Executer", Preferences.getInstance().getValue("EXECUTER", "working_dir")+TRC_FILE, traceLevel, traceSize);
    	} catch (Exception e) {
		// Trace setup failure is logged and the thread continues.
		trace.trace(2, "Error initializing traces for Executer:"+e);
    	}
    	
		trace.trace(4, "Trace initialized for Executer");
    }

    
    
    
}
