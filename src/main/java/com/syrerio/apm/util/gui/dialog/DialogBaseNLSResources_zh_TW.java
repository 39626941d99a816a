/*
 * Supplies Chinese labels for the dialog buttons under zh_TW. It is kept separate from zh_CN
 * because getBundle matches language and country together.
 */
package com.syrerio.apm.util.gui.dialog;

import java.util.ListResourceBundle;

public class DialogBaseNLSResources_zh_TW extends ListResourceBundle {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  static final Object[][] contents = {
    { "OkButton"     , "\u78BA\u5B9A"},
    { "CancelButton" , "\u53D6\u6D88"},
    { "HelpButton"   , "\u8AAA\u660E"}
  };

  /**
   * Returns the shared static table, which ListResourceBundle reads to answer getString and
   * getKeys for this locale.
   */
  public Object[][] getContents() { return contents; }
}
