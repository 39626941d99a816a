/*
 * Reuses the send model's parameter handling and defaults, then overwrites cmop_ with 14 in both
 * constructors after the parent constructor has set its own value.
 */
package com.syrerio.apm.plugin.sd;

import java.util.Hashtable;

public class SwdDMRetrieveModel extends SwdDMSendModel implements ISwdParametersOptionsConstants {
    
    
    public static final String bin_copyright = 
    "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor Ltd 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."+
    "\n\n";

    
    public SwdDMRetrieveModel() {
        // The implicit super() call runs first and sets 13, so this assignment replaces it.
        cmop_ = 14;
    }
    public SwdDMRetrieveModel(Hashtable parms, String credentials) {
        super(parms,credentials);
        cmop_ = 14;

    }
    
}
