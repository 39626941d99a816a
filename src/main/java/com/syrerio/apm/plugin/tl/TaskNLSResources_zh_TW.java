/*
 * Supplies Traditional Chinese (Taiwan) strings for a task-execution dialog as a
 * ListResourceBundle. ResourceBundle lookups for the zh_TW locale resolve keys such as "TaskName"
 * or "ErrorHost" through the static table below. The table holds both field labels and validation
 * messages.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

public class TaskNLSResources_zh_TW extends ListResourceBundle {
    /**
     * Returns the shared static array itself, from which ListResourceBundle builds its key lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

	/**
	 * Not a table row, so getContents never exposes it.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleCo \n5698-SWD \n(C)Copyright ExampleCo Holdings 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with ExampleCo Holdings.\n\n";

    /**
     * Each row is a key/value pair; a null key or value makes ListResourceBundle throw
     * NullPointerException when the table is first loaded.
     */
    static final Object[][] contents = {
        {"TaskTitle","執行作業內容"},
        {"TaskOptions","作業選項"},
        {"Names","名稱"},
        {"TaskName","作業名稱"},
        {"LibraryName","程式庫名稱"},
        {"ExecutionMode","執行模式"},
        {"Parallel","平行"},
        {"Serial","序列"},
        {"Staged","暫置"},
        {"ExecutionParameters","執行參數"},
        {"TimeOut","逾時"},
        {"StagingCount","暫置計數"},
        {"StagingInterval","暫置間隔"},
        {"SaveToFile","儲存至檔案"},
        {"FileName","檔案路徑"},
        {"HostName","主機名稱"},
        {"OutputOptions","輸出選項"},
        {"Header","標頭"},
        {"ReturnCode","回覆碼"},
        {"StandardError","標準錯誤"},
        {"StandardOutput","標準輸出"},
        {"ErrorName","您必須指定「作業名稱」及「程式庫名稱」"},
        {"ErrorStaged","您必須指定「暫置計數」及「暫置間隔」"},
        {"ErrorCount","您可以指定的「暫置計數」最大值為 255"},
        {"ErrorInterval","您可以指定的「暫置間隔」最大值為 65536"},
        {"ErrorFile","您必須指定「檔案路徑」參數"},
        {"ErrorHost","您必須指定「主機名稱」參數"},
        {"ErrorOutput","您必須選取下列一或多個參數：「標頭」、「回覆碼」、「標準錯誤」、「標準輸出」\n "},
        {"InvalidArgument","您必須指定引數"},
        {"Add","新增"},
        {"Remove","移除 "},
        {"TaskArguments","作業引數"},
        {"Arguments","引數"},
    };
}
