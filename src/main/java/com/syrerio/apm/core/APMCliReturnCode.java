/*
 * Fixed integer return codes for the command-line application, one for each kind of failure. The
 * values are 3 and then 8 through 23 without gaps, and none is 0.
 */
package com.syrerio.apm.core;

/**
 * This class is used to defines the return codes of the
 * CLi application.
 */
public class APMCliReturnCode {
  
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n" +
      "(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";     
      
  public static final int ERROR_ON_BJECT_FW = 3;  
  public static final int ACCESS_FAILED_DB = 8;
  public static final int PLAN_NO_VALID = 9;
  public static final int ACTIVITY_NO_VALID = 10;
  public static final int TARGET_NO_VALID = 11;
  public static final int PARAMETER_NO_VALID = 12;
  public static final int OPERATION_NO_POSSIBLE = 13;
  public static final int ERROR_LOADING_CLASSES = 14;
  public static final int PLAN_LOCKED = 15;
  public static final int APPLICATION_NOT_REGISTRED = 16;
  public static final int PLAN_LIST_EMPTY = 17;
  public static final int CONNECTION_RIM_FAILED = 18;
  public static final int DUPLICATE_PLAN = 19;
  public static final int PLUGIN_NOT_EXISTENT = 20;
  public static final int PLUGIN_ALREADY_EXISTENT = 21;
  /**
   * Shares its name with the message key used for malformed override values.
   */
  public static final int INVALID_SYNTAX = 22;
  public static final int DB_OPERATION_FAILED = 23;
}
