/*
 * Defines the checkpoint codes for the cancel-force action: an initial value plus the aborted,
 * error and completed results of its single step 1.1 command. CancelForceAction switches on these
 * codes to decide whether to restart step 1.1, retry it or finish.
 */
package com.syrerio.apm.core;

public class CancelForceActionState extends AbstractActionState
{
    //--------------------------------------------------------------------
    // CANCEL_FORCE states
    //--------------------------------------------------------------------

    // initial state : nothing is done
    public static final int CANCELFORCE_INITIAL_STATE = 985586;

    /*****************************************************************************
     * State for step1_1 commands (for ACTIVITY)
     **/

    public static final int CANCELFORCE_STEP1_1_ABORTED = 34234;

    /**
     * Step 1.1 stores this code through manageDBFailure on a database error, and getNextCommand
     * then retries the step.
     */
    public static final int CANCELFORCE_STEP1_1_ERROR = 48743;

    /**
     * Set only after the database updates and the dummy report have all succeeded.
     */
    public static final int CANCELFORCE_STEP1_1_COMPLETED = 96875;

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n"
            + "5698-SWD \n"
            + "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
}
