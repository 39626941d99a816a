/*
 * German labels for a dialog's OK, cancel and help buttons. ResourceBundle.getBundle picks this
 * class for a German locale by its _de suffix and reads the key/label pairs from getContents.
 */
package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

public class NavigatorDialogBaseNLSResources_de extends ListResourceBundle {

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
	 * Rows are {key, label}. A key not found here is looked up in the parent bundle.
	 */
	static final Object[][] contents =
		{
			{ "OkButton", "OK" },
			{ "CancelButton", "Abbrechen" },
			{ "HelpButton", "Hilfe" }, };

}
