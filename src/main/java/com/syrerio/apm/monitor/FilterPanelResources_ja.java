/*
 * Gives Japanese text for the filter panel through ListResourceBundle; for example,
 * getString("Status") returns 状況. The keys are the same set the other FilterPanelResources bundles
 * use.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for Japanese locales from the _ja suffix; a key absent
 * here falls back to the parent bundle, if any.
 */
public class FilterPanelResources_ja extends ListResourceBundle {

      /**
       * Operator values Eq through After and the Date pattern stay as in the other bundles. The
       * Recursion error text is split over two source lines but is one string literal. The
       * question marks in the messages are ASCII characters, not full-width.
       */
      private static final Object[][] contents =
      {

          {"Settings","フィルター基準"},
          {"Filter on","フィルターの適用"},
	  {"Owner","フィルター所有者"},
          {"Filter","フィルター管理"},
          {"Filter Properties","フィルター・プロパティー"},
          {"Name","名前ごとのフィルター"},
          {"Default","デフォルトに設定"},
          {"Filter Name","フィルター名"},
          {"Panel Name","名前"},
          {"Plan","計画"},
          {"Activity","アクティビティー"},
          {"Target","ターゲット"},
          {"Save","フィルターの保管"},
          {"Clear","すべてのフィルターをクリア"},
          {"Apply","適用"},
          {"Recursion","再帰"},
	  {"First val","1 番目の値"},
	  {"Second val","2 番目の値"},
          {"Status","状況"},
          {"Started","開始済み"},
          {"Waiting","待機中"},
          {"Failed","失敗"},
          {"Paused","休止"},
          {"Canceled","取り消し"},
          {"Cancel pending","取り消し保留中"},
          {"Canceled by condition","条件による取り消し"},
          {"Success","正常"},
          {"Registered","登録済み"},
          {"Starting","開始中"},
          {"Unknown","不明"},
          {"Start","開始日"},
          {"Complete","完了日"},
          {"Delete","フィルターの削除"},
          {"Op","演算子"},
          {"Eq","EQUAL"},
          {"Like","LIKE"},
          {"Gteq","GREATER THAN"},
          {"Lteq","LESS THAN"},
          {"Between","BETWEEN"},
          {"External","EXTERNAL"},
          {"Before","BEFORE"},
          {"After","AFTER"},
          {"Date","yyyy-MM-dd HH:mm"},
          {"Filter name error","フィルター名は必須です"},
          {"Filter exists","この名前のフィルターは既に存在しています。 上書きしますか?"},
          {"Filter does not exist","この名前のフィルターは存在していません。"},
          {"Recursion error",
           "無効データ・フォーマット: 再帰には数値を指定します"},
          {"Empty error","少なくとも 1 つのフィールドを設定する必要があります"},
          {"Rec interval error","入力された再帰間隔は無効です"},
          {"Start interval error","入力された開始時間間隔は無効です"},
          {"Comp interval error","入力された完了時間間隔は無効です"},
          {"DelFilterConfirm","選択したフィルターを削除しますか?"}
    };

    /**
     * Returns the static table; ListResourceBundle reads it once and serves later lookups from its
     * own map.
     */
    public synchronized Object[][] getContents() { return contents; }

}
