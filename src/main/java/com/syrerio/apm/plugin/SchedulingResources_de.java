package com.syrerio.apm.plugin;

import java.util.ListResourceBundle;

/**
 * This class is the German implementation
 * of the Scheduling plug-in messages.
 */

public class SchedulingResources_de extends ListResourceBundle {

  /**
   * Not a row of contents_, so getString never returns this text; it is reachable only as a field.
   */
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
      "Der für 'Start nicht vor' angegebene Zeitwert ist nicht gültig. "
    },
  };

  /**
   * getBundle finds this class from its _de suffix when the requested locale is German.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy.
    return contents_;
  }
}
