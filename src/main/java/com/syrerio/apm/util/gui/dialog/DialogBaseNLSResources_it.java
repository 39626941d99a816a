/*
 * Supplies Italian labels for the three dialog button keys, chosen for the it locale.
 */
package com.syrerio.apm.util.gui.dialog;

import java.util.ListResourceBundle;

public class DialogBaseNLSResources_it extends ListResourceBundle {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * For example, getString("CancelButton") on this bundle returns Annulla, read from the second
   * row.
   */
  static final Object[][] contents = {
    { "OkButton"     , "OK"      },
    { "CancelButton" , "Annulla" },
    { "HelpButton"   , "?"       }
  };

  public Object[][] getContents() { return contents; }
}
