/*
 * First command of an execute action. An action still WAITING past its complete-not-after time is
 * discarded. Otherwise `$(` variables in the activity parameters are resolved, scheduling and
 * login entries are added, and the result is stored in the shared ExecuteActionState. The command
 * sets EXECUTE_STEP1_1_COMPLETED or EXECUTE_STEP1_1_ABORTED with retryCount 0, and
 * ExecuteAction.getNextCommand uses that code to choose the following step.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;

public class ExecuteActionStep1_1Command extends DefaultRestartableCommand {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Software \n5698-SWD \n(C)Copyright Acme Software 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

	private ExecuteAction ctx;

	public String execute(CPContext context) {
		trace.trace(4, ">>> execute");
		String operationId = null;
		ctx = (ExecuteAction) context;
		ExecuteActionState s = (ExecuteActionState) ctx.getState();
		int status;
		ctx.waitForRetry(s);
		operationId = ctx.getActivityInstance().getApplSpecId();
		status = ctx.getActivityInstance().getStatus();
		// The action is discarded only when both hold: the deadline has passed and the activity is
		// still WAITING. An activity in another status carries on past its deadline.
		if ((ctx.getCompleteNotAfter() < System.currentTimeMillis())
				&& (status == Status.WAITING))
		{
			trace.trace(3, "The action has an elasped complete-not-after time. "
					+ "Discarding it.");
			s.state = ExecuteActionState.EXECUTE_STEP1_1_ABORTED;
			s.retryCount = 0;
			return operationId;
		}
		// The raw id, including any ERROR prefix, is stored for getNextCommand's opId tests before
		// the local copy is nulled.
		s.opId = operationId;
		try
		{
			if ((operationId != null) && operationId.startsWith("ERROR"))
			{
				operationId = null;
			}
			ActivityPlan activityPlan = ctx.getActivityPlanInstance().getPlan();
			Hashtable parms = ctx.getActivity().getParameters();
			trace.trace(4, "Previous opId:" + operationId);
			Hashtable localVarsCache = new Hashtable();
			for (Enumeration ename = parms.keys(); ename.hasMoreElements();)
			{
				String fname = (String) ename.nextElement();
				String fval = (String) parms.get(fname);
				// Only values containing "$(" are substituted, and a null substitution keeps the
				// original value. Each value must be a String or the cast fails and the command
				// aborts. For example, "$(DIR)/bin" is resolved, while "bin" is left as it is.
				if ((fval.indexOf("$(")) != -1)
				{
					String nfval = activityPlan.substituteVariables(fval, 0,
							localVarsCache);
					if (nfval != null)
					{
						parms.put(fname, nfval);
					}
					trace.trace(4, "parameters  " + fname + " "
							+ nfval);
				}
				ctx.getActivity().setParameters(parms);
			}
			ctx.getActivity();
			// StartNotBefore uses the plan's time reference, formatted in GMT as yyyy-MM-dd HH:mm,
			// so seconds are dropped.
			DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			df1.setTimeZone(TimeZone.getTimeZone("GMT"));
			trace.trace(
					5,
					"Before adding startNotBefore ->"
							+ df1.format(ctx.getActivityPlanInstance().getTimeReference())
							+ "<-");
			parms.put("StartNotBefore", df1.format(ctx.getActivityPlanInstance()
					.getTimeReference()));
			// The plan name is added unless the preference is "disabled" in any case; a missing
			// preference counts as enabled.
			if (!"disabled".equalsIgnoreCase(Preferences.getInstance().getValue(
					"ENGINE_TUNING", "direct_swd_notification")))
				parms.put("SW_PLAN_NAME", ctx.getPlan().getName());
			// Add concurrent login data
			Hashtable variables = activityPlan.getVariables();
			if (variables != null)
			{
				String concurrentLogin = (String) variables.get("CONCURRENT_LOGIN");
				// A CONCURRENT_LOGIN plan variable of exactly "F" adds SW_ENABLE_CONCURRENT_LOGIN
				// with value "T"; any other value adds nothing.
				if (concurrentLogin != null && concurrentLogin.equals("F"))
				{
					parms.put("SW_ENABLE_CONCURRENT_LOGIN", "T");
				}
			}
			s.parameters = parms;
			if (Trace.isTracingEnabled())
			{
				trace.trace(4, "Dumping parameters");
				for (Enumeration e1 = parms.keys(); e1.hasMoreElements();)
				{
					String pn = (String) e1.nextElement();
					trace.trace(4, "Param name: " + pn
							+ " ** Param value: " + parms.get(pn));
				}
				trace.trace(4, "Operation: " + ctx.operation);
			}
		} catch (Throwable t)
		{
			// Any failure during initialization aborts the action and resets its retry count,
			// without rethrowing.
			trace.printStackTrace(2,
					"Unexpected exception during action initialization.", t);
			s.state = ExecuteActionState.EXECUTE_STEP1_1_ABORTED;
			s.retryCount = 0;
			return operationId;
		}
		s.state = ExecuteActionState.EXECUTE_STEP1_1_COMPLETED;
		s.retryCount = 0;
		trace.trace(4, "<<< execute");
		return operationId;
	}

	private Trace trace = new Trace(this.getClass().getName());
}
