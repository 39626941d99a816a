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
