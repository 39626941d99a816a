/*
 * Supplies Italian display text for the software distribution scheduling plugin as a
 * java.util.ListResourceBundle. Each public constant holds a lookup key whose value is the same as
 * its own name, and the private contents_ table maps those keys to Italian text. The entries range
 * from short operation labels to longer messages about parameter checks and failed operations.
 * ResourceBundle machinery calls getContents on first lookup to build its key map, after which
 * callers pass a constant to getString and get the matching text back. Texts with {0} or {1} slots
 * and doubled apostrophes are written as java.text.MessageFormat patterns, so they are meant to be
 * formatted with arguments before display.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for an Italian locale because its name is a base
 * bundle name with the _it suffix. A key absent here is looked up further along the parent chain
 * of bundles. A key found nowhere makes getString throw MissingResourceException, and a null key
 * throws NullPointerException.
 */
public class SoftwareDistributionSchedulingResources_it extends ListResourceBundle {
    /**
     * Kept outside contents_, so no bundle lookup by key ever returns this text; it can be reached
     * only as a static field of the class.
     */
    public static String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * ListResourceBundle reads this array to fill its lookup map, and every call returns the same
     * static array. Row order carries no meaning because lookup is by key. For example,
     * SWD_TARGET_LIST_NULL sits next to SWD_PARAMETERS_NULL in the table even though its constant
     * is declared much further down.
     */
    public Object[][] getContents() {
        return contents_;
    }

    /**
     * Each key constant's value is its own identifier, so code can write SWD_INSTALL instead of
     * the literal "SWD_INSTALL". A misspelled constant then fails at compile time rather than as a
     * MissingResourceException at run time. The value must match the first column of a contents_
     * row exactly, because the lookup compares strings case-sensitively.
     */
    public static final String SWD_SOFTWAREDISTRIBUTION = "SWD_SOFTWAREDISTRIBUTION";

    /**
     * The keys from SWD_INSTALL down to SWD_SOFTWAREPACKAGE map to short labels with no
     * placeholders, so their text can be shown exactly as it is returned.
     */
    public static final String SWD_INSTALL = "SWD_INSTALL";

    public static final String SWD_REMOVE = "SWD_REMOVE";

    public static final String SWD_ACCEPT = "SWD_ACCEPT";

    public static final String SWD_COMMIT = "SWD_COMMIT";

    public static final String SWD_UNDO = "SWD_UNDO";

    public static final String SWD_LOAD = "SWD_LOAD";

    public static final String SWD_UNLOAD = "SWD_UNLOAD";

    public static final String SWD_SEND = "SWD_SEND";

    public static final String SWD_RETRIEVE = "SWD_RETRIEVE";

    public static final String SWD_DELETE = "SWD_DELETE";

    public static final String SWD_DATA_MOVING = "SWD_DATA_MOVING";

    public static final String SWD_SOFTWAREPACKAGE = "SWD_SOFTWAREPACKAGE";

    /**
     * The text quotes {0} where the operation name goes. Formatted with MessageFormat and the
     * argument "Install", the pattern yields L'operazione richiesta "Install" non è supportata da
     * Software Distribution, with the doubled apostrophe reduced to one.
     */
    public static final String SWD_UNSUPP_OP = "SWD_UNSUPP_OP";

    /**
     * Takes the operation name as {0}. SWD_TARGET_LIST_NULL has the same shape and covers a
     * missing target list instead of missing parameters.
     */
    public static final String SWD_PARAMETERS_NULL = "SWD_PARAMETERS_NULL";

    public static final String SWD_SP_MISSING = "SWD_SP_MISSING";

    public static final String SWD_SP_INVALID = "SWD_SP_INVALID";

    public static final String SWD_BASE_SP_INVALID = "SWD_BASE_SP_INVALID";

    public static final String SWD_PARM_NAME_NOT_STRING = "SWD_PARM_NAME_NOT_STRING";

    public static final String SWD_PARM_VALUE_NOT_STRING = "SWD_PARM_VALUE_NOT_STRING";

    /**
     * Takes two arguments in a fixed order: {0} is the parameter name and {1} is the operation.
     * For example, the arguments ("Priority", "Install") give Il parametro "Priority" non è valido
     * per l'operazione Install. Swapping the two arguments swaps the names in the sentence.
     */
    public static final String SWD_UNSUPP_PARM = "SWD_UNSUPP_PARM";

    /**
     * The text reports that the automatic commit, transactional and reboot values conflict with
     * each other. It has no placeholders, so it cannot say which of the three values caused the
     * conflict.
     */
    public static final String SWD_REBOOT_NOT_ALLOWED = "SWD_REBOOT_NOT_ALLOWED";

    public static final String SWD_AUTO_ACCEPT_NOT_ALLOWED = "SWD_AUTO_ACCEPT_NOT_ALLOWED";

    /**
     * This key and the SWD_INVALID_* keys that follow each name a single parameter in their text
     * and take no arguments. SWD_INVALID_PARAMETER_VALUE is the generic form, which receives the
     * parameter name as {0} instead.
     */
    public static final String SWD_INVALID_TRANX = "SWD_INVALID_TRANX";

    public static final String SWD_INVALID_REBOOT = "SWD_INVALID_REBOOT";

    public static final String SWD_INVALID_UNDO = "SWD_INVALID_UNDO";

    public static final String SWD_INVALID_DIST_MODE = "SWD_INVALID_DIST_MODE";

    public static final String SWD_INVALID_PRIORITY = "SWD_INVALID_PRIORITY";

    public static final String SWD_INVALID_SEND_TIMEOUT = "SWD_INVALID_SEND_TIMEOUT";

    public static final String SWD_INVALID_RESULT_TIMEOUT = "SWD_INVALID_RESULT_TIMEOUT";

    public static final String SWD_INVALID_NOTIFY_INTERVAL = "SWD_INVALID_NOTIFY_INTERVAL";

    /**
     * The three *_UNIT keys pair with the timeout and interval keys above them. They report a bad
     * unit value rather than a bad amount.
     */
    public static final String SWD_INVALID_SEND_TIMEOUT_UNIT = "SWD_INVALID_SEND_TIMEOUT_UNIT";

    public static final String SWD_INVALID_RESULT_TIMEOUT_UNIT = "SWD_INVALID_RESULT_TIMEOUT_UNIT";

    public static final String SWD_INVALID_NOTIFY_INTERVAL_UNIT = "SWD_INVALID_NOTIFY_INTERVAL_UNIT";

    public static final String SWD_INVALID_DEADLINE = "SWD_INVALID_DEADLINE";

    public static final String SWD_INVALID_FORCE = "SWD_INVALID_FORCE";

    public static final String SWD_INVALID_WAKE_ON_LAN = "SWD_INVALID_WAKE_ON_LAN";

    public static final String SWD_INVALID_MOBILE_HIDDEN = "SWD_INVALID_MOBILE_HIDDEN";

    /**
     * The text states that relative and absolute deadlines cannot both be given and that only one
     * value is allowed. It carries no argument that says which two values were supplied.
     */
    public static final String SWD_ABSOLUTE_AND_RELATIVE_DEADLINE = "SWD_ABSOLUTE_AND_RELATIVE_DEADLINE";

    public static final String SWD_INVALID_ROAM_EP = "SWD_INVALID_ROAM_EP";

    public static final String SWD_INVALID_IGNORE = "SWD_INVALID_IGNORE";

    public static final String SWD_INVALID_FROM_CD = "SWD_INVALID_FROM_CD";

    public static final String SWD_INVALID_FROM_FILESERVER = "SWD_INVALID_FROM_FILESERVER";

    public static final String SWD_INVALID_AUTO_ACCEPT = "SWD_INVALID_AUTO_ACCEPT";

    public static final String SWD_INVALID_AUTO_COMMIT = "SWD_INVALID_AUTO_COMMIT";

    public static final String SWD_INVALID_FROM_DEPOT = "SWD_INVALID_FROM_DEPOT";

    public static final String SWD_INVALID_DISPOSABLE = "SWD_INVALID_DISPOSABLE";

    /**
     * Takes the operation name as {0}, using the same doubled-apostrophe pattern as
     * SWD_PARAMETERS_NULL.
     */
    public static final String SWD_TARGET_LIST_NULL = "SWD_TARGET_LIST_NULL";

    /**
     * SWD_SP_NOT_EXISTING, SWD_BASE_SP_NOT_EXISTING and SWD_DM_SP_NOT_EXISTING each take the
     * operation name as {0}. They differ only in which package the text says is missing: the
     * requested package, the base package for a delta install, or the data-moving package.
     */
    public static final String SWD_SP_NOT_EXISTING = "SWD_SP_NOT_EXISTING";

    public static final String SWD_BASE_SP_NOT_EXISTING = "SWD_BASE_SP_NOT_EXISTING";

    public static final String SWD_DIST_MODE_NOT_ALLOWED = "SWD_DIST_MODE_NOT_ALLOWED";

    public static final String SWD_SP_NOT_IMPORTED = "SWD_SP_NOT_IMPORTED";

    /**
     * Takes the operation name as {0}. The text says only that the parameters as a whole are
     * invalid, without naming any one of them.
     */
    public static final String SWD_INVALID_PARMS_FOR_EXEC = "SWD_INVALID_PARMS_FOR_EXEC";

    /**
     * The text quotes the operation name as {0} and says the requested execution mode does not
     * agree with the package attribute.
     */
    public static final String SWD_EXEC_MODE_INVALID = "SWD_EXEC_MODE_INVALID";

    /**
     * The text names the package attribute "undoable" and says it does not agree with the
     * transactional parameter. It needs no argument because both names are fixed in the text.
     */
    public static final String SWD_INVALID_UNDO_TRANX = "SWD_INVALID_UNDO_TRANX";

    /**
     * The text quotes the failed operation as {0} and directs the reader to the Software
     * Distribution log for details.
     */
    public static final String SWD_OPERATION_FAILED = "SWD_OPERATION_FAILED";

    /**
     * Covers a single target that is absent or of the wrong type. SWD_TARGETS_ALL_INVALID covers
     * the case where not one of the listed targets fits the operation.
     */
    public static final String SWD_INVALID_TARGET = "SWD_INVALID_TARGET";

    public static final String SWD_TARGETS_ALL_INVALID = "SWD_TARGETS_ALL_INVALID";

    public static final String SWD_SOURCE_HOST_MISSING = "SWD_SOURCE_HOST_MISSING";

    public static final String SWD_DM_SP_NOT_EXISTING = "SWD_DM_SP_NOT_EXISTING";

    public static final String SWD_INVALID_SOURCE_HOST = "SWD_INVALID_SOURCE_HOST";

    public static final String SWD_INVALID_EP_SOURCE_HOST = "SWD_INVALID_EP_SOURCE_HOST";

    public static final String SWD_INVALID_DM_SOURCE_HOST = "SWD_INVALID_DM_SOURCE_HOST";

    public static final String SWD_INVALID_CODE_PAGE_TX = "SWD_INVALID_CODE_PAGE_TX";

    public static final String SWD_INVALID_RECURSIVE_TX = "SWD_INVALID_RECURSIVE_TX";

    public static final String SWD_INVALID_SW_DEP_SPEC = "SWD_INVALID_SW_DEP_SPEC";

    public static final String SWD_INVALID_SW_DEP = "SWD_INVALID_SW_DEP";

    public static final String SWD_DIST_MGR_NOT_FOUND = "SWD_DIST_MGR_NOT_FOUND";

    public static final String SWD_DIST_MGR_CMD_FAILED = "SWD_DIST_MGR_CMD_FAILED";

    public static final String SWD_NO_MDIST_GUI = "SWD_NO_MDIST_GUI";

    /**
     * The text names four data-source parameters (from depot, disposable, from file server, from
     * CD) and reports that their combination is invalid, not any single value.
     */
    public static final String SWD_DATA_SOURCE_INVALID = "SWD_DATA_SOURCE_INVALID";

    public static final String SWD_INVALID_MANDATORY_DATE = "SWD_INVALID_MANDATORY_DATE";

    public static final String SWD_INVALID_ESCALATE_DATE = "SWD_INVALID_ESCALATE_DATE";

    /**
     * The text reports that the number of messages differs from the number of dates, so the two
     * lists are expected to have equal lengths.
     */
    public static final String SWD_MISMATCH_DATE_MESSAGE = "SWD_MISMATCH_DATE_MESSAGE";

    public static final String SWD_INVALID_DEPENDENCY_CHECK = "SWD_INVALID_DEPENDENCY_CHECK";

    public static final String SWD_INVALID_RELATIVE_DEADLINE = "SWD_INVALID_RELATIVE_DEADLINE";

    public static final String SWD_INVALID_FORCE_MANDATORY = "SWD_INVALID_FORCE_MANDATORY";

    public static final String SWD_UNAUTHORIZED = "SWD_UNAUTHORIZED";

    /**
     * Takes the software package name as {0}. The text reports that at least one target is not a
     * subscriber of the profile manager that holds that package.
     */
    public static final String SWD_NO_LENIENT_ATTRIBUTE = "SWD_NO_LENIENT_ATTRIBUTE";

    public static final String SWD_INVALID_LENIENT_DISTRIBUTION = "SWD_INVALID_LENIENT_DISTRIBUTION";

    /**
     * SWD_NO_TRM and SWD_TRM_FAILURE both tell the user to check the resource manager
     * installation. The first covers failing to obtain the ResourceManager object, and the second
     * covers an error while fetching target information from it.
     */
    public static final String SWD_NO_TRM = "SWD_NO_TRM";

    public static final String SWD_TRM_FAILURE = "SWD_TRM_FAILURE";

    public static final String SWD_INVALID_ENABLE_NOTIFICATION = "SWD_INVALID_ENABLE_NOTIFICATION";

    public static final String SWD_INVALID_ALLOW_DEFER = "SWD_INVALID_ALLOW_DEFER";

    public static final String SWD_INVALID_ALLOW_REJECT = "SWD_INVALID_ALLOW_REJECT";

    public static final String SWD_INVALID_DEFAULT_ACTION = "SWD_INVALID_DEFAULT_ACTION";

    public static final String SWD_INVALID_DEFAULT_TIMEOUT = "SWD_INVALID_DEFAULT_TIMEOUT";

    public static final String SWD_INVALID_DEFAULT_TIMEOUT_UNIT = "SWD_INVALID_DEFAULT_TIMEOUT_UNIT";

    public static final String SWD_INVALID_ENABLE_MULTICAST = "SWD_INVALID_ENABLE_MULTICAST";

    public static final String SWD_INVALID_RETRY_UNICAST = "SWD_INVALID_RETRY_UNICAST";

    public static final String SWD_MIDST2_RIM_NOT_FOUND = "SWD_MIDST2_RIM_NOT_FOUND";

    public static final String SWD_FAILED_CHECKS = "SWD_FAILED_CHECKS";

    /**
     * The generic per-parameter message, which takes the parameter name as {0} inside quotes.
     */
    public static final String SWD_INVALID_PARAMETER_VALUE = "SWD_INVALID_PARAMETER_VALUE";

    /**
     * The text says no valid PolicyRegion was found for the ResourceGroup resource. It asks the
     * user to check that the resource is managed and that a dedicated default policy exists at the
     * policy region level.
     */
    public static final String SWD_NO_VALID_POLICY_REGION = "SWD_NO_VALID_POLICY_REGION";

    /**
     * SWD_INVALID_DP_TYPE and SWD_INVALID_DP_SHUTDOWN_DISABLED carry the parameter names CLType
     * and CLDisableShutdown fixed in their text instead of taking them as arguments.
     */
    public static final String SWD_INVALID_DP_TYPE = "SWD_INVALID_DP_TYPE";

    /**
     * The text states the rule that CLMaxLoginAllowed must be greater than or equal to -1. By that
     * rule -1 and 0 are accepted and -2 is not. This table only states the rule; it does not
     * enforce it.
     */
    public static final String SWD_INVALID_DP_MAX_LOGIN_ALLOWED = "SWD_INVALID_DP_MAX_LOGIN_ALLOWED";

    public static final String SWD_INVALID_DP_SHUTDOWN_DISABLED = "SWD_INVALID_DP_SHUTDOWN_DISABLED";

    /**
     * Each row is a two-element pair of key and Italian text, built once when the class is
     * initialised and held in a final reference. The \" sequences are Java string escapes for
     * literal quote marks and have no MessageFormat meaning. Inside patterns with placeholders, ''
     * stands for one apostrophe once the text goes through MessageFormat.
     */
    private static final Object[][] contents_ = { { "SWD_SOFTWAREDISTRIBUTION", "Software Distribution" },
            { "SWD_INSTALL", "Install" }, { "SWD_REMOVE", "Remove" }, { "SWD_ACCEPT", "Accept" },
            { "SWD_COMMIT", "Commit" }, { "SWD_UNDO", "Undo" }, { "SWD_LOAD", "Carica" },
            { "SWD_UNLOAD", "Scarica" }, { "SWD_SEND", "Invia" }, { "SWD_RETRIEVE", "Retrieve" },
            { "SWD_DELETE", "Elimina" }, { "SWD_DATA_MOVING", "Spostamento dati" },
            { "SWD_SOFTWAREPACKAGE", "Pacchetto software" },
            { "SWD_UNSUPP_OP", "L''operazione richiesta \"{0}\" non è supportata da Software Distribution" },
            { "SWD_PARAMETERS_NULL", "Non è stato specificato alcun parametro per l''operazione {0}." },
            { "SWD_TARGET_LIST_NULL", "Non è stato specificato alcun elenco di destinazione per l''operazione {0}." },
            { "SWD_SP_MISSING", "Non è stato specificato il parametro obbligatorio nome pacchetto software" },
            { "SWD_SP_INVALID", "Il nome pacchetto software non è valido." },
            { "SWD_BASE_SP_INVALID",
                    "Il nome pacchetto software di base per l'installazione del delta non è valido." },
            { "SWD_EXEC_MODE_INVALID",
                    "La modalità di esecuzione specificata per l''operazione \"{0}\" non è coerente con l''attributo del pacchetto." },
            { "SWD_SP_NOT_EXISTING",
                    "Impossibile eseguire l''operazione {0} poiché il pacchetto software specificato non esiste." },
            { "SWD_BASE_SP_NOT_EXISTING",
                    "È impossibile eseguire l''operazione {0} poiché non esiste il pacchetto di base specificato per l''installazione del delta." },
            { "SWD_DM_SP_NOT_EXISTING",
                    "È impossibile eseguire l''operazione {0} poiché non esiste il pacchetto software per il trasferimento dati." },
            { "SWD_DIST_MODE_NOT_ALLOWED",
                    "È impossibile eseguire l''operazione {0} poiché la modalità di distribuzione richiesta non si può applicare alla creazione di pacchetti software." },
            { "SWD_SP_NOT_IMPORTED",
                    "È impossibile eseguire l''operazione {0} poiché non è stato importato il pacchetto software specificato." },
            { "SWD_PARM_NAME_NOT_STRING", "Impossibile leggere il nome del parametro." },
            { "SWD_PARM_VALUE_NOT_STRING", "Impossibile leggere il valore del parametro." },
            { "SWD_UNSUPP_PARM", "Il parametro \"{0}\" non è valido per l''operazione {1}." },
            { "SWD_REBOOT_NOT_ALLOWED",
                    "I valori per i parametri Commit automatico, Transazionale e Riavvio non sono coerenti." },
            { "SWD_AUTO_ACCEPT_NOT_ALLOWED",
                    "I valori per i parametri Accettazione automatica e Annullamento non sono coerenti." },
            { "SWD_INVALID_TRANX", "Il valore specificato del parametro Transazionale non è valido." },
            { "SWD_INVALID_UNDO_TRANX",
                    "Il valore dell'attributo del pacchetto \"undoable\" non è coerente con il valore del parametro Transazionale." },
            { "SWD_INVALID_REBOOT", "Il valore specificato del parametro Riavvia non è valido." },
            { "SWD_INVALID_UNDO", "Il valore specificato del parametro Annulla non è valido." },
            { "SWD_INVALID_DIST_MODE",
                    "Il valore specificato del parametro Modalità di distribuzione  non è valido." },
            { "SWD_INVALID_PRIORITY", "Il valore specificato del parametro Priorità non è valido." },
            { "SWD_INVALID_SEND_TIMEOUT",
                    "Il valore specificato per il parametro Timeout di invio non  è valido." },
            { "SWD_INVALID_RESULT_TIMEOUT", "Il valore specificato del parametro Timeout del risultato non è valido." },
            { "SWD_INVALID_NOTIFY_INTERVAL", "Il valore specificato del parametro Notifica intervallo non è valido." },
            { "SWD_INVALID_SEND_TIMEOUT_UNIT",
                    "Il valore specificato del parametro Periferica timeout di invio non è valido." },
            { "SWD_INVALID_RESULT_TIMEOUT_UNIT",
                    "Il valore specificato del parametro Periferica timeout del risultato non è valido." },
            { "SWD_INVALID_NOTIFY_INTERVAL_UNIT",
                    "Il valore specificato del parametro Periferica notifica intervallo non è valido." },
            { "SWD_INVALID_DEADLINE", "Il valore specificato del parametro Tempo limite non è valido." },
            { "SWD_INVALID_FORCE", "Il valore specificato del parametro Forza non è valido." },
            { "SWD_INVALID_IGNORE", "Il valore specificato per il parametro Ignora non è valido." },
            { "SWD_INVALID_WAKE_ON_LAN", "Il valore specificato per il parametro Attivo sulla Lan non è valido." },
            { "SWD_INVALID_ROAM_EP", "Il valore specificato per il parametro Endpoint Roaming non è valido." },
            { "SWD_INVALID_FROM_CD", "Il valore specificato per il parametro Dal CD non è valido." },
            { "SWD_INVALID_FROM_FILESERVER",
                    "Il valore specificato per il parametro Dal server dei file non è valido." },
            { "SWD_INVALID_AUTO_ACCEPT",
                    "Il valore specificato del parametro Accettazione automatica non è valido." },
            { "SWD_INVALID_AUTO_COMMIT", "Il valore specificato del parametro Commit automatico non è valido." },
            { "SWD_INVALID_FROM_DEPOT", "Il valore specificato del parametro Dal depot non è valido." },
            { "SWD_INVALID_DISPOSABLE", "Il valore specificato del parametro Eliminabile non è valido." },
            { "SWD_INVALID_PARMS_FOR_EXEC", "I parametri specificati per eseguire l''operazione {0} non sono validi." },
            { "SWD_OPERATION_FAILED",
                    "Operazione \"{0}\" non riuscita. Per ulteriori informazioni consultare il log Software Distribution." },
            { "SWD_INVALID_TARGET",
                    "Non è stata specificata alcuna destinazione o il tipo specificato non corrisponde ai requisiti dell'operazione." },
            { "SWD_INVALID_SW_DEP",
                    "È stata specificata una dipendenza software con un nome di pacchetto software che non è valido." },
            { "SWD_INVALID_SW_DEP_SPEC",
                    "È stata specificata una dipendenza software con un tipo che non è valido." },
            { "SWD_INVALID_CODE_PAGE_TX",
                    "Il valore specificato del parametro Conversione code page non è valido." },
            { "SWD_INVALID_RECURSIVE_TX", "Il valore specificato per il parametro Ricorrente non è valido." },
            { "SWD_INVALID_SOURCE_HOST",
                    "L'host di origine Host di origine specificato non è stato definito oppure il suo tipo non corrisponde al tipo richiesto dall'operazione." },
            { "SWD_INVALID_EP_SOURCE_HOST",
                    "I dati di origine EndPoint specificati non sono stati definiti oppure il tipo non corrisponde al tipo richiesto dall'operazione." },
            { "SWD_INVALID_DM_SOURCE_HOST",
                    "L'DMSourceHost specificato non è definito oppure il tipo non corrisponde al tipo richiesto dall'operazione. " },
            { "SWD_TARGETS_ALL_INVALID",
                    "Nessuna delle destinazioni specificate è valida per l'operazione richiesta." },
            { "SWD_SOURCE_HOST_MISSING", "Non è stato specificato il parametro obbligatorio host di origine." },
            { "SWD_DIST_MGR_NOT_FOUND",
                    "Non è stato eseguito il comando di controllo richiesto poiché non è stato trovato il Gestore della distribuzione." },
            { "SWD_DIST_MGR_CMD_FAILED",
                    "Il gestore della distribuzione ha restituito un errore durante l'esecuzione del comando di controllo richiesto." },
            { "SWD_NO_MDIST_GUI", "Si è verificato un errore durante l'avvio dell'interfaccia Gestore di distribuzione." },
            { "SWD_DATA_SOURCE_INVALID",
                    "La combinazione dei parametri Dal Depot, Eliminabile, Dal server dei file, Dal CD non è valida." },
            { "SWD_INVALID_MANDATORY_DATE", "Il valore specificato per il parametro Data obbligatoria non è valido." },
            { "SWD_INVALID_ESCALATE_DATE", "Il valore specificato per il parametro Data di invio non è valido." },
            { "SWD_MISMATCH_DATE_MESSAGE", "Il numero dei messaggi è diverso dal numero delle date." },
            { "SWD_INVALID_DEPENDENCY_CHECK", "Il valore specificato per il parametro Verifica dipendenza non è valido." },
            { "SWD_INVALID_RELATIVE_DEADLINE", "Il valore specificato per il parametro Scadenza di default non è valido." },
            { "SWD_INVALID_FORCE_MANDATORY", "Il valore specificato per il parametro Forza obbligatorio non è valido" },
            { "SWD_UNAUTHORIZED", "L'utente non è autorizzato ad eseguire l'operazione." },
            { "SWD_NO_LENIENT_ATTRIBUTE",
                    "Almeno una delle destinazioni non è destinataria del gestore profili che contiene il pacchetto software\"{0}\"." },
            { "SWD_INVALID_LENIENT_DISTRIBUTION",
                    "Il valore specificato nel parametro Distribuzione flessibile non è valido." },
            { "SWD_INVALID_MOBILE_HIDDEN", "Il valore specificato per il parametro Mobile nascosto non è valido." },
            { "SWD_ABSOLUTE_AND_RELATIVE_DEADLINE",
                    "Impossibile specificare sia scadenze relative che assolute. È consentito un solo valore." },
            { "SWD_NO_TRM",
                    "Activity Planner non può ottenere l'oggetto ResourceManager. Verificare se Gestore risorse è stato installato correttamente." },
            { "SWD_TRM_FAILURE",
                    "Si è verificato un errore mentre Activity Planner richiama le informazioni di destinazione da Gestore risorse. Verificare se Gestore risorse è stato installato correttamente." },
            { "SWD_INVALID_ENABLE_NOTIFICATION", "Il valore specificato per il parametro Abilita notifica non è valido." },
            { "SWD_INVALID_ALLOW_DEFER", "Il valore specificato per il parametro Consenti rinvio non è valido." },
            { "SWD_INVALID_ALLOW_REJECT", "Il valore specificato per il parametro Consenti rifiuto non è valido." },
            { "SWD_INVALID_DEFAULT_ACTION", "Il valore specificato per il parametro Azione di default non è valido." },
            { "SWD_INVALID_DEFAULT_TIMEOUT", "Il valore specificato per il parametro Timeout di default non è valido." },
            { "SWD_INVALID_DEFAULT_TIMEOUT_UNIT",
                    "Il valore specificato per il parametro Periferica timeout di default non è valido." },
            { "SWD_INVALID_ENABLE_MULTICAST", "Il valore specificato per il parametro Abilita multicast non è valido." },
            { "SWD_INVALID_RETRY_UNICAST", "Il valore specificato per il parametro Riprova unicast non è valido." },
            { "SWD_MIDST2_RIM_NOT_FOUND",
                    "L'oggetto MDist2 RIM non esiste. L'operazione non può essere eseguita." },
            { "SWD_FAILED_CHECKS",
                    "L'operazione richiesta non è stata eseguita a causa di un errore di convalida." },
            { "SWD_INVALID_PARAMETER_VALUE", "Il valore specificato per il parametro \"{0}\" non è valido." },
            { "SWD_NO_VALID_POLICY_REGION",
                    "Non è stato trovato alcun oggetto PolicyRegion valido per la risorsa ResourceGroup. Verificare se questa risorsa sia stata gestita e se un criterio predefinito dedicato sia stato definito al livello di policy region." },
            { "SWD_INVALID_DP_TYPE", "Il valore specificato per il parametro \"CLType\" non è valido." },
            { "SWD_INVALID_DP_MAX_LOGIN_ALLOWED",
                    "Il valore specificato per il parametro \"CLMaxLoginAllowed\" non è valido. Il valore deve essere maggiore o uguale a -1" },
            { "SWD_INVALID_DP_SHUTDOWN_DISABLED",
                    "Il valore specificato per il parametro \"CLDisableShutdown\" non è valido." }, };
}
