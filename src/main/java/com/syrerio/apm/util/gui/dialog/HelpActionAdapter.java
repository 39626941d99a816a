package com.syrerio.apm.util.gui.dialog;

import com.syrerio.apm.plugin.NavigatorLoader;
import com.syrerio.apm.plugin.PluginStatusInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.help.HelpBroker;
import javax.help.HelpSet;

/**
 * Shows the JavaHelp topic of the help ID it is given: the main help set ("help/helpSet.hs", as
 * DialogBase loads it) joined with the help set of each plug-in ("help/" + plug-in name). The
 * navigators get the same help set.
 */
public class HelpActionAdapter implements ActionListener {
  private HelpBroker hb = null;
  private String helpID = null;

  public void createHelpSet(Vector plugins) {
    try {
      ClassLoader cl = getClass().getClassLoader();
      URL h = HelpSet.findHelpSet(cl, "help/helpSet.hs");
      if (h == null) {
        System.out.println("HelpSet not found: help/helpSet.hs");
        return;
      }
      HelpSet hs = new HelpSet(cl, h);
      for (Enumeration e = plugins.elements(); e.hasMoreElements();) {
        URL url = HelpSet.findHelpSet(cl, "help/" + ((PluginStatusInfo) e.nextElement()).getPluginName());
        if (url != null)
          hs.add(new HelpSet(cl, url));
      }
      hb = hs.createHelpBroker();
      // the navigators' dialogs take their help from the loader, as after the login splash
      NavigatorLoader.getInstance().setHelpSet(hs);
      NavigatorLoader.getInstance().setHelpBroker(hb);
    }
    catch(Exception ex) {
      hb = null;
      ex.printStackTrace();
    }
  }

  public void setHelpIdString(String helpID) {
    this.helpID = helpID;
  }

  public void actionPerformed(ActionEvent ae) {
    System.out.println("Help ID required:" + helpID);
    if (hb == null)
      return;
    try {
      hb.setCurrentID(helpID);
    }
    catch(Exception ex) {
      System.out.println(ex);
    }
    hb.setDisplayed(true);
  }
}
