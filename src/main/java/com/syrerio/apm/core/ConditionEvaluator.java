package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Trace;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * <p>Title: Tivoli Activity Process Modeler</p>
 * <p>This is the Condition Evaluator. It is a Command for the Core Persistent
 * Object. Its function is to evaluate the refactored condition of each Activity
 * after any operation that modifies the "status" of a target.
 * As appropriate submitted, or cancel, the targets of the activity evaluated.
 */

public class ConditionEvaluator {
  private PriorityQueue pq = null;
  private String[] targetsList = null;
  private String planID = null;
  private int actID = 0;
  private int recNum = 0;
  private Dependencies deps = null;
  private DBInterface db = null;

  private Trace trace=new Trace(this.getClass().getName());

  /**
   * A pointer to the queue is needed to forward the Activity Instance when
   * ready to be processed.
   * The targets list holds the targets that have changed state. May be null.
   * The data is a String of the form "planID actID recNum".
   * The Dependencies object offers an API to retrieve the state of any activity
   * of any plan.
   */
  public ConditionEvaluator(PriorityQueue pq,String[] targetsList, Object data, Dependencies deps,	DBInterface db)
  {
      // data must be a String with at least three space-separated tokens, the last two integers.
      // "p1 12 3" gives actID 12 and recNum 3; fewer tokens or non-numeric ones throw during
      // construction.
      this.pq = pq;
      this.targetsList = targetsList;
      this.parseData((String)data);
      this.deps = deps;
      this.db	= db;
  }

  /**
   * Re-evaluates the conditioning activities and submits the ready activity
   * through the Dependency Model.
   */
  public void execute(int type) throws Exception
  {
      trace.trace(4,">>> execute");

      //retrieve the Validated Activity Instance
      ActivityInstance ai = deps.getPlanInstance(planID, recNum).
                            getActivityInstance(actID);

      PlanInstanceManager pManager=APMHandler.getPlanInstanceManager();

      // Conditioning activities are re-submitted before the ready activity, so that one is
      // re-evaluated against their refreshed state.
      Enumeration eVal=ai.getActivity().getConditioningActivities().elements();
      String conditioningAct=null;
      while (eVal.hasMoreElements())
      {
          conditioningAct=(String)eVal.nextElement();
          trace.trace(4,"analyzing act : "+conditioningAct);
          //re-evaluate the condition
          deps.submitConditionedActivities(pq, planID, recNum, conditioningAct, true);
      }
      //for recursion mapping
      Hashtable allMatchedTargets = null;
      // With no changed targets, null is passed on as the matched-target table.
      if (targetsList != null)
      {
         Hashtable allChangedTargets=createHashtableTargets(targetsList);
         //get the targets of the activity that match the changed targets
         allMatchedTargets=pManager.getAllTargets(planID, recNum,actID,allChangedTargets);
         trace.trace(4,"allMatchedTargets  are " +allMatchedTargets.size());
      }
      //re-evaluate the ready activities
      deps.submitReadyActivity(pq,ai,false, allMatchedTargets);

      trace.trace(4,"<<< execute");
  }

  /**
   * Each name is both key and value, so duplicates collapse into one entry.
   */
  private Hashtable createHashtableTargets( String[] changedTargets)
  {
    Hashtable ht = new Hashtable();
    for (int i = 0;i < changedTargets.length;i++)
    {
      String s = changedTargets[i];
      ht.put(s,s);
    }
    return ht;
  }

  private void parseData(String s)
  {
    StringTokenizer st = new StringTokenizer(s, " ");
    planID = st.nextToken();
    actID = (new Integer(st.nextToken())).intValue();
    recNum= (new Integer(st.nextToken())).intValue();
    return;
  }

}//end class
