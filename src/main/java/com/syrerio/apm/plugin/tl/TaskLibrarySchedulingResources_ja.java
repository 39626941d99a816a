package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * TaskLibrarySchedulingResources_ja.java - This class is an 
 * implementation of ResourceBundle. It defines string resources
 * for messages, errors and other items as Object references.
 *
 *
 * @see com.syrerio.apm.plugin.tl
 */
public class TaskLibrarySchedulingResources_ja extends ListResourceBundle {
   //
   // public static String bin_copyright - Copyright notice embedded in the binary.
   //
   public static String bin_copyright = 
      "\n\nLicensed Materials - Property of Sample Vendor "  +
      "\n5698-SWD " +
      "\n(C)Copyright Sample Vendor Inc. 2000, 2004 All Rights Reserved. " +
      "\nUS Government Users Restricted Rights - Use, duplication or " +
      "\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc." +
      "\n\n";
	
//=============================================================================
//                                                                        Begin
//
//                           Text String Definitions
//
//=============================================================================


   //
   // File Label Strings and Messages
   //

   public static final String TSKL_TASKLIBRARY = "TSKL_TASKLIBRARY";

   //
   // public static final String TSKL_TASK_RUN_OK - ExecuteTask Completed Message
   //
   public static final String TSKL_TASK_RUN_OK        = 
      "TSKL_TASK_RUN_OK";
   //
   // public static final String TSKL_EXECUTE_TASK - ExecuteTask operation name
   //
   public static final String TSKL_EXECUTE_TASK   = "TSKL_EXECUTE_TASK";
   //
   // public static final String TSKL_EXECUTE_JOB - ExecuteJob key
   //
   public static final String TSKL_EXECUTE_JOB   = "TSKL_EXECUTE_JOB";
   //
   // public static final String TSKL_UNSUPP_OP - Unsupported er msg.
   //
   public static final String TSKL_UNSUPP_OP      = 
      "TSKL_UNSUPP_OP";
   //
   // public static final String  TSKL_UNSUPP_PARM - Unsupported parm msg.
   //
   public static final String TSKL_UNSUPP_PARM    =
      "TSKL_UNSUPP_PARM";
   //
   // public static final String TSKL_RESUME_NOT_SUPPORTED
   //
   public static final String TSKL_RESUME_NOT_SUPPORTED = 
      "TSKL_RESUME_NOT_SUPPORTED";
   //
   // public static final String TSKL_PARAMETERS_NULL
   //
   public static final String TSKL_PARAMETERS_NULL =
      "TSKL_PARAMETERS_NULL";
   //
   // public static final String TSKL_PARMS_MISSING
   //
   public static final String TSKL_PARMS_MISSING =
      "TSKL_PARMS_MISSING";
   //
   // public static final String TSKL_OUT_PARMS_EMPTY
   //
   public static final String TSKL_OUT_PARMS_EMPTY =
      "TSKL_OUT_PARMS_EMPTY";

   //
   // public static final String TSKL_OUT_PARMS_MISSING
   //
   public static final String TSKL_OUT_PARMS_MISSING = 
      "TSKL_OUT_PARMS_MISSING";

   //
   // public static final String TSKL_OUTPUT_HOST_NOT_MN
   //
   public static final String TSKL_OUTPUT_HOST_NOT_MN =
      "TSKL_OUTPUT_HOST_NOT_MN";
   //
   // public static final String TSKL_STAGE_PARM_MISSING
   //
   public static final String TSKL_STAGE_PARM_MISSING = 
      "TSKL_STAGE_PARM_MISSING";
   //
   // public static final String TSKL_TARGET_LIST_NULL
   //
   public static final String TSKL_TARGET_LIST_NULL =
      "TSKL_TARGET_LIST_NULL";
   //
   // public static final String TSKL_TARGET_LIST_ALL_INVALID
   //
   public static final String TSKL_TARGET_LIST_ALL_INVALID =
      "TSKL_TARGET_LIST_ALL_INVALID";
   //
   // public static final String TSKL_INVALID_PARMS_FOR_EXEC
   //
   public static final String TSKL_INVALID_PARMS_FOR_EXEC =
      "TSKL_INVALID_PARMS_FOR_EXEC";
   //
   // public static final String TSKL_CANCEL_NOT_SUPPORTED
   //
   public static final String TSKL_CANCEL_NOT_SUPPORTED =
      "TSKL_CANCEL_NOT_SUPPORTED";
   //
   // public static final String TSKL_PAUSE_NOT_SUPPORTED
   //
   public static final String TSKL_PAUSE_NOT_SUPPORTED =
      "TSKL_PAUSE_NOT_SUPPORTED";
   //
   // public static final String TSKL_MONITOR_NOT_SUPPORTED
   //
   public static final String TSKL_MONITOR_NOT_SUPPORTED =
      "TSKL_MONITOR_NOT_SUPPORTED";
   //
   // public static final String TSKL_UNKNOWN_ID_RELEASED
   //
   public static final String TSKL_UNKNOWN_ID_RELEASED =
      "TSKL_UNKNOWN_ID_RELEASED";
   //
   // public static final String TSKL_PARM_NAME_NOT_STRING
   //
   public static final String TSKL_PARM_NAME_NOT_STRING =
      "TSKL_PARM_NAME_NOT_STRING";
   //
   // public static final String TSKL_PARM_VALUE_NOT_STRING
   //
   public static final String TSKL_PARM_VALUE_NOT_STRING =
      "TSKL_PARM_VALUE_NOT_STRING";
   //
   // public static final String TSKL_INVALID_TASK
   //
   public static final String TSKL_INVALID_TASK =
      "TSKL_INVALID_TASK";
   //
   // public static final String TSKL_INVALID_LIBRARY
   //
   public static final String TSKL_INVALID_LIBRARY =
      "TSKL_INVALID_LIBRARY";
   //
   // public static final String TSKL_INVALID_TARGET
   //
   public static final String TSKL_INVALID_TARGET =
      "TSKL_INVALID_TARGET";
   //
   // public static final String TSKL_INVALID_EXEC_MODE
   //
   public static final String TSKL_INVALID_EXEC_MODE =
      "TSKL_INVALID_EXEC_MODE";
   //
   // public static final String TSKL_INVALID_STAGE_COUNT
   //
   public static final String TSKL_INVALID_STAGE_COUNT =
      "TSKL_INVALID_STAGE_COUNT";
   //
   // public static final String TSKL_INVALID_STAGE_INT
   //
   public static final String TSKL_INVALID_STAGE_INT =
      "TSKL_INVALID_STAGE_INT";
   //
   // public static final String TSKL_INVALID_TIMEOUT
   //
   public static final String TSKL_INVALID_TIMEOUT =
      "TSKL_INVALID_TIMEOUT";
   //
   // public static final String TSKL_INVALID_OUT_HOST
   //
   public static final String TSKL_INVALID_OUT_HOST =
      "TSKL_INVALID_OUT_HOST";
   //
   // public static final String TSKL_INVALID_OUT_FILE
   //
   public static final String TSKL_INVALID_OUT_FILE =
      "TSKL_INVALID_OUT_FILE";
   //
   // public static final String TSKL_INVALID_OUT_FORMAT
   //
   public static final String TSKL_INVALID_OUT_FORMAT = 
      "TSKL_INVALID_OUT_FORMAT";
   //
   // public static final String TSKL_TASK_PARMS_MISSING
   //
   public static final String TSKL_TASK_PARMS_MISSING =
      "TSKL_TASK_PARMS_MISSING";
   //
   // public static final String TSKL_TARGETS_ALL_INVALID
   //
   public static final String TSKL_TARGETS_ALL_INVALID =
      "TSKL_TARGETS_ALL_INVALID";
   //
   // public static final String TSKL_TASK_OR_LIBRARY_INVALID
   //
   public static final String TSKL_TASK_OR_LIBRARY_INVALID = 
      "TSKL_TASK_OR_LIBRARY_INVALID";
   //
   // public static final String TSKL_TASK_THREAD_ILLEGAL_STATE
   //
   public static final String TSKL_TASK_THREAD_ILLEGAL_STATE =
      "TSKL_TASK_THREAD_ILLEGAL_STATE";
   //
   // public static final String TSKL_TASK_RUN_FAILED
   //
   public static final String TSKL_TASK_RUN_FAILED = 
      "TSKL_TASK_RUN_FAILED";
   //
   // public static final String TSKL_TASK_NOT_RUN
   //
   public static final String TSKL_TASK_NOT_RUN = 
      "TSKL_TASK_NOT_RUN";
   //
   // public static final String TSKL_UNEXPECTED_EXCEPTION
   //
   public static final String TSKL_UNEXPECTED_EXCEPTION =
      "TSKL_UNEXPECTED_EXCEPTION";
   //
   // public static final String TSKL_APM_NOT_FOUND
   //
   public static final String TSKL_APM_NOT_FOUND =
      "TSKL_APM_NOT_FOUND";
   //
   // public static final String TSKL_EXECUTE_TASK_EXCEPTION
   //
   public static final String TSKL_EXECUTE_TASK_EXCEPTION =
      "TSKL_EXECUTE_TASK_EXCEPTION";
   //
   // public static final String TSKL_TASK_OR_LIB_NOT_FOUND
   //
   public static final String TSKL_TASK_OR_LIB_NOT_FOUND =
      "TSKL_TASK_OR_LIB_NOT_FOUND";
   //
   // public static final String TSKL_MAN_NODE_NOT_FOUND
   //
   public static final String TSKL_MAN_NODE_NOT_FOUND =
      "TSKL_MAN_NODE_NOT_FOUND";
   //
   // public static final String TSKL_STAGING_PARMS_EXCEPTION
   //
   public static final String TSKL_STAGING_PARMS_EXCEPTION =
      "TSKL_STAGING_PARMS_EXCEPTION";

   //
   // public static final String TSKL_SEPARATOR_LINE
   //
   public static final String TSKL_SEPARATOR_LINE = 
      "TSKL_SEPARATOR_LINE";
   //
   // public static final String TSKL_TASKNAME_LINE
   //
   public static final String TSKL_TASKNAME_LINE  = 
      "TSKL_TASKNAME_LINE";
   //
   // public static final String TSKL_ENDPOINT_LINE
   //
   public static final String TSKL_ENDPOINT_LINE  =
      "TSKL_ENDPOINT_LINE";
   //
   // public static final String TSKL_RC_LINE
   //
   public static final String TSKL_RC_LINE        =
      "TSKL_RC_LINE";
   //
   // public static final String TSKL_STDOUT_LINE
   //
   public static final String TSKL_STDOUT_LINE    =
      "TSKL_STDOUT_LINE";
   //
   // public static final String TSKL_STDERR_LINE
   //
   public static final String TSKL_STDERR_LINE    =
      "TSKL_STDERR_LINE";
   //
   // public static final String TSKL_ORB_ERR_LINE
   //
   public static final String TSKL_ORB_ERR_LINE   = 
      "TSKL_ORB_ERR_LINE";

   //=============================================================================
   // method getContents() - Overrides Abstract Base ListResourceBundle
   //=============================================================================
   public Object [][] getContents()
   {
      return contents_;
   }

   //=============================================================================
   //                              private member variables                    
   //=============================================================================

   private static final Object [][] contents_ =
      {
         { TSKL_TASKLIBRARY, "タスク・ライブラリー" },

         //
         // Message Table:
         // ----------------------------------------------------------------------------------------
         //

         //
         // Execute Task complete message
         //
         { TSKL_TASK_RUN_OK, "タスクの実行が正常に完了しました" },

         //
         // Execute Task operation name
         //
         { TSKL_EXECUTE_TASK, "ExecuteTask" },

         //
         // Unsupported operation Message
         //
         { TSKL_UNSUPP_OP, "要求された操作 \"{0}\" は、タスク・ライブラリーによってサポートされていません" },

         //
         // Parameters Null Message
         //
         { TSKL_PARAMETERS_NULL, "パラメーターが操作 {0} に指定されていません。" },

         //
         // Parameters Missing Message   
         //
         { TSKL_TASK_PARMS_MISSING, "必須パラメーターであるタスクまたはタスク・ライブラリーが操作 {0} に指定されていません。" },

         //
         // Stage Parms Missing Message   
         //
         { TSKL_STAGE_PARM_MISSING, "実行モードをステージに設定した場合は、ステージング・カウントとステージング・インターバルを指定する必要があります。" },

         //
         // Output Parms Empty Message   
         //
         { TSKL_OUT_PARMS_EMPTY, "出力ホスト名、出力ファイル・パス、出力形式を指定する必要があります。" },

         //
         // Output Host not a Management Node Message   
         //
         { TSKL_OUTPUT_HOST_NOT_MN, "指定した出力ホストは、管理対象ノードでなければなりません。" },

         //
         // Output Parms Missing Message   
         //
         { TSKL_OUT_PARMS_MISSING, "出力ホスト名、出力ファイル・パス、出力形式は、すべての値を指定するか、すべての値を指定しないかのいずれかでなければなりません。" },

         //
         // Target List Null Message   
         //
         { TSKL_TARGET_LIST_NULL, "ターゲットが操作 {0} に指定されていません。" },

         //
         // Target was Not Supported Message   
         //
         { TSKL_INVALID_TARGET, "指定されたターゲットが定義されていないか、あるいは操作により必要とされるタイプと一致しません。" },

         //
         // Task name is invalid 
         //
         { TSKL_INVALID_TASK, "指定したタスク名は無効です。" },

         //
         // Library name is invalid 
         //
         { TSKL_INVALID_LIBRARY, "指定したライブラリー名は無効です。" },

         //
         // Execution mode is invalid 
         //
         { TSKL_INVALID_EXEC_MODE, "指定した実行モードは無効です。" },

         //
         // StageCount is invalid
         //
         { TSKL_INVALID_STAGE_COUNT, "指定したステージング・カウントは無効です。" },

         //
         // StageInterval is invalid
         //
         { TSKL_INVALID_STAGE_INT, "指定したステージング・インターバルは無効です。" },

         //
         // Task Timeout is invalid
         //
         { TSKL_INVALID_TIMEOUT, "指定したタイムアウトは無効です。" },


         //
         // Output host is invalid
         //
         { TSKL_INVALID_OUT_HOST, "指定した出力ホスト名は無効です。" },

         //
         // Output file is invalid
         //
         { TSKL_INVALID_OUT_FILE, "指定した出力ファイル・パスは無効です。" },

         //
         // Output format is invalid
         //
         { TSKL_INVALID_OUT_FORMAT, "指定した出力形式は無効です。" },

         //
         // Paramter name is not a string.
         //
         { TSKL_PARM_NAME_NOT_STRING, "パラメーター名を読み取ることはできません。" },

         //
         // Paramter value is not a string.
         //
         { TSKL_PARM_VALUE_NOT_STRING, "パラメーター値を読み取ることはできません。" },

         //
         // Unsupported Parameter Message
         //
         { TSKL_UNSUPP_PARM, "操作 {1} では、パラメーター \"{0}\" は無効です。" },

         //
         // Invalid Parameters for Operation
         //
         { TSKL_INVALID_PARMS_FOR_EXEC, "操作 {0} に指定されたパラメーターが無効です。" },

         //
         // Release request for an unknown operation id
         //
         { TSKL_UNKNOWN_ID_RELEASED, "不明な操作の解放要求を受け取りました。ID は \"{0}\" です。" },

         //
         // Task or Library Invalid
         //
         { TSKL_TASK_OR_LIBRARY_INVALID, "指定されたタスクまたはタスク・ライブラリーを検出できません。" },

         //
         // Illegal Task State
         //
         { TSKL_TASK_THREAD_ILLEGAL_STATE, "要求された ExecuteTask 操作を実行するスレッドが開始されたときに、例外が発生しました。" },

         //
         // Task Failed
         //
         { TSKL_TASK_RUN_FAILED, "タスクが失敗しました"},

         //
         // Task Did Not Run
         //
         { TSKL_TASK_NOT_RUN, "Tivoli がタスクの実行中に問題を検出したか、タイムアウトが経過する前にタスクが完了しませんでした"},

         //
         // Unexpected ExecuteTask Exception
         //
         { TSKL_UNEXPECTED_EXCEPTION, "ExecuteTask 操作の実行中に予期しない例外が発生しました。" },

         //
         // APM Not Found
         //
         { TSKL_APM_NOT_FOUND, "予期しない例外: APM オブジェクトが見つかりません。" },

         //
         // Exception when Executing Task
         //
         { TSKL_EXECUTE_TASK_EXCEPTION, "execute_task 操作の実行中に例外が発生しました" },

         //
         // Task or Library Not Found
         //
         { TSKL_TASK_OR_LIB_NOT_FOUND, "予期しない例外: 指定されたタスク・ライブラリーまたはタスクが見つかりません。" },

         //
         // Managed Node Not Found
         //
         { TSKL_MAN_NODE_NOT_FOUND, "予期しない例外: タスク出力の保管先として指定された管理対象ノードが見つかりません。" },

         //
         // Staging Parameters Not Integer
         //
         { TSKL_STAGING_PARMS_EXCEPTION, "予期しない例外: 指定されたステージング・パラメーターは有効な整数ではありません。" },

         //
         // Target Type Not Supported
         //
         { TSKL_TARGETS_ALL_INVALID, "ターゲットが指定されていないか、あるいは指定されたタイプが操作の要件と一致しません。" },

         //
         // method(s) not supported
         //
         { TSKL_CANCEL_NOT_SUPPORTED, "タスクまたはジョブの取り消しはサポートされていません。" },

         //
         // method(s) not supported
         //
         { TSKL_RESUME_NOT_SUPPORTED, "タスクまたはジョブの再開はサポートされていません。" },

         //
         // method(s) not supported
         //
         { TSKL_PAUSE_NOT_SUPPORTED, "タスクまたはジョブの休止はサポートされていません。" },

         //
         // method(s) not supported
         //
         { TSKL_MONITOR_NOT_SUPPORTED, "タスクまたはジョブのモニターはサポートされていません。" },


         //
         // Formatting Lines:
         // ----------------------------------------------------------------------------------------
         //

         //
         // separator line
         //
         { TSKL_SEPARATOR_LINE, "################################################################################" }, 

         //
         // task name line
         //
         { TSKL_TASKNAME_LINE, "タスク名: " }, 

         //
         // endpoint line
         //
         { TSKL_ENDPOINT_LINE, "タスク・エンドポイント: " }, 

         //
         // return code line
         //
         { TSKL_RC_LINE, "戻りコード: " }, 

         //
         // standard out line
         //
         { TSKL_STDOUT_LINE, "------- 標準出力 -------" }, 

         //
         // standard error line
         //
         { TSKL_STDERR_LINE, "------- 標準エラー出力 -------" }, 

         //
         // orb error line
         //
         { TSKL_ORB_ERR_LINE, "タスクはタイムアウトの経過前に完了しませんでした。" }, 

      }; 

}

//=============================================================================
//                                                                          End
//
// TaskLibrarySchedulingResources_ja.java - Task Library Sched. RB (Japanese).
//
//=============================================================================
