package com.syrerio.apm.util;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.TargetStatus;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class builds RIM rows for the APM status, parameter and variable tables and writes them
 * through session. Inserts go through insert_rows, and updates call session.update_rows with a
 * where clause. Each method checks its arguments first, traces a failure at level 2 and throws
 * IllegalArgumentException. Database errors are traced and rethrown unchanged.
 */
public class DBInterface implements DBConstants {

    /** Tracing class which is used by all classes in this package */
    private static Trace trace = new Trace(DBInterface.class.getName());

    /** Session to Tivoli Management Framework */
    private RIM_Session session = null;

    /**
     * Every date column is written as the text this formatter produces. It has to be assigned
     * before any method here receives a non-null date, or format throws NullPointerException.
     */
    private SimpleDateFormat formatter = null;


    /**
     * Inserts activity parameter to DB table called ACT_PARAMETER.
     *
     * @param activity Activity that the parameter belongs to.
     * @param parameterName Name of parameter.
     * @param parameterData Data of parameter.
     * @exception java.lang.Exception in case of any problems.
     */
    public void insert_ACT_PARAMETER(Activity activity, String parameterName, String parameterData)
            throws Exception {

        trace.trace(4, "Saving activity parameter to database");
        // All three values are required, but an empty string is not rejected.
        if (activity == null || parameterName == null || parameterData == null) {
            String errorMessage = new String("insert_ACT_PARAMETER received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // insert_rows takes an array, so a single row is wrapped in a one-element array.
        val_row val_rows[] = new val_row[1];
        val_rows[0] = RIM_Session.create_row("ACT_PARAMETER", 4);
        RIM_Session.add_field(val_rows[0], "PLAN_ID", activity.getPlanID());
        RIM_Session.add_field(val_rows[0], "ACTIVITY_ID", activity.getActivityID());
        RIM_Session.add_field(val_rows[0], "PARAMETER_NAME", parameterName);
        RIM_Session.add_field(val_rows[0], "PARAMETER_DATA", parameterData);

        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to save activity parameter to database: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Inserts multiple activity parameters to DB.
     *
     * @param activity Activity for whitch parameters should be saved.
     * @param parameters HashTable of parameters.
     * @exception java.lang.Exception in case of any problems.
     */
    public void insert_ACT_PARAMETER(Activity activity, Hashtable parameters) throws Exception {

        trace.trace(4, "Saving multiple activity parameters to database");
        if (activity == null || parameters == null) {
            String errorMessage = new String("insert_ACT_PARAMETER received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // An empty table returns before any note is split or any row is sent.
        if (parameters.size() == 0) {
            return;
        }

        String userNote = null;
        String mobileNote = null;
        String note = null;
        int noteLength;
        // This is the maximum length of one stored piece of a note.
        final int STR_LENGTH = 127;

        // These count the suffixed chunk keys added for each note. A value of 0 means that note
        // was not split and nothing is restored for it.
        int delNum = 0;
        int mobileDelNum = 0;
        int count = 0;
        // The caller's Hashtable is changed in place while the rows are built. A note longer than
        // 127 chars is cut into 127-char pieces under numbered keys, and each piece becomes a
        // separate ACT_PARAMETER row.
        if ((userNote = (String) parameters.get("UserNote")) != null) {
            // A note of exactly 127 characters is stored unsplit. One of 128 characters gives
            // UserNote plus a one-character UserNote1, and one of 254 gives UserNote plus a full
            // UserNote1.
            noteLength = userNote.length();
            // we check if userNote is not too long to process it ...
            if (noteLength > STR_LENGTH) {
                trace.trace(4, "userNote.length()= " + noteLength);
                String num = null;
                // get the first 127 chars ...
                note = userNote.substring(count, STR_LENGTH);
                // put it in hashtable (will be restored later if necessary)
                parameters.put("UserNote", note);

                // i and count advance together in steps of 127, so i / 127 is the suffix of the
                // current chunk. For a 300-character note, UserNote keeps chars 0-126, UserNote1
                // gets 127-253, UserNote2 gets the last 46 chars (254-299), and delNum ends at 2.
                for (int i = count += STR_LENGTH; i < noteLength; i = count += STR_LENGTH) {
                    // get the appropriate number (for userNote1, userNote2, userNote3, etc.);
                    // note that in major cases it will be single digit one only
                    num = (new Integer(i / STR_LENGTH)).toString();

                    trace.trace(4, "coutn= " + count);
                    trace.trace(4, "num= " + num);

                    // get the last bit if it is shorter than 127
                    if ((noteLength - count) <= STR_LENGTH) {
                        // put in hashTable
                        parameters.put("UserNote" + num, userNote.substring(count, noteLength));
                        delNum++;
                        break;
                    }

                    // we put parts informations in hashtable multiple times ...
                    // but with changing keys ...
                    // keys looks like following: UserNote1
                    //                  UserNote2
                    //                  UserNote3 etc.
                    parameters.put("UserNote" + num, userNote.substring(count, count
                            + STR_LENGTH));
                    delNum++;
                }
            }
        }

        // count is shared with the user note loop, so it must start at 0 again before the mobile
        // note is chunked.
        count = 0;
        if ((mobileNote = (String) parameters.get("MobileNote")) != null) {
            noteLength = mobileNote.length();
            // we check if mobileNote is not too long to process it ...
            if (noteLength > STR_LENGTH) {
                trace.trace(4, "mobileNote.length()= " + noteLength);
                String num = null;
                // get the first 127 chars ...
                note = mobileNote.substring(count, STR_LENGTH);
                // put it in hashtable (will be restored later if necessary)
                parameters.put("MobileNote", note);

                // This uses the same chunking as the user note, with MobileNote1, MobileNote2, ...
                // as keys. Because count was reset, the first chunk again ends at char 127.
                for (int i = count += STR_LENGTH; i < noteLength; i = count += STR_LENGTH) {
                    // get the appropriate number (for mobileNote1, mobileNote2, mobileNote3, etc.);
                    // note that in major cases it will be single digit one only
                    num = (new Integer(i / STR_LENGTH)).toString();

                    trace.trace(4, "coutn= " + count);
                    trace.trace(4, "num= " + num);

                    // get the last bit if it is shorter than 127
                    if ((noteLength - count) <= STR_LENGTH) {
                        // put in hashTable
                        parameters.put("MobileNote" + num, mobileNote.substring(count, noteLength));
                        mobileDelNum++;
                        break;
                    }

                    // we put parts informations in hashtable multiple times ...
                    // but with changing keys ...
                    // keys looks like following: MobileNote1
                    //                  MobileNote2
                    //                  MobileNote3 etc.
                    parameters.put("MobileNote" + num, mobileNote.substring(count, count
                            + STR_LENGTH));
                    mobileDelNum++;
                }
            }
        }

        // This is read again after splitting because each chunk key added above needs its own row.
        // The array must be sized from the table as it is now, not from the size the caller passed
        // in.
        int size = parameters.size();

        if (size == 0) {
            return;
        }

        val_row val_rows[] = new val_row[size];
        int i = 0;
        Enumeration keys = parameters.keys();
        String paramName = null;
        String paramData = null;

        while (keys.hasMoreElements()) {
            paramName = (String) keys.nextElement();
            // The keys enumerate the table after splitting and nothing is added while iterating,
            // so i never exceeds size.
            paramData = (String) parameters.get(paramName);

            // Prepare row
            val_rows[i] = RIM_Session.create_row("ACT_PARAMETER", 4);
            RIM_Session.add_field(val_rows[i], "PLAN_ID", activity.getPlanID());
            RIM_Session.add_field(val_rows[i], "ACTIVITY_ID", activity.getActivityID());
            RIM_Session.add_field(val_rows[i], "PARAMETER_NAME", paramName);
            RIM_Session.add_field(val_rows[i], "PARAMETER_DATA", paramData);
            i++;
        }

        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to save activity parameters to database: " + e.getMessage());
            throw e;
        }

        // restore the original notes in the hashtable:
        // the split parts are removed first ...
        if (delNum != 0) {
            // Suffixes run from 1 to delNum with no gaps, so counting down removes exactly the
            // keys added above. This runs only after a successful insert. If insert_rows throws,
            // the caller's table is left holding the chunks and the shortened note.
            for (i = delNum; i > 0; i--) {
                parameters.remove("UserNote" + i);
            }
            // This puts back the full note, so after a successful call the caller's table holds
            // the same notes it was passed with.
            parameters.put("UserNote", userNote);
        }

        // as above
        if (mobileDelNum != 0) {
            for (i = mobileDelNum; i > 0; i--) {
                parameters.remove("MobileNote" + i);
            }
            parameters.put("MobileNote", mobileNote);
        }
    }

    /**
     * Insert new variable to database
     *
     * @param planID.
     * @param variableName to insert to DB.
     * @param variableValue to insert to DB.
     *
     */
    public void insert_VARIABLE(String planID, String variableName, String variableValue)
            throws Exception {

        trace.trace(4, "Saving variable to database");
        if (planID == null || variableName == null || variableValue == null) {
            String errorMessage = new String("insert_VARIABLE received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        val_row val_rows[] = new val_row[1];
        val_rows[0] = RIM_Session.create_row("VARIABLE", 3);
        RIM_Session.add_field(val_rows[0], "PLAN_ID", planID);
        RIM_Session.add_field(val_rows[0], "NAME", variableName);
        RIM_Session.add_field(val_rows[0], "CURR_VALUE", variableValue);

        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to save activity parameters to database: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Insert variables of non-local scope to database
     *
     * @param planID.
     * @param variables to insert to DB.
     *
     */
    public void insert_VARIABLE(String planID, Hashtable variables) throws Exception {

        trace.trace(4, "Saving multiple variables to database");
        if (planID == null || variables == null) {
            String errorMessage = new String("insert_VARIABLE received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        int size = variables.size();

        // An empty table returns without calling the database.
        if (size == 0) {
            return;
        }

        val_row val_rows[] = new val_row[size];
        String variableName;
        int i = 0;
        Enumeration keys = variables.keys();
        while (keys.hasMoreElements()) {
            val_rows[i] = RIM_Session.create_row("VARIABLE", 3);
            variableName = (String) keys.nextElement();
            RIM_Session.add_field(val_rows[i], "PLAN_ID", planID);
            RIM_Session.add_field(val_rows[i], "NAME", variableName);
            RIM_Session.add_field(val_rows[i], "CURR_VALUE", (String) variables
                    .get(variableName));
            i++;
        }
        // only if something is inserted
        if (i > 0) {
            try {
                this.insert_rows(val_rows, session);
            }
            catch (Exception e) {
                trace.trace(2, "Failed to save variables to database: " + e.getMessage());
                throw e;
            }
        }
    }

    /**
     * Update variable value in database
     *
     * @param planID.
     * @param variableName to update.
     * @param variableValue to update.
     *
     */
    public void update_VARIABLE(String planID, String variableName, String variableValue)
            throws Exception {

        trace.trace(4, "Updating variable in database");
        if (planID == null || variableName == null || variableValue == null) {
            String errorMessage = new String("update_VARIABLE received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }
        // quotes are doubled so the values stay inside their SQL string literals
        String whereClause = " PLAN_ID ='" + planID.replace("'", "''") + "'" + " and " + " NAME "
                + "=" + "'" + variableName.replace("'", "''") + "'";

        val_row val_rows[] = new val_row[1];
        // Only CURR_VALUE is set, so the row has one column. PLAN_ID and NAME select the row
        // through the where clause.
        val_rows[0] = RIM_Session.create_row("VARIABLE", 1);
        RIM_Session.add_field(val_rows[0], "CURR_VALUE", variableValue);

        try {
            session.update_rows(val_rows[0], whereClause);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to update variable in database: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Inserts plan status into ACT_PLAN_STATUS.
     *
     * @param planStatus new plan status
     * @exception Exception in case any problems.
     */
    public void insert_ACT_PLAN_STATUS(ActivityPlanInstance planStatus) throws Exception {

        trace.trace(4, "Saving plan status ...");
        if (planStatus == null) {
            String errorMessage = new String("insert_ACT_PLAN_STATUS received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // col_num has to equal the number of fields added to the row. That is 4 fixed columns plus
        // one per non-null date, so 6 when both times are set. Adding a column means changing both
        // the count and the add calls.
        int col_num = 4;

        Date startTime = planStatus.getStartTime();
        Date completTime = planStatus.getCompletionTime();

        if (startTime != null) {
            col_num++;
        }
        if (completTime != null) {
            col_num++;
        }

        val_row val_rows[] = new val_row[1];
        val_rows[0] = RIM_Session.create_row("ACT_PLAN_STATUS", col_num);
        RIM_Session.add_field(val_rows[0], "PLAN_ID", planStatus.getPlan().getPlanID());
        RIM_Session.add_field(val_rows[0], "REC_NUM", planStatus.getRecursionNumber());
        RIM_Session.add_field(val_rows[0], "STATUS", planStatus.getStatus());
        RIM_Session.add_field(val_rows[0], "PREV_STATUS", planStatus.getPreviousStatus());

        if (startTime != null) {
            RIM_Session.add_date_field(val_rows[0], "START_TIME", formatter
                    .format(startTime));
        }
        if (completTime != null) {
            RIM_Session.add_date_field(val_rows[0], "COMPLETION_TIME", formatter
                    .format(completTime));
        }

        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to save plan status: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Inserts activity status into ACTIVITY_STATUS.
     *
     * @param activityInstance new activity status
     * @exception Exception in case any problems.
     */
    public void insert_ACTIVITY_STATUS(ActivityInstance activityInstance) throws Exception {

        trace.trace(4, "Saving activity status ...");
        if (activityInstance == null) {
            String errorMessage = new String("insert_ACTIVITY_STATUS received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // There are 6 fixed columns plus one for each non-null application id, start time,
        // completion time and enqueue time, so the row has between 6 and 10 columns.
        int col_num = 6;

        String appId = activityInstance.getApplSpecId();

        Date startTime = activityInstance.getStartTime();

        Date compTime = activityInstance.getCompletionTime();

        Date queueTime = activityInstance.getEnqTime();
        if (appId != null) {
            col_num++;
        }
        if (startTime != null) {
            col_num++;
        }
        if (compTime != null) {
            col_num++;
        }
        if (queueTime != null) {
            col_num++;
        }

        val_row val_rows[] = new val_row[1];

        val_rows[0] = RIM_Session.create_row("ACTIVITY_STATUS", col_num);

        RIM_Session.add_field(val_rows[0], "PLAN_ID", activityInstance.getActivity()
                .getPlanID());

        RIM_Session.add_field(val_rows[0], "REC_NUMBER", activityInstance.getRecNumber());

        RIM_Session.add_field(val_rows[0], "ACTIVITY_ID", activityInstance.getActivity()
                .getActivityID());

        RIM_Session.add_field(val_rows[0], "STATUS", activityInstance.getStatus());

        RIM_Session.add_field(val_rows[0], "PRIORITY", activityInstance.getPriority());

        RIM_Session.add_field(val_rows[0], "PREV_STATUS", activityInstance
                .getPreviousStatus());

        if (appId != null) {
            RIM_Session.add_field(val_rows[0], "APPL_SPEC_ACT_ID", appId);
        }

        if (startTime != null) {
            RIM_Session.add_date_field(val_rows[0], "START_TIME", formatter
                    .format(startTime));
        }

        if (compTime != null) {
            RIM_Session.add_date_field(val_rows[0], "COMPLETION_TIME", formatter
                    .format(compTime));
        }

        if (queueTime != null) {
            RIM_Session.add_date_field(val_rows[0], "TIME_ENQUEUED", formatter
                    .format(queueTime));
        }

        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to save activity status: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Inserts target status to Activity Status Target Table.
     *
     * @param targetStatus new target status
     * @exception Exception in case any problems.
     */
    public void insert_ACT_STATUS_TARGET(TargetStatus targetStatus) throws Exception {

        trace.trace(4, ">>> insert_ACT_STATUS_TARGET");
        if (targetStatus == null) {
            String errorMessage = new String("insert_ACT_STATUS_TARGET received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // There are 12 fixed columns plus one each for start time, completion time and error info
        // when present, so the row has 12 to 15 columns.
        int col_num = 12;

        Date startTime = targetStatus.getStartTime();

        Date compTime = targetStatus.getCompletionTime();

        String errorInfo = targetStatus.getErrorInfo();

        if (startTime != null) {
            col_num++;
        }
        if (compTime != null) {
            col_num++;
        }
        if (errorInfo != null) {
            col_num++;
        }

        val_row val_rows[] = new val_row[1];
        val_rows[0] = RIM_Session.create_row("ACT_STATUS_TGT", col_num);

        RIM_Session.add_field(val_rows[0], "PLAN_ID", targetStatus.getPlanID());

        RIM_Session.add_field(val_rows[0], "ACTIVITY_ID", targetStatus.getActivityID());

        RIM_Session.add_field(val_rows[0], "REC_NUMBER", targetStatus.getRecursionNumber());

        RIM_Session.add_field(val_rows[0], "TARGET_NAME", targetStatus.getTargetName());

        RIM_Session.add_field(val_rows[0], "TARGET_OID", targetStatus.getTargetOID());

        RIM_Session.add_field(val_rows[0], "STATUS", targetStatus.getStatus());

        RIM_Session.add_field(val_rows[0], "PREV_STATUS", targetStatus.getPreviousStatus());

        RIM_Session.add_field(val_rows[0], "GATEWAY_OID", targetStatus.getGatewayOID());

        RIM_Session.add_field(val_rows[0], "DEPOT_OID", targetStatus.getDepotOID());

        RIM_Session.add_field(val_rows[0], "GATEWAY_LABEL", targetStatus.getGatewayName());

        RIM_Session.add_field(val_rows[0], "DEPOT_LABEL", targetStatus.getDepotName());

        RIM_Session.add_field(val_rows[0], "ERROR_CODE", targetStatus.getErrorCode());

        if (startTime != null) {
            RIM_Session.add_date_field(val_rows[0], "START_TIME", formatter
                    .format(startTime));
        }

        if (compTime != null) {
            RIM_Session.add_date_field(val_rows[0], "COMPLETION_TIME", formatter
                    .format(compTime));
        }

        if (errorInfo != null) {
            RIM_Session.add_field(val_rows[0], "ERROR_INFO", errorInfo);
        }
        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to save target status: " + e.getMessage());
            throw e;
        }

        trace.trace(4, "<<< insert_ACT_STATUS_TARGET");
    }

    /**
     * Inserts target status to Activity Status Target Table.
     *
     * @param statuses array of new target statuses
     */
    public void insert_ACT_STATUS_TARGET(TargetStatus[] statuses) throws Exception {

        trace.trace(4, ">>> insert_ACT_STATUS_TARGET");
        int col_num;

        int i;
        // There is no null check here, so a null array or a null element throws
        // NullPointerException. All rows are sent to insert_rows in a single call.
        int ts_length = statuses.length;

        val_row val_rows[] = new val_row[ts_length];
        // fill the val_rows array with data
        for (i = 0; i < ts_length; i++) {
            trace.trace(4, "Inserting status for target:" + statuses[i].getTargetName());

            // This is reset for every target because each status may carry a different set of
            // optional fields, so rows in one batch can differ in width.
            col_num = 12;

            Date startTime = statuses[i].getStartTime();

            Date compTime = statuses[i].getCompletionTime();

            String errorInfo = statuses[i].getErrorInfo();
            if (startTime != null) {
                col_num++;
            }
            if (compTime != null) {
                col_num++;
            }
            if (errorInfo != null) {
                col_num++;
            }

            val_rows[i] = RIM_Session.create_row("ACT_STATUS_TGT", col_num);

            RIM_Session.add_field(val_rows[i], "PLAN_ID", statuses[i].getPlanID());

            RIM_Session.add_field(val_rows[i], "ACTIVITY_ID", statuses[i]
                    .getActivityID());

            RIM_Session.add_field(val_rows[i], "REC_NUMBER", statuses[i]
                    .getRecursionNumber());

            RIM_Session.add_field(val_rows[i], "TARGET_NAME", statuses[i]
                    .getTargetName());

            RIM_Session.add_field(val_rows[i], "TARGET_OID", statuses[i].getTargetOID());

            RIM_Session.add_field(val_rows[i], "STATUS", statuses[i].getStatus());

            RIM_Session.add_field(val_rows[i], "PREV_STATUS", statuses[i]
                    .getPreviousStatus());

            RIM_Session.add_field(val_rows[i], "GATEWAY_OID", statuses[i]
                    .getGatewayOID());

            RIM_Session.add_field(val_rows[i], "DEPOT_OID", statuses[i].getDepotOID());

            RIM_Session.add_field(val_rows[i], "GATEWAY_LABEL", statuses[i]
                    .getGatewayName());

            RIM_Session.add_field(val_rows[i], "DEPOT_LABEL", statuses[i].getDepotName());

            RIM_Session.add_field(val_rows[i], "ERROR_CODE", statuses[i].getErrorCode());

            if (startTime != null) {
                RIM_Session.add_date_field(val_rows[i], "START_TIME", formatter
                        .format(startTime));
            }

            if (compTime != null) {
                RIM_Session.add_date_field(val_rows[i], "COMPLETION_TIME", formatter
                        .format(compTime));
            }

            if (errorInfo != null) {
                RIM_Session.add_field(val_rows[i], "ERROR_INFO", errorInfo);
            }
        }

        // insert the rows into the database
        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.printStackTrace(2, "Failed to save targets status.", e);
            throw e;
        }

        trace.trace(4, "<<< insert_ACT_STATUS_TARGET");
    }

    /**
     * Updates plan status in database. This method is used instead of
     * insert_ACT_PLAN_STATUS(ActivityPlanInstance planStatus) when
     * only one update is required: update plan status.
     *
     * @param planID Plan identifier.
     * @param rec_num Recursion number.
     * @param newStatus New status of plan.
     *
     * @exception Exception in case any problems.
     */
    public void updatePlanStatus(String planID, int rec_num, int newStatus) throws Exception {
        // prevStatus 0 goes through the same checkStatusValue test as any other value, so
        // PREV_STATUS is written only when 0 passes it. Both times are left unchanged.
        updatePlanStatus(planID, rec_num, null, null, newStatus, 0);
    }

    /**
     * Updates plan status in database.
     *
     * @param planID Plan identifier.
     * @param rec_num Recursion number.
     * @param startTime Time when plan started. If startTime == null then start time is not updated.
     * @param compTime Completition time. If compTime == null then completition time is not updated.
     * @param newStatus New status of plan. It is updated only if it is a valid status value.
     * @param prevStatus New prev_status of plan. It is updated only if it is a valid status value.
     *
     * @exception Exception in case any problems.
     */
    public void updatePlanStatus(String planID, int rec_num, Date startTime, Date compTime,
            int newStatus, int prevStatus) throws Exception {

        trace.trace(4, "Updating plan status ...");
        // This also rejects a negative rec_num, though the message mentions only null.
        if (planID == null || rec_num < 0) {
            String errorMessage = new String("updatePlanStatus received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // quotes are doubled so the plan id stays inside its SQL string literal
        String whereClause = "PLAN_ID = '" + planID.replace("'", "''") + "' AND REC_NUM = " + rec_num;

        // get the colum number ... column could be updated only if new value is provided.
        int col_num = 0;
        if (startTime != null) {
            col_num++;
        }
        if (compTime != null) {
            col_num++;
        }
        if (ActivityInstance.checkStatusValue(newStatus)) {
            col_num++;
        }
        if (ActivityInstance.checkStatusValue(prevStatus)) {
            col_num++;
        }

        // This is reached when no date is given and neither status passes checkStatusValue. An
        // update with no columns is rejected rather than sent.
        if (col_num <= 0) {
            String errorMessage = new String("updatePlanStatus received null argument(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        val_row val_row = RIM_Session.create_row("ACT_PLAN_STATUS", col_num);

        if (startTime != null) {
            RIM_Session.add_date_field(val_row, "START_TIME", formatter.format(startTime));
        }

        if (compTime != null) {
            RIM_Session.add_date_field(val_row, "COMPLETION_TIME", formatter
                    .format(compTime));
        }

        // Each status is tested again with the same check used for col_num, so the fields added
        // match the count given to create_row.
        if (ActivityInstance.checkStatusValue(newStatus)) {
            RIM_Session.add_field(val_row, "STATUS", newStatus);
        }

        if (ActivityInstance.checkStatusValue(prevStatus)) {
            RIM_Session.add_field(val_row, "PREV_STATUS", prevStatus);
        }

        try {
            session.update_rows(val_row, whereClause);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to update plan status: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Updates activity status in database. This method is used instead of
     * insert_ACTIVITY_STATUS(ActivityInstance activityInstance) when
     * only one update is required: update activity status.
     *
     * @param planID Plan identifier.
     * @param activityID Activity identifier.
     * @param rec_num Recursion number.
     * @param newStatus New status of activity.
     * @param prevStatus New prev_status of activity.
     * @exception Exception in case any problems.
     */
    public void updateActivityStatus(String planID, int activityID, int rec_num, int newStatus,
            int prevStatus) throws Exception {

        trace.trace(4, "Updating activity status ...");

        // A negative activity id or recursion number is rejected along with a null plan id.
        if (planID == null || activityID < 0 || rec_num < 0) {
            String errorMessage = new String("updateActivityStatus received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // quotes are doubled so the plan id stays inside its SQL string literal
        String whereClause = " PLAN_ID ='" + planID.replace("'", "''") + "'" + " and " + " ACTIVITY_ID "
                + "=" + activityID + " and " + " REC_NUMBER " + "=" + rec_num;

        // Unlike updatePlanStatus, both status columns are always written and neither value is
        // checked. activityID and rec_num are ints, so only the plan id needs its quotes doubled
        // in the where clause.
        val_row val_row = RIM_Session.create_row("ACTIVITY_STATUS", 2);
        RIM_Session.add_field(val_row, "STATUS", newStatus);
        RIM_Session.add_field(val_row, "PREV_STATUS", prevStatus);

        try {
            session.update_rows(val_row, whereClause);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to update activity status: " + e.getMessage());
            throw e;
        }
    }

}
