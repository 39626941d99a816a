package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.NoValidTargetsException;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

/**
 * Restartable command that generates the targets status of an action,
 * or deletes it when run in recovery mode.
 */
public class ExecuteActionStep1_2Command
  extends DefaultRestartableCommand
{
	// Start private data members
	private ExecuteAction ctx;
	private Trace trace = new Trace(getClass().getName());
	private boolean doRecovery_ = false;
	// End private data members

  public ExecuteActionStep1_2Command()
	{
		// The no-argument form always generates target status and never runs recovery.
		this(false);
	}

  public ExecuteActionStep1_2Command(boolean doRecovery_)
  {
  	this.doRecovery_ = doRecovery_;
  }

  public String execute(CPContext ctx_)
  {
    trace.trace(4, ">>> execute");
    ctx = (ExecuteAction) ctx_;
    ExecuteActionState state_ = (ExecuteActionState) ctx.getState();
    // Both the recovery and the generation path wait here first, so a retried step is delayed the
    // same way in either mode.
    ctx.waitForRetry(state_); 
    if (doRecovery_)
    {
    	// In recovery mode recover() sets the state code itself; its returned opId is written back
    	// before being returned below.
    	state_.opId = recover(ctx_);
    }
    else 
    { 
	    try
	    {
	      generateTargetStatus();
	      // The retry count is cleared only after generation succeeds; database errors are passed
	      // to manageDBFailure with their own code and leave it as it is here.
	      state_.state = 123455;
	      state_.retryCount = 0;
	    }
	    catch (ExRIMError eri)
	    {
	      ctx.manageDBFailure(eri, 445634);
	    }
	    catch (SQLException se)
	    {
	      ctx.manageDBFailure(se, 445634);
	    }
	    catch (Throwable t)
	    {
	      // Any other failure rolls back, marks the state failed, reports the activity instance
	      // and clears the retry count.
	      ctx.rollback();
	      trace.printStackTrace(2, "Unexpected exception during target status generation.", t);
	      state_.state = 5718223;
	      CommandHandler.sendFailureReport(ctx.getActivityInstance());
	      state_.retryCount = 0;
	    }
    }
    return state_.opId;
  }
  
  /**
   * Generates the targets status of the activity when its targets are
   * computed ("a") and the activity instance has status 0.
   * 
   * @throws Exception
   */
  private void generateTargetStatus() throws Exception
  {
    ActivityPlan parentPlan = ctx.getPlan();
    Activity activity = ctx.getActivity();
    // Generation runs only when the plan or the activity has target specs and a targets
    // computation equal to "a"; a null computation never matches.
    if (((parentPlan.getTargetsSpecs() != null) && (parentPlan.getTargetsComputation() != null && parentPlan.getTargetsComputation().equals("a")))
      || ((activity.getTargetsSpecs() != null) && (activity.getTargetsComputation() != null && activity.getTargetsComputation().equals("a"))))
    {
      // Generate target status with default values
      if (ctx.getActivityInstance().getStatus() == 0)
      {
        trace.trace(4, "Generating status for activity");
        Dependencies deps = APMHandler.getInstance().getDeps();
        try
        {
          deps.generateTargetsStatus(parentPlan, ctx.getActivityInstance(), ctx.getActivityPlanInstance().getRecursionNumber(), ctx.pim);
        }
        catch (NoValidTargetsException nvte)
        {
          // no targets for activity
          Object args[] =
          { activity.getName(), parentPlan.getName() };
          // An empty target set is not rethrown: it is logged and reported here, and execute()
          // still records the success state for this step.
          Logger.getInstance().log("AMN0088", args);
          CommandHandler.sendFailureReport(ctx.getActivityInstance());
        }
      }
    }
  }

	/**
	 * Deletes the targets status of the activity.
	 * 
	 * @param ctx_
	 * @return the operation id of the state
	 */
	public String recover(CPContext ctx_)
	{
    trace.trace(4, ">>> recover");
    ctx = (ExecuteAction) ctx_;
    ExecuteActionState state_ = (ExecuteActionState) ctx.getState();
    try
    {
      ctx.db.deleteTargetStatusWithCommit(ctx.getPlan(), ctx.getActivityInstance().getRecNumber(), 
      ctx.getActivity());
      state_.state = 145793;
      state_.retryCount = 0;
    }
    catch (ExRIMError eri_)
    {
      ctx.manageDBFailure(eri_, 152375329);
    }
    catch (SQLException se_)
    {
      ctx.manageDBFailure(se_, 152375329);
    }
    catch (Throwable t_)
    {
      // Unlike database errors, any other failure rolls back and sets the same failed state that
      // execute() uses.
      ctx.rollback();
      trace.printStackTrace(2, "Exception:", t_);
      state_.state = 5718223;
      state_.retryCount = 0;
    }
    trace.trace(4, "<<< recover");
    return state_.opId;		
	}	
}
