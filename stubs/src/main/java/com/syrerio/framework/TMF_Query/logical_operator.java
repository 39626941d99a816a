/*
 * Stand-in for the framework's enum TMF_Query::logical_operator
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Query;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class logical_operator implements IDLEntity {

	public static final int _and_op = 0;
	public static final logical_operator and_op = new logical_operator(0);
	public static final int _or_op = 1;
	public static final logical_operator or_op = new logical_operator(1);

	private static final logical_operator[] values = { and_op, or_op };

	private final int value;

	private logical_operator(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	public static logical_operator from_int(int value) {
		if (value < 0 || value >= values.length) {
			throw new BAD_PARAM("logical_operator " + value);
		}
		return values[value];
	}
}
