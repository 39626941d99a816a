/*
 * Supplies Korean-locale message texts for error and prompt keys as a ListResourceBundle, so a
 * ResourceBundle lookup on the base name com.syrerio.apm.util.ExceptionResources with a Korean
 * locale can resolve here through the _ko suffix convention. Each public String constant names a
 * key whose value equals its own name, and the static contents table pairs those keys with texts.
 * getContents hands that table to the base class, which then answers getString and getObject from
 * it. Some texts carry positional placeholders such as {0} and {1}, which the caller fills in
 * after the lookup.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/* 
   File name   : ExceptionResources_ko.java
   Description : Java file for constants of exceptions for languages.
*/
public class ExceptionResources_ko extends ListResourceBundle {

  /**
   * Holds a fixed legal notice built from literals, so it is a compile-time constant. It is not a
   * row in contents, so no bundle lookup can return it; it exists only as a static field.
   */
  public static final String bin_copyright =
		"\n\nLicensed Materials - Property of IBM \n" +
    "5698-SWD \n" +
    "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

  /**
   * Each key's value is exactly its own name, so a caller may pass the constant or the same
   * literal and reach the same row. These are compile-time constants, so classes that use them get
   * the value copied in at compile time; renaming a value means recompiling those callers as well
   * as editing the matching row in contents.
   */
  public static final String DATE_INTERVAL = "DATE_INTERVAL";
  public static final String TIME_INTERVAL = "TIME_INTERVAL";
  public static final String DAYS_OF_WEEK = "DAYS_OF_WEEK";
  public static final String DAYS_OF_MONTH = "DAYS_OF_MONTH";
  /**
   * In the texts for this key and for PLAN_DOESNT_EXISTS, INVALID_SYNTAX, INVALID_APPL_TYPE and
   * INCOMPATIBLE_TARGET_TYPE, {0} sits inside literal double quotes. The caller should pass the
   * bare name, since the quotes are already part of the text.
   */
  public static final String NO_VALID_TARGETS_PLAN = "NO_VALID_TARGETS_PLAN";
  /**
   * Takes two arguments, but the text places {1} before {0}. The index, not the position in the
   * text, decides which argument goes where, so a caller passes ({0}, {1}) in index order whatever
   * the sentence order is. ACTIVITY_NOT_IN_PLAN, PLAN_NOT_LOADED and INCOMPATIBLE_OP_TARGETTYPE
   * also put {1} first, while INVALID_CONDITION keeps {0} first.
   */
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
	public static final String NOTIFYDATE_BEFORE_STARTTIME = "NOTIFYDATE_BEFORE_STARTTIME";
	public static final String COMPLETETIME_BEFORE_NOTIFYDATE = "COMPLETETIME_BEFORE_NOTIFYDATE";
	public static final String COMPLETETIME_BEFORE_NOW = "COMPLETETIME_BEFORE_NOW";
	public static final String ACTIVITY_NAME_WITH_SPACES = "ACTIVITY_NAME_WITH_SPACES";
	public static final String EXPIRATION_DATE_BEFORE_NOW = "EXPIRATION_DATE_BEFORE_NOW";
	public static final String NO_BUILTIN_VAR_REDEF = "NO_BUILTIN_VAR_REDEF";
  /**
   * This key and NO_VALUE_FOR_VARIABLE_PROMPT form a pair: the _PROMPT text begins with the same
   * characters as the base text, then adds an embedded newline and a further sentence ending in a
   * question mark. The same base/_PROMPT naming is used for CANCEL_AT_CUTOFF_UNSUPPORTED.
   */
  public static final String NO_VALUE_FOR_VARIABLE = "NO_VALUE_FOR_VARIABLE";
  public static final String NO_VALUE_FOR_VARIABLE_PROMPT = "NO_VALUE_FOR_VARIABLE_PROMPT";
  /**
   * The text already wraps {0} in angle brackets, so a caller that passes a tag name with its own
   * brackets would see them twice.
   */
  public static final String EMPTY_TAG = "EMPTY_TAG";
  public static final String PLAN_LOCKED = "PLAN_LOCKED";
	public static final String UNSUPPORTED_ENCODING = "UNSUPPORTED_ENCODING";
	public static final String COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN="COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN";
	public static final String PLAN_NOT_WAITING_CANNOT_UPDATE="PLAN_NOT_WAITING_CANNOT_UPDATE";

	public static final String INVALID_APPL_TYPE = "INVALID_APPL_TYPE";
	public static final String PLAN_NOT_LOADED			    = "PLAN_NOT_LOADED";
	
	public static final String INVALID_RIM = "INVALID_RIM";
  public static final String EXEC_WINDOW_UNSUPPORTED = "EXEC_WINDOW_UNSUPPORTED";
  
  /**
   * The text for this key contains no placeholders, so a lookup returns it ready to show.
   */
  public static final String CANCEL_AT_CUTOFF_UNSUPPORTED="CANCEL_AT_CUTOFF_UNSUPPORTED";
  public static final String CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT="CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT";
  
  public static final String INCOMPATIBLE_TARGET_TYPE = "INCOMPATIBLE_TARGET_TYPE";
  /**
   * The text for this key contains an embedded newline before its list of parameter names, so the
   * message spans two lines wherever it is printed as is.
   */
  public static final String NORECURSION_INVALID_PARAM = "NORECURSION_INVALID_PARAM";
  public static final String RECURSION_INFO_MISSING = "RECURSION_INFO_MISSING";
  public static final String EXPDATE_SNB_INVALID = "EXPDATE_SNB_INVALID";
  public static final String INCOMPATIBLE_OP_TARGETTYPE = "INCOMPATIBLE_OP_TARGETTYPE";
  public static final String INCOMPATIBLE_PRE_EVAL_CONDITION = "INCOMPATIBLE_PRE_EVAL_CONDITION";
  
  /**
   * Called by the ListResourceBundle base class to get the key/value pairs it serves. It returns
   * the shared static array itself, so every instance of this bundle reads the same rows.
   */
  public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
		{DATE_INTERVAL, "\ub0a0\uc9dc \uac04\uaca9 \ud615\uc2dd\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{TIME_INTERVAL, "\uc2dc\uac04 \uac04\uaca9 \ud615\uc2dd\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{DAYS_OF_WEEK,  "\uc694\uc77c \ud615\uc2dd\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{DAYS_OF_MONTH, "\ub0a0\uc9dc \ud615\uc2dd\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{NO_VALID_TARGETS_PLAN, "\"{0}\" \uacc4\ud68d\uc5d0 \ub300\ud574 \ub300\uc0c1 \uc2a4\ud399\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{NO_VALID_TARGETS_ACTIVITY, "{1} \uacc4\ud68d\uc758 {0} \ud65c\ub3d9\uc5d0 \ub300\ud55c \ub300\uc0c1\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{PLAN_DOESNT_EXISTS, "\"{0}\" \uacc4\ud68d\uc774 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{INVALID_SYNTAX, "\"{0}\" \ub9e4\uac1c\ubcc0\uc218\uc5d0 \ub300\ud55c \uad6c\ubb38\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{PLAN_WITH_CYCLIC_CONDITIONS, "\ud65c\ub3d9 \uc870\uac74\uc73c\ub85c \uc8fc\uae30\ub97c \uc791\uc131\ud558\ub294 \ud65c\ub3d9\uc774 \uacc4\ud68d\uc5d0 \ub4e4\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."},
		{PLAN_WITH_NO_ACTIVITY, "\uacc4\ud68d\uc5d0 \uc9c0\uc815\ub41c \ud65c\ub3d9\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{ACTIVITIES_ORDER_INCORRECT,"\uacc4\ud68d\uc5d0 \uc788\ub294 \ud65c\ub3d9\uc758 \uc21c\uc11c\uac00 \ud2c0\ub9bd\ub2c8\ub2e4."},
		{CANNOT_IMPORT_PLAN_ALREADY_EXISTS, "\uc774\ub984\uc774 {0}\uc778 \uacc4\ud68d\uc774 \uc774\ubbf8 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \uc788\uc2b5\ub2c8\ub2e4. \uc694\uccad\ud55c \uc791\uc5c5\uc744 \uc218\ud589\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{PLAN_ALREADY_EXISTS, "\ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \uc774\ubbf8 \ub3d9\uc77c\ud55c \uc774\ub984\uc758 \uacc4\ud68d\uc774 \uc788\uc2b5\ub2c8\ub2e4."},
		{NO_RESTARTABLE_ACTIVITIES, "\ub2e4\uc2dc \uc2dc\uc791\ud560 \uc218 \uc788\ub294 \ud65c\ub3d9\uc774 \uacc4\ud68d\uc5d0 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{INVALID_RESTART_STATUS, "\ub2e4\uc2dc \uc2dc\uc791 \uc791\uc5c5\uc744 \uc704\ud55c \uc0c1\ud0dc\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{INCORRECT_CONDITION, "\uc870\uac74\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{INVALID_CONDITION, "{0} \ud65c\ub3d9\uc5d0 \ub300\ud55c \uc870\uac74\uc744 \uc720\ud6a8\uc131 \uac80\uc99d\ud558\ub294 \uc911\uc5d0 \"{1}\" \uc624\ub958\ub97c \uc218\uc2e0\ud588\uc2b5\ub2c8\ub2e4."},
		{ACTIVITY_NOT_IN_PLAN, "{1} \ud65c\ub3d9\uc774 \uacc4\ud68d\uc5d0 \uc18d\ud558\uc9c0 \uc54a\uc9c0\ub9cc {0} \ud65c\ub3d9\uc5d0 \ub300\ud55c \uc870\uac74\uc5d0 \ub098\ud0c0\ub0a9\ub2c8\ub2e4."},
		{NO_DB_CONNECTION_TRY_TO_RESTORE, "\ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \ub300\ud55c \uc5f0\uacb0\uc774 \uc81c\ub300\ub85c \uc774\ub8e8\uc5b4\uc9c0\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc5f0\uacb0\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?"},
		{INVALID_TAG, "{0} \ud0dc\uadf8\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{RECURSIVE_PLAN_WITH_COMPLETION, "\ubc18\ubcf5 \uacc4\ud68d\uc740 Complete_not_after \ub9e4\uac1c\ubcc0\uc218\ub97c \ud3ec\ud568\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{COMPLETETIME_BEFORE_STARTTIME, "Start_not_before \uc2dc\uac04\uc740 Complete_not_after \uc2dc\uac04 \uc774\uc804\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4."},
		{NOTIFYDATE_BEFORE_STARTTIME, "Start_not_before \uc2dc\uac04\uc774 Notify_date \uc2dc\uac04 \uc774\uc804\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4."},
		{COMPLETETIME_BEFORE_NOTIFYDATE, "Notify_date \uc2dc\uac04\uc774 Complete_not_after \uc2dc\uac04 \uc774\uc804\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4."},
		{COMPLETETIME_BEFORE_NOW, "complete_not_after \uc2dc\uac04\uc740 \ud604\uc7ac \ub0a0\uc9dc \uc774\ud6c4\uc5ec\uc57c \ud569\ub2c8\ub2e4."},
		{ACTIVITY_NAME_WITH_SPACES, "\"{0}\" \uc774\ub984\uc5d0 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \ubb38\uc790\uac00 \ub4e4\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."},
		{EXPIRATION_DATE_BEFORE_NOW, "Expiration_Date \uc2dc\uac04\uc740 \ud604\uc7ac \ub0a0\uc9dc \uc774\ud6c4\uc5ec\uc57c \ud569\ub2c8\ub2e4."},
		{NO_BUILTIN_VAR_REDEF, "\ub0b4\uc7a5 \ubcc0\uc218\ub97c \uc7ac\uc815\uc758\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{NO_VALUE_FOR_VARIABLE, "\uacc4\ud68d\uc5d0 \uc815\uc758\ub418\uc9c0 \uc54a\uc740 \ubcc0\uc218\uc5d0 \uc758\ud574 \uc9c0\uc815\ub41c \ub300\uc0c1\uc774 \ud3ec\ud568\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."},
		{NO_VALUE_FOR_VARIABLE_PROMPT, "\uacc4\ud68d\uc5d0 \uc815\uc758\ub418\uc9c0 \uc54a\uc740 \ubcc0\uc218\uc5d0 \uc758\ud574 \uc9c0\uc815\ub41c \ub300\uc0c1\uc774 \ud3ec\ud568\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4.\n \uadf8\ub798\ub3c4 \uc81c\ucd9c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?"},
		{EMPTY_TAG, "<{0}> \ud0dc\uadf8\uac00 \ube44\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."},
		{PLAN_LOCKED, "\uc774\ub984\uc774 \"{0}\"\uc778 \uacc4\ud68d\uc774 \uc774\ubbf8 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \uc874\uc7ac\ud558\uba70 \ub2e4\ub978 \uc0ac\uc6a9\uc790\uac00 \uc0ac\uc6a9\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4."},
		{UNSUPPORTED_ENCODING, "\uc9c0\uc815\ud55c \uc778\ucf54\ub529\uc774 \uc9c0\uc6d0\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN, "complete_not_after \uc808\ub300 \uc2dc\uac04\uc744 \ubc18\ubcf5 \uacc4\ud68d\uc5d0\uc11c \uc124\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{PLAN_NOT_WAITING_CANNOT_UPDATE, "\uacc4\ud68d\uc774 \uc5b4\ud50c\ub9ac\ucf00\uc774\uc158\uc5d0 \uc774\ubbf8 \uc81c\ucd9c\ub418\uc5c8\uc73c\ubbc0\ub85c \uac31\uc2e0\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{INVALID_APPL_TYPE, "\"{0}\" \uc5b4\ud50c\ub9ac\ucf00\uc774\uc158 \uc720\ud615\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{PLAN_NOT_LOADED, "\"{1}\" \uacc4\ud68d\uc758 \"{0}\" \ubc18\ubcf5\uc5d0 \ub300\ud55c \uc778\uc2a4\ud134\uc2a4\uac00 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0\uc11c \ub85c\ub4dc\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
		{EXEC_WINDOW_UNSUPPORTED,"\uc77c\uc2dc\uc815\uc9c0 \ub610\ub294 \uc7ac\uac1c \uc791\uc5c5\uc744 \uc9c0\uc6d0\ud558\uc9c0 \uc54a\ub294 \ud65c\ub3d9\uc5d0 \ub300\ud574 \uc2e4\ud589 \ucc3d\uc744 \uc124\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		
		{CANCEL_AT_CUTOFF_UNSUPPORTED,"cancel_at_cutoff \uc635\uc158\uc744 \ucde8\uc18c\ub420 \uc218 \uc5c6\ub294 \ud65c\ub3d9\uc744 \ud3ec\ud568\ud558\ub294 \uacc4\ud68d\uc5d0 \uc124\uc815\ud558\uace0, -w \uc635\uc158\uc744 \uc0ac\uc6a9\ud558\uc5ec \uacc4\ud68d\uc744 \uc81c\ucd9c\ud558\uc2ed\uc2dc\uc624."},
		{CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT,"cancel_at_cutoff \uc635\uc158\uc744 \ucde8\uc18c\ub420 \uc218 \uc5c6\ub294 \ud65c\ub3d9\uc744 \ud3ec\ud568\ud558\ub294 \uacc4\ud68d\uc5d0 \uc124\uc815\ud569\ub2c8\ub2e4.\n \uadf8\ub798\ub3c4 \uc81c\ucd9c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?"},

		{INCOMPATIBLE_TARGET_TYPE, "\ub300\uc0c1 \uc720\ud615\uc774 \"{0}\" \ud65c\ub3d9\uc5d0 \ub300\ud55c \ub300\uc0c1 \uc2a4\ud399\uacfc \ud638\ud658 \uac00\ub2a5\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{NORECURSION_INVALID_PARAM, "\ubc18\ubcf5\ud558\uc9c0 \uc54a\ub294 \uacc4\ud68d\uc5d0 \n expiration_date, recursion_info, stop_on_overlap, stop_on_error \ub610\ub294 target_resolution \ub9e4\uac1c\ubcc0\uc218\ub97c \ud3ec\ud568\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{RECURSION_INFO_MISSING, "\ubc18\ubcf5 \uacc4\ud68d\uc5d0 \ub300\ud574 recursion_info \uc635\uc158\uc744 \uc124\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
		{EXPDATE_SNB_INVALID, "start_not_before \ubc0f expiration_date \uac12\uc774 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{INCOMPATIBLE_OP_TARGETTYPE, "\ub300\uc0c1 \uc720\ud615\uc740 \"{1}\"\ud65c\ub3d9\uc758 \"{0}\" \uc791\uc5c5\uacfc \ud638\ud658\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4." },
		{INCOMPATIBLE_PRE_EVAL_CONDITION, "\uacc4\ud68d\uc5d0 '\ud65c\ub3d9 \uc2e4\ud589 \uc2dc \ub300\uc0c1 \ubd84\uc11d' \ud50c\ub798\uadf8\uac00 \uc0ac\uc6a9 \uac00\ub2a5\ud560 \uacbd\uc6b0 pre_eval_conditions \ub9e4\uac1c\ubcc0\uc218\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. " }
		};
}
