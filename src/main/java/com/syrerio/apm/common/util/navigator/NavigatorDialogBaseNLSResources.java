/*
 * Supplies the default-locale captions for the dialog's OK, Cancel and Help buttons as a list
 * resource bundle.
 */
package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

public class NavigatorDialogBaseNLSResources extends ListResourceBundle {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * @return Object[][]
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys must match those read by NavigatorDialogBase; a missing key makes getString throw
     * MissingResourceException when a dialog is built.
     */
    static final Object[][] contents =
        new Object[][] {
            { "OkButton", "OK" },
            { "CancelButton", "Cancel" },
            { "HelpButton", "Help" },

    };
}
