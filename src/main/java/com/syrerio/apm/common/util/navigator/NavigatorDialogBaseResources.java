/*
 * Provides an empty list resource bundle that NavigatorDialogBase loads alongside its caption
 * bundle.
 */
package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

public class NavigatorDialogBaseResources extends ListResourceBundle {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * @return Object[][]
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * No keys are defined, so any getString call on this bundle throws MissingResourceException.
     */
    static final Object[][] contents = new Object[][] {};
}
