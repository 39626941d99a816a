/*
 * Supplies Traditional Chinese (Taiwan) text for the query library and query definition screens as
 * a ListResourceBundle, which looks each string up by its key through getContents.
 */
package com.syrerio.apm.util.navigator;

import java.util.ListResourceBundle;

public class SubscriberNLSResources_zh_TW extends ListResourceBundle {

	/**
	 * Each row pairs a key with its translated text; several values begin with their message
	 * identifier, such as AMN4000I.
	 */
	static final Object[][] contents = {
		{"QueryLibrary"	,"查詢庫"},
		{"NoResultFromQuery"  , "AMN4000I  無查詢結果"},
		{"DBQueryError","AMN4071E  無法從查詢取得結果。"},
		{"GetResult"  , "取得結果"},	
		{"TargetSQL"  , "SQL 查詢"},	
		{"PanelSQL"  , "定義 SQL 查詢"},	
		{"Query"  , "查詢"},		
		{"LibraryNotPresent"  , "AMN4001I  在已連接的 Tivoli 管理區中沒有程式庫"},
		{"NoQueryLiraries"  , "AMN4002I  沒有可用的查詢庫！"},
		{"ClearText"  , "清除"},
		{"DirectoryQueryLibrary"  , "目錄查詢庫"},
		{"PanelLDAP"  , "定義 LDAP 查詢"},
		{"Attributes"  , "屬性"}
		};
	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}
	/**
	 * A plain field rather than a contents entry, so key lookups never return it.
	 */
	public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Acme Software \n5698-SWD \n" +
      "(C)Copyright Acme Software 2000, 2004 All Rights Reserved. \n" + 
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

}
