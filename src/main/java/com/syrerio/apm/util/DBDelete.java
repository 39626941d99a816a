package com.syrerio.apm.util;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * This class helps deleting the row of the ActivityPlanner database
 *
 */
public class DBDelete implements DBConstants 
{
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example \n5698-SWD "
			+ "\n(C)Copyright Example Corporation 2000, 2004 All Rights Reserved. "
			+ "\nUS Government Users Restricted Rights - Use, duplication or "
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";

	/**
	 * Creates a deleter working on the given session.
	 * 
	 * @param session
    */
	public DBDelete(RIM_Session session)
	{
		this.session = session;
	}

	/** Doubles single quotes so that a value can be put in an SQL string literal. */
	private static String escape(String value)
	{
		// Doubling each quote lets a value sit inside '...' in a where clause, so ab'c becomes
		// ab''c. A null value stays null, and the callers' string concatenation then writes the
		// four letters null between the quotes, which matches that text rather than an SQL NULL.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Delete the targets in the PLAN_TARGET database table for plan planId
	 * whose spec number is greater than specNum.
	 * 
	 * @param planId planId of the target to be deleted.
	 * @param specNum starting index of the target into the list.
	 * @throws Exception
	 */
	public void delete_PLAN_TARGET(String planId, int specNum) throws Exception
	{
		trace.trace(4, ">>> delete_PLAN_TARGET");

		// The comparison is strictly greater, so rows numbered up to and including specNum are
		// kept. For example, specNum 2 removes rows 3, 4 and higher.
		String where = " PLAN_ID " + "=" + "'" + escape(planId) + "'"	+ " and " + "SPEC_NUM " + ">" + specNum;

		trace.trace(4, "Deleting plan with id: " + planId + " specNum  : " + specNum);

		session.delete_rows("PLAN_TARGET", where);

		trace.trace(4, "<<< delete_PLAN_TARGET");
	}

	/**
	 * Delete the targets in the ACTIVITY_TARGET database table for plan planId and activity activityId
	 * whose spec number is greater than specNum.
	 * 
	 * @param planId planId of the target to be deleted.
	 * @param activityId activityId of the target to be deleted.
	 * @param specNum starting index of the target into the list.
	 * @throws Exception
	 */
	public void delete_ACTIVITY_TARGET(String planId, int activityId, int specNum) throws Exception
	{
		trace.trace(4, ">>> delete_ACTIVITY_TARGET");

		// This is the same trimming as for plan targets, limited to a single activity; numbers are
		// inserted unquoted because they are ints.
		String where = " PLAN_ID " + "=" + "'" + escape(planId) + "'"	+ " and " + "ACTIVITY_ID "+ "=" 
				+ activityId + " and " + "SPEC_NUM " + ">" + specNum;

		trace.trace(4, "Deleting plan with id: " + planId + "activity with id: "+
				activityId + " specNum  : " + specNum);

		session.delete_rows("ACTIVITY_TARGET", where);
		
		trace.trace(4, "<<< delete_ACTIVITY_TARGET");
	}
	/**
	 * Delete the plan plan with the id planId from ACTIVITY_PLAN and other its relationships.
	 * 
	 * @param planId plan planId to be deleted.
	 * @param commit
	 * @throws Exception
	 */
	public void delete_ACTIVITY_PLAN(String planId, boolean commit) throws Exception
	{
		trace.trace(4, ">>> delete_ACTIVITY_PLAN ");

		trace.trace(4, "deleting plan  with id:" + planId);
		
		// The same clause is applied to every table in turn. Tables that depend on activities are
		// cleared first, then ACTIVITY, and ACTIVITY_PLAN last, so the plan row is the final row
		// removed. If any step throws, the remaining steps are skipped and nothing is committed
		// here.
		String where = " PLAN_ID " + "=" + "'" + escape(planId) + "'"; 

		// Deleting children nodes of plan
		trace.trace(4, "Deleting from ACT_LAYOUT");
		session.delete_rows("ACT_LAYOUT", where);
		
		trace.trace(4, "Deleting from EXECUTION_WINDOW");
		session.delete_rows("EXECUTION_WINDOW", where);
		
		trace.trace(4, "Deleting from ACT_TARGET_SPEC");
		session.delete_rows("ACT_TARGET_SPEC", where);

		trace.trace(4, "Deleting from ACTIVITY_TARGET");
		session.delete_rows("ACTIVITY_TARGET", where);
		
		trace.trace(4, "Deleting from ACT_PARAMETER");
		session.delete_rows("ACT_PARAMETER", where);
		
		trace.trace(4, "Deleting from ACTIVITY");
		session.delete_rows("ACTIVITY", where);
			
		trace.trace(4, "Deleting from PLAN_TARGET_SPEC");
		session.delete_rows("PLAN_TARGET_SPEC", where);
		
		trace.trace(4, "Deleting from PLAN_TARGET");
		session.delete_rows("PLAN_TARGET", where);
		
		trace.trace(4, "Deleting from VARIABLE");
		session.delete_rows("VARIABLE", where);
		
		trace.trace(4, "Deleting from ACTIVITY_PLAN");
		session.delete_rows("ACTIVITY_PLAN", where);
		
		// Passing false leaves the deletes uncommitted, so the caller can combine them with other
		// changes and commit once.
		if (commit)
		{
			trace.trace(4, "delete_ACTIVITY_PLAN with commit");
			session.commit();	
		}
		
		trace.trace(4, "<<< delete_ACTIVITY_PLAN");
	}

	/**
	 * Delete the plan plan with the id planId from ACTIVITY_PLAN and other its relationships,
	 * without commit 
	 * 
	 * @param planId plan planId to be deleted.
	 * @throws Exception
	 * 
	 * @see com.syrerio.apm.util.DBDelete#delete_ACTIVITY_PLAN(String, boolean)
	 */
	public void delete_ACTIVITY_PLAN(String planId) throws Exception
	{
		delete_ACTIVITY_PLAN(planId, false);
	}
	
	/**
	 * Delete plan execution plan identified by planId with its recursive number.
	 * It deletes from tables act_status_tgt and activity_status if deleteActivityStatus is set,
	 * and from act_plan_status if deletePlanStatusRows is set.
	 * Commits the changes if commit is set.
	 * 
	 * @param planId id to be deleted.
	 * @param recNumber rec_num to be deleted.
	 * @param deleteActivityStatus
	 * @param deletePlanStatusRows
	 * @param commit
	 * @throws Exception
	 */
	public void deletePlanStatus(String planId, int recNumber, boolean deleteActivityStatus, 
			boolean deletePlanStatusRows, boolean commit) throws Exception
	{
		trace.trace(4, ">>> deletePlanStatus");
		// This clause uses REC_NUMBER and serves ACT_STATUS_TGT and ACTIVITY_STATUS.
		// ACT_PLAN_STATUS names the column REC_NUM, so it needs its own clause below.
		String where = " PLAN_ID " + "=" + "'" + escape(planId) + "'"	+ " and " + " REC_NUMBER " + "=" + recNumber;

		trace.trace(4, "Deleting plan status for plan: " + planId + " recursion: " + recNumber);
		
		if (deleteActivityStatus)
		{
			trace.trace(3, "Deleting from ACT_STATUS_TGT");
			session.delete_rows("ACT_STATUS_TGT", where);

			trace.trace(3, "Deleting from ACTIVITY_STATUS");
			session.delete_rows("ACTIVITY_STATUS", where);
		}

		if (deletePlanStatusRows)
		{
			trace.trace(3, "Deleting from ACT_PLAN_STATUS");
			String whereTmp = " PLAN_ID " + "=" + "'" + escape(planId) + "'"	+ " and " + " REC_NUM " + "=" + recNumber;
			session.delete_rows("ACT_PLAN_STATUS", whereTmp);
		}

		if (commit)
		{
			trace.trace(4, "deletePlanStatus with commit");
			session.commit();	
		}

		trace.trace(4, "<<< deletePlanStatus");
	}

	/**
	 * It deletes from tables ac_plan_status, activity_status and act_status_tgt tables 
	 * without commit.
	 * 
	 * @param planId id to be deleted.
	 * @param recNumber rec_num to be deleted.
	 * @throws Exception
	 * 
	 * @see com.syrerio.apm.util.DBDelete#deletePlanStatus(String, int, boolean, boolean, boolean)
	 */
	public void deletePlanStatus(String planId, int recNumber) throws Exception
	{
		// All three status tables are cleared here, but the caller must still commit.
		deletePlanStatus(planId, recNumber, true, true, false);
	}

	/**
	 * Delete plan execution plan identified by planId with its recursive number,
	 * without commit.
	 * 
	 * @param planId id to be deleted.
	 * @param recNumber rec_num to be deleted.
	 * @param deleteActivityStatus
	 * @param deletePlanStatusRows
	 * @throws Exception
	 * 
	 * @see com.syrerio.apm.util.DBDelete#deletePlanStatus(String, int, boolean, boolean, boolean)
	 */
	public void deletePlanStatus(String planId, int recNumber, 
			boolean deleteActivityStatus, 
			boolean deletePlanStatusRows) throws Exception
	{
		deletePlanStatus(planId, recNumber, deleteActivityStatus, deletePlanStatusRows, false);
	}

	/**
	 * Deletes all the activity status relationships of the plan status recursive number recNumber 
	 * into the table act_status_tgt.<br> 
	 * Activities are in activityIds on database ACTIVITY_STATUS for the recursive number passed as parameter.
	 * Commit the changes for each activity relationship.
	 * 
	 * @param planId activity planId to be deleted.
	 * @param recNumber recursive number of the activity to be deleted.
	 * @param activityIds list of integer activity ids into plan planId.
	 * @throws Exception
	 */
	public void deleteActivityStatusWithCommit(String planId, int recNumber, List activityIds) 
	throws Exception
	{
		trace.trace(4, ">>> deleteActivityStatus");
		// A null or empty list deletes nothing and commits nothing.
		if (activityIds != null && activityIds.size() > 0)
		{
			// The clause ends with "ACTIVITY_ID =", and each activity id is appended inside the
			// loop.
			String where = " PLAN_ID " + "=" + "'" + escape(planId) + "'" + " and " + 
			" REC_NUMBER " + "=" + recNumber + " and " + 
			" ACTIVITY_ID " + "=";

			for(Iterator iter = activityIds.iterator(); iter.hasNext(); )
			{
				// Every element must be an Integer; any other type throws ClassCastException.
				int activityId = ((Integer)iter.next()).intValue();
				trace.trace(4, "Deleting from ACT_STATUS_TGT");
				session.delete_rows("ACT_STATUS_TGT", where + activityId);

				trace.trace(4, "Deleting from ACTIVITY_STATUS");
				session.delete_rows("ACTIVITY_STATUS", where + activityId);

				// Delete variable status
				delete_VARIABLE(planId, planId + "_" + activityId);
				// The commit runs once per activity. If a later activity fails, the activities
				// already processed stay deleted.
				session.commit();
			}
		}
		trace.trace(4, "<<< deleteActivityStatus");
	}

	/**
	 * Deletes the status of the plan plan, recursive number recNumber.<br> 
	 * Its relationships are deleted with the recursive number, 
	 * plus the activity status for all its activities on activity existing into plan.
	 * Deletion order: ACT_STATUS_TGT, ACTIVITY_STATUS, ACT_PLAN_STATUS.
	 * Commit the changes for each activity relationship.
	 * 
	 * @param plan activity planId to be deleted and relative status at recursive number recNumber.
	 * @param recNumber recursive number of the activity to be checked.
	 * @throws Exception
	 */
	public void deletePlanStatusWithCommit(ActivityPlan plan, int recNumber) 
	throws Exception
	{
		trace.trace(4, ">>> deletePlanStatusWithCommit");

		String planId = plan.getPlanID();
		String where = " PLAN_ID " + "=" + "'" + escape(planId) + "'" + " and " + 
		" REC_NUMBER " + "=" + recNumber;

		// Only activities currently held by the plan object are covered, and target rows are
		// committed one activity at a time. ACTIVITY_STATUS and then ACT_PLAN_STATUS follow, each
		// with its own commit, so a failure partway leaves the earlier tables already cleared.
		for(Enumeration en = plan.getActivities(); en.hasMoreElements();)
		{
			Activity activity = (Activity)en.nextElement();
			
			trace.trace(4, "Deleting from ACT_STATUS_TGT");
			session.delete_rows("ACT_STATUS_TGT", where + " and " + " ACTIVITY_ID " + "=" +
					activity.getActivityID());
			
			session.commit();
		}

		trace.trace(4, "Deleting from ACTIVITY_STATUS");
		session.delete_rows("ACTIVITY_STATUS", where);
		session.commit();
		
		trace.trace(4, "Deleting from ACT_PLAN_STATUS");
		String whereTmp = " PLAN_ID " + "=" + "'" + escape(planId) + "'" + " and " + 
		" REC_NUM " + "=" + recNumber;
		session.delete_rows("ACT_PLAN_STATUS", whereTmp);
		session.commit();

		trace.trace(4, "<<< deletePlanStatusWithCommit");
	}
	
	/**
	 * Delete the application named applicationType from the PLUGIN_FILE_INFO
	 * and APPL_OPERATION database tables, without commit.
	 * 
	 * @param applicationType task application name to be deleted.
	 * @throws Exception
	 */
	public void delete_APPL_OPERATION(String applicationType) throws Exception
	{
		trace.trace(4, ">>> delete_APPL_OPERATION");

		String where = " APPLICATION_TYPE " + "=" + "'" + escape(applicationType) + "'";  
		
		// PLUGIN_FILE_INFO is cleared before APPL_OPERATION; neither delete is committed here.
		session.delete_rows("PLUGIN_FILE_INFO", where);

		session.delete_rows("APPL_OPERATION", where);
		
		trace.trace(4, "<<< delete_APPL_OPERATION");
	}

	
	/**
	 * Delete a variable called name in the VARIABLE database table for plan identified by planId,
	 * without commit.
	 * 
	 * @param planId planId of the variable to be deleted.
	 * @param name variable name to be deleted.
	 * @throws Exception
	 */
	public void delete_VARIABLE(String planId, String name) throws Exception
	{
		trace.trace(4, ">>> delete_VARIABLE");

		String where = " PLAN_ID " + "=" + "'" + escape(planId) + "'"	+ " and " + 
		" NAME " + "=" + "'" + escape(name) + "'";

		session.delete_rows("VARIABLE", where);
		
		trace.trace(4, "<<< delete_VARIABLE");
	}

	/**
	 * Delete the application named applicationType from the APPL_ERRLEV database table.
	 * It deletes the row on the table having applicationType and errorLevel attributes specified.
	 * 
	 * @param applicationType working task application type name.
	 * @param errorLevel errorLevel of the task
	 * @throws Exception
	 */
	public void delete_APPL_ERRLEV(String applicationType, int errorLevel) throws Exception
	{
		trace.trace(4, ">>> delete_APPL_ERRLEV");

		String where = " APPLICATION_TYPE " + "=" + "'" + escape(applicationType) + "'" +
		" and " + " ERROR_LEVEL " + "=" + errorLevel;  

		session.delete_rows("APPL_ERRLEV", where);

		trace.trace(4, "<<< delete_APPL_ERRLEV");
	}

	/**
	 * Delete all the locks of the plan identified by planId from the PLAN_LOCKS database table.
	 * 
	 * @param planId id of the plan whose locks are deleted.
	 * @throws Exception
	 */
	public void delete_PLAN_LOCKS(String planId) throws Exception
	{
		trace.trace(4, ">>> delete_PLAN_LOCKS");

		String where = " PLAN_ID " + "=" + "'" + escape(planId) + "'"; 

		session.delete_rows("PLAN_LOCKS", where);

		trace.trace(4, "<<< delete_PLAN_LOCKS");
	}

	/**
	 * Delete all the rows on the installed tasks APPL_ERRLEV database table.
	 * having applicationType attribute specified.
	 * 
	 * @param applicationType working task application type name.
	 * @throws Exception
	 */
	public void delete_APPL_ERRLEV(String applicationType) throws Exception
	{
		trace.trace(4, ">>> delete_APPL_ERRLEV");

		// Unlike the two-argument overload, this removes the rows for every error level.
		String where = " APPLICATION_TYPE " + "=" + "'" + escape(applicationType) + "'";  
		session.delete_rows("APPL_ERRLEV", where);

		trace.trace(4, "<<< delete_APPL_ERRLEV");
	}

	/**
	 * Remove a filter that matches queryName and principle from the USER_PARAMETER table.
	 * @param queryName
	 * @param principle
	 * @throws Exception
	 */
	public void removeFilter(String queryName, String principle) throws Exception
	{
		trace.trace(4, ">>> removeFilter");

		// A row is removed only when both the query name and the principle match.
		String where = "QUERY_NAME=" + "'"+escape(queryName) + "'" + " and " 
		+ "PRINCIPLE" + "=" + "'" + escape(principle) + "'";
		
		session.delete_rows("USER_PARAMETER", where);
		trace.trace(4, "<<< removeFilter");
	}
	
	/**
	 * Removes the plan execution status for the given recursive number and commits.
	 * Then reads the plan from ACTIVITY_PLAN and deletes it
	 * unless its rec type is 1, 2, 3 or 4; errors of that deletion are ignored.
	 * @param planId id to be deleted.
	 * @param recNumber rec_num to be deleted.
	 * @throws Exception
	 */
	public void removeStatusAndActivityPlan(String planId, int recNumber) throws Exception
	{
		trace.trace(4, ">>> removeStatusAndActivityPlan");

		deletePlanStatus(planId, recNumber);

		// The status deletes are committed before the plan row is read and possibly deleted.
		session.commit();

		// Read the plan to check its rec type
		DBQuery dbq = new DBQuery(session);

		ResultSet planToCheck = dbq.getPlan(planId);
		try
		{

		// When the plan no longer exists, only the status rows have been removed.
		if(!planToCheck.next())
		{
			trace.trace(4,"PlanToCheck in Activity Plan "+
					"for planId: " + planId + " is empty");
		}
		else
		{
			int rec_type =  DBInterface.getRecType(planToCheck);

			// A rec type of 1, 2, 3 or 4 keeps the plan definition; any other value removes it.
			if ((rec_type != 1)&&(rec_type != 2) &&
					(rec_type != 3)&&(rec_type != 4))
			{
				// Any exception from this delete is passed to the caller. This delete is not
				// committed here.
				delete_ACTIVITY_PLAN(planId);

				trace.trace(4, "Plan with planID= "+planId+
				"  removed in Activity_Plan");
			}
		}
		}
		finally
		{
			Statement stmt = planToCheck.getStatement();
			planToCheck.close();
			if (stmt != null) stmt.close();
		}
		trace.trace(4, "<<< removeStatusAndActivityPlan");
	}
	
	/**
	 * Deletes the plan status of the activity targets of a plan for a recursive number.  
	 * Activity with id activity belonging to the plan with id plan is passed as parameter. 
	 * @param plan id to be deleted.
	 * @param recNumber rec_num to be deleted.
	 * @param activity whose targets have to be deleted
	 * @throws Exception
	 */
	public void deleteTargetStatusWithCommit(ActivityPlan plan, int recNumber, Activity activity) 
	throws Exception
	{
		trace.trace(4, ">>> deleteTargetStatusWithCommit ");

		String planId = plan.getPlanID();
		int activityId = activity.getActivityID();
		String where = " PLAN_ID " + "=" + "'" + escape(planId) + "'" + " and " + 
		" REC_NUMBER " + "=" + recNumber;

		String whereTgt = where + " and " + " ACTIVITY_ID " + "=";

		trace.trace(4,"whereTgt is:"+whereTgt);
		trace.trace(4," activityid is:"+activityId);
		
		trace.trace(4, "Deleting from ACT_STATUS_TGT");
		// Only this activity's target status rows are removed; ACTIVITY_STATUS and ACT_PLAN_STATUS
		// are left untouched.
		session.delete_rows("ACT_STATUS_TGT", whereTgt + activityId);
		session.commit();


		trace.trace(4, "<<< deleteTargetStatusWithCommit");
	}

	/** Contains the RIM_Session opened or provided by another class.*/
	private RIM_Session session = null;

	/** References to Trace object */
	private Trace trace = new Trace(this.getClass().getName());
}
