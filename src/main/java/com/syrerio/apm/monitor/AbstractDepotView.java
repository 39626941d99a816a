/*
 * Base for Swing detail panels that show one DepotStatus. setModel hands the status to a
 * DetailViewUpdater, which calls updatePlanData; off the event dispatch thread the updater is
 * queued with invokeLater, and on it the updater runs immediately, so subclass rendering always
 * meets Swing's threading rule.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.DepotStatus;

import javax.swing.SwingUtilities;

public abstract class AbstractDepotView extends DetailViewPanel implements ResourceConstants {

  public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n" +
      "5698-SWD \n" +
      "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

  protected DepotStatus model;

  public AbstractDepotView() {
    super();
  }

  public void setModel(DepotStatus ds) {
    DetailViewUpdater r = new DetailViewUpdater(ds);
    // Called from a worker thread, the update is only queued, so the panel may still show the
    // previous status when setModel returns.
    if (!SwingUtilities.isEventDispatchThread())
      SwingUtilities.invokeLater(r);
    else
      r.run();
  }
  /** 
   * updates the view on the event dispatch thread
   */
  class DetailViewUpdater implements Runnable {
    private DepotStatus ds;
    public DetailViewUpdater(DepotStatus ds) {
      this.ds = ds;
    }
    public void run() {
        updatePlanData(ds);
    }
  }
  /**
   * Subclass hook that renders the depot status passed through setModel.
   */
  abstract protected void updatePlanData(DepotStatus ai);

}
