/*
 * Bundles the dialog icons as a ListResourceBundle, so they are looked up by key like the text
 * resources.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class APMUtilResources extends ListResourceBundle
{
    public static final String bin_copyright= "\n\nLicensed Materials - Property of Acme Holdings \n5698-SWD \n(C)Copyright Acme Holdings 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.\n\n"; 
    
	public Object[][] getContents() { return contents; }

    /**
     * The icons are loaded by Tool.loadImageIcon from classpath paths when this class is
     * initialized, i.e. on first use of the bundle.
     */
    static final Object[][] contents= 
    {
        {"ErrorIcon",Tool.loadImageIcon ("/com/syrerio/apm/util/gui/dialog/icons/error.gif")},
        {"DecisionIcon", Tool.loadImageIcon ("/com/syrerio/apm/util/gui/dialog/icons/decision.gif")},
		{"TivoliLogo", Tool.loadImageIcon ("/com/syrerio/apm/util/gui/dialog/icons/tivoli_logo.gif")}
    };
}
