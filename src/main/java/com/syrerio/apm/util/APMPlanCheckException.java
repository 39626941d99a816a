package com.syrerio.apm.util;

/**
 * The <code>APMPlanCheckException</code> is exception
 * which indicates that an error occurred while checking
 * an <code>ActivityPlan</code>.
 *
**/

public class APMPlanCheckException
		extends Exception {
			
	static public final String COPYRIGHT =
"\n\nLicensed Materials - Property of Example Vendor \n5698-SWD "+
"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. "+
"\nUS Government Users Restricted Rights - Use, duplication or "+
"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";			
	public APMPlanCheckException(String message) {
		// A null message becomes an empty string, so getMessage never returns null for callers.
		super((message==null)?"":message);
	}
}
