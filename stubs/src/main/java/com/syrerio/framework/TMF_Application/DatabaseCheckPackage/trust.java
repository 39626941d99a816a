/*
 * Stand-in for the framework's enum DatabaseCheckPackage::trust
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Application.DatabaseCheckPackage;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds low (0) and high (1); from_int returns these shared instances and throws BAD_PARAM for any
 * other int.
 */
public final class trust implements IDLEntity {

	public static final int _low = 0;
	public static final trust low = new trust(0);
	public static final int _high = 1;
	public static final trust high = new trust(1);

	private static final trust[] values = { low, high };

	private final int value;

	private trust(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	public static trust from_int(int value) {
		if (value < 0 || value >= values.length) {
			throw new BAD_PARAM("trust " + value);
		}
		return values[value];
	}
}
