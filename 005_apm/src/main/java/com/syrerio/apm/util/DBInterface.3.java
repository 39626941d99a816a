package com.syrerio.apm.util;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;

/**
 * Class used to provides database interface
 */
public class DBInterface implements DBConstants {
    /**
     * Every query in this class runs through this session.
     */
    private RIM_Session session;
    private static Trace trace;

    static {
        // One trace is shared by all instances; level 2 marks failures, levels 4 and 5 mark detail
        // such as the built clause.
        trace = new Trace(DBInterface.class.getName());
    }

    /**
     * Return list of targets names for given planID, activityID and
     * recurrence number which are in one of the given states.
     */

    public String[] getAllTargetsInState(String planID, int activityID, int recNumber, int states[])throws Exception{
	ResultSet res = null;
	String whereClause = null;
	String stateClause = new String();
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "ACT_STATUS_TGT",
				      DBConstants.ACT_STAT_TGT_COLUMNS);
	// The states are joined with "or"; for example, {2, 3} gives " STATUS =2 or  STATUS =3",
	// wrapped in parentheses below so the AND chain still holds.
	for(int i = 0; i < states.length ; i++) {
	    trace.trace(4, "Getting list of targets in state: "+String.valueOf(states[i]));
	    if(i>0)
		stateClause += " or ";
	    stateClause += " STATUS ="+states[i];
	}	
	trace.trace(5, "stateClause is ->"+stateClause+"<-");
	whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " ACTIVITY_ID =" + activityID + " and " +
	    " REC_NUMBER ="+recNumber+" and " +
	    "("+stateClause+")";
		
	trace.trace(5, "hereClause is ->"+whereClause+"<-");
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting list of targets: " + e.getMessage());
	    // The failure is traced at level 2 and then rethrown unchanged, so callers still see the
	    // original exception.
	    throw e;
	}
	return buildTargets(res);
    }

    /**
     * Query targets of the activity instance which are in given state
     */
    public ResultSet queryTargetsInState(String planID, int activityID,
					    int recNumber, int state)
	throws Exception {
	ResultSet res = null;
	trace.trace(4, "Getting list of targets in state: "+String.valueOf(state));
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "ACT_STATUS_TGT",
				      DBConstants.ACT_STAT_TGT_COLUMNS);
	String whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " ACTIVITY_ID =" + activityID + " and " +
	    " REC_NUMBER ="+recNumber+" and " +
	    " STATUS ="+state;
		

	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting list of targets: " + e.getMessage());
	    throw e;
	}
        return res;
    }

    /**
     * Query targets of the activity instance which are in given state
     */
    public ResultSet queryTargetsInState(ActivityInstance inst, int state)
	throws Exception {
        // Plan, activity and recurrence are taken from the instance; inst and its activity must
        // not be null.
        return queryTargetsInState(inst.getActivity().getPlanID(), inst.getActivity().getActivityID(), inst.getRecNumber(), state);
    }
    
    /**
     * check in the table if there is an activity for given state
     */
    public boolean isActStatusPresent(int state) {
	int counter=0;
	ResultSet res = null;
	trace.trace(4, "Checking if there is an activity with this state");
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "ACTIVITY_STATUS",
				      new ColumnType[] { ColumnType.newLong(
									    "COUNT(*) COUNTER") });

	String whereClause = " STATUS ="+state;
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	    if (res.next()) {
		// The label read here must match the column text given to newLong above, since the row is
		// read by that name.
		counter = res.getInt("COUNT(*) COUNTER");
		trace.trace(4, "Counter=" + counter);
		if (counter > 0) {
		    return true;
		}
	    }
	} catch (Throwable e) {
	    trace.trace(2, "Failed getting activity status : " + e);
	}

	return false;
    }

    /**
     * count the targets in the table for given activity instance
     */
    public int tgtActCount(String planID, int activityId, int stateRec) {
	int counter = 0 ;
	ResultSet res = null;
	trace.trace(4, "Checking if act status tgt is present");
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "ACT_STATUS_TGT",
				      new ColumnType[] { ColumnType.newLong(
									    "COUNT(*) COUNTER") });

	String whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " ACTIVITY_ID =" + activityId + " and " +
	    " REC_NUMBER ="+stateRec;
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	    if (res.next()) {
		counter = res.getInt("COUNT(*) COUNTER");
		trace.trace(4, "Counter=" + counter);
		
	    }
	} catch (Throwable e) {
	    trace.trace(2, "Failed getting activity status tgt: " + e);
	}

	return counter;
    }

    /**
     * Inherits the count's behaviour, so a failed query also yields false.
     */
    public boolean isTgtStatusPresent(String planID, int activityId, int stateRec) {
	if (tgtActCount(planID, activityId, stateRec) > 0) {
	    return true;
	}

	return false;
    }

    /**
     * check in the table if there is a status for given plan
     */
    public boolean isPlanStatusPresent(String planID) {
	int counter = 0 ;
	ResultSet res = null;
	trace.trace(4, "Checking if plan status tgt is present");
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "ACT_PLAN_STATUS",
				      new ColumnType[] { ColumnType.newLong(
									    "COUNT(*) COUNTER") });

	String whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" ;
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	    if (res.next()) {
		counter = res.getInt("COUNT(*) COUNTER");
		trace.trace(4, "Counter=" + counter);
		if (counter > 0) {
		    return true;
		}
		
	    }
	} catch (Throwable e) {
	    trace.trace(2, "Failed getting activity status tgt: " + e);
	}

	return false;
    }

    public ResultSet queryActivityByStatus(String planID, int recNumber)
	throws Exception {
	ResultSet res = null;
	trace.trace(4, "Getting activity count grouped by status.");
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "V_ACT_ST",
				      DBConstants.V_ACT_ST_COLUMNS);
	String whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " REC_NUMBER ="+recNumber;
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting activity count: " + e.getMessage());
	    throw e;
	}

	return res;
    }

    public ResultSet queryTargetStatusByGateway(String planID, int activityid, int recNumber, String gatewayLabel)
	throws Exception {
	String whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " ACTIVITY_ID =" + activityid + " and " +
	    " REC_NUMBER ="+recNumber+" and " +
	    " GATEWAY_LABEL ="+"'"+prepareStringForQuery(gatewayLabel)+"'";
	return queryTargetStatusByGateway(whereClause);
    }

    public ResultSet queryTargetStatusByDepot(String planID, int activityid, int recNumber, String depotLabel)
	throws Exception {
	String whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " ACTIVITY_ID =" + activityid + " and " +
	    " REC_NUMBER ="+recNumber+" and " +
	    " DEPOT_LABEL ="+"'"+prepareStringForQuery(depotLabel)+"'";
	return queryTargetStatusByDepot(whereClause);
    }

    public ResultSet queryTargetStatusByGateway(String whereClause) throws Exception{
	ResultSet res = null;
	trace.trace(4, "Getting targets count grouped by act./gateway/state.");
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "V_TGT_ACT_GW_ST",
				      DBConstants.V_TGT_ACT_GW_ST_COLUMNS);
	// The caller's clause must be a bare condition, because ORDER BY is appended to it; a clause
	// already ending in ORDER BY or GROUP BY would break the query.
	whereClause += " ORDER BY PLAN_ID, REC_NUMBER, ACTIVITY_ID, GATEWAY_LABEL ";
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting target count: " + e.getMessage());
	    throw e;
	}

	return res;

    
    }
 
    public ResultSet queryTargetStatusByDepot(String whereClause) throws Exception{
	ResultSet res = null;
	trace.trace(4, "Getting targets count grouped by act./depot/state.");
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "V_TGT_ACT_DEP_ST",
				      DBConstants.V_TGT_ACT_DEP_ST_COLUMNS);
	// As with the gateway variant, the given clause must be a plain condition, since ORDER BY is
	// appended here.
	whereClause += " ORDER BY PLAN_ID, REC_NUMBER, ACTIVITY_ID, DEPOT_LABEL ";
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting target count: " + e.getMessage());
	    throw e;
	}

	return res;
    
    }


    /**
     * Query for count of targets in different state
     */
    public ResultSet queryTargetStatusByActivity(String planID, int activityid, int recNumber)
	throws Exception {
	ResultSet res = null;
	trace.trace(4, "Getting targets count grouped by state.");
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "V_TGT_ACT_ST",
				      DBConstants.V_TGT_ACT_ST_COLUMNS);
	String whereClause; 
	whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " ACTIVITY_ID =" + activityid + " and " +
	    " REC_NUMBER ="+recNumber;
		
	QueryParameters condition = new QueryParameters(whereClause);
	res = qtd.createResultSet(session, condition, 200);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting target count: " + e.getMessage());
	    throw e;
	}

	return res;
    }

    /**
     * Query for count of targets in different state per given plan
     */
    public ResultSet queryTargetStatusByActivity(String planID, int recNumber)
	throws Exception {
	ResultSet res = null;
	trace.trace(4, "Getting targets count grouped by state for given plan.");
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "V_TGT_ACT_ST",
				      DBConstants.V_TGT_ACT_ST_COLUMNS);
	String whereClause; 
	whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " REC_NUMBER ="+recNumber;
		
	QueryParameters condition = new QueryParameters(whereClause);
	res = qtd.createResultSet(session, condition, 200);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting target count: " + e.getMessage());
	    throw e;
	}

	return res;
    }

    public ResultSet queryActiveTargetStatus(boolean checkPredecessor) throws Exception {
        trace.trace(4, ">>> queryActiveTargetStatus");
        
        ResultSet res = null;
        QueryTableDescription qtd = new QueryTableDescription("planner",
                "ACT_STATUS_TGT, ACT_PLAN_STATUS",
                DBConstants.V_TGT_ACT_ST_COLUMNS_EX);

        // The parenthesis opened after STATUS is closed before GROUP BY, so the OR between the
        // status choices never escapes the join condition on PLAN_ID.
        String whereClause  = " ACT_STATUS_TGT.PLAN_ID = ACT_PLAN_STATUS.PLAN_ID and (ACT_PLAN_STATUS.STATUS ";
        // plans in status 5 are taken only when their previous status is not 0
        if(checkPredecessor) {
            // With checkPredecessor set this yields "STATUS in (0, 1) or ( STATUS =5 and
            // PREV_STATUS !=0)"; without it, the three states are taken alike.
            whereClause += " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and ";
           
            whereClause +=  " ACT_PLAN_STATUS.PREV_STATUS !=0)"; 
        } else {
            whereClause += " in (0, 1, 5)";         
        }

        // GROUP BY is appended to the condition text itself, so nothing else may be added to
        // whereClause after this line.
        whereClause += ") GROUP BY ACT_STATUS_TGT.PLAN_ID, ACT_STATUS_TGT.ACTIVITY_ID, ACT_STATUS_TGT.REC_NUMBER, ACT_STATUS_TGT.STATUS";
       
        QueryParameters condition = new QueryParameters(whereClause);

        // Unlike most queries here, a failure is neither caught nor traced; it goes straight to
        // the caller.
        res = qtd.createResultSet(session, condition, 200);    
        trace.trace(4, ">>> queryActiveTargetStatus");
        return res;
    }

    public ResultSet getPlanId(String planId, int recnum)throws Exception{
	String whereClause = " NAME ='"+prepareStringForQuery(planId)+"'"+" and " +
	    " REC_NUM ="+recnum;
	return internalQueryPlanStatus(whereClause);
    }

    public ResultSet getActivityId(String planId, int recnum, String actName)throws Exception{
	String whereClause = " PLAN_ID ='" + prepareStringForQuery(planId)+"'" + " and " +
	    " NAME =" +"'"+prepareStringForQuery(actName)+"'"+" and "+
	    " REC_NUMBER =" + recnum;
	return internalQueryActivityStatus(whereClause);
    }

    public ResultSet queryTargetStatusByGateway(String planID, int activityid, int recNumber)
	throws Exception {
	ResultSet res = null;
	trace.trace(4, "Getting targets count grouped by act./gateway/state.");
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "V_TGT_ACT_GW_ST",
				      DBConstants.V_TGT_ACT_GW_ST_COLUMNS);
	String whereClause; 
	whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " ACTIVITY_ID =" + activityid + " and " +
	    " REC_NUMBER ="+recNumber;	    
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting target count: " + e.getMessage());
	    throw e;
	}

	return res;
    }

    public ResultSet queryTargetStatusByDepot(String planID, int activityid, int recNumber)
	throws Exception {
	ResultSet res = null;
	trace.trace(4, "Getting targets count grouped by act./depot/state.");
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "V_TGT_ACT_DEP_ST",
				      DBConstants.V_TGT_ACT_DEP_ST_COLUMNS);
	String whereClause; 
	whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " ACTIVITY_ID =" + activityid + " and " +
	    " REC_NUMBER ="+recNumber;
		
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting target count: " + e.getMessage());
	    throw e;
	}

	return res;
    
    }

    /**
     * Double every single quote so the value can be used inside a quoted
     * SQL literal
     */
    public static String prepareStringForQuery(String arg){
	// A null argument comes back as null, and the callers then concatenate it into the clause as
	// the text null inside quotes.
	if (arg == null)
	    return arg;
	int pos = 0;
	String result = arg;
	// Searching resumes at pos+2 so the doubled quote just inserted is skipped; resuming at pos+1
	// would find its second quote and loop forever. For example, "O'Brien" becomes "O''Brien" and
	// "''" becomes "''''".
	while((pos = result.indexOf("'",pos)) >= 0 ){
	    result = result.substring(0,pos)+"''"+result.substring(pos+1,result.length());
	    pos = pos+2;
	}
	return result;
    }
    /**
     * Query status of the unknown targets which are not in state 7 on
     * given activity in the plan for recurrence
     */
    public ResultSet queryUnknownTargets(String planId,int recurrenceNumber,int activityId)
	throws Exception {
	ResultSet res = null;
	trace.trace(4, "Getting unknown targets status info for activity instance");
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "ACT_STATUS_TGT",
				      DBConstants.ACT_STAT_TGT_COLUMNS);
	// A TARGET_OID of five dashes is how the doc comment's unknown targets are selected; rows with
	// status 7 are excluded.
	String whereClause = " PLAN_ID ='" + prepareStringForQuery(planId)+"'" + " and " +
	    " ACTIVITY_ID =" + activityId + " and " +
	    " REC_NUMBER ="+recurrenceNumber+" and " +
	    " TARGET_OID ="+"'"+"-----"+"'"+" and " +
	    " STATUS !="+7;
		
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting target status: " + e.getMessage());
	    throw e;
	}
	return res;
    }
    /**
     * Query target status for given target name on given activity in
     * the plan for recurrence
     */
    public ResultSet queryTargetStatus(String planId,int recurrenceNumber,int activityId, String targetName, boolean tgtisOid)
	throws Exception {
        return queryTargetStatus(planId, recurrenceNumber, activityId, targetName, ACT_STAT_TGT_COLUMNS, tgtisOid);
    }
    /**
     * Query target status for given target name on given activity in
     * the plan for recurrence. If != null, input parameter will replace
     * the default columns to be retrieved by the database query function.
     */
    public ResultSet queryTargetStatus(String planId,int recurrenceNumber,int activityId, String targetName, ColumnType [] col, boolean tgtisOid)
	throws Exception {
	ResultSet res = null;
	trace.trace(4, "Getting target status info for activity instance");
	QueryTableDescription qtd;
	// A null column list falls back to the default ACT_STATUS_TGT columns.
	if (col != null)
	    qtd = new QueryTableDescription("planner",
	    				"ACT_STATUS_TGT",
				        col);
	else
	    qtd = new QueryTableDescription("planner",
				        "ACT_STATUS_TGT",
				        DBConstants.ACT_STAT_TGT_COLUMNS);

        String fieldToCompare = "";
        // tgtisOid decides whether targetName is matched against TARGET_OID or TARGET_NAME; the
        // value is quoted either way.
        if (tgtisOid == true)
          fieldToCompare = " TARGET_OID ";
        else
          fieldToCompare = " TARGET_NAME ";
	String whereClause = " PLAN_ID ='"+prepareStringForQuery(planId)+"'"+" and " +
	    " ACTIVITY_ID ="+activityId+" and " +
	    " REC_NUMBER ="+recurrenceNumber+" and " +
	    fieldToCompare+"="+"'"+prepareStringForQuery(targetName)+"'";
		
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting target status: " + e.getMessage());
	    throw e;
	}
	return res;
    }

    /**
     * Query depots addressed by the activity in the plan 
     */
    public ResultSet queryDepotsByActivity(String planId,int activityId,int recurrenceNumber)
	throws Exception {
	ResultSet res = null;
	trace.trace(3, "Function not yet implemented");
	return res;
    }
    /**
     * Query targets addressed by the activity in the plan 
     */
    public ResultSet queryTargetsByActivity(String planID, int activityid, int recurrenceNumber)
	throws Exception {
	ResultSet res = null;
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "ACT_STATUS_TGT",
				      DBConstants.ACT_STAT_TGT_COLUMNS);
	String whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " ACTIVITY_ID =" + activityid + " and " +
	    " REC_NUMBER ="+recurrenceNumber;		
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting list of gateways: " + e.getMessage());
	    throw e;
	}
	return res;
    }

    /**
     * Query list of tagets for gateway with given identifier
     */
    public ResultSet queryTargetsByGateway(String planID, int activityid,
					    int recurrenceNumber, String gatewayLabel)
	throws Exception {
	ResultSet res = null;
	trace.trace(4, "Getting targets addressed by activity for gateway");
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "ACT_STATUS_TGT",
				      DBConstants.ACT_STAT_TGT_COLUMNS);
	String whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " ACTIVITY_ID =" + activityid + " and " +
	    " REC_NUMBER ="+recurrenceNumber+" and " +
	    " GATEWAY_LABEL ="+"'"+prepareStringForQuery(gatewayLabel)+"'";
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting list of targets: " + e.getMessage());
	    throw e;
	}
	return res;
    }

    /**
     * Query list of tagets in given states for gateway with given identifier
     */
    public ResultSet queryTargetsByGateway(String planID, int activityid,
					    int recurrenceNumber, String gatewayLabel,
                                            int states[])
	throws Exception {
	ResultSet res = null;
	trace.trace(4, "Getting targets addressed by activity for gateway");
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "ACT_STATUS_TGT",
				      DBConstants.ACT_STAT_TGT_COLUMNS);
	String whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " ACTIVITY_ID =" + activityid + " and " +
	    " REC_NUMBER ="+recurrenceNumber;

        // A null or empty states array adds no status filter, so every target of the activity on
        // that gateway is returned.
        int nrOfStates = states != null ? states.length : 0;

        if(states != null && nrOfStates>0) {
            // The states are ORed inside parentheses so they combine with the AND chain; for
            // example, states {1, 4} add " and ( STATUS =1 or  STATUS =4)".
            String statesClause = whereClause + " and (";
            for (int index = 0; index < nrOfStates; index++) {
                statesClause += " STATUS ="+states[index];
                if (index != nrOfStates -  1)
                    statesClause += " or ";
            }
            statesClause += ')';
            whereClause = statesClause;
        }
	// The gateway filter is added last, whether or not a status group was added.
	whereClause += " and  GATEWAY_LABEL ='"+prepareStringForQuery(gatewayLabel)+"'";
	QueryParameters condition = new QueryParameters(whereClause);
	try {
	    res = qtd.createResultSet(session, condition, 200);
	} catch (Exception e) {
	    trace.trace(2, "Failed getting list of targets: " + e.getMessage());
	    throw e;
	}
	return res;
    }
};
