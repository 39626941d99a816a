/*
 * Stand-in for the framework's enum TMF_Scheduler::RepeatRetryTypes
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Scheduler;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Singletons for codes 0 to 2; from_int throws BAD_PARAM for any other code.
 */
public final class RepeatRetryTypes implements IDLEntity {

	public static final int _none = 0;
	public static final RepeatRetryTypes none = new RepeatRetryTypes(0);
	public static final int _finite = 1;
	public static final RepeatRetryTypes finite = new RepeatRetryTypes(1);
	public static final int _infinite = 2;
	public static final RepeatRetryTypes infinite = new RepeatRetryTypes(2);

	private static final RepeatRetryTypes[] values = { none, finite, infinite };

	private final int value;

	private RepeatRetryTypes(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	public static RepeatRetryTypes from_int(int value) {
		if (value < 0 || value >= values.length) {
			throw new BAD_PARAM("RepeatRetryTypes " + value);
		}
		return values[value];
	}
}
