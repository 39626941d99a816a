/*
 * Supplies German labels for the OK, Cancel and Help dialog buttons; ResourceBundle.getBundle
 * picks this class by its _de suffix when the dialog bundle family is requested for a German
 * locale.
 */
package com.syrerio.apm.util.gui.dialog;

import java.util.ListResourceBundle;

public class DialogBaseNLSResources_de extends ListResourceBundle {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  static final Object[][] contents = {
    { "OkButton"     , "OK"       },
    { "CancelButton" , "Abbrechen" },
    { "HelpButton"   , "Hilfe"    }
  };

  public Object[][] getContents() { return contents; }
}
