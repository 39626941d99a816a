/*
 * Tracks one run of an ActivityPlan, identified by the plan and a recursion number: its current
 * and previous status, its start and completion times, and the activity instances created for that
 * run, keyed by activity ID. Status and previous status are read and written under the instance
 * lock and must lie between Status.MIN_STATUS and Status.MAX_STATUS. Times and the plan are plain
 * unsynchronized fields. Activity instances are added one at a time and read back either unordered
 * from the Hashtable or sorted through getOrderedActivities.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.IntegerKey;
import com.syrerio.apm.util.Trace;

import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeMap;

public class ActivityPlanInstance 
{
    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Corporation \n"
          + "5698-SWD \n(C)Copyright Example Corporation 2000, 2002 All Rights Reserved. "
          + "\nUS Government Users Restricted Rights - Use, duplication or \n"
          + "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";
    
    private ActivityPlan thePlan;
    private int recursionNumber;
    private int status;
    private int prevStatus;
    private Date startTime;
    private Date completionTime;
    private String statusName = null;
    private Hashtable activityInstances;
    public ExecutionStats entriesStats;
    
    /**
     * Constructor 
     */
    public ActivityPlanInstance(ActivityPlan plan, int recNum, int state) throws Exception
    {
        thePlan = plan;
        recursionNumber = recNum;
        // Status starts as WAITING and is then replaced through setStatus, so an out-of-range
        // state makes construction throw; the previous status stays WAITING.
        status = Status.WAITING;
        prevStatus = Status.WAITING;
        activityInstances = new Hashtable();

        setStatus(state);
    }
    
    public Date getTimeReference()
    {
        return startTime;
    }
    
    public void setTimeReference(Date date)
    {
    	// read only: the time reference is the start time
    }
    
    
    public ActivityPlan getPlan()
    {
        return thePlan;
    }
    
    public void setPlan(ActivityPlan plan)
    {
        thePlan = plan;
    }
    
    public int getRecursionNumber()
    {
        return recursionNumber;
    }
    
    public synchronized int getStatus()
    {
    	return status;
    }
    
    public synchronized String getStatusName() throws Exception
    {
    	int iStatus;
    	iStatus = getStatus();
		// When the status matches none of the cases, the name from the last matching call is
		// returned, or null if no call has matched yet.
		switch (iStatus) {
		    case Status.WAITING:
		    	statusName = "Waiting";
		    	break;
		    case Status.STARTED:
		    	statusName = "Started";
		    	break;
		    case Status.CANCEL_PENDING: 
		    	statusName = "Cancel Pending";
		    	break;
		    case Status.CANCELED: 
		    	statusName = "Canceled";
		    	break;
		    case Status.PAUSED: 
		    	statusName = "Paused";
		    	break;
		    case Status.SUCCESS: 
		    	statusName = "Successful";
		    	break;
		    case Status.FAILED: 
		    	statusName = "Failed";
		    	break;
		    case Status.STARTING: 
		    	statusName = "Starting";
		    	break;
		    case Status.REGISTERED:
		    	statusName = "Registered";
		    	break;
		    case Status.HOLD_BY_CONDITION:
		    	statusName = "Held by Condition";
		    	break;
		    case Status.PAUSE_PENDING:
		    	statusName = "Pause Pending";
		    	break;
		    case Status.RESUME_PENDING:
		    	statusName = "Resume Pending";
		    	break;
		    case Status.CANCELED_BY_CONDITION:
		    	statusName = "Canceled by Condition";
		    	break;
		}
		return statusName;
    }
    
    // Valid states range from 0 to 9
    public synchronized void setStatus(int state) throws Exception
    {
        Exception e = new Exception();
        // Both bounds are inclusive; a rejected state throws a bare Exception with no message and
        // leaves the status unchanged.
        if ((state < Status.MIN_STATUS) || (state > Status.MAX_STATUS)) 
        	throw e;
        status = state;
    }
    
    public synchronized int getPreviousStatus()
    {
    	return prevStatus;
    }
    
    public synchronized void setPreviousStatus(int state) throws Exception
    {
        Exception e = new Exception();
        if ((state < Status.MIN_STATUS) || (state > Status.MAX_STATUS)) 
        	throw e;
        prevStatus = state;
    }
    
    public Date getStartTime()
    {
    	return startTime;
    }
    
    public void setStartTime(Date date)
    {
    	startTime = date;
    }
    
    public Date getCompletionTime()
    {
    	return completionTime;
    }
    
    public void setCompletionTime(Date date)
    {
    	completionTime = date;
    }
    
    public Enumeration getActivitiesInstances()
    {
        // Elements come out in Hashtable order, which has no relation to activity ID.
        return activityInstances.elements();
    }
    
    public ActivityInstance getActivityInstance(int activityID)
    {
        // The int ID is boxed as a Long so that it equals the Long keys written by
        // addActivityInstance; an Integer key would never match them.
        return (ActivityInstance) activityInstances.get(new Long(activityID));
    }
    
    public void addActivityInstance(ActivityInstance activity)
    {
        // An instance whose activity ID is already present replaces the earlier one.
        activityInstances.put(new Long(activity.getActivity().getActivityID()), activity);
    }
    
    /**
      * Retrieve the activity instances ordered by ID
      */
    
    public Collection getOrderedActivities()
    {
	    Enumeration enum1;
	    ActivityInstance activityInst;
	    // A new TreeMap is built on every call, so the returned values are sorted by IntegerKey
	    // order and do not include instances added afterwards.
	    TreeMap activitiesOrdered = new TreeMap();
	    
	    enum1 = activityInstances.elements();
	    while (enum1.hasMoreElements()) {
	    	activityInst = (ActivityInstance)enum1.nextElement();
			trace.trace(5,"Analyze activity with ID "+activityInst.getActivity().getActivityID());
			activitiesOrdered.put(new IntegerKey(activityInst.getActivity().getActivityID()), activityInst);
	    }    
	    trace.trace(5,"Preparing collection...");
	    return activitiesOrdered.values();
    
    }

    private Trace trace=new Trace(this.getClass().getName());
}
