/*
 * Holds the plug-in's English labels and messages as a ListResourceBundle whose keys are the
 * public string constants below. TaskLibrarySchedulingInterface loads it by its class name through
 * ResourceBundle.getBundle and reads texts with getString. Texts that contain {0} or {1} are then
 * filled by a shared MessageFormat, while the others are used as they stand. Each key constant's
 * value equals its own name, so the constant can be passed straight to getString. Any key given to
 * getString needs a row in contents_ or in a locale bundle, otherwise ResourceBundle throws
 * MissingResourceException.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the only required method is getContents; lookup, caching and
 * locale fallback come from the base class.
 */
public class TaskLibrarySchedulingResources extends ListResourceBundle
{
    /**
     * Holds the same text as ITsklParametersOptionsConstants.bin_copyright but is a separate,
     * non-final field, so assigning to one does not change the other.
     */
    public static String bin_copyright= "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /* general operation and parameter constants */

    public static final String TSKL_TASKLIBRARY        = "TSKL_TASKLIBRARY";
    /**
     * Its text becomes the operation label in the interface's translated list; in this bundle it
     * equals the English id ExecuteTask, so translateOperation maps that name to itself in both
     * directions.
     */
    public static final String TSKL_EXECUTE_TASK       = "TSKL_EXECUTE_TASK";
    public static final String TSKL_EXECUTE_JOB        = "TSKL_EXECUTE_JOB";
    /**
     * The text takes {0} as the operation name, filled by raiseUnsuppOpEx; for an operation Foo
     * the message reads: The requested operation "Foo" is not supported by Task Library. Because
     * these texts pass through MessageFormat, a literal apostrophe in them would have to be
     * written twice.
     */
    public static final String TSKL_UNSUPP_OP          = "TSKL_UNSUPP_OP";
    /**
     * Unlike the one-argument raise helpers, this text takes two arguments: {0} is the parameter
     * name and {1} is the operation.
     */
    public static final String TSKL_UNSUPP_PARM        = "TSKL_UNSUPP_PARM";
    /**
     * executeOperation and validateOperation raise this with the operation id as {0} when the
     * parameter table is null.
     */
    public static final String TSKL_PARAMETERS_NULL    = "TSKL_PARAMETERS_NULL";
    public static final String TSKL_PARMS_MISSING      = "TSKL_PARMS_MISSING";
    public static final String TSKL_TASK_PARMS_MISSING = "TSKL_TASK_PARMS_MISSING";
    public static final String TSKL_OUT_PARMS_EMPTY    = "TSKL_OUT_PARMS_EMPTY";
    public static final String TSKL_OUT_PARMS_MISSING  = "TSKL_OUT_PARMS_MISSING";
    public static final String TSKL_OUTPUT_HOST_NOT_MN = "TSKL_OUTPUT_HOST_NOT_MN";
    public static final String TSKL_STAGE_PARM_MISSING = "TSKL_STAGE_PARM_MISSING";
    /**
     * executeOperation uses this one key both for a null targets enumeration and for one with no
     * elements.
     */
    public static final String TSKL_TARGET_LIST_NULL   = "TSKL_TARGET_LIST_NULL";
    public static final String TSKL_TARGET_LIST_ALL_INVALID = "TSKL_TARGET_LIST_ALL_INVALID";

    /* invalid parameter values */

    public static final String TSKL_INVALID_TASK        = "TSKL_INVALID_TASK";
    public static final String TSKL_INVALID_LIBRARY     = "TSKL_INVALID_LIBRARY";
    public static final String TSKL_INVALID_TARGET      = "TSKL_INVALID_TARGET";
    public static final String TSKL_INVALID_EXEC_MODE   = "TSKL_INVALID_EXEC_MODE";
    public static final String TSKL_INVALID_STAGE_COUNT = "TSKL_INVALID_STAGE_COUNT";
    public static final String TSKL_INVALID_STAGE_INT   = "TSKL_INVALID_STAGE_INT";
    public static final String TSKL_INVALID_TIMEOUT     = "TSKL_INVALID_TIMEOUT";
    public static final String TSKL_INVALID_OUT_HOST    = "TSKL_INVALID_OUT_HOST";
    public static final String TSKL_INVALID_OUT_FILE    = "TSKL_INVALID_OUT_FILE";
    public static final String TSKL_INVALID_OUT_FORMAT  = "TSKL_INVALID_OUT_FORMAT";
    /**
     * executeOperation raises this, with the operation id as {0}, when validateForExecution
     * returns false for the supplied parameters.
     */
    public static final String TSKL_INVALID_PARMS_FOR_EXEC = "TSKL_INVALID_PARMS_FOR_EXEC";

    /* constants regarding messages, exception, etc */

    public static final String TSKL_CANCEL_NOT_SUPPORTED = "TSKL_CANCEL_NOT_SUPPORTED";
    public static final String TSKL_PAUSE_NOT_SUPPORTED  = "TSKL_PAUSE_NOT_SUPPORTED";
    public static final String TSKL_RESUME_NOT_SUPPORTED = "TSKL_RESUME_NOT_SUPPORTED";
    public static final String TSKL_MONITOR_NOT_SUPPORTED= "TSKL_MONITOR_NOT_SUPPORTED";
    /**
     * releaseOperation uses this for an execution id that does not contain TASK, quoting the id as
     * {0}.
     */
    public static final String TSKL_UNKNOWN_ID_RELEASED  = "TSKL_UNKNOWN_ID_RELEASED";
    /**
     * The two parameter-reading texts are fixed sentences without placeholders, so they carry
     * neither the parameter nor the operation name.
     */
    public static final String TSKL_PARM_NAME_NOT_STRING = "TSKL_PARM_NAME_NOT_STRING";
    public static final String TSKL_PARM_VALUE_NOT_STRING= "TSKL_PARM_VALUE_NOT_STRING";

    /* engine constants */

    public static final String TSKL_TARGETS_ALL_INVALID             = "TSKL_TARGETS_ALL_INVALID";
    public static final String TSKL_TASK_OR_LIBRARY_INVALID         = "TSKL_TASK_OR_LIBRARY_INVALID";
    public static final String TSKL_TASK_THREAD_ILLEGAL_STATE     = "TSKL_TASK_THREAD_ILLEGAL_STATE";
    public static final String TSKL_TASK_RUN_FAILED = "TSKL_TASK_RUN_FAILED";
    public static final String TSKL_TASK_RUN_OK = "TSKL_TASK_RUN_OK";
    public static final String TSKL_TASK_NOT_RUN = "TSKL_TASK_NOT_RUN";
    public static final String TSKL_UNEXPECTED_EXCEPTION          = "TSKL_UNEXPECTED_EXCEPTION";
    public static final String TSKL_APM_NOT_FOUND                 = "TSKL_APM_NOT_FOUND";
    public static final String TSKL_EXECUTE_TASK_EXCEPTION         = "TSKL_EXECUTE_TASK_EXCEPTION";
    public static final String TSKL_TASK_OR_LIB_NOT_FOUND       = "TSKL_TASK_OR_LIB_NOT_FOUND";
    public static final String TSKL_STAGING_PARMS_EXCEPTION         = "TSKL_STAGING_PARMS_EXCEPTION";
    public static final String TSKL_MAN_NODE_NOT_FOUND            = "TSKL_MAN_NODE_NOT_FOUND";

    /**
     * Report fragments: the separator is a full line of # characters, the name, endpoint and
     * return-code labels end in " : " so a value can be appended directly, and the two output
     * headings frame stdout and stderr.
     */
    public static final String TSKL_SEPARATOR_LINE              = "TSKL_SEPARATOR_LINE";
    public static final String TSKL_TASKNAME_LINE               = "TSKL_TASKNAME_LINE";
    public static final String TSKL_ENDPOINT_LINE               = "TSKL_ENDPOINT_LINE";
    public static final String TSKL_RC_LINE                     = "TSKL_RC_LINE";
    public static final String TSKL_STDOUT_LINE                 = "TSKL_STDOUT_LINE";
    public static final String TSKL_STDERR_LINE                 = "TSKL_STDERR_LINE";
    public static final String TSKL_ORB_ERR_LINE                = "TSKL_ORB_ERR_LINE";

   /**
    * contents of the resource file
    */

    private static final Object contents_[][]=
    {
      /** GUI constants ******************************************************/
      /**********************************************************************/
        {TSKL_TASKLIBRARY,              "Task Library"},
        {TSKL_EXECUTE_TASK,             "ExecuteTask"},

      /** messages ***********************************************************/
     /***********************************************************************/
        {TSKL_UNSUPP_OP,                "The requested operation \"{0}\" is not supported by Task Library"},
        {TSKL_PARAMETERS_NULL,          "No parameters have been specified for operation {0}."},
        {TSKL_TASK_PARMS_MISSING,       "Neither Task nor Task Library mandatory parameters have been specified for operation {0}."},
        {TSKL_STAGE_PARM_MISSING,       "Staging count and Staging interval must be specified when the Execution Mode is set to Staged."},
        {TSKL_OUT_PARMS_EMPTY,          "The output host name, output file path, and output format must be specified."},
        {TSKL_OUTPUT_HOST_NOT_MN,       "The specified output host must be a Managed Node."},
        {TSKL_OUT_PARMS_MISSING,        "Either none or all of the following values must be specified: output host name, output file path, and output format."},
        {TSKL_TARGET_LIST_NULL,         "No targets have been specified for operation {0}."},
        {TSKL_INVALID_TASK,             "The specified Task name is not valid."},
        {TSKL_INVALID_LIBRARY,          "The specified Library name is not valid."},
        {TSKL_INVALID_EXEC_MODE,        "The specified Execution Mode is not valid."},
        {TSKL_INVALID_TIMEOUT,          "The specified Timeout is not valid."},
        {TSKL_INVALID_STAGE_COUNT,      "The specified Staging count is not valid."},
        {TSKL_INVALID_STAGE_INT,        "The specified Staging interval is not valid."},
        {TSKL_INVALID_OUT_HOST,         "The specified Output Host name is not valid."},
        {TSKL_INVALID_OUT_FILE,         "The specified Output File path is not valid."},
        {TSKL_INVALID_OUT_FORMAT,       "The specified Output Format is not valid."},
        {TSKL_INVALID_PARMS_FOR_EXEC,   "The specified parameters for operation {0} are not valid."},
        {TSKL_CANCEL_NOT_SUPPORTED,     "Cancelling a Task or Job is not supported."},
        {TSKL_RESUME_NOT_SUPPORTED,     "Resuming a Task or Job is not supported."},
        {TSKL_PAUSE_NOT_SUPPORTED,      "Pausing a Task or Job is not supported."},
        {TSKL_MONITOR_NOT_SUPPORTED,    "Monitoring a Task or Job is not supported."},
        {TSKL_UNKNOWN_ID_RELEASED,      "A request to release an unknown operation has been received. ID is \"{0}\"."},
        {TSKL_PARM_NAME_NOT_STRING,     "Parameter name cannot be read."},
        {TSKL_PARM_VALUE_NOT_STRING,    "Parameter value cannot be read."},
        {TSKL_UNSUPP_PARM,              "Parameter \"{0}\" is not valid for operation {1}."},
        {TSKL_TARGETS_ALL_INVALID,      "No target has been specified or the specified type does not match the operation requirements."},
        {TSKL_INVALID_TARGET,           "The specified target is not defined, or its type does not match the type required by the operation."},
        {TSKL_TASK_OR_LIBRARY_INVALID,  "Cannot find the specified Task or Task Library."},
        {TSKL_TASK_THREAD_ILLEGAL_STATE,"An exception occurred when the thread to perform the requested ExecuteTask operation was started."},
        {TSKL_TASK_RUN_FAILED,          "Task failed"},
        {TSKL_TASK_RUN_OK,              "Task execution completed successfully"},
        {TSKL_TASK_NOT_RUN,             "Either Tivoli encountered a problem while running the task, or the task did not complete before the timeout elapsed"},
        {TSKL_UNEXPECTED_EXCEPTION,     "An unexpected exception occurred while the ExecuteTask operation was being performed."},
        {TSKL_EXECUTE_TASK_EXCEPTION,   "An exception occurred while the execute_task operation was being performed"},
        {TSKL_APM_NOT_FOUND,            "Unexpected exception : APM Object cannot be found."},
        {TSKL_TASK_OR_LIB_NOT_FOUND,    "Unexpected exception: the specified Task Library or Task cannot be found."},
        {TSKL_MAN_NODE_NOT_FOUND,       "Unexpected exception: the specified Managed Node for saving Task output cannot be found."},
        {TSKL_STAGING_PARMS_EXCEPTION,  "Unexpected exception: the specified staging parameters are not valid integers."},
        {TSKL_SEPARATOR_LINE,           "################################################################################"},
        {TSKL_TASKNAME_LINE,            "Task Name : "},
        {TSKL_ENDPOINT_LINE,            "Task Endpoint : "},
        {TSKL_RC_LINE,                  "Return Code : "},
        {TSKL_STDOUT_LINE,              "------- Standard Output -------"},
        {TSKL_STDERR_LINE,              "------- Standard Error Output -------"},
        {TSKL_ORB_ERR_LINE,             "The task failed to complete before the timeout elapsed."}
    };

    /**
     * ListResourceBundle calls this once to build its key lookup, reading each inner array as a
     * {key, text} pair; a null key or text in any row makes that build throw NullPointerException.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array rather than a copy. Row order does not matter to
        // lookups, since the base class indexes the rows by key.
        return contents_;
    }
}
