/*
 * Default-locale button captions that DialogBase reads by key while its class initialises.
 */
package com.syrerio.apm.util.gui.dialog;

import java.util.ListResourceBundle;

public class DialogBaseNLSResources extends ListResourceBundle {
  static final public String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind \n5698-SWD \n(C)Copyright Northwind Ltd 2000, 2002 All Rights Reserved. \n"
    + "US Government Users Restricted Rights - Use, duplication or \n"
    + "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";

  /**
   * Each row pairs a key with its caption; DialogBase looks up exactly these three keys.
   */
  static final Object[][] contents = {
    { "OkButton", "OK" },
    { "CancelButton", "Cancel" },
    { "HelpButton", "Help" }
  };

  public Object[][] getContents() {
    return contents;
  }
}
