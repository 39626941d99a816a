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
import com.syrerio.apm.model.SingleTargetsSpec;
import com.syrerio.apm.model.SpecPristineTarget;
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
			trace.trace( 2, "Error building targets vector, returning empty Vector" );
			return new Vector();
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



	
}
