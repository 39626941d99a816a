/*
 * Runs an activity instance's execute action as a chain of restartable commands. getInitialCommand
 * starts the chain at ExecuteActionStep1_1Command. After each command, getNextCommand reads the
 * numeric state left in the ExecuteActionState checkpoint and returns the next command, or null to
 * stop. getCommand rebuilds the command for a restored state by class name. The target helpers
 * load the ready targets once from the database into readyTargets, grouped as waiting, paused and
 * registered, and calculateActualTargetLists derives the transient lists of targets to release and
 * to cancel from them.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.util.DBInterface;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ExecuteAction extends QueueAction implements CPContext,
        Serializable {

    public static final String bin_copyright = "\n\n"
            + "Licensed Materials - Property of Sample Vendor \n"
            + "5698-SWD \n"
            + "(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    public ExecuteAction(ActivityInstance ai, ActivityPlanInstance api,
            long notBefore, long notAfter, Hashtable targets, Hashtable toCancelTargets) {
        super(ai, api, notBefore, notAfter, targets, toCancelTargets, api.getPlan().getCredentials());
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
}

    /**
     * Clears both evaluation flags after deserialization, because the target lists are transient
     * and are not restored, so the next call to calculateActualTargetLists evaluates them again.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        toBeCanceledActualTargetsEvaluated = false;
        actualTargetsEvaluated_ = false;
    }

    /**
     * getInitialCommand always returns a new ExecuteActionStep1_1Command; every later step comes
     * from getNextCommand.
     */
    public CPRestartableCommand getInitialCommand() {
        trace.trace(4, ">>> getInitialCommand");
        ExecuteActionStep1_1Command initialCommand = new ExecuteActionStep1_1Command();
        trace.trace(4, "<<< getInitialCommand");
        return initialCommand;
    }

    /**
     * Rebuilds the command for a checkpointed state by loading the class that
     * ExecuteActionState.getCommandClassName names for it and creating it with its no-argument
     * constructor. It returns null when the state is null, when no class name is mapped to the
     * state, or when the cast, the loading or the instantiation fails; such failures are only
     * traced, never thrown.
     */
    public CPRestartableCommand getCommand(CheckpointState state) {
        trace.trace(4, ">>> getCommand");

        CPRestartableCommand cmd = null;

        try {
            if (state != null) {
                int currState = ((ExecuteActionState) state).state;
                trace.trace(4, "Current state: " + currState);

                String commandName = ExecuteActionState
                        .getCommandClassName(currState);
                if (commandName != null) {
                    Class commandClass = Class.forName(commandName);
                    cmd = (CPRestartableCommand) commandClass.newInstance();
                }
            }
        } catch (Throwable t) {
            trace.printStackTrace(2, "getCommand exception:", t);
        }

        trace.trace(4, "<<< getCommand");
        return cmd;
    }

    // Picks the command that follows the checkpointed state; a failed state
    // that cannot be retried any more ends with an abort message.
    public CPRestartableCommand getNextCommand(CheckpointState state) {
        trace.trace(4, ">>> getNextCommand");

        DefaultRestartableCommand nextCmd = null;
        boolean logMessage = false;
        ExecuteActionState currentState = (ExecuteActionState) state;

        switch (currentState.state) {
        // Retryable failure states follow one pattern: while canRetry allows it, a new command is
        // issued, otherwise nextCmd stays null and the abort message is logged after the switch.
        case 5690:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteTgtStep1_1Command();
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        // Cases that only set logMessage end the chain with an abort message. Cases that set
        // neither, such as 58576 and 63292, end it silently.
        case 14640:
            nextCmd = null;
            logMessage = true;
            break;
        case 23834:
            nextCmd = new ExecuteTgtStep3_1Command();
            break;
        case 43575:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteTgtStep1_2Command();
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        case 58576:
            nextCmd = null;
            break;
        case 63292:
            nextCmd = null;
            break;
        case 89234:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteTgtStep1_1Command(true);
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        case 91255:
            nextCmd = null;
            logMessage = true;
            break;
        case 92568:
            nextCmd = new ExecuteTgtStep3_1Command();
            break;
        // Without explicit target or cancel lists, and unless this is a multistart that has an
        // operation id, all targets run through ExecuteAllStep1Command. Otherwise the per-target
        // path is taken: an operation id that does not start with RESUME_FOR_TGT_FROM_PAUSED goes
        // to ExecuteTgtStep2_1Command, while a resume id or a null id restarts at
        // ExecuteTgtStep1_1Command.
        case 123455:
            if (getTargets() == null && getToCancelTargets() == null && !(currentState.opId != null && currentState.isMultiStart == true)) {
                nextCmd = new ExecuteAllStep1Command();
            } else {
                getActivityInstance();
                if (currentState.opId != null && !currentState.opId.startsWith("RESUME_FOR_TGT_FROM_PAUSED")) {
                    nextCmd = new ExecuteTgtStep2_1Command();
                } else {
                    nextCmd = new ExecuteTgtStep1_1Command();
                }
            }
            break;
        // 123488 is the success state of ExecuteActionStep1_1_1Command, so the operation id it
        // obtained is stored next by ExecuteActionStep1_1_2Command.
        case 123488:
            nextCmd = new ExecuteActionStep1_1_2Command();
            break;
        case 124560:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteAllStep1Command();
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        case 124561:
            nextCmd = new ExecuteAllStep2_2Command();
            break;
        case 124566:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteAllStep2_2Command();
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        case 126542:
            nextCmd = null;
            logMessage = true;
            break;
        case 135697:
        case 65346313:
            nextCmd = null;
            break;
        case 142565:
            nextCmd = new ExecuteAllStep3Command();
            break;
        // 167488 is set by ExecuteActionStep1_1_2Command once the operation id is stored, so
        // target status generation follows.
        case 167488:
            nextCmd = new ExecuteActionStep1_2Command();
            break;
        case 189667:
            nextCmd = null;
            logMessage = true;
            break;
        case 258263:
            nextCmd = null;
            logMessage = true;
            break;
        case 356459:
            nextCmd = new ExecuteAllStep2_1Command();
            break;
        case 395234:
            nextCmd = new ExecuteTgtStep3_1Command();
            break;
        // 435034 is the failure state of ExecuteActionStep1_1_2Command. Unlike most failure
        // states, running out of retries does not abort here; the chain moves on to
        // ExecuteActionStep1_2Command without the operation id stored.
        case 435034:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteActionStep1_1_2Command();
            } else {
                nextCmd = new ExecuteActionStep1_2Command();
            }
            break;
        case 445634:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteActionStep1_2Command();
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        // 449034 is set when ExecuteActionStep1_1_1Command fails, so storing an operation id is
        // skipped and target status generation runs directly.
        case 449034:
            nextCmd = new ExecuteActionStep1_2Command();
            break;
        case 490563:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteTgtStep2_1Command(true);
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        case 726023:
            nextCmd = new ExecuteTgtStep4_1Command();
            break;
        case 759664:
            nextCmd = null;
            logMessage = true;
            break;
        case 797649:
            nextCmd = new ExecuteTgtStep3_2Command();
            break;
        case 934578:
            nextCmd = new ExecuteTgtStep2_1Command();
            break;
        case 999457:
            logMessage = true;
            nextCmd = null;
            break;
        case 2345679:
            nextCmd = null;
            logMessage = true;
            break;
        case 2386234:
            nextCmd = new ExecuteTgtStep2_2Command();
            break;
        case 2563485:
            nextCmd = new ExecuteTgtStep1_3Command();
            break;
        case 2828543:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteTgtStep2_2Command();
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        case 2982579:
            nextCmd = null;
            logMessage = true;
            break;
        case 5634723:
            nextCmd = new ExecuteTgtStep4_1Command();
            break;
        case 5718223:
            nextCmd = null;
            logMessage = true;
            break;
        case 6923756:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteTgtStep3_2Command(true);
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        case 9234569:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteTgtStep3_1Command();
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        // 12983434 sends the chain back to the initial command.
        case 12983434:
            nextCmd = new ExecuteActionStep1_1Command();
            break;
        // Same test as for 123455. With no target or cancel lists and no multistart operation id,
        // an operation id is first requested by ExecuteActionStep1_1_1Command; otherwise the chain
        // goes straight to ExecuteActionStep1_2Command.
        case 13544555:
            if (getTargets() == null && getToCancelTargets() == null && !(currentState.opId != null && currentState.isMultiStart == true)) {
                nextCmd = new ExecuteActionStep1_1_1Command();
            } else {
                nextCmd = new ExecuteActionStep1_2Command();
            }
            break;
        case 24565614:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteAllStep3Command();
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        case 39872365:
            nextCmd = null;
            logMessage = true;
            break;
        case 48248543:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteTgtStep2_1Command();
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        case 53129485:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteTgtStep3_2Command();
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        case 76522355:
            nextCmd = null;
            logMessage = true;
            break;
        case 90123457:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteTgtStep1_3Command();
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        case 92764356:
            nextCmd = new ExecuteTgtStep1_2Command();
            break;
        case 98236454:
            nextCmd = null;
            break;
        case 142345318:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteAllStep2_1Command(true);
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        case 145456762:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteAllStep2_1Command();
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        case 360346344:
            if (canRetry(currentState)) {
                nextCmd = new ExecuteTgtStep4_1Command();
            } else {
                nextCmd = null;
                logMessage = true;
            }
            break;
        // States with no case, including unknown ones, end the chain without an abort message.
        default:
            trace.trace(3, "default case");
            nextCmd = null;
        }
        // The abort message is logged in one place after the switch, so each terminal failure
        // branch only needs to set the flag.
        if (logMessage) {
            logAbortMessage();
        }

        trace.trace(4, "<<< getNextCommand");
        return nextCmd;
    }

    /**
     * Creates the state lazily, so a fresh action starts with a default ExecuteActionState, and
     * every later call returns the same object that the commands modify.
     */
    public CheckpointState getState() {
        if (state_ == null) {
            state_ = new ExecuteActionState();
        }
        return state_;
    }

    // Compares the ready targets lists (grouped by status) with the
    // requested targets. Requested targets found in the ready lists and not
    // invalid are put in releasedTargets; ready targets that are also in
    // toCancelTargets are put in canceledTargets.
    public void getCorrectedReloadedTargets(Hashtable readyTargets[],
            Hashtable reloadedTargets,
            Hashtable toCancelTargets, Hashtable releasedTargets,
            Hashtable canceledTargets)
            throws Exception {
        trace.trace(4, ">>> getCorrectedReloadedTargets");

        // Walks the three status groups by index, so readyTargets must hold at least three
        // non-null tables, as loadReadyTargets provides.
        for (int i = 0; i < 3; i++) {
            for (Enumeration keys = readyTargets[i].keys(); keys.hasMoreElements();) {
                String key = (String) keys.nextElement();
                TargetStatusInfo ts = null;
                // A key is released only when it was requested, and then only if its status is not
                // 5. When reloadedTargets is null nothing is released, and that is the only case
                // in which releasedTargets may be null.
                if (reloadedTargets != null && reloadedTargets.containsKey(key)) {
                    ts = (TargetStatusInfo) readyTargets[i].get(key);
                    if (ts.getStatus() != 5)
                        releasedTargets.put(key, ts);
                }
                // Canceling is checked independently of releasing, so a key can land in both
                // tables. For example, key T1 with status 0 that appears in reloadedTargets and in
                // toCancelTargets goes into releasedTargets and canceledTargets. When
                // canceledTargets is non-null, toCancelTargets must be non-null too, since it is
                // read without a check.
                if (canceledTargets != null && toCancelTargets.containsKey(key)) {
                    // Reuses the entry already fetched for the release check.
                    if (ts == null)
                        ts = (TargetStatusInfo) readyTargets[i].get(key);
                    canceledTargets.put(key, ts);
                }
            }
        }
        trace.trace(4, "<<< getCorrectedReloadedTargets");
    }

    /**
     * Get all targets to run
     * 
     * @return Hashtable
     */
    public Hashtable getRebuiltTargetList() throws Exception {
        trace.trace(4, ">>> getRebuiltTargetList");

        // Reads the database only on the first call; later calls reuse the cached readyTargets.
        loadReadyTargets();

        Hashtable targetsList = null;

        // Waiting targets plus paused targets
        if (readyTargets[status_WAITING].size() > 0) {
        	// Cloning keeps the cached waiting table unchanged when the paused entries are added.
        	// A key present in both tables ends up with the paused entry.
        	targetsList = (Hashtable) readyTargets[status_WAITING].clone();
        	targetsList.putAll(readyTargets[status_PAUSED]);
        }
        // Only paused targets
        else if (readyTargets[status_PAUSED].size() > 0) {
        	targetsList = (Hashtable) readyTargets[status_PAUSED].clone();
        }
        else {
            // With no waiting and no paused targets an empty table is returned, never null.
            // Registered targets are never part of this list.
            trace.trace(3, "No working target found");
            targetsList = new Hashtable();
        }

        trace.trace(4, "<<< getRebuiltTargetList");
        return targetsList;
    }

    // calls getCorrectedReloadedTargets with no requested targets and no
    // released list, so only the canceled targets list is filled
    public void getReloadedTargets(Hashtable readyTargets[], Hashtable toCancelTargets,
            Hashtable canceledTargets)
            throws Exception {
        getCorrectedReloadedTargets(readyTargets, null, toCancelTargets, null, canceledTargets);
    }

    // function to update the current activity with the given operation id
    public void updateActivityOperationId(DBInterface db, String opId) throws Exception {
        // Updates the database row first, then the in-memory activity instance, then the
        // dependencies. If the database call throws, neither in-memory copy changes.
        ActivityInstance ai = getActivityInstance();
        db.updateActivityOperationId(ai.getActivity().getPlanID(), ai.getActivity()
                .getActivityID(), ai.getRecNumber(), opId);
        ai.setApplSpecId(opId);
        // update the dependencies with the new operation id
        Dependencies deps = APMHandler.getInstance().getDeps();
        deps.updateApplId(ai, opId);
    }

	/**
	 * Loads from DB the waiting, paused and registered targets, once.
	 * @return Hashtable[]
	 */
	public Hashtable[] loadReadyTargets() throws Exception {
		ExecuteActionState currentState = (ExecuteActionState) state_;
		// readyTargets doubles as the load-once marker: null means not loaded yet.
		if (readyTargets==null) {
			trace.trace(4, "Reloading ready targets from DB");
			readyTargets = new Hashtable[] {null, null, null};
			try {
		        // The three status codes fill slots 0, 1 and 2 in that order, matching the indices
		        // status_WAITING, status_PAUSED and status_REGISTERED that callers use, as the
		        // trace below labels them.
		        pim.getTargetsGroupedByStatus(getPlanID(), getRecursionNumber(), 
		        	getActivityID(), readyTargets, 
		        	new int[] {0, 5, 9});		        
		
		        trace.trace(4, "Got from DB " + 
		        	readyTargets[0].size() + " WAITING targets, " + 
		        	readyTargets[1].size() + " PAUSED targets and " +
		        	readyTargets[2].size() + " REGISTERED targets");
			} catch (Exception ex) {
				// Don't keep partially loaded lists
				readyTargets = null;
				throw ex;
			} catch (Throwable ths) {
				// Errors that are not Exceptions are wrapped so that callers handle only
				// Exception. The cache is reset in both handlers, so the next call tries the load
				// again.
				readyTargets = null;
				throw new Exception(ths.toString());
			}
		}
		return readyTargets;
	}

	/**
	 * Calculate the target lists
	 */
	public void calculateActualTargetLists() throws Exception {
		
        trace.trace(4, ">>> calculateActualTargetLists");
        // The lists are evaluated once per action; readObject clears this flag after
        // deserialization.
        if (actualTargetsEvaluated_==false) {
        	trace.trace(4, "Evaluating actual targets...");
	        ExecuteActionState currentState = (ExecuteActionState) state_;
	        Hashtable targetsToCancel = getToCancelTargets();
			Hashtable[] readyTargets = loadReadyTargets();
	        String oldOpId = currentState.oldOpId;
	        //
        	// After a multistart operation started, the operation may need to 
        	// cancel some targets and may also start other targets
	        // or if releasing paused targets.
        	//
	        boolean canceledTargetsFound = false;
	        if (targetsToCancel!=null && targetsToCancel.size()>0) {
	        	canceledTargetsFound = true;
	        }
	    	// The cancel table is created only when there is something to cancel, sized for every
	    	// ready target. Otherwise toBeCanceledActualTargets keeps its earlier value, which
	    	// getCorrectedReloadedTargets receives and fills only when it is non-null.
	    	if (canceledTargetsFound) {
	        	toBeCanceledActualTargets = new Hashtable(
	        		readyTargets[0].size() + readyTargets[1].size() + 
	        		readyTargets[2].size());
	        }
    		Hashtable targets = getTargets();
    		// If null targets and a resume operation id
			if (oldOpId!=null && oldOpId.startsWith("RESUME_FOR_TGT_FROM_PAUSED")
					&& targets==null) {
				trace.trace(4, "Releasing paused targets");
				if (readyTargets[0].size()>0) {
					// Waiting targets plus registered targets
					toBeReleasedActualTargets = (Hashtable)readyTargets[0].clone();	
					toBeReleasedActualTargets.putAll(readyTargets[2]);
				}
				// No waiting targets: release the registered ones
				else if (readyTargets[2].size()>0) {
					toBeReleasedActualTargets = (Hashtable)readyTargets[2].clone();
				}
				
	            // Consume the oldOpId
				currentState.oldOpId = null;
	            // This branch returns early, so the cancel list is not computed and
	            // toBeCanceledActualTargetsEvaluated stays as it was.
	            actualTargetsEvaluated_ = true;
	            trace.trace(4, "<<< calculateActualTargetLists");
  				return;
			}
	        // In this case we have that:
	        // - Non-multistart
	        // - Multistart first start
	        if (targets==null && targetsToCancel==null) {
				// Without requested targets or cancel requests, every waiting target is released;
				// paused and registered targets are not.
				toBeReleasedActualTargets = (Hashtable)readyTargets[0].clone();
		    }
	    	//
		    // If the targets defined for this operation or this multistart operation
		    // where already defined (subsequent start)
		    // 
	        else if ((targets!=null && targets.size()>0) 
		    				|| canceledTargetsFound) {
	            // When targets is null or empty and targetsToCancel is non-null but empty, neither
	            // branch runs and toBeReleasedActualTargets keeps its earlier value.
	            trace.trace(5, "Removing already started targets");
	            if (targets!=null) {
	            	trace.trace(5, "Original target list size is " + targets.size());
	            }
	            // Sized to hold all the ready targets
       			toBeReleasedActualTargets = 
  					new Hashtable(readyTargets[0].size() + 
  						readyTargets[1].size() + 
  						readyTargets[2].size());

	            // keeps the requested ready targets as the ones to release
	            // and collects the ready targets to cancel
  				getCorrectedReloadedTargets(readyTargets, targets, 
  							targetsToCancel, 
    				toBeReleasedActualTargets, toBeCanceledActualTargets);
  				// Set only on this branch, so it stays unchanged on the resume path and when all
  				// waiting targets are released.
  				toBeCanceledActualTargetsEvaluated = true;
	            trace.trace(5, "Reworked target list size is " + 
			  		toBeReleasedActualTargets.size());
            }

	        // Set even when no branch assigned a list, so later calls skip the evaluation.
	        actualTargetsEvaluated_ = true;
        } else {
        	trace.trace(4, "Nothing to do");
        }
        
        trace.trace(4, "<<< calculateActualTargetLists");
	}
	
	/**
	 * Get all the waiting targets, loaded once
	 * @return Hashtable
	 */
	public Hashtable getAllReadyTargets() throws Exception {
        trace.trace(4, ">>> getAllReadyTargets");
        // Loads the waiting targets through pim.getAllTargets on the first call and returns the
        // same table afterwards; the closing trace is written only when the load runs.
        if (allReadyTargets_==null) {
		    allReadyTargets_ = 
		        pim.getAllTargets(getPlanID(), getRecursionNumber(), getActivityID(), 
		        	null, 
		        	new int[] {status_WAITING});
	        trace.trace(4, "<<< getAllReadyTargets");
        }
		return allReadyTargets_;
	}
    
    // this is the list of targets that still need to be canceled
    public transient Hashtable toBeCanceledActualTargets;
    /**
     * Set after getCorrectedReloadedTargets has filled the cancel list in
     * calculateActualTargetLists; readObject resets it.
     */
    public transient boolean toBeCanceledActualTargetsEvaluated = false;
    // this is the list that identifies the NEW targets that need to be run
    public transient Hashtable toBeReleasedActualTargets;
    // rebuilt target list for the case of new operation request on activity
    // that was already running
    public transient Hashtable rebuiltAllTargets = null;
    
	// the actual targets lists are evaluated only once
    private transient boolean actualTargetsEvaluated_ = false;
    // internal ready targets lists
    // grouped by status (waiting/paused/registered)
    public transient Hashtable[] readyTargets;

	private boolean pausedTargets = false; 	

	/**
	 * Cache for getAllReadyTargets; it stays null until the first successful load.
	 */
	private transient Hashtable allReadyTargets_;

    /**
     * Indices into readyTargets, matching the order in which loadReadyTargets requests the status
     * groups.
     */
    static final public int status_WAITING = 0;
    static final public int status_PAUSED = 1;
    static final public int status_REGISTERED = 2;

	/**
	 * @return Returns the pausedTargets flag.
	 */
	public boolean isPausedTargets() {
		return pausedTargets;
	}
	/**
	 * @param pausedTargets The pausedTargets flag to set.
	 */
	public void setPausedTargets(boolean pausedTargets) {
		this.pausedTargets = pausedTargets;
	}
	/**
	 * Queues the given action, which need not be this one, on the shared priority queue with that
	 * action's own priority.
	 */
	public void requeueAction(ExecuteAction action) {
        trace.trace(4, ">>> requeueAction");
        APMHandler.getInstance().getPriorityQueue().addAction(action, action.priority_);
        trace.trace(4, "<<< requeueAction");
	}

}
