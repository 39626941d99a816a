/*
 * Supplies Italian texts for the task-library plug-in through the standard ResourceBundle
 * mechanism. The public String constants are lookup keys, each equal to its own name, and
 * contents_ pairs each listed key with its text, which getContents hands to ListResourceBundle.
 * Callers pass a key constant to getString. For texts with {n} placeholders they then give the
 * result to MessageFormat with arguments such as an operation or parameter name. Nothing changes
 * after class loading, and the bundle builds its lookup table from contents_ the first time a key
 * is asked for.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * The _it suffix is what ResourceBundle.getBundle matches against an Italian locale, so the class
 * name has to keep the base name plus that suffix.
 */
public class TaskLibrarySchedulingResources_it extends ListResourceBundle
{
	/**
	 * Held apart from contents_, so no bundle lookup ever returns it; it is public and static but
	 * not final.
	 */
	public static String bin_copyright =
	"\n" +
	"\n" +
	"Licensed Materials - Property of Example Vendor \n" +
	"5698-SWD \n" +
	"(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
	"\n";

	/**
	 * ListResourceBundle calls this when it first needs a key and copies the rows into its own
	 * table. Each row is a key followed by its text, and a null key or text in any row makes that
	 * loading throw NullPointerException.
	 */
	public Object[][] getContents()
	{
		// Most texts are written for MessageFormat, where a lone apostrophe starts quoted text.
		// That is why an apostrophe is doubled ('') even in texts that have no {n} placeholder.
		// TSKL_TASK_NOT_RUN is read with getString only, so its apostrophes stay single.
		return contents_;
	}

	/**
	 * MUST Make sure the key string is exactly the same, or else you will not get the translated message!
	 * 
	 */

	// Following are symbolic string keys which are used to retrieve properties
	public static final String TSKL_TASKLIBRARY = "TSKL_TASKLIBRARY";
	/**
	 * Its text EseguiAttività is one word, the same operation name that the
	 * TSKL_TASK_THREAD_ILLEGAL_STATE and TSKL_UNEXPECTED_EXCEPTION texts quote.
	 */
	public static final String TSKL_EXECUTE_TASK = "TSKL_EXECUTE_TASK";
	public static final String TSKL_EXECUTE_JOB = "TSKL_EXECUTE_JOB";
	public static final String TSKL_UNSUPP_OP = "TSKL_UNSUPP_OP";
	/**
	 * Formatted with two arguments, the parameter as {0} and the operation as {1}; swapping them
	 * puts the operation name where the parameter belongs.
	 */
	public static final String TSKL_UNSUPP_PARM = "TSKL_UNSUPP_PARM";
	
	/**
	 * Takes the operation name as {0}, as do the texts for TSKL_TARGET_LIST_NULL,
	 * TSKL_TASK_PARMS_MISSING and TSKL_INVALID_PARMS_FOR_EXEC.
	 */
	public static final String TSKL_PARAMETERS_NULL = "TSKL_PARAMETERS_NULL";
	public static final String TSKL_PARMS_MISSING = "TSKL_PARMS_MISSING";
	/**
	 * This text demands all three output values, while the TSKL_OUT_PARMS_MISSING text states the
	 * all-or-none rule for output host name, output file path and output format; E'' becomes E'
	 * after formatting.
	 */
	public static final String TSKL_OUT_PARMS_EMPTY = "TSKL_OUT_PARMS_EMPTY";
	public static final String TSKL_OUT_PARMS_MISSING = "TSKL_OUT_PARMS_MISSING";
	/**
	 * Its text requires the output host to be a managed node.
	 */
	public static final String TSKL_OUTPUT_HOST_NOT_MN = "TSKL_OUTPUT_HOST_NOT_MN";
	/**
	 * Its text says the per-block count and the block send interval must both be given when the
	 * execution mode is set to staged.
	 */
	public static final String TSKL_STAGE_PARM_MISSING = "TSKL_STAGE_PARM_MISSING";
	public static final String TSKL_TARGET_LIST_NULL = "TSKL_TARGET_LIST_NULL";
	public static final String TSKL_TARGET_LIST_ALL_INVALID = "TSKL_TARGET_LIST_ALL_INVALID";

	public static final String TSKL_INVALID_PARMS_FOR_EXEC = "TSKL_INVALID_PARMS_FOR_EXEC";


	/**
	 * With MessageFormat and no arguments, un''Attività in these four texts becomes un'Attività;
	 * read through getString alone, the doubled apostrophe would show as written.
	 */
	public static final String TSKL_CANCEL_NOT_SUPPORTED = "TSKL_CANCEL_NOT_SUPPORTED";
	public static final String TSKL_PAUSE_NOT_SUPPORTED = "TSKL_PAUSE_NOT_SUPPORTED";
	public static final String TSKL_RESUME_NOT_SUPPORTED = "TSKL_RESUME_NOT_SUPPORTED";
	public static final String TSKL_MONITOR_NOT_SUPPORTED = "TSKL_MONITOR_NOT_SUPPORTED";

	/**
	 * Takes the unknown ID as {0}, shown between double quotes that are escaped as \" in the Java
	 * literal.
	 */
	public static final String TSKL_UNKNOWN_ID_RELEASED = "TSKL_UNKNOWN_ID_RELEASED";

	/**
	 * The texts for this key and the next say that the parameter name or the parameter value could
	 * not be read; neither takes arguments.
	 */
	public static final String TSKL_PARM_NAME_NOT_STRING = "TSKL_PARM_NAME_NOT_STRING";
	public static final String TSKL_PARM_VALUE_NOT_STRING = "TSKL_PARM_VALUE_NOT_STRING";

	/**
	 * Each TSKL_INVALID_* text from here to TSKL_INVALID_OUT_FORMAT names one field as invalid and
	 * takes no arguments.
	 */
	public static final String TSKL_INVALID_TASK = "TSKL_INVALID_TASK";
	public static final String TSKL_INVALID_LIBRARY = "TSKL_INVALID_LIBRARY";
	public static final String TSKL_INVALID_TARGET = "TSKL_INVALID_TARGET";
	public static final String TSKL_INVALID_EXEC_MODE = "TSKL_INVALID_EXEC_MODE";
	public static final String TSKL_INVALID_STAGE_COUNT = "TSKL_INVALID_STAGE_COUNT";
	public static final String TSKL_INVALID_STAGE_INT = "TSKL_INVALID_STAGE_INT";
	public static final String TSKL_INVALID_TIMEOUT = "TSKL_INVALID_TIMEOUT";
	public static final String TSKL_INVALID_OUT_HOST = "TSKL_INVALID_OUT_HOST";
	public static final String TSKL_INVALID_OUT_FILE = "TSKL_INVALID_OUT_FILE";
	public static final String TSKL_INVALID_OUT_FORMAT = "TSKL_INVALID_OUT_FORMAT";

	public static final String TSKL_TASK_PARMS_MISSING = "TSKL_TASK_PARMS_MISSING";
	/**
	 * Its text covers both a missing target and targets whose type does not meet the operation's
	 * requirements, whereas the TSKL_INVALID_TARGET text speaks of a single target.
	 */
	public static final String TSKL_TARGETS_ALL_INVALID = "TSKL_TARGETS_ALL_INVALID";
	public static final String TSKL_TASK_OR_LIBRARY_INVALID = "TSKL_TASK_OR_LIBRARY_INVALID";
	/**
	 * Its text reports an error while starting the thread that runs the requested EseguiAttività
	 * operation.
	 */
	public static final String TSKL_TASK_THREAD_ILLEGAL_STATE = "TSKL_TASK_THREAD_ILLEGAL_STATE";
	public static final String TSKL_TASK_RUN_FAILED = "TSKL_TASK_RUN_FAILED";
	public static final String TSKL_TASK_RUN_OK = "TSKL_TASK_RUN_OK";
	/**
	 * Passed through MessageFormat, its single apostrophes, as in E'stato and l'esecuzione, would
	 * be dropped as quote marks, which is why this text is only read with getString.
	 */
	public static final String TSKL_TASK_NOT_RUN = "TSKL_TASK_NOT_RUN";
	public static final String TSKL_UNEXPECTED_EXCEPTION = "TSKL_UNEXPECTED_EXCEPTION";
	/**
	 * The texts for this key, TSKL_TASK_OR_LIB_NOT_FOUND, TSKL_MAN_NODE_NOT_FOUND and
	 * TSKL_STAGING_PARMS_EXCEPTION all begin with Errore inaspettato and take no arguments.
	 */
	public static final String TSKL_APM_NOT_FOUND = "TSKL_APM_NOT_FOUND";
	public static final String TSKL_EXECUTE_TASK_EXCEPTION = "TSKL_EXECUTE_TASK_EXCEPTION";
	public static final String TSKL_TASK_OR_LIB_NOT_FOUND = "TSKL_TASK_OR_LIB_NOT_FOUND";
	public static final String TSKL_STAGING_PARMS_EXCEPTION = "TSKL_STAGING_PARMS_EXCEPTION";
	public static final String TSKL_MAN_NODE_NOT_FOUND = "TSKL_MAN_NODE_NOT_FOUND";
	/**
	 * Its text holds only # characters, so neither getString nor MessageFormat alters it.
	 */
	public static final String TSKL_SEPARATOR_LINE = "TSKL_SEPARATOR_LINE";
	/**
	 * The texts for this key, TSKL_ENDPOINT_LINE and TSKL_RC_LINE end in a space, so a value
	 * appended after them stays apart; TSKL_STDOUT_LINE and TSKL_STDERR_LINE are dashed headings.
	 */
	public static final String TSKL_TASKNAME_LINE = "TSKL_TASKNAME_LINE";
	public static final String TSKL_ENDPOINT_LINE = "TSKL_ENDPOINT_LINE";
	public static final String TSKL_RC_LINE = "TSKL_RC_LINE";
	public static final String TSKL_STDOUT_LINE = "TSKL_STDOUT_LINE";
	public static final String TSKL_STDERR_LINE = "TSKL_STDERR_LINE";
	/**
	 * Its text reports that the task did not finish running before the timeout expired and has no
	 * placeholders.
	 */
	public static final String TSKL_ORB_ERR_LINE = "TSKL_ORB_ERR_LINE";


	/**
	 * The translatable strings follows...
	 */
	private static final Object[][] contents_ =
	{
		// Plug-in string.
		{ TSKL_TASKLIBRARY, "Libreria delle attivit\u00e0" },

		// Scheduling Operations
		{ TSKL_EXECUTE_TASK, "EseguiAttivit\u00e0" },

		// Error return messages
		{ TSKL_UNSUPP_OP, "L''operazione richiesta \"{0}\" non \u00e8 supportata dalla Libreria delle attivit\u00e0." },
		{ TSKL_PARAMETERS_NULL, "Non \u00e8 stato specificato alcun parametro per l''operazione {0}." },
		{ TSKL_TASK_PARMS_MISSING, "I parametri obbligatori Attivit\u00e0 e Libreria delle attivit\u00e0 non sono stati specificati per l''operazione {0}." },
		{ TSKL_STAGE_PARM_MISSING, "Il numero per blocco e l''intervallo di invio blocchi devono essere specificati durante l''impostazione di Modalit\u00e0 di esecuzione su Allestito." },
		{ TSKL_OUT_PARMS_EMPTY, "E'' necessario specificare il nome host di output, il percorso file di output e il formato di output." },
		{ TSKL_OUTPUT_HOST_NOT_MN, "L''host di output specificato deve essere un Nodo gestito." },
		{ TSKL_OUT_PARMS_MISSING, "E'' necessario specificare tutti, o nessuno, dei seguenti valori: nome host di output, percorso file di output e formato di output." },
		{ TSKL_TARGET_LIST_NULL, "Non \u00e8 stata specificata alcuna destinazione per l''operazione {0}." },
		{ TSKL_INVALID_TASK, "Il nome Attivit\u00e0 specificato non \u00e8 valido." },
		{ TSKL_INVALID_LIBRARY, "Il nome Libreria specificato non \u00e8 valido." },
		{ TSKL_INVALID_EXEC_MODE, "La Modalit\u00e0 di esecuzione specificata non \u00e8 valida." },
		{ TSKL_INVALID_TIMEOUT, "Il Timeout specificato non \u00e8 valido." },
		{ TSKL_INVALID_STAGE_COUNT, "Il Conteggio di trasferimento specificato non \u00e8 valido." },
		{ TSKL_INVALID_STAGE_INT, "L''Intervallo di trasferimento specificato non \u00e8 valido." },
		{ TSKL_INVALID_OUT_HOST, "Il nome Host di output specificato non \u00e8 valido." },
		{ TSKL_INVALID_OUT_FILE, "Il percorso File di output specificato non \u00e8 valido." },
		{ TSKL_INVALID_OUT_FORMAT, "Il Formato di output specificato non \u00e8 valido." },
		{ TSKL_INVALID_PARMS_FOR_EXEC, "I parametri specificati per l''operazione {0} non sono validi." },
		{ TSKL_CANCEL_NOT_SUPPORTED, "L''annullamento di un''Attivit\u00e0 o di un Lavoro non \u00e8 supportato." },
		{ TSKL_RESUME_NOT_SUPPORTED, "Il ripristino di un''Attivit\u00e0 o di un Lavoro non \u00e8 supportato." },
		{ TSKL_PAUSE_NOT_SUPPORTED, "La sospensione di un''Attivit\u00e0 o di un Lavoro non \u00e8 supportata." },
		{ TSKL_MONITOR_NOT_SUPPORTED, "Il monitoraggio di un''Attivit\u00e0 o di un Lavoro non \u00e8 supportato." },
		{ TSKL_UNKNOWN_ID_RELEASED, "E'' stata ricevuta una richiesta di rilascio di un''operazione sconosciuta. L''ID \u00e8 \"{0}\"." },

		{ TSKL_PARM_NAME_NOT_STRING, "E'' impossibile leggere il nome parametro." },
		{ TSKL_PARM_VALUE_NOT_STRING, "E'' impossibile leggere il valore parametro." },
		{ TSKL_UNSUPP_PARM, "Il parametro \"{0}\" non \u00e8 valido per l''operazione {1}." },

		{ TSKL_TARGETS_ALL_INVALID, "Non \u00e8 stata specificata alcuna destinazione o il tipo specificato non corrisponde ai requisiti dell''operazione." },
		{ TSKL_INVALID_TARGET, "Non \u00e8 definita la destinazione specificata oppure il suo tipo non corrisponde al tipo richiesto dall''operazione." },
		{ TSKL_TASK_OR_LIBRARY_INVALID, "Impossibile trovare l'attivit\u00e0 o la libreria delle attivit\u00e0 specificata." },

		{ TSKL_TASK_THREAD_ILLEGAL_STATE, "Si \u00e8 verificato un errore quando \u00e8 stato avviato il thread per eseguire l''operazione EseguiAttivit\u00e0 richiesta." },
		{ TSKL_TASK_RUN_FAILED, "Attivit\u00e0 non riuscita" },
		{ TSKL_TASK_RUN_OK, "Esecuzione dell''Attivit\u00e0 completata con esito positivo" },
		{ TSKL_TASK_NOT_RUN, "E'stato rilevato un problema durante l'esecuzione dell'attivit\u00e0 oppure l'attivit\u00e0 non \u00e8 stata completata prima della scadenza del timeout" },
		{ TSKL_UNEXPECTED_EXCEPTION, "Si \u00e8 verificato un errore inaspettato durante l''esecuzione dell''operazione EseguiAttivit\u00e0." },
		{ TSKL_EXECUTE_TASK_EXCEPTION, "Si \u00e8 verificato un errore durante l''esecuzione dell''operazione esegui_attivit\u00e0" },
		{ TSKL_APM_NOT_FOUND, "Errore inaspettato: oggetto APM non rilevato." },
		{ TSKL_TASK_OR_LIB_NOT_FOUND, "Errore inaspettato: Attivit\u00e0 o Libreria dell''attivit\u00e0 specificata non rilevata." },
		{ TSKL_MAN_NODE_NOT_FOUND, "Errore inaspettato: Nodo gestito specificato per il salvataggio dell''output dell''attivit\u00e0 non rilevato." },

		{ TSKL_STAGING_PARMS_EXCEPTION, "Errore inaspettato: i parametri specificati non sono numeri interi validi." },
		{ TSKL_SEPARATOR_LINE, "################################################################################" },
		{ TSKL_TASKNAME_LINE, "Nome dell'attivit\u00e0: " },
		{ TSKL_ENDPOINT_LINE, "Endpoint dell''attivit\u00e0 : " },
		{ TSKL_RC_LINE, "Codice di ritorno : " },
		{ TSKL_STDOUT_LINE, "------- Output standard -------" },
		{ TSKL_STDERR_LINE, "------- Output di errore standard -------" },
		{ TSKL_ORB_ERR_LINE, "L''attivit\u00e0 non \u00e8 riuscita a completare l''esecuzione prima della scadenza del timeout." },
	};
}
