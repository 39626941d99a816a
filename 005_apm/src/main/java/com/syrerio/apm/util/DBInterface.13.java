package com.syrerio.apm.util;
import com.syrerio.apm.model.QueryData;
import com.syrerio.apm.model.QueryModel;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

// Builds SQL where clauses for filtered target and plan queries and runs them,
// and updates a stored query.
public class DBInterface implements DBConstants {
	private static Trace trace = new Trace((DBInterface.class$com$tivoli$apm$util$DBInterface == null
			? (DBInterface.class$com$tivoli$apm$util$DBInterface = class$("com.syrerio.apm.util.DBInterface"))
			: DBInterface.class$com$tivoli$apm$util$DBInterface).getName());
	private RIM_Session session = null;

	public void updateQuery(QueryModel qModel, String queryTable) throws Exception {
		trace.trace(4, "getting query : " + qModel.getQueryName());
		ResultSet rs = getQuery(qModel.getQueryName(), qModel.getPrinciple());
		try {
			rs.next();
			rs.getString("QUERY_NAME");
		} catch (Exception e) {
			throw new IllegalValueException(qModel.getColumnValue("QUERY_NAME"), "QUERY_NAME");
		}

		trace.trace(4, "query founded");
		trace.trace(4, "queryNAME IS: " + rs.getString("QUERY_NAME"));

		insertQuery(qModel, false, queryTable, true);
	}
}
