package com.syrerio.apm.util;

/**
 * A filter column name that is not one of the filter's columns.
 */
public class IllegalColumnException extends Exception
{
	private String columnName;

	public IllegalColumnException(String columnName)
	{
		this.columnName = columnName;
	}

	public String getColumnName()
	{
		return columnName;
	}
}
