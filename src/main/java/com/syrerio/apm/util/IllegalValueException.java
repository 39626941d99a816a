package com.syrerio.apm.util;

/**
 * A filter value that is not a correct value for its column or operator.
 */
public class IllegalValueException extends Exception
{
	private String value;
	private String column;

	public IllegalValueException(String value, String column)
	{
		this.value = value;
		this.column = column;
	}

	public String getValue()
	{
		return value;
	}

	public String getColumn()
	{
		return column;
	}

	public void setColumn(String column)
	{
		this.column = column;
	}
}
