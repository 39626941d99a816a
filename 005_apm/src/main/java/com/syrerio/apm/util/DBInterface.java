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
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.Position;
import com.syrerio.apm.model.QueryData;
import com.syrerio.apm.model.QueryModel;
import com.syrerio.apm.model.QueryRow;
import com.syrerio.apm.model.SingleTargetsSpec;
import com.syrerio.apm.model.SpecPristineTarget;
import com.syrerio.apm.model.SpecTargetName;
import com.syrerio.apm.model.TargetStatus;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.monitor.ApfTreeTableModel;
import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.framework.RIM.ExRIMRDBMSCallFailed;
import com.syrerio.framework.RIM.RDBMS_Interface;
import com.syrerio.framework.RIM.RDBMS_InterfaceHelper;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.framework.tas.Dir;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

public class DBInterface implements DBConstants{
	public static final String bin_copyright =
		  "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	public static final int MAX_RIM_INSERT_ROWS = 500;
	public static final int SQL_COMMAND_MAX_LEN = 1024; //max number of characters in an sql command string
	private  PlanInstanceManager.Counter counter =null;
	final int  RIM_VAL_FAILURE = 0;


	private static Trace trace = new Trace(DBInterface.class.getName());


	private RIM_Session session;
	private SimpleDateFormat formatter;
	private static SimpleDateFormat ew_formatter;
	private Preferences pref;
	private boolean readUncommittedConnection_ = false;

	private static final String ACTIVE_PLANS_NO_PAUSED_WHERE_CLAUSE =
		" in (0, 1)";

	private static final String PAUSED_STARTED_WHERE_CLAUSE =
		" or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";

	private static final String ACTIVE_PLANS_WHERE_CLAUSE =
		" in (0, 1, 5)";

	public DBInterface() throws Exception {
		this(false);
	}

	/**
	 * Use this constructor with readUncommittedConnecton true if you need to access data in a read- uncommitted-isolation-level.
	 */
	public DBInterface(boolean readUncommittedConnection)  throws Exception {
		trace.trace(4, "Creating DBInterface object");
		this.readUncommittedConnection_ = readUncommittedConnection;
		connect(readUncommittedConnection);
		formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		ew_formatter = new SimpleDateFormat("HH:mm");
		ew_formatter.setTimeZone(TimeZone.getDefault()); 
	}

	private void connect( boolean readUncommittedConnection) throws Exception {
			// local to the function implementations
		String objname = null;
		String monitor_objname = "";    
		Dir d = Dir.getDir();       
        org.omg.CORBA.Object rdbms_Interface = null; 
        String label_name = null;

		try {
			objname = APMHelper.narrow(d.lookupInstance("ActivityPlanner")).RIM_object_label();
		} catch (Exception e) {}

	 	if ( objname  == null ) {
	 		objname ="planner";
		}
	 	
		if (readUncommittedConnection == true) {
			monitor_objname = objname + "_mon";
		}     



		// try to see if there is a monitor resource. Otherwise use use the planner resource.
		String lookupName1 = null;
		String lookupName2 = objname; 

		try {   
			if (readUncommittedConnection == true) {
				trace.trace(4, "Trying RIM object: " + monitor_objname );
				rdbms_Interface =    d.lookupInstance("RIM", monitor_objname );
				label_name =monitor_objname;
			} else {
					trace.trace(4, "Trying RIM object: " + objname );
					rdbms_Interface =    d.lookupInstance("RIM", objname );
					label_name = objname;
			} 
		} catch (Exception e) {
			try {
				trace.trace(4, "Trying RIM object:" + objname);
				rdbms_Interface = d.lookupInstance("RIM", objname );
				label_name = objname;
			} catch(Exception e01) {
				trace.trace(1, "RIM object not existant");     
				throw new InvalidRimName();
			}
		}          
        // establish a connection to the DB
		trace.trace(4, "Creating RIM session with RIM:" + label_name );      
		
		try {  
			RDBMS_Interface rdbmsi = RDBMS_InterfaceHelper.narrow( rdbms_Interface );
			session = new RIM_Session( rdbmsi );
			// Do NOT comment out the following statement! 
		
			RIM_Session.RIM_SEQ_SIZE = MAX_RIM_INSERT_ROWS; 
		      

			session.connect();
		} catch (Throwable e) {
			trace.trace(1, "Failed to connect to RIM:"+e);
			session = null;
			throw new Exception(e.toString());
		}

		if (readUncommittedConnection)
			setTransactionLevelToReadUncommitted();
	}


	public void reconnect() throws Exception {
		try {
			session.release();
		} catch (Throwable t) { //no-op
		}
		connect(readUncommittedConnection_);

	}

	public void releaseRIMSession() {
		try {
			if (session != null) {
				trace.trace(4, "Releasing RIM session");
				session.release();
			}
		} catch (Throwable t) { //no-op
		}
	}

	public void commit() throws Exception {
		trace.trace(4, "Committing transaction");
		session.commit();
	}
	public void rollback() {
		trace.trace(4, "Rollbacking transaction");
		try {
			session.rollback();
		} catch (Throwable t) { //no-op
		}
	}

	private void setTransactionLevelToReadUncommitted() {
		try {
			trace.trace(4, "setReadUncommittedTransactionLevel");
			session.execute_sql("SET TRANSACTION ISOLATION LEVEL READ UNCOMMITTED");
		} catch (Throwable e) {
			trace.trace(4, "Unable to set the transaction isolation level:"+e);
		}
	}

	private static boolean stringToBool(String boolString) {
		return boolString.equals("T");
	}

	public static String getApplType( ResultSet record )
		throws Exception {
		return (record.getString("APPLICATION_TYPE"));
	}
	public static String getCrc32( ResultSet record )
	throws Exception {
	return (record.getString("CRC32"));
}
	public static String getFileName( ResultSet record )
	throws Exception {
	return (record.getString("FILE_NAME"));
}
	public static String getPackage( ResultSet record )
	throws Exception {
	return (record.getString("PACKAGE"));
}
	public static String getDescription( ResultSet record )
		throws Exception {
		return (record.getString("DESCRIPTION"));
	}
	public static int getSpecComp( ResultSet record )
		throws Exception {
		return (record.getInt("SPEC_COMP"));
	}
	public static String getPlanID( ResultSet record )
		throws Exception {
		return (record.getString("PLAN_ID"));
	}
	public static String getPlanType( ResultSet record )
		throws Exception {
		return (record.getString("IS_TEMPLATE"));
	}
	public static int getRecNumber( ResultSet record )
		throws Exception {
		return(record.getInt("REC_NUMBER"));
	}
	public static int getRecNum( ResultSet record )
		throws Exception {
		return(record.getInt("REC_NUM"));
	}
	public static int getRecType( ResultSet record )
	throws Exception {
	return(record.getInt("REC_TYPE"));
}
	public static int getActivityID( ResultSet record )
		throws Exception {
		return ( record.getInt("ACTIVITY_ID") );
	}
	public static String getName( ResultSet record )
	throws Exception {
	return ( record.getString("NAME") );
}
	public static int getStatus( ResultSet record )
		throws Exception {
		return ( (int) record.getInt("STATUS") );
	}
public static String getSpecType( ResultSet record )
throws Exception {
	return ( record.getString("SPEC_TYPE") );
}
public static int getSpecNum(ResultSet record)
throws Exception {
return ( record.getInt("SPEC_NUM") );
}
public static int getResourceType(ResultSet record) throws Exception {
int resourceType = (record.getInt("TGT_RESOURCE_TYPE"));
if(resourceType == 0)
	resourceType = -1;
return resourceType;
}
public static  String getSpecString( ResultSet record)throws Exception {
return ( record.getString("TARGET_SPEC") );
}

public static String getUser( ResultSet record)
throws Exception {
return ( record.getString("APMUSER") );
}
public static String getManagedNode( ResultSet record)
throws Exception {
return ( record.getString("MANAGED_NODE") );
}
public static Date getLockDate( ResultSet record)
throws Exception {
return ( record.getTimestamp("LOCK_DATE" ) );
}
public static String getClasspath(ResultSet record)throws Exception {
return ( record.getString("CLASSPATH") );
}

	public static ActivityPlanInstance makePlanInstance( ActivityPlan plan, ResultSet result )
		throws IllegalArgumentException {
		int status;
		ActivityPlanInstance instance;
		int recnum;
		try {
			recnum = getRecNum( result );
			status = getStatus( result );
			instance = new ActivityPlanInstance( plan, recnum , status );
			instance.setStartTime( result.getTimestamp("START_TIME"));
			instance.setCompletionTime( result.getTimestamp("COMPLETION_TIME"));
			try{
				instance.setPreviousStatus( result.getInt("PREV_STATUS"));
			}catch(Exception e) {} //no-op

		} catch(Exception e) {
			throw new IllegalArgumentException();
		}

		return instance;
	}

	public static ActivityPlan makePlan( ResultSet result, Factory factory )
	throws IllegalArgumentException {

		int freq;
		ActivityPlan plan = null;
		try {
         plan = factory.createActivityPlan(getPlanID(result));
         // set some basic information on the plan, that is independent of its target spec type
			plan.setStopPlanOnErrorLevel( (int) result.getInt("STOP_ON_ERROR") );
			plan.setCancelAtCutoff( stringToBool(result.getString("IS_CANC_CUTOFF") ) );
			plan.setPriority( result.getInt("PRIORITY") );
			plan.setMailAddress( result.getString("MAIL_ADDRESS") );
			plan.setPostNotice( stringToBool( result.getString("IS_POST_NOTICE") ) );
			plan.setTerminationActivity( (int) result.getInt("ON_TERMINATION") );

			plan.setName( (String) result.getString("NAME") );
			plan.setDescription( (String) result.getString("DESCRIPTION") );

			plan.setTargetsComputation( (String) result.getString("SPEC_COMP") );  

			Timestamp t = result.getTimestamp("NOTIFY_DATE");
			if(t != null) plan.setAbsoluteNotifyDate( t );
			String rel = result.getString("REL_NOTIFY_DATE");
			if(rel != null)plan.setRelativeNotifyDate(rel);

			plan.setStartNotBefore( result.getTimestamp("NOT_BEFORE_TIME") );

			plan.setType( (String) result.getString("IS_TEMPLATE") );

			Timestamp tts = result.getTimestamp("NOT_AFTER_TIME");
			String relStr= result.getString("RELATIVE_NOT_AFTER");
			if(tts != null){
				plan.setAbsoluteCompleteNotAfter( tts );
			}
			// Relative string could be returned as blankspaces, so only a non-blank string is set.
			if (relStr != null && !relStr.trim().equals("")){
				plan.setRelativeCompleteNotAfter(relStr);
			}


			boolean boolValue = stringToBool( result.getString("IS_PAUSED") );
			plan.setSubmittedPaused( boolValue );
			plan.setCredentials(result.getString("CREDENTIALS"));
			plan.setNew(false);
			plan.setTmpTargetResourceType(getResourceType(result));
			// the frequency 
			FrequencyInformation freqInfo = null;
			freq = result.getInt("REC_TYPE");
			switch(freq) {
				case 0 :
					freqInfo = new FrequencyInformation( freq, new String("????") );
					break;

				case 1 :
					freqInfo = new FrequencyInformation( freq, result.getString("DAYS_OF_WEEK") );
					break;

				case 2 :
					freqInfo = new FrequencyInformation( freq, result.getString("DAYS_OF_MONTH") );
					break;

				case 3 :
					freqInfo = new FrequencyInformation( freq, result.getString("REC_BY_DATE_INT") );
					break;

				case 4 :
					freqInfo = new FrequencyInformation( freq, result.getString("REC_BY_TIME_INT") );
					break;
                                                                        
				case 5: 
					freqInfo = new FrequencyInformation( freq, new String("????") );
					break;

				case 6 : 
					freqInfo = new FrequencyInformation( freq, new String("????") );
					break;

				case 7: 
					freqInfo = new FrequencyInformation( freq, new String("????") );
					break;

				case 8: 
					freqInfo = new FrequencyInformation( freq, new String("????") );
					break;

	
	
			} // end of switch
			Timestamp freqTS = result.getTimestamp("REC_EXPIRE_TIME");
			String freqRelStr= result.getString("RELATIVE_EXP_TIME");
			if(freqTS != null)
					freqInfo.setAbsoluteExpirationDate( freqTS );
				if (freqRelStr != null && !freqRelStr.trim().equals(""))
					freqInfo.setRelativeExpirationDate(freqRelStr);
			
			if ( freq != 0 ) {
				 freqInfo.setDynamicTargetResolution( stringToBool(result.getString("IS_DYN_RESOLV")) );  
				 freqInfo.setStopOnErrorLevel( result.getInt("REC_STOP_ON_ERROR") );  
				 freqInfo.setStopOnOverlap( stringToBool(result.getString("REC_STOP_OVERLAP") ) );
			}
				plan.setFreqInfo( freqInfo );
		}
		catch (Exception e) {
			System.out.println(   e.getMessage() );
			e.printStackTrace();
			throw new IllegalArgumentException();
		}

	return plan;
	}


	public static  SingleTargetsSpec makeTargetSpecs(String specType, String targetSpecString, ResultSet result)
	throws Exception {
	SingleTargetsSpec spec = null;

	char c = specType.charAt(0);
	if('T' == c) {
		Vector vec = new Vector();
		trace.trace(5,"calling makeTargets");
		vec = makeTargets(result);
		spec = new SpecTargetName( vec);
	} else if ('O'==c) {
		Vector vec = new Vector();
		trace.trace(5,"calling makeTargets");
		vec = makeTargets(result);
		spec = new SpecPristineTarget( vec);
	} 
	else spec = TargetsSpecs.targetSpecFromDBCode(c,targetSpecString);
	if ( null == spec  ) {
		throw new IllegalArgumentException( "Unexpected target spec type:"+specType );
	}

	return spec;
}

	public static Vector makeTargets( ResultSet result ){
		Vector vector = new Vector();
		Object object = null;
	
		try {
			while( result.next() ) {
				object = getTargetName( result );
				
		
				vector.addElement( object );
			}
		} catch( Throwable t ) {
			trace.trace( 2, "Error building targets vector" );
			throw new IllegalArgumentException( "Error building targets vector: " + t );
		}

		return vector;
	}	

	public static Activity makeActivity(ResultSet result, Factory factory) throws Exception {
		Activity a = factory.createActivity( getActivityID( result ), getApplType( result ) );
		a.setPlanID( result.getString("PLAN_ID")  );
		a.setApplicationID(result.getString("APPLICATION_TYPE") );
		a.setOperationID( result.getString("OPERATION_TYPE") );
		a.setCondition( result.getString("CONDITION") );
		a.setName( result.getString("NAME") );
		a.setDescription( result.getString("DESCRIPTION") );
		a.setTargetsComputation( result.getString("SPEC_COMP") );
	
		return a;
	}

	public static Activity makeActivityEx(ResultSet result, Factory factory) throws Exception {
			Activity a = factory.createActivity( result.getInt("ACTIVITY.ACTIVITY_ID"),
											     result.getString("ACTIVITY.APPLICATION_TYPE"));
			a.setPlanID( result.getString("ACTIVITY.PLAN_ID")  );
			a.setApplicationID(result.getString(  "ACTIVITY.APPLICATION_TYPE") );
			a.setOperationID( result.getString( "ACTIVITY.OPERATION_TYPE") );
			a.setCondition( result.getString("ACTIVITY.CONDITION") );
			a.setName( result.getString("ACTIVITY.NAME") );
			a.setDescription( result.getString("ACTIVITY.DESCRIPTION") );
			a.setTargetsComputation( result.getString("ACTIVITY.SPEC_COMP") );
			a.setTargetResourceType( result.getInt("ACTIVITY.TGT_RESOURCE_TYPE") );
			return a;
		}
	
	
    public static ActivityInstance makeActivityInstance( Activity activity, ResultSet result )
    throws Exception { 
        ActivityInstance instance = new ActivityInstance( activity, result.getInt("REC_NUMBER") );

            instance.setStatus( result.getInt("STATUS") );
            instance.setPreviousStatus( result.getInt("PREV_STATUS") );
            instance.setPriority( result.getInt("PRIORITY") );
            instance.setEnqTime( result.getTimestamp("TIME_ENQUEUED"));
            instance.setApplSpecId( result.getString("APPL_SPEC_ACT_ID"));
            instance.setStartTime( result.getTimestamp("START_TIME"));
            instance.setCompletionTime( result.getTimestamp("COMPLETION_TIME"));

        return instance;
    }
    
    public static ActivityInstance makeActivityInstanceEx( Activity activity, ResultSet result )
  throws Exception {
      ActivityInstance instance = new ActivityInstance( activity, result.getInt("V_ACT_STATUS_EX.REC_NUMBER") );
      instance.setStatus( result.getInt("V_ACT_STATUS_EX.STATUS") );
      instance.setPreviousStatus( result.getInt("V_ACT_STATUS_EX.PREV_STATUS") );
      instance.setPriority( result.getInt("V_ACT_STATUS_EX.PRIORITY") );
      instance.setEnqTime( result.getTimestamp("V_ACT_STATUS_EX.TIME_ENQUEUED"));
      instance.setApplSpecId( result.getString("V_ACT_STATUS_EX.APPL_SPEC_ACT_ID"));
      instance.setStartTime( result.getTimestamp("V_ACT_STATUS_EX.START_TIME"));
      instance.setCompletionTime( result.getTimestamp("V_ACT_STATUS_EX.COMPLETION_TIME"));
      return instance;
  }
    
	public static ExecutionWindow makeExecutionWindow(ResultSet result) throws Exception {
		Timestamp startTime = (Timestamp) result.getTimestamp("START_TIME");
		Timestamp endTime   = (Timestamp) result.getTimestamp("END_TIME");
		ExecutionWindow w = new ExecutionWindow( startTime, endTime );
	
		return w;

	}







	public  Hashtable makePlanInfoVector( String whereClause ) throws Exception {
		Hashtable reslVector = new Hashtable();
		ResultSet result = queryBasePlanInfo( whereClause );  
		while( result.next() ) {

			String id = result.getString( "PLAN_ID" );
			BasePlanInfo object =
				new BasePlanInfo(
					result.getString( "PLAN_ID" ),
					result.getString( "NAME"  ),
					result.getString("DESCRIPTION" ),
					result.getString("IS_TEMPLATE" )
					);

			reslVector.put( object.getPlanName(), object );
		}

		return reslVector;
	}
	
	public  BasePlanInfo makeBasePlanInfo( String planName ) throws Exception {
		ResultSet result = null;
		BasePlanInfo object = null;
		BasePlanInfo toReturn = null;
		String id;
		try {
		trace.trace(4,"name of the plan in makeBasePlanInfo is:"+ planName );
		String slice = planName.trim();
		// quotes in the name are doubled so they stay inside the SQL literal
		result = internalQueryActivityPlan( " NAME ='"+slice.replace("'", "''")+ "'");
		 
		while( result.next() ) {

			id = result.getString( "PLAN_ID" );
			trace.trace(4," id of the plan is:"+ id );
			 object = new BasePlanInfo(
											result.getString( "PLAN_ID" ),
											result.getString( "NAME"  ),
											"",
											result.getString("IS_TEMPLATE" )
										     );
			 
		
			toReturn = object;
		}
		 } catch(Exception e) {
		 	trace.printStackTrace(1,"got exception", e);
		 	throw e;
		}
		

		 
		return toReturn ;
	}

	public  Hashtable makePlanInfoVector( int status ) throws Exception {
		Hashtable reslVector = new Hashtable();
		ResultSet result ;

		result = queryBasePlanInfo(status);


		while( result.next() ) {

			String id = result.getString( "PLAN_ID" );
				BasePlanInfo object = new BasePlanInfo(
											result.getString( "PLAN_ID" ),
											result.getString( "NAME"  ),
											result.getString("DESCRIPTION" ),
											result.getString("IS_TEMPLATE" ),
 	 									    result.getInt( "REC_TYPE" ),
 	 									    result.getString( "DAYS_OF_WEEK" ),
 	 									    result.getString( "DAYS_OF_MONTH" ),
 	 									    result.getString( "REC_BY_DATE_INT" ),
 	 									    result.getString( "REC_BY_TIME_INT" )
										     );
				reslVector.put( object.getPlanName(), object );
			}


		return reslVector;
	}

	
	public  TargetStatus makeTargetStatus( ResultSet result )
		throws Exception {
		// we must first get the ids
		String planId = result.getString( "PLAN_ID" );
		int activityId = result.getInt( "ACTIVITY_ID" );
		int recNum = result.getInt( "REC_NUMBER" );
		String targetName = result.getString( "TARGET_NAME" );
		TargetStatus tgtStatus = new TargetStatus( planId, activityId, recNum, targetName );

		// now we get add the additional data
		String targetOID = result.getString( "TARGET_OID" )  ;
		tgtStatus.setTargetOID( targetOID );
		tgtStatus.setStatus( (int) result.getInt( "STATUS" ) );
		tgtStatus.setPreviousStatus( (int) result.getInt( "PREV_STATUS"));
		tgtStatus.setGatewayName( result.getString("GATEWAY_LABEL") );
		tgtStatus.setGatewayOID( result.getString("GATEWAY_OID")  );
		tgtStatus.setDepotName( result.getString("DEPOT_LABEL") );
		tgtStatus.setDepotOID( result.getString("DEPOT_OID")  );
		tgtStatus.setStartTime( result.getTimestamp("START_TIME") );
		tgtStatus.setCompletionTime( result.getTimestamp("COMPLETION_TIME") );
		tgtStatus.setErrorCode( (int) result.getInt("ERROR_CODE") );
		tgtStatus.setErrorInfo( (String) result.getString("ERROR_INFO") );

		return tgtStatus;
	}



	/**
	 * Creates an empty {@link com.syrerio.apm.model.ExecutionStats ExecutionStats} object; the result set is not read.
	 * @param result the query result set (unused).
	 * @return the new {@link com.syrerio.apm.model.ExecutionStats ExecutionStats} object.
	 * @exception Exception declared for callers; not thrown here.
	 */
	public static ExecutionStats makeExecutionStats( ResultSet result)
	throws Exception {
		ExecutionStats stats;
		stats = new ExecutionStats();
		return stats;
	}

	/* ---------------------------------
	 * ------------ Getters ------------
	 * --------------------------------- */
	public static String getDepotOID( ResultSet result ) throws Exception {
		return result.getString("DEPOT_OID")  ;
	}

	public static String getGatewayOID( ResultSet result ) throws Exception {
		return result.getString("GATEWAY_OID")  ;
	}


	public static String getDepotLabel( ResultSet result ) throws Exception {
		return result.getString("DEPOT_LABEL") ;
	}

	public static String getGatewayLabel( ResultSet result ) throws Exception {
		return result.getString("GATEWAY_LABEL") ;
	}
	public static String getTargetName( ResultSet result ) throws Exception {
		return result.getString("TARGET_NAME")  ;
	}
	public static int getTargetStatus( ResultSet result ) throws Exception {
		long status = result.getLong("STATUS") ;
		return ( (int) status );
	}
	public static int getTargetPrevStatus( ResultSet result ) throws Exception {
		long status = result.getLong("PREV_STATUS") ;
		return ( (int) status );
	}
	public static int getCounter( ResultSet result ) throws Exception {
		long status = result.getLong("COUNTER") ;
		return ( ( int ) status );
	}

	/**
 * Maps APM status bits to DB values and visa-versa.
 * Provides access info about a plan's status record in the database.
 */
		// for DB access

	/**
	 * Returns the RET_CODE as an integer.
	 */
	public static int getRetCode(ResultSet srs) throws Exception {
		long retCode = srs.getLong("RET_CODE");
		return (int) retCode;
	}
	
	/**
	 * Returns the string representing the ERROR_LEVEL from the DB.
	 */
	public static String getErrorLevel(ResultSet srs) throws Exception {
		long dbErrorLevel = srs.getLong("ERROR_LEVEL");
		String errorLevel;
		switch ((int) dbErrorLevel) {
		case 0:	//Error level is SUCCESS
			errorLevel = "s";
			break;
		case 1:	//Error level is WARNING
			errorLevel = "w";
			break;
		case 2:	//Error level is ERROR
			errorLevel = "e";
			break;
		case 3:	//Error level is FATAL
			errorLevel = "f";
			break;
		default:	//Error level is unknown
			errorLevel = "x";
		}
		return errorLevel;
	}
	
	/**
	 * Returns the APPLICATION_TYPE column of the current row.
	 */
	public static String getApplicationId(ResultSet srs) throws Exception {
		return srs.getString("APPLICATION_TYPE");
	}
	
	/**
	 * Queries the planner.V_ACT_STATUS_EX view for all the
	 * sub-activities of all activity plan instances from the activity plan status table.
	 * Callers should check the return value to determine if  an
	 * entry was found.
	 */
	
	public ResultSet queryActivityStatusEx() throws Exception
	{
		return internalQueryActivityStatusEx(new String (" order by " +
			"PLAN_ID" + ", " + "REC_NUMBER" + ", " + "ACTIVITY_ID"));
	}

	/**
 * Class used to provides database interface
 */


    /**
     * Query depots addressed by the activity in the plan 
     */
    public ResultSet queryDepotsByActivity(String planId,int activityId,int recurrenceNumber)
	throws Exception {
	ResultSet res = null;
	trace.trace(3, "Function not yet implemented");
	return res;
    }

    public ResultSet queryGatewaysByActivity(String planID, int activityID, int recNum) throws Exception {
        ResultSet rs = null;
        trace.trace(3, "Function not implemented");
        return rs;
    }

    /**
     * The overloads below all delegate to the six-argument queryAllTargets, passing null for
     * anything left out.
     */
    public ResultSet queryAllTargetNames(String planID, int activityID, int recNum, int[] statuses) throws Exception {
        return queryAllTargets(planID, activityID, recNum, ACT_STAT_TGT_NAME_COLUMN, statuses, null);
    }

    public ResultSet queryAllTargetInfos(String planID, int activityID, int recNum) throws Exception {
        return queryAllTargets(planID, activityID, recNum, ACT_STAT_TGT_INFO_COLUMNS, null, null);
    }

    public ResultSet queryAllTargetInfos(String planID, int activityID, int recNum, int[] statuses, int[] prevStatuses) throws Exception {
        return queryAllTargets(planID, activityID, recNum, ACT_STAT_TGT_INFO_COLUMNS, statuses, prevStatuses);
    }
  
  public void delete_PLAN_TARGET(String planId, int specNum) throws Exception {
    // Deletes only targets whose SPEC_NUM is greater than specNum and keeps the rest. For example,
    // specNum 3 keeps specs 1 to 3 and removes 4 and above.
    String queryString = " PLAN_ID =" + sqlLiteral(planId) + " and "+"SPEC_NUM "+">"+specNum;
    trace.trace(4,"Deleting plan with id: "+ planId +" specNum  : "+specNum);
    try {
    	trace.trace(3,"Deleting from PLAN_TARGET");
      session.delete_rows("PLAN_TARGET", queryString);
		}
		catch( Exception e ) {
			trace.trace(2,"Failed to remove plan target from database: "+e.getMessage());
			throw e;
		}
	}
  
  public void delete_ACTIVITY_TARGET(String planId, int activityId, int specNum) throws Exception {
    String queryString = " PLAN_ID =" + sqlLiteral(planId) + " and " +
      									 "ACTIVITY_ID " + "=" + activityId + " and " + "SPEC_NUM " + ">"+specNum;
    trace.trace(4,"Deleting plan with id: "+ planId+"activity with id: "+activityId +" specNum  : "+specNum);
    try {
    	trace.trace(3,"Deleting from ACTIVITY_TARGET");
      session.delete_rows("ACTIVITY_TARGET", queryString);
		}
		catch( Exception e ) {
			trace.trace(2,"Failed to remove plan target from database: "+e.getMessage());
			throw e;
		}
	}
  
	/**
	 * Removes every row of the plan from each table in turn: the activity-level tables first, then
	 * ACTIVITY, then the plan-level tables, with ACTIVITY_PLAN last. Rows already deleted before a
	 * failing step are not restored here.
	 */
	public void delete_ACTIVITY_PLAN( String planId ) throws Exception {
		
		trace.trace(4,">>> delete_ACTIVITY_PLAN ");
		trace.trace(4,"deleting plan and plan status with id:"+planId);
    
    String queryString = " PLAN_ID ="+ sqlLiteral(planId);
    
    try {
    	trace.trace(4,"Deleting from ACT_STATUS_TGT");
    	session.delete_rows("ACT_STATUS_TGT", queryString);
    	
      trace.trace(4,"Deleting from ACTIVITY_STATUS");
      session.delete_rows("ACTIVITY_STATUS", queryString);
      
      trace.trace(4,"Deleting from ACT_LAYOUT");
      session.delete_rows("ACT_LAYOUT", queryString);

      trace.trace(4,"Deleting from EXECUTION_WINDOW");
      session.delete_rows("EXECUTION_WINDOW", queryString);

      trace.trace(4,"Deleting from ACT_TARGET_SPEC");
      session.delete_rows("ACT_TARGET_SPEC", queryString);

      trace.trace(4,"Deleting from ACTIVITY_TARGET");
      session.delete_rows("ACTIVITY_TARGET", queryString);
      
      trace.trace(4,"Deleting from ACT_PARAMETER");
      session.delete_rows("ACT_PARAMETER", queryString);

      trace.trace(4,"Deleting from ACTIVITY");
      session.delete_rows("ACTIVITY", queryString);

      trace.trace(4,"Deleting from PLAN_TARGET_SPEC");
      session.delete_rows("PLAN_TARGET_SPEC", queryString); 

      trace.trace(4,"Deleting from PLAN_TARGET");
      session.delete_rows("PLAN_TARGET", queryString);

      trace.trace(4,"Deleting from VARIABLE");
      session.delete_rows("VARIABLE", queryString);

      trace.trace(4,"Deleting from ACT_PLAN_STATUS");
      session.delete_rows("ACT_PLAN_STATUS", queryString);

      // The plan's own row goes last, so it still exists if any earlier delete fails.
      trace.trace(4,"Deleting from ACTIVITY_PLAN");
      session.delete_rows("ACTIVITY_PLAN", queryString);
    }
    catch( Throwable e ) {
      trace.printStackTrace(2, "Failed to remove plan from database.", e);
      throw new Exception(e.toString());
    }
    trace.trace(4,"<<< delete_ACTIVITY_PLAN");
	}

	/**
 * <p>
 * Database access methods for the plan, activity, status and plug-in
 * repository tables.
 * </p>
 */


    /**
     * Doubles the single quotes of a value placed inside a quoted
     * literal of a where clause.
     */
    private static String quoteLiteral(String value) {
        // String.valueOf turns a null value into the four letters "null", so a null ID matches a
        // stored "null" rather than failing here.
        String text = String.valueOf(value);
        // The two extra chars are only a starting size. The buffer grows when a value has more
        // than two quotes, e.g. "a'b'c'd" becomes "a''b''c''d".
        StringBuffer buf = new StringBuffer(text.length() + 2);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A quote is written twice so the value cannot end the literal early: O'Brien is
            // stored in the clause as O''Brien.
            if (c == '\'') {
                buf.append('\'');
            }
            buf.append(c);
        }
        return buf.toString();
    }

    /**
     * A method to delete plan status records (either specified activities or the
     * plan itself) from the STATUS Repository Schema for the given plan ID & recursion.
     * 
     * @param planID The plan ID for the status records being deleted
     * @param recNum The recursion iteration for the status records being deleted
     * @param removeActStatus If true, the activity status records matching the plan and rec num will be deleted from the activity status repository tables
     * @param removePlanStatus If true, the plan status record for the given plan and rec num will be deleted from the activity status repository tables
     * @throws Exception If there are problems deleting data from the Activity Status Repository
     */
    public void deletePlanStatus(String planID, int recNum, boolean removeActStatus, boolean removePlanStatus)
        throws Exception
    {
        // planID goes inside quotes and recNum is written bare, e.g. " PLAN_ID ='P1' and
        // REC_NUMBER =3".
        String deleteString = " PLAN_ID ='" + quoteLiteral(planID) + "'" + " and " +
                              " REC_NUMBER " + "="+ recNum;
        trace.trace(4, "Deleting plan status for plan: " + planID +
                                 " recursion: " + recNum);
        // Every failure is traced at level 2 and the same exception is rethrown, so callers still
        // see the original error.
        try
        {
            //Delete activities of the plan (with given recursion) from database
            if( removeActStatus == true)
            {
                // Target rows for the plan and recursion are removed before the ACTIVITY_STATUS
                // rows. A failure on the second delete leaves those target rows already gone.
                trace.trace(3, "Deleting from ACT_STATUS_TGT");
                session.delete_rows ("ACT_STATUS_TGT", deleteString);

                trace.trace(3, "Deleting from ACTIVITY_STATUS");
                session.delete_rows ("ACTIVITY_STATUS", deleteString);
            }
            //Delete plan status record from database
            if( removePlanStatus == true)
            {
                trace.trace(3, "Deleting from ACT_PLAN_STATUS");
                // ACT_PLAN_STATUS names its recursion column REC_NUM, not REC_NUMBER, so its where
                // clause is built separately and cannot reuse deleteString.
                String planString = " PLAN_ID ='" + quoteLiteral(planID) + "'" + " and " +
                        " REC_NUM " + "="+ recNum;
                session.delete_rows ("ACT_PLAN_STATUS", planString);
            }
        }
        catch (Exception e)
        {
            trace.trace(2, "Failed to remove plan status " +
                                    "from database: " + e.getMessage());
            throw e;
        }
}
    /**
    * A method to delete plan status records (activities and the
    * plan itself) for the given plan ID & recursion.
    * 
    * @param planID The plan ID for the status records being deleted
    * @param recNum The recursion iteration for the status records being deleted
    * @throws Exception If there are problems deleting data from the Activity Status Repository
    */
   public void deletePlanStatus(String planID, int recNum)
       throws Exception
   {
       // Removes both the activity status rows and the plan status row.
       deletePlanStatus(planID, recNum, true, true);
   }

    /**
     * A method to delete activity status record from the STATUS Repository Schema
     * for the given plan ID, activity ID and rec number.
     * 
     * @param planID The plan ID for the status record being deleted
     * @param actID The activity ID for the status record being deleted
     * @param recNum The rec number of the activity status being deleted
     * @throws Exception If there are problems deleting data from the Activity Status Repository
     */
    public void delete_ACTIVITY_STATUS(String planID, int actID, int recNum)
        throws Exception
    {
        // Unlike deletePlanStatus, the recursion number is written inside quotes here, e.g. "
        // REC_NUMBER ='3'".
        String deleteString = " PLAN_ID ='" + quoteLiteral(planID) + "'" + " and " +
                              " ACTIVITY_ID " + "="+ actID + " and " + 
                              " REC_NUMBER " + "=" + "'" + recNum + "'";
        trace.trace(4, "Deleting activity status");
        try
        {
           // Target rows for this activity go first, then the activity status row itself. The same
           // where clause is used for both tables.
           trace.trace(3, "Deleting from ACT_STATUS_TGT");
           session.delete_rows ("ACT_STATUS_TGT", deleteString);

           trace.trace(3, "Deleting from ACTIVITY_STATUS");        
           session.delete_rows ("ACTIVITY_STATUS", deleteString);
        }
        catch (Exception e)
        {
            trace.trace(2, "Failed to remove activity status " +
                                    "from database: " + e.getMessage());
            throw e;
        }
    }
    
    /**
     * A method to delete activity status target record for the given plan ID, activity ID, rec number
     * and target.
     * 
     * @param planID The plan ID for the status record being deleted
     * @param actID The activity ID for the status record being deleted
     * @param recNum The rec number of the activity status being deleted
     * @param target The target name of the status record being deleted
     * @throws Exception If there are problems deleting data from the Activity Status Repository
     */
    public void delete_ACT_STATUS_TGT(String planID, int actID, int recNum, String target)
        throws Exception
    {
        // Both the plan ID and the target name are quoted. Nothing is traced or caught here, so
        // errors reach the caller as thrown by the session.
        String deleteString = " PLAN_ID ='" + quoteLiteral(planID) + "'" + " and " +
                              " ACTIVITY_ID " + "="+ actID + " and " +
                              " REC_NUMBER " + "=" + "'" + recNum + "'" + " and " +
                              " TARGET_NAME " + "=" + "'" + quoteLiteral(target) + "'";
        session.delete_rows ("ACT_STATUS_TGT", deleteString);
    }

    /**
     * Deletes the application type and its file list from the
     * PLUGIN_FILE_INFO and APPL_OPERATION tables.
     *
     * @param applicationID   name of the application type
     */
    public void delete_APPL_OPERATION(String applicationID)
        throws Exception 
    {
        String deleteString = " APPLICATION_TYPE ='" + quoteLiteral(applicationID) + "'";
        // The file list is removed before the application type row. If the second delete fails,
        // the type remains but without its files.
        session.delete_rows("PLUGIN_FILE_INFO", deleteString);
        session.delete_rows("APPL_OPERATION", deleteString);
    }

    /**
     * Inserts a plug-in application type and its associated information into the
     * Configuration Repository Schema
     *
     * @param applicationType   application type name; (e.g., "INV_SCAN")
     * @param packageName       plug-in package; (e.g., "com.syrerio.apm.plugin")
     * @param description       a description of the plug-in
     * @param classpath         classpath where the plug-in can be found (e.g., "c:\database")
     * @param files             a vector containing the path and name of files associated with the plug-in
     *
     * @see com.syrerio.apm.plugin.FileInfo
     */
    public void insert_APPL_OPERATION(String applicationType, String packageName, String description, String classpath, Vector files)
        throws Exception
    {
        
        val_row[] findRow;
        val_row[] fileRow;
        int       i;
        FileInfo  info;
        int       cnt;

        trace.trace(4, "Inserting a new plugin into the database");
        // Only applicationType is checked. description and classpath are stored as given, even
        // when null.
        if (applicationType == null)
        {
            String message = "insert_APPL_OPERATION received null parameter";
            IllegalArgumentException exc = new IllegalArgumentException(message);
            trace.trace(2, message);
            throw exc;
        }
        
        // An empty package name stands in for null, so the PACKAGE field is always added and the
        // row always holds the four fields declared to create_row.
        if(packageName == null) 
        {
        	packageName = "";
        }

        findRow = new val_row[1];
        // The field count given to create_row matches the four add_field calls that follow.
        findRow[0] = session.create_row
            ("APPL_OPERATION", 4);
            
        session.add_field(findRow[0],
                                   "APPLICATION_TYPE", applicationType);
        session.add_field (findRow[0], "DESCRIPTION", description);
        session.add_field (findRow[0], "PACKAGE", packageName);
        session.add_field (findRow[0], "CLASSPATH", classpath);

        try
        {
            // The APPL_OPERATION row is saved before its files. If the file insert fails later,
            // this row stays in the table.
            insert_rows (findRow, this.session, null);
        }
        catch (Exception e)
        {
            trace.trace(2, "Failed to save PLUGIN into database: " + e);
            throw e;
        }
        
     // Save the file list to the PLUGIN_FILE_INFO table
        if ((files == null) || (files.size() <= 0) )
        {
            return;
        }

        cnt = files.size();
        fileRow = new val_row[files.size()]; 

        for( i = 0 ; i < cnt ; i++ )
        {
           // Every element must be a FileInfo, or the cast throws ClassCastException. Elements
           // that came before it already have rows built, but nothing from the file list is saved.
           info = (FileInfo)files.elementAt(i);
           fileRow[i] = session.create_row (
                   "PLUGIN_FILE_INFO", 3);
           session.add_field (fileRow[i], "APPLICATION_TYPE", applicationType);
           session.add_field (fileRow[i], "FILE_NAME", info.getPathname());
           // The checksum is stored as its decimal text, e.g. a CRC32 of 0x12345678 is stored as
           // "305419896".
           session.add_field (fileRow[i], "CRC32",
                              Long.toString(info.getCrc32()));
        }

        insert_rows (fileRow, session, null);
    }

    /**
     * Deletes the mappings of the application type that have the given
     * error level from the APPL_ERRLEV table
     *
     * @param applicationID   name of the application type
     * @param errorLevel      error level of the mappings to delete
     */
    public void delete_APPL_ERRLEV(String applicationID, int errorLevel)
        throws Exception 
    {
        // The error level is matched as a bare number, so only mappings at exactly that level are
        // removed. Other levels of the same type stay.
        String deleteString = " APPLICATION_TYPE ='" + quoteLiteral(applicationID) + "'" + " and " +
                              " ERROR_LEVEL " + "="+ errorLevel;
        session.delete_rows ("APPL_ERRLEV", deleteString);
    }
    
    /**
     * Delete the plan locks for a plan id if they exist
     * @param planID the plan whose locks are deleted
     * @throws Exception If the rows cannot be deleted
     */
    public void delete_PLAN_LOCKS(String planID)
        throws Exception 
    {
        String deleteString = " PLAN_ID ='" + quoteLiteral(planID) + "'";
        session.delete_rows ("PLAN_LOCKS", deleteString);
    }

    /**
     * Deletes the application type and all associated error levels from the APPL_ERRLEV table
     * @param applicationID name of the application type
     * @throws Exception If the rows cannot be deleted
     */
    public void delete_APPL_ERRLEV(String applicationID)
        throws Exception 
    {
        String deleteString = " APPLICATION_TYPE ='" + quoteLiteral(applicationID) + "'";
        session.delete_rows ("APPL_ERRLEV", deleteString);
    }

    /**
     * Inserts the specified application type along with an associated error recode and errorlevel into the database
     *
     * @param applicationID   name of the application type
     * @param retCode         unique ID of the recode
     * @param errorLevel      value of the errorLevel to be associated with the recode
     *
     */
    public void insert_APPL_ERRLEV(String applicationID, int retCode, int errorLevel)
        throws Exception 
    {
        
        val_row[] insertRow;
    
        trace.trace(4, "Storing recode-error level mapping");
        
        // Only the application ID is checked. retCode and errorLevel are ints and are stored as
        // given.
        if (applicationID == null)
        {
            String message = "insert_APPL_ERRLEV received null parameter(s)";
            IllegalArgumentException exc = new IllegalArgumentException(message);
            trace.trace(2, message);
            throw exc;
        }
        
        insertRow = new val_row[1];
        // Three fields follow: the type, the return code and the error level.
        insertRow[0] = session.create_row
            ("APPL_ERRLEV", 3);
        session.add_field (insertRow[0], "APPLICATION_TYPE", applicationID);
        session.add_field (insertRow[0], "RET_CODE", retCode);
        session.add_field (insertRow[0], "ERROR_LEVEL", errorLevel);

        try
        {
            insert_rows (insertRow, this.session, null);
        }
        catch (Exception e)
        {
            trace.trace(2, 
                                    "Failed to save retcode-errlevel mapping " +
                                    "into database: " + e.toString());
            throw e;
        }
    }

    /**
     * Updates the specified application type and recode with an associated errorlevel in the database
     *
     * @param applicationID   name of the application type
     * @param retCode         unique ID of the recode
     * @param errorLevel      value of the errorLevel to be associated with the recode
     *
     */
    public void update_APPL_ERRLEV(String applicationID, int retCode, int errorLevel)
        throws Exception 
    {
        
        val_row[] updateRow;
        String updateString;
    
        trace.trace(4, "Updating retcode-errlevel mapping in database");
        // An errorLevel of -1 is rejected with the same message as a null ID.
        if ( applicationID == null || errorLevel == -1 )
        {
            String message = "update_APPL_ERRLEV received null parameter(s)";
            IllegalArgumentException exc = new IllegalArgumentException(message);
            trace.trace(2, message);
            throw exc;
        }

        // The row to change is chosen by type and return code. Only ERROR_LEVEL is rewritten.
        updateString =  " APPLICATION_TYPE ='" + quoteLiteral(applicationID) + "'" + " and " +
                        " RET_CODE " + "="+ retCode;
            
        updateRow = new val_row[1];
        updateRow[0] = session.create_row
            ("APPL_ERRLEV", 1);
        session.add_field (updateRow[0], "ERROR_LEVEL", errorLevel);

        try
        {
            session.update_rows(updateRow[0], updateString);
        }
        catch (Exception e)
        {
            trace.trace(2,
                                    "Failed to update retcode " +
                                    "-errlevel mapping into database: " + e.getMessage());
            throw e;
        }
    }
    /**
     * Updates the plug-in application type and its associated information
     *
     * @param applicationType   application type name; (e.g., "INV_SCAN")
     * @param description       a description of the plug-in
     * @param packageName       plug-in package; (e.g., "com.syrerio.apm.plugin")
     * @param classpath         classpath where the plug-in can be found (e.g., "c:\apm")
     * @param files             a vector containing the path and name of files associated with the plug-in
     *
     */
    public void update_APPL_OPERATION(String applicationType, String description, String packageName, String classpath, Vector files)
        throws Exception
    {
        
        val_row[] update_row;
        String where_clause;
        int field_cnt;
        val_row[] file_row;
        int       ii;
        FileInfo  info;
        int       cnt;

        trace.trace(4, "Updating plug-in information into the database");
        if ( applicationType == null )
        {
            String message = "update_APPL_OPERATION received null parameter(s)";
            IllegalArgumentException exc = new IllegalArgumentException(message);
            trace.trace(2, message);
            throw exc;
        }
        where_clause = " APPLICATION_TYPE ='" + quoteLiteral(applicationType) + "'";

        // Count how many fields really need updating
        field_cnt = 0;  // # updatable fields for the APPL_OPERATION table

        // Null means "leave as is". The count must equal the number of add_field calls below,
        // because it sizes the row given to create_row.
        if ( description != null )     field_cnt++;
        if ( packageName != null )   field_cnt++;
        if ( classpath != null )   field_cnt++;


        trace.trace(5,"field_cnt === "+field_cnt);
        // Update the rest of the APPL_OPERATION fields
        if( field_cnt > 0) 
        {        
            update_row = new val_row[1];
            update_row[0] = session.create_row
                ("APPL_OPERATION", field_cnt);

            if ( description != null )
                session.add_field (update_row[0], "DESCRIPTION" ,description);

            if ( packageName != null )
               session.add_field (update_row[0], "PACKAGE", packageName);

            if ( classpath != null )
               session.add_field (update_row[0], "CLASSPATH", classpath);

            session.update_rows(update_row[0], where_clause);
        }
        
        // Update the file list from the PLUGIN_FILE_INFO table
        if ( files != null )
        {  
           trace.trace(2, "Updating plugin file list ");
           
           where_clause =  " APPLICATION_TYPE ='" + quoteLiteral(applicationType) + "'";
           
           // Replace the old file list: delete it first, then insert the new one
           
           session.delete_rows ("PLUGIN_FILE_INFO", where_clause);
           
           // The old rows are already deleted at this point. If building or inserting the new rows
           // fails, the type is left with no file list.
           if (files.size() > 0 )
           {
              cnt = files.size();
              file_row = new val_row[files.size()]; 

              for( ii = 0 ; ii < cnt ; ii++ )
              {
                 // Every element must be a FileInfo.
                 info = (FileInfo)files.elementAt(ii);
                 file_row[ii] = session.create_row (
                         "PLUGIN_FILE_INFO", 3);
                 session.add_field (file_row[ii], "APPLICATION_TYPE", applicationType);
                 session.add_field (file_row[ii], "FILE_NAME",
                                                   info.getPathname());
                 session.add_field (file_row[ii], "CRC32",
                                    Long.toString(info.getCrc32()));
              }


              insert_rows (file_row, session, null);
           }

        }

    
    }

    /**
     * Saves a plan to the database (from the Activity Plan Schema).
     *
     * @param plan   the ActivityPlan object to save
     * @throws Exception If there are problems saving the plan data to the Activity Plan Repository
     */
    public void insert_ACTIVITY_PLAN( ActivityPlan plan )
        throws Exception
    {
        val_row[]         findRow;
        FrequencyInformation freq_info;
        int               field_cnt;
        String            mailAddr;
        Date              notifyDate;
        String            relativeNotifyDate;
        Date              notBefore;
        Date              expirationDate;
        String            relativeExpirationDate;
        int               terminationActivity;
        String            planDescription;
        String            specComp;
        String            credentials;
        String            freq_field_name = null;
        
        trace.trace(4, "Saving plan to database ...");           
        // The plan is locked only while its values are read and the row is built. The insert below
        // runs after the lock is released.
        synchronized (plan) 
        {
            // Count how many fields really need updating
            field_cnt = 10;

            // Determine if it's a recursive plan; if it is,
            // bump count by 5 fields

            freq_info = plan.getFreqInfo();
            // The five recurrence fields are REC_TYPE, REC_STOP_ON_ERROR, REC_STOP_OVERLAP, the
            // one frequency column and IS_DYN_RESOLV. The two expiration dates are counted
            // separately, since each is optional.
            if( freq_info != null)
            {
                trace.trace(4, "Plan is recursive");
                field_cnt+=5;

                if (freq_info.getAbsoluteExpirationDate() != null)
                    field_cnt++;
                if (freq_info.getRelativeExpirationDate() != null)
                    field_cnt++;
            }

            // Check optional date / string parameters
            mailAddr = plan.getMailAddress();
            if (mailAddr != null)              field_cnt++;
            notifyDate = plan.getAbsoluteNotifyDate();
            if (notifyDate != null)              field_cnt++;
            relativeNotifyDate = plan.getRelativeNotifyDate();
            if (relativeNotifyDate != null)   field_cnt++;
            // ON_TERMINATION is an int and is always written, so it belongs to the base count of
            // 10.
            terminationActivity = plan.getTerminationActivity();
            
            notBefore = plan.getStartNotBefore();
            if (notBefore != null)              field_cnt++;
            expirationDate = plan.getAbsoluteCompleteNotAfter();
            if (expirationDate != null)         field_cnt++;
            relativeExpirationDate = plan.getRelativeCompleteNotAfter();
            if (relativeExpirationDate != null) field_cnt++;
            planDescription = plan.getDescription();
            if (planDescription != null)      field_cnt++;
            specComp = plan.getTargetsComputation();
            if (specComp != null)             field_cnt++;
            credentials = plan.getCredentials();
            if (credentials != null)          field_cnt++;

            trace.trace(4, "Need to save " + String.valueOf(field_cnt) + " fields");
            // Set up the activity plan record (except for the specs / targets)
            findRow = new val_row[1];
            findRow[0] = session.create_row
                    ("ACTIVITY_PLAN", field_cnt);
            // These ten fields are always written and make up the starting count of 10.
            session.add_field (findRow[0], "PLAN_ID", plan.getPlanID());
            session.add_field (findRow[0], "IS_TEMPLATE", plan.getType());
            session.add_field (findRow[0], "PRIORITY", plan.getPriority());
            session.add_field (findRow[0], "NAME", plan.getName());
            session.add_field (findRow[0], "STOP_ON_ERROR", plan.getStopPlanOnErrorLevel());
            // Boolean flags are stored as "T" or "F".
            session.add_field (findRow[0], "IS_CANC_CUTOFF",plan.cancelAtCutoff() ? "T" : "F");
            session.add_field (findRow[0], "IS_POST_NOTICE",plan.postNotice() ? "T" : "F");
            session.add_field (findRow[0], "IS_PAUSED",plan.isSubmittedPaused() ? "T" : "F");
            session.add_field (findRow[0], "ON_TERMINATION",terminationActivity);
            session.add_field (findRow[0], "TGT_RESOURCE_TYPE",plan.getTargetResourceType());
            
            if (mailAddr != null)              session.add_field (findRow[0], "MAIL_ADDRESS", mailAddr);
            // Absolute dates go through add_date_field as text from the formatter. The relative
            // forms are stored as plain strings.
            if (notifyDate != null)            session.add_date_field (findRow[0], "NOTIFY_DATE", formatter.format(notifyDate));
            if (relativeNotifyDate != null)    session.add_field (findRow[0], "REL_NOTIFY_DATE", relativeNotifyDate);
            
            if (notBefore != null)             session.add_date_field (findRow[0], "NOT_BEFORE_TIME", formatter.format(notBefore));
            if (expirationDate != null)        session.add_date_field (findRow[0], "NOT_AFTER_TIME", formatter.format(expirationDate));
            if (planDescription != null)       session.add_field (findRow[0], "DESCRIPTION", planDescription);
            if (specComp != null)              session.add_field (findRow[0], "SPEC_COMP", specComp);
            if (credentials != null)           session.add_field (findRow[0], "CREDENTIALS", credentials);
            if (relativeExpirationDate != null)session.add_field (findRow[0], "RELATIVE_NOT_AFTER", relativeExpirationDate);

            // If the plan is also recursive, add the recurrence parameters
            if( freq_info != null)
            {
                session.add_field (findRow[0], "REC_TYPE", freq_info.getRecursionType());
                session.add_field (findRow[0], "REC_STOP_ON_ERROR", freq_info.getStopOnErrorLevel());
                session.add_field (findRow[0], "REC_STOP_OVERLAP", freq_info.getStopOnOverlap() ? "T" : "F");
                
                // The recursion type selects the column that holds the frequency info
                switch( freq_info.getRecursionType() )
                {
                    case 1:
                        freq_field_name = "DAYS_OF_WEEK";
                        break;
                    case 2:
                        freq_field_name = "DAYS_OF_MONTH";
                        break;
                    case 3:
                        freq_field_name = "REC_BY_DATE_INT";
                        break;
                    case 4:
                        freq_field_name = "REC_BY_TIME_INT";
                        break;
                    // An unknown recursion type still stores its frequency info in DAYS_OF_WEEK.
                    // REC_TYPE keeps the unknown value.
                    default:
                        freq_field_name = "DAYS_OF_WEEK";
                        break;
                }
                session.add_field (findRow[0], freq_field_name, freq_info.getInfo());
                session.add_field (findRow[0], "IS_DYN_RESOLV", freq_info.isTargetResolutionDynamic() ? "T" : "F");

                // These two tests repeat the ones that raised field_cnt above and must stay in
                // step with them.
                if (freq_info.getAbsoluteExpirationDate() != null)
                    session.add_date_field (findRow[0], "REC_EXPIRE_TIME", formatter.format(freq_info.getAbsoluteExpirationDate()));
                if (freq_info.getRelativeExpirationDate() != null)
                    session.add_field (findRow[0], "RELATIVE_EXP_TIME", freq_info.getRelativeExpirationDate());
            }
        }

        try
        {
            // The insert runs outside the lock. Any failure is traced and rethrown.
            insert_rows (findRow, this.session, null);
        }
        catch (Exception e)
        {
            trace.trace(2, "Failed to save plan to database: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Saves the given plan's included and excluded targets specs. The excluded
     * specs are numbered after the included ones.
     *
     *
     * @param plan   the ActivityPlan object to which the specs belong
     * @param targetSpecs the TargetsSpecs object which contains the targets specs to store
     * @param  building flag passed on with each group of specs
     * @throws Exception If there are problems saving the plan data to the Activity Plan Repository
     */

    public void insert_PLAN_TARGET_SPEC (ActivityPlan plan, TargetsSpecs targetSpecs, boolean building)
        throws Exception
    {

        //Check for null incoming parameters
        if  (targetSpecs == null || plan == null)
        {
            return;
        }

        insert_SINGLE_USE_PLAN_TARGET_SPEC(plan, targetSpecs.getInclTargetsSpecs(), 'i',0, building);
        // The excluded specs start at an offset equal to the number of included specs. With 3
        // included specs, for example, the offset passed for the excluded ones is 3.
        insert_SINGLE_USE_PLAN_TARGET_SPEC(plan, targetSpecs.getExclTargetsSpecs(), 'e', targetSpecs.getInclTargetsSpecs().size(), building);
    }

    /**
     * Inserts one PLAN_TARGET row per target name for the given plan and
     * spec number.
     * @param planId the plan the targets belong to
     * @param specno the spec number stored with each target
     * @param tgt_specs the target names
     * @throws Exception If the rows cannot be saved
     */
    public void insert_PLAN_TARGET(String planId, int specno, java.util.Vector tgt_specs)
            throws Exception {
        val_row[] target_row;
        int ii = 0;
        // A null vector throws NullPointerException here. An empty one returns without writing any
        // rows.
        int cnt = tgt_specs.size();
        if (cnt <= 0)
            return;
        target_row = new val_row[cnt];
        trace.trace(4, "Saving " + cnt + " targets for plan " + planId);
        Enumeration keys = tgt_specs.elements();
        while (keys.hasMoreElements()) {
            // ii is advanced when the row is stored, so ii - 1 below always refers to the row just
            // created.
            target_row[ii++] = session.create_row(
                    "PLAN_TARGET", 3);
            session.add_field(target_row[ii - 1], "PLAN_ID", planId);
            session.add_field(target_row[ii - 1], "SPEC_NUM", specno);
            // Each element must be a String, or the cast throws.
            session.add_field(target_row[ii - 1], "TARGET_NAME",
                    (String) keys.nextElement());
        }
        try {
            insert_rows(target_row, session, null);
        } catch (Exception e) {
            trace.trace(2, "Failed to save targets to database: "
                    + e.getMessage());
            throw e;
        }
    }
    
    /**
    * Inserts one ACTIVITY_TARGET row per target name for the given plan,
    * activity and spec number.
    * @param planId the plan the activity belongs to
    * @param aid the activity ID
    * @param specno the spec number stored with each target
    * @param tgt_specs the target names
    * @throws Exception If the rows cannot be saved
    */
   public void insert_ACTIVITY_TARGET(String planId, int aid, int specno, java.util.Vector tgt_specs)
           throws Exception {
       val_row[] target_row;
       int ii = 0;
       // A null vector throws NullPointerException here. An empty one returns without writing any
       // rows.
       int cnt = tgt_specs.size();
       if (cnt <= 0)
           return;
       target_row = new val_row[cnt];
       trace.trace(4, "Saving " + cnt + " targets for Activity "
               + planId + "-" + aid);
       Enumeration keys = tgt_specs.elements();
       while (keys.hasMoreElements()) {
           // ii is advanced when the row is stored, so ii - 1 below always refers to the row just
           // created. Each row holds four fields.
           target_row[ii++] = session.create_row(
                   "ACTIVITY_TARGET", 4);
           session.add_field(target_row[ii - 1], "PLAN_ID", planId);
           session.add_field(target_row[ii - 1], "ACTIVITY_ID", aid);
           session.add_field(target_row[ii - 1], "SPEC_NUM", specno);
           // Each element must be a String, or the cast throws.
           session.add_field(target_row[ii - 1], "TARGET_NAME",
                   (String) keys.nextElement());
       }
       try {
           insert_rows(target_row, session, null);
       } catch (Exception e) {
           trace.trace(2, "Failed to save targets to database: "
                   + e.getMessage());
           throw e;
       }
   }

    /**
    * Inserts the given activity into the ACTIVITY table.
    * @param pActivity the activity to save
    * @throws Exception If the row cannot be saved
    */
   public void insert_ACTIVITY(Activity pActivity) throws Exception {
       val_row[] actRow;
       // Eight fields are always written. CONDITION is added only when the activity has one.
       int field_cnt = 8;
       String condition;
       trace.trace(4, "Saving activity to database");
       condition = pActivity.getCondition();
       if (condition != null)
           field_cnt++;
       actRow = new val_row[1];
       actRow[0] = session.create_row("ACTIVITY", field_cnt);
       session.add_field(actRow[0], "PLAN_ID", pActivity.getPlanID());
       session.add_field(actRow[0], "ACTIVITY_ID", pActivity.getActivityID());
       session.add_field(actRow[0], "NAME", pActivity.getName());
       session.add_field(actRow[0], "DESCRIPTION", pActivity.getDescription());
       session.add_field(actRow[0], "SPEC_COMP", pActivity.getTargetsComputation());
       session.add_field(actRow[0], "APPLICATION_TYPE", pActivity.getApplicationID());
       session.add_field(actRow[0], "OPERATION_TYPE", pActivity.getOperationID());
       session.add_field(actRow[0], "TGT_RESOURCE_TYPE", pActivity.getTargetResourceType());
       // This test must match the one that counted CONDITION, since the count sizes the row.
       if (condition != null)
           session.add_field(actRow[0], "CONDITION", pActivity.getCondition());
       try {
           insert_rows(actRow, this.session, null);
       } catch (Exception e) {
           trace.trace(2, "Failed to save activity to database: "
                   + e.getMessage());
           throw e;
       }
   }

	/**
 * Writes plan, activity, layout, lock, window, parameter, variable and status rows through the RIM
 * session. Each method builds val_row objects for one table and passes them to insert_rows. The
 * field count given to create_row always equals the number of add_field or add_date_field calls
 * made on that row, so any added or removed column must change both.
 */


    public void insert_ACTIVITY(Hashtable activities) throws Exception {
        trace.trace(4, ">>> insert_ACTIVITY");
        val_row[] jrows = new val_row[activities.size()];

        int i = 0;
        String activityCondition = null;
        Enumeration enumElements = activities.elements();
        while (enumElements.hasMoreElements()) {
            Activity activity = (Activity) enumElements.nextElement();

            // one more field when the activity has a condition
            int count = 8;
            activityCondition = activity.getCondition();
            if (activityCondition != null) {
                count = count + 1;
            }
            // The Hashtable enumeration order is arbitrary, so the rows are not in any set order.
            // An empty Hashtable still reaches insert_rows, with a zero-length array.
            jrows[i] = RIM_Session.create_row("ACTIVITY", count);

            RIM_Session.add_field(jrows[i], "PLAN_ID", activity.getPlanID());
            RIM_Session.add_field(jrows[i], "ACTIVITY_ID", activity.getActivityID());
            RIM_Session.add_field(jrows[i], "NAME", activity.getName());
            RIM_Session.add_field(jrows[i], "DESCRIPTION", activity.getDescription());
            RIM_Session.add_field(jrows[i], "SPEC_COMP", activity.getTargetsComputation());
            RIM_Session.add_field(jrows[i], "APPLICATION_TYPE", activity.getApplicationID());
            RIM_Session.add_field(jrows[i], "OPERATION_TYPE", activity.getOperationID());
            RIM_Session.add_field(jrows[i], "TGT_RESOURCE_TYPE", activity.getTargetResourceType());

            if (activityCondition != null) {
                RIM_Session.add_field(jrows[i], "CONDITION", activity.getCondition());
            }
            i++;
        }
        insert_rows(jrows, session, null);
        trace.trace(4, "<<< insert_ACTIVITY");
    }

    /**
     * Inserts an activity layout into the database.
     *
     * @param planId The plan that the activity belongs to
     * @param activityId The ID of the activity to store the layout for
     * @param userId The user that moved the activity
     * @param position The position information to insert into the database
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the layout
     */
    public void insert_ACT_LAYOUT(String planId, int activityId, String userId, Position position) throws Exception
    {
        trace.trace(4, "Saving activity layout to database");
        // A negative activityId is rejected along with null arguments. An activityId of 0 is
        // accepted.
        if ((planId == null) || (activityId < 0) || (userId == null) || (position == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_ACT_LAYOUT received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("ACT_LAYOUT", 5);
        RIM_Session.add_field(jrows[0], "PLAN_ID", planId);
        RIM_Session.add_field(jrows[0], "ACTIVITY_ID", activityId);
        RIM_Session.add_field(jrows[0], "USER_ID", userId);
        RIM_Session.add_field(jrows[0], "X_COORD", position.getX());
        RIM_Session.add_field(jrows[0], "Y_COORD", position.getY());

        //insert the rows into the database
        try {
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save activity layout to database: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Inserts the plan lock information into the database.
     *
     * @param planId   The plan to insert the lock for
     * @param name	   The name of the lock
     * @param user     The user performing the lock
     * @param node     The node on which the lock was performed
     * @param lockDate The date that the lock was performed
     *
     * @throws <code>IllegalArgumentException</code> if planId is <code>null</code>
     * @throws <code>Exception</code> if unable to insert the plan lock
     */
    public void insert_PLAN_LOCKS(String planId, String name, String user, String node, Date lockDate) throws Exception
    {
        trace.trace(4, "Inserting an entry into PLAN_LOCKS");
        if (planId == null) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_PLAN_LOCKS received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        //If any of the fields that are allowed to be null are, then set them to the default
        if (name == null)
            name = " --- ";
        if (user == null)
            user = " --- ";
        if (node == null)
            node = " --- ";

        //If the date is null then set the lock date to now
        if (lockDate == null)
            lockDate = new Date();

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("PLAN_LOCKS", 5);
        RIM_Session.add_field(jrows[0], "NAME", name);
        RIM_Session.add_field(jrows[0], "PLAN_ID", planId);
        RIM_Session.add_field(jrows[0], "APMUSER", user);
        RIM_Session.add_field(jrows[0], "MANAGED_NODE", node);
        RIM_Session.add_date_field(jrows[0], "LOCK_DATE", formatter.format(lockDate));

        //insert the rows into the database
        try {
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to insert plan lock to database: " + ex.toString());
            throw ex;
        }
    }

    /**
     * Inserts an execution window into the database.
     *
     * @param activity The activity that belongs to the execution window
     * @param ew       The execution window
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the execution window
     */
    public void insert_EXECUTION_WINDOW(Activity activity, ExecutionWindow ew) throws Exception
    {
        trace.trace(4, "Saving execution window to database");
        if ((activity == null) || (ew == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_EXECUTION_WINDOW received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("EXECUTION_WINDOW", 4);
        RIM_Session.add_field(jrows[0], "PLAN_ID", activity.getPlanID());
        RIM_Session.add_field(jrows[0], "ACTIVITY_ID", activity.getActivityID());
        // The start and end dates are not checked here. They go straight to formatter.format.
        RIM_Session.add_date_field(jrows[0], "START_TIME", formatter.format(ew.getStartDate()));
        RIM_Session.add_date_field(jrows[0], "END_TIME", formatter.format(ew.getEndDate()));

        //insert the rows into the database
        try {
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save execution window to database: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Inserts multiple execution windows into the database.
     *
     * @param activity The activity to insert the execution windows under
     * @param ew       A <code>Vector</code> containing the <code>ExecutionWindow</code>s to insert
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the execution window
     */
    public void insert_EXECUTION_WINDOW(Activity activity, Vector ew) throws Exception
    {
        trace.trace(4, "Saving multiple execution windows to database");
        if ((activity == null) || (ew == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_EXECUTION_WINDOW received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        // With an empty Vector the method returns without calling insert_rows.
        int numEW = ew.size();
        if (numEW == 0)
            return;

        ExecutionWindow currEW = null;
        val_row[] jrows = new val_row[numEW];

        //create the rows and add the fields
        for (int i = 0; i < numEW; ++i) {
            // Every element must be an ExecutionWindow, or this cast throws.
            currEW = (ExecutionWindow) ew.elementAt(i);
            jrows[i] = RIM_Session.create_row("EXECUTION_WINDOW", 4);
            RIM_Session.add_field(jrows[i], "PLAN_ID", activity.getPlanID());
            RIM_Session.add_field(jrows[i], "ACTIVITY_ID", activity.getActivityID());
            RIM_Session.add_date_field(jrows[i], "START_TIME", formatter.format(currEW.getStartDate()));
            RIM_Session.add_date_field(jrows[i], "END_TIME", formatter.format(currEW.getEndDate()));
        }

        //insert the rows into the database
        try {
            // All windows go in one insert_rows call instead of one call per window.
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save execution window to database: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Inserts an activity's target spec into the database.
     *
     * @param activity The activity to insert the target spec under
     * @param tse      The targets spec to insert
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the target specs
     */
    public void insert_ACT_TARGET_SPEC(Activity activity, TargetsSpecs tse) throws Exception
    {
        trace.trace(4, "Saving activity target specs to database");
        if ((activity == null) || (tse == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_ACT_TARGET_SPEC received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        //Insert the include targets
        char type = 'i';
        // Inclusions and exclusions share one sequence. Inclusions start at 0, and exclusions
        // start right after the last inclusion. With 3 inclusions, the exclusions are numbered
        // from 3. Inclusions are always inserted first.
        insert_SINGLE_USE_ACT_TARGET_SPEC(activity, tse.getInclTargetsSpecs(), type, 0/*Inclusions have a sequence offset of 0*/);

        //Insert the exclude targets
        type = 'e';
        insert_SINGLE_USE_ACT_TARGET_SPEC(activity, tse.getExclTargetsSpecs(), type, tse.getInclTargetsSpecs().size()/*The offset is at the end of the inclusions vector*/);
    }

    /**
     * Inserts an Activity Parameter into the database.
     *
     * @param activity The activity that the parameter belongs to
     * @param name     The name of the parameter
     * @param value    The value of the parameter
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the parameter
     */
    public void insert_ACT_PARAMETER(Activity activity, String name, String value) throws Exception
    {
        trace.trace(4, "Saving activity parameter to database");
        if ((activity == null) || (name == null) || (value == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_ACT_PARAMETER received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("ACT_PARAMETER", 4);
        RIM_Session.add_field(jrows[0], "PLAN_ID", activity.getPlanID());
        RIM_Session.add_field(jrows[0], "ACTIVITY_ID", activity.getActivityID());
        RIM_Session.add_field(jrows[0], "PARAMETER_NAME", name);
        RIM_Session.add_field(jrows[0], "PARAMETER_DATA", value);

        //insert the rows into the database
        try {
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save activity parameter to database: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Inserts multiple Activity Parameters into the database.
     *
     * @param activity The activity that the parameter belongs to
     * @param parms    The parameters to insert
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the parameters
     */
    public void insert_ACT_PARAMETER(Activity activity, Hashtable parms) throws Exception
    {
        trace.trace(4, "Saving multiple activity parameters to database");
        if ((activity == null) || (parms == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_ACT_PARAMETER received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        //get the number of parms to insert
        int numParms = parms.size();
        // With an empty Hashtable the method returns before any note splitting or insert.
        if (numParms == 0)
            return;
        /*
		* Break the UserNote and MobileNote into substrings of at most 127 characters,
		* stored under the original key and numbered suffix keys
		*/
        // UserNote,MobileNote substring .. START 
        int userNote_count = 0, mobileNote_count = 0;
        int count;
        String num, userNote = null, mobileNote = null;
        final int startIndex = 0;
        final int endIndex = 127;//max length of the substring				
        //UserNote substring
        if ((userNote = (String) parms.get("UserNote")) != null)
            if ((userNote.length()) > endIndex) {
                trace.trace(4, new StringBuffer().append("userNote.length()= ").append(userNote.length()).toString());
                count = startIndex + endIndex; //Used as counter.
                String userNoteSub = null; // temporary String variable to hold the substring
                parms.put("UserNote", userNote.substring(startIndex, count)); // Insert the first UserNote substring
                while (count < userNote.length()) {

                    // count is always a multiple of 127 when the loop starts, so count / endIndex
                    // gives the suffixes 1, 2, 3 and so on, in order. The restore step depends on
                    // this.
                    num = new Integer(count / endIndex).toString(); //used as suffix of UserNote
                    trace.trace(4, new StringBuffer().append("coutn= ").append(count).toString());
                    trace.trace(4, new StringBuffer().append("num= ").append(num).toString());

                    // The last piece is whatever remains, from 1 to 127 characters. A note of 254
                    // characters gives only one extra key, UserNote1 = [127,254).
                    if ((userNote.length() - count) <= endIndex) {
                        userNoteSub = userNote.substring(count, userNote.length());
                        parms.put("UserNote" + num, userNoteSub); //Insert UserNote with a suffix
                        userNote_count++;
                        break;
                    }
                    userNoteSub = userNote.substring(count, count + endIndex); //create the UserNote substring
                    count = count + endIndex;
                    parms.put("UserNote" + num, userNoteSub); //Insert UserNote with a suffix
                    userNote_count++;
                }

            }
        //MobileNote substring
        if ((mobileNote = (String) parms.get("MobileNote")) != null)
            if ((mobileNote.length()) > endIndex) {
                trace.trace(4, new StringBuffer().append("mobileNote.length()= ").append(mobileNote.length()).toString());
                count = startIndex + endIndex; //Used as counter.
                String mobileNoteSub = null; // temporary String variable to hold the substring
                parms.put("MobileNote", mobileNote.substring(startIndex, count)); // Insert the first MobileNote substring
                while (count < mobileNote.length()) {
                    // Uses the same suffix rule as UserNote: at 127 the suffix is 1, at 254 it is
                    // 2, and so on.
                    num = new Integer(count / endIndex).toString(); //used as suffix for MobileNote
                    trace.trace(4, new StringBuffer().append("coutn= ").append(count).toString());
                    trace.trace(4, new StringBuffer().append("num= ").append(num).toString());
                    if ((mobileNote.length() - count) <= endIndex) {
                        mobileNoteSub = mobileNote.substring(count, mobileNote.length());
                        parms.put("MobileNote" + num, mobileNoteSub); //Insert MobileNote with a suffix
                        mobileNote_count++;
                        break;
                    }
                    mobileNoteSub = mobileNote.substring(count, count + endIndex); //Create the MobileNote substring
                    count = count + endIndex;
                    parms.put("MobileNote" + num, mobileNoteSub); //Insert MobileNote with a suffix
                    mobileNote_count++;
                }

            }
        // UserNote,MobileNote substring .. END
        val_row[] jrows = new val_row[parms.size()];

        String parmName = null;
        String parmData = null;
        int i = 0;

        for (Enumeration e = parms.keys(); e.hasMoreElements();) {
            parmName = (String) e.nextElement();
            // Every value in parms must be a String, or this cast throws.
            parmData = (String) parms.get(parmName);

            //create the rows and add the fields
            jrows[i] = RIM_Session.create_row("ACT_PARAMETER", 4);
            RIM_Session.add_field(jrows[i], "PLAN_ID", activity.getPlanID());
            RIM_Session.add_field(jrows[i], "ACTIVITY_ID", activity.getActivityID());
            RIM_Session.add_field(jrows[i], "PARAMETER_NAME", parmName);
            RIM_Session.add_field(jrows[i], "PARAMETER_DATA", parmData);

            i++;
        }

        //insert the rows into the database
        try {
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save activity parameters to database: " + ex.getMessage());
            throw ex;
        }
        // restore orignal UserNote,MobileNote START  		     
        if (userNote_count != 0) {
            for (i = userNote_count; i > 0; i--)
                parms.remove("UserNote" + i);
            parms.put("UserNote", userNote); // Restore original values
        }
        // Does the same for MobileNote: removes the suffixed keys and restores the full text.
        if (mobileNote_count != 0) {
            for (i = mobileNote_count; i > 0; i--)
                parms.remove("MobileNote" + i);
            parms.put("MobileNote", mobileNote); // Restore original values
        }
        // restore orignal UserNote,MobileNote END             
    }

    /**
     * Inserts a Variable into the database.
     *
     * @param planID The plan that the variable belongs to
     * @param name   The name of the variable
     * @param value  The value of the variable
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the variable
     */
    public void insert_VARIABLE(String planID, String name, String value) throws Exception
    {
        trace.trace(4, "Saving variable to database");
        if ((planID == null) || (name == null) || (value == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_VARIABLE received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("VARIABLE", 3);
        RIM_Session.add_field(jrows[0], "PLAN_ID", planID);
        RIM_Session.add_field(jrows[0], "NAME", name);
        RIM_Session.add_field(jrows[0], "CURR_VALUE", value);

        //insert the rows into the database
        try {
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save activity parameters to database: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Inserts multiple Variables into the database.
     *
     * @param planID The plan that the variable belongs to
     * @param vars   The variables to insert into the database
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the variables
     */
    public void insert_VARIABLE(String planID, Hashtable vars) throws Exception
    {
        trace.trace(4, "Saving multiple variables to database");
        if ((planID == null) || (vars == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_VARIABLE received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        // With an empty Hashtable the method returns before any rows are built.
        int numVars = vars.size();
        if (numVars == 0)
            return;

        val_row[] jrows = new val_row[numVars];

        String varName = null;
        int i = 0;

        for (Enumeration e = vars.keys(); e.hasMoreElements();) {
            //get the name of the variable
            varName = (String) e.nextElement();

            //create the rows and add the fields
            jrows[i] = RIM_Session.create_row("VARIABLE", 3);
            RIM_Session.add_field(jrows[i], "PLAN_ID", planID);
            RIM_Session.add_field(jrows[i], "NAME", varName);
            // Every value in vars must be a String, or this cast throws.
            RIM_Session.add_field(jrows[i], "CURR_VALUE", ((String) vars.get(varName)));

            i++;
        }

        //if no variable was inserted, then don't bother inserting into the database
        if (i > 0) {
            //insert the rows into the database
            try {
                insert_rows(jrows, session, null);
            }
            catch (Exception ex) {
                trace.trace(2, "Failed to save variables to database: " + ex.getMessage());
                throw ex;
            }
        }
    }

    /**
     * Updates a <code>VARIABLE</code> row in the database.
     *
     * @param planID The plan that the variable belongs to
     * @param name   The name of the variable
     * @param value  The value of the variable
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to update the object
     */
    public void update_VARIABLE(String planID, String name, String value) throws Exception
    {
        trace.trace(4, "Updating variable in database");
        if ((planID == null) || (name == null) || (value == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("update_VARIABLE received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        // single quotes are doubled so the values stay inside their SQL literals
        String where = " PLAN_ID ='" + planID.replace("'", "''") + "'" + " and " + " NAME " + "=" + "'" + name.replace("'", "''") + "'";

        //create the rows and add the fields
        val_row[] jrows = new val_row[1];
        // The row holds only the column to change, so the update leaves every other column of the
        // matched VARIABLE row as it was.
        jrows[0] = RIM_Session.create_row("VARIABLE", 1);
        RIM_Session.add_field(jrows[0], "CURR_VALUE", value);

        try {
            //update the rows in the database
            session.update_rows(jrows[0], where);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to update variable in database: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Insert the status of the plan into the database.
     *
     * @param actPlanInst The instance of the plan to save
     *
     * @throws IllegalArgumentException if the argument is null
     * @throws Exception if the plan status could not be saved to the database
     */
    public void insert_ACT_PLAN_STATUS(ActivityPlanInstance actPlanInst) throws Exception
    {
        trace.trace(4, "Saving plan status ...");
        if (actPlanInst == null) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_ACT_PLAN_STATUS received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        // The four fields are PLAN_ID, REC_NUM, STATUS and PREV_STATUS. Each non-null time adds
        // one, so when both times are set the row holds 6 fields. A null time is left out of the
        // row, not written as null.
        int count = 4;
        Date startTime = actPlanInst.getStartTime();
        if (startTime != null) ++count;
        Date completionTime = actPlanInst.getCompletionTime();
        if (completionTime != null) ++count;

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("ACT_PLAN_STATUS", count);
        // The plan ID comes from actPlanInst.getPlan(), so the instance must carry a plan.
        RIM_Session.add_field(jrows[0], "PLAN_ID", actPlanInst.getPlan().getPlanID());
        RIM_Session.add_field(jrows[0], "REC_NUM", actPlanInst.getRecursionNumber());
        RIM_Session.add_field(jrows[0], "STATUS", actPlanInst.getStatus());
        RIM_Session.add_field(jrows[0], "PREV_STATUS", actPlanInst.getPreviousStatus());
        if (startTime != null)
            RIM_Session.add_date_field(jrows[0], "START_TIME", formatter.format(startTime));
        if (completionTime != null)
            RIM_Session.add_date_field(jrows[0], "COMPLETION_TIME", formatter.format(completionTime));

        try {
            //insert the rows into the database
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save plan status: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Insert the status of the activity instance into the database.
     *
     * @param actInst The instance of the activity to save
     *
     * @throws IllegalArgumentException if the argument is null
     * @throws Exception if the activity status could not be saved to the database
     */
    public void insert_ACTIVITY_STATUS(ActivityInstance actInst) throws Exception
    {
        trace.trace(4, "Saving activity status ...");
        if (actInst == null) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_ACTIVITY_STATUS received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        // There are six fields that are always present. The application-specific ID and the three
        // times each add one when they are non-null, up to 10 in all.
        int count = 6;

        String applSpecId = actInst.getApplSpecId();
        if (applSpecId != null)
            ++count;
        Date startTime = actInst.getStartTime();
        if (startTime != null)
            ++count;
        Date completionTime = actInst.getCompletionTime();
        if (completionTime != null)
            ++count;
        Date enqTime = actInst.getEnqTime();
        if (enqTime != null)
            ++count;

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("ACTIVITY_STATUS", count);
        // The plan and activity IDs both come from actInst.getActivity(), so the instance must
        // carry an activity.
        RIM_Session.add_field(jrows[0], "PLAN_ID", actInst.getActivity().getPlanID());
        RIM_Session.add_field(jrows[0], "REC_NUMBER", actInst.getRecNumber());
        RIM_Session.add_field(jrows[0], "ACTIVITY_ID", actInst.getActivity().getActivityID());
        RIM_Session.add_field(jrows[0], "STATUS", actInst.getStatus());
        RIM_Session.add_field(jrows[0], "PRIORITY", actInst.getPriority());
        RIM_Session.add_field(jrows[0], "PREV_STATUS", actInst.getPreviousStatus());
        if (applSpecId != null)
            RIM_Session.add_field(jrows[0], "APPL_SPEC_ACT_ID", applSpecId);
        if (startTime != null)
            RIM_Session.add_date_field(jrows[0], "START_TIME", formatter.format(startTime));
        if (completionTime != null)
            RIM_Session.add_date_field(jrows[0], "COMPLETION_TIME", formatter.format(completionTime));
        // TIME_ENQUEUED is written only when an enqueue time is set. The same holds for the start
        // and completion times above.
        if (enqTime != null)
            RIM_Session.add_date_field(jrows[0], "TIME_ENQUEUED", formatter.format(enqTime));

        try {
            //insert the rows into the database
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save activity status: " + ex.getMessage());
            throw ex;
        }
    }

	/**
 * Builds RIM rows and where clauses for the ACT_STATUS_TGT, ACTIVITY_STATUS and ACT_PLAN_STATUS
 * tables and sends them through session. Dates are written as strings produced by formatter.
 */


    public void insert_ACT_STATUS_TARGET(TargetStatus entry, PlanInstanceManager.Counter counter)
            throws Exception {
        trace.trace(4, ">>> insert_ACT_STATUS_TARGET");
        // Only entry is checked; a null counter is passed to insert_rows unchanged.
        if (entry == null) {
            String error = "insert_ACT_STATUS_TARGET received null parameter(s)";
            IllegalArgumentException iae = new IllegalArgumentException(error);
            trace.trace(2, error);
            throw iae;
        }
        val_row rows[] = null;
        Date start_time = null;
        Date end_time = null;
        String error_info = null;
        int fieldsCnt = 12;
        start_time = entry.getStartTime();
        if (start_time != null) {
            fieldsCnt++;
        }
        end_time = entry.getCompletionTime();
        if (end_time != null) {
            fieldsCnt++;
        }
        error_info = entry.getErrorInfo();
        if (error_info != null) {
            fieldsCnt++;
        }
        rows = new val_row[1];
        // create_row is sized with fieldsCnt, so the count must equal the number of add_field and
        // add_date_field calls below. The 12 covers the fields added unconditionally, and each
        // optional field must be counted under the same null test that adds it.
        rows[0] = RIM_Session.create_row("ACT_STATUS_TGT", fieldsCnt);
        RIM_Session.add_field(rows[0], "PLAN_ID", entry.getPlanID());
        RIM_Session.add_field(rows[0], "ACTIVITY_ID", entry
                .getActivityID());
        RIM_Session.add_field(rows[0], "REC_NUMBER", entry
                .getRecursionNumber());
        RIM_Session.add_field(rows[0], "TARGET_NAME", entry
                .getTargetName());
        RIM_Session.add_field(rows[0], "TARGET_OID", entry.getTargetOID());
        RIM_Session.add_field(rows[0], "STATUS", entry.getStatus());
        RIM_Session.add_field(rows[0], "PREV_STATUS", entry
                .getPreviousStatus());
        RIM_Session
                .add_field(rows[0], "GATEWAY_OID", entry.getGatewayOID());
        RIM_Session.add_field(rows[0], "DEPOT_OID", entry.getDepotOID());
        RIM_Session.add_field(rows[0], "GATEWAY_LABEL", entry
                .getGatewayName());
        RIM_Session.add_field(rows[0], "DEPOT_LABEL", entry
                .getDepotName());
        RIM_Session.add_field(rows[0], "ERROR_CODE", entry.getErrorCode());
        if (start_time != null) {
            RIM_Session.add_date_field(rows[0], "START_TIME", formatter
                   .format(start_time));
        }
        if (end_time != null) {
            RIM_Session.add_date_field(rows[0], "COMPLETION_TIME",
                    formatter.format(end_time));
        }
        if (error_info != null) {
            RIM_Session.add_field(rows[0], "ERROR_INFO", error_info);
        }
        try {
            insert_rows(rows, session, counter);
        } catch (Exception e) {
            trace.trace(2,
                    "Failed to save target status: " + e.getMessage());
            throw e;
        }
        trace.trace(4, "<<< insert_ACT_STATUS_TARGET");
    }

    public void insert_ACT_STATUS_TARGET(TargetStatus[] entries, PlanInstanceManager.Counter counter)
            throws Exception {
        trace.trace(4, ">>> insert_ACT_STATUS_TARGET");
        val_row rows[] = null;
        Date start_time = null;
        Date end_time = null;
        String error_info = null;

        // A null array throws here before anything is built, while an empty array still reaches
        // insert_rows with no rows. All rows go to insert_rows in one call, and a failure is
        // logged and rethrown.
        rows = new val_row[entries.length];
        for (int idx = 0; idx < rows.length; idx++) {
            trace.trace(4,
                    "Inserting status for target:"
                            + entries[idx].getTargetName());
            int fieldsCnt = 12;
            start_time = entries[idx].getStartTime();
            if (start_time != null) {
                fieldsCnt++;
            }
            end_time = entries[idx].getCompletionTime();
            if (end_time != null) {
                fieldsCnt++;
            }
            error_info = entries[idx].getErrorInfo();
            if (error_info != null) {
                fieldsCnt++;
            }
            // Same sizing rule as the single-entry insert: 12 fixed fields plus one for each
            // non-null start time, completion time and error info.
            rows[idx] = RIM_Session.create_row("ACT_STATUS_TGT", fieldsCnt);
            RIM_Session.add_field(rows[idx], "PLAN_ID", entries[idx]
                    .getPlanID());
            RIM_Session.add_field(rows[idx], "ACTIVITY_ID", entries[idx]
                    .getActivityID());
            RIM_Session.add_field(rows[idx], "REC_NUMBER", entries[idx]
                    .getRecursionNumber());
            RIM_Session.add_field(rows[idx], "TARGET_NAME", entries[idx]
                    .getTargetName());
            RIM_Session.add_field(rows[idx], "TARGET_OID", entries[idx]
                    .getTargetOID());
            RIM_Session.add_field(rows[idx], "STATUS", entries[idx]
                    .getStatus());
            RIM_Session.add_field(rows[idx], "PREV_STATUS", entries[idx]
                    .getPreviousStatus());
            RIM_Session.add_field(rows[idx], "GATEWAY_OID", entries[idx]
                    .getGatewayOID());
            RIM_Session.add_field(rows[idx], "DEPOT_OID", entries[idx]
                    .getDepotOID());
            RIM_Session.add_field(rows[idx], "GATEWAY_LABEL", entries[idx]
                    .getGatewayName());
            RIM_Session.add_field(rows[idx], "DEPOT_LABEL", entries[idx]
                    .getDepotName());
            RIM_Session.add_field(rows[idx], "ERROR_CODE", entries[idx]
                    .getErrorCode());

            if (start_time != null) {
                RIM_Session.add_date_field(rows[idx], "START_TIME",
                        formatter.format(start_time));
            }
            if (end_time != null) {
                RIM_Session.add_date_field(rows[idx], "COMPLETION_TIME",
                        formatter.format(end_time));
            }
            if (error_info != null) {
                RIM_Session.add_field(rows[idx], "ERROR_INFO", error_info);
            }
        }
        try {
            insert_rows(rows, session, counter);
        } catch (Exception e) {
            trace.printStackTrace(2, "Failed to save targets status.",
                    e);
            throw e;
        }
        trace.trace(4, "<<< insert_ACT_STATUS_TARGET");
    }

    public void updatePlanStatus(String planID, int recNumber, int newStatus)
            throws Exception {
        // Passes no dates and a previous status of 0, so PREV_STATUS is written only if
        // checkStatusValue accepts 0.
        updatePlanStatus(planID, recNumber, null, null, newStatus, 0);
    }

    public void updatePlanStatus(String planID, int recNumber, Date start,
            Date end, int newStatus, int prevStatus)
            throws Exception {
        trace.trace(4, "Updating plan status ...");
        // A negative recursion number is rejected along with a null plan id.
        if (planID == null || (recNumber < 0)) {
            String error = "updatePlanStatus received null parameter(s)";
            IllegalArgumentException iae = new IllegalArgumentException(error);
            trace.trace(2, error);
            throw iae;
        }
        // The plan id is embedded in the SQL text, so it goes through prepareStringForQuery, while
        // the numeric recursion number is appended unquoted. In this table the column is REC_NUM,
        // not REC_NUMBER.
        String whereClause = "PLAN_ID = '" + prepareStringForQuery(planID) + "' AND REC_NUM = " + recNumber;
        int fieldsCnt = 0;
        if (start != null) {
            fieldsCnt++;
        }
        if (end != null) {
            fieldsCnt++;
        }
        // Status values are counted and written only when checkStatusValue accepts them, which is
        // how callers leave a status column untouched.
        if (ActivityInstance.checkStatusValue(newStatus)) {
            fieldsCnt++;
        }
        if (ActivityInstance.checkStatusValue(prevStatus)) {
            fieldsCnt++;
        }
        // At least one column must be set; otherwise the call is rejected rather than issuing an
        // update with no fields.
        if (fieldsCnt <= 0) {
            String error = "updatePlanStatus received null argument(s)";
            IllegalArgumentException iae = new IllegalArgumentException(error);
            trace.trace(2, error);
            throw iae;
        }
        val_row row = RIM_Session.create_row("ACT_PLAN_STATUS", fieldsCnt);
        if (start != null) {
            RIM_Session.add_date_field(row, "START_TIME", formatter
                    .format(start));
        }
        if (end != null) {
            RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter
                    .format(end));
        }
        if (ActivityInstance.checkStatusValue(newStatus)) {
            RIM_Session.add_field(row, "STATUS", newStatus);
        }
        if (ActivityInstance.checkStatusValue(prevStatus)) {
            RIM_Session.add_field(row, "PREV_STATUS", prevStatus);
        }
        try {
            session.update_rows(row, whereClause);
        } catch (Exception e) {
            trace.trace(2,
                    "Failed to update plan status: " + e.getMessage());
            throw e;
        }
    }

    public void updateActivityStatus(String plan_id, int activity_id,
            int recursion_number, int activity_status, int previous_status)
            throws Exception {
        trace.trace(4, "Updating activity status ...");
        // check the values of passed parameters
        if (plan_id == null || activity_id < 0 || recursion_number < 0) {
            String error = "updateActivityStatus received null parameter(s)";
            IllegalArgumentException iae = new IllegalArgumentException(error);
            trace.trace(2, error);
            throw iae;
        }
        String whereClause = new StringBuffer(" PLAN_ID ='")
                .append(prepareStringForQuery(plan_id)).append("'").append(" and ")
                .append(" ACTIVITY_ID ").append("=").append(
                        activity_id).append(" and ").append(
                        " REC_NUMBER ").append("=").append(recursion_number)
                .toString();
        // Both statuses are written exactly as given, with no checkStatusValue filter, unlike the
        // fuller overload.
        val_row row = RIM_Session.create_row("ACTIVITY_STATUS", 2);

        RIM_Session.add_field(row, "STATUS", activity_status);
        RIM_Session.add_field(row, "PREV_STATUS", previous_status);

        try {
            session.update_rows(row, whereClause);
        } catch (Exception e) {
            trace.trace(2,
                    "Failed to update activity status: " + e.getMessage());
            throw e;
        }
    }

    public void updateActivityStatus(String plan_id, int activity_id,
            int recursion_number, int activity_status, int previous_status,
            Date time_enqueued, String applSpecActId, int priority,
            Date startTime, Date completionTime) throws Exception {
        trace.trace(4, "Updating activity status (full args) ...");
        // check the values of passed parameters
        if (plan_id == null || activity_id < 0 || recursion_number < 0) {
            String error = "updateActivityStatus received null parameter(s)";
            IllegalArgumentException iae = new IllegalArgumentException(error);
            trace.trace(2, error);
            throw iae;
        }
        String whereClause = new StringBuffer(" PLAN_ID ='")
                .append(prepareStringForQuery(plan_id)).append("'").append(" and ")
                .append(" ACTIVITY_ID ").append("=").append(
                        activity_id).append(" and ").append(
                        " REC_NUMBER ").append("=").append(recursion_number)
                .toString();
        int fieldsCNT = 0;
        if (ActivityInstance.checkStatusValue(activity_status)) {
            fieldsCNT++;
        }
        if (ActivityInstance.checkStatusValue(previous_status)) {
            fieldsCNT++;
        }
        // Only a positive priority is written; zero or a negative value leaves PRIORITY as it is.
        if (priority > 0) {
            fieldsCNT++;
        }
        if (time_enqueued != null) {
            fieldsCNT++;
        }
        if (applSpecActId != null) {
            fieldsCNT++;
        }
        if (startTime != null) {
            fieldsCNT++;
        }
        if (completionTime != null) {
            fieldsCNT++;
        }
        if (fieldsCNT <= 0) {
            throw new IllegalArgumentException(
                    "updateActivityStatus all fields are null");
        }
        val_row row = RIM_Session.create_row("ACTIVITY_STATUS", fieldsCNT);
        if (ActivityInstance.checkStatusValue(activity_status)) {
            RIM_Session.add_field(row, "STATUS", activity_status);
        }
        if (ActivityInstance.checkStatusValue(previous_status)) {
            RIM_Session.add_field(row, "PREV_STATUS", previous_status);
        }
        if (priority > 0) {
            RIM_Session.add_field(row, "PRIORITY", priority);
        }
        if (time_enqueued != null) {
            RIM_Session.add_date_field(row, "TIME_ENQUEUED", formatter
                    .format(time_enqueued));
        }
        if (applSpecActId != null) {
            RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);
        }
        if (startTime != null) {
            RIM_Session.add_date_field(row, "START_TIME", formatter
                    .format(startTime));
        }
        if (completionTime != null) {
            RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter
                    .format(completionTime));
        }
        try {
            session.update_rows(row, whereClause);
        } catch (Exception e) {
            trace.trace(2,
                    "Failed to update activity status: " + e.getMessage());
            throw e;
        }
    }

    public void updateActivityStatusEx(String planID, int recNumber,
            int newStatus, int prevStatus, String applSpecActId, Date startTime,
            Date completionTime, int[] allowedStates) throws Exception {
        trace.trace(4, ">>> updateActivityStatusEx");
        // Where clause should be based on allowed states from which update 
        // will be performed
        StringBuffer statesClause = new StringBuffer(64);
        // An empty allowedStates adds no status filter, so every activity of the plan recursion is
        // updated. Otherwise only rows whose STATUS equals one of the listed states are hit; for
        // example, {1, 3} gives " and ( STATUS =1 or  STATUS =3)".
        if (allowedStates.length > 0) {
            statesClause.append(" and ");
            statesClause.append("(");
            for (int i = 0; i < allowedStates.length; i++) {
                trace
                        .trace(4, "  Updating activities in state: "
                                + allowedStates[i]);
                if (i > 0) {
                    statesClause.append(" or ");
                }
                statesClause.append(" STATUS ").append("=")
                        .append(allowedStates[i]);
            }
            statesClause.append(")");

        }
        // The where clause has no ACTIVITY_ID term, so one call can change several activities of
        // the same plan recursion.
        StringBuffer where = new StringBuffer(256);
        where.append(" PLAN_ID ").append("=").append("'")
                .append(prepareStringForQuery(planID)).append("'").append(" and ").append(
                        " REC_NUMBER ").append("=").append(recNumber)
                .append(statesClause);

        int fieldsCNT = 0;
        if (ActivityInstance.checkStatusValue(newStatus)) {
            fieldsCNT++;
        }
        if (ActivityInstance.checkStatusValue(prevStatus)) {
            fieldsCNT++;
        }
        if (applSpecActId != null) {
            fieldsCNT++;
        }
        if (startTime != null) {
            fieldsCNT++;
        }
        if (completionTime != null) {
            fieldsCNT++;
        }
        val_row row = RIM_Session.create_row("ACTIVITY_STATUS", fieldsCNT);
        if (ActivityInstance.checkStatusValue(newStatus)) {
            RIM_Session.add_field(row, "STATUS", newStatus);
        }
        if (ActivityInstance.checkStatusValue(prevStatus)) {
            RIM_Session.add_field(row, "PREV_STATUS", prevStatus);
        }
        if (applSpecActId != null) {
            RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);
        }
        if (startTime != null) {
            RIM_Session.add_date_field(row, "START_TIME", formatter
                    .format(startTime));
        }
        if (completionTime != null) {
            RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter
                    .format(completionTime));
        }
        session.update_rows(row, where.toString());
        trace.trace(4, ">>> updateActivityStatusEx");
    }

    public void updateActivityOperationId(String plan_id, int activity_id,
            int recursion_number, String applSpecActId) {
        trace.trace(4, "Updating activity operation id...");
        // check the values of passed parameters
        if (plan_id == null || activity_id < 0 || recursion_number < 0) {
            String error = "updateActivityStatus received null parameter(s)";
            IllegalArgumentException iae = new IllegalArgumentException(error);
            trace.trace(2, error);
            throw iae;
        }
        String whereClause = new StringBuffer(" PLAN_ID ='")
                .append(prepareStringForQuery(plan_id)).append("'").append(" and ")
                .append(" ACTIVITY_ID ").append("=").append(
                        activity_id).append(" and ").append(
                        " REC_NUMBER ").append("=").append(recursion_number)
                .toString();
        val_row row = RIM_Session.create_row("ACTIVITY_STATUS", 1);
        RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);
        // Callers cannot tell whether the id was stored, since this method declares no checked
        // exception and never rethrows.
        try {
            session.update_rows(row, whereClause);
        } catch (Exception e) {
            // failure is only logged
            trace.trace(2,
                    "Failed to update activity status: " + e.getMessage());
        }
    }

    public void updateTargetStatusByMgr(String plan_id, int activity_id,
            int recursion_number, String[] mgrNames, int current_status,
            int previous_status, Date start_time, Date end_time,
            String error_info, int error_code, boolean isOID) throws Exception {
        trace.trace(4, ">>> updateTargetStatusByMgr() ");
        if (plan_id == null || activity_id < 0 || recursion_number < 0
                || mgrNames == null) {
            throw new IllegalArgumentException(
                    "updateTargetStatus received null parameter(s)");
        } else {
            int fieldsCNT = 0;
            if (ActivityInstance.checkStatusValue(current_status)) {
                fieldsCNT++;
            }
            if (ActivityInstance.checkStatusValue(previous_status)) {
                fieldsCNT++;
            }
            if (start_time != null) {
                fieldsCNT++;
            }
            if (end_time != null) {
                fieldsCNT++;
            }
            if (error_info != null) {
                fieldsCNT++;
            }
            // An error_code of -1 leaves ERROR_CODE unchanged; any other value, including 0, is
            // written.
            if (error_code != (-1)) {
                fieldsCNT++;
            }
            // Having nothing to set or no names to match is not an error here: the method returns
            // without touching the database. updateTargetStatus, by contrast, throws when no field
            // is set.
            if (fieldsCNT <= 0 || mgrNames.length <= 0) {
                trace.trace(3, "Nothing to update. Exiting");
                return;
            }
            int idx = 0;
            int elementsToUSE = mgrNames.length;
            int j = 0;
            int n = 0;
            // isOID picks whether mgrNames are matched against gateway object ids or gateway
            // labels.
            String targetManager = (isOID) ? " GATEWAY_OID "
                    : " GATEWAY_LABEL ";
            val_row row = RIM_Session.create_row("ACT_STATUS_TGT",
                    fieldsCNT);
            // room left for the where clause once the updated fields are counted
            int Limit = 989;
            if (ActivityInstance.checkStatusValue(current_status)) {
                RIM_Session.add_field(row, "STATUS", current_status);
                // A status of 5 costs 1 + 11 = 12 characters here, leaving 977 for the where
                // clause.
                Limit -= (String.valueOf(current_status).length() + 11);
            }
            if (ActivityInstance.checkStatusValue(previous_status)) {
                RIM_Session.add_field(row, "PREV_STATUS", previous_status);
                Limit -= (String.valueOf(previous_status).length() + 16);
            }
            if (start_time != null) {
                String dd = formatter.format(start_time).toString();
                RIM_Session.add_date_field(row, "START_TIME", dd);
                Limit -= (dd.length() + 16);
            }
            if (end_time != null) {
                String ll = formatter.format(end_time).toString();
                RIM_Session.add_date_field(row, "COMPLETION_TIME", ll);
                Limit -= (ll.length() + 21);
            }
            if (error_info != null) {
                RIM_Session.add_field(row, "ERROR_INFO", error_info);
                Limit -= (error_info.length() + 15);
            }
            if (error_code != (-1)) {
                RIM_Session.add_field(row, "ERROR_CODE", error_code);
                Limit -= (String.valueOf(error_code).length() + 15);
            }
            // Each pass sends one update for a batch of names, so a long mgrNames array becomes
            // several update_rows calls that share the same row. If one call throws, the batches
            // before it have already been sent.
            while (elementsToUSE - j > 0) {
                // The first name of a batch is always taken, even when the prefix plus that name
                // already exceeds Limit. This way every pass advances j and the loop ends.
                String whereClause = new StringBuffer(" PLAN_ID ='")
                        .append(prepareStringForQuery(plan_id)).append("'")
                        .append(" and ").append(" ACTIVITY_ID ")
                        .append("=").append(activity_id).append(" and ").append(
                                " REC_NUMBER ").append("=")
                        .append(recursion_number).append(" and ").append(
                                targetManager).append(" in ").append("(").append(
                                "'").append(prepareStringForQuery(mgrNames[j++])).append("'").toString();
                int size = whereClause.length();
                for (; elementsToUSE - j > 0; j++) {
                    // Each further name adds its escaped length plus 4 characters for the comma,
                    // space and two quotes, so a 10-character name costs 14.
                    String refStr = new StringBuffer().append(", '").append(
                            prepareStringForQuery(mgrNames[j])).append("'").toString();
                    // Room is kept for the closing parenthesis. A name that would push the clause
                    // past Limit starts the next batch instead of being dropped.
                    if (size + refStr.length() + (")").length() > Limit) {
                        break;
                    }
                    whereClause = new StringBuffer().append(whereClause).append(
                            refStr).toString();
                    size += refStr.length();
                }
                whereClause = new StringBuffer().append(whereClause).append(
                        ")").toString();
                trace.trace(4, "Updating rows; whereClause[" + idx
                        + "]=" + whereClause);
                idx++;
                session.update_rows(row, whereClause);
            }
        }
    }

    public void updateTargetStatus(String plan_id, int activity_id,
            int recursion_number, String mgrName, int current_status,
            int previous_status, Date start_time, Date end_time,
            String error_info, int error_code) throws Exception {
        // check passed parameter
        if (plan_id == null || activity_id < 0 || recursion_number < 0) {
            throw new IllegalArgumentException(
                    "updateTargetStatus received null parameter(s)");
        }
        // A missing or empty mgrName returns before the field count check, so such a call never
        // throws for having nothing to set.
        if (mgrName == null || mgrName.equals(""))
            return;
        // Rows are matched on TARGET_NAME, with mgrName compared as a quoted, escaped string.
        String whereClause = new StringBuffer(" PLAN_ID ='")
                .append(prepareStringForQuery(plan_id)).append("'").append(" and ")
                .append(" ACTIVITY_ID ").append("=").append(
                        activity_id).append(" and ").append(
                        " REC_NUMBER ").append("=").append(recursion_number)
                .append(" and ").append(" TARGET_NAME ").append(
                        "=").append("'").append(prepareStringForQuery(mgrName))
                .append("'").toString();

        int fieldsCNT = 0;

        if (ActivityInstance.checkStatusValue(current_status)) {
            fieldsCNT++;
        }
        if (ActivityInstance.checkStatusValue(previous_status)) {
            fieldsCNT++;
        }
        if (start_time != null) {
            fieldsCNT++;
        }
        if (end_time != null) {
            fieldsCNT++;
        }
        if (error_info != null) {
            fieldsCNT++;
        }
        if (error_code != (-1)) {
            fieldsCNT++;
        }
        if (fieldsCNT <= 0) {
            throw new IllegalArgumentException(
                    "updateTargetStatus all fields are null");
        }
        val_row row = RIM_Session.create_row("ACT_STATUS_TGT", fieldsCNT);
        if (ActivityInstance.checkStatusValue(current_status)) {
            RIM_Session.add_field(row, "STATUS", current_status);
        }
        if (ActivityInstance.checkStatusValue(previous_status)) {
            RIM_Session.add_field(row, "PREV_STATUS", previous_status);
        }
        if (start_time != null) {
            RIM_Session.add_date_field(row, "START_TIME", formatter
                    .format(start_time));
        }
        if (end_time != null) {
            RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter
                    .format(end_time));
        }
        if (error_info != null) {
            RIM_Session.add_field(row, "ERROR_INFO", error_info);
        }
        if (error_code != (-1)) {
            RIM_Session.add_field(row, "ERROR_CODE", error_code);
        }
        session.update_rows(row, whereClause);
    }

	/**
 *
 *
 * DBInterface is an interface class between the application and RIM.
 *
 */

	
	
	/**
	 * Update row in targets status table with given attributes. Sets 
	 * any non null attributes.
	 */  
	public void updateTargetStatusEx( String planId, int activityId, int numSeq, 
				int[] targetsState, int status, int prevStatus, 
				Date startTime, Date completionTime, String errorInfo, int errorCode )
	throws Exception {
		trace.trace(4,">>> updateTargetStatusEx");

		// make the where clause
		StringBuffer orConditions = new StringBuffer(64);
		int stateLen = targetsState.length;
		if (stateLen > 0) {
		  // The state tests are ORed inside brackets and the whole group is ANDed to the key, so
		  // OR does not override the plan, activity and record match. An empty array adds no
		  // status filter; a null array throws.
		  orConditions.append(" and "); // To be appended before where clause
			orConditions.append("("); // closed after where clause other condition
			for (int i=0; i<stateLen;i++){
			 trace.trace(4,"  Updating list of targets in state: " + targetsState[i]);
			  if (i>0)
				  orConditions.append(" or ");
				orConditions.append( " STATUS " ).append( "=" ).append( targetsState[i]);
			}
			// close brackets
			orConditions.append(")");
		}

		StringBuffer whereClause = new StringBuffer(256);
		whereClause.append(" PLAN_ID ").append( "=" ).append( "'" ).append( prepareStringForQuery(planId) ).append( "'" )
		.append( " and " ).append(" ACTIVITY_ID ").append( "=" ).append( activityId )
		.append( " and " ).append(" REC_NUMBER ").append( "=" ).append( numSeq )
		.append(orConditions);
		//compute the number of fields for the row
		int numFields = 0;
		if(ActivityInstance.checkStatusValue(status))
			numFields++;
		if(ActivityInstance.checkStatusValue(prevStatus))
			numFields++;
		if(startTime != null)
			numFields++;
		if(completionTime != null)
			numFields++;
		if(errorInfo != null)
			numFields++;
		if(errorCode != -1)
			numFields++;
	
		val_row theRow = RIM_Session.create_row( "ACT_STATUS_TGT", numFields);
		if(ActivityInstance.checkStatusValue(status))
			RIM_Session.add_field( theRow, "STATUS", status);
		if(ActivityInstance.checkStatusValue(prevStatus))
			RIM_Session.add_field( theRow, "PREV_STATUS", prevStatus);
		if(startTime != null)  	
			RIM_Session.add_date_field(theRow, "START_TIME", formatter.format(startTime) );
		if(completionTime != null)
			RIM_Session.add_date_field( theRow, "COMPLETION_TIME", formatter.format(completionTime));
		if(errorInfo != null)
			RIM_Session.add_field(theRow, "ERROR_INFO", errorInfo);
		if(errorCode != -1)
			RIM_Session.add_field(theRow, "ERROR_CODE", errorCode);
		String where_clause = whereClause.toString();
		trace.trace(4,"where caluse:"+where_clause);
		session.update_rows( theRow, where_clause );
		trace.trace(4,">>> updateTargetStatusEx");	   
	}

	public void updateActivityTargetStatus(String  planId,int activityId, int numSeq,
			 String errorInfo, int  status, int prev_status,
			  int[] target_states) throws Exception
	{
		// A null array is treated as empty, so the status filter is skipped.
		if ( target_states == null )
			 target_states = new int[0];
		
		int ss_count = target_states.length;
		StringBuffer whereClause = new StringBuffer();
		whereClause.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(planId) ).append( "'" )
		.append( " and " ).append(" ACTIVITY_ID ").append( "=" ).append( activityId )
		.append( " and " ).append(" REC_NUMBER ").append( "=" ).append( numSeq );
			
		// Each state is excluded with !=, so rows already in any listed state keep their values.
		for( int i=0; i< ss_count; i++ )
		{
			whereClause.append( " and ")
			.append("STATUS").append( "!=").append( target_states[i]);
		}
		String WhereStr = whereClause.toString();
		
		//compute the number of fields for the row
		int numFields = 2; 
		if ( errorInfo != null && errorInfo.length() > 0)
			numFields ++;
	
		val_row theRow = RIM_Session.create_row( "ACT_STATUS_TGT", numFields);
		RIM_Session.add_field( theRow,"STATUS", status);
		RIM_Session.add_field( theRow,"PREV_STATUS", prev_status);
		if ( errorInfo != null && errorInfo.length() > 0)
			RIM_Session.add_field( theRow, "ERROR_INFO", errorInfo);
		session.update_rows( theRow, WhereStr );
		return;	
	}

	/**
	 * Unlike updateActivityTargetStatus, this has no ACTIVITY_ID condition, so it touches target
	 * rows of every activity in the plan record.
	 */
	public void updatePlanTargetStatus(String planId, int numSeq,
			String errorInfo, int status, int prev_status,
			int[] target_states) throws Exception {
		
		if ( target_states == null )
			target_states = new int[0];
		
		int ss_count = target_states.length;
		StringBuffer whereClause = new StringBuffer();
		whereClause.append( " PLAN_ID " ).append( "='" ).append( prepareStringForQuery(planId) ).append( "'" )
						.append( " and " ).append( " REC_NUMBER " ).append( "=" ).append( numSeq );

		for( int i=0; i< ss_count; i++ )
		{
			whereClause.append( " and ")
			.append("STATUS").append( "!=").append( target_states[i]);
		}
		String WhereStr = whereClause.toString();

		//compute the number of fields for the row
		int numFields = 2; 
		if ( errorInfo != null && errorInfo.length() > 0)
			numFields ++;

		val_row theRow = RIM_Session.create_row( "ACT_STATUS_TGT", numFields);
		RIM_Session.add_field( theRow, "STATUS", status);
		RIM_Session.add_field( theRow, "PREV_STATUS", prev_status);
		if ( errorInfo != null && errorInfo.length() > 0)
			RIM_Session.add_field( theRow, "ERROR_INFO", errorInfo);
		session.update_rows( theRow, WhereStr );
		return;
	}

	public void updateTargetOid(String planId, int activityId, int numSeq,
			 String target_name, String target_oid) throws Exception
	{
		// An empty target name is a silent no-op. A null planId or a negative numSeq is rejected.
		if ( planId == null || numSeq < 0 )
			throw new IllegalArgumentException("updateTargetStatus received null parameter(s)");
		
		if ( target_name == null || target_name.equals("") )
			return;
		
		String where_cl = null;
		
		// A negative activityId drops the activity condition, so the target is matched in every
		// activity of the record.
		if ( activityId >= 0)
		{
		where_cl = new StringBuffer()
			.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(planId) ).append( "'" )
			.append( " and " ).append(" ACTIVITY_ID ").append( "=" ).append( activityId )
				.append( " and " ).append(" REC_NUMBER ").append( "=" ).append( numSeq )
				.append( " and " ).append( " TARGET_NAME " ).append( "=" ).append( "'" )
				.append( prepareStringForQuery(target_name) ).append( "'" ).toString();
		}
		else
			where_cl = new StringBuffer()
			.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(planId) ).append( "'" )
				.append( " and " ).append(" REC_NUMBER ").append( "=" ).append( numSeq )
				.append( " and " ).append( " TARGET_NAME " ).append( "=" ).append( "'" )
				.append( prepareStringForQuery(target_name) ).append( "'" ).toString();
		
		
		//compute the number of fields for the row
		int numFields = 1; 

		val_row theRow = RIM_Session.create_row( "ACT_STATUS_TGT", numFields);
		RIM_Session.add_field( theRow, "TARGET_OID", target_oid);
		session.update_rows( theRow, where_cl );
	}
	
	public void updateTargetStatus( String planId, int activityId, int numSeq,
		 String[] target_names, int status, int prev_status, Date start_time,
		 Date completion_time, String errorInfo, int error_code, boolean isOid
			) throws Exception
	{
		if ( planId == null || activityId < 0 || numSeq < 0 || target_names == null )
			throw new IllegalArgumentException("updateTargetStatus received null parameter(s)");
		
		int tn_count = target_names.length;		
		if ( tn_count == 0 )
			return;
		
		int iteration = 0;
		
		String where_cl_1, where_cl_2 ;
		int pos=0;
		
		String target_naming = (isOid ? " TARGET_OID " : " TARGET_NAME ");
		String targetOp = " in ";
		
		
		
		//compute the number of fields for the row
		int numFields = 0; 
		if(ActivityInstance.checkStatusValue(status))
			numFields++;
		if(ActivityInstance.checkStatusValue(prev_status))
			numFields++;
		if(start_time != null)
			numFields++;
		if(completion_time != null)
			numFields++;
		if(errorInfo != null)
			numFields++;
		if(error_code != -1)
			numFields++;
		
		// A row with no fields would update nothing, so at least one attribute must be set. An
		// error_code of -1 means not set.
		if(numFields<=0)
			throw new IllegalArgumentException("updateTargetStatus all fields are null");
		 
		val_row theRow = RIM_Session.create_row( "ACT_STATUS_TGT", numFields);

		// Budget for the where clause of each batch. Every field set in the row uses up its value
		// length plus a fixed amount. For example, status 3 costs 1 + 11 = 12, which leaves 977.
		int availableSpace = 989;
		//subtract the space used by each field from the available space
		int temp_len = 0;
		if(ActivityInstance.checkStatusValue(status))
		{
			RIM_Session.add_field( theRow, "STATUS", status);
			temp_len = String.valueOf(status).length();
			availableSpace -= (temp_len + 11);
		}
		if(ActivityInstance.checkStatusValue(prev_status))
		{
			RIM_Session.add_field( theRow, "PREV_STATUS", prev_status);
			temp_len = String.valueOf(prev_status).length();
			availableSpace -= (temp_len + 16);
		}
		if(start_time != null)
		{  	
			String start_time_str = formatter.format(start_time).toString();
			RIM_Session.add_date_field( theRow, "START_TIME", start_time_str);
			temp_len = start_time_str.length();
			availableSpace -= (temp_len + 16);
		}
		if(completion_time != null)
		{
			String comp_time_str = formatter.format(completion_time).toString() ;
			RIM_Session.add_date_field( theRow, "COMPLETION_TIME", comp_time_str);
			temp_len = comp_time_str.length();
			availableSpace -= (temp_len + 21);
		}
		if(errorInfo != null)
		{
			RIM_Session.add_field( theRow, "ERROR_INFO", errorInfo);
			temp_len = errorInfo.length();
			availableSpace -= (temp_len + 15);
		}
		if(error_code != -1)
		{
			RIM_Session.add_field( theRow, "ERROR_CODE", error_code);
			temp_len = String.valueOf(error_code).length();
			availableSpace -= (temp_len + 15);
		}
		
		// Each pass issues one update for the next run of target names. The first name of a run is
		// always taken, even if it alone exceeds the budget, so pos advances on every pass and the
		// loop ends.
		while ( tn_count - pos > 0 )
		{
			where_cl_1 = new StringBuffer()
			.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(planId) ).append( "'" )
			.append( " and " ).append( " ACTIVITY_ID " ).append( "=" ).append( activityId )
				.append( " and " ).append( " REC_NUMBER " ).append( "=" ).append( numSeq )
				.append( " and " ).append( target_naming ).append( targetOp ).append( "(" )
				.append( "'" ).append( prepareStringForQuery(target_names[pos++]) ).append( "'" ).toString();

			for( ; tn_count - pos > 0; pos++ )
			{
				where_cl_2 = new StringBuffer()
					.append(", '").append(prepareStringForQuery(target_names[pos])).append( "'" ).toString();
				
				// The next name is added only if the clause, with its closing bracket, still fits
				// the budget. Otherwise it starts the next batch.
				if ( where_cl_1.length() + where_cl_2.length() + ")".length() > availableSpace )
					break;
				
				where_cl_1 = new StringBuffer().append(where_cl_1).append(where_cl_2).toString();
			}
			
			where_cl_1 = new StringBuffer().append(where_cl_1).append(")").toString();
		
  			trace.trace(4, "Updating rows; whereClause[" + iteration +"]=" + where_cl_1);
			session.update_rows( theRow, where_cl_1 );
		 
			iteration++;
		}
	}

	public void updateActivityPriority(String plan_id, int seq_number,
			int activity_id, int priority) throws Exception
	{
		if ( plan_id == null || activity_id < 0 || seq_number < 0 )
		{
			String msg = "updateActivityPriority received null parameter(s)";
			
			IllegalArgumentException e = new IllegalArgumentException(msg);
			
			trace.trace(2, msg);
			
			throw e;
		}
		
		String where_cl = null;
		
		where_cl = new StringBuffer()
		.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(plan_id) ).append( "'" )
		.append( " and " ).append(" ACTIVITY_ID ").append( "=" ).append( activity_id )
		.append( " and " ).append(" REC_NUMBER ").append( "=" ).append( seq_number ).toString();
		
		int numFields = 1; 
		val_row theRow = RIM_Session.create_row( "ACTIVITY_STATUS", numFields);
		RIM_Session.add_field( theRow, "PRIORITY", priority);
		
		session.update_rows( theRow, where_cl );
	}
public void updateActivityPriority(String plan_id, int seq_number,
							Vector ids, int priority) throws Exception
	{
		if ( plan_id == null  || seq_number < 0 || ids == null)
		{
			String msg = "updateActivityPriority received null parameter(s)";
			
			IllegalArgumentException e = new IllegalArgumentException(msg);
			
			trace.trace(2, msg);
			
			throw e;
		}
		
		String where_cl = null;
		
		// The clause is left with an open bracket, which the last id in the loop closes. For this
		// reason an empty vector must return before update_rows.
		where_cl = new StringBuffer()
			.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(plan_id) ).append( "'" )
				.append( " and " ).append(" REC_NUMBER ").append( "=" ).append( seq_number )
				.append(" and ").append("(").toString();
		
		int vectorSize = ids.size();
		if (vectorSize == 0){
					return;		
		}
		else
		{
			for( int i = 0 ; i < ids.size(); i++)
			{
				// Every element must be an Activity, otherwise a ClassCastException is thrown. The
				// id is compared as a quoted string.
				Activity act = (Activity) ids.elementAt(i);
				where_cl = new StringBuffer().append(where_cl).append(" ACTIVITY_ID ='").append( prepareStringForQuery(String.valueOf(act.getActivityID())) ).append( "'" ).toString();
			 	if ( i < ids.size() - 1)
			 		where_cl = new StringBuffer().append(where_cl).append( " or " ).toString() ;
			 	else
			 		where_cl = new StringBuffer().append(where_cl).append(")").toString();
			}
		}		
		int numFields = 1; 
		val_row theRow = RIM_Session.create_row( "ACTIVITY_STATUS", numFields);
		RIM_Session.add_field( theRow, "PRIORITY", priority);
		
		session.update_rows( theRow, where_cl );
	}
	
	public void updateFrequencyInformation(String plan_id,  int rec_type) throws Exception
	{
		// A rec_type of 0 is rejected along with a null plan id.
		if ( plan_id == null  || rec_type == 0)
		{
			String msg = "updateActivityPriority received null parameter(s)";
			
			IllegalArgumentException e = new IllegalArgumentException(msg);
			
			trace.trace(2, msg);
			
			throw e;
		}
		
		String where_cl = null;
		trace.trace(4, "rec_type =" + rec_type );
		
		where_cl = new StringBuffer()
		.append(" PLAN_ID ").append( "='" ).append( prepareStringForQuery(plan_id) ).append( "'" ).toString();
		
		int numFields = 1; 
		val_row theRow = RIM_Session.create_row( "ACTIVITY_PLAN", numFields);
		RIM_Session.add_field( theRow,"REC_TYPE", rec_type);
		
		session.update_rows( theRow, where_cl );
	}
	
	
	/**
	 * Runs a small query and reads the first row only to prove the session works. Failures surface
	 * as exceptions; the row itself is ignored.
	 */
	public void checkConnection() throws Exception
	{
		trace.trace(4, "Checking db connection" );
		QueryTableDescription qtd = null;
		ResultSet rs = null;
		qtd = new QueryTableDescription("planner","APPL_OPERATION", ACT_APPL_OPERATION);
		QueryParameters qp = new QueryParameters(" PACKAGE = 'test' "  ,false);
		rs =  qtd.createResultSet(session, qp, 200);
		rs.next();
	}


	public void removeStatusAndActivityPlan(String planId,int startOverType) throws Exception{
	
		// Status rows are deleted first. The ACTIVITY_PLAN row is then kept when its rec type is 1
		// to 4 and removed otherwise.
		deletePlanStatus(planId,startOverType);
		ResultSet planToCheck = getPlan(planId);
		if(!planToCheck.next()){
			trace.trace(4, "PlanToCheck in Activity Plan for planId: "+planId + " is empty");
		}
		else
		{
			int recType = getRecType(planToCheck);
			System.out.println("DBINTERFACE:  before check recType "+recType);			
			
			if( (recType != 1) &&
				(recType != 2) &&
				(recType != 3) &&
				(recType != 4) ){  
			
				delete_ACTIVITY_PLAN(planId);
				trace.trace(4, "Plan with planID= "+ planId+"  removed in Activity_Plan");
			}
		}
	
	}
	
	/**
	 * Inserts rows in slices of at most calculateMaxRimRows rows, which is re-read for every
	 * slice. If a slice fails, earlier slices stay inserted and any commits already made are not
	 * undone here.
	 */
	public void insert_rows( val_row[] rows, RIM_Session rim_session,
		PlanInstanceManager.Counter counter_db ) throws Exception
	{
		trace.trace(4, ">>> insert_rows" );
		
		int num_rows = rows.length;
		trace.trace(4, "rows are: " + num_rows );
		
		// insert by slices
		val_row[] cur_rows;
		int cur_rspan = 0;
		int cur_rstart = 0;
		
		while (num_rows > 0 )
		{
			trace.trace(4, "rows are:" + num_rows  );
			
			cur_rspan = calculateMaxRimRows();
			
			trace.trace(4, "max_rim_insert_rows_commit_interval is:" +cur_rspan );
			cur_rows = new val_row[cur_rspan];
			
			trace.trace(4, "Copying " + Math.min(num_rows, cur_rspan)
								+ " starting from " + cur_rstart);
			
			if (num_rows >= cur_rspan)
			{
				trace.trace(5, "inserting " +  cur_rspan );
				System.arraycopy(rows, cur_rstart, cur_rows, 0, cur_rspan);
				int ret = rim_session.insert_rows(cur_rows);
				// A return of 0 from insert_rows means failure, which is reported by throwing.
				if (ret == 0)
					throw new Exception("Error in insert_rows. Check RIM log");
				// Commits only when the caller's counter says its interval is used up. For
				// example, with 500 left and a slice of 500, decrement decides whether to commit
				// now.
				if ( counter_db != null && counter_db.decrement( cur_rspan ) ) {
					rim_session.commit(); 
				}
				cur_rstart += cur_rspan;
				num_rows -= cur_rspan;
			}
			else
			{
				trace.trace(5, "inserting " +  num_rows + " rows" );
				cur_rows = new val_row[num_rows];
				System.arraycopy(rows, cur_rstart, cur_rows, 0, num_rows);
				int ret = rim_session.insert_rows(cur_rows);
				if (ret == 0)
					throw new Exception("Error in insert_rows. Check RIM log");
				if ( counter_db != null && counter_db.decrement( num_rows ) ) {
					rim_session.commit();
				}
				cur_rstart += num_rows;
				num_rows -= num_rows;
			}
		}
		
		trace.trace(4, "inserted rows are: " + cur_rstart );
		trace.trace(4, "<<< insert_rows" );
	}
	
	/**
	 * Slice size is the pending count of this object's counter, capped at 500. It falls back to
	 * 500 when there is no counter or it reports none.
	 */
	private int calculateMaxRimRows()
	{
		if ( counter != null && counter.get_how_many() != 0 ) {
			if ( counter.getCount() < 500 )
				return counter.getCount();
			else
				return 500;
		}
		else
			return 500;
	}

	/**
 * Writes activity plans, their target specifications, variables and user queries through a RIM
 * session. Row filters are built as SQL text, so every quoted value in a filter goes through
 * escapeLiteral first.
 */


	/*
	 * Interface methods
	 */

	/**
	 * Update plan: writes the modified fields of the plan to the database
	 *
	 *   @param plan Plan update data
	 *   @param planID Database identification of plan to update
	 */
	public void updateActivityPlan(ActivityPlan plan, String planID) throws Exception{

		/*
		 * We're going to update the record in the ACTIVITY_PLAN table, so we need a RIM_Session::val_row representing 
		 * the fields to update and the criteria for choosing which rows to update.  The number of 
		 * fields to update depends on how many fields have been marked as modified in the ActivityPlan
		 */
		String updateFilter;
		// Counts the columns to be written so create_row can size the ACTIVITY_PLAN row. Keep this
		// tally in step with the add_field calls below whenever a column is added or removed.
		int field_cnt=0;
		if(plan.isPriorityModified()) {
			field_cnt++;
		}
		if(plan.isNameModified()) {
			field_cnt++;
		}
		if(plan.isStopPlanOnErrorModified()) {
			field_cnt++;
		}
		if(plan.isCancelCutoffModified()) {
			field_cnt++;
		}
		if(plan.isPostNoticeModified()) {
			field_cnt++;
		}
		if(plan.isStopRecOnErrorLevelModified()) {
			field_cnt++;
		}
		if(plan.isStopOnOverlapModified()) {
			field_cnt++;
		}
		if(plan.isExpirationDateModified()) {
			field_cnt ++;
		}
		if(plan.isRelativeExpirationDateModified()) {
			field_cnt ++;
		}
		if(plan.isSubmitPausedModified()){
			field_cnt ++;
		}
		if(plan.isRecInfoModified()){
			field_cnt ++;
			field_cnt ++;
			int recType = plan.getFreqInfo().getRecursionType();
			if(recType>=1 && recType<=4)field_cnt+=3;
		}
		if(plan.isTargetResolutionModified()){
			field_cnt ++;
		}
		if(plan.isMailAddressModified()){
			field_cnt ++;
		}
		if(plan.isStartNotBeforeModified()){
			field_cnt ++;
		}
		// The absolute and relative cutoffs both go to this row, so one change in either counts
		// once.
		if(plan.isACompleteNotAfterModified() || plan.isRCompleteNotAfterModified()){
			field_cnt ++;
		}
		if(plan.isANotifyDateModified() || plan.isRNotifyDateModified()){
			// Counts two because a notify change always writes both NOTIFY_DATE and
			// REL_NOTIFY_DATE. One gets the new value and the other is cleared.
			field_cnt +=2;
		}
		

		// Matches on PLAN_ID only. The id is escaped because it is placed inside a quoted literal.
		updateFilter = " PLAN_ID"
			+" ='"+escapeLiteral(planID)+"'";
		trace.trace(5,"<<<<<field_cnt === " +field_cnt);

		
		// With no modified plan fields, ACTIVITY_PLAN is not touched at all. The variable and
		// start-time updates further down still run.
		if(field_cnt >0){ //update Table ACTIVITY_PLAN only when the filed is modified
			val_row rows[] = new val_row[1];
			rows[0] = RIM_Session.create_row("ACTIVITY_PLAN",field_cnt);
	
	
			
			/* Only put the modified fields into the ACTIVITY_PLAN row. */
			if (plan.isPriorityModified()) {
				RIM_Session.add_field(rows[0], "PRIORITY",  plan.getPriority() );
			}
	
			if (plan.isNameModified()) {
				RIM_Session.add_field(rows[0],  "NAME",  plan.getName() );
			}
			
			if (plan.isStopPlanOnErrorModified()) {
				RIM_Session.add_field(rows[0], "STOP_ON_ERROR", plan.getStopPlanOnErrorLevel());
			}
			
			if (plan.isCancelCutoffModified()) {
				RIM_Session.add_field(rows[0],  "IS_CANC_CUTOFF", plan.cancelAtCutoff()? "T" : "F" );
			}
	
			if (plan.isPostNoticeModified()) {
				RIM_Session.add_field(rows[0],  "IS_POST_NOTICE", plan.postNotice()? "T" : "F" );
			}
			 if (plan.isSubmitPausedModified()){
				RIM_Session.add_field(rows[0], "IS_PAUSED", plan.isSubmittedPaused()?"T":"F");
			}
			if (plan.isStopRecOnErrorLevelModified()){
				RIM_Session.add_field(rows[0], "REC_STOP_ON_ERROR", plan.getFreqInfo().getStopOnErrorLevel());
			}	
	
			if (plan.isStopOnOverlapModified()){
				RIM_Session.add_field(rows[0], "REC_STOP_OVERLAP", plan.getFreqInfo().getStopOnOverlap()?"T":"F");
			}
	
			if (plan.isExpirationDateModified()){
				RIM_Session.add_date_field(rows[0], "REC_EXPIRE_TIME", formatter.format(plan.getFreqInfo().getAbsoluteExpirationDate()));
			}
	
			if (plan.isRelativeExpirationDateModified()){
				RIM_Session.add_field(rows[0], "RELATIVE_EXP_TIME", plan.getFreqInfo().getRelativeExpirationDate());
			}
	
			if (plan.isStartNotBeforeModified()){
				RIM_Session.add_date_field(rows[0], "NOT_BEFORE_TIME", plan.getStartNotBefore()!=null?formatter.format(plan.getStartNotBefore()):null);
			}

			
			if (plan.isACompleteNotAfterModified()){
				RIM_Session.add_date_field(rows[0], "NOT_AFTER_TIME", (plan.getAbsoluteCompleteNotAfter()!=null)?(formatter.format(plan.getAbsoluteCompleteNotAfter())):null);
			}
	
			if (plan.isANotifyDateModified()){
				
				// An absolute notify date replaces any relative one, so REL_NOTIFY_DATE is cleared
				// in the same update.
				RIM_Session.add_date_field(rows[0], "NOTIFY_DATE", (plan.getAbsoluteNotifyDate()!=null)?(formatter.format(plan.getAbsoluteNotifyDate())):null);
				RIM_Session.add_field(rows[0], "REL_NOTIFY_DATE", null);
			}
	
			if (plan.isRNotifyDateModified()){
				// The reverse case: a relative notify date clears the absolute NOTIFY_DATE.
				RIM_Session.add_date_field(rows[0], "NOTIFY_DATE", null);
				RIM_Session.add_field(rows[0], "REL_NOTIFY_DATE", (plan.getRelativeNotifyDate()!=null)? (plan.getRelativeNotifyDate()):null);
			}
		
			if (plan.isRCompleteNotAfterModified()){
				RIM_Session.add_field(rows[0], "RELATIVE_NOT_AFTER", plan.getRelativeCompleteNotAfter()!=null?plan.getRelativeCompleteNotAfter():null);
			}
	
			if (plan.isMailAddressModified()){
				RIM_Session.add_field(rows[0], "MAIL_ADDRESS", plan.getMailAddress());
			}
	
	
	
			/*
			 * If there is recursion information, update the stored targets and
			 * set the recursion type field together with its matching frequency column
			 */
			FrequencyInformation freq1 = plan.getFreqInfo();
			if(freq1!=null){
				int recursionType = freq1.getRecursionType();
				boolean dynResol =freq1.getDynamicTargetResolution() ;
				plan.isRecursive();
				// Stored targets depend on both the recursion settings and the resolution mode. A
				// recursive plan with dynamic resolution, or a plan that is no longer recursive,
				// drops its stored targets. A recursive plan with static resolution stores the
				// targets resolved now. Plan-level specs take precedence; only when the plan has
				// none is each activity with its own specs handled.
				if(plan.isRecInfoModified() || plan.isTargetResolutionModified()){
					if(plan.isRecursive()){
						if(plan.isTargetResolutionModified()){
							if(dynResol){
								TargetsSpecs specs = plan.getTargetsSpecs();
								if(specs==null){
									Enumeration activities = plan.getActivities();
									while(activities.hasMoreElements()){
										Activity it = (Activity) activities.nextElement();
										specs = it.getTargetsSpecs();
										if(specs!=null){
											// Deletion is given getSpecsNum()-1, while insertion
											// below is given getSpecsNum().
											delete_ACTIVITY_TARGET(planID, it.getActivityID(),specs.getSpecsNum()-1);
										}
									}
								}else {
									delete_PLAN_TARGET(planID, specs.getSpecsNum()-1); 
								}
							}else {
								TargetsSpecs specs = plan.getTargetsSpecs();
								if(specs==null){
									Enumeration activities = plan.getActivities();
									while(activities.hasMoreElements()){
										Activity it = (Activity)activities.nextElement();
										specs = it.getTargetsSpecs();
										if(specs!=null){
											Vector targets = it.getTargets(plan);
											insert_ACTIVITY_TARGET(planID, it.getActivityID(), specs.getSpecsNum(), targets);
										}
									}
								}else {
									Vector targets = plan.getTargets();
									insert_PLAN_TARGET(planID, specs.getSpecsNum(), targets);
								}
							}
						}
					}else{
						TargetsSpecs specs = plan.getTargetsSpecs();
						if(specs==null){
							Enumeration activities = plan.getActivities();
							while(activities.hasMoreElements()){
								Activity it = (Activity)activities.nextElement();
								specs = it.getTargetsSpecs();
								if(specs!=null){
									delete_ACTIVITY_TARGET(planID, it.getActivityID(),specs.getSpecsNum()-1);
								}
							}
						}else {
							delete_PLAN_TARGET(planID, specs.getSpecsNum()-1);
						}
					}
				}
				if(plan.isTargetResolutionModified())RIM_Session.add_field(rows[0],"IS_DYN_RESOLV",dynResol?"T":"F");
				// Types 1 to 4 each write the schedule data to one frequency column and overwrite
				// the other three with a single space. This stops a stale schedule of an earlier
				// type from remaining in the row.
				if (plan.isRecInfoModified()){
					String setToNull[] = new String[3];
					String setFreq = null;
								
								switch (recursionType){
									case 1:
									setFreq= "DAYS_OF_WEEK";
									setToNull[0] = "DAYS_OF_MONTH";
									setToNull[1] = "REC_BY_DATE_INT";
									setToNull[2] = "REC_BY_TIME_INT";
									break;
									case 2:
									setFreq= "DAYS_OF_MONTH";
									setToNull[0] = "DAYS_OF_WEEK";
									setToNull[1] = "REC_BY_DATE_INT";
									setToNull[2] = "REC_BY_TIME_INT";
									break;
									case 3:
									setFreq= "REC_BY_DATE_INT";
									setToNull[0] = "DAYS_OF_MONTH";
									setToNull[1] = "DAYS_OF_WEEK";
									setToNull[2] = "REC_BY_TIME_INT";
									break;
									case 4:
									setFreq= "REC_BY_TIME_INT";
									setToNull[0] = "DAYS_OF_MONTH";
									setToNull[1] = "DAYS_OF_WEEK";
									setToNull[2] = "REC_BY_DATE_INT";
									break;
									default:
									setFreq= "DAYS_OF_WEEK";
									break;
									}
							
									RIM_Session.add_field(rows[0], "REC_TYPE",recursionType);
									RIM_Session.add_field(rows[0],setFreq, freq1.getInfo());
									if (setToNull[0] != null) {
									RIM_Session.add_field(rows[0],setToNull[0], " ");
									RIM_Session.add_field(rows[0], setToNull[1], " ");
									RIM_Session.add_field(rows[0], setToNull[2], " ");
									}
					}
				
			}
			try {
				session.update_rows(
					rows[0],
					updateFilter);
			}
			catch (Exception e) {
				trace.trace(2, "Failed to update  Activity Plan : " + e.getMessage());
				throw e;
			}
		}
		/*
		 * We have to move the changes to two location: 
		 * VARIABLE table and ACT_PLAN_STATUS table
		 */
		
		

		if(plan.isAddedVariable()){
            // Only keys present in the plan are written. A key that is new is inserted, and a key
            // whose value differs is updated. Variables already in the database but missing from
            // the plan are left as they are.
            Hashtable vars = plan.getVariables();
            Hashtable varsDB = getVariables(planID);
            for (java.util.Enumeration e3 = vars.keys(); e3.hasMoreElements();){
				String key = (String)e3.nextElement();
				String valVar = (String) vars.get(key);
				trace.trace(5, "@@@@@@keyVar: " + key);
				trace.trace(5, "@@@@@@valVar: " + valVar);
				if(varsDB.containsKey(key)){
					String valVarInser = (String) varsDB.get(key);
					trace.trace(5, "@@@@@@valVarInser: " + valVarInser);
					if(!valVarInser.equals(valVar)){
						trace.trace(5, "Updating the variable of plan with plan_id: " + planID);
						update_VARIABLE(planID,key,valVar);
					}else {
						trace.trace(5, "NO variable is Updated for plan with plan_id: " + planID);
					}
				}else {
					trace.trace(5, "Insert new variable of plan with plan_id: " + planID);
					insert_VARIABLE(planID,key,valVar);
				}
			}
		}

		// Only the status row with REC_NUM 0 receives the new start time. Other status rows of the
		// plan keep theirs.
		if(plan.isStartNotBeforeModified()){

		
		val_row his_rows[] = new val_row[1];
		his_rows[0] =RIM_Session.create_row("ACT_PLAN_STATUS",1);
		RIM_Session.add_date_field(his_rows[0], "START_TIME", formatter.format(plan.getStartNotBefore()));

		int ii=0;
		String history_filter = " PLAN_ID"
			+" ='"+escapeLiteral(planID)+"'"
			+" and "
			+" REC_NUM "
			+"="
			+" "
			+ii;

		try {
			session.update_rows(
				his_rows[0],
				history_filter);
		}
		catch (Exception e2) {
			trace.trace(2, "Failed to update  the START_TIME Field in Act_Plan_Status Table: " + e2.toString());
			throw e2;
		}
		}
	}

	

	/*
	 * Defined interface methods to use
	 */
	

	private void insert_SINGLE_USE_PLAN_TARGET_SPEC(ActivityPlan plan, Vector vTargets, char cUse, int iStart, boolean resolveAndSave) throws Exception {

		if(vTargets==null)return ;
		//create vals[]
		val_row vals[] = new val_row[vTargets.size()];
		trace.trace(4, "Saving "+vTargets.size()+" plan target specification for use "+cUse);

		SingleTargetsSpec spec=null;
		for(int i=0; i<vTargets.size(); i++) {
			trace.trace(5, "Analyze element "+i);
			spec = (SingleTargetsSpec)(vTargets.elementAt(i));

			vals[i] =RIM_Session.create_row("PLAN_TARGET_SPEC", 5);// 5 fields for each row

			RIM_Session.add_field(vals[i], "PLAN_ID",  plan.getPlanID() );
			RIM_Session.add_field(vals[i], "SPEC_NUM",  i+iStart );
			// Any use code other than 'i' is stored as "e".
			if(cUse == 'i') RIM_Session.add_field(vals[i], "SPEC_USE",  "i");
			else            RIM_Session.add_field(vals[i], "SPEC_USE",  "e");

			// For name (T) and pristine (O) specs the spec text is not kept. A "dummy" spec is
			// stored, and the resolved targets go to PLAN_TARGET under the same spec number. Those
			// targets are inserted before the spec rows themselves.
			if(spec instanceof SpecTargetName){//type T: save a dummy spec and store the resolved targets
				RIM_Session.add_field(vals[i], "SPEC_TYPE",  "T" );
				RIM_Session.add_field(vals[i], "TARGET_SPEC",  "dummy");
				insert_PLAN_TARGET(plan.getPlanID(),i+iStart ,spec.resolve(plan,-1,resolveAndSave));
				
			}else if(spec instanceof SpecPristineTarget){//type O: save a dummy spec and store the resolved targets
				RIM_Session.add_field(vals[i], "SPEC_TYPE",  "O" );
				RIM_Session.add_field(vals[i], "TARGET_SPEC",  "dummy");
				insert_PLAN_TARGET(plan.getPlanID(),i+iStart ,spec.resolve(plan,-1,resolveAndSave));
			}else{
				RIM_Session.add_field(vals[i], "SPEC_TYPE",  spec.getDBCode()+""  );
				RIM_Session.add_field(vals[i], "TARGET_SPEC",  spec.getSpecString()  );
			}
			
		}
		try {
			insert_rows(vals, session,null);
		}catch (Exception e) {
			trace.trace(2, "Failed to save target spec. to database: "+e.getMessage());
			throw e;
		}
	}

	/**
	 * Activity counterpart of the plan version. Rows are keyed by plan and activity id, and T and
	 * O specs are resolved without a plan.
	 */
	private void insert_SINGLE_USE_ACT_TARGET_SPEC(Activity activity, Vector vTargets, char cUse, int iStart) throws Exception {
		//create vals[]

		if (vTargets == null)
			return;

		SingleTargetsSpec spec=null;
		
		val_row vals[] = new val_row[vTargets.size()];

		for(int i=0; i<vTargets.size(); i++) {
			spec = (SingleTargetsSpec)(vTargets.elementAt(i));

			vals[i] =RIM_Session.create_row("ACT_TARGET_SPEC",6);// 6 fields for each row

			RIM_Session.add_field(vals[i], "PLAN_ID",  activity.getPlanID());
			RIM_Session.add_field(vals[i], "ACTIVITY_ID", activity.getActivityID());

			if (cUse == 'i')
				RIM_Session.add_field(vals[i], "SPEC_USE", "i");
			else
				RIM_Session.add_field(vals[i], "SPEC_USE", "e");

			RIM_Session.add_field(vals[i], "SPEC_NUM", i + iStart);

			if(spec instanceof SpecTargetName){
				RIM_Session.add_field(vals[i], "SPEC_TYPE",  "T" );
				RIM_Session.add_field(vals[i], "TARGET_SPEC",  "dummy");
				insert_ACTIVITY_TARGET(activity.getPlanID(), activity.getActivityID(), i + iStart ,spec.resolve(null,-1)); 
			}else if(spec instanceof SpecPristineTarget){
				RIM_Session.add_field(vals[i], "SPEC_TYPE",  "O" );
				RIM_Session.add_field(vals[i], "TARGET_SPEC",  "dummy");
				insert_ACTIVITY_TARGET(activity.getPlanID(), activity.getActivityID(),i + iStart ,spec.resolve(null,-1));
			}else{
				RIM_Session.add_field(vals[i], "SPEC_TYPE",  spec.getDBCode()+""  );
				RIM_Session.add_field(vals[i], "TARGET_SPEC",  spec.getSpecString()  );
			}
			
		}

		try {
			insert_rows(vals, session,null);
		}
		catch (Exception exce) {
			trace.printStackTrace(2, "Failed to save SINGLE_USE_ACT_TARGET_SPEC table", exce);
			throw exce;
		}
	}
	
	
	
	/**
		 * Insert new query record for "user"
		 *
		 *   @param qm Query record to insert
		 *   @param removeExisting If already exists, remove first, if true
		 *   @param tablename value for the PARAM column, or null
		 *   @param update if it is insert or update
		 */
	public void insertQuery(
			QueryModel qm,
			boolean removeExisting,
			String tablename,
			boolean update)
			throws Exception {
		trace.trace(4, "Insertin new query InsertQuery");
		System.out.println("Insertin new query InsertQuery");
		val_row rows[] = new val_row[1];

		// Row size is one column per query column, plus PRINCIPLE, plus PARAM when a table name is
		// given.
		rows[0] =
			     tablename!= null
			     ?RIM_Session.create_row("USER_PARAMETER", qm.getColumns().size()+2)
			     :RIM_Session.create_row("USER_PARAMETER", qm.getColumns().size()+1);
		

		trace.trace(
				4,
				"PRINCIPLE= "
					+ "\""+qm.getPrinciple()+"\"" 
					+ "QUERY_NAME= "
					+ "\""+qm.getQueryName()+"\"");

		if (tablename!= null)
		    RIM_Session.add_field(rows[0], "PARAM",tablename );
		RIM_Session.add_field(rows[0], "PRINCIPLE",qm.getPrinciple() );

         Hashtable hash = qm.getColumns();
		 Enumeration keys = hash.keys();
		
		//Settting the column and data for table
		String coloumnName = null;
		QueryData data = null;
		while(keys.hasMoreElements())
		{
			coloumnName = (String) keys.nextElement();
			data = (QueryData)hash.get(coloumnName);
			trace.trace(
					4,
					"col= "
						+ "\""+data.getIvColumnName()+"\"" 
						+ "val= "
						+ "\""+data.getIvData()+"\"");

			// The previous default query of this principal is removed as soon as the column is
			// seen. That happens before the new row is written, and the removal stands even if the
			// write below fails.
			if (coloumnName.equalsIgnoreCase("DEFAULT_FILTER")) {
				// only one default query per user
				removeDefaultQuery(qm.getPrinciple());
				RIM_Session.add_field(rows[0], coloumnName, data.getIvData());
			} else if (coloumnName.equalsIgnoreCase("QUERY_NAME")) {
				RIM_Session.add_field(rows[0], coloumnName, data.getIvData());
			} else if (coloumnName.equalsIgnoreCase("PARAM")) {
				RIM_Session.add_field(rows[0], coloumnName, data.getIvData());
			} else {
				// A null value is stored as null rather than as "(op,null)".
				RIM_Session.add_field(
						rows[0],coloumnName,
						//filter values are stored as "(operator,value)"
						data.getIvData()!=null
						?"("+data.getIvOperator()+","+data.getIvData()+")"
						:null);
			}
		}


	
		if (!update) {
			trace.trace(4,"Not an update");
			   try {
				// A failed insert is taken to mean the query already exists. When removeExisting
				// is false, the failure is passed on. Otherwise the old filter is removed and the
				// insert is tried once more, and a second failure propagates.
				insert_rows(rows, session,null);
								}
				catch (Exception e) {
								if (!removeExisting) {
									trace.trace(
										2,"Failed to save query to database; probably already exists: " 
										+ e.getMessage());
									System.out.println("Failed to save query to database; probably already exists: ");
		
									throw e;
										}
								trace.trace(
									4,
									"Replacing filter "
										+ qm.getQueryName()
										+ "for user "
										+ qm.getPrinciple());
								removeFilter(qm.getQueryName(), qm.getPrinciple());
								insert_rows(rows, session,null);
												}
				}
					else {//if it is an update
						//the where clause	
						String whereClause = "QUERY_NAME = " + "'" + escapeLiteral(qm.getQueryName()) + "'"
					   + " and " + "PRINCIPLE = " + "'" + escapeLiteral(qm.getPrinciple())+ "'";
					   trace
					   .trace(4, "whereClause " + whereClause);

						try {
								session.update_rows(rows[0], whereClause);
								}
								catch (ExRIMRDBMSCallFailed ex){
									trace.trace(2, "Failed to update  the USER_PARAMETER Table: " + ex.op_name);
									throw ex;
									}
								catch (Exception e) {
									e.printStackTrace();
									trace.trace(2, "Failed to update  the USER_PARAMETER Table: " +
									e.toString());
									throw e;
								}
							}
	 }

	/**
	 * This method clears the default filter of the default query
	 * that belongs to the given user.
	 *
	 * @param	inPrinciple, String, user id
	 */
	private void removeDefaultQuery( String inPrinciple )
		throws Exception
	{
		trace.trace( 4, "entering removeDefaultQuery");
	    ResultSet rs;
	    rs = getDefaultQuery(inPrinciple);
	    boolean found = false;
	    try {
	    	rs.next();
	    	String queryName = rs.getString( "QUERY_NAME" );
	    	found = true;

	    	String filterClause =	"PRINCIPLE" +
							"='" + quoteLiteral(inPrinciple) + "'" +
						 " and " +
							"QUERY_NAME" +
							"=" +
							"'" + quoteLiteral(queryName) + "'";

	    	updateField( inPrinciple, queryName, filterClause );
	    } catch ( Exception e ) {
	    	if ( found ) throw e;
	    	trace.trace( 4, "No default query founded" );
	    	e.printStackTrace();
	    }


	}

	/**
	 * This method sets the DEFAULT_FILTER field of the USER_PARAMETER
	 * rows selected by the given where clause to null.
	 *
	 * @param   inPrinciple, String, user id
	 * @param   inQueryName, String, query name
	 * @param   filterClause, String, where clause selecting the rows to update
	 */
	private void updateField( String inPrinciple, String inQueryName, String filterClause )
		throws Exception
	{
		  trace.trace( 4, "entering updateField");
	      val_row[] val_rows = new val_row[1];
	      int option = 1;
	      String filter = null;
	      val_rows[0] = RIM_Session.create_row("USER_PARAMETER", option);
	      RIM_Session.add_field(val_rows[0], "DEFAULT_FILTER", filter);
	      try
	      {
	      	session.update_rows(val_rows[0], filterClause);
	      }
	      catch (Exception e)
	      {
			e.printStackTrace();
	        trace.trace(2, "Failed to update DEFAULT_FILTER field of USER_PARAMETER Table: " + e.toString());
	        throw e;
	      }
	}

	/**
	   * This method is to remove the filter for the given queryName
	   * of the given user.
	   *
	   * @param	inQueryName, String
	   * @param   inPrinciple, String, user id
	   */
	 public void removeFilter( String inQueryName, String inPrinciple )
	   throws Exception
	 {
		 // where clause is used to identify the unique row in the table
		 String whereClause = "QUERY_NAME" +
			 "='" + quoteLiteral(inQueryName) + "'" +
			 " and " +
			 "PRINCIPLE" +
			 "=" +
			 "'" + quoteLiteral(inPrinciple) + "'";
		 System.out.println("wehere clause is :" + whereClause);
		 session.delete_rows( "USER_PARAMETER", whereClause );
	 }

	/**
	 * This method inserts the query user input into the USER_PARAMETER table,
	 * one row per query row, tagged with the user id and the query name.
	 *
	 * @param	inPrinciple, String, user id
	 * @param	inQueryName, String, query name
	 * @param	queryList, Vector, Vector (must be not null) that contains query parameters
	 */
	public void insertQuery( String inPrinciple, String inQueryName, Vector queryList ) throws Exception
	{
	    val_row[] val_rows = null;
	    // Inserting query into the table.
	    int numRows = queryList.size();
	    val_rows = new val_row[numRows];
		for (int i=0; i<numRows; i++)
		{
			QueryData[] tempData = ((QueryRow)queryList.get(i)).getQueryData();
			val_rows[i] = insertEveryRow( tempData );
		    RIM_Session.add_field( val_rows[i], "PRINCIPLE", inPrinciple);
			RIM_Session.add_field( val_rows[i], "QUERY_NAME", inQueryName);
		}
		try
	    {
			insert_rows(val_rows, session, null);
		}
		catch(Exception e)
		{
		    trace.trace(2, "Failed to save query to database: " + e.getMessage());
	        throw e;
	    }
	}

	/**
	 * This method builds a USER_PARAMETER row from the first five query data
	 * entries, each stored as "(operator,data)" under its column name.
	 *
	 * @param	QueryData[], QueryData[]
	 */
	private val_row insertEveryRow( QueryData[] tempData ) throws Exception
	{
		val_row val_row1 = RIM_Session.create_row( "USER_PARAMETER", 7 );
		for ( int i=0; i<5; i++ )
		{
			try
			{
				RIM_Session.add_field( val_row1, tempData[i].getIvColumnName(), "("+tempData[i].getIvOperator()+","+tempData[i].getIvData()+")");
			}
			catch(Exception e)
			{
				trace.trace(2, "Failed adding fields i = " + i );
				trace.trace(2, e.getMessage() );
				throw e;
			}
		}
		return val_row1;
	}


	public void Test()
	{
		session.getProperties().getProperty("Vendor");
	}

	public void updateQuery(QueryModel qModel, String queryTable) throws Exception {
		trace.trace(4, "getting query : " + qModel.getQueryName());
		ResultSet rs = getQuery(qModel.getQueryName(), qModel.getPrinciple());
		try {
			rs.next();
			rs.getString("QUERY_NAME");
		} catch (Exception e) {
			throw new IllegalValueException(qModel.getColumnValue("QUERY_NAME"), "QUERY_NAME");
		}

		trace.trace(4, "query founded");
		trace.trace(4, "queryNAME IS: " + rs.getString("QUERY_NAME"));

		insertQuery(qModel, false, queryTable, true);
	}



	
}
