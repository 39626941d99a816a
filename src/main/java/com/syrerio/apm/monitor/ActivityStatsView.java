/*
 * Shows an activity's target progress as text. The constructor builds a Progress section with
 * total, completed and pending labels, then a Target Status section with one label per sorted
 * state, and updatePlanData fills them from the activity's targetStats. The state labels sit in a
 * Vector whose position i matches ExecStatsPieModel.SORTED_STATUS_AR[i], so both loops must walk
 * the same ten positions.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.ActivityInstance;

import java.util.Vector;

public class ActivityStatsView extends AbstractActivityView {
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Works 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.\n\n";

  
  /**
   * Constructor for ActivityStatsView.
   */
  public ActivityStatsView() {
    addTitle("Progress");
    totalCountLabel = createAndAdd("Total Count");
    complCountLabel = createAndAdd("Completed Count");
    pendCountLabel = createAndAdd("Pending Count");

    addTitle("Target Status");
    stateCountLabels = new Vector(10);
    for (int i = 0; i <= 9; i++) {
      stateCountLabels.addElement(createAndAddStatusLabel(ExecStatsPieModel.SORTED_STATUS_AR[i]));
    }

    // The sections are added to content first, and content is then placed in this view.
    add(content);
  }

  /**
   * overloads abstract method from abstract parent.
   */
  protected void updatePlanData(ActivityInstance ai) {
    int tc = ai.targetStats.getTotalCount();
    int cc = ai.targetStats.getCompletedCount();

    DetailViewPanel.setLabel(totalCountLabel, String.valueOf(tc));
    DetailViewPanel.setLabel(complCountLabel, String.valueOf(cc));
    // Pending is derived rather than read: with 12 total and 5 completed, the label shows 7.
    DetailViewPanel.setLabel(pendCountLabel, String.valueOf(tc - cc));
    for (int i = 0; i <= 9; i++) {
      DetailViewPanel.setLabel(
          (TLabel) stateCountLabels.elementAt(i),
          String.valueOf(ai.targetStats
              .getStateCount(ExecStatsPieModel.SORTED_STATUS_AR[i])));
    }
  }
  
  private TLabel totalCountLabel;
  private TLabel complCountLabel;
  private TLabel pendCountLabel;
  private Vector stateCountLabels;
}
