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
import com.syrerio.apm.model.Position;
import com.syrerio.apm.model.SingleTargetsSpec;
import com.syrerio.apm.model.SpecTargetName;
import com.syrerio.apm.model.TargetStatus;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.framework.RIM.ExRIMRDBMSCallFailed;
import com.syrerio.framework.RIM.RDBMS_Interface;
import com.syrerio.framework.RIM.RDBMS_InterfaceHelper;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.framework.tas.Dir;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.Enumeration;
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
            final String MSG_LOG = "Error building targets vector";
            trace.trace(2, MSG_LOG);
            throw new IllegalStateException(MSG_LOG, exc);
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
               throw e;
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

	/**
 * <p>Query API for the planner tables and views.</p>
 * 
 */


	/**
	 * Returns the value of the column <tt>APPLICATION_TYPE</tt> for the
	 * specified <tt>ResultSet</tt>.
	 * 
	 * @param res
	 *            <tt>ResultSet</tt>
	 * @return the value of the column <tt>APPLICATION_TYPE</tt> for the
	 *         specified <tt>ResultSet</tt>.
	 * @throws Exception
	 */
	public static String getApplicationId(ResultSet res) throws Exception {
		return (res.getString("APPLICATION_TYPE"));
	}

	/**
	 * This query returns information about plans in status 0, 1 or 5.
	 * 
	 * @param applyRules
	 *            if true, plans in status 5 are only returned when their
	 *            previous status is not 0
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryExecutingPlans(boolean applyRules) throws Exception {
		// The branches below complete this "STATUS" predicate, so each branch must begin with an
		// operator such as "in".
		String whereClause = " STATUS ";

		if (applyRules) {
			// Without outer parentheses the status-5 case is a separate OR term. This is fine only
			// because nothing else is ANDed to this clause.
			whereClause += " in (0, 1) or ( STATUS =5 and  PREV_STATUS !=0)";
		} else {
			whereClause += " in (0, 1, 5)";
		}

		return (this.internalQueryPlanStatus(whereClause));

	}

	/**
	 * This query returns information about submitted plans
	 * 
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet querySubmittedPlans() throws Exception {
		String whereClause = " IS_TEMPLATE ='S'";
		return (this.internalQueryPlanStatus(whereClause));
	}

	/**
	 * This query returns information about submitted plans 
	 * in specified order
	 * 
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS_EX
	 * 
	 * @param orderBy
	 *            name of a field to order by
	 * @param orderType
	 *            order type: if true order asc, else desc
	 *        
	 * @exception java.lang.Exception
	 */
	public ResultSet querySubmittedPlansEx(String orderBy, boolean orderType) throws Exception {
		String orderByType = orderType ? " asc ": " desc ";
		// The ordering is carried in the same string as the filter, because the internal query
		// helpers accept only one clause.
		String whereClause = " IS_TEMPLATE ='S' order by  " + orderColumn(orderBy) + orderByType;
		return internalQueryPlanStatusEx(whereClause);
	}

	/**
	 * This query returns the status of a specified plan instance
	 * 
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS
	 * 
	 * @param planId
	 *            id of the plan
	 * @param recNumber
	 *            recursion number
	 */
	public ResultSet queryPlanStatus(String planId, int recNumber) throws Exception {
		StringBuffer sb = new StringBuffer();

		// V_PLAN_STATUS names the recursion column REC_NUM, while the activity views use
		// REC_NUMBER; the two must not be interchanged.
		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'").append(" and ").append(" REC_NUM ").append("=")
				.append(recNumber);

		return internalQueryPlanStatus(sb.toString());
	}

	/**
	 * This query returns the status of a specified plan instance (extended
	 * version)
	 * 
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS_EX
	 * 
	 * @param planId
	 *            id of the plan
	 * @param recNumber
	 *            recursion number
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanStatusEx(String planId, int recNumber) throws Exception {
		StringBuffer sb = new StringBuffer();

		// V_PLAN_STATUS_EX also uses REC_NUM.
		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'").append(" and ").append(" REC_NUM ").append("=")
				.append(recNumber);

		return internalQueryPlanStatusEx(sb.toString());
	}

	/**
	 * This is an internal API from inside the class, one of many methods to
	 * query the V_PLAN_STATUS view.
	 * 
	 * @param whereClause
	 *            the where clause of the query
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS
	 * 
	 * @exception java.lang.Exception
	 */
	private ResultSet internalQueryPlanStatus(String whereClause) throws Exception {
		trace.trace(4, ">>> internalQueryPlanStatus");
		// Description for the V_PLAN_STATUS view.
		QueryTableDescription tableV_PLAN_STATUS = null;
		// ResultSet for querying V_PLAN_STATUS view.
		ResultSet jdbcResult;

		tableV_PLAN_STATUS = new QueryTableDescription("planner", "V_PLAN_STATUS", V_PLAN_STAT_COLUMNS);
		trace.trace(4, "internalQueryPlanStatus where clause is : " + whereClause);
		QueryParameters queryParameters = new QueryParameters(whereClause);
		// Unlike the other helpers, a failure here propagates without a trace message.
		jdbcResult = tableV_PLAN_STATUS.createResultSet(this.session, queryParameters, 200);

		trace.trace(4, "<<< internalQueryPlanStatus");
		return jdbcResult;
	}

	/**
	 * Doubles single quotes so a value stays inside its quoted SQL literal; for example "O'Neil"
	 * becomes "O''Neil". A null is returned as null, and string concatenation then writes the text
	 * "null" between the quotes.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * A column name cannot be quoted as a literal, so it is limited to letters, digits, '_' and
	 * '.'. Anything else, such as a space, comma or quote, throws IllegalArgumentException.
	 * Surrounding whitespace is trimmed first, and a null orderBy throws NullPointerException at
	 * trim().
	 */
	private static String orderColumn(String orderBy) {
		String column = orderBy.trim();
		for (int i = 0; i < column.length(); i++) {
			char c = column.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '.') {
				throw new IllegalArgumentException("Invalid order by column: " + orderBy);
			}
		}
		return column;
	}

	/**
	 * Returns testState when that bit is set, else -1, so the caller always gets a number to put
	 * in a "STATUS=" term. A null BitSet throws NullPointerException here.
	 */
	private int getOk(BitSet status, int testState) throws Exception {
		int ret = -1;
		if (status.get(testState)) {
			ret = testState; 
		}
		return ret;
	}

	/**
	 * This query returns information about plans
	 * according to provided time and status
	 * @param status of the plans as a BitSet
	 * @param startTime plans with start time < this parameter
	 *					 will be returned 
	 *	   
	 * @return <tt>ResultSet</tt> with rows from table ACT_PLAN_STATUS
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanStatusLeftStartTimeAndStatus(BitSet status, String startTime) throws Exception {
		// Each tested bit adds "STATUS=<bit>" and each unset one adds "STATUS=-1", so all twelve
		// terms are always present. With bits {1, 5} set, the list reads "STATUS=-1 or ...
		// STATUS=1 ... STATUS=5 ...". Only bits 0-7, 9, 13, 14 and 15 are read; any other set bit
		// is ignored. The parentheses keep the START_TIME bound applied to every status term,
		// because AND binds tighter than OR.
		String whereClause = " START_TIME  < '" + escapeLiteral(startTime) + "'"
		+ " and " + " ( " + " STATUS " + "=" + getOk(status, 6)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 3)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 4)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 7)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 1)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 2)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 0)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 9)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 13)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 14)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 5)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 15)
		+ " ) ";
		return (this.internalQueryActPlanStatus(whereClause));
	}


	/**
	 * This query returns information about plans
	 * according to provided time and status
	 * @param status of the plans as a BitSet
	 * @param completionTime plans with completion time < this parameter
	 *					 will be returned 
	 *	   
	 * @return <tt>ResultSet</tt> with rows from table ACT_PLAN_STATUS
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanStatusLeftComplTimeAndStatus(BitSet status, String completionTime) throws Exception {
		// Same status list as the start-time query, with the same -1 filler for unset bits. The
		// parentheses keep the COMPLETION_TIME bound applied to every OR term; without them the
		// bound would apply to status 6 alone.
		String whereClause = " COMPLETION_TIME  < '" + escapeLiteral(completionTime) + "'"
		+ " and " + " ( " + " STATUS " + "=" + getOk(status, 6)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 3)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 4)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 7)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 1)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 2)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 0)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 9)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 13)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 14)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 5)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 15)
		+ " ) ";
		return (this.internalQueryActPlanStatus(whereClause));
	}

	/**
	 * This query returns information about plans
	 * according to provided status
	 *
	 * @param status of the plans as a BitSet  
	 *   
	 * @return <tt>ResultSet</tt> with rows from table ACT_PLAN_STATUS
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanStatusByStatus(BitSet status) throws Exception {
		// Unlike the two time-bounded queries, this list also tests bit 8. It needs no outer
		// parentheses because nothing is ANDed to it. Unset bits still contribute "STATUS=-1"
		// terms.
		String whereClause = " STATUS =" + getOk(status, 6)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 3)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 4)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 7)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 1)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 8)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 2)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 0)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 9)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 13)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 14)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 5)
		+ " or " + " " + " STATUS " + "=" + getOk(status, 15);
		return (this.internalQueryActPlanStatus(whereClause));
	}

	private ResultSet internalQueryActPlanStatus(String whereClause) throws Exception {
		ResultSet jdbcResult;
		// Description for the ACT_PLAN_STATUS table.
		QueryTableDescription tableT_ACT_PLAN_STATUS = null;

     	tableT_ACT_PLAN_STATUS = new QueryTableDescription("planner", "ACT_PLAN_STATUS",
				  PLAN_STATUS_KEY_FIELDSTIME_COLUMN);
		QueryParameters queryParameters = new QueryParameters(whereClause);
		// This helper also has no catch and propagates failures untraced.
		jdbcResult = tableT_ACT_PLAN_STATUS.createResultSet(session, queryParameters, 200);
		return jdbcResult;
	}

	/**
	 *
	 * This query returns status information for a specified plan.
	 *
	 * @return <tt>ResultSet</tt> with rows from V_PLAN_STATUS <br>
	 *         <b>Notes: </b>This method calls the internal query
	 *         internalQueryPlanStatus(String whereClause) to perform the
	 *         query.
	 *
	 * @param planId
	 *            id of the plan
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanStatus(String planId) throws Exception {
		StringBuffer sb = new StringBuffer();

		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'");

		return internalQueryPlanStatus(sb.toString());
	}


	/**
	 * Queries the ACTIVITY_PLAN table for 'S' plans with the specified name
	 *
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * 
	 * @param name Name of the Plan as a parameter 
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanNameSubmitted(String name) throws Exception {
		trace.trace(5, "Method queryPlanSubmitted, extracting planId with name " + name);
		// The name is trimmed before matching, while queryPlanSubmitted matches the name as given.
		// A null name throws NullPointerException here.
		String nameTrim = name.trim();
		return (this.internalQueryActivityPlan(
			" NAME ='" + escapeLiteral(nameTrim) + "'"
			+ " and " + "IS_TEMPLATE " + "=" + "'" + "S" + "'"));
	}


	/**
	 * Queries the ACTIVITY_PLAN table for 'T' plans with the specified name
	 *
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * 
	 * @param name Name of the Plan as a parameter 
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanTemplate(String name) throws Exception {
		trace.trace(5, "Method queryPlanTemplate, extracting planId with name " + name);
		// Trimmed before matching; a null name throws NullPointerException here.
		String nameTrim = name.trim();
		return (this.internalQueryActivityPlan(
			" NAME ='" + escapeLiteral(nameTrim) + "'"
			+ " and " + "IS_TEMPLATE " + "=" + "'" + "T" + "'"));
	}


	/**
	 * Queries the ACTIVITY_PLAN table for 'T' or 'E' plans with the specified name
	 *
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * 
	 * @param name Name of the Plan as a parameter 
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanTemplateDraft(String name) throws Exception {
		trace.trace(5, "Method queryPlanTemplatDrafte, extracting planId with name " + name);
		// The parentheses keep the NAME test applied to both the 'T' and the 'E' terms.
		String nameTrim = name.trim();
		return (this.internalQueryActivityPlan(
			" NAME ='" + escapeLiteral(nameTrim) + "'"
			+ " and " + "(" + "IS_TEMPLATE " + "=" + "'" + "T" + "'"
			+ " or " + "IS_TEMPLATE " + "=" + "'" + "E" + "'"
			+ ")" ));
	}

	/**
	 * Queries the ACTIVITY_PLAN table for 'S' plans with the specified name
	 *
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * 
	 * @param name Name of the Plan as a parameter 
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanSubmitted(String name) throws Exception {
		// Unlike queryPlanNameSubmitted, the name is not trimmed, so surrounding spaces must match
		// the stored value.
		return (this.internalQueryActivityPlan(
			" NAME ='" + escapeLiteral(name) + "'" + " and " + "IS_TEMPLATE " + "="
					+ "'" + "S" + "'"));
	}

	/**
	 * Queries the ACTIVITY_PLAN table for the plan with the specified id
	 *
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * 
	 * @param planId id of the plan as a parameter 
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanNameById(String planId) throws Exception {
		trace.trace(5, ">> queryPlanNameById:" + planId);
		// The id is trimmed before matching; a null id throws NullPointerException here.
		String planIdTrim = planId.trim();
		return (this.internalQueryActivityPlan(
			" PLAN_ID ='" + escapeLiteral(planIdTrim) + "'"));
	}

	/**
	 * Queries the ACTIVITY_PLAN table for plans with the specified name
	 *
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * 
	 * @param name Name of the Plan as a parameter 
	 * 
	 * @exception java.lang.Exception
	 */
	public ResultSet queryPlanByName(String name) throws Exception {
		// The name is matched as given, without trimming.
		return (this.internalQueryActivityPlan(" NAME ='"
				+ escapeLiteral(name) + "'"));
	}
	/*
	 * Executes a query for the specified WHERE clause on the
	 * ACTIVITY_PLAN table
	 */
	private ResultSet internalQueryActivityPlan(String whereClause) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription aActivityPlan = null;

		trace.trace(4, "Getting activity plan info by plan name ");

		aActivityPlan = new QueryTableDescription("planner", "ACTIVITY_PLAN", PLAN_INFO);
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = aActivityPlan.createResultSet(session, queryParameters, 200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting activity_plan: " + e.getMessage());
			throw e;
		} // end try

		return jdbcResult;
	} // end method

	/*
	 * Executes a query for the specified WHERE clause on the
	 * V_PLAN_STATUS_EX view
	 */
	private ResultSet internalQueryPlanStatusEx(String whereClause) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription tableV_PLAN_STATUS_EX = null;

		trace.trace(4, "Getting plan status info");

		tableV_PLAN_STATUS_EX = new QueryTableDescription("planner", "V_PLAN_STATUS_EX", V_PLAN_STAT_EX_COLUMNS);
		trace.trace(4, "where ClauseEx is : " + whereClause);
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = tableV_PLAN_STATUS_EX.createResultSet(session, queryParameters, 200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting plan status: " + e.getMessage());
			throw e;
		}

		return jdbcResult;
	}

	/**
	 * Queries the ACTIVITY_PLAN table for specified plan types
	 * 
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * @param planType
	 *            one or two IS_TEMPLATE values (e.g. S, T, E). If the
	 *            parameter is null, plans of type E, T and S are returned
	 * @exception java.lang.Exception
	 */
	public ResultSet queryBasePlanInfo(String planType) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription t_activity_plan = null;
		String whereClause = null;

		trace.trace(4, "Getting base plan info");

		t_activity_plan = new QueryTableDescription("planner", "ACTIVITY_PLAN", ACT_PLAN_INFO_COLUMNS);

		// Only lengths 1 and 2 build a clause. Any other non-null length, including the empty
		// string, leaves whereClause null.
		if (planType != null) {
			if (planType.length() == 1) {
				whereClause = " IS_TEMPLATE ='" + escapeLiteral(planType) + "'";
			} else if (planType.length() == 2) {
				// Each character is escaped and quoted separately; for example "ST" gives
				// "IS_TEMPLATE ='S' or IS_TEMPLATE ='T'".
				whereClause = " IS_TEMPLATE ='" + escapeLiteral(String.valueOf(planType.charAt(0))) + "'"
						+ " or " + " IS_TEMPLATE " + "="
						+ "'" + escapeLiteral(String.valueOf(planType.charAt(1))) + "'";
			}
		} else {
			whereClause = " IS_TEMPLATE ='E' or  IS_TEMPLATE ='T' or  IS_TEMPLATE ='S'";
		}
		
		trace.trace(4, "whereClause : " + whereClause);
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = t_activity_plan.createResultSet(session, queryParameters, 200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting plan info: " + e.getMessage());
			throw e;
		}

		return jdbcResult;
	}

	/**
	 * Queries the ACTIVITY_PLAN table for specified REC_TYPES
	 * 
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * @param recTypeValue value of REC_TYPE. If REC_TYPE = -2 
     * all values of REC_TYPE will be returned.
     * If REC_TYPE = -1 all values except 0 of REC_TYPE will be returned.
     * If REC_TYPE = 0 all values of 0 and null for REC_TYPE will be returned.
	 * @exception java.lang.Exception
	 */
	public ResultSet queryBasePlanInfo(int recTypeValue) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription recActivityPlan = null;
		String whereClause = null;

		trace.trace(4, "Getting base plan info");

		recActivityPlan = new QueryTableDescription("planner", "ACTIVITY_PLAN", ACT_REC_PLAN_INFO_COLUMNS);

		// -2 passes an empty clause, the same form used elsewhere here for an unfiltered query.
		if (recTypeValue == -2){
			whereClause = "";
		} else if (recTypeValue == -1){
			// In SQL a comparison with NULL is never true, so this also excludes rows whose
			// REC_TYPE is null.
			whereClause = "REC_TYPE!= 0";
		} else if (recTypeValue == 0){			
			// "is null" is added explicitly because "REC_TYPE=0" alone would not match null rows.
			whereClause = "REC_TYPE=" + recTypeValue 
			                  + " or " + " REC_TYPE is null";
		} else {			
			// Any other value, including negatives other than -1 and -2, is matched exactly.
			whereClause = "REC_TYPE=" + recTypeValue;
		}
		
		trace.trace(4, "whereClause : " + whereClause);
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = recActivityPlan.createResultSet(session, queryParameters, 200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting plan info: " + e.getMessage());
			throw e;
		}

		return jdbcResult;
	}
	
	/**
	 * Queries the ACTIVITY_PLAN table for specified plan NAME
	 * 
	 * @return <tt>ResultSet</tt> with rows from the ACTIVITY_PLAN table
	 * @param planName
	 *            plan name. If plan name is null - exception will be generated, 
	 *            if no data found - empty result set would be returned.
	 * @exception java.lang.Exception
	 */
	public ResultSet queryActivityPlan(String planName) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription t_activity_plan = null;

		trace.trace(4, "Getting plan info");

		// A null name is rejected before any query is built; this is the only name query here that
		// does so.
		if (planName == null) {
			throw new Exception("Invalid plan name");
		}

		t_activity_plan = new QueryTableDescription("planner", "ACTIVITY_PLAN", ACT_PLAN_INFO_COLUMNS);

		String whereClause = " NAME ='" + escapeLiteral(planName) + "'";
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = t_activity_plan.createResultSet(session, queryParameters, 200);
		} catch (Exception e) {
			// Write error message into the trace file
			trace.trace(2, "Failed getting plan info: " + e.toString());
			throw e;
		}

		return jdbcResult;
	}

	/**
	 * Queries the V_ACT_STATUS view for specified plan ID and REC_NUMBER
	 * 
	 * @return <tt>ResultSet</tt> with rows from the V_ACT_STATUS view
	 * @param planId
	 *            id of the plan
	 * @param recNumber
	 *            recursion number
	 */
	public ResultSet queryActivityStatus(String planId, int recNumber) throws Exception {
		ResultSet jdbcResult = null;
		StringBuffer sb = new StringBuffer();

		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'")
				.append(" and ").append(" REC_NUMBER ").append("=")
				.append(recNumber);

		jdbcResult = internalQueryActivityStatus(sb.toString());
		return jdbcResult;
	}

	/**
	 * This query returns the status of activities of plans in status 0, 1 or 5
	 * 
	 * @param applyRules
	 *            if true then additional condition is used
	 *            (STATUS=5 AND PREV_STATUS != 0)
	 *            if false then normal condition is used (STATUS in (0,1,5))
	 * @return <tt>ResultSet</tt> with rows from V_ACT_STATUS_EX joined with
	 *         ACT_PLAN_STATUS
	 * 
	 */
	public ResultSet queryAllActivityStatus(boolean applyRules) throws Exception 
	{
		// ResultSet for querying V_ACT_STATUS_EX
		trace.trace(4, ">>> queryAllActivityStatus");
		ResultSet jdbcResult = null;
		// V_ACT_STATUS_EX
		QueryTableDescription tableV_ACT_STATUS_EX = null;

		// Two sources are passed as one table string; the join predicate lives in the where
		// clause. For that reason every STATUS and PLAN_ID reference below is qualified with its
		// table name.
		tableV_ACT_STATUS_EX = new QueryTableDescription("planner",
				"V_ACT_STATUS_EX, ACT_PLAN_STATUS",
				V_ACT_STAT_EX_COLUMNS_EX);

		// The clause is built open-ended: a branch below completes "ACT_PLAN_STATUS.STATUS ...",
		// and the closing parenthesis is appended last.
		String whereClause = " ACT_PLAN_STATUS.PLAN_ID = V_ACT_STATUS_EX.PLAN_ID and (ACT_PLAN_STATUS.STATUS ";

		if (applyRules) {
			whereClause += " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
		} else {
			whereClause += " in (0, 1, 5)";
		}

		// Closes the parenthesis opened after the join condition. Without it the OR inside the
		// applyRules branch would escape the AND, and rows with status 0 or 1 would be paired with
		// every PLAN_ID.
		whereClause += ")";

		QueryParameters queryParameters = new QueryParameters(whereClause);

		jdbcResult = tableV_ACT_STATUS_EX.createResultSet(session, queryParameters,
				200);

		trace.trace(4, "<<< queryAllActivityStatus");
		return jdbcResult;
	}

	/**
	 * Queries the V_ACT_STATUS view for multiple plans. If the enumeration
	 * is empty -> an exception will be thrown
	 * 
	 * @return <tt>ResultSet</tt> contains the status of all activities within
	 *         the given plan instances
	 * 
	 * @param planInstances
	 *            Enumeration of <tt>ActivityPlanInstance</tt> objects
	 */
	public ResultSet queryActivityStatus(Enumeration planInstances)
			throws Exception {
		ResultSet result = null;
		boolean boolEmpty = true;
		String whereClause = "";
		ActivityPlanInstance planInstance;

		trace.trace(4, "Getting activity status for multiple plans");

		while (planInstances.hasMoreElements()) {
			boolEmpty = false;

			// " or " is added only once the clause already holds a term, so the result never
			// starts with an operator.
			if (!whereClause.equals("")) {
				whereClause += " or ";
			}

			planInstance = (ActivityPlanInstance) planInstances
					.nextElement();

			// Compose where clause for querying the activity
			whereClause += "( PLAN_ID ='"
					+ escapeLiteral(planInstance.getPlan().getPlanID()) + "'" + " and "
					+ " REC_NUMBER " + "=" + planInstance.getRecursionNumber()
					+ ")";
		} 

		// Emptiness is detected only after the loop has consumed the enumeration. An empty one
		// throws IllegalArgumentException instead of querying with an empty clause.
		if (boolEmpty == true) {
			trace.trace(2, "Error - Empty plan instance vector passed in.");
			throw new IllegalArgumentException(
					"Empty plan instance vector passed in.");
		}

		result = internalQueryActivityStatus(whereClause);
		return result;
	}

	/**
	 * Queries the V_ACT_STATUS view for plan activities of a plan instance
	 * 
	 * @return <tt>ResultSet</tt> contains the status of all activities within
	 *         the given plan instance
	 * @param planInstance
	 *            contains the plan id and recursion number.
	 */
	public ResultSet queryActivityStatus(
			ActivityPlanInstance planInstance) throws Exception {
		return queryActivityStatus(planInstance.getPlan().getPlanID(),
				planInstance.getRecursionNumber());
	}

	/**
	 * Queries the V_ACT_STATUS view for all plans and all activities.
	 * 
	 * @return <tt>ResultSet</tt> contains the status of all activities
	 */
	public ResultSet queryActivityStatus() throws Exception {
		ResultSet result = null;
		// An empty where clause is used here for the unfiltered query over all activities.
		result = internalQueryActivityStatus(new String(""));
		return result;
	}

	/**
	 * Queries the V_ACT_STATUS_EX view for all plans and all activities,
	 * ordered by plan id, recursion number and activity id.
	 * 
	 * @return <tt>ResultSet</tt> contains the status of all activities
	 */
	public ResultSet queryActivityStatusEx() throws Exception {
		ResultSet result = null;
		// This clause holds only an ordering and no filter.
		result = internalQueryActivityStatusEx(new String(
				" order by PLAN_ID, REC_NUMBER, ACTIVITY_ID"));
		return result;
	}

	/**
	 * Queries the V_ACT_STATUS view for a plan activity
	 * 
	 * @return <tt>ResultSet</tt> contains the status of the given activity
	 * @param planId
	 *            the plan id.
	 * @param activityId
	 *            the activity id.
	 * @param recNumber
	 *            the recursion number.
	 */
	public ResultSet queryActivityStatusById(String planId, int activityId, int recNumber)
			throws Exception {
		ResultSet result = null;
		StringBuffer sb = new StringBuffer();

		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'")
				.append(" and ").append(" ACTIVITY_ID ").append("=").append(activityId)
				.append(" and ").append(" REC_NUMBER ").append("=").append(recNumber);

		result = internalQueryActivityStatus(sb.toString());
		return result;
	}

	/**
	 * Queries the V_ACT_STATUS_EX view for plan activities of a plan instance
	 * 
	 * @return <tt>ResultSet</tt> contains the status of all activities within
	 *         the given plan instance
	 * @param planId
	 *            the plan id.
	 * @param recNumber
	 *            the recursion number.
	 */
	public ResultSet queryActivityStatusExById(String planId, int recNumber)
			throws Exception {
		ResultSet result = null;
		StringBuffer sb = new StringBuffer();

		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'")
				.append(" and ").append(" REC_NUMBER ").append("=").append(recNumber);

		result = internalQueryActivityStatusEx(sb.toString());
		return result;
	}

	/**
	 * Queries the V_ACT_STATUS_EX view for a plan activity
	 * 
	 * @return <tt>ResultSet</tt> contains the status of the given activity
	 * @param planId
	 *            the plan id.
	 * @param activityId
	 *            the activity id.
	 * @param recNumber
	 *            the recursion number.
	 */
	public ResultSet queryActivityStatusExById(String planId, int activityId,
			int recNumber) throws Exception {
		ResultSet result = null;
		StringBuffer sb = new StringBuffer();

		sb.append(" PLAN_ID ='").append(escapeLiteral(planId)).append("'")
				.append(" and ").append(" REC_NUMBER ").append("=").append(recNumber)
				.append(" and ").append(" ACTIVITY_ID ").append("=").append(activityId);

		result = internalQueryActivityStatusEx(sb.toString());
		return result;
	}

	/*
	 * Actual JDBC query method for view V_ACT_STATUS. The input to this method
	 * is the where clause for the query.
	 */
	private ResultSet internalQueryActivityStatus(String whereClause) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription tableV_ACT_STATUS = null;

		trace.trace(4, "Getting activity status");

		tableV_ACT_STATUS = new QueryTableDescription("planner",
				"V_ACT_STATUS", V_ACT_STAT_COLUMNS);
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = tableV_ACT_STATUS.createResultSet(session, queryParameters, 200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting activity status: " + e.getMessage());
			throw e;
		}

		return jdbcResult;
	}

	/*
	 * Actual JDBC query method for view V_ACT_STATUS_EX. The input to this
	 * method is the where clause for the query.
	 */
	private ResultSet internalQueryActivityStatusEx(String whereClause)
			throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription tableV_ACT_STATUS_EX = null;

		trace.trace(4, "Getting activity status (extended)");

		tableV_ACT_STATUS_EX = new QueryTableDescription("planner",
				"V_ACT_STATUS_EX", V_ACT_STAT_EX_COLUMNS);
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = tableV_ACT_STATUS_EX.createResultSet(session, queryParameters,
					200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting activity status: "
					+ e.getMessage());
			throw e;
		}

		return jdbcResult;
	}

	/**
	 * Returns a list of all targets within a plan instance that are in the
	 * given state.
	 * 
	 * @param planId
	 *            String plan id
	 * @param recNumber
	 *            int recursion number
	 * @param state
	 *            int state to query for
	 */
	public String[] getAllTargetsInState(String planId, int recNumber, int state) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription tableAct_Stat_Tgt = null;

		trace.trace(4, "Getting list of targets in state: " + String.valueOf(state));

		tableAct_Stat_Tgt = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);

		// Only a single state is tested, so no parentheses are needed.
		String whereClause = " PLAN_ID ='" + escapeLiteral(planId) + "'"
				+ " and " + " REC_NUMBER " + "=" + recNumber + " and "
				+ " STATUS " + "=" + state;
		
		QueryParameters queryParameters = new QueryParameters(whereClause);
		try {
			jdbcResult = tableAct_Stat_Tgt.createResultSet(session, queryParameters,
					200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting list of targets: "
					+ e.getMessage());
			throw e;
		}

		return buildTargets(jdbcResult);
	}

	/**
	 * Returns a list of all targets within an activity that are in one of
	 * the given states.
	 * 
	 * @param planId
	 *            String plan id
	 * @param activityId
	 *            int activity id
	 * @param recNumber
	 *            int recursion number
	 * @param state
	 *            int array of states to query for
	 */
	public String[] getAllTargetsInState(String planId, int activityId, int recNumber, int[] state) throws Exception {
		ResultSet jdbcResult = null;
		QueryTableDescription tableAct_Stat_Tgt = null;

		tableAct_Stat_Tgt = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);

		String whereClause = null;
		String stateClause = new String();

		// Builds "STATUS =a or STATUS =b ..." in array order; for example {3, 4} gives " STATUS =3
		// or STATUS =4".
		for (int i = 0; i < state.length; i++) {
			trace.trace(4, "Getting list of targets in state: " + String.valueOf(state[i]));

			if (i > 0) {
				stateClause += " or ";
			}
					
			stateClause += " STATUS =" + state[i];
		}

		trace.trace(5, "stateClause is ->" + stateClause + "<-");

		// The state list is parenthesized so the plan, activity and recursion bounds apply to
		// every state term.
		whereClause = " PLAN_ID ='" + escapeLiteral(planId) + "'" 		+ " and " + 
					  " ACTIVITY_ID " + "=" + activityId 	+ " and " + 
			          " REC_NUMBER " + "=" + recNumber		+ " and " + 
  			          "(" + stateClause + ")" ;

		trace.trace(5, "hereClause is ->" + whereClause + "<-");
		QueryParameters queryParameters = new QueryParameters(whereClause);

		try {
			jdbcResult = tableAct_Stat_Tgt.createResultSet(session, queryParameters,
					200);
		} catch (Exception e) {
			trace.trace(2, "Failed getting list of targets: "
					+ e.getMessage());
			throw e;
		}

		return buildTargets(jdbcResult);
	}

    /**
     *  Get the targets of an activity instance that are in a specific state
     *  @param planID the plan id
     *  @param activityID the activity id
     *  @param recNumber the record number for the plan, activity combination
     *  @param actStatus the status for which the query will be performed
     */
    public ResultSet queryTargetsInState(String planID, int activityID,int recNumber,int actStatus) throws Exception {
        ResultSet resultSet=null;

        trace.trace(4, "Getting list of targets in state: "+String.valueOf(actStatus));

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNumber+ " and " +
                " STATUS " + "="+actStatus;


        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return resultSet;

    }

    /**
     *
     * Get the list of targets for an activity instance which are in a given state
     * @param actInst the activity instance
     * @param actStatus the status to check
     */
    public ResultSet queryTargetsInState(ActivityInstance actInst, int actStatus) throws Exception {
        return queryTargetsInState(actInst.getActivity().getPlanID(), actInst.getActivity().getActivityID(),
                actInst.getRecNumber(), actStatus);
    }

    /**
     * Return true if there is at least one activity in this status
     * @param actStatus the status of the activity
     */
    public boolean isActStatusPresent(int actStatus) {
        int counter=0;
        ResultSet rs=null;

        trace.trace(4, "Checking if there is an activity with this state");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACTIVITY_STATUS",
                new ColumnType[]{
                        ColumnType.newLong("COUNT(*) COUNTER")
                });

        String whereClause = " STATUS =" + actStatus;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            rs = qtd.createResultSet(session, qp,
                    200);
            if (rs.next()) {
                counter = rs.getInt("COUNT(*) COUNTER");
                trace.trace(4, "Counter="+counter);
                if (counter>0) return true;
            }
        } catch (Throwable e) {
            trace.trace(2, "Failed getting activity status : " + e);
        }

        return false;
    }


    /**
     * Return true if there is at least one activity tgt status for this activity instance
     * @param planID the plan id
     * @param activityID the activity id
     * @param recNum the record number
     */
    public boolean isTgtStatusPresent(String planID, int activityID, int recNum) {
        int counter=0;
        ResultSet rs=null;

        trace.trace(4, "Checking if act status tgt is present");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                new ColumnType[]{
                        ColumnType.newLong("COUNT(*) COUNTER")
                });

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNum;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            rs = qtd.createResultSet(session, qp,
                    200);
            if (rs.next()) {
                counter = rs.getInt("COUNT(*) COUNTER");
                trace.trace(4, "Counter="+counter);
                if (counter>0) return true;
            }
        } catch (Throwable e) {
            trace.trace(2, "Failed getting activity status tgt: " + e);
        }

        return false;
    }

    /**
     * Return true if there is at least one plan status entry for this plan
     * @param planID the plan id
     */
    public boolean isPlanStatusPresent(String planID) {
        int counter=0;
        ResultSet rs=null;

        trace.trace(4, "Checking if plan status tgt is present");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_PLAN_STATUS",
                new ColumnType[]{
                        ColumnType.newLong("COUNT(*) COUNTER")
                });

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'";

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            rs = qtd.createResultSet(session, qp,
                    200);
            if (rs.next()) {
                counter = rs.getInt("COUNT(*) COUNTER");
                trace.trace(4, "Counter="+counter);
                if (counter>0) return true;
            }
        } catch (Throwable e) {
            trace.trace(2, "Failed getting activity status tgt: " + e);
        }

        return false;
    }

    /**
     *  Get the number of activities of a certain plan, grouped by status
     *  @param planID the plan id
     *  @param recNumber the record number for the plan, activity pair
     */
    public ResultSet queryActivityByStatus(String planID,int recNumber) throws Exception {
        ResultSet resultSet=null;

        trace.trace(4, "Getting activity count grouped by status.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_ACT_ST",
                V_ACT_ST_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'"
                + " and " +
                " REC_NUMBER " + "="+recNumber;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting activity count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     *  Get the number of targets, grouped by gateway and status
     *  @param planID the plan id
     *  @param activityID the activity id
     *  @param recNumber the record number for the given activity, plan combination
     *  @param gwName the gateway name
     */
    public ResultSet queryTargetStatusByGateway(String planID,int activityID,int recNumber,String gwName) throws Exception {



        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNumber+ " and " +
                " GATEWAY_LABEL " + "="+"'"+prepareStringForQuery(gwName)+"'"
                ;

        return queryTargetStatusByGateway(whereClause);

    }

    /**
     *  Get the number of targets, grouped by depot and status
     *  @param planID the plan id
     *  @param activityID the activity id
     *  @param recNumber the record number for the given activity, plan combination
     *  @param depotLabel the depot
     */
    public ResultSet queryTargetStatusByDepot(String planID,int activityID,int recNumber,String depotLabel) throws Exception {



        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNumber+ " and " +
                " DEPOT_LABEL " + "="+"'"+prepareStringForQuery(depotLabel)+"'"
                ;

        return queryTargetStatusByDepot(whereClause);

    }
    /**
     *  Build the query for getting the number of targets for a set of attributes,
     *  grouped by gateway and targets
     *  @param whereStatement the where clause that contains the filter criteria
     */
    public ResultSet queryTargetStatusByGateway(String whereStatement) throws Exception {
        ResultSet resultSet=null;



        trace.trace(4, "Getting targets count grouped by act./gateway/state.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_TGT_ACT_GW_ST",
                V_TGT_ACT_GW_ST_COLUMNS);

        String whereClause=whereStatement +
                " ORDER BY PLAN_ID, REC_NUMBER, ACTIVITY_ID, GATEWAY_LABEL ";

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     *  Build the query for getting the number of targets for a set of attributes,
     *  grouped by depot and status
     *  @param whereStatement the where clause that contains the filter criteria
     */
    public ResultSet queryTargetStatusByDepot(String whereStatement) throws Exception {
        ResultSet resultSet=null;



        trace.trace(4, "Getting targets count grouped by act./depot/state.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_TGT_ACT_DEP_ST",
                V_TGT_ACT_DEP_ST_COLUMNS);

        String whereClause=whereStatement +
                " ORDER BY PLAN_ID, REC_NUMBER, ACTIVITY_ID, DEPOT_LABEL ";

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     *  Get the number of targets, grouped by activity and status
     *  @param planID the plan id
     *  @param activityID the activity id
     *  @param recNumber the record number for the given activity, plan combination
     */
    public ResultSet queryTargetStatusByActivity(String planID,int activityID,int recNumber) throws Exception {
        ResultSet resultSet=null;



        trace.trace(4, "Getting targets count grouped by state.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_TGT_ACT_ST",
                V_TGT_ACT_ST_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNumber;

        QueryParameters qp= new QueryParameters(whereClause);
        resultSet = qtd.createResultSet(session, qp,
                200);
        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     *  Get the number of targets, grouped by activity and status
     *  @param planID the plan id
     *  @param recNumber the record number for the given plan
     */
    public ResultSet queryTargetStatusByActivity(String planID,int recNumber) throws Exception {
        ResultSet resultSet=null;



        trace.trace(4, "Getting targets count grouped by state for given plan.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_TGT_ACT_ST",
                V_TGT_ACT_ST_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " REC_NUMBER " + "="+recNumber ;

        QueryParameters qp= new QueryParameters(whereClause);
        resultSet = qtd.createResultSet(session, qp,
                200);
        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     * queryActiveTargetStatus
     *      Get the status of targets of active plans, grouped by plan, activity, record number and status
     */
    public ResultSet queryActiveTargetStatus(boolean bLogic) throws Exception {
        ResultSet resultSet=null;

        trace.trace(4, ">>> queryActiveTargetStatus");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT, ACT_PLAN_STATUS",
                V_TGT_ACT_ST_COLUMNS_EX); //we need ACT_PLAN_STATUS.STATUS too

        String logic = " ACT_STATUS_TGT.PLAN_ID = ACT_PLAN_STATUS.PLAN_ID and (ACT_PLAN_STATUS.STATUS ";
        if (bLogic) {
            // plans in status 5 only count when their previous status was not 0
            logic = logic +
                    " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
        } else {
            logic = logic + " in (0, 1, 5)";
        }

        String whereClause = logic + ") GROUP BY ACT_STATUS_TGT.PLAN_ID, ACT_STATUS_TGT.ACTIVITY_ID, " +
                "ACT_STATUS_TGT.REC_NUMBER, ACT_STATUS_TGT.STATUS";

        QueryParameters qp= new QueryParameters(whereClause);
        resultSet = qtd.createResultSet(session, qp,
                200);

        trace.trace(4, ">>> queryActiveTargetStatus");

        return resultSet;
    }

    /**
     * Get the plan status entries of a plan given its name and record number
     */
    public ResultSet getPlanId(String planName, int planRec) throws Exception {

        String whereClause = " NAME ='"+ prepareStringForQuery(planName) +"'" + " and " +
                " REC_NUM " + "="+ planRec ;

        return internalQueryPlanStatus(whereClause);

    }
    /**
     * Get the activity status entries of an activity given its plan, record number and name
     */
    public ResultSet getActivityId(String planID, int recNum, String activityName) throws Exception {

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " NAME " + "="+"'"+ prepareStringForQuery(activityName)+"'" + " and " +
                " REC_NUMBER " + "="+recNum ;

        return internalQueryActivityStatus(whereClause);

    }

    /**
     *  Get the number of targets, grouped by gateway and status
     *  @param planID the plan id
     *  @param activityID the activity id
     *  @param recNumber the record number for the given activity, plan combination
     */
    public ResultSet queryTargetStatusByGateway(String planID,int activityID,int recNumber) throws Exception {
        ResultSet resultSet=null;



        trace.trace(4, "Getting targets count grouped by act./gateway/state.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_TGT_ACT_GW_ST",
                V_TGT_ACT_GW_ST_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNumber ;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     *  Get the number of targets, grouped by depot and status
     *  @param planID the plan id
     *  @param activityID the activity id
     *  @param recNumber the record number for the given activity, plan combination
     */
    public ResultSet queryTargetStatusByDepot(String planID,int activityID,int recNumber) throws Exception {
        ResultSet resultSet=null;



        trace.trace(4, "Getting targets count grouped by act./depot/state.");

        QueryTableDescription qtd= new QueryTableDescription("planner", "V_TGT_ACT_DEP_ST",
                V_TGT_ACT_DEP_ST_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activityID +" and " +
                " REC_NUMBER " + "="+recNumber ;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target count: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     *  Prepare String to be used in a DB query. Single quotes are doubled so
     *  that the string can be used inside a quoted SQL literal
     *  @param str String to be prepared
     **/
    public static String prepareStringForQuery(String str) {
        int index=0;

        if (str == null) {
            return str;
        }

        while ((index = str.indexOf("'",index)) >=0 ) {
            str = str.substring(0,index)+"''"+str.substring(index+1,str.length());
            index = index +2;
        }

        return str;
    }

    /**
     * Get targets that are in unknown state.
     *
     * @param planID the id of the plan
     * @param recNum the record number of the plan, activity combination
     * @param activityID the id of the activity
     * @return the ResultSet that contains the requested statuses
     */
    public ResultSet queryUnknownTargets( String planID, int recNum,
                                          int activityID) throws Exception {
        ResultSet resultSet=null;

        trace.trace(4, "Getting unknown targets status info for activity instance");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        // targets without an endpoint oid, excluding those in status 7
        String whereClause = " PLAN_ID " +
                "='"+ prepareStringForQuery(planID) +"'" + " and " +
                " ACTIVITY_ID " +
                "="+ activityID +" and " +
                " REC_NUMBER " +
                "="+recNum + " and " +
                " TARGET_OID " +
                "="+"'"+"-----" +"'" + " and " +
                " STATUS " +
                "!="+"7" ;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target status: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /*--------------------------------------------------------------------------*
     * NAME:          queryTargetStatus
     * DESCRIPTION:   execute a select from ACT_STATUS_TGT for a given activity instance
     *                get the status of a target
     * INPUT:         String  the plan id
     *                int     the record number
     *                int     the activity id
     *                String  the target value
     *                boolean true: the target value is an endpoint oid, false: a target name
     *
     * OUTPUT:        ResultSet
     *--------------------------------------------------------------------------*/

    public ResultSet queryTargetStatus(String plan_ID, int rec_number,
                                       int activity_ID,
                                       String target,
                                       boolean withOid ) throws Exception {

        ResultSet resultSet=null;

        trace.trace(4, "Getting target status info for activity instance");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        String colName=null;
        if (withOid) {
            colName = " TARGET_OID ";
        } else {
            colName = " TARGET_NAME ";
        }
        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(plan_ID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activity_ID +" and " +
                " REC_NUMBER " + "="+rec_number+ " and " +
                colName +"="+"'"+DBInterface.prepareStringForQuery(target) +"'";

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting target status: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    public ResultSet queryDepotsByActivity(String plan_ID, int activity_ID, int rec_number)
            throws Exception
    {
        ResultSet resultSet=null;
        trace.trace(3,"Function not yet implemented");

        return resultSet;
    }

    /*--------------------------------------------------------------------------*
     * NAME:          queryTargetsByActivity
     * DESCRIPTION:   query the act status tgt for a given activity instance
     * INPUT:         PlanID, activityID, recNumber
     * OUTPUT:        ResultSet
     *--------------------------------------------------------------------------*/
    public ResultSet queryTargetsByActivity( String plan_ID, int activity_ID,
                                             int rec_number) throws Exception {
        ResultSet resultSet=null;

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(plan_ID)
                +"'" + " and " +
                " ACTIVITY_ID " + "="+ activity_ID +
                " and " + " REC_NUMBER " + "="+rec_number ;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of gateways: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    public ResultSet queryTargetsByGateway( String plan_ID,
                                            int activity_ID,
                                            int rec_number,
                                            String gateway_Label)
            throws Exception
    {
        ResultSet resultSet=null;

        trace.trace(4, "Getting targets addressed by activity for gateway");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(plan_ID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activity_ID +" and " +
                " REC_NUMBER " + "="+rec_number+ " and " +
                " GATEWAY_LABEL " + "="+"'"+prepareStringForQuery(gateway_Label)+"'";

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /*--------------------------------------------------------------------------*
     * NAME:          queryTargetsByGateway
     * DESCRIPTION:   get the targets of an activity associated to a gateway
     * INPUT:         String                       the plan id
     *                int                          the activity ID
     *                int                          rec number
     *                String                       the gateway
     *                int[]                        should not be null if want targets with certain statuses
     *
     * OUTPUT:        ResultSet
     *--------------------------------------------------------------------------*/
    public ResultSet queryTargetsByGateway( String plan_ID,
                                            int activity_ID,
                                            int rec_number,
                                            String gateway_Label,
                                            int statuses[])
            throws Exception
    {
        ResultSet resultSet=null;

        trace.trace(4, "Getting targets addressed by activity for gateway");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        // first build the first part : planid, plan rec number, act id
        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(plan_ID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activity_ID +" and " +
                " REC_NUMBER " + "="+rec_number;

        /***************************************************
         *  put the status clauses if we have any
         ***************************************************/

        int len=0;
        if (statuses != null)
        {
            len = statuses.length;
        }

        if (len > 0)
        {

            whereClause += " and (";
            for (int i = 0; i < len; ++i)
            {
                whereClause += " STATUS =" + statuses[i];
                if (i != len - 1)
                    whereClause += " or ";
            }
            whereClause += ")";
        }

        whereClause += " and  GATEWAY_LABEL ='" + prepareStringForQuery(gateway_Label) +"'";

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }


    public ResultSet queryTargetsByDepot( String plan_ID,
                                          int activity_ID,
                                          int rec_number,
                                          String depot_Label)
            throws Exception
    {
        ResultSet resultSet=null;

        trace.trace(4, "Getting targets addressed by activity for depot");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        // first build the first part : planid, plan rec number, act id
        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(plan_ID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activity_ID +" and " +
                " REC_NUMBER " + "="+rec_number;

        whereClause += " and " +
                " DEPOT_LABEL " +
                "="+"'"+prepareStringForQuery(depot_Label)+"'"
                ;

        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

    /**
     * Get the targets of an activity instance associated to any of the given depots
     */
    public ResultSet queryTargetsByDepot( String plan_ID,
                                          int activity_ID,
                                          int rec_number,
                                          Vector depots)
            throws Exception {
        ResultSet resultSet=null;

        trace.trace(4, "Getting targets addressed by activity for depot");

        QueryTableDescription qtd= new QueryTableDescription("planner", "ACT_STATUS_TGT",
                ACT_STAT_TGT_COLUMNS);

        // first build the first part : planid, plan rec number, act id
        String whereClause = " PLAN_ID ='"+ prepareStringForQuery(plan_ID) +"'" + " and " +
                " ACTIVITY_ID " + "="+ activity_ID +" and " +
                " REC_NUMBER " + "="+rec_number;

        /***************************************************
         *  put the depots
         ***************************************************/

        trace.trace(4, "Received a list of "+depots.size()+ " depots");

        String depotClause = "(";
        for(int i=0;i<depots.size();i++)
        {
            depotClause += " DEPOT_LABEL ='" + prepareStringForQuery(String.valueOf(depots.elementAt(i))) +"'"
            ;
            if(i<depots.size()-1){
                depotClause +=  " or ";
            }
        }
        depotClause+=")";

        whereClause =  whereClause + " and " + depotClause;
        trace.trace(4, "whereClause:"+whereClause);
        QueryParameters qp= new QueryParameters(whereClause);

        try {
            resultSet = qtd.createResultSet(session, qp,
                    200);
        } catch (Exception e) {
            trace.trace(2, "Failed getting list of targets: " + e.getMessage());
            throw e;
        }
        return resultSet;
    }

	/**
 * Every query builds its WHERE text by concatenation and runs it through the RIM session. String
 * values are always passed through sqlLiteral, while int values are appended as plain decimal
 * numbers.
 */


    /**
     * Returns the value as a quoted SQL string literal.
     */
    private static String sqlLiteral(String value) {
        // String.valueOf turns a null argument into the four characters null, so a null value
        // yields the literal 'null' rather than throwing.
        String text = String.valueOf(value);
        StringBuffer sb = new StringBuffer(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each single quote is doubled, which is how SQL escapes a quote inside a literal, so
            // the value cannot close the literal early. For example, it's becomes 'it''s'.
            if (c == '\'')
                sb.append('\'');
            sb.append(c);
        }
        sb.append('\'');
        return sb.toString();
    }



    /**
     * Executes Query on database.
     * 
     * @param planName Name of plan.
     * @param activityId Targets ID of the activity.
     * @param recNum Record number of the activity.
     * @param depots Depot labels.
     * @throws Exception If SQL error occures. 
     */
    public ResultSet queryTargetsByDepot(String planName, int activityId, int recNum, String[] depots)
	        throws Exception
    {        
		ResultSet rs = null;
		trace.trace(4, "Getting targets addressed by activity for depot");
        
        // the used table and the column to supply info for resultSet     
        QueryTableDescription     targetsTable;   
        targetsTable  = new QueryTableDescription ("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
        // A null depots array throws NullPointerException here, before any query runs.
        trace.trace(4,"Received a list of " + depots.length + " depots");
        String gatewaysStr = "(";
	    for (int i = 0; i < depots.length; i++) {
	    	// Each label becomes one equality test, and the tests are ORed together. The whole
	    	// group is wrapped in parentheses so the ORs do not bind with the surrounding ANDs.
	    	// Two depots give ( DEPOT_LABEL ='a' or  DEPOT_LABEL ='b').
	    	gatewaysStr +=" DEPOT_LABEL ="+sqlLiteral(depots[i]);
	    	if(i < depots.length-1)
	    	    gatewaysStr +=" or ";
		}
	    gatewaysStr +=")";
        String whereStr= 
            " PLAN_ID ="+sqlLiteral(planName)+" and "+
            " ACTIVITY_ID "+"="+activityId+" and "+
            " REC_NUMBER "+"="+recNum+" and "+
            gatewaysStr;
        
	    trace.trace(4,"whereClause:"+whereStr);
        QueryParameters parameters = new QueryParameters(whereStr);
        
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        }catch (Exception e) {
			trace.trace(2, "Failed getting list of targets" + ": "
						+ e.getMessage());
			throw e;
		} 
        return rs;
    
    }
    
    /**
     * Executes Query on database.
     * 
     * @param whereClause WHERE clause of the SQL statement.
     * @throws Exception If SQL error occures. 
     */
    public ResultSet queryTargetsByGateway(String whereClause) throws Exception {
       
		ResultSet rs = null;
		trace.trace(4, "Getting targets addressed by activity for gateway");
        
        // the used table and the column to supply info for resultSet     
        QueryTableDescription targetsTable  = new QueryTableDescription ("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
       
        // The clause is passed on exactly as given, so the caller must quote any literal values in
        // it. The same applies to queryTargetStatus.
        QueryParameters parameters = new QueryParameters(whereClause);
        
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        }catch (Exception e) {
			trace.trace(2, "Failed getting list of targets" + ": "
						+ e.getMessage());
			throw e;
		} 
        return rs;
    }
    
    
    /**
		 * Executes Query on database.
		 * 
		 * @param planId Name of plan.
		 * @param actId Targets ID of the activity.
		 * @param recNum Record number of the activity.
		 * @throws Exception If SQL error occures. 
		 */
	
	public ResultSet queryGatewaysByActivity(String planId, int actId, int recNum)
			throws Exception {
	    ResultSet rs = null;
	    
	    trace.trace(3,"Function not implemented");
	    return rs;
	}
        
    /**
     * Executes Query on database.
     * 
     * @param planId Name of plan.
     * @param activityId Targets ID of the activity.
     * @param recNumber Record number of the activity.
     * @param statusNum Target status number.
     * @param gateways List of gateways for which to get the targets.
     * @throws Exception If SQL error occures. 
     */
    public ResultSet queryTargetsByGateways(String planId, int activityId, int recNumber, int[] statusNum, Vector gateways)
		throws Exception {
       
		ResultSet rs = null;
		trace.trace(4, "Getting targets addressed by activity for gateway");
        
        // the used table and the column to supply info for resultSet     
        QueryTableDescription targetsTable  = new QueryTableDescription ("planner", "ACT_STATUS_TGT", ACT_TGT_COLUMNS);
        String gatewaysStr = "";
        // A null statusNum counts as length 0, so neither null nor an empty array adds a STATUS
        // condition.
        int statLen = (statusNum == null) ? 0 : statusNum.length;
        trace.trace(4, "Received a list of " + String.valueOf(gateways.size()) + " gateways");
        // Add the gateways to the where clause
        gatewaysStr += "(";
        for (int i = 0; i < gateways.size(); i++) { 
            // Each element is rendered with String.valueOf, so the Vector may hold any type of
            // object. A null element becomes the label 'null'.
            gatewaysStr +=" GATEWAY_LABEL ="+sqlLiteral(String.valueOf(gateways.elementAt(i)));
	    	if(i < gateways.size()-1)
	    	    gatewaysStr +=" or ";
		}
	    gatewaysStr +=")";
        
	    String whereStr= 
            " PLAN_ID ="+sqlLiteral(planId)+" and "+
            " ACTIVITY_ID "+"="+activityId+" and "+
            " REC_NUMBER "+"="+recNumber;
        
       // Status values are ints and are appended unquoted. They are ORed inside their own
       // parentheses so that they join the rest of the clause with AND.
       if (statusNum != null && statLen > 0) {
           whereStr = whereStr + " and (";
           for (int i = 0; i < statLen; i++) { 
               whereStr = whereStr + " STATUS =" + statusNum[i];
               if(i != statLen -1)
                    whereStr += " or ";
           }
           whereStr += ')'; 
        }
        
       // The gateway group is always appended last and is always required, whether or not a status
       // filter was added.
       whereStr +=" and "+gatewaysStr;
       
       QueryParameters parameters = new QueryParameters(whereStr);
        
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        }catch (Exception e) {
			trace.trace(2, "Failed getting list of targets" + ": "
						+ e.getMessage());
			throw e;
		} 
        return rs;
    }
    
    
    /**
     * Returns list of all targets of a given plan / activity / activity recurence.
     * 
     * @param planId Name of plan.
     * @param activityId Targets ID of the activity.
     * @param recNumber Record number of the activity.
     * @throws Exception If SQL error occures. 
     */
    public ResultSet queryAllTargets(String planId, int activityId, int recNumber)
                               throws Exception {
       
		ResultSet rs = null;
		trace.trace(4, "Getting targets addressed by activity");
        
        // the used table and the column to supply info for resultSet     
        QueryTableDescription targetsTable  = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);

        String whereClause = " PLAN_ID ="+sqlLiteral(planId)+" and "+
                             " ACTIVITY_ID "+"="+activityId+" and "+
                             " REC_NUMBER "+"="+recNumber;
        
        QueryParameters parameters = new QueryParameters(whereClause);
        
		trace.trace(4, "queryAllTargets "+"whereClause :"+whereClause);
		try {
			rs = targetsTable.createResultSet(session, parameters, 200); 
		}catch (Exception e) {
			trace.trace(2, "Failed to get targets list: " + e.getMessage());
			throw e;
		} 
        return rs;
    }

    
    /**
     * Overloaded version of the method.
     * Executes Query on database.
     * 
     * @param planId Name of plan.
     * @param activityId Targets ID of the activity.
     * @param recNumber Record number of the activity.
     * @param statusNum List of status number array.
     * @throws Exception If SQL error occures. 
     */
    public ResultSet queryAllTargets(String planId, int activityId, int recNumber, int[] statusNum) throws Exception {
       
      // Passing null for prevStatusNum means no PREV_STATUS condition is added.
      return(queryAllTargets(planId, activityId, recNumber, statusNum, null));
    }
    
    /**
     * Overloaded version of the method.
     * Executes Query on database.
     * @param planId Name of plan.
     * @param activityId Targets ID of the activity.
     * @param recNumber Record number of the activity.
     * @param statusNum List of status number array.
     * @param prevStatusNum List of previous status number array.
     * @throws Exception If SQL error occures. 
     */
    public ResultSet queryAllTargets(String planId, int activityId, int recNumber, int[] statusNum, int[] prevStatusNum) throws Exception {
       
    		ResultSet rs = null;
		trace.trace(4, "Getting targets addressed by activity");
        
        // the used table and the column to supply info for resultSet     
        QueryTableDescription targetsTable  = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
       
        String whereClause = 
            " PLAN_ID ="+sqlLiteral(planId)+" and "+
            " ACTIVITY_ID "+"="+activityId+" and "+
            " REC_NUMBER "+"="+recNumber;
        
       // Null or empty statusNum and prevStatusNum arrays add no condition at all. Non-empty
       // arrays each add one parenthesised OR group joined with AND. For statusNum {2,3} and
       // prevStatusNum {1}, the text added is and ( STATUS =2 or  STATUS =3) and ( PREV_STATUS
       // =1).
       if (statusNum != null && statusNum.length > 0) {
           
            int len = statusNum.length;
            whereClause = whereClause + " and (";
            for (int i = 0; i < len; i++) {
                whereClause = whereClause + " STATUS =" + statusNum[i];
                if(i != len -1)
                    whereClause += " or ";
            }
            whereClause += ')'; 
        }
       
	if (prevStatusNum != null && prevStatusNum.length > 0) {
	    
             int len = prevStatusNum.length;
             whereClause = whereClause + " and (";
             for (int i = 0; i < len; i++) {
                 whereClause = whereClause + " PREV_STATUS =" + prevStatusNum[i];
                 if(i != len -1)
                        whereClause += " or ";
             }
             whereClause += ')'; 
        }
	
	    trace.trace(4,"whereClause:"+whereClause);
	    QueryParameters parameters = new QueryParameters(whereClause);
        
       // Unlike the shorter overload, this method has no catch block. A failure propagates without
       // the level 2 trace message.
       rs = targetsTable.createResultSet(session, parameters, 200); 
       
       return rs;
    }
    
	    /**
     * Query entities from the ACT_STATUS_TGT table 
	 * @param whereClause
	 * @return ResultSet
	 * @throws Exception
	 */
    public ResultSet queryTargetStatus(String whereClause) throws Exception {
       
		ResultSet rs = null;
		trace.trace(4, "Getting target status");
        
        // the used table and the column to supply info for resultSet     
        QueryTableDescription targetsTable  = new QueryTableDescription("planner", "ACT_STATUS_TGT", ACT_STAT_TGT_COLUMNS);
		trace.trace(4, "queryTargetStatus "+"where :"+whereClause);
        QueryParameters parameters = new QueryParameters(whereClause);
        
        try {
			rs = targetsTable.createResultSet(session, parameters, 200); 
		}catch (Exception e) {
			trace.trace(2, "Failed to get target status: " + e.getMessage());
			throw e;
		} 
        return rs;
    }

    
    
    /**
     * Returns the plugin file info.
     * @return The result set holding the matching info.
     * @throws Exception if failure.
     */
    public ResultSet queryPluginFileInfo() throws Exception {
       
        QueryTableDescription   acFileInfoTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting plugin file information");
        
        acFileInfoTable  = new QueryTableDescription(
                             "planner", "PLUGIN_FILE_INFO", PLUGIN_FILE_INFO_COLUMNS);
                               
        QueryParameters parameters = new QueryParameters("", false);  // No where predicate
        
        rs = acFileInfoTable.createResultSet(session, parameters, 200); 
        
        return rs;
    }
    
    /**
     * Returns the plugins from the database.
     * @return The result set holding the matching info.
     * @throws Exception if failure.
     */
    public ResultSet queryPlugins() throws Exception {
       
        QueryTableDescription   pluginsTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting plugins information");
        
        pluginsTable  = new QueryTableDescription("planner", "APPL_OPERATION", ACT_APPL_OPERATION);
        
        QueryParameters parameters = new QueryParameters("", false);  // No where predicate
        
        try {
        	rs = pluginsTable.createResultSet(session, parameters, 200); 
        } catch (Exception e) {
			trace.trace(2, "Failed to get plugin: " + e.toString());
			throw e;
		} 
        return rs;
    }
    
    
    
    /**
     * Returns the list of targets for a given plans by plan id and spec number.
     * @param planId plan Id.
     * @param specnum Spec number.
     * @return Result set holding the matching targets.
     * @throws Exception if failure.
     */
    public ResultSet queryPlanTarget(String planId, int specnum)
                              throws Exception {
    	  
        QueryTableDescription   targetsTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting list of targets addressed by plan");
        
        targetsTable  = new QueryTableDescription("planner", "PLAN_TARGET", PLAN_TARGET_COLUMNS);
        String whereClause = " PLAN_ID ="+sqlLiteral(planId)+" and "+
                             " SPEC_NUM "+"="+specnum;
        QueryParameters parameters = new QueryParameters(whereClause, true);
        
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        } catch (Exception e) {
			trace.trace(2, "Failed to get list of targets: " + e.toString());
			throw e;
		} 
        return rs;
    }
    
    /**
     * Returns the list of targets for a given plans by plan  and spec number.
     * @param plan Activity Plan object.
     * @param specnum Spec number.
     * @return Result set holding the matching targets.
     * @throws Exception if failure.
     */
    public ResultSet queryPlanTarget(ActivityPlan plan, int specnum)
                              throws Exception {

        // This calls plan.getPlanID() directly, so a null plan throws NullPointerException.
        return queryPlanTarget(plan.getPlanID(), specnum);
    }
    
    /**
     * Returns the list of targets for a given plans by activity id and spec number.
     * @param planId plan Id.
     * @param activityId activity  id.
     * @param specnum Spec number.
     * @return Result set holding the activity targets.
     * @throws Exception if failure.
     */
    public ResultSet queryActivityTarget(String planId, int activityId, int specnum)
                              throws Exception {
    	
        QueryTableDescription   targetsTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting list of targets addressed by activity");
        
        targetsTable  = new QueryTableDescription("planner", "ACTIVITY_TARGET", ACT_TARGET_COLUMNS);
        String whereClause  = " PLAN_ID ="+sqlLiteral(planId)+" and "+
                              " ACTIVITY_ID "+"="+activityId+" and "+
                              " SPEC_NUM "+"="+specnum;
      
        QueryParameters parameters = new QueryParameters(whereClause, true);
       
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        } catch (Exception e) {
			trace.trace(2, "Failed to get list of targets: " + e.toString());
			throw e;
		} 
        return rs;
    }
    
    /**
     * Returns the list of targets for a given plans by activity  and spec number.
     * @param activity Activity  object.
     * @param specnum Spec number.
     * @return Result set holding the activity targets.
     * @throws Exception if failure.
     */
    public ResultSet queryActivityTarget(Activity activity, int specnum)
                              throws Exception {

        // The plan id and activity id are both taken from the activity, so a null activity throws
        // NullPointerException.
        return queryActivityTarget(activity.getPlanID(), activity.getActivityID(), specnum);
    }
    
        
     /**
     * Returns the list of planlocks by plan.
     * @param planId plan Id.
     * @return Result set holding  locks.
     * @throws Exception if failure.
     */
    public ResultSet queryPlanLocks(String planId)
                              throws Exception {

        QueryTableDescription   targetsTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting list of locks");
        
        targetsTable  = new QueryTableDescription("planner", "PLAN_LOCKS", PLAN_LOCKS_COLUMN);
        String whereClause = "";
        
        // A null planId leaves the clause empty, so no PLAN_ID condition is added.
        if (planId != null)
             whereClause += " PLAN_ID ="+sqlLiteral(planId);

        QueryParameters parameters = new QueryParameters(whereClause, true);
        
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        } catch (Exception e) {
			trace.trace(2, "Failed to get list of locks: " + e.toString());
			throw e;
		} 
        return rs;
     }

    /**
     * Returns the  lock row by name.
     * @param name Lock name.
     * @return Result set holding  lock row.
     * @throws Exception if failure.
     */
    public ResultSet queryPlanLocksByName(String name)
                              throws Exception {

        QueryTableDescription   targetsTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting list of locks");
        
        targetsTable  = new QueryTableDescription("planner", "PLAN_LOCKS", PLAN_LOCKS_COLUMN);
        String whereClause = "";
        
        // A null name leaves the clause empty, so no NAME condition is added.
        if (name != null)
             whereClause += " NAME ="+sqlLiteral(name);

        QueryParameters parameters = new QueryParameters(whereClause, true);
        
        try {
        	rs = targetsTable.createResultSet(session, parameters, 200); 
        } catch (Exception e) {
			trace.trace(2, "Failed to get list of locks: " + e.toString());
			throw e;
		} 
        return rs;
     }
    
    
    public ResultSet getPlan(String name) throws Exception {
        
        QueryTableDescription   planTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Get plan from repository");


        planTable     = new QueryTableDescription("planner", "ACTIVITY_PLAN", ACT_PLAN_COLUMNS);
        
        String whereClause = 
            " PLAN_ID ="+sqlLiteral(name);
        
        QueryParameters parameters = new QueryParameters(whereClause);
	    
	    	    trace.trace(4,"getgPlan wehere Clause is "+whereClause);
	    
	    try {
			rs = planTable.createResultSet(session, parameters, 200); 
		} catch (Exception e) {
      	  trace.trace(2, "Failed getting plan: " + e.getMessage());
      	  throw e;
        } 
        return rs;
        
    }
    
    /**
     * Returns a target specification for a plan.
     * @param planId Plan identifier.
     * @param use Plan specification usage.
     * @return The result set holding the matching targets.
     * @throws Exception if failure.
     */
    public ResultSet getPlanTargetSpec(String planId, char use)
                                       throws Exception {

        QueryTableDescription   specTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Get target specification for plan. Use is " + use);

        specTable      = new QueryTableDescription("planner", "PLAN_TARGET_SPEC", PLAN_TGT_SPEC_COLUMNS);
 
        // The char is turned into a one-character string and quoted like any other text value.
        String whereClause = " PLAN_ID ="+sqlLiteral(planId)+" and "+
                             " SPEC_USE "+"="+sqlLiteral(String.valueOf(use));
	    
        QueryParameters parameters = new QueryParameters(whereClause);
        
        try {
			rs = specTable.createResultSet(session, parameters, 200); 
		} catch (Exception e) {
  	        trace.trace(2,"Failed to get target specification: " + e.getMessage());
  	        throw e;
    	  } 
        return rs;
    }
    
    public ResultSet getActivities(String name) throws Exception {
    	
        QueryTableDescription   actTable;
        ResultSet               rs = null;
        
        trace.trace(4, "Getting activities for plan");

        actTable     = new QueryTableDescription("planner", "ACTIVITY", ACT_COLUMNS);
        
        String whereClause = 
            " PLAN_ID ="+sqlLiteral(name);
        
        QueryParameters parameters = new QueryParameters(whereClause);
                
        try {
			rs = actTable.createResultSet(session, parameters, 200); 
		} catch (Exception e) {
      	  trace.trace(2, "Failed to get activities: " + e.getMessage());
      	  throw e;
        } 
        return rs;
    }
    
    public ResultSet getAllActivities(boolean arbitrated) throws Exception {
    	
        QueryTableDescription   actTable;
        ResultSet               rs = null;
        
        trace.trace(4, ">>> getAllActivities");

        actTable     = new QueryTableDescription("planner", "ACTIVITY, ACT_PLAN_STATUS", ACT_COLUMNS_EX);
        
        String whereClause = "";
        if (arbitrated){
            // With arbitrated set, rows with status 5 are kept only when PREV_STATUS is not 0.
            // Rows with status 0 or 1 are kept in either case.
            whereClause  += 
                " ACT_PLAN_STATUS.PLAN_ID = ACTIVITY.PLAN_ID and "
				+ "(ACT_PLAN_STATUS.STATUS "
				+ " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
        } else {
            whereClause  += 
                " ACT_PLAN_STATUS.PLAN_ID = ACTIVITY.PLAN_ID and "
				+ "(ACT_PLAN_STATUS.STATUS "
				+ " in (0, 1, 5)";
            
		}
        // Both branches leave the parenthesis opened before ACT_PLAN_STATUS.STATUS unclosed, and
        // this line closes it. That keeps the OR of status tests inside the join condition instead
        // of applying to the whole clause.
        whereClause  += ")";
    
        QueryParameters parameters = new QueryParameters(whereClause);
                
        rs = actTable.createResultSet(session, parameters, 200); 
        trace.trace(4, "<<< getAllActivities");
        return rs;
    }

    /**
     * This method returns all the activity 
     * parameter records for a given plan-activity
     * in a Result set.
     * @param planId The plan identifier.
     * @param activityId The activity identifier.
     * @return The result set holding the matching parameters.
     * @throws Exception if failure.
     */
    protected ResultSet queryActivityParameters(String planId, int activityId)
            throws Exception {
        QueryTableDescription actParamsTable;
        ResultSet rs = null;
        
        trace.trace(4, "Getting activity parameters");

        actParamsTable = new QueryTableDescription("planner", "ACT_PARAMETER", ACT_PARAMS_COLUMNS);

        String whereClause = " PLAN_ID ="+sqlLiteral(planId)+" and "+
                             " ACTIVITY_ID "+"="+activityId;

        QueryParameters parameters = new QueryParameters(whereClause);
        
        try {
            rs = actParamsTable.createResultSet(session, parameters, 200); 
		} catch (Exception e) {
  	        trace.trace(2,"Failed to get activity parameters: " + e.getMessage());
  	        throw e;
    			
    	  } 

        return rs;
    }


	
	/**
	 * This method returns all the parameter records for a
	 * given plan-activity in a Hashtable.
	 * @param activity Entry representing a plan activity from 
     * the Activity relation table.
	 * @return The hash table holdong the parameters.
	 * @throws Exception If failure occurs.
     * 
     * @see Hashtable
	 */	
	public Hashtable getActivityParameters(Activity activity) throws Exception {
        Hashtable nh = new Hashtable();
	   
        ResultSet    rs = queryActivityParameters(activity.getPlanID(), activity.getActivityID());
	
              
		while (rs.next()) {
			// Hashtable rejects null keys and values, so a row with a null PARAMETER_NAME or
			// PARAMETER_DATA throws NullPointerException. If two rows share a name, the later row
			// replaces the earlier one.
			nh.put(rs.getString("PARAMETER_NAME"),
			                    rs.getString("PARAMETER_DATA"));
		}
        // Split note parameters are joined here, so callers only ever see UserNote and MobileNote
        // as whole values.
        nh = reworkActivityParameters(nh);        
        return nh;
	}
	
	/**
     * Get for a given plan all activities and their parameters 
     * in a Hashtable. The parameters are organized in hashtables. 
     * @param planId The identifier of the plan
     * @return The hash table holding the activities and their parameters.
     * @throws Exception if failure.
     * 
     * @see Hashtable
     */
	public Hashtable getActivitiesParameters(String planId)	throws Exception {
        // The outer table maps an activity id string to a table of that activity's parameter names
        // and data.
        Hashtable ph = new Hashtable(1000);
        Hashtable ah;

	   
        QueryTableDescription   actParamsTable =
            new QueryTableDescription("planner", "ACT_PARAMETER", ACT_PARAMS_COLUMNS);

        String whereClause = " PLAN_ID ="+sqlLiteral(planId);

        QueryParameters parameters = new QueryParameters(whereClause);

        ResultSet rs = actParamsTable.createResultSet(session, parameters, 200); 
	
        while (rs.next()) {
            // The outer table is keyed by the activity id as a decimal string, such as "7", not by
            // an Integer. Lookups must therefore use the string form.
            Integer intg = new Integer(rs.getInt("ACTIVITY_ID"));
            String actId = Integer.toString(intg.intValue());
            ah = (Hashtable)ph.get(actId);
            // The inner table for an activity is created the first time one of its rows appears.
            // Rows for the same activity can then arrive in any order.
            if (ah == null){
                ah = new Hashtable();
                ph.put(actId, ah);
            }
               ah.put(rs.getString("PARAMETER_NAME"), rs.getString("PARAMETER_DATA"));
        }

        return ph;
    }

    /**
     * Process the activity parameters for notes. Notes stored in numbered
     * pieces are joined and appended to the base parameter.
     *
     * UserNote1, MobileNote1 -> UserNote, MobileNote
     */
    public static Hashtable reworkActivityParameters(Hashtable params)
    {
        StringBuffer temp = new StringBuffer(255);
        int i = 1;
        String value = null;

        // Handle UserNote
        while (true) {
            // Numbered pieces are read from 1 upward and stop at the first missing number. With
            // UserNote="a", UserNote1="b", UserNote2="c" and UserNote4="d", the result is
            // UserNote="abc"; UserNote1 and UserNote2 are removed and UserNote4 stays in the
            // table.
            value = (String) params.get("UserNote" + i);
            if (value == null) {
                break;
            }
            // The piece is removed as it is consumed, so the returned table holds only the joined
            // base key for that run of pieces. The table passed in is modified in place and is
            // also the one returned.
            params.remove("UserNote" + i);
            i++;
            temp.append(value);
        }
        // The base key is rewritten only when at least one numbered piece was found. Otherwise the
        // table keeps its UserNote entry unchanged.
        if (temp.length() > 0) {
            String userNote = (String) params.get("UserNote");
            userNote = (userNote == null ? "" : userNote) + temp.toString();
            params.put("UserNote", userNote);
            trace.trace(4, "userNote = " + userNote);
        }

        // Handle MobileNote
        i = 1;
        // The buffer is cleared before MobileNote pieces are read, so user note text cannot end up
        // in the mobile note.
        temp.setLength(0);
        value = null;
        while (true) {
            value = (String) params.get("MobileNote" + i);
            if (value == null) {
                break;
            }
            params.remove("MobileNote" + i);
            i++;
            temp.append(value);
        }
        if (temp.length() > 0) {
            String mobileNote = (String) params.get("MobileNote");
            mobileNote = (mobileNote == null ? "" : mobileNote) + temp.toString();
            params.put("MobileNote", mobileNote);
            trace.trace(4, "MobileNote = " + mobileNote);
        }
        
        return params;
    }
	

    public ResultSet getAllActivityParameters(boolean arbitrated) throws Exception {

        trace.trace(4, ">>> getAllActivityParameters");

        QueryTableDescription actParamsTable =
            new QueryTableDescription("planner", "ACT_PARAMETER,ACT_PLAN_STATUS", ACT_PARAMS_COLUMNS_EX);
            
        String whereClause = "";
        if (arbitrated){
            whereClause  +=
                " ACT_PLAN_STATUS.PLAN_ID = ACT_PARAMETER.PLAN_ID and "
				+ "(ACT_PLAN_STATUS.STATUS "
				+ " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
        } else {
            whereClause  +=
                " ACT_PLAN_STATUS.PLAN_ID = ACT_PARAMETER.PLAN_ID and "
				+ "(ACT_PLAN_STATUS.STATUS "
				+ " in (0, 1, 5)";
            
		}
        // This closes the status group opened in either branch above, exactly as in
        // getAllActivities.
        whereClause  += ")";

        QueryParameters parameters = new QueryParameters(whereClause);

        ResultSet rs = actParamsTable.createResultSet(session, parameters, 200); 

        trace.trace(4, "<<< getAllActivityParameters");

        return rs;
    }


     /**
     * Returns all the execution windows
     * for a given activity plan id and activity
     * @param planId The plan identifier.
     * @param activityId The activity identifier.
     * @return The result set holding execution windows.
     * @throws Exception if failure.
     */
    public ResultSet queryExecutionWindows(String planId, int activityId)
                                          throws Exception {
      QueryTableDescription   execWindowTable;
      ResultSet               rs = null;
      
      trace.trace(4, "Getting execution windows");

      execWindowTable      = new QueryTableDescription("planner", "EXECUTION_WINDOW", EXEC_WINDOW_COLUMNS);
      
      String whereClause = " PLAN_ID ="+sqlLiteral(planId)+" and "+
                             " ACTIVITY_ID "+"="+activityId;

      QueryParameters parameters = new QueryParameters(whereClause);
      
      try {
				rs = execWindowTable.createResultSet(session, parameters, 200); 
			} catch (Exception e) {
		  	  trace.trace(2, "Failed to get execution windows: " + e.getMessage());
		  	  throw e;
    	  } 
      return rs;
    }

	/**
 * Builds SQL qualifier strings for the "planner" tables and runs them through the RIM session.
 * Methods that return a ResultSet leave it to the caller to read.
 */


	/**
	 * Doubles single quotes so a value can be placed inside a quoted SQL literal.
	 */
	private static String quoteSqlValue(String value)
	{
		// A null value stays null, and StringBuffer.append then writes the text null, so a null id
		// matches the literal string 'null'. Example: O'Brien becomes O''Brien.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Query execution windows for a planId organized by the activities they belong to.
	 */
	public Hashtable queryExecutionWindows(String planId)
	throws Exception
	{
		trace.trace(4,">>> queryExecutionWindows");

		Hashtable result = new Hashtable(100);
		String pattern = null;
		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","EXECUTION_WINDOW",EXEC_WINDOW_COLUMNS);

		String qualifier = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'").toString();

		QueryParameters parms  = new QueryParameters(qualifier);

		ResultSet rs = info.createResultSet(session,parms,200);

		while(rs.next())
		{
			// Keys are the activity id as decimal text, so activity 7 is stored under "7" and not
			// under an Integer.
			String  activityID = Integer.toString(rs.getInt("ACTIVITY_ID"));
			TimeConstraints c = (TimeConstraints)result.get(activityID);
			// Several rows for one activity share one TimeConstraints. No rows gives an empty
			// table.
			if(c == null)
			{
				c = new TimeConstraints();
				result.put(activityID,c);
			}
			Timestamp  start   = rs.getTimestamp("START_TIME");
			Timestamp  end     = rs.getTimestamp("END_TIME");

			// Windows are added in result set order, and duplicate rows add duplicate windows.
			c.addWindow(new ExecutionWindow(start,end));
		}
		trace.trace(4,">>> queryExecutionWindows");

		return result;
	}

	public ResultSet queryAllExecutionWindows(boolean getActive) 
	throws Exception
	{
		trace.trace(4,">>> queryAllExecutionWindows");

		String pattern = null;
		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","EXECUTION_WINDOW, ACT_PLAN_STATUS",EXEC_WINDOW_COLUMNS_EX);

		// The parenthesis opened here is closed below, so the status test stays joined to the
		// PLAN_ID equality with "and".
		String qualifier=" ACT_PLAN_STATUS.PLAN_ID = EXECUTION_WINDOW.PLAN_ID and (ACT_PLAN_STATUS.STATUS ";
		if (getActive)
		{
			// With getActive, the rows kept are status 0 or 1, or status 5 whose PREV_STATUS is
			// not 0. Otherwise status 0, 1 or 5 is kept whatever the previous status.
			qualifier= qualifier + " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
		}
		else
		{
			qualifier= qualifier + " in (0, 1, 5)" ;
		}
		// Without this closing parenthesis the "or" branch would match status rows that are not
		// joined to their plan.
		qualifier = qualifier + ")";
		QueryParameters parms  = new QueryParameters(qualifier);

		ResultSet rs = info.createResultSet(session,parms,200);

		trace.trace(4,"<<< queryAllExecutionWindows");

		return rs;
	}

	/**
	 * return a result set on the targets specified for an activity in a plan
	 */
	public ResultSet getActivityTargetsSpec(String planId,int id,char specUse)
	throws Exception
	{
		String pattern = null;

		trace.trace(4,"Getting activity target specification");

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","ACT_TARGET_SPEC",ACT_TGT_SPEC_COLUMNS);

		// The activity id is compared as a number, while specUse is compared as a one-character
		// quoted literal.
		String qualifier = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.append(" and ")
		.append(" ACTIVITY_ID ").append("=").append(id)
		.append(" and ")
		.append(" SPEC_USE ").append("=")
		.append("'").append(specUse).append("'")
		.toString();

		QueryParameters parms  = new QueryParameters(qualifier);
		ResultSet       result = null;

		try
		{
			result = info.createResultSet(session,parms,200);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to get activity target specification: " + e.getMessage());

			throw e;
		}

		return result;
	}

	protected ResultSet queryActivityLayout(String planId,String userId)
	throws Exception
	{
		String pattern = null;

		trace.trace(4,"Getting activity layout");

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","ACT_LAYOUT",ACT_LAYOUT_COLUMNS);

		String qualifier = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.append(" and ")
		.append(" USER_ID ").append("=")
		.append("'").append(quoteSqlValue(userId)).append("'")
		.toString();

		QueryParameters parms  = new QueryParameters(qualifier);
		ResultSet       result = null;

		try
		{
			result = info.createResultSet(session,parms,200);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to get activity layout: " + e.getMessage());

			throw e;
		}

		return result;
	}

	protected static Position makePosition(ResultSet rs)
	throws Exception
	{
		return new Position(rs.getInt("X_COORD"),rs.getInt("Y_COORD"));
	}

	public Hashtable getActivityLayout(String planId,String userId)
	throws Exception
	{
		Hashtable result = new Hashtable();
		ResultSet rs     = queryActivityLayout(planId,userId);

		while(rs.next())
		{
			// A later row for the same activity id replaces the earlier position.
			result.put(new Integer(rs.getInt("ACTIVITY_ID")),new Position(rs.getInt("X_COORD"),rs.getInt("Y_COORD")));
		}
		return result;
	}

	/**
	 * return the variable value
	 */
	public String queryVariable(String planId ,String variable)
	throws Exception
	{
		String result = null;

		trace.trace(4,"Getting variable");

		String pattern = null;

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","VARIABLE",VARIABLE_COLUMNS);

		String qualifier = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.append(" and ")
		.append(" NAME ").append("=")
		.append("'").append(quoteSqlValue(variable)).append("'")
		.toString();

		QueryParameters parms = new QueryParameters(qualifier);
		ResultSet rs;

		try
		{
			rs = info.createResultSet(session,parms,200);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to get variables: " + e.getMessage());

			throw e;
		}

		// Only the first matching row is read. If no variable has that name, null is returned.
		if(rs.next())
		{
			result = rs.getString("CURR_VALUE");
		}

		return result;
	}

	/**
	 * return all variables for an activity plan
	 */
	public ResultSet queryVariables(String planId)
	throws Exception
	{
		ResultSet result = null;
		String pattern = null;

		trace.trace(4,"Getting variables");

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","VARIABLE",VARIABLE_COLUMNS);

		String qualifier = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.toString();

		QueryParameters parms = new QueryParameters(qualifier);


		try
		{
			result = info.createResultSet(session,parms,200);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to get variables: " + e.getMessage());

			throw e;
		}

		return result;
	}

	/**
	 * return all variables for an activity plan as a hashtable.
	 */
	public Hashtable getVariables(String planId)
	{
		ResultSet result = null;
		Hashtable variableList = new Hashtable();

		// Every failure is swallowed, including the NullPointerException Hashtable.put throws on a
		// null NAME or CURR_VALUE. The caller gets the rows read so far, possibly none.
		try
		{
			result = queryVariables(planId);

			while(result.next())
			{
				variableList.put(result.getString("NAME"),result.getString("CURR_VALUE"));
			}
		}
		catch(Exception e)
		{}

		return variableList;    
	}

	public ResultSet getAllVariables(boolean getActive)
	throws Exception
	{
		trace.trace(4,">>> getAllVariables");

		String pattern = null;
		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","VARIABLE,ACT_PLAN_STATUS",VARIABLE_COLUMNS_EX);

		String qualifier=" ACT_PLAN_STATUS.PLAN_ID = VARIABLE.PLAN_ID and (ACT_PLAN_STATUS.STATUS ";
		if (getActive)
		{
			// Same status filter as queryAllExecutionWindows, joined on VARIABLE.PLAN_ID.
			qualifier= qualifier + " in (0, 1) or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
		}
		else
		{
			qualifier= qualifier + " in (0, 1, 5)" ;
		}
		qualifier = qualifier + ")";
		QueryParameters parms  = new QueryParameters(qualifier);

		ResultSet rs = info.createResultSet(session,parms,200);

		trace.trace(4,"<<< getAllVariables");

		return rs;
	}

	public ResultSet getPlugin(String applicationType)
	throws Exception
	{
		ResultSet rs = null;

		String pattern = null;

		trace.trace(4,"Getting application");

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","APPL_OPERATION",ACT_APPL_OPERATION);

		String qualifier = new StringBuffer()
		.append(" APPLICATION_TYPE ='").append(quoteSqlValue(applicationType)).append("'")
		.toString();

		QueryParameters parms = new QueryParameters(qualifier);

		try
		{
			rs = info.createResultSet(session,parms,200);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to get application: " + e.getMessage());

			throw e;
		}

		return rs;
	}

	public ResultSet queryApplicationErrorMappings(String applicationType, int level)
	throws Exception
	{
		ResultSet result  = null;
		int       retCode = -1;

		trace.trace(4,"Getting Application error level mappings.");

		String pattern = null;

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","APPL_ERRLEV",APPL_RC_ERRLEV);

		String qualifier = "";
		String cont = "";
		// A null applicationType drops that filter, and level -1 drops the level filter. With both
		// dropped the qualifier is empty.
		if(applicationType != null)
		{
			qualifier = new StringBuffer()
			.append(" APPLICATION_TYPE ='").append(quoteSqlValue(applicationType)).append("'")
			.toString();
			// cont puts " and " between the clauses only when the first one exists. Example: ("X",
			// 3) gives " APPLICATION_TYPE ='X' and  ERROR_LEVEL =3".
			cont = " and ";
		}

		if(level != -1)
		{
			qualifier = new StringBuffer()
			.append(qualifier).append(cont)
			.append(" ERROR_LEVEL ").append("=").append(level)
			.toString();
		}
		QueryParameters parms = new QueryParameters(qualifier);

		try
		{
			result = info.createResultSet(session,parms,200);          
		}
		catch(Throwable e)
		{
			trace.trace(2,"Failed to get mapping : " + e.toString());

			// Any Throwable, errors included, is rethrown as a plain Exception carrying only its
			// text.
			throw new Exception(e.toString());
		}

		return result;
	}

	/**
	 * given an application ID and a return code, queryApplicationErrorLevel
	 * looks for a corresponding error level in APPL_ERRLEV. If it finds one
	 * it returns the corresponding error level, otherwise it returns -1 signaling
	 * that it couldn't resovle the return code.
	 */
	public int queryApplicationErrorLevel(String applicationType, int retCode)
	{
		ResultSet result = null;
		// -1 doubles as "no mapping" and "lookup failed", because the catch below also resets to
		// -1. This method never throws.
		int       level  = -1;

		trace.trace(4,"Getting Application error level for retcode " + retCode + " appl id: " + applicationType);

		String pattern = null;

		com.syrerio.apm.util.QueryTableDescription info = 
			new com.syrerio.apm.util.QueryTableDescription("planner","APPL_ERRLEV",APPL_RC_ERRLEV);

		String qualifier = new StringBuffer()
		.append(" APPLICATION_TYPE ='").append(quoteSqlValue(applicationType)).append("'")
		.append(" and ")
		.append(" RET_CODE ").append("=").append(retCode)
		.toString();          

		QueryParameters parms = new QueryParameters(qualifier);

		try
		{
			result = info.createResultSet(session,parms,200);

			// If several rows share this type and return code, the first one returned wins.
			if(result.next())
			{
				level = result.getInt("ERROR_LEVEL");
			}          
		}
		catch(Throwable e)
		{
			trace.trace(2,"Failed to get retcode - errlevel mapping : " + e.toString());

			level = -1;
		}

		return level;
	}
	/**
	 * Deletes the plan targets of a plan whose specification number is above the given one.
	 */
	public void delete_PLAN_TARGET(String planId, int specNum)
	throws Exception
	{
		// Only spec numbers strictly above specNum are removed. With specNum 2, rows 3 and up go
		// and rows 1 and 2 stay.
		String condition = new StringBuffer().append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'").append(" and ").append("SPEC_NUM ").append(">").append(specNum).toString();
		trace.trace(4,"Deleting plan with id: " + planId+" specNum  : "+specNum);
		try
		{
			trace.trace(3,"Deleting from PLAN_TARGET");
			session.delete_rows("PLAN_TARGET", condition);

		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to remove plan target from database: " + e.getMessage());
			throw e;
		}
	}

	public void delete_ACTIVITY_TARGET(String planId, int activityId, int specNum)
	throws Exception
	{
		String condition = new StringBuffer().append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'").append(" and ").append("ACTIVITY_ID ").append("=").append(activityId).append(" and ").append("SPEC_NUM ").append(">").append(specNum).toString();

		trace.trace(4,"Deleting plan with id: " + planId+"activity with id: "+activityId+" specNum  : "+specNum);

		try
		{
			trace.trace(3,"Deleting from ACTIVITY_TARGET");
			session.delete_rows("ACTIVITY_TARGET", condition);

		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to remove plan target from database: " + e.getMessage());
			throw e;
		}
	}

	/**
	 * Deletes a plan from the database
	 */
	public void delete_ACTIVITY_PLAN(String planId)
	throws Exception
	{
		trace.trace(4,">>> delete_ACTIVITY_PLAN ");
		trace.trace(4,"deleting plan and plan status with id:" + planId);
		String condition = new StringBuffer().append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'").toString();
		try
		{
			// Per-activity status and target rows are removed first, and ACTIVITY_PLAN last. A
			// failing delete stops the sequence, so the later tables are not attempted.
			trace.trace(4,"Deleting from ACT_STATUS_TGT");
			session.delete_rows("ACT_STATUS_TGT", condition);
			trace.trace(4,"Deleting from ACTIVITY_STATUS");
			session.delete_rows("ACTIVITY_STATUS", condition);
			trace.trace(4,"Deleting from ACT_LAYOUT");
			session.delete_rows("ACT_LAYOUT", condition);
			trace.trace(4,"Deleting from EXECUTION_WINDOW");
			session.delete_rows("EXECUTION_WINDOW", condition);
			trace.trace(4,"Deleting from ACT_TARGET_SPEC");
			session.delete_rows("ACT_TARGET_SPEC", condition);
			trace.trace(4,"Deleting from ACTIVITY_TARGET");
			session.delete_rows("ACTIVITY_TARGET", condition);
			trace.trace(4,"Deleting from ACT_PARAMETER");
			session.delete_rows("ACT_PARAMETER", condition);
			trace.trace(4,"Deleting from ACTIVITY");
			session.delete_rows("ACTIVITY", condition);
			trace.trace(4,"Deleting from PLAN_TARGET_SPEC");
			session.delete_rows("PLAN_TARGET_SPEC", condition);
			trace.trace(4,"Deleting from PLAN_TARGET");
			session.delete_rows("PLAN_TARGET", condition);
			trace.trace(4,"Deleting from VARIABLE");
			session.delete_rows("VARIABLE", condition);
			trace.trace(4,"Deleting from ACT_PLAN_STATUS");
			session.delete_rows("ACT_PLAN_STATUS", condition);
			trace.trace(4,"Deleting from ACTIVITY_PLAN");
			session.delete_rows("ACTIVITY_PLAN", condition);

		}
		catch(Throwable e)
		{
			trace.printStackTrace(2,"Failed to remove plan from database.",e);
			// The Throwable is logged with its stack here, because the rethrown Exception keeps
			// only its text.
			throw new Exception(e.toString());

		}
		trace.trace(4,"<<< delete_ACTIVITY_PLAN");

	}

	public void deletePlanStatus(String planId, int recursion, boolean deleteActive, boolean deleteNonActive)
	throws Exception
	{

		String condition = new StringBuffer().append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'").append(" and ").append(" REC_NUMBER ").append("=").append(recursion).toString();
		trace.trace(4,"Deleting plan status for plan: " + planId+" recursion: "+recursion);

		try
		{
			String planCondition;

			// Within the active branch, ACT_STATUS_TGT goes before ACTIVITY_STATUS, the same order
			// as in delete_ACTIVITY_PLAN.
			if(deleteActive)
			{
				trace.trace(3,"Deleting from ACT_STATUS_TGT");
				session.delete_rows("ACT_STATUS_TGT", condition);
				trace.trace(3,"Deleting from ACTIVITY_STATUS");
				session.delete_rows("ACTIVITY_STATUS", condition);
			}
			if (deleteNonActive)
			{

				trace.trace(3,"Deleting from ACT_PLAN_STATUS");
				// ACT_PLAN_STATUS is filtered on REC_NUM rather than REC_NUMBER, so it needs its
				// own condition.
				planCondition = new StringBuffer().append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
				.append(" and ").append(" REC_NUM ").append("=").append(recursion).toString();
				session.delete_rows("ACT_PLAN_STATUS", planCondition);
			}
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to remove plan status from database: " + e.getMessage());
			throw e;
		}
	}

	public void deletePlanStatus(String planId, int recursion)
	throws Exception
	{

		// Removes both the activity-level and the plan-level status rows for this recursion.
		deletePlanStatus(planId,recursion,true,true);
	}

	public void delete_ACTIVITY_STATUS(String planId, int activityId, int recNumber)
	throws Exception
	{

		// REC_NUMBER is compared with a quoted value here. Example: recNumber 3 gives REC_NUMBER
		// ='3'.
		String condition = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.append(" and ")
		.append(" ACTIVITY_ID ").append("=")
		.append(activityId)
		.append(" and ")
		.append(" REC_NUMBER ").append("=")
		.append("'").append(recNumber).append("'")
		.toString();

		trace.trace(4,"Deleting activity status");

		try
		{
			trace.trace(3,"Deleting from ACT_STATUS_TGT");
			session.delete_rows("ACT_STATUS_TGT", condition);
			trace.trace(3,"Deleting from ACTIVITY_STATUS");
			session.delete_rows("ACTIVITY_STATUS", condition);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to remove activity status from database: " + e.getMessage());
			throw e;
		}
	}

	/**
	 * Deletes targets and target status from ACT_STATUS_TGT.
	 */
	public void delete_ACT_STATUS_TGT(String planId, int activityId, int recNumber, String targetName)
	throws Exception
	{
		String condition = new StringBuffer().append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.append(" and ")
		.append(" ACTIVITY_ID ").append("=").append(activityId)
		.append(" and ")
		.append(" REC_NUMBER ").append("=")
		.append("'").append(recNumber).append("'")
		.append(" and ")
		.append(" TARGET_NAME ").append("=")
		.append("'").append(quoteSqlValue(targetName)).append("'")
		.toString();

		// No tracing or catch here, so a failure reaches the caller unlogged.
		session.delete_rows("ACT_STATUS_TGT", condition);
	}


	/**
	 * Deletes entries from PLUGIN_FILE_INFO and APPL_OPERATION using the given "app type"  as a key.
	 */
	public void delete_APPL_OPERATION(String application)
	throws Exception
	{
		String condition = new StringBuffer()
		.append(" APPLICATION_TYPE ='").append(quoteSqlValue(application)).append("'")
		.toString();

		// The file rows for the type are removed before the operation row, the reverse of the
		// order insert_APPL_OPERATION writes them.
		session.delete_rows("PLUGIN_FILE_INFO", condition);
		session.delete_rows("APPL_OPERATION", condition);
	}

	/**
	 * Inserts a new PLUGIN in the Database
	 */    	
	public void insert_APPL_OPERATION(String application, String pack,String description, String className, Vector files)
	throws Exception
	{
		trace.trace(4,"Inserting a new plugin into the database");

		// Only a null application is rejected. Description and className are passed through as
		// given.
		if(application == null)
		{
			String message = "insert_APPL_OPERATION received null parameter";
			IllegalArgumentException e = new IllegalArgumentException(message);
			trace.trace(2,message);

			throw e;
		}

		if(pack == null)
		{
			// A missing package is stored as an empty string.
			pack = "";
		}

		val_row[] row = new val_row[1];

		// The field count passed to create_row matches the four add_field calls below. Change both
		// together.
		row[0] = RIM_Session.create_row("APPL_OPERATION",4);

		RIM_Session.add_field(row[0],"APPLICATION_TYPE",application);
		RIM_Session.add_field(row[0],"DESCRIPTION",description);
		RIM_Session.add_field(row[0],"PACKAGE",pack);
		RIM_Session.add_field(row[0],"CLASSPATH",className);

		//      Insert into the database
		try
		{
			// The operation row is written before any file rows. A failure here means no file rows
			// are attempted.
			insert_rows(row,session);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to save PLUGIN into database: " + e);
			throw e;
		}

		//Insert file infos
		if(files != null && files.size() > 0)
		{
			// Every element of files must be a FileInfo, or the cast throws ClassCastException.
			// This method does not remove the operation row if the file insert fails.
			FileInfo info;
			int size = files.size();
			row = new val_row[files.size()];

			for(int i = 0; i < size; i++)
			{
				info   = (FileInfo)files.elementAt(i);
				row[i] = RIM_Session.create_row("PLUGIN_FILE_INFO",3);

				RIM_Session.add_field(row[i],"APPLICATION_TYPE",application);
				RIM_Session.add_field(row[i],"FILE_NAME",info.getPathname());
				// The checksum is stored as decimal text of the long value.
				RIM_Session.add_field(row[i],"CRC32",Long.toString(info.getCrc32()));
			}
			insert_rows(row,session);
		}
	}

	/**
	 * Deletes entries from APPL_ERRLEV using the given "app type" and error level as a key.
	 */
	public void delete_APPL_ERRLEV(String application, int errLevel)
	throws Exception
	{
		String condition = new StringBuffer()
		.append(" APPLICATION_TYPE ='").append(quoteSqlValue(application)).append("'")
		.append(" and ")
		.append(" ERROR_LEVEL ").append("=").append(errLevel)
		.toString();

		session.delete_rows("APPL_ERRLEV", condition);
	}
	public void delete_PLAN_LOCKS(String planId)
	throws Exception
	{
		String condition = new StringBuffer()
		.append(" PLAN_ID ='").append(quoteSqlValue(planId)).append("'")
		.toString();
		session.delete_rows("PLAN_LOCKS", condition);
	}
	/**
	 * Deletes entries from APPL_ERRLEV using the given "app type"  as a key.
	 */
	public void delete_APPL_ERRLEV(String application)
	throws Exception
	{
		String condition = new StringBuffer()
		.append(" APPLICATION_TYPE ='").append(quoteSqlValue(application)).append("'")
		.toString();
		session.delete_rows("APPL_ERRLEV", condition);
	}
	/**
	 * Inserts a mapping between a return code and an error level in the database.
	 */    
	public void insert_APPL_ERRLEV(String application, int retCode, int errLevel)
	throws Exception
	{
		trace.trace(4,"Storing recode-error level mapping");

		if(application == null)
		{
			String message = "insert_APPL_ERRLEV received null parameter(s)";
			IllegalArgumentException e = new IllegalArgumentException(message);
			trace.trace(2,message);
			throw e;
		}

		val_row[] row = new val_row[1];

		// Three fields, matching the three add_field calls below.
		row[0] = RIM_Session.create_row("APPL_ERRLEV",3);

		RIM_Session.add_field(row[0],"APPLICATION_TYPE",application);
		RIM_Session.add_field(row[0],"RET_CODE",retCode);
		RIM_Session.add_field(row[0],"ERROR_LEVEL",errLevel);

		//      Insert into the database
		try
		{
			insert_rows(row,session);
		}
		catch(Exception e)
		{
			trace.trace(2,"Failed to save retcode-errlevel mapping into database: " + e.toString());
			throw e;
		}
	}

  /**
   * Sets ERROR_LEVEL on the APPL_ERRLEV row matching the application type and return code. An
   * error level of -1 is rejected just like a null application ID.
   */
  public void update_APPL_ERRLEV(String applicationID, int retcode, int errorlevel)
    throws Exception
  {
    trace.trace(4, "Updating retcode-errlevel mapping in database");
    
    if ((applicationID == null) || (errorlevel == -1))
      {
        String theError = "update_APPL_ERRLEV received null parameter(s)";
        
        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }
    
    // setup the where clause
    String query = new StringBuffer().append(" APPLICATION_TYPE ='").append(escapeLiteral(applicationID)).append("'")
                                     .append(" and ")
                                     .append(" RET_CODE ").append("=").append(retcode).toString();
    
    val_row[] vals = new val_row[1];
    
    vals[0] = RIM_Session.create_row("APPL_ERRLEV", 1);
    // The row holds exactly the one field announced to create_row.
    RIM_Session.add_field(vals[0], "ERROR_LEVEL", errorlevel);
    
    try 
      {
        session.update_rows(vals[0], query);
      }
    catch (Exception exc)
      {
        trace.trace(2, new StringBuffer().append("Failed to update retcode -errlevel mapping into database: ").append(exc.getMessage()).toString());
        throw exc;
      }
  }
    
  /**
   * Updates only the non-null text columns of APPL_OPERATION. A non-null plugin_info replaces the
   * stored file list.
   */
  public void update_APPL_OPERATION(String applicationID, 
                                    String descr,
                                    String packagename,
                                    String classpath,
                                    Vector plugin_info)
    throws Exception
  {
    trace.trace(4, "Updating plug-in information into the database");

    if (applicationID == null)
      { 
        String theError = "update_APPL_OPERATION received null parameter(s)";
        
        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }
    
    String query = new StringBuffer().append(" APPLICATION_TYPE ='").append(escapeLiteral(applicationID)).append("'").toString();
    
    // Each create_row count must equal the number of add_field calls that follow, so the count
    // follows the same null checks.
    int field_cnt = 0;
    if (descr != null)
      field_cnt++;
    if (packagename != null)
      field_cnt++;
    if (classpath != null)
      field_cnt++;
    
    trace.trace(5, new StringBuffer().append("field_cnt === ").append(field_cnt).toString());
    // When all three text values are null, APPL_OPERATION is not touched at all.
    if (field_cnt > 0)
      {
        val_row[] vals = new val_row[1];

        vals[0] = RIM_Session.create_row("APPL_OPERATION", field_cnt);

        if (descr != null)
          {
            RIM_Session.add_field(vals[0], "DESCRIPTION", descr);
          }

        if (packagename != null)
          {
            RIM_Session.add_field(vals[0], "PACKAGE", packagename);
          }

        if (classpath != null)
          {
            RIM_Session.add_field(vals[0], "CLASSPATH", classpath);
          }

        session.update_rows(vals[0], query);
      }
    
    // Plugin file info: replace the stored list
    //
    if (plugin_info != null)
      {
        trace.trace(2, "Updating plugin file list ");
        query = new StringBuffer().append(" APPLICATION_TYPE ='").append(escapeLiteral(applicationID)).append("'").toString();
        // The old rows for this application are removed before the new list is inserted, so files
        // dropped from the plug-in do not stay behind.
        session.delete_rows("PLUGIN_FILE_INFO", query);
      
        if (plugin_info.size() > 0)
          {
            // insert the new list of file names 
            int info_cnt = plugin_info.size();
            val_row[] vals = new val_row[plugin_info.size()];
            
            for (int i = 0; i < info_cnt; i++)
              {
                // Elements must be FileInfo, or the cast throws ClassCastException.
                FileInfo ffi = (FileInfo)plugin_info.elementAt(i);
                vals[i] = RIM_Session.create_row("PLUGIN_FILE_INFO", 3);
                RIM_Session.add_field(vals[i], "APPLICATION_TYPE", applicationID);
                RIM_Session.add_field(vals[i], "FILE_NAME", ffi.getPathname());
                // The checksum is stored as a decimal string.
                RIM_Session.add_field(vals[i], "CRC32", Long.toString(ffi.getCrc32()));
              }
             
             insert_rows(vals, session);
           } 
      } 
  }
  
  /**
   * Writes one ACTIVITY_PLAN row whose column set depends on which optional plan values are
   * present.
   */
  public void insert_ACTIVITY_PLAN(ActivityPlan plan) throws Exception
  {
    val_row[] rows = new val_row[1];

    trace.trace(4, "Saving plan to database ...");

    // All values are read and the row is built while holding the plan's monitor, so the field
    // count and the added fields come from one consistent view. The insert itself runs after the
    // lock is released.
    synchronized(plan) 
      {
        FrequencyInformation freq_info = plan.getFreqInfo();

        // default field count
        int field_cnt = 10;

        if (freq_info != null)
          {
            trace.trace(4, "Plan is recursive");
            // Five columns are always written for a recurring plan: REC_TYPE, REC_STOP_ON_ERROR,
            // REC_STOP_OVERLAP, the type-specific info column and IS_DYN_RESOLV. For example, a
            // recurring plan with an absolute expiration and a description needs 10 + 5 + 1 + 1 =
            // 17 fields.
            field_cnt += 5;
            // the expiration dates are optional
            if (freq_info.getAbsoluteExpirationDate() != null)
              field_cnt++;
            
            if (freq_info.getRelativeExpirationDate() != null)
              field_cnt++;
          }

        String mail_address = plan.getMailAddress();
        if (mail_address != null)
          field_cnt++;

        int termination_action = plan.getTerminationActivity();
        // optional not before date
        Date notBeforeDate = plan.getStartNotBefore();
        if (notBeforeDate != null)
          field_cnt++;

        // optional not after date
        Date notAfterDate = plan.getAbsoluteCompleteNotAfter();
        if (notAfterDate != null)
          field_cnt++;

        // optional relative not after
        String relNotAfter = plan.getRelativeCompleteNotAfter();
        if (relNotAfter != null)
          field_cnt++;

        // optional description
        String descr = plan.getDescription();
        if (descr != null)
          field_cnt++;

        String spec_comp = plan.getTargetsComputation();
        if (spec_comp != null)
          field_cnt++;

        // optional credentials
        String credentials = plan.getCredentials();
        if (credentials != null)
          field_cnt++;

        trace.trace(4, new StringBuffer().append("Need to save ").append(String.valueOf(field_cnt)).append(" fields").toString());
        
        rows[0] = RIM_Session.create_row("ACTIVITY_PLAN", field_cnt);

        RIM_Session.add_field(rows[0], "PLAN_ID", plan.getPlanID());
        RIM_Session.add_field(rows[0], "IS_TEMPLATE", plan.getType());
        
        RIM_Session.add_field(rows[0], "PRIORITY", plan.getPriority());
        RIM_Session.add_field(rows[0], "NAME", plan.getName());
        RIM_Session.add_field(rows[0], "STOP_ON_ERROR", plan.getStopPlanOnErrorLevel());
        // Booleans are stored as "T" or "F".
        RIM_Session.add_field(rows[0], "IS_CANC_CUTOFF", plan.cancelAtCutoff()?"T":"F");
        RIM_Session.add_field(rows[0], "IS_POST_NOTICE", plan.postNotice()?"T":"F");
        RIM_Session.add_field(rows[0], "IS_PAUSED", plan.isSubmittedPaused()?"T":"F");
        RIM_Session.add_field(rows[0], "ON_TERMINATION", termination_action);
        RIM_Session.add_field(rows[0], "TGT_RESOURCE_TYPE", plan.getTargetResourceType());

        if (mail_address != null)
          {
            RIM_Session.add_field(rows[0], "MAIL_ADDRESS", mail_address);
          }

        if (notBeforeDate != null)
          {
            RIM_Session.add_date_field(rows[0], "NOT_BEFORE_TIME", formatter.format(notBeforeDate));
          }
        
        if (notAfterDate != null)
          {
            RIM_Session.add_date_field(rows[0], "NOT_AFTER_TIME", formatter.format(notAfterDate));
          }

        if (descr != null)
          {
            RIM_Session.add_field(rows[0], "DESCRIPTION", descr);
          }

        if (spec_comp != null)
          {
            RIM_Session.add_field(rows[0], "SPEC_COMP", spec_comp);
          }

        if (credentials != null)
          {
            RIM_Session.add_field(rows[0], "CREDENTIALS", credentials);
          }

        if (relNotAfter != null)
          {
            RIM_Session.add_field(rows[0], "RELATIVE_NOT_AFTER", relNotAfter);
          }

        if (freq_info != null)
          {
            RIM_Session.add_field(rows[0], "REC_TYPE", freq_info.getRecursionType());
            RIM_Session.add_field(rows[0], "REC_STOP_ON_ERROR", freq_info.getStopOnErrorLevel());
            RIM_Session.add_field(rows[0], "REC_STOP_OVERLAP", freq_info.getStopOnOverlap()?"T":"F");

            // the column holding the recursion info depends on the recursion type
            String recur_info_name = null;
            // Any recursion type other than 2, 3 or 4 writes its info to DAYS_OF_WEEK, so an
            // unknown type is still stored and the field count still matches.
            switch(freq_info.getRecursionType())
              {
              case 1:
                recur_info_name = "DAYS_OF_WEEK";
                break;
              case 2:
                recur_info_name = "DAYS_OF_MONTH";
                break;
              case 3:
                recur_info_name = "REC_BY_DATE_INT";
                break;
              case 4:
                recur_info_name = "REC_BY_TIME_INT";
                break;
              default:
                recur_info_name = "DAYS_OF_WEEK";
                break;
              };

            RIM_Session.add_field(rows[0], recur_info_name, freq_info.getInfo());
            RIM_Session.add_field(rows[0], "IS_DYN_RESOLV", freq_info.isTargetResolutionDynamic()?"T":"F");
          
            if (freq_info.getAbsoluteExpirationDate() != null)
              {
                RIM_Session.add_date_field(rows[0], "REC_EXPIRE_TIME", formatter.format(freq_info.getAbsoluteExpirationDate()));
              }
          
            if (freq_info.getRelativeExpirationDate() != null)
              {
                RIM_Session.add_field(rows[0], "RELATIVE_EXP_TIME", freq_info.getRelativeExpirationDate());
              }
          }
      }
    
    try
      {
        insert_rows(rows, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, new StringBuffer().append("Failed to save plan to database: ").append(exc.getMessage()).toString());
        throw exc;
      }
  }

  /**
   * Does nothing when either argument is null. The inclusive list must not be null, because its
   * size is read for the second call.
   */
  public void insert_PLAN_TARGET_SPEC(ActivityPlan plan, 
                                      TargetsSpecs specs,
                                      boolean retry_ok)
    throws Exception
  {
    if ((specs != null) && (plan != null))
      {
        // insert first the inclusive ones and then the exclusive ones
        this.insert_SINGLE_USE_PLAN_TARGET_SPEC(plan, 
                                                specs.getInclTargetsSpecs(), 
                                                'i', 
                                                0, 
                                                retry_ok);
        
        // The exclusive call gets the size of the inclusive list where the inclusive call gets 0.
        // With 3 inclusive specs, the exclusive call receives 3.
        this.insert_SINGLE_USE_PLAN_TARGET_SPEC(plan,
                                                specs.getExclTargetsSpecs(),
                                                'e', 
                                                specs.getInclTargetsSpecs().size(), 
                                                retry_ok);
      }
  }

  /**
   * Inserts one PLAN_TARGET row per target name, all with the same spec number. Elements must be
   * Strings. A null vector throws NullPointerException.
   */
  public void insert_PLAN_TARGET(String planID, int spec_num, Vector targets)
    throws Exception
  {
    int total = 0;
    int size = targets.size();
    
    // An empty list returns without touching the database.
    if (size <= 0)
      return;

    val_row[] rows = new val_row[size];

    trace.trace(4, 
                new StringBuffer().append("Saving ")
                .append(size)
                .append(" targets for plan ")
                .append(planID)
                .toString());

    Enumeration en = targets.elements();

    while (en.hasMoreElements())
      {
        rows[total] = RIM_Session.create_row("PLAN_TARGET", 3);
        RIM_Session.add_field(rows[total], "PLAN_ID", planID);
        RIM_Session.add_field(rows[total], "SPEC_NUM", spec_num);
        RIM_Session.add_field(rows[total], "TARGET_NAME", (String)en.nextElement());
        total++;
      }

    try
      {
        insert_rows(rows, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, 
                    new StringBuffer().append("Failed to save targets to database: ")
                    .append(exc.getMessage())
                    .toString());
        throw exc;
      }
  }

  /**
   * Same as insert_PLAN_TARGET but keyed also by activity. An empty list writes nothing.
   */
  public void insert_ACTIVITY_TARGET(String planID, int activityID, int spec_num, Vector targets)
    throws Exception
  {
    int total = 0;
    int size = targets.size();

    if (size <= 0)
      return;

    val_row[] rows = new val_row[size];

    trace.trace(4, 
                new StringBuffer().append("Saving ")
                .append(size)
                .append(" targets for Activity ")
                .append(planID)
                .append("-")
                .append(activityID)
                .toString());

    Enumeration enumeration = targets.elements();

    while (enumeration.hasMoreElements())
      {
        rows[total] = RIM_Session.create_row("ACTIVITY_TARGET", 4);
        RIM_Session.add_field(rows[total], "PLAN_ID", planID);
        RIM_Session.add_field(rows[total], "ACTIVITY_ID", activityID);
        RIM_Session.add_field(rows[total], "SPEC_NUM", spec_num);
        RIM_Session.add_field(rows[total], "TARGET_NAME", (String)enumeration.nextElement());
        total++;
      }

    try
      {
        insert_rows(rows, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, 
                    new StringBuffer().append("Failed to save targets to database: ")
                    .append(exc.getMessage())
                    .toString());
        throw exc;
      }
  }
  
  public void insert_ACTIVITY(Activity act) throws Exception
  {
    val_row[] vals = new val_row[1];
    // Eight columns are always written, even when a value such as DESCRIPTION or SPEC_COMP is
    // null. Only CONDITION is optional.
    int field_cnt = 8;
    trace.trace(4, "Saving activity to database");
    
    // the condition is optional
    String cond = act.getCondition();
    if (cond != null)
      field_cnt++;
    vals[0] = RIM_Session.create_row("ACTIVITY", field_cnt);
    
    RIM_Session.add_field(vals[0], "PLAN_ID", act.getPlanID());
    RIM_Session.add_field(vals[0], "ACTIVITY_ID", act.getActivityID());

    RIM_Session.add_field(vals[0], "NAME", act.getName());
    RIM_Session.add_field(vals[0], "DESCRIPTION", act.getDescription());
    RIM_Session.add_field(vals[0], "SPEC_COMP", act.getTargetsComputation());

    RIM_Session.add_field(vals[0], "APPLICATION_TYPE", act.getApplicationID());
    RIM_Session.add_field(vals[0], "OPERATION_TYPE", act.getOperationID());
    RIM_Session.add_field(vals[0], "TGT_RESOURCE_TYPE", act.getTargetResourceType());

    if (cond != null)
      RIM_Session.add_field(vals[0], "CONDITION", act.getCondition());
 
    try
      {
        insert_rows(vals, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, new StringBuffer().append("Failed to save activity to database: ").append(exc.getMessage()).toString());
        throw exc;
      }
  }
 
  /**
   * Inserts all activities in one insert_rows call. Row order follows Hashtable enumeration, not
   * the order the activities were added. Failures propagate without the trace message the
   * single-activity version writes.
   */
  public void insert_ACTIVITY(Hashtable activities)
    throws Exception
  {
    trace.trace(4, ">>> insert_ACTIVITY");

    // An empty table leads to insert_rows being called with a zero-length array.
    val_row[] vals = new val_row[activities.size()];
    Activity act = null;
    int index = 0;

    Enumeration act_en = activities.elements();
    while(act_en.hasMoreElements())
      {
        act = (Activity)act_en.nextElement();
        int field_cnt = 8;
        
        String cond = act.getCondition();
        if (cond != null)
          field_cnt++;
        
        vals[index] = RIM_Session.create_row("ACTIVITY", field_cnt);
        
        RIM_Session.add_field(vals[index], "PLAN_ID", act.getPlanID());
        RIM_Session.add_field(vals[index], "ACTIVITY_ID", act.getActivityID());

        RIM_Session.add_field(vals[index], "NAME", act.getName());
        RIM_Session.add_field(vals[index], "DESCRIPTION", act.getDescription());
        RIM_Session.add_field(vals[index], "SPEC_COMP", act.getTargetsComputation());

        RIM_Session.add_field(vals[index], "APPLICATION_TYPE", act.getApplicationID());
        RIM_Session.add_field(vals[index], "OPERATION_TYPE", act.getOperationID());
        RIM_Session.add_field(vals[index], "TGT_RESOURCE_TYPE", act.getTargetResourceType());
        if (cond != null)
          RIM_Session.add_field(vals[index], "CONDITION", act.getCondition());

        index++;
      }

    insert_rows(vals, session);
    trace.trace(4, "<<< insert_ACTIVITY");
  }
 
  public void insert_ACT_LAYOUT(String planID, int activityID, String user, Position pos)
    throws Exception
  {
    val_row[] vals = null;

    trace.trace(4, "Saving activity layout to database");
    // A negative activity ID is rejected along with the null arguments.
    if ((planID == null) || (activityID < 0) || (user == null) || (pos == null))
      {
        String theError = "insert_ACT_LAYOUT received null parameter(s)";
        
        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }
      

    vals = new val_row[1];
    
    vals[0] = RIM_Session.create_row("ACT_LAYOUT", 5);
    RIM_Session.add_field(vals[0], "PLAN_ID", planID);
    RIM_Session.add_field(vals[0], "ACTIVITY_ID", activityID);
    RIM_Session.add_field(vals[0], "USER_ID", user);
    RIM_Session.add_field(vals[0], "X_COORD", pos.getX());
    RIM_Session.add_field(vals[0], "Y_COORD", pos.getY());
    
    try 
      {
        insert_rows(vals, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, new StringBuffer().append("Failed to save activity layout to database: ").append(exc.getMessage()).toString());
        throw exc;
      }
  }

  /**
   * This method inserts a row into PLAN_LOCKS table. Missing text
   * values are stored as " --- ", a missing lock date as the current date.
   * @param planID - String
   * @param operation - String
   * @param APMUser - String
   * @param managed_node - String
   * @param lock_date - Date
   */
  public void insert_PLAN_LOCKS(String planID, 
                                String operation,
                                String APMUser,
                                String managed_node,
                                Date lock_date)
    throws Exception
  {
    trace.trace(4, "Inserting an entry into PLAN_LOCKS");

    // Only the plan ID is required. The other values get the defaults described above, so all five
    // lock columns are always present.
    if (planID == null)
      {
        String theError = "insert_PLAN_LOCKS received null parameter(s)";

        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }

    if (operation == null)
      operation = " --- ";
    
    if (APMUser == null)
      APMUser = " --- ";

    if (managed_node == null)
      managed_node = " --- ";

    if (lock_date == null)
      lock_date = new Date();

    // This method inserts a single row to set the lock
    val_row[] vals = new val_row[1];

    // create row. All lock fields must be present
    vals[0] = RIM_Session.create_row("PLAN_LOCKS", 5);
    
    RIM_Session.add_field(vals[0], "NAME", operation);
    RIM_Session.add_field(vals[0], "PLAN_ID", planID);
    RIM_Session.add_field(vals[0], "APMUSER", APMUser);
    RIM_Session.add_field(vals[0], "MANAGED_NODE", managed_node);

    RIM_Session.add_date_field(vals[0], "LOCK_DATE", formatter.format(lock_date));

    try 
      {
        insert_rows(vals, session);
      }
    catch (Exception exc)
      {
        // Logs exc.toString(), which includes the exception class name, where the other methods
        // log only the message.
        trace.trace(2, new StringBuffer().append("Failed to insert plan lock to database: ").append(exc.toString()).toString());
        throw exc;
      }    
  }

  /**
   * The window's start and end dates must be non-null, because both are passed to the formatter.
   */
  public void insert_EXECUTION_WINDOW(Activity act, ExecutionWindow ew)
    throws Exception
  {
    trace.trace(4, "Saving execution window to database");

    if ((act == null) || (ew == null))
      {
        String theError = "insert_EXECUTION_WINDOW received null parameter(s)";

        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }
    
    val_row[] rows = new val_row[1];

    rows[0] = RIM_Session.create_row("EXECUTION_WINDOW", 4);

    RIM_Session.add_field(rows[0], "PLAN_ID", act.getPlanID());
    RIM_Session.add_field(rows[0], "ACTIVITY_ID", act.getActivityID());
    RIM_Session.add_date_field(rows[0], "START_TIME", formatter.format(ew.getStartDate()));
    RIM_Session.add_date_field(rows[0], "END_TIME", formatter.format(ew.getEndDate()));

    try
      {
        insert_rows(rows, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, new StringBuffer().append("Failed to save execution window to database: ").append(exc.getMessage()).toString());
        throw exc;
      }
  }

  /**
   * Every row takes its plan and activity IDs from act. Elements must be ExecutionWindow. An empty
   * vector writes nothing.
   */
  public void insert_EXECUTION_WINDOW(Activity act, Vector windows)
    throws Exception
  {
    trace.trace(4, "Saving multiple execution windows to database");

    if ((act == null) || (windows == null))
      {
        String theError = "insert_EXECUTION_WINDOW received null parameter(s)";

        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }

    int size = windows.size();
    if (size == 0)
      return;

    val_row[] rows = new val_row[size];
    ExecutionWindow ew = null;
    
    for(int i=0; i<size; i++)
      {
        ew = (ExecutionWindow)windows.elementAt(i);

        rows[i] = RIM_Session.create_row("EXECUTION_WINDOW", 4);
        
        RIM_Session.add_field(rows[i], "PLAN_ID", act.getPlanID());
        RIM_Session.add_field(rows[i], "ACTIVITY_ID", act.getActivityID());
        RIM_Session.add_date_field(rows[i], "START_TIME", formatter.format(ew.getStartDate()));
        RIM_Session.add_date_field(rows[i], "END_TIME", formatter.format(ew.getEndDate()));
      } 

    try
      {
        insert_rows(rows, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, new StringBuffer().append("Failed to save execution window to database: ").append(exc.getMessage()).toString());
        throw exc;
      }
  }

  /**
   * Unlike insert_PLAN_TARGET_SPEC, a null argument here throws IllegalArgumentException instead
   * of being skipped.
   */
  public void insert_ACT_TARGET_SPEC(Activity act, TargetsSpecs specs)
    throws Exception
  {
    trace.trace(4, "Saving activity target specs to database");
    
    if ((act == null) || (specs == null))
      {
        String theError = "insert_ACT_TARGET_SPEC received null parameter(s)";
        
        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }
    // insert first the inclusive ones and then the exclusive ones
    this.insert_SINGLE_USE_ACT_TARGET_SPEC(act,
                                           specs.getInclTargetsSpecs(),
                                           'i',
                                           0);
    // The exclusive specs get the inclusive count as their fourth argument, mirroring the
    // plan-level method.
    this.insert_SINGLE_USE_ACT_TARGET_SPEC(act,
                                           specs.getExclTargetsSpecs(),
                                           'e',
                                           specs.getInclTargetsSpecs().size());
  }

	/**
 * This class builds RIM rows for the APM status, parameter and variable tables and writes them
 * through session. Inserts go through insert_rows, and updates call session.update_rows with a
 * where clause. Each method checks its arguments first, traces a failure at level 2 and throws
 * IllegalArgumentException. Database errors are traced and rethrown unchanged.
 */



    /**
     * Inserts activity parameter to DB table called ACT_PARAMETER.
     *
     * @param activity Activity that the parameter belongs to.
     * @param parameterName Name of parameter.
     * @param parameterData Data of parameter.
     * @exception java.lang.Exception in case of any problems.
     */
    public void insert_ACT_PARAMETER(Activity activity, String parameterName, String parameterData)
            throws Exception {

        trace.trace(4, "Saving activity parameter to database");
        // All three values are required, but an empty string is not rejected.
        if (activity == null || parameterName == null || parameterData == null) {
            String errorMessage = new String("insert_ACT_PARAMETER received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // insert_rows takes an array, so a single row is wrapped in a one-element array.
        val_row val_rows[] = new val_row[1];
        val_rows[0] = RIM_Session.create_row("ACT_PARAMETER", 4);
        RIM_Session.add_field(val_rows[0], "PLAN_ID", activity.getPlanID());
        RIM_Session.add_field(val_rows[0], "ACTIVITY_ID", activity.getActivityID());
        RIM_Session.add_field(val_rows[0], "PARAMETER_NAME", parameterName);
        RIM_Session.add_field(val_rows[0], "PARAMETER_DATA", parameterData);

        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to save activity parameter to database: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Inserts multiple activity parameters to DB.
     *
     * @param activity Activity for whitch parameters should be saved.
     * @param parameters HashTable of parameters.
     * @exception java.lang.Exception in case of any problems.
     */
    public void insert_ACT_PARAMETER(Activity activity, Hashtable parameters) throws Exception {

        trace.trace(4, "Saving multiple activity parameters to database");
        if (activity == null || parameters == null) {
            String errorMessage = new String("insert_ACT_PARAMETER received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // An empty table returns before any note is split or any row is sent.
        if (parameters.size() == 0) {
            return;
        }

        String userNote = null;
        String mobileNote = null;
        String note = null;
        int noteLength;
        // This is the maximum length of one stored piece of a note.
        final int STR_LENGTH = 127;

        // These count the suffixed chunk keys added for each note. A value of 0 means that note
        // was not split and nothing is restored for it.
        int delNum = 0;
        int mobileDelNum = 0;
        int count = 0;
        // The caller's Hashtable is changed in place while the rows are built. A note longer than
        // 127 chars is cut into 127-char pieces under numbered keys, and each piece becomes a
        // separate ACT_PARAMETER row.
        if ((userNote = (String) parameters.get("UserNote")) != null) {
            // A note of exactly 127 characters is stored unsplit. One of 128 characters gives
            // UserNote plus a one-character UserNote1, and one of 254 gives UserNote plus a full
            // UserNote1.
            noteLength = userNote.length();
            // we check if userNote is not too long to process it ...
            if (noteLength > STR_LENGTH) {
                trace.trace(4, "userNote.length()= " + noteLength);
                String num = null;
                // get the first 127 chars ...
                note = userNote.substring(count, STR_LENGTH);
                // put it in hashtable (will be restored later if necessary)
                parameters.put("UserNote", note);

                // i and count advance together in steps of 127, so i / 127 is the suffix of the
                // current chunk. For a 300-character note, UserNote keeps chars 0-126, UserNote1
                // gets 127-253, UserNote2 gets the last 46 chars (254-299), and delNum ends at 2.
                for (int i = count += STR_LENGTH; i < noteLength; i = count += STR_LENGTH) {
                    // get the appropriate number (for userNote1, userNote2, userNote3, etc.);
                    // note that in major cases it will be single digit one only
                    num = (new Integer(i / STR_LENGTH)).toString();

                    trace.trace(4, "coutn= " + count);
                    trace.trace(4, "num= " + num);

                    // get the last bit if it is shorter than 127
                    if ((noteLength - count) <= STR_LENGTH) {
                        // put in hashTable
                        parameters.put("UserNote" + num, userNote.substring(count, noteLength));
                        delNum++;
                        break;
                    }

                    // we put parts informations in hashtable multiple times ...
                    // but with changing keys ...
                    // keys looks like following: UserNote1
                    //                  UserNote2
                    //                  UserNote3 etc.
                    parameters.put("UserNote" + num, userNote.substring(count, count
                            + STR_LENGTH));
                    delNum++;
                }
            }
        }

        // count is shared with the user note loop, so it must start at 0 again before the mobile
        // note is chunked.
        count = 0;
        if ((mobileNote = (String) parameters.get("MobileNote")) != null) {
            noteLength = mobileNote.length();
            // we check if mobileNote is not too long to process it ...
            if (noteLength > STR_LENGTH) {
                trace.trace(4, "mobileNote.length()= " + noteLength);
                String num = null;
                // get the first 127 chars ...
                note = mobileNote.substring(count, STR_LENGTH);
                // put it in hashtable (will be restored later if necessary)
                parameters.put("MobileNote", note);

                // This uses the same chunking as the user note, with MobileNote1, MobileNote2, ...
                // as keys. Because count was reset, the first chunk again ends at char 127.
                for (int i = count += STR_LENGTH; i < noteLength; i = count += STR_LENGTH) {
                    // get the appropriate number (for mobileNote1, mobileNote2, mobileNote3, etc.);
                    // note that in major cases it will be single digit one only
                    num = (new Integer(i / STR_LENGTH)).toString();

                    trace.trace(4, "coutn= " + count);
                    trace.trace(4, "num= " + num);

                    // get the last bit if it is shorter than 127
                    if ((noteLength - count) <= STR_LENGTH) {
                        // put in hashTable
                        parameters.put("MobileNote" + num, mobileNote.substring(count, noteLength));
                        mobileDelNum++;
                        break;
                    }

                    // we put parts informations in hashtable multiple times ...
                    // but with changing keys ...
                    // keys looks like following: MobileNote1
                    //                  MobileNote2
                    //                  MobileNote3 etc.
                    parameters.put("MobileNote" + num, mobileNote.substring(count, count
                            + STR_LENGTH));
                    mobileDelNum++;
                }
            }
        }

        // This is read again after splitting because each chunk key added above needs its own row.
        // The array must be sized from the table as it is now, not from the size the caller passed
        // in.
        int size = parameters.size();

        if (size == 0) {
            return;
        }

        val_row val_rows[] = new val_row[size];
        int i = 0;
        Enumeration keys = parameters.keys();
        String paramName = null;
        String paramData = null;

        while (keys.hasMoreElements()) {
            paramName = (String) keys.nextElement();
            // The keys enumerate the table after splitting and nothing is added while iterating,
            // so i never exceeds size.
            paramData = (String) parameters.get(paramName);

            // Prepare row
            val_rows[i] = RIM_Session.create_row("ACT_PARAMETER", 4);
            RIM_Session.add_field(val_rows[i], "PLAN_ID", activity.getPlanID());
            RIM_Session.add_field(val_rows[i], "ACTIVITY_ID", activity.getActivityID());
            RIM_Session.add_field(val_rows[i], "PARAMETER_NAME", paramName);
            RIM_Session.add_field(val_rows[i], "PARAMETER_DATA", paramData);
            i++;
        }

        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to save activity parameters to database: " + e.getMessage());
            throw e;
        }

        // restore the original notes in the hashtable:
        // the split parts are removed first ...
        if (delNum != 0) {
            // Suffixes run from 1 to delNum with no gaps, so counting down removes exactly the
            // keys added above. This runs only after a successful insert. If insert_rows throws,
            // the caller's table is left holding the chunks and the shortened note.
            for (i = delNum; i > 0; i--) {
                parameters.remove("UserNote" + i);
            }
            // This puts back the full note, so after a successful call the caller's table holds
            // the same notes it was passed with.
            parameters.put("UserNote", userNote);
        }

        // as above
        if (mobileDelNum != 0) {
            for (i = mobileDelNum; i > 0; i--) {
                parameters.remove("MobileNote" + i);
            }
            parameters.put("MobileNote", mobileNote);
        }
    }

    /**
     * Insert new variable to database
     *
     * @param planID.
     * @param variableName to insert to DB.
     * @param variableValue to insert to DB.
     *
     */
    public void insert_VARIABLE(String planID, String variableName, String variableValue)
            throws Exception {

        trace.trace(4, "Saving variable to database");
        if (planID == null || variableName == null || variableValue == null) {
            String errorMessage = new String("insert_VARIABLE received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        val_row val_rows[] = new val_row[1];
        val_rows[0] = RIM_Session.create_row("VARIABLE", 3);
        RIM_Session.add_field(val_rows[0], "PLAN_ID", planID);
        RIM_Session.add_field(val_rows[0], "NAME", variableName);
        RIM_Session.add_field(val_rows[0], "CURR_VALUE", variableValue);

        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to save activity parameters to database: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Insert variables of non-local scope to database
     *
     * @param planID.
     * @param variables to insert to DB.
     *
     */
    public void insert_VARIABLE(String planID, Hashtable variables) throws Exception {

        trace.trace(4, "Saving multiple variables to database");
        if (planID == null || variables == null) {
            String errorMessage = new String("insert_VARIABLE received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        int size = variables.size();

        // An empty table returns without calling the database.
        if (size == 0) {
            return;
        }

        val_row val_rows[] = new val_row[size];
        String variableName;
        int i = 0;
        Enumeration keys = variables.keys();
        while (keys.hasMoreElements()) {
            val_rows[i] = RIM_Session.create_row("VARIABLE", 3);
            variableName = (String) keys.nextElement();
            RIM_Session.add_field(val_rows[i], "PLAN_ID", planID);
            RIM_Session.add_field(val_rows[i], "NAME", variableName);
            RIM_Session.add_field(val_rows[i], "CURR_VALUE", (String) variables
                    .get(variableName));
            i++;
        }
        // only if something is inserted
        if (i > 0) {
            try {
                this.insert_rows(val_rows, session);
            }
            catch (Exception e) {
                trace.trace(2, "Failed to save variables to database: " + e.getMessage());
                throw e;
            }
        }
    }

    /**
     * Update variable value in database
     *
     * @param planID.
     * @param variableName to update.
     * @param variableValue to update.
     *
     */
    public void update_VARIABLE(String planID, String variableName, String variableValue)
            throws Exception {

        trace.trace(4, "Updating variable in database");
        if (planID == null || variableName == null || variableValue == null) {
            String errorMessage = new String("update_VARIABLE received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }
        // quotes are doubled so the values stay inside their SQL string literals
        String whereClause = " PLAN_ID ='" + planID.replace("'", "''") + "'" + " and " + " NAME "
                + "=" + "'" + variableName.replace("'", "''") + "'";

        val_row val_rows[] = new val_row[1];
        // Only CURR_VALUE is set, so the row has one column. PLAN_ID and NAME select the row
        // through the where clause.
        val_rows[0] = RIM_Session.create_row("VARIABLE", 1);
        RIM_Session.add_field(val_rows[0], "CURR_VALUE", variableValue);

        try {
            session.update_rows(val_rows[0], whereClause);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to update variable in database: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Inserts plan status into ACT_PLAN_STATUS.
     *
     * @param planStatus new plan status
     * @exception Exception in case any problems.
     */
    public void insert_ACT_PLAN_STATUS(ActivityPlanInstance planStatus) throws Exception {

        trace.trace(4, "Saving plan status ...");
        if (planStatus == null) {
            String errorMessage = new String("insert_ACT_PLAN_STATUS received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // col_num has to equal the number of fields added to the row. That is 4 fixed columns plus
        // one per non-null date, so 6 when both times are set. Adding a column means changing both
        // the count and the add calls.
        int col_num = 4;

        Date startTime = planStatus.getStartTime();
        Date completTime = planStatus.getCompletionTime();

        if (startTime != null) {
            col_num++;
        }
        if (completTime != null) {
            col_num++;
        }

        val_row val_rows[] = new val_row[1];
        val_rows[0] = RIM_Session.create_row("ACT_PLAN_STATUS", col_num);
        RIM_Session.add_field(val_rows[0], "PLAN_ID", planStatus.getPlan().getPlanID());
        RIM_Session.add_field(val_rows[0], "REC_NUM", planStatus.getRecursionNumber());
        RIM_Session.add_field(val_rows[0], "STATUS", planStatus.getStatus());
        RIM_Session.add_field(val_rows[0], "PREV_STATUS", planStatus.getPreviousStatus());

        if (startTime != null) {
            RIM_Session.add_date_field(val_rows[0], "START_TIME", formatter
                    .format(startTime));
        }
        if (completTime != null) {
            RIM_Session.add_date_field(val_rows[0], "COMPLETION_TIME", formatter
                    .format(completTime));
        }

        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to save plan status: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Inserts activity status into ACTIVITY_STATUS.
     *
     * @param activityInstance new activity status
     * @exception Exception in case any problems.
     */
    public void insert_ACTIVITY_STATUS(ActivityInstance activityInstance) throws Exception {

        trace.trace(4, "Saving activity status ...");
        if (activityInstance == null) {
            String errorMessage = new String("insert_ACTIVITY_STATUS received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // There are 6 fixed columns plus one for each non-null application id, start time,
        // completion time and enqueue time, so the row has between 6 and 10 columns.
        int col_num = 6;

        String appId = activityInstance.getApplSpecId();

        Date startTime = activityInstance.getStartTime();

        Date compTime = activityInstance.getCompletionTime();

        Date queueTime = activityInstance.getEnqTime();
        if (appId != null) {
            col_num++;
        }
        if (startTime != null) {
            col_num++;
        }
        if (compTime != null) {
            col_num++;
        }
        if (queueTime != null) {
            col_num++;
        }

        val_row val_rows[] = new val_row[1];

        val_rows[0] = RIM_Session.create_row("ACTIVITY_STATUS", col_num);

        RIM_Session.add_field(val_rows[0], "PLAN_ID", activityInstance.getActivity()
                .getPlanID());

        RIM_Session.add_field(val_rows[0], "REC_NUMBER", activityInstance.getRecNumber());

        RIM_Session.add_field(val_rows[0], "ACTIVITY_ID", activityInstance.getActivity()
                .getActivityID());

        RIM_Session.add_field(val_rows[0], "STATUS", activityInstance.getStatus());

        RIM_Session.add_field(val_rows[0], "PRIORITY", activityInstance.getPriority());

        RIM_Session.add_field(val_rows[0], "PREV_STATUS", activityInstance
                .getPreviousStatus());

        if (appId != null) {
            RIM_Session.add_field(val_rows[0], "APPL_SPEC_ACT_ID", appId);
        }

        if (startTime != null) {
            RIM_Session.add_date_field(val_rows[0], "START_TIME", formatter
                    .format(startTime));
        }

        if (compTime != null) {
            RIM_Session.add_date_field(val_rows[0], "COMPLETION_TIME", formatter
                    .format(compTime));
        }

        if (queueTime != null) {
            RIM_Session.add_date_field(val_rows[0], "TIME_ENQUEUED", formatter
                    .format(queueTime));
        }

        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to save activity status: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Inserts target status to Activity Status Target Table.
     *
     * @param targetStatus new target status
     * @exception Exception in case any problems.
     */
    public void insert_ACT_STATUS_TARGET(TargetStatus targetStatus) throws Exception {

        trace.trace(4, ">>> insert_ACT_STATUS_TARGET");
        if (targetStatus == null) {
            String errorMessage = new String("insert_ACT_STATUS_TARGET received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // There are 12 fixed columns plus one each for start time, completion time and error info
        // when present, so the row has 12 to 15 columns.
        int col_num = 12;

        Date startTime = targetStatus.getStartTime();

        Date compTime = targetStatus.getCompletionTime();

        String errorInfo = targetStatus.getErrorInfo();

        if (startTime != null) {
            col_num++;
        }
        if (compTime != null) {
            col_num++;
        }
        if (errorInfo != null) {
            col_num++;
        }

        val_row val_rows[] = new val_row[1];
        val_rows[0] = RIM_Session.create_row("ACT_STATUS_TGT", col_num);

        RIM_Session.add_field(val_rows[0], "PLAN_ID", targetStatus.getPlanID());

        RIM_Session.add_field(val_rows[0], "ACTIVITY_ID", targetStatus.getActivityID());

        RIM_Session.add_field(val_rows[0], "REC_NUMBER", targetStatus.getRecursionNumber());

        RIM_Session.add_field(val_rows[0], "TARGET_NAME", targetStatus.getTargetName());

        RIM_Session.add_field(val_rows[0], "TARGET_OID", targetStatus.getTargetOID());

        RIM_Session.add_field(val_rows[0], "STATUS", targetStatus.getStatus());

        RIM_Session.add_field(val_rows[0], "PREV_STATUS", targetStatus.getPreviousStatus());

        RIM_Session.add_field(val_rows[0], "GATEWAY_OID", targetStatus.getGatewayOID());

        RIM_Session.add_field(val_rows[0], "DEPOT_OID", targetStatus.getDepotOID());

        RIM_Session.add_field(val_rows[0], "GATEWAY_LABEL", targetStatus.getGatewayName());

        RIM_Session.add_field(val_rows[0], "DEPOT_LABEL", targetStatus.getDepotName());

        RIM_Session.add_field(val_rows[0], "ERROR_CODE", targetStatus.getErrorCode());

        if (startTime != null) {
            RIM_Session.add_date_field(val_rows[0], "START_TIME", formatter
                    .format(startTime));
        }

        if (compTime != null) {
            RIM_Session.add_date_field(val_rows[0], "COMPLETION_TIME", formatter
                    .format(compTime));
        }

        if (errorInfo != null) {
            RIM_Session.add_field(val_rows[0], "ERROR_INFO", errorInfo);
        }
        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to save target status: " + e.getMessage());
            throw e;
        }

        trace.trace(4, "<<< insert_ACT_STATUS_TARGET");
    }

    /**
     * Inserts target status to Activity Status Target Table.
     *
     * @param statuses array of new target statuses
     */
    public void insert_ACT_STATUS_TARGET(TargetStatus[] statuses) throws Exception {

        trace.trace(4, ">>> insert_ACT_STATUS_TARGET");
        int col_num;

        int i;
        // There is no null check here, so a null array or a null element throws
        // NullPointerException. All rows are sent to insert_rows in a single call.
        int ts_length = statuses.length;

        val_row val_rows[] = new val_row[ts_length];
        // fill the val_rows array with data
        for (i = 0; i < ts_length; i++) {
            trace.trace(4, "Inserting status for target:" + statuses[i].getTargetName());

            // This is reset for every target because each status may carry a different set of
            // optional fields, so rows in one batch can differ in width.
            col_num = 12;

            Date startTime = statuses[i].getStartTime();

            Date compTime = statuses[i].getCompletionTime();

            String errorInfo = statuses[i].getErrorInfo();
            if (startTime != null) {
                col_num++;
            }
            if (compTime != null) {
                col_num++;
            }
            if (errorInfo != null) {
                col_num++;
            }

            val_rows[i] = RIM_Session.create_row("ACT_STATUS_TGT", col_num);

            RIM_Session.add_field(val_rows[i], "PLAN_ID", statuses[i].getPlanID());

            RIM_Session.add_field(val_rows[i], "ACTIVITY_ID", statuses[i]
                    .getActivityID());

            RIM_Session.add_field(val_rows[i], "REC_NUMBER", statuses[i]
                    .getRecursionNumber());

            RIM_Session.add_field(val_rows[i], "TARGET_NAME", statuses[i]
                    .getTargetName());

            RIM_Session.add_field(val_rows[i], "TARGET_OID", statuses[i].getTargetOID());

            RIM_Session.add_field(val_rows[i], "STATUS", statuses[i].getStatus());

            RIM_Session.add_field(val_rows[i], "PREV_STATUS", statuses[i]
                    .getPreviousStatus());

            RIM_Session.add_field(val_rows[i], "GATEWAY_OID", statuses[i]
                    .getGatewayOID());

            RIM_Session.add_field(val_rows[i], "DEPOT_OID", statuses[i].getDepotOID());

            RIM_Session.add_field(val_rows[i], "GATEWAY_LABEL", statuses[i]
                    .getGatewayName());

            RIM_Session.add_field(val_rows[i], "DEPOT_LABEL", statuses[i].getDepotName());

            RIM_Session.add_field(val_rows[i], "ERROR_CODE", statuses[i].getErrorCode());

            if (startTime != null) {
                RIM_Session.add_date_field(val_rows[i], "START_TIME", formatter
                        .format(startTime));
            }

            if (compTime != null) {
                RIM_Session.add_date_field(val_rows[i], "COMPLETION_TIME", formatter
                        .format(compTime));
            }

            if (errorInfo != null) {
                RIM_Session.add_field(val_rows[i], "ERROR_INFO", errorInfo);
            }
        }

        // insert the rows into the database
        try {
            this.insert_rows(val_rows, session);
        }
        catch (Exception e) {
            trace.printStackTrace(2, "Failed to save targets status.", e);
            throw e;
        }

        trace.trace(4, "<<< insert_ACT_STATUS_TARGET");
    }

    /**
     * Updates plan status in database. This method is used instead of
     * insert_ACT_PLAN_STATUS(ActivityPlanInstance planStatus) when
     * only one update is required: update plan status.
     *
     * @param planID Plan identifier.
     * @param rec_num Recursion number.
     * @param newStatus New status of plan.
     *
     * @exception Exception in case any problems.
     */
    public void updatePlanStatus(String planID, int rec_num, int newStatus) throws Exception {
        // prevStatus 0 goes through the same checkStatusValue test as any other value, so
        // PREV_STATUS is written only when 0 passes it. Both times are left unchanged.
        updatePlanStatus(planID, rec_num, null, null, newStatus, 0);
    }

    /**
     * Updates plan status in database.
     *
     * @param planID Plan identifier.
     * @param rec_num Recursion number.
     * @param startTime Time when plan started. If startTime == null then start time is not updated.
     * @param compTime Completition time. If compTime == null then completition time is not updated.
     * @param newStatus New status of plan. It is updated only if it is a valid status value.
     * @param prevStatus New prev_status of plan. It is updated only if it is a valid status value.
     *
     * @exception Exception in case any problems.
     */
    public void updatePlanStatus(String planID, int rec_num, Date startTime, Date compTime,
            int newStatus, int prevStatus) throws Exception {

        trace.trace(4, "Updating plan status ...");
        // This also rejects a negative rec_num, though the message mentions only null.
        if (planID == null || rec_num < 0) {
            String errorMessage = new String("updatePlanStatus received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // quotes are doubled so the plan id stays inside its SQL string literal
        String whereClause = "PLAN_ID = '" + planID.replace("'", "''") + "' AND REC_NUM = " + rec_num;

        // get the colum number ... column could be updated only if new value is provided.
        int col_num = 0;
        if (startTime != null) {
            col_num++;
        }
        if (compTime != null) {
            col_num++;
        }
        if (ActivityInstance.checkStatusValue(newStatus)) {
            col_num++;
        }
        if (ActivityInstance.checkStatusValue(prevStatus)) {
            col_num++;
        }

        // This is reached when no date is given and neither status passes checkStatusValue. An
        // update with no columns is rejected rather than sent.
        if (col_num <= 0) {
            String errorMessage = new String("updatePlanStatus received null argument(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        val_row val_row = RIM_Session.create_row("ACT_PLAN_STATUS", col_num);

        if (startTime != null) {
            RIM_Session.add_date_field(val_row, "START_TIME", formatter.format(startTime));
        }

        if (compTime != null) {
            RIM_Session.add_date_field(val_row, "COMPLETION_TIME", formatter
                    .format(compTime));
        }

        // Each status is tested again with the same check used for col_num, so the fields added
        // match the count given to create_row.
        if (ActivityInstance.checkStatusValue(newStatus)) {
            RIM_Session.add_field(val_row, "STATUS", newStatus);
        }

        if (ActivityInstance.checkStatusValue(prevStatus)) {
            RIM_Session.add_field(val_row, "PREV_STATUS", prevStatus);
        }

        try {
            session.update_rows(val_row, whereClause);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to update plan status: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Updates activity status in database. This method is used instead of
     * insert_ACTIVITY_STATUS(ActivityInstance activityInstance) when
     * only one update is required: update activity status.
     *
     * @param planID Plan identifier.
     * @param activityID Activity identifier.
     * @param rec_num Recursion number.
     * @param newStatus New status of activity.
     * @param prevStatus New prev_status of activity.
     * @exception Exception in case any problems.
     */
    public void updateActivityStatus(String planID, int activityID, int rec_num, int newStatus,
            int prevStatus) throws Exception {

        trace.trace(4, "Updating activity status ...");

        // A negative activity id or recursion number is rejected along with a null plan id.
        if (planID == null || activityID < 0 || rec_num < 0) {
            String errorMessage = new String("updateActivityStatus received null parameter(s)");
            IllegalArgumentException e = new IllegalArgumentException(errorMessage);
            trace.trace(2, errorMessage);
            throw e;
        }

        // quotes are doubled so the plan id stays inside its SQL string literal
        String whereClause = " PLAN_ID ='" + planID.replace("'", "''") + "'" + " and " + " ACTIVITY_ID "
                + "=" + activityID + " and " + " REC_NUMBER " + "=" + rec_num;

        // Unlike updatePlanStatus, both status columns are always written and neither value is
        // checked. activityID and rec_num are ints, so only the plan id needs its quotes doubled
        // in the where clause.
        val_row val_row = RIM_Session.create_row("ACTIVITY_STATUS", 2);
        RIM_Session.add_field(val_row, "STATUS", newStatus);
        RIM_Session.add_field(val_row, "PREV_STATUS", prevStatus);

        try {
            session.update_rows(val_row, whereClause);
        }
        catch (Exception e) {
            trace.trace(2, "Failed to update activity status: " + e.getMessage());
            throw e;
        }
    }

	/**
 * Builds update rows and where clauses for the ACTIVITY_STATUS and ACT_STATUS_TGT tables and runs
 * them through the RIM session. Every string value is passed through prepareStringForQuery before
 * it is put in quotes; numeric values are appended directly.
 */


  /**
   *
   * @param planId
   * @param activityId
   * @param recNumber
   * @param status
   * @param prevStatus
   * @param timeEnqueued
   * @param applSpecActId
   * @param priority
   * @param startTime
   * @param completionTime
   * @throws Exception
   */
  public void updateActivityStatus(String planId,
                                   int activityId,
                                   int recNumber,
                                   int status,
                                   int prevStatus,
                                   Date timeEnqueued,
                                   String applSpecActId,
                                   int priority,
                                   Date startTime,
                                   Date completionTime)
    throws Exception
  {
    trace.trace(4, "Updating activity status (full args) ...");

    // Negative ids are rejected together with a null planId. The message still speaks only of null
    // parameters.
    if (planId == null || activityId < 0 || recNumber < 0)
    {
      String errMsg = "updateActivityStatus received null parameter(s)";
      IllegalArgumentException t = new IllegalArgumentException(errMsg);
      trace.trace(2, errMsg);
      throw t;
    }

    StringBuffer tmpBuff = new StringBuffer();

    tmpBuff.append(" PLAN_ID ='").append(prepareStringForQuery(planId)).append("'");
    tmpBuff.append(" and ");
    tmpBuff.append(" ACTIVITY_ID ").append("=").append(activityId);
    tmpBuff.append(" and ");
    tmpBuff.append(" REC_NUMBER ").append("=").append(recNumber);

    String whereClause = tmpBuff.toString();

    // Prepare the row to be updated
    int count = 0;
    // Only values accepted by ActivityInstance.checkStatusValue are written. Any other status
    // leaves the column unchanged, so callers can pass an invalid value to mean "not given".
    if (ActivityInstance.checkStatusValue(status))
    {
      count++;
    }

    if (ActivityInstance.checkStatusValue(prevStatus))
    {
      count++;
    }

    // A priority of zero or below counts as not given. updateActivityPriority writes the value
    // without this check.
    if (priority > 0)
    {
      count++;
    }

    if (timeEnqueued != null)
    {
      count++;
    }

    if (applSpecActId != null)
    {
      count++;
    }

    if (startTime != null)
    {
      count++;
    }

    if (completionTime != null)
    {
      count++;
    }

    // Rejects a call in which no field would be written.
    if (count <= 0)
    {
      IllegalArgumentException t = new IllegalArgumentException("updateActivityStatus all fields are null");
      throw t;
    }

    // The field count given to create_row must equal the number of add calls below, so each
    // condition here must match the one used for counting above. A change to one list needs the
    // same change to the other.
    val_row row = RIM_Session.create_row("ACTIVITY_STATUS", count);
    if (ActivityInstance.checkStatusValue(status))
    {
      RIM_Session.add_field(row, "STATUS", status);
    }
    if (ActivityInstance.checkStatusValue(prevStatus))
    {
      RIM_Session.add_field(row, "PREV_STATUS", prevStatus);
    }

    if (priority > 0)
      RIM_Session.add_field(row, "PRIORITY", priority);

    // All date fields are written as text produced by formatter through add_date_field.
    if (timeEnqueued != null)
      RIM_Session.add_date_field(row, "TIME_ENQUEUED", formatter.format(timeEnqueued));

    if (applSpecActId != null)
      RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);

    if (startTime != null)
      RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

    if (completionTime != null)
      RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completionTime));

    // Update the row now
    try
    {
      session.update_rows(row, whereClause);
    } catch (Exception e3)
    {
      trace.trace(2, "Failed to update activity status: " + e3.getMessage());
      throw e3;
    }
  }


  /**
   * 
   * @param planId
   * @param recNumber
   * @param status
   * @param prevStatus
   * @param applSpecActId
   * @param startTime
   * @param completionTime
   * @param states
   * @throws Exception
   */
  public void updateActivityStatusEx(String planId,
                                     int    recNumber,
                                     int    status,
                                     int    prevStatus,
                                     String applSpecActId,
                                     Date   startTime,
                                     Date   completionTime,
                                     int    [] states )
         throws Exception
  {
    trace.trace(4, ">>> updateActivityStatusEx");
    StringBuffer tmpBuff = null;

    tmpBuff = new StringBuffer(64);
    // states must not be null. An empty array adds no status filter, so every activity row of the
    // plan record is updated.
    if (states.length > 0)
    {
       tmpBuff.append(" and ");

       tmpBuff.append("(");
       for(int i=0; i<states.length; ++i)
       {
          trace.trace(4, "  Updating activities in state: " + states[i]);
          if ( i > 0 )
             tmpBuff.append(" or ");
          tmpBuff.append(" STATUS ").append("=").append(states[i]);
       }
       tmpBuff.append(")");
    }
    StringBuffer whereBuff = new StringBuffer(256);

    // ACTIVITY_ID is not part of this clause, so the update covers all activities of the plan
    // record that match the states.
    whereBuff.append(" PLAN_ID ").append("=").append("'").append(prepareStringForQuery(planId)).append("'");
    whereBuff.append(" and ");
    whereBuff.append(" REC_NUMBER ").append("=").append(recNumber);
    // Appends the text of the status filter, for example " and ( STATUS =2 or  STATUS =4)" for
    // states {2, 4}. When states is empty, nothing is appended.
    whereBuff.append((Object) tmpBuff);

    int count = 0;
    if (ActivityInstance.checkStatusValue(status))
       count++;

    if (ActivityInstance.checkStatusValue(prevStatus))
       count++;

    if (applSpecActId != null)
       count++;

    if (startTime != null)
       count++;

    if (completionTime != null)
       count++;

    // count may be zero here, because this method has no check for a call with no field set.
    val_row row = RIM_Session.create_row("ACTIVITY_STATUS", count);

    if (ActivityInstance.checkStatusValue(status))
       RIM_Session.add_field(row, "STATUS", status);

    if (ActivityInstance.checkStatusValue(prevStatus))
       RIM_Session.add_field(row, "PREV_STATUS", prevStatus);

    if (applSpecActId != null)
       RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);

    if (startTime != null)
       RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

    if (completionTime != null)
       RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completionTime));

    session.update_rows(row, whereBuff.toString() );
    trace.trace(4, ">>> updateActivityStatusEx");
  }

  /**
   * Sets only APPL_SPEC_ACT_ID and always writes it, even when it is null. Unlike the other
   * updates, a failed update is not passed on to the caller.
   */
  public void updateActivityOperationId(String planId, int activityId, int recNumber, String applSpecActId)
  {
    trace.trace(4, "Updating activity operation id...");

    if (planId == null || activityId < 0 || recNumber < 0)
    {
      String errMsg = "updateActivityStatus received null parameter(s)";
      IllegalArgumentException t = new IllegalArgumentException(errMsg);
      trace.trace(2, errMsg);
      throw t;
    }

    StringBuffer tmpBuff = new StringBuffer();

    tmpBuff.append(" PLAN_ID ='").append(prepareStringForQuery(planId)).append("'");
    tmpBuff.append(" and ");
    tmpBuff.append(" ACTIVITY_ID ").append("=").append(activityId);
    tmpBuff.append(" and ");
    tmpBuff.append(" REC_NUMBER ").append("=").append(recNumber);

    String whereClause = tmpBuff.toString();

    // Prepare the row to be updated
    val_row row = RIM_Session.create_row("ACTIVITY_STATUS", 1);
    RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);

    // Update the row now; failures are only traced
    try
    {
      session.update_rows(row, whereClause);
    } catch (Exception e)
    {
      trace.trace(2, "Failed to update activity status: " + e.getMessage());
    }
  }



  /**
   *
   * @param planId
   * @param activityId
   * @param recNumber
   * @param gateways
   * @param status
   * @param prevStatus
   * @param startTime
   * @param completionTime
   * @param errorInfo
   * @param errorCode
   * @param byOid - if true, the gateway identifications are treated as oids
   *                 if false, the gateway identifications are treated as labels
   * @throws Exception
   */
  public void updateTargetStatusByMgr(String planId,
                                      int    activityId,
                                      int    recNumber,
                                      String gateways[],
                                      int    status,
                                      int    prevStatus,
                                      Date   startTime,
                                      Date   completionTime,
                                      String errorInfo,
                                      int    errorCode,
                                      boolean byOid)
    throws Exception
  {
    trace.trace(4, ">>> updateTargetStatusByMgr() ");

    // A null gateways array is rejected along with null or negative ids.
    if ( (planId == null) || (activityId < 0) || (recNumber < 0) || (gateways == null) )
    {
       IllegalArgumentException ex = 
          new IllegalArgumentException("updateTargetStatus received null parameter(s)");

       throw ex;
    }

    String [] whereClauses = null; //This array holds the where clauses passed to the SQL update statement
    StringBuffer tmpBuff = null;

    int attribCount = 0;

    if (ActivityInstance.checkStatusValue(status))
       attribCount++;

    if (ActivityInstance.checkStatusValue(prevStatus))
       attribCount++;

    if (startTime != null)
       attribCount++;

    if (completionTime != null)
       attribCount++;

    if (errorInfo != null)
       attribCount++;

    // -1 is the "not given" value for errorCode. Every other value, including 0, is written.
    if (errorCode != -1)
       attribCount++;

    // Check to make sure we have some attribute values that are valid
    if (attribCount <= 0)
    {
       // Here a call with no settable field returns without error or update. The target-list
       // version of updateTargetStatus throws instead.
       trace.trace(3, "Nothing to update. Exiting");
       return;
    }

    int maxValsInActQuery = 4; // maximum number of identifiers matched by one where clause
    int numVals = 0; //init counting var
    int groupCtr = 0; // init counting var
    int valCtr = 0;   // init counting var
    // byOid chooses which column the gateway strings are matched against.
    String identColName = (byOid == true) ? " GATEWAY_OID " : " GATEWAY_LABEL ";

    // Generate the UPDATE statement where clauses, each matching at most maxValsInActQuery identifiers
    numVals = (gateways.length - 1) / maxValsInActQuery; // index of the last group; integer division truncates the remainder.
    if (gateways.length == 0) // no identifiers to match, nothing to update
       return;
    // Worked example: 9 gateways give numVals = (9-1)/4 = 2, so three clauses are built, matching
    // 4, 4 and 1 identifiers. Exactly 4 gateways give numVals = 0 and one clause.
    whereClauses = new String[numVals + 1];                        //Make the array one bigger so the last query can be made
    valCtr = 0; //Reset the value counter
    // valCtr is not reset inside this loop, so each identifier lands in exactly one clause, in
    // array order. The inner loop stops at the end of the array, so only the last clause can match
    // fewer than 4.
    for (groupCtr = 0; groupCtr <= numVals; ++groupCtr)
    {
       tmpBuff = new StringBuffer();

       tmpBuff.append(" PLAN_ID ='").append(prepareStringForQuery(planId)).append("'");
       tmpBuff.append(" and ");
       tmpBuff.append(" ACTIVITY_ID ").append("=").append(activityId);
       tmpBuff.append(" and ");
       tmpBuff.append(" REC_NUMBER ").append("=").append(recNumber);
       
       //Open the set of identification strings that this query will return
       tmpBuff.append(" and ").append("(");

       //Perform logical OR for this operation
       for(int i=0; i < maxValsInActQuery && 
                      valCtr != gateways.length; ++i)
       {
          if (i != 0)
             tmpBuff.append(" or ");

          tmpBuff.append(identColName).append("=").append("'").
             append(prepareStringForQuery(gateways[valCtr++])).append("'");
       }

       //Close the set of identification strings that this query will return
       tmpBuff.append(")");

       //Add where clause one at a time
       whereClauses[groupCtr] = tmpBuff.toString();
    }

    // Prepare the row to be updated
    val_row row = RIM_Session.create_row("ACT_STATUS_TGT", attribCount);
    if (ActivityInstance.checkStatusValue(status))
       RIM_Session.add_field(row, "STATUS", status);

    if (ActivityInstance.checkStatusValue(prevStatus))
       RIM_Session.add_field(row, "PREV_STATUS", prevStatus);

    if (startTime != null)
       RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

    if (completionTime != null)
       RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completionTime));

    if (errorInfo != null)
       RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

    if (errorCode != -1)
       RIM_Session.add_field(row, "ERROR_CODE", errorCode);

    // Update the rows now
    for (int i = 0; i <= numVals; ++i)
    {
      // The same row is applied once per clause. An exception from one update leaves the later
      // groups unchanged.
      session.update_rows(row, whereClauses[i]);
    }
  }

  /**
   *
   * @param planId
   * @param activityId
   * @param recNumber
   * @param targetName
   * @param status
   * @param prevStatus
   * @param startTime
   * @param completionTime
   * @param errorInfo
   * @param errorCode
   * @throws Exception
   */
  public void updateTargetStatus(String planId,
                                 int activityId,
                                 int recNumber,
                                 String targetName,
                                 int status,
                                 int prevStatus,
                                 Date startTime,
                                 Date completionTime,
                                 String errorInfo,
                                 int errorCode)
    throws Exception
  {
    if (planId == null || activityId < 0 || recNumber < 0)
    {
      throw new IllegalArgumentException("updateTargetStatus received null parameter(s)");
    }

    // A missing target name returns without updating. This check comes after the id check, so bad
    // ids still throw.
    if (targetName == null || targetName.equals(""))
      return;

    StringBuffer tmpBuff = new StringBuffer();

    tmpBuff.append(" PLAN_ID ='").append(prepareStringForQuery(planId)).append("'");
    tmpBuff.append(" and ");
    tmpBuff.append(" ACTIVITY_ID ").append("=").append(activityId);
    tmpBuff.append(" and ");
    tmpBuff.append(" REC_NUMBER ").append("=").append(recNumber);
    tmpBuff.append(" and ");
    tmpBuff.append(" TARGET_NAME ").append("=");
    tmpBuff.append("'").append(prepareStringForQuery(targetName)).append("'");
    String whereClause = tmpBuff.toString();

    // Prepare the row to be updated
    int count = 0;
    if (ActivityInstance.checkStatusValue(status))
       count++;

    if (ActivityInstance.checkStatusValue(prevStatus))
       count++;

    if (startTime != null)
       count++;

    if (completionTime != null)
       count++;

    if (errorInfo != null)
       count++;

    if (errorCode != -1)
       count++;

    // Rejects a call in which no field would be written.
    if (count <= 0)
    {
       IllegalArgumentException t = new IllegalArgumentException(
          "updateTargetStatus all fields are null");
       throw t;
    }

    val_row row = RIM_Session.create_row("ACT_STATUS_TGT", count);
    if (ActivityInstance.checkStatusValue(status))
       RIM_Session.add_field(row, "STATUS", status);

    if (ActivityInstance.checkStatusValue(prevStatus))
       RIM_Session.add_field(row, "PREV_STATUS", prevStatus);

    if (startTime != null)
       RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

    if (completionTime != null)
       RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completionTime));

    if (errorInfo != null)
       RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

    if (errorCode != -1)
       RIM_Session.add_field(row, "ERROR_CODE", errorCode);

    session.update_rows(row, whereClause);
  }

  public void updateTargetStatusEx(String planId,
                                   int activityId,
                                   int recNumber,
                                   int [] states,
                                   int status,
                                   int prevStatus,
                                   Date startTime,
                                   Date completionTime,
                                   String errorInfo,
                                   int    errorCode)
    throws Exception
  {
     trace.trace(4, ">>> updateTargetStatusEx");

     StringBuffer tmpBuff = null;

     tmpBuff = new StringBuffer(64);
     // states must not be null. An empty array adds no status filter, so every target of the
     // activity record is updated.
     if (states.length > 0)
     {
        tmpBuff.append(" and ");

        tmpBuff.append("(");
        for(int i=0; i<states.length; ++i)
        {
           trace.trace(4, "  Updating list of targets in state: " + states[i]);
           if (i > 0)
             tmpBuff.append(" or ");
           tmpBuff.append(" STATUS ").append("=").append(states[i]);

        }
        tmpBuff.append(")");
     }
     StringBuffer whereBuff = new StringBuffer(256);
     whereBuff.append(" PLAN_ID ").append("=").append("'").append(prepareStringForQuery(planId)).append("'");
     whereBuff.append(" and ");
     whereBuff.append(" ACTIVITY_ID ").append("=").append(activityId);
     whereBuff.append(" and ");
     whereBuff.append(" REC_NUMBER ").append("=").append(recNumber);

     // Appends the OR-ed status filter, or nothing when states is empty.
     whereBuff.append((Object) tmpBuff);

     int count = 0;
     if (ActivityInstance.checkStatusValue(status))
       count++;

     if (ActivityInstance.checkStatusValue(prevStatus))
        count++;

     if (startTime != null)
        count++;

     if (completionTime != null)
        count++;

    if (errorInfo != null)
       count++;

    if (errorCode != -1)
       count++;

     // count may be zero here, because this method has no check for a call with no field set.
     val_row row = RIM_Session.create_row("ACT_STATUS_TGT", count);
     if (ActivityInstance.checkStatusValue(status))
        RIM_Session.add_field(row, "STATUS", status);

     if (ActivityInstance.checkStatusValue(prevStatus))
        RIM_Session.add_field(row, "PREV_STATUS", prevStatus);

     if (startTime != null)
        RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

     if (completionTime != null)
        RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completionTime));

     if (errorInfo != null)
        RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

     if (errorCode != -1)
        RIM_Session.add_field(row, "ERROR_CODE", errorCode);

     final String whereClause = whereBuff.toString();

     trace.trace(4, "where caluse:"+whereClause);
     session.update_rows(row, whereClause);
     trace.trace(4, ">>> updateTargetStatusEx");
  }


  /** Update activity target status for targets with status not in the excluded states list.
   *
   * @param planId ID of plan
   * @param activityId ID of activity
   * @param recNumber Record number of activity
   * @param errorInfo Error description or status message
   * @param status New status for target
   * @param prevStatus Previois status for target
   * @param excludedStates Targets with status in this list will not be updated
   * @throws Exception If an error occurs while executing RIMDB command.
   */
  public void updateActivityTargetStatus(
    String planId, int activityId, int recNumber, String errorInfo,
    int status, int prevStatus, int[] excludedStates)
    throws Exception
  {
    // A null excludedStates array is treated like an empty one.
    final int numExcludedStates = (excludedStates == null) ? 0 : excludedStates.length;

    String clause = " PLAN_ID ='" + prepareStringForQuery(planId) + "'"
     + " and " + " ACTIVITY_ID " + "=" + activityId
     + " and " + " REC_NUMBER " + "=" + recNumber;

    // Add clauses for excluded activity target states
    for(int i=0; i<numExcludedStates; ++i)
    {
      // Each excluded state adds its own inequality. For example, {3, 5} gives "... and STATUS!=3
      // and STATUS!=5".
      clause = clause + " and " + "STATUS!=" + excludedStates[i];
    }

    // Prepare the row to be updated
    int numAttributes = 2;
    // An empty errorInfo is skipped as well as a null one. The other update methods skip only
    // null.
    if ((errorInfo != null) && (errorInfo.length() > 0)) {
      numAttributes++;
    }

    val_row row = RIM_Session.create_row("ACT_STATUS_TGT", numAttributes);
    // STATUS and PREV_STATUS are always written here, without checkStatusValue.
    RIM_Session.add_field(row, "STATUS", status);
    RIM_Session.add_field(row, "PREV_STATUS", prevStatus);
    if ((errorInfo != null) && (errorInfo.length() > 0))
       RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

    session.update_rows(row, clause);
  }


  /** Update plan target status for targets with status not in the excluded states list.
   *
   * @param planId ID of plan
   * @param recNumber Record number of activity
   * @param errorInfo Error description or status message
   * @param status New status for target
   * @param prevStatus Previois status for target
   * @param excludedStates Targets with status in this list will not be updated
   * @throws Exception If an error occurs while executing RIMDB command.
   */
  public void updatePlanTargetStatus(
     String planId, int recNumber, String errorInfo,
     int status, int prevStatus, int[] excludedStates)
      throws Exception
  {
    final int numExcludedStates = (excludedStates == null) ? 0 : excludedStates.length;

    // ACTIVITY_ID is not part of this clause, so targets of every activity in the plan record are
    // updated.
    String clause = " PLAN_ID ='" + prepareStringForQuery(planId) + "'"
     + " and " + " REC_NUMBER " + "=" + recNumber;

    // Add clauses for excluded activity target states
    for(int i=0; i<numExcludedStates; ++i)
    {
      clause = clause + " and " + "STATUS!=" + excludedStates[i];
    }

    // Prepare the row to be updated
    int numAttributes = 2;
    if ((errorInfo != null) && (errorInfo.length() > 0)) {
      numAttributes++;
    }

    val_row row = RIM_Session.create_row("ACT_STATUS_TGT", numAttributes);
    // STATUS and PREV_STATUS are always written here, without checkStatusValue.
    RIM_Session.add_field(row, "STATUS", status);
    RIM_Session.add_field(row, "PREV_STATUS", prevStatus);
    if ((errorInfo != null) && (errorInfo.length() > 0))
       RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

    session.update_rows(row, clause);
  }

  /**
   * Updates target oid
   * @param planId
   * @param activityId
   * @param recNumber
   * @param targetName
   * @param targetOid
   * @throws Exception
   */
  public void updateTargetOid(String planId,
                              int    activityId,
                              int    recNumber,
                              String targetName,
                              String targetOid)
    throws Exception
  {
    if (planId == null || activityId < 0 || recNumber < 0)
    {
      throw new IllegalArgumentException("updateTargetStatus received null parameter(s)");
    }

    // A missing target name returns without updating. This check comes after the id check, so bad
    // ids still throw.
    if (targetName == null || targetName.equals(""))
      return;

    String whereClause = " PLAN_ID ='" + prepareStringForQuery(planId) + "'"
      + " and " + " ACTIVITY_ID " + "=" + activityId
      + " and " + " REC_NUMBER " + "=" + recNumber
      + " and " + " TARGET_NAME " + "=" + "'" + prepareStringForQuery(targetName) + "'";

    // Prepare the row to be updated
    val_row row = RIM_Session.create_row("ACT_STATUS_TGT", 1);
    // targetOid is written as given, including null.
    RIM_Session.add_field(row, "TARGET_OID", targetOid);
    session.update_rows(row, whereClause);
  }


  /**
   * This function updates the activity_status_tgt table of the DB
   * 
   * @param planId The function operates inside this plan
   * @param activityId The function operates inside this activity
   * @param recNumber The function operates inside this activity record number
   * @param targets The function operates on these targets
   * @param status If the activity_status_tgt has an attribute called
   *               status, set it to this status. If not set it to -1
   * @param prevStatus If the activity_status_tgt has an attribute called
   *               prevstatus, set it to this prevstatus. If not set it to -1
   * @param startTime If the activity_status_tgt has an attribute called
   *               startTime, set it to this startTime. If not set it to null
   * @param completionTime If the activity_status_tgt has an attribute called
   *               completionTime, set it to this completionTime. If not set it to null
   * @param errorInfo If the activity_status_tgt has an attribute called
   *               errorInfo, set it to this errorInfo. If not set it to null
   * @param errorCode If the activity_status_tgt has an attribute called
   *               errorCode, set it to this errorCode. If not set it to -1
   * @param byOid If byOid is true, the target strings are treated as oids.
   *               If byOid if false the target strings are treated as target names
   * @throws Exception
   */
  public void updateTargetStatus(String    planId,
                                 int       activityId,
                                 int       recNumber,
                                 String [] targets,
                                 int       status,
                                 int       prevStatus,
                                 Date      startTime,
                                 Date      completionTime,
                                 String    errorInfo,
                                 int       errorCode,
                                 boolean   byOid)
    throws Exception
  {
    if (planId == null || activityId < 0 || recNumber < 0 || targets == null)
    {
       throw new IllegalArgumentException("updateTargetStatus received null parameter(s)");
    }

    String [] whereClauses = null; //This array holds the where clauses passed to the SQL update statement
    StringBuffer tmpBuff = null;   //Create this array before use to save space when unused

    int attribCount = 0;

    if ( ActivityInstance.checkStatusValue(status) )
      attribCount++;

    if ( ActivityInstance.checkStatusValue(prevStatus) )
      attribCount++;

    if ( startTime != null )
      attribCount++;

    if ( completionTime != null )
      attribCount++;

    if ( errorInfo != null )
      attribCount++;

    if ( errorCode != -1 )
      attribCount++;

    int maxValsInActQuery = 4; // maximum number of identifiers matched by one where clause
    int numVals = 0; //init counting var
    int groupCtr = 0; // init counting var
    int valCtr = 0;   // init counting var
    // byOid chooses whether the target strings are matched against the oid column or the name
    // column.
    String identColName = (byOid == true) ? " TARGET_OID " : " TARGET_NAME ";

    // Generate the UPDATE statement where clauses, each matching at most maxValsInActQuery identifiers
    numVals = (targets.length - 1) / maxValsInActQuery; // index of the last group; integer division truncates the remainder.
    // This return comes before the attribute check below. An empty target list therefore returns
    // without error even when no field is set.
    if ( targets.length == 0 )     //return if there are no target values to update (no values to where by). This is not an error.
    {
       return;                //***EXIT POINT
    }
    // Worked example: 9 targets give numVals = (9-1)/4 = 2, so three clauses of 4, 4 and 1
    // identifiers are built.
    whereClauses = new String[numVals + 1];                        //Make the array one bigger so the last query can be made
    valCtr = 0; //Reset the value counter
    // Every clause repeats the plan, activity and record filter, so each update is limited to that
    // activity record on its own.
    for (groupCtr = 0; groupCtr <= numVals; ++groupCtr)
    {
       tmpBuff = new StringBuffer();

       tmpBuff.append(" PLAN_ID ='").append(prepareStringForQuery(planId)).append("'");
       tmpBuff.append(" and ");
       tmpBuff.append(" ACTIVITY_ID ").append("=").append(activityId);
       tmpBuff.append(" and ");
       tmpBuff.append(" REC_NUMBER ").append("=").append(recNumber);

       //Open the set of identification strings that this query will return
       tmpBuff.append(" and ").append("(");

       //Perform logical OR for this operation
       for(int i=0; i < maxValsInActQuery && 
                      valCtr != targets.length; ++i)
       {
          if (i != 0)
             tmpBuff.append(" or ");

          tmpBuff.append(identColName).append("=").append("'").
             append(prepareStringForQuery(targets[valCtr++])).append("'");
       }

       //Close the set of identification strings that this query will return
       tmpBuff.append(")");

       //Add where clause one at a time
       whereClauses[groupCtr] = tmpBuff.toString();
    }

    // Unlike updateTargetStatusByMgr, which returns quietly, this method rejects a call with no
    // settable field. The check runs only after the clauses have been built.
    if (attribCount <= 0)
    {
       throw new IllegalArgumentException("updateTargetStatus all fields are null");
    }

    // Prepare the row to be updated
    val_row row = RIM_Session.create_row("ACT_STATUS_TGT", attribCount);
    if (ActivityInstance.checkStatusValue(status))
       RIM_Session.add_field(row, "STATUS", status);

    if (ActivityInstance.checkStatusValue(prevStatus))
        RIM_Session.add_field(row, "PREV_STATUS", prevStatus);

    if ( startTime != null )
        RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

    if ( completionTime != null )
       RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completionTime));

    if ( errorInfo != null )
         RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

    if ( errorCode != -1 )
        RIM_Session.add_field(row, "ERROR_CODE", errorCode);

    // Update the rows now
    for (int ctr = 0; ctr <= numVals; ++ctr)
    {
       session.update_rows(row, whereClauses[ctr]);
    }
  }

  /**
   * Updates the priority of an activity record
   * @param planId
   * @param recNumber
   * @param activityId
   * @param priority
   * @throws Exception
   */
  public void updateActivityPriority(String planId,
                                     int    recNumber,
                                     int    activityId,
                                     int    priority)
    throws Exception
  {
    if (planId == null || activityId < 0 || recNumber < 0)
    {
      String errMsg = "updateActivityPriority received null parameter(s)";
      IllegalArgumentException t = new IllegalArgumentException(errMsg);
      trace.trace(2, errMsg);
      throw t;
    }

    String whereClause = " PLAN_ID ='" + prepareStringForQuery(planId) + "'"
      + " and " + " ACTIVITY_ID " + "=" + activityId
      + " and " + " REC_NUMBER " + "=" + recNumber;

    // Prepare the row to be updated
    val_row row = RIM_Session.create_row("ACTIVITY_STATUS", 1);
    // Unlike updateActivityStatus, any priority value is written, including zero or a negative
    // number.
    RIM_Session.add_field(row, "PRIORITY", priority);
    session.update_rows(row, whereClause);
  }

  public void updateActivityPriority(String planID, int rec_number,Vector list, int priority)
    throws Exception {
    // A negative rec number is rejected along with the null arguments.
    if (planID==null || rec_number<0 || list==null) {
      String msg="updateActivityPriority received null parameter(s)";
      IllegalArgumentException ex= new IllegalArgumentException(msg);
      trace.trace(2,msg);
      throw ex;
    }

     // quotes in the plan id are doubled so the id stays inside the SQL literal
     String where_clause = " PLAN_ID" + " =" + "'" + planID.replace("'", "''") + "'" + " and " +
                           " REC_NUMBER " + "=" + rec_number + " and " + "(";
      // An empty list returns before any update. Without the return, the clause would be left
      // ending in an open parenthesis.
      if (list.size()==0)
        return;

      for (int i = 0;i<list.size(); i++)  {
         Activity acttivity =(Activity)list.elementAt(i);
         where_clause +=  " ACTIVITY_ID" + " ='"+ String.valueOf(acttivity.getActivityID()).replace("'", "''") +"'";

         // The OR terms are grouped in parentheses so the plan and rec number conditions apply to
         // each of them. For activities a and b this gives "( ACTIVITY_ID ='a' or ACTIVITY_ID
         // ='b')".
         if (i!=list.size()-1) where_clause += " or ";

         else
            where_clause += ")";
        }

      val_row rows = RIM_Session.create_row("ACTIVITY_STATUS", 1);
      RIM_Session.add_field(rows, "PRIORITY", priority);
      session.update_rows(rows, where_clause);

}

 public void updateFrequencyInformation(String planID, int type)
   throws Exception {
   // A type of 0 is rejected, so REC_TYPE is never set to 0 here.
   if (planID==null || type==0 ) {
     String msg="updateActivityPriority received null parameter(s)";
     IllegalArgumentException ex= new IllegalArgumentException(msg);
     trace.trace(2,msg);
     throw ex;
   }

   trace.trace(4, "rec_type ="+type);

   String whereClause = " PLAN_ID" + " =" + "'" + planID.replace("'", "''") + "'" ;
   val_row row = RIM_Session.create_row("ACTIVITY_PLAN", 1);
   RIM_Session.add_field(row, "REC_TYPE", type);
   session.update_rows(row, whereClause);
 }



  public void checkConnection() throws Exception {
    trace.trace(4,"Checking db connection");
    QueryParameters queryParameters = null;
    ResultSet resultSet = null;

      QueryTableDescription operationTable =
         new QueryTableDescription("planner", "APPL_OPERATION",
                                   ACT_APPL_OPERATION);
      String predicate = " PACKAGE = 'test' ";
       queryParameters = new QueryParameters(predicate,false);
      // Only the query itself matters: next() is called to reach the database, its result is
      // ignored, and any failure surfaces as an exception.
      resultSet = operationTable.createResultSet(session, queryParameters,
                                                 200);
      resultSet.next();

  }
  public void removeStatusAndActivityPlan(String planID,int recNumber) throws Exception {
         // The status row is removed first. The plan row is removed afterwards only when its rec
         // type is not 1 to 4, the types handled by the recursion switch in updateActivityPlan.
         deletePlanStatus(planID, recNumber);
         ResultSet planToCheck = getPlan(planID);
         if (!planToCheck.next())
           trace.trace(4, "PlanToCheck in Activity Plan for planId: " + planID + " is empty");
         else  {
           int recType=getRecType(planToCheck);
           System.out.println("DBINTERFACE:  before check recType "+recType);
           if (  recType!=1  &&
                 recType!=2 &&
                 recType!=3 &&
                 recType!=4 )
             {
             delete_ACTIVITY_PLAN(planID);
             trace.trace(4, "Plan with planID= " + planID + "  removed in Activity_Plan");
            }
          }
  }


  /**
   * insert array of rows into table. Throw an exception if not saved
   */
  public void insert_rows(Vector rows) throws Exception {
    // Every element must be a val_row, or toArray throws ArrayStoreException.
    insert_rows((val_row[])rows.toArray(new val_row[rows.size()]),session);
  }
  /**
   * An empty array skips the loop, so nothing is inserted and no error is raised.
   */
  private void insert_rows(val_row[] rows,RIM_Session session) throws Exception {
    trace.trace(4,">>> insert_rows");
    int numCopied = rows.length;
    trace.trace(4,"rows are: "+numCopied);
    int copyNow, copyFrom;
    // One buffer is reused for every full chunk; each full chunk overwrites all 500 slots, so no
    // row from an earlier chunk is sent twice.
    val_row[] rowsNow = new val_row[500];

    // rows are inserted in chunks of at most 500
    for (copyFrom = 0; numCopied > 0; copyFrom++, numCopied -=500) {
      // If less than max, copy remainder
      copyNow = Math.min(numCopied,500);
      trace.trace(4,"Copying " + copyNow +
                    " starting from " + ( copyFrom * 500 ));

      try {
        // The final partial chunk gets its own array of exact size, so rows left in the shared
        // buffer are never sent. For 1200 rows the chunks are 500 from 0, 500 from 500, then 200
        // from 1000. Exactly 500 remaining goes through the full-chunk branch.
        if (numCopied<500) {
          trace.trace(5,"inserting "+numCopied+" rows");

          val_row[] lastRow = new val_row[numCopied];
          System.arraycopy(rows,copyFrom*500,lastRow,0,numCopied);
          // A return of zero from the session is treated as a failed insert and turned into an
          // exception.
          if (session.insert_rows(lastRow) == 0)
            throw new Exception("Error in insert_rows. Check RIM log");
        } else {
          trace.trace(5,"inserting MAX_RIM_INSERT_ROWS");
          System.arraycopy(rows,copyFrom*500,rowsNow,0,500);
          if (session.insert_rows(rowsNow) == 0)
            throw new Exception("Error in insert_rows. Check RIM log");
        }
      } catch (ExRIMRDBMSCallFailed rde) {
        trace.trace(1,"RIM Exception "+rde.op_name);
        rde.printStackTrace();
        throw rde;
      } catch (Exception e1) {
        trace.trace(1,"Exception "+e1.toString());
        e1.printStackTrace();
        throw e1;
      }
    }
    trace.trace(4,"<<< insert_rows");
  }


 public void updateActivityPlan(ActivityPlan plan,String oldPlanID) throws Exception{
   int field_cnt=0;
   FrequencyInformation freqInfo;

   if (plan.isPriorityModified())  field_cnt++;
   if (plan.isNameModified())field_cnt++;
   if (plan.isStopPlanOnErrorModified())  field_cnt++;
   if (plan.isCancelCutoffModified()) field_cnt++;
   if (plan.isPostNoticeModified()) field_cnt++;
   if (plan.isStopRecOnErrorLevelModified())  field_cnt++;
   if (plan.isStopOnOverlapModified())  field_cnt++;
   if (plan.isExpirationDateModified()) field_cnt++;
   if (plan.isRelativeExpirationDateModified()) field_cnt++;
   if (plan.isSubmitPausedModified()) field_cnt++;
   if (plan.isRecInfoModified()) {
      freqInfo=plan.getFreqInfo();
      // REC_TYPE, the info column and the three blanked columns
      if (freqInfo != null)
        field_cnt += 5;
   }

   if (plan.isTargetResolutionModified()) field_cnt++;
   if (plan.isMailAddressModified()) field_cnt++;
   if (plan.isStartNotBeforeModified()) field_cnt++;
   if (plan.isACompleteNotAfterModified()) field_cnt++;
   if (plan.isRCompleteNotAfterModified()) field_cnt++;

   // The old id locates the row even if the plan id has changed. A null id becomes the text "null"
   // through String.valueOf.
   String where_clause = " PLAN_ID" + " =" + "'" + String.valueOf(oldPlanID).replace("'", "''") + "'" ;

   trace.trace(5,"<<<<<field_cnt === "+ field_cnt);
   // With no modified field, ACTIVITY_PLAN is left alone, but variables and the start time below
   // are still processed.
   if (field_cnt > 0)   {
     val_row rows[]=new val_row[1];
     // The row is created with room for field_cnt fields, and the counts above follow the same
     // modified flags that add fields below.
     rows[0] = RIM_Session.create_row("ACTIVITY_PLAN", field_cnt);

     if (plan.isPriorityModified()) {
        RIM_Session.add_field(rows[0], "PRIORITY", plan.getPriority());
   }
     if (plan.isNameModified())  {
       RIM_Session.add_field(rows[0], "NAME", plan.getName());
     }
     if (plan.isStopPlanOnErrorModified()) {
       RIM_Session.add_field(rows[0], "STOP_ON_ERROR", plan.getStopPlanOnErrorLevel());
     }
     if (plan.isCancelCutoffModified())  {
       RIM_Session.add_field(rows[0], "IS_CANC_CUTOFF", plan.cancelAtCutoff() ? "T":"F");
     }
    if (plan.isPostNoticeModified()) {
       RIM_Session.add_field(rows[0], "IS_POST_NOTICE", plan.postNotice() ? "T" : "F" );
     }
    if (plan.isSubmitPausedModified()) {
       RIM_Session.add_field(rows[0], "IS_PAUSED", plan.isSubmittedPaused() ? "T" : "F" );
     }
    if (plan.isStopRecOnErrorLevelModified())  {
       RIM_Session.add_field(rows[0], "REC_STOP_ON_ERROR",  plan.getFreqInfo().getStopOnErrorLevel());
    }
    if (plan.isStopOnOverlapModified())  {
       RIM_Session.add_field(rows[0], "REC_STOP_OVERLAP",  plan.getFreqInfo().getStopOnOverlap() ? "T" : "F");
     }
    if (plan.isExpirationDateModified())  {
        RIM_Session.add_date_field(rows[0],"REC_EXPIRE_TIME",  formatter.format(plan.getFreqInfo().getAbsoluteExpirationDate()));
      }
    if (plan.isRelativeExpirationDateModified())  {
         RIM_Session.add_field(rows[0],"RELATIVE_EXP_TIME",  plan.getFreqInfo().getRelativeExpirationDate());
       }
     if (plan.isStartNotBeforeModified())  {
       RIM_Session.add_date_field(rows[0],"NOT_BEFORE_TIME", formatter.format(plan.getStartNotBefore()));
     }
     if (plan.isACompleteNotAfterModified()) {
        RIM_Session.add_date_field(rows[0],"NOT_AFTER_TIME", formatter.format(plan.getAbsoluteCompleteNotAfter()));
     }
     if (plan.isRCompleteNotAfterModified()) {
             RIM_Session.add_field(rows[0],"RELATIVE_NOT_AFTER", plan.getRelativeCompleteNotAfter());
     }
     if (plan.isMailAddressModified())  {
        RIM_Session.add_field(rows[0],"MAIL_ADDRESS", plan.getMailAddress());
     }


     // Check recursion data
     freqInfo=plan.getFreqInfo();
     if (freqInfo!=null) {
       int type=freqInfo.getRecursionType();
       boolean isDynamic=freqInfo.getDynamicTargetResolution();
       boolean isRecursive=plan.isRecursive();

       // check if target specs changed
       if (plan.isRecInfoModified()||plan.isTargetResolutionModified()) {
           // For a recursive plan, a change of recursion info alone leaves the targets untouched;
           // only a change of resolution rewrites them.
           if (isRecursive) {
            if (plan.isTargetResolutionModified()) {


        if (isDynamic)  { // dynamic resolution: delete the targets of the last spec
                          // of the plan or of its activities
          TargetsSpecs tspecs=plan.getTargetsSpecs();
          if (tspecs==null) { // per activity
             Enumeration iter=plan.getActivities();
             Activity act;
             TargetsSpecs targs;
              while (iter.hasMoreElements()) {
                 act = (Activity)iter.nextElement();
                 targs=act.getTargetsSpecs();
                 if (targs!=null) {
                   delete_ACTIVITY_TARGET(oldPlanID,act.getActivityID(),
                                                 targs.getSpecsNum()-1);
                 }
               }
            }
            else {  // per plan.
              // Targets of the last spec (index getSpecsNum()-1) are dropped, so they can be
              // resolved again.
              delete_PLAN_TARGET(oldPlanID,tspecs.getSpecsNum()-1);
            }
         }
         else { // static resolution: insert the resolved targets
           // The resolved targets are stored under index getSpecsNum(), after the existing specs.
           TargetsSpecs tspecs=plan.getTargetsSpecs();
           // With no plan-level specs, targets are handled per activity, and activities without
           // specs are skipped.
           if (tspecs==null) { // per activity
                  Enumeration iter=plan.getActivities();
                  Activity act;
                  TargetsSpecs targs;
             while (iter.hasMoreElements()) {
                act = (Activity)iter.nextElement();
                  targs=act.getTargetsSpecs();
                if (targs!=null) {
                  Vector tr=act.getTargets(plan);
                   insert_ACTIVITY_TARGET(oldPlanID,act.getActivityID() ,
                       targs.getSpecsNum(),
                                tr);
                }
             }
           }
           else {  // per plan.
           Vector tr=plan.getTargets();
           insert_PLAN_TARGET(oldPlanID,tspecs.getSpecsNum(),tr);
       }
   }
 }
            }
            else { // not recursive: delete the targets of the last spec
               // A non-recursive plan drops the last spec's targets whenever recursion info or
               // resolution changed.
               TargetsSpecs tspecs=plan.getTargetsSpecs();
               if (tspecs==null) { // per activity
                      Enumeration iter=plan.getActivities();
                      Activity act;
                      TargetsSpecs targs;
                 while (iter.hasMoreElements()) {
                    act = (Activity)iter.nextElement();
                      targs=act.getTargetsSpecs();
                    if (targs!=null)
                    {
                     delete_ACTIVITY_TARGET(oldPlanID,act.getActivityID(),
                                            targs.getSpecsNum()-1);
                   }
                 }
               }
               else {  // per plan.
                  delete_PLAN_TARGET(oldPlanID,tspecs.getSpecsNum()-1);
               }
             }
         }

     // This is only written when the plan has frequency info.
     if  (plan.isTargetResolutionModified())
            RIM_Session.add_field(rows[0], "IS_DYN_RESOLV" ,isDynamic ?  "T" : "F");

        if (plan.isRecInfoModified()) {

       RIM_Session.add_field(rows[0], "REC_TYPE", type);

        // the field of the recursion type gets the info, the other ones are blanked
        String main_field="DAYS_OF_WEEK",other1="DAYS_OF_MONTH", other2="REC_BY_DATE_INT", other3="REC_BY_TIME_INT";

        switch (type) {
          case 1: main_field="DAYS_OF_WEEK";
                                              other1="DAYS_OF_MONTH";
                                              other2="REC_BY_DATE_INT";
                                              other3="REC_BY_TIME_INT"; break;
          case 2: main_field="DAYS_OF_MONTH";
                                                other1="DAYS_OF_WEEK";
                                                other2="REC_BY_DATE_INT";
                                                other3="REC_BY_TIME_INT"; break;
          case 4: main_field="REC_BY_TIME_INT";
                                               other1="DAYS_OF_MONTH";
                                               other2="DAYS_OF_WEEK";
                                               other3="REC_BY_DATE_INT";  break;
          case 3: main_field="REC_BY_DATE_INT";
                                                   other1="DAYS_OF_MONTH";
                                                   other2="DAYS_OF_WEEK";
                                                   other3="REC_BY_TIME_INT"; break;
        }


       // Only the field picked by the type carries the info. The other three are blanked with a
       // single space, so old info from a previous type does not stay in the row.
       RIM_Session.add_field(rows[0], main_field, freqInfo.getInfo());
       RIM_Session.add_field(rows[0], other1, " ");
        RIM_Session.add_field(rows[0], other2, " ");
         RIM_Session.add_field(rows[0], other3, " ");

 }
     }
   // On failure the update is logged and rethrown, so variables and start time are not updated
   // either.
   try {
     session.update_rows(rows[0], where_clause);

     } catch (Exception ex) {trace.trace(2,"Failed to update  Activity Plan : " + ex.getMessage());
                          throw ex;}
   }

       // Only new or changed variables are written. Keys stored in the table but absent from the
       // plan are not removed.
       if ( plan.isAddedVariable() ) {
            Hashtable ht =    plan.getVariables();
            Hashtable tempHT = new Hashtable();
            ResultSet varRs = queryVariables(oldPlanID);
            while (varRs.next())
                tempHT.put(varRs.getString("NAME"), varRs.getString("CURR_VALUE"));
               String  keyVar;
               String  valVar;
               String valVarInsert;
               Enumeration e = ht.keys();
               while ( e.hasMoreElements() ) {
                         keyVar=(String)e.nextElement();
                       valVar=(String) ht.get(keyVar);
                 trace.trace(5,"@@@@@@keyVar: "+ keyVar);
                 trace.trace(5,"@@@@@@valVar: "+ valVar);

               if (tempHT.containsKey(keyVar)){
                 valVarInsert =(String)tempHT.get(keyVar);
                 trace.trace(5,"@@@@@@valVarInser: "+ valVarInsert);
                        // Values are compared as strings; an equal value causes no database write.
                        if ( !valVarInsert.equals(valVar)  ){
                          trace.trace(5,"Updating the variable of plan with plan_id: "+ oldPlanID);
                           update_VARIABLE(oldPlanID, keyVar, valVar);
                     }else
                          trace.trace(5,"NO variable is Updated for plan with plan_id: "+ oldPlanID);

                   } else{
                   trace.trace(5,"Insert new variable of plan with plan_id: "+ oldPlanID);
                     insert_VARIABLE(oldPlanID, keyVar, valVar);
                   }
                 } //while ( e.hasMoreElements() )

  }

  //Update the start_time Information in table: ACT_PLAN_STATUS

  if (plan.isStartNotBeforeModified()==true){

    val_row rowm[];

      // the first parameter is table name, and the second is field count
      rowm = new val_row[1];
      rowm[0] = RIM_Session.create_row("ACT_PLAN_STATUS", 1);
      RIM_Session.add_date_field(rowm[0],"START_TIME", formatter.format(plan.getStartNotBefore()));

      // Only the status row with REC_NUM 0 gets the new start time.
      String where_clause2 =
           " PLAN_ID" + " =" + "'" + String.valueOf(oldPlanID).replace("'", "''") + "'" + " and " +
           " REC_NUM " + "=" + " " + 0;

            try {
              session.update_rows(rowm[0], where_clause2);
            }
            catch (Exception ex) {
            trace.trace(2,"Failed to update  the START_TIME Field in Act_Plan_Status Table: " + ex.toString());
            throw ex;
            }


  }

  }
  private void insert_SINGLE_USE_PLAN_TARGET_SPEC(ActivityPlan plan,Vector targetSpecs,char use,int offset,boolean drop_old) throws Exception {
       // A null list saves nothing. An empty list reaches insert_rows with zero rows, which
       // inserts nothing.
       if (targetSpecs==null) return;

       val_row row[]=new val_row[targetSpecs.size()];
       trace.trace(4,"Saving "+targetSpecs.size()+
                      " plan target specification for use "+use);

       SingleTargetsSpec target_spec=null;
       for(int i=0;i<targetSpecs.size(); i++){
         trace.trace(5,"Analyze element "+i );
         target_spec=(SingleTargetsSpec)targetSpecs.elementAt(i);
         row[i] = RIM_Session.create_row("PLAN_TARGET_SPEC", 5);
         RIM_Session.add_field(row[i], "PLAN_ID", plan.getPlanID());
         // Spec numbers start at offset, so new specs follow existing ones. Offset 3 with two
         // specs gives 3 and 4.
         RIM_Session.add_field(row[i], "SPEC_NUM", i+offset);
         // Any use other than 'i' is stored as "e".
         if (use=='i')
           RIM_Session.add_field(row[i], "SPEC_USE", "i");
         else
           RIM_Session.add_field(row[i], "SPEC_USE", "e");

         // Name specs are stored with type T and a placeholder text. Their resolved targets are
         // inserted right away, while the spec rows are inserted together after the loop.
         if (target_spec instanceof SpecTargetName) {
           RIM_Session.add_field(row[i], "SPEC_TYPE", "T");
           RIM_Session.add_field(row[i], "TARGET_SPEC", "dummy");
           //now we can resolve names
           insert_PLAN_TARGET(plan.getPlanID(),i+offset,target_spec.resolve(plan,-1,drop_old));

         }
         else
         {
           RIM_Session.add_field(row[i], "SPEC_TYPE", ""+target_spec.getDBCode());
             RIM_Session.add_field(row[i], "TARGET_SPEC", target_spec.getSpecString());
        }
     }
          try {insert_rows(row,session); }
          catch (Exception ex) { trace.trace(2,"Failed to save target spec. to database: " + ex.getMessage());
          throw ex;
   }
 }

 private void insert_SINGLE_USE_ACT_TARGET_SPEC(Activity activity,Vector targetSpecs,char use,int offset) throws Exception {
     if (targetSpecs==null) return;

     SingleTargetsSpec spec=null;

     val_row[] t_rows= new val_row[targetSpecs.size()];

     for(int i=0;i<targetSpecs.size(); i++){
        spec=(SingleTargetsSpec)targetSpecs.elementAt(i);

        t_rows[i]= RIM_Session.create_row("ACT_TARGET_SPEC",6);
        RIM_Session.add_field(t_rows[i], "PLAN_ID", activity.getPlanID());
        RIM_Session.add_field(t_rows[i], "ACTIVITY_ID", activity.getActivityID());
        if (use=='i')
          RIM_Session.add_field(t_rows[i], "SPEC_USE", "i");
        else
          RIM_Session.add_field(t_rows[i], "SPEC_USE", "e");

        RIM_Session.add_field(t_rows[i], "SPEC_NUM", i+offset);
        if (spec instanceof SpecTargetName) {
          RIM_Session.add_field(t_rows[i], "SPEC_TYPE", "T");
          RIM_Session.add_field(t_rows[i], "TARGET_SPEC", "dummy");
          // Names are resolved here without a plan.
          insert_ACTIVITY_TARGET(activity.getPlanID(),activity.getActivityID(),i+offset,spec.resolve(null,-1));
         }
        else
         {
          RIM_Session.add_field(t_rows[i], "SPEC_TYPE", ""+spec.getDBCode());
          RIM_Session.add_field(t_rows[i], "TARGET_SPEC", spec.getSpecString());
         }
        }
     try { insert_rows(t_rows,session); }
     catch (Exception ex) { trace.printStackTrace(2,"Failed to save SINGLE_USE_ACT_TARGET_SPEC table",ex);
                       throw ex;
     }

 }

  /**
   * Returns the TARGET_NAME values in row order, or an empty array when there are no rows.
   */
  private String[] buildTargets(ResultSet result) throws Exception {
    Vector list=new Vector();

    while (result.next()) {
      list.addElement(result.getString("TARGET_NAME"));
    }
    trace.trace(4,"Number of targets to build is "+list.size());
    String[] result_array=new String[list.size()];
    int index=0;
    // The loop body is empty; the update expression fills the array.
    for (Enumeration iter=list.elements(); iter.hasMoreElements(); result_array[index++]=(String)iter.nextElement())
      ;
    if (index==0)  return new String[0];

    return result_array;
  } 

}
