/*
 * Supplies Japanese display text for the inventory plugin's dialogs as a ListResourceBundle, where
 * each row of the contents table pairs a lookup key with its translated label or message. When
 * ResourceBundle.getBundle resolves the InvNLSResources family for a Japanese locale, it picks
 * this class by its _ja suffix, reads getContents and builds its key map from the rows. Callers
 * then fetch strings with getString, and keys not found here go to the parent bundle in the chain.
 */
package com.syrerio.apm.plugin.inv;

import java.util.ListResourceBundle;

public class InvNLSResources_ja extends ListResourceBundle {
/**
 * Source-control identification string; it is not a table row, so no key lookup returns it.
 */
private static final String sccsId = "@(#)03       1.30  nls/LP/APM_UI/ja/src/com/syrerio/apm/plugin/inv/InvNLSResources_ja.java, tio_l10n_ja, l10n_tio_dev 10/4/06 11:11:53";


     /**
      * Legal notice kept in the compiled class; it sits outside contents, so getString cannot
      * reach it.
      */
     public static final String  bin_copyright		= "\n\nLicensed Materials - Property of IBM \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM \nCorporation.\n\n" ;


	/**
	 * Each row must be a two-element array holding a non-null String key and a non-null value, or
	 * building the lookup map throws. When a key repeats, as DistributionMode does here with
	 * identical text, the later row replaces the earlier one. The embedded \n breaks set where
	 * long messages wrap.
	 */
	static final Object[][] contents = {

	{ "TargetProfile",		"インベントリー・プロファイル名" },
	{ "TargetEndpoint",  "Endpoint Label" },
	{ "NameIP",		"インベントリー・プロファイル" },
	{ "FileNotExists", "誤った値が「管理対象ノード」または「ファイルへの\nパス」のいずれかのパラメーターに指定されていました。\n 指定された管理対象ノードおよびファイル名が存在して\nいて、正しく指定されていることを確認してください。" },
	{ "InventoryScanTitle",		"インベントリー・スキャン" },
	{ "ErrorProfileTarget", "プロファイル名とエンドポイント・ターゲットの指定が必要です" },
	{ "FileName", "ファイル名" },
	{ "General", "一般" },
	{ "Operation", "操作" },
	{ "OperationMode", "動作モード" },
	{ "IncorrectRelDeadline", "指定された締め切りが無効です (分が 0-59 の範囲にありません)" },
	{ "MDist", "配布オプション" },
	{ "Label", "ラベル" },
	{ "Priority", "優先順位" },
	{ "DepotOptions", "デポ・オプション" },
	{ "Low", "低" },
	{ "Medium", "中" },
	{ "High", "高" },
	{ "Dependency", "依存関係" },
	{ "Month", "月" },
	{ "Day", "日" },
	{ "Hour", "時間" },
	{ "Minute", "分" },
	{ "Disposable", "処分可能" },
	{ "FromDepot", "デポから" },
	{ "TimeoutSettings", "タイムアウト設定" },
	{ "Deadline", "締め切り" },
	{ "DefaultDeadline", "デフォルト締め切り" },
	{ "AbsoluteDeadline", "絶対締め切り" },
	{ "RelativeDeadline", "相対締め切り" },
	{ "NotificationInterval", "通知間隔" },
	{ "SendTimeout", "送信タイムアウト" },
	{ "ExecutionTimeout", "実行タイムアウト" },
	{ "Days", "日" },
	{ "Years", "年" },
	{ "Hours", "時間" },
	{ "Minutes", "分" },
	{ "Seconds", "秒" },
	{ "FromCD", "CD から" },
	{ "FromFileserver", "ファイル・サーバーから" },
	{ "EndpointManagement", "エンドポイント管理" },
	{ "WakeOnLanEP", "LAN EP でウェイク" },
	{ "RoamingEP", "ローミング EP" },
	{ "OperationModes", "アプリケーション・オプション" },
	{ "DistributionMode", "配布モード" },
	{ "All", "すべて" },
	{ "Source", "ソース" },
	{ "NoChecks", "検査なし" },
	{ "LenientDistribution", "条件の緩やかな配布" },
	{ "Force", "強制" },
	{ "Ignore", "無視" },
	{ "Checks", "検査" },
	{ "Change", "変更" },
	{ "No", "いいえ" },
	{ "Yes", "はい" },
	{ "MobileSettings", "モバイル設定" },
	{ "IncompleteEscalate", "間違った値が「エスカレート日付」か\n「メッセージ」のいずれかのパラメーターに指定されました。" },
	{ "EnableDisconnect", "切断された操作の使用可能化" },
	{ "DistributionNote", "配布の注釈" },
	{ "AddFromFile", "注釈をファイルから追加" },
	{ "DistributionMode", "配布モード" },
	{ "Optional", "オプション" },
	{ "Mandatory", "必須" },
	{ "Hidden", "非表示" },
	{ "MandatoryDate", "必須日付" },
	{ "ForceMandatory", "強制" },
	{ "AbsoluteMandatory", "絶対必須日付" },
	{ "RelativeMandatory", "相対必須日付" },
	{ "AbsoluteEscalate", "絶対エスカレート日付" },
	{ "RelativeEscalate", "相対エスカレート日付" },
	{ "EscalationInfo", "エスカレーション情報" },
	{ "EscalateDate", "エスカレート日付" },
	{ "Message", "メッセージ" },
	{ "Add", "追加" },
	{ "Remove", "除去" },
	{ "Modify", "変更" },
	{ "LoadMessage", "ファイルからのメッセージの追加" },
	{ "ErrorAddMessage", "10 行を超える行を挿入することはできません" },
	{ "HoursOrMinutesEmpty", "時および分フィールドを空にすることはできません" },
	{ "MandatoryDateInvalid", "指定した相対必須日付は無効です" },
	{ "EscalateDateInvalid", "指定された相対エスカレート日付が無効です (分が 0-59 の範囲にありません)" },
	{ "MessageEmpty", "メッセージ・ボックスを空にすることはできません" },
	{ "TargetLabelFilename",		"ファイルへのパス" },
	{ "TargetManagedNode",		"管理対象ノード" },
	{ "AddFromFileTitle",			"ファイルから追加" },
	{ "InventoryTask",	"ディスカバリー構成" },
	{ "TMFOnlyOptions", "TMF のみのオプション" }
	};


	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}


}
