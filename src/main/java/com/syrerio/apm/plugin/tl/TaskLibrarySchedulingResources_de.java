/*
 * German translations of the task library scheduling messages, held as key and text pairs in a
 * ListResourceBundle. ResourceBundle.getBundle picks this class by its _de suffix when a German
 * locale is requested. Callers look up texts through the public key constants. getContents hands
 * the static pair table to the bundle machinery, which builds its lookup map from it. Keys with no
 * pair here are resolved only through a parent bundle, if one exists.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * German Resource bundle for the Task Library Scheduling Plug-in
 */
public class TaskLibrarySchedulingResources_de extends ListResourceBundle {
	
	/**
	 * Plain static string, kept outside contents_, so a bundle lookup can never return it. It is
	 * not final, so any code can reassign it at run time.
	 */
	public static String bin_copyright = "\n" +
			"\nLicensed Materials - Property of Example Vendor " +
			"\n5698-SWD " +
			"\n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. " +
			"\nUS Government Users Restricted Rights - Use, duplication or " +
			"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor." +
			"\n\n";
	
////////////////////////////////////////////////////////////////////////////////
    // Resources
    ////////////////////////////////////////////////////////////////////////////////    
    // Keys
    public static final String TSKL_TASKLIBRARY         = "TSKL_TASKLIBRARY";
    /**
     * Each key constant holds its own name as its value. Callers can then refer to a message by
     * constant, and a misspelled key fails at compile time rather than at lookup. As compile-time
     * constants, these values are copied into the calling classes when they are compiled.
     */
    public static final String TSKL_EXECUTE_TASK        = "TSKL_EXECUTE_TASK";
    public static final String TSKL_EXECUTE_JOB			= "TSKL_EXECUTE_JOB";
    public static final String TSKL_UNSUPP_OP			= "TSKL_UNSUPP_OP";
    public static final String TSKL_UNSUPP_PARM         = "TSKL_UNSUPP_PARM";
    public static final String TSKL_PARAMETERS_NULL		= "TSKL_PARAMETERS_NULL";
    public static final String TSKL_PARMS_MISSING       = "TSKL_PARMS_MISSING";
    public static final String TSKL_OUT_PARMS_EMPTY     = "TSKL_OUT_PARMS_EMPTY";
    public static final String TSKL_OUT_PARMS_MISSING   = "TSKL_OUT_PARMS_MISSING";
    public static final String TSKL_OUTPUT_HOST_NOT_MN  = "TSKL_OUTPUT_HOST_NOT_MN";
    public static final String TSKL_STAGE_PARM_MISSING  = "TSKL_STAGE_PARM_MISSING";
    public static final String TSKL_TARGET_LIST_NULL	 	= "TSKL_TARGET_LIST_NULL";
    public static final String TSKL_TARGET_LIST_ALL_INVALID	= "TSKL_TARGET_LIST_ALL_INVALID";
    /**
     * Only entries listed in contents_ have German text in this class. For any other key,
     * getString goes to the parent chain and throws MissingResourceException if no bundle there
     * defines it.
     */
    public static final String TSKL_INVALID_PARMS_FOR_EXEC	= "TSKL_INVALID_PARMS_FOR_EXEC";
    public static final String TSKL_CANCEL_NOT_SUPPORTED	= "TSKL_CANCEL_NOT_SUPPORTED";
    public static final String TSKL_PAUSE_NOT_SUPPORTED		= "TSKL_PAUSE_NOT_SUPPORTED";
    public static final String TSKL_RESUME_NOT_SUPPORTED	= "TSKL_RESUME_NOT_SUPPORTED";
    public static final String TSKL_MONITOR_NOT_SUPPORTED	= "TSKL_MONITOR_NOT_SUPPORTED";
    public static final String TSKL_UNKNOWN_ID_RELEASED		= "TSKL_UNKNOWN_ID_RELEASED";
    /**
     * The parameter name and value messages take no placeholders, so callers can use their text as
     * it is.
     */
    public static final String TSKL_PARM_NAME_NOT_STRING	= "TSKL_PARM_NAME_NOT_STRING";
    public static final String TSKL_PARM_VALUE_NOT_STRING	= "TSKL_PARM_VALUE_NOT_STRING";
	
    // Parameter validation error messages
    public static final String TSKL_INVALID_TASK            = "TSKL_INVALID_TASK";
    /**
     * Validation keys, one for each parameter checked: task, library, target, execution mode,
     * staging count and interval, timeout, and output host, file and format. Their texts end in a
     * trailing space.
     */
    public static final String TSKL_INVALID_LIBRARY         = "TSKL_INVALID_LIBRARY";
    public static final String TSKL_INVALID_TARGET          = "TSKL_INVALID_TARGET";
    public static final String TSKL_INVALID_EXEC_MODE       = "TSKL_INVALID_EXEC_MODE";
    /**
     * Staging count and interval are checked separately. TSKL_STAGE_PARM_MISSING covers both being
     * absent in staged mode, and TSKL_STAGING_PARMS_EXCEPTION covers values that are not valid
     * integers.
     */
    public static final String TSKL_INVALID_STAGE_COUNT     = "TSKL_INVALID_STAGE_COUNT";
    public static final String TSKL_INVALID_STAGE_INT       = "TSKL_INVALID_STAGE_INT";
    public static final String TSKL_INVALID_TIMEOUT	        = "TSKL_INVALID_TIMEOUT";
    public static final String TSKL_INVALID_OUT_HOST        = "TSKL_INVALID_OUT_HOST";
    public static final String TSKL_INVALID_OUT_FILE        = "TSKL_INVALID_OUT_FILE";
    public static final String TSKL_INVALID_OUT_FORMAT      = "TSKL_INVALID_OUT_FORMAT";
    
    // Other warning and error messages
    public static final String TSKL_TASK_PARMS_MISSING      = "TSKL_TASK_PARMS_MISSING";

    /**
     * TSKL_TARGETS_ALL_INVALID and TSKL_INVALID_TARGET both concern targets. The first is the
     * message for the whole target list, the second for a single target.
     */
    public static final String TSKL_TARGETS_ALL_INVALID     = "TSKL_TARGETS_ALL_INVALID";
    public static final String TSKL_TASK_OR_LIBRARY_INVALID = "TSKL_TASK_OR_LIBRARY_INVALID";
    public static final String TSKL_TASK_THREAD_ILLEGAL_STATE= "TSKL_TASK_THREAD_ILLEGAL_STATE";
    /**
     * Outcome messages for a task run: failed, finished successfully, or not run because of an
     * execution problem or a timeout.
     */
    public static final String TSKL_TASK_RUN_FAILED  	    = "TSKL_TASK_RUN_FAILED";
    public static final String TSKL_TASK_RUN_OK		        = "TSKL_TASK_RUN_OK";
    public static final String TSKL_TASK_NOT_RUN            = "TSKL_TASK_NOT_RUN";
    
    // Error Messages
    public static final String TSKL_UNEXPECTED_EXCEPTION	= "TSKL_UNEXPECTED_EXCEPTION";
	/**
	 * Texts for this group begin with the German for "unexpected exception", which marks them
	 * apart from the validation messages above.
	 */
	public static final String TSKL_APM_NOT_FOUND   		= "TSKL_APM_NOT_FOUND";
	public static final String TSKL_EXECUTE_TASK_EXCEPTION	= "TSKL_EXECUTE_TASK_EXCEPTION";
	public static final String TSKL_TASK_OR_LIB_NOT_FOUND   = "TSKL_TASK_OR_LIB_NOT_FOUND";
	/**
	 * The German text says the staging parameters are not valid integers. This points to the
	 * parsing of the count and interval, not to their absence.
	 */
	public static final String TSKL_STAGING_PARMS_EXCEPTION	= "TSKL_STAGING_PARMS_EXCEPTION";
	public static final String TSKL_MAN_NODE_NOT_FOUND  	= "TSKL_MAN_NODE_NOT_FOUND";
    
    // Lines for file report
    public static final String TSKL_SEPARATOR_LINE  = "TSKL_SEPARATOR_LINE";
    /**
     * Labels for a per-endpoint text report. Name, endpoint and return-code labels end in a colon
     * and space so a value can be appended directly, for example the RC label followed by 0. The
     * stdout and stderr labels are dash-framed headers.
     */
    public static final String TSKL_TASKNAME_LINE   = "TSKL_TASKNAME_LINE";
    public static final String TSKL_ENDPOINT_LINE   = "TSKL_ENDPOINT_LINE";
    public static final String TSKL_RC_LINE         = "TSKL_RC_LINE";
    public static final String TSKL_STDOUT_LINE     = "TSKL_STDOUT_LINE";
    public static final String TSKL_STDERR_LINE     = "TSKL_STDERR_LINE";       
    /**
     * Report line for a task that did not finish within the time limit. Its text matches part of
     * TSKL_TASK_NOT_RUN.
     */
    public static final String TSKL_ORB_ERR_LINE    = "TSKL_ORB_ERR_LINE";
    
    
	private static final Object[][] contents_ = {
		{TSKL_TASKLIBRARY,	"Taskbibliothek"},
		{TSKL_EXECUTE_TASK, "ExecuteTask"},
		{TSKL_UNSUPP_OP, 	"Die angeforderte Operation \"{0}\" wird von der Taskbibliothek nicht unterst\u00fctzt."},
		{TSKL_PARAMETERS_NULL, "F\u00fcr Operation {0} wurden keine Parameter angegeben."},
		{TSKL_TASK_PARMS_MISSING, "Weder f\u00fcr die Task noch f\u00fcr die Taskbibliothek wurden die obligatorischen Parameter f\u00fcr die Operation {0} angegeben."},
		{TSKL_STAGE_PARM_MISSING, "Staffelungszahl und Staffelungsintervall m\u00fcssen angegeben werden, wenn der Ausf\u00fchrungsmodus auf 'Gestaffelt' gesetzt ist."},
		{TSKL_OUT_PARMS_EMPTY, "Der Name des Ausgabehosts, der Pfad der Ausgabedatei und das Ausgabeformat m\u00fcssen angegeben werden. "},
		{TSKL_OUTPUT_HOST_NOT_MN, "Der angegebene Ausgabehost muss \u00fcber einen verwalteten Knoten verf\u00fcgen. "},
		{TSKL_OUT_PARMS_MISSING, "Es m\u00fcssen entweder alle folgenden Werte angegeben werden oder aber keiner davon: Name des Ausgabehosts, Pfad der Ausgabedatei und Ausgabeformat"},
		{TSKL_TARGET_LIST_NULL, "F\u00fcr Operation {0} wurden keine Ziele angegeben."},
		{TSKL_INVALID_TASK, "Der angegebene Taskname ist nicht g\u00fcltig. "},
		{TSKL_INVALID_LIBRARY, "Der angegebene Bibliotheksname ist nicht g\u00fcltig. "},
		{TSKL_INVALID_EXEC_MODE, "Der angegebene Ausf\u00fchrungsmodus ist nicht g\u00fcltig. "},
		{TSKL_INVALID_TIMEOUT, "Das angegebene Zeitlimit ist nicht g\u00fcltig. "},
		{TSKL_INVALID_STAGE_COUNT, "Die angegebene Staffelungszahl ist nicht g\u00fcltig. "},
		{TSKL_INVALID_STAGE_INT, "Das angegebene Staffelungsintervall ist nicht g\u00fcltig. "},
		{TSKL_INVALID_OUT_HOST, "Der angegebene Name des Ausgabehosts ist nicht g\u00fcltig. "},
		{TSKL_INVALID_OUT_FILE, "Der angegebene Pfad der Ausgabedatei ist nicht g\u00fcltig. "},
		{TSKL_INVALID_OUT_FORMAT, "Das angegebene Ausgabeformat ist nicht g\u00fcltig. "},
		{TSKL_INVALID_PARMS_FOR_EXEC, "Die f\u00fcr Operation {0} angegebenen Parameter sind ung\u00fcltig."},
		{TSKL_CANCEL_NOT_SUPPORTED, "Das Abbrechen einer Task oder eines Jobs wird nicht unterst\u00fctzt. "},
		{TSKL_RESUME_NOT_SUPPORTED, "Das Wiederaufnehmen einer Task oder eines Jobs wird nicht unterst\u00fctzt. "},
		{TSKL_PAUSE_NOT_SUPPORTED, "Das Anhalten einer Task oder eines Jobs wird nicht unterst\u00fctzt. "},
		{TSKL_MONITOR_NOT_SUPPORTED, "Die \u00dcberwachung einer Task oder eines Jobs wird nicht unterst\u00fctzt. "},
		{TSKL_UNKNOWN_ID_RELEASED, "Es wurde die Anforderung empfangen, eine unbekannte Operation freizugeben. Die ID lautet \"{0}\". "},
		{TSKL_PARM_NAME_NOT_STRING, "Parametername kann nicht gelesen werden."},
		{TSKL_PARM_VALUE_NOT_STRING, "Parameterwert kann nicht gelesen werden."},
		{TSKL_UNSUPP_PARM, "Parameter \"{0}\" ist f\u00fcr Operation {1} ung\u00fcltig."},
		{TSKL_TARGETS_ALL_INVALID, "Es wurde kein Ziel angegeben oder der angegebene Typ entspricht nicht den Operationsbestimmungen."},
		{TSKL_INVALID_TARGET, "Das angegebene Ziel ist nicht definiert, oder sein Typ entspricht nicht dem f\u00fcr die Operation erforderlichen Typen. "},
		{TSKL_TASK_OR_LIBRARY_INVALID, "Die angegebene Task oder Taskbibliothek konnte nicht gefunden werden. "},
		{TSKL_TASK_THREAD_ILLEGAL_STATE, "Beim Starten des Threads f\u00fcr die Ausf\u00fchrung der Operation 'ExecuteTask' ist eine Ausnahmebedingung aufgetreten. "},
		{TSKL_TASK_RUN_FAILED, "Task fehlschlagen. "},
		{TSKL_TASK_RUN_OK, "Task-Ausf\u00fchrung erfolgreich beendet. "},
		{TSKL_TASK_NOT_RUN, "Tivoli ist beim Ausf\u00fchren der Task auf ein Problem gesto\u00dfen, oder die Task wurde nicht vor Ablauf des Zeitlimits beendet. "},
		{TSKL_UNEXPECTED_EXCEPTION, "Bei der Ausf\u00fchrung der Operation 'ExecuteTask' ist eine unerwartete Ausnahmebedingung aufgetreten. "},
		{TSKL_EXECUTE_TASK_EXCEPTION, "Bei der Ausf\u00fchrung der Operation 'execute_task' ist eine Ausnahmebedingung aufgetreten. "},
		{TSKL_APM_NOT_FOUND, "Unerwartete Ausnahmebedingung: APM-Objekt konnte nicht gefunden werden. "},
		{TSKL_TASK_OR_LIB_NOT_FOUND, "Unerwartete Ausnahmebedingung: Die angegebene Taskbibliothek oder Task konnte nicht gefunden werden. "},
		{TSKL_MAN_NODE_NOT_FOUND, "Unerwartete Ausnahmebedingung: Der angegebene verwaltete Knoten zum Speichern der Taskausgabe konnte nicht gefunden werden. "},
		{TSKL_STAGING_PARMS_EXCEPTION, "Unerwartete Ausnahmebedingung: Die angegebenen Staffelungsparameter sind keine g\u00fcltigen ganzen Zahlen. "},
		{TSKL_SEPARATOR_LINE, "################################################################################"},
		{TSKL_TASKNAME_LINE, "Taskname            : "},
		{TSKL_ENDPOINT_LINE, "Taskendpunkt : "},
		{TSKL_RC_LINE, "R\u00fcckkehrcode : "},
		{TSKL_STDOUT_LINE, "------- Standardausgabe -------"},
		{TSKL_STDERR_LINE, "------- Standardfehlerausgabe -------"},
		{TSKL_ORB_ERR_LINE, "Die Task konnte nicht vor Ablauf des Zeitlimits beendet werden. "},
	};

	/**
	 * Returns the shared static table itself, not a copy. ListResourceBundle calls this when its
	 * lookup map is first needed and builds the map from the pairs, so handleGetObject and getKeys
	 * answer from that map.
	 */
	public Object[][] getContents() {
		return contents_;
	}

}
