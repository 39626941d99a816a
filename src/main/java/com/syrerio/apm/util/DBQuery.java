/*
 * Turns calls about plans, activities, targets, variables, parameters and saved filters into SQL
 * where-clause text, wraps it in a QueryParameters and lets a QueryTableDescription for one
 * planner table or view, with a column list from DBConstants, build the ResultSet through the RIM
 * session. The session is the only per-instance state. Entry points either hand their clause to an
 * internal* reader or call createResultSet themselves, often logging failures at trace level 2 and
 * rethrowing. Quoted string arguments have their quotes doubled first. The filter methods walk
 * QueryData Vectors by position and pass values through getData, whose date format follows the
 * session's Vendor property.
 */
package com.syrerio.apm.util;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.Position;
import com.syrerio.apm.model.QueryData;
import com.syrerio.apm.model.QueryModel;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.monitor.ApfTreeTableModel;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

/**
 * The queries of DBInterface on the planner tables and views, run through its RIM session.
 */
public class DBQuery implements DBConstants
{
	/**
	 * Shared by every instance; level 2 marks failures before a rethrow or a fallback value,
	 * levels 4 and 5 mark progress and the clause text being sent.
	 */
	private static Trace trace = new Trace(DBQuery.class.getName());
	/**
	 * Each query hands this session to createResultSet, and getVendor and getData read its Vendor
	 * property, so the filter methods need that property set.
	 */
	private RIM_Session session;

	public DBQuery(RIM_Session session)
	{
		// Only stores the session; nothing is queried until a method runs.
		this.session = session;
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
			// The text sent is " STATUS  in (0, 1) or ( STATUS =5 and  PREV_STATUS !=0)". A row
			// with STATUS 5 and PREV_STATUS 0 is left out here but kept by the branch below.
			queryString.append(" in (0, 1) or ( STATUS =5 and  PREV_STATUS !=0)");
		} else {
			// Without the predecessor check, each row with status 0, 1 or 5 is returned whatever
			// its PREV_STATUS.
			queryString.append(" in (0, 1, 5)");
		}
		// Both branches reach the same V_PLAN_STATUS reader, with the V_PLAN_STAT_COLUMNS list and
		// 200 as the third createResultSet argument.
		return internalQueryPlanStatus(queryString.toString());
	}

	/**
	 * Queries the planner.V_PLAN_STATUS view for all submitted plans
	 */
	public ResultSet querySubmittedPlans() throws Exception {
		//Build the base query string
		StringBuffer queryString = new StringBuffer( " IS_TEMPLATE ='S'" );
		// Unlike the other V_PLAN_STATUS lookups, this goes through internalQuerySubmittedPlans,
		// which selects SUBMITTED_PLAN_INFO and passes 1000 instead of 200 as the third
		// createResultSet argument.
		return internalQuerySubmittedPlans(queryString.toString());
	}

	/**
	 * Queries the planner.V_PLAN_STATUS_EX view for all submitted plans
	 */
	public ResultSet querySubmittedPlansEx(String orderColumn, boolean ascending) throws Exception {
		//Build the base query string
		StringBuffer queryString = new StringBuffer( " IS_TEMPLATE ='S' order by  " + orderColumn );
		// orderColumn is pasted after order by exactly as given, so it must be a plain column of
		// V_PLAN_STATUS_EX; only the direction is chosen here, asc when the flag is true.
		if (ascending)
			queryString.append( " asc " );
		else
			queryString.append( " desc " );
		// The ordering travels inside the where text, so the reader receives for example "
		// IS_TEMPLATE ='S' order by  NAME desc ".
		return internalQueryPlanStatusEx(queryString.toString());
	}

	/**
	 * Queries the planner.V_PLAN_STATUS_EX view for all submitted plans
	 */
	public ResultSet querySubmittedPlansEx2(String orderColumn, boolean ascending, String whereCondition) throws Exception {
		//Build the base query string
		StringBuffer queryString = new StringBuffer( " IS_TEMPLATE ='S' and " + whereCondition + " order by " + " " + orderColumn );
		// whereCondition is inserted unbracketed and unquoted between the submitted-plan test and
		// the order by, so its literals must already be quoted and an or inside it must be
		// bracketed by the caller to stay under the and.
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
		
		// Shared V_PLAN_STATUS reader for queryExecutingPlans, both queryPlanStatus overloads,
		// getPlanId and querySubmittedPlans(String); the where text arrives finished and is not
		// altered.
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
		
		// There is no try block here, so a failure reaches the caller without the level 2 trace
		// that the catching readers write.
		ResultSet srs = qtd.createResultSet(session, parms, 200);
		
		trace.trace(4, "<<< internalQueryPlanStatus");
		
		return ( srs );
	}

	/**
	 * Internal method to extract the submitted plans from the V_PLAN_STATUS view.
	 */

	private ResultSet internalQuerySubmittedPlans(
			String whereClause) throws Exception {
		
		// Same view as internalQueryPlanStatus but with the SUBMITTED_PLAN_INFO column list;
		// querySubmittedPlans() is its only caller.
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
		
		// 1000 here, where the other readers in this class pass 200.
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
		// Every status term in the or-chains below calls this, so an unset bit still yields a
		// complete term: with bits 3 and 6 set the chain reads STATUS =6 or STATUS =3 or STATUS
		// =-1 or ..., and only 6 and 3 can match. An empty BitSet makes every term -1.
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
		// A null value comes back null and string concatenation then writes the word null between
		// the quotes, so PLAN_ID ='null' is what gets compared. The text it's becomes it''s.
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
		// Twelve statuses are tested, in the order 6, 3, 4, 7, 1, 2, 0, 9, 13, 14, 5, 15; set bits
		// for any other status, 8 included, have no effect. The or-chain is bracketed so the
		// START_TIME bound covers every status, and the time is compared as quoted text, so it
		// must be in a form the database accepts for that column.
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
		// Same twelve-status chain as the start-time variant, bounded instead by a COMPLETION_TIME
		// strictly earlier than complTime.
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
		// Unlike the two time-bounded variants, this chain also tests status 8, giving thirteen
		// terms; no brackets are needed because the chain is the whole clause.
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
		// Reads the ACT_PLAN_STATUS table itself, not a view, with
		// PLAN_STATUS_KEY_FIELDSTIME_COLUMN; being private, its callers are the three status-set
		// queries above.
		QueryParameters parms = null;

		/**
		 * Build query parameters from the parms supplied.
		 */
		
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "ACT_PLAN_STATUS", PLAN_STATUS_KEY_FIELDSTIME_COLUMN);
		
		parms = new QueryParameters(whereClause);
		
		return qtd.createResultSet(session, parms, 200);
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
		
		// The trace shows the name as passed while the query uses the trimmed copy; a null name
		// fails at trim with a NullPointerException before any clause is built.
		trace.trace(5,
				"Method queryPlanSubmitted, extracting planId with name "+planName);
		String trimName = planName.trim();
		//Build the base query string
		StringBuffer queryString = new StringBuffer(" NAME ='" + quoteLiteral(trimName) + "'");
		// IS_TEMPLATE 'S' limits the match to submitted plans, so a template with the same name is
		// not returned.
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
		// Only 'T' rows match; rows marked 'E' are matched by queryPlanTemplateDraft.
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
		// The two IS_TEMPLATE tests are bracketed so the NAME match applies to both; one name can
		// return a 'T' row and an 'E' row together.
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
		// Same filter as queryPlanNameSubmitted but without trimming, so a name with leading or
		// trailing blanks only matches a stored name with the same blanks.
		queryString.append(" and " + "IS_TEMPLATE " + "=" + "'" + "S" + "'");
		return internalQueryActivityPlan(queryString.toString());
	}

	/**
	 * Queries the planner.ACTIVITY_PLAN view for the planName using the planID as key
	 */
	public ResultSet queryPlanNameById(String planId) throws Exception {
		
		trace.trace(5, ">> queryPlanNameById:" +planId);

		// Trimmed before quoting, so an id with surrounding blanks still matches the stored one.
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
		// No IS_TEMPLATE condition: templates, drafts and submitted plans of that name all come
		// back.
		return internalQueryActivityPlan(queryString.toString());
	}
	
	/**
	 * Internal method to extract data from the ACTIVITY_PLAN table.
	 */
	
	ResultSet internalQueryActivityPlan(String whereClause) throws Exception {
		
		QueryParameters parms = null;
		// The trace text is the same for every caller, whatever the clause filters on.
		trace.trace(4,
				"Getting activity plan info by plan name ");
		/**
		 * Build query parameters from the parms supplied.
		 */
		
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "ACTIVITY_PLAN", PLAN_INFO);
		parms = new QueryParameters(whereClause);
		// The catch only adds a level 2 trace and rethrows the same exception object, so callers
		// see its original type and message.
		try {
			return qtd.createResultSet(session, parms, 200);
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
		
		// Serves querySubmittedPlansEx, querySubmittedPlansEx2 and queryPlanStatusEx; the order by
		// those put into the where text passes through unchanged.
		try {
			return qtd.createResultSet(session, parms, 200);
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
		// Each letter of strTempl becomes one IS_TEMPLATE test: "S" gives IS_TEMPLATE ='S', "TS"
		// gives IS_TEMPLATE ='T' or IS_TEMPLATE ='S'. Only lengths 1 and 2 are handled; any other
		// length, empty included, leaves whereClause null and that null is what reaches
		// QueryParameters.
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
			return qtd.createResultSet(session, parms, 200);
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
		// ALL adds no filter. The codes are compared by value, so recType has to be one of
		// FrequencyInformation's codes or a REC_TYPE value stored in the table.
		if (recType == FrequencyInformation.ALL)
		{
			//-2 type means any type
			whereClause = "";
		}
		else if (recType == FrequencyInformation.ONLY_RECURSION)
		{
			//-1 type means not run once
			whereClause = "REC_TYPE!= 0";
		}
		else if (recType == FrequencyInformation.NORECURSION)
		{
			//0 type means run once
			//there can be cases in template with no specified rec type
			whereClause = "REC_TYPE=" + recType + " or " + " REC_TYPE is null";
		}
		else
		{
			// Any other code is matched exactly: recType 3 gives REC_TYPE=3.
			whereClause = "REC_TYPE=" + recType;
		}
		
		trace.trace(4,
				"whereClause : " + whereClause);
		
		//Then execute the query
		parms = new QueryParameters(whereClause);
		
		try {
			return qtd.createResultSet(session, parms, 200);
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
		// Rejects a null name with a plain Exception before any clause is built, rather than
		// letting quoteLiteral turn it into the literal 'null'.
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
			// This reader traces ex.toString(), which names the exception class as well as its
			// message, where several others trace only getMessage().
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
		// The activity views name the recursion column REC_NUMBER, while V_PLAN_STATUS calls it
		// REC_NUM, so clauses for one cannot be reused for the other.
		whereClause.append ( " and " + " REC_NUMBER " + "=" + recNumber );
		return internalQueryActivityStatus(whereClause.toString());
	}

	/**
	 * Queries the planner.V_ACT_STATUS_EX view and ACT_PLAN_STATUS joined
	 * for all activity status of executing plans
	 */
	
	public ResultSet queryAllActivityStatus(boolean withPrevStatus) throws Exception
	{
		// Joins V_ACT_STATUS_EX to ACT_PLAN_STATUS by listing both and equating their PLAN_ID
		// columns; the status rule matches queryExecutingPlans but applies to the joined plan
		// status row.
		trace.trace(4, ">>> queryAllActivityStatus");

		/**
		 * Build query parameters from the parms supplied.  Also perform
		 * an inner join on the plan_id numbers.
		 */
		QueryTableDescription qtd = new QueryTableDescription(
				"planner", "V_ACT_STATUS_EX, ACT_PLAN_STATUS", V_ACT_STAT_EX_COLUMNS_EX);

		// The status test opens a bracket that is closed after the branch; without it the or
		// inside would detach from the join equality and a plan in status 0 or 1 would pair with
		// every activity row.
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
		
		// The enumeration is consumed. Each instance adds a bracketed pair joined by or, so two
		// instances of plan p1 give ( PLAN_ID ='p1' and  REC_NUMBER =1) or ( PLAN_ID ='p1' and
		// REC_NUMBER =2).
		while (planInstances.hasMoreElements())
		{
			if (isFirstPlan == false)
				whereClause += " or ";
			ActivityPlanInstance instance = (ActivityPlanInstance) planInstances.nextElement();
			whereClause += "( PLAN_ID ='" + quoteLiteral(instance.getPlan().getPlanID()) + "'" +
				" and " + " REC_NUMBER " + "=" + instance.getRecursionNumber() + ")";
			isFirstPlan = false;
		}
		
		// A still-true isFirstPlan means the loop never ran; that case is refused rather than sent
		// as an empty clause, which queryActivityStatus() uses to request all rows.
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
		// planInstance and its plan must be non-null; the plan id and recursion number go to the
		// two-argument overload.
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
		// An empty where clause, so no row condition is added and the whole V_ACT_STATUS view is
		// requested.
		return internalQueryActivityStatus(new String (""));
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
		// Three and-ed equality tests; activityId and recNumber are ints, so they are written
		// unquoted.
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
		// The order by is part of the where text, so the rows of the single instance arrive sorted
		// by activity id.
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


		// Unlike the two-argument overload, no order by is added, so row order is left to the
		// database.
		return internalQueryActivityStatusEx(whereClause.toString());
	}
	
	/**
	 * Internal method to extract data from the V_ACT_STATUS view.
	 */
	
	ResultSet internalQueryActivityStatus(
			String whereClause) throws Exception {
		
		// Shared V_ACT_STATUS reader for the queryActivityStatus overloads,
		// queryActivityStatusById, getActivityId and getFilteredActivities; the where text is used
		// as given.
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
			return qtd.createResultSet(session, parms, 200);
		}
		catch ( Exception ex ) {
			trace.trace ( 2,
					"Failed getting activity status: " + ex.getMessage() );
			throw ex;
		}
	}
	
	/**
	 * Counterpart of internalQueryActivityStatus for V_ACT_STATUS_EX and its V_ACT_STAT_EX_COLUMNS
	 * list, used by both queryActivityStatusExById overloads.
	 */
	ResultSet internalQueryActivityStatusEx(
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
			return qtd.createResultSet(session, parms, 200 );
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
		
		// The rows are reduced to their TARGET_NAME values by buildTargets; no matching row gives
		// an empty array, not null.
		return (buildTargets(srs));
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
	// Each state becomes one STATUS test joined by or: states {3, 4} give " STATUS =3 or  STATUS
	// =4", bracketed below so it stays under the and. The array needs at least one state for the
	// bracket to hold a condition.
	for(int i = 0; i < states.length ; i++) {
	    trace.trace(4, "Getting list of targets in state: "+String.valueOf(states[i]));
	    if(i>0)
		stateClause += " or ";
	    stateClause += " STATUS ="+states[i];
	}	
	trace.trace(5, "stateClause is ->"+stateClause+"<-");
	// prepareStringForQuery doubles quotes as quoteLiteral does; activityID narrows the match to
	// one activity, which the three-state-argument overload does not.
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
        // The rows are returned unread for the caller to walk.
        return res;
    }

    /**
     * Query targets of the activity instance which are in given state
     */
    public ResultSet queryTargetsInState(ActivityInstance inst, int state)
	throws Exception {
        // Plan id and activity id come from the instance's Activity, the recursion number from the
        // instance itself.
        return queryTargetsInState(inst.getActivity().getPlanID(), inst.getActivity().getActivityID(), inst.getRecNumber(), state);
    }
    
    /**
     * check in the table if there is an activity for given state
     */
    public boolean isActStatusPresent(int state) {
	int counter=0;
	ResultSet res = null;
	trace.trace(4, "Checking if there is an activity with this state");
	// The single selected column is the expression COUNT(*) with alias COUNTER, given to
	// ColumnType as one name string; the same string reads the value back.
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
		counter = res.getInt("COUNT(*) COUNTER");
		trace.trace(4, "Counter=" + counter);
		if (counter > 0) {
		    return true;
		}
	    }
	} catch (Throwable e) {
	    // Any Throwable is traced and swallowed, so a failed query and a count of zero both yield
	    // false.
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

	// stateRec is compared with REC_NUMBER, so it is the instance's recursion number; targets in
	// every status are counted.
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
	    // Failures are traced and swallowed, leaving the count at 0, the same as for an activity
	    // with no targets.
	    trace.trace(2, "Failed getting activity status tgt: " + e);
	}

	return counter;
    }

    public boolean isTgtStatusPresent(String planID, int activityId, int stateRec) {
	// True only for a positive count, so a failed count query also reads as no targets.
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

	// Counts ACT_PLAN_STATUS rows of the plan over all recursion numbers; one row is enough for
	// true.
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
	    // As in the other counts, an error is traced and turned into false.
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
	// V_ACT_ST is filtered to one plan instance and the rows are returned unread.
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
	// Builds the instance-and-gateway filter and hands it to the String overload, which appends
	// the ORDER BY; the label must match exactly after quote doubling.
	String whereClause = " PLAN_ID ='" + prepareStringForQuery(planID)+"'" + " and " +
	    " ACTIVITY_ID =" + activityid + " and " +
	    " REC_NUMBER ="+recNumber+" and " +
	    " GATEWAY_LABEL ="+"'"+prepareStringForQuery(gatewayLabel)+"'";
	return queryTargetStatusByGateway(whereClause);
    }

    public ResultSet queryTargetStatusByDepot(String planID, int activityid, int recNumber, String depotLabel)
	throws Exception {
	// Depot counterpart: the String overload appends an ORDER BY ending in DEPOT_LABEL.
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
	// The ORDER BY is appended to whatever was passed, so that text must be a bare condition with
	// no ORDER BY or GROUP BY of its own; rows come out by plan, recursion, activity and gateway.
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
	// Same pattern as the gateway variant, with DEPOT_LABEL as the last sort key.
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
	// Per-state target counts for one activity of one plan instance, read from V_TGT_ACT_ST.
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
	// No activity condition, so the counts of every activity of the instance come back together.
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

        // The join lists both tables and equates PLAN_ID; the status condition is bracketed so the
        // join holds in every status branch.
        String whereClause  = " ACT_STATUS_TGT.PLAN_ID = ACT_PLAN_STATUS.PLAN_ID and (ACT_PLAN_STATUS.STATUS ";
        // plans in status 5 are taken only when their previous status is not 0
        if(checkPredecessor) {
            whereClause += " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and ";
           
            whereClause +=  " ACT_PLAN_STATUS.PREV_STATUS !=0)"; 
        } else {
            whereClause += " in (0, 1, 5)";         
        }

        // GROUP BY follows the closing bracket, one group per plan, activity, recursion number and
        // target status, so V_TGT_ACT_ST_COLUMNS_EX must select only grouped columns or aggregates
        // for the SQL to be valid.
        whereClause += ") GROUP BY ACT_STATUS_TGT.PLAN_ID, ACT_STATUS_TGT.ACTIVITY_ID, ACT_STATUS_TGT.REC_NUMBER, ACT_STATUS_TGT.STATUS";
       
        QueryParameters condition = new QueryParameters(whereClause);

        res = qtd.createResultSet(session, condition, 200);    
        trace.trace(4, ">>> queryActiveTargetStatus");
        return res;
    }

    public ResultSet getPlanId(String planName, int recnum)throws Exception{
	// Matches V_PLAN_STATUS rows by plan NAME and REC_NUM, the view's recursion column, and
	// returns the full V_PLAN_STAT_COLUMNS set rather than the id alone.
	String whereClause = " NAME ='"+prepareStringForQuery(planName)+"'"+" and " +
	    " REC_NUM ="+recnum;
	return internalQueryPlanStatus(whereClause);
    }

    public ResultSet getActivityId(String planId, int recnum, String actName)throws Exception{
	// Finds activity rows by activity NAME within one plan instance of V_ACT_STATUS, where the
	// recursion column is REC_NUMBER.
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
	// Same filter as the gateway query with a label, minus the label; unlike the String overload,
	// no ORDER BY is added.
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
	// Depot counterpart of the three-argument gateway query, likewise unordered.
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
	// A null argument comes back as is.
	if (arg == null)
	    return arg;
	int pos = 0;
	String result = arg;
	// Each quote found is replaced by two and the search resumes two places on, past both, so an
	// inserted quote is never found again: a'b' becomes a''b' with pos 3, then a''b'' with pos 6,
	// where indexOf returns -1.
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
	// Returns targets of one activity instance whose TARGET_OID holds the fixed text ----- and
	// whose status is anything but 7.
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
	// A null list falls back to ACT_STAT_TGT_COLUMNS, the same list the five-argument overload
	// passes.
	if (col != null)
	    qtd = new QueryTableDescription("planner",
	    				"ACT_STATUS_TGT",
				        col);
	else
	    qtd = new QueryTableDescription("planner",
				        "ACT_STATUS_TGT",
				        DBConstants.ACT_STAT_TGT_COLUMNS);

        String fieldToCompare = "";
        // tgtisOid picks the compared column, TARGET_OID when true and TARGET_NAME otherwise; the
        // value is quote-doubled either way.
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
     * Query targets addressed by the activity in the plan 
     */
    public ResultSet queryTargetsByActivity(String planID, int activityid, int recurrenceNumber)
	throws Exception {
	ResultSet res = null;
	QueryTableDescription qtd =
	    new QueryTableDescription("planner",
				      "ACT_STATUS_TGT",
				      DBConstants.ACT_STAT_TGT_COLUMNS);
	// Every target of one activity instance, with no status or location condition.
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
	// One gateway label matched exactly, for targets in every status.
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

        // A null or empty states array adds no status condition. Otherwise the states form one
        // bracketed or-group, {2, 5} adding and ( STATUS =2 or  STATUS =5), and the gateway test
        // is appended after it either way.
        int nrOfStates = states != null ? states.length : 0;

        if(states != null && nrOfStates>0) {
            String statesClause = whereClause + " and (";
            for (int index = 0; index < nrOfStates; index++) {
                statesClause += " STATUS ="+states[index];
                if (index != nrOfStates -  1)
                    statesClause += " or ";
            }
            statesClause += ')';
            whereClause = statesClause;
        }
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

    /**
     * Object overload, used for Vector elements: String.valueOf turns null into the text null
     * before quotes are doubled. Calls with a String argument bind to the String overload further
     * down, which returns null for null, since Java picks the most specific parameter type.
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
        // Same filter as queryTargetsByActivity plus one exact DEPOT_LABEL match.
        String whereClause = (" PLAN_ID ='" + escapeLiteral(planID) + "'") + " and " + " ACTIVITY_ID " + "=" + activityID + " and " + " REC_NUMBER " + "=" + recNum + " and " + " DEPOT_LABEL " + "=" + "'" + escapeLiteral(depotLabel) + "'";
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
     * The depots are matched on DEPOT_LABEL when byLabel is true, else on DEPOT_OID.
     */
    public ResultSet queryTargetsByDepot(String planID, int activityID, int recNum, Vector depotLabels, boolean byLabel) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting targets addressed by activity for depot");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
        trace.trace(4, "Received a list of " + depotLabels.size() + " depots");
        // The labels form one bracketed or-group on DEPOT_LABEL or, with byLabel false, DEPOT_OID:
        // labels d1 and d2 give ( DEPOT_LABEL ='d1' or  DEPOT_LABEL ='d2'). The vector needs at
        // least one element for the bracket to hold a condition.
        String groupLabel = "(";
        for (int i = 0; i < depotLabels.size(); i++) {
            // Elements are Objects, so the Object overload of escapeLiteral applies and a null
            // element is compared as the text null.
            groupLabel += (byLabel ? " DEPOT_LABEL " : " DEPOT_OID ") + "=" + "'" + escapeLiteral(depotLabels.elementAt(i)) + "'";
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
        trace.trace(4, "Received a list of " + depotLabels.length + " depots");
        // Array form of the same grouping, on DEPOT_LABEL only.
        String groupLabel = "(";
        for (int i = 0; i < depotLabels.length; i++) {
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
     * The caller's clause goes to ACT_STATUS_TGT unchanged; nothing is quoted or appended.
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

    public ResultSet queryTargetsByGateways(String planID, int activityID, int recNum, int[] statuses, Vector gateways) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting targets addressed by activity for gateway");
        // Selects ACT_TGT_COLUMNS, a different list from the ACT_STAT_TGT_COLUMNS used by the
        // other queries on this table.
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_TGT_COLUMNS);
        String gateway = "";
        trace.trace(4, "Received a list of " + gateways.size() + " gateways");
        gateway += "(";
        for (int i = 0; i < gateways.size(); i++) {
            gateway += " GATEWAY_LABEL " + "=" + "'" + escapeLiteral(gateways.elementAt(i)) + "'";
            if (i < gateways.size() - 1) gateway += " or ";
        }
        gateway += ")";
        String whereClause = ((" PLAN_ID ='" + escapeLiteral(planID) + "'") + " and " + " ACTIVITY_ID " + "=" + activityID) + " and " + " REC_NUMBER " + "=" + recNum;
        // Statuses are optional; when present they form one bracketed or-group, the continue
        // skipping the or after the last value. The gateway group is and-ed last, so statuses {1}
        // with gateways g1, g2 end in and ( STATUS =1) and ( GATEWAY_LABEL ='g1' or  GATEWAY_LABEL
        // ='g2').
        int size = statuses == null ? 0 : statuses.length;
        if (statuses != null && size > 0) {
            whereClause += " and (";
            for (int i = 0; i < size; i++) {
                whereClause += " STATUS =" + statuses[i];
                if (i == size - 1) {
                    continue;
                } else {
                    whereClause += " or ";
                }
            }
            whereClause += ')';
        }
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
     * The five shorter overloads all end in the six-argument form, passing null for the column
     * list and status arrays they lack.
     */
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

    public ResultSet queryAllTargets(String planID, int activityID, int recNum, ColumnType[] columns, int[] statuses, int[] prevstatuses) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting targets addressed by activity");
        QueryTableDescription tDesc;
        // A null or empty column list selects ACT_STAT_TGT_COLUMNS.
        if (columns == null || columns.length <= 0) tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS); else tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", columns);
        String whereClause = ((" PLAN_ID ='" + escapeLiteral(planID) + "'") + " and " + " ACTIVITY_ID " + "=" + activityID) + " and " + " REC_NUMBER " + "=" + recNum;
        // Current and previous statuses each form their own bracketed or-group and the groups are
        // and-ed: statuses {3} with prevstatuses {0, 5} add and ( STATUS =3) and ( PREV_STATUS =0
        // or  PREV_STATUS =5). Null or empty arrays add nothing.
        if (statuses != null && statuses.length > 0) {
            int length = statuses.length;
            whereClause += " and (";
            for (int i = 0; i < length; i++) {
                whereClause += " STATUS =" + statuses[i];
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
        // The subquery repeats the plan and recursion tests, so only names under subActivityID in
        // the same plan instance count; its status list and both closing brackets are completed by
        // the appends that follow.
        String whereClause = " PLAN_ID ='" + escapeLiteral(planID) + "'" + " and " + " REC_NUMBER " + "=" + recNum + " and " + " STATUS " + "in" + "(" + 7 + ", " + 6 + ", " + 3 + ", " + 4 + ")" + " and " + " ACTIVITY_ID " + "=" + activityID + " and " + " TARGET_NAME " + "in" + "(" + "SELECT TARGET_NAME FROM ACT_STATUS_TGT WHERE ACTIVITY_ID " + "=" + subActivityID + " and " + " PLAN_ID " + "=" + "'" + escapeLiteral(planID) + "'" + " and " + " REC_NUMBER " + "=" + recNum + " and " + " STATUS " + "in" + "(" + 0;
        whereClause = whereClause + ", " + 9;
        whereClause = whereClause + ", " + 5 + ")" + ")";
        trace.trace(4, "whereClause:" + whereClause);
        QueryParameters params = new QueryParameters(whereClause);
        // No try block: failures propagate without a level 2 trace.
        rs = tDesc.createResultSet(session, params, 200);
        return rs;
    }

    public int queryNotFinalTrgListCount(String planID, int recNum, int activityID) throws Exception {
        ResultSet rs = null;
        // COUNT(TARGET_OID) counts rows whose TARGET_OID is not null, under the alias TARGET_OID,
        // and the same alias string reads it back; the rows counted are those whose status is
        // outside 7, 6, 3 and 4.
        ColumnType[] columns = { ColumnType.newLong("COUNT(TARGET_OID) TARGET_OID") };
        int count = 0;
        trace.trace(4, "Getting the number of targets in the final statuses");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", columns);
        String whereClause = " PLAN_ID ='" + escapeLiteral(planID) + "'" + " and " + " REC_NUMBER " + "=" + recNum + " and " + " STATUS " + " NOT IN " + "(" + 7 + ", " + 6 + ", " + 3 + ", " + 4 + ")" + " and " + " ACTIVITY_ID " + "=" + activityID;
        trace.trace(4, "whereClause:" + whereClause);
        QueryParameters params = new QueryParameters(whereClause);
        rs = tDesc.createResultSet(session, params, 200);
        // With no row the count stays 0.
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
        // NOT IN over the subquery: a target counts as unique when no row of subActivityID in the
        // same plan instance carries its name, whatever that row's status.
        String whereClause = " PLAN_ID ='" + escapeLiteral(planID) + "'" + " and " + " REC_NUMBER " + "=" + recNum + " and " + " STATUS " + "in" + "(" + 0 + ", " + 9 + ", " + 5 + ")" + " and " + " ACTIVITY_ID " + "=" + activityID + " and " + " TARGET_NAME " + " NOT IN " + "(" + "SELECT TARGET_NAME FROM ACT_STATUS_TGT WHERE ACTIVITY_ID " + "=" + subActivityID + " and " + " PLAN_ID " + "=" + "'" + escapeLiteral(planID) + "'" + " and " + " REC_NUMBER " + "=" + recNum + ")";
        trace.trace(4, "whereClause:" + whereClause);
        QueryParameters params = new QueryParameters(whereClause);
        rs = tDesc.createResultSet(session, params, 200);
        return rs;
    }

    public ResultSet queryTargetStatus(String where) throws Exception {
        return queryTargetStatus(where, ACT_STAT_TGT_COLUMNS);
    }

    public ResultSet queryTargetStatus(String where, ColumnType[] columns) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting target status");
        QueryTableDescription tDesc;
        // A null column list falls back to ACT_STAT_TGT_COLUMNS; the where text is used verbatim.
        if (columns != null) tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", columns); else tDesc = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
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
        // An empty clause with the two-argument QueryParameters form and false requests the whole
        // PLUGIN_FILE_INFO table; failures are not caught here.
        QueryParameters params = new QueryParameters("", false);
        rs = tDesc.createResultSet(session, params, 200);
        return rs;
    }

    public ResultSet queryPlugins() throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting plugins information");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "APPL_OPERATION", ACT_APPL_OPERATION);
        // Same empty-clause form for the APPL_OPERATION table, with failures traced and rethrown.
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
        // The plan and activity target queries use the two-argument QueryParameters form with
        // true, unlike the single-argument form used elsewhere.
        QueryParameters params = new QueryParameters(whereClause, true);
        try {
            rs = tDesc.createResultSet(session, params, 200);
        } catch (Exception e) {
            trace.trace(2, "Failed to get list of targets: " + e.toString());
            throw e;
        }
        return rs;
    }

    public ResultSet queryPlanTarget(ActivityPlan plan, int specNum) throws Exception {
        // Only the plan id is taken from the plan.
        return queryPlanTarget(plan.getPlanID(), specNum);
    }

    public ResultSet queryActivityTarget(String planID, int activityID, int specNum) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting list of targets addressed by activity");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "ACTIVITY_TARGET", ACT_TARGET_COLUMNS);
        // SPEC_NUM selects one target specification of the activity.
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

    public ResultSet queryActivityTarget(Activity act, int specNum) throws Exception {
        return queryActivityTarget(act.getPlanID(), act.getActivityID(), specNum);
    }

    public ResultSet queryPlanLocks(String planId) throws Exception {
        ResultSet rs = null;
        trace.trace(4, "Getting list of locks");
        QueryTableDescription tDesc = new QueryTableDescription("planner", "PLAN_LOCKS", PLAN_LOCKS_COLUMN);
        String whereClause = "";
        // A null planId leaves the clause empty, so the locks of every plan are requested.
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
        // Same pattern keyed on plan NAME; a null name requests all locks.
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
        // ACT_PLAN_COLUMNS is a different list from the PLAN_INFO and ACT_PLAN_INFO_COLUMNS sets
        // that the name lookups select.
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
        // specUse is one character made into a quoted literal; rows come ordered by SPEC_NUM.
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

	/**
	 * Produces the whole literal including the outer quotes, which is why its callers write
	 * PLAN_ID = without quotes of their own: it's becomes 'it''s', and null becomes 'null' through
	 * String.valueOf.
	 */
	private static String sqlLiteral(String value) {
		String s = String.valueOf(value);
		StringBuffer buf = new StringBuffer(s.length() + 2);
		buf.append('\'');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\'')
				buf.append('\'');
			buf.append(c);
		}
		buf.append('\'');
		return buf.toString();
	}

	public ResultSet
	getActivities( String plan_id )
			throws Exception
  {
    ResultSet result = null;

    trace.trace(4, "Getting activities for plan");
    
    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "ACTIVITY", ACT_COLUMNS);

    String queryString = " PLAN_ID =" + sqlLiteral(plan_id);
    
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    try {
			result = qtbl.createResultSet(session, qparm, 200);
		}
		catch( Exception e ) {
			trace.trace(2,"Failed to get activities: "+e.getMessage());
			throw e;
		} 
    
    return result;
  }
  
  public ResultSet
	getAllActivities( boolean active )
			throws Exception
	{
    ResultSet result = null;

  	trace.trace(4,">>> getAllActivities");
    
    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "ACTIVITY, ACT_PLAN_STATUS", 
																						ACT_COLUMNS_EX);
			
		// Joins ACTIVITY with ACT_PLAN_STATUS; active selects the same status rule as
		// queryExecutingPlans(true), and the bracket keeps the join equality outside the or.
		String queryString = " ACT_PLAN_STATUS.PLAN_ID = ACTIVITY.PLAN_ID "+
			                   	 "and (ACT_PLAN_STATUS.STATUS ";

		if (active)
			queryString += " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
		else
			queryString += " in (0, 1, 5)";
		queryString += ")";
	  
   	
		QueryParameters qparm
			= new QueryParameters(queryString);
			
		result = qtbl.createResultSet(session, qparm, 200);
		trace.trace(4,"<<< getAllActivities");

    return result;
  }
  
  /**
   * Protected: getActivityParameters is its caller in this class, and subclasses can reuse it.
   */
  protected ResultSet
	queryActivityParameters( String plan_id, int activity_id )
			throws Exception
  {
    ResultSet result = null;

    trace.trace(4, "Getting activity parameters");
    
    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "ACT_PARAMETER", ACT_PARAMS_COLUMNS);

		String queryString = " PLAN_ID =" + sqlLiteral(plan_id) + " and " +
												 " ACTIVITY_ID " + "=" + activity_id;
		
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    try {
			result = qtbl.createResultSet(session, qparm, 200);
		}
		catch( Exception e ) {
			trace.trace(2,"Failed to get activity parameters: "+e.getMessage());
			throw e;
		} 
    
    return result;
  }

  public Hashtable 
	getActivityParameters( Activity activity )
			throws Exception
	{
    Hashtable params = new Hashtable();

    ResultSet result = 
			queryActivityParameters(activity.getPlanID(), activity.getActivityID());
			
    // Rows become name-to-data entries; a repeated name keeps the last value, and because
    // Hashtable rejects null keys and values, a row with a null name or data makes put throw a
    // NullPointerException.
    while (result.next()) {
      String name = result.getString("PARAMETER_NAME");
      String value = result.getString("PARAMETER_DATA");
      params.put(name,value);
    }

    // Continuation parameters are merged before returning, so callers see one UserNote and one
    // MobileNote.
    return reworkActivityParameters(params);
  }
  
  public Hashtable getActivitiesParameters( String plan_id )
			throws Exception
	{
    String key;
    String name;
    String value;
    Hashtable params, curr_activity_params;
      
		// The outer table maps each ACTIVITY_ID, as a decimal string, to that activity's own
		// name-to-data table; unlike getActivityParameters, the notes are not merged here.
		params = new Hashtable(1000);

    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "ACT_PARAMETER", ACT_PARAMS_COLUMNS);

    String queryString = " PLAN_ID =" + sqlLiteral(plan_id);
    
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    ResultSet result = qtbl.createResultSet(session, qparm, 200);
	  while (result.next()) {
	  	// The inner table is created when an activity id is first seen, so only activities with
	  	// parameters appear: rows (4, A, x), (4, B, y), (7, A, z) give "4" to {A=x, B=y} and "7"
	  	// to {A=z}.
	  	key = Integer.toString(result.getInt("ACTIVITY_ID"));
			curr_activity_params = (Hashtable) params.get(key);
			if (curr_activity_params == null) {
				curr_activity_params = new Hashtable();
				params.put(key, curr_activity_params);
			}
    	name = result.getString("PARAMETER_NAME");
      value = result.getString("PARAMETER_DATA");
      curr_activity_params.put(name, value);
    }

    return params;
  }  
  /*
	 * Appends the numbered UserNote and MobileNote continuation parameters
	 * (UserNote1, UserNote2, ...) to the base note and removes them.
	 */
	public static Hashtable reworkActivityParameters(Hashtable params) {
		StringBuffer buf = new StringBuffer(255);
		String n;
		String u_note;
		int i = 1;
		String key;
		
		// UserNote1, UserNote2 and so on are taken in order and removed, stopping at the first
		// missing number: with UserNote1 and UserNote3 present, only UserNote1 is merged and
		// UserNote3 stays in the table.
		while (true) {
			key = "UserNote"+i;
			if ((n = (String)params.get(key)) != null) {
				params.remove(key);
				buf.append(n);
			} else {
				break;
			}
			i++;
		}
		// The merged text is appended to any existing UserNote: UserNote ab with UserNote1 cd and
		// UserNote2 ef becomes abcdef, and a missing base counts as empty. The table passed in is
		// changed in place and also returned.
		if (buf.length() > 0) {
			u_note = (String)params.get("UserNote");
			u_note = (u_note == null ? "" : u_note) + buf.toString();
			params.put("UserNote",u_note);
			trace.trace(4,("userNote = "+u_note));
		}
		i = 1;
		// Counter and buffer are reset so the mobile notes start from number 1 and carry no user
		// note text.
		buf.setLength(0);
		String m_note;
		while (true) {
			key = "MobileNote"+i;
			if ((n = (String)params.get(key)) != null) {
				params.remove(key);
				buf.append(n);
			} else {
				break;
			}
			i++;
		}
		if (buf.length() > 0) {
			m_note =  (String)params.get("MobileNote");
			m_note = (m_note == null ? "" : m_note) + buf.toString();
			params.put("MobileNote",m_note);
			trace.trace(4,("MobileNote = "+m_note));
		}
		return params;
	}
	
	public ResultSet
	getAllActivityParameters( boolean active )
			throws Exception
	{
		trace.trace(4,">>> getAllActivityParameters");
    ResultSet result = null;
    
    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "ACT_PARAMETER,ACT_PLAN_STATUS", 
																						ACT_PARAMS_COLUMNS_EX);
			
		// Parameters of plans chosen by the shared active status rule, joined to ACT_PLAN_STATUS
		// on PLAN_ID.
		String queryString = " ACT_PLAN_STATUS.PLAN_ID = ACT_PARAMETER.PLAN_ID "+
			                   	 "and (ACT_PLAN_STATUS.STATUS ";

		if (active)
			queryString += " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
		else
			queryString += " in (0, 1, 5)";
		queryString += ")";
	  
   	
		QueryParameters qparm
			= new QueryParameters(queryString);
			
		result = qtbl.createResultSet(session, qparm, 200);
		trace.trace(4,"<<< getAllActivityParameters"); 
    return result;
  }
  
  public ResultSet
	queryExecutionWindows( String plan_id, int activity_id )
			throws Exception
  {
    // One activity's windows as an unread ResultSet; the one-argument overload loads the windows
    // of every activity of the plan into a table.
    ResultSet result = null;

    trace.trace(4, "Getting execution windows");
    
    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "EXECUTION_WINDOW", EXEC_WINDOW_COLUMNS);

		String queryString = " PLAN_ID =" + sqlLiteral(plan_id) + " and " +
												 " ACTIVITY_ID " + "=" + activity_id;
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    try {
			result = qtbl.createResultSet(session, qparm, 200);
		}
		catch( Exception e ) {
			trace.trace(2,"Failed to get execution windows: "+e.getMessage());
			throw e;
		} 
    
    return result;
  }
  
  public Hashtable queryExecutionWindows(String plan_id) throws Exception {
  	trace.trace(4, ">>> queryExecutionWindows");
    ResultSet result = null;
    Hashtable htable;
    TimeConstraints time_constraints;
    Timestamp start, end;
	  String key;
	  
	  // Maps ACTIVITY_ID, as a decimal string, to a TimeConstraints holding that activity's
	  // windows in row order; activities without windows have no entry.
	  htable = new Hashtable(100);
    
    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "EXECUTION_WINDOW", EXEC_WINDOW_COLUMNS);

		String queryString = " PLAN_ID =" + sqlLiteral(plan_id);
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    result = qtbl.createResultSet(session, qparm, 200);
    
	  while (result.next()) {
	  	key = Integer.toString(result.getInt("ACTIVITY_ID"));
	  	time_constraints = (TimeConstraints) htable.get(key);
	  	if (time_constraints == null) {
	  		time_constraints = new TimeConstraints();
	  		htable.put(key, time_constraints);
	  	}
	  	// A null START_TIME or END_TIME comes back from getTimestamp as null and goes into the
	  	// window as a null bound.
	  	start = result.getTimestamp("START_TIME");
	  	end = result.getTimestamp("END_TIME");
	  	time_constraints.addWindow(new ExecutionWindow(start, end));
	  }
	  trace.trace(4, ">>> queryExecutionWindows");
    return htable;
  }  
  
  public ResultSet queryAllExecutionWindows(boolean active) throws Exception {
  	trace.trace(4, ">>> queryAllExecutionWindows");
    ResultSet result = null;
    
    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "EXECUTION_WINDOW, ACT_PLAN_STATUS", 
																		EXEC_WINDOW_COLUMNS_EX);

		// Same join and status rule as getAllActivities, applied to EXECUTION_WINDOW.
		String queryString = " ACT_PLAN_STATUS.PLAN_ID = EXECUTION_WINDOW.PLAN_ID "+
			                   	 "and (ACT_PLAN_STATUS.STATUS ";

		if (active)
			queryString += " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
		else
			queryString += " in (0, 1, 5)";
		queryString += ")";
	  
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    result = qtbl.createResultSet(session, qparm, 200);
    trace.trace(4, "<<< queryAllExecutionWindows");
    return result;
  }
    
  public ResultSet
	getActivityTargetsSpec( String plan_id, int activity_id,char spec_use )
			throws Exception
  {
    ResultSet result = null;

    trace.trace(4,"Getting activity target specification");
    
    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "ACT_TARGET_SPEC", ACT_TGT_SPEC_COLUMNS);

		// spec_use becomes a one-character quoted literal, and rows are ordered by SPEC_NUM.
		String queryString = " PLAN_ID =" + sqlLiteral(plan_id) + " and " +
												 " ACTIVITY_ID " + "=" + activity_id + " and " +
												 " SPEC_USE "+"="+sqlLiteral(String.valueOf(spec_use)) +
												 " order by SPEC_NUM";
																		 
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    try {
			result = qtbl.createResultSet(session, qparm, 200);
		}
		catch( Exception e ) {
			trace.trace(2,"Failed to get activity target specification: "+e.getMessage());
			throw e;
		} 
    
    return result;
  }

  protected ResultSet
	queryActivityLayout( String plan_id, String user_name )
			throws Exception
  {
    ResultSet result = null;

    trace.trace(4, "Getting activity layout");
    
    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "ACT_LAYOUT", ACT_LAYOUT_COLUMNS);

		// USER_ID is compared with user_name, so a layout is stored per plan and per user.
		String queryString = " PLAN_ID =" + sqlLiteral(plan_id) + " and " +
			  								 " USER_ID "+"="+sqlLiteral(user_name);
						
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    try {
			result = qtbl.createResultSet(session, qparm, 200);
		}
		catch( Exception e ) {
			trace.trace(2,"Failed to get activity layout: "+e.getMessage());
			throw e;
		} 
    
    return result;
  }

  protected static Position
	makePosition( ResultSet result )
			throws Exception
	{
    // Reads the current row only; the caller moves the cursor first.
    return new Position(result.getInt("X_COORD"), result.getInt("Y_COORD"));
  }

  public Hashtable
	getActivityLayout( String plan_id, String user_name )
			throws Exception
	{
    Hashtable layout = new Hashtable();

    ResultSet result = queryActivityLayout(plan_id, user_name);
			
    // Keys here are Integer activity ids, not the decimal strings used by the parameter and window
    // tables; a repeated activity keeps the last position read.
    while (result.next())
      layout.put(new Integer(result.getInt("ACTIVITY_ID")),makePosition(result));

    return layout;
  }

  public String
	queryVariable( String plan_id, String name )
			throws Exception
  {
    String result = null;

    trace.trace(4, "Getting variable");
    
    ResultSet rs = null;
    
    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "VARIABLE", VARIABLE_COLUMNS);

		String queryString = " PLAN_ID =" + sqlLiteral(plan_id) + " and " +
			  								 " NAME "+"="+sqlLiteral(name);
						
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    try {
			rs = qtbl.createResultSet(session, qparm, 200);
		}
		catch( Exception e ) {
			trace.trace(2,"Failed to get variables: "+e.getMessage());
			throw e;
		} 

    // Only the first row is read; with no row the result stays null, the same value a NULL
    // CURR_VALUE gives.
    if (rs.next()) {
			result = rs.getString("CURR_VALUE");
		}
    
    return result;
  }

  public ResultSet
	queryVariables( String plan_id )
			throws Exception
  {
    ResultSet result = null;

    trace.trace(4, "Getting variables");
    
    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "VARIABLE", VARIABLE_COLUMNS);

		String queryString = " PLAN_ID =" + sqlLiteral(plan_id);
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    try {
			result = qtbl.createResultSet(session, qparm, 200);
		}
		catch( Exception e ) {
			trace.trace(2,"Failed to get variables: "+e.getMessage());
			throw e;
		} 
    return result;
  }

  public
  Hashtable
	getVariables
	(
		String plan_id
	)
  {
    Hashtable vars = new Hashtable();

		// Any exception, including a NullPointerException from put on a null name or value, ends
		// the loop silently, so the table holds the rows read so far, possibly none.
		try {
		  ResultSet rs = queryVariables(plan_id);

  	  while (rs.next())
				vars.put(rs.getString("NAME"),rs.getString("CURR_VALUE"));
  	} catch (Exception ex) {}
	  
	  return vars;
  }

	public ResultSet
	getAllVariables( boolean active )
			throws Exception
	{
  	trace.trace(4,">>> getAllVariables");
    ResultSet result = null;
    
    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "VARIABLE,ACT_PLAN_STATUS", 
																						VARIABLE_COLUMNS_EX);
			
		// Same join and status rule as getAllActivities, applied to VARIABLE.
		String queryString = " ACT_PLAN_STATUS.PLAN_ID = VARIABLE.PLAN_ID "+
			                   	 "and (ACT_PLAN_STATUS.STATUS ";

		if (active)
			queryString += " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
		else
			queryString += " in (0, 1, 5)";
		queryString += ")";
	  
   	
		QueryParameters qparm
			= new QueryParameters(queryString);
			
		result = qtbl.createResultSet(session, qparm, 200);
		trace.trace(4,"<<< getAllVariables");
    return result;
  }
  
  public ResultSet
	getPlugin( String applicationType ) 
			throws Exception
	{
    ResultSet result = null;

    trace.trace(4,"Getting application");
    
    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "APPL_OPERATION", ACT_APPL_OPERATION);

    String queryString = " APPLICATION_TYPE =" + sqlLiteral(applicationType);
    
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    try {
			result = qtbl.createResultSet(session, qparm, 200);
		}
		catch( Exception e ) {
			trace.trace(2,"Failed to get application: "+e.getMessage());
			throw e;
		} 
    
    return result;
  }
  
  
  public ResultSet queryApplicationErrorMappings( String applicationType, int errorLevel ) throws Exception {
  	trace.trace(4,"Getting Application error level mappings.");
    ResultSet result = null;
    String queryString, and;
       
   	QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "APPL_ERRLEV", APPL_RC_ERRLEV);

   	// Both filters are optional: a null applicationType drops the type test, errorLevel -1 drops
   	// the level test, and the and text is only set once a type test exists. ("t", 2) gives
   	// APPLICATION_TYPE ='t' and  ERROR_LEVEL =2; (null, -1) gives an empty clause and the whole
   	// mapping table.
   	queryString ="";
   	and ="";
   	
   	if ( applicationType != null ) {
   		queryString	= " APPLICATION_TYPE =" + sqlLiteral(applicationType);
  	  and = " and ";
   	}
   	
   	// -1 means no filter on the error level
   	if ( errorLevel != -1 ) {
   		queryString += and+" ERROR_LEVEL "+"="+errorLevel;
   	}
    
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    try {
			result = qtbl.createResultSet(session, qparm, 200);
		} catch( Throwable e ) {
			trace.trace(2,"Failed to get mapping : "+e.toString());
			// Any Throwable is rewrapped as a plain Exception carrying only its toString text, so
			// the original type and stack trace are not passed on.
			throw new Exception(e.toString());
		} 
    
    return result;
  }
  
  public int queryApplicationErrorLevel( String applicationType, int returnCode) {
  	
   	// -1 is returned both when no row maps the code and when the query fails.
   	int errorLevel = -1;
   	
  	trace.trace(4,"Getting Application error level for retcode "+returnCode+" appl id: "+applicationType);
    ResultSet result = null;
       
   	QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "APPL_ERRLEV", APPL_RC_ERRLEV);

		String queryString = " APPLICATION_TYPE ="+
												 sqlLiteral(applicationType) + " and " +
												 " RET_CODE " + "=" + returnCode;
    
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    try {
			result = qtbl.createResultSet(session, qparm, 200);
			// Only the first matching row counts.
			if (result.next()) {
				errorLevel = result.getInt("ERROR_LEVEL");
			}
		} catch( Throwable e ) {
			trace.trace(2,"Failed to get retcode - errlevel mapping : "+e.toString());
			return -1;
		}
		return errorLevel;
  }

	/*
	 * ------------------------------------------------------------------------------
	 * Utility methods
	 * ------------------------------------------------------------------------------
	 */

	
	/*
	 * Build array out of target ResultSet returned from database
	 *
	 * @param targetsRS Result set from getTargets or getRecTargets
	 */
	private String[] buildTargets(ResultSet targetsRS) throws Exception {
		int cnt = 0;
		Vector targetList = new Vector();

		// Names are gathered into a Vector first because the row count is not known in advance,
		// then copied into an array of exact size.
		while (targetsRS.next()) {
			targetList.addElement(targetsRS.getString("TARGET_NAME"));
		}
		trace.trace(4, "Number of targets to build is " + targetList.size());
		String targets[] = new String[targetList.size()];

		for (Enumeration elements = targetList.elements(); elements
			.hasMoreElements();) {
			targets[cnt++] = (String) elements.nextElement();
		}
		// With no rows the array is already empty; this branch returns a fresh empty array
		// instead.
		if (cnt == 0) {
			return new String[0];
		} else {
			return targets;
		}
	}

	/*
	 * Doubles single quotes so the value can be placed inside a quoted SQL string literal
	 */
	private static String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(value.length() + 8);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * This method returns a result set.
	 *
	 * @param	inQueryName, String, the query name, or null for all queries of the user
	 * @param	inPrinciple, String, user id
	 * @return	ResultSet
	 */
	public ResultSet getQuery( String inQueryName, String inPrinciple )
		throws Exception
	{
		QueryParameters parameters = null;
	    ResultSet rs;
		String location = "planner";
		trace.trace(4, "Getting query layout");
		QueryTableDescription RTD = new QueryTableDescription(location, "USER_PARAMETER", USER_PARAMETER_COLUMN );
		String whereClause;

		// With a query name one saved query of the principal is selected; with null, every query
		// stored for that principal.
		if ( inQueryName != null )
		{
			whereClause =   " PRINCIPLE ='" + escapeLiteral(inPrinciple) + "'" +
							" and " +
							" QUERY_NAME " +
						 	"=" +
						 	"'" + escapeLiteral(inQueryName) + "'";
		}
		else
		{
			whereClause =   " PRINCIPLE ='" + escapeLiteral(inPrinciple) + "'";
		}
		trace.trace( 4, "getQuery where clause is :" + whereClause );
		parameters = new QueryParameters(whereClause);
		try
		{
		   	rs = RTD.createResultSet(session, parameters, (short)200);
		}
		catch(Exception e)
		{
	    	trace.trace(2, "Failed to get activity layout: " + e.getMessage());
	        throw e;
	   	}
	   	return rs;
	}

	/**
	 * This method returns a query model for the GUI.
	 *
	 * @param	inQueryName, String, the query name, or null for all queries of the user
	 * @param	inPrinciple, String, user id
	 * @return	QueryModel
	 */
	public QueryModel getQueryForGUI( String inQueryName, String inPrinciple )
		throws Exception
	{
		QueryParameters parameters = null;
	    ResultSet rs;
		String location = "planner";
		trace.trace(4, "Getting query layout");
		QueryTableDescription RTD = new QueryTableDescription(location, "USER_PARAMETER", USER_PARAMETER_COLUMN );
		String whereClause;

		if ( inQueryName != null )
		{
			whereClause =   " PRINCIPLE ='" + escapeLiteral(inPrinciple) + "'" +
							" and " +
							" QUERY_NAME " +
						 	"=" +
						 	"'" + escapeLiteral(inQueryName) + "'";
		}
		else
		{
			whereClause =   " PRINCIPLE ='" + escapeLiteral(inPrinciple) + "'";
		}
		trace.trace( 4, "getQueryForGUI where clause is :" + whereClause );
		parameters = new QueryParameters(whereClause);
		try
		{
		   	rs = RTD.createResultSet(session, parameters, (short)200);
		}
		catch(Exception e)
		{
	    	trace.trace(2, "Failed to get activity layout: " + e.getMessage());
	        throw e;
	   	}

	    // Each row adds eleven QueryData entries in a fixed column order to one flat Vector, so
	    // two rows give 22 entries with the second query starting at index 11.
	    Vector queryModelV = new Vector();

		while (rs.next())
		{
			// The principal is overwritten from each row, so the model carries the stored value of
			// the last row; with no rows the argument is kept.
			inPrinciple = rs.getString("PRINCIPLE");
			queryModelV.add( new QueryData( "QUERY_NAME", rs.getString( "QUERY_NAME" ) ) );
	    	queryModelV.add( new QueryData( "NAME", rs.getString( "NAME" ) ) );
		    queryModelV.add( new QueryData( "MIN_REC_NUM", rs.getString( "MIN_REC_NUM" ) ) );
			queryModelV.add( new QueryData( "MAX_REC_NUM", rs.getString( "MAX_REC_NUM" ) ) );
	    	queryModelV.add( new QueryData( "STATUS", rs.getString( "STATUS" ) ) );
		    queryModelV.add( new QueryData( "MIN_STARTED", rs.getString( "MIN_STARTED" ) ) );
			queryModelV.add( new QueryData( "MAX_STARTED", rs.getString( "MAX_STARTED" ) ) );
		    queryModelV.add( new QueryData( "MIN_COMPLETED", rs.getString( "MIN_COMPLETED" ) ) );
			queryModelV.add( new QueryData( "MAX_COMPLETED", rs.getString( "MAX_COMPLETED" ) ) );
	    	queryModelV.add( new QueryData( "PARAM", rs.getString( "PARAM" ) ) );
			queryModelV.add( new QueryData( "DEFAULT_FILTER", rs.getString( "DEFAULT_FILTER" ) ) );
		}
		return new QueryModel(inPrinciple, queryModelV, 0);
	}

	public Vector getQueries( String inPrinciple ) throws Exception
	{
		ResultSet rs = getQuery( null, inPrinciple );
		Vector queries = new Vector();
		while (rs.next())
		{
	    	// A non-null DEFAULT_FILTER, whatever its value, adds the suffix " (Default Filter)"
	    	// to the listed name.
	    	queries.add( rs.getString("QUERY_NAME") +
	    		( ( rs.getString("DEFAULT_FILTER") != null ) ? " (Default Filter)" : ""));
		}
		return queries;
	}

	public ResultSet getFilteredPlans(Hashtable inQueryList) throws Exception
	{
		String whereClause = "";
	    Enumeration e = inQueryList.keys();
		while (e.hasMoreElements())
		{
			// Keys are column names and each value has the form "(op,data)", so NAME mapped to
			// "(=,x)" adds and NAME = 'x'. Only and is used, so the Hashtable's key order does not
			// change which rows match.
			String key = (String)e.nextElement();
			// each value has the form "(operator,data)"
			whereClause = whereClause + " and " + key + " " + getFilterOperator( (String)inQueryList.get(key) ) + " " + "'" + escapeLiteral( getFilterData( (String)inQueryList.get(key) ) ) + "'";
		}
		return querySubmittedPlans(whereClause);
	}

	private String getFilterOperator( String inQuery )
	{
		// The operator is the text between the opening bracket and the first comma: "(>=,5)" gives
		// >=. A value with no comma makes indexOf return -1 and substring throw.
		return inQuery.substring(1, inQuery.indexOf(','));
	}

	private String getFilterData( String inQuery )
	{
		// Data runs from after the first comma to before the last character, so later commas stay
		// in it: "(like,a,b)" gives a,b.
		return inQuery.substring(inQuery.indexOf(',') + 1, inQuery.length() - 1);
	}

	/**
	 * This method queries the submitted plans (is_template = 'S'),
	 * restricted further by the given where clause.
	 *
	 * @param	String, additional where clause, starting with " and "
	 * @return	ResultSet
	 */
	public ResultSet querySubmittedPlans(String inWhereClause)
		throws Exception
	{
		// inWhereClause follows the submitted-plan test directly, so it must be empty or start
		// with and.
		return internalQueryPlanStatus( " IS_TEMPLATE ='S'" + inWhereClause ) ;
	}

	public ResultSet getFilteredPlans(Vector queryList) throws Exception
	{
		String whereClause = "";
		String tempString = null;
		String op = null;
		int i = 1;
		QueryData queryModelData, queryModelData2;
		StringTokenizer orToken;
		// The QueryData list is read by position. Entries with a null operator are skipped; STATUS
		// data is a colon-separated list merged into one or-bracket; REC_NUMBER becomes REC_NUM,
		// the V_PLAN_STATUS column; other columns are compared under their own name.
		for (int i1=0; i1<queryList.size(); i1++)
		{
			queryModelData = (QueryData)queryList.get(i1);
			if ( queryModelData.getIvOperator() != null )
			{
				if ( queryModelData.getIvColumnName().equalsIgnoreCase("STATUS") )
				{
					// Trace of "1:3": the first token gives and ( STATUS = 1 ) and sets i to 0;
					// the second finds i 0 and a closing bracket, drops that bracket, adds or, and
					// ends with and ( STATUS = 1  or STATUS = 3 ).
					orToken = new StringTokenizer( queryModelData.getIvData(), ":");
					whereClause = whereClause + " and " + "(";
					while(orToken.hasMoreElements())
					{
						if (i==0 && whereClause.indexOf(')') != -1)
						{
							tempString = whereClause.substring(0, whereClause.length()-1);
							whereClause = tempString + " " + "or";
						}
						whereClause = whereClause + " STATUS" + " = " + orToken.nextToken() + " " + ")";
						i=0;
					}
				}
				else if ( queryModelData.getIvColumnName().equalsIgnoreCase("REC_NUMBER") )
				{
					trace.trace( 4, "queryData.getIvColumnName() " + queryModelData.getIvColumnName());
					// The next entry is read ahead, so a REC_NUMBER entry must not be last. At
					// index 2 with a next entry using >=, both bounds go into one bracket joined
					// by or, and i1 is advanced past the partner.
					queryModelData2 = (QueryData)queryList.get(i1+1);
					op = queryModelData2.getIvOperator();
					trace.trace( 4, "op = " + op + "i= " + i1);
					if(i1 == 2 && op != null && op.equalsIgnoreCase(">="))
					{
						whereClause = whereClause
								+ " and " + "("
								+ "REC_NUM" + " " + queryModelData.getIvOperator() + " " + getData(queryModelData)
								+ " or " + " REC_NUM" + " " + queryModelData2.getIvOperator() + " " + getData(queryModelData2) + ")" + " ";
						i1++;
					}
					else
					{
						whereClause = whereClause + " and " + "REC_NUM" + " " + queryModelData.getIvOperator() + " " + getData(queryModelData);
					}
				}
				else
				{
					trace.trace( 4, "query2Data.getIvColumnName() " + queryModelData.getIvColumnName());
					queryModelData2 = (QueryData)queryList.get(i1+1);
					op = queryModelData2.getIvOperator();
					trace.trace( 4, "op = " + op + "i= " + i1);
					// For Oracle, date values come from getData as TO_DATE expressions and all
					// values are written unquoted; other vendors get quoted values. These columns
					// also read the next entry, so they must not be last, and entries at 5 or 7
					// pair with a following >= entry as the recursion bounds do.
					String vendor = getVendor();
					if ( vendor.equals("Oracle") )
					{
						if((i1 == 5 || i1 == 7) && op != null && op.equalsIgnoreCase(">="))
						{
							whereClause = whereClause
									+ " and " + "("
									+ queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + getData(queryModelData)
									+ " or " + queryModelData2.getIvColumnName() + " " + queryModelData2.getIvOperator() + " " + getData(queryModelData2) + ")" + " ";
							i1++;
						}
						else
						{
							whereClause = whereClause
									+ " and " + queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + getData( queryModelData );
						}
					}
					else
					{
						if((i1 == 5 || i1 == 7) && op != null && op.equalsIgnoreCase(">="))
						{
							whereClause = whereClause
									+ " and " + "("
									+ queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + "'" + getData(queryModelData) + "'"
									+ " or " + queryModelData2.getIvColumnName() + " " + queryModelData2.getIvOperator() + " " + "'" + getData(queryModelData2) + "'" + ")" + " ";
							i1++;
						}
						else
						{
							whereClause = whereClause
									+ " and " + queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + "'" + getData(queryModelData) + "'";
						}
					}
				}
			}
		}
		// The clause starts with and, which querySubmittedPlans(String) expects, so no prefix is
		// stripped here.
		return querySubmittedPlans(whereClause);
	}

	public String getVendor()
	{
		// Null when the session has no Vendor property; the filter methods call equals on the
		// result, so they need it set.
		return session.getProperties().getProperty("Vendor");
	}

	private String getData(QueryData inQueryData)
	{
		String data = null;

	    // Date columns are parsed and rewritten for the database; any other column's data passes
	    // through as entered.
	    if ( inQueryData.getIvColumnName().equalsIgnoreCase("COMPLETION_TIME") ||
    		inQueryData.getIvColumnName().equalsIgnoreCase("START_TIME") ||
    		inQueryData.getIvColumnName().equalsIgnoreCase("MAX_STARTED") ||
    		inQueryData.getIvColumnName().equalsIgnoreCase("MIN_STARTED") ||
    		inQueryData.getIvColumnName().equalsIgnoreCase("MAX_COMPLETED") ||
    		inQueryData.getIvColumnName().equalsIgnoreCase("MIN_COMPLETED"))
		{
	    	// date columns are formatted in GMT
	    	SimpleDateFormat formatter = new SimpleDateFormat ("yyyy.MM.dd HH:mm:ss");
	    	// The dash form is tried first, then the dotted one.
	    	SimpleDateFormat formatter2 = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try
			{
				date = formatter2.parse( inQueryData.getIvData() );
            }
            catch ( ParseException e1 )
			{
				try
	            {
	                date  = formatter.parse( inQueryData.getIvData() );
	            }
	            catch ( ParseException e2 )
				{
	                // date stays null
	            }
            }
          	// The GMT zone is set only after parsing, so input is read in the JVM's default zone
          	// and written in GMT: in a zone one hour ahead of GMT, 10:00:00 is written as
          	// 09:00:00.
          	formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
	    	formatter2.setTimeZone(TimeZone.getTimeZone("GMT"));

	      	// the date literal format depends on the database vendor
            String vendorString = session.getProperties().getProperty("Vendor");
			// Data matching neither format is refused with IllegalArgumentException rather than
			// sent as text.
			if ( date == null )
			{
				throw new IllegalArgumentException( "Unparseable date: " + inQueryData.getIvData() );
			}
			// DB2 and Informix get the dash form, Oracle a TO_DATE call over the dotted form, any
			// other vendor the dotted form as plain text.
			if ( vendorString.equals("DB2") || vendorString.equals("Informix") )
			{
				data = formatter2.format( date );
			}
            else if ( vendorString.equals("Oracle") )
	    	{
		    	String oracleDate = formatter.format( date );
				data = "TO_DATE('" + oracleDate + "', 'YYYY.MM.DD HH24 : MI : SS ')";
			}
            else
			{
		    	data = formatter.format( date );
			}
		}
	    else
	    {
	    	data = inQueryData.getIvData();
	    }

		// One leading and one trailing quote are stripped because callers add their own quotes
		// around the result; the data must not be empty here, since charAt(0) is read.
		if ( data != null )
		{
			if ( data.charAt( 0 ) == '\'' )
	        {
	        	data = data.substring(1, data.length());
        	}
        	if ( data.charAt( data.length() - 1 ) == '\'')
        	{
        		data = data.substring( 0, data.length()-1 );
        	}
		}
        return data;
	}


	public ResultSet getFilteredActivities(Vector queryList) throws Exception
	{
		String whereClause = "";
		String tempString = null;
		String op = null;
		int i = 1;
		QueryData queryModelData, queryModelData2;
		StringTokenizer orToken;
		for (int i1=0; i1<queryList.size(); i1++)
		{
			queryModelData = (QueryData)queryList.get(i1);
			if ( queryModelData.getIvOperator() != null )
			{
				if ( queryModelData.getIvColumnName().equalsIgnoreCase("STATUS") )
				{
					orToken = new StringTokenizer( queryModelData.getIvData(), ":");
					whereClause = whereClause + " and " + "(";
					while(orToken.hasMoreElements())
					{
						if (i==0 && whereClause.indexOf(')') != -1)
						{
							tempString = whereClause.substring(0, whereClause.length()-1);
							whereClause = tempString + " " + "or";
						}
						whereClause = whereClause + " STATUS" + " = " + orToken.nextToken() + " " + ")";
						i=0;
					}
				}
				else if ( queryModelData.getIvColumnName().equalsIgnoreCase("REC_NUMBER") )
				{
					trace.trace( 4, "queryData.getIvColumnName() " + queryModelData.getIvColumnName());
					queryModelData2 = (QueryData)queryList.get(i1+1);
					op = queryModelData2.getIvOperator();
					trace.trace( 4, "op = " + op + "i= " + i1);
					// Same positional rules as getFilteredPlans, except that the recursion column
					// is REC_NUMBER, the name V_ACT_STATUS uses.
					if(i1 == 2 && op != null && op.equalsIgnoreCase(">="))
					{
						whereClause = whereClause
								+ " and " + "("
								+ "REC_NUMBER" + " " + queryModelData.getIvOperator() + " " + getData(queryModelData)
								+ " or " + " REC_NUMBER" + " " + queryModelData2.getIvOperator() + " " + getData(queryModelData2) + ")" + " ";
						i1++;
					}
					else
					{
						whereClause = whereClause + " and " + "REC_NUMBER" + " " + queryModelData.getIvOperator() + " " + getData(queryModelData);
					}
				}
				else
				{
					queryModelData2 = (QueryData)queryList.get(i1+1);
					op = queryModelData2.getIvOperator();
					trace.trace( 4, "op = " + op + "i= " + i1);
					String vendor = getVendor();
					if ( vendor.equals("Oracle") )
					{
						if((i1 == 5 || i1 == 7) && op != null && op.equalsIgnoreCase(">="))
						{
							whereClause = whereClause
									+ " and " + "("
									+ queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + getData(queryModelData)
									+ " or " + queryModelData2.getIvColumnName() + " " + queryModelData2.getIvOperator() + " " + getData(queryModelData2) + ")" + " ";
							i1++;
						}
						else
						{
							whereClause = whereClause
									+ " and " + queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + getData( queryModelData );
						}
					}
					else
					{
						if((i1 == 5 || i1 == 7) && op != null && op.equalsIgnoreCase(">="))
						{
							whereClause = whereClause
									+ " and " + "("
									+ queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + "'" + getData(queryModelData) + "'"
									+ " or " + queryModelData2.getIvColumnName() + " " + queryModelData2.getIvOperator() + " " + "'" + getData(queryModelData2) + "'" + ")" + " ";
							i1++;
						}
						else
						{
							whereClause = whereClause
									+ " and " + queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + "'" + getData(queryModelData) + "'";
						}
					}
				}
			}
		}
		// drop the leading " and"
		if ( whereClause.equalsIgnoreCase("") == false )
		{
			// Drops the four characters of the leading " and", leaving one leading space: " and A
			// = 1" becomes " A = 1". An empty clause stays empty and requests every V_ACT_STATUS
			// row.
			whereClause = whereClause.substring(4, whereClause.length());
		}
		trace.trace( 4, "where clause for getFilteredActivitiesis " + whereClause );
		return internalQueryActivityStatus(whereClause);
	}

	public ResultSet getFilteredTargets(Vector filterTarget) throws Exception {
		String whereClause= "";
		StringTokenizer st=null;
		trace.trace(4,"Entering getFilteredTargets");
		QueryData queryData= null;
		boolean operatorNull = true;
		
		for(int i = 0; i < filterTarget.size(); i++){
			queryData = (QueryData)filterTarget.get(i);
			if(queryData.getIvOperator()!=null){
				// NAME filters compare TARGET_NAME, the column name in V_STATUS_TGT.
				if(queryData.getIvColumnName().equalsIgnoreCase("NAME"))
					whereClause += " and " + "TARGET_"+queryData.getIvColumnName()+" "+queryData.getIvOperator()+" " + "'" +getData(queryData) +"'";
				else if (queryData.getIvColumnName().equalsIgnoreCase("STATUS")){
					st= new StringTokenizer(queryData.getIvData(),":");
					whereClause += " and " + "(";
					while(st.hasMoreElements()){
						// joins each further status value with "or" inside the same parentheses
						if((operatorNull==false)&&(whereClause.indexOf(')')!=-1)){
							 whereClause= whereClause.substring(0,whereClause.length()-1);
							 whereClause += " " + "or"; 
						}
						operatorNull = false;
						whereClause += " STATUS" + " = "+ st.nextToken()+" "+")";
					}
					// operatorNull is reset after each STATUS entry, so every such entry opens its
					// own bracketed or-group, and-ed with the rest.
					operatorNull = true;
				}
				else if(queryData.getIvColumnName().equalsIgnoreCase("REC_NUMBER")){
					trace.trace(4,"queryData.getIvColumnName() " + queryData.getIvColumnName());
					QueryData qData = (QueryData)filterTarget.get(i+1);
					String op = qData.getIvOperator();
					trace.trace(4,"op = " + op + "i= " + i);
					// Index 2 pairs with a following >= entry into one or-bracket, as in
					// getFilteredPlans.
					if( (i==2)&&op!=null&&op.equalsIgnoreCase(">=")){
						whereClause += " and " + "("+"REC_NUM"+ " " + queryData.getIvOperator()+" "+getData(queryData)+" or "
						 + " REC_NUM" + " " + qData.getIvOperator()+" "+ getData(qData)+")" + " ";
						i++;
					}
					else
					{
							whereClause += " and " + "REC_NUM" + " "+ queryData.getIvOperator() + " " + getData(queryData); 
					}
				}
				else {
						QueryData qData = (QueryData)filterTarget.get(i+1);
						String op = qData.getIvOperator();
						trace.trace(4,"op = " + op + "i= " + i);
						// Non-Oracle vendors get quoted values and Oracle the bare getData result;
						// entries at 5 or 7 pair with a following >= entry into one or-bracket.
						if(!getVendor().equals("Oracle")){	
							if(!((i==5 || i==7) && op != null && op.equalsIgnoreCase(">="))){
								whereClause += " and " + queryData.getIvColumnName()+" "+queryData.getIvOperator() +" " + "'" + 
											   getData(queryData) +"'";
							}
							else
							{
					       		whereClause += " and " + "("+queryData.getIvColumnName()+" "+queryData.getIvOperator() +" " + "'" + 
							                    getData(queryData) +"'" + " "+ 
							                    "or" +" "+qData.getIvColumnName()+" "+qData.getIvOperator() +" "
							                    + "'"+ getData(qData)+ "'"+")"+" ";
					       		i++;
							}	
						}
						else{
							if(!((i==5 || i==7) && op != null && op.equalsIgnoreCase(">="))){
								whereClause += " and " + queryData.getIvColumnName()+" "+queryData.getIvOperator() +" " + 
											   getData(queryData);
							}
							else
							{
					       		whereClause += " and " + "("+queryData.getIvColumnName()+" "+queryData.getIvOperator() +" " +
							                    getData(queryData) + " "+
							                    "or" +" "+qData.getIvColumnName()+" "+qData.getIvOperator() +" "
							                    + getData(qData)+ ")"+" ";
					       			i++;
							}
						}
					
				}
			}
			
		}
		// Drops the leading " and" before the clause reaches V_STATUS_TGT.
		if( (!whereClause.equalsIgnoreCase("")))
			whereClause= whereClause.substring(4,whereClause.length());
		trace.trace(4, " getFilteredTargets where clause is :" + whereClause);
		return internalQueryTargetStatus(whereClause);
		
	}
	
	
	
private ResultSet internalQueryTargetStatus(String whereClause) throws Exception {
	ResultSet result = null;
	trace.trace(4,"Getting targets ");
	// Reads V_STATUS_TGT with V_STATUS_TGT_COLUMNS for getFilteredTargets.
	QueryTableDescription description = new QueryTableDescription("planner", "V_STATUS_TGT", V_STATUS_TGT_COLUMNS);
	QueryParameters parameters = new QueryParameters(whereClause);
	try {
		result = description.createResultSet(session, parameters, 200);
	} catch (Exception e) {
		trace.trace(2,"Failed to get targets list: " + e.getMessage());
		throw e;
	}
	return result;
}

public ResultSet getDefaultQuery(String principle)
		throws Exception {
	String whereClause = "";
	ResultSet result = null;
	// DEFAULT_FILTER is compared with Y, so only the saved queries the principal flagged as
	// default come back.
	whereClause= "PRINCIPLE"+" ='"+escapeLiteral(principle)+"'" + " and "
	+ "DEFAULT_FILTER " + "="+ "'" + "Y" + "'";
	QueryTableDescription description = new QueryTableDescription("planner", "USER_PARAMETER", USER_PARAMETER_COLUMN);
	QueryParameters parameters = new QueryParameters(whereClause);
	try {
		result = description.createResultSet(session, parameters, 200);
	} catch (Exception e) {
		trace.trace(2,"Failed to get targets list: " + e.getMessage());
		throw e;
	}
	return result;
	
}


public ResultSet GetFilteredPlansAndActivities(Vector listOfFilters) throws Exception{	
	String whereClause="";
	QueryData queryData=null;
	StringTokenizer st=null;
	boolean operatorNull=true;
	boolean recSearchOnePerformed=false, recSearchTwoPerformed=false;
	boolean pcSearchOnePerformed=false, pcSearchTwoPerformed=false;
	boolean psSearchOnePerformed=false, psSearchTwoPerformed=false;
	
	// element 9 of the list selects plans ("p") or activities ("a")
	for(int z=0; z < listOfFilters.size(); z++){
		// Element 9 carries p or a and is read for each filter with an operator, so the list then
		// needs at least ten entries; the marker picks whether columns get the plan or the
		// activity prefix of V_STATUS_FILTER.
		queryData=(QueryData)listOfFilters.get(z);
		
		if(queryData != null){
			if(queryData.getIvOperator()!=null){
				if(queryData.getIvColumnName().equalsIgnoreCase("STATUS"))
				{
				st=new StringTokenizer(queryData.getIvData(),":");
				whereClause +=" and "+ "(";
					while(st.hasMoreElements()){
						if((operatorNull==false)&&(whereClause.indexOf(')')!=-1))
						{
							whereClause=whereClause.substring(0,whereClause.length()-1);
							whereClause += " "+ "or";
						}
						operatorNull=false;
						if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
						{
							whereClause += " " + "PLAN_STATUS" + " = "+ st.nextToken()+" "+")";
						}
						else if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("a"))
						{
							whereClause +=" " + "ACTIVITY_STATUS" + " = "+ st.nextToken()+" "+")";
						}
					}

				}
				else if((queryData.getIvColumnName().equalsIgnoreCase("MIN_REC_NUM")) ||
					(queryData.getIvColumnName().equalsIgnoreCase("MAX_REC_NUM")) ||
					(queryData.getIvColumnName().equalsIgnoreCase("REC_NUM")) 	  ||
					(queryData.getIvColumnName().equalsIgnoreCase("REC_NUMBER")))
				{
					if( ((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
					{
						// Recursion bounds share one bracket per kind: the first opens
						// (PLAN_REC_NUM op v), a later >= replaces the closing bracket with or ...
						// ), any other later operator with and ... ). >= 3 then <= 7 gives and
						// (PLAN_REC_NUM >= 3 and PLAN_REC_NUM <= 7).
						if(queryData.getIvOperator().equals(">=") && recSearchOnePerformed){
							 whereClause= whereClause.substring(0,whereClause.length()-1);
							 whereClause += " " + "or" + " " + "PLAN_REC_NUM" 
							                + " " + queryData.getIvOperator() + " " + getData(queryData)+ ")";   
						}
						else if(recSearchOnePerformed){
							 whereClause= whereClause.substring(0,whereClause.length()-1);
							 whereClause += " " + "and" + " " + "PLAN_REC_NUM" 
							                + " " + queryData.getIvOperator() + " " + getData(queryData)+ ")"; 						
						}
						else{
						whereClause += " "+ "and" + " " + "(" + "PLAN_REC_NUM" + " "
									  + queryData.getIvOperator() + " " + getData(queryData)+ ")";
						}
						// Plans and activities have separate flags, so their recursion filters
						// each get their own bracket.
						recSearchOnePerformed=true;
					
					}
					else if( ((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("a"))
					{  
						if(queryData.getIvOperator().equals(">=") && recSearchTwoPerformed){
							 whereClause= whereClause.substring(0,whereClause.length()-1);
							 whereClause += " " + "or" + " " + "ACT_REC_NUM"
							                + " " + queryData.getIvOperator() + " " + getData(queryData)+ ")";   
						}
						else if(recSearchTwoPerformed){
							 whereClause= whereClause.substring(0,whereClause.length()-1);
							 whereClause += " " + "and" + " " + "ACT_REC_NUM"
							                + " " + queryData.getIvOperator() + " " + getData(queryData)+ ")"; 						
						}
						else{
						whereClause += " "+ "and" + " " + "(" + "ACT_REC_NUM" + " "
									  + queryData.getIvOperator() + " " + getData(queryData)+ ")";
						}

						recSearchTwoPerformed=true;
					}
				}
				else if((queryData.getIvColumnName().equalsIgnoreCase("COMPLETION_TIME"))|| 
						(queryData.getIvColumnName().equalsIgnoreCase("MAX_COMPLETED"))  || 
						(queryData.getIvColumnName().equalsIgnoreCase("MIN_COMPLETED"))){
					// Completion times are merged into brackets the same way; non-Oracle values
					// are quoted, Oracle ones are the bare TO_DATE text from getData. In these
					// branches any marker other than p is treated as an activity filter.
					if (!getVendor().equals("Oracle"))
					{
						if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
						{
							if(queryData.getIvOperator().equals(">=") && pcSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"PLAN_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")";   
							}
							else if(pcSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"PLAN_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")"; 						
							}
							else{
							whereClause +=" "+ "and"+ " " + "("+"PLAN_COMPL_TIME"+" "+ queryData.getIvOperator()+
										  " " +"'"+ getData(queryData) +"'"+")";
							}
							pcSearchOnePerformed=true;
						}
						else
						{
							
							if(queryData.getIvOperator().equals(">=") && pcSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"ACT_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")";   
							}
							else if(pcSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"ACT_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData)+"'" +")"; 						
							}
							else{
							whereClause += " "+ "and"+ " " +"("+ "ACT_COMPL_TIME"+" "+
										   queryData.getIvOperator()+" " +"'"+ getData(queryData) +"'"+")";
							}
							pcSearchTwoPerformed=true;
						
							
						}
					}
					else
					{
						if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
						{
							if(queryData.getIvOperator().equals(">=") && pcSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"PLAN_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData) +")";   
							}
							else if(pcSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"PLAN_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData) +")"; 						
							}
							else{
							whereClause +=" "+ "and"+ " "+"("+ "PLAN_COMPL_TIME"+" "+queryData.getIvOperator()+
						              	" " + getData(queryData) +")";
							}
							pcSearchOnePerformed=true;
						}
						else
						{
							if(queryData.getIvOperator().equals(">=") && pcSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"ACT_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData) +")";   
							}
							else if(pcSearchTwoPerformed){

								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"ACT_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData) +")"; 						
							}
							else{
							whereClause +=" "+ "and"+ " "+"("+ "ACT_COMPL_TIME"+
										   " "+queryData.getIvOperator()+" " + getData(queryData) +")";
							}
							pcSearchTwoPerformed=true;
						}	
					}
				}
				else if((queryData.getIvColumnName().equalsIgnoreCase("START_TIME"))|| 
						(queryData.getIvColumnName().equalsIgnoreCase("MAX_STARTED"))  || 
						(queryData.getIvColumnName().equalsIgnoreCase("MIN_STARTED"))){
					// Start times follow the same scheme with their own flags, writing
					// PLAN_START_TIME for plans and ACT_START_TIME otherwise.
					if (!getVendor().equals("Oracle"))
					{
						if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
						{	if(queryData.getIvOperator().equals(">=") && psSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"PLAN_START_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")";   
							}
							else if(psSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"PLAN_START_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")"; 						
							}
							else{
							whereClause +=" "+ "and"+ " "+"("+ "PLAN_START_TIME"+
								" "+queryData.getIvOperator()+" "+"'"+ getData(queryData) +"'"+")";
							}
							psSearchOnePerformed=true;
						}
						else
						{
							if(queryData.getIvOperator().equals(">=") && psSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"ACT_START_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")";   
							}
							else if (psSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"ACT_START_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")";
							 
							}
							else{
							whereClause +=" "+ "and"+ " "+"("+ "ACT_START_TIME"+
											" "+queryData.getIvOperator()+" "+"'"+ getData(queryData) +"'"+")";
							}
							psSearchTwoPerformed=true;
						}	
					}
					else
					{
						if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
						{	
							if(queryData.getIvOperator().equals(">=") && psSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"PLAN_START_TIME"+" "+ queryData.getIvOperator()+
											   " "  + getData(queryData)+")";   
							}
							else if(psSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"PLAN_START_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData)+")"; 						
							}
							else{		
							whereClause +=" "+ "and"+ " "+"("+ "PLAN_START_TIME"+
										   " "+queryData.getIvOperator()+" "  + getData(queryData)+")";
							}
							psSearchOnePerformed=true;
						}
						else
						{	
							if(queryData.getIvOperator().equals(">=") && psSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"ACT_START_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData)+")";   
							}
							else if(psSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"ACT_START_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData)+")"; 						
							}
							else{
							whereClause += " "+ "and"+ " "+"("+ "ACT_START_TIME"+
											" "+queryData.getIvOperator()+" " + getData(queryData)+")";
							}
							psSearchTwoPerformed=true;
						}	
					}
				}
				else {
					// Any other column is prefixed PLAN_ or ACTIVITY_ and compared with a quoted
					// value; a marker that is neither p nor a adds nothing.
					if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
					{
						whereClause+=" "+ "and"+ " " + "PLAN"+"_"+queryData.getIvColumnName()+" "+ queryData.getIvOperator()+" " 
						    +"'"+getData(queryData)+"'";
					}
					else if (((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("a"))
					{
						whereClause+=" "+ "and"+ " " + "ACTIVITY"+"_"+queryData.getIvColumnName()+" "+
									queryData.getIvOperator()+" " +"'"+getData(queryData)+"'";
					}
					
				}	
				
			}
		}
	}
	
     // An empty filter becomes 1=1 so the order by appended next still follows a valid condition.
     if (whereClause.length() > 0)
         whereClause= whereClause.substring(4,whereClause.length());
     else
         whereClause= "1=1";
     int c=0;
	 // Sort direction and column come from ApfTreeTableModel's static fields.
	 if(ApfTreeTableModel.isAsc)
			   c=1;
     String ascendente;
     if(c==1)
		   ascendente= " asc ";
     else
	 	   ascendente= " desc ";
     // COMPLETION_TIME is rewritten in the static field itself, so the shorter name stays for
     // later calls and other readers of that field. The field is then prefixed PLAN_, and plan id,
     // recursion number and activity id follow as further sort keys.
     if(ApfTreeTableModel.field.equals("COMPLETION_TIME"))
     	ApfTreeTableModel.field="COMPL_TIME";
	 whereClause += " order by " + "PLAN"+"_"+ApfTreeTableModel.field + ascendente +","+
	 						  "V_STATUS_FILTER.PLAN_ID, V_STATUS_FILTER.PLAN_REC_NUM, V_STATUS_FILTER.ACTIVITY_ID";
	 System.out.println("GetFilteredPlansAndActivities where clause is : "+ whereClause);
	 trace.trace(4, "GetFilteredPlansAndActivities where clause is :" + whereClause);
     return internalQueryPlansActivitiesFilterStatusView(whereClause);
	}
				   			

private ResultSet internalQueryPlansActivitiesFilterStatusView(String whereClause) throws Exception {
	ResultSet result = null;
	trace.trace(4,"Getting data ");
	// Reads V_STATUS_FILTER with V_STATUS_FILTER_COLUMNS for GetFilteredPlansAndActivities.
	QueryTableDescription description = new QueryTableDescription("planner", "V_STATUS_FILTER", V_STATUS_FILTER_COLUMNS);
	QueryParameters parameters = new QueryParameters(whereClause);
	try {
		result = description.createResultSet(session, parameters, 200);
	} catch (Exception e) {
		trace.trace(2,"Failed to get data : " + e.getMessage());
		throw e;
	}
	return result;
}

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
					// NAME becomes ACT_STATUS_TGT.TARGET_NAME with a quoted value; recursion
					// columns are qualified the same way but left unquoted, being numbers.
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
		if (whereClause.length() > 0)
			whereClause = whereClause.substring(4, whereClause.length());
		// A caller's text X with filter text F gives (X) and F; a null whereSpecified leaves F
		// alone, and an empty F leaves X unbracketed.
		if (whereSpecified == null)
			whereSpecified = whereClause;
		else if (whereClause.length() > 0)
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
		// Only STATUS, NAME, the recursion columns, START_TIME and COMPLETION_TIME add clause
		// text; other columns add none. START_TIME and COMPLETION_TIME are matched
		// case-sensitively, and their bounds, like the recursion bounds, share one bracket per
		// kind.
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
		// Drops the leading " and"; an empty clause is passed on empty.
		if (whereClause.length() > 0)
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

		// The fixed plan, activity and recursion part; the filter part is and-ed to it in brackets
		// at the end.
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
								// Here or is followed by a space because the status term carries
								// no leading space of its own.
								whereClause1 = whereClause1 + " " + "or" + " ";
							}
						}

						// Status columns are qualified with ACT_STATUS_TGT, as the other filter
						// columns in this method are.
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
		// Strips the whole five-character " and " prefix, where the other filter methods cut four
		// characters.
		if (whereClause1.startsWith(" and ")) {
			whereClause1 = whereClause1.substring(" and ".length(), whereClause1.length());
		}
		// The bracket keeps an or from the filters from escaping the plan, activity and recursion
		// conditions.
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
        QueryParameters qPrms = null;
        for (int i = 0; i < arrOfListByGatewayColumn.size(); i++) {
            QueryData qData = (QueryData) arrOfListByGatewayColumn.get(i);
            if (qData.getIvOperator() != null) {
                if (qData.getIvColumnName().equalsIgnoreCase("STATUS")) {
                    // status values are ':'-separated and combined with "or" inside one bracket
                    StringTokenizer st = new StringTokenizer(qData.getIvData(), ":");
                    // Status values are split at colons and each later value reopens the bracket:
                    // "1:4" gives and ( STATUS = 1  or STATUS = 4 ).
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
        // The caller's query is bracketed so an or inside it stays apart from the appended
        // filters, and the ordering comes last.
        finalQuery = "(" + query + ")" + whereClause + orderByStr;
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
                    // REC_NUMBER values are numeric and left unquoted; other columns besides
                    // STATUS and NAME follow the vendor rule for quoting.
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
        // Quotes are doubled with String.replace; a null id or label is written as null between
        // quotes.
        String safePlanId = planId == null ? null : planId.replace("'", "''");
        String safeGatewayLabel = gatewayLabel == null ? null : gatewayLabel.replace("'", "''");
        // The fixed instance and gateway conditions come first, and the filter text, which starts
        // with and, follows directly.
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
        // qy is used without brackets, so any or in it must already be bracketed by the caller to
        // stay apart from the appended filters.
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

        // Quotes in the principal are doubled; a null principal is compared as the text null.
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
            // i tracks the vector's size, so add(i, ...) appends and the names keep row order.
            qN.add(i++, (rs.getString("QUERY_NAME")));
        }

        return qN;
    }
}
