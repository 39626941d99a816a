/*
 * Supplies the Korean text for inventory-scheduling messages as a standard ListResourceBundle,
 * which ResourceBundle.getBundle selects by the _ko suffix when the Korean locale is requested.
 * The public String constants serve as lookup keys, and contents_ pairs each one with its
 * translated message. On the first lookup, ListResourceBundle calls getContents once and copies
 * the pairs into an internal map that later getString calls read. Messages with placeholders such
 * as {0} are raw patterns that the caller fills in, for example with MessageFormat.
 */
package com.syrerio.apm.plugin.inv;

import java.util.ListResourceBundle;

public class InventorySchedulingResources_ko extends ListResourceBundle
{
    /**
     * A public notice string that is not a row of contents_, so a bundle lookup never returns it;
     * it is reachable only as a static field.
     */
    public static final String bin_copyright = "\n\n" +
            "Licensed Materials - Property of IBM \n" +
            "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with IBM \n" +
            "Corporation.\n\n";

    private static final String sccsId =
            "@(#)28       1.26  nls/LP/APMCommon/ko/src/com/syrerio/apm/plugin/inv/InventorySchedulingResources_ko.java, tio_l10n_ko, l10n_tio_dev 10/4/06 08:11:11";

    /**
     * Each key constant holds its own name as its value, so callers can pass the constant to
     * getString and get the same key that contents_ stores. A typo in either place makes getString
     * throw MissingResourceException instead of silently falling back.
     */
    public static final String INVENTORY_SCAN = "INVENTORY_SCAN";
    public static final String INV_UNSUPP_OP = "INV_UNSUPP_OP";
    public static final String INV_PARAMETERS_NULL = "INV_PARAMETERS_NULL";
    public static final String INV_INVALID_PARMS_FOR_SCAN = "INV_INVALID_PARMS_FOR_SCAN";
    public static final String INV_UNAUTHORIZED = "INV_UNAUTHORIZED";
    public static final String INV_IP_MISSING = "INV_IP_MISSING";
    public static final String INV_IP_INVALID = "INV_IP_INVALID";
    public static final String INV_PARM_NAME_NOT_STRING = "INV_PARM_NAME_NOT_STRING";
    public static final String INV_PARM_VALUE_NOT_STRING = "INV_PARM_VALUE_NOT_STRING";
    public static final String INV_UNSUPP_PARM = "INV_UNSUPP_PARM";
    public static final String INV_INVALID_DIST_MODE = "INV_INVALID_DIST_MODE";
    public static final String INV_INVALID_PRIORITY = "INV_INVALID_PRIORITY";
    public static final String INV_INVALID_SEND_TIMEOUT = "INV_INVALID_SEND_TIMEOUT";
    public static final String INV_INVALID_RESULT_TIMEOUT = "INV_INVALID_RESULT_TIMEOUT";
    public static final String INV_INVALID_NOTIFY_INTERVAL = "INV_INVALID_NOTIFY_INTERVAL";
    public static final String INV_INVALID_SEND_TIMEOUT_UNIT = "INV_INVALID_SEND_TIMEOUT_UNIT";
    public static final String INV_INVALID_RESULT_TIMEOUT_UNIT = "INV_INVALID_RESULT_TIMEOUT_UNIT";
    public static final String INV_INVALID_NOTIFY_INTERVAL_UNIT = "INV_INVALID_NOTIFY_INTERVAL_UNIT";
    public static final String INV_INVALID_DEADLINE = "INV_INVALID_DEADLINE";
    public static final String INV_INVALID_FORCE = "INV_INVALID_FORCE";
    public static final String INV_INVALID_WAKE_ON_LAN = "INV_INVALID_WAKE_ON_LAN";
    public static final String INV_INVALID_MOBILE_HIDDEN = "INV_INVALID_MOBILE_HIDDEN";
    public static final String INV_ABSOLUTE_AND_RELATIVE_DEADLINE = "INV_ABSOLUTE_AND_RELATIVE_DEADLINE";
    public static final String INV_INVALID_ROAM_EP = "INV_INVALID_ROAM_EP";
    public static final String INV_INVALID_IGNORE = "INV_INVALID_IGNORE";
    public static final String INV_TARGET_LIST_NULL = "INV_TARGET_LIST_NULL";
    public static final String INV_INVALID_PARMS_FOR_EXEC = "INV_INVALID_PARMS_FOR_EXEC";
    public static final String INV_OPERATION_FAILED = "INV_OPERATION_FAILED";
    public static final String INV_INVALID_TARGET = "INV_INVALID_TARGET";
    public static final String INV_TARGETS_ALL_INVALID = "INV_TARGETS_ALL_INVALID";
    public static final String INV_DIST_MGR_NOT_FOUND = "INV_DIST_MGR_NOT_FOUND";
    public static final String INV_DIST_MGR_CMD_FAILED = "INV_DIST_MGR_CMD_FAILED";
    public static final String INV_NO_MDIST_GUI = "INV_NO_MDIST_GUI";
    public static final String INV_DATA_SOURCE_INVALID = "INV_DATA_SOURCE_INVALID";
    public static final String INV_INVALID_MANDATORY_DATE = "INV_INVALID_MANDATORY_DATE";
    public static final String INV_INVALID_ESCALATE_DATE = "INV_INVALID_ESCALATE_DATE";
    public static final String INV_MISMATCH_DATE_MESSAGE = "INV_MISMATCH_DATE_MESSAGE";
    public static final String INV_INVALID_RELATIVE_DEADLINE = "INV_INVALID_RELATIVE_DEADLINE";
    public static final String INV_INVALID_FORCE_MANDATORY = "INV_INVALID_FORCE_MANDATORY";
    public static final String INV_NO_LENIENT_ATTRIBUTE = "INV_NO_LENIENT_ATTRIBUTE";
    public static final String INV_INVALID_LENIENT_DISTRIBUTION = "INV_INVALID_LENIENT_DISTRIBUTION";

    /**
     * These two keys are listed apart from the others but are looked up the same way; both have
     * rows at the end of contents_.
     */
    public static final String INV_NO_TRM = "INV_NO_TRM";
    public static final String INV_TRM_FAILURE = "INV_TRM_FAILURE";


    /**
     * Each row is a {key, message} pair, and every key constant declared above has exactly one row
     * here. ListResourceBundle throws NullPointerException on a null key or value. If a key
     * appeared twice, the later row would overwrite the earlier one in the lookup map without any
     * error. Placeholder numbers must match the arguments the caller formats with. For example,
     * the INV_UNSUPP_PARM pattern uses {0} for the parameter name and {1} for the operation name,
     * so formatting it with ("Priority", "scan") puts those words into the quoted and unquoted
     * slots. A literal apostrophe added to any pattern would be read by MessageFormat as a quote,
     * so it would have to be doubled. The Korean particle forms such as 을(를) are written to fit
     * any word substituted before them, because the pattern cannot know that word's final sound.
     * Row order does not affect lookup, so new rows can go anywhere as long as each key stays
     * unique.
     */
    private static final Object[][] contents_ = { 
      { INVENTORY_SCAN,                  "감지"},
      { INV_INVALID_PARMS_FOR_SCAN,      "{0} 조작에 지정된 매개변수가 올바르지 않습니다."},
      { INV_UNAUTHORIZED,                "사용자가 작업을 실행할 권한이 없습니다."},
      { INV_UNSUPP_OP,                   "요청한 조작 \"{0}\"을(를) 자원 명세에서 지원하지 않습니다."},
      { INV_PARAMETERS_NULL,             "{0} 작업에 대한 매개변수가 지정되어 있지 않습니다."},
      { INV_TARGET_LIST_NULL,            "{0} 작업에 대해 지정된 대상 목록이 없습니다."},
      { INV_IP_MISSING,                  "필수 매개변수 자원 명세 구성 프로파일 이름이 지정되지 않음"},
      { INV_IP_INVALID,                  "자원 명세 구성 프로파일 이름이 올바르지 않습니다."},
      { INV_PARM_NAME_NOT_STRING,        "매개변수 이름을 읽을 수 없습니다."},
      { INV_PARM_VALUE_NOT_STRING,       "매개변수 값을 읽을 수 없습니다."},
      { INV_UNSUPP_PARM,                 "\"{0}\" 매개변수는 {1} 작업에 대해 올바르지 않습니다."},
      { INV_INVALID_DIST_MODE,           "Distribution Mode 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_PRIORITY,            "Priority 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_SEND_TIMEOUT,        "Send Timeout 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_RESULT_TIMEOUT,      "Result Timeout 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_NOTIFY_INTERVAL,     "Notify Interval 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_SEND_TIMEOUT_UNIT,   "Send Timeout Unit 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_RESULT_TIMEOUT_UNIT, "Result Timeout Unit 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_NOTIFY_INTERVAL_UNIT,"Notify Interval Unit 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_DEADLINE,            "Deadline 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_FORCE,               "Force 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_IGNORE,              "Ignore 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_WAKE_ON_LAN,         "Wake On Lan 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_ROAM_EP,             "Roaming EP 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_PARMS_FOR_EXEC,      "{0} 실행 작업에 대해 지정된 매개변수가 올바르지 않습니다."},
      { INV_OPERATION_FAILED,            "\"{0}\" 작업이 실패했습니다. 자세한 정보는 분배 로그를 참조하십시오."},
      { INV_INVALID_TARGET,              "지정된 대상이 정의되지 않았거나 해당 유형이 조작에 필요한 유형과 일치하지 않습니다."},
      { INV_TARGETS_ALL_INVALID,         "요청한 작업에 대해 지정된 대상이 모두 올바르지 않습니다."},
      { INV_DIST_MGR_NOT_FOUND,          "분배 매니저가 없기 때문에 요청된 제어 명령이 실행되지 않습니다."},
      { INV_DIST_MGR_CMD_FAILED,         "요청한 제어 명령을 실행하는 중 분배 매니저가 예외를 리턴했습니다."},
      { INV_NO_MDIST_GUI,                "분배 매니저 인터페이스가 실행되는 중 오류가 발생했습니다."},
      { INV_DATA_SOURCE_INVALID,         "From Depot, Disposable, From FileServer, From CD 매개변수의 조합이 올바르지 않습니다."},
      { INV_INVALID_MANDATORY_DATE,      "Mandatory Date 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_ESCALATE_DATE,       "Escalate Date 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_MISMATCH_DATE_MESSAGE,       "메시지 수가 날짜 길이와 다릅니다."},
      { INV_INVALID_RELATIVE_DEADLINE,   "Default Deadline 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_FORCE_MANDATORY,     "Force Mandatory 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_NO_LENIENT_ATTRIBUTE,        "하나 이상의 대상이 현재 소프트웨어 패키지 \"{0}\"을(를) 포함하는 프로파일 매니저의 등록자가 아닙니다."},
      { INV_INVALID_LENIENT_DISTRIBUTION,"Lenient Distribution 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_INVALID_MOBILE_HIDDEN,       "Mobile Hidden 매개변수에 지정된 값이 올바르지 않습니다."},
      { INV_ABSOLUTE_AND_RELATIVE_DEADLINE,
                                         "상대 및 절대 최종 기한 모두를 지정할 수 없습니다. 하나의 값만이 허용됩니다."},
      { INV_NO_TRM,                      "APM이 ResourceManager 오브젝트를 받을 수 없습니다. TRM이 올바르게 설치되었는지 확인하십시오."},
      { INV_TRM_FAILURE,                 "APM이 TRM에서 대상 정보를 검색하는 중에 오류가 발생했습니다. TRM이 올바르게 설치되었는지 확인하십시오."},

    };

    /**
     * ListResourceBundle calls this method to build its lookup table, and a subclass must return a
     * non-null array of two-element rows.
     */
    public Object[][] getContents()
    {
        // This returns the shared static array itself rather than a copy, so any caller that
        // changes a row would affect every later bundle built from this class.
        return contents_;
    }
}
