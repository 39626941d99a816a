package com.syrerio.apm.core;

/**
 * Implements the CheckpointState interface and is used to hold the persistent state
 * of a DummyAction
 *
 */
class DummyActionState extends AbstractActionState {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corp \n5698-SWD \n(C)Copyright Example Corp 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    public static final int DUMMY_INITIAL_STATE = 562456;

    public static final int DUMMY_STEP1_1_COMPLETED = 3685;

    public static final int DUMMY_STEP1_1_ABORTED = 93456;

    public static final int DUMMY_STEP1_1_ERROR = 856853;

    /**
     * New states start in DUMMY_INITIAL_STATE, which DummyAction.getNextCommand maps to step 1_1.
     * Values other than these four end the action there.
     */
    public DummyActionState() {
        state = DUMMY_INITIAL_STATE;
    }
}
