/*
 * Simplified Chinese strings for the task-execution properties dialog, handed to
 * ListResourceBundle as key/value pairs. getBundle selects the class for a zh_CN locale from its
 * suffix and answers each getString with the matching value here.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * Keys are compared exactly and case-sensitively. If a key is renamed here but not in the calling
 * code, the lookup falls through to parent bundles and, if none has the key, throws
 * MissingResourceException.
 */
public class TaskNLSResources_zh_CN extends ListResourceBundle
{
  // Localizable

    static final Object[][] contents = 
    {
     { "TaskTitle", "执行任务属性" },
     { "TaskOptions", "任务选项" },
     { "Names", "名称" },
     { "TaskName", "任务名称" },
     { "LibraryName", "库名称" },
     { "ExecutionMode", "执行方式" },
     { "Parallel", "并行" },
     { "Serial", "串行" },
     { "Staged", "登台" },
     { "ExecutionParameters", "执行参数" },
     { "TimeOut", "超时" },
     { "StagingCount", "登台计数" },
     { "StagingInterval", "登台间隔" },
     { "SaveToFile", "保存到文件" },
     { "FileName", "文件路径" },
     { "HostName", "主机名" },
     { "OutputOptions", "输出选项" },
     { "Header", "标题" },
     { "ReturnCode", "返回码" },
     { "StandardError", "标准错误" },
     { "StandardOutput", "标准输出" },
     { "ErrorName", "必须指定“任务名称”和“库名称”" },
     { "ErrorStaged", "必须指定“登台计数”和“登台间隔”" },
     { "ErrorCount", "可指定的最大“登台计数”是 255" },
     { "ErrorInterval", "可指定的最大“登台间隔”是 65536" },
     { "ErrorFile", "必须指定“文件路径”参数" },
     { "ErrorHost", "必须指定“主机名”参数" },
     { "ErrorOutput", "必须选择以下一个或多个参数：“标题”、“返回码”、“标准错误”和“标准输出”\n " },
     { "InvalidArgument", "必须指定参数" },
     { "Add", "添加" },
     { "Remove", "除去" },
     { "TaskArguments", "任务参数" },
     { "Arguments", "参数" }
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
     // Gives ListResourceBundle the shared array it indexes on first use.
     return contents;
    }
}
