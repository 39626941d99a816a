package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

public class SoftwareDistributionSchedulingResources_ko extends ListResourceBundle {

  /**
   * Plain static field, not final, and it has no row in contents_. Bundle lookups therefore never
   * return it, and it is only reachable by naming the field directly. Its value is built once at
   * class initialization by joining the string literals, and the \n separators keep the notice on
   * separate lines.
   */
  public static String bin_copyright = "\n\n" +
  "Licensed Materials - Property of IBM \n" +
  "5698-SWD \n" +
  "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n" +
  "US Government Users Restricted Rights - Use, duplication or \n" +
  "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";


    /** Constants: Software Distribution GUI terms */
    /** Software Distribution */
    public static final String SWD_SOFTWAREDISTRIBUTION = "SWD_SOFTWAREDISTRIBUTION";
    /** Install */
    public static final String SWD_INSTALL = "SWD_INSTALL";
    /** Remove */
    public static final String SWD_REMOVE = "SWD_REMOVE";
    /** Accept */
    public static final String SWD_ACCEPT = "SWD_ACCEPT";
    /** Commit */
    public static final String SWD_COMMIT = "SWD_COMMIT";
    /** Undo */
    public static final String SWD_UNDO = "SWD_UNDO";
    /** Load */
    public static final String SWD_LOAD = "SWD_LOAD";
    /** Unload */
    public static final String SWD_UNLOAD = "SWD_UNLOAD";
    /** Send */
    public static final String SWD_SEND = "SWD_SEND";
    /** Retrieve */
    public static final String SWD_RETRIEVE = "SWD_RETRIEVE";
    /** Delete */
    public static final String SWD_DELETE = "SWD_DELETE";
    /** Data Moving */
    public static final String SWD_DATA_MOVING = "SWD_DATA_MOVING";
    /** Software Package */
    public static final String SWD_SOFTWAREPACKAGE = "SWD_SOFTWAREPACKAGE";

    /** Software Distribution does not support the \"{0}\" operation that you
     * requested.
     */
    public static final String SWD_UNSUPP_OP = "SWD_UNSUPP_OP";

    /** The required parameters for the {0} operation were not specified. */
    public static final String SWD_PARAMETERS_NULL = "SWD_PARAMETERS_NULL";
    /**
     *  No target list was specified for the {0} operation.
     */
    public static final String SWD_TARGET_LIST_NULL = "SWD_TARGET_LIST_NULL";

    /** The required parameter of the software package name was not specified.
     */
    public static final String SWD_SP_MISSING = "SWD_SP_MISSING";

    /** The software package name is invalid.
     */
    public static final String SWD_SP_INVALID = "SWD_SP_INVALID";

    /** The base software package name for the delta installation is invalid.
     */
    public static final String SWD_BASE_SP_INVALID = "SWD_BASE_SP_INVALID";
    /**
     * Execution mode Specified for the "{0}" Operation does not match with Package Attributes.
     */
    public static final String SWD_EXEC_MODE_INVALID = "SWD_EXEC_MODE_INVALID";


    /** 
     * The specified software package does not exist, so you cannot perform the {0} operation.
     */
    public static final String SWD_SP_NOT_EXISTING = "SWD_SP_NOT_EXISTING";

    /** 
     * The base package specified for the delta installation does not exist, so the {0} operation cannot be run.
     */
    public static final String SWD_BASE_SP_NOT_EXISTING  = "SWD_BASE_SP_NOT_EXISTING";
    /** 
     * The software package for the data moving does not exist, so the {0} operation cannot be run.
     */
    public static final String SWD_DM_SP_NOT_EXISTING  = "SWD_DM_SP_NOT_EXISTING";

    /**
     * The requested distribution mode is not applicable for software package build,
     * so the {0} operation cannot be run.
     */
    public static final String SWD_DIST_MODE_NOT_ALLOWED = "SWD_DIST_MODE_NOT_ALLOWED";

    /**
     * The specified software package was not imported, so you cannot perform the {0} operation.
     */
    public static final String SWD_SP_NOT_IMPORTED = "SWD_SP_NOT_IMPORTED";

    /**
     * The parameter name could not be read.
     */
    public static final String SWD_PARM_NAME_NOT_STRING = "SWD_PARM_NAME_NOT_STRING";

    /**
     * The parameter value could not be read.
     */
    public static final String SWD_PARM_VALUE_NOT_STRING = "SWD_PARM_VALUE_NOT_STRING";

    /** The \"{0}\" parameter is invalid for a {1} operation. */
    public static final String SWD_UNSUPP_PARM = "SWD_UNSUPP_PARM";

    /** 
    * The values of the Auto-commit, Transactional and Reboot parameters do not match.
    */
    public static final String SWD_REBOOT_NOT_ALLOWED = "SWD_REBOOT_NOT_ALLOWED";

    /**
     * The values of the Auto-accept and Undo parameters do not match.
     */
    public static final String SWD_AUTO_ACCEPT_NOT_ALLOWED = "SWD_AUTO_ACCEPT_NOT_ALLOWED";

    /** The specified setting for the Transactional parameter is incorrect.  */
    public static final String SWD_INVALID_TRANX = "SWD_INVALID_TRANX";

    /** The value of the package attribute "undoable" does not match the value of the Transactional parameter.  */
    public static final String SWD_INVALID_UNDO_TRANX = "SWD_INVALID_UNDO_TRANX";
    /** The specified setting for the Reboot parameter is incorrect.  */
    public static final String SWD_INVALID_REBOOT = "SWD_INVALID_REBOOT";

    /** The specified setting for the Undo parameter is incorrect.  */
    public static final String SWD_INVALID_UNDO = "SWD_INVALID_UNDO";

    /** The specified setting for the Distribution Mode parameter is incorrect.  */
    public static final String SWD_INVALID_DIST_MODE = "SWD_INVALID_DIST_MODE";

    /** The specified setting for the Priority parameter is incorrect.  */
    public static final String SWD_INVALID_PRIORITY = "SWD_INVALID_PRIORITY";

    /** The specified setting for the Send Timeout parameter is incorrect.  */
    public static final String SWD_INVALID_SEND_TIMEOUT = "SWD_INVALID_SEND_TIMEOUT";

    /** The specified setting for the Result Timeout parameter is incorrect.  */
    public static final String SWD_INVALID_RESULT_TIMEOUT = "SWD_INVALID_RESULT_TIMEOUT";

    /** The specified setting for the Notify Interval parameter is incorrect.  */
    public static final String SWD_INVALID_NOTIFY_INTERVAL = "SWD_INVALID_NOTIFY_INTERVAL";

    /** The specified setting for the Send Timeout Unit parameter is incorrect.  */
    public static final String SWD_INVALID_SEND_TIMEOUT_UNIT = "SWD_INVALID_SEND_TIMEOUT_UNIT";

    /** The specified setting for the Result Timeout Unit parameter is incorrect.  */
    public static final String SWD_INVALID_RESULT_TIMEOUT_UNIT = "SWD_INVALID_RESULT_TIMEOUT_UNIT";

    /** The specified setting for the Notify Interval Unit parameter is incorrect.  */
    public static final String SWD_INVALID_NOTIFY_INTERVAL_UNIT = "SWD_INVALID_NOTIFY_INTERVAL_UNIT";

    /** The specified setting for the Deadline parameter is incorrect.  */
    public static final String SWD_INVALID_DEADLINE = "SWD_INVALID_DEADLINE";

    /** The specified setting for the Force parameter is incorrect.  */
    public static final String SWD_INVALID_FORCE = "SWD_INVALID_FORCE";

    /** The specified setting for the Ignore parameter is incorrect.  */
    public static final String SWD_INVALID_IGNORE = "SWD_INVALID_IGNORE";

    /** The specified setting for the Wake on LAN parameter is incorrect.  */
    public static final String SWD_INVALID_WAKE_ON_LAN = "SWD_INVALID_WAKE_ON_LAN";

    /** 
    * The specified setting for the Mobile Hidden parameter is incorrect.
    */
    public static final String SWD_INVALID_MOBILE_HIDDEN = "SWD_INVALID_MOBILE_HIDDEN";

    /** An absolute and a relative deadline cannot both be specified; only one is allowed.  */
    public static final String SWD_ABSOLUTE_AND_RELATIVE_DEADLINE = "SWD_ABSOLUTE_AND_RELATIVE_DEADLINE";

    /** The specified setting for the Roam EP parameter is incorrect.  */
    public static final String SWD_INVALID_ROAM_EP = "SWD_INVALID_ROAM_EP";

    /** The specified setting for the From CD parameter is incorrect.  */
    public static final String SWD_INVALID_FROM_CD = "SWD_INVALID_FROM_CD";

    /** The specified setting for the From Fileserver parameter is incorrect.  */
    public static final String SWD_INVALID_FROM_FILESERVER = "SWD_INVALID_FROM_FILESERVER";

    /** The specified setting for the Auto-Accept parameter is incorrect.  */
    public static final String SWD_INVALID_AUTO_ACCEPT = "SWD_INVALID_AUTO_ACCEPT";

    /** The specified setting for the Auto-Commit parameter is incorrect.  */
    public static final String SWD_INVALID_AUTO_COMMIT = "SWD_INVALID_AUTO_COMMIT";

    /** The specified setting for the From Depot parameter is incorrect.  */
    public static final String SWD_INVALID_FROM_DEPOT = "SWD_INVALID_FROM_DEPOT";

    /** The specified setting for the Disposable parameter is incorrect.  */
    public static final String SWD_INVALID_DISPOSABLE = "SWD_INVALID_DISPOSABLE";

    /** The specified parameters for the {0} operation are incorrect.  */
    public static final String SWD_INVALID_PARMS_FOR_EXEC = "SWD_INVALID_PARMS_FOR_EXEC";

    /**
    * The {0} operation has failed. Refer to the Software Distribution logs for details
    */
    public static final String SWD_OPERATION_FAILED = "SWD_OPERATION_FAILED";


    /**
    * The specified code page translation parameter setting is invalid.
    */
    public static final String SWD_INVALID_CODE_PAGE_TX = "SWD_INVALID_CODE_PAGE_TX";
    /**
    * The specified recursive parameter setting is invalid.
    */
    public static final String SWD_INVALID_RECURSIVE_TX = "SWD_INVALID_RECURSIVE_TX";

     /**
    * The specified target is not defined or the specified type 
    * does not match the type needed by the operation.
    */
    public static final String SWD_INVALID_TARGET = "SWD_INVALID_TARGET";

    /**
     * A software package dependency was specified with an invalid
     * software package name.
     * */
    public static final String SWD_INVALID_SW_DEP = "SWD_INVALID_SW_DEP";

   /**
    * A software package dependency was specified with an invalid type.
   */
    public static final String SWD_INVALID_SW_DEP_SPEC = "SWD_INVALID_SW_DEP_SPEC";
    /**
    * The specified source Host (originating host) is not defined
    * or the specified type does not match
    * the type needed to carry out the operation.
    */
    public static final String SWD_INVALID_SOURCE_HOST = "SWD_INVALID_SOURCE_HOST";

    /**
    * The specified source Endpoint (originating data) is not defined
    * or the specified type does not match the type needed to carry out the operation.
    */
    public static final String SWD_INVALID_EP_SOURCE_HOST = "SWD_INVALID_EP_SOURCE_HOST";
    /**
    * The specified DMSourceHost is not defined
    * or the specified type does not match the type needed to carry out
    * the operation
    */
    public static final String SWD_INVALID_DM_SOURCE_HOST = "SWD_INVALID_DM_SOURCE_HOST";

    /**
    * The targets specified for the requested operation are all incorrect.
    */
    public static final String SWD_TARGETS_ALL_INVALID = "SWD_TARGETS_ALL_INVALID";


    /**
    * The required parameter of the originating host was not specified.
    */
    public static final String SWD_SOURCE_HOST_MISSING = "SWD_SOURCE_HOST_MISSING";

    /** The requested control command could not be executed 
    because there is no Distribution Manager. */
    public static final String SWD_DIST_MGR_NOT_FOUND = "SWD_DIST_MGR_NOT_FOUND";

    /** The Distribution Manager returned an exception while executing the requested
     * control command.
     */
    public static final String SWD_DIST_MGR_CMD_FAILED = "SWD_DIST_MGR_CMD_FAILED";

    /** An error occurred while the Distribution Manager interface was running. */
    public static final String SWD_NO_MDIST_GUI = "SWD_NO_MDIST_GUI";

    /**
     * The combination of the From Depot, Disposable, From FileServer, From CD parameters is invalid.
     */
    public static final String SWD_DATA_SOURCE_INVALID = "SWD_DATA_SOURCE_INVALID";

    /**
     * The specified value for the Mandatory Date parameter is invalid. 
     */
    public static final String SWD_INVALID_MANDATORY_DATE = "SWD_INVALID_MANDATORY_DATE";
    /**
     * The specified value for the Escalate Date parameter is invalid.  
     */
    public static final String SWD_INVALID_ESCALATE_DATE = "SWD_INVALID_ESCALATE_DATE";
    /**
     * The number of messages differs from the number of dates.
     */
    public static final String SWD_MISMATCH_DATE_MESSAGE = "SWD_MISMATCH_DATE_MESSAGE";
    /**
     * The specified setting for the Dependency Check parameter is invalid.  
    */
    public static final String SWD_INVALID_DEPENDENCY_CHECK = "SWD_INVALID_DEPENDENCY_CHECK";
    /**
     * The specified setting for the Default Deadline parameter is invalid.  
    */
    public static final String SWD_INVALID_RELATIVE_DEADLINE = "SWD_INVALID_RELATIVE_DEADLINE";
    /**
     * The specified setting for the Force Mandatory parameter is incorrect.  
    */
    public static final String SWD_INVALID_FORCE_MANDATORY = "SWD_INVALID_FORCE_MANDATORY";
    /**
     * The user is not authorized to run the operation.
     * */ 
    public static final String SWD_UNAUTHORIZED = "SWD_UNAUTHORIZED";
    /**
     *  One or more targets are not currently subscribers of the profile manager
     *  containing the "{0}" software package.
     */
    public static final String SWD_NO_LENIENT_ATTRIBUTE = "SWD_NO_LENIENT_ATTRIBUTE";
    /**
     * Specified setting for the Lenient Distribution parameter is incorrect.
     */
    public static final String SWD_INVALID_LENIENT_DISTRIBUTION = "SWD_INVALID_LENIENT_DISTRIBUTION";
    /**
     * The Activity Planner was unable to retrieve a ResourceManager object.
     * Please verify if the Resource Manager is installed properly.
     */
    public static final String SWD_NO_TRM = "SWD_NO_TRM";

    /**
     * Activity Planner encountered an error while searching for the target information from Resource Manager.
     * Please verify if the Resource Manager is installed properly.
     */
    public static final String SWD_TRM_FAILURE = "SWD_TRM_FAILURE";
    /**
     * The specified setting for the Enable Notification parameter is invalid.
     */
    public static final String SWD_INVALID_ENABLE_NOTIFICATION = "SWD_INVALID_ENABLE_NOTIFICATION";
    /**
     * The specified setting for the Allow Defer parameter is invalid.  
     */
    public static final String SWD_INVALID_ALLOW_DEFER = "SWD_INVALID_ALLOW_DEFER";
    /**
     * The specified setting for the Allow Reject parameter is invalid.  
     */
    public static final String SWD_INVALID_ALLOW_REJECT = "SWD_INVALID_ALLOW_REJECT";
    /**
     * The specified setting for the Default Action parameter is invalid.
     */
    public static final String SWD_INVALID_DEFAULT_ACTION = "SWD_INVALID_DEFAULT_ACTION";
    /**
     * The specified setting for the Default Timeout parameter is invalid.
     */
    public static final String SWD_INVALID_DEFAULT_TIMEOUT = "SWD_INVALID_DEFAULT_TIMEOUT";
    /**
     * The specified setting for the Default Timeout Unit parameter is invalid.
     */
    public static final String SWD_INVALID_DEFAULT_TIMEOUT_UNIT = "SWD_INVALID_DEFAULT_TIMEOUT_UNIT";
    /**
     * The specified setting for the Enable Multicast parameter is incorrect.
     */
    public static final String SWD_INVALID_ENABLE_MULTICAST = "SWD_INVALID_ENABLE_MULTICAST";

    /**
     * The specified setting for the Retry Unicast parameter is incorrect.
     */
    public static final String SWD_INVALID_RETRY_UNICAST = "SWD_INVALID_RETRY_UNICAST";
    /**
     * The MDist2 RIM was not found therefore the operation cannot be executed.
     */
     public static final String SWD_MIDST2_RIM_NOT_FOUND = "SWD_MIDST2_RIM_NOT_FOUND";
    /**
     * Failed checks, operation not executed
     */
    public static final String SWD_FAILED_CHECKS = "SWD_FAILED_CHECKS";
      /**
     * The specified value for the "{0}" parameter is invalid.
     */
    public static final String SWD_INVALID_PARAMETER_VALUE = "SWD_INVALID_PARAMETER_VALUE";
    /**
    * No valid PolicyRegion Object for resource group resource is found. Please make 
    * sure this resource is managed and that default policies for the 
    * resource have been defined at the policy region level.
    */
    public static final String SWD_NO_VALID_POLICY_REGION = "SWD_NO_VALID_POLICY_REGION";
    
	/**
      * The specified "CLType" parameter is invalid. 
    */
    public static final String SWD_INVALID_DP_TYPE = "SWD_INVALID_DP_TYPE";
    /**
     * The specified "CLMaxLoginAllowed" parameter is invalid. 
       The value must be greater than or equal to -1.
    */
     public static final String SWD_INVALID_DP_MAX_LOGIN_ALLOWED = "SWD_INVALID_DP_MAX_LOGIN_ALLOWED";
    /**
     * The specified "CLDisableShutdown" parameter value is invalid. 
    */
    public static final String SWD_INVALID_DP_SHUTDOWN_DISABLED = "SWD_INVALID_DP_SHUTDOWN_DISABLED";
  /** The message keys and their Korean texts
   */
  private static final Object[][] contents_ = {
    {SWD_SOFTWAREDISTRIBUTION,    "Software Distribution"},
    {SWD_INSTALL,                 "\uC124\uCE58"},
    {SWD_REMOVE,                  "\uC81C\uAC70"},
    {SWD_ACCEPT,                  "\uCC44\uD0DD"},
    {SWD_COMMIT,                  "\uCEE4\uBBF8\uD2B8"},
    {SWD_UNDO,                    "\uC2E4\uD589\uCDE8\uC18C"},
    {SWD_LOAD,                    "\uB85C\uB4DC"},
    {SWD_UNLOAD,                  "\uC5B8\uB85C\uB4DC"},
    {SWD_SEND,                    "\uC804\uC1A1"},
    {SWD_RETRIEVE,                "\uAC80\uC0C9"},
    {SWD_DELETE,                  "\uC0AD\uC81C"},
    {SWD_DATA_MOVING,             "\uB370\uC774\uD130 \uC774\uB3D9"},
    {SWD_SOFTWAREPACKAGE,         "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD328\uD0A4\uC9C0"},

    {SWD_UNSUPP_OP,"Software Distribution\uC740 \uC694\uCCAD\uD55C \"{0}\" \uC791\uC5C5\uC744 \uC9C0\uC6D0\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},

    {SWD_PARAMETERS_NULL,"{0} \uC791\uC5C5\uC5D0 \uB300\uD55C \uB9E4\uAC1C\uBCC0\uC218\uAC00 \uC9C0\uC815\uB418\uC5B4 \uC788\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_TARGET_LIST_NULL,"{0} \uC791\uC5C5\uC5D0 \uB300\uD574 \uC9C0\uC815\uB41C \uB300\uC0C1 \uBAA9\uB85D\uC774 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {SWD_SP_MISSING,"\uD544\uC218 \uB9E4\uAC1C\uBCC0\uC218\uC778 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD328\uD0A4\uC9C0 \uC774\uB984\uC774 \uC9C0\uC815\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."},
    {SWD_SP_INVALID,"\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD328\uD0A4\uC9C0 \uC774\uB984\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_BASE_SP_INVALID,"\uB378\uD0C0 \uC124\uCE58\uC5D0 \uB300\uD55C \uAE30\uBCF8 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD328\uD0A4\uC9C0 \uC774\uB984\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_EXEC_MODE_INVALID,"\"{0}\" \uC791\uC5C5\uC5D0 \uB300\uD574 \uC9C0\uC815\uB41C \uC2E4\uD589 \uBAA8\uB4DC\uB294 \uD328\uD0A4\uC9C0 \uC18D\uC131\uACFC \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_SP_NOT_EXISTING,"\uC9C0\uC815\uB41C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD328\uD0A4\uC9C0\uAC00 \uC5C6\uC5B4\uC11C {0} \uC791\uC5C5\uC744 \uC2E4\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {SWD_BASE_SP_NOT_EXISTING,"\uB378\uD0C0 \uC124\uCE58\uC5D0 \uB300\uD574 \uC9C0\uC815\uB41C \uBCA0\uC774\uC2A4 \uD328\uD0A4\uC9C0\uAC00 \uC5C6\uC5B4\uC11C {0} \uC791\uC5C5\uC744 \uC2E4\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {SWD_DM_SP_NOT_EXISTING,"\uB370\uC774\uD130 \uC774\uB3D9\uC5D0 \uB300\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD328\uD0A4\uC9C0\uAC00 \uC5C6\uC5B4\uC11C {0} \uC791\uC5C5\uC744 \uC2E4\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {SWD_DIST_MODE_NOT_ALLOWED,"\uC694\uCCAD\uD55C \uBD84\uBC30 \uBAA8\uB4DC\uAC00 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD328\uD0A4\uC9C0 \uBE4C\uB4DC\uC5D0 \uC801\uC6A9\uB418\uC9C0 \uC54A\uAE30 \uB54C\uBB38\uC5D0 {0} \uC791\uC5C5\uC744 \uC2E4\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {SWD_SP_NOT_IMPORTED,"\uC9C0\uC815\uB41C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD328\uD0A4\uC9C0\uAC00 \uBC18\uC785\uB418\uC9C0 \uC54A\uC544\uC11C {0} \uC791\uC5C5\uC744 \uC2E4\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {SWD_PARM_NAME_NOT_STRING,"\uB9E4\uAC1C\uBCC0\uC218 \uC774\uB984\uC744 \uC77D\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {SWD_PARM_VALUE_NOT_STRING,"\uB9E4\uAC1C\uBCC0\uC218 \uAC12\uC744 \uC77D\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {SWD_UNSUPP_PARM,"\"{0}\" \uB9E4\uAC1C\uBCC0\uC218\uB294 {1} \uC791\uC5C5\uC5D0 \uB300\uD574 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_REBOOT_NOT_ALLOWED,"Auto-commit, Transactional \uBC0F Reboot \uB9E4\uAC1C\uBCC0\uC218 \uAC12\uC774 \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_AUTO_ACCEPT_NOT_ALLOWED,"Auto-accept \uBC0F Undo \uB9E4\uAC1C\uBCC0\uC218 \uAC12\uC774 \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_TRANX,"Transactional \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_UNDO_TRANX,"\uD328\uD0A4\uC9C0 \uC18D\uC131 \"undoable\"\uC758 \uAC12\uC774 Transactional \uB9E4\uAC1C\uBCC0\uC218\uC758 \uAC12\uACFC \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_REBOOT,"Reboot \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_UNDO,"Undo \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_DIST_MODE,"Distribution Mode \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_PRIORITY,"Priority \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_SEND_TIMEOUT,"Send Timeout \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_RESULT_TIMEOUT,"Result Timeout \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_NOTIFY_INTERVAL,"Notify Interval \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_SEND_TIMEOUT_UNIT,"Send Timeout Unit \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_RESULT_TIMEOUT_UNIT,"Result Timeout Unit \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_NOTIFY_INTERVAL_UNIT,"Notify Interval Unit \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_DEADLINE,"Deadline \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_FORCE,"Force \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_IGNORE,"Ignore \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_WAKE_ON_LAN,"Wake on Lan \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_ROAM_EP,"Roaming EP \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_FROM_CD,"From CD \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_FROM_FILESERVER,"From Fileserver \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_AUTO_ACCEPT,"Auto-accept \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_AUTO_COMMIT,"Auto-commit \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_FROM_DEPOT,"From Depot \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_DISPOSABLE,"Disposable \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},

    {SWD_INVALID_PARMS_FOR_EXEC,"{0} \uC2E4\uD589 \uC791\uC5C5\uC5D0 \uB300\uD574 \uC9C0\uC815\uB41C \uB9E4\uAC1C\uBCC0\uC218\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
   {SWD_OPERATION_FAILED,"\"{0}\" \uC791\uC5C5\uC774 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uC790\uC138\uD55C \uC815\uBCF4\uB97C \uBCF4\uB824\uBA74 Software Distribution \uB85C\uADF8\uB97C \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."},

    {SWD_INVALID_TARGET,"\uB300\uC0C1\uC774 \uC9C0\uC815\uB418\uC9C0 \uC54A\uC558\uAC70\uB098 \uC9C0\uC815\uB41C \uC720\uD615\uC774 \uC791\uC5C5 \uC694\uAD6C\uC0AC\uD56D\uACFC \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_SW_DEP,"\uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD328\uD0A4\uC9C0 \uC774\uB984\uC73C\uB85C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC885\uC18D\uC131\uC774 \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_SW_DEP_SPEC,"\uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uC720\uD615\uC73C\uB85C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC885\uC18D\uC131\uC774 \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_CODE_PAGE_TX,"Code Page Translation \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_RECURSIVE_TX,"Recursive \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_SOURCE_HOST,"\uC9C0\uC815\uB41C \uC18C\uC2A4 \uD638\uC2A4\uD2B8 \uC624\uB9AC\uC9C4 \uD638\uC2A4\uD2B8\uAC00 \uC815\uC758\uB418\uC9C0 \uC54A\uC558\uAC70\uB098 \uD574\uB2F9 \uC720\uD615\uC774 \uC791\uC5C5\uC5D0\uC11C \uC694\uAD6C\uD558\uB294 \uC720\uD615\uACFC \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_EP_SOURCE_HOST,"\uC9C0\uC815\uB41C \uC5D4\uB4DC\uD3EC\uC778\uD2B8 \uC624\uB9AC\uC9C4 \uB370\uC774\uD130\uAC00 \uC815\uC758\uB418\uC9C0 \uC54A\uC558\uAC70\uB098 \uD574\uB2F9 \uC720\uD615\uC774 \uC791\uC5C5\uC5D0\uC11C \uC694\uAD6C\uD558\uB294 \uC720\uD615\uACFC \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_DM_SOURCE_HOST,"\uC9C0\uC815\uB41C DMSourceHost\uAC00 \uC815\uC758\uB418\uC9C0 \uC54A\uC558\uAC70\uB098 \uD574\uB2F9 \uC720\uD615\uC774 \uC791\uC5C5\uC5D0\uC11C \uC694\uAD6C\uD558\uB294 \uC720\uD615\uACFC \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. "},

    {SWD_TARGETS_ALL_INVALID,"\uC694\uCCAD\uD55C \uC791\uC5C5\uC5D0 \uB300\uD574 \uC9C0\uC815\uB41C \uB300\uC0C1\uC774 \uBAA8\uB450 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_SOURCE_HOST_MISSING, "\uD544\uC218 \uB9E4\uAC1C\uBCC0\uC218 \uC624\uB9AC\uC9C4 \uD638\uC2A4\uD2B8\uAC00 \uC9C0\uC815\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."},
    {SWD_DIST_MGR_NOT_FOUND,"Distribution Manager\uAC00 \uC5C6\uAE30 \uB54C\uBB38\uC5D0 \uC694\uCCAD\uB41C \uC81C\uC5B4 \uBA85\uB839\uC744 \uC2E4\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {SWD_DIST_MGR_CMD_FAILED,"Distribution Manager\uB294 \uC694\uCCAD\uD55C \uC81C\uC5B4 \uBA85\uB839\uC744 \uC2E4\uD589\uD558\uB294 \uC911 \uC608\uC678\uB97C \uB9AC\uD134\uD558\uC600\uC2B5\uB2C8\uB2E4."},
    {SWD_NO_MDIST_GUI, "Distribution Manager \uC778\uD130\uD398\uC774\uC2A4\uAC00 \uC2E4\uD589\uB418\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {SWD_DATA_SOURCE_INVALID,"From Depot, Disposable, From FileServer, From CD \uB9E4\uAC1C\uBCC0\uC218\uC758 \uC870\uD569\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_MANDATORY_DATE,"Mandatory Date \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_ESCALATE_DATE,"Escalate Date \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_MISMATCH_DATE_MESSAGE,"\uBA54\uC2DC\uC9C0 \uC218\uAC00 \uB0A0\uC9DC \uC218\uC640 \uB2E4\uB985\uB2C8\uB2E4."},
    {SWD_INVALID_DEPENDENCY_CHECK,"Dependency Check \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_RELATIVE_DEADLINE,"Default Deadline \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_FORCE_MANDATORY,"Force Mandatory \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
        {SWD_UNAUTHORIZED,"\uC0AC\uC6A9\uC790\uAC00 \uC791\uC5C5\uC744 \uC2E4\uD589\uD560 \uAD8C\uD55C\uC774 \uC5C6\uC2B5\uB2C8\uB2E4."},
        {SWD_NO_LENIENT_ATTRIBUTE,"\uD558\uB098 \uC774\uC0C1\uC758 \uB300\uC0C1\uC774 \uD604\uC7AC \"{0}\"\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD328\uD0A4\uC9C0\uB97C \uD3EC\uD568\uD558\uB294 \uD504\uB85C\uD30C\uC77C \uB9E4\uB2C8\uC800\uC758 \uB4F1\uB85D\uC790\uAC00 \uC544\uB2D9\uB2C8\uB2E4."},
        {SWD_INVALID_LENIENT_DISTRIBUTION, "Lenient Distribution \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_MOBILE_HIDDEN,"Mobile Hidden \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_ABSOLUTE_AND_RELATIVE_DEADLINE,"\uC808\uB300\uC801 \uCD5C\uC885 \uAE30\uD55C \uBC0F \uC0C1\uB300\uC801 \uCD5C\uC885 \uAE30\uD55C \uBAA8\uB450\uB97C \uC9C0\uC815\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uD558\uB098\uC758 \uAC12\uB9CC\uC774 \uD5C8\uC6A9\uB429\uB2C8\uB2E4."},
    {SWD_NO_TRM,"Activity Planner\uAC00 ResourceManager \uC624\uBE0C\uC81D\uD2B8\uB97C \uAC00\uC838\uC62C \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. Resource Manager\uAC00 \uC62C\uBC14\uB85C \uC124\uCE58\uB418\uC5C8\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},
    {SWD_TRM_FAILURE,"Activity Planner\uAC00 Resource Manager\uC5D0\uC11C \uB300\uC0C1 \uC815\uBCF4\uB97C \uAC80\uC0C9\uD558\uB294 \uC911\uC5D0 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. Resource Manager\uAC00 \uC62C\uBC14\uB85C \uC124\uCE58\uB418\uC5C8\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},
    {SWD_INVALID_ENABLE_NOTIFICATION, "Enable Notification \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_ALLOW_DEFER, "Allow Defer \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_ALLOW_REJECT, "Allow Reject \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_DEFAULT_ACTION, "Default Action \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_DEFAULT_TIMEOUT, "Default Timeout \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_DEFAULT_TIMEOUT_UNIT, "Default Timeout Unit \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_ENABLE_MULTICAST, "Enable Multicast \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_RETRY_UNICAST, "Retry Unicast \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_MIDST2_RIM_NOT_FOUND, "MDist2 RIM \uC624\uBE0C\uC81D\uD2B8\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4. \uC791\uC5C5\uC744 \uC218\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {SWD_FAILED_CHECKS, "\uC720\uD6A8\uC131 \uAC80\uC99D \uC2E4\uD328\uB85C \uC778\uD574 \uC694\uCCAD\uD55C \uC791\uC5C5\uC774 \uC2E4\uD589\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_INVALID_PARAMETER_VALUE, "\uC9C0\uC815\uB41C \"{0}\" \uB9E4\uAC1C\uBCC0\uC218 \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {SWD_NO_VALID_POLICY_REGION, "ResourceGroup \uC790\uC6D0\uC5D0 \uB300\uD55C \uC62C\uBC14\uB978 PolicyRegion \uC624\uBE0C\uC81D\uD2B8\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uC774 \uC790\uC6D0\uC774 \uAD00\uB9AC\uB418\uACE0 \uC804\uC6A9 \uAE30\uBCF8 policy\uAC00 policy region \uB808\uBCA8\uC5D0 \uC815\uC758\uB418\uC5C8\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},
    {SWD_INVALID_DP_TYPE, "\"CLType\" \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. "},
    {SWD_INVALID_DP_MAX_LOGIN_ALLOWED, "\"CLMaxLoginAllowed\" \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uAC12\uC740 -1\uBCF4\uB2E4 \uD06C\uAC70\uB098 \uAC19\uC544\uC57C \uD569\uB2C8\uB2E4. "},
    {SWD_INVALID_DP_SHUTDOWN_DISABLED, "\"CLDisableShutdown\" \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC9C0\uC815\uB41C \uAC12\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. "}
  };

  /** get the contents
   */
  public Object[][] getContents() {
    // Returns the contents_ array itself rather than a copy. ListResourceBundle reads it on the
    // first key lookup and loads every row into its own map. After that first lookup, any change
    // to this array or its rows no longer affects lookups through this bundle instance, and
    // ResourceBundle.getBundle normally caches and reuses that instance. Row order does not matter
    // for lookup. If the same key appeared in two rows, the row loaded later would replace the
    // earlier one. A null key or value in any row makes that first lookup throw
    // NullPointerException. Each row must have exactly two elements: a String key followed by its
    // message.
    return contents_;
  }

}
