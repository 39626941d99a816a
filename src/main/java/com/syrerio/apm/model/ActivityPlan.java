/*
 * Models a scheduled plan: its settings (priority, error level, cutoff, notification and
 * completion deadlines, targets), a set of activities indexed both by name and by id, and a table
 * of user variables. Most setters also raise a private modification flag; getFreqInfo(true) clears
 * every flag, so callers read the is...Modified accessors first and clear afterwards.
 * substituteVariables expands $(name) references from a local table and then from the plan's
 * variables. resolveBuiltinVariables runs once per plan and fills TARGET_LIST and DEPOT_LIST from
 * the %TARGET_LIST% variable, optionally asking the endpoint managers for each endpoint's gateway.
 * Relative "hours:minutes" deadlines become dates only when a current time is supplied.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.core.APMCoreResources;
import com.syrerio.apm.util.APMError;
import com.syrerio.apm.util.APMStreamTokenizer;
import com.syrerio.apm.util.IntegerKey;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.TMFUtils;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.TMF_LCF.EndpointCacheItemListHolder;
import com.syrerio.framework.TMF_LCF.Engine;
import com.syrerio.framework.TMF_LCF.EpMgrHelper;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.tas.Dir;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

public class ActivityPlan extends SchedulableAction {

	public static final String bin_copyright="\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
	public static final String TEMPLATE = "T";
	public static final String EDITING = "E";
	public static final String SUBMITTED = "S";
	/**
	 * Caps how many characters of hashCode() getNewID appends after the millisecond timestamp.
	 */
	private static final int MAX_HASHCODE_LEN = 6;

	/**
   * The variable to pre-evaluate activities before scheduling.  When this variable is set to
   * <code>true</code>, <code>y</code> or <code>yes</code> in case-insensitive way an action then
   * the conditions of the activities are evaluated on the Activity Planner level and not on the
   * AMN level.
   */
  private static String PRE_EVAL_CONDITIONS_VAR = "__apm_pre_eval_cond__";

  
	/**
	 * Set by the no-argument constructor through getNewID; rename may replace it and push the new
	 * value into every activity.
	 */
	private String planID_;
	protected boolean submittedPaused_;
	protected String type_;
	/**
	 * Holds an APMError level; getStopPlanOnErrorLevelstr turns it into "error", "fatal",
	 * "warning" or "ignore".
	 */
	protected int stopPlanOnErrorLevel_;
	protected boolean cancelAtCutoff_;
	/**
	 * Kept to 10, 20 or 30 by setPriority; the default of 20 is reported as NORMAL by
	 * getPriorityStr.
	 */
	protected int priority_;
	protected FrequencyInformation freqInfo_;
	protected String mailAddress_;
	protected boolean postNotice_;
	/**
	 * Activity id of the termination activity, or -1 for none; removeActivity resets it to -1 when
	 * that activity is removed.
	 */
	protected int terminationActivity_;
	/**
	 * Keyed by activity name; activitiesById_ maps an Integer activity id back to that name, and
	 * addActivity, renameActivity and removeActivity keep the two tables in step.
	 */
	protected Hashtable activities_;
	protected Hashtable activitiesById_;
	/**
	 * When null, target type and computation are looked up per activity (see
	 * getTargetResourceTypeForActivity); when set, the plan-level values win over every
	 * activity's.
	 */
	protected TargetsSpecs targetsSpecs_;
	/**
	 * Defaults to "p"; setTargetsSpecs(null) sets it to null as well.
	 */
	protected String targetsComp_;
	protected Date startNotBefore_;
	protected Date completeNotAfter_;
	/**
	 * A "hours:minutes" offset from a supplied current time; setRelativeCompleteNotAfter and
	 * setAbsoluteCompleteNotAfter each null the other form.
	 */
	protected String relativeCompleteNotAfter_;
	protected Date notifyDate_;
	protected String relativeNotifyDate_;
	protected Hashtable variables_;//user defined variables, map(name/value)
	/**
	 * Guards resolveBuiltinVariables so the target and gateway lookups happen at most once; it is
	 * set only after a run that did not throw.
	 */
	protected boolean builtinVariablesResolved_;
	/**
	 * True only for plans made by the no-argument constructor, unless setNew or clone changes it;
	 * rename keeps the plan id of a new plan and regenerates it for the others.
	 */
	protected boolean bNew_;
	protected boolean allowRun_ = true;

	
	/**
	 * Creates a new plan with a freshly generated id, EDITING type, normal priority (20), IGNORE
	 * error level and no targets, deadlines or activities.
	 */
	public ActivityPlan() {
		planID_ = getNewID();
		submittedPaused_ = false;
		stopPlanOnErrorLevel_ = APMError.IGNORE;
		cancelAtCutoff_ = false;
		priority_ = 20;
		freqInfo_ = null;
		mailAddress_ = null;
		postNotice_ = true;
		terminationActivity_ = -1;
		targetsSpecs_ = null;
		targetsComp_ = "p";
		type_ = EDITING;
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
	 * Wraps an existing plan id, so bNew_ is false; the other defaults match the no-argument
	 * constructor.
	 */
	public ActivityPlan(String planID) {
		planID_ = planID;
		submittedPaused_ = false;
		stopPlanOnErrorLevel_ = APMError.IGNORE;
		cancelAtCutoff_ = false;
		priority_ = 20;
		freqInfo_ = null;
		mailAddress_ = null;
		postNotice_ = true;
		terminationActivity_ = -1;
		targetsSpecs_ = null;
		targetsComp_ = "p";
		notifyDate_=null;
		relativeNotifyDate_=null;
		type_ = EDITING;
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
	 * Copies every field from plan into this one. Activities are added to this plan's own tables,
	 * which are not emptied first, and the Activity objects themselves are shared. The variables
	 * table is the same Hashtable instance as plan's, so later addVariable calls on either plan
	 * show up in both.
	 */
	public void clone(ActivityPlan plan) {
		planID_ = plan.getPlanID();
		name_ = plan.getName();
		submittedPaused_ = plan.isSubmittedPaused();
		stopPlanOnErrorLevel_ = plan.getStopPlanOnErrorLevel();
		cancelAtCutoff_ = plan.cancelAtCutoff();
		priority_ = plan.getPriority();
		// Calling getFreqInfo(true) also clears all modification flags on the source plan and on
		// its FrequencyInformation, which the two plans then share.
		freqInfo_ = plan.getFreqInfo(true);
		mailAddress_ = plan.getMailAddress();
		postNotice_ = plan.postNotice();
		terminationActivity_ = plan.getTerminationActivity();
		targetsSpecs_ = plan.getTargetsSpecs();
		targetsComp_ = plan.getTargetsComputation();
		notifyDate_=plan.getAbsoluteNotifyDate();
		relativeNotifyDate_=plan.getRelativeNotifyDate();
		type_ = plan.getType();
		Enumeration activities = plan.getActivities();
		while (activities.hasMoreElements())
			addActivity((Activity) activities.nextElement());
		startNotBefore_ = plan.getStartNotBefore();
		completeNotAfter_ = plan.getAbsoluteCompleteNotAfter();
		relativeCompleteNotAfter_ = plan.getRelativeCompleteNotAfter();
		variables_ = plan.getVariables();
		builtinVariablesResolved_ = plan.getBuiltinVariablesResolved();
		credentials_ = plan.getCredentials();
		bNew_ = plan.getNew();
	}

	/**
	 * Passes a null id, so a plan that is not new gets a freshly generated id.
	 */
	public boolean rename(String sName) {
		return rename(sName, null);
	}
	
	/**
	 * Returns false and changes nothing when the name is unchanged; a null sName throws from
	 * equals. For a plan whose bNew_ is false the plan id also changes (to sPlanID, or a generated
	 * one) and is pushed into each activity. A new plan keeps its id. In both branches bName is
	 * raised.
	 */
	public boolean rename(String sName, String sPlanID) {
		if (sName.equals(name_))
			return false;
		if (bNew_ == false) {
			name_ = sName;
			if (sPlanID != null)
				planID_ = sPlanID;
			else
				planID_ = getNewID();
			// Activities carry the plan id, so each one is updated to match the new planID_.
			Enumeration activities = getActivities();
			while (activities.hasMoreElements())
				((Activity) activities.nextElement()).setPlanID(planID_);
		} else
			name_ = sName;
		bName = true;
		return true;
	}
	
	/**
	 * Re-keys an activity under a new name. Nothing happens when the name is unchanged or when
	 * activity is not the very instance stored under its current name, since the check compares
	 * references.
	 */
	public void renameActivity(String newActivityName, Activity activity) {

		String oldActivityName = activity.getName();
		if (newActivityName.equals(oldActivityName))
			return;
		
		// it doesn't make sence to rename activity which doesn't belong to this plan
		Activity this_activity = (Activity) activities_.get(oldActivityName);
		if (this_activity != activity)
			return;
		
		if (this_activity != null) {
			// The old entry is removed before setName, because the table key is the name and would
			// otherwise no longer match the stored activity.
			activities_.remove(oldActivityName);
			this_activity.setName(newActivityName);
			activities_.put(newActivityName, this_activity);
			// Overwrites the id entry so getActivityNameById returns the new name.
			activitiesById_.put(new Integer(this_activity.getActivityID()), newActivityName);
		}
	}
	
	public String getRelativeCompleteNotAfter() {
		return relativeCompleteNotAfter_;
	}
	
	/**
	 * Switching to the relative form drops any absolute date, so getCompleteNotAfter then depends
	 * only on this string.
	 */
	public void setRelativeCompleteNotAfter(String relativeDate) {
		relativeCompleteNotAfter_ = relativeDate;
		completeNotAfter_ = null;
		bRCompleteNotAfter = true;
	}
	
	public String getRelativeNotifyDate() {
		return relativeNotifyDate_;
	}
	
	/**
	 * Switching to the relative form drops any absolute notify date.
	 */
	public void setRelativeNotifyDate(String relativeDate) {
		relativeNotifyDate_ = relativeDate;
		notifyDate_ = null;
		bRNotifyDate=true;
	}

	public void setCredentials(String credentials) {
		credentials_ = credentials;
	}

	/**
	 * An empty string is reported as null, so callers only need to test for null.
	 */
	public String getCredentials() {
		if ((credentials_ == null) || (credentials_.equals("")))
			return null;
		return credentials_;
	}

	public void setNew(boolean value) {
		bNew_ = value;
	}

	public boolean getNew() {
		return bNew_;
	}

	/**
	 * A plan recurs when it has frequency information whose recursion type is anything other than
	 * NORECURSION.
	 */
	public boolean isRecursive() {
		if (freqInfo_ == null)
			return false;
		else
			return freqInfo_.getRecursionType() != FrequencyInformation.NORECURSION;
	}

	public String getPlanID() {
		return planID_;
	}

	public void setPlanID(String planID) {
		planID_ = planID;
	}

	public boolean isSubmittedPaused() {
		return submittedPaused_;
	}

	public void setSubmittedPaused(boolean submittedPaused) {
		bSubmitPaused = true;
		submittedPaused_ = submittedPaused;
	}

    /**
     * Returns the one-letter YES/NO strings ("y"/"n") defined at the end of the class.
     */
    public String SubmittedPausedStr() {

        if (isSubmittedPaused())
            return YES;
        else
            return NO;
    }

	public Date getStartNotBefore() {
		return startNotBefore_;
	}

	public void setStartNotBefore(Date startNotBefore) {
		bStartNotBefore = true;
		startNotBefore_ = startNotBefore;
	}

	public Date getAbsoluteCompleteNotAfter() {
		return completeNotAfter_;
	}

	public Date getAbsoluteNotifyDate(){
		return notifyDate_;
	}
	
	/**
	 * Returns the absolute date when no relative value is set, or when the relative value has no
	 * ':'. Otherwise it adds the hours and minutes to current_time: "2:30" with 10:00 gives 12:30,
	 * and "1:90" gives 12:30 as well, because Calendar carries the overflowing minutes. A null
	 * current_time, or a part that does not parse as an int, yields null.
	 */
	public Date getCompleteNotAfter(Date current_time) {
		if((relativeCompleteNotAfter_==null)||(relativeCompleteNotAfter_.trim().equals("")))
			return completeNotAfter_;

		// Holds the index of the first ':', which splits the hours part from the minutes part.
		int semicolonIndex=relativeCompleteNotAfter_.indexOf(':');
		if(semicolonIndex==-1)//syntax error in relative notAfter byTime
			return completeNotAfter_;
		if(current_time==null)
			return null;
		
		int hours=0;
		int minutes=0;
		Calendar calendar=Calendar.getInstance();
		calendar.setTime(current_time);
		try {
			hours=Integer.parseInt(relativeCompleteNotAfter_.substring(0, semicolonIndex));
			minutes = Integer.parseInt(relativeCompleteNotAfter_
					.substring(semicolonIndex + 1));
		} catch (Exception ex) {
			return null;
		}
		// Calendar.add adds elapsed hours, so a negative part such as "-1:0" moves the date back.
		calendar.add(Calendar.HOUR, hours);
		calendar.add(Calendar.MINUTE, minutes);
		return calendar.getTime();
		
	}
	
	/**
	 * Same rules as getCompleteNotAfter, applied to the notify date: no relative value or no ':'
	 * gives the absolute date, a null time or a bad number gives null.
	 */
	public Date getNotifyDate(Date current_time) {
		if((relativeNotifyDate_==null)||(relativeNotifyDate_.trim().equals("")))
			return notifyDate_;
		int semicolonIndex=relativeNotifyDate_.indexOf(':');
		if(semicolonIndex==-1)//syntax error in relative notAfter byTime
			return notifyDate_;
		if(current_time==null)
			return null;
			
		int hours=0;
		int minutes=0;
		Calendar calendar=Calendar.getInstance();
		calendar.setTime( current_time);	
		try {
		    hours=Integer.parseInt(relativeNotifyDate_.substring(0, semicolonIndex));
			minutes = Integer.parseInt(relativeNotifyDate_
			        .substring(semicolonIndex + 1));
		} catch (Exception ex) {
			return null;
		}
		calendar.add(Calendar.HOUR, hours);
		calendar.add(Calendar.MINUTE, minutes);
		return calendar.getTime();
	}

	/**
	 * Builds a new Vector from the cloned table that getActivities returns, so changing the Vector
	 * does not touch the plan.
	 */
	public Vector getActivitiesVector() {
		Vector v = new Vector();
		Enumeration activities = getActivities();
		while (activities.hasMoreElements())
			v.addElement((Activity) activities.nextElement());
		return v;
	}

	/**
	 * Setting an absolute date clears the relative string, so the two forms never both apply.
	 */
	public void setAbsoluteCompleteNotAfter(Date completeNotAfter) {
		completeNotAfter_ = completeNotAfter;
		relativeCompleteNotAfter_ = null;
		bACompleteNotAfter = true;
	}
	
	public void setAbsoluteNotifyDate(Date notifyDate) {
		notifyDate_ = notifyDate;
		relativeNotifyDate_ = null;
		bANotifyDate=true;
	}
 	public int getStopPlanOnErrorLevel() {
		return stopPlanOnErrorLevel_;
	}

	/**
	 * Any level other than ERROR, FATAL or WARNING, including IGNORE itself, maps to IGNORE.
	 */
	public String getStopPlanOnErrorLevelstr() {
		if (getStopPlanOnErrorLevel() == APMError.ERROR)
			return ERROR;
		else if (getStopPlanOnErrorLevel() == APMError.FATAL)
			return FATAL;
		else if (getStopPlanOnErrorLevel() == APMError.WARNING)
			return WARNING;
		else
			return IGNORE;
	}

	public void setStopPlanOnErrorLevel(int stopPlanOnErrorLevel) {
		stopPlanOnErrorLevel_ = stopPlanOnErrorLevel;
		bStopPlanOnError = true;
	}

	public boolean cancelAtCutoff() {
		return cancelAtCutoff_;
	}

	public String cancelAtCutoffStr() {
		if (cancelAtCutoff())
			return YES;
		else
			return NO;
	}

	public String overrideStr() {
		if (getOverride())
			return YES;
		else
			return NO;
	}

	public String submitStr() {
		if (getSubmit())
			return YES;
		else
			return NO;
	}

	public void setCancelAtCutoff(boolean cancelAtCutoff) {
		cancelAtCutoff_ = cancelAtCutoff;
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
	 * 10 maps to LOW and 30 to HIGH; every other value maps to NORMAL.
	 */
	public String getPriorityStr() {
		if (getPriority() == 10)
			return LOW;
		else if (getPriority() == 30)
			return HIGH;
		else
			return NORMAL;
	}

	/**
	 * Only 10, 20 and 30 are accepted; anything else throws before the field or the flag changes.
	 */
	public void setPriority(int priority) throws IllegalArgumentException {
		switch (priority) {
		case 10:
		case 20:
		case 30:
			break;
		default:
			throw new IllegalArgumentException("Invalid priority");
		}
		priority_ = priority;
		bPriority = true;
	}

	/**
	 * With clear true, resets every modification flag here and in the FrequencyInformation through
	 * resetb before returning it. Callers that need to know what changed must query the
	 * is...Modified methods before this call.
	 */
	public FrequencyInformation getFreqInfo(boolean clear) {
		if (clear) {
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
			if (freqInfo_ != null)
				freqInfo_.resetb(); 
		}
		return freqInfo_;
	}

	public FrequencyInformation getFreqInfo() {
		return freqInfo_;
	}

	public void setSubmit(boolean submit) {
		submit_ = submit;
	}

	public void setOverride(boolean override) {
		override_ = override;
	}

	/**
	 * bRecInfo is raised when the info is null or its recursion type is one of the five listed
	 * types; any other type leaves the flag unchanged.
	 */
	public void setFreqInfo(FrequencyInformation freqInfo) {
		freqInfo_ = freqInfo;

		if (freqInfo != null) {
			if ((freqInfo.getRecursionType() == FrequencyInformation.DAYSOFWEEK)
					|| (freqInfo.getRecursionType() == FrequencyInformation.DAYSOFMONTH)
					|| (freqInfo.getRecursionType() == FrequencyInformation.TIMEINTERVAL)
					|| (freqInfo.getRecursionType() == FrequencyInformation.DATEINTERVAL)
					|| (freqInfo.getRecursionType() == FrequencyInformation.NORECURSION))
				bRecInfo = true;
		} else
			bRecInfo = true;
	}

	public String getMailAddress() {
		return mailAddress_;
	}

	public void setMailAddress(String mailAddress) {
		mailAddress_ = mailAddress;
		bMail = true;
	}

	public boolean postNotice() {
		return postNotice_;
	}

	public String postNoticeStr() {
		if (postNotice())
			return YES;
		else
			return NO;
	}

	public void setPostNotice(boolean postNotice) {
		postNotice_ = postNotice;
		bPostNotice = true;
	}

	public int getTerminationActivity() {
		return terminationActivity_;
	}

	public void setTerminationActivity(int terminationActivity) {
		terminationActivity_ = terminationActivity;
	}

	public String getType() {
		return type_;
	}

	/**
	 * Accepts only the three type constants; a null type throws NullPointerException from
	 * compareTo.
	 */
	public void setType(String type) throws IllegalArgumentException {
		if (type.compareTo(SUBMITTED) != 0 && type.compareTo(TEMPLATE) != 0
				&& type.compareTo(EDITING) != 0)
			throw new IllegalArgumentException("Invalid plan type.");
		type_ = type;
	}

	public void setBuiltinVariablesResolved(boolean value) {
		builtinVariablesResolved_ = value;
	}

	public boolean getBuiltinVariablesResolved() {
		return builtinVariablesResolved_;
	}
	
	/**
	 * Maps the three type codes to localized labels from APMCoreResources; any other code gives
	 * "???". A null planType throws from equals.
	 */
	public static String getPrintablePlanType(String planType) {

	    String printablePlanType = "???";

	    if (planType.equals(ActivityPlan.TEMPLATE))
	        printablePlanType = APMCoreResources
	                .getString("Template");
	    else if (planType.equals(ActivityPlan.EDITING))
	        printablePlanType = APMCoreResources
	                .getString("Draft");
	    else if (planType.equals(ActivityPlan.SUBMITTED))
	        printablePlanType = APMCoreResources
	                .getString("Submitted");

	    return printablePlanType;
	}

	/**
	 * Matches case-insensitively; null or an unknown name gives TargetsSpecs.UNKNOWN.
	 * getResourceTypeFromInt maps the other way.
	 */
	public static int getResourceTypeFromString(String resType) {
		if (resType == null)
			return TargetsSpecs.UNKNOWN;
		if (resType.equalsIgnoreCase("endpoint"))
			return TargetsSpecs.ENDPOINT;
		else if (resType.equalsIgnoreCase("managed_node"))
			return TargetsSpecs.MANAGED_NODE;
		else if (resType.equalsIgnoreCase("device"))
			return TargetsSpecs.DEVICE;
		else if (resType.equalsIgnoreCase("xdevice"))
			return TargetsSpecs.X_DEVICE;
		else if (resType.equalsIgnoreCase("user"))
			return TargetsSpecs.USER;
		else if (resType.equalsIgnoreCase("xuser"))
			return TargetsSpecs.X_USER;
		else
			return TargetsSpecs.UNKNOWN;
	}

	/**
	 * UNKNOWN and any unlisted value both give null.
	 */
	public static String getResourceTypeFromInt(int type) {
		switch (type) {
		case TargetsSpecs.ENDPOINT:
			return "endpoint";
		case TargetsSpecs.MANAGED_NODE:
			return "managed_node";
		case TargetsSpecs.DEVICE:
			return "device";
		case TargetsSpecs.X_DEVICE:
			return "xdevice";
		case TargetsSpecs.USER:
			return "user";
		case TargetsSpecs.X_USER:
			return "xuser";
		case TargetsSpecs.UNKNOWN:
			return null;
		default:
			return null;
		}
	}

	/**
	 * Creates the TargetsSpecs on first use, so setting a type also switches the plan to
	 * plan-level targets.
	 */
	public void setTargetResourceType(String resType) {
		if (targetsSpecs_ == null)
			targetsSpecs_ = new TargetsSpecs();
		targetsSpecs_.setTargetResourceType(getResourceTypeFromString(resType));
	}

	
	/**
	 * Stored apart from targetsSpecs_, so setting it does not change what getTargetResourceType
	 * returns.
	 */
	protected int temporaryResourceType_ = TargetsSpecs.UNKNOWN; 

	public void setTmpTargetResourceType(int type) {
		temporaryResourceType_ = type;
	}

	public int getTmpTargetResourceType() {
		return temporaryResourceType_;
	}

	public void setTargetResourceType(int resType) {
		if (targetsSpecs_ == null)
			targetsSpecs_ = new TargetsSpecs();
		targetsSpecs_.setTargetResourceType(resType);
	}

	public int getTargetResourceType() {
		if (targetsSpecs_ != null)
			return targetsSpecs_.getTargetResourceType();
		else
			return TargetsSpecs.UNKNOWN;
	}

	/**
	 * A plan-level TargetsSpecs overrides activities; otherwise the type of the activity with the
	 * matching id is returned, or UNKNOWN when no activity has that id.
	 */
	public int getTargetResourceTypeForActivity(int activityID) {
		if (targetsSpecs_ != null)
			return targetsSpecs_.getTargetResourceType();
		else {
			Enumeration activities = getActivities();
			while (activities.hasMoreElements()) {
				Activity activity = (Activity) activities.nextElement();
				if (activity.getActivityID() == activityID)
					return activity.getTargetResourceType();
			}
			return TargetsSpecs.UNKNOWN;
		}
	}

	/**
	 * Requires targetsSpecs_ to be set; with no plan-level targets this throws
	 * NullPointerException.
	 */
	public Vector getTargets() throws Exception {
		return targetsSpecs_.resolve(this);
	}

	public TargetsSpecs getTargetsSpecs() {
		return targetsSpecs_;
	}

	/**
	 * Clearing the specs clears the computation string too, since it only applies to plan-level
	 * targets.
	 */
	public void setTargetsSpecs(TargetsSpecs targetsSpecs) {
		targetsSpecs_ = targetsSpecs;
		if (targetsSpecs_ == null)
			targetsComp_=null;
	}

	public void addSingleTargetsSpec(SingleTargetsSpec singleTargetsSpec,
			char comp) {
		if (targetsSpecs_ == null)
			targetsSpecs_ = new TargetsSpecs();
		targetsSpecs_.addSingleTargetsSpec(singleTargetsSpec, comp);
	}

	public String getTargetsComputation() {
		return targetsComp_;
	}

	/**
	 * With plan-level targets the plan's computation wins; otherwise the matching activity's is
	 * returned, with "p" when no activity has that id.
	 */
	public String getTargetsComputationForActivity(int activityID) {
		if (targetsSpecs_ != null)
			return targetsComp_;
		else {
			Enumeration activities = getActivities();
			while (activities.hasMoreElements()) {
				Activity activity = (Activity) activities.nextElement();
				if (activity.getActivityID() == activityID)
					return activity.getTargetsComputation();
			}
			return "p";
		}
	}

	public void setTargetsComputation(String targetsComp) {
		targetsComp_ = targetsComp;
	}

	/**
	 * Whether the plan may run as saved; the editor clears it and sends it with the plan.
	 */
	public boolean getAllowRun() {
		return allowRun_;
	}

	public void setAllowRun(boolean allowRun) {
		allowRun_ = allowRun;
	}

	/**
	 * Enumerates a shallow clone of the table, so callers such as rename and clone can change the
	 * plan while iterating; the Activity objects are still shared.
	 */
	public Enumeration getActivities() {
		Hashtable activities = (Hashtable) activities_.clone();
		return activities.elements();
	}

	/**
	 * Returns the live table, so changes made through it bypass activitiesById_.
	 */
	public Hashtable getActivitiesTable() {
		return activities_;
	}

	/**
	 * Returns each activity id as a decimal string, in the table's hash order.
	 */
	public Vector getActivitiesID() {
		Vector exportData= new Vector();
		Enumeration activities = getActivitiesTable().elements();
		int i=0;
		while (activities.hasMoreElements()) {
			Activity activity = (Activity) activities.nextElement();
			exportData.addElement(Integer.toString(activity.getActivityID()));
		}
		return exportData;
	}
	
	/**
	 * Puts activities into a TreeMap keyed by IntegerKey of their id and returns them in that key
	 * order; activities whose keys compare equal leave only the one put last.
	 */
	public Enumeration getSortedActivities() {
		TreeMap map = new TreeMap();
		Enumeration activityElements = activities_.elements();
		while (activityElements.hasMoreElements()) {
			Activity activity = (Activity) activityElements.nextElement();
			map.put(new IntegerKey(activity.getActivityID()), activity);
		}
		Iterator iterator = map.values().iterator();
		Vector activities = new Vector();
		while (iterator.hasNext()) {
			Activity activity = (Activity) iterator.next();
			activities.addElement(activity);
		}
		return activities.elements();
	}

	public int getActivitiesNum() {
		return activities_.size();
	}

	/**
	 * Looks the name up through activitiesById_, so the result is null for an unknown id.
	 */
	public String getActivityNameById(int activityID) {
		return (String) activitiesById_.get(new Integer(activityID));
	}

	public Hashtable getActivityNamesById() {
		return activitiesById_;
	}

	public void setActivityNamesById(Hashtable activitiesById) {
		activitiesById_ = activitiesById;
	}

	/**
	 * Both tables are written by key, so an activity with an existing name replaces the stored one
	 * in activities_; the replaced activity's id entry in activitiesById_ is left in place.
	 */
	public void addActivity(Activity activity){
		activities_.put(activity.getName(), activity);
		activitiesById_.put(new Integer(activity.getActivityID()), activity
				.getName());
	}

	/**
	 * The name must be present: for an unknown name get returns null and the cast and
	 * getActivityID call throw NullPointerException before anything is removed.
	 */
	public void removeActivity(String name) {
		Integer activityID = new Integer(((Activity) activities_.get(name)).getActivityID());
		activities_.remove(name);
		activitiesById_.remove(activityID);
		if (terminationActivity_ == activityID.intValue())
			terminationActivity_ = -1;
	}

	public boolean containsActivity(String name) {
		return activities_.containsKey(name);
	}

	public Activity getActivity(String name) {
		return (Activity) activities_.get(name);
	}

	/**
	 * Scans every activity and skips Integer.MAX_VALUE, so ids 3, 7 and MAX_VALUE give 7; an empty
	 * plan gives 0.
	 */
	public int getMaxActivityID() {
		int maxID = 0;
		Enumeration activities = getActivities();
		while (activities.hasMoreElements()) {
			Activity activity = (Activity) activities.nextElement();
			int activityID = activity.getActivityID();
			if ((activityID > maxID) && (activityID != Integer.MAX_VALUE))
				maxID = activityID;
		}
		return maxID;
	}
	
	public Hashtable getVariables() {
		return variables_;
	}
	
	/**
	 * Replaces the table reference; the caller's Hashtable becomes the plan's own.
	 */
	public void setVariables(Hashtable variables) {
		variables_ = variables;
	}

	/**
	 * Raises bAddVariable so callers can tell the variables changed since the last
	 * getFreqInfo(true).
	 */
	public void addVariable(String key, String value) {
		variables_.put(key, value);
		bAddVariable = true;
	}

	/**
	 * Leaves TARGET_LIST and DEPOT_LIST references as they are, because builtins are not resolved.
	 */
	public String substituteVariables(String s, int depth, Hashtable localVariableList) throws Exception {
	   return substituteVariables(s, depth, localVariableList, false);
	}

	/**
	 * Copies s into a buffer, turning "$$" into "$" and replacing each "$(name)" with its value.
	 * With resolveBuiltins false, builtin names stay as written. Values expand recursively while
	 * depth is below 4, but the recursive call never resolves builtins. With A = "x$(B)" and B =
	 * "y", "$(A)z" gives "xyz". A name found in neither table is dropped, so "$(none)" becomes "".
	 * A null s throws NullPointerException.
	 */
	public String substituteVariables(String s, int depth, Hashtable localVariableList, boolean resolveBuiltins) throws Exception {
		String value;
		if (resolveBuiltins)
			resolveBuiltinVariables();
		// The parameter s is only read here; later it is reused to hold each looked-up value.
		char[] seq = s.toCharArray();
		int i = 0, len = seq.length;
		StringBuffer retVal = new StringBuffer(128);
		while (i < len) {
			while (i < len && seq[i] != '$')
				retVal.append(seq[i++]);
			if (i >= len)
				return retVal.toString();
			// "$$" becomes a single '$' and "$(name)" is looked up; "$(" needs at least one
			// character after it. A '$' with anything else after it is copied as is.
			if ((i + 2 < len && seq[i + 1] == '(') || (i + 1 < len && seq[i + 1] == '$')) {
				// The escape test comes first, so "$$(a)" gives the literal "$(a)" rather than a
				// lookup.
				if (i + 1 < len && seq[i] == '$'&& seq[i + 1] == '$') {//double dollar sign means escaped
					retVal.append('$');
					i+=2;
					continue;
				}
				i += 2; // skip $(
				StringBuffer name = new StringBuffer(64);
				while (i < len && seq[i] != ')')
					name.append(seq[i++]);
				// A name runs up to the first ')', so names cannot contain ')'; an unterminated
				// "$(abc" is returned as written, ending the scan.
				if (i < len && seq[i] == ')') { // variable found
					++i;
					if (isBuiltinVariable(name.toString())
							&& !resolveBuiltins) {
						// builtins are kept unsubstituted unless they were resolved
						retVal.append("$(").append(name.toString()).append(')');
					} else {
						value = null;
						// Local variables shadow plan variables of the same name.
						if (localVariableList != null) // check the local list
							                           // first
							value = (String) localVariableList.get(name
									.toString());
						if (value != null)
							s = value;
						else
							// get from the plan
							s = (String) variables_.get(name.toString());

						// Starting from depth 0, values nest through depths 1 to 4; at depth 4 the
						// value is appended without further expansion, which stops
						// self-referencing variables from recursing forever.
						if (s != null) {
							if (depth < 4)
								retVal.append(substituteVariables(s, depth + 1,
										localVariableList));
							else
								retVal.append(s);
						}
					}
				} else {
					// no closing char
					return retVal.append("$(").append(name.toString()).toString();
				}
			} else
				retVal.append(seq[i++]);

		}
		return retVal.toString();
	}

	/**
	 * Collects each "$(name)" name as a key mapped to "". Scanning stops at the first '$' not
	 * followed by '(' (including "$$") or at an unterminated reference, so "$(a)$$(b)" gives only
	 * a. Names repeated in s collapse to one key.
	 */
	public Hashtable getVariableList(String s) {

		char[] seq = s.toCharArray();
		int i = 0, len = seq.length;
		Hashtable sList = new Hashtable();

		while (i < len) {
			while (i < len && seq[i] != '$') {
				i++;
			}
			if (i >= len) {
				return sList;
			}
			if (i + 2 < len && seq[i + 1] == '(') {
				i += 2; // skip $(
				StringBuffer name = new StringBuffer(64);
				while (i < len && seq[i] != ')') {
					name.append(seq[i++]);
				}

				if (i < len && seq[i] == ')') {
					++i;
					String isolatedName = name.toString();
					sList.put(isolatedName, "");
				} else { // no closing char - syntax error
					return sList;
				}
			} else { // missing opening char
				return sList;
			}
		}
		return sList;
	}

	public void resolveBuiltinVariables() throws Exception {

		trace.trace(4, ">>>  resolveBuiltinVariables");
		if (!builtinVariablesResolved_) {
			int listsSize = 2;
			Vector[] l=new Vector[listsSize];
			l[0] =new Vector(); //TARGET_LIST
			l[1] =new Vector(); //DEPOT_LIST
			String vTARGET_LIST = (String) variables_.get("%TARGET_LIST%");
			
			if (vTARGET_LIST != null) {
				vTARGET_LIST = vTARGET_LIST.trim();

				int atSignIndex= 0;
				  // The ':' test comes first, so an empty value never reaches charAt(0); the file
				  // form needs a leading '@' and a ':' somewhere.
				  if ( ( (atSignIndex = vTARGET_LIST.indexOf(":")) != -1) && (vTARGET_LIST.charAt(0) ==  '@' ) ) {

					  // "@nodeA:/tmp/t.txt" gives host "nodeA" and path "/tmp/t.txt", each
					  // trimmed.
					  String mn = vTARGET_LIST.substring(1, atSignIndex).trim();
				      String path = vTARGET_LIST.substring(atSignIndex + 1).trim();
					String tmp_dir = System.getProperty("user.dir");
					Long now = new Long(System.currentTimeMillis());
					// Builds the local copy's name from the current milliseconds with the first
					// five digits dropped, placed in the working directory.
					String file = "apm" + now.toString().substring(5) + ".tmp";
					File tmp_file = new File(tmp_dir + File.separator + file );
				        trace.trace(4, "mn: "+mn);
				        trace.trace(4, "path : "+path);
				        trace.trace(4, "tmp_dir "+tmp_dir);
				        trace.trace(4, "now "+now);
				        trace.trace(4, "file "+file);
				        trace.trace(4, "tmp_file "+tmp_file);
					Reader reader = null;
					try {
					  trace.trace(4, "Reading file: " + path +"@"+ mn);
					  trace.trace(4, " Writing to : " + tmp_file.getAbsolutePath());
					  TMFUtils.read_file(mn, path, tmp_file.getAbsolutePath() );
					  trace.trace(4, "Got remote file , now reading it");
					
					  // Keys of this table remove duplicate targets; the order of the file is not
					  // kept.
					  Hashtable targetsTmp = new Hashtable(500);
					  reader = new FileReader(tmp_file);
					  APMStreamTokenizer word = new APMStreamTokenizer(reader);
					  // Commas between tokens are skipped; any token that is not a word fails the
					  // whole read, and a leading '@' on a token is stripped.
					  while (word.nextToken() != StreamTokenizer.TT_EOF) {
					    while (word.ttype == ',') { //ignore commas	
					      word.nextToken();
					    }
					    if (word.ttype != StreamTokenizer.TT_WORD)
					      throw new Exception("Invalid file format");
					    if (word.sval.trim().startsWith("@"))
					      targetsTmp.put(word.sval.trim().substring(1), ""); 
					    else
					    targetsTmp.put(word.sval.trim(), "");
					  }
					  // Closed here and again in finally; the second close swallows any exception.
					  reader.close();
					  Enumeration enumTargets = targetsTmp.keys();
					  while (enumTargets.hasMoreElements())
					    l[0].addElement((String)enumTargets.nextElement());
					  trace.trace(4, "targets:"+targetsTmp);
					  
					}
					catch (Throwable t) {
					  // Both Exceptions and Errors are traced and rethrown as they are; the
					  // finally block still deletes the temporary file.
					  trace.printStackTrace(4, "In resolveBuiltInVariables got exception:", t);
					  if (t instanceof Exception)
					    throw (Exception) t;
					  throw (Error) t;
					}
					finally {
					  if (reader != null) {
					    try {
					      reader.close();
					    } catch (Exception e) {
					    }
					  }
					  if (tmp_file != null) tmp_file.delete();
					}
				  }
				else {
				// Splits on commas, spaces and tabs, so "a, b,,c" gives a, b and c; unlike the
				// file form, duplicates are kept.
				StringTokenizer st = new StringTokenizer(vTARGET_LIST, ", \t",
						false);
				while (st.hasMoreElements())
					l[0].addElement((String) st
							.nextToken());
				}
				// Gateway lookup is controlled by the ENGINE_TUNING/retrieve_gateways_info
				// preference, defaulting to true; when skipped, DEPOT_LIST is written empty.
				boolean retrieveGWInfo = Preferences
						.getInstance()
						.getBooleanValue("ENGINE_TUNING",
								"retrieve_gateways_info", true);
				if (retrieveGWInfo) {
					trace.trace(4, "retrieve gateways information");
					Hashtable targetsTable = new Hashtable();
					Hashtable DepotTargetsTable = new Hashtable();

					Engine engine = null;

					Dir aDir = Dir.getDir();
					org.omg.CORBA.ORB orb = Orb.init();
					// One Vector per endpoint-manager region key collects the endpoint labels
					// found in that region.
					Hashtable epMgrHash = TMFUtils.getEpMgrInfo();
					Enumeration regions = epMgrHash.keys();
					while (regions.hasMoreElements()) {
						String regionNub = (String) regions.nextElement();
						targetsTable.put(regionNub, new Vector(250));
					}

					org.omg.CORBA.Object epObjRef = null;
					for (int i = 0; i < (l[0]).size(); i++) {
						String ep_label = (String) l[0].elementAt(i);
						trace.trace(4, "Analyze target "+ep_label);
						// Targets that are not endpoints are skipped here but still appear in
						// TARGET_LIST.
						epObjRef = TMFUtils.isEndpoint(ep_label);
						if (epObjRef != null) {	// ep
							trace.trace(4, "It seems that target "
									+ ep_label + " is an endpoint.");
							String oname_id = null;
							String ep_objname = orb
									.object_to_string(epObjRef);
							// The region key is the part of the stringified object reference
							// before the first '.', matched against the endpoint-manager keys.
							oname_id = ep_objname.substring(0, ep_objname
									.indexOf('.'));
							trace.trace(4,
									"Got endpoint to string: " + ep_objname);
							trace.trace(4,
									"Got endpoint region number: " + oname_id);

							Vector vec = (Vector) targetsTable.get(oname_id);
							vec.addElement(ep_label);
						}
					}

					regions = epMgrHash.keys();
					while (regions.hasMoreElements()) {
						String regionNub = (String) regions.nextElement();
						engine = EpMgrHelper.narrow((org.omg.CORBA.Object) epMgrHash
								.get(regionNub));
						Vector ep_vec = (Vector) targetsTable.get(regionNub);
						// Regions with no targets are skipped, so no endpoint-manager call is made
						// for them.
						if (ep_vec.size() == 0)
							continue;
						trace.trace(2, "ep targets are: "
								+ ep_vec.size());

						String ep_targets[] = new String[ep_vec.size()];
						Hashtable htAlias = new Hashtable(500);
						// A label containing '#' is looked up by the part before the '#'.
						for (int i = 0; i < ep_vec.size(); i++) {
							String alias = (String) ep_vec.elementAt(i);
							String ep_name = alias;
							int hash = alias.indexOf('#');
							if (hash != -1) {
								htAlias.put(alias.substring(0, hash), alias);
								ep_name = alias.substring(0, hash);
							}
							ep_targets[i] = ep_name;
						}

						// Labels are sent in blocks of up to 500: 1200 labels go as 500, 500 and
						// 200.
						int pos = 0, block = 500;
						int num_ep = ep_vec.size();
						trace.trace(4,
								"Starting getting ep info:");
						while (num_ep > 0) {
							boolean not_found = false;
							String ep_block[] = null;
							int ep_block_size = block;
							if (num_ep < block)
								ep_block_size = num_ep;
							ep_block = new String[ep_block_size];

							// Copies the next ep_block_size labels starting at pos, which only
							// advances after a successful call or a skipped label.
							System.arraycopy(ep_targets, pos, ep_block, 0,
									ep_block_size);

							EndpointCacheItemListHolder out_value_holder = new EndpointCacheItemListHolder();
							try {
								trace.trace(4,
										"Getting ep info from EndpointManager for "
												+ ep_block_size + " targets...");
								engine.get_endpoints_by_label(ep_block,
										out_value_holder);
								trace.trace(4,
										"Got endpoints by label.");
								pos += ep_block_size;
								num_ep -= ep_block_size;
							} catch (Exception e) {

								// On ExNotFound for a multi-label block, block drops to 1 and the
								// same position is retried, so labels then go one at a time. When
								// a single label is not found, AMN0087 is logged, that label is
								// skipped and block returns to 500. Any other failure logs AMN0120
								// and is rethrown.
								if (e.toString().indexOf(
										"SysAdminException::ExNotFound") != -1) {
									not_found = true;
									if (ep_block_size != 1) {
										trace.trace(3,
												"Endpoint not found in block ("
														+ ep_block_size
														+ " endpoints), "
														+ "looking one-by-one");
										block = 1;
										continue;
									} else {
										trace.trace(3,
												"Endpoint not found in block: "
														+ ep_block[0]);
										Object[] logOb = new Object[1];
										logOb[0] = getName() + ": "
												+ ep_block[0];
										log.log("AMN0087", logOb);
										pos++;
										num_ep--;
										block = 500;
									}
								} else {
									trace.trace(2,
											"Unable to get endpoints by label: "
													+ e);
									Object[] logOb = new Object[1];
									logOb[0] = getName();
									log.log("AMN0120", logOb);
									throw e;
								}
							}

							// The gateway-to-host table is fetched again for every block.
							Hashtable AllGatewamesMntTable = TMFUtils
									.getGatewayAsMnList();

							int out_value_length = 0;
							// A skipped label still makes one pass that adds "-----" to the depot
							// list.
							if (not_found)
								out_value_length = 1;
							else
								out_value_length = out_value_holder.value.length;

							trace.trace(4,
									"out_value_length="
											+ out_value_length);
							for (int j = 0; j < out_value_length; j++) {

								String gateway_obj_name = null;
								String hostLabel = null;
								if (!not_found) {
									gateway_obj_name = orb
											.object_to_string(out_value_holder.value[j].data.last_gateway);
									// The gateway key is the stringified reference up to its last
									// '.'; gateways missing from the table add nothing.
									gateway_obj_name = gateway_obj_name
											.substring(
													0,
													gateway_obj_name
															.lastIndexOf('.'));
									hostLabel = (String) AllGatewamesMntTable
											.get(gateway_obj_name);
								} else
									hostLabel = "-----";

								if (hostLabel != null) {
									trace.trace(4,
											"Adding gateway '" + hostLabel
													+ "' to the depot list");
									// Hashtable keys keep each depot once, however many endpoints
									// share it.
									DepotTargetsTable.put(hostLabel, "");
								}
							}
						}
					}

					Enumeration enum1 = DepotTargetsTable.keys();
					while (enum1.hasMoreElements())
						(l[1]).addElement((String) enum1.nextElement());
					trace.trace(4, "Distict depots are: "
							+ DepotTargetsTable.size());
				} else
					trace.trace(4, "skip gateways information");

				// Targets are joined with ',' and no spaces, in list order.
				Enumeration targets = l[0].elements();
				StringBuffer buff = new StringBuffer();
				boolean first = true;
				while (targets.hasMoreElements()) {
					String s = (String) targets.nextElement();
					if (!first)
						buff.append(',');
					buff.append(s);
					first = false;
				}
				variables_.put("TARGET_LIST", buff.toString());

				Enumeration depots = l[1].elements();
				buff = new StringBuffer();
				first = true;
				while (depots.hasMoreElements()) {
					String s = (String) depots.nextElement();
					if (!first)
						buff.append(',');
					buff.append(s);
					first = false;
				}
				variables_.put("DEPOT_LIST", buff.toString());
			}
			// Reached also when %TARGET_LIST% is missing, so later calls do nothing.
			builtinVariablesResolved_ = true;
		}
		trace.trace(4, ">>> Done");
	}

	/**
	 * Exact, case-sensitive match on the two names that resolveBuiltinVariables writes.
	 */
	public static boolean isBuiltinVariable(String s) {
		return s.equals("TARGET_LIST") || s.equals("DEPOT_LIST");

	}

	/*************************
	 * Private methods.
	 *************************/

	private String getNewID() {
		// Concatenates the millisecond time and up to six characters of hashCode(); a hash of
		// -123456789 contributes "-12345".
		Long now = new Long(System.currentTimeMillis());
		String hashcode = new Integer(hashCode()).toString();
		return (now.toString() + hashcode.substring(0, Math.min(hashcode
				.length(), MAX_HASHCODE_LEN)));
	}

	//Filed to identify field which were modified, b stands for boolean
	public boolean isCancelCutoffModified(){
		return bCancelAtCutoff;
	}

	public boolean isMailAddressModified(){
		return bMail;
	}
	
	public boolean isNameModified(){
		return bName;
	}

	public boolean isPriorityModified(){
		return bPriority;
	}
	
	public boolean isPostNoticeModified(){
		return bPostNotice;
	}
	
	public boolean isStopPlanOnErrorModified(){
		return bStopPlanOnError;
	}
	
	public boolean isSubmitPausedModified(){
		return bSubmitPaused;
	}
	
	public boolean isStopOnOverlapModified(){
		// Delegates to the FrequencyInformation; a plan with none reports false.
		if (getFreqInfo() != null)
			return getFreqInfo().isStopOnOverlapModified();
		else
			return false;
	}
	
	public boolean isStopRecOnErrorLevelModified(){
		if (getFreqInfo() != null)
			return getFreqInfo().isStopRecOnErrorModified();
		else
			return false;
	}
	
	/**
	 * Delegates to the FrequencyInformation; false when there is none.
	 */
	public boolean isTargetResolutionModified(){
		if (getFreqInfo() != null)
			return getFreqInfo().isTargetResolModified();
		else
			return false;
	}

	/**
	 * Delegates to the FrequencyInformation; false when there is none.
	 */
	public boolean isExpirationDateModified(){
		if (getFreqInfo() != null)
			return getFreqInfo().isExpirDateModified();
		else
			return false;
	}
	
	public boolean isRelativeExpirationDateModified(){
		if (getFreqInfo() != null)
			return getFreqInfo().isRelativeExpirDateModified();
		else
			return false;
	}

	
	public boolean isStartNotBeforeModified(){
		return bStartNotBefore;
	}

	public boolean isRCompleteNotAfterModified(){
		return bRCompleteNotAfter;
	}
	
	public boolean isACompleteNotAfterModified(){
		return bACompleteNotAfter;
	}
	
	public boolean isANotifyDateModified(){
		return bANotifyDate;
	}
	
	public boolean isRNotifyDateModified(){
		return bRNotifyDate;
	}
	
	public boolean isAddedVariable(){
		return bAddVariable;
	}

	/**
	 * The activity's own type wins unless it is UNKNOWN, in which case the plan's type is used; a
	 * null argument gives UNKNOWN.
	 */
	public static final int getActivityTargetResourceType(
			ActivityPlan activityPlan, Activity activity) {
		int activityTargetType = TargetsSpecs.UNKNOWN;
		if (activity == null || activityPlan == null)
			return activityTargetType;

		if (activity.getTargetResourceType() != TargetsSpecs.UNKNOWN)
			activityTargetType = activity.getTargetResourceType();
		else
			activityTargetType = activityPlan.getTargetResourceType();
		return activityTargetType;
	}

	public boolean isRecInfoModified() {
		return bRecInfo;
	}

	/**
	 * Created lazily so callers always get a non-null cache.
	 */
	public TargetCache getTargetCache() {

		if (targetCache_ == null)
			targetCache_ = new TargetCache();
	
		return targetCache_;
	}

	public void setTargetCache(TargetCache targetCache) {

		targetCache_ = targetCache;
	}
	
	/**
	 * Get indicator that says whether the activity conditions should be
	 * pre-evaluated on the APM level or not.
	 * 
	 * @return <code>true</code> if the condition should be pre-evaluated,
	 *         otherwise returns <code>false</code>.
	 */
	public boolean preEvaluateConditions() {
	  // A missing variable gives null, which none of the accepted spellings match, so the result
	  // is false.
	  String value = (String)variables_.get(PRE_EVAL_CONDITIONS_VAR);
	  return ("true".equalsIgnoreCase(value) || "y".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value));
	}

    /**
     * Set or clear the variable to pre-evaluate activities before scheduling.
     * When this variable is set to <code>true</code>, <code>y</code> or
     * <code>yes</code> in case-insensitive way an action then the conditions of
     * the activities are evaluated on the Activity Planner level and not on the
     * AMN level.
     * 
     * @param value
     *            - <code>true</code>, <code>y</code> or <code>yes</code>
     *            in case-insensitive way to enable pre-evaluation.
     */
    public void setPreEvaluateConditions(String value) {
      // Accepted spellings are stored as "true", so "YES" is kept as "true"; any other value,
      // including null, removes the variable.
      if ("true".equalsIgnoreCase(value) || "y".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value)) {
        variables_.put(PRE_EVAL_CONDITIONS_VAR, "true");
      } else {
        variables_.remove(PRE_EVAL_CONDITIONS_VAR);
      }
    }

	/**
	 * Set the variable to pre-evaluate activities before scheduling.
	 * 
	 * @param value
	 *            The value of the variable (<code>true</code> or
	 *            <code>false</code>
	 */
	public void setPreEvaluateConditions(boolean value) {

		// Stores "true" rather than the boolean so preEvaluateConditions reads it like the string
		// form.
		if (value) {
			variables_.put(PRE_EVAL_CONDITIONS_VAR, "true");
		} else {
			variables_.remove(PRE_EVAL_CONDITIONS_VAR);
		}
	}

    
	//actions modifications flags
	private boolean bName = false;
	/**
	 * Raised by the setters and cleared together only by getFreqInfo(true).
	 */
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
	private boolean  bRecInfo   = false;
	private boolean bTargetResolution = false;
	private boolean bAddVariable = false;
	private boolean  bSubmitPaused = false;
	

	/**
	 * Read through getOverride/getSubmit and rendered as "y"/"n" by overrideStr and submitStr.
	 */
	private boolean override_ = false;	//for submission ;
	private boolean submit_ = false;	//for submission ;
	
	/**
	 * These strings are what the ...Str methods return.
	 */
	public static String YES = "y";
	public static String NO = "n";
	public static String ERROR = "error";
	public static String FATAL = "fatal";
	public static String WARNING = "warning";
	public static String IGNORE = "ignore";
	public static String HIGH = "high";
	public static String LOW = "low";
	public static String NORMAL = "normal";

	/**
	 * An empty string is reported by getCredentials as null.
	 */
	protected String credentials_;
	
	private TargetCache targetCache_ = null;
	
	private static Trace trace = new Trace("ActivityPlan");
	/**
	 * Used by resolveBuiltinVariables to log AMN0087 for a skipped endpoint and AMN0120 for a
	 * failed lookup.
	 */
	private Logger log = Logger.getInstance();
}
