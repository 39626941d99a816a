package com.syrerio.apm.monitor;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ApfMonitorResources implements ResourceConstants {
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Works 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.\n\n";

  
  private static ResourceBundle resourceBundle;

  /**
   * Synchronized so that concurrent first calls do not load the bundle twice. If loading fails,
   * the bundle stays null and the next call tries again.
   */
  public static synchronized ResourceBundle getResourceBundle() {
    if (resourceBundle == null) {
      try {
        resourceBundle  =
          ResourceBundle.getBundle("com.syrerio.apm.monitor.MonitorResources");
      } catch (MissingResourceException mrex) {
        // bundle stays null; getString then returns the key itself
      }
    }
    return resourceBundle;
  }

  /**
   * returns an internationalized string from a resource bundle
   * 
   * @param bundle
   *            the bundle to load the resource from
   * @param key
   *            the key for the string to be loaded
   */
  public static String getString(ResourceBundle bundle, String key) {
    try {
      // A null key yields null. A null bundle yields the key itself.
      return ((key != null) ? ((bundle != null) ? bundle.getString(key) : key)
          : null);
    } catch (Exception ex) {
      // A missing key also falls back to the key text.
      return key;
    }
  }

  public static Object getResource(String key) {
    // Unlike getString, there is no fallback here: a null bundle or a missing key throws.
    return getResourceBundle().getObject(key);
  }

  public static Object[] getResourceArray(String key) {
    // The stored resource must be an Object[], or the cast throws ClassCastException.
    return (Object[]) getResource(key);
  }

  public static String getString(String key) {
    return getString(getResourceBundle(), key);
  }

}
