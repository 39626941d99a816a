/*
 * Stand-in for the framework's RIM "database call failed" error (RIM is not rebuilt): raised when
 * the database refuses a statement; op_name tells what failed and why.
 */
package com.syrerio.framework.RIM;

public class ExRIMRDBMSCallFailed extends ExRIMError {

	public String op_name;

	public ExRIMRDBMSCallFailed() {
	}

	public ExRIMRDBMSCallFailed(String op_name) {
		super(op_name);
		this.op_name = op_name;
	}

	public String getMessage() {
		return op_name;
	}
}
