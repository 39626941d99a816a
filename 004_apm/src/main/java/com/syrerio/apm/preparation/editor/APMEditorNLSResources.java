/*
 * Supplies the English user-interface text of the activity plan editor as a ListResourceBundle:
 * window titles, tool tips, menu labels, progress notes, confirmation questions, error messages
 * and menu mnemonics, each found by a string key. The ResourceBundle machinery creates the class
 * through its constructor, calls getContents and answers later lookups from the static contents
 * table. Text entries hold String values, while the mnemonic entries hold Integer key codes, so a
 * caller must choose getString or getObject to match the key it asks for.
 */
package com.syrerio.apm.preparation.editor;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Text resources
 */
public class APMEditorNLSResources extends ListResourceBundle
{
	/**
	 * This is the generic constructor for this class.
	 */
	public APMEditorNLSResources()
	{
		// ResourceBundle.getBundle creates bundle classes by reflection through a public
		// constructor that takes no arguments. This constructor therefore has to stay public and
		// parameterless; adding parameters or narrowing its access would stop getBundle from
		// loading this class.
		super();
	}

	/**
	 *@return A bidimensional array: at each line we will have the widget ID
	 * and the relative value.
	 */
	public Object[][] getContents()
	{
		// Returns the static contents array itself rather than a copy, so every instance shares
		// one table. ListResourceBundle reads it to build its key lookup. That requires each row
		// to be a two-element pair with a non-null String key and a non-null value; a null in
		// either place fails with a NullPointerException when the bundle is first queried, not
		// when the class is loaded. The order of the rows has no effect on lookups.
		return contents;
	}

	/**
	 * A public text constant kept beside the table. Since it is not a row of contents, getString
	 * and getObject cannot return it by any key.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example \n5698-SWD " + "\n(C)Copyright Example Corporation 2000, 2004 All Rights Reserved. "
			+ "\nUS Government Users Restricted Rights - Use, duplication or "
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";

	/**
	 * Each row pairs a key with its value. Keys are matched exactly, including case and the inner
	 * spaces of "Invalid Rim name". Values containing {0}, {1} or {2} come back with those markers
	 * intact, so the caller must substitute them itself; "Copy_of_{0}_", for example, is unusable
	 * until {0} is replaced. Error texts begin with an AMN code ending in E, and PlanLocked and
	 * PlanLockedOpen share one code. The rows after the mnemonics comment store KeyEvent key codes
	 * wrapped in Integer, some written as plain numbers, and getString on those keys throws
	 * ClassCastException.
	 */
	static final Object[][] contents =
	{ { "PlanningConsole", "Activity Plan Editor" }, 
		{ "PlanningConsoleView", "Activity Plan Editor - View only" }, 
		{ "ButtonTipNew", "Create new plan" }, 
		{ "ButtonTipOpen", "Open plan" }, 
		{ "ButtonTipSaveAsDraft", "Save plan as draft" }, 
		{ "ButtonTipSaveAsTemplate", "Save plan as template" }, 
		{ "ButtonTipImport", "Import" }, 
		{ "ButtonTipExport", "Export" }, 
		{ "ButtonTipCut", "Cut" }, 
		{ "ButtonTipCopy", "Copy" }, 
		{ "ButtonTipPaste", "Paste" },
		{ "ButtonTipProperties", "Plan properties" },
		{ "ButtonTipSort", "Sort activities" },		
		{ "ButtonTipDeletePlan", "Delete plan" },		
		{ "ButtonTipHelp", "Help" }, 		
		{ "File", "File" }, 
		{ "Edit", "Edit" }, 
		{ "View", "View" }, 
		{ "Tools", "Tools" }, 
		{ "Search", "Search" }, 
		{ "Help", "Help" },	
		{ "Settings", "Settings" }, 
		{ "Trace", "Trace Level" }, 
		{ "DefaultPath", "Default Path" }, 
		{ "Activity", "Activity" }, 
		{ "PlanName", "Plan" },
		{ "ConditionFor", "Condition for " },
		{ "CopyOfActivity", "Copy_of_{0}_" },
		{ "Identifier", "Activity Properties" },
		{ "Targets", "Targets" }, 
		{ "Condition", "Condition" }, 
		{ "ExecutionTime", "Execution Windows" }, 
		{ "Properties", "{0} Properties" }, 
		{ "Lock", "Lock" }, 
		{ "Delete", "Delete" }, 	
		{ "ViewCondition", "View condition info" }, 	
		{ "PlanProperties", "Plan Properties" }, 	
		{ "Variables", "Variables" }, 			
		{ "NewMenuItem", "New" },
		{ "OpenMenuItem", "Open" },
		{ "SaveMenuAsDraftItem", "Draft" },
		{ "SaveMenuAsTemplateItem", "Template" },
		{ "SaveMenuAs", "Save As" },
		{ "SaveMenuToFileItem", "XML File" },		
		{ "ImportMenuItem", "Import" },
		{ "ExportMenuItem", "Export" },
		{ "ExitMenuItem", "Exit" },
		{ "CutItem", "Cut" },
		{ "CopyItem", "Copy" },
		{ "PasteItem", "Paste" },
		{ "CreateActivity", "Create Activity" },		
		{ "DeletePlanItem", "Delete Plan" },		
		{ "RemoveActivityItem", "Delete Activity" },		
		{ "SortActivityItem", "Sort Activities" },		
		{ "AboutMenuItem", "About" },
		{ "HelpMenuItem", "Help Topics..." },
		{ "ConditionFor", "Condition for " },
		{ "PlanSaved", "Plan has been saved" },
		{ "PlanImported", "Plan has been imported" },
		{ "PlanExported", "Plan has been exported" },

		{ "PlugInLastActivities", "Final Activity" }, 
		{ "PlugInLastActivity", "Final Activity" }, 
		{ "PlugInActivities", "Activities" }, 

		{ "Error", "AMN4031E  Save Error" }, 
		{ "AnyActivitySelected", "AMN4032E  No Activity Selected" }, 
		{ "ActivityInCondition", "AMN4033E  You cannot perform a delete operation because "
				+ "the selected activity \n is present in the condition of other activities." }, 
		{ "CutAllowedNot", "AMN4034E  You cannot cut {0} because\n"
				+ " it conditions the execution of other activities." }, 
		{ "UnableConnectTMR", "AMN4035E  An error occurred during an attempt to connect to the TMR server.\nCheck that the "
				+ "name specified for TMR server in the Host Machine field is correct and that the TMR server exists." }, 
		{ "UnableConnectDatabase", "AMN4024E  An error occurred during an attempt to connect "
				+ "to the Activity Plan database. The application will be closed" }, 
		{ "Invalid Rim name", "AMN4036E  Unable to obtain a valid RIM object. "
				+ "Verify if the Activity Planner RIM object has been created correctly." }, 
		{ "ErrorRecoveringData", "AMN4037E  Fatal error during the recovery of data from database. The application will close." }, 
		{ "ErrorTargetMissing", "AMN4038E  At least one target must be specified for each activity "
				+ "or for each target list" }, 
		{ "ErrorNameSPMissing01", "AMN4039E  The properties for activity {0} are not correct" }, 
		{ "ErrorNameSPMissing02", "AMN4040E  The properties for activities {0} are not correct" }, 
		{ "ErrorLoadingPlugIn", "AMN4041E  An error occurred during the loading of a plug-in" }, 
		{ "ErrorLoadingPlugIn2", "AMN4067E  Unable to load plug-in {0}" }, 
		{ "ErrorSort", "AMN4042E  The sort order of the activities is not consistent with the conditions you have set.\n"
				+ "Sort them automatically into correct order?" }, 
		{ "PlanAlreadyIntoDatabase", "AMN4043E  An activity plan with the same name already exists in the "
				+ "Activity Planner database. \n Either save it with the same name to overwrite the "
				+ "plan in the database, \n or rename it if you want to save it as a new plan." }, 
		{ "PlanAlreadyExists", "AMN4044E  A plan with this name already exists. Do you want to replace it ?" }, 
		{ "PlanLocked", "AMN4045E  This plan has been locked on {0} by {1} on {2}" }, 
		{ "PlanLockedOpen", "AMN4045E  This plan has been locked on {0} by {1} on {2}.\n Do you want to unlock it?" },
		{ "ConfirmDelete", "Are you sure you want to delete the activity?" }, 
		{ "Cyclic", "AMN4046E  The conditions you have set have created a loop" }, 
		{ "ImportError", "AMN4047E  Error while importing plan" },
		{ "ExportError", "AMN4048E  Error while exporting plan" },		
		{ "HelpSetNotFound", "AMN4049E  Help set not found \n {0} \n {1} \n {2}" }, 
		{ "InvalidPlugin", "AMN4065E  The plan contains an activity with an invalid plug-in: {0}. It is not possible to load it" },
		
		{ "LoadingLocalPluginInformation", "Loading local plugin information..."},
		{ "ContactServer", "Requesting plugin information from the server..."},
		{ "NoWritePerm", "An update is required but you do not have write permission."},
		{ "DownloadFiles", "An update is required. Downloading new files..."},
		{ "UpdateIniFile", "Updating local plugin information..."},
		{ "PlugCheckDisabled", "Trying to start the GUI with local plugin info..."},
		{ "IOMError", "AMN4069E  An IOM connection error was received while retrieving data from the server." },		
		{ "UnableContactAPM", "AMN4068E  Unable to contact the Activity Planner server. Verify that the server works correctly." },
		//Mnemonics
		{ "MenuItemFileShortcut", new Integer(KeyEvent.VK_F) }, 
		{ "MenuItemEditShortcut", new Integer(KeyEvent.VK_E) }, 
		{ "MenuItemViewShortcut", new Integer(KeyEvent.VK_V) }, 
		{ "MenuItemToolsShortcut", new Integer(KeyEvent.VK_T) }, 
		{ "MenuItemSearchShortcut", new Integer(KeyEvent.VK_S) }, 		
		{ "MenuItemSettingsShortcut", new Integer(KeyEvent.VK_S) }, 		
		{ "MenuItemHelpShortcut", new Integer(KeyEvent.VK_H) }, 		
		{ "NewMenuItemShortcut", new Integer(KeyEvent.VK_N) },
		{ "OpenMenuItemShortcut", new Integer(KeyEvent.VK_O) },
		{ "SaveMenuAsItemShortcut", new Integer(97) },
		{ "SaveMenuAsDraftItemShortcut", new Integer(KeyEvent.VK_D) },
		{ "SaveMenuAsTemplateItemShortcut", new Integer(KeyEvent.VK_T) },
		{ "SaveMenuToFileItemShortcut", new Integer(KeyEvent.VK_I) },		
		{ "ImportMenuItemShortcut", new Integer(KeyEvent.VK_I) },
		{ "ExportMenuItemShortcut", new Integer(111) },
		{ "ExitMenuItemShortcut", new Integer(120) },
		{ "CreateItemShortcut", new Integer(KeyEvent.VK_C) },				
		{ "CutItemShortcut", new Integer(117) },
		{ "CopyItemShortcut", new Integer(KeyEvent.VK_Y) },
		{ "PasteItemShortcut", new Integer(KeyEvent.VK_P) },
		{ "DeletePlanItemShortcut", new Integer(KeyEvent.VK_D) },		
		{ "RemoveActivityItemShortcut", new Integer(KeyEvent.VK_A) },						
		{ "SortActivityItemShortcut", new Integer(KeyEvent.VK_S) },						
		{ "AboutMenuItemShortcut", new Integer(KeyEvent.VK_A) },
		{ "HelpMenuItemShortcut", new Integer(KeyEvent.VK_T) },		
		{ "MenuItemIdentifierShortcut", new Integer(KeyEvent.VK_A) }, 
		{ "MenuItemTargetsShortcut", new Integer(KeyEvent.VK_T) }, 
		{ "MenuItemConditionShortcut", new Integer(KeyEvent.VK_C) }, 
		{ "MenuItemExecutionTimeShortcut", new Integer(101) }, 
		{ "MenuItemPropertiesShortcut", new Integer(KeyEvent.VK_P) }, 
		{ "MenuItemDeleteShortcut", new Integer(KeyEvent.VK_D) }, 
		{ "MenuItemViewConditionShortcut", new Integer(KeyEvent.VK_N) }, 
		{ "MenuItemPlanPropertiesShortcut", new Integer(KeyEvent.VK_L) }, 	
		{ "MenuItemVariablesShortcut", new Integer(KeyEvent.VK_R) }, 	
		{ "MenuItemTraceShortcut", new Integer(114) }, 
		{ "MenuItemDefaultPathShortcut", new Integer(KeyEvent.VK_P) }, 
		//Password dialog
		{ "NoRole", "AMN4050E  No role has been defined." }, 
		{ "HostMachine", "Host Machine" }, 
		{ "LoginAs", "Log on as" }, 
		{ "Password", "Password" }, 
		{ "Login", "Login" }, 
		{ "TargetFilterTitle", "Targets Filter"},
		{ "FilterByStatus", "Filter By Status"},
		{ "SetMaxTargetsNumber", "Select the maximum number of targets to show"},
		{ "MaxTargetsNumber", "Maximum targets number"},
		{ "AvailableFilters", "Available filters" },	
		{ "AllPlans", "All Plans"},
		{ "TempFilter", "Temporary filter"},
		{ "TempFilterError", "The selected filter is temporary. "
				+ "Please select a permanent filter in the pull-down menu."}
		};
}
