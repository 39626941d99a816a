/*
 * Shows a depot's progress counts and a count of its targets per status, with one coloured row for
 * each of the first ten entries of ExecStatsPieModel.SORTED_STATUS_AR. The constructor builds
 * every label once inside content, and updatePlanData rewrites only their text from
 * model.targetStats. Both loops walk the status array in the same order, so label index i always
 * belongs to status i.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.DepotStatus;

import java.util.Vector;

public class DepotStatsView extends AbstractDepotView {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
    private TLabel totalCountLabel;
    private TLabel complCountLabel;
    private TLabel pendCountLabel;

    /**
     * Status labels are held in SORTED_STATUS_AR order, and element i is refreshed with the count
     * for array entry i.
     */
    private Vector  stateCountLabels;

    public DepotStatsView() {
        super();
        addTitle("Progress");
        totalCountLabel = createAndAdd("Total Count");
        complCountLabel = createAndAdd("Completed Count");
        pendCountLabel = createAndAdd("Pending Count");
        addTitle("Target Status");
        stateCountLabels = new Vector(10);
        for (int i = 0; i <= 9; i++) {
            stateCountLabels.addElement(createAndAddStatusLabel(
                ExecStatsPieModel.SORTED_STATUS_AR[i]));
        }
        add(content);
    }

    protected void updatePlanData(DepotStatus model) {
        int totalCount = model.targetStats.getTotalCount();
        int completedCount = model.targetStats.getCompletedCount();
        DetailViewPanel.setLabel(totalCountLabel, String.valueOf(totalCount));
        DetailViewPanel.setLabel(complCountLabel, String.valueOf(completedCount));
        // Pending is derived rather than read; for example, 12 total and 5 completed shows 7.
        DetailViewPanel.setLabel(pendCountLabel, String.valueOf(totalCount - completedCount));

        for (int i = 0; i <= 9; i++) {
            DetailViewPanel.setLabel((TLabel)stateCountLabels.elementAt(i),
                String.valueOf(model.targetStats.getStateCount(
                    ExecStatsPieModel.SORTED_STATUS_AR[i])));
        }
    }
}
