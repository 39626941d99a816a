/*
 * Decides the state of a conditional gateway for one plan record by asking the plan instance
 * manager for the targets reached from the evaluated activity and for the gateways of the
 * conditioned activity whose targets have status 0 or 9. It merges the two by completion type,
 * looks up the targets behind the kept gateways and behind the gateways to cancel, and turns those
 * counts into a status code that it stores and returns.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.util.Trace;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class CondGatewayElement extends RPNCompElement {
  
  public static final String bin_copyright =
    "\n\n" +
    "Licensed Materials - Property of Example Vendor \n" +
    "5698-SWD \n" +
    "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

   /**
    * Both tables are keyed by gateway ID strings.
    */
   private Hashtable conditioningGwList;
   private Hashtable conditionedGwList;
   
  public CondGatewayElement(String planInstanceID,  int recordID, String activityName, int activityID,
                     char complType, ActivityInstance ai) throws Exception {

    super(planInstanceID, recordID, activityName, activityID, complType, ai);
  }
  
  public int evaluate(ActivityInstance inst) throws Exception {
    trace.trace(4,">>>> evaluate ");
    ActivityInstance ai = null;
    // The passed instance wins over the one given at construction; with neither, 3 is returned and
    // status_ is left as it was.
    if (inst == null) {
      if (_ai == null) {// no activity instance available to evaluate
        return 3;
      }
      else {
        ai = _ai;
      }
    }
    else {
      ai = inst;
    }
    PlanInstanceManager pim = APMHandler.getPlanInstanceManager();
    int[] collectableStatuses = {0, 9};
    long[] collectableDepots = null;
    conditioningGwList = pim.getAllTargets(planID_, recNum_, ai.getActivity().getActivityID(), null);
    ActivityInstance conditionedActivity = pim.getActiveActivityInstance(planID_, activityID_);
    trace.trace(4,"getting target by status");
    Hashtable conditionedTargs = pim.getTargetsByStatus(planID_, conditionedActivity.getActivity().getActivityID(), recNum_, collectableStatuses);
    trace.trace(4,"Conditioned targets " + conditionedTargs.size() + " for activity: " + activityName_);
    conditionedGwList = pim.getDepotsList(planID_, activityID_, recNum_, conditionedTargs);

    // merge yields the kept gateways, the gateways to cancel and a flag that, when true, makes the
    // result 3 regardless of the target counts.
    RPNElement.InfoHolder result = merge(conditionedGwList, conditioningGwList, completionType_);
    conditionedGwList = result.getFirst();
    Hashtable cancelGwList = result.getSecond();
    boolean evaluation = result.getBoolInfo();
    if (conditionedGwList != null && conditionedGwList.size() != 0) {
      Vector gwIDs = new Vector(conditionedGwList.size());
      // Keys are cast to String, so a table keyed by anything else throws ClassCastException here.
      for (Enumeration en = conditionedGwList.keys(); en.hasMoreElements();) {
        gwIDs.addElement((String) en.nextElement());
      }
      // targets_ and toCancelTargets_ are only assigned when their gateway table is non-empty, so
      // otherwise they keep whatever an earlier call left.
      targets_ = pim.getTargetsByGivenGateway(planID_, activityID_, recNum_, collectableStatuses, gwIDs);
      trace.trace(3,"targets_ size is " + targets_.size());
    }
    if (cancelGwList != null && cancelGwList.size() != 0) {
      Vector cancelGwIDs = new Vector(cancelGwList.size());
      for (Enumeration en = cancelGwList.keys(); en.hasMoreElements();) {
        cancelGwIDs.addElement((String) en.nextElement());
      }
      toCancelTargets_ = pim.getTargetsByGivenGateway(planID_, activityID_, recNum_, collectableStatuses, cancelGwIDs);
      trace.trace(3,"to cancel targets are " + toCancelTargets_.size());
    }

    // The count of targets the conditioned activity spawns is the yardstick: with 4 spawned, 4
    // collected targets give 1 and 3 give 2.
    int targetsToSpawn = 0;
    targetsToSpawn = conditionedActivity.targetStats.getTotalCount();
    if (evaluation) {
      status_ = 3; 
    }
    else if (targets_ != null) {
      if (targets_.size() == targetsToSpawn) {
          status_ = 1;
      }
      else {
        status_ = 2;
      }
    }
    else if ((toCancelTargets_ != null) ) {
      // 0 needs every spawned target to be cancelled while all of them are still waiting.
      if (  (toCancelTargets_.size() == targetsToSpawn) && (targetsToSpawn == conditionedActivity.targetStats.getWaitingCount()) ) {
        status_ = 0;
      }
      else {
        status_ = 2;
      }
    }

    trace.trace(4,"<<<< evaluate ");
    return status_;
  }

 private Trace trace = new Trace(this.getClass().getName());

}
