package com.syrerio.apm.monitor;

import com.syrerio.apm.model.AggregateStatus;
import com.syrerio.apm.model.ExecutionStats;
import com.syrerio.apm.util.DBInterface;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.tree.TreePath;

/**
 * The control class of the monitor data model.
 * All the objects charged of gathering information form the database are controlled here.
 *
 */
class ApfTreeTableModel extends AbstractTreeTableModel implements ResourceConstants{

    public static final String bin_copyright =
    "\n\nLicensed Materials - Property of Example Vendor \n"+
    "5698-SWD \n"+
    "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"+
    "US Government Users Restricted Rights - Use, duplication or \n"+
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    /** No grouping of targets constant. */
    public static final int NO_GROUPING = 0;
    /** Grouping of targets by gateway constant. */
    public static final int GATEWAY_GROUPING = 1;
    /** Grouping of targets by depot constant. */
    public static final int DEPOT_GROUPING = 2;
    /** No values have filter constant. */
    public static final int NO_FILTER = 256;
    /** Unlimited number of targets. */
    public static final int NO_TGT_LIMITS = -1;

    private DBInterface db;
    private Hashtable plans, activities, gateways, depots;
    private int grouping;
    private LoadingStateObservable loading;
    private TreePath selected;
    private int[] filter;
    /**
     * -1 means no cap. The cap applies to targets loaded per activity and per gateway, but not per
     * depot.
     */
    private int maximumTargetsNumber = NO_TGT_LIMITS;
    // This variable helps to know when a complete refresh has started.
    private static boolean reloadAllStarted = false;

    // Column labels and classes
    protected static String [] cNames = {"ColSelected", "Name","Recursion","Status","Started", "Completed"};
    /**
     * This array is parallel to cNames: index i of both describes the same column, and the case
     * numbers in getValueAt follow the same order. TreeTableModel.class marks column 1 as the tree
     * column. cNames holds resource keys, which getColumnName translates.
     */
    protected static Class [] cTypes = {Boolean.class, TreeTableModel.class, Integer.class ,String.class, Date.class, Date.class};

    /**
     * Sort column and direction for the plan query. They default to START_TIME ascending and are
     * changed through sortByColumn.
     */
    String field="START_TIME";
    boolean isAsc=true;

    /**
     * TableModel constructor.
     *
     * @param db    a Database object to access the monitored database
     * @throws Exception if the model cannot be initialised
     */
    public ApfTreeTableModel(com.syrerio.apm.util.DBInterface db)throws Exception
    {
        // The tables are created before the try, so the clean-up methods always find them set.
        plans = new Hashtable();
        activities = new Hashtable();
        gateways = new Hashtable();
        depots = new Hashtable();

        try {
            this.db = db;
            // The root must exist before loadPlans, which attaches plans to it. loading must exist
            // before any loader calls setIsLoading.
            setRoot(new RootTreeTableNode(this));
            grouping = NO_GROUPING;
            filter = new int[]{NO_FILTER};
            loading = new LoadingStateObservable();

           // Plans are loaded before activities because activity rows whose plan is not in the
           // table are skipped.
           loadPlans();
           loadActivities();

        } catch (Exception e) {
            throw(e);
        }
    }

    /**
     * Changes the state of the model to notify the observers that a loading is
     * being or not being done. This is used by ApfStatusTreeTable to notify the user
     * that a reloading is in progress.
     *
     * @param bValue    a boolean indicating the mode of the model
     */
    public void setIsLoading(boolean bValue)
    {
        // Calls do not nest. Any method that lowers the flag lowers it for all callers, so during
        // reloadAllData observers can see it drop before the whole reload has finished.
        loading.setIsLoading(bValue);
    }


    /**
     * A TableModelListener is added to the model to notice when something in the model changes.
     *
     * @param o a Observer
     */
    public void addObserver(Observer o)
    {
        loading.addObserver(o);
    }

     /**
     * Removes a TableModelListener.
     *
     * @param o a Observer
     */
    public void deleteObserver(Observer o)
    {
        loading.deleteObserver(o);
    }

     /**
     * Removes all the TableModelListeners.
     */
    public void deleteObservers()
    {
        loading.deleteObservers();
    }

    /** Shows if the refreshing was initiated globally (reloadAllData), or by a refresh of one item */
    public boolean reloadAllEnded()
    {
        // The flag is static, so this returns false for every instance while any reloadAllData is
        // running.
        return !reloadAllStarted;
    }

    /**
     * Removes the indicated plan from the database, and it's children from the model.
     *
     * @param plan  a MiniPlanStatus object to be deleted
     */
    public void deletePlan(MiniPlanStatus plan)
    {
        try
        {
            // Database first, model second. The node is removed only after the commit. On any
            // failure the transaction is rolled back and the tree is left unchanged, and a failed
            // rollback is ignored.
            db.removeStatusAndActivityPlan(plan.getPlanId(), plan.getRecNum());
            db.commit();

            removeBranch((ApfTreeTableNode)(this.root), plan);
        }
        catch(Exception e) {
            try {
                db.rollback();
            }
            catch (Exception e1){}
        }
    }

    /**
     * Sets the node that has the scrollbar on and informs all the listeners of it.
     *
     * @param newSelected   a TreePath object
     */
    public void setSelected(TreePath newSelected)
    {
        // Both the new path and the previous path are reported, so both rows repaint their
        // selection column. On the first selection only the new path is reported.
        Object[] changed;
        if (selected != null){
            changed = new Object[]{newSelected,selected};
        }
        else{
            changed = new Object[]{newSelected};
        }
        selected = newSelected;

        fireTreeNodesChanged(this,changed,new int[0],new Object[0]);
    }

    /**
     * No event is fired here.
     */
    public void setSelectedToNull()
    {
        selected = null;
    }

    public TreePath getSelected()
    {
        return selected;
    }

    /**
     * Retrieves a the indicated child of the node.
     *
     * @param nd    the node whose child must be taken
     * @param i the index to take the child
     * @return      The child of the node
     */
    public Object getChild( Object nd, int i ) {
        return ( (ApfTreeTableNode) nd ).getChild( i );
    }

    /**
     * Retrieves the number of children contained in the specified node.
     *
     * @param parent    the node whose children are counted
     *
     * @return      the number of children
     */
    public int getChildCount( Object parent )
    {
        return((ApfTreeTableNode)parent).getChildCount();
   }
    /***
     * Retrieves the number of columns to display.
     *
     * @return  the number of columns
     */
    public int getColumnCount()
    {
        return cNames.length;
    }


    /**
     * Retrives the name of the column at index col
     *
     * @param  col          the index of the column to return the name of.
     * @return String   the name of the column to display
     */
    public String getColumnName(int col)
    {
        return ApfMonitorResources.getString(cNames[col]);
    }

    /**
     * Retrives the Class of the column at index col
     *
     * @param  col  the index of the column to return the Class of.
     * @return Class    the class that represents the object in the viewport
     */
    public Class getColumnClass( int col )
    {
        return cTypes[col];
    }

    /**
     * Retrieves the value of the column at index colCnt for the specified item.
     *
     * @param  nodeObj         the node whose value must be taken
     * @param  colCnt         the index of the column to take the value.
     * @return Object   the returned object which represents the cell value
     */
    public Object getValueAt( Object nodeObj, int colCnt )
    {
        ApfTreeTableNode nd = (ApfTreeTableNode)nodeObj;
        switch(colCnt) {
        case 0: {
            // Column 0 is true only for the node at the end of the selected path, compared with
            // equals.
            if (selected == null){
                return new Boolean(false);
            }
            else {
                ApfTreeTableNode sel = (ApfTreeTableNode) selected.getLastPathComponent();
                return new Boolean(sel.equals((Object)nd));
            }
        }
        case 1: return (nd.getName());
        case 2:
            // Recursion is shown only for plans; other rows return null.
            if (nd instanceof MiniPlanStatus)
                    return (new Integer ((((MiniPlanStatus)nd).getRecNum())));
            else
                return null;
        case 3: return (new Integer(nd.getStatus()));
        case 4: return (nd.getStarted());
        case 5: return (nd.getCompleted());
        }
        return null;
    }

    /**
     * Clears the model and frees the memory.
     */
    protected void discardAllData()
    {
        // Children are dropped from the innermost indexed nodes outward: depots, gateways,
        // activities, plans, then the root. Every table is then replaced, so the next loadPlans
        // finds an empty table and treats every row as new. No tree events are fired here.
        Enumeration treeEnum;
        if (depots != null){
            treeEnum = depots.elements();
            while (treeEnum.hasMoreElements())
                ((ApfTreeTableNode)treeEnum.nextElement()).discardChildren();
        }
        if (gateways != null){
            treeEnum = gateways.elements();
            while (treeEnum.hasMoreElements())
                ((ApfTreeTableNode)treeEnum.nextElement()).discardChildren();
        }

        if (activities != null){
            treeEnum = activities.elements();
            while (treeEnum.hasMoreElements())
            {
                ((ApfTreeTableNode)treeEnum.nextElement()).discardChildren();
            }
        }

        if (plans != null){
            treeEnum = plans.elements();
            while (treeEnum.hasMoreElements())
                ((ApfTreeTableNode)treeEnum.nextElement()).discardChildren();
        }

        if (this.root != null) {
            ((ApfTreeTableNode)(this.root)).discardChildren();
        }
        depots = new Hashtable();
        gateways = new Hashtable();
        activities = new Hashtable();
        plans = new Hashtable();

        // This is only a request to the JVM; a collection is not guaranteed.
        System.gc();
    }

    /**
     * Changes the model behavior to filter its responses for the different parents.
     *
     * @param newGrouping   the received grouping must be one of the constants defined in this class.
     */
    public void setGrouping(int newGrouping)throws IllegalArgumentException
    {
        // The grouping is stored before reloading because the loaders read it to choose the
        // TARGETS, GATEWAYS or DEPOTS column and the child level to build. Values other than the
        // three constants are stored as given.
        this.grouping = newGrouping;
        discardAllData();
        reloadAllData();
        fireTreeStructureChanged(this,new Object[]{root},null,null);
    }

    /**
     * Changes the filter indicating the database what type of status is being asked.
     *
     * @param newFilter    the filters to use
     */
    public void setFilter(int[] newFilter)
    {
        // A null argument throws at this length check.
        if (filter.length < newFilter.length)
        {
            filter = new int[newFilter.length];
        }

        // The caller's array itself becomes the filter, so later writes to it change the next
        // query.
        filter = newFilter;
    }

    /**
     * The maximum number of children to query when the targets by activity or targets by gateway are asked.
     *
     * @param value    the number of targets
     */
    public void setMaximumTgtNumber(int value)
    {
        maximumTargetsNumber = value;
    }

    /**
     * Removes a node from its parent.
     *
     * @param parent
     * @param child the node to remove
     */
    protected void removeBranch(ApfTreeTableNode parent, ApfTreeTableNode child)
    {
        if ((parent == null)||(child == null))
            return;

        ApfTreeTableNode deleteNode = (ApfTreeTableNode) child;

        // The index is taken before any children are removed. -1 means the child is not under this
        // parent, and then only the lookup tables are cleaned.
        int index = getIndexOfChild(parent,deleteNode);
        // first we recursively delete all children
        int chCnt;
        // Recursion descends only into nodes whose hasLoadedChildren() is true.
        if (((chCnt = deleteNode.getChildCount()) > 0)&&(deleteNode.hasLoadedChildren()))
        {
            // Walking from the last child down keeps the indexes of the children still to be
            // visited valid as each one is removed.
            for (int cnt = chCnt-1; cnt >= 0; cnt--)
                removeBranch(deleteNode,(ApfTreeTableNode)deleteNode.getChild(cnt));
        }

        // Each node type is dropped from its own lookup table, keyed the same way it was stored,
        // so later reloads no longer find it.
        if (deleteNode  instanceof MiniDepotStatus)
        {
            MiniDepotStatus deleteDepot = (MiniDepotStatus)deleteNode;
            depots.remove(new GatewayStatusKey(deleteDepot));
        }
        else if (deleteNode  instanceof MiniGatewayStatus)
        {
            MiniGatewayStatus deleteGateway = (MiniGatewayStatus)deleteNode;
            gateways.remove(new GatewayStatusKey(deleteGateway));
        }
        else if (deleteNode  instanceof MiniActivityStatus)
        {
            MiniActivityStatus deleteActivity = (MiniActivityStatus)deleteNode;
            activities.remove(new ActivityInstanceKey((MiniActivityStatus)deleteNode));
        }
        else if (deleteNode  instanceof MiniPlanStatus)
        {
            plans.remove(new PlanInstanceKey((MiniPlanStatus)deleteNode));

            // Only plan removal fires an event, at root level. The removed subtree goes with that
            // one event.
            fireTreeNodesRemoved(this,new Object[]{root}, new int[]{index},null);
        }

        if (index >= 0)
            parent.removeChildAt(index);
    }

    /**
     * Retrieves the grouping the model is asking for
     *
     * @return the grouping
     */
    public int getGrouping()
    {
        return grouping;
    }

    /**
     * Retrieves the filter the model is asking for.
     *
     * @return the filter
     */
    public int[] getFilter()
    {
        return filter;
    }

    /**
     * Retrieves the maximum number of targets allowed to be loaded.
     *
     * @return the maximum number of targets
     */
    public int getMaximumTgtNumber()
    {
        return maximumTargetsNumber;
    }

    /**
     * Retrieves a Vector of MiniTargetStatus objects.
     * The filter for this method is taken.
     *
     * @param actStatus a MiniActivityStatus object
     * @return targets a Vector of MiniTargetStatus objects
     */
    public Vector loadTargetsForActivity(MiniActivityStatus actStatus)
    {
        ResultSet rs;
        Vector targets = null;
        MiniTargetStatus tgt = null;
        try {
            // The loading flag is raised here and always lowered in finally, even when the query
            // throws.
            setIsLoading(true);
            targets = new Vector();
            // The filtered query is used unless NO_FILTER appears somewhere in the filter array.
            // An empty filter array therefore still takes the filtered branch.
            if (!isFilter(NO_FILTER))
                 rs = db.queryAllTargets(actStatus.getPlanId(), actStatus.getActivityId(), actStatus.getRecNum(),getFilter());
            else
                rs = db.queryAllTargets(actStatus.getPlanId(), actStatus.getActivityId(), actStatus.getRecNum());

            tgt = null;

            int tgtCount = 0;

            // rs.next() is evaluated before the limit test, so with a cap of N the loop still
            // advances to row N+1 and drops it. For example, a cap of 2 over 5 rows builds 2
            // targets. NO_TGT_LIMITS (-1) removes the cap, and a cap of 0 builds none.
            while ((rs.next())&&((tgtCount < maximumTargetsNumber) || (maximumTargetsNumber == NO_TGT_LIMITS)) )
            {
                tgtCount++;
                tgt = new MiniTargetStatus(rs.getString("PLAN_ID"),rs.getInt("REC_NUMBER"),rs.getInt("ACTIVITY_ID"),rs.getString("TARGET_NAME"),rs.getInt("STATUS"),rs.getTimestamp("START_TIME"),rs.getTimestamp("COMPLETION_TIME"),this);
                targets.addElement((ApfTreeTableNode)tgt);
            }

            // We set the number of targets in the Activity here, because this is
            // the number of targets loaded and not all the contained by the database.
            actStatus.setTgtCount(targets.size());
        } catch (Exception e){
        } finally {
            setIsLoading(false);
        }
        // Any exception, including a failed query, is absorbed. The caller gets the targets
        // collected up to that point, normally an empty Vector when the query itself failed. The
        // activity's target count is then left unchanged, because it is set only after the loop
        // completes.
        return targets;
    }

    /**
     * Retrieves a Vector of MiniGatewayStatus objects.
     * The filter for this method isn't taken into account.
     *
     * @param actStatus a MiniActivityStatus object
     * @return targets a Vector of MiniGatewayStatus objects
     */
    public Vector loadGatewayForActivity(MiniActivityStatus actStatus)
    {
        ResultSet rs;
        Vector gated = null;
        MiniGatewayStatus gatStatus = null;
        String currGatway = null, lastGatway= null;
        int counter, state, aggregateState;
        Timestamp started = null;
        // Date(0) is the "nothing seen yet" floor for the latest completion time. It becomes null
        // as soon as any row in the group has no COMPLETION_TIME, and stays null for the rest of
        // that group, because later rows compare only against a non-null value. Completions of
        // 10:00 and 11:30 give 11:30; completions of 10:00, null and 11:30 give null.
        Date dCompleted = new Date(0);
        ExecutionStats stats = new ExecutionStats();
        try {
            setIsLoading(true);
            gated = new Vector();
            rs = db.queryTargetStatusByGateway(actStatus.getPlanId(), actStatus.getActivityId(),actStatus.getRecNum());

            gatStatus = null;

            // Control-break loop. A gateway node is closed and stored when the label differs from
            // the previous row's label, so all rows for one gateway must arrive consecutively. If
            // a label reappears later, a second node is built; its put replaces the first in the
            // gateways table, while both stay in the returned Vector.
            while (rs.next()){
                currGatway = DBInterface.getGatewayLabel(rs);

                if ((lastGatway != null)&&(!currGatway.equals(lastGatway)))
                {
                    // we need to initiate a new object because the gateway changed
                    // we have to calculate this gateway status

                    aggregateState = AggregateStatus.getAggregateStatus(stats);
                    gatStatus = new MiniGatewayStatus(actStatus.getPlanId(),actStatus.getRecNum(),actStatus.getActivityId(),lastGatway,stats.getTotalCount(),aggregateState,started,dCompleted, this);

                    // The accumulators are reset only after the closed gateway has been built from
                    // them, so the current row starts a fresh group.
                    stats = new ExecutionStats();
                    started = null;
                    dCompleted = new Date(0);
                    gated.addElement(gatStatus);
                    // This key is the one reloadGateways and reloadGateway look up, so those
                    // methods can refresh only gateways registered here.
                    gateways.put(new GatewayStatusKey(actStatus.getPlanId(),actStatus.getActivityId(),actStatus.getRecNum(),lastGatway),gatStatus);
                }

                state = DBInterface.getTargetStatus(rs);
                counter = DBInterface.getCounter(rs);
                // Each row supplies the count of targets in one state. getAggregateStatus later
                // reduces the group's counts to the single status of the gateway.
                stats.setStateCount(state, counter);

                Date dStarted = rs.getTimestamp("START_TIME");

                // started keeps the earliest non-null START_TIME in the group. Rows with a null
                // start are ignored rather than clearing it. The cast holds because getTimestamp
                // returns a Timestamp.
                if (dStarted != null)
                    if ((started == null) || (dStarted.before(started)))
                        started = (Timestamp)dStarted;

                Date dFinish = rs.getTimestamp("COMPLETION_TIME");

                if (dFinish != null)
                {
                    if ((dCompleted != null) && (dFinish.after(dCompleted)))
                        dCompleted = dFinish;
                }
                else
                    dCompleted = null;
                lastGatway = currGatway;
            }

            // We store the last Gateway
            if (lastGatway != null) {
                aggregateState = AggregateStatus.getAggregateStatus(stats);
                // The last group never sees a label change, so it is closed here after the loop.
                gatStatus = new MiniGatewayStatus(actStatus.getPlanId(),actStatus.getRecNum(),actStatus.getActivityId(),lastGatway, stats.getTotalCount(),aggregateState,started,dCompleted, this);
                gated.addElement(gatStatus);
                gateways.put(new GatewayStatusKey(actStatus.getPlanId(),actStatus.getActivityId(),actStatus.getRecNum(),lastGatway),gatStatus);
            }

        } catch (Exception e){
        } finally {
            setIsLoading(false);
        }
        return gated;
    }

    /**
     * Retrieves a Vector of DepotStatus objects.
     * The filter for this method isn't taken into account.
     *
     * @param actStatus a MiniActivityStatus object
     * @return targets a Vector of MiniDepotStatus objects
     */
    public Vector loadDepotForActivity(MiniActivityStatus actStatus)
    {
        ResultSet rs;
        Vector targets = null;
        MiniDepotStatus depStatus = null;
        String currDepot = null, lastDepot = null;
        int counter, state, aggregateState;
        ExecutionStats stats = new ExecutionStats();
        Timestamp started = null;
        Date dCompleted = new Date (0);
        try {
            setIsLoading(true);
            targets = new Vector();
            rs = db.queryTargetStatusByDepot(actStatus.getPlanId(), actStatus.getActivityId(), actStatus.getRecNum());

            depStatus = null;

            // Same control-break and date rules as loadGatewayForActivity, keyed by depot label.
            // Depots also use GatewayStatusKey, but they live in their own table, so a depot and a
            // gateway with the same label do not collide.
            while (rs.next())
            {
                currDepot = DBInterface.getDepotLabel(rs);

                if ((lastDepot != null)&&(!currDepot.equals(lastDepot)))
                {
                    // we need to initiate a new object
                    // we have to calculate this depot status

                    aggregateState = AggregateStatus.getAggregateStatus(stats);
                    depStatus = new MiniDepotStatus(actStatus.getPlanId(),actStatus.getRecNum(),actStatus.getActivityId(),lastDepot,stats.getTotalCount(), aggregateState,started,dCompleted,this);

                    stats = new ExecutionStats();
                    started = null;
                    dCompleted = new Date(0);
                    targets.addElement(depStatus);
                    depots.put(new GatewayStatusKey(actStatus.getPlanId(),actStatus.getActivityId(),actStatus.getRecNum(),lastDepot),depStatus);
                }

                state = DBInterface.getTargetStatus(rs);
                counter = DBInterface.getCounter(rs);
                stats.setStateCount(state, counter);

                Date dStarted = rs.getTimestamp("START_TIME");

                if (dStarted != null)
                    if ((started == null) || (dStarted.before(started)))
                        started = (Timestamp)dStarted;

                Date dFinish = rs.getTimestamp("COMPLETION_TIME");

                if (dFinish != null)
                {
                    if ((dCompleted != null) && (dFinish.after(dCompleted)))
                        dCompleted = dFinish;
                }
                else
                    dCompleted = null;

                lastDepot = currDepot;
            }

            // We store the last Depot
            if (lastDepot != null) {
                aggregateState = AggregateStatus.getAggregateStatus(stats);
                depStatus = new MiniDepotStatus(actStatus.getPlanId(),actStatus.getRecNum(),actStatus.getActivityId(),lastDepot,stats.getTotalCount(), aggregateState, started, dCompleted, this);
                targets.addElement(depStatus);
                depots.put(new GatewayStatusKey(actStatus.getPlanId(),actStatus.getActivityId(),actStatus.getRecNum(),lastDepot),depStatus);
            }

        } catch (Exception e){
        } finally {
            setIsLoading(false);
        }
        return targets;
    }

    /**
     * Retrieves the targets for a MiniGatewayStatus taking into account the filter.
     *
     * @param gwStatus  the MiniGatewayStatus object to build the targets from.
     * @return          a Vector containing all the targets.
     */
    public Vector loadTargetsForGateway(MiniGatewayStatus gwStatus)
    {
        ResultSet rs;
        Vector targets = null;
        MiniTargetStatus tgt = null;

        try {
            setIsLoading(true);
            targets = new Vector();
            if (!isFilter(NO_FILTER))
                rs = db.queryTargetsByGateway(gwStatus.getPlanId(), gwStatus.getActivityId(),gwStatus.getRecNum(), gwStatus.getGatewayName(),getFilter());
            else
                rs = db.queryTargetsByGateway(gwStatus.getPlanId(), gwStatus.getActivityId(),gwStatus.getRecNum(), gwStatus.getGatewayName());

            tgt = null;
            int tgtCount = 0;

            // Same cap rule as loadTargetsForActivity. The gateway's target count becomes the
            // number actually loaded.
            while ((rs.next())&&((tgtCount < maximumTargetsNumber) || (maximumTargetsNumber == NO_TGT_LIMITS)) )
            {
                tgtCount++;
                tgt = new MiniTargetStatus(gwStatus.getPlanId(),gwStatus.getRecNum(),gwStatus.getActivityId(),rs.getString("TARGET_NAME"), rs.getInt("STATUS"),rs.getTimestamp("START_TIME"), rs.getTimestamp("COMPLETION_TIME"), this);
                targets.addElement(tgt);
            }

            // We set the number of targets in the Gateway here, because this is
            // the number of targets loaded and not all the contained by the database.
            gwStatus.setTgtCount(targets.size());

        } catch (Exception e){
        } finally {
            setIsLoading(false);
        }

        return targets;
    }

    /**
     * Retrieves the targets for a MiniDepotStatus.
     *
     * @param dpStatus  the MiniDepotStatus object to build the targets from.
     * @return          a Vector containing all the targets.
     */
    public Vector loadTargetsForDepot(MiniDepotStatus dpStatus)
    {
        ResultSet rs;
        Vector targets = null;
        MiniTargetStatus tgt;
        try {
            setIsLoading(true);
            targets = new Vector();
            rs = db.queryTargetsByDepot(dpStatus.getPlanId(), dpStatus.getActivityId(), dpStatus.getRecNum(), dpStatus.getDepotName());

            tgt = null;

            // Neither the target cap nor the filter applies here, and the depot's target count is
            // not updated.
            while (rs.next())
            {
                tgt = new MiniTargetStatus(dpStatus.getPlanId(),dpStatus.getRecNum(),dpStatus.getActivityId(),rs.getString("TARGET_NAME"), rs.getInt("STATUS"),rs.getTimestamp("START_TIME"), rs.getTimestamp("COMPLETION_TIME"), this);
                targets.addElement(tgt);
            }
        } catch (Exception e){
        } finally {
            setIsLoading(false);
        }
        return targets;
    }

    /**
     * Retrieves any new Plan, Activity, Gateway, Total or Depot in the database.
     */
    public void reloadAllData()
    {
        // The flag is static, so a reload running in any instance makes this call return at once.
        // A call that arrives during a reload is dropped, not queued.
        if (reloadAllStarted)
            return;

        reloadAllStarted = true;
        setIsLoading(true);

        // Captured before loadPlans fills the table, so it is true only on the first load or after
        // discardAllData. In that case one structure-changed event is fired at the end.
        boolean infoReceived = plans.isEmpty();

        // Plans are loaded first because loadActivities skips rows whose plan is not yet in the
        // table. For the same reason, gateways and depots are recalculated before their targets.
        loadPlans();
        loadActivities();

        if (grouping == GATEWAY_GROUPING){
            reloadGateways();
            reloadTargetsToGateways();
        }

        // The else branch runs reloadTargets only for NO_GROUPING. A grouping outside the three
        // constants reloads plans and activities only.
        if (grouping == DEPOT_GROUPING){
            reloadDepots();
            reloadTargetsToDepots();
         }
        else if (grouping == NO_GROUPING)
            reloadTargets();

        if (infoReceived)
            fireTreeStructureChanged(this,new Object[] {root},null, null);

        setIsLoading(false);
        reloadAllStarted = false;
    }

    /**
     * Reloads a selected plan and its activities.
     *
     * @param planID the PlanID of the selected Plan
     * @param planRecNo the record number of the selected Plan
     */
    public void reloadSelectedPlan(String planID, int planRecNo)
    {
        setIsLoading(true);

        // loads the plan
        loadPlan(planID, planRecNo);

        // Loads child activities
        loadActivities(planID, planRecNo);

        setIsLoading(false);
    }

    /**
     * Reloads a selected activity. Its targets of course are also reloaded.
     *
     * @param planID the PlanID of the selected Plan
     * @param recNo the record number of the selected Plan
     * @param activityId the ActivityId of the selected Activity
     */
    public void reloadSelectedActivity(String planID, int recNo, int activityId)
    {
        setIsLoading(true);

        // loads the activity
        loadActivity(planID, recNo, activityId);

        setIsLoading(false);
    }

    /**
     * Receives the necessary information to identify a target and reloads it.
     * Note that it has no effect when grouping by depot.
     *
     * @param planId Identification of the Plan to be reloaded.
     * @param recNum record number of the plan
     * @param activityId Identification of Activity to be reloaded.
     * @param targetName Identification of target to be reloaded.
     */
    protected void reloadSelectedTarget(String planId, int recNum, int activityId, String targetName)
    {
        ResultSet rs = null;
        ApfTreeTableNode changedNode = null;
        MiniTargetStatus tgt = null;
        MiniGatewayStatus changedGw = null;
        MiniPlanStatus plan = null;
        setIsLoading(true);

        plan = (MiniPlanStatus)plans.get(new PlanInstanceKey(planId, recNum));
        changedNode = (MiniActivityStatus)activities.get(new ActivityInstanceKey(planId, activityId, recNum));

        try{
            rs = db.queryTargetStatus(planId, recNum, activityId, targetName,false);

            // Only the first row of the result is used. Under DEPOT_GROUPING nothing is updated.
            rs.next ();
            switch (getGrouping())
            {
                case NO_GROUPING:
                    for (int cnt = 0; cnt < ((MiniActivityStatus)changedNode).getChildCount(); cnt++){
                        tgt = (MiniTargetStatus)((MiniActivityStatus)changedNode).getChild(cnt);
                        if (tgt.getTargetName().equals(rs.getString("TARGET_NAME")))
                            {
                            tgt.setStatus(rs.getInt("STATUS"));
                            tgt.setStarted(rs.getTimestamp("START_TIME"));
                            tgt.setCompleted(rs.getTimestamp("COMPLETION_TIME"));
                            break;
                        }
                    }
                    break;
                case GATEWAY_GROUPING:
                    for (int cnt2 = 0; cnt2 < ((MiniActivityStatus)changedNode).getChildCount(); cnt2++){
                        changedGw = (MiniGatewayStatus)((MiniActivityStatus)changedNode).getChild(cnt2);
                        // Under gateway grouping, the target is found by first matching its
                        // GATEWAY_LABEL and then its name.
                        if (changedGw.getGatewayName().equals(rs.getString("GATEWAY_LABEL")))
                        {
                            for (int cnt = 0; cnt < changedGw.getChildCount(); cnt++){
                                tgt = (MiniTargetStatus)changedGw.getChild(cnt);
                                if (tgt.getTargetName().equals(rs.getString("TARGET_NAME"))){
                                    tgt.setStatus(rs.getInt("STATUS"));
                                    tgt.setStarted(rs.getTimestamp("START_TIME"));
                                    tgt.setCompleted(rs.getTimestamp("COMPLETION_TIME"));
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                case DEPOT_GROUPING:
                    break;
                default:
                    break;
            }
        }catch(Exception e){
        } finally {
            setIsLoading(false);
        }

        int[] indexes = new int[] {getIndexOfChild(changedNode, tgt)};
        fireTreeNodesChanged(this, new Object[]{root, changedNode},  indexes, null);
    }

    protected void setAllPlansDeleted()
    {
        Enumeration plansEnum;
        if (plans != null){
            plansEnum = plans.elements();
            while (plansEnum.hasMoreElements())
                ((MiniPlanStatus)plansEnum.nextElement()).IsDeleted = true;
        }
    }


    /**
     * Queries the database for all the plans. It then looks for
     * any change in the already inserted plans and updates them. It discards plans that aren't in the database anymore
     * and inserts the new ones.
     */
    public void loadPlans()
    {
        ResultSet rs = null;
        MiniPlanStatus plan = null;
        Vector newPlans = new Vector();
        boolean modified;
        Date dPrevious, dNow;

        setIsLoading(true);

        try
        {
            // Plans come back ordered by field and isAsc, which are set through sortByColumn.
            rs = db.querySubmittedPlansEx(field,isAsc);

            // Mark and sweep. Every known plan is flagged deleted, each plan found in the result
            // clears its flag, and plans still flagged after the loop are removed through
            // removeBranch.
            setAllPlansDeleted();

            while (rs.next())
            {
                PlanInstanceKey planKey = new PlanInstanceKey(rs.getString("PLAN_ID"),rs.getInt("REC_NUM"));
                plan = (MiniPlanStatus)plans.get(planKey);
                if (plan != null)
                {
                    modified = false;
                    if (plan.getStatus() != rs.getInt("STATUS"))
                    {
                        modified = true;
                        plan.setStatus(rs.getInt("STATUS"));
                    }

                    dPrevious = plan.getStarted();
                    dNow = rs.getTimestamp("START_TIME");

                    // Null-aware comparison. A value counts as changed when exactly one side is
                    // null, or when both are set and differ; two nulls count as unchanged.
                    if (((dPrevious == null)&&(dNow != null))||((dPrevious != null)&&(dNow == null))||((dPrevious != null)&&(dNow != null)&&(dPrevious.compareTo(dNow) != 0)))
                    {
                        modified = true;
                        plan.setStarted(dNow);
                    }

                    dPrevious = plan.getCompleted();
                    dNow = rs.getTimestamp("COMPLETION_TIME");

                    if (((dPrevious == null)&&(dNow != null))||((dPrevious != null)&&(dNow == null))||((dPrevious != null)&&(dNow != null)&&(dPrevious.compareTo(dNow) != 0)))
                    {
                        modified = true;
                        plan.setCompleted(dNow);
                    }

                    if (plan.getActCount() != rs.getInt("ACTIVITIES"))
                    {
                        modified = true;
                        plan.setActCount(rs.getInt("ACTIVITIES"));
                    }

                    plan.IsDeleted = false;
                    int[] indexes = new int[] {getIndexOfChild(this.root, plan)};
                    // A change event is fired only when the status, start, completion or activity
                    // count differs, so an unchanged refresh causes no repaint.
                    if (modified)
                    {
                        fireTreeNodesChanged(this,new Object[]{root}, indexes, null);
                    }

                }
                else
                {
                    plan = new MiniPlanStatus(rs.getString("PLAN_ID"),rs.getInt("REC_NUM"),rs.getString("NAME"),rs.getInt("STATUS"),rs.getInt("PREV_STATUS"),rs.getTimestamp("START_TIME"),rs.getTimestamp("COMPLETION_TIME"),rs.getInt("ACTIVITIES"),this);
                    // New plans are held back and attached only after the sweep, so each inserted
                    // index is taken from the root's final child list.
                    newPlans.addElement(plan);
                }
                plan = null;
            }

            // we look for all plans Deleted ( they were not in the database) and discard them
            Enumeration plansE = plans.elements();
            while (plansE.hasMoreElements()){
                plan = (MiniPlanStatus)plansE.nextElement();

                if (plan.IsDeleted)
                    removeBranch((ApfTreeTableNode)(this.root), plan);
            }

            Enumeration newPlansE = newPlans.elements();
            int[] indexes;
            while (newPlansE.hasMoreElements())
            {
                plan = (MiniPlanStatus)newPlansE.nextElement();
                ((ApfTreeTableNode)(this.root)).addChild(plan);
                plans.put(new PlanInstanceKey(plan.getPlanId(),plan.getRecNum()),plan);
                indexes = new int[] {getIndexOfChild((ApfTreeTableNode)(this.root), (ApfTreeTableNode)plan)};
                // One insertion event is fired per new plan, carrying the index the plan got after
                // addChild.
                fireTreeNodesInserted(this,new Object[]{root}, indexes, null);
            }

        } catch (Exception e){
        } finally {
            setIsLoading(false);
        }
    }

    /**
     * Reloads the status of the indicated plan from the database.
     */
    public void loadPlan(String newPlanId, int newRecNo)
    {
        ResultSet rs = null;
        MiniPlanStatus plan = null;
        Vector newPlans = new Vector();

        setIsLoading(true);

        try
        {
            rs = db.queryPlanStatusEx(newPlanId, newRecNo);

            if (rs.next())
            {
                PlanInstanceKey planKey = new PlanInstanceKey(rs.getString("PLAN_ID"),rs.getInt("REC_NUM"));
                // The plan must already be in the table; this refreshes an existing node and never
                // inserts a new one.
                plan = (MiniPlanStatus)plans.get(planKey);
                plan.setStatus(rs.getInt("STATUS"));
                plan.setStarted(rs.getTimestamp("START_TIME"));
                plan.setCompleted(rs.getTimestamp("COMPLETION_TIME"));
                plan.setActCount(rs.getInt("ACTIVITIES"));
                plan.IsDeleted = false;

                int[] indexes = new int[] {getIndexOfChild(this.root, plan)};
                fireTreeNodesChanged(this,new Object[]{root}, indexes, null);
            }
            else
            {
                removeBranch((ApfTreeTableNode)(this.root), (MiniPlanStatus)plans.get(new PlanInstanceKey(newPlanId, newRecNo)));
            }

        } catch (Exception e){
        } finally {
            setIsLoading(false);
        }
    }

    /**
     * Reloads the status of the indicated activity and of its children.
     */
    public void loadActivity(String newPlanId, int newRecNo, int activityId)
    {
        ResultSet rs = null;
        MiniActivityStatus activity = null;
        MiniPlanStatus plan = null;

        setIsLoading(true);

        try
        {
            rs = db.queryActivityStatusExById(newPlanId, activityId, newRecNo);

            // Only the first row is read, and the activity must already be in the table. Under
            // DEPOT_GROUPING the depot statuses are recalculated, but their targets are not.
            rs.next();
            PlanInstanceKey planKey = new PlanInstanceKey(rs.getString("PLAN_ID"),rs.getInt("REC_NUMBER"));
            plan = (MiniPlanStatus)plans.get(planKey);

            ActivityInstanceKey actKey = new ActivityInstanceKey(rs.getString("PLAN_ID"),rs.getInt("ACTIVITY_ID"),rs.getInt("REC_NUMBER"));
            activity = (MiniActivityStatus)activities.get(actKey);

            activity.setStatus(rs.getInt("STATUS"));
            activity.setStarted(rs.getTimestamp("START_TIME"));
            activity.setCompleted(rs.getTimestamp("COMPLETION_TIME"));

            switch (getGrouping())
            {
                 case NO_GROUPING:
                    activity.setTgtCount(rs.getInt("TARGETS"));
                    reloadTargets(newPlanId, newRecNo, activity.getActivityId());
                    break;
                 case GATEWAY_GROUPING:
                    activity.setTgtCount(rs.getInt("GATEWAYS"));
                    reloadGateways(newPlanId, newRecNo, activity.getActivityId());
                    reloadTargetsToGateways(newPlanId, newRecNo, activity.getActivityId());
                    break;
                case DEPOT_GROUPING:
                    activity.setTgtCount(rs.getInt("DEPOTS"));
                    reloadDepots(newPlanId, newRecNo, activity.getActivityId());
                     break;
                default:
                    break;
            }

            int[] indexes = new int[] {getIndexOfChild(plan, activity)};
            fireTreeNodesChanged(this,new Object[]{root, plan}, indexes, null);

        }
        catch (Exception e){
        } finally {
            setIsLoading(false);
        }
    }

    /**
     * Reloads the status of the activities of the indicated plan that are already in the model,
     * together with their children.
     */
    public void loadActivities(String newPlanId, int newRecNo)
    {
        ResultSet rs = null;
        MiniActivityStatus activity = null;
        MiniPlanStatus plan = null;

        setIsLoading(true);

        try
        {
            rs = db.queryActivityStatusExById(newPlanId, newRecNo);

            while (rs.next())
            {
                PlanInstanceKey planKey = new PlanInstanceKey(rs.getString("PLAN_ID"),rs.getInt("REC_NUMBER"));
                plan = (MiniPlanStatus)plans.get(planKey);

                ActivityInstanceKey actKey = new ActivityInstanceKey(rs.getString("PLAN_ID"),rs.getInt("ACTIVITY_ID"),rs.getInt("REC_NUMBER"));
                activity = (MiniActivityStatus)activities.get(actKey);
                // Only activities already in the model are refreshed; unknown rows are ignored.
                // Under DEPOT_GROUPING only the count is updated.
                if (activity != null)
                {
                    activity.setStatus(rs.getInt("STATUS"));
                    activity.setStarted(rs.getTimestamp("START_TIME"));
                    activity.setCompleted(rs.getTimestamp("COMPLETION_TIME"));

                   switch (getGrouping())
                   {
                        case NO_GROUPING:
                           activity.setTgtCount(rs.getInt("TARGETS"));
                           reloadTargets(newPlanId, newRecNo, activity.getActivityId());
                           break;
                        case GATEWAY_GROUPING:
                           activity.setTgtCount(rs.getInt("GATEWAYS"));
                           reloadGateways(newPlanId, newRecNo, activity.getActivityId());
                           reloadTargetsToGateways(newPlanId, newRecNo, activity.getActivityId());
                           break;
                       case DEPOT_GROUPING:
                           activity.setTgtCount(rs.getInt("DEPOTS"));
                           break;
                       default:
                           break;
                    }

                    int[] indexes = new int[] {getIndexOfChild(plan, activity)};
                    fireTreeNodesChanged(this,new Object[]{root, plan}, indexes, null);
                }
                activity = null;
            }
        }
        catch (Exception e){
        } finally {
            setIsLoading(false);
        }
    }

    /**
     * Queries the database for all the activities. It then looks for
     * any change in the already inserted activities and updates them.
     * If the activity didn't exist on the model, it is inserted.
     */
    public void loadActivities()
    {
        ResultSet rs = null;
        MiniActivityStatus activity = null;
        Vector newActivities = new Vector();
        MiniPlanStatus plan = null, lastPlan = null;
        boolean modified;
        Date dPrevious, dNow;

        setIsLoading(true);

        try
        {
            // Activities missing from this result stay in the model; they go only when their plan
            // is removed.
            rs = db.queryActivityStatusEx();

            int [] indexes;
            while (rs.next())
            {
                PlanInstanceKey planKey = new PlanInstanceKey(rs.getString("PLAN_ID"),rs.getInt("REC_NUMBER"));
                plan = (MiniPlanStatus)plans.get(planKey);
                // Rows for plans not in the table are skipped, which is why loadPlans must run
                // first.
                if (plan == null)
                    continue;

                // Buffered new activities are flushed to lastPlan whenever the plan of the current
                // row differs, so each flushed batch always belongs to lastPlan. Plans are
                // compared by identity, which works because the table hands back the same plan
                // object for a key.
                if (lastPlan == null)
                    lastPlan = plan;
                else if (lastPlan != plan){
                    // The plan changed, so newActivities contains all the
                    // new activities of the last plan
                    Enumeration e = newActivities.elements();
                    while (e.hasMoreElements())
                    {
                        activity = (MiniActivityStatus)e.nextElement();
                        lastPlan.addChild(activity);
                        activities.put(new ActivityInstanceKey(activity.getPlanId(),activity.getActivityId(),activity.getRecNum()),activity);
                        indexes = new int[] {getIndexOfChild(lastPlan, activity)};
                        fireTreeNodesInserted(this,new Object[]{root, lastPlan}, indexes, null);
                    }
                    newActivities.removeAllElements();

                    lastPlan = plan;
                }

                ActivityInstanceKey actKey = new ActivityInstanceKey(rs.getString("PLAN_ID"),rs.getInt("ACTIVITY_ID"),rs.getInt("REC_NUMBER"));
                activity = (MiniActivityStatus)activities.get(actKey);
                if (activity != null)
                {
                    modified = false;
                    if (activity.getStatus() != rs.getInt("STATUS"))
                    {
                        modified = true;
                        activity.setStatus(rs.getInt("STATUS"));
                    }

                    dPrevious = activity.getStarted();
                    dNow = rs.getTimestamp("START_TIME");

                    if (((dPrevious == null)&&(dNow != null))||((dPrevious != null)&&(dNow == null))||((dPrevious != null)&&(dNow != null)&&(dPrevious.compareTo(dNow) != 0)))
                    {
                        modified = true;
                        activity.setStarted(dNow);
                    }

                    dPrevious = activity.getCompleted();
                    dNow = rs.getTimestamp("COMPLETION_TIME");

                    if (((dPrevious == null)&&(dNow != null))||((dPrevious != null)&&(dNow == null))||((dPrevious != null)&&(dNow != null)&&(dPrevious.compareTo(dNow) != 0)))
                    {
                        modified = true;
                        activity.setCompleted(dNow);
                    }

                   // The stored count depends on the grouping (TARGETS, GATEWAYS or DEPOTS), so
                   // the count is of a different kind after each grouping change.
                   switch (getGrouping())
                   {
                        case NO_GROUPING:
                           if (activity.getTgtCount() != rs.getInt("TARGETS"))
                           {
                                modified = true;
                                activity.setTgtCount(rs.getInt("TARGETS"));
                           }
                           break;
                        case GATEWAY_GROUPING:
                           if (activity.getTgtCount() != rs.getInt("GATEWAYS"))
                           {
                                modified = true;
                                activity.setTgtCount(rs.getInt("GATEWAYS"));
                           }
                           break;
                       case DEPOT_GROUPING:
                           if (activity.getTgtCount() != rs.getInt("DEPOTS"))
                           {
                               modified = true;
                               activity.setTgtCount(rs.getInt("DEPOTS"));
                            }
                            break;
                       default:
                           break;
                    }

                    indexes = new int[] {getIndexOfChild(plan, activity)};
                    if (modified)
                    {
                        fireTreeNodesChanged(this,new Object[]{root, plan}, indexes, null);
                    }


                }
                else
                {

                    // Each new activity is created with a count of 0, and the count is then set
                    // from the column that matches the current grouping.
                    activity = new MiniActivityStatus(rs.getString("PLAN_ID"),rs.getInt("REC_NUMBER"),rs.getInt("ACTIVITY_ID"),rs.getString("NAME"),rs.getInt("STATUS"),rs.getTimestamp("START_TIME"),rs.getTimestamp("COMPLETION_TIME"),0,this);

                    switch (getGrouping())
                    {
                         case NO_GROUPING:
                             activity.setTgtCount(rs.getInt("TARGETS"));
                         break;
                        case GATEWAY_GROUPING:
                            activity.setTgtCount(rs.getInt("GATEWAYS"));
                            break;
                         case DEPOT_GROUPING:
                            activity.setTgtCount(rs.getInt("DEPOTS"));
                            break;
                        default:
                            break;
                    }

                    newActivities.addElement(activity);
                }
            }

            // Flushes the last plan's batch, which never sees a plan change. lastPlan is set here,
            // because an activity is only buffered after lastPlan has been assigned.
            if (newActivities.size() > 0)
            {
                Enumeration e = newActivities.elements();
                while (e.hasMoreElements())
                {
                    activity = (MiniActivityStatus)e.nextElement();
                    lastPlan.addChild(activity);
                    activities.put(new ActivityInstanceKey(activity.getPlanId(),activity.getActivityId(),activity.getRecNum()),activity);
                    indexes = new int[] {getIndexOfChild(lastPlan, activity)};
                    fireTreeNodesInserted(this,new Object[]{root, lastPlan}, indexes, null);
                }
                newActivities.removeAllElements();
            }

        } catch (Exception e){
        } finally {
            setIsLoading(false);
        }
    }

     /**
      * Recalculates the state of the gateways of all the activities whose children are loaded.
      */
     private void reloadGateways()
     {
        ResultSet rs;
        MiniPlanStatus plan = null;
        MiniActivityStatus activity = null, lastActivity = null;
        MiniGatewayStatus  gateway = null, lastGateway = null;
        ExecutionStats stats = new ExecutionStats();
        int aggregateState;
        int[] indexes;
        Vector indexesVector = new Vector();

        String condition = "";

        try{

            condition = getReloadCondition();

            // If there is no activities grouped, we don't have to get gateways.
            if (condition.equals(""))
                return;

            rs = db.queryTargetStatusByGateway(condition);
              while (rs.next ())
              {
                plan = (MiniPlanStatus)plans.get(new PlanInstanceKey(DBInterface.getPlanID(rs),DBInterface.getRecNumber(rs)));
                activity = (MiniActivityStatus)activities.get(new ActivityInstanceKey(DBInterface.getPlanID(rs),DBInterface.getActivityID(rs),DBInterface.getRecNumber(rs)));

                // Only rows whose plan, activity and gateway are already in the tables are
                // counted. This method recalculates statuses and never creates nodes.
                if ((plan == null)||(activity == null))
                    continue;

                 gateway = (MiniGatewayStatus)gateways.get(new GatewayStatusKey(DBInterface.getPlanID(rs),DBInterface.getActivityID(rs),DBInterface.getRecNumber(rs),DBInterface.getGatewayLabel(rs)));

                 if (gateway == null)
                     continue;

                // the first time we don't have to calculate the previuos object because it is supposed to not exist yet.
                if ((lastGateway != null)&&(gateway != lastGateway))
                {
                    // we need to initiate a new object because the gateway changed
                    // we have to calculate this gateway status

                    aggregateState = AggregateStatus.getAggregateStatus(stats);
                    stats = new ExecutionStats();
                    lastGateway.setStatus(aggregateState);

                    // the index of the finished gateway is kept to be fired later
                    int ind = getIndexOfChild(lastActivity, lastGateway);
                    // Indexes are batched per activity, so listeners get one change event per
                    // activity rather than one per gateway.
                    indexesVector.addElement((Integer)(new Integer(ind)));

                    // when the last activity changes, we fire it's last status refresh
                    if ((activity != lastActivity)&&(lastActivity!=null)&&(indexesVector.size() > 0))
                    {
                        indexes = new int[indexesVector.size()];
                        Enumeration indexesEnum = indexesVector.elements();
                        int indexCnt = 0;
                        while (indexesEnum.hasMoreElements())
                        {
                            indexes[indexCnt] = ((Integer)indexesEnum.nextElement()).intValue();
                            indexCnt++;
                        }

                        fireTreeNodesChanged(this,new Object[]{root, plan, lastActivity}, indexes, null);

                        indexesVector.removeAllElements();
                    }
                }

                // Counts accumulate until the gateway changes, so each gateway's rows must be
                // consecutive in the result.
                stats.setStateCount(DBInterface.getTargetStatus(rs),DBInterface.getCounter(rs));

                lastActivity = activity;
                lastGateway = gateway;
            }

            // The last gateway never sees a change, so its status is set after the loop.
            if (lastGateway != null){
                aggregateState = AggregateStatus.getAggregateStatus(stats);
                lastGateway.setStatus(aggregateState);
                indexesVector.addElement((Integer)(new Integer(getIndexOfChild(lastActivity, lastGateway))));
            }

            // we refresh the last activity
            if (indexesVector.size() > 0){
                indexes = new int[indexesVector.size()];
                Enumeration indexesEnum = indexesVector.elements();
                int indexCnt = 0;
                while (indexesEnum.hasMoreElements())
                {
                    indexes[indexCnt] = ((Integer)indexesEnum.nextElement()).intValue();
                    indexCnt++;
                }

                fireTreeNodesChanged(this,new Object[]{root, plan, lastActivity}, indexes, null);
            }
        }
        catch(Exception e){
            System.out.println(e.getMessage());
                e.printStackTrace();
        }
    }

    /**
      * Just changes the state of the gateways of an specified activity.
      *
      * @param planId the plan identifier of the activity
      * @param recNum the record number of the plan
      * @param activityId the activity identifier
      */
     private void reloadGateways(String planId, int recNum, int activityId)
     {
        ResultSet rs;
        MiniPlanStatus plan = null;
        MiniActivityStatus activity = null;
        MiniGatewayStatus  gateway = null;
        ExecutionStats stats = new ExecutionStats();
        int aggregateState;
        int[] indexes;
        Vector indexesVector = new Vector();

        try{
            rs = db.queryTargetStatusByGateway(planId,activityId,recNum);

            plan = (MiniPlanStatus)plans.get(new PlanInstanceKey(planId,recNum));

            activity = (MiniActivityStatus)activities.get(new ActivityInstanceKey(planId,activityId,recNum));

            Hashtable gatewayStatsTable = new Hashtable();
              while (rs.next ())
            {
                gateway = (MiniGatewayStatus)gateways.get(new GatewayStatusKey(planId,activityId,recNum,DBInterface.getGatewayLabel(rs)));

                // Only gateways already registered by loadGatewayForActivity are updated; rows
                // with other labels are skipped.
                if (gateway != null){
                    ExecutionStats gatewayStats = (ExecutionStats)gatewayStatsTable.get(gateway);
                    if (gatewayStats == null){
                        gatewayStats = new ExecutionStats();
                        gatewayStatsTable.put(gateway, gatewayStats);

                        // the index of the changed gateway is kept to be fired later
                        int ind = getIndexOfChild(activity, gateway);
                        indexesVector.addElement((Integer)(new Integer(ind)));
                    }
                    gatewayStats.setStateCount(DBInterface.getTargetStatus(rs),DBInterface.getCounter(rs));

                    aggregateState = AggregateStatus.getAggregateStatus(gatewayStats);
                    gateway.setStatus(aggregateState);
                }
            }

            if (indexesVector.size() > 0){
                indexes = new int[indexesVector.size()];
                Enumeration indexesEnum = indexesVector.elements();
                int indexCnt = 0;
                while (indexesEnum.hasMoreElements())
                {
                    indexes[indexCnt] = ((Integer)indexesEnum.nextElement()).intValue();
                    indexCnt++;
                }

                fireTreeNodesChanged(this,new Object[]{root, plan, activity}, indexes, null);
            }
        }
        catch(Exception e){
            System.out.println(e.getMessage());
                e.printStackTrace();
        }
    }

    /**
      * Just changes the state of the gateway indicated.
      *
      * @param planId the plan identifier of the activity
      * @param recNum the record number of the plan
      * @param activityId the activity identifier
      * @param gatewayName the gateway label
      */
     public void reloadGateway(String planId, int recNum, int activityId, String gatewayName)
     {
        ResultSet rs;
        MiniPlanStatus plan = null;
        MiniActivityStatus activity = null;
        MiniGatewayStatus  gateway = null;
        ExecutionStats stats = new ExecutionStats();
        int aggregateState;
        int[] indexes;
        Vector indexesVector = new Vector();

        try{
            rs = db.queryTargetStatusByGateway(planId,activityId,recNum,gatewayName);

            plan = (MiniPlanStatus)plans.get(new PlanInstanceKey(planId,recNum));

            activity = (MiniActivityStatus)activities.get(new ActivityInstanceKey(planId,activityId,recNum));

            // The gateway is looked up once before the loop. If it is not registered, every row is
            // skipped and no event fires.
            gateway = (MiniGatewayStatus)gateways.get(new GatewayStatusKey(planId,activityId,recNum,gatewayName));

              while (rs.next ())
            {
                if (gateway != null){
                    stats.setStateCount(DBInterface.getTargetStatus(rs),DBInterface.getCounter(rs));

                    aggregateState = AggregateStatus.getAggregateStatus(stats);
                    gateway.setStatus(aggregateState);

                    // the index of the changed gateway is kept to be fired later
                    if (indexesVector.size() == 0){
                        int ind = getIndexOfChild(activity, gateway);
                        indexesVector.addElement((Integer)(new Integer(ind)));
                    }
                }
            }

            if (indexesVector.size() > 0){
                indexes = new int[indexesVector.size()];
                Enumeration indexesEnum = indexesVector.elements();
                int indexCnt = 0;
                while (indexesEnum.hasMoreElements())
                {
                    indexes[indexCnt] = ((Integer)indexesEnum.nextElement()).intValue();
                    indexCnt++;
                }

                fireTreeNodesChanged(this,new Object[]{root, plan, activity}, indexes, null);
            }
        }
        catch(Exception e){
            System.out.println(e.getMessage());
                e.printStackTrace();
        }
    }

     /**
      * Recalculates the state of the depots of all the activities whose children are loaded.
      */
     private void reloadDepots()
     {
        ResultSet rs;
        MiniPlanStatus plan = null;
        MiniActivityStatus activity = null, lastActivity = null;
        MiniDepotStatus  depot = null, lastDepot = null;
        ExecutionStats stats = new ExecutionStats();
        int aggregateState;
        int[] indexes;
        Vector indexesVector = new Vector();

        String condition = "";

        try{

            condition = getReloadCondition();

            // If there is no activities grouped, we don't have to get depots.
            if (condition.equals(""))
                return;

            rs = db.queryTargetStatusByDepot(condition);
              while (rs.next ())
              {
                plan = (MiniPlanStatus)plans.get(new PlanInstanceKey(DBInterface.getPlanID(rs),DBInterface.getRecNumber(rs)));
                activity = (MiniActivityStatus)activities.get(new ActivityInstanceKey(DBInterface.getPlanID(rs),DBInterface.getActivityID(rs),DBInterface.getRecNumber(rs)));

                // Same grouping and batching rules as reloadGateways(), applied to the depots
                // table.
                if ((plan == null)||(activity == null))
                    continue;

                 depot = (MiniDepotStatus)depots.get(new GatewayStatusKey(DBInterface.getPlanID(rs),DBInterface.getActivityID(rs),DBInterface.getRecNumber(rs),DBInterface.getDepotLabel(rs)));

                 if (depot == null)
                     continue;

                // the first time we don't have to calculate the previuos object because it is supposed to not exist yet.
                if ((lastDepot != null)&&(depot != lastDepot))
                {
                    // we need to initiate a new object because the depot changed
                    // we have to calculate this depot status

                    aggregateState = AggregateStatus.getAggregateStatus(stats);
                    stats = new ExecutionStats();
                    lastDepot.setStatus(aggregateState);

                    // the index of the finished depot is kept to be fired later
                    indexesVector.addElement((Integer)(new Integer(getIndexOfChild(lastActivity, lastDepot))));

                     // when the last activity changes, we fire it's last status refresh
                    if ((activity != lastActivity)&&(lastActivity!=null)&&(indexesVector.size() > 0))
                    {
                        indexes = new int[indexesVector.size()];
                        Enumeration indexesEnum = indexesVector.elements();
                        int indexCnt = 0;
                        while (indexesEnum.hasMoreElements())
                        {
                            indexes[indexCnt] = ((Integer)indexesEnum.nextElement()).intValue();
                            indexCnt++;
                        }

                        fireTreeNodesChanged(this,new Object[]{root, plan, lastActivity}, indexes, null);
                        indexesVector.removeAllElements();
                    }
                }

                stats.setStateCount(DBInterface.getTargetStatus(rs),DBInterface.getCounter(rs));

                lastActivity = activity;
                lastDepot = depot;
            }

            aggregateState = AggregateStatus.getAggregateStatus(stats);
            lastDepot.setStatus(aggregateState);

            // we refresh the last activity
            if (indexesVector.size() > 0){
                indexes = new int[indexesVector.size()];
                Enumeration indexesEnum = indexesVector.elements();
                int indexCnt = 0;
                while (indexesEnum.hasMoreElements())
                {
                    indexes[indexCnt] = ((Integer)indexesEnum.nextElement()).intValue();
                    indexCnt++;
                }

                fireTreeNodesChanged(this,new Object[]{root, plan, lastActivity}, indexes, null);
            }
        }
        catch(Exception e){
            System.out.println(e.getMessage());
                e.printStackTrace();
        }
    }

    /**
      * Just changes the state of the depots of an specified activity.
      *
      * @param planId the plan identifier of the activity
      * @param recNum the record number of the plan
      * @param activityId the activity identifier
      */
     private void reloadDepots(String planId, int recNum, int activityId)
     {
        ResultSet rs;
        MiniPlanStatus plan = null;
        MiniActivityStatus activity = null;
        MiniDepotStatus  depot = null;
        ExecutionStats stats = new ExecutionStats();
        int aggregateState;
        int[] indexes;
        Vector indexesVector = new Vector();

        String condition = "";

        try{
            // This condition ends with ORDER BY TARGET_NAME and is never empty.
            condition = getReloadCondition(planId,recNum,activityId);

            // If there is no activities grouped, we don't have to get depots.
            if (condition.equals(""))
                return;

            rs = db.queryTargetStatusByDepot(condition);

            plan = (MiniPlanStatus)plans.get(new PlanInstanceKey(planId,recNum));

            activity = (MiniActivityStatus)activities.get(new ActivityInstanceKey(planId,activityId,recNum));

            Hashtable depotStatsTable = new Hashtable();
            while (rs.next ())
              {
                depot = (MiniDepotStatus)depots.get(new GatewayStatusKey(DBInterface.getPlanID(rs),DBInterface.getActivityID(rs),DBInterface.getRecNumber(rs),DBInterface.getDepotLabel(rs)));

                if ((plan == null)||(activity == null)||(depot == null))
                     continue;

                ExecutionStats depotStats = (ExecutionStats)depotStatsTable.get(depot);
                if (depotStats == null){
                    depotStats = new ExecutionStats();
                    depotStatsTable.put(depot, depotStats);

                    // the index of the changed depot is kept to be fired
                    indexesVector.addElement((Integer)(new Integer(getIndexOfChild(activity, depot))));
                }
                depotStats.setStateCount(DBInterface.getTargetStatus(rs),DBInterface.getCounter(rs));

                aggregateState = AggregateStatus.getAggregateStatus(depotStats);
                depot.setStatus(aggregateState);

                 // we refresh the last node
                if (indexesVector.size() > 0){
                        indexes = new int[indexesVector.size()];
                    Enumeration indexesEnum = indexesVector.elements();
                    int indexCnt = 0;
                    while (indexesEnum.hasMoreElements())
                    {
                        indexes[indexCnt] = ((Integer)indexesEnum.nextElement()).intValue();
                        indexCnt++;
                    }

                    fireTreeNodesChanged(this,new Object[]{root, plan, activity}, indexes, null);
                }
            }
        }
        catch(Exception e){
            System.out.println(e.getMessage());
                e.printStackTrace();
        }
    }

    /**
     * Builds one WHERE fragment that covers every activity whose children are already loaded,
     * joined with OR. For example: "(PLAN_ID='P1' AND REC_NUMBER=2 AND ACTIVITY_ID=5) OR
     * (PLAN_ID='P1' AND REC_NUMBER=2 AND ACTIVITY_ID=7)". An empty string means no activity is
     * expanded, and the bulk reload methods return before querying in that case. Clauses follow
     * Hashtable enumeration order, which is unspecified, so any row order the callers depend on
     * has to come from the query itself.
     */
    private String getReloadCondition()
     {
        Enumeration actEnum;
        MiniActivityStatus activity;

        String condition = new String();
        boolean conditionEmpty = true;
        actEnum = activities.elements();
        while (actEnum.hasMoreElements()){
            activity = (MiniActivityStatus)actEnum.nextElement();

            if (activity.hasLoadedChildren()){
                if (!conditionEmpty)
                        condition += (" OR ");

                // quotes are doubled so the values can't break out of the SQL literal
                condition += ("(PLAN_ID='" + String.valueOf(activity.getPlanId()).replace("'", "''") + "' AND REC_NUMBER=" + String.valueOf(activity.getRecNum())+ " AND ACTIVITY_ID=" + String.valueOf(activity.getActivityId()) + ")");

                // The flag is cleared only after the first clause is written, so " OR " always
                // goes between clauses and never before the first one. A plan id of ab'c is
                // written as 'ab''c'.
                conditionEmpty = false;
            }
        }

        return condition;
     }

     private String getReloadCondition(String planId, int recNo, int activityId)
     {
        String condition = new String();

        // quotes are doubled so the values can't break out of the SQL literal
        condition += ("(PLAN_ID='" + String.valueOf(planId).replace("'", "''") + "' AND REC_NUMBER=" + String.valueOf(recNo)+ " AND ACTIVITY_ID=" + String.valueOf(activityId) + ")");
        // Gives "(PLAN_ID='P1' AND REC_NUMBER=2 AND ACTIVITY_ID=5)ORDER BY TARGET_NAME". The
        // closing parenthesis separates the tokens, so no space is needed before ORDER. The
        // ordering matters because the single-activity target updaters pair the nth row with the
        // nth child, so rows must come back in the order the children are held. Unlike the
        // no-argument form, this result is never empty.
        condition += ("ORDER BY TARGET_NAME");

        return condition;
     }

     /**
      * Same shape as the three-argument form, narrowed to one gateway label. The label is quoted
      * and its quotes are doubled in the same way as the plan id.
      */
     private String getReloadCondition(String planId, int recNo, int activityId, String gatewayLabel)
     {
        String condition = new String();

        // quotes are doubled so the values can't break out of the SQL literal
        condition += ("(PLAN_ID='" + String.valueOf(planId).replace("'", "''") + "' AND REC_NUMBER=" + String.valueOf(recNo)+ " AND ACTIVITY_ID=" + String.valueOf(activityId) + " AND GATEWAY_LABEL= '" + String.valueOf(gatewayLabel).replace("'", "''") + "' )");
        condition += ("ORDER BY TARGET_NAME");

        return condition;
     }

     /**
      * Narrows the condition to one target name and one gateway label, still ordered by
      * TARGET_NAME.
      */
     private String getReloadCondition(String planId, int recNo, int activityId, String gatewayLabel, String targetName)
     {
        String condition = new String();

        // quotes are doubled so the values can't break out of the SQL literal
        condition += ("(PLAN_ID='" + String.valueOf(planId).replace("'", "''") + "' AND REC_NUMBER=" + String.valueOf(recNo)+ " AND ACTIVITY_ID=" + String.valueOf(activityId) + " AND TARGET_NAME= '" + String.valueOf(targetName).replace("'", "''") + "' AND GATEWAY_LABEL= '" + String.valueOf(gatewayLabel).replace("'", "''") + "' )");
        condition += ("ORDER BY TARGET_NAME");

        return condition;
     }

    /**
     * Discards and reloads the targets of all the activities whose children are loaded.
     */
    protected void reloadTargets() {
        ResultSet rs;
        MiniPlanStatus planItem = null;
        MiniActivityStatus activity = null, lastActivity = null;
        int  indexCnt = 0;
        Vector targets = new Vector();
        Vector releasableTargets = new Vector();
        Vector changedActivities = new Vector();

        setIsLoading(true);

        String condition = getReloadCondition();

        if (condition.equals("")) {
            setIsLoading(false);
            return;
        }

        try{
            rs = db.queryTargetStatus(condition);

            Vector interestingActivities = new Vector();
            // The rows are used only to find which activities appear, not for their values. Each
            // change of activity between consecutive rows discards the previous activity's targets
            // and marks it for reload.
            while (rs.next()){
               planItem = (MiniPlanStatus)plans.get(new PlanInstanceKey(rs.getString("PLAN_ID"),rs.getInt("REC_NUMBER")));
               lastActivity = activity;
               activity = (MiniActivityStatus)activities.get(new ActivityInstanceKey(rs.getString("PLAN_ID"),rs.getInt("ACTIVITY_ID"),rs.getInt("REC_NUMBER")));

               if ((lastActivity != null)&&(activity != lastActivity))
               {
                   // we discard all the previous target information
                   discardChildrenFromActivity((MiniPlanStatus)plans.get(new PlanInstanceKey(lastActivity.getPlanId(),lastActivity.getRecNum())),lastActivity);
                    interestingActivities.addElement((MiniActivityStatus)lastActivity);
               }

               lastActivity = activity;
               indexCnt++;
            }

            // we discard all the previous target information
            discardChildrenFromActivity(planItem,activity);
            interestingActivities.addElement((MiniActivityStatus)activity);

            // Targets are reloaded through each activity's own loadChildren. The insertion event
            // lists every index from 0 to n-1 because the child list was rebuilt from empty.
            for (int cnt = 0; cnt < interestingActivities.size();cnt++)
            {
                activity = (MiniActivityStatus)interestingActivities.elementAt(cnt);
                planItem = (MiniPlanStatus)plans.get(new PlanInstanceKey(activity.getPlanId(),activity.getRecNum()));
                activity.loadChildren();

                if (activity.getChildCount() > 0){
                    // We have to fire that nodes were inserted (for each).
                    int[] indexes = new int[activity.getChildCount()];
                    for (int cnt2 = 0; cnt2 < activity.getChildCount(); cnt2++)
                        indexes[cnt2] = cnt2;
                    fireTreeNodesInserted(this,new Object[]{root, planItem, activity}, indexes, null);
                }
            }

        }
        catch(Exception e){
            e.printStackTrace();
        } finally {
            setIsLoading(false);
        }

    }

    /**
     * Updates the state of the loaded targets of an activity.
     *
     * @param planId the plan identifier of the activity
     * @param recNum the record number of the plan
     * @param activityId the activity identifier
     */
    protected void reloadTargets(String planId, int recNum, int activityId)
    {
        ResultSet rs;
        MiniTargetStatus tgt;
        MiniPlanStatus plan = null;
        MiniActivityStatus activity = null;
        int  indexCnt = 0;
        Vector targets = new Vector();

        setIsLoading(true);

        // The activity must already be in the table, because every row dereferences it. If it is
        // missing, the first getChild call throws, the empty catch absorbs the exception, and the
        // targets stay as they were.
        plan = (MiniPlanStatus)plans.get(new PlanInstanceKey(planId,recNum));
        activity = (MiniActivityStatus)activities.get(new ActivityInstanceKey(planId,activityId,recNum));

        String condition = getReloadCondition(planId,recNum,activityId);

        try{

            rs = db.queryTargetStatus(condition);

            // Rows are matched to children by position. The nth row updates the nth child only if
            // their names agree. A row whose name differs is skipped, not searched for elsewhere.
            // Nothing is inserted or removed, and this method fires no tree events itself.
            while (rs.next ()) {

                tgt = (MiniTargetStatus)activity.getChild(indexCnt);

                if (tgt != null)
                    if (tgt.getTargetName().equals(rs.getString("TARGET_NAME")))
                    {
                        tgt.setStatus(rs.getInt("STATUS"));

                        tgt.setStarted(rs.getTimestamp("START_TIME"));

                        tgt.setCompleted(rs.getTimestamp("COMPLETION_TIME"));
                    }

                // Increase the index.
                indexCnt++;
            }
        }
        catch(Exception e){
        } finally {
            setIsLoading(false);
        }
    }


    /**
     * Discards and reloads the targets of all the loaded gateways.
     */
    protected void reloadTargetsToGateways()
    {
        ResultSet rs;
        MiniPlanStatus plan = null;
        MiniGatewayStatus gateway = null, lastGateway = null;
        int  indexCnt = 0;
        Vector targets = new Vector();

        setIsLoading(true);

        String condition = getReloadCondition();

        if (condition.equals("")) {
            setIsLoading(false);
            return;
        }

        try{

            rs = db.queryTargetStatus(condition);

            // Gateways whose targets must be reloaded
            Vector interestingGateways = new Vector();

            // Same discard-and-reload scheme as reloadTargets(), with the gateway taken from the
            // gateways table for each row.
            while (rs.next()){

                 plan = (MiniPlanStatus)plans.get(new PlanInstanceKey(rs.getString("PLAN_ID"),rs.getInt("REC_NUMBER")));

                 gateway = (MiniGatewayStatus)gateways.get(new GatewayStatusKey(DBInterface.getPlanID(rs),DBInterface.getActivityID(rs),DBInterface.getRecNumber(rs),DBInterface.getGatewayLabel(rs)));

                // When the gateway changes, the children of the previous one are discarded
                if ((lastGateway != null)&&(gateway != lastGateway))
                {
                    discardChildrenFromGateway((MiniActivityStatus)activities.get(new ActivityInstanceKey(lastGateway.getPlanId(),lastGateway.getActivityId(),lastGateway.getRecNum())),lastGateway);

                    interestingGateways.addElement((MiniGatewayStatus)lastGateway);
                }

                lastGateway = gateway;
                indexCnt++;
            }

            // We don't have to forget the last gateway in the cycle:
            discardChildrenFromGateway((MiniActivityStatus)activities.get(new ActivityInstanceKey(lastGateway.getPlanId(),lastGateway.getActivityId(),lastGateway.getRecNum())),lastGateway);
            interestingGateways.addElement((MiniGatewayStatus)lastGateway);


            for (int cnt = 0; cnt < interestingGateways.size();cnt++)
            {
                gateway = (MiniGatewayStatus)interestingGateways.elementAt(cnt);

                // Targets are reloaded through the gateway's own loadChildren, and the insertion
                // event lists all indexes.
                gateway.loadChildren();

                if (gateway.getChildCount() > 0){
                    // We have to fire that nodes were inserted (for each).
                    int[] indexes = new int[gateway.getChildCount()];
                    for (int cnt2 = 0; cnt2 < gateway.getChildCount(); cnt2++)
                        indexes[cnt2] = cnt2;
                    plan = (MiniPlanStatus)plans.get(new PlanInstanceKey(gateway.getPlanId(),gateway.getRecNum()));
                    fireTreeNodesInserted(this,new Object[]{root, plan, activities.get(new ActivityInstanceKey(gateway.getPlanId(),gateway.getActivityId(),gateway.getRecNum())), gateway}, indexes, null);
                }
            }

        }
        catch(Exception e){
            e.printStackTrace();
       } finally {
            setIsLoading(false);
        }
    }

    /**
     * Updates the state of the loaded targets of the gateways of an activity.
     *
     * @param planId the plan identifier of the activity
     * @param recNum the record number of the plan
     * @param activityId the activity identifier
     */
    protected void reloadTargetsToGateways(String planId, int recNum, int activityId)
    {
        ResultSet rs;
        MiniTargetStatus  gwTarget;
        MiniPlanStatus plan = null;
        MiniActivityStatus activity = null;
        MiniGatewayStatus gateway =null, lastGateway = null;
        int  indexCnt = 0;
        Vector changedIndexes = new Vector();

        setIsLoading(true);

        // Rows must come grouped by gateway, and by target name within one gateway.
        String condition = getReloadCondition(planId,recNum,activityId);
        condition = condition.substring(0, condition.lastIndexOf("ORDER BY")) + "ORDER BY GATEWAY_LABEL, TARGET_NAME";

        // If there is no activities grouped, we don't have to get gateways.
        if (condition.equals(""))
            return;

        try{

            plan = (MiniPlanStatus)plans.get(new PlanInstanceKey(planId,recNum));

            activity = (MiniActivityStatus)activities.get(new ActivityInstanceKey(planId,activityId,recNum));

            rs = db.queryTargetStatus(condition);

            while (rs.next ()){

                gateway = (MiniGatewayStatus)gateways.get(new GatewayStatusKey(DBInterface.getPlanID(rs),DBInterface.getActivityID(rs),DBInterface.getRecNumber(rs),DBInterface.getGatewayLabel(rs)));

                // When the gateway changes, the changed targets of the previous one are notified
                if ((lastGateway != null)&&(gateway != lastGateway))
                {
                    // Position matching restarts at 0 for each gateway. Rows must therefore be
                    // grouped by gateway and, within one gateway, follow the order in which it
                    // holds its targets.
                    indexCnt = 0;

                    // 2. We can now fire that the node was changed (for each).
                    int[] indexes = new int[changedIndexes.size()];
                    Enumeration gwEnum = changedIndexes.elements();
                    int cnt = 0;
                    while (gwEnum.hasMoreElements()) {
                        indexes[cnt] = ((Integer)gwEnum.nextElement()).intValue();
                        cnt++;
                    }

                    // The changes of the gateway just finished are reported together under the
                    // path root, plan, activity, gateway.
                    fireTreeNodesChanged(this,new Object[]{root, plan, activity, lastGateway}, indexes, null);

                    changedIndexes.removeAllElements();
                }

                gwTarget = (MiniTargetStatus)gateway.getChild(indexCnt);

                if ((gwTarget != null)&&((gwTarget.getTargetName().equals(rs.getString("TARGET_NAME")))))
                {
                    gwTarget.setStatus(rs.getInt("STATUS"));

                    gwTarget.setStarted(rs.getTimestamp("START_TIME"));

                    gwTarget.setCompleted(rs.getTimestamp("COMPLETION_TIME"));

                    changedIndexes.addElement((Integer)(new Integer(indexCnt)));
                }

                lastGateway = gateway;
                indexCnt++;
            }

            // The last gateway never sees a change, so its changed targets are notified here.
            if (changedIndexes.size() > 0){
                int[] indexes = new int[changedIndexes.size()];
                for (int cnt = 0; cnt < indexes.length; cnt++)
                    indexes[cnt] = ((Integer)changedIndexes.elementAt(cnt)).intValue();
                fireTreeNodesChanged(this,new Object[]{root, plan, activity, lastGateway}, indexes, null);
            }
        }
        catch(Exception e){
        } finally {
            setIsLoading(false);
        }
    }

    /**
     * Just changes the state of the targets of an specified gateway.
     *
     * @param planId the plan identifier of the activity
     * @param recNum the record number of the plan
     * @param actId the activity identifier
     * @param gatewayLabel the gateway label
     */
    void reloadTargetsToGateways(String planId, int recNum, int actId, String gatewayLabel)
    {
        ResultSet rs;
        MiniTargetStatus  gwTarget;
        MiniPlanStatus plan = null;
        MiniActivityStatus activity = null;
        MiniGatewayStatus gateway =null;
        int  indexCnt = 0;
        Vector changedIndexes = new Vector();

        setIsLoading(true);

        String condition = getReloadCondition(planId,recNum,actId,gatewayLabel);

        // If there is no activities grouped, we don't have to get gateways.
        if (condition.equals(""))
            return;

        try{

            plan = (MiniPlanStatus)plans.get(new PlanInstanceKey(planId,recNum));

            activity = (MiniActivityStatus)activities.get(new ActivityInstanceKey(planId,actId,recNum));

            gateway = (MiniGatewayStatus)gateways.get(new GatewayStatusKey(planId,actId,recNum,gatewayLabel));

            rs = db.queryTargetStatus(condition);

            while (rs.next ()){

                // The nth row is compared only with the nth child of the gateway, as in the other
                // positional updaters.
                gwTarget = (MiniTargetStatus)gateway.getChild(indexCnt);

                if ((gwTarget != null)&&((gwTarget.getTargetName().equals(rs.getString("TARGET_NAME")))))
                {
                    gwTarget.setStatus(rs.getInt("STATUS"));

                    gwTarget.setStarted(rs.getTimestamp("START_TIME"));

                    gwTarget.setCompleted(rs.getTimestamp("COMPLETION_TIME"));

                    changedIndexes.addElement((Integer)(new Integer(indexCnt)));
                }
                indexCnt++;
            }

            if (changedIndexes.size() > 0){
                int[] indexes = new int[changedIndexes.size()];
                for (int cnt = 0; cnt < indexes.length; cnt++)
                    indexes[cnt] = ((Integer)changedIndexes.elementAt(cnt)).intValue();
                fireTreeNodesChanged(this,new Object[]{root, plan, activity, gateway}, indexes, null);
            }
        }
        catch(Exception e){
            } finally {
            setIsLoading(false);
        }
    }

    /**
     * Updates the state of the loaded targets of all the depots.
     */
    protected void reloadTargetsToDepots()
    {
        ResultSet rs;
        MiniTargetStatus dpTarget;
        MiniPlanStatus plan = null;
        MiniActivityStatus activity = null;
        MiniDepotStatus depot = null, lastDepot = null;
        int  indexCnt = 0;
        Vector changedIndexes = new Vector();

        setIsLoading(true);

        String condition = getReloadCondition();

        // If there is no activities grouped, we don't have to get depots.
        if (condition.equals("")) {
            setIsLoading(false);
            return;
        }

        try
        {

            rs = db.queryTargetStatus(condition);
            while (rs.next ()) {

                plan = (MiniPlanStatus)plans.get(new PlanInstanceKey(rs.getString("PLAN_ID"),rs.getInt("REC_NUMBER")));
                activity = (MiniActivityStatus)activities.get(new ActivityInstanceKey(rs.getString("PLAN_ID"),rs.getInt("ACTIVITY_ID"),rs.getInt("REC_NUMBER")));

                depot = (MiniDepotStatus)depots.get(new GatewayStatusKey(DBInterface.getPlanID(rs),DBInterface.getActivityID(rs),DBInterface.getRecNumber(rs),DBInterface.getDepotLabel(rs)));

                // When the depot changes, the changed targets of the previous one are notified
                if ((lastDepot != null)&&(depot != lastDepot))
                {
                    indexCnt = 0;

                    // 2. We can now fire that the node was changed (for each).

                    int[] indexes = new int[changedIndexes.size()];
                    Enumeration dpEnum = changedIndexes.elements();
                    int cnt = 0;
                    while (dpEnum.hasMoreElements()) {
                        indexes[cnt] = ((Integer)dpEnum.nextElement()).intValue();
                        cnt++;
                    }

                    fireTreeNodesChanged(this,new Object[]{root, plan, activity, lastDepot}, indexes, null);

                    changedIndexes.removeAllElements();
                }

                // Same positional rule as the gateway form, restarted at 0 for each depot.
                dpTarget = (MiniTargetStatus)depot.getChild(indexCnt);

                if ((dpTarget != null)&&(dpTarget.getTargetName().equals(rs.getString("TARGET_NAME"))))
                {
                    dpTarget.setStatus(rs.getInt("STATUS"));

                    dpTarget.setStarted(rs.getTimestamp("START_TIME"));

                    dpTarget.setCompleted(rs.getTimestamp("COMPLETION_TIME"));

                    changedIndexes.addElement((Integer)(new Integer(indexCnt)));
                }

                lastDepot = depot;
                indexCnt++;
            }
        }
        catch(Exception e){
        } finally {
            setIsLoading(false);
        }
    }

    /**
     * Just changes the state of the targets of the depots of an specified activity.
     *
     * @param planId the plan identifier of the activity
     * @param recNum the record number of the plan
     * @param activityId the activity identifier
     */
    protected void reloadTargetsToDepots(String planId, int recNum, int activityId)
    {
        ResultSet rs;
        MiniTargetStatus dpTarget;
        MiniPlanStatus plan = null;
        MiniActivityStatus activity = null;
        MiniDepotStatus depot = null, lastDepot = null;
        int  indexCnt = 0;
        Vector changedIndexes = new Vector();

        setIsLoading(true);

        String condition = getReloadCondition(planId,recNum,activityId);

        // If there is no activities grouped, we don't have to get depots.
        if (condition.equals(""))
            return;

        try
        {

            rs = db.queryTargetStatus(condition);

            while (rs.next ()) {
                plan = (MiniPlanStatus)plans.get(new PlanInstanceKey(rs.getString("PLAN_ID"),rs.getInt("REC_NUMBER")));

                activity = (MiniActivityStatus)activities.get(new ActivityInstanceKey(rs.getString("PLAN_ID"),rs.getInt("ACTIVITY_ID"),rs.getInt("REC_NUMBER")));

                depot = (MiniDepotStatus)depots.get(new GatewayStatusKey(DBInterface.getPlanID(rs),DBInterface.getActivityID(rs),DBInterface.getRecNumber(rs),DBInterface.getDepotLabel(rs)));

                // When the depot changes, the changed targets of the previous one are notified
                if ((lastDepot != null)&&(depot != lastDepot))
                {
                    indexCnt = 0;

                    // 2. We can now fire that the node was changed (for each).

                    int[] indexes = new int[changedIndexes.size()];
                    Enumeration dpEnum = changedIndexes.elements();
                    int cnt = 0;
                    while (dpEnum.hasMoreElements()) {
                        indexes[cnt] = ((Integer)dpEnum.nextElement()).intValue();
                        cnt++;
                    }

                    fireTreeNodesChanged(this,new Object[]{root, plan, activity, lastDepot}, indexes, null);

                    changedIndexes.removeAllElements();
                }

                dpTarget = (MiniTargetStatus)depot.getChild(indexCnt);

                if ((dpTarget != null)&&(dpTarget.getTargetName().equals(rs.getString("TARGET_NAME"))))
                {
                    dpTarget.setStatus(rs.getInt("STATUS"));

                    dpTarget.setStarted(rs.getTimestamp("START_TIME"));

                    dpTarget.setCompleted(rs.getTimestamp("COMPLETION_TIME"));

                    changedIndexes.addElement((Integer)(new Integer(indexCnt)));
                }

                lastDepot = depot;
                indexCnt++;
            }
        }
        catch(Exception e){
        } finally {
            setIsLoading(false);
        }
    }

    /**
     * fld and asc are passed on to querySubmittedPlansEx, so they affect only the order of plans.
     * discardAllData empties the plan table first, so reloadAllData fires the structure-changed
     * event itself.
     */
    public void sortByColumn(String fld, boolean asc){
        field=fld;
        isAsc=asc;
        discardAllData();
        reloadAllData();
    }

    private void discardChildrenFromActivity(ApfTreeTableNode parent, MiniActivityStatus activity){

        // The indexes are built before discarding, because the visible count is gone afterwards; 3
        // visible children give {0, 1, 2}. The target count stays at 0 until a reload sets it.
        int[] indexes = new int[activity.getVisibleChildCount()];
        for (int cnt2 = 0; cnt2 < activity.getVisibleChildCount(); cnt2++)
            indexes[cnt2] = cnt2;

        Object[] objPath = new Object[] {root,parent,activity};
        activity.discardChildren();
        activity.setTgtCount(0);
        fireTreeNodesRemoved(this,objPath,indexes,null);
    }

    private void discardChildrenFromGateway(ApfTreeTableNode parent, MiniGatewayStatus gateway){

        // Same rule as discardChildrenFromActivity, applied to a gateway's targets.
        int[] indexes = new int[gateway.getVisibleChildCount()];
        for (int cnt2 = 0; cnt2 < gateway.getVisibleChildCount(); cnt2++)
            indexes[cnt2] = cnt2;

        Object[] objPath = new Object[] {root,plans.get(new PlanInstanceKey(gateway.getPlanId(),gateway.getRecNum())),parent,gateway};
        gateway.discardChildren();
        gateway.setTgtCount(0);
        fireTreeNodesRemoved(this,objPath,indexes,null);
    }

    /**
     * Looks for an exact value. Callers pass NO_FILTER, so a single NO_FILTER entry anywhere turns
     * filtering off.
     */
    private boolean isFilter(int flt)
    {
        for (int cnt = 0; cnt < filter.length; cnt++)
            if (filter[cnt] == flt)
                return true;

        return false;
    }

}
