package com.syrerio.apm.core;

import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * Represent the thread used to take Action from the PriorityQueue and execute
 * them
 */
public final class Executer extends APMThread {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor Inc. \n5698-SWD \n(C)Copyright Example Vendor Inc. 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	/**
	 * The Executer constructor.
	 * 
	 * @param pq
	 *            A <i>PriorityQueue</i> object reference.
	 */
	public Executer(PriorityQueue pq) {
		// Executer keep taking actions from queue until the applications stops
		this.setDaemon(true);
		this.queue_ = pq;
		this.setName("Executer");
	}

	/**
	 * The body of the <i>Executer</i> thread
	 */
	@Override
	public void run() {
		trace.trace(4, ">>> run");
		setIsStarted();

		// load previously serialized data does exist
		// this should be executed only once when the APMMain in initialized

		String plan;
		String act;
		String[] params = null;
		ThreadMessage nextMessage = null;

		// Flag to disable at runtime the execution of ready actions based on message received

		final boolean executeReadyActionsByPlan = Preferences.getInstance().getBooleanValue("ENGINE_TUNING",
					"execute_ready_actions_by_plan", true);

		// Both flags are read once when the thread starts, so later preference changes are not
		// seen by this loop.
		final boolean executeReadyActionsEnabled = Preferences.getInstance().getBooleanValue("ENGINE_TUNING",
					"execute_ready_actions", true);

		// Reloading runs on this thread before the loop, so restored actions are queued before any
		// message is handled. When files were found it also posts an execute message, which the
		// loop then handles.
		if (CheckpointManager.isCheckpointRestartEnabled()) {
			this.loadUnprocessedActions();
			CheckpointManager.deleteOrphanCheckpoints();
		}

		while (true) {
			// this command will block until a message is received
			// when a message is received we will execute all ready
			// actions from the queue

			trace.trace(4, "Waiting for a message .....");

			// Blocks until a message arrives. One message triggers a full drain of ready actions.
			nextMessage = this.getMessage();

			trace.trace(4, "Got a message .....");

			// If the config preferences set to FALSE skip the callback

			if (executeReadyActionsEnabled) {

				// Reset for every message so a plan or activity from an earlier message never
				// narrows this drain.
				plan = null;
				act = null;
				params = nextMessage.getParameters();

				// If the config preference executeReadyActionsByPlan is set and
				// the parameters are present

				if (executeReadyActionsByPlan && params != null && params.length > 0) {

					// params[0] is the plan id and params[1] the activity id. When
					// execute_ready_actions_by_plan is false, both stay null.
					plan = params[0];

					trace.trace(4, "Got PlanID=" + plan);
				}

				// If the config preference executeReadyActionsByPlan is set and
				// the params array contains at least 2 values

				if (executeReadyActionsByPlan && params != null && params.length > 1) {

					act = params[1];

					trace.trace(4, "Got ActivityID=" + act);
				}

				// Evaluate the messagetype
				switch (nextMessage.getType()) {


				// Types 3 and 6 take the same path.
				case 3:
					trace.trace(4, "Processing START_NOT_BEFORE");
					executeReadyActions(plan, act);
					break;

				case 6:
					trace.trace(4, "Processing EXECUTE_ACTIONS");
					executeReadyActions(plan, act);
					break;

				default:
					// Nothing in run catches this, so an unknown type ends the thread.
					throw new IllegalArgumentException("Unknown message received");
				}
			}

		}

	}

	/**
	 * Load unpersisted actions
	 */
	public void loadUnprocessedActions() {
		int count = 0;
		boolean toBeDeleted = false;

		trace.trace(4, ">>> loadUnprocessedActions");
		try {
			Preferences.getInstance();
			StringBuffer dir = new StringBuffer(64);
			ObjectInputStream in = null;
			FileInputStream infile = null;

			dir.append(CheckpointManager.getMessageDir());
			File fdir = new File(dir.toString());

			trace.trace(4, "retrieving actions from directory " + fdir.getAbsolutePath());

			File[] files = SerializedQueue.getFiles("QueueAction", fdir);
			count = files.length;
			for (int i = 0; i < count; i++) {
				// Reset for every file so one bad file doesn't cause the next one to be deleted.
				toBeDeleted = false;
				try {
					trace.trace(4, "Reloading actions from " + files[i].getName());
					infile = new FileInputStream(files[i]);
					in = new ObjectInputStream(infile);
					// A file whose first int is not this marker is deleted without reading
					// further.
					int currentMagic = in.readInt();
					if (currentMagic == 84535875) {
						trace.trace(4, "valid file read it");
						QueueAction action;

						// Reads until a null object or end of file. Actions already queued stay
						// queued if a later read fails.
						while ((action = (QueueAction) in.readObject()) != null) {
							trace.trace(4,
									"Got an action for planID = " + action.getPlanID() + " actID = "
											+ action.getActivityID() + " rec_num = " + action.getRecursionNumber());
						
							File checkpointFile = CheckpointManager.getCheckpointFile(action);
							// A checkpoint file for the action means it was running at the time of
							// the crash, so it is queued at priority 30 instead of its own
							// priority.
							if (checkpointFile.exists() && checkpointFile.isFile()) {
								// Action was in execution when the engine
								// crashed. Add action to the high priority
								// queue,
								// so it will be executed immediately
								trace.trace(4,
										"The action was in execution when the APM engine crashed."
												+ "It will be added to the high priority queue for immediate re-execution");
								queue_.addAction(action, 30, true);
							} else
								queue_.addAction(action, action.getPriority(), true);
						}

					} else {
						trace.trace(3, "Invalid Action file. Deleting it.");
						toBeDeleted = true;
					}
				}

				// Todo: chek for exceptions and do what we need be it delete the
				// file or some other stuff !!
				catch (ReadActionException re) {
					trace.trace(3, "probably some error while reading");
					toBeDeleted = true;
				} catch (EOFException eof) {
					// This is the usual way the read loop ends, and the file is kept.
					trace.trace(4, "eof reached");
				} catch (Throwable t) {
					trace.printStackTrace(2, "Error acessing serialization file ", t);
					toBeDeleted = true;
				} finally {
					// be sure to close both streams
					try {
						// infile is null if opening failed, and the resulting exception is
						// swallowed here.
						infile.close();
					} catch (Exception e1) {
					}
					try {
						in.close();
					} catch (Exception e2) {
					}
				}

				if (toBeDeleted) {
					if (files[i].delete()) {
						trace.trace(3, "file deleted");
					} else {
						trace.trace(3, "Unable to delete file " + files[i]);
					}
				}
			}
			try {
				// The message is posted whenever files were found, even if none held a valid
				// action.
				if (0 == count) {
					trace.trace(4, "no queue action files found");
				} else {
					trace.trace(4, "posting message to the Executer");

					// at this point it is possible to restart the
					// executer thread ...i'm not sure it is needed though
					// the executer thread should take care of executing
					// ready actions (or itwill be executed the time the
					// first pipelined action will finish)
					postMessage(new ThreadMessage(6, null));
				}
			} catch (Throwable tt) {
				trace.printStackTrace(1, "Exception posting message: ", tt);

			}
		} catch (Throwable t) {
			trace.printStackTrace(2, "Error:", t);
			
		}
		trace.trace(4, "<<< loadUnprocessedActions");
	}

	private void executeReadyActions(String plan, String act) {
		try {
			trace.trace(4, "Starting executing actions...");
			// Calls execReady until it returns false. A failure stops this drain but not the
			// thread.
			while (queue_.execReady(plan, act)) {
				;
			}
		} catch (Throwable t) {
			trace.printStackTrace(2, "FATAL error during action execution", t);
			
		}
	}

	private Trace trace = new Trace(this.getClass().getName());
	public PriorityQueue queue_;
}
