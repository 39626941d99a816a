/*
 * Supplies Spanish text for the same 21 widget keys as the other widget locales: weekday
 * abbreviations from Sunday to Saturday, calendar, time and variables-table labels, the
 * default-path dialog and numbered errors.
 */
package com.syrerio.apm.util.gui.widget;

import java.util.ListResourceBundle;

public class WidgetNLSResources_es extends ListResourceBundle {
  /**
   * It is held outside contents, so getKeys never lists it and no getString call can return it.
   */
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Rows follow the same key order as the other locales, with Sunday first among the weekdays.
   * Order does not affect lookup, since ListResourceBundle puts the keys into a map, but it keeps
   * the locales easy to compare.
   */
  static final Object[][] contents = {
    { "DaysShortSu"                   , "DO" },
    { "DaysShortMo"                   , "LU" },
    { "DaysShortTu"                   , "MA" },
    { "DaysShortWe"                   , "MI" },
    { "DaysShortTh"                   , "JU" },
    { "DaysShortFr"                   , "VI" },
    { "DaysShortSa"                   , "SÁ" },
    { "LabelCalendar"                 , "Calendario" },
    { "LabelTime"                     , "Hora" },
    { "WDVariablesVariables"          , "Variables" },
    { "WDVariablesAdd"                , "Agregar" },
    { "WDVariablesRemove"             , "Eliminar" },
    { "WDVariablesName"               , "Nombre" },
    { "WDVariablesValue"              , "Valor " },
    { "CalculateAtRuntime"            , "Calcular en tiempo de ejecución" },
    { "VariableValuesIncorrect"       , "AMN4003E  Los valores especificados en la sección de variables adicionales no son correctos." },
    { "VariableNameIncorrect"         , "AMN4004E  No puede especificar las variables 'TARGET_LIST', 'DEPOT_LIST' u 'ORIGINATOR' \n en la columna Nombre." },
    { "VariableNameDuplicate"         , "AMN4005E  Ha intentado utilizar el mismo nombre de variable más de una vez. Especifique un nombre diferente." },
    { "ConfigurationTitle"            , "Actualizar ruta predeterminada" },
    { "DefaultFilePath"               , "Ruta de archivo predeterminada" },
    { "PathDoesNotExist"              , "AMN4076E  La ruta especificada no existe o no es un directorio; \n no se puede guardar en el archivo de configuración." }
  };

  /**
   * Callers reach this table through ResourceBundle, which builds its lookup map from it on first
   * use.
   */
  public Object[][] getContents() { return contents; }
}
