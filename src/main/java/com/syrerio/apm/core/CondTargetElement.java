package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.Trace;

import java.util.Hashtable;

/**
 * CondTargetElement is the element of a conditional dependency between targets:
 * the targets of a conditioning activity condition the targets of another activity.
 */
class CondTargetElement extends RPNCompElement
{
  public static final String bin_copyright =
                                            "\n\nLicensed Materials - Property of IBM " 
                                            + "\n5698-SWD " 
                                            + "\n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. " 
                                            + "\nUS Government Users Restricted Rights - Use, duplication or " 
                                            + "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
  private Trace trace = new Trace(getClass().getName());
  private Hashtable conditioningTrgList;
  private Hashtable conditionedTrgList;

  public CondTargetElement(String planID, int recNum, String activityName, int activityID, char completionType, ActivityInstance ai)
  {
    super(planID, recNum, activityName, activityID, completionType, ai);
  }

  /**
   * A null ai falls back to _ai, and with neither the result is 3. A conditioning instance in
   * status 0 also gives 3, before any lookup.
   */
  public int evaluate(ActivityInstance ai)
    throws Exception
  {
    trace.trace(5, ">>> CondTargetElement.evaluate");
    if (ai == null) {
      if (_ai == null) {
        trace.trace(5, "<<< CondTargetElement.evaluate");
        return NOT_EVALUABLE;
      }
      else {
        ai = _ai;
      }
    }

    // Lookups use the instance's own recursion number rather than recNum_.
    int recNumber = ai.getRecNumber();

    // Unlike the gateway element, status 5 is matched as well as 0 and 9.
    int[] targetStatus = new int[] {Status.WAITING, Status.REGISTERED, Status.PAUSED};

    // 1. If the conditioning activity isn't ready we can't even begin with
    //      the evaluation.
    if (ai.getStatus() == Status.WAITING) {
      // This early return skips the closing trace line.
      return NOT_EVALUABLE;
    }
    
    PlanInstanceManager pim = APMHandler.getPlanInstanceManager();
    conditioningTrgList = pim.getAllTargets(planID_, recNumber, ai.getActivity().getActivityID(), null);
    
    // The conditioned targets are looked up through the active activity
    // instance of activityID_.
    ActivityInstance activeAI = pim.getActiveActivityInstance(planID_, activityID_);
    
    // 2. Find the conditioned targets for the activity, through the targets.
    conditionedTrgList = pim.getTargetsByStatus(planID_,
        activeAI.getActivity().getActivityID(),
        recNumber, targetStatus);

    trace.trace(4, "Conditioned targets " + conditionedTrgList.size() + " for activity: " + activityName_);
    
    // 3. Evaluate these dependencies.
    InfoHolder targetInfo = merge(conditionedTrgList, conditioningTrgList, completionType_);
    conditionedTrgList = targetInfo.getFirst();
    toCancelTargets_ = targetInfo.getSecond();
    // The boolean carried by the InfoHolder decides, when nothing is left to
    // run or cancel, between status 0 and status 3.
    boolean conditionsSatisfied = targetInfo.getBoolInfo();
    // toCancelTargets_ is sized directly, so merge must return a non-null second value here.
    int tlSize = toCancelTargets_.size();
    
    // With nothing left to run or cancel, the result is 0 only if the conditions failed and the
    // active instance has targets. Otherwise it is 3.
    if ((conditionedTrgList.size() == 0) && (tlSize == 0)) {
      if ((!conditionsSatisfied) && (0 != (activeAI.targetStats.getTotalCount()))) {
        status_ = FALSE;
      }
      else {
        status_ = NOT_EVALUABLE;
      }
    }
    else {
      // Example: with 3 targets in total, cancelling all 3 gives 0, and cancelling 1 gives 2.
      if ((tlSize > 0) && (tlSize == activeAI.targetStats.getTotalCount())) {
        status_ = FALSE;
      }
      else {
        status_ = LISTS;
      }
      // targets_ is set only when something remains to run or cancel.
      targets_ = conditionedTrgList;
    }
    
    trace.trace(4, "status is " + status_);
    trace.trace(5, "<<< CondTargetElement.evaluate");
    return status_;
  }
}
