/*
 * Supplies the Italian texts of error messages as a ListResourceBundle. Each public String
 * constant holds a lookup key equal to its own name, and the static contents table pairs those
 * keys with message patterns. The bundle machinery reads that table through getContents, so a
 * caller passes a constant such as PLAN_DOESNT_EXISTS and gets back the Italian pattern. Patterns
 * carrying {0} or {1} expect arguments filled in afterwards, and in those patterns an apostrophe
 * is written twice, so that java.text.MessageFormat, if used to fill them, prints a single one;
 * patterns with no placeholder keep single apostrophes.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * Localizzazione di messaggi di errore.
 */
public class ExceptionResources_it extends ListResourceBundle {

	/**
	 * A text constant held by the class but absent from contents, so no bundle lookup ever returns
	 * it.
	 */
	public static final String bin_copyright = 
		"\n\nLicensed Materials - Property of Acme \n" +
		"5698-SWD \n" +
		"(C)Copyright Acme Corporation 2000, 2004 All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";

	/**
	 * Every key constant's value is its own name, and the same constant is the first element of
	 * its row in contents, so a caller's key and the table entry always match; changing a value
	 * changes the key that lookups, including those in bundles for other locales, are matched on.
	 */
	public static final String DATE_INTERVAL = "DATE_INTERVAL";
	public static final String TIME_INTERVAL = "TIME_INTERVAL";
	public static final String DAYS_OF_WEEK="DAYS_OF_WEEK";
	public static final String DAYS_OF_MONTH="DAYS_OF_MONTH";
	/**
	 * Its pattern takes one argument, placed in double quotes directly after the word piano.
	 */
	public static final String NO_VALID_TARGETS_PLAN = "NO_VALID_TARGETS_PLAN";
	/**
	 * Takes two arguments, {0} after attività and {1} after piano: filling A1 and P1 gives
	 * Destinazioni non valide per l'attività A1 del piano P1.
	 */
	public static final String NO_VALID_TARGETS_ACTIVITY = "NO_VALID_TARGETS_ACTIVITY";
	/**
	 * With one argument P1 the filled text reads Il piano "P1" non esiste nel database; the
	 * escaped quotes in the Java literal become plain double quotes.
	 */
	public static final String PLAN_DOESNT_EXISTS = "PLAN_DOESNT_EXISTS";
	public static final String INVALID_SYNTAX = "INVALID_SYNTAX";
	public static final String PLAN_WITH_CYCLIC_CONDITIONS = "PLAN_WITH_CYCLIC_CONDITIONS";
	public static final String PLAN_WITH_NO_ACTIVITY = "PLAN_WITH_NO_ACTIVITY";
	public static final String ACTIVITIES_ORDER_INCORRECT = "ACTIVITIES_ORDER_INCORRECT";
	public static final String CANNOT_IMPORT_PLAN_ALREADY_EXISTS = "CANNOT_IMPORT_PLAN_ALREADY_EXISTS";
	public static final String PLAN_ALREADY_EXISTS = "PLAN_ALREADY_EXISTS";
	public static final String NO_RESTARTABLE_ACTIVITIES = "NO_RESTARTABLE_ACTIVITIES";
	public static final String INVALID_RESTART_STATUS = "INVALID_RESTART_STATUS";
	public static final String INVALID_LAST_ACTIVITY = "INVALID_LAST_ACTIVITY";
	public static final String INCORRECT_CONDITION = "INCORRECT_CONDITION";
	/**
	 * The pattern puts {1}, the error text, before {0}, the activity, so arguments must be passed
	 * in index order, not in reading order.
	 */
	public static final String INVALID_CONDITION = "INVALID_CONDITION";
	/**
	 * Here too indexes run against reading order: with {0}=A and {1}=B the text is L'attività B
	 * non appartiene al piano, ma compare nella condizione per l'attività A, so B is the activity
	 * named in A's condition.
	 */
	public static final String ACTIVITY_NOT_IN_PLAN = "ACTIVITY_NOT_IN_PLAN";
	/**
	 * Its pattern is phrased as a yes/no question about opening a new database connection, unlike
	 * the plain error statements around it.
	 */
	public static final String NO_DB_CONNECTION_TRY_TO_RESTORE = "NO_DB_CONNECTION_TRY_TO_RESTORE";
	public static final String INVALID_TAG = "INVALID_TAG";
	public static final String RECURSIVE_PLAN_WITH_COMPLETION = "RECURSIVE_PLAN_WITH_COMPLETION";
	public static final String COMPLETETIME_BEFORE_STARTTIME = "COMPLETETIME_BEFORE_STARTTIME";
	public static final String NOTIFYDATE_BEFORE_STARTTIME = "NOTIFYDATE_BEFORE_STARTTIME";
	public static final String COMPLETETIME_BEFORE_NOTIFYDATE = "COMPLETETIME_BEFORE_NOTIFYDATE";
	public static final String COMPLETETIME_BEFORE_NOW = "COMPLETETIME_BEFORE_NOW";
	public static final String ACTIVITY_NAME_WITH_SPACES = "ACTIVITY_NAME_WITH_SPACES";
	public static final String EXPIRATION_DATE_BEFORE_NOW = "EXPIRATION_DATE_BEFORE_NOW";
	public static final String NO_BUILTIN_VAR_REDEF = "NO_BUILTIN_VAR_REDEF";
	public static final String NO_VALUE_FOR_VARIABLE = "NO_VALUE_FOR_VARIABLE";
	/**
	 * Repeats the sentence of NO_VALUE_FOR_VARIABLE and adds, after a newline, a question asking
	 * whether to submit anyway; the two keys differ only in that closing question.
	 */
	public static final String NO_VALUE_FOR_VARIABLE_PROMPT = "NO_VALUE_FOR_VARIABLE_PROMPT";
	public static final String EMPTY_TAG= "EMPTY_TAG";
	public static final String PLAN_LOCKED = "PLAN_LOCKED";
	public static final String UNSUPPORTED_ENCODING = "UNSUPPORTED_ENCODING";
	public static final String COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN ="COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN";
	public static final String PLAN_NOT_WAITING_CANNOT_UPDATE = "PLAN_NOT_WAITING_CANNOT_UPDATE";
	public static final String INVALID_APPL_TYPE = "INVALID_APPL_TYPE";
	/**
	 * Takes two arguments: {0} is the repetition instance and {1} the plan, both shown in double
	 * quotes.
	 */
	public static final String PLAN_NOT_LOADED = "PLAN_NOT_LOADED";
	public static final String INVALID_RIM = "INVALID_RIM";
	public static final String EXEC_WINDOW_UNSUPPORTED = "EXEC_WINDOW_UNSUPPORTED";
	/**
	 * Its text tells the user to resubmit with the -w option, while the _PROMPT key below shares
	 * the opening sentence but ends with a newline and a question asking whether to submit anyway.
	 */
	public static final String CANCEL_AT_CUTOFF_UNSUPPORTED = "CANCEL_AT_CUTOFF_UNSUPPORTED";
	public static final String CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT = "CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT";
	public static final String INCOMPATIBLE_TARGET_TYPE = "INCOMPATIBLE_TARGET_TYPE";
	public static final String NORECURSION_INVALID_PARAM = "NORECURSION_INVALID_PARAM";
	public static final String RECURSION_INFO_MISSING= "RECURSION_INFO_MISSING";
	public static final String EXPDATE_SNB_INVALID = "EXPDATE_SNB_INVALID";
	/**
	 * The declaration is split over two lines, but the value still equals the name; its pattern
	 * fills {0} with the operation and {1} with the activity.
	 */
	public static final String INCOMPATIBLE_OP_TARGETTYPE=
	        "INCOMPATIBLE_OP_TARGETTYPE";
	/**
	 * Its pattern has no placeholder and quotes a setting label with single quotes, written singly
	 * like the other patterns without arguments.
	 */
	public static final String INCOMPATIBLE_PRE_EVAL_CONDITION=
	        "INCOMPATIBLE_PRE_EVAL_CONDITION";

	/*
	 * Il corpo di getContents. All'interno delle stringhe che rappresentano i messaggi 
	 * "{0}", "{1}" e così via indicano il punto in cui deve avvenire la sostituzione 
	 * del parametro. 
	 */
	
    /**
     * Restituisce la tabella contenente la coppia chiave/valore utilizzata dal gestore delle risorse.
     *
     * @return matrice contenente la localizzazione
     */
	public Object[][] getContents() {
		// Returns the static contents array itself, whose rows each pair a String key with its
		// pattern; since contents is a static field it is filled when the class loads, before any
		// call, and ListResourceBundle requires every key and value in it to be non-null.
		return contents;
	}
	
    /**
     * matrice contenente la chiave e la coppia di valore.
     */
	static final Object[][] contents = {
		{DATE_INTERVAL, "Formato non valido per l'intervallo data"},
		{TIME_INTERVAL, "Formato non valido per l'intervallo ora"},
		{DAYS_OF_WEEK, "Formato non valido per i giorni della settimana"},
		{DAYS_OF_MONTH, "Formato non valido per i giorni del mese"},
		{NO_VALID_TARGETS_PLAN,"Specifica di destinazione non valida per il piano\"{0}\""},
		{NO_VALID_TARGETS_ACTIVITY ,"Destinazioni non valide per l''attività {0} del piano {1}"},
		{PLAN_DOESNT_EXISTS, "Il piano \"{0}\" non esiste nel database"},
		{INVALID_SYNTAX, "Sintassi non valida per il parametro \"{0}\""},
		{PLAN_WITH_CYCLIC_CONDITIONS, "Il piano contiene attività le quali condizioni creano un ciclo"},
		{PLAN_WITH_NO_ACTIVITY, "Non è stata specificata alcuna attività nel piano"},
		{ACTIVITIES_ORDER_INCORRECT, "Non è corretto l'ordine delle attività nel piano"},
		{CANNOT_IMPORT_PLAN_ALREADY_EXISTS, "Un piano denominato {0} è già presente nel database. Non è stata eseguita l''operazione richiesta"},
		{PLAN_ALREADY_EXISTS, "Esiste già un piano con lo stesso nome nel database"},
		{NO_RESTARTABLE_ACTIVITIES, "Nel piano non esiste alcuna attività riavviabile "},
		{INVALID_RESTART_STATUS, "Stato non valido per l'operazione di riavvio"},
		{INCORRECT_CONDITION, "Condizione errata"},
		{INVALID_CONDITION, "È stato ricevuto l''errore \"{1}\" durante la convalida della condizione per l''attività {0}"},
		{ACTIVITY_NOT_IN_PLAN, "L''attività {1} non appartiene al piano, ma compare nella condizione per l''attività {0}"},
		{NO_DB_CONNECTION_TRY_TO_RESTORE, "Il collegamento al database non sta funzionando correttamente. Si desidera creare un nuovo collegamento? "},
		{INVALID_TAG, "Tag non valida: {0}"},
		{RECURSIVE_PLAN_WITH_COMPLETION, "Un piano ricorrente non può contenere il parametro Completare_non_dopo"},
		{COMPLETETIME_BEFORE_STARTTIME, "L'ora Completare_non_prima deve precedere l'ora Completare_non_dopo"},
		{NOTIFYDATE_BEFORE_STARTTIME, "L'ora Avviare_non_prima deve precedere l'ora Notificare_data"},
		{COMPLETETIME_BEFORE_NOTIFYDATE, "L'ora Notificare_data deve precedere l'ora Completare_non_dopo."},
		{COMPLETETIME_BEFORE_NOW, "L'ora completare_non_dopo non può precedere la data corrente"},
		{ACTIVITY_NAME_WITH_SPACES, "Il nome \"{0}\" contiene caratteri non validi"},
		{EXPIRATION_DATE_BEFORE_NOW, "L'ora della Data_di_scadenza deve essere successiva all'ora corrente"},
		{NO_BUILTIN_VAR_REDEF, "Impossibile ridefinire una variabile incorporata"},
		{NO_VALUE_FOR_VARIABLE, "Il piano contiene le destinazioni specificate tramite le variabili non definite."},
		{NO_VALUE_FOR_VARIABLE_PROMPT, "Il piano contiene le destinazioni specificate tramite le variabili non definite.\n Si desidera inoltrarlo comunque?"},
		{EMPTY_TAG, "La tag <{0}> è vuota"},
		{PLAN_LOCKED, "Un piano con il nome \"{0}\" è già presente nel database e viene utilizzato da un altro utente"},
		{UNSUPPORTED_ENCODING, "La codifica specificata non è supportata"},
		{COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN, "L'ora assoluta completare_non_dopo non può essere impostata in un piano ripetitivo"},
		{PLAN_NOT_WAITING_CANNOT_UPDATE, "Il piano non può essere aggiornato in quanto è già stato inoltrato all'applicazione."},
		{INVALID_APPL_TYPE, "Il tipo di applicazione \"{0}\" non è valido"},
		{PLAN_NOT_LOADED, "L''istanza per la ripetizione \"{0}\" del piano \"{1}\" non è stata caricata dal database."},
		{EXEC_WINDOW_UNSUPPORTED, "Le finestre di esecuzione non possono essere impostate per le attività che non supportano le operazioni di pausa o recupero"},
		{CANCEL_AT_CUTOFF_UNSUPPORTED, "L'opzione cancel_at_cutoff è stata impostata per un piano che contiene le attività che non possono essere annullate, utilizzare l'opzione -w per inviare il piano."},
		{CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT, "L'opzione cancel_at_cutoff è stata impostata per un piano che contiene le attività che non possono essere annullate.\n Si desidera inoltrarlo comunque?"},
		{INCOMPATIBLE_TARGET_TYPE, "Il tipo di destinazione non è compatibile con la specifica di destinazione per l''attività \"{0}\""},
        {NORECURSION_INVALID_PARAM, "Un piano non ripetitivo non può contenere \n i parametri la data_scadenza, ripetizione_informazioni, arresta_alla_sovrapposizione, arresta_ad_errore, o risoluzione_destinazione"},
        {RECURSION_INFO_MISSING, "L'opzione informazioni_ricorrenti deve essere impostata per un piano ripetitivo"},
        {EXPDATE_SNB_INVALID, "I valori Avvia_non_prima e data_scadenza non sono coerenti"},
        {INCOMPATIBLE_OP_TARGETTYPE, "Il tipo di origine non è compatibile con l''operazione \"{0}\" dell''attività \"{1}\""},
	     {INCOMPATIBLE_PRE_EVAL_CONDITION,"Il parametro pre_eval_conditions non può essere utilizzato quando il piano ha l'indicatore 'Risoluzione di destinazione per l'esecuzione dell'attività' abilitato."}

	};
}
