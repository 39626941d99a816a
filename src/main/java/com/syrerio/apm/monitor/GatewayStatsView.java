/*
 * Shows a gateway's target progress: total, completed and pending counts, followed by one count
 * per target state. The constructor creates one status label for each entry of
 * ExecStatsPieModel.SORTED_STATUS_AR. updatePlanData fills those labels in the same index order,
 * so label i always shows the count for state SORTED_STATUS_AR[i].
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.GatewayStatus;

import java.util.Vector;

public class GatewayStatsView extends AbstractGatewayView {


    public final static String bin_copyright = 
	"\n\nLicensed Materials - Property of Acme \n" +
	"5698-SWD \n" +
	"(C)Copyright Acme Corporation 2000, 2002 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";


    private TLabel totalCountLabel;
    private TLabel complCountLabel;
    private TLabel pendCountLabel;
    private Vector stateCountLabels;

    public GatewayStatsView() {
	addTitle("Progress");
	totalCountLabel = createAndAdd("Total Count");
 	complCountLabel = createAndAdd ("Completed Count");
 	pendCountLabel = createAndAdd ("Pending Count");
	addTitle ("Target Status");
	// The capacity is MAX_SORTED_STATUS + 1, which is 10, one slot per sorted state.
	stateCountLabels = new Vector (ExecStatsPieModel.MAX_SORTED_STATUS + 1);
	for (int i = ExecStatsPieModel.MIN_SORTED_STATUS; i <= ExecStatsPieModel.MAX_SORTED_STATUS; i++) {
	    stateCountLabels.addElement(createAndAddStatusLabel(ExecStatsPieModel.SORTED_STATUS_AR[i]));
	}

	add (content);
    }

    protected void updatePlanData(GatewayStatus gwStInst) {
	int total = gwStInst.targetStats.getTotalCount();
	int completed = gwStInst.targetStats.getCompletedCount();
	setLabel(totalCountLabel, 
		 String.valueOf(total));
	setLabel(complCountLabel, 
		 String.valueOf(completed));
	// Pending is derived rather than read. For example, 50 total and 42 completed gives 8. The
	// result is not clamped, so it goes negative if completed exceeds total.
	setLabel(pendCountLabel, 
		 String.valueOf(total - completed));
	for (int i = ExecStatsPieModel.MIN_SORTED_STATUS; i <= ExecStatsPieModel.MAX_SORTED_STATUS; i++) {
	    // Vector index i matches the loop index only because MIN_SORTED_STATUS is 0 and the labels
	    // were added in this same order.
	    setLabel((TLabel) (stateCountLabels.elementAt(i)), 
		     String.valueOf(gwStInst.targetStats.getStateCount(ExecStatsPieModel.SORTED_STATUS_AR[i])));
	    }

	}
}
