/*
 * Supplies two button icons, keyed ButtonIconUp and ButtonIconDown, loaded from classpath images
 * through Tool.loadImageIcon when the class is initialized.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.util.Tool;

import java.util.ListResourceBundle;

/** This class contains all resources used by the preparation application
 *
 */

public class Resources extends ListResourceBundle {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor Inc. 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    /**
     * ListResourceBundle builds its key lookup from this array, so each entry must be a key-value
     * pair.
     */
    public Object[][] getContents() {
	return contents;
    }

    /* Icon images for buttons */
    static final Object[][] contents = {
        {"ButtonIconUp", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/bup.gif")},
        {"ButtonIconDown", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/bdown.gif")}
    };
}
