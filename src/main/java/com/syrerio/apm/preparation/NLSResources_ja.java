package com.syrerio.apm.preparation;

import java.util.ListResourceBundle;

/**
 * Japanese texts for the NLSResources bundle family. ResourceBundle.getBundle picks this class for
 * a Japanese locale only because its name is the base name plus the "_ja" suffix in the same
 * package, so renaming or moving it stops that lookup. Keys not listed here are looked up in the
 * parent bundle for the base name, if one exists.
 */
public class NLSResources_ja extends ListResourceBundle
{
    /**
     * The notice is a plain constant, not a row of the contents table, so getString and getObject
     * can never return it. Being a compile-time constant String, it is copied into any class that
     * reads it at compile time.
     */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM \n" +
                                           "5698-SWD \n" +
                                           "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n" +
                                           "US Government Users Restricted Rights - Use, duplication or \n" +
                                           "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

    /**
     * Returns the same static array on every call, not a copy. ListResourceBundle calls this when
     * the bundle is first queried and builds its own key-to-value map from the rows. A null key or
     * value in any row makes that step throw NullPointerException.
     */
    public Object[][] getContents()
    {
        // The rows are read into the lookup map only on the first query, so changes made to the
        // array after that are not seen by a bundle instance that has already loaded.
        // "RemoveButton", "User" and "Overwrite" each appear twice in the table with identical
        // texts. Because the later row wins, editing only the earlier copy of one of those keys
        // has no visible effect.
        return contents;
    }

    /**
     * Each row is a key and its value. Lookup is by exact, case-sensitive key, so keys such as
     * "Search for" must match the caller's text space for space. Row order does not matter, except
     * when a key appears more than once: the later row replaces the earlier one in the lookup map
     * without any error, so a key added again anywhere below overrides what came before. The final
     * modifier fixes only the array reference; the rows themselves can still be changed in place.
     * Texts that begin with an AMN code carry that code as part of the displayed string, so
     * translating or editing them must keep the code intact. Embedded "\n" sequences are the only
     * line breaks these texts get. "TargetSpecTooLong" holds {0} and {1} placeholders that the
     * caller has to fill with the limit and the actual length; if it is passed through
     * java.text.MessageFormat, a literal apostrophe added to that text would need to be doubled.
     * Every value here is a String, so getString works for all keys.
     */
    static final Object[][] contents =
    {
        { "IdentifierTitle" ,                       "アクティビティー・プロパティー" },
        { "IdentifierTypeLabel" ,                   "アプリケーション・タイプ" },
        { "IdentifierSDLabel" ,                     "Software Distribution" },
        { "IdentifierTaskLabel" ,                   "タスク" },
        { "IdentifierLabel" ,                       "ID" },
        { "IdentifierNameLabel" ,                   "アクティビティーの名前" },
        { "IdentifierDescriptionLabel" ,            "アクティビティーの記述" },
        { "IdentifierOnTermination" ,               "終了時" },
        { "IdentifierOperation" ,                   "操作" },
        { "IdentifierProperties" ,                  "プロパティー" },
        { "NameInvalid" ,    					    "AMN4006E  アクティビティー名の指定が必要です" },
        { "NameInvalidForBlanks" ,   		        "AMN4007E  アクティビティー名にはスペースを含めることができません" },
        { "MessageNameAlreadyIn" ,   		        "AMN4008E  指定されたアクティビティー名は既に存在しています。 新規名を指定してください。" },
        { "OperationNotSpecified" ,  		        "AMN4009E  操作の指定が必要です" },
        { "FinalActivityError" ,     		        "AMN4010E  このアクティビティーを最終アクティビティーとして指定することはできません。\n最終アクティビティーは、他のアクティビティーによって条件付けされることはできず、\nまた、他のアクティビティーを条件付けすることもできません。" },
        { "PlanExists" ,                            "AMN4070E  計画はこの名前で既に存在します。" },

        { "AddButton" ,                             "追加" },
        { "SearchButton" ,                          "検索" },
        { "RemoveButton" ,                          "除去" },

        { "AddLabel" ,                              "ターゲットの挿入" },
        { "TitleTarget" ,                           "ターゲット" },
        { "Activity" ,                              "アクティビティーの選択" },
        { "Condition" ,                             "条件 - " },
        { "TitleCondition" ,                        "条件" },
        { "SelectCondition" ,                       "条件タイプの選択" },
        { "ComplAll" ,                              "完了 - すべて" },
        { "ComplTrg" ,                              "完了- ターゲット" },
        { "ComplGtw" ,                              "完了 - ゲートウェイ" },
        { "ComplDpt" ,                              "完了 - デポ" },
        { "SuccAll" ,                               "正常 - すべて" },
        { "SuccTrg" ,                               "正常 - ターゲット" },
        { "SuccGtw" ,                               "正常 - ゲートウェイ" },
        { "SuccDpt" ,                               "正常 - デポ" },
        { "FailAll" ,                               "失敗 - すべて" },
        { "FailTrg" ,                               "失敗 - ターゲット" },
        { "FailGtw" ,                               "失敗 - ゲートウェイ" },
        { "FailDpt" ,                               "失敗 - デポ" },
        { "buttonCompletion",                       "完了" },
        { "buttonSuccess",                          "正常" },
        { "buttonFailure",                          "失敗" },
        { "buttonAll",                              "すべて" },
        { "buttonTarget",                           "ターゲット" },
        { "buttonGateway",                          "GATEWAY" },
        { "buttonDepot" ,                           "デポ" },
        { "buttonClear",                            "クリア" },
        { "buttonEnter",                            "入力" },
        { "buttonAnd",                              "AND" },
        { "buttonOr",                               "OR" },
        { "buttonBracket1",                         "(" },
        { "buttonBracket2",                         ")" },
        { "buttonPercentage",                       "%" },

        { "TargetTitle" ,                      		"ターゲットの選択" },
        { "TargetHeading" ,                    		"ターゲットの検索" },
        { "TargetIncluded" ,                  		"含まれるターゲット" },
        { "TargetExcluded" ,                   		"除外されるターゲット" },
        { "TargetTotalHeading" ,               		"すべてのターゲット" },
        { "TargetLabel" ,                      		"ターゲット選択タイプ" },
        { "TargetList" ,                       		"ターゲット名のリスト" },
        { "ListTarget" ,                       		"ターゲット・リスト" },
        { "TargetFile" ,                       		"ターゲット名のファイル" },
        { "TargetInventory" ,                  		"インベントリー・サブスクライバー" },
        { "TargetPristine" ,                   		"Pristine ターゲット・サブスクライバー" },
        { "PristineTargetTitle" ,              		"Pristine ターゲットの選択" },
        { "TargetQueryLibrary" ,               		"照会ライブラリー・サブスクライバー" },
        { "TargetDirectoryLibrary" ,           		"ディレクトリー照会ライブラリー・サブスクライバー" },
        { "TargetVariables" ,                  		"変数" },
        { "TargetProfile" ,                    		"プロファイル・サブスクライバー" },
        { "TargetTypes" ,                      		"ブラウズするターゲット・タイプ" },
        { "Endpoint" ,                         		"エンドポイント" },
        { "Device" ,                           		"デバイス" },
        { "User" ,                             		"ユーザー" },
        { "ManagedNode" ,                      		"管理対象ノード" },
        { "Unknown" ,                          		"不明" },
        { "TargetSqlPanel" ,                   		"SQL 照会" },
        { "TargetDirectoryPanel" ,             		"LDAP 照会" },
        { "TargetLabelFilename" ,              		"ファイルへのパス" },
        { "TargetLabelSqlName" ,               		"SQL 照会" },
        { "TargetManagedNode" ,                		"管理対象ノード" },
        { "TargetButtonRefresh" ,              		"プレビュー" },
        { "TargetComputation" ,                		"アクティビティー実行時のターゲット解決 " },
        { "HeaderType" ,                       		"タイプ" },
        { "HeaderTargets" ,                    		"ターゲット" },

        { "AvailableVariables",                     "使用可能変数" },
        { "SetVariables",                           "変数の設定" },

        { "InsertButton",                     		"挿入" },
        { "ModifyButton",                     		"変更" },
        { "RemoveButton",                     		"除去" },

        { "NoPreview" ,    							"AMN4011I  挿入された値はプレビュー操作には無効です" },

        { "ExecutionTimeTitle" ,					"実行ウィンドウ" },
        { "ExecutionTimeDay" ,						"曜日" },
        { "ExecutionTimeDaysStart" ,				"開始日" },
        { "ExecutionTimeDaysEnd" ,					"中断日" },
        { "ExecutionTimeStartAt" ,					"開始時刻" },
        { "ExecutionTimeSuspendAt" ,				"中断時刻" },
        { "ExecutionTimeAdd" ,						"追加" },
        { "ExecutionTimeRemove" ,					"除去" },
        { "ExecutionTimeMonday" ,                   "月曜日" },
        { "ExecutionTimeTuesday" ,                  "火曜日" },
        { "ExecutionTimeWednesday" ,                "水曜日" },
        { "ExecutionTimeThursday" ,                 "木曜日" },
        { "ExecutionTimeFriday" ,                   "金曜日" },
        { "ExecutionTimeSaturday" ,                 "土曜日" },
        { "ExecutionTimeSunday" ,                   "日曜日" },
        { "StartTimeAfterEndTime" , 				"AMN4012E  指定された「中断」時刻は「開始」時刻の後でなければなりません" },
        { "StartTimeEqualEndTime" , 				"AMN4013E  「開始」日時と等しい「中断」日時を指定することはできません" },
        { "DuplicateRows" ,  						"AMN4014E  同じ内容の行が挿入されました" },

        { "StopOnErrorError",                       "エラー" },
        { "StopOnErrorFatal",                       "致命的" },
        { "StopOnErrorWarning",                     "警告" },

        { "PropertiesTitle",                        "計画のプロパティー" },
        { "PropertiesTitleForSubmit",               "計画実行依頼パラメーター" },
        { "PropertiesSubmit",                       "実行依頼" },
        { "PropertiesTitleForUpdate",               "パラメーターの更新" },
        { "PropertiesTitleForGenerate",             "リカバリー計画の生成" },
        { "PropertiesCommitUpdate",                 "OK" },
        { "Override",                               "オーバーライド" },
        { "Overwrite",                              "オリジナル計画の上書き" },
        { "Submit",                                 "生成後に即時に実行依頼" },
        { "PropertiesGeneral",                      "一般" },
        { "PropertiesExecutionTime",                "実行時間" },
        { "PropertiesFrequency",                    "頻度" },
        { "PropertiesTarget",                       "ターゲット" },
        { "PropertiesVaribles",                     "変数" },
        { "PropertiesName",                         "名前" },
        { "PropertiesDescription",                  "記述" },
        { "PropertiesPriority",                     "優先順位" },
        { "PropertiesTerminationActivity",          "最終アクティビティー" },
        { "PropertiesMailId",                       "メール ID" },
        { "PropertiesPause",                        "休止状態で実行依頼" },
        { "PropertiesPostNotice",                   "通知のポスト" },
        { "PropertiesNotifyDate",                   "通知日付" },
        { "PropertiesHigh",                         "高" },
        { "PropertiesMedium",                       "中" },
        { "PropertiesLow",                          "低" },
        { "PropertiesStart",                        "次の時刻以前には開始しない" },
        { "PropertiesComplete",                     "次の時刻以降には完了しない" },
        { "PropertiesYear",                         "年" },
        { "PropertiesMonth",                        "月" },
        { "PropertiesDay",                          "日" },
        { "PropertiesHh",                           "時" },
        { "PropertiesMm",                           "分" },
        { "PropertiesSs",                           "秒" },
        { "PropertiesDate",                         "(yy/mm/dd)" },
        { "PropertiesTime",                         "(hh:mm)" },
        { "PropertiesStop",                         "エラーで停止" },
        { "PropertiesCancel",                       "カットオフ時に取り消し" },
        { "PropertiesHours",                        "時間" },
        { "PropertiesMinutes",                      "分" },
        { "PropertiesAbsoluteComplete",             "絶対" },
        { "PropertiesRelativeComplete",             "相対" },
        { "PropertiesRecursion",                    "再帰情報" },
        { "PropertiesNoRecursion",                  "再帰的でない" },
        { "PropertiesDaysWeek",                     "曜日" },
        { "PropertiesDaysMonth",                    "日" },
        { "PropertiesDateInterval",                 "日付間隔" },
        { "PropertiesTimeInterval",                 "時間間隔" },
        { "PropertiesExpiration",                   "有効期限情報" },
        { "PropertiesTargetsResolution",            "ターゲット解決" },
        { "PropertiesExpirationDate",               "有効期限" },

        { "PropertiesStopOnOverlap",                "オーバーラップで停止" },
        { "PropertiesIsCancelPreferredStatus",      "優先最終状況として取り消しを設定する" },

        { "PropertiesStatic",                       "静的" },
        { "PropertiesDynamic",                      "動的" },

        { "VariablesName",                          "名前" },
        { "VariablesValue",                         "値" },
        { "VariablesAdd",                           "追加" },
        { "VariablesRemove",                        "除去" },

        { "SetTargetListHeading",                   "TARGET_LIST の指定" },
        { "SetTargetByList",                        "リスト別" },
        { "SetTargetByFile",                        "ファイル別" },

        { "PlanNameInvalid",                        "AMN4015E  計画名を指定しなければなりません" },

        { "ValueIncorrect",                         "AMN4017E  再帰情報の値が正しくありません" },
        { "RecursionWithComplete",                  "AMN4018W  警告。指定された絶対「次の時刻以降には完了しない」時刻\nはすべての再帰情報インスタンスに使用されます。" },
        { "StartAfterBefore",                       "AMN4019E  「次の時刻以前には開始しない」時刻は「次の時刻以降には完了しない」時刻より前でなければなりません" },
        { "ExirationDateBeforeStart",               "AMN4020E  指定されている「次の時刻以前には開始しない」日付より早い日付を「有効期限」に指定することはできません。" },
        { "ExirationDateBeforeComplete",            "AMN4021E  指定されている「次の時刻以降には完了しない」日付より早い日付を「有効期限」に指定することはできません。" },

        { "VariableValuesIncorrect",                "AMN4003E  「追加の変数」セクションに指定された値が正しくありません。" },
        { "VariableNameIncorrect",                  "AMN4004E  「TARGET_LIST」、「DEPOT_LIST」、または「ORIGINATOR」変数を\n「名前」列に指定することはできません。" },
        { "VariableNameDuplicate",                  "AMN4005E  同じ変数名を複数回使用しました。 別の変数名を入力してください。" },

        { "IncorrectRelativeDate",                  "AMN4022E  指定された相対時刻が無効です (分が 0-59 の範囲にありません)" },
        { "NotIntRelativeDate",                     "このフィールドには英字は無効です。" },
        { "BlankRelativeDate",                      "時分フィールドを空にすることはできません。" },

        { "ChooserPlanLoad",						"計画のロード" },
        { "DeletePlan",							    "計画の削除" },
        { "User",                                   "ユーザー" },
        { "DeleteTemplate",                         "テンプレート" },
        { "DeleteDraft",                            "ドラフト" },
        { "NoPlanSelected",                         "AMN4023W  計画の選択が必要です。" },
        { "ConfirmDelete",                          "本当にこの項目を削除してよろしいですか?" },
        { "SelectAPlan",                            "計画の選択" },
        { "UnableConnectDatabase",                  "AMN4024E  アクティビティー・プラン・データベースへの接続を試みた時にエラーが起こりました。 このアプリケーションはクローズされます。" },
        { "FromExternalFile",						"XML ファイルから" },
        { "EncodingType",							"エンコード・タイプ" },
        { "generated",                              "生成済み" },
        { "ImportTitle",							"インポート" },
        { "SaveAsFileTitle",						"XML ファイルとして保管" },
        { "ImportPlan",								"計画のインポート" },
        { "SavePlan",								"計画の保管" },
        { "Overwrite",								"オリジナル計画の上書き" },
        { "FileNotExists",                          "AMN4025E  誤った値が「管理対象ノード」または「ファイルへの\nパス」のいずれかのパラメーターに指定されていました。\n 管理対象ノードおよびファイル名が存在していて、\n正しく入力されているかどうかを確認してください。" },
        { "FileNoExist",                            "AMN4026E  ファイルが存在しません" },
        { "FileAlreadyExist",                       "AMN4027E  このファイルは既に存在します。 本当に上書きしてよろしいですか?" },
        { "FileXML",								"アクティビティー・プラン定義ファイル (XML)" },
        { "AnySelectedFile",						"AMN4028E  ファイルを選択してください" },
        { "NoEncoding",								"AMN4029E  エンコード・タイプを選択しなければなりません。" },
        { "FileExtension",							"AMN4030E  ファイル拡張子は .xml でなければなりません" },

        {"TargetListTooLong",						"AMN4073E  指定ターゲット・リストは最大許容長さを超えています。 ターゲットをさらに追加するには、ターゲット名のリストが記述されているファイルを使用してください。"},

        {"Template",								"テンプレートとしてインポート"},
        {"Draft",									"ドラフトとしてインポート"},

        { "SortTitle",                              "ソート・アクティビティー" },
        { "SortUp",                                 "上" },
        { "SortDown",                               "下" },
        { "SortInsert",                             "ソート挿入" },
        { "SortName",                               "アクティビティー名" },

        { "LoadImportedPlan",                       "インポートされた計画のロード" },
        { "SelectPlan",                             "実行依頼のための計画の選択" },
        { "AvailablePlan",                          "使用可能な計画テンプレート" },

 { "UpdateBoxTitle", 						       	"トレース・レベルの更新" },
   { "TraceLevel",                                 		"新規トレース・レベルの挿入" },
   { "CurrentLevel",                                 		"現行レベル: " },

 { "SemErr" , 		       		      					"条件には計画で定義されていないアクティビティーが含まれています。 条件を訂正しますか?" },
 { "SynErr" , 		       		      					"条件には構文エラーがあります。 条件を訂正しますか?" },

 { "RecursionWithCompleteAbs" , 					      "AMN4072E  「次の時刻以降には完了しない」の絶対時刻を、\n再帰的計画に対して設定することはできません。" },

  { "TargetSpecTooLong" 		, "AMN4074E  " +
                                    "指定ターゲット・リストは最大許容長さを超えています。\n" +
                                    "この長さは {0} 文字未満にすべきですが、ターゲット・リストの文字長さは {1} です。" },

  { "MissingPluginCm4os" 		, "AMN4075E  " +
                                    "ダイアログ・ボックスのロード中にエラーが起こりました。 Pristine Manager ツールのプラグインがインストールされていない可能性があります。" },

  { "Search" 			, "検索" },
  { "Search for" 		, "検索対象" },
  { "Next" 				, "次へ" },
  { "Stop" 				, "停止" },

    //　計画リクエスト時の事前条件評価を行う
  { "PreEvalCondition" 	, "計画実行依頼時に条件を事前評価する" }

 }; /* 内容の終り */
}
