/*
 * Supplies the Japanese labels and messages for the software distribution scheduling plugin
 * through the standard java.util.ResourceBundle mechanism, where the _ja suffix lets
 * ResourceBundle.getBundle choose this class for a Japanese locale. Each public constant is a
 * lookup key whose value is the same as its own name, and the private table pairs those keys with
 * the translated text. Callers fetch a string by key with getString, and for texts that hold {0}
 * or {1} they fill the slots, usually with java.text.MessageFormat. At runtime the base class
 * calls getContents once to build its lookup map, and every later getString call reads from that
 * map.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, so it needs a public no-argument
 * constructor, which the implicit default constructor provides. A key missing from this table is
 * looked up in the parent bundles, and getString throws MissingResourceException if none of them
 * has it.
 */
public class SoftwareDistributionSchedulingResources_ja extends ListResourceBundle {
    /**
     * Holds legal notice text inside the class. It is not a row in the table, so no getString call
     * can return it.
     */
    public static String bin_copyright =
       "\n\nLicensed Materials - Property of Example Vendor \n" +
       "5698-SWD \n" +
       "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
       "US Government Users Restricted Rights - Use, duplication or \n" +
       "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * The keys from here down to the software package key are short names for operations and
     * objects, used as labels. Their texts have no placeholders, so callers can show them as they
     * are, without formatting.
     */
    public static final String SWD_SOFTWAREDISTRIBUTION = "SWD_SOFTWAREDISTRIBUTION";
    public static final String SWD_INSTALL = "SWD_INSTALL";
    public static final String SWD_REMOVE  = "SWD_REMOVE";
    public static final String SWD_ACCEPT  = "SWD_ACCEPT";
    public static final String SWD_COMMIT  = "SWD_COMMIT";
    public static final String SWD_UNDO    = "SWD_UNDO";
    public static final String SWD_LOAD    = "SWD_LOAD";
    public static final String SWD_UNLOAD  = "SWD_UNLOAD";
    public static final String SWD_SEND    = "SWD_SEND";
    public static final String SWD_RETRIEVE  = "SWD_RETRIEVE";
    public static final String SWD_DELETE  = "SWD_DELETE";

    /**
     * The label for the data moving operation. Like the operation names above it, it is a plain
     * label with no arguments.
     */
    public static final String SWD_DATA_MOVING = "SWD_DATA_MOVING";

    public static final String SWD_SOFTWAREPACKAGE = "SWD_SOFTWAREPACKAGE";

    /**
     * Error message keys start here. The table is built from these constants, so editing a
     * constant's string changes the lookup key itself. A caller that still passes the old literal
     * would then get MissingResourceException unless a parent bundle still holds that key.
     */
    public static final String SWD_UNSUPP_OP = "SWD_UNSUPP_OP";
    /**
     * The message for this key has one slot, {0}, which the text uses for the operation name. The
     * same pattern holds for the target list, missing package and base package keys that name an
     * operation.
     */
    public static final String SWD_PARAMETERS_NULL = "SWD_PARAMETERS_NULL";
    public static final String SWD_SP_MISSING = "SWD_SP_MISSING";
    public static final String SWD_SP_INVALID = "SWD_SP_INVALID";
    public static final String SWD_BASE_SP_INVALID = "SWD_BASE_SP_INVALID";
    public static final String SWD_PARM_NAME_NOT_STRING = "SWD_PARM_NAME_NOT_STRING";
    public static final String SWD_PARM_VALUE_NOT_STRING = "SWD_PARM_VALUE_NOT_STRING";
    /**
     * This message is the only one with two slots, and they are in reverse order: {0} is the
     * parameter name and {1} is the operation. For example, formatting it with the arguments
     * "Priority" and "install" puts "install" in the operation slot and "Priority" in the quoted
     * parameter slot.
     */
    public static final String SWD_UNSUPP_PARM = "SWD_UNSUPP_PARM";
    /**
     * The message for this key names three parameters whose values conflict with each other, not
     * one bad value. It has no slots, so the caller cannot say which of the three caused the
     * conflict.
     */
    public static final String SWD_REBOOT_NOT_ALLOWED = "SWD_REBOOT_NOT_ALLOWED";
    public static final String SWD_AUTO_ACCEPT_NOT_ALLOWED = "SWD_AUTO_ACCEPT_NOT_ALLOWED";
    public static final String SWD_INVALID_TRANX = "SWD_INVALID_TRANX";
    public static final String SWD_INVALID_REBOOT = "SWD_INVALID_REBOOT";
    public static final String SWD_INVALID_UNDO = "SWD_INVALID_UNDO";
    public static final String SWD_INVALID_DIST_MODE = "SWD_INVALID_DIST_MODE";
    public static final String SWD_INVALID_PRIORITY = "SWD_INVALID_PRIORITY";
    public static final String SWD_INVALID_SEND_TIMEOUT = "SWD_INVALID_SEND_TIMEOUT";
    public static final String SWD_INVALID_RESULT_TIMEOUT = "SWD_INVALID_RESULT_TIMEOUT";
    public static final String SWD_INVALID_NOTIFY_INTERVAL = "SWD_INVALID_NOTIFY_INTERVAL";
    public static final String SWD_INVALID_SEND_TIMEOUT_UNIT = "SWD_INVALID_SEND_TIMEOUT_UNIT";
    public static final String SWD_INVALID_RESULT_TIMEOUT_UNIT = "SWD_INVALID_RESULT_TIMEOUT_UNIT";
    public static final String SWD_INVALID_NOTIFY_INTERVAL_UNIT = "SWD_INVALID_NOTIFY_INTERVAL_UNIT";
    public static final String SWD_INVALID_DEADLINE = "SWD_INVALID_DEADLINE";
    public static final String SWD_INVALID_FORCE = "SWD_INVALID_FORCE";
    public static final String SWD_INVALID_WAKE_ON_LAN = "SWD_INVALID_WAKE_ON_LAN";
    public static final String SWD_INVALID_MOBILE_HIDDEN = "SWD_INVALID_MOBILE_HIDDEN";
    /**
     * The message tells the user that only one of the relative and absolute deadlines may be
     * given. It has no slots to name the values that were supplied.
     */
    public static final String SWD_ABSOLUTE_AND_RELATIVE_DEADLINE = "SWD_ABSOLUTE_AND_RELATIVE_DEADLINE";
    public static final String SWD_INVALID_ROAM_EP = "SWD_INVALID_ROAM_EP";
    public static final String SWD_INVALID_IGNORE = "SWD_INVALID_IGNORE";
    public static final String SWD_INVALID_FROM_CD = "SWD_INVALID_FROM_CD";
    public static final String SWD_INVALID_FROM_FILESERVER = "SWD_INVALID_FROM_FILESERVER";
    public static final String SWD_INVALID_AUTO_ACCEPT = "SWD_INVALID_AUTO_ACCEPT";
    public static final String SWD_INVALID_AUTO_COMMIT = "SWD_INVALID_AUTO_COMMIT";
    public static final String SWD_INVALID_FROM_DEPOT = "SWD_INVALID_FROM_DEPOT";
    public static final String SWD_INVALID_DISPOSABLE = "SWD_INVALID_DISPOSABLE";
    /**
     * This constant is declared after the parameter-value keys, but in the table its row comes
     * right after the parameters-null row. Row order in the table does not affect lookup.
     */
    public static final String SWD_TARGET_LIST_NULL = "SWD_TARGET_LIST_NULL";
    public static final String SWD_SP_NOT_EXISTING = "SWD_SP_NOT_EXISTING";
    public static final String SWD_BASE_SP_NOT_EXISTING = "SWD_BASE_SP_NOT_EXISTING";
    public static final String SWD_DIST_MODE_NOT_ALLOWED = "SWD_DIST_MODE_NOT_ALLOWED";
    public static final String SWD_SP_NOT_IMPORTED = "SWD_SP_NOT_IMPORTED";
    public static final String SWD_INVALID_PARMS_FOR_EXEC = "SWD_INVALID_PARMS_FOR_EXEC";
    public static final String SWD_EXEC_MODE_INVALID = "SWD_EXEC_MODE_INVALID";
    public static final String SWD_INVALID_UNDO_TRANX = "SWD_INVALID_UNDO_TRANX";
    /**
     * The message for this key puts the operation name in quotes in slot {0} and refers the user
     * to the Software Distribution log for details.
     */
    public static final String SWD_OPERATION_FAILED = "SWD_OPERATION_FAILED";
    public static final String SWD_INVALID_TARGET = "SWD_INVALID_TARGET";
    public static final String SWD_TARGETS_ALL_INVALID = "SWD_TARGETS_ALL_INVALID";
    public static final String SWD_SOURCE_HOST_MISSING = "SWD_SOURCE_HOST_MISSING";
    public static final String SWD_DM_SP_NOT_EXISTING = "SWD_DM_SP_NOT_EXISTING";
    public static final String SWD_INVALID_SOURCE_HOST = "SWD_INVALID_SOURCE_HOST";
    public static final String SWD_INVALID_EP_SOURCE_HOST = "SWD_INVALID_EP_SOURCE_HOST";
    public static final String SWD_INVALID_DM_SOURCE_HOST = "SWD_INVALID_DM_SOURCE_HOST";
    public static final String SWD_INVALID_CODE_PAGE_TX = "SWD_INVALID_CODE_PAGE_TX";
    public static final String SWD_INVALID_RECURSIVE_TX = "SWD_INVALID_RECURSIVE_TX";
    public static final String SWD_INVALID_SW_DEP_SPEC = "SWD_INVALID_SW_DEP_SPEC";
    public static final String SWD_INVALID_SW_DEP      = "SWD_INVALID_SW_DEP";
    public static final String SWD_DIST_MGR_NOT_FOUND = "SWD_DIST_MGR_NOT_FOUND";
    public static final String SWD_DIST_MGR_CMD_FAILED = "SWD_DIST_MGR_CMD_FAILED";
    public static final String SWD_NO_MDIST_GUI = "SWD_NO_MDIST_GUI";
    /**
     * The message for this key is about a combination of four data-source parameters. The
     * single-parameter keys for those four flags report an invalid value for one parameter only.
     */
    public static final String SWD_DATA_SOURCE_INVALID = "SWD_DATA_SOURCE_INVALID";
    public static final String SWD_INVALID_MANDATORY_DATE = "SWD_INVALID_MANDATORY_DATE";
    public static final String SWD_INVALID_ESCALATE_DATE = "SWD_INVALID_ESCALATE_DATE";
    public static final String SWD_MISMATCH_DATE_MESSAGE = "SWD_MISMATCH_DATE_MESSAGE";
    public static final String SWD_INVALID_DEPENDENCY_CHECK = "SWD_INVALID_DEPENDENCY_CHECK";
    public static final String SWD_INVALID_RELATIVE_DEADLINE = "SWD_INVALID_RELATIVE_DEADLINE";
    public static final String SWD_INVALID_FORCE_MANDATORY = "SWD_INVALID_FORCE_MANDATORY";
    public static final String SWD_UNAUTHORIZED = "SWD_UNAUTHORIZED";
    /**
     * The message for this key has one slot, {0}, filled with the name of the software package
     * that the profile manager contains.
     */
    public static final String SWD_NO_LENIENT_ATTRIBUTE = "SWD_NO_LENIENT_ATTRIBUTE";
    public static final String SWD_INVALID_LENIENT_DISTRIBUTION = "SWD_INVALID_LENIENT_DISTRIBUTION";
    /**
     * The two resource manager keys carry messages that tell the user to check the resource
     * manager installation. Neither message has a slot.
     */
    public static final String SWD_NO_TRM = "SWD_NO_TRM";
    public static final String SWD_TRM_FAILURE = "SWD_TRM_FAILURE";
    public static final String SWD_INVALID_ENABLE_NOTIFICATION = "SWD_INVALID_ENABLE_NOTIFICATION";
    public static final String SWD_INVALID_ALLOW_DEFER   = "SWD_INVALID_ALLOW_DEFER";
    public static final String SWD_INVALID_ALLOW_REJECT = "SWD_INVALID_ALLOW_REJECT";
    public static final String SWD_INVALID_DEFAULT_ACTION = "SWD_INVALID_DEFAULT_ACTION";
    public static final String SWD_INVALID_DEFAULT_TIMEOUT = "SWD_INVALID_DEFAULT_TIMEOUT";
    public static final String SWD_INVALID_DEFAULT_TIMEOUT_UNIT = "SWD_INVALID_DEFAULT_TIMEOUT_UNIT";
    public static final String SWD_INVALID_ENABLE_MULTICAST = "SWD_INVALID_ENABLE_MULTICAST";
    public static final String SWD_INVALID_RETRY_UNICAST = "SWD_INVALID_RETRY_UNICAST";
    public static final String SWD_MIDST2_RIM_NOT_FOUND = "SWD_MIDST2_RIM_NOT_FOUND";
    public static final String SWD_FAILED_CHECKS = "SWD_FAILED_CHECKS";
    /**
     * A general invalid-value message whose only slot {0} takes the parameter name. The
     * parameter-specific keys above carry the name fixed in their text instead.
     */
    public static final String SWD_INVALID_PARAMETER_VALUE = "SWD_INVALID_PARAMETER_VALUE";
    public static final String SWD_NO_VALID_POLICY_REGION = "SWD_NO_VALID_POLICY_REGION";

    /**
     * The three keys from here put the parameter names CLType, CLMaxLoginAllowed and
     * CLDisableShutdown fixed in their text, with no slots. The message for the maximum logins key
     * states the allowed range: -1 or greater.
     */
    public static final String SWD_INVALID_DP_TYPE="SWD_INVALID_DP_TYPE";
    public static final String SWD_INVALID_DP_MAX_LOGIN_ALLOWED="SWD_INVALID_DP_MAX_LOGIN_ALLOWED";
    public static final String SWD_INVALID_DP_SHUTDOWN_DISABLED="SWD_INVALID_DP_SHUTDOWN_DISABLED";

    /**
     * Returns the same static array on every call, without copying it. ListResourceBundle calls
     * this method the first time a lookup is made and copies the rows into its own map, so changes
     * made to the array after that point do not appear in lookups on that bundle instance.
     */
    public Object[][] getContents()
    {
       // When ListResourceBundle builds its map from these rows, it throws NullPointerException
       // for any row whose key or value is null. Every row below therefore needs a non-null String
       // key and non-null text.
       return contents_;
    }

    /**
     * Each row is a {key, text} pair. If two rows had the same key, the later row would overwrite
     * the earlier one in the lookup map. Texts with {n} slots are meant for MessageFormat, which
     * treats a single quote as a quoting character, so any apostrophe added to such a text has to
     * be doubled; the 「」 brackets used here are ordinary characters. The comma after the last row
     * is legal in a Java array initializer.
     */
    private static final Object[][] contents_ =
    {
	{SWD_SOFTWAREDISTRIBUTION, "Software Distribution"},
	{SWD_INSTALL, "インストール"},
	{SWD_REMOVE, "除去"},
	{SWD_ACCEPT, "受け入れ"},
	{SWD_COMMIT, "コミット"},
	{SWD_UNDO, "やり直し"},
	{SWD_LOAD, "ロード"},
	{SWD_UNLOAD, "アンロード"},
	{SWD_SEND, "送信"},
	{SWD_RETRIEVE, "検索"},
	{SWD_DELETE, "削除"},
	{SWD_DATA_MOVING, "データ移動"},
	{SWD_SOFTWAREPACKAGE, "ソフトウェア・パッケージ"},
        {SWD_UNSUPP_OP, "要求された操作 \"{0}\" は、Software Distribution によってサポートされていません"},
        {SWD_PARAMETERS_NULL, "パラメーターが操作 {0} に指定されていません。"},
        {SWD_TARGET_LIST_NULL, "ターゲット・リストが操作 {0} に指定されていません。"},
        {SWD_SP_MISSING, "ソフトウェア・パッケージ名の必須パラメーターが指定されていません。"},
        {SWD_SP_INVALID, "ソフトウェア・パッケージ名が無効です。"},
        {SWD_BASE_SP_INVALID, "デルタ・インストールの基本ソフトウェア・パッケージ名が無効です。"},
        {SWD_EXEC_MODE_INVALID, "操作 \"{0}\" に指定された実行モードがパッケージ属性と矛盾しています。"},
        {SWD_SP_NOT_EXISTING, "指定されたソフトウェア・パッケージが存在しないために、操作 {0} を実行できません。"},
        {SWD_BASE_SP_NOT_EXISTING, "デルタ・インストールに指定された基本パッケージが存在しないために、操作 {0} を実行できません。"},
        {SWD_DM_SP_NOT_EXISTING, "データ移動のソフトウェア・パッケージが存在しないために、操作{0}を実行できません。"},
        {SWD_DIST_MODE_NOT_ALLOWED, "要求された配布モードがソフトウェア・パッケージの構築で適用されないので、操作{0}を実行できません。"},
        {SWD_SP_NOT_IMPORTED, "指定されたソフトウェア・パッケージがインポートされていないために、操作 {0} を実行できません。"},
        {SWD_PARM_NAME_NOT_STRING, "パラメーター名を読み取ることはできません。"},
        {SWD_PARM_VALUE_NOT_STRING, "パラメーター値を読み取ることはできません。"},
        {SWD_UNSUPP_PARM, "操作 {1} では、パラメーター \"{0}\" は無効です。"},
        {SWD_REBOOT_NOT_ALLOWED, "「自動コミット」、「トランザクション」、および「リブート」パラメーターの値が整合していません。"},
        {SWD_AUTO_ACCEPT_NOT_ALLOWED, "「自動受諾」および「やり直し」パラメーターの値が整合していません。"},
        {SWD_INVALID_TRANX, "Transactional パラメーターに指定した値が無効です。"},
        {SWD_INVALID_UNDO_TRANX, "パッケージ属性 \"undoable\" の値が「トランザクション」パラメーターの値と不整合です。"},
        {SWD_INVALID_REBOOT, "Reboot パラメーターに指定した値が無効です。"},
        {SWD_INVALID_UNDO, "Undo パラメーターに指定した値が無効です。"},
        {SWD_INVALID_DIST_MODE, "Distribution Mode パラメーターに指定した値が無効です。"},
        {SWD_INVALID_PRIORITY, "Priority パラメーターに指定した値が無効です。"},
        {SWD_INVALID_SEND_TIMEOUT, "Send Timeout パラメーターに指定した値が無効です。"},
        {SWD_INVALID_RESULT_TIMEOUT, "Result Timeout パラメーターに指定した値が無効です。"},
        {SWD_INVALID_NOTIFY_INTERVAL, "Notify Interval パラメーターに指定した値が無効です。"},
        {SWD_INVALID_SEND_TIMEOUT_UNIT, "Send Timeout Unit パラメーターに指定した値が無効です。"},
        {SWD_INVALID_RESULT_TIMEOUT_UNIT, "Result Timeout Unit パラメーターに指定した値が無効です。"},
        {SWD_INVALID_NOTIFY_INTERVAL_UNIT, "Notify Interval Unit パラメーターに指定した値が無効です。"},
        {SWD_INVALID_DEADLINE, "Deadline パラメーターに指定した値が無効です。"},
        {SWD_INVALID_FORCE, "Force パラメーターに指定した値が無効です。"},
        {SWD_INVALID_IGNORE, "Ignore パラメーターに指定した値が無効です。"},
        {SWD_INVALID_WAKE_ON_LAN, "Wake On Lan パラメーターに指定した値が無効です。"},
        {SWD_INVALID_ROAM_EP, "Roaming EP パラメーターに指定した値が無効です。"},
        {SWD_INVALID_FROM_CD, "From CD パラメーターに指定した値が無効です。"},
        {SWD_INVALID_FROM_FILESERVER, "From Fileserver パラメーターに指定した値が無効です。"},
        {SWD_INVALID_AUTO_ACCEPT, "Auto-accept パラメーターに指定した値が無効です。"},
        {SWD_INVALID_AUTO_COMMIT, "Auto-commit パラメーターに指定した値が無効です。"},
        {SWD_INVALID_FROM_DEPOT, "From Depot パラメーターに指定した値が無効です。"},
        {SWD_INVALID_DISPOSABLE, "Disposable パラメーターに指定した値が無効です。"},
        {SWD_INVALID_PARMS_FOR_EXEC, "操作 {0} を実行するために指定したパラメーターが無効です。"},
        {SWD_OPERATION_FAILED, "操作 \"{0}\" は失敗しました。 詳しくは、Software Distribution のログを参照してください。"},
        {SWD_INVALID_TARGET, "ターゲットが指定されていないか、あるいは指定されたタイプが操作の要件と一致しません。"},
        {SWD_INVALID_SW_DEP, "ソフトウェア依存関係が無効なソフトウェア・パッケージ名で指定されました。"},
        {SWD_INVALID_SW_DEP_SPEC, "ソフトウェア依存関係が無効なタイプで指定されました。"},
        {SWD_INVALID_CODE_PAGE_TX, "Code Page Translation パラメーターに指定した値が無効です。"},
        {SWD_INVALID_RECURSIVE_TX, "「再帰的」パラメーターに指定された値が無効です。"},
        {SWD_INVALID_SOURCE_HOST, "指定されたソース・ホスト発信元ホストが定義されていないか、あるいは操作により必要とされるタイプと一致しません。"},
        {SWD_INVALID_EP_SOURCE_HOST, "指定されたエンドポイント発信元データが定義されていないか、あるいは操作により必要とされるタイプと一致しません。"},
        {SWD_INVALID_DM_SOURCE_HOST, "指定された DM ソース・ホストが定義されていないか、あるいは操作により必要とされるタイプと一致しません。"},
        {SWD_TARGETS_ALL_INVALID, "要求された操作では、指定されたターゲットはどれも無効です。"},
        {SWD_SOURCE_HOST_MISSING, "必須パラメーター「発信元ホスト」が指定されていません。"},
        {SWD_DIST_MGR_NOT_FOUND, "配布マネージャーを検出できなかったので、要求されたコントロール・コマンドは実行されませんでした。"},
        {SWD_DIST_MGR_CMD_FAILED, "要求されたコントロール・コマンドを実行中に、配布マネージャーが例外を戻しました。"},
        {SWD_NO_MDIST_GUI, "配布マネージャー・インターフェースを立ち上げていた時に、エラーが起こりました。"},
        {SWD_DATA_SOURCE_INVALID, "パラメーター From Depot、Disposable、From FileServer、FromCD の組み合わせが無効です。"},
        {SWD_INVALID_MANDATORY_DATE, "Mandatory Date パラメーターに指定した値が無効です。"},
        {SWD_INVALID_ESCALATE_DATE, "Escalate Date パラメーターに指定した値が無効です。"},
        {SWD_MISMATCH_DATE_MESSAGE, "メッセージの数が日付の数と異なっています。"},
        {SWD_INVALID_DEPENDENCY_CHECK, "Dependency Check パラメーターに指定した値が無効です。"},
        {SWD_INVALID_RELATIVE_DEADLINE, "Default Deadline パラメーターに指定した値が無効です。"},
        {SWD_INVALID_FORCE_MANDATORY, "Force Mandatory パラメーターに指定した値が無効です。"},
        {SWD_UNAUTHORIZED, "ユーザーには、この操作の実行を許可されていません。"},
        {SWD_NO_LENIENT_ATTRIBUTE, "1 つ以上のターゲットは現在、ソフトウェア・パッケージ \"{0}\" が入っているプロファイル・マネージャーのサブスクライバーではありません。"},
        {SWD_INVALID_LENIENT_DISTRIBUTION, "条件の緩やかな配布 (Lenient Distribution) パラメーターに指定した値が無効です。"},
        {SWD_INVALID_MOBILE_HIDDEN, "「モバイル非表示」パラメーターに指定された値が無効です。"},
        {SWD_ABSOLUTE_AND_RELATIVE_DEADLINE, "相対および絶対の両方の締切を指定することはできません。 許可される値は 1 つだけです。"},
        {SWD_NO_TRM, "Activity Planner は ResourceManager オブジェクトを取得できません。 リソース・マネージャーが正常にインストールされているか確認してください。"},
        {SWD_TRM_FAILURE, "Activity Planner がリソース・マネージャーからターゲット情報を取得中にエラーが発生しました。 リソース・マネージャーが正常にインストールされているか確認してください。"},
        {SWD_MIDST2_RIM_NOT_FOUND, "MDist2 RIM オブジェクトが存在しません。 操作は実行できません。"},
        {SWD_INVALID_ENABLE_NOTIFICATION, "「通知の使用可能化」パラメーターに指定された値が無効です。"},
        {SWD_INVALID_ALLOW_DEFER, "「据え置き許可」パラメーターに指定された値が無効です。"},
        {SWD_INVALID_ALLOW_REJECT, "「拒否許可」パラメーターに指定された値が無効です。"},
        {SWD_INVALID_DEFAULT_ACTION, "「デフォルト・アクション」パラメーターに指定された値が無効です。"},
        {SWD_INVALID_DEFAULT_TIMEOUT, "「デフォルト・タイムアウト」パラメーターに指定された値が無効です。"},
        {SWD_INVALID_DEFAULT_TIMEOUT_UNIT, "「デフォルト・タイムアウト単位」パラメーターに指定された値が無効です。"},
        {SWD_INVALID_ENABLE_MULTICAST, "「マルチキャストの使用可能化」パラメーターに指定された値が無効です。"},
        {SWD_INVALID_RETRY_UNICAST, "「ユニキャストの再試行」パラメーターに指定された値が無効です。"},
        {SWD_FAILED_CHECKS, "検査が失敗したために、要求した操作は実行されません。"},
        {SWD_NO_VALID_POLICY_REGION, "ResourceGroup リソースで有効な PolicyRegion オブジェクトが見つかりませんでした。 このリソースの管理と専用のデフォルト・ポリシーの定義がポリシー・リージョン・レベル行われているか確認してください。"},
        {SWD_INVALID_PARAMETER_VALUE, "パラメーター \"{0}\" に指定した値は無効です。"},
        {SWD_INVALID_DP_TYPE, "パラメーター \"CLType\" に指定した値は無効です。"},
        {SWD_INVALID_DP_MAX_LOGIN_ALLOWED, "パラメーター \"CLMaxLoginAllowed\" に指定した値は無効です。 この値は -1 以上でなければなりません。"},
        {SWD_INVALID_DP_SHUTDOWN_DISABLED, "パラメーター \"CLDisableShutdown\" に指定した値は無効です。"},
    };

};
