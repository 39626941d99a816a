package com.syrerio.apm.util;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;

/**
 * Class used to provides database interface
 */
public class DBInterface implements DBConstants {
    /**
     * Every query in this class runs through this session.
     */
    private RIM_Session session;
    private static Trace trace;

    static {
        // One trace is shared by all instances; level 2 marks failures, levels 4 and 5 mark detail
        // such as the built clause.
        trace = new Trace(DBInterface.class.getName());
    }

    /**
     * Query depots addressed by the activity in the plan 
     */
    public ResultSet queryDepotsByActivity(String planId,int activityId,int recurrenceNumber)
	throws Exception {
	ResultSet res = null;
	trace.trace(3, "Function not yet implemented");
	return res;
    }
};
