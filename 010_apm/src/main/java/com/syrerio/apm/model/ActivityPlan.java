package com.syrerio.apm.model;

import com.syrerio.apm.util.APMStreamTokenizer;
import com.syrerio.apm.util.IntegerKey;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.TMFUtils;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.TMF_LCF.EndpointCacheItemListHolder;
import com.syrerio.framework.TMF_LCF.Engine;
import com.syrerio.framework.TMF_LCF.EpMgrHelper;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.tas.Dir;

import java.io.File;
import java.io.FileReader;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

public class ActivityPlan extends SchedulableAction
{
	public static final String bin_copyright =
	"\n\nLicensed Materials - Property of Examplesoft \n" +
	"5698-SWD \n"+
	"(C)Copyright Examplesoft 2000, 2002 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

    public static final String TEMPLATE = "T";
    public static final String EDITING = "E";
    public static final String SUBMITTED = "S";
    private static final int MAX_HASHCODE_LEN = 6;

    private String planID_;			// Plan ID
    // Note: A Plan's ID is generated as follows:
    //   ID = system time (millis from 1.1.1970) + up to 6 digits of the hash code of the Plan object

    // scheduling
    //   activity plan specific properties (also used as defaults)
    protected boolean submittedPaused_;			// true if the producer creates paused instances
    protected String type_;
    protected int stopPlanOnErrorLevel_;		// The minimum activity error level that causes the entire plan to stop
    protected boolean cancelAtCutoff_;			// Cancel plan instance after cutoff period
    protected int priority_;
    protected FrequencyInformation freqInfo_;
    protected String mailAddress_;
    protected boolean postNotice_;
    protected int terminationActivity_;

     // activities
    protected Hashtable activities_;
    protected Hashtable activitiesById_;

    protected TargetsSpecs targetsSpecs_;		// The plan targets specifications
    protected String targetsComp_;		// The targets expr comp. function

	// "hard" constraints (must be satisfied)
	protected Date startNotBefore_;
	protected Date completeNotAfter_;
	protected String relativeCompleteNotAfter_;

    // variables (built-in and user-defined)
    protected Hashtable variables_;				// Variable names to values

    protected boolean builtinVariablesResolved_;	// A flag indicating whether built-in variables are resolved

    // credentials
    protected String credentials_;

	protected boolean bNew_;

	/**
	 * This constructor creates a new plan with a generated ID. bNew_ stays true, so rename keeps
	 * the ID.
	 */
	public ActivityPlan()
	{
		// Generate new Plan ID
		planID_ = getNewID();

		// Initialize values (Defaults)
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
	 * Use this constructor for a plan that already has an ID. bNew_ is false, so rename gives it a
	 * new ID.
	 */
	public ActivityPlan(String planID_)
	{
		// Use given Plan ID
		this.planID_ = planID_;

		// Initialize values (Defaults)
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

	public boolean rename(String newName)
	{
		return rename(newName, null);
	}

	// Rename the plan - generate a new plan ID
	// If planID != null then setting plan ID
	public boolean rename(String newName, String planID)
	{
		// identify if you have changed the name the plan.
		if (newName.equals(name_)) {
			return false;
		}
       	if (!bNew_)
       	{
   			name_ = newName;
       		if (planID != null) {
       			planID_ = planID;
       		} else {
   				planID_ = getNewID();
       		}

       		// propagate the new plan ID to all activities
       		Enumeration en = getActivities();
       		while (en.hasMoreElements()) {
       			Activity a = (Activity)en.nextElement();
       			a.setPlanID(planID_);
       		}
       	}else{
       		name_ = newName;
       	}
       // identify if you have changed the name the plan.
       bName = true;
       return true;
	}


	public void renameActivity(String newName, Activity activity) {

		String oldName = activity.getName();

		// identify if you really want to change the name
		if (newName.equals(oldName)) {
			return;
		}

		// check that you are not replacing an activity in the hash table.
		// if it happens do not perform the renaming.
		Activity otherAct = (Activity)activities_.get(oldName);
		// The table entry under the old name must be this exact object. Otherwise nothing is
		// renamed.
		if (otherAct != activity) {
			return;
		}

		Activity act = (Activity)activities_.get(oldName);
		// If found update the name in the hash table and
		// the activity itself.
		// The renaming will be marked on saving the plan automatically.
		if (act != null) {
			activities_.remove(oldName);
			act.setName(newName);
			activities_.put(newName, act);
			activitiesById_.put(new Integer(act.getActivityID()), newName);
		}
	}

	
    /**
    *
    * @return a String representation of the relative deadline.
    */
   public String getRelativeCompleteNotAfter()
   {
       return relativeCompleteNotAfter_;
   }


   public void setRelativeCompleteNotAfter(String relativeCompleteNotAfter)
   {
       this.relativeCompleteNotAfter_ = relativeCompleteNotAfter;
       // The relative and absolute deadlines exclude each other. Setting one clears the other.
       completeNotAfter_ = null;
       bRCompleteNotAfter = true;
   }   
     
	public void setCredentials(String s)
	{
		credentials_ = s;
	}

	public String getCredentials()
	{
		// An empty string counts as no credentials.
		if ((credentials_ == null) || (credentials_.equals(""))) {
			return null;
		} else
		return credentials_;
	}

	public void setNew(boolean bNew)
	{
		bNew_ = bNew;
	}

	public boolean isRecursive()
	{
		if (freqInfo_ == null) return false;

		return (freqInfo_.getRecursionType() != 0);
	}

    public String getPlanID()
    {
      return this.planID_;
    }

    public void setPlanID(String planID)
    {
      this.planID_ = planID;
    }

	public boolean isSubmittedPaused()
	{
		return submittedPaused_;
	}

	public void setSubmittedPaused(boolean submittedPaused)
	{
		bSubmitPaused = true;
		this.submittedPaused_ = submittedPaused;
	}
	
	public String SubmittedPausedStr(){
		if (isSubmittedPaused()) return YES;
		return NO;
	}

	public Date getStartNotBefore()
	{
		return this.startNotBefore_;
	}

	public void setStartNotBefore(Date startNotBefore)
	{
		bStartNotBefore = true;
		this.startNotBefore_ = startNotBefore;
	}

	public Date getAbsoluteCompleteNotAfter()
	{
		return this.completeNotAfter_;
	}	

    /**
     * Get complete deadline.
     * If a relative deadline ("hours:minutes") is set, it is added to the given time;
     * otherwise the absolute deadline is returned.
     * @param aLocalTime the time the relative deadline is counted from
     * @return complete deadline, or null if the time is null or the relative deadline can't be parsed
     */
	public Date getCompleteNotAfter(Date aLocalTime) 
	{
		if (relativeCompleteNotAfter_ == null || relativeCompleteNotAfter_.trim().equals("")) {
			return this.completeNotAfter_;
		}
		
		int colon = relativeCompleteNotAfter_.indexOf(':');
		if (colon == -1) {
			return this.completeNotAfter_;
		}
		
		if (aLocalTime == null) {
			return null;
		}
		// else calculate the deadline
		int hour = 0;
		int min = 0;
		Calendar cal = Calendar.getInstance();
		cal.setTime(aLocalTime);
		try {
			hour = Integer.parseInt(relativeCompleteNotAfter_.substring(0, colon));
			min = Integer.parseInt(relativeCompleteNotAfter_.substring(colon+1));
		} catch (Exception e) {
			return null;
		}
		cal.add(Calendar.HOUR, hour);
		cal.add(Calendar.MINUTE, min);
		
		return cal.getTime();
	
	}
	public void setAbsoluteCompleteNotAfter(Date completeNotAfter)
	{
		this.completeNotAfter_ = completeNotAfter;
        // Clears the relative deadline so getCompleteNotAfter returns this absolute date.
        this.relativeCompleteNotAfter_ = null;
        bACompleteNotAfter = true;
	}

	public int getStopPlanOnErrorLevel()
	{
		return stopPlanOnErrorLevel_;
	}

	public String getStopPlanOnErrorLevelstr()
	{		
		// Error levels map as 1 warning, 2 error and 3 fatal. Anything else, including the default
		// -1, reads as ignore.
		if (getStopPlanOnErrorLevel() == 2){
			return ERROR;
		} else if (getStopPlanOnErrorLevel() == 3){
			return FATAL;
		} else if (getStopPlanOnErrorLevel() == 1) {
			return WARNING;
		} else return IGNORE;
	}
	
	public void setStopPlanOnErrorLevel(int stopPlanOnErrorLevel)
	{
	    this.stopPlanOnErrorLevel_ = stopPlanOnErrorLevel;
	    bStopPlanOnError = true;
	}

	public boolean cancelAtCutoff()
	{
		return cancelAtCutoff_;
	}
	
	
	public String cancelAtCutoffStr(){
		if (cancelAtCutoff()) return YES;
			return NO;
	}
	
	public String overrideStr(){
		if (getOverride()) return YES;
		return NO;
	}
	
	public String submitStr(){
		if (getSubmit()) return YES;
		return NO;
	}
	

	public void setCancelAtCutoff(boolean cancelAtCutoff)
	{
		this.cancelAtCutoff_ = cancelAtCutoff;
		bCancelAtCutoff = true;
	}

	public int getPriority()
	{
		return priority_;
	}
	
	public boolean getSubmit()
	{
		return submit_;
	}
	
	public boolean getOverride()
	{
		return override_;
	}
	
	public String getPriorityStr()
	{	
		// Priorities map as 10 low and 30 high. Anything else reads as normal, and the default is
		// 20.
		if (getPriority() == 10){
			return LOW;
		} else if (getPriority() == 30){
			return HIGH;
		} else 
			return NORMAL;
	}

	public void setPriority(int priority) throws IllegalArgumentException
	{
		// Only 10, 20 and 30 are accepted, which matches getPriorityStr.
		if (priority != 10 && priority != 20 && priority != 30)
			throw new IllegalArgumentException("Invalid priority");
		this.priority_ = priority;
		bPriority = true;
	}

	public FrequencyInformation getFreqInfo()
	{
		return this.freqInfo_;
	}
	
	
	public void setSubmit(boolean submit)
	{
		this.submit_ = submit;
	}
	
	public void setOverride(boolean override)
	{
		this.override_ = override;
	}

	public void setFreqInfo(FrequencyInformation frequencyInfo)
	{
		freqInfo_ = frequencyInfo;
	
		// bRecInfo is set only for recursion types 0 to 4 or for null. Any other type leaves the
		// flag as it was.
		if (frequencyInfo != null) {
			if (frequencyInfo.getRecursionType() == 1 ||
					frequencyInfo.getRecursionType() == 2 ||
					frequencyInfo.getRecursionType() == 4 ||
					frequencyInfo.getRecursionType() == 3 ||
					frequencyInfo.getRecursionType() == 0)
					bRecInfo = true;
		} else {
			bRecInfo = true;
		}
	}

	public String getMailAddress()
	{
		return this.mailAddress_;
	}

    public void setMailAddress(String mailAddress)
    {
        this.mailAddress_ = mailAddress;
        bMail = true;
    }

	public boolean postNotice()
    {
      return this.postNotice_;
    }
	
	public String postNoticeStr()
    {
	  if (postNotice()) return YES;
	  return NO;
    }

   public void setPostNotice(boolean post)
   {
     this.postNotice_ = post;
     bPostNotice = true;
   }

	public int getTerminationActivity()
	{
		return terminationActivity_;
	}

    public void setTerminationActivity(int terminationActivity)
    {
      terminationActivity_ = terminationActivity;
    }

	public String getType() {
		return type_;
	}

	public void setType(String type) throws IllegalArgumentException {
		if (type.compareTo(SUBMITTED) != 0 && type.compareTo(TEMPLATE) != 0
				&& type.compareTo(EDITING) != 0) {
			throw new IllegalArgumentException("Invalid plan type.");
		} else {
			this.type_ = type;
		}
	}

	public void setBuiltinVariablesResolved(boolean builtinVariablesResolved)
	{
		builtinVariablesResolved_ = builtinVariablesResolved;
	}

	/**
	 * This mapping must stay in step with getResourceTypeFromInt. An unknown or null name gives
	 * -1.
	 */
	public static int getResourceTypeFromString(String sTargetsResourceType) {
		if( sTargetsResourceType == null)
			return -1;

		if (sTargetsResourceType.equalsIgnoreCase("endpoint"))
			return 1;
		else if (sTargetsResourceType.equalsIgnoreCase("managed_node"))
			return 2;
		else if (sTargetsResourceType.equalsIgnoreCase("device"))
			return 3;
		else if (sTargetsResourceType.equalsIgnoreCase("xdevice"))
			return 4;
		else if (sTargetsResourceType.equalsIgnoreCase("user"))
			return 5;
		else if (sTargetsResourceType.equalsIgnoreCase("xuser"))
			return 6;
		else
			return -1;
	}

	public static String getResourceTypeFromInt(int i) {
		switch (i) {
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
		default :
			return null;
		}
	}

	public void setTargetResourceType(String sTargetResourceType) {
		if (targetsSpecs_ == null)
			targetsSpecs_ = new TargetsSpecs();

		targetsSpecs_.setTargetResourceType(getResourceTypeFromString(sTargetResourceType));
	}

	public void setTargetResourceType(int iTargetResourceType) {
		if (targetsSpecs_ == null)
			targetsSpecs_ = new TargetsSpecs();

		targetsSpecs_.setTargetResourceType(iTargetResourceType);
	}

	public int getTargetResourceType() {
		if (targetsSpecs_ != null)
			return targetsSpecs_.getTargetResourceType();
		else
			return -1;
	}

	/**
	 * Plan-wide target specs take precedence. Otherwise the type of the activity with this ID is
	 * used, or -1 if there is none.
	 */
	public int getTargetResourceTypeForActivity(int activityID) {
		if (targetsSpecs_ != null)
			return targetsSpecs_.getTargetResourceType();

		// Activity may have different resource type.
		Enumeration e = getActivities();
		while (e.hasMoreElements()) {
			Activity a = (Activity)e.nextElement();
			if (a.getActivityID() == activityID)
				return a.getTargetResourceType();
		}

		return -1;
	}

	public Vector getTargets()
	{
		// targetsSpecs_ must be set before this is called.
		return targetsSpecs_.resolve(this);
	}

	public TargetsSpecs getTargetsSpecs()
	{
		return targetsSpecs_;
	}

	public void setTargetsSpecs(TargetsSpecs targetsSpecs)
	{
		targetsSpecs_ = targetsSpecs;
	}

	public void addSingleTargetsSpec(SingleTargetsSpec specs, char op)
	{
		if (targetsSpecs_ == null)
			targetsSpecs_ = new TargetsSpecs();
		targetsSpecs_.addSingleTargetsSpec(specs, op);
	}

	public String getTargetsComputation()
	{
		return targetsComp_;
	}

	/**
	 * With no plan-wide specs, the activity's own computation applies. "p" is the default, the
	 * same one the constructors use.
	 */
	public String getTargetsComputationForActivity(int activityID) {
		if( targetsSpecs_ != null)
			return targetsComp_;

		// Activity may have different targets computation
		Enumeration e = getActivities();
		while (e.hasMoreElements()) {
			Activity a = (Activity)e.nextElement();
			if (a.getActivityID() == activityID)
				return a.getTargetsComputation();
		}

		return "p";
	}

	public void setTargetsComputation(String targetsComputation)
	{
		targetsComp_ = targetsComputation;
	}

	/**
	 * Callers enumerate a snapshot, so they can add or remove activities while looping.
	 * getActivitiesTable returns the live table.
	 */
	public Enumeration getActivities()
	{
		// enumerate a copy, so later changes to the table don't affect the enumeration
		return ((Hashtable)activities_.clone()).elements();
	}
	
	public Hashtable getActivitiesTable()
	{
		return activities_;
	}

    /**
     * returns a vector of Id (String) - that are contained in this activity plan.
     */
    public Vector getActivitiesID()
    {
    	Vector v = new Vector();
    	Enumeration act_enum = getActivitiesTable().elements();
    	int i = 0;
    	while (act_enum.hasMoreElements()) {
    		Activity a = (Activity)act_enum.nextElement();
    		v.addElement(Integer.toString(a.getActivityID()));
    	}
    	return v;
    }
    
	public Vector getActivitiesVector()
	{
		Vector ret = new Vector();
		Enumeration act_enum = this.getActivities();
		while (act_enum.hasMoreElements()) {
			Activity act = (Activity)act_enum.nextElement();
			ret.addElement(act);
		}
		return ret;
	}
	
	/**
	 * Ordered by activity ID. Two activities with the same ID keep only the later one.
	 */
	public Enumeration getSortedActivities() {
		
		TreeMap t = new TreeMap();
		Enumeration en = activities_.elements();
		while (en.hasMoreElements()) {
			Activity a = (Activity)en.nextElement();
			t.put(new IntegerKey(a.getActivityID()), a);
		}
		
		Iterator it = t.values().iterator();
		Vector v = new Vector();
		while (it.hasNext()){
			v.addElement((Activity)it.next());
		}
		
	    return v.elements(); 
	}

	public int getActivitiesNum()
	{
		return activities_.size();
	}
	
	public String getActivityNameById(int aId){
		return (String)(activitiesById_.get(new Integer(aId)));
	}
	
    public Hashtable getActivityNamesById() {
        return activitiesById_;
    }

    public void setActivityNamesById(Hashtable activitiesById) {
        this.activitiesById_ = activitiesById;
    }

    /**
     * Adding a name already present replaces that activity. Both the name table and the ID table
     * are updated.
     */
    public void addActivity(Activity ac)
	{
		activities_.put(ac.getName(), ac);
		activitiesById_.put(new Integer(ac.getActivityID()), ac.getName());
	}

	/*
	 * The method removes an activity given its name.
	 */
	public void removeActivity(String name)
	{
		Activity ac = (Activity)(activities_.get(name));
		Integer activityID = new Integer(ac.getActivityID());
		activities_.remove(name);
		activitiesById_.remove(activityID);
		
		if (terminationActivity_ == activityID.intValue()){
			terminationActivity_ = -1;
		}
	}

	public boolean containsActivity(String name)
	{
		return activities_.containsKey(name);
	}

	public Activity getActivity(String name)
	{
		return (Activity)(activities_.get(name));
	}

	/**
	 * Integer.MAX_VALUE is ignored, so IDs 1, 3 and MAX_VALUE give 3. An empty plan gives 0.
	 */
	public int getMaxActivityID()
	{
		Enumeration e = getActivities();
		int max = 0;
		while (e.hasMoreElements()) {
			Activity ac = (Activity)(e.nextElement());
			if ((ac.getActivityID() > max) && (ac.getActivityID() != Integer.MAX_VALUE)) {
				max = ac.getActivityID();
			}
		}

		return max;
	}

	public Hashtable getVariables()
	{
		return variables_;
	}

	public void setVariables(Hashtable variables)
	{
		variables_ = variables;
	}

	public void addVariable(String name, String value)
	{
		variables_.put(name, value);
		bAddVariable = true;
	}

    /*
     * @param text a text to substitute variables in
     * @param layer the layer of variables. 0 first. max is 5.
     */
    public String substituteVariables(String text, int layer, Hashtable givenVariables) throws Exception 
    {
    	return substituteVariables(text, layer, givenVariables, false);
    }
    
    /**
     * Expands $(name) references and turns $$ into a single $. Values come from givenVariables
     * first, then from the plan's own variables. A name found in neither is dropped from the
     * output. A value is expanded again while layer is below 4, so cyclic definitions stop instead
     * of recursing forever. A value reached at layer 4 is copied as is.
     */
    public String substituteVariables(String text, int layer, Hashtable givenVariables, boolean resolveBuiltin) throws Exception 
    {
    	if (resolveBuiltin) {
    		resolveBuiltinVariables();
    	}
    	char[] charArray = text.toCharArray();
    	String origText = text;
    	StringBuffer ret = new StringBuffer(128);
        int pos = 0;
        int data_len = charArray.length;
        String res;

        while (pos < data_len) {
        	// if dost not have $ sign - copy the input to the out string and forward.
	        while (pos < data_len && charArray[pos] != '$') {
	            ret.append(charArray[pos++]);
	        }
	        if (pos >= data_len) {
	            return ret.toString();
	        }

	        // $ not followed by ( or another $, or too few chars left
	        // for a variable - copy the $ as is.
	        if (pos + 1 >= data_len || (charArray[pos + 1] != '$' && (pos + 2 >= data_len || charArray[pos + 1] != '('))) {
	            ret.append(charArray[pos++]);
	            continue;
	        }

	        if (pos + 1 < data_len && charArray[pos] == '$' && charArray[pos + 1] == '$') {
	            ret.append('$');
	            pos += 2;
	            continue;
	        }

	        // forward to first char inside the brackets.
	        pos += 2;

	        // read text inside brackets.
	        StringBuffer varName = new StringBuffer(64);
	        while (pos < data_len && charArray[pos] != ')') {
	            varName.append(charArray[pos++]);
	        }
			// if next is ')' - the we got a variable name.
	        if (pos < data_len && charArray[pos] == ')') {
	            pos++;
	        } else {
	            return origText;
	        }

			// if we encountered a built in variable and it was not resolved -
			// then copy it to the output text.
	        if (isBuiltinVariable(varName.toString()) && !resolveBuiltin) {
				ret.append("$(").append(varName.toString()).append(')');
	    		continue;
	    	} else {
				res = null;
				if (givenVariables != null) {
					res = (String)givenVariables.get(varName.toString());
				}
				if (res != null) {
					text = res;
				} else {
					text = (String)variables_.get(varName.toString());
				}
				if (text != null) {
		            // Starting at layer 0, a chain A -> B -> C -> D has each value expanded. D's
		            // value is expanded at layer 4, and any variable it names is inserted raw.
		            if (layer < 4) {
		                ret.append(substituteVariables(text, layer + 1, givenVariables));
		            } else {
		                ret.append(text);
		            }
		        }
	    	}
        	
        } // end while
        return ret.toString();
    }
    
	/**
	 * This method extract the list of variables from a given text.
	 * 
	 * Functionality:
	 * if $(var_name) found the var_name is returned.
	 * a $ not followed by ( is treated as a normal char.
	 * (no error returned).
	 * 
	 * @param text
	 * @return table whose keys are the variable names
	 */
    public Hashtable getVariableList(String text)
    {
		char[] charArray = text.toCharArray();
	    int pos = 0;
	    int data_len = charArray.length;
		Hashtable varVect = new Hashtable();
		
		// searching $ sign followed by char "("
	    while (pos < data_len) {
	       	// skip to the next $ sign.
		        while (pos < data_len && charArray[pos] != '$') {
		            pos++;
		        }
		        if (pos >= data_len) {
		            return varVect;
		        }
	
		        // $ not followed by (, or too few chars left for a variable - skip it.
		        if (pos + 2 >= data_len || (charArray[pos + 1] != '(')) {
		            pos++;
		            continue;
		        }
   
		        // forward to first char inside the brackets.
		        pos += 2;
	
		        // read text inside brackets.
		        StringBuffer token = new StringBuffer(64);
		        while (pos < data_len && charArray[pos] != ')') {
		            token.append(charArray[pos++]);
		        }
				// if next is ')' - the we got a variable name.
		        if (pos < data_len && charArray[pos] == ')') {
		            pos++;
		        } else {
		            return varVect;
		        }
		        
		        varVect.put(token.toString(), "");
	    }
	    return varVect;
    }

    /*
     * This method resolves the built in variables TARGET_LIST and DEPOT_LIST
     * from the targets given in the %TARGET_LIST% variable (a list of targets,
     * or "@machine:file" naming a remote file that lists the targets).
     */
    public void resolveBuiltinVariables() throws Exception
    {
        final String targetListVariable = "%TARGET_LIST%";
    	
    	trace.trace(4, ">>>  resolveBuiltinVariables");
    	
    	// Nothing to do if already resolved
        if (builtinVariablesResolved_) {
        	trace.trace(4, ">>> Done");
        	return;
        }
        
    	Vector [] outVectors = new Vector[2];
    	outVectors[0] = new Vector();
    	outVectors[1] = new Vector();
    	String currTargets = null;
    	String val = (String)variables_.get(targetListVariable);
    	if (val !=null) {
    		currTargets = val;
    		currTargets = currTargets.trim();
	    	int atIndex = 0;
	    	// A value that starts with '@' and contains ':' names a remote file as @machine:file.
	    	// Anything else is a list of targets separated by commas, spaces or tabs.
	    	if (((atIndex = currTargets.indexOf(":")) == -1) || (currTargets.charAt(0) != '@')) {
	    		StringTokenizer st = new StringTokenizer(currTargets, ", \t", false);
	    		while (st.hasMoreElements()) {
	    			outVectors[0].addElement(st.nextToken());
	    		}
	    	} else {
	    		String machine = currTargets.substring(1, atIndex).trim();
	    		String file = currTargets.substring(atIndex +1).trim();
	    		String tmpFileLoc = System.getProperty("user.dir");
	    		java.lang.Long l = new java.lang.Long(System.currentTimeMillis());
	    		// The temp name keeps the clock digits after the first five. For example, a
	    		// 13-digit millisecond value leaves 8 digits.
	    		String tmpFileName = "apm" + l.toString().substring(5) + ".tmp";
	    		File tmpFile = new File(tmpFileLoc+File.separator+tmpFileName);
	    		FileReader fr = null;
	    		try {
	    			trace.trace(4, "Reading file: "+file+"@"+machine );
	    			trace.trace(4, " Writing to : "+tmpFile.getAbsolutePath());
	    			TMFUtils.read_file( machine, file, tmpFile.getAbsolutePath() );
	    			
	    			trace.trace(4, "Got remote file , now reading it");
	    			Hashtable targets = new Hashtable(500);
	    			fr = new FileReader(tmpFile);
	    			APMStreamTokenizer st_lines = new APMStreamTokenizer( fr );
	    			// Commas between entries are skipped. Any token that is not a word aborts the
	    			// whole file. A leading '@' on an entry is removed. Duplicates collapse in the
	    			// table, and the file's order is not kept.
	    			while (st_lines.nextToken() != APMStreamTokenizer.TT_EOF) {
	    				while (st_lines.ttype == ',') {
	    					st_lines.nextToken();
	    				}
	    				if (st_lines.ttype != APMStreamTokenizer.TT_WORD)
	    					throw new Exception("Invalid file format");
	
	    				if (st_lines.sval.trim().startsWith("@"))
	    					targets.put(st_lines.sval.trim().substring(1), "");
	    				else
	    					targets.put(st_lines.sval.trim(), "");
	    			}
	    			fr.close();
	    			
	    			// report the targets
	    			Enumeration targets_enum = targets.keys();
	    			while (targets_enum.hasMoreElements()) {
	    				String target = (String)targets_enum.nextElement(); 
	    				outVectors[0].addElement(target);
	    			}
	    			
	    			trace.trace(4, "targets:"+targets);
	    		} 
	    		catch (Throwable e) 
	    		{
	    			trace.trace(4, "EXCEPTION:"+e );
	    			if (e instanceof Exception) throw (Exception) e;
	    			throw (Error) e;
	    		} 
	    		finally 
	    		{
	    			if (fr != null) {
	    				try { fr.close(); } catch (java.io.IOException ce) { }
	    			}
	    			if (tmpFile != null) tmpFile.delete();
	    		}
	    		trace.trace(4, "Done");
	    	}

    	// resolve endpoints to gateways (managed nodes of it).
		/*
		 * Resolving target names to endpoints. At the end of the process we will have the
		 * variable values of (in test. will be out into a vector):
		 * targets [], gateways []
		 *
		 */
        // get a table of different vectors (one for each region)
        Hashtable regionsEPs = new Hashtable();
        Hashtable gateways=new Hashtable();    	
		Orb orb = null;
		Enumeration en;

		org.omg.CORBA.Object ob_ref = null;

		Dir.getDir();
		orb = (Orb) Orb.init();
		
		Hashtable multipleGWs = TMFUtils.getEpMgrInfo();
		String regionStr = "";
		Engine epMgr = null;
		String[] lables;

		int k;
		en = multipleGWs.keys();
		while (en.hasMoreElements()){
			regionsEPs.put((String)en.nextElement(),new Vector(250));
		}		

		// run throuh all of the input targets (lables, endpoints, machines
		String currTarget = null;
		for (int i = 0 ; i < outVectors[0].size(); i++) {
			currTarget = (String)outVectors[0].elementAt(i);

			// see if this currTarget is an endpoint if so add it to the vector
			trace.trace(4, "Analyze target "+currTarget);
			// Only targets that resolve to endpoints are grouped by region for the gateway lookup.
			// Other targets still appear in TARGET_LIST.
			if ((ob_ref = TMFUtils.isEndpoint(currTarget)) != null) {
				trace.trace(4, "It seems that target "+currTarget+" is an endpoint.");
				String endpoint_str = orb.object_to_string(ob_ref);
				// the endpoint string looks like this:
				// > 1933656398.291.3403657+#TMF_EndPoint::Endpoint#                          
				// where the region number is everything upto the first period dot.
				regionStr = endpoint_str.substring(0, endpoint_str.indexOf('.'));
				trace.trace(4, "Got endpoint to string: "+endpoint_str);
				trace.trace(4, "Got endpoint region number: "+regionStr);
					((Vector)regionsEPs.get(regionStr)).addElement(currTarget);
			}
		}


		// now get from each gateway the endpoint list(s).
		String lbl = null;
		Hashtable sortedEPs = null;
		EndpointCacheItemListHolder outValue = null;

		en = multipleGWs.keys();
		while (en.hasMoreElements()){
			regionStr = (String)en.nextElement();
			epMgr = EpMgrHelper.narrow((org.omg.CORBA.Object)multipleGWs.get(regionStr));
													
			Vector toSearchFor = (Vector)(regionsEPs.get(regionStr));
			if ((toSearchFor).size() == 0) continue;

			trace.trace(2, "ep targets are: "+toSearchFor.size());
			
			lables = new String[toSearchFor.size()];
			sortedEPs = new Hashtable(500);			
			for (k=0;k<toSearchFor.size();k++) {
				lbl = (String)toSearchFor.elementAt(k);
				// Text from the first '#' on is removed before the label is sent.
				int p = lbl.indexOf('#');
				if (p != -1) {
					sortedEPs.put(lbl.substring(0, p), lbl);
					lbl = lbl.substring(0, p);
				}
				lables[k] = lbl;
			}

			// loops till the whole list is sent to the other side
			int sum = 500;
			int idx = toSearchFor.size();
			int oneLeft = 0;
			int offset = 0;
			trace.trace(4, "Starting getting ep info:");
			while (idx > 0) {
				oneLeft = 0;
				if (idx < sum) {
					sum = idx;
				} 
				// splice array
				String tembArr[] = new String[sum];
				System.arraycopy( lables,
				                  offset,
				                  tembArr,
				                  0,
				                  sum  );

				outValue = new EndpointCacheItemListHolder();
				try {
					trace.trace(4, "Getting ep info from EndpointManager for "+sum+" targets...");
					epMgr.get_endpoints_by_label(tembArr, outValue);
					trace.trace(4, "Got endpoints by label.");

					offset += sum;  	
					idx -= sum;
				} 
				catch (Exception e) 
				{
					// If a block of several labels has a missing label, the same offset is retried
					// one label at a time. A missing single label is logged and skipped, and the
					// block size goes back to 500. A single label that is found leaves the size at
					// 1, so the search stays one-by-one until the next missing label.
					if (e.toString().indexOf("SysAdminException::ExNotFound") != -1) {
						if (sum == 1) {
							oneLeft = 1;
							trace.trace(3, "Endpoint not found in block: "+tembArr[0]);
							Object [] args = new Object[1];
							args[0] = getName()+": "+tembArr[0];
							log.log("AMN0087", args);
							offset += 1;
							idx -= 1;
							sum = 500;
						} else {
							trace.trace(3, "Endpoint not found in block ("+sum+" endpoints), looking one-by-one");
							// Trying to do the one by one
							sum = 1;
							continue;
						}
					} else {
						// unexpected error - log and rethrow.
						trace.trace(2, "Unable to get endpoints by label: "+e);
						Object [] args = new Object[1];
						args[0] = getName();
						log.log("AMN0120", args);					
						throw e;
					}
				}

				Hashtable gwAsMN = TMFUtils.getGatewayAsMnList();
				// A skipped label returns no data, so the loop runs once with the "----"
				// placeholder. That placeholder then appears once in DEPOT_LIST no matter how many
				// labels were missing.
				int outValueLength = oneLeft !=1 ? outValue.value.length : 1;
				trace.trace(4, "out_value_length="+outValueLength);
				String gw = null;
				for (k=0;k<outValueLength;k++) {
					if (oneLeft != 1) {
						String gwStr = orb.object_to_string(outValue.value[k].data.last_gateway);
						// The gateway reference string, cut at its last '.', is the key into the
						// managed-node table. Gateways not in that table are left out of the depot
						// list.
						gw = (String)gwAsMN.get(gwStr.substring(0, gwStr.lastIndexOf('.')));
					} else {
						gw = "----";
					}
					
					if (gw != null) {
						trace.trace(4, "Adding gateway '"+gw+"' to the depot list");
						gateways.put(gw, "");
					}
				}
			} // end while (looping over blocks of labels).
		} // end enum regions

        // gateways contains a list of all the gateways for the list of endpoints.
		en = gateways.keys();
		while (en.hasMoreElements()) {
			outVectors[1].addElement((String)en.nextElement());
		}
           
		trace.trace(4, "Distict depots are: "+gateways.size());

       	// updating variables.
		en = outVectors[0].elements();
        StringBuffer targets_ = new StringBuffer();
		// i is 1 only before the first element, so the entries are joined as "a,b,c" with no
		// leading comma or spaces.
		int i = 1;
		while (en.hasMoreElements()) {
			currTargets = (String)en.nextElement();
			if (i==0) targets_.append(',');
			targets_.append(currTargets);
			i=0;
		}
		variables_.put("TARGET_LIST", targets_.toString());
        

        en = outVectors[1].elements();        	
        StringBuffer depotList = new StringBuffer();
        i = 1;
		while (en.hasMoreElements()) {
			currTargets = (String)en.nextElement();
			if (i==0) depotList.append(',');
			depotList.append(currTargets);
			i=0;
        }
        
		variables_.put("DEPOT_LIST", depotList.toString());
    	}
		// This is set even when %TARGET_LIST% is absent. In that case TARGET_LIST and DEPOT_LIST
		// are never added.
		builtinVariablesResolved_ = true;  
		trace.trace(4, ">>> Done");
    }

    public static boolean isBuiltinVariable(String varName) {
     	   return (varName.equals("TARGET_LIST") || varName.equals("DEPOT_LIST"));
    }

    /**
     * The ID is the millisecond clock followed by the first digits of hashCode(), at most
     * MAX_HASHCODE_LEN of them. For example, clock 1000000000000 and hash 123456789 give
     * "1000000000000123456". A negative hash keeps its '-', so -1234567 contributes "-12345".
     */
    private String getNewID()
    {
    	java.lang.Long l = new java.lang.Long( System.currentTimeMillis() );
    	String h = new Integer( this.hashCode() ).toString();
    	return
    	new StringBuffer().append( l.toString() ).append( h.substring(0,Math.min(h.length(), MAX_HASHCODE_LEN)) ).toString();
    }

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
		if (getFreqInfo() != null) {
			return getFreqInfo().isStopOnOverlapModified();
		} else {
			return false;
		}
	}
	
	public boolean isStopRecOnErrorLevelModified(){
		if (getFreqInfo() != null) {
			return getFreqInfo().isStopRecOnErrorModified();
		} else {
			return false;
		}
	}

	public boolean isTargetResolutionModified(){
		if (getFreqInfo() != null) {
			return getFreqInfo().isTargetResolModified();
		} else {
			return false;
		}
	}
	
	public boolean isExpirationDateModified(){
		if (getFreqInfo() != null) {
			return getFreqInfo().isExpirDateModified();
		} else {
			return false;
		}
	}

    public boolean isRelativeExpirationDateModified(){
        if (getFreqInfo() != null) {
            return getFreqInfo().isRelativeExpirDateModified();
        } else {
            return false;
        }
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

	public boolean isAddedVariable(){
		return bAddVariable;
	}
    
    /**
     * A type set on the activity itself takes precedence over the plan's type. If either argument
     * is null, the result is -1.
     */
    public static final int getActivityTargetResourceType(ActivityPlan ap, Activity a)
    {
        int tgt_type = -1;
        if (a != null && ap != null)
        {                
            if (a.getTargetResourceType() != -1)
            {
                // Target resource type defined per activity - override the default.
                tgt_type = a.getTargetResourceType();
            }                
            else
            {
                // Handle per activity targets and the default plan targets.
                tgt_type = ap.getTargetResourceType();
            }
        } 
        return tgt_type;
    }
    
    public boolean isRecInfoModified() {
    	return bRecInfo;
    }
    
    // For caching the targets in the plan
    public TargetCache getTargetCache() {
    	// Created on first use, so this never returns null.
    	if (targetCache_==null){
    		targetCache_=new TargetCache();
    	}
    	
    	return targetCache_;
    }
    
    public void setTargetCache(TargetCache cache) {
    	this.targetCache_=cache;
    }

	/**
	 * Each flag is set by its matching setter and is never cleared in this class.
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
	private boolean bRecType = false;
	private boolean bRecInfo = false;
    private boolean bTargetResolution = false;
    private boolean bAddVariable = false;
    private boolean bSubmitPaused = false;
    private boolean override_ = false;
    private boolean submit_ = false;
    
    public static String YES = "y";
    public static String NO = "n";
    public static String ERROR = "error";
    public static String FATAL = "fatal";
    public static String WARNING = "warning";
    public static String IGNORE = "ignore";
    public static String HIGH = "high";
    public static String LOW = "low";
    public static String NORMAL = "normal";
    
    // for caching targets in the plan
    private TargetCache targetCache_=null;
    
	private static Trace trace = new Trace("ActivityPlan");
    private Logger log = Logger.getInstance();

}
