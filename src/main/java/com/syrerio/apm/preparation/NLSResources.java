package com.syrerio.apm.preparation;

import java.util.ListResourceBundle;

/**
 * This is the base bundle for the base name com.syrerio.apm.preparation.NLSResources. Lookups for
 * any locale that has no more specific bundle of the same base name end up here. Keys are
 * case-sensitive and may contain spaces, as "Search for" does. A key missing from every bundle in
 * the chain makes getString throw MissingResourceException instead of returning null. Some values
 * keep a trailing space, as in "Condition for " and "Current level : ", and that spacing is part
 * of the displayed text. Most error texts start with an AMN message identifier followed by two
 * spaces, and "\n" inside a value is a hard line break in the shown text. "TargetSpecTooLong"
 * carries {0} and {1} placeholders, so it has to go through MessageFormat with the maximum length
 * first and the actual length second. In that pattern, an added apostrophe would have to be
 * written twice or it would be taken as a quote and dropped.
 */
public class NLSResources extends ListResourceBundle{
	
    /**
     * This constant is not one of the bundle entries, so getContents never returns it. Because it
     * is a static final String built only from literals, it is a compile-time constant. Classes
     * that refer to it copy the text into their own class files, so a change here reaches them
     * only after they are recompiled as well.
     */
    public final static String COPYRIGHT =
	"\n\n" +
	"Licensed Materials - Property of IBM \n" +
	"5698-SWD \n" +
	"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
   
/**
* Returns the table of objects. Each item in the table is a key/value pair.
*/
    public Object[][] getContents()
    {
	// This returns the shared static array itself, not a copy, so callers must not change its
	// rows. The list bundle reads the pairs into a map the first time a key is looked up and
	// answers from that map afterwards. A key or value of null therefore fails on that first
	// lookup rather than when the class loads. When the same key appears twice, the later pair
	// replaces the earlier one. For example, only one "Overwrite", one "RemoveButton" and one
	// "User" entry take effect. Renaming
	// either copy of such a key changes which text the other key's callers see.
	return contents;
    }

/**
* Creation of the local table of objects.
*/

    static final Object[][] contents =
    {
	{"IdentifierTitle", "Activity Properties"},
	{"IdentifierTypeLabel","Application Type"},
	{"IdentifierSDLabel","Software Distribution"},
	{"IdentifierTaskLabel", "Task"},
	{"IdentifierLabel","Identifier"},
	{"IdentifierNameLabel","Name of Activity"},
	{"IdentifierDescriptionLabel", "Description of Activity"},
	{"IdentifierOnTermination","On Termination"},
	{"IdentifierOperation", "Operation"},
	{"IdentifierProperties","Properties"},
	{"NameInvalid", "AMN4006E  You must specify an Activity Name"},
	{"NameInvalidForBlanks", "AMN4007E  The Activity Name cannot contain "+
			"spaces"},
	{"NameInvalidForNumber", "AMN4066E  The Activity Name cannot start with a number"},
	{"MessageNameAlreadyIn", "AMN4008E  The specified Activity Name already " +
			"exists. Specify a new name."},
        {"OperationNotSpecified", "AMN4009E  You must specify an Operation"},
        {"FinalActivityError", "AMN4010E  This activity cannot be designated " +
					"as the final activity.\n"+
			"A final activity cannot  be conditioned by other activities,\n"+
					" nor can it condition other activities."},
	{"PlanExists",	"AMN4070E  A plan with this name already exists."},
	{"AddButton","Add"},
	{"SearchButton","Search"},
	{"RemoveButton","Remove"},
	{"AddLabel","Insert target"},
	{"TitleTarget","Targets"},
	{"Activity","Select an Activity"},
	{"Condition","Condition for "},
	{"TitleCondition","Condition"},
	{"SelectCondition","Select the condition type"},
	{"ComplAll","Completion-All"},
	{"ComplTrg","Completion-Target"},
	{"ComplGtw","Completion-Gateway"},
	{"ComplDpt","Completion-Depot"},
	{"SuccAll","Successful-All"},
	{"SuccTrg","Successful-Target"},
	{"SuccGtw","Successful-Gateway"},
	{"SuccDpt","Successful-Depot"},
	{"FailAll","Failure-All"},
	{"FailTrg","Failure-Target"},
	{"FailGtw","Failure-Gateway"},
	{"FailDpt","Failure-Depot"},

	{"buttonCompletion","COMPLETION"},
	{"buttonSuccess","SUCCESSFUL"},
	{"buttonFailure","FAILURE"},
        {"buttonAll","ALL"},
        {"buttonTarget","TARGET"},
        {"buttonGateway","GATEWAY"},
        {"buttonDepot","DEPOT"},
	{"buttonClear","CLEAR"},
	{"buttonEnter","Enter"},
        {"buttonAnd","AND"},
        {"buttonOr","OR"},
	{"buttonBracket1","("},
	{"buttonBracket2",")"},
        {"buttonPercentage","%"},
        {"TargetTitle","Select Target"},
        {"TargetHeading","Search Target"},
        {"TargetIncluded","Included Targets"},
        {"TargetExcluded","Excluded Targets"},
        {"TargetTotalHeading","All Targets"},
	{"TargetLabel","Target selection type"},
        {"TargetList","List of target names"},
	{"ListTarget","Target list"},
        {"TargetFile","File of target names"},
	{"TargetInventory","Inventory Targets"},
	{"TargetPristine", "Pristine Target Subscriber"},
	{"PristineTargetTitle", "Select Pristine Target"},
	{"TargetQueryLibrary", "Reports"},
	{"TargetDirectoryLibrary", "Directory Query Library Targets"},
	{"TargetVariables","Variables"},
	{"TargetProfile","Groups"},
        {"TargetTypes","Target types for browsing"},
        {"Endpoint","Computers"},
        {"Device","Device"},
        {"User","User"},
        {"ManagedNode","Managed Node"},
        {"Unknown","Unknown"},
        {"TargetSqlPanel","SQL Queries"},
        {"TargetDirectoryPanel", "LDAP Queries"},
	{"TargetLabelFilename","Path to file"},
	{"TargetLabelSqlName", "SQL Queries"},
	{"TargetManagedNode", "Managed node"},
	{"TargetFileStore", "File Store"},
	{"TargetButtonRefresh", "Preview"},
	{"TargetComputation", "Target resolution at " +
		 "activity execution "},

	{"HeaderType", "Type"},
	{"HeaderTargets","Targets"},
	{"AvailableVariables", "Available variables"},
	{"SetVariables", "Set variables"},
	{"InsertButton", "Insert"},
	{"ModifyButton", "Modify"},
	{"RemoveButton", "Remove"},
	{"NoPreview","AMN4011I  The inserted values are not valid for the " +
			"preview operation"},
		

	{"ExecutionTimeTitle","Execution Windows"},
	{"ExecutionTimeDay","Day of week"},
	{"ExecutionTimeDaysStart","Start day"},
	{"ExecutionTimeDaysEnd","Suspend day"},
	{"ExecutionTimeStartAt","Start time"},
	{"ExecutionTimeSuspendAt","Suspend time"},
	{"ExecutionTimeAdd","Add"},
	{"ExecutionTimeRemove","Remove"},
	{"ExecutionTimeMonday","Monday"},
	{"ExecutionTimeTuesday","Tuesday"},
	{"ExecutionTimeWednesday","Wednesday"},
	{"ExecutionTimeThursday","Thursday"},
	{"ExecutionTimeFriday","Friday"},
	{"ExecutionTimeSaturday","Saturday"},
	{"ExecutionTimeSunday","Sunday"},
	{"StartTimeAfterEndTime","AMN4012E  The specified Suspend at time must " +		"be later than the Start at time"},
	{"StartTimeEqualEndTime","AMN4013E  The specified suspend date and " +
			"time cannot be equal to the start date and time"},
	{"DuplicateRows","AMN4014E  Identical rows have been inserted"},
	{"StopOnErrorError","Error"},
	{"StopOnErrorFatal","Fatal"},
	{"StopOnErrorWarning","Warning"},

	{"PropertiesTitle","Plan Properties"},
	{"PropertiesTitleForSubmit","Plan Submission Parameters"},
	{"PropertiesSubmit","Submit"},
	{"PropertiesTitleForUpdate","Update Parameters"},
	{"PropertiesTitleForGenerate", "Generate recovery plan"},
	{"PropertiesCommitUpdate","OK"},
	{"Override", "Override"},
	{"Overwrite", "Overwrite original plan"},
	{"Submit", "Submit immediately after generation"},
	{"PropertiesGeneral", "General"},
	{"PropertiesExecutionTime", "Execution Time"},
	{"PropertiesFrequency","Frequency"},

	{"PropertiesTarget", "Target"},
	{"PropertiesVaribles", "Variables"},

	{"PropertiesName","Name"},
	{"PropertiesDescription","Description"},
	{"PropertiesPriority","Priority"},
	{"PropertiesTerminationActivity", "Final activity"},
	{"PropertiesMailId","Mail-ID"},
	{"PropertiesPause","Submit as paused"},
	{"PropertiesPostNotice","Post notice"},
	{"PropertiesNotifyDate", "Notification date"},

	{"PropertiesHigh", "High"},
	{"PropertiesMedium", "Medium"},
	{"PropertiesLow", "Low"},
	{"PropertiesStart", "Start not before"},
	{"PropertiesComplete",	"Complete not after"},
	{"PropertiesYear","year"},
	{"PropertiesMonth","month"},
	{"PropertiesDay","day"},
	{"PropertiesHh", "hh"},
	{"PropertiesMm", "mm"},
	{"PropertiesSs", "ss"},
	{"PropertiesDate", "(yy/mm/dd)"},
	{"PropertiesTime", "(hh:mm)"},

	{"PropertiesStop", "Stop on error"},
	{"PropertiesCancel", "Cancel at cutoff"},
	{"PropertiesHours", "Hours"},
	{"PropertiesMinutes", "Minutes"},
	{"PropertiesAbsoluteComplete", "Absolute"},
	{"PropertiesRelativeComplete", "Relative"},

	{"PropertiesRecursion", "Recursion information"},
	{"PropertiesNoRecursion", "Not recursive"},
	{"PropertiesDaysWeek", "Days of week"},
	{"PropertiesDaysMonth", "Days of month"},
	{"PropertiesDateInterval", "Date interval"},
	{"PropertiesTimeInterval", "Time interval"},

	{"PropertiesExpiration", "Expiration information"},
	{"PropertiesTargetsResolution", "Targets resolution"},
	{"PropertiesExpirationDate", "Expiration date"},
	{"PropertiesStopOnOverlap", "Stop on overlap"},
	{"PropertiesIsCancelPreferredStatus", "Set CANCEL as preferred final " +
			"status"},
	{"PropertiesStatic","static"},
	{"PropertiesDynamic","dynamic"},

	{"VariablesName","Name"},
	{"VariablesValue","Value"},
	{"VariablesAdd","Add"},
	{"VariablesRemove","Remove"},

	{"SetTargetListHeading","TARGET_LIST specification"},
	{"SetTargetByList","by list"},
	{"SetTargetByFile","by file"},

	{"PlanNameInvalid","AMN4015E  You must specify a plan name"},
	{"ValueIncorrect",      "AMN4017E  Recursion information values " +
			"are not correct"},
        {"RecursionWithComplete","AMN4018W  Warning, the specified absolute " +
			"'Complete not after' time\n will be used for all the " +
			"recursion information instances."},
	{"StartAfterBefore", "AMN4019E  The 'Start not before' time must " +
			"precede the 'Complete not after' time"},
	{"ExirationDateBeforeStart", "AMN4020E  The 'Expiration date' cannot " +
			"be earlier than the specified 'Start not before' date"},
	{"ExirationDateBeforeComplete","AMN4021E  The 'Expiration date' " +
			"cannot be earlier than the specified 'Complete " +
			"not After' date"},
	{"VariableValuesIncorrect", "AMN4003E  The values specified in the" +
			" Additional Variables section are not correct."},
	{"VariableNameIncorrect", "AMN4004E  You cannot specify the 'TARGET_LIST'"+
			", 'DEPOT_LIST' or 'ORIGINATOR' variables\n in the Name column."},
	{"VariableNameDuplicate", "AMN4005E  You have attempted to use the same" +
		       " variable name more than once. Enter a different variable name."},
	{"IncorrectRelativeDate","AMN4022E  The specified relative time is not " +
		"valid (minutes are not in the range 0-59)"},
	{"NotIntRelativeDate", "Alphabetic characters are not valid for this field."},
	{"BlankRelativeDate", "AMN4079E  Hours and Minutes fields cannot be empty"},
	{"ChooserPlanLoad","Load Plan"},
	{"DeletePlan","Delete Plan"},
	{"User", "User"},
	{"DeleteTemplate", "Template"},
	{"DeleteDraft", "Draft"},
	{"NoPlanSelected", "AMN4023W  You must select a plan"},
	{"ConfirmDelete", "Are you sure you want to delete this item?"},
	{"SelectAPlan", "Select a plan"},
	{"UnableConnectDatabase", "AMN4024E  An error has occurred during an" +
				" attempt to connect to the Activity Plan " +
				"database. The application will close"},
	{"FromExternalFile", "From XML file"},
	{"EncodingType", "Encoding Type"},
	{"generated", "generated"},
	{"ImportTitle", "Import"},
	{"SaveAsFileTitle", "Save as XML file"},
	{"ImportPlan", "Import Plan"},
	{"SavePlan", "Save Plan"},
	{"Overwrite", "Overwrite original plan"},
	{"FileNotExists"	,"AMN4025E  An incorrect value was specified" +
			" for either\n the 'Managed node' or 'Path to file'" +
			" parameter.\n Check whether the managed node and file name" +
			"\n exist and have been entered correctly."},
	{"FileNoExist", "AMN4026E  File does not exist"},
	{"FileAlreadyExist", "AMN4027E  File already exists. Are you sure you " +
			"want overwrite it?"},
	{"FileXML", "Activity plan definition file (XML)"},
	{"AnySelectedFile", "AMN4028E  You must select a file"},
	{"NoEncoding", "AMN4029E  You must select an encoding type"},
	{"FileExtension", "AMN4030E  File extension must be .xml"},
	{"TargetListTooLong", "AMN4073E  The specified target list exceeds the "+
        "maximum allowed length. "+
        "To specify more targets, use a file containing a list of target names."},
	{"Template", "Import as template"},
	{"Draft", "Import as draft"},
	{"SortTitle", "Sort Activity"},
	{"SortUp", "Up"},
	{"SortDown", "Down"},
	{"SortInsert", "Insert Sort"},
	{"SortName", "Activity Name"},
	{"LoadImportedPlan","Load imported plan"},
	{"SelectPlan", "Select plan for submission"},
	{"AvailablePlan", "Available Plan Templates"},
	{"UpdateBoxTitle", "Update Trace Level"},
	{"TraceLevel", "Insert new trace level"},
	{"CurrentLevel", "Current level : "},
	{"SemErr", "The condition contains activities not defined in the plan. " +
			"Do you want to correct the condition?"},
	{"SynErr", "The condition contains syntax errors. "+
			"Do you want to correct the condition?"},
	{"RecursionWithCompleteAbs", "AMN4072E  The 'Complete not after' " +
			"absolute time\n cannot be set for a recursive plan." },
	{"TargetSpecTooLong", "AMN4074E  The specified target list exceeds the "+
	"maximum allowed length.\n"+
	"Maximum length must be less than {0} characters, "+
	"but the target list is {1} characters long."},
	{"MissingPluginCm4os","AMN4075E  An error occurred during an attempt "+
	"to load the dialog box. "+
	"The Pristine Manager tool plug-in might not be installed."},

        {"Search","Search"},
        {"Search for","Search for"},
        {"Next","Next"},
        {"Stop","Stop"},
	{"PreEvalCondition", "Pre evaluate conditions at plan submission"},
	{"AddFromFileTitle","Add from file"}
};

}
