/*
 * Supplies German text for the error and validation messages about plans, activities and their
 * time and format settings. Each key constant holds a string equal to its own field name. The
 * contents table pairs those keys with German sentences, and getContents passes that table to
 * ListResourceBundle, which builds its lookup map from it on first access. Callers fetch a message
 * by key through the ResourceBundle API and must supply their own arguments for any numbered
 * markers.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * German message bundle. ResourceBundle picks it for a German locale by the "_de" suffix on the
 * base name ExceptionResources, and keys missing here are looked up in the parent bundle.
 */
public class ExceptionResources_de extends ListResourceBundle
{
	/**
	 * This is not a row of contents, so no ResourceBundle lookup returns it; it can only be read
	 * as a static field of this class. Because it is a compile-time constant, code that reads it
	 * gets the text copied in at compile time.
	 */
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme.\n\n";	                        
    /**
     * Hands back the shared static array itself, not a copy. ListResourceBundle reads it into its
     * lookup table on first use, so later changes to the array may not show up in lookups already
     * made.
     */
    public Object[][] getContents() {return contents;};

    //time and date formats
    public static final String DATE_INTERVAL = "DATE_INTERVAL";
    /**
     * Each key's string equals its field name, so a caller passing the literal text reaches the
     * same entry as one using the constant. The four format messages carry no markers, so any
     * arguments passed with them are ignored.
     */
    public static final String TIME_INTERVAL = "TIME_INTERVAL";
    public static final String DAYS_OF_WEEK = "DAYS_OF_WEEK";
    public static final String DAYS_OF_MONTH = "DAYS_OF_MONTH";

    /**
     * Keys for plan and activity validation messages. Each one needs a matching pair in contents
     * below to get German text.
     */
    public static final String NO_VALID_TARGETS_PLAN = "NO_VALID_TARGETS_PLAN";
    /**
     * This message takes two arguments: {0} is the activity and {1} the plan, so callers must pass
     * them in that order.
     */
    public static final String NO_VALID_TARGETS_ACTIVITY = "NO_VALID_TARGETS_ACTIVITY";
    /**
     * {0} is the plan name, and the message shows it inside quotes.
     */
    public static final String PLAN_DOESNT_EXISTS = "PLAN_DOESNT_EXISTS";
    public static final String INVALID_SYNTAX = "INVALID_SYNTAX";
    public static final String PLAN_WITH_CYCLIC_CONDITIONS = "PLAN_WITH_CYCLIC_CONDITIONS";
    public static final String PLAN_WITH_NO_ACTIVITY = "PLAN_WITH_NO_ACTIVITY";
    public static final String ACTIVITIES_ORDER_INCORRECT = "ACTIVITIES_ORDER_INCORRECT";
    /**
     * Unlike PLAN_ALREADY_EXISTS below, this message names the plan through {0}. It also says that
     * the requested operation was not carried out.
     */
    public static final String CANNOT_IMPORT_PLAN_ALREADY_EXISTS = "CANNOT_IMPORT_PLAN_ALREADY_EXISTS";
    public static final String PLAN_ALREADY_EXISTS = "PLAN_ALREADY_EXISTS";
    public static final String NO_RESTARTABLE_ACTIVITIES = "NO_RESTARTABLE_ACTIVITIES";
    public static final String INVALID_RESTART_STATUS = "INVALID_RESTART_STATUS";
    public static final String INVALID_LAST_ACTIVITY = "INVALID_LAST_ACTIVITY";
    public static final String INCORRECT_CONDITION = "INCORRECT_CONDITION";
    /**
     * This is distinct from INCORRECT_CONDITION, which has no markers. Here {0} is the activity
     * and {1} is the error text raised while its condition was evaluated.
     */
    public static final String INVALID_CONDITION = "INVALID_CONDITION";
    /**
     * The sentence mentions {1} first, as the activity outside the plan, and then {0}, as the
     * activity whose condition refers to it. For example, the arguments (A, B) read as B being the
     * foreign activity used as a condition of A.
     */
    public static final String ACTIVITY_NOT_IN_PLAN = "ACTIVITY_NOT_IN_PLAN";
    /**
     * The message is phrased as a yes/no question about opening a new database connection, while
     * most entries only state an error.
     */
    public static final String NO_DB_CONNECTION_TRY_TO_RESTORE = "NO_DB_CONNECTION_TRY_TO_RESTORE";
    public static final String INVALID_TAG = "INVALID_TAG";
    public static final String RECURSIVE_PLAN_WITH_COMPLETION = "RECURSIVE_PLAN_WITH_COMPLETION";
    /**
     * Together with the next two keys, this covers the order Start_not_before before Notify_date
     * before Complete_not_after. Each message names only the pair that is out of order.
     */
    public static final String COMPLETETIME_BEFORE_STARTTIME = "COMPLETETIME_BEFORE_STARTTIME";
    public static final String NOTIFYDATE_BEFORE_STARTTIME = "NOTIFYDATE_BEFORE_STARTTIME";
    public static final String COMPLETETIME_BEFORE_NOTIFYDATE = "COMPLETETIME_BEFORE_NOTIFYDATE";
    public static final String COMPLETETIME_BEFORE_NOW = "COMPLETETIME_BEFORE_NOW";
    public static final String ACTIVITY_NAME_WITH_SPACES = "ACTIVITY_NAME_WITH_SPACES";
    public static final String EXPIRATION_DATE_BEFORE_NOW = "EXPIRATION_DATE_BEFORE_NOW";
    public static final String NO_BUILTIN_VAR_REDEF = "NO_BUILTIN_VAR_REDEF";
    public static final String NO_VALUE_FOR_VARIABLE = "NO_VALUE_FOR_VARIABLE";
    /**
     * This repeats the text of NO_VALUE_FOR_VARIABLE and then adds a line break and a question
     * asking whether to submit the plan anyway.
     */
    public static final String NO_VALUE_FOR_VARIABLE_PROMPT = "NO_VALUE_FOR_VARIABLE_PROMPT";
    /**
     * The message already places {0} between angle brackets, so the caller passes the bare tag
     * name.
     */
    public static final String EMPTY_TAG = "EMPTY_TAG";
    /**
     * {0} is the plan name; the text adds that another user is currently using that plan.
     */
    public static final String PLAN_LOCKED = "PLAN_LOCKED";
    public static final String UNSUPPORTED_ENCODING = "UNSUPPORTED_ENCODING";
    /**
     * Like RECURSIVE_PLAN_WITH_COMPLETION, this concerns complete_not_after in recursive plans,
     * but its message refers specifically to an absolute time value.
     */
    public static final String COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN = "COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN";
    public static final String PLAN_NOT_WAITING_CANNOT_UPDATE = "PLAN_NOT_WAITING_CANNOT_UPDATE";
    public static final String INVALID_APPL_TYPE = "INVALID_APPL_TYPE";
    /**
     * {0} names the recursion instance and {1} the plan.
     */
    public static final String PLAN_NOT_LOADED = "PLAN_NOT_LOADED";
    public static final String INVALID_RIM = "INVALID_RIM";
    public static final String EXEC_WINDOW_UNSUPPORTED = "EXEC_WINDOW_UNSUPPORTED";
    public static final String CANCEL_AT_CUTOFF_UNSUPPORTED = "CANCEL_AT_CUTOFF_UNSUPPORTED";
    /**
     * CANCEL_AT_CUTOFF_UNSUPPORTED tells the user to add the -w option to submit anyway. This
     * _PROMPT variant puts the same case as an interactive question instead.
     */
    public static final String CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT = "CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT";
    public static final String INCOMPATIBLE_TARGET_TYPE = "INCOMPATIBLE_TARGET_TYPE";
    /**
     * The message lists five parameter names after an embedded line break.
     */
    public static final String NORECURSION_INVALID_PARAM = "NORECURSION_INVALID_PARAM";
    public static final String RECURSION_INFO_MISSING = "RECURSION_INFO_MISSING";
    public static final String EXPDATE_SNB_INVALID = "EXPDATE_SNB_INVALID";
    /**
     * {0} is the operation and {1} the activity. This is the reverse of the activity-first order
     * used by NO_VALID_TARGETS_ACTIVITY.
     */
    public static final String INCOMPATIBLE_OP_TARGETTYPE = "INCOMPATIBLE_OP_TARGETTYPE";
    /**
     * This is the last key, and its message is also the last row of contents. Adding a key needs
     * both a constant here and a row there. Otherwise, lookups of the new key fall through to the
     * parent bundle, and ResourceBundle throws MissingResourceException if no bundle in the chain
     * has it.
     */
    public static final String INCOMPATIBLE_PRE_EVAL_CONDITION = "INCOMPATIBLE_PRE_EVAL_CONDITION";

    /**
     * Each row is a {key, message} pair. A null key or message makes ListResourceBundle throw
     * NullPointerException when it loads the table, and each key is meant to appear only once.
     * Numbered markers such as {0} are filled from the caller's arguments by index, not by where
     * they sit in the sentence.
     */
    static final Object[][] contents = {	
	    	//time and date formats
    		{ DATE_INTERVAL , "Ungültiges Format für Datumsintervall" },    
    		{ TIME_INTERVAL , "Ungültiges Format für Zeitintervall" },
    		{ DAYS_OF_WEEK , "Ungültiges Format für Wochentage" },    
    		{ DAYS_OF_MONTH , "Ungültiges Format für Tage eines Monats" },
    		
            { NO_VALID_TARGETS_PLAN , "Ungültige Zielspezifikation für den Plan \"{0}\"" },
            { NO_VALID_TARGETS_ACTIVITY , "Keine gültigen Ziele für Aktivität {0} von Plan {1}" },
            { PLAN_DOESNT_EXISTS , "Plan \"{0}\" ist in der Datenbank nicht vorhanden" },
            { INVALID_SYNTAX , "Ungültige Syntax für Parameter \"{0}\"" },
            { PLAN_WITH_CYCLIC_CONDITIONS, "Der Plan enthält Aktivitäten, deren Bedingungen einen Zyklus bilden" },
            { PLAN_WITH_NO_ACTIVITY, "Im Plan wurden keine Aktivitäten angegeben" },
            { ACTIVITIES_ORDER_INCORRECT, "Falsche Reihenfolge der Aktivitäten im Plan" },
            { CANNOT_IMPORT_PLAN_ALREADY_EXISTS, "Ein Plan mit dem Namen {0} ist in der Datenbank bereits vorhanden. Die angeforderte Operation wurde nicht ausgeführt." },
            { PLAN_ALREADY_EXISTS, "Ein Plan mit demselben Namen ist in der Datenbank bereits vorhanden." },
            { NO_RESTARTABLE_ACTIVITIES, "Im Plan sind keine wieder anlauffähigen Aktivitäten enthalten." },
            { INVALID_RESTART_STATUS, "Ungültiger Status für einen Neustart" },
            { INVALID_LAST_ACTIVITY, "Ungültige letzte Aktivität" },
            { INCORRECT_CONDITION, "Ungültige Bedingung" },
            { INVALID_CONDITION, "Beim Auswerten der Bedingung für die Aktivität {0} trat ein Fehler \"{1}\" auf." },
            { ACTIVITY_NOT_IN_PLAN, "Die Aktivität {1}, die nicht zum Plan gehört, wird als Bedingung für die Aktivität {0} angezeigt. " },
            { NO_DB_CONNECTION_TRY_TO_RESTORE, "Die Verbindung zur Datenbank funktioniert nicht ordnungsgemäß. Möchten Sie eine neue Verbindung erstellen?"},
            { INVALID_TAG, "Ungültige Kennung: {0}" },
            { RECURSIVE_PLAN_WITH_COMPLETION, "Ein rekursiver Plan darf nicht den Parameter 'Complete_not_after' enthalten. " },
            { COMPLETETIME_BEFORE_STARTTIME, "Der Zeitpunkt 'Start_not_before' muss vor dem Zeitpunkt 'Complete_not_after' liegen." },
            { NOTIFYDATE_BEFORE_STARTTIME, "Der Zeitpunkt 'Start_not_before' muss vor dem Zeitpunkt 'Notify_date' liegen." },
            { COMPLETETIME_BEFORE_NOTIFYDATE, "Der Zeitpunkt 'Notify_date' muss vor dem Zeitpunkt 'Complete_not_after' liegen." },
            { COMPLETETIME_BEFORE_NOW, "Der Zeitpunkt 'complete_not_after' darf nicht vor dem aktuellen Datum liegen." },
            { ACTIVITY_NAME_WITH_SPACES, "Der Name \"{0}\" enthält ungültige Zeichen." },
            { EXPIRATION_DATE_BEFORE_NOW, "Der Zeitpunkt 'Expiration_Date' muss nach dem aktuellen Zeitpunkt liegen." },
        	{ NO_BUILTIN_VAR_REDEF, "Das erneute Definieren einer integrierten Variablen ist nicht möglich." },
        	{ NO_VALUE_FOR_VARIABLE, "Der Plan enthält Ziele, die über nicht definierte Variablen angegeben wurden." },
        	{ NO_VALUE_FOR_VARIABLE_PROMPT, "Der Plan enthält Ziele, die über nicht definierte Variablen angegeben wurden.\n Möchten Sie ihn trotzdem übergeben?"},
        	{ EMPTY_TAG, "Die Kennung <{0}> ist leer." },
        	{ PLAN_LOCKED, "In der Datenbank gibt es bereits einen Plan mit dem Namen \"{0}\". Er wird von einem anderen Benutzer verwendet." },
        	{ UNSUPPORTED_ENCODING, "Die angegebene Codierung wird nicht unterstützt."},
        	{ COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN, "Der absolute Zeitpunkt 'complete_not_after' kann in einem rekursiven Plan nicht gesetzt werden."},
        	{ PLAN_NOT_WAITING_CANNOT_UPDATE, "Der Plan kann nicht aktualisiert werden, da er der Anwendung bereits übergeben wurde."},
        	{ INVALID_APPL_TYPE, "Der Anwendungstyp \"{0}\" ist ungültig."},
        	{ PLAN_NOT_LOADED, "Die Instanz für die Rekursion \"{0}\" von Plan \"{1}\" wurde nicht aus der Datenbank geladen."},
        	{ EXEC_WINDOW_UNSUPPORTED, "Ausführungszeitrahmen können nicht für Aktivitäten gesetzt werden, die Operationen wie 'Pause' oder 'Wiederaufnahme' nicht unterstützen."},
        	{ CANCEL_AT_CUTOFF_UNSUPPORTED, "Die Option 'cancel_at_cutoff' wird für Pläne gesetzt, die Aktivitäten enthalten, die nicht abgebrochen werden können. Verwenden Sie die Option '-w', um den Plan trotzdem zu übergeben."},
        	{ CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT, "Die Option 'cancel_at_cutoff' wird für Pläne gesetzt, die Aktivitäten enthalten, die nicht abgebrochen werden können.\n Möchten Sie ihn trotzdem übergeben?"},
        	{ INCOMPATIBLE_TARGET_TYPE, "Der Zieltyp ist nicht mit den Zielangaben für die Aktivität \"{0}\" kompatibel."},
        	{ NORECURSION_INVALID_PARAM, "Ein nicht rekursiver Plan kann nicht die Parameter \n 'expiration_date', 'recursion_info', 'stop_on_overlap', 'stop_on_error' oder 'target_resolution' enthalten."},
        	{ RECURSION_INFO_MISSING, "Die Option 'recursion_info' muss für einen rekursiven Plan gesetzt werden. "},
        	{ EXPDATE_SNB_INVALID, "Die Werte 'start_not_before' und 'expiration_date' sind nicht konsistent."},
        	{ INCOMPATIBLE_OP_TARGETTYPE, "Der Zieltyp ist nicht mit der Operation \"{0}\" der Aktivität \"{1}\" kompatibel."},
        	{ INCOMPATIBLE_PRE_EVAL_CONDITION, "Der Parameter 'pre_eval_conditions' kann nicht verwendet werden, wenn im Plan die Option 'Zielauflösung bei Ausführung der Aktivität' aktiviert ist. "}
    };
}
