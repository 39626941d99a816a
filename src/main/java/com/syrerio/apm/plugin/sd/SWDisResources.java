/*
 * Resource bundle with an empty key table, so a lookup through it finds a key only in a parent
 * bundle, or else throws MissingResourceException.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

public class SWDisResources extends ListResourceBundle {

	public Object[][] getContents(){
	    return contents;
	}

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * getContents hands back this static array itself, so every instance shares it.
	 */
	static final Object [][] contents = { };
}
