package com.syrerio.apm.util;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.util.Vector;

public class DBInterface implements DBConstants
{
    private static Trace trace = new Trace(DBInterface.class.getName());
    private RIM_Session session;

    /**
     *  Get the targets of an activity instance that are in a specific state
     *  @param planID the plan id
     *  @param activityID the activity id
     *  @param recNumber the record number for the plan, activity combination
     *  @param actStatus the status for which the query will be performed
     */
    public ResultSet queryTargetsInState(String planID, int activityID,int recNumber,int actStatus) throws Exception {
        ResultSet resultSet=null;

        trace.trace(4, "Getting list of targets in state: "+String.valueOf(actStatus));

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNumber+ " and " +
                " STATUS " + "="+actStatus;


        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return resultSet;

    }

    /**
     *
     * Get the list of targets for an activity instance which are in a given state
     * @param actInst the activity instance
     * @param actStatus the status to check
     */
    public ResultSet queryTargetsInState(ActivityInstance actInst, int actStatus) throws Exception {
        return queryTargetsInState(actInst.getActivity().getPlanID(), actInst.getActivity().getActivityID(),
                actInst.getRecNumber(), actStatus);
    }

    /**
     * Return true if there is at least one activity in this status
     * @param actStatus the status of the activity
     */
    public boolean isActStatusPresent(int actStatus) {
        int counter=0;
        ResultSet rs=null;

        trace.trace(4, "Checking if there is an activity with this state");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACTIVITY_STATUS",
                new ColumnType[]{
                        ColumnType.newLong("COUNT(*) COUNTER")
                });

        String whereClause = " STATUS =" + actStatus;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            rs = qtd.createResultSet(session, qp,
                    200);
            if (rs.next()) {
                counter = rs.getInt("COUNT(*) COUNTER");
                trace.trace(4, "Counter="+counter);
                if (counter>0) return true;
            }
        } catch (Throwable e) {
            trace.trace(2, "Failed getting activity status : " + e);
        }

        return false;
    }


    /**
     * Return true if there is at least one activity tgt status for this activity instance
     * @param planID the plan id
     * @param activityID the activity id
     * @param recNum the record number
     */
    public boolean isTgtStatusPresent(String planID, int activityID, int recNum) {
        int counter=0;
        ResultSet rs=null;

        trace.trace(4, "Checking if act status tgt is present");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                new ColumnType[]{
                        ColumnType.newLong("COUNT(*) COUNTER")
                });

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNum;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            rs = qtd.createResultSet(session, qp,
                    200);
            if (rs.next()) {
                counter = rs.getInt("COUNT(*) COUNTER");
                trace.trace(4, "Counter="+counter);
                if (counter>0) return true;
            }
        } catch (Throwable e) {
            trace.trace(2, "Failed getting activity status tgt: " + e);
        }

        return false;
    }

    /**
     * Return true if there is at least one plan status entry for this plan
     * @param planID the plan id
     */
    public boolean isPlanStatusPresent(String planID) {
        int counter=0;
        ResultSet rs=null;

        trace.trace(4, "Checking if plan status tgt is present");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_PLAN_STATUS",
                new ColumnType[]{
                        ColumnType.newLong("COUNT(*) COUNTER")
                });

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'";

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            rs = qtd.createResultSet(session, qp,
                    200);
            if (rs.next()) {
                counter = rs.getInt("COUNT(*) COUNTER");
                trace.trace(4, "Counter="+counter);
                if (counter>0) return true;
            }
        } catch (Throwable e) {
            trace.trace(2, "Failed getting activity status tgt: " + e);
        }

        return false;
    }

    /**
     *  Get the number of activities of a certain plan, grouped by status
     *  @param planID the plan id
     *  @param recNumber the record number for the plan, activity pair
     */
    public ResultSet queryActivityByStatus(String planID,int recNumber) throws Exception {
        ResultSet resultSet=null;

        trace.trace(4, "Getting activity count grouped by status.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_ACT_ST",
                V_ACT_ST_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'"
                + " and " +
                " REC_NUMBER " + "="+recNumber;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting activity count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     *  Get the number of targets, grouped by gateway and status
     *  @param planID the plan id
     *  @param activityID the activity id
     *  @param recNumber the record number for the given activity, plan combination
     *  @param gwName the gateway name
     */
    public ResultSet queryTargetStatusByGateway(String planID,int activityID,int recNumber,String gwName) throws Exception {



        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNumber+ " and " +
                " GATEWAY_LABEL " + "="+"'"+prepareStringForQuery(gwName)+"'"
                ;

        return queryTargetStatusByGateway(whereClause);

    }

    /**
     *  Get the number of targets, grouped by depot and status
     *  @param planID the plan id
     *  @param activityID the activity id
     *  @param recNumber the record number for the given activity, plan combination
     *  @param depotLabel the depot
     */
    public ResultSet queryTargetStatusByDepot(String planID,int activityID,int recNumber,String depotLabel) throws Exception {



        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNumber+ " and " +
                " DEPOT_LABEL " + "="+"'"+prepareStringForQuery(depotLabel)+"'"
                ;

        return queryTargetStatusByDepot(whereClause);

    }
    /**
     *  Build the query for getting the number of targets for a set of attributes,
     *  grouped by gateway and targets
     *  @param whereStatement the where clause that contains the filter criteria
     */
    public ResultSet queryTargetStatusByGateway(String whereStatement) throws Exception {
        ResultSet resultSet=null;



        trace.trace(4, "Getting targets count grouped by act./gateway/state.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_TGT_ACT_GW_ST",
                V_TGT_ACT_GW_ST_COLUMNS);

        String whereClause=whereStatement +
                " ORDER BY PLAN_ID, REC_NUMBER, ACTIVITY_ID, GATEWAY_LABEL ";

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     *  Build the query for getting the number of targets for a set of attributes,
     *  grouped by depot and status
     *  @param whereStatement the where clause that contains the filter criteria
     */
    public ResultSet queryTargetStatusByDepot(String whereStatement) throws Exception {
        ResultSet resultSet=null;



        trace.trace(4, "Getting targets count grouped by act./depot/state.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_TGT_ACT_DEP_ST",
                V_TGT_ACT_DEP_ST_COLUMNS);

        String whereClause=whereStatement +
                " ORDER BY PLAN_ID, REC_NUMBER, ACTIVITY_ID, DEPOT_LABEL ";

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     *  Get the number of targets, grouped by activity and status
     *  @param planID the plan id
     *  @param activityID the activity id
     *  @param recNumber the record number for the given activity, plan combination
     */
    public ResultSet queryTargetStatusByActivity(String planID,int activityID,int recNumber) throws Exception {
        ResultSet resultSet=null;



        trace.trace(4, "Getting targets count grouped by state.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_TGT_ACT_ST",
                V_TGT_ACT_ST_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNumber;

        QueryParameters qp= new QueryParameters(whereClause);
        resultSet = qtd.createResultSet(session, qp,
                200);
        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     *  Get the number of targets, grouped by activity and status
     *  @param planID the plan id
     *  @param recNumber the record number for the given plan
     */
    public ResultSet queryTargetStatusByActivity(String planID,int recNumber) throws Exception {
        ResultSet resultSet=null;



        trace.trace(4, "Getting targets count grouped by state for given plan.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_TGT_ACT_ST",
                V_TGT_ACT_ST_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " REC_NUMBER " + "="+recNumber ;

        QueryParameters qp= new QueryParameters(whereClause);
        resultSet = qtd.createResultSet(session, qp,
                200);
        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     * queryActiveTargetStatus
     *      Get the status of targets of active plans, grouped by plan, activity, record number and status
     */
    public ResultSet queryActiveTargetStatus(boolean bLogic) throws Exception {
        ResultSet resultSet=null;

        trace.trace(4, ">>> queryActiveTargetStatus");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT, ACT_PLAN_STATUS",
                V_TGT_ACT_ST_COLUMNS_EX); //we need ACT_PLAN_STATUS.STATUS too

        String logic = " ACT_STATUS_TGT.PLAN_ID = ACT_PLAN_STATUS.PLAN_ID and (ACT_PLAN_STATUS.STATUS ";
        if (bLogic) {
            // plans in status 5 only count when their previous status was not 0
            logic = logic +
                    " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
        } else {
            logic = logic + " in (0, 1, 5)";
        }

        String whereClause = logic + ") GROUP BY ACT_STATUS_TGT.PLAN_ID, ACT_STATUS_TGT.ACTIVITY_ID, " +
                "ACT_STATUS_TGT.REC_NUMBER, ACT_STATUS_TGT.STATUS";

        QueryParameters qp= new QueryParameters(whereClause);
        resultSet = qtd.createResultSet(session, qp,
                200);

        trace.trace(4, ">>> queryActiveTargetStatus");

        return resultSet;
    }

    /**
     * Get the plan status entries of a plan given its name and record number
     */
    public ResultSet getPlanId(String planName, int planRec) throws Exception {

        String whereClause = " NAME ='"+ prepareStringForQuery(planName) +"'" + " and " +
                " REC_NUM " + "="+ planRec ;

        return internalQueryPlanStatus(whereClause);

    }
    /**
     * Get the activity status entries of an activity given its plan, record number and name
     */
    public ResultSet getActivityId(String planID, int recNum, String activityName) throws Exception {

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " NAME " + "="+"'"+ prepareStringForQuery(activityName)+"'" + " and " +
                " REC_NUMBER " + "="+recNum ;

        return internalQueryActivityStatus(whereClause);

    }

    /**
     *  Get the number of targets, grouped by gateway and status
     *  @param planID the plan id
     *  @param activityID the activity id
     *  @param recNumber the record number for the given activity, plan combination
     */
    public ResultSet queryTargetStatusByGateway(String planID,int activityID,int recNumber) throws Exception {
        ResultSet resultSet=null;



        trace.trace(4, "Getting targets count grouped by act./gateway/state.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_TGT_ACT_GW_ST",
                V_TGT_ACT_GW_ST_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNumber ;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     *  Get the number of targets, grouped by depot and status
     *  @param planID the plan id
     *  @param activityID the activity id
     *  @param recNumber the record number for the given activity, plan combination
     */
    public ResultSet queryTargetStatusByDepot(String planID,int activityID,int recNumber) throws Exception {
        ResultSet resultSet=null;



        trace.trace(4, "Getting targets count grouped by act./depot/state.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_TGT_ACT_DEP_ST",
                V_TGT_ACT_DEP_ST_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNumber ;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     *  Prepare String to be used in a DB query. Single quotes are doubled so
     *  that the string can be used inside a quoted SQL literal
     *  @param str String to be prepared
     **/
    public static String prepareStringForQuery(String str) {
        int index=0;

        if (str == null) {
            return str;
        }

        while ((index = str.indexOf("'",index)) >=0 ) {
            str = str.substring(0,index)+"''"+str.substring(index+1,str.length());
            index = index +2;
        }

        return str;
    }

    /**
     * Get targets that are in unknown state.
     *
     * @param planID the id of the plan
     * @param recNum the record number of the plan, activity combination
     * @param activityID the id of the activity
     * @return the ResultSet that contains the requested statuses
     */
    public ResultSet queryUnknownTargets( String planID, int recNum,
                                          int activityID) throws Exception {
        ResultSet resultSet=null;

        trace.trace(4, "Getting unknown targets status info for activity instance");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        // targets without an endpoint oid, excluding those in status 7
        String whereClause = " PLAN_ID " +
                "='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " +
                "="+ activityID +" and " +
                " REC_NUMBER " +
                "="+recNum + " and " +
                " TARGET_OID " +
                "="+"'"+"-----" +"'" + " and " +
                " STATUS " +
                "!="+"7" ;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target status: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /*--------------------------------------------------------------------------*
     * NAME:          queryTargetStatus
     * DESCRIPTION:   execute a select from ACT_STATUS_TGT for a given activity instance
     *                get the status of a target
     * INPUT:         String  the plan id
     *                int     the record number
     *                int     the activity id
     *                String  the target value
     *                boolean true: the target value is an endpoint oid, false: a target name
     *
     * OUTPUT:        ResultSet
     *--------------------------------------------------------------------------*/

    public ResultSet queryTargetStatus(String plan_ID, int rec_number,
                                       int activity_ID,
                                       String target,
                                       boolean withOid ) throws Exception {

        ResultSet resultSet=null;

        trace.trace(4, "Getting target status info for activity instance");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        String colName=null;
        if (withOid) {
            colName = " TARGET_OID ";
        } else {
            colName = " TARGET_NAME ";
        }
        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(plan_ID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activity_ID +" and " +
                " REC_NUMBER " + "="+rec_number+ " and " +
                colName +"="+"'"+DBInterface.prepareStringForQuery(target) +"'";

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target status: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    public ResultSet queryDepotsByActivity(String plan_ID, int activity_ID, int rec_number)
            throws Exception
    {
        ResultSet resultSet=null;
        trace.trace(3,"Function not yet implemented");

        return resultSet;
    }

    /*--------------------------------------------------------------------------*
     * NAME:          queryTargetsByActivity
     * DESCRIPTION:   query the act status tgt for a given activity instance
     * INPUT:         PlanID, activityID, recNumber
     * OUTPUT:        ResultSet
     *--------------------------------------------------------------------------*/
    public ResultSet queryTargetsByActivity( String plan_ID, int activity_ID,
                                             int rec_number) throws Exception {
        ResultSet resultSet=null;

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(plan_ID)
                +"'" + " and " +
                " ACTIVITY_ID " + "="+ activity_ID +
                " and " + " REC_NUMBER " + "="+rec_number ;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of gateways: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    public ResultSet queryTargetsByGateway( String plan_ID,
                                            int activity_ID,
                                            int rec_number,
                                            String gateway_Label)
            throws Exception
    {
        ResultSet resultSet=null;

        trace.trace(4, "Getting targets addressed by activity for gateway");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(plan_ID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activity_ID +" and " +
                " REC_NUMBER " + "="+rec_number+ " and " +
                " GATEWAY_LABEL " + "="+"'"+prepareStringForQuery(gateway_Label)+"'";

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /*--------------------------------------------------------------------------*
     * NAME:          queryTargetsByGateway
     * DESCRIPTION:   get the targets of an activity associated to a gateway
     * INPUT:         String                       the plan id
     *                int                          the activity ID
     *                int                          rec number
     *                String                       the gateway
     *                int[]                        should not be null if want targets with certain statuses
     *
     * OUTPUT:        ResultSet
     *--------------------------------------------------------------------------*/
    public ResultSet queryTargetsByGateway( String plan_ID,
                                            int activity_ID,
                                            int rec_number,
                                            String gateway_Label,
                                            int statuses[])
            throws Exception
    {
        ResultSet resultSet=null;

        trace.trace(4, "Getting targets addressed by activity for gateway");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        // first build the first part : planid, plan rec number, act id
        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(plan_ID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activity_ID +" and " +
                " REC_NUMBER " + "="+rec_number;

        /***************************************************
         *  put the status clauses if we have any
         ***************************************************/

        int len=0;
        if (statuses != null)
        {
            len = statuses.length;
        }

        if (len > 0)
        {

            whereClause += " and (";
            for (int i = 0; i < len; ++i)
            {
                whereClause += " STATUS =" + statuses[i];
                if (i != len - 1)
                    whereClause += " or ";
            }
            whereClause += ")";
        }

        whereClause += " and  GATEWAY_LABEL ='" + prepareStringForQuery(gateway_Label) +"'";

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }


    public ResultSet queryTargetsByDepot( String plan_ID,
                                          int activity_ID,
                                          int rec_number,
                                          String depot_Label)
            throws Exception
    {
        ResultSet resultSet=null;

        trace.trace(4, "Getting targets addressed by activity for depot");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        // first build the first part : planid, plan rec number, act id
        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(plan_ID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activity_ID +" and " +
                " REC_NUMBER " + "="+rec_number;

        whereClause += " and " +
                " DEPOT_LABEL " +
                "="+"'"+prepareStringForQuery(depot_Label)+"'"
                ;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     * Get the targets of an activity instance associated to any of the given depots
     */
    public ResultSet queryTargetsByDepot( String plan_ID,
                                          int activity_ID,
                                          int rec_number,
                                          Vector depots)
            throws Exception {
        ResultSet resultSet=null;

        trace.trace(4, "Getting targets addressed by activity for depot");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        // first build the first part : planid, plan rec number, act id
        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(plan_ID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activity_ID +" and " +
                " REC_NUMBER " + "="+rec_number;

        /***************************************************
         *  put the depots
         ***************************************************/

        trace.trace(4, "Received a list of "+depots.size()+ " depots");

        String depotClause = "(";
        for(int i=0;i<depots.size();i++)
        {
            depotClause += " DEPOT_LABEL ='" + prepareStringForQuery(String.valueOf(depots.elementAt(i))) +"'"
            ;
            if(i<depots.size()-1){
                depotClause +=  " or ";
            }
        }
        depotClause+=")";

        whereClause =  whereClause + " and " + depotClause;
        trace.trace(4, "whereClause:"+whereClause);
        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

}
