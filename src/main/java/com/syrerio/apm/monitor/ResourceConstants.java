/*
 * Holds the monitor's user-facing texts, classpath image paths and two Color arrays as interface
 * constants, so a class implementing ResourceConstants reads them unqualified. The strings fall
 * into groups: field and column labels, menu entries, filter names, state names in long and short
 * form, action words, tooltips, error messages and upper-case shortcut keys. No method is
 * declared. The only code that runs builds the Color arrays when the interface is first
 * initialized, and STATE_COLOR reads SORTED_STATE_COLOR during that step. Many labels share a
 * value with another field, so code that compares by value treats such fields as one.
 */
package com.syrerio.apm.monitor;

import java.awt.Color;

/**
 * All fields here are implicitly public, static and final. Each String field set from literals is
 * a compile-time constant, so javac copies its value into every class that uses it. After changing
 * one, recompile those classes too, or they keep the old text. Classes that implement this
 * interface can use the names unqualified.
 */
public interface ResourceConstants
{
   /**
    * Built with + from literals only, so it is still a constant expression and gets inlined like
    * the other strings. A class that implements this interface and declares its own bin_copyright
    * hides this one inside that class.
    */
   public static final String bin_copyright =
      "\n\nLicensed Materials - Property of Example Vendor \n" +
      "5698-SWD \n" +
      "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
   /**
    * A base name in ResourceBundle form: package-qualified, with no locale suffix or file
    * extension.
    */
   public static final String RESOURCES = "com.syrerio.apm.monitor.MonitorResources";
   /**
    * The placeholders follow java.text.MessageFormat patterns: {0} takes the first argument and
    * {1} the second. If an argument is missing, the placeholder itself is printed.
    */
   public static final String UPDATE_MINUTES_SECS = "Update In {0} minutes, {1} minutes";
   /**
    * Only {0} is filled: MessageFormat.format(UPDATE_SECS, 45) gives Update In 45 seconds, and a
    * second argument would be ignored.
    */
   public static final String UPDATE_SECS = "Update In {0} seconds";
   public static final String IDENTIFIER = "Identifier";
   public static final String NAME = "Name";
   public static final String DESCRIPTION = "Description";
   public static final String PRIORITY = "Priority";
   public static final String NOT_BEFORE = "Time Not Before";
   public static final String NOT_AFTER = "Time Not After";
   public static final String NOTIFY = "Notify";
   /**
    * STOP_ON_ERROR and REC_STOP_ON_ERROR are different texts, Stop Plan On Error and Stop
    * Recursion On Error, so a value match never confuses them.
    */
   public static final String STOP_ON_ERROR = "Stop Plan On Error";
   public static final String RECURSION_TYPE = "Recursion Type";
   public static final String CANCEL_AT_CUTOFF = "Cancel at cutoff";
   public static final String RECURSION_INFO = "Recursion Info";
   public static final String REC_STOP_ON_ERROR = "Stop Recursion On Error";
   public static final String REC_STOP_ON_OVERLAP = "Stop Recursion On Overlap";
   public static final String REC_EXPIRATION = "Expiration Time";
   public static final String START_TIME = "Start Time";
   public static final String COMPLETION_TIME = "Completion Time";
   public static final String STATUS = "Status";
   /**
    * PLAN is the singular Plan, MENU_PLANS is Plans and PLAN_ID is Plan Id, so none of these three
    * compares equal to another.
    */
   public static final String PLAN = "Plan";
   public static final String PLAN_ID = "Plan Id";
   public static final String RECURSION = "Recursion Number";
   public static final String ACTIVITY = "Activity";
   public static final String APPLICATION = "Application";
   public static final String OPERATION = "Operation";
   public static final String OP_ID = "Operation ID";
   public static final String CONDITION = "Condition";
   public static final String PLAN_INFO = "Plan Information";
   /**
    * RECURSION_DATA has the same text as COL_RECURSION. Both are also a prefix of RECURSION_TYPE,
    * RECURSION_INFO and RECURSION, so startsWith("Recursion") is true for all five fields.
    */
   public static final String RECURSION_DATA = "Recursion";
   public static final String PROGRESS = "Progress";
   public static final String ACT_STATUS = "Activity Status";
   public static final String ACT_INFO = "Activity Information";
   public static final String GW_INFO = "Gateway Information";
   public static final String DEP_INFO = "Depot Information";
   /**
    * TARGET is Target while TARGET_GROUPING_SHORTCUT is TARGET; String.equals is case-sensitive,
    * so only equalsIgnoreCase matches them. GATEWAY and DEPOT relate the same way to
    * BY_GATEWAY_SHORTCUT and BY_DEPOT_SHORTCUT.
    */
   public static final String TARGET = "Target";
   public static final String TGT_STATUS = "Target Status";
   public static final String TGT_INFO = "Target Information";
   public static final String TGT_OID = "Target OID";
   public static final String GATEWAY = "Gateway";
   public static final String DEPOT = "Depot";
   public static final String TOTAL_COUNT = "Total Count";
   public static final String COMPL_COUNT = "Completed Count";
   public static final String PEND_COUNT = "Pending Count";
   /**
    * As text these three sort alphabetically as High, Low, Normal, which is not the order they are
    * declared in, so sorting by the string does not give a rank.
    */
   public static final String LOW = "Low";
   public static final String NORMAL = "Normal";
   public static final String HIGH = "High";
   public static final String ERROR_CODE = "Error Code";
   /**
    * The four stop levels are distinct values. STOP_ERROR is Error, a prefix of ERROR_CODE and
    * MESSAGE but equal to neither, since those read Error Code and Error Message.
    */
   public static final String STOP_IGNORE = "Ignore";
   public static final String STOP_WARNING = "Warning";
   public static final String STOP_ERROR = "Error";
   public static final String STOP_FATAL = "Fatal";
   public static final String MESSAGE = "Error Message";
   public static final String ENABLE_AUTO_UPDATE = "Enable Automatic Update";
   /**
    * ENABLE_AUTO_UPDATE, TITLE_AUTO_UPDATE, UPDATE_DISABLED and MENU_AUTOUPDATE all contain
    * Automatic Update, but only MENU_AUTOUPDATE equals it exactly.
    */
   public static final String TITLE_AUTO_UPDATE = "Automatic Update title";
   public static final String UPDATE_DISABLED = "Automatic Update Disabled";
   public static final String MONITOR = "Activity Plan Monitor";
   public static final String MENU_PLANS = "Plans";
   /**
    * MENU_SUBMIT and SUBMIT share the value Submit, so changing only one of them splits the two
    * texts apart.
    */
   public static final String MENU_SUBMIT = "Submit";
   public static final String MENU_GENERATE = "Generate";
   public static final String MENU_EXIT = "Exit";
   public static final String MENU_VIEW = "View";
   public static final String MENU_AUTOUPDATE = "Automatic Update";
   public static final String MENU_GROUPBY = "Target Grouping";
   /**
    * MENU_GROUPBYNONE and FILTERNONE both read None. FILTER_NONE, a different field whose name
    * differs only by an underscore, holds N.
    */
   public static final String MENU_GROUPBYNONE = "None";
   /**
    * MENU_GROUPBYGW reads By Manager and contains no Gateway, unlike GATEWAY_TIP's Gateway
    * Grouping, so a search by value for Gateway misses it.
    */
   public static final String MENU_GROUPBYGW = "By Manager";
   public static final String MENU_GROUPBYDEPOT = "By Depot";
   public static final String MENU_FILTER = "Filter";
   public static final String FILTERNONE = "None";
   /**
    * Filter names repeat other fields by value: FILTERSTAR equals STARTED and COL_STARTED,
    * FILTERCANC equals CANCELED, and FILTERFAIL equals FAILED. FILTERSUCC is Successful, which
    * differs from SUCCESS's Success.
    */
   public static final String FILTERSUCC = "Successful";
   public static final String FILTERSTAR = "Started";
   public static final String FILTERWAIT = "Waiting";
   public static final String FILTERPAUS = "Paused";
   public static final String FILTERCANC = "Canceled";
   /**
    * FILTERCANP reads Canceled Pending, while CANCEL_PENDING_STR reads Cancel Pending (CP), so
    * removing the bracketed code from one does not give the other.
    */
   public static final String FILTERCANP = "Canceled Pending";
   /**
    * Differs from CANCELED_BY_CONDITION_STR only in the capital B and the missing (CC) suffix.
    */
   public static final String FILTERCANB = "Canceled By Condition";
   public static final String FILTERFAIL = "Failed";
   public static final String FILTERREGI = "Registered";
   public static final String MENU_SELECTED = "Selected";
   /**
    * MENU_PAUSE, MENU_RESUME, MENU_CANCEL, MENU_RESTART and MENU_CANCELFORCE hold the same values
    * as PAUSE_STR, RESUME_STR, CANCEL_STR, RESTART_STR and CANCELFORCE_STR further down.
    */
   public static final String MENU_PAUSE = "Pause";
   public static final String MENU_RESUME = "Resume";
   public static final String MENU_CANCEL = "Cancel";
   public static final String MENU_DELETE = "Delete";
   public static final String MENU_RESTART = "Restart";
   public static final String MENU_DETAILS = "Show Details";
   public static final String MENU_CANCELFORCE = "Cancel Force";
   public static final String MENU_STOP_REC = "Stop Recursion";
   public static final String MENU_FILTER_PANEL = "Filter Management";
   public static final String MENU_REFRESH = "Refresh";
   public static final String MENU_HELP = "Help";
   public static final String MENU_TOPICS = "Topics";
   public static final String MENU_ABOUT = "About";
   public static final String MENU_SETTINGS = "Settings";
   /**
    * MENU_CLEANUP is Clean-UP and CLEAN_UP_STR is Clean-Up: equals treats them as different and
    * equalsIgnoreCase as the same. Both differ from NO_CLEAN_UP's No Clean-Up.
    */
   public static final String MENU_CLEANUP = "Clean-UP";
   public static final String MENU_UPDATE = "Update";
   public static final String MENU_TRACE = "Trace";
   public static final String MENU_VIEW_ACT_PLAN = "Activity Plan";
   public static final String MENU_VIEW_ACT_PROGRESS = "Activity Progress";
   public static final String OVERRIDE = "Override";
   public static final String SUBMIT = "Submit";
   public static final String CLEAN_UP_DIALOG = "Clean Up Dialog";
   /**
    * CLEAN_UP_FREQUENCY is Frequency tab and FREQUENCY_PARAMETERS is Frequency, so a prefix match
    * on FREQUENCY_PARAMETERS also hits CLEAN_UP_FREQUENCY.
    */
   public static final String CLEAN_UP_FREQUENCY = "Frequency tab";
   public static final String CLEAN_UP_RULES = "Rules";
   public static final String EXECUTION_TIME = "Execution time";
   public static final String START_TIME_DATE = "Start time date";
   public static final String START_TIME_HOUR = "Start time hour";
   public static final String FREQUENCY_PARAMETERS = "Frequency";
   public static final String NO_CLEAN_UP = "No Clean-Up";
   public static final String ONLY_ONE_TIME = "Only One Time";
   public static final String DAYS_OF_WEEK = "Days of Week";
   public static final String DAYS_OF_MONTH = "Days of Month";
   public static final String DATE_INTERVAL = "Date Interval";
   public static final String TIME_INTERVAL = "Time Interval";
   /**
    * These format hints give two-digit year, month and day, then hours and minutes, separated as
    * shown.
    */
   public static final String DATE_LABEL = "(yy/mm/dd)";
   public static final String TIME_LABEL = "(hh:mm)";
   public static final String DELETE_RULES = "Delete Rules";
   public static final String OLDER = "Older";
   public static final String TIME_TYPE = "Time Type";
   /**
    * COMPLETED equals COL_COMPLETED, and STARTED equals COL_STARTED and FILTERSTAR.
    * COMPLETION_TIME, Completion Time, is a separate text.
    */
   public static final String COMPLETED = "Completed";
   public static final String STARTED = "Started";
   public static final String FORCE = "Force";
   /**
    * CANCELED, FAILED and SUCCESS are bare words. Every STATE_STRING entry carries a bracketed
    * code, e.g. Canceled (C), so these never equal an entry of that array.
    */
   public static final String CANCELED = "Canceled";
   public static final String FAILED = "Failed";
   public static final String SUCCESS = "Success";
   public static final String INCORRECT_VALUE = "Incorrect Value";
   /**
    * If this text is formatted with MessageFormat, each single quote opens or closes a quoted
    * section and is dropped, giving Incorrect Value In Days before today field. Shown as it
    * stands, the quotes remain.
    */
   public static final String INCORRECT_OLDER = "Incorrect Value In 'Days before today' field";
   public static final String FORCE_DELETION = "Force deletion of incomplete plans";
   public static final String START_DATE_NOT_SETTED = "Start date not setted";
   public static final String STATUS_NOT_SELECTED = "Status not selected";
   public static final String CONFIRM_STOP_REC = "Do you want to stop the recursion from the selected plan?";
   /**
    * Each of these fourteen long texts ends in a code in parentheses. Eleven are repeated in
    * STATE_STRING. PAUSE_PENDING_STR, RESUME_PENDING_STR and HOLD_BY_CONDITION_STR are not, so
    * they have no index there.
    */
   public static final String WAITING_STR = "Waiting (W)";
   public static final String REGISTERED_STR = "Registered (R)";
   public static final String STARTED_STR = "Started (St)";
   public static final String STARTING_STR = "Starting (Sa)";
   public static final String UNKNOWN_STR = "Unknown (Un)";
   public static final String PAUSED_STR = "Paused (P)";
   public static final String SUCCESS_STR = "Successful (Su)";
   public static final String FAILED_STR = "Failed (F)";
   public static final String CANCELED_STR = "Canceled (C)";
   public static final String CANCELED_BY_CONDITION_STR = "Canceled by Condition (CC)";
   public static final String PAUSE_PENDING_STR = "Pause Pending (PP)";
   public static final String CANCEL_PENDING_STR = "Cancel Pending (CP)";
   public static final String RESUME_PENDING_STR = "Resume Pending (RP)";
   public static final String HOLD_BY_CONDITION_STR = "Held by Condition (HP)";
   /**
    * The codes from W through RP repeat, as separate literals, the bracketed codes of the matching
    * long texts above, so editing one side leaves the other unchanged. All fourteen short codes
    * are distinct, so a lookup by short code finds a single field.
    */
   public static final String WAITING_STR_SHORT = "W";
   public static final String REGISTERED_STR_SHORT = "R";
   public static final String STARTED_STR_SHORT = "St";
   public static final String STARTING_STR_SHORT = "Sa";
   public static final String UNKNOWN_STR_SHORT = "Un";
   public static final String PAUSED_STR_SHORT = "P";
   public static final String SUCCESS_STR_SHORT = "Su";
   public static final String FAILED_STR_SHORT = "F";
   public static final String CANCELED_STR_SHORT = "C";
   public static final String CANCELED_BY_CONDITION_STR_SHORT = "CC";
   public static final String PAUSE_PENDING_STR_SHORT = "PP";
   public static final String CANCEL_PENDING_STR_SHORT = "CP";
   public static final String RESUME_PENDING_STR_SHORT = "RP";
   public static final String HOLD_BY_CONDITION_STR_SHORT = "HC";
   /**
    * START_STR has no MENU_ counterpart and no tooltip in this interface, unlike PAUSE_STR and
    * most of the action words after it.
    */
   public static final String START_STR = "Start";
   public static final String PAUSE_STR = "Pause";
   public static final String RESUME_STR = "Resume";
   public static final String CANCEL_STR = "Cancel";
   public static final String CANCELFORCE_STR = "Cancel Force";
   public static final String RESTART_STR = "Restart";
   public static final String CLEAN_UP_STR = "Clean-Up";
   /**
    * Several values here repeat others: COL_NAME equals NAME, COL_STATUS equals STATUS, and
    * COL_STARTED equals STARTED. Code that matches by value cannot tell such pairs apart.
    */
   public static final String COL_SELECTED = "ColSelected";
   public static final String COL_NAME = "Name";
   /**
    * COL_RECURSION repeats RECURSION_DATA and COL_COMPLETED repeats COMPLETED, two more equal
    * pairs beyond those named above.
    */
   public static final String COL_RECURSION = "Recursion";
   public static final String COL_STATUS = "Status";
   public static final String COL_STARTED = "Started";
   public static final String COL_COMPLETED = "Completed";
   /**
    * The leading slash makes each path absolute for Class.getResource, so it resolves from the
    * classpath root whichever class loads it. EDITOR_VIEWS_IMG points into the preparation
    * editor's image folder, not this package's, so it follows any move of that folder.
    */
   public static final String PAUSE_IMG = "/com/syrerio/apm/monitor/images/pause.s.gif";
   /**
    * Small icons mix two spellings before .gif, dot-s and underscore-s. Each string must match its
    * file name exactly, and a lookup inside a jar is case-sensitive.
    */
   public static final String RESUME_IMG = "/com/syrerio/apm/monitor/images/resume.s.gif";
   public static final String CANCEL_IMG = "/com/syrerio/apm/monitor/images/stop.s.gif";
   public static final String CANCELFORCE_IMG = "/com/syrerio/apm/monitor/images/force_cancel_s.gif";
   public static final String DELETE_IMG = "/com/syrerio/apm/monitor/images/delete_s.gif";
   /**
    * RESTART_IMG, RELOAD_IMG and REFRESH_IMG name three different files, refreshplan.s.gif,
    * refresh.s.gif and refreshsel.gif, so swapping one for another changes the picture.
    */
   public static final String RESTART_IMG = "/com/syrerio/apm/monitor/images/refreshplan.s.gif";
   public static final String VIEWS_IMG = "/com/syrerio/apm/monitor/images/showdetails.s.gif";
   public static final String M_DIST_IMG = "/com/syrerio/apm/monitor/images/mdist_s.gif";
   public static final String EDITOR_VIEWS_IMG = "/com/syrerio/apm/preparation/editor/images/activity_planner_s.gif";
   /**
    * TARGET_IMG, GATEWAY_IMG and DEPOT_IMG end in .t.gif, while ACTIVITY_IMG, PLAN_IMG and
    * ROOT_IMG end in plain .gif with no infix.
    */
   public static final String TARGET_IMG = "/com/syrerio/apm/monitor/images/target.t.gif";
   public static final String ACTIVITY_IMG = "/com/syrerio/apm/monitor/images/activity.gif";
   public static final String PLAN_IMG = "/com/syrerio/apm/monitor/images/plan.gif";
   public static final String ROOT_IMG = "/com/syrerio/apm/monitor/images/contents.gif";
   public static final String GATEWAY_IMG = "/com/syrerio/apm/monitor/images/gateway.t.gif";
   public static final String DEPOT_IMG = "/com/syrerio/apm/monitor/images/depot.t.gif";
   public static final String RELOAD_IMG = "/com/syrerio/apm/monitor/images/refresh.s.gif";
   public static final String REFRESH_IMG = "/com/syrerio/apm/monitor/images/refreshsel.gif";
   /**
    * UPDATES is an image path even though its name lacks the _IMG ending that the other paths in
    * this group carry.
    */
   public static final String UPDATES = "/com/syrerio/apm/monitor/images/updates.gif";
   public static final String SELECTED_IMG = "/com/syrerio/apm/monitor/images/views.t.gif";
   public static final String SUBMIT_IMG = "/com/syrerio/apm/monitor/images/submitplan.s.gif";
   public static final String GENERATE_IMG = "/com/syrerio/apm/monitor/images/generateplan.s.gif";
   public static final String GWGROUP_IMG = "/com/syrerio/apm/monitor/images/gatewaygroupingon.s.gif";
   public static final String DEPGROUP_IMG = "/com/syrerio/apm/monitor/images/depotgroupingon.s.gif";
   public static final String SPLASH_IMG = "/com/syrerio/apm/monitor/images/cm_apm_splash.gif";
   public static final String ELIM_REC_IMG = "/com/syrerio/apm/monitor/images/remove_plan2_s.gif";
   /**
    * From PAUSE_TIP to RESTART_TIP each tooltip ends in selected item, and so does REFRESH_TIP.
    * VIEWS_TIP, right after them, reads Show item details instead.
    */
   public static final String PAUSE_TIP = "Pause selected item";
   public static final String RESUME_TIP = "Resume selected item";
   public static final String CANCEL_TIP = "Cancel selected item";
   public static final String CANCELFORCE_TIP = "Cancel force selected item";
   public static final String DELETE_TIP = "Delete selected item";
   public static final String RESTART_TIP = "Restart selected item";
   public static final String VIEWS_TIP = "Show item details";
   public static final String RELOAD_TIP = "Reload Data";
   public static final String VARIABLES_TIP = "Variables";
   public static final String GATEWAY_TIP = "Gateway Grouping";
   public static final String DEPOT_TIP = "Depot Grouping";
   public static final String SUBMIT_TIP = "Submit Plan";
   public static final String GENERATE_TIP = "Generate recovery plan";
   public static final String MONITOR_TIP = "Monitor activity progress";
   public static final String EDITOR_VIEW_TIP = "Editor view only";
   /**
    * CONFIRM_ACTION and CONFIRM_ACTION_MSG differ only by the trailing question mark, so they
    * never compare equal.
    */
   public static final String CONFIRM_ACTION = "Confirm Action";
   public static final String STOP_REC_TIP = "Stop recursion";
   public static final String REFRESH_TIP = "Refresh selected item";
   /**
    * None of the messages from here to CONFIRM_ACTION_MSG contains braces or an apostrophe, so
    * formatting any of them with MessageFormat returns the text unchanged.
    */
   public static final String LOGIN_FAIL_MSG = "login failed";
   public static final String RIM_FAIL_MSG = "RIM connection failed";
   public static final String INVALID_RIM_NAME = "Invalid Rim name";
   public static final String UPD_INT_FORMAT_MSG = "invalid format";
   public static final String CONTROL_FAILED_MSG = "control failed";
   public static final String DETAILS_FAILED_MSG = "details failed";
   public static final String SUBMIT_FAILED_MSG = "submit failed";
   public static final String LOADPLAN_FAILED_MSG = "load failed";
   public static final String ERR_RETR_ACT_DATA = "act data failed";
   public static final String UNSUPP_NOTSTARTED_MSG = "not supp or not started";
   public static final String UNSUPPORTED_MSG = "not supported";
   public static final String CANT_START_MON_MSG = "cant start";
   public static final String SWD_NO_MDIST_GUI = "MDist Gui not installed";
   public static final String CONFIRM_ACTION_MSG = "Confirm Action?";
   /**
    * Needs three arguments, for {0}, {1} and {2}. The \n escapes put each one on its own line,
    * after a leading space.
    */
   public static final String HELP_SET_NOT_FOUND = "Help set not found \n {0} \n {1} \n {2}";
   /**
    * Every shortcut value from here on is upper case. Several are only the first word of their
    * label in capitals, e.g. MENU_PLANS_SHORTCUT is PLAN against MENU_PLANS's Plans, so
    * upper-casing a label does not give its key.
    */
   public static final String MENU_PLANS_SHORTCUT = "PLAN";
   public static final String SUBMIT_SHORTCUT = "SUBMIT";
   public static final String GENERATE_SHORTCUT = "GENERATE";
   public static final String EXIT_SHORTCUT = "EXIT";
   public static final String MENU_SELECTED_SHORTCUT = "SELECTED";
   public static final String PAUSE_SHORTCUT = "PAUSE";
   public static final String RESUME_SHORTCUT = "RESUME";
   public static final String CANCEL_SHORTCUT = "CANCEL";
   public static final String CANCELFORCE_SHORTCUT = "CANCELFORCE";
   public static final String DELETE_SHORTCUT = "DELETE";
   public static final String RESTART_SHORTCUT = "RESTART";
   public static final String SHOW_DETAILS_SHORTCUT = "SHOW";
   /**
    * RECURSION_SHORTCUT and FILTERS_SHORTCUT contain a space, STOP RECURSION and FILTER
    * MANAGEMENT. Splitting keys on whitespace would cut these in two.
    */
   public static final String RECURSION_SHORTCUT = "STOP RECURSION";
   public static final String FILTERS_SHORTCUT = "FILTER MANAGEMENT";
   public static final String MENU_VIEW_SHORTCUT = "VIEW";
   public static final String ACTIVITY_PLAN_SHORTCUT = "ACTIVITY";
   public static final String ACTIVITY_PROGERSS_SHORTCUT = "PROGRESS";
   public static final String TARGET_GROUPING_SHORTCUT = "TARGET";
   /**
    * FILTER_SHORTCUT is FILTER, and FILTERS_SHORTCUT's FILTER MANAGEMENT also starts with FILTER,
    * so a startsWith test cannot tell the two apart.
    */
   public static final String FILTER_SHORTCUT = "FILTER";
   public static final String NONE_SHORTCUT = "NONE";
   /**
    * The single letters N, S, T, B and G are distinct. FILTER_WAIT, FILTER_PAUS, FILTER_CANC,
    * FILTER_CANP and FILTER_FAIL hold their own field names instead. FILTER_NONE's N differs from
    * both NONE_SHORTCUT's NONE and FILTERNONE's None.
    */
   public static final String FILTER_NONE = "N";
   public static final String FILTER_SUCC = "S";
   public static final String FILTER_STAR = "T";
   public static final String FILTER_WAIT = "FILTER_WAIT";
   public static final String FILTER_PAUS = "FILTER_PAUS";
   public static final String FILTER_CANC = "FILTER_CANC";
   public static final String FILTER_CANP = "FILTER_CANP";
   public static final String FILTER_CANB = "B";
   public static final String FILTER_FAIL = "FILTER_FAIL";
   public static final String FILTER_REGI = "G";
   public static final String BY_GATEWAY_SHORTCUT = "GATEWAY";
   public static final String BY_DEPOT_SHORTCUT = "DEPOT";
   public static final String REFRESH_SHORTCUT = "REFRESH";
   public static final String RELOAD_SHORTCUT = "RELOAD";
   public static final String VARIABLES_SHORTCUT = "VARIABLES";
   public static final String MENU_SETTINGS_SHORTCUT = "SETTINGS";
   public static final String CLEAN_UP_SHORTCUT = "CLEAN";
   public static final String AUTOMATIC_UPDATE_SHORTCUT = "AUTOMATIC";
   /**
    * TRACE_SHORTCUT holds its own field name as its value, as FILTER_WAIT does, rather than a
    * single word such as TRACE.
    */
   public static final String TRACE_SHORTCUT = "TRACE_SHORTCUT";
   public static final String MENU_HELP_SHORTCUT = "HELP";
   public static final String HELP_TOPICS_SHORTCUT = "TOPICS";
   public static final String ABAUT_SHORTCUT = "ABAUT";
   /**
    * UPDATE is a different key from AUTOMATIC_UPDATE_SHORTCUT's AUTOMATIC, so the two update
    * entries never share a value.
    */
   public static final String UPDATE_SHORTCUT = "UPDATE";
   /**
    * The position in this array is the lookup index, valid from 0 to 10, with Unknown (Un) last.
    * The texts repeat WAITING_STR and its siblings as literals instead of referring to them, so an
    * edit to one of those constants must be repeated here. final fixes only the array reference:
    * an element written by any caller changes it for every user.
    */
   public static final String[] STATE_STRING =  { "Waiting (W)", "Started (St)", "Cancel Pending (CP)", "Canceled (C)", "Canceled by Condition (CC)", "Paused (P)", "Successful (Su)", "Failed (F)", "Starting (Sa)", "Registered (R)", "Unknown (Un)"};
   /**
    * Hue is a fraction of the color wheel. 0.4 is 144 degrees, a green, and 1.0 wraps round to 0,
    * a red. The first five entries share the green hue and the last five the red; the second
    * argument is saturation and the third brightness. In the red half, saturation rises from 0.2
    * to 1.0 while brightness falls from 0.9 to 0.5, so later entries are stronger and darker.
    * Colors and arrays are not compile-time constants, so unlike the strings they are read from
    * this interface at run time.
    */
   public static final Color[] SORTED_STATE_COLOR = { Color.getHSBColor((float) 0.4, (float) 1.0, (float) 0.5),
                                                Color.getHSBColor((float) 0.4, (float) 0.8, (float) 0.7),
                                                Color.getHSBColor((float) 0.4, (float) 0.6, (float) 0.8),
                                                Color.getHSBColor((float) 0.4, (float) 0.7, (float) 0.8),
                                                Color.getHSBColor((float) 0.4, (float) 0.4, (float) 0.9),
                                                Color.getHSBColor((float) 1.0, (float) 0.2, (float) 0.9),
                                                Color.getHSBColor((float) 1.0, (float) 0.4, (float) 0.8),
                                                Color.getHSBColor((float) 1.0, (float) 0.6, (float) 0.7),
                                                Color.getHSBColor((float) 1.0, (float) 0.8, (float) 0.6),
                                                Color.getHSBColor((float) 1.0, (float) 1.0, (float) 0.5) };
   /**
    * Must stay after SORTED_STATE_COLOR. Interface fields initialize in textual order, so a
    * forward reference to it here would not compile. Each source index 0 to 9 appears exactly
    * once, so this holds the same ten colors in a new order, and its valid positions are 0 to 9.
    * Positions 0, 1, 6, 8 and 9 get the green hue. Positions 2, 3, 4, 5 and 7 get the red hue.
    */
   public static final Color[] STATE_COLOR =  {SORTED_STATE_COLOR[4], SORTED_STATE_COLOR[1], SORTED_STATE_COLOR[6], SORTED_STATE_COLOR[8], SORTED_STATE_COLOR[7], SORTED_STATE_COLOR[5], SORTED_STATE_COLOR[0], SORTED_STATE_COLOR[9], SORTED_STATE_COLOR[2], SORTED_STATE_COLOR[3]};
}
