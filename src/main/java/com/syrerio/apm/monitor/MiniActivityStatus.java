/*
 * Tree-table node for one activity of a plan run, keyed by plan id, record number and activity id,
 * whose children come from the shared ApfTreeTableModel. The model's grouping picks whether those
 * children are targets, gateways or depots, while a caller can also supply a result set or a ready
 * vector. Child counts are kept as stored numbers rather than read from the loaded children.
 */
package com.syrerio.apm.monitor;

import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

public class MiniActivityStatus extends ApfTreeTableNode {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
	private String planId;
	private int recNumber;
	private int activityId;
	private int tgtCount;
	private int visibleTgtCount;
	
	public MiniActivityStatus(String planId, int recNum, int activityId, String name, int status,
		Date startTime, Date endTime, int tgtCount, ApfTreeTableModel model) {
		
		// The activity id, as text, is the node's first argument; 12 fills the slot where
		// MiniPlanStatus passes its previous status.
		super(String.valueOf(activityId), name, status, 12, startTime, endTime,
				model);
		this.planId = planId;
		this.recNumber = recNum;
		this.activityId = activityId;
		this.tgtCount = tgtCount;
		this.visibleTgtCount = this.tgtCount;
	}

	public synchronized void loadChildren() {
		// grouping selects how the activity's children are loaded
		switch(model.getGrouping())  {
			case ApfTreeTableModel.NO_GROUPING: 
				children = model.loadTargetsForActivity(this);
				break;
			case ApfTreeTableModel.GATEWAY_GROUPING:
				children = model.loadGatewayForActivity(this);
				break;
			case ApfTreeTableModel.DEPOT_GROUPING:
				children = model.loadDepotForActivity(this);
				break;
			// An unknown grouping leaves children as they were.
			default:
				break;
		}
	}
	
	/**
	 * Loads the targets from a result set that the caller queried, as loadTargetsForActivity(act,
	 * db_rs) reads it.
	 */
	public synchronized void loadChildren(ResultSet rs) {
		children = model.loadTargetsForActivity(this, rs);
	}

	/**
	 * Takes the given targets as the loaded children and counts them.
	 */
	public synchronized void setChildren(Vector tgts) {
		children = tgts;
		// A null vector counts as zero targets.
		setTgtCount(tgts == null ? 0 : tgts.size());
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
	
	public int getChildCount() {
		return tgtCount;
	}
	
	public int getTgtCount() {
		return tgtCount;
	}

	public String getActName() {
		return name;
	}

	public int getVisibleChildCount() {
		return visibleTgtCount;
	}
	
	/**
	 * visibleTgtCount takes the count from before this call: built with 5, setTgtCount(3) leaves
	 * visible 5 and total 3.
	 */
	public void setTgtCount(int count) {
		visibleTgtCount = tgtCount;
		tgtCount = count;
	}

	public String debugString() {
		return "PLAN: " + planId + " - REC: " + String.valueOf(recNumber) +
					"ACTIVITY: " + String.valueOf(activityId);
	}
}
