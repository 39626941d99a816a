/*
 * Defines string constants only: three severity labels whose values equal their names, and message
 * codes from AMN0001 through AMN0167, one per constant in declaration order with no gap or repeat.
 * The class has no methods or state, so callers only read these values.
 */
package com.syrerio.apm.util;

/**
 * Static constants with message keys
 */
public class Msg {
    /**
     * Holds the same text as the bin_copyright field of the other classes in this package; as a
     * static final String literal, its value is compiled into any class that reads it.
     */
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * These three values equal their names, unlike the codes below, so the string itself gives the
     * level.
     */
    public final static String INFO = "INFO";
	public final static String WARNING = "WARNING";
	public final static String ERROR = "ERROR";

    /**
     * From here on, each value is "AMN" plus a four-digit number that rises by one per constant,
     * from 0001 here to 0167 at the end; codes stay unique only if new keys are appended after
     * 0167 and no number is reused.
     */
    public final static String APMH_ERROR_INIT_AP = "AMN0001";
    public final static String APMH_DEP_ERROR = "AMN0002";
    public final static String APMH_INIT_EXECUTER_ERROR = "AMN0003";
    public final static String APMH_INIT_SRA_ERROR = "AMN0004";
    public final static String APMH_RIM_CONNECT_ERROR = "AMN0005";
    /**
     * Codes follow declaration order rather than topic. For example, SUBMIT_CALLED is AMN0006 and
     * SUBMIT_ERROR, declared next, is AMN0007.
     */
    public final static String SUBMIT_CALLED = "AMN0006";
    public final static String SUBMIT_ERROR = "AMN0007";
    public final static String SUBMIT_DB_SUCCESSFULL = "AMN0008";
    /**
     * START_NOT_BEFORE_EV and COMPLETE_NOT_AFTER_EV hold the codes AMN0009 and AMN0010, whereas
     * the START_NOT_BEFORE_REACHED and COMPLETE_NOT_AFTER_REACHED keys in
     * NotificationManagerResources are the names themselves.
     */
    public final static String START_NOT_BEFORE_EV = "AMN0009";
    public final static String COMPLETE_NOT_AFTER_EV = "AMN0010";
    public final static String REC_STOP_EXP_TIME = "AMN0011";
    public final static String RECURSION_EV = "AMN0012";
    public final static String TIME_INTERVAL_ERROR = "AMN0013";
    public final static String START_DATE_ERROR = "AMN0014";
    public final static String REC_PERF_ERROR = "AMN0015";
    public final static String START_TIME_ERROR = "AMN0016";
    public final static String DAYS_OF_MONTH_ERROR = "AMN0017";
    public final static String CLEAN_PARMS_SAVE_ERROR = "AMN0018";
    public final static String OLDER_THAN_ERROR = "AMN0019";
    public final static String DAYS_OF_WEEK_ERROR = "AMN0020";
    public final static String STATUS_ERROR = "AMN0021";
    public final static String DATE_INTERVAL_ERROR = "AMN0022";
    /**
     * Values are plain strings, so a code matches only by equals on the exact text, leading zeros
     * included: "AMN23" is not TRACE_INIT_ERROR.
     */
    public final static String TRACE_INIT_ERROR = "AMN0023";
    public final static String MISSING_FILENAME = "AMN0024";
    public final static String INVALID_FILENAME = "AMN0025";
    public final static String IO_ERROR = "AMN0026";
    public final static String UNEXPECTED_EXCEPTION = "AMN0027";
    public final static String PARSING_EXCEPTION = "AMN0028";
    public final static String PLAN_ALREADY_PRESENT = "AMN0029";
    public final static String PLAN_SUCC_IMPORTED = "AMN0030";
    public final static String UNEXPECTED_CMD_EXCEPTION = "AMN0031";
    public final static String EMPTY_REPOSITORY = "AMN0032";
    public final static String PLAN_DELETED = "AMN0033";
    public final static String PLAN_NOT_DELETED = "AMN0034";
    public final static String PLAN_NOT_IN_REPOSITORY = "AMN0035";
    public final static String PLAN_NOT_SUBMITTED = "AMN0036";
    public final static String PLAN_STATUS_REMOVED = "AMN0037";
    public final static String PLAN_STATUS_NOT_REMOVED = "AMN0038";
    public final static String PLAN_SUCC_SUBMITTED = "AMN0039";
    public final static String PLAN_ERROR_SUBMITTING = "AMN0040";
    public final static String INVALID_PLAN_PARAMETER = "AMN0041";
    public final static String PLAN_QUERY_ERROR = "AMN0042";
    public final static String PLAN_ACTIVITIES_QUERY_ERROR = "AMN0043";
    public final static String CANNOT_GET_APMMAIN = "AMN0044";
    public final static String CNT_CMD_SUBMITTED = "AMN0045";
    public final static String ACTIVITY_NOT_EXISTING = "AMN0046";
    public final static String FIND_REC_NUM_ERROR = "AMN0047";
    public final static String STATUS_REMOVED = "AMN0048";
    public final static String PLAN_STATUS_QUERY_ERROR = "AMN0049";
    public final static String PLAN_INCORRECT_STATUS = "AMN0050";
    public final static String ACTIVITIES_QUERY_ERROR = "AMN0051";
    public final static String ACTIVITY_INCORRECT_STATUS = "AMN0052";
    public final static String ERROR_IMPORTING_PLAN = "AMN0053";
    public final static String PLAN_SUCC_EXPORTED = "AMN0054";
    public final static String ERROR_EXPORTING_PLAN = "AMN0055";
    public final static String ACTIVITY_NOT_RESTARTABLE = "AMN0056";
    public final static String ERROR_REC_NUMBER = "AMN0057";
    public final static String CLEAN_PARMS_ACCESS_ERROR = "AMN0058";
    public final static String CLEAN_UP_SET_ERROR = "AMN0059";
    public final static String CLEAN_UP_SETTINGS = "AMN0060";
    /**
     * NO_RECURSION through DAYS_OF_MONTH are the consecutive codes AMN0061 to AMN0065, while
     * DAYS_OF_MONTH_ERROR and DAYS_OF_WEEK_ERROR are AMN0017 and AMN0020, so an error code and its
     * matching setting code are not a fixed distance apart.
     */
    public final static String NO_RECURSION = "AMN0061";
    public final static String TIME_INTERVAL = "AMN0062";
    public final static String DATE_INTERVAL = "AMN0063";
    public final static String DAYS_OF_WEEK = "AMN0064";
    public final static String DAYS_OF_MONTH = "AMN0065";
    /**
     * TRUE and FALSE are the message codes AMN0066 and AMN0067, not boolean text, so comparing
     * them with "true" or "false" never matches.
     */
    public final static String TRUE = "AMN0066";
    public final static String FALSE = "AMN0067";
    public final static String ACTIVITY_SUBMITTED = "AMN0068";
    public final static String ACTIVITY_COMPLETED = "AMN0069";
    /**
     * PLAN_COMPLETED here holds "AMN0070", while the constant of the same name in
     * NotificationManagerResources holds "PLAN_COMPLETED", the key that NotificationManager looks
     * up in that bundle; the two values are not interchangeable.
     */
    public final static String PLAN_COMPLETED = "AMN0070";
    public final static String PAUSE_ACTIVITY_REQUEST = "AMN0071";
    public final static String ACTIVITY_NOT_PAUSED = "AMN0072";
    public final static String REPORT_ACTIVITY_RETURNED = "AMN0073";
    public final static String CANCEL_ACTIVITY_REQUEST = "AMN0074";
    public final static String APPLID_NOT_REGISTERED = "AMN0075";
    public final static String APPLID_QUERY_ERROR = "AMN0076";
    public final static String ERROR_SETTING_ERR_LEVELS = "AMN0077";
    public final static String ERR_LEVEL_SET_OK = "AMN0078";
    public final static String CLEAN_UP_OPERATION_POSTED = "AMN0079";
    public final static String CLEAN_UP_PARAMETER_NOT_LOADED = "AMN0080";
    public final static String CLEAN_UP_SUBMITTED = "AMN0081";
    public final static String RESUME_ACTIVITY_REQUEST = "AMN0082";
    public final static String WSFDPLN_CMD_SUBMITTED = "AMN0083";
    public final static String INVALID_PLAN_ID = "AMN0084";
    public final static String INVALID_PLAN_NAME = "AMN0085";
    public final static String ACCESS_DB_EXCEPTION = "AMN0086";
    public final static String NO_VALID_TARGETS_PLAN = "AMN0087";
    public final static String NO_VALID_TARGETS_ACTIVITY = "AMN0088";
    public final static String OPEN_WINDOW = "AMN0089";
    public final static String CLOSE_WINDOW = "AMN0090";
    public final static String PLAN_STATUS_NOT_COMPLETED = "AMN0091";
    public final static String ONLY_ONCE = "AMN0092";
    public final static String DELSTAT_CALLED = "AMN0093";
    public final static String DELPLAN_CALLED = "AMN0094";
    public final static String ERROR_SUBMITTING_EVENT = "AMN0095";
    public final static String PLAN_STATUS_DELETED_DURING_CLEANUP = "AMN0096";
    public final static String ACT_PLAN_DELETED_DURING_CLEANUP = "AMN0097";
    public final static String CLEANUP_SCHEDULED = "AMN0098";
    public final static String MODIFY_DB_EXCEPTION = "AMN0099";
    public final static String RECURSION_SETTINGS = "AMN0100";
    public final static String REC_SUCC_UPD = "AMN0101";
    public final static String REPORT_RECEIVED = "AMN0102";
    public final static String ACTIVITY_REQUEST_SUBMITTED = "AMN0103";
    public final static String ACTION_PLAN_REQUEST = "AMN0104";
    public final static String ACTION_NOT_PERFOMED_ACTIVITY_INCORRECT = "AMN0105";
    public final static String ACTION_NOT_PERFOMED_PLAN_SUB_INCORRECT = "AMN0106";
    public final static String APM_ENGINE_STARTED = "AMN0107";
    public final static String EVENT_CLEANUP_REPLACED = "AMN0108";
    public final static String PLUGIN_OPERATION_FAILURE = "AMN0109";
    public final static String ERROR_LISTING_LOCKS = "AMN0110";
    public final static String PLAN_UNLOCKED = "AMN0111";
    public final static String ERROR_DELETING_PLAN_LOCK = "AMN0112";
    public final static String PLAN_NOT_LOCKED = "AMN0113";
    public final static String ERROR_PLAN_LOCKED = "AMN0114";
    public final static String CANCELED_BY_COND = "AMN0115";
    public final static String TARGET_NOT_EXISTING = "AMN0116";
    /**
     * DB_CONNECTION_ERROR_RETRY and DB_CONNECT_ERROR_NO_ACTION_PERFORMED are the consecutive codes
     * AMN0117 and AMN0118, two separate values for the two database-connection outcomes their
     * names give.
     */
    public final static String DB_CONNECTION_ERROR_RETRY = "AMN0117";
    public final static String DB_CONNECT_ERROR_NO_ACTION_PERFORMED = "AMN0118";
    public final static String TARGET_LIST_NOT_UPDATED = "AMN0119";
    public final static String TARGET_DOES_NOT_BELONG_TO_DEPOTLIST = "AMN0120";
    public final static String ERROR_USER_LOGIN = "AMN0121";
    public final static String PLAN_CANNOT_UPDATE = "AMN0122";
    public final static String ERROR_UPDATE_EVENT = "AMN0123";
    public final static String UPDATE_SUCCESS = "AMN0124";
    public final static String ERROR_UPDATE_MESSAGE = "AMN0125";
    public final static String ERROR_UPDATE_MESSAGE_EXPL = "AMN0126";
    public final static String PLAN_SUCCESSFULLY_UPDATED = "AMN0127";
    public final static String PLAN_NOT_IN_DB = "AMN0128";
    public final static String NO_DRAFT_IN_DB = "AMN0129";
    /**
     * PLAN_ALREADY_PRESENT2 (AMN0130), PLAN_INCORRECT_STATUS2 (AMN0132) and
     * ACTIVITY_INCORRECT_STATUS_TARGET2 (AMN0156) have codes unrelated to those of their
     * unsuffixed counterparts, AMN0029, AMN0050 and AMN0153.
     */
    public final static String PLAN_ALREADY_PRESENT2 = "AMN0130";
    public final static String PLAN_RECOVERY_ERROR = "AMN0131";
    public final static String PLAN_INCORRECT_STATUS2 = "AMN0132";
    public final static String ERROR_WGENPLN = "AMN0133";
    public final static String SUCCESS_WGENPLN_NO_SUB = "AMN0134";
    public final static String SUCCESS_WGENPLN_SUB = "AMN0135";
    public final static String SUCCESS_WTRCAPM = "AMN0136";
    /**
     * PLUGIN_ALREADY_EXISTENT through ERROR_INSTANTIATING_PLUGIN take the run AMN0137 to AMN0143,
     * and ERROR_REMOVING_PLUGIN comes later at AMN0152.
     */
    public final static String PLUGIN_ALREADY_EXISTENT = "AMN0137";
    public final static String PLUGIN_NOT_EXISTENT = "AMN0138";
    public final static String ERROR_LOADING_PLUGIN = "AMN0139";
    public final static String PLUGIN_REGISTERED = "AMN0140";
    public final static String PLUGIN_UPDATED = "AMN0141";
    public final static String PLUGIN_UNREGISTERED = "AMN0142";
    public final static String ERROR_INSTANTIATING_PLUGIN = "AMN0143";
    public final static String NO_SPACES_ALLOWED = "AMN0144";
    public final static String TRACE_SETTINGS = "AMN0145";
    public final static String NO_XML_FILE_FROM_CCM = "AMN0146";
    public final static String ERROR_IMPORTING_CCM_PLAN = "AMN0147";
    public final static String OK_IMPORTING_CCM_PLAN = "AMN0148";
    public final static String OK_SUBMITTING_CCM_PLAN = "AMN0149";
    public final static String NO_RIM_OBJECT = "AMN0150";
    /**
     * APMHANLDER_INIT_FAILURE (AMN0151) and APMH_ERROR_INIT_AP (AMN0001) are separate codes, so
     * checking for one never matches the other.
     */
    public final static String APMHANLDER_INIT_FAILURE = "AMN0151";
    public final static String ERROR_REMOVING_PLUGIN = "AMN0152";
    public final static String ACTIVITY_INCORRECT_STATUS_TARGET = "AMN0153";
    public final static String FAILED_LOAD_TARGET_STATUS = "AMN0154";
    public final static String ACTIVITY_INCORRECT_TARGET = "AMN0155";
    public final static String ACTIVITY_INCORRECT_STATUS_TARGET2 = "AMN0156";
    public final static String RESTART_ACTIVITY_REQUEST = "AMN0157";
    public final static String CTRL_OPERATION_NOT_SUPPORTED = "AMN0158";
    public final static String FILE_NOT_VALID = "AMN0159";
    public final static String SYNTAX_ERROR_TOC_FILE = "AMN0160";
    public final static String PLG_DOWNLOAD_DISABLED = "AMN0161";
	/**
	 * From INVALID_KEY on, the constants are tab-indented and two of them use "public static
	 * final" instead of "public final static"; modifier order has no effect, so all the constants
	 * behave alike.
	 */
	public final static String INVALID_KEY = "AMN0162";
	public final static String COND_BY_TGT_UNSUPPORTED = "AMN0163";
	public final static String COND_BY_GW_UNSUPPORTED = "AMN0164";
	/**
	 * PLUGIN_OPERATION_FAILURE is AMN0109 and PLG_OP_FAILURE_DEVICE is AMN0165, so these two
	 * plugin-failure codes are distinct.
	 */
	public static final String PLG_OP_FAILURE_DEVICE = "AMN0165";
	public static final String RECURSION_STILL_ACTIVE = "AMN0166";
	/**
	 * STILL_ACTIVE_INSTANCES holds AMN0167, the highest code, so the next free code is AMN0168.
	 */
	public final static String STILL_ACTIVE_INSTANCES = "AMN0167";
}
