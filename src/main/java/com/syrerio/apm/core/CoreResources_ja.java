/*
 * Supplies Japanese display text through ListResourceBundle. ResourceBundle.getBundle selects this
 * class for a Japanese locale by the _ja suffix of its name, and the base class builds its lookup
 * map from what getContents returns. Callers look up the English strings of the left column and
 * get the right column back. The two-part load-failure message is read directly as a static field
 * instead.
 */
package com.syrerio.apm.core;

import java.util.ListResourceBundle;

public class CoreResources_ja extends ListResourceBundle implements ResourceConstants {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor"+ " \n"
			+ "5698-SWD"+ " \n"
			+ "(C)Copyright Example Vendor Company 2000, 2004 All Rights Reserved."+ " \n"
			+ "US Government Users Restricted Rights - Use, duplication or"+ " \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Company."+ "\n\n";

	/**
	 * Not part of the lookup table, so getString never finds it. The first string stops
	 * mid-sentence and the second completes it, so the two are meant to be shown together in
	 * order.
	 */
	public static final Object[] LOADPLAN_FAILED_MSG_AR = {
			"要求された計画テンプレートをデータベースから", 
			"ロードしようとしている間にエラーが起こりました。",			
	};


	/**
	 * Keys match exactly, so "STATUS", "STATUS:" and "Status" are separate entries. The
	 * "Successful" and "Failed" rows each appear twice with equal values, so either copy gives the
	 * same result.
	 */
	private static final Object[][] contents = {

			{"Plan Id", "計画 ID"},
			{"Recursion", "再帰"},
			{"Status", "状況"}, 	
			{"Name", "名前"}, 
			{"Target", "ターゲット"},
			{"Started at", "開始時刻:"}, 
			{"Completed at", "完了時刻:"}, 
			{"Not_recursive", "再帰的でない"},
			{"Template", "テンプレート"},
			{"Draft", "ドラフト"}, 
			{"Submitted", "実行依頼"},			
			{"recursion_stopped", "再帰は停止または有効期限が切れました"}, 
			{"Return", "戻る"},
			{"Activity", "アクティビティー"}, 
			{"Gateway", "マネージャー"},
			{"Depot", "デポ"}, 
			{"Message", "メッセージ"},
			{"error_level", "エラー・レベル"}, 
			{"return_code", "戻りコード"}, 
			{"application_type", "アプリケーション・タイプ"},  
			{"Operation ID", "操作 ID"},
			{"Application", "アプリケーション"},

			{"Waiting", "待機中"},
			{"Registered", "登録済み"},
			{"Started", "開始済み"},
			{"Starting", "開始中"},
			{"Unknown", "不明"},

			{"Paused", "休止"},
			{"Successful", "正常"},
			{"Failed", "失敗"},
			{"Canceled", "取り消し"},
			{"Canceled by Condition", "条件による取り消し"},

			{"Pause Pending", "休止保留中"},
			{"Cancel Pending", "取り消し保留中"},
			{"Resume Pending", "再開保留中"},
			{"Held by Condition", "条件による保留"},

			{"Targets", "ターゲット"},
			{"Completed", "完了"},
			{"Successful", "正常"},
			{"Failed", "失敗"},

			{"User", "ユーザー"},
			{"Managed Node", "管理対象ノード"},
			{"Lock Date", "ロック日付"},
			
			{"description", "記述"},  
			{"package",    "パッケージ"},
			{"classpath", "クラスパス"},	
			{"files", "ファイル"},

			{"NAME:", "名前:"}, 
			{"NAME", "名前"}, 
			{"TYPE:", "タイプ:"},
			{"OWNER:", "所有者:"},
			
			{"Filter properties:", "フィルター・プロパティー:"}, 	
			{"Filter criteria:", "フィルター基準:"},

			{"STATUS", "状況"},
			{"STATUS:", "状況:"},
			{"NOT DEFINED", "未定義"},
			{"REC_NUM:", "レコード数:"}, 
			{"REC_NUM", "レコード数"}, 
			{"START_TIME", "開始時刻"}, 
			{"START_TIME:", "開始時刻:"},
			{"COMPLETE_TIME", "完了時刻"},
			{"COMPLETE_TIME:", "完了時刻:"},

			{"------------------------------------------------","------------------------------------------------"},
			{"Available filters are: ", "使用可能フィルター: "} 

	};

	/**
	 * Hands back the same static array on every call rather than building a new one.
	 */
	public synchronized Object[][] getContents() {
		return contents;
	}
}
