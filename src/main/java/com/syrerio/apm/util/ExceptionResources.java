/*
 * Supplies English text for error and prompt messages through the standard ResourceBundle
 * mechanism. A caller passes one of the String key constants declared here, and ResourceBundle
 * finds the matching row in the two-column table that getContents returns. The message it gets
 * back may hold numbered placeholders such as {0} and {1}, which the caller fills in. The key
 * constants and the table rows must stay paired: a key with no row makes getString throw
 * MissingResourceException.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * Found by ResourceBundle.getBundle under this class's fully qualified name. A class with the same
 * name plus a locale suffix, such as one ending in _fr, would be chosen for that locale, and keys
 * it lacks would fall back to the entries here.
 */
public class ExceptionResources extends ListResourceBundle
{
	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n"
		+ "(C)Copyright Examplesoft Corporation 2000, 2002 All Rights Reserved. \n"
	    + "US Government Users Restricted Rights - Use, duplication or \n"
		+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corporation.\n\n";

	/**
	 * Each constant's value equals its own name, so code may pass either the constant or the same
	 * literal string to getString. If a value is changed, its row in contents resolves under the
	 * new string, and any caller that still uses the old literal gets MissingResourceException.
	 */
	public static final String DATE_INTERVAL = "DATE_INTERVAL";
	public static final String TIME_INTERVAL = "TIME_INTERVAL";
	public static final String DAYS_OF_WEEK = "DAYS_OF_WEEK";
	public static final String DAYS_OF_MONTH = "DAYS_OF_MONTH";
	public static final String NO_VALID_TARGETS_PLAN = "NO_VALID_TARGETS_PLAN";
	public static final String NO_VALID_TARGETS_ACTIVITY = "NO_VALID_TARGETS_ACTIVITY";
	public static final String PLAN_DOESNT_EXISTS = "PLAN_DOESNT_EXISTS";
	public static final String INVALID_SYNTAX = "INVALID_SYNTAX";
	public static final String PLAN_WITH_CYCLIC_CONDITIONS = "PLAN_WITH_CYCLIC_CONDITIONS";
	public static final String PLAN_WITH_NO_ACTIVITY = "PLAN_WITH_NO_ACTIVITY";
	public static final String ACTIVITIES_ORDER_INCORRECT = "ACTIVITIES_ORDER_INCORRECT";
	public static final String CANNOT_IMPORT_PLAN_ALREADY_EXISTS = "CANNOT_IMPORT_PLAN_ALREADY_EXISTS";
	public static final String PLAN_ALREADY_EXISTS = "PLAN_ALREADY_EXISTS";
	public static final String NO_RESTARTABLE_ACTIVITIES = "NO_RESTARTABLE_ACTIVITIES";
	public static final String INVALID_RESTART_STATUS = "INVALID_RESTART_STATUS";
	public static final String INVALID_LAST_ACTIVITY = "INVALID_LAST_ACTIVITY";
	public static final String INCORRECT_CONDITION = "INCORRECT_CONDITION";
	public static final String INVALID_CONDITION = "INVALID_CONDITION";
	public static final String ACTIVITY_NOT_IN_PLAN = "ACTIVITY_NOT_IN_PLAN";
	public static final String NO_DB_CONNECTION_TRY_TO_RESTORE = "NO_DB_CONNECTION_TRY_TO_RESTORE";
	public static final String INVALID_TAG = "INVALID_TAG";
	public static final String RECURSIVE_PLAN_WITH_COMPLETION = "RECURSIVE_PLAN_WITH_COMPLETION";
	public static final String COMPLETETIME_BEFORE_STARTTIME = "COMPLETETIME_BEFORE_STARTTIME";
	public static final String COMPLETETIME_BEFORE_NOW = "COMPLETETIME_BEFORE_NOW";
	public static final String ACTIVITY_NAME_WITH_SPACES = "ACTIVITY_NAME_WITH_SPACES";
	public static final String EXPIRATION_DATE_BEFORE_NOW = "EXPIRATION_DATE_BEFORE_NOW";
	public static final String NO_BUILTIN_VAR_REDEF = "NO_BUILTIN_VAR_REDEF";
	public static final String NO_VALUE_FOR_VARIABLE = "NO_VALUE_FOR_VARIABLE";
	public static final String NO_VALUE_FOR_VARIABLE_PROMPT = "NO_VALUE_FOR_VARIABLE_PROMPT";
	public static final String EMPTY_TAG = "EMPTY_TAG";
	public static final String PLAN_LOCKED = "PLAN_LOCKED";
	public static final String UNSUPPORTED_ENCODING = "UNSUPPORTED_ENCODING";
	public static final String COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN = "COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN";
	public static final String PLAN_NOT_WAITING_CANNOT_UPDATE = "PLAN_NOT_WAITING_CANNOT_UPDATE";
	public static final String INVALID_APPL_TYPE = "INVALID_APPL_TYPE";
	public static final String PLAN_NOT_LOADED = "PLAN_NOT_LOADED";
	public static final String INVALID_RIM = "INVALID_RIM";
	public static final String EXEC_WINDOW_UNSUPPORTED = "EXEC_WINDOW_UNSUPPORTED";
	public static final String CANCEL_AT_CUTOFF_UNSUPPORTED = "CANCEL_AT_CUTOFF_UNSUPPORTED";
	public static final String INCOMPATIBLE_TARGET_TYPE = "INCOMPATIBLE_TARGET_TYPE";

	/**
	 * These keys follow the same rule as those above and have their rows at the end of contents.
	 * The NORECURSION_INVALID_PARAM text holds an embedded newline, so it shows on two lines
	 * wherever the message is displayed as is.
	 */
	public static final String NORECURSION_INVALID_PARAM = "NORECURSION_INVALID_PARAM";
	public static final String RECURSION_INFO_MISSING = "RECURSION_INFO_MISSING";
	public static final String EXPDATE_SNB_INVALID = "EXPDATE_SNB_INVALID";
	public static final String INCOMPATIBLE_OP_TARGETTYPE = "INCOMPATIBLE_OP_TARGETTYPE";


	/**
	 * ListResourceBundle calls this the first time any key is looked up. It copies each row into a
	 * map and answers later lookups from that map, so edits made to the array after that first
	 * lookup are not seen. The static array itself is returned, not a copy.
	 */
	public Object[][] getContents()
	{
	    return contents;
	}

	/**
	 * Each row is {key, message}. A null key or value makes the first lookup throw
	 * NullPointerException, and if a key appears twice the later row wins. Placeholders are
	 * matched by argument index, not by where they appear in the text. For example,
	 * INVALID_CONDITION formatted with java.text.MessageFormat and the arguments ("a2", "syntax
	 * error") gives: Error "syntax error" received while the condition for activity a2 was being
	 * validated. None of the texts contain an apostrophe, which MessageFormat would read as a
	 * quoting character and drop.
	 */
	static final Object[][] contents = {
	    {DATE_INTERVAL, "Invalid format for date interval"},
	    {TIME_INTERVAL, "Invalid format for time interval"},
	    {DAYS_OF_WEEK, "Invalid format for days of week"},
	    {DAYS_OF_MONTH, "Invalid format for days of month"},
	    {NO_VALID_TARGETS_PLAN, "Invalid target specification for plan \"{0}\""},
	    {NO_VALID_TARGETS_ACTIVITY, "No valid targets for activity {0} of plan {1}"},
	    {PLAN_DOESNT_EXISTS, "Plan \"{0}\" does not exist in the database"},
	    {INVALID_SYNTAX, "Invalid syntax for parameter \"{0}\""},
	    {PLAN_WITH_CYCLIC_CONDITIONS, "The plan contains activities whose conditions create a cycle"},
	    {PLAN_WITH_NO_ACTIVITY, "No activities have been specified in the plan"},
	    {ACTIVITIES_ORDER_INCORRECT, "The order of the activities in the plan is not correct"},
	    {CANNOT_IMPORT_PLAN_ALREADY_EXISTS, "A plan with name {0} is already present in the database. The requested operation was not performed"},
	    {PLAN_ALREADY_EXISTS, "A plan with the same name already exists into the database"},
	    {NO_RESTARTABLE_ACTIVITIES, "No restartable activities exist in the plan "},
	    {INVALID_RESTART_STATUS, "Invalid status for restart operation"},
	    {INVALID_LAST_ACTIVITY, "Invalid last activity"},
	    {INCORRECT_CONDITION, "Incorrect condition"},
	    {INVALID_CONDITION, "Error \"{1}\" received while the condition for activity {0} was being validated"},
	    {ACTIVITY_NOT_IN_PLAN, "Activity {1} does not belong to the plan, but appears in the condition for activity {0}"},
	    {NO_DB_CONNECTION_TRY_TO_RESTORE, "Connection to database not working properly. Do you want to create a new connection ? "},
	    {INVALID_TAG, "Invalid tag: {0}"},
	    {RECURSIVE_PLAN_WITH_COMPLETION, "A recursive plan cannot contain the Complete_not_after parameter"},
	    {COMPLETETIME_BEFORE_STARTTIME, "The Start_not_before time must precede the Complete_not_after time"},
	    {COMPLETETIME_BEFORE_NOW, "The complete_not_after time cannot precede the current date"},
		{ACTIVITY_NAME_WITH_SPACES, "The name \"{0}\" contains invalid characters"},
		{EXPIRATION_DATE_BEFORE_NOW,"The Expiration_Date time must be later than the current time"},
		{NO_BUILTIN_VAR_REDEF,"It is not possible to redefine a built-in variable"},
		{NO_VALUE_FOR_VARIABLE,"The plan contains targets specified by means of non-defined variables."},
		{NO_VALUE_FOR_VARIABLE_PROMPT,"The plan contains targets specified by means of non-defined variables.\n Do do want to submit it anyway ?"},
		{EMPTY_TAG,"The tag <{0}> is empty"},
		{PLAN_LOCKED,"A plan with the name \"{0}\" is already present in the database and is being used by another user"},
		{UNSUPPORTED_ENCODING,"The specified encoding is not supported"},
		{COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN,"The complete_not_after absolute time cannot be set in a recursive plan"},
		{PLAN_NOT_WAITING_CANNOT_UPDATE,"The plan cannot be updated because it has already been submitted to the application."},
		{INVALID_APPL_TYPE,"The application type \"{0}\" is not valid"},
		{PLAN_NOT_LOADED,"The instance for the recursion \"{0}\" of plan \"{1}\" was not loaded from the database."},
		{INVALID_RIM,"Invalid resource model"},
		{EXEC_WINDOW_UNSUPPORTED,"Execution windows cannot be set for activities that do not support pause or resume operations"},
		{CANCEL_AT_CUTOFF_UNSUPPORTED,"The cancel_at_cutoff option cannot be set for plans containing activities that cannot be canceled"},
		{INCOMPATIBLE_TARGET_TYPE,"The target type is not compatible with the target specification for activity \"{0}\""},
		{NORECURSION_INVALID_PARAM,"A non-recursive plan cannot contain \n the expiration_date, recursion_info, stop_on_overlap, stop_on_error, or target_resolution parameters"},
		{RECURSION_INFO_MISSING,"The recursion_info option must be set for a recursive plan"},
		{EXPDATE_SNB_INVALID,"The start_not_before and expiration_date values are not consistent"},
		{INCOMPATIBLE_OP_TARGETTYPE,"The target type is not compatible with the operation \"{0}\" of activity \"{1}\""},
	};

}
