/*
 * Supplies the German labels and error texts of the software distribution plugin as a
 * ListResourceBundle. Each public String constant is a lookup key whose value is its own field
 * name, and contents_ pairs each of these keys with one German text. ResourceBundle.getBundle
 * picks this class for a German locale by its _de suffix, and getString then resolves keys through
 * the array returned by getContents. Several texts carry numbered placeholders such as {0}, so
 * callers must pass the operation or parameter name in the order the text expects.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/***********************************************************************
* German resources of the software distribution plugin
***********************************************************************/
public class SoftwareDistributionSchedulingResources_de extends
		ListResourceBundle {
	/**
	 * This string is not a row in contents_, so no getString or getObject call on this bundle
	 * returns it. It is also not final, so any class can reassign the shared value.
	 */
	static public String bin_copyright = "\n\nLicensed Materials - Property of Acme Vendor \n0000-XXX \n(C)Copyright Acme Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n\n";

	/***********************************************************************
	 * The constants identifying this plugin
	 ***********************************************************************/
	public static final String SWD_SOFTWAREDISTRIBUTION = "SWD_SOFTWAREDISTRIBUTION";

	/***********************************************************************
	 * The constants identifying the plugin operation
	 ***********************************************************************/
	public static final String SWD_INSTALL = "SWD_INSTALL";

	/**
	 * Like every key here, the value equals the field name, so the constant and the literal
	 * "SWD_REMOVE" find the same row; the German label is Entfernen.
	 */
	public static final String SWD_REMOVE = "SWD_REMOVE";

	/**
	 * Maps to the label Akzeptieren, which has no placeholder and can be shown exactly as
	 * returned.
	 */
	public static final String SWD_ACCEPT = "SWD_ACCEPT";

	public static final String SWD_COMMIT = "SWD_COMMIT";

	public static final String SWD_UNDO = "SWD_UNDO";

	public static final String SWD_LOAD = "SWD_LOAD";

	/**
	 * Maps to Herunterladen, which is a different word from the Laden label of SWD_LOAD, so the
	 * two keys must not be swapped.
	 */
	public static final String SWD_UNLOAD = "SWD_UNLOAD";

	public static final String SWD_SEND = "SWD_SEND";

	public static final String SWD_RETRIEVE = "SWD_RETRIEVE";

	public static final String SWD_DELETE = "SWD_DELETE";

	/**
	 * Maps to Datenverschiebung; the SWD_DM_SP_NOT_EXISTING text uses the same word, so keep both
	 * in step when retranslating.
	 */
	public static final String SWD_DATA_MOVING = "SWD_DATA_MOVING";

	/***********************************************************************
	 * The label for the plugin
	 ***********************************************************************/
	public static final String SWD_SOFTWAREPACKAGE = "SWD_SOFTWAREPACKAGE";

	/***********************************************************************
	 * The message keys
	 ***********************************************************************/
	public static final String SWD_UNSUPP_OP = "SWD_UNSUPP_OP";

	/**
	 * The text takes one argument, the operation name, in slot {0}.
	 */
	public static final String SWD_PARAMETERS_NULL = "SWD_PARAMETERS_NULL";

	/**
	 * Fixed sentence with no placeholder, stating that the package name is a mandatory parameter.
	 */
	public static final String SWD_SP_MISSING = "SWD_SP_MISSING";

	public static final String SWD_SP_INVALID = "SWD_SP_INVALID";

	/**
	 * Fixed text about the base package of a delta install; unlike SWD_BASE_SP_NOT_EXISTING, it
	 * inserts no operation name.
	 */
	public static final String SWD_BASE_SP_INVALID = "SWD_BASE_SP_INVALID";

	/**
	 * This key and SWD_PARM_VALUE_NOT_STRING both map to fixed sentences with no arguments, one
	 * for an unreadable name and one for an unreadable value.
	 */
	public static final String SWD_PARM_NAME_NOT_STRING = "SWD_PARM_NAME_NOT_STRING";

	public static final String SWD_PARM_VALUE_NOT_STRING = "SWD_PARM_VALUE_NOT_STRING";

	/**
	 * The text takes two arguments in order: {0} is the parameter name, shown in quotes, and {1}
	 * is the operation. Swapping them produces a misleading sentence.
	 */
	public static final String SWD_UNSUPP_PARM = "SWD_UNSUPP_PARM";

	/**
	 * The text names AUTO_COMMIT, TRANX and REBOOT literally, so renaming any of those parameters
	 * means editing this text too.
	 */
	public static final String SWD_REBOOT_NOT_ALLOWED = "SWD_REBOOT_NOT_ALLOWED";

	/**
	 * The text spells the first parameter AUTO-ACCEPT with a hyphen and names UNDO; it takes no
	 * arguments.
	 */
	public static final String SWD_AUTO_ACCEPT_NOT_ALLOWED = "SWD_AUTO_ACCEPT_NOT_ALLOWED";

	/**
	 * Fixed text for a bad TRANX value; SWD_INVALID_UNDO_TRANX covers a TRANX value that clashes
	 * with the package attribute.
	 */
	public static final String SWD_INVALID_TRANX = "SWD_INVALID_TRANX";

	public static final String SWD_INVALID_REBOOT = "SWD_INVALID_REBOOT";

	public static final String SWD_INVALID_UNDO = "SWD_INVALID_UNDO";

	/**
	 * Like most INVALID_ keys, the text gives the English parameter name in quotes with a German
	 * gloss in brackets and takes no arguments.
	 */
	public static final String SWD_INVALID_DIST_MODE = "SWD_INVALID_DIST_MODE";

	public static final String SWD_INVALID_PRIORITY = "SWD_INVALID_PRIORITY";

	/**
	 * This key and the next two each map to one of three separate timeout or interval texts, so
	 * each parameter can be reported on its own.
	 */
	public static final String SWD_INVALID_SEND_TIMEOUT = "SWD_INVALID_SEND_TIMEOUT";

	public static final String SWD_INVALID_RESULT_TIMEOUT = "SWD_INVALID_RESULT_TIMEOUT";

	public static final String SWD_INVALID_NOTIFY_INTERVAL = "SWD_INVALID_NOTIFY_INTERVAL";

	/**
	 * The three *_UNIT texts name the parameter in upper case with no German gloss, so those texts
	 * must follow any rename of the parameter.
	 */
	public static final String SWD_INVALID_SEND_TIMEOUT_UNIT = "SWD_INVALID_SEND_TIMEOUT_UNIT";

	public static final String SWD_INVALID_RESULT_TIMEOUT_UNIT = "SWD_INVALID_RESULT_TIMEOUT_UNIT";

	public static final String SWD_INVALID_NOTIFY_INTERVAL_UNIT = "SWD_INVALID_NOTIFY_INTERVAL_UNIT";

	/**
	 * The text names DEADLINE in upper case; a clash between absolute and relative deadlines has
	 * its own key, SWD_ABSOLUTE_AND_RELATIVE_DEADLINE.
	 */
	public static final String SWD_INVALID_DEADLINE = "SWD_INVALID_DEADLINE";

	public static final String SWD_INVALID_FORCE = "SWD_INVALID_FORCE";

	public static final String SWD_INVALID_WAKE_ON_LAN = "SWD_INVALID_WAKE_ON_LAN";

	public static final String SWD_INVALID_MOBILE_HIDDEN = "SWD_INVALID_MOBILE_HIDDEN";

	/**
	 * Fixed text stating that only one of a relative and an absolute deadline may be given.
	 */
	public static final String SWD_ABSOLUTE_AND_RELATIVE_DEADLINE = "SWD_ABSOLUTE_AND_RELATIVE_DEADLINE";

	public static final String SWD_INVALID_ROAM_EP = "SWD_INVALID_ROAM_EP";

	public static final String SWD_INVALID_IGNORE = "SWD_INVALID_IGNORE";

	/**
	 * This key and the next four report one bad data-source flag each; a bad combination of From
	 * Depot, Disposable, From FileServer and FromCD maps to SWD_DATA_SOURCE_INVALID instead.
	 */
	public static final String SWD_INVALID_FROM_CD = "SWD_INVALID_FROM_CD";

	public static final String SWD_INVALID_FROM_FILESERVER = "SWD_INVALID_FROM_FILESERVER";

	public static final String SWD_INVALID_AUTO_ACCEPT = "SWD_INVALID_AUTO_ACCEPT";

	public static final String SWD_INVALID_AUTO_COMMIT = "SWD_INVALID_AUTO_COMMIT";

	public static final String SWD_INVALID_FROM_DEPOT = "SWD_INVALID_FROM_DEPOT";

	public static final String SWD_INVALID_DISPOSABLE = "SWD_INVALID_DISPOSABLE";

	/**
	 * The text takes the operation name as {0}, as SWD_PARAMETERS_NULL does.
	 */
	public static final String SWD_TARGET_LIST_NULL = "SWD_TARGET_LIST_NULL";

	/**
	 * This key and SWD_BASE_SP_NOT_EXISTING, SWD_DM_SP_NOT_EXISTING, SWD_DIST_MODE_NOT_ALLOWED and
	 * SWD_SP_NOT_IMPORTED all begin with "Operation {0}", so each needs exactly one argument.
	 */
	public static final String SWD_SP_NOT_EXISTING = "SWD_SP_NOT_EXISTING";

	public static final String SWD_BASE_SP_NOT_EXISTING = "SWD_BASE_SP_NOT_EXISTING";

	public static final String SWD_DIST_MODE_NOT_ALLOWED = "SWD_DIST_MODE_NOT_ALLOWED";

	public static final String SWD_SP_NOT_IMPORTED = "SWD_SP_NOT_IMPORTED";

	/**
	 * The text takes the operation name as {0}; it covers the parameter set as a whole, while
	 * single parameters have their own keys.
	 */
	public static final String SWD_INVALID_PARMS_FOR_EXEC = "SWD_INVALID_PARMS_FOR_EXEC";

	/**
	 * The text quotes the operation name from {0} and states that the execution mode does not fit
	 * the package attribute.
	 */
	public static final String SWD_EXEC_MODE_INVALID = "SWD_EXEC_MODE_INVALID";

	/**
	 * The text names the TRANX parameter and the package attribute widerrufbar; it takes no
	 * arguments.
	 */
	public static final String SWD_INVALID_UNDO_TRANX = "SWD_INVALID_UNDO_TRANX";

	/**
	 * The text quotes the operation name from {0} and sends the reader to the Software
	 * Distribution log.
	 */
	public static final String SWD_OPERATION_FAILED = "SWD_OPERATION_FAILED";

	/**
	 * This key covers a missing or wrongly typed target; SWD_TARGETS_ALL_INVALID covers the case
	 * where none of the given targets is valid.
	 */
	public static final String SWD_INVALID_TARGET = "SWD_INVALID_TARGET";

	public static final String SWD_TARGETS_ALL_INVALID = "SWD_TARGETS_ALL_INVALID";

	/**
	 * Fixed text stating that the source host is a mandatory parameter.
	 */
	public static final String SWD_SOURCE_HOST_MISSING = "SWD_SOURCE_HOST_MISSING";

	public static final String SWD_DM_SP_NOT_EXISTING = "SWD_DM_SP_NOT_EXISTING";

	/**
	 * This key, SWD_INVALID_EP_SOURCE_HOST and SWD_INVALID_DM_SOURCE_HOST each state that the host
	 * is undefined or of the wrong kind for the operation.
	 */
	public static final String SWD_INVALID_SOURCE_HOST = "SWD_INVALID_SOURCE_HOST";

	public static final String SWD_INVALID_EP_SOURCE_HOST = "SWD_INVALID_EP_SOURCE_HOST";

	public static final String SWD_INVALID_DM_SOURCE_HOST = "SWD_INVALID_DM_SOURCE_HOST";

	public static final String SWD_INVALID_CODE_PAGE_TX = "SWD_INVALID_CODE_PAGE_TX";

	public static final String SWD_INVALID_RECURSIVE_TX = "SWD_INVALID_RECURSIVE_TX";

	/**
	 * This key's text is about the kind of dependency (Art), while SWD_INVALID_SW_DEP's text is
	 * about the package name in it.
	 */
	public static final String SWD_INVALID_SW_DEP_SPEC = "SWD_INVALID_SW_DEP_SPEC";

	public static final String SWD_INVALID_SW_DEP = "SWD_INVALID_SW_DEP";

	/**
	 * This key covers a distribution manager that cannot be found, while SWD_DIST_MGR_CMD_FAILED
	 * covers one that reports an exception while running the command.
	 */
	public static final String SWD_DIST_MGR_NOT_FOUND = "SWD_DIST_MGR_NOT_FOUND";

	public static final String SWD_DIST_MGR_CMD_FAILED = "SWD_DIST_MGR_CMD_FAILED";

	public static final String SWD_NO_MDIST_GUI = "SWD_NO_MDIST_GUI";

	public static final String SWD_DATA_SOURCE_INVALID = "SWD_DATA_SOURCE_INVALID";

	public static final String SWD_INVALID_MANDATORY_DATE = "SWD_INVALID_MANDATORY_DATE";

	public static final String SWD_INVALID_ESCALATE_DATE = "SWD_INVALID_ESCALATE_DATE";

	/**
	 * The text states that the number of messages and the number of dates must match.
	 */
	public static final String SWD_MISMATCH_DATE_MESSAGE = "SWD_MISMATCH_DATE_MESSAGE";

	public static final String SWD_INVALID_DEPENDENCY_CHECK = "SWD_INVALID_DEPENDENCY_CHECK";

	/**
	 * The text names the parameter DEFAULT_DEADLINE, so that name is what the user sees for this
	 * key.
	 */
	public static final String SWD_INVALID_RELATIVE_DEADLINE = "SWD_INVALID_RELATIVE_DEADLINE";

	public static final String SWD_INVALID_FORCE_MANDATORY = "SWD_INVALID_FORCE_MANDATORY";

	/**
	 * Fixed text without arguments, stating that the user may not run the operation.
	 */
	public static final String SWD_UNAUTHORIZED = "SWD_UNAUTHORIZED";

	/**
	 * The text puts the software package name, in quotes, into slot {0}.
	 */
	public static final String SWD_NO_LENIENT_ATTRIBUTE = "SWD_NO_LENIENT_ATTRIBUTE";

	public static final String SWD_INVALID_LENIENT_DISTRIBUTION = "SWD_INVALID_LENIENT_DISTRIBUTION";

	/**
	 * Both resource-manager texts, this one and SWD_TRM_FAILURE, end by asking the user to check
	 * that the resource manager is installed correctly.
	 */
	public static final String SWD_NO_TRM = "SWD_NO_TRM";

	public static final String SWD_TRM_FAILURE = "SWD_TRM_FAILURE";

	/**
	 * The notification keys from here through SWD_INVALID_DEFAULT_TIMEOUT_UNIT name their
	 * parameters in upper case and take no arguments.
	 */
	public static final String SWD_INVALID_ENABLE_NOTIFICATION = "SWD_INVALID_ENABLE_NOTIFICATION";

	public static final String SWD_INVALID_ALLOW_DEFER = "SWD_INVALID_ALLOW_DEFER";

	public static final String SWD_INVALID_ALLOW_REJECT = "SWD_INVALID_ALLOW_REJECT";

	public static final String SWD_INVALID_DEFAULT_ACTION = "SWD_INVALID_DEFAULT_ACTION";

	public static final String SWD_INVALID_DEFAULT_TIMEOUT = "SWD_INVALID_DEFAULT_TIMEOUT";

	public static final String SWD_INVALID_DEFAULT_TIMEOUT_UNIT = "SWD_INVALID_DEFAULT_TIMEOUT_UNIT";

	/**
	 * The multicast and unicast-retry texts are fixed sentences that name their parameters in
	 * upper case.
	 */
	public static final String SWD_INVALID_ENABLE_MULTICAST = "SWD_INVALID_ENABLE_MULTICAST";

	public static final String SWD_INVALID_RETRY_UNICAST = "SWD_INVALID_RETRY_UNICAST";

	/**
	 * Fixed text with no placeholder; it ends with a trailing space, which is returned as is.
	 */
	public static final String SWD_MIDST2_RIM_NOT_FOUND = "SWD_MIDST2_RIM_NOT_FOUND";

	/**
	 * Fixed text stating that the operation is not run because a validity check failed.
	 */
	public static final String SWD_FAILED_CHECKS = "SWD_FAILED_CHECKS";

	/**
	 * Generic text that puts the parameter name, in quotes, into slot {0}; specific INVALID_ keys
	 * need no argument.
	 */
	public static final String SWD_INVALID_PARAMETER_VALUE = "SWD_INVALID_PARAMETER_VALUE";

	/**
	 * The text names the ResourceGroup resource and asks the user to check that a default policy
	 * is defined for the policy region.
	 */
	public static final String SWD_NO_VALID_POLICY_REGION = "SWD_NO_VALID_POLICY_REGION";

	public static final String SWD_INVALID_DP_TYPE = "SWD_INVALID_DP_TYPE";

	/**
	 * The text states the lower bound -1, so -1 and 0 fit it and -2 does not; if the accepted
	 * range changes, this text must change with it.
	 */
	public static final String SWD_INVALID_DP_MAX_LOGIN_ALLOWED = "SWD_INVALID_DP_MAX_LOGIN_ALLOWED";

	/**
	 * The three CL texts quote the parameter names CLType, CLMaxLoginAllowed and CLDisableShutdown
	 * exactly, with no German gloss.
	 */
	public static final String SWD_INVALID_DP_SHUTDOWN_DISABLED = "SWD_INVALID_DP_SHUTDOWN_DISABLED";

	// the get method returns the translated prompts in the object arrays
	public Object[][] getContents() {
		// Returns the shared static array itself. ListResourceBundle calls this method when it
		// first builds its lookup map and then answers later lookups from that map. A null key or
		// value makes that load throw NullPointerException, and with duplicate keys the later row
		// wins.
		return contents_;
	}

	/**
	 * Each row is {key, German text}, and every constant declared above appears here once. Row
	 * order differs from the declaration order, which is harmless because lookups go by key alone.
	 */
	private static final Object[][] contents_ = {
			{ SWD_SOFTWAREDISTRIBUTION, "Software Distribution" },

			{ SWD_INSTALL, "Installieren" }, { SWD_REMOVE, "Entfernen" },
			{ SWD_ACCEPT, "Akzeptieren" }, { SWD_COMMIT, "Festschreiben" },
			{ SWD_UNDO, "R\u00fcckg\u00e4ngig" }, { SWD_LOAD, "Laden" },
			{ SWD_UNLOAD, "Herunterladen" }, { SWD_SEND, "Senden" },
			{ SWD_RETRIEVE, "Abrufen" }, { SWD_DELETE, "L\u00f6schen" },
			{ SWD_DATA_MOVING, "Datenverschiebung" },

			{ SWD_SOFTWAREPACKAGE, "Softwarepaket " },

			{
					SWD_UNSUPP_OP,
					"Die angeforderte Operation \"{0}\" wird von Software Distribution nicht unterst\u00fctzt" },

			{ SWD_PARAMETERS_NULL,
					"F\u00fcr Operation {0} wurden keine Parameter angegeben." },

			{ SWD_TARGET_LIST_NULL,
					"F\u00fcr Operation {0} wurde keine Zielliste angegeben." },

			{
					SWD_SP_MISSING,
					"Der Name des Softwarepakets als obligatorischer Parameter wurde nicht angegeben." },

			{ SWD_SP_INVALID, "Der Name des Softwarepakets ist ung\u00fcltig." },

			{
					SWD_BASE_SP_INVALID,
					"Der Name des Basissoftwarepakets f\u00fcr die Delta-Installation ist nicht g\u00fcltig." },

			{
					SWD_EXEC_MODE_INVALID,
					"Der f\u00fcr die Operation \"{0}\" angegebene Ausf\u00fchrungsmodus passt nicht zu dem Paketattribut." },

			{
					SWD_SP_NOT_EXISTING,
					"Operation {0} kann nicht ausgef\u00fchrt werden, da das angegebene Softwarepaket nicht vorhanden ist." },

			{
					SWD_BASE_SP_NOT_EXISTING,
					"Operation {0} kann nicht ausgef\u00fchrt werden, da das f\u00fcr die Delta-Installation angegebene Basispaket nicht vorhanden ist." },

			{
					SWD_DM_SP_NOT_EXISTING,
					"Operation {0} kann nicht ausgef\u00fchrt werden, da das Softwarepaket f\u00fcr die Datenverschiebung nicht vorhanden ist." },

			{
					SWD_DIST_MODE_NOT_ALLOWED,
					"Operation {0} kann nicht ausgef\u00fchrt werden, da der angeforderte Verteilungsmodus nicht bei erstellten Softwarepaketen angewandt wird." },

			{
					SWD_SP_NOT_IMPORTED,
					"Operation {0} kann nicht ausgef\u00fchrt werden, da das angegebene Softwarepaket nicht importiert wurde." },

			{ SWD_PARM_NAME_NOT_STRING,
					"Parametername kann nicht gelesen werden." },

			{ SWD_PARM_VALUE_NOT_STRING,
					"Parameterwert kann nicht gelesen werden." },

			{
					SWD_UNSUPP_PARM,
					"Parameter \"{0}\" ist f\u00fcr Operation {1} ung\u00fcltig." },

			{
					SWD_REBOOT_NOT_ALLOWED,
					"Die Werte f\u00fcr die Parameter AUTO_COMMIT, TRANX und REBOOT sind inkonsistent." },

			{
					SWD_AUTO_ACCEPT_NOT_ALLOWED,
					"Die Werte f\u00fcr die Parameter AUTO-ACCEPT und UNDO sind inkonsistent." },

			{
					SWD_INVALID_TRANX,
					"Der f\u00fcr den Parameter 'TRANX' angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_UNDO_TRANX,
					"Der Wert des Paketattributs \"widerrufbar\" passt nicht zu dem Wert des Parameters TRANX." },

			{
					SWD_INVALID_REBOOT,
					"Der f\u00fcr den Parameter 'Reboot' (Neustart) angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_UNDO,
					"Der f\u00fcr den Parameter 'Undo' (R\u00fcckg\u00e4ngig) angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_DIST_MODE,
					"Der f\u00fcr den Parameter 'Distribution Mode' (Verteilungsmodus) angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_PRIORITY,
					"Der f\u00fcr den Parameter 'Priority' (Priorit\u00e4t) angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_SEND_TIMEOUT,
					"Der f\u00fcr den Parameter 'Send Timeout' (Sendezeitlimit) angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_RESULT_TIMEOUT,
					"Der f\u00fcr den Parameter 'Result Timeout' (Ergebniszeitlimit) angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_NOTIFY_INTERVAL,
					"Der f\u00fcr den Parameter 'Notify Interval' (Benachrichtigungsintervall) angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_SEND_TIMEOUT_UNIT,
					"Der f\u00fcr den Parameter SEND_TIMEOUT_UNIT angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_RESULT_TIMEOUT_UNIT,
					"Der f\u00fcr den Parameter RESULT_TIMEOUT_UNIT angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_NOTIFY_INTERVAL_UNIT,
					"Der f\u00fcr den Parameter NOTIFY_INTERVAL_UNIT angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_DEADLINE,
					"Der f\u00fcr den Parameter DEADLINE angegebene Wert ist ung\u00fcltig." },

			{ SWD_INVALID_FORCE,
					"Der f\u00fcr den Parameter 'Force' (Erzwingen) angegebene Wert ist ung\u00fcltig." },

			{ SWD_INVALID_IGNORE,
					"Der f\u00fcr den Parameter 'Ignore' (Ignorieren) angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_WAKE_ON_LAN,
					"Der f\u00fcr den Parameter 'Wake On Lan' angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_ROAM_EP,
					"Der f\u00fcr den Parameter 'Roaming EP' (Endpunkt f\u00fcr standortunabh\u00e4ngigen Zugriff) angegebene Wert ist nicht g\u00fcltig." },

			{ SWD_INVALID_FROM_CD,
					"Der f\u00fcr den Parameter 'From CD' (Von CD) angegebene Wert ist ung\u00fcltig." },

			{ SWD_INVALID_FROM_FILESERVER,
					"Der f\u00fcr den Parameter 'From Fileserver' (Von Dateiserver) angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_AUTO_ACCEPT,
					"Der f\u00fcr den Parameter 'Auto-accept' (Automatisches Akzeptieren) angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_AUTO_COMMIT,
					"Der f\u00fcr den Parameter 'Auto-commit' (Automatisches Festschreiben) angegebene Wert ist ung\u00fcltig." },

			{ SWD_INVALID_FROM_DEPOT,
					"Der f\u00fcr den Parameter 'From Depot' (Von Depot) angegebene Wert ist ung\u00fcltig." },

			{ SWD_INVALID_DISPOSABLE,
					"Der f\u00fcr den Parameter 'Disposable' (Entfernen) angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_PARMS_FOR_EXEC,
					"Die f\u00fcr die Ausf\u00fchrung von Operation {0} angegebenen Parameter sind ung\u00fcltig." },

			{
					SWD_OPERATION_FAILED,
					"Operation \"{0}\" ist fehlgeschlagen. Weitere Informationen hierzu finden Sie im Software Distribution-Protokoll." },

			{
					SWD_INVALID_TARGET,
					"Es wurde kein Ziel angegeben oder der angegebene Typ entspricht nicht den Operationsbestimmungen." },

			{
					SWD_INVALID_SW_DEP,
					"Es wurde eine Softwareabh\u00e4ngigkeit mit einem ung\u00fcltigen Namen eines Softwarepakets angegeben." },

			{
					SWD_INVALID_SW_DEP_SPEC,
					"Es wurde eine Softwareabh\u00e4ngigkeit mit einer ung\u00fcltigen Art angegeben." },

			{
					SWD_INVALID_CODE_PAGE_TX,
					"Der f\u00fcr den Parameter 'Code Page Translation' (Codepage-Umsetzung) angegebene Wert ist ung\u00fcltig." },

			{ SWD_INVALID_RECURSIVE_TX,
					"Der f\u00fcr den Parameter RECURSIVE angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_SOURCE_HOST,
					"Der angegebene Quellenhost wurde nicht definiert oder die Art des Hosts stimmt nicht mit der f\u00fcr die Operation erforderlichen Art \u00fcberein." },

			{
					SWD_INVALID_EP_SOURCE_HOST,
					"Der angegebene Endpunkt f\u00fcr die Ursprungsdaten wurde nicht definiert oder die angegebene Art stimmt nicht mit der f\u00fcr die Operation erforderlichen Art \u00fcberein." },

			{
					SWD_INVALID_DM_SOURCE_HOST,
					"Der angegebene DMSourceHost ist nicht definiert, oder sein Typ entspricht nicht dem f\u00fcr die Operation erforderlichen Typen. " },

			{
					SWD_TARGETS_ALL_INVALID,
					"F\u00fcr die angeforderte Operation ist keines der angegebenen Ziele g\u00fcltig." },

			{ SWD_SOURCE_HOST_MISSING,
					"Der Quellenhost als obligatorischer Parameter wurde nicht angegeben." },

			{
					SWD_DIST_MGR_NOT_FOUND,
					"Der angeforderte Steuerbefehl wurde nicht ausgef\u00fchrt, da der Verteilungsmanager nicht gefunden wurde." },

			{
					SWD_DIST_MGR_CMD_FAILED,
					"Der Verteilungsmanager meldete eine Ausnahmebedingung, w\u00e4hrend der angeforderte Steuerbefehl ausgef\u00fchrt wurde." },

			{ SWD_NO_MDIST_GUI,
					"Beim Start der Verteilungsmanager-Schnittstelle trat ein Fehler auf." },

			{
					SWD_DATA_SOURCE_INVALID,
					"Eine Kombination der Parameter 'From Depot' (Von Depot), 'Disposable' (Entfernen), 'From FileServer' (Von Dateiserver) und 'FromCD' (Von CD) ist ung\u00fcltig." },

			{
					SWD_INVALID_MANDATORY_DATE,
					"Der f\u00fcr den Parameter 'Mandatory Date' (Verbindliches Datum) angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_ESCALATE_DATE,
					"Der f\u00fcr den Parameter 'Escalate Date' (Sendedatum) angegebene Wert ist ung\u00fcltig." },

			{ SWD_MISMATCH_DATE_MESSAGE,
					"Die Anzahl der Nachrichten entspricht nicht der Anzahl der Datumsangaben." },

			{
					SWD_INVALID_DEPENDENCY_CHECK,
					"Der f\u00fcr den Parameter 'Dependency Check' (Abh\u00e4ngigkeitspr\u00fcfung) angegebene Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_RELATIVE_DEADLINE,
					"Der f\u00fcr den Parameter DEFAULT_DEADLINE angegeben Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_FORCE_MANDATORY,
					"Der f\u00fcr den Parameter 'Force Mandatory' (Verbindlich erzwingen) angegebene Wert ist ung\u00fcltig." },

			{ SWD_UNAUTHORIZED,
					"Der Benutzer ist nicht berechtigt, die Operation auszuf\u00fchren." },

			{
					SWD_NO_LENIENT_ATTRIBUTE,
					"Mindestens ein Ziel ist derzeit kein Subskribent des Profilmanagers, der das Softwarepaket \"{0}\" enth\u00e4lt." },

			{
					SWD_INVALID_LENIENT_DISTRIBUTION,
					"Der f\u00fcr den Parameter 'Lenient Distribution' (Nicht-restriktive Verteilung) angegebene Wert ist ung\u00fcltig." },

			{ SWD_INVALID_MOBILE_HIDDEN,
					"Der f\u00fcr den Parameter MOBILE_HIDDEN angegebene Wert ist ung\u00fcltig." },

			{
					SWD_ABSOLUTE_AND_RELATIVE_DEADLINE,
					"Sie k\u00f6nnen nicht sowohl relative als auch absolute Termine angeben. Es ist nur ein Wert zul\u00e4ssig." },

			{
					SWD_NO_TRM,
					"Der Aktivit\u00e4tenplaner kann das ResourceManager-Objekt nicht abrufen. \u00dcberpr\u00fcfen Sie, ob der Ressourcenmanager korrekt installiert ist." },

			{
					SWD_TRM_FAILURE,
					"Beim Abrufen von Zielinformationen durch den Aktivit\u00e4tenplaner vom Ressourcenmanager ist ein Fehler aufgetreten. \u00dcberpr\u00fcfen Sie, ob der Ressourcenmanager korrekt installiert ist." },

			{
					SWD_INVALID_ENABLE_NOTIFICATION,
					"Der f\u00fcr den Parameter ENABLE_NOTIFICATION angegebene Wert ist ung\u00fcltig." },

			{ SWD_INVALID_ALLOW_DEFER,
					"Der f\u00fcr den Parameter ALLOW_DEFER angegebene Wert ist ung\u00fcltig." },

			{ SWD_INVALID_ALLOW_REJECT,
					"Der f\u00fcr den Parameter ALLOW_REJECT angegebene Wert ist ung\u00fcltig." },

			{ SWD_INVALID_DEFAULT_ACTION,
					"Der f\u00fcr den Parameter DEFAULT_ACTION angegeben Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_DEFAULT_TIMEOUT,
					"Der f\u00fcr den Parameter DEFAULT_TIMEOUT angegeben Wert ist ung\u00fcltig." },

			{
					SWD_INVALID_DEFAULT_TIMEOUT_UNIT,
					"Der f\u00fcr den Parameter DEFAULT_TIMEOUT_UNIT angegeben Wert ist ung\u00fcltig." },

			{ SWD_INVALID_ENABLE_MULTICAST,
					"Der f\u00fcr den Parameter ENABLE_MULTICAST angegebene Wert ist ung\u00fcltig." },

			{ SWD_INVALID_RETRY_UNICAST,
					"Der f\u00fcr den Parameter RETRY_UNICAST angegebene Wert ist ung\u00fcltig." },

			{
					SWD_MIDST2_RIM_NOT_FOUND,
					"Das RIM-Objekt MDist2 ist nicht vorhanden. Die Operation kann nicht ausgef\u00fchrt werden. " },

			{
					SWD_FAILED_CHECKS,
					"Die angeforderte Operation wird aufgrund eines Fehlers bei der G\u00fcltigkeitspr\u00fcfung nicht ausgef\u00fchrt." },

			{ SWD_INVALID_PARAMETER_VALUE,
					"Der f\u00fcr den Parameter \"{0}\" angegebene Wert ist nicht g\u00fcltig. " },

			{
					SWD_NO_VALID_POLICY_REGION,
					"F\u00fcr die Ressource 'ResourceGroup' wurde kein g\u00fcltiges Objekt f\u00fcr den Richtlinienbereich gefunden. \u00dcberpr\u00fcfen Sie, ob diese Ressource verwaltet wird und ob eine zugeordnete Standardrichtlinie auf der Stufe des Richtlinienbereichs definiert wurde." },

			{
					SWD_INVALID_DP_TYPE,
					"Der f\u00fcr den Parameter \"CLType\" angegebene Wert ist nicht g\u00fcltig. " },

			{
					SWD_INVALID_DP_MAX_LOGIN_ALLOWED,
					"Der f\u00fcr den Parameter \"CLMaxLoginAllowed\" angegebene Wert ist nicht g\u00fcltig. Der Wert muss gr\u00f6\u00dfer oder gleich -1 sein. " },

			{
					SWD_INVALID_DP_SHUTDOWN_DISABLED,
					"Der f\u00fcr den Parameter \"CLDisableShutdown\" angegebene Wert ist nicht g\u00fcltig. " }

	};
}
