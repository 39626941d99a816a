/*
 * Shows a plan instance's progress counts and, for each activity status, how many activities are
 * in it, as labels. The constructor creates every label once, in a fixed order, and updatePlanData
 * only rewrites their text from the instance's entriesStats. The two methods must therefore agree
 * on which ten statuses are shown and in what order.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.ActivityPlanInstance;

import java.util.Vector;

/**
 * Given an ActivityPlanInstance object, it shows the total, completed and pending
 * activity counts of the plan and the number of activities in each status.
 */
public class PlanStatsView extends AbstractPlanView {
    public static final String bin_copyright =
            "\n\nLicensed Materials - Property of ExampleCo \n" +
                    "5698-SWD \n" +
                    "(C)Copyright ExampleCo 2000, 2002 All Rights Reserved. \n" +
                    "US Government Users Restricted Rights - Use, duplication or \n" +
                    "disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n\n";

    private TLabel totalCountLabel;
    private TLabel complCountLabel;
    private TLabel pendCountLabel;
    /**
     * Holds one label per status, where index i matches ExecStatsPieModel.SORTED_STATUS_AR[i] for
     * i from 0 to 9, so that array needs at least ten entries.
     */
    private Vector stateCountLabels;

    public PlanStatsView() {
        addTitle("Progress");

        totalCountLabel = createAndAdd("Total Count");
        complCountLabel = createAndAdd("Completed Count");
        pendCountLabel = createAndAdd("Pending Count");

        addTitle("Activity Status");

        stateCountLabels = new Vector(10);
        for (int i = 0; i <= 9; i++) {
            stateCountLabels.addElement(createAndAddStatusLabel(ExecStatsPieModel.SORTED_STATUS_AR[i]));
        }

        // Adds the inherited content container to this view once all titles and labels have been
        // created.
        add(content);
    }

    protected void updatePlanData(ActivityPlanInstance api) {
        int total = api.entriesStats.getTotalCount();
        int compl = api.entriesStats.getCompletedCount();
        DetailViewPanel.setLabel(totalCountLabel, String.valueOf(total));
        DetailViewPanel.setLabel(complCountLabel, String.valueOf(compl));
        // The pending count is worked out here, not read: a total of 12 with 5 completed shows 7.
        DetailViewPanel.setLabel(pendCountLabel, String.valueOf(total - compl));

        for (int i = 0; i <= 9; i++)
            DetailViewPanel.setLabel((TLabel) stateCountLabels.elementAt(i),
                    String.valueOf(api.entriesStats.getStateCount(ExecStatsPieModel.SORTED_STATUS_AR[i])));

    }
}
