/*
 * Top tree-table node for one plan run, holding its plan id, record number and an activity count
 * that can be changed after construction. Loading its children hands the work to the shared
 * model's loadActivities.
 */
package com.syrerio.apm.monitor;

import java.util.Date;
import java.util.Vector;

public class MiniPlanStatus extends ApfTreeTableNode {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
	private String planId;
	private int recNumber;
	private int actCount;
	
	public MiniPlanStatus(String planId, int recNum, String name, int status, 
		 int prevStatus, Date startTime, Date endTime,
		 int actCount, ApfTreeTableModel model) {
			
			super(planId, name, status, prevStatus, startTime, endTime, model);
			this.planId = planId;
			this.recNumber = recNum;
			this.actCount = actCount;
	}
	
	public synchronized void loadChildren() {
		// The empty vector is set before loading, so any later call, even from the same thread,
		// skips the model; synchronized keeps two threads from both loading.
		if (children == null) {
			children = new Vector<>();
			model.loadActivities();
		}
	}
	
	public String getPlanId() {
		return planId;
	}
	
	public int getRecNum() {
		return recNumber;
	}
	
	public int getChildCount() {
		return actCount;
	}

	public void setActCount(int count) {
		actCount = count;
	}

	public int getActCount() {
		return actCount;
	}

	public String getPlanName() {
		return name;
	}
	
}
