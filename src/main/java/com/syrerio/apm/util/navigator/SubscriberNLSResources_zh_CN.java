/*
 * Supplies simplified Chinese texts for the navigator's query library panels and messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for the zh_CN locale and
 * answers key lookups from getContents. A key missing here falls back to a zh bundle or the base
 * bundle.
 */
package com.syrerio.apm.util.navigator;

import java.util.ListResourceBundle;

public class SubscriberNLSResources_zh_CN extends ListResourceBundle {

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
    { "QueryLibrary", "\u67E5\u8BE2\u5E93" },
    { "NoResultFromQuery", "AMN4000I  \u67E5\u8BE2\u65E0\u7ED3\u679C" },
    { "DBQueryError",   "AMN4071E  \u65E0\u6CD5\u83B7\u53D6\u67E5\u8BE2\u7ED3\u679C\u3002" },
    { "GetResult", "\u83B7\u53D6\u7ED3\u679C" },
    { "TargetSQL", "SQL \u67E5\u8BE2" },
     { "PanelSQL", "\u5B9A\u4E49 SQL \u67E5\u8BE2" },
    { "Query", "\u67E5\u8BE2" },
    { "LibraryNotPresent", "AMN4001I  \u5E93\u4E0D\u5728\u8FDE\u63A5\u7684 Tivoli \u7BA1\u7406\u57DF\u4E2D" },
    { "NoQueryLiraries", "AMN4002I  \u6CA1\u6709\u53EF\u7528\u7684\u67E5\u8BE2\u5E93\uFF01" },
    { "ClearText", "\u6E05\u9664" },
    { "DirectoryQueryLibrary", "\u76EE\u5F55\u67E5\u8BE2\u5E93" },
    { "PanelLDAP", "\u5B9A\u4E49 LDAP \u67E5\u8BE2" },
    { "Attributes", "\u5C5E\u6027" },
  };
}
