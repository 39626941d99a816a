/*
 * Turns command-line options into report settings and prints one status report about submitted
 * plans from the database. specificExecute reads the options into instance fields and opens a
 * DBInterface connection. It then resolves a plan id or name and an optional activity name to ids,
 * and calls one Show method chosen by a fixed precedence. Each Show method builds a header with
 * formatOutput and formatHeader, then adds one formatted row per result. The parsed fields, the
 * open connection and the shared date format are the only state passed between the steps, so
 * specificExecute must run before any Show method.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.AggregateStatus;
import com.syrerio.apm.model.ExecutionStats;
import com.syrerio.apm.model.Factory;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.DBInterface;

import java.security.InvalidParameterException;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Holds per-invocation state: the option fields below are written only while specificExecute
 * parses arguments and resolves ids, and are then read by whichever report method it calls.
 */
class APMCliWmonpln extends APMCli implements ResourceConstants {

    public static final String bin_copyright = "\n"
            + "\nLicensed Materials - Property of Example Corp "
            + "\n5698-SWD "
            + "\n(C)Copyright Example Corp 2000, 2002 All Rights Reserved. "
            + "\nUS Government Users Restricted Rights - Use, duplication or "
            + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."
            + "\n\n";

    // CLI parameters
    private boolean IsListCommand = false;
    /**
     * Gateway grouping takes precedence over depot grouping when both options are given, in the
     * query choice and in the first header label.
     */
    private boolean IsGroupByGateway = false;
    private boolean IsGroupByDepot = false;
    /**
     * Passed to every formatOutput call; in the plan list and plan status views it also selects
     * the header arrays with extra columns.
     */
    private boolean IsWideOutput = false;
    private String PlanName = null;
    /**
     * Either the id or the name may come from the command line; whichever is missing is looked up
     * from the other, and the id wins when both are given.
     */
    private String PlanId = null;
    private String ActName = null;
    /**
     * Stays -1 unless an activity name was given and found; the target and grouped queries receive
     * it either way.
     */
    private int ActId = -1;
    private String TargetName = null;
    /**
     * Recursion number passed to every plan-scoped query; only a positive value from -r replaces
     * the default 0.
     */
    private int RecNumber = 0;
    private DBInterface db;
    /**
     * Integer.MAX_VALUE means no cap. Values from -n below 1 become 0, and then the activity view
     * writes its header and no rows, because the first row already fails the count check.
     */
    private int maxRowCount = Integer.MAX_VALUE;
    /**
     * Indexed by status code; all true means no status is filtered. The -s option clears every
     * entry and sets only the listed statuses, so "failed,successful" leaves exactly those two
     * codes true.
     */
    private boolean [] filteredStatus = {true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true};
    /**
     * Built only when -s is parsed, just before statusToInteger reads it.
     */
    private Hashtable statusMap = null;
    /**
     * Shared by the activity and target views so their start and completion times use the same
     * minute-precision layout.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    /**
     * Constructor
     */
    public APMCliWmonpln(String command_name, APMCliInput cliIn)
            throws Exception {
        super(command_name, cliIn.getParams());
    }

    /**
     * Parses the options, connects, resolves ids and fills cmdOutput_ with the report. Any failure
     * on the way sets a return code and message first and then throws, so the final setRc(0) is
     * reached only after a view returns.
     */
    public void specificExecute(String[] params) throws Exception {
        String output = null;

        trace.trace(4, "Wmonpln");
        trace.trace(4, "Received " + params.length + " parameters");
        extractIOMKey(params);
        for (int i = 0; i < params.length; i++) {
            String p = params[i];
            // The option is the first two characters, and every value is read from the fourth
            // character onward, so exactly one character after the option letter is skipped.
            // Arguments that match no option are ignored.
            String subcmd = p.substring(0, 2);
            trace.trace(4, "Received parameter: " + p);
            if (subcmd.equals("-l")) {
                IsListCommand = true;
                trace.trace(4, "List all submitted plans.");
            } else if (subcmd.equals("-p")) {
                PlanName = p.substring(3);
                trace.trace(4, "Got plan name: " + PlanName);
            } else if (subcmd.equals("-i")) {
                PlanId = p.substring(3);
                trace.trace(4, "Got plan id: " + PlanId);
            } else if (subcmd.equals("-r")) {
                int recNum = 0;
                try {
                    // A value that does not parse leaves recNum at 0, so RecNumber keeps its
                    // earlier value instead of being reset.
                    recNum = Integer.parseInt(p.substring(3));
                } catch (NumberFormatException e) {
                    trace.trace(2,"Invalid recursion number format");
                }
                if (recNum > 0) RecNumber = recNum;
                trace.trace(4, "Got rec number: " + RecNumber);
            } else if (subcmd.equals("-a")) {
                ActName = p.substring(3);
                trace.trace(4, "Got activity name: " + ActName);
            } else if (subcmd.equals("-t")) {
                TargetName = p.substring(3);
                trace.trace(4, "Got target name: " + TargetName);
            } else if (subcmd.equals("-d")) {
                trace.trace(4, "Group by depot option");
                IsGroupByDepot = true;
            } else if (subcmd.equals("-g")) {
                trace.trace(4, "Group by gateway ");
                IsGroupByGateway = true;
            } else if (subcmd.equals("-w")) {
                trace.trace(4, "Wide output");
                IsWideOutput = true;
            } else if (subcmd.equals("-n")) {
                trace.trace(4, "Max row count:" + p.substring(3));
                try {
                    // On a parse failure maxRowCount keeps its previous value, which is
                    // Integer.MAX_VALUE unless an earlier -n changed it.
                    maxRowCount = Integer.parseInt(p.substring(3));
                } catch (NumberFormatException e) {
                      trace.trace(2,"Invalid row count format");
                }                
                if (maxRowCount < 1) maxRowCount = 0;
            } else if (subcmd.equals("-s")) {
                trace.trace(4, "Status filtered: " + p.substring(3));
                // Status names may be separated by commas, spaces or tabs. A second -s starts
                // over, because the reset clears whatever an earlier one selected.
                StringTokenizer tokens = new StringTokenizer(p.substring(3),", \t",false);
                resetFilteredStatus();
                initStatusMap(); 
                while (tokens.hasMoreElements()) {
                    String s = tokens.nextToken();
                    // A name not in the map still sets one entry, the fallback code returned by
                    // statusToInteger.
                    filteredStatus[statusToInteger(s)] = true;
                }                                       
            }
        }

        // try to get DB connection
        try {
            // Every later step queries through this connection, so a failure here ends the command
            // with the connection return code before any lookup runs.
            db = new DBInterface(true);                         
        } catch (Exception e) {
            // AMN0005: database connection failed
            log.log("AMN0005");
            cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
            throw new Exception("RIM connection failed");
        }

        // get the plan name or identifier, depending on the command line options
        ResultSet RS_dummy = null;
        // Looking up by id also fills PlanName, which the activity error message uses later.
        if (PlanId != null) {
            try {
                RS_dummy = db.getPlan(PlanId);
                if (RS_dummy.next()) {
                    PlanName = DBInterface.getName(RS_dummy);
                }
                else { // wrong plan id
                    Object[] tokens = new Object[1];
                    tokens[0] = PlanId;
                    trace.trace(2, "Invalid plan ID " + PlanId);
                    cmdOutput_.setRtnMsg(log.getLog("AMN0084", tokens));
                    cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
                    throw new InvalidParameterException();
                }
            } catch (InvalidParameterException e) {
                // Rethrown unchanged so the plan-specific message and return code set above are
                // not replaced by the generic database-error handling below.
                throw e;
            } catch (Exception e) {
                trace.trace(2, "Error retrieving plan");
                trace.trace(2, e.getClass().getName());
                Object[] tokens = new Object[1];
                tokens[0] = e.getClass().getName();
                cmdOutput_.setRtnMsg(log.getLog("AMN0086", tokens));
                cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
                throw e;
            }
        }
        
        if (PlanId == null && PlanName != null) {
            try {
                trace.trace(4, "Getting id for plan named: " + PlanName);
                // The recursion number picks which run of the named plan supplies the id.
                RS_dummy = db.getPlanId(PlanName, RecNumber);
                if (RS_dummy.next()) {
                    PlanId = RS_dummy.getString("PLAN_ID");
                    trace.trace(4, "Retrieved id: " + PlanId + " for plan named: "+PlanName);
                } else { // wrong plan name
                    // The array is used twice: first for the user message, then reloaded with the
                    // command name and plan name for the log entry.
                    Object[] tokens = new Object[2];
                    tokens[0] = PlanName;
                    trace.trace(2, "Invalid plan Name " + PlanName);
                    cmdOutput_.setRtnMsg(log.getLog("AMN0085", tokens));
                    cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
                    tokens[0] = "wmonpln";
                    tokens[1] = PlanName;
                    log.log("AMN0106", tokens);
                    throw new InvalidParameterException();
                }
            } catch (InvalidParameterException e) {
                throw e;
            } catch (Exception e) {
                trace.trace(2, "Error retrieving plan id");
                trace.trace(2, e.getClass().getName());
                Object[] tokens = new Object[1];
                tokens[0] = e.getClass().getName();
                cmdOutput_.setRtnMsg(log.getLog("AMN0086", tokens));
                cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
                throw e;
            }
        }
        
        if (ActName != null) {
            try {
                // The activity is looked up within the plan id and recursion resolved above, so
                // the plan steps must run first.
                RS_dummy = db.getActivityId(PlanId, RecNumber, ActName);
                if (RS_dummy.next()) {
                    ActId = RS_dummy.getInt("ACTIVITY_ID");
                    trace.trace(4, "Retrieved id: " + ActId + " for activity named: "+ActName);
                } else { // wrong activity name
                    // The user message takes activity, plan name and plan id; the log entry reuses
                    // the array with the command name, activity and plan.
                    Object[] tokens = new Object[3];
                    tokens[0] = ActName;
                    tokens[1] = PlanName;
                    tokens[2] = PlanId;
                    trace.trace(2, "Invalid plan Name " + PlanName);
                    cmdOutput_.setRtnMsg(log.getLog("AMN0046", tokens));
                    cmdOutput_.setRc(APMCliReturnCode.ACTIVITY_NO_VALID);
                    tokens[0] = "wmonpln";
                    tokens[1] = ActName;
                    tokens[2] = PlanName;
                    log.log("AMN0105", tokens);
                    throw new InvalidParameterException();
                }
            } catch (InvalidParameterException e) {
                throw e;
            } catch (Exception e) {
                trace.trace(2, "Error retrieving activity id");
                trace.trace(2, e.getClass().getName());
                Object[] tokens = new Object[1];
                tokens[0] = e.getClass().getName();
                cmdOutput_.setRtnMsg(log.getLog("AMN0086", tokens));
                cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
                throw e;
            }

        }
        
        // Precedence is list, then grouping, then target, then activity, then plan. For example,
        // -l together with -a still lists the submitted plans, and -t with -a shows the single
        // target, not the activity's target list.
        if (this.IsListCommand) {
            output = ShowSubmittedPlans();
        } else if (this.IsGroupByDepot || this.IsGroupByGateway) {
            output = ShowGroupedActivityStatus();
        } else if (this.TargetName != null) {
            output = ShowTargetStatus();            
        } else if (this.ActName != null) {
            output = ShowActivityStatus();
        } else {
            output = ShowPlanStatus();
        }

        // Return code 0 is set only after a view returns. The activity and grouped views catch
        // their own exceptions and return whatever output was built so far.
        cmdOutput_.setOutputCmd(output);
        cmdOutput_.setRc(0);
    }

    /**
     * Lists every submitted plan with id, recursion, status and name, plus start and completion
     * times in wide mode. A query failure becomes a RuntimeException after the database return
     * code is set.
     */
    private String ShowSubmittedPlans() {
        String active_header[] = { "Plan Id", "Recursion", "Status", "Name" };
        String wide_active_header[] = { "Plan Id", "Recursion", "Status",
                "Name", "Started at", "Completed at" };
        // Each sizes array holds one more entry than its header array and is passed unchanged to
        // formatOutput and formatHeader.
        int active_header_sizes[] = { 1, 22, 40, 55, 80 };
        int wide_active_header_sizes[] = { 1, 22, 40, 55, 80, 100, 120 };

        String[] header = null;
        int[] header_sizes = null;
        if (IsWideOutput) {
            header = wide_active_header;
            header_sizes = wide_active_header_sizes;
        } else {
            header = active_header;
            header_sizes = active_header_sizes;
        }

        // Get the header strings in the pre-determined order
        String[] row_nl = new String[header.length];
        // Header labels go through APMCoreResources in the same order as the data columns filled
        // below.
        for (int i = 0; i < header.length; i++)
            row_nl[i] = APMCoreResources.getString(header[i]);

        // Format the header
        StringBuffer sb = new StringBuffer();
        sb.append(formatOutput(header_sizes, row_nl, 1, IsWideOutput));
        sb.append(formatHeader(header_sizes, '-', 1));

        try {
            ResultSet RS_plans = db.querySubmittedPlans();
            SimpleDateFormat sdf = new SimpleDateFormat();
            // One array is reused for every row. In narrow mode only the first four cells are
            // written, matching the shorter header.
            String[] row_data = new String[row_nl.length];         
            Date ts = null;
            while (RS_plans.next()) {
                row_data[0] = RS_plans.getString("PLAN_ID");                
                row_data[1] = RS_plans.getString("REC_NUM");
                // The numeric STATUS column indexes STATE_STRING, and the resulting key is then
                // resolved through APMCoreResources.
                row_data[2] = APMCoreResources.getString(STATE_STRING[RS_plans.getInt("STATUS")]);
                row_data[3] = RS_plans.getString("NAME");
                if (IsWideOutput) {
                    ts = RS_plans.getTimestamp("START_TIME");
                    // Timestamp.toString yields "yyyy-mm-dd hh:mm:ss.f…", so the first 19
                    // characters keep the time to the second and drop the fraction.
                    row_data[4] = (ts == null) ? "" : ts.toString().substring(0,19);
                    ts = RS_plans.getTimestamp("COMPLETION_TIME");
                    row_data[5] = (ts == null) ? "" : ts.toString().substring(0,19);
                }
                // Format the row
                sb.append(formatOutput(header_sizes, row_data, 1, IsWideOutput));
            }
        } catch (Exception e) {
            trace.trace(2,"ERROR: "+e);
            Object[] tokens = new Object[1];
            tokens[0] = e.getClass().getName();
            cmdOutput_.setRtnMsg(log.getLog("AMN0086", tokens));
            cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
            // Throwing instead of returning stops specificExecute before it stores the output and
            // sets return code 0.
            throw new RuntimeException(e.toString());
        }
        return sb.toString();
    }

    /**
     * Shows one row per activity of the plan and recursion. It merges two queries: the activities,
     * then per-activity target counts by status. Rows come from a Hashtable enumeration, so their
     * order follows the table, not the activity ids.
     */
    private String ShowPlanStatus() {
        String active_header[] = { "Activity", "Status", "Targets", "Completed",
                "Successful", "Failed" };
        String wide_active_header[] = { "Activity", "Application", "Operation ID",
                "Status", "Targets", "Completed", "Successful", "Failed" };
        int active_header_sizes[] = { 1, 16, 36, 44, 56, 68, 80 };
        int wide_active_header_sizes[] = { 1, 16, 30, 46, 57, 68, 80, 92, 100, 0 };

        String[] header = null;
        int[] header_sizes = null;
        if (IsWideOutput) {
            header = wide_active_header;
            header_sizes = wide_active_header_sizes;
        } else {
            header = active_header;
            header_sizes = active_header_sizes;
        }
        trace.trace(4, "ShowPlanStatus method invoked");

        StringBuffer sb = new StringBuffer();

        // The header row and the data rows share the same array
        String[] row_data = new String[header.length];
        // The header labels are written in the same column order the data loop uses, so the array
        // can serve as the header row and then be overwritten for each activity.
        int col=0;
        row_data[col++] = APMCoreResources.getString("Activity");
        if (IsWideOutput) {
            row_data[col++] = APMCoreResources.getString("Application");
            row_data[col++] = APMCoreResources.getString("Operation ID");
        }
        row_data[col++] = APMCoreResources.getString("Status");
        row_data[col++] = APMCoreResources.getString("Targets");
        row_data[col++] = APMCoreResources.getString("Completed");
        row_data[col++] = APMCoreResources.getString("Successful");
        row_data[col++] = APMCoreResources.getString("Failed");
        String[] row_nl = row_data;
        // Format the header
        sb.append(formatOutput(header_sizes, row_nl, 1, IsWideOutput));
        sb.append(formatHeader(header_sizes, '-', 1));
        
        ActivityInstance ai = null;
        Hashtable activityList = new Hashtable();
        try {
            ResultSet RS_act = db.queryActivityStatus(PlanId,RecNumber);
            while (RS_act.next()) {
                ai = DBInterface.makeActivityInstance(DBInterface.makeActivity(RS_act,new Factory()), RS_act);
                // Each activity starts with empty statistics, so an activity with no target rows
                // shows 0 targets and 0%.
                ai.targetStats = new ExecutionStats();
                // Keyed by activity id; a repeated id replaces the earlier instance.
                activityList.put(new Integer(ai.getActivity().getActivityID()),ai);
                trace.trace(4,"Activity: "+String.valueOf(ai.getActivity().getActivityID()));
            }
            ResultSet RS_targets = null;
            trace.trace(4,"Before query ...");
            RS_targets = db.queryTargetStatusByActivity(PlanId,RecNumber);
            while (RS_targets.next()) {
                trace.trace(4,"in next() loop");
                // Every ACTIVITY_ID returned here is expected to appear in the first result.
                // Otherwise ai is null and the exception ends the view with an error.
                ai = (ActivityInstance)activityList.get(new Integer(RS_targets.getInt("ACTIVITY_ID")));
                trace.trace(4,"before setting count");
                // Each row holds the number of targets of one activity in one status, and it is
                // stored under that status in the activity's statistics.
                ai.targetStats.setStateCount(RS_targets.getInt("STATUS"),RS_targets.getInt("COUNTER"));
                trace.trace(4,"Updating statistics ...");
            }
            for (Enumeration e = activityList.elements(); e.hasMoreElements();) {
                trace.trace(4,"In output loop");
                ai = (ActivityInstance)e.nextElement();
                int total_targets = ai.targetStats.getTotalCount();
                int completed_targets = ai.targetStats.getCompletedCount();
                int successful_targets = ai.targetStats.getStateCount(Status.SUCCESS);
                int failed_targets = ai.targetStats.getStateCount(Status.FAILED);
                col = 0;
                int percent1 = 0;
                int percent2 = 0;
                int percent3 = 0;
                // Percentages use integer division and are truncated: 7 completed of 9 targets
                // gives 700/9 = 77%. The zero check keeps an activity without targets at 0% rather
                // than dividing by zero.
                if (total_targets != 0) {
                    percent1 = completed_targets * 100 / total_targets;
                    percent2 = successful_targets * 100 / total_targets;
                    percent3 = failed_targets * 100 / total_targets;
                }
                row_data[col++] = ai.getActivity().getName(); 
                if (IsWideOutput) {
                    String appName = ai.getActivity().getApplicationID();
                    row_data[col++] = (appName == null ? "" : appName);
                    appName = ai.getApplSpecId();
                    row_data[col++] = (appName == null ? "" : appName);
                }
                // The status column comes from the activity instance itself, not from the target
                // counts shown beside it.
                row_data[col++] = APMCoreResources.getString(this.STATE_STRING[ai.getStatus()]);
                row_data[col++] = String.valueOf(total_targets);
                row_data[col++] = String.valueOf(completed_targets)+" ("+String.valueOf(percent1)+"%)";
                row_data[col++] = String.valueOf(successful_targets)+" ("+String.valueOf(percent2)+"%)";
                row_data[col++] = String.valueOf(failed_targets)+" ("+String.valueOf(percent3)+"%)";
                // Format the row
                sb.append(formatOutput(header_sizes, row_data, 1, IsWideOutput));
            }                
        } catch(Exception e) {
            trace.trace(2,e.toString());
            Object[] tokens = new Object[1];
            tokens[0] = e.getClass().getName();
            cmdOutput_.setRtnMsg(log.getLog("AMN0086", tokens));
            cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
            throw new RuntimeException(e.toString());
        }
        return sb.toString();
    }

    /**
     * Lists the targets of the resolved activity with status, times and return code, limited to
     * the -s statuses and to maxRowCount rows. The narrow and wide headers are identical, so -w
     * only changes the flag given to formatOutput.
     */
    private String ShowActivityStatus() {
        String active_header[] = { "Target", "Status", "Started at",
                "Completed at", "Return" };
        String wide_active_header[] = { "Target", "Status", "Started at",
                "Completed at", "Return" };
        int active_header_sizes[] = { 1, 16, 36, 54, 72, 80 };
        int wide_active_header_sizes[] = { 1, 16, 36, 54, 72, 80 };

        String[] header = null;
        int[] header_sizes = null;
        if (IsWideOutput) {
            header = wide_active_header;
            header_sizes = wide_active_header_sizes;
        } else {
            header = active_header;
            header_sizes = active_header_sizes;
        }

        // Get the header strings in the pre-determined order
        String[] row_nl = new String[header.length];
        for (int i = 0; i < header.length; i++)
            row_nl[i] = APMCoreResources.getString(header[i]);

        // Format the header
        StringBuffer sb = new StringBuffer();
        sb.append(formatOutput(header_sizes, row_nl, 1, IsWideOutput));
        sb.append(formatHeader(header_sizes, '-', 1));

        String[] row_data = new String[header.length];
        Timestamp ts = null;
        try {
            // getFilteredStatus gives null when no status was excluded, otherwise the selected
            // codes.
            ResultSet RS_target = db.queryAllTargets(PlanId,ActId,RecNumber,getFilteredStatus());
            int status = 0;
            int rowCount = 0;
            while (RS_target.next()) {
                status = RS_target.getInt("STATUS");
                // The counter is compared before it is incremented: with maxRowCount 2, rows with
                // counts 0 and 1 are written and the third row stops the loop.
                if (rowCount++ >= this.maxRowCount) break;
                row_data[0] = RS_target.getString("TARGET_NAME");
                row_data[1] = APMCoreResources.getString(STATE_STRING[status]);
                ts = RS_target.getTimestamp("START_TIME");
                row_data[2] = (ts != null) ? format.format(ts) : "";
                ts = RS_target.getTimestamp("COMPLETION_TIME");
                row_data[3] = (ts != null) ? format.format(ts) : "";
                // The ERROR_CODE value is copied as returned, without the null-to-empty
                // substitution used for the timestamps.
                row_data[4] = RS_target.getString("ERROR_CODE");
                // Format the row
                sb.append(formatOutput(header_sizes, row_data, 1, IsWideOutput));
            }
        } catch (Exception e) {
            // Errors are only traced. The header and any rows built so far are returned, and
            // specificExecute then sets return code 0.
            trace.trace(2,e.toString());
        }
        return sb.toString();
    }

    /**
     * Summarises the activity's targets per gateway or per depot. The query rows are read in
     * order, and counts are added to one ExecutionStats until the label changes; then a row is
     * written and the counters restart. The last group is written after the loop.
     */
    private String ShowGroupedActivityStatus() {
        String active_header[] = { "", "Status", "Targets", "Completed",
                "Successful", "Failed" };
        String wide_active_header[] = { "", "Status", "Targets", "Completed",
                "Successful", "Failed" };
        int active_header_sizes[] = { 1, 16, 36, 44, 56, 68, 80 };
        int wide_active_header_sizes[] = { 1, 16, 36, 44, 56, 68, 80 };

        String[] header = null;
        int[] header_sizes = null;
        if (IsWideOutput) {
            header = wide_active_header;
            header_sizes = wide_active_header_sizes;
        } else {
            header = active_header;
            header_sizes = active_header_sizes;
        }
        trace.trace(4, "ShowGroupedActivityStatus method invoked");
        String[] headers_nl = new String[header.length];
        if (IsGroupByGateway)
            headers_nl[0] = APMCoreResources.getString("Gateway");
        else if (IsGroupByDepot)
            headers_nl[0] = APMCoreResources.getString("Depot");
        else
            return "";
        headers_nl[1] = APMCoreResources.getString("Status");
        headers_nl[2] = APMCoreResources.getString("Targets");
        headers_nl[3] = APMCoreResources.getString("Completed");
        headers_nl[4] = APMCoreResources.getString("Successful");
        headers_nl[5] = APMCoreResources.getString("Failed");

        // Format the header
        StringBuffer sb = new StringBuffer();
        sb.append(formatOutput(header_sizes, headers_nl, 1, IsWideOutput));
        sb.append(formatHeader(header_sizes, '-', 1));
        String[] row_data = new String[header.length];
        ResultSet RS_act = null;
        try {
            if (IsGroupByGateway)
                RS_act = db.queryTargetStatusByGateway(PlanId,ActId,RecNumber);
            else
                RS_act = db.queryTargetStatusByDepot(PlanId,ActId,RecNumber);
            ExecutionStats es = new ExecutionStats();
            String Label = null;
            String LastLabel = null;
            // Rows arrive ordered by label; a row is written whenever the label changes
            while (RS_act.next()) {
                if (IsGroupByGateway)
                    Label = DBInterface.getGatewayLabel(RS_act);
                else 
                    Label = DBInterface.getDepotLabel(RS_act);   
                // LastLabel is null on the first row, so no row is written before any counts
                // exist; later, a changed label writes the group just finished.
                if (LastLabel != null && !Label.equals(LastLabel)) {
                    int total_targets = es.getTotalCount();
                    int completed_targets = es.getCompletedCount();
                    int successful_targets = es.getStateCount(Status.SUCCESS);
                    int failed_targets = es.getStateCount(Status.FAILED);                    
                    // AggregateStatus reduces the group's per-status counts to the single status
                    // shown in the second column.
                    int aggStatus = AggregateStatus.getAggregateStatus(es);
                    int percent1 = 0;
                    int percent2 = 0;
                    int percent3 = 0;
                    if (total_targets != 0) {
                        percent1 = completed_targets * 100 / total_targets;
                        percent2 = successful_targets * 100 / total_targets;
                        percent3 = failed_targets * 100 / total_targets;
                    }
                    row_data[0] = LastLabel; 
                    row_data[1] = APMCoreResources.getString(this.STATE_STRING[aggStatus]);
                    row_data[2] = String.valueOf(total_targets);
                    row_data[3] = String.valueOf(completed_targets)+" ("+String.valueOf(percent1)+"%)";                    
                    row_data[4] = String.valueOf(successful_targets)+" ("+String.valueOf(percent2)+"%)";
                    row_data[5] = String.valueOf(failed_targets)+" ("+String.valueOf(percent3)+"%)";
                    // Format the row
                    sb.append(formatOutput(header_sizes, row_data, 1, IsWideOutput));
                                        
                    es = new ExecutionStats();                    
                }

                // Added after the possible flush, so this row's count goes to the group of its own
                // label and not to the group just written.
                es.setStateCount(DBInterface.getTargetStatus((RS_act)),DBInterface.getCounter(RS_act));
                LastLabel = Label;
            }
            // Writes the final group, which no label change follows. If the query returns no rows,
            // a row is still written from the empty statistics with a null label.
            int total_targets = es.getTotalCount();
            int completed_targets = es.getCompletedCount();
            int successful_targets = es.getStateCount(Status.SUCCESS);
            int failed_targets = es.getStateCount(Status.FAILED);                    
            int aggStatus = AggregateStatus.getAggregateStatus(es);
            int percent1 = 0;
            int percent2 = 0;
            int percent3 = 0;
            if (total_targets != 0) {
                percent1 = completed_targets * 100 / total_targets;
                percent2 = successful_targets * 100 / total_targets;
                percent3 = failed_targets * 100 / total_targets;
            }
            row_data[0] = Label; 
            row_data[1] = APMCoreResources.getString(this.STATE_STRING[aggStatus]);
            row_data[2] = String.valueOf(total_targets);
            row_data[3] = String.valueOf(completed_targets)+" ("+String.valueOf(percent1)+"%)";                    
            row_data[4] = String.valueOf(successful_targets)+" ("+String.valueOf(percent2)+"%)";
            row_data[5] = String.valueOf(failed_targets)+" ("+String.valueOf(percent3)+"%)";
            sb.append(formatOutput(header_sizes, row_data, 1, IsWideOutput));            
        } catch (Exception e) {
            // As in the activity view, errors are only traced and partial output is returned, so
            // the command still ends with return code 0.
            trace.trace(2,e.toString());
        }
        return sb.toString();
    }

    /**
     * Prints label and value lines for the first row matching plan, recursion, activity id and
     * target name. The activity id is -1 when no -a was given. When no row matches, the target
     * return code and message are set before throwing, and query errors propagate to
     * specificExecute unchanged.
     */
    private String ShowTargetStatus() throws Exception {
        int target_header_sizes[] = { 1, 24, 80 };
        StringBuffer sb = new StringBuffer();
        // Two cells, label and value, are reused for every line. The 3-entry sizes array is passed
        // to formatOutput with them.
        String[] row_data = new String[2];
        Object[] tokens = null;

        // Getting information about the target
        ResultSet RS_targets = db.queryTargetStatus(PlanId,RecNumber,ActId,TargetName,false);
        if (RS_targets.next()) {
            row_data[0] = APMCoreResources.getString("Target")+":";
            row_data[1] = RS_targets.getString("TARGET_NAME");
            sb.append(formatOutput(target_header_sizes, row_data, 1, IsWideOutput));
            row_data[0] = APMCoreResources.getString("Gateway")+":";            
            String label = RS_targets.getString("GATEWAY_LABEL");
            row_data[1] = (label == null) ? "" : label;
            sb.append(formatOutput(target_header_sizes, row_data, 1, IsWideOutput));
            row_data[0] = APMCoreResources.getString("Started at")+":";            
            java.sql.Timestamp ts = RS_targets.getTimestamp("START_TIME");            
            row_data[1] = (ts == null) ? "" : format.format(ts);
            sb.append(formatOutput(target_header_sizes, row_data, 1, IsWideOutput));
            row_data[0] = APMCoreResources.getString("Completed at")+":";            
            ts = RS_targets.getTimestamp("COMPLETION_TIME");  
            row_data[1] = (ts == null) ? "" :  format.format(ts);
            sb.append(formatOutput(target_header_sizes, row_data, 1, IsWideOutput));
            row_data[0] = APMCoreResources.getString("Status")+":";            
            int status = RS_targets.getInt("STATUS");  
            row_data[1] = APMCoreResources.getString(STATE_STRING[status]);
            sb.append(formatOutput(target_header_sizes, row_data, 1, IsWideOutput));
            row_data[0] = APMCoreResources.getString("Return")+":";
            row_data[1] = RS_targets.getString("ERROR_CODE");
            sb.append(formatOutput(target_header_sizes, row_data, 1, IsWideOutput));
            row_data[0] = APMCoreResources.getString("Message")+":";
            String msg = RS_targets.getString("ERROR_INFO");
            row_data[1] = (msg == null) ? "" :  msg;
            sb.append(formatOutput(target_header_sizes, row_data, 1, IsWideOutput));
        }
        else {
            tokens = new Object[2];
            tokens[1] = ActName;
            tokens[0] = TargetName;
            trace.trace(2, "Target not existing on activity " + ActName);
            cmdOutput_.setRtnMsg(log.getLog("AMN0116", tokens));
            cmdOutput_.setRc(APMCliReturnCode.TARGET_NO_VALID);
            throw new InvalidParameterException();           
        }
        
        return sb.toString();
    }

    /**
     * Looks up the lower-cased name, so "FAILED" and "failed" match. A null or unknown name yields
     * the fallback code 12. statusMap must already be built, which the -s branch does before
     * calling this.
     */
    private int statusToInteger(String status) throws Exception {
        int code = 12;
        if(null != status) {
            Integer ico = (Integer)statusMap.get(status.toLowerCase());
            code = (null == ico) ? 12 : ico.intValue();
        }
        return code;
    }

    /**
     * Clears every entry so that only the statuses named after -s stay selected.
     */
    private void resetFilteredStatus() {
           int len = filteredStatus.length;
           for (int i =0; i<len;i++) {
               filteredStatus[i] = false;
           }
    }

    // Returns the selected status codes, or null when no status is filtered out
    private int[] getFilteredStatus() {
           int len = filteredStatus.length;
           int cnt = 0;
           for (int i =0; i<len;i++) {
               if (filteredStatus[i]) {
                   cnt++;
               }
           }
           // A count below the array length means at least one status is excluded. If the -s value
           // holds no names, the count is 0 and an empty array is returned.
           if (cnt < len) {
            int st[] = new int[cnt];
            for (int i =0; i<len;i++) {
                if (filteredStatus[i]) {
                    // Filling from the end reverses the order: with entries 3 and 7 selected, cnt
                    // starts at 2, code 3 goes to st[1] and code 7 to st[0], giving {7, 3}.
                    st[--cnt] = i;
                }
            }
            return st;
           }
           
           return null; 
    }
    
    /**
     * Maps lower-case status names to Status constants. Two different keys map to
     * CANCELED_BY_CONDITION, and the map is rebuilt each time -s is parsed.
     */
    private void initStatusMap() {
        statusMap = new Hashtable();
        statusMap.put("waiting",new Integer(Status.WAITING));
        statusMap.put("registered",new Integer(Status.REGISTERED));
        statusMap.put("started",new Integer(Status.STARTED));
        statusMap.put("cancel_pending",new Integer(Status.CANCEL_PENDING));
        statusMap.put("canceled",new Integer(Status.CANCELED));
        statusMap.put("conceled_by_condition",new Integer(Status.CANCELED_BY_CONDITION));
        statusMap.put("canceled_by_condition",new Integer(Status.CANCELED_BY_CONDITION));
        statusMap.put("paused",new Integer(Status.PAUSED));
        statusMap.put("successful",new Integer(Status.SUCCESS));
        statusMap.put("failed",new Integer(Status.FAILED));
    }
}
