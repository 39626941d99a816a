package com.syrerio.apm.util;

/**
 * The APMInvalidPluginException is Exception
 * which indicates that an invalid Plugin
 * has been detected.
 *
 */
 
public class APMInvalidPluginException
		extends Exception {
	
	static public final String bin_copyright =
	"\n\nLicensed Materials - Property of Example Vendor \n5698-SWD "+
	"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. "+
	"\nUS Government Users Restricted Rights - Use, duplication or "+
	"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	public APMInvalidPluginException(String message) {
		// A null message becomes an empty string, so getMessage never returns null.
		super((message==null)?"":message);
	}
}
