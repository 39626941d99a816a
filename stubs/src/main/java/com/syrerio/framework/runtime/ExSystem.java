/*
 * Stand-in for the framework runtime's base of its own system exceptions (not rebuilt).
 */
package com.syrerio.framework.runtime;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.SystemException;

public class ExSystem extends SystemException {

	public ExSystem(String reason) {
		super(reason, 0, CompletionStatus.COMPLETED_NO);
	}
}
