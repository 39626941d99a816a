/*
 * Holds the English message patterns that NotificationManager loads under this class's base name.
 * ListResourceBundle reads the key and pattern pairs through getContents, and the constants at the
 * end repeat each key as a string so that callers can name it.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class NotificationManagerResources extends ListResourceBundle{
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	public Object[][] getContents() {
		return contents;
	}
	/**
	 * In every pattern but the last, {0} names the plan and {1} must be a Date, used once for the
	 * time and once for the date. PLAN_COMPLETED_WITH_ERRORS adds {2} for the list of activities
	 * that failed. ACTIVITY_NOT_STARTED uses {0} for the activity, {2} for the error and {3} for
	 * the plan. CANNOT_IMPORT_PLAN takes only the error text in {0}.
	 */
	static final Object[][] contents = {      
		{"PLAN_SUBMITTED", "At {1,time,short} on {1,date,long}, plan \"{0}\" was submitted."},  
		{"PLAN_PAUSED", "At {1,time,short} on {1,date,long}, plan \"{0}\" was paused."},  
		{"PLAN_RESUMED", "At {1,time,short} on {1,date,long}, plan \"{0}\" was resumed."},  
		{"PLAN_CANCELLED", "At {1,time,short} on {1,date,long}, plan \"{0}\" was cancelled."},  
		{"PLAN_RESTARTED", "At {1,time,short} on {1,date,long}, plan \"{0}\" was restarted."},  
		{"PLAN_COMPLETED", "At {1,time,short} on {1,date,long}, plan \"{0}\" completed successfully."},  
		{"PLAN_COMPLETED_WITH_ERRORS", "At {1,time,short} on {1,date,long}, plan \"{0}\" completed with errors.\n\nThe following activities completed with errors:\n\n{2}\n"},
		{"COMPLETE_NOT_AFTER_REACHED", "At {1,time,short} on {1,date,long},  the complete_not_after time for plan \"{0}\" was reached. Execution cancelled."},
		{"START_NOT_BEFORE_REACHED", "At {1,time,short} on {1,date,long}, the start_not_before time for plan \"{0}\" was reached. Execution has started."},
		{"PLAN_CANCELLED_BECAUSE_OF_ERRORS", "At {1,time,short} on {1,date,long}, the plan \"{0}\" was canceled because of errors."},
		{"ACTIVITY_NOT_STARTED", "At {1,time,short} on {1,date,long}, activity \"{0}\" of plan {3} was not executed because of the following error: {2}."},		
		{"CANNOT_IMPORT_PLAN", "The following error occurred while a plan was being imported: \"{0}\""}		
	};		
	/**
	 * Each constant's value equals its name and matches one key above, so a key added to contents
	 * can be named this way only if a matching constant is added here too.
	 */
	public static final String PLAN_SUBMITTED = "PLAN_SUBMITTED";
	public static final String PLAN_PAUSED = "PLAN_PAUSED";
	public static final String PLAN_RESUMED = "PLAN_RESUMED";
	public static final String PLAN_CANCELLED = "PLAN_CANCELLED";
	public static final String PLAN_RESTARTED = "PLAN_RESTARTED";
	public static final String PLAN_COMPLETED = "PLAN_COMPLETED";
	public static final String PLAN_COMPLETED_WITH_ERRORS = "PLAN_COMPLETED_WITH_ERRORS";
	public static final String COMPLETE_NOT_AFTER_REACHED = "COMPLETE_NOT_AFTER_REACHED";
	public static final String START_NOT_BEFORE_REACHED = "START_NOT_BEFORE_REACHED";
	public static final String PLAN_CANCELLED_BECAUSE_OF_ERRORS = "PLAN_CANCELLED_BECAUSE_OF_ERRORS";
	public static final String ACTIVITY_NOT_STARTED = "ACTIVITY_NOT_STARTED";
	public static final String CANNOT_IMPORT_PLAN = "CANNOT_IMPORT_PLAN";
}
