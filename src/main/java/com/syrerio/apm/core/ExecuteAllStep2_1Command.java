/*
 * Sends the activity's operation to the application for every ready target, or, when built for
 * recovery, posts a failure report for those targets instead. Both paths work on the shared
 * ExecuteActionState. The normal path stores the execution report, which ExecuteAllStep2_2Command
 * reads for its operation id, and moves to step 2.1 completed. Recover replaces opId with the
 * failure report's id, saves it on the activity and commits. Database errors go to manageDBFailure
 * with a step-2.1 error or recovery-error state. Any other failure posts a failure report and
 * aborts.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Executes the operation of an activity on all its ready targets.
 * 
 */



class ExecuteAllStep2_1Command extends DefaultRestartableCommand {
    public static final String bin_copyright = "\n" +
    	"\nLicensed Materials - Property of Example Vendor \n" +
            "5698-SWD \n" +
            "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
            "\n";

    private ExecuteAction ctx;
    private Trace trace=new Trace(this.getClass().getName());
    
    /**
     * Differentiate startup recovery from normal execution
     */
    private boolean doRecovery_ = false;
    public ExecuteAllStep2_1Command(){
        // The no-argument form builds the normal, non-recovery command.
        this(false);
    }
    public ExecuteAllStep2_1Command(boolean doRecovery_) 
    {
        super();
        this.doRecovery_ = doRecovery_;
    }

    /**
     * Executes the operation on all ready targets, or recovers
     * after a crash when created for recovery.
     * 
     */
    public String execute(CPContext actionContext)
    {
    	this.trace.trace(4, ">>> execute");
    	this.ctx = (ExecuteAction) actionContext;
    	ExecuteActionState exeState = (ExecuteActionState)this.ctx.getState();
    	this.ctx.waitForRetry(exeState);
        
    	if (doRecovery_)
    	{
            exeState.opId = this.recover(actionContext);
    	}
    	else
    	{
        	try
        	{
        	    Hashtable targets = this.ctx.getAllReadyTargets();
        	    
        	    // check whether there are targets
        	    if (targets != null && targets.size() > 0)
        	    {
        		// Only the keys of the ready-target table are passed to executeOperation; the
        		// table values are not sent.
        		Enumeration keys = targets.keys();
        
        		this.trace.profiling((short) 4,
        		        "Begin execute operation : " + 
        		        this.ctx.operation + 
        		        " on ALL targets planID " + 
        		        this.ctx.getPlanID() +
        		        "activityID : " + 
        		        this.ctx.getActivityID(),
        		        this.getClass().getName());
        
        		// The false flag marks these as non-multistart targets, unlike
        		// ExecuteTgtStep1_1Command which passes true, and the current opId is passed
        		// along; the returned report is kept in the state for the next steps.
        		exeState.exeReport = this.ctx.appl.executeOperation(
        		        this.ctx.operation,
        		        exeState.parameters,
        			keys,
        			this.ctx.targetResourceType, false, exeState.opId,
        			this.ctx.getCredentials());
        		this.trace.profiling((short) 4,
        		        "End to execute operation ",
        		        this.getClass().getName());
       
        		exeState.state = ExecuteActionState.EXECUTE_ALL_STEP2_1_COMPLETED;
        		exeState.retryCount = 0;
        	    }
        	    else     // no targets. Nothing to do.
        	    {
        		this.trace.trace(3, "No valid target found. Nothing to do.");
                        exeState.state = ExecuteActionState.EXECUTE_ALL_STEP3_COMPLETED;
                        exeState.retryCount = 0;
        	    }
        	}
        	catch (ExRIMError _rime)
        	{
        	    this.ctx.manageDBFailure(
        		_rime,
        		ExecuteActionState.EXECUTE_ALL_STEP2_1_ERROR);
        	}
        	catch(SQLException _sqle)
        	{
        	    this.ctx.manageDBFailure(
        		_sqle,
        		ExecuteActionState.EXECUTE_ALL_STEP2_1_ERROR);
        	}
        	catch(Throwable e)
        	{
        	    this.trace.printStackTrace(2, "Exception is: ", e);
        	    // For a non-database failure the state's opId is replaced by the id of a failure
        	    // report built from the exception message, and that new id is then written on the
        	    // activity.
        	    exeState.opId =
        		this.ctx.postFailureReport(
        		    this.ctx.db,
        		    this.ctx.pim,
        		    e.getMessage(),
        		    this.ctx.targetResourceType);
        	    // A database failure in this update is handed to manageDBFailure; otherwise the
        	    // state and message below are set.
        	    try
        	    {
        		this.ctx.updateActivityOperationId(this.ctx.db,
        		    exeState.opId);
        		this.ctx.db.commit();
        	    }
        	    catch (Throwable _t)
        	    {
        		this.trace.printStackTrace(2, "Exception is: ", _t);
        		if (_t instanceof ExRIMError)
        		{
        		    this.ctx.manageDBFailure((ExRIMError) _t, ExecuteActionState.EXECUTE_ALL_STEP2_1_ERROR);
        		    // The early returns skip the msg and ABORTED assignments below, leaving
        		    // whatever state manageDBFailure set; any other error is only rolled back and
        		    // then falls through to the abort.
        		    return exeState.opId;
        		}
        		if (_t instanceof SQLException)
        		{
        		    this.ctx.manageDBFailure((SQLException) _t, ExecuteActionState.EXECUTE_ALL_STEP2_1_ERROR);
        		    return exeState.opId;
        		}
        		this.ctx.rollback();
        	    }
        	    exeState.msg = e.getMessage();
        	    exeState.state = ExecuteActionState.EXECUTE_ALL_STEP2_1_ABORTED;
        	    exeState.retryCount = 0;
        	}
    	}
    	return exeState.opId;
    }

    /**
     * This method constructs a failure report for
     * all ready targets after a crash
     * 
     * @param actionContext
     */
    public String recover(CPContext actionContext)
    {
    	this.trace.trace(4, ">>> recover");
    	this.ctx = (ExecuteAction) actionContext;
    	ExecuteActionState exeState = (ExecuteActionState)this.ctx.getState();
        
    	this.trace.trace(
    	    4,
    	    "Recoverying the situation after a crash...");

    	Hashtable targets = null;
    	try 
    	{
    	    targets = this.ctx.getAllReadyTargets();

    	    this.trace.trace(
    		4,
    		"Generating failure report for targets");
    	    exeState.opId =
    		this.ctx.postFailureReport(
    		    this.ctx.db,
    		    this.ctx.log.getLog("AMN0181"),
    		    this.ctx.targetResourceType,
    		    this.ctx.getAllReadyTargets());

    	    // Update action values
    	    try 
    	    {
    	    	this.ctx.updateActivityOperationId(
    		    this.ctx.db,
    		    exeState.opId);
    	    	this.ctx.db.commit();
    	    }
    	    catch(Throwable t)
    	    {
    		// Database errors are rethrown with their own types so the matching catches below give
    		// them the recovery-error state; anything else is wrapped and reaches the generic
    		// catch, which rolls back and aborts.
    		if (t instanceof ExRIMError)
    		{
    		    throw (ExRIMError) t;
    		}
    		if (t instanceof SQLException)
    		{
    		    throw (SQLException) t;
    		}
    		throw new RuntimeException(t);
    	    }

            Object[] objs = {this.ctx.getActivity().getName(),
                this.ctx.getPlan().getName(),
                Integer.toString(this.ctx.getRecursionNumber()) };
            Logger.getInstance().log("AMN0194", objs);
            // RECOVERED records that the crash was settled with a failure report, as opposed to
            // STEP2_1_COMPLETED on the normal path.
            exeState.state = ExecuteActionState.EXECUTE_ALL_STEP2_1_RECOVERED;
            exeState.retryCount = 0;

    	}
    	catch (ExRIMError _rime)
    	{
    	    this.ctx.manageDBFailure(
    		_rime,
    		ExecuteActionState.EXECUTE_ALL_STEP2_1_RECOVERY_ERROR);
    	}
    	catch(SQLException _sqle)
    	{
    	    this.ctx.manageDBFailure(
    		_sqle,
    		ExecuteActionState.EXECUTE_ALL_STEP2_1_RECOVERY_ERROR);
    	}
    	catch (Throwable e)
    	{
    	    this.ctx.rollback();
    	    this.trace.printStackTrace(2, "Exception is ", e);
    	    // An unexpected failure during recovery ends in the same ABORTED state as the normal
    	    // path.
    	    exeState.state = ExecuteActionState.EXECUTE_ALL_STEP2_1_ABORTED;
    	    exeState.retryCount = 0;
    	}

    	this.trace.trace(4, "<<< recover");
    	return exeState.opId;
    }
   
}
