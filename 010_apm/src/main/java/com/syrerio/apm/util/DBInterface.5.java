package com.syrerio.apm.util;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.Position;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Builds SQL qualifier strings for the "planner" tables and runs them through the RIM session.
 * Methods that return a ResultSet leave it to the caller to read.
 */
public class DBInterface implements DBConstants
{
	private static Trace trace = new Trace(DBInterface.class.getName());
	private RIM_Session session;

	/**
	 * Doubles single quotes so a value can be placed inside a quoted SQL literal.
	 */
	private static String quoteSqlValue(String value)
	{
		// A null value stays null, and StringBuffer.append then writes the text null, so a null id
		// matches the literal string 'null'. Example: O'Brien becomes O''Brien.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Query execution windows for a planId organized by the activities they belong to.
	 */
	public Hashtable queryExecutionWindows(String planId)
	throws Exception
	{
		trace.trace(4,">>> queryExecutionWindows");

		Hashtable result = new Hashtable(100);
		String pattern = null;
		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","EXECUTION_WINDOW",EXEC_WINDOW_COLUMNS);

		String qualifier = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'").toString();

		QueryParameters parms  = new QueryParameters(qualifier);

		ResultSet rs = info.createResultSet(session,parms,200);

		while(rs.next())
		{
			// Keys are the activity id as decimal text, so activity 7 is stored under "7" and not
			// under an Integer.
			String  activityID = Integer.toString(rs.getInt("ACTIVITY_ID"));
			TimeConstraints c = (TimeConstraints)result.get(activityID);
			// Several rows for one activity share one TimeConstraints. No rows gives an empty
			// table.
			if(c == null)
			{
				c = new TimeConstraints();
				result.put(activityID,c);
			}
			Timestamp  start   = rs.getTimestamp("START_TIME");
			Timestamp  end     = rs.getTimestamp("END_TIME");

			// Windows are added in result set order, and duplicate rows add duplicate windows.
			c.addWindow(new ExecutionWindow(start,end));
		}
		trace.trace(4,">>> queryExecutionWindows");

		return result;
	}

	public ResultSet queryAllExecutionWindows(boolean getActive) 
	throws Exception
	{
		trace.trace(4,">>> queryAllExecutionWindows");

		String pattern = null;
		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","EXECUTION_WINDOW, ACT_PLAN_STATUS",EXEC_WINDOW_COLUMNS_EX);

		// The parenthesis opened here is closed below, so the status test stays joined to the
		// PLAN_ID equality with "and".
		String qualifier=" ACT_PLAN_STATUS.PLAN_ID = EXECUTION_WINDOW.PLAN_ID and (ACT_PLAN_STATUS.STATUS ";
		if (getActive)
		{
			// With getActive, the rows kept are status 0 or 1, or status 5 whose PREV_STATUS is
			// not 0. Otherwise status 0, 1 or 5 is kept whatever the previous status.
			qualifier= qualifier + " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
		}
		else
		{
			qualifier= qualifier + " in (0, 1, 5)" ;
		}
		// Without this closing parenthesis the "or" branch would match status rows that are not
		// joined to their plan.
		qualifier = qualifier + ")";
		QueryParameters parms  = new QueryParameters(qualifier);

		ResultSet rs = info.createResultSet(session,parms,200);

		trace.trace(4,"<<< queryAllExecutionWindows");

		return rs;
	}

	/**
	 * return a result set on the targets specified for an activity in a plan
	 */
	public ResultSet getActivityTargetsSpec(String planId,int id,char specUse)
	throws Exception
	{
		String pattern = null;

		trace.trace(4,"Getting activity target specification");

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","ACT_TARGET_SPEC",ACT_TGT_SPEC_COLUMNS);

		// The activity id is compared as a number, while specUse is compared as a one-character
		// quoted literal.
		String qualifier = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.append(" and ")
		.append(" ACTIVITY_ID ").append("=").append(id)
		.append(" and ")
		.append(" SPEC_USE ").append("=")
		.append("'").append(specUse).append("'")
		.toString();

		QueryParameters parms  = new QueryParameters(qualifier);
		ResultSet       result = null;

		try
		{
			result = info.createResultSet(session,parms,200);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to get activity target specification: " + e.getMessage());

			throw e;
		}

		return result;
	}

	protected ResultSet queryActivityLayout(String planId,String userId)
	throws Exception
	{
		String pattern = null;

		trace.trace(4,"Getting activity layout");

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","ACT_LAYOUT",ACT_LAYOUT_COLUMNS);

		String qualifier = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.append(" and ")
		.append(" USER_ID ").append("=")
		.append("'").append(quoteSqlValue(userId)).append("'")
		.toString();

		QueryParameters parms  = new QueryParameters(qualifier);
		ResultSet       result = null;

		try
		{
			result = info.createResultSet(session,parms,200);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to get activity layout: " + e.getMessage());

			throw e;
		}

		return result;
	}

	protected static Position makePosition(ResultSet rs)
	throws Exception
	{
		return new Position(rs.getInt("X_COORD"),rs.getInt("Y_COORD"));
	}

	public Hashtable getActivityLayout(String planId,String userId)
	throws Exception
	{
		Hashtable result = new Hashtable();
		ResultSet rs     = queryActivityLayout(planId,userId);

		while(rs.next())
		{
			// A later row for the same activity id replaces the earlier position.
			result.put(new Integer(rs.getInt("ACTIVITY_ID")),new Position(rs.getInt("X_COORD"),rs.getInt("Y_COORD")));
		}
		return result;
	}

	/**
	 * return the variable value
	 */
	public String queryVariable(String planId ,String variable)
	throws Exception
	{
		String result = null;

		trace.trace(4,"Getting variable");

		String pattern = null;

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","VARIABLE",VARIABLE_COLUMNS);

		String qualifier = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.append(" and ")
		.append(" NAME ").append("=")
		.append("'").append(quoteSqlValue(variable)).append("'")
		.toString();

		QueryParameters parms = new QueryParameters(qualifier);
		ResultSet rs;

		try
		{
			rs = info.createResultSet(session,parms,200);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to get variables: " + e.getMessage());

			throw e;
		}

		// Only the first matching row is read. If no variable has that name, null is returned.
		if(rs.next())
		{
			result = rs.getString("CURR_VALUE");
		}

		return result;
	}

	/**
	 * return all variables for an activity plan
	 */
	public ResultSet queryVariables(String planId)
	throws Exception
	{
		ResultSet result = null;
		String pattern = null;

		trace.trace(4,"Getting variables");

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","VARIABLE",VARIABLE_COLUMNS);

		String qualifier = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.toString();

		QueryParameters parms = new QueryParameters(qualifier);


		try
		{
			result = info.createResultSet(session,parms,200);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to get variables: " + e.getMessage());

			throw e;
		}

		return result;
	}

	/**
	 * return all variables for an activity plan as a hashtable.
	 */
	public Hashtable getVariables(String planId)
	{
		ResultSet result = null;
		Hashtable variableList = new Hashtable();

		// Every failure is swallowed, including the NullPointerException Hashtable.put throws on a
		// null NAME or CURR_VALUE. The caller gets the rows read so far, possibly none.
		try
		{
			result = queryVariables(planId);

			while(result.next())
			{
				variableList.put(result.getString("NAME"),result.getString("CURR_VALUE"));
			}
		}
		catch(Exception e)
		{}

		return variableList;    
	}

	public ResultSet getAllVariables(boolean getActive)
	throws Exception
	{
		trace.trace(4,">>> getAllVariables");

		String pattern = null;
		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","VARIABLE,ACT_PLAN_STATUS",VARIABLE_COLUMNS_EX);

		String qualifier=" ACT_PLAN_STATUS.PLAN_ID = VARIABLE.PLAN_ID and (ACT_PLAN_STATUS.STATUS ";
		if (getActive)
		{
			// Same status filter as queryAllExecutionWindows, joined on VARIABLE.PLAN_ID.
			qualifier= qualifier + " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
		}
		else
		{
			qualifier= qualifier + " in (0, 1, 5)" ;
		}
		qualifier = qualifier + ")";
		QueryParameters parms  = new QueryParameters(qualifier);

		ResultSet rs = info.createResultSet(session,parms,200);

		trace.trace(4,"<<< getAllVariables");

		return rs;
	}

	public ResultSet getPlugin(String applicationType)
	throws Exception
	{
		ResultSet rs = null;

		String pattern = null;

		trace.trace(4,"Getting application");

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","APPL_OPERATION",ACT_APPL_OPERATION);

		String qualifier = new StringBuffer()
		.append(" APPLICATION_TYPE ='").append(quoteSqlValue(applicationType)).append("'")
		.toString();

		QueryParameters parms = new QueryParameters(qualifier);

		try
		{
			rs = info.createResultSet(session,parms,200);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to get application: " + e.getMessage());

			throw e;
		}

		return rs;
	}

	public ResultSet queryApplicationErrorMappings(String applicationType, int level)
	throws Exception
	{
		ResultSet result  = null;
		int       retCode = -1;

		trace.trace(4,"Getting Application error level mappings.");

		String pattern = null;

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","APPL_ERRLEV",APPL_RC_ERRLEV);

		String qualifier = "";
		String cont = "";
		// A null applicationType drops that filter, and level -1 drops the level filter. With both
		// dropped the qualifier is empty.
		if(applicationType != null)
		{
			qualifier = new StringBuffer()
			.append(" APPLICATION_TYPE ='").append(quoteSqlValue(applicationType)).append("'")
			.toString();
			// cont puts " and " between the clauses only when the first one exists. Example: ("X",
			// 3) gives " APPLICATION_TYPE ='X' and  ERROR_LEVEL =3".
			cont = " and ";
		}

		if(level != -1)
		{
			qualifier = new StringBuffer()
			.append(qualifier).append(cont)
			.append(" ERROR_LEVEL ").append("=").append(level)
			.toString();
		}
		QueryParameters parms = new QueryParameters(qualifier);

		try
		{
			result = info.createResultSet(session,parms,200);          
		}
		catch(Throwable e)
		{
			trace.trace(2,"Failed to get mapping : " + e.toString());

			// Any Throwable, errors included, is rethrown as a plain Exception carrying only its
			// text.
			throw new Exception(e.toString());
		}

		return result;
	}

	/**
	 * given an application ID and a return code, queryApplicationErrorLevel
	 * looks for a corresponding error level in APPL_ERRLEV. If it finds one
	 * it returns the corresponding error level, otherwise it returns -1 signaling
	 * that it couldn't resovle the return code.
	 */
	public int queryApplicationErrorLevel(String applicationType, int retCode)
	{
		ResultSet result = null;
		// -1 doubles as "no mapping" and "lookup failed", because the catch below also resets to
		// -1. This method never throws.
		int       level  = -1;

		trace.trace(4,"Getting Application error level for retcode " + retCode + " appl id: " + applicationType);

		String pattern = null;

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","APPL_ERRLEV",APPL_RC_ERRLEV);

		String qualifier = new StringBuffer()
		.append(" APPLICATION_TYPE ='").append(quoteSqlValue(applicationType)).append("'")
		.append(" and ")
		.append(" RET_CODE ").append("=").append(retCode)
		.toString();          

		QueryParameters parms = new QueryParameters(qualifier);

		try
		{
			result = info.createResultSet(session,parms,200);

			// If several rows share this type and return code, the first one returned wins.
			if(result.next())
			{
				level = result.getInt("ERROR_LEVEL");
			}          
		}
		catch(Throwable e)
		{
			trace.trace(2,"Failed to get retcode - errlevel mapping : " + e.toString());

			level = -1;
		}

		return level;
	}
	/**
	 * Deletes the plan targets of a plan whose specification number is above the given one.
	 */
	public void delete_PLAN_TARGET(String planId, int specNum)
	throws Exception
	{
		// Only spec numbers strictly above specNum are removed. With specNum 2, rows 3 and up go
		// and rows 1 and 2 stay.
		String condition = new StringBuffer().append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'").append(" and ").append("SPEC_NUM ").append(">").append(specNum).toString();
		trace.trace(4,"Deleting plan with id: " + planId+" specNum  : "+specNum);
		try
		{
			trace.trace(3,"Deleting from PLAN_TARGET");
			session.delete_rows("PLAN_TARGET", condition);

		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to remove plan target from database: " + e.getMessage());
			throw e;
		}
	}

	public void delete_ACTIVITY_TARGET(String planId, int activityId, int specNum)
	throws Exception
	{
		String condition = new StringBuffer().append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'").append(" and ").append("ACTIVITY_ID ").append("=").append(activityId).append(" and ").append("SPEC_NUM ").append(">").append(specNum).toString();

		trace.trace(4,"Deleting plan with id: " + planId+"activity with id: "+activityId+" specNum  : "+specNum);

		try
		{
			trace.trace(3,"Deleting from ACTIVITY_TARGET");
			session.delete_rows("ACTIVITY_TARGET", condition);

		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to remove plan target from database: " + e.getMessage());
			throw e;
		}
	}

	/**
	 * Deletes a plan from the database
	 */
	public void delete_ACTIVITY_PLAN(String planId)
	throws Exception
	{
		trace.trace(4,">>> delete_ACTIVITY_PLAN ");
		trace.trace(4,"deleting plan and plan status with id:" + planId);
		String condition = new StringBuffer().append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'").toString();
		try
		{
			// Per-activity status and target rows are removed first, and ACTIVITY_PLAN last. A
			// failing delete stops the sequence, so the later tables are not attempted.
			trace.trace(4,"Deleting from ACT_STATUS_TGT");
			session.delete_rows("ACT_STATUS_TGT", condition);
			trace.trace(4,"Deleting from ACTIVITY_STATUS");
			session.delete_rows("ACTIVITY_STATUS", condition);
			trace.trace(4,"Deleting from ACT_LAYOUT");
			session.delete_rows("ACT_LAYOUT", condition);
			trace.trace(4,"Deleting from EXECUTION_WINDOW");
			session.delete_rows("EXECUTION_WINDOW", condition);
			trace.trace(4,"Deleting from ACT_TARGET_SPEC");
			session.delete_rows("ACT_TARGET_SPEC", condition);
			trace.trace(4,"Deleting from ACTIVITY_TARGET");
			session.delete_rows("ACTIVITY_TARGET", condition);
			trace.trace(4,"Deleting from ACT_PARAMETER");
			session.delete_rows("ACT_PARAMETER", condition);
			trace.trace(4,"Deleting from ACTIVITY");
			session.delete_rows("ACTIVITY", condition);
			trace.trace(4,"Deleting from PLAN_TARGET_SPEC");
			session.delete_rows("PLAN_TARGET_SPEC", condition);
			trace.trace(4,"Deleting from PLAN_TARGET");
			session.delete_rows("PLAN_TARGET", condition);
			trace.trace(4,"Deleting from VARIABLE");
			session.delete_rows("VARIABLE", condition);
			trace.trace(4,"Deleting from ACT_PLAN_STATUS");
			session.delete_rows("ACT_PLAN_STATUS", condition);
			trace.trace(4,"Deleting from ACTIVITY_PLAN");
			session.delete_rows("ACTIVITY_PLAN", condition);

		}
		catch(Throwable e)
		{
			trace.printStackTrace(2,"Failed to remove plan from database.",e);
			// The Throwable is logged with its stack here, because the rethrown Exception keeps
			// only its text.
			throw new Exception(e.toString());

		}
		trace.trace(4,"<<< delete_ACTIVITY_PLAN");

	}

	public void deletePlanStatus(String planId, int recursion, boolean deleteActive, boolean deleteNonActive)
	throws Exception
	{

		String condition = new StringBuffer().append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'").append(" and ").append(" REC_NUMBER ").append("=").append(recursion).toString();
		trace.trace(4,"Deleting plan status for plan: " + planId+" recursion: "+recursion);

		try
		{
			String planCondition;

			// Within the active branch, ACT_STATUS_TGT goes before ACTIVITY_STATUS, the same order
			// as in delete_ACTIVITY_PLAN.
			if(deleteActive)
			{
				trace.trace(3,"Deleting from ACT_STATUS_TGT");
				session.delete_rows("ACT_STATUS_TGT", condition);
				trace.trace(3,"Deleting from ACTIVITY_STATUS");
				session.delete_rows("ACTIVITY_STATUS", condition);
			}
			if (deleteNonActive)
			{

				trace.trace(3,"Deleting from ACT_PLAN_STATUS");
				// ACT_PLAN_STATUS is filtered on REC_NUM rather than REC_NUMBER, so it needs its
				// own condition.
				planCondition = new StringBuffer().append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
				.append(" and ").append(" REC_NUM ").append("=").append(recursion).toString();
				session.delete_rows("ACT_PLAN_STATUS", planCondition);
			}
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to remove plan status from database: " + e.getMessage());
			throw e;
		}
	}

	public void deletePlanStatus(String planId, int recursion)
	throws Exception
	{

		// Removes both the activity-level and the plan-level status rows for this recursion.
		deletePlanStatus(planId,recursion,true,true);
	}

	public void delete_ACTIVITY_STATUS(String planId, int activityId, int recNumber)
	throws Exception
	{

		// REC_NUMBER is compared with a quoted value here. Example: recNumber 3 gives REC_NUMBER
		// ='3'.
		String condition = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.append(" and ")
		.append(" ACTIVITY_ID ").append("=")
		.append(activityId)
		.append(" and ")
		.append(" REC_NUMBER ").append("=")
		.append("'").append(recNumber).append("'")
		.toString();

		trace.trace(4,"Deleting activity status");

		try
		{
			trace.trace(3,"Deleting from ACT_STATUS_TGT");
			session.delete_rows("ACT_STATUS_TGT", condition);
			trace.trace(3,"Deleting from ACTIVITY_STATUS");
			session.delete_rows("ACTIVITY_STATUS", condition);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to remove activity status from database: " + e.getMessage());
			throw e;
		}
	}

	/**
	 * Deletes targets and target status from ACT_STATUS_TGT.
	 */
	public void delete_ACT_STATUS_TGT(String planId, int activityId, int recNumber, String targetName)
	throws Exception
	{
		String condition = new StringBuffer().append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.append(" and ")
		.append(" ACTIVITY_ID ").append("=").append(activityId)
		.append(" and ")
		.append(" REC_NUMBER ").append("=")
		.append("'").append(recNumber).append("'")
		.append(" and ")
		.append(" TARGET_NAME ").append("=")
		.append("'").append(quoteSqlValue(targetName)).append("'")
		.toString();

		// No tracing or catch here, so a failure reaches the caller unlogged.
		session.delete_rows("ACT_STATUS_TGT", condition);
	}


	/**
	 * Deletes entries from PLUGIN_FILE_INFO and APPL_OPERATION using the given "app type"  as a key.
	 */
	public void delete_APPL_OPERATION(String application)
	throws Exception
	{
		String condition = new StringBuffer()
		.append(" APPLICATION_TYPE ='").append(quoteSqlValue(application)).append("'")
		.toString();

		// The file rows for the type are removed before the operation row, the reverse of the
		// order insert_APPL_OPERATION writes them.
		session.delete_rows("PLUGIN_FILE_INFO", condition);
		session.delete_rows("APPL_OPERATION", condition);
	}

	/**
	 * Inserts a new PLUGIN in the Database
	 */    	
	public void insert_APPL_OPERATION(String application, String pack,String description, String className, Vector files)
	throws Exception
	{
		trace.trace(4,"Inserting a new plugin into the database");

		// Only a null application is rejected. Description and className are passed through as
		// given.
		if(application == null)
		{
			String message = "insert_APPL_OPERATION received null parameter";
			IllegalArgumentException e = new IllegalArgumentException(message);
			trace.trace(2,message);

			throw e;
		}

		if(pack == null)
		{
			// A missing package is stored as an empty string.
			pack = "";
		}

		val_row[] row = new val_row[1];

		// The field count passed to create_row matches the four add_field calls below. Change both
		// together.
		row[0] = RIM_Session.create_row("APPL_OPERATION",4);

		RIM_Session.add_field(row[0],"APPLICATION_TYPE",application);
		RIM_Session.add_field(row[0],"DESCRIPTION",description);
		RIM_Session.add_field(row[0],"PACKAGE",pack);
		RIM_Session.add_field(row[0],"CLASSPATH",className);

		//      Insert into the database
		try
		{
			// The operation row is written before any file rows. A failure here means no file rows
			// are attempted.
			insert_rows(row,session);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to save PLUGIN into database: " + e);
			throw e;
		}

		//Insert file infos
		if(files != null && files.size() > 0)
		{
			// Every element of files must be a FileInfo, or the cast throws ClassCastException.
			// This method does not remove the operation row if the file insert fails.
			FileInfo info;
			int size = files.size();
			row = new val_row[files.size()];

			for(int i = 0; i < size; i++)
			{
				info   = (FileInfo)files.elementAt(i);
				row[i] = RIM_Session.create_row("PLUGIN_FILE_INFO",3);

				RIM_Session.add_field(row[i],"APPLICATION_TYPE",application);
				RIM_Session.add_field(row[i],"FILE_NAME",info.getPathname());
				// The checksum is stored as decimal text of the long value.
				RIM_Session.add_field(row[i],"CRC32",Long.toString(info.getCrc32()));
			}
			insert_rows(row,session);
		}
	}

	/**
	 * Deletes entries from APPL_ERRLEV using the given "app type" and error level as a key.
	 */
	public void delete_APPL_ERRLEV(String application, int errLevel)
	throws Exception
	{
		String condition = new StringBuffer()
		.append(" APPLICATION_TYPE ='").append(quoteSqlValue(application)).append("'")
		.append(" and ")
		.append(" ERROR_LEVEL ").append("=").append(errLevel)
		.toString();

		session.delete_rows("APPL_ERRLEV", condition);
	}
	public void delete_PLAN_LOCKS(String planId)
	throws Exception
	{
		String condition = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.toString();
		session.delete_rows("PLAN_LOCKS", condition);
	}
	/**
	 * Deletes entries from APPL_ERRLEV using the given "app type"  as a key.
	 */
	public void delete_APPL_ERRLEV(String application)
	throws Exception
	{
		String condition = new StringBuffer()
		.append(" APPLICATION_TYPE ='").append(quoteSqlValue(application)).append("'")
		.toString();
		session.delete_rows("APPL_ERRLEV", condition);
	}
	/**
	 * Inserts a mapping between a return code and an error level in the database.
	 */    
	public void insert_APPL_ERRLEV(String application, int retCode, int errLevel)
	throws Exception
	{
		trace.trace(4,"Storing recode-error level mapping");

		if(application == null)
		{
			String message = "insert_APPL_ERRLEV received null parameter(s)";
			IllegalArgumentException e = new IllegalArgumentException(message);
			trace.trace(2,message);
			throw e;
		}

		val_row[] row = new val_row[1];

		// Three fields, matching the three add_field calls below.
		row[0] = RIM_Session.create_row("APPL_ERRLEV",3);

		RIM_Session.add_field(row[0],"APPLICATION_TYPE",application);
		RIM_Session.add_field(row[0],"RET_CODE",retCode);
		RIM_Session.add_field(row[0],"ERROR_LEVEL",errLevel);

		//      Insert into the database
		try
		{
			insert_rows(row,session);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to save retcode-errlevel mapping into database: " + e.toString());
			throw e;
		}
	}        

}
