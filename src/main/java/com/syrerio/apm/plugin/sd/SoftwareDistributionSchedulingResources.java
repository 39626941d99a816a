/*
 * Supplies the English display labels and error texts for software distribution operations as a
 * java.util.ListResourceBundle. Each public SWD_ constant is a lookup key whose value is its own
 * name, and contents_ pairs each key with its text. getContents hands that table to the
 * ResourceBundle machinery, which loads it into a lookup map on first use. Callers pass a constant
 * to getString or getObject, and texts holding {0} or {1} expect the caller to fill in arguments,
 * for example through java.text.MessageFormat. Declared keys and table rows must stay in step,
 * since a key with no row makes getString throw MissingResourceException.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

	/**
	 * The SoftwareDistributionSchedulingResources class is the resource handler
	 * for Software Distribution.
	 *
	 */

	public class SoftwareDistributionSchedulingResources extends ListResourceBundle {

	    /**
	     * Held as a plain static field, not as a row in contents_, so no bundle lookup ever
	     * returns it; it is also not final, so any class in the program could reassign it.
	     */
	    public static String bin_copyright = "\n\nLicensed Materials - Property of Sample Vendor Ltd. \n5698-SWD \n(C)Copyright Sample Vendor Ltd. 2000, 2004 All Rights Reserved. \n"
	        + "US Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd..\n\n";

	    /**
	     * Key for the top-level feature label. The text is "Software Management", so display text
	     * and key name need not match, and callers must always go through the bundle rather than
	     * derive labels from key names.
	     */
	    public static final String SWD_SOFTWAREDISTRIBUTION = "SWD_SOFTWAREDISTRIBUTION";

	    /**
	     * Operation label keys from here through SWD_DATA_MOVING map to one-word or two-word
	     * display names with no placeholders. Passing extra arguments to MessageFormat for these
	     * is harmless because unused arguments are ignored.
	     */
	    public static final String SWD_INSTALL = "SWD_INSTALL";
	    /**
	     * Displayed as "Uninstall", not "Remove".
	     */
	    public static final String SWD_REMOVE = "SWD_REMOVE";
	    public static final String SWD_ACCEPT = "SWD_ACCEPT";
	    public static final String SWD_COMMIT = "SWD_COMMIT";
	    public static final String SWD_UNDO = "SWD_UNDO";
	    /**
	     * Displayed as "Publish"; the matching SWD_UNLOAD is displayed as "Unpublish".
	     */
	    public static final String SWD_LOAD = "SWD_LOAD";
	    public static final String SWD_UNLOAD = "SWD_UNLOAD";
	    public static final String SWD_SEND = "SWD_SEND";
	    public static final String SWD_RETRIEVE = "SWD_RETRIEVE";
	    public static final String SWD_DELETE = "SWD_DELETE";
	    public static final String SWD_DISTRIBUTE = "SWD_DISTRIBUTE";
        /**
         * Label for the data moving operation; SWD_DM_SP_NOT_EXISTING below reports a missing
         * package for this operation.
         */
        public static final String SWD_DATA_MOVING = "SWD_DATA_MOVING";

	    /**
	     * Generic label for the package object itself rather than an operation.
	     */
	    public static final String SWD_SOFTWAREPACKAGE = "SWD_SOFTWAREPACKAGE";

	    // Resources for exceptions logic
	    public static final String SWD_UNSUPP_OP="SWD_UNSUPP_OP";
	    /**
	     * Text takes one argument, {0}, the operation name; for example, with "Install" it reads
	     * "No parameters have been specified for operation Install."
	     */
	    public static final String SWD_PARAMETERS_NULL="SWD_PARAMETERS_NULL";

	    /**
	     * Reported when the mandatory package name is absent, whereas SWD_SP_INVALID covers a name
	     * that is present but rejected. Neither text takes arguments.
	     */
	    public static final String SWD_SP_MISSING="SWD_SP_MISSING";
	    public static final String SWD_SP_INVALID="SWD_SP_INVALID";
	    /**
	     * Concerns the base package of a delta install, kept separate from the target package
	     * checks above.
	     */
	    public static final String SWD_BASE_SP_INVALID="SWD_BASE_SP_INVALID";

	    /**
	     * This key and the next report a parameter name or value that cannot be read as text;
	     * neither message names the offending parameter.
	     */
	    public static final String SWD_PARM_NAME_NOT_STRING="SWD_PARM_NAME_NOT_STRING";
	    public static final String SWD_PARM_VALUE_NOT_STRING="SWD_PARM_VALUE_NOT_STRING";
	    /**
	     * Takes two arguments in order: {0} the parameter name and {1} the operation. With
	     * "Priority" and "Install", MessageFormat yields: Parameter "Priority" is not valid for
	     * operation Install. The escaped double quotes in the table end up as literal quotes
	     * around the name.
	     */
	    public static final String SWD_UNSUPP_PARM="SWD_UNSUPP_PARM";
	    /**
	     * Unlike the single-value keys below, this reports an inconsistent combination of the
	     * Auto-commit, Transactional and Reboot values taken together.
	     */
	    public static final String SWD_REBOOT_NOT_ALLOWED="SWD_REBOOT_NOT_ALLOWED";
		/**
		 * Combination check between Auto-accept and Undo, as opposed to SWD_INVALID_AUTO_ACCEPT,
		 * which reports a bad single value.
		 */
		public static final String SWD_AUTO_ACCEPT_NOT_ALLOWED="SWD_AUTO_ACCEPT_NOT_ALLOWED";

	    /**
	     * From here through SWD_INVALID_DISPOSABLE each key reports one parameter whose own value
	     * is rejected. The texts take no arguments and name the parameter in words, so adding a
	     * parameter means adding both a key and a row.
	     */
	    public static final String SWD_INVALID_TRANX="SWD_INVALID_TRANX";
	    public static final String SWD_INVALID_REBOOT="SWD_INVALID_REBOOT";
        public static final String SWD_INVALID_UNDO="SWD_INVALID_UNDO";
	    public static final String SWD_INVALID_DIST_MODE="SWD_INVALID_DIST_MODE";
	    public static final String SWD_INVALID_PRIORITY="SWD_INVALID_PRIORITY";
	    /**
	     * Timeout and interval values are reported separately from their units, which have their
	     * own keys starting at SWD_INVALID_SEND_TIMEOUT_UNIT.
	     */
	    public static final String SWD_INVALID_SEND_TIMEOUT="SWD_INVALID_SEND_TIMEOUT";
        public static final String SWD_INVALID_RESULT_TIMEOUT="SWD_INVALID_RESULT_TIMEOUT";
        public static final String SWD_INVALID_NOTIFY_INTERVAL="SWD_INVALID_NOTIFY_INTERVAL";

	    /**
	     * Unit keys pair one-to-one with the value keys for send timeout, result timeout and
	     * notify interval.
	     */
	    public static final String SWD_INVALID_SEND_TIMEOUT_UNIT="SWD_INVALID_SEND_TIMEOUT_UNIT";
        public static final String SWD_INVALID_RESULT_TIMEOUT_UNIT="SWD_INVALID_RESULT_TIMEOUT_UNIT";
        public static final String SWD_INVALID_NOTIFY_INTERVAL_UNIT="SWD_INVALID_NOTIFY_INTERVAL_UNIT";
	    public static final String SWD_INVALID_DEADLINE="SWD_INVALID_DEADLINE";
	    public static final String SWD_INVALID_FORCE="SWD_INVALID_FORCE";
        public static final String SWD_INVALID_WAKE_ON_LAN="SWD_INVALID_WAKE_ON_LAN";
        public static final String SWD_INVALID_MOBILE_HIDDEN="SWD_INVALID_MOBILE_HIDDEN";
        /**
         * Reported when an absolute and a relative deadline are both supplied; the text states
         * that only one of the two is allowed.
         */
        public final static String SWD_ABSOLUTE_AND_RELATIVE_DEADLINE = "SWD_ABSOLUTE_AND_RELATIVE_DEADLINE";

        public static final String SWD_INVALID_ROAM_EP="SWD_INVALID_ROAM_EP";
        public static final String SWD_INVALID_IGNORE="SWD_INVALID_IGNORE";
        public static final String SWD_INVALID_FROM_CD="SWD_INVALID_FROM_CD";
        public static final String SWD_INVALID_FROM_FILESERVER="SWD_INVALID_FROM_FILESERVER";
        public static final String SWD_INVALID_AUTO_ACCEPT="SWD_INVALID_AUTO_ACCEPT";
        public static final String SWD_INVALID_AUTO_COMMIT="SWD_INVALID_AUTO_COMMIT";
	    /**
	     * The From Depot, Disposable, From Fileserver and From CD values are each checked alone
	     * here, while SWD_DATA_SOURCE_INVALID reports a bad combination of them.
	     */
	    public static final String SWD_INVALID_FROM_DEPOT="SWD_INVALID_FROM_DEPOT";
	    public static final String SWD_INVALID_DISPOSABLE="SWD_INVALID_DISPOSABLE";

	    /**
	     * Takes {0}, the operation name, like SWD_PARAMETERS_NULL.
	     */
	    public static final String SWD_TARGET_LIST_NULL="SWD_TARGET_LIST_NULL";

	    /**
	     * Keys from here to SWD_SP_NOT_IMPORTED each take {0}, the operation name, and explain why
	     * that operation cannot run against the named package.
	     */
	    public static final String SWD_SP_NOT_EXISTING="SWD_SP_NOT_EXISTING";
	    public static final String SWD_BASE_SP_NOT_EXISTING="SWD_BASE_SP_NOT_EXISTING";
	    /**
	     * Text says the requested distribution mode does not apply to built packages.
	     */
	    public static final String SWD_DIST_MODE_NOT_ALLOWED="SWD_DIST_MODE_NOT_ALLOWED";
        public static final String SWD_SP_NOT_IMPORTED="SWD_SP_NOT_IMPORTED";

        /**
         * Takes {0}, the operation name; the text does not say which parameter failed.
         */
        public static final String SWD_INVALID_PARMS_FOR_EXEC="SWD_INVALID_PARMS_FOR_EXEC";
	    /**
	     * Takes {0}, the operation, and reports a clash between the requested execution mode and a
	     * package attribute.
	     */
	    public static final String SWD_EXEC_MODE_INVALID="SWD_EXEC_MODE_INVALID";
	    /**
	     * Text ties the package attribute "undoable" to the Transactional parameter value.
	     */
	    public static final String SWD_INVALID_UNDO_TRANX="SWD_INVALID_UNDO_TRANX";
		/**
		 * Takes {0}, the operation name, and points the user to the product log for details.
		 */
		public static final String SWD_OPERATION_FAILED = "SWD_OPERATION_FAILED";
		/**
		 * Covers a missing target or a target of the wrong type, whereas SWD_TARGETS_ALL_INVALID
		 * is for the case where every given target was rejected.
		 */
		public static final String SWD_INVALID_TARGET = "SWD_INVALID_TARGET";
        public static final String SWD_TARGETS_ALL_INVALID = "SWD_TARGETS_ALL_INVALID";
        /**
         * This key and SWD_FILE_NAME_MISSING report absent mandatory parameters. Neither takes
         * arguments.
         */
        public static final String SWD_SOURCE_HOST_MISSING = "SWD_SOURCE_HOST_MISSING";
        public static final String SWD_FILE_NAME_MISSING = "SWD_FILE_NAME_MISSING";
        public static final String SWD_DM_SP_NOT_EXISTING="SWD_DM_SP_NOT_EXISTING";
        /**
         * The source host keys report an origin that is either undefined or of a type the
         * operation does not accept.
         */
        public static final String SWD_INVALID_SOURCE_HOST = "SWD_INVALID_SOURCE_HOST";
        public static final String SWD_INVALID_EP_SOURCE_HOST = "SWD_INVALID_EP_SOURCE_HOST";

        /**
         * Keys for the code page translation and recursive flags, followed by two keys for
         * software dependency entries, one for a bad package name and one for a bad dependency
         * type.
         */
        public static final String SWD_INVALID_CODE_PAGE_TX="SWD_INVALID_CODE_PAGE_TX";
	    public static final String SWD_INVALID_RECURSIVE_TX="SWD_INVALID_RECURSIVE_TX";
	    public static final String SWD_INVALID_SW_DEP_SPEC="SWD_INVALID_SW_DEP_SPEC";
	    public static final String SWD_INVALID_SW_DEP="SWD_INVALID_SW_DEP";

        /**
         * These three keys cover control commands sent to the distribution manager: it was not
         * found, the command raised an exception, or its interface failed to launch.
         */
        public static final String SWD_DIST_MGR_NOT_FOUND="SWD_DIST_MGR_NOT_FOUND";
        public static final String SWD_DIST_MGR_CMD_FAILED="SWD_DIST_MGR_CMD_FAILED";
        public static final String SWD_NO_MDIST_GUI="SWD_NO_MDIST_GUI";
        public static final String SWD_DATA_SOURCE_INVALID ="SWD_DATA_SOURCE_INVALID";
        /**
         * The mandatory and escalate date keys report bad single dates. SWD_MISMATCH_DATE_MESSAGE
         * reports that the count of messages differs from the count of dates, so those two lists
         * are expected to have equal length.
         */
        public static final String SWD_INVALID_MANDATORY_DATE ="SWD_INVALID_MANDATORY_DATE";
        public static final String SWD_INVALID_ESCALATE_DATE ="SWD_INVALID_ESCALATE_DATE";
        public static final String SWD_MISMATCH_DATE_MESSAGE ="SWD_MISMATCH_DATE_MESSAGE";
        public static final String SWD_INVALID_DEPENDENCY_CHECK="SWD_INVALID_DEPENDENCY_CHECK";

        /**
         * The row for this key names the parameter as "Default Deadline" in its text.
         */
        public static final String SWD_INVALID_RELATIVE_DEADLINE="SWD_INVALID_RELATIVE_DEADLINE";
        public static final String SWD_INVALID_FORCE_MANDATORY="SWD_INVALID_FORCE_MANDATORY";

        /**
         * Text carries no operation name, so callers cannot add context to it through arguments.
         */
        public static final String SWD_UNAUTHORIZED="SWD_UNAUTHORIZED";
        /**
         * Takes {0}, the software package name, shown in quotes. The companion key
         * SWD_INVALID_LENIENT_DISTRIBUTION reports a bad value for the lenient distribution flag
         * itself.
         */
        public static final String SWD_NO_LENIENT_ATTRIBUTE="SWD_NO_LENIENT_ATTRIBUTE";
        public static final String SWD_INVALID_LENIENT_DISTRIBUTION="SWD_INVALID_LENIENT_DISTRIBUTION";

		/**
		 * Both keys report trouble reaching the resource manager object: first that it cannot be
		 * obtained, then that retrieving target information from it failed.
		 */
		public static final String SWD_NO_TRM="SWD_NO_TRM";
		public static final String SWD_TRM_FAILURE="SWD_TRM_FAILURE";
		
		/**
		 * User notification and transport keys through SWD_INVALID_RETRY_UNICAST each report one
		 * rejected parameter value. The default timeout again has separate value and unit keys.
		 */
		public static final String SWD_INVALID_ENABLE_NOTIFICATION="SWD_INVALID_ENABLE_NOTIFICATION";
		public static final String SWD_INVALID_ALLOW_DEFER="SWD_INVALID_ALLOW_DEFER";
		public static final String SWD_INVALID_ALLOW_REJECT="SWD_INVALID_ALLOW_REJECT";
		public static final String SWD_INVALID_DEFAULT_ACTION="SWD_INVALID_DEFAULT_ACTION";
		public static final String SWD_INVALID_DEFAULT_TIMEOUT="SWD_INVALID_DEFAULT_TIMEOUT";
		public static final String SWD_INVALID_DEFAULT_TIMEOUT_UNIT="SWD_INVALID_DEFAULT_TIMEOUT_UNIT";
		public static final String SWD_INVALID_ENABLE_MULTICAST="SWD_INVALID_ENABLE_MULTICAST";
		public static final String SWD_INVALID_RETRY_UNICAST="SWD_INVALID_RETRY_UNICAST";
		
		public static final String SWD_MIDST2_RIM_NOT_FOUND="SWD_MIDST2_RIM_NOT_FOUND";
		/**
		 * Generic validation failure with no argument, for use when no more specific key applies.
		 */
		public static final String SWD_FAILED_CHECKS="SWD_FAILED_CHECKS";
		/**
		 * Takes {0}, the parameter name, shown in quotes, so it can stand in for any parameter
		 * that has no dedicated key.
		 */
		public static final String SWD_INVALID_PARAMETER_VALUE="SWD_INVALID_PARAMETER_VALUE";
		/**
		 * Text asks the user to check that the resource is managed and that a default policy
		 * exists at policy region level.
		 */
		public static final String SWD_NO_VALID_POLICY_REGION="SWD_NO_VALID_POLICY_REGION";

		/**
		 * Each of these three keys names its parameter literally in the text, as CLType,
		 * CLMaxLoginAllowed and CLDisableShutdown.
		 */
		public static final String SWD_INVALID_DP_TYPE="SWD_INVALID_DP_TYPE";
		/**
		 * Its text states the accepted range: values of -1 or greater, so -1 passes and -2 is
		 * rejected.
		 */
		public static final String SWD_INVALID_DP_MAX_LOGIN_ALLOWED="SWD_INVALID_DP_MAX_LOGIN_ALLOWED";
		public static final String SWD_INVALID_DP_SHUTDOWN_DISABLED="SWD_INVALID_DP_SHUTDOWN_DISABLED";
		
		
	    /**
	     * Returns the shared static table itself each time. ResourceBundle reads it when the
	     * bundle first loads its lookup map, so later changes to the array's rows would not
	     * reliably reach lookups.
	     */
	    public Object[][] getContents() {
	        return contents_;
	    }

	    /**
	     * Each row is a two-element pair of key and then text; row order does not affect lookup.
	     * ListResourceBundle throws NullPointerException if any key or value is null when loading
	     * the table, and a repeated key keeps only one of its texts. The texts contain no
	     * apostrophes, which matters because MessageFormat treats a single quote as the start of
	     * quoted text, so any added apostrophe must be doubled if the text is formatted.
	     */
	    private static final Object[][] contents_ = { 
	        {SWD_SOFTWAREDISTRIBUTION,"Software Management"},

	        {SWD_INSTALL,"Install"},
	        {SWD_REMOVE,"Uninstall"},
	        {SWD_ACCEPT,"Accept"},
	        {SWD_COMMIT,"Commit"},
	        {SWD_UNDO,"Undo"},
	        {SWD_LOAD,"Publish"},
	        {SWD_UNLOAD,"Unpublish"},
	        {SWD_SEND,"Send"},
	        {SWD_RETRIEVE,"Retrieve"},
	        {SWD_DELETE,"Delete"},
	        {SWD_DISTRIBUTE,"Distribute"},
            {SWD_DATA_MOVING,"Data Moving"},

	        {SWD_SOFTWAREPACKAGE,"Software Package"},

	        // Resources for exceptions logic
	        {SWD_UNSUPP_OP,"The requested operation \"{0}\" is not supported by Software Distribution"},
	        {SWD_PARAMETERS_NULL,"No parameters have been specified for operation {0}."},
	        {SWD_TARGET_LIST_NULL,"No target list has been specified for operation {0}."},

	        {SWD_SP_MISSING,"Mandatory parameter Software Package name has not been specified"},
	        {SWD_SP_INVALID,"Software Package name is not valid."},
	        {SWD_BASE_SP_INVALID,"Base Software Package name for delta install is not valid."},

	        {SWD_EXEC_MODE_INVALID,"The execution mode specified for operation \"{0}\" is inconsistent with the package attribute."},
	        {SWD_SP_NOT_EXISTING,"Operation {0} cannot be executed because the specified software package does not exist."},
	        {SWD_BASE_SP_NOT_EXISTING,"Operation {0} cannot be executed because the Base Package specified for delta install does not exist."},
			{SWD_DM_SP_NOT_EXISTING,"Operation {0} cannot be executed because the software package for Data Moving does not exist."},
	        {SWD_DIST_MODE_NOT_ALLOWED,"Operation {0} cannot be executed because the requested distribution mode does not apply to built software packages."},
            {SWD_SP_NOT_IMPORTED,"Operation {0} cannot be executed because the specified software package has not been imported."},

	        {SWD_PARM_NAME_NOT_STRING,"Parameter name cannot be read."},
	        {SWD_PARM_VALUE_NOT_STRING,"Parameter value cannot be read."},
	        {SWD_UNSUPP_PARM,"Parameter \"{0}\" is not valid for operation {1}."},
	        {SWD_REBOOT_NOT_ALLOWED,"Values for Auto-commit, Transactional and Reboot parameters are not consistent."},
			{SWD_AUTO_ACCEPT_NOT_ALLOWED,"Values for Auto-accept and Undo parameters are not consistent."},

	        {SWD_INVALID_TRANX,"The value specified for the Transactional parameter is no valid."},
	        {SWD_INVALID_UNDO_TRANX,"The value of package attribute \"undoable\" is inconsistent with the value of the Transactional parameter."},
	        {SWD_INVALID_REBOOT,"The value specified for the Reboot parameter is not valid."},
            {SWD_INVALID_UNDO,"The value specified for the Undo parameter is not valid."},
	        {SWD_INVALID_DIST_MODE,"The value specified for the Distribution Mode parameter is not valid."},
	        {SWD_INVALID_PRIORITY,"The value specified for the Priority parameter is not valid."},
	        {SWD_INVALID_SEND_TIMEOUT,"The value specified for the Send Timeout parameter is not valid."},
            {SWD_INVALID_RESULT_TIMEOUT,"The value specified for the Result Timeout parameter is not valid."},
            {SWD_INVALID_NOTIFY_INTERVAL,"The value specified for the Notify Interval parameter is  not valid."},

	        {SWD_INVALID_SEND_TIMEOUT_UNIT,"The value specified for the Send Timeout Unit parameter is not valid."},
            {SWD_INVALID_RESULT_TIMEOUT_UNIT,"The value specified for the Result Timeout Unit parameter is not valid."},
            {SWD_INVALID_NOTIFY_INTERVAL_UNIT,"The value specified for the Notify Interval Unit parameter is not valid."},
	        {SWD_INVALID_DEADLINE,"The value specified for the Deadline parameter is not valid."},
	        {SWD_INVALID_FORCE,"The value specified for the Force parameter is not valid."},
            {SWD_INVALID_IGNORE,"The value specified for the Ignore parameter is not valid."},
            {SWD_INVALID_WAKE_ON_LAN,"The value specified for the Wake On Lan parameter is not valid."},

	        {SWD_INVALID_ROAM_EP,"The value specified for the Roaming EP parameter is not valid."},
            {SWD_INVALID_FROM_CD,"The value specified for the From CD parameter is not valid."},
            {SWD_INVALID_FROM_FILESERVER,"The value specified for the From Fileserver parameter is not valid."},
	        {SWD_INVALID_AUTO_ACCEPT,"The value specified for the Auto-accept parameter is not valid."},
            {SWD_INVALID_AUTO_COMMIT,"The value specified for the Auto-commit parameter is not valid."},
			{SWD_INVALID_FROM_DEPOT,"The value specified for the From Depot parameter is not valid."},
			{SWD_INVALID_DISPOSABLE,"The value specified for the Disposable parameter is not valid."},

            {SWD_INVALID_PARMS_FOR_EXEC,"The parameters specified to execute operation {0} are not valid."},
			{SWD_OPERATION_FAILED,"Operation \"{0}\" failed. See the Software Distribution log for more information."},
			{SWD_INVALID_TARGET,"No target has been specified or the specified type does not match the operation requirements."},
			{SWD_INVALID_SW_DEP,"A Software Dependency has been specified with a software package name that is not valid."},
			{SWD_INVALID_SW_DEP_SPEC,"A Software Dependency has been specified with a type that is not valid."},

            {SWD_INVALID_CODE_PAGE_TX,"The value specified for the Code Page Translation parameter is not valid."},
            {SWD_INVALID_RECURSIVE_TX,"The value specified for the Recursive parameter is not valid."},
            {SWD_INVALID_SOURCE_HOST,"The specified SourceHost Origin Host is not defined or its type does not match the type required by the operation."},
            {SWD_INVALID_EP_SOURCE_HOST,"The specified EndPoint Origin Data is not defined or its type does not match the type required by the operation."},
            {SWD_TARGETS_ALL_INVALID,"None of the specified targets is valid for the requested operation."},
            {SWD_SOURCE_HOST_MISSING,"The mandatory parameter Origin Host has not been specified."},
            {SWD_FILE_NAME_MISSING,"The mandatory parameter File Name has not been specified."},

            {SWD_DIST_MGR_NOT_FOUND,"The requested control command was not executed because the Distribution Manager could not be found."},
            {SWD_DIST_MGR_CMD_FAILED,"The Distribution Manager returned an exception while executing the requested control command."},
            {SWD_NO_MDIST_GUI,"An error occurred while the Distribution Manager interface was being launched."},
			{SWD_DATA_SOURCE_INVALID,"The combination of parameters From Depot, Disposable, From FileServer, FromCD is invalid."},
			{SWD_INVALID_MANDATORY_DATE,"The value specified for the Mandatory Date parameter is not valid."},
			{SWD_INVALID_ESCALATE_DATE,"The value specified for the Escalate Date parameter is not valid."},
			{SWD_MISMATCH_DATE_MESSAGE,"The number of messages is different from the number of the dates."},
			{SWD_INVALID_DEPENDENCY_CHECK,"The value specified for the Dependency Check parameter is not valid."},
	        {SWD_INVALID_RELATIVE_DEADLINE,"The value specified for the Default Deadline parameter is not valid."},
	        {SWD_INVALID_FORCE_MANDATORY,"The value specified for the Force Mandatory parameter is not valid"},
			{SWD_UNAUTHORIZED,"The user is not authorized to execute the operation."},

			{SWD_NO_LENIENT_ATTRIBUTE,"One or more targets are not currently subscribers of profile manager containing the software package \"{0}\"."},
			{SWD_INVALID_LENIENT_DISTRIBUTION,"The value specified for the Lenient Distribution parameter is not valid."},
            {SWD_INVALID_MOBILE_HIDDEN,"The value specified for the Mobile Hidden parameter is not valid."},
            {SWD_ABSOLUTE_AND_RELATIVE_DEADLINE, "You cannot specify both relative and absolute deadlines. Only one value is allowed."},

			{SWD_NO_TRM,"Activity Planner is unable to get the ResourceManager object. Verify whether Resource Manager is correctly installed."},
			{SWD_TRM_FAILURE,"An error occurred while Activity Planner was retrieving target information from Resource Manager. Verify whether Resource Manager is correctly installed."},
			
            {SWD_INVALID_ENABLE_NOTIFICATION,"The value specified for the Enable Notification parameter is not valid."},
            {SWD_INVALID_ALLOW_DEFER,"The value specified for the Allow Defer parameter is not valid."},
            {SWD_INVALID_ALLOW_REJECT,"The value specified for the Allow Reject parameter is not valid."},
            {SWD_INVALID_DEFAULT_ACTION,"The value specified for the Default Action parameter is not valid."},
            {SWD_INVALID_DEFAULT_TIMEOUT,"The value specified for the Default Timeout parameter is not valid."},
            {SWD_INVALID_DEFAULT_TIMEOUT_UNIT,"The value specified for the Default Timeout Unit parameter is not valid."},
            {SWD_INVALID_ENABLE_MULTICAST,"The value specified for the Enable Multicast parameter is not valid."},
            {SWD_INVALID_RETRY_UNICAST,"The value specified for the Retry Unicast parameter is not valid."},
            
            {SWD_MIDST2_RIM_NOT_FOUND,"The MDist2 RIM object does not exist. The operation cannot be performed."},
            {SWD_FAILED_CHECKS,"The requested operation is not executed due to a validation failure."},
            {SWD_INVALID_PARAMETER_VALUE,"The value specified for the parameter \"{0}\" is not valid."},
            {SWD_NO_VALID_POLICY_REGION,"No valid PolicyRegion object was found for the ResourceGroup resource. Verify whether this resource is managed and whether a dedicated default policy is defined at policy region level."},
            
            {SWD_INVALID_DP_TYPE,"The value specified for the parameter \"CLType\" is not valid."},
            {SWD_INVALID_DP_MAX_LOGIN_ALLOWED,"The value specified for the parameter \"CLMaxLoginAllowed\" is not valid. The value must be greater or equal to -1"},
            {SWD_INVALID_DP_SHUTDOWN_DISABLED,"The value specified for the parameter \"CLDisableShutdown\" is not valid."},
	        
	    };
}
