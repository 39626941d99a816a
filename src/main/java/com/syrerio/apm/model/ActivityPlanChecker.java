/*
 * Validates an activity plan before it is used, and can renumber its activities so that
 * dependencies come first. check drives the sequence: it checks the time window and recurrence
 * settings, rejects a plan with no activities, and optionally rejects cyclic or badly ordered
 * dependencies. It then checks each activity's condition syntax and names, its target types, and
 * its fit with the capabilities its plugin reports. Dependencies are read from condition strings
 * split on parentheses and commas, with each token matched against the names in the plan's
 * ID-to-name table. orderActivities swaps activity IDs, updating that table and the layout
 * positions, and the static helpers check plan variables and pre-evaluation without an instance.
 */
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

/**
 * Each instance works on one plan, an optional layout and an optional plugin table. Checks that
 * fail throw an Exception whose message comes from the Logger message catalogue.
 */
public class ActivityPlanChecker
{


	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Holdings \n5698-SWD \n(C)Copyright Acme Holdings 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.\n\n";

    /**
     * The plan being checked; orderActivities and invertActivityID change its activity IDs in
     * place.
     */
    private ActivityPlan plan_;
    /**
     * Optional layout whose positions are keyed by activity ID; when it is null, ID swaps leave
     * positions alone.
     */
    private PlanLayout layout_;
    /**
     * Maps an activity's application ID to its ISchedulableApplication handle; when null, every
     * plugin-capability check is skipped.
     */
    private Hashtable pInfo_;
    /**
     * Scratch list of activity names for the depth-first search in isKeyActivityInCondition;
     * isCyclic() clears it before each start activity.
     */
    private Vector visited_ = new Vector();

    /**
     * Without plugin info, validateActivityWithPlugin and the operation/target-type part of
     * checkTargets only trace and return.
     */
    public ActivityPlanChecker(ActivityPlan plan, PlanLayout layout)
    {
        plan_ = plan;
        layout_ = layout;
        pInfo_ = null;
    }
    
    /**
     * pInfo must hold plugin handles keyed by the string returned from Activity.getApplicationID.
     */
    public ActivityPlanChecker(ActivityPlan plan, PlanLayout layout, Hashtable pInfo) 
    {
    	plan_=plan;
    	layout_=layout;
    	pInfo_=pInfo;
    }

    /**
     * Runs every check, including the cycle and ID-order checks.
     */
    public void check() throws Exception
    {
        check(true);
    }

    /**
     * Steps run in a fixed order: the time window, then the empty-plan test, then graph-wide
     * ordering, then per-activity checks. The first failure throws, so later checks are never
     * reached.
     */
    public void check(boolean checkOrder) throws Exception
    {
      	checkTimeConsistency(plan_);
    	
        // Only hasMoreElements is called before the loop below, so that loop still starts at the
        // first activity.
        Enumeration activities = plan_.getActivities();
        if (!activities.hasMoreElements())
        {
            String exMsg = Logger.getInstance().getExMsg("PLAN_WITH_NO_ACTIVITY");

            throw new Exception(exMsg);
        }
        
        if (checkOrder)
        {
            // The matrix-based cycle test is used here; an acyclic graph is still rejected by the
            // next test if a referenced activity has a higher ID.
            if (isCyclic(createMatrixFromGraph()))
            {
                String exMsg = Logger.getInstance().getExMsg("PLAN_WITH_CYCLIC_CONDITIONS");

                throw new Exception(exMsg);
            }

            if (!areActivitiesOrdered())
            {
                String exMsg = Logger.getInstance().getExMsg("ACTIVITIES_ORDER_INCORRECT");

                throw new Exception(exMsg);
            }
        }

        while (activities.hasMoreElements())
        {
        	Activity activity=(Activity)activities.nextElement();

            String condition = activity.getCondition();
            // Conditions that are blank after trimming are skipped. searchNodesConditioning does
            // not trim, so it treats a whitespace-only condition as present.
            if ((condition != null) && (!condition.trim().equals("")))
            {
                trace.trace(4, "Validating condition <"+activity.getCondition()+">for activity "+activity.getName());
                // A fresh enumeration is passed because checkCondition uses it up while collecting
                // names.
                checkCondition(activity, plan_.getActivities());
            }

            checkTargets(activity);
        
            // check the activity against the control capabilities the plugin
            // reports for its operation
            validateActivityWithPlugin(activity);
        }
    }

    /**
     * Row i describes activity i's condition, and cell [i][j] is true when activity j is named in
     * it. Indices are positions in getActivitiesVector, and matches are made by activity ID.
     * Example: with activities [A, B] and A's condition naming B, only matrix[0][1] is true.
     */
    public boolean[][] createMatrixFromGraph() throws Exception
    {
        Vector activities = plan_.getActivitiesVector();
        Hashtable ids = plan_.getActivityNamesById();
    	
        boolean[][] matrix = new boolean[activities.size()][activities.size()];

        int i, j, k;
        Vector vActivity;
        Activity activityK;
        int activityNumber;

        for (i = 0; i < activities.size(); i++)
        {
            // obtain all the activities that are in the condition of
            // the ith activity
            vActivity = parseForRelated(ids, ((Activity) activities.elementAt(i)).getCondition());
            activityNumber = vActivity.size();
            
            // for each such activity, add it to the matrix
            for (j = 0; j < activities.size(); j++)
            {
                matrix[i][j] = false;
                // an empty condition has no related activities
                if (activityNumber != 0)
                {
                    for (k = 0; k < activityNumber; k++)
                    {
                        activityK = (Activity) vActivity.elementAt(k);
                        if (activityK.getActivityID() == ((Activity) activities.elementAt(j)).getActivityID())
                            matrix[i][j] = true;
                    }
                }
            }
        }
        		
        return matrix;
    }

    /**
     * Throws if the plan's window is empty or if recurring plans carry settings they can't use.
     */
    private void checkTimeConsistency(ActivityPlan plan) throws Exception {
		trace.trace(4,"checkTimeConsistency");
        Date startnotbefore=plan.getStartNotBefore();
        // A missing start time is taken as now, so the completion deadline and expiry are measured
        // from the current time.
        if (startnotbefore==null)
    		startnotbefore=new Date();
        Date completenotafter=plan.getCompleteNotAfter(startnotbefore);        	        
        // Equal start and completion times are rejected too, so the window must have a positive
        // length.
        if (startnotbefore!=null && completenotafter!=null && (startnotbefore.after(completenotafter) || startnotbefore.equals(completenotafter)))
        	throw new Exception(Logger.getInstance().getExMsg("COMPLETETIME_BEFORE_STARTTIME"));
        
        FrequencyInformation freqInfo=plan.getFreqInfo();
        if (freqInfo!=null) {
        	int recursionType=freqInfo.getRecursionType();
	        // For these four recurrence types, an absolute completion deadline is not allowed, and
	        // any expiration date must fall strictly after the start.
	        if (recursionType==FrequencyInformation.DATEINTERVAL ||
	        	recursionType==FrequencyInformation.TIMEINTERVAL ||
	        	recursionType==FrequencyInformation.DAYSOFMONTH ||
	        	recursionType==FrequencyInformation.DAYSOFWEEK) {
		        if (plan.getAbsoluteCompleteNotAfter()!=null)
	    	    	throw new Exception(Logger.getInstance().getExMsg("COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN"));
		        
		        Date expirationDate=freqInfo.getAbsoluteExpirationDate();
		        if (expirationDate!=null && (expirationDate.before(startnotbefore)||expirationDate.equals(startnotbefore)))
		        	throw new Exception(Logger.getInstance().getExMsg("EXPIRATION_DATE_BEFORE_NOW"));
	        }
        }
    }
    
    /**
     * Uses the capabilities the activity's plugin reports for its target resource type and
     * operation. It requires pause/resume when execution windows are set, and multi-start when the
     * condition depends on targets or gateways. Activities named in a depot condition must target
     * managed nodes.
     */
    private void validateActivityWithPlugin(Activity activity) throws Exception
    {
    	if (pInfo_ != null)
    	{
    		String op=activity.getOperationID();
    		String decoratorClass=activity.getApplicationID();

    		//invoking getControlCapabilities only for the relevant plugin
    		ISchedulableApplication pluginHandle= (ISchedulableApplication) pInfo_.get(decoratorClass);

    		// An activity whose application ID has no plugin entry is only traced and passes.
    		if (pluginHandle != null)
			{
    			ControlCapabilities capabilities = pluginHandle.getControlCapabilities();
    			// Time constraints (execution windows) mean the activity may be paused and
    			// resumed, so the plugin must support that for this resource type and operation.
    			if (activity.getTimeConstraints()!=null && 
    			    !capabilities.isPauseResumeSupported(plan_.getTargetResourceTypeForActivity(activity.getActivityID()), op))
    			{
    				trace.trace(2,"Exec windows set on activity that cannot be paused/resumed");
    				String exMsg = Logger.getInstance().getExMsg("EXEC_WINDOW_UNSUPPORTED");
    				throw new Exception(exMsg);
    			}
    			String condition=activity.getCondition();
    			if (condition!=null && !condition.trim().equals(""))
    			{
    				ConditionParser parser=new ConditionParser(condition);
    				parser.parse();

    				// if activity has a condition based on the target/depot
    				//   then the plugin must support it for that activity
    				//   and target resource type
    				String sOrigin = activity.getParameterByName("OriginData");
    				boolean onSource = false;
    				if (sOrigin != null && sOrigin.equals("1"))
    					onSource = true;
    				boolean multiStartSupported = capabilities.isMultiStartSupported(plan_.getTargetResourceTypeForActivity(activity.getActivityID()),op);
    				// The mask test is nonzero when the condition has the gateway bit, the target
    				// bit or both. Example: a target-based condition is rejected with AMN0163 if
    				// multi-start is unsupported, or if the activity runs on the source with
    				// operation "Send".
    				if (((parser.getConditionType() & (ConditionParser.COND_GW | ConditionParser.COND_TGT))!= 0) &&
    					(!multiStartSupported || (onSource && op.equals("Send"))))
    				{
		                Object args[] = new Object[1];
		                args[0] = activity.getName();
		                String msg=Logger.getInstance().getLog("AMN0163",args);
		                trace.trace(2,"Cond by target/gateway not supported for this activity");
		                throw  new APMPlanCheckException(msg);
            		
    				}

    				// Each activity that this condition references by depot must target
    				// MANAGED_NODE. Names the plan doesn't contain are skipped here;
    				// checkCondition catches those through its own name check.
    				if (((parser.getConditionType() & ConditionParser.COND_GW)!= 0))
    				{
    					Enumeration enumn = parser.getActivitiesCondByDepot().elements();
    					while (enumn.hasMoreElements())
    					{
    						String failingActName = (String) enumn.nextElement();
    						Activity failingAct = plan_.getActivity(failingActName);
    						if (failingAct != null)
    						{
    							int targetType = plan_.getTargetResourceTypeForActivity(failingAct.getActivityID());
    							if (targetType != TargetsSpecs.MANAGED_NODE)
    							{
    				                trace.trace(2,"Cond by depot not supported for this activity (failing conditioning Activity="
    				                		+ failingActName + ")");
    				                Object args[] = new Object[1];
    				                args[0] = activity.getName();
    				                String msg=Logger.getInstance().getLog("AMN0164",args);
    				                throw  new APMPlanCheckException(msg);
    							}
    						}
    					}
    				}
    			}
		    }
    	    else
    		    trace.trace(2,"Plug-in not available for the specified activity:"+decoratorClass);
    	}
    	else
    		trace.trace(2,"Plug-in info not available. Check not performed");		
    }
    
    /**
     * Converting to RPN is the syntax check, and any parse error is rethrown as INVALID_CONDITION
     * carrying the activity name and the parser's message. Each activity name the RPN finds must
     * then equal a name among the given activities. This consumes the enumeration passed in.
     */
    private void checkCondition(Activity activity, Enumeration activities) throws Exception
    {
        RPN rpn = new RPN(activity.getCondition());
        try
        {
            rpn.toRPN();
        }
        catch (Exception e)
        {
            Object args[] = new Object[2];
            args[0] = activity.getName();
            args[1] = e.getMessage();

            String exMsg = Logger.getInstance().getExMsg("INVALID_CONDITION", args);

            throw new Exception(exMsg);
        }

        Vector vActivities = new Vector();

        Activity act;
        while (activities.hasMoreElements())
        {
            act = (Activity) activities.nextElement();
            vActivities.addElement(act.getName());
        }

        Vector vCondActivities = rpn.getActivities();

        String name;
        for (int i = 0; i < vCondActivities.size(); i++)
        {
            name = (String) vCondActivities.elementAt(i);
            if (!vActivities.contains(name))
            {
                Object args[] = new Object[2];
                args[0] = activity.getName();
                args[1] = name;

                String exMsg = Logger.getInstance().getExMsg("ACTIVITY_NOT_IN_PLAN", args);

                throw new Exception(exMsg);
            }
        }
    }

    /**
     * A plan-level target spec takes precedence, and activity specs are consulted only when it is
     * absent. An activity without a spec passes, and the loop stops at the first activity that
     * fails. A plan with no plan-level spec and no activities returns true.
     */
    public static boolean checkAllVariablesDefined(ActivityPlan plan)
    {
    	TargetsSpecs targetsSpecs = plan.getTargetsSpecs();
		Hashtable	varTable = plan.getVariables();
    	boolean planLevelVars;
    	boolean actsVars = true;
    	if(targetsSpecs == null){
    		Enumeration e;
    		// no plan-level target spec: check the spec of each activity
    	    for (e = plan.getActivities(); e.hasMoreElements()&&actsVars; )
    	    {
    	    	Activity activity = (Activity)e.nextElement();
    	    	TargetsSpecs tSpecs = activity.getTargetsSpecs();
    	    	actsVars = (tSpecs == null) || checkForTargetsSpecs(tSpecs, varTable, plan);
    	    }
    	    return actsVars;
        }
        else{
        	planLevelVars = checkForTargetsSpecs(targetsSpecs, varTable, plan);
        }
		return planLevelVars;        				
		
    }
    
    /**
     * Returns true only if each variable referenced by any included or excluded spec string is
     * defined in varTable, and it stops at the first undefined one.
     */
    private static boolean checkForTargetsSpecs(TargetsSpecs targetsSpecs, Hashtable varTable, ActivityPlan plan){
    	Object trgSpecs = null;
    	Vector vIncl = targetsSpecs.getInclTargetsSpecs();
        Vector vExcl = targetsSpecs.getExclTargetsSpecs();
        // collect both included and excluded specs
        int nExcl = 0;
        if (vExcl != null)
        	nExcl = vExcl.size();
        // The included list must be non-null; a null excluded list counts as empty.
        Vector vAll = new Vector (vIncl.size() + nExcl);
        for (int i=0, j = 0; i < vIncl.size(); i++)
        	vAll.addElement(vIncl.elementAt(i));
        for (int i = 0; i < nExcl; i++)
        	vAll.addElement(vExcl.elementAt(i));
        boolean planLevelVars = true;
	    for (int i=0;i<vAll.size()&& planLevelVars;++i)
        {
        	SingleTargetsSpec specs=(SingleTargetsSpec)vAll.elementAt(i);
        	// Only the keys of the returned table are used, as the names of the variables
        	// referenced by this spec string.
        	Hashtable specsNames = plan.getVariableList(specs.getSpecString());
        	// every variable referenced by the spec must be defined in the plan
        	for (Enumeration enn = specsNames.keys();
	    		 enn.hasMoreElements() && planLevelVars;)
        	{
        		// A name is defined if the table holds it bare or wrapped in percent signs.
        		// Example: HOST passes with either "HOST" or "%HOST%" present.
        		String name = (String) enn.nextElement();
        		// DEPOT_LIST also counts as defined when %TARGET_LIST% is set
        		if ((name.equals("DEPOT_LIST") && 
        			 varTable.get("%TARGET_LIST%") != null)
        			||
        			varTable.get(name) != null ||
        			varTable.get("%" + name + "%") != null)
        				planLevelVars = true;
        		else{
	        	   planLevelVars = false;
        		}
        	}
        }
	    return planLevelVars;	    
    }

    // true if conditions are pre-evaluated and targets are computed at analysis time
    public static boolean checkPreEvalCondition(ActivityPlan plan)
    {
    	boolean bResult = false;
    	TargetsSpecs targetsSpecs = plan.getTargetsSpecs();
		plan.getVariables();
		if (!plan.preEvaluateConditions())
			return false;

    		    if (targetsSpecs == null)
    		    {
    		    	Enumeration e;
    		    	// no plan-level target spec: look at each activity
    		    	for (e = plan.getActivities(); e.hasMoreElements()&&!bResult;)
    		    	{
    		    		Activity activity = (Activity)e.nextElement();
    		    		// The literal comes first in the comparison, so an activity with a null
    		    		// targets computation simply doesn't match.
    		    		if ("a".equals(activity.getTargetsComputation()))
    		    			return true;
    		    	}
    		    	return bResult;
    		    }
    		    
    		    if ("a".equals(plan.getTargetsComputation()))
    		    	return true;
    		    		
		return false;
    }
    
    /**
     * Returns true when the plan has a deadline and cancels at cutoff, and at least one activity's
     * plugin can't cancel that operation for its target resource type. Every activity is scanned,
     * and none of them stops the scan early. Returns false when there is no plugin table.
     */
    public boolean CheckCancelAtCutoff(ActivityPlan plan)
    {
      boolean bResult = false;
      if (pInfo_ == null)
          return bResult;
      //Get all the activities from the plan    
      Enumeration activities = plan.getActivities();

      while(activities.hasMoreElements())
      {
        Activity activity = (Activity)activities.nextElement();
        String op=activity.getOperationID();
  		String decoratorClass=activity.getApplicationID();
  		
		//invoking getControlCapabilities only for the relevant plugin
  		ISchedulableApplication pluginHandle= (ISchedulableApplication) pInfo_.get(decoratorClass);

  		if (pluginHandle != null)
		{
  			ControlCapabilities capabilities = pluginHandle.getControlCapabilities();
  			// The deadline is computed relative to now, so any plan whose getCompleteNotAfter
  			// yields a date counts as having a cutoff.
  			if (plan.getCompleteNotAfter(new Date())!=null && plan.cancelAtCutoff()
  				&& !capabilities.isCancelSupported(plan.getTargetResourceTypeForActivity(activity.getActivityID()),op))
  		    {
  			    trace.trace(4, "The plan contains activities that cannot be cancelled");
  			    bResult = true;
  		    }
  	    }
      }
      
      return bResult;
    }
    
    
    /**
     * Checks that the target resource type suits both the operation and each target spec's DB
     * code. Plan-level specs and the plan's type win; otherwise the activity's own specs and type
     * are used. With neither, there is nothing to check.
     */
    private void checkTargets(Activity activity) throws Exception
    {
        TargetsSpecs specs = plan_.getTargetsSpecs();

        int targetType;

        if (specs == null)
        {
            specs = activity.getTargetsSpecs();

            if (specs == null){
                // if no TargetsSpecs defined, then we can't check
                return;               
            }
            else{
                targetType = specs.getTargetResourceType();
            }
        }
        else{
            targetType = plan_.getTargetResourceType();
         }            

        Vector vIncl = specs.getInclTargetsSpecs();
        Vector vExcl = specs.getExclTargetsSpecs();

        SingleTargetsSpec trgSpec;
        
        // compatibility of operation and target resource
		if(pInfo_!=null){
			String op=activity.getOperationID();
			String decoratorClass=activity.getApplicationID();
			
			ISchedulableApplication pluginHandle= (ISchedulableApplication) pInfo_.get(decoratorClass);
			
			if(pluginHandle !=null)
			{
				int[] supportedTypes=pluginHandle.getControlCapabilities().getSupportedTargetTypes(op);
				// A null list of supported types means the plugin places no limit on the target
				// type for this operation.
				if(supportedTypes!=null)
				{
			    	boolean targetTypeSupported=false;
					for(int i=0;i<supportedTypes.length;i++)
						// targetType is set depending on if the plan has global definition or activity level definition
						if(targetType==supportedTypes[i])
							targetTypeSupported=true;
					if (!targetTypeSupported)
					{
						Object args[] = new Object[2];
		                args[0] = op;
		                args[1] = activity.getName();

            			String exMsg = Logger.getInstance().getExMsg("INCOMPATIBLE_OP_TARGETTYPE",args);
            			throw new Exception(exMsg);
					}
				}
			}
		}

        Enumeration enumn = vIncl.elements();
        while (enumn.hasMoreElements())
        {
            trgSpec = (SingleTargetsSpec) enumn.nextElement();

            // Code 'L' is incompatible with DEVICE and USER targets, and code 'Q' with USER
            // targets only. Example: a USER target with a 'Q' spec throws, while a DEVICE target
            // with a 'Q' spec passes.
            if ((((targetType == TargetsSpecs.DEVICE) || (targetType == TargetsSpecs.USER))&&(trgSpec.getDBCode() == 'L'))||
                ((targetType == TargetsSpecs.USER)&&(trgSpec.getDBCode() == 'Q')))
            {
                Object args[] = new Object[1];
                args[0] = activity.getName();

                String exMsg = Logger.getInstance().getExMsg("INCOMPATIBLE_TARGET_TYPE", args);

                throw new Exception(exMsg);
            }
        }

        // Excluded specs follow the same rule; a null excluded list is treated as empty.
        enumn = (vExcl != null) ? vExcl.elements() : new Vector().elements();
        while (enumn.hasMoreElements())
        {
            trgSpec = (SingleTargetsSpec) enumn.nextElement();

            if ((((targetType == TargetsSpecs.DEVICE) || (targetType == TargetsSpecs.USER))&&(trgSpec.getDBCode() == 'L'))||
                ((targetType == TargetsSpecs.USER)&&(trgSpec.getDBCode() == 'Q')))
            {
                Object args[] = new Object[1];
                args[0] = activity.getName();

                String exMsg = Logger.getInstance().getExMsg("INCOMPATIBLE_TARGET_TYPE", args);

                throw new Exception(exMsg);
            }
        }
    }

    /**
     * Finds a cycle by depth-first search over condition references rather than through the
     * matrix. It returns false at once when no activity has a condition.
     */
    public boolean isCyclic()
    {
        Vector activitiesConditioning = searchNodesConditioning();

        if (activitiesConditioning.isEmpty())
            return false;

        // Holds the names that appear in any condition; a name may appear more than once.
        Vector activitiesConditioned = getListNodesConditioned(activitiesConditioning);

        Enumeration e = activitiesConditioning.elements();
        while (e.hasMoreElements())
        {
            Activity act = (Activity) e.nextElement();

            // Only an activity that has a condition and also appears in some condition can lie on
            // a cycle, so only those are searched.
            if (activitiesConditioned.contains(act.getName()))
            {
                visited_.removeAllElements();
                if (isKeyActivityInCondition(act, act))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Repeatedly removes vertices that reference nothing or that nothing references, adjusting
     * their neighbours' counts, until a pass finds nothing new to drop. Vertices still counted
     * positive must lie on or feed into a cycle. Example: A naming B and B naming A both keep
     * counts of 1, so the method returns true. A self-reference (matrix[i][i]) is also never
     * removed.
     */
    public boolean isCyclic(boolean[][] matrix)
    {
        int size = matrix.length;

        // sum each row to find the indegrees for each vertex
        // sum each column in the matrix to find the outdegrees
        int[] indegree = new int[size];
        int[] outdegree = new int[size];

        int i, j;
        for (j = 0; j < size; j++)
        {
            boolean[] row = matrix[j];

            for (i = 0; i < size; i++)
            {
                if (row[i] == true)
                {
                    // By this file's naming, indegree[j] counts the activities j's condition
                    // references, and outdegree[i] counts the conditions that reference i.
                    indegree[j]++;
                    outdegree[i]++;
                }
            }
        }

        boolean bFinished;

        // repeat this operation for each column and row until a pass
        // which finds no new empty columns or rows

        do
        {
            bFinished = true; //ASSUME THIS SEARCH WILL BE THE LAST

            for (j = 0; j < size; j++)
            {
                // vertex j has an empty row: drop its column entries
                if (indegree[j] == 0)
                {
                    // A vertex with both counts zero changes no one else's counts, so marking it
                    // doesn't force another pass.
                    if (outdegree[j] > 0)
                    {
                        for (i = 0; i < size; i++)
                        {
                            if (matrix[i][j] == true)
                                indegree[i]--;
                        }

                        bFinished = false; // we will need at least one more search iteration
                    }

                    // show that vertex j has been removed
                    outdegree[j] = -1;
                    indegree[j] = -1;
                }
                // vertex j has an empty column: drop its row entries
                else if (outdegree[j] == 0)
                {
                    for (i = 0; i < size; i++)
                    {
                        if (matrix[j][i] == true)
                            outdegree[i]--;
                    }

                    bFinished = false; // we will need at least one more search iteration

                    // show that vertex j has been removed
                    outdegree[j] = -1;
                    indegree[j] = -1;
                }
            }
        }
        while (bFinished == false);

        // If there are still some positive entries in outdegree[]
        // then the plan has cyclic dependencies and we'll
        // return true
        for (j = 0; j < size; j++)
        {
            if (outdegree[j] > 0)
                return true;
        }

        // The plan is acyclic
        return false;
    }

    /**
     * Swaps IDs until every activity referenced in a condition has a lower ID than the activity
     * whose condition names it. The plan must be acyclic: for A naming B and B naming A, some pair
     * is always out of order and the loop never ends. The list of conditioned activities is built
     * once, but its objects carry the new IDs after each swap.
     */
    public void orderActivities()
    {
        boolean bFinished = false;

        Vector activitiesConditioning = searchNodesConditioning();

        if (activitiesConditioning.isEmpty())
            return;

        while (!bFinished)
        {
            bFinished = true;

            Enumeration cond = activitiesConditioning.elements();

            while (cond.hasMoreElements())
            {
                Activity act = (Activity) cond.nextElement();
                String condition = act.getCondition();
                String strId;

                Hashtable activityNamesById = plan_.getActivityNamesById();

                Vector actorderable = parseForRelated(activityNamesById, condition);

                Enumeration e = actorderable.elements();

                while (e.hasMoreElements())
                {
                    Activity actAux = (Activity) e.nextElement();
                    strId = Integer.toString(actAux.getActivityID());

                    Vector activitiesConditioned = new Vector();
                    Hashtable conditionRelationship = new Hashtable();

                    // Example: act has ID 1 and names actAux with ID 3, so they swap, leaving act
                    // with 3 and actAux with 1.
                    if (act.getActivityID() < actAux.getActivityID())
                    {
                        bFinished = false;
                        invertActivityID(actAux, act);

                        // After a swap act's ID has changed, so its other references are checked
                        // again on the next pass.
                        break;
                    }
                }
            }
        }
    }

    /**
     * The loop body runs at most once. Returns false as soon as any conditioned activity names an
     * activity with a higher ID, and true when no activity has a condition.
     */
    public boolean areActivitiesOrdered()
    {
        boolean breakFlag = true;

        while (breakFlag)
        {
            Vector activitiesConditioning = searchNodesConditioning();

            if (activitiesConditioning.isEmpty())
                breakFlag = false;
            else
            {
                Enumeration cond = activitiesConditioning.elements();
                boolean aux = false;

                while (cond.hasMoreElements())
                {
                    Activity act = (Activity) cond.nextElement();
                    String condition = act.getCondition();
                    String strId;

                    Hashtable activityNamesById = plan_.getActivityNamesById();
                    Vector actorderable = parseForRelated(activityNamesById, condition);

                    Enumeration e = actorderable.elements();
                    while (e.hasMoreElements())
                    {
                        Activity actAux = (Activity) e.nextElement();
                        strId = Integer.toString(actAux.getActivityID());

                        // Example: activity 2 naming activity 5 makes the plan unordered, while
                        // activity 5 naming activity 2 is fine.
                        if (act.getActivityID() < actAux.getActivityID())
                            aux = true;
                    }
                }

                if (aux)
                    return false;
                else
                    breakFlag = false;
            }
        }

        return true;
    }
    /**
     * Returns true for a digit or for one of the eleven symbols listed below; letters and all
     * other characters give false.
     */
    public static boolean isValidChar (char c)
    {
    	if (Character.isDigit(c))
    		return true;
        String stringAux = new Character(c).toString();
		if ( (stringAux.compareTo("#")==0) ||
		(stringAux.compareTo("+")==0) ||
		(stringAux.compareTo("-")==0)||
		(stringAux.compareTo("?")==0) ||
		(stringAux.compareTo("^")==0) ||
		(stringAux.compareTo("*")==0) ||
		(stringAux.compareTo("[")==0) ||
		(stringAux.compareTo("]")==0)||
		(stringAux.compareTo(".")==0)	||
		(stringAux.compareTo("~")==0) ||
		(stringAux.compareTo("_")==0))
		return true;
		return false;
    }

	/**
	 * Swaps the IDs of the two activities. Each activity keeps its layout position under its new
	 * ID, and the ID-to-name table is updated to match. Example: activity2 with ID 3 and activity1
	 * with ID 1 end up as activity2 with ID 1 and activity1 with ID 3.
	 */
	private void invertActivityID(Activity activity2, Activity activity1)
    {
        // change the IDs, thereby switching their order
        int act2Id = activity1.getActivityID();
        int act1Id = activity2.getActivityID();

		Position pos1 = null;
		Position pos2 = null;
		
        if (layout_ != null)
        {
        	// Positions are read and removed under the old IDs, because once the IDs are swapped
        	// those entries can't be found by activity any more.
        	pos1 = layout_.getActivityPosition(activity2.getActivityID());
        	pos2 = layout_.getActivityPosition(activity1.getActivityID());
        	layout_.removeActivityPosition(activity2.getActivityID());
            layout_.removeActivityPosition(activity1.getActivityID());
        }

		activity1.setActivityID(act1Id);
        activity2.setActivityID(act2Id);
        
        if(layout_ != null){
        	// pos1 was activity2's position, so it is stored under activity2's new ID; the same
        	// holds for pos2 and activity1.
        	layout_.addActivityPosition(activity2.getActivityID(), pos1);
        	layout_.addActivityPosition(activity1.getActivityID(), pos2);
		}

        // move the IDs around in the hashtable
		Hashtable activityNamesById = plan_.getActivityNamesById();
        // Both entries are overwritten, so each ID maps to exactly one name again after the swap.
        activityNamesById.put(new Integer(act1Id), activity1.getName());
        activityNamesById.put(new Integer(act2Id), activity2.getName());

		return;
    }

    /**
     * Collects every activity whose condition is non-null and non-empty. The condition is not
     * trimmed, so a whitespace-only condition counts.
     */
    private Vector searchNodesConditioning()
    {
        Enumeration activities = plan_.getActivities();
        Vector activitiesConditioning = new Vector();
        String condition;

        Activity activity;
        // collect the activities that have a non-empty condition
        while (activities.hasMoreElements())
        {
            activity = (Activity) activities.nextElement();

            condition = activity.getCondition();
            if ((condition != null) && (!condition.equals("")))
                activitiesConditioning.addElement(activity);
        }

        return activitiesConditioning;
    }

    /**
     * Returns the name of every condition token that matches a name in the ID-to-name table, with
     * duplicates kept. An exception while scanning one condition is traced, and the rest of that
     * condition is skipped.
     */
    private Vector getListNodesConditioned(Vector activitiesConditioning)
    {
        String condition, strId;
        Vector vec = new Vector();
        Enumeration cond;

        Hashtable activityNamesById = plan_.getActivityNamesById();

        cond = activitiesConditioning.elements();
        while (cond.hasMoreElements())
        {
            condition = ((Activity) cond.nextElement()).getCondition();
            try
            {
                StringTokenizer st = new StringTokenizer(condition, "(),");
                while (st.hasMoreTokens())
                {
                    strId = st.nextToken();
                    if (strId != null && activityNamesById.contains(strId))
                        vec.addElement(plan_.getActivity(strId).getName());
                }
            }
            catch(Exception e)
            {
            	trace.printStackTrace(2,"Exception:", e);
            }
        }
        return vec;
    }
    /**
     * Depth-first search asking whether key can be reached from act through condition references.
     * visited_ stops the search from revisiting an activity, which bounds the recursion even on
     * cyclic plans. The caller must clear visited_ before each new key.
     */
    private boolean isKeyActivityInCondition(Activity key, Activity act)
    {
        if (visited_.contains(act.getName()))
            return false;
        visited_.addElement(act.getName());

        String condition = act.getCondition();

        Hashtable activityNamesById = plan_.getActivityNamesById();

        Vector activitiesConditional = parseForRelated(activityNamesById, condition);

        Enumeration vec = activitiesConditional.elements();
        while (vec.hasMoreElements())
        {
            // Names are compared, so the search finds key even though each level works on fresh
            // Activity objects from the plan.
            if (((Activity) vec.nextElement()).getName().equals(key.getName()))
            {
                // key activity has been found in the condition
                return true;
            }
        }

        //search into the second level of condition and so on
        vec = activitiesConditional.elements();

        while (vec.hasMoreElements())
        {
            if (isKeyActivityInCondition(key, (Activity) vec.nextElement()))
            {
                // key activity has been found in one of the condition's activities
                return true;
            }
        }

        // key activity has not been found in the condition
        return false;
    }

    /**
     * Parse a condition and return a vector of Activity objects from the given table
     * which appear in the condition.
     *
     * @param	activityIds	the table of activity names by id to search for within the condition
     * @param	condition	the condition to be parsed, as a string
     * @return a Vector containing the list of found activities as objects
     */
    private Vector parseForRelated(Hashtable activityIds, String condition)
    {
        Vector aux = new Vector();

        if (condition != null)
        {
            try
            {
                // Whitespace is not a delimiter, so a token with spaces around a name won't match.
                StringTokenizer st = new StringTokenizer(condition, "(),");
                String token;
                while (st.hasMoreTokens())
                {
                    token = st.nextToken();
                    // Hashtable.contains tests the table's values, which are names here, not its
                    // integer ID keys.
                    if (token != null && activityIds.contains(token))
                        aux.addElement(plan_.getActivity(token));
                }
            }
            catch(Exception e)
            {
                // Any exception is printed to standard output, and the activities found so far are
                // returned.
                System.out.println(e);
            }
        }
        return aux;
    }

	/**
	 * Instance field initialisers run before the constructor bodies, so trace is ready for every
	 * method despite being declared last.
	 */
	private Trace trace=new Trace("ActivityPlan");
    
}
