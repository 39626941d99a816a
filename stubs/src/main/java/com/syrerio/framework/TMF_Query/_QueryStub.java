/*
 * Stand-in for the framework's client stub of TMF_Query::Query: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Query;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _QueryStub extends TivObjectImpl implements Query {

	public _QueryStub() {
	}

	public _QueryStub(Delegate delegate) {
		super(delegate);
	}

	public org.omg.CORBA.Any execute_query() {
		return (org.omg.CORBA.Any) __call("execute_query");
	}

	public String[] fields() {
		return (String[]) __call("fields");
	}

	public String description() {
		return (String) __call("_get_description");
	}

	public sql_clause[] structured_where_clause() {
		return (sql_clause[]) __call("structured_where_clause");
	}

	public String table_name() {
		return (String) __call("_get_table_name");
	}

	public String where_clause() {
		return (String) __call("_get_where_clause");
	}
}
