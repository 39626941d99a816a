/*
 * Keeps checkpoint markers as database variables named APM_INTERNAL_ plus plan id, plan number and
 * optionally an activity id. loadMarkers reads a plan's variables into a map keyed by the name
 * with that prefix stripped, so keys look like planId_number or planId_number_activityId.
 * getActivityId parses such keys back into an activity id, and removePlanMarker takes entries out
 * of the map. areTherePendingOps scans the map's values for PENDING, and the insert and delete
 * methods write markers under the same naming.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.DBInterface;

import java.sql.ResultSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PlanCheckpointHelper {

	public static final String PENDING_MARKER = "PENDING";
	public static final String COMMITTED_MARKER = "COMMITTED";
	
	public static final String APM_INTERNAL_PREFIX = "APM_INTERNAL_";
	
	private PlanCheckpointHelper(){}
	
	public static String removePlanMarker(Map planMarkersMap, String planId, String markerType) {
		// The key matches the prefix-stripped names that loadMarkers puts in the map.
		String marker = planId + "_" + markerType;
		return (String)planMarkersMap.remove(marker);
	}
	
	public static Integer getActivityId(String markerType, String planId, int planNumber) {
		Integer activityId = null;
		if (markerType != null) {
			// For planId "P1" and planNumber 3, the key "P1_3_42" yields 42, while "P1_3_x" or
			// "P1_4_42" yields null.
			String planPrefixStr = planId + "_" + planNumber + "_";
			if (markerType.startsWith(planPrefixStr)) {
				String actIdStr = markerType.substring(planPrefixStr.length());
				try {
					activityId = Integer.valueOf(actIdStr);
				}
				catch (NumberFormatException e) {
					activityId = null;
				}
			}
		}
		return activityId;
	}
	
	public static Map loadMarkers(DBInterface dbInterface, String opPlanId) throws Exception {
		Map markers = new HashMap();
		if (opPlanId != null) {
			ResultSet vars = dbInterface.queryVariables(opPlanId);
			try {
				while (vars.next()) {
					String varName = vars.getString("NAME");
					// Only variables for this plan that carry the internal prefix are kept, and
					// the prefix is cut from the stored key.
					if (varName.startsWith(APM_INTERNAL_PREFIX + opPlanId)) {
						markers.put(varName.substring(APM_INTERNAL_PREFIX.length()), vars.getString("CURR_VALUE"));
					}
				}
			}
			finally {
				// Closing in finally releases the result set even when reading a row throws.
				vars.close();
			}
		}
		
		return markers;
	}
	
	public static boolean areTherePendingOps(Map markers) {
		boolean pendingOps = false;
		Collection markerStr = markers.values();
		Iterator iter = markerStr.iterator();
		while (iter.hasNext()) {
			String markerType = (String)iter.next();
			if (PENDING_MARKER.equals(markerType)) {
				pendingOps = true;
				break;
			}
		}
		return pendingOps;
	}
	
	public static void insertMarkerForActivity(DBInterface dbInterface, String planId, int planNumber, 
			int activityId, String value) throws Exception {
		String marker = APM_INTERNAL_PREFIX + planId + "_" + planNumber + "_" + activityId;
		// Deleting first makes a repeated call replace the marker's value instead of adding a
		// second row.
		dbInterface.delete_VARIABLE(planId, marker);
		dbInterface.insert_VARIABLE(planId, marker, value);		
	}
	
	public static void insertMarkerForPlan(DBInterface dbInterface, String planId, int planNumber, 
			String value) throws Exception {
		String marker = APM_INTERNAL_PREFIX + planId + "_" + planNumber;
		dbInterface.delete_VARIABLE(planId, marker);
		dbInterface.insert_VARIABLE(planId, marker, value);
	}
	
	public static void deleteMarkerForPlan(DBInterface dbInterface, String planId, int planNumber) throws Exception {
		String marker = APM_INTERNAL_PREFIX + planId + "_" + planNumber;
		dbInterface.delete_VARIABLE(planId, marker);
	}
	
	public static void deleteMarkerForActivity(DBInterface dbInterface, String planId, int planNumber, 
			int activityId) throws Exception {
		String marker = APM_INTERNAL_PREFIX + planId + "_" + planNumber + "_" + activityId;
		dbInterface.delete_VARIABLE(planId, marker);		
	}

}
