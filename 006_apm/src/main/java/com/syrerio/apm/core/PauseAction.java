/*
 * A checkpointed queue action that runs as a chain of restartable commands driven by the state
 * code in its PauseActionState. getInitialCommand starts the chain with the step 1.1 command.
 * After each step, getNextCommand reads the code that step left and returns the next command, a
 * retry, or null to end or abort the chain. getCommand rebuilds the command for a saved state by
 * reflection. buildTargetLists loads the activity's status-1 and status-9 targets once and, when
 * the activity instance has a distribution id, publishes an OID cache keyed by the current
 * thread's name.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.plugin.APMEngine;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;

public class PauseAction
  extends QueueAction
  implements CPContext, Serializable
{
  /**
   * Constructor used for Pause Action.
   * 
   * @param _ai
   * @param _api
   * @param _targets
   * @param toCancelTargets
   */
  public PauseAction(ActivityInstance _ai, ActivityPlanInstance _api, Hashtable _targets, Hashtable toCancelTargets)
  {
    // The start bound is 0 and the end bound is Long.MAX_VALUE, so the pause is given no real time
    // limit; the credentials come from the plan.
    super(_ai, _api, 0, Long.MAX_VALUE, _targets, toCancelTargets, _api.getPlan().getCredentials());
  }

  /**
   * Because the body is empty, no field declared in this class is written; both of its fields are
   * transient and are rebuilt by buildTargetLists.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {

  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {

  }

  public CPRestartableCommand getInitialCommand()
  {
    trace.trace(4, ">>> getInitialCommand");
    PauseActionStep1_1Command step1_1_command = new PauseActionStep1_1Command();
    trace.trace(4, "<<< getInitialCommand");
    return (CPRestartableCommand) step1_1_command;
  }

  /**
   * Returns null for a null state, for a code with no class name, or when loading or creating the
   * class fails; a failure is traced, not thrown. The class needs a public no-argument constructor
   * for newInstance.
   */
  public CPRestartableCommand getCommand(CheckpointState state_)
  {
    trace.trace(4, ">>> getCommand");
    CPRestartableCommand ret = null;
    try
    {
      if (state_ != null)
      {
        int st_ = ((PauseActionState) state_).state;
        trace.trace(4, "Current state: " + st_);
        String cName = PauseActionState.getCommandClassName(st_);
        if (cName != null)
          ret = (CPRestartableCommand) Class.forName(cName).newInstance();
      }
    }
    catch (Throwable t)
    {
      trace.printStackTrace(2, "getCommand exception:", t);
    }
    trace.trace(4, "<<< getCommand");
    return ret;
  }

  /**
   * For example, code 43634 gives a fresh step 1.1 command while canRetry allows it and an abort
   * otherwise. Code 4828345 and any unknown code return null without logging an abort; unknown
   * codes are traced at level 3.
   */
  public CPRestartableCommand getNextCommand(CheckpointState cpState)
  {
    trace.trace(4, ">>> getNextCommand");
    boolean abort_ = false;
    CPRestartableCommand c_ = null;
    PauseActionState state = (PauseActionState) cpState;
    // state codes are set by the pause action commands
    switch (state.state)
    {
      case 43634 :
        if (canRetry(state))
        {
          c_ = new PauseActionStep1_1Command();
        }
        else
        {
          abort_ = true;
        }
        break;
      case 234515 :
        c_ = new PauseActionStep2_1Command();
        break;
      case 292365 :
        abort_ = true;
        break;
      case 4828345 :
        break;
      case 6923456 :
        abort_ = true;
        break;
      case 8231756 :
        c_ = new PauseActionStep1_1Command();
        break;
      case 9213455 :
        if (canRetry(state))
        {
          c_ = new PauseActionStep2_1Command();
        }
        else
        {
          abort_ = true;
        }
        break;
      default :
        trace.trace(3, "default case");
        break;
    }
    // Every abort path leaves c_ null, so logging is the only extra effect and the chain stops.
    if (abort_)
      logAbortMessage();

    trace.trace(4, "<<< getNextCommand");
    return c_;
  }

  public CheckpointState getState()
  {
    // Created lazily, so callers always get a PauseActionState that the command casts can rely on.
    if (state_ == null)
      state_ = new PauseActionState();
    return state_;
  }

  public boolean canStart()
  {
    // When flag is 1, the action cannot start even if it is enabled.
    if (flag == 1)
      return false;
    return enabled_;
  }

  public void buildTargetLists() throws Exception
  {
    trace.trace(4, ">>> buildTargetLists");
    // Both lists are transient, so after deserialization they are null and are rebuilt here;
    // otherwise the earlier results are kept.
    if (started_targets == null || registered_targets == null)
    {
      trace.trace(4, "Rebuilding target lists");
      Hashtable ts = getTargets();
      String DistributionID = activityInstance_.getApplSpecId();
      Hashtable cache_ = null;
      // A cache is made only for a non-empty distribution id; otherwise null is passed to both
      // queries.
      if (DistributionID != null && DistributionID.length() > 0)
      {
        cache_ = new Hashtable();
        trace.trace(4, "DEBUG cache targets OID for DistID=" + DistributionID);
      }
      int st[] =
      { 1 };
      // Both queries share cache_, so the cache collects OIDs from the status-1 and status-9
      // lookups.
      started_targets = pim.getAllTargetsWithOID(getPlanID(), getRecursionNumber(), getActivityID(), ts, st, null, cache_);
      st = new int[1];
      st[0] = 9;
      registered_targets = pim.getAllTargetsWithOID(getPlanID(), getRecursionNumber(), getActivityID(), ts, st, null, cache_);
      trace.trace(4, "started targets count:" + started_targets.size());
      trace.trace(4, "registered targets count:" + registered_targets.size());
      if (cache_ != null)
      {
        String tName_ = Thread.currentThread().getName();
        trace.trace(4, "setting targetOIDcache for thread SW_cacheTargetOID_" + tName_);
        // The key carries the thread name, so each worker thread stores its own cache, and it is
        // stored only after both queries have filled it.
        APMEngine.getInstance().addObject("SW_cacheTargetOID_" + tName_, cache_);
      }
    }
    trace.trace(4, "<<< buildTargetLists");
  }

  transient Hashtable started_targets = null;
  transient Hashtable registered_targets = null;
}
