/*
 * Supplies the monitor GUI's English text as a ListResourceBundle: one two-column table maps
 * lookup keys to display strings, to multi-line message arrays and to Integer mnemonic codes. The
 * message arrays are also public static fields, and the table holds those same array objects, so
 * code can reach a message either through the bundle or through the field. getContents hands the
 * table to ListResourceBundle, which turns it into its key map; callers then look values up by key
 * through the standard ResourceBundle methods. Many keys match their displayed text, but a good
 * number do not, so the key used in code and the text on screen can differ.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle can create this class by name because it is public with a public
 * no-argument constructor. Message keys map to Object arrays and mnemonic keys to Integers, so
 * both must be read with getObject: getString throws ClassCastException on them, and so does
 * getStringArray, because the arrays are Object[] rather than String[]. Values with numbered
 * slots, such as the update countdown and the help-set error, are java.text.MessageFormat
 * patterns; filling the countdown with 2 and 30 gives 'Update in 2 minutes, 30 seconds'. Each
 * mnemonic stores a character's code, so new Integer('P') holds 80, the same value as
 * KeyEvent.VK_P.
 */
public class MonitorResources extends ListResourceBundle implements ResourceConstants {
    
    /**
     * Notice text kept as a public constant; it is not an entry in contents, so it cannot be
     * fetched through the bundle, and nothing in this class reads it.
     */
    public static final String bin_copyright = 
		"\n\nLicensed Materials - Property of ExampleCo \n" +
		"5698-SWD \n" +
		"(C)Copyright ExampleCo 2000, 2002 All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n\n";
    
    //messages
    //login failed
    public static final Object[] LOGIN_FAIL_MSG_AR = new Object [] {
	"AMN4054E  An error occurred during an attempt to", 
	"connect to the TMR."};
    //RIM connection failed
    public static final Object[] RIM_FAIL_MSG_AR = new Object [] {
	"AMN4055E  An error has occurred during an attempt to", 
	"connect to the Activity Plan database."};
    //invalid RIM name
    public static final Object[] INVALID_RIM_NAME_AR = new Object [] {
	"AMN4056E  Unable to obtain a valid RIM object. Verify if the ", 
	" Activity Planner RIM object has been created correctly." };
    
    /**
     * Shown for a bad update-interval entry under the key 'invalid format'. Each element is one
     * line of text; the 300-second fallback it describes is not applied anywhere in this class.
     */
    public static final Object[] UPD_INT_FORMAT_MSG_AR = new Object [] {
	"AMN4057E  You must specify a positive integer",
	"(in seconds) for the update interval. Otherwise,",
	"a default value (300 seconds) is used."};
    /**
     * Found under 'control failed'. In every message array except CONFIRM_ACTION_MSG_AR, the first
     * element starts with a message ID followed by two spaces, so the ID leads the first displayed
     * line.
     */
    public static final Object[] CONTROL_FAILED_MSG_AR = new Object [] {
	"AMN4058E  An error occurred while the requested",
	"control operation was being processed."};
    /**
     * Found under 'details failed'. Message IDs do not follow field order, since this one is lower
     * than those above it, so the highest ID in use is not simply the one in the last field.
     */
    public static final Object[] DETAILS_FAILED_MSG_AR = new Object [] {
	"AMN4053E  An error occurred while the detail data",
	"of the selected object was being retrieved",
	"from the database."};
    /**
     * Found under 'submit failed'. Its first three elements end in a space, so joining the
     * elements with no separator still spaces the sentences, while showing one element per line
     * gives four lines.
     */
    public static final Object[] SUBMIT_FAILED_MSG_AR = new Object [] {
	"AMN4052E  An error occurred while the requested plan submission ",
	"was being processed. The Activity Planner server failed to start. ",
	"Verify that the settings of the Activity Planner RIM object and/or the user/password are correct. ",
	"For more information check the Activity Planner server log file."};
    /**
     * Found under 'load failed'; it makes two display lines.
     */
    public static final Object[] LOADPLAN_FAILED_MSG_AR = new Object [] {
	"AMN4051E  An error occurred while the requested", 
	"plan template was loading from database."};
    /**
     * Found under 'act data failed'; the last element has no final period, so the shown text ends
     * without one.
     */
    public static final Object[] ERR_RETR_ACT_DATA_AR = new Object [] {
	"AMN4059E  An error occurred while retrieving",
	"the activity data from the Activity",
	"Planner Database" };
    /**
     * Found under 'not supp or not started' and names two possible causes; UNSUPPORTED_MSG_AR,
     * under 'not supported', carries only the first of them.
     */
    public static final Object[] UNSUPP_NOTSTARTED_MSG_AR = new Object [] {
	"AMN4060E  Either the application referenced by the",
	"selected activity does not provide a monitor",
	"GUI or the activity has not been started yet." };
    public static final Object[] UNSUPPORTED_MSG_AR = new Object [] {
	"AMN4061E  The application referenced by the selected",
	"activity does not provide a monitor GUI." };
    /**
     * Found under 'cant start', spelled without an apostrophe; lookups must use that exact key,
     * because ResourceBundle keys match character for character.
     */
    public static final Object[] CANT_START_MON_MSG_AR = new Object [] {
	"AMN4062E  An error occurred while trying to run the",
	"application monitor GUI for the selected activity." };
    /**
     * Found under 'MDist Gui not installed'; its first and third elements end in a space, as in
     * the submit message.
     */
    public static final Object[] SWD_NO_MDIST_GUI_AR = new Object [] {
	"AMN4063E  An error occurred while the Distribution ",
	"Manager interface was being launched.",
	"Check that MDist2 GUI and RIM Database ",
	"are installed."};
    /**
     * The only message array without an ID prefix; it asks a yes/no question. Its key 'Confirm
     * Action?' differs from the title key 'Confirm Action' only by the question mark, so the two
     * resolve to different values.
     */
    public static final Object[] CONFIRM_ACTION_MSG_AR = new Object [] {
	"You are about to perform a control action",
	"on the selected items.",
	"Do you want to continue?"};
    
    //labels
    private static final Object[][] contents =  {
	{ "Update In {0} minutes, {1} minutes", "Update in {0} minutes, {1} seconds" },
	{ "Update In {0} seconds", "Update in {0} seconds" },
	
	{ "Identifier", "Identifier" },
	{ "Name", "Name" },
	{ "Description", "Description" },
	{ "Priority", "Priority" },
	{ "Time Not Before", "Start not before" },
	{ "Time Not After", "Complete not after" },
	{ "Stop Plan On Error", "Stop on error" },
	{ "Cancel at cutoff", "Cancel at cutoff" },
	{ "Override", "Override plan"},
	{ "Submit", "Submit immediately after generation" },
	{ "Recursion Type", "Recursion type" },
	{ "Recursion Info", "Recursion information" },
	{ "Stop Recursion On Error", "Stop on error" },
	{ "Stop Recursion On Overlap", "Stop on overlap" },
	{ "Expiration Time", "Expiration Time" },
	{ "Start Time", "Start time" },
	{ "Completion Time", "Completion time" },
	{ "Status", "Status" },
	{ "Plan", "Plan" },
	{ "Plan Id", "Plan ID" },
	{ "Recursion Number", "Recursion Number" },
	{ "Activity", "Activity" },
	{ "Application", "Application" },
	{ "Operation", "Operation" },
	{ "Operation ID", "Operation ID" },
	{ "Condition", "Condition" },
	{ "Plan Information", "Plan Information" },
	{ "Recursion", "Recursion" },
	{ "Progress", "Progress" },
	{ "Activity Status", "Activity Status" },
	{ "Activity Information", "Activity Information" },
	{ "Gateway Information", "Gateway Information" },	
	{ "Depot Information", "Depot Information" },	
	{ "Target Status", "Target Status" },
	{ "Target Information", "Target Information" },	
	{ "Target OID", "Target OID" },
	{ "Gateway", "Gateway" },
	{ "Depot", "Depot" },
	{ "Low", "Low" },
	{ "Normal", "Normal" },
	{ "High", "High" },
	{ "Ignore", "Ignore" },
	{ "Warning", "Warning" },
	{ "Error", "Error" },
	{ "Fatal", "Fatal" },
	{ "Error Code", "Error Code" },
	{ "Error Message", "Error Message" },
	{ "Total Count", "Total Count" },
	{ "Completed Count", "Completed Count" },
	{ "Pending Count", "Pending Count" },	
	{ "Enable Automatic Update", "Enable automatic update" },	
	{ "Automatic Update title", "Automatic Update" },	
	{ "Automatic Update Disabled", "Automatic update disabled" },		
	//Generic
	{ "Activity Plan Monitor", "Activity Plan Monitor" },
	//Menu bar
	{ "Plans", "Plans" },
	{ "Submit", "Submit ..." },
	{ "Generate", "Generate recovery plan" },
	{ "Exit", "Exit" },
	{ "View", "View" },
	{ "Automatic Update", "Automatic Update ..."},	
	{ "Target Grouping", "Target Grouping"},
	{ "None", "None"},
	{ "By Manager", "By Manager"},
	{ "By Depot", "By Depot"},
	{ "Filter", "Target Filtering" },
	{ "None", "None" },
	{ "Successful", "Successful" },
	{ "Started", "Started" },
	{ "Waiting", "Waiting" },
	{ "Paused", "Paused" },
	{ "Canceled", "Canceled" },
	{ "Canceled Pending", "Canceled Pending" },
	{ "Canceled By Condition", "Canceled By Condition" },
	{ "Failed", "Failed" },
	{ "Registered", "Registered" },	
	{ "Selected", "Selected" },
	{ "Notify", "Notify" },
	{ "Stop Recursion", "Stop Recursion" },
	{ "Filter Management", "Filter Management" },
	//toolbar
	{ "Pause", "Pause" },
	{ "Resume", "Resume" },
	{ "Cancel", "Cancel" },
	{ "Delete", "Delete" },
	{ "Restart", "Restart" },
	{ "Show Details", "Show/Hide Details" },
	{ "Refresh", "Refresh" },
	{ "Help", "Help" },
	{ "Topics", "Help Topics ..." },
	{ "About", "About ..." },
	{ "Settings", "Settings" },
	{ "Clean-UP", "Clean up" },
	{ "Update", "Update" },
	{ "Cancel Force", "Cancel Force" },
	{ "Trace", "Trace Level" },
	//action descriptions
	{ "Pause selected item", "Pause selected plan/activity" },
	{ "Resume selected item", "Resume selected plan/activity" },
	{ "Cancel selected item", "Cancel selected plan/activity" },
	{ "Delete selected item", "Delete status for selected plan" },
	{ "Restart selected item", "Restart selected plan/activity" },
	{ "Cancel force selected item", "Cancel force selected plan/activity" },
	{ "Refresh selected item", "Reload data for selected item" },
	{ "Show item details", "Show/hide selected item details" },
	{ "Reload Data", "Reload data from APM database" },
	{ "Gateway Grouping", "Switch gateway grouping on/off" },		
	{ "Depot Grouping", "Switch depot grouping on/off" },
	{ "Variables", "Variables" },
	{ "Submit Plan", "Select plan for submission" },
	{ "Generate recovery plan", "Generate recovery plan" },
	{ "Monitor activity progress", "Monitor activity progress" },
	{ "Editor view only", "Activity Plan Editor - View only" },	
	//other
	{ "Activity Plan", "Activity Plan" },
	{ "Activity Progress", "Activity Progress" },
	
	//status longs
	{ "Waiting (W)", "Waiting (W)" },
	{ "Registered (R)", "Registered (R)" },
	{ "Started (St)", "Started (St)" },
	{ "Starting (Sa)", "Starting (Sa)" },
	{ "Paused (P)", "Paused (P)" },
	{ "Successful (Su)", "Successful (Su)" },
	{ "Failed (F)",  "Failed (F)" },
	{ "Canceled (C)",  "Canceled (C)" },
	{ "Canceled by Condition (CC)",  "Canceled by Condition (CC)" },
	{ "Pause Pending (PP)", "Pause Pending (PP)" },
	{ "Cancel Pending (CP)",  "Cancel Pending (CP)" },
	{ "Resume Pending (RP)",  "Resume Pending (RP)" },
	{ "Held by Condition (HP)",  "Held by Condition (HC)" },
	{ "Unknown (Un)",  "Unknown (Un)" },
	//status shorts
	{ "W",  "W" },
	{ "R",  "R" },
	{ "St",  "St" },
	{ "Sa",  "Sa" },
	{ "P",  "P" },
	{ "Su",  "Su" },
	{ "F",  "F" },
	{ "C",  "C" },
	{ "CC",  "CC" },
	{ "PP",  "PP" },
	{ "CP",  "CP" },
	{ "RP",  "RP" },
	{ "HC",  "HC" },
	{ "Un",  "Un" },
	
	//Clean up Action
	{ "Clean Up Dialog", "Clean up Properties" },
	{ "Frequency tab", "Frequency" },
	{ "Rules", "Rules" },
	
	//Frequency tab content
	{ "Execution time", "Execution Time" },
	{ "Start time date", "Start date" },
	{ "Start time hour", "Start time" },
	{ "Frequency", "Frequency" },
	{ "No Clean-Up", "No clean up" },
	{ "Only One Time", "Only one time" },
	{ "Days of Week", "Days of week" },
	{ "Days of Month", "Days of month" },
	{ "Date Interval", "Date interval" },
	{ "Time Interval", "Time interval" },
	{ "(yy/mm/dd)", "(yy/mm/dd)" },
	{ "(hh:mm)", "(hh:mm)" },
	
	//Rules tab content
	{ "Delete Rules", "Delete Rules" },
	{ "Older", "Days elapsed since plan started/completed" },
	{ "Time Type", "Reference Time" },
	{ "Completed", "Completed" },
	{ "Started", "Started" },
	{ "Canceled", "Canceled" },
	{ "Failed", "Failed" },
	{ "Success", "Successful" },
	{ "Force", "Force" },
	{ "Incorrect Value","AMN4017E  Incorrect value" },
	{ "Incorrect Value In 'Days before today' field", "AMN4064E  Incorrect value in 'Days elapsed since plan started/completed' text box"  },
	{ "Force deletion of incomplete plans", "Force deletion of incomplete plans" },
	{ "Start date not setted", "Start date not specified" },
	{ "Status not selected", "Status not selected" },
	{ "Confirm Action", "Confirm Action" },
	{ "ColSelected", "Selected" },
	{ "Name", "Name" },
	{ "Recursion", "Recursion" },
	{ "Status", "Status" },
	{ "Started", "Started" },
	{ "Completed", "Completed" },
	{ "login failed", LOGIN_FAIL_MSG_AR },
	{ "RIM connection failed", RIM_FAIL_MSG_AR },    
	{ "Invalid Rim name", INVALID_RIM_NAME_AR },
	{ "invalid format", UPD_INT_FORMAT_MSG_AR },	
	{ "control failed", CONTROL_FAILED_MSG_AR },
	{ "details failed", DETAILS_FAILED_MSG_AR },
	{ "submit failed", SUBMIT_FAILED_MSG_AR },
	{ "load failed", LOADPLAN_FAILED_MSG_AR },	
	{ "act data failed", ERR_RETR_ACT_DATA_AR },
	{ "not supp or not started", UNSUPP_NOTSTARTED_MSG_AR },
	{ "not supported", UNSUPPORTED_MSG_AR },
	{ "cant start", CANT_START_MON_MSG_AR },	
	{ "MDist Gui not installed", SWD_NO_MDIST_GUI_AR },
	{ "Confirm Action?", CONFIRM_ACTION_MSG_AR },
	
	{ "Help set not found \n {0} \n {1} \n {2}", "AMN4049E  Help set not found \n {0} \n {1} \n {2}" },
	// mnemonics and accelerators
	{ "PLAN",  new Integer( 'P' ) },
	{ "SUBMIT",  new Integer( 'S' ) },
	{ "EXIT",  new Integer( 'X' ) },
	{ "SELECTED",  new Integer( 'S' ) },
	{ "GENERATE", new Integer( 'G' ) },
	{ "PAUSE", new Integer( 'P' ) },
	{ "RESUME", new Integer( 'R' ) },
	{ "CANCEL", new Integer( 'C' ) },
	{ "DELETE", new Integer( 'D' ) },
	{ "RESTART", new Integer( 'E' ) },
	{ "CANCELFORCE", new Integer( 'O' ) },
	{ "STOP RECURSION", new Integer( 'T' ) },
	{ "UPDATE", new Integer( 'U' ) },
	{ "SHOW", new Integer( 'H' ) },
	{ "VIEW", new Integer( 'V' ) },
	{ "ACTIVITY", new Integer( 'A' ) },
	{ "PROGRESS", new Integer( 'P' ) },
	{ "TARGET", new Integer( 'T' ) },
	{ "FILTER", new Integer( 'F' ) },
	{ "N", new Integer( 'N' ) },
	{ "S", new Integer( 'S' ) },
	{ "T", new Integer( 'T' ) },
	{ "FILTER_WAIT", new Integer( 'W' ) },
	{ "FILTER_PAUS", new Integer( 'P' ) },
	{ "FILTER_CANC", new Integer( 'C' ) },
	{ "FILTER_CANP", new Integer( 'P' ) },
	{ "B", new Integer( 'B' ) },
	{ "FILTER_FAIL", new Integer( 'A' ) },
	{ "G", new Integer( 'G' ) },
	{ "NONE", new Integer( 'N' ) },
	{ "GATEWAY", new Integer( 'G' ) },
	{ "DEPOT", new Integer( 'D' ) },
	{ "REFRESH", new Integer('F') },
	{ "RELOAD", new Integer( 'R' ) },
	{ "VARIABLES", new Integer( 'I' ) },
	{ "SETTINGS", new Integer( 'E' ) },
	{ "CLEAN", new Integer( 'C' ) },
	{ "AUTOMATIC", new Integer( 'A' ) },
	{ "TRACE_SHORTCUT", new Integer( 'T' ) },
	{ "HELP", new Integer( 'H' ) },
	{ "TOPICS", new Integer( 'T' ) },
	{ "ABAUT", new Integer( 'A' ) }
    };
    
    /**
     * Sets up no state of its own; every value the bundle returns comes from the static contents
     * table through getContents.
     */
    public MonitorResources() {
    }
    
    /**
     * ListResourceBundle calls this when it builds its lookup table and keeps that table, so the
     * contents are read once per bundle instance. When a key appears more than once, the later
     * entry wins. For example, 'Submit' resolves to 'Submit ...', not 'Submit immediately after
     * generation'.
     */
    public synchronized Object [][] getContents () {
	// Returns the shared static array rather than a copy. The message arrays inside it are the
	// same objects as the public fields, so changing an element of LOGIN_FAIL_MSG_AR, for example,
	// also changes what the bundle returns for 'login failed'.
	return contents;
    }
}
