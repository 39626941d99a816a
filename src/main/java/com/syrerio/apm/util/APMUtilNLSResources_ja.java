package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class APMUtilNLSResources_ja extends ListResourceBundle{

	/**
	 * Constant kept apart from the key/value table, so bundle lookups never return it.
	 */
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM \n"+
		"5698-SWD \n" +
		"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
		
	/**
	 * Returns the shared static table, from which ListResourceBundle builds its lookup map on
	 * first use.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	
	static final Object[][] contents = 
	{
		{"FileNotFound", "\u30d5\u30a1\u30a4\u30eb\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002\n\u6b63\u3057\u3044\u30d5\u30a1\u30a4\u30eb\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u305f\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
		{"Error",	"\u30a8\u30e9\u30fc"},
		{"Message",	"\u30e1\u30c3\u30bb\u30fc\u30b8"},
		{"Confirm",	"\u78ba\u8a8d"},
		{"TitleAboutEditor", "\u30a2\u30af\u30c6\u30a3\u30d3\u30c6\u30a3\u30fc\u30fb\u30d7\u30e9\u30f3\u30fb\u30a8\u30c7\u30a3\u30bf\u30fc \u306b\u3064\u3044\u3066"},
		{"TitleAboutMonitor", "\u30a2\u30af\u30c6\u30a3\u30d3\u30c6\u30a3\u30fc\u30fb\u30d7\u30e9\u30f3\u30fb\u30e2\u30cb\u30bf\u30fc\u306b\u3064\u3044\u3066"},
		{"CancelButton", "\u53d6\u308a\u6d88\u3057"},
		{"CloseButton", "\u30af\u30ed\u30fc\u30ba"},
		{"TextAbout", 	"\u00a9 Copyright IBM Corporation 2000, 2005. All rights reserved.\n" +
						"IBM\u3001Tivoli \u306f\u3001IBM Corporation \u306e\u5546\u6a19\u3067\u3059\u3002\n " +
						"\u30c7\u30f3\u30de\u30fc\u30af\u738b\u56fd\u3067\u306f\u3001Tivoli \u306f Kj\u00F8benhavns Sommer - Tivoli A/S \u304b\u3089\n" +
						"\u30e9\u30a4\u30bb\u30f3\u30b9\u4ea4\u4ed8\u3092\u53d7\u3051\u305f\u5546\u6a19\u3067\u3059\u3002"
		},
		{"SaveTitle", "\u4fdd\u7ba1"},
		{"SaveLabel", "\u5909\u66f4\u3092\u8a08\u753b {0} \u306b\u4fdd\u7ba1\u3057\u307e\u3059\u304b?"},
		{"SaveYes", "\u306f\u3044"},
		{"SaveNo", "\u3044\u3044\u3048"},
		{"SaveCancel", "\u53d6\u308a\u6d88\u3057"},
		{"SaveTemplate", "\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u3068\u3057\u3066"},
		{"SaveDraft", "\u30c9\u30e9\u30d5\u30c8\u3068\u3057\u3066"},
	};
}
