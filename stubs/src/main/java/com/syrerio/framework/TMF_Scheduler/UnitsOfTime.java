/*
 * Stand-in for the framework's enum TMF_Scheduler::UnitsOfTime
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Scheduler;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Singletons for codes 0 to 4; from_int maps 3 to weeks, and throws BAD_PARAM otherwise.
 */
public final class UnitsOfTime implements IDLEntity {

	public static final int _minutes = 0;
	public static final UnitsOfTime minutes = new UnitsOfTime(0);
	public static final int _hours = 1;
	public static final UnitsOfTime hours = new UnitsOfTime(1);
	public static final int _days = 2;
	public static final UnitsOfTime days = new UnitsOfTime(2);
	public static final int _weeks = 3;
	public static final UnitsOfTime weeks = new UnitsOfTime(3);
	public static final int _months = 4;
	public static final UnitsOfTime months = new UnitsOfTime(4);

	private static final UnitsOfTime[] values = { minutes, hours, days, weeks, months };

	private final int value;

	private UnitsOfTime(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	public static UnitsOfTime from_int(int value) {
		if (value < 0 || value >= values.length) {
			throw new BAD_PARAM("UnitsOfTime " + value);
		}
		return values[value];
	}
}
