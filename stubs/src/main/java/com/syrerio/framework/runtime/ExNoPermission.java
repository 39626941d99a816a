/*
 * Stand-in for the framework runtime's "no permission" exception (not rebuilt): raised when the user
 * may not log in or call an operation.
 */
package com.syrerio.framework.runtime;

public class ExNoPermission extends ExSystem {

	public ExNoPermission(String reason) {
		super(reason);
	}
}
