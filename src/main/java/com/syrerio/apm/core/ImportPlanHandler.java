package com.syrerio.apm.core;

import com.syrerio.apm.APMEngine.APM;
import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.PlanLayout;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.Base64;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.LoginManager;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.iom.iom;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.tas.Dir;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import org.omg.CORBA.AnyHolder;

/**
 * Handler for the plan import in APM.
 */
public class ImportPlanHandler {
        
    public static final String bin_copyright = 
         
         "\n\nLicensed Materials - Property of IBM \n"+
         "5698-SWD \n"+
         "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
         "US Government Users Restricted Rights - Use, duplication or \n"+
         "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n"+
         "\n";

    /**
     * The trace is static and shared by every handler instance.
     */
    private static Trace trace=new Trace(ImportPlanHandler.class.getName());
    private Logger log=Logger.getInstance();
    private ImportPlanParamsHolder params_;
    protected PriorityQueue pq_;
    protected AggregatedCommandExecutor commands_;
    protected DBInterface db_=APMHandler.getInstance().getDBConnection();
    protected PlanManager pm_;    
    protected APMHandler aph_;
    private Hashtable pInfo_;
    
    /**
     * Constructs a handler for the plan import
     */    
    public ImportPlanHandler(PriorityQueue pq,ImportPlanParamsHolder params,
        AggregatedCommandExecutor commands){

        pm_=APMHandler.getInstance().getPlanManager();
        aph_=APMHandler.getInstance();
        /** Get plugins information for APM validation */
        pInfo_  = APMHandler.getInstance().getPluginInfo();
        pq_=pq;                
        params_=params;
        commands_=commands;
    }
    
    /**
     * Handles the import of a plan received from CCM, optionally
     * submitting it, and notifies CCM about the result
     * 
     * @param mode execution mode
     * @throws Exception if something goes wrong
     */
    public void handleImportPlan(int mode) throws Exception{

        trace.trace(4,">>> handleImportPlan");
        
        // at the end of the handling it contains the byte[] for the plan passed from CCM
        // if the mode is ExecutionMode.NORMAL
        byte[] data=null;

        // It is needed to set up the operation name to notify the CCM.
        String operation="IMPORT";
        
        // For RETURN_CODE pourposes
        String returnCode="";
        
        // The message to be delivered to CCM
        String resultMessage=null;

        // Only NORMAL imports. Every other mode deletes the plan by its APM id and never notifies
        // CCM.
        if(mode==ExecutionMode.NORMAL){
                        
            trace.trace(4,"Receiving the xml file...");

            String key=params_.getImportIomKey();
            if(key!=null){
                byte[] tempXmlBuffer =null;
                int l = 0;
                iom io = null;
                try {
                    
                    // Chunks are read until receive() returns null. Each one is appended by
                    // allocating an array of the combined length: chunks of 100 and 50 bytes give
                    // l=150 after the second copy.
                    io = new iom(key.getBytes());
                    byte[] x;
                    do{
                        x = io.receive();
                        if(x!=null){
                            byte[] buf = new byte[x.length+l];
                            // On the first chunk the buffer is null and l is 0, so only the new
                            // chunk is copied.
                            if(tempXmlBuffer!=null)
                                System.arraycopy(tempXmlBuffer,0,buf,0,l);
                            System.arraycopy(x,0,buf,l,x.length);
                            tempXmlBuffer=buf;
                            l=l+x.length;
                        }
                    }while(x!=null);
                } catch(Throwable t) {
                    trace.trace(4,"Something went wrong.  Got exception:  "+t);
                    trace.printStackTrace(4,"Stack trace : ",t);
                    // Any failure mid-transfer discards everything received, so a partial file is
                    // never parsed.
                    tempXmlBuffer=null;
                }
                // Close is attempted in every case. Its failure is swallowed, including the null
                // io left when the iom constructor threw.
                try {
                    io.close();
                } catch(Exception e) {
                }                
                data=tempXmlBuffer;
            }else{
                trace.trace(2,"No iom key available. Unable to get xml file from ccm");                
            }

            trace.trace(4,"Done.");

            // A missing key or a failed transfer is reported to CCM with return code "1", and the
            // method returns early.
            if( data==null ){
                log.log("AMN0146");
                resultMessage=log.getLog("AMN0146");
                notifyCCM(params_,resultMessage,"1",operation);
                trace.trace(4,"<<< handleImportPlan");
                return;
            }
            
            trace.trace(4,"len -> "+data.length);
            
            trace.trace(4,"Starting to parse it");
            String planId="";                                        
            // Stays null until it is set below, so a failure before that point sends a null
            // display name in AMN0147.
            String plnDisplayNm = null;
            
            try{
            
                String refModelName          = params_.getRefModelName();
                String refModelVersion       = params_.getRefModelVersion();
                
                // display name of the reference model: name plus version, if any
                plnDisplayNm = params_.getRefModelName();                                
                // The version is appended only when it is not blank: name "M" with version "1.2"
                // gives "M 1.2", and version "  " leaves "M".
                if (refModelVersion!=null && !refModelVersion.trim().equals("") )
                    plnDisplayNm += " "+refModelVersion;
                
                InputStreamReader in=new InputStreamReader(new ByteArrayInputStream(data));       
                // importPlan reads its own fresh stream over data.
                ActivityPlan plan=pm_.importPlan(new ByteArrayInputStream(data),params_.getOverwrite(),
                                                 true,0,null,false,pInfo_);

                trace.trace(4,"Import done.");
                
                planId = plan.getPlanID();

                // Second precision makes the submitted name differ for submissions at least a
                // second apart.
                DateFormat nameDateFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                
                // handle the variable parameters               
                if( params_.getCCMCbObject()!=null ){
                    
                    trace.trace(4,"This plan has been submitted by CCM: setting parameters.");
                    
                    trace.trace(4,"   Ref model name:"+refModelName);
                    trace.trace(4,"   Ref model version:"+refModelVersion);
                    trace.trace(4,"   Cb method:"+params_.getCCMCbMethod());
                    trace.trace(4,"   Cb object:"+params_.getCCMCbObject());
                    
                    Activity activity;
                    Enumeration activities=plan.getActivities();
                    
                    while(activities.hasMoreElements()){
                        activity=(Activity)activities.nextElement();

                        // the CCM callback data is attached to every activity
                        activity.addParameter("SW_CCM_REFMODEL_NAME",refModelName);
                        activity.addParameter("SW_CCM_REFMODEL_VERSION",refModelVersion);                                            
                        activity.addParameter("SW_CCM_CB_METHOD_0",
                            params_.getCCMCbMethod());
                        activity.addParameter("SW_CCM_CB_OBJECT_0",
                            params_.getCCMCbObject());
                    }
                }
                
                // checkAndSave is skipped only when both delete and submit are set; a submitted
                // plan is still stored by savePlan below.
                if( !params_.getDelete() || !params_.getSubmit()){
                    // note: validation must always be performed
                    pm_.checkAndSave(plan,true,params_.getOverwrite());
                }

                // Save message to be returned in case the plan was not submitted.                
                Object[] args={plan.getName(),plnDisplayNm};
                // AMN0148 is the message sent when the plan is not submitted.
                resultMessage=log.getLog("AMN0148",args);
                
                // the variable is used to keep track of the submission of the 
                // plan by the user
                if( params_.getSubmit() ){
                    
                    // Change the operation in case of plan submittal.
                    operation="SUBMIT";
                    
                    trace.trace(4,"Submitting plan "+plan.getName());                    
                    // The renamed plan takes the timestamped name and the APM plan id from the
                    // params.
                    plan.rename(plan.getName()+'@'+nameDateFmt.format(new Date()),params_.getAPMPlanId());
                    
                    Date current = new Date();
                    // The start time is clamped to now: a missing or past start becomes the
                    // current time, and a future start is kept.
                    if (plan.getStartNotBefore() == null){
                        plan.setStartNotBefore(current);
                    } else {
                        if (plan.getStartNotBefore().before(current)){
                            plan.setStartNotBefore(current);
                        }
                    }
                    
                    // Credentials are stored Base64-encoded.
                    plan.setCredentials(new String(Base64.encode(params_.getCredentials())));
                    pm_.savePlan(plan,"S",(PlanLayout)null,true);
                }
                
                // Now the save operation is done on the plan we may create a new resultmessage
                // in case the plan was submitted.
                if( params_.getSubmit() ) {
                    // Submission runs only after savePlan has stored the plan with status "S". The
                    // message switches to AMN0149 only once submit returns.
                    APMMain.getInstance().submit(plan,null);
                    Object[] args2={plan.getName(),plnDisplayNm};
                    resultMessage=log.getLog("AMN0149",args2);                    
                }
                notifyCCM(params_,resultMessage,"0",operation);
            }
            catch(Throwable e){ // called in order to execute the callback method to notify
                                // the CCM about the failure of the operation   
                                
                trace.trace(2,"Error importing plan: "+e);
                // add stack trace printing                 
                trace.printStackTrace(4,"Stack trace : ",e);

                // A throwable without a message falls back to toString, so the log and the CCM
                // notice always carry some text.
                Object[] args={(e.getMessage()==null?e.toString():e.getMessage())};    
                log.log("AMN0053",args);
                // Uncommitted changes are rolled back before CCM is told of the failure with
                // return code "1".
                db_.rollback();               
                Object[] args3={plnDisplayNm,(e.getMessage()==null?e.toString():e.getMessage())};                        
                notifyCCM(params_,log.getLog("AMN0147",args3),"1",operation);
            }
            
        }else{
            /*
             * Handles in a different way the abort condition:
             * it tries to delete the plan, ignoring any failure.
             */
            trace.trace(4,"aborting operation...");
            
            // Both levels swallow everything, so abort never raises a failure from deletePlan.
            try{
                try{
                    pm_.deletePlan(params_.getAPMPlanId());                
                }catch(Throwable t){;
                    ; /* Consume every exception and avoid to raise new ones 
                         because the goal is to kill the objects */
                }
            }catch(Throwable t){;
                ; /* Consume every exception and avoid to raise new ones 
                     because the goal is to kill the objects */
            }
            
            trace.trace(4,"done.");
        }
        
        trace.trace(4,"<<< handleImportPlan");        
    }

    /**
     * Sends the outcome to the CCM callback object named by the stringified reference in the
     * params. It does nothing when no callback object is set, and every failure is traced and
     * swallowed so notification never breaks the import.
     */
    private void notifyCCM(ImportPlanParamsHolder parms,String resultMessage,String returnCode,String operation){
        
        // CCM Interface
        try{
            
            String oicb=parms.getCCMCbObject();
            
            if(oicb!=null){
                trace.trace(4,"Preparing and sending result to CCM");
                
                org.omg.CORBA.Object ccmCbObject = 
                    LoginManager.getOrb().string_to_object(oicb);
                
                trace.trace(4,"Callback object is: "+oicb);
                
                String callbackMethodName=parms.getCCMCbMethod();
                String refModelName=parms.getRefModelName();
                String refModelVersion=parms.getRefModelVersion();
                String syncId=parms.getCCMSyncId();
                String apmPlanId = parms.getAPMPlanId();
                // A null APM plan id is sent as an empty string; the other values are inserted as
                // given.
                if (apmPlanId == null)
                	apmPlanId = "";
                
                // The callback goes through the ActivityPlanner instance from the directory, whose
                // dynamic_invoke calls callbackMethodName on ccmCbObject.
                APM apmHeader=
                    APMHelper.narrow(
                    Dir.getDir().lookupInstance("ActivityPlanner")                
                );
                                                
                // Seven properties fill indexes 0 to 6; the array size and the indexes must change
                // together.
                Property[] inVal=new Property[7];
                
                // the following object is used to wrap the parameters:
                // dynamic_call is used to call a generic method of the ccmCbObject
                
                AnyImpl aPrm= new AnyImpl();
                aPrm.insert_string(refModelName);
                inVal[0]=new Property("SW_CCM_REFMODEL_NAME",aPrm);

                aPrm= new AnyImpl();
                aPrm.insert_string(refModelVersion);
                inVal[1]=new Property("SW_CCM_REFMODEL_VERSION",aPrm);
                
                aPrm= new AnyImpl();
                aPrm.insert_string(apmPlanId);                
                inVal[2]=new Property("SW_APM_PLAN_ID",aPrm);

                aPrm= new AnyImpl();
                aPrm.insert_string(syncId);                
                inVal[3]=new Property("SW_CCM_SYNC_ID",aPrm);

//              Operation
                aPrm= new AnyImpl();
                aPrm.insert_string(operation);
                inVal[4]=new Property("SW_CCM_OPERATION",aPrm);

                aPrm= new AnyImpl();                
                aPrm.insert_string(resultMessage); 
                inVal[5]=new Property("SW_APM_RESULT_MESSAGE",aPrm);

                aPrm= new AnyImpl();                
                aPrm.insert_string(returnCode); 
                inVal[6]=new Property("SW_APM_RETURN_CODE",aPrm);
                
                // No in/out parameters are passed, and the result placed in anyV is never read.
                Property[][] inOutParameters= new Property[0][0];
                
                AnyHolder anyV=new AnyHolder();
                
                trace.trace(4,"Calling dynamic_invoke...");
                
                apmHeader.dynamic_invoke(
                    ccmCbObject,
                    callbackMethodName,
                    inVal,inOutParameters,anyV
                );
                
                trace.trace(4,"Done.");
            }            
        }catch(Throwable t){
            // parameters is null or not correct
            // no callback is needed
            trace.trace(2,"Unable to notify CCM:"+t);
            // add stack trace printing                 
            trace.printStackTrace(4,"Stack trace : ",t);
            
        }
        
    }
}
