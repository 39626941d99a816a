/*
 * Supplies Korean texts for the navigator's query library panels and messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for the ko locale and
 * answers key lookups from getContents. A key missing here falls back to the parent base bundle.
 */
package com.syrerio.apm.util.navigator;

import java.util.ListResourceBundle;

public class SubscriberNLSResources_ko extends ListResourceBundle {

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
    { "QueryLibrary", "\uC870\uD68C \uB77C\uC774\uBE0C\uB7EC\uB9AC" },
    { "NoResultFromQuery", "AMN4000I  \uC870\uD68C \uACB0\uACFC \uC5C6\uC74C" },
    { "DBQueryError",   "AMN4071E  \uC870\uD68C \uACB0\uD654\uB97C \uAC00\uC838\uC62C \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },
    { "GetResult", "\uACB0\uACFC \uBC1B\uAE30" },
    { "TargetSQL", "SQL \uC870\uD68C" },
     { "PanelSQL", "SQL \uC870\uD68C \uC815\uC758" },
    { "Query", "\uC870\uD68C" },
    { "LibraryNotPresent", "AMN4001I  \uC5F0\uACB0\uB41C TMR(Tivoli Management Region)\uC5D0 \uB77C\uC774\uBE0C\uB7EC\uB9AC\uAC00 \uC5C6\uC74C" },
    { "NoQueryLiraries", "AMN4002I  \uC870\uD68C \uB77C\uC774\uBE0C\uB7EC\uB9AC\uB97C \uC0AC\uC6A9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4!" },
    { "ClearText", "\uC9C0\uC6B0\uAE30" },
    { "DirectoryQueryLibrary", "\uB514\uB809\uD1A0\uB9AC \uC870\uD68C \uB77C\uC774\uBE0C\uB7EC\uB9AC" },
    { "PanelLDAP", "LDAP \uC870\uD68C \uC815\uC758" },
    { "Attributes", "\uC18D\uC131" },
  };
}
