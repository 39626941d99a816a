/*
 * Japanese display strings for the task-execution properties window and its validation errors,
 * returned as key/value pairs through getContents. getBundle chooses this class for a Japanese
 * locale by its _ja suffix and then serves getString from these pairs.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * The ErrorOutput value ends with a newline followed by a space, so wherever it is shown an extra
 * line follows the sentence; the other locale classes end that value with the same two characters.
 */
public class TaskNLSResources_ja extends ListResourceBundle
{
  // Localizable

    static final Object[][] contents = 
    {
     { "TaskTitle", "タスクの実行プロパティー" },
     { "TaskOptions", "タスク・オプション" },
     { "Names", "名前" },
     { "TaskName", "タスク名" },
     { "LibraryName", "ライブラリー名" },
     { "ExecutionMode", "実行モード" },
     { "Parallel", "並列" },
     { "Serial", "逐次" },
     { "Staged", "ステージ" },
     { "ExecutionParameters", "実行パラメータ" },
     { "TimeOut", "タイムアウト" },
     { "StagingCount", "ステージング・カウント" },
     { "StagingInterval", "ステージング・インターバル" },
     { "SaveToFile", "ファイルに保管" },
     { "FileName", "ファイルへのパス" },
     { "HostName", "ホスト名" },
     { "OutputOptions", "出力オプション" },
     { "Header", "ヘッダー" },
     { "ReturnCode", "戻りコード" },
     { "StandardError", "標準エラー" },
     { "StandardOutput", "標準出力" },
     { "ErrorName", "タスク名とライブラリー名を指定する必要があります" },
     { "ErrorStaged", "ステージング・カウントとステージング・インターバルを指定する必要があります" },
     { "ErrorCount", "指定できる最大ステージング・カウントは 255 です" },
     { "ErrorInterval", "指定できる最大ステージング・インターバルは 65536 です" },
     { "ErrorFile", "「ファイルへのパス」パラメーターを指定する必要があります" },
     { "ErrorHost", "「ホスト名」パラメーターを指定する必要があります" },
     { "ErrorOutput", "「ヘッダー」、「戻りコード」、「標準エラー」、「標準出力」のうち、いずれか 1 つ以上のパラメーターを選択する必要があります\n " },
     { "InvalidArgument", "引数を指定する必要があります" },
     { "Add", "追加" },
     { "Remove", "除去" },
     { "TaskArguments", "タスク引数" },
     { "Arguments", "引き数" }
    };
  
// NonLocalizable

    public static final String COPYRIGHT =
     "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n" +
     "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
     "US Government Users Restricted Rights - Use, duplication or \n"+ 
     "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

// END NonLocalizable
 
    public Object[][] getContents()
    {
     // No copy is made: callers receive the class's static array itself.
     return contents;
    }
}
