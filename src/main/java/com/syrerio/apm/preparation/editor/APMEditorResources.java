/*
 * Supplies the editor's images as a list resource bundle. Each entry pairs a lookup key with an
 * icon loaded from the class path. The login dialog fetches the splash-screen entry, obtaining
 * this bundle by its full class name through ResourceBundle.getBundle.
 */
package com.syrerio.apm.preparation.editor;

import com.syrerio.apm.util.Tool;

import java.util.ListResourceBundle;

/**
 *   APMEditor Resource Bundle Manager.
 **/

public class APMEditorResources extends ListResourceBundle {

  /**
   * A text constant that getContents does not include, so bundle lookups cannot reach it.
   */
  public static final String bin_copyright = 
    "\n\n" + 
    "Licensed Materials - Property of Examplesoft \n" + 
    "5698-SWD \n" + 
    "(C)Copyright Examplesoft Inc. 2000, 2004 All Rights Reserved. \n" + 
    "US Government Users Restricted Rights - Use, duplication or \n" + 
    "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n" +
    "\n";

    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy. ListResourceBundle reads it
        // to build its key table, so the entries should not be changed after first use.
        return contents;
    }

    /**
     * All icons load once, when the class is first initialised. Only the splash-screen entry uses
     * the localized loader, so it alone may differ by locale. Keys must stay unique, because
     * ListResourceBundle keeps one value per key.
     */
    static final Object[][] contents =
    {
        { "TivoliIcon1", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/tivoli1.gif") },
        { "TivoliIcon2", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/tivoli2.gif") },
        { "TivoliSplashScreen", Tool.loadLocalizedImageIcon("/com/syrerio/apm/preparation/editor/images/cm_ape_splash.gif") },
        { "ButtonIconNew", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/activity_planner_s.gif") },
        { "ButtonIconOpen", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/open_s.gif") },
        { "ButtonIconSave", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/save_s.gif") },
        { "ButtonIconSaveTempl", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/save_templ_s.gif") },
        { "ButtonIconSaveDraft", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/save_draft_s.gif") },
        { "ButtonIconImport", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/import_s.gif") },
        { "ButtonIconExport", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/export_s.gif") },
        { "ButtonIconCut", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/cut_s.gif") },
        { "ButtonIconCopy", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/copy_s.gif") },
        { "ButtonIconPaste", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/paste_s.gif") },
        { "ButtonIconDeletePlan", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/delete_s.gif") },
        { "ButtonIconSort", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/sort_s.gif") },
        { "ButtonIconProperties", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/property_s.gif") },
        { "ButtonIconHelp", Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/help_s.gif") },
    };
}
