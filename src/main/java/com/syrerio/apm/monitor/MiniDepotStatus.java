/*
 * Tree-table node for the targets of one activity that share a depot, keyed by plan id, record
 * number, activity id and depot name. The depot name serves as both the node's first argument and
 * its name, and loadChildren asks the shared model for that depot's targets.
 */
package com.syrerio.apm.monitor;

import java.util.Date;

public class MiniDepotStatus extends ApfTreeTableNode {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
	private String planId;
	private int recNumber;
	private int activityId;
	private String depotName;
	private int tgtCount;
	
	public MiniDepotStatus(String planId, int recNum, int activityId, 
		String depotName, int tgtCount, int status,
		Date startTime, Date endTime, ApfTreeTableModel model) {
			super(depotName, depotName, status, 12, 
										startTime, endTime,
											 model);
			this.planId = planId;
			this.recNumber = recNum;
			this.activityId = activityId;
			this.depotName = depotName;
			this.tgtCount = tgtCount;
	}
	
	public String getPlanId() {
		return planId;
	}
	
	public int getRecNum() {
		return recNumber;
	}
	
	public int getActivityId() {
		return activityId;
	}
	
	public String getDepotName() {
		return depotName;
	}
	
	/**
	 * Returns the count given at construction, so it is known before any children are loaded.
	 */
	public int getChildCount() {
		return tgtCount;
	}

	public void loadChildren() {
		children = model.loadTargetsForDepot(this);
	}
}
