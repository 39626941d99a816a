/*
 * A daemon thread that waits for messages and, on message types 3 and 6, runs ready actions from a
 * shared PriorityQueue. Other threads add or remove actions through methods that only delegate to
 * that queue. When the ENGINE_TUNING preference execute_ready_actions_by_plan is on, as it is by
 * default, a message's first and second parameters are passed on as a plan and activity ID. Traces
 * go to a file in the EXECUTER working directory, set up at the start of run.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

public final class Executer extends APMThread
{
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor " +
    "\n5698-SWD " +
    "\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. " +
    "\nUS Government Users Restricted Rights - Use, duplication or " +
    "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	/** 
	* Constructs an Executer instance.
	* @param queue The PriorityQueue instance to use
	*/
	public Executer(PriorityQueue queue)
	{
		setDaemon(true);
		this.queue_ = queue;
		setName("Executer");
	}

	/**
	* Waits for messages and executes the ready actions
	*/
	@SuppressWarnings("static-access")
	public void run()
	{
		initTrace();
		setIsStarted();
		String planID;
		String activityID;
		String[] parms;
		boolean execution_ready_actions_by_plan = Preferences.getInstance().getBooleanValue("ENGINE_TUNING", "execute_ready_actions_by_plan", true);
		planID = null;
		activityID = null;
		parms = null;
		
		do
		{
			trace.trace(4, "Waiting for a message .....");
			ThreadMessage threadMessage = getMessage();
			trace.trace(4, "Got a message .....");
			// These are reset for each message, so a plan or activity from an earlier message
			// never carries over when the next one has fewer parameters or the flag is off.
			planID = null;
			activityID = null;
			parms = threadMessage.getParameters();
			
			if (execution_ready_actions_by_plan && parms != null && parms.length > 0 )
			{
				planID = parms[0];
				trace.trace(4,"Got PlanID="+planID);

			}
			if (execution_ready_actions_by_plan && parms != null && parms.length > 1 )
			{
				activityID = parms[1];
				trace.trace(4,"Got ActivityID="+activityID);

			}
			switch(threadMessage.getType())
			{
				case 3:
					trace.trace(4, "Processing START_NOT_BEFORE");
					executeReadyActions(planID,activityID);
					break;

				case 6:
					trace.trace(4, "Processing EXECUTE_ACTIONS");
					executeReadyActions(planID,activityID);
					break;

				case 4:
				// Type 4 and any other type throw out of run, which ends the loop and with it the
				// thread.
				default:
					throw new IllegalArgumentException("Unknown message received");
			}
		} while(true);
	}

	/** 
	* Adds an action for future execution.
	* @param action The action to be executed.
	*/
	public void addAction(QueueAction action)
	{
		queue_.addAction(action);
	}

	/** 
	* Removes a scheduled action
	* @param processID The owner of the action
	* @param actionID The id of the action
	*/
	public void removeAction(String processID, int actionID)
	{
		queue_.removeAction(processID, actionID, null);
	}

	private void executeReadyActions(String planID,String activityID)
	{
		try
		{
			trace.trace(4, ">>> executeReadyActions");
			// execReady is called again and again until it returns true; any Throwable is traced
			// and swallowed here, so the message loop keeps running.
			do
				if(queue_.execReady(planID,activityID))
					break;
			while(true);
		}
		catch(Throwable throwable)
		{
			trace.printStackTrace(2, "FATAL error during action execution", throwable);
		}
		trace.trace(4, "<<< executeReadyActions");
	}

	private void initTrace()
	{
		short trace_level = 0;
		int trace_size = 0;
		try
		{
			String temp = Preferences.getInstance().getValue("EXECUTER","trace_level");
			trace_level = (short)Integer.parseInt(temp);

			temp = Preferences.getInstance().getValue("EXECUTER","trace_size");
			trace_size = Integer.parseInt(temp);
		}
		catch(NumberFormatException numberformatexception)
		{
			// If either value fails to parse, both are reset, so a valid level is still replaced
			// by 2 when only the size is bad; a missing preference also lands here, since
			// Integer.parseInt rejects null.
			trace_level = 2;
			trace_size = 10000;
		}
		try
		{
			Trace.initialize(trace, "Executer", Preferences.getInstance().getValue("EXECUTER","working_dir") + TRC_FILE, trace_level, trace_size);
		}
		catch(Exception exception)
		{
			trace.trace(2, "Error initializing traces for Executer:" + exception);
		}
		trace.trace(4, "Trace initialized for Executer");
	}

	public PriorityQueue queue_;
	private static final String TRC_FILE;
	private Trace trace = new Trace(getClass().getName());

	static 
	{
		// The leading platform separator lets initTrace append the name straight onto working_dir.
		TRC_FILE = (new StringBuffer()).append(System.getProperty("file.separator")).append("APExecuter").toString();
	}
}
