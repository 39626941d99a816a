/*
 * Simplified Chinese (zh_CN) ListResourceBundle mapping the dialog keys to text written as literal
 * characters, chosen by ResourceBundle.getBundle for that locale.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class APMUtilNLSResources_zh_CN extends ListResourceBundle{

	/**
	 * Constant kept out of the table, so bundle lookups never return it.
	 */
	public static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of IBM \n"+
		"5698-SWD \n" +
		"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	/**
	 * Returns the shared static table behind the bundle's map.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Values hold literal non-ASCII characters, so the file must be compiled with its real
	 * encoding, or every value garbles. The split "Kjøb" + "enhavns" is a constant expression
	 * joined into one word at compile time.
	 */
	static final Object[][] contents =
	{
		{"FileNotFound", "找不到文件。\n验证是否指定了正确的文件名"},
		{"Error",	"错误"},
		{"Message",	"消息"},
		{"Confirm",	"确认"},
		{"TitleAboutEditor", "关于活动计划编辑器"},
		{"TitleAboutMonitor", "关于活动计划监视器"},
		{"CancelButton",  "取消"},
		{"CloseButton",  "关闭"},
		{"TextAbout", 	"\u00a9 Copyright IBM Corporation 2000, 2005. All rights reserved.\n" +
						"IBM 和 Tivoli 是 International Business Machines Corporation \n" +
						"或 Tivoli Systems Inc. 在美国和或其他国家或地区的注册商标。在丹麦 Tivoli 是 Kjøb" +
						"enhavns Sommer - Tivoli A/S 的\n特许商标。"
		},
		{"SaveTitle", "保存"},
		{"SaveLabel", "保存更改至计划 {0} 吗？"},
		{"SaveYes", "是"},
		{"SaveNo", "否"},
		{"SaveCancel", "取消"},
		{"SaveTemplate", "作为模板"},
		{"SaveDraft", "作为草稿"},
	};
}
