package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * This class is resource bundle for Task
 */
public class TaskResources extends ListResourceBundle
{
    /**
     * The copyright string of the class
     */
    public final static String bin_copyright = 
		"\n\nLicensed Materials - Property of Example Vendor "+
		"\n5698-SWD "+
		"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. "+
		"\nUS Government Users Restricted Rights - Use, duplication or "+
		"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Returns the key/value pairs of this bundle
     */
    @Override
    public Object[][] getContents()
    {
        // The table is empty, so every key lookup on this bundle throws MissingResourceException
        // unless a parent bundle supplies the key.
        return contents;
    }

    /**
     * Key/value pairs of this bundle (none)
     */ 
    final static Object[][] contents = 
    {
    };
}
