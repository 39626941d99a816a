/*
 * Holds how many targets are in each status, one counter per status value, and derives totals from
 * them: completed is the sum of four terminal states and pending is the rest. Counters are filled
 * either by the status-specific setters or by reloadActivityStats from database rows.
 * AggregateStatus reads the counters to reduce them to a single status.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Trace;

import java.io.Serializable;
import java.sql.ResultSet;

/** The ExecutionStats class holds the per-state execution counters */

public class ExecutionStats implements Serializable
{
  
    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Corporation \n"+ "5698-SWD \n(C)Copyright Example Corporation 2000, 2002 All Rights Reserved. " + 
        "\nUS Government Users Restricted Rights - Use, duplication or \n"+ "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";
    /**
     * Indexed directly by status value; eleven slots are allocated.
     */
    private int[]  counter;
    
    public ExecutionStats()
    { 
        counter = new int[11];
    }
    
    /*
     * Convenience constructor; the count argument is ignored
     */
    public ExecutionStats(int count)
    {
        this();
    }
    
    public void setStateCount(int state, int count)
    {
        try { 
            // Writes only when ActivityInstance.checkStatusValue accepts the state; any exception,
            // such as an index outside the array, is swallowed, so rejected states are ignored
            // without notice.
            if (ActivityInstance.checkStatusValue(state))
                counter[state] = count;
            
        } catch (Exception e) {
        }
    }
    
    public int getStateCount(int state)
    {
        try {
            // Any index outside the array yields 0 instead of throwing.
            return counter[state]; 
        } catch (Exception e){
            return 0;
        }
        
    }
    
    public int getTotalCount()
    {
        int total = 0;
        // Sums the counters for states 0 through 9 only.
        for (int i = 0; i <= 9; i++) {
            total += getStateCount(i);
        }
        return total;
    }
    
    // successful + failed + canceled + canceled by condition
    public int getCompletedCount()
    {
        return getStateCount(Status.SUCCESS) +
        	   getStateCount(Status.FAILED) +
               getStateCount(Status.CANCELED) +
               getStateCount(Status.CANCELED_BY_CONDITION);
    }
    
    public int getPendingCount()
    {
        // Example: 2 successful, 1 failed and 2 started give a total of 5, a completed count of 3
        // and a pending count of 2.
        return getTotalCount() - getCompletedCount();
    }
    
    public int getSuccessCount()
    {
        return getStateCount(Status.SUCCESS);
    }
    
    public int getFailedCount()
    {
        return getStateCount(Status.FAILED);
    }
    
    public int getStartedCount()
    {
        return getStateCount(Status.STARTED);
    }
    
    public int getHeldCount()
    {
        // Held here means PAUSED.
        return getStateCount(Status.PAUSED);
    }
    
    public int getDeletedCount()
    {
        // Deleted here means CANCELED.
        return getStateCount(Status.CANCELED);
    }

    public int getCanceledByCondCount()
    {
        return getStateCount(Status.CANCELED_BY_CONDITION);
    }

    public int getWaitingCount()
    {
        return getStateCount(Status.WAITING);
    }

    public int getRegisteredCount()
    {
        return getStateCount(Status.REGISTERED);
    }

    public void setSuccessCount(int count) 
    {
        setStateCount(Status.SUCCESS, count);
    }
    
    public void setFailedCount(int count) 
    {
        setStateCount(Status.FAILED, count);
    }

    public void setHeldCount(int count) 
    {
        setStateCount(Status.PAUSED, count);
    }

    public void setDeletedCount(int count) 
    {
        setStateCount(Status.CANCELED, count);
    }
    
    public void setCanceledByCondCount(int count) 
    {
        setStateCount(Status.CANCELED_BY_CONDITION, count);
    }
    
    public void setWaitingCount(int count) 
    {
        setStateCount(Status.WAITING, count);
    }
    
    /**
     * The status of an activity whose targets have these counts
     * (see AggregateStatus.getAggregateStatus)
     */
    public int getAggregatedStatus()
    {
        // Example: with 4 targets all waiting the result is WAITING, and with 3 successful and 1
        // failed it is FAILED.
        return AggregateStatus.getAggregateStatus(this);
    }

    /**
     * Reloads the counts of the targets of the activity instance from the database
     */
    public void reloadActivityStats(ActivityInstance ai, DBInterface dbi) throws Exception
    {
        // A new zeroed array replaces the old counts, so any state missing from the query result
        // reads as 0 afterwards.
        counter = new int[11];
        ResultSet rs = dbi.queryTargetStatusByActivity(ai.getActivity().getPlanID(),
                                                       ai.getActivity().getActivityID(), ai.getRecNumber());
        while (rs.next()) {
            // Each row sets one state's count; if a state appears in more than one row, the last
            // row wins.
            setStateCount(DBInterface.getTargetStatus(rs), DBInterface.getCounter(rs));
        }
    }

    public void dumpStats()
    {
        // Logs the total, the completed count and some per-state counts at level 4, using a new
        // Trace on every call.
        Trace trace=new Trace("ExecutionStat");
        trace.trace(4,"** Total count:"+getTotalCount());
        trace.trace(4,"** Completed count:"+getCompletedCount());
        trace.trace(4,"** Waiting count:"+getStateCount(Status.WAITING));
        trace.trace(4,"** Starting count:"+getStateCount(Status.STARTING));
        trace.trace(4,"** Started count:"+getStateCount(Status.STARTED));
        trace.trace(4,"** Failed count:"+getStateCount(Status.FAILED));
        trace.trace(4,"** Registered count:"+getStateCount(Status.REGISTERED));
        trace.trace(4,"** Cancel_pending count:"+getStateCount(Status.CANCEL_PENDING));
        trace.trace(4,"** Canceled count:"+getStateCount(Status.CANCELED));
        trace.trace(4,"** Canceled_by_condition count:"+getStateCount(Status.CANCELED_BY_CONDITION));
        trace.trace(4,"** Paused count:"+getStateCount(Status.PAUSED));
    }
    
    
}
