/*
 * Gives German text for the filter panel through ListResourceBundle, so getString("Save") returns
 * "Filter speichern"; a key missing here is looked up in the parent bundle, if one exists. The
 * table holds field labels, status names, comparison operators, a date-time pattern, and
 * validation and confirmation messages.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class for German locales from the _de suffix of its name.
 */
public class FilterPanelResources_de extends ListResourceBundle {

      /**
       * Rows are key then text. The operator keys Eq through After keep upper-case English values.
       * Date holds the pattern yyyy-MM-dd HH:mm, the same in every language bundle shown, so it is
       * format letters rather than prose to translate. Settings carries the English term with the
       * German one in brackets. The trailing comma after the last row is legal in a Java array
       * initializer.
       */
      private static final Object[][] contents =
      {

          {"Settings", "Filter Criteria (Filterkriterien)"},
          {"Filter on","Filter verwenden für"},
	  {"Owner","Filterbesitzer"},
          {"Filter", "Filterverwaltung"},
          {"Filter Properties", "Filtermerkmale"},
          {"Name", "Nach Namen filtern"},
          {"Default","Als Standardfilter verwenden"},
          {"Filter Name", "Filtername"},
          {"Panel Name", "Name"},
          {"Plan", "Plan"},
          {"Activity", "Aktivität"},
          {"Target", "Ziele"},
          {"Save", "Filter speichern"},
          {"Clear", "Inhalt aller Felder löschen"},
          {"Apply", "Anwenden"},
          {"Recursion", "Wiederholungen"},
          {"First val","Erster Wert"},
          {"Second val","Zweiter Wert"},
          {"Status", "Status"},
          {"Started", "Gestartet"},
          {"Waiting", "Wartet"},
          {"Failed","Fehlgeschlagen"},
          {"Paused", "Pause"},
          {"Canceled", "Abgebrochen"},
          {"Cancel pending", "Abbruch anstehend"},
          {"Canceled by condition", "Abgebrochen durch Bedingung"},
          {"Success", "Erfolgreich"},
          {"Registered", "Registriert"},
          {"Starting", "Start von"},
          {"Unknown", "Unbekannt"},
          {"Start", "Startdatum"},
          {"Complete", "Abschlussdatum"},
          {"Delete", "Filter löschen"},
          {"Op", "Operator"},
          {"Eq", "EQUAL"},
          {"Like", "LIKE"},
          {"Gteq", "GREATER THAN"},
          {"Lteq", "LESS THAN"},
          {"Between", "BETWEEN"},
          {"External","EXTERNAL"},
          {"Before","BEFORE"},
          {"After","AFTER"},
          {"Date", "yyyy-MM-dd HH:mm"},
          {"Filter name error", "Der Filtername muss angegeben werden."},
          {"Filter exists", "Es ist bereits ein Filter dieses Namens vorhanden. Soll die Datei überschrieben werden?"},
          {"Filter does not exist", "Es ist kein Filter dieses Namens vorhanden"},
          {"Recursion error", "Ungültiges Datenformat: Die Wiederholung muss im numerischen Format angegeben werden."},
          {"Empty error", "Es ist in mindestens einem Feld eine Eingabe erforderlich."},
          {"Rec interval error", "Sie haben ein ungültiges Wiederholungsintervall eingegeben."},
          {"Start interval error", "Sie haben eine ungültige Startzeit für das Intervall angegeben."},
          {"Comp interval error", "Sie haben eine ungültige Abschlusszeit für das Intervall angegeben."},
          {"DelFilterConfirm","Sollen die ausgewählten Filter gelöscht werden?"},

    };

    /**
     * Hands over the static table itself; ListResourceBundle builds its lookup map from it on the
     * first request and answers later calls from that map.
     */
    public synchronized Object[][] getContents() { return contents; }

}
