/*
 * Base for Swing detail panels that show one ActivityPlanInstance. setModel wraps the plan
 * instance in a DetailViewUpdater whose run method calls updatePlanData; when called from a
 * non-Swing thread the wrapper is queued with invokeLater, otherwise it runs before setModel
 * returns, so subclasses always redraw on the event dispatch thread.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.ActivityPlanInstance;

import javax.swing.SwingUtilities;

public abstract class AbstractPlanView extends DetailViewPanel implements ResourceConstants {

  public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n" +
      "5698-SWD \n" +
      "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

  protected ActivityPlanInstance model;

  public AbstractPlanView() {
    super();
  }

  public void setModel(ActivityPlanInstance api) {
    DetailViewUpdater r = new DetailViewUpdater(api);
    // Swing components should only be touched on the event dispatch thread, hence the hand-off for
    // calls from other threads.
    if (!SwingUtilities.isEventDispatchThread())
      SwingUtilities.invokeLater(r);
    else
      r.run();
  }
  /** 
   * updates the view on the event dispatch thread
   */
  class DetailViewUpdater implements Runnable {
    private ActivityPlanInstance api;
    public DetailViewUpdater(ActivityPlanInstance api) {
      this.api = api;
    }
    public void run() {
        updatePlanData(api);
    }
  }
  /**
   * Subclass hook that fills the panel from the plan instance passed through setModel.
   */
  abstract protected void updatePlanData(ActivityPlanInstance api);

}
