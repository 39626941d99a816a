/*
 * Stand-in for the framework's exception SysAdminException::ExEntryNotFound
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdminException;

public class ExEntryNotFound extends ExException {

	public ExEntryNotFound() {
	}

	public ExEntryNotFound(String reason) {
		super(reason);
	}
}
