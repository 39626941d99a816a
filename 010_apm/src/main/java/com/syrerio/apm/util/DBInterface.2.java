package com.syrerio.apm.util;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.util.BitSet;
import java.util.Enumeration;

/**
 * <p>Query API for the planner tables and views.</p>
 * 
 */
public class DBInterface implements DBConstants {

	private static Trace trace = new Trace(DBInterface.class.getName());
	private RIM_Session session;

	/**
	 * Returns the value of the column <tt>APPLICATION_TYPE</tt> for the
	 * specified <tt>ResultSet</tt>.
	 * 
	 * @param res
	 *            <tt>ResultSet</tt>
	 * @return the value of the column <tt>APPLICATION_TYPE</tt> for the
	 *         specified <tt>ResultSet</tt>.
	 * @throws Exception
	 */
	public static String getApplicationId(ResultSet res) throws Exception {
		return (res.getString("APPLICATION_TYPE"));
	}

	/**
	 * This query returns information about plans in status 0, 1 or 5.
	 * 
	 * @param applyRules
	 *            if true, plans in status 5 are only returned when their
	 *            previous status is not 0
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryExecutingPlans(boolean applyRules) throws Exception {
		// The branches below complete this "STATUS" predicate, so each branch must begin with an
		// operator such as "in".
		String whereClause = " STATUS ";

		if (applyRules) {
			// Without outer parentheses the status-5 case is a separate OR term. This is fine only
			// because nothing else is ANDed to this clause.
			whereClause += " in (0, 1) or ( STATUS =5 and  PREV_STATUS !=0)";
		} else {
			whereClause += " in (0, 1, 5)";
		}

		return (this.internalQueryPlanStatus(whereClause));

	}

	/**
	 * This query returns information about submitted plans
	 * 
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet querySubmittedPlans() throws Exception {
		String whereClause = " IS_TEMPLATE ='S'";
		return (this.internalQueryPlanStatus(whereClause));
	}

	/**
	 * This query returns information about submitted plans 
	 * in specified order
	 * 
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS_EX
	 * 
	 * @param orderBy
	 *            name of a field to order by
	 * @param orderType
	 *            order type: if true order asc, else desc
	 *        
	 * @exception java.lang.Exception
	 */
	public ResultSet querySubmittedPlansEx(String orderBy, boolean orderType) throws Exception {
		String orderByType = orderType ? " asc ": " desc ";
		// The ordering is carried in the same string as the filter, because the internal query
		// helpers accept only one clause.
		String whereClause = " IS_TEMPLATE ='S' order by  " + orderColumn(orderBy) + orderByType;
		return internalQueryPlanStatusEx(whereClause);
	}

	/**
	 * This query returns the status of a specified plan instance
	 * 
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS
	 * 
	 * @param planId
	 *            id of the plan
	 * @param recNumber
	 *            recursion number
	 */
	public ResultSet queryPlanStatus(String planId, int recNumber) throws Exception {
		StringBuffer sb = new StringBuffer();

		// V_PLAN_STATUS names the recursion column REC_NUM, while the activity views use
		// REC_NUMBER; the two must not be interchanged.
		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'").append(" and ").append(" REC_NUM ").append("=")
				.append(recNumber);

		return internalQueryPlanStatus(sb.toString());
	}

	/**
	 * This query returns the status of a specified plan instance (extended
	 * version)
	 * 
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS_EX
	 * 
	 * @param planId
	 *            id of the plan
	 * @param recNumber
	 *            recursion number
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanStatusEx(String planId, int recNumber) throws Exception {
		StringBuffer sb = new StringBuffer();

		// V_PLAN_STATUS_EX also uses REC_NUM.
		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'").append(" and ").append(" REC_NUM ").append("=")
				.append(recNumber);

		return internalQueryPlanStatusEx(sb.toString());
	}

	/**
	 * This is an internal API from inside the class, one of many methods to
	 * query the V_PLAN_STATUS view.
	 * 
	 * @param whereClause
	 *            the where clause of the query
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS
	 * 
	 * @exception java.lang.Exception
	 */
	private ResultSet internalQueryPlanStatus(String whereClause) throws Exception {
		trace.trace(4, ">>> internalQueryPlanStatus");
		// Description for the V_PLAN_STATUS view.
		QueryTableDescription tableV_PLAN_STATUS = null;
		// ResultSet for querying V_PLAN_STATUS view.
		ResultSet jdbcResult;

		tableV_PLAN_STATUS = new QueryTableDescription("planner", "V_PLAN_STATUS", V_PLAN_STAT_COLUMNS);
		trace.trace(4, "internalQueryPlanStatus where clause is : " + whereClause);
		QueryParameters queryParameters = new QueryParameters(whereClause);
		// Unlike the other helpers, a failure here propagates without a trace message.
		jdbcResult = tableV_PLAN_STATUS.createResultSet(this.session, queryParameters, 200);

		trace.trace(4, "<<< internalQueryPlanStatus");
		return jdbcResult;
	}

	/**
	 * Doubles single quotes so a value stays inside its quoted SQL literal; for example "O'Neil"
	 * becomes "O''Neil". A null is returned as null, and string concatenation then writes the text
	 * "null" between the quotes.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * A column name cannot be quoted as a literal, so it is limited to letters, digits, '_' and
	 * '.'. Anything else, such as a space, comma or quote, throws IllegalArgumentException.
	 * Surrounding whitespace is trimmed first, and a null orderBy throws NullPointerException at
	 * trim().
	 */
	private static String orderColumn(String orderBy) {
		String column = orderBy.trim();
		for (int i = 0; i < column.length(); i++) {
			char c = column.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '.') {
				throw new IllegalArgumentException("Invalid order by column: " + orderBy);
			}
		}
		return column;
	}

	/**
	 * Returns testState when that bit is set, else -1, so the caller always gets a number to put
	 * in a "STATUS=" term. A null BitSet throws NullPointerException here.
	 */
	private int getOk(BitSet status, int testState) throws Exception {
		int ret = -1;
		if (status.get(testState)) {
			ret = testState; 
		}
		return ret;
	}

	/**
	 * This query returns information about plans
	 * according to provided time and status
	 * @param status of the plans as a BitSet
	 * @param startTime plans with start time < this parameter
	 *					 will be returned 
	 *	   
	 * @return <tt>ResultSet</tt> with rows from table ACT_PLAN_STATUS
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanStatusLeftStartTimeAndStatus(BitSet status, String startTime) throws Exception {
		// Each tested bit adds "STATUS=<bit>" and each unset one adds "STATUS=-1", so all twelve
		// terms are always present. With bits {1, 5} set, the list reads "STATUS=-1 or ...
		// STATUS=1 ... STATUS=5 ...". Only bits 0-7, 9, 13, 14 and 15 are read; any other set bit
		// is ignored. The parentheses keep the START_TIME bound applied to every status term,
		// because AND binds tighter than OR.
		String whereClause = " START_TIME  < '" + escapeLiteral(startTime) + "'"
		+ " and " + " ( " + " STATUS " + "=" + getOk(status, 6)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 3)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 4)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 7)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 1)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 2)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 0)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 9)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 13)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 14)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 5)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 15)
		+ " ) ";
		return (this.internalQueryActPlanStatus(whereClause));
	}


	/**
	 * This query returns information about plans
	 * according to provided time and status
	 * @param status of the plans as a BitSet
	 * @param completionTime plans with completion time < this parameter
	 *					 will be returned 
	 *	   
	 * @return <tt>ResultSet</tt> with rows from table ACT_PLAN_STATUS
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanStatusLeftComplTimeAndStatus(BitSet status, String completionTime) throws Exception {
		// Same status list as the start-time query, with the same -1 filler for unset bits. The
		// parentheses keep the COMPLETION_TIME bound applied to every OR term; without them the
		// bound would apply to status 6 alone.
		String whereClause = " COMPLETION_TIME  < '" + escapeLiteral(completionTime) + "'"
		+ " and " + " ( " + " STATUS " + "=" + getOk(status, 6)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 3)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 4)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 7)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 1)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 2)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 0)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 9)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 13)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 14)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 5)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 15)
		+ " ) ";
		return (this.internalQueryActPlanStatus(whereClause));
	}

	/**
	 * This query returns information about plans
	 * according to provided status
	 *
	 * @param status of the plans as a BitSet  
	 *   
	 * @return <tt>ResultSet</tt> with rows from table ACT_PLAN_STATUS
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanStatusByStatus(BitSet status) throws Exception {
		// Unlike the two time-bounded queries, this list also tests bit 8. It needs no outer
		// parentheses because nothing is ANDed to it. Unset bits still contribute "STATUS=-1"
		// terms.
		String whereClause = " STATUS =" + getOk(status, 6)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 3)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 4)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 7)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 1)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 8)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 2)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 0)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 9)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 13)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 14)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 5)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 15);
		return (this.internalQueryActPlanStatus(whereClause));
	}

	private ResultSet internalQueryActPlanStatus(String whereClause) throws Exception {
		ResultSet jdbcResult;
		// Description for the ACT_PLAN_STATUS table.
		QueryTableDescription tableT_ACT_PLAN_STATUS = null;

     	tableT_ACT_PLAN_STATUS = new QueryTableDescription("planner", "ACT_PLAN_STATUS",
				  PLAN_STATUS_KEY_FIELDSTIME_COLUMN);
		QueryParameters queryParameters = new QueryParameters(whereClause);
		// This helper also has no catch and propagates failures untraced.
		jdbcResult = tableT_ACT_PLAN_STATUS.createResultSet(session, queryParameters, 200);
		return jdbcResult;
	}

	/**
	 *
	 * This query returns status information for a specified plan.
	 *
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS <br>
	 *         <b>Notes: </b>This method calls the internal query
	 *         internalQueryPlanStatus(String whereClause) to perform the
	 *         query.
	 *
	 * @param planId
	 *            id of the plan
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanStatus(String planId) throws Exception {
		StringBuffer sb = new StringBuffer();

		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'");

		return internalQueryPlanStatus(sb.toString());
	}


	/**
	 * Queries the ACTIVITY_PLAN table for 'S' plans with the specified name
	 *
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * 
	 * @param name Name of the Plan as a parameter 
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanNameSubmitted(String name) throws Exception {
		trace.trace(5, "Method queryPlanSubmitted, extracting planId with name " + name);
		// The name is trimmed before matching, while queryPlanSubmitted matches the name as given.
		// A null name throws NullPointerException here.
		String nameTrim = name.trim();
		return (this.internalQueryActivityPlan(
			" NAME ='" + escapeLiteral(nameTrim) + "'"
			+ " and " + "IS_TEMPLATE " + "=" + "'" + "S" + "'"));
	}


	/**
	 * Queries the ACTIVITY_PLAN table for 'T' plans with the specified name
	 *
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * 
	 * @param name Name of the Plan as a parameter 
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanTemplate(String name) throws Exception {
		trace.trace(5, "Method queryPlanTemplate, extracting planId with name " + name);
		// Trimmed before matching; a null name throws NullPointerException here.
		String nameTrim = name.trim();
		return (this.internalQueryActivityPlan(
			" NAME ='" + escapeLiteral(nameTrim) + "'"
			+ " and " + "IS_TEMPLATE " + "=" + "'" + "T" + "'"));
	}


	/**
	 * Queries the ACTIVITY_PLAN table for 'T' or 'E' plans with the specified name
	 *
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * 
	 * @param name Name of the Plan as a parameter 
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanTemplateDraft(String name) throws Exception {
		trace.trace(5, "Method queryPlanTemplatDrafte, extracting planId with name " + name);
		// The parentheses keep the NAME test applied to both the 'T' and the 'E' terms.
		String nameTrim = name.trim();
		return (this.internalQueryActivityPlan(
			" NAME ='" + escapeLiteral(nameTrim) + "'"
			+ " and " + "(" + "IS_TEMPLATE " + "=" + "'" + "T" + "'"
			+ " or " + "IS_TEMPLATE " + "=" + "'" + "E" + "'"
			+ ")" ));
	}

	/**
	 * Queries the ACTIVITY_PLAN table for 'S' plans with the specified name
	 *
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * 
	 * @param name Name of the Plan as a parameter 
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanSubmitted(String name) throws Exception {
		// Unlike queryPlanNameSubmitted, the name is not trimmed, so surrounding spaces must match
		// the stored value.
		return (this.internalQueryActivityPlan(
			" NAME ='" + escapeLiteral(name) + "'" + " and " + "IS_TEMPLATE " + "="
					+ "'" + "S" + "'"));
	}

	/**
	 * Queries the ACTIVITY_PLAN table for the plan with the specified id
	 *
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * 
	 * @param planId id of the plan as a parameter 
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanNameById(String planId) throws Exception {
		trace.trace(5, ">> queryPlanNameById:" + planId);
		// The id is trimmed before matching; a null id throws NullPointerException here.
		String planIdTrim = planId.trim();
		return (this.internalQueryActivityPlan(
			" PLAN_ID ='" + escapeLiteral(planIdTrim) + "'"));
	}

	/**
	 * Queries the ACTIVITY_PLAN table for plans with the specified name
	 *
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * 
	 * @param name Name of the Plan as a parameter 
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanByName(String name) throws Exception {
		// The name is matched as given, without trimming.
		return (this.internalQueryActivityPlan(" NAME ='"
				+ escapeLiteral(name) + "'"));
	}
	/*
	 * Executes a query for the specified WHERE clause on the
	 * ACTIVITY_PLAN table
	 */
	private ResultSet internalQueryActivityPlan(String whereClause) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription aActivityPlan = null;

		trace.trace(4, "Getting activity plan info by plan name ");

		aActivityPlan = new QueryTableDescription("planner", "ACTIVITY_PLAN", PLAN_INFO);
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = aActivityPlan.createResultSet(session, queryParameters, 200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting activity_plan: " + e.getMessage());
			throw e;
		} // end try

		return jdbcResult;
	} // end method

	/*
	 * Executes a query for the specified WHERE clause on the
	 * V_PLAN_STATUS_EX view
	 */
	private ResultSet internalQueryPlanStatusEx(String whereClause) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription tableV_PLAN_STATUS_EX = null;

		trace.trace(4, "Getting plan status info");

		tableV_PLAN_STATUS_EX = new QueryTableDescription("planner", "V_PLAN_STATUS_EX", V_PLAN_STAT_EX_COLUMNS);
		trace.trace(4, "where ClauseEx is : " + whereClause);
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = tableV_PLAN_STATUS_EX.createResultSet(session, queryParameters, 200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting plan status: " + e.getMessage());
			throw e;
		}

		return jdbcResult;
	}

	/**
	 * Queries the ACTIVITY_PLAN table for specified plan types
	 * 
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * @param planType
	 *            one or two IS_TEMPLATE values (e.g. S, T, E). If the
	 *            parameter is null, plans of type E, T and S are returned
	 * @exception java.lang.Exception
	 */
	public ResultSet queryBasePlanInfo(String planType) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription t_activity_plan = null;
		String whereClause = null;

		trace.trace(4, "Getting base plan info");

		t_activity_plan = new QueryTableDescription("planner", "ACTIVITY_PLAN", ACT_PLAN_INFO_COLUMNS);

		// Only lengths 1 and 2 build a clause. Any other non-null length, including the empty
		// string, leaves whereClause null.
		if (planType != null) {
			if (planType.length() == 1) {
				whereClause = " IS_TEMPLATE ='" + escapeLiteral(planType) + "'";
			} else if (planType.length() == 2) {
				// Each character is escaped and quoted separately; for example "ST" gives
				// "IS_TEMPLATE ='S' or IS_TEMPLATE ='T'".
				whereClause = " IS_TEMPLATE ='" + escapeLiteral(String.valueOf(planType.charAt(0))) + "'"
						+ " or " + " IS_TEMPLATE " + "="
						+ "'" + escapeLiteral(String.valueOf(planType.charAt(1))) + "'";
			}
		} else {
			whereClause = " IS_TEMPLATE ='E' or  IS_TEMPLATE ='T' or  IS_TEMPLATE ='S'";
		}
		
		trace.trace(4, "whereClause : " + whereClause);
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = t_activity_plan.createResultSet(session, queryParameters, 200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting plan info: " + e.getMessage());
			throw e;
		}

		return jdbcResult;
	}

	/**
	 * Queries the ACTIVITY_PLAN table for specified REC_TYPES
	 * 
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * @param recTypeValue value of REC_TYPE. If REC_TYPE = -2 
     * all values of REC_TYPE will be returned.
     * If REC_TYPE = -1 all values except 0 of REC_TYPE will be returned.
     * If REC_TYPE = 0 all values of 0 and null for REC_TYPE will be returned.
	 * @exception java.lang.Exception
	 */
	public ResultSet queryBasePlanInfo(int recTypeValue) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription recActivityPlan = null;
		String whereClause = null;

		trace.trace(4, "Getting base plan info");

		recActivityPlan = new QueryTableDescription("planner", "ACTIVITY_PLAN", ACT_REC_PLAN_INFO_COLUMNS);

		// -2 passes an empty clause, the same form used elsewhere here for an unfiltered query.
		if (recTypeValue == -2){
			whereClause = "";
		} else if (recTypeValue == -1){
			// In SQL a comparison with NULL is never true, so this also excludes rows whose
			// REC_TYPE is null.
			whereClause = "REC_TYPE!= 0";
		} else if (recTypeValue == 0){			
			// "is null" is added explicitly because "REC_TYPE=0" alone would not match null rows.
			whereClause = "REC_TYPE=" + recTypeValue 
			                  + " or " + " REC_TYPE is null";
		} else {			
			// Any other value, including negatives other than -1 and -2, is matched exactly.
			whereClause = "REC_TYPE=" + recTypeValue;
		}
		
		trace.trace(4, "whereClause : " + whereClause);
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = recActivityPlan.createResultSet(session, queryParameters, 200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting plan info: " + e.getMessage());
			throw e;
		}

		return jdbcResult;
	}
	
	/**
	 * Queries the ACTIVITY_PLAN table for specified plan NAME
	 * 
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * @param planName
	 *            plan name. If plan name is null - exception will be generated, 
	 *            if no data found - empty result set would be returned.
	 * @exception java.lang.Exception
	 */
	public ResultSet queryActivityPlan(String planName) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription t_activity_plan = null;

		trace.trace(4, "Getting plan info");

		// A null name is rejected before any query is built; this is the only name query here that
		// does so.
		if (planName == null) {
			throw new Exception("Invalid plan name");
		}

		t_activity_plan = new QueryTableDescription("planner", "ACTIVITY_PLAN", ACT_PLAN_INFO_COLUMNS);

		String whereClause = " NAME ='" + escapeLiteral(planName) + "'";
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = t_activity_plan.createResultSet(session, queryParameters, 200);
		} catch (Exception e) {
			// Write error message into the trace file
			trace.trace(2, "Failed getting plan info: " + e.toString());
			throw e;
		}

		return jdbcResult;
	}

	/**
	 * Queries the V_ACT_STATUS view for specified plan ID and REC_NUMBER
	 * 
	 * @return <tt>ResultSet</tt> with rows from the V_ACT_STATUS view
	 * @param planId
	 *            id of the plan
	 * @param recNumber
	 *            recursion number
	 */
	public ResultSet queryActivityStatus(String planId, int recNumber) throws Exception {
		ResultSet jdbcResult = null;
		StringBuffer sb = new StringBuffer();

		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'")
				.append(" and ").append(" REC_NUMBER ").append("=")
				.append(recNumber);

		jdbcResult = internalQueryActivityStatus(sb.toString());
		return jdbcResult;
	}

	/**
	 * This query returns the status of activities of plans in status 0, 1 or 5
	 * 
	 * @param applyRules
	 *            if true then additional condition is used
	 *            (STATUS=5 AND PREV_STATUS != 0)
	 *            if false then normal condition is used (STATUS in (0,1,5))
	 * @return <tt>ResultSet</tt> with rows from V_ACT_STATUS_EX joined with
	 *         ACT_PLAN_STATUS
	 * 
	 */
	public ResultSet queryAllActivityStatus(boolean applyRules) throws Exception 
	{
		// ResultSet for querying V_ACT_STATUS_EX
		trace.trace(4, ">>> queryAllActivityStatus");
		ResultSet jdbcResult = null;
		// V_ACT_STATUS_EX
		QueryTableDescription tableV_ACT_STATUS_EX = null;

		// Two sources are passed as one table string; the join predicate lives in the where
		// clause. For that reason every STATUS and PLAN_ID reference below is qualified with its
		// table name.
		tableV_ACT_STATUS_EX = new QueryTableDescription("planner",
				"V_ACT_STATUS_EX, ACT_PLAN_STATUS",
				V_ACT_STAT_EX_COLUMNS_EX);

		// The clause is built open-ended: a branch below completes "ACT_PLAN_STATUS.STATUS ...",
		// and the closing parenthesis is appended last.
		String whereClause = " ACT_PLAN_STATUS.PLAN_ID = V_ACT_STATUS_EX.PLAN_ID and (ACT_PLAN_STATUS.STATUS ";

		if (applyRules) {
			whereClause += " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
		} else {
			whereClause += " in (0, 1, 5)";
		}

		// Closes the parenthesis opened after the join condition. Without it the OR inside the
		// applyRules branch would escape the AND, and rows with status 0 or 1 would be paired with
		// every PLAN_ID.
		whereClause += ")";

		QueryParameters queryParameters = new QueryParameters(whereClause);

		jdbcResult = tableV_ACT_STATUS_EX.createResultSet(session, queryParameters,
				200);

		trace.trace(4, "<<< queryAllActivityStatus");
		return jdbcResult;
	}

	/**
	 * Queries the V_ACT_STATUS view for multiple plans. If the enumeration
	 * is empty -> an exception will be thrown
	 * 
	 * @return <tt>ResultSet</tt> contains the status of all activities within
	 *         the given plan instances
	 * 
	 * @param planInstances
	 *            Enumeration of <tt>ActivityPlanInstance</tt> objects
	 */
	public ResultSet queryActivityStatus(Enumeration planInstances)
			throws Exception {
		ResultSet result = null;
		boolean boolEmpty = true;
		String whereClause = "";
		ActivityPlanInstance planInstance;

		trace.trace(4, "Getting activity status for multiple plans");

		while (planInstances.hasMoreElements()) {
			boolEmpty = false;

			// " or " is added only once the clause already holds a term, so the result never
			// starts with an operator.
			if (!whereClause.equals("")) {
				whereClause += " or ";
			}

			planInstance = (ActivityPlanInstance) planInstances
					.nextElement();

			// Compose where clause for querying the activity
			whereClause += "( PLAN_ID ='"
					+ escapeLiteral(planInstance.getPlan().getPlanID()) + "'" + " and "
					+ " REC_NUMBER " + "=" + planInstance.getRecursionNumber()
					+ ")";
		} 

		// Emptiness is detected only after the loop has consumed the enumeration. An empty one
		// throws IllegalArgumentException instead of querying with an empty clause.
		if (boolEmpty == true) {
			trace.trace(2, "Error - Empty plan instance vector passed in.");
			throw new IllegalArgumentException(
					"Empty plan instance vector passed in.");
		}

		result = internalQueryActivityStatus(whereClause);
		return result;
	}

	/**
	 * Queries the V_ACT_STATUS view for plan activities of a plan instance
	 * 
	 * @return <tt>ResultSet</tt> contains the status of all activities within
	 *         the given plan instance
	 * @param planInstance
	 *            contains the plan id and recursion number.
	 */
	public ResultSet queryActivityStatus(
			ActivityPlanInstance planInstance) throws Exception {
		return queryActivityStatus(planInstance.getPlan().getPlanID(),
				planInstance.getRecursionNumber());
	}

	/**
	 * Queries the V_ACT_STATUS view for all plans and all activities.
	 * 
	 * @return <tt>ResultSet</tt> contains the status of all activities
	 */
	public ResultSet queryActivityStatus() throws Exception {
		ResultSet result = null;
		// An empty where clause is used here for the unfiltered query over all activities.
		result = internalQueryActivityStatus(new String(""));
		return result;
	}

	/**
	 * Queries the V_ACT_STATUS_EX view for all plans and all activities,
	 * ordered by plan id, recursion number and activity id.
	 * 
	 * @return <tt>ResultSet</tt> contains the status of all activities
	 */
	public ResultSet queryActivityStatusEx() throws Exception {
		ResultSet result = null;
		// This clause holds only an ordering and no filter.
		result = internalQueryActivityStatusEx(new String(
				" order by PLAN_ID, REC_NUMBER, ACTIVITY_ID"));
		return result;
	}

	/**
	 * Queries the V_ACT_STATUS view for a plan activity
	 * 
	 * @return <tt>ResultSet</tt> contains the status of the given activity
	 * @param planId
	 *            the plan id.
	 * @param activityId
	 *            the activity id.
	 * @param recNumber
	 *            the recursion number.
	 */
	public ResultSet queryActivityStatusById(String planId, int activityId, int recNumber)
			throws Exception {
		ResultSet result = null;
		StringBuffer sb = new StringBuffer();

		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'")
				.append(" and ").append(" ACTIVITY_ID ").append("=").append(activityId)
				.append(" and ").append(" REC_NUMBER ").append("=").append(recNumber);

		result = internalQueryActivityStatus(sb.toString());
		return result;
	}

	/**
	 * Queries the V_ACT_STATUS_EX view for plan activities of a plan instance
	 * 
	 * @return <tt>ResultSet</tt> contains the status of all activities within
	 *         the given plan instance
	 * @param planId
	 *            the plan id.
	 * @param recNumber
	 *            the recursion number.
	 */
	public ResultSet queryActivityStatusExById(String planId, int recNumber)
			throws Exception {
		ResultSet result = null;
		StringBuffer sb = new StringBuffer();

		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'")
				.append(" and ").append(" REC_NUMBER ").append("=").append(recNumber);

		result = internalQueryActivityStatusEx(sb.toString());
		return result;
	}

	/**
	 * Queries the V_ACT_STATUS_EX view for a plan activity
	 * 
	 * @return <tt>ResultSet</tt> contains the status of the given activity
	 * @param planId
	 *            the plan id.
	 * @param activityId
	 *            the activity id.
	 * @param recNumber
	 *            the recursion number.
	 */
	public ResultSet queryActivityStatusExById(String planId, int activityId,
			int recNumber) throws Exception {
		ResultSet result = null;
		StringBuffer sb = new StringBuffer();

		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'")
				.append(" and ").append(" REC_NUMBER ").append("=").append(recNumber)
				.append(" and ").append(" ACTIVITY_ID ").append("=").append(activityId);

		result = internalQueryActivityStatusEx(sb.toString());
		return result;
	}

	/*
	 * Actual JDBC query method for view V_ACT_STATUS. The input to this method
	 * is the where clause for the query.
	 */
	private ResultSet internalQueryActivityStatus(String whereClause) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription tableV_ACT_STATUS = null;

		trace.trace(4, "Getting activity status");

		tableV_ACT_STATUS = new QueryTableDescription("planner",
				"V_ACT_STATUS", V_ACT_STAT_COLUMNS);
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = tableV_ACT_STATUS.createResultSet(session, queryParameters, 200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting activity status: " + e.getMessage());
			throw e;
		}

		return jdbcResult;
	}

	/*
	 * Actual JDBC query method for view V_ACT_STATUS_EX. The input to this
	 * method is the where clause for the query.
	 */
	private ResultSet internalQueryActivityStatusEx(String whereClause)
			throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription tableV_ACT_STATUS_EX = null;

		trace.trace(4, "Getting activity status (extended)");

		tableV_ACT_STATUS_EX = new QueryTableDescription("planner",
				"V_ACT_STATUS_EX", V_ACT_STAT_EX_COLUMNS);
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = tableV_ACT_STATUS_EX.createResultSet(session, queryParameters,
					200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting activity status: "
					+ e.getMessage());
			throw e;
		}

		return jdbcResult;
	}

	/**
	 * Returns a list of all targets within a plan instance that are in the
	 * given state.
	 * 
	 * @param planId
	 *            String plan id
	 * @param recNumber
	 *            int recursion number
	 * @param state
	 *            int state to query for
	 */
	public String[] getAllTargetsInState(String planId, int recNumber, int state) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription tableAct_Stat_Tgt = null;

		trace.trace(4, "Getting list of targets in state: " + String.valueOf(state));

		tableAct_Stat_Tgt = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);

		// Only a single state is tested, so no parentheses are needed.
		String whereClause = " PLAN_ID ='" + escapeLiteral(planId) + "'"
				+ " and " + " REC_NUMBER " + "=" + recNumber + " and "
				+ " STATUS " + "=" + state;
		
		QueryParameters queryParameters = new QueryParameters(whereClause);
		try {
			jdbcResult = tableAct_Stat_Tgt.createResultSet(session, queryParameters,
					200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting list of targets: "
					+ e.getMessage());
			throw e;
		}

		return buildTargets(jdbcResult);
	}

	/**
	 * Returns a list of all targets within an activity that are in one of
	 * the given states.
	 * 
	 * @param planId
	 *            String plan id
	 * @param activityId
	 *            int activity id
	 * @param recNumber
	 *            int recursion number
	 * @param state
	 *            int array of states to query for
	 */
	public String[] getAllTargetsInState(String planId, int activityId, int recNumber, int[] state) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription tableAct_Stat_Tgt = null;

		tableAct_Stat_Tgt = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);

		String whereClause = null;
		String stateClause = new String();

		// Builds "STATUS =a or STATUS =b ..." in array order; for example {3, 4} gives " STATUS =3
		// or STATUS =4".
		for (int i = 0; i < state.length; i++) {
			trace.trace(4, "Getting list of targets in state: " + String.valueOf(state[i]));

			if (i > 0) {
				stateClause += " or ";
			}
					
			stateClause += " STATUS =" + state[i];
		}

		trace.trace(5, "stateClause is ->" + stateClause + "<-");

		// The state list is parenthesized so the plan, activity and recursion bounds apply to
		// every state term.
		whereClause = " PLAN_ID ='" + escapeLiteral(planId) + "'" 		+ " and " + 
					  " ACTIVITY_ID " + "=" + activityId 	+ " and " + 
			          " REC_NUMBER " + "=" + recNumber		+ " and " + 
  			          "(" + stateClause + ")" ;

		trace.trace(5, "hereClause is ->" + whereClause + "<-");
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = tableAct_Stat_Tgt.createResultSet(session, queryParameters,
					200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting list of targets: "
					+ e.getMessage());
			throw e;
		}

		return buildTargets(jdbcResult);
	}

}
