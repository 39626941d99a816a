package com.syrerio.apm.util;

/**
 * A filter operator that is not allowed for its column.
 */
public class IllegalOperatorException extends Exception
{
	private String columnName;
	private String operator;

	public IllegalOperatorException(String columnName, String operator)
	{
		this.columnName = columnName;
		this.operator = operator;
	}

	public String getColumnName()
	{
		return columnName;
	}

	public String getOperator()
	{
		return operator;
	}
}
