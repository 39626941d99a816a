package com.syrerio.apm.plugin;

import java.util.ListResourceBundle;

/**
 * This class is the Italian implementation
 * of the Scheduling plug-in messages.
 */

public class SchedulingResources_it extends ListResourceBundle {

  public static final String bin_copyright =
  "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n"+
  "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"+
  "US Government Users Restricted Rights - Use, duplication or \n"+
  "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  // Keys of the Messages
  public static final String APM_INVALID_START_NOT_BEFORE =
  "APM_INVALID_START_NOT_BEFORE";

  // Messages. They are ordered by key.
  private final static Object[][] contents_ = {
    { APM_INVALID_START_NOT_BEFORE,
      "Il valore specificato per l'avvio non prima dell'ora "
      + "specificata non è valido."
    },
  };

  public Object[][] getContents() {
    return contents_;
  }
}
