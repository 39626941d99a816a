package com.syrerio.apm.model;

import java.util.Date;

/** AggregateStatus calculates, stores and returns the global status
 *  given an activity or a depot execution statistics (or counters)
 */

public class AggregateStatus implements Status
{
    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Corporation \n"
          + "5698-SWD \n(C)Copyright Example Corporation 2000, 2002 All Rights Reserved. "
          + "\nUS Government Users Restricted Rights - Use, duplication or \n"
          + "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";

    protected String    aggregationObject;
    private   int       status;
    protected Date      startTime, completionTime;
    public  ExecutionStats targetStats;
    

   
    /**
     * Constructor
     */
    public AggregateStatus(String label)
    {
        aggregationObject = label;
        status = WAITING;
    }
    
    public void setStats(ExecutionStats stats) 
    {
        targetStats = stats;
        // The status is computed once here, and getStatus returns this value until setStats is
        // called again.
        status  = getAggregateStatus();
    }
    
    /*
     * Returns the calculated status
     */
    public int getStatus()
    {
        return status;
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
    
    /**
     * Calculates the aggregate status
     */

    public int getAggregateStatus()
    {
        return getAggregateStatus(targetStats);
    }
    
    /**
     * Rules are tried in order, so a failure outranks any cancellation, and a mix of canceled and
     * canceled-by-condition ends as successful (6). Empty stats count as Waiting, since 0 waiting
     * equals a total of 0. A null ec throws NullPointerException.
     */
    public static int getAggregateStatus(ExecutionStats ec)
    {
        // If all activities are waiting, then the 
        // aggregate is waiting.
        
        if ((ec.getStateCount(WAITING)) ==
            (ec.getTotalCount())) {
            return WAITING;
        }
        
        // If there is at least one incomplete activity the aggregate
        // state is Started, unless all pending activities share one
        // pending state.
    
        if ((ec.getCompletedCount()) < (ec.getTotalCount())) {
            //There are some incomplete activities
            // Check whether all of them are in the same state
            // (paused, held by condition, pause pending, resume pending
            // or cancel pending).
            if (ec.getStateCount(PAUSED) ==
                ec.getPendingCount()) {
                return PAUSED;
            }
            if (ec.getStateCount(HOLD_BY_CONDITION) ==
                ec.getPendingCount()) {
                return HOLD_BY_CONDITION;
            }
            if (ec.getStateCount(PAUSE_PENDING) ==
                ec.getPendingCount()) {
                return PAUSE_PENDING;
            }
            if (ec.getStateCount(RESUME_PENDING) ==
                ec.getPendingCount()) {
                return RESUME_PENDING;
            }
          
            if (ec.getStateCount(CANCEL_PENDING) ==
                ec.getPendingCount()) {
                return CANCEL_PENDING;
            }
            // Mixed pending states end here. Example: 2 paused and 1 started give pending 3, which
            // matches no single state count, so the result is Started (1).
            return STARTED;
        }
        
        // The overall status is completed. Determine completion
        // status:
        //      a. If there is at least one failed activity instance, then
        //         it is failed.
        
        if (ec.getStateCount(FAILED) > 0) {
            // Example: 4 successful and 1 failed give completed 5 of 5, so the result is 7.
            return FAILED;
        }
        //      b. If ALL of the activity instances are canceled then
        //         they are canceled.
        if (ec.getStateCount(CANCELED) == 
            ec.getTotalCount()) {
            return CANCELED;
        }
        //      c. If ALL of the activity instances were canceled by
        //         condition, then the activity is canceled_by_condition.
        if (ec.getStateCount(CANCELED_BY_CONDITION) == 
            ec.getTotalCount()) {
            return CANCELED_BY_CONDITION;
        }
        
        // Completed successfully
        return SUCCESS;     
        
    }
    
    

}
