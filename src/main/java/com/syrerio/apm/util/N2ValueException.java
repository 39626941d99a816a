package com.syrerio.apm.util;

/**
 * A two-value filter operator (such as a range) given without its second value.
 */
public class N2ValueException extends Exception
{
	private String op;
	private String value;

	public N2ValueException(String op, String value)
	{
		this.op = op;
		this.value = value;
	}

	public String getOp()
	{
		return op;
	}
}
