/*
 * Leaf node of the tree table for one target in an activity of a plan run, with the target name as
 * both its first argument and its name.
 */
package com.syrerio.apm.monitor;

import java.util.Date;

public class MiniTargetStatus extends ApfTreeTableNode {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
	private String planId;
	private int recNumber;
	private int activityId;
	private String targetName;

	public MiniTargetStatus(String planId, int recNum, int activityId, 
		String tgtName, int status,
		Date startTime, Date endTime, ApfTreeTableModel model) {
	
			// 12 fills the slot where MiniPlanStatus passes its previous status.
			super(tgtName, tgtName, status, 12, startTime,
					 endTime, model);
			this.planId = planId;
			this.recNumber = recNum;
			this.activityId = activityId;
			this.targetName = tgtName;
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
	
	public String getTargetName() {
		return targetName;
	}

	/**
	 * Always reports no children, and loadChildren does nothing, so a target never expands.
	 */
	public int getChildCount() {
		return 0;
	}
	public void loadChildren() {}
	
}
