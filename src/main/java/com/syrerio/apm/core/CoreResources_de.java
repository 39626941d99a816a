/*
 * Provides German texts for core plan and activity views as a ListResourceBundle: run states such
 * as Waiting or Canceled by Condition, column headings, and labels for filter listings. The
 * runtime reads contents through getContents on the first lookup against this bundle and caches
 * the pairs in a map, so later lookups do not touch the array. Keys are exact strings, so NAME and
 * NAME: or STATUS and STATUS: are separate entries.
 */
package com.syrerio.apm.core;

import java.util.ListResourceBundle;

public class CoreResources_de extends ListResourceBundle implements ResourceConstants
{
    
    /**
     * Not part of contents, so getString never returns it; only code that names the field can read
     * it.
     */
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor Ltd 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.\n\n";
    
    /**
     * Two-part German message for a plan template that could not be loaded from the database; it
     * also sits outside contents, so it is reached through this field, not through the bundle.
     */
    public static final Object[] LOADPLAN_FAILED_MSG_AR = {
        "Beim Versuch, die angeforderte Planschablone von der", 
        "Datenbank zu laden, ist ein Fehler aufgetreten."
    };
    
    /**
     * Successful and Failed each appear twice with identical values; the lookup map keeps the last
     * occurrence, so both rows must be changed together to alter the text. The key Available
     * filters are: only matches when its trailing space is included.
     */
    private static final Object[][] contents = {
        {"Plan Id", "Plan-ID"}, 
        {"Recursion", "Wiederholungen"},
        {"Status", "Status"},
        {"Name", "Name"},
        {"Target", "Ziele"},
        {"Started at", "Gestartet um"},
        {"Completed at", "Beendet um"},
        {"Not_recursive", "Keine Wiederholungen"},
        {"Template", "Schablone"},
        {"Draft", "Entwurf"},
        {"Submitted", "\u00dcbergeben"},
        {"recursion_stopped", "Rekursion gestoppt oder abgelaufen"},
        {"Return", "Zur\u00fcck"},
        {"Activity", "Aktivit\u00e4t"},
        {"Gateway", "Manager"},
        {"Depot", "Depot"},
        {"Message", "Nachricht"},
        {"error_level", "Fehlerstufe"},
        {"return_code", "R\u00fcckkehrcode"},
        {"application_type", "Anwendungsart"},
        {"Operation ID", "Operations-ID"},
        {"Application", "Anwendung"},
        {"Waiting", "Wartet"},
        {"Registered", "Registriert"},
        {"Started", "Gestartet"},
        {"Starting", "Start von"},
        {"Unknown", "Unbekannt"},
        {"Paused", "Pause"},
        {"Successful", "Erfolgreich"},
        {"Failed", "Fehlgeschlagen"},
        {"Canceled", "Abgebrochen"},
        {"Canceled by Condition", "Abgebrochen durch Bedingung"},
        {"Pause Pending", "Pause anstehend"},
        {"Cancel Pending", "Abbruch anstehend"},
        {"Resume Pending", "Wiederaufnahme anstehend"},
        {"Held by Condition", "Gehalten durch Bedingung"},
        {"Targets", "Ziele"},
        {"Completed", "Abgeschlossen"},
        {"Successful", "Erfolgreich"},
        {"Failed", "Fehlgeschlagen"},
        {"User", "Benutzer"},
        {"Managed Node", "Verwalteter Knoten"},
        {"Lock Date", "Sperrdatum"},
        {"description", "Beschreibung"},
        {"package", "Paket"},
        {"classpath", "Klassenpfad"},
        {"files", "Dateien"},
        {"NAME:", "Name:"},
        {"NAME", "Name"},
        {"TYPE:", "Art:"},
        {"OWNER:", "Besitzer:"},
        {"Filter properties:", "Filtermerkmale:"},
        {"Filter criteria:", "Filterkriterien:"},
        {"STATUS", "STATUS"},
        {"STATUS:", "Status"},
        {"NOT DEFINED", "Nicht definiert"},
        {"REC_NUM:", "Datensatznummer"},
        {"REC_NUM", "Datensatznummer"},
        {"START_TIME", "Startzeit"},
        {"START_TIME:", "Startzeit"},
        {"COMPLETE_TIME", "Abschlusszeit"},
        {"COMPLETE_TIME:", "Abschlusszeit"},
        {"------------------------------------------------", "------------------------------------------------"},
        {"Available filters are: ", "Verf\u00fcgbare Filter:"},
    	};
   /**
    * Returns the contents.
    * @return the key/value pairs of this bundle
    */
   public synchronized Object[][] getContents ()
   {
      // synchronized only holds this instance's monitor while the shared static array, not a copy,
      // is handed back to ListResourceBundle.
      return contents;
   }
}
