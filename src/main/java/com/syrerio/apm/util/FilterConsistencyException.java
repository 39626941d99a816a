package com.syrerio.apm.util;

public class FilterConsistencyException extends Exception
{
	String ex_string;

	/**
	 * Text is held in ex_string and is also returned by getMessage().
	 */
	public FilterConsistencyException(String p_string)
	{
		super(p_string);
		ex_string= p_string;
	}

}
