/*
 * Shared string constants for the core package: a resource bundle class name, column labels,
 * lower-case attribute keys and display labels for plan and activity states. Interface fields are
 * implicitly public, static and final, so implementing classes use them unqualified. STATE_STRING
 * holds ten of the thirteen state labels in a fixed order, leaving out pause-pending,
 * resume-pending and held-by-condition, so any index into it relies on that order.
 */
package com.syrerio.apm.core;

public interface ResourceConstants {
	String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
  
	// Class Constants
	String RESOURCES = "com.syrerio.apm.core.CoreResources";
	
	
	// Column Constants
	String PLAN_ID = "Plan Id";
	String RECURSION = "Recursion";
	String STATUS = "Status";
	String NAME = "Name";
	String TARGETS = "Targets";
	String COMPLETED = "Completed";
	String SUCCESSFUL = "Successful";
	String FAILED = "Failed";
	String TARGET = "Target";
	String START_TIME = "Started at";
	String COMPL_TIME = "Completed at";
	String RETURN = "Return";
	String ACTIVITY = "Activity";
	String GATEWAY = "Gateway";
	String DEPOT = "Depot";
	String MESSAGE = "Message";
	String OP_ID = "Operation ID";
	String APPLICATION = "Application";
	/**
	 * Unlike the capitalised column labels above, these three values and the description, package,
	 * classpath and files keys below are lower-case.
	 */
	String ERROR_LEVEL = "error_level";
	String RETURN_CODE = "return_code";
	String APPLICATION_TYPE = "application_type";
	String USER = "User";
	String MANAGED_NODE = "Managed Node";
	String LOCK_DATE = "Lock Date";
	String  DESCRIPTION = "description";
  String  PACKAGE = "package";
  String CLASSPATH = "classpath";
  String  FILES = "files";
  
  String  WDELPLN_STR = "wdelpln";
  
  // State Constants
  String  WAITING_STR = "Waiting";
  String  REGISTERED_STR = "Registered";
  String  STARTED_STR = "Started";
  String  PAUSED_STR = "Paused";
  /**
   * SUCCESS_STR has the same text as the SUCCESSFUL column label, and FAILED_STR the same as
   * FAILED, so an equal string alone does not tell a state from a column.
   */
  String  SUCCESS_STR = "Successful";
  String  FAILED_STR = "Failed";
  String  CANCELED_STR = "Canceled";
  String  CANCELED_BY_CONDITION_STR = "Canceled by Condition";
  String  PAUSE_PENDING_STR = "Pause Pending";
  String  CANCEL_PENDING_STR = "Cancel Pending";
  String  RESUME_PENDING_STR = "Resume Pending";
  String  HOLD_BY_CONDITION_STR = "Held by Condition";
  String  STARTING_STR = "Starting";
  
  // String Associated Constants
  public static final String[] STATE_STRING = new String[] {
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
  
}
