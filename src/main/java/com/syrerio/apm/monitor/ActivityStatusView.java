package com.syrerio.apm.monitor;

import com.syrerio.apm.model.ActivityInstance;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * View that show details of the selected mplan in table model.
 * 
 * 
 */
public class ActivityStatusView extends JPanel {
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Works 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.\n\n";

  /**
   * Constructor for ActivityStatusView.
   */
  public ActivityStatusView() {
    // One row of three columns, filled in add order: details, stats, pie.
    setLayout(new GridLayout(1, 3));
    setBorder(new EmptyBorder(5, 5, 5, 5));

    // create detail view
    detView = new DetailedActivityView();
    add(detView);

    // create stats view
    statsView = new ActivityStatsView();
    add(statsView);

    // create pie view
    pieView = new ExecStatsPieView();
    add(pieView);

  }

  /**
   * sets the activity to be displayed.
   * 
   * @param ai
   *            The activity instance.
   */
  public void setModel(ActivityInstance ai) {
    // Swing components must only be touched on the event dispatch thread. Calls from other threads
    // are queued, and this method returns before the views change.
    if (!SwingUtilities.isEventDispatchThread()) {
      SwingUtilities.invokeLater(new ViewUpdater(ai));
    } else {
      detView.setModel(ai);
      statsView.setModel(ai);
      // A new pie model is built from targetStats on every call.
      pieView.setDataSource(new ExecStatsPieModel(ai.targetStats));
    }
  }

  private DetailedActivityView detView;

  private ActivityStatsView statsView;

  private ExecStatsPieView pieView;

  //*********************************************************
  // inner class
  //*********************************************************

  class ViewUpdater implements Runnable {
    private ActivityInstance ai;

    ViewUpdater(ActivityInstance ai) {
      this.ai = ai;
    }

    /**
     * Updates the views on the event dispatch thread.
     */
    public void run() {

      // These are the same three updates as the direct branch in setModel, and both must be kept
      // in step.
      detView.setModel(ai);
      statsView.setModel(ai);
      pieView.setDataSource(new ExecStatsPieModel(ai.targetStats));

	}
  }

}
