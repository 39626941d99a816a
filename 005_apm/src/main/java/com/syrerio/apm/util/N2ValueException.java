package com.syrerio.apm.util;

/**
 * A two-value filter operator (such as a range) given without its second value.
 */
public class N2ValueException extends Exception
{
	private String key;
	private String op;

	public N2ValueException(String key, String op)
	{
		this.key = key;
		this.op = op;
	}

	public String getOp()
	{
		return op;
	}
}
