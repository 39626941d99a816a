package com.syrerio.apm.monitor;

import java.awt.Color;

/**
 * Class <code>ResourceConstants</code> defines all constants for the package com.syrerio.apm.monitor
 * please, see <b>MonitorResources.properties</b> for more details about constants defininition
 */
public interface ResourceConstants
{
    /**
     * Implementing classes inherit every name here unqualified. PlanTableView declares its own
     * bin_copyright, which hides this one.
     */
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Corp \n5698-SWD \n(C)Copyright Acme Corp 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
    /** The resource file base name  */
    public static final String RESOURCES = "com.syrerio.apm.monitor.MonitorResources";

    /** Automatic update window message  */
    public static final String UPDATE_MINUTES_SECS = "Update In {0} minutes, {1} minutes";
    /** Automatic update window message  */
    public static final String UPDATE_SECS = "Update In {0} seconds";
    /** Activity plan identifier  id attribute */
    public static final String IDENTIFIER = "Identifier";
    /** name attribute */
    public static final String NAME = "Name";
    /** description attribute */
    public static final String DESCRIPTION = "Description";
    /** priority attribute */
    public static final String PRIORITY = "Priority";
    /** time first attribute */
    public static final String NOT_BEFORE = "Time Not Before";
    /** time last attribute */
    public static final String NOT_AFTER = "Time Not After";
    /** stop on error attribute */
    public static final String STOP_ON_ERROR = "Stop Plan On Error";
    /** recursion type attribute */
    public static final String RECURSION_TYPE = "Recursion Type";
    /** cancel at cutoff attribute */
    public static final String CANCEL_AT_CUTOFF = "Cancel at cutoff";
    /** recursion information */
    public static final String RECURSION_INFO = "Recursion Info";
    /** stop on error option */
    public static final String REC_STOP_ON_ERROR = "Stop Recursion On Error";
    /** stop on overlap option */
    public static final String REC_STOP_ON_OVERLAP = "Stop Recursion On Overlap";
    /** expiration time */
    public static final String REC_EXPIRATION = "Expiration Time";
    /** started time */
    public static final String START_TIME = "Start Time";
    /** completion time */
    public static final String COMPLETION_TIME = "Completion Time";
    /** status */
    public static final String STATUS = "Status";
    /** activity plan information */
    public static final String PLAN = "Plan";
    /**
     * PLAN_ID and RECURSION are separate plan attributes. The text of RECURSION, "Recursion
     * Number", differs from that of RECURSION_DATA and COL_RECURSION.
     */
    public static final String PLAN_ID = "Plan Id";
    public static final String RECURSION = "Recursion Number";
    /** activity information */
    public static final String ACTIVITY = "Activity";
    public static final String APPLICATION = "Application";
    /** operation */
    public static final String OPERATION = "Operation";
    /** operation id */
    public static final String OP_ID = "Operation ID";
    /** condition information */
    public static final String CONDITION = "Condition";
    /* column identifiers */
    public static final String PLAN_INFO = "Plan Information";
    /**
     * RECURSION_DATA holds the same text as COL_RECURSION, so a lookup by text cannot tell the two
     * apart.
     */
    public static final String RECURSION_DATA = "Recursion";
    public static final String PROGRESS = "Progress";
    public static final String ACT_STATUS = "Activity Status";
    public static final String ACT_INFO = "Activity Information";
    public static final String GW_INFO = "Gateway Information";
    public static final String DEP_INFO = "Depot Information";
    public static final String TARGET = "Target";
    public static final String TGT_STATUS = "Target Status";
    public static final String TGT_INFO = "Target Information";
    public static final String TGT_OID = "Target OID";
    //for the property col
    public static final String GATEWAY = "Gateway";
    public static final String DEPOT = "Depot";
    public static final String TOTAL_COUNT = "Total Count";
    public static final String COMPL_COUNT = "Completed Count";
    public static final String PEND_COUNT = "Pending Count";
    /** low priority */
    public static final String LOW = "Low";
    /** normal priority */
    public static final String NORMAL = "Normal";
    /** high priority */
    public static final String HIGH = "High";
    /** error code */
    public static final String ERROR_CODE = "Error Code";
    /** stop condition : ignore */
    public static final String STOP_IGNORE = "Ignore";
    /** stop condition : warning */
    public static final String STOP_WARNING = "Warning";
    /** stop condition : error */
    public static final String STOP_ERROR = "Error";
    /** stop condition : fatal */
    public static final String STOP_FATAL = "Fatal";
    /** error message */
    public static final String MESSAGE = "Error Message";
    /** menu : view/enable auto update..  */
    public static final String ENABLE_AUTO_UPDATE = "Enable Automatic Update";
    /** window title for auto update */
    public static final String TITLE_AUTO_UPDATE = "Automatic Update title";
    /* message for the case when the automatic update has failed */
    public static final String UPDATE_DISABLED = "Automatic Update Disabled";
    
    /** Application name */
    public static final String MONITOR = "Activity Plan Monitor";
    
        
    /***************************************************************/
    /* main menu definitions                                       */
    /***************************************************************/
    
    // main menu
    /** 'plans' menu */
    public static final String MENU_PLANS = "Plans";
    /** 'plans' menu : submit */
    public static final String MENU_SUBMIT = "Submit";
    /** 'plans' menu : generate */
    public static final String MENU_GENERATE = "Generate";
    
    /** 'plans' menu : exit */
    public static final String MENU_EXIT = "Exit";
    
    /** 'view' menu */
    public static final String MENU_VIEW = "View";
    /** 'automatic update' menu item : automatic update */
    public static final String MENU_AUTOUPDATE = "Automatic Update";
        
    /** 'view' menu : target grouping*/
    public static final String MENU_GROUPBY = "Target Grouping";
    /** 'view' menu : none */
    public static final String MENU_GROUPBYNONE = "None";             
    /** 'view' menu : by gateway */
    public static final String MENU_GROUPBYGW = "By Manager";
    /** 'view' menu : by depot */
    public static final String MENU_GROUPBYDEPOT = "By Depot";
    
    // add filter menu item
    /** 'view' menu : filter */
    public static final String MENU_FILTER = "Filter";
    /** 'view' menu : none */
    public static final String FILTERNONE = "None";
    /** 'view' menu : completed */
    public static final String FILTERSUCC = "Successful";
    /** 'view' menu : in progress */
    public static final String FILTERSTAR = "Started";
    /** 'view' menu : waiting start */
    public static final String FILTERWAIT = "Waiting";
    /** 'view' menu : paused */
    public static final String FILTERPAUS = "Paused";
    /** 'view' menu : canceled */
    public static final String FILTERCANC = "Canceled";
    /** 'view' menu : canceled pending */
    public static final String FILTERCANP = "Canceled Pending";
    /** 'view' menu : canceled by condition */
    public static final String FILTERCANB = "Canceled By Condition";
    /** 'view' menu : failed */
    public static final String FILTERFAIL = "Failed";
    /** 'view' menu : registered */
    public static final String FILTERREGI = "Registered";
    
    /** 'selected' menu */
    public static final String MENU_SELECTED = "Selected";
    /** 'selected' menu : pause */
    public static final String MENU_PAUSE = "Pause";
    /** 'selected' menu : resume */
    public static final String MENU_RESUME = "Resume";
    /** 'selected' menu : cancel */
    public static final String MENU_CANCEL = "Cancel";
    /** 'selected' menu : delete */
    public static final String MENU_DELETE = "Delete";
    /** 'selected' menu : restart */
    public static final String MENU_RESTART = "Restart";
    /** 'selected' menu : details */
    public static final String MENU_DETAILS = "Show Details";
    
    /** 'selected' menu : refresh */
    public static final String MENU_REFRESH = "Refresh";
    
    /** 'help' menu */
    public static final String MENU_HELP = "Help";
    /**
     * The shortcuts for these two help entries are HELP_TOPICS_SHORTCUT and ABAUT_SHORTCUT below.
     */
    public static final String MENU_TOPICS = "Topics";
    public static final String MENU_ABOUT = "About";
    
    /** "Settings" main menu item */
    public static final String MENU_SETTINGS = "Settings";
    /** "Clean-Up" submenu item */
    public static final String MENU_CLEANUP = "Clean-UP"; 
    /** "Update" submenu item */
    public static final String MENU_UPDATE = "Update";
    
    // view menu item
    
    /** "View" menu */
    public static final String MENU_VIEW_ACT_PLAN = "Activity Plan";
    public static final String MENU_VIEW_ACT_PROGRESS = "Activity Progress";
    // Swd override functionality capability
    /** "Override" main menu item */
    public static final String OVERRIDE ="Override";
    
    // add new plan dialog
    /** "Submit" dialog title */
    public static final String SUBMIT = "Submit";
    
    /** "Clean Up" dialog title */
    public static final String CLEAN_UP_DIALOG = "Clean Up Dialog";
    /** "Frequency" tab */
    public static final String CLEAN_UP_FREQUENCY = "Frequency tab";
    /** "Rules" tab */
    public static final String CLEAN_UP_RULES = "Rules";
 
    /** "execution time" panel title */
    public static final String EXECUTION_TIME = "Execution time";
    /** "start time date" label */
    public static final String START_TIME_DATE = "Start time date";
    /** "start time hour" label */
    public static final String START_TIME_HOUR = "Start time hour";
    /** "frequency parameters" panel title */
    public static final String FREQUENCY_PARAMETERS = "Frequency";
    
    /** "no clean up" union rules panel title */
    public static final String NO_CLEAN_UP = "No Clean-Up";
    /** "only one time" union rules panel title */
    public static final String ONLY_ONE_TIME = "Only One Time";
    /** "days of week" union rules panel title */
    public static final String DAYS_OF_WEEK = "Days of Week";
    /** "days of month" union rules panel title */
    public static final String DAYS_OF_MONTH = "Days of Month";
    /** "date interval" union rules panel title */
    public static final String DATE_INTERVAL = "Date Interval";
    /** "time interval" union rules panel title */
    public static final String TIME_INTERVAL = "Time Interval";

    /** "date label" label */
    public static final String DATE_LABEL = "(yy/mm/dd)";
    /** "time label" label */
    public static final String TIME_LABEL = "(hh:mm)";

    /** "delete rules" union rules panel title */
    public static final String DELETE_RULES = "Delete Rules";
    /** "older" union rules panel label */
    public static final String OLDER = "Older";
    /** "time type" union rules panel label and time type */
    public static final String TIME_TYPE = "Time Type";
    /**
     * These are listed as time types for the delete rules. COMPLETED and STARTED repeat the text
     * of COL_COMPLETED and COL_STARTED, and CANCELED and FAILED repeat that of FILTERCANC and
     * FILTERFAIL.
     */
    public static final String COMPLETED = "Completed";
    public static final String STARTED = "Started";
    /** "force" union rules panel label and time type */
    public static final String FORCE = "Force";
    public static final String CANCELED = "Canceled";
    public static final String FAILED = "Failed";
    /**
     * SUCCESS is "Success", not "Successful" like FILTERSUCC and SUCCESS_STR.
     */
    public static final String SUCCESS = "Success";
    
    /** Visual message */
    public static final String INCORRECT_VALUE = "Incorrect Value";
    /**
     * Contains single quotes. If this text is ever passed through MessageFormat, the quotes act as
     * quoting characters and drop out of the result.
     */
    public static final String INCORRECT_OLDER = "Incorrect Value In 'Days before today' field";
    public static final String FORCE_DELETION = "Force deletion of incomplete plans";
    public static final String START_DATE_NOT_SETTED = "Start date not setted";
    public static final String STATUS_NOT_SELECTED = "Status not selected";
    
    
    /*************************************************************/
    /*   globalization text strings                              */
    /*************************************************************/
    /** "Waiting (w)/started (s)" state texts.....see internal */
    public static final String 	WAITING_STR = "Waiting (W)";
    public static final String 	REGISTERED_STR = "Registered (R)";
    public static final String 	STARTED_STR = "Started (St)";
    public static final String 	STARTING_STR = "Starting (Sa)";
    public static final String 	PAUSED_STR = "Paused (P)";  
    public static final String 	SUCCESS_STR = "Successful (Su)";  
    public static final String 	FAILED_STR = "Failed (F)";  
    public static final String 	CANCELED_STR = "Canceled (C)";  
    public static final String 	CANCELED_BY_CONDITION_STR = "Canceled by Condition (CC)";  
    public static final String 	PAUSE_PENDING_STR = "Pause Pending (PP)";  
    public static final String 	CANCEL_PENDING_STR = "Cancel Pending (CP)";  
    public static final String 	RESUME_PENDING_STR = "Resume Pending (RP)"; 
    public static final String 	HOLD_BY_CONDITION_STR = "Held by Condition (HP)";      

    /** "W/s" state text..see internal */
    public static final String 	WAITING_STR_SHORT = "W";  
    /**
     * There is one short code for each long label above, declared in the same order.
     */
    public static final String 	REGISTERED_STR_SHORT = "R";  
    public static final String 	STARTED_STR_SHORT = "St";  
    public static final String 	STARTING_STR_SHORT = "Sa"; 
    public static final String 	PAUSED_STR_SHORT = "P";  
    public static final String 	SUCCESS_STR_SHORT = "Su";  
    public static final String 	FAILED_STR_SHORT = "F";  
    public static final String 	CANCELED_STR_SHORT = "C";  
    public static final String 	CANCELED_BY_CONDITION_STR_SHORT = "CC";  
    public static final String 	PAUSE_PENDING_STR_SHORT = "PP";  
    public static final String 	CANCEL_PENDING_STR_SHORT = "CP";  
    public static final String 	RESUME_PENDING_STR_SHORT = "RP"; 
    public static final String 	HOLD_BY_CONDITION_STR_SHORT = "HC";      


    /** generic commands */
    public static final String START_STR = "Start";
    /**
     * These match the text of MENU_PAUSE, MENU_RESUME, MENU_CANCEL and MENU_RESTART. CLEAN_UP_STR
     * differs from MENU_CLEANUP only in case: "Clean-Up" against "Clean-UP".
     */
    public static final String PAUSE_STR = "Pause";
    public static final String RESUME_STR = "Resume";
    public static final String CANCEL_STR = "Cancel";
    public static final String RESTART_STR = "Restart";
    public static final String CLEAN_UP_STR = "Clean-Up";
    
    /** table column title */
    public static final String COL_SELECTED = "ColSelected"; // this will be blank
    /**
     * PlanTableView looks its columns up by literal strings equal to these values, not through
     * these constants. Changing a value here without changing those literals puts the two out of
     * step. COL_SELECTED is looked up there first and only then blanked as header text.
     */
    public static final String COL_NAME = "Name";
    public static final String COL_RECURSION = "Recursion";
    public static final String COL_STATUS = "Status";
    public static final String COL_STARTED = "Started";
    public static final String COL_COMPLETED = "Completed";
    
    /** image resources */
    public static final String PAUSE_IMG = "/com/syrerio/apm/monitor/images/pause.s.gif";
    /**
     * These paths begin with "/" and spell out the full package directory, so each names its image
     * by its full location from the classpath root.
     */
    public static final String RESUME_IMG = "/com/syrerio/apm/monitor/images/resume.s.gif";
    public static final String CANCEL_IMG = "/com/syrerio/apm/monitor/images/stop.s.gif";
    public static final String DELETE_IMG = "/com/syrerio/apm/monitor/images/purge.s.gif";
    //for restart
    public static final String RESTART_IMG = "/com/syrerio/apm/monitor/images/refreshplan.s.gif";
    //for view option into selected menu
    public static final String VIEWS_IMG = "/com/syrerio/apm/monitor/images/showdetails.s.gif";
    
    public static final String M_DIST_IMG = "/com/syrerio/apm/monitor/images/mdist_s.gif";
    // this is the ApPlanner Edit view icon
    public static final String EDITOR_VIEWS_IMG = "/com/syrerio/apm/preparation/editor/images/activity_planner_s.gif";
    public static final String TARGET_IMG = "/com/syrerio/apm/monitor/images/target.t.gif";
    public static final String ACTIVITY_IMG = "/com/syrerio/apm/monitor/images/activity.gif";
    public static final String PLAN_IMG = "/com/syrerio/apm/monitor/images/plan.gif";
    public static final String ROOT_IMG = "/com/syrerio/apm/monitor/images/contents.gif";
    public static final String GATEWAY_IMG = "/com/syrerio/apm/monitor/images/gateway.t.gif";
    public static final String DEPOT_IMG = "/com/syrerio/apm/monitor/images/depot.t.gif";
    
    //main bar images
    public static final String RELOAD_IMG = "/com/syrerio/apm/monitor/images/refresh.s.gif";
    /**
     * RELOAD_IMG and REFRESH_IMG name two different image files.
     */
    public static final String REFRESH_IMG = "/com/syrerio/apm/monitor/images/refreshsel.gif";
    public static final String UPDATES = "/com/syrerio/apm/monitor/images/updates.gif";
    /**
     * SelectionCellRenderer shows this image in cells whose value is true.
     */
    public static final String SELECTED_IMG = "/com/syrerio/apm/monitor/images/views.t.gif";
    public static final String SUBMIT_IMG = "/com/syrerio/apm/monitor/images/submitplan.s.gif";
    public static final String GENERATE_IMG = "/com/syrerio/apm/monitor/images/generateplan.s.gif";
    public static final String GWGROUP_IMG = "/com/syrerio/apm/monitor/images/gatewaygroupingon.s.gif";
    public static final String DEPGROUP_IMG = "/com/syrerio/apm/monitor/images/depotgroupingon.s.gif";
    // splash_image
    public static final String SPLASH_IMG = "/com/syrerio/apm/monitor/images/splash.jpg";
    /** tool tips */
    public static final String PAUSE_TIP = "Pause selected item";
    public static final String RESUME_TIP = "Resume selected item";
    public static final String CANCEL_TIP = "Cancel selected item";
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

    // confirmation process
    public static final String CONFIRM_ACTION = "Confirm Action";

    /** error messages */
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
     * {0}, {1} and {2} are MessageFormat-style placeholders, filled by position. The embedded
     * newlines put each of them on its own line after the first line of text.
     */
    public static final String HELP_SET_NOT_FOUND = "Help set not found \n {0} \n {1} \n {2}";

    /**********************************/
    /* Shortcut definition            */
    /**********************************/
       
    /** Main menu definition */       
    public static final String MENU_PLANS_SHORTCUT = "PLAN";
    
    //Plan submenu definition
    public static final String SUBMIT_SHORTCUT = "SUBMIT";
    /**
     * Shortcut values are upper-case words that differ from the menu texts they go with. For
     * example, MENU_PLANS is "Plans" while MENU_PLANS_SHORTCUT is "PLAN".
     */
    public static final String GENERATE_SHORTCUT = "GENERATE";
    public static final String EXIT_SHORTCUT = "EXIT";
    
    //Selected menu
    public static final String MENU_SELECTED_SHORTCUT = "SELECTED";
    public static final String PAUSE_SHORTCUT = "PAUSE";
    public static final String RESUME_SHORTCUT = "RESUME";
    public static final String CANCEL_SHORTCUT = "CANCEL";
    public static final String DELETE_SHORTCUT = "DELETE";
    public static final String RESTART_SHORTCUT = "RESTART";
    public static final String SHOW_DETAILS_SHORTCUT = "SHOW";
    
    //View menu
    public static final String MENU_VIEW_SHORTCUT = "VIEW";
    public static final String ACTIVITY_PLAN_SHORTCUT = "ACTIVITY";
    public static final String ACTIVITY_PROGERSS_SHORTCUT = "PROGRESS";
    public static final String TARGET_GROUPING_SHORTCUT = "TARGET";
    public static final String FILTER_SHORTCUT = "FILTER";
   
    /** View / target grouping */
    public static final String NONE_SHORTCUT = "NONE"; 
    /**
     * The underscored FILTER_ names hold one-letter shortcuts, while FILTERNONE and the other
     * names without an underscore hold the item texts. For example, FILTER_NONE is "N" but
     * FILTERNONE is "None".
     */
    public static final String FILTER_NONE = "N";
    public static final String FILTER_SUCC = "S";
    public static final String FILTER_STAR = "T";
    public static final String FILTER_WAIT = "W";
    public static final String FILTER_PAUS = "P";
    public static final String FILTER_CANC = "C";
    public static final String FILTER_CANP = "P";
    public static final String FILTER_CANB = "B";
    public static final String FILTER_FAIL = "F";
    public static final String FILTER_REGI = "G";
    /**
     * BY_GATEWAY_SHORTCUT goes with MENU_GROUPBYGW, whose text is "By Manager", not "By Gateway".
     */
    public static final String BY_GATEWAY_SHORTCUT = "GATEWAY";
    public static final String BY_DEPOT_SHORTCUT = "DEPOT";
    public static final String REFRESH_SHORTCUT = "REFRESH";
    public static final String RELOAD_SHORTCUT = "RELOAD";
    public static final String VARIABLES_SHORTCUT = "VARIABLES";
    
    //Settings menu
    public static final String MENU_SETTINGS_SHORTCUT = "SETTINGS";
    public static final String CLEAN_UP_SHORTCUT = "CLEAN";
    public static final String AUTOMATIC_UPDATE_SHORTCUT = "AUTOMATIC"; 
    
    //Help menu
    public static final String MENU_HELP_SHORTCUT = "HELP";
    public static final String HELP_TOPICS_SHORTCUT = "TOPICS";
    public static final String ABAUT_SHORTCUT = "ABAUT";   
    public static final String UPDATE_SHORTCUT = "UPDATE"; 
    

    /**
     * STATE_STRING and STATE_COLOR below are parallel arrays: index i of one matches index i of
     * the other. Both hold ten entries and must be reordered together. This order is not the
     * declaration order of the labels, and the pause pending, resume pending and held by condition
     * labels have no entry. SORTED_STATE_COLOR must stay declared before STATE_COLOR, because an
     * interface field initializer cannot refer by simple name to a field declared after it. Hue
     * 0.4 is 144 degrees, a green; hue 1.0 wraps round to 0, a red. For example, index 7 is
     * FAILED_STR, whose colour is SORTED_STATE_COLOR[9]: hue 1.0, full saturation, brightness 0.5.
     * Index 6 is SUCCESS_STR, whose colour is SORTED_STATE_COLOR[0]: hue 0.4, full saturation.
     */
    public static final String[] STATE_STRING =
    {
        WAITING_STR, 
        STARTED_STR,
        CANCEL_PENDING_STR,
        CANCELED_STR,
        CANCELED_BY_CONDITION_STR,
        PAUSED_STR,
        SUCCESS_STR,
        FAILED_STR,
        STARTING_STR,
        REGISTERED_STR
    };


    /** state colors, ordered from green to red */
    public static Color[] SORTED_STATE_COLOR =
    {
        Color.getHSBColor(0.4f,1.0f,0.5f),  // green 
        Color.getHSBColor(0.4f,0.8f,0.7f),  // soft green 
        Color.getHSBColor(0.4f,0.6f,0.8f),
        Color.getHSBColor(0.4f,0.7f,0.8f),
        Color.getHSBColor(0.4f,0.4f,0.9f),
        Color.getHSBColor(1.0f,0.2f,0.9f),  // light red 
        Color.getHSBColor(1.0f,0.4f,0.8f),  // faint red 
        Color.getHSBColor(1.0f,0.6f,0.7f),  // medium red 
        Color.getHSBColor(1.0f,0.8f,0.6f),
        Color.getHSBColor(1.0f,1.0f,0.5f)   // red
    };

    /** color of each state, indexed like STATE_STRING */
    public static Color[] STATE_COLOR = 
    {
        SORTED_STATE_COLOR[4], SORTED_STATE_COLOR[1], 
        SORTED_STATE_COLOR[6], SORTED_STATE_COLOR[8], 
        SORTED_STATE_COLOR[7], SORTED_STATE_COLOR[5], 
        SORTED_STATE_COLOR[0], SORTED_STATE_COLOR[9], 
        SORTED_STATE_COLOR[2], SORTED_STATE_COLOR[3]
    };
    
}
