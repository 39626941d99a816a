package com.syrerio.apm.util;
import com.syrerio.apm.model.QueryData;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

public class DBInterface
        implements DBConstants {
    /**
     * Constant for the trace support
     */

    private static Trace trace = new Trace(com.syrerio.apm.util.DBInterface.class.getName());

    private RIM_Session session;

    /**
     * Returns the targets count under a plan grouped by activity/gateway/state,
     * read from the V_TGT_GW_FLTR view and filtered by the given search data.
     *
     * @param query                    the query string
     * @param arrOfListByGatewayColumn the other search filter
     * @return the result set
     * @throws Exception if the query fails
     */
    public ResultSet queryTargetStatusByGateway(String query, Vector arrOfListByGatewayColumn)
            throws Exception {
        String whereClause = "";
        String finalQuery = null;
        ResultSet rs = null;
        boolean firstStatusValue = true;
        trace.trace(4, "Getting targets count grouped by act./gateway/state. and filtered ");

        QueryTableDescription tDesc = new QueryTableDescription("planner", "V_TGT_GW_FLTR", DBConstants.V_TGT_GW_FLTR_COLUMNS);
        String orderByStr = " ORDER BY PLAN_ID, REC_NUMBER, ACTIVITY_ID, GATEWAY_LABEL ";
        query += orderByStr;
        QueryParameters qPrms = null;
        for (int i = 0; i < arrOfListByGatewayColumn.size(); i++) {
            QueryData qData = (QueryData) arrOfListByGatewayColumn.get(i);
            if (qData.getIvOperator() != null) {
                if (qData.getIvColumnName().equalsIgnoreCase("STATUS")) {
                    // status values are ':'-separated and combined with "or" inside one bracket
                    StringTokenizer st = new StringTokenizer(qData.getIvData(), ":");
                    whereClause += " and " + "(";
                    while (st.hasMoreElements()) {
                        if (!firstStatusValue && whereClause.indexOf(')') != -1) {
                            whereClause = whereClause.substring(0, whereClause.length() - 1);
                            whereClause += " " + "or";
                        }
                        whereClause += " " + "STATUS" + " = " + st.nextToken() + " " + ")";
                        firstStatusValue = false;
                    }
                } else if (qData.getIvColumnName().equalsIgnoreCase("NAME")) {
                    whereClause += " and " + "ACT_STATUS_TGT." + "TARGET_" + qData.getIvColumnName() + " " + qData.getIvOperator() + " " + "'" + getData(qData) + "'";
                } else {
                    if (!(getVendor().equals("Oracle"))) {
                        whereClause += " and " + qData.getIvColumnName() + " " + qData.getIvOperator() + " " + "'" + getData(qData) + "'";

                    } else {
                        whereClause += " and " + qData.getIvColumnName() + " " + qData.getIvOperator() + " " + getData(qData);
                    }
                }
            } else {
                continue;
            }
        }
        finalQuery = "(" + query + ")" + whereClause;
        qPrms = new QueryParameters(finalQuery);
        trace.trace(4, "where Clause :" + finalQuery);

        try {
            rs = tDesc.createResultSet(session, qPrms, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target count: " + e.getMessage());
            throw e;
        }
        return rs;
    }

    /**
     * Gets the filteredTargetsByGateway
     *
     * @param arrFilteredTarget filter data for Target
     * @param planId            plan id
     * @param activityId        activity id
     * @param recNumber         record number
     * @param gatewayLabel      gateway label
     * @return The filteredTargetsByGateway value
     * @throws Exception if the query fails
     */
    public ResultSet queryFilteredTargetsByGateway(Vector arrFilteredTarget, String planId, int activityId, int recNumber, String gatewayLabel)
            throws Exception {
        String whereClause = "";
        String finalQuery = null;
        boolean firstStatusValue = true;
        ResultSet rs = null;

        trace.trace(4, "Getting filtered targets addressed by activity for gateway");

        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", DBConstants.ACT_STAT_TGT_COLUMNS);

        QueryParameters qPrms = null;
        for (int i = 0; i < arrFilteredTarget.size(); i++) {
            QueryData qData = (QueryData) arrFilteredTarget.get(i);

            if (qData.getIvOperator() != null) {
                if (qData.getIvColumnName().equalsIgnoreCase("STATUS")) {
                    StringTokenizer st = new StringTokenizer(qData.getIvData(), ":");
                    whereClause += " and " + "(";
                    while (st.hasMoreElements()) {
                        if (!firstStatusValue && whereClause.indexOf(')') != -1) {
                            whereClause = whereClause.substring(0, whereClause.length() - 1);
                            whereClause += " " + "or";
                        }
                        whereClause += " " + "STATUS" + " = " + st.nextToken() + " " + ")";
                        firstStatusValue = false;
                    }
                } else if (qData.getIvColumnName().equalsIgnoreCase("NAME")) {
                    whereClause += " and " + "ACT_STATUS_TGT." + "TARGET_" + qData.getIvColumnName() + " " + qData.getIvOperator() + " " + "'" + getData(qData) + "'";

                } else if (qData.getIvColumnName().equalsIgnoreCase("REC_NUMBER")) {
                    whereClause += " and " + qData.getIvColumnName() + " " + qData.getIvOperator() + " " + getData(qData);
                } else {
                    if (!(getVendor().equals("Oracle"))) {
                        whereClause += " and " + qData.getIvColumnName() + " " + qData.getIvOperator() + " " + "'" + getData(qData) + "'";
                    } else {
                        whereClause += " and " + qData.getIvColumnName() + " " + qData.getIvOperator() + " " + getData(qData);
                    }
                }
            } else {
                continue;
            }
        }
        String safePlanId = planId == null ? null : planId.replace("'", "''");
        String safeGatewayLabel = gatewayLabel == null ? null : gatewayLabel.replace("'", "''");
        finalQuery = " PLAN_ID " + "=" + "'" + safePlanId + "'" + " and " + " ACTIVITY_ID " + "=" + activityId + " and " + " REC_NUMBER " + "=" + recNumber + " and " + " GATEWAY_LABEL " + "=" + "'" + safeGatewayLabel + "'" + whereClause;
        qPrms = new QueryParameters(finalQuery);
        trace.trace(4, "queryFilteredTargetsByGateway where Clause is :" + finalQuery);
        System.out.println("whereClause is :" + finalQuery);
        try {
            rs = tDesc.createResultSet(session, qPrms, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }

        return rs;
    }

    /**
     * Gets the filteredTargetsByGateway
     *
     * @param qy                the base where clause
     * @param arrFilteredTarget filter data for Target
     * @return The filteredTargetsByGateway value
     * @throws Exception if the query fails
     */
    public ResultSet queryFilteredTargetsByGateway(String qy, Vector arrFilteredTarget)
            throws Exception {
        String whereClause = "";
        String finalQuery = null;
        boolean firstStatusValue = true;
        ResultSet rs = null;

        trace.trace(4, "Getting filtered targets addressed by activity for gateway");

        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", DBConstants.ACT_STAT_TGT_COLUMNS);

        QueryParameters qPrms = null;
        for (int i = 0; i < arrFilteredTarget.size(); i++) {
            QueryData qData = (QueryData) arrFilteredTarget.get(i);

            if (qData.getIvOperator() != null) {
                if (qData.getIvColumnName().equalsIgnoreCase("STATUS")) {
                    StringTokenizer st = new StringTokenizer(qData.getIvData(), ":");
                    whereClause += " and " + "(";
                    while (st.hasMoreElements()) {
                        if (!firstStatusValue && whereClause.indexOf(')') != -1) {
                            whereClause = whereClause.substring(0, whereClause.length() - 1);
                            whereClause += " " + "or";
                        }
                        whereClause += " " + "STATUS" + " = " + st.nextToken() + " " + ")";
                        firstStatusValue = false;
                    }
                } else if (qData.getIvColumnName().equalsIgnoreCase("NAME")) {
                    whereClause += " and " + "ACT_STATUS_TGT." + "TARGET_" + qData.getIvColumnName() + " " + qData.getIvOperator() + " " + "'" + getData(qData) + "'";

                } else if (qData.getIvColumnName().equalsIgnoreCase("REC_NUMBER")) {
                    whereClause += " and " + qData.getIvColumnName() + " " + qData.getIvOperator() + " " + getData(qData);
                } else {
                    if (!(getVendor().equals("Oracle"))) {
                        whereClause += " and " + qData.getIvColumnName() + " " + qData.getIvOperator() + " " + "'" + getData(qData) + "'";
                    } else {
                        whereClause += " and " + qData.getIvColumnName() + " " + qData.getIvOperator() + " " + getData(qData);
                    }
                }
            } else {
                continue;
            }
        }
        finalQuery = qy + whereClause;
        qPrms = new QueryParameters(finalQuery);
        trace.trace(4, "queryFilteredTargetsByGateway whereClause is :" + finalQuery);
        System.out.println("queryFilteredTargetsByGateway whereClause is :" + finalQuery);
        try {

            rs = tDesc.createResultSet(session, qPrms, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }

        return rs;
    }

    /**
     * Will get the names of the queries stored in the Database for the given principal
     *
     * @param users the principal owning the queries
     * @return a Vector of Query Names
     * @throws Exception if the query fails
     */
    public Vector getAllQueryNames(String users)
            throws Exception {
        trace.trace(4, "Entering getAllQueryNames");
        Vector qN = new Vector();
        ResultSet rs = null;
        int i = 0;

        String safeUsers = users == null ? null : users.replace("'", "''");
        String whereClause = "PRINCIPLE = '" + safeUsers + "'";
        QueryTableDescription qTD = new QueryTableDescription("planner", "USER_PARAMETER", DBConstants.USER_PARAMETER_COLUMN);
        QueryParameters qP = new QueryParameters(whereClause);

        trace.trace(4, "getAllQueryNames");
        try {
            rs = qTD.createResultSet(session, qP, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of queries: " + e.getMessage());
            throw e;
        }

        while (rs.next()) {
            qN.add(i++, (rs.getString("QUERY_NAME")));
        }

        return qN;
    }
}
