/*
 * Supplies the Japanese text for the inventory plug-in's labels and error messages through the
 * standard ResourceBundle mechanism. Each public String constant is a key whose value equals its
 * own name, and the contents_ table pairs every one of those keys with its translated message.
 * ResourceBundle.getBundle loads this class when the requested locale is Japanese, calls
 * getContents once to build its lookup table, and then answers getString or getObject by key.
 * Messages holding {0} or {1} are patterns whose slots the caller fills in, for instance with
 * java.text.MessageFormat.
 */
package com.syrerio.apm.plugin.inv;

import java.util.ListResourceBundle;

/**
 * The _ja suffix on the base name is what lets ResourceBundle.getBundle pick this class for a
 * Japanese locale, so renaming the class or moving its package breaks the match. Lookup then falls
 * to any less specific bundle that exists, or fails with MissingResourceException.
 */
public class InventorySchedulingResources_ja extends ListResourceBundle {

    public static final String bin_copyright = "\n\n"
            + "Licensed Materials - Property of Acme \n"
            + "(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme \n"
            + "Systems.\n\n";

    private static final String sccsId = "@(#)12       1.31  nls/LP/APMCommon/ja/src/com/syrerio/apm/plugin/inv/InventorySchedulingResources_ja.java, tio_l10n_ja, l10n_tio_dev 10/4/06 11:12:43";

    /**
     * Callers pass these constants rather than literals, so a misspelt key fails at compile time
     * instead of at lookup. Each value must stay identical to the first column of its row in
     * contents_, because lookup compares keys by string equality. A key with no row makes
     * getString throw MissingResourceException unless a parent bundle supplies it.
     */
    public static final String INVENTORY_SCAN = "INVENTORY_SCAN";
    public static final String INV_UNSUPP_OP = "INV_UNSUPP_OP";
    public static final String INV_PARAMETERS_NULL = "INV_PARAMETERS_NULL";
    public static final String INV_INVALID_PARMS_FOR_SCAN = "INV_INVALID_PARMS_FOR_SCAN";
    public static final String INV_UNAUTHORIZED = "INV_UNAUTHORIZED";
    public static final String INV_IP_MISSING = "INV_IP_MISSING";
    public static final String INV_IP_INVALID = "INV_IP_INVALID";
    public static final String INV_PARM_NAME_NOT_STRING = "INV_PARM_NAME_NOT_STRING";
    public static final String INV_PARM_VALUE_NOT_STRING = "INV_PARM_VALUE_NOT_STRING";
    public static final String INV_UNSUPP_PARM = "INV_UNSUPP_PARM";
    public static final String INV_INVALID_DIST_MODE = "INV_INVALID_DIST_MODE";
    public static final String INV_INVALID_PRIORITY = "INV_INVALID_PRIORITY";
    public static final String INV_INVALID_SEND_TIMEOUT = "INV_INVALID_SEND_TIMEOUT";
    public static final String INV_INVALID_RESULT_TIMEOUT = "INV_INVALID_RESULT_TIMEOUT";
    public static final String INV_INVALID_NOTIFY_INTERVAL = "INV_INVALID_NOTIFY_INTERVAL";
    public static final String INV_INVALID_SEND_TIMEOUT_UNIT = "INV_INVALID_SEND_TIMEOUT_UNIT";
    public static final String INV_INVALID_RESULT_TIMEOUT_UNIT = "INV_INVALID_RESULT_TIMEOUT_UNIT";
    public static final String INV_INVALID_NOTIFY_INTERVAL_UNIT = "INV_INVALID_NOTIFY_INTERVAL_UNIT";
    public static final String INV_INVALID_DEADLINE = "INV_INVALID_DEADLINE";
    public static final String INV_INVALID_FORCE = "INV_INVALID_FORCE";
    public static final String INV_INVALID_WAKE_ON_LAN = "INV_INVALID_WAKE_ON_LAN";
    public static final String INV_INVALID_MOBILE_HIDDEN = "INV_INVALID_MOBILE_HIDDEN";
    public static final String INV_ABSOLUTE_AND_RELATIVE_DEADLINE = "INV_ABSOLUTE_AND_RELATIVE_DEADLINE";
    public static final String INV_INVALID_ROAM_EP = "INV_INVALID_ROAM_EP";
    public static final String INV_INVALID_IGNORE = "INV_INVALID_IGNORE";
    public static final String INV_TARGET_LIST_NULL = "INV_TARGET_LIST_NULL";

    /**
     * Keys for failures reported while an operation is being run, as opposed to the parameter
     * checks above.
     */
    public static final String INV_INVALID_PARMS_FOR_EXEC = "INV_INVALID_PARMS_FOR_EXEC";
    public static final String INV_OPERATION_FAILED = "INV_OPERATION_FAILED";

    /**
     * INV_INVALID_TARGET reports a target that is undefined or of the wrong type for the
     * operation. INV_TARGETS_ALL_INVALID covers the case where none of the given targets is valid.
     */
    public static final String INV_INVALID_TARGET = "INV_INVALID_TARGET";
    public static final String INV_TARGETS_ALL_INVALID = "INV_TARGETS_ALL_INVALID";

    /**
     * Keys for the distribution manager, matching their messages: it could not be found, it threw
     * an exception while running a control command, or its interface failed to launch.
     */
    public static final String INV_DIST_MGR_NOT_FOUND = "INV_DIST_MGR_NOT_FOUND";
    public static final String INV_DIST_MGR_CMD_FAILED = "INV_DIST_MGR_CMD_FAILED";
    public static final String INV_NO_MDIST_GUI = "INV_NO_MDIST_GUI";

    /**
     * INV_DATA_SOURCE_INVALID rejects a combination of the From Depot, Disposable, From FileServer
     * and FromCD parameters rather than any single value. INV_MISMATCH_DATE_MESSAGE's text says
     * the number of messages differs from the length of the dates.
     */
    public static final String INV_DATA_SOURCE_INVALID = "INV_DATA_SOURCE_INVALID";
    public static final String INV_INVALID_MANDATORY_DATE = "INV_INVALID_MANDATORY_DATE";
    public static final String INV_INVALID_ESCALATE_DATE = "INV_INVALID_ESCALATE_DATE";
    public static final String INV_MISMATCH_DATE_MESSAGE = "INV_MISMATCH_DATE_MESSAGE";
    public static final String INV_INVALID_RELATIVE_DEADLINE = "INV_INVALID_RELATIVE_DEADLINE";
    public static final String INV_INVALID_FORCE_MANDATORY = "INV_INVALID_FORCE_MANDATORY";
    public static final String INV_NO_LENIENT_ATTRIBUTE = "INV_NO_LENIENT_ATTRIBUTE";
    public static final String INV_INVALID_LENIENT_DISTRIBUTION = "INV_INVALID_LENIENT_DISTRIBUTION";
    
	/**
	 * Both messages tell the user to check whether TRM is installed. INV_NO_TRM covers failing to
	 * obtain the ResourceManager object, and INV_TRM_FAILURE covers an error while retrieving
	 * target information from it.
	 */
	public static final String INV_NO_TRM = "INV_NO_TRM";
	public static final String INV_TRM_FAILURE = "INV_TRM_FAILURE";
    
    /**
     * Each row is {key, message}. ListResourceBundle throws NullPointerException while loading if
     * either entry is null. Row order does not affect lookup, and if a key appears twice the later
     * row replaces the earlier one. In INV_UNSUPP_PARM the Japanese word order puts {1} before
     * {0}, so argument 0 is still the parameter name and argument 1 the operation. For example,
     * arguments ("Force", "scan") give 操作 scan では、パラメーター "Force" は無効です。 In
     * INV_NO_LENIENT_ATTRIBUTE, {0} is the software package name.
     */
    private static final Object[][] contents_ = {
            { INVENTORY_SCAN, "ディスカバリー" },
            {
                    INV_INVALID_PARMS_FOR_SCAN,
                    "操作 {0} に指定されたパラメーターが無効です。" },
            {
                    INV_UNAUTHORIZED,
                    "ユーザーには、この操作の実行を許可されていません。" },
            {
                    INV_UNSUPP_OP,
                    "要求された操作「{0}」は、インベントリーによってサポートされていません" },
            {
                    INV_PARAMETERS_NULL,
                    "パラメーターが操作 {0} に指定されていません。" },
            {
                    INV_TARGET_LIST_NULL,
                    "ターゲット・リストが操作 {0} に指定されていません。" },
            {
                    INV_IP_MISSING,
                    "必須パラメーターのインベントリー CONFIG プロファイル名が指定されていません。" },
            {
                    INV_IP_INVALID,
                    "インベントリー CONFIG プロファイル名が無効です。" },
            {
                    INV_PARM_NAME_NOT_STRING,
                    "パラメーター名を読み取ることはできません。" },
            {
                    INV_PARM_VALUE_NOT_STRING,
                    "パラメーター値を読み取ることはできません。" },
            {
                    INV_UNSUPP_PARM,
                    "操作 {1} では、パラメーター \"{0}\" は無効です。" },
            {
                    INV_INVALID_DIST_MODE,
                    "Distribution Mode パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_PRIORITY,
                    "Priority パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_SEND_TIMEOUT,
                    "Send Timeout パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_RESULT_TIMEOUT,
                    "Result Timeout パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_NOTIFY_INTERVAL,
                    "Notify Interval パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_SEND_TIMEOUT_UNIT,
                    "Send Timeout Unit パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_RESULT_TIMEOUT_UNIT,
                    "Result Timeout Unit パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_NOTIFY_INTERVAL_UNIT,
                    "Notify Interval Unit パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_DEADLINE,
                    "Deadline パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_FORCE,
                    "Force パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_IGNORE,
                    "Ignore パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_WAKE_ON_LAN,
                    "Wake On Lan パラメーターに指定した値が無効です。" },
            { INV_INVALID_ROAM_EP,
                    "Roaming EP パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_PARMS_FOR_EXEC,
                    "操作 {0} を実行するために指定したパラメーターが無効です。" },
            {
                    INV_OPERATION_FAILED,
                    "操作 \"{0}\" は失敗しました。 詳細については、配布のログを参照してください。" },
            {
                    INV_INVALID_TARGET,
                    "指定されたターゲットが定義されていないか、あるいは操作により必要とされるタイプと一致しません。" },
            {
                    INV_TARGETS_ALL_INVALID,
                    "要求された操作では、指定されたターゲットはどれも無効です。" },
            {
                    INV_DIST_MGR_NOT_FOUND,
                    "配布マネージャーを検出できなかったので、要求されたコントロール・コマンドは実行されませんでした。" },
            {
                    INV_DIST_MGR_CMD_FAILED,
                    "要求されたコントロール・コマンドを実行中に、配布マネージャーが例外を戻しました。" },
            {
                    INV_NO_MDIST_GUI,
                    "配布マネージャー・インターフェースを立ち上げていた時に、エラーが起こりました。" },
            {
                    INV_DATA_SOURCE_INVALID,
                    "パラメーター From Depot、Disposable、From FileServer、FromCD の組み合わせが無効です。" },
            {
                    INV_INVALID_MANDATORY_DATE,
                    "Mandatory Date パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_ESCALATE_DATE,
                    "Escalate Date パラメーターに指定した値が無効です。" },
            {
                    INV_MISMATCH_DATE_MESSAGE,
                    "メッセージの数が日付の長さと異なっています。" },
            {
                    INV_INVALID_RELATIVE_DEADLINE,
                    "Default Deadline パラメーターに指定した値が無効です。" },
            {
                    INV_INVALID_FORCE_MANDATORY,
                    "Force Mandatory パラメーターに指定した値が無効です。" },
            {
                    INV_NO_LENIENT_ATTRIBUTE,
                    "1 つ以上のターゲットは現在、ソフトウェア・パッケージ「{0}」が入っているプロファイル・マネージャーのサブスクライバーではありません。" },
            {
                    INV_INVALID_LENIENT_DISTRIBUTION,
                    "条件の緩やかな配布 (Lenient Distribution) パラメーターに指定した値が無効です。" },
            { INV_INVALID_MOBILE_HIDDEN,
                    "「モバイル非表示」パラメーターに指定された値が無効です。" },
            { INV_ABSOLUTE_AND_RELATIVE_DEADLINE,
                    "相対締切と絶対締切を指定することはできません。 許可される値は 1 つだけです。" },
            { INV_NO_TRM,
        	    "APM は ResourceManager オブジェクトを取得できません。 TRM が現在インストールされているかどうかを確認してください。"},
            { INV_TRM_FAILURE,
        	    "APM がターゲット情報を TRM から検索中にエラーが起こりました。 TRM が現在インストールされているかどうかを確認してください。"}

    };

    /**
     * ListResourceBundle calls this the first time any key is looked up and copies the rows into
     * its own map. Because the array itself is returned and the map is built only once, later
     * changes to contents_ do not reach a bundle that is already loaded.
     */
    public Object[][] getContents() {
        return contents_;
    }
}
