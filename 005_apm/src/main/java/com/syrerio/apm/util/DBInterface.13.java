package com.syrerio.apm.util;
import com.syrerio.apm.model.QueryData;
import com.syrerio.apm.model.QueryModel;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

// Builds SQL where clauses for filtered target and plan queries and runs them,
// and updates a stored query.
public class DBInterface implements DBConstants {
	private static Trace trace = new Trace((DBInterface.class$com$tivoli$apm$util$DBInterface == null
			? (DBInterface.class$com$tivoli$apm$util$DBInterface = class$("com.syrerio.apm.util.DBInterface"))
			: DBInterface.class$com$tivoli$apm$util$DBInterface).getName());
	private RIM_Session session = null;

	public ResultSet getFilteredTargetStatus(String whereSpecified, Vector vFilters) throws Exception {
		ResultSet result = null;
		trace.trace(4, "Getting target status");
		String whereClause = "";
		String strStatus = null;
		String strSTATUS = null;
		boolean firstTime = true;
		String strValue = null;
		QueryData data = null;
		for (int nCount = 0; nCount < vFilters.size(); ++nCount) {
			data = (QueryData) vFilters.get(nCount);
			if ((data != null) && (data.getIvOperator() != null)) {
				if (data.getIvColumnName().equalsIgnoreCase("STATUS")) {
					strStatus = data.getIvData();
					StringTokenizer st = new StringTokenizer(strStatus, ":");
					whereClause = whereClause + " and " + "(";
					while (st.hasMoreElements()) {
						if (!firstTime) {
							if (whereClause.indexOf(')') != -1) {
								whereClause = whereClause.substring(0, whereClause.length() - 1);

								whereClause = whereClause + " " + "or";
							}
						}
						whereClause = whereClause + " " + "STATUS" + " " + "=" + " " + st.nextToken() + " " + ")";
						firstTime = false;
					}
				} else if (data.getIvColumnName().equalsIgnoreCase("NAME")) {
					whereClause = whereClause + " and " + "ACT_STATUS_TGT." + "TARGET_" + data.getIvColumnName() + " "
							+ data.getIvOperator() + " " + "'" + getData(data) + "'";
				} else if ((data.getIvColumnName().equalsIgnoreCase("MIN_REC_NUM"))
						|| (data.getIvColumnName().equalsIgnoreCase("MAX_REC_NUM"))
						|| (data.getIvColumnName().equalsIgnoreCase("REC_NUMBER"))) {
					whereClause = whereClause + " and " + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
							+ data.getIvOperator() + " " + getData(data);
				} else if ((data.getIvColumnName().equalsIgnoreCase("COMPLETION_TIME"))
						|| (data.getIvColumnName().equalsIgnoreCase("START_TIME"))
						|| (data.getIvColumnName().equalsIgnoreCase("MAX_STARTED"))
						|| (data.getIvColumnName().equalsIgnoreCase("MIN_STARTED"))
						|| (data.getIvColumnName().equalsIgnoreCase("MAX_COMPLETED"))
						|| (data.getIvColumnName().equalsIgnoreCase("MIN_COMPLETED"))) {
					if (!(getVendor().equals("Oracle"))) {
						whereClause = whereClause + " and " + data.getIvColumnName() + " " + data.getIvOperator() + " "
								+ "'" + getData(data) + "'";
					} else {
						whereClause = whereClause + " and " + data.getIvColumnName() + " " + data.getIvOperator() + " "
								+ getData(data);
					}
				} else {
					whereClause = whereClause + " and " + data.getIvColumnName() + " " + data.getIvOperator() + " "
							+ "'" + getData(data) + "'";
				}
			}
		}
		whereClause = whereClause.substring(4, whereClause.length());
		if (whereSpecified == null)
			whereSpecified = whereClause;
		else
			whereSpecified = "(" + whereSpecified + ")" + " and " + whereClause;

		QueryTableDescription table_definition = new QueryTableDescription("planner", "ACT_STATUS_TGT",
				ACT_STAT_TGT_COLUMNS);

		trace.trace(4, "getFilteredTargetStatus where Clause is :" + whereSpecified);
		QueryParameters params = new QueryParameters(whereSpecified);
		try {
			result = table_definition.createResultSet(this.session, params, 200);
		} catch (Exception e) {
			trace.trace(2, "Failed to get target status: " + e.getMessage());
			throw e;
		}

		return result;
	}

	public ResultSet GetPlansForFilteredTargets(String whereSpecified, Vector vFilters) throws Exception {
		ResultSet result = null;
		trace.trace(4, "Getting Plans for Filtered targets");
		String whereClause = "";
		String strStatus = null;
		String strSTATUS = null;
		String strValue = null;
		QueryData data = null;
		boolean eRecNum = false;
		boolean sTime = false;
		boolean eTime = false;

		boolean firstTime = true;
		for (int nCount = 0; nCount < vFilters.size(); ++nCount) {
			data = (QueryData) vFilters.get(nCount);
			if ((data != null) && (data.getIvOperator() != null))

			{
				if (data.getIvColumnName().equalsIgnoreCase("STATUS")) {
					strStatus = data.getIvData();
					StringTokenizer st = new StringTokenizer(strStatus, ":");

					whereClause = whereClause + " and " + "(";
					while (st.hasMoreElements()) {
						if (!firstTime) {
							if (whereClause.indexOf(')') != -1) {
								whereClause = whereClause.substring(0, whereClause.length() - 1);
								whereClause = whereClause + " " + "or";
							}
						}
						whereClause = whereClause + " " + "STATUS" + " " + "=" + " " + st.nextToken() + " " + ")";
						firstTime = false;
					}

				} else if (data.getIvColumnName().equalsIgnoreCase("NAME")) {
					whereClause = whereClause + " and " + "ACT_STATUS_TGT." + "TARGET_" + data.getIvColumnName() + " "
							+ data.getIvOperator() + " " + "'" + getData(data) + "'";
				} else if ((data.getIvColumnName().equalsIgnoreCase("MIN_REC_NUM"))
						|| (data.getIvColumnName().equalsIgnoreCase("MAX_REC_NUM"))
						|| (data.getIvColumnName().equalsIgnoreCase("REC_NUMBER"))) {

					if ((data.getIvOperator().equals(">=")) && (eRecNum == true)) {
						whereClause = whereClause.substring(0, whereClause.length() - 1);
						whereClause = whereClause + " or " + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
								+ data.getIvOperator() + " " + getData(data) + ")";

					} else if (eRecNum == true) {
						whereClause = whereClause.substring(0, whereClause.length() - 1);
						whereClause = whereClause + " and " + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
								+ data.getIvOperator() + " " + getData(data) + ")";
					} else {
						whereClause = whereClause + " and " + "(" + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
								+ data.getIvOperator() + " " + getData(data) + ")";
					}

					eRecNum = true;
				} else if (!(getVendor().equals("Oracle"))) {
					if (data.getIvColumnName().equals("START_TIME")) {

						if ((data.getIvOperator().equals(">=")) && (sTime == true)) {
							whereClause = whereClause.substring(0, whereClause.length() - 1);
							whereClause = whereClause + " or " + data.getIvColumnName() + " " + data.getIvOperator()
									+ " " + "'" + getData(data) + "'" + ")";

						} else if (sTime == true) {
							whereClause = whereClause.substring(0, whereClause.length() - 1);
							whereClause = whereClause + " and " + data.getIvColumnName() + " " + data.getIvOperator()
									+ " " + "'" + getData(data) + "'" + ")";
						} else {
							whereClause = whereClause + " and " + "(" + data.getIvColumnName() + " "
									+ data.getIvOperator() + " " + "'" + getData(data) + "'" + ")";
						}

						sTime = true;
					}
					if (data.getIvColumnName().equals("COMPLETION_TIME")) {
						if ((data.getIvOperator().equals(">=")) && (eTime == true)) {
							whereClause = whereClause.substring(0, whereClause.length() - 1);
							whereClause = whereClause + " or " + data.getIvColumnName() + " " + data.getIvOperator()
									+ " " + "'" + getData(data) + "'" + ")";

						} else if (eTime == true) {
							whereClause = whereClause.substring(0, whereClause.length() - 1);
							whereClause = whereClause + " and " + data.getIvColumnName() + " " + data.getIvOperator()
									+ " " + "'" + getData(data) + "'" + ")";
						} else {
							whereClause = whereClause + " and " + "(" + data.getIvColumnName() + " "
									+ data.getIvOperator() + " " + "'" + getData(data) + "'" + ")";
						}

						eTime = true;
					}
				} else {
					if (data.getIvColumnName().equals("START_TIME")) {
						if ((data.getIvOperator().equals(">=")) && (sTime == true)) {
							whereClause = whereClause.substring(0, whereClause.length() - 1);
							whereClause = whereClause + " or " + data.getIvColumnName() + " " + data.getIvOperator()
									+ " " + getData(data) + ")";

						} else if (sTime == true) {
							whereClause = whereClause.substring(0, whereClause.length() - 1);
							whereClause = whereClause + " and " + data.getIvColumnName() + " " + data.getIvOperator()
									+ " " + getData(data) + ")";
						} else {
							whereClause = whereClause + " and " + "(" + data.getIvColumnName() + " "
									+ data.getIvOperator() + " " + getData(data) + ")";
						}

						sTime = true;
					}
					if (data.getIvColumnName().equals("COMPLETION_TIME")) {
						if ((data.getIvOperator().equals(">=")) && (eTime == true)) {
							whereClause = whereClause.substring(0, whereClause.length() - 1);
							whereClause = whereClause + " or " + data.getIvColumnName() + " " + data.getIvOperator()
									+ " " + getData(data) + ")";

						} else if (eTime == true) {
							whereClause = whereClause.substring(0, whereClause.length() - 1);
							whereClause = whereClause + " and " + data.getIvColumnName() + " " + data.getIvOperator()
									+ " " + getData(data) + ")";
						} else {
							whereClause = whereClause + " and " + "(" + data.getIvColumnName() + " "
									+ data.getIvOperator() + " " + getData(data) + ")";
						}

						eTime = true;
					}
				}

			}
		}
		whereClause = whereClause.substring(4, whereClause.length());

		System.out.println("getplanforfilteedtargets" + whereClause);

		QueryTableDescription table_definition = new QueryTableDescription("planner", "ACT_STATUS_TGT",
				ACT_STAT_TGT_COLUMNS);
		QueryParameters params = new QueryParameters(whereClause);

		trace.trace(4, "Where Clause in GetPlansForFilteredTargets is :" + whereClause);
		try {
			result = table_definition.createResultSet(this.session, params, 200);
		} catch (Exception e) {
			trace.trace(2, "Failed to get target status: " + e.getMessage());
			throw e;
		}
		return result;
	}

	public ResultSet queryFilteredTargets(String planId, int activityId, int iRecNumber, Vector vFilters)
			throws Exception {
		trace.trace(4, "Getting filtered targets addressed by activity");
		boolean eRecNum = false;
		boolean sTime = false;
		boolean eTime = false;

		String strStatus = null;
		String strSTATUS = null;
		String strValue = null;
		QueryData data = null;

		boolean firstTime = true;

		ResultSet result = null;
		QueryTableDescription table_definition = new QueryTableDescription("planner", "ACT_STATUS_TGT",
				ACT_STAT_TGT_COLUMNS);
		String whereClause1 = "";

		String whereClause2 = " PLAN_ID ='" + planId + "'" + " and " + " ACTIVITY_ID " + "=" + activityId + " and "
				+ " REC_NUMBER " + "=" + iRecNumber;
		String whereClause = "";
		for (int nCount = 0; nCount < vFilters.size(); ++nCount) {
			data = (QueryData) vFilters.get(nCount);
			if ((data != null) && (data.getIvOperator() != null)) {
				if (data.getIvColumnName().equalsIgnoreCase("STATUS")) {
					strStatus = data.getIvData();
					StringTokenizer st = new StringTokenizer(strStatus, ":");

					whereClause1 = whereClause1 + " and " + "(";
					while (st.hasMoreElements()) {
						if (!firstTime) {
							if (whereClause1.indexOf(')') != -1) {
								whereClause1 = whereClause1.substring(0, whereClause1.length() - 1);
								whereClause1 = whereClause1 + " " + "or" + " ";
							}
						}

						whereClause1 = whereClause1 + "ACT_STATUS_TGT.STATUS" + " " + "=" + " " + st.nextToken() + " "
								+ ")";
						firstTime = false;
					}

				} else if (data.getIvColumnName().equalsIgnoreCase("NAME")) {
					whereClause1 = whereClause1 + " and " + "(" + "ACT_STATUS_TGT." + "TARGET_" + data.getIvColumnName()
							+ " " + data.getIvOperator() + " " + "'" + getData(data) + "'" + ")";
				} else if ((data.getIvColumnName().equalsIgnoreCase("REC_NUMBER"))
						|| (data.getIvColumnName().equalsIgnoreCase("MAX_REC_NUM"))
						|| (data.getIvColumnName().equalsIgnoreCase("MIN_REC_NUM"))) {
					if ((data.getIvOperator().equals(">=")) && (eRecNum == true)) {
						whereClause1 = whereClause1.substring(0, whereClause1.length() - 1);
						whereClause1 = whereClause1 + " or " + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
								+ data.getIvOperator() + " " + getData(data) + ")";
					} else if (eRecNum == true) {
						whereClause1 = whereClause1.substring(0, whereClause1.length() - 1);
						whereClause1 = whereClause1 + " and " + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
								+ data.getIvOperator() + " " + getData(data) + ")";
					} else {
						whereClause1 = whereClause1 + " and " + "(" + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
								+ data.getIvOperator() + " " + getData(data) + ")";
					}

					eRecNum = true;
				} else if (!(getVendor().equals("Oracle"))) {
					if (data.getIvColumnName().equals("START_TIME")) {
						if ((data.getIvOperator().equals(">=")) && (sTime == true)) {
							whereClause1 = whereClause1.substring(0, whereClause1.length() - 1);
							whereClause1 = whereClause1 + " or " + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
									+ data.getIvOperator() + " " + "'" + getData(data) + "'" + ")";
						} else if (sTime == true) {
							whereClause1 = whereClause1.substring(0, whereClause1.length() - 1);
							whereClause1 = whereClause1 + " and " + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
									+ data.getIvOperator() + " " + "'" + getData(data) + "'" + ")";
						} else {
							whereClause1 = whereClause1 + " and " + "(" + "ACT_STATUS_TGT." + data.getIvColumnName()
									+ " " + data.getIvOperator() + " " + "'" + getData(data) + "'" + ")";
						}

						sTime = true;
					}
					if (data.getIvColumnName().equals("COMPLETION_TIME")) {
						if ((data.getIvOperator().equals(">=")) && (eTime == true)) {
							whereClause1 = whereClause1.substring(0, whereClause1.length() - 1);
							whereClause1 = whereClause1 + " or " + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
									+ data.getIvOperator() + " " + "'" + getData(data) + "'" + ")";
						} else if (eTime == true) {
							whereClause1 = whereClause1.substring(0, whereClause1.length() - 1);
							whereClause1 = whereClause1 + " and " + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
									+ data.getIvOperator() + " " + "'" + getData(data) + "'" + ")";
						} else {
							whereClause1 = whereClause1 + " and " + "(" + "ACT_STATUS_TGT." + data.getIvColumnName()
									+ " " + data.getIvOperator() + " " + "'" + getData(data) + "'" + ")";
						}

						eTime = true;
					}
				} else {
					if (data.getIvColumnName().equals("START_TIME")) {
						if ((data.getIvOperator().equals(">=")) && (sTime == true)) {
							whereClause1 = whereClause1.substring(0, whereClause1.length() - 1);
							whereClause1 = whereClause1 + " or " + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
									+ data.getIvOperator() + " " + getData(data) + ")";
						} else if (sTime == true) {
							whereClause1 = whereClause1.substring(0, whereClause1.length() - 1);
							whereClause1 = whereClause1 + " and " + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
									+ data.getIvOperator() + " " + getData(data) + ")";
						} else {
							whereClause1 = whereClause1 + " and " + "(" + "ACT_STATUS_TGT." + data.getIvColumnName()
									+ " " + data.getIvOperator() + " " + getData(data) + ")";
						}

						sTime = true;
					}
					if (data.getIvColumnName().equals("COMPLETION_TIME")) {
						if ((data.getIvOperator().equals(">=")) && (eTime == true)) {
							whereClause1 = whereClause1.substring(0, whereClause1.length() - 1);
							whereClause1 = whereClause1 + " or " + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
									+ data.getIvOperator() + " " + getData(data) + ")";
						} else if (eTime == true) {
							whereClause1 = whereClause1.substring(0, whereClause1.length() - 1);
							whereClause1 = whereClause1 + " and " + "ACT_STATUS_TGT." + data.getIvColumnName() + " "
									+ data.getIvOperator() + " " + getData(data) + ")";
						} else {
							whereClause1 = whereClause1 + " and " + "(" + "ACT_STATUS_TGT." + data.getIvColumnName()
									+ " " + data.getIvOperator() + " " + getData(data) + ")";
						}

						eTime = true;
					}
				}

			}
		}
		if (whereClause1.startsWith(" and ")) {
			whereClause1 = whereClause1.substring(" and ".length(), whereClause1.length());
		}
		whereClause = whereClause2 + " and " + "(" + whereClause1 + ")";
		QueryParameters params = new QueryParameters(whereClause);
		System.out.println("where claues is: " + whereClause);
		trace.trace(4, "queryFilteredTargets where claues is: " + whereClause);
		try {
			result = table_definition.createResultSet(this.session, params, 200);
		} catch (Exception e) {
			trace.trace(2, "Failed to get targets list: " + e.getMessage());
			throw e;
		}
		return result;
	}

	public void updateQuery(QueryModel qModel, String queryTable) throws Exception {
		trace.trace(4, "getting query : " + qModel.getQueryName());
		ResultSet rs = getQuery(qModel.getQueryName(), qModel.getPrinciple());
		try {
			rs.next();
			rs.getString("QUERY_NAME");
		} catch (Exception e) {
			throw new IllegalValueException(qModel.getColumnValue("QUERY_NAME"), "QUERY_NAME");
		}

		trace.trace(4, "query founded");
		trace.trace(4, "queryNAME IS: " + rs.getString("QUERY_NAME"));

		insertQuery(qModel, false, queryTable, true);
	}
}
