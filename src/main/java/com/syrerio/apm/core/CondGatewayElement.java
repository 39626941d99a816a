package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.Trace;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The RPN logic element for the conditioned gateway ; a conditioned gateway is on the right member for the
 * "=>" conditional gateway  expression
 *
 */


class CondGatewayElement extends RPNCompElement{

   /** the gateway list of the conditioning gw expression **/

   private Hashtable conditioningGwList;
   /** the gw list which is affected by the conditioning gw list **/

   private Hashtable conditionedGwList;

   /**
     * Constructs a conditional gateway element
     * <code>CondGatewayElement</code> for given plan instance and given activity
     *
     * @param  planID for provided plan instance identifier
     * @param recNum the plan instance number
     * @param activityName the activity name
     * @param activityID the specified activity identifier
     * @param completionType the completion type associated with this logical element
     * @param ai the associated activity instance
     */
     public CondGatewayElement(String planID, int recNum, String activityName, int activityID, char completionType,
     ActivityInstance ai) throws Exception {

     super(planID, recNum,activityName, activityID, completionType, ai);

    }


   /**
   * Evaluate the boolean value for the  given activity instance
   * Also sets the targets list (available xor to cancel)
   * @param ai the activity
   * @return the evaluated status
   */

    public int evaluate(ActivityInstance ai)throws Exception
    {
        trace.trace(4, ">>>> evaluate ");
        PlanInstanceManager mgr=null;
        // When no activity is passed the one bound at construction is used. With neither present
        // the method returns 3 without evaluating.
        if (ai == null){
            if (_ai == null){
               return NOT_EVALUABLE;
            }
        ai=  _ai;
        }

        mgr = APMHandler.getPlanInstanceManager();

        int[] filters=new int[]{Status.WAITING, Status.REGISTERED};

        conditioningGwList=mgr.getAllTargets(planID_, recNum_, ai.getActivity().getActivityID(), null);
        ActivityInstance condGwAi= mgr.getActiveActivityInstance(planID_, activityID_);

        //get ALL targets for the activity with the above statuses

        trace.trace(4,"getting target by status");
        Hashtable targetsListTmp =mgr.getTargetsByStatus(planID_, condGwAi.getActivity().getActivityID() ,recNum_, filters);

        trace.trace(4,"Conditioned targets "+targetsListTmp.size()+" for activity: "+activityName_);

        //first option: the list of depots to delete is in the set as well
        conditionedGwList=mgr.getDepotsList(planID_,activityID_, recNum_,targetsListTmp );

        //merge the conditioned and conditioning results
        InfoHolder ih = merge(conditionedGwList,conditioningGwList,  completionType_);
        conditionedGwList= ih.getFirst();
        Hashtable toCancelGWList= ih.getSecond();
        boolean val=ih.getBoolInfo();
        //conditionedGwList and toCancelGwList have only the gateways

        // recompute now the # of available and to-cancel targets performed by this gw
        targets_=null;
        if(conditionedGwList!=null && conditionedGwList.size()!=0){
            Vector v =new Vector(conditionedGwList.size());
            for(Enumeration condGwEnum=conditionedGwList.keys();condGwEnum.hasMoreElements();){
                // Keys of the gateway tables are gateway names. Only the names are passed on to
                // select targets.
                v.addElement((String)condGwEnum.nextElement());
            }
            targets_=mgr.getTargetsByGivenGateway(planID_,activityID_, recNum_,filters,v);
            trace.trace(3,"targets_ size is " + targets_.size());
        }

        if (toCancelGWList!=null && toCancelGWList.size()!=0){
            Vector v2 =new Vector(toCancelGWList.size());
            for(Enumeration condGwEnum=toCancelGWList.keys();condGwEnum.hasMoreElements();){
                v2.addElement((String)condGwEnum.nextElement());
            }
            toCancelTargets_=mgr.getTargetsByGivenGateway(planID_,activityID_, recNum_,filters,v2);
            trace.trace(3,"to cancel targets are "+ toCancelTargets_.size());
        }

        // compare with the total number of targets of the activity instance
        int rimNo=condGwAi.targetStats.getTotalCount();
        // Status 1 when the available targets cover every target of the active instance, 2 when
        // they cover only some.
        if (targets_!=null){
            if (targets_.size()==rimNo)
                status_ =TRUE;
            else
                status_ =LISTS;
        }else{
            if (toCancelTargets_!=null){
                // With no available targets, status 0 only when every target is to be cancelled
                // and all of them are still waiting; otherwise 2.
                if (toCancelTargets_.size()==rimNo &&
                    (rimNo==condGwAi.targetStats.getWaitingCount()))
                    status_ =FALSE;
                else
                    status_ =LISTS;
            }else{
               // When neither list was produced and the merge flag is false, status_ keeps its
               // previous value.
               if (val){ //if expression is false : ->must complete the targets since there is no gw
                   status_ =NOT_EVALUABLE;
               }
            }
        }
        trace.trace(4, "<<<< evaluate; status: " + status_);
        return status_;
     }

    /**
     * Uses the runtime class name, so subclasses trace under their own name.
     */
    private Trace trace = new Trace(getClass().getName());
}
