/*
 * Supplies the Traditional Chinese (Taiwan) text for the activity plan editor as a Java resource
 * bundle: window titles, button tips, menu labels, status messages, coded error messages and login
 * and filter captions, plus integer values for menu-item shortcuts. The only shared state is the
 * static contents table. The ListResourceBundle machinery asks getContents for that table and
 * answers key lookups from it. Keys it lacks resolve through the bundle's parent chain.
 */
package com.syrerio.apm.preparation.editor;

import java.util.ListResourceBundle;

/**
 * This class contains the NLS resources for the APM editor.
 * It is the zh_TW version of APMEditorNLSResources.
 */
public class APMEditorNLSResources_zh_TW extends ListResourceBundle {

 /**
  * ListResourceBundle calls this on the first lookup and builds its internal key map from the
  * pairs. Each row must therefore be a two-element {String key, value} pair. A null key or value
  * makes that load fail with a NullPointerException.
  */
 public Object[][] getContents() {
  // Hands back the same static array on every call rather than building a new one. Whatever the
  // bundle reads here is exactly what the contents field holds.
  return contents;
 }

 /**
  * Public constant text that is not among the contents pairs. No bundle lookup by key can return
  * it, and it is only reachable as a field of this class.
  */
 public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Soft \n5698-SWD \n(C)Copyright Acme Soft 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Soft.\n\n";

 /**
  * Each row maps a lookup key to a localized value. Most values are Strings. Those whose keys end
  * in Shortcut are Integer objects, so callers must fetch them with getObject, because getString
  * casts to String and throws ClassCastException on them. Values containing {0}, {1} or {2} keep
  * those placeholders as written, and substituting them is left to the caller. Error texts begin
  * with their message code, for example AMN4045E, which PlanLocked and PlanLockedOpen share. The
  * ConditionFor key occurs twice with the same text. When the map is built, the later row replaces
  * the earlier one, so the lookup result is unchanged. Keys are matched exactly, including the one
  * containing spaces, "Invalid Rim name". Trailing spaces, as in the ButtonTipExport and
  * ExportMenuItem values, are part of the returned text.
  */
 static final Object[][] contents = {
  {"PlanningConsole", "活動計畫編輯器"},
  {"PlanningConsoleView", "活動計畫編輯器 - 僅供檢視"},
  {"ButtonTipNew", "建立新計畫"},
  {"ButtonTipOpen", "開啟計畫"},
  {"ButtonTipSaveAsDraft", "將計畫儲存為草稿"},
  {"ButtonTipSaveAsTemplate", "將計畫儲存為範本"},
  {"ButtonTipImport", "匯入"},
  {"ButtonTipExport", "匯出 "},
  {"ButtonTipCut", "剪下"},
  {"ButtonTipCopy", "複製"},
  {"ButtonTipPaste", "貼上"},
  {"ButtonTipProperties", "計畫內容"},
  {"ButtonTipSort", "排序活動"},
  {"ButtonTipDeletePlan", "刪除計畫"},
  {"ButtonTipHelp", "說明"},
  {"File", "檔案"},
  {"Edit", "編輯"},
  {"View", "檢視"},
  {"Tools", "工具"},
  {"Search", "搜尋"},
  {"Help", "說明"},
  {"Settings", "設定"},
  {"Trace", "追蹤層次"},
  {"DefaultPath", "預設路徑"},
  {"Activity", "活動"},
  {"PlanName", "計畫"},
  {"ConditionFor", "右項的條件： "},
  {"CopyOfActivity", "Copy_of_{0}_"},
  {"Identifier", "活動內容"},
  {"Targets", "目標"},
  {"Condition", "條件"},
  {"ExecutionTime", "執行視窗"},
  {"Properties", "「{0}」內容"},
  {"Lock", "鎖定"},
  {"Delete", "刪除"},
  {"ViewCondition", "檢視條件資訊"},
  {"PlanProperties", "計畫內容"},
  {"Variables", "變數"},
  {"NewMenuItem", "新增"},
  {"OpenMenuItem", "開啟"},
  {"SaveMenuAsDraftItem", "草稿"},
  {"SaveMenuAsTemplateItem", "範本"},
  {"SaveMenuAs", "另存新檔"},
  {"SaveMenuToFileItem", "XML 檔案"},
  {"ImportMenuItem", "匯入"},
  {"ExportMenuItem", "匯出 "},
  {"ExitMenuItem", "結束"},
  {"CutItem", "剪下"},
  {"CopyItem", "複製"},
  {"PasteItem", "貼上"},
  {"CreateActivity", "建立活動"},
  {"DeletePlanItem", "刪除計畫"},
  {"RemoveActivityItem", "刪除活動"},
  {"SortActivityItem", "排序活動"},
  {"AboutMenuItem", "關於"},
  {"HelpMenuItem", "說明主題..."},
  {"ConditionFor", "右項的條件： "},
  {"PlanSaved", "計畫已儲存"},
  {"PlanImported", "計畫已匯入"},
  {"PlanExported", "計畫已匯出"},
  {"PlugInLastActivities", "最終活動"},
  {"PlugInLastActivity", "最終活動"},
  {"PlugInActivities", "活動"},
  {"Error", "AMN4031E  儲存錯誤"},
  {"AnyActivitySelected", "AMN4032E  未選取活動"},
  {"ActivityInCondition", "AMN4033E  其他活動的條件中有您選取的活動， \n 因此您不能執行刪除作業。"},
  {"CutAllowedNot", "AMN4034E  因為 {0} 決定其他活動執行\n 的條件，所以不能剪下。"},
  {"UnableConnectTMR", "AMN4035E  嘗試連接至 TMR 伺服器時發生錯誤。\n檢查「主機」欄位中指定的 TMR 伺服器名稱是否正確，以及 TMR 伺服器是否存在。"},
  {"UnableConnectForInvalidPassword", "AMN4077E  嘗試連接至 TMR 伺服器時發生錯誤。\n檢查在「登入為」欄位中所指定的使用者名稱，以及指定的密碼是否正確。"},
  {"UnableConnectDatabase", "AMN4024E  嘗試連接至「活動計畫」資料庫時發生錯誤。應用程式將結束。"},
  {"Invalid Rim name", "AMN4036E  無法取得有效的 RIM 物件。請驗證 Activity Planner RIM 物件是否已正確建立。"},
  {"ErrorRecoveringData", "AMN4037E  從資料庫回復資料時發生嚴重錯誤。應用程式將會關閉。"},
  {"ErrorTargetMissing", "AMN4038E  至少要為每一個活動或每一個目標清單指定一個目標。"},
  {"ErrorNameSPMissing01", "AMN4039E  活動「{0}」的內容不正確"},
  {"ErrorNameSPMissing02", "AMN4040E  活動「{0}」的內容不正確"},
  {"ErrorLoadingPlugIn", "AMN4041E  載入外掛程式時發生錯誤"},
  {"ErrorLoadingPlugIn2", "AMN4067E  無法載入外掛程式 {0}"},
  {"ErrorSort", "AMN4042E  活動的排序順序與您所設定的條件不一致。\n要自動排序成為正確的次序嗎？"},
  {"PlanAlreadyIntoDatabase", "AMN4043E  Activity Planner 資料庫中已經有相同名稱的活動計畫。\n 您可以相同的名稱來儲存，以覆寫資料庫中的此計畫，\n或者更改此名稱，以新的計畫名稱來儲存。"},
  {"PlanAlreadyExists", "AMN4044E  已經有相同名稱的計畫存在。要取代嗎？"},
  {"PlanLocked", "AMN4045E  此計畫已在 {0} 由 {1} (在 {2} 上) 鎖定"},
  {"PlanLockedOpen", "AMN4045E  此計畫已在 {0} 由 {1} (在 {2} 上) 鎖定。\n您要解除鎖定嗎？"},
  {"ConfirmDelete", "您確定要刪除此活動嗎？"},
  {"Cyclic", "AMN4046E  您設定的條件建立一個迴圈"},
  {"ImportError", "AMN4047E  匯入計畫時發生錯誤"},
  {"ExportError", "AMN4048E  匯出計畫時發生錯誤"},
  {"HelpSetNotFound", "AMN4049E  找不到「說明集」\n {0} \n {1} \n {2}"},
  {"InvalidPlugin", "AMN4065E  計畫包含無效之外掛程式的活動：{0}。不可能將其載入"},
  {"LoadingLocalPluginInformation", "正在載入本端外掛程式資訊..."},
  {"ContactServer", "從伺服器要求外掛程式資訊..."},
  {"NoWritePerm", "需要更新，但您沒有寫入許可權。"},
  {"DownloadFiles", "需要更新。新檔案下載中..."},
  {"UpdateIniFile", "本端外掛程式資訊更新中..."},
  {"PlugCheckDisabled", "嘗試啟動具有本端外掛程式資訊的 GUI..."},
  {"IOMError", "AMN4069E  從伺服器接收資料時，接收到 IOM 連線錯誤。"},
  {"UnableContactAPM", "AMN4068E  無法聯絡 Activity Planner 伺服器。請驗證伺服器運作正常。"},
  {"MenuItemFileShortcut", new Integer(70)},
  {"MenuItemEditShortcut", new Integer(69)},
  {"MenuItemViewShortcut", new Integer(86)},
  {"MenuItemToolsShortcut", new Integer(84)},
  {"MenuItemSearchShortcut", new Integer(83)},
  {"MenuItemSettingsShortcut", new Integer(83)},
  {"MenuItemHelpShortcut", new Integer(72)},
  {"NewMenuItemShortcut", new Integer(78)},
  {"OpenMenuItemShortcut", new Integer(79)},
  {"SaveMenuAsItemShortcut", new Integer(97)},
  {"SaveMenuAsDraftItemShortcut", new Integer(68)},
  {"SaveMenuAsTemplateItemShortcut", new Integer(84)},
  {"SaveMenuToFileItemShortcut", new Integer(73)},
  {"ImportMenuItemShortcut", new Integer(73)},
  {"ExportMenuItemShortcut", new Integer(111)},
  {"ExitMenuItemShortcut", new Integer(120)},
  {"CreateItemShortcut", new Integer(67)},
  {"CutItemShortcut", new Integer(117)},
  {"CopyItemShortcut", new Integer(89)},
  {"PasteItemShortcut", new Integer(80)},
  {"DeletePlanItemShortcut", new Integer(68)},
  {"RemoveActivityItemShortcut", new Integer(65)},
  {"SortActivityItemShortcut", new Integer(83)},
  {"AboutMenuItemShortcut", new Integer(65)},
  {"HelpMenuItemShortcut", new Integer(84)},
  {"MenuItemIdentifierShortcut", new Integer(65)},
  {"MenuItemTargetsShortcut", new Integer(84)},
  {"MenuItemConditionShortcut", new Integer(67)},
  {"MenuItemExecutionTimeShortcut", new Integer(101)},
  {"MenuItemPropertiesShortcut", new Integer(80)},
  {"MenuItemDeleteShortcut", new Integer(68)},
  {"MenuItemViewConditionShortcut", new Integer(78)},
  {"MenuItemPlanPropertiesShortcut", new Integer(76)},
  {"MenuItemVariablesShortcut", new Integer(82)},
  {"MenuItemTraceShortcut", new Integer(114)},
  {"MenuItemDefaultPathShortcut", new Integer(80)},
  {"NoRole", "AMN4050E  尚未定義角色。"},
  {"HostMachine", "主機機器"},
  {"LoginAs", "登入為"},
  {"Password", "密碼"},
  {"Login", "登入"},
  {"TargetFilterTitle", "目標過濾器"},
  {"FilterByStatus", "按狀態過濾"},
  {"SetMaxTargetsNumber", "選取要顯示的最大目標數目"},
  {"MaxTargetsNumber", "最大目標數目"},
  {"AvailableFilters", "可用的過濾器"},
  {"AllPlans", "所有的計畫"},
  {"TempFilter", "暫時的過濾器"},
  {"TempFilterError", "選取的過濾器是暫時的。請在下拉功能表中選取永久的過濾器。" },

 };
}
