/*
 * Computes the status of a dependency element whose conditioning activity acts through gateways.
 * evaluate gathers the conditioning activity's targets, then the conditioned targets with status 0
 * or 9 of the active instance of activityID_. It maps those targets to depots and lets the
 * inherited merge split them into gateways to keep and gateways to cancel. It then looks up the
 * targets behind each group, storing them in the inherited targets_ and toCancelTargets_. Finally
 * it sets status_ by comparing the number of kept targets with the active instance's total target
 * count.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.util.Trace;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class CondGatewayElement extends RPNCompElement
{
  public static final String bin_copyright =
                                            "\n\nLicensed Materials - Property of IBM " 
                                            + "\n5698-SWD " 
                                            + "\n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. " 
                                            + "\nUS Government Users Restricted Rights - Use, duplication or " 
                                            + "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
  private Trace trace = new Trace(getClass().getName());
  private Hashtable conditioningGwList;
  private Hashtable conditionedGwList;

  public CondGatewayElement(String planID, int recNum, String activityName, int activityID, char completionType, ActivityInstance ai)
    throws Exception
  {
    super(planID, recNum, activityName, activityID, completionType, ai);
  }

  public int evaluate(ActivityInstance ai)
    throws Exception
  {
    trace.trace(4, ">>>> evaluate ");
    // With no instance passed, the one held in _ai is used instead. If that is also null,
    // evaluation stops at once with status 3 and no plan data is read.
    if (ai == null)
      if (_ai != null) {
        ai = _ai;
      }
      else {
        return 3;
      }
    
    // 1. Set up for running the method that computes the status of this element.
    PlanInstanceManager pim = APMHandler.getPlanInstanceManager();
    
    // Only targets whose status code is 0 or 9 are picked up, both here and in the two gateway
    // lookups further down.
    int[] targetStatus = new int[] {0, 9};
    String cancelTarget = null;
    InfoHolder targetInfo = null;
    
    // 2. Collect the targets of the conditioning activity.
    conditioningGwList = pim.getAllTargets(planID_, recNum_, ai.getActivity().getActivityID(), null);
    
    // The active activity instance of activityID_ supplies the conditioned
    // targets and the total target count.
    ActivityInstance activeAI = pim.getActiveActivityInstance(planID_, activityID_);
    
    trace.trace(4, "getting target by status");
    // 3. Find the conditioned targets for the activity, through the gateways.
    Hashtable targets = pim.getTargetsByStatus(planID_,
        activeAI.getActivity().getActivityID(),
        recNum_, targetStatus);

    trace.trace(4, "Conditioned targets " + targets.size() + " for activity: " + activityName_);
    
    conditionedGwList = pim.getDepotsList(planID_, activityID_, recNum_, targets);

    // merge returns a pair of tables. The first holds the gateways whose targets stay conditioned,
    // and the second holds those whose targets are to be canceled.
    targetInfo = merge(conditionedGwList, conditioningGwList, completionType_);
    conditionedGwList = (Hashtable)(targetInfo.getFirst());
    Hashtable tlCancel = (Hashtable)(targetInfo.getSecond());
    Vector gateways = null;
    Vector gatewaysToCancel = null;
    // targets_ is looked up only when merge keeps at least one gateway. Otherwise it is null.
    targets_ = null;
    if ((conditionedGwList != null) && (conditionedGwList.size() != 0)) {
      gateways = new Vector(conditionedGwList.size());
      // Only the table keys are used, as gateway names; each key must be a String or the cast
      // fails.
      Enumeration enumGw = conditionedGwList.keys();
      while (enumGw.hasMoreElements()) {
        gateways.addElement((String)enumGw.nextElement());
      }
      targets_ = pim.getTargetsByGivenGateway(planID_, activityID_, recNum_, targetStatus, gateways);
      trace.trace(3, "targets_ size is " + targets_.size()); 
    }
    
    if ((tlCancel != null) && (tlCancel.size() != 0)) {
      ActivityInstance srcActivity = null;
      gatewaysToCancel = new Vector(tlCancel.size());
      
      Enumeration enumRemove = tlCancel.keys();
      while (enumRemove.hasMoreElements()) {
        gatewaysToCancel.addElement((String)enumRemove.nextElement());
      }
      // toCancelTargets_ is assigned only when merge reported at least one gateway to cancel.
      toCancelTargets_ = pim.getTargetsByGivenGateway(planID_, activityID_, recNum_, targetStatus, gatewaysToCancel);
      trace.trace(3, "to cancel targets are " + toCancelTargets_.size()); 
    }
    
    int totalCount = activeAI.targetStats.getTotalCount();
    // Example with a total count of 4: no kept targets gives 0, all 4 kept gives 1, and 2 kept
    // gives 2. With a total of 0 and nothing kept, the result is 1.
    if ((targets_ == null) || ((targets_ != null) && (targets_.size() == 0)))  {
      if (totalCount == 0) {
        status_ = 1;
      }
      else {
        status_ = 0;
      }
    }
    else {
      if (targets_.size() == totalCount) {
        status_ = 1;
      }
      else {
        status_ = 2;
      }
    }
    trace.trace(4, "<<<< evaluate ");
    return status_;
  }
}
