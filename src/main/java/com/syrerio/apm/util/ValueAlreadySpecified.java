package com.syrerio.apm.util;

/**
 * A filter column or value given more than once.
 */
public class ValueAlreadySpecified extends Exception
{
	private String value;

	public ValueAlreadySpecified(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
