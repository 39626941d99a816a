/*
 * Supplies the editor's display text to Java's resource bundle lookup as key/value pairs: titles,
 * tooltips, menu labels, tree and tab captions, status messages and numbered error messages. Most
 * values are Strings, but the shortcut entries hold Integers, so callers must read those with
 * getObject rather than getString. Placeholders such as {0} use MessageFormat syntax and are
 * filled by the caller.
 */
package com.syrerio.apm.preparation.editor;

import java.util.ListResourceBundle;

/**
 * This class contains the translatable resources of the plan editor.
 */

public class APMEditorNLSResources extends ListResourceBundle {

  /**
   * A plain constant, not one of the bundle entries, so resource lookups never return it.
   */
  public static final String COPYRIGHT =

    "\n\nLicensed Materials - Property of Example Vendor \n"
    + "5698-SWD \n"
    + "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"
    + "US Government Users Restricted Rights - Use, duplication or \n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  /**
   * ListResourceBundle calls this to build its key table. It returns the shared static array
   * itself, so a change made by any caller to that array would be seen by every later call.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a {key, value} pair, and keys are looked up exactly as written, including ones
   * containing spaces. Error texts begin with a message identifier followed by two spaces, and
   * embedded "\n" splits the text across lines when it is shown. The shortcut rows store character
   * codes as Integers, with the letter each code stands for noted beside it (70 is F for the File
   * menu). Some items share a code, such as Search and Settings, which both map to S (83). Text
   * entries with placeholders must be given that many arguments; for example, "HelpSetNotFound"
   * uses {0}, {1} and {2}, while "PlanLockedOpen" uses three values for the lock details.
   */
  static final Object[][] contents = {

    /* TITLES */
    {"PlanningConsole",         "Activity Plan Editor"},
    {"PlanningConsoleView",     "Activity Plan Editor - View only"},

    /* TOOLBAR */
    {"ButtonTipNew",            "Create new plan"},
    {"ButtonTipOpen",           "Open plan"},
    {"ButtonTipSaveAsDraft",    "Save plan as draft"},
    {"ButtonTipSaveAsTemplate", "Save plan as template"},
    {"ButtonTipImport",         "Import"},
    {"ButtonTipExport",         "Export"},
    {"ButtonTipCut",            "Cut"},
    {"ButtonTipCopy",           "Copy"},
    {"ButtonTipPaste",          "Paste"},
    {"ButtonTipProperties",     "Plan properties"},
    {"ButtonTipSort",           "Sort activities"},
    {"ButtonTipDeletePlan",     "Delete plan"},
    {"ButtonTipHelp",           "Help"},

    /* MENU */
    {"File",                    "File"},
    {"Edit",                    "Edit"},
    {"View",                    "View"},
    {"Tools",                   "Tools"},
    {"Search",                  "Search"},
    {"Help",                    "Help"},
    {"Settings",                "Settings"},
    {"Trace",                   "Trace Level"},
    {"DefaultPath",             "Default Path"},

    /* TREE */
    {"Activity",                "Activity"},
    {"PlanName",                "Plan"},
    {"ConditionFor",            "Condition for "},
    {"CopyOfActivity",          "Copy_of_{0}_"},

    /* TABS */
    {"Identifier",              "Activity Properties"},
    {"Targets",                 "Targets"},
    {"Condition",               "Condition"},
    {"ExecutionTime",           "Execution Windows"},
    {"Properties",              "{0} Properties"},

    /* ACTIVITY MENU ITEMS */
    {"Lock",                    "Lock"},
    {"Delete",                  "Delete"},
    {"ViewCondition",           "View condition info"},
    {"PlanProperties",          "Plan Properties"},
    {"Variables",               "Variables"},

    /* FILE MENU ITEMS */
    {"NewMenuItem",             "New"},
    {"OpenMenuItem",            "Open"},
    {"SaveMenuAsDraftItem",     "Draft"},
    {"SaveMenuAsTemplateItem",  "Template"},
    {"SaveMenuAs",              "Save As"},
    {"SaveMenuToFileItem",      "XML File on the local file system"},
    {"ImportMenuItem",          "Import"},
    {"ExportMenuItem",          "Export"},
    {"ExitMenuItem",            "Exit"},

    /* EDIT MENU ITEMS */
    {"CutItem",                 "Cut"},
    {"CopyItem",                "Copy"},
    {"PasteItem",               "Paste"},
    {"CreateActivity",          "Create Activity"},
    {"DeletePlanItem",          "Delete Plan"},
    {"RemoveActivityItem",      "Delete Activity"},
    {"SortActivityItem",        "Sort Activities"},

    /* HELP MENU ITEMS */
    {"AboutMenuItem",           "About"},
    {"HelpMenuItem",            "Help Topics..."},

    /* MISCELLANEOUS */
    {"ConditionFor",            "Condition for "},
    {"PlanSaved",               "Plan {0} has been saved"},
    {"PlanImported",            "Plan has been imported"}, 
    {"PlanExported",            "Plan has been exported"},
    {"PlugInLastActivities",    "Final Activity"},
    {"PlugInLastActivity",      "Final Activity"},
    {"PlugInActivities",        "Activities"},

    /* ERRORS */
    {"Error",                   "AMN4031E  Save Error"},
    {"AnyActivitySelected",     "AMN4032E  No Activity Selected"},
    {"ActivityInCondition",     "AMN4033E  You cannot perform a delete operation because the selected activity \n"
    + " is present in the condition of other activities."},    
    {"CutAllowedNot",           "AMN4034E  You cannot cut {0} because\n it conditions the execution of other activities."},
    {"UnableConnectTMR",        "AMN4035E  An error occurred during an attempt to connect to the TMR server.\n"
    + "Check that the name specified for TMR server in the Host Machine field is correct and that the TMR server exists."},     
    {"UnableConnectForInvalidPassword", 
                                "AMN4077E  An error occurred during an attempt to connect to the TMR server.\n"
    + "Check that the user name specified in the Log on as field and the password specified are correct."},     
    {"UnableConnectDatabase",   "AMN4024E  An error occurred during an attempt to connect to the Activity Plan database. The application will be closed"},     
    {"Invalid Rim name",        "AMN4036E  Unable to obtain a valid RIM object. Verify if the Activity Planner RIM object has been created correctly."},
    {"ErrorRecoveringData",     "AMN4037E  Fatal error during the recovery of data from database. The application will close."},
    {"ErrorTargetMissing",      "AMN4038E  At least one target must be specified for each activity"},
    {"ErrorNameSPMissing01",    "AMN4039E  The properties for activity {0} are not correct"},
    {"ErrorNameSPMissing02",    "AMN4040E  The properties for activities {0} are not correct"},
    {"ErrorLoadingPlugIn",      "AMN4041E  An error occurred during the loading of a plug-in"},
    {"ErrorLoadingPlugIn2",     "AMN4067E  Unable to load plug-in {0}"},
    {"ErrorSort",               "AMN4042E  The sort order of the activities is not consistent with the conditions you have set.\n"
                               + "Sort them automatically into correct order?"},
    {"PlanAlreadyIntoDatabase", "AMN4043E  An activity plan with the same name already exists in the Activity Planner database. \n"
                               +" Either save it with the same name to overwrite the plan in the database, \n"
                               +" or rename it if you want to save it as a new plan."}, 
    {"PlanAlreadyExists",       "AMN4044E  A plan with this name already exists. Do you want to replace it ?"},
    {"PlanLocked",              "AMN4045E  This plan has been locked"},
    {"PlanLockedOpen",          "AMN4045E  This plan has been locked on {0} by {1} on {2}.\n Do you want to unlock it?"},
    {"ConfirmDelete",           "Are you sure you want to delete the activity?"},
    {"Cyclic",                  "AMN4046E  The conditions you have set have created a loop"},
    {"ImportError",             "AMN4047E  Error while importing plan"},
    {"ExportError",             "AMN4048E  Error while exporting plan"},
    {"HelpSetNotFound",         "AMN4049E  Help set not found \n {0} \n {1} \n {2}"},
    {"InvalidPlugin",           "AMN4065E  The plan contains an activity with an invalid plug-in: {0}. It is not possible to load it"},
    {"LoadingLocalPluginInformation", "Loading local plugin information..."},
    {"ContactServer",            "Requesting plugin information from the server..."},
    {"NoWritePerm",              "An update is required but you do not have write permission."},
    {"DownloadFiles",            "An update is required. Downloading new files..."},
    {"UpdateIniFile",            "Updating local plugin information..."},
    {"PlugCheckDisabled",        "Trying to start the GUI with local plugin info..."},
    {"IOMError",                 "AMN4069E  An IOM connection error was received while retrieving data from the server."},
    {"UnableContactAPM",         "AMN4068E  Unable to contact the Activity Planner server. Verify that the server works correctly."},
    
    /* ShortCut */
	{"MenuItemFileShortcut", new Integer(70)}, // F
	{"MenuItemEditShortcut", new Integer(69)}, // E
	{"MenuItemViewShortcut", new Integer(86)}, // V
	{"MenuItemToolsShortcut", new Integer(84)}, // T
	{"MenuItemSearchShortcut", new Integer(83)}, // S
	{"MenuItemSettingsShortcut", new Integer(83)}, // S
	{"MenuItemHelpShortcut", new Integer(72)}, // H
	// File
	{"NewMenuItemShortcut", new Integer(78)}, // N
	{"OpenMenuItemShortcut", new Integer(79)}, // O
	{"SaveMenuAsItemShortcut", new Integer(97)}, // a
	{"SaveMenuAsDraftItemShortcut", new Integer(68)}, // D
	{"SaveMenuAsTemplateItemShortcut", new Integer(84)}, // T
	{"SaveMenuToFileItemShortcut", new Integer(73)}, // I
	{"ImportMenuItemShortcut", new Integer(73)}, // I
	{"ExportMenuItemShortcut", new Integer(111)}, // o
	{"ExitMenuItemShortcut", new Integer(120)}, // x
	// Edit
	{"CreateItemShortcut", new Integer(67)}, // C
	{"CutItemShortcut", new Integer(117)}, // u
	{"CopyItemShortcut", new Integer(89)}, // Y
	{"PasteItemShortcut", new Integer(80)}, // P
	{"DeletePlanItemShortcut", new Integer(68)}, // D
	{"RemoveActivityItemShortcut", new Integer(65)}, // A
	{"SortActivityItemShortcut", new Integer(83)}, // S
	// Help
	{"AboutMenuItemShortcut", new Integer(65)}, // A
	{"HelpMenuItemShortcut", new Integer(84)}, // T
	// Activity
	{"MenuItemIdentifierShortcut", new Integer(65)}, // A
	{"MenuItemTargetsShortcut", new Integer(84)}, // T
	{"MenuItemConditionShortcut", new Integer(67)}, // C
	{"MenuItemExecutionTimeShortcut", new Integer(101)}, // e
	{"MenuItemPropertiesShortcut", new Integer(80)}, // P
	{"MenuItemDeleteShortcut", new Integer(68)}, // D
	{"MenuItemViewConditionShortcut", new Integer(78)}, // N
	// Plan
	{"MenuItemPlanPropertiesShortcut", new Integer(76)}, // L
	{"MenuItemVariablesShortcut", new Integer(82)}, // R
	// Tools
	{"MenuItemTraceShortcut", new Integer(114)}, // r
	{"MenuItemDefaultPathShortcut", new Integer(80)}, // P

    {"NoRole",                   "AMN4050E  No role has been defined."},

    /* LOGIN PANEL */
    {"HostMachine",              "Host Machine"},
    {"LoginAs",                  "Log on as"},
    {"Password",                 "Password"},
    {"Login",                    "Login"},

    /* FILTER PANEL */
    {"TargetFilterTitle",        "Targets Filter"},
    {"FilterByStatus",           "Filter By Status"},
    {"SetMaxTargetsNumber",      "Select the maximum number of targets to show"},
    {"MaxTargetsNumber",         "Maximum targets number"},    
    {"AvailableFilters",         "Available filters"},
    {"AllPlans",                 "All Plans"},
		{"TempFilter",           	 "Temporary filter"},
		{"TempFilterError",        "The selected filter is temporary. Please select a permanent filter in the pull-down menu."}

  }; 
}
