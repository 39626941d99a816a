/*
 * Supplies the English user-interface strings of the editor and monitor dialogs as a
 * ListResourceBundle: getContents hands the static key/value table to ResourceBundle lookup, so
 * callers fetch each text by its key.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class APMUtilNLSResources extends ListResourceBundle
{
    public static final String COPYRIGHT= "\n\nLicensed Materials - Property of Acme Holdings \n5698-SWD \n(C)Copyright Acme Holdings 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.\n\n"; 
    
	/**
	 * Returns the shared static array itself, so a caller that changes it changes the bundle's
	 * data.
	 */
	public Object[][] getContents() { return contents; }

    static final Object[][] contents= 
    {
        {"FileNotFound", "File not found.\nVerify that the correct file name was specified" },
        {"Error", "Error" },
        {"Message", "Message" },
		{"Confirm", "Confirm" },
        {"TitleAboutEditor", "About Activity Plan Editor" },
        {"TitleAboutMonitor", "About Activity Plan Monitor" },
        {"CancelButton", "Cancel" },
        {"CloseButton", "Close" },
        {"TextAbout01", "\u00a9 Copyright Acme Holdings 2000, 2002. All rights reserved." },
        {"TextAbout02", "Acme Holdings, Tivoli are registered trademarks of " },
        {"TextAbout03", "Acme Holdings or Beta Labs." },
        {"TextAbout04", "in the United States, other countries or both. In Denmark, Tivoli" },
        {"TextAbout05", "is a trademark licensed from Kj\u00f8benhavns Sommer - Tivoli A/S" },
        {"TextAbout", "Acme Holdings and Tivoli are registered trademarks of \n"
			+"Acme Holdings in the United States, \n"
			+"other countries or both. In Denmark, Tivoli\n"
			+"is a trademark licensed from Kj\u00f8benhavns \nSommer - Tivoli A/S."},
        {"SaveTitle", "Save"},
        {"SaveLabel", "Save change to plan {0}?"},
        {"SaveYes", "Yes"},
    	{"SaveNo", "No"},
    	{"SaveCancel", "Cancel"},
        {"SaveTemplate", "As Template"},
        {"SaveDraft", "As Draft"}
    };
}
