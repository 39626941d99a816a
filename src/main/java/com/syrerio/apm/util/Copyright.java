package com.syrerio.apm.util;

public interface Copyright {

	/**
	 * Same notice text as bin_copyright in Constants.
	 */
	public static final String COPYRIGHT = 
		"\n\n"
			+ "Licensed Materials - Property of Contoso \n"
			+ "5698-SWD \n"
			+ "(C)Copyright Contoso 2000, 2002 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Contoso.\n\n";

}
