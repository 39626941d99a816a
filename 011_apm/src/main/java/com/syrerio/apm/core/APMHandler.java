/*
 * Runs as one daemon thread that takes ThreadMessages in turn and, in execAction, routes each by
 * its numeric type to a handler for plan submission, update, commands, import, recovery-plan
 * generation, activity reports or a scheduler event. run() sets up tracing, then setup() opens the
 * DBInterface, builds the managers, queues and plugin table and starts the Executer, and
 * loadActivePlans rebuilds deps from the stored active plans. Handlers change the instances held
 * in deps, write matching rows through db with explicit commit or rollback, and pass runnable work
 * to the Executer through pq. Future work goes to Scheduler.add_event under space-separated tags
 * that the event handlers parse back.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.APMEngine.APM;
import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanLayout;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.SpecTargetName;
import com.syrerio.apm.model.TargetCache;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.plugin.PluginManager;
import com.syrerio.apm.plugin.PluginStatusInfo;
import com.syrerio.apm.util.APMPluginClassLoader;
import com.syrerio.apm.util.Base64;
import com.syrerio.apm.util.ClearParameters;
import com.syrerio.apm.util.ColumnType;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.IntegerKey;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.LoginManager;
import com.syrerio.apm.util.NotificationManager;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Scheduler;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;
import com.syrerio.framework.SysAdminTypes.StringListHolder;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.iom.iom;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.tas.Dir;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import org.omg.CORBA.AnyHolder;

/**
 * The thread that manages plan scheduling. 
 */

class APMHandler extends APMThread
{
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Inc " + 
    "\n5698-SWD " + 
    "\n(C)Copyright Acme Inc 2000, 2002 All Rights Reserved. " + 
    "\nUS Government Users Restricted Rights - Use, duplication or " + 
    "\ndisclosure restricted by GSA ADP Schedule Contract with Acme Inc.\n\n";

	/* operation types, used in validateOperation */
	public static final int SUBMIT = 0;
	/**
	 * SUBMIT through RESTART are also row indices into allowedOperations, so they must keep the
	 * values 0 to 4 in the same order as the rows; validateOperation indexes the table with opType
	 * directly.
	 */
	public static final int PAUSE = 1;
	public static final int CANCEL = 2;
	public static final int RESUME = 3;
	public static final int RESTART = 4;
	/**
	 * CANCEL_FORCE lies beyond the five rows of allowedOperations; validateOperation returns true
	 * for it before any table lookup, so a forced cancel is accepted whatever the plan or activity
	 * status.
	 */
	public static final int CANCEL_FORCE = 10;
	
	/* Matrix that holds allowed operations for the status of the plan or 
	 * the activity.  First dimension is op type, second dimension is status
	 * of plan or activity.
	 */
	public static final boolean[][] allowedOperations = {
		/* SUBMIT -- submission check is done elsewhere */
		{false, false, false, false, false, false, false, false, false, false},
		/* PAUSE */  
		{true, true, false, false, false, false, false, false, false, true},
		/*  CANCEL */
		{true, true, false, false, false, true, false, false, false, true},
		/*  RESUME */
		{false, false, false, false, false, true, false, false, false, false},
		/*  RESTART */
		{false, false, false, true, true, false, true, true, false, false}
	};

	/**
	 * Single instance, created lazily by getInstance; the constructor is private, so only this
	 * class can build a handler.
	 */
	private static APMHandler instance = null;
	/**
	 * pim and pm are static and are assigned only in setup(), so getPlanInstanceManager returns
	 * null until the handler thread has run setup; pim is built on top of pm and the same db.
	 */
	private static PlanInstanceManager pim = null;
	private static PlanManager pm = null;
	/**
	 * Rebuilt from scratch in loadActivePlans and then kept current by submission, update,
	 * recursion and completion handling; manageReports finds activity instances through it by the
	 * operation ID carried in each report.
	 */
	private Dependencies deps = null;  // dependency data structure
	/**
	 * Created in setup and passed to the Executer constructor, so both threads work on the same
	 * queue; update holds its monitor while manageUpdateEvents removes and requeues a plan's
	 * activities.
	 */
	private PriorityQueue pq = null;
	private ReportQueue repQueue = null;
	private Executer executer = null;
	/**
	 * Maps plugin name to a loaded ISchedulableApplication instance; setup fills it, and a
	 * RELOAD_PLUGINS message replaces the whole table with a freshly loaded one rather than
	 * changing entries in place.
	 */
	private Hashtable pInfo = null;
	/**
	 * Trace file name, appended to the HANDLER working_dir preference in run(); it starts with the
	 * platform file separator so the directory value needs no trailing separator.
	 */
	private static final String TRC_FILE = System.getProperty("file.separator") + "APMHandler";
	private DBInterface db = null;
	private Trace trace = new Trace(getClass().getName());
	private Logger log = Logger.getInstance();
	/**
	 * Handed out through getCleanupMutex for callers to synchronize on; no method in this class
	 * locks it.
	 */
	private Object cleanupMutex = new Object();

	/**
	 * Private constructor.  The Object is a singleton.
	 */

	private APMHandler() throws Exception
	{
		super(3);
		setName("APMHandler");
		// Marked daemon so that this thread, which loops forever in run(), does not by itself keep
		// the JVM alive.
		setDaemon(true);
	}

	/**
	 * Static method to obtain the unique instance of this Object.
	 */

	public static APMHandler getInstance()
		throws Exception
	{
		// The first call constructs the handler; if the constructor throws, instance stays null
		// and the next call tries again.
		if (instance == null)
			instance = new APMHandler();
		return instance;
	}

     public Object getCleanupMutex()
     {
         return cleanupMutex;
     }
     
	/**
	 * Main method for the thread.
	 */

	public void run()
	{
		ThreadMessage msg;
		short traceLevel;
		int traceSize;
		
		/* read trace parameters and initialize trace */
		
		try {
		    // Both trace values come from the HANDLER section; Integer.parseInt throws
		    // NumberFormatException on a missing (null) or non-numeric value, and then both fall
		    // back together to level 2 and size 10000, even if only one of them was bad.
		    traceLevel = (short)Integer.parseInt(Preferences.getInstance().getValue("HANDLER", "trace_level"));
		    traceSize = Integer.parseInt(Preferences.getInstance().getValue("HANDLER", "trace_size"));
        }
		catch (NumberFormatException x) {
		    traceLevel = 2;
		    traceSize = 10000;
		}

		// A failure to set up the trace file is only recorded and the thread carries on, so
		// message processing does not depend on tracing.
		try {
			Trace.initialize(trace,
						"APMHandler",
						Preferences.getInstance().getValue("HANDLER", "working_dir")+TRC_FILE,
						traceLevel,
						traceSize);
		} catch (Exception te) {
			trace.trace(2, "Error initializing trace for APHandler");
		}
		trace.trace(4, "Thread is " + Thread.currentThread().getName());
		// Order matters: setup must create db, pim, pq and the Executer before loadActivePlans
		// fills deps, and stored reports are only reposted once deps exists to resolve them. Any
		// Throwable here is traced and the loop below still starts, so later handlers may find
		// some of these fields null.
		try {
			setup();
			setIsStarted();
			
			/* Load the list of active plans and initializes 
			 * the corresponding dependency data structure 
			 */
			loadActivePlans();
			/* Post a message for each report already in queue */
			managedUnprocessedReports();
		} catch (Throwable x) {
			trace.printStackTrace(1, "Error initializing structures for APHandler", x);
		}
		
		// Endless message loop: each message from getMessage is executed by execAction, and any
		// Throwable it raises is traced and dropped so one failing message does not stop the
		// thread.
		for (;;)  {
			trace.trace(4, "Waiting for a message .....");
			msg = getMessage();
			trace.trace(4, "Got message!!!!");
			try {
				// The plugin-idle flag is cleared for the duration of each message and set again
				// afterwards, including after a failure, because the catch above absorbs every
				// Throwable.
				APMMain.getInstance().setPluginIdle(false);
				execAction(msg);
			} catch (Throwable x) {
				trace.printStackTrace(1, "exception executing operation. Try to continue", x);
			}
			APMMain.getInstance().setPluginIdle(true);
		}
	}                      

	public Dependencies getDeps()
	{
		return deps;
	}

	/**
	 * Casts the pInfo entry stored under the given key; keys are plugin names as put by
	 * loadPlugins, and an unknown key yields null.
	 */
	public ISchedulableApplication getPlugin(String className)
	{
		return (ISchedulableApplication)pInfo.get(className);
	}
	
	public synchronized Hashtable getPluginInfo()
	{
		return pInfo;
	}

	/**
	 * This method performs setup operations.
	 */

	private synchronized void setup()
		throws UnrecInitializationErrorException, Exception
	{
		// Without a database connection nothing else can be built, so the failure is logged as
		// AMN0005 and turned into UnrecInitializationErrorException carrying the same message.
		try {
			db = new DBInterface();
		} catch (Exception x) {
			log.log("AMN0005");
			throw new UnrecInitializationErrorException(log.getLog("AMN0005"));
		}
		// Construction follows dependencies: pm needs db, pim needs db and pm, and loadPlugins
		// below reads the plugin registry through pm.
		pm = new PlanManager(db);
		pim = new PlanInstanceManager(db, pm);
		repQueue = ReportQueue.loadQueue();
		pq = new PriorityQueue();		

        // refresh plugins only if the option is enabled
		String autoPluginRefresh = Preferences.getInstance().getValue("DEFAULT", "automatic_plugin_refresh");
        // Only the exact value "enabled" turns on the refresh; a missing key or any other value
        // skips it. The refresh stores fresh file checksums through pm before loadPlugins reads
        // the registry.
        if ((autoPluginRefresh != null)&&(autoPluginRefresh.equals("enabled")))
            refreshPlugins();
        else
            trace.trace(4, "Automatic plugin refresh disabled");
            
        loadPlugins();

		trace.trace(4, "Start executer thread");
		// The Executer takes the same pq that the handlers fill, and it is started here, before
		// any message is processed.
		executer = new Executer(pq);
		executer.start();

		// isStarted may throw; that case is logged as AMN0003 with the exception message and
		// reported as an unrecoverable initialization error.
		try {
			if (executer.isStarted())
				trace.trace(4, "Executer STARTED !!!!!!");
		} catch (Exception e) {
			Object logParms[] = new Object[1];
			logParms[0] = e.getMessage();
			log.log("AMN0003", logParms);
			trace.trace(1, "ERROR waiting for Executer initialization");
			throw new UnrecInitializationErrorException("Error initializing Executer");
		}
		
		log.log("AMN0107");
	}

/**
 * This method prepares the event clear_plans.
 *
 * Works: Check the Frequency Information: case No recursive and
 * only once: the plans are cleaned once only;
 * otherwise the Event:"Clear_plans" will be added to the Scheduler.
 * Returns true if the plans have been cleaned now.
 */ 
    public boolean prepSchedClear() throws Exception  {
        trace.trace(4, "APMHandler: running method prepSchedClear ");
        Date recDate = null;
        boolean execute = false;
        // Clean-up settings are loaded again on each call, so the latest stored values are used; a
        // load failure is logged as AMN0080 and rethrown to the caller.
        ClearParameters cpp = new ClearParameters();
        try {
            cpp.load();
        }
        catch (Exception e) {
            trace.trace(1, "Exception " + e.toString() + " accessing clean-up info in APM object");
            Object parms[] = { e.toString() };
            log.log("AMN0080", parms);
            throw e;
        }
        FrequencyInformation fi = cpp.getFrequencyInformation();
        // check if the clean-up is set
        if ((fi.getRecursionType() == 0) && !cpp.getOnlyOnce()) {
            trace.trace(3, "Automatic clean-up of submitted plans is not set");
            return execute;  // Not Execute 
        }  
        // check the Start Date
        trace.trace(5, "determine the start date");
        // The start is rebuilt from the stored date and time strings joined by a space and parsed
        // as yyyy-MM-dd HH:mm; a string in another format makes parse throw ParseException out of
        // this method.
        SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm");
        String startStr = cpp.getStringStartDate() + " " + cpp.getStringStartTime ();
        Date startTime = sdf.parse(startStr);
        trace.trace(5, "determine the new rec date");
        Calendar recDateCal = Calendar.getInstance();
        Date nowDate = recDateCal.getTime();
        // save the recursion performed
        int recPerformed = cpp.getRecPerformed();

        // Recurring case: starting from the stored count, calcRecDate is called for successive
        // recursion numbers until one is not before now. Example with a TIMEINTERVAL of "1:00", a
        // start 2.5 hours ago and a stored count of 0: numbers 0, 1 and 2 give past times, 3 gives
        // 30 minutes ahead, so recPerformed becomes 3. The method then returns false because the
        // clean-up runs later through the event.
        if (fi.getRecursionType() != 0) {
            while (true) {
                recDate = calcRecDate(fi, startTime, recPerformed);
                if (recDate.before(nowDate)) {
                    trace.trace(4, "In Clean-Up, Recursion -"+ recPerformed+"- skipped: Recursion Date performed (= " + recDate+") is less than actual Date = "+nowDate);
                    recPerformed++;
                    nowDate = recDateCal.getTime();
                }
                else break;
            }
            // The advanced count is saved before scheduling so the next call resumes from it. The
            // event tag is "Clean-Up <recPerformed> <numUpdate>"; handleCleanUp acts on it only
            // while the numUpdate part still matches the stored value.
            cpp.setRecPerformed(recPerformed);
            cpp.save();
            String keyEvent = new String ("Clean-Up");
            String numUpd = Integer.toString(cpp.loadnumUpdate());
            trace.trace(4, "APMHandler: Add the EVENT for Clear_plans to the Scheduler, in Date: " + recDate.toString()+ "; The NumUpdate is "+numUpd);
            Scheduler.add_event (5, keyEvent+" "+recPerformed+" "+numUpd, recDate);
            Object eventParms[] = { recDate };
            log.log("AMN0098", eventParms);
            trace.trace(4, "EVENT for Clear_plans added to the Scheduler");
            return execute; //---> not execute now
        }
        // One-time case: a start already in the past runs clearPlans at once and returns true; a
        // future start is scheduled as a single event and false is returned.
        if ((fi.getRecursionType() == 0) && (cpp.getOnlyOnce()))  {
            //ONLY ONCE
            recDate = startTime;
            if (recDate.before(nowDate)) {
                trace.trace(4, "APMHandler: Call clearPlans method for CleanUp for Only One Time, Not Scheduled");
                execute = true;  // ---> Execute now Clear_plans
                clearPlans();
                cpp.save();
            }
            else {
                // Add to Scheduler as an alone EVENT
                int recPerf = -1;
                // -1 marks the single event as not part of a recurring series; it is saved and
                // also placed in the event tag.
                cpp.setRecPerformed(recPerf);
                cpp.save();
                String keyEvent = new String ("Clean-Up");
                String numUpd = Integer.toString(cpp.loadnumUpdate());
                trace.trace(4, "APMHandler: Add the EVENT for Clear_plans to the Scheduler for Only One Time, in Date: " + recDate.toString()+ "; The NumUpdate is "+numUpd);
                Scheduler.add_event (5, keyEvent+" "+recPerf+" "+numUpd, recDate);
                Object eventParms[] = { recDate };
                log.log("AMN0098", eventParms);
                trace.trace(4, "EVENT for Clear_plans added to the Scheduler");
            }
        }
        return execute;
    }   // end prepSchedClear

    /**
     * Returns true if the plan can be shutdown.
     */

    public boolean canShutdown()
    {
        // True only when both this thread and the Executer report idle; it needs setup to have
        // created the Executer.
        return (isIdle() && executer.isIdle());
    }

    /**
     * Loads the list of active plans and the corresponding work structures.
     */

    private void loadActivePlans()
        throws Exception
    {
        ActivityPlanInstance inst;
        Enumeration planlist = null;
        
        trace.trace(4, ">>> loadActivePlans");
        long t1 = System.currentTimeMillis();
        // get the list of active plans
        try {
            // Failure to read the active plan list stops initialization with AMN0001, since deps
            // could not be built.
            planlist = pim.getActivePlans().elements();
        }
        catch (Throwable e) {
            log.log("AMN0001");
            trace.printStackTrace(1, "Error building list of active plans:", e);
            throw new UnrecInitializationErrorException("Error building the list of active plans");
        }
        trace.trace(4, "Preparing the list of dependencies for active plans");
        // deps is replaced by an empty structure before filling, so a reload drops everything
        // previously held.
        deps = new Dependencies();
        while (planlist.hasMoreElements()) {
            inst = (ActivityPlanInstance)planlist.nextElement();
            // A plan whose dependencies cannot be built is logged as AMN0002 and skipped; the
            // other plans are still loaded.
            try {
                deps.addPlanInstance(inst, null);
            }
            catch (Throwable e) {
                Object logParms[] = new Object[1];
                logParms[0] = inst.getPlan().getPlanID();
                log.log("AMN0002", logParms);
                trace.printStackTrace(1, "Error building dependencies for plan " + 
                    inst.getPlan().getPlanID(), e);
            }
        }
        long t2 = System.currentTimeMillis();
        trace.trace(4, "Total time to load active plans:" + (t2-t1));
        trace.trace(4, "<<< loadActivePlans");
    }

    /**
     * Queues every ready activity held in deps, not just those of one plan. A failure to queue is
     * logged as AMN0004 and rethrown; a failure while rescheduling the clean-up, including a null
     * or empty parameter array, is only traced.
     */
    private void submitAllReadyActivities(String[] planIDs) throws Exception {
        try {
            deps.submitAllReadyActivities(pq);
        } catch (Throwable e) {
            trace.printStackTrace(1, "Error adding ready activities.", e);
            log.log("AMN0004");
            throw new Exception(e.toString());
        }
        // on a "REFRESH" request the clean-up event is also rescheduled
        try {
            // Only the "REFRESH" first parameter also recomputes the clean-up schedule through
            // prepSchedClear.
            if (planIDs[0].equals("REFRESH"))    {
                prepSchedClear();
                trace.trace(5, "prepschedClear called");
            } else {
                trace.trace(5, "prepschedClear NOT called");
            }
        }catch (Throwable e)  {
            trace.printStackTrace(1, "Throwable Exception. Ignore it."
            , e);
        }
     }


	/**
	 * Method that handles the submission of a plan.
	 * PARAMS: planID
	 */

	private void submit(String[] planIDs, ActivityPlan plan_p)
		throws Exception
	{
		ActivityPlanInstance planInstance = null;
		trace.trace(4, ">>> submit");
		
		// Parameter layout: [0] is the plan ID and [1] the submitting user.
		String planID = planIDs[0];
		String submitUser = planIDs[1];
		ActivityPlan plan = null;
		try {
		    // A plan object passed with the message is used as is; otherwise the definition is
		    // read from the database by ID.
		    if(plan_p == null) {
			    plan = pm.loadPlan(planID);
		     }
		     else  {
                 trace.trace(4, "Plan already present. No need to load it from DB");
                 plan = plan_p;
		     }
		     
            // If plan has no credentials set them to NULL, they are not
            // passed to the plugin.
            if(plan.getCredentials() == null) {
                trace.trace(3, "submission without credentials");
                plan.setCredentials(null);
            }

			trace.trace(4, "submit called for plan with [planID,Name] = [" + planID + "," + plan.getName() + "]"); 
			trace.profiling((short) 4, "Begin creating plan instance : " + plan.getName(),
					"com.syrerio.apm.core.APMHandler");
			// Creates the status records for recursion number 0. Any Throwable in this block,
			// including a failed load, rolls back, removes partial status rows when the plan was
			// loaded, deletes the plan definition by ID, logs AMN0007 and rethrows, so no events
			// are set up for a failed submission.
			planInstance = pim.generateStatus(plan,0, false);
		} catch (Throwable x) {
			trace.printStackTrace(1, "Error creating the plan status.", x);
			db.rollback();
			if (plan != null)
				pim.deleteStatus(plan, 0);
			pm.deletePlan(planID);
			Object logParms[] = new Object[3];
			logParms[0] = (plan != null) ? plan.getName() : planID;
			logParms[1] = x.toString();
			log.log("AMN0007", logParms);
			throw new Exception(x.toString());
		}
		trace.trace(4, "Commit inserts in database");
		// The commit comes before events are set up, so the new instance stays stored even if
		// manageSubmitEvents fails; that failure is logged as AMN0095 with the plan name and
		// recursion number and not rethrown.
		db.commit();
		trace.profiling((short) 4, "End creating plan instance : " + plan.getName(),
				this.getClass().getName());
		Object logParms[] = new Object[1];
		logParms[0] = plan.getName();
		log.log("AMN0008", logParms);
		trace.trace(4, "the plan with [ID,name] = [" + planID + "," + plan.getName()
						+ "] was been successfully submitted");
		try {
		    manageSubmitEvents(planInstance);
		} catch(Throwable t) {
		    Object eventParms[] = new Object[3];
		    eventParms[0] = t.toString();
		    eventParms[1] = planInstance.getPlan().getName();
		    eventParms[2] = new Integer(planInstance.getRecursionNumber());
		    log.log("AMN0095", eventParms);
		    trace.printStackTrace(1, "Exception managing events for submission: ", t);
		}
		
		trace.trace(4, "<<< submit");
	}

	/**
	 * Method that handles UPDATE.
	 * PARAMS: planID - Plan instance identifier
	 */

	private void update(String planID, Object o)
		throws Exception
	{
	    trace.trace(4, " method update in execution");
	    // The message data is an ActivityPlan whose is...Modified flags tell which fields carry
	    // new values; only flagged fields are copied onto the running instance.
	    ActivityPlan plan = (ActivityPlan)o;
    	try {
    		ActivityPlanInstance inst;
    		
            //Get the last occurrence for this plan
            String instID = pm.isPlanIntoRepository(planID);
            // A null instance ID means the plan is not in the repository: the update is skipped
            // without a log entry. Otherwise only recursion 0 of that instance is looked up in
            // deps.
            if (instID != null) { //the plan instance present in repository now
                // get the status of the instance in APM
                inst = deps.getPlanInstance(instID, 0);
                // The update proceeds only when the instance status is 0, or when it is 5 with a
                // previous status of 0. Example: status 5 with previous status 1 is refused with
                // AMN0122; status 5 with previous status 0 goes ahead.
                Object[] parms = new Object[2];
                parms[0] = planID; 
                //if the plan is not waiting don't proceed
                if ((inst.getStatus() != 0)&&
                    ((inst.getPreviousStatus() != 0)||
                    (inst.getStatus() != 5)))  {
                    log.log("AMN0122", parms);
                    trace.trace(2, "The Update request on plan -"+parms[0]+"- is not accomplished because it is NOT Waiting.");
                } else {
                    try {  
                         // The pq monitor is held for the whole update, so any other code that
                         // synchronizes on pq waits until the plan's activities have been removed
                         // and re-added.
                         synchronized (pq) {
                            manageUpdateEvents(planID, plan, inst);
                         }
                        
                        parms[1] = planID;   
                        log.log("AMN0127", parms);
                        trace.trace(4, "The plan [name,ID] = [" + planID 
                        + "," + instID + "] was successfully updated.It is ready to start.");
                    }  catch (Exception e) {
                        parms[1] = e.toString();  
                        log.log("AMN0123", parms);
                        trace.trace(2, "The following error " + e.toString() + 
                        " occurred , managing the Update request for the plan " + parms[0]);
                        throw e;
                    }
                }
            }
            return;
    	}  catch (Exception e) {
    	    trace.printStackTrace(4, "Stack trace : ", e);
    	    throw e;
    	}
	} //END UPDATE

	private void manageUpdateEvents(String planID, ActivityPlan plan, 
									ActivityPlanInstance inst) throws Exception {
	    trace.trace(4, "Manage Update on Activity Plan [ID,Name] = "+ 
	                inst.getPlan().getPlanID()+ "," +planID + "]");
	    // Recursion number as a string, used in the window event tags built below.
	    String numRec = new Integer(inst.getRecursionNumber()).toString(); //needed for Scheduler
        // Each simple attribute is copied from the update request to the instance's plan only when
        // its flag says it changed; unflagged fields keep their running values.
        if (plan.isNameModified()) {
            trace.trace(4, " setting the name at new value: " + plan.getName());
            inst.getPlan().setName(plan.getName());
        }
        if (plan.isPriorityModified()) {
            trace.trace(4, " set the Priority at new value: "+ plan.getPriorityStr());
            inst.getPlan().setPriority(plan.getPriority());
        }
        if (plan.isMailAddressModified()) {
            trace.trace(4, " set the Mail Addres at new value: "+ plan.getMailAddress());
            inst.getPlan().setMailAddress(plan.getMailAddress());
        }
        if (plan.isPostNoticeModified()) {
            trace.trace(4, " set the Post Notice at new value: "+ plan.postNotice());
            inst.getPlan().setPostNotice(plan.postNotice());
        }
        if (plan.isStopPlanOnErrorModified()) {
            trace.trace(4, " set the Stop_plan_on_error at new value: "+ plan.getStopPlanOnErrorLevel());
            inst.getPlan().setStopPlanOnErrorLevel(plan.getStopPlanOnErrorLevel());
        }
        if (plan.isCancelCutoffModified()) {
            trace.trace(4, " set the cancel_at_cutoff at new value: "+ plan.cancelAtCutoff());
            inst.getPlan().setCancelAtCutoff(plan.cancelAtCutoff());
        }
        boolean resubmit = false;
        // A new start-not-before first removes all queued activities of the plan, then stores the
        // new value. A future value schedules a type 2 event keyed by plan ID alone and logs
        // AMN0009; a value at or before now sets resubmit, which runs manageSubmitEvents at the
        // end of this method.
        if (plan.isStartNotBeforeModified()) {
            trace.trace(4, "Change the value of Start_not_before parameter on plan "+
                    planID+" after the wupdpln command");
            trace.trace(4, "The new start_not_before_value is: "+plan.getStartNotBefore().toString());
            // remove the activities of the plan from the queue
            trace.trace(5, "<<<<<Dumping PQ BEFORE remove activities managing the start not before modified");
            pq.dumpQueue();
            pq.removeActivitiesByPlanID(inst.getPlan().getPlanID(), null);
            trace.trace(5, "<<<<<Dumping PQ AFTER remove activities managing the start not before modified");
            pq.dumpQueue();
            trace.trace(3, "activities of plan ID=" + inst.getPlan().getPlanID() + "removed by PriorityQueue");
            inst.getPlan().setStartNotBefore(plan.getStartNotBefore()); 

            // a future start is scheduled, otherwise the plan is resubmitted
            if (plan.getStartNotBefore().getTime() > System.currentTimeMillis()) {
                trace.trace(4,"Adding new event START_NOT_BEFORE to the Scheduler after UPDATE.");
                Scheduler.add_event(2, inst.getPlan().getPlanID(),
                                    inst.getPlan().getStartNotBefore());
                Object logParms[] = new Object[2];
                logParms[0] = inst.getPlan().getStartNotBefore().toLocaleString();
                logParms[1] = inst.getPlan().getName();
                log.log("AMN0009", logParms);
            } else
                resubmit = true;
        }   
      
        // completeNotAfterDate and notifyDate gather the new dates: absolute values are taken as
        // given, relative ones are computed from the instance's start-not-before. When both an
        // absolute and a relative change are flagged, the relative branch runs later and its date
        // wins.
        Date completeNotAfterDate = null;
        if (plan.isACompleteNotAfterModified()) {
          completeNotAfterDate = plan.getAbsoluteCompleteNotAfter();
          if (completeNotAfterDate != null) //Don't trace if it is no date
            trace.trace(4, " set the Absolute Complete NotAfter at new value: "+ completeNotAfterDate.toString());
          inst.getPlan().setAbsoluteCompleteNotAfter(completeNotAfterDate);
        }
        
        Date notifyDate = null;
        if (plan.isANotifyDateModified()) {
          notifyDate = plan.getAbsoluteNotifyDate();
          if (notifyDate != null) //Don't trace if it is no date
            trace.trace(4, " set the Absolute Notify Date at new value: "+ notifyDate.toString());
          inst.getPlan().setAbsoluteNotifyDate(notifyDate);
        }

        if (plan.isRNotifyDateModified()) {
          notifyDate = plan.getNotifyDate(inst.getPlan().getStartNotBefore());
          if (notifyDate != null) //Don't trace if it is no date
            trace.trace(4, " set the Relative Notify Date at new value: "+ plan.getRelativeNotifyDate());
          inst.getPlan().setRelativeNotifyDate(plan.getRelativeNotifyDate());
        }

        if (plan.isRCompleteNotAfterModified()) {
          completeNotAfterDate = plan.getCompleteNotAfter(inst.getPlan().getStartNotBefore());
          trace.trace(4, " set the Relative Complete NotAfter at new value: "+ plan.getRelativeCompleteNotAfter());
          inst.getPlan().setRelativeCompleteNotAfter(plan.getRelativeCompleteNotAfter());
        }
        
        // Any new notify date, past or future, is registered as a type 7 event tagged "planID
        // recNum" and logged as AMN0166.
        if (notifyDate != null) {
            Object eventParms[] = null;
            trace.trace(4, "Adding new event NOTIFY_DATE to the Scheduler after Update command."+
            "notify date= "+ notifyDate.toString());
            Scheduler.add_event(7, inst.getPlan().getPlanID()+" "+inst.getRecursionNumber(),  
                                          notifyDate);
            eventParms = new Object[2];
            eventParms[0] = plan.getNotifyDate(inst.getTimeReference()).toLocaleString();
            eventParms[1] = plan.getName();
            log.log("AMN0166", eventParms);
        }

        
		// Only a future complete-not-after acts here: the plan's queued activities are removed, a
		// type 1 event tagged "planID recNum" is added and AMN0010 logged. A past date is stored
		// on the plan but schedules nothing.
		if (completeNotAfterDate != null) { 
		 if (completeNotAfterDate.getTime() > System.currentTimeMillis()) {
		    // remove the activities of the plan from the queue
             trace.trace(5, "<<<<<Dumping PQ BEFORE remove activities managing the Complete not after modified");
             pq.dumpQueue();
		    pq.removeActivitiesByPlanID(inst.getPlan().getPlanID(), null);
            trace.trace(5, "<<<<<Dumping PQ AFTER remove activities managing the Complete not after modified");
            pq.dumpQueue();
		    trace.trace(3, "activities of plan ID=" + inst.getPlan().getPlanID() + " removed by PriorityQueue");
                trace.trace(4,"Adding new event COMPLETE_NOT_AFTER to the Scheduler after Update command.");
		        Scheduler.add_event (1, inst.getPlan().getPlanID()+" "+
		        inst.getRecursionNumber(),  completeNotAfterDate);
		        Object eventParms[] = new Object[2];
                eventParms[0] = plan.getCompleteNotAfter(inst.getTimeReference()).toLocaleString();
                eventParms[1] = plan.getName();
                log.log("AMN0010", eventParms);
		    } 
		} 
        
        // When the start or the deadline moved, window events are rebuilt for every activity with
        // time constraints. The next window is searched from the later of now and the
        // start-not-before; its opening becomes a type 3 and its closing a type 4 event tagged
        // "planID recNum activityName", each logged only when add_event returns true.
        if (plan.isStartNotBeforeModified() || completeNotAfterDate != null) { //recreate the time constraint events for any activity
            trace.trace(4, "Set new events for execution windows after UPDATE command");
            Activity act = null;
            for (Enumeration e = inst.getPlan().getActivities(); e.hasMoreElements(); ) {
                act = (Activity)e.nextElement();
                trace.trace(5, " activity: " + act.getName());
                TimeConstraints tc = act.getTimeConstraints();
                if (tc != null) {
                    trace.trace(4, "Set events for activity "+act.getName()+" after wupdpln command");
                    Date from = new Date();
                    if ( inst.getPlan().getStartNotBefore().getTime() > System.currentTimeMillis())
                        from = inst.getPlan().getStartNotBefore();
                    ExecutionWindow ew = tc.getNextWindowStart(from);
                    if (ew != null) {
                        Object logParms[] = new Object[4];
                        logParms[0] = act.getName();
                        logParms[1] = inst.getPlan().getName();
                        logParms[2] = numRec; 
                        //Add the new event WINDOW_OPEN to the Scheduler
                        if (Scheduler.add_event (3, inst.getPlan().getPlanID()+
                                " "+numRec+" "+act.getName(), ew.getStartDate())) { //log
                            logParms[3] = ew.getStartDate();
                            log.log("AMN0089", logParms);
                        }
                        //Add the new event WINDOW_CLOSE to the Scheduler
                        if(Scheduler.add_event (4, inst.getPlan().getPlanID()+
                                " "+numRec+" "+act.getName(), ew.getEndDate())) { //log
                            logParms[3] = ew.getEndDate();
                            log.log("AMN0090", logParms);
                        }    
                    }       
                }
            }   
                 
        } //END set of the new EXECUTION WINDOWS
        
        //Now manage the recursion parameters
        FrequencyInformation inFi = inst.getPlan().getFreqInfo();
        
        // Recursion settings are edited on the instance's own FrequencyInformation and set back on
        // the plan after each change.
        if (plan.isStopOnOverlapModified()) {
            trace.trace(4, " set the stop_on_overlap parameter at new value: "+ plan.getFreqInfo().getStopOnOverlap());
            inFi.setStopOnOverlap(plan.getFreqInfo().getStopOnOverlap());
            inst.getPlan().setFreqInfo(inFi);
        }
        
        if (plan.isStopRecOnErrorLevelModified()) {
            trace.trace(4, " set the stop_rec_on_error_level parameter at new value: "+ plan.getFreqInfo().getStopOnErrorLevel());
            inFi.setStopOnErrorLevel(plan.getFreqInfo().getStopOnErrorLevel());
            inst.getPlan().setFreqInfo(inFi);
        }
        
        if (plan.isExpirationDateModified()) {
            Date date = plan.getFreqInfo().getAbsoluteExpirationDate();
            trace.trace(4, " set the expiration_date parameter at new value: "+ date.toString());
            inFi.setAbsoluteExpirationDate(date);
            inst.getPlan().setFreqInfo(inFi);
        }
        
        if (plan.isRelativeExpirationDateModified()) {
            trace.trace(4, " set the relative expiration_date parameter at new value: "+ plan.getFreqInfo().getRelativeExpirationDate());
            inFi.setRelativeExpirationDate(plan.getFreqInfo().getRelativeExpirationDate());
            inst.getPlan().setFreqInfo(inFi);
        }

        if (plan.isTargetResolutionModified()) {
            inFi.setDynamicTargetResolution(plan.getFreqInfo().getDynamicTargetResolution());
            inst.getPlan().setFreqInfo(inFi);
        }

        // The changes on the type of recursion
        if (plan.isRecInfoModified()) {
            // A change of recursion type: a recurring new type schedules the next occurrence,
            // while a new type 0 just stores type 0 so no further recursions are created.
            trace.trace(4,"recInfoModified: ");
            FrequencyInformation pfi = plan.getFreqInfo();
            
            if (pfi != null) {
                if (pfi.getRecursionType() != 0) {
                  trace.trace(3,"Type of recursion on Plan -"+inst.getPlan().getPlanID()+
                  "-is changed. Now analyze NOT RECRURSIVE case.");
                  trace.trace(4,"Old recursive parameters are: "+
                  inst.getPlan().getFreqInfo().getFrequencyString());
                  trace.trace(4,"New recursive parameters are: "+
                  plan.getFreqInfo().getFrequencyString());
                  
                  Date newRecDate = null;
                  Calendar nowCal = Calendar.getInstance();
                  Date nowDate = nowCal.getTime();
                  // The next occurrence starts at the current recursion number plus one and
                  // advances over past slots, as in manageSubmitEvents. Example: recursion 2 with
                  // TIMEINTERVAL "24:00" and a start 4.5 days ago tries 3 (past), 4 (past), then
                  // 5, which is 12 hours ahead.
                  int recPerformed = inst.getRecursionNumber()+1;
                  
                  while (true) {
                    newRecDate = calcRecDate(pfi, inst.getPlan().getStartNotBefore(), recPerformed);
                    if (newRecDate.before(nowDate)) {
                      trace.trace(4, "Recursion -"+ recPerformed+"- skipped: Recursion Date performed (=" + newRecDate+") is less than actual Date = "+nowDate);
                      recPerformed++;
                      nowDate = nowCal.getTime();
                    }
                      else break;
                  }
                  
                  Calendar exprTimeCal = Calendar.getInstance();
                  Calendar newRecCal = Calendar.getInstance();
                  // If the next occurrence falls after the expiration date, the new frequency is
                  // set to type 5 and recursion is stopped through pim; type 5 then suppresses the
                  // event below.
                  if (pfi.getExpirationDate(inst.getPlan().getStartNotBefore()) !=null) {
                      exprTimeCal.setTime(pfi.getExpirationDate(inst.getPlan().getStartNotBefore()));
                      newRecCal.setTime(newRecDate);
                      trace.trace(4, "newRecCal= "+newRecCal.getTime().toString());
                      trace.trace(4, "newRecDate= "+newRecDate.toString());
                      trace.trace(4, "exprTimeCal= "+exprTimeCal.getTime().toString());
                      if (newRecCal.after(exprTimeCal)) {
                          trace.trace(3, "Recursion EXPIRED");
                          pfi.setFreqInfo(5,"");
                          pim.stopRecursion(inst.getPlan(), pfi);
                      }       
                  }
                  
                  // add the new EVENT to the scheduler
                  if (pfi.getRecursionType() != 5) {
                      // The event carries the current number plus one as its recursion number,
                      // while its date comes from the possibly later slot found above.
                      int nextReals = inst.getRecursionNumber()+1;
                      Scheduler.add_event(0,inst.getPlan().getPlanID()+" "+nextReals,newRecDate);
                      trace.trace(3,"next recursion at ->"+newRecDate.toString()+"<-");
                  }
                } else {
                    trace.trace(3,"Type of recursion on Plan -"+inst.getPlan().getPlanID()+
                      "-is changed. Now analyze RECURSIVE case.");
                    trace.trace(4,"Old recursive parameters are: "+
                        inst.getPlan().getFreqInfo().getFrequencyString());
                    trace.trace(4,"New recursive parameters are: "+
                        plan.getFreqInfo().getFrequencyString());
                    // Storing type 0 ends recursion for this plan, since handleRecursion does
                    // nothing for type 0.
                    pfi.setFreqInfo(0, "");
                    inst.getPlan().setFreqInfo(pfi);
                }
            }
        } //END changed recursion type
         
		// Variables from the request are added to the instance plan one by one, and the
		// builtin-variables-resolved flag is cleared afterwards.
		if (plan.isAddedVariable()) {
			Hashtable h = plan.getVariables();
			Enumeration e = h.keys();
			while(e.hasMoreElements()) {
				String varName = (String) e.nextElement();
				String varValue = (String) h.get(varName);
				inst.getPlan().addVariable(varName, varValue);
			}
			inst.getPlan().setBuiltinVariablesResolved(false);
		}
		
		// finally store the plan in the repository
		pm.updatePlan(planID, plan, inst.getPlan().getPlanID());
		// resubmit the activities ready to start
		if (plan.isACompleteNotAfterModified() || plan.isRCompleteNotAfterModified()
				|| plan.isStartNotBeforeModified()) {
				// When any time bound changed, the activities removed from pq earlier are put
				// back: the instance is added to deps again and its ready activities are queued.
				trace.trace(5, "++++++Dumping BEFORE SubmitReadyactivities byPlan++++");
				pq.dumpQueue();
				deps.addPlanInstance(inst, null);
				deps.submitReadyActivitiesForPlan(pq, inst);
				trace.trace(5, "++++++Dumping AFTER SubmitReadyactivities byPlan++++");
				pq.dumpQueue();
		}
		// A start-not-before moved to now or the past resubmits the instance, which sets up all
		// submission events and queues its ready activities.
		if (resubmit) manageSubmitEvents(inst);
	}
    
	private void manageSubmitEvents(ActivityPlanInstance planInstance) 
		throws Exception {
		trace.trace(3, "Generate dependencies for plan" + planInstance.getPlan().getName());
		// The instance is registered in deps first, since the event handlers and the final queuing
		// look it up there.
		deps.addPlanInstance(planInstance, null);
		
            ActivityPlan plan = planInstance.getPlan();
            String stringRecNum = new Integer(planInstance.getRecursionNumber()).toString(); //for the Scheduler 
            // Start-not-before is scheduled as a type 2 event only if it lies in the future; the
            // tag is the plan ID alone.
            if (plan.getStartNotBefore().getTime() > System.currentTimeMillis()) {
                trace.trace(4,"Adding event START_NOT_BEFORE to the Scheduler.");
                Scheduler.add_event(2, plan.getPlanID(),plan.getStartNotBefore());
                Object logParms[] = new Object[2];
                logParms[0] = plan.getStartNotBefore().toLocaleString();
                logParms[1] = plan.getName();
                log.log("AMN0009", logParms);
            }
            // The complete-not-after event (type 1, tagged "planID recNum") is added whenever the
            // plan yields a date for this instance's time reference, without a check against now.
            if (plan.getCompleteNotAfter(planInstance.getTimeReference()) != null) {
                trace.trace(4,"Adding event COMPLETE_NOT_AFTER to the Scheduler.");
                Scheduler.add_event(1,plan.getPlanID()+" "+
                                    planInstance.getRecursionNumber(),  
                                    plan.getCompleteNotAfter(planInstance.getTimeReference()));
                Object logParms[] = new Object[2];
                logParms[0] = plan.getCompleteNotAfter(planInstance.getTimeReference()).toLocaleString();
                logParms[1] = plan.getName();
                log.log("AMN0010", logParms);
            }
            
            
            Date nd = null;
            Object eventParms[] = null;
            nd = plan.getNotifyDate(planInstance.getTimeReference());

            if (nd != null) {
              trace.trace(4,"Adding event NOTIFY_DATE to the Scheduler.");
              // The type 7 event is added for recursion 0, or for later recursions when
              // isANotifyDateModified is false. The AMN0166 log lines run whether or not the event
              // was added, because only add_event sits under the inner if.
              if ((planInstance.getRecursionNumber() == 0) ||
                  (!plan.isANotifyDateModified()))
                Scheduler.add_event(7,plan.getPlanID()+" "+
                                    planInstance.getRecursionNumber(),  nd);
                eventParms = new Object[2];
                eventParms[0] = plan.getNotifyDate(planInstance.getTimeReference()).toLocaleString();
                eventParms[1] = plan.getName();
                log.log("AMN0166", eventParms);
            }
            
            
            trace.trace(4, "Setting events for execution windows");
            Activity act = null;
            for (Enumeration e = plan.getActivities(); e.hasMoreElements(); ) {
                act = (Activity)e.nextElement();
                TimeConstraints tc = act.getTimeConstraints();
                if (tc != null) {
                    trace.trace(4, "Setting events for activity "+act.getName());
                    // now must consider the start_not_before time if present
                    Date from = new Date();
                    // Windows are searched from now, or from the start-not-before when that is
                    // later, so a plan starting in the future gets its first window after its
                    // start.
                    if (plan.getStartNotBefore().getTime() > System.currentTimeMillis())
                          from = plan.getStartNotBefore();
                    ExecutionWindow ew = tc.getNextWindowStart(from);
                        if (ew != null) {
                            Object logParms[] = new Object[4];
                        logParms[0] = act.getName();
                        logParms[1] = plan.getName();
                        logParms[2] = stringRecNum;
                        if (Scheduler.add_event(3,
                                plan.getPlanID()+" "+stringRecNum+" "+act.getName(), ew.getStartDate())) {
                                logParms[3] = ew.getStartDate();
                                log.log("AMN0089", logParms);
                            }
                        if(Scheduler.add_event(4,
                            plan.getPlanID()+" "+stringRecNum+" "+act.getName(), ew.getEndDate()))  {
                                logParms[3] = ew.getEndDate();
                                log.log("AMN0090", logParms);
                            }
                        }       
                }
            }   //END set of the new EXECUTION WINDOWS
            // Recurring plans schedule their next instance here: recursion numbers after the
            // current one are tried until calcRecDate gives a time not before now.
            FrequencyInformation     fi = plan.getFreqInfo();
            if (fi.getRecursionType() != 0) 
            {
                trace.trace(3,"Recursive plan");
                int recPerformed = planInstance.getRecursionNumber()+1;
                Date nd2 = null;
                Calendar nowCal = Calendar.getInstance();
                Date nowDate = nowCal.getTime();
                
                while (true) {
                    nd2 = calcRecDate(plan.getFreqInfo(), plan.getStartNotBefore(), recPerformed);
                    if (nd2.before(nowDate)) {
                        trace.trace(4, "Recursion -"+ recPerformed+"- skipped: Recursion Date performed (=" + nd2+") is less than actual Date = "+nowDate);
                        recPerformed++;
                        nowDate = nowCal.getTime();
                    }
                    else break;
                }
                
                Calendar exprTimeCal = Calendar.getInstance();
                Calendar newRecCal = Calendar.getInstance();
                // If that time is past the expiration date, the frequency becomes type 5,
                // recursion stops in the database with an immediate commit, AMN0011 is logged and
                // no event follows.
                if (fi.getExpirationDate(plan.getStartNotBefore()) !=null) {
                    exprTimeCal.setTime(fi.getExpirationDate(plan.getStartNotBefore()));
                    newRecCal.setTime(nd2);
                    if (newRecCal.after(exprTimeCal)) {
                        trace.trace(3, "Recursion EXPIRED");
                        fi.setFreqInfo(5,"");
                        pim.stopRecursion(plan, fi);
                        db.commit();
                        Object logParms[] = new Object[2];
                        logParms[0] = plan.getName();
                        logParms[1] = new Integer(planInstance.getRecursionNumber()).toString();
                        log.log("AMN0011", logParms);
                    }       
                }
                if (fi.getRecursionType() != 5) 
                {
                    // The event is tagged with the current number plus one even when slots were
                    // skipped, so recursion numbers stay consecutive while the date is the later
                    // slot.
                    int nextReals = planInstance.getRecursionNumber()+1;
                    Scheduler.add_event(0,plan.getPlanID()+" "+nextReals, nd2);
                    trace.trace(3,"next recursion at ->"+nd2.toString()+"<-");
                    Object logParms[] = new Object[3];
                    logParms[0] = plan.getName();
                    logParms[1] = new Integer(nextReals).toString();
                    logParms[2] = nd2.toLocaleString();
                    log.log("AMN0012", logParms);
                } 
            }       
            // submit only that activities that take all the constraints
            deps.submitReadyActivitiesForPlan(pq, planInstance);
            // With events in place, only activities that meet all their constraints are queued,
            // then the PLAN_SUBMITTED notice is sent with the plan name and the current time.
            NotificationManager.notifyMessage(plan, "PLAN_SUBMITTED", new Object[] {plan.getName(), new Date()});
	} // END manageSubmitEvents
    
	/**
	 * Method that handles the reports.
	 * PARAMS: none.
	 */

	private void manageReports()
		throws Exception
	{
		trace.trace(4, ">>> manageReports");
		// if report processing is disabled, do nothing
		if (!Preferences.getInstance().getBooleanValue("ENGINE_TUNING","report_processing",true)) {
		    // report_processing defaults to true when the preference is absent; when it is false,
		    // reports are left in the queue untouched.
		    trace.trace(4, "Report processing disabled. Nothing to do.");
		    trace.trace(4, "<<< manageReports");
	        return;
		}
		// A null or empty list returns at once and does not clear the queue.
		Vector list = repQueue.getReports();
        String ID = null;
        int recNum = -1;
        String actName = null;
        int actID = -1;
        boolean targetsPresent = true;
        
        trace.profiling((short) 4, "Begin to manage reports","com.syrerio.apm.core.APMHandler");
        if (null == list || list.size() == 0) {
        	trace.trace(3, "Got a null reference while trying to get a report. Nothing is done.");
        	trace.profiling((short) 4, "End to manage reports","com.syrerio.apm.core.APMHandler");
        	trace.trace(4, "<<< manageReports");
        	return;
        }
        // discard the reports already processed too many times
	    for (int i = 0; i < list.size(); i++) {
	        // Reports already counted more than 4 processing attempts are dropped, as is any
	        // element that throws while being read; the index steps back after each removal so the
	        // next element is not skipped.
	        try {
                if (((Report) list.elementAt(i)).getProcessingCount() > 4) {
	                trace.trace(3, "The report " + i + " is not processed anymore because reached the maximun proc count"); 
	                list.remove(i);
	                i--;
	            }
	        } catch (Throwable e) {
	            trace.printStackTrace(4, "Error managing report with position:" + i, e);
	            list.remove(i);
	            i--;
	        }
	    }
	   
	    // If every report was dropped, the queue is emptied and nothing else happens.
	    if (list.isEmpty()) { 
	        repQueue.removeReports();
	        trace.trace(3, "The report List is empty");
            trace.trace(4, "<<< manageReports");
        	trace.profiling((short) 4, "End to manage reports","com.syrerio.apm.core.APMHandler");
            return;
        }
      
        ActivityInstance inst;
        try {
		    // The activity is found from the first report only, and every report in the list is
		    // then applied to that same activity instance. A busy activity defers the whole list
		    // by requeuing it with 5 minus the current report count as argument, for example 3
		    // when two reports are queued.
		    inst = deps.getActivityByApplicationID(((Report)list.firstElement()).getOperationID());
		    int reportcount = repQueue.getReportCount();
		    trace.trace(4, "Report count:" + reportcount);
			if (inst.isBusy()) {
				trace.trace(4, "The activity is busy. Reposting the report for a delayed processing");
				APMMain.getInstance().requeueAllCurrentReports(false, (5 - reportcount));
				trace.trace(4, "<<< manageReports");
				trace.profiling((short) 4, "End to manage reports","com.syrerio.apm.core.APMHandler");
				return;
			}
		} catch (IllegalArgumentException x) { // the activity is not in deps
            // requeue if an activity is starting
            if (db.isActStatusPresent(8))    {
                // An activity missing from deps while some activity in the database has status 8
                // is treated as possibly starting, so all reports are requeued rather than
                // discarded.
                trace.trace(4, "The report is not discarded: it can be for a starting activity");
                APMMain.getInstance().requeueAllCurrentReports(false, 5);
                trace.trace(4, "<<< manageReports");
                trace.profiling((short) 4, "End to manage reports","com.syrerio.apm.core.APMHandler");
                return;
            } else {
                trace.trace(4, "The status of the activity is not starting");
                // Otherwise the lookup is tried once more; if the activity is now found the method
                // returns with the reports still queued, and if not the reports are removed and
                // the IllegalArgumentException is rethrown.
                try {
                    inst = deps.getActivityByApplicationID(((Report)list.firstElement()).getOperationID());
                    trace.trace(4, "There is an activity in the deps list having the received distid");
                    return;
                } catch (IllegalArgumentException y) {
                   trace.trace(3, "Report with id " + ((Report)list.firstElement()).getOperationID() + " not for activity submitted by APM"); 
                    repQueue.removeReports();  //throw out the report (simply remove it)
                    throw y;
                } catch(Throwable e) {
                    trace.printStackTrace(1, "Error managing report with id " + ((Report)list.firstElement()).getOperationID(), e);
                    repQueue.removeReports();  //throw out the report (simply remove it)
                    throw new Exception(e.toString());
                }
            }
		} catch (Throwable x) {
	          trace.printStackTrace(1, "Error managing report with id " + ((Report)list.firstElement()).getOperationID(), x);
	          repQueue.removeReports();  //throw out the report (simply remove it)
	          throw new Exception(x.toString());
		}

		// The instance monitor is held while all reports are applied, so other code synchronizing
		// on the same activity instance waits. prevStatus is taken once, before the first report,
		// and is compared with the status after each report.
		synchronized(inst) {
    ActivityPlanInstance pInst = null;
    boolean moreWork = false;
    int prevStatus = inst.getStatus();
		for (int i = 0; i < list.size(); i++) { // loop for applying all reports in queue
			
        Report r = (Report)list.elementAt(i);
		try {
			Activity activity = inst.getActivity();
			ID = activity.getPlanID();
			actID = activity.getActivityID();
			actName = activity.getName();
			recNum = inst.getRecNumber();
			StringBuffer buffer = new StringBuffer(5000);
            //map the error level using db
            r.mapErrorLevel(db, activity.getApplicationID());
            trace.trace(4, "map: " + r.getReturnCode());
			// put in a string the targets received from report
			targetsPresent = true;
			// targetsPresent is reset for each report, since reports in the same list may or may
			// not carry targets.
			if(r.getTargets() == null)
				targetsPresent = false;
			
			// Builds the target text used for logging: with OIDs each entry is "<label,oid>",
			// otherwise "<target>", joined by commas. Example: two OID targets A/1 and B/2 give
			// "<A,1>,<B,2>".
			if (targetsPresent) {
				boolean isOID = r.targetsAsOids();
				String targets[] = r.getTargets();
				String names[] = r.getTargetLabels();   
				for (int j = 0; j < r.getNrTargets(); j++) {
					if (j != 0) 
						buffer.append(',');
					if (isOID) 
						buffer.append("<").append(names[j]).append(',').append(targets[j]).append('>');					
					else
						buffer.append("<").append(targets[j]).append('>');
				}
			} 
			String targetString = buffer.toString();
			// AMN0102 parameters; null values become "-", and the target count is 0 when the
			// report carries no targets.
			Object logParms[] = new Object[7];
			logParms[0] = r.getOperationID() ;
			if (logParms[0] == null) logParms[0] = "-";
			logParms[1] = new Integer(r.getReturnCode());
			if (logParms[1] == null) logParms[1] = "-";
			logParms[2] = r.getMessage();
			if (logParms[2] == null) logParms[2] = "-";
			if(targetsPresent)
				logParms[3] = new Integer(r.getNrTargets());
			else
			    logParms[3] = new Integer(0);
			if (logParms[3] == null) logParms[3] = "-";
			logParms[4] = activity.getName();
			if (logParms[4] == null) logParms[4] = "-";
			logParms[5] = targetString;
			if(logParms[5] == null)
				logParms[5] = "-";
            logParms[6] = r.getTypeToString();
			log.log("AMN0102", logParms);
            StringBuffer dbuf = new StringBuffer(500);
	        dbuf.append("REPORT RECEIVED ->\n PlanID: ");
	        dbuf.append(ID).append("\n");
	        dbuf.append(" activityID: ");
	        dbuf.append(actID).append("\n");
	        dbuf.append(" activityName:");
	        dbuf.append(actName).append("\n");
	        dbuf.append(" recNum:");
	        dbuf.append(recNum).append("\n");
	        dbuf.append(" Type:");
	        dbuf.append(r.getTypeToString()).append("\n");
	        dbuf.append(" Targets: ");
	        dbuf.append(targetString);
   	        trace.trace(4, dbuf.toString());
		} catch (IllegalArgumentException x) { // the activity is not in deps
            trace.trace(3, "Report with id " + r.getOperationID() + " not for activity submitted by APM"); 
            repQueue.removeReports();  //throw out the report (simply remove it)
            throw x;
        } catch (Throwable x) {
            trace.printStackTrace(1, "Error managing report with id " + r.getOperationID(), x);
        	repQueue.removeReports();  //throw out the report (simply remove it)
        	throw new Exception(x.toString());
		}
		// An activity in status 8 takes no reports yet: all current reports are requeued and the
		// method returns, leaving in place any changes already made for earlier reports in this
		// loop.
		if (inst.getStatus() == 8)  {
		    trace.trace(3, "Don't process report for PlanID <" + ID + "> activityID <" + actID + "> activityName <" + actName + "> recNum <" + recNum + ">");
		    // requeue reports
		    APMMain.getInstance().requeueAllCurrentReports(false, 5);
            trace.trace(4, "<<< manageReports");
            trace.profiling((short) 4, "End to manage reports","com.syrerio.apm.core.APMHandler");
		    return;
		}
		try {
		    // The plan comes from the deps instance for this activity's plan and recursion, so it
		    // reflects in-memory changes.
		    ActivityPlan plan = deps.getPlanInstance((inst.getActivity()).getPlanID(),inst.getRecNumber()).getPlan();
		    // A type 3 report is turned into type 2 before processing. For activities with target
		    // type 3 or 4 and OID targets, entries whose OID type is 1 are treated as depots and
		    // replaced by the targets the database records under those depot names for this plan,
		    // activity and recursion; other entries are kept as endpoints.
		    if ( r.getType() == 3) {
		        r.setType(2);
		        int targetType = plan.getTargetResourceTypeForActivity(actID);
		        if(((targetType == 3) || (targetType == 4)) &&
		            r.targetsAsOids()) {
		            trace.trace(4, "Build EndPoint list");
		           Vector endpoints = new Vector();
		           Vector epNames = new Vector();
		           Vector depotNames = new Vector();
		           String[] targets = r.getTargets();
		           String[] targetNames = r.getTargetLabels();
		           boolean targetFound = false;
		           boolean depotTargetPresent = false;
		           for (int t = 0; t < r.getNrTargets(); t++) {
		               if (APMTargetResolver.getTypeFromOID(targets[t]) == 1)  {
		                   depotTargetPresent = true;
		                   depotNames.addElement(targetNames[t]);
		               } else {
		               endpoints.addElement(targets[t]);
		               epNames.addElement(targetNames[t]);
		               }
		           }       
		           // rebuild the target list from the depot
		           if (depotTargetPresent) { 
		               trace.trace(4, "Getting targets for depot");
			           ResultSet rs = db.queryTargetsByDepot(ID, actID, recNum, depotNames);
			           while (rs.next()) {
	                       targetFound = true; 
                           String oid = rs.getString("TARGET_OID");
                           String name = rs.getString("TARGET_NAME");
		                   endpoints.addElement(oid);
		                   epNames.addElement(name);
			               trace.trace(4, "Found managed target: <" +name + "," + oid + ">");
			           }
                       // The report's targets and labels are replaced only when the depot query
                       // returned rows; otherwise the original list stays.
                       if (targetFound) {
			               String[] foundTargets = new String[endpoints.size()];
			               endpoints.copyInto(foundTargets);
			               String[] foundNames = new String[epNames.size()];
			               epNames.copyInto(foundNames);
			               trace.trace(4, "Found " + foundTargets.length + " managed targets");
			               r.setTargets(foundTargets);
			               r.setTargetLabels(foundNames);
			           } else
			               trace.trace(4, "No dependent target found");
		               db.commit();
		           }
		        }         
            }    
		    
			trace.trace(4, "update the database and information in memory");
			int returnCode = r.getReturnCode();
			// On a recurring plan, a return code at or above the recursion stop level stops
			// recursion with value 6. Example: stop level 4 and return code 8 stops it; a level of
			// -1 disables the check.
			FrequencyInformation fi = plan.getFreqInfo();
			if (fi != null && fi.getRecursionType() != 0 && fi.getStopOnErrorLevel() != -1
					&& r.getReturnCode() >= fi.getStopOnErrorLevel()) {
				trace.trace(5, "Setting Stop_On_Error");
				pim.stopRecursion(ID, 6);
			}
			if (targetsPresent) {
				// When OIDs must be recalculated, the names to resolve are the plain targets, or
				// the labels when the targets are OIDs.
				if (r.IsRecalculateTargetOid()) {
					trace.trace(4, "recalculate targets oid");
					String[] targetsOid = null;
					if (!r.targetsAsOids())
						targetsOid = r.getTargets();
					else
						targetsOid = r.getTargetLabels();
					pim.updateTargetOidAndCache(plan,inst,targetsOid);
				}
				trace.trace(4, "updating database for targets");
                updateTargetStatus(plan, inst, r);
				trace.trace(4, "updated database for targets");
			} else // management for a report with no targets
				r.setTargets(new String[0]);
       		// activityBecomesCompleted decides from the report whether the activity reached a
       		// final state; if so its status is written and the plan is checked for completion.
       		if (deps.activityBecomesCompleted(inst,r,db)) {
				trace.trace(4, "Activity " + actID + " of plan " + ID + " completed!!!");
				Object[] params = new Object[4];
				params[0] = inst.getActivity().getName();
				params[1] = plan.getName();
				params[2] = inst.getStatusName();
				params[3] = new Integer(inst.getRecNumber());
				log.log("AMN0069", params);
				updateActivityStatus(ID, actID, recNum, inst.getStatus());
				trace.trace(4, "Updated database for activities");
				if (pInst == null) 
					pInst = deps.getPlanInstance(ID,recNum);
				// A completed plan is closed by managePlanCompleted, committed and then reported
				// through notifyCCM; moreWork is false because no further activity of the plan
				// needs queuing.
				if (deps.planBecomesCompleted(ID, recNum, actName)) {
					trace.trace(4, "Plan " + ID + " completed!!!");
				    managePlanCompleted(pInst);
				    params[2] = pInst.getStatusName();
		        	log.log("AMN0070", params);
		    		db.commit();
		    		moreWork = false;
					notifyCCM(inst, ID, recNum);
				} else {
					// The plan is still running: its status row is written and committed, and a
					// return code at or above the plan's stop-on-error level (unless -1) sends a
					// PLAN_CANCELLED_BECAUSE_OF_ERRORS notice and cancels the plan; otherwise
					// conditioned activities are queued after the loop.
					updatePlanStatus(ID, recNum, pInst.getStatus());
					db.commit();
					int stopPlanOnErrorLevel = plan.getStopPlanOnErrorLevel();
					if (stopPlanOnErrorLevel != -1 && returnCode >= stopPlanOnErrorLevel) {
						trace.trace(2, "Received an error code bigger than the stopPlanOnErrorLevel: cancelling the plan execution.");
						NotificationManager.sendNotice("PLAN_CANCELLED_BECAUSE_OF_ERRORS",
								new Object[] {plan.getName(), new Date()}, 0);
						APMMain.getInstance().cancel(plan.getPlanID(), recNum, null, null);
					} else {
						moreWork = true;
					}
				}
			} else {
				// A report that does not end the activity writes the activity status only if it
				// differs from the status before the first report, then commits.
				if (prevStatus != inst.getStatus()) {
    				updateActivityStatus(ID, actID, recNum, inst.getStatus());
				}
				db.commit();
				moreWork = true;
		    }
		} catch (ExRIMError x) {
			trace.printStackTrace(1,
					"Exception updating database. The report will be reprocessed", x);
			db.rollback();
			APMMain.getInstance().requeueReport(true, -1, r);
			list.remove(i);
			i--;
		} catch (Throwable x) {
		    trace.printStackTrace(1, "Exception:", x);
		    db.rollback();
		    APMMain.getInstance().requeueReport(true, -1, r);
		    list.remove(i);
		    i--;
		}
		} // end for loop
		// Conditioned activities are queued once, after all reports, using the plan, recursion and
		// activity name of the last report applied.
		if (moreWork) {
    		if (pInst == null)
                deps.getPlanInstance(ID,recNum);
    		trace.profiling((short) 4, "Begin to submit conditioned activities for planId : "
				+ ID + " activity : " + actName, this.getClass().getName());
    		deps.submitConditionedActivities(pq, ID, recNum, actName);
        }
		// The queue is emptied after the whole list has been handled.
		repQueue.removeReports(); // empty the List
		}  // END SYNCHRONIZED
			
        trace.profiling((short) 4, "End to manage reports","com.syrerio.apm.core.APMHandler");
		trace.trace(4, "<<< manageReports");
	} // END MANAGE REPORTS

	/**
	 * Only activities carrying a SW_CCM_CB_OBJECT_0 parameter trigger the callback;
	 * handleImportPlan adds that parameter, with the method and reference model values, to every
	 * activity of a plan imported with a callback object.
	 */
	private void notifyCCM(ActivityInstance activityInstance, String planID, int recNumber) {
	    try 
	    {
			Activity activity;
	        activity = activityInstance.getActivity();
	    	String sw_ccm_cb_object=activity.getParameterByName("SW_CCM_CB_OBJECT_0");
	    
    		if (sw_ccm_cb_object!=null)
	    	{
	    		trace.trace(4, "It seems that the plan has been submitted by CCM.");
	    		trace.trace(4, "Preparing and sending report to CCM");
	    		// get the parameter list for the activity
	    		Hashtable parameterList=activity.getParameters();
	    		// Get the objectId
	    		org.omg.CORBA.Object callbackObject=LoginManager.getOrb().string_to_object(sw_ccm_cb_object);
				trace.trace(4, "Callback object is: "+sw_ccm_cb_object);
	    		String method;
	    		String swCCMRefModelName;
	    		String swCCMRefModelVersion;
	    		String swAPMPlanId;
	    		
        		method = (String)parameterList.get("SW_CCM_CB_METHOD_0");
	        	swCCMRefModelName = (String)parameterList.get("SW_CCM_REFMODEL_NAME");
	        	swCCMRefModelVersion = (String)parameterList.get("SW_CCM_REFMODEL_VERSION");
        		swAPMPlanId = planID;
	    		
				trace.trace(4, "sw_ccm_cb_method: "+ method);
				trace.trace(4, "sw_ccm_refmodel_name: "+ swCCMRefModelName);
				trace.trace(4, "sw_ccm_refmodel_version: "+ swCCMRefModelVersion);
				trace.trace(4, "sw_apm_plan_id: "+ swAPMPlanId);

	    		// The call goes through the APM object found under "ActivityPlanner", passing the
	    		// callback reference and method name with seven named properties and an empty
	    		// context; SW_APM_RETURN_CODE is always "0" here.
	    		APM apm = APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner"));

				//Prepare the property list
				Property[] args=new Property[7];
				AnyImpl any;
				any=new AnyImpl();
				any.insert_string(swCCMRefModelName);
				args[0]= new Property("SW_CCM_REFMODEL_NAME",any);
				any=new AnyImpl();
				any.insert_string(swCCMRefModelVersion);
				args[1]= new Property("SW_CCM_REFMODEL_VERSION",any);
				any=new AnyImpl();
				any.insert_string(swAPMPlanId);
				args[2]= new Property("SW_APM_PLAN_ID",any);
				any=new AnyImpl();
				any.insert_string("POST_REPORT");
				args[3]= new Property("SW_CCM_OPERATION",any);
				any=new AnyImpl();
				any.insert_string("0");
				args[4]= new Property("SW_APM_RETURN_CODE",any);
                // Target lists are read from the database by state: state 6 goes into SW_SUCC_LIST
                // and state 7 into SW_FAIL_LIST, each wrapped as a string-list holder.
                String[] goodTgt = db.getAllTargetsInState(planID,recNumber,6);
                trace.trace(4, "good tgts size is: "+goodTgt.length);
                String[] failedTgt = db.getAllTargetsInState(planID,recNumber,7);
                trace.trace(4, "failed tgts size is: "+failedTgt.length);
                any=new AnyImpl();
                any.insert_Streamable(new StringListHolder(failedTgt));
                args[5]= new Property("SW_FAIL_LIST",any);
                any=new AnyImpl();
                any.insert_Streamable(new StringListHolder(goodTgt));
                args[6]= new Property("SW_SUCC_LIST",any);
				Property[][]context = new Property[0][0];
				AnyHolder out_any = new AnyHolder();

				trace.trace(4, "Caling dynamic_invoke...");
				apm.dynamic_invoke(callbackObject,
								method,
								args,
								context,
								out_any);
				trace.trace(4, "Done.");
	    	}
	    } catch (Throwable t) {
			// Any failure in the callback is traced and not rethrown, so the caller's completion
			// handling goes on.
			trace.trace(2, "Got an exception while notifying CCM:" + t);
			trace.printStackTrace(4, "Stack trace : ",t);
	    }
		
	}

	/**
	 * Method that handles the PAUSE command.
	 */
	private void handlePause(String[] parms)
		throws Exception
	{
		// Each command handler builds a CommandHandler with the operation code matching the class
		// constants (here PAUSE, 1) and the shared deps, db and pq, commits on success, and on
		// failure rolls back, logs AMN0031 with the operation name and rethrows.
		CommandHandler ch = new CommandHandler(1, parms, deps, db, pq);
		try {
			ch.execute();
			db.commit();
		} catch (Exception x) {
			db.rollback();
			trace.printStackTrace(1, "Unable pause plan", x);
			Object logParms[] = new Object[2];
			logParms[0] = "";
			logParms[1] = "Pause";
			log.log("AMN0031", logParms);
			throw new Exception(x.toString());
		}
		
	}

	/**
	 * Method that handles the RESUME command.
	 */

	private void handleResume(String[] parms)
		throws Exception
	{
		// Same pattern with operation code 3 (RESUME).
		CommandHandler ch = new CommandHandler(3, parms, deps, db, pq);
		try {
			ch.execute();
			db.commit();
		} catch (Exception x) {
			db.rollback();
			trace.printStackTrace(1, "Unable resume plan", x);
			Object logParms[] = new Object[2];
			logParms[0] = "";
			logParms[1] = "Resume";
			log.log("AMN0031", logParms);
			throw new Exception(x.toString());
		}
	}

	private void handleCancel(String[] parms)
		throws Exception
	{
		// Same pattern with operation code 2 (CANCEL).
		CommandHandler ch = new CommandHandler(2, parms, deps, db, pq);
		try {
			ch.execute();
			db.commit();
		} catch (Exception x) {
			db.rollback();
			trace.printStackTrace(1, "Unable to cancel plan.", x);
			Object logParms[] = new Object[2];
			logParms[0] = "";
			logParms[1] = "Cancel";
			log.log("AMN0031", logParms);
			throw new Exception(x.toString());
		}
	}
	
	private void handleCancelForce(String[] parms)
	throws Exception {
		// Operation code 10 (CANCEL_FORCE); unlike the other commands it catches any Throwable,
		// and it logs the operation name as "Cancel".
		CommandHandler ch = new CommandHandler(10, parms, deps, db, pq);
			try {
				ch.execute(); 
				db.commit();
			} catch (Throwable x) {
				db.rollback();
				trace.printStackTrace(1, "Unable to cancel force plan.", x);
				Object logParms[] = new Object[2];
				logParms[0] = "";
				logParms[1] = "Cancel";
				log.log("AMN0031", logParms);
				throw new Exception(x.toString());
			}
	}
	
	/**
	 * This method enqueues the action for Clear_plans into
	 * the Priority Queue and stimulates the Executer
	 * to process the 'Action'. 
	 */   
    void clearPlans() throws Exception {
        // Settings are read again here, so the clean-up action uses the values current at run
        // time; a load failure is rethrown.
        ClearParameters cpp = new ClearParameters();
        try {
            cpp.load();
        }
        catch (Exception e) {
            trace.trace (1, "Exception " + e.toString() + " received reading clean-up metrics from APM object");
            throw e;
        }
        trace.trace(4,"clear Plans called for deleting plans with parameters setted");
        QueueAction action = null;
        try {
            // If the action cannot be built, AMN0059 is logged and the exception rethrown, and
            // nothing is queued.
            action = new ClearPlansAction(cpp);
        }
        catch (Exception e) {
            trace.trace (1, "Exception " + e.toString() + " preparing clearPlanAction");
            trace.printStackTrace(4, "Stack trace : ",e);
            log.log("AMN0059");
            throw e;
        }
        trace.trace(4,"Add the Action for ClearPlans in Priority Queue");
        // The action is queued at priority 10 and the Executer is then posted a type 6 message
        // carrying the action's plan ID.
        pq.addAction(action, 10);
        log.log("AMN0079");
        trace.trace(4,"Post the ThreadMessage: EXECUTE ACTIONS - FOR CLEAR PLANS - to Executer");
        this.getExecuter().postMessage(new ThreadMessage(6, new String[] {action.getPlanID()}));
    }
   
	/**
	 * This method handles the restart operation.
	 */

	private void handleRestart(String[] parms)
		throws Exception
	{
		CommandHandler ch = new CommandHandler(4, parms, deps, db, pq);
		try {
			ch.execute();
			db.commit();
		} catch (Exception x) {
			db.rollback();
			trace.trace(1, "Unable to restart plan:  " + x.toString());
			trace.printStackTrace(4, "Stack trace : ", x);
			Object logParms[] = new Object[2];
			String exMsg = x.getMessage();
			logParms[0] = (exMsg == null) ? x.toString() : exMsg;
			logParms[1] = "Restart";
			log.log("AMN0031", logParms);
			throw new Exception(x.toString());
		}
	}

	/**
	 * Calculate the new date for recursion.
	 */

	public Date calcRecDate(FrequencyInformation fi, Date startTime,
							int recNumber)
		throws Exception
	{
		// Computes the date of recursion recNumber from startTime, keeping the start's time of day
		// for the day-based types. Types 1 to 4 are handled; any other type, including 0, throws.
		trace.trace(5, "calcRecDate starting....");
		trace.trace(4, "Ref date is " + startTime.toString() +
			" and recursion is " + recNumber);
		Date newRecDate = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(startTime);
		// Retrieve the Recursion Type and calculate the new Recursion Date
		String frequencyString = fi.getFreqInfo(fi.getRecursionType()).trim();
		// The frequency string is the value stored for the current type, trimmed.
		switch (fi.getRecursionType()) {

		// DAYSOFWEEK: the list holds Calendar DAY_OF_WEEK values in ascending order. Recursion 1
		// is the first listed day strictly after the start's weekday, wrapping into the next week
		// when none is later.
		case 1: { // DAYSOFWEEK
		        trace.trace(4,"DAYSOFWEEK ->"+frequencyString+" <-");
		        Vector days = parseFreqInfo(frequencyString); 

			int weeks = 0;
			int pos = 0;
			// pos is the index of the first listed day later than the start's weekday; if none is,
			// pos goes back to 0 and one week is added.
			while (pos < days.size() && 
			    ((Integer)days.elementAt(pos)).intValue() <= calendar.get(Calendar.DAY_OF_WEEK)) 
			    pos++;
			if (pos == days.size()) { // greater or equal than the highest day
			    pos = 0;
			    weeks++;
			}
			// The occurrence index recNumber - 1 + pos is split into whole weeks and a day index.
			// Example: days {2,4} (Monday, Wednesday) and a start on a Tuesday (3) give pos 1.
			// Recursion 1 gives index 1, day 4 in the same week; recursion 2 gives index 2, one
			// week and day index 0, the Monday of the following week.
			weeks += (recNumber - 1 + pos)/days.size();
			int recDay = (recNumber - 1 + pos)%days.size();
            trace.trace(5, "pos is " + pos + ", weeks is " + weeks + " and recDay is " + recDay);
            // Setting DAY_OF_WEEK moves within the start's week, possibly to a day before the
            // start, and the week offset is added afterwards.
            calendar.set(Calendar.DAY_OF_WEEK, ((Integer)days.elementAt(recDay)).intValue());
            calendar.add(Calendar.WEEK_OF_YEAR, weeks);
			newRecDate = calendar.getTime();
			break;
		}
		// DAYSOFMONTH: same scheme with DAY_OF_MONTH values and month offsets, plus handling of
		// days 29 to 31.
		case 2: { // DAYSOFMONTH
	            trace.trace(4,"DAYSOFMONTH ->"+frequencyString+" <-");
		        Vector days = parseFreqInfo(frequencyString);
            int months = 0;
            int pos = 0;
            // pos is the index of the first listed day later than the start's day of month; none
            // later means pos 0 and one more month.
            while (pos < days.size() && 
                   ((Integer)days.elementAt(pos)).intValue() <= calendar.get(Calendar.DAY_OF_MONTH)) 
                pos++;
            if (pos == days.size()) { // greater or equal than the highest day
                 pos = 0;
                 months++;
            }
            months += (recNumber - 1 + pos)/days.size();
            int recDay = (recNumber - 1 + pos)%days.size();
            int daynum = 0;
                    
            trace.trace(5, "pos is " + pos + ", monthes is " + months + " and recDay is " + recDay);
                // days 29 to 31 are not present in every month
                int biggerPos = -1;
                // look if the vector contains bigger days
                for (int i = 0; i < days.size(); i++) {
                     // biggerPos is the index of the first listed 29, 30 or 31, or -1 when the
                     // list has none.
                     daynum = ((Integer)days.elementAt(i)).intValue();
                     if ((daynum == 29) || (daynum == 30) || (daynum == 31)) {
                         biggerPos = i;
                         break;
                     }
                }
                // When such a day comes after at least one smaller listed day and the target lies
                // months ahead, each month from the start month up to the one before the target is
                // checked for each of those days. Every missing day raises recalAdd, which shifts
                // the occurrence index by one and recomputes months and recDay.
                int recalAdd = 0;
                // skip the bigger days missing in the months in between
                if ((biggerPos > 0) && ( months > 0)) {
                     for(int i= 0; i < months ; i++) {
                         for (int j = biggerPos; j < days.size(); j++){
                              Calendar recDateCal = (Calendar)calendar.clone(); 
                              daynum = ((Integer)days.elementAt(j)).intValue();
                              recDateCal.set(Calendar.MONTH, recDateCal.get(Calendar.MONTH) + i);
                              recDateCal.set(Calendar.DAY_OF_MONTH, daynum);
                              // Calendar is lenient by default, so setting a day the month lacks
                              // rolls into the next month; a changed DAY_OF_MONTH reveals the
                              // missing day. Example: setting 31 in a 30-day month reads back as
                              // 1.
                              if ( recDateCal.get(Calendar.DAY_OF_MONTH) != daynum) {
                                  trace.trace(4, "month " + recDateCal.get(Calendar.MONTH) + "has NOT the day " + daynum);
                                  recalAdd++;
                                  months = (recNumber - 1 + pos + recalAdd)/days.size();
            recDay = (recNumber - 1 + pos + recalAdd) % days.size();
                                  if (pos == days.size())
                                      months++;
                                  trace.trace(4, "RECALCULATED - monthes is " + months + " and recDay is " + recDay);
                              } // endif

                         }//end for FOR
                      }  // end FOR

                }//end if (biggerPos

            // A copy is tried first to see whether the target month has day1.
            Calendar recDateCal1 = (Calendar)calendar.clone();
            int day1 = ((Integer)days.elementAt(recDay)).intValue();
            recDateCal1.set(Calendar.MONTH, recDateCal1.get(Calendar.MONTH) + months);
                recDateCal1.set(Calendar.DAY_OF_MONTH, day1);
           	if (recDateCal1.get(Calendar.DAY_OF_MONTH) == day1) {
                  trace.trace(5, "current month has the day "+day1);
                  calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + months);
            	calendar.set(Calendar.DAY_OF_MONTH, day1);
                  newRecDate = calendar.getTime();
            	} else { // the month does not have this day: use the last day of the month
                   // If not, the date becomes the last day of the target month: move to the first
                   // of the following month and subtract one day. Example: day 31 in a 30-day
                   // month gives day 30.
                   calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + months + 1);
            	calendar.set(Calendar.DAY_OF_MONTH,1);
                   calendar.add(Calendar.DATE, -1);
                   newRecDate = calendar.getTime();            
            	} 
            break;

		}
		// DATEINTERVAL: "years/months/days" with two distinct slashes and a non-empty first part;
		// each part is multiplied by recNumber and added as days, then months, then years.
		// Example: "0/1/0" with recursion 3 gives the start plus three months; a non-numeric part
		// rethrows NumberFormatException.
		case 3: { // DATEINTERVAL
		      trace.trace(4,"DATEINTERVAL ->"+frequencyString+" <-");
		        int yearToAdd = -1;
		        int monthesToAdd = -1;
		        int daysToAdd = -1;
		        if (frequencyString.indexOf('/') > 0 && frequencyString.indexOf('/') < frequencyString.lastIndexOf('/')) {
			            try {
				          yearToAdd = Integer.parseInt(frequencyString.substring(0,frequencyString.indexOf('/')));
				          monthesToAdd = Integer.parseInt(frequencyString.substring(frequencyString.indexOf('/')+1, frequencyString.lastIndexOf('/')));
				          daysToAdd = Integer.parseInt(frequencyString.substring(frequencyString.lastIndexOf('/')+1, frequencyString.length()));
				      } catch(NumberFormatException ex) {
				        trace.trace(1,"Invalid DateInterval freqeuncy information");
				        throw ex;
				      }
                               
                    calendar.add(Calendar.DATE, daysToAdd*recNumber);
                    calendar.add(Calendar.MONTH, monthesToAdd*recNumber);
                    calendar.add(Calendar.YEAR, yearToAdd*recNumber);
                    newRecDate = calendar.getTime();            
				} else {
			            trace.trace(1,"Missing \":\" in Timeinterval frequency information");
			            throw new Exception("Invalid Timeinterval freq. info");
			        }
			        break;					  
		}
		// TIMEINTERVAL: "hours:minutes" with the colon after at least one character; both values
		// are multiplied by recNumber. Example: "1:30" with recursion 2 adds 2 hours and 60
		// minutes, 3 hours in all; recursion 0 returns the start itself.
		case 4: { // TIMEINTERVAL
		      trace.trace(4,"TIMEINTERVAL ->"+frequencyString+" <-");
		        int hourToAdd = -1;
		        int minToAdd = -1;
		        if (frequencyString.indexOf(':') > 0) {
		            try {
				      hourToAdd = Integer.parseInt(frequencyString.substring(0,frequencyString.indexOf(':')));
				      minToAdd = Integer.parseInt(frequencyString.substring(frequencyString.indexOf(':')+1, frequencyString.length()));
				      } catch(NumberFormatException ex) {
				        trace.trace(1,"Invalid TimeInterval freqeuncy information");
				        throw ex;
				   }
                               
                    calendar.add(Calendar.HOUR, hourToAdd*recNumber);
                    calendar.add(Calendar.MINUTE, minToAdd*recNumber);
                    newRecDate = calendar.getTime();            
				} else {
			            trace.trace(1,"Missing \":\" in Timeinterval frequency information");
			            throw new Exception("Invalid Timeinterval freq. info");
			        }
			        break;					  
		}		

		// Any other type, including 0 and the values used to mark stopped recursion, throws.
		default: {
			trace.trace(1, "Invalid Frequency information sepcified");
			throw new Exception("Invalid Frequency Information");
		}
		}
		return newRecDate;
	}

	/**
	 * Parses a comma list of integers and inclusive ranges into an ascending Vector. Example: "5,
	 * 1-3" gives 1, 2, 3, 5. Tokens are trimmed; a token that is neither a number nor a range with
	 * a hyphen rethrows NumberFormatException.
	 */
	private Vector parseFreqInfo(String freqInfo) throws Exception {
	    Vector values = new Vector();
	    StringTokenizer tokenizer = new StringTokenizer(freqInfo,",");
	    String str = null;
	    while (tokenizer.hasMoreTokens()) {
	        try {
	            str = tokenizer.nextToken().trim();
	            trace.trace(4, "Day is ->" + str + "<-");
	            values.addElement(new Integer(str));
	        } catch (NumberFormatException ex) {
	            // A token that fails as a number is tried as "min-max"; a range with min greater
	            // than max adds nothing.
	            if (str.indexOf('-') >= 0 )   { // maybe an interval
	                try {
	                    int min = Integer.parseInt(str.substring(0,str.indexOf('-')));
		                int max = Integer.parseInt(str.substring(str.indexOf('-')+1, str.length()));
		                for (int i = min; i <= max; i++) 
		                    values.addElement(new Integer(i));
		            }   catch (NumberFormatException mex) {
                        trace.trace(1, "Invalid freqeuncy information format (interval)");
                        throw mex;
	                }    
	            } else {
	                trace.trace(1,"Invalid freqeuncy information format");
                    throw ex;
	            }
	        }
	    } 
	    // now order the vector
	    trace.trace(5, "Before ordering the vector");
	    // Ordering goes through a TreeMap keyed by IntegerKey, so both the order and the treatment
	    // of repeated values follow IntegerKey's comparison.
	    TreeMap map = new TreeMap();
	    for (Iterator it = values.iterator(); it.hasNext(); ) {
	        Integer o = (Integer) it.next();
	        map.put(new IntegerKey(o), o);
	    }
	    values = new Vector();
	    for (Iterator it = map.values().iterator(); it.hasNext(); ) {
	        values.addElement((Integer)it.next());
	    }
	    
	    return values;
	}
	/**
        * Method that handles open window events.
        */

        private void handleOpenWindow(String[] params)
                throws Exception
        {
           //from param tag the recursion, the activity whose window is opening
           String tag = params[0];
           // The tag is "planID recNum activityName": the plan ID ends at the first space and the
           // recursion number at the second, and the activity name is the rest, so the name may
           // contain spaces while the plan ID may not.
           trace.trace(4,"params[0]: "+tag);
           String planID = tag.substring(0, tag.indexOf(' '));
           String tmp = tag.substring(tag.indexOf(' ')+1, tag.length());
           String str = tmp.substring(0, tmp.indexOf(' '));
           String actName = tmp.substring(tmp.indexOf(' ')+1, tmp.length());
           int recursionNumber = Integer.parseInt(str);
   
            trace.trace(4,"handleOpenWindow -> PlanId: "+planID +" Activity name: "+actName);
            //recover the activity instance
            ActivityPlanInstance planInst = null;
                // An instance no longer in deps makes the event a no-op.
                try {
                        planInst = deps.getPlanInstance(planID, recursionNumber);
                } catch (Exception e) {
                        trace.trace(2, "Cannot recover activity plan instance: "+e.toString());
                        trace.printStackTrace(4, "Stack trace : ",e);
                        return;
                }
            ActivityPlan p = planInst.getPlan();
            Activity act = p.getActivity(actName);
            ActivityInstance actInst = planInst.getActivityInstance(act.getActivityID());
            // Plan statuses 0, 1 and 5 let the window take effect. An activity in status 0 is
            // handed to the Executer with a type 6 message carrying plan and activity IDs; one in
            // status 5 is resumed through handleResume; other activity statuses do nothing.
            if ((planInst.getStatus() != 1) && (planInst.getStatus() != 5) && (planInst.getStatus() != 0)) {
                    trace.trace(3, "The the plan status or activity status doesn't allow the resume operation");
            } else {
                try {
                    String executionParms[] = new String[3];
                    executionParms[0] = p.getPlanID();
                    executionParms[1] = ""+recursionNumber;
                    executionParms[2] = ""+act.getActivityID();
                    //activity ready to be submitted
                    if (actInst.getStatus() == 0) { 
                        ThreadMessage tm = 
                             new ThreadMessage(6, 
                                        new String[] {p.getPlanID(), 
                                        String.valueOf(act.getActivityID())});
                        this.getExecuter().postMessage(tm);
                        trace.trace(4, " Posted EXECUTE_ACTIONS to the Executer");
                    } else if (actInst.getStatus() == 5)
                        handleResume(executionParms);
                } catch (Throwable e) {
                    trace.trace(2,"Cannot handle the CLOSE WINDOW message: "+e.toString());
                    trace.printStackTrace(4, "Stack trace : ",e);
                    db.rollback();
                }
            }
            db.commit();    
        } //END OPEN WINDOW

        /*
         * Method that handles close window events.
         */
         
        private void handleCloseWindow(String[] params)
                throws Exception
        {
           //from param tag the recursion, the activity whose window is closing
           String tag = params[0];
           // Same "planID recNum activityName" tag as handleOpenWindow.
           String planID = tag.substring(0, tag.indexOf(' '));
           String tmp = tag.substring(tag.indexOf(' ')+1, tag.length());
           String str = tmp.substring(0, tmp.indexOf(' '));
           String actName = tmp.substring(tmp.indexOf(' ')+1, tmp.length());
           int recursionNumber = Integer.parseInt(str);
           
            trace.trace(4,"handleCloseWindow -> PlanId: "+planID +"Activity name: "+actName);
            ActivityPlanInstance planInst = null;
            try {
                planInst = deps.getPlanInstance(planID, recursionNumber);
            } catch (Exception e) {
                trace.trace(2, "Cannot recover activity plan instance: "+e.toString());
                trace.printStackTrace(4, "Stack trace : ",e);
                return;
            }
            ActivityPlan p = planInst.getPlan();
            Activity act = p.getActivity(actName);
            planInst.getActivityInstance(act.getActivityID());
            // Only plan statuses 1 and 5 are acted on. The activity is paused unless the plan
            // itself has status 5, and new open and close events are registered for the next
            // window, searched from one minute after now, with the recursion number text taken
            // from the tag.
            if ((planInst.getStatus() != 1) && (planInst.getStatus() != 5)) {
                    trace.trace(3, "The plan status or activity status doesn't allow the pause operation");
            } else {
                try {
                   String executionParms[] = new String[3];
                   executionParms[0] = p.getPlanID();
                   executionParms[1] = ""+recursionNumber;
                   executionParms[2] = ""+act.getActivityID();
                   //pause the activity if the plan isn't already paused
                   if (planInst.getStatus() != 5)
                       handlePause(executionParms);
                   //put the activity to sleep until the next execution window occurs   
                   ExecutionWindow ew = act.getTimeConstraints().getNextWindowStart(new Date(System.currentTimeMillis() + 60000L));
                   if ( ew != null)   {
                            Scheduler.add_event (3, p.getPlanID()+" "+str+" "+act.getName(), ew.getStartDate());
                            Scheduler.add_event (4, p.getPlanID()+" "+str+" "+act.getName(), ew.getEndDate());
                   }
                } catch (Throwable e) {
                   trace.trace(2,"Cannot handle the CLOSE WINDOW message: "+e.toString());
                   trace.printStackTrace(4, "Stack trace : ", e);
                }
            }
        } //end close window

	/**
	 * Method that handles a NOTIFY_DATE event.
	 */

	private void handleNotifyDate(String[] params)
		throws Exception
	{
	    trace.trace(4,"Entering handleNotifyDate");
	    String tag = params[0];
	    // Tag is "planID recNum"; the instance is read through pim rather than deps.
	    int recursionNumber = Integer.parseInt(tag.substring(tag.indexOf(' ')+1,tag.length()));
	    String planID = tag.substring(0, tag.indexOf(' '));
	    ActivityPlanInstance planInst = null;
		try {
		    planInst = APMHandler.getPlanInstanceManager().getActivityPlanInstance(planID,recursionNumber);
		} catch (Exception e) {
			trace.trace(2, "Cannot recover activity plan instance: "+e.toString());
			trace.printStackTrace(4, "Stack trace : ",e);
			throw e;
		}
		String currentPlanName = planInst.getPlan().getName();
		Date currentDate = new Date();
		// The notify date is recomputed from the plan's start-not-before, and the notice is sent
		// only if that date is not after now, so an event whose date has since moved later sends
		// nothing.
		Date notifyDate = planInst.getPlan().getNotifyDate(planInst.getPlan().getStartNotBefore());
		trace.trace(4,"Notify Date is ="+notifyDate.toString());
		if (!notifyDate.after(currentDate))    {
		    Object params2[] =  { currentPlanName,
		                            new Date(),
		                           planInst.getStatusName(),
		                           new Integer(planInst.getRecursionNumber()) 
		                        };
		    trace.trace(4,"Notifying");
		        NotificationManager.notifyMessage(planInst.getPlan(), "NOTIFY_DATE_REACHED", 
		                                          params2); 
		}
		trace.trace(4,"Out from handleNotifyDate");
	} //END handleNotifyDate

	/**
	 * Method that handles a COMPLETE_NOT_AFTER event.
	 */

	private void handleCompleteNotAfter(String[] params)
		throws Exception
	{
		String tag = params[0];
		// Tag is "planID recNum"; an instance missing from deps rethrows the lookup error.
		int recursionNumber = Integer.parseInt(tag.substring(tag.indexOf(' ')+1,tag.length()));
		String planID = tag.substring(0, tag.indexOf(' '));
		
		trace.trace(4,"handleCompleteNotAfter -> PlanId: "+planID);
		ActivityPlanInstance planInst = null;
		try {
		    planInst = deps.getPlanInstance(planID,recursionNumber);
		} catch (Exception e) {
			trace.trace(2, "Cannot recover activity plan instance: "+e.toString());
			trace.printStackTrace(4, "Stack trace : ",e);
			throw e;
		}
		// Plans in status 7, 6, 3 or 2 are left alone.
		ActivityPlan p = planInst.getPlan();
		// nothing to do if the plan is already finished
		if((planInst.getStatus() == 7)  
           || (planInst.getStatus() == 6)
           || (planInst.getStatus() == 3)
           || (planInst.getStatus() == 2))  
			return;
		try {
			// The plan's queued activities are removed first, before any status is changed.
			pq.removeActivitiesByPlanID(planID, null); //remove the activities from the queue if waiting
			// Among activities in status 0, 5 or 12, those that are 0 or whose previous status is
			// 0 become status 3 with previous status 0, and are then written with target status 0.
			// Others keep their status here.
			Enumeration enumer = deps.getActivitiesInStatus(planID, 
                                                            planInst.getRecursionNumber(), 
                                                            0, 
                                                            5,
                                                            12).elements();
			Vector updatedActs = new Vector();
			ActivityInstance pia = null;
			while(enumer.hasMoreElements()) {
                pia  = (ActivityInstance)enumer.nextElement();
                trace.trace(4, "activity="+pia.getActivity().getActivityID()+
                " Status= "+ pia.getStatus()+" PreviousStatus= "+ pia.getPreviousStatus());
                if ((pia.getStatus() == 0)||
                    (pia.getPreviousStatus() == 0)) {
                    pia.setPreviousStatus(0);
                    pia.setStatus(3);
                    updatedActs.add(pia);
                }
            }
        // now update the status of activity and target
        updateActivityAndTargetStatus(3, 0, planInst, updatedActs);
        // With cancel-at-cutoff, activities in status 1, 5, 13 or 9 get a CancelAction at the
        // plan's priority, except a status-5 activity whose previous status is 0. The Executer
        // message lists the plan ID first, then the activity IDs, and is posted whenever the
        // lookup returned any activity.
        if (p.cancelAtCutoff()) {
            boolean cancel = false;
            Vector cancelActs = new Vector();
            enumer = deps.getActivitiesInStatus(planID,planInst.getRecursionNumber(),
                    new int[] { 1, 5, 13, 9 }).elements();
            //Whether exists something to cancel
            if (enumer.hasMoreElements())    {
                cancel = true;
                cancelActs.add(planID);
            }
            ActivityInstance actInstance;
            
            while (enumer.hasMoreElements()) {
                trace.trace(4, "Added activity");
                actInstance = (ActivityInstance) enumer.nextElement();
                int tmp = actInstance.getStatus();
                if (((tmp == 5)&&
                    (actInstance.getPreviousStatus() != 0))||
                    (tmp != 5)) {
                    CancelAction cancelAction = new CancelAction(actInstance, planInst, null, null);
                    pq.addAction(cancelAction, p.getPriority());
                    cancelActs.add(String.valueOf(actInstance.getActivity().getActivityID()));
                }            
            }
            if (cancel)  {
                String tmpString[] = (String[])(cancelActs.toArray(new String[0]));
                ThreadMessage tm = 
                    new ThreadMessage(6, tmpString);
                this.getExecuter().postMessage(tm);
            }
        }
            // The plan status is recomputed from the activity statuses and written if it changed;
            // any failure rolls back and is reported as a generic exception, and only success is
            // committed.
            recalculateAndSetPlanStatus(db, planInst);                                 
	    } catch (Throwable x) {
			db.rollback();
			trace.trace(2, "Cannot manage COMPLETE_NOT_AFTER_EVENT");
			throw new Exception("Cannot manage COMPLETE_NOT_AFTER_EVENT");
		}
		db.commit();
	} 
	
	
	/**
	 * Tag is "Clean-Up recNum numUpdate"; any other first word is ignored.
	 */
	private void handleCleanUp(String[] params) throws Exception {
    String tag = params[0];
    String str = tag.substring(0, tag.indexOf(' '));
    trace.trace(4,"handle clean_up-> PlanId: "+str);
 	if (str.equals("Clean-Up")) {
 		 ClearParameters cpp = new ClearParameters();
	        String rec = params[0].substring(params[0].indexOf(' ')+1);
    	    String str2 = rec.substring(rec.indexOf(' ')+1).trim();
	    
 		// Only an event whose numUpdate equals the stored one is acted on; a mismatch is logged as
 		// AMN0108 and the event dropped.
 		if (new Integer(str2).intValue()==cpp.loadnumUpdate()) {
 		    trace.trace(4,"Add to Scheduler another event to perform: "+
 	            str+"numUpd: "+str2+"; cpp.loadnumUpdate() is "+cpp.loadnumUpdate());
 		    // prepSchedClear schedules the following clean-up; when it did not already run the
 		    // clean-up itself, clearPlans queues it now, so a recurring event both runs this
 		    // clean-up and sets the next one.
 		    boolean execute = prepSchedClear();
 		    if (!execute)  { //if not executed now enqueue directly
			        clearPlans();
            }
 		} else {  log.log("AMN0108");
 		 trace.trace(4,"*******The event is already set******"+
 	            " last numUpd is "+str2+"; old numUpd is "+cpp.loadnumUpdate());
 		}
 	}
	}
	
	/*
	 * Method that handles Recursive events for creating a new instance
	 */	

	private void handleRecursion (String[] params)
		throws Exception 
	{
		String tag = params[0];
		// Tag is "planID recNum", where recNum is the recursion to create.
		int recursionNumber = Integer.parseInt(tag.substring(tag.indexOf(' ')+1,tag.length()));
		String planID = tag.substring(0, tag.indexOf(' '));
		trace.trace(4,"handleRecursion -> PlanId: "+planID+" RecNum: -> "+ recursionNumber);
		ActivityPlan p = pim.getActivityPlan(planID);
		// Types 0, 6, 7 and 8 mean recursion has ended: the whole block is skipped and only the
		// trace lines at the end run.
		FrequencyInformation fi = p.getFreqInfo();
		//check the recursion is still active
		if ((fi.getRecursionType() != 0)&&
		    (fi.getRecursionType() != 6)&&
		    (fi.getRecursionType() != 7)&&
		    (fi.getRecursionType() != 8)) {
	            Calendar exprTimeCal = Calendar.getInstance();
	            Calendar nowTimeCal = Calendar.getInstance();
	            trace.trace(5,"Expdate="+fi.getExpirationDate(p.getStartNotBefore()));
	            trace.trace(5,"StartTime="+p.getStartNotBefore());
	            // An expiration date already passed turns the frequency into type 5, stops
	            // recursion and commits without creating the instance.
	            if (fi.getExpirationDate(p.getStartNotBefore()) != null) {
	                exprTimeCal.setTime(fi.getExpirationDate(p.getStartNotBefore()));
	                if (nowTimeCal.after(exprTimeCal)) {
	                    trace.trace(1, "Doesn't manage recursion: EXPIRED");
	                    fi.setFreqInfo(5,"");
	                    pim.stopRecursion(p, fi);
	                    db.commit();
	                    return;
	                }
	            }   
	        // The previous recursion must have status 3, 6 or 7; if it is no longer in deps it
	        // counts as finished.
	        boolean prevCompleted = false;
	        ActivityPlanInstance tmpInstance = null;
	        try {
	            tmpInstance = deps.getPlanInstance(planID, recursionNumber-1);
	            if ((tmpInstance.getStatus() == 3)||
	                (tmpInstance.getStatus() == 6)||
	                (tmpInstance.getStatus() == 7)) 
	                    prevCompleted = true;
	            else {
	                trace.trace(2,"Previous instance of plan "+planID+ "NOT COMPLETED");
	            }
	        } catch (Exception e) {
	        trace.trace(3,"Previous instance completed");
	            prevCompleted = true;
	        }
	        // Overlap with an unfinished previous recursion: with stop-on-overlap the frequency
	        // becomes type 7 and recursion stops; otherwise the same recursion number is
	        // rescheduled at the first slot not before now, unless that slot is past expiration.
	        if (!prevCompleted) {
        	// check for the overlap between instances
	        	if (fi.getStopOnOverlap()) {
					fi.setFreqInfo(7,"");
					pim.stopRecursion(p, fi);
					db.commit();
					return;
				}
				else {
					// don't stop the recursion but reschedule it at the next valid time
	                Date nowDate = new Date();
	                Date newRecDate;
	                int recPerformed = recursionNumber;
					// The loop starts at recursionNumber itself and counts up over past slots,
					// while the event keeps the original number, so the same check repeats when it
					// fires. Example: recursion 4 due while 3 still runs is moved to the next
					// future slot, still tagged 4.
					while (true) {
					    newRecDate = calcRecDate(fi, p.getStartNotBefore(), recPerformed);
					    if (newRecDate.before(nowDate)) {
					        recPerformed++;
					    }
					    else break;
					}
					
					Calendar newRecCal = Calendar.getInstance();
		            if (fi.getExpirationDate(p.getStartNotBefore()) !=null) {
    	                exprTimeCal.setTime(fi.getExpirationDate(p.getStartNotBefore()));
                        newRecCal.setTime(newRecDate);
                        if (newRecCal.after(exprTimeCal)) {
		                    trace.trace(2, "Recursion EXPIRED");
		                    fi.setFreqInfo(5,"");
		                    pim.stopRecursion(p, fi);
		                    db.commit();
		                    return;  //don't add the new event, no further rec
                        }
                    }
					trace.trace(4,"New recursion event set to :" + newRecDate);
					Scheduler.add_event(0,tmpInstance.getPlan().getPlanID()+" "+recursionNumber,newRecDate);
					return;
				}
			}
			
			ActivityPlanInstance newInst;
		try {
			// Creates the status rows for the new recursion; on failure rolls back, deletes
			// partial rows for that number and rethrows. After the commit, manageSubmitEvents sets
			// up this instance's events, including the next recursion.
			newInst = pim.generateStatus(p, recursionNumber, false);
		} catch (Exception x) {
			trace.trace(1, "Error creating the status records for recursion. ROLLBACK!!!!");
			trace.printStackTrace(4, "Stack trace : ", x);
			db.rollback();
			pim.deleteStatus(p, recursionNumber);
			throw x;
		}
		trace.trace(4, "Commit inserts in database (recursion)");
		db.commit();
		manageSubmitEvents(newInst);
		return;
	}
	// Reached only for types 0, 6, 7 and 8; no instance is created.
	trace.trace(1,"Recursion instance for plan "+p.getName()+" not generated (STOP_ERROR)");
    trace.trace(5,"Type Recursion set To STOP the recursion= "+fi.getRecursionType());
} // END handleRecursion;

	private void checkUnresolvedEndpoints(ActivityPlan plan,
										  ActivityInstance inst,
										  String labels[]) {
		// Different algorithm for type of targets
		int targetType;
		// The target type comes from the plan when the plan has target specs, otherwise from the
		// activity; only type 1 is checked further.
		if(plan.getTargetsSpecs() != null) {
			targetType = plan.getTargetResourceType();
			trace.trace(4,
					"Target Type from plan is: " + targetType);
		} else {
			targetType = inst.getActivity().getTargetResourceType();
			trace.trace(4,
					"Target Type from activity is: " + targetType);
		}
		
		if(targetType != 1)
			return;
		
		try {
			trace.trace(4, "Checking " + labels.length + " target labels");
			if(labels.length > 0)
				trace.trace(4, "Checking for existing unknown targets");
			else
				return;
			
            // Each target the database still lists as unknown for this activity and recursion gets
            // its OID updated by name through pim. Errors are traced and not passed on, so report
            // processing continues.
            ResultSet unkRS = db.queryUnknownTargets(inst.getActivity().getPlanID(),
            				inst.getRecNumber(),
            				inst.getActivity().getActivityID());
            while (unkRS.next()) {
            	pim.updateTargetOid(inst,DBInterface.getTargetName(unkRS));
            }
		} catch (Exception x) {
			trace.printStackTrace(2,
				"Got exception looking for unknown targets", x);
		}
	}
	
    /**
     * Updates target status on DB. Note that it doesn't
     * commit the changes on DB. The calling method is
     * responsible for this.
     */

	private void updateTargetStatus(ActivityPlan plan, ActivityInstance inst,
                                        Report r)
		throws Exception
	{
        // A report with an empty target list changes nothing.
        String[] targetsOnReport  = r.getTargets();
        trace.trace(4, "received " + targetsOnReport.length +
                             " targets");
		if(targetsOnReport.length == 0)
			return;
        int type = -1;
		trace.trace(4, "Target asOids is: " + r.targetsAsOids());
		// With OID targets, unresolved endpoints are updated first.
		if (r.targetsAsOids()) {
			checkUnresolvedEndpoints(plan, inst, r.getTargetLabels());
		}
        // Final report: the new target state is chosen once and written to every target in the
        // report.
        if (r.getType() == 2) { // final report
            trace.trace(4, "Final reports");
            // Choice order: an operation ID starting with "CANCELEDBYCOND@", or an internal report
            // with code 10, gives 4; an internal report with code 11 gives 3; otherwise the stored
            // state of the first reported target decides. && binds tighter than ||, so the code
            // test applies only to the isInternal part.
            int targetState;
            //Check whether it is the canceled one
			if (r.getOperationID().startsWith("CANCELEDBYCOND@") ||
				r.isInternal() && r.getReturnCode() == 10) {
                if (targetsOnReport.length == 0) {
                    trace.trace(3, "CANCELEDBYCOND_REPORT with 0 targets. Skip update of targets status");
					return;
				} else  {
					trace.trace(3, "CANCELEDBYCOND_REPORT: new state is CANCELED_BY_CONDITION");
						targetState = 4;
				}
			} else if (r.isInternal() && r.getReturnCode() == 11) {
			    trace.trace(3, "internal CANCELED_REPORT: new state is CANCELED");
			    targetState = 3;
			} else {
                ColumnType[] colType = new ColumnType[] { ColumnType.newString("STATUS") };
                    // Only targetsOnReport[0] is queried, and its state stands for all targets of
                    // the report; when no row comes back the state stays -1 and falls to the
                    // default branch.
                    ResultSet rs = db.queryTargetStatus(
								inst.getActivity().getPlanID(),
								inst.getRecNumber(), inst.getActivity().getActivityID(),
								targetsOnReport[0], colType, r.targetsAsOids());
            		int state = -1;
            		if (rs.next()) {
                		state = DBInterface.getTargetStatus(rs);
            			trace.trace(4, "current target state is " + state);
					} 

					// From states 0, 1, 5 or 9: code 0 gives 6, anything else 7. From state 2:
					// code 0 gives 6, anything else 3. Any other state is traced as inconsistent
					// and mapped like the first group.
					switch(state) {
					case 0:
					case 1:
					case 5:
					case 9:
						if (r.getReturnCode() == 0) {
							targetState = 6;
						} else {
							targetState = 7;
						}
						break;
					case 2:
						if (r.getReturnCode() == 0) {
							targetState = 6;
						} else {
							targetState = 3;
						}
					break;
					default:
						trace.trace(3, "Received a report for an inconsistent state.");
						if (r.getReturnCode() == 0) {
							targetState = 6;
						} else {
							targetState = 7;
						}

				}
			}   
			// The write records the current time, message and return code; no commit is done here.
			db.updateTargetStatus(inst.getActivity().getPlanID(), inst.getActivity().getActivityID(),
	                    inst.getRecNumber(), targetsOnReport, targetState, -1,
						null, new Date(), r.getMessage(), r.getReturnCode(), r.targetsAsOids());
			return;
		}  // end set for the final report
		
		// Intermediate reports: success leaves targets unchanged, while failure marks every
		// reported target with state 7 through updateTargetStatusByMgr.
		if (r.getReturnCode() == 0) {
			// Intermediate report for success: nothing to be done for targets
			trace.trace(4, "Intermediate report for Success. Nothing to do for targets.");
			return;
		}

		trace.trace(4, "Intermediate report for Failure. Updating target status");
		// Intermediate reports for FAILURE
		db.updateTargetStatusByMgr(
								inst.getActivity().getPlanID(),
                                inst.getActivity().getActivityID(),
                                inst.getRecNumber(), targetsOnReport,
                                7, -1,
                                null, new Date(),
                                r.getMessage(), r.getReturnCode(), r.targetsAsOids());
	} // END updateTargetStatus

	/**
	 * Imports a plan from XML received over an iom channel, optionally submits it and deletes the
	 * imported definition, and reports the outcome through notifyCCM(holder, ...) with code "0" or
	 * "1".
	 */
	private void handleImportPlan(ImportPlanParamsHolder holder)
		throws Exception
	{
		trace.trace(4, "Importing APM plan..." );
		byte[] xmlPlan = null;
		String operation = "IMPORT";
        String errorMessage = "Operation successfull";
        
	    trace.trace(4, "Receiving the xml file...");
    	// Without an iom key no XML can be read, which ends in the AMN0146 path below.
    	String key = holder.getImportIomKey();
    	if (key != null) {
			int len = 0;
			iom iom_handle = null;
			byte[] tmp = null;

			try {
				iom_handle = new iom(key.getBytes());
				// Chunks are read until receive returns null; each chunk grows the buffer by
				// copying the bytes so far and appending the new ones. Example: chunks of 100 and
				// 50 bytes give one 150-byte array. Any failure discards what was read.
				do {
					tmp = iom_handle.receive();
					if (tmp != null) {
						byte[] resized = new byte[tmp.length + len];
						if (xmlPlan != null)
							System.arraycopy(xmlPlan, 0, resized, 0, len);
						System.arraycopy(tmp, 0, resized, len, tmp.length);
						xmlPlan = resized;
						len += tmp.length;
					}
				} while (tmp != null);
			} catch (Throwable t) {
				trace.trace(4, "Something went wrong.  Got exception:  " + t);
				trace.printStackTrace(4, "Stack trace : ", t);
				xmlPlan = null;
			}
			// The handle is closed whether or not reading succeeded.
			if (iom_handle != null)
				iom_handle.close();
    	} else {
			trace.trace(2, "No iom key available. Unable to get xml file from ccm");
    	}

	    trace.trace(4, "Done.");
	    // No data: AMN0146 is logged, failure code "1" is reported for operation IMPORT and the
	    // method returns.
	    if (xmlPlan == null)
       	{
       		log.log ("AMN0146");
			notifyCCM(holder, log.getLog("AMN0146"), "1", operation);
       		return;
       	}    
	    trace.trace(4, "len -> " + xmlPlan.length);
	    trace.trace(4, "Starting to parse it");

	    ActivityPlan plan = null;
	    String refModelVersion = null;
	    String refModelName = null;
	    String refModelAndVersion = null;
	    String returnMsg = null;
		try
		{
			ByteArrayInputStream bs;
			InputStreamReader reader;
			
			// refModelAndVersion is the name, with a space and the version appended only when the
			// version is not blank; it appears in the result messages.
			refModelName = holder.getRefModelName();
			refModelVersion = holder.getRefModelVersion();
			refModelAndVersion = holder.getRefModelName();
			if (refModelVersion != null && !refModelVersion.trim().equals("")) {
				refModelAndVersion = refModelAndVersion + " " + refModelVersion;
			}

			bs = new ByteArrayInputStream( xmlPlan);
			reader = new InputStreamReader (bs);
			
			// The plan is parsed from the byte stream, with the overwrite flag from the holder and
			// the current plugin table.
			plan = pm.importPlan(bs, holder.getOverwrite(),true, 0, null,
					false, pInfo);
	        trace.trace(4, "Import done.");
	        Object logParms[] = new Object[1];
	        logParms[0] = plan.getName();

	       	log.log ("AMN0030", logParms );
	       	String newPlanId = plan.getPlanID();
	       	DateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
	       	// plan submitted by CCM: store the callback parameters in the activities
		    if (holder.getCCMCbObject()!=null)
		    {
		    	// A plan imported with a callback object gets the callback and reference model
		    	// values as parameters on every activity; notifyCCM(ActivityInstance, ...) reads
		    	// them back when the plan completes.
		    	trace.trace(4, "This plan has been submitted by CCM: setting parameters.");
		    	trace.trace(4, "   Ref model name:"+refModelName);
		    	trace.trace(4, "   Ref model version:"+refModelVersion);
		    	trace.trace(4, "   Cb method:"+holder.getCCMCbMethod());
                trace.trace(4, "   Cb object:"+holder.getCCMCbObject());
			   	for (Enumeration acts = plan.getActivities(); acts.hasMoreElements(); )
			   	{
			   		Activity act = (Activity)acts.nextElement();
			   		act.addParameter("SW_CCM_REFMODEL_NAME", refModelName);
			   		act.addParameter("SW_CCM_REFMODEL_VERSION", refModelVersion);
			   		act.addParameter("SW_CCM_CB_METHOD_0", holder.getCCMCbMethod());
                    act.addParameter("SW_CCM_CB_OBJECT_0", holder.getCCMCbObject());
			   	}   
		    }		
	       	// The imported plan is checked and saved before any submission; the success message
	       	// AMN0148 is kept for the final notification.
	       	pm.checkAndSave(plan, true, holder.getOverwrite() );
	       	Object[] logParams = { plan.getName(), refModelAndVersion };
	       	returnMsg = log.getLog("AMN0148", logParams );
	       	
	       	if (holder.getSubmit())
	       	{
	       		trace.trace(4, "Submitting plan " + plan.getName());
	       		// Submission: the plan is renamed to its name plus "@" and the current time as
	       		// yyyy-MM-dd HH:mm:ss with the holder's APM plan ID, its start-not-before is
	       		// raised to now when missing or past, credentials are Base64-encoded, and it is
	       		// saved with "S" before APMMain.submit.
	       		operation = "SUBMIT";
	       		String orgName = plan.getName();
	       		plan.rename(orgName + "@" + dateFormat.format(new Date()), 
	       		            holder.getAPMPlanId());
                //If start_not_before is: past ->now, future->unchanged
                Date now = new Date();
                Date tmpDate = plan.getStartNotBefore();
                if (tmpDate == null) {
                    plan.setStartNotBefore(now);
                } else if (tmpDate.before(now)) {
                    plan.setStartNotBefore(now);
                }
                plan.setCredentials(new String(Base64.encode(holder.getCredentials())));
                pm.savePlan(plan, "S", (PlanLayout)null, true);
                APMMain.getInstance().submit(plan.getPlanID(), null);
	       		logParams = new Object[] { orgName, refModelAndVersion };
	       		returnMsg = log.getLog ("AMN0149", logParams );
	       	}
	       	// Deletion applies only together with submission, and removes the ID captured before
	       	// the rename.
	       	if (holder.getDelete() && holder.getSubmit())
	       	{
	       		trace.trace(4, "Deleting plan " + newPlanId);
	       		pm.deletePlan(newPlanId);
	       	}
	    }
	    catch (Exception x)
	    {
	    	// Any Exception logs AMN0053, rolls back, reports code "1" with AMN0147 for the
	    	// operation reached so far, and rethrows.
	    	trace.trace(2, "Error importing plan: " + x);
	    	trace.printStackTrace(4, "Stack trace : ", x);
	       	Object[] loggerParams = { x.getMessage() };
	       	log.log ("AMN0053", loggerParams );
	       	db.rollback();
			Object[] loggerParms = { refModelAndVersion, x.getMessage() };
	       	notifyCCM(holder, log.getLog("AMN0147", loggerParms), "1", operation);
	    	throw x;
	    }
	    notifyCCM(holder, returnMsg, "0", operation);
	    trace.trace(4, "Plan succesfully imported.");
	}

	/**
	 * Does nothing when the holder has no callback object. A null APM plan ID is sent as an empty
	 * string, and errors are traced only.
	 */
	private void notifyCCM(ImportPlanParamsHolder holder, String message, String code, String operation)
	{
		try
		{
			String tmpSw_ccm_cb_object = holder.getCCMCbObject();
			if (tmpSw_ccm_cb_object != null)
			{
					trace.trace(4, "Preparing and sending result to CCM");
		    		org.omg.CORBA.Object callbackObject=LoginManager.getOrb().string_to_object(tmpSw_ccm_cb_object);
					trace.trace(4, "Callback object is: "+tmpSw_ccm_cb_object);
                String method = holder.getCCMCbMethod();
	    		String tmpSw_ccm_refmodel_name = holder.getRefModelName();
	    		String tmpSw_ccm_refmodel_version = holder.getRefModelVersion();
	    		String tmpSw_ccm_sync_id = holder.getCCMSyncId();
	    		String tmpSw_apm_plan_id = holder.getAPMPlanId();
	    		if (tmpSw_apm_plan_id == null)
    			{
    				tmpSw_apm_plan_id = "";
    			}	
  	    
	    		APM apm = APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner"));
				//Prepare the property list
				Property[] args=new Property[7];
				AnyImpl any;
				any=new AnyImpl();
				any.insert_string(tmpSw_ccm_refmodel_name);
				args[0]= new Property("SW_CCM_REFMODEL_NAME",any);
				any=new AnyImpl();
				any.insert_string(tmpSw_ccm_refmodel_version);
				args[1]= new Property("SW_CCM_REFMODEL_VERSION",any);
				any=new AnyImpl();
				any.insert_string(tmpSw_apm_plan_id);
				args[2]= new Property("SW_APM_PLAN_ID",any);
				any=new AnyImpl();
				any.insert_string(tmpSw_ccm_sync_id);
				args[3]= new Property("SW_CCM_SYNC_ID",any);
				any=new AnyImpl();
				any.insert_string(operation);
				args[4]= new Property("SW_CCM_OPERATION",any);
				any=new AnyImpl();
				any.insert_string(message);
				args[5]= new Property("SW_APM_RESULT_MESSAGE",any);
				any=new AnyImpl();
				any.insert_string(code);
				args[6]= new Property("SW_APM_RETURN_CODE",any);
				Property[][]context = new Property[0][0];
				AnyHolder out_any = new AnyHolder();
				
				trace.trace(4, "Calling dynamic_invoke...");
				apm.dynamic_invoke(callbackObject, 
								method, 
								args, 
								context, 
								out_any);
				trace.trace(4, "Done.");
			}
	    } catch (Throwable t) {
			trace.trace(2, "Unable to notify CCM:" + t);
			trace.printStackTrace(4, "Stack trace : ",t);
		}	
	}

	/**
	 * -1 is passed as the old status when the caller does not give one.
	 */
	public void updateActivityStatus(String planID, int actID, int recNum, int actNewStatus) throws Exception {
		updateActivityStatus(planID, actID, recNum, actNewStatus, -1);
	}
	
   	/**
   	 * Writes the row with the current time and rethrows on failure; committing is left to the
   	 * caller.
   	 */
   	public void updateActivityStatus(String planID, int actID, int recNum, int actNewStatus, int actOldStatus) throws Exception {
   			try {
	   			db.updateActivityStatus(planID, actID, recNum, actNewStatus, actOldStatus, null, null, 0, null, new Date());
   			} catch (Exception x) {
   				trace.trace(1, "Error updating Activity status for " + planID + " " + actID + " " + recNum);
   				trace.printStackTrace(4, "Stack trace : ",x);
   				throw x;
   			}
   		}

   	/**
   	 * Writes the plan row with the current time and -1 as the last argument; no commit here.
   	 */
   	private void updatePlanStatus(String planID, int recNum, int planNewStatus) throws Exception {
   			try {
	   			db.updatePlanStatus(planID, recNum, null, new Date(), planNewStatus, -1);
   			} catch (Exception x) {
   				trace.trace(1, "Error updating ActivityPlan status for " + planID + " " + recNum);
   				trace.printStackTrace(4, "Stack trace : ",x);
   				throw x;
   			}
   		}
	
   	/**
   	 * Only traces the name of each activity instance of pI.
   	 */
   	private void addReadyActivities(ActivityPlanInstance pI) {
   		Enumeration e = pI.getActivitiesInstances();
   		while(e.hasMoreElements()) {
   			ActivityInstance a = (ActivityInstance)e.nextElement();
   			trace.trace(4, a.getActivity().getName());
   		}
   	}
   	
    /**
     * Method that executes a message.
     */

    private void execAction(ThreadMessage msg)
        throws Exception
    {
        //first check the connection, reconnecting after a wait if needed
        try {
            // Each message first checks the database connection. On failure the thread waits 60
            // seconds and reconnects, then waits 120 seconds and reconnects again; a third failure
            // logs AMN0005 and ends the JVM with System.exit(-1).
            trace.trace(4, "Checking db connection...");
            db.checkConnection();
        }
        catch (Throwable e) {
            trace.trace(2, "Unable to connect to database. Retry in 60 seconds...");
            trace.printStackTrace(4, "Stack trace : ", e);
            Object logParms[] = new Object[1];
            logParms[0] = new Integer(60);
            log.log("AMN0117", logParms);
            Thread.sleep(60000L);
            //check again
            try {
                db.reconnect();
            }
            catch (Throwable e2) {
                trace.trace(2, "Unable to reconnect to database. Retry in 120 seconds...");
                trace.printStackTrace(4, "Stack trace : ", e);
                Object logParms2[] = new Object[1];
                logParms2[0] = new Integer(120);
                log.log("AMN0117", logParms2);
                Thread.sleep(120000L);
                try {
                    db.reconnect();
                }
                catch (Throwable e3) {
                    trace.trace(1, "Unable to reconnect to database. Exiting..");
                    trace.printStackTrace(4, "Stack trace : ", e);
                    log.log("AMN0005");
                    System.exit(-1);
                }
            }
        }
        trace.trace(4, "OK.");
        APMMain.dumpMemory();

        // Dispatch on message type. Event and command handlers take getParameters(); SUBMIT,
        // UPDATE_PLAN, IMPORT_PLAN and GENERATE also or only use getData(), cast to the type each
        // handler expects.
        switch (msg.getType()) {
        
        case 7: // REPORT
            trace.trace(4, "REPORT received");
            manageReports();
            break;
            
        case 1: // RECURSION
            trace.trace(4, "RECURSION received");
            handleRecursion(msg.getParameters());
            break;
        
        case 2: // COMPLETE_NOT_AFTER
            trace.trace(4, "COMPLETE_NOT_AFTER received");
            handleCompleteNotAfter(msg.getParameters());
            break;
        case 20: // NOTIFY_DATE
            trace.trace(4, "NOTIFY_DATE received");
            handleNotifyDate(msg.getParameters());
            break;
        case 14: // CLEAN_UP
            trace.trace(4,"CLEAN_UP command received");
            handleCleanUp(msg.getParameters());
            break;
        case 15: // SUBMIT_RA
            trace.trace(4, "SUBMIT_RA command received");
            submitAllReadyActivities(msg.getParameters());
            break;
        
        case 8: // SUBMIT
            trace.trace(4, "SUBMIT operation received");
            submit(msg.getParameters(), (ActivityPlan)msg.getData());
            break;

        case 9: // PAUSE
            trace.trace(4, "PAUSE command received");
            handlePause(msg.getParameters());
            break;

        case 10: // RESUME
            trace.trace(4, "RESUME command received");
            handleResume(msg.getParameters());
            break;

        case 11: // CANCEL
            trace.trace(4, "CANCEL command received");
            handleCancel(msg.getParameters());
            break;
        
        case 16: // CANCEL_FORCE
            trace.trace(4, "CANCEL_FORCE command received");
            handleCancelForce(msg.getParameters());
            break;
        
        case 12: // RESTART
            trace.trace(4, "RESTART command received");
            handleRestart(msg.getParameters());
            break;
            
        case 13: // IMPORT_PLAN
        	trace.trace(4, "IMPORT_PLAN command received");
        	handleImportPlan((ImportPlanParamsHolder)msg.getData());
        	break;
        	
        case 4: // OPEN_WINDOW
            trace.trace(4, "OPEN WINDOW received");
            handleOpenWindow(msg.getParameters());
            break;

        case 5: // CLOSE_WINDOW
            trace.trace(4, "CLOSE WINDOW received");
            handleCloseWindow(msg.getParameters());
            break;
        
        case 17: // UPDATE_PLAN
            trace.trace(4, "UPDATE_PLAN command received");
		update(msg.getParameters()[0], msg.getData());
            break;

	 case 18: // GENERATE
	    trace.trace(4, "GENERATE command received");
	    handleGenerate((WgenplnParms)msg.getData());
	 	break;

	case 19: // RELOAD_PLUGINS
	  trace.trace(4,"RELOAD_PLUGINS command received");
	  loadPlugins();
	  break;

        // An unknown type throws; run() traces it and waits for the next message.
        default:
            throw new Exception("Invalid operation for APMHandler: " + msg.getType());
        }
    }
    
	/**
	 * Static accessor; null until setup has run.
	 */
	public static PlanInstanceManager getPlanInstanceManager()
	{
		return pim;
	}

	public PriorityQueue getPriorityQueue()
	{
		return pq;
	}

	public Executer getExecuter()
	{
		return executer;
	}

	public ReportQueue getReportQueue()
	{
		return repQueue;
	}

	public DBInterface getDBConnection()
	{
		return db;
	}

	/**
	 * @param newStatus The new status of the targets.
	 * @param oldStatus The current status of the targets.
	 * @param pI The plan instance.
	 * @param aI The activity instance.
	 * @param targets The targets to update.
	 */
	public void updateTargetStatus(int newStatus, int oldStatus,
									ActivityPlanInstance pI, ActivityInstance aI,
									Hashtable targets) throws Exception {
		// Update target for plan instance
		String planID = pI.getPlan().getPlanID();
		// Writes each key of targets with the new and old status, then moves the same count from
		// the old to the new in-memory counter. Example: old count 5, new count 2 and 3 targets
		// give new 5 and old 2. No commit here.
		int recNum = pI.getRecursionNumber();
		int activityID = aI.getActivity().getActivityID();
		Enumeration keys = targets.keys();
		while(keys.hasMoreElements()) {
			String target = (String) keys.nextElement();
			db.updateTargetStatus(planID, activityID, recNum, target, newStatus, oldStatus,
					null, null, null, -1);
		}
		
    	// Update in memory counters
    	int nt = aI.targetStats.getStateCount(oldStatus);
    	aI.targetStats.setStateCount(
    			newStatus,
    			aI.targetStats.getStateCount(newStatus) + targets.size());
    	aI.targetStats.setStateCount(oldStatus, nt - targets.size());
	}

   	/**
   	 * Convenience form with no target state filter.
   	 */
   	public void updateActivityAndTargetStatus(int aStatus, int targetStatus,
											  ActivityPlanInstance pI,
											  ActivityInstance aI) throws Exception {
		updateActivityAndTargetStatus(aStatus, targetStatus, pI, aI, null);
	}

	/**
	 * Updates activity status in DB, plus targets.
	 * Targets are skipped when the new activity status is New and targets
	 * are computed at run time or not available.
	 * @param aStatus The new activity status.
	 * @param targetStatus The second status passed to the DB updates.
	 * @param pI The plan instance this activity belongs.
	 * @param aI The activity instance whose status has to be updated.
	 * @param targetState If not null, only targets in this state are updated
	 */
  	public void updateActivityAndTargetStatus(int aStatus, int targetStatus,
											  ActivityPlanInstance pI,
											  ActivityInstance aI,
											  int[] targetState) throws Exception {
		// Targets are skipped only when the new activity status is 0 and either the plan or the
		// activity computes targets as "a", or the activity has no target statistics, or they
		// count zero targets.
		boolean skipTarget = false;
		String planID = pI.getPlan().getPlanID();
		int recNum = pI.getRecursionNumber();
		int actID = aI.getActivity().getActivityID();
        trace.trace(4,
                                 "targetsComp at plan is " +
                                     pI.getPlan().getTargetsComputation() +
                                     " targetsComp at activity is " +
                                     aI.getActivity().getTargetsComputation()
                    );
        if (((pI.getPlan().getTargetsComputation() != null &&
                            pI.getPlan().getTargetsComputation().equals("a")) ||
                            (aI.getActivity().getTargetsComputation() != null &&
                            aI.getActivity().getTargetsComputation().equals("a")) ||
                            aI.targetStats == null ||
                            (aI.targetStats != null &&
                             aI.targetStats.getTotalCount() == 0))
                            && aStatus == 0) {
        trace.trace(3, "Update only activity");
        skipTarget = true;
        }
    try {
		if(!skipTarget) {
			// Get all targets with activity ID
			Hashtable targets = pim.getAllTargets(planID, recNum, actID, null, targetState);
			// Otherwise all targets of the activity, filtered by targetState when given, are
			// written in one call, and a null table skips that write. The activity row is written
			// in every case; no commit here.
			if(targets != null) {
				Enumeration e = targets.keys();
				String[] nameList = new String[targets.size()];
				int i = 0;
				while (e.hasMoreElements()) {
					nameList[i++] = (String) e.nextElement();
				}
				db.updateTargetStatus(planID, actID, recNum, nameList,
									  aStatus, targetStatus, null, null, null, -1, false);
			}
		}
		db.updateActivityStatus(planID, actID, recNum, aStatus, targetStatus);
    } catch (Exception x) {
    	trace.trace(2, "Unable to update activity and target status: " + x.toString());
    	trace.printStackTrace(4, "Stack trace : ",x);
    	throw x;
    }	    
	}

	/**
	 * Convenience form with no target state filter.
	 */
	public void updateActivityAndTargetStatus(int aStatus, int targetStatus,
											  ActivityPlanInstance pI,
											  Vector aIs) throws Exception {
		updateActivityAndTargetStatus(aStatus, targetStatus, pI, aIs, null);
	}

	public void updateActivityAndTargetStatus(int aStatus, int targetStatus,
											  ActivityPlanInstance pI,
											  Vector aIs, int[] targetStates) throws Exception {
		// Works per activity in aIs, taking the recursion number from each activity instance. Here
		// targets are skipped when targetStatus, not aStatus, is 0 and the plan or activity
		// computes targets as "a"; handleCompleteNotAfter calls it with targetStatus 0, so such
		// activities get only their activity row written.
		Enumeration e = aIs.elements();
		String planID = pI.getPlan().getPlanID();
		boolean skipTarget = false;
		while(e.hasMoreElements()) {
    try {
	        ActivityInstance aI = (ActivityInstance)e.nextElement();
	        int actID = aI.getActivity().getActivityID();
	        int recNum = aI.getRecNumber();
	        skipTarget = false;

	        if (((pI.getPlan().getTargetsComputation() != null &&
                            pI.getPlan().getTargetsComputation().equals("a")) ||
                            (aI.getActivity().getTargetsComputation() != null &&
                            aI.getActivity().getTargetsComputation().equals("a")))
                            && targetStatus == 0)
                    skipTarget = true;
			if(!skipTarget) {
				Hashtable targets = pim.getAllTargets(planID, recNum, actID, null, targetStates);
				Enumeration t = targets.keys();
				while(t.hasMoreElements()) {
					String targetName = (String) t.nextElement();
					db.updateTargetStatus(planID, actID, recNum, targetName,
										  aStatus, targetStatus, null, null, 
										  null, -1);
				}
			}
	        db.updateActivityStatus(planID, actID, recNum, aStatus, targetStatus);        
    } catch (Exception x) {
    	trace.trace(2, "Unable to update activity and target status: " + x.toString());
    	trace.printStackTrace(4, "Stack trace : ",x);
    	throw x;
    }	    
		}
	}
	
	/**
	 * Writes the plan row only when the recomputed status differs, storing the old status as
	 * previous. On failure the in-memory status and previous status are restored, the connection
	 * rolled back and a wrapped exception thrown; no commit on success.
	 */
	public static void recalculateAndSetPlanStatus(DBInterface db, ActivityPlanInstance pI) throws Exception {
		int oldStatus = pI.getStatus();
		int oldPrevStatus = pI.getPreviousStatus();
		int prevStatus = oldStatus;
		try {
			int newStatus = recalculatePlanStatus(pI);
			if(newStatus != oldStatus) {
				pI.setPreviousStatus(pI.getStatus());
				pI.setStatus(newStatus);
				db.updatePlanStatus(pI.getPlan().getPlanID(),
									pI.getRecursionNumber(), 
									null, null, 
									newStatus, pI.getPreviousStatus());
			}
		} catch (Exception x) {
			pI.setStatus(oldStatus);
			pI.setPreviousStatus(oldPrevStatus);
			db.rollback();
			throw new Exception("Unable to recalculate and update plan status: " + x.toString());
		}
	}

	/**
	 * Derives the plan status from the statuses of its activity instances and the current plan
	 * status, changing nothing. Activity statuses must lie in 0 to 13 to fit the counting array.
	 */
	public static int recalculatePlanStatus(ActivityPlanInstance pI) {
		int numActivity = 0;
		int[] stat = new int[] { 0,0,0,0,0,0,0,0,0,0,0,0,0,0 };
		int oldStatus = pI.getStatus();
		int oldPreviousStatus = pI.getPreviousStatus();
		int planNewStatus;

		// The rules below are tried in order and the first match wins. Example: activities in 6,
		// 6, 3 give 6, or 3 when the plan variable ISCANCELPREFERRED is "y" in any case;
		// activities in 7, 6, 5 give 5. With no activity instances stat[3] + stat[4] equals 0, so
		// the result is 3.
		Hashtable h = pI.getPlan().getVariables();
		
		Enumeration e = pI.getActivitiesInstances();
		int actStatus;
		// Counting stops at the first activity in status 1, since any such activity already
		// decides the result.
		while(e.hasMoreElements()){
			numActivity++;
			actStatus = ((ActivityInstance) e.nextElement()).getStatus();
			stat[actStatus]++;
			if(actStatus == 1) break;
		}
		
		// count activities per status and derive the plan status
		if(stat[1] != 0) {
			// An activity in status 1 keeps a plan in status 2 at 2 and otherwise gives 1.
			if (oldStatus == 2) {
				planNewStatus = 2;
			} else {
				planNewStatus = 1;
			}
		} else if(stat[3] + stat[4] == numActivity) {
			planNewStatus = 3;
		} else if(stat[0] == numActivity) {
			planNewStatus = 0;
		} else if(stat[6] + stat[3] + stat[4] == numActivity && oldStatus == 2) {
			planNewStatus = 3;
		} else if(stat[6] + stat[3] + stat[4] == numActivity) {
			if(h.get("ISCANCELPREFERRED") != null) {
				if(((String)h.get("ISCANCELPREFERRED")).equalsIgnoreCase("y")) {
					if(stat[3] > 0) {
						planNewStatus = 3;
					} else {
						planNewStatus = 6;
					}
				} else {
					planNewStatus = 6;
				}
			} else {
				planNewStatus = 6;
			}
		} else if(stat[7] + stat[3] + stat[4] == numActivity) {
			planNewStatus = 7;
		} else if((stat[7] > 0) &&
			   (stat[7] + stat[6] + stat[3] + stat[4] == numActivity)) {
			planNewStatus = 7;
		} else if(stat[5] + stat[7] + stat[6] + stat[3] + stat[4] == numActivity) {
			planNewStatus = 5;
		} else if(stat[5] + stat[0] == numActivity && oldStatus == 0 && oldPreviousStatus == 0) {
			// All activities in 0 or 5 give 0 only when the plan is 0 with previous status 0;
			// otherwise a plan in 2 stays 2 and anything else becomes 1.
			planNewStatus = 0;
		} else if(oldStatus == 2) {
			planNewStatus = 2;
		} else {
			planNewStatus = 1;
		}
	return planNewStatus;
	}

	/**
	 * This method is used when a plan is completed.
	 * If the plan is canceled or completed, it removes the data structures
	 * associated with the plan, updates its status and sends the notification.
	 * <P>
	 * PARAMS:
	 * 	- <CODE>planInstance</CODE> - the plan instance that needs to be completed
	 */
	public int managePlanCompleted(ActivityPlanInstance planInstance)
										throws Exception {
		// Acts only for statuses 3, 7 and 6, and returns the status it found in every case.
		int planStatus = planInstance.getStatus();
        String notifyCode = null;
		if ((planStatus == 3) || 
			(planStatus == 7) ||
			(planStatus == 6)) {
			ActivityPlan plan = planInstance.getPlan();
			int recNum = planInstance.getRecursionNumber();
	        String planID = plan.getPlanID();
	        	
			trace.trace(4, "remove work structures for plan " + planID);
	
			//Remove from dependencies
			ActivityInstance activityInstance = (ActivityInstance)planInstance.getActivitiesInstances().nextElement();
			// deps.removePlan is given the first activity's name, so the instance must hold at
			// least one activity instance. The plan is also dropped from pim's active list and its
			// status written; committing is left to the caller, as manageReports does.
			deps.removePlan(planID, recNum, activityInstance.getActivity().getName());
			
			pim.removeActivePlan(planID);
	
			// Change state in database.
			updatePlanStatus(planID, planInstance.getRecursionNumber(), planStatus);
	
			// Report
			Object logParms[] = { plan.getName(), new Date(), "" };
            // The notice code follows the status: 3 sends PLAN_CANCELLED, 6 PLAN_COMPLETED and 7
            // PLAN_COMPLETED_WITH_ERRORS, the latter with the names of activities in status 7,
            // each followed by a newline, as third parameter.
            switch (planStatus) {
            case 3:
                 notifyCode =  "PLAN_CANCELLED";
            break;
            case 6:
                 notifyCode =  "PLAN_COMPLETED";   
            break;
            case 7:
                notifyCode =  "PLAN_COMPLETED_WITH_ERRORS";
                String actWithErrors = " ";
                for (Enumeration acts = planInstance.getActivitiesInstances();acts.hasMoreElements(); ) {
                    activityInstance = (ActivityInstance)acts.nextElement();
                    if (activityInstance.getStatus() == 7) {
                        actWithErrors = actWithErrors+activityInstance.getActivity().getName();
                        actWithErrors = actWithErrors+"\n ";
                    }
                }
                logParms[2] = actWithErrors;
            break;
            default:
                notifyCode =  "PLAN_COMPLETED";
            }
            NotificationManager.notifyMessage(plan, notifyCode, logParms);
		} //nothing to do if plan not completed
	    return planStatus;
	} // END managePlanCompleted

	private void managedUnprocessedReports() {
		trace.trace(4, "Checking if there are unprocessed reports...");
		// One type 7 message is posted per stored report. manageReports handles the whole queue on
		// its first run, so later messages can find it empty and return.
		int reportCount = repQueue.getReportCount();
		trace.trace(4, "Found " + reportCount + " report not processed.");
		try {
			for (; reportCount > 0; reportCount--) {
				postMessage(new ThreadMessage(7, null));
			}
		} catch (Exception x) {
			trace.trace(2, "Got exception while trying to post messages for unprocessed reports: " + x.toString());
			trace.printStackTrace(4, "Stack trace : ", x);
		}
	}

	/**
	 * Checks whether an operation is allowed for the given plan or activity status.
	 * The check is done at plan level when the activity status is 12.
	 */
	public boolean validateOperation(int planStatus, int actStatus, ActivityInstance aI, int opType) {
		trace.trace(4, "Validate operation: opType: " + opType + ", planstatus: " + planStatus
				+ ", actStatus: " + actStatus);
		// CANCEL_FORCE passes regardless of status.
		if (opType == CANCEL_FORCE) {
			return true;
		}
		int status;
		// Activity status 12 means the check is made against the plan status instead.
		if (actStatus == 12) {
			trace.trace(4, "validating at plan level");
			status = planStatus;
		} else {
			trace.trace(4, "validating at activity level");
			status = actStatus;
		}
		switch (opType) {
		case PAUSE:
		case CANCEL:
		case RESUME:
		case RESTART:
			// Statuses outside the row are refused before indexing. Example: PAUSE with status 9
			// reads allowedOperations[1][9], which is true; RESUME is allowed only for status 5;
			// RESTART with status 4 is allowed.
			return status >= 0 && status < allowedOperations[opType].length
					&& allowedOperations[opType][status];
		// SUBMIT, unknown operation types and statuses outside the table are always refused here.
		default:
			return false;
		}
	}

	/**
	 * Builds a recovery plan with the failed activities (and the activities
	 * conditioned by them) of a plan instance, then saves and optionally submits it.
	 */
	private void handleGenerate(WgenplnParms parms) throws Exception
	{
		// The source instance is named by plan ID and recursion number; a missing instance is
		// logged as AMN0036 and raised as PLAN_NOT_LOADED.
		String planID = parms.getPlanInstanceId();
		ActivityPlanInstance planInst = pim.getActivityPlanInstance(planID, parms.getRecNum());
		if (planInst == null) {
			trace.trace(2, "Plan with id " + planID + " not in submitted state");
			log.log("AMN0036");
			Object logParms[] = new Object[2];
			logParms[0] = new Integer(parms.getRecNum()).toString();
			logParms[1] = planID;
			throw new Exception(log.getExMsg("PLAN_NOT_LOADED", logParms));
		}
		ActivityPlan plan = planInst.getPlan();
		ActivityPlan recoveryPlan = parms.getOverridenPlan();
		Enumeration e = planInst.getActivitiesInstances();
		Vector failedActs = new Vector(recoveryPlan.getActivitiesNum());
		while (e.hasMoreElements()) {
			ActivityInstance aI = (ActivityInstance) e.nextElement();
			// Every activity in status 7 is duplicated into the recovery plan with its own name
			// and ID, the recovery plan's ID, and target type 4 mapped to 3 and 6 to 5; its
			// instance is kept for the conditioned-activity lookup.
			if (aI.getStatus() == 7) {
				trace.trace(3, "Activity " + aI.getActivity().getName() + " failed");
				Activity act = aI.getActivity().duplicate();
				trace.trace(5, "Original name is " + aI.getActivity().getName());
				if (act == null) {
					trace.trace(1, "Duplication FAILED");
				}
				act.setName(aI.getActivity().getName());
				act.setActivityID(aI.getActivity().getActivityID());
				act.setPlanID(recoveryPlan.getPlanID());
				int targetType = plan.getTargetResourceTypeForActivity(aI.getActivity().getActivityID());
				if (targetType == 4) {
					targetType = 3;
				} else if (targetType == 6) {
					targetType = 5;
				}
				act.setTargetResourceType(targetType);
				recoveryPlan.addActivity(act);
				failedActs.addElement(aI);
				trace.trace(5, "Added activity " + act.getName() + " to recovery plan");
			}
		}
		// deps returns the names of activities conditioned by the failed ones; they are mapped
		// back to instances by name and duplicated the same way.
		Vector conditionedActs = deps.getConditionedActivities(planInst, failedActs);
		trace.trace(5, "After getting conditioned activities");
		Vector restartable = new Vector();
		if (conditionedActs != null) {
			trace.trace(5, "Number of conditioned activities is " + conditionedActs.size());
			Enumeration e2 = planInst.getActivitiesInstances();
			Hashtable byName = new Hashtable();
			while (e2.hasMoreElements()) {
				ActivityInstance aI = (ActivityInstance) e2.nextElement();
				byName.put(aI.getActivity().getName(), aI);
			}
			for (int i = 0; i < conditionedActs.size(); i++) {
				trace.trace(5, "Add " + conditionedActs.elementAt(i) + " to restartable list");
				restartable.addElement(byName.get(conditionedActs.elementAt(i)));
			}
			for (int i = 0; i < restartable.size(); i++) {
				ActivityInstance aI = (ActivityInstance) restartable.elementAt(i);
				Activity act = aI.getActivity().duplicate();
				trace.trace(5, "Original name is " + aI.getActivity().getName());
				if (act == null) {
					trace.trace(1, "Duplication FAILED");
				}
				act.setName(aI.getActivity().getName());
				act.setPlanID(recoveryPlan.getPlanID());
				act.setActivityID(aI.getActivity().getActivityID());
				int targetType = plan.getTargetResourceTypeForActivity(aI.getActivity().getActivityID());
				if (targetType == 4) {
					targetType = 3;
				} else if (targetType == 6) {
					targetType = 5;
				}
				act.setTargetResourceType(targetType);
				recoveryPlan.addActivity(act);
				trace.trace(5, "Added conditioned activity " + act.getName() + " to recovery plan");
			}
		} else {
			trace.trace(5, "No conditioned activities");
		}
		// For every activity now in the recovery plan, including any it held on entry, the
		// condition is cleared and its targets are limited to those in state 7 or 4 in the source
		// instance, set as an explicit name list computed as "p". An activity with no such targets
		// keeps its previous targets.
		Enumeration acts = recoveryPlan.getActivities();
		while (acts.hasMoreElements()) {
			trace.trace(5, "Before getting activity");
			Activity act = (Activity) acts.nextElement();
			int targetType = act.getTargetResourceType();
			act.setCondition("");
			trace.trace(5, "Add only failed and canceledByCondition targets to the recovery plan");
			int[] states = new int[2];
			states[0] = 7;
			states[1] = 4;
			String[] targets = db.getAllTargetsInState(planID, act.getActivityID(),
					parms.getRecNum(), states);
			if (targets.length != 0) {
				SpecTargetName spec = new SpecTargetName(targets);
				Vector specs = new Vector(1);
				specs.addElement(spec);
				act.setTargetsSpecs(new TargetsSpecs(specs, null));
				act.setTargetsComputation("p");
				if (targetType == 4) {
					targetType = 3;
				} else if (targetType == 6) {
					targetType = 5;
				}
				act.setTargetResourceType(targetType);
			}
		}
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			recoveryPlan.setName(parms.getPlanName());
			// Saved with the override flag. On submit, the name comes from the NAME override
			// parameter or from the plan name plus "@" and the time as yyyy-MM-dd HH:mm,
			// start-not-before is raised to now if missing or past, and the plan is saved with "S"
			// and committed before APMMain.submit. Any failure rolls back and rethrows.
			pm.checkAndSave(recoveryPlan, true, parms.getOverride());
			trace.trace(2, "Recovery plan " + recoveryPlan.getName() + " successfully saved to the DB");
			if (parms.getSubmit()) {
				trace.trace(4, "Submitting plan " + recoveryPlan.getName());
				String newName;
				if (parms.getPlanParameters().get(APMCliOverrideParms.NAME) != null) {
					newName = (String) parms.getPlanParameters().get(APMCliOverrideParms.NAME);
				} else {
					newName = recoveryPlan.getName() + "@" + dateFormat.format(new Date());
				}
				recoveryPlan.rename(newName);
				Date now = new Date();
				if (recoveryPlan.getStartNotBefore() == null) {
					recoveryPlan.setStartNotBefore(now);
				} else if (recoveryPlan.getStartNotBefore().before(now)) {
					recoveryPlan.setStartNotBefore(now);
				}
				recoveryPlan.setCredentials(parms.getCredentials());
				pm.savePlan(recoveryPlan, "S", (PlanLayout) null, true);
				db.commit();
				APMMain.getInstance().submit(recoveryPlan.getPlanID(), null);
			} else {
				db.commit();
			}
		} catch (Exception x) {
			trace.trace(1, "Exception " + x.toString() + " saving or submitting rec plan");
			trace.printStackTrace(4, "Stack trace : ", x);
			db.rollback();
			throw x;
		}
	}

	private void loadPlugins() throws Exception
	{
		// Replaces the whole table; plugins that fail to load are simply absent from it.
		pInfo = loadPlugins(true, pm);
	}

		public Hashtable loadPlugins(boolean logMessages, PlanManager pm) throws Exception {
			String className;
			ISchedulableApplication plugin;
			Hashtable pInfo = new Hashtable();
			Vector fileInfoList;
			FileInfo fileInfo;

			trace.trace(4, "Loading registered plugins from database...");
			// A single class loader serves all plugins and its classpath only grows, so each
			// plugin also sees the classpath entries and files of the plugins loaded before it.
			APMPluginClassLoader loader = new APMPluginClassLoader();
			String plugindir = System.getProperty("TMEBindir") + "/TME/APM/srv_plugins/";
			Vector vPluginsStatusInfo = (Vector)pm.loadPlugins2(true);
			Enumeration enumeration = vPluginsStatusInfo.elements();
			while (enumeration.hasMoreElements()) {
				PluginStatusInfo psi = (PluginStatusInfo)enumeration.nextElement();
				className = psi.getFullyQualifiedClassName();
				loader.appendClasspath(psi.getClasspath());
				fileInfoList = psi.getFileInfoList();
				Enumeration fiEnum = fileInfoList.elements();
				while (fiEnum.hasMoreElements()) {
					fileInfo = (FileInfo)fiEnum.nextElement();
					String path;
					// A file whose name equals its pathname is taken from srv_plugins under the
					// TMEBindir system property; otherwise the stored pathname is used.
					if (fileInfo.getName().equals(fileInfo.getPathname())) {
						path = plugindir + fileInfo.getName();
					} else {
						path = fileInfo.getPathname();
					}
					trace.trace(4,
						"Adding file: " + path);
					loader.appendClasspath(path);
				}

				try {
                    trace.trace(4, "Loading class " + className);
					// The class is first loaded without initialization; an Exception skips the
					// plugin and logs AMN0143 when logMessages is set.
					Class c = Class.forName(className, false, loader);
					trace.trace(4, "after for name");
					plugin = (ISchedulableApplication)c.newInstance();
					trace.trace(4, "after instance");
					pInfo.put(psi.getPluginName(), plugin);
                } catch (Exception x) {
					trace.trace(3,
                        "Unable to load plugin " + className + " :" + x.toString());
					trace.printStackTrace(4, "Stack trace : ", x);
					if (logMessages) {
						Object logParms[] = new Object[1];
						logParms[0] = psi.getPluginName();
						log.log("AMN0143", logParms);
					}
				} catch (Throwable th) {
					// Any other Throwable gets one retry with initialization; if that also fails
					// the plugin is skipped without a log message.
					trace.trace(3,
						"Unable to load plugin " + className + " :" + th);
					trace.printStackTrace(4, "Stack trace : ", th);
					// try loading again, initializing the class
					try {
						trace.trace(4, "retry Loading class " + className);
						Class c = Class.forName(className, true, loader);
						trace.trace(4, "Instatiating class ");
						plugin = (ISchedulableApplication)c.newInstance();
						pInfo.put(psi.getPluginName(), plugin);
                    } catch (Throwable t) {
						trace.trace(3,
							"ERROR " + t);
						trace.printStackTrace(4, "Stack trace : ", th);
					}
				} 
			}
			trace.trace(4, "Done.");
			return pInfo;
}

	public void invalidateCaches() {
		trace.trace(4, ">>> invalidateCaches");
		// Delegates to TargetCache's global invalidation.
		TargetCache.invalidateGlobalCaches();
		trace.trace(4, "<<< invalidateCaches");
	}

	public void refreshPlugins() {
		Vector fileInfoList;
		FileInfo fileInfo;

		trace.trace(4, "refreshing plugins");
		String plugindir = System.getProperty("TMEBindir") + "/TME/APM/srv_plugins/";

		try {
			// For each registered plugin, every file is located as in loadPlugins, variables in
			// its path are expanded and separators turned into "/", and its CRC32 is recorded with
			// the original pathname; a missing file or a directory gets -1.
			Vector vPluginsStatusInfo = (Vector)pm.loadPlugins2(true);
			Enumeration enumeration = vPluginsStatusInfo.elements();

			while (enumeration.hasMoreElements()) {
				fileInfoList = new Vector();
				PluginStatusInfo psi = (PluginStatusInfo)enumeration.nextElement();
				fileInfo = null;
				Enumeration fiEnum = psi.getFileInfoList().elements();
				while (fiEnum.hasMoreElements()) {
					fileInfo = (FileInfo)fiEnum.nextElement();
					String path;
					if (fileInfo.getName().equals(fileInfo.getPathname())) {
						path = plugindir + fileInfo.getName();
					} else {
						path = fileInfo.getPathname();
					}
					trace.trace(4, "Checking file:" + path);
					String expandedpath = APMPluginClassLoader.substituteVariables(path, 0).replace(File.separatorChar, '/');
					File f = new File(expandedpath);
					if (f.exists() && (!f.isDirectory())) {
						long crc = PluginManager.crc32File(f);
						fileInfoList.addElement(new FileInfo(fileInfo.getPathname(), crc, 1));
					} else {
						fileInfoList.addElement(new FileInfo(fileInfo.getPathname(), -1l, 1));
					}
				}

				// The new file list is passed to pm.updatePlugin, with null for the other plugin
				// fields.
				pm.updatePlugin(psi.getPluginName(), null, null, null, fileInfoList);
			}
			trace.trace(4, "Done.");
		} catch (Throwable t) {
			trace.trace(2, "Error during plugin refresh:" + t);
			trace.printStackTrace(4, "Stack trace : ", t);
			// Any failure is traced and the connection rolled back; setup continues.
			db.rollback();
		}
	}
	
	public static void main(String[] args) {

	}
}
