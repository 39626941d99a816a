package com.syrerio.apm.util;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * Class used to remove entries from the APM database.
 */
public class DBDelete implements DBConstants {

	public static final String bin_copyright =
	'\n'
		+ "\nLicensed Materials - Property of Example Vendor "
		+ "\n5698-SWD "
		+ "\n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. "
		+ "\nUS Government Users Restricted Rights - Use, duplication or "
		+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor."
		+ '\n'
		+ '\n';	
		
	/**
	* Constructor
	*/
	public DBDelete(RIM_Session s_) {
			//Sets the RIM session
			session = s_;
		}

	// METHODS

	public void delete_PLAN_TARGET(
			String planId_,
			int specNum_)
			throws Exception {
				// Removes only rows whose SPEC_NUM is greater than specNum_. With specNum_ 3, rows
				// 4, 5 and up go and rows up to 3 stay. Nothing is committed here.
				trace.trace(4, ">>> delete_PLAN_TARGET");
				//Special deletes
				String whereSp = " PLAN_ID ='" + escapeQuotes(planId_) + "'" + " and " + "SPEC_NUM " + ">" + specNum_;
				trace.trace(
					4,
					"Deleting plan with id: " + planId_ + " specNum  : " + specNum_);
				session.delete_rows("PLAN_TARGET", whereSp);
				trace.trace(4, "<<< delete_PLAN_TARGET");
			}

	public void delete_ACTIVITY_TARGET(
			String planId_,
			int activityId_,
			int specNum_)
			throws Exception {
				// Same cut-off as delete_PLAN_TARGET, limited to one activity. Nothing is
				// committed here.
				trace.trace(4, ">>> delete_ACTIVITY_TARGET");
				//Special deletes
				String whereSp =
					" PLAN_ID ='"
						+ escapeQuotes(planId_)
						+ "'"
						+ " and "
						+ "ACTIVITY_ID "
						+ "="
						+ activityId_
						+ " and "
						+ "SPEC_NUM "
						+ ">"
						+ specNum_;
				trace.trace(
					4,
					"Deleting plan with id: "
						+ planId_
						+ "activity with id: "
						+ activityId_
						+ " specNum  : "
						+ specNum_);
				session.delete_rows("ACTIVITY_TARGET", whereSp);
				trace.trace(4, "<<< delete_ACTIVITY_TARGET");
			}

	public void delete_ACTIVITY_PLAN(String planId_)
		throws Exception {
			// Nothing is committed here, so the caller decides when the deletes take effect.
			// ACTIVITY_PLAN is removed last, after every table keyed by the same PLAN_ID, so a
			// failure partway leaves the plan row in place. Status tables are not touched.
			trace.trace(4, ">>> delete_ACTIVITY_PLAN ");
			trace.trace(4, "deleting plan  with id:" + planId_);

			//Special deletes
			String whereSp = " PLAN_ID ='" + escapeQuotes(planId_) + "'";

			trace.trace(4, "Deleting from ACT_LAYOUT");
			session.delete_rows("ACT_LAYOUT", whereSp);

			trace.trace(4, "Deleting from EXECUTION_WINDOW");
			session.delete_rows("EXECUTION_WINDOW", whereSp);

			trace.trace(4, "Deleting from ACT_TARGET_SPEC");
			session.delete_rows("ACT_TARGET_SPEC", whereSp);

			trace.trace(4, "Deleting from ACTIVITY_TARGET");
			session.delete_rows("ACTIVITY_TARGET", whereSp);

			trace.trace(4, "Deleting from ACT_PARAMETER");
			session.delete_rows("ACT_PARAMETER", whereSp);

			trace.trace(4, "Deleting from ACTIVITY");
			session.delete_rows("ACTIVITY", whereSp);

			trace.trace(4, "Deleting from PLAN_TARGET_SPEC");
			session.delete_rows("PLAN_TARGET_SPEC", whereSp);

			trace.trace(4, "Deleting from PLAN_TARGET");
			session.delete_rows("PLAN_TARGET", whereSp);

			trace.trace(4, "Deleting from VARIABLE");
			session.delete_rows("VARIABLE", whereSp);

			trace.trace(4, "Deleting from ACTIVITY_PLAN");
			session.delete_rows("ACTIVITY_PLAN", whereSp);

			trace.trace(4, "<<< delete_ACTIVITY_PLAN");
		}

	public void deletePlanStatus(
			String planId_,
			int recNumber_,
			boolean deleteActivitiesStatus_,
			boolean deletePlanStatus_)
			throws Exception {
				trace.trace(4, ">>> deletePlanStatus");

				//Special deletes
				String whereSp = " PLAN_ID ='" + escapeQuotes(planId_) + "'" + " and " + " REC_NUMBER " + "=" + recNumber_;
				trace.trace(
					4,
					"Deleting plan status for plan: " + planId_ + " recursion: " + recNumber_);
				// Target status rows are removed before activity status rows.
				if (deleteActivitiesStatus_) {
					//delete activity status only if required
					trace.trace(3, "Deleting from ACT_STATUS_TGT");
					session.delete_rows("ACT_STATUS_TGT", whereSp);
					trace.trace(3, "Deleting from ACTIVITY_STATUS");
					session.delete_rows("ACTIVITY_STATUS", whereSp);
				}
				if (deletePlanStatus_) {
					//delete plan status only if required
					trace.trace(3, "Deleting from ACT_PLAN_STATUS");
					// ACT_PLAN_STATUS names the recursion column REC_NUM rather than REC_NUMBER,
					// so the condition is rebuilt for it.
					whereSp =
						" PLAN_ID ='"
							+ escapeQuotes(planId_)
							+ "'"
							+ " and "
							+ " REC_NUM "
							+ "="
							+ recNumber_;
					session.delete_rows("ACT_PLAN_STATUS", whereSp);
				}
				trace.trace(4, "<<< deletePlanStatus");
			}

	public void deletePlanStatus(String planId_, int recNumber_)
		throws Exception {
			deletePlanStatus(planId_, recNumber_, true, true);
		}

	/**
	* Method used to delete part of the status: the rows in ACTIVITY_STATUS and ACT_STATUS_TGT tables
	* of the given plan and recursion for each activity ID listed in list_activity, together with
	* the matching VARIABLE row. Commits after each activity.
	* @param planId_
	* @param recNumber_
	* @param list_activity
	* @throws Exception
	*/
	public void deleteActivityStatusWithCommit(
			String planId_,
			int recNumber_,
			List list_activity)
			throws Exception {
				trace.trace(4, ">>> deleteActivityStatus");

				// A null or empty list does nothing. Elements must be Integer objects; anything
				// else throws ClassCastException.
				if (list_activity != null && list_activity.size() > 0) {
					//Construct where parameters
					String whereSp =
						" PLAN_ID ='"
							+ escapeQuotes(planId_)
							+ "'"
							+ " and "
							+ " REC_NUMBER "
							+ "="
							+ recNumber_
							+ " and "
							+ " ACTIVITY_ID "
							+ "=";

					Integer ID = null;
					for (Iterator it = list_activity.iterator(); it.hasNext();) {
						ID = (Integer) it.next();
						int activityID = ID.intValue();
						//delete the entries in ACT_STATUS_TGT table
						trace.trace(4, "Deleting from ACT_STATUS_TGT");
						session.delete_rows("ACT_STATUS_TGT", whereSp + activityID);
						//delete the entries in ACTIVITY_STATUS table
						trace.trace(4, "Deleting from ACTIVITY_STATUS");
						session.delete_rows("ACTIVITY_STATUS", whereSp + activityID);
						// The variable name joins plan and activity, so plan "P1" with activity 7
						// gives "P1_7".
						delete_VARIABLE(planId_, planId_ + "_" + activityID);
						// Committing per activity keeps the deletes for earlier activities if a
						// later one fails.
						session.commit();
					}
				}
				trace.trace(4, "<<< deleteActivityStatus");
			}

	/**
	* Method used to delete the status for an existing plan from tables : ACT_PLAN_STATUS, ACTIVITY_STATUS, ACT_STATUS_TGT
	* @param plan_
	* @param recNumber_
	* @throws Exception
	*/
	public void deletePlanStatusWithCommit(ActivityPlan plan_,
			int recNumber_)
			throws Exception {
				trace.trace(4, ">>> deletePlanStatusWithCommit");

				//get the plan ID
				String planId = plan_.getPlanID();
				//Construct where parameters
				String whereSp =
					" PLAN_ID ='"
						+ escapeQuotes(planId)
						+ "'"
						+ " and "
						+ " REC_NUMBER "
						+ "="
						+ recNumber_;

				//construct the whereSTgt parameter
				Enumeration it = plan_.getActivities();
				// Target status is removed one activity at a time for the plan's own activities,
				// with a commit after each. Activity status is then removed for the whole plan and
				// recursion in a single statement.
				String whereSTgt = whereSp + " and " + " ACTIVITY_ID " + "=";
				Activity a = null;
				//delete activities targets
				while (it.hasMoreElements()) {
					a = (Activity) it.nextElement();
					trace.trace(4, "Deleting from ACT_STATUS_TGT");
					session.delete_rows("ACT_STATUS_TGT", whereSTgt + a.getActivityID());
					session.commit();
				}
				//delete activities statuses
				trace.trace(4, "Deleting from ACTIVITY_STATUS");
				session.delete_rows("ACTIVITY_STATUS", whereSp);
				session.commit();
				//delete the plan status
				trace.trace(4, "Deleting from ACT_PLAN_STATUS");
				// The recursion column is REC_NUM here, as in deletePlanStatus.
				whereSp =
					" PLAN_ID ='"
						+ escapeQuotes(planId)
						+ "'"
						+ " and "
						+ " REC_NUM "
						+ "="
						+ recNumber_;
				session.delete_rows("ACT_PLAN_STATUS", whereSp);
				session.commit();

				trace.trace(4, "<<< deletePlanStatusWithCommit");
			}

	/*
	* Deletes the rows of an application type from the PLUGIN_FILE_INFO and APPL_OPERATION tables.
	* @param applicationType_
	* @throws Exception
	*/
	public void delete_APPL_OPERATION(String applicationType_) throws Exception {
		trace.trace(4, ">>> delete_APPL_OPERATION");
		//delete plugin file info and operations
		String whereSp = " APPLICATION_TYPE ='" + escapeQuotes(applicationType_) + "'";
		// Plugin file rows go before operation rows. Nothing is committed here.
		session.delete_rows("PLUGIN_FILE_INFO", whereSp);
		session.delete_rows("APPL_OPERATION", whereSp);
		trace.trace(4, "<<< delete_APPL_OPERATION");
	}

	/*
	* delete_VARIABLE a row from VARIABLE table.
	* @param planId_
	* @param name_
	* @throws Exception
	*/
	public void delete_VARIABLE(String planId_, String name_) throws Exception {
		trace.trace(4, ">>> delete_VARIABLE");
		//delete from VARIABLE table the variable
		String whereSp =
			" PLAN_ID ='"
				+ escapeQuotes(planId_)
				+ "'"
				+ " and "
				+ " NAME "
				+ "="
				+ "'"
				+ escapeQuotes(name_)
				+ "'";
		session.delete_rows("VARIABLE", whereSp);
		trace.trace(4, "<<< delete_VARIABLE");
	}

	/*
	* delete_APPL_ERRLEV a row from APPL_ERRLEV table.
	* @param applicationType_
	* @param errorLevel_
	* @throws Exception
	*/
	public void delete_APPL_ERRLEV(String applicationType_, int errorLevel_) throws Exception {
		trace.trace(4, ">>> delete_APPL_ERRLEV");
		//construct the where parameter
		String whereSp =
			" APPLICATION_TYPE ='"
				+ escapeQuotes(applicationType_)
				+ "'"
				+ " and "
				+ " ERROR_LEVEL "
				+ "="
				+ errorLevel_;
		//delete from APPL_ERRLEV table the error level
		session.delete_rows("APPL_ERRLEV", whereSp);
		trace.trace(4, "<<< delete_APPL_ERRLEV");
	}

	/*
	 * Method to delete all from the PLAN_LOCKS table related to a plan id
	 * 
	 * @param plan_id
	 */
	public void delete_PLAN_LOCKS(String plan_id) throws Exception {
		
		trace.trace(4, ">>> delete_PLAN_LOCKS");
		//construct the where parameter
		String whereStr =
			" PLAN_ID ='"
				+ escapeQuotes(plan_id)
				+ "'"				
				;
		//delete from PLAN_LOCKS table the plan id
		session.delete_rows("PLAN_LOCKS", whereStr);
		trace.trace(4, "<<< delete_PLAN_LOCKS");			
	}

	
	/*
	* delete_APPL_ERRLEV the rows of an application type from APPL_ERRLEV table.
	* @param applicationType_
	* @throws Exception
	*/
	public void delete_APPL_ERRLEV(String applicationType_) throws Exception {
		trace.trace(4, ">>> delete_APPL_ERRLEV");
		//construct the where parameter
		String whereSp = " APPLICATION_TYPE ='" + escapeQuotes(applicationType_) + "'";
		//delete from APPL_ERRLEV table the error level
		session.delete_rows("APPL_ERRLEV", whereSp);
		trace.trace(4, "<<< delete_APPL_ERRLEV");
	}

	/*
	* removeFilter
	* @param queryName_
	* @param principle_
	*/
	public void removeFilter(String queryName_, String principle_) throws Exception {
		trace.trace(4, ">>> removeFilter");

		//construct the where parameter
		String whereSp2 =
			"QUERY_NAME='"
				+ escapeQuotes(queryName_)
				+ "'"
				+ " and "
				+ "PRINCIPLE"
				+ "="
				+ "'"
				+ escapeQuotes(principle_)
				+ "'";
		//delete from USER_PARAMETER table the userParams
		session.delete_rows("USER_PARAMETER", whereSp2);
		trace.trace(4, "<<< removeFilter");
	}

	/*
	* Method used to remove a status and, if the plan still exists in ACTIVITY_PLAN and its
	* record type is not 1, 2, 3 or 4, also its master plan in ACTIVITY_PLAN
	* @param planId
	* @param recursion
	*/
	public void removeStatusAndActivityPlan(String planId, int recursion) throws Exception {
		trace.trace(4, ">>> removeStatusAndActivityPlan");
		// The status deletion is committed before the plan is looked up, so it persists even if
		// the later steps fail.
		this.deletePlanStatus(planId, recursion);
		session.commit();
		//now check if the plan still exists
		DBQuery query = new DBQuery(session);
		ResultSet plan = query.getPlan(planId);
		try {
		if (!(plan.next())){
			trace.trace(4, "PlanToCheck in Activity Plan for planId: " + planId + " is empty" );
		} else { //delete this master plan 
			int recType = DBInterface.getRecType(plan);
			// Plans with record type 1 to 4 are kept; any other type is deleted together with its
			// dependent rows.
			if (recType != 1
				&& recType != 2
				&& recType != 3
				&& recType != 4 ){
					// Exceptions from the plan delete are passed to the caller, and no commit
					// follows in this method.
					try {
						delete_ACTIVITY_PLAN(planId);
					} catch (Exception e) {
						throw e;
					}
					trace.trace(4, "Plan with planID= "+planId+"  removed in Activity_Plan");	
				}
		}
		} finally {
			plan.close();
		}
		trace.trace(4, "<<< removeStatusAndActivityPlan");
	}

	/**
	* Method used to delete the status for an existing plan from tables : ACT_STATUS_TGT
	* @param plan_
	* @param recNumber_
	* @param activity
	* @throws Exception
	*/
	public void deleteTargetStatusWithCommit(
			ActivityPlan plan_,
			int recNumber_,
			Activity activity)
			throws Exception {
				trace.trace(4, ">>> deleteTargetStatusWithCommit ");

				// Get the plan ID
				String planId = plan_.getPlanID();
				int activityId = activity.getActivityID();
				//Construct where parameters
				String whereSp =
					" PLAN_ID ='"
						+ escapeQuotes(planId)
						+ "'"
						+ " and "
						+ " REC_NUMBER "
						+ "="
						+ recNumber_;

				//construct the whereSTgt parameter
				String whereSTgt = whereSp + " and " + " ACTIVITY_ID " + "=";
				trace.trace(4, "whereTgt is:" + whereSTgt);
				trace.trace(4, " activityid is:" + activityId);
				//delete activities targets
				trace.trace(4, "Deleting from ACT_STATUS_TGT");
				// Only this activity's targets are removed; ACTIVITY_STATUS and ACT_PLAN_STATUS
				// rows are left in place.
				session.delete_rows("ACT_STATUS_TGT", whereSTgt + activityId);
				session.commit();
				trace.trace(4, "<<< deleteTargetStatusWithCommit");
			}

	/*
	* Doubles single quotes so that a value can be placed inside a quoted SQL literal.
	*/
	private static String escapeQuotes(String value) {
		// A null value stays null, and string concatenation then puts the text null between the
		// quotes. Only single quotes change: a'b becomes a''b.
		return value == null ? null : value.replace("'", "''");
	}

	/* ---------------- Private members -----------------------------------------*/
	private RIM_Session session = null;
    private Trace trace = new Trace (getClass().getName());
}
