/*
 * Runs a daemon worker thread that works through the priority queue's ready actions each time a
 * message arrives. When checkpoint restart is enabled, run first calls loadUnprocessedActions.
 * That method rebuilds queue entries from the serialized QueueAction files in the checkpoint
 * message directory, deletes files that yield no action, and posts this thread an execute message;
 * orphan checkpoints are deleted afterwards. The run loop then blocks on getMessage, takes an
 * optional plan ID and activity ID filter from the message parameters, and hands them to
 * executeReadyActions. That method calls execReady on the queue until it returns false.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.HashSet;

/**
 * Thread that reloads unprocessed actions when checkpoint restart is enabled
 * and executes the ready actions of the priority queue.
 * 
 */
public final class Executer extends APMThread {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corp \n5698-SWD \n(C)Copyright Example Corp 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     *  The queue that ready events are posted to
     */
    public PriorityQueue queue_;

    /**
     *  Create a thread of event execution and set its daemon flag to true.
     */
    public Executer(PriorityQueue queue) {
        // Daemon status has to be set before the thread is started, since Thread.setDaemon throws
        // IllegalThreadStateException on a live thread; as a daemon this thread does not keep the
        // JVM running.
        this.setDaemon(true);
        queue_ = queue;
        this.setName("Executer");
    }

    /**
     *  Waits for incoming messages and then executes the ready actions,
     *  optionally filtered by the plan ID and activity IDs carried by the message.
     */
    public void run() {
        trace.trace(4, ">>> run");
        //Flag the object state as started
        setIsStarted();
        // Both flags are read once per call to run, so a later change to either preference is not
        // seen by a loop already running. With execute_ready_actions false, messages are still
        // taken but nothing is executed; with execute_ready_actions_by_plan false, no filter is
        // ever built.
        boolean filterReadyActsByPlanID = Preferences.getInstance().getBooleanValue("ENGINE_TUNING", "execute_ready_actions_by_plan", true);
        boolean execReadyActs = Preferences.getInstance().getBooleanValue("ENGINE_TUNING", "execute_ready_actions", true);
        ThreadMessage msg = null;
        String planID = null;
        String[] param = null;
        HashSet filteredActivityIDs = null;

        // Reloading happens before the loop, so the execute message that loadUnprocessedActions
        // posts is already waiting at the first getMessage. Orphan checkpoints are deleted only
        // after the reload, which checks each action's checkpoint file to choose its priority.
        if (CheckpointManager.isCheckpointRestartEnabled()) {
            loadUnprocessedActions();
            CheckpointManager.deleteOrphanCheckpoints();
        }
        //Enter forever loop
        while (true) {
            //get next message from queue, wait if necessary
            trace.trace(4, "Waiting for a message .....");
            msg = getMessage();
            trace.trace(4, "Got a message .....");
            if (execReadyActs) {
                // Reset for each message so that a filter from an earlier message never carries
                // over to a message with fewer parameters.
                planID = null;
                filteredActivityIDs = null;
                param = ((ThreadMessage)msg).getParameters();
                // Parameter 0 is the plan ID; a null or empty parameter array leaves planID null
                // when it is passed to execReady.
                if (filterReadyActsByPlanID && param != null && param.length > 0) {
                    planID = param[0];
                    trace.trace(4, "Got PlanID=" + planID);
                }
                // Parameters 1 onward are activity IDs parsed into Integer objects. For example,
                // {"P7", "3", "12"} gives planID P7 and the set {3, 12}, while a one-element array
                // leaves the set null.
                if (filterReadyActsByPlanID && param != null && param.length > 1) {
                    filteredActivityIDs = new HashSet(param.length);
                    for (int i = 1; i < param.length; i++) {
                        trace.trace(4, "Got ActivityID=" + param[i]);
                        filteredActivityIDs.add(new Integer(param[i]));
                    }
                }
                // Types 6 and 3 take the same path; any other type throws
                // IllegalArgumentException, which nothing inside run catches.
                switch (((ThreadMessage)msg).getType()) {
                case 6:
                    trace.trace(4, "Processing EXECUTE_ACTIONS");
                    executeReadyActions(planID, filteredActivityIDs);
                    break;
                case 3:
                    trace.trace(4, "Processing START_NOT_BEFORE");
                    executeReadyActions(planID, filteredActivityIDs);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown message received");
                }
            }
        }
    }

    /**
     * Attempts to reload any unprocessed Action instances from the serialized queue files
     * of the message directory into the priority queue
     */
    public void loadUnprocessedActions() {
        trace.trace(4, ">>> loadUnprocessedActions");

        // The outer catch keeps any failure here, such as one raised while listing the directory,
        // from escaping into run, so the thread still reaches its message loop.
        try {
            StringBuffer buffer = new StringBuffer(64);
            ObjectInputStream in = null;
            FileInputStream fis = null;
            File fileArray[] = null;
            File serializationFile = null;
            buffer.append(CheckpointManager.getMessageDir());
            File msgDirFile = new File(buffer.toString());
            trace.trace(4, "retrieving actions from directory " + msgDirFile.getAbsolutePath());
            // size counts the files returned here and later decides whether an execute message is
            // posted at all.
            fileArray = SerializedQueue.getFiles("QueueAction", msgDirFile);
            int size = fileArray.length;
            boolean deleteFile = false;

            for (int i = 0; i < size; i++) {
                // Reset for each file so that one file's delete decision does not leak into the
                // next.
                deleteFile = false;
                trace.trace(4, "Reloading actions from " + fileArray[i].getName());
                int instsRead = 0;
                try {
                    serializationFile = fileArray[i];
                    String fName = serializationFile.getName();
                    String planID = null;
                    int aID = -1;
                    int recNum = -1;
                    // The name is read as QueueAction<planID>_<actID>_<recNum>_...; for example,
                    // QueueActionP1_7_2_x gives planID P1, aID 7 and recNum 2. With fewer than
                    // three underscores planID stays null, and every enabled action in the file is
                    // accepted. A non-numeric ID throws, and the Throwable handler then deletes
                    // the file.
                    int uIDSuffixIndex = fName.indexOf("_");
                    if (uIDSuffixIndex > 0) {
                        int planIDSuffixIndex = fName.indexOf("_", uIDSuffixIndex + 1);
                        if (planIDSuffixIndex > 0) {
                            int recNumSuffixIndex = fName.indexOf("_", planIDSuffixIndex + 1);
                            if (recNumSuffixIndex > 0) {
                                planID = fName.substring("QueueAction".length(), uIDSuffixIndex);
                                aID = Integer.parseInt(fName.substring(uIDSuffixIndex + 1, planIDSuffixIndex));
                                recNum = Integer.parseInt(fName.substring(planIDSuffixIndex + 1, recNumSuffixIndex));
                            }
                        }
                        trace.trace(4, "PlanID:" + planID);
                        trace.trace(4, "actId:" + aID);
                        trace.trace(4, "recNum:" + recNum);
                    }
                    fis = new FileInputStream(serializationFile);
                    in = new ObjectInputStream(fis);
                    int ident = in.readInt();
                    // marker written at the start of a valid action file
                    if (ident == 84535875) {
                        trace.trace(4, "valid file read it");
                        QueueAction acti = null;
                        // Reading stops on a null object or at end of stream; the EOFException
                        // that ends the stream counts as normal completion, not as an error.
                        while ((acti = (QueueAction)in.readObject()) != null) {
                            trace.trace(4, "Got an action for planID = " + acti.getPlanID() + " actID = "
                                    + acti.getActivityID() + " rec_num = " + acti.getRecursionNumber());
                            // An action is kept only if it is enabled and, when the name was
                            // parsed, it matches the file's plan ID, activity ID and recursion
                            // number exactly.
                            if (acti.isEnabled() && (planID == null || acti.getActivityID() == aID && acti.getPlanID().equals(planID) && acti.getRecursionNumber() == recNum)) {
                                //Condition for being put on high priority is not met.
                                File checkpointFile = CheckpointManager.getCheckpointFile(acti);
                                // A checkpoint file that still exists means the action was
                                // executing when the engine stopped, so it is queued at priority
                                // 30 instead of its own priority.
                                if (!checkpointFile.exists() || !checkpointFile.isFile()) {
                                    queue_.addAction(acti, acti.getPriority(), true);
                                } else {
                                    trace.trace(4, "The action was in execution when the APM engine crashed." +
                                            "It will be added to the high priority queue for immediate re-execution");
                                    queue_.addAction(acti, 30, true);
                                }

                                instsRead++;
                            } else
                                trace.trace(3, " Got an activity not belonging to this file. Discarding it");
                        }
                    } else {
                        trace.trace(3, "Invalid Action file. Deleting it.");
                        deleteFile = true;
                    }
                } catch (ReadActionException e) {
                    trace.trace(3, "probably some error while reading");
                    deleteFile = true;
                } catch (EOFException e2) {
                    trace.trace(4, "eof reached");
                } catch (Throwable e) {
                    trace.printStackTrace(2, "Error acessing serialization file ", e);
                    deleteFile = true;
                } finally {
                    // A file that yielded no accepted action is deleted however reading ended,
                    // including an EOFException before the first object. A file that yielded
                    // actions is kept unless an error other than EOFException occurred.
                    if (instsRead == 0)
                        deleteFile = true;
                    // Each close is guarded on its own because either stream may still be null
                    // when parsing or opening failed.
                    try {
                        fis.close();
                    } catch (Exception e1) {
                    }
                    try {
                        in.close();
                    } catch (Exception e1) {
                    }
                }
                if (deleteFile) {
                    boolean deleted = serializationFile.delete();
                    if (deleted)
                        trace.trace(3, "file deleted");
                    else
                        trace.trace(3, "Unable to delete file " + serializationFile);
                }

            }
            // The execute message goes to this thread's own queue with no parameters, so the first
            // loop pass runs ready actions with no plan or activity filter.
            if (0 == size)
                trace.trace(4, "no queue action files found");
            else {
                try {
                    trace.trace(4, "posting message to the Executer");
                    postMessage(new ThreadMessage(6, null));
                } catch (Throwable t) {
                    trace.printStackTrace(1, "Exception posting message: ", t);
                }
            }
        } catch (Throwable e) {
            trace.printStackTrace(2, "Error:", e);
        }
        trace.trace(4, "<<< loadUnprocessedActions");
    }

    /**
     * Executes each event in the ready list.
     */
    private void executeReadyActions(String planID, HashSet filteredActivityIDs) {
        // execReady is called again until it returns false; catching Throwable here stops a
        // failing action from ending the run loop.
        try {
            trace.trace(4, "Starting executing actions...");
            while (queue_.execReady(planID, filteredActivityIDs))
                ;
        } catch (Throwable t) {
            trace.printStackTrace(2, "FATAL error during action execution", t);
        }
    }

    /**
     * Default trace object
     */
    private Trace trace = new Trace(this.getClass().getName());
}
