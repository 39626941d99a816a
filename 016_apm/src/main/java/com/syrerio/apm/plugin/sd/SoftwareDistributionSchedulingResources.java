package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
* This class declares the static Strings that specifies the message keys used by Software Distribution Scheduling
* This class extends ListResourceBundles class to initialize the messages values that are
* contained in this class. The message values are accessible by the message key.
*/
public class SoftwareDistributionSchedulingResources extends ListResourceBundle {

    /**
     * This text is not a row of contents_, so getString and getObject never return it; it is
     * reachable only through the field. Because it is not final, it is not a compile-time
     * constant, and other classes read it at run time instead of inlining it.
     */
    public static String  bin_copyright= "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme 2000, 2002"
                                        + " All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \n"
                                        + "disclosure restricted by GSA ADP Schedule Contract with Acme.\n\n";

    /**
     * Each key constant holds its own name as its value, and that string is the lookup key in
     * contents_ and in any locale-specific bundle of this family. Renaming a constant keeps
     * lookups working as long as the string stays the same. Changing the string breaks every
     * lookup made with the old text and every translated row keyed by it. Every constant declared
     * here has exactly one row in contents_. A new key with no row makes getString throw
     * MissingResourceException.
     */
    public static final String  SWD_SOFTWAREDISTRIBUTION =
        "SWD_SOFTWAREDISTRIBUTION";
    /**
     * Keys from here through SWD_SOFTWAREPACKAGE map to short display names with no placeholders;
     * SWD_INSTALL, for example, resolves to "Install".
     */
    public static final String  SWD_INSTALL = "SWD_INSTALL";
    public static final String  SWD_REMOVE = "SWD_REMOVE";
    public static final String  SWD_ACCEPT = "SWD_ACCEPT";
    public static final String  SWD_COMMIT = "SWD_COMMIT";
    public static final String  SWD_UNDO = "SWD_UNDO";
    public static final String  SWD_LOAD = "SWD_LOAD";
    public static final String  SWD_UNLOAD = "SWD_UNLOAD";
    public static final String  SWD_SEND = "SWD_SEND";
    public static final String  SWD_RETRIEVE = "SWD_RETRIEVE";
    public static final String  SWD_DELETE = "SWD_DELETE";
    public static final String  SWD_DATA_MOVING = "SWD_DATA_MOVING";
    public static final String  SWD_SOFTWAREPACKAGE =
        "SWD_SOFTWAREPACKAGE";
    /**
     * The message takes one argument, the operation name, as {0}; the Java \" escapes put literal
     * double quotes around it. If these patterns are passed through java.text.MessageFormat, an
     * apostrophe added to any text with placeholders must be doubled. Otherwise it opens a quoted
     * section and the placeholder is printed as is.
     */
    public static final String SWD_UNSUPP_OP =
        "SWD_UNSUPP_OP";
    public static final String  SWD_PARAMETERS_NULL =
        "SWD_PARAMETERS_NULL";
    public static final String  SWD_SP_MISSING =
        "SWD_SP_MISSING";
    public static final String  SWD_SP_INVALID =
        "SWD_SP_INVALID";
    public static final String  SWD_BASE_SP_INVALID =
        "SWD_BASE_SP_INVALID";
    public static final String  SWD_PARM_NAME_NOT_STRING =
        "SWD_PARM_NAME_NOT_STRING";
    public static final String  SWD_PARM_VALUE_NOT_STRING =
        "SWD_PARM_VALUE_NOT_STRING";
    /**
     * Takes two arguments in this order: {0} the parameter name, {1} the operation. With
     * "Priority" and "Install" it reads: Parameter "Priority" is not valid for operation Install.
     * Swapping the arguments still formats without error but names the wrong things.
     */
    public static final String SWD_UNSUPP_PARM =
        "SWD_UNSUPP_PARM";
    /**
     * One key covers the combined check of the Auto-commit, Transactional and Reboot values. The
     * message names no single parameter and carries no placeholder.
     */
    public static final String  SWD_REBOOT_NOT_ALLOWED =
        "SWD_REBOOT_NOT_ALLOWED";
    /**
     * Like SWD_REBOOT_NOT_ALLOWED, this key reports a clash between two parameters, Auto-accept
     * and Undo, rather than one bad value.
     */
    public static final String  SWD_AUTO_ACCEPT_NOT_ALLOWED =
        "SWD_AUTO_ACCEPT_NOT_ALLOWED";
    public static final String  SWD_INVALID_TRANX =
        "SWD_INVALID_TRANX";
    public static final String  SWD_INVALID_REBOOT =
        "SWD_INVALID_REBOOT";
    public static final String  SWD_INVALID_UNDO =
        "SWD_INVALID_UNDO";
    public static final String  SWD_INVALID_DIST_MODE =
        "SWD_INVALID_DIST_MODE";
    public static final String  SWD_INVALID_PRIORITY =
        "SWD_INVALID_PRIORITY";
    public static final String  SWD_INVALID_SEND_TIMEOUT =
        "SWD_INVALID_SEND_TIMEOUT";
    public static final String  SWD_INVALID_RESULT_TIMEOUT =
        "SWD_INVALID_RESULT_TIMEOUT";
    public static final String  SWD_INVALID_NOTIFY_INTERVAL =
        "SWD_INVALID_NOTIFY_INTERVAL";
    public static final String  SWD_INVALID_SEND_TIMEOUT_UNIT =
        "SWD_INVALID_SEND_TIMEOUT_UNIT";
    public static final String  SWD_INVALID_RESULT_TIMEOUT_UNIT =
        "SWD_INVALID_RESULT_TIMEOUT_UNIT";
    public static final String  SWD_INVALID_NOTIFY_INTERVAL_UNIT =
        "SWD_INVALID_NOTIFY_INTERVAL_UNIT";
    public static final String  SWD_INVALID_DEADLINE =
        "SWD_INVALID_DEADLINE";
    public static final String  SWD_INVALID_FORCE =
        "SWD_INVALID_FORCE";
    public static final String  SWD_INVALID_WAKE_ON_LAN =
        "SWD_INVALID_WAKE_ON_LAN";
    public static final String  SWD_INVALID_MOBILE_HIDDEN =
        "SWD_INVALID_MOBILE_HIDDEN";            
    /**
     * Reported for a combination, not a bad value: the text says only one of the relative and
     * absolute deadlines may be given.
     */
    public static final String  SWD_ABSOLUTE_AND_RELATIVE_DEADLINE =
        "SWD_ABSOLUTE_AND_RELATIVE_DEADLINE";
    public static final String  SWD_INVALID_ROAM_EP =
        "SWD_INVALID_ROAM_EP";
    public static final String  SWD_INVALID_IGNORE =
        "SWD_INVALID_IGNORE";
    public static final String  SWD_INVALID_FROM_CD =
        "SWD_INVALID_FROM_CD";
    public static final String  SWD_INVALID_FROM_FILESERVER =
        "SWD_INVALID_FROM_FILESERVER";
    public static final String  SWD_INVALID_AUTO_ACCEPT =
        "SWD_INVALID_AUTO_ACCEPT";
    public static final String  SWD_INVALID_AUTO_COMMIT =
        "SWD_INVALID_AUTO_COMMIT";
    public static final String  SWD_INVALID_FROM_DEPOT =
        "SWD_INVALID_FROM_DEPOT";
    public static final String  SWD_INVALID_DISPOSABLE =
        "SWD_INVALID_DISPOSABLE";
    /**
     * {0} is the operation name, as in SWD_PARAMETERS_NULL.
     */
    public static final String  SWD_TARGET_LIST_NULL =
        "SWD_TARGET_LIST_NULL";
    /**
     * This message and the other *_NOT_EXISTING, SP_NOT_IMPORTED and DIST_MODE_NOT_ALLOWED
     * messages take the operation name as {0}. A caller that passes no argument leaves the literal
     * {0} in the text.
     */
    public static final String SWD_SP_NOT_EXISTING =
        "SWD_SP_NOT_EXISTING";
    public static final String SWD_BASE_SP_NOT_EXISTING =
        "SWD_BASE_SP_NOT_EXISTING";
    public static final String SWD_DIST_MODE_NOT_ALLOWED =
        "SWD_DIST_MODE_NOT_ALLOWED";
    public static final String SWD_SP_NOT_IMPORTED =
        "SWD_SP_NOT_IMPORTED";
    public static final String SWD_INVALID_PARMS_FOR_EXEC =
        "SWD_INVALID_PARMS_FOR_EXEC";
    public static final String SWD_EXEC_MODE_INVALID =
        "SWD_EXEC_MODE_INVALID";
    public static final String SWD_INVALID_UNDO_TRANX =
        "SWD_INVALID_UNDO_TRANX";
    public static final String SWD_OPERATION_FAILED =
        "SWD_OPERATION_FAILED";
    public static final String SWD_INVALID_TARGET =
        "SWD_INVALID_TARGET";
    public static final String SWD_TARGETS_ALL_INVALID =
        "SWD_TARGETS_ALL_INVALID";
    public static final String SWD_SOURCE_HOST_MISSING =
        "SWD_SOURCE_HOST_MISSING";
    public static final String SWD_DM_SP_NOT_EXISTING =
        "SWD_DM_SP_NOT_EXISTING";
    public static final String SWD_INVALID_SOURCE_HOST =
        "SWD_INVALID_SOURCE_HOST";
    public static final String SWD_INVALID_EP_SOURCE_HOST =
        "SWD_INVALID_EP_SOURCE_HOST";
    public static final String SWD_INVALID_CODE_PAGE_TX =
        "SWD_INVALID_CODE_PAGE_TX";
    public static final String SWD_INVALID_RECURSIVE_TX =
        "SWD_INVALID_RECURSIVE_TX";
    public static final String SWD_INVALID_SW_DEP_SPEC =
        "SWD_INVALID_SW_DEP_SPEC";  
    public static final String SWD_INVALID_SW_DEP =
        "SWD_INVALID_SW_DEP";   
    public static final String SWD_DIST_MGR_NOT_FOUND =
        "SWD_DIST_MGR_NOT_FOUND";
    public static final String SWD_DIST_MGR_CMD_FAILED =
        "SWD_DIST_MGR_CMD_FAILED";
    public static final String SWD_NO_MDIST_GUI =
        "SWD_NO_MDIST_GUI";
    /**
     * Its row in contents_ has no echo comment above it. The text names the four data-source
     * parameters From Depot, Disposable, From FileServer and FromCD, and has no placeholder.
     */
    public static final String SWD_DATA_SOURCE_INVALID =
        "SWD_DATA_SOURCE_INVALID";
    public static final String SWD_INVALID_MANDATORY_DATE =
        "SWD_INVALID_MANDATORY_DATE";
    public static final String SWD_INVALID_ESCALATE_DATE =
        "SWD_INVALID_ESCALATE_DATE";
    /**
     * The text speaks of counts: the number of messages must equal the number of dates. Three
     * dates with two messages, for example, match this key.
     */
    public static final String SWD_MISMATCH_DATE_MESSAGE =
        "SWD_MISMATCH_DATE_MESSAGE";
    public static final String SWD_INVALID_DEPENDENCY_CHECK =
        "SWD_INVALID_DEPENDENCY_CHECK";
    /**
     * The message text for this key names the Default Deadline parameter, not a relative deadline.
     * Find its row in contents_ by key, not by wording.
     */
    public static final String SWD_INVALID_RELATIVE_DEADLINE =
        "SWD_INVALID_RELATIVE_DEADLINE";
    public static final String SWD_INVALID_FORCE_MANDATORY =
        "SWD_INVALID_FORCE_MANDATORY";
    public static final String SWD_UNAUTHORIZED =
        "SWD_UNAUTHORIZED";
    /**
     * {0} is the software package name, shown inside double quotes.
     */
    public static final String SWD_NO_LENIENT_ATTRIBUTE =
        "SWD_NO_LENIENT_ATTRIBUTE";
    public static final String SWD_INVALID_LENIENT_DISTRIBUTION =
        "SWD_INVALID_LENIENT_DISTRIBUTION";
    public static final String SWD_NO_TRM =
        "SWD_NO_TRM";
    public static final String SWD_TRM_FAILURE =
        "SWD_TRM_FAILURE";
    public static final String SWD_INVALID_ENABLE_NOTIFICATION =
        "SWD_INVALID_ENABLE_NOTIFICATION";
    public static final String SWD_INVALID_ALLOW_DEFER =
        "SWD_INVALID_ALLOW_DEFER";
    public static final String SWD_INVALID_ALLOW_REJECT =
        "SWD_INVALID_ALLOW_REJECT";
    public static final String SWD_INVALID_DEFAULT_ACTION =
        "SWD_INVALID_DEFAULT_ACTION";
    public static final String SWD_INVALID_DEFAULT_TIMEOUT =
        "SWD_INVALID_DEFAULT_TIMEOUT";        
    public static final String SWD_INVALID_DEFAULT_TIMEOUT_UNIT =
        "SWD_INVALID_DEFAULT_TIMEOUT_UNIT";  
    public static final String SWD_INVALID_ENABLE_MULTICAST =
        "SWD_INVALID_ENABLE_MULTICAST";        
    public static final String SWD_INVALID_RETRY_UNICAST =
        "SWD_INVALID_RETRY_UNICAST"; 
    /**
     * The key string is matched exactly. Its spelling differs from the "mdist2" in the message
     * text and must stay as written for lookups to find the row.
     */
    public static final String SWD_MIDST2_RIM_NOT_FOUND =
        "SWD_MIDST2_RIM_NOT_FOUND";
    public static final String SWD_FAILED_CHECKS =
        "SWD_FAILED_CHECKS";
    /**
     * Generic form: the parameter name is passed as {0}, so a check on a new parameter can reuse
     * this key without adding a row.
     */
    public static final String SWD_INVALID_PARAMETER_VALUE =
        "SWD_INVALID_PARAMETER_VALUE";
    
    
    /**
     * Unlike SWD_INVALID_PARAMETER_VALUE, these three messages embed the parameter names CLType,
     * CLMaxLoginAllowed and CLDisableShutdown in the text. Renaming one of those parameters means
     * editing its message too.
     */
    public static final String SWD_INVALID_DP_TYPE = "SWD_INVALID_DP_TYPE"; 
      
    /**
     * The message states the accepted range as values greater than or equal to -1, so -1 and 0 fit
     * it and -2 does not. A check using a different bound would disagree with the text shown to
     * the user.
     */
    public static final String SWD_INVALID_DP_MAX_LOGIN_ALLOWED = "SWD_INVALID_DP_MAX_LOGIN_ALLOWED";
                                                            
    public static final String SWD_INVALID_DP_SHUTDOWN_DISABLED = "SWD_INVALID_DP_SHUTDOWN_DISABLED";



    /**
        Keys and messages to be exported.
    */
    private static final Object [][] contents_ = {
        
        // SWD_SOFTWAREDISTRIBUTION=Software Distribution
            {
                SWD_SOFTWAREDISTRIBUTION, "Software Distribution" 
            },
                        
        // SWD_INSTALL=Install
            {
                SWD_INSTALL, "Install" 
            },

        // SWD_REMOVE=Remove
            {
                SWD_REMOVE, "Remove" 
            },

        // SWD_ACCEPT=Accept
            {
                SWD_ACCEPT, "Accept" 
            },

        // SWD_COMMIT=Commit
            {
                SWD_COMMIT, "Commit" 
            },
        
        
        // SWD_UNDO=Undo
            {
                SWD_UNDO, "Undo" 
            },
        
        // SWD_LOAD=Load
            {
                SWD_LOAD, "Load" 
            },
        
        // SWD_UNLOAD=Unload
            {
                SWD_UNLOAD, "Unload" 
            },
        
        // SWD_SEND=Send
            {
                SWD_SEND, "Send" 
            },
        
        // SWD_RETRIEVE=Retrieve
            {
                SWD_RETRIEVE, "Retrieve" 
            },
        
        // SWD_DELETE=Delete
            {
                SWD_DELETE, "Delete" 
            },
        
        // SWD_DATA_MOVING=Data Moving
            {
                SWD_DATA_MOVING, "Data Moving" 
            },
        
        // SWD_SOFTWAREPACKAGE=Software Package
            {
                SWD_SOFTWAREPACKAGE, "Software Package" 
            },
        
        // The requested operation "{0}" is not supported by Software Distribution
            {
                SWD_UNSUPP_OP, "The requested operation \"{0}\" is not supported by Software Distribution"
            },
        
        // No parameters have been specified for operation {0}.
            {
                SWD_PARAMETERS_NULL, "No parameters have been specified for operation {0}."
            },
        
        // No target list has been specified for operation {0}.
            {
                SWD_TARGET_LIST_NULL, "No target list has been specified for operation {0}."
            },
        
        // Mandatory parameter Software Package name has not been specified
            {
                SWD_SP_MISSING, "Mandatory parameter Software Package name has not been specified"
            },
        
        // Software Package name is not valid.
            {
                SWD_SP_INVALID, "Software Package name is not valid."
            },
        
        
        // Base Software Package name for delta install is not valid.
            {
                SWD_BASE_SP_INVALID, "Base Software Package name for delta install is not valid."
            },
        
        // The execution mode specified for operation "{0}" is inconsistent with the package attribute.
            {
                SWD_EXEC_MODE_INVALID, "The execution mode specified for operation \"{0}\" is inconsistent with the package attribute."
            },
        
        // Operation {0} cannot be executed because the specified software package does not exist.
            {
                SWD_SP_NOT_EXISTING, "Operation {0} cannot be executed because the specified software package does not exist."
            },
        
        // Operation {0} cannot be executed because the Base Package specified for delta install does not exist.
            {
                SWD_BASE_SP_NOT_EXISTING, "Operation {0} cannot be executed because the Base Package specified for delta install does not exist."
            },
        
        // Operation {0} cannot be executed because the software package for Data Moving does not exist.
            {
                SWD_DM_SP_NOT_EXISTING, "Operation {0} cannot be executed because the software package for Data Moving does not exist."
            },


        // Operation {0} cannot be executed because the requested distribution mode does not apply to built software packages.
            {
                SWD_DIST_MODE_NOT_ALLOWED, "Operation {0} cannot be executed because the requested distribution mode does not apply to built software packages."
            },

        // Operation {0} cannot be executed because the specified software package has not been imported.
            {
                SWD_SP_NOT_IMPORTED, "Operation {0} cannot be executed because the specified software package has not been imported."
            },
        
        // Parameter name cannot be read.
            {
                SWD_PARM_NAME_NOT_STRING, "Parameter name cannot be read."
            },
        
        // Parameter value cannot be read.
            {
                SWD_PARM_VALUE_NOT_STRING, "Parameter value cannot be read."
            },
        
        // Parameter "{0}" is not valid for operation {1}.
            {
                SWD_UNSUPP_PARM, "Parameter \"{0}\" is not valid for operation {1}."
            },
        
        // Values for Auto-commit, Transactional and Reboot parameters are not consistent.
            {
                SWD_REBOOT_NOT_ALLOWED, "Values for Auto-commit, Transactional and Reboot parameters are not consistent."
            },
        
        // Values for Auto-accept and Undo parameters are not consistent.
            {
                SWD_AUTO_ACCEPT_NOT_ALLOWED, "Values for Auto-accept and Undo parameters are not consistent."
            },
        
        // The value specified for the Transactional parameter is no valid.
            {
                SWD_INVALID_TRANX, "The value specified for the Transactional parameter is no valid."
            },
        
        // The value of package attribute "undoable" is inconsistent with the value of the Transactional parameter.
            {
                SWD_INVALID_UNDO_TRANX, "The value of package attribute \"undoable\" is inconsistent with the value of the Transactional parameter."
            },

        // The value specified for the Reboot parameter is not valid.
            {
                SWD_INVALID_REBOOT, "The value specified for the Reboot parameter is not valid."
            },
        
        // The value specified for the Undo parameter is not valid.
            {
                SWD_INVALID_UNDO, "The value specified for the Undo parameter is not valid."
            },
        
        // The value specified for the Distribution Mode parameter is not valid.
            {
                SWD_INVALID_DIST_MODE, "The value specified for the Distribution Mode parameter is not valid."
            },
        
        // The value specified for the Priority parameter is not valid.
            {
                SWD_INVALID_PRIORITY, "The value specified for the Priority parameter is not valid."
            },
        
        // The value specified for the Send Timeout parameter is not valid.
            {
                SWD_INVALID_SEND_TIMEOUT, "The value specified for the Send Timeout parameter is not valid."
            },
        
        // The value specified for the Result Timeout parameter is not valid.
            {
                SWD_INVALID_RESULT_TIMEOUT, "The value specified for the Result Timeout parameter is not valid."
            },
        
        // The value specified for the Notify Interval parameter is  not valid.
            {
                SWD_INVALID_NOTIFY_INTERVAL, "The value specified for the Notify Interval parameter is  not valid."
            },
        
        // The value specified for the Send Timeout Unit parameter is not valid.
            {
                SWD_INVALID_SEND_TIMEOUT_UNIT, "The value specified for the Send Timeout Unit parameter is not valid."
            },
        
        // The value specified for the Result Timeout Unit parameter is not valid.
            {
                SWD_INVALID_RESULT_TIMEOUT_UNIT, "The value specified for the Result Timeout Unit parameter is not valid."
            },
        
        // The value specified for the Notify Interval Unit parameter is not valid.
            {
                SWD_INVALID_NOTIFY_INTERVAL_UNIT, "The value specified for the Notify Interval Unit parameter is not valid."
            },
        
        // The value specified for the Deadline parameter is not valid.
            {
                SWD_INVALID_DEADLINE, "The value specified for the Deadline parameter is not valid."
            },
        
        // The value specified for the Force parameter is not valid.
            {
                SWD_INVALID_FORCE, "The value specified for the Force parameter is not valid."
            },
        
        // The value specified for the Ignore parameter is not valid.
            {
                SWD_INVALID_IGNORE, "The value specified for the Ignore parameter is not valid."
            },
        
        // The value specified for the Wake On Lan parameter is not valid.
            {
                SWD_INVALID_WAKE_ON_LAN, "The value specified for the Wake On Lan parameter is not valid."
            },

        // The value specified for the Roaming EP parameter is not valid.
            {
                SWD_INVALID_ROAM_EP, "The value specified for the Roaming EP parameter is not valid."
            },
        
        // The value specified for the From CD parameter is not valid.
            {
                SWD_INVALID_FROM_CD, "The value specified for the From CD parameter is not valid."
            },
        
        // The value specified for the From Fileserver parameter is not valid.
            {
                SWD_INVALID_FROM_FILESERVER, "The value specified for the From Fileserver parameter is not valid."
            },
        
        // The value specified for the Auto-accept parameter is not valid.
            {
                SWD_INVALID_AUTO_ACCEPT, "The value specified for the Auto-accept parameter is not valid."
            },
        
        // The value specified for the Auto-commit parameter is not valid.
            {
                SWD_INVALID_AUTO_COMMIT, "The value specified for the Auto-commit parameter is not valid."
            },
        
        // The value specified for the From Depot parameter is not valid.
            {
                SWD_INVALID_FROM_DEPOT, "The value specified for the From Depot parameter is not valid."
            },
        
        // The value specified for the Disposable parameter is not valid.
            {
                SWD_INVALID_DISPOSABLE, "The value specified for the Disposable parameter is not valid."
            },
        
        // The parameters specified to execute operation {0} are not valid.
            {
                SWD_INVALID_PARMS_FOR_EXEC, "The parameters specified to execute operation {0} are not valid."
            },
        
        // Operation "{0}" failed. See the Software Distribution log for more information.
            {
                SWD_OPERATION_FAILED, "Operation \"{0}\" failed. See the Software Distribution log for more information."
            },
        
        // No target has been specified or the specified type does not match the operation requirements.
            {
                SWD_INVALID_TARGET, "No target has been specified or the specified type does not match the operation requirements."
            },
        
        // A Software Dependency has been specified with a software package name that is not valid.
            {
                SWD_INVALID_SW_DEP, "A Software Dependency has been specified with a software package name that is not valid."
            },
        
        // A Software Dependency has been specified with a type that is not valid.
            {
                SWD_INVALID_SW_DEP_SPEC, "A Software Dependency has been specified with a type that is not valid."
            },
        
        // The value specified for the Code Page Translation parameter is not valid.
            {
                SWD_INVALID_CODE_PAGE_TX, "The value specified for the Code Page Translation parameter is not valid."
            },
        
        // The value specified for the Recursive parameter is not valid.
            {
                SWD_INVALID_RECURSIVE_TX, "The value specified for the Recursive parameter is not valid."
            },
        
        // The specified SourceHost Origin Host is not defined or its type does not match the type required by the operation.
            {
                SWD_INVALID_SOURCE_HOST, "The specified SourceHost Origin Host is not defined or its type does not match the type required by the operation."
            },
        
        // The specified EndPoint Origin Data is not defined or its type does not match the type required by the operation.
            {
                SWD_INVALID_EP_SOURCE_HOST, "The specified EndPoint Origin Data is not defined or its type does not match the type required by the operation."
            },
        
        // None of the specified targets is valid for the requested operation.
            {
                SWD_TARGETS_ALL_INVALID, "None of the specified targets is valid for the requested operation."
            },
        
        // The mandatory parameter Origin Host has not been specified.
            {
                SWD_SOURCE_HOST_MISSING, "The mandatory parameter Origin Host has not been specified."
            },
        
        // The requested control command was not executed because the Distribution Manager could not be found.
            {
                SWD_DIST_MGR_NOT_FOUND, "The requested control command was not executed because the Distribution Manager could not be found."
            },
        
        // The Distribution Manager returned an exception while executing the requested control command.
            {
                SWD_DIST_MGR_CMD_FAILED, "The Distribution Manager returned an exception while executing the requested control command."
            },
        
        // An error occurred while the Distribution Manager interface was being launched.
            {
                SWD_NO_MDIST_GUI, "An error occurred while the Distribution Manager interface was being launched."
            },
        
            {
                SWD_DATA_SOURCE_INVALID, "The combination of parameters From Depot, Disposable, From FileServer, FromCD is invalid."
            },

            
        // The value specified for the Mandatory Date parameter is not valid.
            {
                SWD_INVALID_MANDATORY_DATE, "The value specified for the Mandatory Date parameter is not valid."
            },
            
        // The value specified for the Escalate Date parameter is not valid.
            {
                SWD_INVALID_ESCALATE_DATE, "The value specified for the Escalate Date parameter is not valid."
            },
            
        // The number of messages is different from the number of the dates.
            {
                SWD_MISMATCH_DATE_MESSAGE, "The number of messages is different from the number of the dates."
            },
    
        // The value specified for the Dependency Check parameter is not valid.
            {
                SWD_INVALID_DEPENDENCY_CHECK, "The value specified for the Dependency Check parameter is not valid."
            },

        // The value specified for the Default Deadline parameter is not valid.
            {
                SWD_INVALID_RELATIVE_DEADLINE, "The value specified for the Default Deadline parameter is not valid."
            },
        
        // The value specified for the Force Mandatory parameter is not valid
            {
                SWD_INVALID_FORCE_MANDATORY, "The value specified for the Force Mandatory parameter is not valid"
            },
    
        // The user is not authorized to execute the operation.
            {
                SWD_UNAUTHORIZED, "The user is not authorized to execute the operation."
            },    
            
        // One or more targets are not currently subscribers of profile manager containing the software package "{0}".
            {
                SWD_NO_LENIENT_ATTRIBUTE, "One or more targets are not currently subscribers of profile manager containing the software package \"{0}\"."
            },
        
        // The value specified for the Lenient Distribution parameter is not valid.
            {
                SWD_INVALID_LENIENT_DISTRIBUTION, "The value specified for the Lenient Distribution parameter is not valid."
            },

        // The value specified for the Mobile Hidden parameter is not valid.
            {
                SWD_INVALID_MOBILE_HIDDEN, "The value specified for the Mobile Hidden parameter is not valid."
            },
        
        // You cannot specify both relative and absolute deadlines. Only one value is allowed.
            {
                SWD_ABSOLUTE_AND_RELATIVE_DEADLINE, "You cannot specify both relative and absolute deadlines. Only one value is allowed."
            },
        //TRM messages        
        // APM is unable to get the ResourceManager object. Verify whether TRM is correctly installed.
            {
                SWD_NO_TRM, "APM is unable to get the ResourceManager object. Verify whether TRM is correctly installed."
            },
        // An error occurred while APM was retrieving target informations from TRM. Verify whether TRM is correctly installed.
            {
                SWD_TRM_FAILURE, "An error occurred while APM was retrieving target informations from TRM. Verify whether TRM is correctly installed."
            },
        // The value specified for the Enable Notification parameter is not valid.
            {
                SWD_INVALID_ENABLE_NOTIFICATION, "The value specified for the Enable Notification parameter is not valid."                
            },
            
        // The value specified for the Allow Defer parameter is not valid.
            {
                SWD_INVALID_ALLOW_DEFER, "The value specified for the Allow Defer parameter is not valid."                
            },
        // The value specified for the Allow Reject parameter is not valid.
            {
                SWD_INVALID_ALLOW_REJECT, "The value specified for the Allow Reject parameter is not valid."
            },
        // The value specified for the Default Action parameter is not valid.
            {
                SWD_INVALID_DEFAULT_ACTION, "The value specified for the Default Action parameter is not valid."
            },
        // The value specified for the Default Timeout parameter is not valid.
            {
                SWD_INVALID_DEFAULT_TIMEOUT, "The value specified for the Default Timeout parameter is not valid."
            },
        // The value specified for the Default Timeout Unit parameter is not valid.
            {
                SWD_INVALID_DEFAULT_TIMEOUT_UNIT, "The value specified for the Default Timeout Unit parameter is not valid."
            },
        // The value specified for the Enable Multicast parameter is not valid.
            {
                SWD_INVALID_ENABLE_MULTICAST, "The value specified for the Enable Multicast parameter is not valid."                
            },
        // The value specified for the Retry Unicast parameter is not valid.
            {
                SWD_INVALID_RETRY_UNICAST, "The value specified for the Retry Unicast parameter is not valid."                
            },
        // The mdist2 RIM object does not exist. The operation cannot be performed.
            {
                SWD_MIDST2_RIM_NOT_FOUND, "The mdist2 RIM object does not exist. The operation cannot be performed."
            },
        // The requested operation is not executed due to a validation failure.  
            {
         	SWD_FAILED_CHECKS, "The requested operation is not executed due to a validation failure." 
            },
        // The value specified for the parameter "{0}" is not valid.
        	{
        	  SWD_INVALID_PARAMETER_VALUE, "The value specified for the parameter \"{0}\" is not valid."
           	},
        	
      // The value specified for the parameter "CLType" is not valid.  
        	{
        	  SWD_INVALID_DP_TYPE, "The value specified for the parameter \"CLType\" is not valid."
           	},   	  
      
     // The value specified for the parameter "CLMaxLoginAllowed" is not valid. The value must be greater or equal to -1
        	{
        		SWD_INVALID_DP_MAX_LOGIN_ALLOWED,"The value specified for the parameter \"CLMaxLoginAllowed\" is not valid. The value must be greater or equal to -1"
        	},
        	
        // The value specified for the parameter "CLDisableShutdown" is not valid.  
       	{
       		SWD_INVALID_DP_SHUTDOWN_DISABLED,"The value specified for the parameter \"CLDisableShutdown\" is not valid." 
       	}                          
    };

    /**
        Returns the object array containing the Software Distribution Scheduling messages resource keys and messages.
        @return         the Software Distribution Scheduling messages resource keys and messages.
    */
    public Object [][] getContents(){
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // reads the same rows. ListResourceBundle loads these rows into its own lookup table. A
        // null key or value there throws NullPointerException, and a key that appears in two rows
        // keeps the later row's message. Row order in contents_ does not affect lookup.
        return contents_;
    }
}
