/*
 * Maps English keys to Traditional Chinese display text through ListResourceBundle, so
 * getString("Failed") on this bundle returns 失敗. Two public constants sit beside the lookup table
 * and are read as static fields, not by key.
 */
package com.syrerio.apm.core;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the zh_TW locale from the suffix of its name, so
 * the part before the suffix must match the base bundle's name.
 */
public class CoreResources_zh_TW extends ListResourceBundle implements ResourceConstants {
  /**
   * Notice text kept outside contents, so getString can never return it; code reads it straight
   * from this field.
   */
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Northwind Systems \n5698-SWD \n(C)Copyright Northwind Systems 2000, " +
  "2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or " +
  "\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

  /**
   * Two text fragments held as an array rather than a table row, so getObject does not return
   * them; callers take them from the field by position.
   */
  public static final Object LOADPLAN_FAILED_MSG_AR[] = { "嘗試從資料庫載入", "所要求的計劃範本時發生錯誤。" };

  /**
   * Each row is a key followed by its text, and keys are case-sensitive, so STATUS and Status are
   * separate entries. ListResourceBundle loads the rows into a map, so when a key repeats, as
   * Successful and Failed do, the later row wins; both copies here carry the same text.
   */
  private static final Object[][] contents = {
    // plan properties
    {"Plan Id", "計畫 ID"},
    {"Recursion", "循環"},
    {"Status", "狀態"},
    {"Name", "名稱"},
    {"Target", "目標"},
    {"Started at", "已啟動於"},
    {"Completed at", "已完成於"},
    {"Not_recursive", "不循環"},
    // plan status
    {"Template", "範本"},
    {"Draft", "草稿"},
    {"Submitted", "已送出"},
    {"recursion_stopped", "遞迴已停止或到期"},

    // act properties
    {"Return", "返回"},
    {"Activity", "活動"},
    {"Gateway", "管理程式"},
    {"Depot", "貯藏庫"},
    {"Message", "訊息"},
    {"error_level", "錯誤層次"},
    {"return_code", "回覆碼"},
    {"application_type", "應用程式類型"},
    {"Operation ID", "作業 ID"},
    {"Application", "應用程式"},
    // act status
    {"Waiting", "等待中"},
    {"Registered", "已登錄"},
    {"Started", "已啟動"},
    {"Starting", "啟動中"},
    {"Unknown", "不明"},
    {"Paused", "已暫停"},
    {"Successful", "順利完成"},
    {"Failed", "失敗"},
    {"Canceled", "已取消"},
    {"Canceled by Condition", "已按條件取消"},
    {"Pause Pending", "暫停擱置"},
    {"Cancel Pending", "取消擱置"},
    {"Resume Pending", "回復擱置"},
    {"Held by Condition", "以條件保留"},
    {"Targets", "目標"},

    // distribution
    {"Completed", "已完成"},
    {"Successful", "順利完成"},
    {"Failed", "失敗"},

    {"User", "使用者"},
    {"Managed Node", "受管理節點"},
    {"Lock Date", "鎖定日期"},

    // package values
    {"description", "說明"},
    {"package", "套件"},
    {"classpath", "類別路徑"},
    {"files", "檔案"},

    // Panel and filter names that are shown on the GUI
    {"NAME:", "名稱："},
    {"NAME", "名稱"},
    {"TYPE:", "類型："},
    {"OWNER:", "擁有者："},
    {"Filter properties:", "過濾器內容："},
    {"Filter criteria:", "過濾器準則："},
    {"STATUS", "狀態"},
    {"STATUS:", "狀態："},
    {"NOT DEFINED", "未定義"},
    {"REC_NUM:", "記錄號碼："},
    {"REC_NUM", "記錄號碼"},
    {"START_TIME", "開始時間"},
    {"START_TIME:", "開始時間："},
    {"COMPLETE_TIME", "完成時間"},
    {"COMPLETE_TIME:", "完成時間："},
    {"------------------------------------------------", "------------------------------------------------"},
    {"Available filters are: ", "可用的過濾器為："},
  };

  /**
   * Returns the shared static array itself; ListResourceBundle reads it once, on the first lookup,
   * and serves later calls from its own map.
   */
  public synchronized Object[][] getContents() { return contents; }
}
