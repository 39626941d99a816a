/*
 * Supplies German text for widget screens: abbreviated weekday names, calendar and time labels, a
 * name/value variables table with its add and remove buttons, a calculate-at-runtime option, a
 * default-path dialog and numbered error messages. ResourceBundle.getBundle loads this class by
 * its _de suffix, and callers fetch entries by key, such as DaysShortMo.
 */
package com.syrerio.apm.util.gui.widget;

import java.util.ListResourceBundle;

public class WidgetNLSResources_de extends ListResourceBundle {
  /**
   * This is a constant string only and is not part of contents, so no bundle lookup ever returns
   * it.
   */
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Each error value starts with a message number such as AMN4004E, the same number in every
   * locale. The values embed \n where the text should break onto a second line.
   */
  static final Object[][] contents = {
    { "DaysShortSu"                   , "SO" },
    { "DaysShortMo"                   , "MO" },
    { "DaysShortTu"                   , "DI" },
    { "DaysShortWe"                   , "MI" },
    { "DaysShortTh"                   , "DO" },
    { "DaysShortFr"                   , "FR" },
    { "DaysShortSa"                   , "SA" },
    { "LabelCalendar"                 , "Kalender" },
    { "LabelTime"                     , "Zeit" },
    { "WDVariablesVariables"          , "Variablen" },
    { "WDVariablesAdd"                , "Hinzufügen" },
    { "WDVariablesRemove"             , "Entfernen" },
    { "WDVariablesName"               , "Name" },
    { "WDVariablesValue"              , "Wert" },
    { "CalculateAtRuntime"            , "Zur Laufzeit berechnen" },
    { "VariableValuesIncorrect"       , "AMN4003E  Die unter 'Variablen' angegebenen Werte sind nicht korrekt." },
    { "VariableNameIncorrect"         , "AMN4004E  Sie können die Variablen 'TARGET_LIST', 'DEPOT_LIST' or 'ORIGINATOR' \n nicht in der Namensspalte angeben" },
    { "VariableNameDuplicate"         , "AMN4005E  Sie haben versucht, denselben Variablennamen mehrmals zu verwenden. Geben Sie einen anderen Namen ein." },
    { "ConfigurationTitle"            , "Standardpfad aktualisieren" },
    { "DefaultFilePath"               , "Standarddateipfad" },
    { "PathDoesNotExist"              , "AMN4076E  Der angegebene Pfad ist nicht vorhanden, oder er ist kein Verzeichnis; \n er kann daher nicht in der Konfigurationsdatei gespeichert werden." }
  };

  public Object[][] getContents() { return contents; }
}
