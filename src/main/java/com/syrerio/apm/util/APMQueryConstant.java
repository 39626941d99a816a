/*
 * Fixed string tokens for building query comparisons, mixing symbolic SQL operators with word
 * names and their short codes.
 */
package com.syrerio.apm.util;

/**
 * Query operator constants.
 */
public class APMQueryConstant {

	public static final String GT = ">";
	public static final String GTEQ = ">=";
	public static final String LT = "<";
	public static final String LTEQ = "<=";
	public static final String EQ = "=";
	public static final String NOTEQ = "!=";
	public static final String LIKE = "LIKE";
	public static final String NOTLIKE = "NOT LIKE";
	/**
	 * Second spelling of inequality beside NOTEQ.
	 */
	public static final String NE = "<>";
	public static final String EXTERNAL = "EXTERNAL";
	/**
	 * Short code paired with EXTERNAL, as BT pairs with BETWEEN.
	 */
	public static final String EX = "EX";
	public static final String BETWEEN = "BETWEEN";
	public static final String BTN = "BT";
	public static final String GREATERTHAN = "GREATERTHAN";
	public static final String GTN = "GT";
	public static final String LESSTHAN = "LESSTHAN";
	/**
	 * Unlike the other short codes, this value is padded with a space on each side.
	 */
	public static final String LTN = " LT ";
	public static final String EQUAL = "EQUAL";
	public static final String EQS = "EQ";
	public static final String BEFORE = "BEFORE";
	public static final String AFTER = "AFTER";
	/**
	 * SQL LIKE wildcard matching any run of characters.
	 */
	public static final String ANYSTRING = "%";

}
