/*
 * A checked exception that adds no state or behaviour of its own; both constructors defer to
 * Exception, so callers must declare or catch it.
 */
package com.syrerio.apm.core;

public class UnrecInitializationErrorException extends Exception
{
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	public UnrecInitializationErrorException()
	{
		super();
	}
	
	/**
	 * Exception keeps the message, and getMessage() returns it.
	 */
	public UnrecInitializationErrorException(String message)
	{
		super(message);
	}
}
