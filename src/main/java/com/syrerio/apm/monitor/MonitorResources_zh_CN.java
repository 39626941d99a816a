/*
 * Supplies the simplified Chinese text for the activity plan monitor as a ListResourceBundle.
 * getContents hands the static contents table to the base class, which answers key lookups from
 * it. Each row pairs an English key with one of three kinds of value: a translated String, an
 * Object[] of message fragments (the public constants declared above the table), or an Integer key
 * code used as a menu mnemonic. ResourceBundle.getBundle picks this class for the zh_CN locale by
 * its name suffix. Keys not found here fall through to the parent bundle chain that getBundle
 * links in.
 */
package com.syrerio.apm.monitor;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Holds no instance state, so every instance answers from the same static table and creating
 * several instances changes none of the returned values. Fragment arrays and key codes must be
 * read with getObject, because ResourceBundle.getString casts the value to String and throws
 * ClassCastException for an Object[] or an Integer. Several shortcut keys share one code: PLAN,
 * PAUSE and PROGRESS all hold VK_P. A code alone therefore does not tell which entry it came from.
 */
public class MonitorResources_zh_CN extends ListResourceBundle implements ResourceConstants {

    /**
     * Notice text kept only as a public class constant. It has no row in contents, so no bundle
     * lookup can return it. It is reachable solely as MonitorResources_zh_CN.bin_copyright.
     */
    public final static String bin_copyright = "\n\nLicensed Materials - Property of ExampleSoft \n5698-SWD \n(C)Copyright ExampleSoft Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with ExampleSoft Corporation.\n\n";

    // message for plan loading
    public static final Object[] LOADPLAN_FAILED_MSG_AR = {
        "AMN4051E  当从数据库装入请求的计划模板时，", "有错误发生。" };

    // messages for plan submission
    public static final Object[] SUBMIT_FAILED_MSG_AR = {
        "AMN4052E  当处理请求的计划提交时，", "有错误发生。活动计划程序服务器未能启动。",
        "请验证活动计划程序 RIM 对象和／或用户／密码的设置是否正确。",
        "关于更多信息，请检查活动计划程序服务器日志文件。" };

    // messages for plan details retrieve
    public static final Object[] DETAILS_FAILED_MSG_AR = {
        "AMN4053E  当从数据库", "检索选定对象的详细数据时，", "有错误发生。"
    };

    // messages used in case of connection to tmr error
    public static final Object[] LOGIN_FAIL_MSG_AR = {
        "AMN4054E  在尝试与 TMR 连接期间", "有错误发生。" };
    /**
     * Error messages are stored as ordered fragments rather than one string, with the code such as
     * AMN4055E at the start of the first fragment. The bundle returns the array as is under the
     * key RIM connection failed, so whoever reads it has to join or lay out the pieces itself.
     */
    public static final Object[] RIM_FAIL_MSG_AR = {
        "AMN4055E  在尝试与“活动计划”数据库连接期间，", "有错误发生。" };
    /**
     * Returned for the key Invalid Rim name. The second fragment begins with a space, so joining
     * the two pieces with no separator still leaves a gap between them, while joining with an
     * added space would give two spaces.
     */
    public static final Object[] INVALID_RIM_NAME_AR = {
        "AMN4056E  无法获取有效的 RIM 对象。请验证", " 是否已经正确创建活动计划程序 RIM 对象。"};
    /**
     * Returned for the key invalid format, in three fragments. The positive-integer rule and the
     * 300-second default appear here only as message text; nothing in this class parses, checks or
     * supplies an update interval.
     */
    public static final Object[] UPD_INT_FORMAT_MSG_AR = {
        "AMN4057E  必须为更新时间间隔指定一个正整数", "（以秒为单位）。否则，",
        "将使用缺省值（300 秒）。" };

    // messages for control operations
    public static final Object[] CONTROL_FAILED_MSG_AR = {
        "AMN4058E  当处理请求的控制操作时，", "有错误发生。" };

    // messages for activity data retrieve
    public static final Object[] ERR_RETR_ACT_DATA_AR = {
        "AMN4059E  当从“活动规划程序数据库”", "检索活动数据时，", "有错误发生" };

    // messages for an unsupported monitor GUI or an activity not yet started
    public static final Object[] UNSUPP_NOTSTARTED_MSG_AR = {
        "AMN4060E  或者选定的活动引用的应用程序没有提供监视器 GUI",
        "，或者活动", "尚未启动。" };

    // messages for an unsupported monitor GUI
    public static final Object[] UNSUPPORTED_MSG_AR = {
        "AMN4061E  选定活动引用的应用程序", "没有提供监视器 GUI。" };

    // messages for a monitor GUI that cannot be started
    public static final Object[] CANT_START_MON_MSG_AR = {
        "AMN4062E  当尝试运行选定活动的应用程序监视器 GUI 时，", "有错误发生。" };

    // messages for a missing MDist2 GUI
    public static final Object[] SWD_NO_MDIST_GUI_AR = {
        "AMN4063E  当启动“分发管理器”界面时，", "有错误发生。", "请确认 MDist2 GUI 和 RIM 数据库",
        "已安装。" };

    //confirmation dialog before action
    public static final Object[] CONFIRM_ACTION_MSG_AR = {
        "您将要在选定项上", "执行控制操作。", "要继续吗？" };

    /**
     * Returns the shared static table itself, not a copy, so a caller that writes into a returned
     * row alters it for every instance of the bundle. ListResourceBundle reads this array to build
     * its key map and rejects a null key or value with a NullPointerException, so both columns of
     * every row must be filled. The synchronized modifier locks only this instance and so does not
     * guard the static array shared across instances.
     */
    public synchronized Object[][] getContents() { return contents;}

    /**
     * Rows are read in array order when the lookup map is built, and a repeated key keeps the
     * value of its last row. Submit ends up as 提交..., Started as 启动, None as 无(N), Canceled as 已取消
     * and Failed as 失败; the earlier rows for those keys are never returned. Values keep the {0}
     * and {1} placeholders of their keys so positional arguments still bind: formatting the
     * seconds key with MessageFormat and 45 gives 将在 45 秒内更新. Label letters such as 暂停(P) pair
     * with the Integer rows near the end, where PAUSE holds VK_P.
     */
    private final static Object[][] contents = {
        { "Update In {0} minutes, {1} minutes", "将在 {0} 分 {1} 秒内更新"}, {"Update In {0} seconds", "将在 {0} 秒内更新"}, {
            "Identifier", "标识"}, {
            "Name", "名称"}, {
            "Description", "描述"}, {
            "Priority", "优先级"}, {
            "Time Not Before", "启动不早于"}, {
            "Time Not After", "完成不迟于"}, {
            "Notify", "通知"}, {
            "Stop Plan On Error", "出错时停止"}, {
            "Cancel at cutoff", "截止时取消"}, {
            "Override", "覆盖计划"}, {
            "Submit", "生成后立即提交(S)"}, {
            "Recursion Type", "递归类型"}, {
            "Recursion Info", "递归信息"}, {
            "Stop Recursion On Error", "出错时停止"}, {
            "Stop Recursion On Overlap", "重叠时停止"}, {
                "Expiration Time", "失效时间"}, {
                    "Start Time", "启动时间"}, {
                        "Completion Time", "完成时间"}, {
                            "Status", "状态"}, {
                                "Plan", "计划"}, {
            "Plan Id", "计划标识"}, {
            "Recursion Number", "递归号(T)"}, {
            "Activity", "活动"}, {
            "Application", "应用程序"}, {
            "Operation", "操作"}, {
            "Operation ID", "操作标识"}, {
            "Condition", "条件"}, {
            "Plan Information", "计划信息"}, {
            "Recursion", "递归"}, {
            "Progress", "进度"}, {
            "Activity Status", "活动状态"}, {
            "Activity Information", "活动信息"}, {
            "Gateway Information", "网关信息"}, {
            "Depot Information", "库信息"}, {
            "Target Status", "目标状态"}, {
            "Target Information", "目标信息"}, {
            "Target OID", "目标 OID"}, {
            "Gateway", "网关"}, {
            "Depot", "库"}, {
            "Low", "低"}, {
                "Normal", "正常"}, {
                    "High", "高"}, {
                        "Ignore", "忽略"}, {
                            "Warning", "警告"}, {
                                "Error", "错误"}, {
            "Fatal", "致命"}, {
            "Error Code", "错误代码"}, {
            "Error Message", "错误消息"}, {
            "Total Count", "总数"}, {
            "Completed Count", "完成计数"}, {
            "Pending Count", "暂挂计数"}, {
            "Enable Automatic Update", "启用自动更新"}, {
            "Automatic Update title", "自动更新"}, {
            "Automatic Update Disabled", "禁用自动更新"}, {
            "Activity Plan Monitor", "活动计划监视器"}, {
            "Plans", "计划(P)"}, {
            "Submit", "提交..."}, {
                "Generate", "生成恢复计划(G)"}, {
                    "Exit", "退出(X)"}, {
                        "View", "查看(V)"}, {
            "Automatic Update", "自动更新..."}, {
            "Target Grouping", "目标分组"}, {
            "None", "无"}, {
            "By Manager", "按管理器"}, {
            "By Depot", "按库"}, {
            "Filter", "目标过滤(F)"}, {
            "None", "无(N)"}, {
            "Successful", "成功(S)"}, {
            "Started", "启动(T)"}, {
            "Waiting", "正在等待(W)"}, {
            "Paused", "暂停(P)"}, {
            "Canceled", "已取消(C)"}, {
            "Canceled Pending", "取消暂挂(P)"}, {
            "Canceled By Condition", "条件取消(B)"}, {
            "Failed", "失败(A)"}, {
            "Registered", "已注册(G)"}, {
            "Stop Recursion", "停止递归"}, {
            "Filter Management", "过滤器管理"}, {
            "Selected", "已选定(E)"}, {
            "Pause", "暂停(P)"}, {
            "Resume", "恢复(R)"}, {
            "Cancel", "取消(C)"}, {
            "Delete", "删除(D)"}, {
            "Cancel Force", "取消强制(A)"}, {
            "Restart", "重新启动(E)"}, {
            "Show Details", "显示／隐藏详细信息(U)"}, {
            "Refresh", "刷新(F)"}, {
            "Help", "帮助(H)"}, {
            "Topics", "帮助主题..."}, {
            "About", "关于(A)..."}, {
            "Settings", "设置(S)"}, {
            "Clean-UP", "清除"}, {
            "Update", "更新"}, {
            "Trace", "跟踪级别(R)"}, {
            "Pause selected item", "暂停选定的计划／活动"}, {
            "Resume selected item", "恢复选定的计划／活动"}, {
            "Cancel selected item", "取消选定的计划／活动"}, {
            "Delete selected item", "删除选定计划的状态"}, {
            "Cancel force selected item", "取消强制选定计划／活动"}, {
            "Restart selected item", "重新启动选定的计划／活动"}, {
            "Show item details", "显示／隐藏选择项详细信息"}, {
            "Reload Data", "从 APM 数据库重新装入数据"}, {
            "Gateway Grouping", "打开或关闭网关分组"}, {
            "Depot Grouping", "打开或关闭库分组"}, {
            "Variables", "变量"}, {
            "Submit Plan", "选择计划以提交"}, {
            "Generate recovery plan", "生成恢复计划"}, {
            "Monitor activity progress", "监视活动进度"}, {
            "Editor view only", "活动计划编辑器 － 只能查看"}, {
            "Refresh selected item", "为选定的项重新装入数据"}, {
            "Activity Plan", "活动计划"}, {
            "Activity Progress", "活动进度"}, {
                "Waiting (W)", "正在等待 (W)"}, {"Registered (R)", "已注册 (R)"}, {
                "Started (St)", "已启动 (St)"}, {
                    "Starting (Sa)", "正在启动 (Sa)"}, {
                        "Unknown (Un)", "未知（Un）"}, {
                            "Paused (P)", "暂停 (P)"}, {
                                "Successful (Su)", "成功 (Su)"}, {
                                    "Failed (F)", "失败 (F)"}, {
                                        "Canceled (C)", "已取消 (C)"}, {
                                            "Canceled by Condition (CC)", "条件取消 (CC)"}, {
        "Pause Pending (PP)", "暂停暂挂 (PP)"}, {
        "Cancel Pending (CP)", "取消暂挂 (CP)"}, {
        "Resume Pending (RP)", "恢复暂挂 (RP)"}, {
        "Held by Condition (HP)", "条件挂起 (HP)"}, {"W",
        "W"}, {"R", "R"}, {"St", "St"}, {"Sa", "Sa"}, {
            "Un", "Un"}, {"P", "P"}, {"Su", "Su"}, {"F", "F"}, {
            "C", "C"}, {"CC", "CC"}, {"PP", "PP"}, {"CP", "CP"}, {
            "RP", "RP"}, {
            "HC", "HP"}, {

        "Clean Up Dialog", "清除属性"}, {
                "Frequency tab", "频率"}, {
                    "Rules", "规则"}, {
                        "Execution time", "执行时间"}, {
                            "Start time date", "启动日期"}, {
            "Start time hour", "启动时间"}, {

            "Frequency", "频率"}, {
                "No Clean-Up", "不清除"}, {
            "Only One Time", "仅一次"}, {
            "Days of Week", "星期几"}, {
            "Days of Month", "几号"}, {
            "Date Interval", "日期间隔"}, {
            "Time Interval", "时间间隔"}, {

            "(yy/mm/dd)", "（yy/mm/dd）"}, {"(hh:mm)", "（hh:mm）"}, {

        "Delete Rules", "删除规则"}, {
                "Older", "计划启动／完成后经过的天数"}, {
                    "Time Type", "参考时间"}, {
            "Completed", "完成"}, {
            "Started", "启动"}, {
            "Canceled", "已取消"}, {
            "Failed", "失败"}, {
            "Success", "成功"}, {
            "Force", "强制"}, {

            "Incorrect Value", "AMN4017E  值不正确"}, {

        "Incorrect Value In 'Days before today' field", "AMN4064E  在“计划启动／完成后经过的天数”文本框中的值不正确"}, {

        "Force deletion of incomplete plans", "强制删除未完成的计划"}, {
        "Start date not setted", "未指定启动日期"}, {
        "Status not selected", "未选择状态"}, {

        "Confirm Action", "确认操作"}, {

        "ColSelected", "已选定"}, {
        "Name", "名称"}, {

        "Recursion", "递归"}, {

        "Status", "状态"}, {

        "Started", "启动"}, {

        "Completed", "完成"},

        {"login failed", LOGIN_FAIL_MSG_AR}, {"RIM connection failed", RIM_FAIL_MSG_AR},
        {"Invalid Rim name", INVALID_RIM_NAME_AR}, {"invalid format", UPD_INT_FORMAT_MSG_AR},
        {"control failed", CONTROL_FAILED_MSG_AR}, {"details failed", DETAILS_FAILED_MSG_AR},
        {"submit failed", SUBMIT_FAILED_MSG_AR}, {"load failed", LOADPLAN_FAILED_MSG_AR},
        {"act data failed", ERR_RETR_ACT_DATA_AR}, {"not supp or not started", UNSUPP_NOTSTARTED_MSG_AR},
        {"not supported", UNSUPPORTED_MSG_AR}, {"cant start", CANT_START_MON_MSG_AR},
        {"MDist Gui not installed", SWD_NO_MDIST_GUI_AR},

        {"Confirm Action?", CONFIRM_ACTION_MSG_AR},
        {"Help set not found \n {0} \n {1} \n {2}", "AMN4049E  找不到帮助集 \n {0} \n {1} \n {2}"},

        //shortcuts
        {"PLAN", new Integer(KeyEvent.VK_P)}, {"SUBMIT", new Integer(KeyEvent.VK_S)}, {"EXIT", new Integer(KeyEvent.VK_X)},
        {"SELECTED", new Integer(KeyEvent.VK_E)}, {"GENERATE", new Integer(KeyEvent.VK_G)}, {"PAUSE", new Integer(KeyEvent.VK_P)},
        {"RESUME", new Integer(KeyEvent.VK_R)}, {"CANCEL", new Integer(KeyEvent.VK_C)}, {"DELETE", new Integer(KeyEvent.VK_D)},
        {"CANCELFORCE", new Integer(KeyEvent.VK_A)}, {"RESTART", new Integer(KeyEvent.VK_E)}, {"UPDATE", new Integer(KeyEvent.VK_U)},
        {"SHOW", new Integer(KeyEvent.VK_H)}, {"STOP RECURSION", new Integer(KeyEvent.VK_T)}, {"FILTER", new Integer(KeyEvent.VK_F)},
        {"VIEW", new Integer(KeyEvent.VK_V)}, {"ACTIVITY", new Integer(KeyEvent.VK_A)}, {"PROGRESS", new Integer(KeyEvent.VK_P)},
        {"TARGET", new Integer(KeyEvent.VK_T)}, {"FILTER", new Integer(KeyEvent.VK_F)}, {"N", new Integer(KeyEvent.VK_N)},
        {"S", new Integer(KeyEvent.VK_S)}, {"T", new Integer(KeyEvent.VK_T)}, {"FILTER_WAIT", new Integer(KeyEvent.VK_W)},
        {"FILTER_PAUS", new Integer(KeyEvent.VK_P)}, {"FILTER_CANC", new Integer(KeyEvent.VK_C)}, {"FILTER_CANP", new Integer(KeyEvent.VK_P)},
        {"B", new Integer(KeyEvent.VK_B)}, {"FILTER_FAIL", new Integer(KeyEvent.VK_A)}, {"G", new Integer(KeyEvent.VK_G)},
        {"NONE", new Integer(KeyEvent.VK_N)}, {"GATEWAY", new Integer(KeyEvent.VK_G)}, {"DEPOT", new Integer(KeyEvent.VK_D)},
        {"REFRESH", new Integer(KeyEvent.VK_F)}, {"RELOAD", new Integer(KeyEvent.VK_R)}, {"VARIABLES", new Integer(KeyEvent.VK_I)},
        {"SETTINGS", new Integer(KeyEvent.VK_S)}, {"CLEAN", new Integer(KeyEvent.VK_C)}, {"AUTOMATIC", new Integer(KeyEvent.VK_A)},
        {"TRACE_SHORTCUT", new Integer(KeyEvent.VK_R)}, {"HELP", new Integer(KeyEvent.VK_H)}, {"TOPICS", new Integer(KeyEvent.VK_T)},
        {"ABAUT", new Integer(KeyEvent.VK_A)},

    };

}
