/*
 * Supplies the Italian texts for the inventory scheduling messages as a ListResourceBundle. Each
 * message has a public String constant whose value is the lookup key, and the private contents_
 * table pairs every one of those keys with exactly one Italian text. ResourceBundle.getBundle
 * picks this class for an Italian locale because of the _it suffix on the class name. Callers look
 * a message up by key with getString, and messages that take arguments are then filled in with
 * java.text.MessageFormat.
 */
package com.syrerio.apm.plugin.inv;

import java.util.ListResourceBundle;

/**
This class is a resource file and may be referenced by
name as InventorySchedulingResources_language.
*/

public class InventorySchedulingResources_it extends ListResourceBundle
{

    /**
     * Public notice text kept as a plain constant; it is not one of the keys in contents_, so
     * getString never returns it.
     */
    public static final String bin_copyright =
        "\n\nMateriale su licenza - Propriet\u00e0 dell'ExampleCo \n(C)Copyright ExampleCo 2000, 2002 Tutti i diritti riservati. \nLimitazioni previste per gli utenti del Governo degli Stati Uniti - L'uso, la duplicazione o \nla divulgazione sono limitati dal GSA ADP Schedule Contract con la ExampleCo.\n\n";
    /**
     * Private identification string that is not part of the message table and plays no part in
     * lookups.
     */
    private static final String sccsId = "@(#)32       1.29  nls/LP/APMCommon/it/src/com/syrerio/apm/plugin/inv/InventorySchedulingResources_it.java, tio_l10n_it, l10n_tio_dev 10/6/06 08:46:16";

    // keys
    public static final String INVENTORY_SCAN = "INVENTORY_SCAN";

    /**
     * Each key's value is spelled the same as its constant name, so callers can pass the constant
     * and get a compile-time check instead of a bare literal; changing a value here breaks the
     * link to its contents_ entry and to the same key in other language bundles.
     */
    public static final String INV_UNSUPP_OP = "INV_UNSUPP_OP";
    /**
     * Message pattern with {0} for the operation name; like every entry with an argument, it
     * writes an apostrophe as two quotes because MessageFormat treats a lone quote as the start of
     * quoted text.
     */
    public static final String INV_PARAMETERS_NULL = "INV_PARAMETERS_NULL";
    /**
     * There are separate keys for invalid parameters on a scan (this one) and on an exec
     * (INV_INVALID_PARMS_FOR_EXEC); both take the operation name as {0}.
     */
    public static final String INV_INVALID_PARMS_FOR_SCAN =
        "INV_INVALID_PARMS_FOR_SCAN";
    public static final String INV_UNAUTHORIZED = "INV_UNAUTHORIZED";
    public static final String INV_IP_MISSING = "INV_IP_MISSING";
    public static final String INV_IP_INVALID = "INV_IP_INVALID";
    public static final String INV_PARM_NAME_NOT_STRING =
        "INV_PARM_NAME_NOT_STRING";
    public static final String INV_PARM_VALUE_NOT_STRING =
        "INV_PARM_VALUE_NOT_STRING";
    /**
     * Takes two arguments, the parameter name as {0} and the operation as {1}; with "Force" and
     * "scan", MessageFormat gives: Il parametro "Force" non è valido per l'operazione scan.
     */
    public static final String INV_UNSUPP_PARM = "INV_UNSUPP_PARM";
    public static final String INV_INVALID_DIST_MODE = "INV_INVALID_DIST_MODE";
    public static final String INV_INVALID_PRIORITY = "INV_INVALID_PRIORITY";
    public static final String INV_INVALID_SEND_TIMEOUT =
        "INV_INVALID_SEND_TIMEOUT";
    public static final String INV_INVALID_RESULT_TIMEOUT =
        "INV_INVALID_RESULT_TIMEOUT";
    public static final String INV_INVALID_NOTIFY_INTERVAL =
        "INV_INVALID_NOTIFY_INTERVAL";
    /**
     * The three *_UNIT keys report a bad unit for send timeout, result timeout and notify
     * interval, and are kept apart from the keys for a bad numeric value.
     */
    public static final String INV_INVALID_SEND_TIMEOUT_UNIT =
        "INV_INVALID_SEND_TIMEOUT_UNIT";
    public static final String INV_INVALID_RESULT_TIMEOUT_UNIT =
        "INV_INVALID_RESULT_TIMEOUT_UNIT";
    public static final String INV_INVALID_NOTIFY_INTERVAL_UNIT =
        "INV_INVALID_NOTIFY_INTERVAL_UNIT";
    public static final String INV_INVALID_DEADLINE = "INV_INVALID_DEADLINE";
    public static final String INV_INVALID_FORCE = "INV_INVALID_FORCE";
    public static final String INV_INVALID_WAKE_ON_LAN =
        "INV_INVALID_WAKE_ON_LAN";
    public static final String INV_INVALID_MOBILE_HIDDEN =
        "INV_INVALID_MOBILE_HIDDEN";
    /**
     * Reports that a request set both an absolute and a relative deadline, where the text says
     * only one is allowed.
     */
    public static final String INV_ABSOLUTE_AND_RELATIVE_DEADLINE =
        "INV_ABSOLUTE_AND_RELATIVE_DEADLINE";
    public static final String INV_INVALID_ROAM_EP = "INV_INVALID_ROAM_EP";
    public static final String INV_INVALID_IGNORE = "INV_INVALID_IGNORE";
    public static final String INV_TARGET_LIST_NULL = "INV_TARGET_LIST_NULL";
    public static final String INV_INVALID_PARMS_FOR_EXEC =
        "INV_INVALID_PARMS_FOR_EXEC";
    public static final String INV_OPERATION_FAILED = "INV_OPERATION_FAILED";
    /**
     * Covers a single target that is undefined or of the wrong type; INV_TARGETS_ALL_INVALID
     * covers the case where no target in the list is usable.
     */
    public static final String INV_INVALID_TARGET = "INV_INVALID_TARGET";
    public static final String INV_TARGETS_ALL_INVALID =
        "INV_TARGETS_ALL_INVALID";
    public static final String INV_DIST_MGR_NOT_FOUND =
        "INV_DIST_MGR_NOT_FOUND";
    /**
     * Used when the distribution manager was found but returned an error while running the control
     * command; INV_DIST_MGR_NOT_FOUND is for when it could not be found at all.
     */
    public static final String INV_DIST_MGR_CMD_FAILED =
        "INV_DIST_MGR_CMD_FAILED";
    public static final String INV_NO_MDIST_GUI = "INV_NO_MDIST_GUI";
    public static final String INV_DATA_SOURCE_INVALID =
        "INV_DATA_SOURCE_INVALID";
    public static final String INV_INVALID_MANDATORY_DATE =
        "INV_INVALID_MANDATORY_DATE";
    public static final String INV_INVALID_ESCALATE_DATE =
        "INV_INVALID_ESCALATE_DATE";
    /**
     * Reports that the number of messages does not match the number of dates given.
     */
    public static final String INV_MISMATCH_DATE_MESSAGE =
        "INV_MISMATCH_DATE_MESSAGE";
    public static final String INV_INVALID_RELATIVE_DEADLINE =
        "INV_INVALID_RELATIVE_DEADLINE";
    public static final String INV_INVALID_FORCE_MANDATORY =
        "INV_INVALID_FORCE_MANDATORY";

    /**
     * Takes the software package name as {0}; the text says one or more targets are not
     * subscribers of the profile manager holding that package.
     */
    public static final String INV_NO_LENIENT_ATTRIBUTE =
        "INV_NO_LENIENT_ATTRIBUTE";
    public static final String INV_INVALID_LENIENT_DISTRIBUTION =
        "INV_INVALID_LENIENT_DISTRIBUTION";
    /**
     * INV_NO_TRM reports that the ResourceManager object could not be obtained, while
     * INV_TRM_FAILURE reports an error while fetching target information through it; both texts
     * ask the user to check the install.
     */
    public static final String INV_NO_TRM = "INV_NO_TRM";
    public static final String INV_TRM_FAILURE = "INV_TRM_FAILURE";

    // Values
    private static final Object[][] contents_ = {

        {INVENTORY_SCAN, "Rilevazione"},
        {INV_INVALID_PARMS_FOR_SCAN, "I parametri specificati per l''operazione {0} non sono validi."},
        {INV_UNAUTHORIZED, "L'utente non \u00e8 autorizzato ad eseguire l'operazione."},
        {INV_UNSUPP_OP,"L''operazione richiesta \"{0}\" non \u00e8 supportata da Inventory"},
        {INV_PARAMETERS_NULL,"Non \u00e8 stato specificato alcun parametro per l''operazione {0}."},
        {INV_TARGET_LIST_NULL,"Non \u00e8 stato specificato alcun elenco di destinazione per l''operazione {0}."},
        {INV_IP_MISSING,"Il nome del profilo di configurazione Inventory del parametro obbligatorio non \u00e8 stato specificato"},
        {INV_IP_INVALID,"Il nome del profilo di configurazione Inventory non \u00e8 valido."},
        {INV_PARM_NAME_NOT_STRING,"Impossibile leggere il nome del parametro."},
        {INV_PARM_VALUE_NOT_STRING,"Impossibile leggere il valore del parametro."},
        {INV_UNSUPP_PARM,"Il parametro \"{0}\" non \u00e8 valido per l''operazione {1}."},
        {INV_INVALID_DIST_MODE,"Il valore specificato del parametro Modalit\u00e0 di distribuzione  non \u00e8 valido."},
        {INV_INVALID_PRIORITY,"Il valore specificato del parametro Priorit\u00e0 non \u00e8 valido."},
        {INV_INVALID_SEND_TIMEOUT,"Il valore specificato per il parametro Timeout di invio non  \u00e8 valido."},
        {INV_INVALID_RESULT_TIMEOUT,"Il valore specificato del parametro Timeout del risultato non \u00e8 valido."},
        {INV_INVALID_NOTIFY_INTERVAL,"Il valore specificato del parametro Notifica intervallo non \u00e8 valido."},
        {INV_INVALID_SEND_TIMEOUT_UNIT,"Il valore specificato del parametro Periferica timeout di invio non \u00e8 valido."},
        {INV_INVALID_RESULT_TIMEOUT_UNIT,"Il valore specificato del parametro Periferica timeout del risultato non \u00e8 valido."},
        {INV_INVALID_NOTIFY_INTERVAL_UNIT,"Il valore specificato del parametro Periferica notifica intervallo non \u00e8 valido."},
        {INV_INVALID_DEADLINE,"Il valore specificato del parametro Tempo limite non \u00e8 valido."},
        {INV_INVALID_FORCE,"Il valore specificato del parametro Forza non \u00e8 valido."},
{INV_INVALID_IGNORE,"Il valore specificato per il parametro Ignora non \u00e8 valido."},
        {INV_INVALID_WAKE_ON_LAN,"Il valore specificato per il parametro Attivo sulla Lan non \u00e8 valido."},
        {INV_INVALID_ROAM_EP,"Il valore specificato per il parametro Endpoint Roaming non \u00e8 valido."},
        {INV_INVALID_PARMS_FOR_EXEC,"I parametri specificati per eseguire l''operazione {0} non sono validi."},
        {INV_OPERATION_FAILED,
            "Operazione \"{0}\" non riuscita. Consultare il log Distribution per ulteriori informazioni."},
        {INV_INVALID_TARGET,"La destinazione specificata non \u00e8 definita o il tipo non corrisponde a quello richiesto dall'operazione."},
        {INV_TARGETS_ALL_INVALID,"Nessuna delle destinazioni specificate \u00e8 valida per l'operazione richiesta."},
        {INV_DIST_MGR_NOT_FOUND,"Non \u00e8 stato eseguito il comando di controllo richiesto poich\u00e9 non \u00e8 stato trovato il Gestore della distribuzione."},
        {INV_DIST_MGR_CMD_FAILED,"Il gestore della distribuzione ha restituito un errore durante l'esecuzione del comando di controllo richiesto."},
        {INV_NO_MDIST_GUI,"Si \u00e8 verificato un errore durante l'avvio dell'interfaccia Gestore di distribuzione."},
        {INV_DATA_SOURCE_INVALID,"La combinazione dei parametri Dal Depot, Eliminabile, Dal server dei file, Dal CD non \u00e8 valida."},
        {INV_INVALID_MANDATORY_DATE,"Il valore specificato per il parametro Data obbligatoria non \u00e8 valido."},
        {INV_INVALID_ESCALATE_DATE,"Il valore specificato per il parametro Data di invio non \u00e8 valido."},
        {INV_MISMATCH_DATE_MESSAGE,"Il numero dei messaggi \u00e8 diverso dalla lunghezza delle date."},
        {INV_INVALID_RELATIVE_DEADLINE,"Il valore specificato per il parametro Scadenza di default non \u00e8 valido."},
        {INV_INVALID_FORCE_MANDATORY,"Il valore specificato per il parametro Forza obbligatorio non \u00e8 valido"},
        {INV_NO_LENIENT_ATTRIBUTE,"Una o pi\u00f9 destinazioni non sono destinatarie del gestore profili che contiene il pacchetto software \"{0}\"."},
        {INV_INVALID_LENIENT_DISTRIBUTION,"Il valore specificato nel parametro Distribuzione flessibile non \u00e8 valido."},
        {INV_INVALID_MOBILE_HIDDEN,"Il valore specificato per il parametro Mobile nascosto non \u00e8 valido."},
        {INV_ABSOLUTE_AND_RELATIVE_DEADLINE,"Impossibile specificare sia le scadenze relative che quelle assolute. \u00c8 consentito un solo valore."},
        {INV_NO_TRM,"APM non pu\u00f2 ottenere l'oggetto ResourceManager. Verificare se TRM \u00e8 stato installato correttamente."},
        {INV_TRM_FAILURE,"Si \u00e8 verificato un errore durante il tentativo di APM di richiamare le informazioni di destinazione da TRM. Verificare se TRM \u00e8 stato installato correttamente."}
    };

    public Object[][] getContents() {
        // Returns the same static array on every call rather than a copy.
        return contents_;
    }

}
