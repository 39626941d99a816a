/*
 * Cancels an activity within a plan as a checkpointed, restartable sequence of commands.
 * getInitialCommand picks the first step, getCommand rebuilds the command for a saved checkpoint
 * by loading a class by name, and getNextCommand maps each reached CancelActionState value to the
 * following step, retrying where canRetry allows and logging an abort otherwise. buildTargetLists
 * fills three transient target tables from pim, keyed by target, and getToBeUnregisteredTargets
 * merges two of them on first use. isImmediate selects the immediate or the normal first step, so
 * it must be set before a command is requested, which the five-argument constructor does.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.plugin.APMEngine;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class handles the activity state change to canceled for activities
 * and plans
 */
public class CancelAction extends QueueAction implements CPContext, Serializable
{
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";
    
    /**
     * Constructor
     * @param activityInstance the activity to be canceled
     * @param planInstance the plan containing the activity
     * @param targets the targets of the cancel operation
     * @param toCancelTargets the targets to cancel, passed on to the base action
     */
    public CancelAction(ActivityInstance activityInstance, ActivityPlanInstance planInstance, Hashtable targets, Hashtable toCancelTargets)
    {
        // planInstance must be non-null with a plan attached, since its credentials are read here
        // before the object exists.
        super(activityInstance, planInstance,
              0, Long.MAX_VALUE, targets, toCancelTargets, planInstance.getPlan().getCredentials());
    }
    
    public CancelAction(ActivityInstance activityInstance, ActivityPlanInstance planInstance, Hashtable targets, Hashtable toCancelTargets, boolean isImmediate)
    {
    	// The field initializer for isImmediate runs during the delegated constructor, so the
    	// assignment below overrides the default false.
    	this(activityInstance, planInstance, targets, toCancelTargets);
    	trace.trace(4, "constructor isImmediate : " + isImmediate);
    	this.isImmediate = isImmediate;
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException 
    {
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
    }
    
    /**
     * Get the first command for this action
     * @return the immediate or the normal step 1.1 command
     */
    public CPRestartableCommand getInitialCommand() 
    {
        trace.trace(4, ">>> getInitialCommand");
        CPRestartableCommand command = null;
        trace.trace(4, "constructor isImmediate : " + isImmediate);
        // Mirrors the first case of getNextCommand, so a fresh start and a restart from that state
        // choose the same variant.
        if (isImmediate == true)
        	command = new CancelImmediateActionStep1_1Command();
        else
        	command = new CancelActionStep1_1Command();
        trace.trace(4, "<<< getInitialCommand");
        return command;
    }
    
    /**
     * Get the command for the specified checkpoint
     * @param checkpoint the checkpoint to resolve
     * @return CPRestartablCommand for the checkpoint info
     */
    public CPRestartableCommand getCommand(CheckpointState checkpoint)
    {
        trace.trace(4, ">>> getCommand");
        CPRestartableCommand command = null;
        try
        {
            // A null checkpoint yields a null command rather than an exception.
            if (checkpoint != null)
            {
                // A checkpoint of another type throws ClassCastException here, which the catch
                // below logs, and null is returned.
                int state = ((CancelActionState)checkpoint).state;
                trace.trace(4, "Current state: " + state);
                String className = CancelActionState.getCommandClassName(state);
                // A state with no mapped class name yields null.
                if (className != null)
                {
                    Class cls = Class.forName(className);
                    // The named class needs an accessible no-argument constructor; any failure to
                    // load or instantiate it is logged and null is returned.
                    command = (CPRestartableCommand)cls.newInstance();
                }
            }
        }
        catch (Throwable e)
        {
            trace.printStackTrace(2, "getCommand exception:", e); 
        }
        trace.trace(4, "<<< getCommand");
        return command;
    }

    /**
     * Get the next command for this action, based on the checkpoint
     * @param checkpoint The checkpoint state reached, from which to find the
     * next command
     * @return The next command to execute for this action
     */
    public CPRestartableCommand getNextCommand(CheckpointState checkpoint)
    {
        trace.trace(4, ">>> getNextCommand");
        CPRestartableCommand command = null;
        boolean deploymentAborted = false;
        // No null or type check is made, so the checkpoint must be a non-null CancelActionState,
        // as produced by getState.
        CancelActionState cancelActionState = (CancelActionState)checkpoint;
        switch (cancelActionState.state)
        {
	        case 934556:
	        	if (isImmediate == true)
	        		command = new CancelImmediateActionStep1_1Command();
	        	else
	        		command = new CancelActionStep1_1Command();
	            break;
	        case 544457634:
	            command = new CancelActionStep1_1Command();
	            break;
	        // For this state a retry builds step 1.1 with the true argument, while the next retry
	        // state uses the no-argument form.
	        case 6956385:
	            if (canRetry(cancelActionState))
	            {
	            	command = new CancelActionStep1_1Command(true);
	            }
	            else
	            {
	                deploymentAborted = true;
	            }
	            break;
	        case 29235435:
	            if (canRetry(cancelActionState))
	            {
	            	command = new CancelActionStep1_1Command();
	            }
	            else
	            {
	                deploymentAborted = true;
	            }
	            break;
	            
	        case 4585235:
	            command = new CancelActionStep1_2Command();
	            break;
	            
	        case 9245784:
	            if (canRetry(cancelActionState))
	            {
	                command = new CancelActionStep1_2Command();
	            }
	            else
	            {
	                deploymentAborted = true;
	            }
	            break;
	            
	        case 23497823: 
	        	command = new CancelImmediateActionStep1_2Command();
	            break;
	            
	        // Unlike the terminal group below, this state ends the sequence without setting
	        // deploymentAborted, so no abort message is logged.
	        case 27497823: 
	        	command = null;
	            break;
	
	        case 999997823: 
	        	command = new CancelImmediateActionStep1_3Command();
	        	break;  	
            	
	        case 67457634:
	            if (canRetry(cancelActionState))
	            {
	            	command = new CancelImmediateActionStep1_3Command();
	            }
	            else
	            {
	            	deploymentAborted = true;
	            }
	            break;
	        case 72346:
	            command = new CancelActionStep1_4Command();
	            break;
	            
	        case 923875:
	            if (canRetry(cancelActionState))
	            {
	                command = new CancelActionStep1_4Command(true);
	            }
	            else
	            {
	                deploymentAborted = true;
	            }
	            break;
	        case 5923457:
	            if (canRetry(cancelActionState))
	            {
	                command = new CancelActionStep1_4Command();
	            }
	            else
	            {
	                deploymentAborted = true;
	            }
	            break;
	
	        case 67345:
	            command = new CancelActionStep1_5Command();
	            break;
	            
	        case 2135856:
	            if (canRetry(cancelActionState))
	            {
	                command = new CancelActionStep1_5Command();
	            }
	            else
	            {
	                deploymentAborted = true;
	            }
	            break;
	
	        case 792556:
	            command = new CancelActionStep1_8Command();
	            break;
	        case 91245634:
	            if (canRetry(cancelActionState))
	            {
	                command = new CancelActionStep1_8Command();
	            }
	            else
	            {
	                deploymentAborted = true;
	            }
	            break;
	
	        case 62934563:
	        	command = new CancelActionStep1_9Command();
	            break;
	        case 9132456:
	            if (canRetry(cancelActionState))
	            {
	                command = new CancelActionStep1_9Command();
	            }
	            else
	            {
	                deploymentAborted = true;
	            }
	            break;
	            
	
	        // Both states lead to the same step 2.1 command.
	        case 7982345:
	        case 323297823:
	            command = new CancelActionStep2_1Command();
	            break;
	           
	        case 61235334:
	            if (canRetry(cancelActionState))
	            {
	                command = new CancelActionStep2_1Command();
	            }
	            else
	            {
	                deploymentAborted = true;
	            }
	            break;
	            
	        // terminal states: no further command, the deployment is aborted
	        case 178936:
	        case 354652:
	        case 24576352:
	        case 24593534:
	        case 59285245:
	        case 89148734:
	        case 560057634:
	        case 567457634:
	        case 888857634:
	        case 892457634:
	            command = null;
	            deploymentAborted = true;
	            break;
		
	        // An unlisted state ends the sequence quietly: null is returned and no abort message
	        // is logged.
	        default:
	            command = null;
	            trace.trace(3, "default case");
	            break;
        
        }
        // Reached for a terminal state, or for a retry state where canRetry refused, and logged
        // once however the abort was reached.
        if (deploymentAborted) 
        	logAbortMessage();
    	trace.trace(4, "<<< getNextCommand");
        return command;
    }
    
    /**
     * Get the checkpoint state for this action
     * @return CancelActionState
     */
    public CheckpointState getState()
    {
        // Created lazily so that every checkpoint this action produces is a CancelActionState,
        // which the casts in getCommand and getNextCommand rely on.
        if (state_ == null)
        {
            state_ = new CancelActionState();
        }
        return state_;
    }
    
    /**
     * See whether the action can start
     * @return true indicating that the action can start
     */
    public boolean canStart()
    {
        // Starting is refused while flag equals 1 or while the action is disabled.
        if (flag == 1) return false;
        if (!enabled_) return false;
        return true;
    }

    /**
     * Build "static" target list
     */
    public void buildTargetLists() throws Exception
    {
        trace.trace(4, ">>> buildTargetLists");
        // The lists are rebuilt only if any one is missing; because they are transient, a
        // deserialized action rebuilds them on first use.
        if ((started_targets == null) || (registered_targets == null) || (paused_registered_targets == null))
        {
            trace.trace(4, "Rebuilding target lists");
            Hashtable toBeChecked = getTargets();
            String distID = activityInstance_.getApplSpecId();
            // The OID cache table is only created for a non-empty application spec id; otherwise
            // null is passed to every query below.
            boolean handleTargetOidCache = distID != null && distID.length() > 0;
        	Hashtable hash = null;
        	if(handleTargetOidCache){
        		hash = new Hashtable();
        		trace.trace(4, "cache targets OID for DistID=" +  distID);
        	}
            // Targets matching either state code 1 or 5.
            started_targets = 
                pim.getAllTargetsWithOID(getPlanID(),
                                   getRecursionNumber(),
                                   getActivityID(),
                                   toBeChecked,
                                   new int[] { 1, 
                                               5 },
                                   null,
                                   hash
                                   );
            registered_targets =
                pim.getAllTargetsWithOID(getPlanID(),
                                   getRecursionNumber(),
                                   getActivityID(),
                                   toBeChecked,                                   
                                   new int[] { 9 },
                                   null,
                                   hash
                                   );
            // Queried with code 5 in the first array and code 9 in the second; the resulting keys
            // are removed from started_targets below.
            paused_registered_targets =
                pim.getAllTargetsWithOID(getPlanID(),
                                   getRecursionNumber(),
                                   getActivityID(),
                                   toBeChecked,
                                   new int[] { 5 },
                                   new int[] { 9 },
                                   hash
                                   );
            // remove paused and registered targets from started targets list
            Enumeration keys = paused_registered_targets.keys();
            while (keys.hasMoreElements())
            {
                 // Keys are cast to String, so every table from pim must be keyed by strings.
                 String key = (String)keys.nextElement();
                 started_targets.remove(key);
            }
            trace.trace(4, "started targets count:" 
                        + started_targets.size());
            trace.trace(4,"registered targets count:" 
                        + registered_targets.size());
            trace.trace(4, "paused/registered targets count:" 
                        + paused_registered_targets.size());
            // The cache is stored under a name built from the current thread's name, so it can
            // only be found again under the same thread name.
            if(handleTargetOidCache && hash != null){
    			String id = Thread.currentThread().getName();
    			trace.trace(4, "setting targetOIDcache for thread SW_cacheTargetOID_" + id);
    			APMEngine.getInstance().addObject("SW_cacheTargetOID_"+ id , hash);
        	}
        }
        trace.trace(4, "<<< buildTargetLists");
    }

    /**
     * Returns the union of paused_registered_targets and registered_targets, built once and cached
     * until the action is rebuilt.
     */
    public Hashtable getToBeUnregisteredTargets() throws Exception
    {
        if (toBeUnregisteredTargets_ == null) 
        {
            buildTargetLists();
            int size = 0;
            if (paused_registered_targets != null)
                size = paused_registered_targets.size();
            if (registered_targets != null) 
                size += registered_targets.size();
            // Capacity is twice the combined size to keep the table below the default load factor,
            // e.g. 3 paused and 5 registered targets give capacity 16. A size of 0 is legal.
            toBeUnregisteredTargets_ = new Hashtable(2 * size);
            if (paused_registered_targets != null)
                toBeUnregisteredTargets_.putAll(paused_registered_targets);
            // Added second, so for a key in both tables the registered entry replaces the paused
            // one.
            if (registered_targets != null) 
                toBeUnregisteredTargets_.putAll(registered_targets);
        }
        return toBeUnregisteredTargets_;
    }
    
    /**
     * All four target tables are transient and are rebuilt lazily rather than serialized.
     */
    transient Hashtable started_targets = null;
    transient Hashtable registered_targets = null;
    transient Hashtable paused_registered_targets = null;
    private transient  Hashtable toBeUnregisteredTargets_ = null;
    /**
     * Public and not transient; readObject and writeObject are overridden, so set it through the
     * constructor.
     */
    public boolean isImmediate = false;
}
