package com.syrerio.apm.util;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.Position;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Hashtable;

public class DBInterface implements DBConstants {
	private static Trace trace = new Trace(DBInterface.class.getName());

	private RIM_Session session;

	/**
	 * Wraps the value in single quotes and doubles any embedded quote, so O'Brien becomes
	 * 'O''Brien'. A null value becomes the literal 'null', not SQL NULL.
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
			
		// The parentheses opened here and closed at the end keep the plan join applied to both
		// sides of the OR in the active filter.
		String queryString = " ACT_PLAN_STATUS.PLAN_ID = ACTIVITY.PLAN_ID "+
			                   	 "and (ACT_PLAN_STATUS.STATUS ";

		// Active mode keeps status 0 or 1, plus status 5 only when PREV_STATUS is not 0. Otherwise
		// all three statuses are kept.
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
			
    // A repeated PARAMETER_NAME keeps the last row read. Hashtable.put throws NullPointerException
    // if the name or the data is null.
    while (result.next()) {
      String name = result.getString("PARAMETER_NAME");
      String value = result.getString("PARAMETER_DATA");
      params.put(name,value);
    }

    // The note continuations are merged here, so callers get one UserNote and one MobileNote
    // entry.
    return reworkActivityParameters(params);
  }
  
  /**
   * Returns one inner table per activity, keyed by ACTIVITY_ID as a decimal string such as "12".
   * Unlike getActivityParameters, note continuations are not merged.
   */
  public Hashtable getActivitiesParameters( String plan_id )
			throws Exception
	{
    String key;
    String name;
    String value;
    Hashtable params, curr_activity_params;
      
		params = new Hashtable(1000);

    QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "ACT_PARAMETER", ACT_PARAMS_COLUMNS);

    String queryString = " PLAN_ID =" + sqlLiteral(plan_id);
    
		QueryParameters qparm
			= new QueryParameters(queryString);
			
    ResultSet result = qtbl.createResultSet(session, qparm, 200);
	  while (result.next()) {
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
		
		// Numbering must run without gaps from 1, because the first missing number ends the scan.
		// With UserNote="ab", UserNote1="cd", UserNote2="ef" and UserNote4="gh", the note becomes
		// "abcdef" and UserNote4 is left in place.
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
		// If no continuation exists, the base note is left untouched. The passed table itself is
		// changed and then returned.
		if (buf.length() > 0) {
			u_note = (String)params.get("UserNote") + buf.toString();
			params.put("UserNote",u_note);
			trace.trace(4,("userNote = "+u_note));
		}
		// The buffer is cleared so that user-note text does not leak into the mobile note.
		i = 1;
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
			m_note =  (String)params.get("MobileNote") + buf.toString();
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
			
		// Uses the same status filter as getAllActivities, joined on ACT_PARAMETER.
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
  
  /**
   * Groups windows by ACTIVITY_ID as a decimal string key. Each activity's TimeConstraints
   * receives its windows in result-set order. A plan with no windows gives an empty table.
   */
  public Hashtable queryExecutionWindows(String plan_id) throws Exception {
  	trace.trace(4, ">>> queryExecutionWindows");
    ResultSet result = null;
    Hashtable htable;
    TimeConstraints time_constraints;
    Timestamp start, end;
	  String key;
	  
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

		// Uses the same status filter as getAllActivities, joined on EXECUTION_WINDOW.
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

		// Only the spec rows for this single spec_use character are returned, in ascending
		// SPEC_NUM order.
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
    return new Position(result.getInt("X_COORD"), result.getInt("Y_COORD"));
  }

  public Hashtable
	getActivityLayout( String plan_id, String user_name )
			throws Exception
	{
    Hashtable layout = new Hashtable();

    ResultSet result = queryActivityLayout(plan_id, user_name);
			
    // Keys are Integer here, not the String keys used by the per-plan parameter and window tables.
    // A repeated ACTIVITY_ID keeps the last position read.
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

    // Only the first matching row is read. If no variable has this name, the method returns null.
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

		// Any failure is swallowed, so the caller gets whatever was collected before it, possibly
		// an empty table.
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
			
		// Uses the same status filter as getAllActivities, joined on VARIABLE.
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
  
  
  /**
   * A null applicationType drops the type filter, and an errorLevel of -1 drops the level filter.
   * With both, the condition string is empty.
   */
  public ResultSet queryApplicationErrorMappings( String applicationType, int errorLevel ) throws Exception {
  	trace.trace(4,"Getting Application error level mappings.");
    ResultSet result = null;
    String queryString, and;
       
   	QueryTableDescription qtbl 
			= new QueryTableDescription("planner", "APPL_ERRLEV", APPL_RC_ERRLEV);

   	queryString ="";
   	and ="";
   	
   	// The " and " joiner is set only here, so a level-only query has no leading " and ".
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
			// Only the text of the throwable is kept. Its stack trace and cause are not attached
			// to the new exception.
			throw new Exception(e.toString());
		} 
    
    return result;
  }
  
  /**
   * Returns -1 both when no mapping matches and when the query fails, so callers cannot tell the
   * two cases apart.
   */
  public int queryApplicationErrorLevel( String applicationType, int returnCode) {
  	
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
			// If several rows match, only the first one counts.
			if (result.next()) {
				errorLevel = result.getInt("ERROR_LEVEL");
			}
		} catch( Throwable e ) {
			trace.trace(2,"Failed to get retcode - errlevel mapping : "+e.toString());
			return -1;
		}
		return errorLevel;
  }
  
  public void delete_PLAN_TARGET(String planId, int specNum) throws Exception {
    // Deletes only targets whose SPEC_NUM is greater than specNum and keeps the rest. For example,
    // specNum 3 keeps specs 1 to 3 and removes 4 and above.
    String queryString = " PLAN_ID =" + sqlLiteral(planId) + " and "+"SPEC_NUM "+">"+specNum;
    trace.trace(4,"Deleting plan with id: "+ planId +" specNum  : "+specNum);
    try {
    	trace.trace(3,"Deleting from PLAN_TARGET");
      session.delete_rows("PLAN_TARGET", queryString);
		}
		catch( Exception e ) {
			trace.trace(2,"Failed to remove plan target from database: "+e.getMessage());
			throw e;
		}
	}
  
  public void delete_ACTIVITY_TARGET(String planId, int activityId, int specNum) throws Exception {
    String queryString = " PLAN_ID =" + sqlLiteral(planId) + " and " +
      									 "ACTIVITY_ID " + "=" + activityId + " and " + "SPEC_NUM " + ">"+specNum;
    trace.trace(4,"Deleting plan with id: "+ planId+"activity with id: "+activityId +" specNum  : "+specNum);
    try {
    	trace.trace(3,"Deleting from ACTIVITY_TARGET");
      session.delete_rows("ACTIVITY_TARGET", queryString);
		}
		catch( Exception e ) {
			trace.trace(2,"Failed to remove plan target from database: "+e.getMessage());
			throw e;
		}
	}
  
	/**
	 * Removes every row of the plan from each table in turn: the activity-level tables first, then
	 * ACTIVITY, then the plan-level tables, with ACTIVITY_PLAN last. Rows already deleted before a
	 * failing step are not restored here.
	 */
	public void delete_ACTIVITY_PLAN( String planId ) throws Exception {
		
		trace.trace(4,">>> delete_ACTIVITY_PLAN ");
		trace.trace(4,"deleting plan and plan status with id:"+planId);
    
    String queryString = " PLAN_ID ="+ sqlLiteral(planId);
    
    try {
    	trace.trace(4,"Deleting from ACT_STATUS_TGT");
    	session.delete_rows("ACT_STATUS_TGT", queryString);
    	
      trace.trace(4,"Deleting from ACTIVITY_STATUS");
      session.delete_rows("ACTIVITY_STATUS", queryString);
      
      trace.trace(4,"Deleting from ACT_LAYOUT");
      session.delete_rows("ACT_LAYOUT", queryString);

      trace.trace(4,"Deleting from EXECUTION_WINDOW");
      session.delete_rows("EXECUTION_WINDOW", queryString);

      trace.trace(4,"Deleting from ACT_TARGET_SPEC");
      session.delete_rows("ACT_TARGET_SPEC", queryString);

      trace.trace(4,"Deleting from ACTIVITY_TARGET");
      session.delete_rows("ACTIVITY_TARGET", queryString);
      
      trace.trace(4,"Deleting from ACT_PARAMETER");
      session.delete_rows("ACT_PARAMETER", queryString);

      trace.trace(4,"Deleting from ACTIVITY");
      session.delete_rows("ACTIVITY", queryString);

      trace.trace(4,"Deleting from PLAN_TARGET_SPEC");
      session.delete_rows("PLAN_TARGET_SPEC", queryString); 

      trace.trace(4,"Deleting from PLAN_TARGET");
      session.delete_rows("PLAN_TARGET", queryString);

      trace.trace(4,"Deleting from VARIABLE");
      session.delete_rows("VARIABLE", queryString);

      trace.trace(4,"Deleting from ACT_PLAN_STATUS");
      session.delete_rows("ACT_PLAN_STATUS", queryString);

      // The plan's own row goes last, so it still exists if any earlier delete fails.
      trace.trace(4,"Deleting from ACTIVITY_PLAN");
      session.delete_rows("ACTIVITY_PLAN", queryString);
    }
    catch( Throwable e ) {
      trace.printStackTrace(2, "Failed to remove plan from database.", e);
      throw new Exception(e.toString());
    }
    trace.trace(4,"<<< delete_ACTIVITY_PLAN");
	}
  
}
