/*
 * Supplies the Japanese texts and menu mnemonic codes for the activity plan editor as a fixed
 * key-to-value table. Its one behaviour is getContents, which hands back a single static
 * two-column array. The ListResourceBundle superclass reads that array and answers lookups by key.
 * Most values are display strings, error messages with a code prefix, or message patterns holding
 * numbered placeholders, while the entries under the mnemonic heading hold Integer objects
 * instead. Nothing changes after class initialisation, and no call order is needed beyond loading
 * the bundle.
 */
package com.syrerio.apm.preparation.editor;

import java.util.ListResourceBundle;

/**
 * Because the class name ends in _ja, ResourceBundle.getBundle picks it for a Japanese locale when
 * given the base name without the suffix. A key absent here is then sought in the parent bundle,
 * if getBundle linked one, and getString throws MissingResourceException when no bundle in the
 * chain has it. The class relies on its implicit public no-argument constructor, since getBundle
 * has to instantiate it.
 */
public class APMEditorNLSResources_ja extends ListResourceBundle {
	
	 /**
	  * Held as a plain static string rather than as a row of contents, so no key lookup on the
	  * bundle can return it. The text is built only by concatenating literals, so it is a
	  * compile-time constant that starts and ends with two newlines.
	  */
	 public static final String COPYRIGHT =
         "\n\n" +
         "Licensed Materials - Property of Example Vendor \n" +
         "5698-SWD \n" +
         "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
         "US Government Users Restricted Rights - Use, duplication or \n" +
         "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
         "\n";
    
    /**
     * ListResourceBundle calls this when it first needs its entries and copies the pairs into its
     * own lookup map, so later edits to the array are not guaranteed to show up in lookups. Each
     * row must have a String key first and a non-null value second, because a null key or value
     * makes that loading fail with a NullPointerException. When a key occurs in more than one row,
     * the value from the later row is the one stored.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance and every
        // caller of getContents receives the same rows.
        return contents;
            }
    
    /**
     * Rows pair a key with either a String or an Integer, and keys must be matched exactly,
     * including the one that contains spaces. Strings with {0}, {1} or {2} are message patterns
     * whose numbered placeholders are filled with arguments by the code that formats them;
     * PlanLocked, PlanLockedOpen and HelpSetNotFound each take three. The \n sequences split a
     * message into lines, and error texts begin with a message code followed by two spaces.
     * Mnemonic rows store a char widened to int, so 'F' becomes 70 and the lowercase 'e' becomes
     * 101, not the 69 of 'E'. These rows must be read with getObject and cast to Integer, because
     * getString on them throws ClassCastException.
     */
    final static Object[][] contents = {
            // LOCALIZE THE FOLLOWING
            {"PlanningConsole","アクティビティー・プラン・エディター"},
            {"PlanningConsoleView","アクティビティー・プラン・エディター - ビューのみ"},
            {"ButtonTipNew","新規計画を作成"},
            {"ButtonTipOpen","計画をオープン"},
            {"ButtonTipSaveAsDraft","計画をドラフトとして保管"},
            {"ButtonTipSaveAsTemplate","計画をテンプレートとして保管"},
            {"ButtonTipImport","インポート"},
            {"ButtonTipExport","エクスポート"},
            {"ButtonTipCut","切り取り"},
            {"ButtonTipCopy","コピー"},
            {"ButtonTipPaste","貼り付け"},
            {"ButtonTipProperties","計画のプロパティー"},
            {"ButtonTipSort","アクティビティーのソート"},
            {"ButtonTipDeletePlan","計画の削除"},
            {"ButtonTipHelp","ヘルプ"},
  
            {"File","ファイル"},
            {"Edit","編集"},
            {"View","ビュー"},
            {"Tools","ツール"},
            {"Search","検索"},
            {"Help","ヘルプ"},

            {"Settings","設定"},
            {"Trace","トレース・レベル"},
            {"DefaultPath","デフォルト・パス"},
            
            {"Activity","アクティビティー"},
            {"PlanName","計画"},
            {"ConditionFor","条件 - "}, 

            {"CopyOfActivity", "ｺﾋﾟｰ ~ {0}"},

            {"Identifier","アクティビティー・プロパティー"},
            {"Targets","ターゲット"},
            {"Condition","条件"},
            {"ExecutionTime","実行ウィンドウ"},
            {"Properties","{0} のプロパティー"},
            {"Lock","ロック"},
            {"Delete","削除"}, 
            {"ViewCondition","条件情報の表示"},
            {"PlanProperties","計画のプロパティー"},
            {"Variables","変数"},
            
            {"NewMenuItem","新規"},
            {"OpenMenuItem","オープン"},
            {"SaveMenuAsDraftItem","ドラフト"},
            {"SaveMenuAsTemplateItem","テンプレート"},
            {"SaveMenuAs","保管形式"},
            {"SaveMenuToFileItem","XML ファイル"},
            {"ImportMenuItem","インポート"},
            {"ExportMenuItem","エクスポート"},
            {"ExitMenuItem","終了"},
            {"CutItem","切り取り"},
            {"CopyItem","コピー"},
            {"PasteItem","貼り付け"},
            {"CreateActivity","アクティビティーの作成"},
            {"DeletePlanItem","計画の削除"},
            {"RemoveActivityItem","アクティビティーの削除"},
            {"SortActivityItem","アクティビティーのソート"},
            {"AboutMenuItem","製品情報"},
            {"HelpMenuItem","ヘルプ・トピック..."},
            
            {"ConditionFor","条件 - "}, 

            {"PlanSaved","計画が保管されました"},
            {"PlanImported","計画がインポートされました"},
            {"PlanExported","計画がエクスポートされました"},
            {"PlugInLastActivities","最終アクティビティー"},
            {"PlugInLastActivity","最終アクティビティー"},
            {"PlugInActivities","アクティビティー"}, 

            {"Error","AMN4031E  保管エラー"},
            {"AnyActivitySelected","AMN4032E  選択されたアクティビティーがない"},
            {"ActivityInCondition","AMN4033E  選択されたアクティビティーは現在他のアクティビティーの\n条件になっているので、削除操作を実行することはできません。"} ,
            {"CutAllowedNot","AMN4034E  {0} は他のアクティビティーの実行を条件付けしているので、\nそれを切り取ることはできません。"}, 
            {"UnableConnectTMR","AMN4035E  TMR サーバーに接続しようとした時にエラーが起こりました。\n「ホスト・マシン」フィールドで TMR サーバーに指定した名前、および TMR サーバーが存在していることを検査してください。"},
            {"UnableConnectForInvalidPassword","AMN4077E  TMR サーバーに接続しようとした時にエラーが起こりました。\n「ログオン・ユーザー」フィールドに指定されているユーザー名と、指定されているパスワードが正しいかどうかを確認してください。"},
            {"UnableConnectDatabase","AMN4024E  アクティビティー・プラン・データベースに接続しようとしている間にエラーが起こりました。 アプリケーションはクローズされます"},
            {"Invalid Rim name","AMN4036E  有効な RIM オブジェクトを入手できません。 Activity Planner RIM オブジェクトが正しく作成されているかどうかを確認してください。"},
            {"ErrorRecoveringData","AMN4037E  データベースからのデータのリカバリー中に致命的なエラーが発生しました。 このアプリケーションはクローズされます。"},
            {"ErrorTargetMissing","AMN4038E  少なくとも 1 つのターゲットをアクティビティーごとまたはターゲット・リストごとに指定しなければなりません。"}, 
            {"ErrorNameSPMissing01","AMN4039E  アクティビティー {0} のプロパティーが正しくありません。"},
            {"ErrorNameSPMissing02","AMN4040E  アクティビティー {0} のプロパティーが正しくありません。"},
            {"ErrorLoadingPlugIn","AMN4041E  プラグインのロード中にエラーが起こりました。"},
            {"ErrorLoadingPlugIn2","AMN4067E  プラグイン {0} をロードできません"},
            {"ErrorSort","AMN4042E  アクティビティーのソート順がユーザー設定の条件と一致していません。\nこれらを自動的に正しい順にソートしますか?"},
            {"PlanAlreadyIntoDatabase","AMN4043E  アクティビティー・プランが同じ名前で Activity Planner データベース中に既に存在します。\n データベースの計画を同じ名前で上書きするには保管を、\n または新しい計画として保管するには、名前を変更してください。"},
            {"PlanAlreadyExists","AMN4044E  計画はこの名前で既に存在します。 置き換えますか?"},
            {"PlanLocked","AMN4045E  この計画は {0} に {1} によって {2} 上でロックされています"},
            {"PlanLockedOpen","AMN4045E  この計画は {0} に {1} によって {2} 上でロックされています。\n アンロックしますか?"},
            {"ConfirmDelete","アクティビティーを削除してもよろしいですか?"},
            {"Cyclic","AMN4046E  設定された条件にはループがあります。"},
            {"ImportError","AMN4047E  計画をインポート中にエラーが発生しました。"},
            {"ExportError","AMN4048E  計画をエクスポート中にエラーが発生しました。"},
            {"HelpSetNotFound","AMN4049E  ヘルプ・セットが見つかりません \n {0} \n {1} \n {2}"},
            {"InvalidPlugin","AMN4065E  計画に、無効なプラグインを持つアクティビティーが含まれています: {0}。 それをロードすることはできません"},
            {"LoadingLocalPluginInformation", "ローカル・プラグイン情報をロードしています..."},
            {"ContactServer", "サーバーからのプラグイン情報の要求中..."},
            {"NoWritePerm", "更新が必要ですが、書き込み許可がありません。"},
            {"DownloadFiles", "更新が必要です。 新規ファイルのダウンロード中..."},
            {"UpdateIniFile", "ローカル・プラグイン情報を更新しています..."},
            {"PlugCheckDisabled", "ローカル・プラグイン情報を使用して GUI の開始を試みています..."},
            {"IOMError", "AMN4069E  サーバーからのデータの取り出し中に IOM 接続エラーを受け取りました。"},
            {"UnableContactAPM", "AMN4068E  Activity Planner サーバーに接続できません。 サーバーが正しく機能することを確認してください。"},

            // Menu mnemonics as key codes
            {"MenuItemFileShortcut",new Integer('F')},
            {"MenuItemEditShortcut",new Integer('E')},
            {"MenuItemViewShortcut",new Integer('V')},
            {"MenuItemToolsShortcut",new Integer('T')},
            {"MenuItemSearchShortcut",new Integer('S')},
            {"MenuItemSettingsShortcut",new Integer('S')},
            {"MenuItemHelpShortcut",new Integer('H')},

            {"NewMenuItemShortcut", new Integer('N')},
            {"OpenMenuItemShortcut", new Integer('O')},
            {"SaveMenuAsItemShortcut", new Integer('A')},   
            {"SaveMenuAsDraftItemShortcut",new Integer('D')},   
            {"SaveMenuAsTemplateItemShortcut", new Integer('T')},   
            {"SaveMenuToFileItemShortcut", new Integer('I')},   
            {"ImportMenuItemShortcut",new Integer('I')},   
            {"ExportMenuItemShortcut", new Integer('O')},   
            {"ExitMenuItemShortcut",new Integer('X')},   
            {"CreateItemShortcut", new Integer('C')},   
            {"CutItemShortcut",new Integer('U')},   
            {"CopyItemShortcut",new Integer('Y')},   
            {"PasteItemShortcut",new Integer('P')},   
            {"DeletePlanItemShortcut",new Integer('D')},   
            {"RemoveActivityItemShortcut",new Integer('A')},   
            {"SortActivityItemShortcut",new Integer('S')},   
            {"AboutMenuItemShortcut",new Integer('A')},   
            {"HelpMenuItemShortcut",new Integer('T')},   
            
            {"MenuItemIdentifierShortcut", new Integer('A')},
            {"MenuItemTargetsShortcut", new Integer('T')},
            {"MenuItemConditionShortcut", new Integer('C')},
            {"MenuItemExecutionTimeShortcut", new Integer('e')},
            {"MenuItemPropertiesShortcut", new Integer('P')},
            {"MenuItemDeleteShortcut", new Integer('D')},
            {"MenuItemViewConditionShortcut", new Integer('N')},
            {"MenuItemPlanPropertiesShortcut", new Integer('L')},
            {"MenuItemVariablesShortcut", new Integer('R')},
            {"MenuItemTraceShortcut",new Integer(114)}, 
            {"MenuItemDefaultPathShortcut",new Integer('P')},  

            {"NoRole", "AMN4050E  役割が定義されていません。"}, 
            
            {"HostMachine", "ホスト・マシン"}, 
            {"LoginAs", "ログオン・ユーザー"}, 
            {"Password", "パスワード"}, 
            {"Login", "ログイン"}, 
            
            {"TargetFilterTitle", "ターゲット・フィルター"},
            {"FilterByStatus", "状況によるフィルター"}, 
            {"SetMaxTargetsNumber", "表示するターゲットの最大数の選択"}, 
            {"MaxTargetsNumber", "最大ターゲット数"}, 
            {"AvailableFilters", "使用可能フィルター"}, 
            {"AllPlans", "すべての計画"}, 
            {"TempFilter", "一時フィルター"}, 
            {"TempFilterError", "選択フィルターは一時的です。 プルダウン・メニューで永久フィルターを選択してください。"}, 
    };    
    
    
    }
