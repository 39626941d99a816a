package com.syrerio.apm.util;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 *
 *
 * DBInterface is an interface class between the application and RIM.
 *
 */

public class DBInterface implements DBConstants{
	private RIM_Session session;
	private static Trace trace = new Trace(DBInterface.class.getName());	
	private SimpleDateFormat formatter; 
	
	private PlanInstanceManager.Counter counter = null;
	
	
	/**
	 * Update row in targets status table with given attributes. Sets 
	 * any non null attributes.
	 */  
	public void updateTargetStatusEx( String planId, int activityId, int numSeq, 
				int[] targetsState, int status, int prevStatus, 
				Date startTime, Date completionTime, String errorInfo, int errorCode )
	throws Exception {
		trace.trace(4,">>> updateTargetStatusEx");

		// make the where clause
		StringBuffer orConditions = new StringBuffer(64);
		int stateLen = targetsState.length;
		if (stateLen > 0) {
		  // The state tests are ORed inside brackets and the whole group is ANDed to the key, so
		  // OR does not override the plan, activity and record match. An empty array adds no
		  // status filter; a null array throws.
		  orConditions.append(" and "); // To be appended before where clause
			orConditions.append("("); // closed after where clause other condition
			for (int i=0; i<stateLen;i++){
			 trace.trace(4,"  Updating list of targets in state: " + targetsState[i]);
			  if (i>0)
				  orConditions.append(" or ");
				orConditions.append( " STATUS " ).append( "=" ).append( targetsState[i]);
			}
			// close brackets
			orConditions.append(")");
		}

		StringBuffer whereClause = new StringBuffer(256);
		whereClause.append(" PLAN_ID ").append( "=" ).append( "'" ).append( prepareStringForQuery(planId) ).append( "'" )
		.append( " and " ).append(" ACTIVITY_ID ").append( "=" ).append( activityId )
		.append( " and " ).append(" REC_NUMBER ").append( "=" ).append( numSeq )
		.append(orConditions);
		//compute the number of fields for the row
		int numFields = 0;
		if(ActivityInstance.checkStatusValue(status))
			numFields++;
		if(ActivityInstance.checkStatusValue(prevStatus))
			numFields++;
		if(startTime != null)
			numFields++;
		if(completionTime != null)
			numFields++;
		if(errorInfo != null)
			numFields++;
		if(errorCode != -1)
			numFields++;
	
		val_row theRow = RIM_Session.create_row( "ACT_STATUS_TGT", numFields);
		if(ActivityInstance.checkStatusValue(status))
			RIM_Session.add_field( theRow, "STATUS", status);
		if(ActivityInstance.checkStatusValue(prevStatus))
			RIM_Session.add_field( theRow, "PREV_STATUS", prevStatus);
		if(startTime != null)  	
			RIM_Session.add_date_field(theRow, "START_TIME", formatter.format(startTime) );
		if(completionTime != null)
			RIM_Session.add_date_field( theRow, "COMPLETION_TIME", formatter.format(completionTime));
		if(errorInfo != null)
			RIM_Session.add_field(theRow, "ERROR_INFO", errorInfo);
		if(errorCode != -1)
			RIM_Session.add_field(theRow, "ERROR_CODE", errorCode);
		String where_clause = whereClause.toString();
		trace.trace(4,"where caluse:"+where_clause);
		session.update_rows( theRow, where_clause );
		trace.trace(4,">>> updateTargetStatusEx");	   
	}

	public void updateActivityTargetStatus(String  planId,int activityId, int numSeq,
			 String errorInfo, int  status, int prev_status,
			  int[] target_states) throws Exception
	{
		// A null array is treated as empty, so the status filter is skipped.
		if ( target_states == null )
			 target_states = new int[0];
		
		int ss_count = target_states.length;
		StringBuffer whereClause = new StringBuffer();
		whereClause.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(planId) ).append( "'" )
		.append( " and " ).append(" ACTIVITY_ID ").append( "=" ).append( activityId )
		.append( " and " ).append(" REC_NUMBER ").append( "=" ).append( numSeq );
			
		// Each state is excluded with !=, so rows already in any listed state keep their values.
		for( int i=0; i< ss_count; i++ )
		{
			whereClause.append( " and ")
			.append("STATUS").append( "!=").append( target_states[i]);
		}
		String WhereStr = whereClause.toString();
		
		//compute the number of fields for the row
		int numFields = 2; 
		if ( errorInfo != null && errorInfo.length() > 0)
			numFields ++;
	
		val_row theRow = RIM_Session.create_row( "ACT_STATUS_TGT", numFields);
		RIM_Session.add_field( theRow,"STATUS", status);
		RIM_Session.add_field( theRow,"PREV_STATUS", prev_status);
		if ( errorInfo != null && errorInfo.length() > 0)
			RIM_Session.add_field( theRow, "ERROR_INFO", errorInfo);
		session.update_rows( theRow, WhereStr );
		return;	
	}

	/**
	 * Unlike updateActivityTargetStatus, this has no ACTIVITY_ID condition, so it touches target
	 * rows of every activity in the plan record.
	 */
	public void updatePlanTargetStatus(String planId, int numSeq,
			String errorInfo, int status, int prev_status,
			int[] target_states) throws Exception {
		
		if ( target_states == null )
			target_states = new int[0];
		
		int ss_count = target_states.length;
		StringBuffer whereClause = new StringBuffer();
		whereClause.append( " PLAN_ID " ).append( "='" ).append( prepareStringForQuery(planId) ).append( "'" )
						.append( " and " ).append( " REC_NUMBER " ).append( "=" ).append( numSeq );

		for( int i=0; i< ss_count; i++ )
		{
			whereClause.append( " and ")
			.append("STATUS").append( "!=").append( target_states[i]);
		}
		String WhereStr = whereClause.toString();

		//compute the number of fields for the row
		int numFields = 2; 
		if ( errorInfo != null && errorInfo.length() > 0)
			numFields ++;

		val_row theRow = RIM_Session.create_row( "ACT_STATUS_TGT", numFields);
		RIM_Session.add_field( theRow, "STATUS", status);
		RIM_Session.add_field( theRow, "PREV_STATUS", prev_status);
		if ( errorInfo != null && errorInfo.length() > 0)
			RIM_Session.add_field( theRow, "ERROR_INFO", errorInfo);
		session.update_rows( theRow, WhereStr );
		return;
	}

	public void updateTargetOid(String planId, int activityId, int numSeq,
			 String target_name, String target_oid) throws Exception
	{
		// An empty target name is a silent no-op. A null planId or a negative numSeq is rejected.
		if ( planId == null || numSeq < 0 )
			throw new IllegalArgumentException("updateTargetStatus received null parameter(s)");
		
		if ( target_name == null || target_name.equals("") )
			return;
		
		String where_cl = null;
		
		// A negative activityId drops the activity condition, so the target is matched in every
		// activity of the record.
		if ( activityId >= 0)
		{
		where_cl = new StringBuffer()
			.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(planId) ).append( "'" )
			.append( " and " ).append(" ACTIVITY_ID ").append( "=" ).append( activityId )
				.append( " and " ).append(" REC_NUMBER ").append( "=" ).append( numSeq )
				.append( " and " ).append( " TARGET_NAME " ).append( "=" ).append( "'" )
				.append( prepareStringForQuery(target_name) ).append( "'" ).toString();
		}
		else
			where_cl = new StringBuffer()
			.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(planId) ).append( "'" )
				.append( " and " ).append(" REC_NUMBER ").append( "=" ).append( numSeq )
				.append( " and " ).append( " TARGET_NAME " ).append( "=" ).append( "'" )
				.append( prepareStringForQuery(target_name) ).append( "'" ).toString();
		
		
		//compute the number of fields for the row
		int numFields = 1; 

		val_row theRow = RIM_Session.create_row( "ACT_STATUS_TGT", numFields);
		RIM_Session.add_field( theRow, "TARGET_OID", target_oid);
		session.update_rows( theRow, where_cl );
	}
	
	public void updateTargetStatus( String planId, int activityId, int numSeq,
		 String[] target_names, int status, int prev_status, Date start_time,
		 Date completion_time, String errorInfo, int error_code, boolean isOid
			) throws Exception
	{
		if ( planId == null || activityId < 0 || numSeq < 0 || target_names == null )
			throw new IllegalArgumentException("updateTargetStatus received null parameter(s)");
		
		int tn_count = target_names.length;		
		if ( tn_count == 0 )
			return;
		
		int iteration = 0;
		
		String where_cl_1, where_cl_2 ;
		int pos=0;
		
		String target_naming = (isOid ? " TARGET_OID " : " TARGET_NAME ");
		String targetOp = " in ";
		
		
		
		//compute the number of fields for the row
		int numFields = 0; 
		if(ActivityInstance.checkStatusValue(status))
			numFields++;
		if(ActivityInstance.checkStatusValue(prev_status))
			numFields++;
		if(start_time != null)
			numFields++;
		if(completion_time != null)
			numFields++;
		if(errorInfo != null)
			numFields++;
		if(error_code != -1)
			numFields++;
		
		// A row with no fields would update nothing, so at least one attribute must be set. An
		// error_code of -1 means not set.
		if(numFields<=0)
			throw new IllegalArgumentException("updateTargetStatus all fields are null");
		 
		val_row theRow = RIM_Session.create_row( "ACT_STATUS_TGT", numFields);

		// Budget for the where clause of each batch. Every field set in the row uses up its value
		// length plus a fixed amount. For example, status 3 costs 1 + 11 = 12, which leaves 977.
		int availableSpace = 989;
		//subtract the space used by each field from the available space
		int temp_len = 0;
		if(ActivityInstance.checkStatusValue(status))
		{
			RIM_Session.add_field( theRow, "STATUS", status);
			temp_len = String.valueOf(status).length();
			availableSpace -= (temp_len + 11);
		}
		if(ActivityInstance.checkStatusValue(prev_status))
		{
			RIM_Session.add_field( theRow, "PREV_STATUS", prev_status);
			temp_len = String.valueOf(prev_status).length();
			availableSpace -= (temp_len + 16);
		}
		if(start_time != null)
		{  	
			String start_time_str = formatter.format(start_time).toString();
			RIM_Session.add_date_field( theRow, "START_TIME", start_time_str);
			temp_len = start_time_str.length();
			availableSpace -= (temp_len + 16);
		}
		if(completion_time != null)
		{
			String comp_time_str = formatter.format(completion_time).toString() ;
			RIM_Session.add_date_field( theRow, "COMPLETION_TIME", comp_time_str);
			temp_len = comp_time_str.length();
			availableSpace -= (temp_len + 21);
		}
		if(errorInfo != null)
		{
			RIM_Session.add_field( theRow, "ERROR_INFO", errorInfo);
			temp_len = errorInfo.length();
			availableSpace -= (temp_len + 15);
		}
		if(error_code != -1)
		{
			RIM_Session.add_field( theRow, "ERROR_CODE", error_code);
			temp_len = String.valueOf(error_code).length();
			availableSpace -= (temp_len + 15);
		}
		
		// Each pass issues one update for the next run of target names. The first name of a run is
		// always taken, even if it alone exceeds the budget, so pos advances on every pass and the
		// loop ends.
		while ( tn_count - pos > 0 )
		{
			where_cl_1 = new StringBuffer()
			.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(planId) ).append( "'" )
			.append( " and " ).append( " ACTIVITY_ID " ).append( "=" ).append( activityId )
				.append( " and " ).append( " REC_NUMBER " ).append( "=" ).append( numSeq )
				.append( " and " ).append( target_naming ).append( targetOp ).append( "(" )
				.append( "'" ).append( prepareStringForQuery(target_names[pos++]) ).append( "'" ).toString();

			for( ; tn_count - pos > 0; pos++ )
			{
				where_cl_2 = new StringBuffer()
					.append(", '").append(prepareStringForQuery(target_names[pos])).append( "'" ).toString();
				
				// The next name is added only if the clause, with its closing bracket, still fits
				// the budget. Otherwise it starts the next batch.
				if ( where_cl_1.length() + where_cl_2.length() + ")".length() > availableSpace )
					break;
				
				where_cl_1 = new StringBuffer().append(where_cl_1).append(where_cl_2).toString();
			}
			
			where_cl_1 = new StringBuffer().append(where_cl_1).append(")").toString();
		
  			trace.trace(4, "Updating rows; whereClause[" + iteration +"]=" + where_cl_1);
			session.update_rows( theRow, where_cl_1 );
		 
			iteration++;
		}
	}

	public void updateActivityPriority(String plan_id, int seq_number,
			int activity_id, int priority) throws Exception
	{
		if ( plan_id == null || activity_id < 0 || seq_number < 0 )
		{
			String msg = "updateActivityPriority received null parameter(s)";
			
			IllegalArgumentException e = new IllegalArgumentException(msg);
			
			trace.trace(2, msg);
			
			throw e;
		}
		
		String where_cl = null;
		
		where_cl = new StringBuffer()
		.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(plan_id) ).append( "'" )
		.append( " and " ).append(" ACTIVITY_ID ").append( "=" ).append( activity_id )
		.append( " and " ).append(" REC_NUMBER ").append( "=" ).append( seq_number ).toString();
		
		int numFields = 1; 
		val_row theRow = RIM_Session.create_row( "ACTIVITY_STATUS", numFields);
		RIM_Session.add_field( theRow, "PRIORITY", priority);
		
		session.update_rows( theRow, where_cl );
	}
public void updateActivityPriority(String plan_id, int seq_number,
							Vector ids, int priority) throws Exception
	{
		if ( plan_id == null  || seq_number < 0 || ids == null)
		{
			String msg = "updateActivityPriority received null parameter(s)";
			
			IllegalArgumentException e = new IllegalArgumentException(msg);
			
			trace.trace(2, msg);
			
			throw e;
		}
		
		String where_cl = null;
		
		// The clause is left with an open bracket, which the last id in the loop closes. For this
		// reason an empty vector must return before update_rows.
		where_cl = new StringBuffer()
			.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(plan_id) ).append( "'" )
				.append( " and " ).append(" REC_NUMBER ").append( "=" ).append( seq_number )
				.append(" and ").append("(").toString();
		
		int vectorSize = ids.size();
		if (vectorSize == 0){
					return;		
		}
		else
		{
			for( int i = 0 ; i < ids.size(); i++)
			{
				// Every element must be an Activity, otherwise a ClassCastException is thrown. The
				// id is compared as a quoted string.
				Activity act = (Activity) ids.elementAt(i);
				where_cl = new StringBuffer().append(where_cl).append(" ACTIVITY_ID ='").append( prepareStringForQuery(String.valueOf(act.getActivityID())) ).append( "'" ).toString();
			 	if ( i < ids.size() - 1)
			 		where_cl = new StringBuffer().append(where_cl).append( " or " ).toString() ;
			 	else
			 		where_cl = new StringBuffer().append(where_cl).append(")").toString();
			}
		}		
		int numFields = 1; 
		val_row theRow = RIM_Session.create_row( "ACTIVITY_STATUS", numFields);
		RIM_Session.add_field( theRow, "PRIORITY", priority);
		
		session.update_rows( theRow, where_cl );
	}
	
	public void updateFrequencyInformation(String plan_id,  int rec_type) throws Exception
	{
		// A rec_type of 0 is rejected along with a null plan id.
		if ( plan_id == null  || rec_type == 0)
		{
			String msg = "updateActivityPriority received null parameter(s)";
			
			IllegalArgumentException e = new IllegalArgumentException(msg);
			
			trace.trace(2, msg);
			
			throw e;
		}
		
		String where_cl = null;
		trace.trace(4, "rec_type =" + rec_type );
		
		where_cl = new StringBuffer()
		.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(plan_id) ).append( "'" ).toString();
		
		int numFields = 1; 
		val_row theRow = RIM_Session.create_row( "ACTIVITY_PLAN", numFields);
		RIM_Session.add_field( theRow,"REC_TYPE", rec_type);
		
		session.update_rows( theRow, where_cl );
	}
	
	
	/**
	 * Runs a small query and reads the first row only to prove the session works. Failures surface
	 * as exceptions; the row itself is ignored.
	 */
	public void checkConnection() throws Exception
	{
		trace.trace(4, "Checking db connection" );
		QueryTableDescription qtd = null;
		ResultSet rs = null;
		qtd = new QueryTableDescription("planner","APPL_OPERATION", ACT_APPL_OPERATION);
		QueryParameters qp = new QueryParameters(" PACKAGE = 'test' "  ,false);
		rs =  qtd.createResultSet(session, qp, 200);
		rs.next();
	}


	public void removeStatusAndActivityPlan(String planId,int startOverType) throws Exception{
	
		// Status rows are deleted first. The ACTIVITY_PLAN row is then kept when its rec type is 1
		// to 4 and removed otherwise.
		deletePlanStatus(planId,startOverType);
		ResultSet planToCheck = getPlan(planId);
		if(!planToCheck.next()){
			trace.trace(4, "PlanToCheck in Activity Plan for planId: "+planId + " is empty");
		}
		else
		{
			int recType = getRecType(planToCheck);
			System.out.println("DBINTERFACE:  before check recType "+recType);			
			
			if( (recType != 1) &&
				(recType != 2) &&
				(recType != 3) &&
				(recType != 4) ){  
			
				delete_ACTIVITY_PLAN(planId);
				trace.trace(4, "Plan with planID= "+ planId+"  removed in Activity_Plan");
			}
		}
	
	}
	
	/**
	 * Inserts rows in slices of at most calculateMaxRimRows rows, which is re-read for every
	 * slice. If a slice fails, earlier slices stay inserted and any commits already made are not
	 * undone here.
	 */
	public void insert_rows( val_row[] rows, RIM_Session rim_session,
		PlanInstanceManager.Counter counter_db ) throws Exception
	{
		trace.trace(4, ">>> insert_rows" );
		
		int num_rows = rows.length;
		trace.trace(4, "rows are: " + num_rows );
		
		// insert by slices
		val_row[] cur_rows;
		int cur_rspan = 0;
		int cur_rstart = 0;
		
		while (num_rows > 0 )
		{
			trace.trace(4, "rows are:" + num_rows  );
			
			cur_rspan = calculateMaxRimRows();
			
			trace.trace(4, "max_rim_insert_rows_commit_interval is:" +cur_rspan );
			cur_rows = new val_row[cur_rspan];
			
			trace.trace(4, "Copying " + Math.min(num_rows, cur_rspan)
								+ " starting from " + cur_rstart);
			
			if (num_rows >= cur_rspan)
			{
				trace.trace(5, "inserting " +  cur_rspan );
				System.arraycopy(rows, cur_rstart, cur_rows, 0, cur_rspan);
				int ret = rim_session.insert_rows(cur_rows);
				// A return of 0 from insert_rows means failure, which is reported by throwing.
				if (ret == 0)
					throw new Exception("Error in insert_rows. Check RIM log");
				// Commits only when the caller's counter says its interval is used up. For
				// example, with 500 left and a slice of 500, decrement decides whether to commit
				// now.
				if ( counter_db != null && counter_db.decrement( cur_rspan ) ) {
					rim_session.commit(); 
				}
				cur_rstart += cur_rspan;
				num_rows -= cur_rspan;
			}
			else
			{
				trace.trace(5, "inserting " +  num_rows + " rows" );
				cur_rows = new val_row[num_rows];
				System.arraycopy(rows, cur_rstart, cur_rows, 0, num_rows);
				int ret = rim_session.insert_rows(cur_rows);
				if (ret == 0)
					throw new Exception("Error in insert_rows. Check RIM log");
				if ( counter_db != null && counter_db.decrement( num_rows ) ) {
					rim_session.commit();
				}
				cur_rstart += num_rows;
				num_rows -= num_rows;
			}
		}
		
		trace.trace(4, "inserted rows are: " + cur_rstart );
		trace.trace(4, "<<< insert_rows" );
	}
	
	/**
	 * Slice size is the pending count of this object's counter, capped at 500. It falls back to
	 * 500 when there is no counter or it reports none.
	 */
	private int calculateMaxRimRows()
	{
		if ( counter != null && counter.get_how_many() != 0 ) {
			if ( counter.getCount() < 500 )
				return counter.getCount();
			else
				return 500;
		}
		else
			return 500;
	}
	
	
	
	 
}
