/*
 * Supplies Korean labels for the dialog buttons, chosen for the ko locale.
 */
package com.syrerio.apm.util.gui.dialog;

import java.util.ListResourceBundle;

public class DialogBaseNLSResources_ko extends ListResourceBundle {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Unlike the escaped Japanese and Chinese tables, these values are literal Hangul, so the file
   * must be compiled with the encoding it was saved in.
   */
  static final Object[][] contents = {
    { "OkButton"     , "확인"     },
    { "CancelButton" , "취소"   },
    { "HelpButton"   , "도움말"   }
  };

  public Object[][] getContents() { return contents; }
}
