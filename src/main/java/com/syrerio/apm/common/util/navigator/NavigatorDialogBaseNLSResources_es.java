/*
 * Spanish labels for a dialog's three buttons. ResourceBundle.getBundle finds this class through
 * the _es suffix of its name and reads the key/text rows from getContents.
 */
package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

public class NavigatorDialogBaseNLSResources_es extends ListResourceBundle {

	// Copyright
	public static final String bin_copyright = //
		"\n" + //
		"\n" + //
		"Licensed Materials - Property of Examplesoft \n" + //
		"5698-SWD \n" + //
		"(C)Copyright Examplesoft Inc. 2000, 2004 All Rights Reserved. \n" + //
		"US Government Users Restricted Rights - Use, duplication or \n" + //
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."
		+ "\n\n";

	/**
	* @see java.util.ListResourceBundle#getContents()
	*/
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Keys must match the other locale classes exactly, because getString looks them up by the
	 * exact, case-sensitive string.
	 */
	static final Object[][] contents =
		{ { "OkButton", "Aceptar" }, {
			"CancelButton",
			"Cancelar " }, { "HelpButton", "Ayuda" }
		};

}
