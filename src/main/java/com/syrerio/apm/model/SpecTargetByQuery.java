/*
 * Resolves targets by running a SQL-like select against an inventory RIM view and collecting the
 * first column of each row. parseName splits the query text into column, view and where clause.
 * resolve first lets a plan of type S substitute variables into the text, then resolveQuery
 * re-parses the result, opens a session on the view and reads every row as a string. Failures are
 * traced and give an empty or partial Vector.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.ColumnType;
import com.syrerio.apm.util.QueryParameters;
import com.syrerio.apm.util.QueryTableDescription;
import com.syrerio.apm.util.ResultSetRIM2;
import com.syrerio.apm.util.TMFUtils;
import com.syrerio.rim.RIM_Session;

import java.io.Serializable;
import java.util.Vector;

public class SpecTargetByQuery implements SingleTargetsSpec, Serializable {
	public static final String SELECT = "select ";
	public static final String FROM = " from ";
	public static final String WHERE = " where ";

	public SpecTargetByQuery(String query) {
		query_ = query;
		parseName();
	}

	private void parseName() {
		parseName(query_);
	}

	/**
	 * Keywords are found in the lowercased text but cut from the original, and must include their
	 * spaces: "select name from Hosts where os='x'" gives column "name", view "Hosts" and where
	 * "os='x'". If select or from is missing, the fields keep their earlier values.
	 */
	private void parseName(String query) {
		String query_lower = query.toLowerCase().trim();
		int select_index = query_lower.indexOf(SELECT);
		int from_index = query_lower.indexOf(FROM);
		int where_index = query_lower.indexOf(WHERE);

		if ((-1 != select_index) && (-1 != from_index)) {
			column = query.substring(select_index + SELECT.length(), from_index).trim();

			if (-1 != where_index) {
				view = query.substring(from_index + FROM.length(), where_index).trim();
				whereClause = query.substring(where_index + WHERE.length()).trim();
			} else {
				view = query.substring(from_index + FROM.length()).trim();
				whereClause = "";
			}
		} else {
			trace.trace(2, "Invalid query format");
		}
	}

	private Vector resolveQuery(String query) {
		// Overwrites the column, view and whereClause fields, so afterwards they describe the last
		// substituted query rather than query_.
		parseName(query);

		Vector v = new Vector();
		QueryTableDescription qtd = null;
		RIM_Session ses = null;
		QueryParameters params = null;
		ColumnType type = null;
		trace.trace(4, "query: " + query_);
		trace.trace(4, "column: " + column);
		trace.trace(4, "view: " + view);
		trace.trace(4, "where: " + whereClause);

		type = ColumnType.newString(column);

		// Falls back to the label "inventory" when getInventoryRimLabel returns null.
		String resource = TMFUtils.getInventoryRimLabel();

		if (resource == null) {
			resource = "inventory";
		}

		qtd = new QueryTableDescription(resource, view, type);
		;

		try {
			ses = qtd.createSession();

			// An empty where clause selects all rows through getAllEntries rather than passing an
			// empty filter.
			if (whereClause.equals("")) {
				params = getAllEntries();
			} else {
				params = new QueryParameters(whereClause, true, true);
			}

			ResultSetRIM2 rs = (ResultSetRIM2) qtd.createResultSet(ses, params, 200);

			while (rs.next()) {
				v.addElement(rs.getString(1));
			}
		} catch (Exception e) {
			// Rows read before the failure stay in v and are still returned.
			trace.trace(2, "error executing query: " + e.toString());
		} finally {
			// The session is released whether or not the query succeeded; ses stays null if
			// createSession threw.
			if (ses != null) {
				ses.release();
			}
		}

		return v;
	}

	private QueryParameters getAllEntries() {
		return new QueryParameters("", false);
	}

	public Vector resolve(ActivityPlan aplan, int tmePseudoType) {
		return resolve(aplan, tmePseudoType, true);
	}

	public Vector resolve(ActivityPlan aplan, int tmePseudoType, boolean is_query) {
		String query = query_;

		try {
			// Variable substitution	
			if ((aplan != null) && (aplan.getType().equals("S"))) {
				query = aplan.substituteVariables(query_, 0, null, is_query);
			}
		} catch (Throwable th) {
			trace.trace(2, "error substituting variables: " + th.toString());
			return new Vector();
		}

		return resolveQuery(query);
	}

	public void setSpecString(String value) {
		query_ = value;
	}

	public String getSpecString() {
		return query_;
	}

	public char getDBCode() {
		return 'Q';
	}

	public String getXMLType() {
		return "query";
	}

	public static void main(String[] args) {}

	/**
	 * trace is transient, so it must be rebuilt after deserialization before any resolve can log.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
		trace = new com.syrerio.apm.util.Trace("SpecByQuery");
	}

	/**
	 * Parsed parts of the query; the constructor fills them from query_, but setSpecString does
	 * not re-parse, so they are only refreshed by the next resolve.
	 */
	private String column = "", view = "", whereClause = "";
	private String query_ = "";
	private transient com.syrerio.apm.util.Trace trace = new com.syrerio.apm.util.Trace("SpecByQuery");
	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD " + "\n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n" + "\n";
}
