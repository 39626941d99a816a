package com.syrerio.apm.util;

public class FilterConsistencyException extends Exception
{
	String ex_string;

	/**
	 * Text is held only in ex_string; getMessage() returns null.
	 */
	public FilterConsistencyException(String p_string)
	{
		ex_string= p_string;
	}

}
