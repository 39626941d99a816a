/*
 * Defines a test action for the checkpoint-restart machinery, with a single step,
 * DummyActionStep1_1Command, and a DummyActionState that is created on the first getState call.
 * getCommand and getNextCommand map the current state either to that step or to null, and null
 * ends the action. A 512 KB byte array adds bulk to each instance, so 100 actions hold about 50
 * MB.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;

import java.io.Serializable;

/**
 * Implements the QueueAction interface and is used for bulk testing of
 * the priority queue and APM engine.
 */
public class DummyAction extends QueueAction implements CPContext, Serializable {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corp \n5698-SWD \n(C)Copyright Example Corp 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * Sequence number given by the generator; it is used only in toString and in trace output.
     */
    long id = 0; //for tracing purposes

    public DummyAction(String planID, int actID, long id) throws Exception {
        super(new ActivityInstance(new Activity(actID), 0),
                new ActivityPlanInstance(new ActivityPlan(planID), 0, 0),
                System.currentTimeMillis(), Long.MAX_VALUE, null, null, null);
        // The plan ID is also set on the activity after super has built the instance from an
        // ActivityPlan with the same ID.
        this.getActivity().setPlanID(planID);
        this.id = id;
    }

    public CPRestartableCommand getInitialCommand() {
        trace.trace(4, ">>> getInitialCommand");
        CPRestartableCommand cmd = new DummyActionStep1_1Command();
        trace.trace(4, "<<< getInitialCommand");
        return cmd;
    }

    /**
     * Every state, unknown ones included, maps to a fresh step 1_1 command, so a restart always
     * reruns the single step; a null state yields null.
     */
    public CPRestartableCommand getCommand(CheckpointState state) {
        trace.trace(4, ">>> getCommand");
        CPRestartableCommand cmd = null;
        if (state != null) {
            int currState = ((DummyActionState) state).state;
            switch (currState) {
            case DummyActionState.DUMMY_STEP1_1_COMPLETED:
            case DummyActionState.DUMMY_STEP1_1_ERROR:
            case DummyActionState.DUMMY_INITIAL_STATE:
                cmd = new DummyActionStep1_1Command();
                break;
            default:
                cmd = new DummyActionStep1_1Command();
            }
        }
        trace.trace(4, "<<< getCommand");
        return cmd;

    }

    public CPRestartableCommand getNextCommand(CheckpointState state) {
        trace.trace(4, ">>> getNextCommand");
        CPRestartableCommand cmd = null;
        DummyActionState currState = (DummyActionState) state;
        // INITIAL starts the step. COMPLETED and ABORTED return null, which ends the action. ERROR
        // reruns the step only while canRetry allows it, and returns null otherwise.
        switch (currState.state) {
        case DummyActionState.DUMMY_INITIAL_STATE:
            cmd = new DummyActionStep1_1Command();
            break;
        case DummyActionState.DUMMY_STEP1_1_COMPLETED:
        case DummyActionState.DUMMY_STEP1_1_ABORTED:
            break;
        case DummyActionState.DUMMY_STEP1_1_ERROR:
            if (canRetry(currState))
                cmd = new DummyActionStep1_1Command();
            break;
        default:
            break;

        }
        trace.trace(4, "<<< getNextCommand");
        return cmd;
    }

    /**
     * Created lazily, so the first caller gets the INITIAL state, and later calls share the same
     * object that commands update.
     */
    public CheckpointState getState() {
        if (state_ == null) {
            state_ = new DummyActionState();
        }
        return state_;
    }

    public boolean canStart() {
        trace.trace(4, ">>> canStart");
        trace.trace(4, "enabled:" + enabled_);
        // flag 1 means the action is already running
        if (flag == 1) {
            trace.trace(4, "Action already started");
            return false;
        }
        trace.trace(4, "<<< canStart");
        return enabled_;
    }

    public String toString() {
        return "[PlanID AtcID recNum id]: " + this.getPlanID() + " " + this.getActivityID() + " " + this.getRecursionNumber() + " " + id;
    }

    // padding that gives the action a larger serialized size
    private byte[] memory = new byte[512 * 1024];
}
