/*
 * Stores the operation id held in the checkpoint state on the current activity, in the database
 * and in memory, and then marks the action as no longer multistart. On success the state becomes
 * 167488, which getNextCommand follows with ExecuteActionStep1_2Command.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.SQLException;

public class ExecuteActionStep1_1_2Command extends DefaultRestartableCommand {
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
        ExecuteActionState state = (ExecuteActionState) ctx.getState();
        
        ctx.waitForRetry(state);
        try {
            ctx.updateActivityOperationId(ctx.db, state.opId);
            // The state is advanced only after the update succeeds, so a failure leaves the
            // multistart flags and the retry count as they were.
            state.state = 167488;
            state.isMultiStart = false;
            // Clears the multistart flag in both the state field and the parameter table.
            state.parameters.put("SW_IS_MULTISTART", "false");
            state.retryCount = 0;
        } catch (ExRIMError re) {
            // Database errors go to manageDBFailure with 435034 as the failure state. For that
            // state getNextCommand repeats this command, or continues to
            // ExecuteActionStep1_2Command once retries run out.
            trace.printStackTrace(2, "RIMException is ", re);
            ctx.manageDBFailure(re, 435034);
        } catch (SQLException sqle) {
            trace.printStackTrace(2, "SQLException is ", sqle);
            ctx.manageDBFailure(sqle, 435034);
        } catch (Throwable t) {
            trace.printStackTrace(2, "Exception is ", t);
            // Other failures set 435034 directly, without going through manageDBFailure.
            state.state = 435034;
        }
        return null;
    }

    private Trace trace = new Trace(getClass().getName());
}
