/*
 * Supplies Italian texts for the monitor's labels, menu items, tooltips, status names, dialog
 * texts and error messages as one table of key/value pairs. Keys are English texts or short
 * upper-case codes. A ResourceBundle lookup maps them to an Italian String, to an Object array of
 * message fragments, or to an Integer built from a character literal. The fragment arrays are
 * public static fields that the table also stores under their own keys, so code can reach the same
 * array directly or through the bundle. Nothing is loaded until the first lookup makes
 * ListResourceBundle call getContents.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * Italian texts for the monitor. ResourceBundle.getBundle picks this class by its "_it" suffix
 * when the requested locale is Italian. A key missing here is looked up in the parent bundle, if
 * one exists.
 */
public class MonitorResources_it
    extends ListResourceBundle
    implements ResourceConstants
{

    /**
     * This is not a row of contents, so no bundle lookup returns it. As a compile-time String
     * constant, it is inlined into any class that references it.
     */
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    /**
     * Each message below is split into fragments, and the first fragment starts with its AMN code.
     * The array's runtime type is Object[], not String[]. getStringArray and getString on these
     * keys therefore throw ClassCastException, so callers must use getObject and cast each
     * element.
     */
    public static final Object[] SUBMIT_FAILED_MSG_AR = {
        "AMN4052E  Si \u00e8 verificato un errore mentre si stava elaborando ", "l'inoltro del piano. Impossibile avviare il server dell'Activity Planner. ", "Verificare che le impostazioni dell'oggetto RIM dell'Activity Planner e/o l'utente/password siano corretti. ", "Per ulteriori informazioni, consultare il file di log del server dell'Activity Planner." };
    /**
     * Stored in the table under "login failed". Like the other fragment arrays, its parts hold no
     * line breaks. Any break or space between parts must come from the code that shows them. Here
     * the first part ends with no trailing space, so joining the parts directly would run
     * "tentativo" and "di" together.
     */
    public static final Object[] LOGIN_FAIL_MSG_AR = {
        "AMN4054E  Si \u00e8 verificato un errore durante un tentativo", "di connessione alla TMR." };
    /**
     * Stored under "load failed". The field is final, but the array's elements can still be
     * written. The table holds this same reference, so a change made through the field is also
     * seen by getObject("load failed").
     */
    public static final Object[] LOADPLAN_FAILED_MSG_AR = {
        "AMN4051E  Si \u00e8 verificato un errore mentre si stava caricando", "dal database il modello del piano richiesto." };
    /**
     * Stored under "act data failed". The text runs over three fragments, and the last one
     * finishes the name begun at the end of the second. A caller that shows only some elements
     * would cut that name in half.
     */
    public static final Object[] ERR_RETR_ACT_DATA_AR = {
        "AMN4059E  Si \u00e8 verificato un errore mentre si stavano richiamando", "i dati dell'attivit\u00e0 dal database Pianificatore", "delle attivit\u00e0" };
    /**
     * Stored under "RIM connection failed". This is a separate key from "Invalid Rim name", which
     * maps to the next array, so the two messages are chosen independently.
     */
    public static final Object[] RIM_FAIL_MSG_AR = {
        "AMN4055E  Si \u00e8 verificato un errore durante un tentativo di", "connessione al database del Piano delle attivit\u00e0." };
    /**
     * Stored under "Invalid Rim name". The first fragment ends with a space and the second begins
     * with one, while other arrays have neither. The spacing between fragments is therefore not
     * the same from array to array.
     */
    public static final Object[] INVALID_RIM_NAME_AR = {
        "AMN4056E  Impossibile ottenere un oggetto RIM valido. Verificare se ", " l'oggetto RIM del pianificatore attivit\u00e0 \u00e8 stato creato correttamente." };
    /**
     * Stored under "not supp or not started". Its first two fragments repeat the text of
     * UNSUPPORTED_MSG_AR with different line splits, then add the "not yet started" clause. The
     * two keys are separate entries, so editing one text leaves the other unchanged.
     */
    public static final Object[] UNSUPP_NOTSTARTED_MSG_AR = {
        "AMN4060E  L'applicazione indicata dall'attivit\u00e0 selezionata", "non fornisce una GUI del monitor o l'attivit\u00e0 non \u00e8", "stata ancora avviata." };
    /**
     * Stored under "invalid format". The 300-second default and the positive-integer rule exist
     * here only as words. Nothing in this class checks the interval or applies the default, so if
     * the real default changes, this text has to be edited by hand.
     */
    public static final Object[] UPD_INT_FORMAT_MSG_AR = {
        "AMN4057E  \u00c8 necessario specificare un numero intero positivo", "(in secondi) per l'intervallo di aggiornamento. Altrimenti,", "viene utilizzato un valore di default (300 secondi)." };
    /**
     * Stored under "not supported". This is the shorter of the two "no monitor GUI" messages and
     * has only two fragments.
     */
    public static final Object[] UNSUPPORTED_MSG_AR = {
        "AMN4061E  L'applicazione indicata dall'attivit\u00e0 selezionata", "non fornisce una GUI del monitor." };
    /**
     * Stored under "control failed". It follows the pattern of a code-prefixed first fragment
     * followed by continuation fragments.
     */
    public static final Object[] CONTROL_FAILED_MSG_AR = {
        "AMN4058E  Si \u00e8 verificato un errore mentre si stava caricando", "l'operazione di controllo richiesta." };
    /**
     * Stored under "MDist Gui not installed". At four fragments, it is tied with
     * SUBMIT_FAILED_MSG_AR as the longest array. The first fragment ends with an apostrophe and a
     * space before the second fragment begins.
     */
    public static final Object[] SWD_NO_MDIST_GUI_AR = {
        "AMN4063E  Si \u00e8 verificato un errore durante l'avvio dell' ", "interfaccia di Distribution Manager.", "Verificare che la GUI MDist2 e il database RIM ", "siano stati installati" };
    /**
     * Stored under "details failed". Its three fragments split one sentence, so all of them are
     * needed for a complete message.
     */
    public static final Object[] DETAILS_FAILED_MSG_AR = {
        "AMN4053E  Si \u00e8 verificato un errore mentre si stavano richiamando", "dal database i dati dettagliati sull'oggetto", "selezionato." };
    /**
     * This is the only message array without an AMN code. Its key "Confirm Action?" differs from
     * the dialog title key "Confirm Action" only by the question mark, so the two are separate
     * entries.
     */
    public static final Object[] CONFIRM_ACTION_MSG_AR = {
        "Si sta per effettuare un controllo", "sulle voci selezionate.", "Si desidera continuare?" };
    /**
     * Stored under "cant start". In the table it sits between "not supported" and "MDist Gui not
     * installed", not in the order the fields are declared. Table order only matters when keys
     * repeat.
     */
    public static final Object[] CANT_START_MON_MSG_AR = {
        "AMN4062E  Si \u00e8 verificato un errore mentre si stava tentando di attivare", "la GUI del monitor dell'applicazione per l'attivit\u00e0 selezionata." };

    /**
     * ListResourceBundle calls this the first time a key is looked up and builds its lookup map
     * from the returned pairs. The method hands out the shared static array itself, so a caller
     * that writes into it changes the pairs for every instance. The lock is on this instance only
     * and does not guard that array across instances.
     */
    public synchronized Object[][] getContents()
    {
        // The same static table is returned on every call and for every instance.
        // ListResourceBundle reads it once per bundle instance to fill its lookup map, so changing
        // the array after that first lookup does not change what that instance already returns.
        return contents;
    }

    private static final Object contents[][] = {
        {
            "Update In {0} minutes, {1} minutes", "Aggiornamento tra {0} minuti, {1} secondi"
        }, {
            "Update In {0} seconds", "Aggiornamento tra {0} secondi"
        }, {
            "Identifier", "Identificativo"
        }, {
            "Name", "Nome"
        }, {
            "Description", "Descrizione"
        }, {
            "Priority", "Priorit\u00e0"
        }, {
            "Time Not Before", "Avvia non prima del"
        }, {
            "Time Not After", "Completa non dopo il"
        }, {
            "Notify", "Avvisa"
        }, {
            "Stop Plan On Error", "Arresta all'errore"
        }, {
            "Cancel at cutoff", "Annulla all'interruzione"
        }, {
            "Override", "Sovrapponi piano"
        }, {
            "Submit", "Inoltra subito dopo la creazione"
        }, {
            "Recursion Type", "Tipo di ripetizione"
        }, {
            "Recursion Info", "Informazioni sulla ripetizione"
        }, {
            "Stop Recursion On Error", "Arresta all'errore"
        }, {
            "Stop Recursion On Overlap", "Arresta alla sovrapposizione"
        }, {
            "Expiration Time", "Ora di scadenza"
        }, {
            "Start Time", "Ora di avvio"
        }, {
            "Completion Time", "Ora di completamento"
        }, {
            "Status", "Stato"
        }, {
            "Plan", "Piano"
        }, {
            "Plan Id", "ID piano"
        }, {
            "Recursion Number", "Numero di ripetizione"
        }, {
            "Activity", "Attivit\u00e0"
        }, {
            "Application", "Applicazione"
        }, {
            "Operation", "Operazione"
        }, {
            "Operation ID", "ID operazione"
        }, {
            "Condition", "Condizione"
        }, {
            "Plan Information", "Informazioni sul piano"
        }, {
            "Recursion", "Ripetizione"
        }, {
            "Progress", "Avanzamento"
        }, {
            "Activity Status", "Stato attivit\u00e0"
        }, {
            "Activity Information", "Informazioni attivit\u00e0"
        }, {
            "Gateway Information", "Informazioni gateway"
        }, {
            "Depot Information", "Informazioni depot"
        }, {
            "Target Status", "Stato di destinazione"
        }, {
            "Target Information", "Informazioni di destinazione"
        }, {
            "Target OID", "OID destinazione"
        }, {
            "Gateway", "Gateway"
        }, {
            "Depot", "Depot"
        }, {
            "Low", "Bassa"
        }, {
            "Normal", "Normale"
        }, {
            "High", "Alta"
        }, {
            "Ignore", "Ignora"
        }, {
            "Warning", "Avviso"
        }, {
            "Error", "Errore"
        }, {
            "Fatal", "Irreversibile"
        }, {
            "Error Code", "Codice di errore"
        }, {
            "Error Message", "Messaggio di errore"
        }, {
            "Total Count", "Conteggio totale"
        }, {
            "Completed Count", "Conteggio completato"
        }, {
            "Pending Count", "Conteggio in sospeso"
        }, {
            "Enable Automatic Update", "Abilita aggiornamento automatico"
        }, {
            "Automatic Update title", "Aggiornamento automatico"
        }, {
            "Automatic Update Disabled", "Aggiornamento automatico disabilitato"
        }, {
            "Activity Plan Monitor", "Activity Plan Monitor"
        }, {
            "Plans", "Piani"
        }, {
            "Submit", "Inoltra ..."
        }, {
            "Generate", "Crea piano di recupero"
        }, {
            "Exit", "Esci"
        }, {
            "View", "Visualizza"
        }, {
            "Automatic Update", "Aggiornamento automatico ..."
        }, {
            "Target Grouping", "Raggruppamento destinazioni"
        }, {
            "None", "Nessuna"
        }, {
            "By Manager", "Da gestore"
        }, {
            "By Depot", "Da depot"
        }, {
            "Filter", "Filtro destinazione"
        }, {
            "None", "Nessuna"
        }, {
            "Successful", "Riuscito"
        }, {
            "Started", "Avviato"
        }, {
            "Waiting", "In attesa"
        }, {
            "Paused", "In pausa"
        }, {
            "Canceled", "Annullata"
        }, {
            "Canceled Pending", "Annullato in sospeso"
        }, {
            "Canceled By Condition", "Annullato secondo condizione"
        }, {
            "Failed", "Non riuscita"
        }, {
            "Registered", "Registrato"
        }, {
            "Stop Recursion", "Arresta ripetizione"
        }, {
            "Filter Management", "Gestione filtro"
        }, {
            "Selected", "Selezionato"
        }, {
            "Pause", "Pausa"
        }, {
            "Resume", "Riprendi"
        }, {
            "Cancel", "Annulla"
        }, {
            "Delete", "Elimina"
        }, {
            "Cancel Force", "Annulla Forza"
        }, {
            "Restart", "Riavvia"
        }, {
            "Show Details", "Dettagli Mostra/Nascondi"
        }, {
            "Refresh", "Aggiorna"
        }, {
            "Help", "?"
        }, {
            "Topics", "Argomenti della guida..."
        }, {
            "About", "Informazioni su ..."
        }, {
            "Settings", "Impostazioni"
        }, {
            "Clean-UP", "Esegui cleanup"
        }, {
            "Update", "Aggiorna"
        }, {
            "Trace", "Livello di traccia"
        }, {
            "Pause selected item", "Attiva pausa per il piano/attivit\u00e0 selezionato(a)"
        }, {
            "Resume selected item", "Riprendi piano/attivit\u00e0 selezionato(a)"
        }, {
            "Cancel selected item", "Annulla piano/attivit\u00e0 selezionato(a)"
        }, {
            "Delete selected item", "Elimina lo stato per il piano selezionato"
        }, {
            "Cancel force selected item", "Annulla forza piano/attivit\u00e0 selezionato(a)"
        }, {
            "Restart selected item", "Riavvia piano/attivit\u00e0 selezionato(a)"
        }, {
            "Show item details", "Mostra/Nascondi i dettagli della voce selezionato(a)"
        }, {
            "Reload Data", "Ricarica i dati dal database APM"
        }, {
            "Gateway Grouping", "Attiva/disattiva raggruppamento gateway"
        }, {
            "Depot Grouping", "Attiva/disattiva raggruppamento depot"
        }, {
            "Variables", "Variabili"
        }, {
            "Submit Plan", "Seleziona piano da inoltrare"
        }, {
            "Generate recovery plan", "Crea piano di recupero"
        }, {
            "Monitor activity progress", "Controlla lo stato di avanzamento delle attivit\u00e0"
        }, {
            "Editor view only", "Activity Plan Editor - Solo vista"
        }, {
            "Refresh selected item", "Ricarica dati per la voce selezionata"
        }, {
            "Activity Plan", "Piano delle attivit\u00e0"
        }, {
            "Activity Progress", "Stato dell'attivit\u00e0"
        }, {
            "Waiting (W)", "Attesa (A)"
        }, {
            "Registered (R)", "Registrato (R)"
        }, {
            "Started (St)", "Avviato (Av)"
        }, {
            "Starting (Sa)", "Avvio (Ai)"
        }, {
            "Unknown (Un)", "Sconosciuto (Un)"
        }, {
            "Paused (P)", "In pausa (P)"
        }, {
            "Successful (Su)", "Riuscito (Ri)"
        }, {
            "Failed (F)", "Non riuscito (NR)"
        }, {
            "Canceled (C)", "Annullato (An)"
        }, {
            "Canceled by Condition (CC)", "Annullato da condizione (AC)"
        }, {
            "Pause Pending (PP)", "Pausa sospeso (PS)"
        }, {
            "Cancel Pending (CP)", "Annulla sospeso (AS)"
        }, {
            "Resume Pending (RP)", "Riprendi sospeso (RS)"
        }, {
            "Held by Condition (HP)", "Trattenuto da condizione (TC)"
        }, {
            "W", "G"
        }, {
            "R", "R"
        }, {
            "St", "Av"
        }, {
            "Sa", "Ai"
        }, {
            "Un", "Un"
        }, {
            "P", "I"
        }, {
            "Su", "Ri"
        }, {
            "F", "M"
        }, {
            "C", "O"
        }, {
            "CC", "AC"
        }, {
            "PP", "PS"
        }, {
            "CP", "AS"
        }, {
            "RP", "RS"
        }, {
            "HC", "TC"
        }, {
            "Clean Up Dialog", "Propriet\u00e0 di Esegui cleanup"
        }, {
            "Frequency tab", "Frequenza"
        }, {
            "Rules", "Regole"
        }, {
            "Execution time", "Data/ora di esecuzione"
        }, {
            "Start time date", "Data di avvio"
        }, {
            "Start time hour", "Ora di avvio"
        }, {
            "Frequency", "Frequenza"
        }, {
            "No Clean-Up", "Non cancellare"
        }, {
            "Only One Time", "Solo una volta"
        }, {
            "Days of Week", "Giorni della settimana"
        }, {
            "Days of Month", "Giorni del mese"
        }, {
            "Date Interval", "Intervallo data"
        }, {
            "Time Interval", "Intervallo ora"
        }, {
            "(yy/mm/dd)", "(gg/mm/aa)"
        }, {
            "(hh:mm)", "(hh:mm)"
        }, {
            "Delete Rules", "Elimina regole"
        }, {
            "Older", "Giorni trascorsi dall'avvio/completamento del piano"
        }, {
            "Time Type", "Ora di riferimento"
        }, {
            "Completed", "Completato"
        }, {
            "Started", "Avviato"
        }, {
            "Canceled", "Annullata"
        }, {
            "Failed", "Non riuscita"
        }, {
            "Success", "Riuscito"
        }, {
            "Force", "Forza"
        }, {
            "Incorrect Value", "AMN4017E  Valore errato"
        }, {
            "Incorrect Value In 'Days before today' field", "AMN4064E  Valore errato nella casella di testo 'giorni trascorsi dall'avvio/completamento del piano'"
        }, {
            "Force deletion of incomplete plans", "Forza l'eliminazione dei piani incompleti"
        }, {
            "Start date not setted", "Data di avvio non specificata"
        }, {
            "Status not selected", "Stato non selezionato"
        }, {
            "Confirm Action", "Conferma azione"
        }, {
            "ColSelected", "Selezionato"
        }, {
            "Name", "Nome"
        }, {
            "Recursion", "Ripetizione"
        }, {
            "Status", "Stato"
        }, {
            "Started", "Avviato"
        }, {
            "Completed", "Completato"
        }, {
            "login failed", LOGIN_FAIL_MSG_AR
        }, {
            "RIM connection failed", RIM_FAIL_MSG_AR
        }, {
            "Invalid Rim name", INVALID_RIM_NAME_AR
        }, {
            "invalid format", UPD_INT_FORMAT_MSG_AR
        }, {
            "control failed", CONTROL_FAILED_MSG_AR
        }, {
            "details failed", DETAILS_FAILED_MSG_AR
        }, {
            "submit failed", SUBMIT_FAILED_MSG_AR
        }, {
            "load failed", LOADPLAN_FAILED_MSG_AR
        }, {
            "act data failed", ERR_RETR_ACT_DATA_AR
        }, {
            "not supp or not started", UNSUPP_NOTSTARTED_MSG_AR
        }, {
            "not supported", UNSUPPORTED_MSG_AR
        }, {
            "cant start", CANT_START_MON_MSG_AR
        }, {
            "MDist Gui not installed", SWD_NO_MDIST_GUI_AR
        }, {
            "Confirm Action?", CONFIRM_ACTION_MSG_AR
        }, {
            "Help set not found \n {0} \n {1} \n {2}", "AMN4049E  Guida non trovata \n {0} \n {1} \n {2}"
        }, {
            "PLAN", new Integer('I')
        }, {
            "SUBMIT", new Integer('i')
        }, {
            "EXIT", new Integer('X')
        }, {
            "SELECTED", new Integer('E')
        }, {
            "GENERATE", new Integer('G')
        }, {
            "PAUSE", new Integer('I')
        }, {
            "RESUME", new Integer('R')
        }, {
            "CANCEL", new Integer('O')
        }, {
            "DELETE", new Integer('a')
        }, {
            "CANCELFORCE", new Integer('T')
        }, {
            "RESTART", new Integer('E')
        }, {
            "UPDATE", new Integer('A')
        }, {
            "SHOW", new Integer('?')
        }, {
            "STOP RECURSION", new Integer('T')
        }, {
            "FILTER", new Integer('M')
        }, {
            "VIEW", new Integer('d')
        }, {
            "ACTIVITY", new Integer('T')
        }, {
            "PROGRESS", new Integer('I')
        }, {
            "TARGET", new Integer('T')
        }, {
            "FILTER", new Integer('M')
        }, {
            "N", new Integer('N')
        }, {
            "S", new Integer('i')
        }, {
            "T", new Integer('T')
        }, {
            "FILTER_WAIT", new Integer('G')
        }, {
            "FILTER_PAUS", new Integer('I')
        }, {
            "FILTER_CANC", new Integer('O')
        }, {
            "FILTER_CANP", new Integer('I')
        }, {
            "B", new Integer('A')
        }, {
            "FILTER_FAIL", new Integer('T')
        }, {
            "G", new Integer('G')
        }, {
            "NONE", new Integer('N')
        }, {
            "GATEWAY", new Integer('G')
        }, {
            "DEPOT", new Integer('a')
        }, {
            "REFRESH", new Integer('M')
        }, {
            "RELOAD", new Integer('R')
        }, {
            "VARIABLES", new Integer('I')
        }, {
            "SETTINGS", new Integer('i')
        }, {
            "CLEAN", new Integer('O')
        }, {
            "AUTOMATIC", new Integer('T')
        }, {
            "TRACE_SHORTCUT", new Integer('P')
        }, {
            "HELP", new Integer('?')
        }, {
            "TOPICS", new Integer('T')
        }, {
            "ABAUT", new Integer('T')
        }
    };

    /**
     * ResourceBundle.getBundle creates this class by reflection, which needs a public constructor
     * with no arguments.
     */
    public MonitorResources_it()
    {
    }
}
