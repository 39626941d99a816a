/*
 * Supplies German screen text, message arrays and keyboard mnemonic codes for a tool that submits
 * and monitors activity plans, through the standard ListResourceBundle lookup. One static table
 * pairs English keys with German values, and getContents hands that table to ListResourceBundle,
 * which builds its key map from it on first use; callers then fetch values with getString or
 * getObject under the English keys. Most values are single strings, a group of entries maps to the
 * multi-part message arrays declared as public constants above the table, and the final group maps
 * uppercase keys to Integer character codes. The _de suffix lets ResourceBundle.getBundle pick
 * this class for German locales and fall back to a parent bundle for keys it lacks.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * Because it extends ListResourceBundle, getContents is the only method it has to supply; key
 * lookup, key listing and fallback to a parent bundle when a key is missing all come from the
 * library class.
 */
public class MonitorResources_de extends ListResourceBundle implements ResourceConstants {
   
   /**
    * Fixed legal-notice text kept as a public constant; it is not placed in the contents table, so
    * no bundle lookup returns it and it is only reachable by naming the field directly.
    */
   public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
   /**
    * Each message constant is an Object array of German text fragments whose first element starts
    * with a message identifier. Fragments carry their own leading or trailing spaces, so the
    * caller decides whether to join them or show one per line. The arrays are stored in the
    * contents table under lowercase keys such as "load failed"; their runtime type is Object[], so
    * they come back from getObject as Object[].
    */
   public static final Object LOADPLAN_FAILED_MSG_AR[] = {
      "AMN4051E  Beim Laden der angeforderten Planschablone","aus der Datenbank ist ein Fehler aufgetreten."};            
   /**
    * Four fragments; the last one sends the user to the server's log file for further detail after
    * a failed plan submission.
    */
   public static final Object SUBMIT_FAILED_MSG_AR[] = {
      "AMN4052E  Bei der Verarbeitung der angeforderten Plan\u00fcbergabe ",
      "ist ein Fehler aufgetreten. Der Aktivit\u00e4tenplanerserver konnte nicht gestartet werden. ",
      "Stellen Sie sicher, dass die Einstellungen des Aktivit\u00e4tenplaner-RIM-Objekts und/oder der Benutzer/das Kennwort korrekt sind. ",
      "Weitere Informationen finden Sie in der Protokolldatei des Aktivit\u00e4tenplanerservers. "};            
   /**
    * Three fragments, split mid-sentence, reporting that details for the selected object could not
    * be read from the database; stored under "details failed".
    */
   public static final Object DETAILS_FAILED_MSG_AR[] = {
      "AMN4053E  Beim Abrufen der Einzeldaten ",
      "des ausgew\u00e4hlten Objekts aus der Datenbank","ist ein Fehler aufgetreten."};
   /**
    * Connection-failure text stored under the key "login failed".
    */
   public static final Object LOGIN_FAIL_MSG_AR[] = {
      "AMN4054E  Beim Versuch, eine Verbindung mit der TMR",
      "herzustellen, ist ein Fehler aufgetreten."};
   /**
    * Database connection failure text; the first fragment ends with a hyphen because one German
    * compound word is split across the two fragments.
    */
   public static final Object RIM_FAIL_MSG_AR[] = {
      "AMN4055E  Beim Versuch, eine Verbindung mit der Aktivit\u00e4ten-",
      "plandatenbank herzustellen, ist ein Fehler aufgetreten."};
   /**
    * Stored under "Invalid Rim name"; two fragments about not obtaining a usable RIM object.
    */
   public static final Object INVALID_RIM_NAME_AR[] = {
      "AMN4056E  Fehler beim Abruf eines g\u00fcltigen RIM-Objekts. \u00dcberpr\u00fcfen Sie die ",
      " das Aktivit\u00e4tenplaner-RIM-Objekt richtig erstellt wurde."};
   /**
    * States the rule that the update interval must be a positive whole number of seconds and that
    * 300 seconds is used otherwise; this class only holds the wording, not the check or the
    * fallback value.
    */
   public static final Object UPD_INT_FORMAT_MSG_AR[] = {
      "AMN4057E  Sie m\u00fcssen f\u00fcr das Aktualisierungsintervall eine ",
      "positive ganze Zahl (in Sekunden) angeben. Ansonsten ",
      "wird ein Standardwert (300 Sekunden) verwendet."};
   /**
    * Control-operation failure text, stored under "control failed".
    */
   public static final Object CONTROL_FAILED_MSG_AR[] = {
      "AMN4058E  Beim Laden der angeforderten Planschablone",
      "Steueroperation ist ein Fehler aufgetreten."};
   /**
    * Three fragments about failing to read activity data from the plan database; stored under "act
    * data failed".
    */
   public static final Object ERR_RETR_ACT_DATA_AR[] = {
      "AMN4059E  Beim Abrufen der Aktivit\u00e4tsdaten",
      "aus der Aktivit\u00e4tenplan-Datenbank","ist ein Fehler aufgetreten."};
   /**
    * Wider variant of the next message: it covers both an application without a monitoring
    * interface and an activity that has not started yet, and is stored under "not supp or not
    * started".
    */
   public static final Object UNSUPP_NOTSTARTED_MSG_AR[] = {
      "AMN4060E  Entweder verf\u00fcgt die Anwendung, auf die sich die ausgew\u00e4hlte",
      "Aktivit\u00e4t bezieht, \u00fcber keine Schnittstelle f\u00fcr die \u00dcberwachung",
      "oder die Aktivit\u00e4t wurde noch nicht gestartet."};
   /**
    * Narrower variant covering only the missing monitoring interface; stored under "not
    * supported".
    */
   public static final Object UNSUPPORTED_MSG_AR[] = {
      "AMN4061E  Die Anwendung, auf die sich die ausgew\u00e4hlte Aktivit\u00e4t",
      "bezieht, verf\u00fcgt \u00fcber keine Schnittstelle f\u00fcr die \u00dcberwachung."};
   /**
    * Two fragments reporting that the application monitor interface could not be run for the
    * selected activity.
    */
   public static final Object CANT_START_MON_MSG_AR[] = {
      "AMN4062E  Beim Versuch, f\u00fcr die ausgew\u00e4hlte Aktivit\u00e4t die Schnittstelle","des Anwendungsmonitors auszuf\u00fchren, ist ein Fehler aufgetreten."};
   /**
    * The third and fourth literals are joined by + at compile time into one element, so this array
    * holds four strings, not five.
    */
   public static final Object SWD_NO_MDIST_GUI_AR[] = {
      "AMN4063E  Beim Start der Verteilungsmanagerschnittstelle ",
      "ist ein Fehler aufgetreten.",
      "Pr\u00fcfen Sie, ob die grafische Benutzeroberfl\u00e4che von MDist2 und die " +
      "RIM-Datenbank ", "installiert sind."};
   /**
    * Confirmation prompt with no message identifier, unlike the error arrays; it is stored under
    * "Confirm Action?", a key separate from the plain "Confirm Action" entry that holds the dialog
    * title.
    */
   public static final Object CONFIRM_ACTION_MSG_AR[] = {
      "Sie sind im Begriff, f\u00fcr die ausgew\u00e4hlten Elemente ",
      "eine Steuerungsaktion auszuf\u00fchren.",
      "M\u00f6chten Sie den Vorgang tats\u00e4chlich fortsetzen?"};
   
   /**
    * Each row is a {key, value} pair. Keys must not be null, because ListResourceBundle rejects
    * null keys or values when it loads the table. When a key appears more than once,
    * ListResourceBundle puts each pair into its map in order, so the later pair wins: "Submit"
    * first maps to "Übergabe sofort nach Generierung" and later to "Übergeben ...", so a lookup of
    * "Submit" returns "Übergeben ...". Other repeated keys such as "None", "Started", "Failed",
    * "Name" and "FILTER" repeat the same value. Placeholders like {0} and {1} are left in the text
    * for the caller to fill. In the final group, new Integer('f') stores the character code 102,
    * so getObject("PLAN") yields an Integer rather than a String. Case matters: 'F' is 70, a
    * different code. Several keys share one code, for example 'T' (84) for SELECTED, RESTART and
    * TARGET.
    */
   private static final Object[][] contents =
   {
      { "Update In {0} minutes, {1} minutes", "Aktualisierung in {0} Minute(n), {1}" + " Sekunde(n)"},
         {
            "Update In {0} seconds", "Aktualisierung in {0} Sekunden"}
         ,
         {
            "Identifier", "ID"}
         ,
         {
            "Name", "Name"}
         ,
         {
           "Description", "Beschreibung"}
         ,
         {
           "Priority" , " Priorit\u00E4t"}
         ,
         {
            "Time Not Before", "Start nicht vor"}
         ,
         {
            "Time Not After", "Abschluss nicht nach"}
         ,
         {
           "Notify", "Benachrichtigen"}
         ,
         {
            "Stop Plan On Error", "Bei Fehler stoppen"}
         ,
         {
            "Cancel at cutoff", "Bei Trennung abbrechen"}
         ,
         {
            "Override", "Plan \u00FCberschreiben"}
         ,
         {
            "Submit", "\u00DCbergabe sofort nach Generierung"}
         ,
        {
            "Recursion Type", "Wiederholungsart"}
         ,
         {
            "Recursion Info", "Informationen zur Wiederholung"}
         ,
         {
            "Stop Recursion On Error","Bei Fehler stoppen"}
         ,
         {
            "Stop Recursion On Overlap","Bei \u00DCberlappung stoppen"}
         ,
         {
            "Expiration Time", "Ablaufzeit"}
         ,
         {
            "Start Time", "Startzeit"}
         ,
         {
            "Completion Time", "Abschlusszeit"}
         ,
         {
            "Status", "Status"}
         ,
         {
            "Plan", "Plan"}
         ,
         {
            "Plan Id", "Plan-ID"}
         ,
         {
            "Recursion Number", "Anzahl der Wiederholungen"}
         ,
         {
            "Activity", "Aktivit\u00E4t"}
         ,
         {
            "Application", "Anwendung"}
         ,
         {
            "Operation", "Operation"}
         ,
         {
            "Operation ID", "Operations-ID"}
         ,
         {
            "Condition", "Bedingung"}
         ,
         {
            "Plan Information", "Planinformationen"}
         ,
         {
            "Recursion", "Wiederholungen"}
         , 
         {
            "Progress", "Fortschritt"}
         ,
         {
            "Activity Status", "Aktivit\u00E4tenstatus"}
         ,
         {
            "Activity Information", "Aktivit\u00E4teninformationen"}
         ,
         {
            "Gateway Information", "Gatewayinformationen"}
         ,
         {
            "Depot Information", "Depotinformationen"}
         ,
         {
            "Target Status", "Zielstatus"}
         ,
         {
            "Target Information", "Zielinformationen"}
         ,
         {
            "Target OID", "Zielobjekt-ID"}
         ,
         {
            "Gateway", "Gateway"}
         ,
         {
            "Depot", "Depot"}
         ,
         {
            "Low", "Niedrig"}
         ,
         {
            "Normal", "Normal"}
         ,
         {
            "High", "Hoch"}
         ,
         {
            "Ignore", "Ignorieren"}
         ,
         {
            "Warning", "Warnung"}
         ,
         {
           "Error", "Fehler"}
         ,
         {
           "Fatal","Schwerwiegender Fehler"}
         ,
         {
            "Error Code", "Fehlercode"}
         ,
         {
            "Error Message", "Fehlernachricht"}
         ,
         {
            "Total Count", "Anzahl: Gesamt"}
         ,
         {
            "Completed Count", "Anzahl: Beendet"}
         ,
         {
            "Pending Count", "Anzahl: Anstehend"}
         ,
         {
            "Enable Automatic Update", "Automatische Aktualisierung aktivieren"}
         ,
         {
            "Automatic Update title", "Automatische Aktualisierung"}
         ,
         {
            "Automatic Update Disabled","Automatische Aktualisierung inaktiviert"}
         ,
         {
            "Activity Plan Monitor", "Aktivit\u00E4tenplan-Monitor"}
         ,
         {
            "Plans", "Pl\u00E4ne"}
         ,
         {
        	"Submit", "\u00DCbergeben ..."}
         ,
         {
            "Generate", "Wiederherstellungsplan generieren"}
         ,
         {
            "Exit", "Verlassen"}
         ,
         {
            "View", "Anzeigen"}
         ,
         {
            "Automatic Update", "Automatische Aktualisierung ..."}
         ,
         {
            "Target Grouping", "Zielgruppierung"}
         ,
         {
            "None", "Keine"}
         ,
         {
            "By Manager", "Nach Manager"}
         ,
         {
            "By Depot", "Nach Depot"}
         ,
         {
            "Filter", "Ziel filtern"}
         ,
         {
            "None", "Keine"}
         ,
         {
            "Successful", "Erfolgreich"}
         ,
         {
            "Started", "Gestartet"}
         ,
         {
            "Waiting", "Wartet"}
         ,
         {
            "Paused", "Pause"}
         ,
         {
           "Canceled", "Abgebrochen"}
         ,
         {
           "Canceled Pending", "Abbruch anstehend"}
         ,
         {
            "Canceled By Condition", "Abgebrochen durch Bedingung"}
         ,
         {
            "Failed", "Fehlgeschlagen"}
         ,
         {
            "Registered", "Registriert"}
         ,
         {
            "Stop Recursion", "Rekursion stoppen"}
         ,
         {
            "Filter Management", "Filterverwaltung"}
         ,
         {
            "Selected", "Ausgew\u00E4hlt"}
         ,
         {
            "Pause", "Pausieren"}
         ,
         {
            "Resume", "Wieder aufnehmen"}
         ,
         {
            "Cancel", "Abbrechen"}
         ,
         {
            "Delete", "L\u00F6schen"}
         ,
         {
            "Cancel Force", "Abbruch erzwingen"}
         ,
         {
            "Restart", "Neustart"}
         ,
         {
            "Show Details", "Details anzeigen/verdecken"}
         ,
         {
            "Refresh", "Aktualisieren"}
         ,
         {
            "Help", "Hilfe"}
         ,
         {
            "Topics", "Hilfethemen ..."}
         ,
         {
            "About", "Produktinformationen ..."}
         ,
        {
            "Settings", "Einstellungen"}
         ,
         {
            "Clean-UP", "Bereinigen"}
         ,
         {
            "Update", "Aktualisieren"}
         ,
         {
            "Trace", "Tracestufe"}
         ,
         {
            "Pause selected item", "Ausgew\u00E4hlten Plan/ausgew\u00E4hlte Aktivit\u00E4t auf Pause setzen"}
         ,
         {
            "Resume selected item", "Ausgew\u00E4hlten Plan/ausgew\u00E4hlte Aktivit\u00E4t wieder aufnehmen"}
         ,
         {
            "Cancel selected item", "Ausgew\u00E4hlten Plan/ausgew\u00E4hlte Aktivit\u00E4t abbrechen"}
         ,
         {
            "Delete selected item", "Status f\u00FCr ausgew\u00E4hlten Plan l\u00F6schen"}
         ,
         {
            "Cancel force selected item", "F\u00FCr 'Abbruch erzwingen' ausgew\u00E4hlte(r) Plan/Aktivit\u00E4t "}
         ,
         {
            "Restart selected item", "Ausgew\u00E4hlten Plan/ausgew\u00E4hlte Aktivit\u00E4t erneut starten"}
         ,
         {
            "Show item details", "Einzeldaten anzeigen/verdecken"}
         ,
         {
            "Reload Data", "Daten aus APM-Datenbank neu laden"}
         ,
         {
            "Gateway Grouping", "Gatewaygruppierung ein-/ausschalten"}
         ,
         {
            "Depot Grouping", "Depotgruppierung ein-/ausschalten"}
         ,
         {
            "Variables", "Variablen"}
         ,
         {
            "Submit Plan", "Plan f\u00FCr \u00DCbergabe ausw\u00E4hlen"}
         ,
         {
            "Generate recovery plan", "Wiederherstellungsplan generieren"}
         ,
         {
            "Monitor activity progress", "Aktivit\u00E4tenfortschritt \u00FCberwachen"}
         ,
         {
            "Editor view only", "Aktivit\u00E4tenplan-Editor: Nur Lesezugriff"}
         ,
         {
            "Refresh selected item", "Daten f\u00FCr ausgew\u00E4hltes Element erneut laden"}
         ,
         {
            "Activity Plan", "Aktivit\u00E4tenplan"}
         ,
         {
            "Activity Progress", "Fortschritt der Aktivit\u00E4t"}
         ,
         {
            "Waiting (W)", "Wartet (W)"}
         ,
         {
            "Registered (R)", "Registriert (R)"}
         ,
         {
            "Started (St)", "Gestartet (st)"}
         ,
         {
            "Starting (Sa)", "Startet (Sa)"}
         ,
         {
            "Unknown (Un)", "Unbekannt (Un)"}
         ,
         {
            "Paused (P)", "Pausiert (P)"}
         ,
         {
            "Successful (Su)", "Erfolgreich (Er)"}
         ,
         {
            "Failed (F)", "Fehlgeschlagen (F)"}
         ,
         {
            "Canceled (C)", "Abgebrochen (A)"}
         ,
         {
            "Canceled by Condition (CC)", "Abgebrochen durch Bedingung (AB)"}
         ,
         {
            "Pause Pending (PP)", "Pause anstehend (Pa)"}
         ,
         {
            "Cancel Pending (CP)", "Abbruch anstehend (Aa)"}
         ,
         {
            "Resume Pending (RP)", "Wiederaufnahme anstehend (Wa)"}
         ,
         {
            "Held by Condition (HP)", "Gehalten durch Bedingung (GB)"}
         ,
         {
            "W", "s"}
         ,
         {
            "R", "D"}
         ,
         {
            "St", "st"}
         ,
         {
            "Sa", "Sa"}
         ,
         {
            "Un", "Un"}
         ,
         {
            "P", "f"}
         ,
         {
            "Su", "Er"}
         ,
         {
            "F", "D"}
         ,
         {
            "C", "K"}
         ,
         {
            "CC", "AB"}
         ,
         {
            "PP", "Pa"}
         ,
         {
            "CP", "Aa"}
         ,
         {
            "RP", "Wa"}
         ,
         {
            "HC", "GB"}
         ,
         {
            "Clean Up Dialog", "Merkmale - Bereinigen"}
         ,
         {
            "Frequency tab", "Frequenz"}
         ,
         {
            "Rules", "Regeln"}
         ,
         {
            "Execution time", "Ausf\u00FChrungszeit"}
         ,
         {
            "Start time date", "Startdatum"}
         ,
         {
            "Start time hour", "Startzeit"}
         ,
         {
            "Frequency", "Frequenz"}
         ,
         {
            "No Clean-Up", "Keine Bereinigung"}
         ,
         {
            "Only One Time", "Nur einmal"}
         ,
         {
            "Days of Week", "Wochentage"}
         ,
         {
            "Days of Month", "Tage eines Monats"}
         ,
         {
            "Date Interval", "Datumsintervall"}
         ,
         {
            "Time Interval", "Zeitintervall"}
         ,
         {
            "(yy/mm/dd)", "(JJ/MM/TT)"}
         ,
         {
            "(hh:mm)", "(hh:mm)"}
         ,
         {
            "Delete Rules", "Bereinigungsregeln"}
         ,
         {
            "Older", "Abgelaufene Tage seit Start/Abschluss des Plans"}
         ,
         {
            "Time Type", "Referenzzeit"}
         ,
         {
            "Completed", "Abgeschlossen"}
         ,
         {
            "Started", "Gestartet"}
         ,
         {
            "Canceled", "Abgebrochen"}
         ,
         {
            "Failed", "Fehlgeschlagen"}
         ,
         {
            "Success", "Erfolgreich"}
         ,
         {
            "Force", "Erzwingen"}
         ,
         {
            "Incorrect Value", "AMN4017E  Ung\u00FCltiger Wert"}
         ,
         {
            "Incorrect Value In 'Days before today' field", "AMN4064E  Ung\u00FCltiger Wert im Textfeld 'Abgelaufene Tage seit Start/Abschluss des Plans'"}
         ,
         {
            "Force deletion of incomplete plans", "L\u00F6schen unvollst\u00E4ndiger Pl\u00E4ne erzwingen"}
         ,
         {
            "Start date not setted", "Startdatum nicht angegeben"}
         ,
         {
            "Status not selected", "Status nicht ausgew\u00E4hlt"}
         ,
         {
            "Confirm Action", "Aktion best\u00E4tigen"}
         ,
         {
        	"ColSelected", "Ausgew\u00E4hlt"}
       ,
         {
        	"Name", "Name"}
       , 
         {
        	"Recursion", "Wiederholungen"}
       ,
         {
        	"Status", "Status"}
       ,
         {
        	"Started", "Gestartet"}
       ,
         {
        	"Completed", "Abgeschlossen"}
       , 
         {
            "login failed", LOGIN_FAIL_MSG_AR}
         ,
   
         {
            "RIM connection failed", RIM_FAIL_MSG_AR}
         ,
   
         {
            "Invalid Rim name", INVALID_RIM_NAME_AR}
         ,
   
         {
            "invalid format", UPD_INT_FORMAT_MSG_AR}
       ,
         {
            "control failed", CONTROL_FAILED_MSG_AR}
       ,
         {
            "details failed", DETAILS_FAILED_MSG_AR}
       ,
         {
            "submit failed", SUBMIT_FAILED_MSG_AR}
       ,
         {
            "load failed", LOADPLAN_FAILED_MSG_AR}
       ,
         {
            "act data failed", ERR_RETR_ACT_DATA_AR}
       ,
         {
            "not supp or not started", UNSUPP_NOTSTARTED_MSG_AR}
       ,
         {
            "not supported", UNSUPPORTED_MSG_AR}
       ,
         {
            "cant start", CANT_START_MON_MSG_AR}
       ,
         {
            "MDist Gui not installed", SWD_NO_MDIST_GUI_AR}
       ,
         {
            "Confirm Action?", CONFIRM_ACTION_MSG_AR}
       ,
        {
            "Help set not found \n {0} \n {1} \n {2}", "AMN4049E  Hilfe" + " nicht gefunden \n {0} \n {1} \n {2}"} ,
            
       
            
        //hotkeys
        {
        "PLAN",new Integer('f')}
         ,
         {
        "SUBMIT",new Integer('s')}
         ,
         {
        "EXIT",new Integer('x')}
         ,
         {
        "SELECTED",new Integer('T')}
         ,
         {
        "GENERATE",new Integer('W')}
         ,
         {
        "PAUSE",new Integer('f')}
         ,
         {
        "RESUME",new Integer('D')}
         ,
         {
        "CANCEL",new Integer('K')}
         ,
         {
        "DELETE",new Integer('V')}
         ,
         {
        "CANCELFORCE",new Integer('F')}
         ,
         {
        "RESTART",new Integer('T')}
         ,
         {
        "UPDATE",new Integer('R')}
         ,
         {
        "SHOW",new Integer('H')}
         ,
         {
        "STOP RECURSION",new Integer('T')}
         ,
         {
        "FILTER",new Integer('D')}
         ,
         {
        "VIEW",new Integer('V')}
         ,
         {
        "ACTIVITY",new Integer('F')}
         ,
         {
        "PROGRESS",new Integer('f')}
         ,
         {
        "TARGET",new Integer('T')}
         ,
         {
        "FILTER",new Integer('D')}
         ,
         {
        "N",new Integer('N')}
         ,
         {
        "S",new Integer('s')}
         ,
         {
        "T",new Integer('T')}
         ,
         {
        "FILTER_WAIT",new Integer('s')}
         ,
         {
        "FILTER_PAUS",new Integer('f')}
         ,
         {
        "FILTER_CANC",new Integer('K')}
         ,
         {
        "FILTER_CANP",new Integer('f')}
         ,
         {
        "B",new Integer('l')}
         ,
         {
        "FILTER_FAIL",new Integer('F')}
         ,
         {
        "G",new Integer('W')}
         ,
         {
        "NONE",new Integer('N')}
         ,
         {
        "GATEWAY",new Integer('W')}
         ,
         {
        "DEPOT",new Integer('V')}
         ,
         {
        "REFRESH",new Integer('D')}
         ,
         {
        "RELOAD",new Integer('D')}
         ,
         {
        "VARIABLES",new Integer('I')}
         ,
         {
        "SETTINGS",new Integer('s')}
         ,
         {
        "CLEAN",new Integer('K')}
         ,
         {
        "AUTOMATIC",new Integer('F')}
         ,
         {
        "TRACE_SHORTCUT",new Integer('T')}
         ,
         {
        "HELP",new Integer('H')}
         ,
         {
        "TOPICS",new Integer('T')}
         ,
         {
        "ABAUT",new Integer('F')}
   	   };
   
   /**
    * Returns the shared static table itself, not a copy. ListResourceBundle calls this when it
    * first builds its lookup map and keeps that map, so a change made to the returned array
    * afterwards does not reach lookups on a bundle that is already loaded. The synchronized
    * keyword locks this bundle instance, not the static array, which other instances share.
    */
   public synchronized Object[][] getContents() {
      return contents;
   }
}
