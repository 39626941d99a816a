/*
 * Models a plan of activities: scheduling limits, priority, notification, error handling, target
 * specification, named variables and a table of activities keyed both by name and by ID. Setters
 * record which settings changed in private modified flags; callers read them through the
 * is...Modified methods and clear them with getFreqInfo(true). Completion and notification
 * deadlines are kept either as an absolute Date or as an "H:M" offset, and setting one form clears
 * the other. Variable references of the form $(name) are expanded by substituteVariables, which
 * can first compute TARGET_LIST and DEPOT_LIST from the %TARGET_LIST% variable through
 * resolveBuiltinVariables.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.APMStreamTokenizer;
import com.syrerio.apm.util.IntegerKey;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.TMFUtils;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.Trace;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

public class ActivityPlan extends SchedulableAction {

	public static final String bin_copyright = "\n\n" + "Licensed Materials - Property of IBM \n" + "5698-SWD \n"
			+ "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	public static final String TEMPLATE = "T";

	public static final String DRAFT = "D";

	public static final String EDITING = "E";

	public static final String SUBMITTED = "S";

	private static final int MAX_HASHCODE_LEN = 6;

	private static ResourceBundle resources = null;

	static {
		// If the bundle fails to load, the error is only printed and resources stays null for
		// every later getPrintablePlanType call.
		try {
			resources = ListResourceBundle.getBundle("com.syrerio.apm.model.APMResources", Locale.getDefault());
		} catch (Throwable ex) {
			ex.printStackTrace();
			System.out.println("Error loading resources ...");
			System.out.println(ex);
		}
	}

	/**
	 * Assigned by getNewID in the no-argument constructor and replaced on rename for plans that
	 * are not new; every activity is told the new value there.
	 */
	private String planID_;

	protected boolean submittedPaused_;

	protected FrequencyInformation freqInfo_;

	protected String type_;

	protected int stopPlanOnErrorLevel_;

	protected boolean cancelAtCutoff_;

	protected int priority_;

	protected String mailAddress_;

	protected boolean postNotice_;

	protected int terminationActivity_;

	/**
	 * Maps activity name to Activity; activitiesById_ maps Integer activity ID to the same name,
	 * and addActivity, renameActivity and removeActivity keep both tables in step.
	 */
	protected Hashtable activities_;

	protected Hashtable activitiesById_;

	protected TargetsSpecs targetsSpecs_;

	protected String targetsComp_;

	protected Date startNotBefore_;

	protected Date completeNotAfter_;

	/**
	 * Holds an "H:M" offset that getCompleteNotAfter adds to a reference time; it and
	 * completeNotAfter_ are cleared by each other's setters.
	 */
	protected String relativeCompleteNotAfter_;

	protected Date notifyDate_;

	protected String relativeNotifyDate_;
	
	/**
	 * Maps variable name to string value for substituteVariables; resolveBuiltinVariables reads
	 * %TARGET_LIST% from it and writes TARGET_LIST and DEPOT_LIST back.
	 */
	protected Hashtable variables_;

	protected boolean builtinVariablesResolved_;

	/**
	 * True for a plan created with a fresh ID; rename then keeps the ID instead of generating a
	 * new one.
	 */
	protected boolean bNew_;

	/**
	 * Creates a new plan with a generated ID, normal priority 20, target computation "p", type
	 * EDITING and no activities.
	 */
	public ActivityPlan() {
		planID_ = getNewID();
		submittedPaused_ = false;
		stopPlanOnErrorLevel_ = -1;
		cancelAtCutoff_ = false;
		priority_ = 20;
		freqInfo_ = null;
		mailAddress_ = null;
		postNotice_ = true;
		terminationActivity_ = -1;
		targetsSpecs_ = null;
		targetsComp_ = "p";
		type_ = ActivityPlan.EDITING;
		activities_ = new Hashtable();
		activitiesById_ = new Hashtable();
		startNotBefore_ = null;
		completeNotAfter_ = null;
		relativeCompleteNotAfter_ = null;
		variables_ = new Hashtable();
		credentials_ = null;
		builtinVariablesResolved_ = false;
		bNew_ = true;
	}

	/**
	 * Same defaults as the no-argument constructor, but with the given ID and bNew_ false, so a
	 * later rename issues a new ID.
	 */
	public ActivityPlan(String id) {
		planID_ = id;
		submittedPaused_ = false;
		stopPlanOnErrorLevel_ = -1;
		cancelAtCutoff_ = false;
		priority_ = 20;
		freqInfo_ = null;
		mailAddress_ = null;
		postNotice_ = true;
		terminationActivity_ = -1;
		targetsSpecs_ = null;
		targetsComp_ = "p";
		notifyDate_ = null;
		relativeNotifyDate_ = null;
		type_ = ActivityPlan.EDITING;
		activities_ = new Hashtable();
		activitiesById_ = new Hashtable();
		startNotBefore_ = null;
		completeNotAfter_ = null;
		relativeCompleteNotAfter_ = null;
		variables_ = new Hashtable();
		builtinVariablesResolved_ = false;
		credentials_ = null;
		bNew_ = false;
	}

	/**
	 * Copies the other plan's settings by reference: variables_, the TargetsSpecs and each
	 * Activity object become shared with it, not duplicated. Calling ap.getFreqInfo(true) clears
	 * the source plan's modified flags as a side effect, while this plan's flags are left as they
	 * were. Activities are added to this plan's existing tables, which are not emptied first.
	 */
	public void clone(ActivityPlan ap) {
		planID_ = ap.getPlanID();
		name_ = ap.getName();
		submittedPaused_ = ap.isSubmittedPaused();
		stopPlanOnErrorLevel_ = ap.getStopPlanOnErrorLevel();
		cancelAtCutoff_ = ap.cancelAtCutoff();
		priority_ = ap.getPriority();
		freqInfo_ = ap.getFreqInfo(true);
		mailAddress_ = ap.getMailAddress();
		postNotice_ = ap.postNotice();
		terminationActivity_ = ap.getTerminationActivity();
		targetsSpecs_ = ap.getTargetsSpecs();
		targetsComp_ = ap.getTargetsComputation();
		notifyDate_ = ap.getAbsoluteNotifyDate();
		relativeNotifyDate_ = ap.getRelativeNotifyDate();
		type_ = ap.getType();
		Enumeration activities = ap.getActivities();
		while (activities.hasMoreElements()) {
			Activity act = (Activity) activities.nextElement();
			addActivity(act);
		}

		startNotBefore_ = ap.getStartNotBefore();
		completeNotAfter_ = ap.getAbsoluteCompleteNotAfter();
		relativeCompleteNotAfter_ = ap.getRelativeCompleteNotAfter();
		variables_ = ap.getVariables();
		builtinVariablesResolved_ = ap.getBuiltinVariablesResolved();
		credentials_ = ap.getCredentials();
		bNew_ = ap.getNew();
	}

	public boolean rename(String name) {
		return rename(name, null);
	}

	/**
	 * Returns false and changes nothing when the name is unchanged. For a plan that is not new,
	 * the ID becomes planId, or a fresh one when planId is null, and is pushed to every activity
	 * so their plan IDs stay consistent.
	 */
	public boolean rename(String name, String planId ) {
		if (name.equals(name_)) {
			return false;
		}

		if (bNew_) {
			name_ = name;
		} else {
			name_ = name;
			if (planId != null) {
				planID_ = planId;
			} else {
				planID_ = getNewID();
			}

			Enumeration activities = getActivities();
			while (activities.hasMoreElements()) {
				Activity act = (Activity) activities.nextElement();
				act.setPlanID(planID_);
			}
		}

		bName = true;
		return true;

	}

	/**
	 * Acts only when the given object is the very one stored under its current name; otherwise, or
	 * when the name is unchanged, it returns quietly. Both lookup tables are updated so the ID
	 * still resolves to the new name.
	 */
	public void renameActivity(String newName, Activity activity) {
		String oldName = activity.getName();
		if (newName.equals(oldName)) {
			return;
		}

		Activity act = (Activity) activities_.get(oldName);
		if (act != activity) {
			return;
		}

		if (act != null) {
			activities_.remove(oldName);
			act.setName(newName);
			activities_.put(newName, act);
			activitiesById_.put(new Integer(act.getActivityID()), newName);
		}
	}

	public String getRelativeCompleteNotAfter() {
		return relativeCompleteNotAfter_;
	}

	public void setRelativeCompleteNotAfter(String relative) {
		relativeCompleteNotAfter_ = relative;
		completeNotAfter_ = null;
		bRCompleteNotAfter = true;
	}

	public String getRelativeNotifyDate() {
		return relativeNotifyDate_;
	}

	public void setRelativeNotifyDate(String relative) {
		relativeNotifyDate_ = relative;
		notifyDate_ = null;
		bRNotifyDate = true;
	}

	public void setCredentials(String cred) {
		credentials_ = cred;
	}

	/**
	 * An empty string counts as no credentials, so callers only ever see null or a non-empty
	 * value.
	 */
	public String getCredentials() {
		if (credentials_ != null && !credentials_.equals("")) {
			return credentials_;
		} else {
			return null;
		}
	}

	public void setNew(boolean b) {
		bNew_ = b;
	}

	public boolean getNew() {
		return bNew_;
	}

	/**
	 * A plan without frequency information, or whose recursion type is 0, is not recursive.
	 */
	public boolean isRecursive() {
		if (freqInfo_ == null) {
			return false;
		}
		return (freqInfo_.getRecursionType() != 0);
	}

	public String getPlanID() {
		return planID_;
	}

	public void setPlanID(String id) {
		planID_ = id;
	}

	public boolean isSubmittedPaused() {
		return submittedPaused_;
	}

	public void setSubmittedPaused(boolean val) {
		bSubmitPaused = true;
		submittedPaused_ = val;
	}

	public String SubmittedPausedStr() {
		if (isSubmittedPaused()) {
			return YES;
		} else {
			return NO;
		}
	}

	public Date getStartNotBefore() {
		return startNotBefore_;
	}

	public void setStartNotBefore(Date date) {
		bStartNotBefore = true;
		startNotBefore_ = date;
	}

	public Date getAbsoluteCompleteNotAfter() {
		return completeNotAfter_;
	}

	public Date getAbsoluteNotifyDate() {
		return notifyDate_;
	}

	/**
	 * An empty, blank or colon-less offset falls back to the absolute date. Otherwise hours and
	 * minutes are added to the reference: "2:30" on a 10:00 reference gives 12:30, and "-1:30"
	 * gives 09:30 because the minutes keep their own sign. A null reference or an unparsable part
	 * yields null.
	 */
	public Date getCompleteNotAfter(Date timeReference) {
		if (relativeCompleteNotAfter_ == null || relativeCompleteNotAfter_.trim().equals("")) {
			return completeNotAfter_;
		}

		int idx = relativeCompleteNotAfter_.indexOf(':');
		if (idx == -1) {
			return completeNotAfter_;
		}

		if (timeReference == null) {
			return null;
		}

		int hours = 0, mins = 0;
		Calendar cal = Calendar.getInstance();
		cal.setTime(timeReference);

		try {
			hours = Integer.parseInt(relativeCompleteNotAfter_.substring(0, idx));
			mins = Integer.parseInt(relativeCompleteNotAfter_.substring(idx + 1));
		} catch (Exception ex) {
			return null;
		}

		cal.add(Calendar.HOUR, hours);
		cal.add(Calendar.MINUTE, mins);

		return cal.getTime();
	}

	/**
	 * Resolves the notification time the same way as getCompleteNotAfter, from relativeNotifyDate_
	 * or else notifyDate_.
	 */
	public Date getNotifyDate(Date timeReference) {
		if (relativeNotifyDate_ == null || relativeNotifyDate_.trim().equals("")) {
			return notifyDate_;
		}

		int idx = relativeNotifyDate_.indexOf(':');
		if (idx == -1) {
			return notifyDate_;
		}

		if (timeReference == null) {
			return null;
		}

		int hours = 0, mins = 0;
		Calendar cal = Calendar.getInstance();
		cal.setTime(timeReference);

		try {
			hours = Integer.parseInt(relativeNotifyDate_.substring(0, idx));
			mins = Integer.parseInt(relativeNotifyDate_.substring(idx + 1));
		} catch (Exception ex) {
			return null;
		}

		cal.add(Calendar.HOUR, hours);
		cal.add(Calendar.MINUTE, mins);

		return cal.getTime();
	}

	/**
	 * Built from the cloned enumeration, so the vector is not affected by later changes to the
	 * plan's activity table.
	 */
	public Vector getActivitiesVector() {
		Vector activities = new Vector();
		for (Enumeration enumeration = getActivities(); enumeration.hasMoreElements();) {
			activities.addElement((Activity) enumeration.nextElement());
		}
		return activities;
	}

	public void setAbsoluteCompleteNotAfter(Date date) {
		completeNotAfter_ = date;
		relativeCompleteNotAfter_ = null;
		bACompleteNotAfter = true;
	}

	public void setAbsoluteNotifyDate(Date date) {
		notifyDate_ = date;
		relativeNotifyDate_ = null;
		bANotifyDate = true;
	}

	public int getStopPlanOnErrorLevel() {
		return stopPlanOnErrorLevel_;
	}

	/**
	 * Levels 1, 2 and 3 map to warning, error and fatal; anything else, including the default -1,
	 * reads as ignore.
	 */
	public String getStopPlanOnErrorLevelstr() {
		if (getStopPlanOnErrorLevel() == 2) {
			return ERROR;
		} else if (getStopPlanOnErrorLevel() == 3) {
			return FATAL;
		} else if (getStopPlanOnErrorLevel() == 1) {
			return WARNING;
		} else {
			return IGNORE;
		}

	}

	public void setStopPlanOnErrorLevel(int l) {
		stopPlanOnErrorLevel_ = l;
		bStopPlanOnError = true;
	}

	public boolean cancelAtCutoff() {
		return cancelAtCutoff_;
	}

	public String cancelAtCutoffStr() {
		if (cancelAtCutoff()) {
			return YES;
		} else {
			return NO;
		}
	}

	public String overrideStr() {
		if (getOverride()) {
			return YES;
		} else {
			return NO;
		}
	}

	public String submitStr() {
		if (getSubmit()) {
			return YES;
		} else {
			return NO;
		}
	}

	public void setCancelAtCutoff(boolean val) {
		cancelAtCutoff_ = val;
		bCancelAtCutoff = true;
	}

	public int getPriority() {
		return priority_;
	}

	public boolean getSubmit() {
		return submit_;
	}

	public boolean getOverride() {
		return override_;
	}

	/**
	 * Any priority other than 10 or 30 is shown as normal.
	 */
	public String getPriorityStr() {
		if (getPriority() == 10) {
			return LOW;
		} else if (getPriority() == 30) {
			return HIGH;
		} else {
			return NORMAL;
		}
	}

	/**
	 * Only 10, 20 and 30 are accepted, matching the three values getPriorityStr renders.
	 */
	public void setPriority(int pr) throws IllegalArgumentException {
		if (pr != 10 && pr != 20 && pr != 30) {
			throw new IllegalArgumentException("Invalid priority");
		}
		priority_ = pr;
		bPriority = true;
	}

	/**
	 * A reset clears every modified flag, here and in the frequency information when there is
	 * any.
	 */
	public FrequencyInformation getFreqInfo(boolean reset) {
		if (reset) {
			bName = false;
			bPriority = false;
			bMail = false;
			bPostNotice = false;
			bStopPlanOnError = false;
			bCancelAtCutoff = false;
			bStopOnOverlap = false;
			bStopRecOnErrorLevel = false;
			bStartNotBefore = false;
			bACompleteNotAfter = false;
			bRCompleteNotAfter = false;
			bANotifyDate = false;
			bRNotifyDate = false;
			bRecType = false;
			bRecInfo = false;
			bTargetResolution = false;
			bAddVariable = false;
			bSubmitPaused = false;
			if (freqInfo_ != null) {
				freqInfo_.resetb();
			}
		}
		return freqInfo_;
	}

	/**
	 * Unlike getFreqInfo(true), leaves every modified flag as it is.
	 */
	public FrequencyInformation getFreqInfo() {
		return freqInfo_;
	}

	public void setSubmit(boolean s) {
		submit_ = s;
	}

	public void setOverride(boolean o) {
		override_ = o;
	}

	/**
	 * The modified flag is set when fi is null or its recursion type is 0 to 4; any other
	 * recursion type leaves it unchanged.
	 */
	public void setFreqInfo(FrequencyInformation fi) {
		freqInfo_ = fi;
		if (fi != null) {
			if (fi.getRecursionType() == 1)
				bRecInfo = true;
			else if (fi.getRecursionType() == 2)
				bRecInfo = true;
			else if (fi.getRecursionType() == 4)
				bRecInfo = true;
			else if (fi.getRecursionType() == 3)
				bRecInfo = true;
			else if (fi.getRecursionType() == 0)
				bRecInfo = true;
		} else {
			bRecInfo = true;
		}
	}

	public String getMailAddress() {
		return mailAddress_;
	}

	public void setMailAddress(String ma) {
		mailAddress_ = ma;
		bMail = true;
	}

	public boolean postNotice() {
		return postNotice_;
	}

	public String postNoticeStr() {
		if (postNotice()) {
			return YES;
		} else {
			return NO;
		}
	}

	public void setPostNotice(boolean val) {
		postNotice_ = val;
		bPostNotice = true;
	}

	public int getTerminationActivity() {
		return terminationActivity_;
	}

	public void setTerminationActivity(int ta) {
		terminationActivity_ = ta;
	}

	public String getType() {
		return type_;
	}

	/**
	 * Accepts only SUBMITTED, TEMPLATE and EDITING; DRAFT and any other value are rejected, and a
	 * null argument fails on compareTo.
	 */
	public void setType(String t) throws IllegalArgumentException {
		if (t.compareTo(ActivityPlan.SUBMITTED) == 0) {
		} else if (t.compareTo(ActivityPlan.TEMPLATE) == 0) {
		} else if (t.compareTo(ActivityPlan.EDITING) == 0) {
		} else {
			throw new IllegalArgumentException("Invalid plan type.");
		}
		type_ = t;
	}

	public void setBuiltinVariablesResolved(boolean b) {
		builtinVariablesResolved_ = b;
	}

	public boolean getBuiltinVariablesResolved() {
		return builtinVariablesResolved_;
	}

	/**
	 * EDITING is shown with the "Draft" resource; a type matching none of the three cases yields
	 * "???".
	 */
	public static String getPrintablePlanType(String type) {
		String t = "???";
		if (type.equals(TEMPLATE)) {
			t = Tool.getString(resources, "Template");
		} else if (type.equals(EDITING)) {
			t = Tool.getString(resources, "Draft");
		} else if (type.equals(SUBMITTED)) {
			t = Tool.getString(resources, "Submitted");
		}
		return t;
	}

	public void setTargetResourceType(String resourceType) {
		if (targetsSpecs_ == null)
			targetsSpecs_ = new TargetsSpecs();
		targetsSpecs_.setTargetResourceType(getResourceTypeFromString(resourceType));
	}

	/**
	 * Case-insensitive inverse of getResourceTypeFromInt; null or an unknown name gives -1.
	 */
	public static int getResourceTypeFromString(String resourceType) {
		if (resourceType == null)
			return -1;

		if (resourceType.equalsIgnoreCase("endpoint"))
			return 1;
		if (resourceType.equalsIgnoreCase("managed_node"))
			return 2;
		if (resourceType.equalsIgnoreCase("device"))
			return 3;
		if (resourceType.equalsIgnoreCase("xdevice"))
			return 4;
		if (resourceType.equalsIgnoreCase("user"))
			return 5;
		if (resourceType.equalsIgnoreCase("xuser"))
			return 6;

		return -1;

	}

	/**
	 * Codes outside 1 to 6 give null, so a round trip from getResourceTypeFromString only succeeds
	 * for the six known names.
	 */
	public static String getResourceTypeFromInt(int resourceType) {

		switch (resourceType) {
		case 1:
			return "endpoint";
		case 2:
			return "managed_node";
		case 3:
			return "device";
		case 4:
			return "xdevice";

		case 5:
			return "user";
		case 6:
			return "xuser";

		default:
			return null;
		}

	}

	/**
	 * Held apart from targetsSpecs_ and not used by getTargetResourceType.
	 */
	protected int temporaryResourceType_ = -1;

	public void setTmpTargetResourceType(int resourceType) {
		temporaryResourceType_ = resourceType;
	}

	public int getTmpTargetResourceType() {
		return temporaryResourceType_;
	}

	public void setTargetResourceType(int resourceType) {
		if (targetsSpecs_ == null)
			targetsSpecs_ = new TargetsSpecs();
		targetsSpecs_.setTargetResourceType(resourceType);
	}

	public int getTargetResourceType() {
		if (targetsSpecs_ != null) {
			return targetsSpecs_.getTargetResourceType();
		} else {
			return -1;
		}
	}

	/**
	 * A plan-level target specification takes precedence over every activity; otherwise the first
	 * activity with the matching ID decides, and -1 means none matched.
	 */
	public int getTargetResourceTypeForActivity(int activityId) {
		if (targetsSpecs_ != null) {
			return targetsSpecs_.getTargetResourceType();
		} else {
			Enumeration activities = getActivities();
			while (activities.hasMoreElements()) {
				Activity a = (Activity) activities.nextElement();
				if (a.getActivityID() == activityId) {
					return a.getTargetResourceType();
				}
			}
		}
		return -1;
	}

	/**
	 * Requires targetsSpecs_ to be set; with none it fails with a NullPointerException.
	 */
	public Vector getTargets() throws Exception {
		return targetsSpecs_.resolve(this);
	}

	public TargetsSpecs getTargetsSpecs() {
		return targetsSpecs_;
	}

	/**
	 * Clearing the specification also clears the computation mode, so getTargetsComputation
	 * returns null until it is set again.
	 */
	public void setTargetsSpecs(TargetsSpecs tgs) {
		targetsSpecs_ = tgs;
		if (targetsSpecs_ == null) {
			targetsComp_ = null;
		}
	}

	public void addSingleTargetsSpec(SingleTargetsSpec tgs, char use) {
		if (targetsSpecs_ == null)
			targetsSpecs_ = new TargetsSpecs();
		targetsSpecs_.addSingleTargetsSpec(tgs, use);
	}

	public String getTargetsComputation() {
		return targetsComp_;
	}

	/**
	 * Mirrors getTargetResourceTypeForActivity, with "p" when no activity has the ID.
	 */
	public String getTargetsComputationForActivity(int activityId) {
		if (targetsSpecs_ != null) {
			return targetsComp_;
		} else {
			Enumeration activities = getActivities();
			while (activities.hasMoreElements()) {
				Activity a = (Activity) activities.nextElement();
				if (a.getActivityID() == activityId) {
					return a.getTargetsComputation();
				}
			}
		}
		return "p";
	}

	public void setTargetsComputation(String targetsComputation) {
		targetsComp_ = targetsComputation;
	}

	/**
	 * Enumerates a shallow copy of the table, so callers such as rename and clone can iterate
	 * while the plan's table changes.
	 */
	public Enumeration getActivities() {
		Hashtable ht = (Hashtable) activities_.clone();
		return ht.elements();
	}

	/**
	 * Returns the live table; changes made through it bypass activitiesById_.
	 */
	public Hashtable getActivitiesTable() {
		return activities_;
	}

	public Vector getActivitiesID() {
		Vector activities = new Vector();
		Enumeration en = getActivitiesTable().elements();
		int workActID = 0;
		while (en.hasMoreElements()) {
			workActID = ((Activity) en.nextElement()).getActivityID();
			activities.addElement(Integer.toString(workActID));
		}
		return activities;
	}

	/**
	 * Orders activities through a TreeMap keyed by IntegerKey of each activity ID, so activities
	 * whose keys compare equal keep only one entry.
	 */
	public Enumeration getSortedActivities() {
		TreeMap orderedActivities = new TreeMap();
		for (Enumeration e = activities_.elements(); e.hasMoreElements();) {
			Activity a = (Activity) e.nextElement();
			IntegerKey key = new IntegerKey(a.getActivityID());
			orderedActivities.put(key, a);
		}

		Iterator it = orderedActivities.values().iterator();
		Vector activities = new Vector();
		while (it.hasNext()) {
			Activity a = (Activity) it.next();
			activities.addElement(a);
		}
		return activities.elements();
	}

	public int getActivitiesNum() {
		return activities_.size();
	}

	public String getActivityNameById(int id) {
		String name = (String) activitiesById_.get(new Integer(id));
		return name;
	}

	public Hashtable getActivityNamesById() {
		return activitiesById_;
	}

	public void setActivityNamesById(Hashtable a) {
		activitiesById_ = a;
	}

	/**
	 * An activity with an existing name replaces the earlier one in the name table; the earlier ID
	 * entry stays in activitiesById_.
	 */
	public void addActivity(Activity activity) {
		activities_.put(activity.getName(), activity);
		activitiesById_.put(new Integer(activity.getActivityID()), activity.getName());
	}

	/**
	 * The name must be present, or the lookup cast fails with a NullPointerException. Removing the
	 * termination activity resets terminationActivity_ to -1.
	 */
	public void removeActivity(String name) {
		Integer id = new Integer(((Activity) activities_.get(name)).getActivityID());
		activities_.remove(name);
		activitiesById_.remove(id);

		if (terminationActivity_ == id.intValue()) {
			terminationActivity_ = -1;
		}

	}

	public boolean containsActivity(String name) {
		return activities_.containsKey(name);
	}

	public Activity getActivity(String name) {
		return (Activity) activities_.get(name);
	}

	/**
	 * Returns 0 for a plan with no activities; IDs equal to Integer.MAX_VALUE and non-positive IDs
	 * never raise the maximum.
	 */
	public int getMaxActivityID() {
		int max = 0;

		Enumeration activities = getActivities();
		while (activities.hasMoreElements()) {
			Activity a = (Activity) activities.nextElement();
			int id = a.getActivityID();
			if (id > max && id != Integer.MAX_VALUE) {
				max = id;
			}
		}
		return max;
	}

	public Hashtable getVariables() {
		return variables_;
	}

	public void setVariables(Hashtable vars) {
		variables_ = vars;
	}

	public void addVariable(String name, String value) {
		variables_.put(name, value);
		bAddVariable = true;
	}

	public String substituteVariables(String value, int depth, Hashtable variables) throws Exception {
		return (substituteVariables(value, depth, variables, false));
	}

	/**
	 * A "$$" becomes a single "$", a lone "$" is copied, and an unknown variable expands to
	 * nothing. Lookup tries the passed table before variables_. Values are expanded recursively
	 * while depth is below 4, so from depth 0 up to four nested levels are substituted and deeper
	 * values are copied raw; the recursive call never resolves built-ins. Example: "a$$b$(X)c"
	 * with X mapped to "1" gives "a$b1c".
	 */
	public String substituteVariables(String value, int depth, Hashtable variables,
			boolean resolveBuiltinVariables) throws Exception {
		if (resolveBuiltinVariables) {
			resolveBuiltinVariables();
		}

		char[] from = value.toCharArray();
		StringBuffer to = new StringBuffer(128);

		int idx = 0;
		int len = from.length;

		while (true) {
			while (idx < len && from[idx] != '$')
				to.append(from[idx++]);

			if (idx >= len)
				break;

			// A "$" at the end is copied literally, and a trailing "$(" is not treated as a
			// reference.
			if (idx + 1 >= len || (from[idx + 1] != '$' && (idx + 2 >= len || from[idx + 1] != '('))) {
				to.append(from[idx++]);
				continue;
			}

			if (idx + 1 < len && from[idx] == '$' && from[idx + 1] == '$') {
				to.append('$');
				idx += 2;
				continue;
			}

			idx += 2;

			StringBuffer var = new StringBuffer(64);
			while (idx < len && from[idx] != ')')
				var.append(from[idx++]);

			// A reference with no closing parenthesis aborts substitution and returns the input
			// unchanged.
			if (idx >= len || from[idx] != ')')
				return (value);

			idx++;

			// Unless built-ins are being resolved, $(TARGET_LIST) and $(DEPOT_LIST) are kept as
			// written for a later pass.
			if (isBuiltinVariable(var.toString()) && !resolveBuiltinVariables) {
				to.append("$(").append(var.toString()).append(')');
				continue;
			}

			String value1 = null;
			if (variables != null) {
				value1 = (String) variables.get(var.toString());
			}

			if (value1 == null) {
				value1 = (String) variables_.get(var.toString());
			}

			if (value1 != null) {
				if (depth < 4) {
					to.append(substituteVariables(value1, depth + 1, variables));
				} else {
					to.append(value1);
				}
			}
		}

		return (to.toString());
	}

	/**
	 * Collects each name inside $(...) as a key with an empty value, so repeats collapse. "$$" is
	 * not an escape here: "$$(X)" still lists X. An unclosed reference ends the scan, keeping the
	 * names found before it.
	 */
	public Hashtable getVariableList(String value) {
		char[] from = value.toCharArray();

		int idx = 0;
		int len = from.length;
		Hashtable list = new Hashtable();

		while (true) {
			while (idx < len && from[idx] != '$')
				idx++;

			if (idx >= len)
				break;

			if (idx + 2 >= len || from[idx + 1] != '(') {
				idx++;
				continue;
			}

			idx += 2;

			StringBuffer var = new StringBuffer(64);
			while (idx < len && from[idx] != ')')
				var.append(from[idx++]);

			if (idx >= len || from[idx] != ')') {
				break;
			}

			idx++;

			list.put(var.toString(), "");
		}

		return (list);
	}

	/**
	 * Runs at most once until builtinVariablesResolved_ is cleared; the flag is set even when
	 * %TARGET_LIST% is absent, in which case TARGET_LIST and DEPOT_LIST are not written.
	 */
	public void resolveBuiltinVariables() throws Exception {
		trace.trace(4, ">>>  resolveBuiltinVariables");

		if (!builtinVariablesResolved_) {

			int sep = 0;
			Vector builtinVariables[] = new Vector[2];
			builtinVariables[0] = new Vector();
			builtinVariables[1] = new Vector();
			String targetList = (String) variables_.get("%TARGET_LIST%");
			if (targetList != null) {
				targetList = targetList.trim();
				// "@node:path" names a remote file holding the target list
				if (((sep = targetList.indexOf(":")) != -1)
						&& (targetList.charAt(0) == '@')) {
					String mn = targetList.substring(1, sep).trim();
					String path = targetList.substring(sep + 1).trim();
					String tmp_dir = System.getProperty("user.dir");
					Long now = new Long(System.currentTimeMillis());
					// The temporary file lives in the working directory and is named from the
					// current milliseconds with the first five digits dropped.
					String file = new StringBuffer().append("apm").append(now.toString().substring(5)).append(".tmp")
							.toString();
					File tmp_file = new File(new StringBuffer().append(tmp_dir).append(File.separator).append(file)
							.toString());
					Reader r = null;
					try {
						trace.trace(4, new StringBuffer().append("Reading file: ").append(path)
								.append("@").append(mn).toString());
						trace.trace(4, new StringBuffer().append(" Writing to : ")
								.append(tmp_file.getAbsolutePath()).toString());
						// Copies the remote file to the local temporary file before it is
						// tokenized.
						TMFUtils.read_file(mn, path, tmp_file.getAbsolutePath());
						trace.trace(4, "Got remote file , now reading it");
						Hashtable targets = new Hashtable(500);
						r = new FileReader(tmp_file);
						StreamTokenizer st = new APMStreamTokenizer(r);
						while (st.nextToken() != -1) {
							// Tokens of type 44 are skipped between entries; anything left that is
							// not a word token rejects the whole file.
							while (st.ttype == 44)
								st.nextToken();
							if (st.ttype != -3) {
								throw new Exception("Invalid file format");
							}

							// A leading "@" is stripped, and storing entries as Hashtable keys
							// drops duplicates, so the resulting target order follows the table,
							// not the file.
							if (st.sval.trim().startsWith("@")) {
								targets.put(st.sval.trim().substring(1), "");
							} else {
								targets.put(st.sval.trim(), "");
							}
						}
						r.close();

						Enumeration keys = targets.keys();
						while (keys.hasMoreElements()) {
							builtinVariables[0].addElement((String) keys.nextElement());
						}
						trace.trace(4, new StringBuffer().append("targets:").append(targets)
								.toString());
					} catch (Throwable e) {
						trace.trace(4, new StringBuffer().append("EXCEPTION:").append(e).toString());
						if (e instanceof Exception)
							throw (Exception) e;
						throw (Error) e;
					} finally {
						if (r != null) {
							try {
								r.close();
							} catch (Exception ex) {
							}
						}
						if (tmp_file != null) {
							tmp_file.delete();
						}
					}
					trace.trace(4, "Done");
				} else {
					// The inline form splits on commas, spaces and tabs and keeps duplicates in
					// their written order.
					StringTokenizer tokenizer = new StringTokenizer(targetList, ", \t", false);
					while (tokenizer.hasMoreElements()) {
						builtinVariables[0].addElement(tokenizer.nextToken());
					}
				}

				Enumeration targets = builtinVariables[0].elements();
				StringBuffer tgtList = new StringBuffer();
				boolean first = true;
				// Joins the targets with commas and no spaces into TARGET_LIST; DEPOT_LIST is
				// joined the same way from the second vector.
				while (targets.hasMoreElements()) {
					String target = (String) targets.nextElement();
					if (!first) {
						tgtList.append(',');
					}
					tgtList.append(target);
					first = false;
				}
				variables_.put("TARGET_LIST", tgtList.toString());

				Enumeration dpts = builtinVariables[1].elements();
				StringBuffer dptList = new StringBuffer();
				first = true;
				while (dpts.hasMoreElements()) {
					String depot = (String) dpts.nextElement();
					if (!first) {
						dptList.append(',');
					}
					dptList.append(depot);
					first = false;
				}
				variables_.put("DEPOT_LIST", dptList.toString());
			}
			builtinVariablesResolved_ = true;
		}
		trace.trace(4, ">>> Done");
	}

	public static boolean isBuiltinVariable(String variable) {

		return variable.equals("TARGET_LIST") || variable.equals("DEPOT_LIST");

	}

	/**
	 * Concatenates the current milliseconds with up to six characters of this object's decimal
	 * hash code, which may include a minus sign; for example 5000 and hash code 1234567 give
	 * "5000123456".
	 */
	private String getNewID() {
		Long now = new Long(System.currentTimeMillis());
		String hashCode = new Integer(hashCode()).toString();
		String id = new StringBuffer().append(now.toString())
				.append(hashCode.substring(0, Math.min(hashCode.length(), MAX_HASHCODE_LEN))).toString();

		return (id);
	}

	/**
	 * The following flags record which settings were changed through their setters since the last
	 * getFreqInfo(true); override_ and submit_ are plain values and are not cleared there.
	 */
	private boolean bName = false;

	private boolean bPriority = false;

	private boolean bMail = false;

	private boolean bPostNotice = false;

	private boolean bStopPlanOnError = false;

	private boolean bCancelAtCutoff = false;

	private boolean bStopOnOverlap = false;

	private boolean bStopRecOnErrorLevel = false;

	private boolean bStartNotBefore = false;

	private boolean bACompleteNotAfter = false;

	private boolean bRCompleteNotAfter = false;

	private boolean bANotifyDate = false;

	private boolean bRNotifyDate = false;

	private boolean bRecType = false;

	private boolean bRecInfo = false;

	private boolean bTargetResolution = false;

	private boolean bAddVariable = false;

	private boolean bSubmitPaused = false;

	private boolean override_ = false;

	private boolean submit_ = false;

	public boolean isCancelCutoffModified() {
		return bCancelAtCutoff;
	}

	public boolean isMailAddressModified() {
		return bMail;
	}

	public boolean isNameModified() {
		return bName;
	}

	public boolean isPriorityModified() {
		return bPriority;
	}

	public boolean isPostNoticeModified() {
		return bPostNotice;
	}

	public boolean isStopPlanOnErrorModified() {
		return bStopPlanOnError;
	}

	public boolean isSubmitPausedModified() {
		return bSubmitPaused;
	}

	/**
	 * Overlap, recursion error level, target resolution and expiration changes are tracked by the
	 * frequency information, so each of these reports false when there is none.
	 */
	public boolean isStopOnOverlapModified() {
		if (getFreqInfo() != null) {
			return getFreqInfo().isStopOnOverlapModified();
		}
		return false;
	}

	public boolean isStopRecOnErrorLevelModified() {
		if (getFreqInfo() != null) {
			return getFreqInfo().isStopRecOnErrorModified();
		}
		return false;
	}

	public boolean isTargetResolutionModified() {
		if (getFreqInfo() != null) {
			return getFreqInfo().isTargetResolModified();
		}
		return false;
	}

	public boolean isExpirationDateModified() {
		if (getFreqInfo() != null) {
			return getFreqInfo().isExpirDateModified();
		}
		return false;
	}

	public boolean isRelativeExpirationDateModified() {
		if (getFreqInfo() != null) {
			return getFreqInfo().isRelativeExpirDateModified();
		}
		return false;
	}

	public boolean isStartNotBeforeModified() {
		return bStartNotBefore;
	}

	public boolean isRCompleteNotAfterModified() {
		return bRCompleteNotAfter;
	}

	public boolean isACompleteNotAfterModified() {
		return bACompleteNotAfter;
	}

	public boolean isANotifyDateModified() {
		return bANotifyDate;
	}

	public boolean isRNotifyDateModified() {
		return bRNotifyDate;
	}

	public boolean isAddedVariable() {
		return bAddVariable;
	}

	/**
	 * The activity's own resource type wins unless it is -1, in which case the plan's is used; a
	 * null plan or activity gives -1.
	 */
	public static final int getActivityTargetResourceType(ActivityPlan plan, Activity activity) {
		int result = -1;

		if (activity != null && plan != null) {
			if (activity.getTargetResourceType() != -1) {
				result = activity.getTargetResourceType();
			} else {
				result = plan.getTargetResourceType();
			}
		}

		return result;
	}

	public boolean isRecInfoModified() {
		return bRecInfo;
	}

	public static String YES = "y";

	public static String NO = "n";

	public static String ERROR = "error";

	public static String FATAL = "fatal";

	public static String WARNING = "warning";

	public static String IGNORE = "ignore";

	public static String HIGH = "high";

	public static String LOW = "low";

	public static String NORMAL = "normal";

	protected String credentials_;

	private TargetCache targetCache_ = null;

	/**
	 * Created lazily on first request, so this getter never returns null unless
	 * setTargetCache(null) is followed by no further call.
	 */
	public TargetCache getTargetCache() {
		if (targetCache_ == null) {
			targetCache_ = new TargetCache();
		}
		return targetCache_;
	}

	public void setTargetCache(TargetCache tc) {
		targetCache_ = tc;
	}

	private static Trace trace = new Trace("ActivityPlan");
	
    private Logger log = Logger.getInstance();
}
