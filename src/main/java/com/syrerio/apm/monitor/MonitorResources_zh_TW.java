/*
 * Supplies the Traditional Chinese text for a monitor window's labels, menus, tooltips, status
 * names, clean-up dialog and error messages, each looked up by an English key. Every key and value
 * lives in one static two-column table that ListResourceBundle loads through getContents. Error
 * and confirmation texts are first built as public Object[] constants and then placed in that
 * table by reference, so the table row and the constant are the same array. Values come in three
 * kinds: String for plain text, Object[] for messages kept in several pieces, and Integer for the
 * uppercase mnemonic keys near the end.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * Java finds this bundle by its class name: the _zh_TW suffix is what makes
 * ResourceBundle.getBundle pick it for the Traditional Chinese (Taiwan) locale. Keys missing here
 * are looked up in a parent bundle, if one exists. Because values are not all strings, getString
 * works only for String rows. For an Object[] or Integer row, getString throws ClassCastException,
 * so callers must use getObject and cast.
 */
public class MonitorResources_zh_TW extends ListResourceBundle implements ResourceConstants {


    //Copyright
    public static final String bin_copyright =
    "\n\nLicensed Materials - Property of Example Vendor \n"
    + "5698-SWD \n"
    + "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"
    + "US Government Users Restricted Rights - Use, duplication or \n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    
    //Messages
    public static final Object[] LOADPLAN_FAILED_MSG_AR =
        new Object[] { "AMN4051E  從資料庫載入所要求的計畫範本時", "發生錯誤。" };
    /**
     * The message arrays do not all have the same length. LOADPLAN_FAILED_MSG_AR has 2 pieces
     * while this one has 4. Code that reads index 2 or 3 works here but throws
     * ArrayIndexOutOfBoundsException on the two-piece arrays, so a caller must go by each array's
     * length. Nothing in this class joins the pieces together.
     */
    public static final Object[] SUBMIT_FAILED_MSG_AR =
        new Object[] { "AMN4052E  在處理所要求的計劃送出時", "發生錯誤。Activity Planner 伺服器無法啟動。",
        "驗證 Activity Planner RIM 物件及 (或) 使用者/密碼的設定正確。",
        "如需相關資訊，請檢查 Activity Planner 伺服器日誌檔。"
    };
    /**
     * The third piece holds only the closing full stop. Dropping the last element from this array,
     * or from ERR_RETR_ACT_DATA_AR which is split the same way, would leave the message without
     * its ending punctuation.
     */
    public static final Object[] DETAILS_FAILED_MSG_AR =
        new Object[]{ "AMN4053E  從資料庫擷取所選取物件的詳細資料時", "發生錯誤", "。"};
    /**
     * The field is final, but the array it points to is not, and the "login failed" row holds this
     * same array. A write such as LOGIN_FAIL_MSG_AR[0] = x therefore also changes what the bundle
     * returns for that key, for every user of the class.
     */
    public static final Object[] LOGIN_FAIL_MSG_AR =
        new Object[] { "AMN4054E  試圖連接到 TMR 時", "發生錯誤。" };
    /**
     * Reached through the "RIM connection failed" key. Like the other error arrays, its first
     * piece starts with a message ID and two spaces, and then the translated text follows.
     */
    public static final Object[] RIM_FAIL_MSG_AR =
        new Object[] { "AMN4055E  試圖連接到活動計畫資料庫時", "發生錯誤。"};
    /**
     * Listed under the "Invalid Rim name" key. Its second piece tells the user what to check, so
     * both pieces are needed for the full sentence.
     */
    public static final Object[] INVALID_RIM_NAME_AR =
        new Object[] { "AMN4056E  無法取得有效的 RIM 物件。請驗證", "是否已正確建立 Activity Planner RIM 物件。"};
    /**
     * The 300 in the last piece is fixed wording, not a {n} placeholder. It will not change with
     * any interval value used at run time.
     */
    public static final Object[] UPD_INT_FORMAT_MSG_AR =
        new Object[] { "AMN4057E  您必須指定一個正整數", "(以秒為單位) 來代表更新間隔。否則，", "會使用預設值 (300 秒)。"};
    /**
     * Looked up through the "control failed" key. It has the same two-piece shape as
     * LOGIN_FAIL_MSG_AR.
     */
    public static final Object[] CONTROL_FAILED_MSG_AR =
               new Object[] {"AMN4058E  在處理所要求的控制作業時", "發生錯誤。" };
    /**
     * Looked up through the "act data failed" key. It has three pieces, and the last holds only
     * the full stop.
     */
    public static final Object[] ERR_RETR_ACT_DATA_AR =
            new Object[]{ "AMN4059E  從「Activity Planner 資料庫」擷取活動資料時", "發生錯誤", "。"};
    /**
     * This array and UNSUPPORTED_MSG_AR share the same opening piece. The key chooses between
     * them: "not supp or not started" gives this three-piece text, which adds the not-started
     * case, while "not supported" gives the two-piece version.
     */
    public static final Object[] UNSUPP_NOTSTARTED_MSG_AR =
        new Object[] {"AMN4060E  被所選取的活動參考到的應用程式", "未提供監視器", "GUI，或活動尚未啟動。"};
    /**
     * Two pieces, looked up through the "not supported" key. It omits the not-started clause that
     * the variant above includes.
     */
    public static final Object[] UNSUPPORTED_MSG_AR =
        new Object[] {"AMN4061E  被所選取的活動參考到的應用程式", "未提供監視器 GUI。"};
    /**
     * Looked up through the "cant start" key. The split falls between the action and the failure
     * clause.
     */
    public static final Object[] CANT_START_MON_MSG_AR =
            new Object[]{"AMN4062E  嘗試對所選取的活動執行", "應用程式監視器 GUI 時發生錯誤。"};
    /**
     * Four pieces, looked up through the "MDist Gui not installed" key. Its third piece ends with
     * a space, so that space is part of the text at that point.
     */
    public static final Object[] SWD_NO_MDIST_GUI_AR =
            new Object[]{"AMN4063E  啟動配送管理程式介面時", "發生錯誤。", "檢查 MDist2 GUI 及 RIM Database ", "是否已安裝。"};

    /**
     * Unlike the error arrays, this one has no message ID. It ends in a question, and it is stored
     * under "Confirm Action?", which is a different key from the "Confirm Action" row that holds
     * the dialog's title text.
     */
    public static final Object[] CONFIRM_ACTION_MSG_AR =
        new Object[] { "您即將對選取的項目執行", "控制動作。", "是否要繼續？"  };
        
    //Texts
    
    private static final Object[][] contents = new Object[][]{
            {"Update In {0} minutes, {1} minutes", "在 {0} 分 {1} 秒內更新"},
            {"Update In {0} seconds", "在 {0} 秒內更新"},
            {"Identifier", "ID"},
            {"Name", "名稱"},
            {"Description", "說明"},
            {"Priority", "優先順序"},
            {"Time Not Before", "不早於此時間開始"},
            {"Time Not After", "不晚於此時間完成"},
            {"Notify", "通知"},
            {"Stop Plan On Error", "錯誤時停止"},
            {"Cancel at cutoff", "截止時取消"},
            {"Override", "置換計畫"},
            {"Submit", "產生後立即送出"},
            {"Recursion Type", "循環類型"},
            {"Recursion Info", "循環資訊"},
            {"Stop Recursion On Error", "錯誤時停止"},
            {"Stop Recursion On Overlap", "重疊時停止"},
            {"Expiration Time", "到期時間"},
            {"Start Time", "開始時間"},
            {"Completion Time", "完成時間"},
            {"Status", "狀態"},
            {"Plan", "計畫"},
            {"Plan Id", "計畫 ID"},
            {"Recursion Number", "循環號碼"},
            {"Activity", "活動"},
            {"Application", "應用程式"},
            {"Operation", "作業"},
            {"Operation ID", "作業 ID"},
            {"Condition", "條件"},
            {"Plan Information", "計畫資訊"},
            {"Recursion", "循環"},
            {"Progress", "進度"},
            {"Activity Status", "活動狀態"},
            {"Activity Information", "活動資訊"},
            {"Gateway Information", "閘道資訊"},
            {"Depot Information", "貯藏庫資訊"},
            {"Target Status", "目標狀態"},
            {"Target Information", "目標資訊"},
            {"Target OID", "目標 OID"},
            {"Gateway", "閘道"},
            {"Depot", "貯藏庫"},
            {"Low", "低"},
            {"Normal", "正常"},
            {"High", "高"},
            {"Ignore", "忽略"},
            {"Warning", "警告"},
            {"Error", "錯誤"},
            {"Fatal", "嚴重錯誤"},
            {"Error Code", "錯誤碼"},
            {"Error Message", "錯誤訊息"},
            {"Total Count", "計數總數"},
            {"Completed Count", "已完成計數"},
            {"Pending Count", "擱置計數"},
            {"Enable Automatic Update", "啟用自動更新"},
            {"Automatic Update title", "自動更新"},
            {"Automatic Update Disabled", "自動更新停用"},            
            {"Activity Plan Monitor", "活動計畫監視器"},
            {"Plans", "計畫"},
            {"Submit", "送出 ..."},
            {"Generate", "產生回復計畫"},   
            {"Exit", "結束"},
            {"View", "檢視"},
            {"Automatic Update", "自動更新 ..."},
            {"Target Grouping", "目標分組"},
            {"None", "無"},
            {"By Manager", "按管理程式"},
            {"By Depot", "按貯藏庫"},
            {"Filter", "目標過濾"},
            {"None", "無"},
            {"Successful", "順利完成"},
            {"Started", "已啟動"},
            {"Waiting", "等待中"},
            {"Paused", "已暫停"},
            {"Canceled", "已取消"},
            {"Canceled Pending", "已取消擱置"},
            {"Canceled By Condition", "已按條件取消"},
            {"Failed", "失敗"},
            {"Registered", "已登錄"},
            {"Stop Recursion", "停止循環"},
            {"Filter Management", "過濾器管理"},
            {"Selected", "已選取"},
            
            {"Pause", "暫停"},
            {"Resume", "回復"},
            {"Cancel", "取消"},
            {"Delete", "刪除"},
            {"Cancel Force", "取消強制"},
            {"Restart", "重新啟動"},
            {"Show Details", "顯示/隱藏明細"},
            {"Refresh", "重新整理"},
            {"Help", "說明"},
            {"Topics", "說明主題 ..."},
            {"About", "關於 ..."},

            //Buttons tooltips
            {"Settings", "設定"},
            {"Clean-UP", "清除"},
            {"Update", "更新"},
            {"Trace", "追蹤層次"},
            {"Pause selected item", "暫停選取的計劃/活動"},
            {"Resume selected item", "回復選取的計劃/活動"},
            {"Cancel selected item", "取消選取的計劃/活動"},
            {"Delete selected item", "刪除已選取計劃的狀態"},
            {"Cancel force selected item", "取消強制選取的計劃/活動"},
            {"Restart selected item" ,"重新啟動選取的計劃/活動"},
            {"Show item details", "顯示/隱藏已選取項目的明細 "},

            //menus tooltips
            {"Reload Data", "從 APM 資料庫中重新載入資料"},
            {"Gateway Grouping", "切換閘道分組開/關"},
            {"Depot Grouping", "切換貯藏庫分組開/關"},
            {"Variables", "變數"},
            {"Submit Plan", "選取要送出的計劃"},
            {"Generate recovery plan", "產生回復計劃"},
            {"Monitor activity progress", "監視活動進度"},
            {"Editor view only", "活動計劃編輯器 - 僅供檢視"},
            {"Refresh selected item", "重新載入選取項目的資料"},
            
            //table status tool tips
            {"Activity Plan", "活動計劃"},
            {"Activity Progress", "活動進度"},
            {"Waiting (W)", "等待中 (W)"},
            {"Registered (R)", "已登錄 (R)"},
            {"Started (St)", "已啟動 (St)"},
            {"Starting (Sa)", "啟動中 (Sa)"},
            {"Unknown (Un)", "不明 (Un)"},
            {"Paused (P)", "已暫停 (P)"},
            {"Successful (Su)", "順利完成 (Su)"},
            {"Failed (F)", "已失敗 (F)"},
            {"Canceled (C)", "已取消 (C)"},
            {"Canceled by Condition (CC)", "已按條件取消 (CC)"},
            {"Pause Pending (PP)", "暫停擱置中 (PP)"},
            {"Cancel Pending (CP)", "取消擱置中 (CP)"},
            {"Resume Pending (RP)", "回復擱置中 (RP)"},
            {"Held by Condition (HP)", "以條件保留 (HC)"},
            {"W", "W"},
            {"R", "R"},
            {"St", "St"},
            {"Sa", "Sa"},
            {"Un", "Un"},
            {"P", "P"},
            {"Su", "Su"},
            {"F", "F"},
            {"C", "C"},
            {"CC", "CC"},
            {"PP", "PP"},
            {"CP", "CP"},
            {"RP", "RP"},
            {"HC", "HC"},
            
            //Clean UP
            {"Clean Up Dialog", "清除內容"},
            {"Frequency tab", "頻率"},
            {"Rules", "規則"},
            {"Execution time", "執行時間"},
            {"Start time date", "開始日期"},
            {"Start time hour", "開始時間"},
            {"Frequency", "頻率"},
            {"No Clean-Up", "不清除"},
            {"Only One Time", "僅一次"},
            {"Days of Week", "當週星期"},
            {"Days of Month", "當月日期"},
            {"Date Interval", "日期間隔"},
            {"Time Interval", "時間間隔"},
            {"(yy/mm/dd)", "(yy/mm/dd)"},
            {"(hh:mm)", "(hh:mm)"},
            {"Delete Rules", "刪除規則"},
            {"Older", "計劃啟動/完成後經歷天數"},
            {"Time Type", "參照時間"},
            {"Completed", "已完成"},
            {"Started", "已啟動"},
            {"Canceled", "已取消"},
            {"Failed", "失敗"},
            {"Success", "順利完成"},
            {"Force", "強制"},
            {"Incorrect Value", "AMN4017E  不正確的值"},
            {"Incorrect Value In 'Days before today' field", "AMN4064E  「計劃啟動/完成後經歷天數」文字框中的值不正確"},
            {"Force deletion of incomplete plans", "強制刪除未完成的計劃"},
            {"Start date not setted", "未指定開始日期"},
            {"Status not selected", "未選取狀態"},
            {"Confirm Action", "確認動作"},
            {"ColSelected", "已選取"},
            {"Name", "名稱"},
            {"Recursion", "循環"},
            {"Status", "狀態"},
            {"Started", "已啟動"},
            {"Completed", "已完成"},
            
            //Errors
            {"login failed", LOGIN_FAIL_MSG_AR},
            {"RIM connection failed", RIM_FAIL_MSG_AR},
            {"Invalid Rim name", INVALID_RIM_NAME_AR},
            {"invalid format", UPD_INT_FORMAT_MSG_AR},
            {"control failed", CONTROL_FAILED_MSG_AR},
            {"details failed", DETAILS_FAILED_MSG_AR},
            {"submit failed", SUBMIT_FAILED_MSG_AR},
            {"load failed", LOADPLAN_FAILED_MSG_AR},
            {"act data failed", ERR_RETR_ACT_DATA_AR},
            {"not supp or not started",UNSUPP_NOTSTARTED_MSG_AR},
            {"not supported",UNSUPPORTED_MSG_AR},
            {"cant start",CANT_START_MON_MSG_AR},
            {"MDist Gui not installed",SWD_NO_MDIST_GUI_AR},

            //Confirm action msg
            {"Confirm Action?", CONFIRM_ACTION_MSG_AR},
            
            //Other messages
            {"Help set not found \n {0} \n {1} \n {2}",
            "AMN4049E  找不到「說明集」\n {0} \n {1} \n {2}"},
            //Mnemonics
            {"PLAN", new Integer(80)},
            {"SUBMIT", new Integer(83)},
            {"EXIT", new Integer(88)},
            {"SELECTED", new Integer(69)},
            {"GENERATE", new Integer(71)},
            {"PAUSE", new Integer(80)},
            {"RESUME", new Integer(82)},
            {"CANCEL", new Integer(67)},
            {"DELETE", new Integer(68)},
            {"CANCELFORCE", new Integer(65)},
            {"RESTART", new Integer(69)},
            {"UPDATE", new Integer(85)},
            {"SHOW", new Integer(72)},
            {"STOP RECURSION", 	new Integer(84)},
            {"FILTER", 		new Integer(70)},
            {"VIEW",		new Integer(86)},
            {"ACTIVITY",	new Integer(65)},
	    {"PROGRESS",	new Integer(80)},
	    {"TARGET",		new Integer(84)},
	    {"FILTER",		new Integer(70)},
	    
			{"N",		new Integer(78)},
			{"S",		new Integer(83)},
			{"T",		new Integer(84)},
			
			{"FILTER_WAIT",		new Integer(87)},
			{"FILTER_PAUS",		new Integer(80)},
			{"FILTER_CANC",		new Integer(67)},
			{"FILTER_CANP",		new Integer(80)},
			{"B",		new Integer(66)},
			{"FILTER_FAIL",		new Integer(65)},
			{"G",		new Integer(71)},
            {"NONE",	    new Integer(78)},
            {"GATEWAY",	new Integer(71)},
            {"DEPOT",		new Integer(68)},
            {"REFRESH",		new Integer(70)},
            {"RELOAD",		new Integer(82)},
            {"VARIABLES",		new Integer(73)},
            {"SETTINGS", new Integer(83)},
            {"CLEAN", new Integer(67)},
            {"AUTOMATIC", new Integer(65)},
            {"TRACE_SHORTCUT", new Integer(82)},
            {"HELP",new Integer(72)},
            {"TOPICS",new Integer(84)},
            {"ABAUT",new Integer(65)}

    };

     /**
      * ListResourceBundle reads these rows in order into a map, so a key listed twice resolves to
      * its later row. For example, "Submit" gives "送出 ..." rather than "產生後立即送出".
      * Keys that contain {0}, {1} or {2} are MessageFormat patterns, and a translation has
      * to keep the same indices. This method returns the single static array itself, not a copy,
      * so a change made through the result is seen by every later load of this bundle.
      */
     public synchronized Object[][] getContents() {
         return contents;
     }
 }
