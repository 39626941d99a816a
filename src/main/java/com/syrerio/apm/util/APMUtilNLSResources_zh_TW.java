package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class APMUtilNLSResources_zh_TW extends ListResourceBundle{

	/**
	 * Constant that is not among the rows, so getString cannot return it.
	 */
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM \n"+
		"5698-SWD \n" +
		"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
		
	/**
	 * Returns the static table; ListResourceBundle reads it once into a map.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * Most text is escaped, but the literal ø in TextAbout still ties that value to the compiler's
	 * source encoding. The two string pieces around it are joined at compile time. In SaveLabel,
	 * {0} sits between escaped characters, and MessageFormat treats only braces and single quotes
	 * specially.
	 */
	static final Object[][] contents = 
	{
		{"FileNotFound", "\u627E\u4E0D\u5230\u6A94\u6848\u3002\n\u9A57\u8B49\u6307\u5B9A\u7684\u6A94\u540D\u662F\u6B63\u78BA\u7684"},
		{"Error",	"\u932F\u8AA4"},
		{"Message",	"\u8A0A\u606F"},
		{"Confirm",	"\u78BA\u8A8D"},
		{"TitleAboutEditor","\u95DC\u65BC\u6D3B\u52D5\u8A08\u756B\u7DE8\u8F2F\u5668"},
		{"TitleAboutMonitor","\u95DC\u65BC\u6D3B\u52D5\u8A08\u756B\u76E3\u8996\u5668"},
		{"CancelButton","\u53D6\u6D88"},
		{"CloseButton","\u95DC\u9589"},
		{"TextAbout",	"\u00a9 Copyright IBM Corporation 2000, 2005. All rights reserved.\n" +
						"IBM\u3001Tivoli \u662F\n"+
						"\u570B\u969B\u5546\u696D\u6A5F\u5668\u80A1\u4EFD\u6709\u9650\u516C\u53F8 (IBM) \u6216 Tivoli Systems Inc. \n" +
						"\u5728\u7F8E\u570B\u53CA (\u6216) \u5176\u4ED6\u570B\u5BB6\u7684\u8A3B\u518A\u5546\u6A19\u3002\u5728\u4E39\u9EA5\uFF0CTivoli \n" +
						"\u662F Kjøb"+ "enhavns Sommer - Tivoli A/S \u6388\u6B0A\u7684\u5546\u6A19\u3002"
		},
		{"SaveTitle", "\u5132\u5B58"},
		{"SaveLabel", "\u8981\u5132\u5B58\u8A08\u756B\u300C{0}\u300D\u7684\u8B8A\u66F4\u5167\u5BB9\u55CE\uFF1F"},
		{"SaveYes", "\u662F"},
		{"SaveNo", "\u5426"},
		{"SaveCancel", "\u53D6\u6D88"},
		{"SaveTemplate", "\u70BA\u7BC4\u672C"},
		{"SaveDraft", "\u70BA\u8349\u7A3F"},
	};
}
