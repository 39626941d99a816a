/*
 * Supplies Italian text for the widget keys, found by getBundle from the _it suffix: short weekday
 * names, calendar and time labels, the variables table, the default-path dialog and numbered
 * errors.
 */
package com.syrerio.apm.util.gui.widget;

import java.util.ListResourceBundle;

/**
 * It holds only data and keeps the implicit public no-argument constructor, which ResourceBundle
 * needs to create it by reflection.
 */
public class WidgetNLSResources_it extends ListResourceBundle {
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Each error value opens with its AMN message number, then the text. The \n escape in the path
   * and variable-name messages puts a real newline into the returned string.
   */
  static final Object[][] contents = {
    { "DaysShortSu"                   , "DO" },
    { "DaysShortMo"                   , "LU" },
    { "DaysShortTu"                   , "MA" },
    { "DaysShortWe"                   , "ME" },
    { "DaysShortTh"                   , "GI" },
    { "DaysShortFr"                   , "VE" },
    { "DaysShortSa"                   , "SA" },
    { "LabelCalendar"                 , "Calendario" },
    { "LabelTime"                     , "Ora" },
    { "WDVariablesVariables"          , "Variabili" },
    { "WDVariablesAdd"                , "Aggiungi" },
    { "WDVariablesRemove"             , "Rimuovi" },
    { "WDVariablesName"               , "Nome" },
    { "WDVariablesValue"              , "Valore" },
    { "CalculateAtRuntime"            , "Calcola al runtime" },
    { "VariableValuesIncorrect"       , "AMN4003E  I valori specificati nella sezione Altre variabili non sono corretti." },
    { "VariableNameIncorrect"         , "AMN4004E  Non è possibile specificare le variabili 'TARGET_LIST', 'DEPOT_LIST' o 'ORIGINATOR' \n nella colonna Nome." },
    { "VariableNameDuplicate"         , "AMN4005E  E' stato utilizzato lo stesso nome di variabile più di una volta. Immettere un nome diverso." },
    { "ConfigurationTitle"            , "Aggiornamento percorso di default" },
    { "DefaultFilePath"               , "Percorso file di default" },
    { "PathDoesNotExist"              , "AMN4076E  Il percorso specificato non esiste o non è una directory:\n impossibile salvarlo nel file di configurazione." }
  };

  /**
   * Gives the superclass the pairs that it turns into its key map on first lookup.
   */
  public Object[][] getContents() { return contents; }
}
