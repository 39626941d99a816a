package com.syrerio.apm.util.navigator;

import java.util.ListResourceBundle;

/**
 * This class gives a list of all the localozable message that are part of
 * Subscriber. This values of these strings are shown to user for specific
 * function performed by dialog that are part of subscriber constant.
 */
public class SubscriberNLSResources extends ListResourceBundle
{
	public Object[][] getContents()
	{
		// This returns the shared static array, not a copy.
		return contents;
	}

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	/**
	 * List of localozable string as an object
	 */
	static final Object[][] contents =
	{
	    {"QueryLibrary","Query Library"},
	    {"NoResultFromQuery", "AMN4000I  No results from query"},
	    {"DBQueryError", "AMN4071E  Unable to get results from query."},
	    {"GetResult", "Get result"},
	    {"TargetSQL","SQL Queries"},
	    {"PanelSQL","Define SQL Queries"},
	    {"Query","Query"},
	    {"LibraryNotPresent","AMN4001I  Library not present in connected Tivoli management region"},
	    {"NoQueryLiraries","AMN4002I  No query libraries available!"},
	    {"ClearText","CLEAR"},
	    {"DirectoryQueryLibrary","Directory Query Library"},
	    {"PanelLDAP","Define LDAP Queries"},
	    {"Attributes","Attributes"},
	};
}
