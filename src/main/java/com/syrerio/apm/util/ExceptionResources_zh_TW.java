/*
 * Supplies the Traditional Chinese (Taiwan) texts for error messages as a ListResourceBundle keyed
 * by string identifiers. Each key is a public constant whose value equals its own name, and the
 * static contents table pairs those keys with message texts. The ResourceBundle machinery obtains
 * the table through getContents and resolves a message by key. Texts with {n} placeholders follow
 * MessageFormat syntax, so the index in each placeholder decides which argument lands where, and
 * those positions must match what the code raising the error passes.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the zh_TW locale through the _zh_TW suffix on the
 * ExceptionResources base name, so renaming the class breaks that match.
 */
public class ExceptionResources_zh_TW extends ListResourceBundle {
    /**
     * Returns the shared static array itself rather than a copy; ListResourceBundle builds its own
     * key lookup from what this returns.
     */
    public Object[][] getContents() {
	return contents; 
    }
		/**
		 * Held only as a public constant: it has no row in contents, so a key lookup on the bundle
		 * never returns it.
		 */
		public static final String bin_copyright ="\n\nLicensed Materials - Property of ExampleCo \n5698-SWD \n(C)Copyright ExampleCo 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n\n";
    
    /**
     * Lookup compares key strings exactly and case-sensitively, so each constant and the first
     * element of its contents row must stay identical; because the value equals the name, looking
     * up by the constant or by the literal string gives the same result.
     */
    public static final String DATE_INTERVAL="DATE_INTERVAL";
    public static final String TIME_INTERVAL="TIME_INTERVAL";
    public static final String DAYS_OF_WEEK="DAYS_OF_WEEK";
    public static final String DAYS_OF_MONTH="DAYS_OF_MONTH";
    public static final String NO_VALID_TARGETS_PLAN = "NO_VALID_TARGETS_PLAN";
    /**
     * Its text reads plan {1} before activity {0}, so the caller passes the activity as the first
     * argument even though the sentence names the plan first.
     */
    public static final String NO_VALID_TARGETS_ACTIVITY = "NO_VALID_TARGETS_ACTIVITY";
    public static final String PLAN_DOESNT_EXISTS = "PLAN_DOESNT_EXISTS";
    public static final String INVALID_SYNTAX="INVALID_SYNTAX";
    public static final String PLAN_WITH_CYCLIC_CONDITIONS = "PLAN_WITH_CYCLIC_CONDITIONS";
    public static final String PLAN_WITH_NO_ACTIVITY = "PLAN_WITH_NO_ACTIVITY";
    public static final String ACTIVITIES_ORDER_INCORRECT = "ACTIVITIES_ORDER_INCORRECT";
    public static final String CANNOT_IMPORT_PLAN_ALREADY_EXISTS = "CANNOT_IMPORT_PLAN_ALREADY_EXISTS";
    public static final String PLAN_ALREADY_EXISTS = "PLAN_ALREADY_EXISTS";
    public static final String NO_RESTARTABLE_ACTIVITIES = "NO_RESTARTABLE_ACTIVITIES";
    public static final String INVALID_RESTART_STATUS = "INVALID_RESTART_STATUS";
    public static final String INVALID_LAST_ACTIVITY = "INVALID_LAST_ACTIVITY";
    public static final String INCORRECT_CONDITION = "INCORRECT_CONDITION";
    public static final String INVALID_CONDITION = "INVALID_CONDITION";
    /**
     * In its text {1} is the activity that is not in the plan and {0} is the activity whose
     * condition mentions it.
     */
    public static final String ACTIVITY_NOT_IN_PLAN = "ACTIVITY_NOT_IN_PLAN";
    public static final String NO_DB_CONNECTION_TRY_TO_RESTORE = "NO_DB_CONNECTION_TRY_TO_RESTORE";	
    public static final String INVALID_TAG = "INVALID_TAG";
    public static final String RECURSIVE_PLAN_WITH_COMPLETION = "RECURSIVE_PLAN_WITH_COMPLETION";
    public static final String COMPLETETIME_BEFORE_STARTTIME = "COMPLETETIME_BEFORE_STARTTIME";
    public static final String NOTIFYDATE_BEFORE_STARTTIME = "NOTIFYDATE_BEFORE_STARTTIME"; 
    public static final String COMPLETETIME_BEFORE_NOTIFYDATE = "COMPLETETIME_BEFORE_NOTIFYDATE";
    public static final String COMPLETETIME_BEFORE_NOW = "COMPLETETIME_BEFORE_NOW";
    public static final String ACTIVITY_NAME_WITH_SPACES = "ACTIVITY_NAME_WITH_SPACES";
    public static final String EXPIRATION_DATE_BEFORE_NOW = "EXPIRATION_DATE_BEFORE_NOW";
    public static final String NO_BUILTIN_VAR_REDEF = "NO_BUILTIN_VAR_REDEF";
    public static final String NO_VALUE_FOR_VARIABLE = "NO_VALUE_FOR_VARIABLE";
    /**
     * Repeats the NO_VALUE_FOR_VARIABLE text, then a line break and a question asking whether to
     * submit anyway; the \n is a real newline in the returned string.
     */
    public static final String NO_VALUE_FOR_VARIABLE_PROMPT = "NO_VALUE_FOR_VARIABLE_PROMPT";
    public static final String EMPTY_TAG = "EMPTY_TAG";
    public static final String PLAN_LOCKED = "PLAN_LOCKED";
    public static final String UNSUPPORTED_ENCODING = "UNSUPPORTED_ENCODING";
    public static final String COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN = "COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN";
    public static final String PLAN_NOT_WAITING_CANNOT_UPDATE = "PLAN_NOT_WAITING_CANNOT_UPDATE";
    public static final String INVALID_APPL_TYPE = "INVALID_APPL_TYPE";
    public static final String PLAN_NOT_LOADED = "PLAN_NOT_LOADED";
    public static final String INVALID_RIM = "INVALID_RIM";
    public static final String EXEC_WINDOW_UNSUPPORTED = "EXEC_WINDOW_UNSUPPORTED";
    public static final String CANCEL_AT_CUTOFF_UNSUPPORTED = "CANCEL_AT_CUTOFF_UNSUPPORTED";
    /**
     * Unlike CANCEL_AT_CUTOFF_UNSUPPORTED, whose text tells the user to resubmit with the -w
     * option, this variant asks whether to submit anyway.
     */
    public static final String CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT =
	"CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT";
    public static final String INCOMPATIBLE_TARGET_TYPE = "INCOMPATIBLE_TARGET_TYPE";
    public static final String NORECURSION_INVALID_PARAM = "NORECURSION_INVALID_PARAM";
    public static final String RECURSION_INFO_MISSING = "RECURSION_INFO_MISSING";
    public static final String EXPDATE_SNB_INVALID = "EXPDATE_SNB_INVALID";
    public static final String INCOMPATIBLE_OP_TARGETTYPE = "INCOMPATIBLE_OP_TARGETTYPE";
    public static final String INCOMPATIBLE_PRE_EVAL_CONDITION =
    	"INCOMPATIBLE_PRE_EVAL_CONDITION";
    
	/**
	 * Each row is a two-element key and text pair, and row order has no effect on lookups. If a
	 * key has no row here, ResourceBundle falls back to a parent bundle when one exists and
	 * otherwise throws MissingResourceException. The escaped double quotes are Java escapes only
	 * and print as plain quote marks. None of these texts uses a single quote, which MessageFormat
	 * would treat as a quoting mark.
	 */
	static final Object[][] contents =
	{
		{
			DATE_INTERVAL, "無效的日期間隔格式"
		},
		{
			TIME_INTERVAL, "無效的時間間隔格式"
		},
		{
			DAYS_OF_WEEK, "無效的當週星期格式"
		},
		{
			DAYS_OF_MONTH, "無效的當月日期格式"
		},
		{
			NO_VALID_TARGETS_PLAN, "計畫 \"{0}\" 的目標指定內容無效"
		},
		{
			NO_VALID_TARGETS_ACTIVITY, "計畫「{1}」之活動「{0}」的目標無效"
		},
		{
			PLAN_DOESNT_EXISTS, "計畫 \"{0}\" 不在資料庫中"
		},
		{
			INVALID_SYNTAX, "參數 \"{0}\" 的語法無效"
		},
		{
			PLAN_WITH_CYCLIC_CONDITIONS, "此計畫含有其條件會建立循環的活動"
		},
		{
			PLAN_WITH_NO_ACTIVITY, "此計畫中尚未指定任何的計畫"
		},
		{
			ACTIVITIES_ORDER_INCORRECT, "此計畫中的活動次序不正確"
		},
		{
			CANNOT_IMPORT_PLAN_ALREADY_EXISTS, "資料庫中已有名為 {0} 的計畫。所要求的作業並未執行"
		},
		{
			PLAN_ALREADY_EXISTS, "具有相同名稱的計畫已存在於資料庫"
		},
		{
			NO_RESTARTABLE_ACTIVITIES, "計畫中沒有可重新啟動的活動"
		},
		{
			INVALID_RESTART_STATUS, "重新啟動作業的狀態無效"
		},
		{
			INCORRECT_CONDITION, "不正確的條件"
		},
		{
			INVALID_CONDITION, "驗證活動 {0} 的條件時收到錯誤 \"{1}\""
		},
		{
			ACTIVITY_NOT_IN_PLAN, "活動 {1} 不屬於計畫，不過卻出現在活動 {0} 的條件中"
		},
		{
			NO_DB_CONNECTION_TRY_TO_RESTORE, "至資料庫的連線未正確動作。要建立新連線嗎？"
		},
		{
			INVALID_TAG, "無效的標籤： {0}"
		},
		{
			RECURSIVE_PLAN_WITH_COMPLETION, "循環計畫不能包含 Complete_not_after 參數"
		},
		{
			COMPLETETIME_BEFORE_STARTTIME, "Start_not_before 時間必須在 Complete_not_after 時間之前"
		},
		{
			NOTIFYDATE_BEFORE_STARTTIME, "Start_not_before 時間必須在 Notify_date 時間之前"
		},
		{
			COMPLETETIME_BEFORE_NOTIFYDATE, "Notify_date 時間必須在 Complete_not_after 時間之前"
		},
		{
			COMPLETETIME_BEFORE_NOW, "complete_not_after 時間不能在本日之前"
		},
		{
			ACTIVITY_NAME_WITH_SPACES, "名稱 \"{0}\" 包含無效的字元"
		},
		{
			EXPIRATION_DATE_BEFORE_NOW, "Expiration_Date 時間必須晚於目前的時間"
		},
		{
			NO_BUILTIN_VAR_REDEF, "不可能重新定義內建變數"
		},
		{
			NO_VALUE_FOR_VARIABLE,
			"計畫包含利用非定義變數指定的目標。"
		},
		{
			NO_VALUE_FOR_VARIABLE_PROMPT,
			"計畫包含利用非定義變數指定的目標。\n 還是要送出嗎？"
		},
		{
			EMPTY_TAG, "標籤 <{0}> 是空的"
		},
		{
			PLAN_LOCKED,
				"資料庫中已有名為 \"{0}\" 的計畫，而且正由其他使用者使用中"
		},
		{
			UNSUPPORTED_ENCODING, "不支援指定的編碼"
		},
		{
			COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN,
			"Complete_not_after 絕對時間不能在循環計畫中設定"
		},
		{
			PLAN_NOT_WAITING_CANNOT_UPDATE,
				"計畫已經送出至應用程式，因此不能更新。"
		},
		{
			INVALID_APPL_TYPE, "應用程式類型 \"{0}\" 無效"
		},
		{
			PLAN_NOT_LOADED, "計畫 \"{1}\" 的循環 \"{0}\" 實例並未從資料庫載入。"
		},
		{
			EXEC_WINDOW_UNSUPPORTED,
				"無法為不支援暫停或回復作業的活動設定執行視窗"
		},
		{
			CANCEL_AT_CUTOFF_UNSUPPORTED, 
				"已對含有無法取消之活動的計畫設定了 cancel_at_cutoff 選項，請使用 -w 選項，仍將計畫送出。"
		},
		{
			CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT, 
			"已對含有無法取消之活動的計畫設定了 cancel_at_cutoff 選項。\n 還是要送出嗎？"
		}, 
		{
			INCOMPATIBLE_TARGET_TYPE,
				"目標類型與活動 \"{0}\" 的目標指定內容不相容"
		}, 
		{
			NORECURSION_INVALID_PARAM,
				"非循環計畫不能含有\n expiration_date、recursion_info、stop_on_overlap、stop_on_error 或 target_resolution 參數"
		},
		{
			RECURSION_INFO_MISSING,
			"recursion_info 選項必須針對循環計畫而設定"
		},
		{			
			EXPDATE_SNB_INVALID,
			"start_not_before 及 expiration_date 值不一致"
		},
		{			
			INCOMPATIBLE_OP_TARGETTYPE,
			"目標類型與 \"{0}\" (屬於活動 \"{1}\") 作業不相容"
		},
		{
			INCOMPATIBLE_PRE_EVAL_CONDITION,
			"當計劃啟用了「執行活動時的目標解決方案」旗號時，將無法使用 pre_eval_conditions 參數。"
		}
	};
}
