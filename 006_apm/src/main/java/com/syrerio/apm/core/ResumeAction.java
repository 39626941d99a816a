/*
 * A checkpointed queue action for resuming an activity; it runs as a chain of restartable commands
 * chosen from the state code in its ResumeActionState. getInitialCommand starts with step 1.1.
 * getNextCommand maps the code each step leaves to the next command, a retry, or null to end or
 * abort. getCommand recreates a saved state's command by reflection. buildTargetLists queries
 * status-5 targets twice, paired with different status sets, and shares an OID cache for
 * distribution activities through a thread-keyed engine object.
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

public class ResumeAction
  extends QueueAction
  implements CPContext, Serializable
{
  public ResumeAction(ActivityInstance _ai, ActivityPlanInstance _api, Hashtable preference)
  {
    // No time bound is set (0 to Long.MAX_VALUE), and the plan's credentials are passed.
    super(_ai, _api, 0, Long.MAX_VALUE, preference, null, _api.getPlan().getCredentials());
  }

  public ResumeAction(
    ActivityInstance _ai,
    ActivityPlanInstance _api,
    long latestStartDate,
    long latestEndDate,
    Hashtable preference,
    String targetsOIDs)
  {
    // The targetsOIDs string is passed in the argument where the other constructor passes the
    // plan's credentials, and the caller sets the time bounds.
    super(_ai, _api, latestStartDate, latestEndDate, preference, null, targetsOIDs);
  }

  /**
   * With an empty body, this class writes none of its own fields; both are transient and are
   * rebuilt on demand.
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
    ResumeActionStep1_1Command step1_1_command = new ResumeActionStep1_1Command();
    trace.trace(4, "<<< getInitialCommand");
    return (CPRestartableCommand) step1_1_command;
  }

  /**
   * Gives null for a null state, an unmapped code, or any reflection or cast failure, which is
   * traced rather than thrown.
   */
  public CPRestartableCommand getCommand(CheckpointState state_)
  {
    trace.trace(4, ">>> getCommand");
    CPRestartableCommand ret = null;
    try
    {
      if (state_ != null)
      {
        int st_ = ((ResumeActionState) state_).state;
        trace.trace(4, "Current state: " + st_);
        String cName = ResumeActionState.getCommandClassName(st_);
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
   * Codes 241234 and 9876243 advance unconditionally, to step 1.1 and step 2.1. Codes 551234 and
   * 5647382 retry step 2.1 and step 1.1 only while canRetry allows, and abort otherwise. Code
   * 12498243 and unknown codes end the chain without an abort message.
   */
  public CPRestartableCommand getNextCommand(CheckpointState cpState)
  {
    trace.trace(4, ">>> getNextCommand");
    boolean abort_ = false;
    CPRestartableCommand c_ = null;
    ResumeActionState state = (ResumeActionState) cpState;
    // state codes are set by the resume action commands
    switch (state.state)
    {
      case 241234 :
        c_ = new ResumeActionStep1_1Command();
        break;
      case 551234 :
        if (canRetry(state))
        {
          c_ = new ResumeActionStep2_1Command();
        }
        else
        {
          abort_ = true;
        }
        break;
      case 5647382 :
        if (canRetry(state))
        {
          c_ = new ResumeActionStep1_1Command();
        }
        else
        {
          abort_ = true;
        }
        break;
      case 7645573 :
        abort_ = true;
        break;
      case 9384573 :
        abort_ = true;
        break;
      case 9876243 :
        c_ = new ResumeActionStep2_1Command();
        break;
      case 12498243 :
        break;
      default :
        trace.trace(3, "default case");
        break;
    }
    // The abort only logs the message; c_ stays null, so no further command runs.
    if (abort_)
      logAbortMessage();
    trace.trace(4, "<<< getNextCommand");
    return c_;
  }

  public CheckpointState getState()
  {
    // Created lazily, so the casts in the resume commands always get a ResumeActionState.
    if (state_ == null)
      state_ = new ResumeActionState();
    return state_;
  }

  public boolean canStart()
  {
    // A flag of 1 blocks the start regardless of enabled_.
    if (flag == 1)
      return false;
    return enabled_;
  }

  public void buildTargetLists() throws Exception
  {
    trace.trace(4, ">>> buildTargetLists");
    // Because these lists are transient, they are null after deserialization and are rebuilt here;
    // otherwise they are kept.
    if (paused_started_targets == null || paused_registered_targets == null)
    {
      trace.trace(4, "Rebuilding target lists");
      Hashtable ts = getTargets();
      String DistributionID = activityInstance_.getApplSpecId();
      Hashtable cache_ = null;
      // A cache is created only for a non-empty distribution id; otherwise both queries get null.
      if (DistributionID != null && DistributionID.length() > 0)
      {
        cache_ = new Hashtable();
        trace.trace(4, "cache targets OID for DistID=" + DistributionID);
      }
      int st1[] =
      { 5 };
      int st2[] =
      { 1 };
      // Both queries pass status 5 as the first set. The first query pairs it with status 1, and
      // the second with statuses 9 and 0. Both fill the same cache.
      paused_started_targets = pim.getAllTargetsWithOID(getPlanID(), getRecursionNumber(), getActivityID(), ts, st1, st2, cache_);
      st2 = new int[2];
      st2[0] = 9;
      st2[1] = 0;
      paused_registered_targets = pim.getAllTargetsWithOID(getPlanID(), getRecursionNumber(), getActivityID(), ts, st1, st2, cache_);
      trace.trace(4, "paused started targets count:" + paused_started_targets.size());
      trace.trace(4, "paused registered targets count:" + paused_registered_targets.size());
      if (cache_ != null)
      {
        String tName_ = Thread.currentThread().getName();
        trace.trace(4, "setting targetOIDcache for thread SW_cacheTargetOID_" + tName_);
        // The key includes the thread name, so each thread gets its own cache. It is published
        // only after both queries have run.
        APMEngine.getInstance().addObject("SW_cacheTargetOID_" + tName_, cache_);
      }
    }
    trace.trace(4, "<<< buildTargetLists");
  }

  transient Hashtable paused_started_targets = null;
  transient Hashtable paused_registered_targets = null;
}
