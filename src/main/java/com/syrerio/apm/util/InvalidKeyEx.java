package com.syrerio.apm.util;

/**
 * A filter operator key that is not known.
 */
public class InvalidKeyEx extends Exception
{
	private String key;

	public InvalidKeyEx(String key)
	{
		this.key = key;
	}

	public String getKey()
	{
		return key;
	}
}
