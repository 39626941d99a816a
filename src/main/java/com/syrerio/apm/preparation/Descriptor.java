/*
 * Supplies one shared empty ImageIcon through getIcon, so every Descriptor returns the same icon
 * object.
 */
package com.syrerio.apm.preparation;

import javax.swing.ImageIcon;

public class Descriptor {
    
        public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
    /**
     * Constant returning an empty image
     */
    static protected final ImageIcon EMPTYIMAGE = new ImageIcon();


    /**
     * Returns the static EMPTYIMAGE instead of building a new icon each call.
     */
    public ImageIcon getIcon() {
        return EMPTYIMAGE;
    }
}
