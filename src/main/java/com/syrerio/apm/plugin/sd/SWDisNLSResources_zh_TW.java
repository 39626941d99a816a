/*
 * Supplies Traditional Chinese (Taiwan) display strings for the software distribution plug-in
 * through the standard ResourceBundle lookup. The text covers dialog labels, operation names and
 * validation messages. ResourceBundle.getBundle, given this class's base name and the zh_TW
 * locale, finds this class and asks ListResourceBundle to call getContents, which hands back the
 * key and value table held in contents. ListResourceBundle builds its lookup map from that table
 * on first use. Keys not found here are looked up in the parent bundle chain, if one is present.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
 * Holds no per-instance state, so every instance answers lookups from the same static table; the
 * class name's locale suffix is what getBundle matches on, so it must stay in step with the
 * package and base name.
 */
public class SWDisNLSResources_zh_TW extends ListResourceBundle {
	/**
	 * Kept as a separate constant outside the table, so getKeys and getString never return it;
	 * changing it does not affect any lookup.
	 */
	public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of Northwind Labs" + " \n" +
		"5698-SWD" + " \n" +
		"(C)Copyright Northwind Labs 2000, 2004 All Rights Reserved." + " \n" +
		"US Government Users Restricted Rights - Use, duplication or" + " \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Labs." + "\n\n";

	/**
	 * Each row must be a two-element pair: a String key and its displayed text. ListResourceBundle
	 * rejects a null key or value with a NullPointerException when it builds the map. For example,
	 * getString("PREREQ") returns "已安裝" (installed) and getString("EXREQ") returns "未安裝" (not
	 * installed), the two dependency-type labels. "DistributionMode" and "AddFromFile" each appear
	 * twice, and when the map is built the later row replaces the earlier one. Both rows of each
	 * pair carry identical text, so lookups give the same result either way, but editing only one
	 * of a pair could leave it without effect. Some values contain "\n" breaks that split the
	 * message across lines where it is displayed. Keys here should match those in the other locale
	 * bundles so that fallback works key by key.
	 */
	static final Object[][] contents = { 
         { "PlugInAccept", "接受內容" },
         { "PlugInCommit", "確定內容" },
         { "PlugInInstall", "安裝內容" },
         { "PlugInRemove", "移除內容" },
         { "PlugInUndo", "還原內容" },
         { "PlugInLoad", "載入內容" },
         { "PlugInUnload", "卸載內容" },
         { "PlugInSendData", "傳送內容" },
         { "PlugInRetrieveData", "擷取內容" },
         { "PlugInDeleteData", "刪除內容" },
         { "NameSP", "軟體套件" },
         { "FileName", "檔名" },
         { "OriginHost", "源點資料" },
         { "DestinationHost", "目的地主機" },
         { "LoadDefaults", "載入預設值" },
         { "General", "一般" },
         { "Operation", "作業" },
         { "NameNotValid", "「軟體套件」名稱無效" },
         { "BasePackageNotValid", "指定的「基礎套件」無效" },
         { "FileNameNotSpec", "您必須指定檔名" },
         { "NameOriginNotSpec", "您必須指定檔名和源點主機" },
         { "NameDestinationNotSpec", "您必須指定檔名和目的地主機" },
         { "OperationMode", "作業模式" },
         { "IncorrectValues", "指定的「變數」值不正確" },
         { "IncorrectUserVariables", "指定的「使用者變數」值不正確" },
         { "IncorrectSwDependencies", "指定的「軟體相依關係」值不正確" },
         { "IncorrectRelDeadline", "指定的截止時間無效 (分鐘的範圍不能在 0-59 之間)"  },
         { "FromDepotDeselected", "已取消選取 FromDepot 選項，因為未建置指定的「軟體套件」。" },
         { "IncorrectMaxLoginAllowed", "對「容許的最大登入次數」指定的值無效。此值必須大於或等於 -1"},
         
         { "MDist", "配送選項" },
         { "Label", "標籤" },
         { "Priority", "優先順序" },
         { "DepotOptions", "貯藏庫選項" },
         { "Low", "低" },
         { "Medium", "中" },
         { "High", "高" },
         { "DependencyChecking", "相依關係檢查" },
         { "Dependency", "相依關係" },
         { "Month", "月" },
         { "Day", "日" },
         { "Hour", "時" },
         { "Minute", "分" },
         { "Disposable", "可移除的" },
         { "FromDepot", "從貯藏庫" },
         { "TimeoutSettings", "逾時設定" },
         { "Deadline", "截止時間" },
         { "DefaultDeadline", "預設截止時間" },
         { "AbsoluteDeadline", "絕對截止時間" },
         { "RelativeDeadline", "相對截止時間" },
         { "NotificationInterval", "通知間隔"},
         { "SendTimeout", "傳送逾時" },
         { "ExecutionTimeout", "執行逾時" },
         { "Days", "日" },
         { "Years", "年" },
         { "Hours", "時" },
         { "Minutes", "分" },
         { "Seconds", "秒" },
         { "FromCD", "從 CD" },
         { "FromFileserver", "從檔案伺服器" },
         { "EndpointManagement", "端點管理" },
         { "WakeOnLanEP", "Wake on LAN 端點" },
         { "RoamingEP", "漫遊端點" },
         { "MulticastManagement", "多點播送管理" },
         { "EnabledMulticast", "啟用多點播送" },
         { "RetryUnicast", "重試單點播送" },
         { "OperationModes", "應用選項" },
         { "DistributionMode", "配送模式" },
         { "MandatorySettings", "必要設定" },
         { "NotificationDate", "通知日期"},
         { "All", "全部" },
         { "Source", "來源" },
         { "Repair", "修復" },
         { "NoChecks", "不檢查" }, 
         { "LenientDistribution", "寬鬆配送" },
         { "Force", "強制" },
         { "Ignore", "略過"},
         { "Checks", "檢查" },
         { "Change", "變更" }, 
         { "DeltaInstall", "差異處安裝" },
         { "BasePackage", "基礎套件" },
         { "AutoAccept", "自動接受" },
         { "Reboot", "重新開機選項" },
         { "No", "否" },
         { "Yes", "是" },
         { "IfNecessary", "僅需要時" },
         { "AutoCommit", "自動確定" },
         { "IfPossible", "如果可能" },
         { "Transactional", "異動"},
         { "AutoReboot", "自動重新開機" },
         { "Automation", "自動作業" },
         { "ByteLevelDiffer", "位元組層次差異分析" },
         { "Undoable", "可還原的" },
         { "Variables", "變數" },
         { "VariablesSp", "在軟體套件定義的變數" },
         { "VariablesAdditional", "使用者變數" },
         { "VariablesName", "名稱" },
         { "VariablesValue", "值" },
         { "VariablesAdd", "新增" },
         { "VariablesRemove", "移除" },
         { "DataMovingOptions", "資料移動選項" },
         { "FilePathAtOrigin", "源點檔案路徑" },
         { "FilePathAtDestin", "目的地檔案路徑" },
         { "PreScriptAtOrigin", "源點前置 Script" },
         { "PreScriptAtDestin", "目的地前置 Script" },
         { "PostScriptAtOrigin", "源點後置 Script"},
         { "PostScriptAtDestin", "目的地後置 Script"},
         { "CodePageTrans", "字碼頁轉換" },
         { "Recursive", "循環" },
         { "DataOriginEp", "資料源點端點" },
    	 { "DataOriginSh", "資料源點受管理節點" },
    	 { "SourceHostRepeater", "DM 來源主機" },
    	 { "FailOnPostScript", "後置 Script 失敗" },
    	 { "ModifyDestinationPath", "修改目的地路徑" },
    	 
         { "SoftwareDependencies", "軟體相依關係" },
         { "SoftwareDependenciesName", "名稱" },
         { "SoftwareDependenciesType", "類型" },
         { "SoftwareDependenciesAdd", "新增" },
         { "SoftwareDependenciesRemove", "移除" },
         { "PREREQ", "已安裝" },
         { "EXREQ", "未安裝" },
         { "MobileSettings", "機動設定" },
         { "EnableDisconnect", "啟用中斷連線作業" },
         { "DistributionNote", "配送附註" },
         { "AddFromSp", "從軟體套件物件新增附註" },
         { "AddFromFile", "從檔案中新增附註" },
         { "AddFromSpo", "從 SPO 中新增附註" },
         { "DistributionMode", "配送模式" },
         { "Optional", "可選用的" },
         { "Mandatory", "必要的" },
         { "Hidden", "隱藏" },
         { "MandatoryDate", "必要的日期" },
         { "ForceMandatory", "強制" },
         { "AbsoluteMandatory", "絕對必要日期" },
         { "RelativeMandatory", "相對必要日期" },
         { "AbsoluteEscalate", "絕對擴增日期" },
         { "RelativeEscalate", "相對擴增日期" },
         { "EscalationInfo", "擴增資訊" },
         { "EscalateDate", "擴增日期"},
         { "Message", "訊息" },
         { "Add", "新增" },
         { "Remove", "移除" },
         { "Modify", "修改" },
         { "LoadMessage", "從檔案中新增訊息" },
         
         { "ErrorAddMessage", "您不能指定超過 10 列"},
         { "HoursOrMinutesEmpty", "時和分欄位不能空白"},
         { "MandatoryDateInvalid", "指定的相對必要時間無效 (分不在 0-59 的範圍內)" },
         { "MandatoryDateBeforeNow", "指定的必要時間無效 (它早於目前的時間)。" },
         { "EscalateDateInvalid", "指定的相對擴增時間無效 (分不在 0-59 的範圍內)。" },
         { "MessageEmpty", "訊息框不能空白"},
         { "TargetLabelFilename", "檔案路徑"},
         { "TargetManagedNode", "受管理節點"},
         { "FileNotExists", "指定的「受管理節點」或「檔案路徑」\n 參數值不正確。\n 請檢查確定指定的受管理節點和檔名\n 存在，而且也正確地指定。"},
         { "AddFromFileTitle", "從檔案新增"},
         { "ErrorAddFromSP", "這個軟體套件沒有可用的說明"},     
         { "IncompleteEscalate", "指定的「擴增日期」或「訊息」\n 參數值不正確。"},
         { "UserNotifcationSettings", "使用者通知設定"},
         { "EnableUserNotification", "啟用使用者通知"},
         { "UserNotificationNote", "使用者通知附註"},
         { "AddFromFile", "從檔案中新增附註"},
         { "AllowedAction", "容許動作"},
         { "AllowDefer", "容許延遲"},
         { "AllowReject", "容許拒絕"},
         { "DefaultAction", "預設動作"},
         { "Accept", "接受"},
         { "Reject", "拒絕"},
         { "DefaultTimeout", "預設逾時"},
		 { "ModifyDestinationPathError", "未勾選「修改目標路徑」時，不接受萬用字元"},
		 { "DistributionPlan", "並行登入"},  
		 { "CLType", "類型" }, 
		 { "CLMaxLoginAllowed", "容許的最大登入次數" }, 		 
		 { "CLDisableShutdown", "停用關閉" },
	};

    /**
     * Returns the shared static array itself rather than a copy. ListResourceBundle reads it when
     * it first loads its lookup map, so changes made to the array after that point are not seen by
     * lookups through this bundle.
     */
    public Object[][] getContents() { return contents; }

}
