/*
 * Stand-in for the framework's RIM error (RIM is not rebuilt): the base of the errors that a RIM
 * session raises.
 */
package com.syrerio.framework.RIM;

import org.omg.CORBA.UserException;

public class ExRIMError extends UserException {

	public ExRIMError() {
	}

	public ExRIMError(String reason) {
		super(reason);
	}
}
