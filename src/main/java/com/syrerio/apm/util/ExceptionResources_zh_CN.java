/*
 * Chinese (zh_CN) exception message table: a ListResourceBundle whose contents array pairs each
 * String key constant with a localized message pattern. ResourceBundle.getBundle picks this class
 * for the zh_CN locale by its _zh_CN suffix, and on first lookup the base class calls getContents
 * and builds its key map from the pairs. Callers pass a public constant as the key, then fill the
 * {0}/{1} placeholders with their own arguments, so argument order must follow each pattern.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * getBundle creates the class reflectively, so it needs a public no-arg constructor, here the
 * implicit one. A key missing here falls through to any parent bundle getBundle chains in, and
 * only if none has it does getString throw MissingResourceException.
 */
public class ExceptionResources_zh_CN extends ListResourceBundle {
	
	/**
	 * A plain constant outside contents, so no bundle lookup ever returns it.
	 */
	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n"
			+ "(C)Copyright Acme Systems 2000, 2004 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

    /**
     * Each key constant's value equals its name, and the same string must appear in every locale
     * variant of this bundle because lookup matches keys exactly. Changing a value in one variant
     * only makes lookups of it fall to a parent bundle or fail.
     */
    public static final String DATE_INTERVAL = "DATE_INTERVAL";
    public static final String TIME_INTERVAL = "TIME_INTERVAL";
    public static final String DAYS_OF_WEEK = "DAYS_OF_WEEK";
    public static final String DAYS_OF_MONTH = "DAYS_OF_MONTH";
    public static final String NO_VALID_TARGETS_PLAN = "NO_VALID_TARGETS_PLAN";
    /**
     * In the pattern for this key, {0} is the activity and {1} the plan, and the Chinese text
     * names the plan first. Callers still pass the activity first, so ("a1", "p1") reads as
     * activity a1 of plan p1.
     */
    public static final String NO_VALID_TARGETS_ACTIVITY = "NO_VALID_TARGETS_ACTIVITY";
    public static final String PLAN_DOESNT_EXISTS = "PLAN_DOESNT_EXISTS";
    public static final String INVALID_SYNTAX = "INVALID_SYNTAX";
    public static final String PLAN_WITH_CYCLIC_CONDITIONS = "PLAN_WITH_CYCLIC_CONDITIONS";
    public static final String PLAN_WITH_NO_ACTIVITY = "PLAN_WITH_NO_ACTIVITY";
    public static final String ACTIVITIES_ORDER_INCORRECT = "ACTIVITIES_ORDER_INCORRECT";
    public static final String CANNOT_IMPORT_PLAN_ALREADY_EXISTS = "CANNOT_IMPORT_PLAN_ALREADY_EXISTS";
    public static final String PLAN_ALREADY_EXISTS = "PLAN_ALREADY_EXISTS";
    public static final String NO_RESTARTABLE_ACTIVITIES = "NO_RESTARTABLE_ACTIVITIES";
    public static final String INVALID_RESTART_STATUS = "INVALID_RESTART_STATUS";
	public static final String INVALID_LAST_ACTIVITY = "INVALID_LAST_ACTIVITY";
    public static final String INCORRECT_CONDITION = "INCORRECT_CONDITION";
    /**
     * Its pattern takes {0} as the activity being checked and {1} as the error text received while
     * checking that activity's condition.
     */
    public static final String INVALID_CONDITION = "INVALID_CONDITION";
    /**
     * In this pattern, {1} is the activity that is not part of the plan and {0} is the activity
     * whose condition names it.
     */
    public static final String ACTIVITY_NOT_IN_PLAN = "ACTIVITY_NOT_IN_PLAN";
    public static final String NO_DB_CONNECTION_TRY_TO_RESTORE = "NO_DB_CONNECTION_TRY_TO_RESTORE";
    public static final String INVALID_TAG = "INVALID_TAG";
    public static final String RECURSIVE_PLAN_WITH_COMPLETION = "RECURSIVE_PLAN_WITH_COMPLETION";
    public static final String COMPLETETIME_BEFORE_STARTTIME = "COMPLETETIME_BEFORE_STARTTIME";
    public static final String NOTIFYDATE_BEFORE_STARTTIME = "NOTIFYDATE_BEFORE_STARTTIME";
    public static final String COMPLETETIME_BEFORE_NOTIFYDATE = "COMPLETETIME_BEFORE_NOTIFYDATE";
	public static final String COMPLETETIME_BEFORE_NOW = "COMPLETETIME_BEFORE_NOW";
	public static final String ACTIVITY_NAME_WITH_SPACES = "ACTIVITY_NAME_WITH_SPACES";
	public static final String EXPIRATION_DATE_BEFORE_NOW = "EXPIRATION_DATE_BEFORE_NOW";
	public static final String NO_BUILTIN_VAR_REDEF = "NO_BUILTIN_VAR_REDEF";
	public static final String NO_VALUE_FOR_VARIABLE = "NO_VALUE_FOR_VARIABLE";
	/**
	 * The text is the NO_VALUE_FOR_VARIABLE message plus a newline and a question asking whether
	 * to submit anyway. The CANCEL_AT_CUTOFF_UNSUPPORTED pair differs the same way, with the
	 * non-prompt text pointing to the -w option instead of asking.
	 */
	public static final String NO_VALUE_FOR_VARIABLE_PROMPT = "NO_VALUE_FOR_VARIABLE_PROMPT";
	public static final String EMPTY_TAG = "EMPTY_TAG";
	public static final String PLAN_LOCKED = "PLAN_LOCKED";
	public static final String UNSUPPORTED_ENCODING = "UNSUPPORTED_ENCODING";
	public static final String COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN = "COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN";
	public static final String PLAN_NOT_WAITING_CANNOT_UPDATE = "PLAN_NOT_WAITING_CANNOT_UPDATE";
	public static final String INVALID_APPL_TYPE = "INVALID_APPL_TYPE";
	/**
	 * In this pattern, {0} is the recursion instance that was not loaded from the database and {1}
	 * is the plan it belongs to.
	 */
	public static final String PLAN_NOT_LOADED = "PLAN_NOT_LOADED";
	public static final String INVALID_RIM = "INVALID_RIM";
	public static final String EXEC_WINDOW_UNSUPPORTED = "EXEC_WINDOW_UNSUPPORTED";
	public static final String CANCEL_AT_CUTOFF_UNSUPPORTED = "CANCEL_AT_CUTOFF_UNSUPPORTED";
	public static final String CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT = "CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT";
	public static final String INCOMPATIBLE_TARGET_TYPE = "INCOMPATIBLE_TARGET_TYPE";
	public static final String NORECURSION_INVALID_PARAM = "NORECURSION_INVALID_PARAM";
	public static final String RECURSION_INFO_MISSING = "RECURSION_INFO_MISSING";
	public static final String EXPDATE_SNB_INVALID = "EXPDATE_SNB_INVALID";
	/**
	 * In this pattern, {0} is the operation and {1} is the activity whose target type does not fit
	 * it.
	 */
	public static final String INCOMPATIBLE_OP_TARGETTYPE = "INCOMPATIBLE_OP_TARGETTYPE";
	public static final String INCOMPATIBLE_PRE_EVAL_CONDITION = "INCOMPATIBLE_PRE_EVAL_CONDITION";	

	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle reads it once to
	 * build its lookup map, where a null key or value throws NullPointerException and a repeated
	 * key keeps the later row.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is {key, pattern}. The patterns quote placeholders with Chinese quotation marks. If
	 * they are formatted with java.text.MessageFormat, an ASCII apostrophe would start a quoted
	 * span and stop substitution, so it would have to be doubled. The trailing comma after the
	 * last row is legal and adds no entry.
	 */
	static final Object[][] contents = {
        
		{DATE_INTERVAL, "日期间隔格式无效"},
		{TIME_INTERVAL, "时间间隔格式无效"},
		{DAYS_OF_WEEK, "星期几格式无效"},
		{DAYS_OF_MONTH, "几号格式无效"},
		{NO_VALID_TARGETS_PLAN, "计划“{0}”的目标规范无效"},
		{NO_VALID_TARGETS_ACTIVITY, "对于计划 {1} 的活动 {0} 没有有效的目标"},
		{PLAN_DOESNT_EXISTS, "数据库中没有计划“{0}”"},
		{INVALID_SYNTAX, "参数“{0}”的语法无效"},
		{PLAN_WITH_CYCLIC_CONDITIONS, "计划包含了其条件将创建循环的活动"},		
		{PLAN_WITH_NO_ACTIVITY, "在计划中没有指定活动"},		
		{ACTIVITIES_ORDER_INCORRECT, "计划中的活动的次序不正确"},
		{CANNOT_IMPORT_PLAN_ALREADY_EXISTS, "数据库中已经存在名为 {0} 的计划。请求的操作没有执行"},
		{PLAN_ALREADY_EXISTS, "在数据库中已经存在了同名的计划"},		
		{NO_RESTARTABLE_ACTIVITIES, "计划中没有可重新启动的活动"},		
		{INVALID_RESTART_STATUS, "重新启动操作的状态无效"},		
		{INCORRECT_CONDITION, "错误条件"},
		{INVALID_CONDITION, "验证活动 {0} 的条件时，接收到错误“{1}”"},		
		{ACTIVITY_NOT_IN_PLAN, "活动 {1} 不属于此计划，但是却出现在活动 {0} 的条件中"},		
		{NO_DB_CONNECTION_TRY_TO_RESTORE, "与数据库的连接工作不正常。要创建一个新连接吗？"},		
		{INVALID_TAG, "无效标记：{0}"},		
		{RECURSIVE_PLAN_WITH_COMPLETION, "递归计划中不能包含 Complete_not_after（完成不迟于）参数"},		
		{COMPLETETIME_BEFORE_STARTTIME, "Start_not_before（启动不早于）时间必须早于 Complete_not_after（完成不迟于）时间"},
		{NOTIFYDATE_BEFORE_STARTTIME, "Start_not_before 时间必须早于 Notify_date 时间"},
		{COMPLETETIME_BEFORE_NOTIFYDATE, "Notify_date 时间必须早于 Complete_not_after 时间"},
		{COMPLETETIME_BEFORE_NOW, "complete_not_after（完成不迟于）时间不能在当前日期前。"},
		{ACTIVITY_NAME_WITH_SPACES, "名称“{0}”包含无效字符"},		
		{EXPIRATION_DATE_BEFORE_NOW, "Expiration_Date（失效日期）时间必须在当前时间之后"},
		{NO_BUILTIN_VAR_REDEF, "不可能重新定义内置变量"},
		{NO_VALUE_FOR_VARIABLE, "计划包含通过未定义变量指定的目标。"},
		{NO_VALUE_FOR_VARIABLE_PROMPT, "计划包含通过未定义变量指定的目标。\n无论如何都提交吗？"},
		{EMPTY_TAG, "标记 <{0}> 为空"},
		{PLAN_LOCKED, "名为“{0}”的计划已经存在于数据库中，并且另一用户正在使用它"},
		{UNSUPPORTED_ENCODING, "指定的编码不受支持"},
		{COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN, "不能在递归计划中设置 omplete_not_after（完成不迟于）绝对时间"},
		{PLAN_NOT_WAITING_CANNOT_UPDATE, "无法更新计划，因为它已提交给应用程序。"},
		{INVALID_APPL_TYPE, "应用程序类型“{0}”无效"},
		{PLAN_NOT_LOADED, "计划“{1}”的递归“{0}”的实例未从数据库中装入。"},
		{EXEC_WINDOW_UNSUPPORTED, "不能为不支持暂停或恢复操作的活动设置“执行”窗口"},
		{CANCEL_AT_CUTOFF_UNSUPPORTED, "已为包含无法取消的活动的计划设置了 cancel_at_cutoff 选项，不管怎样，请使用 -w 选项提交计划。"},
		{CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT, "已为包含无法取消的活动的计划设置了 cancel_at_cutoff 选项。\n 无论如何都提交吗？"},		
		{INCOMPATIBLE_TARGET_TYPE, "目标类型与活动“{0}”的目标规范不兼容"},
		{NORECURSION_INVALID_PARAM, "非递归计划不能包含 \nexpiration_date、recursion_info、stop_on_overlap、stop_on_error 或 target_resolution 参数"},
		{RECURSION_INFO_MISSING, "必须为递归计划设置 recursion_info 选项"},
		{EXPDATE_SNB_INVALID, "start_not_before（启动不早于）和 expiration_date（失效日期）值不一致"},
		{INCOMPATIBLE_OP_TARGETTYPE, "目标类型与活动“{1}”的操作“{0}”不兼容"},
		{INCOMPATIBLE_PRE_EVAL_CONDITION, "当计划启用了“执行活动时解析目标”标志时，无法使用 pre_eval_conditions 参数。"},
		
	};
}
