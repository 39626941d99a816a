/*
 * Stand-in for the framework's exception SysAdminException::ExException
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdminException;

public class ExException extends org.omg.CORBA.UserException {

	public ExException() {
	}

	public ExException(String reason) {
		super(reason);
	}

	public String bind() {
		return getMessage();
	}
}
