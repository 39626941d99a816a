/*
 * Runs commands at once rather than batching them: addCommand executes each command on the spot,
 * so any exception it throws goes straight to the caller. Nothing adds to the command list; reset
 * only clears it.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Trace;

import java.util.ArrayList;
import java.util.List;

public class AggregatedCommandExecutor {
    public static final String  bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n" + "5698-SWD \n" + "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
                                                "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    private static final boolean isCheckpointRestartEnabled_ = false;

    public void addCommand(APMHandlerCommand cmd)
        throws Exception {
        cmd.execute();
    }

    public void reset() {
        cmds_.clear();
    }

    public void execute()
        throws Exception {
        // No commands are queued here, so execute only traces its entry and exit at level 4.
        trace.trace(4, ">>> execute");
        trace.trace(4, "<<< execute");
    }

    private List    cmds_ = new ArrayList();
    
    private Trace   trace = new Trace(this.getClass().getName());
}
