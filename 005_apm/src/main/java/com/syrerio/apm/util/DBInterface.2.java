package com.syrerio.apm.util;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.util.BitSet;
import java.util.Enumeration;

/**
 * Maps APM status bits to DB values and visa-versa.
 * Provides access info about a plan's status record in the database.
 */
public class DBInterface implements DBConstants {
	
	private static Trace trace = new Trace(DBInterface.class.getName());
	private RIM_Session session;		// for DB access

	/**
	 * Returns the RET_CODE as an integer.
	 */
	public static int getRetCode(ResultSet srs) throws Exception {
		long retCode = srs.getLong("RET_CODE");
		return (int) retCode;
	}
	
	/**
	 * Returns the string representing the ERROR_LEVEL from the DB.
	 */
	public static String getErrorLevel(ResultSet srs) throws Exception {
		long dbErrorLevel = srs.getLong("ERROR_LEVEL");
		String errorLevel;
		switch ((int) dbErrorLevel) {
		case 0:	//Error level is SUCCESS
			errorLevel = "s";
			break;
		case 1:	//Error level is WARNING
			errorLevel = "w";
			break;
		case 2:	//Error level is ERROR
			errorLevel = "e";
			break;
		case 3:	//Error level is FATAL
			errorLevel = "f";
			break;
		default:	//Error level is unknown
			errorLevel = "x";
		}
		return errorLevel;
	}
	
	/**
	 * Returns the APPLICATION_TYPE column of the current row.
	 */
	public static String getApplicationId(ResultSet srs) throws Exception {
		return srs.getString("APPLICATION_TYPE");
	}

	/**
	 * Queries the planner.V_PLAN_STATUS view for any plans in the executing state.
	 * @param withPrevStatus if true, plans with STATUS 5 are only included when PREV_STATUS != 0
	 */

	public ResultSet queryExecutingPlans(boolean withPrevStatus) throws Exception {
		//Build the base query string
		StringBuffer queryString = new StringBuffer( " STATUS " );
		//Then append the WHERE clause
		if (withPrevStatus) {
			queryString.append(" in (0, 1) or ( STATUS =5 and  PREV_STATUS !=0)");
		} else {
			queryString.append(" in (0, 1, 5)");
		}
		return internalQueryPlanStatus(queryString.toString());
	}

	/**
	 * Queries the planner.V_PLAN_STATUS view for all submitted plans
	 */
	public ResultSet querySubmittedPlans() throws Exception {
		//Build the base query string
		StringBuffer queryString = new StringBuffer( " IS_TEMPLATE ='S'" );
		return internalQuerySubmittedPlans(queryString.toString());
	}

	/**
	 * Queries the planner.V_PLAN_STATUS_EX view for all submitted plans
	 */
	public ResultSet querySubmittedPlansEx(String orderColumn, boolean ascending) throws Exception {
		//Build the base query string
		StringBuffer queryString = new StringBuffer( " IS_TEMPLATE ='S' order by  " + orderColumn );
		if (ascending)
			queryString.append( " asc " );
		else
			queryString.append( " desc " );
		return internalQueryPlanStatusEx(queryString.toString());
	}

	/**
	 * Queries the planner.V_PLAN_STATUS_EX view for all submitted plans
	 */
	public ResultSet querySubmittedPlansEx2(String orderColumn, boolean ascending, String whereCondition) throws Exception {
		//Build the base query string
		StringBuffer queryString = new StringBuffer( " IS_TEMPLATE ='S' and " + whereCondition + " order by " + " " + orderColumn );
		if (ascending)
			queryString.append( " asc " );
		else
			queryString.append( " desc " );
		return internalQueryPlanStatusEx(queryString.toString());
	}

	/**
	 * Queries the planner.V_PLAN_STATUS view for the status of
	 * the indicated activity plan instance in the table.
	 * Callers should check the return value to determine if an
	 * entry was found.
	 *
	 * @return the matching rows.
	 */
	
	public ResultSet queryPlanStatus(
			String plan_id,
			int rec_number) throws Exception {
		
		//Build the base query string
		StringBuffer queryString = new StringBuffer(" PLAN_ID ='" + quoteLiteral(plan_id) + "'");
		
		//Then append the WHERE clause
		queryString.append(" and " + " REC_NUM " + "=" + rec_number);
		
		//Then execute the query
		return internalQueryPlanStatus(queryString.toString());
	}
	
	/**
	 * Queries the planner.V_PLAN_STATUS_EX view for the status of
	 * the indicated activity plan instance in the table.
	 * Callers should check the return value to determine if an
	 * entry was found.
	 *
	 * @return the matching rows.
	 */
	
	public ResultSet queryPlanStatusEx(
			String plan_id,
			int rec_number) throws Exception {
		
		//Build the base query string
		StringBuffer queryString = new StringBuffer(" PLAN_ID ='" + quoteLiteral(plan_id) + "'");
		
		//Then append the WHERE clause
		queryString.append(" and " + " REC_NUM " + "=" + rec_number);
		
		//Then execute the query
		return internalQueryPlanStatusEx(queryString.toString());
	}


	/**
	 * Internal method to extract data from the V_PLAN_STATUS view.
	 */
	
	private ResultSet internalQueryPlanStatus(
			String whereClause) throws Exception {
		
		trace.trace(4, ">>> internalQueryPlanStatus");
		
		QueryParameters parms = null;

		/**
		 * Build query parameters from the parms supplied.
		 */
		
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "V_PLAN_STATUS", V_PLAN_STAT_COLUMNS);
		
		trace.trace(4,
				"internalQueryPlanStatus where clause is : " + whereClause);
		
		parms = new QueryParameters(whereClause);
		
		ResultSet srs = qtd.createResultSet(session, parms, 200);
		
		trace.trace(4, "<<< internalQueryPlanStatus");
		
		return ( srs );
	}

	/**
	 * Internal method to extract the submitted plans from the V_PLAN_STATUS view.
	 */

	private ResultSet internalQuerySubmittedPlans(
			String whereClause) throws Exception {
		
		trace.trace(4, ">>> internalQuerySubmittedPlans");
		
		QueryParameters parms = null;

		/**
		 * Build query parameters from the parms supplied.
		 */
		
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "V_PLAN_STATUS", SUBMITTED_PLAN_INFO);
		
		trace.trace(4,
				"internalQuerySubmittedPlans where clause is : " + whereClause);
		
		parms = new QueryParameters(whereClause);
		
		ResultSet srs = qtd.createResultSet(session, parms, 1000);
		
		trace.trace(4, "<<<  internalQuerySubmittedPlans");
		
		return ( srs );
	}

	/**
	 * Returns the given status if its bit is set, otherwise -1,
	 * which matches no status.
	 */
	private int getOk(BitSet stateSet, int id) throws Exception
	{
		if (stateSet.get(id))
			return id;
		else
			return -1;
	}

	/**
	 * Doubles single quotes so the value can be placed inside a
	 * quoted SQL string literal.
	 */
	private static String quoteLiteral(String value)
	{
		if (value == null)
			return null;
		return value.replace("'", "''");
	}
	
	/**
	 * Queries the planner.ACT_PLAN_STATUS table for all activity plan
	 * instances started before startTime whose status is set in stateSet.
	 * Callers should check the return value to determine if  an
	 * entry was found.
	 *
	 * @return the matching rows.
	 */

	public ResultSet queryPlanStatusLeftStartTimeAndStatus (BitSet stateSet, String startTime) throws Exception
	{
		return internalQueryActPlanStatus(
				" START_TIME  < '" + quoteLiteral(startTime) + "'" + " and " + " ( " +
				" STATUS " + "=" + getOk(stateSet, 6) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 3) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 4) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 7) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 1) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 2) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 0) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 9) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 13) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 14) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 5) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 15) +
				" ) ");
	}

	public ResultSet queryPlanStatusLeftComplTimeAndStatus (BitSet stateSet, String complTime) throws Exception
	{
		return internalQueryActPlanStatus(
				" COMPLETION_TIME  < '" + quoteLiteral(complTime) + "'" + " and " + " ( " +
				" STATUS " + "=" + getOk(stateSet, 6) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 3) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 4) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 7) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 1) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 2) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 0) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 9) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 13) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 14) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 5) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 15) +
				" ) ");
	}

	public ResultSet queryPlanStatusByStatus (BitSet stateSet) throws Exception
	{
		return internalQueryActPlanStatus(
				" STATUS =" + getOk(stateSet, 6) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 3) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 4) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 7) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 1) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 8) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 2) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 0) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 9) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 13) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 14) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 5) + " or " + " " +
				" STATUS " + "=" + getOk(stateSet, 15));
	}
	
	/**
	 * Internal method to extract data from the ACT_PLAN_STATUS table.
	 */
	
	private ResultSet internalQueryActPlanStatus(String whereClause) throws Exception
	{
		QueryParameters parms = null;

		/**
		 * Build query parameters from the parms supplied.
		 */
		
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "ACT_PLAN_STATUS", PLAN_STATUS_KEY_FIELDSTIME_COLUMN);
		
		parms = new QueryParameters(whereClause);
		
		ResultSet srs = qtd.createResultSet(session, parms, 200);

		return ( srs );
	}
	
	/**
	 * Queries the planner.V_PLAN_STATUS view for the states of
	 * all activity plan instances from the activity plan status table.
	 * There may be multiple rows matching the given planID.
	 * Callers should check the return value to determine if  an
	 * entry was found.
	 *
	 * @return the matching rows.
	 */
	
	public ResultSet queryPlanStatus(String planID) throws Exception {
		
		//Build the base query string
		StringBuffer queryString = new StringBuffer(" PLAN_ID ='" + quoteLiteral(planID) + "'");
		
		//Then execute the query
		return internalQueryPlanStatus(queryString.toString());
	}

	/**
	 * Queries the planner.ACTIVITY_PLAN view for the specified plan
	 * to find out whether a submitted plan of this name exists
	 */
	public ResultSet queryPlanNameSubmitted(String planName) throws Exception {
		
		trace.trace(5,
				"Method queryPlanSubmitted, extracting planId with name "+planName);
		String trimName = planName.trim();
		//Build the base query string
		StringBuffer queryString = new StringBuffer(" NAME ='" + quoteLiteral(trimName) + "'");
		queryString.append(" and " + "IS_TEMPLATE " + "=" + "'" + "S" + "'");
		return internalQueryActivityPlan(queryString.toString());
	}

	/**
	 * Queries the planner.ACTIVITY_PLAN view for the specified plan
	 * to find out whether a template plan of this name exists
	 */
	public ResultSet queryPlanTemplate(String planName) throws Exception {
		
		trace.trace(5,
				"Method queryPlanTemplate, extracting planId with name "+planName);
		String trimName = planName.trim();
		//Build the base query string
		StringBuffer queryString = new StringBuffer(" NAME ='" + quoteLiteral(trimName) + "'");
		queryString.append(" and " + "IS_TEMPLATE " + "=" + "'" + "T" + "'");
		return internalQueryActivityPlan(queryString.toString());
	}

	/**
	 * Queries the planner.ACTIVITY_PLAN view for the specified plan
	 * to find out whether a template plan <b>draft</b> of this name exists
	 */
	public ResultSet queryPlanTemplateDraft(String planName) throws Exception {
		
		trace.trace(5,
				"Method queryPlanTemplatDrafte, extracting planId with name "+planName);
		String trimName = planName.trim();
		//Build the base query string
		StringBuffer queryString = new StringBuffer(" NAME ='" + quoteLiteral(trimName) + "'");
		queryString.append(" and " + "(" +
				"IS_TEMPLATE " + "=" + "'" + "T" + "'" +
				" or " + "IS_TEMPLATE " + "=" + "'" + "E" + "'" +
				")");
		return internalQueryActivityPlan(queryString.toString());
	}

	/**
	 * Queries the planner.ACTIVITY_PLAN view for the specified plan
	 */
	public ResultSet queryPlanSubmitted(String planName) throws Exception {
		
		//Build the base query string
		StringBuffer queryString = new StringBuffer(" NAME ='" + quoteLiteral(planName) + "'");
		queryString.append(" and " + "IS_TEMPLATE " + "=" + "'" + "S" + "'");
		return internalQueryActivityPlan(queryString.toString());
	}

	/**
	 * Queries the planner.ACTIVITY_PLAN view for the planName using the planID as key
	 */
	public ResultSet queryPlanNameById(String planId) throws Exception {
		
		trace.trace(5, ">> queryPlanNameById:" +planId);

		planId = planId.trim();
		//Build the base query string
		StringBuffer queryString = new StringBuffer(" PLAN_ID ='" + quoteLiteral(planId) + "'");
		return internalQueryActivityPlan(queryString.toString());
	}

	/**
	 * Queries the planner.ACTIVITY_PLAN view for the specified plan
	 */
	public ResultSet queryPlanByName(String planName) throws Exception {
		
		//Build the base query string
		StringBuffer queryString = new StringBuffer(" NAME ='" + quoteLiteral(planName) + "'");
		return internalQueryActivityPlan(queryString.toString());
	}
	
	/**
	 * Internal method to extract data from the ACTIVITY_PLAN table.
	 */
	
	private ResultSet internalQueryActivityPlan(String whereClause) throws Exception {
		
		QueryParameters parms = null;
		trace.trace(4,
				"Getting activity plan info by plan name ");
		/**
		 * Build query parameters from the parms supplied.
		 */
		
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "ACTIVITY_PLAN", PLAN_INFO);
		parms = new QueryParameters(whereClause);
		try {
			ResultSet srs = qtd.createResultSet(session, parms, 200);
			return (srs);
		}
		catch ( Exception ex ) {
			trace.trace ( 2,
					"Failed getting activity_plan: " + ex.getMessage() );
			throw ex;
		}
	}

	/**
	 * Internal method to extract data from the V_PLAN_STATUS_EX view.
	 */
	
	private ResultSet internalQueryPlanStatusEx(
			String whereClauseEx) throws Exception {
		
		QueryParameters parms = null;
		trace.trace(4,
				"Getting plan status info");
		/**
		 * Build query parameters from the parms supplied.
		 */
		
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "V_PLAN_STATUS_EX", V_PLAN_STAT_EX_COLUMNS);
		
		trace.trace(4,
				"where ClauseEx is : " + whereClauseEx);
		
		parms = new QueryParameters(whereClauseEx);
		
		try {
			ResultSet srs = qtd.createResultSet(session, parms, 200);
			return (srs);
		}
		catch ( Exception ex ) {
			trace.trace ( 2,
					"Failed getting plan status: " + ex.getMessage() );
			throw ex;
		}
	}
	
	/**
	 * Queries the planner.ACTIVITY_PLAN view for the plans whose
	 * IS_TEMPLATE value is one of the characters in strTempl
	 * (E, T or S when strTempl is null).
	 */
	
	public ResultSet queryBasePlanInfo(String strTempl) throws Exception {
		QueryParameters parms = null;
		String whereClause = null;
		trace.trace(4,
				"Getting base plan info");
		
		/**
		 * Build query parameters from the parms supplied.
		 */
		
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "ACTIVITY_PLAN", ACT_PLAN_INFO_COLUMNS);
		if (strTempl != null)
		{
			if (strTempl.length() == 1)
			{
			/**
			 * Build the base query string
			 */
				whereClause = " IS_TEMPLATE ='" + quoteLiteral(strTempl) + "'";
			}
			else if (strTempl.length() == 2)
			{
				whereClause = " IS_TEMPLATE ='" + quoteLiteral(String.valueOf(strTempl.charAt(0))) + "'" +
					" or " + " IS_TEMPLATE " + "=" + "'" + quoteLiteral(String.valueOf(strTempl.charAt(1))) + "'";
			}
		}
		else whereClause = " IS_TEMPLATE ='E' or  IS_TEMPLATE ='T' or  IS_TEMPLATE ='S'";
		
		trace.trace(4,
				"whereClause : " + whereClause);
		
		//Then execute the query
		parms = new QueryParameters(whereClause);
		
		try {
			ResultSet srs = qtd.createResultSet(session, parms, 200);
			return (srs);
		}
		catch ( Exception ex ) {
			trace.trace ( 2,
					"Failed getting plan info: " + ex.getMessage() );
			throw ex;
		}
	}

	/**
	 * Queries the planner.ACTIVITY_PLAN view for the plans of the given recurrence type
	 */
	
	public ResultSet queryBasePlanInfo(int recType) throws Exception {
		QueryParameters parms = null;
		String whereClause = null;
		trace.trace(4,
				"Getting base plan info");
		
		/**
		 * Build query parameters from the parms supplied.
		 */
		
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "ACTIVITY_PLAN", ACT_REC_PLAN_INFO_COLUMNS);
		if (recType == -2)
		{
			//-2 type means any type
			whereClause = "";
		}
		else if (recType == -1)
		{
			//-1 type means not run once
			whereClause = "REC_TYPE!= 0";
		}
		else if (recType == 0)
		{
			//0 type means run once
			//there can be cases in template with no specified rec type
			whereClause = "REC_TYPE=" + recType + " or " + " REC_TYPE is null";
		}
		else
		{
			whereClause = "REC_TYPE=" + recType;
		}
		
		trace.trace(4,
				"whereClause : " + whereClause);
		
		//Then execute the query
		parms = new QueryParameters(whereClause);
		
		try {
			ResultSet srs = qtd.createResultSet(session, parms, 200);
			return (srs);
		}
		catch ( Exception ex ) {
			trace.trace ( 2,
					"Failed getting plan info: " + ex.getMessage() );
			throw ex;
		}
	}

	/**
	 * Queries the planner.ACTIVITY_PLAN view for any plans with
	 * the given plan name.  If there is more than one plan with
	 * the same name, this is probably because of one template and
	 * one or more submitted plans.
	 */
	
	public ResultSet queryActivityPlan(String planName) throws Exception{
		QueryParameters parms = null;
		ResultSet srs = null;
		trace.trace(4,
				"Getting plan info");
		if ( planName == null)
			throw new Exception("Invalid plan name");
		
		/**
		 * Build query parameters from the parms supplied.
		 */
		
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "ACTIVITY_PLAN", ACT_PLAN_INFO_COLUMNS);
		
		/**
		 * Build the base query string
		 */
		
		String whereClause = " NAME ='" + quoteLiteral(planName) + "'";
		
		//Then execute the query
		parms = new QueryParameters(whereClause);
		
		try {
			srs = qtd.createResultSet(session, parms, 200 );
		}
		catch ( Exception ex ) {
			trace.trace(2, "Failed getting plan info: " + ex.toString() );
			throw ex;
		}
		return ( srs );
	}

	/**
	 * Queries the planner.V_ACT_STATUS view for all the status of
	 * all sub-activities of a single plan instance.
	 */	
	public ResultSet queryActivityStatus(String planId, int recNumber) throws Exception
	{
		
		/**
		 * Build the base query string
		 */
		StringBuffer whereClause = new StringBuffer ( " PLAN_ID ='" + quoteLiteral(planId) + "'" );
		whereClause.append ( " and " + " REC_NUMBER " + "=" + recNumber );
		return internalQueryActivityStatus(whereClause.toString());
	}

	/**
	 * Queries the planner.V_ACT_STATUS_EX view and ACT_PLAN_STATUS joined
	 * for all activity status of executing plans
	 */
	
	public ResultSet queryAllActivityStatus(boolean withPrevStatus) throws Exception
	{
		trace.trace(4, ">>> queryAllActivityStatus");

		/**
		 * Build query parameters from the parms supplied.  Also perform
		 * an inner join on the plan_id numbers.
		 */
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "V_ACT_STATUS_EX, ACT_PLAN_STATUS", V_ACT_STAT_EX_COLUMNS_EX);

		String whereClause = " ACT_PLAN_STATUS.PLAN_ID = V_ACT_STATUS_EX.PLAN_ID and (ACT_PLAN_STATUS.STATUS ";
		if (withPrevStatus) {
			whereClause +=
				" in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
		} else {
			whereClause += " in (0, 1, 5)";
		}
		whereClause += ")";
		
		QueryParameters parms = new QueryParameters(whereClause);
		
		ResultSet srs = qtd.createResultSet(session, parms, 200);
		trace.trace(4, "<<< queryAllActivityStatus");
		return ( srs );
	}
	
	/**
	 * Queries the planner.V_ACT_STATUS view for all the
	 * sub-activities of the given activity plan instances.
	 * Callers should check the return value to determine if  an
	 * entry was found.
	 *
	 * @param planInstances means an Enumeration of ActivityPlanInstance objects.
	 * @return the matching rows.
	 */
	
	public ResultSet queryActivityStatus(Enumeration planInstances) throws Exception
	{
		String whereClause = "";
		boolean isFirstPlan = true;
		
		trace.trace(4,
				"Getting activity status for multiple plans");
		
		while (planInstances.hasMoreElements())
		{
			if (isFirstPlan == false)
				whereClause += " or ";
			ActivityPlanInstance instance = (ActivityPlanInstance) planInstances.nextElement();
			whereClause += "( PLAN_ID ='" + quoteLiteral(instance.getPlan().getPlanID()) + "'" +
				" and " + " REC_NUMBER " + "=" + instance.getRecursionNumber() + ")";
			isFirstPlan = false;
		}
		
		if (isFirstPlan)
		{
			trace.trace(2, "Error - Empty plan instance " +
					"vector passed in.");
			throw new IllegalArgumentException("Empty plan instance vector passed" +
					" in.");
		}
		
		return internalQueryActivityStatus(whereClause);
	}

	/**
	 * Queries the planner.V_ACT_STATUS view for all the status of
	 * the sub-activities of the indicated plan instance in the activity plan
	 * status table.  Callers should check the return value to determine if
	 * an entry was found.
	 *
	 * @param planInstance means the plan instance to use for querying the DB.
	 * @return the matching rows.
	 */
	
	public ResultSet queryActivityStatus(ActivityPlanInstance planInstance) throws Exception {
		return (queryActivityStatus (
				planInstance.getPlan().getPlanID(),
				planInstance.getRecursionNumber()));
	}
	
	/**
	 * Queries the planner.V_ACT_STATUS view for all the
	 * sub-activities of all activity plan instances from the activity plan status table.
	 * Callers should check the return value to determine if  an
	 * entry was found.
	 */
	
	public ResultSet queryActivityStatus() throws Exception
	{
		return internalQueryActivityStatus(new String (""));
	}
	
	/**
	 * Queries the planner.V_ACT_STATUS_EX view for all the
	 * sub-activities of all activity plan instances from the activity plan status table.
	 * Callers should check the return value to determine if  an
	 * entry was found.
	 */
	
	public ResultSet queryActivityStatusEx() throws Exception
	{
		return internalQueryActivityStatusEx(new String (" order by " +
			"PLAN_ID" + ", " + "REC_NUMBER" + ", " + "ACTIVITY_ID"));
	}
	
	/**
	 * Queries the planner.V_ACT_STATUS view for all the status of
	 * the indicated sub-activities of the indicated plan instance in
	 * the activity plan status table.  Callers should check the return value
	 * to determine if  an entry was found.
	 *
	 * @param planId means the plan id to use for querying the DB.
	 * @param activityId means the activity id to use for querying the DB.
	 * @param recNumber means the instance recursion number to use for querying
	 * the DB.
	 * @return the matching rows.
	 */
	
	public ResultSet queryActivityStatusById(String planId, int activityId, int recNumber) throws Exception
	{
		
		/**
		 * Build the base query string
		 */
		StringBuffer whereClause = new StringBuffer ( " PLAN_ID ='" + quoteLiteral(planId) + "'" );
		whereClause.append ( " and " + " ACTIVITY_ID " + "=" + activityId + " and " + " REC_NUMBER " + "=" + recNumber);
		return internalQueryActivityStatus(whereClause.toString());
	}
	
	/**
	 * Queries the planner.V_ACT_STATUS_EX view for all the status of
	 * the indicated plan instance in the activity plan status table.
	 * Callers should check the return value to determine if  an
	 * entry was found.
	 *
	 * @return the matching rows.
	 */
	
	public ResultSet queryActivityStatusExById(String planId, int recNumber)
	throws Exception {
		trace.trace ( 4, "queryActivityStatusExById");

		/**
		 * Build the base query string
		 */
		String whereClause = " PLAN_ID ='" + quoteLiteral(planId) + "'" +
			" and " + " REC_NUMBER " + "=" + recNumber + " " + " order by " +
			"PLAN_ID, REC_NUMBER, ACTIVITY_ID";
		trace.trace ( 4, "queryActivityStatusExById whereClause : " + whereClause);
		return internalQueryActivityStatusEx ( whereClause );
	}
	
	/**
	 * Queries the planner.V_ACT_STATUS_EX view for the status of
	 * the indicated plan instance in the activity plan status table.
	 * Callers should check the return value to determine if  an
	 * entry was found.
	 *
	 * @return the matching rows.
	 */
	
	public ResultSet queryActivityStatusExById(String planId, int activityId, int recNumber) throws Exception
	{
		
		/**
		 * Build the base query string
		 */
		StringBuffer whereClause = new StringBuffer ( " PLAN_ID ='" + quoteLiteral(planId) + "'" );
		whereClause.append ( " and " + " REC_NUMBER " + "=" + recNumber );
		whereClause.append ( " and " + " ACTIVITY_ID " + "=" + activityId );


		return internalQueryActivityStatusEx(whereClause.toString());
	}
	
	/**
	 * Internal method to extract data from the V_ACT_STATUS view.
	 */
	
	private ResultSet internalQueryActivityStatus(
			String whereClause) throws Exception {
		
		QueryParameters parms = null;
		
		trace.trace(4,
				"Getting activity status");
		
		/**
		 * Build query parameters from the parms supplied.
		 */
		
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "V_ACT_STATUS", V_ACT_STAT_COLUMNS);
		
		parms = new QueryParameters(whereClause);
		
		try {
			ResultSet srs = qtd.createResultSet(session, parms, 200);
			return (srs);
		}
		catch ( Exception ex ) {
			trace.trace ( 2,
					"Failed getting activity status: " + ex.getMessage() );
			throw ex;
		}
	}
	
	private ResultSet internalQueryActivityStatusEx(
			String whereClause) throws Exception {
		
		QueryParameters parms = null;
		
		trace.trace(4,
				"Getting activity status (extended)");
		
		/**
		 * Build query parameters from the parms supplied.
		 */
		
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "V_ACT_STATUS_EX", V_ACT_STAT_EX_COLUMNS);
		
		parms = new QueryParameters(whereClause);
		
		try {
			ResultSet srs = qtd.createResultSet(session, parms, 200 );
			return (srs);
		}
		catch ( Exception ex ) {
			trace.trace ( 2,
					"Failed getting activity status: " + ex.getMessage() );
			throw ex;
		}
	}
	
	/**
	 * Returns the targets in the ACT_STATUS_TGT table that match the given
	 * activity plan id and instance recursion number and are in a particular state.
	 *
	 * @param planId means the plan id of the activity plan instance.
	 * @param recNum means the instance recursion number of the activity plan instance.
	 * @param state means the state of the targets we want to match
	 * @return the targets built from the matching rows.
	 */
	
	public String[] getAllTargetsInState(String planId, int recNum, int state
			) throws Exception
	{
		QueryParameters parms = null;
		
		trace.trace(4, "Getting list of targets in state: " +
				String.valueOf(state));
		
		/**
		 * Build query parameters from the parms supplied.
		 */
		
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
		
		/**
		 * Build the base query string
		 */
		
		String whereClause = " PLAN_ID ='" + quoteLiteral(planId) + "'" + " and " +
			" REC_NUMBER " + "=" + recNum + " and " +
			" STATUS " + "=" + state;
		
		//Then execute the query
		parms = new QueryParameters(whereClause);
		
		ResultSet srs;
		try {
			srs = qtd.createResultSet(session, parms, 200 );
		} catch ( Exception e ) {
			trace.trace(2, "Failed getting list of targets: "
					+ e.getMessage() );
			throw e;
		}
		
		return (buildTargets(srs));
	}

}
