/*
 * Keyless bundle that DialogBase loads at class initialisation beside its caption bundle; any
 * getString on it throws MissingResourceException.
 */
package com.syrerio.apm.util.gui.dialog;

import java.util.ListResourceBundle;

public class DialogBaseResources extends ListResourceBundle {
    static final public String bin_copyright = "\n\nLicensed Materials - Property of Northwind \n5698-SWD \n(C)Copyright Northwind Ltd 2000, 2002 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";

  static final Object[][] contents = {};

  /**
   * The same static empty array serves every lookup.
   */
  public Object[][] getContents() {
    return contents;
  }

}
