/*
 * Loads, creates and restarts the run-time state of activity plans kept in a database, and keeps a
 * table of active plan instances keyed by plan ID that most public methods read or update.
 * getActivePlans rebuilds that table by bulk-loading plans, activities, parameters, execution
 * windows, variables and activity and target status, then handing them to the plan manager;
 * generateStatus and resetStatus later put new or restarted instances into it. Target status rows
 * are produced by resolving targets, classifying each one by resource type through directory and
 * endpoint-manager lookups, and inserting them in arrays, with optional periodic commits and
 * optional per-plan and global caches. The active table is assigned only in getActivePlans, so
 * that method must run before any method that reads or puts into it.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.Counter;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.TMFUtils;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.SysAdminTypes.ObjectLabel;
import com.syrerio.framework.TMF_LCF.EndpointCacheItem;
import com.syrerio.framework.TMF_LCF.EndpointCacheItemListHolder;
import com.syrerio.framework.TMF_LCF.Engine;
import com.syrerio.framework.TMF_LCF.EpMgrHelper;
import com.syrerio.framework.TMF_Types.StringListHolder;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.tas.Dir;
import com.syrerio.trm.TMF_Resource.ResourceManager;
import com.syrerio.trm.TMF_Resource.ResourceManagerHelper;
import com.syrerio.trm.TMF_Resource.resource_list_tHolder;
import com.syrerio.trm.TMF_Resource.resource_t;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class PlanInstanceManager
{
   public final static String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor " +
                                             "2000, 2002 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" +
                                             "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
   
   // Cache properties:
   private static int CACHE_TARGET_COUNT_LIMIT = Preferences.getInstance().getIntValue("ENGINE_TUNING", "pre_loading_tmf_objects_threshold", 200);;
   /**
    * Read once when the class loads, from the ENGINE_TUNING preferences with a default of false;
    * when true, resolved endpoint and managed-node statuses are stored in the static TargetCache
    * keyed by target label and looked up there before any directory lookup, so later plans can
    * skip resolution.
    */
   private static boolean CACHE_GLOBAL_TARGET_INFO = Preferences.getInstance().getBooleanValue("ENGINE_TUNING", "cache_global_target_info", false);
   /**
    * Read once when the class loads, default true; enables reuse of the plan's own TargetCache
    * list, so a target set resolved for one activity can be copied into the status rows of the
    * next activities of the same plan instead of being resolved again.
    */
   private static boolean CACHE_LOCAL_TARGET_INFO = Preferences.getInstance().getBooleanValue("ENGINE_TUNING", "cache_local_target_info", true);;
   /**
    * Default 500; sets the size of the Counter that generateStatus hands to the insert helpers
    * when batching is on, and each helper commits whenever that counter's decrement reports true
    * after counting the rows just inserted.
    */
   private static int MAX_DB_OPS = Preferences.getInstance().getIntValue("ENGINE_TUNING", "commit_interval", 500);
   
   public static void main(String[] args) throws Exception 
   {
   }

   /**
    * Keeps the database access object and plan manager that every later call uses; the
    * active-plans table is not created here and stays null until getActivePlans runs.
    */
   public PlanInstanceManager(DBInterface iDB, PlanManager planManager)
   {
           this.db_ = iDB;
           this.pm_ = planManager;
   }

   /**
    * Rebuilds the active-plans table from the database in two phases: first it reads every
    * executing plan instance, then, only if there is at least one, it loads all activities,
    * parameters, execution windows and variables into lookup tables, lets the plan manager
    * assemble each plan from them, and finally attaches activity instances and per-status target
    * counts. The TIME traces report the elapsed milliseconds of each phase.
    */
   public Hashtable getActivePlans() throws Exception
   {
           trace.trace(4, ">>> getActivePlans");
           // A fresh table replaces any earlier one, so instances added by generateStatus or
           // addPlanInstanceToActivePlans before this call are dropped.
           activePlans = new Hashtable();
           Factory factory = new Factory(); 
           // The flag starts true and becomes false only when the preference reads yes or y in any
           // case; the same value is passed to every bulk query below so all of them select the
           // same set of plans.
           boolean load_paused = true;
           String load_paused_plan = Preferences.getInstance().getValue("ENGINE_TUNING", "load_paused_plans_at_startup");
           if (load_paused_plan.equalsIgnoreCase("yes") || load_paused_plan.equalsIgnoreCase("y")) {
             load_paused = false;
           } 
           trace.trace(4, "Get Executing plans");
           long t0 = System.currentTimeMillis();
           ResultSet info = db_.queryExecutingPlans(load_paused);
           int iCount = 1;

           // First pass: each row yields a plan and its instance, kept in order so the second pass
           // can rebuild them after the shared lookup tables are complete.
           Vector planInstances = new Vector(500);
           while (info.next())
           {
                   trace.trace(4, "Got executing plan number:" + iCount++);

                   ActivityPlan plan = DBInterface.makePlan(info, factory);
                   ActivityPlanInstance planInstance = DBInterface.makePlanInstance(plan,
                                        info);
                   planInstances.addElement(planInstance);
           }
           long t1 = System.currentTimeMillis();
           trace.trace(4, "** TIME-1:" + (t1 - t0));
           long t5 = t1;

           // With no executing plans the remaining queries are skipped, an empty table is
           // returned, and t5 keeps the value of t1, so the total trace covers only the first
           // query.
           if (planInstances.size() > 0) {

             trace.trace(4, "Loading all activities");
             ResultSet allActivitiesEx = db_.getAllActivities(load_paused);
             // Maps each plan ID to a Vector of its Activity objects, in the order the rows
             // arrive.
             Hashtable allActivities = new Hashtable(500);
             Activity activity = null;
             while (allActivitiesEx.next())
             {
               activity = DBInterface.makeActivityEx(
                 allActivitiesEx, factory);
               String planID = activity.getPlanID();
               // Lists are stored as Vector, so the cast holds; on the first activity of a plan
               // the lookup is null and a new list is made.
               List activitiesFound = (Vector)allActivities.get(planID);
               if (activitiesFound == null) {
                 activitiesFound = new Vector();
               }
               activitiesFound.add(activity);
               // For a plan already present this puts back the same list object, which leaves the
               // table unchanged; it matters only for a new list.
               allActivities.put(planID, activitiesFound);
             }
             long t2 = System.currentTimeMillis();
             trace.trace(4, "** TIME-2:" + (t2 - t1));

             trace.trace(4, "Loading all activity parameters");

             ResultSet allParametersEx = db_.getAllActivityParameters(load_paused);

             Hashtable allParameters = new Hashtable(1000);

             // One buffer is reused for every row and cleared with setLength(0), so each key is
             // built without allocating a new buffer.
             StringBuffer planAndActivity = new StringBuffer(128);

             String planID = null;
             String parameterName = null;
             String parameterData = null;
             Hashtable parametersFound = null;
             String key = null;

             while (allParametersEx.next()) {
               planID = allParametersEx.getString("ACT_PARAMETER.PLAN_ID");
               planAndActivity.setLength(0);

               // Keys have the form plan ID, a space, activity ID: plan P7 and activity 3 give "P7
               // 3". Execution windows below use the same format, so both tables are keyed alike
               // per activity.
               planAndActivity.append(planID).append(" ").append(
                 allParametersEx.getInt("ACT_PARAMETER.ACTIVITY_ID"));

               parameterName = allParametersEx.getString("ACT_PARAMETER.PARAMETER_NAME");

               parameterData = allParametersEx.getString("ACT_PARAMETER.PARAMETER_DATA");

               key = planAndActivity.toString();

               parametersFound = (Hashtable)allParameters.get(key);
               if (parametersFound == null) {
                 parametersFound = new Hashtable();
                 parametersFound.put(parameterName, parameterData);
                 // The first parameter for a key creates its table and stores it, and continue
                 // skips the put that serves later rows; a later row with the same parameter name
                 // overwrites the earlier value.
                 allParameters.put(key, parametersFound); continue;
               }
               parametersFound.put(parameterName, parameterData);
             }
             trace.trace(4, "Done");
             long t3 = System.currentTimeMillis();
             trace.trace(4, "** TIME-3:" + (t3 - t2));

             // Every per-activity parameter table is reworked only after all rows are read, so
             // each table is complete when passed in; any return value is not kept, so the rework
             // acts through the table it receives.
             for (Enumeration e = allParameters.elements(); e.hasMoreElements(); ) {
               Hashtable parameters = (Hashtable)e.nextElement();
               DBInterface.reworkActivityParameters(parameters);
             }
             long t3b = System.currentTimeMillis();
             trace.trace(4, "** TIME-3.1:" + (t3b - t3));

             trace.trace(4, "Loading all activity exec win");
             ResultSet allExecWinEx = db_.queryAllExecutionWindows(load_paused);

             Hashtable allExecWinds = new Hashtable(100);

             planID = null;
             ExecutionWindow executionWindow = null;
             Vector windowsFound = null;
             while (allExecWinEx.next()) {
               planID = allExecWinEx.getString("EXECUTION_WINDOW.PLAN_ID");
               // Same "planID activityID" key format as the parameters table, built here with a
               // fresh buffer per row.
               key = new StringBuffer(128).append(planID).append(" ").append(allExecWinEx.getInt("EXECUTION_WINDOW.ACTIVITY_ID")).toString();
               Timestamp startTime = allExecWinEx.getTimestamp("EXECUTION_WINDOW.START_TIME");

               Timestamp endTime = allExecWinEx.getTimestamp("EXECUTION_WINDOW.END_TIME");

               // Each row becomes one window, so an activity with several rows ends up with a
               // Vector of windows in row order.
               executionWindow = new ExecutionWindow(startTime, endTime);

               windowsFound = (Vector)allExecWinds.get(key);

               if (windowsFound == null) {
                 windowsFound = new Vector();
                 windowsFound.add(executionWindow);
                 allExecWinds.put(key, windowsFound); continue;
               }
               windowsFound.add(executionWindow);
             }
             trace.trace(4, "Done");
             long t5b = System.currentTimeMillis();
             trace.trace(4, "** TIME-4:" + (t5b - t3));

             trace.trace(4, "Loading all variables");
             ResultSet allVariables = db_.getAllVariables(load_paused);

             String varName = null;
             String varValue = null;
             Hashtable planVariables = null;
             Hashtable allVariablesList = new Hashtable(100);

             // Builds a table per plan mapping each variable name to its current value; a repeated
             // name within a plan keeps the value of the last row read.
             while (allVariables.next()) {
               planID = allVariables.getString("VARIABLE.PLAN_ID");
               varName = allVariables.getString("VARIABLE.NAME");
               varValue = allVariables.getString("VARIABLE.CURR_VALUE");

               planVariables = (Hashtable)allVariablesList.get(planID);

               if (planVariables == null) {
                 planVariables = new Hashtable();
                 planVariables.put(varName, varValue);
                 allVariablesList.put(planID, planVariables); continue;
               }
               planVariables.put(varName, varValue);
             }
             trace.trace(4, "Done");
             long t4 = System.currentTimeMillis();
             trace.trace(4, "** TIME-5:" + (t4 - t5b));
             trace.trace(4, "** TIME-TOTAL-PLAN-DATA:" + (t4 - t1));
             Enumeration e = planInstances.elements();
             ActivityPlanInstance apl = null;
             ActivityPlan plan = null;
             // Second pass: the plan manager gets the bare plan plus all four lookup tables, the
             // rebuilt plan replaces the one in the instance, and the instance is registered under
             // its plan ID, replacing any instance already held for that ID.
             while (e.hasMoreElements())
             {
               apl = (ActivityPlanInstance) e.nextElement();
               plan = apl.getPlan();
               planID = plan.getPlanID();
               trace.trace(4, "Analyze plan: " + planID);
               plan = pm_.buildPlan(plan, allVariablesList, allActivities, allParameters, allExecWinds);
               apl.setPlan(plan);
               activePlans.put(planID, apl);
             }

             long t6 = System.currentTimeMillis();
             trace.trace(4, "** TIME0:" + (t6 - t0));
             trace.trace(4, "Get all activity instances");
             // Activity status rows are matched to loaded instances by plan ID; a row whose plan
             // is not in the table is skipped.
             info = db_.queryAllActivityStatus(load_paused);
             iCount = 1;
             while (info.next())
             {
               trace.trace(4, "Got activity number:" + iCount++);

               Activity act = null;
               String actname = info.getString("V_ACT_STATUS_EX.NAME");
               planID = info.getString("V_ACT_STATUS_EX.PLAN_ID");
               trace.trace(4, "Got activity " + actname + " for plan " + planID);
               ActivityPlanInstance apli = (ActivityPlanInstance)activePlans.get(planID);
               if (apli != null) {
                 trace.trace(4, "Got activity " + actname + " for plan " + planID);
                 // The activity is looked up by name in the plan rebuilt above, so the instance
                 // refers to the full definition rather than to a row-only copy.
                 act = apli.getPlan().getActivity(actname);
                 ActivityInstance ai = DBInterface.makeActivityInstanceEx(act, info);
                 apli.addActivityInstance(ai);
               } 
             }

             long t7 = System.currentTimeMillis();
             trace.trace(4, "** TIME1:" + (t7 - t6));

             // Each row carries one status value and a count under the column named "COUNT(*) AS
             // COUNTER", so a single activity can yield several rows, one per status.
             info = db_.queryActiveTargetStatus(load_paused);

             while (info.next())
             {
               planID = info.getString("ACT_STATUS_TGT.PLAN_ID");
               int activityID = info.getInt("ACT_STATUS_TGT.ACTIVITY_ID");
               apl = (ActivityPlanInstance)activePlans.get(planID);
               ActivityInstance ai = apl.getActivityInstance(activityID);
               // Stats are created lazily on the first row for an activity, and every later row
               // for it sets another state count on the same object.
               if (ai.targetStats == null) {
                 ai.targetStats = new ExecutionStats();
               }
               ai.targetStats.setStateCount(info.getInt("ACT_STATUS_TGT.STATUS"), 
                 info.getInt("COUNT(*) AS COUNTER"));
             }

             long t8 = System.currentTimeMillis();
             trace.trace(4, "** TIME2:" + (t8 - t7));
             t5 = t8;
           }
           trace.trace(4, "** TIME_TOTAL:" + (t5 - t0));
           trace.trace(4, "<<< getActivePlans");

           return activePlans;
   }

   /**
    * Registers an instance under its plan ID; an existing instance with the same ID is replaced,
    * so the table holds one instance per plan ID.
    */
   public void addPlanInstanceToActivePlans(ActivityPlanInstance planInstance)
   {
           activePlans.put(planInstance.getPlan().getPlanID(), planInstance);
   }

   /**
    * Returns the plan fully loaded by the plan manager, or null when the query returns no row; the
    * plan built from the row serves only to get its ID, and when several rows come back the plan
    * from the last one is returned.
    */
   public ActivityPlan getActivityPlan(String planID) throws Exception
   {
           ActivityPlan plan = null;
           Factory factory = new Factory(); 
           ResultSet info;
           trace.trace(4, "Get Executing plans");
           info = db_.getPlan(planID);
           
           while (info.next())
           {
                   plan = DBInterface.makePlan(info, factory);
                   trace.trace(3, "analyze plan " + plan.getPlanID());
                   plan = pm_.loadPlan(plan.getPlanID());
           }
           
           return plan;
   }

   /**
    * Builds a standalone plan instance for one plan and recursion number straight from the
    * database without touching the active-plans table. Plan-level counts come from activity counts
    * per status, and each activity instance gets its own per-status target counts from a separate
    * query.
    */
   public ActivityPlanInstance getActivityPlanInstance(String planID, int recNum) throws Exception
   {
           trace.trace(4, ">>> getActivityPlanInstance");

           Factory factory = new Factory(); 
           trace.trace(4, "Get plan with id " + planID + " recNum " + recNum);
           ResultSet info = db_.queryPlanStatus(planID, recNum);

           ActivityPlanInstance apli = null;
           ActivityPlan p = null;

           // Only the first status row is used; the plan definition itself is reloaded through the
           // plan manager rather than taken from the row.
           if (info.next())
           {
                   p = DBInterface.makePlan(info, factory);
                   trace.trace(5, "scan rs. PlanName is " + p.getName());
                   apli = DBInterface.makePlanInstance(pm_.loadPlan(p.getPlanID()), info);
                   // Stats start empty and each row of the per-status query sets the count of one
                   // status, so statuses with no activities keep their initial count.
                   apli.entriesStats = new ExecutionStats();
                   int tmp_pl_status;
                   ResultSet rsExtraInfo = db_.queryActivityByStatus(
                           apli.getPlan().getPlanID(),
                           apli.getRecursionNumber()
                   );
                   while (rsExtraInfo.next())
                   {
                           tmp_pl_status = DBInterface.getTargetStatus(rsExtraInfo);
                           
                           apli.entriesStats.setStateCount(
                                   tmp_pl_status, 
                                   DBInterface.getCounter(rsExtraInfo)
                           );
                   }
           }
           // Reads the activity status rows of the instance just built, one row per activity.
           info = db_.queryActivityStatus(apli);

           String actname;
           Activity a = null;
           Activity a1 = null;
           while (info.next())
           {
                   a = DBInterface.makeActivity(info, factory);
                   actname = a.getName();

                   // The row-built activity supplies only the name and plan ID; the matching
                   // activity of the loaded plan supplies the definition used for the instance and
                   // its activity ID.
                   a1 = apli.getPlan().getActivity(actname);
                   trace.trace(5, "Analyze activity " + a1.getName() + " id " + a1.getActivityID());
                   ActivityInstance ai = DBInterface.makeActivityInstance(a1, info);
                   ai.targetStats = new ExecutionStats();
                   
                   // Target counts are queried per activity and recursion number, one row per
                   // status, and each row sets one count on the new stats object.
                   ResultSet rsExtraInfo = db_.queryTargetStatusByActivity(
                       a.getPlanID(), 
                       ai.getActivity().getActivityID(), 
                       ai.getRecNumber()
                   );
                   while (rsExtraInfo.next())
                   {
                           trace.trace(4, "getting targetStats");
                           ai.targetStats.setStateCount(
                                   DBInterface.getTargetStatus(rsExtraInfo), 
                                   DBInterface.getCounter(rsExtraInfo)
                           );
                   }
                   apli.addActivityInstance(ai);
           }

           trace.trace(4, "<<< getActivityPlanInstance");
           return apli;
   }

   /**
    * Scans all activity status rows of one plan and recursion number and builds an instance for
    * each row whose name equals actName; the last match wins and null is returned when none
    * matches. The result carries no target stats and is built from the row alone, not from a
    * loaded plan.
    */
   public ActivityInstance getActivityInstance(String planID, int recNum, String actName) throws Exception
   {
           ActivityInstance ai = null;
           ResultSet info = db_.queryActivityStatus(planID, recNum);

           Factory factory = new Factory();
           Activity a = null;
           
           while(info.next())
           {
                   if(DBInterface.getName(info).equals(actName))
                   {
                           trace.trace(3,"found activity "+ actName);
                           a = DBInterface.makeActivity(info, factory);
                           ai = DBInterface.makeActivityInstance(a, info);
                   }
           }
           return ai;
   }

   /**
    * Looks only in memory: when the plan is not active it logs AMN0035 and throws "Plan not
    * found"; otherwise it scans the plan's activity instances and returns the first whose activity
    * name equals activityName, throwing "Activity not found" when none does.
    */
   public ActivityInstance getActiveActivityInstance(String planID, String activityName) throws Exception
   {
           trace.trace(4, ">>> getActiveActivityInstance");
           // Both exceptions are built up front and at most one of them is thrown.
           Exception ex = new Exception("Plan not found");
           Exception ex2 = new Exception("Activity not found");

           ActivityInstance ai = null;

           ActivityPlanInstance api = (ActivityPlanInstance) activePlans.get(planID);
           if (api == null)
           {
               Object[] args = { planID };
               Logger.getInstance().log("AMN0035", args);
               trace.trace(2, "Plan '" + planID + "' not found in active plans list");
                   throw ex;
           }
           
           trace.trace(5, "Before getting activities instances");
           Enumeration en2 = api.getActivitiesInstances();
           trace.trace(5, "Got activities instances");
           
           while(en2.hasMoreElements())
           {
                   ai = (ActivityInstance)en2.nextElement();
                   if(ai.getActivity().getName().equals(activityName))
                   {
                           trace.trace(4, "<<< getActiveActivityInstance");
                           return ai;
                   }
           }
           throw ex2;
   }
   

   /**
    * In-memory lookup by activity ID; a missing plan and a missing activity both end in the same
    * "Activity not found" exception.
    */
   public ActivityInstance getActiveActivityInstance(String planID, int activityID) throws Exception
   {
           trace.trace(4, ">>> getActiveActivityInstance 2");
           ActivityInstance ai = null;
           ActivityPlanInstance api = (ActivityPlanInstance) activePlans.get(planID);
           
           if (api != null) ai = api.getActivityInstance(activityID);
           if (ai == null) throw new Exception("Activity not found");
           trace.trace(4, "<<< getActiveActivityInstance 2");
           return ai;
   }
   
   /**
    * Returns the distinct gateway labels of an activity's target rows, each stored as both key and
    * value. With a null filter every row counts; Hashtable.contains tests the filter's values,
    * while getAllTargets tests keys, so a filter built with the name as both key and value, like
    * those returned by getTargetsByStatus, selects the same targets in both.
    */
   public Hashtable getGatewayList(String planID, int activityID, int recNumber, Hashtable targetsFilter) throws Exception
   {
           ResultSet tmp_rs;
           Hashtable gateways = new Hashtable(100);
           String gateway = null;
           tmp_rs = db_.queryTargetsByActivity(planID, activityID, recNumber);
           
           int iCount = 1;
           while (tmp_rs.next())
           {
                   boolean tmp_target_in_filter = true;
                   
                   if (targetsFilter != null)
                   {
                           tmp_target_in_filter = targetsFilter.contains(
                                           DBInterface.getTargetName(tmp_rs)
                                   );
                   }
                   
                   if (tmp_target_in_filter == true)
                   {
                           gateway = DBInterface.getGatewayLabel(tmp_rs);
                           gateways.put(gateway, gateway);
                   }
           }
           
           return gateways;
   }
   
   /**
    * Same scheme as getGatewayList but collects depot labels: distinct labels as key and value,
    * with the filter tested on its values through contains and a null filter letting every target
    * through.
    */
   public Hashtable getDepotsList(String planID, int activityID, int recNumber, Hashtable targetsFilter) throws Exception
   {
           ResultSet tmp_rs;
           Hashtable depots = new Hashtable(100);
           String tmp_depot = null;
           tmp_rs = db_.queryTargetsByActivity(planID, activityID, recNumber);

           int iCount = 1;
           while (tmp_rs.next())
           {
                   boolean tmp_target_in_filter = true;
           
                   if (targetsFilter != null)
                   {
                           tmp_target_in_filter = targetsFilter.contains(
                                           DBInterface.getTargetName(tmp_rs)
                                           );
                   }
                   
                   if (tmp_target_in_filter == true)
                   {
                           tmp_depot = DBInterface.getDepotLabel(tmp_rs);
                           depots.put(tmp_depot, tmp_depot);
                   }
           }
           return depots;
   }

   /**
    * Returns the names of targets whose gateway is in the given list and whose status is in
    * targetsStatuses, each name stored as both key and value so duplicates collapse into one
    * entry.
    */
   public Hashtable getTargetsByGivenGateway(String planID, int activityID, int recNumber, int[] targetsStatuses, Vector gateways) throws Exception
   {
           ResultSet tmp_rs;
           Hashtable targets = new Hashtable(500);
           tmp_rs = db_.queryTargetsByGateways(planID, activityID, recNumber, targetsStatuses, gateways);

           while (tmp_rs.next())
           {
                   targets.put(
                           DBInterface.getTargetName(tmp_rs),
                           DBInterface.getTargetName(tmp_rs)
                   );
           }
           return targets;
   }

   /**
    * Returns a table of tables: key 12 holds every restartable target, and one key per status
    * (FAILED, CANCELED, CANCELED_BY_CONDITION) holds the targets of that status. Each table maps
    * the target name to itself.
    */
   private Hashtable getRestartableTargets(String planID, int activityID, int recNumber, Hashtable targetsFilter) throws Exception
   {
           Hashtable restartables = new Hashtable(500);
           Vector targetStatuses = new Vector(500);
           // The three statuses are queried one at a time so each result can be routed to its own
           // per-status table.
           targetStatuses.addElement(new Integer(Status.FAILED));
           targetStatuses.addElement(new Integer(Status.CANCELED));
           targetStatuses.addElement(new Integer(Status.CANCELED_BY_CONDITION));
           
           Hashtable allRestartableTargets = new Hashtable();
           
           // Key 12 collects the restartable targets of every status
           restartables.put(new Integer(12), allRestartableTargets);
           restartables.put(new Integer(Status.FAILED), new Hashtable());
           restartables.put(new Integer(Status.CANCELED), new Hashtable());
           restartables.put(new Integer(Status.CANCELED_BY_CONDITION), new Hashtable());

           for (int it = 0; it < targetStatuses.size(); it++)
           {
                   Hashtable perActivityFailedTargets = 
                           getTargetsByStatus
                           (
                                   planID, 
                                   activityID, 
                                   recNumber, 
                                   new int[] { ((Integer)targetStatuses.elementAt(it)).intValue() }
                           );
                   // it is the loop index (0, 1 or 2), not the status value.
                   trace.trace(5, "Targets for state " + it + " are " + perActivityFailedTargets.size());
                   for (Enumeration e = perActivityFailedTargets.elements(); e.hasMoreElements(); )
                   {
                           String targetName = (String) e.nextElement();
                           
                           // A target is skipped only when a filter is given and lacks it as a
                           // key; the inner null test cannot be true once the outer one holds.
                           if (
                                   targetsFilter != null
                                   && (
                                           targetsFilter == null
                                           || !targetsFilter.containsKey(targetName) 
                                   )
                           )
                           {
                                   continue;
                           }
                           trace.trace(5, "target " + targetName + " is restartable");
                           allRestartableTargets.put(targetName, targetName);
                           // Per-status tables are filled only when a filter is given; with a null
                           // filter they stay empty and only the key-12 table fills. resetStatus
                           // reads the per-status tables only when it was given per-activity
                           // filters.
                           if (targetsFilter != null)
                           {
                                   ((Hashtable) restartables.get(targetStatuses.elementAt(it)))
                                           .put(targetName, targetName);
                           }
                   } 
           }
           return restartables;
   }
   
   /**
    * Returns the names of an activity's targets whose status is one of targetsStatuses, each name
    * as key and value.
    */
   public Hashtable getTargetsByStatus(String planID, int activityID, int recNumber, int[] targetsStatuses) throws Exception
   {
           ResultSet tmp_rs;
           Hashtable targets = new Hashtable(500);
           
           tmp_rs = db_.queryAllTargets(planID, activityID, recNumber, targetsStatuses);
           
           while (tmp_rs.next())
           {
                   targets.put(
                           DBInterface.getTargetName(tmp_rs),
                           DBInterface.getTargetName(tmp_rs)
                   );
           }
           
           return targets;
   }
   
   /**
    * Maps each target name to a TargetStatusInfo with its current and previous status; a non-null
    * filter keeps only names present as its keys. Note the parameter order planID, recNumber,
    * activityID, while the query takes planID, activityID, recNumber.
    */
   public Hashtable getAllTargets(String planID, int recNumber, int activityID, Hashtable targetsFilter) throws Exception
   {
           Hashtable targets = new Hashtable(500);
           int iCount = 1;
           ResultSet rsTargets = db_.queryAllTargets(planID, activityID, recNumber);
           while (rsTargets.next())
           {
                   TargetStatusInfo tstatusinfo = new TargetStatusInfo(
                           DBInterface.getTargetName(rsTargets),
                           DBInterface.getTargetStatus(rsTargets),
                           DBInterface.getTargetPrevStatus(rsTargets)
                   );
                   boolean tmp_target_in_filter = true;
                   if (targetsFilter != null)
                   {
                           tmp_target_in_filter = targetsFilter.containsKey(DBInterface.getTargetName(rsTargets));
                   }
                   if (tmp_target_in_filter == true)
                   {
                           targets.put(DBInterface.getTargetName(rsTargets), tstatusinfo);
                   }
           }
           return targets;
   }
   
   /**
    * Delegates with no previous-status restriction, passing null for prevStatuses.
    */
   public Hashtable getAllTargets(String planID, int recNumber, int activityID, Hashtable targetsFilter, int[] parameters) throws Exception
   {
       return getAllTargets(planID, recNumber, activityID, targetsFilter, parameters, null);
   }

   /**
    * Like the four-argument form but the query also restricts by the given statuses and, when not
    * null, by previous statuses; the filter is applied afterwards in memory on the target name as
    * a key.
    */
   public Hashtable getAllTargets(String planID, int recNumber, int activityID, Hashtable targetsFilter, int[] parameters, int[] prevStatuses) throws Exception
   {
           trace.trace(4, ">>> getAllTargets");
           Hashtable targets = new Hashtable(500);
           int iCount = 1;
           
           ResultSet rsTargets = db_.queryAllTargets(planID, activityID, recNumber, parameters, prevStatuses);
           while (rsTargets.next())
           {
                   TargetStatusInfo tstatusinfo = new TargetStatusInfo(
                           DBInterface.getTargetName(rsTargets),
                           DBInterface.getTargetStatus(rsTargets),
                           DBInterface.getTargetPrevStatus(rsTargets)
                   );
                   boolean tmp_target_in_filter = true;
                   if (targetsFilter != null)
                   {
                           tmp_target_in_filter = targetsFilter.containsKey(DBInterface.getTargetName(rsTargets));
                   }
                   if (tmp_target_in_filter == true)
                   {
                           targets.put(DBInterface.getTargetName(rsTargets), tstatusinfo);
                   }
           }
           
           trace.trace(4, "<<< getAllTargets");
           return targets;
   }

   /**
    * Deletes the status of one recursion instance and commits at once, so the deletion is not part
    * of any larger transaction.
    */
   public void deleteStatus(ActivityPlan plan, int recNum) throws Exception
   {
           db_.deletePlanStatus(plan.getPlanID(), recNum);
           db_.commit();
   }

   /**
    * Creates and stores the whole status of a new run: the plan status row, one activity status
    * row per activity, and the target status rows. Targets are resolved once at plan level when
    * the plan has target specs and is not computed at execution, otherwise per activity;
    * activities computed at execution get no target rows yet. The new instance is registered in
    * the active table and returned, and no final commit is made here.
    */
   public ActivityPlanInstance generateStatus(ActivityPlan plan, int recNum, boolean noBatch) throws Exception
   {
       // Stays UNKNOWN unless a plan-level or activity-level resolution below sets it from the
       // resource type.
       int targetType = TargetsSpecs.UNKNOWN;
       int noTarget = 0;
       Vector tmp_targets_vector = null;
       trace.trace(4, "generate status for plan " + plan.getName() + " recursion instance " + recNum);
       ActivityPlanInstance instance = new ActivityPlanInstance(plan, recNum, Status.WAITING);
       Date date = new Date();
       // Create the batch counter, if appropriate:
       Counter batch_counter = null;
       // With noBatch true no counter exists, and neither this method nor the insert helpers
       // receiving the counter commit, so committing is left to the caller.
       if (noBatch == false)
       {
           batch_counter = new Counter(MAX_DB_OPS);
       }
       
       // The first run (recursion 0) is anchored to the plan's start-not-before time; later
       // recursion instances start from the current time.
       if (recNum == 0)
       {
           instance.setTimeReference(plan.getStartNotBefore());
           instance.setStartTime(plan.getStartNotBefore());
       }
       else
       {       
           instance.setTimeReference(date);
           instance.setStartTime(date);
       }
       // A plan submitted paused starts PAUSED, with WAITING recorded as the previous status.
       if (plan.isSubmittedPaused()) {
         instance.setStatus(Status.PAUSED); instance.setPreviousStatus(Status.WAITING);
       }

       // The plan status row goes in before any activity or target row of this run.
       db_.insert_ACT_PLAN_STATUS(instance);
       
       // Non-recursive plans always resolve dynamically; recursive plans take the choice from
       // their frequency information, and a static resolution reads stored target rows instead.
       boolean dynamicResolution = true;
       if (plan.isRecursive())
       {
               dynamicResolution = plan.getFreqInfo().isTargetResolutionDynamic();
       }
       
       // Plan-level resolution is turned off only when the plan has target specs and a computation
       // mode of "a", which the trace below names computation at activity execution.
       boolean tmp_plan_resolution = true;
       if (plan.getTargetsSpecs() != null && plan.getTargetsComputation() != null && "a".equals(plan.getTargetsComputation()))
       {
               tmp_plan_resolution = false;
       }
       
       boolean tmp_targets_on_plan = false;
       if (plan.getTargetsSpecs() != null)
       {
           tmp_targets_on_plan = true;
       }
       
       // Plan-level targets are resolved once before the activity loop; when the local cache list
       // already holds statuses, only their count is taken and tmp_targets_vector stays null,
       // leaving generateTargetsStatus to copy from the cache.
       if (plan.getTargetsSpecs() != null && tmp_plan_resolution == true)
       {
           // solve the targets at plan level:
           trace.trace(4, "Resolving targets at plan level");
           targetType = plan.getTargetResourceType();
           Vector targetCache = null; 
           if (CACHE_LOCAL_TARGET_INFO)
           {
               targetCache = plan.getTargetCache().getTargetStatusList();
           }
           if (targetCache == null || targetCache.size() == 0)
           {
               tmp_targets_vector = resolveTargets(plan, null, dynamicResolution, true);
               noTarget = tmp_targets_vector.size();
           }
           else
           {
               noTarget = targetCache.size();
           }
       }
       for (Enumeration e1 = plan.getActivities(); e1.hasMoreElements(); )
       {
               // Without plan-level targets the vector and count are cleared for each activity, so
               // one activity's targets never carry over to the next.
               if (tmp_targets_on_plan == false)
               {
                       tmp_targets_vector = null;
                       noTarget = 0;
               }
               boolean do_we_have_to_solve_targets_at_activity_level = true;
               Activity a = (Activity) e1.nextElement();
               trace.trace(4, "add activity instance " + a.getName());
               ActivityInstance ai = new ActivityInstance(a, recNum);
               if (plan.isSubmittedPaused()) {
                 ai.setStatus(Status.PAUSED); ai.setPreviousStatus(Status.WAITING);
               }
               instance.addActivityInstance(ai);
               db_.insert_ACTIVITY_STATUS(ai);

               // The activity row counts as one operation against the batch counter; a commit
               // happens whenever the counter reports true.
               if ((batch_counter != null) && (batch_counter.decrement()))
               {
                       db_.commit();
               }

               // Resolution at activity level is skipped when targets are computed at execution:
               // judged by the plan's mode when the plan has targets, otherwise by the activity's
               // own mode.
               if ((tmp_targets_on_plan && "a".equals(plan.getTargetsComputation())) || (tmp_targets_on_plan == false && "a".equals(a.getTargetsComputation())))
               {
                    trace.trace(4, "Targets computation at activity Execution");
                    do_we_have_to_solve_targets_at_activity_level = false;
               }
               // Activity-level resolution applies only when the plan has no targets of its own;
               // the resource type then comes from the activity, while the cache consulted is
               // still the plan's.
               if (tmp_targets_on_plan == false && do_we_have_to_solve_targets_at_activity_level == true)
               {
                       // solve the targets at activity level:
                       targetType = a.getTargetResourceType();
                       Vector targetCache = null; 
                       if (CACHE_LOCAL_TARGET_INFO)
                       {
                           targetCache = plan.getTargetCache().getTargetStatusList();
                       }
                       if (targetCache == null || targetCache.size() == 0)
                       {
                           tmp_targets_vector = resolveTargets(plan, a, dynamicResolution, false);
                           noTarget = tmp_targets_vector.size();
                       }
                       else
                       {
                           noTarget = targetCache.size();
                       }
               }
               
               // Each activity gets fresh stats; they stay at zero when no target rows are
               // generated.
               ai.targetStats = new ExecutionStats();
               
               // Rows are generated only when a count is known; the same count is stored as held
               // when the plan was submitted paused and as waiting otherwise. For example 40
               // resolved targets on a paused plan give a held count of 40.
               if (noTarget > 0)
               {
                       // generate the status for the targets here:
                       generateTargetsStatus(plan, a, recNum, tmp_targets_vector, targetType, batch_counter);
                       trace.trace(4, "setting targetStats");
                       if (plan.isSubmittedPaused()) {
                         ai.targetStats.setHeldCount(noTarget);
                       }
                       else {
                         ai.targetStats.setWaitingCount(noTarget);
                       }
               }
               
               instance.addActivityInstance(ai);
               trace.trace(5, "Added activity instance to activity plan in memory");
       }
       
       // Registering replaces any instance already held for this plan ID, such as the previous
       // recursion instance.
       activePlans.put(instance.getPlan().getPlanID(), instance);
       trace.trace(4, "returning ....");
       
       return instance;
   }

   /**
    * Restarts activity instances of a plan instance: each activity returns to WAITING, its
    * restartable targets (failed, canceled, canceled by condition) return to WAITING in the
    * database and its counts are moved accordingly, then the plan status becomes WAITING or
    * STARTED. A non-empty perActivityTargetFilters switches to per-target mode, its entries
    * matched to activityInstances by index.
    */
   public ActivityPlanInstance resetStatus(ActivityPlanInstance planInstance, Vector activityInstances, Vector perActivityTargetFilters) throws Exception
   {
           trace.trace(5, ">>> resetStatus");
           String planID = planInstance.getPlan().getPlanID();
           boolean bForTargets = false;
           // Any non-empty filter vector turns on per-target mode for every activity, so the
           // filter vector must have an entry at each index of activityInstances.
           if (perActivityTargetFilters.size() != 0)
           {
                   bForTargets = true;
           }
           trace.trace(5, "forTargets is " + bForTargets + ", restartable size is " + activityInstances.size());
           
           try 
           {
                   for (int activityIterator = 0; activityIterator < activityInstances.size(); activityIterator++)
                   {
                           ActivityInstance activity = 
                                   (ActivityInstance) activityInstances.elementAt(activityIterator);
                           Hashtable perActivityTargetFilter = null;
                           
                           // An activity whose stats total zero gets its target rows generated
                           // first; that call commits its own rows and does nothing when rows
                           // already exist.
                           if (activity.targetStats.getTotalCount() == 0)
                           {
                               trace.trace(5, "Need to generate status for the Activity");
                               generateActivityTargetsStatus(planInstance.getPlan(), activity, planInstance.getRecursionNumber());
                           }

                           if (bForTargets == true)
                           {
                                   perActivityTargetFilter = (Hashtable) perActivityTargetFilters.elementAt(activityIterator);
                           }
                           
                           trace.trace(5, "new status for " + activity.getActivity().getName() + " to WAITING");
                           // The current status is kept as the previous one before the activity is
                           // set to WAITING.
                           activity.setPreviousStatus(activity.getStatus());
                           activity.setStatus(Status.WAITING);
                           
                           // Without filters the deleted, canceled-by-condition and failed counts
                           // all move into waiting: waiting 2, deleted 1, canceled-by-condition 0
                           // and failed 3 become waiting 6 and zero for the others.
                           if (bForTargets == false)
                           {
                               activity.targetStats.setWaitingCount(
                                       activity.targetStats.getWaitingCount() 
                                       + activity.targetStats.getDeletedCount()
                                       + activity.targetStats.getCanceledByCondCount()
                                       + activity.targetStats.getFailedCount()
                               );
                               activity.targetStats.setDeletedCount(0);
                               activity.targetStats.setCanceledByCondCount(0);
                               activity.targetStats.setFailedCount(0);
                           }
                           
                           Hashtable restartableTargets = getRestartableTargets(
                                           activity.getActivity().getPlanID(),
                                           activity.getActivity().getActivityID(),
                                           activity.getRecNumber(),
                                           perActivityTargetFilter
                           );
                           // The key-12 table holds every restartable target of the activity after
                           // filtering.
                           Hashtable allRestartableTargets = (Hashtable) restartableTargets.get(new Integer(12));

                           // In per-target mode waiting is set to the number of restartable
                           // targets and each other count drops by that status's restartable
                           // count; the CANCELED table is subtracted from the deleted count.
                           // Failed 5 with 2 failed targets in the filter becomes 3.
                           if (bForTargets == true)
                           {
                               activity.targetStats.setWaitingCount(allRestartableTargets.size());
                               Hashtable perActivityFailedTargets = (Hashtable) restartableTargets.get(new Integer(Status.CANCELED));
                               activity.targetStats.setDeletedCount(activity.targetStats.getDeletedCount() - perActivityFailedTargets.size());
                               perActivityFailedTargets = (Hashtable) restartableTargets.get(new Integer(Status.FAILED));
                               activity.targetStats.setFailedCount(activity.targetStats.getFailedCount() - perActivityFailedTargets.size());
                               perActivityFailedTargets = (Hashtable) restartableTargets.get(new Integer(Status.CANCELED_BY_CONDITION));
                               activity.targetStats.setCanceledByCondCount(activity.targetStats.getCanceledByCondCount() - perActivityFailedTargets.size());
                           }
                           
                           trace.trace(3, "Number of restartable targets is " + restartableTargets.size());

                           // Each restartable target row is set to WAITING with WAITING as
                           // previous status; the trailing null and zero arguments are passed the
                           // same way for every target.
                           for (Enumeration e = allRestartableTargets.elements(); e.hasMoreElements(); )
                           {
                                   String targetName = (String) e.nextElement();
                                   trace.trace(5, "Updating state for target " + targetName);

                                   db_.updateTargetStatus(
                                           activity.getActivity().getPlanID(), 
                                           activity.getActivity().getActivityID(), 
                                           activity.getRecNumber(), 
                                           targetName,
                                           Status.WAITING,
                                           Status.WAITING,
                                           null, null, null, 0
                                   );
                           }

                           // The activity row gets the new status and the previous one saved
                           // above.
                           db_.updateActivityStatus(
                                           activity.getActivity().getPlanID(), 
                                           activity.getActivity().getActivityID(), 
                                           activity.getRecNumber(), 
                                           activity.getStatus(),
                                           activity.getPreviousStatus()
                           );
                   }
                   // Plan status update:
                   if (
                           planInstance.entriesStats.getTotalCount()
                           == 
                           planInstance.entriesStats.getWaitingCount()
                           + activityInstances.size()
                   )
                   {
                           // The plan status has to be changed to WAITING and not to STARTED:
                           trace.trace(3, "Updating Status to WAITING...");
                           // Reached when the plan's total count equals its waiting count plus the
                           // number of restarted activities: 5 activities with 3 waiting and 2
                           // restarted give 5 = 3 + 2, so the plan goes back to WAITING rather
                           // than STARTED.
                           db_.updatePlanStatus(
                                   planID, 
                                   planInstance.getRecursionNumber(), 
                                   null, 
                                   null,
                                   Status.WAITING, 
                                   Status.WAITING
                           );
                           planInstance.setStatus(Status.WAITING);
                           planInstance.setPreviousStatus(Status.WAITING);
                   }
                   else
                   {
                           // The plan status has to be changed to STARTED:
                           trace.trace(3, "Updating Status to STARTED...");
                           // Reached when some activities are neither waiting nor restarted, for
                           // instance 5 activities with 2 waiting and 2 restarted (4 is not 5), so
                           // the plan is marked STARTED with WAITING as previous status.
                           db_.updatePlanStatus(
                                   planID, 
                                   planInstance.getRecursionNumber(), 
                                   null, 
                                   null, 
                                   Status.STARTED, 
                                   Status.WAITING 
                           );
                           planInstance.setStatus(Status.STARTED);
                           planInstance.setPreviousStatus(Status.WAITING);
                   }
                   // Plan-level deleted and failed counts fold into waiting after the status
                   // choice above; the canceled-by-condition count of the plan is left unchanged.
                   planInstance.entriesStats.setWaitingCount(
                           planInstance.entriesStats.getWaitingCount()
                           + planInstance.entriesStats.getDeletedCount()
                           + planInstance.entriesStats.getFailedCount()
                   );
                   planInstance.entriesStats.setDeletedCount(0);
                   planInstance.entriesStats.setFailedCount(0);
           }
           catch (Exception ex)
           {
                   // On any failure the uncommitted updates are rolled back and the exception
                   // rethrown; target rows already committed by generateActivityTargetsStatus
                   // stay, and statuses and counters changed in memory are not restored.
                   trace.printStackTrace(
                           1, 
                           "Exception updating db for restart", 
                           ex
                   );
                   db_.rollback();
                   throw ex;
           }
           // Committed only after every activity and the plan row are updated, then the instance
           // is registered under its plan ID.
           db_.commit();
           activePlans.put(planInstance.getPlan().getPlanID(), planInstance);
           trace.trace(5, "<<< resetStatus");
           return planInstance;
   }

   /**
    * Works only on an active plan, throwing when the ID is not in the table; the recursion type is
    * set with an empty value in the plan's frequency information and then persisted.
    */
   public void stopRecursion(String planID, int recursionType) throws Exception
   {
           ActivityPlanInstance a = (ActivityPlanInstance) activePlans.get(planID);
           
           if(a != null)
           {
                   ActivityPlan p = a.getPlan();
                   FrequencyInformation freqInfo = p.getFreqInfo();
                   freqInfo.setFreqInfo(recursionType, "");
                   stopRecursion(p, freqInfo);
           }
           else
           {
                   throw new Exception("plan not found stopping recursion mechanism");
           }
   }

   /**
    * The frequency information is set on the plan before the database update, so when the update
    * throws the in-memory plan already holds the new value.
    */
   public void stopRecursion(ActivityPlan plan, FrequencyInformation freqInfo) throws Exception
   {
           plan.setFreqInfo(freqInfo);
           
           try
           {
                   db_.updateFrequencyInformation(
                           plan.getPlanID(), 
                           freqInfo.getRecursionType()
                   );
           }
           catch (Exception ex)
           {
                   trace.trace(1, "Exception " + ex + " updating freq info for plan " + plan.getName());
                   throw ex;
           }
   }

   /**
    * Removing an ID that is not in the table returns without effect; the catch only traces a
    * failure of the call.
    */
   public void removeActivePlan(String planID)
   {
           try
           {
                   activePlans.remove(planID);
           }
           catch (Exception ex)
           {
                   trace.trace(2, "plan " + planID + " not in active plan hashtable");
           }
   }

   /**
    * Deletes status of plans matching the bit set of statuses whose start or completion time
    * (typeDate 1 or 2) falls before a cutoff day days back; each instance is deleted in two
    * passes, and plans left with no status that are not recursive also lose their definition.
    */
   public void ClearDataBase(int typeDate, int day, BitSet bs) throws Exception
   {  
           int i = 0;
           
           // Date strings
           
           String dateStart = "START_TIME";
           String dateCompletion = "COMPLETION_TIME";
           
           final int DATE_START = 1;
           final int DATE_COMPLETION = 2;
           
           // Number of constants. 
           
           final int LAST_CONSTANTS_PLANSTATUS = 10;
           
           String dateType = ""; 
           boolean dissected;
           
           // Scan the status bits until the first unset one.
           
           i = 0;
           dissected = true;
           
           while(i <= (LAST_CONSTANTS_PLANSTATUS-1) && dissected == true)
           {
                   dissected = bs.get(i);
                   i++;
           }
           
           if(typeDate == DATE_START)
                   dateType = dateStart;
           else if(typeDate == DATE_COMPLETION)
                   dateType = dateCompletion;
           
           // Remove from Database
           
           Hashtable remPlans = new Hashtable();
           
           // The cutoff is today minus day days, with the hour set to 24, which the lenient
           // calendar rolls to midnight at the start of the next day: run on the 10th with day 3,
           // it becomes 00:00 on the 8th, so times on or before the 7th are removed.
           Calendar day_calendar = Calendar.getInstance();
           day_calendar.add(Calendar.DATE, - day);
           day_calendar.set(Calendar.HOUR_OF_DAY, 24);
           day_calendar.set(Calendar.MINUTE, 0);
           day_calendar.set(Calendar.SECOND, 0); 
           Date day_date = day_calendar.getTime();
           
           trace.trace(5, "Plans to Remove with set Filter Parameters: typeDate " + dateType + "; older than " + day + "; BitSet " + bs);

           ResultSet rs = db_.queryPlanStatusByStatus(bs);
           
           trace.trace(4, "PlansSubmitted performed"); 

           trace.trace(4, "date to compare before that removing plans :" + day_date);

           while (rs.next())
           {  
                   Date startComplTime = rs.getTimestamp(dateType);
                   trace.trace(5, "planID " + rs.getString("PLAN_ID") + " " + dateType + " : " + rs.getTimestamp(dateType));
                   // Rows with no time in the chosen column are never removed.
                   if(startComplTime != null)
                           if(startComplTime.before(day_date))
                           {
                                   String planID = rs.getString("PLAN_ID");
                                   int recNum = rs.getInt("REC_NUM");
                                   Object[] args = new Object[] { planID, new Integer(recNum) };
                                   // The first pass calls the delete with true, false for each
                                   // matching instance and commits each one at once; the same plan
                                   // and recursion pairs are deleted again in the second pass with
                                   // false, true.
                                   db_.deletePlanStatus(planID, recNum, true, false);
                                   db_.commit();
                                   trace.trace(5, "Plan Removed in ACT_PLAN_STATUS: planID= " + planID + " REC_NUM= " + recNum);
                                   log.log("AMN0096", args);
                               
                                   // Collects the recursion numbers deleted per plan ID, so the
                                   // second pass and the definition check run once per plan.
                                   Vector toCheck = (Vector)remPlans.get(planID);
                               
                                   if( toCheck==null )
                                   {
                                           trace.trace(5, "planID" + planID + " not found in vector, create vector");
                                           toCheck = new Vector();
                                   }
                                   toCheck.add(new Integer(recNum));
                                   remPlans.put(planID, toCheck);
                           }
           }
           
           trace.trace(4, "Plans Removed performed"); 
           
           for(Enumeration e = remPlans.keys(); e.hasMoreElements() ;)
           {
                   String planID = (String)e.nextElement();
                   Vector recNum = (Vector)remPlans.get(planID);

                   for( i=0; i < recNum.size(); i++)
                   {
                           trace.trace(4, "Removing status for " + planID + " recNum " + (Integer)recNum.elementAt(i));
                           db_.deletePlanStatus(planID, ((Integer)recNum.elementAt(i)).intValue(), false, true);
                   }
                   // Check if available another status for that plan
                   rs = db_.queryPlanStatus(planID);
                   trace.trace(5, "Plan To CHECK in ACTIVITY_PLAN: planID= " + planID);
                   if(!rs.next())
                   {
                           // Check if that plan is used only ONCE, Is not recursive
                           ResultSet rs1 = db_.getPlan(planID);
                           
                           if(!rs1.next())
                                   System.out.println("PlanToCheck empty");
                                   else
                                   {
                                           // Only plans whose recursion type is none of the four
                                           // frequency types lose their definition; recursive
                                           // plans keep it for later runs.
                                           int typeOfRec = DBInterface.getRecType(rs1);
                                           if( typeOfRec != FrequencyInformation.DAYSOFWEEK && typeOfRec != FrequencyInformation.DAYSOFMONTH && 
                                               typeOfRec != FrequencyInformation.DATEINTERVAL && typeOfRec != FrequencyInformation.TIMEINTERVAL)
                                           {
                                                   String planName = DBInterface.getName(rs1);
                                                   Object[] args2 = new Object[] { planName };
                                                   //delete all original info
                                                   db_.delete_ACTIVITY_PLAN(planID);
                                                   trace.trace(5, "Plan with planID= " + planID + "  removed in ActivityPlan");
                                                   log.log("AMN0097", args2);
                                           }
                                           else
                                                   trace.trace(5, "Plan with planID= " + planID + "  NOT removed in ActivityPlan because recursive");
                                   }
                   }
                   // Each plan's second-pass deletions and any definition removal are committed
                   // together.
                   db_.commit();
           }
   }
   
   /**
    * Builds and inserts endpoint target statuses: for each endpoint manager, the labels grouped
    * under it are sent in blocks of up to 500 to get_endpoints_by_label, each returned item is
    * turned into a status with its gateway label and stored ID, and all statuses of that manager
    * are inserted as one array. Labels the manager does not know are recorded one at a time with a
    * placeholder gateway.
    */
   private void setEpTargetsInfo
   (
           Hashtable targetsByEpManager,
           Hashtable targetsIdList,
           Hashtable epManagersList,
           Hashtable gatewayNamesList,
           ActivityPlan plan, 
           Activity activity, 
           int recursionNumber,
           boolean bUseMem,
           Counter batch_counter
   )
   throws Exception
   {
           Enumeration epManagerLabels = epManagersList.keys();
           Orb orb = (Orb) Orb.init();
           Vector targetStatuses = new Vector(500);

           while (epManagerLabels.hasMoreElements())
           {
                   String epManagerLabel = (String) epManagerLabels.nextElement();
                   
                   // The list holds CORBA objects that are narrowed to the endpoint-manager
                   // interface before use.
                   Engine epManager =  EpMgrHelper.narrow((org.omg.CORBA.Object) 
                                           epManagersList.get(epManagerLabel));
                   Vector epManagerTargets = (Vector) targetsByEpManager.get(epManagerLabel);
                   // Callers fill targetsByEpManager with an empty Vector for every key of
                   // epManagersList, so the lookup always finds a list; managers with no targets
                   // are skipped.
                   if (epManagerTargets.size() == 0) continue;
                   trace.trace(4, "ep targets are " + epManagerTargets.size());

                   // A '#' suffix is stripped from a label before querying, and the translation
                   // table maps the stripped form back: "ep7#b" is queried as "ep7" and stored
                   // again as "ep7#b".
                   String[] labels = new String[epManagerTargets.size()];
                   Hashtable labelsTranslation = new Hashtable(2 * epManagerTargets.size());
                   for (int i = 0; i < epManagerTargets.size(); i++) {
                       String tmp_label = (String) epManagerTargets.elementAt(i);
                       int index = tmp_label.indexOf('#');
                       if (index != -1) {
                           labelsTranslation.put(tmp_label.substring(0, index), tmp_label);
                           tmp_label = tmp_label.substring(0, index);
                       }
                       labels[i] = tmp_label;
                   }
                   int position = 0;
                   int batchSize= 500;
                   int out_value_length = 0;
                   int i = 0;
                   boolean bNotFound = false;
                   int total = labels.length; 
                   trace.trace(4, "Starting getting ep info:"); 
                   // Each pass takes the next batchSize labels from position; the size only
                   // shrinks to the remaining total, so 1200 labels go out as 500, 500 and 200.
                   while (total > 0)
                   {
                           bNotFound = false;
                           if (total < batchSize) batchSize = total;
                           String[] currentBatch = new String[batchSize];
                           System.arraycopy(labels, position, currentBatch, 0, batchSize);
                           EndpointCacheItemListHolder out_value_holder = new EndpointCacheItemListHolder();
                           try
                           {
                                   trace.trace(4, "Getting ep info from EndpointManager for " + batchSize + " targets...");
                                   epManager.get_endpoints_by_label(currentBatch, out_value_holder);
                                   trace.trace(4, "Got endpoints by label.");
                                   position += batchSize;
                                   total -= batchSize;
                           }
                           catch (Exception ex)
                           {
                                   // The not-found case is recognised from the exception's text;
                                   // any other exception ends the whole call.
                                   if (ex.toString().indexOf("SysAdminException::ExNotFound") != -1)
                                   {
                                           // A failed block is retried from the same position one
                                           // label at a time; after a success batchSize stays 1,
                                           // and only a single not-found label resets it to 500.
                                           if (batchSize != 1)
                                           {
                                                   // Endpoint not found... Searching one by one:
                                                   trace.trace(3, "Endpoint not found in block (" + batchSize + " endpoints), looking one-by-one");
                                                   batchSize = 1;
                                                   continue;
                                           }
                                           // It was already only one. This means that the endpoint was not found.
                                           bNotFound = true;
                                           trace.trace(3, "Endpoint not found in block: " + currentBatch[0]);
                                           Object[] args = new Object[] { plan.getName() + ": " + currentBatch[0] };
                                           log.log("AMN0087", args);
                                           position++;
                                           total--;
                                           batchSize = 500;
                                   }
                                   else
                                   {
                                           // Any other failure logs AMN0119 and rethrows; statuses
                                           // of managers handled earlier in this call are already
                                           // inserted.
                                           trace.trace(2, "Unable to get endpoints by Target List: " + ex);
                                           Object[] args = new Object[] { activity.getName(), plan.getName() };
                                           log.log("AMN0119", args);
                                           throw ex;
                                   }
                           }
                           TargetStatus targetStatus;
                           EndpointCacheItem ep_item = null;
                           if (bNotFound)
                           {
                               // A not-found pass produces exactly one status, for
                               // currentBatch[0].
                               out_value_length = 1;
                           }
                           else
                           {
                               out_value_length = out_value_holder.value.length;
                           }
                           for (i = 0; i < out_value_length; i++)
                           {
                              trace.trace(4, "out_value_length=" + out_value_length);
                              String ep_name = null;
                              if (bNotFound == false)
                              {
                                  ep_item = out_value_holder.value[i];
                                  ep_name = ep_item.name;
                              }
                              else
                              {
                                  ep_name = currentBatch[0];
                              }
                              // Returned names have no suffix; the translation restores the full
                              // label, and labels without '#' map to themselves.
                              String phys_ep = (String) labelsTranslation.get(ep_name);
                              if (phys_ep == null) {
                                  phys_ep = ep_name;
                              }

                              // "----" marks an unknown gateway; for a found endpoint the gateway
                              // reference is stringified and mapped to a label through
                              // gatewayNamesList, keeping "----" when that map has no entry.
                              String ep_gateway = "----";
                              if (bNotFound == false)
                              {
                                  String gwString = orb.object_to_string(ep_item.data.last_gateway);
                                  trace.trace(4, "Got gw: " + gwString);
                                  ep_gateway = (String) gatewayNamesList.get(gwString);
                                  if (ep_gateway == null)
                                  {
                                          ep_gateway = "----";
                                          trace.trace(2, "Unable to get gateway label. Try to continue...");
                                  }
                              }
                              else
                              {
                                      ep_gateway = "----";
                              }
                  
                              // Using ID found:
                              String targetOid = (String) targetsIdList.get(phys_ep);
                   
                              trace.trace(4, "target name is: " + phys_ep);
                              trace.trace(4, "target id name is: " + targetOid);
                              trace.trace(4, "gateway name is " + ep_gateway);
                              
                              targetStatus = new TargetStatus(
                                                plan.getPlanID(), 
                                                activity.getActivityID(), 
                                                recursionNumber, 
                                                phys_ep, 
                                                targetOid,
                                                ep_gateway,
                                                TargetsSpecs.ENDPOINT
                                );
                                // Paused targets start PAUSED with WAITING as previous status,
                                // except where isPaused exempts targets computed at execution.
                                if (isPaused(plan, activity)) {
                                  targetStatus.setStatus(Status.PAUSED); 
                                  targetStatus.setPreviousStatus(Status.WAITING);
                                } 
                              
                              targetStatuses.addElement(targetStatus);
                              
                              TargetCache targetCache = plan.getTargetCache();

                              // Check if cache is local:
                              if (bUseMem)
                              {
                                      // The local cache gets the status only when the caller
                                      // allows it, so later activities of the plan can copy it.
                                      targetCache.addTargetStatus(targetStatus);
                              }

                              // Check if cache is global:
                              if (CACHE_GLOBAL_TARGET_INFO)
                              {
                                      // The global cache is keyed by the full label, which is also
                                      // what the global lookups in calculateTargetsStatus use.
                                      TargetCache.putCachedTargetStatus(phys_ep, targetStatus);
                              }
                           }
                   } 
                   try
                   {
                      trace.trace(4, "Inserting target status in DB");
                      // All statuses of one manager go in as one array and count against the batch
                      // counter by their number; any Throwable is turned into an Exception
                      // carrying its text.
                      db_.insert_ACT_STATUS_TARGET((TargetStatus[]) targetStatuses.toArray(new TargetStatus[0]), null);
                      trace.trace(4, "Inserted target status in DB");
                      // Check batch counter:
                      if ((batch_counter != null) && (batch_counter.decrement(targetStatuses.size())))
                      {
                              db_.commit();
                      }
                   }
                   catch (Throwable t)
                   {
                      trace.printStackTrace(1, "Exception inserting target status in DB.", t);
                      throw new Exception(t.toString());
                   }
                   // The vector is cleared so each manager inserts only its own statuses.
                   targetStatuses.removeAllElements();
           }
   }
   
   
   /**
    * Records targets that could not be resolved as UNKNOWN, with "-----" as ID and gateway; a null
    * or empty list does nothing. These statuses go to the local cache when allowed but never to
    * the global cache, and all are inserted as one array.
    */
   private void setUnknownTargetsInfo(Vector unknownTargets, ActivityPlan plan, Activity activity, int recNum, boolean bUseMem, Counter batch_counter) throws Exception
   {
           String currentTarget = null;
           TargetStatus ts;
           
           if (unknownTargets == null || unknownTargets.size() <= 0) return;

           TargetStatus[] targetStatuses = new TargetStatus[unknownTargets.size()];
           
           for (int i = 0; i < unknownTargets.size(); i++)
           {
                   currentTarget = (String) unknownTargets.elementAt(i);
                   ts = new TargetStatus(
                                   plan.getPlanID(), 
                                   activity.getActivityID(), 
                                   recNum, 
                                   currentTarget, 
                                   "-----", 
                                   "-----", 
                                   TargetsSpecs.UNKNOWN
                   );
                   if (isPaused(plan, activity)) {
                     ts.setStatus(Status.PAUSED); 
                     ts.setPreviousStatus(Status.WAITING);
                   }

                   targetStatuses[i] = ts;
                   // Add in the cached vectors only if it is appropriate:
                   TargetCache targetCache = plan.getTargetCache();

                   // Check if cache is local:
                   if (bUseMem)
                   {
                       targetCache.addTargetStatus(ts);
                   }
           }
           try
           {
                trace.trace(4, "insert target status in DB");
                db_.insert_ACT_STATUS_TARGET(targetStatuses, null);
                trace.trace(4, "inserted target status in DB");
                // Check batch counter:
                if ((batch_counter != null) && (batch_counter.decrement(targetStatuses.length)))
                {
                        db_.commit();
                }
           }
           catch (Exception ex)
           {
                trace.trace(2, "Got an exception: \"" + ex + "\" inserting status for target: " + currentTarget);
                throw ex;
           }
   }
   
   /**
    * Returns the target list for the plan (workWithPlan true) or for one activity: a static
    * resolution reads the stored target rows for the current spec number, a dynamic one asks the
    * plan or activity for its current targets. calculateTargetsStatus casts the elements to
    * String.
    */
   private Vector resolveTargets(ActivityPlan plan, Activity activity, boolean dynamic, boolean workWithPlan) throws Exception
   {
       Vector tmp_targets = null;
       ResultSet tmp_rs = null;
       TargetsSpecs tmp_tspecs = null;
       Vector result = null;
       
       if (dynamic == false)
       {
       // 1) get the targets and resolve them:
       trace.trace(4, "Static targets resolution");
       if (workWithPlan == true)
       {
           tmp_tspecs = plan.getTargetsSpecs();
           tmp_rs = db_.queryPlanTarget(plan, tmp_tspecs.getSpecsNum());
       }
       else
       {
           tmp_tspecs = activity.getTargetsSpecs();
           tmp_rs = db_.queryActivityTarget(activity, tmp_tspecs.getSpecsNum());
       }
       result = DBInterface.makeTargets(tmp_rs);
       }
       else
       {
            if (workWithPlan) tmp_targets = plan.getTargets();
            else tmp_targets = activity.getTargets(plan);
            result = tmp_targets;
       }
       return result;
   }
   
   /**
    * Inserts device or user targets given as three-string arrays of label, ID and manager label;
    * every status is recorded with the DEVICE type, including user targets. Statuses go to the
    * local cache when allowed, never to the global cache, and are inserted as one array.
    */
   private void setDvTargetsInfo(Vector targets, ActivityPlan plan, Activity activity, int recursionNumber, boolean bUseMem, Counter batch_counter)throws Exception
   {
           String[] currentTarget = null;

           if (targets != null && targets.size() > 0)
           {
                   int iC = 0;
                   TargetStatus[] targetStatuses = new TargetStatus[targets.size()];
                   trace.trace(4, "Inserting " + targets.size() + " targets.");
                   for (Enumeration e1 = targets.elements(); e1.hasMoreElements(); )
                   {
                           currentTarget = (String[]) e1.nextElement();
                           TargetStatus ts;
                           ts = new TargetStatus(
                                           plan.getPlanID(), 
                                           activity.getActivityID(), 
                                           recursionNumber, 
                                           currentTarget[0], 
                                           currentTarget[1], 
                                           currentTarget[2],
                                           TargetsSpecs.DEVICE
                           );
                           if (isPaused(plan, activity)) {
                             ts.setStatus(Status.PAUSED); 
                             ts.setPreviousStatus(Status.WAITING);
                           } 
                           targetStatuses[iC++] = ts;
                           
                           // Add in the cached vectors only if it is appropriate:
                           TargetCache targetCache = plan.getTargetCache();
                           
                           // Check if cache is local:
                           if (bUseMem)
                           {
                              targetCache.addTargetStatus(ts);
                           }
                   }
                   try
                   {
                           trace.trace(4, "insert target status in DB");
                           db_.insert_ACT_STATUS_TARGET(targetStatuses, null);
                           trace.trace(4, "inserted target status in DB");
                           // Check batch counter:
                           if ((batch_counter != null) && (batch_counter.decrement(targetStatuses.length)))
                           {
                                   db_.commit();
                           }
                   }
                   catch (Exception ex)
                   {
                           // An insert failure here is traced and passed on to the caller.
                           String s = "Exception: \"" + ex + "\" Inserting target status in DB for target: " + currentTarget; 
                           trace.trace(2, s);
                           throw ex;
                   }
           }
   }

   /**
    * Inserts statuses found in the global cache after stamping each with this plan, activity and
    * recursion number and applying the paused state; the objects are changed as returned by the
    * cache lookup and inserted as one array.
    */
   private void setCachedTargetsInfo(Vector targets, ActivityPlan plan, Activity activity, int recNum, boolean bUseMem, Counter batch_counter) throws Exception
   {
           trace.trace(4, ">>> setCachedTargetsInfo");
           TargetStatus ts;
           
           if (targets != null && targets.size() > 0)
           {
                   trace.trace(4, "cached target count:" + targets.size());

                   // The targets are already TargetStatus

                   // We need now to update them one by one...
                   
                   for (int i = 0; i < targets.size(); i++)
                   {
                           ts = (TargetStatus) targets.elementAt(i);
                           ts.setActivityID(activity.getActivityID());
                           ts.setRecursionNumber(recNum);
                           ts.setPlanID(plan.getPlanID());
                           if (isPaused(plan, activity)) {
                             ts.setStatus(Status.PAUSED); 
                             ts.setPreviousStatus(Status.WAITING);
                           }
                           
                           // No need here to update cache.
                   }
         
                   try
                   {
                      trace.trace(4, "inserting target status[] in DB...");
                      TargetStatus[] ats = (TargetStatus[]) targets.toArray(new TargetStatus[0]);
                      db_.insert_ACT_STATUS_TARGET(ats, null);
                      trace.trace(4, "inserted target status[] in DB");
                      // Check batch counter:
                      if ((batch_counter != null) && (batch_counter.decrement(ats.length)))
                      {
                              db_.commit();
                      }
                   }
                   catch (Exception ex)
                   {
                      trace.printStackTrace(2, "Got an exception inserting status for cached targets", ex);
                      throw ex;
                   }
           }
           trace.trace(4, "<<< setCachedTargetsInfo");
   }
   
   /**
    * Inserts managed-node targets given as ObjectLabel pairs, storing the stringified object
    * reference as ID and "-----" as gateway. Statuses go to the local cache when allowed and, when
    * global caching is on, to the global cache keyed by label.
    */
   private void setMnTargetsInfo
   (
           Vector targets, 
           ActivityPlan plan, 
           Activity activity, 
           int recursionNumber, 
           boolean bUseMem,
           Counter batch_counter
   )
   throws Exception
   {
           trace.trace(4, ">>> setMnTargetsInfo");
           ObjectLabel currentTarget = null;
           TargetStatus ts;
           Orb orb = null;
           
           if (targets != null && targets.size() > 0)
           {
                   orb = (Orb) Orb.init();
                   TargetStatus[] targetStatuses = new TargetStatus[targets.size()];
                   for (int i = 0; i < targets.size(); i++)
                   {
                           currentTarget = (ObjectLabel) targets.elementAt(i);
                           ts = new TargetStatus(
                                           plan.getPlanID(), 
                                           activity.getActivityID(), 
                                           recursionNumber, 
                                           currentTarget.label, 
                                           orb.object_to_string(currentTarget.objref), 
                                           "-----",
                                           TargetsSpecs.MANAGED_NODE
                           );
                           if (isPaused(plan, activity)) {
                             ts.setStatus(Status.PAUSED); 
                             ts.setPreviousStatus(Status.WAITING);
                           } 
                           targetStatuses[i] = ts;
                           
                           // Add in the cached vectors only if it is appropriate:
                           TargetCache targetCache = plan.getTargetCache();
                           
                           // Check if cache is local:
                           if (bUseMem)
                           {
                               targetCache.addTargetStatus(ts);
                           }

                           // Check if cache is global:
                           if (CACHE_GLOBAL_TARGET_INFO)
                           {
                               TargetCache.putCachedTargetStatus(currentTarget.label, ts);
                           }
                   }
                   try
                   {
                           trace.trace(4, "insert target status in DB");
                           db_.insert_ACT_STATUS_TARGET(targetStatuses, null);
                           trace.trace(4, "inserted target status in DB");
                           // Check batch counter:
                           if ((batch_counter != null) && (batch_counter.decrement(targetStatuses.length)))
                           {
                                   db_.commit();
                           }
                   }
                   catch (Exception ex)
                   {
                           trace.trace(2, "Exception " + ex.getMessage() + " Inserting status for target: " + currentTarget);
                           throw ex;
                   }
           }
           trace.trace(4, "<<< setMnTargetsInfo");
   }

   /**
    * Creates the target status rows of one activity instance if none exist yet, always resolving
    * dynamically, and then sets the held or waiting count. Without rows already present it commits
    * them itself, or rolls back and rethrows on failure. An empty resolved list logs AMN0087 and
    * throws with the NO_VALID_TARGETS_PLAN message, at activity level as well.
    */
   public void generateActivityTargetsStatus(ActivityPlan plan, ActivityInstance activity, int recNum) throws Exception
   {
           trace.trace(4, ">>> generateActivityTargetsStatus");
           Vector targets = null;
           if (db_.isTgtStatusPresent(plan.getPlanID(), activity.getActivity().getActivityID(), recNum))
           {
              trace.trace(4, "tgt status already present. Nothing to do");
           }
           else
           {
           int targetType = TargetsSpecs.UNKNOWN;
           int targetNumber = 0;
           Activity dbActivity = activity.getActivity();
           if (plan.getTargetsSpecs() != null)
           {
                   trace.trace(4, "Resolving targets specified at plan level");
                   targetType = plan.getTargetResourceType();
                   Vector targetCache = null;
                   if (CACHE_LOCAL_TARGET_INFO)
                   {
                       targetCache = plan.getTargetCache().getTargetStatusList();
                   }
                   // Resolution happens when targets are computed at execution or the cache is
                   // empty; otherwise only the cache size is counted and targets stays null,
                   // leaving generateTargetsStatus to copy the cached statuses.
                   if (Activity.getTargetsComputation(plan, activity.getActivity()).equals("a") || targetCache == null || targetCache.size() == 0)
                   {
                           targets = resolveTargets(plan, null, true, true);
                           if (targets != null && targets.size() == 0)
                           {
                                   Object[] args = { plan.getName() };
                                   log.log("AMN0087", args);
                                   trace.trace(1, "No valid targets at plan level");
                                   throw new Exception(
                                                   log.getExMsg(
                                                                   "NO_VALID_TARGETS_PLAN", 
                                                                   args
                                                   )
                                           );
                           }
                           targetNumber = targets.size();
                   }
                   else
                   {
                           targetNumber = targetCache.size();
                   }
                   
           }
           else
           {
               
                   targetType = dbActivity.getTargetResourceType();
                   Vector targetCache = null;
                   if (CACHE_LOCAL_TARGET_INFO)
                   {
                       targetCache = plan.getTargetCache().getTargetStatusList();
                   }
                   // The activity-level branch also consults the plan's cache, not a per-activity
                   // one.
                   if (Activity.getTargetsComputation(plan, activity.getActivity()).equals("a") || targetCache == null || targetCache.size() == 0)
                   {
                           targets = resolveTargets(plan, dbActivity, true, false);
                           if (targets != null && targets.size() == 0)
                           {
                                   Object[] args = { plan.getName() };
                                   log.log("AMN0087", args);
                                   trace.trace(1, "No valid targets at plan level");
                                   throw new Exception(
                                                   log.getExMsg(
                                                                   "NO_VALID_TARGETS_PLAN", 
                                                                   args
                                                   )
                                           );
                           }
                           targetNumber = targets.size();
                   }
                   else
                   {
                           targetNumber = targetCache.size();
                   }
                   
           }
           try
           {
               // No counter is passed, so the helpers never commit midway and this single commit
               // covers every row of the activity.
               generateTargetsStatus(plan, dbActivity, recNum, targets, targetType, null);
               db_.commit();
           }
           catch (Exception e)
           {
               trace.printStackTrace(1, "Error in generateActvityTargetsStatus. ", e);
               db_.rollback();
               throw e;
           }
           // Counts are set only after a successful commit; e.g. 12 targets on a paused plan give
           // a held count of 12 unless the activity computes targets at execution.
           if (isPaused(plan, activity.getActivity())) {
             activity.targetStats.setHeldCount(targetNumber);
           }
           else {
             activity.targetStats.setWaitingCount(targetNumber);
           }
           }
           trace.trace(4, "<<< generateActivityTargetsStatus");
   }

   /**
    * Classifies targets by the requested type and routes each group to its insert helper:
    * endpoints are grouped per endpoint manager, managed nodes resolved to object references,
    * device and user labels checked through the ResourceManager, and extended labels split
    * locally. Hits in the global cache skip resolution, and anything unresolved is recorded as
    * unknown.
    */
   private void calculateTargetsStatus(ActivityPlan plan, Activity activity, int recNum, Vector targets, int targetType, boolean bUseMem, Counter batch_counter) throws Exception
   {
           trace.trace(4, ">>> calculateTargetStatus");
           Dir dir = Dir.getDir();
           Orb orb = (Orb) Orb.init();
           Vector unknownTargets = new Vector(100);
           Vector cachedTargets = new Vector(100);
           String ep_name = null;
           String currentTarget;
           // Used as the resource domain for the ResourceManager query; DEVICE replaces it before
           // falling through to the USER branch.
           String lslDomain = "User";
           TargetCache targetCache = plan.getTargetCache();
           switch (targetType)
           {
                   case TargetsSpecs.UNKNOWN:
                   {
                          trace.trace(4, "UNKNOWN targets");

                          // Each target may be an endpoint or a managed node: try both.
                          Hashtable epManagersList = TargetCache.getEPManagerList();
                          Hashtable targetsByEpManager = new Hashtable(500);
                          for (Enumeration e1 = epManagersList.keys(); e1.hasMoreElements();)
                          {
                                  ep_name = (String) e1.nextElement();
                                  targetsByEpManager.put(ep_name, new Vector(500));
                          }
                          Hashtable gatewayNamesList = TargetCache.getGatewayList();
                          Hashtable targetsIdList = new Hashtable(500);
                          Vector mnTargets = new Vector(500);
                          Hashtable endpointsList = null;
                          Hashtable mnList = null;
                          // Above the threshold (default 200) the whole endpoint and managed-node
                          // lists are fetched once so lookupTargetOid checks them first; 250
                          // targets trigger the fetch, 200 do not and are looked up one by one.
                          if (targets.size() > CACHE_TARGET_COUNT_LIMIT)
                          {
                              trace.trace(4, "The target number exceed the threshold. Pre-caching ep information...");
                              endpointsList = TargetCache.getEndpointList();
                              mnList = TargetCache.getManagedNodeList();
                              trace.trace(4, "epList size:" + endpointsList.size());
                              trace.trace(4, "mnList size:" + mnList.size());
                          }
                          for (int i = 0; i < targets.size(); i++)
                          {
                                  String fullTarget = (String) targets.elementAt(i);
                                  // "managedNode:host5" becomes target host5 with the prefix kept;
                                  // any other prefix, as in "x:y", is dropped from consideration
                                  // and the whole string stays the target.
                                  int colonIndex = fullTarget.indexOf(':');
                                  // A "managedNode:" prefix forces the managed node lookup
                                  String prefix = null;
                                  currentTarget = fullTarget;
                                  if (colonIndex != -1)
                                  {
                                          prefix = fullTarget.substring(0, colonIndex);
                                          if ("managedNode".equalsIgnoreCase(prefix))
                                          {
                                                  currentTarget = fullTarget.substring(colonIndex + 1);
                                          }
                                          else
                                          {
                                                  prefix = null;
                                          }
                                  }
                                  trace.trace(4, "Analyze target " + currentTarget);
                                  // The global cache is searched with the full string including
                                  // any prefix; a prefixed target is searched only as a managed
                                  // node, others as endpoint first.
                                  if (CACHE_GLOBAL_TARGET_INFO)
                                  {
                                          TargetStatus ts = null;
                                          if ("managedNode".equalsIgnoreCase(prefix))
                                          {
                                                  ts = TargetCache.getCachedTargetStatus(fullTarget, TargetsSpecs.MANAGED_NODE);
                                          }
                                          else
                                          {
                                                  ts = TargetCache.getCachedTargetStatus(fullTarget, TargetsSpecs.ENDPOINT);
                                                  if (ts == null)
                                                  {
                                                          ts = TargetCache.getCachedTargetStatus(fullTarget, TargetsSpecs.MANAGED_NODE);
                                                  }
                                          }
                                          if (ts != null)
                                          {
                                                  trace.trace(4, "Target found in global cache");
                                                  cachedTargets.add(ts);
                                                  continue;
                                          }
                                  }
                                  org.omg.CORBA.Object ep_oid = lookupTargetOid(currentTarget, endpointsList, "Endpoint");
                                  // An endpoint match counts only when there is no prefix, so the
                                  // managedNode prefix always takes the managed-node path.
                                  if (ep_oid != null && prefix == null)
                                  {
                                          trace.trace(4, "It seems that target " + currentTarget + " is an endpoint.");
                                          String targetOid = orb.object_to_string(ep_oid);
                                          // The stringified reference's text before its first '.'
                                          // is the key of the per-manager list, matching the keys
                                          // taken from getEPManagerList.
                                          String regionNum = targetOid.substring(0, targetOid.indexOf('.'));
                                          trace.trace(4, "Got endpoint to string: " + targetOid);
                                          trace.trace(4, "Got endpoint region number: " + regionNum);
                                          ((Vector) targetsByEpManager.get(regionNum)).addElement(currentTarget);
                                          targetsIdList.put(currentTarget, targetOid);
                                  }
                                  else
                                  {
                                          org.omg.CORBA.Object mn_oid = lookupTargetOid(currentTarget, mnList, "ManagedNode");
                                          if (mn_oid != null && (prefix == null || prefix.equalsIgnoreCase("managedNode")))
                                          {
                                                  trace.trace(4, "It seems that target " + currentTarget + " is a managed node.");
                                                  mnTargets.addElement(new ObjectLabel(mn_oid, currentTarget));
                                          }
                                          else
                                          {
                                                  trace.trace(4, "Target " + currentTarget + " is unknown.");
                                                  unknownTargets.addElement(currentTarget);
                                          }
                                  }
                          }
                          // Inserts run in a fixed order: endpoints, managed nodes, unknown
                          // targets, then cached statuses.
                          setEpTargetsInfo
                          (
                                          targetsByEpManager,
                                          targetsIdList,
                                          epManagersList,
                                          gatewayNamesList,
                                          plan, 
                                          activity, 
                                          recNum, 
                                          bUseMem,
                                          batch_counter
                          );
                          setMnTargetsInfo(mnTargets, plan, activity, recNum, bUseMem, batch_counter);
                          setUnknownTargetsInfo(unknownTargets, plan, activity, recNum, bUseMem, batch_counter);
                          setCachedTargetsInfo(cachedTargets, plan, activity, recNum, bUseMem, batch_counter);
                   }
                           return;
                   // No break: DEVICE sets its domain and continues into the USER branch.
                   case TargetsSpecs.DEVICE:
                           lslDomain = "Pervasive_Device";
                   case TargetsSpecs.USER:
                   {
                           trace.trace(4, "DEVICE or USER targets:" + targetType);

                           ResourceManager resourceManager = null;

                           // The ResourceManager is found through the directory; any failure is
                           // traced and replaced by an exception with a fixed message.
                           try
                           {
                                   // 1) get the resource manager:
                                   resourceManager = ResourceManagerHelper.narrow(
                                                   dir.lookupInstance("ResourceManager"));
                           }
                           catch (Throwable t)
                           {
                                   trace.trace(1,
                                                   "Unable to get the ResourceManager object." + t);
                                   throw new Exception("Unable to get the ResourceManager object.");
                           }
                           
                           // 2) get the resource details:
                           int returnedLength = 0;

                           currentTarget = null;
                           
                           int requestedLength = targets.size();
                           resource_list_tHolder returned = new resource_list_tHolder();
                           StringListHolder failures = new StringListHolder();
                           // The call returns how many labels were resolved; when that is short of
                           // the request, every label named in failures becomes an unknown target.
                           returnedLength = resourceManager.getResourcesByLabel(lslDomain,
                                           (String[]) targets.toArray(new String[0]), returned,
                                           failures);
                           if (returnedLength != requestedLength)
                           {
                                   trace.trace(
                                                   2,
                                                   "Error: " + (requestedLength - returnedLength)
                                                                   + " targets are not valid");
                                   String[] f = failures.value;
                                   for (int i = 0; i < f.length; i++)
                                   {
                                           unknownTargets.add(f[i]);
                                   }
                           }
                           Vector perBatchTargets = new Vector(500);
                           resource_t[] rs = returned.value;
                           String epManager = null;
                           // Built fresh per call, mapping a manager reference string to its
                           // label, so the lookup runs once for each distinct manager and falls
                           // back to the reference string when no name is found.
                           Hashtable epManagersList = new Hashtable(250);
                           for (int i = 0; i < returnedLength; i++)
                           {
                                   resource_t r = rs[i];
                                   currentTarget = r.label;
                                   epManager = orb.object_to_string(r.manager);
                                   int devID = r.id;
                                   trace.trace(4, "Analyze target: "
                                                   + currentTarget);
                                   trace.trace(4, "   Id: " + devID);
                                   trace.trace(4, "   Ep manager oid: "
                                                   + epManager);
                                   // Using cache content:
                                   ep_name = (String) epManagersList.get(epManager);
                                   // If for some reason it was not cached, we lookup the value:
                                   if (ep_name == null)
                                   {
                                           trace.trace(3, "Not cached value for ep label. Something went wrong. Calculating it");
                                           ep_name = TMFUtils.getEndpointNameFromOid(epManager);
                                           if (ep_name == null) {
                                               ep_name = epManager;
                                           }
                                           epManagersList.put(epManager, ep_name);
                                   }
                                   trace.trace(4, "   EP manager label: "
                                                   + ep_name);

                                   // Builds the label, ID and manager label triple that
                                   // setDvTargetsInfo expects.
                                   String[] g = new String[3];
                                   g[0] = currentTarget;
                                   g[1] = Integer.toString(devID);
                                   g[2] = ep_name == null ? "-" : ep_name;
                                   perBatchTargets.addElement(g);
                           }
                           setDvTargetsInfo(perBatchTargets, plan, activity, recNum, bUseMem, batch_counter);
                           setUnknownTargetsInfo(unknownTargets, plan, activity, recNum, bUseMem, batch_counter);
                           return;
                   }
                   // Extended labels already carry the target ID and manager reference, so they
                   // are split locally without the ResourceManager and none is recorded as
                   // unknown; the manager reference is replaced by its endpoint name.
                   case TargetsSpecs.X_DEVICE:

                   case TargetsSpecs.X_USER:
                   {
                           trace.trace(4, "X_DEVICE targets");
                           currentTarget = null;
                           Vector perBatchTargets = new Vector(500);
                           for (int i = 0; i < targets.size(); i++)
                           {
                               currentTarget = (String) targets.elementAt(i);
                               String[] s = TargetsSpecs
                                   .extractTargetInfo(currentTarget);
                               trace.trace(4,
                                   "Analyze target label: " + s[0]);
                               trace.trace(4,
                                   "   Target oid: " + s[1]);
                               trace.trace(4,
                                   "   Ep manager oid: " + s[2]);
                               s[2] = TMFUtils.getEndpointNameFromOid(s[2]);

                               trace.trace(4,
                                       "   Ep manager label: " + s[2]);

                               perBatchTargets.addElement(s);
                           }
                           setDvTargetsInfo(perBatchTargets, plan, activity,
                                   recNum, bUseMem, batch_counter);
                   }
                           return;
                   // Endpoint targets: each is taken from the global cache when possible,
                   // otherwise looked up and grouped under its manager; anything that is not an
                   // endpoint goes to the unknown list.
                   case TargetsSpecs.ENDPOINT:
                   {
                          trace.trace(4, "ENDPOINT targets");
                           
                          // Here we got the endpoint label. Use it to get the ep manager label. 
                          // Once done, we need to group per ep manager in order to get 
                          // all the ids in one shot.
                          Hashtable epManagersList = TargetCache.getEPManagerList();
                          
                          Hashtable targetsByEpManager = new Hashtable(500);
                          
                          for (Enumeration e1 = epManagersList.keys(); e1.hasMoreElements();)
                          {
                                  ep_name = (String) e1.nextElement();
                                  targetsByEpManager.put(ep_name, new Vector(500));
                          }
                          Hashtable gatewayNamesList = TargetCache.getGatewayList();
                          Hashtable targetsIdList = new Hashtable(500);
                          currentTarget = null;
                          String targetOid;
                          // For each elements in targets vector:
                          Hashtable endpointsList = null;
                          if (targets.size() > CACHE_TARGET_COUNT_LIMIT)
                          {
                              trace.trace(4, "The target number exceed the threshold. Pre-caching ep information...");
                              endpointsList = TargetCache.getEndpointList();
                              trace.trace(4, "Done:" + endpointsList.size());
                          }
                          for (int i = 0; i < targets.size(); i++)
                          {
                                  TargetStatus ts = null;
                                  currentTarget = (String) targets.elementAt(i);
                                  trace.trace(4, "Analyze target: " + currentTarget);
                                  if (CACHE_GLOBAL_TARGET_INFO == true && (ts = TargetCache.getCachedTargetStatus(currentTarget, TargetsSpecs.ENDPOINT)) != null)
                                  {
                                          trace.trace(4, "Target found in global cache");
                                          cachedTargets.add(ts);
                                  }
                                  else
                                  {
                                          org.omg.CORBA.Object ep_oid = lookupTargetOid(currentTarget, endpointsList, "Endpoint");
                                          if (null != ep_oid)
                                          {
                                                  targetOid = orb.object_to_string(ep_oid);
                                                  String regionNum = targetOid.substring(0, targetOid.indexOf('.'));
                                                  trace.trace(4, "Endpoint oid: " + targetOid);
                                                  trace.trace(4, "Endpoint region number: " + regionNum);
                                                  // Add the current targetOid to the vector of targets with same epManager:
                                                  Vector perEpTargets = 
                                                                  (Vector) targetsByEpManager.get(regionNum);
                                                  perEpTargets.addElement(currentTarget);
                                                  targetsIdList.put(currentTarget, targetOid);
                                          }
                                          else
                                          {
                                                  // The target is not an endpoint.
                                                  trace.trace(4, "The target is not a valid endpoint, skipping it.");
                                                  unknownTargets.add(currentTarget);
                                          }
                                  }
                          }
                          setEpTargetsInfo
                          (
                                          targetsByEpManager,
                                          targetsIdList,
                                          epManagersList,
                                          gatewayNamesList,
                                          plan, 
                                          activity, 
                                          recNum, 
                                          bUseMem,
                                          batch_counter
                          );
                          // insert the new status into the DB:
                          setUnknownTargetsInfo(unknownTargets, plan, activity, recNum, bUseMem, batch_counter);
                          setCachedTargetsInfo(cachedTargets, plan, activity, recNum, bUseMem, batch_counter);
                   }
                           return;
                   // Managed-node targets: global cache first, then lookup; unresolved names go to
                   // the unknown list.
                   case TargetsSpecs.MANAGED_NODE:

                   {
                           trace.trace(4, "MANAGED_NODE targets");

                           Vector perBatchTargets = new Vector(500);
                           Hashtable mnList = null;
                           currentTarget = null;
                           if (targets.size() > CACHE_TARGET_COUNT_LIMIT)
                           {
                               trace.trace(4, "The target number exceed the threshold. Pre-caching ep information...");
                               mnList = TargetCache.getManagedNodeList();
                               trace.trace(4, "Done:" + mnList.size());
                           }
                           for (int i = 0; i < targets.size(); i++)
                           {
                               TargetStatus ts = null;
                               currentTarget = (String) targets.elementAt(i);
                               trace.trace(4, "Analyze target: " + currentTarget);
                               if (CACHE_GLOBAL_TARGET_INFO == true && (ts = TargetCache.getCachedTargetStatus(currentTarget, TargetsSpecs.MANAGED_NODE)) != null)
                               {
                               trace.trace(4, "Target found in global cache");
                               cachedTargets.add(ts);
                               }
                               else
                               {
                                       org.omg.CORBA.Object mn_oid = lookupTargetOid(currentTarget, mnList, "ManagedNode");
                                       if (mn_oid != null)
                                       {
                                               perBatchTargets.addElement(new ObjectLabel(mn_oid, currentTarget));
                                       }
                                       else
                                       {
                                               // The target is not a managed node.
                                               trace.trace(4, "The target is not a valid managed node, skipping it.");
                                               unknownTargets.add(currentTarget);
                                       }
                               }
                           }

                           // insert the new status into the DB:
                           setMnTargetsInfo(perBatchTargets, plan, activity, recNum, bUseMem, batch_counter);
                           setUnknownTargetsInfo(unknownTargets, plan, activity, recNum, bUseMem, batch_counter);
                           setCachedTargetsInfo(cachedTargets, plan, activity, recNum, bUseMem, batch_counter);
                   }
                           return;
                   // An unrecognised type is only traced and no status rows are inserted.
                   default:
                           trace.trace(2, "Ahi Ahi Ahi!!!!!");
           }
           return;
   }

   /**
    * With a prefetched list the name is tried in the list, then by direct lookup, then in the list
    * again without its '#' suffix: "ep7#b" can match list entry "ep7". Without a list only the
    * direct lookup runs, with the name as given.
    */
   private org.omg.CORBA.Object lookupTargetOid(String currentTarget, Hashtable cachedList, String type) 
   {
       org.omg.CORBA.Object ep_oid = null;
       if (cachedList != null)
       {
           ep_oid = (org.omg.CORBA.Object) cachedList.get(currentTarget);
           if (ep_oid == null)
           {
               ep_oid = TMFUtils.lookupObject(currentTarget, type);
               // Retry the cached list without the '#' suffix:
               if (ep_oid == null)
               {
                   int hashIndex = currentTarget.indexOf('#');
                   if (hashIndex != -1)
                   {
                       currentTarget = currentTarget.substring(0, hashIndex);
                       ep_oid = (org.omg.CORBA.Object) cachedList.get(currentTarget);
                   }
               }

           }
       }
       else
       {
               // Perform lookup directly.
           ep_oid = TMFUtils.lookupObject(currentTarget, type);
       }
       return ep_oid;
   }

   /**
    * Inserts the target statuses of one activity, copying them from the plan's local cache when it
    * may be used and holds entries, and otherwise resolving them through calculateTargetsStatus.
    * The cache may be used only when local caching is on, the plan has target specs and the
    * activity does not compute targets at execution; that same test decides whether newly resolved
    * statuses are added to the cache.
    */
   private void generateTargetsStatus(ActivityPlan plan, Activity activity, int recNum, Vector targets, int targetType, Counter batch_counter) throws Exception
   {
           trace.trace(4, ">>> generateTargetStatus");
           TargetCache targetCache = plan.getTargetCache();
           Vector cachedTargets = targetCache.getTargetStatusList();
           boolean bUseCache = CACHE_LOCAL_TARGET_INFO
                           && plan.getTargetsSpecs() != null 
                                          && !Activity.getTargetsComputation(plan, activity).equals("a");
           
           if (bUseCache && (cachedTargets != null && cachedTargets.size() > 0))
           {
               // Found cached information for targets: need not to recalculate them.
                   trace.trace(4, "Found cached information for targets: no need to recalculate them.");
                   
                   // The cached objects are shared by every activity of the plan, so each one is
                   // stamped with this activity ID and recursion number and inserted before the
                   // next activity stamps it again.
                   TargetStatus[] targetStatuses = (TargetStatus[]) cachedTargets.toArray(new TargetStatus[0]);
                   int psize = targetStatuses.length;
                   
                   for (int i = 0; i < psize; i++)
                   {
                           TargetStatus ts = targetStatuses[i];
                           ts.setActivityID(activity.getActivityID());
                           ts.setRecursionNumber(recNum);
                           if (isPaused(plan, activity)) {
                             ts.setStatus(Status.PAUSED); 
                             ts.setPreviousStatus(Status.WAITING);
                           } 
                   }
                   try
                   {
                      trace.trace(4, "insert target status[] in DB");
                      db_.insert_ACT_STATUS_TARGET(targetStatuses, null);
                      trace.trace(4, "inserted target status[] in DB");
                      // Check batch counter:
                      if ((batch_counter != null) && (batch_counter.decrement(psize)))
                      {
                              db_.commit();
                      }
                   }
                   catch (Exception ex)
                   {
                      trace.printStackTrace(2, "Got an exception inserting status for targets", ex);
                      throw ex;
                   }
           }
           else
           {
               // No locally cached information for targets: recalculating them.
               trace.trace(4, "No locally cached information for targets: recalculating them.");
               
               // Passing bUseCache lets this resolution fill the local cache, so the plan's next
               // activity takes the copy branch above.
               calculateTargetsStatus(plan, activity, recNum, targets, targetType, bUseCache, batch_counter);
           } 
           trace.trace(4, "<<< generateTargetStatus");
   } 
   
   /**
    * Refreshes the stored ID of one target of an activity instance when the name resolves to an
    * endpoint; non-endpoints are only traced, and any exception is traced rather than thrown.
    */
   public void updateTargetOid(ActivityInstance activity, String targetName) {
     org.omg.CORBA.Object resource = null;

     Orb orb = (Orb) Orb.init();
     Dir dir = Dir.getDir();

     trace.trace(4, "Analyze target: " + targetName);

     try {
       if ((resource = TMFUtils.isEndpoint(targetName)) != null) {
         // Check the managed resources...
         String targetOid = orb.object_to_string(resource);
         String regionNum = targetOid.substring(0, targetOid.indexOf('.'));

         trace.trace(4, "Endpoint oid: " + targetOid);
         trace.trace(4, "Endpoint region number: " + 
                     regionNum);

         db_.updateTargetOid(activity.getActivity().getPlanID(), 
                             activity.getActivity().getActivityID(), 
                             activity.getRecNumber(), 
                             targetName, targetOid);
       } else 
         trace.trace(3, "The target is not a valid endpoint, skipping it.");

     } catch (Exception genericEx) {
       trace.printStackTrace(
                2, "Got exception looking for unknown targets", 
                genericEx);
     }
   }
   
   /**
    * A plan submitted paused pauses its targets, except for activities whose targets are computed
    * at execution ("a"), which start unpaused; a plan not submitted paused never pauses targets
    * here.
    */
   private boolean isPaused(ActivityPlan plan, Activity activity)
   {
       int activityID = activity.getActivityID();
       if (plan.isSubmittedPaused() && "a".equals(plan.getTargetsComputationForActivity(activityID)))
       {
           return false;
       }
       else
       {
           return plan.isSubmittedPaused();
       }
   }
   
   /**
    * Maps plan ID to ActivityPlanInstance; null until getActivePlans assigns it, and each
    * recursion instance of a plan replaces the previous one under the same ID.
    */
   private Hashtable activePlans;
   private DBInterface db_;
   private PlanManager pm_;
   private Trace trace = new Trace(this.getClass().getName());
   private Logger log = Logger.getInstance();
}
