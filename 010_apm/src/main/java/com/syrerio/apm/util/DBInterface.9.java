package com.syrerio.apm.util;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.SingleTargetsSpec;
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

public class DBInterface implements DBConstants {
  private static Trace trace = new Trace(DBInterface.class.getName());
  private RIM_Session session;
  private SimpleDateFormat formatter;

  public void updateActivityPriority(String planID, int rec_number,Vector list, int priority)
    throws Exception {
    // A negative rec number is rejected along with the null arguments.
    if (planID==null || rec_number<0 || list==null) {
      String msg="updateActivityPriority received null parameter(s)";
      IllegalArgumentException ex= new IllegalArgumentException(msg);
      trace.trace(2,msg);
      throw ex;
    }

     // quotes in the plan id are doubled so the id stays inside the SQL literal
     String where_clause = " PLAN_ID" + " =" + "'" + planID.replace("'", "''") + "'" + " and " +
                           " REC_NUMBER " + "=" + rec_number + " and " + "(";
      // An empty list returns before any update. Without the return, the clause would be left
      // ending in an open parenthesis.
      if (list.size()==0)
        return;

      for (int i = 0;i<list.size(); i++)  {
         Activity acttivity =(Activity)list.elementAt(i);
         where_clause +=  " ACTIVITY_ID" + " ='"+ String.valueOf(acttivity.getActivityID()).replace("'", "''") +"'";

         // The OR terms are grouped in parentheses so the plan and rec number conditions apply to
         // each of them. For activities a and b this gives "( ACTIVITY_ID ='a' or ACTIVITY_ID
         // ='b')".
         if (i!=list.size()-1) where_clause += " or ";

         else
            where_clause += ")";
        }

      val_row rows = RIM_Session.create_row("ACTIVITY_STATUS", 1);
      RIM_Session.add_field(rows, "PRIORITY", priority);
      session.update_rows(rows, where_clause);

}

 public void updateFrequencyInformation(String planID, int type)
   throws Exception {
   // A type of 0 is rejected, so REC_TYPE is never set to 0 here.
   if (planID==null || type==0 ) {
     String msg="updateActivityPriority received null parameter(s)";
     IllegalArgumentException ex= new IllegalArgumentException(msg);
     trace.trace(2,msg);
     throw ex;
   }

   trace.trace(4, "rec_type ="+type);

   String whereClause = " PLAN_ID" + " =" + "'" + planID.replace("'", "''") + "'" ;
   val_row row = RIM_Session.create_row("ACTIVITY_PLAN", 1);
   RIM_Session.add_field(row, "REC_TYPE", type);
   session.update_rows(row, whereClause);
 }



  public void checkConnection() throws Exception {
    trace.trace(4,"Checking db connection");
    QueryParameters queryParameters = null;
    ResultSet resultSet = null;

      QueryTableDescription operationTable =
         new QueryTableDescription("planner", "APPL_OPERATION",
                                   ACT_APPL_OPERATION);
      String predicate = " PACKAGE = 'test' ";
       queryParameters = new QueryParameters(predicate,false);
      // Only the query itself matters: next() is called to reach the database, its result is
      // ignored, and any failure surfaces as an exception.
      resultSet = operationTable.createResultSet(session, queryParameters,
                                                 200);
      resultSet.next();

  }
  public void removeStatusAndActivityPlan(String planID,int recNumber) throws Exception {
         // The status row is removed first. The plan row is removed afterwards only when its rec
         // type is not 1 to 4, the types handled by the recursion switch in updateActivityPlan.
         deletePlanStatus(planID, recNumber);
         ResultSet planToCheck = getPlan(planID);
         if (!planToCheck.next())
           trace.trace(4, "PlanToCheck in Activity Plan for planId: " + planID + " is empty");
         else  {
           int recType=getRecType(planToCheck);
           System.out.println("DBINTERFACE:  before check recType "+recType);
           if (  recType!=1  &&
                 recType!=2 &&
                 recType!=3 &&
                 recType!=4 )
             {
             delete_ACTIVITY_PLAN(planID);
             trace.trace(4, "Plan with planID= " + planID + "  removed in Activity_Plan");
            }
          }
  }


  /**
   * insert array of rows into table. Throw an exception if not saved
   */
  public void insert_rows(Vector rows) throws Exception {
    // Every element must be a val_row, or toArray throws ArrayStoreException.
    insert_rows((val_row[])rows.toArray(new val_row[rows.size()]),session);
  }
  /**
   * An empty array skips the loop, so nothing is inserted and no error is raised.
   */
  private void insert_rows(val_row[] rows,RIM_Session session) throws Exception {
    trace.trace(4,">>> insert_rows");
    int numCopied = rows.length;
    trace.trace(4,"rows are: "+numCopied);
    int copyNow, copyFrom;
    // One buffer is reused for every full chunk; each full chunk overwrites all 500 slots, so no
    // row from an earlier chunk is sent twice.
    val_row[] rowsNow = new val_row[500];

    // rows are inserted in chunks of at most 500
    for (copyFrom = 0; numCopied > 0; copyFrom++, numCopied -=500) {
      // If less than max, copy remainder
      copyNow = Math.min(numCopied,500);
      trace.trace(4,"Copying " + copyNow +
                    " starting from " + ( copyFrom * 500 ));

      try {
        // The final partial chunk gets its own array of exact size, so rows left in the shared
        // buffer are never sent. For 1200 rows the chunks are 500 from 0, 500 from 500, then 200
        // from 1000. Exactly 500 remaining goes through the full-chunk branch.
        if (numCopied<500) {
          trace.trace(5,"inserting "+numCopied+" rows");

          val_row[] lastRow = new val_row[numCopied];
          System.arraycopy(rows,copyFrom*500,lastRow,0,numCopied);
          // A return of zero from the session is treated as a failed insert and turned into an
          // exception.
          if (session.insert_rows(lastRow) == 0)
            throw new Exception("Error in insert_rows. Check RIM log");
        } else {
          trace.trace(5,"inserting MAX_RIM_INSERT_ROWS");
          System.arraycopy(rows,copyFrom*500,rowsNow,0,500);
          if (session.insert_rows(rowsNow) == 0)
            throw new Exception("Error in insert_rows. Check RIM log");
        }
      } catch (ExRIMRDBMSCallFailed rde) {
        trace.trace(1,"RIM Exception "+rde.op_name);
        rde.printStackTrace();
        throw rde;
      } catch (Exception e1) {
        trace.trace(1,"Exception "+e1.toString());
        e1.printStackTrace();
        throw e1;
      }
    }
    trace.trace(4,"<<< insert_rows");
  }


 public void updateActivityPlan(ActivityPlan plan,String oldPlanID) throws Exception{
   int field_cnt=0;
   FrequencyInformation freqInfo;

   if (plan.isPriorityModified())  field_cnt++;
   if (plan.isNameModified())field_cnt++;
   if (plan.isStopPlanOnErrorModified())  field_cnt++;
   if (plan.isCancelCutoffModified()) field_cnt++;
   if (plan.isPostNoticeModified()) field_cnt++;
   if (plan.isStopRecOnErrorLevelModified())  field_cnt++;
   if (plan.isStopOnOverlapModified())  field_cnt++;
   if (plan.isExpirationDateModified()) field_cnt++;
   if (plan.isSubmitPausedModified()) field_cnt++;
   if (plan.isRecInfoModified()) {
      field_cnt++;
      freqInfo=plan.getFreqInfo();
      if (freqInfo.getRecursionType() !=0)
        field_cnt++;
   }

   if (plan.isTargetResolutionModified()) field_cnt++;
   if (plan.isMailAddressModified()) field_cnt++;
   if (plan.isStartNotBeforeModified()) field_cnt++;
   if (plan.isACompleteNotAfterModified() || plan.isRCompleteNotAfterModified()) field_cnt++;

   // The old id locates the row even if the plan id has changed. A null id becomes the text "null"
   // through String.valueOf.
   String where_clause = " PLAN_ID" + " =" + "'" + String.valueOf(oldPlanID).replace("'", "''") + "'" ;

   trace.trace(5,"<<<<<field_cnt === "+ field_cnt);
   // With no modified field, ACTIVITY_PLAN is left alone, but variables and the start time below
   // are still processed.
   if (field_cnt > 0)   {
     val_row rows[]=new val_row[1];
     // The row is created with room for field_cnt fields, and the counts above follow the same
     // modified flags that add fields below.
     rows[0] = RIM_Session.create_row("ACTIVITY_PLAN", field_cnt);

     if (plan.isPriorityModified()) {
        RIM_Session.add_field(rows[0], "PRIORITY", plan.getPriority());
   }
     if (plan.isNameModified())  {
       RIM_Session.add_field(rows[0], "NAME", plan.getName());
     }
     if (plan.isStopPlanOnErrorModified()) {
       RIM_Session.add_field(rows[0], "STOP_ON_ERROR", plan.getStopPlanOnErrorLevel());
     }
     if (plan.isCancelCutoffModified())  {
       RIM_Session.add_field(rows[0], "IS_CANC_CUTOFF", plan.cancelAtCutoff() ? "T":"F");
     }
    if (plan.isPostNoticeModified()) {
       RIM_Session.add_field(rows[0], "IS_POST_NOTICE", plan.postNotice() ? "T" : "F" );
     }
    if (plan.isSubmitPausedModified()) {
       RIM_Session.add_field(rows[0], "IS_PAUSED", plan.isSubmittedPaused() ? "T" : "F" );
     }
    if (plan.isStopRecOnErrorLevelModified())  {
       RIM_Session.add_field(rows[0], "REC_STOP_ON_ERROR",  plan.getFreqInfo().getStopOnErrorLevel());
    }
    if (plan.isStopOnOverlapModified())  {
       RIM_Session.add_field(rows[0], "REC_STOP_OVERLAP",  plan.getFreqInfo().getStopOnOverlap() ? "T" : "F");
     }
    if (plan.isExpirationDateModified())  {
        RIM_Session.add_date_field(rows[0],"REC_EXPIRE_TIME",  formatter.format(plan.getFreqInfo().getAbsoluteExpirationDate()));
      }
    if (plan.isRelativeExpirationDateModified())  {
         RIM_Session.add_date_field(rows[0],"RELATIVE_EXP_TIME",  plan.getFreqInfo().getRelativeExpirationDate());
       }
     if (plan.isStartNotBeforeModified())  {
       RIM_Session.add_date_field(rows[0],"NOT_BEFORE_TIME", formatter.format(plan.getStartNotBefore()));
     }
     if (plan.isACompleteNotAfterModified()) {
        RIM_Session.add_date_field(rows[0],"NOT_AFTER_TIME", formatter.format(plan.getAbsoluteCompleteNotAfter()));
     }
     if (plan.isRCompleteNotAfterModified()) {
             RIM_Session.add_field(rows[0],"RELATIVE_NOT_AFTER", plan.getRelativeCompleteNotAfter());
     }
     if (plan.isMailAddressModified())  {
        RIM_Session.add_field(rows[0],"MAIL_ADDRESS", plan.getMailAddress());
     }


     // Check recursion data
     freqInfo=plan.getFreqInfo();
     if (freqInfo!=null) {
       int type=freqInfo.getRecursionType();
       boolean isDynamic=freqInfo.getDynamicTargetResolution();
       boolean isRecursive=plan.isRecursive();

       // check if target specs changed
       if (plan.isRecInfoModified()||plan.isTargetResolutionModified()) {
           // For a recursive plan, a change of recursion info alone leaves the targets untouched;
           // only a change of resolution rewrites them.
           if (isRecursive) {
            if (plan.isTargetResolutionModified()) {


        if (isDynamic)  { // dynamic resolution: delete the targets of the last spec
                          // of the plan or of its activities
          TargetsSpecs tspecs=plan.getTargetsSpecs();
          if (tspecs==null) { // per activity
             Enumeration iter=plan.getActivities();
             Activity act;
             TargetsSpecs targs;
              while (iter.hasMoreElements()) {
                 act = (Activity)iter.nextElement();
                 targs=act.getTargetsSpecs();
                 if (targs!=null) {
                   delete_ACTIVITY_TARGET(oldPlanID,act.getActivityID(),
                                                 targs.getSpecsNum()-1);
                 }
               }
            }
            else {  // per plan.
              // Targets of the last spec (index getSpecsNum()-1) are dropped, so they can be
              // resolved again.
              delete_PLAN_TARGET(oldPlanID,tspecs.getSpecsNum()-1);
            }
         }
         else { // static resolution: insert the resolved targets
           // The resolved targets are stored under index getSpecsNum(), after the existing specs.
           TargetsSpecs tspecs=plan.getTargetsSpecs();
           // With no plan-level specs, targets are handled per activity, and activities without
           // specs are skipped.
           if (tspecs==null) { // per activity
                  Enumeration iter=plan.getActivities();
                  Activity act;
                  TargetsSpecs targs;
             while (iter.hasMoreElements()) {
                act = (Activity)iter.nextElement();
                  targs=act.getTargetsSpecs();
                if (targs!=null) {
                  Vector tr=act.getTargets(plan);
                   insert_ACTIVITY_TARGET(oldPlanID,act.getActivityID() ,
                       targs.getSpecsNum(),
                                tr);
                }
             }
           }
           else {  // per plan.
           Vector tr=plan.getTargets();
           insert_PLAN_TARGET(oldPlanID,tspecs.getSpecsNum(),tr);
       }
   }
 }
            }
            else { // not recursive: delete the targets of the last spec
               // A non-recursive plan drops the last spec's targets whenever recursion info or
               // resolution changed.
               TargetsSpecs tspecs=plan.getTargetsSpecs();
               if (tspecs==null) { // per activity
                      Enumeration iter=plan.getActivities();
                      Activity act;
                      TargetsSpecs targs;
                 while (iter.hasMoreElements()) {
                    act = (Activity)iter.nextElement();
                      targs=act.getTargetsSpecs();
                    if (targs!=null)
                    {
                     delete_ACTIVITY_TARGET(oldPlanID,act.getActivityID(),
                                            targs.getSpecsNum()-1);
                   }
                 }
               }
               else {  // per plan.
                  delete_PLAN_TARGET(oldPlanID,tspecs.getSpecsNum()-1);
               }
             }
         }

     // This is only written when the plan has frequency info.
     if  (plan.isTargetResolutionModified())
            RIM_Session.add_field(rows[0], "IS_DYN_RESOLV" ,isDynamic ?  "T" : "F");

        if (plan.isRecInfoModified()) {

       RIM_Session.add_field(rows[0], "REC_TYPE", type);

        // the field of the recursion type gets the info, the other ones are blanked
        String main_field="DAYS_OF_WEEK",other1=null, other2=null, other3=null;

        switch (type) {
          case 1: main_field="DAYS_OF_WEEK";
                                              other1="DAYS_OF_MONTH";
                                              other2="REC_BY_DATE_INT";
                                              other3="REC_BY_TIME_INT"; break;
          case 2: main_field="DAYS_OF_MONTH";
                                                other1="DAYS_OF_WEEK";
                                                other2="REC_BY_DATE_INT";
                                                other3="REC_BY_TIME_INT"; break;
          case 4: main_field="REC_BY_TIME_INT";
                                               other1="DAYS_OF_MONTH";
                                               other2="DAYS_OF_WEEK";
                                               other3="REC_BY_DATE_INT";  break;
          case 3: main_field="REC_BY_DATE_INT";
                                                   other1="DAYS_OF_MONTH";
                                                   other2="DAYS_OF_WEEK";
                                                   other3="REC_BY_TIME_INT"; break;
        }


       // Only the field picked by the type carries the info. The other three are blanked with a
       // single space, so old info from a previous type does not stay in the row.
       RIM_Session.add_field(rows[0], main_field, freqInfo.getInfo());
       RIM_Session.add_field(rows[0], other1, " ");
        RIM_Session.add_field(rows[0], other2, " ");
         RIM_Session.add_field(rows[0], other3, " ");

 }
     }
   // On failure the update is logged and rethrown, so variables and start time are not updated
   // either.
   try {
     session.update_rows(rows[0], where_clause);

     } catch (Exception ex) {trace.trace(2,"Failed to update  Activity Plan : " + ex.getMessage());
                          throw ex;}
   }

       // Only new or changed variables are written. Keys stored in the table but absent from the
       // plan are not removed.
       if ( plan.isAddedVariable() ) {
            Hashtable ht =    plan.getVariables();
            Hashtable tempHT = getVariables(oldPlanID);
               String  keyVar;
               String  valVar;
               String valVarInsert;
               Enumeration e = ht.keys();
               while ( e.hasMoreElements() ) {
                         keyVar=(String)e.nextElement();
                       valVar=(String) ht.get(keyVar);
                 trace.trace(5,"@@@@@@keyVar: "+ keyVar);
                 trace.trace(5,"@@@@@@valVar: "+ valVar);

               if (tempHT.containsKey(keyVar)){
                 valVarInsert =(String)tempHT.get(keyVar);
                 trace.trace(5,"@@@@@@valVarInser: "+ valVarInsert);
                        // Values are compared as strings; an equal value causes no database write.
                        if ( !valVarInsert.equals(valVar)  ){
                          trace.trace(5,"Updating the variable of plan with plan_id: "+ oldPlanID);
                           update_VARIABLE(oldPlanID, keyVar, valVar);
                     }else
                          trace.trace(5,"NO variable is Updated for plan with plan_id: "+ oldPlanID);

                   } else{
                   trace.trace(5,"Insert new variable of plan with plan_id: "+ oldPlanID);
                     insert_VARIABLE(oldPlanID, keyVar, valVar);
                   }
                 } //while ( e.hasMoreElements() )

  }

  //Update the start_time Information in table: ACT_PLAN_STATUS

  if (plan.isStartNotBeforeModified()==true){

    val_row rowm[];

      // the first parameter is table name, and the second is field count
      rowm = new val_row[1];
      rowm[0] = RIM_Session.create_row("ACT_PLAN_STATUS", 1);
      RIM_Session.add_date_field(rowm[0],"START_TIME", formatter.format(plan.getStartNotBefore()));

      // Only the status row with REC_NUM 0 gets the new start time.
      String where_clause2 =
           " PLAN_ID" + " =" + "'" + String.valueOf(oldPlanID).replace("'", "''") + "'" + " and " +
           " REC_NUM " + "=" + " " + 0;

            try {
              session.update_rows(rowm[0], where_clause2);
            }
            catch (Exception ex) {
            trace.trace(2,"Failed to update  the START_TIME Field in Act_Plan_Status Table: " + ex.toString());
            throw ex;
            }


  }

  }
  private void insert_SINGLE_USE_PLAN_TARGET_SPEC(ActivityPlan plan,Vector targetSpecs,char use,int offset,boolean drop_old) throws Exception {
       // A null list saves nothing. An empty list reaches insert_rows with zero rows, which
       // inserts nothing.
       if (targetSpecs==null) return;

       val_row row[]=new val_row[targetSpecs.size()];
       trace.trace(4,"Saving "+targetSpecs.size()+
                      " plan target specification for use "+use);

       SingleTargetsSpec target_spec=null;
       for(int i=0;i<targetSpecs.size(); i++){
         trace.trace(5,"Analyze element "+i );
         target_spec=(SingleTargetsSpec)targetSpecs.elementAt(i);
         row[i] = RIM_Session.create_row("PLAN_TARGET_SPEC", 5);
         RIM_Session.add_field(row[i], "PLAN_ID", plan.getPlanID());
         // Spec numbers start at offset, so new specs follow existing ones. Offset 3 with two
         // specs gives 3 and 4.
         RIM_Session.add_field(row[i], "SPEC_NUM", i+offset);
         // Any use other than 'i' is stored as "e".
         if (use=='i')
           RIM_Session.add_field(row[i], "SPEC_USE", "i");
         else
           RIM_Session.add_field(row[i], "SPEC_USE", "e");

         // Name specs are stored with type T and a placeholder text. Their resolved targets are
         // inserted right away, while the spec rows are inserted together after the loop.
         if (target_spec instanceof SpecTargetName) {
           RIM_Session.add_field(row[i], "SPEC_TYPE", "T");
           RIM_Session.add_field(row[i], "TARGET_SPEC", "dummy");
           //now we can resolve names
           insert_PLAN_TARGET(plan.getPlanID(),i+offset,target_spec.resolve(plan,-1,drop_old));

         }
         else
         {
           RIM_Session.add_field(row[i], "SPEC_TYPE", ""+target_spec.getDBCode());
             RIM_Session.add_field(row[i], "TARGET_SPEC", target_spec.getSpecString());
        }
     }
          try {insert_rows(row,session); }
          catch (Exception ex) { trace.trace(2,"Failed to save target spec. to database: " + ex.getMessage());
          throw ex;
   }
 }

 private void insert_SINGLE_USE_ACT_TARGET_SPEC(Activity activity,Vector targetSpecs,char use,int offset) throws Exception {
     if (targetSpecs==null) return;

     SingleTargetsSpec spec=null;

     val_row[] t_rows= new val_row[targetSpecs.size()];

     for(int i=0;i<targetSpecs.size(); i++){
        spec=(SingleTargetsSpec)targetSpecs.elementAt(i);

        t_rows[i]= RIM_Session.create_row("ACT_TARGET_SPEC",6);
        RIM_Session.add_field(t_rows[i], "PLAN_ID", activity.getPlanID());
        RIM_Session.add_field(t_rows[i], "ACTIVITY_ID", activity.getActivityID());
        if (use=='i')
          RIM_Session.add_field(t_rows[i], "SPEC_USE", "i");
        else
          RIM_Session.add_field(t_rows[i], "SPEC_USE", "e");

        RIM_Session.add_field(t_rows[i], "SPEC_NUM", i+offset);
        if (spec instanceof SpecTargetName) {
          RIM_Session.add_field(t_rows[i], "SPEC_TYPE", "T");
          RIM_Session.add_field(t_rows[i], "TARGET_SPEC", "dummy");
          // Names are resolved here without a plan.
          insert_ACTIVITY_TARGET(activity.getPlanID(),activity.getActivityID(),i+offset,spec.resolve(null,-1));
         }
        else
         {
          RIM_Session.add_field(t_rows[i], "SPEC_TYPE", ""+spec.getDBCode());
          RIM_Session.add_field(t_rows[i], "TARGET_SPEC", spec.getSpecString());
         }
        }
     try { insert_rows(t_rows,session); }
     catch (Exception ex) { trace.printStackTrace(2,"Failed to save SINGLE_USE_ACT_TARGET_SPEC table",ex);
                       throw ex;
     }

 }

  /**
   * Returns the TARGET_NAME values in row order, or an empty array when there are no rows.
   */
  private String[] buildTargets(ResultSet result) throws Exception {
    Vector list=new Vector();

    while (result.next()) {
      list.addElement(result.getString("TARGET_NAME"));
    }
    trace.trace(4,"Number of targets to build is "+list.size());
    String[] result_array=new String[list.size()];
    int index=0;
    // The loop body is empty; the update expression fills the array.
    for (Enumeration iter=list.elements(); iter.hasMoreElements(); result_array[index++]=(String)iter.nextElement())
      ;
    if (index==0)  return new String[0];

    return result_array;
  }
}
