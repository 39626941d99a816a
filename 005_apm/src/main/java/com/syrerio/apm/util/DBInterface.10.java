package com.syrerio.apm.util;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.QueryData;
import com.syrerio.apm.model.QueryModel;
import com.syrerio.apm.model.SingleTargetsSpec;
import com.syrerio.apm.model.SpecPristineTarget;
import com.syrerio.apm.model.SpecTargetName;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.framework.RIM.ExRIMRDBMSCallFailed;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Writes activity plans, their target specifications, variables and user queries through a RIM
 * session. Row filters are built as SQL text, so every quoted value in a filter goes through
 * escapeLiteral first.
 */
public class DBInterface implements DBConstants {

	private static Trace trace = new Trace(DBInterface.class.getName());
	/**
	 * Turns Date values into the text that RIM_Session.add_date_field takes for the date columns.
	 */
	private SimpleDateFormat formatter;
	private RIM_Session session;

	/*
	 * Interface methods
	 */

	/**
	 * Update plan: writes the modified fields of the plan to the database
	 *
	 *   @param plan Plan update data
	 *   @param planID Database identification of plan to update
	 */
	public void updateActivityPlan(ActivityPlan plan, String planID) throws Exception{

		/*
		 * We're going to update the record in the ACTIVITY_PLAN table, so we need a RIM_Session::val_row representing 
		 * the fields to update and the criteria for choosing which rows to update.  The number of 
		 * fields to update depends on how many fields have been marked as modified in the ActivityPlan
		 */
		String updateFilter;
		// Counts the columns to be written so create_row can size the ACTIVITY_PLAN row. Keep this
		// tally in step with the add_field calls below whenever a column is added or removed.
		int field_cnt=0;
		if(plan.isPriorityModified()) {
			field_cnt++;
		}
		if(plan.isNameModified()) {
			field_cnt++;
		}
		if(plan.isStopPlanOnErrorModified()) {
			field_cnt++;
		}
		if(plan.isCancelCutoffModified()) {
			field_cnt++;
		}
		if(plan.isPostNoticeModified()) {
			field_cnt++;
		}
		if(plan.isStopRecOnErrorLevelModified()) {
			field_cnt++;
		}
		if(plan.isStopOnOverlapModified()) {
			field_cnt++;
		}
		if(plan.isExpirationDateModified()) {
			field_cnt ++;
		}
		if(plan.isSubmitPausedModified()){
			field_cnt ++;
		}
		if(plan.isRecInfoModified()){
			field_cnt ++;
			if(plan.getFreqInfo().getRecursionType()!=0)field_cnt++;
		}
		if(plan.isTargetResolutionModified()){
			field_cnt ++;
		}
		if(plan.isMailAddressModified()){
			field_cnt ++;
		}
		if(plan.isStartNotBeforeModified()){
			field_cnt ++;
		}
		// The absolute and relative cutoffs both go to this row, so one change in either counts
		// once.
		if(plan.isACompleteNotAfterModified() || plan.isRCompleteNotAfterModified()){
			field_cnt ++;
		}
		if(plan.isANotifyDateModified() || plan.isRNotifyDateModified()){
			// Counts two because a notify change always writes both NOTIFY_DATE and
			// REL_NOTIFY_DATE. One gets the new value and the other is cleared.
			field_cnt +=2;
		}
		

		// Matches on PLAN_ID only. The id is escaped because it is placed inside a quoted literal.
		updateFilter = " PLAN_ID"
			+" ='"+escapeLiteral(planID)+"'";
		trace.trace(5,"<<<<<field_cnt === " +field_cnt);

		
		// With no modified plan fields, ACTIVITY_PLAN is not touched at all. The variable and
		// start-time updates further down still run.
		if(field_cnt >0){ //update Table ACTIVITY_PLAN only when the filed is modified
			val_row rows[] = new val_row[1];
			rows[0] = RIM_Session.create_row("ACTIVITY_PLAN",field_cnt);
	
	
			
			/* Only put the modified fields into the ACTIVITY_PLAN row. */
			if (plan.isPriorityModified()) {
				RIM_Session.add_field(rows[0], "PRIORITY",  plan.getPriority() );
			}
	
			if (plan.isNameModified()) {
				RIM_Session.add_field(rows[0],  "NAME",  plan.getName() );
			}
			
			if (plan.isStopPlanOnErrorModified()) {
				RIM_Session.add_field(rows[0], "STOP_ON_ERROR", plan.getStopPlanOnErrorLevel());
			}
			
			if (plan.isCancelCutoffModified()) {
				RIM_Session.add_field(rows[0],  "IS_CANC_CUTOFF", plan.cancelAtCutoff()? "T" : "F" );
			}
	
			if (plan.isPostNoticeModified()) {
				RIM_Session.add_field(rows[0],  "IS_POST_NOTICE", plan.postNotice()? "T" : "F" );
			}
			 if (plan.isSubmitPausedModified()){
				RIM_Session.add_field(rows[0], "IS_PAUSED", plan.isSubmittedPaused()?"T":"F");
			}
			if (plan.isStopRecOnErrorLevelModified()){
				RIM_Session.add_field(rows[0], "REC_STOP_ON_ERROR", plan.getFreqInfo().getStopOnErrorLevel());
			}	
	
			if (plan.isStopOnOverlapModified()){
				RIM_Session.add_field(rows[0], "REC_STOP_OVERLAP", plan.getFreqInfo().getStopOnOverlap()?"T":"F");
			}
	
			if (plan.isExpirationDateModified()){
				RIM_Session.add_date_field(rows[0], "REC_EXPIRE_TIME", formatter.format(plan.getFreqInfo().getAbsoluteExpirationDate()));
			}
	
			if (plan.isRelativeExpirationDateModified()){
				RIM_Session.add_date_field(rows[0], "RELATIVE_EXP_TIME", plan.getFreqInfo().getRelativeExpirationDate());
			}
	
			if (plan.isStartNotBeforeModified()){
				RIM_Session.add_date_field(rows[0], "NOT_BEFORE_TIME", plan.getStartNotBefore()!=null?formatter.format(plan.getStartNotBefore()):null);
			}

			
			if (plan.isACompleteNotAfterModified()){
				RIM_Session.add_date_field(rows[0], "NOT_AFTER_TIME", (plan.getAbsoluteCompleteNotAfter()!=null)?(formatter.format(plan.getAbsoluteCompleteNotAfter())):null);
			}
	
			if (plan.isANotifyDateModified()){
				
				// An absolute notify date replaces any relative one, so REL_NOTIFY_DATE is cleared
				// in the same update.
				RIM_Session.add_date_field(rows[0], "NOTIFY_DATE", (plan.getAbsoluteNotifyDate()!=null)?(formatter.format(plan.getAbsoluteNotifyDate())):null);
				RIM_Session.add_field(rows[0], "REL_NOTIFY_DATE", null);
			}
	
			if (plan.isRNotifyDateModified()){
				// The reverse case: a relative notify date clears the absolute NOTIFY_DATE.
				RIM_Session.add_date_field(rows[0], "NOTIFY_DATE", null);
				RIM_Session.add_field(rows[0], "REL_NOTIFY_DATE", (plan.getRelativeNotifyDate()!=null)? (plan.getRelativeNotifyDate()):null);
			}
		
			if (plan.isRCompleteNotAfterModified()){
				RIM_Session.add_field(rows[0], "RELATIVE_NOT_AFTER", plan.getRelativeCompleteNotAfter()!=null?plan.getRelativeCompleteNotAfter():null);
			}
	
			if (plan.isMailAddressModified()){
				RIM_Session.add_field(rows[0], "MAIL_ADDRESS", plan.getMailAddress());
			}
	
	
	
			/*
			 * If there is recursion information, update the stored targets and
			 * set the recursion type field together with its matching frequency column
			 */
			FrequencyInformation freq1 = plan.getFreqInfo();
			if(freq1!=null){
				int recursionType = freq1.getRecursionType();
				boolean dynResol =freq1.getDynamicTargetResolution() ;
				plan.isRecursive();
				// Stored targets depend on both the recursion settings and the resolution mode. A
				// recursive plan with dynamic resolution, or a plan that is no longer recursive,
				// drops its stored targets. A recursive plan with static resolution stores the
				// targets resolved now. Plan-level specs take precedence; only when the plan has
				// none is each activity with its own specs handled.
				if(plan.isRecInfoModified() || plan.isTargetResolutionModified()){
					if(plan.isRecursive()){
						if(plan.isTargetResolutionModified()){
							if(dynResol){
								TargetsSpecs specs = plan.getTargetsSpecs();
								if(specs==null){
									Enumeration activities = plan.getActivities();
									while(activities.hasMoreElements()){
										Activity it = (Activity) activities.nextElement();
										specs = it.getTargetsSpecs();
										if(specs!=null){
											// Deletion is given getSpecsNum()-1, while insertion
											// below is given getSpecsNum().
											delete_ACTIVITY_TARGET(planID, it.getActivityID(),specs.getSpecsNum()-1);
										}
									}
								}else {
									delete_PLAN_TARGET(planID, specs.getSpecsNum()-1); 
								}
							}else {
								TargetsSpecs specs = plan.getTargetsSpecs();
								if(specs==null){
									Enumeration activities = plan.getActivities();
									while(activities.hasMoreElements()){
										Activity it = (Activity)activities.nextElement();
										specs = it.getTargetsSpecs();
										if(specs!=null){
											Vector targets = it.getTargets(plan);
											insert_ACTIVITY_TARGET(planID, it.getActivityID(), specs.getSpecsNum(), targets);
										}
									}
								}else {
									Vector targets = plan.getTargets();
									insert_PLAN_TARGET(planID, specs.getSpecsNum(), targets);
								}
							}
						}
					}else{
						TargetsSpecs specs = plan.getTargetsSpecs();
						if(specs==null){
							Enumeration activities = plan.getActivities();
							while(activities.hasMoreElements()){
								Activity it = (Activity)activities.nextElement();
								specs = it.getTargetsSpecs();
								if(specs!=null){
									delete_ACTIVITY_TARGET(planID, it.getActivityID(),specs.getSpecsNum()-1);
								}
							}
						}else {
							delete_PLAN_TARGET(planID, specs.getSpecsNum()-1);
						}
					}
				}
				if(plan.isTargetResolutionModified())RIM_Session.add_field(rows[0],"IS_DYN_RESOLV",dynResol?"T":"F");
				// Types 1 to 4 each write the schedule data to one frequency column and overwrite
				// the other three with a single space. This stops a stale schedule of an earlier
				// type from remaining in the row.
				if (plan.isRecInfoModified()){
					String setToNull[] = new String[3];
					String setFreq = null;
								
								switch (recursionType){
									case 1:
									setFreq= "DAYS_OF_WEEK";
									setToNull[0] = "DAYS_OF_MONTH";
									setToNull[1] = "REC_BY_DATE_INT";
									setToNull[2] = "REC_BY_TIME_INT";
									break;
									case 2:
									setFreq= "DAYS_OF_MONTH";
									setToNull[0] = "DAYS_OF_WEEK";
									setToNull[1] = "REC_BY_DATE_INT";
									setToNull[2] = "REC_BY_TIME_INT";
									break;
									case 3:
									setFreq= "REC_BY_DATE_INT";
									setToNull[0] = "DAYS_OF_MONTH";
									setToNull[1] = "DAYS_OF_WEEK";
									setToNull[2] = "REC_BY_TIME_INT";
									break;
									case 4:
									setFreq= "REC_BY_TIME_INT";
									setToNull[0] = "DAYS_OF_MONTH";
									setToNull[1] = "DAYS_OF_WEEK";
									setToNull[2] = "REC_BY_DATE_INT";
									break;
									default:
									setFreq= "DAYS_OF_WEEK";
									break;
									}
							
									RIM_Session.add_field(rows[0], "REC_TYPE",recursionType);
									RIM_Session.add_field(rows[0],setFreq, freq1.getInfo());
									RIM_Session.add_field(rows[0],setToNull[0], " ");
									RIM_Session.add_field(rows[0], setToNull[1], " ");
									RIM_Session.add_field(rows[0], setToNull[2], " ");
					}
				
			}
			try {
				session.update_rows(
					rows[0],
					updateFilter);
			}
			catch (Exception e) {
				trace.trace(2, "Failed to update  Activity Plan : " + e.getMessage());
				throw e;
			}
		}
		/*
		 * We have to move the changes to two location: 
		 * VARIABLE table and ACT_PLAN_STATUS table
		 */
		
		

		if(plan.isAddedVariable()){
            // Only keys present in the plan are written. A key that is new is inserted, and a key
            // whose value differs is updated. Variables already in the database but missing from
            // the plan are left as they are.
            Hashtable vars = plan.getVariables();
            Hashtable varsDB = getVariables(planID);
            for (java.util.Enumeration e3 = vars.keys(); e3.hasMoreElements();){
				String key = (String)e3.nextElement();
				String valVar = (String) vars.get(key);
				trace.trace(5, "@@@@@@keyVar: " + key);
				trace.trace(5, "@@@@@@valVar: " + valVar);
				if(varsDB.containsKey(key)){
					String valVarInser = (String) varsDB.get(key);
					trace.trace(5, "@@@@@@valVarInser: " + valVarInser);
					if(!valVarInser.equals(valVar)){
						trace.trace(5, "Updating the variable of plan with plan_id: " + planID);
						update_VARIABLE(planID,key,valVar);
					}else {
						trace.trace(5, "NO variable is Updated for plan with plan_id: " + planID);
					}
				}else {
					trace.trace(5, "Insert new variable of plan with plan_id: " + planID);
					insert_VARIABLE(planID,key,valVar);
				}
			}
		}

		// Only the status row with REC_NUM 0 receives the new start time. Other status rows of the
		// plan keep theirs.
		if(plan.isStartNotBeforeModified()){

		
		val_row his_rows[] = new val_row[1];
		his_rows[0] =RIM_Session.create_row("ACT_PLAN_STATUS",1);
		RIM_Session.add_date_field(his_rows[0], "START_TIME", formatter.format(plan.getStartNotBefore()));

		int ii=0;
		String history_filter = " PLAN_ID"
			+" ='"+escapeLiteral(planID)+"'"
			+" and "
			+" REC_NUM "
			+"="
			+" "
			+ii;

		try {
			session.update_rows(
				his_rows[0],
				history_filter);
		}
		catch (Exception e2) {
			trace.trace(2, "Failed to update  the START_TIME Field in Act_Plan_Status Table: " + e2.toString());
			throw e2;
		}
		}
	}

	

	/*
	 * Defined interface methods to use
	 */
	

	private void insert_SINGLE_USE_PLAN_TARGET_SPEC(ActivityPlan plan, Vector vTargets, char cUse, int iStart, boolean resolveAndSave) throws Exception {

		if(vTargets==null)return ;
		//create vals[]
		val_row vals[] = new val_row[vTargets.size()];
		trace.trace(4, "Saving "+vTargets.size()+" plan target specification for use "+cUse);

		SingleTargetsSpec spec=null;
		for(int i=0; i<vTargets.size(); i++) {
			trace.trace(5, "Analyze element "+i);
			spec = (SingleTargetsSpec)(vTargets.elementAt(i));

			vals[i] =RIM_Session.create_row("PLAN_TARGET_SPEC", 5);// 5 fields for each row

			RIM_Session.add_field(vals[i], "PLAN_ID",  plan.getPlanID() );
			RIM_Session.add_field(vals[i], "SPEC_NUM",  i+iStart );
			// Any use code other than 'i' is stored as "e".
			if(cUse == 'i') RIM_Session.add_field(vals[i], "SPEC_USE",  "i");
			else            RIM_Session.add_field(vals[i], "SPEC_USE",  "e");

			// For name (T) and pristine (O) specs the spec text is not kept. A "dummy" spec is
			// stored, and the resolved targets go to PLAN_TARGET under the same spec number. Those
			// targets are inserted before the spec rows themselves.
			if(spec instanceof SpecTargetName){//type T: save a dummy spec and store the resolved targets
				RIM_Session.add_field(vals[i], "SPEC_TYPE",  "T" );
				RIM_Session.add_field(vals[i], "TARGET_SPEC",  "dummy");
				insert_PLAN_TARGET(plan.getPlanID(),i+iStart ,spec.resolve(plan,-1,resolveAndSave));
				
			}else if(spec instanceof SpecPristineTarget){//type O: save a dummy spec and store the resolved targets
				RIM_Session.add_field(vals[i], "SPEC_TYPE",  "O" );
				RIM_Session.add_field(vals[i], "TARGET_SPEC",  "dummy");
				insert_PLAN_TARGET(plan.getPlanID(),i+iStart ,spec.resolve(plan,-1,resolveAndSave));
			}else{
				RIM_Session.add_field(vals[i], "SPEC_TYPE",  spec.getDBCode()+""  );
				RIM_Session.add_field(vals[i], "TARGET_SPEC",  spec.getSpecString()  );
			}
			
		}
		try {
			insert_rows(vals, session,null);
		}catch (Exception e) {
			trace.trace(2, "Failed to save target spec. to database: "+e.getMessage());
			throw e;
		}
	}

	/**
	 * Activity counterpart of the plan version. Rows are keyed by plan and activity id, and T and
	 * O specs are resolved without a plan.
	 */
	private void insert_SINGLE_USE_ACT_TARGET_SPEC(Activity activity, Vector vTargets, char cUse, int iStart) throws Exception {
		//create vals[]

		if (vTargets == null)
			return;

		SingleTargetsSpec spec=null;
		
		val_row vals[] = new val_row[vTargets.size()];

		for(int i=0; i<vTargets.size(); i++) {
			spec = (SingleTargetsSpec)(vTargets.elementAt(i));

			vals[i] =RIM_Session.create_row("ACT_TARGET_SPEC",6);// 6 fields for each row

			RIM_Session.add_field(vals[i], "PLAN_ID",  activity.getPlanID());
			RIM_Session.add_field(vals[i], "ACTIVITY_ID", activity.getActivityID());

			if (cUse == 'i')
				RIM_Session.add_field(vals[i], "SPEC_USE", "i");
			else
				RIM_Session.add_field(vals[i], "SPEC_USE", "e");

			RIM_Session.add_field(vals[i], "SPEC_NUM", i + iStart);

			if(spec instanceof SpecTargetName){
				RIM_Session.add_field(vals[i], "SPEC_TYPE",  "T" );
				RIM_Session.add_field(vals[i], "TARGET_SPEC",  "dummy");
				insert_ACTIVITY_TARGET(activity.getPlanID(), activity.getActivityID(), i + iStart ,spec.resolve(null,-1)); 
			}else if(spec instanceof SpecPristineTarget){
				RIM_Session.add_field(vals[i], "SPEC_TYPE",  "O" );
				RIM_Session.add_field(vals[i], "TARGET_SPEC",  "dummy");
				insert_ACTIVITY_TARGET(activity.getPlanID(), activity.getActivityID(),i + iStart ,spec.resolve(null,-1));
			}else{
				RIM_Session.add_field(vals[i], "SPEC_TYPE",  spec.getDBCode()+""  );
				RIM_Session.add_field(vals[i], "TARGET_SPEC",  spec.getSpecString()  );
			}
			
		}

		try {
			insert_rows(vals, session,null);
		}
		catch (Exception exce) {
			trace.printStackTrace(2, "Failed to save SINGLE_USE_ACT_TARGET_SPEC table", exce);
			throw exce;
		}
	}
	
	
	
	/**
		 * Insert new query record for "user"
		 *
		 *   @param qm Query record to insert
		 *   @param removeExisting If already exists, remove first, if true
		 *   @param tablename value for the PARAM column, or null
		 *   @param update if it is insert or update
		 */
	public void insertQuery(
			QueryModel qm,
			boolean removeExisting,
			String tablename,
			boolean update)
			throws Exception {
		trace.trace(4, "Insertin new query InsertQuery");
		System.out.println("Insertin new query InsertQuery");
		val_row rows[] = new val_row[1];

		// Row size is one column per query column, plus PRINCIPLE, plus PARAM when a table name is
		// given.
		rows[0] =
			     tablename!= null
			     ?RIM_Session.create_row("USER_PARAMETER", qm.getColumns().size()+2)
			     :RIM_Session.create_row("USER_PARAMETER", qm.getColumns().size()+1);
		

		trace.trace(
				4,
				"PRINCIPLE= "
					+ "\""+qm.getPrinciple()+"\"" 
					+ "QUERY_NAME= "
					+ "\""+qm.getQueryName()+"\"");

		if (tablename!= null)
		    RIM_Session.add_field(rows[0], "PARAM",tablename );
		RIM_Session.add_field(rows[0], "PRINCIPLE",qm.getPrinciple() );

         Hashtable hash = qm.getColumns();
		 Enumeration keys = hash.keys();
		
		//Settting the column and data for table
		String coloumnName = null;
		QueryData data = null;
		while(keys.hasMoreElements())
		{
			coloumnName = (String) keys.nextElement();
			data = (QueryData)hash.get(coloumnName);
			trace.trace(
					4,
					"col= "
						+ "\""+data.getIvColumnName()+"\"" 
						+ "val= "
						+ "\""+data.getIvData()+"\"");

			// The previous default query of this principal is removed as soon as the column is
			// seen. That happens before the new row is written, and the removal stands even if the
			// write below fails.
			if (coloumnName.equalsIgnoreCase("DEFAULT_FILTER")) {
				// only one default query per user
				removeDefaultQuery(qm.getPrinciple());
				RIM_Session.add_field(rows[0], coloumnName, data.getIvData());
			} else if (coloumnName.equalsIgnoreCase("QUERY_NAME")) {
				RIM_Session.add_field(rows[0], coloumnName, data.getIvData());
			} else if (coloumnName.equalsIgnoreCase("PARAM")) {
				RIM_Session.add_field(rows[0], coloumnName, data.getIvData());
			} else {
				// A null value is stored as null rather than as "(op,null)".
				RIM_Session.add_field(
						rows[0],coloumnName,
						//filter values are stored as "(operator,value)"
						data.getIvData()!=null
						?"("+data.getIvOperator()+","+data.getIvData()+")"
						:null);
			}
		}


	
		if (!update) {
			trace.trace(4,"Not an update");
			   try {
				// A failed insert is taken to mean the query already exists. When removeExisting
				// is false, the failure is passed on. Otherwise the old filter is removed and the
				// insert is tried once more, and a second failure propagates.
				insert_rows(rows, session,null);
								}
				catch (Exception e) {
								if (!removeExisting) {
									trace.trace(
										2,"Failed to save query to database; probably already exists: " 
										+ e.getMessage());
									System.out.println("Failed to save query to database; probably already exists: ");
		
									throw e;
										}
								trace.trace(
									4,
									"Replacing filter "
										+ qm.getQueryName()
										+ "for user "
										+ qm.getPrinciple());
								removeFilter(qm.getQueryName(), qm.getPrinciple());
								insert_rows(rows, session,null);
												}
				}
					else {//if it is an update
						//the where clause	
						String whereClause = "QUERY_NAME = " + "'" + escapeLiteral(qm.getQueryName()) + "'"
					   + " and " + "PRINCIPLE = " + "'" + escapeLiteral(qm.getPrinciple())+ "'";
					   trace
					   .trace(4, "whereClause " + whereClause);

						try {
								session.update_rows(rows[0], whereClause);
								}
								catch (ExRIMRDBMSCallFailed ex){
									trace.trace(2, "Failed to update  the USER_PARAMETER Table: " + ex.op_name);
									throw ex;
									}
								catch (Exception e) {
									e.printStackTrace();
									trace.trace(2, "Failed to update  the USER_PARAMETER Table: " +
									e.toString());
									throw e;
								}
							}
	 }

}
