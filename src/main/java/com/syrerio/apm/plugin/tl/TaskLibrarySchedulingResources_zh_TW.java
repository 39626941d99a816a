/*
 * Supplies the Traditional Chinese (zh_TW) texts for the task library's operation names, its error
 * messages and the labels of its per-task error report. Each text is keyed by a string constant
 * whose value equals its own name, so callers pass the constant to ResourceBundle.getString and
 * the lookup finds the matching row in contents_. ResourceBundle picks this class by its _zh_TW
 * suffix when that locale is requested, and getContents hands the key/text rows to
 * ListResourceBundle, which builds its lookup table from them.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle calls getContents on the first lookup and indexes the rows by key; every row
 * needs a non-null key and value, or that first lookup throws NullPointerException.
 */
public class TaskLibrarySchedulingResources_zh_TW extends ListResourceBundle {

  //  copyright text
  public static String bin_copyright = "\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n"
                          +"(C)Copyright Examplesoft 2000, 2004 All Rights Reserved. \n"
                          +"US Government Users Restricted Rights - Use, duplication or \n"
                          +"disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n"; 

  //general constants
  public static final String TSKL_TASKLIBRARY = "TSKL_TASKLIBRARY";
  /**
   * Maps to the Latin text ExecuteTask rather than a translation, matching the ExecuteTask named
   * inside the TSKL_TASK_THREAD_ILLEGAL_STATE and TSKL_UNEXPECTED_EXCEPTION texts.
   */
  public static final String TSKL_EXECUTE_TASK = "TSKL_EXECUTE_TASK";
  public static final String TSKL_EXECUTE_JOB = "TSKL_EXECUTE_JOB";

  //error message ids
  public static final String TSKL_UNSUPP_OP = "TSKL_UNSUPP_OP";
  /**
   * The text puts {1} before {0}: {0} is the rejected parameter name and {1} the operation.
   * Formatted with java.text.MessageFormat and the arguments ("Timeout", "ExecuteTask"), it reads
   * 作業 ExecuteTask 的參數 "Timeout" 是無效的。
   */
  public static final String TSKL_UNSUPP_PARM = "TSKL_UNSUPP_PARM";
  /**
   * Its text carries one placeholder, {0}, for the operation that received no parameters.
   */
  public static final String TSKL_PARAMETERS_NULL = "TSKL_PARAMETERS_NULL";
  public static final String TSKL_PARMS_MISSING  = "TSKL_PARMS_MISSING";
  /**
   * Its text requires all three of output host name, output file path and output format.
   */
  public static final String TSKL_OUT_PARMS_EMPTY = "TSKL_OUT_PARMS_EMPTY";
  /**
   * Its text states the rule for the three output values: either all are given or none are.
   */
  public static final String TSKL_OUT_PARMS_MISSING = "TSKL_OUT_PARMS_MISSING";
  /**
   * Its text requires the output host to be a managed node.
   */
  public static final String TSKL_OUTPUT_HOST_NOT_MN = "TSKL_OUTPUT_HOST_NOT_MN";
  /**
   * Its text requires both the staging count and the staging interval whenever the execution mode
   * is staged.
   */
  public static final String TSKL_STAGE_PARM_MISSING  =  "TSKL_STAGE_PARM_MISSING";
  public static final String TSKL_TARGET_LIST_NULL = "TSKL_TARGET_LIST_NULL";
  public static final String TSKL_TARGET_LIST_ALL_INVALID = "TSKL_TARGET_LIST_ALL_INVALID";
  public static final String TSKL_INVALID_PARMS_FOR_EXEC = "TSKL_INVALID_PARMS_FOR_EXEC";
  public static final String TSKL_CANCEL_NOT_SUPPORTED = "TSKL_CANCEL_NOT_SUPPORTED";
  public static final String TSKL_PAUSE_NOT_SUPPORTED = "TSKL_PAUSE_NOT_SUPPORTED";
  public static final String TSKL_RESUME_NOT_SUPPORTED = "TSKL_RESUME_NOT_SUPPORTED";
  public static final String TSKL_MONITOR_NOT_SUPPORTED = "TSKL_MONITOR_NOT_SUPPORTED";
  /**
   * Its text wraps {0} in escaped double quotes, so the released ID appears quoted in the message.
   */
  public static final String TSKL_UNKNOWN_ID_RELEASED = "TSKL_UNKNOWN_ID_RELEASED";
  public static final String TSKL_PARM_NAME_NOT_STRING = "TSKL_PARM_NAME_NOT_STRING";
  public static final String TSKL_PARM_VALUE_NOT_STRING = "TSKL_PARM_VALUE_NOT_STRING";
  public static final String TSKL_INVALID_TASK = "TSKL_INVALID_TASK";
  public static final String TSKL_INVALID_LIBRARY = "TSKL_INVALID_LIBRARY";
  public static final String TSKL_INVALID_TARGET = "TSKL_INVALID_TARGET";
  public static final String TSKL_INVALID_EXEC_MODE = "TSKL_INVALID_EXEC_MODE";
  public static final String TSKL_INVALID_STAGE_COUNT = "TSKL_INVALID_STAGE_COUNT";
  public static final String TSKL_INVALID_STAGE_INT = "TSKL_INVALID_STAGE_INT";
  public static final String TSKL_INVALID_TIMEOUT = "TSKL_INVALID_TIMEOUT";
  public static final String TSKL_INVALID_OUT_HOST = "TSKL_INVALID_OUT_HOST";
  public static final String TSKL_INVALID_OUT_FILE = "TSKL_INVALID_OUT_FILE";
  public static final String TSKL_INVALID_OUT_FORMAT = "TSKL_INVALID_OUT_FORMAT";
  public static final String TSKL_TASK_PARMS_MISSING = "TSKL_TASK_PARMS_MISSING";
  public static final String TSKL_TARGETS_ALL_INVALID = "TSKL_TARGETS_ALL_INVALID";
  public static final String TSKL_TASK_OR_LIBRARY_INVALID = "TSKL_TASK_OR_LIBRARY_INVALID";
  public static final String TSKL_TASK_THREAD_ILLEGAL_STATE = "TSKL_TASK_THREAD_ILLEGAL_STATE";
  /**
   * TSKL_TASK_RUN_FAILED, TSKL_TASK_RUN_OK and TSKL_TASK_NOT_RUN are short result texts without
   * placeholders. The not-run text covers two causes: a platform problem, or the task not
   * finishing within the timeout.
   */
  public static final String TSKL_TASK_RUN_FAILED = "TSKL_TASK_RUN_FAILED";
  public static final String TSKL_TASK_RUN_OK = "TSKL_TASK_RUN_OK";
  public static final String TSKL_TASK_NOT_RUN = "TSKL_TASK_NOT_RUN";
  public static final String TSKL_UNEXPECTED_EXCEPTION = "TSKL_UNEXPECTED_EXCEPTION";

  /**
   * These keys have texts that start with the prefix for an unexpected exception, except
   * TSKL_EXECUTE_TASK_EXCEPTION, which names the execute_task operation instead.
   */
  public static final String TSKL_APM_NOT_FOUND = "TSKL_APM_NOT_FOUND";
  public static final String TSKL_EXECUTE_TASK_EXCEPTION = "TSKL_EXECUTE_TASK_EXCEPTION";
  public static final String TSKL_TASK_OR_LIB_NOT_FOUND = "TSKL_TASK_OR_LIB_NOT_FOUND";
  public static final String TSKL_STAGING_PARMS_EXCEPTION = "TSKL_STAGING_PARMS_EXCEPTION";
  public static final String TSKL_MAN_NODE_NOT_FOUND = "TSKL_MAN_NODE_NOT_FOUND";

  //error info constants
  public static final String TSKL_SEPARATOR_LINE = "TSKL_SEPARATOR_LINE";
  public static final String TSKL_TASKNAME_LINE = "TSKL_TASKNAME_LINE";
  public static final String TSKL_ENDPOINT_LINE = "TSKL_ENDPOINT_LINE";
  public static final String TSKL_RC_LINE = "TSKL_RC_LINE";
  public static final String TSKL_STDOUT_LINE = "TSKL_STDOUT_LINE";
  public static final String TSKL_STDERR_LINE = "TSKL_STDERR_LINE";
  /**
   * Its text states that the task could not finish before the timeout.
   */
  public static final String TSKL_ORB_ERR_LINE = "TSKL_ORB_ERR_LINE";

  //get content for resources in zh_TW
  public Object[][] getContents(){ 
      // Returns the static array itself on every call, so any change made through the result is
      // seen by every later lookup.
      return contents_; 
  }

  /**
   * Each row is {key constant, text}. Lookup goes by key, so row order does not matter. A {n}
   * placeholder stays literal in the stored text until a caller formats it.
   */
  private static final Object[][] contents_ = {
  {TSKL_TASKLIBRARY, "作業庫"},
  {TSKL_EXECUTE_TASK,"ExecuteTask"},
  {TSKL_UNSUPP_OP,"「作業庫」不支援所要求的作業 \"{0}\" "},
  {TSKL_PARAMETERS_NULL,"作業 {0} 尚未指定任何參數。"},
  {TSKL_TASK_PARMS_MISSING, "作業 {0} 尚未指定必要參數：「作業」及「作業庫」。"},
  {TSKL_STAGE_PARM_MISSING, "「執行模式」設為「暫置」時，必須指定「暫置計數」以及「暫置間隔」。"},
  {TSKL_OUT_PARMS_EMPTY, "必須指定輸出主機名稱、輸出檔路徑以及輸出格式。"},
  {TSKL_OUTPUT_HOST_NOT_MN, "指定的輸出主機必須是「受管理節點」。"},
  {TSKL_OUT_PARMS_MISSING, "右列值必須全部指定，或都不指定：輸出主機名稱、輸出檔路徑以及輸出格式。"},
  {TSKL_TARGET_LIST_NULL, "作業 {0} 沒有指定目標。"},
  {TSKL_INVALID_TASK, "指定的「作業」名稱無效。"},
  {TSKL_INVALID_LIBRARY, "指定的「程式庫」名稱無效。"},
  {TSKL_INVALID_EXEC_MODE, "指定的「執行模式」無效。"},
  {TSKL_INVALID_TIMEOUT, "指定的「逾時」無效。"},
  {TSKL_INVALID_STAGE_COUNT, "指定的「暫置計數」無效。"},
  {TSKL_INVALID_STAGE_INT, "指定的「暫置間隔」無效。"},
  {TSKL_INVALID_OUT_HOST, "指定的「輸出主機」名稱無效。"},
  {TSKL_INVALID_OUT_FILE, "指定的「輸出檔」路徑無效。"},
  {TSKL_INVALID_OUT_FORMAT, "指定的「輸出格式」無效。"},
  {TSKL_INVALID_PARMS_FOR_EXEC, "指定的 {0} 作業參數無效。"},
  {TSKL_CANCEL_NOT_SUPPORTED, "不支援取消「作業」或「工作」。" },
  {TSKL_RESUME_NOT_SUPPORTED, "不支援回復「作業」或「工作」。"},
  {TSKL_PAUSE_NOT_SUPPORTED, "不支援暫停「作業」或「工作」。" },
  {TSKL_MONITOR_NOT_SUPPORTED, "不支援監視「作業」或「工作」。"},
  {TSKL_UNKNOWN_ID_RELEASED, "已收到釋放不明作業的要求。ID 為 \"{0}\"。"},
  {TSKL_PARM_NAME_NOT_STRING, "參數名稱無法讀取。"},
  {TSKL_PARM_VALUE_NOT_STRING, "參數值無法讀取。"},
  {TSKL_UNSUPP_PARM, "作業 {1} 的參數 \"{0}\" 是無效的。"},
  {TSKL_TARGETS_ALL_INVALID, "未指定目標，或者指定的類型與作業需求不符。"},
  {TSKL_INVALID_TARGET, "未定義指定的目標，或目標類型不符合作業所需的類型。"},
  {TSKL_TASK_OR_LIBRARY_INVALID, "找不到指定的「作業」或「作業庫」。"},
  {TSKL_TASK_THREAD_ILLEGAL_STATE, "啟動將執行所要求的 ExecuteTask 作業的執行緒時，發生異常狀況。"},
  {TSKL_TASK_RUN_FAILED, "作業失敗"},
  {TSKL_TASK_RUN_OK, "作業已順利執行完畢"},
  {TSKL_TASK_NOT_RUN, "執行作業時，Tivoli 發生問題，或作業未於逾時期間之前完成"},
  {TSKL_UNEXPECTED_EXCEPTION, "執行 ExecuteTask 作業時，發生非預期的異常狀況。"},
  
  {TSKL_EXECUTE_TASK_EXCEPTION, "執行 execute_task 作業時，發生異常狀況"},
  {TSKL_APM_NOT_FOUND, "非預期的異常狀況：找不到 APM 物件。"},
  {TSKL_TASK_OR_LIB_NOT_FOUND, "非預期的異常狀況：找不到指定的「作業庫」或「作業」。"},
  {TSKL_MAN_NODE_NOT_FOUND, "非預期的異常狀況：找不到指定用來儲存「作業」輸出的「受管理節點」。"},
  {TSKL_STAGING_PARMS_EXCEPTION, "非預期的異常狀況：指定的暫置參數不是有效的整數。"},
  //error info constants
  {TSKL_SEPARATOR_LINE, "################################################################################"},
  {TSKL_TASKNAME_LINE, "作業名稱："},
  {TSKL_ENDPOINT_LINE, "作業端點："},
  {TSKL_RC_LINE, "回覆碼："},
  {TSKL_STDOUT_LINE, "------- 標準輸出 -------"},
  {TSKL_STDERR_LINE, "------- 標準錯誤輸出 -------"},
  {TSKL_ORB_ERR_LINE, "作業無法在逾時期間之前完成。" },
};
}
