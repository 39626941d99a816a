package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * Japanese bundle: ResourceBundle.getBundle finds it by adding "_ja" to a base name in this
 * package. If the class is renamed or moved, Japanese lookups fall back to another candidate
 * bundle. As a ListResourceBundle it serves the key and message pairs that getContents returns.
 */
public class ExceptionResources_ja extends ListResourceBundle {
    /**
     * This notice text is a public constant but not a row of contents, so no bundle key returns
     * it.
     */
    public static final String bin_copyright = 
         "\n\nLicensed Materials - Property of Acme Software \n"
        +"5698-SWD \n"
        +"(C)Copyright Acme Software 2000, 2004 All Rights Reserved. \n"
        +"US Government Users Restricted Rights - Use, duplication or \n"
        +"disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

    /**
     * Each key constant holds a string equal to its own name, so getString gives the same message
     * whether it is passed the constant or the literal. Key values must stay distinct:
     * ListResourceBundle puts the rows into a map, so a repeated key keeps only the later row's
     * message.
     */
    public static final String DATE_INTERVAL="DATE_INTERVAL";
    public static final String TIME_INTERVAL="TIME_INTERVAL";
    public static final String DAYS_OF_WEEK="DAYS_OF_WEEK";
    public static final String DAYS_OF_MONTH="DAYS_OF_MONTH";
    /**
     * NO_VALID_TARGETS_PLAN fills one argument, {0}, shown in quotes. NO_VALID_TARGETS_ACTIVITY,
     * on the next line, fills two.
     */
    public static final String NO_VALID_TARGETS_PLAN="NO_VALID_TARGETS_PLAN";
    public static final String NO_VALID_TARGETS_ACTIVITY="NO_VALID_TARGETS_ACTIVITY";
    public static final String PLAN_DOESNT_EXISTS="PLAN_DOESNT_EXISTS";
    public static final String INVALID_SYNTAX="INVALID_SYNTAX";
    public static final String PLAN_WITH_CYCLIC_CONDITIONS="PLAN_WITH_CYCLIC_CONDITIONS";
    public static final String PLAN_WITH_NO_ACTIVITY="PLAN_WITH_NO_ACTIVITY";
    public static final String ACTIVITIES_ORDER_INCORRECT="ACTIVITIES_ORDER_INCORRECT";
    /**
     * CANNOT_IMPORT_PLAN_ALREADY_EXISTS puts the plan name at {0}. PLAN_ALREADY_EXISTS has no
     * placeholder, so its text is the same whatever arguments come with it.
     */
    public static final String CANNOT_IMPORT_PLAN_ALREADY_EXISTS="CANNOT_IMPORT_PLAN_ALREADY_EXISTS";
    public static final String PLAN_ALREADY_EXISTS="PLAN_ALREADY_EXISTS";
    public static final String NO_RESTARTABLE_ACTIVITIES="NO_RESTARTABLE_ACTIVITIES";
    public static final String INVALID_RESTART_STATUS="INVALID_RESTART_STATUS";
    public static final String INVALID_LAST_ACTIVITY="INVALID_LAST_ACTIVITY";
    public static final String INCORRECT_CONDITION="INCORRECT_CONDITION";
    public static final String INVALID_CONDITION="INVALID_CONDITION";
    public static final String ACTIVITY_NOT_IN_PLAN="ACTIVITY_NOT_IN_PLAN";
    /**
     * The message for this key ends in a question about creating a new connection, so it is worded
     * for a yes or no prompt rather than a plain error.
     */
    public static final String NO_DB_CONNECTION_TRY_TO_RESTORE="NO_DB_CONNECTION_TRY_TO_RESTORE";
    public static final String INVALID_TAG="INVALID_TAG";
    public static final String RECURSIVE_PLAN_WITH_COMPLETION="RECURSIVE_PLAN_WITH_COMPLETION";
    public static final String COMPLETETIME_BEFORE_STARTTIME="COMPLETETIME_BEFORE_STARTTIME";
    public static final String NOTIFYDATE_BEFORE_STARTTIME="NOTIFYDATE_BEFORE_STARTTIME";
    public static final String COMPLETETIME_BEFORE_NOTIFYDATE="COMPLETETIME_BEFORE_NOTIFYDATE";
    public static final String COMPLETETIME_BEFORE_NOW="COMPLETETIME_BEFORE_NOW";
    public static final String ACTIVITY_NAME_WITH_SPACES="ACTIVITY_NAME_WITH_SPACES";
    public static final String EXPIRATION_DATE_BEFORE_NOW="EXPIRATION_DATE_BEFORE_NOW";
    public static final String NO_BUILTIN_VAR_REDEF="NO_BUILTIN_VAR_REDEF";
    /**
     * Its _PROMPT partner repeats this message's text and adds a line break and a question asking
     * whether to submit. The plain key suits an error report and the prompt key suits an
     * interactive confirmation.
     */
    public static final String NO_VALUE_FOR_VARIABLE="NO_VALUE_FOR_VARIABLE";
    public static final String NO_VALUE_FOR_VARIABLE_PROMPT="NO_VALUE_FOR_VARIABLE_PROMPT";
    public static final String EMPTY_TAG="EMPTY_TAG";
    public static final String PLAN_LOCKED="PLAN_LOCKED";
    public static final String UNSUPPORTED_ENCODING="UNSUPPORTED_ENCODING";
    public static final String COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN="COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN";
    public static final String PLAN_NOT_WAITING_CANNOT_UPDATE="PLAN_NOT_WAITING_CANNOT_UPDATE";
    public static final String INVALID_APPL_TYPE="INVALID_APPL_TYPE";
    public static final String PLAN_NOT_LOADED="PLAN_NOT_LOADED";
    public static final String INVALID_RIM="INVALID_RIM";
    public static final String EXEC_WINDOW_UNSUPPORTED="EXEC_WINDOW_UNSUPPORTED";
    /**
     * CANCEL_AT_CUTOFF_UNSUPPORTED and its _PROMPT partner follow the same pattern. The plain
     * message tells the user to resubmit with the -w option, while the prompt asks for
     * confirmation instead.
     */
    public static final String CANCEL_AT_CUTOFF_UNSUPPORTED="CANCEL_AT_CUTOFF_UNSUPPORTED";
    public static final String CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT="CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT";
    public static final String INCOMPATIBLE_TARGET_TYPE="INCOMPATIBLE_TARGET_TYPE";
    /**
     * Its message uses \n to break the line before the list of parameter names, which stay in
     * English because they are option names.
     */
    public static final String NORECURSION_INVALID_PARAM="NORECURSION_INVALID_PARAM";
    public static final String RECURSION_INFO_MISSING="RECURSION_INFO_MISSING";
    public static final String EXPDATE_SNB_INVALID="EXPDATE_SNB_INVALID";
    public static final String INCOMPATIBLE_OP_TARGETTYPE="INCOMPATIBLE_OP_TARGETTYPE";
    public static final String INCOMPATIBLE_PRE_EVAL_CONDITION="INCOMPATIBLE_PRE_EVAL_CONDITION";

    /**
     * ListResourceBundle calls this when it first needs a lookup and copies the pairs into its own
     * map. The shared static array itself is returned, so changes made to contents before that
     * load are seen and changes made afterwards are not.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is {key, message}, and no key or message may be null, or ListResourceBundle throws
     * NullPointerException while loading. In messages with {0} and {1}, the argument index picks
     * the value, not the placeholder's position in the text. For example,
     * NO_VALID_TARGETS_ACTIVITY and PLAN_NOT_LOADED show {1} before {0}, yet argument 0 still
     * fills {0}. The trailing comma after the last row is legal in a Java array initializer.
     */
    static final Object[][] contents = {
        { DATE_INTERVAL,                "日付間隔には無効なフォーマット" },
        { TIME_INTERVAL,                "時間間隔には無効なフォーマット" },
        { DAYS_OF_WEEK,                 "曜日には無効なフォーマット" },
        { DAYS_OF_MONTH,                "日には無効なフォーマット" },
        { NO_VALID_TARGETS_PLAN,        "計画 \"{0}\" のターゲット仕様が無効です" },
        { NO_VALID_TARGETS_ACTIVITY,    "計画 {1} のアクティビティー {0} に有効なターゲットがありません" },
        { PLAN_DOESNT_EXISTS,           "計画 \"{0}\" はデータベース中に存在していません" },
        { INVALID_SYNTAX,               "パラメーター \"{0}\" の構文が無効" },
        { PLAN_WITH_CYCLIC_CONDITIONS,  "計画に、サイクルを作成する条件のアクティビティーが含まれています" },
        { PLAN_WITH_NO_ACTIVITY,        "アクティビティーが計画に指定されていません" },
        { ACTIVITIES_ORDER_INCORRECT,   "計画のアクティビティーの順序が正しくありません" },
        { CANNOT_IMPORT_PLAN_ALREADY_EXISTS,   "名前 {0} の計画がデータベースに既にあります。 要求された操作が実行されませんでした。" },
        { PLAN_ALREADY_EXISTS,          "同じ名前のファイルがデータベース中に既に存在しています" },
        { NO_RESTARTABLE_ACTIVITIES,    "再始動可能アクティビティーが計画に存在していません " },
        { INVALID_RESTART_STATUS,       "再始動操作では無効な状況があります" },
        { INCORRECT_CONDITION,          "間違った条件" },
        { INVALID_CONDITION,            "アクティビティー {0} の条件を検証中にエラー \"{1}\" を受け取りました。"},
        { ACTIVITY_NOT_IN_PLAN,         "アクティビティー {1} は計画に属していませんが、アクティビティー {0} の条件中に現れています。"},
        { NO_DB_CONNECTION_TRY_TO_RESTORE, "データベースへの接続が正しく作動中でありません。 新規接続を作成しますか ? "},
        { INVALID_TAG,                  "無効なタグ: {0}"},
        { RECURSIVE_PLAN_WITH_COMPLETION, "再帰的計画に Complete_not_after パラメーターを含めることはできません"},
        { COMPLETETIME_BEFORE_STARTTIME, "Start_not_before 時刻は Complete_not_after 時刻より前になければなりません"},
        { NOTIFYDATE_BEFORE_STARTTIME, "Start_not_before 時刻は Notify_date 時刻より前になければなりません"},
        { COMPLETETIME_BEFORE_NOTIFYDATE, "Notify_date 時刻は Complete_not_after 時刻より前になければなりません"},
        { COMPLETETIME_BEFORE_NOW,      "complete_not_after 時刻を現在日付の前にすることはできません。"},
        { ACTIVITY_NAME_WITH_SPACES,    "名前 \"{0}\" には無効な文字があります。"},
        { EXPIRATION_DATE_BEFORE_NOW,   "Expiration_Date 時刻は現在の時刻より後でなければなりません。"},
        { NO_BUILTIN_VAR_REDEF,         "組み込み変数を再定義することはできません" },
        { NO_VALUE_FOR_VARIABLE,        "この計画には、定義済み変数以外の手段により指定されたターゲットが含まれています。" },
        { NO_VALUE_FOR_VARIABLE_PROMPT, "この計画には、定義済み変数以外の手段により指定されたターゲットが含まれています。\n これを実行依頼してよろしいですか ?" },
        { EMPTY_TAG,                    "タグ <{0}> が空です。" },
        { PLAN_LOCKED,                  "計画は名前 \"{0}\" でデータベース中に既に存在していて、別のユーザーが使用中です" },
        { UNSUPPORTED_ENCODING,         "指定されたエンコードはサポートされません" },
        { COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN, "complete_not_after オプションを再帰的計画で設定することはできません。" },
        { PLAN_NOT_WAITING_CANNOT_UPDATE, "この計画はアプリケーションに既に実行依頼されているので、更新することができません。" },
        { INVALID_APPL_TYPE,            "アプリケーション・タイプ \"{0}\" が無効です" },
        { PLAN_NOT_LOADED,              "計画 \"{1}\" の再帰 \"{0}\" のインスタンスがデータベースからロードされていませんでした。" },
        { EXEC_WINDOW_UNSUPPORTED,      "休止または再開操作をサポートしないアクティビティーの実行ウィンドウを設定することはできません" },
        { CANCEL_AT_CUTOFF_UNSUPPORTED, "取り消しできないアクティビティーを含む計画に cancel_at_cutoff オプションが設定されています。計画を実行依頼するには -w オプションを使用してください。"},
        { CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT, "取り消しできないアクティビティーを含む計画に cancel_at_cutoff オプションが設定されています。\n これを実行依頼してよろしいですか ?"},
        { INCOMPATIBLE_TARGET_TYPE,     "ターゲット・タイプがアクティビティー \"{0}\" のターゲット仕様と互換でありません"},
        { NORECURSION_INVALID_PARAM,    "非再帰的計画には、以下のパラメーターを含めることはできません\n expiration_date, recursion_info, stop_on_overlap, stop_on_error, または target_resolution"},
        { RECURSION_INFO_MISSING,       "再帰的計画には recursion_info オプションを設定する必要があります"},
        { EXPDATE_SNB_INVALID,          "start_not_before 値と expiration_date 値が矛盾しています"},
        { INCOMPATIBLE_OP_TARGETTYPE,   "このターゲット・タイプは、アクティビティー \"{1}\"の操作 \"{0}\" では矛盾しています"},
        { INCOMPATIBLE_PRE_EVAL_CONDITION,  "「アクティビティー実行時のターゲット解決」フラグが有効になっているときには pre_eval_conditions パラメーターを使用できません。"},
    };
}
