/*
 * Base for Swing detail panels that show one ActivityInstance. setModel wraps the instance in a
 * DetailViewUpdater and runs it on the event dispatch thread: queued with invokeLater when called
 * from another thread, run at once otherwise, so subclasses can touch Swing components inside
 * updatePlanData.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.ActivityInstance;

import javax.swing.SwingUtilities;

public abstract class AbstractActivityView extends DetailViewPanel implements ResourceConstants {

  public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n" +
      "5698-SWD \n" +
      "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

  protected ActivityInstance model;

  public AbstractActivityView() {
    super();
  }

  public void setModel(ActivityInstance a) {
    DetailViewUpdater r = new DetailViewUpdater(a);
    // On the dispatch thread the update runs synchronously, so the panel is current when setModel
    // returns; from other threads it runs later.
    if (!SwingUtilities.isEventDispatchThread())
      SwingUtilities.invokeLater(r);
    else
      r.run();
  }
  /** 
   * updates the view on the event dispatch thread
   */
  class DetailViewUpdater implements Runnable {
    private ActivityInstance ai;
    public DetailViewUpdater(ActivityInstance ai) {
      this.ai = ai;
    }
    public void run() {
        updatePlanData(ai);
    }
  }
  /**
   * Subclass hook that fills the panel from ai, reached through setModel on the event dispatch
   * thread.
   */
  abstract protected void updatePlanData(ActivityInstance ai);

}
