/*
 * Wraps a single DetailedTargetView in a padded panel and forwards each new TargetStatus to it,
 * making sure the update runs on the Swing event dispatch thread.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.TargetStatus;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class TargetStatusView extends JPanel {
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  
  private DetailedTargetView detView;

  /**
   * Captures the status at the moment of the call, so the view shows the value that was passed
   * even if the caller reuses its variable before the queued update runs.
   */
  class ViewUpdater implements Runnable {
    private TargetStatus ts;
    ViewUpdater(TargetStatus ts) {
      this.ts = ts;
    }
    public void run() {
      detView.setModel(ts);
    }
  }

  public TargetStatusView() {
    super();
    // The grid has three columns but holds only the detailed view.
    setLayout(new GridLayout(1,3));
    setBorder(new EmptyBorder(5,5,5,5));
    detView = new DetailedTargetView();
    add(detView);
  }

  /**
   * Calls from other threads are queued with invokeLater and apply later in call order. Calls
   * already on the dispatch thread update the view immediately.
   */
  public void setModel(TargetStatus ts) {
    // ensure that changes on the UI occur
    // on the UI thread.
    if (!SwingUtilities.isEventDispatchThread()) {
      SwingUtilities.invokeLater(new ViewUpdater(ts));
    }
    else {
      detView.setModel(ts);
    }
  }
}
