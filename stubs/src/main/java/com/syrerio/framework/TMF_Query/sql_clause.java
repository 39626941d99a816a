/*
 * Stand-in for the framework's struct TMF_Query::sql_clause
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Query;

import org.omg.CORBA.portable.IDLEntity;

public final class sql_clause implements IDLEntity {

	public logical_operator logical_op;
	public String property;
	public comparison_operator op;
	public String value;

	public sql_clause() {
	}

	public sql_clause(logical_operator logical_op, String property, comparison_operator op, String value) {
		this.logical_op = logical_op;
		this.property = property;
		this.op = op;
		this.value = value;
	}
}
