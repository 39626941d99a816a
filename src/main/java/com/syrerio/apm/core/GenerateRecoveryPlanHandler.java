package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanLayout;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.SpecTargetName;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * When a number of targets fail during an activity execution APM can decide
 * to recover those targets resubmitting the activity on them.
 * If other activities in the plan depend upon the failed activity, than
 * the administrator can decide to restart all of them or to select
 * a subset of them.
 * 
 * <br>
 * In order to generate the appropriate recovery plan this class contains all
 * the logic required to find which activities should be executed and
 * submits the resulting plan.
 */
public class GenerateRecoveryPlanHandler {
        
    public static final String bin_copyright = 
         
         "\n\nLicensed Materials - Property of IBM \n"+
         "5698-SWD \n"+
         "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
         "US Government Users Restricted Rights - Use, duplication or \n"+
         "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n"+
         "\n";

    private Trace trace=new Trace(getClass().getName());
    private Logger log=Logger.getInstance();
    private WgenplnParms parms_;
    /**
     * deps_ and db_ are read from the APMHandler singleton when the handler is built, so it keeps
     * whichever dependencies and connection the singleton held at that moment.
     */
    private Dependencies deps_=APMHandler.getInstance().getDeps();
    private DBInterface db_=APMHandler.getInstance().getDBConnection();
    private PlanInstanceManager pim_;
    private PlanManager pm_;    
    private APMHandler aph_;
    
    /**
     * Constructs a handler for the generation of recovery plans
     */
    
    public GenerateRecoveryPlanHandler(WgenplnParms parms,AggregatedCommandExecutor commands){
        pim_=APMHandler.getInstance().getPlanInstanceManager();
        pm_=APMHandler.getInstance().getPlanManager();
        aph_=APMHandler.getInstance();
            
        parms_=parms;
    }

    /**
     * Handles the recovery of failed activity by finding the activities
     * from the DB and build a recovery plan using the activities
     * of the original plan containing the failed activities
     * 
     * @param mode execution mode
     * @throws Exception if something goes wrong
     */
    public void handleGenerate(int mode) throws Exception{
      
        trace.trace(4,">>> handleGenerate");
        Activity activity;
        String planInstanceId = parms_.getPlanInstanceId();
        ActivityPlanInstance origInstance =
            pim_.getActivityPlanInstance(planInstanceId,parms_.getRecNum());
        // origPlan is null-guarded because the lookup runs before the mode check; in NORMAL mode a
        // missing instance throws below before origPlan is used.
        ActivityPlan origPlan=origInstance==null?null:origInstance.getPlan();

        // Only NORMAL builds a recovery plan; any other mode, RECOVERY included, falls through to
        // the abort log at the end.
        if(mode==ExecutionMode.NORMAL){
            if(origInstance==null){
                trace.trace(2,
                      "Plan with id "+planInstanceId+
                       " not in submitted state");
                log.log("AMN0036");
                // The message carries the record number as text, then the plan instance id.
                throw new Exception(log.getExMsg(
                    "PLAN_NOT_LOADED",
                    new Object[]{new Integer(parms_.getRecNum()).toString(),planInstanceId}));
            }
            
            
            /**
             * Get the plan to be resubmitted
             */            
            ActivityPlan recoPlan=parms_.getOverridenPlan();

            /**
             * identify the failed activities
             */
            Enumeration instances=origInstance.getActivitiesInstances();
            // The capacity is only a sizing hint. The vector holds the original ActivityInstance
            // objects, not the duplicates, and those are what getConditionedActivities receives.
            Vector failedActivities=new Vector(recoPlan.getActivitiesNum());
            ActivityInstance currentActInstance;
            while(instances.hasMoreElements()){
                currentActInstance=(ActivityInstance)instances.nextElement();                                                                                        
                // Status 7 is the one the trace reports as failed. Every other instance stays out
                // of the recovery plan unless it turns up as conditioned below.
                if(currentActInstance.getStatus()==Status.FAILED){
                    trace.trace(3,
                        "Activity "+currentActInstance.getActivity().getName()+" failed");
                    
                    // The duplicate's name and activity id are set back explicitly, so the
                    // recovery activity keeps the identity of the failed one, while its plan id
                    // now points to recoPlan.
                    activity=currentActInstance.getActivity().duplicate();
                    trace.trace(5,"Original name is "+currentActInstance.getActivity().getName());
                    if (activity==null){
                        trace.trace(1,"Duplication FAILED");
                        
                    }
                
                    activity.setName(currentActInstance.getActivity().getName());
                    activity.setActivityID(currentActInstance.getActivity().getActivityID());
                    activity.setPlanID(recoPlan.getPlanID());
                                         
                    // take the target resource type used by the original plan
                    
                    int targetResourceType=origPlan.
                            getTargetResourceTypeForActivity(currentActInstance.
                            getActivity().getActivityID());
                    
                    // resource types 4 and 6 are mapped to 3 and 5
                    if (targetResourceType==TargetsSpecs.X_DEVICE){
                        targetResourceType=TargetsSpecs.DEVICE;
                    }else if (targetResourceType==TargetsSpecs.X_USER){
                        targetResourceType=TargetsSpecs.USER;
                    }                   
                    activity.setTargetResourceType(targetResourceType);                  
                    
                    // The activity is added to recoPlan and its original instance to
                    // failedActivities in the same step, so both lists cover the same failed
                    // activities.
                    recoPlan.addActivity(activity);                  
                    failedActivities.addElement(currentActInstance);
                    
                    trace.trace(5,"Added activity "+activity.getName()+
                            " to recovery plan");
                }
                
            }
            
            /* Get all the activities with a condition on the 
             * failed/disrespectedCond activity(es)
             */
            Vector conditionedActivities=deps_.getConditionedActivities
                (origInstance,failedActivities);
                
            trace.trace(5,"After getting conditioned activities");
            
            Vector activitiesForRecPlan = new Vector();
            
            // A null result means there are no dependants; an empty vector also adds nothing.
            if(conditionedActivities!=null){
                trace.trace(5,
                    "Number of conditioned activities is "+conditionedActivities.size());
                // The enumeration is fetched again because the failed-activity loop above has
                // already consumed the first one.
                instances=origInstance.getActivitiesInstances();
                ActivityInstance currentInstance=null;
                // Keyed by activity name, so the elements of conditionedActivities are used as
                // names for lookup. If two instances share a name, the later one overwrites the
                // earlier.
                Hashtable activities=new Hashtable();
                // creates an hashtable of all activities in the plan
                while(instances.hasMoreElements()){
                    currentInstance=(ActivityInstance)instances.nextElement();
                    activities.put(currentInstance.getActivity().getName(),currentInstance);                    
                }
                // copy all the activities interested in conditionedActivities 
                // to a new vector
                for(int i=0;i<conditionedActivities.size();i++){
                    trace.trace(5,"Add "+conditionedActivities.elementAt(i)+" to restartable list");
                    activitiesForRecPlan.addElement(
                    activities.get(conditionedActivities.elementAt(i))
                    );
                }
                
                // copy the conditioned activities to the new plan
                for(int i=0;i<activitiesForRecPlan.size();i++){                    
                    currentInstance =
                        (ActivityInstance)activitiesForRecPlan.elementAt(i);
                    
                    // Same copy steps as for failed activities: keep name and activity id, move
                    // the plan id to recoPlan, remap the resource type.
                    activity=currentInstance.getActivity().duplicate();
                    trace.trace(5,"Original name is "+currentInstance.getActivity().getName());
                    if (activity==null){
                        trace.trace(1,"Duplication FAILED");
                        
                    }
                
                    activity.setName(currentInstance.getActivity().getName());
                    activity.setPlanID(recoPlan.getPlanID());                  
                    activity.setActivityID(currentInstance.getActivity().getActivityID());
                
                    
                    //now I get the type of resource used by the original plan
                    int targetResourceType=origPlan.
                            getTargetResourceTypeForActivity(currentInstance.
                            getActivity().getActivityID());
                    
                    // resource types 4 and 6 are mapped to 3 and 5
                    if (targetResourceType==TargetsSpecs.X_DEVICE){
                        targetResourceType=TargetsSpecs.DEVICE;
                    }else if (targetResourceType==TargetsSpecs.X_USER){
                        targetResourceType=TargetsSpecs.USER;
                    }
                                         
                    activity.setTargetResourceType(targetResourceType);                  
                    
                    recoPlan.addActivity(activity);
                    
                    trace.trace(5,"Added conditioned activity "+activity.getName()+
                            " to recovery plan");
                    
                }
            }else{
                trace.trace(5,"No conditioned activities");
            }

            /*
             * Get all the activities from the Recovery Plan (failed activities
             * and the conditioned ones on them) and fill the target resource
             * type field     
             */
            Enumeration activities =recoPlan.getActivities();
            // This pass covers every activity now in recoPlan, failed and conditioned alike.
            // Conditions are cleared so none of them is skipped by a condition from the original
            // run.
            while(activities.hasMoreElements()){
                trace.trace(5,"Before getting activity");
                activity=(Activity)activities.nextElement();
                int targetResourceType=activity.getTargetResourceType();
                
                // remove any condition set from the activities
                activity.setCondition("");
                
                
                // Get the List of targets failed for the current Activity
                trace.trace(5,
                    "Add only failed and canceledByCondition targets to the recovery plan");
                // States 7 and 4 are the pair the trace names as failed and canceled by condition.
                // They are read for this plan instance, activity and record number.
                int[] states=new int[2];
                states[0]=Status.FAILED;
                states[1]=Status.CANCELED_BY_CONDITION;
                String[] targetNames = db_.getAllTargetsInState(
                    planInstanceId,activity.getActivityID(),
                    parms_.getRecNum(),
                    states);
                
                // Add the targets names to the activity instance
                // only if there are target names
                if (targetNames.length!=0){

                    // When no target matches, the activity keeps the target specs it already had.
                    // Only with at least one name is it narrowed to a single SpecTargetName
                    // policy, with computation "p".
                    SpecTargetName specTrgName=new SpecTargetName(targetNames);                
                    Vector policies= new Vector(1);                
                    policies.addElement(specTrgName);                
                    activity.setTargetsSpecs(new TargetsSpecs(policies,null));
                    activity.setTargetsComputation("p");
                
                    // The remap repeats here because recoPlan may hold activities that never went
                    // through the two loops above. For those that did, the type is already 3 or 5
                    // and stays as it is.
                    if (targetResourceType==TargetsSpecs.X_DEVICE){
                        targetResourceType=TargetsSpecs.DEVICE;
                    }else if (targetResourceType==TargetsSpecs.X_USER){
                        targetResourceType=TargetsSpecs.USER;
                    }
                    activity.setTargetResourceType(targetResourceType);
                }
            }
            
            // The timestamp has minute precision, so submitting the same plan name twice within a
            // minute produces the same generated name, of the form name@yyyy-MM-dd HH:mm.
            DateFormat nameDateFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            
            // save the plan in the database
            try{
                // The plan is checked and saved under the name from parms; the submission name is
                // applied only afterwards, on submit.
                recoPlan.setName(parms_.getPlanName());
                
                // note: validation must be performed 
                pm_.checkAndSave(recoPlan,true,parms_.getOverride());
                trace.trace(2,"Recovery plan "+
                    recoPlan.getName()+" successfully saved to the DB");
                
                // the variable is used to keep track of the submission of the 
                // plan by the user
                if( parms_.getSubmit() ){
                    try{
                        trace.trace(4,"Submitting plan "+recoPlan.getName());
                    
                        String recoPlanName="";
                        // An explicit NAME parameter wins over the generated name@timestamp.
                        if( parms_.getPlanParameters().get(APMCliOverrideParms.NAME)!=null ){
                            recoPlanName=(String)parms_.getPlanParameters().get(APMCliOverrideParms.NAME);
                        }
                        else{
                            recoPlanName=recoPlan.getName()+'@'+nameDateFmt.format(new Date());
                        }
    
                        recoPlan.rename(recoPlanName);
                        
                        Date current = new Date();
                        // The start time is clamped to now: a missing or past start becomes the
                        // current time, and a future start is kept.
                        if (recoPlan.getStartNotBefore() == null){
                            recoPlan.setStartNotBefore(current);
                        } else {
                            if (recoPlan.getStartNotBefore().before(current)){
                                recoPlan.setStartNotBefore(current);
                            }
                        }
                        
                        recoPlan.setCredentials(parms_.getCredentials());
                                        
                        // The plan is saved with status "S" and committed before APMMain.submit,
                        // so the submitted plan is already persisted.
                        pm_.savePlan(recoPlan,"S",(PlanLayout)null,true);
                        db_.commit();
                        APMMain.getInstance().submit(recoPlan.getPlanID(),null);
                    }
                    catch(Throwable t){
                        // A submit failure is logged and passed on to the outer catch, which rolls
                        // back whatever was not committed and rethrows to the caller.
                        log.log("AMN0186",new Object[]{recoPlan.getName(),"0"});
                        if(t instanceof Exception){
                            throw (Exception)t;
                        }
                        throw new Exception(t.toString());
                    }
                }
                else{
                    // Without submit, this commit is the only thing that persists the checked
                    // plan.
                    db_.commit();
                }
            }catch(Exception ex){
                trace.trace(1,
                    "Exception "+ex.toString()+
                    " saving the plan");
                // add stack trace printing                 
                trace.printStackTrace(4,"Stack trace : ",ex);
                // The rollback drops whatever was not committed, then the same exception goes on
                // to the caller.
                db_.rollback();
                throw ex;
            }            

            
        }else{
            // Nothing is saved and no exception is thrown in this branch.
            trace.trace(4,"Logging an error message for the abort mode");
            log.log("AMN0189",new Object[]{planInstanceId,null});
        }
        
        trace.trace(4,"<<< handleGenerate");        
    }
    
}
