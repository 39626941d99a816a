/*
 * Holds one action's checkpoint state in public fields: an operation id, its execution report, a
 * numeric state, a message and a retry count. The inherited public clone makes a shallow field
 * copy through Object.clone.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.plugin.ExecutionReport;

public abstract class AbstractActionState
                     implements CheckpointState, Cloneable {

    public static final String  bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n" + "5698-SWD \n" + "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
                                                "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    public String         opId;
    public ExecutionReport  exeReport;
    public int              state;
    public String         msg;
    /**
     * Starts at zero for a new state; clone copies the current count.
     */
    public int              retryCount = 0;
    
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
}
