/*
 * Supplies the default English message strings that INVServletBundles looks up by key, as a
 * ListResourceBundle whose getContents returns a single static table of key and text pairs.
 * ResourceBundle.getBundle uses this class as the base bundle for its base name, so its entries
 * are the fallback when no locale-specific bundle supplies a key.
 */
package com.syrerio.webui.plugin.inv;

import java.util.ListResourceBundle;

/**
 * Provides access to localized messages to a servlet class.
 **/
public class INVServletResources extends ListResourceBundle {

  /**
   * Copyright notice text.
   **/
  public static final String bin_copyright =
    "\n\nLicensed Materials - Property of Example Vendor\n" +
    "5698-INV\n(C)Copyright Example Vendor 2001 All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  private static final String sccsId = "@(#)05       1.2  src/com/syrerio/webui/plugin/inv/INVServletResources.java, inventory_l10n_src, inventory_4.2.1, 421INVFP03A 10/23/03 10:01:06";



  /**
   * ListResourceBundle reads these pairs to build its key lookup, and the shared static array
   * itself is returned.
   */
  public Object[][] getContents() {
    return contents;
  }


  /**
   * Each row is a key followed by its display text; looking up a key absent here throws
   * MissingResourceException.
   */
  static final Object[][] contents = {
    { "InvProfiles", "Inventory Profiles"},

    { "InventoryScans", "Inventory Scans"},

    { "InvIntroMsg", "The following table lists the inventory profiles that you can use to scan your system."},

    { "SelectInvPkg", "Select an inventory profile and then click Scan."},

    { "ClickInvPkg", "Click to select an Inventory profile"},

    { "ScanButton", "Scan"},

    { "Name", "Name"},

    { "Description", "Description"},

    { "Version", "Version"}

  };

} // End class INVServletResources
