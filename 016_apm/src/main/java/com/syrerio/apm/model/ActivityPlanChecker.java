package com.syrerio.apm.model;

import com.syrerio.apm.plugin.ControlCapabilities;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.util.APMPlanCheckException;
import com.syrerio.apm.util.ConditionParser;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.RPN;
import com.syrerio.apm.util.Trace;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class ActivityPlanChecker {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	private ActivityPlan plan_;
	private PlanLayout layout_;
	private Hashtable pInfo_;

	public ActivityPlanChecker(ActivityPlan ap, PlanLayout layout) {
		this.plan_ = ap;
		layout_ = layout;
		pInfo_ = null;
	}

	public ActivityPlanChecker(
		ActivityPlan ap,
		PlanLayout layout,
		Hashtable pluginInfo) {
		this.plan_ = ap;
		layout_ = layout;
		pInfo_ = pluginInfo;
	}

	public void check() throws Exception {
		check(true);
	}

	public void check(boolean checkActOrder) throws Exception {
		checkTimeConsistency(this.plan_);

		// Is there at least one activity?
		Enumeration activities = this.plan_.getActivities();
		if (!activities.hasMoreElements()) {
			// you can't save a plan with no activities
			String msg =
				Logger.getInstance().getExMsg("PLAN_WITH_NO_ACTIVITY");
			throw new Exception(msg);
		}

		// Cycles are tested first so that a cyclic plan gets the cycle message. A cycle between
		// distinct activities always contains a reference to a higher ID, so the ordering check
		// alone would report it under the ordering message.
		if (checkActOrder == true) {
			boolean[][] am = createMatrixFromGraph();

			// does the plan have cyclic conditions?
			if (isCyclic(am)) {
				// you can't save a plan with cyclic conditions
				String msg =
					Logger.getInstance().getExMsg(
						"PLAN_WITH_CYCLIC_CONDITIONS");
				throw new Exception(msg);
			}

			// is activity ID order correct?
			if (!areActivitiesOrdered()) {
				// you can't save a plan if activity ID order is not correct
				String msg =
					Logger.getInstance().getExMsg(
						"ACTIVITIES_ORDER_INCORRECT");
				throw new Exception(msg);
			}
		}

		// The enumeration above has only been tested with hasMoreElements, so this loop still
		// starts at the first activity.
		while (activities.hasMoreElements()) {
			Activity a = (Activity) activities.nextElement();

			// for each activity with a not null condition
			String condition = a.getCondition();
			if (condition != null && !condition.trim().equals("")) {
				this.trace.trace(
					4,
					"Validating condition <"
						+ a.getCondition()
						+ ">for activity "
						+ a.getName());
				// checkCondition consumes the enumeration it is given, so it gets a fresh one
				// while this loop walks the outer one.
				this.checkCondition(a, this.plan_.getActivities());
			}

			//check target specs for each activity
			checkTargets(a);

			//check this activity capabilities against plan target definition and condition if available
			this.validateActivityWithPlugin(a);
		}
	}

	/**
	 * Builds the condition matrix of the plan: am[i][x] is true if
	 * activity x is referenced by the condition of activity i.
	 */
	public boolean[][] createMatrixFromGraph() throws Exception {
		Vector activities = this.plan_.getActivitiesVector();
		Hashtable tactivitiesID = this.plan_.getActivityNamesById();

		// sizing
		int actsize = activities.size();
		boolean[][] am = new boolean[actsize][actsize];

		// populating
		for (int i = 0; i < actsize; i++) {
			String condition =
				((Activity) activities.elementAt(i)).getCondition();
			Vector listNodesConditioned =
				parseForRelated(tactivitiesID, condition);
			int lcsize = listNodesConditioned.size();

			// Columns are positions in getActivitiesVector, not activity IDs. IDs are compared
			// only to find the column of a referenced activity.
			for (int x = 0; x < actsize; x++) {
				am[i][x] = false;

				if (lcsize != 0) {
					for (int y = 0; y < lcsize; y++) {
						if (((Activity) listNodesConditioned.elementAt(y))
							.getActivityID()
							== ((Activity) activities.elementAt(x))
								.getActivityID()) {
							am[i][x] = true;
						}
					}
				}
			}
		}

		return am;
	}

	/**
	 * @param plan com.syrerio.apm.model.ActivityPlan
	 */
	private void checkTimeConsistency(ActivityPlan plan) throws Exception {
		this.trace.trace(4, "checkTimeConsistency");
		// With no start-not-before date, now is used as the start, and the complete-not-after date
		// is derived from it. A start equal to the completion is also rejected.
		Date snb = plan.getStartNotBefore();
		if (snb == null)
			snb = new Date();
		Date cna = plan.getCompleteNotAfter(snb);
		// the plan's start-not-before date has to be before its complete-not-after date
		if (snb != null
			&& cna != null
			&& (snb.after(cna) || snb.equals(cna)))
			throw new Exception(
				Logger.getInstance().getExMsg(
					"COMPLETETIME_BEFORE_STARTTIME"));

		FrequencyInformation fi = plan.getFreqInfo();
		if (fi != null) {
			int recType = fi.getRecursionType();
			// Only these four recursion types are checked. Any other value skips both rules below.
			if (recType == 3
				|| recType == 4
				|| recType == 2
				|| recType == 1) {
				// Check that the absolute complete-not-after time is not set if recursion is on
				if (plan.getAbsoluteCompleteNotAfter() != null) {
					throw new Exception(
						Logger.getInstance().getExMsg(
							"COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN"));
				}

				// Check that expiration date is not before now (if
				// somebody set it)
				Date absExpDate = fi.getAbsoluteExpirationDate();
				// The expiration is compared with the start used above, which is now only when the
				// plan sets no start.
				if (absExpDate != null
					&& (absExpDate.before(snb)
						|| absExpDate.equals(snb))) {
					throw new Exception(
						Logger.getInstance().getExMsg(
							"EXPIRATION_DATE_BEFORE_NOW"));
				}
			}
		}
	}

	private void validateActivityWithPlugin(Activity a) throws Exception {
		// With no plugin table, or no plugin for this application, the plugin checks are skipped
		// and only traced.
		if (pInfo_ != null) {
			String opId = a.getOperationID();
			String appl = a.getApplicationID();
			// get activity plugin
			ISchedulableApplication plugin =
				(ISchedulableApplication) pInfo_.get(appl);

			if (plugin != null) {
				ControlCapabilities cp =
					plugin.getControlCapabilities();
				// check for each activity if the activity has a time window restriction
				TimeConstraints tc = a.getTimeConstraints();
				// Without braces, the pause/resume test below is the whole body of this if, so it
				// runs only when time constraints are set.
				if (tc != null)
					// Or check time constraints with capabilities
					if (!cp.isPauseResumeSupported(
						this.plan_.getTargetResourceTypeForActivity(
							a.getActivityID()),
						opId)) {
						this.trace.trace(
							2,
							"Exec windows set on activity that cannot be paused/resumed");
						String msg =
							Logger.getInstance().getExMsg(
								"EXEC_WINDOW_UNSUPPORTED");
						throw new Exception(msg);
					}
				// also check for conditions
				String condition = a.getCondition();
				if (condition != null && !condition.trim().equals("")) {
					// Constraints and APM cases:	
					// there's no depot constraint on the activity condition
					// if the targets are not depots but the activity is a multistart activity
					// or if the activity is not a multistart activity but the targets are the dests of a plan with file package
					ConditionParser parser = new ConditionParser(condition);
					// parse must run before getConditionType and getActivities are read.
					parser.parse();
					String originData =
						a.getParameterByName("OriginData");
					boolean isOriginDataEndpoint = false;
					if ((originData != null)
						&& (originData.equals("1")))
						isOriginDataEndpoint = true;
					// Is activity multistart compatible?
					boolean isMultiStart =
						cp.isMultiStartSupported(
							this.plan_.getTargetResourceTypeForActivity(
								a.getActivityID()),
							opId);
					// Mask 6 tests bits 2 and 4 of the condition type. Such a condition is
					// rejected when the operation is not multistart, or when OriginData is "1" and
					// the operation is "Send".
					if (
					// since it has a target/gateway condition but is
					// or works on a sequential way on file...
						(((parser.getConditionType() & 6) != 0)
							&& (((!isMultiStart))
								|| // ...or is a multistart send operation but the origins are endpoint
								((isOriginDataEndpoint)
									&& (opId.equals("Send"))))))
						// it's an error.
						{
						Object[] args = new Object[] { a.getName()};
						String msg =
							Logger.getInstance().getLog(
								"AMN0163",
								args);
						this
							.trace
							.trace(
								2,
								"Cond by target/gateway not supported for this activity");
						throw new APMPlanCheckException(msg);
					}

					// there's no depot constraint on the activity condition if the targets are not depots
					if ((parser.getConditionType() & 2) != 0) {
						// Each activity named by the condition that still exists in the plan must
						// have target resource type 2. Names not found in the plan are ignored.
						Enumeration conditioningActivities =
							parser.getActivities().elements();

						while (conditioningActivities.hasMoreElements()) {
							String act =
								(String) conditioningActivities
									.nextElement();
							Activity conditioningActivity =
								this.plan_.getActivity(act);

							// If this has been deleted considering condition not existent...
							if (conditioningActivity != null
								&& this
									.plan_
									.getTargetResourceTypeForActivity(
									conditioningActivity
										.getActivityID())
									!= 2) {
								this
									.trace
									.trace(
										2,
										"Cond by depot not supported for this activity");
								Object[] args =
									new Object[] { a.getName()};
								String msg =
									Logger.getInstance().getLog(
										"AMN0164",
										args);
								throw new APMPlanCheckException(msg);
							}
						}
					}
				}
			} else {
				this.trace.trace(
					2,
					"Plug-in not available for the specified activity:"
						+ appl);
			}
		} else {
			this.trace.trace(
				2,
				"Plug-in info not available. Check not performed");
		}
	}

	/**
	 * Control if the condition of the activity is referred to an existing activity and
	 * if the expression of this condition is valid.
	 *
	 */
	private void checkCondition(Activity a, Enumeration activities)
		throws Exception {
		// check condition expression
		RPN condition = new RPN(a.getCondition());
		try {
			// A conversion failure is rethrown with the activity name and the parser's message as
			// arguments.
			condition.toRPN();
		} catch (Exception ex) {
			Object[] args = new Object[] { a.getName(), ex.getMessage()};
			String msg =
				Logger.getInstance().getExMsg(
					"INVALID_CONDITION",
					args);
			throw new Exception(msg);
		}

		// check for activities existence
		Vector allActivities = new Vector();
		// Names are compared exactly, so a reference must match an activity name character for
		// character.
		while (activities.hasMoreElements()) {
			allActivities.addElement(
				((Activity) activities.nextElement()).getName());
		}

		Vector condActivities = condition.getActivities();
		for (int i = 0; i < condActivities.size(); i++) {
			String actName = (String) condActivities.elementAt(i);

			if (!allActivities.contains(actName)) {
				Object[] args = new Object[] { a.getName(), actName };
				String msg =
					Logger.getInstance().getExMsg(
						"ACTIVITY_NOT_IN_PLAN",
						args);
				throw new Exception(msg);
			}
		}
	}

	/**
	 * Verifies that every variable referenced by the target specifications
	 * is defined in the plan.
	 */
	public static boolean checkAllVariablesDefined(ActivityPlan plan) {

		// When present, plan-level specs replace the per-activity ones. Otherwise activities are
		// checked until the first failure, and a plan with no activities passes.
		TargetsSpecs targetsSpecs = plan.getTargetsSpecs();
		Hashtable vars = plan.getVariables();
		boolean result = true;
		int i = 0;

		// check common target spec
		if (targetsSpecs == null) {
			// select each activity target spec
			Enumeration activities = plan.getActivities();
			while (activities.hasMoreElements() && result) {

				Activity a = (Activity) activities.nextElement();
				targetsSpecs = a.getTargetsSpecs();
				result = checkForTargetsSpecs(targetsSpecs, vars, plan);
			}
		} else
			result = checkForTargetsSpecs(targetsSpecs, vars, plan);

		return result;

	}

	/**
	 * Needs a checker built with the plugin table, since pInfo_ is read without a null test. The
	 * plan examined is the parameter, not the field. Returns true when the plan has a completion
	 * limit, cancels at cutoff, and at least one activity with a known plugin cannot cancel its
	 * operation.
	 */
	public boolean CheckCancelAtCutoff(ActivityPlan plan_) {
		boolean result = false;
		// check for each activity if the plan contains activities that cannot
		// be cancelled 
		Enumeration activities = plan_.getActivities();
		while (activities.hasMoreElements()) {
			Activity a = (Activity) activities.nextElement();
			String opId = a.getOperationID();
			String appl = a.getApplicationID();
			// get activity plugin
			ISchedulableApplication plugin =
				(ISchedulableApplication) pInfo_.get(appl);

			if (plugin != null) {

				ControlCapabilities cp =
					plugin.getControlCapabilities();
				if (plan_.getCompleteNotAfter(new Date()) != null) {
					// if the plan has cancel at cutoff option to true and
					// the current activity action  is not cancelable 
					if (plan_.cancelAtCutoff()) {
						// the plan cannot be saved
						if (!cp.isCancelSupported(
							plan_.getTargetResourceTypeForActivity(
								a.getActivityID()),
							opId)) {
							trace.trace(
								4,
								"The plan contains activities that cannot be cancelled");
							result = true;
						}
					}
				}
			}
		}
		return result;
	}

	private void checkTargets(Activity a) throws Exception {
		TargetsSpecs ts = this.plan_.getTargetsSpecs();
		int targetResourceType = 0;

		// Plan-level target specs take precedence, and then the plan's resource type is used.
		// Otherwise the activity's own specs and type apply, and with neither nothing is checked.
		if (ts == null) {
			ts = a.getTargetsSpecs();
			if (ts == null)
				return;	
			targetResourceType = ts.getTargetResourceType();
		}
		else {
			targetResourceType = this.plan_.getTargetResourceType();
		}
		
		Vector inclTargets = ts.getInclTargetsSpecs();
		Vector exclTargets = ts.getExclTargetsSpecs();

		if (pInfo_ != null) {
			String opId = a.getOperationID();
			String appl = a.getApplicationID();
			// get activity plugin
			ISchedulableApplication plugin =
				(ISchedulableApplication) pInfo_.get(appl);

			if (plugin != null) {
				ControlCapabilities cp =
					plugin.getControlCapabilities();

				int[] supportedTargetTypes =
					cp.getSupportedTargetTypes(opId);

				// A null list of supported types accepts any target type.
				if (supportedTargetTypes != null) {
					int numTypes = supportedTargetTypes.length;
					boolean supported = false;
					for (int i = 0; i < numTypes; i++) {
						if (targetResourceType == supportedTargetTypes[i]) {
							supported = true;
							break;
						}
					}
					if (!supported) {
						Object[] args =
							new Object[] {
								opId,
								a.getName()};
						String msg =
							Logger.getInstance().getExMsg(
								"INCOMPATIBLE_OP_TARGETTYPE",
								args);
						throw new Exception(msg);
					}

				}

			}
		}

		Enumeration stp = inclTargets.elements();
		SingleTargetsSpec single;

		while (stp.hasMoreElements()) {
			single = (SingleTargetsSpec) stp.nextElement();
			// Include and exclude lists follow the same rule: types 3 and 5 reject DB code 'L',
			// and type 5 also rejects 'Q'.
			if ((targetResourceType == 3
				|| targetResourceType == 5)
				&& single.getDBCode() == 'L') {
				Object[] args = new Object[] { a.getName()};
				String msg =
					Logger.getInstance().getExMsg(
						"INCOMPATIBLE_TARGET_TYPE",
						args);
				throw new Exception(msg);
			}
			else if (
				targetResourceType == 5
					&& single.getDBCode() == 'Q') {
				Object[] args = new Object[] { a.getName()};
				String msg =
					Logger.getInstance().getExMsg(
						"INCOMPATIBLE_TARGET_TYPE",
						args);
				throw new Exception(msg);
			}
		}

		stp = exclTargets.elements();
		while (stp.hasMoreElements()) {
			single = (SingleTargetsSpec) stp.nextElement();
			if ((targetResourceType == 3
				|| targetResourceType == 5)
				&& single.getDBCode() == 'L') {
				Object[] args = new Object[] { a.getName()};
				String msg =
					Logger.getInstance().getExMsg(
						"INCOMPATIBLE_TARGET_TYPE",
						args);
				throw new Exception(msg);
			}
			else if (
				targetResourceType == 5
					&& single.getDBCode() == 'Q') {
				Object[] args = new Object[] { a.getName()};
				String msg =
					Logger.getInstance().getExMsg(
						"INCOMPATIBLE_TARGET_TYPE",
						args);
				throw new Exception(msg);
			}
		}

	}
	/**
	 * Check if the graph of conditions is cyclic.
	 *<p>
	 * Returns <b>true</b> if the graph is cyclic.
	 *
	 * @return boolean	true if and only if the graph is cyclic		
	 */
	public boolean isCyclic() {
		Activity activity;
		Vector nodesCondition;
		Vector listNodesConditioned;
		// Search the activity that has conditions
		nodesCondition = searchNodesConditioning();
		// If the list is empty i can say all plan is acyclic
		if (nodesCondition.isEmpty())
			return false;
		// Take all the nodes conditioned in the list
		listNodesConditioned = getListNodesConditioned(nodesCondition);
		// Now I go on all the activity list
		Enumeration e = nodesCondition.elements();

		// Only activities that some condition refers to can close a cycle, so only those are
		// followed. isKeyActivityInCondition searches depth-first through condition references for
		// a path back to the starting activity.
		while (e.hasMoreElements()) {
			// get the activity key
			activity = (Activity) e.nextElement();

			// If it is in the conditioned list.
			if (listNodesConditioned.contains(activity.getName()))
				// I make a recursive research for all the nodes 
				if (isKeyActivityInCondition(activity, activity))
					return true;
		}
		return false;
	}
	/**
	 * Detects cyclic suite of activities.
	 *
	 * @param am a condition matrix (A[i][j] true if j-th activity
	 * is directly listed in the condition of i-th activity)
	 *
	 * @return true if and only if there is cyclic structure of 
	 * condition.
	 */
	public boolean isCyclic(boolean[][] am) {
		boolean changed;
		int n = am.length;

		// sum of true values on rows
		int[] wrow = new int[n];

		// sum of true values on columns
		int[] wcol = new int[n];

		for (int i = 0; i < n; ++i) {
			boolean[] row = am[i];

			for (int j = 0; j < n; j++)
				if (row[j]) {
					wrow[i]++;
					wcol[j]++;
				}
		}

		// Each pass removes activities with no outgoing edges (wrow 0) or no incoming edges (wcol
		// 0) and marks them -1. changed works in reverse: a removal that lowers another counter
		// sets it false, and the loop repeats until a pass makes no such removal.
		do {
			changed = true;

			for (int i = 0; i < n; ++i) {
				if (wrow[i] == 0) {
					if (wcol[i] > 0) {
						for (int j = 0; j < n; j++)
							if (am[j][i])
								--wrow[j];
						changed = false;
					}

					// A removed node is never picked again, because -1 is never 0. Later
					// decrements only push it further below zero.
					wrow[i] = -1;
					wcol[i] = -1;
				}
				else if (wcol[i] == 0) {
					for (int j = 0; j < n; j++)
						if (am[i][j])
							--wcol[j];

					wrow[i] = -1;
					wcol[i] = -1;
					changed = false;
				}
			}
		} while (!changed);

		// A node that still has incoming edges could not be removed, so it is on a cycle or on a
		// path between cycles. Example: am[0][1] and am[1][0] give wrow = wcol = {1, 1}, nothing
		// is removed, and the result is true. With only am[0][1], node 0 is removed, wcol[1] drops
		// to 0, and the result is false. A self-reference am[i][i] is never removed.
		for (int i = 0; i < n; ++i)
			if (wcol[i] > 0)
				return true;

		return false;
	}
	/**
	 * Order the list of activities in the activity plan
	 * according to conditions. If the condition for one
	 * activity asks for another activity, the order of the
	 * second MUST be lower than the first one.
	 * Otherwise the internal ID is swapped between activities.
	 */
	public void orderActivities() {
		boolean control = true;
		// Search the activity that has conditions
		Vector nodesCondition = searchNodesConditioning();
		// If the list is empty i can say all plan is organized
		if (nodesCondition.isEmpty())
			return;
		// Now I go on all the activities
		while (control) {
			boolean isGreater = false;
			Enumeration e = nodesCondition.elements();
			while (e.hasMoreElements()) {
				Activity activityTo = (Activity) e.nextElement();
				// Get the conditions of this activity
				String condition = activityTo.getCondition();
				Hashtable activitiesID =
					this.plan_.getActivityNamesById();
				// Parsing the condition of the activity
				Vector listNodesConditioned =
					parseForRelated(activitiesID, condition);
				Enumeration en = listNodesConditioned.elements();
				while (en.hasMoreElements()) {
					Activity activity = (Activity) en.nextElement();
					String activityKey =
						Integer.toString(activity.getActivityID());
					Vector empty = new Vector();
					Hashtable indexSearchTable = new Hashtable();
					// The condition refers to a higher ID than the activity's own, so the two IDs
					// are swapped. Example: activity ID 2 whose condition names ID 5 ends up with
					// ID 5, and the named activity gets ID 2.
					if ((activityTo.getActivityID() < activity
						.getActivityID())) {
						isGreater = true;
						invertActivityID(activity, activityTo);
						// The other activities named by this condition wait for the next pass,
						// because this swap changed the IDs being compared.
						break;
					}
				}
				// Once any swap happens, isGreater stays true for the rest of the pass, so another
				// full pass follows. On a cyclic condition graph the swaps never settle, so
				// isCyclic must already have returned false.
				control = isGreater;
			}//While e
		}//While control
	}
	/**
	 * Test if the activities are ordered in accordance
	 * with the conditions given. If an activity asks for
	 * other activities the ID of these second activities
	 * MUST be less than the first. If it's all right
	 * return true else return false
	 */
	public boolean areActivitiesOrdered() {
		boolean control = true;
		boolean isGreater = false;
		// Search the activity that has conditions
		while (control) {
			Vector nodesCondition = searchNodesConditioning();
			// If the list is empty i can say all plan is organized
			if (nodesCondition.isEmpty()) {
				return true;
			}
			// Now I go on all the activities
			Enumeration e = nodesCondition.elements();
			while (e.hasMoreElements()) {
				Activity activityTo = (Activity) e.nextElement();
				// Get the conditions of this activity
				String condition = activityTo.getCondition();
				Hashtable activitiesID =
					this.plan_.getActivityNamesById();
				// Parsing the condition of the activity
				Vector listNodesConditioned =
					parseForRelated(activitiesID, condition);
				Enumeration en = listNodesConditioned.elements();
				while (en.hasMoreElements()) {
					Activity activity = (Activity) en.nextElement();
					String activityKey =
						Integer.toString(activity.getActivityID());
					// Equal IDs, as in a self-reference, are not treated as out of order.
					if ((activityTo.getActivityID() < activity
						.getActivityID())) {
						isGreater = true;
					}
				}//While en
			}//While e
			control = false;
			if (isGreater)
				return false;
		}
		return true;
	}
	public static boolean isValidChar(char ch) {
		if (Character.isDigit(ch))
			return true;
		String str = new Character(ch).toString();
		// Digits and the listed punctuation are accepted. Letters, spaces and any other character
		// return false.
		if ((str.compareTo("#") != 0)
			&& (str.compareTo("+") != 0)
			&& (str.compareTo("-") != 0)
			&& (str.compareTo("?") != 0)
			&& (str.compareTo("^") != 0)
			&& (str.compareTo("*") != 0)
			&& (str.compareTo("[") != 0)
			&& (str.compareTo("]") != 0)
			&& (str.compareTo(".") != 0)
			&& (str.compareTo("~") != 0)
			&& (str.compareTo("_") != 0))
			return false;
		else
			return true;
	}
	///////////////////////////////////////////////
	//////// PRIVATE METHODs //////////////////////
	///////////////////////////////////////////////
	private void invertActivityID(
		Activity activityFrom,
		Activity activityTo) {
		int min = activityTo.getActivityID();
		int max = activityFrom.getActivityID();
		Position posFrom = null;
		Position posTo = null;

		// if layout is available move position first
		if (layout_ != null) {
			// Positions are keyed by activity ID, so both are read and removed before the IDs
			// change. Removing both before re-adding keeps one swapped entry from overwriting the
			// other.
			posFrom =
				layout_.getActivityPosition(activityFrom.getActivityID());
			posTo = layout_.getActivityPosition(activityTo.getActivityID());
			//remove current positions
			layout_.removeActivityPosition(activityFrom.getActivityID());
			layout_.removeActivityPosition(activityTo.getActivityID());
		}

		// Move activity IDs
		activityTo.setActivityID(max);
		activityFrom.setActivityID(min);
		if (layout_ != null) {
			//move positions
			layout_.addActivityPosition(
				activityFrom.getActivityID(),
				posFrom);
			layout_.addActivityPosition(activityTo.getActivityID(), posTo);
		}
		// The ID-to-name table is brought in line with the swap: max now maps to activityTo and
		// min to activityFrom.
		Hashtable hashtable = this.plan_.getActivityNamesById();
		hashtable.put(new Integer(max), activityTo.getName());
		hashtable.put(new Integer(min), activityFrom.getName());
	}
	private Vector searchNodesConditioning() {
		Activity activity;
		// Get an Enumeration of all the nodes
		Enumeration nodes = this.plan_.getActivities();
		Vector nodesCondition = new Vector();
		while (nodes.hasMoreElements()) {
			// Unlike check(), this keeps a condition made only of spaces. It yields no matching
			// token, so it adds no references.
			activity = (Activity) nodes.nextElement();
			// If the condition of the activity is else than null and different with "" I can insert the activity in the list, other else I must not insert it
			if ((activity.getCondition() != null)
				&& ((!activity.getCondition().equals(""))))
				nodesCondition.addElement(activity);
		}
		return nodesCondition;
	}
	private Vector getListNodesConditioned(Vector nodesCondition) {
		// It must be a vector because a node may be conditioned by more than one node
		Vector listNodesConditioned = new Vector();
		Hashtable activitiesId = this.plan_.getActivityNamesById();
		Activity activity;
		Enumeration e = nodesCondition.elements();
		while (e.hasMoreElements()) {
			activity = (Activity) e.nextElement();
			String condition = activity.getCondition();
			// A failure while tokenizing is traced and ends the scan of this activity's condition
			// only.
			try {
				StringTokenizer st =
					new StringTokenizer(condition, "(),");
				while (st.hasMoreTokens()) {
					String nextToken = st.nextToken();
					if ((nextToken != null)
						&& (activitiesId.contains(nextToken))) {
						// Insert the name of the Activity is conditioned
						listNodesConditioned.addElement(
							this.plan_.getActivity(nextToken).getName());
					}
				}
			} catch (Exception exc) {
				this.trace.printStackTrace(2, "Exception:", exc);
			}
		}
		return listNodesConditioned;
	}
	private boolean isKeyActivityInCondition(
		Activity key,
		Activity activity) {
		return isKeyActivityInCondition(key, activity, new Vector());
	}
	private boolean isKeyActivityInCondition(
		Activity key,
		Activity activity,
		Vector visited) {
		if (visited.contains(activity.getName()))
			return false;
		visited.addElement(activity.getName());
		Activity activityData;
		Hashtable activitiesId = this.plan_.getActivityNamesById();
		String condition = activity.getCondition();
		Vector listNodesConditioned =
			parseForRelated(activitiesId, condition);
		Enumeration e = listNodesConditioned.elements();
		while (e.hasMoreElements()) {
			activityData = (Activity) e.nextElement();
			if (activityData.getName().equals(key.getName()))
				return true;
		}
		Enumeration e1 = listNodesConditioned.elements();
		while (e1.hasMoreElements()) {
			activityData = (Activity) e1.nextElement();
			if (isKeyActivityInCondition(key, activityData, visited))
				return true;
		}
		return false;
	}
	/**
	 * Returns a Vector of the activities referenced by the given condition.
	 */
	private Vector parseForRelated(
		Hashtable activitiesID,
		String condition) {
		// It must be a vector because a node may be conditioned by more than one node
		Vector related = new Vector();
		if (condition != null) {
			try {
				StringTokenizer st =
					new StringTokenizer(condition, "(),");
				while (st.hasMoreTokens()) {
					String nextToken = st.nextToken();
					// Hashtable.contains tests values, so a token matches when it equals an
					// activity name, not an ID key. Tokens are split only at parentheses and
					// commas, so any other character next to a name, including a space, keeps it
					// from matching. The same activity may be added more than once.
					if ((nextToken != null)
						&& (activitiesID.contains(nextToken))) {
						related.addElement(
							this.plan_.getActivity(nextToken));
					}
				}
			} catch (Exception exc) {
				System.out.println(exc);
			}
		}
		return related;
	}

	private static boolean checkForTargetsSpecs(
		TargetsSpecs targetsSpecs,
		Hashtable vars,
		ActivityPlan plan) {
		SingleTargetsSpec targets = null;
		Vector inclSpecs = targetsSpecs.getInclTargetsSpecs();
		Vector exclSpecs = targetsSpecs.getExclTargetsSpecs();

		int exclSpecsSize = 0;
		// The exclude list may be null. The include list is read without a test.
		if (exclSpecs != null)
			exclSpecsSize = exclSpecs.size();
		Vector specs =
			new Vector(inclSpecs.size() + exclSpecsSize);
		int i = 0;
		for (i = 0; i < inclSpecs.size(); i++)
			specs.addElement(inclSpecs.elementAt(i));
		for (i = 0; i < exclSpecsSize; i++)
			specs.addElement(exclSpecs.elementAt(i));

		boolean result = true;

		// for each targets specification check the variables
		for (i = 0; i < specs.size() && result; i++) {
			targets = (SingleTargetsSpec) specs.elementAt(i);

			Enumeration v =
				plan.getVariableList(targets.getSpecString()).keys();

			while (v.hasMoreElements()) {

				String val = (String) v.nextElement();

				// the DEPOT_LIST variable need not be among the vars
				// when a target list is defined
				if (val.equals("DEPOT_LIST")
					&& vars.get("%TARGET_LIST%") != null)
					continue;

				// A variable counts as defined under its bare name or wrapped in percent signs:
				// for X, either X or %X% in the table.
				if (vars.get(val) == null
					&& vars.get("%" + val + "%") == null) {
					result = false;
					break;
				}
			}
		}
		return result;
	}

	private Trace trace = new Trace("ActivityPlan");
}
