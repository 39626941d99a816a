/*
 * Supplies Brazilian Portuguese texts for the widget labels and messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class when the requested
 * locale is pt_BR and the base name is the class name without the _pt_BR suffix, then reads
 * getContents and serves lookups by key. A key not found here is looked up in the parent bundle
 * for a less specific locale.
 */
package com.syrerio.apm.util.gui.widget;

import java.util.ListResourceBundle;

public class WidgetNLSResources_pt_BR extends ListResourceBundle {

        public static final String bin_copyright =
            "\n\nLicensed Materials - Property of IBM \n" +
            "5698-SWD \n" +
            "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with " +
            "IBM Corporation.\n\n";


  /**
   * Returns the shared static array itself, not a copy; ListResourceBundle builds its key table
   * from it, so every key and value must be non-null.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row pairs a lookup key with its text, and callers must spell keys exactly as written
   * here. The DaysShort rows run from Sunday to Saturday. Message texts start with a code and two
   * spaces, and the + between two literals joins them at compile time into one value.
   */
  static final Object[][] contents = {
    { "DaysShortSu", "DO" },
    { "DaysShortMo", "SE" },
    { "DaysShortTu", "TE" },
    { "DaysShortWe", "QA" },
    { "DaysShortTh", "QI" },
    { "DaysShortFr", "SX" },
    { "DaysShortSa", "SA" },

    { "LabelCalendar", "Calend\u00e1rio" },
    { "LabelTime",     "Hor\u00e1rio" },

    { "WDVariablesVariables", "Vari\u00e1veis" },
    { "WDVariablesAdd",       "Incluir" },
    { "WDVariablesRemove",    "Remover" },
    { "WDVariablesName",      "Nome" },
    { "WDVariablesValue",     "Valor" },
    { "CalculateAtRuntime",   "Calcular no tempo de execu\u00e7\u00e3o" },
    { "VariableValuesIncorrect", "AMN4003E  Os valores especificados na se\u00e7\u00e3o Vari\u00e1veis n\u00e3o est\u00e3o corretos." },
    { "VariableNameIncorrect",
      "AMN4004E  N\u00e3o \u00e9 poss\u00edvel especificar as vari\u00e1veis 'TARGET_LIST', 'DEPOT_LIST' ou 'ORIGINATOR' \n na coluna Nome." },
    { "VariableNameDuplicate", "AMN4005E  Voc\u00ea tentou utilizar o mesmo nome de vari\u00e1vel mais de uma vez. Digite um nome diferente." },
    { "ConfigurationTitle", "Atualizar Caminho Padr\u00e3o" },
    { "DefaultFilePath",    "Caminho do Arquivo Padr\u00e3o" },
    { "PathDoesNotExist", "AMN4076E  O caminho especificado n\u00e3o existe ou n\u00e3o \u00e9 um diret\u00f3rio; \n"+
                          " ele n\u00e3o pode ser salvo no arquivo de configura\u00e7\u00e3o." },
  };
}
