/*
 * Writes changes to plan, activity, target, variable and application rows through a RIM_Session.
 * Most public methods first reject bad key arguments with IllegalArgumentException. They then
 * build a textual where clause from prepared, quoted string keys and unquoted numeric keys. Next
 * they create a val_row sized by a count of the fields they are about to add, fill it, and pass
 * row and clause to the private update_rows, which calls session.update_rows. Dates are written as
 * text from one formatter that the constructor sets to GMT. updateActivityPlan combines these
 * steps with target deletes and inserts, a variable query and inserts, and a second status update.
 */
package com.syrerio.apm.util;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Holds only the session, the tracer and the date formatter; every public method reads these three
 * fields and keeps no other state between calls.
 */
public class DBUpdate implements DBConstants {
/**
 * Licence notice text held as a public string constant of the class.
 */
public static final String bin_copyright =
   "\n\nLicensed Materials - Property of Examplesoft \n"
 + "5698-SWD \n"
 + "(C)Copyright Examplesoft Ltd 2000, 2004 All Rights Reserved. \n"
 + "US Government Users Restricted Rights - Use, duplication or \n"
 + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

    /**
     * Stores the given session for every later update, delete and insert, and prepares the
     * formatter used for all date columns. The session is kept as given and is not checked for
     * null here.
     */
    public DBUpdate(RIM_Session session) {
    // The pattern yyyy.MM.dd HH:mm:ss always yields 19 characters. The target chunking methods
    // subtract that length from their clause budget, so a START_TIME there costs 16 + 19 = 35
    // characters.
    formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
	// Formatting in GMT makes the stored text independent of the host time zone, so the same
	// instant gives the same column text on any machine running this code.
	formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
	this.session = session;
    }

    /**
     * Sets ERROR_LEVEL in APPL_ERRLEV on the rows matching both an application type and a return
     * code. An errLevel of -1 is treated like a missing argument and rejected, so -1 can never be
     * stored through this method.
     */
    public void update_APPL_ERRLEV(String applicationType, int retCode, int errLevel) throws Exception {
       trace.trace(4, ">>> update_APPL_ERRLEV");

       // applicationType is passed through DBInterface.prepareStringForQuery and placed between
       // single quotes. retCode is appended unquoted, so for retCode 8 the clause ends in RET_CODE
       // =8.
       if ((applicationType != null)   &&
            (errLevel != -1)) {

            /*------------------------------------------
               build the where clause
            ------------------------------------------*/

            StringBuffer whereClause = new StringBuffer()
             .append(" APPLICATION_TYPE ")
             .append("=")
             .append("'")
             .append(DBInterface.prepareStringForQuery(applicationType))
             .append("'")

             .append(" and ")

             .append(" RET_CODE ")
             .append("=")
             .append(retCode);

        
            /*---------------------------------
                update the db
            ---------------------------------*/

            val_row[] rows = new val_row[1];

            // The count of 1 given to create_row matches the single add_field call that follows;
            // adding a column here means raising this count too.
            rows[0] = RIM_Session.create_row("APPL_ERRLEV", 1);

            // errLevel goes in as an int field, so it is not quoted or prepared like the string
            // keys.
            RIM_Session.add_field(rows[0], "ERROR_LEVEL", errLevel);

            /*---------------------------------
                update; use interface not here
            ---------------------------------*/

            update_rows(rows[0], whereClause.toString());

            // The exit trace is only reached on success; when session.update_rows throws, the
            // exception passes straight to the caller without it.
            trace.trace(4, "<<< update_APPL_ERRLEV");

       } else {

          /*-------------------------------------
             invalid arg
          -------------------------------------*/

          String errMsg = "update_APPL_ERRLEV received null parameter(s)";
          // The message says null although a -1 errLevel also lands here, so the trace text alone
          // does not tell which argument was bad.
          IllegalArgumentException iae = new IllegalArgumentException(errMsg);
          trace.trace(2, errMsg);
          // The message is traced at level 2 before the throw, so the rejection appears in the
          // trace even if a caller swallows the exception.
          throw iae;
       }
     }

    /**
     * Updates the optional columns of APPL_OPERATION for one application type. When files is
     * non-null, it also replaces that type's rows in PLUGIN_FILE_INFO. Only applicationType is
     * required; description, packag and classpath are each written only when non-null.
     */
    public void update_APPL_OPERATION(String applicationType, String description, String packag, 
                                      String classpath, Vector files) throws Exception {
       trace.trace(4, ">>> update_APPL_OPERATION");

       // A null applicationType is the only rejected input; every other argument may be null and
       // just narrows what gets written.
       if (applicationType != null) {
            /*------------------------------------------
               build the where clause
            ------------------------------------------*/

            StringBuffer whereClause = new StringBuffer()
             .append(" APPLICATION_TYPE ")
             .append("=")
             .append("'")
             .append(DBInterface.prepareStringForQuery(applicationType))
             .append("'");

            // The non-null columns are counted first, because create_row needs the field count
            // before any add_field call. With all three null, no APPL_OPERATION update is sent at
            // all, yet the file list below is still processed.
            int field_cnt = 0;

            if (description != null)
                field_cnt++;

            if (packag != null)
                field_cnt++;

            if (classpath != null)
                field_cnt++;

            // Traced so that a run with field_cnt 0, where the APPL_OPERATION update is skipped,
            // can be told apart in the log.
            trace.trace(5, "field_cnt === " + field_cnt);

            if (field_cnt > 0) {
               /*---------------------------------
                  update the db
               ---------------------------------*/

               val_row[] rows = new val_row[1];

               // The row size equals the number of add_field calls below, since each guard repeats
               // one of the counting conditions above.
               rows[0] = RIM_Session.create_row("APPL_OPERATION", field_cnt);

               if (description != null)
                   RIM_Session.add_field(rows[0], "DESCRIPTION", description);

               if (packag != null)
                   RIM_Session.add_field(rows[0], "PACKAGE", packag);

               if (classpath != null)
                   RIM_Session.add_field(rows[0], "CLASSPATH", classpath);

               /*---------------------------------
                   update; use interface not here
               ---------------------------------*/

               update_rows(rows[0], whereClause.toString());
            }

            // delete & then insert plugin file info into table
            if (files != null) {
               // files == null leaves PLUGIN_FILE_INFO untouched. A non-null but empty Vector
               // still deletes the type's entries and inserts nothing, which clears the list.
               trace.trace(2, "Updating plugin file list "); 

               // A fresh clause is built for the delete, with the same APPLICATION_TYPE condition
               // as the update above. Deleting before inserting makes the new list replace the
               // stored one instead of adding to it.
               StringBuffer whereClause1 = new StringBuffer()
                                     .append(" APPLICATION_TYPE ")
                                     .append("=")
                                     .append("'")
                                     .append(DBInterface.prepareStringForQuery(applicationType))
                                     .append("'");
               // Clear all old entires for this application type
               session.delete_rows("PLUGIN_FILE_INFO",
	       		        	 whereClause1.toString());

               // The size check stops an empty insert after the delete; the array length and the
               // loop bound are the same size.
               if (files.size() > 0) {
                  int size = files.size();
                  val_row[] rows = new val_row[files.size()];

                  for (int i=0;i < size;i++) {
                      // Each element must be a FileInfo. Any other element makes the cast throw
                      // ClassCastException, and by then the old rows have already been deleted.
                      FileInfo f = (FileInfo)files.elementAt(i);
                      // Three fields per row, matching the three add_field calls below.
                      rows[i] = RIM_Session.create_row("PLUGIN_FILE_INFO", 3);
                      RIM_Session.add_field(rows[i], "APPLICATION_TYPE", applicationType);
                      RIM_Session.add_field(rows[i], "FILE_NAME", f.getPathname());
                      // The checksum is stored as decimal text through Long.toString, so a CRC of
                      // 42 becomes the string 42. All built rows then go to the session in a
                      // single insert_rows call.
                      RIM_Session.add_field(rows[i], "CRC32", Long.toString(f.getCrc32()));
                  }

                  // Add the new file list.
                  session.insert_rows(rows);
              }
            }

            // The exit trace is reached whether or not files was given.
            trace.trace(4, "<<< update_APPL_OPERATION");
       } else {
          /*-------------------------------------
             invalid arg
          -------------------------------------*/

          String errMsg = "update_APPL_OPERATION received null parameter(s)";
          IllegalArgumentException iae = new IllegalArgumentException(errMsg);
          trace.trace(2, errMsg);
          throw iae;
       }
     }

    /**
     * Sets CURR_VALUE of one named variable of a plan, matched on PLAN_ID and NAME. All three
     * arguments must be non-null. updateActivityPlan calls this when a stored value differs from
     * the plan's current one.
     */
    public void update_VARIABLE(String planId,  String name,  String value) throws Exception {
       // Both the plan id and the name are prepared and quoted, so the clause has two string
       // conditions joined by and.
       trace.trace(4, ">>> update_VARIABLE");

       // planId is matched against PLAN_ID, so a plan id is expected here.
       if ((planId != null)   &&
           (name != null)  && (value != null)) {

            /*------------------------------------------
               build the where clause
            ------------------------------------------*/

            StringBuffer whereClause = new StringBuffer()
             .append(" PLAN_ID ")
             .append("=")
             .append("'")
             .append(DBInterface.prepareStringForQuery(planId))
             .append("'")

             .append(" and ")

             .append(" NAME ")
             .append("=")
             .append("'")
             .append(DBInterface.prepareStringForQuery(name))
             .append("'");

        
            /*---------------------------------
                update the db
            ---------------------------------*/

            val_row[] rows = new val_row[1];

            // A single-field row; only the value changes, while the keys stay in the where clause.
            rows[0] = RIM_Session.create_row("VARIABLE", 1);

            RIM_Session.add_field(rows[0], "CURR_VALUE", value);

            /*---------------------------------
                update; use interface not here
            ---------------------------------*/

            update_rows(rows[0], whereClause.toString());

            // Matching no rows is not detected here; whatever session.update_rows does with zero
            // matches is what the caller gets.
            trace.trace(4, "<<< update_VARIABLE");

       } else {

          /*-------------------------------------
             invalid arg
          -------------------------------------*/

          String errMsg = "update_VARIABLE received null parameter(s)";
          IllegalArgumentException iae = new IllegalArgumentException(errMsg);
          trace.trace(2, errMsg);
          throw iae;
       }
     }

    /**
     * Updates ACT_PLAN_STATUS for one plan run, keyed by PLAN_ID and REC_NUM. The activity and
     * target tables use REC_NUMBER instead. Only present values are written: non-null dates, and
     * statuses that ActivityInstance.checkStatusValue accepts.
     */
    public void updatePlanStatus(String planId, int recNum, Date startTime,
                                 Date completionTime, int status, int prevStatus) throws Exception {
       trace.trace(4, ">>> updatePlanStatus");

       // A negative recNum is rejected together with a null planId; zero is a valid run number.
       if ((planId != null)   &&
           (recNum >= 0)) {

            /*------------------------------------------
               build the where clause
            ------------------------------------------*/

            StringBuffer whereClause = new StringBuffer()
             .append("PLAN_ID")
             .append(" = ")
             .append("'")
             .append(DBInterface.prepareStringForQuery(planId))
             .append("'")

             .append(" AND ")

             .append("REC_NUM")
             .append(" = ")
             .append(recNum);

        
            /*---------------------------------
                 update
            ---------------------------------*/
            int nFields = 0;
            // These four counts mirror the four guarded add calls below one to one. Changing a
            // condition in one place without the other makes the row's declared size disagree with
            // its contents.
            if (startTime != null) nFields++;
            if (completionTime != null) nFields++;
            if (ActivityInstance.checkStatusValue(status)) nFields++;
            if (ActivityInstance.checkStatusValue(prevStatus)) nFields++;

            // With nothing to write, the call fails with IllegalArgumentException instead of
            // sending an update without fields.
            if (nFields > 0) {
                // Dates go through add_date_field with formatter text, while statuses go through
                // add_field as ints.
                val_row rows = RIM_Session.create_row("ACT_PLAN_STATUS", nFields);
                if (startTime != null)
                    RIM_Session.add_date_field(rows, "START_TIME",
                        formatter.format(startTime));
                if (completionTime != null)
                    RIM_Session.add_date_field(rows, "COMPLETION_TIME",
                        formatter.format(completionTime));
                if (ActivityInstance.checkStatusValue(status))
                    RIM_Session.add_field(rows, "STATUS", status);
                if (ActivityInstance.checkStatusValue(prevStatus))
                    RIM_Session.add_field(rows, "PREV_STATUS", prevStatus);

                /*---------------------------------
                    update; use interface not here
                ---------------------------------*/

                update_rows(rows, whereClause.toString());
            } else {
	        // This message speaks of null arguments, but it is reached when every date is null and
	        // both statuses fail checkStatusValue.
	        String errMsg = "updatePlanStatus received null argument(s)";
            	IllegalArgumentException iae = new IllegalArgumentException(errMsg);
            	trace.trace(2, errMsg);
            	throw iae;
            }

           // Reached only after a successful update, since both other paths throw.
           trace.trace(4, "<<< updatePlanStatus");

       }
       else {

         /*-------------------------------------
             invalid arg
         -------------------------------------*/

         String errMsg = "updatePlanStatus received null parameter(s)";
         IllegalArgumentException iae = new IllegalArgumentException(errMsg);
         trace.trace(2, errMsg);
         throw iae;
     }
    }

    /*------------------------------------------------------
                Update the activity status
    ------------------------------------------------------*/

    public void updateActivityStatus(String planId, int activityId, int recNum,
                                     int status, int prevStatus) throws Exception {
       // Writes STATUS and PREV_STATUS on the activity rows that match plan, activity id and run
       // number. Both values are written unconditionally, without checkStatusValue, unlike the
       // longer overload below.
       trace.trace(4, ">>> updateActivityStatus");

       // Negative activityId or recNum values count as invalid and are rejected the same way as a
       // null planId.
       if ((planId != null)   &&
           (activityId >= 0)  &&
           (recNum >= 0)) {

            /*------------------------------------------
               build the where clause
            ------------------------------------------*/

            StringBuffer whereClause = new StringBuffer()
             .append(" PLAN_ID ")
             .append("=")
             .append("'")
             .append(DBInterface.prepareStringForQuery(planId))
             .append("'")

             .append(" and ")

             .append(" ACTIVITY_ID ")
             .append("=")
             .append(activityId)

             .append(" and ")

             .append(" REC_NUMBER ")
             .append("=")
             .append(recNum);


             
            /*---------------------------------
                update the db
            ---------------------------------*/

            val_row[] rows = new val_row[1];

            // Always two fields, matching the two add_field calls that follow.
            rows[0] = RIM_Session.create_row("ACTIVITY_STATUS", 2);

            RIM_Session.add_field(rows[0], "STATUS", status);
            RIM_Session.add_field(rows[0], "PREV_STATUS", prevStatus);

            

            /*---------------------------------
                update; use interface not here
            ---------------------------------*/

            update_rows(rows[0], whereClause.toString());

            // The exit trace is skipped if the update throws; the exception reaches the caller
            // unchanged.
            trace.trace(4, "<<< updateActivityStatus");

       } else {

          /*-------------------------------------
             invalid arg
          -------------------------------------*/

          String errMsg = "updateActivityStatus received null parameter(s)";
          IllegalArgumentException iae = new IllegalArgumentException(errMsg);
          trace.trace(2, errMsg);
          throw iae;
       }
    }

    /**
     * Writes only the supplied fields: statuses that pass checkStatusValue, a priority above zero,
     * non-null dates and a non-null application-specific id. A priority of 0 or below therefore
     * cannot be stored through this method.
     */
    public void updateActivityStatus(String planId, int activityId, int recNum,
                                     int status, int prevStatus, Date timeEnqueued, String applSpecActId,
                                     int priority, Date startTime, Date completeTime) throws Exception {
       trace.trace(4, ">>> updateActivityStatus");
       // The raw status is traced before any check, so values that checkStatusValue later drops
       // still show up in the log.
       trace.trace(4, "act status is = " +status);

       if ((planId != null)   &&
           (activityId >= 0)  &&
           (recNum >= 0)) {

            /*------------------------------------------
               build the where clause
            ------------------------------------------*/

            StringBuffer whereClause = new StringBuffer()
             .append(" PLAN_ID ")
             .append("=")
             .append("'")
             .append(DBInterface.prepareStringForQuery(planId))
             .append("'")

             .append(" and ")

             .append(" ACTIVITY_ID ")
             .append("=")
             .append(activityId)

             .append(" and ")

             .append(" REC_NUMBER ")
             .append("=")
             .append(recNum);


             
            /*---------------------------------
                update the db
            ---------------------------------*/

            int nFields = 0;
            // Example: a valid status, priority 3, a startTime, and everything else absent give
            // nFields 3. The row then carries STATUS, PRIORITY and START_TIME.
            if (ActivityInstance.checkStatusValue(status)) nFields++;
            if (ActivityInstance.checkStatusValue(prevStatus)) nFields++;
            if (priority > 0 ) nFields++;
            if (timeEnqueued != null) nFields++;
            if (applSpecActId != null) nFields++;
            if (startTime != null) nFields++;
            if (completeTime != null) nFields++;

            // When every optional value is absent, the method throws instead of updating. Unlike
            // the key check, this exception is not traced.
            if(nFields>0){  // check not all null

               // The add calls follow the same order and conditions as the counts, so the row is
               // filled exactly to nFields.
               val_row row = RIM_Session.create_row("ACTIVITY_STATUS", nFields);

               if (ActivityInstance.checkStatusValue(status))
                   RIM_Session.add_field(row, "STATUS", status);

               if (ActivityInstance.checkStatusValue(prevStatus))
                   RIM_Session.add_field(row, "PREV_STATUS", prevStatus);

               if (priority > 0)
                  RIM_Session.add_field(row, "PRIORITY", priority);

               if (timeEnqueued != null)
                  RIM_Session.add_date_field(row, "TIME_ENQUEUED", formatter.format(timeEnqueued));

               if (applSpecActId != null)
                  RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);

               if (startTime != null)
                  RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

               if (completeTime != null)
                  RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completeTime));

               // All three date columns use the shared GMT formatter, so they agree with dates
               // written by the other methods.
               update_rows(row, whereClause.toString());
            }
            else
               throw new IllegalArgumentException("updateActivityStatus all fields are null");

           trace.trace(4, "<<< updateActivityStatus");

       } else {

          /*-------------------------------------
             invalid arg
          -------------------------------------*/

          String errMsg = "updateActivityStatus received null parameter(s)";
          IllegalArgumentException iae = new IllegalArgumentException(errMsg);
          trace.trace(2, errMsg);
          throw iae;
       }
    }

    /**
     * Updates every activity of one plan run whose current STATUS is one of in_states. Unlike the
     * other activity updates, it neither validates planId or recNum nor restricts ACTIVITY_ID.
     */
    public void updateActivityStatusEx(String planId, int recNum, int status, int prevStatus,
                                       String applSpecActId, Date startTime, Date completeTime, 
    				               int in_states[]) throws Exception {
       trace.trace(4, ">>> updateActivityStatusEx");
       StringBuffer which_status = new StringBuffer(64);

       // in_states must be non-null because its length is read here. For {2, 5} the filter becomes
       // " and ( STATUS =2 or  STATUS =5)". An empty array adds no filter, so every activity of
       // the run is updated.
       if (in_states.length >0) {
          which_status.append(" and ");
          which_status.append("(");

          for (int i=0; i<in_states.length;i++)
          {
           trace.trace(4, "  Updating activities in state: " + in_states[i]);
           // The or-joined terms sit inside parentheses so that they bind together after the
           // preceding and-conditions. Without them, a row in any listed state would match
           // regardless of plan.
           if (i>0)
              which_status.append(" or ");
           which_status.append(" STATUS ").append("=").append(in_states[i]);
          }
          which_status.append(")");
       }

           /*------------------------------------------
               build the where clause
            ------------------------------------------*/

       StringBuffer whereClause = new StringBuffer(256)
             .append(" PLAN_ID ")
             .append("=")
             .append("'")
             .append(DBInterface.prepareStringForQuery(planId))
             .append("'")

             .append(" and ")

             .append(" REC_NUMBER ")
             .append("=")
             .append(recNum)
             .append(which_status);


           // Same counting rules as updateActivityStatus, minus priority and time enqueued. The
           // count is not compared with zero here before the row is created.
           int nFields = 0;
           if (ActivityInstance.checkStatusValue(status)) nFields++;
           if (ActivityInstance.checkStatusValue(prevStatus)) nFields++;
           if (applSpecActId != null) nFields++;
           if (startTime != null) nFields++;
           if (completeTime != null) nFields++;



           // One row object serves the whole filtered update, so every matching activity gets
           // identical values.
           val_row row = RIM_Session.create_row("ACTIVITY_STATUS", nFields);

           if (ActivityInstance.checkStatusValue(status))
                 RIM_Session.add_field(row, "STATUS", status);

           if (ActivityInstance.checkStatusValue(prevStatus))
                 RIM_Session.add_field(row, "PREV_STATUS", prevStatus);

           if (applSpecActId != null)
                  RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);

           if (startTime != null)
                  RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

           if (completeTime != null)
                  RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completeTime));

           // A single update call covers all activities selected by the status filter.
           update_rows(row, whereClause.toString());
           trace.trace(4, "<<< updateActivityStatusEx");
    }

    /**
     * Sets only APPL_SPEC_ACT_ID on the matching activity row. Only the keys are validated;
     * applSpecActId is passed through as given, null included.
     */
    public void updateActivityOperationId(String planId, int activityId, int recNum,
                                          String applSpecActId) throws Exception {
    	trace.trace(4, ">>> updateActivityOperationId");

    	// Rejection rules match updateActivityStatus: a null planId, or a negative activityId or
    	// recNum.
    	if ((planId != null)   &&
    			(activityId >= 0)  &&
    			(recNum >= 0)) {

           /*------------------------------------------
               build the where clause
              ------------------------------------------*/

           StringBuffer whereClause = new StringBuffer()
                    .append(" PLAN_ID ")
                    .append("=")
                    .append("'")
                    .append(DBInterface.prepareStringForQuery(planId))
                    .append("'")

                    .append(" and ")

                    .append(" ACTIVITY_ID ")
                    .append("=")
                    .append(activityId)

                    .append(" and ")

                    .append(" REC_NUMBER ")
                    .append("=")
                    .append(recNum);




           /*---------------------------------
                update the db
               ---------------------------------*/

           val_row row = RIM_Session.create_row("ACTIVITY_STATUS", 1);


           // A one-field row: the status columns of the activity stay as they are.
           RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);


           update_rows(row, whereClause.toString());

           trace.trace(4, "<<< updateActivityOperationId");

    	} else {

    		/*-------------------------------------
                invalid arg
              -------------------------------------*/

    		String errMsg = "updateActivityStatus received null parameter(s)";
    		IllegalArgumentException iae = new IllegalArgumentException(errMsg);
    		trace.trace(2, errMsg);
    		throw iae;
    	}
    }

    /**
     * Applies one set of status fields to many targets of an activity run. Targets are matched on
     * GATEWAY_OID when isOid is true and on GATEWAY_LABEL otherwise. The labels are split into
     * several IN lists so each where clause stays within a size budget, and the same row is sent
     * once per list.
     */
    public void updateTargetStatusByMgr(String planId, int activityId, int recNum,
                                  String[] targetLabels, int status, int prevStatus,
                                  Date startTime, Date completeTime, String errorInfo, int errorCode, boolean isOid)
                                  throws Exception {
       trace.trace(4, ">>> updateTargetStatusByMgr");

       // Invalid keys or a null label array throw at once, and nothing is traced for them.
       if ((planId == null)   ||
           (activityId < 0)   ||
           (recNum < 0)       ||
           (targetLabels == null))
       {
            String errMsg = "updateTargetStatus received null parameter(s)";
          IllegalArgumentException iae = new IllegalArgumentException(errMsg);
          throw iae;
       }
       
       // Same six optional fields as updateTargetStatus; an errorCode of -1 means no error code is
       // written.
       int nFields = 0;
       if (ActivityInstance.checkStatusValue(status)) nFields++;
       if (ActivityInstance.checkStatusValue(prevStatus)) nFields++;
       if (startTime != null) nFields++;
       if (completeTime != null) nFields++;
       if (errorInfo != null) nFields++;
       if (errorCode != -1) nFields++;

       // If there is nothing to update or no target -> exit
       if (nFields <= 0 || targetLabels.length <= 0) {
	   // An empty label array, or nothing to write, ends quietly with a return. The label-array
	   // overload of updateTargetStatus throws instead when there is nothing to write.
	   trace.trace(3, "Nothing to update. Exiting");
           trace.trace(4, "<<< updateTargetStatusByMgr");
           return;
       }

       // clause_idx only numbers the clauses in the trace output; target_idx always points at the
       // next label still to be placed.
       int clause_idx = 0;
       int target_cnt = targetLabels.length;
       int target_idx = 0;
       // The leading and trailing spaces keep the column name apart from the preceding "and" and
       // the following "in".
       String fieldToCompare = (isOid)?" GATEWAY_OID ":" GATEWAY_LABEL ";
       // Size budget of the statement; the SET part is subtracted below
       int maxClauseSize = 989;
       
       // The row is created once, before chunking, with every SET field. Only the where clause
       // changes between the update calls.
       val_row row = RIM_Session.create_row("ACT_STATUS_TGT", nFields);

       // "UPDATE ACT_STATUS_TGT SET field=value,field=value
       // WHERE PLAN_ID='...' and ACTIVITY_ID=... and REC_NUMBER=... and ... in 
       // ('...','...','...')"
       
       if (ActivityInstance.checkStatusValue(status)) {
          RIM_Session.add_field(row, "STATUS", status);
           // Each written column lowers the budget by a fixed amount plus the length of its value
           // text. For STATUS 3 that is 11 + 1 = 12, leaving 977.
           maxClauseSize -= 11 + String.valueOf(status).length();
       }

       if (ActivityInstance.checkStatusValue(prevStatus)) {
          RIM_Session.add_field(row, "PREV_STATUS", prevStatus);
           // Adding a PREV_STATUS of 2 after STATUS 3 costs 16 + 1 = 17, which brings the budget
           // to 960.
           maxClauseSize -= 16 + String.valueOf(prevStatus).length();
       }

       if (startTime != null) {
          String val = formatter.format(startTime).toString();
          RIM_Session.add_date_field(row, "START_TIME", val);
          // The formatted date is always 19 characters, so a start time costs 16 + 19 = 35.
          maxClauseSize -= 16 + val.length();
       }
       
       if (completeTime != null) {
          String val = formatter.format(completeTime).toString();
          RIM_Session.add_date_field(row, "COMPLETION_TIME", val);
          // The completion time also has a 19-character value, so it costs 21 + 19 = 40.
          maxClauseSize -= 21 + val.length();
       }

       if (errorInfo != null) {
          RIM_Session.add_field(row, "ERROR_INFO", errorInfo);
          // Error text costs its full length plus 15, so a long errorInfo leaves less room for
          // labels. If the budget falls below the fixed prefix, every clause still carries exactly
          // one label, because the first label of each clause is added without a size check.
          maxClauseSize -= 15 + errorInfo.length();
       }

       if (errorCode != -1) {
          RIM_Session.add_field(row, "ERROR_CODE", errorCode);
          maxClauseSize -= 15 + String.valueOf(errorCode).length();
       }
       // Split the targets into IN lists so that no where clause exceeds maxClauseSize
       StringBuffer whereClause = null;
       // The outer loop builds one where clause per pass. Each pass starts with the next label, so
       // every pass makes progress even when that label alone exceeds the budget.
       while (target_cnt - target_idx > 0) {
           whereClause = new StringBuffer();
           whereClause
              .append(" PLAN_ID ")
              .append("=")
              .append("'")
              .append(DBInterface.prepareStringForQuery(planId))
              .append("'")
              .append(" and ")
              .append(" ACTIVITY_ID ")
              .append("=")
              .append(activityId)
              .append(" and ")
              .append(" REC_NUMBER ")
              .append("=")
              .append(recNum)
              .append(" and ")
              .append(fieldToCompare)
              .append(" in ")
              .append("(")
              .append("'")
              .append(DBInterface.prepareStringForQuery(targetLabels[target_idx++]))
              .append("'");

           // Get the next target.
           while (target_cnt - target_idx > 0) {
               // Example: with a budget of 960, a 100-character prefix that already includes the
               // first label, and 12 characters per further label, 71 more labels fit (100 + 852 +
               // 1 = 953). The next would reach 965, so the clause holds 72 labels and the next
               // pass starts at the 73rd.
               StringBuffer next = new StringBuffer();
               next
                  .append(", '")
                  .append(DBInterface.prepareStringForQuery(targetLabels[target_idx]))
                  .append("'");
               // Stop when the target and the closing ")" would not fit
               if(whereClause.length() + next.length() + ")".length() > maxClauseSize) break;
               whereClause.append(next);
	       // target_idx advances only after an append, so the label that did not fit opens the
	       // next clause.
	       target_idx++;
           }
           // Closing the list here is why the size check above reserves one character for ")".
           whereClause.append(")");
           trace.trace(4, "Updating rows; whereClause[" + clause_idx + "]=" + whereClause.toString());
           // The same row object goes with every clause, so each chunk of targets receives
           // identical SET values.
           update_rows(row, whereClause.toString());
           clause_idx++;
       }

       trace.trace(4, "<<< updateTargetStatusByMgr");

     }

    /**
     * Updates the status fields of one target, matched on TARGET_NAME, within an activity run. A
     * null or empty name returns at once without any update, while invalid keys or nothing to
     * write throw.
     */
    public void updateTargetStatus(String planId, int activityId, int recNum,
                                   String targetName, int status, int prevStatus,
                                   Date startTime, Date completeTime, String errorInfo, int errorCode) 
                                   throws Exception {

       if ((planId != null)   &&
           (activityId >= 0)  &&
           (recNum >= 0)) {

           // The name check runs only after the keys passed, so invalid keys throw even when the
           // name is empty.
           if ((targetName == null) ||
               targetName.equals(""))
              return; // no target name, nothing to update

           /*------------------------------------------
               build the where clause
            ------------------------------------------*/

           StringBuffer whereClause = new StringBuffer()
             .append(" PLAN_ID ")
             .append("=")
             .append("'")
             .append(DBInterface.prepareStringForQuery(planId))
             .append("'")
             .append(" and ")
             .append(" ACTIVITY_ID ")
             .append("=")
             .append(activityId)
             .append(" and ")
             .append(" REC_NUMBER ")
             .append("=")
             .append(recNum)
             .append(" and ")
             .append(" TARGET_NAME ")
             .append("=")
             .append("'")
             .append(DBInterface.prepareStringForQuery(targetName))
             .append("'");
        
           /*---------------------------------
                update the db
            ---------------------------------*/

            int nFields = 0;
            // These counts must stay in step with the six guarded add calls in the else block.
            if (ActivityInstance.checkStatusValue(status)) nFields++;
            if (ActivityInstance.checkStatusValue(prevStatus)) nFields++;
            if (startTime != null) nFields++;
            if (completeTime != null) nFields++;

			if (errorInfo != null) nFields++;

            if (errorCode != -1) nFields++;

            // Nothing to write is an error here, unlike in updateTargetStatusByMgr, which returns
            // quietly in that case.
            if (nFields <= 0)
               throw new IllegalArgumentException("updateTargetStatus all fields are null");
            else
            {
               val_row row = RIM_Session.create_row("ACT_STATUS_TGT", nFields);               
                    if (ActivityInstance.checkStatusValue(status))            
                        RIM_Session.add_field(row, "STATUS", status);
                    if (ActivityInstance.checkStatusValue(prevStatus))
                        RIM_Session.add_field(row, "PREV_STATUS", prevStatus);
                    if (startTime != null)            
                        RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));
                    if (completeTime != null)
                        RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completeTime));
					if (errorInfo != null)
						RIM_Session.add_field(row, "ERROR_INFO", errorInfo);
                    if (errorCode != -1)
                         RIM_Session.add_field(row, "ERROR_CODE", errorCode);
                    // Exactly one where clause is used, so no size budget applies in this
                    // single-target form.
                    update_rows(row, whereClause.toString());
             }

      } else {

          /*-------------------------------------
             invalid arg
          -------------------------------------*/

          String errMsg = "updateTargetStatus received null parameter(s)";
          // This exception is thrown without a trace entry, unlike the key checks in the activity
          // methods.
          IllegalArgumentException iae = new IllegalArgumentException(errMsg);
          throw iae;
       }
     }

    /**
     * Works like updateActivityStatusEx, but on ACT_STATUS_TGT for one activity. Every target of
     * the activity run whose STATUS is in in_states receives the supplied fields, and an empty
     * array drops the status filter.
     */
    public void updateTargetStatusEx(String planId, int activityId, int recNum,
    		                         int in_states[], int status, int prevStatus,
                                     Date startTime, Date completeTime, String errorInfo,
                                     int errorCode)
                                     throws Exception {
       trace.trace(4, ">>> updateTargetStatusEx");
       StringBuffer which_status = new StringBuffer(64);

       // in_states must be non-null, since its length is read before anything else. For {1} the
       // filter is " and ( STATUS =1)".
       if (in_states.length >0) {
          which_status.append(" and ");
          which_status.append("(");

          for (int i=0; i<in_states.length;i++)
          {
          trace.trace(4, "  Updating list of targets in state: " + in_states[i]);
           if (i>0)
              which_status.append(" or ");
           which_status.append(" STATUS ").append("=").append(in_states[i]);
          }
          which_status.append(")");
       }

           /*------------------------------------------
               build the where clause
            ------------------------------------------*/

       StringBuffer whereClause = new StringBuffer(256)
             .append(" PLAN_ID ")
             .append("=")
             .append("'")
             .append(DBInterface.prepareStringForQuery(planId))
             .append("'")

             .append(" and ")

             .append(" ACTIVITY_ID ")
             .append("=")
             .append(activityId)

             .append(" and ")

             .append(" REC_NUMBER ")
             .append("=")
             .append(recNum)
             .append(which_status);


           // The count is not checked for zero here, as in updateActivityStatusEx; the row is
           // created with whatever number results.
           int nFields = 0;
           if (ActivityInstance.checkStatusValue(status)) nFields++;
           if (ActivityInstance.checkStatusValue(prevStatus)) nFields++;
           if (startTime != null) nFields++;
           if (completeTime != null) nFields++;
           if (errorInfo != null) nFields++;
           if (errorCode != -1) nFields++;


           val_row row = RIM_Session.create_row("ACT_STATUS_TGT", nFields);
           if (ActivityInstance.checkStatusValue(status))
                 RIM_Session.add_field(row, "STATUS", status);

           if (ActivityInstance.checkStatusValue(prevStatus))
                 RIM_Session.add_field(row, "PREV_STATUS", prevStatus);

           if (startTime != null)
                  RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

           if (completeTime != null)
                  RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completeTime));

           if (errorInfo != null)
          	          RIM_Session.add_field(row, "ERROR_INFO", errorInfo);
           if (errorCode != -1)
          	          RIM_Session.add_field(row, "ERROR_CODE", errorCode);
           // The clause is converted once so that the traced text and the text sent are the same
           // string.
           String w_c = whereClause.toString();
           trace.trace(4, "where caluse:" + w_c);
           update_rows(row, w_c);
           trace.trace(4, ">>> updateTargetStatusEx");
    }

    /**
     * Sets STATUS and PREV_STATUS of all targets of one activity run, except those whose current
     * status is listed in execptStatuses. ERROR_INFO is added only when it is non-empty. No
     * argument is validated.
     */
    public void updateActivityTargetStatus(String planId, int activityId, int recNum,
                                           String errorInfo, int targetStatus, int prevTargetStatus,
                                           int[] execptStatuses) throws Exception {

       trace.trace(4, ">>> updateActivityTargetStatus");


       // A null exception list counts as empty, so every target of the run is updated.
       int nSize = (execptStatuses==null)?0:execptStatuses.length;
       /*---------------------------------
                update the db
            ---------------------------------*/

       StringBuffer whereClause = new StringBuffer();

       whereClause
           .append(" PLAN_ID ")
           .append("=")
           .append("'")
           .append(DBInterface.prepareStringForQuery(planId))
           .append("'")
           .append(" and ")
           .append(" ACTIVITY_ID ")
           .append("=")
           .append(activityId)
           .append(" and ")
           .append(" REC_NUMBER ")
           .append("=")
           .append(recNum);

       // Each exclusion adds " and STATUS!=n"; for {4, 7} the clause ends with " and STATUS!=4 and
       // STATUS!=7". Each step copies the whole buffer into a new one, so the cost grows with the
       // list length.
       for (int i = 0; i < nSize; i++) {
         whereClause = new StringBuffer(whereClause.toString()+" and ");
         whereClause = new StringBuffer(whereClause.toString()+"STATUS!="+execptStatuses[i]);
       }

       // Two fields are always written without checkStatusValue. An empty errorInfo is skipped
       // like null, so the stored error text then stays as it was.
       int fieldCount = 2;
       if (errorInfo!=null && errorInfo.length() > 0) fieldCount++;

            val_row row = RIM_Session.create_row("ACT_STATUS_TGT", fieldCount);

            RIM_Session.add_field(row, "STATUS", targetStatus);
            RIM_Session.add_field(row, "PREV_STATUS", prevTargetStatus);
            if (errorInfo!=null && errorInfo.length() > 0)
               RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

         update_rows(row, whereClause.toString());

       trace.trace(4, "<<< updateActivityTargetStatus");

    }

    /**
     * Same as updateActivityTargetStatus without the ACTIVITY_ID condition, so the targets of
     * every activity in the plan run change together.
     */
    public void updatePlanTargetStatus(String planId, int recNum, String errorInfo,
                                       int targetStatus, int prevTargetStatus,
                                       int[] execptStatuses) throws Exception {

       trace.trace(4, ">>> updatePlanTargetStatus");

       // A null exception list again means no STATUS!= terms.
       int nSize = (execptStatuses==null)?0:execptStatuses.length;

       
       StringBuffer whereClause = new StringBuffer();

       whereClause
           .append(" PLAN_ID ")
           .append("=")
           .append("'")
           .append(DBInterface.prepareStringForQuery(planId))
           .append("'")
           .append(" and ")
           .append(" REC_NUMBER ")
           .append("=")
           .append(recNum);

       // For {3} the clause becomes PLAN_ID, REC_NUMBER and then " and STATUS!=3".
       for (int i = 0; i < nSize; i++) {
           whereClause = new StringBuffer(whereClause.toString()+" and ");
           whereClause = new StringBuffer(whereClause.toString()+"STATUS!="+execptStatuses[i]);
       }
     
       // The field count starts at two for STATUS and PREV_STATUS and rises to three only for
       // non-empty error text, matching the add calls.
       int fieldCount = 2;
       if (errorInfo != null && errorInfo.length() > 0) fieldCount++;
       val_row row = RIM_Session.create_row("ACT_STATUS_TGT", fieldCount);
       RIM_Session.add_field(row, "STATUS", targetStatus);
       RIM_Session.add_field(row, "PREV_STATUS", prevTargetStatus);
       if (errorInfo != null && errorInfo.length() > 0)
           RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

       update_rows(row, whereClause.toString());

       trace.trace(4, "<<< updatePlanTargetStatus");

    }

    /**
     * Stores TARGET_OID for a target found by TARGET_NAME. A negative activityId is not an error
     * here: it drops the ACTIVITY_ID condition, so the name is matched in every activity of the
     * run.
     */
    public void updateTargetOid(String planId, int activityId, int recNum,
                                String targetName, String oid) throws Exception {
       trace.trace(4, ">>> updateTargetOid");

       // Only planId and recNum are validated; activityId selects between the two clause forms
       // below.
       if ((planId != null) &&
           (recNum >= 0)) {

           // A null or empty name ends the call quietly, before any clause is built.
           if ((targetName == null) ||
               targetName.equals(""))
              return; // no target name, nothing to update
           StringBuffer whereClause = null;

           if (activityId >= 0) {
           /*------------------------------------------
               build the where clause
           ------------------------------------------*/

              whereClause = new StringBuffer()
                 .append(" PLAN_ID ") 
                 .append("=")     
                 .append("'")     
                 .append(DBInterface.prepareStringForQuery(planId))  
                 .append("'")     
                 .append(" and ") 
                 .append(" ACTIVITY_ID ")   
                 .append("=")               
                 .append(activityId)        
                 .append(" and ")           
                 .append(" REC_NUMBER ")    
                 .append("=")               
                 .append(recNum)            
                 .append(" and ")           
                 .append(" TARGET_NAME ")   
                 .append("=")               
                 .append("'")               
                 .append(DBInterface.prepareStringForQuery(targetName))        
                 .append("'");
			}  // activityId >= 0
			else {

				// Same clause as above minus ACTIVITY_ID, so one call can set the oid on
				// same-named targets across activities.
				whereClause = new StringBuffer()
					.append(" PLAN_ID ")
					.append("=")
					.append("'")
					.append(DBInterface.prepareStringForQuery(planId))
					.append("'")
					.append(" and ")
					.append(" REC_NUMBER ")
					.append("=")
					.append(recNum)
					.append(" and ")
					.append(" TARGET_NAME ")
					.append("=")
					.append("'")
					.append(DBInterface.prepareStringForQuery(targetName))
					.append("'");
			}
        
           /*---------------------------------
                update the db
           ---------------------------------*/

           val_row row = RIM_Session.create_row("ACT_STATUS_TGT", 1);
           // oid is written as given; no check is made on it.
           RIM_Session.add_field(row, "TARGET_OID", oid);
           update_rows(row, whereClause.toString());

           trace.trace(4, "<<< updateTargetOid");

       } else {
           /*-------------------------------------
                invalid arg
           -------------------------------------*/
           String errMsg = "updateTargetStatus received null parameter(s)";
           IllegalArgumentException iae = new IllegalArgumentException(errMsg);
           throw iae;
       }	
    }
    /**
     * Matches on TARGET_OID when isOid is true, or TARGET_NAME otherwise, and uses the same
     * chunking as updateTargetStatusByMgr. It differs in that nothing to write throws instead of
     * returning.
     */
    public void updateTargetStatus(String planId, int activityId, int recNum, 
                                   String[] targetLabels, int status, int prevStatus,
                                   Date startTime, Date completeTime, String errorInfo, int errorCode, boolean isOid)
                                   throws Exception {
       trace.trace(4, ">>> updateTargetStatus");

       
       if ((planId == null)   ||
           (activityId < 0)   ||
           (recNum < 0)       ||
           (targetLabels == null))
       {
          String errMsg = "updateTargetStatus received null parameter(s)";
          IllegalArgumentException iae = new IllegalArgumentException(errMsg);
          throw iae;
       }
          
       int tgt_cnt = targetLabels.length;
       int tgt_idx = 0;
       int clause_idx = 0;
       // The label array must be non-null, as checked above, because its length is read here.
       String fieldToCompare = (isOid)?" TARGET_OID ":" TARGET_NAME ";
       
       // The empty-array return comes before the field count, so an empty array with no fields
       // also returns quietly instead of throwing.
       if(tgt_cnt == 0)
          return;	  
       
       // Size budget of the statement; the SET part is subtracted below
       int maxClauseSize = 989;
       int nFields = 0;
       if (ActivityInstance.checkStatusValue(status)) nFields++;
       if (ActivityInstance.checkStatusValue(prevStatus)) nFields++;
       if (startTime != null) nFields++;
       if (completeTime != null) nFields++;
       if (errorInfo != null) nFields++;
       if (errorCode != -1) nFields++;

       // Thrown only once at least one label is present, and before any row is created.
       if (nFields <= 0)
          throw new IllegalArgumentException("updateTargetStatus all fields are null");

       val_row row = RIM_Session.create_row("ACT_STATUS_TGT", nFields);

       // "UPDATE ACT_STATUS_TGT SET field=value,field=value
       // WHERE PLAN_ID='...' and ACTIVITY_ID=... and REC_NUMBER=... and ... in 
       // ('...','...','...')"
       
       if (ActivityInstance.checkStatusValue(status)) {
           RIM_Session.add_field(row, "STATUS", status);
           // Costs match updateTargetStatusByMgr: 11 plus the value length for STATUS. If columns
           // change in one method, change them in the other too.
           maxClauseSize -= 11 + String.valueOf(status).length();
       }

       if (ActivityInstance.checkStatusValue(prevStatus)) {
           RIM_Session.add_field(row, "PREV_STATUS", prevStatus);
           maxClauseSize -= 16 + String.valueOf(prevStatus).length();
       }

       if (startTime != null) {
           String val = formatter.format(startTime).toString();
           RIM_Session.add_date_field(row, "START_TIME", val);
           // 16 + 19 = 35 for a start time, since the formatter output is fixed at 19 characters.
           maxClauseSize -= 16 + val.length();
       }
       
       if (completeTime != null) {
           String val = formatter.format(completeTime).toString();
           RIM_Session.add_date_field(row, "COMPLETION_TIME", val);
           maxClauseSize -= 21 + val.length();
       }

       if (errorInfo != null) {
          RIM_Session.add_field(row, "ERROR_INFO", errorInfo);
          // A long errorInfo can push the budget below the prefix length; then every clause
          // carries exactly one target.
          maxClauseSize -= 15 + errorInfo.length();
       }

       if (errorCode != -1) {
          RIM_Session.add_field(row, "ERROR_CODE", errorCode);
          maxClauseSize -= 15 + String.valueOf(errorCode).length();
       }
       // Split the targets into IN lists so that no where clause exceeds maxClauseSize
       StringBuffer whereClause = null;
       // Outer loop: one clause and one update per pass until every label has been placed.
       while (tgt_cnt - tgt_idx > 0) {
           whereClause = new StringBuffer();
           whereClause
              .append(" PLAN_ID ")
              .append("=")
              .append("'")
              .append(DBInterface.prepareStringForQuery(planId))
              .append("'")
              .append(" and ")
              .append(" ACTIVITY_ID ")
              .append("=")
              .append(activityId)
              .append(" and ")
              .append(" REC_NUMBER ")
              .append("=")
              .append(recNum)
              .append(" and ")
              .append(fieldToCompare)
              .append(" in ")
              .append("(")
              .append("'")
              .append(DBInterface.prepareStringForQuery(targetLabels[tgt_idx++]))
              .append("'");

           // Get the next target.
           while (tgt_cnt - tgt_idx > 0) {
               // Each further label costs ", '" plus its prepared text plus "'". The check below
               // keeps room for the closing ")".
               StringBuffer next = new StringBuffer();
               next
                  .append(", '")
                  .append(DBInterface.prepareStringForQuery(targetLabels[tgt_idx]))
                  .append("'");
               // Stop when the target and the closing ")" would not fit
               if(whereClause.length() + next.length() + ")".length() > maxClauseSize) break;
               whereClause.append(next);
	       // The index advances only after an append, so the label that did not fit opens the next
	       // clause.
	       tgt_idx++;
           }
           whereClause.append(")");
           trace.trace(4, "Updating rows; whereClause[" + clause_idx + "]=" + whereClause.toString());
           // The same row, with identical SET values, is sent for every chunk of targets.
           update_rows(row, whereClause.toString());
           clause_idx++;
       }

       trace.trace(4, "<<< updateTargetStatus");
    }

	/**
	 *
	 * @param plan_id database key of plan to update  (in)
	 * @param rec_type new recursion type  (in)
	 *@exception java.lang.Exception if an argument is invalid or the update fails
	 */
	public void updateFrequencyInformation(String plan_id, int rec_type)
			 throws Exception {
		// Sets REC_TYPE in ACTIVITY_PLAN for one plan. A rec_type of 0 is rejected together with a
		// null plan id, while any other value, negative included, is written.
		trace.trace(4, ">>> updateFrequencyInformation");

		if ((plan_id != null)  && (rec_type != 0)) {
			trace.trace(4, "rec_type =" + rec_type);

			/*------------------------------------------
               build the where clause
            ------------------------------------------*/

			StringBuffer whereClause = new StringBuffer()
					.append(" PLAN_ID ")
					.append("=")
					.append("'")
					.append(DBInterface.prepareStringForQuery(plan_id))
					.append("'");
			/*---------------------------------
                update the db
            ---------------------------------*/

			val_row[] rows = new val_row[1];

			// A one-column row; the driver columns that updateActivityPlan resets alongside
			// REC_TYPE are not touched here.
			rows[0] = RIM_Session.create_row("ACTIVITY_PLAN", 1);

			RIM_Session.add_field(rows[0], "REC_TYPE", rec_type);

			update_rows(rows[0], whereClause.toString());

			trace.trace(4, "<<< updateFrequencyInformation");

		} else {

			/*-------------------------------------
             invalid arg
          -------------------------------------*/

			String errMsg = "updateActivityPriority received null parameter(s)";
			// The message names another method, so look for it under that name in the trace.
			IllegalArgumentException iae = new IllegalArgumentException(errMsg);
			trace.trace(2, errMsg);
			throw iae;
		}
	}

    /*
     * Writes the modified fields, targets and variables of the plan
     * to the rows of the given plan id.
     */
    public void updateActivityPlan(ActivityPlan activityPlan, String targetPlanId) 
        throws Exception {
        // Works in a fixed order. First it counts the modified columns. Then it updates
        // ACTIVITY_PLAN, deleting or inserting targets first when recursion or target resolution
        // changed. Next it merges variables, and last it copies the start-not-before date into
        // START_TIME of run 0. targetPlanId, not the plan object, decides which rows are written.
        trace.trace(4, ">>> updateActivityPlan");

	    // Every modified flag counted here has a matching add call below; the row's declared size
	    // relies on the two staying in step.
	    int field_cnt = 0;

		if (activityPlan.isPriorityModified())	field_cnt++;
		if (activityPlan.isNameModified())	field_cnt++;
		if (activityPlan.isStopPlanOnErrorModified()) field_cnt++;
		if (activityPlan.isCancelCutoffModified()) field_cnt++;
		if (activityPlan.isPostNoticeModified()) field_cnt++;
		if (activityPlan.isStopRecOnErrorLevelModified()) field_cnt++;
		if (activityPlan.isStopOnOverlapModified()) field_cnt++;
		if (activityPlan.isExpirationDateModified()) field_cnt++;
		if (activityPlan.isRelativeExpirationDateModified()) field_cnt++;
		if (activityPlan.isSubmitPausedModified()) field_cnt++;
		// Recursion info counts two columns, plus three more when the recursion type is between 1
		// and 4. Example: priority and name modified with recursion type 2 give 1 + 1 + 2 + 3 = 7.
		if (activityPlan.isRecInfoModified()) {
			field_cnt += 2;

			int recType = activityPlan.getFreqInfo().getRecursionType();
			if (recType >= 1 && recType <= 4)
				field_cnt += 3;
		}
		if (activityPlan.isTargetResolutionModified()) field_cnt++;

		if (activityPlan.isMailAddressModified()) field_cnt++;
		if (activityPlan.isStartNotBeforeModified()) field_cnt++;
		if (activityPlan.isACompleteNotAfterModified()) field_cnt++;
		if (activityPlan.isRCompleteNotAfterModified()) field_cnt++;
		// Either notify-date change counts two columns, because each branch below writes both
		// NOTIFY_DATE and REL_NOTIFY_DATE and clears the one not in use.
		if (activityPlan.isANotifyDateModified() || activityPlan.isRNotifyDateModified()) field_cnt+=2;

		// build the where clause
		StringBuffer whereClause = new StringBuffer()
				.append(" PLAN_ID ")
				.append("=")
				.append("'")
				.append(DBInterface.prepareStringForQuery(targetPlanId))
				.append("'");

		trace.trace(5, "<<<<<field_cnt === " + field_cnt);

		// The helpers share this object's session, so their deletes, inserts and queries go
		// through the same session as the updates here.
		DBInsert dbinsert = new DBInsert(session, null);
		DBDelete dbdelete = new DBDelete(session);
		DBQuery dbquery = new DBQuery(session);

		// Update the columns
		if (field_cnt > 0) {
			// update the db
			val_row[] rows = new val_row[1];

			// When field_cnt is 0, nothing in ACTIVITY_PLAN is touched and no targets are deleted
			// or inserted. Variables and START_TIME are still handled further down.
			rows[0] = RIM_Session.create_row("ACTIVITY_PLAN", field_cnt);

			if (activityPlan.isPriorityModified())
				RIM_Session.add_field(rows[0], "PRIORITY", activityPlan.getPriority());
			if (activityPlan.isNameModified())
				RIM_Session.add_field(rows[0], "NAME", activityPlan.getName());

			if (activityPlan.isStopPlanOnErrorModified())
				RIM_Session.add_field(rows[0], "STOP_ON_ERROR", activityPlan.getStopPlanOnErrorLevel());
			// Boolean settings are stored as the strings T and F.
			if (activityPlan.isCancelCutoffModified())
				RIM_Session.add_field(rows[0], "IS_CANC_CUTOFF", activityPlan.cancelAtCutoff() ? "T" : "F");
			if (activityPlan.isPostNoticeModified())
				RIM_Session.add_field(rows[0], "IS_POST_NOTICE", activityPlan.postNotice() ? "T" : "F");
			if (activityPlan.isSubmitPausedModified())
			    RIM_Session.add_field(rows[0], "IS_PAUSED", activityPlan.isSubmittedPaused() ? "T" : "F");
			if (activityPlan.isStopRecOnErrorLevelModified())
				RIM_Session.add_field(rows[0], "REC_STOP_ON_ERROR", activityPlan.getFreqInfo().getStopOnErrorLevel());
			if (activityPlan.isStopOnOverlapModified())
				RIM_Session.add_field(rows[0], "REC_STOP_OVERLAP", activityPlan.getFreqInfo().getStopOnOverlap() ? "T" : "F");

			if (activityPlan.isExpirationDateModified())
				RIM_Session.add_date_field(rows[0], "REC_EXPIRE_TIME",formatter.format(activityPlan.getFreqInfo().getAbsoluteExpirationDate()));

			if (activityPlan.isRelativeExpirationDateModified())
				RIM_Session.add_field(rows[0], "RELATIVE_EXP_TIME",activityPlan.getFreqInfo().getRelativeExpirationDate());

			if (activityPlan.isStartNotBeforeModified()) {
				// A plan without a start-not-before date passes null instead of formatted text.
				RIM_Session.add_date_field(rows[0], "NOT_BEFORE_TIME",activityPlan.getStartNotBefore()== null ? null : formatter.format(activityPlan.getStartNotBefore()));
			}

			if (activityPlan.isACompleteNotAfterModified())	{
				RIM_Session.add_date_field(rows[0], "NOT_AFTER_TIME",activityPlan.getAbsoluteCompleteNotAfter() == null ? null : formatter.format(activityPlan.getAbsoluteCompleteNotAfter()));
			}
			if (activityPlan.isANotifyDateModified()) {
				RIM_Session.add_date_field(rows[0], "NOTIFY_DATE", activityPlan.getAbsoluteNotifyDate() == null ? null : formatter.format(activityPlan.getAbsoluteNotifyDate()));
				// Writing an absolute notify date also passes null for REL_NOTIFY_DATE. The branch
				// below does the reverse for a relative date.
				RIM_Session.add_field(rows[0], "REL_NOTIFY_DATE", null);
			}

			if(activityPlan.isRNotifyDateModified()) {
				RIM_Session.add_date_field(rows[0], "NOTIFY_DATE", null);
				RIM_Session.add_field(rows[0], "REL_NOTIFY_DATE", activityPlan.getRelativeNotifyDate() == null ? null : activityPlan.getRelativeNotifyDate());
			}

			if (activityPlan.isRCompleteNotAfterModified()) {
				RIM_Session.add_field(rows[0], "RELATIVE_NOT_AFTER", activityPlan.getRelativeCompleteNotAfter() == null ? null : activityPlan.getRelativeCompleteNotAfter());
			}

			if (activityPlan.isMailAddressModified())
				RIM_Session.add_field(rows[0], "MAIL_ADDRESS", activityPlan.getMailAddress());

			// update the recurrence and target resolution columns
			FrequencyInformation frequencyInfo = activityPlan.getFreqInfo();
			// Target and recurrence columns are skipped entirely when the plan has no frequency
			// information.
			if (frequencyInfo != null) {
				int type = frequencyInfo.getRecursionType();
				boolean isDynamic = frequencyInfo.getDynamicTargetResolution();
				boolean isRecursive = activityPlan.isRecursive();

				if (activityPlan.isRecInfoModified() || activityPlan.isTargetResolutionModified()) {
					// We are here only if recursion type or/and static-dynamic targets has been modified.
					// Old targets are deleted or the new targets inserted.
					if (activityPlan.isRecursive()) {
						// For a recursive plan, targets change only when the resolution mode
						// flips. Switching to dynamic deletes the stored targets of the previous
						// spec, getSpecsNum() - 1; switching to static inserts the current targets
						// under getSpecsNum().
						if (activityPlan.isTargetResolutionModified()) {
							//remove targets belonged to the prev-mode
							if (isDynamic) {
								// static plan->dynamic plan
								TargetsSpecs targetsSpecs = activityPlan.getTargetsSpecs();

								// Without plan-level specs, targets are handled per activity, and
								// activities without their own specs are skipped.
								if (targetsSpecs == null) {
									Enumeration iter = activityPlan.getActivities();
									while (iter.hasMoreElements()) {
										final Activity anActivity = (Activity) iter.nextElement();
										TargetsSpecs actTargetsSpecs = anActivity.getTargetsSpecs();

										if (actTargetsSpecs != null)
											dbdelete.delete_ACTIVITY_TARGET(targetPlanId, anActivity.getActivityID(), actTargetsSpecs.getSpecsNum() - 1);
									}
								} else
									dbdelete.delete_PLAN_TARGET(targetPlanId, targetsSpecs.getSpecsNum() - 1);

							} else {
								// dynamic plan->static plan
								TargetsSpecs targetsSpecs = activityPlan.getTargetsSpecs();

								if (targetsSpecs == null) {
									Enumeration iter = activityPlan.getActivities();
									while (iter.hasMoreElements()) {
										Activity anActivity = (Activity) iter.nextElement();
										TargetsSpecs actTargetsSpecs = anActivity.getTargetsSpecs();

										if (actTargetsSpecs != null) {
											Vector activityTargetVector = anActivity.getTargets(activityPlan);
											// The insert uses the current spec number, while the
											// deletes above use the previous one, getSpecsNum() -
											// 1.
											dbinsert.insert_ACTIVITY_TARGET(targetPlanId, anActivity.getActivityID(), actTargetsSpecs.getSpecsNum(), activityTargetVector);
										}
									}
								} else {
									Vector allPlanTargetsVector = activityPlan.getTargets();
									dbinsert.insert_PLAN_TARGET(targetPlanId, targetsSpecs.getSpecsNum(), allPlanTargetsVector);
								}
							}
						}

					} else {
						// A non-recursive plan always has the targets of the previous spec
						// deleted, whatever the resolution mode.
						TargetsSpecs targetsSpecs = activityPlan.getTargetsSpecs();

						if (targetsSpecs == null) {
							Enumeration iter = activityPlan.getActivities();
							while (iter.hasMoreElements()) {
								final Activity anActivity = (Activity) iter.nextElement();
								TargetsSpecs actTargetsSpecs = anActivity.getTargetsSpecs();

							   if (actTargetsSpecs != null)
								dbdelete.delete_ACTIVITY_TARGET(targetPlanId, anActivity.getActivityID(), actTargetsSpecs.getSpecsNum() - 1);
							}
						} else
							dbdelete.delete_PLAN_TARGET(targetPlanId, targetsSpecs.getSpecsNum() - 1);
					}
				}

				// IS_DYN_RESOLV is written whenever the mode changed, also for non-recursive
				// plans.
				if (activityPlan.isTargetResolutionModified())
					RIM_Session.add_field(rows[0], "IS_DYN_RESOLV", isDynamic ? "T" : "F");

				if (activityPlan.isRecInfoModified()) {
					String driverName;       // first non empty driver column
					String otherDrivers[] = new String[3]; // other driver columns
					String drv0 = "DAYS_OF_WEEK";
					String drv1 = "DAYS_OF_MONTH";
					String drv2 = "REC_BY_DATE_INT";
					String drv3 = "REC_BY_TIME_INT";

					RIM_Session.add_field(rows[0], "REC_TYPE", type);

					// The recursion type decides which of the four driver columns receives
					// getInfo(). The other three are set to a single space, so only one driver
					// keeps a value. An unrecognised type writes DAYS_OF_WEEK and resets nothing,
					// because otherDrivers then stays all null.
					switch (type)
					{
					case FrequencyInformation.DAYSOFWEEK: driverName = drv0; otherDrivers[0] = drv1; otherDrivers[1] = drv2; otherDrivers[2] = drv3;  break;
					case FrequencyInformation.DAYSOFMONTH: driverName = drv1; otherDrivers[0] = drv0; otherDrivers[1] = drv2; otherDrivers[2] = drv3; break;
					case FrequencyInformation.DATEINTERVAL: driverName = drv2; otherDrivers[0] = drv1; otherDrivers[1] = drv0; otherDrivers[2] = drv3; break;
					case FrequencyInformation.TIMEINTERVAL: driverName = drv3; otherDrivers[0] = drv1; otherDrivers[1] = drv0; otherDrivers[2] = drv2; break;
					default: driverName = drv0; break;
					}

					RIM_Session.add_field(rows[0], driverName,frequencyInfo.getInfo());
					// reset the other driver columns
					if (otherDrivers[0] != null) {
					RIM_Session.add_field(rows[0], otherDrivers[0], " ");
					RIM_Session.add_field(rows[0], otherDrivers[1], " ");
					RIM_Session.add_field(rows[0], otherDrivers[2], " ");
					}
				}
			}

			// This runs after the target deletes and inserts above, so those have already happened
			// if this update then fails.
			update_rows(rows[0], whereClause.toString());
		}

		// insert new variables and update the changed ones
		if (activityPlan.isAddedVariable()) {
			// Runs only when variables were added. Stored variables are first read into a
			// name-to-value table. Each plan variable is then updated if its value changed, or
			// inserted if its name is new. Names that are stored but missing from the plan are
			// left in place.
			Hashtable var = activityPlan.getVariables();
		    Hashtable varInser = null;

			varInser = new Hashtable();
			java.sql.ResultSet varRs = dbquery.queryVariables(targetPlanId);
			while (varRs.next())
				varInser.put(varRs.getString("NAME"), varRs.getString("CURR_VALUE"));

			Enumeration iterKeyVar = var.keys();

			while(iterKeyVar.hasMoreElements()) {
				String keyVar = (String)iterKeyVar.nextElement();
				// A Hashtable cannot hold null values, so valVar is never null and
				// update_VARIABLE's null check does not trigger for it.
				String valVar = (String)var.get(keyVar);
				trace.trace(5, "@@@@@@keyVar: " +keyVar);
				trace.trace(5, "@@@@@@valVar: " +valVar);

				String valVarInser = null;
				if(varInser.containsKey(keyVar)) {
					valVarInser = (String)varInser.get(keyVar);
					trace.trace(5, "@@@@@@valVarInser: " +valVarInser);

					if(!valVarInser.equals(valVar)) {
						trace.trace(5, "Updating the variable of plan with plan_id: "+targetPlanId);
						// Only changed values cause an update, so unchanged variables cost no
						// write.
						update_VARIABLE(targetPlanId, keyVar, valVar);
					} else
						trace.trace(5, "NO variable is Updated for plan with plan_id: "+targetPlanId);

				} else {
				    trace.trace(5, "Insert new variable of plan with plan_id: "+targetPlanId);
				    dbinsert.insert_VARIABLE(targetPlanId, keyVar, valVar);
				}
			}
		}

		// update ACT_PLAN_STATUS
		if (activityPlan.isStartNotBeforeModified()) {
			// The start-not-before date is mirrored into START_TIME of run 0 only; other runs keep
			// their start times. The clause ends with REC_NUM = 0.
			val_row[] rows = new val_row[1];
			rows[0] = RIM_Session.create_row("ACT_PLAN_STATUS", 1);
			RIM_Session.add_date_field(rows[0], "START_TIME", activityPlan.getStartNotBefore() == null ? null : formatter.format(activityPlan.getStartNotBefore()));

			StringBuffer whClause = new StringBuffer()
				.append(" PLAN_ID ")
				.append("=")
				.append("'")
				.append(DBInterface.prepareStringForQuery(targetPlanId))
				.append("'")

				.append(" and ")

				.append(" REC_NUM ")
				.append("=")
				.append(" ")
				.append(0);

			update_rows(rows[0], whClause.toString());
		}

    	trace.trace(4, "<<< updateActivityPlan");
	}

    /**
     * The single point through which every update in this class passes. It adds entry and exit
     * tracing and lets any session exception reach the caller.
     */
    private void update_rows(val_row row, String whereClause) throws Exception {
       trace.trace(4, ">>> update_rows");

       session.update_rows(row, whereClause);

       trace.trace(4, "<<< update_rows");
    }

    /**
     * Set only by the constructor; the private helper and the direct delete_rows and insert_rows
     * calls all use it.
     */
    private RIM_Session session = null;

	/**
	 * Named after the runtime class, so a subclass traces under its own name.
	 */
	private Trace trace = new Trace(this.getClass().getName());

    /**
     * Shared by every date column write. It is set once in the constructor and never changed
     * afterwards.
     */
    private SimpleDateFormat formatter;


}
