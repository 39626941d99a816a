/*
 * Supplies Italian texts for the navigator's query library panels and messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for the it locale and
 * answers key lookups from getContents. A key missing here falls back to the parent base bundle.
 */
package com.syrerio.apm.util.navigator;

import java.util.ListResourceBundle;

public class SubscriberNLSResources_it extends ListResourceBundle {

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
    { "QueryLibrary", "Libreria di query" },
    { "NoResultFromQuery", "AMN4000I  Nessun risultato dalla query" },
    { "DBQueryError",   "AMN4071E  Impossibile ottenere risultati dalla query." },
    { "GetResult", "Ottieni risultato" },
    { "TargetSQL", "Query SQL" },
     { "PanelSQL", "Definisci query SQL" },
    { "Query", "Query" },
    { "LibraryNotPresent", "AMN4001I  La libreria non \u00E8 presente nella TMR connessa" },
    { "NoQueryLiraries", "AMN4002I  Nessuna libreria di query disponibile!" },
    { "ClearText", "CLEAR" },
    { "DirectoryQueryLibrary", "Libreria di query della directory" },
    { "PanelLDAP", "Definisci query LDAP" },
    { "Attributes", "Attributi" },
  };
}
