package com.syrerio.apm.util;

import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.BasePlanInfo;
import com.syrerio.apm.model.ExecutionStats;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.Factory;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.SingleTargetsSpec;
import com.syrerio.apm.model.SpecTargetName;
import com.syrerio.apm.model.TargetStatus;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.framework.RIM.RDBMS_Interface;
import com.syrerio.framework.RIM.RDBMS_InterfaceHelper;
import com.syrerio.framework.tas.Dir;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Vector;

public class DBInterface implements DBConstants
{
    public static final String bin_copyright =
      "\n\n" +
      "Licensed Materials - Property of Example Vendor \n" +
      "5698-SWD \n" +
      "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    
    
    public static final int MAX_RIM_INSERT_ROWS = 500;
    final int RIM_VAL_FAILURE     = 0;
    private static Trace trace = new Trace(DBInterface.class.getName());
    private SimpleDateFormat formatter;
    private static SimpleDateFormat ew_formatter;
    
    private boolean readUncommittedConnection_ = false; 
    private static final String ACTIVE_PLANS_NO_PAUSED_WHERE_CLAUSE = " in (0, 1)";
    private static final String PAUSED_STARTED_WHERE_CLAUSE =
      " or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
    private static final String ACTIVE_PLANS_WHERE_CLAUSE = " in (0, 1, 5)";
    private RIM_Session session;
    private Preferences pref;
  
    public DBInterface() throws Exception
    {
        this(false);
    }
    
    public DBInterface(boolean causeDirtyRead) throws Exception
    {
        trace.trace(4, "Creating DBInterface object");
        this.readUncommittedConnection_ = causeDirtyRead;
        connect(causeDirtyRead); 
        /* 
         Set a formatter and timezone so that all timestamps being retrieved from 
         the database are set to GMT
        */
        
        formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
       
        ew_formatter = new SimpleDateFormat("HH:mm");
        ew_formatter.setTimeZone(TimeZone.getDefault());
    }
	
    private void connect(boolean readUncommitted) throws Exception
    {
        String rimName=null;
        String rimNameSessionConnection = "";
        Dir naming;


        naming = Dir.getDir();
        try
        {
            rimName = APMHelper.narrow(naming.lookupInstance("ActivityPlanner")).RIM_object_label();
        }
        catch(Exception e)
        {
            // continue using the default name
        }
        
        if (rimName == null)
            rimName="planner";
        
        if(readUncommitted) 
            rimNameSessionConnection = rimName + "_mon";
        
        org.omg.CORBA.Object desiredRIM = null;
        String desiredRIMLabel = rimName;
        try
        {
            if(readUncommitted)
                rimName = rimNameSessionConnection;
            
            trace.trace(4, "Trying RIM object: " + rimName);
            desiredRIM = naming.lookupInstance("RIM", rimName);
        }
        catch (Exception e)
        {
            // Either we have an invalid RIM name, or we can't find the 
            // RIM server. Try using the default name.
            try
            {
                rimName = desiredRIMLabel;
                trace.trace(4, "Trying RIM object:" + rimName);
                desiredRIM = naming.lookupInstance("RIM", rimName);
            }
            catch (Exception ee)
            {
                // Giving up.
                trace.trace(1, "RIM object not existant");
                throw new InvalidRimName();
            }
        }

        trace.trace(4, "Creating RIM session with RIM:" + rimName);
        try
        {
            RDBMS_Interface  rim;
      
            rim = RDBMS_InterfaceHelper.narrow(desiredRIM);
            session = new RIM_Session(rim);

            // Restrict the chunk size of the sequences we get back.
            RIM_Session.RIM_SEQ_SIZE = MAX_RIM_INSERT_ROWS;

            session.connect();
        }
        
        // Failed to connect to RIM.  Trace the errmsg and set RIM_Session to null.
        catch (Throwable ie)
        {
            trace.trace(1, "Failed to connect to RIM:" + ie);
            session = null;
            throw new Exception(ie.toString());
        }
        
        if(readUncommitted)
            setTransactionLevelToReadUncommitted();
    }

    public void reconnect() throws Exception
    {
        try
        {
            session.release();
        }
        catch (Throwable e)
        {
            //do nothing, keep on anyway
        }
        connect(readUncommittedConnection_);
    }
    
    public void releaseRIMSession()
    {
        try
        {
            if (session != null) {
		trace.trace(4, "Releasing RIM session");
		session.release();
	    }
        }
        catch (Throwable e)
        {
            //do nothing, keep on anyway
        }
    }

    /** 
     * Commits the current transaction
     */
    public void commit() throws Exception
    {
        trace.trace(4, "Committing transaction");
        session.commit();
    }

    /**
     * Rollbacks the current transaction
     */
    public void rollback()
    {
        trace.trace(4, "Rollbacking transaction");
        try{
            session.rollback();
        } catch (Throwable t) {
        }
    }

    private void setTransactionLevelToReadUncommitted() 
    {
    	try{
            trace.trace(4,"setReadUncommittedTransactionLevel");
            session.execute_sql("SET TRANSACTION ISOLATION LEVEL READ UNCOMMITTED");
        } catch (Throwable ie) {
            trace.trace(4,"Unable to set the transaction isolation level:" + ie);
        }
    }
    
    // UTILITY METHODS
    private static boolean stringToBool(String s)
    {
        return s.equals("T");
    }
    
    // Methods to get the Activity Info from the result sets
    public static String getApplType(ResultSet rs) throws Exception { return rs.getString("APPLICATION_TYPE"); }
    public static String getCrc32(ResultSet rs) throws Exception { return rs.getString("CRC32"); }
    public static String getFileName(ResultSet rs) throws Exception { return rs.getString("FILE_NAME"); }
    public static String getPackage(ResultSet rs) throws Exception { return rs.getString("PACKAGE"); }
    public static String getDescription(ResultSet rs) throws Exception { return rs.getString("DESCRIPTION"); }
	
    // Methods to get Standard Activity Stuff from the result sets
    public static int getSpecComp(ResultSet rs) throws Exception { return rs.getInt("SPEC_COMP");}
    public static String getPlanID(ResultSet rs) throws Exception { return rs.getString("PLAN_ID"); }
    public static String getPlanType(ResultSet rs) throws Exception { return rs.getString("IS_TEMPLATE"); }
    public static int getRecNumber(ResultSet rs) throws Exception { return rs.getInt("REC_NUMBER"); }
    public static int getRecNum(ResultSet rs) throws Exception { return rs.getInt("REC_NUM"); }
    public static int getRecType(ResultSet rs) throws Exception { return rs.getInt("REC_TYPE"); }
    public static int getActivityID(ResultSet rs) throws Exception { return rs.getInt("ACTIVITY_ID"); } 
    public static String getName(ResultSet rs) throws Exception { return rs.getString("NAME"); }
    public static int getStatus(ResultSet rs) throws Exception{ return rs.getInt("STATUS");}
    public static String getSpecType(ResultSet rs) throws Exception { return rs.getString("SPEC_TYPE"); }
    public static int getSpecNum(ResultSet rs) throws Exception { return rs.getInt("SPEC_NUM"); }
    public static int getResourceType(ResultSet rs) throws Exception { 
	int l = rs.getInt("TGT_RESOURCE_TYPE"); 
	// 0 in the database means an unknown resource type
	if(l == 0) 
	    l = -1;
	return l;
    }
    public static String getSpecString(ResultSet rs) throws Exception { return rs.getString("TARGET_SPEC"); }
    public static String getUser(ResultSet rs) throws Exception { return rs.getString("APMUSER"); }
    public static String getManagedNode(ResultSet rs) throws Exception { return rs.getString("MANAGED_NODE"); }
    public static Date getLockDate(ResultSet rs) throws Exception { return rs.getTimestamp("LOCK_DATE"); }
    public static String getClasspath(ResultSet rs) throws Exception{return rs.getString("CLASSPATH");}

    public static ActivityPlanInstance makePlanInstance(ActivityPlan template, ResultSet resultSet)
        throws IllegalArgumentException
    {
        try {
             
             
            ActivityPlanInstance planInstance = new ActivityPlanInstance(template, getRecNum(resultSet), getStatus(resultSet));
            planInstance.setStartTime(resultSet.getTimestamp("START_TIME"));
            planInstance.setCompletionTime(resultSet.getTimestamp("COMPLETION_TIME"));
            // PREV_STATUS may be missing from the result set
            try{               
               planInstance.setPreviousStatus(resultSet.getInt("PREV_STATUS"));
            }catch(Exception e){ }
            return planInstance;    
        }
        catch(Exception e) {
            throw new IllegalArgumentException();
        }
    }
    

    public static ActivityPlan makePlan(ResultSet resultSet,Factory factory)
        throws IllegalArgumentException
    {
        try {

            // Recreate the objects from the info in the table
            ActivityPlan template = factory.createActivityPlan(getPlanID(resultSet));
            
            template.setStopPlanOnErrorLevel(resultSet.getInt("STOP_ON_ERROR"));
            template.setCancelAtCutoff(stringToBool(resultSet.getString("IS_CANC_CUTOFF")));
            template.setPriority(resultSet.getInt("PRIORITY"));
            template.setMailAddress(resultSet.getString("MAIL_ADDRESS"));
            template.setPostNotice(stringToBool(resultSet.getString("IS_POST_NOTICE")));
            template.setTerminationActivity(resultSet.getInt("ON_TERMINATION"));
            template.setName(getName(resultSet));
            template.setDescription(getDescription(resultSet));
            template.setTargetsComputation(resultSet.getString("SPEC_COMP"));
            template.setStartNotBefore(resultSet.getTimestamp("NOT_BEFORE_TIME"));
            template.setType(getPlanType(resultSet));
            
            // The relative cutoff is read as a String, not as a Timestamp.
            Timestamp absoluteNotAfter = resultSet.getTimestamp("NOT_AFTER_TIME");
            String relativeNotAfter = resultSet.getString("RELATIVE_NOT_AFTER");
           
            if (absoluteNotAfter != null)
            {
                template.setAbsoluteCompleteNotAfter(absoluteNotAfter);
            }
            
            if ( (relativeNotAfter != null) && 
                (! relativeNotAfter.trim().equals("")) ) 
            {
                 template.setRelativeCompleteNotAfter(relativeNotAfter);
            }
            
            // verify the is_paused value
            template.setSubmittedPaused(stringToBool(resultSet.getString("IS_PAUSED")));
            template.setCredentials(resultSet.getString("CREDENTIALS"));
            template.setNew(false);
             
 
            FrequencyInformation freqInfo = null;
            int recType = getRecType(resultSet);
            
            switch(recType) {
                case 0:
                    freqInfo = new FrequencyInformation(recType, new String("????"));
                    break;
                
                case 1:
                    freqInfo = new FrequencyInformation(recType,resultSet.getString("DAYS_OF_WEEK"));
                    break;
                    
                case 2:
                    freqInfo = new FrequencyInformation(recType,resultSet.getString("DAYS_OF_MONTH"));
                    break;
                    
                case 3:
                    freqInfo = new FrequencyInformation(recType, resultSet.getString("REC_BY_DATE_INT"));
                    break;
                    
                case 4:
                    freqInfo = new FrequencyInformation(recType, resultSet.getString("REC_BY_TIME_INT"));
                    break;

                case 5:
                    freqInfo = new FrequencyInformation(recType, new String("????"));
                    break;

                case 6:
                    freqInfo = new FrequencyInformation(recType, new String("????"));
                    break;

                case 7:
                    freqInfo = new FrequencyInformation(recType, new String("????"));
                    break;

                case 8:
                    freqInfo = new FrequencyInformation(recType, new String("????"));
                    break;
            }
            Timestamp absoluteExpTime = resultSet.getTimestamp("REC_EXPIRE_TIME");
            String relativeExpTime = resultSet.getString("RELATIVE_EXP_TIME");
            if (absoluteExpTime != null)
            {
                freqInfo.setAbsoluteExpirationDate(absoluteExpTime);
            }
            
            if ( (relativeExpTime != null) && 
                 (! relativeExpTime.trim().equals("")) ) 
            {
                freqInfo.setRelativeExpirationDate(relativeExpTime);
            } 
            if(recType != 0)
            {
                freqInfo.setDynamicTargetResolution(stringToBool(resultSet.getString("IS_DYN_RESOLV")));
                freqInfo.setStopOnErrorLevel(resultSet.getInt("REC_STOP_ON_ERROR"));
                freqInfo.setStopOnOverlap(stringToBool(resultSet.getString("REC_STOP_OVERLAP")));
            }
            
            template.setFreqInfo(freqInfo);
            return template;
        }
        catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the SingleTargetsSpec coded by the first character of the
     * given spec type. For a target name spec, the targets are read
     * from the given result set.
     * @return the SingleTargetsSpec if successful
     * @throws IllegalArgumentException
     * @see SingleTargetsSpec
     */
    public static SingleTargetsSpec makeTargetSpecs(final String dbkSingleSpecType,
                                                     String dbkPlanSpecComp,
                                                     ResultSet targets) throws Exception
    {
	SingleTargetsSpec newSingle = null;
	final char singleSpecType = dbkSingleSpecType.charAt(0);
        if( 'T' == singleSpecType )
        {
            Vector<String> vTargets = new Vector<String>();
            final String MSG_LOG = "calling makeTargets";
            trace.trace(5,MSG_LOG);
    	    vTargets = DBInterface.makeTargets(targets);
            newSingle = new SpecTargetName(vTargets);
        }
        else
        {
            newSingle = TargetsSpecs.targetSpecFromDBCode(singleSpecType, dbkPlanSpecComp);
        }	
    
	if( null == newSingle )
	{
            throw new IllegalArgumentException("Unexpected target spec type:" + dbkSingleSpecType);
	}
		
	return newSingle;
    } 
 
    public static Vector makeTargets(final ResultSet resultSet) 
    {
        final Vector vTargetNames = new Vector();
	try {
            while(resultSet.next()) {
                vTargetNames.addElement(getTargetName(resultSet));
            }
        } catch(Throwable exc) {
            final String MSG_LOG = "Error building targets vector, returning empty Vector";
            trace.trace(2, MSG_LOG);
            return new Vector();
        }
        return vTargetNames;
    }

    public static Activity makeActivity(ResultSet resultSet, Factory factory) 
        throws Exception
    {
        // Unique identifying information for the Activity
        Activity activity = factory.createActivity(getActivityID(resultSet),
                                         getApplType(resultSet));
     
        // Planning info (stuff the user fills in)
        // APPLICATION_ID is APPLICATION_TYPE in Model.Activity
        // OPERATION_ID is OPERATION_TYPE in Model.Activity
        activity.setPlanID(getPlanID(resultSet));
        activity.setApplicationID(getApplType(resultSet));
        activity.setOperationID(resultSet.getString("OPERATION_TYPE"));
        activity.setCondition(resultSet.getString("CONDITION"));
        activity.setName(getName(resultSet));
        activity.setDescription(getDescription(resultSet));
        activity.setTargetsComputation(resultSet.getString("SPEC_COMP"));
     
        return activity;
    }
    public static Activity makeActivityEx(ResultSet resultSet, Factory factory) 
        throws Exception
    {
        // Unique identifying information for the Activity
        Activity activity = factory.createActivity(resultSet.getInt("ACTIVITY.ACTIVITY_ID"),
                                         resultSet.getString("ACTIVITY.APPLICATION_TYPE"));
     
        // Planning info (stuff the user fills in)
        // APPLICATION_ID is APPLICATION_TYPE in Model.Activity
        // OPERATION_ID is OPERATION_TYPE in Model.Activity
        activity.setPlanID(resultSet.getString("ACTIVITY.PLAN_ID"));
        activity.setApplicationID(resultSet.getString("ACTIVITY.APPLICATION_TYPE"));
        activity.setOperationID(resultSet.getString("ACTIVITY.OPERATION_TYPE"));
        activity.setCondition(resultSet.getString("ACTIVITY.CONDITION"));
        activity.setName(resultSet.getString("ACTIVITY.NAME"));
        activity.setDescription(resultSet.getString("ACTIVITY.DESCRIPTION"));
        activity.setTargetsComputation(resultSet.getString("ACTIVITY.SPEC_COMP"));
        activity.setTargetResourceType(resultSet.getInt("ACTIVITY.TGT_RESOURCE_TYPE"));
     
        return activity;
    }    
    
    public static ActivityInstance makeActivityInstance(Activity activity, ResultSet resultSet)
        throws Exception
    {
        ActivityInstance activityInstance = 
            new ActivityInstance(activity, getRecNumber(resultSet));
        
            activityInstance.setStatus(getStatus(resultSet));
            activityInstance.setPreviousStatus(resultSet.getInt("PREV_STATUS"));
            activityInstance.setPriority(resultSet.getInt("PRIORITY"));
  
        activityInstance.setEnqTime(resultSet.getTimestamp("TIME_ENQUEUED"));
        activityInstance.setApplSpecId(resultSet.getString("APPL_SPEC_ACT_ID"));
        activityInstance.setStartTime(resultSet.getTimestamp("START_TIME"));
        activityInstance.setCompletionTime(resultSet.getTimestamp("COMPLETION_TIME"));

        return activityInstance;
    }

    public static ActivityInstance makeActivityInstanceEx(Activity activity, ResultSet resultSet)
        throws Exception
    {
        ActivityInstance activityInstance = 
            new ActivityInstance(activity, resultSet.getInt("V_ACT_STATUS_EX.REC_NUMBER"));
        
            activityInstance.setStatus(resultSet.getInt("V_ACT_STATUS_EX.STATUS"));
            activityInstance.setPreviousStatus(resultSet.getInt("V_ACT_STATUS_EX.PREV_STATUS"));
            activityInstance.setPriority(resultSet.getInt("V_ACT_STATUS_EX.PRIORITY"));
  
        activityInstance.setEnqTime(resultSet.getTimestamp("V_ACT_STATUS_EX.TIME_ENQUEUED"));
        activityInstance.setApplSpecId(resultSet.getString("V_ACT_STATUS_EX.APPL_SPEC_ACT_ID"));
        activityInstance.setStartTime(resultSet.getTimestamp("V_ACT_STATUS_EX.START_TIME"));
        activityInstance.setCompletionTime(resultSet.getTimestamp("V_ACT_STATUS_EX.COMPLETION_TIME"));

        return activityInstance;
    }
    
    
    
    public static ExecutionWindow makeExecutionWindow(ResultSet resultSet) throws Exception
    {
            Timestamp startTime = resultSet.getTimestamp("START_TIME");
            Timestamp endTime = resultSet.getTimestamp("END_TIME");
            return new ExecutionWindow(startTime, endTime);
    }
    
    public Hashtable makePlanInfoVector(String filterWhereClause) throws Exception
    {
        
        Hashtable planInfoVector = new Hashtable();
        
        BasePlanInfo basicPlanInfo;
        
        ResultSet resultSet = queryBasePlanInfo(filterWhereClause);
        
    	// get the plan id's from the DB
        while(resultSet.next()) {
            String id = getPlanID(resultSet);

            basicPlanInfo = new BasePlanInfo(getPlanID(resultSet), 
                                             getName(resultSet),
                                             getDescription(resultSet),
                                             getPlanType(resultSet));

            planInfoVector.put(basicPlanInfo.getPlanName(), basicPlanInfo);                               
        }
        
        return planInfoVector;
    }
    
    public BasePlanInfo makeBasePlanInfo(String filterWhereClause) throws Exception
    {
        BasePlanInfo basicPlanInfo=null;
        ResultSet resultSet = null;
       
        try
        {
            trace.trace(4,"name of the plan in makeBasePlanInfo is:" + filterWhereClause);
            String temp = filterWhereClause.trim();
            // quotes in the plan name are doubled for the SQL literal
            resultSet = internalQueryActivityPlan(" NAME ='"+temp.replace("'", "''")+"'" );
   
           	// get the plan id's from the DB
           	while(resultSet.next()) 
           	{
           	    String id = getPlanID(resultSet);
          	    trace.trace(4," id of the plan is:" + id);
           	    basicPlanInfo = new BasePlanInfo(getPlanID(resultSet), 
                                             getName(resultSet),
                                             "",   
                                             getPlanType(resultSet));
           	                                
           	} 
           }
           catch(Exception e)
           {
               trace.printStackTrace(1,"got exception",e);
           }           
           return basicPlanInfo;
    }
    
    public Hashtable makePlanInfoVector(int filterWhereClause) throws Exception
    {
        
        Hashtable planInfoVector = new Hashtable();
        
        BasePlanInfo basicPlanInfo;
        
        ResultSet resultSet = queryBasePlanInfo(filterWhereClause);
        
    	// get the plan id's from the DB
        while(resultSet.next()) {
            String id = getPlanID(resultSet);

            basicPlanInfo = new BasePlanInfo(getPlanID(resultSet), 
                                             getName(resultSet),
                                             getDescription(resultSet),
                                             getPlanType(resultSet),
                                             getRecType(resultSet),
                                             resultSet.getString("DAYS_OF_WEEK"),
                                             resultSet.getString("DAYS_OF_MONTH"),
                                             resultSet.getString("REC_BY_DATE_INT"),
                                             resultSet.getString("REC_BY_TIME_INT"));

            planInfoVector.put(basicPlanInfo.getPlanName(), basicPlanInfo);                               
        }
        
        return planInfoVector;
    }    
    
    public TargetStatus makeTargetStatus(ResultSet resultSet) throws Exception
    {
      
        TargetStatus targetStatus=new TargetStatus(getPlanID(resultSet),getActivityID(resultSet),
                                                   getRecNumber(resultSet),getTargetName(resultSet));
        targetStatus.setTargetOID(resultSet.getString("TARGET_OID"));
        targetStatus.setStatus(getStatus(resultSet));
        targetStatus.setPreviousStatus(resultSet.getInt("PREV_STATUS"));
        targetStatus.setGatewayName(getGatewayLabel(resultSet));
        targetStatus.setGatewayOID(getGatewayOID(resultSet));
        targetStatus.setDepotName(getDepotLabel(resultSet));
        targetStatus.setDepotOID(getDepotOID(resultSet));
        targetStatus.setStartTime(resultSet.getTimestamp("START_TIME"));
    	targetStatus.setCompletionTime(resultSet.getTimestamp("COMPLETION_TIME"));
        targetStatus.setErrorCode(resultSet.getInt("ERROR_CODE"));
        targetStatus.setErrorInfo(resultSet.getString("ERROR_INFO"));

    	return targetStatus;
    
    }
    
    public static ExecutionStats makeExecutionStats(ResultSet resultSet) throws Exception
    {
        // the result set is not read; default statistics are returned
        return new ExecutionStats();
    }

    public static String getDepotOID(ResultSet rs) throws Exception { return rs.getString("DEPOT_OID"); }
    public static String getGatewayOID(ResultSet rs) throws Exception { return rs.getString("GATEWAY_OID"); }
    public static String getDepotLabel(ResultSet rs) throws Exception { return rs.getString("DEPOT_LABEL"); }
    public static String getGatewayLabel(ResultSet rs) throws Exception { return rs.getString("GATEWAY_LABEL"); }
    public static String getTargetName(ResultSet rs) throws Exception { return rs.getString("TARGET_NAME"); }    
    public static int getTargetStatus(ResultSet rs) throws Exception { return (int)rs.getLong("STATUS"); }
    public static int getTargetPrevStatus(ResultSet rs) throws Exception { return (int)rs.getLong("PREV_STATUS"); }
    public static int getCounter(ResultSet rs) throws Exception { return (int)rs.getLong("COUNTER"); }
    public static int getRetCode(ResultSet rs) throws Exception { return (int)rs.getLong("RET_CODE"); }
    public static String getErrorLevel(ResultSet rs) throws Exception { 
        switch((int)rs.getLong("ERROR_LEVEL")) {
	    case 0: 
                return "s";
            case 1:
                return "w";
            case 2:
                return "e";
            case 3:
                return "f";
            default:
                return "x";
        }
    } 

}
