/*
 * Supplies Japanese labels for the dialog buttons, selected by the _ja suffix.
 */
package com.syrerio.apm.util.gui.dialog;

import java.util.ListResourceBundle;

public class DialogBaseNLSResources_ja extends ListResourceBundle {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Non-ASCII labels are written as Unicode escapes, which the compiler turns into characters, so
   * the source stays plain ASCII whatever encoding it is read with.
   */
  static final Object[][] contents = {
    { "OkButton"     , "OK"             },
    { "CancelButton" , "\u53D6\u308A\u6D88\u3057"  },
    { "HelpButton"   , "\u30D8\u30EB\u30D7"    }
  };

  public Object[][] getContents() { return contents; }
}
