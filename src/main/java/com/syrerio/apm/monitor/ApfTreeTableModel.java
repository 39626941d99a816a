/*
 * Builds a Swing tree-table model of plan runs, their activities and, under each activity, targets
 * that are either listed directly or grouped by gateway or by depot, all read from the database
 * through DBInterface. Four hashtables (plans, activities, gateways, depots) index the live nodes
 * by instance keys and must stay in step with the tree: the load methods look nodes up there,
 * update them in place, mark the rest deleted, remove them and then insert new ones, firing the
 * matching tree-model events. The constructor and reloadAllData choose between the unfiltered
 * queries and a saved query filter whose tenth entry ("P", "A", "T" or other) picks the path
 * taken. Full loads run the plan loader before the activity loader, because activities are
 * attached only to plans already in the plans table, and then refresh the grouped children of
 * activities that have loaded theirs. Observers registered here learn of loading through one
 * shared observable that the loaders switch on and off.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.AggregateStatus;
import com.syrerio.apm.model.ExecutionStats;
import com.syrerio.apm.model.QueryData;
import com.syrerio.apm.model.QueryModel;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.TMF_Administrator.CollectionHelper;
import com.syrerio.framework.tas.Dir;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.tree.TreePath;

public class ApfTreeTableModel extends AbstractTreeTableModel implements ResourceConstants
{

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n(C)Copyright Examplesoft Ltd 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

    /**
     * Grouping modes stored in grouping; the mode decides whether an activity's children are
     * targets, gateways or depots, and which count column (TARGETS, GATEWAYS or DEPOTS) feeds
     * setTgtCount.
     */
    public static final int NO_GROUPING      = 0;
    public static final int GATEWAY_GROUPING = 1;
    public static final int DEPOT_GROUPING   = 2;
    /**
     * NO_FILTER is the value isFilter looks for in the filter array; while the array contains it,
     * the target queries run without passing the array.
     */
    public static final int NO_FILTER        = 256;
    /**
     * With maximumTargetsNumber equal to NO_TGT_LIMITS (-1), the capped target loops read every
     * row.
     */
    public static final int NO_TGT_LIMITS    = -1;

    private DBInterface       db;

    /**
     * Lookup tables for live nodes: plans by PlanInstanceKey, activities by ActivityInstanceKey,
     * gateways and depots by GatewayStatusKey. removeBranch and the load methods change a table
     * and the tree together, and discardAllData replaces all four at once.
     */
    private Hashtable plans      = new Hashtable();
    private Hashtable activities = new Hashtable();
    private Hashtable gateways   = new Hashtable();
    private Hashtable depots     = new Hashtable();

    private int               grouping;
    private Vector            children = null;
    /**
     * Integer codes handed to the target queries when NO_FILTER is absent; starts as {NO_FILTER}.
     */
    private int               filter [];
    /**
     * Cap on the number of target rows read per capped load; the loops stop once count reaches it
     * unless it is NO_TGT_LIMITS.
     */
    private int               maximumTargetsNumber = NO_TGT_LIMITS;

    /**
     * Saved query as a vector of QueryData: entry 0 yields filterName and entry 9 yields param. A
     * null filterName selects the unfiltered loads throughout the class.
     */
    private Vector						filterData	= null;
    private String						filterName	= null;
    private String						param	    = null;


    private LoadingStateObservable loading;
    /**
     * Path of the selected row; column 0 of getValueAt is true only for the node at the end of
     * this path.
     */
    private TreePath          selected;
    /**
     * Static, so shared by all instances: set while reloadAllData runs so that a call made during
     * a reload returns at once; reloadAllEnded reports it.
     */
    private static boolean reloadAllStarted=false;

    private static Trace trace = new Trace(ApfTreeTableModel.class.getName());

    /**
     * Resource keys looked up by getColumnName. cTypes gives the class of the column at the same
     * index, so both arrays must keep the same length and order as the switch in getValueAt.
     */
    protected static String []    cNames = { "ColSelected", "Name", "Recursion", "Status", "Started", "Completed" };

    protected static Class []     cTypes = { Boolean.class, TreeTableModel.class, Integer.class, String.class, Date.class, Date.class };

    /**
     * Static sort settings read by querySubmittedPlansEx and GetPlansForFilteredTargets; the
     * constructor and sortByColumn set them for all instances at once.
     */
    public static String field;  /* sorting column */
    public static boolean isAsc;  /* sort direction */


    HashSet	actsFT = null; //activities filtered(according to the filter model)
    /**
     * Filled by loadPlans in target-filter mode: PlanInstanceKey to PlanInfo holding the activity
     * ids that have matching targets. loadActivities and reloadTargetsToGateways skip rows whose
     * plan run is not in it.
     */
    Hashtable plansFT = null; //plans filetered according to the filter model
    Vector res = null;

    /**
     * Sets up the root and the filter state, then loads plans before activities by one of three
     * paths: unfiltered, plan/activity filtered from one combined query, or target filtered
     * through the plain loaders. Exceptions from the set-up are printed and rethrown.
     */
    public ApfTreeTableModel(DBInterface db, QueryModel queryModel) throws Exception 
    {
	// These statics are reset by each new model, so creating one also changes the sort order used
	// by any other instance on its next load.
	field = "START_TIME";
	isAsc = true;
	try {
	    this.db = db;
			
	    // The root has to exist before any load, since every insert and change event uses it as
	    // the first path element.
	    setRoot(new RootTreeTableNode(this));
	    grouping = NO_GROUPING;
	    // A new model starts with the filter array containing only NO_FILTER.
	    filter = new int [] {NO_FILTER};
	    loading = new LoadingStateObservable();
			
	    // check if there is a predefined filter
	    if(queryModel == null)
		try
		{
		    // With no query model given, the principal's default filter is fetched; if that fails,
		    // filterData stays null and the next step turns this into an unfiltered view.
		    filterData = checkDefaultFilter();
		} catch (Exception e)
		{
		    filterName = null;
		}
	    else
		{
		    filterData = queryModel.getDataVector();
		}
			
	    /* filter data has been fetched
	     * now setup the filter parameters
	     */
			
	    try
		{
		    // Any failure here, such as a null or empty vector or an element of another type, sets
		    // filterName to null, which selects the unfiltered loads.
		    filterName = ((QueryData) filterData.get(0)).getIvData();
		}catch (Exception e)
		{
		    filterName = null;
		}

	    if(filterName == null)
		{
		    // Plans first: loadActivities skips activity rows whose plan is not yet in plans.
		    loadPlans();
		    loadActivities();
		}else
		    {
			// Entry 9 of the saved query chooses the filtered path below and later in the target
			// loaders.
			param = ((QueryData) filterData.get(9)).getIvData();
				
			if(queryModel == null)
			    new QueryModel((String) filterData.get(11),filterData,0);


			// For a "P" or "A" filter one combined query returns a row per matching activity with
			// its plan's columns; rows are split into an activity list and a plan list, which the
			// list-based loaders then merge into the tree.
			if(param.equalsIgnoreCase("P") || param.equalsIgnoreCase("A")){
			    Hashtable myPlans = new Hashtable();
			    Hashtable activitiesHashtable= null;
			    Hashtable plansHashtable= null;
			    String planId = null;
			    int activityId = 0;
			    int recNum=0;

			    try{
				ResultSet results = db.GetFilteredPlansAndActivities(filterData);

				ArrayList actInfo = new ArrayList();
				ArrayList plnInfo = new ArrayList();

				while(results.next()){
				    planId= results.getString("V_STATUS_FILTER.PLAN_ID");
				    activityId = results.getInt("V_STATUS_FILTER.ACTIVITY_ID");
				    recNum = results.getInt("V_STATUS_FILTER.PLAN_REC_NUM");

				    ActInfo aInfo = new ActInfo();
				    aInfo.setPlanID(planId);
				    aInfo.setActID(activityId);
				    aInfo.setActName(results.getString("V_STATUS_FILTER.ACTIVITY_NAME"));
				    aInfo.setAStatus(results.getInt("V_STATUS_FILTER.ACTIVITY_STATUS"));
				    aInfo.setAStartTime(results.getTimestamp("V_STATUS_FILTER.ACT_START_TIME"));
				    aInfo.setAComplTime(results.getTimestamp("V_STATUS_FILTER.ACT_COMPL_TIME"));
				    aInfo.setARecNum(results.getInt("V_STATUS_FILTER.ACT_REC_NUM"));
				    aInfo.setTargets(results.getInt("V_STATUS_FILTER.TARGETS"));
				    aInfo.setGateways(results.getInt("V_STATUS_FILTER.GATEWAYS"));
				    aInfo.setDepots(results.getInt("V_STATUS_FILTER.DEPOTS"));
				    actInfo.add(aInfo);

				    PlnInfo plnRec = null;
				    if((plnRec = (PlnInfo)plans.get(planId+recNum))!=null)
					{
					    plnRec.setActivities();
					}
				    else{
					// A new PlnInfo starts with an activity count of 1, the field's default.
					plnRec = new PlnInfo(planId, recNum);
					plnRec.setPlanName(results.getString("V_STATUS_FILTER.PLAN_NAME"));
					plnRec.setPStatus(results.getInt("V_STATUS_FILTER.PLAN_STATUS"));
					plnRec.setPStartTime(results.getTimestamp("V_STATUS_FILTER.PLAN_START_TIME"));
					plnRec.setPComplTime(results.getTimestamp("V_STATUS_FILTER.PLAN_COMPL_TIME"));
					plnRec.setPRecNum(results.getInt("V_STATUS_FILTER.PLAN_REC_NUM"));
					plnRec.setPPrevStatus(results.getInt("V_STATUS_FILTER.PLAN_PREV_STATUS"));
					plnRec.setTargets(results.getInt("V_STATUS_FILTER.TARGETS"));
					plnRec.setGateways(results.getInt("V_STATUS_FILTER.GATEWAYS"));
					plnRec.setDepots(results.getInt("V_STATUS_FILTER.DEPOTS"));
				    }

				    // The plan record is appended once per row, so plnInfo can hold the same plan
				    // several times; loadPlans(ArrayList) uses only the first record of each key.
				    plnInfo.add(plnRec);
				}
				PlnInfo pInfo=null;
	
				loadPlans(plnInfo);
				loadActivities(actInfo);
				// After the merge, each plan's activity count is reset to the number of children
				// actually attached to it.
				Enumeration plans_enum = plans.elements();
				MiniPlanStatus plan_status = null;
		
				while(plans_enum.hasMoreElements()){
				    plan_status=(MiniPlanStatus) plans_enum.nextElement();
							
				    plan_status.setActCount(plan_status.children.size());
				}	
			    }catch(Exception e) { e.printStackTrace(); }
					
			}else{

			    loadPlans();
			    loadActivities();

			}
				
				
		    }
	}
	catch (Exception e)
	    {
		// Errors in the set-up above are printed and rethrown to the caller; errors inside the
		// filtered branch are printed and the constructor carries on.
		e.printStackTrace();
		throw e;
	    }
		
	try
	    {
		trace.trace(4,"db.getVendor() " + db.getVendor());
		// For one database vendor the connection is committed after the reads; a commit failure is
		// traced and printed, not thrown.
		if (db.getVendor().equals("Sybase")) {
		    db.commit();
		    trace.trace(4,"SYBASE commit");
		}
	    } catch (Exception e)
	    {
		trace.trace(2,"Commit exception " + e.getMessage());
		e.printStackTrace();
	    }
    }

  /*
   * Marks all existing activities as deleted.
   */
    protected void setAllActsDeleted()
    {
	MiniActivityStatus currentActivity = null;
	if(activities!=null)
	    {
		Enumeration e = activities.elements();
		while (e.hasMoreElements()) 
		    {
			currentActivity = (MiniActivityStatus)e.nextElement();
			// Mark-and-sweep: the activity loaders clear this flag on each activity they meet
			// again and remove the ones still marked afterwards.
			currentActivity.IsDeleted = true;
		    }
	    }
    }//EndOfSetAllActsDeleted

    /**
     * Merges the activity rows of a "P"/"A" filter into the tree. Known activities are updated in
     * place and fire a change or structure event; new ones are held back and attached to their
     * plan only when the rows move on to another plan, so rows of one plan are expected to arrive
     * together. Activities not met are swept out at the end, and the loading flag is lowered in
     * finally.
     */
    private void loadActivities(ArrayList actInfo){
	PlanInstanceKey currentPlanKey=null;
	MiniPlanStatus currentPlan= null;
	MiniPlanStatus bufPlan=null;
	MiniActivityStatus activity=null;
	Vector insertedActivities = new Vector();
	ActInfo aInfo= null;
	boolean bStructureChanged = false;
		
	setIsLoading(true);
		
	// Every activity starts marked deleted; rows found below clear the mark, and still-marked ones
	// are removed after the loop.
	setAllActsDeleted();
	try
	    {
		for(int i=0;i<actInfo.size();i++){
		    aInfo= (ActInfo)actInfo.get(i);
					
		    // The plan is looked up with the activity's own record number; rows whose plan is not
		    // loaded are skipped and do not update bufPlan.
		    currentPlanKey = new PlanInstanceKey(aInfo.getPlanID(), aInfo.getARecNum());
		    currentPlan = (MiniPlanStatus) plans.get(currentPlanKey);
					
		    if(currentPlan ==null)
			continue;
					
		    // The rows have moved to another plan, so the held-back activities of the previous
		    // plan are attached. Before each attach, when bufPlan.children is non-null and its
		    // size equals getChildCount(), children still marked deleted are removed first.
		    if(bufPlan!=null && bufPlan!=currentPlan) {
			Enumeration e = insertedActivities.elements();
			while (e.hasMoreElements()) {
			    if (bufPlan.children != null) {
				if (bufPlan.children.size() == bufPlan.getChildCount()) {
				    for (int j=0; j<bufPlan.getChildCount(); j++) {
					MiniActivityStatus actSt = (MiniActivityStatus) bufPlan.getChild(j);
					int[] inds = null;
					Vector remnodes = null;
					if (actSt.IsDeleted) {
					    int [] removedIndices = new int [1];
					    removedIndices[0] = getIndexOfChild2(bufPlan, actSt);					    
					    // The removal is announced while the child is still present, with the
					    // index found before removeChildAt changes the positions.
					    fireTreeNodesRemoved(this, new Object [] {root, bufPlan}, removedIndices, null);
					    bufPlan.removeChildAt(removedIndices[0]);
					    activities.remove(
							      new ActivityInstanceKey(actSt));
					}
				    }
				}
			    }
			    activity=(MiniActivityStatus)e.nextElement();
			    // Each new activity is added, indexed in activities and then announced at the
			    // index it actually got.
			    bufPlan.addChild(activity);
			    activities.put(new ActivityInstanceKey(activity.getPlanId(), activity.getActivityId(), activity.getRecNum()), activity);
			    int newNodeIndex[]={getIndexOfChild(bufPlan , activity)};
			    fireTreeNodesInserted(this, new Object[] {root, bufPlan}, newNodeIndex, null);
			}
			insertedActivities.removeAllElements();
		    }
					
		    // Activity rows are matched to existing nodes by plan id, activity id and record
		    // number.
		    MiniActivityStatus dbAct = (MiniActivityStatus) activities.get( new ActivityInstanceKey(aInfo.getPlanID(), aInfo.getActID(), aInfo.getARecNum()));
						
		    if (dbAct != null)
			{
		
			    dbAct.setStatus(aInfo.getAStatus());
			    dbAct.setStarted(aInfo.getAStartTime());
			    dbAct.setCompleted(aInfo.getAComplTime());
			    dbAct.IsDeleted = false;
			    // The expected child count depends on grouping: targets, gateways or depots of the
			    // row. A mismatch with the loaded children sets bStructureChanged, which stays set
			    // for the rest of the loop, so later known activities also get structure events.
			    switch (getGrouping()) {
			    case NO_GROUPING: 
				{
				    if (dbAct.getChildCount() != aInfo.getTargets())
					bStructureChanged = true;
								
				    dbAct.setTgtCount(aInfo.getTargets());
								
								
				}; break;
			    case GATEWAY_GROUPING: 
				{
				    if (dbAct.getChildCount() != aInfo.getGateways())
					bStructureChanged = true;
								
				    dbAct.setTgtCount(aInfo.getGateways());
				}; break;
			    case DEPOT_GROUPING: 
				{
				    if (dbAct.getChildCount() != aInfo.getDepots())
					bStructureChanged = true;
								
				    dbAct.setTgtCount(aInfo.getDepots());
				}; break;
			    }
					
				
			    int [] inds1 = {getIndexOfChild(currentPlan, dbAct)};
			    // The event path is root then plan, with the activity's current index in that
			    // plan.
			    if (!bStructureChanged)
				fireTreeNodesChanged(this, new Object[] {root, currentPlan}, inds1, null);
			    else {
				fireTreeStructureChanged(this, new Object [] {root, currentPlan}, inds1, null);
			    }
			}//if dbAct
		    else {
			// A new node gets the row's data; its count is then overwritten with the column
			// matching the grouping.
			dbAct = new MiniActivityStatus(aInfo.getPlanID(), aInfo.getARecNum(), aInfo.getActID(),
						       aInfo.getActName(), aInfo.getAStatus(),
						       aInfo.getAStartTime(), aInfo.getAComplTime(), aInfo.getTargets(),
						       this);
			switch (getGrouping()) {
			case NO_GROUPING: dbAct.setTgtCount(aInfo.getTargets()); break;
			case GATEWAY_GROUPING: dbAct.setTgtCount(aInfo.getGateways()); break;
			case DEPOT_GROUPING: dbAct.setTgtCount(aInfo.getDepots()); break;
			}
			// Held back until the rows move to another plan or the loop ends.
			insertedActivities.addElement(dbAct);

		    }
		    bufPlan=currentPlan;
		}//for
				
		// Sweep: each activity still marked deleted loses its node under its plan (removal event
		// first) and its entry in activities; one whose plan is gone is only dropped from the
		// table.
		Enumeration deleted_act_enum = activities.elements();
				
		while (deleted_act_enum.hasMoreElements()) {
		    MiniPlanStatus parentPlan = null;
		    int [] removedNdxs = null;
		    MiniActivityStatus thisAct = (MiniActivityStatus) deleted_act_enum.nextElement();
		    if (thisAct.IsDeleted) {
			currentPlanKey = new PlanInstanceKey(thisAct.getPlanId(), thisAct.getRecNum());
			parentPlan = (MiniPlanStatus) plans.get(currentPlanKey);
			if (parentPlan != null) {
			    removedNdxs = new int [1];
			    removedNdxs[0]=getIndexOfChild2(parentPlan, thisAct);
			    fireTreeNodesRemoved(this, new Object [] {root, parentPlan}, removedNdxs, null);     
			    parentPlan.removeChildAt(removedNdxs[0]);
			}                     
			activities.remove(new ActivityInstanceKey(thisAct));
		    }
		}
				
		// New activities of the last plan in the rows are attached here, since no plan change
		// follows them; bufPlan then refers to that plan.
		Enumeration e = insertedActivities.elements();
		while (e.hasMoreElements()) {
		    MiniActivityStatus act = (MiniActivityStatus) e.nextElement();
		    bufPlan.addChild(act);
		    activities.put(new ActivityInstanceKey(act.getPlanId(),act.getActivityId(), act.getRecNum()),act);
		    int[] indices = {getIndexOfChild(bufPlan, act)};
		    fireTreeNodesInserted(this, new Object[] {root, bufPlan}, indices, null);
		}
	    }catch(Exception e){e.printStackTrace();}
	finally
	    {
		setIsLoading(false);
	    }
    }
    /**
     * Linear search over pp.children comparing with equals through getChild; returns -1 when the
     * activity is not among them.
     */
    private int getIndexOfChild2(MiniPlanStatus pp, MiniActivityStatus aa) {
	for (int i=0; i<pp.children.size(); i++) {
	    if (getChild(pp, i).equals(aa))
		return i;
	}
	return -1;

    }

    /**
     * Merges plan records from a "P"/"A" filter into the root's children. Repeats of a key are
     * skipped, known plans are updated and fire a change (or a structure change once any activity
     * count differs), plans not met are removed through removeBranch, and new plans are appended
     * and announced in arrival order.
     */
    private void loadPlans(ArrayList plnInfo){
	Hashtable planTestHash = new Hashtable();
	PlanInstanceKey currentKey = null;
	MiniPlanStatus currentPlan = null;
	MiniPlanStatus plan = null;
	PlnInfo pInfo;
	Vector insertedPlans = new Vector();
		
	setIsLoading(true);
	boolean bStructureChaged = false;
		
	try
	    {
		setAllPlansDeleted();
				
		for(int i=0; i<plnInfo.size(); i++){
		    pInfo= (PlnInfo)plnInfo.get(i);
		    currentKey = new PlanInstanceKey(pInfo.getPlanID(), pInfo.getPRecNum());
		    // plnInfo can list one plan once per activity row; only the first record of each
		    // PlanInstanceKey is used. Example: records for p1, p1, p2 are handled as p1 and p2
		    // once each.
		    if ( planTestHash.get(currentKey) != null)
			continue;
		    planTestHash.put(currentKey, currentKey);

		    currentPlan = (MiniPlanStatus) plans.get(currentKey);
						
		    if (currentPlan != null)
			{
			    // Once a plan's activity count differs from its current children, bStructureChaged
			    // stays true, and this and every later known plan fire a structure change.
			    if (currentPlan.getChildCount() != pInfo.getActivities())
				bStructureChaged = true;
			    currentPlan.setName(pInfo.getPlanName());
			    currentPlan.setStatus(pInfo.getPStatus());
			    currentPlan.setStarted(pInfo.getPStartTime());
			    currentPlan.setCompleted(pInfo.getPComplTime());
			    currentPlan.setActCount(pInfo.getActivities());
			    currentPlan.IsDeleted = false;
							
			    int [] inds = {getIndexOfChild(root, currentPlan)};
			    if (!bStructureChaged)
				fireTreeNodesChanged(this, new Object[]{root}, inds, null);
			    else
				fireTreeStructureChanged(this, new Object[] {root}, inds, null);
			}
		    else {
			insertedPlans.addElement(new MiniPlanStatus(pInfo.getPlanID(), pInfo.getPRecNum(), pInfo.getPlanName(), pInfo.getPStatus(),
								    pInfo.getPPrevStatus(), pInfo.getPStartTime(), pInfo.getPComplTime(),
								    pInfo.getActivities(), this));
					

		    }
		}	    
				
		// Plans not met in plnInfo are still marked deleted and are removed with their loaded
		// descendants.
		Enumeration deletedPlans = plans.elements();
		while (deletedPlans.hasMoreElements()) {
		    MiniPlanStatus mp = (MiniPlanStatus) deletedPlans.nextElement();
		    if (mp.IsDeleted)
			removeBranch((ApfTreeTableNode) root, mp);
		}
				
		// New plans are added to the root, indexed in plans and announced at the index they got,
		// in the order they arrived.
		Enumeration e = insertedPlans.elements();
		while (e.hasMoreElements()) {
		    MiniPlanStatus mp = (MiniPlanStatus) e.nextElement();
		    ((ApfTreeTableNode) root).addChild(mp);
		    plans.put(new PlanInstanceKey(mp.getPlanId(),mp.getRecNum()), mp);
		    int[] indices = {getIndexOfChild(root, mp)};
		    fireTreeNodesInserted(this, new Object[] {root}, indices, null);
		}
	    }catch(Exception e){e.printStackTrace();}
	finally
	    {
		setIsLoading(false);
	    }
    }

  /*
   * Fetches the default filter of the current principal, if any, as query data
   */
    private Vector checkDefaultFilter() throws Exception 
    {
	// The principal comes from the Administrators instance in the framework directory; any failure
	// propagates to the constructor, which then falls back to an unfiltered view.
	String 			principal = CollectionHelper.narrow((Dir.getDir()).lookupInstance("AdministratorCollection", "Administrators")).get_principal();

	return QueryData.fillVectorQueryDataFromDB(db.getDefaultQuery(principal));
    }

    /**
     * The loaders set this true on entry and false in finally; the flag is not counted, so a
     * nested loader switches it off before the outer one has finished.
     */
    public void	setIsLoading ( boolean b )
    {
	loading.setIsLoading(b);
    }

    public void	addObserver	( Observer o )
    {
	loading.addObserver(o);
    }

    public void	deleteObserver	( Observer o )
    {
	loading.deleteObserver(o);
    }

    public void deleteObservers ()
    {
	loading.deleteObservers();
    }

    /**
     * True when no reloadAllData is running in any instance, since the flag is static.
     */
    public boolean reloadAllEnded(){
	return (!reloadAllStarted);
    }
    /**
     * Deletes the run's status and activity rows and commits, and only then drops the branch from
     * the tree and the tables. A failure before that rolls back and leaves the tree as it was;
     * nothing is reported to the caller.
     */
    public void deletePlan(MiniPlanStatus plan) 
    {
	try
	    {
		db.removeStatusAndActivityPlan(plan.getPlanId(), plan.getRecNum());
		db.commit();
		removeBranch((ApfTreeTableNode) root, plan);
	    } catch (Exception e)
		{
		    try
			{
			    db.rollback();
			} catch (Exception e1){}
		}
    }

    /**
     * Fires one change whose path array holds the new selection path and, if there was one, the
     * old path, with empty child indices, so views refresh both rows' column 0 values.
     */
    public void setSelected (TreePath selected) 
    {
	Object [] refs;
		
	if (this.selected != null)
	    refs = new Object [] {selected, this.selected};
	else
	    refs = new Object [] {selected};
		
	this.selected = selected;
	fireTreeNodesChanged(this, refs, new int [0], new Object [0]);
    }

    /**
     * Clears the selection without firing an event.
     */
    public void setSelectedToNull()
    {
	this.selected = null;
    }

    public TreePath getSelected ()
    {
	return selected;
    }

    public Object getChild(Object node, int i)
    {
	ApfTreeTableNode n = (ApfTreeTableNode) node;
	return n.getChild(i);
    }

    public int getChildCount(Object node)
    {
	ApfTreeTableNode n = (ApfTreeTableNode) node;
	return n.getChildCount();
    }

    public int getColumnCount() 
    {
	return cNames.length;
    }

    /**
     * Returns the resource text for the key at this index; an index outside 0 to 5 throws.
     */
    public String getColumnName(int column) 
    {
	return ApfMonitorResources.getString(cNames [column]);
    }

    public Class getColumnClass(int column) 
    {
	return cTypes [column];
    }

    /**
     * Column 0 is true only for the node at the end of the selected path, column 2 shows the
     * record number for plan nodes only (null otherwise), and the rest come from the node.
     * Example: with a path ending in planA selected, planA's row gets true and its activities get
     * false.
     */
    public Object getValueAt(Object nodeObject, int column) 
    {
	ApfTreeTableNode node = (ApfTreeTableNode) nodeObject;

	switch (column) 
	    {
	    case 0: {
		if (selected == null)
		    return new Boolean(false);
		else {
		    ApfTreeTableNode lpc = (ApfTreeTableNode) selected.getLastPathComponent();
		    return new Boolean(lpc.equals(node));
		}
	    }
	    case 1: return node.getName();
	    case 2: {
		if (node instanceof MiniPlanStatus) {
		    MiniPlanStatus mp = (MiniPlanStatus) node;
		    return new Integer(mp.getRecNum());
		}
		else return null;
	    }
	    case 3: return new Integer(node.getStatus());
	    case 4: return node.getStarted();
	    case 5: return node.getCompleted();
			
	    default: return null;
	    }
    }

  /*
   * Deletes all datastructures tied to the current view.
   * Might be usesful when changing the grouping
   */
    protected void discardAllData()
    {
	// Children are dropped table by table from depots up to plans, then the root's, after which
	// all four tables are replaced; the root itself stays. No tree event is fired here, so callers
	// fire the structure change.
	if (depots!= null) {
	    Enumeration keys = depots.elements();
					
	    while (keys.hasMoreElements()) {
		MiniDepotStatus dp = (MiniDepotStatus) keys.nextElement();
		dp.discardChildren();
	    } 
	}
		
	if (gateways!= null) {
	    Enumeration keys = gateways.elements();
					
	    while (keys.hasMoreElements()) {
		MiniGatewayStatus mg = (MiniGatewayStatus) keys.nextElement();
		mg.discardChildren();
	    } 
	}
		
	if (activities!= null) {
	    Enumeration keys = activities.elements();
					
	    while (keys.hasMoreElements()) {
		MiniActivityStatus ma = (MiniActivityStatus) keys.nextElement();
		ma.discardChildren();
	    } 
	}
		
	if (plans!= null) {
	    Enumeration keys = plans.elements();
					
	    while (keys.hasMoreElements()) {
		MiniPlanStatus mp = (MiniPlanStatus) keys.nextElement();
		mp.discardChildren();
	    } 
	}
		
	// reset 
	if (root!=null)   
	    ((ApfTreeTableNode) root).discardChildren();

	depots   = new Hashtable();
	gateways = new Hashtable();
	activities = new Hashtable();
	plans = new Hashtable();
		
	// Asks the JVM for a collection after the old node graph has been released.
	System.gc();
    }

    /**
     * Any int is stored; a value other than the three constants leaves activities without grouped
     * children after reloadAllData. reloadAllData discards again and returns at once if a reload
     * is already running; the final root event makes views rebuild.
     */
    public void setGrouping(int mode) throws IllegalArgumentException 
    {
	grouping = mode;
		
	// the entire view is changing	
	discardAllData();
	
	reloadAllData();
	
	fireTreeStructureChanged(this, new Object [] {root}, null, null);
	//e.g. the structure has changed
    }

    /**
     * Keeps the caller's array itself, so later changes to that array change the filter used by
     * the target queries.
     */
    public void setFilter(int [] mode) 
    {
	if (filter.length < mode.length)
	    filter = new int [mode.length];
				
	filter = mode;
    }

    /**
     * Takes effect on the next target load; -1 removes the cap, while 0 makes the capped loops add
     * nothing, since the count test fails on the first row.
     */
    public void setMaximumTgtNumber(int numb)
    {
	maximumTargetsNumber = numb;
    }

    /**
     * Removes a node and, depth first, its loaded descendants from the tree and from the matching
     * table. Children are walked from the last index down so removals do not shift indices still
     * to be visited. Only a plan's removal fires an event, using the index found before any
     * change; lower nodes go without events of their own.
     */
    protected void removeBranch(ApfTreeTableNode parent, ApfTreeTableNode node) 
    {
	if (parent == null || node == null)
	    return;

	ApfTreeTableNode temp = node;
	int index = getIndexOfChild(parent, temp);
	int	children;
		
	// Children are visited only when the node reports loaded ones, so a node whose children were
	// never built is removed without touching the tables for them.
	if ( (children = temp.getChildCount()) > 0 && temp.hasLoadedChildren())
	    {
		for (int i = (children -1); i >= 0; i--)
		    {
			ApfTreeTableNode child = (ApfTreeTableNode) temp.getChild(i);
			removeBranch(temp, child);
		    }
	    }
		
	if (temp instanceof MiniDepotStatus) {
	    MiniDepotStatus mds = (MiniDepotStatus) temp;
	    depots.remove(new GatewayStatusKey(mds));
	}
	else if (temp instanceof MiniGatewayStatus) {
	    MiniGatewayStatus mgs = (MiniGatewayStatus) temp;
	    gateways.remove(new GatewayStatusKey(mgs));
	}
	else if (temp instanceof MiniActivityStatus) {
	    MiniActivityStatus mas = (MiniActivityStatus) temp;
	    activities.remove(new ActivityInstanceKey((MiniActivityStatus) temp));
	}		
	else if (temp instanceof MiniPlanStatus) {
	    plans.remove(new PlanInstanceKey((MiniPlanStatus) temp));	    			
	    fireTreeNodesRemoved(this, new Object [] {root}, new int [] {index}, null);
	}
		
	// A node not found under parent (index -1) is still dropped from its table, but no child is
	// removed from parent.
	if (index >= 0)
	    parent.removeChildAt(index);
		
	return;
    }

    public int getGrouping() 
    {
	return grouping;
    }

    public int [] getFilter() 
    {
	return filter;
    }

    public int getMaximumTgtNumber()
    {
	return maximumTargetsNumber;
    }


    /**
     * Builds the target nodes of one activity for the ungrouped view. Without a saved filter the
     * filter array is applied unless it holds NO_FILTER; with one, only a "T" param uses the
     * filtered-target query. The count is set to the number read; no rows gives null, while an
     * error after the vector was made returns it as it stands.
     */
    public Vector loadTargetsForActivity(MiniActivityStatus act) 
    {
 
	Vector vecTgt = null;
	MiniTargetStatus currentTgt=null;
	try
	    {
		setIsLoading(true);
		vecTgt = new Vector();
		ResultSet db_rs;
				
		if(this.filterName == null){
		    if(!this.isFilter(NO_FILTER))
			db_rs = db.queryAllTargets(act.getPlanId(), act.getActivityId(), act.getRecNum(), this.getFilter());
		    else
			db_rs = db.queryAllTargets(act.getPlanId(), act.getActivityId(), act.getRecNum());
		}
		else{
		    if(param.equalsIgnoreCase("T"))
			db_rs = db.queryFilteredTargets(act.getPlanId(), act.getActivityId(), act.getRecNum(), this.filterData);
		    else
			db_rs = db.queryAllTargets(act.getPlanId(), act.getActivityId(), act.getRecNum());

					
		}
		int count = 0;

		// next() runs before the cap test. Example with maximumTargetsNumber 2 and five rows: rows
		// 1 and 2 are added, then the third next() moves the cursor but count 2 ends the loop,
		// giving a target count of 2.
		while (db_rs.next() && (count < maximumTargetsNumber || maximumTargetsNumber == NO_TGT_LIMITS)) {
		    count++;

		    if(currentTgt != null)
			currentTgt = null;
		    currentTgt = new MiniTargetStatus(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUMBER"),
						      db_rs.getInt("ACTIVITY_ID"), db_rs.getString("TARGET_NAME"),
						      db_rs.getInt("STATUS"), db_rs.getTimestamp("START_TIME"),
						      db_rs.getTimestamp("COMPLETION_TIME"), this);

		    vecTgt.addElement(currentTgt);
		}

		act.setTgtCount(vecTgt.size());
		if (vecTgt.size() == 0)
		    vecTgt=null;
	    }
	catch (Exception e)
	    {
		e.printStackTrace();
	    }
	finally
	    {
		setIsLoading(false);
	    }
		
	return vecTgt;
    }

    /**
     * Same as the query-running variant but reads a result set from the caller, applying only the
     * cap, not the filter.
     */
    public Vector loadTargetsForActivity(MiniActivityStatus act, ResultSet db_rs) 
    {

	Vector vecTgt = null;
	MiniTargetStatus currentTgt=null;
	try
	    {

		setIsLoading(true);
		vecTgt = new Vector();
				
		int count = 0;

		// Rewinds the caller's result set so earlier reads do not matter; JDBC allows this only on
		// a scrollable result set, and an error here leaves an empty vector to return.
		db_rs.beforeFirst();
				
		while (db_rs.next() && (count < maximumTargetsNumber || maximumTargetsNumber == NO_TGT_LIMITS)) 
		    {
			count++;

			if(currentTgt != null)
			    currentTgt = null;
			currentTgt = new MiniTargetStatus(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUMBER"),
							  db_rs.getInt("ACTIVITY_ID"), db_rs.getString("TARGET_NAME"),
							  db_rs.getInt("STATUS"), db_rs.getTimestamp("START_TIME"),
							  db_rs.getTimestamp("COMPLETION_TIME"), this);

			vecTgt.addElement(currentTgt);
		    }//while

		act.setTgtCount(vecTgt.size());
		if (vecTgt.size() == 0)
		    vecTgt=null;
	    }// try        
	catch (Exception e)
	    {
		e.printStackTrace();
	    }
	finally
	    {
		setIsLoading(false);
	    }
	return vecTgt;

    }

    /**
     * Groups one activity's target-status rows into gateway nodes. Rows must arrive ordered by
     * gateway label: a new label closes the current group, builds its node from the gathered stats
     * and time range, registers it in gateways and starts a new group; the last group is closed
     * after the loop. Errors are swallowed and the nodes built so far are returned. Example:
     * labels A, A, B give node A when B arrives and node B after the loop.
     */
    public Vector loadGatewayForActivity(MiniActivityStatus act) 
    {
	Vector vecGW = null;

	try
	    {
		setIsLoading(true);
		vecGW = new Vector();
		ResultSet db_rs = db.queryTargetStatusByGateway(act.getPlanId(), act.getActivityId(), act.getRecNum());
		ExecutionStats stats = new ExecutionStats();
		String currentGW = null, nextGW = null;
		Timestamp started = null;
		// completed starts at the epoch and keeps the latest completion time; one row without a
		// completion time sets it to null, and it then stays null for the rest of that group.
		Date completed = new Date(0);
				
		while (db_rs.next()) 
		    {
			nextGW = DBInterface.getGatewayLabel(db_rs); 
					
			if (currentGW != null && !(nextGW.equals(currentGW)) ) 
			    {
				int gwStatus =  AggregateStatus.getAggregateStatus(stats);
				MiniTargetStatus currentTarget = null; 
				MiniGatewayStatus currentMTR = new MiniGatewayStatus(act.getPlanId(), act.getRecNum(), act.getActivityId(), 
										     currentGW, stats.getTotalCount(), gwStatus, started, completed, this);

				//new child is generated
				stats = new ExecutionStats();
				started = null;
				completed = new Date(0);
				vecGW.addElement(currentMTR);

				gateways.put(new GatewayStatusKey(act.getPlanId(), act.getActivityId(), act.getRecNum(), currentGW), currentMTR);
			    }
					
			// ExecutionStats gathers the status and counter of each row; AggregateStatus turns
			// them into the group's status when the group closes, and getTotalCount becomes the
			// node's count.
			stats.setStateCount(DBInterface.getTargetStatus(db_rs), DBInterface.getCounter(db_rs));

			Date curStarted = db_rs.getTimestamp("START_TIME"); 
			// started keeps the earliest non-null start time in the group; rows without one leave
			// it unchanged.
			if (curStarted!=null && (started == null || curStarted.before(started)) )
			    //keep the oldest of all dates
			    started=(Timestamp)curStarted;
			Date curComplted = db_rs.getTimestamp("COMPLETION_TIME");
			if (curComplted != null) {
			    if (completed!=null && curComplted.after(completed))
				completed = curComplted;
			}
			else
			    completed = null;
					
			currentGW = nextGW;
		    }//while			
		if (currentGW != null) {
		int geStatus =  AggregateStatus.getAggregateStatus(stats);
		MiniTargetStatus currentTarget = null; 
		MiniGatewayStatus currentMTR = new MiniGatewayStatus(act.getPlanId(), act.getRecNum(), act.getActivityId(), 
								     currentGW, stats.getTotalCount(), geStatus, started, completed, this);
				
		vecGW.addElement(currentMTR);
		gateways.put(new GatewayStatusKey(act.getPlanId(), act.getActivityId(), act.getRecNum(), currentGW), currentMTR);
		}

	    }
	catch (Exception e)
	    {
	    }
	finally
	    {
		setIsLoading(false);
	    }
	return vecGW;

    }

    /**
     * Depot counterpart of loadGatewayForActivity: consecutive rows with the same depot label form
     * one node, with the same time rules, and the nodes go into depots under a GatewayStatusKey
     * built from the depot label.
     */
    public Vector loadDepotForActivity(MiniActivityStatus act) 
    {
	Vector vecDE = null;

	try
	    {
		setIsLoading(true);
		vecDE = new Vector();
		ResultSet db_rs = db.queryTargetStatusByDepot(act.getPlanId(), act.getActivityId(), act.getRecNum());
		ExecutionStats stats = new ExecutionStats();
		String currentDE = null, nextDE = null;
		Timestamp started = null;
		Date completed = new Date(0);

		while (db_rs.next()) 
		    {
			nextDE = DBInterface.getDepotLabel(db_rs); 
					
			if (currentDE != null && !(nextDE.equals(currentDE)) ) 
			    {
				int depotStatus =  AggregateStatus.getAggregateStatus(stats);
				MiniTargetStatus currentTarget = null; 
				MiniDepotStatus currentMTR = new MiniDepotStatus(act.getPlanId(), act.getRecNum(), act.getActivityId(), 
										 currentDE, stats.getTotalCount(), depotStatus, started, completed, this);

				//new child is generated
				stats = new ExecutionStats();
				started = null;
				completed = new Date(0);
				vecDE.addElement(currentMTR);
				depots.put(new GatewayStatusKey(act.getPlanId(), act.getActivityId(), act.getRecNum(), currentDE), currentMTR);
			    }
					
			stats.setStateCount(DBInterface.getTargetStatus(db_rs), DBInterface.getCounter(db_rs));
			Date curStarted = db_rs.getTimestamp("START_TIME"); 
			if (curStarted!=null && (started == null || curStarted.before(started)) )
			    
			    started=(Timestamp)curStarted;
			Date curComplted = db_rs.getTimestamp("COMPLETION_TIME");
			if (curComplted != null) {
			    if (completed!=null && curComplted.after(completed))
				completed = curComplted;
			}
			else
			    completed = null;
			
			currentDE = nextDE;
		    }//while			
		if (currentDE != null) {
		int geStatus =  AggregateStatus.getAggregateStatus(stats);
		MiniTargetStatus currentTarget = null; 
		MiniDepotStatus currentMTR = new MiniDepotStatus(act.getPlanId(), act.getRecNum(), act.getActivityId(), 
								 currentDE, stats.getTotalCount(), geStatus, started, completed, this);
		vecDE.addElement(currentMTR);
		depots.put(new GatewayStatusKey(act.getPlanId(), act.getActivityId(), act.getRecNum(), currentDE), currentMTR);
		}

	    }
	catch (Exception e)
	    {
	    }
	finally
	    {
		setIsLoading(false);
	    }
	return vecDE;

    }

    /**
     * Builds the target nodes under one gateway; plan, activity and run come from the gateway, not
     * the row. The filter array is applied unless it holds NO_FILTER; otherwise a saved filter
     * whose param is neither "P" nor "A" selects the filtered-by-gateway query. The same row cap
     * applies.
     */
    public Vector loadTargetsForGateway(MiniGatewayStatus gateway) 
    {
	Vector vecTgt = null;
	MiniTargetStatus currentTgt=null;
	try 
	    {
		setIsLoading(true);
		vecTgt = new Vector();
		ResultSet db_rs;
		if(!this.isFilter(NO_FILTER)){
		    db_rs = db.queryTargetsByGateway(gateway.getPlanId(), gateway.getActivityId(), gateway.getRecNum(), gateway.getGatewayName(), this.getFilter());
		}else{
		    if(filterName != null && !param.equalsIgnoreCase("P") && !param.equalsIgnoreCase("A"))
			db_rs = db.queryFilteredTargetsByGateway(filterData, gateway.getPlanId(), gateway.getActivityId(), gateway.getRecNum(), gateway.getGatewayName());

		    else

			db_rs = db.queryTargetsByGateway(gateway.getPlanId(), gateway.getActivityId(), gateway.getRecNum(), gateway.getGatewayName());
		}
		int count = 0;

		while (db_rs.next() && (count < maximumTargetsNumber || maximumTargetsNumber == NO_TGT_LIMITS)) 
		    {
			count++;

			if(currentTgt!=null)
			    currentTgt = null;
			currentTgt = new MiniTargetStatus(gateway.getPlanId(), gateway.getRecNum(),
							  gateway.getActivityId(), db_rs.getString("TARGET_NAME"),
							  db_rs.getInt("STATUS"), db_rs.getTimestamp("START_TIME"),
							  db_rs.getTimestamp("COMPLETION_TIME"), this);

			vecTgt.addElement(currentTgt);
		    }//while

		gateway.setTgtCount(vecTgt.size());

	    } catch(Exception e){ }
	finally
	    {
		setIsLoading(false);
	    }
	// An empty result, including one left by an error, sets the gateway's target count to 0 and
	// returns null.
	if(vecTgt.size()==0) {
	    gateway.setTgtCount(0);
	    vecTgt=null;
	}
	return vecTgt;

    }


    /**
     * Builds every target of one depot, with no cap and no filter; an empty result returns an
     * empty vector rather than null, and the depot's target count is left as it was.
     */
    public Vector loadTargetsForDepot(MiniDepotStatus depot) 
    {
	Vector vecTgt = null;

	try 
	    {
		setIsLoading(true);
		vecTgt = new Vector();
		ResultSet db_rs = db.queryTargetsByDepot(depot.getPlanId(), depot.getActivityId(), depot.getRecNum(), depot.getDepotName());

		while (db_rs.next())
		    vecTgt.addElement(new MiniTargetStatus(depot.getPlanId(), depot.getRecNum(),
							   depot.getActivityId(), db_rs.getString("TARGET_NAME"),
							   db_rs.getInt("STATUS"), db_rs.getTimestamp("START_TIME"),
							   db_rs.getTimestamp("COMPLETION_TIME"), this));

	    } catch(Exception e){ }
	finally
	    {
		setIsLoading(false);
	    }
	return vecTgt;

    }

  /*
   * Reloads all data for the current grouping
   */
    public void reloadAllData()
    {
	if(reloadAllStarted) 	// don't allow the same thread to run the reload again until
	    // the first one has comlpeted
	    return;
	// All nodes are dropped first, so the loads below rebuild the tree as new inserts rather than
	// merging into old nodes.
	discardAllData();
	reloadAllStarted = true;
	setIsLoading(true);
	// True here, since discardAllData has just replaced plans with an empty table, so the root
	// structure event at the end fires.
	boolean structureChanged = (plans.isEmpty());
	if(filterName==null){
	    // param is cleared so loadPlans skips the target-filter pass and loadActivities treats the
	    // view as unfiltered.
	    param = null;
	    loadPlans();
	    loadActivities();
	}
	else{
	    // The filter kind is read from entry 9 again for this branch; the param field keeps its
	    // value.
	    String param1 = ((QueryData) filterData.get(9)).getIvData();

	    if(param1.equalsIgnoreCase("P") || param1.equalsIgnoreCase("A")){
		Hashtable myPlans = new Hashtable();
		Hashtable activitiesHashtable= null;
		Hashtable plansHashtable= null;
		String planId = null;
		int activityId = 0;
		int recNum = 0;

		try{
		    ResultSet results = db.GetFilteredPlansAndActivities(filterData);

		    ArrayList actInfo = new ArrayList();
		    ArrayList plnInfo = new ArrayList();
		    Hashtable myPlans1 = new Hashtable(); // position of each plan in plnInfo
		    int rowIndex = 0;
		    Integer actMapping = new Integer(0);

		    while(results.next()){
	
			planId= results.getString("V_STATUS_FILTER.PLAN_ID");
			activityId = results.getInt("V_STATUS_FILTER.ACTIVITY_ID");
			recNum = results.getInt("V_STATUS_FILTER.PLAN_REC_NUM");

			ActInfo aInfo = new ActInfo();
			aInfo.setPlanID(planId);
			aInfo.setActID(activityId);
			aInfo.setActName(results.getString("V_STATUS_FILTER.ACTIVITY_NAME"));
			aInfo.setAStatus(results.getInt("V_STATUS_FILTER.ACTIVITY_STATUS"));
			aInfo.setAStartTime(results.getTimestamp("V_STATUS_FILTER.ACT_START_TIME"));
			aInfo.setAComplTime(results.getTimestamp("V_STATUS_FILTER.ACT_COMPL_TIME"));
			aInfo.setARecNum(results.getInt("V_STATUS_FILTER.ACT_REC_NUM"));
			aInfo.setTargets(results.getInt("V_STATUS_FILTER.TARGETS"));
			aInfo.setGateways(results.getInt("V_STATUS_FILTER.GATEWAYS"));
			aInfo.setDepots(results.getInt("V_STATUS_FILTER.DEPOTS"));
			actInfo.add(aInfo);

			// Later rows of the same plan reuse its record and count one more activity. Example:
			// rows for p/1, p/1, q/1 give plnInfo [P, P, Q], with P counting 2 activities and Q 1;
			// the map holds the newest index, which still points to the same record.
			Integer planIndex = (Integer) myPlans1.get(planId+recNum);
			PlnInfo plnRec = null;
			if ( planIndex != null) {
			    plnRec = (PlnInfo) plnInfo.get(planIndex.intValue());
			    plnRec.setActivities();
			}
			else
			    {
				plnRec = new PlnInfo(planId, recNum);
				plnRec.setPlanName(results.getString("V_STATUS_FILTER.PLAN_NAME"));
				plnRec.setPStatus(results.getInt("V_STATUS_FILTER.PLAN_STATUS"));
				plnRec.setPStartTime(results.getTimestamp("V_STATUS_FILTER.PLAN_START_TIME"));
				plnRec.setPComplTime(results.getTimestamp("V_STATUS_FILTER.PLAN_COMPL_TIME"));
				plnRec.setPRecNum(results.getInt("V_STATUS_FILTER.PLAN_REC_NUM"));
				plnRec.setPPrevStatus(results.getInt("V_STATUS_FILTER.PLAN_PREV_STATUS"));
				plnRec.setTargets(results.getInt("V_STATUS_FILTER.TARGETS"));
				plnRec.setGateways(results.getInt("V_STATUS_FILTER.GATEWAYS"));
				plnRec.setDepots(results.getInt("V_STATUS_FILTER.DEPOTS"));				
			    }
			plnInfo.add(plnRec);

			myPlans1.put(planId+recNum, new Integer(rowIndex));
			rowIndex++;
		    }
		    PlnInfo pInfo=null;

		    // Same order as the constructor: plans merged before their activities.
		    loadPlans(plnInfo);
		    loadActivities(actInfo);
		}catch(Exception e) { e.printStackTrace(); }
				
	    }else{
		loadPlans();
		loadActivities();
	    }
	}
		
	// These refresh the grouped children of activities whose children are loaded, as selected by
	// getReloadCondition; each one returns early when that condition is empty.
	if (getGrouping()==GATEWAY_GROUPING)
	    {
		reloadGateways();
		reloadTargetsToGateways();
	    }
		
	if (getGrouping()==DEPOT_GROUPING)
	    {
		reloadDepots();
		reloadTargetsToDepots();
	    }
	else if (getGrouping()==NO_GROUPING)	
	    reloadTargets();

		
	// Views rebuild from the root because every node was replaced.
	if (structureChanged)
	    fireTreeStructureChanged(this, new Object [] {root}, null, null);
		
		
	setIsLoading(false);
	// Released after the loads so later reloads can run; reloadAllEnded returns true again from
	// here.
	reloadAllStarted = false;
		
	try
	    {
		trace.trace(4,"db.getVendor() " + db.getVendor());
		// Same commit for one database vendor as in the constructor; failures are only traced and
		// printed.
		if (db.getVendor().equals("Sybase")) {
		    db.commit();
		    trace.trace(4,"SYBASE commit");
		}
	    } catch (Exception e)
	    {
		trace.trace(2,"Commit exception " + e.getMessage());
                e.printStackTrace();
	    }

    }

    private  Hashtable loadActivitiesAndPlans(String filterName) {

	Hashtable myPlans = new Hashtable();
	Hashtable activitiesHashtable= null;
	Hashtable plansHashtable= null;
	String planId = null;
	int activityId = 0;
	int recNum=0;


	try{
	    ResultSet results = db.GetFilteredPlansAndActivities(filterData);

	    Hashtable actInfo = new Hashtable();
	    Hashtable plnInfo = new  Hashtable();

	    while(results.next()){
		planId= results.getString("V_STATUS_FILTER.PLAN_ID");
		activityId = results.getInt("V_STATUS_FILTER.ACTIVITY_ID");
		recNum = results.getInt("V_STATUS_FILTER.PLAN_REC_NUM");

		ActInfo aInfo = new ActInfo();
		aInfo.setPlanID(planId);
		aInfo.setActID(activityId);
		aInfo.setActName(results.getString("V_STATUS_FILTER.ACTIVITY_NAME"));
		aInfo.setAStatus(results.getInt("V_STATUS_FILTER.ACTIVITY_STATUS"));
		aInfo.setAStartTime(results.getTimestamp("V_STATUS_FILTER.ACT_START_TIME"));
		aInfo.setAComplTime(results.getTimestamp("V_STATUS_FILTER.ACT_COMPL_TIME"));
		aInfo.setARecNum(results.getInt("V_STATUS_FILTER.ACT_REC_NUM"));
		aInfo.setTargets(results.getInt("V_STATUS_FILTER.TARGETS"));
		aInfo.setGateways(results.getInt("V_STATUS_FILTER.GATEWAYS"));
		aInfo.setDepots(results.getInt("V_STATUS_FILTER.DEPOTS"));
		actInfo.put(planId+activityId+recNum,aInfo);

		PlnInfo plnRec = null;
		if((plnRec = (PlnInfo)plnInfo.get(planId+recNum))!=null)
		    {
			plnRec.setActivities();
		    }
		else{
		    plnRec = new PlnInfo(planId, recNum);
		    plnRec.setPlanName(results.getString("V_STATUS_FILTER.PLAN_NAME"));
		    plnRec.setPStatus(results.getInt("V_STATUS_FILTER.PLAN_STATUS"));
		    plnRec.setPStartTime(results.getTimestamp("V_STATUS_FILTER.PLAN_START_TIME"));
		    plnRec.setPComplTime(results.getTimestamp("V_STATUS_FILTER.PLAN_COMPL_TIME"));
		    plnRec.setPRecNum(results.getInt("V_STATUS_FILTER.PLAN_REC_NUM"));
		    plnRec.setPPrevStatus(results.getInt("V_STATUS_FILTER.PLAN_PREV_STATUS"));
		    plnRec.setTargets(results.getInt("V_STATUS_FILTER.TARGETS"));
		    plnRec.setGateways(results.getInt("V_STATUS_FILTER.GATEWAYS"));
		    plnRec.setDepots(results.getInt("V_STATUS_FILTER.DEPOTS"));
		}
	
		plnInfo.put(planId+recNum, plnRec);
		//keep note of activities for that plan if the plan is already in the list
	    }
	    PlnInfo pInfo=null;
			
	}catch (Exception e) { e.printStackTrace(); }
	return myPlans;
    }




    /**
     * Refreshes the plan row first and then its known activities, so the activity events follow
     * the plan's own change or removal.
     */
    public void reloadSelectedPlan(String planId, int recNum)
    {
	setIsLoading(true);

	loadPlan(planId, recNum);
	loadActivities(planId, recNum);

	setIsLoading(false);
    }

    public void reloadSelectedActivity(String planId, int recNum, int actId)
    {
	setIsLoading(true);
	loadActivity(planId, recNum, actId);
	setIsLoading(false);
    }

    /**
     * Refreshes one target in place from the first row of its query. Without grouping the target
     * is looked up by name among the activity's children; with gateway grouping the gateway whose
     * name equals GATEWAY_LABEL is found first and the target within it. Depot grouping changes
     * nothing. The change event names currentTgt's index within the activity.
     */
    protected void reloadSelectedTarget(String planId, int recNum, int actId, String tgtName) 
    {
	MiniPlanStatus pln = null;
	MiniActivityStatus act = null;
	MiniTargetStatus currentTgt = null;

	setIsLoading(true);
		
	pln = (MiniPlanStatus) plans.get(new PlanInstanceKey(planId, recNum));
	act = (MiniActivityStatus) activities.get(new ActivityInstanceKey(planId, actId, recNum));
		
	try 
	    {
	        ResultSet db_rs = db.queryTargetStatus(planId, recNum, actId, tgtName, false);
		// Only one row is read; with no row, the getString calls below throw and the empty catch
		// ends the refresh.
		db_rs.next();
				
		switch (getGrouping()) 
		    {
		    case NO_GROUPING:
			{
			    for (int i=0; i<act.getChildCount(); i++)
				{
				    currentTgt = (MiniTargetStatus) act.getChild(i);
							
				    if (currentTgt.getTargetName().equals(db_rs.getString("TARGET_NAME")))
					{
					    currentTgt.setStatus(db_rs.getInt("STATUS"));
					    currentTgt.setStarted(db_rs.getTimestamp("START_TIME"));
					    currentTgt.setCompleted(db_rs.getTimestamp("COMPLETION_TIME"));
					    break;
					}
				}
						
			}; break;
		    case GATEWAY_GROUPING: 
			{
			    MiniGatewayStatus gw = null;
						
			    for (int i=0; i< act.getChildCount(); i++)
				{
				    gw = (MiniGatewayStatus) act.getChild(i);
							
				    if (gw.getGatewayName().equals(db_rs.getString("GATEWAY_LABEL")))
					{
					    for (int j=0; j< gw.getChildCount(); j++)
						{
						    currentTgt = (MiniTargetStatus) gw.getChild(j);
									
						    if (currentTgt.getTargetName().equals(db_rs.getString("TARGET_NAME")))
							{
							    currentTgt.setStatus(db_rs.getInt("STATUS"));
							    currentTgt.setStarted(db_rs.getTimestamp("START_TIME"));
							    currentTgt.setCompleted(db_rs.getTimestamp("COMPLETION_TIME"));
							    break;
							}
						}
					    break;
				    }
				}
		    }; break;
		    }
	    } catch(Exception e) {  
	    }
	finally
	    {
		setIsLoading(false);
	    }

 	int indices[] = {getIndexOfChild(act, currentTgt)};
	fireTreeNodesChanged(this, new Object [] {root, act}, indices, null);	

    }
   
  /*
   * Marks all existing plans as deleted.
   */
   protected void setAllPlansDeleted() {
       MiniPlanStatus currentPlan = null;
       if (plans != null) {
          Enumeration e = plans.elements();
          while (e.hasMoreElements()) {
             currentPlan = (MiniPlanStatus) e.nextElement();
             // Same mark-and-sweep as for activities: the plan loaders clear the flag on plans
             // they meet and pass the rest to removeBranch.
             currentPlan.IsDeleted = true;
          }
       }
   }//EndOfSetAllPlansDeleted
 
    /**
     * Loads or refreshes the root's plans from the submitted-plans query, ordered by field and
     * isAsc. With a "T" filter it first builds plansFT from the plans with matching targets and
     * keeps only plans found there. Known plans fire a change only when a value differs, or a
     * structure change after any activity-count mismatch; plans not met are removed, and new plans
     * are appended and announced last.
     */
    public void loadPlans() 
    {
	Vector insertedPlans = new Vector();
	PlanInstanceKey currentKey = null;
	MiniPlanStatus currentPlan = null;
	setIsLoading(true);
	boolean bStructureChaged = false;

	try
	    {
		if( param != null && param.equalsIgnoreCase("T")){ //create special hashtable keyed from planid and recnum
		    PlanInfo pInfo=null;

		    // plansFT is replaced on each target-filtered load and otherwise kept from before; the
		    // tests that use it also require filterName != null.
		    plansFT = new Hashtable();
		    actsFT = new HashSet();

		    ResultSet results = db.GetPlansForFilteredTargets(this.field, filterData);

		    String planId=null;
		    int activityId=0;
		    int recNum=0;

		    // A plan run's PlanInfo starts at 1 activity and counts up only for activity ids it
		    // has not recorded yet. Example: rows (p,1,a1), (p,1,a1), (p,1,a2) give a count of 2
		    // and ids {a1, a2}.
		    while(results.next()){
			planId=results.getString("PLAN_ID");
			activityId= results.getInt("ACTIVITY_ID");
			recNum = results.getInt("REC_NUMBER");

			pInfo=null;
			if( (pInfo = (PlanInfo)plansFT.get(new PlanInstanceKey(planId, recNum))) !=null){
			    if ( pInfo.getActID(activityId)==false)
				pInfo.setActivites();
			}else{
			    pInfo = new PlanInfo(planId, recNum);
			    plansFT.put(new PlanInstanceKey(planId, recNum), pInfo);
			}
			pInfo.setActID(activityId);
		    }
						
		}
		// Plans are marked deleted only after the query call returns, so a query failure leaves
		// every plan unmarked and in place.
		ResultSet db_rs = db.querySubmittedPlansEx(this.field, this.isAsc);
		setAllPlansDeleted();

		PlanInfo pInfo = null;
		while (db_rs.next()) 
		    {

			// In a filtered view, plan rows with no PlanInfo are skipped, and pInfo then holds the
			// matching record for the steps below.
			if(plansFT != null && filterName != null )
			    {
				if((pInfo=(PlanInfo) plansFT.get(new PlanInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUM"))))==null){
				    //plan is not included.do nothing continue with next plan
				    continue;
				}
			    }

			currentKey = new PlanInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUM"));
						
			currentPlan = (MiniPlanStatus) plans.get(currentKey);
						
			if (currentPlan == null)
			    {
				// With param set, the new plan's activity count comes from the PlanInfo found
				// above; without it, from the row's ACTIVITIES column.
				if(param!=null){
				    currentPlan = new MiniPlanStatus(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUM"),
								     db_rs.getString("NAME"), db_rs.getInt("STATUS"),
								     db_rs.getInt("PREV_STATUS"), db_rs.getTimestamp("START_TIME"),
								     db_rs.getTimestamp("COMPLETION_TIME"),pInfo.getActivites(), 
								     this);
				}
				else
				    currentPlan = new MiniPlanStatus(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUM"),
								     db_rs.getString("NAME"), db_rs.getInt("STATUS"),
								     db_rs.getInt("PREV_STATUS"), db_rs.getTimestamp("START_TIME"),
								     db_rs.getTimestamp("COMPLETION_TIME"),db_rs.getInt("ACTIVITIES"), 
								     this);

								
								
			    
				insertedPlans.addElement(currentPlan);
			    }
			else     // reload status data
			    {
				//check to see what information has changed
				boolean changed = false;

				// A "T" view compares the children with PlanInfo's count and an unfiltered view
				// with ACTIVITIES; a mismatch makes this and every later known plan fire structure
				// events.
				if ((pInfo != null && currentPlan.getChildCount() != pInfo.getActivites() && param.equalsIgnoreCase("T"))
				    || (currentPlan.getChildCount() != db_rs.getInt("ACTIVITIES") && param == null))
				    bStructureChaged = true;
				if (!currentPlan.getName().equalsIgnoreCase(db_rs.getString("NAME")))
				    {
					changed = true;
					currentPlan.setName(db_rs.getString("NAME"));
				    }
				if (currentPlan.getStatus() != db_rs.getInt("STATUS"))
				    {
					changed = true;
					currentPlan.setStatus(db_rs.getInt("STATUS"));
				    }
                                // Dates are compared allowing nulls: a change between null and a
                                // value, or two unequal values, counts as a change. Example: old
                                // null and new 10:00 is a change; both null is not.
                                Date oldStart = currentPlan.getStarted();
                                Date newStart = db_rs.getTimestamp("START_TIME");
                                if ((oldStart == null && newStart != null) ||
                                    (oldStart != null && newStart == null) ||
                                    (oldStart != null && oldStart.compareTo(newStart) != 0))
				    {
					changed = true;
					currentPlan.setStarted(db_rs.getTimestamp("START_TIME"));
				    }
                                Date oldCompleted = currentPlan.getCompleted();
                                Date newCompleted = db_rs.getTimestamp("COMPLETION_TIME");
                                if ((oldCompleted == null && newCompleted != null) ||
                                        (oldCompleted != null && newCompleted == null) ||
                                        (oldCompleted != null && oldCompleted.compareTo(newCompleted) != 0))
				    {
					changed = true;
					currentPlan.setCompleted(db_rs.getTimestamp("COMPLETION_TIME"));
				    }
				// A filtered view with a PlanInfo and a null or "T" param takes the activity count
				// from PlanInfo; every other case uses the ACTIVITIES column.
				if(filterName != null && pInfo!=null &&  (param == null || param.equalsIgnoreCase("T") )){

				    if(currentPlan.getActCount()!= pInfo.getActivites()){
					changed = true;
					currentPlan.setActCount(pInfo.getActivites());
				    }
				}
				else{
				    if (currentPlan.getActCount() != db_rs.getInt("ACTIVITIES"))
					{
					    changed = true;
					    currentPlan.setActCount(db_rs.getInt("ACTIVITIES"));
					}						
				}

				trace.trace(4,"plan name " + currentPlan.getName());
				trace.trace(4,"childcount " + currentPlan.getChildCount());

				currentPlan.IsDeleted = false;
				int [] inds = {getIndexOfChild(root, currentPlan)};
				// Unchanged plans fire nothing while no structure change has been seen.
				if (!bStructureChaged) {
				    if (changed)
				 	fireTreeNodesChanged(this, new Object[]{root}, inds, null);
				}
				else 
				    fireTreeStructureChanged(this, new Object [] {root}, inds, null);
			    }

		    }//while

		// Plans the query did not return are still marked deleted and are removed with their
		// loaded descendants.
		Enumeration deleted_plans_enum = plans.elements();
                while (deleted_plans_enum.hasMoreElements()) {
                    MiniPlanStatus thisPlan = (MiniPlanStatus) deleted_plans_enum.nextElement();
                    if (thisPlan.IsDeleted)
                        removeBranch((ApfTreeTableNode) root, thisPlan);
                }
 
		Enumeration e = insertedPlans.elements();
		while (e.hasMoreElements()) {
		    MiniPlanStatus mp2 = (MiniPlanStatus) e.nextElement();
		    ((ApfTreeTableNode) root).addChild(mp2);
		    plans.put(new PlanInstanceKey(mp2.getPlanId(),mp2.getRecNum()), mp2);
		    int[] indices = {getIndexOfChild(root, mp2)};
		    fireTreeNodesInserted(this, new Object[] {root}, indices, null);
		 }
	    }//try
	catch (Exception e)
	    {
		e.printStackTrace();
	    }
	finally
	    {
		setIsLoading(false);
	    }
		
    }

    /**
     * Refreshes one plan run: with a row, the node in plans gets new status, times and activity
     * count and a change fires; with no row, the plan's branch is removed. Errors end the call
     * without notice.
     */
    public void loadPlan(String planId, int recNum) 
    {
	ResultSet db_rs = null;
	MiniPlanStatus currentPlan = null;
	Vector insertedPlans = new Vector();

	setIsLoading(true);
	try
	    {
		db_rs = db.queryPlanStatusEx(planId, recNum);
		if (db_rs.next())		
		    {
			currentPlan = (MiniPlanStatus) plans.get(new PlanInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUM")));
			currentPlan.setStatus(db_rs.getInt("STATUS"));
			currentPlan.setStarted(db_rs.getTimestamp("START_TIME"));
			currentPlan.setCompleted(db_rs.getTimestamp("COMPLETION_TIME"));
			currentPlan.setActCount(db_rs.getInt("ACTIVITIES"));
			currentPlan.IsDeleted = false;
			int [] inds = {getIndexOfChild(root, currentPlan)};
			fireTreeNodesChanged(this, new Object [] {root}, inds, null);	
		    }
		else
		    {
			removeBranch((ApfTreeTableNode) root, (MiniPlanStatus) plans.get(new PlanInstanceKey(planId, recNum)));
		    }
	    } catch(Exception e)
		{
		}
	finally
	    {
		setIsLoading(false);
	    }
    }

    /**
     * Refreshes one activity from the first row of its query and then its grouped children:
     * targets without grouping, gateways and their targets with gateway grouping, depot statuses
     * with depot grouping. The count comes from TARGETS, GATEWAYS or DEPOTS to match. The nested
     * reloads lower the loading flag before this method does.
     */
    public void loadActivity(String planId, int recNum, int actId) 
    {
	MiniActivityStatus currentActivity = null;
	ResultSet db_rs = null;
	MiniPlanStatus parentPlan = null;

	setIsLoading(true);

	try 
	    {
		db_rs = db.queryActivityStatusExById(planId, actId, recNum);
		db_rs.next();
		parentPlan = (MiniPlanStatus) plans.get(new PlanInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUMBER")));				

		currentActivity = (MiniActivityStatus) activities.get(new ActivityInstanceKey(db_rs.getString("PLAN_ID"),
											      db_rs.getInt("ACTIVITY_ID"),
											      db_rs.getInt("REC_NUMBER")));

		currentActivity.setStatus(db_rs.getInt("STATUS"));
		currentActivity.setStarted(db_rs.getTimestamp("START_TIME"));
		currentActivity.setCompleted(db_rs.getTimestamp("COMPLETION_TIME"));

		switch (getGrouping())
		    {
		    case NO_GROUPING: 
			currentActivity.setTgtCount(db_rs.getInt("TARGETS"));
			reloadTargets(planId, recNum, currentActivity.getActivityId());
			break;
		    case GATEWAY_GROUPING: 
			currentActivity.setTgtCount(db_rs.getInt("GATEWAYS"));
			reloadGateways(planId, recNum, currentActivity.getActivityId());
			reloadTargetsToGateways(planId, recNum, currentActivity.getActivityId());
			break;
		    case DEPOT_GROUPING: 
			currentActivity.setTgtCount(db_rs.getInt("DEPOTS"));
			reloadDepots(planId, recNum, currentActivity.getActivityId());
			break;
		    }
		    
		int [] inds = {getIndexOfChild(parentPlan, currentActivity)};
		fireTreeNodesChanged(this, new Object[]{root, parentPlan}, inds, null);
	    }
	catch (Exception e) {
	    }
	finally
	    {
		setIsLoading(false);
	    }
    }

    /**
     * Refreshes the known activities of one plan run; rows for activities not in activities are
     * ignored, so nothing is inserted or removed here. All rows are read into ActInfo records
     * before any node is updated, so the nested reloads run only after this result set is fully
     * read.
     */
    public void loadActivities(String planId, int recNum) 
    {
	MiniActivityStatus currentActivity = null;
	ResultSet db_rs = null;

	setIsLoading(true);

	try 
	    {
		db_rs = db.queryActivityStatusExById(planId, recNum);
		
		ActInfo aInfo = null;
		Vector actInfoVector = new Vector();

		while(db_rs.next()){
		    aInfo = new ActInfo();
		    aInfo.setPlanID(db_rs.getString("PLAN_ID"));
		    aInfo.setActID(db_rs.getInt("ACTIVITY_ID"));
		    aInfo.setARecNum(db_rs.getInt("REC_NUMBER"));
		    aInfo.setAStatus(db_rs.getInt("STATUS"));
		    aInfo.setAStartTime(db_rs.getTimestamp("START_TIME"));
		    aInfo.setAComplTime(db_rs.getTimestamp("COMPLETION_TIME"));
		    aInfo.setTargets(db_rs.getInt("TARGETS"));
		    aInfo.setGateways(db_rs.getInt("GATEWAYS"));
		    aInfo.setDepots(db_rs.getInt("DEPOTS"));
						
		    actInfoVector.addElement(aInfo);
		}

		Enumeration actEnum = actInfoVector.elements();
				
		while (actEnum.hasMoreElements()) {
		    aInfo = (ActInfo)actEnum.nextElement();
					
		    PlanInstanceKey currentPlanKey = new PlanInstanceKey(aInfo.getPlanID(), aInfo.getARecNum());
		    MiniPlanStatus parentPlan = (MiniPlanStatus) plans.get(currentPlanKey);
		    MiniActivityStatus dbAct = (MiniActivityStatus) activities.get( new ActivityInstanceKey(aInfo.getPlanID(), aInfo.getActID(), aInfo.getARecNum()));
					
		    if (dbAct != null) {
			dbAct.setStatus(aInfo.getAStatus());
			dbAct.setStarted(aInfo.getAStartTime());
			dbAct.setCompleted(aInfo.getAComplTime());

			switch (getGrouping())
			    {
			    case NO_GROUPING: 
				dbAct.setTgtCount(aInfo.getTargets());
				reloadTargets(planId, recNum, dbAct.getActivityId());
				break;
			    case GATEWAY_GROUPING: 
				dbAct.setTgtCount(aInfo.getGateways());
				reloadGateways(planId, recNum, dbAct.getActivityId());
				reloadTargetsToGateways(planId, recNum, dbAct.getActivityId());
				break;
			    // Depot grouping only updates the count here; loadActivity also refreshes the
			    // depot statuses.
			    case DEPOT_GROUPING: 
				dbAct.setTgtCount(aInfo.getDepots());
				break;
			    }
									
			int [] inds = {getIndexOfChild(parentPlan,dbAct)};
			fireTreeNodesChanged(this, new Object[]{root, parentPlan}, inds, null);
		    }
		}
	    }

	catch (Exception e) {
	    }
	finally
	    {
		setIsLoading(false);
	    }


	try
	    {
		trace.trace(4,"db.getVendor() " + db.getVendor());
		if (db.getVendor().equals("Sybase")) {
		    db.commit();
		    trace.trace(4,"SYBASE commit");
		}
	    } catch (Exception e)
		{
		    trace.trace(2,"Commit exception " + e.getMessage());
		    e.printStackTrace();
		}
    }

    /**
     * Full merge of activity rows under the loaded plans, with the same mark, update, sweep and
     * held-back insert steps as the list-based variant. In a filtered view with plansFT set, only
     * activity ids recorded for their plan run are kept. Known activities fire a change only when
     * status, times or counts differ.
     */
    public void loadActivities() 
    {
	ResultSet db_rs = null; 
	PlanInstanceKey currentKey = null; 
	MiniPlanStatus currentPlan = null; 
	MiniPlanStatus bufPlan = null;
	MiniActivityStatus activity = null; 
	Vector insertedActivities = new Vector();
	PlanInfo pInfo=null;
	setIsLoading(true);
	boolean bStructureChanged = false;
		
	setAllActsDeleted();
		
	try
	    {	
		db_rs = db.queryActivityStatusEx();
		while (db_rs.next()) 
		    {
			trace.trace(4,"plan ID =" + db_rs.getString("PLAN_ID"));
			// this is a filtered view
			if(plansFT != null && filterName != null)
			    {
				//include only the filtered plans/activities
				if((pInfo=(PlanInfo) plansFT.get(new PlanInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUMBER"))))==null 
				   || pInfo.getActID(db_rs.getInt("ACTIVITY_ID")) == false )
				    //activity is not included
				    continue;	
			    }
			currentKey = new PlanInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUMBER"));

			if(pInfo !=null)
			    trace.trace(4,"analyze activity " + db_rs.getInt("ACTIVITY_ID") + " of plan " +  pInfo.getPlanID());

			currentPlan = (MiniPlanStatus) plans.get(currentKey);
						
			if (currentPlan == null)
			    // no plan found related to this activity
			    continue;
						
			// The rows have moved to another plan, so the previous plan's new activities are
			// attached, after the same removal of still-deleted children as in the list-based
			// variant.
			if (bufPlan != null && bufPlan!=currentPlan)
			    {
				Enumeration e = insertedActivities.elements();
				while (e.hasMoreElements()) {

				    if (bufPlan.children != null) {
					if (bufPlan.getChildCount() == bufPlan.children.size()) {
					    for (int i=0; i<bufPlan.getChildCount(); i++) {
						MiniActivityStatus actSt = (MiniActivityStatus) bufPlan.getChild(i);
						int[] inds = null;
						Vector remnodes = null;
						if (actSt.IsDeleted) {
						    int [] removedIndices = new int [1];
						    removedIndices[0] = getIndexOfChild2(bufPlan, actSt);					    
						    fireTreeNodesRemoved(this, new Object [] {root, bufPlan}, removedIndices, null);
						    bufPlan.removeChildAt(removedIndices[0]);
						    activities.remove(new ActivityInstanceKey(actSt));
						}
					    }
					}
				    }

				    activity=(MiniActivityStatus)e.nextElement();
				    bufPlan.addChild(activity);
				    activities.put(new ActivityInstanceKey(activity.getPlanId(), activity.getActivityId(), activity.getRecNum()), activity);
				    int newNodeIndex[]={getIndexOfChild(bufPlan , activity)};
				    fireTreeNodesInserted(this, new Object[] {root, bufPlan}, newNodeIndex, null);
				}
				insertedActivities.removeAllElements();   // clear out temporary list
			    }
			    
			activity = (MiniActivityStatus) activities.get(	
									       new ActivityInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("ACTIVITY_ID"),
												       db_rs.getInt("REC_NUMBER")));						

			if (activity == null) {	
								
			    activity = new MiniActivityStatus(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUMBER"),
							      db_rs.getInt("ACTIVITY_ID"), 	db_rs.getString("NAME"), db_rs.getInt("STATUS"),
							      db_rs.getTimestamp("START_TIME"), db_rs.getTimestamp("COMPLETION_TIME"),
							      db_rs.getInt("TARGETS"), this);
									
			    switch (getGrouping()) 
				{
				// Without grouping a new activity starts with a count of 1; the TARGETS column
				// only goes to the constructor.
				case NO_GROUPING: activity.setTgtCount(1); break;
				case GATEWAY_GROUPING: activity.setTgtCount(db_rs.getInt("GATEWAYS")); break;
				case DEPOT_GROUPING: activity.setTgtCount(db_rs.getInt("DEPOTS")); break;
				}
									
			    insertedActivities.addElement(activity);		
			}
			else 
			    {
				boolean changed = false;
						
				// reloading activity status data
				if (activity.getStatus() != db_rs.getInt("STATUS"))
				    {
					changed = true;
					activity.setStatus(db_rs.getInt("STATUS"));
				    }
                                Date oldStart = activity.getStarted();
                                Date newStart = db_rs.getTimestamp("START_TIME");
                                if ((oldStart == null && newStart != null) ||
                                    (oldStart != null && newStart == null) ||
                                    (oldStart != null && oldStart.compareTo(newStart) != 0))
				    {
					changed = true;
					activity.setStarted(db_rs.getTimestamp("START_TIME"));
				    }
                                Date oldCompleted = activity.getCompleted();
                                Date newCompleted = db_rs.getTimestamp("COMPLETION_TIME");
                                if ((oldCompleted == null && newCompleted != null) ||
                                        (oldCompleted != null && newCompleted == null) ||
                                        (oldCompleted != null && oldCompleted.compareTo(newCompleted) != 0))
				    {
					changed = true;
					activity.setCompleted(db_rs.getTimestamp("COMPLETION_TIME"));
				    }
				activity.IsDeleted = false;
			
				switch (getGrouping()) 
				    {
				    case NO_GROUPING:
                                        
					// Without a saved filter, or with a "T" filter, the count is held at 1 and any
					// child count other than 1 is a structure change; other params take TARGETS as
					// the count and compare it with the children.
					if(param == null || param.equalsIgnoreCase("T")){
					    if (activity.getTgtCount() != 1)
						{
						    changed = true;
						    activity.setTgtCount(1);
						}

					    if (activity.getChildCount() != 1) 
						bStructureChanged = true; 
				
					}
					else{
					    activity.setTgtCount(db_rs.getInt("TARGETS"));
					    if (activity.getChildCount() != db_rs.getInt("TARGETS")) 
						bStructureChanged = true; 
					}	
					break;
			

				    // A changed gateway or depot count marks a plain change, not a structure
				    // change.
				    case GATEWAY_GROUPING: 
					if (activity.getTgtCount() != db_rs.getInt("GATEWAYS"))
					    {
						changed = true;
						activity.setTgtCount(db_rs.getInt("GATEWAYS"));
					    }

					// check if gateway count hasn't changed
					break;
				    case DEPOT_GROUPING:
					if (activity.getTgtCount() != db_rs.getInt("DEPOTS"))
					    {
						changed = true;
						activity.setTgtCount(db_rs.getInt("DEPOTS"));
					    }
					break;
				    }
											
				
				// Errors from the event are caught here, so a failure on one activity does not
				// stop the merge of the remaining rows.
				try {
				    int [] inds = {getIndexOfChild(currentPlan, activity)};
				    Object [] refs = {root, currentPlan};
					
				    trace.trace(4,"before fire");
				    if (!bStructureChanged) {
					if (changed)
					    fireTreeNodesChanged(this, refs , inds, null);
				    
				    }
				    else {
					fireTreeStructureChanged(this, refs, inds, null);
					trace.trace(4,"after fire");
				    }
				}
				catch (Exception e) {
				    trace.trace(4,"Exception caught");
				    e.printStackTrace();
				}
			    }//(activity==null)
			bufPlan=currentPlan;
					
		    }//while

		trace.trace(4,"activities size is =" + activities.size());

		// Activities still marked deleted are removed from their plan (event first) and from
		// activities.
		Enumeration deleted_act_enum = activities.elements();
                while (deleted_act_enum.hasMoreElements()) {
                    int [] removedNdxs = null;  
                    MiniPlanStatus parentPlan = null;
                    MiniActivityStatus thisAct = (MiniActivityStatus) deleted_act_enum.nextElement();
                    if (thisAct.IsDeleted)
                    {
                        trace.trace(4,"removing activity "+thisAct.getName());
                        currentKey = new PlanInstanceKey(thisAct.getPlanId(), thisAct.getRecNum());
                        parentPlan = (MiniPlanStatus) plans.get(currentKey);
                        if (parentPlan != null) {
                            removedNdxs = new int [1];
                            removedNdxs[0]=getIndexOfChild2(parentPlan, thisAct);
                            fireTreeNodesRemoved(this, new Object [] {root, parentPlan}, removedNdxs, null);
			    parentPlan.removeChildAt(removedNdxs[0]);
                        } 			
                        activities.remove(new ActivityInstanceKey(thisAct));
                    }
                }

		// New activities of the last plan in the rows are attached here, as no plan change follows
		// them.
		Enumeration e = insertedActivities.elements();
				
		while (e.hasMoreElements()) {
		    MiniActivityStatus act = (MiniActivityStatus) e.nextElement();
		    bufPlan.addChild(act);
		    activities.put(new ActivityInstanceKey(act.getPlanId(),act.getActivityId(), act.getRecNum()),act);
		    int[] indices = {getIndexOfChild(bufPlan, act)};
		    fireTreeNodesInserted(this, new Object[] {root, bufPlan}, indices, null);
		}
							
	    }  // try
	catch (Exception ex)
	    {
		ex.printStackTrace();
	    }
	finally
	    {
		setIsLoading(false);
	    }
		
    }

    /**
     * Recomputes the status of loaded gateway nodes for all activities whose children are loaded,
     * from one query limited by getReloadCondition. Rows must come grouped by gateway: stats
     * gather until the gateway changes, then the previous gateway gets its status and its index is
     * queued. Rows whose plan, activity or gateway node is unknown are skipped.
     */
    private void reloadGateways()
    {
		
	ResultSet db_rs;
	ExecutionStats stats = new ExecutionStats();

	PlanInstanceKey currentPlanKey = null;
		
	MiniActivityStatus currentActivity = null;
	MiniActivityStatus previousActivity = null;
		
	ApfTreeTableNode currentGateway = null;
	ApfTreeTableNode previousGateway = null;
		
	MiniPlanStatus parentPlan=null;
	Vector changedGateways = new Vector();
	int indices[];
		
	try
	    {
		// load all targets with one query and process them
		// distributing to gateways and activities

		String tgtCondition = getReloadCondition();
		if (tgtCondition.equals("")) // no reload needed
		    return;
				
	        db_rs = db.queryTargetStatusByGateway(tgtCondition);
		while (db_rs.next())
		    {
			currentPlanKey = new PlanInstanceKey(DBInterface.getPlanID(db_rs), DBInterface.getRecNumber(db_rs));
			parentPlan = (MiniPlanStatus) plans.get(currentPlanKey);					
			currentActivity = (MiniActivityStatus) activities.get(new ActivityInstanceKey(DBInterface.getPlanID(db_rs),
												      DBInterface.getActivityID(db_rs),
												      DBInterface.getRecNumber(db_rs)));										
			currentGateway = (MiniGatewayStatus) gateways.get(new GatewayStatusKey(DBInterface.getPlanID(db_rs),
											       DBInterface.getActivityID(db_rs),
											       DBInterface.getRecNumber(db_rs),
											       DBInterface.getGatewayLabel(db_rs)));										
									
			if (parentPlan == null || currentActivity == null)
			    continue;
			// no activity/plan is related to this gateway
										
			if (currentGateway == null)
			    continue;
									
			// Example: rows G1, G1, G2 under activity A1, then G3 under A2. On the G2 row G1 gets
			// its status; on the G3 row G2 gets its status and, as the activity changed, one event
			// sends the indices of G1 and G2 for A1. G3 is closed after the loop.
			if ((previousGateway != null) && (currentGateway != previousGateway))
			    {
				int status = AggregateStatus.getAggregateStatus(stats);
				stats = new ExecutionStats();
												
				previousGateway.setStatus(status);
				int index = getIndexOfChild(previousActivity, previousGateway);
	
				changedGateways.addElement(new Integer(index));
				if ((currentActivity != previousActivity) && 
				    (previousActivity != null) && (changedGateways.size() > 0))
				    {
					
					indices = new int [changedGateways.size()];
					int i=0;
                                                
					Enumeration gw_enum = changedGateways.elements();
					while (gw_enum.hasMoreElements())	
					    {
						indices [i] = ((Integer) gw_enum.nextElement()).intValue();
						i++;
					    }
												
					fireTreeNodesChanged(this, new Object [] {root, parentPlan, previousActivity}, indices, null);
					changedGateways.removeAllElements();
				    }
			    }
								
			stats.setStateCount(DBInterface.getTargetStatus(db_rs), DBInterface.getCounter(db_rs));
							
			previousGateway = currentGateway;
			previousActivity = currentActivity;	
		    }
				
		if (previousGateway != null) {
		    previousGateway.setStatus(AggregateStatus.getAggregateStatus(stats));
		    changedGateways.addElement(new Integer(getIndexOfChild(previousActivity, previousGateway)));
		}
				
		// Indices still queued for the last activity go out in one final event.
		if (changedGateways.size() > 0)
		    {
			indices = new int [changedGateways.size()];
			int i=0;
                                        
			Enumeration gw_enum = changedGateways.elements();
			while (gw_enum.hasMoreElements())	
			    {
				indices [i] = ((Integer) gw_enum.nextElement()).intValue();
				i++;
			    }
			fireTreeNodesChanged(this, new Object [] {root, parentPlan, previousActivity}, indices, null);
		    }
	    } catch(Exception e) { e.printStackTrace();}
    }

    /**
     * Refreshes the gateways of one activity. The counts of all rows of a gateway are summed
     * before its status is set. All changed indices are sent in one event.
     */
    private void reloadGateways(String planId, int recNum, int actId)
    {
	ExecutionStats stats = new ExecutionStats();
	ResultSet db_rs = null;
	ApfTreeTableNode currentGateway = null;
	MiniPlanStatus parentPlan = null;
	MiniActivityStatus parentActivity = null;
	Vector changedGateways = new Vector();
	int indices[];
		
	try
	    {
		// load all targets with one query and process them distributing to gateways and activities
	        db_rs = db.queryTargetStatusByGateway(planId, actId, recNum);

		parentPlan = (MiniPlanStatus) plans.get(new PlanInstanceKey(planId, recNum));
		parentActivity = (MiniActivityStatus) activities.get(new ActivityInstanceKey(planId, actId, recNum));
		Hashtable gatewayStats = new Hashtable();
		
		while (db_rs.next())
		    {
			currentGateway = (MiniGatewayStatus) gateways.get(new GatewayStatusKey(planId, actId, recNum, DBInterface.getGatewayLabel(db_rs)));
									
			if (currentGateway == null) // no gateway is ralted to this activity
			    continue;
									
			// Stats are kept per gateway node in gatewayStats, so rows of one gateway need not be
			// adjacent; a gateway's index is queued on its first row only. The status is set after
			// every row, so the last row of a gateway leaves the final value.
			stats = (ExecutionStats) gatewayStats.get(currentGateway);
			if (stats == null) {
			    stats = new ExecutionStats();
			    gatewayStats.put(currentGateway, stats);
			    int index = getIndexOfChild(parentActivity, currentGateway);
			    changedGateways.addElement(new Integer(index));
			}
			stats.setStateCount(DBInterface.getTargetStatus(db_rs), DBInterface.getCounter(db_rs));
			int status = AggregateStatus.getAggregateStatus(stats);
										
			currentGateway.setStatus(status);
		    }
				
		// One event sends the indices of all gateways met, in the order first seen.
		if (changedGateways.size() > 0)
		    {
			indices = new int [changedGateways.size()];
			int i=0;
                                        
			Enumeration gw_enum = changedGateways.elements();
			while (gw_enum.hasMoreElements())	
			    {
				indices [i] = ((Integer) gw_enum.nextElement()).intValue();
				i++;
			    }
			fireTreeNodesChanged(this, new Object [] {root, parentPlan, parentActivity}, indices, null);
		    }
	    } catch(Exception e) { e.printStackTrace();}
    }

    /**
     * Refreshes one named gateway: every row of its query goes into one stats object, the status
     * is set after each row, and one change event carries the gateway's index. If the node is not
     * in gateways, every row is skipped and no event fires.
     */
    public void reloadGateway(String planId, int recNum, int actId, String gwName)
    {
	ExecutionStats stats = new ExecutionStats();
	ResultSet db_rs = null;
	ApfTreeTableNode currentGateway = null;
	MiniPlanStatus parentPlan = null;
        MiniActivityStatus parentActivity = null;
        Vector changedGateways = new Vector();
	int indices[];

	try
	    {
	        db_rs = db.queryTargetStatusByGateway(planId, actId, recNum, gwName);

		parentPlan = (MiniPlanStatus) plans.get(new PlanInstanceKey(planId, recNum));
		parentActivity = (MiniActivityStatus) activities.get(new ActivityInstanceKey(planId, actId, recNum));
		currentGateway = (MiniGatewayStatus) gateways.get(new GatewayStatusKey(planId, actId, recNum, gwName));
		
		while (db_rs.next())
		    {
			if (currentGateway == null)
			    continue;
			stats.setStateCount(DBInterface.getTargetStatus(db_rs), DBInterface.getCounter(db_rs));
			int status = AggregateStatus.getAggregateStatus(stats);
			currentGateway.setStatus(status);
			if (changedGateways.size() == 0) {
			    int index = getIndexOfChild(parentActivity, currentGateway);		
			    changedGateways.addElement(new Integer(index));
			}
		    }
		
		if (changedGateways.size() > 0) 
		    {
			indices = new int [changedGateways.size()];
			int i = 0;
			Enumeration x = changedGateways.elements();
			while (x.hasMoreElements()) 
			    {
				indices [i] = ((Integer) x.nextElement()).intValue();
				i++;
			    }           
			fireTreeNodesChanged(this, new Object [] {root, parentPlan, parentActivity}, indices, null);
		    }
	    } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Depot counterpart of reloadGateways(): the same grouping of rows by depot, the same batching
     * of changed indices per activity and the same skipping of unknown plan, activity or depot
     * nodes.
     */
    private void reloadDepots()
    {

	ResultSet db_rs;
	ExecutionStats stats = new ExecutionStats();

	PlanInstanceKey currentPlanKey = null;
	MiniActivityStatus currentActivity = null;
	MiniActivityStatus previousActivity = null;
	ApfTreeTableNode currentDepot = null;
	ApfTreeTableNode previousDepot = null;
	MiniPlanStatus parentPlan=null;
	Vector changedDepots = new Vector();
	int indices[];
		
	try
	    {
		// load all targets with one query and process them
		// distributing to depots and activities

		String tgtCondition = getReloadCondition();
		if (tgtCondition.equals("")) // no reload needed
		    return;
		db_rs = db.queryTargetStatusByDepot(tgtCondition);
		while (db_rs.next())
		    {
			currentPlanKey = new PlanInstanceKey(DBInterface.getPlanID(db_rs), DBInterface.getRecNumber(db_rs));
			parentPlan = (MiniPlanStatus) plans.get(currentPlanKey); 
			currentActivity = (MiniActivityStatus) activities.get(new ActivityInstanceKey(DBInterface.getPlanID(db_rs),
												      DBInterface.getActivityID(db_rs),
												      DBInterface.getRecNumber(db_rs)));
			currentDepot = (MiniDepotStatus) depots.get(new GatewayStatusKey(DBInterface.getPlanID(db_rs),
											 DBInterface.getActivityID(db_rs),
											 DBInterface.getRecNumber(db_rs),
											 DBInterface.getDepotLabel(db_rs)));
			if (parentPlan == null || currentActivity == null)
			    continue; // no plan or activity is related to this depot
										
			if (currentDepot == null)
			    // no activity is related to this depot
			    continue;
									
			// A depot change closes the previous depot; an activity change also sends the queued
			// indices in one event for the previous activity.
			if ((previousDepot != null) && (currentDepot != previousDepot))
			    {
				int status = AggregateStatus.getAggregateStatus(stats);
				stats = new ExecutionStats();
												
				previousDepot.setStatus(status);
				int index = getIndexOfChild(previousActivity, previousDepot);
				changedDepots.addElement(new Integer(index));
												
				if ((currentActivity != previousActivity) && (previousActivity != null) 
				    && (changedDepots.size() > 0))
				    {
					indices = new int [changedDepots.size()];
					int i=0;
                                                
					Enumeration gw_enum = changedDepots.elements();
					while (gw_enum.hasMoreElements())	
					    {
						indices [i] = ((Integer) gw_enum.nextElement()).intValue();
						i++;
					    }
						
					fireTreeNodesChanged(this, new Object [] {root, parentPlan, previousActivity}, indices, null);
					changedDepots.removeAllElements();
				    }//if
			    }
								
			stats.setStateCount(DBInterface.getTargetStatus(db_rs), DBInterface.getCounter(db_rs));
			previousDepot = currentDepot;
			previousActivity = currentActivity;	
		    } // while
				
		if (previousDepot != null) {
		    previousDepot.setStatus(AggregateStatus.getAggregateStatus(stats));
		    changedDepots.addElement(new Integer(getIndexOfChild(previousActivity, previousDepot)));
		}
				
		if (changedDepots.size() > 0)
		    {
			indices = new int [changedDepots.size()];
			int i=0;
                                        
			Enumeration gw_enum = changedDepots.elements();
			while (gw_enum.hasMoreElements())	
			    {
				indices [i] = ((Integer) gw_enum.nextElement()).intValue();
				i++;
			    }
			fireTreeNodesChanged(this, new Object [] {root, parentPlan, previousActivity}, indices, null);
		    }
	    } catch(Exception e) { e.printStackTrace(); }
    }

    /**
     * Refreshes the depots of one activity. The counts of all rows of a depot are summed before
     * its status is set, as the gateway variant does.
     */
    private void reloadDepots(String plan_id, int rec_number, int activity_id)
    {
	ResultSet db_rs;
	ExecutionStats stats = new ExecutionStats();

	PlanInstanceKey currentPlanKey = null;
	MiniActivityStatus currentActivity = null;
	MiniActivityStatus previousActivity = null;
	ApfTreeTableNode currentDepot = null;
	ApfTreeTableNode previousDepot = null;
	MiniPlanStatus parentPlan=null;
	Vector changedDepots = new Vector();
	int indices[];
		
	try
	    {
		// The condition covers just this activity and ends with ORDER BY TARGET_NAME.
		String tgtCondition = getReloadCondition(plan_id, rec_number, activity_id);
		if (tgtCondition.equals("")) // no reload needed
		    return;
                db_rs = db.queryTargetStatusByDepot(tgtCondition);
                parentPlan = (MiniPlanStatus) plans.get(new PlanInstanceKey(plan_id, rec_number));
                currentActivity = (MiniActivityStatus) activities.get(new ActivityInstanceKey(plan_id, activity_id, rec_number));
		Hashtable depotStats = new Hashtable();
		while (db_rs.next())
		    {
			currentDepot = (MiniDepotStatus) depots.get(new GatewayStatusKey(DBInterface.getPlanID(db_rs),
											 DBInterface.getActivityID(db_rs),
											 DBInterface.getRecNumber(db_rs),
											 DBInterface.getDepotLabel(db_rs)));
			if (parentPlan == null || currentActivity == null || currentDepot == null)
			    continue; // no plan or activity is related to this depot
			stats = (ExecutionStats) depotStats.get(currentDepot);
			if (stats == null) {
			    stats = new ExecutionStats();
			    depotStats.put(currentDepot, stats);
			    int index = getIndexOfChild(currentActivity, currentDepot);
			    changedDepots.addElement(new Integer(index));
			}
                        stats.setStateCount(DBInterface.getTargetStatus(db_rs), DBInterface.getCounter(db_rs));
			int status = AggregateStatus.getAggregateStatus(stats);
			currentDepot.setStatus(status);
			// A change event with every index queued so far is fired after each row, so a depot's
			// index can be sent several times.
			if (changedDepots.size() > 0)
			    {
				indices = new int [changedDepots.size()];
				int i=0;
				Enumeration gw_enum = changedDepots.elements();
				while (gw_enum.hasMoreElements())
				    {
					indices [i] = ((Integer) gw_enum.nextElement()).intValue();
					i++;
				    }
				fireTreeNodesChanged(this, new Object [] {root, parentPlan, currentActivity}, indices, null);
			    }
		    } // while
	    } catch(Exception e) { e.printStackTrace(); }
    }

    /**
     * Builds an SQL condition with one bracketed PLAN_ID, REC_NUMBER and ACTIVITY_ID clause per
     * activity whose children are loaded, joined by OR, in Hashtable order; an empty string tells
     * callers there is nothing to reload. Example: loaded activities (p,1,3) and (q,2,5) give
     * (PLAN_ID='p' AND REC_NUMBER=1 AND ACTIVITY_ID=3) OR (PLAN_ID='q' AND REC_NUMBER=2 AND
     * ACTIVITY_ID=5).
     */
    private String getReloadCondition() {
	String tgtCondition = new String();
	MiniActivityStatus loadedActivity = null;
	boolean firstCondition = true;
		
	Enumeration e = activities.elements();
		
	while (e.hasMoreElements()) {
	    loadedActivity = (MiniActivityStatus) e.nextElement();
			
	    if (loadedActivity.hasLoadedChildren()) { // the activity holds children 
		// that must be reloaded

		if (!firstCondition)	   // a condition has already been added
		    tgtCondition += " OR ";
		//The activity filter will generate a condition
		//for each activity holding loaded children
					
		tgtCondition += "(PLAN_ID='"+escapeQuotes(loadedActivity.getPlanId())+"' AND "+
		    "REC_NUMBER="+String.valueOf(loadedActivity.getRecNum())+" AND "+ 
		    "ACTIVITY_ID="+String.valueOf(loadedActivity.getActivityId())+")";
		firstCondition = false;
	    }
			
	}/* while */

	return tgtCondition;

    }

    /**
     * Condition for one activity with ORDER BY TARGET_NAME written straight after the closing
     * bracket; reloadTargetsToGateways(String, int, int) cuts at the last ORDER BY to change the
     * order.
     */
    private String getReloadCondition(String plan_id, int rec_number, int activity_id) {
	String tgtCondition = new String();

	tgtCondition += "(PLAN_ID='"+escapeQuotes(plan_id)+"' AND "+
	    "REC_NUMBER="+String.valueOf(rec_number)+" AND "+ 
	    "ACTIVITY_ID="+String.valueOf(activity_id)+")"+
	    "ORDER BY TARGET_NAME";
	return tgtCondition;
    }

    /**
     * Adds a GATEWAY_LABEL test to narrow the condition to one gateway of the activity.
     */
    private String getReloadCondition(String plan_id, int rec_number, int activity_id, String gateway_label) {
	String tgtCondition = new String();

	tgtCondition += "(PLAN_ID='"+escapeQuotes(plan_id)+"' AND "+
	    "REC_NUMBER="+String.valueOf(rec_number)+" AND "+ 
	    "ACTIVITY_ID="+String.valueOf(activity_id)+" AND "+ 
	    "GATEWAY_LABEL= '" + escapeQuotes(gateway_label) + "' )"+
	    "ORDER BY TARGET_NAME";
	return tgtCondition;
    }

    /**
     * Adds TARGET_NAME and GATEWAY_LABEL tests to narrow the condition to one target in one
     * gateway.
     */
    private String getReloadCondition(String plan_id, int rec_number, int activity_id, String gateway_label, String target) {
	String tgtCondition = new String();

	tgtCondition += "(PLAN_ID='"+escapeQuotes(plan_id)+"' AND "+
	    "REC_NUMBER="+String.valueOf(rec_number)+" AND "+ 
	    "ACTIVITY_ID="+String.valueOf(activity_id)+" AND "+ 
	    "TARGET_NAME= '" + escapeQuotes(target) + "' AND "+
	    "GATEWAY_LABEL= '" + escapeQuotes(gateway_label) + "' )"+
	    "ORDER BY TARGET_NAME";
	return tgtCondition;
    }

    // doubles single quotes so that a value cannot end the SQL string literal
    private static String escapeQuotes(String value) {
	// A null value stays null, which the string concatenation in the callers writes as the text
	// null.
	return (value == null) ? null : value.replace("'", "''");
    }

    /**
     * Rebuilds the target children of every activity whose children are loaded, for the ungrouped
     * view. With a "T" filter, matching targets are grouped per activity and set as its new
     * children; otherwise the target query only shows which activities appear, whose children are
     * dropped before each reloads its own. Removal and insert events are fired for each rebuilt
     * activity.
     */
    protected void reloadTargets() 
    {
		
	MiniTargetStatus currentTgt = null;
	MiniActivityStatus currentActivity = null;
	MiniActivityStatus previousActivity = null;
	MiniPlanStatus parentPlan = null;
	Vector activitiesToReload;
	int count = 0;
	Vector tempList = new Vector();
	Vector changeList = new Vector();
	setIsLoading(true);

	String tgtCondition = getReloadCondition();
	// This return is outside the try, so the loading flag is lowered here.
	if (tgtCondition.equals("")) {
	    setIsLoading(false);
	    return;
	}
	try
	    {
		activitiesToReload = new Vector();
		
      Hashtable filterSet = new Hashtable();//store filtered activities 
      Hashtable mps = new Hashtable(); // store plans and their keys
					
		// A saved "T" filter takes this branch and returns at its end; the unfiltered path below
		// is skipped.
		if(filterName != null && param.equalsIgnoreCase("T")){
		    String tempPlanID= null;
		    Object tempRecNum = null;
		    Object tempActID=null;
		
		    ResultSet filetredTargets= db.getFilteredTargetStatus(tgtCondition, filterData);
		   	
		    tempPlanID=null;
		    tempRecNum=null;
		    tempActID=null;

		    while(filetredTargets.next()){
		   
			tempPlanID =  filetredTargets.getString("PLAN_ID");
			tempActID = new Integer(filetredTargets.getInt("ACTIVITY_ID"));
			tempRecNum = new Integer(filetredTargets.getInt("REC_NUMBER"));
			
			MiniPlanStatus m = (MiniPlanStatus) plans.get( new PlanInstanceKey(filetredTargets.getString("PLAN_ID"), filetredTargets.getInt("REC_NUMBER")));
		
			  
			parentPlan = (MiniPlanStatus) mps.get(tempPlanID);
			if(parentPlan == null)
			    mps.put(tempPlanID,m);
			    
			currentActivity = (MiniActivityStatus) activities.get( new ActivityInstanceKey(filetredTargets.getString("PLAN_ID"), filetredTargets.getInt("ACTIVITY_ID"), filetredTargets.getInt("REC_NUMBER")));
			    
			currentTgt = new MiniTargetStatus(filetredTargets.getString("PLAN_ID"), filetredTargets.getInt("REC_NUMBER"),
							  filetredTargets.getInt("ACTIVITY_ID"), filetredTargets.getString("TARGET_NAME"), filetredTargets.getInt("STATUS"),
							  filetredTargets.getTimestamp("START_TIME"), filetredTargets.getTimestamp("COMPLETION_TIME"),this);

                        // Matching targets are grouped per activity under the plan ID, activity ID
                        // and run number. A group's counter always equals the size of its target
                        // list.
                        FilterActivity temp3= (FilterActivity)filterSet.get(new ActivityInstanceKey(tempPlanID, ((Integer) tempActID).intValue(), ((Integer) tempRecNum).intValue()));
			if(temp3!=null){//if the activity is already in the hashtable continue
			    temp3.addTarget();                    
			    temp3.addChildren(currentTgt);
			    continue;
			}
		
			FilterActivity fa = new FilterActivity(currentActivity, 1, currentTgt);
			
			//the filetred out activities hashtable
			
			filterSet.put(new ActivityInstanceKey(tempPlanID, ((Integer) tempActID).intValue(), ((Integer) tempRecNum).intValue()) ,fa);
                       
		    }//end of filtering activity set      

		    Enumeration e = filterSet.elements();
		    FilterActivity tempFA=null;
	            MiniPlanStatus fPlan = null;
		    MiniActivityStatus fAct=null;
		    Vector mapping = new Vector();
		    Integer temp2;
		    String tempString2=null;
		    Vector m = new Vector();
                    
		    // If no target matched, every activity's children are dropped without events, since
		    // the loop below has nothing to announce.
		    if(filterSet.size()==0 && activities != null){
			Enumeration enum_all_act = activities.elements();
			while(enum_all_act.hasMoreElements()){
			    ApfTreeTableNode mas = (ApfTreeTableNode)enum_all_act.nextElement();
			    mas.discardChildren();
			}
		    }
		    
		    while(e.hasMoreElements()){
			
			if(tempFA != null)
			    tempFA = null;
			tempFA = (FilterActivity) e.nextElement();
			fAct = tempFA.getMas();
			fPlan = (MiniPlanStatus)plans.get(new PlanInstanceKey(fAct.getPlanId(), fAct.getRecNum()));
			// Old children are removed (with a removal event) before the grouped targets are set;
			// inserts are then announced for indices 0 to n-1. Example: three matching targets
			// under one activity give one insert event with indices 0, 1 and 2.
			discardChildrenFromActivity(fPlan, fAct);
			fAct.setChildren(tempFA.getMts());
				
			if (fAct.getChildCount() > 0)
			    {
				int [] inds = new int [fAct.getChildCount()];	

				for (int i=0; i<inds.length; i++)
				    inds[i] = i;	
				fireTreeNodesInserted(this, new Object [] {root, fPlan,fAct }, inds, null);
			    }
		    }
		    return;
		}
						
		// Rows must come grouped by activity; the activity nodes come from the tables, not from
		// the rows.
		ResultSet db_rs = db.queryTargetStatus(tgtCondition);
                 
		while (db_rs.next())
		    {
			parentPlan = (MiniPlanStatus) plans.get(new PlanInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUMBER")));
			currentActivity = (MiniActivityStatus) activities.get(new ActivityInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("ACTIVITY_ID"), db_rs.getInt("REC_NUMBER")));
			
			// When the activity changes, the previous one's children are dropped and it is queued
			// for reload; the last activity met is handled after the loop, with the last row's
			// plan.
			if (previousActivity != null && currentActivity != previousActivity)
			    {
				discardChildrenFromActivity((MiniPlanStatus) plans.get(new PlanInstanceKey(previousActivity.getPlanId(), previousActivity.getRecNum())), previousActivity);
				activitiesToReload.addElement(previousActivity);
			    }
                
			previousActivity = currentActivity;
			count++;
		    }//while
		    	
		discardChildrenFromActivity(parentPlan, currentActivity); 
		activitiesToReload.addElement(currentActivity);
				
		for (int i=0; i<activitiesToReload.size(); i++)
		    {
			currentActivity = (MiniActivityStatus) activitiesToReload.elementAt(i);
			parentPlan = (MiniPlanStatus) plans.get(new PlanInstanceKey(currentActivity.getPlanId(), currentActivity.getRecNum()));
			// Each queued activity rebuilds its children through its own loadChildren, after which
			// all its child indices are announced as inserted.
			currentActivity.loadChildren();
			if (currentActivity.getChildCount() > 0)
			    {
				int [] inds = new int [currentActivity.getChildCount()];
								
				for (int j=0; j<inds.length; j++) inds[j] = j;
								
				fireTreeNodesInserted(this, new Object [] {root, parentPlan, currentActivity}, inds, null);
			    }
		    }
	    } catch (Exception e) { e.printStackTrace();}
	finally
	    {
		setIsLoading(false);
	    }
    }

    /**
     * Updates status and times of one activity's loaded targets in place, without events. The i-th
     * row is compared with the i-th child, so both must be in the same target-name order; a row
     * whose name differs from the child at that position is ignored.
     */
    protected void reloadTargets(String planId, int recNum, int actId) 
    {
	MiniPlanStatus parentPlan = null;
	MiniActivityStatus parentActivity = null;
	MiniTargetStatus currentTgt;
	int i=0;
	Vector tempList = new Vector();

	setIsLoading(true);
        String tgtCondition = getReloadCondition(planId, recNum, actId);
		
	try
	    {  
	        ResultSet db_rs = db.queryTargetStatus(tgtCondition);
		parentPlan = (MiniPlanStatus) plans.get(new PlanInstanceKey(planId, recNum));
		parentActivity = (MiniActivityStatus) activities.get(new ActivityInstanceKey(planId, actId, recNum));
		while(db_rs.next()) 
		    {
			currentTgt = (MiniTargetStatus) parentActivity.getChild(i);	
			if (currentTgt != null)
			    {
				if (currentTgt.getTargetName().equals(db_rs.getString("TARGET_NAME")))
				    {
					currentTgt.setStatus(db_rs.getInt("STATUS"));
					currentTgt.setStarted(db_rs.getTimestamp("START_TIME"));
					currentTgt.setCompleted(db_rs.getTimestamp("COMPLETION_TIME"));
				    }
			    }
				    
			i++;
		    } // while
	    } catch(Exception e) {}
	finally
	    {
		setIsLoading(false);
	    }
    }

  /**
   * Reloads the targets for a changed set of gateways
   */
    protected void reloadTargetsToGateways() 
    {
	MiniTargetStatus currentTgt = null;
	MiniGatewayStatus currentGW = null;
	MiniGatewayStatus previousGW = null;
	String lastPlanID = null;
	int lastRecNum = 0;
	int count = 0;
	Vector tempList = new Vector();
	Vector gwToReload;
		
	setIsLoading(true);

        String tgtCondition = getReloadCondition();
	if (tgtCondition.equals("")) {
	    setIsLoading(false);
	    return;
	}
			
	try
	    {
                  ResultSet db_rs;

		// A "T" param reads through the filtered-by-gateway query; otherwise the plain target
		// query is used.
		if(param != null && param.equalsIgnoreCase("T")){

		    db_rs = db.queryFilteredTargetsByGateway(tgtCondition, filterData);
		}
		else{
		    db_rs = db.queryTargetStatus(tgtCondition);
		}
		
		gwToReload = new Vector();
				
		while (db_rs.next())
		    {
			// With plansFT set, rows of plan runs not in it are skipped.
			if(plansFT != null && plansFT.get(new PlanInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUMBER")))==null)
			    continue;

			MiniPlanStatus parentPlan =(MiniPlanStatus)plans.get(new PlanInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUMBER")));

			currentGW = (MiniGatewayStatus) gateways.get(
								    new GatewayStatusKey(DBInterface.getPlanID(db_rs),  DBInterface.getActivityID(db_rs),
											 DBInterface.getRecNumber(db_rs), DBInterface.getGatewayLabel(db_rs)));
						
			// When the gateway changes, the previous gateway's children are removed (with an
			// event) and it is queued for reload.
			if (previousGW != null && currentGW != previousGW)
			    {	
				discardChildrenFromGateway(currentGW, previousGW);
				gwToReload.addElement(previousGW);
			    }
                     
			previousGW = currentGW;
			count++;
		    }
				
		// No gateway change was seen (zero or one gateway in the rows): every gateway in gateways
		// has its children cleared by setting them to null, without events, and is queued.
		// Otherwise the last gateway met is cleared and queued.
		if(gwToReload.size() == 0){
		    Enumeration gwEnumeration = gateways.elements();
		    ApfTreeTableNode gw = null;
		    while(gwEnumeration.hasMoreElements()){
			gw = (MiniGatewayStatus)gwEnumeration.nextElement();
			gw.children = null;
			gwToReload.addElement(gw);
		    }
		}
		else{
		    discardChildrenFromGateway(currentGW, previousGW); 
		    
		    gwToReload.addElement(previousGW);
		}
		for (int i=0; i<gwToReload.size(); i++)
		    {
			currentGW = (MiniGatewayStatus) gwToReload.elementAt(i);
					
			// Each queued gateway rebuilds its children, then inserts are announced for all
			// indices under root, plan, activity and gateway; gateways whose plan is gone fire
			// nothing.
			currentGW.loadChildren();
			MiniPlanStatus p =(MiniPlanStatus) plans.get(new PlanInstanceKey(currentGW.getPlanId(), currentGW.getRecNum()));
			if ((currentGW.getChildCount() > 0) && p != null)
			    {
				int [] inds = new int [currentGW.getChildCount()];
								
				for (int j=0; j<inds.length; j++) inds[j] = j;
								
				fireTreeNodesInserted(this, new Object [] {root, p, activities.get(new ActivityInstanceKey(currentGW.getPlanId(), currentGW.getActivityId(), currentGW.getRecNum())), currentGW}, inds, null);
			    }
		    }
	    } catch (Exception e) 
		{ 
		    e.printStackTrace();
		}
	finally
	    {
		setIsLoading(false);
	    }
    }

  /** Refreshes the targets loaded under the gateways of the specified activity
   */
    protected void reloadTargetsToGateways(String planId, int recNum, int actId) 
    {
	MiniPlanStatus parentPlan = null;
	MiniActivityStatus parentActivity = null;
	MiniGatewayStatus currentGW = null;
	MiniGatewayStatus previousGW = null;
	MiniTargetStatus currentTgt = null;
	int i=0;
	Vector changedTgts = new Vector();
	setIsLoading(true);

        // The single-activity condition is reused with its target-name order replaced by gateway
        // then target name.
        String tgtCondition = getReloadCondition(planId, recNum, actId);
	// Rows must come grouped by gateway, and by target name within one gateway.
	tgtCondition = tgtCondition.substring(0, tgtCondition.lastIndexOf("ORDER BY")) + "ORDER BY GATEWAY_LABEL, TARGET_NAME";
	if (tgtCondition.equals(""))
	    return;
			
	try 
	    {
  		parentPlan = (MiniPlanStatus) plans.get(new PlanInstanceKey(planId, recNum));
		parentActivity = (MiniActivityStatus) activities.get(new ActivityInstanceKey(planId, actId, recNum));
		ResultSet db_rs = db.queryTargetStatus(tgtCondition);
				
		while (db_rs.next())
		    {
			currentGW = (MiniGatewayStatus) gateways.get(
								     new GatewayStatusKey(DBInterface.getPlanID(db_rs), DBInterface.getActivityID(db_rs), 
											  DBInterface.getRecNumber(db_rs), DBInterface.getGatewayLabel(db_rs)));
			if (previousGW != null && currentGW != previousGW)
			    {
				// a new gateway starts: notify the changed targets of the previous one
				i = 0;
				int [] inds = new int [changedTgts.size()];
				int j = 0;
				Enumeration e = changedTgts.elements();
				while (e.hasMoreElements())
				    {
					inds [j] = ((Integer) e.nextElement()).intValue();
					j++;
				    }
				fireTreeNodesChanged(this, new Object [] {root, parentPlan, parentActivity, previousGW}, inds, null);
				changedTgts.removeAllElements();
			    }
			// Targets are matched by position within the current gateway: i restarts at 0 on each
			// gateway change, and a row updates the child at i only when the names agree. Example:
			// gateway G with children t1, t2 and rows t1, t3 updates only t1 and reports index 0.
			currentTgt = (MiniTargetStatus) currentGW.getChild(i);
			if (currentTgt != null && currentTgt.getTargetName().equals(db_rs.getString("TARGET_NAME")))
			    {
				currentTgt.setStatus(db_rs.getInt("STATUS"));
				currentTgt.setStarted(db_rs.getTimestamp("START_TIME"));
				currentTgt.setCompleted(db_rs.getTimestamp("COMPLETION_TIME"));
				changedTgts.addElement(new Integer(i));
			    }
			previousGW = currentGW;
			i++;
		    }
		// Matched indices of the last gateway go out in one final event.
		if (changedTgts.size() > 0)
		    {
			int [] inds = new int [changedTgts.size()];
			for (int j=0; j<inds.length; j++)
			    inds [j] = ((Integer) changedTgts.elementAt(j)).intValue();
			fireTreeNodesChanged(this, new Object [] {root, parentPlan, parentActivity, previousGW}, inds, null);
		    }
	    } catch (Exception e) { }
	finally
	    {
		setIsLoading(false);
	    }
    }

    /**
     * Same positional update for one gateway, with one change event at the end listing the matched
     * indices; errors end the call without notice.
     */
    void reloadTargetsToGateways(String plan_id,int rec_number,int activity_id, String gateway_label)
    {
	MiniPlanStatus parentPlan = null;
	MiniActivityStatus parentActivity = null;
	MiniGatewayStatus currentGW = null;
	MiniTargetStatus currentTgt = null;
	int i=0;
	Vector changedGW = new Vector();
	setIsLoading(true);

	String tgtCondition = getReloadCondition(plan_id, rec_number, activity_id, gateway_label);
	if (tgtCondition.equals(""))
	    return;

	try 
	    {
		parentPlan = (MiniPlanStatus) plans.get(new PlanInstanceKey(plan_id, rec_number));
		parentActivity = (MiniActivityStatus) activities.get(new ActivityInstanceKey(plan_id, activity_id, rec_number));
		currentGW = (MiniGatewayStatus) gateways.get(new GatewayStatusKey(plan_id, activity_id, rec_number, gateway_label));
		ResultSet db_rs = db.queryTargetStatus(tgtCondition);
                 
		while (db_rs.next())
		    {
			currentTgt = (MiniTargetStatus) currentGW.getChild(i);	
			if (currentTgt != null)
			    {
				if (currentTgt.getTargetName().equals(db_rs.getString("TARGET_NAME")))
				    {
					currentTgt.setStatus(db_rs.getInt("STATUS"));
					currentTgt.setStarted(db_rs.getTimestamp("START_TIME"));
					currentTgt.setCompleted(db_rs.getTimestamp("COMPLETION_TIME"));
					changedGW.addElement(new Integer(i));
				    }
			    }
				
			i++;
		    } //while
		if (changedGW.size() > 0)
		    {
			int [] inds = new int [changedGW.size()];
			for (int j=0; j<inds.length; j++)
			    inds [j] = ((Integer) changedGW.elementAt(j)).intValue();
			fireTreeNodesChanged(this, new Object [] {root, parentPlan, parentActivity, currentGW}, inds, null);
		    }
	    } catch(Exception e) {  }
	finally
	    {
		setIsLoading(false);
	    }
    }

  /*
   * Refreshes the targets loaded under the depots
   */
    protected void reloadTargetsToDepots() 
    {
        MiniTargetStatus currentTgt = null;
        MiniDepotStatus currentDepot = null;
        MiniDepotStatus previousDepot = null;
        int i = 0;
	Vector changedD = new Vector();
 	setIsLoading(true);

	String tgtCondition = getReloadCondition();
	if (tgtCondition.equals("")) {
	    setIsLoading(false);
	    return;
	}
	    
	try 
            {
		// Rows are matched to depot children by position, with i reset at each depot change; plan
		// and activity in each event come from the current row.
		ResultSet db_rs = db.queryTargetStatus(tgtCondition);
 
                while (db_rs.next()) {
			MiniPlanStatus parentPlan = (MiniPlanStatus) plans.get(new PlanInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUMBER")));
			MiniActivityStatus parentActivity = (MiniActivityStatus) activities.get(new ActivityInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("ACTIVITY_ID"), db_rs.getInt("REC_NUMBER")));
                    	
                	currentDepot = (MiniDepotStatus) depots.get(new GatewayStatusKey(DBInterface.getPlanID(db_rs), DBInterface.getActivityID(db_rs), 
												 DBInterface.getRecNumber(db_rs), DBInterface.getDepotLabel(db_rs)));
                    
                    	if ( previousDepot != null && currentDepot != previousDepot)
                    	{
				// a new depot starts: notify the changed targets of the previous one
				i = 0;
				int [] inds = new int [changedD.size()];
				int j = 0;
				Enumeration e = changedD.elements();
				while (e.hasMoreElements())
				    {
					inds [j] = ((Integer) e.nextElement()).intValue();
					j++;
				    }
				fireTreeNodesChanged(this, new Object [] {root, parentPlan, parentActivity, previousDepot}, inds, null);
				changedD.removeAllElements();
                    	}
			// A child at position i is updated only when its name equals the row's target name.
			currentTgt = (MiniTargetStatus) currentDepot.getChild(i);
			if (currentTgt != null && currentTgt.getTargetName().equals(db_rs.getString("TARGET_NAME")))
			    {
				currentTgt.setStatus(db_rs.getInt("STATUS"));
				currentTgt.setStarted(db_rs.getTimestamp("START_TIME"));
				currentTgt.setCompleted(db_rs.getTimestamp("COMPLETION_TIME"));
				changedD.addElement(new Integer(i));
			    }
           
                    	previousDepot = currentDepot;
                    	i++;
                }
            } catch (Exception e) { }
	finally
	    {
		setIsLoading(false);
	    }
    }

    /*
     * Refreshes the targets loaded under the depots of the specified activity
     */
    protected void reloadTargetsToDepots(String planId, int recNum, int actId)
    {
        MiniDepotStatus currentDepot = null;
        MiniDepotStatus previousDepot = null;
        MiniTargetStatus currentTgt = null;
        int i=0;
        Vector changedD = new Vector();
 	setIsLoading(true);
	    
	String tgtCondition = getReloadCondition(planId, recNum, actId);
	if (tgtCondition.equals(""))
	    return;
 
        try 
        {
		// The single-activity condition orders rows by target name only, and the loop starts a new
		// position count at each depot change.
		ResultSet db_rs = db.queryTargetStatus(tgtCondition);                 
                
                while (db_rs.next())
                {
			MiniPlanStatus parentPlan= (MiniPlanStatus) plans.get(new PlanInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("REC_NUMBER")));
                    	MiniActivityStatus parentActivity = (MiniActivityStatus) activities.get(new ActivityInstanceKey(db_rs.getString("PLAN_ID"), db_rs.getInt("ACTIVITY_ID"), db_rs.getInt("REC_NUMBER")));
                    	
                    	currentDepot = (MiniDepotStatus) depots.get(new GatewayStatusKey(DBInterface.getPlanID(db_rs), DBInterface.getActivityID(db_rs), 
												 DBInterface.getRecNumber(db_rs), DBInterface.getDepotLabel(db_rs)));

                    	if (previousDepot != null && currentDepot != previousDepot)
                    	{
				// a new depot starts: notify the changed targets of the previous one
				i = 0;
				int [] inds = new int [changedD.size()];
				int j = 0;
				Enumeration e = changedD.elements();
				while (e.hasMoreElements())
				    {
					inds [j] = ((Integer) e.nextElement()).intValue();
					j++;
				    }
				fireTreeNodesChanged(this, new Object [] {root, parentPlan, parentActivity, previousDepot}, inds, null);
				changedD.removeAllElements();
                    	}
			currentTgt = (MiniTargetStatus) currentDepot.getChild(i);
			if (currentTgt != null && currentTgt.getTargetName().equals(db_rs.getString("TARGET_NAME")))
			    {
				currentTgt.setStatus(db_rs.getInt("STATUS"));
				currentTgt.setStarted(db_rs.getTimestamp("START_TIME"));
				currentTgt.setCompleted(db_rs.getTimestamp("COMPLETION_TIME"));
				changedD.addElement(new Integer(i));
			    }
			previousDepot = currentDepot;
			i++;
                }
                
        } catch (Exception e) { }
	finally
	    {
		setIsLoading(false);
	    }
    }

  /*
   * Sets the static ordering criteria used by the queries
   * and reloads all plans, activities and targets with them.
   *
   * @param fieldName the column to order by
   * @param asc whether the order is ascending
   */
  public void sortByColumn(String fieldName, boolean asc){

    // These are static, so the new order applies to every model instance on its next load.
    field = fieldName;
    isAsc = asc;

    //we reload everything .. there is no other way
    discardAllData();
    // reloadAllData discards again itself and returns at once if a reload is already running.
    reloadAllData();
  }

  /*
   * Removes all children of the specified parent activity
   */
    private void discardChildrenFromActivity(ApfTreeTableNode parentPlan, MiniActivityStatus activity)
    {
	// Indices come from the visible child count before discarding, so the removal event lists
	// positions 0 to n-1 that views still show; it is fired after the children are gone. An index
	// error from a listener is printed, not rethrown.
	int [] inds = new int [activity.getVisibleChildCount()];
	for (int i=0; i<inds.length; i++) inds[i] = i;
	Object [] refs = {root, parentPlan, activity};
		
	activity.discardChildren();
	activity.setTgtCount(0);
	try {
	    fireTreeNodesRemoved(ApfTreeTableModel.this, refs, inds, null);
	} catch(ArrayIndexOutOfBoundsException e) {
	    e.printStackTrace();
	}
    }

    private void discardChildrenFromGateway(ApfTreeTableNode parentPlan, MiniGatewayStatus gateway)
    {
	// Does the same for a gateway, without catching listener errors. The path is taken from the
	// gateway's own plan and activity.
	int [] inds = new int [gateway.getVisibleChildCount()];
	for (int i=0; i<inds.length; i++) inds[i] = i;
	Object [] refs = {root, plans.get(new PlanInstanceKey(gateway.getPlanId(), gateway.getRecNum())),
			  activities.get(new ActivityInstanceKey(gateway.getPlanId(), gateway.getActivityId(), gateway.getRecNum())), gateway};
		
	gateway.discardChildren();
	gateway.setTgtCount(0);
	fireTreeNodesRemoved(ApfTreeTableModel.this, refs, inds, null);
    }

    /**
     * Linear scan of the filter array; true if number occurs at any position. Example: with filter
     * {NO_FILTER}, 256 gives true and any other value false.
     */
    private boolean isFilter(int number){
	for(int i=0;i< filter.length;i++){
	    if(filter[i] == number)
		return true;
	}
	return false;
    }

    public Vector getFilterData() {
        return filterData;
    }

    /**
     * Replaces the saved query and derives filterName from entry 0 and param from entry 9; any
     * failure, such as a null or shorter vector, sets both to null, which makes later loads
     * unfiltered. Nothing is reloaded here.
     */
    public void setFilterData(Vector filterData) 
    {
    	this.filterData = filterData;
    	
        try
        {
            filterName = ((QueryData) filterData.get(0)).getIvData();
            param = ((QueryData) filterData.get(9)).getIvData();
        }catch (Exception e)
        {
            filterName = null;
            param = null;
        }

    	
    }

    public String getFilterName() {
        return filterName;
    }

    /**
     * Changes only the name; filterData and param stay as they are, and a non-null name makes
     * later loads take the filtered paths.
     */
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

/**
 * Per plan run record for target filtering: the activity ids with matching targets and how many
 * distinct ones were counted.
 */
private class PlanInfo {

	private String planID				= null;
	private HashSet  actID				= null;
	private int recNum				= 0; 
	private int activites				= 0;

	PlanInfo(String planID, int recNum){
		this.planID = planID;
		this.actID  = new HashSet( 50 );
		this.recNum = recNum;
		// The count starts at 1 because the record is made for the row of its first activity.
		activites++;	
	}

	PlanInfo(){}

	public boolean getActID(int i){
		return actID.contains(new Integer(i));
	}

	public int getActivites() {
		return activites;
	}

	public String getPlanID() {
		return planID;
	}

	public int getRecNum() {
		return recNum;
	}

	public void setActID(int i) {
		actID.add(new Integer(i));
	}

	public void setActivites(int i) {
		activites = i;
	}

	public void setActivites() {
		activites++;
	}

	public void setPlanID(String string) {
		planID = string;
	}

	public void setRecNum(int i) {
		recNum = i;
	}

}

	/**
	 * Plain holder for one activity row: plan id, record number, status, times and the three child
	 * counts, so the list loaders can pick the count matching the grouping.
	 */
	private class ActInfo{

		private String planID	= null;
		private int actID	= 0;
		private String actName	= null;
		private int aStatus	= 0 ;
		private java.util.Date  aStartTime = null;
		private java.util.Date  aComplTime = null;
		private int aRecNum	= 0;
		private int targets	= 0;
		private int gateways	= 0;
		private int depots	= 0;

		public ActInfo(){}

		public java.util.Date getAComplTime() {
			return aComplTime;
		}

		public int getActID() {
			return actID;
		}

		public String getActName() {
			return actName;
		}

		public int getARecNum() {
			return aRecNum;
		}

		public java.util.Date getAStartTime() {
			return aStartTime;
		}

		public int getAStatus() {
			return aStatus;
		}

		public int getDepots() {
			return depots;
		}

		public int getGateways() {
			return gateways;
		}

		public String getPlanID() {
			return planID;
		}

		public int getTargets() {
			return targets;
		}

		public void setAComplTime(java.util.Date date) {
			aComplTime = date;
		}

		public void setActID(int i) {
			actID = i;
		}

		public void setActName(String string) {
			actName = string;
		}

		public void setARecNum(int i) {
			aRecNum = i;
		}

		public void setAStartTime(java.util.Date date) {
			aStartTime = date;
		}

		public void setAStatus(int i) {
			aStatus = i;
		}

		public void setDepots(int i) {
			depots = i;
		}

		public void setGateways(int i) {
			gateways = i;
		}

		public void setPlanID(String string) {
			planID = string;
		}

		public void setTargets(int i) {
			targets = i;
		}

	}

	/**
	 * Plain holder for one plan row in the "P"/"A" filter path.
	 */
	private class PlnInfo{

		private String planID	= null;
		private String planName	= null;
		private int pStatus	= 0;
		private java.util.Date  pStartTime = null;
		private java.util.Date  pComplTime = null;
		private int pRecNum	= 0;
		private int pPrevStatus	= 0;
		/**
		 * Starts at 1 for the row that creates the record; setActivities() adds one for each
		 * further row of the same plan.
		 */
		private int activities	= 1;
		private int targets	= 0;
		private int gateways	= 0;
		private int depots	= 0;
	
		public PlnInfo(String planID, int rNum){
			this.planID	= planID;
			this.pRecNum	= rNum;
		}


		public int getActivities() {
			return activities;
		}

		public int getDepots() {
			return depots;
		}

		public int getGateways() {
			return gateways;
		}

		public java.util.Date getPComplTime() {
			return pComplTime;
		}

		public String getPlanID() {
			return planID;
		}

		public String getPlanName() {
			return planName;
		}

		public int getPPrevStatus() {
			return pPrevStatus;
		}

		public int getPRecNum() {
			return pRecNum;
		}

		public java.util.Date getPStartTime() {
			return pStartTime;
		}

		public int getPStatus() {
			return pStatus;
		}

		public int getTargets() {
			return targets;
		}

		public void setActivities(int i) {
			activities = i;
		}

		public void setActivities(){
			activities++;
		}

		public void setDepots(int i) {
			depots = i;
		}

		public void setGateways(int i) {
			gateways = i;
		}

		public void setPComplTime(java.util.Date date) {
			pComplTime = date;
		}

		public void setPlanID(String string) {
			planID = string;
		}

		public void setPlanName(String string) {
			planName = string;
		}

		public void setPPrevStatus(int i) {
			pPrevStatus = i;
		}

		public void setPRecNum(int i) {
			pRecNum = i;
		}

		public void setPStartTime(java.util.Date date) {
			pStartTime = date;
		}

		public void setPStatus(int i) {
			pStatus = i;
		}

		public void setTargets(int i) {
			targets = i;
		}

	}
	/**
	 * Holds the matching targets of one activity in the "T"-filtered reloadTargets: mas is the
	 * activity node, mts its new children in row order and filteredTarget their count.
	 */
	private class FilterActivity {
		private int filteredTarget		= 0;
		private MiniActivityStatus mas	= null;
		private Vector mts				= new Vector();

	public FilterActivity(MiniActivityStatus m, int n, MiniTargetStatus t)
	{
		mas = m;
		filteredTarget = n;
		mts.addElement(t);
	}
	public void addChildren(MiniTargetStatus m){
	    mts.addElement(m);
	}

	public int getFilteredTarget() {

		return filteredTarget;
	    
	}

	public MiniActivityStatus getMas() {
		return mas;
	}
	
	public void setFilteredTarget(int i) {
		filteredTarget = i;
	}
	
	public void setMas(MiniActivityStatus status) {
		mas = status;
	}
	
	/**
	 * Private, but the enclosing class calls it together with addChildren so the count keeps up
	 * with the list.
	 */
	private void addTarget(){

	    filteredTarget++;
	}

	    public Vector getMts() {
		return mts;
	}
	    
        public void setMts(Vector vector) {
                mts = vector;
	    }

	}

}
