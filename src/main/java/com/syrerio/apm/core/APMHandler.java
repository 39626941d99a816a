/*
 * Serializes the engine's plan work on one daemon thread. run first sets up the database
 * interface, the plan managers, the stored report queue, a fresh priority queue, the plug-ins and
 * an Executer thread, rebuilds dependencies for active plans and requeues stored reports. It then
 * loops on thread messages, and execAction checks the database and sends each message type to a
 * handler. The handlers change the shared Dependencies and PriorityQueue, write statuses through
 * DBInterface with explicit commit or rollback, and arm Scheduler events whose space-separated
 * parameter text the event handlers later split apart. calcRecDate supplies recursion dates for
 * submission, update, recursion and clean-up scheduling, and static helpers derive a plan's status
 * from its activity statuses.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.APMEngine.APM;
import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.APMEngine.APMPackage.EventType;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.SpecTargetName;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetCache;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.plugin.PluginManager;
import com.syrerio.apm.plugin.PluginStatusInfo;
import com.syrerio.apm.util.APMError;
import com.syrerio.apm.util.APMPluginClassLoader;
import com.syrerio.apm.util.Base64;
import com.syrerio.apm.util.ClearParameters;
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
 * The inherited message queue (getMessage here, postMessage from callers) hands work to this
 * thread, so handlers dispatched by execAction run one message at a time, while the Executer
 * thread works on the same PriorityQueue.
 */
public class APMHandler extends APMThread {

  public static final String bin_copyright =
      "\n\nLicensed Materials - Property of Example Vendor "
          + "\n5698-SWD "
          + "\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. "
          + "\nUS Government Users Restricted Rights - Use, duplication or "
          + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  
  /** Allowed operations: the row is the operation code, the column the status. */
  public static final boolean[][] allowedOperations = {
    // submit
    {
      false, false, false, false, false, false, false, false, false, false
    },
    // pause
    {
      true, true, false, false, false, false, false, false, false, true
    },
    // cancel
    {
      true, true, false, false, false, true, false, false, false, true
    },
    // resume
    {
      false, false, false, false, false, true, false, false, false, false
    },
    // restart
    {
      false, false, false, true, true, false, true, true, false, false
    }
  };

  /** The table's answer for the operation in the status; a status outside the table is refused. */
  public static boolean isAllowed(int operation, int status) {
    // The status range check comes first, so an out-of-range status short-circuits to false before
    // indexing: isAllowed(PAUSE, 9) reads row 1, column 9 and yields true, while isAllowed(PAUSE,
    // 10) yields false. The operation is not range-checked, so an operation outside 0 to 4 throws
    // ArrayIndexOutOfBoundsException.
    return status >= 0 && status < allowedOperations[operation].length
        && allowedOperations[operation][status];
  }

  /**
   * The first five codes double as row indexes into allowedOperations and are handed to
   * CommandHandler. CANCEL_FORCE, 10, has no row; validateOperation accepts it before any table
   * lookup.
   */
  public static final int SUBMIT = 0;
  public static final int PAUSE = 1;
  public static final int CANCEL = 2;
  public static final int RESUME = 3;
  public static final int RESTART = 4;
  public static final int CANCEL_FORCE = 10;

  /**
   * Set by getInstance; with the constructor private, that is the only way to obtain the handler.
   */
  private static APMHandler instance;
  /**
   * Both managers are static and are assigned in setup, so the static getters return null until
   * the handler thread has run setup; pim is built on pm and on the same DBInterface.
   */
  private static PlanInstanceManager pim;
  private static PlanManager pm;
  /**
   * Replaced by loadActivePlans. Handlers find plan and activity instances here by plan ID and
   * recursion number; it stays null if loading the active plans failed.
   */
  private Dependencies deps;
  /**
   * Shared with the Executer built in setup: handlers add or remove actions here and post
   * EXECUTE_ACTIONS so the Executer processes them.
   */
  private PriorityQueue pq;
  /**
   * Restored from its stored form in setup; manageReports reads the current report and removes it
   * only when the report is processed or discarded.
   */
  private ReportQueue repQueue;
  private Executer executer;
  /**
   * Maps plug-in name to a loaded ISchedulableApplication; each loadPlugins call replaces the
   * whole table, and importPlan receives it.
   */
  private Hashtable pInfo = null;
  /**
   * Holds only the separator and the name; run prefixes it with the HANDLER working_dir preference
   * to form the trace file path.
   */
  private final static String TRC_FILE =
      new StringBuffer()
          .append(System.getProperty("file.separator"))
          .append("APMHandler")
          .toString();
  
  /**
   * One connection shared by the handlers of this class, so a commit or rollback here covers
   * whatever the current handler has written so far.
   */
  private DBInterface db;
  private Trace trace = new Trace(getClass().getName());
  private Logger log = Logger.getInstance();
  /**
   * Returned by getCleanupMutex; it carries no state and serves only as an object to lock on.
   */
  private Object cleanupMutex = new Object();
  
  
  /**
   * Because the thread is a daemon, it does not keep the JVM running by itself.
   */
  private APMHandler() {
    setName("APMHandler");
    setDaemon(true);
  }

  /**
   * Creates the handler on the first call and returns that same object on later calls.
   */
  public static APMHandler getInstance() {
    if (instance == null)
      instance = new APMHandler();
    return instance;
  }

  /**
   * Initializes tracing from preferences, then the shared structures, and then serves messages
   * forever. Initialization failures are only traced, so the message loop starts even when setup
   * did not finish.
   */
  public void run() {

    // Defaults used when the HANDLER trace preferences are not numeric: level 2 and a size of
    // 10000.
    short level = 2;
    int maxSize = 10000;

    try {
      // Integer.parseInt throws NumberFormatException for a null value as well as for non-numeric
      // text, so both cases fall into the catch below.
      level =
          (short) Integer.parseInt(Preferences
              .getInstance()
              .getValue(
                  "HANDLER",
                  "trace_level"));
      maxSize =
          Integer.parseInt(Preferences.getInstance().getValue(
              "HANDLER",
              "trace_size"));
    } catch (NumberFormatException nfe) {
      // Both values are reset, even when the level parsed and only the size failed.
      level = 2;
      maxSize = 10000;
    }

    try {
      Trace.initialize(trace,
          "APMHandler",
          new StringBuffer().append(Preferences.getInstance().getValue("HANDLER", "working_dir"))
          .append(APMHandler.TRC_FILE).toString(), 
          level, 
          maxSize);
    } catch (Exception e) {
      // A failure to set up the trace is not fatal; the thread goes on and keeps calling the same
      // trace object.
      trace.trace(2, "Error initializing trace for APHandler");
    }

    trace.trace(4, "Thread is " + Thread.currentThread().getName());

    // Order matters: setup creates db, pm, pim, pq, repQueue and the Executer; loadActivePlans
    // needs pim to rebuild deps; managedUnprocessedReports posts RECEIVE_REPORT messages to this
    // thread, which are handled only once the loop below starts taking messages.
    try {
      setup();
      setIsStarted();
      loadActivePlans();
      managedUnprocessedReports();
    } catch (Throwable e) {
      // Throwable is caught so the thread still reaches the loop; a handler that needs a field
      // setup never assigned then fails for each message and is traced there.
      trace.printStackTrace(1, "Error initializing structures for APHandler", e);
    }

    ThreadMessage message;

    // The loop has no exit; the thread ends only with the process.
    while (true) {
      trace.trace(4, "Waiting for a message .....");
      message = this.getMessage();
      trace.trace(4, "Got message!!!!");

      try {
        // The idle flag is cleared before each message and set again afterwards, also when
        // execAction throws, because the catch sits between the two calls.
        APMMain.getInstance().setPluginIdle(false);
        execAction(message);
      } catch (Throwable e) {
        // Catching Throwable keeps one bad message from stopping the handler; that message is
        // dropped after the stack trace is written.
        trace.printStackTrace(1, "exception executing operation. Try to continue", e);
      }
      APMMain.getInstance().setPluginIdle(true);
    }
  }
  
  /**
   * Returns the dependencies structure
   * @return the dependencies structure
   */
  public Dependencies getDeps() {
    return deps;
  }
  
  /**
   * Returns plugin having name pluginName
   * @param pluginName plugin name
   * @return plugin having name pluginName
   */
  public ISchedulableApplication getPlugin(String pluginName) {
    // Hashtable.get yields null for an unknown name; before setup pInfo itself is null and the
    // call throws NullPointerException.
    return (ISchedulableApplication)pInfo.get(pluginName);
  }

  /** The loaded plug-ins by name (null before setup). */
  public Hashtable getPluginInfo() {
    return pInfo;
  }

  /**
   * Builds the shared structures in dependency order; a failure to open the database is turned
   * into UnrecInitializationErrorException.
   */
  private void setup()
      throws UnrecInitializationErrorException, Exception {
    try {
      // Nothing else can be built without a database, so the failure is logged as AMN0005 and
      // raised with that log text.
      db = new DBInterface();
    } catch (Exception e) {
      log.log("AMN0005");
      throw new UnrecInitializationErrorException(log.getLog("AMN0005"));
    }

    // pm comes first because pim is built from it and from the same db.
    pm = new PlanManager(db);
    pim = new PlanInstanceManager(db, pm);
    //load the persisted queue
    repQueue = ReportQueue.loadQueue();
    // A fresh, empty queue; unlike the report queue, it is not restored from storage.
    pq = new PriorityQueue();
    
    String refreshPlugins =
        Preferences.getInstance().getValue(
            "DEFAULT",
            "automatic_plugin_refresh");
    // Only the exact value enabled turns refresh on; null or any other text leaves the stored
    // plug-in file records as they are.
    if (refreshPlugins != null && refreshPlugins.equals("enabled")) {
      // Refresh runs before loadPlugins, so the plug-in records are updated before classes are
      // loaded from them.
      refreshPlugins();
    } else {
      trace.trace(4, "Automatic plugin refresh disabled");
    }
    
    loadPlugins();
    
    trace.trace(4, "Start executer thread");
    
    // The Executer shares pq with this handler, and it must exist before any handler posts
    // EXECUTE_ACTIONS through getExecuter.
    executer = new Executer(pq);
    executer.start();

    try {
      // isStarted may throw; that case is logged as AMN0003 and raised as a fatal initialization
      // error.
      if (executer.isStarted())
        trace.trace(4, "Executer STARTED !!!!!!");
    } catch (Exception e) {
      Object[] subs = new Object[1];
      subs[0] = e.getMessage();
      log.log("AMN0003", subs);
      trace.trace(1, "ERROR waiting for Executer initialization");
      throw new UnrecInitializationErrorException("Error initializing Executer");
    }
    
    log.log("AMN0107");
  }
  
  /*
   * Reads the clean-up parameters and schedules the next clean-up event; a one-time
   * clean-up whose date has already passed is run at once. Returns true if clearPlans
   * has been called.
   */

  public boolean prepSchedClear() throws Exception {
    trace.trace(4, "APMHandler: running method prepSchedClear ");
    // Stays false except in the one-time branch whose date has passed; handleCleanUp reads true as
    // "clearPlans already ran".
    boolean calledClearPlans = false;
    ClearParameters cpp = new ClearParameters();
    try {
      // A load failure is logged as AMN0080 with the exception text and rethrown to the caller.
      cpp.load();
    } catch (Exception e) {
      trace.trace(1, "Exception " + e.toString() + " accessing clean-up info in APM object");
      Object[] mess = new Object[1];
      mess[0] = e.toString();
      
      log.log("AMN0080", mess);
      throw e;
    }

    FrequencyInformation frequencyInformation = cpp.getFrequencyInformation();
    // Neither recursive nor one-time means automatic clean-up is off, and nothing is scheduled.
    if (frequencyInformation.getRecursionType() == FrequencyInformation.NORECURSION
        && cpp.getOnlyOnce() == false) {
      trace.trace(3, "Automatic clean-up of submitted plans is not set");
      
      return calledClearPlans;
    }
    trace.trace(5, "determine the start date");
    Date startDate = null;
    // Date and time are stored apart and are joined with a space to fit the pattern yyyy-MM-dd
    // HH:mm; text that does not fit makes parse throw ParseException, which reaches the caller.
    String startDateString = cpp.getStringStartDate() + " " + cpp.getStringStartTime();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    startDate = sdf.parse(startDateString);

    trace.trace(5, "determine the new rec date");
    Date nextrecPerformed = null;
    // Replaced below by the stored recursion number, so counting resumes from the last clean-up
    // instead of from zero.
    int numRec = -1;

    //check if the day is passed
    Calendar cal1 = Calendar.getInstance();
    Date now = cal1.getTime();

    //set the numRecursion
    numRec = cpp.getRecPerformed();

    if (frequencyInformation.getRecursionType() != FrequencyInformation.NORECURSION) {
      // Advances the recursion number until calcRecDate gives a date that is not in the past,
      // reading now again on each pass. Example: interval 1:00, a start three hours ago and stored
      // number 1: numbers 1, 2 and 3 fall in the past, and the loop stops at 4, about one hour
      // ahead.
      while ((nextrecPerformed = calcRecDate(frequencyInformation, startDate, numRec)).before(now) == true) {

        trace.trace(4, "In Clean-Up, Recursion -" + numRec + "- skipped: Recursion Date performed (= "
            + nextrecPerformed + ") is less than actual Date = " + now);
        //increase the numRecursion
        numRec = numRec + 1;
        //reset the new Date
        now = cal1.getTime();
      }

      // Storing the number lets the next prepSchedClear resume from here.
      cpp.setRecPerformed(numRec);

      cpp.save();
      //set the event properties
      String eventProperties = new String("Clean-Up");
      // The update counter of the clean-up parameters travels with the event, so handleCleanUp can
      // compare it with the stored counter when the event fires and ignore the event on a
      // mismatch.
      String numUpdateString = Integer.toString(cpp.loadnumUpdate());
      trace.trace(4, "APMHandler: Add the EVENT for Clear_plans to the Scheduler, in Date: "
          + nextrecPerformed.toString() + "; The NumUpdate is " + numUpdateString);
      // The parameter text is Clean-Up, the recursion number and the update counter separated by
      // spaces, e.g. Clean-Up 4 7; handleCleanUp reads the first and the last field.
      Scheduler.add_event(EventType._CLEAN_UP, eventProperties + " " + numRec + " " + numUpdateString, nextrecPerformed);

      Object[] sub = new Object[1];
      sub[0] = nextrecPerformed;
      log.log("AMN0098", sub);

      trace.trace(4, "EVENT for Clear_plans added to the Scheduler");

      return calledClearPlans;
    } //end if recursive clean-up
    else if (frequencyInformation.getRecursionType() == FrequencyInformation.NORECURSION
        && cpp.getOnlyOnce() == true) {
      // check if ref date is passed 
      if (startDate.before(now)) {

        // A one-time clean-up whose date has already passed runs now instead of being scheduled,
        // and the return value reports that.
        trace.trace(4, "APMHandler: Call clearPlans method for CleanUp for Only One Time, Not Scheduled");

        calledClearPlans = true;

        // Only queues a ClearPlansAction for the Executer; the plans are cleared on that thread.
        clearPlans();

        cpp.save();
        
      } else {

        //create the event and add it to the scheduler
        nextrecPerformed = startDate;
        // A future one-time clean-up is scheduled at its start date, with recursion number -1
        // stored and carried in the event text.
        numRec = -1;
        cpp.setRecPerformed(numRec);
        cpp.save();
        //set the event properties
        String eventProperties = new String("Clean-Up");
        String numUpdateString = Integer.toString(cpp.loadnumUpdate());
        trace.trace(4, "APMHandler: Add the EVENT for Clear_plans to the Scheduler for Only One Time, in Date: "
            + nextrecPerformed.toString() + "; The NumUpdate is " + numUpdateString);
        Scheduler.add_event(EventType._CLEAN_UP, eventProperties + " " + numRec + " " + numUpdateString,
            nextrecPerformed);

        Object[] sub = new Object[1];
        sub[0] = nextrecPerformed;
        log.log("AMN0098", sub);

        trace.trace(4, "EVENT for Clear_plans added to the Scheduler");
      }
    } //end if one-time clean-up
    // Reached only by the one-time branches; the recursive branch returns false above.
    return calledClearPlans;
  }

  /**
   * Requires both this thread and the Executer to report idle; executer is assigned in setup.
   */
  public boolean canShutdown() {
    return (isIdle() && executer.isIdle());
  }

  /**
   * Rebuilds the in-memory dependency structure from the active plans stored in the database, so
   * work in progress continues after a restart.
   */
  private void loadActivePlans() throws Exception {
    trace.trace(4, ">>> loadActivePlans");
    long t1 = System.currentTimeMillis();
    
    Enumeration e = null;

    // get the active plans
    try {
      // Failing to read the list is fatal for initialization, whereas failures for single plans
      // below are only logged, so the other plans still load.
      e = pim.getActivePlans().elements();
    } catch (Throwable ex) {
      log.log("AMN0001");
      trace.printStackTrace(1, "Error building list of active plans:", ex);
      throw new UnrecInitializationErrorException("Error building the list of active plans");
    }

    trace.trace(4, "Preparing the list of dependencies for active plans");
    // A new structure replaces any previous one; plans that fail below are simply missing from it.
    deps = new Dependencies();
    ActivityPlanInstance actPInst = null;
    
    while (e.hasMoreElements()) {
      actPInst = (ActivityPlanInstance) e.nextElement();

      try {
        deps.addPlanInstance(actPInst,null);
      } catch (Throwable ex) {
        Object[] subs = new Object[1];
        subs[0] = actPInst.getPlan().getPlanID();
        log.log("AMN0002", subs);
        trace.printStackTrace(1, new StringBuffer().append("Error building dependencies for plan ").append(
            actPInst.getPlan().getPlanID()).toString(), ex);
      }
    }

    long t2 = System.currentTimeMillis();
    trace.trace(4, "Total time to load active plans:" + (t2 - t1));
    trace.trace(4, "<<< loadActivePlans");    
  }

  /**
   * Pushes every ready activity from deps into pq. When params[0] is REFRESH it also reschedules
   * clean-up, and failures of that step are traced and ignored.
   */
  private void submitAllReadyActivities(String[] params) throws Exception {
    try {  
      // Any Throwable from deps is logged as AMN0004 and rethrown as a plain Exception carrying
      // only its text.
      deps.submitAllReadyActivities(pq);    
    } catch (Throwable t) {
      trace.printStackTrace(1, "Error adding ready activities.", t);
      log.log("AMN0004");
      throw new Exception(t.toString());
    }
    
    try {
      // An empty array throws ArrayIndexOutOfBoundsException and a null first element
      // NullPointerException; both land in the catch below and are ignored.
      if (params[0].equals("REFRESH")) {
        prepSchedClear();
        trace.trace(5, "prepschedClear called");
      } else {
        trace.trace(5, "prepschedClear NOT called");
      }
    } catch (Throwable t) {
      trace.printStackTrace(1, "Throwable Exception. Ignore it.", t);
    }        
  }

  /**
   * params[0] is the plan ID. A plan passed in the message is used as it is; otherwise it is
   * loaded from the database. pim.generateStatus then creates the recursion-0 instance and its
   * status records, and nothing is committed until that has succeeded.
   */
  private void submit(String[] params, ActivityPlan plan) throws Exception {
    trace.trace(4, ">>> submit");
    String planID = params[0];
    String planFileName = params[1];
    Object[] subs = null;

    ActivityPlan thePlan = null;        
    ActivityPlanInstance actPlanInst = null;

    try {
      if (plan == null) {
        thePlan = pm.loadPlan(planID);
      } else { 
        trace.trace(4, "Plan already present. No need to load it from DB");
        thePlan = plan;
      }

      if (thePlan.getCredentials() == null) {
        trace.trace(3, "submission without credentials");
        thePlan.setCredentials(null);
      }

      subs = new Object[1];
      subs[0] = thePlan.getName();
      trace.trace(4, new StringBuffer().append("submit called for plan with [planID,Name] = [").append(
          planID)
          .append(",").append(thePlan.getName()).append("]").toString());
      // generate the ActivityPlanInstance in memory
      actPlanInst = pim.generateStatus(thePlan, 0, false);
    } catch (Throwable e) {
      // Any failure undoes the work: rollback, delete the recursion-0 status if the plan was
      // loaded, ask pm to delete the plan record, then rethrow a plain Exception carrying the
      // cause's text.
      trace.printStackTrace(1, "Error creating the plan status.", e);
      db.rollback();
      if (thePlan != null)
        pim.deleteStatus(thePlan, 0);
      pm.deletePlan(planID);
      Object[] subs1 = new Object[3];
      // Falls back to the plan ID when loading the plan itself failed.
      subs1[0] = (thePlan != null) ? thePlan.getName() : planID;
      subs1[1] = e.toString();
      log.log("AMN0007", subs1);
      throw new Exception(e.toString());
    }

    trace.trace(4, "Commit inserts in database");

    // Committed before events are armed, so the Scheduler and the queue only refer to an instance
    // whose status is in the database.
    db.commit();

    // put start_not_before and complete_not_after events in the queue
    // and scheduler
    log.log("AMN0008", subs);
    trace.trace(4, new StringBuffer().append("the plan with [ID,name] = [").append(planID).append(",").append(
        thePlan.getName()).append("] was been successfully submitted").toString());
    try {
      // Event failures are logged as AMN0095 and not rethrown; the plan stays submitted even if
      // some of its events were not armed.
      manageSubmitEvents(actPlanInst);
    } catch (Throwable e) {
      Object[] subs2 = new Object[3];
      subs2[0] = e.toString();
      subs2[1] = actPlanInst.getPlan().getName();
      subs2[2] = new Integer(actPlanInst.getRecursionNumber());
      log.log("AMN0095", subs2);
      trace.printStackTrace(1, "Exception managing events for submission: ", e);
    }
    trace.trace(4, "<<< submit");
  }
 
  /**
   * fileName names the stored plan, and data is an ActivityPlan that carries the new values
   * together with their modified flags. A name that is not in the repository is ignored without
   * any message.
   */
  private void update(String fileName, Object data) throws Exception {

    trace.trace(4, " method update in execution");

    ActivityPlan newPlan = (ActivityPlan) data;
    ActivityPlanInstance actPlanInst = null;
    String planID = null;

    try {
      // Gives the plan ID for the file name, or null when the plan is not in the repository.
      planID = pm.isPlanIntoRepository(fileName);
      if (planID != null) {
        // Updates apply to the recursion-0 instance held in deps.
        actPlanInst = deps.getPlanInstance(planID, 0);
        Object[] subs3 = new Object[2];
        subs3[0] = fileName;
        // The update is refused unless the instance is WAITING, or is PAUSED with WAITING as its
        // previous status. A refusal is logged as AMN0122 and is not treated as an error.
        if (actPlanInst.getStatus() != Status.WAITING
            && (actPlanInst.getPreviousStatus() != Status.WAITING || actPlanInst.getStatus() != Status.PAUSED)) {
          log.log("AMN0122", subs3);
          trace.trace(2,
              new StringBuffer().append("The Update request on plan -").append(subs3[0]).append(
                  "- is not accomplished because it is NOT Waiting.").toString());
        } else {
          try {
            // Holds the queue's monitor while activities are removed and re-added, so other code
            // that locks pq does not see the plan half updated.
            synchronized (pq) {
              //check and manage events
              manageUpdateEvents(fileName, newPlan, actPlanInst);
            }
            subs3[1] = fileName;
            log.log("AMN0127", subs3); // ready to start !
            trace.trace(4, new StringBuffer().append("The plan [name,ID] = [").append(fileName).append(",")
                .append(planID).append("] was successfully updated.It is ready to start.").toString());
          } catch (Exception e) {
            // Logged as AMN0123 and rethrown for run to trace; changes already made in memory are
            // not undone.
            subs3[1] = e.toString();
            log.log("AMN0123", subs3);
            trace.trace(2,
                new StringBuffer().append("The following error ").append(e.toString()).append(
                    " occurred , managing the Update request for the plan ").append(subs3[0]).toString());
            // If an exception managing events or parameters occurs,
            // the update has not successfully done.
            throw e;
          }

        }
      }
    } catch (Exception e) {
      throw e;
    }
  }

  /** Applies the updated plan values and manages the related scheduler events. */
  private void manageUpdateEvents(String fileName, ActivityPlan newPlan, ActivityPlanInstance actPlanInst)
      throws Exception {

    trace.trace(4,
        new StringBuffer().append("Manage Update on Activity Plan [ID,Name] = ").append(
            actPlanInst.getPlan().getPlanID()).append(",").append(fileName).append("]").toString());

    // The current recursion number as text, used in the window event parameters below. Each plain
    // setting that follows is copied to the live plan only when its modified flag is set.
    String recNumString = new Integer(actPlanInst.getRecursionNumber()).toString();
    /*
     * set the modified plan values on the plan in memory
     */
    // set Name
    if (newPlan.isNameModified()) {
      trace.trace(4, new StringBuffer().append(" setting the name at new value: ").append(
          newPlan.getName()).toString());
      actPlanInst.getPlan().setName(newPlan.getName());
    }
    // setPriority
    if (newPlan.isPriorityModified()) {
      trace.trace(4, new StringBuffer().append(" set the Priority at new value: ").append(
          newPlan.getPriorityStr()).toString());
      actPlanInst.getPlan().setPriority(newPlan.getPriority());
    }
    // mail address
    if (newPlan.isMailAddressModified()) {
      trace.trace(4, new StringBuffer().append(" set the Mail Addres at new value: ").append(
          newPlan.getMailAddress()).toString());
      actPlanInst.getPlan().setMailAddress(newPlan.getMailAddress());
    }
    // post notice
    if (newPlan.isPostNoticeModified()) {
      trace.trace(4, new StringBuffer().append(" set the Post Notice at new value: ").append(
          newPlan.postNotice()).toString());
      actPlanInst.getPlan().setPostNotice(newPlan.postNotice());
    }

    // StopOnErrorLevel
    if (newPlan.isStopPlanOnErrorModified()) {
      trace.trace(4,
          new StringBuffer().append(" set the Stop_plan_on_error at new value: ").append(
              newPlan.getStopPlanOnErrorLevel()).toString());
      actPlanInst.getPlan().setStopPlanOnErrorLevel(newPlan.getStopPlanOnErrorLevel());
    }
    // cancel at cutoff
    if (newPlan.isCancelCutoffModified()) {
      trace.trace(4, new StringBuffer().append(" set the cancel_at_cutoff at new value: ").append(
          newPlan.cancelAtCutoff()).toString());
      actPlanInst.getPlan().setCancelAtCutoff(newPlan.cancelAtCutoff());
    }
    // Set when the new start-not-before has already passed, so the instance must be submitted at
    // the end, as on a first submission.
    boolean submit_events_required = false;
    // Event Start_not_before 

    if (newPlan.isStartNotBeforeModified() == true) {
      trace
          .trace(4, new StringBuffer().append(
              "Change the value of Start_not_before parameter on plan ").append(fileName).append(
              " after the wupdpln command").toString());

      trace.trace(4, new StringBuffer().append("The new start_not_before_value is: ").append(
          newPlan.getStartNotBefore().toString()).toString());
      // to enforce the new Start_not_before value, all the activities
      // of the plan are removed from the PriorityQueue.

      trace.trace(5, "<<<<<Dumping PQ BEFORE remove activities managing the start not before modified");
      pq.dumpQueue();
      
      // Queued activities would not respect the new start time, so all queued actions of the plan
      // are dropped; they are queued again below once the plan values are updated.
      pq.removeActivitiesByPlanID(actPlanInst.getPlan().getPlanID(), null);
      
      // write to debug
      trace.trace(5, "<<<<<Dumping PQ AFTER remove activities managing the start not before modified");      pq.dumpQueue();

      trace.trace(3, new StringBuffer().append("activities of plan ID=").append(
          actPlanInst.getPlan().getPlanID()).append("removed by PriorityQueue").toString());
      // Stored before the event and before the relative cutoff below are computed, because both
      // read it from the live plan.
      actPlanInst.getPlan().setStartNotBefore(newPlan.getStartNotBefore());

      // A future start gets a START_NOT_BEFORE event keyed by the plan ID; a past start needs no
      // event.
      if (newPlan.getStartNotBefore().getTime() > System.currentTimeMillis()) {
        trace.trace(4, "Adding new event START_NOT_BEFORE to the Scheduler after UPDATE.");

        Scheduler.add_event(EventType._START_NOT_BEFORE, actPlanInst.getPlan().getPlanID(), actPlanInst.getPlan()
            .getStartNotBefore());

        Object[] sub = new Object[2];
        sub[0] = actPlanInst.getPlan().getStartNotBefore().toLocaleString();
        sub[1] = actPlanInst.getPlan().getName();
        log.log("AMN0009", sub);
      } else {
        //if new value has already passed, the submit events must be generated in order
        //to add ready activities into PriorityQueue.
        submit_events_required = true;
      }
    } // end isStartNotBeforeModified()

    //Events Complete_not_after

    Date tmpDate = null;
    // tmpDate records the new cutoff; it stays null when neither cutoff value changed.
    if (newPlan.isACompleteNotAfterModified() == true) {
      tmpDate = newPlan.getAbsoluteCompleteNotAfter();
      trace.trace(4, new StringBuffer().append(" set the Absolute Complete NotAfter at new value: ").append(
          tmpDate.toString()).toString());
      actPlanInst.getPlan().setAbsoluteCompleteNotAfter(tmpDate);
    }
    //rcompletenotafter
    if (newPlan.isRCompleteNotAfterModified() == true) {
      // The relative cutoff is resolved against the live plan's start-not-before, which may have
      // been updated above, and it overrides an absolute cutoff changed in the same update because
      // it is assigned last.
      tmpDate = newPlan.getCompleteNotAfter(actPlanInst.getPlan().getStartNotBefore());
      trace.trace(4, new StringBuffer().append(" set the Relative Complete NotAfter at new value: ").append(
          newPlan.getRelativeCompleteNotAfter()).toString());
      actPlanInst.getPlan().setRelativeCompleteNotAfter(newPlan.getRelativeCompleteNotAfter());
    }

    // Only a cutoff still in the future empties the queue and gets a COMPLETE_NOT_AFTER event; a
    // past cutoff is stored on the plan without an event.
    if (tmpDate != null && tmpDate.getTime() > System.currentTimeMillis()) {
      /* to enforce the new COMPL_NOT_AFTER value, all the activities 
       * of the plan are removed from the PriorityQueue */
      trace.trace(5, "<<<<<Dumping PQ BEFORE remove activities managing the Complete not after modified");
      pq.dumpQueue();
      
      pq.removeActivitiesByPlanID(actPlanInst.getPlan().getPlanID(), null);
      
      // write to debug
      trace.trace(5, "<<<<<Dumping PQ AFTER remove activities managing the Complete not after modified");      pq.dumpQueue();
      trace.trace(3, new StringBuffer().append("activities of plan ID=").append(
          actPlanInst.getPlan().getPlanID()).append(" removed by PriorityQueue").toString());

      trace.trace(4, "Adding new event COMPLETE_NOT_AFTER to the Scheduler after Update command.");

      // The parameter text is the plan ID and the recursion number separated by a space, which
      // handleCompleteNotAfter splits at the first space.
      Scheduler.add_event(EventType._COMPLETE_NOT_AFTER, new StringBuffer().append(actPlanInst.getPlan().getPlanID()).append(
          " ").append(actPlanInst.getRecursionNumber()).toString(), tmpDate);
      Object[] sub = new Object[2];

      sub[0] = newPlan.getCompleteNotAfter(actPlanInst.getTimeReference()).toLocaleString();
      sub[1] = newPlan.getName();
      log.log("AMN0010", sub);
    }

    //Events of open - close windows

    if (newPlan.isStartNotBeforeModified() == true || tmpDate != null) {
      // Windows are re-armed when the start moved or a cutoff changed, including a cutoff already
      // in the past, since tmpDate is then non-null.
      trace.trace(4, "Set new events for execution windows after UPDATE command");

      Enumeration e = actPlanInst.getPlan().getActivities();

      while (e.hasMoreElements()) {
        Activity act = (Activity) e.nextElement();
        trace.trace(5, new StringBuffer().append(" activity: ").append(act.getName()).toString());

        TimeConstraints tc = act.getTimeConstraints();
        if (tc != null) {
          /*
           * The next window is looked for starting from the start not before, or from now if it has passed.
           */
          trace.trace(4, new StringBuffer().append("Set events for activity ").append(act.getName()).append(
              " after wupdpln command").toString());
          // The search starts from now, or from the plan start when that is later, so no window
          // before the plan may begin is chosen.
          Date startingDate = new Date();
          if (actPlanInst.getPlan().getStartNotBefore().getTime() > System.currentTimeMillis())
            startingDate = actPlanInst.getPlan().getStartNotBefore();

          // A null window means the constraints allow no further window, and no event is armed for
          // this activity.
          ExecutionWindow ew = tc.getNextWindowStart(startingDate);
          if (ew != null) {
            Object[] sub = new Object[4];
            sub[0] = act.getName();
            sub[1] = actPlanInst.getPlan().getName();
            sub[2] = recNumString;

            // The parameter text is the plan ID, the recursion number and the activity name; the
            // window handlers split it at the first two spaces, so the activity name may contain
            // spaces but the plan ID may not.
            Boolean addresult =
                Scheduler.add_event(EventType._OPEN_WINDOW, new StringBuffer().append(
                    actPlanInst.getPlan().getPlanID()).append(" ").append(recNumString).append(" ").append(
                    act.getName()).toString(), ew.getStartDate());
            // Logged only when the Scheduler reports that the event was added.
            if (addresult == true) {
              sub[3] = ew.getStartDate();
              log.log("AMN0089", sub);
            }
            Boolean res =
                Scheduler.add_event(EventType._CLOSE_WINDOW, new StringBuffer().append(
                    actPlanInst.getPlan().getPlanID()).append(" ").append(recNumString).append(" ").append(
                    act.getName()).toString(), ew.getEndDate());
            if (res == true) {
              sub[3] = ew.getEndDate();
              log.log("AMN0090", sub);
            }
          }
        }
      }
    } // events open/close window

    // recursion data
    FrequencyInformation freq = actPlanInst.getPlan().getFreqInfo();
    // stop_on_overlap 
    if (newPlan.isStopOnOverlapModified()) {
      trace.trace(4, new StringBuffer().append(" set the stop_on_overlap parameter at new value: ").append(
          newPlan.getFreqInfo().getStopOnOverlap()).toString());
      // The live plan's frequency object is changed in place and set back on the plan after each
      // change in this block.
      freq.setStopOnOverlap(newPlan.getFreqInfo().getStopOnOverlap());
      actPlanInst.getPlan().setFreqInfo(freq);
    }

    // stop_on_error_level
    if (newPlan.isStopRecOnErrorLevelModified()) {
      trace.trace(4,
          new StringBuffer().append(" set the stop_rec_on_error_level parameter at new value: ").append(
              newPlan.getFreqInfo().getStopOnErrorLevel()).toString());
      freq.setStopOnErrorLevel(newPlan.getFreqInfo().getStopOnErrorLevel());
      actPlanInst.getPlan().setFreqInfo(freq);
    } //if stop rec on error

    // expiration date 
    if (newPlan.isExpirationDateModified()) {
      trace.trace(4, new StringBuffer().append(" set the expiration_date parameter at new value: ").append(
          newPlan.getFreqInfo().getAbsoluteExpirationDate().toString()).toString());
      freq.setAbsoluteExpirationDate(newPlan.getFreqInfo().getAbsoluteExpirationDate());
      actPlanInst.getPlan().setFreqInfo(freq);
    }
    if (newPlan.isRelativeExpirationDateModified()) {
      trace.trace(4,
          new StringBuffer().append(" set the relative expiration_date parameter at new value: ").append(
              newPlan.getFreqInfo().getRelativeExpirationDate()).toString());
      freq.setRelativeExpirationDate(newPlan.getFreqInfo().getRelativeExpirationDate());
      actPlanInst.getPlan().setFreqInfo(freq);
    }

    // dynamic target resolution
    if (newPlan.isTargetResolutionModified()) {
      freq.setDynamicTargetResolution(newPlan.getFreqInfo().getDynamicTargetResolution());
      actPlanInst.getPlan().setFreqInfo(freq);
    }
    // recInfo => type recursion
    if (newPlan.isRecInfoModified() == true) {
      // With a new recursion type, the next recursion date is computed again from the next
      // recursion number, skipping dates already past, and a RECURSION event is armed unless that
      // date is after the expiration.
      trace.trace(4, "recInfoModified: ");
      FrequencyInformation freqInfo = newPlan.getFreqInfo();
      if (freqInfo != null) {
        if (freqInfo.getRecursionType() != FrequencyInformation.NORECURSION) {
          trace.trace(3,
              new StringBuffer().append("Type of recursion on Plan -").append(
                  actPlanInst.getPlan().getPlanID()).append("-is changed. Now analyze NOT RECRURSIVE case.").toString());

          trace.trace(4, new StringBuffer().append("Old recursive parameters are: ").append(
              actPlanInst.getPlan().getFreqInfo().getFrequencyString()).toString());
          trace.trace(4, new StringBuffer().append("New recursive parameters are: ").append(
              newPlan.getFreqInfo().getFrequencyString()).toString());

          Date nextrecPerformed = null;
          Calendar cal1 = Calendar.getInstance();
          Date now = cal1.getTime();

          //check for date Rec

          int settingRec = actPlanInst.getRecursionNumber() + 1;

          // Starts at the current recursion number plus one and counts up while the date is in the
          // past; e.g. for current instance 3 with the dates of 4 and 5 already passed, counting
          // stops at 6.
          while ((nextrecPerformed =
              this.calcRecDate(freqInfo, actPlanInst.getPlan().getStartNotBefore(), settingRec)).before(now) == true) {

            trace.trace(4, new StringBuffer().append("Recursion -").append(settingRec).append(
                "- skipped: Recursion Date performed (=").append(nextrecPerformed)
                .append(") is less than actual Date = ").append(now).toString());
            //increase the counter of skipped recursions
            settingRec++;
            //reset the new Date
            now = cal1.getTime();
          }
          //compare date
          Calendar cexp = Calendar.getInstance();
          Calendar crec = Calendar.getInstance();
          // The expiration is resolved against the plan start; null means there is no expiration
          // and the check is skipped.
          if (freqInfo.getExpirationDate(actPlanInst.getPlan().getStartNotBefore()) != null) {
            cexp.setTime(freqInfo.getExpirationDate(actPlanInst.getPlan().getStartNotBefore()));
            crec.setTime(nextrecPerformed);
            // set the expired type
            if (crec.after(cexp) == true) {
              trace.trace(3, "Recursion EXPIRED");

              // Marks the new frequency data as EXPIRED and records the stop through pim, so no
              // RECURSION event is armed below.
              freqInfo.setFreqInfo(FrequencyInformation.EXPIRED, "");
              pim.stopRecursion(actPlanInst.getPlan(), freqInfo);

            }
          }

          if (freqInfo.getRecursionType() != FrequencyInformation.EXPIRED) { // not expired: set an event
            // The event carries the current number plus one, while its date is that of the first
            // recursion not in the past found above.
            int recIntoEvent = actPlanInst.getRecursionNumber() + 1;
            Scheduler.add_event(EventType._RECURSION, new StringBuffer().append(
                actPlanInst.getPlan().getPlanID()).append(" ").append(recIntoEvent).toString(), nextrecPerformed);
            //result of the insertion is not controlled.

            trace.trace(3, new StringBuffer().append("next recursion at ->").append(
                nextrecPerformed.toString()).append("<-").toString());

          }

        } else {
          //the plan is no longer recursive.
          trace
              .trace(3, new StringBuffer().append("Type of recursion on Plan -").append(
                  actPlanInst.getPlan().getPlanID()).append("-is changed. Now analyze RECURSIVE case.").toString());

          trace.trace(4, new StringBuffer().append("Old recursive parameters are: ").append(
              actPlanInst.getPlan().getFreqInfo().getFrequencyString()).toString());
          trace.trace(4, new StringBuffer().append("New recursive parameters are: ").append(
              newPlan.getFreqInfo().getFrequencyString()).toString());

          // The live plan gets a NORECURSION frequency; RECURSION events already in the Scheduler
          // are not removed here.
          freqInfo.setFreqInfo(FrequencyInformation.NORECURSION, "");
          actPlanInst.getPlan().setFreqInfo(freqInfo);
        }
      }
    }

    //set the variables

    if (newPlan.isAddedVariable()) {
      // Each added variable is passed to the live plan's addVariable; builtin variables are then
      // marked unresolved so they are resolved again.
      Hashtable variables = newPlan.getVariables();
      Enumeration e = variables.keys();
      while (e.hasMoreElements()) {
        String key = (String) e.nextElement();
        String value = (String) variables.get(key);
        actPlanInst.getPlan().addVariable(key, value);
      }
      // set the resolved status to false
      actPlanInst.getPlan().setBuiltinVariablesResolved(false);
    }

    // Stores the update; everything above changed only memory and the Scheduler.
    pm.updatePlan(fileName, newPlan, actPlanInst.getPlan().getPlanID());

    // A timing change emptied the plan's queued actions above, so the instance is registered in
    // deps again and this plan's ready activities go back into pq.
    if (newPlan.isACompleteNotAfterModified() == true
        || newPlan.isRCompleteNotAfterModified() == true
        || newPlan.isStartNotBeforeModified() == true) {

      trace.trace(5, "++++++Dumping BEFORE SubmitReadyactivities byPlan++++");
      pq.dumpQueue();
      
      // put the ready activities back in the queue
      deps.addPlanInstance(actPlanInst, null);
      deps.submitReadyActivitiesForPlan(pq, actPlanInst);

      // write to debug
      trace.trace(5, "++++++Dumping AFTER SubmitReadyactivities byPlan++++");
      pq.dumpQueue();
    }
    // A start moved into the past arms all submission events and queues the ready activities, as
    // submit does.
    if (submit_events_required == true) {
      manageSubmitEvents(actPlanInst);
    }

  } //end update

  /**
   * Arms everything a new instance needs, in this order: dependencies, plan-level START_NOT_BEFORE
   * and COMPLETE_NOT_AFTER events, window events per activity, the next RECURSION event, then the
   * ready activities into pq and a PLAN_SUBMITTED notice.
   */
  private void manageSubmitEvents(ActivityPlanInstance actPlanInst) throws Exception {
    trace.trace(3, new StringBuffer().append("Generate dependencies for plan").append(
        actPlanInst.getPlan().getName()).toString());

    // Registers the instance in deps first, since the ready activities submitted at the end are
    // taken from there.
    deps.addPlanInstance(actPlanInst, null);

    ActivityPlan plan = actPlanInst.getPlan();
    // recursion number value
    String recNumString = new Integer(actPlanInst.getRecursionNumber()).toString();

    // *****************************************************************
    // * Put plan-level timed events into the scheduler
    // *****************************************************************

    // Event StartNotBefore
    if (plan.getStartNotBefore().getTime() > System.currentTimeMillis()) {
      // Only a future start needs an event; with a past start the activities can be queued at
      // once.
      trace.trace(4, "Adding event START_NOT_BEFORE to the Scheduler.");

      Scheduler.add_event(EventType._START_NOT_BEFORE, plan.getPlanID(), plan.getStartNotBefore());

      Object[] sub = new Object[2];
      sub[0] = plan.getStartNotBefore().toLocaleString();
      sub[1] = plan.getName();
      log.log("AMN0009", sub);
    }

    // Event CompleteNotAfter
    if (plan.getCompleteNotAfter(actPlanInst.getTimeReference()) != null) {
      // The cutoff depends on the instance's time reference, so each recursion gets its own date;
      // null means there is no cutoff.
      trace.trace(4, "Adding event COMPLETE_NOT_AFTER to the Scheduler.");

      Scheduler.add_event(EventType._COMPLETE_NOT_AFTER, new StringBuffer().append(plan.getPlanID()).append(" ").append(
          actPlanInst.getRecursionNumber()).toString(), plan.getCompleteNotAfter(actPlanInst.getTimeReference()));

      Object[] sub = new Object[2];
      sub[0] = plan.getCompleteNotAfter(actPlanInst.getTimeReference()).toLocaleString();
      sub[1] = plan.getName();
      log.log("AMN0010", sub);
    }

    // *****************************************************************
    // * Put time window opening/closing timed events
    // * for each activity directly into the scheduler
    // *****************************************************************

    trace.trace(4, "Setting events for execution windows");
    Enumeration e = plan.getActivities();

    while (e.hasMoreElements()) {

      Activity act = (Activity) e.nextElement();
      TimeConstraints tc = act.getTimeConstraints();

      if (tc != null) {
        trace.trace(4, new StringBuffer()
            .append("Setting events for activity ")
            .append(act.getName()).toString());
        
        // As in manageUpdateEvents, the next window is searched from the later of now and the plan
        // start.
        Date startingDate = new Date();
        if (plan.getStartNotBefore().getTime() > System.currentTimeMillis())
          startingDate = plan.getStartNotBefore();

        ExecutionWindow ew = tc.getNextWindowStart(startingDate);

        if (ew != null) {
          Object[] sub = new Object[4];
          sub[0] = act.getName();
          sub[1] = plan.getName();
          sub[2] = recNumString;

          Boolean addresult =
            Scheduler.add_event(EventType._OPEN_WINDOW, new StringBuffer().append(plan.getPlanID()).append(" ").append(
                recNumString).append(" ").append(act.getName()).toString(), ew.getStartDate());

          // The logged times come from getStartTime and getEndTime, while the event dates come
          // from getStartDate and getEndDate.
          if (addresult) {
            sub[3] = ew.getStartTime();
            log.log("AMN0089", sub);
          }

          Boolean res =
            Scheduler.add_event(EventType._CLOSE_WINDOW, new StringBuffer().append(plan.getPlanID()).append(" ").append(
                recNumString).append(" ").append(act.getName()).toString(), ew.getEndDate());

          if (res) {
            sub[3] = ew.getEndTime();
            log.log("AMN0090", sub);
          }
        }
      }
    }

    // *****************************************************************
    // * Put recursion event into the scheduler
    // *****************************************************************

    FrequencyInformation freq = plan.getFreqInfo();
    // A recursive plan gets one RECURSION event for its next instance, not one per future
    // recursion; handleRecursion calls this method again when it submits that instance, which arms
    // the one after.
    if (freq.getRecursionType() != FrequencyInformation.NORECURSION) {
      trace.trace(3, "Recursive plan");

      Date nextrecPerformed = null;
      Calendar cal1 = Calendar.getInstance();
      Date now = cal1.getTime();
      int recIntoEvent = 0;

      //check for date Rec

      recIntoEvent = actPlanInst.getRecursionNumber() + 1;

      // recIntoEvent only selects the first date not in the past, while the event carries the
      // current number plus one. Example: for instance 2 with the dates of 3 and 4 already passed,
      // the date of 5 is armed under number 3.
      while ((nextrecPerformed =
          this.calcRecDate(plan.getFreqInfo(), plan.getStartNotBefore(), recIntoEvent)).before(now) == true) {
        trace.trace(4, new StringBuffer().append("Recursion -").append(recIntoEvent).append(
            "- skipped: Recursion Date performed (=").append(nextrecPerformed).append(") is less than actual Date = ")
            .append(now).toString());

        recIntoEvent++;
        now = cal1.getTime();
      }
      Calendar cexp = Calendar.getInstance();
      Calendar crec = Calendar.getInstance();
      // An expired recursion is stopped and committed at once, logged as AMN0011, and no event is
      // armed.
      if (freq.getExpirationDate(plan.getStartNotBefore()) != null) {
        cexp.setTime(freq.getExpirationDate(plan.getStartNotBefore()));
        crec.setTime(nextrecPerformed);
        if (crec.after(cexp) == true) {
          trace.trace(3, "Recursion EXPIRED");

          freq.setFreqInfo(FrequencyInformation.EXPIRED, "");
          pim.stopRecursion(plan, freq);
          db.commit();
          Object[] subs = new Object[2];
          subs[0] = plan.getName();
          subs[1] = new Integer(actPlanInst.getRecursionNumber()).toString();
          log.log("AMN0011", subs);

        }
      }

      if (freq.getRecursionType() != FrequencyInformation.EXPIRED) { // not expired: set the next event into the Scheduler
        int nextRec = actPlanInst.getRecursionNumber() + 1;
        Scheduler.add_event(EventType._RECURSION, new StringBuffer().append(plan.getPlanID()).append(" ").append(
            nextRec).toString(), nextrecPerformed);
        trace.trace(3, new StringBuffer().append("next recursion at ->").append(nextrecPerformed.toString())
            .append("<-").toString());

        Object[] sub = new Object[3];
        sub[0] = plan.getName();
        sub[1] = new Integer(nextRec).toString();
        sub[2] = nextrecPerformed.toLocaleString();
        log.log("AMN0012", sub);
      }
    }

    // *****************************************************************
    // * Put ready activities in the priority queue
    // *****************************************************************
    deps.submitReadyActivitiesForPlan(pq, actPlanInst);
    // *****************************************************************
    // *Send info to notification manager
    // *****************************************************************
    NotificationManager.notifyMessage(plan, "PLAN_SUBMITTED", new Object[] {plan.getName(), new Date()});
  }

  /**
   * Handles one report from the head of repQueue per RECEIVE_REPORT message: finds its activity
   * instance, updates targets, activity and plan status, and moves the plan on. Reports that
   * cannot be handled yet are requeued through APMMain; reports that can never be handled are
   * removed.
   */
  private void manageReports() throws Exception {
    trace.trace(4, ">>> manageReports");

    // With report_processing set to false, the method returns without reading or removing any
    // report.
    if (Preferences.getInstance().getBooleanValue("ENGINE_TUNING", "report_processing", true) == false) {      
      trace.trace(4, "Report processing disabled. Nothing to do.");
      trace.trace(4, ">>> manageReports");
      return;
    }

    Report report = repQueue.getReport();
    String pid = null;
    int activityId = -1;
    String aName = null;
    int recNum = -1;
    boolean hasTargets = true;

    // A null report is only traced; nothing is removed.
    if (null == report) {
      trace.trace(3, "Got a null reference while trying to get a report. Nothing is done.");      
    } else {
      // A report already processed more than four times is dropped; e.g. a count of 5 removes it
      // without further work.
      if (report.getProcessingCount() > 4)  {
        trace.trace(3, "The report is not processed anymore because reached the maximun proc count");
        trace.trace(4, "<<< manageReports");
        repQueue.removeReport();

        return;
      }
      ActivityInstance actInst;

      try {          
        try {
          // An operation ID that belongs to no activity in deps throws IllegalArgumentException,
          // which the inner catch handles.
          actInst = deps.getActivityByApplicationID(report.getOperationID());
          int occNumber = repQueue.getReportCount();
          trace.trace(4, "Report count:" + occNumber);
          
          // A busy activity defers the report; the second argument is 5 minus the current report
          // count, e.g. 2 when three reports are queued.
          if (actInst.isBusy()) {
            trace.trace(4, "The activity is busy. Reposting the report for a delayed processing");
            APMMain.getInstance().requeueCurrentReport(false, 5 - occNumber);
            
            trace.trace(4, "<<< manageReports");
            return;
          }
        } catch (IllegalArgumentException iae) {
          // The activity may not be registered yet while some activity is still STARTING in the
          // database, so the report is kept; otherwise the exception goes to the outer catch,
          // which removes the report.
          if (db.isActStatusPresent(Status.STARTING)) {
            trace.trace(4, "The report is not discarded: it can be for a starting activity");
            APMMain.getInstance().requeueCurrentReport(false, 5);
            
            trace.trace(4, "<<< manageReports");
            return;
          } else {
            throw iae;
          }
        }

        //get information about activity and plan
        Activity act = actInst.getActivity();
        pid = act.getPlanID();
        activityId = act.getActivityID();
        aName = act.getName();
        recNum = actInst.getRecNumber();

        StringBuffer tmpbuf = new StringBuffer(5000);
        // Maps the raw return code for the activity's application before it is logged and compared
        // with error levels.
        report.mapErrorLevel(db, act.getApplicationID());
        trace.trace(4, "map: " + report.getReturnCode());

        hasTargets = true;
        if (report.getTargets() == null) {
          hasTargets = false;
        }
        // Builds the target text for the log: in OID form each entry is <label,oid>, otherwise
        // <target>, separated by commas; e.g. two OID targets give <a,1>,<b,2>.
        if (hasTargets) {
          boolean asIds = report.targetsAsOids();
          String oids[] = report.getTargets();
          String targets[] = report.getTargetLabels();
          for (int i = 0; i < report.getNrTargets(); i++) {
            if (i != 0) {
              tmpbuf.append(',');
            }
            if (asIds) {
              tmpbuf
                  .append("<")
                  .append(targets[i])
                  .append(',')
                  .append(oids[i])
                  .append('>');
            } else {
              tmpbuf
                  .append("<")
                  .append(oids[i])
                  .append('>');
            }
          }
        }
        String targets = tmpbuf.toString();

        Object[] subs = new Object[7];
        subs[0] = report.getOperationID();
        // A dash replaces a missing operation ID or message in the AMN0102 log arguments.
        if (subs[0] == null) {
          subs[0] = "-";
        }
        subs[1] = new Integer(report.getReturnCode());
        if (subs[1] == null) {
          subs[1] = "-";
        }
        subs[2] = report.getMessage();
        if (subs[2] == null) {
          subs[2] = "-";
        }
        if (hasTargets) {
          subs[3] = new Integer(report.getNrTargets());
        } else {
          subs[3] = new Integer(0);
        }
        if (subs[3] == null) {
          subs[3] = "-";
        }
        subs[4] = act.getName();
        if (subs[4] == null) {
          subs[4] = "-";
        }
        subs[5] = targets.toString();
        if (subs[5] == null) {
          subs[5] = "-";
        }
        subs[6] = report.getTypeToString();
        log.log("AMN0102", subs);

        StringBuffer tmpbuf1 = new StringBuffer(500);
        tmpbuf1
            .append("REPORT RECEIVED ->\n ")
            .append("PlanID: ")
            .append(pid)
            .append("\n activityID: ")
            .append(activityId)
            .append("\n activityName:")
            .append(aName)
            .append("\n recNum:")
            .append(recNum)
            .append("\n Type:")
            .append(report.getTypeToString())
            .append("\n Targets: ")
            .append(targets);
        trace.trace(4, tmpbuf1.toString());
        
      } catch (IllegalArgumentException iae) {
        // The report does not belong to an activity known to deps: it is removed, and the
        // exception is rethrown for run to trace.
        trace.trace(3, new StringBuffer().append("Report with id ").append(
            report.getOperationID()).append(" not for activity submitted by APM").toString());
        repQueue.removeReport();

        throw iae;
      } catch (Throwable t) {
        // Any other failure while reading the report also removes it and is rethrown as a plain
        // Exception.
        trace.printStackTrace(1, new StringBuffer().append("Error managing report with id ").append(
            report.getOperationID()).toString(), t);
        repQueue.removeReport();

        throw new Exception(t.toString());
      }
      
      //at this moment the activity and the plan are known, the Report has to be processed.                        
      synchronized (actInst) {
        // Inside a lock on the activity instance, so code that locks the same instance cannot
        // change it meanwhile. A STARTING activity defers the report, requeued with 5 as second
        // argument.
        if (actInst.getStatus() == Status.STARTING) {
          trace.trace(3, new StringBuffer().append(
              "Don't process report for PlanID <").append(pid).append(
              "> activityID <").append(activityId).append(
              "> activityName <").append(aName).append(
              "> recNum <").append(recNum).append(">").toString());
          APMMain.getInstance().requeueCurrentReport(false, 5);
          
          return;
        }
        try {

          ActivityPlan thePlan = deps.getPlanInstance(actInst.getActivity().getPlanID(), actInst.getRecNumber()).getPlan();
          // A depot report becomes a final report; for device resource types with OID targets, the
          // depot entries are joined by the managed targets stored for that depot.
          if (report.getType() == Report.DEPOT_REP) {
            report.setType(Report.FINAL);

            int resType =
                thePlan.getTargetResourceTypeForActivity(activityId);
            if ((resType == TargetsSpecs.DEVICE) || (resType == TargetsSpecs.X_DEVICE)) {
              if (report.targetsAsOids()) {
                trace.trace(4, "Build EndPoint list");

                Vector endpLabels = new Vector();
                Vector endpointOs = new Vector();

                Vector depNames = new Vector();

                String[] oids = report.getTargets();
                String[] labels = report.getTargetLabels();

                boolean depIsPresent = false;
                boolean found = false;
                for (int j = 0; j < report.getNrTargets(); j++) {
                  // Targets whose OID type is 1 are collected by label into depNames; all others
                  // are kept as endpoints with their OIDs and labels.
                  if (APMTargetResolver.getTypeFromOID(oids[j]) == 1) {
                    depIsPresent = true;
                    depNames.addElement(labels[j]);
                  } else {
                    endpointOs.addElement(oids[j]);
                    endpLabels.addElement(labels[j]);
                  }
                }

                if (depIsPresent) {
                  trace.trace(4, "Getting targets for depot");
                  ResultSet rslt =
                      db.queryTargetsByDepot(pid, activityId, recNum, depNames);
                  while (rslt.next()) {
                    found = true;

                    String oid = rslt.getString("TARGET_OID");
                    String name = rslt.getString("TARGET_NAME");
                    endpointOs.addElement(oid);
                    endpLabels.addElement(name);
                    trace.trace(4, new StringBuffer()
                        .append("Found managed target: <")
                        .append(name).append(",")
                        .append(oid).append(">")
                        .toString());
                  }

                  // Only when the database returned managed targets are the report's targets
                  // replaced by the endpoints plus those targets; otherwise the original list,
                  // depot entries included, is kept.
                  if (found == true) {
                    String endpOids[] = new String[endpointOs.size()];
                    endpointOs.copyInto(endpOids);
                    String endpLabs[] = new String[endpLabels.size()];
                    endpLabels.copyInto(endpLabs);

                    trace.trace(4, new StringBuffer()
                        .append("Found ")
                        .append(endpOids.length)
                        .append(" managed targets").toString());
                    report.setTargets(endpOids);
                    report.setTargetLabels(endpLabs);
                  } else {
                    trace.trace(4, "No dependent target found");
                  }

                  // Commits after the depot query, whether or not targets were found.
                  db.commit();
                }
              }
            }
          }
          trace.trace(4, "update the database and information in memory");

          int errorcode = report.getReturnCode();

          FrequencyInformation freqInf = thePlan.getFreqInfo();
          if (freqInf != null) {
            // Recursion stops when the plan is recursive, its stop-on-error level is not IGNORE
            // and the mapped return code reaches that level; e.g. level 8 stops it for code 8 but
            // not for code 7.
            if ((freqInf.getRecursionType() != FrequencyInformation.NORECURSION)
                && (freqInf.getStopOnErrorLevel() != APMError.IGNORE) && (report.getReturnCode() >= freqInf.getStopOnErrorLevel())) {
              // stop the recursion of the plan because of the error level

              trace.trace(5, "Setting Stop_On_Error");

              pim.stopRecursion(pid, FrequencyInformation.STOPERROR);
            }
          }

          // Without targets the report gets an empty array, so later code reads zero targets
          // instead of null.
          if (hasTargets) {
            trace.trace(4, "updating database for targets");
            updateTargetStatus(thePlan, actInst, report);
            trace.trace(4, "updated database for targets");            
          } else {
            report.setTargets(new String[0]);            
          }

          // Saved so that the branch for an activity not yet completed writes the activity status
          // only when activityBecomesCompleted changed it.
          int originalStat = actInst.getStatus();          
          // deps decides from the report whether the activity is complete; a completed activity
          // may in turn complete the plan.
          if (deps.activityBecomesCompleted(actInst, report, db)) {

            trace.trace(4, new StringBuffer().append("Activity ").append(activityId).append(
                " of plan ").append(pid).append(" completed!!!").toString());
            Object[] subs = new Object[4];
            subs[0] = actInst.getActivity().getName();
            subs[1] = thePlan.getName();
            subs[2] = actInst.getStatusName();
            subs[3] = new Integer(actInst.getRecNumber());
            log.log("AMN0069", subs);
              
            updateActivityStatus(pid, activityId, recNum, actInst.getStatus());
                       
            trace.trace(4, "Updated database for activities");

            // verify if there are other activities to complete in the plan.
                            
            ActivityPlanInstance tmpInst = deps.getPlanInstance(pid, recNum);
            // For a completed plan, managePlanCompleted clears its structures and writes its final
            // status before the commit, and the CCM callback runs after the commit.
            if (deps.planBecomesCompleted(pid, recNum, aName)) {
              trace.trace(4,
                  new StringBuffer().append("Plan ").append(pid).append(" completed!!!").toString());

              managePlanCompleted(tmpInst);
              subs[2] = tmpInst.getStatusName();
              log.log("AMN0070", subs);
              
              db.commit();
              
              // notify CCM if the plan has been submitted by it
              notifyCCM(actInst, pid, recNum);
            } else {
              // Otherwise the plan's current status is written and committed, and the plan is
              // either cancelled for its error level or moved on to the activities conditioned on
              // this one.
              updatePlanStatus(pid, recNum, tmpInst.getStatus());
              
              db.commit();
            
              // check if err. level <=
              int mappedError = errorcode;
              int perr = thePlan.getStopPlanOnErrorLevel();
              // Plan-level stop threshold: e.g. threshold 4 and mapped code 6 send
              // PLAN_CANCELLED_BECAUSE_OF_ERRORS and cancel the instance; IGNORE disables the
              // check.
              if ((perr != APMError.IGNORE) && (mappedError >= perr)) {
                trace.trace(2,
                    "Received an error code bigger than the stopPlanOnErrorLevel: cancelling the plan execution.");
                NotificationManager.sendNotice("PLAN_CANCELLED_BECAUSE_OF_ERRORS",
                    new Object[] {thePlan.getName(), new Date()}, 
                    0);
                APMMain.getInstance().cancel(thePlan.getPlanID(), recNum, null, null);
              } else {
                deps.submitConditionedActivities(pq, pid, recNum, aName);
              }
            }
          } else {
            // The activity is not complete yet: its status is written only if it changed, and
            // conditioned activities are checked in either case.
            if (originalStat != actInst.getStatus()) {
              updateActivityStatus(pid, activityId, recNum, actInst.getStatus());
            }
            
            db.commit();
            
            deps.submitConditionedActivities(pq, pid, recNum, aName);
          }

          // The report leaves the queue only after the database work has been committed.
          repQueue.removeReport(); 
                       
        } catch (ExRIMError e) {
          // Database errors and any other failure roll back and requeue the report with true and
          // -1; the report is not removed, so it is processed again.
          trace.printStackTrace(1,
              "Exception updating database. The report will be reprocessed", e);
          db.rollback();
          APMMain.getInstance().requeueCurrentReport(true, -1);          
        } catch (Throwable t) {
          trace.printStackTrace(1, "Exception:", t);
          db.rollback();
          APMMain.getInstance().requeueCurrentReport(true, -1);          
        }
      } //synch
    } //rep==null

    trace.trace(4, "<<< manageReports");
  }

  /**
   * Reports only for activities that carry an SW_CCM_CB_OBJECT_0 parameter. The callback receives
   * reference model name and version, the plan ID, operation POST_REPORT, a return code and the
   * lists of succeeded and failed targets. Any failure is traced and swallowed, so report
   * processing goes on.
   */
  private void notifyCCM(
      ActivityInstance actInst,
      String pid,
      int recNum) {
    try {
      String ccmCbObject = null;
      Hashtable h = null;
      ccmCbObject =
          actInst.getActivity().getParameterByName("SW_CCM_CB_OBJECT_0");

      if (ccmCbObject != null) {
        trace.trace(4,
            "It seems that the plan has been submitted by CCM.");
        // We want to notify CCM
        trace.trace(4, "Preparing and sending report to CCM");

        h = actInst.getActivity().getParameters();
        // The parameter holds a stringified object reference, which the ORB turns back into an
        // object.
        org.omg.CORBA.Object ccmCbObj =
            LoginManager.getOrb().string_to_object(ccmCbObject);
        trace.trace(4, new StringBuffer().append(
            "Callback object is: ").append(ccmCbObject).toString());
        String swccmCbMeth = (String) h.get("SW_CCM_CB_METHOD_0");
        String swccmRefModel = (String) h.get("SW_CCM_REFMODEL_NAME");
        String swccmRevision = (String) h.get("SW_CCM_REFMODEL_VERSION");
        String swapmPlanId = pid;

        trace.trace(4, new StringBuffer().append(
            "sw_ccm_cb_method: ").append(swccmCbMeth).toString());
        trace.trace(4, new StringBuffer().append(
            "sw_ccm_refmodel_name: ").append(swccmRefModel).toString());
        trace.trace(4, new StringBuffer().append(
            "sw_ccm_refmodel_version: ").append(swccmRevision).toString());
        trace.trace(4, new StringBuffer().append(
            "sw_apm_plan_id: ").append(swapmPlanId).toString());

        // The callback object and the method name are handed to dynamic_invoke of the
        // ActivityPlanner instance looked up in the directory.
        APM activityPlanner =
            APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner"));
        Property inParams[] = new Property[7];

        AnyImpl par1 = new AnyImpl();
        par1.insert_string(swccmRefModel);
        inParams[0] = new Property("SW_CCM_REFMODEL_NAME", par1);

        AnyImpl par2 = new AnyImpl();
        par2.insert_string(swccmRevision);
        inParams[1] = new Property("SW_CCM_REFMODEL_VERSION", par2);

        AnyImpl par3 = new AnyImpl();
        par3.insert_string(swapmPlanId);
        inParams[2] = new Property("SW_APM_PLAN_ID", par3);

        AnyImpl par4 = new AnyImpl();
        par4.insert_string("POST_REPORT");
        inParams[3] = new Property("SW_CCM_OPERATION", par4);

        AnyImpl par5 = new AnyImpl();
        // The return code sent here is the literal 0.
        par5.insert_string("0");
        inParams[4] = new Property("SW_APM_RETURN_CODE", par5);

        String[] goodTgts = db.getAllTargetsInState(pid, recNum, Status.SUCCESS);
        trace.trace(4, new StringBuffer().append(
            "good tgts size is: ").append(goodTgts.length).toString());
        String[] failTgts = db.getAllTargetsInState(pid, recNum, Status.FAILED);
        trace.trace(4, new StringBuffer().append(
            "failed tgts size is: ").append(failTgts.length).toString());

        AnyImpl par6 = new AnyImpl();
        par6.insert_Streamable(new StringListHolder(failTgts));
        inParams[5] = new Property("SW_FAIL_LIST", par6);

        AnyImpl par7 = new AnyImpl();
        par7.insert_Streamable(new StringListHolder(goodTgts));
        inParams[6] = new Property("SW_SUCC_LIST", par7);

        // An empty array is passed for output properties.
        Property outParams[][] = new Property[0][0];
        AnyHolder ret = new AnyHolder();

        trace.trace(4, "Caling dynamic_invoke...");
        activityPlanner.dynamic_invoke(
            ccmCbObj,
            swccmCbMeth,
            inParams,
            outParams,
            ret);
        trace.trace(4, "Done.");

      }
    } catch (Throwable ex) {
      trace.trace(2, new StringBuffer().append(
          "Got an exception while notifying CCM:").append(ex).toString());
    }
  }
  
  /**
   * Handle pause operation
   * 
   * @param params -
   *            parameters
   */
  private void handlePause(String[] params) throws Exception {

    // CommandHandler applies the operation to deps, db and pq. Success is committed; failure is
    // rolled back, logged as AMN0031 and rethrown with only the cause's text.
    CommandHandler planc =
        new CommandHandler(APMHandler.PAUSE, params, deps, db, pq);
    try {
      planc.execute();
      db.commit();
    } catch (Exception e) {
      db.rollback();
      trace.printStackTrace(1, "Unable pause plan", e);
      Object[] subs = new Object[2];
      subs[0] = "";
      subs[1] = "Pause";
      log.log("AMN0031", subs);
      throw new Exception(e.toString());
    }
  }

  /**
   * Handle resume operation
   * 
   * @param params -
   *            parameters
   */
  private void handleResume(String[] params) throws Exception {

    // Same commit and rollback pattern as handlePause, with RESUME.
    CommandHandler planc =
        new CommandHandler(APMHandler.RESUME, params, deps, db, pq);
    try {
      planc.execute();
      db.commit();
    } catch (Exception e) {
      db.rollback();
      trace.printStackTrace(1, "Unable resume plan", e);
      Object[] subs = new Object[2];
      subs[0] = "";
      subs[1] = "Resume";
      log.log("AMN0031", subs);
      throw new Exception(e.toString());
    }
  }

  /**
   * Handle cancel operation
   * 
   * @param params -
   *            parameters
   */
  private void handleCancel(String[] params) throws Exception {
    // Same pattern with CANCEL; the force variant below differs in catching Throwable.
    CommandHandler planc =
        new CommandHandler(APMHandler.CANCEL, params, deps, db, pq);
    try {
      planc.execute();
      db.commit();
    } catch (Exception e) {
      db.rollback();
      trace.printStackTrace(1, "Unable to cancel plan.", e);
      Object[] subs = new Object[2];
      subs[0] = "";
      subs[1] = "Cancel";
      log.log("AMN0031", subs);
      throw new Exception(e.toString());
    }
  }

  private void handleCancelForce(String[] params) throws Exception {
    // Here Throwable, not only Exception, triggers the rollback and the AMN0031 log.
    CommandHandler planc =
        new CommandHandler(APMHandler.CANCEL_FORCE, params, deps, db, pq);
    try {
      planc.execute();
      db.commit();
    } catch (Throwable t) {
      db.rollback();
      trace.printStackTrace(1, "Unable to cancel force plan.", t);
      Object[] subs = new Object[2];
      subs[0] = "";
      subs[1] = "Cancel";
      log.log("AMN0031", subs);
      throw new Exception(t.toString());
    }
  }
  
  /**
   * This method takes the parameters for cleaning up and creates the action that performs it. After inserting it in
   * the Queue, the ThreadMessage to the Executer is posted, for asynchronous execution of this action.
   * 
   * if exceptions occur, the Action is not put in the Priority Queue, and they are thrown.
   */
  void clearPlans() throws Exception {

    // Reads the current clean-up parameters; a load failure is traced and rethrown before anything
    // is queued.
    ClearParameters cpp = new ClearParameters();
    try {
      cpp.load();
    } catch (Exception e) {
      trace.trace(1, "Exception " + e.toString() + " received reading clean-up metrics from APM object");
      throw e;
    }
    trace.trace(4, "clear Plans called for deleting plans with parameters setted");

    ClearPlansAction clpl = null;
    try {
      clpl = new ClearPlansAction(cpp);
    } catch (Exception e) {
      trace.trace(1, "Exception " + e.toString() + " preparing clearPlanAction");
      log.log("AMN0059");
      throw e;
    }

    trace.trace(4, "Add the Action for ClearPlans in Priority Queue");
    // Queued with priority 10, then the Executer is told to run actions; the clearing itself
    // happens on the Executer thread.
    pq.addAction(clpl, 10);
    log.log("AMN0079");
    // post the ThreadMessage to the Executer
    trace.trace(4, "Post the ThreadMessage: EXECUTE ACTIONS - FOR CLEAR PLANS - to Executer");
    getExecuter().postMessage(new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, null));

  }

  /**
   * Handle restart operation
   * 
   * @param params -
   *            parameters
   */
  private void handleRestart(String[] params) throws Exception {
    CommandHandler planc =
        new CommandHandler(APMHandler.RESTART, params, deps, db, pq);
    try {
      planc.execute();
      db.commit();
    } catch (Exception e) {
      db.rollback();
      trace.trace(1, "Unable to restart plan:  " + e.toString());
      Object[] subs = new Object[2];
      // Unlike the other commands, the log argument carries the error message, or the exception
      // text when there is no message.
      String errMsg = e.getMessage();
      if (errMsg == null)
        errMsg = e.toString();
      subs[0] = errMsg;

      subs[1] = "Restart";
      log.log("AMN0031", subs);
      throw new Exception(e.toString());
    }

  }

  /**
   * This method calculates, for one frequency information of a Plan, the recursion date. The scheme used is the
   * recursion number, and the recursion typology.
   * 
   * @param freqInf -
   *            The freqInf saved into the Plan to be recurred.
   * @param referenceDate -
   *            The reference date the recursions are counted from.
   * @param recNumber -
   *            The recursion number of the event present in the Scheduler.
   * 
   * @return The Date object that contains the value generated.
   * 
   * @throws Exception -
   *             If the frequency information is not valid.
   */
  public Date calcRecDate(FrequencyInformation freqInf, Date referenceDate, int recNumber) throws Exception {

    trace.trace(5, "calcRecDate starting....");
    trace.trace(4, "Ref date is " + referenceDate.toString() + " and recursion is " + recNumber);

    Date retVal = new Date();

    Calendar allRec = Calendar.getInstance();
    // Starts from the reference date, so the result keeps the reference's time of day.
    allRec.setTime(referenceDate);
    // The frequency text for the current type, trimmed; its format depends on the case below.
    String recInfo = freqInf.getFreqInfo(freqInf.getRecursionType()).trim();

    switch (freqInf.getRecursionType()) {
      case FrequencyInformation.DAYSOFWEEK : // days of week
        trace.trace(4, "DAYSOFWEEK ->" + recInfo + " <-");
        // create the vector of numbers
        Vector weekArray = parseFreqInfo(recInfo);
        // find the position of the first listed day after the reference day,
        // then move forward by the recursion number across the listed days

        int startingWeek = 0;
        // scroll counts the listed days at or before the reference day, which makes it the index
        // of the first listed day strictly after it.
        int scroll = 0;
        int calcScroll = 0;

        int idx = 0;
        for (idx = 0; idx < weekArray.size(); idx++) {
          if (((Integer) weekArray.elementAt(idx)).intValue() <= allRec.get(Calendar.DAY_OF_WEEK)) {
            scroll++;
          } else {
            break;
          }
        }

        // Every listed day is at or before the reference day, so the first candidate is the first
        // listed day of the next week.
        if (scroll == weekArray.size()) {
          scroll = 0;
          startingWeek++;
        }

        // calcScroll adds the recursion offset to scroll. Setting DAY_OF_WEEK below keeps the date
        // in the calendar's current week, whose first day follows the locale, so the weeks are
        // added afterwards.
        calcScroll = scroll;
        // recNumber starts from 1
        calcScroll = (recNumber - 1) + calcScroll;

        // Example: list 2,4 in DAY_OF_WEEK numbers and reference day 3 give scroll 1; recursion 1
        // picks index 1, day 4 of the same week, and recursion 2 gives index 0 one week later, day
        // 2. An empty list makes the division throw ArithmeticException.
        startingWeek = startingWeek + (calcScroll / weekArray.size());
        calcScroll = calcScroll % weekArray.size();

        // The day is set inside the reference's own week, and then the weeks are added, so a
        // week that crosses the end of the year moves into the next year.
        trace.trace(5, "pos is " + scroll + ", weeks is " + startingWeek + " and recDay is " + calcScroll);

        //set the day at current week
        allRec.set(Calendar.DAY_OF_WEEK, ((Integer) weekArray.elementAt(calcScroll)).intValue());

        //move the time to week destinated
        allRec.add(Calendar.WEEK_OF_YEAR, startingWeek);

        //set the returned value
        retVal = allRec.getTime();

        break;

      case FrequencyInformation.DAYSOFMONTH : { // days of month
        trace.trace(4, "DAYSOFMONTH ->" + recInfo + " <-");
        Vector monthArray = parseFreqInfo(recInfo);
        int pos = 0;
        int startingMonth = 0;

        int recDayPos = 0;

        int recMon = 0;

        // recDayPos becomes the index of the first listed day strictly after the reference day of
        // the month.
        for (pos = 0; pos < monthArray.size(); pos++) {
          if (((Integer) monthArray.elementAt(pos)).intValue() <= allRec.get(Calendar.DAY_OF_MONTH)) {
            recDayPos++;
          } else {
            break;
          }
        }
        //if we are at the end of the list

        if (recDayPos == monthArray.size()) {
          // All listed days are at or before the reference day, so counting starts with the first
          // listed day of the next month.
          recDayPos = 0;
          startingMonth++;

        }

        //the day where to go
        recMon = startingMonth + ((recNumber - 1) + (recDayPos)) / monthArray.size();
        // Example: list 10,20 and reference day 15 give recDayPos 1; recursion 1 is the 20th of
        // the same month (recMon 0, recDay 1), and recursion 2 the 10th of the next month (recMon
        // 1, recDay 0).
        int recDay = ((recNumber - 1) + (recDayPos)) % monthArray.size();

        trace.trace(5, "pos is " + recDayPos + ", monthes is " + recMon + " and recDay is " + recDay);

        /*
         * If the list contains 29, 30 or 31, the months that are passed are checked
         * for those days: every missing day shifts the recursion by one position.
         */

        int startingAt = -1;
        int monBase = 0;
        int nummon = 0;

        // startingAt is the index of the first listed day equal to 29, 30 or 31, or -1 when there
        // is none.
        for (nummon = 0; nummon < monthArray.size(); nummon++) {
          if (((Integer) monthArray.elementAt(nummon)).intValue() == 29
              || ((Integer) monthArray.elementAt(nummon)).intValue() == 30
              || ((Integer) monthArray.elementAt(nummon)).intValue() == 31) {
            startingAt = nummon;
            break;
          }
        }
        //special case 
        if (startingAt > 0 && recMon > 0) {

          // Runs only when such a day sits after the first list position and the target is in a
          // later month. For each month passed, and each listed day from startingAt on, a day the
          // month lacks increments monBase, which shifts the recursion one list position further.
          nummon = 0;
          Calendar tmpCal;
          do {
            for (int n = startingAt; n < monthArray.size(); n++) {
              tmpCal = (Calendar) allRec.clone();
              int day = ((Integer) monthArray.elementAt(n)).intValue();

              tmpCal.set(Calendar.MONTH, tmpCal.get(Calendar.MONTH) + nummon);
              tmpCal.set(Calendar.DAY_OF_MONTH, day);
              // Calendar is lenient by default, so setting a day the month lacks rolls into the
              // next month and the day read back differs; that difference is the test for a
              // missing day.
              if (tmpCal.get(Calendar.DAY_OF_MONTH) != day) {
                trace.trace(4, "month " + tmpCal.get(Calendar.MONTH) + "has NOT the day " + day);

                monBase++;
                recMon = startingMonth + ((recNumber - 1) + (recDayPos) + (monBase)) / monthArray.size();
                recDay = ((recNumber - 1) + (recDayPos) + (monBase)) % monthArray.size();

                if (recDayPos == monthArray.size())
                  recMon = recMon + 1;

                trace.trace(4, "RECALCULATED - monthes is " + recMon + " and recDay is " + recDay);

              }
            }
            // The loop condition reads recMon, which may grow inside the loop, so the range of
            // months checked grows with it.
            nummon++;
          } while (nummon < recMon);
        }
        Calendar tmpCal = (Calendar) allRec.clone();
        int day = ((Integer) monthArray.elementAt(recDay)).intValue();

        // The same rollover test on the final target month decides between the listed day and the
        // last day of that month.
        tmpCal.set(Calendar.MONTH, tmpCal.get(Calendar.MONTH) + recMon);
        tmpCal.set(Calendar.DAY_OF_MONTH, day);
        if (tmpCal.get(Calendar.DAY_OF_MONTH) != day) {
          // the month has not the day: use its last day
          allRec.set(Calendar.MONTH, allRec.get(Calendar.MONTH) + recMon + 1);
          // For the last day of the target month, the date moves to the first day of the following
          // month and steps back one day; e.g. day 31 in a 30-day month gives the 30th.
          allRec.set(Calendar.DAY_OF_MONTH, 1);
          allRec.add(Calendar.DAY_OF_MONTH, -1);

        } else {
          trace.trace(5, "current month has the day " + day);
          // the current month can be used
          allRec.set(Calendar.MONTH, allRec.get(Calendar.MONTH) + recMon);
          allRec.set(Calendar.DAY_OF_MONTH, day);
        }

        retVal = allRec.getTime();

      }
        break;
      case FrequencyInformation.DATEINTERVAL : { // date interval
        trace.trace(4, "DATEINTERVAL ->" + recInfo + " <-");
        int year = -1;
        int month = -1;
        int day = -1;

        String tmpStr;
        // Requires the form years/months/days with two different slashes and at least one
        // character before the first, e.g. 0/1/0; anything else throws below.
        if (recInfo.indexOf('/') > 0 && recInfo.indexOf('/') < recInfo.lastIndexOf('/')) {
          try {
            tmpStr = recInfo.substring(0, recInfo.indexOf('/'));
            year = Integer.parseInt(tmpStr);

            tmpStr = recInfo.substring(recInfo.indexOf('/') + 1, recInfo.lastIndexOf('/'));
            month = Integer.parseInt(tmpStr);
            tmpStr = recInfo.substring(recInfo.lastIndexOf('/') + 1, recInfo.length());
            day = Integer.parseInt(tmpStr);
          } catch (NumberFormatException e) {
            trace.trace(1, "Invalid DateInterval freqeuncy information");
            throw e;
          }
          // Each part is multiplied by the recursion number and added: days first, then months,
          // then years; e.g. 0/1/0 with recursion 3 gives three months after the reference.
          allRec.add(Calendar.DAY_OF_MONTH, day * (recNumber));
          allRec.add(Calendar.MONTH, month * (recNumber));
          allRec.add(Calendar.YEAR, year * (recNumber));
        } else {
          trace.trace(1, "Missing \":\" in Timeinterval frequency information");
          throw new Exception("Invalid Timeinterval freq. info");
        }
        retVal = allRec.getTime();
      }
        break;
      case FrequencyInformation.TIMEINTERVAL : { // time interval
        trace.trace(4, "TIMEINTERVAL ->" + recInfo + " <-");
        int hours = -1;
        int minutes = -1;

        String tmpStr;
        // Requires hours:minutes with the colon after at least one character; the minutes are the
        // whole rest of the text, so 1:30:00 fails to parse.
        if (recInfo.indexOf(':') > 0) {
          try {
            tmpStr = recInfo.substring(0, recInfo.indexOf(':'));
            hours = Integer.parseInt(tmpStr);

            tmpStr = recInfo.substring(recInfo.indexOf(':') + 1, recInfo.length());
            minutes = Integer.parseInt(tmpStr);
          } catch (NumberFormatException e) {
            trace.trace(1, "Invalid TimeInterval freqeuncy information");
            throw e;
          }
          // Both parts scale with the recursion number; e.g. 1:30 with recursion 2 adds 2 hours
          // and 60 minutes, three hours in all.
          allRec.add(Calendar.HOUR, hours * (recNumber));
          allRec.add(Calendar.MINUTE, minutes * (recNumber));

        } else {
          trace.trace(1, "Missing \":\" in Timeinterval frequency information");
          throw new Exception("Invalid Timeinterval freq. info");
        }
        retVal = allRec.getTime();
      }
        break;
      // Any other recursion type throws.
      default :
        trace.trace(1, "Invalid Frequency information sepcified");
        throw new Exception("Invalid Frequency Information");
    }
    return retVal;

  }

  /**
   * This method parses a comma separated list of numbers and ranges into a sorted Vector of Integer objects.
   * 
   * @param inStringArr -
   *            The string to parse
   * 
   * @return A Vector of Integer objects.
   * 
   * @throws Exception -
   *             an Exception is thrown if the parse fails.
   */
  private Vector parseFreqInfo(String inStringArr) throws Exception {

    // Tokens are split at commas and trimmed; each is either a number or an inclusive range a-b,
    // e.g. 5,1-3 gives 5, 1, 2 and 3 before sorting.
    Vector vec = new Vector();
    StringTokenizer strtok = new StringTokenizer(inStringArr, ",");
    String token = null;
    while (strtok.hasMoreTokens()) {
      try {
        token = strtok.nextToken().trim();
        trace.trace(4, "Day is ->" + token + "<-");
        vec.addElement(new Integer(token));
      } catch (NumberFormatException e) {
        // A token that is not a number must contain a dash to be read as a range; otherwise its
        // NumberFormatException propagates.
        if (token.indexOf('-') < 0) {
          trace.trace(1, "Invalid freqeuncy information format");
          throw e;
        }
        try {
          int min = Integer.parseInt(token.substring(0, token.indexOf('-')));
          int max = Integer.parseInt(token.substring(token.indexOf('-') + 1, token.length()));
          // A range whose start exceeds its end adds nothing.
          for (int cnt = min; cnt <= max; cnt++)
            vec.addElement(new Integer(cnt));
        } catch (NumberFormatException e1) {
          trace.trace(1, "Invalid freqeuncy information format (interval)");
          throw e1;
        }
      }
    }
    //at this moment a vector of Integer objects is present,
    // this vector has to be ordered.

    trace.trace(5, "Before ordering the vector");

    // Sorting goes through a TreeMap keyed by IntegerKey; keys that compare as equal keep a single
    // entry, and an empty input gives an empty Vector.
    TreeMap tmap = new TreeMap();

    for (Enumeration e = vec.elements(); e.hasMoreElements();) {
      Integer numVal = (Integer) e.nextElement();
      IntegerKey kVal = new IntegerKey(numVal);

      tmap.put(kVal, numVal);
    }

    // tmap contains sorted objects

    Iterator i = tmap.values().iterator();
    vec.removeAllElements();
    while (i.hasNext()) {
      Integer numVal = (Integer) i.next();
      vec.addElement(numVal);
    }

    return vec;
  }

  /**
   * Handle an open window event for the specified plan and activity. A waiting activity is passed to the Executer,
   * a paused one is resumed.
   * 
   * @param params -
   *            parameters
   */
  private void handleOpenWindow(String[] params) throws Exception {

    // params[0] holds the plan ID, the recursion number and the activity name separated by spaces;
    // a missing space makes substring throw StringIndexOutOfBoundsException.
    String st = params[0];
    trace.trace(4, "params[0]: " + st);

    int idx = st.indexOf(' ');
    String pId = st.substring(0, idx);
    String st1 = st.substring(idx + 1, st.length());
    idx = st1.indexOf(' ');
    String rTmp = st1.substring(0, idx);
    String aName = st1.substring(idx + 1, st1.length());
    int recNum = Integer.parseInt(rTmp);
    trace.trace(4, new StringBuffer().append("handleOpenWindow -> PlanId: ").append(pId).append(" Activity name: ")
        .append(aName).toString());

    ActivityInstance actInst = null;
    ActivityPlanInstance actPInst = null;
    try {
      // An instance that deps can no longer provide drops the event, returning before the commit
      // below.
      actPInst = deps.getPlanInstance(pId, recNum);
    } catch (Exception e) {
      //plan is not active anymore
      trace.trace(2, "Cannot recover activity plan instance: " + e.toString());
      return;
    }

    ActivityPlan thePlan = actPInst.getPlan();
    Activity activity = thePlan.getActivity(aName);
    actInst = actPInst.getActivityInstance(activity.getActivityID());

    // Opening a window acts only for a STARTED, PAUSED or WAITING plan instance: a WAITING
    // activity wakes the Executer to run queued actions, and a PAUSED one is resumed through
    // handleResume.
    if ((actPInst.getStatus() == Status.STARTED)
        || (actPInst.getStatus() == Status.PAUSED)
        || (actPInst.getStatus() == Status.WAITING)) {
      try {
        // Three elements, plan ID, recursion number and activity ID, address a single activity for
        // the command.
        String[] newParams = new String[3];

        newParams[0] = thePlan.getPlanID();
        newParams[1] = new StringBuffer().append("").append(recNum).toString();
        newParams[2] = new StringBuffer().append("").append(activity.getActivityID()).toString();

        if (actInst.getStatus() == Status.WAITING) {
          ThreadMessage executeActMsg = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, null);

          getExecuter().postMessage(executeActMsg);
          trace.trace(4, " Posted EXECUTE_ACTIONS to the Executer");
        } else if (actInst.getStatus() == Status.PAUSED) {
          handleResume(newParams);
        }
      } catch (Throwable e) {
        // Failures roll back but are not rethrown; the commit below then runs after the rollback.
        trace.trace(2, "Cannot handle the CLOSE WINDOW message: " + e.toString());
        db.rollback();
      }
    } else {
      trace.trace(3, "The the plan status or activity status doesn't allow the resume operation");
    }

    // Reached on every path past the instance lookup, including the status that allowed no action.
    db.commit();
  }

  /**
   * Handle a close window event for the specified plan and activity. The plan is paused, if not already,
   * and the events of the next window are scheduled.
   * 
   * @param params -
   *            parameters
   */
  private void handleCloseWindow(String[] params) throws Exception {

    String st = params[0];
    int idx = st.indexOf(' ');
    String pId = st.substring(0, idx);
    String st1 = st.substring(idx + 1, st.length());
    idx = st1.indexOf(' ');
    String rTmp = st1.substring(0, idx);
    String aName = st1.substring(idx + 1, st1.length());

    int recNum = Integer.parseInt(rTmp);
    trace.trace(4, new StringBuffer().append("handleCloseWindow -> PlanId: ").append(pId).append(
        "Activity name: ").append(aName).toString());

    ActivityInstance actInst = null;
    ActivityPlanInstance actPInst = null;
    try {
      actPInst = deps.getPlanInstance(pId, recNum);
    } catch (Exception e) {
      //plan is not active anymore
      trace.trace(2, "Cannot recover activity plan instance: " + e.toString());
      return;
    }

    ActivityPlan thePlan = actPInst.getPlan();
    Activity activity = thePlan.getActivity(aName);
    actInst = actPInst.getActivityInstance(activity.getActivityID());

    // Only a STARTED or PAUSED plan instance is handled; closing pauses it if needed and arms the
    // events of the next window.
    if ((actPInst.getStatus() == Status.STARTED)
        || (actPInst.getStatus() == Status.PAUSED)) {
      try {
        String[] newParams = new String[3];

        newParams[0] = thePlan.getPlanID();
        newParams[1] = new StringBuffer().append("").append(recNum).toString();
        newParams[2] = new StringBuffer().append("").append(activity.getActivityID()).toString();

        // Pauses at activity level with the same three-element parameters used for resume; a
        // PAUSED plan skips this.
        if (actPInst.getStatus() != Status.PAUSED) {
          // plan not paused => must be paused now
          handlePause(newParams);
        }
        // rearm the open window event
        ExecutionWindow execW =
            activity.getTimeConstraints().getNextWindowStart(
                new Date(System.currentTimeMillis() + 60000));
        // The search starts 60000 ms, one minute, after now, so the window that is just closing is
        // not found again; a null window means none follows and nothing is re-armed.
        if (execW != null) {

          Scheduler.add_event(EventType._OPEN_WINDOW, new StringBuffer()
              .append(thePlan.getPlanID()).append(" ")
              .append(rTmp).append(" ")
              .append(activity.getName()).toString(),
              execW.getStartDate());

          Scheduler.add_event(EventType._CLOSE_WINDOW, new StringBuffer()
              .append(thePlan.getPlanID()).append(" ")
              .append(rTmp).append(" ")
              .append(activity.getName()).toString(),
              execW.getEndDate());
        }
      } catch (Throwable e) {
        // Failures are only traced; handlePause has already rolled back its own work if it failed.
        trace.trace(2, "Cannot handle the CLOSE WINDOW message: " + e.toString());
      }
    } else {
      trace.trace(3, "The plan status or activity status doesn't allow the pause operation");
    }
  }

  /**
   * This method handles the COMPLETE_NOT_AFTER event: the activities of the plan not yet started are moved
   * to a new status and, if the plan cancels at cutoff, the running activities are cancelled.
   * 
   * @param params -
   *            The array that contains the info: the plan id and the recursion number
   * 
   * @throws Exception -
   *             If some exception occurs.
   */
  private void handleCompleteNotAfter(String[] params) throws Exception {

    int recursNumber = -1;
    String pid = null;
    ActivityPlanInstance actInst = null;
    ActivityPlan aplan = null;

    //set the values
    String st1 = params[0];
    // params[0] is the plan ID and the recursion number separated by a space, e.g. P1 3;
    // everything after the first space must parse as the number.
    recursNumber = Integer.parseInt(st1.substring(st1.indexOf(' ') + 1, st1.length()));
    pid = st1.substring(0, st1.indexOf(' '));

    trace.trace(4, new StringBuffer().append("handleCompleteNotAfter -> PlanId: ").append(pid).toString());

    //load the plan

    try {
      // Unlike the window handlers, a missing instance is rethrown to the caller.
      actInst = deps.getPlanInstance(pid, recursNumber);
    } catch (Exception e) {
      //plan is not active anymore
      trace.trace(2, "Cannot recover activity plan instance: " + e.toString());
      throw e;
    }

    aplan = actInst.getPlan();
    // An instance that has already finished, or is being cancelled, needs no cutoff handling.
    if (actInst.getStatus() == Status.FAILED
        || actInst.getStatus() == Status.SUCCESS
        || actInst.getStatus() == Status.CANCELED
        || actInst.getStatus() == Status.CANCEL_PENDING) {
      return;
    }

    try {

      // remove the activities of the plan from the PriorityQueue

      pq.removeActivitiesByPlanID(pid, null);

      // After the plan's queued actions are removed, the activities in WAITING or PAUSED are
      // fetched; those WAITING, or PAUSED with WAITING as previous status, are cancelled in memory
      // and then written together with their targets.
      Enumeration notStarted =
          deps.getActivitiesInStatus(
              pid,
              actInst.getRecursionNumber(),
              Status.WAITING,
              Status.PAUSED,
              12).elements();

      Vector processActivities = new Vector();

      while (notStarted.hasMoreElements()) {
        ActivityInstance actualInst = (ActivityInstance) notStarted.nextElement();

        trace.trace(4, new StringBuffer().append("activity=").append(
            actualInst.getActivity().getActivityID()).append(" Status= ").append(actualInst.getStatus()).append(
            " PreviousStatus= ").append(actualInst.getPreviousStatus()).toString());
        if ((actualInst.getStatus() == Status.WAITING || actualInst.getPreviousStatus() == Status.WAITING)) {

          // The previous status is set to WAITING so that a waiting activity and one paused while
          // waiting are recorded alike.
          actualInst.setPreviousStatus(Status.WAITING);
          actualInst.setStatus(Status.CANCELED);

          processActivities.add(actualInst);
        }
      }
      updateActivityAndTargetStatus(Status.CANCELED, Status.WAITING, actInst,
          processActivities);

      // With cancel at cutoff, running activities get CancelAction entries at the plan's priority;
      // a PAUSED activity whose previous status is WAITING is skipped.
      if (aplan.cancelAtCutoff()) {
        boolean needsExecuteAct = false;
        Enumeration running =
            deps.getActivitiesInStatus(pid, actInst.getRecursionNumber(), new int[] {Status.STARTED, Status.PAUSED, Status.HOLD_BY_CONDITION, Status.REGISTERED}).elements();
        // needsExecuteAct is true whenever a running activity was found, even if the test below
        // skips all of them.
        if (running.hasMoreElements()) {
          needsExecuteAct = true;
        }

        while (running.hasMoreElements()) {
          trace.trace(4, "Added activity");
          ActivityInstance runningAct = (ActivityInstance) running.nextElement();
          int status = runningAct.getStatus();
          if (status == Status.PAUSED && runningAct.getPreviousStatus() != Status.WAITING || status != Status.PAUSED) {
            CancelAction cnlAct =
                new CancelAction(
                    runningAct,
                    actInst,
                    null,
                    null);
            pq.addAction(cnlAct, aplan.getPriority());
          }
        }

        // A single message makes the Executer process all cancel actions queued above.
        if (needsExecuteAct == true) {
          ThreadMessage thdmsg = null;
          thdmsg = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS, null);
          getExecuter().postMessage(thdmsg);
        }
      }

      //recalculate and update the plan status
      recalculateAndSetPlanStatus(db, actInst);

    } catch (Throwable ce) {
      // Any failure rolls back everything done above and is rethrown with a fixed message; the
      // cause is not attached.
      db.rollback();
      trace.trace(2, "Cannot manage COMPLETE_NOT_AFTER_EVENT");
      throw new Exception("Cannot manage COMPLETE_NOT_AFTER_EVENT");
    }
    // Commits only after the plan status has been recalculated.
    db.commit();    
  }

  /**
   * This method manages the Clean-Up event. If the update number carried by the event is the current one,
   * the next clean-up is scheduled or, when it is due now, the plans are cleared; otherwise the event is
   * obsolete and ignored.
   */
  private void handleCleanUp(String[] params) throws Exception {
    String st = null;
    String eventName = null;
    String numUpdateString = null;
    int numUpdate = 0;

    String st1 = params[0];
    // Parameter text from prepSchedClear: Clean-Up, the recursion number and the update counter;
    // only the event name Clean-Up is handled.
    eventName = st1.substring(0, st1.indexOf(' '));

    trace.trace(4, new StringBuffer().append("handle clean_up-> PlanId: ").append(eventName).toString());
    // check the event name Clean-Up

    if (eventName.equals("Clean-Up")) {
      ClearParameters cpp = new ClearParameters();

      // Skips two space-separated fields to reach the counter; e.g. Clean-Up 4 7 yields 7.
      int start = params[0].indexOf(' ');
      st = params[0].substring(start + 1);
      start = st.indexOf(' ');
      numUpdateString = st.substring(start + 1).trim();
      numUpdate = new Integer(numUpdateString).intValue();
      // check the update number previously setted with the current one passed inside this event
      int lastNumUpdate = cpp.loadnumUpdate();
      // A counter equal to the stored one means the event is current: the next clean-up is
      // scheduled, and the plans are cleared now unless prepSchedClear has already done so.
      if (numUpdate == lastNumUpdate) {
        trace.trace(4,
            "Add to Scheduler another event to perform: " + eventName + "numUpd: " + numUpdateString
                + "; cpp.loadnumUpdate() is " + cpp.loadnumUpdate());
        if (prepSchedClear()) {
          return;
        }
        clearPlans();
      } else {
        // A different counter marks the event as outdated; it is logged as AMN0108 and ignored.
        log.log("AMN0108");
        trace.trace(4, "*******The event is already set****** last numUpd is " + numUpdateString
            + "; old numUpd is " + cpp.loadnumUpdate());
      }
    }
  }

  /**
   * Handle a recursion event for the specified plan. If the recursion is still active and the previous
   * instance has terminated, the new recursion instance is generated and submitted.
   * 
   * @param params -
   *            parameters
   */
  private void handleRecursion(String[] params) throws Exception {

    String st = params[0];

    // params[0] is the plan ID and the recursion number to create, separated by a space, e.g. P1
    // 4.
    int start = st.indexOf(' ');
    int settingRec = Integer.parseInt(st.substring(start + 1, st.length()));
    String pid = st.substring(0, st.indexOf(' '));

    trace.trace(4, new StringBuffer().append("handleRecursion -> PlanId: ").append(pid).append(" RecNum: -> ").append(
        settingRec).toString());

    // The plan's frequency data decides below whether this recursion still runs.
    ActivityPlan plan = pim.getActivityPlan(pid);

    FrequencyInformation freqInf = plan.getFreqInfo();

    // no recursion is done if the plan is not recursive or the recursion has been stopped

    if (freqInf.getRecursionType() == FrequencyInformation.NORECURSION
         || freqInf.getRecursionType() == FrequencyInformation.STOPERROR
         || freqInf.getRecursionType() == FrequencyInformation.STOPOVERLAP
         || freqInf.getRecursionType() == FrequencyInformation.STOPUSER) {
      // Plans that are not recursive, or whose recursion was stopped for error, overlap or by the
      // user, get no new instance and no further event.
      trace.trace(1, "Recursion instance for plan " + plan.getName() + " not generated (STOP_ERROR)");
      trace.trace(5, new StringBuffer().append("Type Recursion set To STOP the recursion= ").append(
          freqInf.getRecursionType()).toString());
    } else {

      // check whether the expiration date has passed
      Calendar cexp = Calendar.getInstance();
      // crec keeps the current time, so the test is whether the expiration has already passed when
      // the event fires.
      Calendar crec = Calendar.getInstance();
      trace.trace(5, new StringBuffer().append("Expdate=").append(
          freqInf.getExpirationDate(plan.getStartNotBefore())).toString());
      trace.trace(5, new StringBuffer().append("StartTime=").append(plan.getStartNotBefore()).toString());
      if (freqInf.getExpirationDate(plan.getStartNotBefore()) != null) {
        cexp.setTime(freqInf.getExpirationDate(plan.getStartNotBefore()));
        if (crec.after(cexp) == true) {
          trace.trace(1, "Doesn't manage recursion: EXPIRED");
          freqInf.setFreqInfo(FrequencyInformation.EXPIRED, "");
          pim.stopRecursion(plan, freqInf);
          db.commit();
          return;
        }
      }

      // check whether the previous instance has been completed
      ActivityPlanInstance previousInst = null;
      boolean previousDone = false;
      try {
        // The previous recursion must have ended as CANCELED, SUCCESS or FAILED; an instance that
        // deps no longer provides also counts as done.
        previousInst = deps.getPlanInstance(pid, settingRec - 1);
        if (previousInst.getStatus() == Status.CANCELED
            || previousInst.getStatus() == Status.SUCCESS
            || previousInst.getStatus() == Status.FAILED) {
          previousDone = true;
        } else {
          trace.trace(2, "Previous instance of plan " + pid + "NOT COMPLETED");
        }
      } catch (Exception ex) {
        trace.trace(3, "Previous instance completed");
        previousDone = true;
      }

      if (previousDone == false) {
        // Stop on overlap ends the recursion for good; otherwise the same recursion number is
        // armed again at the first recursion date not yet past.
        if (freqInf.getStopOnOverlap()) { // STOP_ON_OVERLAP
          freqInf.setFreqInfo(FrequencyInformation.STOPOVERLAP, "");
          pim.stopRecursion(plan, freqInf);
          db.commit();
          return;
        } else { // postpone the recursion to the next date not yet passed

          Date nextrecPerformed = null;
          Date now = new Date();

          // The loop only advances i until the date is not before now; the result used is the
          // date, while the event below keeps settingRec.
          for (int i = settingRec; (nextrecPerformed = this.calcRecDate(freqInf, plan.getStartNotBefore(), i)).before(now) == true; i++) {}

          //compare date
          Calendar cexp1 = Calendar.getInstance();
          Calendar crec1 = Calendar.getInstance();
          if (freqInf.getExpirationDate(plan.getStartNotBefore()) != null) {
            cexp1.setTime(freqInf.getExpirationDate(plan.getStartNotBefore()));
            crec1.setTime(nextrecPerformed);
            if (crec1.after(cexp1) == true) {
              trace.trace(2, "Recursion EXPIRED");

              freqInf.setFreqInfo(FrequencyInformation.EXPIRED, "");
              pim.stopRecursion(plan, freqInf);
              db.commit();
              return;
            }
          }

          trace.trace(4, new StringBuffer().append("New recursion event set to :").append(nextrecPerformed).toString());
          // previousInst is non-null here, since previousDone stays false only when the lookup
          // succeeded.
          Scheduler.add_event(EventType._RECURSION, new StringBuffer().append(previousInst.getPlan().getPlanID()).append(
              " ").append(settingRec).toString(), nextrecPerformed);
          return;
        }
      }

      // The current recursion instance can be generated
      ActivityPlanInstance instanceToSubmit = null;
      try {
        // Creates the status records for this recursion; on failure they are rolled back and
        // deleted before the exception is rethrown.
        instanceToSubmit = pim.generateStatus(plan, settingRec, false);
      } catch (Exception e) {
        trace.trace(1, "Error creating the status records for recursion. ROLLBACK!!!!");
        db.rollback();
        pim.deleteStatus(plan, settingRec);
        throw e;
      }

      trace.trace(4, "Commit inserts in database (recursion)");
      // Committed before the events are armed, as in submit.
      db.commit();

      // Arms the new instance's events, including the RECURSION event for the following number.
      manageSubmitEvents(instanceToSubmit);
    }
  }
  
  /**
   * Acts only for ENDPOINT targets; the resource type is the plan's when the plan has target
   * specifications, otherwise the activity's. When the report names any targets, each target still
   * stored as unknown for this activity instance has its OID updated through pim; errors are
   * traced, not thrown.
   */
  private void checkUnresolvedEndpoints(ActivityPlan plan,
      ActivityInstance actInst, String[] names) {
    int targetType;
    if (plan.getTargetsSpecs() != null) {
      targetType = plan.getTargetResourceType();
      trace.trace(4,
          "Target Type from plan is: " + targetType);
    } else {
      targetType = actInst.getActivity().getTargetResourceType();
      trace.trace(4,
          "Target Type from activity is: " + targetType);
    }
    if (targetType == TargetsSpecs.ENDPOINT) {
      try {
        trace.trace(4, "Checking " + names.length
            + " target labels");
        if (names.length > 0) {
          trace.trace(4, "Checking for existing unknown targets");
          ResultSet rslt = db.queryUnknownTargets(actInst.getActivity()
              .getPlanID(), actInst.getRecNumber(),
              actInst.getActivity().getActivityID());
          while (rslt.next()) {
            pim.updateTargetOid(actInst, DBInterface.getTargetName(rslt));  
          }
        }
      } catch (Exception ex) {
        trace.printStackTrace(2,
            "Got exception looking for unknown targets", ex);
      }
    }
  }

  private void updateTargetStatus(
      ActivityPlan thePlan,
      ActivityInstance actInst,
      Report report) throws Exception {
    // Applies a report to the target rows of its activity instance; a report without targets
    // changes nothing.
    String[] targetsName = report.getTargets();
    trace.trace(4, "received " + targetsName.length + " targets");

    if (targetsName.length == 0)
      return;
    int newStat = -1;

    trace.trace(4, new StringBuffer().append(
        "Target asOids is: ").append(report.targetsAsOids()).toString());
    // Reports in OID form first resolve the targets still stored as unknown for this activity.
    if (report.targetsAsOids()) {
      checkUnresolvedEndpoints(thePlan, actInst, report.getTargetLabels());
    }

    // Final reports set one new status for all their targets; intermediate reports only record
    // failures.
    if (report.getType() == Report.FINAL) {
      trace.trace(4, "Final reports");

      // Cancel by condition is recognised by the operation ID prefix CANCELEDBYCOND@, or by an
      // internal report with code CANCELED_BY_COND.
      if (report.getOperationID().startsWith("CANCELEDBYCOND@") == true
           || (report.isInternal() == true && report.getReturnCode() == APMError.CANCELED_BY_COND)) {
        if (targetsName.length == 0) {
          trace.trace(3, "CANCELEDBYCOND_REPORT with 0 targets. Skip update of targets status");
          return;
        }
        newStat = Status.CANCELED_BY_CONDITION;
        trace.trace(3, "CANCELEDBYCOND_REPORT: new state is CANCELED_BY_CONDITION");
      } else if (report.isInternal() == true
           && report.getReturnCode() == APMError.CANCELED) { //internal aborted
        trace.trace(3, "internal CANCELED_REPORT: new state is CANCELED");
        newStat = Status.CANCELED;
      } else {

        // Other final reports read the stored status of the first target only and apply the
        // outcome to all targets.
        ResultSet rslt =
            db.queryTargetStatus(
                actInst.getActivity().getPlanID(),
                actInst.getRecNumber(),
                actInst.getActivity().getActivityID(),
                targetsName[0],
                report.targetsAsOids());
        newStat = -1;
        int oldStat = -1;
        if (rslt.next()) {
          oldStat = DBInterface.getTargetStatus(rslt);
          trace.trace(
              4, "current target state is " + oldStat);
        }
        // A code of 0 gives SUCCESS; otherwise CANCEL_PENDING becomes CANCELED and the other
        // statuses FAILED. A missing row leaves -1 and falls to the default.
        switch (oldStat) {
          case Status.WAITING :
          case Status.STARTED :
          case Status.PAUSED :
          case Status.REGISTERED :
            if (report.getReturnCode() == 0)
              newStat = Status.SUCCESS;
            else
              newStat = Status.FAILED;
            break;
          case Status.CANCEL_PENDING :
            if (report.getReturnCode() == 0)
              newStat = Status.SUCCESS;
            else
              newStat = Status.CANCELED;
            break;
          default :
            trace.trace(
                3, "Received a report for an inconsistent state.");
            if (report.getReturnCode() == 0)
              newStat = Status.SUCCESS;
            else
              newStat = Status.FAILED;
            break;
        }
      }

      // Writes the new status, the current time, the message and the code for all of the report's
      // targets in one call.
      db.updateTargetStatus(actInst.getActivity().getPlanID(),
          actInst.getActivity().getActivityID(), actInst.getRecNumber(),
          targetsName, newStat, -1, null,
          new Date(), report.getMessage(), report.getReturnCode(),
          report.targetsAsOids());
    } else {
      if (report.getReturnCode() == 0) {
        trace.trace(4, "Intermediate report for Success. Nothing to do for targets.");
      } else {
        trace.trace(4, "Intermediate report for Failure. Updating target status");

        // A failing intermediate report marks its targets FAILED through the manager-side update;
        // a successful one leaves them as they are.
        db.updateTargetStatusByMgr(actInst.getActivity().getPlanID(),
            actInst.getActivity().getActivityID(), actInst.getRecNumber(),
            targetsName, Status.FAILED, -1, null, new Date(), report.getMessage(), report.getReturnCode(),
            report.targetsAsOids());
      }
    }
  }
  
  /**
   * Receives the APM xml file, imports the plan through the PlanManager, stores it into the database and,
   * if requested, submits it; the result is notified to CCM.
   * @param holder the import parameters
   */
  private void handleImportPlan(ImportPlanParamsHolder holder) throws Exception{
    ActivityPlan iplan = null;
    trace.trace(4,"Importing APM plan...");
    byte[] xmlFile = null, tmp = null;
    String opId = "IMPORT";
    String msg = "Operation successfull";
    
    Object[] subs = null;
    
    String swccmRefModel = null;
    String swccmRevision = null;
    
    trace.trace(4, "Receiving the xml file...");
    
    // The XML arrives in chunks over an iom channel named by the key; without a key nothing is
    // received and the failure path below runs.
    String iomKey = holder.getImportIomKey();
    if (iomKey != null) {
      iom inputStream = null;
      tmp = null;
      byte[] tmp2 = null;
      int received = 0;
    
      try {
        inputStream = new iom(iomKey.getBytes());
        // Chunks are appended until receive returns null. Example: chunks of 100 and 50 bytes give
        // one 150-byte array, and received ends at 150. Any error discards everything received.
        do {
          tmp = inputStream.receive();
          if (tmp != null) {
            tmp2 = new byte[received + tmp.length];
            
            if (xmlFile != null)
              System.arraycopy(xmlFile, 0, tmp2, 0, received);
            
            System.arraycopy(tmp, 0, tmp2, received, tmp.length);
            xmlFile = tmp2;
            received += tmp.length;
          }
        } while (tmp != null);        
      } catch (Throwable t) {
        trace.trace(4, "Something went wrong.  Got exception:  " + t);
        xmlFile = null;
      }
      if (inputStream != null) {
        // The channel is closed whether or not receiving succeeded.
        inputStream.close();
      }
    } else {
      trace.trace(2, "No iom key available. Unable to get xml file from ccm");
    }

    trace.trace(4, "Done.");

    // No data: logged as AMN0146 and reported to CCM with code 1 for the IMPORT operation, then
    // the method returns without throwing.
    if (xmlFile == null) {
      log.log("AMN0146");
      //notify CCM the error
      String message = log.getLog("AMN0146");
      notifyCCM(holder, message, "1", opId);
      return;
    }
    
    trace.trace(4, "len -> " + xmlFile.length);
    
    trace.trace(4, "Starting to parse it");
    String refModelLabel = null;
    try {    
      swccmRefModel = holder.getRefModelName();
      swccmRevision = holder.getRefModelVersion();
      
      refModelLabel = holder.getRefModelName();
      // The label joins name and version with a space, or is the name alone when the version is
      // null or blank.
      if (swccmRevision != null && !swccmRevision.trim().equals("")) {
        refModelLabel = refModelLabel + " " + swccmRevision;
      }
      
      InputStreamReader reader = new InputStreamReader(
          new ByteArrayInputStream(xmlFile));
      // Imports from the raw bytes with the holder's overwrite flag and the loaded plug-ins; the
      // other arguments are fixed for this path.
      iplan = pm.importPlan(
        new ByteArrayInputStream(xmlFile), 
        holder.getOverwrite(), 
        true, 
        0, 
        null, 
        false, 
        pInfo);
      
      trace.trace(4, "Import done.");
      subs = new Object[1];
      subs[0] = iplan.getName();
      log.log("AMN0030", subs);
      
      String apmPlanId = iplan.getPlanID();
      DateFormat df = new SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss");
      // With a callback object present, each activity gets the reference model and callback
      // parameters, which the report-side notifyCCM later reads back from the activity.
      if (holder.getCCMCbObject() != null) {
        trace.trace(4, "This plan has been submitted by CCM: setting parameters.");
        trace.trace(4, "   Ref model name:" + swccmRefModel);
        trace.trace(4, "   Ref model version:" + swccmRevision);
        trace.trace(4, "   Cb method:" + holder.getCCMCbMethod());
        trace.trace(4, "   Cb object:" + holder.getCCMCbObject());
        
        //set sw_ccm* as parameters of the activities.
        Enumeration en = iplan.getActivities();
        while (en.hasMoreElements()) {
          Activity act = (Activity)en.nextElement();
          act.addParameter("SW_CCM_REFMODEL_NAME", swccmRefModel);
          act.addParameter("SW_CCM_REFMODEL_VERSION", swccmRevision);
          act.addParameter("SW_CCM_CB_METHOD_0", holder.getCCMCbMethod());
          act.addParameter("SW_CCM_CB_OBJECT_0", holder.getCCMCbObject());
        }
      }
      
      /** store it into the DB */
      pm.checkAndSave(iplan, true, holder.getOverwrite());
      subs = new Object[2];
      subs[0] = iplan.getName();
      subs[1] = refModelLabel;
      // This success message is replaced below if the plan is also submitted.
      msg = log.getLog("AMN0148", subs);
      
      if (holder.getSubmit()) {
        trace.trace(4, "Submitting plan " + iplan.getName());
        // From here on, errors are reported to CCM as the SUBMIT operation.
        opId = "SUBMIT";
        String planName = iplan.getName();
        // The submitted copy is renamed with an @ and the current time in the pattern yyyy-MM-dd
        // HH:mm:ss, with the holder's APM plan ID as second argument.
        iplan.rename(planName + "@" + df.format(new Date()), 
          holder.getAPMPlanId());
        //check start not before
        Date now = new Date();
        // A missing or past start is moved to now, so the submitted plan does not start in the
        // past.
        if (iplan.getStartNotBefore() == null) {
          iplan.setStartNotBefore(now);
        } else if (iplan.getStartNotBefore().before(now)) {
          iplan.setStartNotBefore(now);
        }
        
        // Credentials are stored Base64-encoded.
        iplan.setCredentials(new String(Base64.encode(holder.getCredentials())));
        /* store it into the DB */
        pm.savePlan(iplan, "S", null, true);
        // The submission is requested through APMMain after the plan is saved with S.
        APMMain.getInstance().submit(iplan.getPlanID(), null);
        subs = new Object[2];
        subs[0] = planName;
        subs[1] = refModelLabel;
        msg = log.getLog("AMN0149", subs);
      }
      
      // The imported original is deleted only for plans that were also submitted.
      if (holder.getDelete() && holder.getSubmit()) {
        trace.trace(4, "Deleting plan " + apmPlanId);
        pm.deletePlan(apmPlanId);
      }
    } catch (Exception e) {
      trace.trace(2,
        "Error importing plan: " + e);
      subs = new Object[1];
      subs[0] = e.getMessage();
      log.log("AMN0053", subs);
      
      // Failures roll back, are logged as AMN0053, are reported to CCM with code 1 and are
      // rethrown.
      db.rollback();
      subs = new Object[2];
      subs[0] = refModelLabel;
      subs[1] = e.getMessage();
      msg = log.getLog("AMN0147", subs);
      //notify CCM the error
      notifyCCM(holder, msg, "1", opId);

      throw e;
    }

    //notifyCCM success.
    notifyCCM(holder, msg, "0", opId);
    trace.trace(4, "Plan succesfully imported.");
  }
  
  /**
   * Sends an import or submit result to the callback named in the holder, as seven properties that
   * include the sync ID, operation, message and return code. A null plan ID is sent as an empty
   * string, and any failure is traced and swallowed.
   */
  private void notifyCCM(
      ImportPlanParamsHolder holder, 
      String msg, 
      String errCode,
      String opId) {
    try {
      String swccmCbObj = null;
      swccmCbObj = holder.getCCMCbObject();
      if (swccmCbObj != null) {
        trace.trace(4, "Preparing and sending result to CCM");
        org.omg.CORBA.Object ccmCbObj = 
          LoginManager.getOrb().string_to_object(swccmCbObj);
        trace.trace(4, new StringBuffer().append("Callback object is: ").
          append(swccmCbObj).toString());
        String swccmCbMeth = holder.getCCMCbMethod();
        String swccmRefModel = holder.getRefModelName();
        String swccmRevision = holder.getRefModelVersion();
        String swccmSyncId = holder.getCCMSyncId();
        String swapmPlanId = holder.getAPMPlanId();
        
        if (swapmPlanId == null) {
          swapmPlanId = "";
        }
        
        APM activityPlanner = APMHelper.narrow(
          Dir.getDir().lookupInstance("ActivityPlanner"));
        Property inParams[] = new Property[7];
        
        AnyImpl par1 = new AnyImpl();
        par1.insert_string(swccmRefModel);
        inParams[0] = new Property("SW_CCM_REFMODEL_NAME", par1);
        
        AnyImpl par2 = new AnyImpl();
        par2.insert_string(swccmRevision);
        inParams[1] = new Property("SW_CCM_REFMODEL_VERSION", par2);
        
        AnyImpl par3 = new AnyImpl();
        par3.insert_string(swapmPlanId);
        inParams[2] = new Property("SW_APM_PLAN_ID", par3);
        
        AnyImpl par4 = new AnyImpl();
        par4.insert_string(swccmSyncId);
        inParams[3] = new Property("SW_CCM_SYNC_ID", par4);
        
        AnyImpl par5 = new AnyImpl();
        par5.insert_string(opId);
        inParams[4] = new Property("SW_CCM_OPERATION", par5);
        
        AnyImpl par6 = new AnyImpl();
        par6.insert_string(msg);
        inParams[5] = new Property("SW_APM_RESULT_MESSAGE", par6);
        
        AnyImpl par7 = new AnyImpl();
        par7.insert_string(errCode);
        inParams[6] = new Property("SW_APM_RETURN_CODE", par7);
        
        Property outParams[][] = new Property[0][0];
        AnyHolder ret = new AnyHolder();
        
        trace.trace(4, "Calling dynamic_invoke...");
        activityPlanner.dynamic_invoke(ccmCbObj, swccmCbMeth, 
          inParams, outParams, ret);
        trace.trace(4, "Done.");
      }
    } catch (Throwable th) {
      trace.trace(2, 
        new StringBuffer().append("Unable to notify CCM:").append(th).toString());
    }
  }
  
  /**
   * Convenience form that passes -1 as the previous status.
   */
  public void updateActivityStatus(String planId, int activityId, int recNumber, int status) throws Exception{
    updateActivityStatus(planId, activityId, recNumber,  status, -1);
  }
 
  /**
   * Writes the status with the current time and leaves the other detail fields null or zero; a
   * failure is traced and rethrown.
   */
  public void updateActivityStatus(String planId, int activityId, int recNumber, int status, int prevStatus) throws Exception{
    try{
      db.updateActivityStatus(planId, activityId, recNumber, status, prevStatus, null, null, 0, null, new Date());
    }catch (Exception e) {
      trace.trace(1, "Error updating Activity status for " + planId + " " + activityId + " " + recNumber);
      throw e;
    }
  }    
  
  /**
   * Writes the plan instance status with the current time and -1 as last argument; failures are
   * traced and rethrown.
   */
  private void updatePlanStatus(String planId, int recNumber, int status) throws Exception{
    try{
      db.updatePlanStatus(planId, recNumber, null, new Date(), status,-1);
    } catch (Exception e) {
      trace.trace(1, "Error updating ActivityPlan status for " + planId + " " + recNumber);
      throw e;
    }
  }
  
  private void addReadyActivities(ActivityPlanInstance apPInstance) {
    Enumeration actsInst = apPInstance.getActivitiesInstances();
    ActivityInstance actInst = null;
    while (actsInst.hasMoreElements()) {
      actInst = (ActivityInstance) actsInst.nextElement();
      trace.trace(4, actInst.getActivity().getName());
    }
  }
  
  /**
   * Checks the database before each message. After a failed check it waits 60 seconds and
   * reconnects, then 120 seconds and tries again, and exits the process with -1 if that fails too.
   * The waits block this thread, so messages wait in the queue meanwhile.
   */
  private void execAction(ThreadMessage m) throws Exception {

    try {
      trace.trace(4, "Checking db connection...");
      db.checkConnection();
    } catch (Throwable t) {
      trace.trace(2, 
        "Unable to connect to database. Retry in 60 seconds...");
      Object[] msgParams = new Object[1];
      msgParams[0] = new Integer(60);
      
      log.log("AMN0117", msgParams);
      Thread.sleep(60000);
      
      try {
        db.reconnect();
      } catch (Throwable t1) {
        trace.trace(2, 
          "Unable to reconnect to database. Retry in 120 seconds...");
        msgParams = new Object[1];
        msgParams[0] = new Integer(120);
        log.log("AMN0117", msgParams);
        Thread.sleep(120000);
        
        try {
          db.reconnect();
        } catch (Throwable t2) {
          trace.trace(1, 
            "Unable to reconnect to database. Exiting..");
          log.log("AMN0005");
          System.exit(-1);
        }
      }      
    }
    trace.trace(4, "OK.");

    APMMain.dumpMemory();

    // Each message type maps to one handler; exceptions from the handlers reach run, which traces
    // them.
    switch (m.getType()) {
      case ThreadMessage.RECURSION :
        trace.trace(4, "RECURSION received");
        handleRecursion(m.getParameters());
        break;
      case ThreadMessage.CLEAN_UP :
        trace.trace(4, "CLEAN_UP command received"); 
        handleCleanUp(m.getParameters());
        break;
      case ThreadMessage.COMPLETE_NOT_AFTER :
        trace.trace(4, "COMPLETE_NOT_AFTER received");
        handleCompleteNotAfter(m.getParameters());
        break;
      case ThreadMessage.OPEN_WINDOW :
        trace.trace(4, "OPEN WINDOW received");
        handleOpenWindow(m.getParameters());
        break;
      case ThreadMessage.CLOSE_WINDOW :
        trace.trace(4, "CLOSE WINDOW received");
        handleCloseWindow(m.getParameters());
        break;
      case ThreadMessage.RECEIVE_REPORT :
        trace.trace(4, "REPORT received");
        manageReports();
        break;
      case ThreadMessage.SUBMIT_PLAN :
        trace.trace(4, "SUBMIT operation received");
        submit(m.getParameters(), (ActivityPlan) m.getData());
        break;
      case ThreadMessage.PAUSE :
        trace.trace(4, "PAUSE command received");
        handlePause(m.getParameters());
        break;
      case ThreadMessage.RESUME :
        trace.trace(4, "RESUME command received");
        handleResume(m.getParameters());
        break;
      case ThreadMessage.CANCEL :
        trace.trace(4, "CANCEL command received");
        handleCancel(m.getParameters());
        break;
      case ThreadMessage.RESTART :
        trace.trace(4, "RESTART command received");
        handleRestart(m.getParameters());
        break;
      case ThreadMessage.IMPORT_PLAN :
        trace.trace(4, "IMPORT_PLAN command received");
        handleImportPlan((ImportPlanParamsHolder)m.getData());
        break;
      case ThreadMessage.SUBMIT_RA :
        trace.trace(4, "SUBMIT_RA command received");   
        submitAllReadyActivities(m.getParameters());
        break;
      case ThreadMessage.CANCEL_FORCE :
        trace.trace(4, "CANCEL_FORCE command received");
        handleCancelForce(m.getParameters());
        break;
      case ThreadMessage.UPDATE_PLAN :
        trace.trace(4, "UPDATE_PLAN command received");   
        String[] params = m.getParameters();
        // params[0] is the plan's file name, and the data is the ActivityPlan holding the new
        // values.
        update(params[0],m.getData());
        break;
      case ThreadMessage.GENERATE :
        trace.trace(4, "GENERATE command received");          
        handleGenerate((WgenplnParms)m.getData());
        break;   
      case ThreadMessage.RELOAD_PLUGINS :
        trace.trace(4, "RELOAD_PLUGINS command received");
        loadPlugins();
        break;   
      default :
        // An unknown type is raised as an error for run to trace.
        throw new Exception(new StringBuffer().append("Invalid operation for APMHandler: ").append(m.getType()).toString());
    }
  }

  /**
   * Get the PlanInstanceManager associated with this APMHandler
   */
  public static PlanInstanceManager getPlanInstanceManager() {

    // Static and set by setup; null before the handler has initialized.
    return pim;
  }

  /**
   * Get the PlanManager associated with this APMHandler
   */
  public static PlanManager getPlanManager() {

    return pm;
  }

  /**
   * Get the PriorityQueue associated with this APMHandler
   */
  public PriorityQueue getPriorityQueue() {

    return pq;
  }

  /**
   * Get the Executer associated with this APMHandler
   */
  public Executer getExecuter() {

    return executer;
  }

  /**
   * Get the ReportQueue associated with this APMHandler
   */
  public ReportQueue getReportQueue() {

    return repQueue;
  }

  /**
   * Get the connection to the database
   */
  public DBInterface getDBConnection() {

    return db;
  }

  /** 
   * Updates the status of the given targets in the database and the target counters of the activity instance.
   * @param tstatus the new target status
   * @param pstatus the previous target status
   * @param actPInst the plan instance
   * @param actInst the activity instance
   * @param targetsName the targets, as keys
   * @throws Exception
   */
  public void updateTargetStatus(
      int tstatus,
      int pstatus,
      ActivityPlanInstance actPInst,
      ActivityInstance actInst, 
      Hashtable targetsName) throws Exception {
    // Each target key is written with the new and the previous status, then the activity's
    // per-status counters move by the number of targets.
    String pid = actPInst.getPlan().getPlanID();
    int settingRec = actPInst.getRecursionNumber();
    int actid = actInst.getActivity().getActivityID();

    for (Enumeration e = targetsName.keys(); e.hasMoreElements(); ) {
      String target = (String) e.nextElement();
      db.updateTargetStatus(pid, actid, settingRec, target, tstatus, pstatus,
          null, null, null, -1);
    }        
    
    // Example: three targets, with count 5 for pstatus and 1 for tstatus, leave 2 and 4.
    int pcnt = actInst.targetStats.getStateCount(pstatus);
    actInst.targetStats.setStateCount(tstatus,
        actInst.targetStats.getStateCount(tstatus) + targetsName.size());
    actInst.targetStats.setStateCount(pstatus, pcnt - targetsName.size());
  }

  /** 
   * Update targets status and activity status in the database.
   * @param actStatus the new status
   * @param pstatus the previous status
   * @param actPInst the plan instance
   * @param actInst the activity instance
   * @throws Exception
   */
  public void updateActivityAndTargetStatus(
      int actStatus,
      int pstatus,
      ActivityPlanInstance actPInst,
      ActivityInstance actInst) throws Exception {
    updateActivityAndTargetStatus(actStatus, pstatus, actPInst, actInst, null);
  }    

  /** 
   * Update targets status and activity status in the database.
   * @param actStatus the new status
   * @param pstatus the previous status
   * @param actPInst the plan instance
   * @param actInst the activity instance
   * @param statuses the statuses of the targets to update
   * @throws Exception
   */
  public void updateActivityAndTargetStatus(
      int actStatus,
      int pstatus,
      ActivityPlanInstance actPInst,
      ActivityInstance actInst,
      int statuses[]) throws Exception {
    boolean wasUpdated = false;
    String pid = actPInst.getPlan().getPlanID();
    int settingRec = actPInst.getRecursionNumber();
    int actid = actInst.getActivity().getActivityID();
    
    trace.trace(4, 
        "targetsComp at plan is " + actPInst.getPlan().getTargetsComputation() +
        " targetsComp at activity is " + actInst.getActivity().getTargetsComputation());

    // Target rows are skipped, and only the activity is written, when the new status is WAITING
    // and either the plan or activity targets computation is a, or the instance has no target
    // counts.
    if (
        ((actPInst.getPlan().getTargetsComputation() != null && actPInst.getPlan().getTargetsComputation().equals("a"))
           || (actInst.getActivity().getTargetsComputation() != null && actInst.getActivity().getTargetsComputation().equals("a"))
           || (actInst.targetStats == null
               || actInst.targetStats != null && actInst.targetStats.getTotalCount() == 0))
           && 
          actStatus == Status.WAITING) {
      trace.trace(3, "Update only activity");
      wasUpdated = true;
    }

    try {
      if (wasUpdated == false) {
        // Target keys come from pim, filtered by statuses; a null result skips the target update,
        // and the activity status is still written.
        Hashtable targets = pim.getAllTargets(pid, settingRec, actid, null, statuses);
        if (targets != null) {
          Enumeration e = targets.keys();
          String oids[] = new String[targets.size()];
          for (int i = 0; e.hasMoreElements(); i++) {
            oids[i] = (String) e.nextElement();
          }
          
          db.updateTargetStatus(pid, actid, settingRec, oids, 
              actStatus, pstatus,
              null, null, null, -1, false);
        }
      }
      db.updateActivityStatus(pid, actid, settingRec, actStatus, pstatus); 
    } catch (Exception e) {
      trace.trace(2,
          "Unable to update activity and target status: " + e.toString());
      throw e;
    }

  }  

  /** 
   * Update activity and target status in the database.
   * @param actStatus the new status
   * @param pstatus the previous status
   * @param actPInst the plan instance
   * @param actsInst the activity instances
   * @throws Exception
   */
  public void updateActivityAndTargetStatus(
    int actStatus,
    int pstatus,
    ActivityPlanInstance actPInst,
    Vector actsInst) throws Exception {
    updateActivityAndTargetStatus(actStatus, pstatus, actPInst, actsInst, null);
  }
    
  /** 
   * Update activity and target status in the database.
   * @param actStatus the new status
   * @param pstatus the previous status
   * @param actPInst the plan instance
   * @param actsInst the activity instances
   * @param statuses the statuses of the targets to update
   * @throws Exception
   */
  public void updateActivityAndTargetStatus(
      int actStatus,
      int pstatus,
      ActivityPlanInstance actPInst,
      Vector actsInst, int statuses[]) throws Exception {
    ActivityInstance actualAct = null;
    int actid;
    int settingRec;
    boolean wasUpdated = false;
    Enumeration e = actsInst.elements();
    String pid = actPInst.getPlan().getPlanID();
    
    // Each activity instance is handled in turn with its own recursion number; a failure stops at
    // that instance and is rethrown, leaving earlier writes to the caller's rollback.
    while (e.hasMoreElements()) {
      try {
        actualAct = (ActivityInstance) e.nextElement();
        wasUpdated = false;
        actid = actualAct.getActivity().getActivityID();
        settingRec = actualAct.getRecNumber();
        // Here the skip test uses the previous status, and only the a setting on plan or activity,
        // not the target counts.
        if (
          ((actPInst.getPlan().getTargetsComputation() != null && actPInst.getPlan().getTargetsComputation().equals("a"))
            || (actualAct.getActivity().getTargetsComputation() != null && actualAct.getActivity().getTargetsComputation().equals("a")))
            && 
            pstatus == Status.WAITING)
          wasUpdated = true;
      
        if (wasUpdated == false) {
          Hashtable targets = pim.getAllTargets(pid, settingRec, actid, null, statuses);
          for (Enumeration e1 = targets.keys(); e1.hasMoreElements(); ) {
            String target = (String) e1.nextElement();
            db.updateTargetStatus(pid,
                actid,
                settingRec,
                target, 
                actStatus, 
                pstatus, 
                null, 
                null, 
                null,
                -1);
          }        
        }
        db.updateActivityStatus(pid, actid, settingRec, actStatus, pstatus); 
      } catch (Exception ex) {
        trace.trace(2,
            "Unable to update activity and target status: " + ex.toString());
        throw ex;
      }
    }    
  }

  /**
   * Recalculate the plan status on the base of the activity status and set
   * it into the ActivityPlanInstance object and into the database, if it changed.
   * @param db - the database interface
   * @param apInst -  The actualized ActivityPlanInstance object       
   */
  public static void recalculateAndSetPlanStatus(DBInterface db, 
      ActivityPlanInstance apInst) throws Exception {
    
    // The old values are kept so a failure can restore the in-memory instance.
    int status = apInst.getStatus();
    int prevStatus = apInst.getPreviousStatus();
    int newStatus = status;
        
    try {
      newStatus = recalculatePlanStatus(apInst);
    
      // Only a changed status is written, with the old status as previous.
      if (newStatus != status) {
        apInst.setPreviousStatus(apInst.getStatus());
        apInst.setStatus(newStatus);  
        db.updatePlanStatus(apInst.getPlan().getPlanID(), apInst.getRecursionNumber(), null, null, 
            newStatus, apInst.getPreviousStatus());            
      }   
    } catch (Exception e) {
      // Restores memory, rolls back, and rethrows with the cause's text.
      apInst.setStatus(status);
      apInst.setPreviousStatus(prevStatus);
      db.rollback();
      throw new Exception("Unable to recalculate and update plan status: " 
          + e.toString());
    }
    
  }
  
  /**
   * Derives a plan status from counts of activity statuses indexed by status code; the checks run
   * in a fixed order and the first match wins.
   */
  public static int recalculatePlanStatus(ActivityPlanInstance apInst) {
    
    int status = apInst.getStatus();
    int prevStatus = apInst.getPreviousStatus();

    // number of activities in each activity status
    int values[] = new int[14];
      
    int newStatus = status;
    
    // The array has 14 slots, so a status code of 14 or more throws ArrayIndexOutOfBoundsException
    // while counting.
    for (int i = 0; i < values.length; i++) 
      values[i] = 0;
    
    int totalact = 0;
    ActivityInstance actInst = null;
    int status1 = 0;
      
    // counting stops at the first activity in status 1
    for (Enumeration e = apInst.getActivitiesInstances(); 
        e.hasMoreElements();) {
      // When the loop breaks on a STARTED activity, totalact and the counts cover only the
      // activities seen so far.
      totalact++;
      actInst = (ActivityInstance) e.nextElement();
      status1 = actInst.getStatus();
      values[status1]++;
      if (status1 == Status.STARTED) {
        break;
      }
    }
      
    // Any count at index 1 means the plan runs, unless a cancel is pending.
    if (values[1] != 0) {
      if (status == Status.CANCEL_PENDING) {
        newStatus = Status.CANCEL_PENDING;
      } else {
        newStatus = Status.STARTED;
      }
    } else if ((values[3] 
               + values[4]) == totalact) {
      // Counts at indexes 3 and 4 covering all activities give CANCELED; with no activities
      // totalact is 0, so this branch matches first.
      newStatus = Status.CANCELED;
    } else if (values[0] == totalact) {
      newStatus = Status.WAITING;
    } else if ((values[6]
               + values[3]
               + values[4]) == totalact 
        && status == Status.CANCEL_PENDING) {
      // Counts at 6, 3 and 4 covering all give CANCELED while a cancel is pending, and SUCCESS
      // otherwise; e.g. activities counted at 6, 6 and 3 give SUCCESS.
      newStatus = Status.CANCELED;
    } else if ((values[6]
               + values[3]
               + values[4]) == totalact) {
      newStatus = Status.SUCCESS;
    } else if ((values[7]
               + values[3]
               + values[4]) == totalact) {
      // Counts at 7, 3 and 4 covering all give FAILED.
      newStatus = Status.FAILED;
    } else if (values[7] > 0 && 
               (values[7]
               + values[6]
               + values[3]
               + values[4]) == totalact) {
      // So does any mix of 7, 6, 3 and 4 with at least one count at 7, e.g. 7, 6 and 6.
      newStatus = Status.FAILED;
    } else if (values[5]
               + values[7]
               + values[6]
               + values[3]
               == totalact) {
      // Counts at 5, 7, 6 and 3 covering all activities give PAUSED.
      newStatus = Status.PAUSED;
    } else if (values[5]
               + values[0]
               == totalact && prevStatus == status 
               && status == Status.WAITING) {
      // Counts at 5 and 0 covering all keep a WAITING plan WAITING when its previous status is
      // also WAITING.
      newStatus = Status.WAITING;
    } else if (status == Status.CANCEL_PENDING) {
      // Anything else keeps a pending cancel, or becomes STARTED.
      newStatus = Status.CANCEL_PENDING;
    } else {
      newStatus = Status.STARTED;
    }
    
    return newStatus;
  }
  
  /**
   * If the plan instance has terminated, removes its work structures, updates its status in the
   * database and sends the related notification. Returns the plan instance status.
   */
  public int managePlanCompleted(ActivityPlanInstance apInst) throws Exception {
        
    // Only CANCELED, FAILED and SUCCESS lead to clean-up; any other status is returned with no
    // effect.
    int status = apInst.getStatus();
        
    if (status == Status.CANCELED ||
        status == Status.FAILED ||
        status == Status.SUCCESS) {    
                  
      ActivityPlan thePlan =  apInst.getPlan();
      int recNum = apInst.getRecursionNumber();
      String pid = thePlan.getPlanID();
            
      trace.trace(4, "remove work structures for plan " + pid);
      Enumeration actInstEnum = apInst.getActivitiesInstances();
      // deps.removePlan takes the name of the first activity instance, so the instance must have
      // an activity; otherwise nextElement throws NoSuchElementException.
      ActivityInstance tmpInst = (ActivityInstance)actInstEnum.nextElement();
      deps.removePlan(pid, recNum, tmpInst.getActivity().getName());
                        
      pim.removeActivePlan(pid);            
            
      // update activity Plan status
      updatePlanStatus(pid,apInst.getRecursionNumber(),status);  
      
      Object[] params = new Object[3];          
      params[0] = thePlan.getName(); 
      params[1] = new Date();
      params[2] = "";
      String message = "";
      
      switch(status) {
        case Status.CANCELED: 
          message = "PLAN_CANCELLED";
          break;
        case Status.SUCCESS: 
          message = "PLAN_COMPLETED";
          break;
        case Status.FAILED:
          message = "PLAN_COMPLETED_WITH_ERRORS";
          // FAILED lists each failed activity's name followed by a newline and a space, passed as
          // the third notice argument.
          String tokens = " ";
          Enumeration e = apInst.getActivitiesInstances();
          while (e.hasMoreElements()) {
            ActivityInstance actInst = (ActivityInstance)e.nextElement();
            if (actInst.getStatus() == Status.FAILED) {
              tokens = tokens + actInst.getActivity().getName();
              tokens = tokens + "\n ";
            }
          }
          params[2] = tokens;
          break;
        default: message = "PLAN_COMPLETED";
          break;
      }
            
      // The notice goes out after the status write is requested; the commit is left to the caller.
      NotificationManager.notifyMessage(thePlan, message, params);
    }
    return status;
  }
    
  /**
   * Checks if there is any unprocessed report present into the report queue.
   * If yes, post messages REPORT to itself.
   */
  private void managedUnprocessedReports() {
    trace.trace(4, "Checking if there are unprocessed reports...");
    // Posts one RECEIVE_REPORT message per stored report, since manageReports handles a single
    // report per message; e.g. three stored reports post three messages.
    int occurances = repQueue.getReportCount();
    trace.trace(4, "Found " + occurances + " report not processed.");
    try {
      while(occurances > 0) {
        ThreadMessage threadMessage = new ThreadMessage(ThreadMessage.RECEIVE_REPORT, null);
        postMessage(threadMessage);
        occurances--;
      }
    } catch (Exception e) {
      trace.trace(2, "Got exception while trying to post messages for unprocessed reports: " + e.toString());
    }
  }
    
  public boolean validateOperation(int planStatus, int actStatus, ActivityInstance actInst, int operation) {
    trace.trace(4, "Validate operation: opType: " + operation + ", planstatus: " +
        planStatus + ", actStatus: " +  actStatus);
    
    int status;
    
    // CANCEL_FORCE is accepted whatever the statuses are.
    if (operation == APMHandler.CANCEL_FORCE) {
      //this operation is always allowed
      return true;
    }
    
    // An activity status of 12 selects the plan status for the check; any other value checks the
    // activity status.
    if (actStatus == 12) {
      trace.trace(4, "validating at plan level");
      status = planStatus;
    } else {
      trace.trace(4, "validating at activity level");            
      status = actStatus;
    }
            
    // Example: PAUSE with status 9 reads row 1, column 9 and is allowed, while RESUME is allowed
    // only with status 5.
    switch(operation) {
      case APMHandler.PAUSE:
      case APMHandler.CANCEL:
      case APMHandler.RESUME:
      case APMHandler.RESTART: 
        // The status indexes a ten-column table; a status outside 0 to 9 is refused, as are
        // SUBMIT and unknown operations.
        return isAllowed(operation, status);
      default: return false;            
    }            
  }
      
  private void handleGenerate(WgenplnParms content) throws Exception{       
    // Builds a recovery plan from the instance given by plan ID and recursion number: the failed
    // activities, plus those conditioned on them, are added to the overriding plan, and targets
    // are narrowed to those that failed or were cancelled by condition, before the plan is saved
    // and optionally submitted.
    String pId = content.getPlanInstanceId(); 
        
    // An instance that pim does not hold is logged as AMN0036 and rejected with PLAN_NOT_LOADED.
    ActivityPlanInstance apInst = pim.getActivityPlanInstance(pId, content.getRecNum());
    if (apInst == null) {
      trace.trace(2, "Plan with id " + pId + " not in submitted state");
      log.log("AMN0036");    
      Object[] params = new Object[2];
      params[0] = new Integer(content.getRecNum()).toString();
      params[1] = pId;            
      throw new Exception(log.getExMsg("PLAN_NOT_LOADED",params));
    }
    ActivityPlan originalPlan = apInst.getPlan();
    ActivityPlan planToSubmit = content.getOverridenPlan();
    Enumeration e = apInst.getActivitiesInstances();
       
    Vector failed = new Vector(planToSubmit.getActivitiesNum());
       
    int i = 0;
    while (e.hasMoreElements()) {
      ActivityInstance tmpInst = (ActivityInstance)e.nextElement();
      
      if (tmpInst.getStatus() == Status.FAILED) {
        trace.trace(3, "Activity " + tmpInst.getActivity().getName() + " failed");
        // Copies keep the original name and activity ID but take the new plan's ID.
        Activity activity = tmpInst.getActivity().duplicate();
        trace.trace(5, "Original name is " + tmpInst.getActivity().getName());
        
        if (activity == null) {
          trace.trace(1, "Duplication FAILED");
        }
        activity.setName(tmpInst.getActivity().getName());
        activity.setActivityID(tmpInst.getActivity().getActivityID());
        activity.setPlanID(planToSubmit.getPlanID());
                
        int type = originalPlan.getTargetResourceTypeForActivity(
            tmpInst.getActivity().getActivityID());
        // X_DEVICE and X_USER become DEVICE and USER in the copy.
        if (type == TargetsSpecs.X_DEVICE) {
          type = TargetsSpecs.DEVICE;
        } else if (type == TargetsSpecs.X_USER) {
          type = TargetsSpecs.USER;
        }
        activity.setTargetResourceType(type);
        planToSubmit.addActivity(activity);
        failed.addElement(tmpInst);
        trace.trace(5, "Added activity " + activity.getName() + " to recovery plan");
      }
    }
    
    //find any conditioned activities
    Vector conditioned = deps.getConditionedActivities(apInst, failed);
    trace.trace(5, "After getting conditioned activities");
    Vector readded = new Vector();
    // Conditioned activities come back as names; they are mapped to instances through a name table
    // and copied the same way as the failed ones.
    if (conditioned != null) {      
      trace.trace(5, "Number of conditioned activities is " + conditioned.size());
      Enumeration k = apInst.getActivitiesInstances();
      Hashtable tmph = new Hashtable();
            
      while (k.hasMoreElements()) {                
        ActivityInstance actInst = (ActivityInstance)k.nextElement();
        tmph.put(actInst.getActivity().getName(), actInst);
      }
            
      for (i = 0; i < conditioned.size(); i++) {
        trace.trace(5, "Add " + conditioned.elementAt(i) + " to restartable list");                                
        ActivityInstance tmpInst = (ActivityInstance)tmph.get(conditioned.elementAt(i));                
        readded.addElement(tmpInst);
      }            
            
      for (i = 0; i < readded.size(); i++) {
        ActivityInstance tmpInst = (ActivityInstance)readded.elementAt(i);
        Activity activity = tmpInst.getActivity().duplicate();
        trace.trace(5, "Original name is " + tmpInst.getActivity().getName());        
        if (activity == null) {
          trace.trace(1, "Duplication FAILED");
        }
        activity.setName(tmpInst.getActivity().getName());
        activity.setPlanID(planToSubmit.getPlanID());
        activity.setActivityID(tmpInst.getActivity().getActivityID());                
        int type = originalPlan.getTargetResourceTypeForActivity(                    
            tmpInst.getActivity().getActivityID());
        if (type == TargetsSpecs.X_DEVICE) {
          type = TargetsSpecs.DEVICE;
        } else if (type == TargetsSpecs.X_USER) {
          type = TargetsSpecs.USER;
        }
                
        activity.setTargetResourceType(type);                
        planToSubmit.addActivity(activity);
        trace.trace(5, "Added conditioned activity " + 
            activity.getName() + " to recovery plan");
      }
            
    } else {
      trace.trace(5, "No conditioned activities");
    }  
    
    // Every activity of the new plan, including those it already had, loses its condition. Targets
    // are read from the original instance by activity ID, and when failed or
    // cancelled-by-condition targets exist, their names become an explicit target list with
    // computation p.
    Enumeration acts = planToSubmit.getActivities();
    while (acts.hasMoreElements()) {
      trace.trace(5, "Before getting activity");
      Activity tmpAct = (Activity)acts.nextElement();
      int resType = tmpAct.getTargetResourceType();
      tmpAct.setCondition("");

      trace.trace(5, "Add only failed and canceledByCondition targets to the recovery plan");
      int status[] = {Status.FAILED, Status.CANCELED_BY_CONDITION};
      String targetsName[] = 
          db.getAllTargetsInState(pId, tmpAct.getActivityID(),
          content.getRecNum(), status);      
      if (targetsName.length != 0) {
        SpecTargetName tspc = new SpecTargetName(targetsName);      
        Vector v = new Vector(1);
        v.addElement(tspc);        
        tmpAct.setTargetsSpecs(new TargetsSpecs(v, null));
        tmpAct.setTargetsComputation("p");
        if (resType == TargetsSpecs.X_DEVICE) {
          resType = TargetsSpecs.DEVICE;
        } else if (resType == TargetsSpecs.X_USER) {
          resType = TargetsSpecs.USER;
        }
        tmpAct.setTargetResourceType(resType);
      }
    }
    
    // Pattern of the name suffix used when no name override is given.
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
         
    try {
      String nameToUse = content.getPlanName();
         
      planToSubmit.setName(nameToUse);    
      // Saved under the requested name, with the override flag, before any submission.
      pm.checkAndSave(planToSubmit, true, content.getOverride());
          
      trace.trace(2, "Recovery plan " + planToSubmit.getName() + " successfully saved to the DB");
      if (content.getSubmit()) {
        trace.trace(4, "Submitting plan " + planToSubmit.getName());         
    
        String planName = null;
        // A name from the command parameters wins; otherwise the saved name gets an @ and the
        // current time.
        if (content.getPlanParameters().get(APMCliOverrideParms.NAME) != null) {
          planName = (String) content.getPlanParameters().get(APMCliOverrideParms.NAME);
        } else {
          planName = planToSubmit.getName()+ "@" + df.format(new Date());
        }
           
        planToSubmit.rename(planName);
        //check start not before
        Date now = new Date();
        if (planToSubmit.getStartNotBefore() == null) {
          planToSubmit.setStartNotBefore(now);
        } else if (planToSubmit.getStartNotBefore().before(now)) {
          planToSubmit.setStartNotBefore(now);
        }
        planToSubmit.setCredentials(content.getCredentials());
        pm.savePlan(planToSubmit, "S", null, true);
        // Committed before the submission request, so the plan to submit is already in the
        // database.
        db.commit();
        APMMain.getInstance().submit(planToSubmit.getPlanID(), null);
      } else {
        db.commit();
      }              
    } catch (Exception ex) {
      trace.trace(1, "Exception " + ex.toString() + " saving or submitting rec plan"); 
      // Any failure rolls back and is rethrown.
      db.rollback();
      throw ex;                 
    }      
  }
    
  private void loadPlugins() throws Exception {
    // Replaces pInfo with a freshly loaded table, with load failures logged.
    pInfo = loadPlugins(true, pm);
  }
  
  public Hashtable loadPlugins(boolean sendFailureEvent, PlanManager pmgr) throws Exception {    
    Hashtable h = null;
    /* plugin loading */
    h = new Hashtable();
      
    trace.trace(4, "Loading registered plugins from database...");
    // One class loader serves all plug-ins of this call, so each plug-in's classpath entries are
    // added to those of the plug-ins loaded before it.
    APMPluginClassLoader customClassLoader = new APMPluginClassLoader();
      
    // If the TMEBindir system property is unset, string concatenation makes the path begin with
    // null.
    String pluginDir = System.getProperty("TMEBindir") +
        "/TME/APM/srv_plugins/";
      
    Enumeration ppsi =
        ((Vector) pmgr.loadPlugins2(true)).elements();
    while (ppsi.hasMoreElements()) {
  
      PluginStatusInfo psi = (PluginStatusInfo) ppsi.nextElement();
  
      String className = null;
      className = psi.getFullyQualifiedClassName();
      customClassLoader.appendClasspath(psi.getClasspath());
        
      //now add files of plugin
      Enumeration fInfo = psi.getFileInfoList().elements();
      while (fInfo.hasMoreElements()) {
        FileInfo thisFileInfo = (FileInfo)fInfo.nextElement();
        String fileName = null;
        // A file recorded by bare name, where name and path are equal, is taken from the
        // srv_plugins directory; otherwise its recorded path is used.
        if (thisFileInfo.getName().equals(thisFileInfo.getPathname())) {
          fileName = new StringBuffer()
              .append(pluginDir)
              .append(thisFileInfo.getName())
              .toString();
        } else {
          fileName = thisFileInfo.getPathname();
        }
  
        trace.trace(4, "Adding file: " + fileName);
        customClassLoader.appendClasspath(fileName);                    
      }
        
      try {
        trace.trace(4, "Loading class " + className);          
        // forName with true initializes the class, and newInstance needs an accessible no-argument
        // constructor.
        ISchedulableApplication plugin = (ISchedulableApplication) Class.forName(
            className,
            true,
            customClassLoader).newInstance();
        h.put(psi.getPluginName(), plugin);
      } catch (Exception e) { 
        // An Exception skips the plug-in; AMN0143 is logged only when sendFailureEvent is true.
        trace.trace(
            3,
            "Unable to load plugin " + className + " :" + e.toString());
  
        /** If the failures have to be signalled (in the normal case). */
        if (sendFailureEvent == true) {
          Object[] subs = new Object[1];
          subs[0] = psi.getPluginName();
          log.log("AMN0143", subs);
        }
      } catch (Throwable t) {
        // Throwables that are not Exceptions get one retry with the same loader; a second failure
        // is only traced.
        trace.trace(
            3,
            "Unable to load plugin " + className + " :" + t);
        try {
          trace.trace(4, "retry Loading class " + className);
          Class pc = Class.forName(className,
              true,
              customClassLoader);
          trace.trace(4, "Instatiating class ");
          ISchedulableApplication plugin = (ISchedulableApplication) pc.newInstance();
            
          h.put(psi.getPluginName(), plugin);
        } catch (Throwable t2) {
          trace.trace(3, "ERROR " + t2);
        }
      }
    }  
      
    trace.trace(4, "Done.");
      
    // Plug-ins that failed to load are missing from the table.
    return h;
  }
  
  public void invalidateCaches() {
    trace.trace(4, ">>> invalidateCaches");    
    TargetCache.invalidateGlobalCaches();
    trace.trace(4, "<<< invalidateCaches");
  }
  
  public void refreshPlugins() {
    Hashtable h = new Hashtable();
    trace.trace(4, "refreshing plugins");
    
    String pluginDir = System.getProperty("TMEBindir") +
        "/TME/APM/srv_plugins/";
      
    try {
      // For each stored plug-in, the current CRC-32 of every file is computed and written back
      // through updatePlugin as ADD entries keyed by the recorded path.
      Enumeration ppsi = ((Vector) pm.loadPlugins2(true)).elements();
      while (ppsi.hasMoreElements()) {
        //prepare the files info
        Vector fileInfoVector = new Vector();
        PluginStatusInfo psi = (PluginStatusInfo) ppsi.nextElement();

        Enumeration fInfo = psi.getFileInfoList().elements();
        while (fInfo.hasMoreElements()) {
          FileInfo thisFileInfo = (FileInfo)fInfo.nextElement();
          String fileName = null;
          if (thisFileInfo.getName().equals(thisFileInfo.getPathname())) {
            fileName = new StringBuffer()
                .append(pluginDir)
                .append(thisFileInfo.getName())
                .toString();
          } else {
            fileName = thisFileInfo.getPathname();
          }

          trace.trace(4, "Checking file:" + fileName);
        
          // Variables in the path are substituted and separators turned into / before the file is
          // checked.
          String absoluteFileName = APMPluginClassLoader.substituteVariables(fileName, 0);
          absoluteFileName = absoluteFileName.replace(File.separatorChar, '/');
          File af = new File(absoluteFileName);
          long crcValue = -1;        
          // A missing file, or a directory, is recorded with checksum -1.
          if (af.exists() && !af.isDirectory()) {
            crcValue = PluginManager.crc32File(af);
            fileInfoVector.addElement(new FileInfo(thisFileInfo.getPathname(), crcValue, FileInfo.ADD));
          } else {
            fileInfoVector.addElement(new FileInfo(thisFileInfo.getPathname(), crcValue, FileInfo.ADD));
          }
        }
        pm.updatePlugin(
            psi.getPluginName(),
            null,
            null,
            null,
            fileInfoVector);
      }
      trace.trace(4, "Done.");
    } catch (Throwable t) {
      trace.trace(2, "Error during plugin refresh:" + t);
      // Failures are traced and the database rolled back; the method does not rethrow.
      db.rollback();
    }
  }

    
  public Object getCleanupMutex() {
    return cleanupMutex;
  }
    
  public static void main(String[] args){
  }
}
