package com.syrerio.apm.util;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.util.Vector;

public class DBInterface implements DBConstants {
    /**
     * Trace output is tagged with this class's fully qualified name.
     */
    private static Trace trace = new Trace(((class$com$tivoli$apm$util$DBInterface == null) ? (class$com$tivoli$apm$util$DBInterface = class$("com.syrerio.apm.util.DBInterface")) : class$com$tivoli$apm$util$DBInterface).getName());
    private RIM_Session session;

    /**
     * Doubles every single quote so the value stays inside one quoted SQL literal; for example
     * it's becomes it''s. A null value becomes the text null through String.valueOf, so a null id
     * is matched as the literal 'null'.
     */
    private static String escapeLiteral(Object value) {
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'') sb.append('\'');
            sb.append(c);
        }
        return sb.toString();
    }

    public ResultSet queryTargetsByDepot(String planID, int activityID, int recNum, String depotLabel) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting targets addressed by activity for depot");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
        String whereClause = (" PLAN_ID ='" + escapeLiteral(planID) + "'") + " and " + " ACTIVITY_ID " + "=" + activityID + " and " + " REC_NUMBER " + "=" + recNum + " and " + " DEPOT_LABEL " + "=" + "'" + escapeLiteral(depotLabel) + "'";
        QueryParameters params = new QueryParameters(whereClause);
        try {
            // Failures are traced at level 2 and rethrown unchanged to the caller.
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return rs;
    }

    public ResultSet queryTargetsByDepot(String planID, int activityID, int recNum, Vector depotLabels) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting targets addressed by activity for depot");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
        // A null Vector throws NullPointerException here, before any query runs.
        trace.trace(4, "Received a list of " + depotLabels.size() + " depots");
        String groupLabel = "(";
        for (int i = 0; i < depotLabels.size(); i++) {
            // Each label becomes one equality test, ORed with the next. For labels a and b the
            // group is "( DEPOT_LABEL ='a' or  DEPOT_LABEL ='b')". The parentheses keep the ORs
            // from escaping the surrounding ANDs. An empty list leaves the group as "()".
            groupLabel += " DEPOT_LABEL " + "=" + "'" + escapeLiteral(depotLabels.elementAt(i)) + "'";
            if (i < depotLabels.size() - 1) groupLabel += " or ";
        }
        groupLabel += ")";
        String whereClause = ((((" PLAN_ID ='" + escapeLiteral(planID) + "'") + " and " + " ACTIVITY_ID " + "=" + activityID) + " and " + " REC_NUMBER " + "=" + recNum) + " and ") + groupLabel;
        trace.trace(4, "whereClause:" + whereClause);
        QueryParameters params = new QueryParameters(whereClause);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return rs;
    }

    public ResultSet queryTargetsByDepot(String planID, int activityID, int recNum, String[] depotLabels) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting targets addressed by activity for depot");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
        // A null array throws NullPointerException here, before any query runs.
        trace.trace(4, "Received a list of " + depotLabels.length + " depots");
        String groupLabel = "(";
        for (int i = 0; i < depotLabels.length; i++) {
            // Same grouping as the Vector overload, one ORed DEPOT_LABEL test per array entry.
            groupLabel += " DEPOT_LABEL " + "=" + "'" + escapeLiteral(depotLabels[i]) + "'";
            if (i < depotLabels.length - 1) groupLabel += " or ";
        }
        groupLabel += ")";
        String whereClause = ((((" PLAN_ID ='" + escapeLiteral(planID) + "'") + " and " + " ACTIVITY_ID " + "=" + activityID) + " and " + " REC_NUMBER " + "=" + recNum) + " and ") + groupLabel;
        trace.trace(4, "whereClause:" + whereClause);
        QueryParameters params = new QueryParameters(whereClause);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return rs;
    }

    /**
     * whereClause is passed through unchanged. Any quoting of values is the caller's job.
     */
    public ResultSet queryTargetsByGateway(String whereClause) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting targets addressed by activity for gateway");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
        QueryParameters params = new QueryParameters(whereClause);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return rs;
    }

    public ResultSet queryGatewaysByActivity(String planID, int activityID, int recNum) throws Exception {
        ResultSet rs = null;
        trace.trace(3, "Function not implemented");
        return rs;
    }

    public ResultSet queryTargetsByGateways(String planID, int activityID, int recNum, int[] statuses, Vector gateways) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting targets addressed by activity for gateway");
        // Selects ACT_TGT_COLUMNS, not the ACT_STAT_TGT_COLUMNS used by the depot and plain target
        // queries.
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_TGT_COLUMNS);
        String gateway = "";
        trace.trace(4, "Received a list of " + gateways.size() + " gateways");
        gateway += "(";
        for (int i = 0; i < gateways.size(); i++) {
            // One GATEWAY_LABEL test per entry, ORed and wrapped in parentheses like the depot
            // group.
            gateway += " GATEWAY_LABEL " + "=" + "'" + escapeLiteral(gateways.elementAt(i)) + "'";
            if (i < gateways.size() - 1) gateway += " or ";
        }
        gateway += ")";
        String whereClause = ((" PLAN_ID ='" + escapeLiteral(planID) + "'") + " and " + " ACTIVITY_ID " + "=" + activityID) + " and " + " REC_NUMBER " + "=" + recNum;
        // A null or empty statuses array adds no STATUS condition, so every status matches.
        int size = statuses == null ? 0 : statuses.length;
        if (statuses != null && size > 0) {
            whereClause += " and (";
            for (int i = 0; i < size; i++) {
                whereClause += " STATUS =" + statuses[i];
                // The separator goes after every entry but the last. For statuses {3, 4} this
                // appends " and ( STATUS =3 or  STATUS =4)".
                if (i == size - 1) {
                    continue;
                } else {
                    whereClause += " or ";
                }
            }
            whereClause += ')';
        }
        // The gateway group is always ANDed last, after the optional status group.
        whereClause += " and " + gateway;
        QueryParameters params = new QueryParameters(whereClause);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return rs;
    }

    /**
     * The overloads below all delegate to the six-argument queryAllTargets, passing null for
     * anything left out.
     */
    public ResultSet queryAllTargetNames(String planID, int activityID, int recNum, int[] statuses) throws Exception {
        return queryAllTargets(planID, activityID, recNum, ACT_STAT_TGT_NAME_COLUMN, statuses, null);
    }

    public ResultSet queryAllTargetInfos(String planID, int activityID, int recNum) throws Exception {
        return queryAllTargets(planID, activityID, recNum, ACT_STAT_TGT_INFO_COLUMNS, null, null);
    }

    public ResultSet queryAllTargetInfos(String planID, int activityID, int recNum, int[] statuses, int[] prevStatuses) throws Exception {
        return queryAllTargets(planID, activityID, recNum, ACT_STAT_TGT_INFO_COLUMNS, statuses, prevStatuses);
    }

    public ResultSet queryAllTargets(String planID, int activityID, int recNum) throws Exception {
        return queryAllTargets(planID, activityID, recNum, null, null, null);
    }

    public ResultSet queryAllTargets(String planID, int activityID, int recNum, int[] statuses) throws Exception {
        return queryAllTargets(planID, activityID, recNum, null, statuses, null);
    }

    public ResultSet queryAllTargets(String planID, int activityID, int recNum, int[] statuses, int[] prevstatuses) throws Exception {
        return queryAllTargets(planID, activityID, recNum, null, statuses, prevstatuses);
    }

    public ResultSet queryAllTargets(String planID, int activityID, int recNum, ColumnType[] columns) throws Exception {
        return queryAllTargets(planID, activityID, recNum, columns, null, null);
    }

    public ResultSet queryAllTargets(String planID, int activityID, int recNum, ColumnType[] columns, int[] statuses) throws Exception {
        return queryAllTargets(planID, activityID, recNum, columns, statuses, null);
    }

    /**
     * A null or empty columns array falls back to ACT_STAT_TGT_COLUMNS. statuses and prevstatuses
     * each form their own ORed group, and the two groups are ANDed. A null or empty array skips
     * its group.
     */
    public ResultSet queryAllTargets(String planID, int activityID, int recNum, ColumnType[] columns, int[] statuses, int[] prevstatuses) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting targets addressed by activity");
        QueryTableDescription tDesc;
        if (columns == null || columns.length <= 0) tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS); else tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", columns);
        String whereClause = ((" PLAN_ID ='" + escapeLiteral(planID) + "'") + " and " + " ACTIVITY_ID " + "=" + activityID) + " and " + " REC_NUMBER " + "=" + recNum;
        if (statuses != null && statuses.length > 0) {
            int length = statuses.length;
            whereClause += " and (";
            for (int i = 0; i < length; i++) {
                whereClause += " STATUS =" + statuses[i];
                // For prevstatuses {1, 2} the PREV_STATUS group reads " and ( PREV_STATUS =1 or
                // PREV_STATUS =2)".
                if (i != length - 1) whereClause += " or ";
            }
            whereClause += ')';
        }
        if (prevstatuses != null && prevstatuses.length > 0) {
            int length = prevstatuses.length;
            whereClause += " and (";
            for (int i = 0; i < length; i++) {
                whereClause += " PREV_STATUS =" + prevstatuses[i];
                if (i != length - 1) whereClause += " or ";
            }
            whereClause += ')';
        }
        trace.trace(4, "whereClause:" + whereClause);
        QueryParameters params = new QueryParameters(whereClause);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed to get targets list: " + e.getMessage());
            throw e;
        }
        return rs;
    }

    /**
     * Returns the targets of activityID with status 7, 6, 3 or 4 whose names also appear
     * under subActivityID with status 0, 9 or 5.
     */
    public ResultSet queryCommonTrgListTargets(String planID, int recNum, int activityID, int subActivityID) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting Common targets ");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_INFO_COLUMNS);
        // The subquery limits matches to target names recorded under subActivityID for the same
        // plan and record number. The status lists are fixed in the text. The IN list opened here
        // is finished over the next two lines.
        String whereClause = " PLAN_ID ='" + escapeLiteral(planID) + "'" + " and " + " REC_NUMBER " + "=" + recNum + " and " + " STATUS " + "in" + "(" + 7 + ", " + 6 + ", " + 3 + ", " + 4 + ")" + " and " + " ACTIVITY_ID " + "=" + activityID + " and " + " TARGET_NAME " + "in" + "(" + "SELECT TARGET_NAME FROM ACT_STATUS_TGT WHERE ACTIVITY_ID " + "=" + subActivityID + " and " + " PLAN_ID " + "=" + "'" + escapeLiteral(planID) + "'" + " and " + " REC_NUMBER " + "=" + recNum + " and " + " STATUS " + "in" + "(" + 0;
        whereClause = whereClause + ", " + 9;
        // The first ")" closes the status list and the second closes the subquery. Both are needed
        // for the clause to parse.
        whereClause = whereClause + ", " + 5 + ")" + ")";
        trace.trace(4, "whereClause:" + whereClause);
        QueryParameters params = new QueryParameters(whereClause);
        // Unlike the target queries above, a failure here is not traced; it propagates directly to
        // the caller.
        rs = tDesc.createResultSet(session, params, 200);
        return rs;
    }

    public int queryNotFinalTrgListCount(String planID, int recNum, int activityID) throws Exception {
        ResultSet rs = null;
        // A single aggregate column, so the result holds at most one row.
        ColumnType[] columns = { ColumnType.newLong("COUNT(TARGET_OID) TARGET_OID") };
        int count = 0;
        trace.trace(4, "Getting the number of targets in the final statuses");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", columns);
        String whereClause = " PLAN_ID ='" + escapeLiteral(planID) + "'" + " and " + " REC_NUMBER " + "=" + recNum + " and " + " STATUS " + " NOT IN " + "(" + 7 + ", " + 6 + ", " + 3 + ", " + 4 + ")" + " and " + " ACTIVITY_ID " + "=" + activityID;
        trace.trace(4, "whereClause:" + whereClause);
        QueryParameters params = new QueryParameters(whereClause);
        rs = tDesc.createResultSet(session, params, 200);
        // The count stays 0 when no row comes back.
        if (rs.next()) {
            count = rs.getInt("COUNT(TARGET_OID) TARGET_OID");
            trace.trace(4, "Number of final statuses targets =" + count);
        }
        return count;
    }

    /**
     * Returns the targets of activityID with status 0, 9 or 5 whose names do not appear
     * under subActivityID.
     */
    public ResultSet queryUniqueTrgListTargets(String planID, int recNum, int subActivityID, int activityID) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting Unique targets ");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_INFO_COLUMNS);
        // The NOT IN subquery has no status filter. A name under subActivityID in any status
        // excludes the target.
        String whereClause = " PLAN_ID ='" + escapeLiteral(planID) + "'" + " and " + " REC_NUMBER " + "=" + recNum + " and " + " STATUS " + "in" + "(" + 0 + ", " + 9 + ", " + 5 + ")" + " and " + " ACTIVITY_ID " + "=" + activityID + " and " + " TARGET_NAME " + " NOT IN " + "(" + "SELECT TARGET_NAME FROM ACT_STATUS_TGT WHERE ACTIVITY_ID " + "=" + subActivityID + " and " + " PLAN_ID " + "=" + "'" + escapeLiteral(planID) + "'" + " and " + " REC_NUMBER " + "=" + recNum + ")";
        trace.trace(4, "whereClause:" + whereClause);
        QueryParameters params = new QueryParameters(whereClause);
        rs = tDesc.createResultSet(session, params, 200);
        return rs;
    }

    public ResultSet queryTargetStatus(String where) throws Exception {
        return queryTargetStatus(where, ACT_STAT_TGT_COLUMNS);
    }

    /**
     * Only a null columns array falls back to ACT_STAT_TGT_COLUMNS. An empty array is passed
     * through as given, unlike queryAllTargets.
     */
    public ResultSet queryTargetStatus(String where, ColumnType[] columns) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting target status");
        QueryTableDescription tDesc;
        if (columns != null) tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", columns); else tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
        // The where text is used exactly as the caller builds it. Any quoting of values is the
        // caller's job.
        trace.trace(4, "queryTargetStatus where :" + where);
        QueryParameters params = new QueryParameters(where);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed to get target status: " + e.getMessage());
            throw e;
        }
        return rs;
    }

    public ResultSet queryPluginFileInfo() throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting plugin file information");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "PLUGIN_FILE_INFO", PLUGIN_FILE_INFO_COLUMNS);
        QueryParameters params = new QueryParameters("", false);
        // No catch here, so failures reach the caller without a trace entry.
        rs = tDesc.createResultSet(session, params, 200);
        return rs;
    }

    public ResultSet queryPlugins() throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting plugins information");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "APPL_OPERATION", ACT_APPL_OPERATION);
        QueryParameters params = new QueryParameters("", false);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed to get plugin: " + e.toString());
            throw e;
        }
        return rs;
    }

    public ResultSet queryPlanTarget(String planID, int specNum) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting list of targets addressed by plan");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "PLAN_TARGET", PLAN_TARGET_COLUMNS);
        String whereClause = (" PLAN_ID ='" + escapeLiteral(planID) + "'") + " and " + " SPEC_NUM " + "=" + specNum;
        QueryParameters params = new QueryParameters(whereClause, true);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed to get list of targets: " + e.toString());
            throw e;
        }
        return rs;
    }

    /**
     * plan must be non-null. Only its plan id is used.
     */
    public ResultSet queryPlanTarget(ActivityPlan plan, int specNum) throws Exception {
        return queryPlanTarget(plan.getPlanID(), specNum);
    }

    public ResultSet queryActivityTarget(String planID, int activityID, int specNum) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting list of targets addressed by activity");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACTIVITY_TARGET", ACT_TARGET_COLUMNS);
        String whereClause = ((" PLAN_ID ='" + escapeLiteral(planID) + "'") + " and " + " ACTIVITY_ID " + "=" + activityID) + " and " + " SPEC_NUM " + "=" + specNum;
        QueryParameters params = new QueryParameters(whereClause, true);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed to get list of targets: " + e.toString());
            throw e;
        }
        return rs;
    }

    /**
     * act must be non-null. Only its plan id and activity id are used.
     */
    public ResultSet queryActivityTarget(Activity act, int specNum) throws Exception {
        return queryActivityTarget(act.getPlanID(), act.getActivityID(), specNum);
    }

    public ResultSet queryPlanLocks(String planId) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting list of locks");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "PLAN_LOCKS", PLAN_LOCKS_COLUMN);
        String whereClause = "";
        // A null planId leaves the clause empty, so no PLAN_ID condition is added.
        if (planId != null) {
            whereClause += " PLAN_ID ='" + escapeLiteral(planId) + "'";
        }
        QueryParameters params = new QueryParameters(whereClause, true);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed to get list of locks: " + e.toString());
            throw e;
        }
        return rs;
    }

    public ResultSet queryPlanLocksByName(String planName) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting list of locks");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "PLAN_LOCKS", PLAN_LOCKS_COLUMN);
        String whereClause = "";
        // A null planName leaves the clause empty, so no NAME condition is added.
        if (planName != null) {
            whereClause += " NAME ='" + escapeLiteral(planName) + "'";
        }
        QueryParameters params = new QueryParameters(whereClause, true);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed to get list of locks: " + e.toString());
            throw e;
        }
        return rs;
    }

    public ResultSet getPlan(String planID) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Get plan from repository");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACTIVITY_PLAN", ACT_PLAN_COLUMNS);
        String whereClause = (" PLAN_ID ='" + escapeLiteral(planID) + "'");
        QueryParameters params = new QueryParameters(whereClause);
        trace.trace(4, "getgPlan wehere Clause is " + whereClause);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting plan: " + e.getMessage());
            throw e;
        }
        return rs;
    }

    public ResultSet getPlanTargetSpec(String planID, char specUse) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Get target specification for plan. Use is " + specUse);
        QueryTableDescription tDesc = new QueryTableDescription("planner", "PLAN_TARGET_SPEC", PLAN_TGT_SPEC_COLUMNS);
        // specUse is quoted as a one-character literal. The order by is carried inside the clause
        // text, so rows come back sorted by SPEC_NUM.
        String whereClause = ((((" PLAN_ID ='" + escapeLiteral(planID) + "'") + " and " + " SPEC_USE ") + "=") + "'" + escapeLiteral(String.valueOf(specUse)) + "'") + " order by " + "SPEC_NUM";
        QueryParameters params = new QueryParameters(whereClause);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed to get target specification: " + e.getMessage());
            throw e;
        }
        return rs;
    }
}
