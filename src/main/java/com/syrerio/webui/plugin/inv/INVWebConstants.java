/*
 * Holds string constants shared by the inventory web plugin: the application identifier and
 * display name, the wepscan name, the INV_SA data and log file names, and the operation id for
 * scanning.
 */
package com.syrerio.webui.plugin.inv;

/**
 * Constants used by the Inventory Web Plugin.
 **/
public interface INVWebConstants {

  /**
   * SCCS identification string.
   **/
  public static final String sccsId =
    "@(#)98       1.2  src/com/syrerio/webui/plugin/inv/INVWebConstants.java, inventory, inventory_4.2.1, 421INVFP03A 6/13/02 21:58:24";
  
  public static final String applID         = "InventoryWeb";
  /**
   * Same text as the InventoryScans resource entry, but fixed here rather than localized.
   */
  public static final String applicationName = "Inventory Scans";
  public static final String WEPSCAN = "wepscan";
  public static final String INV_SA_DAT         = "INV_SA.DAT";
  public static final String INV_SA_LOG         = "INV_SA.LOG";
  public static final String SCAN_OPID="Scan";
}
