/*
 * Supplies Brazilian Portuguese texts for the navigator's query library panels and messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for the pt_BR locale and
 * answers key lookups from getContents. A key missing here falls back to a pt bundle or the base
 * bundle.
 */
package com.syrerio.apm.util.navigator;

import java.util.ListResourceBundle;

public class SubscriberNLSResources_pt_BR extends ListResourceBundle {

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
   */
  static final Object[][] contents = {
    { "QueryLibrary", "Biblioteca de Consulta" },
    { "NoResultFromQuery", "AMN4000I  Nenhum resultado da consulta" },
    { "DBQueryError",   "AMN4071E  Imposs\u00EDvel obter resultados a partir da consulta." },
    { "GetResult", "Obter resultado" },
    { "TargetSQL", "Consultas SQL" },
     { "PanelSQL", "Definir Consultas SQL" },
    { "Query", "Consulta" },
    { "LibraryNotPresent", "AMN4001I  Biblioteca n\u00E3o presente na regi\u00E3o conectada de gerenciamento do Tivoli" },
    { "NoQueryLiraries", "AMN4002I  Nenhuma biblioteca de consulta dispon\u00EDvel!" },
    { "ClearText", "LIMPAR" },
    { "DirectoryQueryLibrary", "Biblioteca de Consultas de Diret\u00F3rio" },
    { "PanelLDAP", "Definir Consultas LDAP" },
    { "Attributes", "Atributos" },
  };
}
