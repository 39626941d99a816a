package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlanInstance;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Resume action run as a chain of restartable steps chosen by the integer code in
 * ResumeActionState.
 */
public class ResumeAction extends QueueAction implements CPContext, Serializable {

public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	/**
	 * Creates a new Resume Action
	 */
	public ResumeAction(ActivityInstance activityInstance,
			ActivityPlanInstance activityPlanInstance, Hashtable targets) {
		// Scheduled from 0 to Long.MAX_VALUE, so it has no window limit, and it runs as the plan's
		// credentials.
		super(activityInstance, activityPlanInstance, 0, Long.MAX_VALUE, targets, null, activityPlanInstance
				.getPlan().getCredentials());
	}
	
	/**
	 * Creates a new Resume Action with the given schedule and user
	 */
	public ResumeAction(ActivityInstance activityInstance,
			ActivityPlanInstance activityPlanInstance, long scheduledStartDate,
			long scheduledEndDate, Hashtable targets, String userName) {
		super(activityInstance, activityPlanInstance, scheduledStartDate,
				scheduledEndDate, targets, null, userName);
	}

	/**
	 * Neither method reads or writes the stream; the only fields declared here are transient.
	 */
	private void writeObject(java.io.ObjectOutputStream stream)
    throws java.io.IOException {
	}

    private void readObject(java.io.ObjectInputStream stream)
    throws java.io.IOException, java.lang.ClassNotFoundException {
	}	

	/**
	 * Gets the first command in the restartable chain.
	 * @return the first command
	 */
	public CPRestartableCommand getInitialCommand() {
		trace.trace(4, ">>> getInitialCommand");
		CPRestartableCommand cmd = new ResumeActionStep1_1Command();
		
		trace.trace(4, "<<< getInitialCommand");
		return cmd;
	}

	/**
	 * Rebuild a command from a saved state.
	 * @param state  Saved state.
	 * @return Command.
	 */
	public CPRestartableCommand getCommand(CheckpointState state) {
		trace.trace(4, ">>> getCommand");
		CPRestartableCommand cmd = null;
		try {
			// A null state, or a code with no class name, gives a null command.
			if (state != null) {
				int currentState = ((ResumeActionState) state).state;
				trace.trace(4, "Current state: " + currentState);
				String cmdClassName = ResumeActionState.getCommandClassName(currentState);
				if (cmdClassName != null){
					Class forNameClass = Class.forName(cmdClassName);
					cmd = (CPRestartableCommand) forNameClass.newInstance();
				}
			}
		} catch (Throwable t) {
			// Any lookup or instantiation failure is only traced, and null is returned.
			trace.printStackTrace(2,"getCommand exception:", t);
		}
		
		trace.trace(4, "<<< getCommand");
		return cmd;
	}

	/**
	 * Gets the next command in the restartable chain.
	 * @param state  Saved state.
	 * @return Command next command in the chain.
	 */
	public CPRestartableCommand getNextCommand(final CheckpointState state) {
		CPRestartableCommand cmd = null;
		boolean failed = false;
		int currentState = -1;
		trace.trace(4, ">>> getNextCommand");
		ResumeActionState resumeState = (ResumeActionState) state;
		// Retry codes go through canRetry; once retries run out the chain ends and the abort is
		// logged.
		switch (resumeState.state) {
			case 241234:
				// start
				cmd = new ResumeActionStep1_1Command();
				break;
			case 551234:
				// resume issued go to monitor
				// retry while allowed, otherwise abort
				if (canRetry(resumeState)) {
					cmd = new ResumeActionStep2_1Command();
				}
				else {
					cmd = null;
					failed = true;
				}
				break;
			case 5647382:
				// step 1 failed retry
				// retry while allowed, otherwise abort
				if (canRetry(resumeState)) {
					cmd = new ResumeActionStep1_1Command();
				}
				else {
					cmd = null;
					failed = true;
				}
				break;
			case 9876243:
				cmd = new ResumeActionStep2_1Command();
				break;
			case 12498243:
				// resume done
				cmd = null;
				break;				
			case 7645573:
				cmd = null;
				failed = true;
				break;
			case 9384573:
				cmd = null;
				failed = true;
				break;
			// An unknown code returns null without logging an abort.
			default:
				trace.trace(3, "default case");
		}
		if (failed){
			//-----------------------------------
			// The Resume Action must be aborted
			//-----------------------------------
			logAbortMessage();
		}
		trace.trace(4, "<<< getNextCommand");
		return cmd;
	}

	/**
	 * Gets this command's current restartable state.
	 * @return Current state.
	 */
	public CheckpointState getState() {
		// Created lazily, so the first call fixes the state object used afterwards.
		if (state_ == null) {
			state_ = new ResumeActionState();
		}
		return state_;
	}
	
	/**
	 * 
	 * Builds the lists of paused started targets and paused registered targets
	 * @throws Exception thrown by Throwable
	 */
	public void buildTargetLists() throws Exception {
		// Builds both lists once and reuses them until one is null. They are transient, so they
		// are rebuilt after deserialization.
		trace.trace(4,">>> buildTargetLists");		
		// we will rebuild the list only if we do not have them
		if (paused_started_targets == null || paused_registered_targets == null) {			
			trace.trace(4,"Rebuilding target lists");
			// targets that are valid to be executed
			Hashtable targets = getTargets();
			String did = activityInstance_.getApplSpecId();
			Hashtable targetOID = null;
			// The OID cache is built only when the activity has a non-empty appl spec id.
			if(did != null && did.length() >0){
				targetOID = new Hashtable();
				trace.trace(4,"cache targets OID for DistID=" + did );
			}
			// Both queries use the same first filter and differ only in the second, and both fill
			// the same targetOID table.
			paused_started_targets = pim.getAllTargetsWithOID(getPlanID(), getRecursionNumber(), getActivityID(), targets, 
					new int[] {5} , new int[]{1}, targetOID);
			paused_registered_targets = pim.getAllTargetsWithOID(getPlanID(), getRecursionNumber(), getActivityID(), targets, 
					new int[] {5} , new int[]{9, 0}, targetOID);
					
			trace.trace(4,"paused started targets count:" + paused_started_targets.size());
			trace.trace(4,"paused registered targets count:" + paused_registered_targets.size());
			if (targetOID != null){
				// The cache is keyed by the current thread's name, so only later lookups on this
				// same thread find it.
				Thread t = Thread.currentThread();
				String tName = t.getName();
				trace.trace(4,"setting targetOIDcache for thread SW_cacheTargetOID_" + tName);
				com.syrerio.apm.plugin.APMEngine.getInstance().addObject("SW_cacheTargetOID_"+tName, targetOID);
			}
		}
		trace.trace(4,"<<< buildTargetLists");			
	}	
	
/** The list of already paused targets
*/
transient Hashtable paused_started_targets = null;

/** The list of already paused targets which are registered
*/
transient Hashtable paused_registered_targets = null;

}
