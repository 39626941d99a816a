/*
 * Queues a force cancel of a whole activity as a one-step restartable action. The constructor
 * binds the activity, its plan, the target tables and the plan's credentials through QueueAction.
 * The action's checkpoint state is created lazily as a CancelForceActionState. Step 1.1 is the
 * initial command. getCommand selects it again on restart from any step 1.1 state, and
 * getNextCommand reruns it only after an error state. A completed or aborted state ends the
 * action.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlanInstance;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;

/*
 * Action that force-cancels a whole activity through a set of db updates.
 */
public class CancelForceAction extends QueueAction implements CPContext,
        Serializable
{
    /**
     * The custom hooks are empty, so this class's own field is neither written to nor read from
     * the stream.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
    }

    private int state;

    public CancelForceAction(ActivityInstance activity,
            ActivityPlanInstance plan, Hashtable targetList,
            Hashtable targetStat, APMObserverI obs)
    {
        // The plan must be non-null, because its credentials are read while the superclass
        // constructor arguments are built.
        super(activity, plan, 0, Long.MAX_VALUE, targetList, targetStat, plan
                .getPlan().getCredentials(), obs);
    }

    public CheckpointState getState()
    {
        // The state is created on first use and then reused, so the commands and the getters see
        // the same CancelForceActionState object.
        if (state_ == null)
            state_ = new CancelForceActionState();
        return state_;
    }

    /**
     * Returns false when the action flag is 1, otherwise whether the action
     * is enabled.
     */
    public boolean canStart()
    {
        if (flag == 1)
        {
            return false;
        }
        return enabled_;
    }

    public CPRestartableCommand getInitialCommand()
    {
        trace.trace(4, ">>> getInitialCommand");
        CancelForceActionStep1_1Command cmd = new CancelForceActionStep1_1Command();
        trace.trace(4, "<<< getInitialCommand");
        return cmd;
    }

    public CPRestartableCommand getCommand(CheckpointState state)
    {
        trace.trace(4, ">>> getCommand");
        CPRestartableCommand cmd = null;

        // A null state, or any value other than the three step 1.1 codes, returns null. Unlike
        // getNextCommand, completed and aborted states also rerun step 1.1 here.
        if (state != null)
        {
            CancelForceActionState s = (CancelForceActionState) state;
            switch (s.state)
            {
            /* Step1_1 restartable commands */
            case CancelForceActionState.CANCELFORCE_STEP1_1_ERROR:
            case CancelForceActionState.CANCELFORCE_STEP1_1_COMPLETED:
            case CancelForceActionState.CANCELFORCE_STEP1_1_ABORTED:
                cmd = new CancelForceActionStep1_1Command();
                break;
            }
        }
        trace.trace(4, "<<< getCommand");
        return cmd;
    }

    public CPRestartableCommand getNextCommand(CheckpointState state)
    {
        trace.trace(4, ">>> getNextCommand");
        CancelForceActionState s = (CancelForceActionState) state;
        CPRestartableCommand cmd = null;
        // The state must be non-null because it is cast and read without a check. Only the error
        // code yields a retry. Any other value, including the initial state, leaves cmd null.
        switch (s.state)
        {
        case CancelForceActionState.CANCELFORCE_STEP1_1_ERROR:
            cmd = new CancelForceActionStep1_1Command();
            break;
        case CancelForceActionState.CANCELFORCE_STEP1_1_COMPLETED:
            /* these action are completed.. Just return */
        case CancelForceActionState.CANCELFORCE_STEP1_1_ABORTED:
            cmd = null;
            break;

        }
        trace.trace(4, "<<< getNextCommand");
        trace.trace(4, "<<< getNextCommand");
        return cmd;
    }

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n"
            + "5698-SWD \n"
            + "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
}
