/*
 * Supplies Spanish texts for the navigator's query library panels and messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for the es locale and
 * answers key lookups from getContents. A key missing here falls back to the parent base bundle.
 */
package com.syrerio.apm.util.navigator;

import java.util.ListResourceBundle;

public class SubscriberNLSResources_es extends ListResourceBundle {

    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of IBM \n" +
            "5698-SWD \n" +
            "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with " +
            "IBM Corporation.\n\n";

  /**
   * Returns the shared static array, not a copy; keys and values must all be non-null.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Keys must match callers exactly as spelled. Message texts start with a code and two spaces.
   * The DBQueryError text ends with a space that belongs to the value.
   */
  static final Object[][] contents = {
    { "QueryLibrary", "Biblioteca de consultas" },
    { "NoResultFromQuery", "AMN4000I  Ning\u00FAn resultado de la consulta" },
    { "DBQueryError",   "AMN4071E  No se puede obtener resultados de la consulta. " },
    { "GetResult", "Obtener resultado" },
    { "TargetSQL", "Consultas de SQL" },
     { "PanelSQL", "Definir consultas de SQL" },
    { "Query", "Consulta" },
    { "LibraryNotPresent", "AMN4001I  La biblioteca no est\u00E1 en la regi\u00F3n de gesti\u00F3n Tivoli" },
    { "NoQueryLiraries", "AMN4002I  No hay bibliotecas de consultas disponibles" },
    { "ClearText", "BORRAR" },
    { "DirectoryQueryLibrary", "Biblioteca de consultas de directorio" },
    { "PanelLDAP", "Definir consultas de LDAP" },
    { "Attributes", "Atributos" },
  };
}
