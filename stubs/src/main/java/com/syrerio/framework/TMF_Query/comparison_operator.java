/*
 * Stand-in for the framework's enum TMF_Query::comparison_operator
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Query;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class comparison_operator implements IDLEntity {

	public static final int _eq = 0;
	public static final comparison_operator eq = new comparison_operator(0);
	public static final int _ne = 1;
	public static final comparison_operator ne = new comparison_operator(1);
	public static final int _lt = 2;
	public static final comparison_operator lt = new comparison_operator(2);
	public static final int _le = 3;
	public static final comparison_operator le = new comparison_operator(3);
	public static final int _gt = 4;
	public static final comparison_operator gt = new comparison_operator(4);
	public static final int _ge = 5;
	public static final comparison_operator ge = new comparison_operator(5);
	public static final int _like = 6;
	public static final comparison_operator like = new comparison_operator(6);
	public static final int _in = 7;
	public static final comparison_operator in = new comparison_operator(7);

	private static final comparison_operator[] values = { eq, ne, lt, le, gt, ge, like, in };

	private final int value;

	private comparison_operator(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	public static comparison_operator from_int(int value) {
		if (value < 0 || value >= values.length) {
			throw new BAD_PARAM("comparison_operator " + value);
		}
		return values[value];
	}
}
