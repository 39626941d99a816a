/*
 * Opens a RIM database session when constructed and gives the rest of the planner one object for
 * reading and writing plans, activities, targets, statuses, saved queries and plan locks. connect
 * finds the RIM object through the directory, creates or reuses the session for the current
 * thread, and builds four helpers on it: DBQuery, DBInsert, DBUpdate and DBDelete. Most public
 * instance methods pass their arguments straight to one of these helpers. Static make* methods
 * turn the current row of a ResultSet into model objects, and static get* methods read single
 * named columns. Callers commit or roll back through this object and call releaseRIMSession when
 * finished, as the plan servlets do in their finally blocks; reconnect rebuilds a lost session
 * with growing waits between attempts.
 */
package com.syrerio.apm.util;

import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.BasePlanInfo;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.Factory;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.Position;
import com.syrerio.apm.model.QueryModel;
import com.syrerio.apm.model.SingleTargetsSpec;
import com.syrerio.apm.model.SpecPristineTarget;
import com.syrerio.apm.model.SpecTargetName;
import com.syrerio.apm.model.TargetStatus;
import com.syrerio.apm.model.TargetsSpecs;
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
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

public class DBInterface 
implements DBConstants
{
	/**
	 * The ThreadLocal is an instance field, so it holds one session per thread for this object
	 * only. connect reuses a session found here instead of creating a new one, and the release and
	 * failure paths set the entry to null so that the next connect creates a fresh session.
	 */
	private ThreadLocal threadLocalSession = new ThreadLocal();
	public final static String bin_copyright = "\n\nLicensed Materials - Property of Exemplar Software \n" +
		"5698-SWD \n(C)Copyright Exemplar Software 2000, 2004 All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Exemplar Software.\n\n"; 
		
		
	public static final int MAX_RIM_INSERT_ROWS = 500;
		
	public static final int SQL_COMMAND_MAX_LEN = 1024;
	
	/**
	 * Read once, when the class loads, from the ENGINE_TUNING preferences, with 3 as the default.
	 * reconnect makes at most this many connect attempts before it gives up.
	 */
	private static final int DB_RETRY_COUNT = Preferences.getInstance().getIntValue(
	    "ENGINE_TUNING", "db_retry_count", 3);
	
	/**
	 * In seconds, default 15. reconnect waits this value times the attempt number, so with the
	 * defaults it waits 15, 30 and then 45 seconds.
	 */
	private static final int RETRY_WAIT_INTERVAL = Preferences.getInstance().
	getIntValue("ENGINE_TUNING", "retry_wait_interval", 15);
        
	/**
	 * connect builds all four helpers on the same session after each successful connection, so
	 * after a reconnect they point at the new session.
	 */
	private DBInsert dbInsert_ = null;
        private DBDelete dbDelete_ = null;
        private DBUpdate dbUpdate_ = null;
        private DBQuery dbQuery_ = null;    
	/**
	 * Set to null when connect fails. In that case commit and the forwarding methods cannot work
	 * until reconnect succeeds.
	 */
	private RIM_Session session;
	/**
	 * Formats timestamps as yyyy.MM.dd HH:mm:ss in GMT. Each instance has its own formatter.
	 */
	private SimpleDateFormat formatter;
	/**
	 * This field is static, yet every constructor assigns it, so all instances share the HH:mm
	 * formatter the latest constructor built. It uses the default time zone, not GMT like
	 * formatter.
	 */
	private static SimpleDateFormat ew_formatter; 
	/**
	 * Kept so that reconnect connects again with the same isolation level the constructor asked
	 * for.
	 */
	private boolean readUncommittedConnection_ = false;
	/**
	 * The trace is named after this class. loadClass turns a missing class into
	 * NoClassDefFoundError while the class initialises.
	 */
	private static Trace trace = new Trace(loadClass("com.syrerio.apm.util.DBInterface").getName());

	/**
	 * These are SQL fragments that callers append after a plan status column. The two IN lists
	 * differ only in that ACTIVE_PLANS_WHERE_CLAUSE also accepts status 5.
	 * PAUSED_STARTED_WHERE_CLAUSE is an OR term that adds ACT_PLAN_STATUS rows with status 5 whose
	 * PREV_STATUS is not 0.
	 */
	public static final String ACTIVE_PLANS_NO_PAUSED_WHERE_CLAUSE = " in (0, 1, 2, 8)";
	public static final String PAUSED_STARTED_WHERE_CLAUSE = " or ( ACT_PLAN_STATUS.STATUS =5 and  ACT_PLAN_STATUS.PREV_STATUS !=0)";
	public static final String ACTIVE_PLANS_WHERE_CLAUSE = " in (0, 1, 5, 2, 8)";
 
public DBInterface() throws Exception 
{
	// Gives a read-committed connection, the same as passing false.
	this(false);
}

/**
 * The connection is made before the formatters are created, so a failed lookup or session setup
 * throws out of the constructor and no object is returned.
 */
public DBInterface(boolean readUncommittedConnection) throws Exception 
{
	trace.trace(4, ">>> DBInterface");
	readUncommittedConnection_ = readUncommittedConnection;
	connect(readUncommittedConnection_);  
	formatter = new SimpleDateFormat( "yyyy.MM.dd HH:mm:ss" );
	formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
	ew_formatter = new SimpleDateFormat( "HH:mm" );
	ew_formatter.setTimeZone(TimeZone.getDefault());	
	trace.trace(4, "<<< DBInterface");		
}

/**
 * The RIM label comes from the ActivityPlanner entry in the directory, or "planner" if that lookup
 * fails. In read-uncommitted mode the method first tries label_mon and falls back to the base
 * label. The session is then created, or reused from this thread's entry, and connected, and the
 * four helpers are rebuilt on it.
 */
private void connect(boolean readUncommittedConnection) throws Exception 
{
  String rimObjLabel=null;
  String readTransactionRimObjLabel="";
  Dir dir = Dir.getDir();
  try{
    // Any Throwable here is ignored, including an ActivityPlanner instance that is not registered.
    // The label then stays null and the default is used.
    rimObjLabel=APMHelper.narrow(dir.lookupInstance("ActivityPlanner")).RIM_object_label();
  } catch(Throwable t){}

  if(rimObjLabel==null)//use default rim name
    rimObjLabel="planner";

	// Only a read-uncommitted connection looks for a separate RIM with the _mon suffix. With the
	// default label that name is planner_mon.
	if (readUncommittedConnection)
		readTransactionRimObjLabel = rimObjLabel+"_mon";
	org.omg.CORBA.Object obj = null;
    String rimNameToLookup = rimObjLabel;

    //
    // Lookup the RIM object to be used.  First we will try to lookup a
    // unique RIM name for a read transaction isolated RIM session.  If this
    // fails, then we will use the same RIM session for both read transaction
    // isolated and read committed purposes.  Failure to connect to a read
    // transaction isolated RIM session is not considered a fatal error.
    //
	try
	{
		if (readUncommittedConnection)
		{
			trace.trace(4, "Trying RIM object: " + readTransactionRimObjLabel);
			obj = dir.lookupInstance("RIM", readTransactionRimObjLabel );
			rimNameToLookup = readTransactionRimObjLabel;
		}
		else 
		{
			trace.trace(4, "Trying RIM object: " + rimObjLabel);
			obj = dir.lookupInstance("RIM", rimObjLabel );
			rimNameToLookup = rimObjLabel;
		}
	} catch(Throwable tt)  { 
		// Reached when the first lookup fails. Both modes then retry the base label, so a
		// read-uncommitted request with no _mon RIM shares the base RIM. connect throws
		// InvalidRimName only when this second lookup also fails.
		try
		{
			trace.trace(4, "Trying RIM object:" + rimObjLabel);
			obj = dir.lookupInstance("RIM",  rimObjLabel );
			rimNameToLookup = rimObjLabel;
		} catch(Throwable tt_2)
		{ 
			trace.trace(1, "RIM object not existant");
			throw new InvalidRimName();
		}
	}
	trace.trace(4, "Creating RIM session with RIM:" + rimNameToLookup);
	try
	{
		RDBMS_Interface rdbmsi = RDBMS_InterfaceHelper.narrow(obj);
		// enable/disable the simulation of a DataBase (rim) failure

		FailuresSimulator fs = FailuresSimulator.getInstance();
                // When the failures simulator has database failures turned on, a new session is an
                // UnreliableRIM_Session; otherwise it is a plain RIM_Session. In either branch a
                // session already stored for this thread in this instance is reused as it is.
                if(fs.areDBFailuresEnabled())
		{
			trace.trace(3, "Enabling database random failures");
                        if((session = (RIM_Session)threadLocalSession.get()) == null)
                        {
			    trace.trace(4,"creating new session");
                            session = new UnreliableRIM_Session(rdbmsi);
                            threadLocalSession.set(session);
                        };
		}
		else {
                        trace.trace(4,"Checking the session");
                        if((session = (RIM_Session)threadLocalSession.get()) == null)
                        {
                            trace.trace(4,"creating new session");
                            session = new RIM_Session(rdbmsi);
                            threadLocalSession.set(session);
                        };
		}
		// RIM_SEQ_SIZE is a static field, so this assignment applies to every RIM_Session in the
		// process, not only to this session.
		RIM_Session.RIM_SEQ_SIZE = 500;
		// connect is called on a reused session too, not only on a newly created one.
		session.connect();
		RIM_SessionHelper.setAutoRollback(session, false);
        // dbInsert_ is given a null Counter. insert_ACT_STATUS_TARGET builds its own DBInsert with
        // the caller's Counter instead.
        dbInsert_ = new DBInsert(session, null);  
        dbDelete_ = new DBDelete(session);  
        dbUpdate_ = new DBUpdate(session);  
        dbQuery_ = new DBQuery(session);          
    }
	catch (Throwable t)
	{
		// Covers any failure from the narrow call onward. The session is dropped from this
		// thread's entry, and the error is rethrown as a plain Exception that carries only
		// t.toString(), so the full stack trace appears only in the trace output.
		trace.printStackTrace(1, "Failed to connect to RIM:", t);
		session = null;
                threadLocalSession.set(session);
		throw new Exception(t.toString());
	}
	// This runs only after a successful connection. It also runs when the lookup fell back to the
	// base RIM, so that shared session is switched to read uncommitted as well.
	if (readUncommittedConnection)
		setTransactionLevelToReadUncommitted();
}

/**
 * The old session is released first and any error from the release is ignored. If release throws,
 * the thread's entry is not cleared, and connect then reuses that same session object.
 */
public void reconnect() throws Exception 
{
	trace.trace(4, ">>> reconnect");
	try
	{
		session.release();
                threadLocalSession.set(null);
	}
	catch (Throwable t){}
	int loopCount = 0;
	// The test reads loopCount before incrementing it. With the default of 3 the attempts run with
	// loopCount at 1, 2 and 3, and a success leaves the loop through break.
	while (loopCount++ < DB_RETRY_COUNT) 
	{
		try
		{
			connect(readUncommittedConnection_);
			break;
		}
		catch (Throwable t3)
		{
			try
			{
				// The wait grows with the attempt number, 15000 ms times loopCount with the
				// default interval. It also happens after the last failed attempt, before the loop
				// ends.
				Thread.sleep(RETRY_WAIT_INTERVAL* 1000 *loopCount);
			}
			catch (Exception ete){}
		}
	}
	// After a break, loopCount is at most DB_RETRY_COUNT. Only when every attempt failed does the
	// last failed loop test push it one higher, to 4 with the default of 3, which leads to this
	// exception.
	if (loopCount > DB_RETRY_COUNT)
		throw new Exception("Unable to reconnect to RIM");
	trace.trace(4, "<<< reconnect");
}

/**
 * Releases the session and clears the thread's entry, but the session field keeps its reference,
 * so a second call releases the same session again. Errors are swallowed either way. The read and
 * save servlets call this once per request in a finally block.
 */
public void releaseRIMSession()
{
	trace.trace(4, ">>> releaseRIMSession");
	try
	{
	  if(session != null){
		session.release();
                threadLocalSession.set(null);
            }
	}
	catch (Throwable t) {}
	trace.trace(4, "<<< releaseRIMSession");
}

public void commit() throws Exception 
{
	trace.trace(4, ">>> commit");
	// Errors from the session reach the caller. After a failed connect the session is null and
	// this line throws NullPointerException.
	session.commit();
	trace.trace(4, "<<< commit");
}

public void rollback() 
{
	trace.trace(4, ">>> rollback");
	try
	{
		// Unlike commit, any Throwable is swallowed, so error paths can call rollback without a
		// second exception.
		session.rollback();
	} catch (Throwable t){}
	trace.trace(4, "<<< rollback");
}
/**
 * Checks the database connection
 * 
 * @throws Exception
 */
public void checkConnection()	throws Exception 
{
	// Runs a small query on APPL_OPERATION and reads at most one row. The row's content is
	// ignored; only whether the query or next throws matters, and that exception reaches the
	// caller. The result set is closed even when next fails.
	trace.trace(4, "Checking db connection");
       	QueryTableDescription qtd = null;
      	QueryParameters qp = null;
	qtd = new QueryTableDescription("planner", 
			"APPL_OPERATION",
	     		DBConstants.ACT_APPL_OPERATION);
        qp = new QueryParameters(" PACKAGE = 'test' ", false);
        ResultSet planes_rs = qtd.createResultSet(session, qp, 200);  
        try
        {
            planes_rs.next();
        }
        finally
        {
            planes_rs.close();
        }
}

/**
 * Set the transaction level to read un-committed for the current db session.
 */
private void setTransactionLevelToReadUncommitted()
{
	try
	{
		// A failure is only traced at level 4. The session then keeps its previous isolation
		// level, and the constructor still succeeds.
		trace.trace(4, "setReadUncommittedTransactionLevel");
		session.execute_sql("SET TRANSACTION ISOLATION LEVEL READ UNCOMMITTED");
	}
	catch (Throwable t)
	{
		trace.trace(4, "Unable to set the transaction isolation level:" + t);
	}
}

/**
 * Makes the string appropriate to insert into database
 * @param sql_in string to be changed
 * @return result String 
 */
public static String prepareStringForQuery(String sql_in) 
{
	// Doubles each single quote so the text can sit inside a quoted SQL literal; for example, it's
	// becomes it''s. An empty string comes back empty, and text without quotes comes back
	// unchanged.
	StringBuffer sql_cmd = new StringBuffer(sql_in);
	int from = 0;
	int i;
    // The search resumes two places after the inserted pair, so the doubled quote is not found
    // again. For it's, the quote at index 2 becomes '' and the next search starts at index 4,
    // where it finds nothing.
    while((i = sql_cmd.toString().indexOf("\'",from))>=0)
    {  
      sql_cmd.delete(i, i+1);
      sql_cmd.insert(i, "\'\'");
      from = i + 2;//process another ' in the string
    }	
	return sql_cmd.toString();	
}
//--- helper functions (to external world)
// Returns Java representation of PLANNER
// boolean type.
private static boolean stringToBool( String planner_bool )
{
	// Only exactly "T" gives true; "t", "F" and every other value give false. null throws
	// NullPointerException, which makePlan turns into IllegalArgumentException.
	return planner_bool.equals("T");
}
// Following functions return specific for rim object value
// of type.
// They do not include ordinar error handling, since assume
// getting result from SQL  query was not finished abnormally.

public static String getApplType(ResultSet result_set) throws Exception
{
	return( result_set.getString( "APPLICATION_TYPE" ));
}

public static String getCrc32(ResultSet result_set) throws Exception
{
	return( result_set.getString( "CRC32" ));
}

public static String getFileName(ResultSet result_set) throws Exception
{
	return( result_set.getString( "FILE_NAME" ));
}

public static String getPackage(ResultSet result_set) throws Exception
{
	return( result_set.getString( "PACKAGE" ));
}
public static String getDescription(ResultSet result_set) throws Exception
{
	return( result_set.getString( "DESCRIPTION" ));
}

public static int getSpecComp(ResultSet result_set) throws Exception
{
	// Reads SPEC_COMP as an int, while makePlan and makeActivity read the same column as a String.
	return( result_set.getInt( "SPEC_COMP" ));
}

public static String getPlanID(ResultSet result_set) throws Exception
{
	return( result_set.getString( "PLAN_ID" ));
}
public static String getPlanType(ResultSet result_set) throws Exception
{
	return( result_set.getString( "IS_TEMPLATE" ));
}

/**
 * REC_NUMBER and REC_NUM are separate column names. makeActivityInstance reads REC_NUMBER through
 * this method, and makePlanInstance reads REC_NUM directly.
 */
public static int getRecNumber(ResultSet result_set) throws Exception
{
	return( result_set.getInt( "REC_NUMBER" ));
}

public static int getRecNum(ResultSet result_set) throws Exception
{
	return( result_set.getInt( "REC_NUM" ));
}

public static int getRecType(ResultSet result_set) throws Exception
{
    return( result_set.getInt( "REC_TYPE"));
}
public static int getActivityID(ResultSet result_set) throws Exception
{
	return( result_set.getInt( "ACTIVITY_ID" ));
}

public static String getName(ResultSet result_set) throws Exception
{
	return( result_set.getString( "NAME" ));
}

public static int getStatus(ResultSet result_set) throws Exception
{
	return( result_set.getInt( "STATUS" ));
}

public static String getSpecType(ResultSet result_set) throws Exception
{
	return( result_set.getString( "SPEC_TYPE" ));
}

public static int getSpecNum(ResultSet result_set) throws Exception
{
	return( result_set.getInt( "SPEC_NUM" ));
}
/**
 * Gets the resource type
 * 
 * @param result_set the result set
 * @return the Resource Type
 * @throws Exception
 */
public static int getResourceType(ResultSet result_set) throws Exception
{
    // JDBC getInt returns 0 for SQL NULL, so a NULL column and a stored 0 both come back as -1.
    int resourceType = result_set.getInt("TGT_RESOURCE_TYPE");
    if(resourceType == 0)
    	resourceType = -1;
    return resourceType;
}
public static String getSpecString(ResultSet resultSet) throws Exception
{
    return( resultSet.getString("TARGET_SPEC"));
}

public static String getUser(ResultSet result_set) throws Exception
{
	return( result_set.getString( "APMUSER" ));
}

public static String getManagedNode(ResultSet result_set) throws Exception
{
	return( result_set.getString( "MANAGED_NODE" ));
}

public static Date getLockDate(ResultSet result_set) throws Exception
{
	// Returns the column's Timestamp, which is a Date subclass, or null when the column is NULL.
	return( result_set.getTimestamp( "LOCK_DATE" ));
}

public static String getClasspath(ResultSet result_set) throws Exception
{
    return( result_set.getString( "CLASSPATH" ));
}

public static String getDepotOID(ResultSet result_set) throws Exception
{
    return( result_set.getString( "DEPOT_OID" ));
}

public static String getGatewayOID(ResultSet result_set) throws Exception
{
    return( result_set.getString( "GATEWAY_OID" ));
}

public static String getDepotLabel(ResultSet result_set) throws Exception
{
	return( result_set.getString("DEPOT_LABEL"));
}

public static String getGatewayLabel(ResultSet result_set) throws Exception
{
	return( result_set.getString("GATEWAY_LABEL"));
}

public static String getTargetName(ResultSet result_set) throws Exception
{
	return( result_set.getString("TARGET_NAME" ));
}

public static String getTargetOID(ResultSet result_set) throws Exception
{
	return( result_set.getString("TARGET_OID" ));
}

public static int getTargetStatus(ResultSet result_set) throws Exception
{
    // The value is read as a long and cast to int, so a stored value outside the int range wraps.
    long status = result_set.getLong("STATUS");
    return (int)status;
}

public static int getTargetPrevStatus(ResultSet result_set) throws Exception
{
    long status = result_set.getLong("PREV_STATUS");
    return (int)status;    
}

public static int getCounter(ResultSet result_set) throws Exception
{
    long counter = result_set.getLong("COUNTER");
    return (int)counter;    
}

public static int getRetCode(ResultSet result_set) throws Exception
{
    long ret_code = result_set.getLong("RET_CODE");
    return (int)ret_code;    
}

public static String getErrorLevel(ResultSet result_set) throws Exception
{
    // A letter stands for each error level: s, w, e or f. "x" is the default and is returned for
    // any level no case matches.
    String level = "x";
    long lev = result_set.getLong("ERROR_LEVEL");
    // The case labels must be compile-time int constants of APMError. A level matching none of
    // them, or a NULL column read as 0 when 0 is not one of them, leaves "x".
    switch((int)lev)
    {
        case APMError.SUCCESS:
            level = "s";
            break;
        case APMError.WARNING:
            level = "w";
            break;
        case APMError.ERROR: 
            level = "e";
            break;
        case APMError.FATAL:
            level = "f";
            break;           
    }
    return level;
}

public static String getApplicationId(ResultSet result_set) throws Exception
{
    // Reads the same APPLICATION_TYPE column as getApplType.
    return( result_set.getString("APPLICATION_TYPE"));				
}

// Makes activity plan instance object from result set.
public static ActivityPlanInstance makePlanInstance( ActivityPlan plan, ResultSet result_set )
	throws IllegalArgumentException
{
	ActivityPlanInstance result_plan;

	try
	{
		int rec_number = result_set.getInt( "REC_NUM" );
		int status = result_set.getInt( "STATUS" );
		// Uses the row's REC_NUM and STATUS columns and then sets the start and completion times,
		// which can be null.
		result_plan = new ActivityPlanInstance( plan, rec_number, status );
		result_plan.setStartTime(result_set.getTimestamp( "START_TIME" ));
		result_plan.setCompletionTime(result_set.getTimestamp( "COMPLETION_TIME" ));
		// PREV_STATUS is optional. When the query did not select it, the exception is ignored and
		// no previous status is set on the instance.
		try{//if this table has no coloumn StatusPrev
            int statPV = result_set.getInt("PREV_STATUS");
            result_plan.setPreviousStatus(statPV);
               }
		catch(Exception ex){}
	}
	catch( Exception e )
	{
		// Any other failure, such as a missing REC_NUM, STATUS or time column, becomes an
		// IllegalArgumentException with no message and no cause.
		throw new IllegalArgumentException();
	}
	return result_plan;
}

public static ActivityPlan makePlan(ResultSet result_set, Factory factory) 
    throws IllegalArgumentException 
{
	ActivityPlan result_plan;
	try {
		// Builds the plan through the factory, then copies the columns of the current row onto it.
		// Any exception in the block, including a NullPointerException from stringToBool on a NULL
		// flag column, is rethrown as a bare IllegalArgumentException.
		result_plan = factory.createActivityPlan(getPlanID( result_set ));
		result_plan.setStopPlanOnErrorLevel( result_set.getInt( 
		    "STOP_ON_ERROR" ));
		result_plan.setCancelAtCutoff( stringToBool( 
		    result_set.getString( "IS_CANC_CUTOFF" )));
		result_plan.setPriority(result_set.getInt("PRIORITY"));
		result_plan.setMailAddress( result_set.getString( "MAIL_ADDRESS" ));
		result_plan.setPostNotice(stringToBool(
			result_set.getString( "IS_POST_NOTICE" )));
		result_plan.setTerminationActivity ( result_set.getInt( "ON_TERMINATION" ));
		result_plan.setName( result_set.getString( "NAME" ));
		result_plan.setDescription( result_set.getString( "DESCRIPTION" ));
		result_plan.setTargetsComputation(result_set.getString("SPEC_COMP"));
		Timestamp t = result_set.getTimestamp("NOTIFY_DATE");
		// The absolute and relative notify dates are set independently, each only when its column
		// is not null, so a row can set both.
		if(t!=null)
		 result_plan.setAbsoluteNotifyDate(t);
		String s = result_set.getString("REL_NOTIFY_DATE");
		if(s!=null)
		 result_plan.setRelativeNotifyDate(s);
		result_plan.setStartNotBefore(result_set.getTimestamp(
			"NOT_BEFORE_TIME"));
      result_plan.setType(result_set.getString("IS_TEMPLATE"));
      t = result_set.getTimestamp("NOT_AFTER_TIME");
      s = result_set.getString("RELATIVE_NOT_AFTER");
      if(t != null)
       result_plan.setAbsoluteCompleteNotAfter(t);
      // A relative not-after value is applied only when it is non-blank; for example, a value of "
      // " is ignored. The absolute value needs only to be non-null.
      if(s != null && !s.trim().equals(""))
       result_plan.setRelativeCompleteNotAfter(s);
      result_plan.setSubmittedPaused(
	  stringToBool(result_set.getString("IS_PAUSED")));
      result_plan.setCredentials(result_set.getString("CREDENTIALS"));
      // Marks the plan as loaded from the database rather than newly created.
      result_plan.setNew(false);
      result_plan.setTmpTargetResourceType(getResourceType(result_set));	
		FrequencyInformation fri = null;
	   int rec_type = getRecType(result_set);
	   // REC_TYPE chooses the column that holds the recurrence value: DAYS_OF_WEEK, DAYS_OF_MONTH,
	   // REC_BY_DATE_INT or REC_BY_TIME_INT. NORECURSION, EXPIRED and the three stop types store
	   // the literal "????". A type that matches no case leaves fri null, so the next call on fri
	   // throws and the whole read fails with IllegalArgumentException.
	   switch(rec_type)
	   {
	       case FrequencyInformation.NORECURSION:
	           fri = new FrequencyInformation(rec_type, new String("????"));  
	           break;
	       case FrequencyInformation.DAYSOFWEEK:
	           fri = new FrequencyInformation(rec_type, 
	               result_set.getString("DAYS_OF_WEEK"));
            break;
          case FrequencyInformation.DAYSOFMONTH:
	           fri = new FrequencyInformation(rec_type, 
	               result_set.getString("DAYS_OF_MONTH"));          
            break;
          case FrequencyInformation.DATEINTERVAL:
               fri = new FrequencyInformation(rec_type, 
                   result_set.getString("REC_BY_DATE_INT"));       
                break;
             case FrequencyInformation.TIMEINTERVAL:
                 fri = new FrequencyInformation(rec_type, 
                     result_set.getString("REC_BY_TIME_INT"));       
                  break;
             case FrequencyInformation.EXPIRED:
                   fri = new FrequencyInformation(rec_type, new String("????"));
                   break;
             case FrequencyInformation.STOPERROR:
                   fri = new FrequencyInformation(rec_type, new String("????"));    
                   break;
             case FrequencyInformation.STOPOVERLAP:
                   fri = new FrequencyInformation(rec_type, new String("????"));    
                   break;               
                case FrequencyInformation.STOPUSER:
                   fri = new FrequencyInformation(rec_type, new String("????"));   
                   break; 
                   
	   }
      // Expiration dates are applied for every record type, NORECURSION included. As with
      // not-after, the relative value must be non-blank.
      t = result_set.getTimestamp("REC_EXPIRE_TIME");
      s = result_set.getString("RELATIVE_EXP_TIME");
      if(t != null)
         fri.setAbsoluteExpirationDate(t);
      if(s != null && !s.trim().equals(""))
         fri.setRelativeExpirationDate(s);
	   // Dynamic resolution, the error level to stop on and stopping on overlap are read only for
	   // recurring plans; a NORECURSION plan keeps the defaults of FrequencyInformation.
	   if(rec_type != FrequencyInformation.NORECURSION)
	   {
	       fri.setDynamicTargetResolution(stringToBool( 
	           result_set.getString( "IS_DYN_RESOLV" )));
	       fri.setStopOnErrorLevel(result_set.getInt("REC_STOP_ON_ERROR"));
	       fri.setStopOnOverlap(stringToBool(result_set.getString(
	           "REC_STOP_OVERLAP")));
	   }
	   
	   result_plan.setFreqInfo(fri);
	}
	catch( Exception e )
	{
		throw new IllegalArgumentException();
	}
	return( result_plan );
}

// Makes targets specification from result set.
public static SingleTargetsSpec makeTargetSpecs( String specString, String specComp,ResultSet result_set) 
	throws Exception 
{
	SingleTargetsSpec tspec = null;
	Vector target_list = null;
	// The first character of specString picks the kind of spec. An empty specString therefore
	// throws StringIndexOutOfBoundsException before any rows are read.
	char c = specString.charAt( 0 );
	// T and O both build their spec from target names read out of result_set with makeTargets,
	// which reads the set through to its end.
	if( 'T' == c ) 
	{
	  target_list = new Vector();
	  trace.trace(5, "calling makeTargets");
	  target_list = makeTargets(result_set);
	  tspec = new SpecTargetName( target_list );
	}
	else if( 'O' == c ) 
	{
	   target_list = new Vector();
	   trace.trace(5, "calling makeTargets");
	   target_list = makeTargets(result_set);
	   tspec = new SpecPristineTarget( target_list );		
	}
	else
		tspec = TargetsSpecs.targetSpecFromDBCode( c, specComp);
	if( null == tspec) 
	{
		throw new IllegalArgumentException( "Unexpected target spec type:" + specString);
	}
	return( tspec );
}

// Loads list of target names from result set.
public static Vector makeTargets( ResultSet result_set) throws Exception 
{
	String target_name;
	Vector target_list = new Vector();
	// Reads from the set's current position through to its end, so the rows are used up. The set
	// is not closed here, and duplicate names are kept in order.
	while( result_set.next()) 
	{
		target_name = getTargetName( result_set );
		target_list.addElement( target_name );
	}
	return( target_list );
}

public static Activity makeActivity(ResultSet result_set, Factory factory) 
    throws Exception 
{
	// Reads unqualified column names. For joins whose columns are qualified with ACTIVITY, use
	// makeActivityEx, which also sets the target resource type.
	Activity activity =factory.createActivity(getActivityID(result_set),
	   getApplicationId(result_set));
	   activity.setPlanID(getPlanID(result_set));
	   activity.setApplicationID(getApplType(result_set));
	   activity.setOperationID(result_set.getString("OPERATION_TYPE"));		
	   activity.setCondition(result_set.getString("CONDITION"));
	   activity.setName(getName(result_set));
	   activity.setDescription(getDescription(result_set));
	   activity.setTargetsComputation(result_set.getString("SPEC_COMP"));
	return activity;
}
/**
 * Creates activity from a rowset whose columns are qualified with the ACTIVITY table name
 * @param result_set the rowset obtained from runing query.
 * @param factory - handle to the factory that provide creation of structures
 * like to activity plan and activity
 * @return the newly created activity object
 * @throws Exception 
 */
public static Activity makeActivityEx(ResultSet result_set, Factory factory) 
    throws Exception 
{
	// Reads every column qualified with the ACTIVITY table. TGT_RESOURCE_TYPE is read directly,
	// not through getResourceType, so a 0 or NULL stays 0 here instead of becoming -1.
	Activity activity =factory.createActivity(result_set.getInt("ACTIVITY.ACTIVITY_ID"),
	   result_set.getString("ACTIVITY.APPLICATION_TYPE"));
	   activity.setPlanID(result_set.getString("ACTIVITY.PLAN_ID"));
	   activity.setApplicationID(result_set.getString("ACTIVITY.APPLICATION_TYPE"));
	   activity.setOperationID(result_set.getString("ACTIVITY.OPERATION_TYPE"));		
	   activity.setCondition(result_set.getString("ACTIVITY.CONDITION"));
	   activity.setName(result_set.getString("ACTIVITY.NAME"));
	   activity.setDescription(result_set.getString("ACTIVITY.DESCRIPTION"));
	   activity.setTargetsComputation(result_set.getString("ACTIVITY.SPEC_COMP"));
	   activity.setTargetResourceType(result_set.getInt("ACTIVITY.TGT_RESOURCE_TYPE"));
	return activity;
}
/**
 * Makes Initial instance from the specified activity
 * @param activity source activity for building
 * @param resultSet the instance of result set that provide access to data
 * @return the built instance of planner activity
 * @throws Exception
 */
public static ActivityInstance makeActivityInstance(Activity activity,
							ResultSet resultSet)
    throws Exception
{
    // Builds an instance from the current row of an activity status query. The activity comes from
    // the caller, and only the status, timing and queue columns are read from the row.
    ActivityInstance ai = new ActivityInstance(activity, 
        getRecNumber(resultSet));
    ai.setStatus(getStatus(resultSet));
	ai.setPreviousStatus(resultSet.getInt("PREV_STATUS"));
	ai.setPriority(resultSet.getInt("PRIORITY"));
	ai.setEnqTime(resultSet.getTimestamp("TIME_ENQUEUED"));
	  ai.setApplSpecId(resultSet.getString("APPL_SPEC_ACT_ID"));
	  //status
	  ai.setStartTime(resultSet.getTimestamp( "START_TIME" ));
	  ai.setCompletionTime(resultSet.getTimestamp( "COMPLETION_TIME" ));
	return ai;
}

/**
 * Makes activity instance object from a rowset with the columns of V_ACT_STATUS_EX
 * @param activity the source activity
 * @param resultSet the result set that contains data
 * @return the built activity instance
 * @throws Exception
 */
public static ActivityInstance makeActivityInstanceEx(Activity activity,
    ResultSet resultSet)
    throws Exception
{
  // The same fields as makeActivityInstance, read from columns qualified with V_ACT_STATUS_EX.
  ActivityInstance ai = new ActivityInstance(activity,resultSet.getInt("V_ACT_STATUS_EX.REC_NUMBER"));
  ai.setStatus(resultSet.getInt("V_ACT_STATUS_EX.STATUS"));
  ai.setPreviousStatus(resultSet.getInt("V_ACT_STATUS_EX.PREV_STATUS"));
  ai.setPriority(resultSet.getInt("V_ACT_STATUS_EX.PRIORITY"));
  ai.setEnqTime(resultSet.getTimestamp( "V_ACT_STATUS_EX.TIME_ENQUEUED" ));
  ai.setApplSpecId(resultSet.getString("V_ACT_STATUS_EX.APPL_SPEC_ACT_ID"));
  ai.setStartTime(resultSet.getTimestamp( "V_ACT_STATUS_EX.START_TIME" ));
  ai.setCompletionTime(resultSet.getTimestamp( "V_ACT_STATUS_EX.COMPLETION_TIME" ));
  return ai;
}

public static ExecutionWindow makeExecutionWindow(ResultSet resultSet) throws Exception
{
    // Either time can be null if its column is NULL; the values are passed to ExecutionWindow as
    // read.
    Timestamp st = resultSet.getTimestamp("START_TIME");
    Timestamp et = resultSet.getTimestamp("END_TIME");
    return new ExecutionWindow(st, et);
}


public Hashtable makePlanInfoVector(String planId) throws Exception
{
	Hashtable plan_list = new Hashtable();
	BasePlanInfo plan;
	// The argument goes to queryBasePlanInfo(String), whose parameter is called templateTypes.
	ResultSet planes_rs = queryBasePlanInfo(planId);
	while(planes_rs.next())
	{
	    String crtPlanId = planes_rs.getString("PLAN_ID");
	    plan = new BasePlanInfo(planes_rs.getString("PLAN_ID"),
	   			planes_rs.getString("NAME"),
			   	planes_rs.getString("DESCRIPTION"),
			   	planes_rs.getString("IS_TEMPLATE"));
	    // Rows are keyed by plan name, so when two rows share a name only the later one is kept.
	    plan_list.put(plan.getPlanName(), plan);
	}
	planes_rs.close();
	
	return( plan_list );
} 

public BasePlanInfo makeBasePlanInfo(String planName) throws Exception
{	
	BasePlanInfo plan = null;
	ResultSet result_set = null;
	trace.trace(4, "name of the plan in makeBasePlanInfo is:" + planName);
	// The name is trimmed and its quotes doubled before it goes into the WHERE clause. For
	// example, " it's " becomes NAME ='it''s'. A null name throws NullPointerException.
	planName = planName.trim();
	String psWhereClause = " NAME ='" + prepareStringForQuery(planName)+"'";
	result_set = dbQuery_.internalQueryActivityPlan(psWhereClause);
	// Each matching row replaces the previous one, so the last row wins. The description is always
	// empty, and the method returns null when nothing matches.
	while(result_set.next())
	{
	    String crtPlanId = result_set.getString("PLAN_ID");
	   	trace.trace(4, " id of the plan is:" + crtPlanId);
	    plan = new BasePlanInfo(result_set.getString("PLAN_ID"),
	   				result_set.getString("NAME"),
		   			"",
				   	result_set.getString("IS_TEMPLATE"));
	}
	result_set.close();
	return( plan );
} 
 
public Hashtable makePlanInfoVector(int recNumber) throws Exception
{
	Hashtable planes = new Hashtable();
	BasePlanInfo plan;
	// The int overload also selects the recurrence columns, which go into the longer BasePlanInfo
	// constructor; the map is keyed by name as in the String overload.
	ResultSet result_set = queryBasePlanInfo(recNumber);
	while(result_set.next())
	{
		String crtPlanId = result_set.getString("PLAN_ID");
		plan = new BasePlanInfo(result_set.getString("PLAN_ID"),
				result_set.getString("NAME"),
			   	result_set.getString("DESCRIPTION"),
			   	result_set.getString("IS_TEMPLATE"),
                result_set.getInt("REC_TYPE"),
	   			result_set.getString("DAYS_OF_WEEK"),
	   			result_set.getString("DAYS_OF_MONTH"),
	   			result_set.getString("REC_BY_DATE_INT"),
	   			result_set.getString("REC_BY_TIME_INT"));
		planes.put(plan.getPlanName(), plan);
	}
	result_set.close();
	return( planes );
} 

public TargetStatus makeTargetStatus( ResultSet result_set ) 
	throws Exception 
{
	// Reads the current row only. The target's key is plan id, activity id, recursion number and
	// target name; the OID, gateway, depot, times and error fields come from the other columns.
	String plan_id = result_set.getString("PLAN_ID");
	int activity_id = result_set.getInt("ACTIVITY_ID");
	int rec_number = result_set.getInt("REC_NUMBER");
	String target_name = result_set.getString("TARGET_NAME");
	TargetStatus target = new TargetStatus(plan_id, activity_id, rec_number, target_name);
    target.setTargetOID(result_set.getString("TARGET_OID"));
	target.setStatus( result_set.getInt("STATUS"));
	target.setPreviousStatus(result_set.getInt("PREV_STATUS" ));
	target.setGatewayName( result_set.getString("GATEWAY_LABEL"));
    target.setGatewayOID(result_set.getString("GATEWAY_OID"));
	target.setDepotName(result_set.getString("DEPOT_LABEL"));
    target.setDepotOID(result_set.getString("DEPOT_OID"));
	//status
	target.setStartTime( result_set.getTimestamp( "START_TIME" ));
	target.setCompletionTime( result_set.getTimestamp( "COMPLETION_TIME" ));
	target.setErrorCode( result_set.getInt( "ERROR_CODE" ));
	target.setErrorInfo( result_set.getString( "ERROR_INFO" ));
	return target;

}

// These functions forward their parameters (if any) to the
// DBQuery, DBInsert, DBUpdate or DBDelete function with the same name.
public ResultSet queryExecutingPlans(boolean withPrevStatus) throws Exception
{
    return dbQuery_.queryExecutingPlans(withPrevStatus);    
}
public ResultSet querySubmittedPlans() throws Exception
{
    return dbQuery_.querySubmittedPlans();    
}

public ResultSet querySubmittedPlansEx(String orderColumn, boolean ascending) throws Exception
{
    return dbQuery_.querySubmittedPlansEx(orderColumn,ascending);  
}

public ResultSet querySubmittedPlansEx2(String orderColumn, boolean ascending, 
    String whereCondition) throws Exception
{
    return dbQuery_.querySubmittedPlansEx2(orderColumn,ascending, whereCondition);  
}

public ResultSet queryPlanStatus(String planId, int recNumber) throws Exception
{
	return dbQuery_.queryPlanStatus(planId, recNumber);      
}

public ResultSet queryPlanStatusEx(String planId, int recNumber) throws Exception
{
	return dbQuery_.queryPlanStatusEx(planId, recNumber); 
}

public ResultSet queryPlanStatusLeftStartTimeAndStatus(BitSet bs, String startTime) throws Exception
{
	return dbQuery_.queryPlanStatusLeftStartTimeAndStatus(bs, startTime); 
}


public ResultSet queryPlanStatusLeftComplTimeAndStatus(BitSet bs, String complTime) throws Exception
{
	return dbQuery_.queryPlanStatusLeftComplTimeAndStatus(bs, complTime); 
}

public ResultSet queryPlanStatusByStatus(BitSet bs) throws Exception
{
	return dbQuery_.queryPlanStatusByStatus(bs); 
}

public ResultSet queryPlanStatus(String planId) throws Exception
{
	return dbQuery_.queryPlanStatus(planId);      
}
public ResultSet queryPlanNameSubmitted( String planName ) throws Exception
{
	return dbQuery_.queryPlanNameSubmitted(planName);      
}

public ResultSet queryPlanTemplate(String planName) throws Exception
{
	return dbQuery_.queryPlanTemplate(planName);      
}

public ResultSet queryPlanTemplateDraft(String planName) throws Exception
{
	return dbQuery_.queryPlanTemplateDraft(planName);      
}

public ResultSet queryPlanSubmitted(String planName) throws Exception
{
	return dbQuery_.queryPlanSubmitted(planName);      
}
	 
public ResultSet queryPlanNameById(String planId) throws Exception
{
	return dbQuery_.queryPlanNameById(planId);      
}

public ResultSet queryPlanByName(String planName) throws Exception
{
	return dbQuery_.queryPlanByName(planName);      
}

public ResultSet queryBasePlanInfo(String templateTypes) throws Exception
{
	return dbQuery_.queryBasePlanInfo(templateTypes);      
}

public ResultSet queryBasePlanInfo(int recType) throws Exception
{
	return dbQuery_.queryBasePlanInfo(recType);      
}

public ResultSet queryActivityPlan(String planName) throws Exception
{
	return dbQuery_.queryActivityPlan(planName);      
}

public ResultSet queryActivityStatus(String PLAN_ID, int REC_NUMBER ) throws Exception
{
	return dbQuery_.queryActivityStatus(PLAN_ID, REC_NUMBER );      
}
public ResultSet queryAllActivityStatus(boolean withPrevStatus) throws Exception 
{
    return dbQuery_.queryAllActivityStatus(withPrevStatus);    
}

public ResultSet queryActivityStatus(Enumeration planInstances) 
	throws Exception 
{
    return dbQuery_.queryActivityStatus(planInstances);    
}

public ResultSet queryActivityStatus(ActivityPlanInstance api) 
	throws Exception 
{
	// Takes the plan id and recursion number from the instance and delegates to the String and int
	// overload.
	return queryActivityStatus(api.getPlan().getPlanID(), api.getRecursionNumber());    
}

public ResultSet queryActivityStatus() throws Exception 
{
   // Passes an empty clause. The Ex variant passes only an ORDER BY on plan, recursion number and
   // activity.
   return dbQuery_.internalQueryActivityStatus(new String(""));
}
public ResultSet queryActivityStatusEx() 
	throws Exception 
{
   return dbQuery_.internalQueryActivityStatusEx(new String(" order by PLAN_ID, REC_NUMBER, ACTIVITY_ID"));    
}

public ResultSet queryActivityStatusById(String planId, int activityId, int recNumber) throws Exception 
{
    return dbQuery_.queryActivityStatusById(planId, activityId,recNumber);    
}

public ResultSet queryActivityStatusExById(String planId, int recNumber) throws Exception 
{
    return dbQuery_.queryActivityStatusExById(planId, recNumber);    
}
public ResultSet queryActivityStatusExById(String planId, int activityId, int recNumber) throws Exception 
{
    return dbQuery_.queryActivityStatusExById(planId, activityId, recNumber);    
}

public String[] getAllTargetsInState(String PLAN_ID, int REC_NUMBER, int state) throws Exception 
{
	return dbQuery_.getAllTargetsInState(PLAN_ID, REC_NUMBER, state);
}

public String[] getAllTargetsInState(String PLAN_ID, int ACTIVITY_ID, int REC_NUMBER, int[]
	statesIds)
   	throws Exception 
   	{
      
      return dbQuery_.getAllTargetsInState(PLAN_ID, ACTIVITY_ID, REC_NUMBER, statesIds);
   	} 

public ResultSet queryTargetsInState(String PLAN_ID, int ACTIVITY_ID, int REC_NUMBER, int 
	state) throws Exception 
{
    return dbQuery_.queryTargetsInState(PLAN_ID,ACTIVITY_ID,REC_NUMBER,state);    
}

public ResultSet queryTargetsInState(ActivityInstance ai,
	int status) throws Exception {
	// Takes the plan id, activity id and recursion number from the instance and its activity.
	return queryTargetsInState(ai.getActivity().getPlanID(),
		ai.getActivity().getActivityID(),ai.getRecNumber(),status);
}
/**
 * These checks declare no exceptions, unlike the ResultSet forwarders; how DBQuery reports
 * failures here is up to that class.
 */
public boolean isActStatusPresent(int state)
{
	return dbQuery_.isActStatusPresent(state);
}
public int tgtActCount(String planId, int acId, int numRec)
{
	return dbQuery_.tgtActCount(planId,acId,numRec);
}
public boolean isTgtStatusPresent(String planId, int activityId,int recNumber)
{
	return dbQuery_.isTgtStatusPresent(planId,activityId,recNumber);
}
public boolean isPlanStatusPresent(String planId)
{
	return dbQuery_.isPlanStatusPresent(planId);
}

public ResultSet queryActivityByStatus(String PLAN_ID, int recNumber) throws Exception 
{
	return dbQuery_.queryActivityByStatus(PLAN_ID , recNumber);
}

public ResultSet queryTargetStatusByGateway(String planId, int activityId, 
	int recNumber, String gatewayLabel) throws Exception
{
	return dbQuery_.queryTargetStatusByGateway(planId, activityId, recNumber, gatewayLabel);
}

public ResultSet queryTargetStatusByDepot(String planId, int activityId, 
	int recNumber, String depotLabel) throws Exception
{
	return dbQuery_.queryTargetStatusByDepot(planId, activityId, recNumber, depotLabel);
}

public ResultSet queryTargetStatusByGateway(String whereClause ) throws Exception
{
	return dbQuery_.queryTargetStatusByGateway(whereClause);
}

public ResultSet queryTargetStatusByDepot(String whereClause ) throws Exception
{
	return dbQuery_.queryTargetStatusByDepot(whereClause);
}

public ResultSet queryTargetStatusByActivity(String planId, int activityId, 
	int recNumber) throws Exception
{
	return dbQuery_.queryTargetStatusByActivity(planId, activityId, recNumber);
}

public ResultSet queryTargetStatusByActivity(String planId, int recNumber) throws Exception
{
	return dbQuery_.queryTargetStatusByActivity(planId, recNumber);
}

public ResultSet queryActiveTargetStatus(boolean checkPredecessor) throws Exception
{
    return dbQuery_.queryActiveTargetStatus(checkPredecessor);    
}

public ResultSet getPlanId(String planName,int rec_number) throws Exception
{
    return dbQuery_.getPlanId(planName,rec_number);    
}

public ResultSet getActivityId(String planId,int recNumber,String activityName) throws Exception
{
    return dbQuery_.getActivityId(planId,recNumber,activityName);    
}

public ResultSet queryTargetStatusByGateway(String PLAN_ID, int ACTIVITY_ID, int REC_NUMBER)
	throws Exception 
{
    return dbQuery_.queryTargetStatusByGateway(PLAN_ID,ACTIVITY_ID,REC_NUMBER);  
}

public ResultSet queryTargetStatusByDepot(String PLAN_ID, int ACTIVITY_ID,  int REC_NUMBER)
	throws Exception 
{
	return dbQuery_.queryTargetStatusByDepot(PLAN_ID,  ACTIVITY_ID, REC_NUMBER);  
}
public ResultSet queryUnknownTargets(String PLAN_ID, int REC_NUMBER, int ACTIVITY_ID)
    throws Exception
{
    return dbQuery_.queryUnknownTargets(PLAN_ID, REC_NUMBER, ACTIVITY_ID);
}

public ResultSet queryTargetStatus(String planId, int recNumber, int activityId,
				 String targetName, boolean targetIsOid)
				 	throws Exception
{
	// Uses ACT_STAT_TGT_COLUMNS as the default column set.
	return queryTargetStatus(planId, recNumber, activityId, targetName, ACT_STAT_TGT_COLUMNS, targetIsOid);
}


public ResultSet queryTargetStatus(String planId, int recNumber, int activityId,
				 String targetName, ColumnType columnDescriptions[], boolean targetIsOid)
				 	throws Exception
{
	return dbQuery_.queryTargetStatus(planId, recNumber, activityId, targetName, columnDescriptions, targetIsOid);
}
/**
 * Query the TGT status table to get all the target records for the specified activity
 * @param planId the plan id of the records
 * @param recNum the recursive number of the records
 * @param activityId the id of the activity
 */
public ResultSet queryTargetsByActivity(String planId, int activityId, int recNum) throws Exception
{
    return dbQuery_.queryTargetsByActivity(planId,activityId,recNum);    
}

public ResultSet queryTargetsByGateway(String planId, int activityId, int recNum, String gatewayLabel)
    throws Exception
{
    return dbQuery_.queryTargetsByGateway(planId,activityId,recNum, gatewayLabel);    
}
public ResultSet queryTargetsByGateway(String planId, int activityId, int recNum, String gatewayLabel,
    int states[])
    throws Exception
{
    return dbQuery_.queryTargetsByGateway(planId,activityId,recNum, gatewayLabel,states);    
}
public ResultSet queryTargetsByDepot(String planId, int activityId, int recNum, String depotLabel)
    throws Exception
{
    return dbQuery_.queryTargetsByDepot(planId,activityId,recNum, depotLabel);    
}
public ResultSet queryTargetsByDepot(String planId, int activityId, int recNum, Vector depotLabels)
    throws Exception
{
    // The two Vector overloads call the same DBQuery method and differ only in the last flag,
    // false here and true in queryTargetsByDepotLabel.
    return dbQuery_.queryTargetsByDepot(planId,activityId,recNum, 
        depotLabels, false);  
}
public ResultSet queryTargetsByDepotLabel(String planId, int activityId, int recNum, Vector depotLabels)
    throws Exception
{
    return dbQuery_.queryTargetsByDepot(planId,activityId,recNum, 
        depotLabels, true);  
}

public ResultSet queryTargetsByDepot(String PLAN_ID, int ACTIVITY_ID, int REC_NUMBER,String[] depotLabels)
    throws Exception
{
    return dbQuery_.queryTargetsByDepot(PLAN_ID, ACTIVITY_ID,REC_NUMBER,depotLabels);  
}
public ResultSet queryTargetsByGateway(String whereClause)throws Exception
{
    return dbQuery_.queryTargetsByGateway(whereClause);    
}
public ResultSet queryTargetsByGateways(String planId, int activityId, int recNum, int states[],
   Vector gateways)
    throws Exception
{
    return dbQuery_.queryTargetsByGateways(planId,activityId,recNum, states, gateways);
}

/**
 * The named variants fix the column set to ACT_STAT_TGT_NAME_COLUMN, ACT_STAT_TGT_INFO_COLUMNS or
 * ACT_STAT_TGT_INFO_WITH_OID_COLUMNS. Like every shorter overload, they end in the six-argument
 * queryAllTargets.
 */
public ResultSet queryAllTargetNames(String PLAN_ID, int ACTIVITYID, int RECNUM, int[] states) 
	throws Exception
{	
	return queryAllTargets(PLAN_ID, ACTIVITYID, RECNUM, ACT_STAT_TGT_NAME_COLUMN,states,null );
}

public ResultSet queryAllTargetInfos(String PLAN_ID,   int ACTIVITYID, int RECNUM)
	throws Exception
{	
	return queryAllTargets(PLAN_ID, ACTIVITYID, RECNUM, ACT_STAT_TGT_INFO_COLUMNS, null, null );
}

public ResultSet queryAllTargetInfosWithOID(String PLAN_ID,   int ACTIVITYID, int RECNUM, int[] states,  int[] prevStates)
	throws Exception
{	
	return queryAllTargets(PLAN_ID, ACTIVITYID, RECNUM, ACT_STAT_TGT_INFO_WITH_OID_COLUMNS, states, prevStates );
}

public ResultSet queryAllTargetInfos(String PLAN_ID,   int ACTIVITYID, int RECNUM, int[] states,  int[] prevStates)
	throws Exception
{	
	return queryAllTargets(PLAN_ID, ACTIVITYID, RECNUM, ACT_STAT_TGT_INFO_COLUMNS, states, prevStates );
}
/**
 * Passes null for the column set, states and previous states that this overload does not take;
 * DBQuery.queryAllTargets decides what null means.
 */
public ResultSet queryAllTargets(String PLAN_ID,   int ACTIVITYID, int RECNUM)
	throws Exception
{
	return queryAllTargets(PLAN_ID, ACTIVITYID, RECNUM, null,null,null);
}
public ResultSet queryAllTargets(String PLAN_ID,   int ACTIVITYID, int RECNUM, int[] states)
	throws Exception
{
   return queryAllTargets(PLAN_ID, ACTIVITYID, RECNUM, null,states,null);      
}
public ResultSet queryAllTargets(String PLAN_ID, int ACTIVITYID, int RECNUM, 
   int[] statesIds,  int[] prevStatesIds)
	throws Exception
{
   return queryAllTargets(PLAN_ID, ACTIVITYID, RECNUM, null,statesIds,prevStatesIds);      
}
public ResultSet queryAllTargets(String PLAN_ID, int ACTIVITYID, int RECNUM, 
   ColumnType[] columnDescriptions) 
   	throws Exception
{
   return queryAllTargets( PLAN_ID, ACTIVITYID, RECNUM, columnDescriptions,
     null,null);
}
public ResultSet queryAllTargets(String PLAN_ID, int ACTIVITYID, int RECNUM, 
   ColumnType[] columnDescriptions,  int[] statesIds)
   	throws Exception
{
   return queryAllTargets( PLAN_ID, ACTIVITYID, RECNUM, columnDescriptions,
     statesIds,null);      
}

public ResultSet queryAllTargets(String PLAN_ID, int ACTIVITYID, int RECNUM, 
   ColumnType[] columnDescriptions,  int[] statesIds,   int[] prevStatesIds)
   	throws Exception
{
	 return dbQuery_.queryAllTargets(PLAN_ID, ACTIVITYID, RECNUM, columnDescriptions,
      statesIds,prevStatesIds);
}
public ResultSet queryCommonTrgListTargets(String PLAN_ID, int REC_NUMBER, int ACTIVITY_ID, int subActivityId) throws Exception
{
	return dbQuery_.queryCommonTrgListTargets(PLAN_ID, REC_NUMBER, ACTIVITY_ID, subActivityId);
}
public int  queryNotFinalTrgListCount(String PLAN_ID, int REC_NUMBER, int ACTIVITY_ID) throws Exception
{
        return dbQuery_.queryNotFinalTrgListCount(PLAN_ID, REC_NUMBER, ACTIVITY_ID);     
}
public ResultSet queryUniqueTrgListTargets(String PLAN_ID, int REC_NUMBER, int subActivityId, int ACTIVITY_ID) throws Exception
{
	return dbQuery_.queryUniqueTrgListTargets(PLAN_ID, REC_NUMBER, subActivityId, ACTIVITY_ID);
}
public ResultSet queryTargetStatus(String where ) throws Exception
{
	// Uses the same default column set as the target status lookup by id.
	return queryTargetStatus(where,ACT_STAT_TGT_COLUMNS);	
}
public ResultSet queryTargetStatus(String where, ColumnType[] columnDescriptions)
   throws Exception 
   {
      
      return dbQuery_.queryTargetStatus(where, columnDescriptions);
   }
   
   public ResultSet queryPluginFileInfo() throws Exception
   {
       return dbQuery_.queryPluginFileInfo();       
   }
   
   public ResultSet queryPlugins() throws Exception
   {
       return dbQuery_.queryPlugins();       
   }
   
   public ResultSet queryPlanTarget(String PlanId, int specNum) throws Exception 
   {
      return dbQuery_.queryPlanTarget(PlanId, specNum);
   }
   
   public ResultSet queryPlanTarget(ActivityPlan Plan, int specNum ) throws Exception 
   {
      // Uses only the plan's id.
      return queryPlanTarget(Plan.getPlanID(), specNum);
   }
       
   public ResultSet queryActivityTarget(String PlanId, int activityId, int specNum) throws Exception 
   {
      return dbQuery_.queryActivityTarget(PlanId, activityId, specNum);
   }
   
   public ResultSet queryActivityTarget(Activity activity, int specNum) throws Exception 
   {
      // Takes the plan id and activity id from the activity.
      return queryActivityTarget(activity.getPlanID(),activity.getActivityID(),specNum);
   }
   
   public ResultSet queryPlanLocks(String planId) throws Exception
   {
   		return dbQuery_.queryPlanLocks(planId);
   }	
   	
   public ResultSet queryPlanLocksByName(String planName) throws Exception
   {
		return dbQuery_.queryPlanLocksByName(planName);
   }	
   
   public ResultSet getPlan(String planId) throws Exception
   {
   		return dbQuery_.getPlan(planId);
   }	
   
   public ResultSet getPlanTargetSpec(String planId, char specUse) throws Exception
   {
   		return dbQuery_.getPlanTargetSpec(planId, specUse);
   }	
   
   public ResultSet getActivities(String planId) throws Exception
   {
	   	return dbQuery_.getActivities(planId);
   }
   public ResultSet getAllActivities(boolean active) throws Exception
   {
       return dbQuery_.getAllActivities(active);       
   }
   
   public Hashtable getActivityParameters(Activity activity) throws Exception
   {
   		return dbQuery_.getActivityParameters(activity);
   }   
   public Hashtable getActivitiesParameters(String planId) throws Exception
   {
   		return dbQuery_.getActivitiesParameters(planId);
   }
   /**
    * Appends the numbered UserNote and MobileNote parameters to the base parameter
    * and removes the numbered ones.
    * @param recearivedParameters some parameters by the name according to the example UserNote1, UserNote2, UserNote3
    * @return the modified activity parameters
    */
   public static Hashtable reworkActivityParameters(Hashtable
   	recearivedParameters)
   {
   	// Merges numbered notes into their base parameter and removes the numbered entries, so the
   	// same table is changed and returned. For example, UserNote "a", UserNote1 "b" and UserNote2
   	// "c" become a single UserNote "abc". The values are joined with no separator and must be
   	// Strings.
   	StringBuffer parameterName=new StringBuffer(255);
   	String parameter1=null;
   	{
		int counter=1;
		// Counting stops at the first missing number. With UserNote1 and UserNote3 but no
		// UserNote2, only UserNote1 is merged and UserNote3 stays in the table.
		while((parameter1=(String)recearivedParameters.get("UserNote"+counter))
			!=null)
		{
			recearivedParameters.remove("UserNote"+counter);
			parameterName.append(parameter1);
			counter++;
		}
   	 	// The base entry is rewritten only when a numbered note existed. With no base value, the
   	 	// joined text becomes the base, so UserNote1 "x" alone gives UserNote "x".
   	 	if(parameterName.length()>0)
   	 	{
			String par=(String)recearivedParameters.get("UserNote");
			String parameter=(par==null?"":par)+parameterName.toString();
			recearivedParameters.put("UserNote",parameter);
			trace.trace(4,"userNote = " + parameter);   	 	
		}
	}
   	// Clears the buffer so the MobileNote pass does not append to the UserNote text.
   	parameterName.setLength(0);
	{
		parameter1=null;
		int counter=1;
		while((parameter1=(String)recearivedParameters.get("MobileNote"+counter))
			!=null)
		{
			recearivedParameters.remove("MobileNote"+counter);
			parameterName.append(parameter1);
			counter++;
		}
		if(parameterName.length()>0)
	 	{
			String par=(String)recearivedParameters.get("MobileNote");
			String parameter=(par==null?"":par)+parameterName.toString();
			recearivedParameters.put("MobileNote",parameter);
			trace.trace(4,"MobileNote = " + parameter);   	 	
		}
	}	
   	return recearivedParameters;
   }
   public ResultSet getAllActivityParameters(boolean active) throws Exception
   {
       return dbQuery_.getAllActivityParameters(active);       
   }
	
   public ResultSet queryExecutionWindows(String planId, int actId) throws Exception
   {
	   	return dbQuery_.queryExecutionWindows(planId, actId);   		   
   }
            
   public Hashtable queryExecutionWindows(String planId) throws Exception
   {
	   	return dbQuery_.queryExecutionWindows(planId);
   }
   public ResultSet queryAllExecutionWindows(boolean active) throws Exception
   {
       return dbQuery_.queryAllExecutionWindows(active);    
   }
  
   public ResultSet getActivityTargetsSpec(String planId, int actId, char specUse) throws Exception
   {
   		return dbQuery_.getActivityTargetsSpec(planId, actId, specUse);
   } 	
   
   public Hashtable getActivityLayout(String planId, String userName) throws Exception
   {
   		return dbQuery_.getActivityLayout(planId, userName);
   } 	
   
   public ResultSet queryVariables(String planId) throws Exception
   {
   		return dbQuery_.queryVariables(planId);
   }
   
   public String queryVariable(String planId, String variableName) throws Exception
   {
   		return dbQuery_.queryVariable(planId, variableName);
   }

   public Hashtable getVariables(String planId) throws Exception
   {
   		return dbQuery_.getVariables(planId);
   }
   
   public ResultSet getAllVariables(boolean active) throws Exception
   {
       return dbQuery_.getAllVariables(active);       
   }
   
   public ResultSet getPlugin(String plugName) throws Exception
   {
   		return dbQuery_.getPlugin(plugName);
   }
	
   public ResultSet queryApplicationErrorMappings(String applicationType, int errorLevel)   throws Exception
   {
   		return dbQuery_.queryApplicationErrorMappings(applicationType, errorLevel);
   } 	
   public int queryApplicationErrorLevel(String applicationType,int returnCode)
    {
        return dbQuery_.queryApplicationErrorLevel(applicationType,returnCode);    
    }   
   public void delete_PLAN_TARGET(String PlanId, int specNum)   throws Exception
   {
   		dbDelete_.delete_PLAN_TARGET(PlanId, specNum);
   }
   
    public void deleteTargetStatusWithCommit( ActivityPlan plan, int rec_number,Activity activity) 
    throws Exception
   {
   		dbDelete_.deleteTargetStatusWithCommit(plan, rec_number,activity); 
   } 

   public void delete_ACTIVITY_TARGET(String PlanId, int activityId, int specNum)   throws Exception
   {
   		dbDelete_.delete_ACTIVITY_TARGET(PlanId, activityId, specNum);
   }
    
   
   
   public void delete_ACTIVITY_PLAN(String planId) throws Exception
   {
     dbDelete_.delete_ACTIVITY_PLAN(planId);
   }

   public void deletePlanStatus(String PLAN_ID, int  REC_NUMBER,  boolean deleteActivityStatus, boolean deletePlanStatusRows) 
	throws Exception 
   {
    dbDelete_.deletePlanStatus(PLAN_ID,REC_NUMBER,deleteActivityStatus,deletePlanStatusRows);
   }
   
	public void deleteActivityStatusWithCommit(String planId, int recNumber,
	List activityIdList) throws Exception {
		dbDelete_.deleteActivityStatusWithCommit(planId, recNumber, activityIdList);
	}
   
   public void deletePlanStatus(String PLAN_ID, int  REC_NUMBER) 
	throws Exception 
   {
   		// Deletes both activity status and plan status rows by setting both flags to true.
   		deletePlanStatus(PLAN_ID, REC_NUMBER, true, true);
   }
   
   public void deletePlanStatusWithCommit(ActivityPlan plan, int rec_number) throws Exception
   {
		dbDelete_.deletePlanStatusWithCommit(plan, rec_number);
   }
   
   public void delete_APPL_OPERATION( String Application_Id)   throws Exception
   {
		dbDelete_.delete_APPL_OPERATION(Application_Id);
   }
   public void insert_APPL_OPERATION(  String appType,  String packageName,String description,
                                       String classpath, Vector crcTable) throws Exception
   {
		dbInsert_.insert_APPL_OPERATION(appType, packageName, description, classpath, crcTable);
   }
   
   public void delete_APPL_ERRLEV(String applicationId, int errorLevel)   throws Exception
   {
   		dbDelete_.delete_APPL_ERRLEV(applicationId, errorLevel);
   }
    public void delete_PLAN_LOCKS(String planId) throws Exception
    {
        dbDelete_.delete_PLAN_LOCKS(planId);
    }
   public void delete_APPL_ERRLEV(String applicationId)   throws Exception
   {
		dbDelete_.delete_APPL_ERRLEV(applicationId);
   }   	 
   
   public void delete_VARIABLE(String PlanId, String Name)  throws Exception
   {
		dbDelete_.delete_VARIABLE(PlanId, Name);
   }   
   
   public void insert_APPL_ERRLEV(String applicationId, int errorCode, int errorLevel)   throws Exception
   {
		dbInsert_.insert_APPL_ERRLEV(applicationId, errorCode, errorLevel);
   }	 
   
   public void update_APPL_ERRLEV(String applicationId, int errorCode, int errorLevel) throws Exception
   {
		dbUpdate_.update_APPL_ERRLEV(applicationId, errorCode, errorLevel);
   }	     

    public void update_APPL_OPERATION(  String appType,  String description,String packageName,
                                        String classpath, Vector files)    throws Exception
    {
		dbUpdate_.update_APPL_OPERATION(appType, description, packageName, classpath, files);
    }	 
   
   public void insert_ACTIVITY_PLAN(ActivityPlan newPlan) throws Exception 
   {
		dbInsert_.insert_ACTIVITY_PLAN(newPlan);
   }	      

   public void insert_PLAN_TARGET_SPEC(ActivityPlan newPlan, TargetsSpecs targetSpec, boolean forceDelete) 
	throws Exception
   {
		dbInsert_.insert_PLAN_TARGET_SPEC(newPlan, targetSpec,forceDelete);
   }

   // Inserts list of target with given plan id and
   // specNum parameters.
   public void insert_PLAN_TARGET( String PlanId, int specNum, Vector targetList)
        throws Exception    
   {
		dbInsert_.insert_PLAN_TARGET(PlanId, specNum, targetList);
   }	         
   
   // Inserts list of target with specified plan
   // id, activity Id and specNum parameters.
   public void insert_ACTIVITY_TARGET(String PlanId, int activityId, int specNum,
											 Vector targetList) 
	 throws Exception 
   {
		dbInsert_.insert_ACTIVITY_TARGET(PlanId, activityId, specNum, targetList);
   }	       

   public void insert_ACTIVITY(Activity ac) 
   	throws Exception
   {
   		dbInsert_.insert_ACTIVITY(ac);
   }
   public void insert_ACTIVITY(Hashtable activityData) 
   	throws Exception
   {
   		dbInsert_.insert_ACTIVITY(activityData);
   }
   
   public void insert_ACT_LAYOUT(String PlanId,int activityId, String userId, Position pos)
   	throws Exception			    
   {
		dbInsert_.insert_ACT_LAYOUT(PlanId,activityId, userId, pos);
   }
     
   public void insert_PLAN_LOCKS(String PlanID, String planName, String user,
	   String managedNode,  Date lockTime) throws Exception
   {
	        dbInsert_.insert_PLAN_LOCKS(PlanID, planName, user,  managedNode,  lockTime);
   }	
		
   public void insert_EXECUTION_WINDOW(Activity ac, ExecutionWindow ew) throws Exception
   {
   		dbInsert_.insert_EXECUTION_WINDOW(ac, ew);
   }   		                    
   
   public void insert_EXECUTION_WINDOW(Activity ac, Vector ewList) throws Exception
   {
   		dbInsert_.insert_EXECUTION_WINDOW(ac, ewList);
   }   	
   
   public void insert_ACT_TARGET_SPEC(Activity activity, TargetsSpecs targetSpecs) 
	throws Exception
   {
   		dbInsert_.insert_ACT_TARGET_SPEC(activity, targetSpecs);
   }
   
   public void insert_ACT_PARAMETER(Activity activity, String parameterName, String value) throws Exception
    {
		dbInsert_.insert_ACT_PARAMETER(activity, parameterName, value);
    }
   
   public void insert_ACT_PARAMETER(Activity activity, Hashtable parametersList) throws Exception
    {
		dbInsert_.insert_ACT_PARAMETER(activity, parametersList);
    }
   
   public void insert_VARIABLE(String PlanId, String Name, String Value) throws Exception
   {
	        dbInsert_.insert_VARIABLE(PlanId, Name, Value);
   }	
   
   public void insert_VARIABLE(String PlanId, Hashtable variables) throws Exception
   {
	        dbInsert_.insert_VARIABLE(PlanId, variables);
   }	
	
   public void update_VARIABLE(String PlanId, String Name, String Value) throws Exception
   {
	        dbUpdate_.update_VARIABLE(PlanId, Name, Value);
	}	     
      
	public void insert_rows( Vector rows ) throws Exception
	{
		// convert vector to array and call method taking array as argument
		val_row[] val_rows = (val_row[]) rows.toArray( new val_row[rows.size()] );
		// Copies the Vector into a val_row array of the same size. An element that is not a
		// val_row raises ArrayStoreException before anything is inserted. The session is also
		// passed to the call directly.
		dbInsert_.insert_rows( val_rows, session );
	}    
	
   public void insert_ACT_PLAN_STATUS(ActivityPlanInstance pi) throws Exception
   {
		dbInsert_.insert_ACT_PLAN_STATUS(pi);
   }   	       
     
   public void insert_ACTIVITY_STATUS( ActivityInstance ai) throws Exception
   {
		dbInsert_.insert_ACTIVITY_STATUS(ai);
   }   
   public void insert_ACT_STATUS_TARGET( TargetStatus targetst, Counter counter) 
   	throws Exception
   {
		// Each call builds a new DBInsert with the caller's Counter, unlike dbInsert_, which has
		// none. When the same Counter is passed each time, its countdown carries over from one
		// call to the next.
		new DBInsert(session, counter).insert_ACT_STATUS_TARGET(targetst);
   }   
   
   public void insert_ACT_STATUS_TARGET( TargetStatus pstatus[], Counter counter)
               throws Exception 
   {
		// The array form uses a fresh DBInsert and the caller's Counter in the same way.
		new DBInsert(session, counter).insert_ACT_STATUS_TARGET(pstatus);               
   } 
             
   public void updatePlanStatus(String planId, int recNumber, int new_status)
     throws Exception 
   {
      // Shorthand that passes null start and stop times and 0 as the previous status.
      updatePlanStatus( planId, recNumber, null, null, new_status,0);
   }
   
   public void updatePlanStatus( String planId, int recNumber, Date startTime,
                                  Date stopTime, int new_status,int prev_status)
     throws Exception 
   {
		dbUpdate_.updatePlanStatus(planId, recNumber, startTime, stopTime, new_status, prev_status);
   }
    
   public void updateActivityStatus(String planId, int activityId, int recNumber,            int new_status, int prev_status)  
	   throws Exception
   {
		dbUpdate_.updateActivityStatus(planId, activityId, recNumber, new_status, prev_status);
   }
   		
   public void updateActivityStatus(String planId, int activityId, int recNumber,     
				int new_status,  int prev_status,
				Date timeEnqueued, String applSpecActId,
				int priority, Date startTime, Date completeTime) 
   throws Exception
   {  
		dbUpdate_.updateActivityStatus(planId, activityId, recNumber, new_status, prev_status,
								timeEnqueued, applSpecActId, priority, startTime, completeTime);
   }
   
   public void updateActivityStatusEx(String PLAN_ID, int REC_NUMBER, int status,
               int prevStatus, String applSpecActId, Date startTime, Date completeTime,
               int fromStates[])throws Exception
   {
		dbUpdate_.updateActivityStatusEx(PLAN_ID, REC_NUMBER, status, prevStatus,
				applSpecActId,startTime,completeTime,fromStates);
   }   

    public void updateActivityOperationId(String planId, int activityId,
        int recNumber, String newOperationId)
            throws Exception
    {
		dbUpdate_.updateActivityOperationId(planId, activityId, recNumber, newOperationId);
    }   
   
   public void updateTargetStatusByMgr(String PLAN_ID, int ACTIVITY_ID,      
                     int REC_NUMBER, String[] TARGETS_IDS, int NEW_STATUS, 
                     int prevsStatus, Date startTime, Date stopTime, 
                     String errorInfo, int errorCode, boolean isOid) 
	throws Exception
	{
		dbUpdate_.updateTargetStatusByMgr(PLAN_ID, ACTIVITY_ID, REC_NUMBER, TARGETS_IDS, 
		    NEW_STATUS, prevsStatus, startTime, stopTime, errorInfo, errorCode, isOid);
	}	
			
   public void updateTargetStatus(String PLAN_ID, int ACTIVITY_ID, 
				  int REC_NUMBER, String TARGET_ID, int NEW_STATUS,      
				  int prevsStatus, Date startTime,
				  Date stopTime, String errorInfo, int errorCode) 
      throws Exception 
		{
			dbUpdate_.updateTargetStatus(PLAN_ID, ACTIVITY_ID, REC_NUMBER, TARGET_ID, NEW_STATUS, prevsStatus,
					startTime,stopTime,errorInfo,  errorCode);
		}   		
   
   public void updateTargetStatusEx(String PLAN_ID, int ACTIVITY_ID,   int REC_NUMBER, 
                  int fromStates[],  int NEW_STATUS,     int prevsStatus, Date startTime,
                  Date stopTime, String errorInfo, int errorCode) throws Exception 
	{
	   dbUpdate_.updateTargetStatusEx(PLAN_ID, ACTIVITY_ID, REC_NUMBER, fromStates, NEW_STATUS, prevsStatus,
                        startTime,stopTime,errorInfo,errorCode);
  }	   
   
    public void updateActivityTargetStatus(String PLAN_ID, int ACTIVITY_ID, int REC_NUMBER, 
                  String errorInfo, int NEW_STATUS, int prevsStatus,
                  int exceptStatuses[]) throws Exception
    {
        dbUpdate_.updateActivityTargetStatus(PLAN_ID, ACTIVITY_ID, REC_NUMBER, errorInfo, NEW_STATUS, prevsStatus,
                        exceptStatuses);        
    }  
   
    public void updatePlanTargetStatus(String planId, int recNumber,
		String errorInfo, int newStatus, int prevStatus, int[] exceptStatuses)
		throws Exception {
    dbUpdate_.updatePlanTargetStatus(planId, recNumber, errorInfo, newStatus, prevStatus,
        exceptStatuses);            
    }
    
    public void updateTargetOid(String planID, int activityID, int recNumber, String targetName,
        String targetOID) throws Exception {
        dbUpdate_.updateTargetOid(planID, activityID, recNumber, targetName, targetOID);
    }
    
    // updates status of targets list in the specified plan name, activity id
    // rec_number with specified statuses.
   public void updateTargetStatus(String PLAN_ID,   int ACTIVITY_ID,       
                                  int REC_NUMBER,  String[] TARGETS_IDS,
                                  int NEW_STATUS,   int prevsStatus, 
                                  Date startTime,   Date stopTime, 
                                  String errorInfo, int errorCode, boolean isOid)
      throws Exception 
		{
			dbUpdate_.updateTargetStatus(PLAN_ID, ACTIVITY_ID, REC_NUMBER, TARGETS_IDS,
				NEW_STATUS,prevsStatus,startTime,stopTime,errorInfo,errorCode, isOid);
		}

   public void updateFrequencyInformation(String PlanId, int recType) throws Exception 
   {  
		dbUpdate_.updateFrequencyInformation(PlanId, recType);
   }   
   
   public void removeStatusAndActivityPlan(String planId, int recNumber) 
      throws Exception 
      {
		 dbDelete_.removeStatusAndActivityPlan(planId, recNumber);
      }	
      
   public void updateActivityPlan(ActivityPlan plan, String targetPlanId)
      throws Exception 	
      {
		 dbUpdate_.updateActivityPlan( plan, targetPlanId); 
      }	      
   
   private void insert_SINGLE_USE_PLAN_TARGET_SPEC( ActivityPlan newPlan, Vector targetList,
			   char spec_use, int index_shift, boolean forceDelete) 
	throws Exception 
   {
		dbInsert_.insert_SINGLE_USE_PLAN_TARGET_SPEC(newPlan, targetList, spec_use,
		    index_shift, forceDelete);
   }
	

   private void insert_SINGLE_USE_ACT_TARGET_SPEC(Activity activity, Vector targetList,
			    char spec_use, int index_shift)
	throws Exception
   {
		dbInsert_.insert_SINGLE_USE_ACT_TARGET_SPEC( activity, targetList, spec_use, index_shift);
   }
      
   public void insertQuery(QueryModel query, boolean replaceExisting, String param, boolean update)
   		throws Exception
   {
   		dbInsert_.insertQuery(query, replaceExisting, param, update);
   }
   
   public void removeFilter(String queryName, String principle) throws Exception
   {
		dbDelete_.removeFilter(queryName, principle);
   } 
   
   public void insertQuery(String creatorName, String queryName,  Vector filters) 
	throws Exception 
   {
		dbInsert_.insertQuery(creatorName, queryName, filters);
   }   
   
   public ResultSet getQuery(String queryName, String principle) throws Exception
   {
   		return dbQuery_.getQuery(queryName, principle);
   }   
   
   public QueryModel getQueryForGUI(String queryName, String principle) throws Exception
   {
   		return dbQuery_.getQueryForGUI(queryName, principle);
   }

   public Vector getQueries(String principle) throws Exception
   {
   		return dbQuery_.getQueries(principle);
   }   
   
   public ResultSet getFilteredPlans(Hashtable filters) throws Exception
   {
   		return dbQuery_.getFilteredPlans(filters);
   }   

   public ResultSet querySubmittedPlans(String whereClause) throws Exception
   {
       return dbQuery_.querySubmittedPlans(whereClause);
   }
   
   public ResultSet getFilteredPlans(Vector filters) throws Exception
   {
   		return dbQuery_.getFilteredPlans(filters);
   }   	

   public ResultSet getFilteredActivities(Vector filters) throws Exception
   {
   		return dbQuery_.getFilteredActivities(filters);
   }  
   
   public ResultSet getFilteredTargets(Vector filters) throws Exception
   {
   		return dbQuery_.getFilteredTargets(filters);
   }  
    
   public ResultSet getDefaultQuery(String principle) throws Exception
   {
   		return dbQuery_.getDefaultQuery(principle);
   }
    
   public ResultSet GetFilteredPlansAndActivities(Vector filters) throws Exception
   {
   		return dbQuery_.GetFilteredPlansAndActivities(filters);
   }	
   
   public ResultSet getFilteredTargetStatus(String whereClause, Vector filter_settings) throws Exception
   {
   		return dbQuery_.getFilteredTargetStatus(whereClause, filter_settings);
   }
   
   public ResultSet GetPlansForFilteredTargets(String whereClause, Vector filters) throws Exception
   {
       return dbQuery_.GetPlansForFilteredTargets(whereClause, filters);
   } 
   
    public ResultSet queryFilteredTargets(String plan_id, int activity_id, int rec_num, 
        Vector filters) throws Exception
    {
       return dbQuery_.queryFilteredTargets(plan_id, activity_id, rec_num, filters);
    }
   
   public void updateQuery(QueryModel query, String param) throws Exception
   {
		dbInsert_.updateQuery(query, param);
   }
   
   public ResultSet queryTargetStatusByGateway(String whereClause, Vector filters) 
	throws Exception 
   {
      	return dbQuery_.queryTargetStatusByGateway(whereClause, filters);
   } 
   
   public ResultSet queryFilteredTargetsByGateway(Vector filter, String plan_id, 
   	int activity_id, int rec_num, String gateway_label) throws Exception
   {
     return dbQuery_.queryFilteredTargetsByGateway(filter,plan_id,activity_id,rec_num,
      gateway_label);
   }
   public ResultSet queryFilteredTargetsByGateway(String whereClause, Vector filter)
    throws Exception
    {
        return dbQuery_.queryFilteredTargetsByGateway( whereClause, filter);        
    }
    
    public Vector getAllQueryNames(String principal) throws Exception
    {
        return dbQuery_.getAllQueryNames(principal); 
    }
    
    public String getVendor() throws Exception{
        return dbQuery_.getVendor();
    }
    
    static Class loadClass(String s) {
		try {
			// Used for the static trace field. A missing class becomes NoClassDefFoundError
			// carrying the original message, so the failure shows up during class initialisation.
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
