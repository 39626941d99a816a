/*
 * Supplies the default text for engine log and command messages as a fixed table of key/value
 * rows. A caller loads it through ResourceBundle.getBundle with this class's fully qualified name
 * and then calls getString with a key such as AMN0025. ListResourceBundle reads the table once
 * through getContents and answers later lookups from its own map. Placeholders like {0} are left
 * untouched by the bundle. They are filled only if the caller passes the returned pattern to
 * java.text.MessageFormat or a similar formatter.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * Default message bundle for the com.syrerio.apm.util.LoggerResources base name. ResourceBundle
 * first looks a key up in a locale variant class named LoggerResources_<locale>. It falls back to
 * this class for any key the variant lacks, so a variant must use exactly the same keys and the
 * same placeholder indices. Keys are case-sensitive. Asking for a key found nowhere in the chain
 * makes getString throw MissingResourceException rather than return null.
 */
public class LoggerResources extends ListResourceBundle
{

  /**
   * This is a compile-time constant built by concatenating literals, so any class that references
   * it gets the text inlined at its own compile time. It is not a row of contents, so getString
   * cannot return it under any key. Keeping it separate from the table also keeps it out of key
   * lookups and out of anything that lists the bundle's keys.
   */
  public final static String bin_copyright =
  "\n\nLicensed Materials - Property of ExampleSoft \n5698-SWD \n(C)Copyright ExampleSoft 2000, 2002 "
  + "All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure "
  + "restricted by GSA ADP Schedule Contract with ExampleSoft.\n\n";

  static final Object contents[][] =
  {
	{
	  "MSG_PLAN_SUB",
	  "Plan submitted"
	},
	{
	  "INFO",
	  "I "
	},
	{
	  "WARNING",
	  "W "
	},
	{
	  "ERROR",
	  "E "
	},
	{
	  "AMN0001",
	  "2The Activity Planner Engine cannot start because a fatal error occurred while the list of active plans was being determined."
	},
    {
      "AMN0002",
      "2An error occurred while the internal structure for managing the dependencies for the plan {0} was being built. The plan has not been added to the list of active plans."
    },
	{
	  "AMN0003",
	  "2An error occurred while the Executer component was being started (Exception {0}). Activity Planner engine cannot start"
	},
	{
	  "AMN0004",
	  "2An error occurred while activities were being submitted to the Executer at initialization time."
	},
	{
	  "AMN0005",
	  "2An unrecoverable error occurred during an attempt to connect "
	  + "to the RIM object. Activity Planner engine cannot start. "
	  + "Check whether the RIM connection works properly."
	},
	{
	  "AMN0006",
	  "4A request to submit the plan \"{0}\" has been received"
	},
	{
	  "AMN0007",
	  "2An exception <{1}> occurred while the plan \"{0}\" was being submitted. "
	  + "The Activity Planner engine continues with the next request."
	},
    {
      "AMN0008",
      "4The plan \"{0}\" is inserted in the Activity Plan database "
      + "and is ready to be performed."
    },
    {
      "AMN0009",
      "4An event for the \"start not before\" time related to plan "
      + "{1} was added to the Tivoli Job Scheduler. The scheduled date is {0}."
    },
    {
      "AMN0010",
      "4An event for the \"complete not after\" time related to plan "
      + "{1} was added to the Tivoli Job Scheduler. The scheduled date is {0}."
    },
    {
      "AMN0011",
      "3The recursion mechanism was stopped for plan {0} at recursion {1} because the expiration time was reached."
    },
    {
      "AMN0012",
      "4A recursion mechanism event for plan {0} recursion {1} was added to the Tivoli Job Scheduler at date {2}."
    },
    {
      "AMN0017",
      "2An incorrect value was entered for the \"daysOfMonth\" parameter. "
      + "The correct syntax is \"dayNum[,dayNum][,dayNum1-dayNum2]\". "
      + "Valid values for dayNum are in the range 1-31."
    },
    {
      "AMN0013",
      "2An incorrect value was entered for the \"timeInterval\" parameter. "
      + "The correct format is hh:mm." 
    },
    {
      "AMN0014",
      "2An incorrect value was entered for the \"refDate\" (reference date) parameter. "
      + "The correct format is {0} (months in the range [1-12]; days in the range [1-31])"
    },
    {
      "AMN0016",
      "2An incorrect value was entered for the \"refTime\" (reference time) parameter. "
      + "The correct format is {0} (hours in the range [0-23]; minutes in the range [0-59])"
    },
    {
      "AMN0021",
      "2An incorrect value was entered for the \"Status\" parameter. "
      + "Correct values are \"c\" (Canceled), \"s\" (Successful) or \"e\" " 
      + "(Failed). You can specify multiple values separated by commas."
    },
    {
      "AMN0018",
      "2An exception {0} was received from Tivoli Management Framework while "
      + "saving the parameters for the automatic cleanup of the status of "
      + "submitted plans."
    },
    {
      "AMN0019",
      "2An incorrect value was entered for the \"olderThan\" parameter. "
      + "Valid values are non-negative numbers." 
    },
    {
      "AMN0020",
      "2An incorrect value was entered for the \"daysOfWeek\" parameter. "
      + "The correct syntax is \"dayNum[,dayNum][,dayNum1-dayNum2]\". "
      + "Valid values for dayNum are in the range 1-7."
    },
    {
      "AMN0022",
      "2An incorrect value was entered for the \"dateInterval\" parameter. "
      + "The correct format is yy/mm/dd"
    },  
    {
      "AMN0015",
      "2 An error occurred while parsing the value of rec_performed. "
      + "The value must be a sequence of numerical characters"
    },
	{
	  "AMN0023",
	  "2An error occurred while the trace service for process {0} was being initialized."
	},
    {
      "AMN0024",
      "2Invalid syntax: the name of the file containing the plan to be imported is missing."
    },
    {
      "AMN0025",
      "2The specified file {0} does not exist."
    },
    {
      "AMN0026",
      "2An input/output error occurred when the file {0} was accessed."
    },
    {
      "AMN0027",
      "2An unexpected exception {1} was received when the file {0} was accessed."
    },
    {
      "AMN0028",
      "2An exception {1} was received while the Activity Plan Definition File stored in file {0} was being parsed."
    },
    {
      "AMN0029",
      "2A plan with name {0} is already present in the database."
      + " The plan was not imported. "
      + "Submit the operation again, using the -o option to force the import."
    },
    {
      "AMN0030",
      "4Plan {0} was successfully added to the activity plan database."
    },
    {
      "AMN0031",
      "2An unexpected exception \"{0}\" was received when executing the {1} command."
    },
    {
      "AMN0032",
      "4The activity plan database is empty."
    },
    {
      "AMN0033",
      "4Plan {0} was removed from Activity Plan database."
    },
    {
      "AMN0034",
      "4Plan {0} was not removed from activity plan database, because it is not stored in Repository"
    },
    {
      "AMN0035",
      "4Plan \"{0}\" is not a plan template in Activity Plan Repository."
    },
    {
      "AMN0036",
      "3The activity plan specified does not have an active instance."        
    },
    {
      "AMN0037",
      "4Status for plan {0} -recNum {1} - removed from the activity plan database." 
    },
    {
      "AMN0038",
      "4Status for plan {0}, recursion number {1} not found in the activity plan database." 
    },
    {
      "AMN0039",
      "4Plan \"{0}\" successfully submitted."
    },
    {
      "AMN0040",
      "2The following error occurred during an attempt to submit the plan: {0}" 
    },
    {
      "AMN0041",
      "4Invalid parameter: {0}"
    },
    {
      "AMN0042",
      "2An error occurred while activity plan information was being accessed."
    },
    {
      "AMN0043",
      "2An error occurred while activity plan activities information was being accessed."
    },
    {
      "AMN0044",
      "2The Activity Plan Manager is not available."
    },
	{
	  "AMN0045",
	  "4The requested control command has been successfully submitted."
	},
	{
	  "AMN0046",
	  "2Activity {0} is not an activity of plan {1} (Plan ID {2})"
	},
	{
	  "AMN0047",
	  "2An error occurred while the active recursion instance of plan {0} was being determined."
	},
	{
	  "AMN0048",
	  "2The status information for the activity plan {0}, recursion instance {1} was removed. The requested operation was not executed."
	},
	{
	  "AMN0049",
	  "2An error occurred while the activity plan status information was being accessed."
	},
	{
	  "AMN0050",
	  "2The operation {1} on plan {0} -recNum {2} - was not executed because the plan status was not compatible with the operation."
	},
	{
	  "AMN0051",
	  "2An error occurred while the status information for activity {1} in plan {0}, recursion instance {2} was being accessed."
	},
	{
	  "AMN0052",
	  "2Operation {1} on activity {2} of plan {0} -recNum {3} - was not executed because the status was not compatible with the operation."
	},
	{
	  "AMN0053",
	  "2The following error occurred during an attempt to import plan: {0}"
	},
	{
	  "AMN0054",
	  "4Plan exported successfully"
	},
	{
	  "AMN0055",
	  "4An error occurred while plan ''{0}'' was being exported."
	},
	{
	  "AMN0057",
	  "4Syntax error for recursion number value"
	},
    {
      "AMN0058",
      "2An exception {0} was received from the Tivoli Management Framework while"
      + " the parameters for the automatic cleanup of the status of "
      + "submitted plans were being accessed."
    },
    {
      "AMN0059",
      "2An error occurred while the engine was being updated with new metrics "
      + "for automatic cleanup. Stop and try to restart the engine."
    },
    {
      "AMN0060",
      "4      Automatic cleanup settings\n\n"
      + "Frequency:      {0}\n"
      + "Reference date: {1}\n"
      + "Reference time: {2}\n"
      + "Force option:   {3}\n"
      + "Time type:      {4}\n"
      + "Time elapsed since plan started/completed:      {5}\n"
      + "Status:         {6}"
    },
    {
      "AMN0061",
      "No recursion"
    },
    {
      "AMN0062",
      "Time interval"
    },
    {
      "AMN0063",
      "Date interval"
    },
    {
      "AMN0064",
      "Days of week"
    },
	// AMN0065
	{
	  "AMN0065",
	  "Days of month"
	},

	// AMN0066
	{
	  "AMN0066",
	  "true"
	},

	// AMN0067
	{
	  "AMN0067",
	  "false"
	},

    // AMN0068
    {
      "AMN0068",
      "4Activity \"{0}\" of plan \"{1}\" -recNum {2} - has been submitted"
    },

    // AMN0069
    {
      "AMN0069",
      "4Activity \"{0}\" of plan \"{1}\" -recNum {3} - completed in status \"{2}\""
    },

    // AMN0070
    {
      "AMN0070",
      "4Plan \"{1}\" completed in status \"{2}\" "
    },

    // AMN0071
    {
      "AMN0071",
      "4Pause Request was received for Activity \"{0}\"  (of plan \"{1}\" -recNum {2} -)."
    },

    // AMN0072
    {
      "AMN0072",
      "2Activity \"{0}\" of plan \"{1}\" -recNum {2} - not paused as required"
    },

    // AMN0073
    {
      "AMN0073",
      "4Activity \"{0}\" of plan \"{1}\"  \"{2}\" "
    },

    // AMN0074
    {
      "AMN0074",
      "4 Cancel request was received for Activity \"{0}\"( of plan \"{1}\" -recNum {3} -) that is in status \"{2}\" "
    },

    // AMN0079
    {
      "AMN0079",
      "4 clean-up operation is ready for execution "
    },

    // AMN0080
    {
      "AMN0080",
      "2 Clean-up parameters are not loaded because exception :\"{0}\" was encountered"
    },

    // AMN0081
    {
      "AMN0081",
      "4Clean-up operation submitted"
    },

    // AMN0082
    {
      "AMN0082",
      "4Resume request was received for Activity \"{0}\" of plan \"{1}\" -recNum {3} -."
    },

    // AMN0075
    {
      "AMN0075",
      "2The specified application has not been registered with the Activity Plan Manager"
    },

    // AMN0076
    {
      "AMN0076",
      "2An error occurred while accessing the database to verify whether the "
      + "specified application is registered with the Activity Plan Manager"
    },

    // AMN0077
    {
      "AMN0077",
      "2An error occurred while updating the database with the new error level information"
    },

    // AMN0078
    {
      "AMN0078",
      "4Error level information successfully updated."
    },
	
	//AMN0056
	  {
		  "AMN0056",
		  "2Activity {0} of plan {1} -recNum {2} - will not be restarted because it is not in failed or canceled status."
	  },
	  
	  //AMN0083
	  {
		  "AMN0083",
		  "4The automatic clean-up rules were successfully updated."
	  },
	  
	  //AMN0084
	  {
		  "AMN0084",
		  "2An instance of a plan with the specified id ({0}) was not found in the database."
	  },
	  
	  //AMN0085
	  {
		  "AMN0085",
		  "2A submitted plan called {0} was not found in the database."
	  },

	  //AMN0086
	  {
		  "AMN0086",
		  "2An unexpected exception {0} was received while trying "
		  + "to access information in the database."
	  },
	  
	  //AMN0087
	  {
		  "AMN0087",
		  "2Invalid target specification for plan {0}."
	  },
	  
	  //AMN0088
	  {
		  "AMN0088",
		  "2No valid targets for activity {0}, of plan {1}."
	  },

	  //AMN0089
	  {
		  "AMN0089",
		  "4An event \"Open window\" time related to activity {0} "
		  + "of plan {1} recursion {2} was added to the Tivoli Job Scheduler. "
		  + "The scheduled date is {3}."
	  },

	  //AMN0090
	  {
		  "AMN0090",
		  "4An event \"Close window\" time related to activity {0} of plan {1} "
		  + "recursion {2} was added to the Tivoli Job Scheduler. The scheduled date is {3}."
	  },

	  //AMN0091
	  {
		  "AMN0091",
		  "2Status for plan {0}, recursion number {1} not removed from database "
		  + "because the plan is not in a final status."
	  },

	  //AMN0092
	  {
		  "AMN0092",
		  "Only one time"
	  },

	  //AMN0093
	  {
		  "AMN0093",
		  "4A request was received for deleting the status of plan \"{0}\" -recNum {1}"
	  },

	  //AMN0094
	  {
		  "AMN0094",
		  "4A request was received for deleting the Activity Plan template \"{0}\" "
	  },
      
	  //AMN0095
	  {
		  "AMN0095",
		  "2While managing submission events for plan \"{1}\" -recNum "
          + "{2}-, the exception \"{0}\" occurred."
	  },
      

	  //AMN0096
	  {
		  "AMN0096",
		  "4Status of Plan with PlanID: \"{0}\" -recNum {1} - removed "
		  + "during CleanUp Operation."
	  },

	  //AMN0097
	  {
		  "AMN0097",
		  "4Activity Plan (already Submitted) \"{0}\" was removed from the "
		  + "database during CleanUp operation."
	  },

	  //AMN0098
	  {
		  "AMN0098",
		  "4An event to start the CleanUp operation was added to the Tivoli "
		  + "Job Scheduler. The scheduled date is {0}."
	  },

	  //AMN0099
	  {
		  "AMN0099",
		  "2An unexpected exception {0} was received while trying "
		  + "to modify information in the database."
	  },
	  
	  //AMN0100
	  {
		  "AMN0100",
		  "4      Current recursion settings for plan {0}\n\n"
      + "Frequency:        {1}"
	  },
	  
	  //AMN0101
	  {
		  "AMN0101",
		  "4The recursion mechanism for plan {0} was successfully disabled."
	  },
	  
	  //AMN0102
	  {
		  "AMN0102",
		  "4A Report was received for activity \"{4}\". The Operation ID is \"{0}\", "
		  +"the return code is \"{1}\" and the report type is {6}. "
		  +"The targets are {3}: [{5}]. The application returned the following message: \"{2}\"."
	  },
	  
	  //AMN0103
	  {
		  "AMN0103",
		  "4Request \"{3}\" for activity \"{0}\" of plan \"{1}\" -recNum {2} - has been fulfilled"
	  },
	  
	  //AMN0104
	  {
		  "AMN0104",
		  "4A {2} request was received for Plan \"{0}\" -recNum {1} -)."
	  },
	  
	  //AMN0105
	  {
		  "AMN0105",
		  "2\"{0}\" command not performed on activity \"{1}\" of plan \"{2}\" because the activity does not exist."
	  },
	  
	  //AMN0106
	  {
		  "AMN0106",
		  "2\"{0}\" command not performed on plan \"{1}\" because the plan does not have an active instance."
	  },

    //AMN0107
    {
      "AMN0107",
      "4Activity Planner engine initialization completed successfully."
    },
    //AMN0108
    {
      "AMN0108",
      "4An old Clean-Up request was returned from Tivoli Scheduler, but it was dropped and replaced by another Clean-Up request already submitted."
    },
    //AMN0109
    {
      "AMN0109",
      "2The {0} operation failed to execute."
    },
    //AMN0110
    {
      "AMN0110",
      "2Error retrieving lock information from database"
    },
    //AMN0111
    {
      "AMN0111",
      "4Plan successfully unlocked"
    },
    //AMN0112
    {
      "AMN0112",
      "2Error while unlocking the plan"
    },
    //AMN0113
    {
      "AMN0113",
      "2The specified plan is not locked"
    },
    //AMN0114
    {
      "AMN0114",
      "2Operation unsuccessfull: the specified plan is in use by another user."
    },
    //AMN0115
    {
      "AMN0115",
      "2Activity canceled due to failed condition."
    },
    //AMN0116
    {
      "AMN0116",
      "2Target \"{0}\" does not belong to the activity \"{1}\""
    },
    //AMN0117
    {
      "AMN0117",
      "2Unable to connect to database. Retry in {0,number,integer} seconds..."
    },
    //AMN0118
    {
      "AMN0118",
      "2An unrecoverable error occurred while connecting to the database. The specified action wil not be performed."
    },
    //AMN0119
    {
      "AMN0119",
      "2The submission of plan \"{1}\" is blocked because the activity \"{0}\" does not contain any targets as specified in the Target List. If any endpoints belong to a remote TMR, run Resource Update."
    },
    //AMN0120
    {
      "AMN0120",
      "2Submission of Plan \"{0}\" is blocked because some targets specified in the plan do not exist."
    },
    //AMN0121
    {
      "AMN0121",
      "2Activity Planner initialization failed. Check whether the Activity Planner user has been created correctly and/or the user and password maintained by Activity Planner are syncronized with the corresponding values of the operating system."
    },
    //AMN0122
    {
      "AMN0122",
      "3The Update request on plan \"{0}\" was not performed because it is not in Waiting status."
    },
    //AMN0123
    {
      "AMN0123",
      "2Error \"{1}\" occurred while managing the Update request for plan \"{0}\""
    },
    //AMN0124
    {
      "AMN0124",
      "4The request for updating plan \"{0}\" was successfully submitted"
    },
    //AMN0125
    {
      "AMN0125",
      "2An error was occurred updating the Plan \"{0}\". "
    },
    //AMN0126
    {
      "AMN0126",
      "2The following error occurred during an attempt to update plan {0} : {1}"
    },
    //AMN0127
    {
      "AMN0127",
      "4Plan \"{0}\" was successfully updated. The plan is ready to start with the update."
    },
    //AMN0128
    {
      "AMN0128",
      "4The plan \"{0}\" is not present in the Activity Plan Repository."
    },
    //AMN0130
    {
      "AMN0130",
      "2A plan with name {0} is already present in the database. The recovery plan is not generated."
    },
    //AMN0131
    {
      "AMN0131",
      "2The following error occurred while the recovery plan was being generated: {0}"
    },
    //AMN0132
    {
      "AMN0132",
      "2The the recovery plan for the plan {0} -recNum {1} - was not generated because its status is not compatible with this operation."
    },
    //AMN0133
    {
      "AMN0133",
      "2The following error occurred while the recovery plan for plan {0} was being generated: {1}."
    },
    //AMN0134
    {
      "AMN0134",
      "4The request for generating the recovery plan {0} was successfully queued for execution"
    },
    //AMN0135
    {
      "AMN0135",
      "4The request for generating and submittin the recovery plan {0} was successfully queued for execution"
    },
    //AMN0136
    {
      "AMN0136",
      "4The trace level was successfully updated for the specified components"
    },
    //AMN0137
    {
      "AMN0137",
      "2A plug-in with the specified name is already registered."
    },  
    //AMN0138
    {
      "AMN0138",
      "2The specified plug-in does not exist."
    },
    //AMN0139
    {
      "AMN0139",
      "2An error occurred during an attempt to load registered plug-ins"
    },
    //AMN0140
    {
      "AMN0140",
      "4The plug-in has been successfully registered."
    },
    //AMN0141
    {
      "AMN0141",
      "4The plug-in has been successfully updated."
    },
    //AMN0142
    {
      "AMN0142",
      "4The plug-in has been successfully unregistered."
    },
    //AMN0143
    {
      "AMN0143",
      "3Activity Planner is unable to instantiate the plugin \"{0}\"."
    },
    //AMN0144
    {
      "AMN0144",
      "2The name of a plug-in cannot contain spaces."
    },
    //AMN0146
    {
      "AMN0146",
      "2Unable to retrieve the XML file from Change Configuration Manager."
    },
    //AMN0147
    {
      "AMN0147",
      "2The following error occurred during an attempt to import and/or submit a plan applied to the reference model \"{0}\": {1}."
    },
    //AMN0148
    {
      "AMN0148",
      "4The plan \"{0}\" applied to the reference model \"{1}\" has been successfully imported."
    },
    //AMN0149
    {
      "AMN0149",
      "4The plan \"{0}\" applied to the reference model \"{1}\" has been successfully imported and submitted."
    },
    //AMN0150
    {
      "AMN0150",
      "2Activity Planner initialization failed. Verify that the Activity Planner RIM object has been created correctly."
    },
    //AMN0151
    {
      "AMN0151",
      "2An error occurred during Activity Planner initialization. Check that the Activity Planner database has been created correctly and is aligned with the code level."
    },
    //AMN0152
    {
      "AMN0152",
      "2Activity Planner is unable to remove the specified plug-in. Verify that you still have plans that reference the plug-in and/or the database connection is working properly."
    },
    //AMN0145
    {
      "AMN0145",
      "4The current trace settings are the following:\n {0}: {1}\n {2}: {3}\n {4}: {5}\n {6}: {7}"
    },
    //AMN0153
    {
      "AMN0153",
      "2Operation {1} on activity {2} of plan {0} -recNum {3} - was not executed because the status of the target {4} was not compatible with the operation."
    },
    //AMN0154
    {
      "AMN0154",
      "2An unexpected error occurred while the database was being accessed to determine the state of targets for activity {1} of plan {0}."
    },
    //AMN0155
    {
      "AMN0155",
      "2Operation {1} on activity {2} of plan {0} -recNum {3} - was not executed because it was requested for one or more targets not related the activity. The invalid targets are: {4}"
    },
    //AMN0156
    {
      "AMN0156",
      "2Operation {1} on activity {2} of plan {0} -recNum {3} - was not executed for target {4} because its status was not compatible with the operation."
    },
    //AMN0157
    {
      "AMN0157",
      "4A cancel request was received for Activity \"{0}\"( of plan \"{1}\" -recNum {3} -) that is in status \"{2}\" "
    },
    //AMN0158
    {
      "AMN0158",
      "3A {0} request was received for activity \"{1}\" belonging to plan \"{2}\" but it cannot be fulfilled because it is not supported by the application plug-in"
    },
    //AMN0159
    {
      "AMN0159",
      "2The file \"{0}\" is not valid. Operation failed."
    },
    //AMN0160
    {
      "AMN0160",
      "2Error parsing the toc file at line {0}. Operation failed."
    },
    //AMN0161
    {
      "AMN0161",
      "3Server-side plug-in check disabled."
    },
    //AMN0162
    {
      "AMN0162",
      "2The specified key and/or value is invalid."
    },
    //AMN0164
    {
      "AMN0164",
      "2Conditioning by depot cannot be used for activity \n\"{0}\" \nbecause at least one conditioning activity has not targets of type ManagedNode."
    },
    //AMN0163
    {
      "AMN0163",
      "2Conditioning by target/depot cannot be used for activity \n \"{0}\" \nbecause the corresponding plug-in does not support multistart for the selected operation."
    },
    //AMN0165
    {
      "AMN0165",
      "3The requested operation is associated with an activity related to devices.  \nThe first part of the distribution could have been successfully completed. \nPlease verify the distribution status."
    },
    //AMN0166
    {
      "AMN0166",
      "2Cannot delete the specified plan. Its recursion mechanins is still active."
    },
    //AMN0167
    {
      "AMN0167",
      "1The following error occurred during an attempt to create a query. The name \"{0}\" is not a valid column name. Choose one of the valid column names of the database."
    },
    //AMN0168
    {
      "AMN0168",
      "1The following error occurred during an attempt to create a query. The column name \"{0}\" was specified previously."
    },
    //AMN0169
    {
      "AMN0169",
      "1The following error occurred during an attempt to create a query. The value \"{0}\" is not valid for the column \"{1}\"."
    },
    //AMN0170
    {
      "AMN0170",
      "1An error occurred while creating the query. Check whether a query with the same name already exists."
    },
    //AMN0171
    {
      "AMN0171",
      "1An error occurred while creating the query. The operator {1} is not valid for the field \"{0}\"."
    },
    //AMN0172
    {
      "AMN0172",
      "1Cannot delete the specified plan. The recursion mechanism is still active."
    },
    //AMN0173
    {
      "AMN0173",
      "2Cannot delete the specified plan. It has still active instances."
    },
    //AMN0174
    {
      "AMN0174",
      "1The filter \"{0}\" of user \"{1}\" was not found in the database."
    },
    //AMN0175
    {
      "AMN0175",
      "3The filter \"{0}\" was successfully removed."
    },
    //AMN0179
    {
      "AMN0179",
      "1Filter consistency violation. Removing this field would lose all the filter data."
    },
    //AMN0180
    {
      "AMN0180",
      "1Two values are required for the operator {0}."
    }
  };

  /**
   * ListResourceBundle calls this to build its key lookup for a loaded bundle, and
   * ResourceBundle.getBundle caches loaded bundles. Changes made to the rows after that lookup is
   * built do not reach getString.
   */
  public Object[][] getContents()
  {
  	// Returns the shared static array itself, not a copy, so every instance of this class reads
  	// the same rows.
  	return contents;
  }
}
