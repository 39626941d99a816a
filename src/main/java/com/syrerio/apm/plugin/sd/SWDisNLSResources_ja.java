/*
 * Supplies Japanese display text for a software distribution plug-in's dialogs. This covers labels
 * for operation, distribution, deadline, notification, multicast and dependency settings, plus
 * validation error messages shown when entered values are rejected. The class hands a fixed table
 * of key/text pairs to the standard ListResourceBundle machinery. That machinery builds a lookup
 * map from the table the first time a key is requested, then answers getString or getObject calls
 * from the map. Callers look text up by key, so every key here must match the key the displaying
 * code asks for.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
 * The _ja suffix is what ResourceBundle.getBundle matches against a Japanese locale. A key missing
 * here is searched for in the parent bundle chain, and if no bundle has it the lookup throws
 * MissingResourceException.
 */
public class SWDisNLSResources_ja extends ListResourceBundle
{
	/**
	 * The notice is a plain static constant outside the table, so no bundle lookup ever returns
	 * it; it can only be read by referencing the field directly.
	 */
	public static final String COPYRIGHT = "\n\n" +
    "Licensed Materials - Property of Sample Vendor " + "\n" +
    "5698-SWD " + "\n" + 
    "(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. " + "\n" +
    "US Government Users Restricted Rights - Use, duplication or " + "\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor." + "\n\n";

    /**
     * Each row is a two-element pair, key first and display text second; keys must be non-null
     * strings and texts non-null, or building the lookup map fails with NullPointerException. Keys
     * are case-sensitive and stay untranslated. When a key repeats, as DistributionMode and
     * AddFromFile do, the later row overwrites the earlier one in the map; here both copies carry
     * identical text, so the result is the same either way. Texts containing \n break across lines
     * when displayed, and terms inside 「」 quote other labels, e.g. IncorrectValues names the label
     * stored under Variables.
     */
    static final Object[][] contents = {

		{"PlugInAccept","受け入れプロパティー"},
	    {"PlugInCommit","コミット・プロパティー"},
	    {"PlugInInstall","インストール・プロパティー"},
	    {"PlugInRemove","アンインストール・プロパティー"},
	    {"PlugInUndo","元に戻すプロパティー"},
	    {"PlugInLoad","パブリッシュ・プロパティー"},
	    {"PlugInUnload","パブリッシュ解除プロパティー"},
	    {"PlugInSendData","送信プロパティー"},
	    {"PlugInRetrieveData","検索プロパティー"},
	    {"PlugInDeleteData","削除プロパティー"},
	    {"PlugInDistribute","配布プロパティー"},
	    {"NameSP", "ソフトウェア・パッケージ"},
	    {"Name", "名前"},
	    {"Version", "バージョン"},
	    {"FileName", "ファイル名"},
	    {"OriginHost", "発信元データ"},
	    {"DestinationHost", "宛先ホスト"},
	    {"LoadDefaults", "デフォルトのロード"},
	    {"General", "一般"},
	    {"Operation", "操作"},
	    {"NameNotValid", "ソフトウェア・パッケージ名が無効です"},
	    {"BasePackageNotValid", "指定された基本パッケージ名が無効です"},
	    {"FileNameNotSpec", "ファイル名を指定しなければなりません"},
	    {"NameOriginNotSpec", "ファイル名および発信元ホストを指定しなければなりません"},
	    {"NameDestinationNotSpec", "ファイル名および宛先ホストを指定しなければなりません"},
	    {"OperationMode", "動作モード"},
	    {"IncorrectValues", "「変数」に指定した値が正しくありません"},
	    {"IncorrectUserVariables", "「ユーザー変数」に指定した値が正しくありません"},
	    {"IncorrectSwDependencies", "「ソフトウェア依存関係」に指定した値が正しくありません"},
	    {"IncorrectRelDeadline", "指定された締め切りが無効です (分が 0-59 の範囲にありません)"},
	    {"FromDepotDeselected","指定したソフトウェア・パッケージがビルドされていないため、FromDepot オプションの選択が解除されました。"},
	    {"IncorrectMaxLoginAllowed", "「許可されるログインの最大数」に指定した値が無効です。 この値は -1 以上の値でなければなりません。"},
	    {"MDist","配布オプション"},
	    {"Label","ラベル"},
	    {"Priority","優先順位"},
	    {"DepotOptions","デポ・オプション"},
	    {"Low","低"},
	    {"Medium","中"},
	    {"High","高"},
	    {"DependencyChecking","依存関係検査"},
	    {"Dependency","依存関係"},
	    {"Month","月"},
	    {"Day","日"},
	    {"Hour","時間"},
	    {"Minute","分"},
	    {"Disposable","処分可能"},
	    {"FromDepot","デポから"},
	    {"TimeoutSettings","タイムアウト設定"},
	    {"Deadline","締め切り"},
	    {"DefaultDeadline","デフォルト締め切り"},
	    {"AbsoluteDeadline","絶対締め切り"},
	    {"RelativeDeadline","相対締め切り"},
	    {"NotificationInterval","通知間隔"},
	    {"SendTimeout","送信タイムアウト"},
	    {"ExecutionTimeout","実行タイムアウト"},
	    {"Days","日"},
	    {"Years","年"},
	    {"Hours","時間"},
	    {"Minutes","分"},
	    {"Seconds","秒"},
	    {"FromCD","CD から"},
	    {"FromFileserver","ファイル・サーバーから"},
	    {"EndpointManagement","エンドポイント管理"},
	    {"WakeOnLanEP","LAN でウェイク・エンドポイント"},
	    {"RoamingEP","ローミング・エンドポイント"},
	    {"MulticastManagement","マルチキャスト管理"},
	    {"EnabledMulticast","マルチキャストの使用可能化"},
		{"RetryUnicast","ユニキャストの再試行"},
	    {"OperationModes","アプリケーション・オプション"},
	    {"DistributionMode","配布モード"},
	    {"MandatorySettings","必須設定"},
	    {"NotificationDate","通知日付"},
	    {"All","すべて"},
	    {"Source","ソース"},
	    {"Repair","修正"},

	    {"NoChecks","検査なし"},
	    {"LenientDistribution","条件の緩やかな配布"},
	    {"Force","強制"},
	    {"Ignore","無視"},
	    {"Checks","検査"},
	    {"Change","変更"},
	    {"DeltaInstall","デルタ・インストール"},
	    {"BasePackage","基本パッケージ"},
	    {"AutoAccept","自動受け入れ"},
	    {"Reboot","リブート・オプション"},
	    {"No","いいえ"},
	    {"Yes","はい"},
	    {"IfNecessary","必要時のみ"},
	    {"AutoCommit","自動コミット"},
	    {"IfPossible","可能な場合"},
	    {"Transactional","トランザクション"},
	    {"AutoReboot","自動リブート"},
	    {"Automation","自動操作"},
	    {"ByteLevelDiffer","バイト・レベル相違検出"},
	    {"Undoable","取り消し可能"},
	    {"Variables","変数"},
	    {"VariablesSp","ソフトウェア・パッケージに定義された変数"},
	    {"VariablesAdditional","ユーザー変数"},
	    {"VariablesName","名前"},
	    {"VariablesValue","値"},
	    {"VariablesAdd","追加"},
	    {"VariablesRemove","除去"},
	    {"DataMovingOptions","データ移動オプション"},
	    {"FilePathAtOrigin","起点のファイル・パス"},
	    {"FilePathAtDestin","宛先のファイル・パス"},
	    {"PreScriptAtOrigin","起点の事前スクリプト"},
	    {"PreScriptAtDestin","宛先の事前スクリプト"},
	    {"PostScriptAtOrigin","起点の事後スクリプト"},
	    {"PostScriptAtDestin","宛先の事後スクリプト"},
	    {"CodePageTrans","コード・ページ変換"},
	    {"Recursive","再帰的"},
	    {"DataOriginEp","データ発信元エンドポイント"},
	    {"DataOriginSh","データ発信元ソース・ホスト"},
	    {"FailOnPostScript","ポストスクリプトで失敗"},
		{"ModifyDestinationPath","宛先パスの変更"},
		{"SoftwareDependencies","ソフトウェア依存関係"},
	    {"SoftwareDependenciesName","名前"},
	    {"SoftwareDependenciesType","タイプ"},
	    {"SoftwareDependenciesAdd","追加"},
	    {"SoftwareDependenciesRemove","除去"},
	    {"PREREQ","インストール済み"},
		{"EXREQ","未インストール"},
	    {"MobileSettings","モバイル設定"},
	    {"EnableDisconnect","切断された操作の使用可能化"},
	    {"DistributionNote","配布の注釈"},
	    {"AddFromSp","ソフトウェア・パッケージ・オブジェクトからの注釈の追加"},
	    {"AddFromFile","注釈をファイルから追加"},
	    {"AddFromSpo","注釈を SPO から追加"},

		{"DistributionMode", "配布モード"},
		{"Optional", "オプション"},
		{"Mandatory", "必須"},
		{"Hidden", "非表示"},
		{"MandatoryDate", "必須日付"},
		{"ForceMandatory", "強制"},
		{"AbsoluteMandatory", "絶対必須日付"},
		{"RelativeMandatory","相対必須日付"},
		{"AbsoluteEscalate", "絶対エスカレート日付"},
		{"RelativeEscalate", "相対エスカレート日付"},
		{"EscalationInfo", "エスカレーション情報"},
		{"EscalateDate", "エスカレート日付"},
		{"Message", "メッセージ"},
		{"Add", "追加"},
		{"Remove", "除去"},
		{"Modify", "変更"},
		{"LoadMessage", "ファイルからのメッセージの追加"},

		/* Error messages  */
		{"ErrorAddMessage", "10 行より多く指定することはできません"},
		{"HoursOrMinutesEmpty", "時および分フィールドを空にすることはできません"},
		{"MandatoryDateInvalid", "指定された相対必須時間が無効です (分が 0-59 の範囲にありません)"},
		{"MandatoryDateBeforeNow", "指定された必須時間は無効です (現在時刻より前です)。"},
		{"EscalateDateInvalid", "指定された相対エスカレート時間が無効です (分が 0-59 の範囲にありません)。"},
		{"MessageEmpty", "メッセージ・ボックスを空にすることはできません"},
		
		/* target End Point Settings */
		{"TargetLabelFilename", "ファイルへのパス"},
		{"TargetManagedNode", "管理対象ノード"},

		{"FileNotExists", "誤った値が「管理対象ノード」または「ファイルへの\nパス」のいずれかのパラメーターに指定されていました。\n 指定された管理対象ノードおよびファイル名が存在して\nいて、正しく指定されていることを確認してください。"},
		
		{"AddFromFileTitle", "ファイルから追加"},
		{"ErrorAddFromSP", "このソフトウェア・パッケージに使用可能な記述がありません"},

		{"IncompleteEscalate", "間違った値が「エスカレート日付」か\n「メッセージ」のいずれかのパラメーターに指定されました。"},
		{"UserNotifcationSettings", "ユーザー通知設定"},
		{"EnableUserNotification", "ユーザー通知の使用可能化"},
		{"UserNotificationNote", "ユーザー通知の注釈"},
		{"AddFromFile", "注釈をファイルから追加"},
		{"AllowedAction", "許可されるアクション"},
	    {"AllowDefer", "据え置きを許可"},
	    {"AllowReject", "拒否を許可"},
	    {"DefaultAction", "デフォルト・アクション"},
	    {"Accept", "受け入れ"},
	    {"Reject", "拒否"},
	    {"DefaultTimeout", "デフォルト・タイムアウト"},
	    {"ModifyDestinationPathError", "「宛先パスの変更」が未チェックの状態ではワイルドカードを使用できません"},
	    {"DistributionPlan","並行ログイン"},
	    {"CLType", "タイプ"},
	    {"CLMaxLoginAllowed", "許可される最大ログイン数"},
	    {"CLDisableShutdown", "シャットダウンを不可にする"},
		{"TMFOnlyOptions","TMF のみのオプション"},
		{"TypeNone", "なし"},
		{"TypeFirst", "最初"},
		{"TypeLast", "最後"},
		{"TypeBoth", "両方"},
		{"TypeMiddle", "中間"}

	};

	/**
	 * ListResourceBundle calls this when it first needs its lookup map, not on every getString;
	 * the map is then built once per bundle instance and cached for later lookups.
	 */
	public Object[][] getContents()
	{
        // Returns the static array itself rather than a copy, so every instance of this bundle
        // reads the same rows; entries changed after an instance has built its map are not seen by
        // that instance.
        return contents;
	}
}
