package com.syrerio.apm.util;
import com.syrerio.apm.model.QueryData;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

public class DBInterface
        implements DBConstants {
    /**
     * Constant for the trace support
     */

    private static Trace trace = new Trace(com.syrerio.apm.util.DBInterface.class.getName());

    private RIM_Session session;
}
