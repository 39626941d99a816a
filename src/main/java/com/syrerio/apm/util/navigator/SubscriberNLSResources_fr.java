/*
 * Supplies French texts for the navigator's query library panels and messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for the fr locale and
 * answers key lookups from getContents. A key missing here falls back to the parent base bundle.
 */
package com.syrerio.apm.util.navigator;

import java.util.ListResourceBundle;

public class SubscriberNLSResources_fr extends ListResourceBundle {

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

  static final Object[][] contents = {
    { "QueryLibrary", "Biblioth\u00E8que de requ\u00EAtes" },
    { "NoResultFromQuery", "AMN4000I  Aucun r\u00E9sultat pour la requ\u00EAte" },
    { "DBQueryError",   "AMN4071E  Impossible d'extraire les r\u00E9sultats de la requ\u00EAte." },
    { "GetResult", "R\u00E9sultats" },
    { "TargetSQL", "Requ\u00EAtes SQL" },
     { "PanelSQL", "D\u00E9finition des requ\u00EAtes SQL" },
    { "Query", "Requ\u00EAte" },
    { "LibraryNotPresent", "AMN4001I  Biblioth\u00E8que absente de la r\u00E9gion TMR connect\u00E9e" },
    { "NoQueryLiraries", "AMN4002I  Aucune biblioth\u00E8que de requ\u00EAtes disponible !" },
    { "ClearText", "Effacer" },
    { "DirectoryQueryLibrary", "Biblioth\u00E8que de requ\u00EAtes de r\u00E9pertoires" },
    { "PanelLDAP", "D\u00E9finition de requ\u00EAtes LDAP" },
    { "Attributes", "Attributs" },
  };
}
