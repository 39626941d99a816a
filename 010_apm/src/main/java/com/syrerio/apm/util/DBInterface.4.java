package com.syrerio.apm.util;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Every query builds its WHERE text by concatenation and runs it through the RIM session. String
 * values are always passed through sqlLiteral, while int values are appended as plain decimal
 * numbers.
 */
public class DBInterface implements DBConstants {
   
	private static Trace trace    = new Trace(DBInterface.class.getName());

    /** RIM session */
    private RIM_Session session;

    /**
     * Returns the value as a quoted SQL string literal.
     */
    private static String sqlLiteral(String value) {
        // String.valueOf turns a null argument into the four characters null, so a null value
        // yields the literal 'null' rather than throwing.
        String text = String.valueOf(value);
        StringBuffer sb = new StringBuffer(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each single quote is doubled, which is how SQL escapes a quote inside a literal, so
            // the value cannot close the literal early. For example, it's becomes 'it''s'.
            if (c == '\'')
                sb.append('\'');
            sb.append(c);
        }
        sb.append('\'');
        return sb.toString();
    }



    /**
     * Executes Query on database.
     * 
     * @param planName Name of plan.
     * @param activityId Targets ID of the activity.
     * @param recNum Record number of the activity.
     * @param depots Depot labels.
     * @throws Exception If SQL error occures. 
     */
    public ResultSet queryTargetsByDepot(String planName, int activityId, int recNum, String[] depots)
	        throws Exception
    {        
		ResultSet rs = null;
		trace.trace(4, "Getting targets addressed by activity for depot");
        
        // the used table and the column to supply info for resultSet     
        QueryTableDescription     targetsTable;   
        targetsTable  = new QueryTableDescription ("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
        // A null depots array throws NullPointerException here, before any query runs.
        trace.trace(4,"Received a list of " + depots.length + " depots");
        String gatewaysStr = "(";
	    for (int i = 0; i < depots.length; i++) {
	    	// Each label becomes one equality test, and the tests are ORed together. The whole
	    	// group is wrapped in parentheses so the ORs do not bind with the surrounding ANDs.
	    	// Two depots give ( DEPOT_LABEL ='a' or  DEPOT_LABEL ='b').
	    	gatewaysStr +=" DEPOT_LABEL ="+sqlLiteral(depots[i]);
	    	if(i < depots.length-1)
	    	    gatewaysStr +=" or ";
		}
	    gatewaysStr +=")";
        String whereStr= 
            " PLAN_ID ="+sqlLiteral(planName)+" and "+
            " ACTIVITY_ID "+"="+activityId+" and "+
            " REC_NUMBER "+"="+recNum+" and "+
            gatewaysStr;
        
	    trace.trace(4,"whereClause:"+whereStr);
        QueryParameters parameters = new QueryParameters(whereStr);
        
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        }catch (Exception e) {
			trace.trace(2, "Failed getting list of targets" + ": "
						+ e.getMessage());
			throw e;
		} 
        return rs;
    
    }
    
    /**
     * Executes Query on database.
     * 
     * @param whereClause WHERE clause of the SQL statement.
     * @throws Exception If SQL error occures. 
     */
    public ResultSet queryTargetsByGateway(String whereClause) throws Exception {
       
		ResultSet rs = null;
		trace.trace(4, "Getting targets addressed by activity for gateway");
        
        // the used table and the column to supply info for resultSet     
        QueryTableDescription targetsTable  = new QueryTableDescription ("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
       
        // The clause is passed on exactly as given, so the caller must quote any literal values in
        // it. The same applies to queryTargetStatus.
        QueryParameters parameters = new QueryParameters(whereClause);
        
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        }catch (Exception e) {
			trace.trace(2, "Failed getting list of targets" + ": "
						+ e.getMessage());
			throw e;
		} 
        return rs;
    }
    
    
    /**
		 * Executes Query on database.
		 * 
		 * @param planId Name of plan.
		 * @param actId Targets ID of the activity.
		 * @param recNum Record number of the activity.
		 * @throws Exception If SQL error occures. 
		 */
	
	public ResultSet queryGatewaysByActivity(String planId, int actId, int recNum)
			throws Exception {
	    ResultSet rs = null;
	    
	    trace.trace(3,"Function not implemented");
	    return rs;
	}
        
    /**
     * Executes Query on database.
     * 
     * @param planId Name of plan.
     * @param activityId Targets ID of the activity.
     * @param recNumber Record number of the activity.
     * @param statusNum Target status number.
     * @param gateways List of gateways for which to get the targets.
     * @throws Exception If SQL error occures. 
     */
    public ResultSet queryTargetsByGateways(String planId, int activityId, int recNumber, int[] statusNum, Vector gateways)
		throws Exception {
       
		ResultSet rs = null;
		trace.trace(4, "Getting targets addressed by activity for gateway");
        
        // the used table and the column to supply info for resultSet     
        QueryTableDescription targetsTable  = new QueryTableDescription ("planner", "ACT_STATUS_TGT", ACT_TGT_COLUMNS);
        String gatewaysStr = "";
        // A null statusNum counts as length 0, so neither null nor an empty array adds a STATUS
        // condition.
        int statLen = (statusNum == null) ? 0 : statusNum.length;
        trace.trace(4, "Received a list of " + String.valueOf(gateways.size()) + " gateways");
        // Add the gateways to the where clause
        gatewaysStr += "(";
        for (int i = 0; i < gateways.size(); i++) { 
            // Each element is rendered with String.valueOf, so the Vector may hold any type of
            // object. A null element becomes the label 'null'.
            gatewaysStr +=" GATEWAY_LABEL ="+sqlLiteral(String.valueOf(gateways.elementAt(i)));
	    	if(i < gateways.size()-1)
	    	    gatewaysStr +=" or ";
		}
	    gatewaysStr +=")";
        
	    String whereStr= 
            " PLAN_ID ="+sqlLiteral(planId)+" and "+
            " ACTIVITY_ID "+"="+activityId+" and "+
            " REC_NUMBER "+"="+recNumber;
        
       // Status values are ints and are appended unquoted. They are ORed inside their own
       // parentheses so that they join the rest of the clause with AND.
       if (statusNum != null && statLen > 0) {
           whereStr = whereStr + " and (";
           for (int i = 0; i < statLen; i++) { 
               whereStr = whereStr + " STATUS =" + statusNum[i];
               if(i != statLen -1)
                    whereStr += " or ";
           }
           whereStr += ')'; 
        }
        
       // The gateway group is always appended last and is always required, whether or not a status
       // filter was added.
       whereStr +=" and "+gatewaysStr;
       
       QueryParameters parameters = new QueryParameters(whereStr);
        
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        }catch (Exception e) {
			trace.trace(2, "Failed getting list of targets" + ": "
						+ e.getMessage());
			throw e;
		} 
        return rs;
    }
    
    
    /**
     * Returns list of all targets of a given plan / activity / activity recurence.
     * 
     * @param planId Name of plan.
     * @param activityId Targets ID of the activity.
     * @param recNumber Record number of the activity.
     * @throws Exception If SQL error occures. 
     */
    public ResultSet queryAllTargets(String planId, int activityId, int recNumber)
                               throws Exception {
       
		ResultSet rs = null;
		trace.trace(4, "Getting targets addressed by activity");
        
        // the used table and the column to supply info for resultSet     
        QueryTableDescription targetsTable  = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);

        String whereClause = " PLAN_ID ="+sqlLiteral(planId)+" and "+
                             " ACTIVITY_ID "+"="+activityId+" and "+
                             " REC_NUMBER "+"="+recNumber;
        
        QueryParameters parameters = new QueryParameters(whereClause);
        
		trace.trace(4, "queryAllTargets "+"whereClause :"+whereClause);
		try {
			rs = targetsTable.createResultSet(session, parameters, 200); 
		}catch (Exception e) {
			trace.trace(2, "Failed to get targets list: " + e.getMessage());
			throw e;
		} 
        return rs;
    }

    
    /**
     * Overloaded version of the method.
     * Executes Query on database.
     * 
     * @param planId Name of plan.
     * @param activityId Targets ID of the activity.
     * @param recNumber Record number of the activity.
     * @param statusNum List of status number array.
     * @throws Exception If SQL error occures. 
     */
    public ResultSet queryAllTargets(String planId, int activityId, int recNumber, int[] statusNum) throws Exception {
       
      // Passing null for prevStatusNum means no PREV_STATUS condition is added.
      return(queryAllTargets(planId, activityId, recNumber, statusNum, null));
    }
    
    /**
     * Overloaded version of the method.
     * Executes Query on database.
     * @param planId Name of plan.
     * @param activityId Targets ID of the activity.
     * @param recNumber Record number of the activity.
     * @param statusNum List of status number array.
     * @param prevStatusNum List of previous status number array.
     * @throws Exception If SQL error occures. 
     */
    public ResultSet queryAllTargets(String planId, int activityId, int recNumber, int[] statusNum, int[] prevStatusNum) throws Exception {
       
    		ResultSet rs = null;
		trace.trace(4, "Getting targets addressed by activity");
        
        // the used table and the column to supply info for resultSet     
        QueryTableDescription targetsTable  = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
       
        String whereClause = 
            " PLAN_ID ="+sqlLiteral(planId)+" and "+
            " ACTIVITY_ID "+"="+activityId+" and "+
            " REC_NUMBER "+"="+recNumber;
        
       // Null or empty statusNum and prevStatusNum arrays add no condition at all. Non-empty
       // arrays each add one parenthesised OR group joined with AND. For statusNum {2,3} and
       // prevStatusNum {1}, the text added is and ( STATUS =2 or  STATUS =3) and ( PREV_STATUS
       // =1).
       if (statusNum != null && statusNum.length > 0) {
           
            int len = statusNum.length;
            whereClause = whereClause + " and (";
            for (int i = 0; i < len; i++) {
                whereClause = whereClause + " STATUS =" + statusNum[i];
                if(i != len -1)
                    whereClause += " or ";
            }
            whereClause += ')'; 
        }
       
	if (prevStatusNum != null && prevStatusNum.length > 0) {
	    
             int len = prevStatusNum.length;
             whereClause = whereClause + " and (";
             for (int i = 0; i < len; i++) {
                 whereClause = whereClause + " PREV_STATUS =" + prevStatusNum[i];
                 if(i != len -1)
                        whereClause += " or ";
             }
             whereClause += ')'; 
        }
	
	    trace.trace(4,"whereClause:"+whereClause);
	    QueryParameters parameters = new QueryParameters(whereClause);
        
       // Unlike the shorter overload, this method has no catch block. A failure propagates without
       // the level 2 trace message.
       rs = targetsTable.createResultSet(session, parameters, 200); 
       
       return rs;
    }
    
	    /**
     * Query entities from the ACT_STATUS_TGT table 
	 * @param whereClause
	 * @return ResultSet
	 * @throws Exception
	 */
    public ResultSet queryTargetStatus(String whereClause) throws Exception {
       
		ResultSet rs = null;
		trace.trace(4, "Getting target status");
        
        // the used table and the column to supply info for resultSet     
        QueryTableDescription targetsTable  = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
		trace.trace(4, "queryTargetStatus "+"where :"+whereClause);
        QueryParameters parameters = new QueryParameters(whereClause);
        
        try {
			rs = targetsTable.createResultSet(session, parameters, 200); 
		}catch (Exception e) {
			trace.trace(2, "Failed to get target status: " + e.getMessage());
			throw e;
		} 
        return rs;
    }

    
    
    /**
     * Returns the plugin file info.
     * @return The result set holding the matching info.
     * @throws Exception if failure.
     */
    public ResultSet queryPluginFileInfo() throws Exception {
       
        QueryTableDescription   acFileInfoTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting plugin file information");
        
        acFileInfoTable  = new QueryTableDescription(
                             "planner", "PLUGIN_FILE_INFO", PLUGIN_FILE_INFO_COLUMNS);
                               
        QueryParameters parameters = new QueryParameters("", false);  // No where predicate
        
        rs = acFileInfoTable.createResultSet(session, parameters, 200); 
        
        return rs;
    }
    
    /**
     * Returns the plugins from the database.
     * @return The result set holding the matching info.
     * @throws Exception if failure.
     */
    public ResultSet queryPlugins() throws Exception {
       
        QueryTableDescription   pluginsTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting plugins information");
        
        pluginsTable  = new QueryTableDescription("planner", "APPL_OPERATION", ACT_APPL_OPERATION);
        
        QueryParameters parameters = new QueryParameters("", false);  // No where predicate
        
        try {
        	rs = pluginsTable.createResultSet(session, parameters, 200); 
        } catch (Exception e) {
			trace.trace(2, "Failed to get plugin: " + e.toString());
			throw e;
		} 
        return rs;
    }
    
    
    
    /**
     * Returns the list of targets for a given plans by plan id and spec number.
     * @param planId plan Id.
     * @param specnum Spec number.
     * @return Result set holding the matching targets.
     * @throws Exception if failure.
     */
    public ResultSet queryPlanTarget(String planId, int specnum)
                              throws Exception {
    	  
        QueryTableDescription   targetsTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting list of targets addressed by plan");
        
        targetsTable  = new QueryTableDescription("planner", "PLAN_TARGET", PLAN_TARGET_COLUMNS);
        String whereClause = " PLAN_ID ="+sqlLiteral(planId)+" and "+
                             " SPEC_NUM "+"="+specnum;
        QueryParameters parameters = new QueryParameters(whereClause, true);
        
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        } catch (Exception e) {
			trace.trace(2, "Failed to get list of targets: " + e.toString());
			throw e;
		} 
        return rs;
    }
    
    /**
     * Returns the list of targets for a given plans by plan  and spec number.
     * @param plan Activity Plan object.
     * @param specnum Spec number.
     * @return Result set holding the matching targets.
     * @throws Exception if failure.
     */
    public ResultSet queryPlanTarget(ActivityPlan plan, int specnum)
                              throws Exception {

        // This calls plan.getPlanID() directly, so a null plan throws NullPointerException.
        return queryPlanTarget(plan.getPlanID(), specnum);
    }
    
    /**
     * Returns the list of targets for a given plans by activity id and spec number.
     * @param planId plan Id.
     * @param activityId activity  id.
     * @param specnum Spec number.
     * @return Result set holding the activity targets.
     * @throws Exception if failure.
     */
    public ResultSet queryActivityTarget(String planId, int activityId, int specnum)
                              throws Exception {
    	
        QueryTableDescription   targetsTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting list of targets addressed by activity");
        
        targetsTable  = new QueryTableDescription("planner", "ACTIVITY_TARGET", ACT_TARGET_COLUMNS);
        String whereClause  = " PLAN_ID ="+sqlLiteral(planId)+" and "+
                              " ACTIVITY_ID "+"="+activityId+" and "+
                              " SPEC_NUM "+"="+specnum;
      
        QueryParameters parameters = new QueryParameters(whereClause, true);
       
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        } catch (Exception e) {
			trace.trace(2, "Failed to get list of targets: " + e.toString());
			throw e;
		} 
        return rs;
    }
    
    /**
     * Returns the list of targets for a given plans by activity  and spec number.
     * @param activity Activity  object.
     * @param specnum Spec number.
     * @return Result set holding the activity targets.
     * @throws Exception if failure.
     */
    public ResultSet queryActivityTarget(Activity activity, int specnum)
                              throws Exception {

        // The plan id and activity id are both taken from the activity, so a null activity throws
        // NullPointerException.
        return queryActivityTarget(activity.getPlanID(), activity.getActivityID(), specnum);
    }
    
        
     /**
     * Returns the list of planlocks by plan.
     * @param planId plan Id.
     * @return Result set holding  locks.
     * @throws Exception if failure.
     */
    public ResultSet queryPlanLocks(String planId)
                              throws Exception {

        QueryTableDescription   targetsTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting list of locks");
        
        targetsTable  = new QueryTableDescription("planner", "PLAN_LOCKS", PLAN_LOCKS_COLUMN);
        String whereClause = "";
        
        // A null planId leaves the clause empty, so no PLAN_ID condition is added.
        if (planId != null)
             whereClause += " PLAN_ID ="+sqlLiteral(planId);

        QueryParameters parameters = new QueryParameters(whereClause, true);
        
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        } catch (Exception e) {
			trace.trace(2, "Failed to get list of locks: " + e.toString());
			throw e;
		} 
        return rs;
     }

    /**
     * Returns the  lock row by name.
     * @param name Lock name.
     * @return Result set holding  lock row.
     * @throws Exception if failure.
     */
    public ResultSet queryPlanLocksByName(String name)
                              throws Exception {

        QueryTableDescription   targetsTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting list of locks");
        
        targetsTable  = new QueryTableDescription("planner", "PLAN_LOCKS", PLAN_LOCKS_COLUMN);
        String whereClause = "";
        
        // A null name leaves the clause empty, so no NAME condition is added.
        if (name != null)
             whereClause += " NAME ="+sqlLiteral(name);

        QueryParameters parameters = new QueryParameters(whereClause, true);
        
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        } catch (Exception e) {
			trace.trace(2, "Failed to get list of locks: " + e.toString());
			throw e;
		} 
        return rs;
     }
    
    
    public ResultSet getPlan(String name) throws Exception {
        
        QueryTableDescription   planTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Get plan from repository");


        planTable     = new QueryTableDescription("planner", "ACTIVITY_PLAN", ACT_PLAN_COLUMNS);
        
        String whereClause = 
            " PLAN_ID ="+sqlLiteral(name);
        
        QueryParameters parameters = new QueryParameters(whereClause);
	    
	    	    trace.trace(4,"getgPlan wehere Clause is "+whereClause);
	    
	    try {
			rs = planTable.createResultSet(session, parameters, 200); 
		} catch (Exception e) {
      	  trace.trace(2, "Failed getting plan: " + e.getMessage());
      	  throw e;
        } 
        return rs;
        
    }
    
    /**
     * Returns a target specification for a plan.
     * @param planId Plan identifier.
     * @param use Plan specification usage.
     * @return The result set holding the matching targets.
     * @throws Exception if failure.
     */
    public ResultSet getPlanTargetSpec(String planId, char use)
                                       throws Exception {

        QueryTableDescription   specTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Get target specification for plan. Use is " + use);

        specTable      = new QueryTableDescription("planner", "PLAN_TARGET_SPEC", PLAN_TGT_SPEC_COLUMNS);
 
        // The char is turned into a one-character string and quoted like any other text value.
        String whereClause = " PLAN_ID ="+sqlLiteral(planId)+" and "+
                             " SPEC_USE "+"="+sqlLiteral(String.valueOf(use));
	    
        QueryParameters parameters = new QueryParameters(whereClause);
        
        try {
			rs = specTable.createResultSet(session, parameters, 200); 
		} catch (Exception e) {
  	        trace.trace(2,"Failed to get target specification: " + e.getMessage());
  	        throw e;
    	  } 
        return rs;
    }
    
    public ResultSet getActivities(String name) throws Exception {
    	
        QueryTableDescription   actTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting activities for plan");

        actTable     = new QueryTableDescription("planner", "ACTIVITY", ACT_COLUMNS);
        
        String whereClause = 
            " PLAN_ID ="+sqlLiteral(name);
        
        QueryParameters parameters = new QueryParameters(whereClause);
                
        try {
			rs = actTable.createResultSet(session, parameters, 200); 
		} catch (Exception e) {
      	  trace.trace(2, "Failed to get activities: " + e.getMessage());
      	  throw e;
        } 
        return rs;
    }
    
    public ResultSet getAllActivities(boolean arbitrated) throws Exception {
    	
        QueryTableDescription   actTable;
        ResultSet               rs = null;
        
        trace.trace(4, ">>> getAllActivities");

        actTable     = new QueryTableDescription("planner", "ACTIVITY, ACT_PLAN_STATUS", ACT_COLUMNS_EX);
        
        String whereClause = "";
        if (arbitrated){
            // With arbitrated set, rows with status 5 are kept only when PREV_STATUS is not 0.
            // Rows with status 0 or 1 are kept in either case.
            whereClause  += 
                " ACT_PLAN_STATUS.PLAN_ID = ACTIVITY.PLAN_ID and "
				+ "(ACT_PLAN_STATUS.STATUS "
				+ " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
        } else {
            whereClause  += 
                " ACT_PLAN_STATUS.PLAN_ID = ACTIVITY.PLAN_ID and "
				+ "(ACT_PLAN_STATUS.STATUS "
				+ " in (0, 1, 5)";
            
		}
        // Both branches leave the parenthesis opened before ACT_PLAN_STATUS.STATUS unclosed, and
        // this line closes it. That keeps the OR of status tests inside the join condition instead
        // of applying to the whole clause.
        whereClause  += ")";
    
        QueryParameters parameters = new QueryParameters(whereClause);
                
        rs = actTable.createResultSet(session, parameters, 200); 
        trace.trace(4, "<<< getAllActivities");
        return rs;
    }

    /**
     * This method returns all the activity 
     * parameter records for a given plan-activity
     * in a Result set.
     * @param planId The plan identifier.
     * @param activityId The activity identifier.
     * @return The result set holding the matching parameters.
     * @throws Exception if failure.
     */
    protected ResultSet queryActivityParameters(String planId, int activityId)
            throws Exception {
        QueryTableDescription actParamsTable;
        ResultSet rs = null;
        
        trace.trace(4, "Getting activity parameters");

        actParamsTable = new QueryTableDescription("planner", "ACT_PARAMETER", ACT_PARAMS_COLUMNS);

        String whereClause = " PLAN_ID ="+sqlLiteral(planId)+" and "+
                             " ACTIVITY_ID "+"="+activityId;

        QueryParameters parameters = new QueryParameters(whereClause);
        
        try {
            rs = actParamsTable.createResultSet(session, parameters, 200); 
		} catch (Exception e) {
  	        trace.trace(2,"Failed to get activity parameters: " + e.getMessage());
  	        throw e;
    			
    	  } 

        return rs;
    }


	
	/**
	 * This method returns all the parameter records for a
	 * given plan-activity in a Hashtable.
	 * @param activity Entry representing a plan activity from 
     * the Activity relation table.
	 * @return The hash table holdong the parameters.
	 * @throws Exception If failure occurs.
     * 
     * @see Hashtable
	 */	
	public Hashtable getActivityParameters(Activity activity) throws Exception {
        Hashtable nh = new Hashtable();
	   
        ResultSet    rs = queryActivityParameters(activity.getPlanID(), activity.getActivityID());
	
              
		while (rs.next()) {
			// Hashtable rejects null keys and values, so a row with a null PARAMETER_NAME or
			// PARAMETER_DATA throws NullPointerException. If two rows share a name, the later row
			// replaces the earlier one.
			nh.put(rs.getString("PARAMETER_NAME"),
			                    rs.getString("PARAMETER_DATA"));
		}
        // Split note parameters are joined here, so callers only ever see UserNote and MobileNote
        // as whole values.
        nh = reworkActivityParameters(nh);        
        return nh;
	}
	
	/**
     * Get for a given plan all activities and their parameters 
     * in a Hashtable. The parameters are organized in hashtables. 
     * @param planId The identifier of the plan
     * @return The hash table holding the activities and their parameters.
     * @throws Exception if failure.
     * 
     * @see Hashtable
     */
	public Hashtable getActivitiesParameters(String planId)	throws Exception {
        // The outer table maps an activity id string to a table of that activity's parameter names
        // and data.
        Hashtable ph = new Hashtable(1000);
        Hashtable ah;

	   
        QueryTableDescription   actParamsTable =
            new QueryTableDescription("planner", "ACT_PARAMETER", ACT_PARAMS_COLUMNS);

        String whereClause = " PLAN_ID ="+sqlLiteral(planId);

        QueryParameters parameters = new QueryParameters(whereClause);

        ResultSet rs = actParamsTable.createResultSet(session, parameters, 200); 
	
        while (rs.next()) {
            // The outer table is keyed by the activity id as a decimal string, such as "7", not by
            // an Integer. Lookups must therefore use the string form.
            Integer intg = new Integer(rs.getInt("ACTIVITY_ID"));
            String actId = Integer.toString(intg.intValue());
            ah = (Hashtable)ph.get(actId);
            // The inner table for an activity is created the first time one of its rows appears.
            // Rows for the same activity can then arrive in any order.
            if (ah == null){
                ah = new Hashtable();
                ph.put(actId, ah);
            }
               ah.put(rs.getString("PARAMETER_NAME"), rs.getString("PARAMETER_DATA"));
        }

        return ph;
    }

    /**
     * Process the activity parameters for notes. Notes stored in numbered
     * pieces are joined and appended to the base parameter.
     *
     * UserNote1, MobileNote1 -> UserNote, MobileNote
     */
    public static Hashtable reworkActivityParameters(Hashtable params)
    {
        StringBuffer temp = new StringBuffer(255);
        int i = 1;
        String value = null;

        // Handle UserNote
        while (true) {
            // Numbered pieces are read from 1 upward and stop at the first missing number. With
            // UserNote="a", UserNote1="b", UserNote2="c" and UserNote4="d", the result is
            // UserNote="abc"; UserNote1 and UserNote2 are removed and UserNote4 stays in the
            // table.
            value = (String) params.get("UserNote" + i);
            if (value == null) {
                break;
            }
            // The piece is removed as it is consumed, so the returned table holds only the joined
            // base key for that run of pieces. The table passed in is modified in place and is
            // also the one returned.
            params.remove("UserNote" + i);
            i++;
            temp.append(value);
        }
        // The base key is rewritten only when at least one numbered piece was found. Otherwise the
        // table keeps its UserNote entry unchanged.
        if (temp.length() > 0) {
            String userNote = (String) params.get("UserNote") + temp.toString();
            params.put("UserNote", userNote);
            trace.trace(4, "userNote = " + userNote);
        }

        // Handle MobileNote
        i = 1;
        // The buffer is cleared before MobileNote pieces are read, so user note text cannot end up
        // in the mobile note.
        temp.setLength(0);
        value = null;
        while (true) {
            value = (String) params.get("MobileNote" + i);
            if (value == null) {
                break;
            }
            params.remove("MobileNote" + i);
            i++;
            temp.append(value);
        }
        if (temp.length() > 0) {
            String mobileNote = (String) params.get("MobileNote") + temp.toString();
            params.put("MobileNote", mobileNote);
            trace.trace(4, "MobileNote = " + mobileNote);
        }
        
        return params;
    }
	

    public ResultSet getAllActivityParameters(boolean arbitrated) throws Exception {

        trace.trace(4, ">>> getAllActivityParameters");

        QueryTableDescription actParamsTable =
            new QueryTableDescription("planner", "ACT_PARAMETER,ACT_PLAN_STATUS", ACT_PARAMS_COLUMNS_EX);
            
        String whereClause = "";
        if (arbitrated){
            whereClause  +=
                " ACT_PLAN_STATUS.PLAN_ID = ACT_PARAMETER.PLAN_ID and "
				+ "(ACT_PLAN_STATUS.STATUS "
				+ " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
        } else {
            whereClause  +=
                " ACT_PLAN_STATUS.PLAN_ID = ACT_PARAMETER.PLAN_ID and "
				+ "(ACT_PLAN_STATUS.STATUS "
				+ " in (0, 1, 5)";
            
		}
        // This closes the status group opened in either branch above, exactly as in
        // getAllActivities.
        whereClause  += ")";

        QueryParameters parameters = new QueryParameters(whereClause);

        ResultSet rs = actParamsTable.createResultSet(session, parameters, 200); 

        trace.trace(4, "<<< getAllActivityParameters");

        return rs;
    }


     /**
     * Returns all the execution windows
     * for a given activity plan id and activity
     * @param planId The plan identifier.
     * @param activityId The activity identifier.
     * @return The result set holding execution windows.
     * @throws Exception if failure.
     */
    public ResultSet queryExecutionWindows(String planId, int activityId)
                                          throws Exception {
      QueryTableDescription   execWindowTable;
      ResultSet               rs = null;
      
      trace.trace(4, "Getting execution windows");

      execWindowTable      = new QueryTableDescription("planner", "EXECUTION_WINDOW", EXEC_WINDOW_COLUMNS);
      
      String whereClause = " PLAN_ID ="+sqlLiteral(planId)+" and "+
                             " ACTIVITY_ID "+"="+activityId;

      QueryParameters parameters = new QueryParameters(whereClause);
      
      try {
				rs = execWindowTable.createResultSet(session, parameters, 200); 
			} catch (Exception e) {
		  	  trace.trace(2, "Failed to get execution windows: " + e.getMessage());
		  	  throw e;
    	  } 
      return rs;
    }


}
