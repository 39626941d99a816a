package com.syrerio.apm.util;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.TargetStatus;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds RIM rows and where clauses for the ACT_STATUS_TGT, ACTIVITY_STATUS and ACT_PLAN_STATUS
 * tables and sends them through session. Dates are written as strings produced by formatter.
 */
public class DBInterface
            implements DBConstants {

    private static Trace trace = new Trace(DBInterface.class.getName());
    private SimpleDateFormat formatter;
    private RIM_Session session;

    public void insert_ACT_STATUS_TARGET(TargetStatus entry, PlanInstanceManager.Counter counter)
            throws Exception {
        trace.trace(4, ">>> insert_ACT_STATUS_TARGET");
        // Only entry is checked; a null counter is passed to insert_rows unchanged.
        if (entry == null) {
            String error = "insert_ACT_STATUS_TARGET received null parameter(s)";
            IllegalArgumentException iae = new IllegalArgumentException(error);
            trace.trace(2, error);
            throw iae;
        }
        val_row rows[] = null;
        Date start_time = null;
        Date end_time = null;
        String error_info = null;
        int fieldsCnt = 12;
        start_time = entry.getStartTime();
        if (start_time != null) {
            fieldsCnt++;
        }
        end_time = entry.getCompletionTime();
        if (end_time != null) {
            fieldsCnt++;
        }
        error_info = entry.getErrorInfo();
        if (error_info != null) {
            fieldsCnt++;
        }
        rows = new val_row[1];
        // create_row is sized with fieldsCnt, so the count must equal the number of add_field and
        // add_date_field calls below. The 12 covers the fields added unconditionally, and each
        // optional field must be counted under the same null test that adds it.
        rows[0] = RIM_Session.create_row("ACT_STATUS_TGT", fieldsCnt);
        RIM_Session.add_field(rows[0], "PLAN_ID", entry.getPlanID());
        RIM_Session.add_field(rows[0], "ACTIVITY_ID", entry
                .getActivityID());
        RIM_Session.add_field(rows[0], "REC_NUMBER", entry
                .getRecursionNumber());
        RIM_Session.add_field(rows[0], "TARGET_NAME", entry
                .getTargetName());
        RIM_Session.add_field(rows[0], "TARGET_OID", entry.getTargetOID());
        RIM_Session.add_field(rows[0], "STATUS", entry.getStatus());
        RIM_Session.add_field(rows[0], "PREV_STATUS", entry
                .getPreviousStatus());
        RIM_Session
                .add_field(rows[0], "GATEWAY_OID", entry.getGatewayOID());
        RIM_Session.add_field(rows[0], "DEPOT_OID", entry.getDepotOID());
        RIM_Session.add_field(rows[0], "GATEWAY_LABEL", entry
                .getGatewayName());
        RIM_Session.add_field(rows[0], "DEPOT_LABEL", entry
                .getDepotName());
        RIM_Session.add_field(rows[0], "ERROR_CODE", entry.getErrorCode());
        if (start_time != null) {
            RIM_Session.add_date_field(rows[0], "START_TIME", formatter
                   .format(start_time));
        }
        if (end_time != null) {
            RIM_Session.add_date_field(rows[0], "COMPLETION_TIME",
                    formatter.format(end_time));
        }
        if (error_info != null) {
            RIM_Session.add_field(rows[0], "ERROR_INFO", error_info);
        }
        try {
            insert_rows(rows, session, counter);
        } catch (Exception e) {
            trace.trace(2,
                    "Failed to save target status: " + e.getMessage());
            throw e;
        }
        trace.trace(4, "<<< insert_ACT_STATUS_TARGET");
    }

    public void insert_ACT_STATUS_TARGET(TargetStatus[] entries, PlanInstanceManager.Counter counter)
            throws Exception {
        trace.trace(4, ">>> insert_ACT_STATUS_TARGET");
        val_row rows[] = null;
        Date start_time = null;
        Date end_time = null;
        String error_info = null;

        // A null array throws here before anything is built, while an empty array still reaches
        // insert_rows with no rows. All rows go to insert_rows in one call, and a failure is
        // logged and rethrown.
        rows = new val_row[entries.length];
        for (int idx = 0; idx < rows.length; idx++) {
            trace.trace(4,
                    "Inserting status for target:"
                            + entries[idx].getTargetName());
            int fieldsCnt = 12;
            start_time = entries[idx].getStartTime();
            if (start_time != null) {
                fieldsCnt++;
            }
            end_time = entries[idx].getCompletionTime();
            if (end_time != null) {
                fieldsCnt++;
            }
            error_info = entries[idx].getErrorInfo();
            if (error_info != null) {
                fieldsCnt++;
            }
            // Same sizing rule as the single-entry insert: 12 fixed fields plus one for each
            // non-null start time, completion time and error info.
            rows[idx] = RIM_Session.create_row("ACT_STATUS_TGT", fieldsCnt);
            RIM_Session.add_field(rows[idx], "PLAN_ID", entries[idx]
                    .getPlanID());
            RIM_Session.add_field(rows[idx], "ACTIVITY_ID", entries[idx]
                    .getActivityID());
            RIM_Session.add_field(rows[idx], "REC_NUMBER", entries[idx]
                    .getRecursionNumber());
            RIM_Session.add_field(rows[idx], "TARGET_NAME", entries[idx]
                    .getTargetName());
            RIM_Session.add_field(rows[idx], "TARGET_OID", entries[idx]
                    .getTargetOID());
            RIM_Session.add_field(rows[idx], "STATUS", entries[idx]
                    .getStatus());
            RIM_Session.add_field(rows[idx], "PREV_STATUS", entries[idx]
                    .getPreviousStatus());
            RIM_Session.add_field(rows[idx], "GATEWAY_OID", entries[idx]
                    .getGatewayOID());
            RIM_Session.add_field(rows[idx], "DEPOT_OID", entries[idx]
                    .getDepotOID());
            RIM_Session.add_field(rows[idx], "GATEWAY_LABEL", entries[idx]
                    .getGatewayName());
            RIM_Session.add_field(rows[idx], "DEPOT_LABEL", entries[idx]
                    .getDepotName());
            RIM_Session.add_field(rows[idx], "ERROR_CODE", entries[idx]
                    .getErrorCode());

            if (start_time != null) {
                RIM_Session.add_date_field(rows[idx], "START_TIME",
                        formatter.format(start_time));
            }
            if (end_time != null) {
                RIM_Session.add_date_field(rows[idx], "COMPLETION_TIME",
                        formatter.format(end_time));
            }
            if (error_info != null) {
                RIM_Session.add_field(rows[idx], "ERROR_INFO", error_info);
            }
        }
        try {
            insert_rows(rows, session, counter);
        } catch (Exception e) {
            trace.printStackTrace(2, "Failed to save targets status.",
                    e);
            throw e;
        }
        trace.trace(4, "<<< insert_ACT_STATUS_TARGET");
    }

    public void updatePlanStatus(String planID, int recNumber, int newStatus)
            throws Exception {
        // Passes no dates and a previous status of 0, so PREV_STATUS is written only if
        // checkStatusValue accepts 0.
        updatePlanStatus(planID, recNumber, null, null, newStatus, 0);
    }

    public void updatePlanStatus(String planID, int recNumber, Date start,
            Date end, int newStatus, int prevStatus)
            throws Exception {
        trace.trace(4, "Updating plan status ...");
        // A negative recursion number is rejected along with a null plan id.
        if (planID == null || (recNumber < 0)) {
            String error = "updatePlanStatus received null parameter(s)";
            IllegalArgumentException iae = new IllegalArgumentException(error);
            trace.trace(2, error);
            throw iae;
        }
        // The plan id is embedded in the SQL text, so it goes through prepareStringForQuery, while
        // the numeric recursion number is appended unquoted. In this table the column is REC_NUM,
        // not REC_NUMBER.
        String whereClause = "PLAN_ID = '" + prepareStringForQuery(planID) + "' AND REC_NUM = " + recNumber;
        int fieldsCnt = 0;
        if (start != null) {
            fieldsCnt++;
        }
        if (end != null) {
            fieldsCnt++;
        }
        // Status values are counted and written only when checkStatusValue accepts them, which is
        // how callers leave a status column untouched.
        if (ActivityInstance.checkStatusValue(newStatus)) {
            fieldsCnt++;
        }
        if (ActivityInstance.checkStatusValue(prevStatus)) {
            fieldsCnt++;
        }
        // At least one column must be set; otherwise the call is rejected rather than issuing an
        // update with no fields.
        if (fieldsCnt <= 0) {
            String error = "updatePlanStatus received null argument(s)";
            IllegalArgumentException iae = new IllegalArgumentException(error);
            trace.trace(2, error);
            throw iae;
        }
        val_row row = RIM_Session.create_row("ACT_PLAN_STATUS", fieldsCnt);
        if (start != null) {
            RIM_Session.add_date_field(row, "START_TIME", formatter
                    .format(start));
        }
        if (end != null) {
            RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter
                    .format(end));
        }
        if (ActivityInstance.checkStatusValue(newStatus)) {
            RIM_Session.add_field(row, "STATUS", newStatus);
        }
        if (ActivityInstance.checkStatusValue(prevStatus)) {
            RIM_Session.add_field(row, "PREV_STATUS", prevStatus);
        }
        try {
            session.update_rows(row, whereClause);
        } catch (Exception e) {
            trace.trace(2,
                    "Failed to update plan status: " + e.getMessage());
            throw e;
        }
    }

    public void updateActivityStatus(String plan_id, int activity_id,
            int recursion_number, int activity_status, int previous_status)
            throws Exception {
        trace.trace(4, "Updating activity status ...");
        // check the values of passed parameters
        if (plan_id == null || activity_id < 0 || recursion_number < 0) {
            String error = "updateActivityStatus received null parameter(s)";
            IllegalArgumentException iae = new IllegalArgumentException(error);
            trace.trace(2, error);
            throw iae;
        }
        String whereClause = new StringBuffer(" PLAN_ID ='")
                .append(prepareStringForQuery(plan_id)).append("'").append(" and ")
                .append(" ACTIVITY_ID ").append("=").append(
                        activity_id).append(" and ").append(
                        " REC_NUMBER ").append("=").append(recursion_number)
                .toString();
        // Both statuses are written exactly as given, with no checkStatusValue filter, unlike the
        // fuller overload.
        val_row row = RIM_Session.create_row("ACTIVITY_STATUS", 2);

        RIM_Session.add_field(row, "STATUS", activity_status);
        RIM_Session.add_field(row, "PREV_STATUS", previous_status);

        try {
            session.update_rows(row, whereClause);
        } catch (Exception e) {
            trace.trace(2,
                    "Failed to update activity status: " + e.getMessage());
            throw e;
        }
    }

    public void updateActivityStatus(String plan_id, int activity_id,
            int recursion_number, int activity_status, int previous_status,
            Date time_enqueued, String applSpecActId, int priority,
            Date startTime, Date completionTime) throws Exception {
        trace.trace(4, "Updating activity status (full args) ...");
        // check the values of passed parameters
        if (plan_id == null || activity_id < 0 || recursion_number < 0) {
            String error = "updateActivityStatus received null parameter(s)";
            IllegalArgumentException iae = new IllegalArgumentException(error);
            trace.trace(2, error);
            throw iae;
        }
        String whereClause = new StringBuffer(" PLAN_ID ='")
                .append(prepareStringForQuery(plan_id)).append("'").append(" and ")
                .append(" ACTIVITY_ID ").append("=").append(
                        activity_id).append(" and ").append(
                        " REC_NUMBER ").append("=").append(recursion_number)
                .toString();
        int fieldsCNT = 0;
        if (ActivityInstance.checkStatusValue(activity_status)) {
            fieldsCNT++;
        }
        if (ActivityInstance.checkStatusValue(previous_status)) {
            fieldsCNT++;
        }
        // Only a positive priority is written; zero or a negative value leaves PRIORITY as it is.
        if (priority > 0) {
            fieldsCNT++;
        }
        if (time_enqueued != null) {
            fieldsCNT++;
        }
        if (applSpecActId != null) {
            fieldsCNT++;
        }
        if (startTime != null) {
            fieldsCNT++;
        }
        if (completionTime != null) {
            fieldsCNT++;
        }
        if (fieldsCNT <= 0) {
            throw new IllegalArgumentException(
                    "updateActivityStatus all fields are null");
        }
        val_row row = RIM_Session.create_row("ACTIVITY_STATUS", fieldsCNT);
        if (ActivityInstance.checkStatusValue(activity_status)) {
            RIM_Session.add_field(row, "STATUS", activity_status);
        }
        if (ActivityInstance.checkStatusValue(previous_status)) {
            RIM_Session.add_field(row, "PREV_STATUS", previous_status);
        }
        if (priority > 0) {
            RIM_Session.add_field(row, "PRIORITY", priority);
        }
        if (time_enqueued != null) {
            RIM_Session.add_date_field(row, "TIME_ENQUEUED", formatter
                    .format(time_enqueued));
        }
        if (applSpecActId != null) {
            RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);
        }
        if (startTime != null) {
            RIM_Session.add_date_field(row, "START_TIME", formatter
                    .format(startTime));
        }
        if (completionTime != null) {
            RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter
                    .format(completionTime));
        }
        try {
            session.update_rows(row, whereClause);
        } catch (Exception e) {
            trace.trace(2,
                    "Failed to update activity status: " + e.getMessage());
            throw e;
        }
    }

    public void updateActivityStatusEx(String planID, int recNumber,
            int newStatus, int prevStatus, String applSpecActId, Date startTime,
            Date completionTime, int[] allowedStates) throws Exception {
        trace.trace(4, ">>> updateActivityStatusEx");
        // Where clause should be based on allowed states from which update 
        // will be performed
        StringBuffer statesClause = new StringBuffer(64);
        // An empty allowedStates adds no status filter, so every activity of the plan recursion is
        // updated. Otherwise only rows whose STATUS equals one of the listed states are hit; for
        // example, {1, 3} gives " and ( STATUS =1 or  STATUS =3)".
        if (allowedStates.length > 0) {
            statesClause.append(" and ");
            statesClause.append("(");
            for (int i = 0; i < allowedStates.length; i++) {
                trace
                        .trace(4, "  Updating activities in state: "
                                + allowedStates[i]);
                if (i > 0) {
                    statesClause.append(" or ");
                }
                statesClause.append(" STATUS ").append("=")
                        .append(allowedStates[i]);
            }
            statesClause.append(")");

        }
        // The where clause has no ACTIVITY_ID term, so one call can change several activities of
        // the same plan recursion.
        StringBuffer where = new StringBuffer(256);
        where.append(" PLAN_ID ").append("=").append("'")
                .append(prepareStringForQuery(planID)).append("'").append(" and ").append(
                        " REC_NUMBER ").append("=").append(recNumber)
                .append(statesClause);

        int fieldsCNT = 0;
        if (ActivityInstance.checkStatusValue(newStatus)) {
            fieldsCNT++;
        }
        if (ActivityInstance.checkStatusValue(prevStatus)) {
            fieldsCNT++;
        }
        if (applSpecActId != null) {
            fieldsCNT++;
        }
        if (startTime != null) {
            fieldsCNT++;
        }
        if (completionTime != null) {
            fieldsCNT++;
        }
        val_row row = RIM_Session.create_row("ACTIVITY_STATUS", fieldsCNT);
        if (ActivityInstance.checkStatusValue(newStatus)) {
            RIM_Session.add_field(row, "STATUS", newStatus);
        }
        if (ActivityInstance.checkStatusValue(prevStatus)) {
            RIM_Session.add_field(row, "PREV_STATUS", prevStatus);
        }
        if (applSpecActId != null) {
            RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);
        }
        if (startTime != null) {
            RIM_Session.add_date_field(row, "START_TIME", formatter
                    .format(startTime));
        }
        if (completionTime != null) {
            RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter
                    .format(completionTime));
        }
        session.update_rows(row, where.toString());
        trace.trace(4, ">>> updateActivityStatusEx");
    }

    public void updateActivityOperationId(String plan_id, int activity_id,
            int recursion_number, String applSpecActId) {
        trace.trace(4, "Updating activity operation id...");
        // check the values of passed parameters
        if (plan_id == null || activity_id < 0 || recursion_number < 0) {
            String error = "updateActivityStatus received null parameter(s)";
            IllegalArgumentException iae = new IllegalArgumentException(error);
            trace.trace(2, error);
            throw iae;
        }
        String whereClause = new StringBuffer(" PLAN_ID ='")
                .append(prepareStringForQuery(plan_id)).append("'").append(" and ")
                .append(" ACTIVITY_ID ").append("=").append(
                        activity_id).append(" and ").append(
                        " REC_NUMBER ").append("=").append(recursion_number)
                .toString();
        val_row row = RIM_Session.create_row("ACTIVITY_STATUS", 1);
        RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);
        // Callers cannot tell whether the id was stored, since this method declares no checked
        // exception and never rethrows.
        try {
            session.update_rows(row, whereClause);
        } catch (Exception e) {
            // failure is only logged
            trace.trace(2,
                    "Failed to update activity status: " + e.getMessage());
        }
    }

    public void updateTargetStatusByMgr(String plan_id, int activity_id,
            int recursion_number, String[] mgrNames, int current_status,
            int previous_status, Date start_time, Date end_time,
            String error_info, int error_code, boolean isOID) throws Exception {
        trace.trace(4, ">>> updateTargetStatusByMgr() ");
        if (plan_id == null || activity_id < 0 || recursion_number < 0
                || mgrNames == null) {
            throw new IllegalArgumentException(
                    "updateTargetStatus received null parameter(s)");
        } else {
            int fieldsCNT = 0;
            if (ActivityInstance.checkStatusValue(current_status)) {
                fieldsCNT++;
            }
            if (ActivityInstance.checkStatusValue(previous_status)) {
                fieldsCNT++;
            }
            if (start_time != null) {
                fieldsCNT++;
            }
            if (end_time != null) {
                fieldsCNT++;
            }
            if (error_info != null) {
                fieldsCNT++;
            }
            // An error_code of -1 leaves ERROR_CODE unchanged; any other value, including 0, is
            // written.
            if (error_code != (-1)) {
                fieldsCNT++;
            }
            // Having nothing to set or no names to match is not an error here: the method returns
            // without touching the database. updateTargetStatus, by contrast, throws when no field
            // is set.
            if (fieldsCNT <= 0 || mgrNames.length <= 0) {
                trace.trace(3, "Nothing to update. Exiting");
                return;
            }
            int idx = 0;
            int elementsToUSE = mgrNames.length;
            int j = 0;
            int n = 0;
            // isOID picks whether mgrNames are matched against gateway object ids or gateway
            // labels.
            String targetManager = (isOID) ? " GATEWAY_OID "
                    : " GATEWAY_LABEL ";
            val_row row = RIM_Session.create_row("ACT_STATUS_TGT",
                    fieldsCNT);
            // room left for the where clause once the updated fields are counted
            int Limit = 989;
            if (ActivityInstance.checkStatusValue(current_status)) {
                RIM_Session.add_field(row, "STATUS", current_status);
                // A status of 5 costs 1 + 11 = 12 characters here, leaving 977 for the where
                // clause.
                Limit -= (String.valueOf(current_status).length() + 11);
            }
            if (ActivityInstance.checkStatusValue(previous_status)) {
                RIM_Session.add_field(row, "PREV_STATUS", previous_status);
                Limit -= (String.valueOf(previous_status).length() + 16);
            }
            if (start_time != null) {
                String dd = formatter.format(start_time).toString();
                RIM_Session.add_date_field(row, "START_TIME", dd);
                Limit -= (dd.length() + 16);
            }
            if (end_time != null) {
                String ll = formatter.format(end_time).toString();
                RIM_Session.add_date_field(row, "COMPLETION_TIME", ll);
                Limit -= (ll.length() + 21);
            }
            if (error_info != null) {
                RIM_Session.add_field(row, "ERROR_INFO", error_info);
                Limit -= (error_info.length() + 15);
            }
            if (error_code != (-1)) {
                RIM_Session.add_field(row, "ERROR_CODE", error_code);
                Limit -= (String.valueOf(error_code).length() + 15);
            }
            // Each pass sends one update for a batch of names, so a long mgrNames array becomes
            // several update_rows calls that share the same row. If one call throws, the batches
            // before it have already been sent.
            while (elementsToUSE - j > 0) {
                // The first name of a batch is always taken, even when the prefix plus that name
                // already exceeds Limit. This way every pass advances j and the loop ends.
                String whereClause = new StringBuffer(" PLAN_ID ='")
                        .append(prepareStringForQuery(plan_id)).append("'")
                        .append(" and ").append(" ACTIVITY_ID ")
                        .append("=").append(activity_id).append(" and ").append(
                                " REC_NUMBER ").append("=")
                        .append(recursion_number).append(" and ").append(
                                targetManager).append(" in ").append("(").append(
                                "'").append(prepareStringForQuery(mgrNames[j++])).append("'").toString();
                int size = whereClause.length();
                for (; elementsToUSE - j > 0; j++) {
                    // Each further name adds its escaped length plus 4 characters for the comma,
                    // space and two quotes, so a 10-character name costs 14.
                    String refStr = new StringBuffer().append(", '").append(
                            prepareStringForQuery(mgrNames[j])).append("'").toString();
                    // Room is kept for the closing parenthesis. A name that would push the clause
                    // past Limit starts the next batch instead of being dropped.
                    if (size + refStr.length() + (")").length() > Limit) {
                        break;
                    }
                    whereClause = new StringBuffer().append(whereClause).append(
                            refStr).toString();
                    size += refStr.length();
                }
                whereClause = new StringBuffer().append(whereClause).append(
                        ")").toString();
                trace.trace(4, "Updating rows; whereClause[" + idx
                        + "]=" + whereClause);
                idx++;
                session.update_rows(row, whereClause);
            }
        }
    }

    public void updateTargetStatus(String plan_id, int activity_id,
            int recursion_number, String mgrName, int current_status,
            int previous_status, Date start_time, Date end_time,
            String error_info, int error_code) throws Exception {
        // check passed parameter
        if (plan_id == null || activity_id < 0 || recursion_number < 0) {
            throw new IllegalArgumentException(
                    "updateTargetStatus received null parameter(s)");
        }
        // A missing or empty mgrName returns before the field count check, so such a call never
        // throws for having nothing to set.
        if (mgrName == null || mgrName.equals(""))
            return;
        // Rows are matched on TARGET_NAME, with mgrName compared as a quoted, escaped string.
        String whereClause = new StringBuffer(" PLAN_ID ='")
                .append(prepareStringForQuery(plan_id)).append("'").append(" and ")
                .append(" ACTIVITY_ID ").append("=").append(
                        activity_id).append(" and ").append(
                        " REC_NUMBER ").append("=").append(recursion_number)
                .append(" and ").append(" TARGET_NAME ").append(
                        "=").append("'").append(prepareStringForQuery(mgrName))
                .append("'").toString();

        int fieldsCNT = 0;

        if (ActivityInstance.checkStatusValue(current_status)) {
            fieldsCNT++;
        }
        if (ActivityInstance.checkStatusValue(previous_status)) {
            fieldsCNT++;
        }
        if (start_time != null) {
            fieldsCNT++;
        }
        if (end_time != null) {
            fieldsCNT++;
        }
        if (error_info != null) {
            fieldsCNT++;
        }
        if (error_code != (-1)) {
            fieldsCNT++;
        }
        if (fieldsCNT <= 0) {
            throw new IllegalArgumentException(
                    "updateTargetStatus all fields are null");
        }
        val_row row = RIM_Session.create_row("ACT_STATUS_TGT", fieldsCNT);
        if (ActivityInstance.checkStatusValue(current_status)) {
            RIM_Session.add_field(row, "STATUS", current_status);
        }
        if (ActivityInstance.checkStatusValue(previous_status)) {
            RIM_Session.add_field(row, "PREV_STATUS", previous_status);
        }
        if (start_time != null) {
            RIM_Session.add_date_field(row, "START_TIME", formatter
                    .format(start_time));
        }
        if (end_time != null) {
            RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter
                    .format(end_time));
        }
        if (error_info != null) {
            RIM_Session.add_field(row, "ERROR_INFO", error_info);
        }
        if (error_code != (-1)) {
            RIM_Session.add_field(row, "ERROR_CODE", error_code);
        }
        session.update_rows(row, whereClause);
    }

}
