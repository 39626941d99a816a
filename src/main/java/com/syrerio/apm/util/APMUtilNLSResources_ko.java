package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class APMUtilNLSResources_ko extends ListResourceBundle{

	/**
	 * Constant that is not a table row, so getString cannot yield it.
	 */
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM \n"+
		"5698-SWD \n" +
		"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
		
	/**
	 * Hands out the static table itself; the bundle reads it into a map on the first lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * Escapes are resolved at compile time, so the text does not depend on the source encoding.
	 * The \n breaks in TextAbout are real newlines in the value, some followed by a space.
	 * SaveLabel places {0} near its start, and MessageFormat fills the slot at that position. A
	 * repeated key would keep its later row.
	 */
	static final Object[][] contents = 
	{
		{"FileNotFound", "\uD30C\uC77C\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.\n\uD30C\uC77C \uC774\uB984\uC774 \uC62C\uBC14\uB974\uAC8C \uC9C0\uC815\uB418\uC5B4 \uC788\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},
		{"Error",	"\uC624\uB958"},
		{"Message",	"\uBA54\uC2DC\uC9C0"},
		{"Confirm",	"\uD655\uC778"},
		{"TitleAboutEditor", "Activity Plan Editor \uD504\uB85C\uADF8\uB7A8 \uC815\uBCF4"},
		{"TitleAboutMonitor", "Activity Plan Monitor \uD504\uB85C\uADF8\uB7A8 \uC815\uBCF4"},
		{"CancelButton", "\uCDE8\uC18C"},
		{"CloseButton", "\uB2EB\uAE30"},
		{"TextAbout", 	"\u00a9 Copyright IBM Corporation 2000, 2005. All rights reserved.\n" +
						"IBM, Tivoli\uB294 \uBBF8\uAD6D \uBC0F \uAE30\uD0C0 \uAD6D\uAC00\uC5D0\uC11C \uC0AC\uC6A9\uB418\uB294 \n" +
						" IBM Corporation \uB610\uB294 \n" +
						"Tivoli Systems Inc.\uC758 \uB4F1\uB85D\uC0C1\uD45C\uC785\uB2C8\uB2E4. \n " +
						"\uB374\uB9C8\uD06C\uC5D0\uC11C Tivoli\uB294 Kj\u00F8benhavns Sommer - Tivoli A/S\uC5D0\uC11C\n " +
						"\uB77C\uC774\uC13C\uC2A4\uB97C \uBD80\uC5EC\uBC1B\uC740 \uB4F1\uB85D\uC0C1\uD45C\uC785\uB2C8\uB2E4."
		},
		{"SaveTitle", "\uC800\uC7A5"},
		{"SaveLabel", "\uBCC0\uACBD\uC0AC\uD56D\uC744 {0} \uACC4\uD68D\uC5D0 \uC800\uC7A5\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?"},
		{"SaveYes", "\uC608"},
		{"SaveNo", "\uC544\uB2C8\uC624"},
		{"SaveCancel", "\uCDE8\uC18C"},
		{"SaveTemplate", "\uD15C\uD50C\uB9AC\uD2B8\uB85C \uC800\uC7A5"},
		{"SaveDraft", "\uB4DC\uB798\uD504\uD2B8\uB85C \uC800\uC7A5"},
	};
}
