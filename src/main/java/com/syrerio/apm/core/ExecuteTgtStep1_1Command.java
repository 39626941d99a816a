/*
 * Starts a multistart execution of an activity on its rebuilt target list, or, when built for
 * recovery, posts a failure report for that list instead. The normal path stores the rebuilt table
 * on the context as rebuiltAllTargets, where ExecuteTgtStep1_3Command can reuse it. It then sends
 * the table's keys to executeOperation with the multistart flag set and swaps the state's opId for
 * the report's id. Both paths end in a step-1.1 state with retryCount reset, and several failure
 * paths also clear readyTargets and the execution report.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Initializes the multistart execution of an activity on its
 * rebuilt target list.
 * 
 */

public class ExecuteTgtStep1_1Command extends DefaultRestartableCommand {

	public static final String bin_copyright = "\n" +
		"\nLicensed Materials - Property of Example Vendor \n" +
	        "5698-SWD \n" +
	        "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
	        "US Government Users Restricted Rights - Use, duplication or \n" +
	        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
	        "\n";

	
    /**
     * Differentiate startup recovery from normal execution
     */
    private boolean doRecovery_ = false;
    private ExecuteAction ctx;
    
    public ExecuteTgtStep1_1Command(){
        // The no-argument form builds the normal, non-recovery command.
        this(false);
    }
    
    public ExecuteTgtStep1_1Command(boolean doRecovery_) 
    {
        super();
        this.doRecovery_ = doRecovery_;
    }

    /**
     * Executes the operation on the rebuilt target list, or recovers
     * after a crash when created for recovery.
     * 
     */
    public String execute(CPContext ctx)
    {
    	trace.trace(4, ">>> execute");
    	this.ctx = (ExecuteAction) ctx;
    	ExecuteActionState exeState = (ExecuteActionState)this.ctx.getState();
    	this.ctx.waitForRetry(exeState);
    	
    	if (this.doRecovery_)
    	{
            exeState.opId = this.recover(ctx);
    	}
    	else
    	{
	    	trace.trace(4, "Executing for targets");

	    	try {
			    // The release and cancel lists are only measured for tracing, and only when
			    // tracing is on; the execution itself uses the rebuilt list below.
			    if (Trace.isTracingEnabled())
			    {
			    	// Trace the sizes of the target lists before sending
			    	Hashtable tmpRelTargets = this.ctx.getTargets();
			    	if (tmpRelTargets != null)
			    	{
			    		trace.trace(4,
			    				"To-be-released-targets size:" + 
			    					tmpRelTargets.size());
			    	}
			    	else
			    	{
			    		trace.trace(4,
			    			"To-be-released-targets is null");
			    	}
			    	
			    	tmpRelTargets = this.ctx.getToCancelTargets();
			    	if (tmpRelTargets != null)
			    	{
			    		trace.trace(4,
	    				"To-be-canceled-targets size:" + 
	    					tmpRelTargets.size());
			    	}
			    	else
			    	{
			    		trace.trace(4,
			    			"To-be-canceled-targets list is null");
			    	}
    		    }
			    
    		    trace.trace(4, "Executing initialize multistart...");
    
    		    // Kept on the context rather than in a local so the generic catch and
    		    // ExecuteTgtStep1_3Command can use the same table.
    		    this.ctx.rebuiltAllTargets = this.ctx.getRebuiltTargetList();
    
    		    trace.trace(4, "Targets count is: " +
    	    		    this.ctx.rebuiltAllTargets.size());
    
    		    // With an empty list nothing is sent and opId is left unchanged, yet the step
    		    // still reaches STEP1_1_COMPLETED.
    		    if (this.ctx.rebuiltAllTargets.size() > 0)
    		    {
		    		Enumeration allKeys = this.ctx.rebuiltAllTargets.keys();
		    
		    		trace.profiling((short) 4,
		    		        "Begin registering activity to MDIST2 ",
		    		        this.getClass().getName());
    		
				    // null is passed for the operation id, unlike the all-targets step, which
				    // passes the current opId; opId is instead taken from the returned report just
				    // below.
				    exeState.exeReport =
				        this.ctx.appl.executeOperation
				        (
				            this.ctx.operation,
				            exeState.parameters,
				            allKeys,
				            this.ctx.targetResourceType,
				            true, // These are only multistart targets
				            null,
				            this.ctx.getCredentials()
				        );
				    trace.profiling((short) 4, 
				    		"End registering activity to MDIST2",
				    		this.getClass().getName());
				    trace.trace(5, "... executed");
		    
				    // Preserve the old op_id
				    exeState.oldOpId = exeState.opId;
				    // For example, if opId was A and the report's id is B, the state ends with
				    // oldOpId A and opId B.
				    exeState.opId = exeState.exeReport.getApplSpecID();
				    trace.trace(4, "op_id: " + exeState.opId);
    		    }
    		    else
    		    {
    		    	trace.trace(4, "Empty target list. Nothing to do.");
    		    }
	
				    exeState.state = ExecuteActionState.EXECUTE_TGT_STEP1_1_COMPLETED;
				    exeState.retryCount = 0;
    		  } catch(ExRIMError _rime) {
    		    this.ctx.manageDBFailure(
    			_rime,
    			ExecuteActionState.EXECUTE_TGT_STEP1_1_ERROR);

			    this.ctx.readyTargets = null;

    	 	   } catch(SQLException _sqle) {
    		   this.ctx.manageDBFailure(
    			_sqle,
    			ExecuteActionState.EXECUTE_TGT_STEP1_1_ERROR);
    	    	  } catch (Throwable t) {
				this.ctx.rollback();
				
				this.trace.printStackTrace(
					2,
					"Got an error initializing multistart",
					t);

				// The report covers whatever rebuiltAllTargets holds, which is the earlier value
				// if getRebuiltTargetList itself threw.
				exeState.opId = this.ctx.postFailureReport(this.ctx.db, 
				    t.getMessage(), 
				    this.ctx.targetResourceType,
				    this.ctx.rebuiltAllTargets);

				exeState.state = ExecuteActionState.EXECUTE_TGT_STEP1_1_ABORTED;
				exeState.retryCount = 0;

				this.ctx.readyTargets = null;
				// The report is cleared so later steps do not process a report from this failed
				// attempt.
				exeState.exeReport = null;
    	    }
    	}
    	
		trace.trace(4, "<<< execute");
    	return exeState.opId;
    }

    /**
     * This method constructs a failure report for
     * all rebuilt targets after a crash
     * 
     */
    public String recover(CPContext ctx)
    {
    	trace.trace(4, ">>> recover");
    	this.ctx = (ExecuteAction) ctx;
    	ExecuteActionState exeState = (ExecuteActionState)this.ctx.getState();

		trace.trace(4, 
			"Recoverying the situation after a crash...");

	    try 
	    {
	    	this.ctx.rebuiltAllTargets = this.ctx.getRebuiltTargetList();

	    	trace.trace(4, "Generating failure report for targets");
		    	exeState.opId =
			        this.ctx.postFailureReport(this.ctx.db, 
				    this.ctx.log.getLog("AMN0181"),
				    this.ctx.targetResourceType,
				    this.ctx.rebuiltAllTargets);

		    // The inner catch rethrows unchanged, so errors from the update or the commit reach
		    // the outer catches exactly as other errors do.
		    try 
		    {
			    this.ctx.updateActivityOperationId(this.ctx.db, exeState.opId);
			    this.ctx.db.commit();
		    } 
		    catch(Throwable t)
		    {
			    throw t;
		    }
	    
		    Object[] objs = {this.ctx.getActivity().getName(),
			this.ctx.getPlan().getName(),
			Integer.toString(this.ctx.getRecursionNumber())};
		    Logger.getInstance().log("AMN0194", objs);
		
			exeState.state = ExecuteActionState.EXECUTE_TGT_STEP1_1_RECOVERED;
		    exeState.retryCount = 0;

		    // Cleared even on success, since recovery produces no execution report for later steps
		    // to use.
		    this.ctx.readyTargets = null;
		    exeState.exeReport = null;
	    }  catch(ExRIMError _rime) {
		    this.ctx.manageDBFailure(
			_rime,
			ExecuteActionState.EXECUTE_TGT_STEP1_1_RECOVERY_ERROR);
			
		this.ctx.readyTargets = null;
	    } catch(SQLException _sqle) {
	    	this.ctx.manageDBFailure(
	    		_sqle,
		    ExecuteActionState.EXECUTE_TGT_STEP1_1_RECOVERY_ERROR);
	    } catch (Throwable t) {
		    this.ctx.rollback();
		    this.trace.printStackTrace(2, "Exception is ", t);
		
		    exeState.state = ExecuteActionState.EXECUTE_TGT_STEP1_1_ABORTED;
		    exeState.retryCount = 0;

		    this.ctx.readyTargets = null;
		    exeState.exeReport = null;
	    }

	    trace.trace(4, "<<< recover");
    	return exeState.opId;
    }
    
	private Trace trace=new Trace(getClass().getName());
}
