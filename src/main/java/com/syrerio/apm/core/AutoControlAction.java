package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Trace;

import java.security.SecureRandom;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Randomly picks an active plan instance, one of its activities and some of
 * its targets and performs a random control operation (resume, cancel or pause) on them.
 */

public class AutoControlAction implements Runnable {

	private boolean sleep = true;
    private DBInterface db = null;
	Trace trace = new Trace(this.getClass().getName());
	SecureRandom rand = null;
	private static final int RESUME = 0;
	private static final int CANCEL = 1;
	private static final int PAUSE = 2;

	/**
	 * Loops forever. Each pass waits until APMHandler reports started, optionally sleeps, opens a
	 * new DBInterface, picks one active plan instance at random and sends it a random control
	 * operation. Any Throwable in a pass is traced and the loop goes on.
	 */
	public void run() {
		ActivityInstance ai;
		Collection values;
		ActivityPlanInstance[] apis;

		trace.trace(4, ">>> AutoControlAction started");
		rand = new SecureRandom();
		for (;;) {
			// Until the handler is started, this only polls every 3 seconds and never touches the
			// database.
			if (APMHandler.getInstance().isStarted == false) {
				try {
					Thread.sleep(3 * 1000);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
				trace.trace(4, "APH started");
				continue;
			}

			try {
				try {
					// Action.execute clears sleep when the status check rejects an operation, so
					// the next pass tries again at once. Otherwise the wait is rand.nextInt(100),
					// that is 0 to 99 seconds.
					if (sleep) {
						int s = rand.nextInt(100);
						trace.trace(4, "sleeping " + s + " seconds");
						Thread.sleep(s * 1000);
						trace.trace(4, "sleeped " + s + " seconds");
					}
				} catch (InterruptedException ex) {
					trace.printStackTrace(3, "bo", ex);
				}
				try {
					db = new DBInterface();
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				// get APIs list
				PlanManager pm = new PlanManager(db);
				PlanInstanceManager pim = new PlanInstanceManager(db, pm);

				Hashtable apis_hashed = null;

				try {
					apis_hashed = pim.getActivePlans();
				} catch (Exception ex1) {
					ex1.printStackTrace();
				}
				values = apis_hashed.values();
				trace.trace(4, "apis size = " + values.size());
				// This continue is inside the try, so the finally block still releases the RIM
				// session.
				if (values.size() == 0) {
					continue;
				}

				apis = (ActivityPlanInstance[]) values.toArray(new ActivityPlanInstance[values.size()]);
				trace.trace(4, "plans size = " + apis.length);
				ActivityPlanInstance api = apis[rand.nextInt(apis.length)];

				ai = getActivityInstance(api);
				String[] targets = getTargetsList(api, ai);
				callMain(api, ai, targets);
			} catch (Throwable thr) {
				trace.printStackTrace(3, "bo", thr);
			} finally {
				// Runs on every path, including continue and a caught Throwable.
				if (db != null) {
					db.releaseRIMSession();
					db = null;
				}
			}
		}
	}

	private void callMain(ActivityPlanInstance api, ActivityInstance ai, String[] targets) {
		APMMain controller = APMMain.getInstance();
		(new Action(api, ai, ai.getRecNumber(), targets)).execute(controller);
	}

	/**
	 * Returns between 0 and n-1 names for n targets, drawn with replacement, so the result can be
	 * empty or hold duplicates. For example, with 4 targets count is 0..3, and {"a","a","c"} is
	 * possible. With no targets, rand.nextInt(0) throws IllegalArgumentException, which run
	 * traces.
	 */
	private String[] getTargetsList(ActivityPlanInstance api, ActivityInstance ai) {
		ResultSet table = null;

		try {
			table = db.queryAllTargets(api.getPlan().getPlanID(), ai.getActivity().getActivityID(),
			                           api.getRecursionNumber());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		ArrayList target_list = new ArrayList();
		try {
			while (table.next() == true) {
				target_list.add(table.getString("TARGET_NAME"));
			}
		} catch (java.sql.SQLException ex) {
			ex.printStackTrace();
		}

		int count = rand.nextInt(target_list.size());
		String[] targets = new String[count];
		int index = 0;
		for (int i = 0; i < count; i++) {
			targets[i] = (String) target_list.get(rand.nextInt(target_list.size()));
		}
		return targets;
	}

	/**
	 * Draws again while the pick is in status 3, 4, 6 or 7. The break comes when attCounter was
	 * 20, after 21 redraws, and the last pick is returned whatever its status. An empty array
	 * makes nextInt(0) throw.
	 */
	private ActivityInstance getActivityInstance(ActivityPlanInstance api) {
		ActivityInstance[] aia = getAIA(api.getActivitiesInstances());
		int rndi = rand.nextInt(aia.length);

		// pick again while the chosen instance is in status 3, 4, 6 or 7, giving up after 20 retries
		int attCounter = 0;
		while (aia[rndi].getStatus() == Status.CANCELED
		        || aia[rndi].getStatus() == Status.CANCELED_BY_CONDITION
		        || aia[rndi].getStatus() == Status.SUCCESS
		        || aia[rndi].getStatus() == Status.FAILED) {
			rndi = rand.nextInt(aia.length);
			if (attCounter++ == 20) {
				break;
			}
		}

		return aia[rndi];
	}

	/**
	 * Copies the enumeration in its own order. Every element must be an ActivityInstance, or a
	 * ClassCastException is thrown.
	 */
	private ActivityInstance[] getAIA(Enumeration aie_enum) {

		Object anInstance = null;
		ArrayList aiList = new ArrayList();

		while (aie_enum.hasMoreElements()) {
			anInstance = aie_enum.nextElement();
			ActivityInstance ai = (ActivityInstance) anInstance;
			aiList.add(ai);
		}

		return (ActivityInstance[]) aiList.toArray(new ActivityInstance[aiList.size()]);
	}


	// class Action

	class Action {

		ActivityPlanInstance api = null;
		ActivityInstance ai = null;
		int recnum = 0;
		String[] targets = null;

		Action(ActivityPlanInstance api, ActivityInstance ai, int recnum, String[] targets) {
			this.api = api;
			this.ai = ai;
			this.recnum = recnum;
			this.targets = targets;
		}

		/**
		 * A rejected status check returns before any controller call and leaves sleep false. Only
		 * a completed switch sets sleep back to true.
		 */
		private void execute(APMMain controller) {
			trace.trace(4, "###### plan ID = " + api.getPlan().getPlanID() + " act ID = "
			            + ai.getActivity().getActivityID() + " targets are " + targets.length);
			StringBuffer targetsStr = new StringBuffer();
			for (int i = 0; i < targets.length; i++) {
				targetsStr.append(targets[i]).append(",");
			}
			// The Vector is only for checkStatusTargets. The controller receives the original
			// array.
			Vector targetVector = new Vector();
			for (int i = 0; i < targets.length; i++) {
				targetVector.add(targets[i]);
			}
			trace.trace(4, "targets are = " + targetsStr.toString());

			// nextInt(3) yields 0..2, which matches RESUME, CANCEL and PAUSE exactly, so each is
			// equally likely.
			switch (rand.nextInt(3)) {
				case RESUME:
					if (checkStatusTargets("RESUME", targetVector, new String[]{new Integer(ai.getActivity()
							.getActivityID()).toString()}, new Vector()) == false) {
						trace.trace(4, "no good stastus");
						sleep = false;
						return;
					}
					trace.trace(4, "action is resume");
					controller.resume(api.getPlan().getPlanID(), api.getRecursionNumber(), new String[]{new Integer(ai
							.getActivity().getActivityID()).toString()}, targets);
					break;
				case CANCEL:
					if (checkStatusTargets("CANCEL", targetVector, new String[]{new Integer(ai.getActivity().getActivityID())
							.toString()}, new Vector()) == false) {
						trace.trace(4, "no good stastus");
						sleep = false;
						return;
					}

					trace.trace(4, "action is cancel");
					controller.cancel(api.getPlan().getPlanID(), api.getRecursionNumber(), new String[]{new Integer(ai
							.getActivity().getActivityID()).toString()}, targets);
					break;
				case PAUSE:
					if (checkStatusTargets("PAUSE", targetVector, new String[]{new Integer(ai.getActivity().getActivityID())
							.toString()}, new Vector()) == false) {
						trace.trace(4, "no good stastus");
						sleep = false;
						return;
					}
					trace.trace(4, "action is pause");
					controller.pause(api.getPlan().getPlanID(), api.getRecursionNumber(), new String[]{new Integer(ai
							.getActivity().getActivityID()).toString()}, targets);
					break;
			}

			sleep = true;
		}

		/**
		 * checkStatusTargets checks the plan instance activities executes
		 * validity checks on the method operation and targets list
		 *
		 * @param	operation	the operation being performed, one of PAUSE, RESUME, RESTART, CANCEL, CANCEL_FORCE
		 * @param	targets	   Vector holding the targets
		 * @param	activities  the activity IDs; null or empty means all activities of the plan
		 * @param	ret_value   not used
		 * @return true if the operation is allowed for all targets
		 */

		private boolean checkStatusTargets(String operation, Vector targets, String[] activities, Vector ret_value) {
			PlanManager pm = new PlanManager(db);
			PlanInstanceManager pim = new PlanInstanceManager(db, pm);
			Object instance;
			ActivityPlan plan = null;
			int numb_act = 0;
			if (activities == null) {
				trace.trace(5, "CheckStatusTargets called to validate control op on a plan");
				activities = new String[0];
			}
			// An empty list is expanded to every activity of the plan loaded by ID. The array is
			// sized by getActivitiesNum, so the activities table must not hold more entries than
			// that.
			if (activities.length == 0) {
				// control call on the plan itself
				try {
					plan = pm.loadPlan(api.getPlan().getPlanID());
				} catch (Exception ex) {
					return false;
				}
				numb_act = plan.getActivitiesNum();
				activities = new String[numb_act];
				Hashtable activityTable = plan.getActivitiesTable();
				trace.trace(5, "Activities num is " + activityTable.size());
				Enumeration element = (plan.getActivitiesTable()).elements();
				int i = 0;
				int index = 0;
				Enumeration aia = null;
				Enumeration aie = null;
				while (element.hasMoreElements()) {
					trace.trace(5, "copying element at position " + i);
					int key = ((Activity) element.nextElement()).getActivityID();
					activities[i++] = Integer.toString(key);
				}
			}
			for (int i = 0; i < activities.length; i++) {
				trace.trace(4, "Check the state of the activity " + i);
				// The table is rebuilt for each activity. Its keys are unique, so duplicate names
				// collapse into one entry.
				Hashtable table = new Hashtable();
				for (int j = 0; j < targets.size(); j++) {
					table.put((String) targets.elementAt(j), (String) targets.elementAt(j));
				}
				instance = null;

				Hashtable targetsHash = null;
				try {
					targetsHash = pim.getAllTargets(api.getPlan().getPlanID(), api.getRecursionNumber(), Integer
					                                .parseInt(activities[i]), table);
				} catch (Exception ex1) {
					return false;
				}
				// Any difference between the requested and returned counts rejects the whole
				// operation. The missing names are only traced.
				if (targetsHash.size() != table.size()) {
					String tmps = new String();
					for (int i_sel = 0; i_sel < targets.size(); i_sel++) {
						if (!targetsHash.containsKey((String) targets.elementAt(i_sel))) {
							trace.trace(3, "target " + (String) targets.elementAt(i_sel) + " not valid target");
							tmps += (" " + (String) targets.elementAt(i_sel));
						}
					}
					return false;
				}
				Enumeration tenum = targetsHash.elements();
				Enumeration kenum = targetsHash.keys();
				// Pairs each status with its name by advancing the values and keys enumerations of
				// the same unmodified table together.
				while (tenum.hasMoreElements()) {
					TargetStatusInfo tsi = (TargetStatusInfo) tenum.nextElement();

					String target_name = (String) kenum.nextElement();
					trace.trace(4, "Analyze the state of the target " + target_name);
					// check the state of the target whether the operation is defined
					if (checkStatus(operation, tsi.getStatus()) == false) {
						String activity_name = ai.getActivity().getName();
						trace.trace(2, "Invalid state of target " + target_name + " in activity " + activity_name);
						return false;
					}
				}
			}
			return true;
		}

	} // end of  Action class

	//***********************************************************************
	// return false in case of invalid status and true in case of valid

	private boolean checkStatus(String operation, int status) {

		// PAUSE selects row 1, CANCEL 2, RESUME 3 and RESTART 4 of APMHandler.allowedOperations.
		// Any other name uses row 0, and CANCEL_FORCE is always allowed. status is the column
		// index; a status outside the table is refused.
		int opcodeIndex = 0;

		if (operation.equals("PAUSE")) {
			opcodeIndex = APMHandler.PAUSE;
		}
		if (operation.equals("RESUME")) {
			opcodeIndex = APMHandler.RESUME;
		}
		if (operation.equals("RESTART")) {
			opcodeIndex = APMHandler.RESTART;
		}
		if (operation.equals("CANCEL")) {
			opcodeIndex = APMHandler.CANCEL;
		}

		if (operation.equals("CANCEL_FORCE")) {
			return true;
		}

		return APMHandler.isAllowed(opcodeIndex, status);
	}
}
