package com.syrerio.apm.util.navigator;

import com.syrerio.apm.util.Tool;

import java.util.ListResourceBundle;

/**
 * This class provides a list of resouces icon, image, label.
 */
public class SubscriberResources extends ListResourceBundle
{

	public Object[][] getContents()
	{
		return contents;
	}

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	/**
	 * List of resource contened in the bundle as an object
	 */
	static final Object[][] contents =
	{
	    {"Endpoint",Tool.loadImageIcon("/com/syrerio/apm/util/navigator/icons/endpoint.gif")},
	};
}
