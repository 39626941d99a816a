/*
 * Base for Swing detail panels that show one TargetStatus. setModel wraps the status in a
 * DetailViewUpdater that calls updateTargetData, queuing it with invokeLater when called off the
 * event dispatch thread and running it directly when already on that thread, so the subclass
 * redraws only where Swing allows.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.TargetStatus;

import javax.swing.SwingUtilities;

public abstract class AbstractTargetView extends DetailViewPanel implements ResourceConstants {

  public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n" +
      "5698-SWD \n" +
      "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

  protected TargetStatus model;

  public AbstractTargetView() {
    super();
  }

  public void setModel(TargetStatus ts) {
    DetailViewUpdater r = new DetailViewUpdater(ts);
    // Queued updates run in the order setModel was called, since invokeLater keeps event-queue
    // order.
    if (!SwingUtilities.isEventDispatchThread())
      SwingUtilities.invokeLater(r);
    else
      r.run();
  }
  /**
   * updates always
   */
  class DetailViewUpdater implements Runnable {
    private TargetStatus ts;
    public DetailViewUpdater(TargetStatus ts) {
      this.ts = ts;
    }
    public void run() {
        updateTargetData(ts);
    }
  }
  /**
   * Subclass hook that renders the target status passed through setModel.
   */
  abstract protected void updateTargetData(TargetStatus ts);

}
