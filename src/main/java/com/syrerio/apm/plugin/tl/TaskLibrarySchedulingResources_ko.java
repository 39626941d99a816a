/*
 * Supplies Korean text for the task library's status, error and report messages as a
 * java.util.ListResourceBundle. Each public String constant is a lookup key whose value equals its
 * own name. getContents hands back the static contents_ table that pairs those keys with
 * translated text. A caller that asks for this bundle under a Korean locale gets these strings
 * through getString(key). The superclass builds its key map from that table on the first lookup.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * Korean (ko) language resources for scheduling task libraries and the tasks
 * they contain.
 * 
 */
public class TaskLibrarySchedulingResources_ko extends ListResourceBundle {
    /**
     * This is neither a bundle key nor a row of contents_, so no getString or getObject call on
     * the bundle returns it; it can only be read as a static field of the class.
     */
    public static String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
   
    /**
     * Keys name the library and the operations it runs. Callers should pass these constants rather
     * than retyping the literals, so that a mistyped key cannot slip past the compiler.
     */
    public static final String TSKL_TASKLIBRARY = "TSKL_TASKLIBRARY";
    public static final String TSKL_EXECUTE_TASK = "TSKL_EXECUTE_TASK";
    /** Operation, such as "Execute_Job" */
    public static final String TSKL_EXECUTE_JOB = "TSKL_EXECUTE_JOB";
    
    /* STATUS messages --------------------------------------------------- */
    public static final String  TSKL_UNSUPP_OP = "TSKL_UNSUPP_OP";
    /**
     * Key values must match the first element of a contents_ row exactly. TSKL_PARMS_MISSING and
     * TSKL_TARGET_LIST_ALL_INVALID have no row here, and neither does TSKL_EXECUTE_JOB above. A
     * lookup for any of them falls through to a parent bundle or ends in MissingResourceException.
     */
    public static final String TSKL_UNSUPP_PARM = "TSKL_UNSUPP_PARM";
    public static final String TSKL_PARAMETERS_NULL = "TSKL_PARAMETERS_NULL";
    public static final String TSKL_PARMS_MISSING = "TSKL_PARMS_MISSING";
    public static final String TSKL_OUT_PARMS_EMPTY = "TSKL_OUT_PARMS_EMPTY";
    public static final String TSKL_OUT_PARMS_MISSING = "TSKL_OUT_PARMS_MISSING";
    public static final String TSKL_OUTPUT_HOST_NOT_MN = "TSKL_OUTPUT_HOST_NOT_MN";
    public static final String TSKL_STAGE_PARM_MISSING = "TSKL_STAGE_PARM_MISSING";
    public static final String TSKL_TARGET_LIST_NULL = "TSKL_TARGET_LIST_NULL";
    public static final String TSKL_TARGET_LIST_ALL_INVALID = "TSKL_TARGET_LIST_ALL_INVALID";
    /**
     * The text for this key carries a {0} placeholder for the operation name, as do
     * TSKL_UNSUPP_OP, TSKL_PARAMETERS_NULL and TSKL_TARGET_LIST_NULL. The arguments must be filled
     * in before display, or the braces appear literally.
     */
    public static final String TSKL_INVALID_PARMS_FOR_EXEC = "TSKL_INVALID_PARMS_FOR_EXEC";
    public static final String TSKL_CANCEL_NOT_SUPPORTED = "TSKL_CANCEL_NOT_SUPPORTED";
    public static final String TSKL_PAUSE_NOT_SUPPORTED = "TSKL_PAUSE_NOT_SUPPORTED";
    public static final String TSKL_RESUME_NOT_SUPPORTED = "TSKL_RESUME_NOT_SUPPORTED";
    public static final String TSKL_MONITOR_NOT_SUPPORTED = "TSKL_MONITOR_NOT_SUPPORTED";
    /**
     * The translation of this key quotes the released ID as "{0}". For example, formatting it with
     * the argument 42 puts 42 inside the quotes.
     */
    public static final String TSKL_UNKNOWN_ID_RELEASED = "TSKL_UNKNOWN_ID_RELEASED";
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
    
    /**
     * These keys report how a task run came out: missing parameters, invalid targets, a thread
     * that failed to start, and the failed, completed and not-run results.
     */
    public static final String TSKL_TASK_PARMS_MISSING = "TSKL_TASK_PARMS_MISSING";
    public static final String TSKL_TARGETS_ALL_INVALID = "TSKL_TARGETS_ALL_INVALID";
    public static final String TSKL_TASK_OR_LIBRARY_INVALID = "TSKL_TASK_OR_LIBRARY_INVALID";
    public static final String TSKL_TASK_THREAD_ILLEGAL_STATE = "TSKL_TASK_THREAD_ILLEGAL_STATE";
    public static final String TSKL_TASK_RUN_FAILED = "TSKL_TASK_RUN_FAILED";
    public static final String TSKL_TASK_RUN_OK = "TSKL_TASK_RUN_OK";
    public static final String TSKL_TASK_NOT_RUN = "TSKL_TASK_NOT_RUN";
    
    // exceptions and errors
    public static final String TSKL_UNEXPECTED_EXCEPTION = "TSKL_UNEXPECTED_EXCEPTION";
    /**
     * These keys are texts for exceptions caught while a task runs. Four of the six translations
     * begin with the same prefix meaning "unexpected exception".
     */
    public static final String TSKL_APM_NOT_FOUND = "TSKL_APM_NOT_FOUND";
    public static final String TSKL_EXECUTE_TASK_EXCEPTION = "TSKL_EXECUTE_TASK_EXCEPTION";
    public static final String TSKL_TASK_OR_LIB_NOT_FOUND = "TSKL_TASK_OR_LIB_NOT_FOUND";
    public static final String TSKL_STAGING_PARMS_EXCEPTION = "TSKL_STAGING_PARMS_EXCEPTION";
    public static final String TSKL_MAN_NODE_NOT_FOUND = "TSKL_MAN_NODE_NOT_FOUND";
    
    // general text that doesn't depend on parms
    public static final String TSKL_SEPARATOR_LINE = "TSKL_SEPARATOR_LINE";
    /**
     * These are report labels with no placeholders. Their values end with a colon or a space, so
     * the caller appends the task name, endpoint, return code or captured stream right after them.
     */
    public static final String TSKL_TASKNAME_LINE = "TSKL_TASKNAME_LINE";
    public static final String TSKL_ENDPOINT_LINE = "TSKL_ENDPOINT_LINE";
    public static final String TSKL_RC_LINE = "TSKL_RC_LINE";
    public static final String TSKL_STDOUT_LINE = "TSKL_STDOUT_LINE";
    public static final String TSKL_STDERR_LINE = "TSKL_STDERR_LINE";
    
    // error text when a task does not complete before the timeout
    public static final String TSKL_ORB_ERR_LINE = "TSKL_ORB_ERR_LINE";
   
    
    /**
     * Returns the shared static array itself on every call; the superclass reads it once and
     * caches the pairs in its own map. Editing the array after the first lookup therefore has no
     * effect on lookups already served.
     */
    public Object[][] getContents() {
        return contents_;
    }
    
    
    
    
    /**
     * Each row is a {key, text} pair. Row order does not matter for lookup, and it differs from
     * the order of the constants above. If a key were listed twice, the later row would replace
     * the earlier one in the superclass's map. The rows can refer to the key constants even though
     * the table is declared after them, because those constants are compile-time constants. In
     * TSKL_UNSUPP_PARM, {0} is the parameter name and {1} is the operation name, so a new
     * translation must keep both placeholders even if it reorders them. Several texts keep a
     * trailing space, which matters when they are joined to other text.
     */
    private static final Object[][] contents_ = {
            /* Commands ------------------------------------------------------- */
            { TSKL_TASKLIBRARY, "태스크 라이브러리" },
            { TSKL_EXECUTE_TASK, "태스크 실행" },
            { TSKL_UNSUPP_OP, "태스크 라이브러리에서는 요청된 작업 \"{0}\"을(를) 지원하지 "
                        + "않습니다. " },
            { TSKL_PARAMETERS_NULL, "{0} 작업에 대한 매개변수가 지정되어 있지 않습니다." },
            { TSKL_TASK_PARMS_MISSING, "{0} 작업에 대해 태스크 또는 태스크 라이브러리 "
                    + "필수 매개변수가 지정되지 않았습니다. " },
            { TSKL_STAGE_PARM_MISSING, "실행 모드가 스테이지로 설정된 경우 스테이지 수 "
                    + "및 스테이지 간격을 지정해야 합니다. " },
            { TSKL_OUT_PARMS_EMPTY, "출력 호스트 이름, 출력 파일 경로 및 출력 형식을 지정해야 "
                    + "합니다. " }, 
            { TSKL_OUTPUT_HOST_NOT_MN, "지정된 출력 호스트는 관리 노드이어야 합니다. " },
            { TSKL_OUT_PARMS_MISSING, "없음을 지정하거나 출력 호스트 이름, 출력 파일 경로 "
                    + "및 출력 형식 모두를 지정해야 합니다. " },
            { TSKL_TARGET_LIST_NULL, "{0} 작업에 대해 지정된 대상이 없습니다." },
            { TSKL_TARGETS_ALL_INVALID, "대상이 지정되지 않았거나 지정된 유형이 작업 "
                    + "요구사항과 일치하지 않습니다." },
            { TSKL_INVALID_PARMS_FOR_EXEC, "{0} 작업에 대해 지정된 매개변수가 "
                    + "올바르지 않습니다." },
            { TSKL_CANCEL_NOT_SUPPORTED, "태스크 또는 작업 취소는 지원되지 않습니다. " },
            { TSKL_RESUME_NOT_SUPPORTED, "태스크 또는 작업 재개는 지원되지 않습니다. " },
            { TSKL_PAUSE_NOT_SUPPORTED, "태스크 또는 작업 일시정지는 지원되지 않습니다. " },
            { TSKL_MONITOR_NOT_SUPPORTED, "태스크 또는 작업 모니터링은 지원되지 않습니다. " },
            { TSKL_UNKNOWN_ID_RELEASED, "알 수 없는 작업 해제 요청이 수신되었습니다. ID는 \"{0}\"입니다. " },
            { TSKL_PARM_NAME_NOT_STRING, "매개변수 이름을 읽을 수 없습니다." },
            { TSKL_PARM_VALUE_NOT_STRING, "매개변수 값을 읽을 수 없습니다." },
            { TSKL_UNSUPP_PARM, "\"{0}\" 매개변수는 {1} 작업에 대해 올바르지 않습니다." },
            { TSKL_INVALID_TARGET,
                    "지정된 대상이 정의되지 않았거나 해당 유형이 작업에 필요한 유형과 일치하지 "
                            + "않습니다. " },
            { TSKL_INVALID_TASK, "지정된 태스크 이름이 올바르지 않습니다." },
            { TSKL_INVALID_LIBRARY, "지정된 라이브러리 이름이 올바르지 않습니다." },
            { TSKL_INVALID_EXEC_MODE, "지정된 실행 모드가 올바르지 않습니다." },
            { TSKL_INVALID_TIMEOUT, "지정된 Timeout이 올바르지 않습니다." },
            { TSKL_INVALID_STAGE_COUNT, "지정된 스테이지 수가 올바르지 않습니다. " },
            { TSKL_INVALID_STAGE_INT, "지정된 스테이지 간격이 올바르지 않습니다. " },
            { TSKL_INVALID_OUT_HOST, "지정된 출력 호스트 이름이 올바르지 않습니다. " },
            { TSKL_INVALID_OUT_FILE, "지정된 출력 파일 경로가 올바르지 않습니다. " },
            { TSKL_INVALID_OUT_FORMAT, "지정된 출력 형식이 올바르지 않습니다. " },
            { TSKL_TASK_OR_LIBRARY_INVALID, "지정된 태스크 또는 태스크 라이브러리를 "
                    + "찾을 수 없습니다. " },
            { TSKL_TASK_THREAD_ILLEGAL_STATE, "요청된 ExecuteTask 작업을 수행하는 스레드가 "
                    + "시작되었을 때 예외가 발생했습니다. " },
            { TSKL_TASK_RUN_FAILED, "태스크 실패" },
            { TSKL_TASK_RUN_OK, "태스크 실행 완료" },
            { TSKL_TASK_NOT_RUN, "태스크 실행 중에 Tivoli에서 문제점이 발생했거나 시간초과되기 전에 "
                    + "태스크가 완료되지 못함" },
            { TSKL_UNEXPECTED_EXCEPTION, "ExecuteTask 작업이 수행되는 중에 예상치 않은 "
                        + "예외가 발생했습니다." },
            { TSKL_EXECUTE_TASK_EXCEPTION, "execute_task 작업이 수행되는 중에 예외가 발생함" },
            { TSKL_APM_NOT_FOUND, "예상치 않은 예외: APM를 찾을 수 없습니다." },
            { TSKL_TASK_OR_LIB_NOT_FOUND, "예상치 않은 예외: 지정된 태스크 라이브러리 또는 "
                    + "태스크를 찾을 수 없습니다." },
            { TSKL_MAN_NODE_NOT_FOUND, "예상치 않은 예외: 태스크 출력을 저장하도록 "
                            + "지정된 관리 노드를 찾을 수 없습니다. " },
            { TSKL_STAGING_PARMS_EXCEPTION, "예상치 않은 예외: 지정된 스테이지 매개변수가 "
                            + "올바르지 않은 정수입니다. " },
            { TSKL_SEPARATOR_LINE, "################################################################################" },
            { TSKL_TASKNAME_LINE, "태스크 이름:" },
            { TSKL_ENDPOINT_LINE, "태스크 엔드포인트: " },
            { TSKL_RC_LINE, "리턴 코드 : " },
            { TSKL_STDOUT_LINE, "------- 표준 출력 -------" },
            { TSKL_STDERR_LINE, "------- 표준 오류 출력 -------" },
            { TSKL_ORB_ERR_LINE, "시간초과되기 전에 태스크를 완료하지 못했습니다." },
    };
}
