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

}
