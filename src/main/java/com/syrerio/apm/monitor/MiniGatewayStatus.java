/*
 * Tree-table node for the targets of one activity that go through a gateway, keyed by plan id,
 * record number, activity id and gateway name, with its targets loaded from the shared model on
 * demand.
 */
package com.syrerio.apm.monitor;

import java.util.Date;

public class MiniGatewayStatus extends ApfTreeTableNode {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
	private String planId;
	private int recNumber;
	private int activityId;
	private String gwName;
	private int tgtCount;
	private int visibleTgtCount;
	
	public MiniGatewayStatus(String planId, int recNum, int activityId, 
		String gwName, int tgtCount, int status,
		Date startTime, Date endTime, ApfTreeTableModel model) {
		
			super(gwName, gwName, status, 12, startTime, endTime,
					model);
			this.planId = planId;
			this.recNumber = recNum;
			this.activityId = activityId;
			this.gwName = gwName;
			this.tgtCount = tgtCount;
			// Both counts start equal, so the visible count matches the total until the first
			// setTgtCount.
			this.visibleTgtCount = this.tgtCount;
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
	
	public String getGatewayName() {
		return gwName;
	}
	
	public void setTgtCount(int count) {
		// The previous total becomes the visible count: built with 4, setTgtCount(7) gives visible
		// 4 and total 7.
		visibleTgtCount = tgtCount;
		tgtCount = count;
	}
	
	public int getChildCount() {
		return tgtCount;
	}
	
	public int getVisibleChildCount() {
		return visibleTgtCount;
	}

	public void loadChildren() {
		children = model.loadTargetsForGateway(this);
	}
}
