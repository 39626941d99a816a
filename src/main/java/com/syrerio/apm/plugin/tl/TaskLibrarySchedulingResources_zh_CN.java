/*
 * Supplies Simplified Chinese message texts for a task-library plugin through Java's
 * ListResourceBundle mechanism. Each public String constant is a lookup key whose value equals its
 * own name, and contents_ pairs those keys with translated messages. Some messages carry {0} or
 * {1} placeholders for an operation name, parameter or identifier, which the caller fills in.
 * ResourceBundle calls getContents to build its key-to-text table on the first lookup, so callers
 * only pass the constants to getString or getObject. A key with no row in contents_ resolves only
 * through a parent bundle; if none supplies it, the lookup throws MissingResourceException.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the zh_CN locale from the _zh_CN suffix on the
 * base name. That requires the class to stay public and keep its implicit public no-argument
 * constructor.
 */
public class TaskLibrarySchedulingResources_zh_CN extends ListResourceBundle {

	/**
	 * This field is not one of the bundle's entries: it is absent from contents_, so no key lookup
	 * returns it.
	 */
	public static String bin_copyright = "\n\nLicensed Materials - Property of ExampleCo \n5698-SWD \n(C)Copyright ExampleCo Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or " +
			"\ndisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corporation.\n\n";

    
    /**
     * Returns the shared static array itself. ListResourceBundle reads it when it first loads and
     * copies each pair into its own map, so the order of rows has no effect on lookups.
     */
    public Object[][] getContents() {
        return contents_;
    }

    
    /**
     * Each key's value is its own name, so passing the constant or the same literal text finds the
     * same entry.
     */
    public static final String TSKL_TASKLIBRARY = "TSKL_TASKLIBRARY";
    public static final String TSKL_EXECUTE_TASK = "TSKL_EXECUTE_TASK";
	public static final String TSKL_EXECUTE_JOB = "TSKL_EXECUTE_JOB";

	/**
	 * These keys reject an operation or parameter. Their texts take the operation name as {0}; the
	 * parameter message puts the parameter in {0} and the operation in {1}.
	 */
	public static final String TSKL_UNSUPP_OP = "TSKL_UNSUPP_OP";
	public static final String TSKL_UNSUPP_PARM = "TSKL_UNSUPP_PARM";

    /**
     * These keys cover absent inputs. The staging and output texts require related values to be
     * given together, or for output, all or none.
     */
    public static final String TSKL_PARAMETERS_NULL = "TSKL_PARAMETERS_NULL";
	public static final String TSKL_PARMS_MISSING = "TSKL_PARMS_MISSING";
	public static final String TSKL_OUT_PARMS_EMPTY = "TSKL_OUT_PARMS_EMPTY";
	public static final String TSKL_OUT_PARMS_MISSING = "TSKL_OUT_PARMS_MISSING";
	public static final String TSKL_OUTPUT_HOST_NOT_MN = "TSKL_OUTPUT_HOST_NOT_MN";
	public static final String TSKL_STAGE_PARM_MISSING = "TSKL_STAGE_PARM_MISSING";
	public static final String TSKL_TARGET_LIST_NULL = "TSKL_TARGET_LIST_NULL";
	
	public static final String TSKL_TARGET_LIST_ALL_INVALID = "TSKL_TARGET_LIST_ALL_INVALID";
    public static final String TSKL_INVALID_PARMS_FOR_EXEC = "TSKL_INVALID_PARMS_FOR_EXEC";
    public static final String TSKL_CANCEL_NOT_SUPPORTED = "TSKL_CANCEL_NOT_SUPPORTED";
    public static final String TSKL_PAUSE_NOT_SUPPORTED = "TSKL_PAUSE_NOT_SUPPORTED";
    public static final String TSKL_RESUME_NOT_SUPPORTED = "TSKL_RESUME_NOT_SUPPORTED";
    public static final String TSKL_MONITOR_NOT_SUPPORTED = "TSKL_MONITOR_NOT_SUPPORTED";
    public static final String TSKL_UNKNOWN_ID_RELEASED = "TSKL_UNKNOWN_ID_RELEASED";
    
    /**
     * These keys cover unreadable parameter names or values and invalid individual fields. Each
     * field message names its field inside full-width quotes.
     */
    public static final String TSKL_PARM_NAME_NOT_STRING = "TSKL_PARM_NAME_NOT_STRING";
    public static final String TSKL_PARM_VALUE_NOT_STRING = "TSKL_PARM_VALUE_NOT_STRING";
	public static final String TSKL_INVALID_TASK = "TSKL_INVALID_TASK";
	public static final String TSKL_INVALID_LIBRARY = "TSKL_INVALID_LIBRARY";
	public static final String TSKL_INVALID_TARGET = "TSKL_INVALID_TARGET";
	public static final String TSKL_INVALID_EXEC_MODE = "TSKL_INVALID_EXEC_MODE";
	public static final String TSKL_INVALID_STAGE_COUNT = "TSKL_INVALID_STAGE_COUNT";
	public static final String TSKL_INVALID_STAGE_INT = "TSKL_INVALID_STAGE_INT";
	public static final String TSKL_INVALID_TIMEOUT = "TSKL_INVALID_TIMEOUT";
	public static final String TSKL_INVALID_OUT_HOST = "TSKL_INVALID_OUT_HOST";
	public static final String TSKL_INVALID_OUT_FILE = "TSKL_INVALID_OUT_FILE";
	public static final String TSKL_INVALID_OUT_FORMAT = "TSKL_INVALID_OUT_FORMAT";
    public static final String TSKL_TASK_PARMS_MISSING = "TSKL_TASK_PARMS_MISSING";
	
    /**
     * These keys report a run's outcome: no usable target, an unknown task or library, a thread
     * start failure, failure, success, or not run.
     */
    public static final String TSKL_TARGETS_ALL_INVALID = "TSKL_TARGETS_ALL_INVALID";
	public static final String TSKL_TASK_OR_LIBRARY_INVALID = "TSKL_TASK_OR_LIBRARY_INVALID";
	public static final String TSKL_TASK_THREAD_ILLEGAL_STATE = "TSKL_TASK_THREAD_ILLEGAL_STATE";
	public static final String TSKL_TASK_RUN_FAILED = "TSKL_TASK_RUN_FAILED";
	public static final String TSKL_TASK_RUN_OK = "TSKL_TASK_RUN_OK";
	public static final String TSKL_TASK_NOT_RUN = "TSKL_TASK_NOT_RUN";
	
	/**
	 * These keys report unexpected internal failures during execution, such as a missing lookup
	 * object or non-integer staging values.
	 */
	public static final String TSKL_UNEXPECTED_EXCEPTION = "TSKL_UNEXPECTED_EXCEPTION";
	public static final String TSKL_APM_NOT_FOUND = "TSKL_APM_NOT_FOUND";
	public static final String TSKL_EXECUTE_TASK_EXCEPTION = "TSKL_EXECUTE_TASK_EXCEPTION";
	public static final String TSKL_TASK_OR_LIB_NOT_FOUND = "TSKL_TASK_OR_LIB_NOT_FOUND";
	public static final String TSKL_STAGING_PARMS_EXCEPTION = "TSKL_STAGING_PARMS_EXCEPTION";
	public static final String TSKL_MAN_NODE_NOT_FOUND = "TSKL_MAN_NODE_NOT_FOUND";
	
	/**
	 * These keys are for lines of a task-result report: a separator row, labels ending in a
	 * full-width colon, headings around standard output and standard error, and a timeout notice.
	 */
	public static final String TSKL_SEPARATOR_LINE = "TSKL_SEPARATOR_LINE";
	public static final String TSKL_TASKNAME_LINE = "TSKL_TASKNAME_LINE";
	public static final String TSKL_ENDPOINT_LINE = "TSKL_ENDPOINT_LINE";
	public static final String TSKL_RC_LINE = "TSKL_RC_LINE";
	public static final String TSKL_STDOUT_LINE = "TSKL_STDOUT_LINE";
	public static final String TSKL_STDERR_LINE = "TSKL_STDERR_LINE";
	public static final String TSKL_ORB_ERR_LINE = "TSKL_ORB_ERR_LINE";
	
    /**
     * Each row is {key, text}. Loading throws NullPointerException if either element is null, and
     * a repeated key keeps only the later row's text. If the texts are run through
     * java.text.MessageFormat, the full-width quotes around {0} are ordinary characters, whereas
     * an ASCII apostrophe there would start a quoted run and hide the placeholder.
     */
    private static final Object[][] contents_ = {
    	{TSKL_TASKLIBRARY, "任务库"},
    	{TSKL_EXECUTE_TASK, "执行任务"},
		{TSKL_UNSUPP_OP, "任务库不支持所请求的操作“{0}”"}, 
		{TSKL_PARAMETERS_NULL, "没有对操作“{0}”指定参数。"},
		{TSKL_TASK_PARMS_MISSING, "没有对操作“{0}”指定任务或任务库的必需参数。"},
		{TSKL_STAGE_PARM_MISSING, "“执行方式”设置为“登台”时必须指定“登台计数”和“登台间隔”。"},
		{TSKL_OUT_PARMS_EMPTY, "必须指定输出主机名、输出文件路径和输出格式。"},
		{TSKL_OUTPUT_HOST_NOT_MN, "指定的输出主机必须为受管节点。"},
		{TSKL_OUT_PARMS_MISSING, "必须全不或全都指定以下值：输出主机名、输出文件路径和输出格式。"},
		{TSKL_TARGET_LIST_NULL, "没有对操作“{0}”指定目标。"},
		{TSKL_INVALID_TASK, "指定的“任务名称”无效。"},
		{TSKL_INVALID_LIBRARY, "指定的“库名称”无效。"},
		{TSKL_INVALID_EXEC_MODE, "指定的“执行方式”无效。"},
		{TSKL_INVALID_TIMEOUT, "指定的“超时”无效。"},
		{TSKL_INVALID_STAGE_COUNT, "指定的“登台计数”无效。"},
		{TSKL_INVALID_STAGE_INT, "指定的“登台间隔”无效。"},
		{TSKL_INVALID_OUT_HOST, "指定的“输出主机”名称无效。"},
		{TSKL_INVALID_OUT_FILE, "指定的“输出文件路径”无效。"},
		{TSKL_INVALID_OUT_FORMAT, "指定的“输出格式”无效。"},
		{TSKL_INVALID_PARMS_FOR_EXEC, "为操作 {0} 指定的参数无效。"},
		{TSKL_CANCEL_NOT_SUPPORTED, "不支持取消任务或作业。"},
		{TSKL_RESUME_NOT_SUPPORTED, "不支持恢复任务或作业。"},
		{TSKL_PAUSE_NOT_SUPPORTED, "不支持暂停任务或作业。"},
		{TSKL_MONITOR_NOT_SUPPORTED, "不支持监视任务或作业。"},
		{TSKL_UNKNOWN_ID_RELEASED, "收到发布未知操作的请求。标识是“{0}”。"},
		{TSKL_PARM_NAME_NOT_STRING, "参数名不可读。"},
		{TSKL_PARM_VALUE_NOT_STRING, "参数值不可读。"},
		{TSKL_UNSUPP_PARM, "参数“{0}”对于操作 {1} 无效。"},
		{TSKL_TARGETS_ALL_INVALID, "没有指定目标或指定的类型与操作要求不匹配。"},
		{TSKL_INVALID_TARGET, "未定义指定的目标，或其类型与操作所需的类型不匹配。"},
		{TSKL_TASK_OR_LIBRARY_INVALID, "找不到指定的“任务”或“任务库”。"},
		{TSKL_TASK_THREAD_ILLEGAL_STATE, "启动执行请求的 ExecuteTask 操作的线程时出现异常。"},
		{TSKL_UNEXPECTED_EXCEPTION, "执行 ExecuteTask 操作时出现意外的异常。"},
		{TSKL_EXECUTE_TASK_EXCEPTION, "执行 execute_task 操作时出现异常。"},
		{TSKL_APM_NOT_FOUND, "意外的异常：找不到“APM 对象”。"},
		{TSKL_TASK_OR_LIB_NOT_FOUND, "意外的异常：找不到指定的任务库或任务。"},
		{TSKL_MAN_NODE_NOT_FOUND, "意外的异常：找不到指定的受管节点用于保存任务输出。"},
		{TSKL_STAGING_PARMS_EXCEPTION, "意外的异常：指定的登台参数不是有效整数。"},
		{TSKL_TASK_RUN_FAILED, "任务失败"},
		{TSKL_TASK_RUN_OK, "任务执行成功完成"},
		{TSKL_TASK_NOT_RUN, "运行任务时 Tivoli 遇到问题，或者超时过去之前任务还没有完成。"},
		{TSKL_SEPARATOR_LINE, "################################################################################"},
		{TSKL_TASKNAME_LINE, "任务名称："},
		{TSKL_ENDPOINT_LINE, "任务端点："},
		{TSKL_RC_LINE, "返回码："},
		{TSKL_STDOUT_LINE, "------- 标准输出 -------"},
		{TSKL_STDERR_LINE, "------- 标准错误输出 -------"},
		{TSKL_ORB_ERR_LINE, "超时过去前未能完成任务。"}
	};

}
