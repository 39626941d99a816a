/*
 * Supplies Chinese labels for the dialog buttons under the zh_CN locale.
 */
package com.syrerio.apm.util.gui.dialog;

import java.util.ListResourceBundle;

public class DialogBaseNLSResources_zh_CN extends ListResourceBundle {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Values are Unicode escapes, so the ASCII source compiles the same under any platform encoding;
   * the key column stays identical to the other locales.
   */
  static final Object[][] contents = {
    { "OkButton"     , "\u786E\u5B9A" },
    { "CancelButton" , "\u53D6\u6D88"  },
    { "HelpButton"   , "\u5E2E\u52A9"   }
  };

  public Object[][] getContents() { return contents; }
}
