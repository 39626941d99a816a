/*
 * Supplies German texts for the navigator's query library panels and messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for the de locale and
 * answers key lookups from getContents. A key missing here falls back to the parent base bundle.
 */
package com.syrerio.apm.util.navigator;

import java.util.ListResourceBundle;

public class SubscriberNLSResources_de extends ListResourceBundle {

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
   * The DBQueryError text ends with a space that is part of the value.
   */
  static final Object[][] contents = {
    { "QueryLibrary", "Abfragebibliothek" },
    { "NoResultFromQuery", "AMN4000I  Keine Ergebnisse zu der Abfrage" },
    { "DBQueryError",   "AMN4071E  Ergebnisse der Abfrage konnten nicht abgerufen werden. " },
    { "GetResult", "Ergebnis abrufen" },
    { "TargetSQL", "SQL-Abfragen" },
     { "PanelSQL", "SQL-Abfragen definieren" },
    { "Query", "Abfrage" },
    { "LibraryNotPresent", "AMN4001I  Bibliothek ist in der angeschlossenen Tivoli-Management-Region nicht vorhanden." },
    { "NoQueryLiraries", "AMN4002I  Keine Abfragebibliotheken verf\u00FCgbar!" },
    { "ClearText", "Inhalt l\u00F6schen" },
    { "DirectoryQueryLibrary", "Verzeichnisabfragebibliothek" },
    { "PanelLDAP", "LDAP-Abfragen definieren" },
    { "Attributes", "Attribute" },
  };
}
