package com.syrerio.apm.core;

/**
 * Data object saved during the action execution. Contains the status info required for the recover
 *
 */
class ClearPlansActionState extends AbstractActionState {

    /**
     * These codes are stored in serialized checkpoints; changing them breaks restarts from
     * existing files.
     */
    public final static int CLEAR_PLAN_INITIAL_STATE = 562456;
    public final static int CLEAR_PLAN_STEP1_1_COMPLETED = 3685;
    public final static int CLEAR_PLAN_STEP1_1_ABORTED = 93456;
    public final static int CLEAR_PLAN_STEP1_1_ERROR = 856853;

    public ClearPlansActionState() {
        state = CLEAR_PLAN_INITIAL_STATE;
    }
}
