/*
 * Supplies Japanese texts for the navigator's query library panels and messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for the ja locale and
 * answers key lookups from getContents. A key missing here falls back to the parent base bundle.
 */
package com.syrerio.apm.util.navigator;

import java.util.ListResourceBundle;

public class SubscriberNLSResources_ja extends ListResourceBundle {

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
    { "QueryLibrary", "\u7167\u4f1a\u30e9\u30a4\u30d6\u30e9\u30ea\u30fc" },
    { "NoResultFromQuery", "AMN4000I  \u7167\u4f1a\u304b\u3089\u623b\u3055\u308c\u305f\u7d50\u679c\u304c\u3042\u308a\u307e\u305b\u3093" },
    { "DBQueryError",   "AMN4071E  \u7167\u4f1a\u304b\u3089\u7d50\u679c\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093\u3002" },
    { "GetResult", "\u7d50\u679c\u306e\u53d6\u5f97" },
    { "TargetSQL", "SQL \u7167\u4f1a" },
     { "PanelSQL", "SQL \u7167\u4f1a\u306e\u5b9a\u7fa9" },
    { "Query", "\u7167\u4f1a" },
    { "LibraryNotPresent", "AMN4001I  \u63a5\u7d9a\u5148\u306e Tivoli \u7ba1\u7406\u30ea\u30fc\u30b8\u30e7\u30f3\u306b\u30e9\u30a4\u30d6\u30e9\u30ea\u30fc\u304c\u5b58\u5728\u3057\u307e\u305b\u3093" },
    { "NoQueryLiraries", "AMN4002I  \u4f7f\u7528\u53ef\u80fd\u306a\u7167\u4f1a\u30e9\u30a4\u30d6\u30e9\u30ea\u30fc\u304c\u3042\u308a\u307e\u305b\u3093" },
    { "ClearText", "\u30af\u30ea\u30a2" },
    { "DirectoryQueryLibrary", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fc\u7167\u4f1a\u30e9\u30a4\u30d6\u30e9\u30ea\u30fc" },
    { "PanelLDAP", "LDAP \u7167\u4f1a\u306e\u5b9a\u7fa9" },
    { "Attributes", "\u5c5e\u6027" },
  };
}
