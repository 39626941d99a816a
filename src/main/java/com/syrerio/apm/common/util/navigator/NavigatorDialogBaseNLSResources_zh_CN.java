/*
 * Simplified Chinese button labels. getBundle selects this class for zh_CN, which is the locale
 * Locale.SIMPLIFIED_CHINESE and Locale.CHINA denote, and reads the rows from getContents.
 */
package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

public class NavigatorDialogBaseNLSResources_zh_CN extends ListResourceBundle {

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
	 * The labels are Unicode escapes, which the compiler converts before parsing, so the build's
	 * source encoding cannot alter them.
	 */
	static final Object[][] contents =
		{
			{ "OkButton", "\u786E\u5B9A" },
			{ "CancelButton", "\u53D6\u6D88" },
			{ "HelpButton", "\u5E2E\u52A9" }, };

}
