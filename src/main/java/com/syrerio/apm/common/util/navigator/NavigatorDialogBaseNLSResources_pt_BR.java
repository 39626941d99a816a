/*
 * Brazilian Portuguese button labels. getBundle picks this class only for a locale with language
 * pt and country BR, because a plain pt locale tries the _pt and base names, not _pt_BR.
 */
package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

public class NavigatorDialogBaseNLSResources_pt_BR extends ListResourceBundle {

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
	 * Rows are {key, label} and use the same three keys as the other dialog-button classes here.
	 */
	static final Object[][] contents =
		{
			{ "OkButton", "OK" },
			{ "CancelButton", "Cancelar" },
			{ "HelpButton", "Ajuda" }, };

}
