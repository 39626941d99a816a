/*
 * Integer severity codes, from SUCCESS 0 up to FATAL 3, with IGNORE at -1. The two cancel codes,
 * 10 and 11, lie outside that range.
 */
package com.syrerio.apm.util;

/**
 *
 * Interface for Error handling
 *
 */

public interface APMError {

	static public final String bin_copyright =
"\n\nLicensed Materials - Property of Example Vendor \n5698-SWD "+
"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. "+
"\nUS Government Users Restricted Rights - Use, duplication or "+
"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	/**
	 * Error level
	 */
	int FATAL = 3;
	int ERROR = 2;
	int WARNING = 1;
	int SUCCESS = 0;
	int IGNORE = -1;
	int CANCELED_BY_COND = 10;
	int CANCELED = 11;
}
