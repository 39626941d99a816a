/*
 * Requests an operation id from the application before an execute action runs its targets, and
 * stores it in state.opId for ExecuteActionStep1_1_2Command to record. The request is made only
 * while the plan instance is WAITING and the application implements ISchedulableApplicationEx2.
 * execute always returns null and reports its outcome only through state.state.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Status;
import com.syrerio.apm.plugin.ISchedulableApplicationEx2;
import com.syrerio.apm.util.Trace;

public class ExecuteActionStep1_1_1Command extends DefaultRestartableCommand {
    public static final String bin_copyright = "\n\n"
            + "Licensed Materials - Property of Sample Vendor \n"
            + "5698-SWD \n"
            + "(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    private ExecuteAction ctx;

    public String execute(CPContext context) {
        trace.trace(4, ">>> execute");
        ctx = (ExecuteAction) context;
        AbstractActionState state = (ExecuteActionState) ctx.getState();
        
        ctx.waitForRetry(state);
        try {
            // While the plan instance is waiting, ask the application
            // for an operation id
            if (ctx.getActivityPlanInstance().getStatus() == Status.WAITING){
                // An empty operation name is sent with the request_operation_id control, and the
                // id is read with getApplSpecID from the object it returns.
                String operation = new String();
	            if (ctx.appl instanceof ISchedulableApplicationEx2) {
					ISchedulableApplicationEx2 schedAppl = (ISchedulableApplicationEx2) ctx.appl;
					ISchedulableApplicationEx2 appl21 = (ISchedulableApplicationEx2)ctx.appl;
					state.opId = schedAppl.controlOperation(operation, "request_operation_id", null, null, ctx.getCredentials())
							.getApplSpecID();
					trace.trace(4, "opId returned from controlOperation : " + state.opId);
	            }
            }
            // This line is also reached when no request was made, with opId left unchanged;
            // getNextCommand maps 123488 to ExecuteActionStep1_1_2Command.
            state.state = 123488;
        } catch (Throwable t) {
            trace.printStackTrace(2, "Unexpected exception during initializing multistart operation : ", t);
            // Any failure, including a null result from controlOperation, moves to 449034, for
            // which getNextCommand skips storing the id and goes to ExecuteActionStep1_2Command.
            state.state = 449034;
        }
        return null;
    }

    private Trace trace = new Trace(getClass().getName());

}
