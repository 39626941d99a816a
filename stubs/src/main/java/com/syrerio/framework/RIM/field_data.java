/*
 * Stand-in for the framework's RIM field value (RIM is not rebuilt): a union that holds one value of
 * the kind its discriminator names: 0 long (a Java int), 1 string, 2 float, 3 date (the text
 * "yyyy.MM.dd HH:mm:ss", GMT). Setting a value sets the kind; reading another kind than the one held
 * raises BAD_OPERATION, as a union does.
 */
package com.syrerio.framework.RIM;

import org.omg.CORBA.BAD_OPERATION;

public final class field_data {

	public static final int LONG = 0;
	public static final int STRING = 1;
	public static final int FLOAT = 2;
	public static final int DATE = 3;

	private int discriminator = -1;
	private int ldata;
	private float fdata;
	private String sdata;

	public int discriminator() {
		return discriminator;
	}

	public int ldata() {
		check(LONG);
		return ldata;
	}

	public void ldata(int value) {
		discriminator = LONG;
		ldata = value;
	}

	public String sdata() {
		check(STRING);
		return sdata;
	}

	public void sdata(String value) {
		discriminator = STRING;
		sdata = value;
	}

	public float fdata() {
		check(FLOAT);
		return fdata;
	}

	public void fdata(float value) {
		discriminator = FLOAT;
		fdata = value;
	}

	public String ddata() {
		check(DATE);
		return sdata;
	}

	public void ddata(String value) {
		discriminator = DATE;
		sdata = value;
	}

	private void check(int kind) {
		if (discriminator != kind) {
			throw new BAD_OPERATION("field_data holds kind " + discriminator + ", not " + kind);
		}
	}
}
