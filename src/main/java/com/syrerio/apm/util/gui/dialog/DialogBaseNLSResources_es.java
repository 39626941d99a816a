/*
 * Supplies Spanish labels for the same three dialog button keys; getBundle selects this class for
 * Spanish locales by its _es suffix.
 */
package com.syrerio.apm.util.gui.dialog;

import java.util.ListResourceBundle;

public class DialogBaseNLSResources_es extends ListResourceBundle {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Each row is a key followed by its value. A key spelled differently from the other locale
   * classes is not found here, so the lookup falls through to a parent bundle or fails with
   * MissingResourceException.
   */
  static final Object[][] contents = {
    { "OkButton"     , "Aceptar" },
    { "CancelButton" , "Cancelar" },
    { "HelpButton"   , "Ayuda" }
  };

  public Object[][] getContents() { return contents; }
}
