/*
 * Dialog that hosts a SubscriberFromInventory panel and passes a QueryInfo between it and the
 * caller through the DialogBase hooks dataToGui and guiToData. Its title comes from the PanelSQL
 * key, loaded once for the default locale at class initialization.
 */
package com.syrerio.apm.util.navigator;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.gui.dialog.DialogBase;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

public class SubscriberDialog extends DialogBase implements Constants{
   public static final String bin_copyright =
   "\n\nLicensed Materials - Property of IBM \n"
		+"5698-SWD \n"+
   "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+
   "US Government Users Restricted Rights - Use, duplication or \n"+
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";


   private static ResourceBundle _resourcesNLS = null;
   private static ResourceBundle _resources    = null;

   private static final String PANEL_SQL;

   private SubscriberFromInventory panel = null;

   static{
      try{
         // If loading fails, the message is printed and _resourcesNLS stays null, so the getString
         // below fails and class initialization fails with it.
         _resourcesNLS = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.util.navigator.SubscriberNLSResources", Locale.getDefault());
      }
      catch(Exception ex){
         System.out.println("Resources could not be loaded."+ex);
      }

      PANEL_SQL   = _resourcesNLS.getString("PanelSQL");

   }

   public SubscriberDialog(Frame frame, int mode){
      super(frame);
      this.setTitle(PANEL_SQL);
      this.panel = new SubscriberFromInventory(mode);
      this.setResizable(true);

      Container contentPane = getCenterPanel();
      contentPane.setLayout(new BorderLayout());
      // Packed before any panel is in the center area; dataToGui packs again after adding it.
      this.pack();
   }

   protected boolean dataToGui(Object obj){
      QueryInfo info = (QueryInfo)obj;
      panel.dataToGui(info);
      // AWT removes a component from its current parent before adding it, so calling this again
      // re-adds the same panel rather than a second copy.
      getCenterPanel().add("Center", panel);
      this.pack();
      return false;
   }

   protected boolean guiToData(Object obj){
      QueryInfo info = (QueryInfo)obj;
      // Copies the panel's current values into the caller's QueryInfo.
      panel.guiToData(info);
      return false;
   }
}
