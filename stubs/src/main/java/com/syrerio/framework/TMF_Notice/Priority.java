/*
 * Stand-in for the framework's enum TMF_Notice::Priority
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Notice;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class Priority implements IDLEntity {

	public static final int _Fatal = 0;
	public static final Priority Fatal = new Priority(0);
	public static final int _Critical = 1;
	public static final Priority Critical = new Priority(1);
	public static final int _Error = 2;
	public static final Priority Error = new Priority(2);
	public static final int _Warning = 3;
	public static final Priority Warning = new Priority(3);
	public static final int _Notice = 4;
	public static final Priority Notice = new Priority(4);
	public static final int _Debug = 5;
	public static final Priority Debug = new Priority(5);

	private static final Priority[] values = { Fatal, Critical, Error, Warning, Notice, Debug };

	private final int value;

	private Priority(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	public static Priority from_int(int value) {
		if (value < 0 || value >= values.length) {
			throw new BAD_PARAM("Priority " + value);
		}
		return values[value];
	}
}
