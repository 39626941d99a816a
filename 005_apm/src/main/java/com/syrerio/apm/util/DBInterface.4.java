package com.syrerio.apm.util;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.util.Vector;

public class DBInterface implements DBConstants {
    /**
     * Trace output is tagged with this class's fully qualified name.
     */
    private static Trace trace = new Trace(((class$com$tivoli$apm$util$DBInterface == null) ? (class$com$tivoli$apm$util$DBInterface = class$("com.syrerio.apm.util.DBInterface")) : class$com$tivoli$apm$util$DBInterface).getName());
    private RIM_Session session;

    public ResultSet queryGatewaysByActivity(String planID, int activityID, int recNum) throws Exception {
        ResultSet rs = null;
        trace.trace(3, "Function not implemented");
        return rs;
    }

    /**
     * The overloads below all delegate to the six-argument queryAllTargets, passing null for
     * anything left out.
     */
    public ResultSet queryAllTargetNames(String planID, int activityID, int recNum, int[] statuses) throws Exception {
        return queryAllTargets(planID, activityID, recNum, ACT_STAT_TGT_NAME_COLUMN, statuses, null);
    }

    public ResultSet queryAllTargetInfos(String planID, int activityID, int recNum) throws Exception {
        return queryAllTargets(planID, activityID, recNum, ACT_STAT_TGT_INFO_COLUMNS, null, null);
    }

    public ResultSet queryAllTargetInfos(String planID, int activityID, int recNum, int[] statuses, int[] prevStatuses) throws Exception {
        return queryAllTargets(planID, activityID, recNum, ACT_STAT_TGT_INFO_COLUMNS, statuses, prevStatuses);
    }
}
