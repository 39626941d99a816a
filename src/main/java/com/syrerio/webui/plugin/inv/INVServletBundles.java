package com.syrerio.webui.plugin.inv;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Provides cached, locale-dependent access to the strings held in
 * the INVServletResources resource bundles.
 **/
public class INVServletBundles {

  /**
   * Copyright notice text.
   **/
  public static final String bin_copyright =
    "\n\nLicensed Materials - Property of Example Vendor\n" +
    "5698-INV\n(C)Copyright Example Vendor 2001 All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  /**
   * SCCS information
   **/
  private static final String sccsId = "@(#)97       1.1  src/com/syrerio/webui/plugin/inv/INVServletBundles.java, inventory, inventory_4.2.1, 421INVFP03A 4/19/02 14:56:35";

  // Store the bundles, keyed by locale string, so that only one
  // copy of each bundle is loaded.
  private static Hashtable bundles = new Hashtable();

  private static String defaultLang = "en";
  private static String baseName = "com.syrerio.webui.plugin.inv.INVServletResources";

  //-------------------------------------------------------------
  /**
   * Retrieve a given string for a given locale.
   *
   * @param locale A locale in 'Accept-Language' header format,
   *        e.g. "en-US"; only the first entry before a comma is used.
   *        If null, the default language is used.
   * @param key The resource name (key) being accessed.
   *
   * @return The requested String.
   **/
  public synchronized static String getString (String locale,
                                              String key) {
    /* determine the locale */
    String str = "";
    String lang = "";
    String country ="";
    // A null locale falls back to the default language with no country, so it shares the "en"
    // cache entry.
    if (locale == null) {
      str = defaultLang;
      lang = defaultLang;
    } else {
      // Only the first language in the list is kept: "fr-CA,en;q=0.5" becomes "fr-CA".
      int i = locale.indexOf(',');
      if (i >= 0) {
        locale = locale.substring(0,i);
      }
      // A locale shorter than two characters falls back to the default language; the language is
      // always taken from its first two.
      if (locale.length() < 2) {
        locale = defaultLang;
      }
      lang = locale.substring(0,2).toLowerCase();
      try {
        // The country is read from characters 3 to 5 without checking the separator, so "en-US"
        // gives the key "en_US".
        country = locale.substring(3,5).toUpperCase();
        str = (new StringBuffer()).append(lang).append("_").
          append(country).toString();
      } catch (StringIndexOutOfBoundsException e) {
        // A locale shorter than five characters, such as "en", leaves the country empty and keys
        // the cache on the language alone.
        str = lang;
      }
    }


    // Load the bundle for the given locale if it is not
    // already cached.
    if (!bundles.containsKey(str)) {
      // The method is synchronized, so the check and put run as one step and each locale's bundle
      // is loaded once.
      bundles.put(str,
                  ResourceBundle.getBundle(baseName,
                                           new Locale(lang, country)));
    }

    // Return the requested string
    return ((ResourceBundle)bundles.get(str)).getString(key);
  }
  //-------------------------------------------------------------

} // End class INVServletBundles
