/*
 * Queued, checkpointed action that runs an activity on its targets by chaining restartable
 * commands. getInitialCommand starts the chain. Each command then writes a numeric code into the
 * shared ExecuteActionState, and getNextCommand maps that code to the next command. A null result
 * ends the chain, and an abort is logged first when the end comes from a failure or from exhausted
 * retries. Targets are loaded lazily from the database into three tables by status, and
 * calculateActualTargetLists derives from them the targets to release and to cancel. These caches
 * are transient, and readObject clears their evaluation flags so that a restarted action
 * recomputes them.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.plugin.APMEngine;
import com.syrerio.apm.util.DBInterface;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Checkpointed action that executes an activity on its targets.
 */
public class ExecuteAction extends QueueAction implements CPContext, Serializable {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Software \n5698-SWD \n(C)Copyright Acme Software 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

	/**
	 * The constructor of the action.
	 * 
	 * @param ai
	 *            The activity associated to this action.
	 * @param api
	 *            The plan associated to this action.
	 * @param notBefore
	 *            Contains expected start timestamp.
	 * @param notAfter
	 *            Contains the complete-not-after timestamp.
	 * @param targets
	 *            {@link Hashtable} with targets to be started
	 * @param toCancelTargets
	 *            {@link Hashtable} with targets to be stopped ( can be null)
	 */
	public ExecuteAction(ActivityInstance ai, ActivityPlanInstance api, long notBefore,
			long notAfter, Hashtable targets, Hashtable toCancelTargets)
	{
		// Credentials come from the plan of api, so api must not be null.
		super(ai, api, notBefore, notAfter, targets, toCancelTargets, api.getPlan()
				.getCredentials());
	}

	/**
	 * Intentionally writes no field data.
	 * 
	 * @param s
	 *            {@link ObjectOutputStream}
	 * @throws IOException
	 *             I/O exception
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
	}

	/**
	 * Deserialization to reinitialize private data needed for the restart
	 * 
	 * @param s
	 *            {@link ObjectInputStream}
	 * @throws IOException
	 *             I/O exception
	 * @throws ClassNotFoundException
	 *             Class deserialization fail
	 */
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		// Clearing both flags makes the first evaluation after a restart reload targets. The
		// transient lists were not restored and are null.
		toBeCanceledActualTargetsEvaluated = false;
		actualTargetsEvaluated_ = false;
	}

	/**
	 * Filled by calculateActualTargetLists only when a non-empty cancel list was given; otherwise
	 * it stays null.
	 */
	public transient Hashtable toBeCanceledActualTargets;

	/**
	 * Filled by calculateActualTargetLists. It stays null when no branch there applies, or when a
	 * resume finds no WAITING or REGISTERED targets.
	 */
	public transient Hashtable toBeReleasedActualTargets;

	/**
	 * From {@link CPContext}.
	 * 
	 * @return the first not null command for the action
	 */
	public CPRestartableCommand getInitialCommand() {
		trace.trace(4, ">>> getInitialCommand");
		// The chain always begins with this command, whatever state was saved.
		ExecuteActionStep1_1Command nextCmd = new ExecuteActionStep1_1Command();
		trace.trace(4, "<<< getInitialCommand");
		return nextCmd;
	}

	/**
	 * From {@link CPContext}.
	 * 
	 * @param state
	 *            The current state.
	 * @return The command associated to the given state.
	 */
	public CPRestartableCommand getCommand(CheckpointState state) {
		trace.trace(4, ">>> getCommand");
		String cmdClassName;
		CPRestartableCommand cmd = null;
		try {
			if (state != null) {
				// The cast assumes the state was produced by this action's getState.
				int currentState = ((ExecuteActionState) state).state;
				trace.trace(4, "Current state: " + currentState);
				// The command class is looked up by state code and created by reflection. A null
				// name, or any reflection failure (which is only traced), makes this method return
				// null instead of throwing.
				cmdClassName = ExecuteActionState.getCommandClassName(currentState);
				if (cmdClassName != null) cmd = (CPRestartableCommand) Class.forName(
						cmdClassName).newInstance();
			}
		} catch (Throwable t) {
			trace.printStackTrace(2, "getCommand exception:", t);
		}
		trace.trace(4, "<<< getCommand");
		return cmd;
	}

	/**
	 * From {@link CPContext}.
	 * 
	 * @param state
	 *            The current state.
	 * @return The command to be invoked after a good execution of the command
	 *         associated to the given current state.
	 */
	public CPRestartableCommand getNextCommand(CheckpointState state) {
		trace.trace(4, ">>> getNextCommand");
		CPRestartableCommand nextCmd;
		boolean terminateFlg = false;
		// Retry-gated cases below share one pattern: while canRetry allows it, the step is run
		// again; otherwise the chain stops with terminateFlg set, so an abort is logged.
		ExecuteActionState s = (ExecuteActionState) state;
		// maps the state reached by the last command to the command to run next
		switch (s.state)
		{
		case 5690:
			if (canRetry(s))
				nextCmd = new ExecuteTgtStep1_1Command();
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 14640:
			nextCmd = null;
			terminateFlg = true;
			break;
		case 23834:
			nextCmd = new ExecuteTgtStep3_1Command();
			break;
		case 43575:
			if (canRetry(s))
				nextCmd = new ExecuteTgtStep1_2Command();
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		// A null command without terminateFlg ends the chain without the abort log that ending
		// cases such as 140 produce.
		case 58576:
			nextCmd = null;
			break;
		case 63292:
			nextCmd = null;
			break;
		case 89234:
			if (canRetry(s))
				nextCmd = new ExecuteTgtStep1_1Command(true);
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 91255:
			nextCmd = null;
			terminateFlg = true;
			break;
		case 92568:
			nextCmd = new ExecuteTgtStep3_1Command();
			break;
		// Without explicit target or cancel lists, and unless this is a multi-start with an opId,
		// all targets go through ExecuteAllStep1Command. Otherwise an opId not starting with the
		// resume prefix leads to ExecuteTgtStep2_1Command. A null opId or a resume opId leads to
		// ExecuteTgtStep1_1Command. For example, with targets given and opId
		// "RESUME_FOR_TGT_FROM_PAUSED_1", both opId tests fail and the else branch is taken.
		case 123455:
			if (this.getTargets() == null && this.getToCancelTargets() == null
					&& (s.opId == null || !s.isMultiStart))
			{
				nextCmd = new ExecuteAllStep1Command();
			}
			else
			{
				getActivityInstance();
				if (s.opId != null && !s.opId.startsWith("RESUME_FOR_TGT_FROM_PAUSED"))
					nextCmd = new ExecuteTgtStep2_1Command();
				else if (s.opId != null
						&& (s.opId == null || !s.opId.startsWith("RESUME_FOR_TGT_FROM_PAUSED")))
					nextCmd = null;
				else
					nextCmd = new ExecuteTgtStep1_1Command();
			}
			break;
		case 123488:
			nextCmd = new ExecuteActionStep1_1_2Command();
			break;
		case 124560:
			if (canRetry(s))
				nextCmd = new ExecuteAllStep1Command();
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 124561:
			nextCmd = new ExecuteAllStep2_2Command();
			break;
		case 124566:
			if (canRetry(s))
				nextCmd = new ExecuteAllStep2_2Command();
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 126542:
			nextCmd = null;
			terminateFlg = true;
			break;
		case 135697:
		case 65346313:
			nextCmd = null;
			break;
		case 142565:
			nextCmd = new ExecuteAllStep3Command();
			break;
		case 145793:
			nextCmd = new ExecuteActionStep1_2Command();
			break;
		case 167488:
			nextCmd = new ExecuteActionStep1_2Command();
			break;
		case 189667:
			nextCmd = null;
			terminateFlg = true;
			break;
		case 258263:
			nextCmd = null;
			terminateFlg = true;
			break;
		case 356459:
			nextCmd = new ExecuteAllStep2_1Command();
			break;
		case 395234:
			nextCmd = new ExecuteTgtStep3_1Command();
			break;
		// Unlike the other retry-gated cases, exhausting retries here does not stop the chain; it
		// moves on to ExecuteActionStep1_2Command.
		case 435034:
			if (canRetry(s))
				nextCmd = new ExecuteActionStep1_1_2Command();
			else
			{
				nextCmd = new ExecuteActionStep1_2Command();
			}
			break;
		case 445634:
			if (canRetry(s))
				nextCmd = new ExecuteActionStep1_2Command();
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 449034:
			nextCmd = new ExecuteActionStep1_2Command();
			break;
		case 490563:
			if (canRetry(s))
				nextCmd = new ExecuteTgtStep2_1Command(true);
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 726023:
			nextCmd = new ExecuteTgtStep4_1Command();
			break;
		case 759664:
			nextCmd = null;
			terminateFlg = true;
			break;
		case 797649:
			nextCmd = new ExecuteTgtStep3_2Command();
			break;
		case 934578:
			nextCmd = new ExecuteTgtStep2_1Command();
			break;
		case 999457:
			// something failed do not load other targets
			// mark activity/plan failed
			terminateFlg = true;
			nextCmd = null;
			break;
		case 2345679:
			nextCmd = null;
			terminateFlg = true;
			break;
		case 2386234:
			nextCmd = new ExecuteTgtStep2_2Command();
			break;
		case 2563485:
			nextCmd = new ExecuteTgtStep1_3Command();
			break;
		case 2828543:
			if (canRetry(s))
				nextCmd = new ExecuteTgtStep2_2Command();
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 2982579:
			nextCmd = null;
			terminateFlg = true;
			break;
		case 5634723:
			nextCmd = new ExecuteTgtStep4_1Command();
			break;
		case 5718223:
			nextCmd = null;
			terminateFlg = true;
			break;
		case 6923756:
			if (canRetry(s))
				nextCmd = new ExecuteTgtStep3_2Command(true);
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 9234569:
			if (canRetry(s))
				nextCmd = new ExecuteTgtStep3_1Command();
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 12983434:
			nextCmd = new ExecuteActionStep1_1Command();
			break;
		// This uses the inverse of the test in the case for 123455. Explicit targets, a cancel
		// list, or a multi-start with an opId go to ExecuteActionStep1_2Command; otherwise
		// ExecuteActionStep1_1_1Command runs.
		case 13544555:
			if (this.getTargets() != null || this.getToCancelTargets() != null
					|| (s.opId != null && s.isMultiStart))
			{
				nextCmd = new ExecuteActionStep1_2Command();
			}
			else
			{
				nextCmd = new ExecuteActionStep1_1_1Command();
			}
			break;
		case 24565614:
			if (canRetry(s))
				nextCmd = new ExecuteAllStep3Command();
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 39872365:
			nextCmd = null;
			terminateFlg = true;
			break;
		case 48248543:
			if (canRetry(s))
				nextCmd = new ExecuteTgtStep2_1Command();
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 53129485:
			if (canRetry(s))
				nextCmd = new ExecuteTgtStep3_2Command();
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 76522355:
			nextCmd = null;
			terminateFlg = true;
			break;
		case 90123457:
			if (canRetry(s))
				nextCmd = new ExecuteTgtStep1_3Command();
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 92764356:
			nextCmd = new ExecuteTgtStep1_2Command();
			break;
		case 98236454:
			nextCmd = null;
			break;
		case 142345318:
			if (canRetry(s))
				nextCmd = new ExecuteAllStep2_1Command(true);
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 145456762:
			if (canRetry(s))
				nextCmd = new ExecuteAllStep2_1Command();
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 152375329:
			if (canRetry(s))
				nextCmd = new ExecuteActionStep1_2Command(true);
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		case 360346344:
			if (canRetry(s))
				nextCmd = new ExecuteTgtStep4_1Command();
			else
			{
				nextCmd = null;
				terminateFlg = true;
			}
			break;
		// Unknown codes end the chain without the abort log.
		default:
			nextCmd = null;
			trace.trace(3, "default case");
		}
		// The abort message is logged once, after the switch, for every case that set
		// terminateFlg.
		if (terminateFlg) logAbortMessage();
		trace.trace(4, "<<< getNextCommand");
		return nextCmd;
	}

	/**
	 * From {@link CPContext}.
	 * 
	 * @return The state of the action.
	 */
	public CheckpointState getState() {
		// The state is created lazily, so this method never returns null. loadReadyTargets and
		// calculateActualTargetLists read state_ directly, so it must already be set before they
		// run.
		if (state_ == null) state_ = new ExecuteActionState();
		return state_;
	}

	/**
	 * Walks the three status tables in sourceTgts (indexes 0 to 2), so the array needs three
	 * non-null tables. A key found in tgts is copied to destActualTgt unless its status is 5. A
	 * key found in toCancelTgts is copied to destCanceledTgt whatever its status. When
	 * destCanceledTgt is non-null, toCancelTgts must be non-null. Example: with tgts {A, B}, A at
	 * status 0 is released and B at status 5 is skipped.
	 */
	public void getCorrectedReloadedTargets(Hashtable[] sourceTgts, Hashtable tgts,
			Hashtable toCancelTgts, Hashtable destActualTgt, Hashtable destCanceledTgt)
			throws Exception
	{
		trace.trace(4, ">>> getCorrectedReloadedTargets");
		for (int i = 0; i < 3; i++)
		{
			Enumeration enu = sourceTgts[i].keys();
			while (enu.hasMoreElements())
			{
				String currTgt = (String) enu.nextElement();
				TargetStatusInfo tsi = null;
				if ((tgts != null) && tgts.containsKey(currTgt))
				{
					tsi = (TargetStatusInfo) sourceTgts[i].get(currTgt);
					if (tsi.getStatus() != 5)
						destActualTgt.put(currTgt, tsi);
				}
				if ((destCanceledTgt != null) && toCancelTgts.containsKey(currTgt))
				{
					// Reuses the entry fetched for the release check so the table is read only
					// once.
					if (tsi == null) tsi = (TargetStatusInfo) sourceTgts[i].get(currTgt);
					destCanceledTgt.put(currTgt, tsi);
				}
			}
		}
		trace.trace(4, "<<< getCorrectedReloadedTargets");
		return;
	}

	/**
	 * Returns the union of tables 0 and 1 of the loaded targets, or an empty table; it never
	 * returns null. The clone keeps later puts out of the cached readyTargets table.
	 */
	public Hashtable getRebuiltTargetList() throws Exception {
		trace.trace(4, ">>> getRebuiltTargetList");
		Hashtable[] copyOfWorkingTargets = loadReadyTargets();
		Hashtable theTargets = null;
		if (copyOfWorkingTargets[0].size() > 0)
		{
			theTargets = (Hashtable) copyOfWorkingTargets[0].clone();
			theTargets.putAll(copyOfWorkingTargets[1]);
		}
		else if (copyOfWorkingTargets[1].size() > 0)
		{
			theTargets = (Hashtable) copyOfWorkingTargets[1].clone();
		}
		else
		{
			trace.trace(3, "No working target found");
			theTargets = new Hashtable();
		}
		trace.trace(4, "<<< getRebuiltTargetList");
		return theTargets;
	}

	public void getReloadedTargets(Hashtable[] sourceTgts, Hashtable toCancelTgts,
			Hashtable destCanceledTgt) throws Exception
	{
		// Passing null for tgts and destActualTgt skips the release side, so only destCanceledTgt
		// is filled.
		getCorrectedReloadedTargets(sourceTgts, null, toCancelTgts, null, destCanceledTgt);
		return;
	}

	/**
	 * Stores the new operation id in the database first, then on the in-memory instance, then in
	 * the dependency tracking, so all three hold the same value.
	 */
	public void updateActivityOperationId(DBInterface p, String so) throws Exception {
		ActivityInstance ai = getActivityInstance();
		p.updateActivityOperationId(ai.getActivity().getPlanID(), ai.getActivity()
				.getActivityID(), ai.getRecNumber(), so);
		ai.setApplSpecId(so);
		APMHandler.getInstance().getDeps().updateApplId(ai, so);
	}

	/*
	 * @return an array of hashtables with targets 0: WAITING 1: PAUSED 2:
	 * REGISTERED
	 */
	public Hashtable[] loadReadyTargets() throws Exception {
		ExecuteActionState s = (ExecuteActionState) state_;
		// The loaded array is cached until it is reset to null. Because the field is transient, it
		// is also null after deserialization, which forces a reload.
		if (readyTargets == null)
		{
			trace.trace(4, "Reloading ready targets from DB");
			readyTargets = new Hashtable[] {
					null, null, null
			};
			try
			{
				Hashtable cacheTargetOID = null;
				// The target OID cache is collected only when the instance has a non-empty
				// application-specific id.
				String appid = activityInstance_.getApplSpecId();
				if (appid != null && appid.length() > 0)
				{
					cacheTargetOID = new Hashtable();
					trace.trace(4,
							"cache targets OID for DistID=" + appid);
				}
				// Requests the three status codes 0, 5 and 9, filling the three slots of
				// readyTargets.
				pim.getTargetsGroupedByStatus(getPlanID(), getRecursionNumber(),
						getActivityID(), readyTargets, new int[] {
								0, 5, 9
						}, cacheTargetOID);
				trace.trace(4, "Got from DB "
						+ readyTargets[0].size() + " WAITING targets, "
						+ readyTargets[1].size() + " PAUSED targets and "
						+ readyTargets[2].size() + " REGISTERED targets");
				if (cacheTargetOID != null)
				{
					// The cache is published under a key built from the current thread's name, so
					// each thread gets its own entry.
					String tName = Thread.currentThread().getName();
					trace.trace(4,
							"setting targetOIDcache for thread SW_cacheTargetOID_" + tName);
					APMEngine
							.getInstance()
							.addObject(
									new StringBuffer("SW_cacheTargetOID_").append(tName)
											.toString(), cacheTargetOID);
				}
			} catch (Exception e)
			{
				// Resetting to null on failure makes the next call retry the load instead of
				// returning a partly filled array. A non-Exception Throwable is rethrown as an
				// Exception that keeps only its text.
				readyTargets = null;
				throw e;
			} catch (Throwable t)
			{
				readyTargets = null;
				throw new Exception(t.toString());
			}
		}
		return readyTargets;
	}

	/**
	 * Evaluates the targets to be released and to be canceled; done once
	 * until the action is deserialized again.
	 * 
	 * @throws Exception
	 *             Thrown some kind of error.
	 */
	public void calculateActualTargetLists() throws Exception {
		trace.trace(4, ">>> calculateActualTargetLists");
		// Evaluation runs once. The flag is cleared only by readObject.
		if (actualTargetsEvaluated_)
		{
			trace.trace(4, "Nothing to do");
		}
		else
		{
			trace.trace(4, "Evaluating actual targets...");
			ExecuteActionState s = (ExecuteActionState) state_;
			Hashtable toCancelTgts = getToCancelTargets();
			Hashtable[] copyOfWorkingTargets = loadReadyTargets();
			String oldOp = s.oldOpId;
			// An empty cancel table counts the same as none.
			boolean toCancel = ((toCancelTgts != null) && (toCancelTgts.size() > 0));
			if (toCancel)
				toBeCanceledActualTargets = new Hashtable(
						copyOfWorkingTargets[status_WAITING].size()
								+ copyOfWorkingTargets[status_PAUSED].size()
								+ copyOfWorkingTargets[status_REGISTERED].size());
			Hashtable tgts = getTargets();
			// Resume mode is detected from the prefix of the previous operation id.
			boolean resume = ((oldOp != null) && oldOp.startsWith("RESUME_FOR_TGT_FROM_PAUSED"));
			// Resuming with no explicit targets releases the WAITING targets plus the REGISTERED
			// ones. The PAUSED table is not included.
			if (resume && tgts == null)
			{ // resume a paused target
				trace.trace(4, "Releasing paused targets");
				if (copyOfWorkingTargets[status_WAITING].size() > 0)
				{
					toBeReleasedActualTargets = (Hashtable) copyOfWorkingTargets[status_WAITING]
							.clone();
					toBeReleasedActualTargets
							.putAll(copyOfWorkingTargets[status_REGISTERED]);
				}
				else if (copyOfWorkingTargets[status_REGISTERED].size() > 0)
				{
					toBeReleasedActualTargets = (Hashtable) copyOfWorkingTargets[status_REGISTERED]
							.clone();
				}
				// Clearing oldOpId keeps later evaluations of this state from treating it as a
				// resume again.
				s.oldOpId = null;
			}
			else if ((tgts == null) && (toCancelTgts == null))
			{
				// no targets specified, all WAITING are candidate for execution
				toBeReleasedActualTargets = (Hashtable) copyOfWorkingTargets[status_WAITING]
						.clone();
			}
			else if (((tgts != null) && (tgts.size() > 0)) || toCancel)
			{
				// Explicit targets or a non-empty cancel list. Example: tgts {A, B}, with A
				// WAITING at status 0 and B at status 5, releases only {A}. With an empty tgts and
				// an empty cancel table, no branch matches and toBeReleasedActualTargets stays
				// null.
				trace.trace(5, "Removing already started targets");
				if (tgts != null)
					trace.trace(5, "Original target list size is "
							+ tgts.size());
				// Sized by the total number of loaded targets, which is the most the filter can
				// keep.
				toBeReleasedActualTargets = new Hashtable(
						copyOfWorkingTargets[status_WAITING].size()
								+ copyOfWorkingTargets[status_PAUSED].size()
								+ copyOfWorkingTargets[status_REGISTERED].size());
				getCorrectedReloadedTargets(copyOfWorkingTargets, tgts, toCancelTgts,
						toBeReleasedActualTargets, toBeCanceledActualTargets);
				toBeCanceledActualTargetsEvaluated = true;
				trace.trace(5, "Reworked target list size is "
						+ toBeReleasedActualTargets.size());
			}
		}
		// The flag is set even when no branch matched, so the lists are not recomputed on the next
		// call.
		actualTargetsEvaluated_ = true;
		trace.trace(4, "<<< calculateActualTargetLists");
	}

	public Hashtable getAllReadyTargets() throws Exception {
		trace.trace(4, ">>> getAllReadyTargets");
		// Loaded once, for status code 0 only, and then reused.
		if (allReadyTargets_ == null)
		{
			allReadyTargets_ = pim.getAllTargets(getPlanID(), getRecursionNumber(),
					getActivityID(), null, new int[] {
						0
					});
			trace.trace(4, "<<< getAllReadyTargets");
		}
		return allReadyTargets_;
	}

	public transient boolean toBeCanceledActualTargetsEvaluated = false;

	public transient Hashtable rebuiltAllTargets = null;

	private transient boolean actualTargetsEvaluated_ = false;

	public transient Hashtable[] readyTargets;

	private boolean pausedTargets = false;

	private transient Hashtable allReadyTargets_;

	/**
	 * These constants are indexes into the array returned by loadReadyTargets.
	 */
	public static final int status_WAITING = 0;

	public static final int status_PAUSED = 1;

	public static final int status_REGISTERED = 2;

	public boolean isPausedTargets() {
		return pausedTargets;
	}

	public void setPausedTargets(boolean pausedTargets) {
		this.pausedTargets = pausedTargets;
	}

	/**
	 * Re-queues the action.
	 * 
	 * @param a
	 *            ExecuteAction
	 */
	public void requeueAction(ExecuteAction a) {
		trace.trace(4, ">>> requeueAction");
		// Re-adds the given action at its own priority, not this one's.
		APMHandler.getInstance().getPriorityQueue().addAction(a, a.priority_);
		trace.trace(4, "<<< requeueAction");
	}
}
