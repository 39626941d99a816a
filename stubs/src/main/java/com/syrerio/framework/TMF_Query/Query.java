/*
 * Stand-in for the framework's interface TMF_Query::Query
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Query;

public interface Query extends org.omg.CORBA.Object {

	org.omg.CORBA.Any execute_query();

	String[] fields();

	String description();

	sql_clause[] structured_where_clause();

	String table_name();

	String where_clause();
}
