/*
 * Supplies the Japanese texts for the activity plan monitor as a ListResourceBundle, so
 * ResourceBundle.getBundle can choose it for a Japanese locale by its _ja suffix. Lookups go
 * through getContents, which hands the bundle one key/value table. That table maps English labels
 * to Japanese strings, error keys to arrays of message fragments, and menu codes to Integer
 * mnemonics. The fragment arrays are also public static fields. As a result, code can read a
 * message either directly from its field or by key, and both ways reach the same array object.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * Japanese externalized strings for the activity plan monitor.
 */
public class MonitorResources_ja extends ListResourceBundle implements ResourceConstants {

	/**
	 * Starts and ends with two newlines. It is built only from literals, so it is a compile-time
	 * constant that javac copies into each class that reads it. It has no entry in contents, so no
	 * bundle lookup returns it; it can be read only as a field.
	 */
	public static final String bin_copyright = "\n\n" 
		+ "Licensed Materials - Property of Example Vendor \n" 
		+ "5698-SWD \n" 
		+ "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" 
		+ "US Government Users Restricted Rights - Use, duplication or \n" 
		+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Stored under "load failed". getObject returns this array, but getString on that key throws
	 * ClassCastException because the value is not a String. Like the other message arrays, its
	 * first fragment starts with a message code followed by two spaces.
	 */
	public static final Object[] LOADPLAN_FAILED_MSG_AR = {
		"AMN4051E  要求された計画テンプレートをデータベース", "からロード中にエラーが起こりました。"
	};
	/**
	 * The third entry is two literals joined with + at compile time, so the array holds four
	 * fragments, not five. It is stored under "submit failed".
	 */
	public static final Object[] SUBMIT_FAILED_MSG_AR = {
		"AMN4052E  要求された計画実行依頼を処理中に ", "エラーが起こりました。 Activity Planner は開始に失敗しました。 ",
		"Activity Planner RIM オブジェクトおよび (または) または" + "ユーザー/パスワードの設定が正しいことを確認してください。 ", "詳細については、Activity Planner サーバー・ログ・ファイルを調べてください。"
	};
	/**
	 * Three fragments, stored under "details failed"; a caller has to read it with getObject and
	 * cast it to Object[].
	 */
	public static final Object[] DETAILS_FAILED_MSG_AR = {
		"AMN4053E  選択したオブジェクトの詳細データを", "データベースから検索していた時に", "エラーが起こりました。"
	};
	/**
	 * Two fragments, stored under "login failed".
	 */
	public static final Object[] LOGIN_FAIL_MSG_AR = {
		"AMN4054E  TMR への接続を試みた時にエラー", "が起こりました。"
	};
	/**
	 * Two fragments, stored under "RIM connection failed".
	 */
	public static final Object[] RIM_FAIL_MSG_AR = {
		"AMN4055E  アクティビティー・プラン・データベースへの接続", "を試みた時にエラーが起こりました。"
	};
	/**
	 * Two fragments, stored under "Invalid Rim name"; the key's spelling is different from the
	 * field name, so lookups must match the contents entry exactly.
	 */
	public static final Object[] INVALID_RIM_NAME_AR = {
		"AMN4056E  有効な RIM オブジェクトを入手できません。 以下を確認してください。 ", " Activity Planner RIM オブジェクトが正しく作成されていること。"
	};
	/**
	 * Stored under "invalid format". The 300-second default appears only in the message text;
	 * nothing in this class sets or checks an update interval.
	 */
	public static final Object[] UPD_INT_FORMAT_MSG_AR = {
		"AMN4057E  更新間隔には正整数 (秒数) を指定する", "必要があります。 そうでない場合に、", "デフォルト値 (300 秒) が使用されます。"
	};
	/**
	 * Two fragments, stored under "control failed".
	 */
	public static final Object[] CONTROL_FAILED_MSG_AR = {
		"AMN4058E  要求されたコントロール操作の処理中に", "エラーが起こりました。"
	};
	/**
	 * Three fragments, stored under "act data failed".
	 */
	public static final Object[] ERR_RETR_ACT_DATA_AR = {
		"AMN4059E  Activity Planner データベースからアクティビティー・", "データを検索していた時に、エラーが", "起こりました"
	};
	/**
	 * Stored under "not supp or not started". Its first fragment is the same text as the first
	 * fragment of the next array, but the two are separate arrays under separate keys.
	 */
	public static final Object[] UNSUPP_NOTSTARTED_MSG_AR = {
		"AMN4060E  選択されたアクティビティーによって参照された", "アプリケーションがモニター GUI を提供していないか、", "あるいはアクティビティーがまだ開始されていませんでした。"
	};
	/**
	 * Two fragments, stored under "not supported". This is the shorter form of the message above,
	 * without the not-yet-started case.
	 */
	public static final Object[] UNSUPPORTED_MSG_AR = {
		"AMN4061E  選択されたアクティビティーによって参照された", "アプリケーションはモニター GUI を提供していません。"
	};
	/**
	 * Two fragments, stored under "cant start".
	 */
	public static final Object[] CANT_START_MON_MSG_AR = {
		"AMN4062E  選択されたアクティビティーのアプリケーション・モニター", "GUI を実行しようとした時にエラーが起こりました。"
	};
	/**
	 * Four fragments, stored under "MDist Gui not installed", the longest key among the message
	 * arrays.
	 */
	public static final Object[] SWD_NO_MDIST_GUI_AR = {
		"AMN4063E  配布マネージャー・インターフェースを ", "立ち上げていた時に、エラーが起こりました。",
		"MDist2 GUI および RIM データベースが ", "インストールされていることを検査してください。"
	};
    /**
     * Unlike the other arrays, this one has no leading message code. It is stored under "Confirm
     * Action?", with the question mark. The key "Confirm Action", without it, maps to a plain
     * string title, so the two lookups return different types: getString works only for the title,
     * and getObject is needed for this array.
     */
    public static final Object[] CONFIRM_ACTION_MSG_AR = {
        "選択したアイテム上で、", "コントロール・アクションを実行しようとしています。", "継続しますか?"
    };


	/**
	 * Each pair is key, then value; keys are the English text or short code looked up, values the
	 * Japanese text or object. The bundle loads the pairs into a map in array order, so a key
	 * listed more than once keeps only its last value. "Submit" resolves to the menu text.
	 * A null key or value makes the first lookup throw NullPointerException.
	 * Values holding {0} and {1} are MessageFormat patterns; formatting "{0} 秒で更新" with 45 gives
	 * "45 秒で更新". Values built with new Integer(char) hold the character's code, so 'P' is 80 and
	 * 'R' is 82; read them with getObject and cast to Integer.
	 */
	private static final Object[][] contents = {
			{ "Update In {0} minutes, {1} minutes", "{0} 分、{1} 秒で更新" },
			{ "Update In {0} seconds", "{0} 秒で更新" },

			{ "Identifier", "ID" },
			{ "Name", "名前" },
			{ "Description", "記述" },
			{ "Priority", "優先順位" },
			{ "Time Not Before", "次の時刻以前には開始しない" },
			{ "Time Not After", "次の時刻以降には完了しない" },
			{ "Notify", "通知" },
			{ "Stop Plan On Error", "エラーで停止" },
			{ "Cancel at cutoff", "カットオフ時に取り消し" },
			{ "Override", "計画の指定変更" },
			{ "Submit", "生成後に即時に実行依頼" },
			{ "Recursion Type", "再帰タイプ" },
			{ "Recursion Info", "再帰情報" },
			{ "Stop Recursion On Error", "エラーで停止" },
			{ "Stop Recursion On Overlap", "オーバーラップで停止" },
			{ "Expiration Time", "有効期限切れ時刻" },
			{ "Start Time", "開始時刻" },
			{ "Completion Time", "完了時刻" },
			{ "Status", "状況" },
			{ "Plan", "計画" },
			{ "Plan Id", "計画 ID" },
			{ "Recursion Number", "再帰番号" },
			{ "Activity", "アクティビティー" },
			{ "Application", "アプリケーション" },
			{ "Operation", "操作" },
			{ "Operation ID", "操作 ID" },
			{ "Condition", "条件" },
			{ "Plan Information", "計画情報" },
			{ "Recursion", "再帰" },
			{ "Progress", "進行状況" },
			{ "Activity Status", "アクティビティー状況" },
			{ "Activity Information", "アクティビティー情報" },
			{ "Gateway Information", "ゲートウェイ情報" },
			{ "Depot Information", "デポ情報" },
			{ "Target Status", "ターゲット状況" },
			{ "Target Information", "ターゲット情報" },
			{ "Target OID", "ターゲット OID" },
			{ "Gateway", "ゲートウェイ" },
			{ "Depot", "デポ" },
			{ "Low", "低" },
			{ "Normal", "通常" },
			{ "High", "高" },
			{ "Ignore", "無視" },
			{ "Warning", "警告" },
			{ "Error", "エラー" },
			{ "Fatal", "致命的" },
			{ "Error Code", "エラー・コード" },
			{ "Error Message", "エラー・メッセージ" },
			{ "Total Count", "合計カウント" },
			{ "Completed Count", "完了カウント" },
			{ "Pending Count", "保留カウント" },
			{ "Enable Automatic Update", "自動更新の使用可能化" },
			{ "Automatic Update title", "自動更新" },
			{ "Automatic Update Disabled", "自動更新を使用不可にする" },


			//main window menu
			{ "Activity Plan Monitor","アクティビティー・プラン・モニター"},
			{ "Plans","計画"},
			{ "Submit","実行依頼..."},
			{ "Generate", "リカバリー計画の生成"},
			{ "Exit","終了"},
			{ "View","ビュー"},
			{ "Automatic Update","自動更新..."},
			{ "Target Grouping","ターゲット・グループ化"},
			{ "None","なし"},
			{ "By Manager","マネージャー別"},
			{ "By Depot","デポ別"},
			{ "Filter","ターゲット・フィルター"},
			{ "None","なし"},
			{ "Successful","正常"},
			{ "Started","開始済み"},
			{ "Waiting","待機中"},
			{ "Paused","休止"},
			{ "Canceled","取り消し済み"},
			{ "Canceled Pending","取り消し保留中"},
			{ "Canceled By Condition", "条件による取り消し済み"},
			{ "Failed","失敗"},
			{ "Registered","登録済み"},
			{ "Stop Recursion","再帰の停止"},
			{ "Filter Management","フィルター管理"},
			{ "Selected","選択済み"},
			{ "Pause","休止"},
			{ "Resume","再開"},
			{ "Cancel","取り消し"},
			{ "Delete","削除"},
			{ "Cancel Force","強制取り消し"},
			{ "Restart","再始動"},
			{ "Show Details","詳細を表示/非表示"},
			{ "Refresh","最新表示"},
			{ "Help","ヘルプ"},
			{ "Topics","ヘルプ・トピック..."},
			{ "About","製品情報..."},
			{ "Settings","設定"},
			{ "Clean-UP","クリーンアップ"},
			{ "Update","更新"},
			{ "Trace","トレース・レベル"},
			
			// Main window tool bar
			{ "Pause selected item", "選択した計画/アクティビティーを休止"},
			{ "Resume selected item", "選択した計画/アクティビティーを再開"},
			{ "Cancel selected item", "選択した計画/アクティビティーを取り消す"},
			{ "Delete selected item", "選択した計画の状況を削除"},
			{ "Cancel force selected item", "選択した計画/アクティビティーを強制的に取り消す"},
			{ "Restart selected item", "選択された計画/アクティビティーを再始動"},
			{ "Show item details", "選択した項目の詳細を表示/非表示"},
			{ "Reload Data", "APM データベースからのデータを再ロード"},
			{ "Gateway Grouping", "ゲートウェイ・グループ化のオン/オフを切り替え"},
			{ "Depot Grouping", "デポ・グループ化のオン/オフを切り替え"},
			{ "Variables", "変数"},
			{ "Submit Plan", "実行依頼のための計画の選択"},
			{ "Generate recovery plan", "リカバリー計画の生成"},
			{ "Monitor activity progress", "アクティビティーの進行状況をモニター"},
			{ "Editor view only", "アクティビティー・プラン・エディター - ビューのみ"},
			{ "Refresh selected item", "選択項目のためのデータの再ロード"},
			
			// Activity progress window menu
			{ "Activity Plan", "アクティビティー・プラン"},
			{ "Activity Progress", "アクティビティー進行中"},
			
			// Activity states
			{ "Waiting (W)", "待機中 (W)"},
			{ "Registered (R)", "登録済み (R)"},
			{ "Started (St)", "開始済み (St)"},
			{ "Starting (Sa)", "開始中 (Sa)"},
			{ "Unknown (Un)", "不明 (Un)"},
			{ "Paused (P)", "休止済み (P)"},
			{ "Successful (Su)", "正常 (Su)"},
			{ "Failed (F)", "失敗 (F)"},
			{ "Canceled (C)", "取り消し済み (C)"},
			{ "Canceled by Condition (CC)", "条件により取り消し済み (CC)"},
			{ "Pause Pending (PP)", "休止保留中 (PP)"},
			{ "Cancel Pending (CP)", "取り消し保留中 (CP)"},
			{ "Resume Pending (RP)", "再開保留中 (RP)"},
			{ "Held by Condition (HP)", "条件による保留 (HC)"},

			
			{ "W", "W"},
			{ "R", "R"},
			{ "St", "St"},
			{ "Sa", "Sa"},
			{ "Un", "Un"},
			{ "P", "P"},
			{ "Su", "Su"},
			{ "F", "F"},
			{ "C", "C"},
			{ "CC", "CC"},
			{ "PP", "PP"},
			{ "CP", "CP"},
			{ "RP", "RP"},
			{ "HC", "HC"},
		
			
			//Clean Up Dialog
			{ "Clean Up Dialog", "クリーンアップ・プロパティー" },
			{ "Frequency tab", "頻度" },
			{ "Rules", "ルール" },
			{ "Execution time", "実行時間" },
			{ "Start time date", "開始日" },
			{ "Start time hour", "開始時刻" },
			{ "Frequency", "頻度" },
			{ "No Clean-Up", "クリーンアップしない" },
			{ "Only One Time", "一度かぎり" },
			{ "Days of Week", "曜日"  },
			{ "Days of Month", "日" },
			{ "Date Interval", "日付間隔" },
			{ "Time Interval", "時間間隔" },
			{ "(yy/mm/dd)", "(yy/mm/dd)" },
			{ "(hh:mm)", "(hh:mm)" },
			{ "Delete Rules", "削除ルール" },
			{ "Older", "計画開始/完了以降の経過日数" },
			{ "Time Type", "参照時刻" },
			{ "Completed", "完了" },
			{ "Started", "開始済み" },
			{ "Canceled", "取り消し済み" },
			{ "Failed", "失敗" },
			{ "Success", "正常" },
			{ "Force", "強制" },
			{ "Incorrect Value", "AMN4017E  間違った値です" },  
			{ "Incorrect Value In 'Days before today' field","AMN4064E  「計画開始/完了以降の経過日数」テキスト・ボックスの値が間違っています"},
			{ "Force deletion of incomplete plans", "不完全な計画の強制削除"}, 
			{ "Start date not setted", "開始日が指定されていません"},
			{ "Status not selected", "状況が選択されていません"},
			{ "Confirm Action", "アクションの確認"},

			//column names
			{ "ColSelected" , "選択済み"},
			{ "Name" , "名前"},
			{ "Recursion" , "再帰"},
			{ "Status" , "状況"},
			{ "Started" , "開始済み"},
			{ "Completed" , "完了"},
			
			// Error messages
			{ "login failed", LOGIN_FAIL_MSG_AR },
			{ "RIM connection failed", RIM_FAIL_MSG_AR },
			{ "Invalid Rim name", INVALID_RIM_NAME_AR },
			{ "invalid format", UPD_INT_FORMAT_MSG_AR },
			{ "control failed", CONTROL_FAILED_MSG_AR },
			{ "details failed", DETAILS_FAILED_MSG_AR },
			{ "submit failed", SUBMIT_FAILED_MSG_AR },
			{ "load failed", LOADPLAN_FAILED_MSG_AR },
			{ "act data failed", ERR_RETR_ACT_DATA_AR },
			{ "not supp or not started", UNSUPP_NOTSTARTED_MSG_AR },
			{ "not supported", UNSUPPORTED_MSG_AR },
			{ "cant start", CANT_START_MON_MSG_AR },
			{ "MDist Gui not installed", SWD_NO_MDIST_GUI_AR },
			{ "Confirm Action?", CONFIRM_ACTION_MSG_AR },

			
			{"Help set not found \n {0} \n {1} \n {2}","AMN4049E  ヘルプ・セットが見つかりません \n {0} \n {1} \n {2}"},
			
			// Menu ShortKeys
			{"PLAN", new Integer('P')},
			{"SUBMIT", new Integer('S')},
			{"EXIT", new Integer('X')},
		
			{"SELECTED", new Integer('E')},
			{"GENERATE", new Integer('G')},
			{"PAUSE", new Integer('P')},
			{"RESUME", new Integer('R')},
			{"CANCEL", new Integer('C')},
			{"DELETE", new Integer('D')},
			{"CANCELFORCE", new Integer('A')},
			{"RESTART", new Integer('E')},
			{"UPDATE", new Integer('U')},
			{"SHOW", new Integer('H')},
			{"STOP RECURSION", new Integer('T')},
			{"FILTER", new Integer('F')},
		
			{"VIEW", new Integer('V')},
			{"ACTIVITY", new Integer('A')},
			{"PROGRESS", new Integer('P')},
			
			{"TARGET", new Integer('T')},
			{"FILTER", new Integer('F')},
			{"N", new Integer('N')},
			{"S", new Integer('S')},
			{"T", new Integer('T')},
			{"FILTER_WAIT", new Integer('W')},
			{"FILTER_PAUS", new Integer('P')},
			{"FILTER_CANC", new Integer('C')},
			{"FILTER_CANP", new Integer('P')},
			{"B", new Integer('B')},
			{"FILTER_FAIL", new Integer('A')},
			{"G", new Integer('G')},
			{"NONE", new Integer('N')},
			{"GATEWAY", new Integer('G')},
			{"DEPOT", new Integer('D')},
		
			{"REFRESH", new Integer('F')},
			{"RELOAD", new Integer('R')},
			{"VARIABLES", new Integer('I')},
			{"SETTINGS", new Integer('S')},
			{"CLEAN", new Integer('C')},
			{"AUTOMATIC", new Integer('A')},
		
			{"TRACE_SHORTCUT", new Integer('R')},
			{"HELP", new Integer('H')},
			{"TOPICS", new Integer('T')},
			{"ABAUT", new Integer('A')}
	};


	/**
	 * Returns the table itself on every call, not a copy. ListResourceBundle reads it to fill its
	 * lookup map the first time a key is requested. Every pair loads, but where a key repeats only
	 * the last entry counts. Most repeats, such as "None", "Name", "Status", "Started",
	 * "Completed", "Canceled", "Failed", "Recursion" and "FILTER", give the same value each time,
	 * so only "Submit" ends up with a different result. The method holds this instance's lock
	 * while it reads the static table.
	 */
	public synchronized Object[][] getContents() {
		return contents;
	}
}
