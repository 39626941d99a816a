package com.syrerio.apm.core;

import com.syrerio.apm.APMEngine.APM;
import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.PlanCheckpointHelper;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.TargetCache;
import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.plugin.ISchedulableApplicationEx3;
import com.syrerio.apm.plugin.PluginManager;
import com.syrerio.apm.plugin.PluginStatusInfo;
import com.syrerio.apm.util.APMPluginClassLoader;
import com.syrerio.apm.util.ColumnType;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.FailuresSimulator;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.LoginManager;
import com.syrerio.apm.util.NotificationManager;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Scheduler;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;
import com.syrerio.framework.SysAdminTypes.StringListHolder;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.tas.Dir;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.omg.CORBA.AnyHolder;

/**
 * Class that manages the core of APM
 */
class APMHandler extends APMThread {
    public static final String bin_copyright = "\n\n" +
        "Licensed Materials - Property of Example Vendor \n" +
        "5698-SWD \n" +
        "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	// Compatibility matrix for plan operations: [operation][status]
	public static final boolean[][] allowedOperations = {
		{false, false, false, false, false, false, false, false, false, false,},        // SUBMIT
		{true,  true,  false, false, false, false, false, false, false, true, },        // PAUSE
		{true,  true,  false, false, false, true,  false, false, true,  true, },        // CANCEL
		{false, false, false, false, false, true,  false, false, false, false,},        // RESUME
		{false, false, false, true,  true,  false, true,  true,  false, false,}         // RESTART
	};

	// operations managed by the handler
	public static final int SUBMIT = 0;
	/**
	 * Operation codes double as row indices of allowedOperations. Row 0 (SUBMIT) is all false, and
	 * validateOperation only reads rows 1 to 4.
	 */
	public static final int PAUSE = 1;
	public static final int CANCEL = 2;
	public static final int RESUME = 3;
	public static final int RESTART = 4;
	/**
	 * Lies outside the 0..4 row range, so it never indexes allowedOperations; validateOperation
	 * returns true for it before any table lookup.
	 */
	public static final int CANCEL_FORCE = 10;

	// singleton instance
	private static APMHandler instance;

	// PIM
	private static PlanInstanceManager pim;

	// Plan Manager
	private static PlanManager pm;

	// active plans and dependencies
	private Dependencies deps;

	// priority queue of activities
	private PriorityQueue pq;

	// report queue
	private ReportQueue repQueue;

	// executer thread
	private Executer executer;

	// Plugin loaded
	private Hashtable pInfo = null;

	// DBInterface
	private DBInterface db;

	// commands to be executed
	private AggregatedCommandExecutor commands_ = new AggregatedCommandExecutor();

	// checkpoint enabled
	private boolean checkpointEnabled_ = false;

	// trace
	private static Trace trace = new Trace(APMHandler.class.getName());

	// log
	private Logger log = Logger.getInstance();

	// exit codes
	private static final int JVM_EXIT_CODE = 1;

	/**
	 * Read once when the class loads, from ENGINE_TUNING db_retry_count, with a default of 3. It
	 * bounds the active-plan load retries in run, the connection checks in checkDBConnection and
	 * the command retries in execAction.
	 */
	private static final int DB_RETRY_COUNT = Preferences.getInstance().getIntValue("ENGINE_TUNING", "db_retry_count", 3);

	/**
	 * Base wait in seconds. Waits grow linearly with the attempt number, so with the default of 15
	 * the delays are 15, 30 and then 45 seconds.
	 */
	private static final int RETRY_WAIT_INTERVAL = Preferences.getInstance().getIntValue("ENGINE_TUNING", "retry_wait_interval", 15);

	/**
	 * Plain monitor object that getCleanupMutex hands out, so that other code can synchronize on
	 * one shared lock.
	 */
	private Object cleanupMutex = new Object();

	/**
	 * Holds a PlanInstanceManager per thread. setup stores the main pim for the handler thread;
	 * any other thread gets its own instance from getPlanInstanceManager on first use.
	 */
	private static ThreadLocal pimTl = new ThreadLocal();

	/**
	 * Private, so getInstance is the only way to obtain the handler. The thread is a daemon and
	 * therefore does not keep the JVM running by itself.
	 */
	private APMHandler() {
		super(3, "APMHandler");
		setName("APMHandler");
		setDaemon(true);
	}

	/**
	 * Lazily creates the single handler on the first call and returns that same object afterwards.
	 * The class itself uses it to post messages to its own queue and to reach the Executer.
	 */
	public static APMHandler getInstance() {
		if (instance == null) {
			instance = new APMHandler();
		}
		return instance;
	}

	/**
	 * Startup order matters: setup creates every structure the later steps use, checkpointed
	 * messages are reloaded before the thread marks itself started, active plans are loaded before
	 * the Executer starts, and pending reports are posted last. Any failure before the message
	 * loop ends the JVM.
	 */
	public void run() {
		trace.trace(4, "Thread is " + Thread.currentThread().getName());
		// Read once per run. It decides whether execAction gives handlers a private queue and runs
		// the aggregated commands itself.
		checkpointEnabled_ = CheckpointManager.isCheckpointRestartEnabled();

		// setup
		try {
			// Must come first: loadActivePlans, the Executer and report handling all rely on db,
			// pim, deps, repQueue and pq, which are created here.
			setup();

			// if checkpoint/restart is enabled, creates the message queue and populate it with
			// not-yet-processed messages
			if (checkpointEnabled_) {
				trace.trace(4, "loading unprocessed messages.....");
				// Only with checkpoint/restart enabled; the reloaded messages go back onto this
				// thread's queue before the main loop begins reading it.
				loadUnprocessedMessages();

			}

			setIsStarted();

			// set next event for clustered reports processing if enabled
			if (APMMain.getInstance().getReportProcessorTriggerInterval() > 0) {
				trace.trace(4, "Enabling delayed report processing");
				// Checking for an existing event keeps a second PROCESS_REPORTS event from being
				// scheduled. The interval is in minutes, so an interval of 5 schedules the event
				// 300000 ms from now.
				if (!Scheduler.isProcessReportsEventPresent()) {
					Scheduler.add_event(8, "",
										new Date(System.currentTimeMillis() + APMMain.getInstance().getReportProcessorTriggerInterval() * 60000));
				} else {
					trace.trace(4, "PROCESS_REPORTS event already present. A new event is not added to the Scheduler");
				}
			}

			// Counts failed attempts. Each SQL or ExRIMError failure retries immediately without
			// any wait, and after DB_RETRY_COUNT retries the error becomes a RuntimeException.
			// With the default of 3 that gives four attempts in total.
			int retries = 0;
			for (; ;) {
				try {
					// With load_active_plans_at_startup set to false nothing is loaded, and the
					// break below still leaves the loop at once.
					if (Preferences.getInstance().getBooleanValue("ENGINE_TUNING", "load_active_plans_at_startup", true)) {
						loadActivePlans();
					} else {
						trace.trace(3, "Loading of active plans at startup disabled.");
					}
					break;
				} catch (ExRIMError re) {
					// The post-increment compares the old count: failures at counts 0, 1 and 2
					// retry, and the failure at count 3 throws.
					if (retries++ >= DB_RETRY_COUNT) {
						trace.printStackTrace(3, "ExRIMError occurred", re);
						throw new RuntimeException("ExRIMError occurred");
					}
				} catch (java.sql.SQLException sqle) {
					if (retries++ >= DB_RETRY_COUNT) {
						trace.printStackTrace(3, "SQLException occurred", sqle);
						throw new RuntimeException("SQLException occurred");
					}
				}
			}

			trace.trace(4, "Start executer thread");
			// The Executer shares the global pq, so actions that handlers or saveAndAppendToPQ put
			// there later reach it.
			executer = new Executer(pq);
			executer.start();
			// Any exception from the start check becomes an initialization error, which the outer
			// catch turns into a JVM exit.
			try {
				// wait until executer has been started
				if (executer.isStarted()) {
					trace.trace(4, "Executer started.");
				}

			} catch (Exception e) {
				Object[] args = new Object[1];
				args[0] = e.getMessage();
				log.log("AMN0003", args);
				trace.trace(1, "ERROR waiting for Executer initialization");
				throw new UnrecInitializationErrorException("Error initializing Executer");
			}

			// process any not-yet-managed reports
			managedUnprocessedReports();

		} catch (Throwable t) { // error during Core initalization: engine is unusable. Shutdown plugin
			// Initialization failures of any kind are logged and end the process with exit code 1,
			// so the message loop never runs on a half-built engine.
			trace.printStackTrace(1, "Error initializing structures for APHandler", t);
			log.log("AMN0151");
			log.log("AMN0184");
			System.exit(JVM_EXIT_CODE);
		}

		// main loop
		for (; ;) {
			// Messages are handled strictly one after another on this thread, so two handlers
			// never run at the same time here.
			trace.trace(4, "Waiting for a message .....");
			ThreadMessage message = getMessage();
			trace.trace(4, "Got message!!!!");
			try {
				// set idle = false before executing the operation and true after
				APMMain.getInstance().setPluginIdle(false);
				// The idle flag stays false while execAction runs. Any Throwable it lets through
				// is traced and dropped so that one bad message cannot stop the loop, and the flag
				// is set back to true afterwards.
				execAction(message);
			} catch (Throwable e) {
				trace.printStackTrace(1, "exception executing operation. Try to continue", e);
			}
			APMMain.getInstance().setPluginIdle(true);
		}

	}

	/**
	 * Reads the list of checkpointed message objects, if any.
	 */
	private void loadUnprocessedMessages() {

		// Handles the backup files in the checkpoint message directory first and then loads the
		// serialized queue stored under this thread's name.
		trace.trace(4, ">>>> loadUnprocessedMessages");
		SerializationHandler.manageBckpFiles(CheckpointManager.getMessageDir());
		SerializedQueue.loadSerializedQueue(this.getName());
		trace.trace(4, "<<<< loadUnprocessedMessages");
	}

	/**
	 * Go through the messages present in the cache and posts them to APMHandler
	 *
	 * @param messageCache
	 * @throws Exception
	 */
	private void postAllMessagesInMessageQueue(SerializedQueue messageCache) throws Exception {
		// Posts the cached messages to the handler in list order and removes each one from the
		// cache right after it is posted. If postMessage throws, that message and all later ones
		// stay in the cache.
		trace.trace(4, ">>>> postAllMessagesInMessageQueue");

		// Removal goes through the iterator, because calling remove on the list while walking it
		// would raise a ConcurrentModificationException.
		Iterator it = messageCache.getList().iterator();
		SerializedThreadMessage message = null;
		while (it.hasNext()) {
			// get the message and cast it to a ThreadMessage
			message = (SerializedThreadMessage) it.next();
			// info
			dumpMessage(message);
			// posts the message to APMHandler
			getInstance().postMessage(message);
			trace.trace(4, "message posted to APMHandler");
			// remove the message from the queue
			it.remove();

		}

		trace.trace(4, "<<<< postAllMessagesInMessageQueue");

	}

	/**
	 * Dumps a message for debugging purposes
	 *
	 * @param message
	 */
	private void dumpMessage(SerializedThreadMessage message) {
		// Expects getParameters to return a non-null array; every parameter is traced at level 4.
		trace.trace(4, ">>>> DUMPING MESSAGE");
		trace.trace(4, "Message type = " + message.getType());
		String[] params = message.getParameters();
		for (int i = 0; i < params.length; i++) {
			trace.trace(4, "param = " + params[i]);
		}

		trace.trace(4, "<<<< DUMPING MESSAGE");

	}

	public Dependencies getDeps() {
		return deps;
	}

	/**
	 * Looks the plugin up by the name under which loadPlugins stored it; a name that was never
	 * loaded yields null.
	 */
	public ISchedulableApplication getPlugin(String name) {
		return (ISchedulableApplication) pInfo.get(name);
	}

	/**
	 * Returns the live table itself, and a plugin reload replaces it with a new one.
	 */
	public synchronized Hashtable getPluginInfo() {
		return pInfo;
	}

	/**
	 * Structures are built in dependency order: the DB connection first, then pm and pim on top of
	 * it, then the queues. A connection failure is reported as an unrecoverable initialization
	 * error that carries the AMN0005 text.
	 */
	private synchronized void setup() throws UnrecInitializationErrorException,
		Exception {

		// init db connection
		try {
			db = new DBInterface(false);
		} catch (Exception exc) {
			log.log("AMN0005");
			throw new UnrecInitializationErrorException(log.getLog("AMN0005"));
		}

		// initialize structures
		pm = new PlanManager(db);
		pim = new PlanInstanceManager(db, pm);

		// store PIM in ThreadLocal and APMHandler becomes the owner
		pimTl.set(pim);

		deps = new Dependencies();
		repQueue = ReportQueueFactory.getReportQueue();
		// Only the value "cancel", in any letter case, starts the AutoControlAction daemon thread.
		// A missing value leaves it off, because equalsIgnoreCase is called on the literal.
		String autoCancel = Preferences.getInstance().getValue("ENGINE_TUNING", "auto_control_action");

		if ("cancel".equalsIgnoreCase(autoCancel)) {
			trace.trace(4, "automatic control action enabled");
			AutoControlAction autoActionThread = new AutoControlAction();
			Thread t = new Thread(autoActionThread);
			t.setDaemon(true);
			t.setName("AutoControlAction");
			t.start();
		}

		pq = new PriorityQueue();

		// Must equal "enabled" exactly. The refresh runs before loadPlugins, so the stored file
		// CRCs are updated before the classes are loaded.
		String autoPluginRefresh = Preferences.getInstance().getValue("DEFAULT", "automatic_plugin_refresh");
		if (autoPluginRefresh != null && autoPluginRefresh.equals("enabled")) {
			refreshPlugins();
		} else {
			trace.trace(4, "Automatic plugin refresh disabled");
		}

		// load plugins from DB
		loadPlugins();

		log.log("AMN0107");

		if (!CheckpointManager.isCheckpointRestartEnabled()) {
			log.log("AMN0182");
		}
	}

	/**
	 * Returns true if both this thread and the executer are idle.
	 *
	 * @return boolean
	 */
	public boolean canShutdown() {
		// True only when this handler's message loop and the Executer both report idle.
		return (isIdle() && executer.isIdle());
	}

	/**
	 * ExRIMError and SQLException are rethrown unchanged so that run's retry loop can try again.
	 * Any other failure while listing the plans is final. A plan whose dependencies cannot be
	 * built is logged and skipped, so the other plans still load.
	 */
	private void loadActivePlans() throws Exception {
		trace.trace(4, ">>> loadActivePlans");

		Enumeration e;
		long startTime = System.currentTimeMillis();

		// get a list of active plans
		try {
			e = pim.getActivePlans().elements();
		} catch (ExRIMError re) {
			throw re;
		} catch (java.sql.SQLException sqle) {
			throw sqle;
		} catch (Throwable t) {
			log.log("AMN0001");
			trace.printStackTrace(1, "Error building list of active plans:", t);
			throw new UnrecInitializationErrorException("Error building the list of active plans");
		}

		trace.trace(4, "Preparing the list of dependencies for active plans");

		ActivityPlanInstance pi = null;
		while (e.hasMoreElements()) {
			pi = (ActivityPlanInstance) e.nextElement();
			try {
				// adds the plan along with its activities to the internal data structures
				deps.addPlanInstance(pi, null);
			} catch (Throwable t) {
				Object[] arg = new Object[1];
				arg[0] = pi.getPlan().getPlanID();
				log.log("AMN0002", arg);
				trace.printStackTrace(2, "Error building dependencies for plan " + pi.getPlan().getPlanID(), t);
				continue;
			}

		}

		long endTime = System.currentTimeMillis();

		trace.trace(4, "Total time to load active plans:" + (endTime - startTime));

		trace.trace(4, "<<< loadActivePlans");
	}

	/**
	 * Queues every ready activity known to Dependencies. A failure there is logged and rethrown to
	 * execAction. For a REFRESH request it then prepares the scheduled clear. It returns null, so
	 * execAction posts one Executer message without parameters.
	 */
	private String[] submitAllReadyActivities(PriorityQueue queue, AggregatedCommandExecutor exec,
											  String[] params, int mode) throws Throwable {
		try {
			deps.submitAllReadyActivities(queue);
		} catch (Throwable t) {
			trace.printStackTrace(1, "Error adding ready activities.", t);
			log.log("AMN0004");
			throw t;
		}

		try {
			// Sits inside a catch-all, so a null or empty params array only skips the clear step
			// and does not fail the command.
			if (params[0].equals("REFRESH")) {
				new ClearPlansHandler(queue, params, exec).prepSchedClear();
				trace.trace(5, "prepschedClear called");
			} else {
				trace.trace(5, "prepschedClear NOT called");
			}
		} catch (Throwable t) {
			trace.printStackTrace(1, "Throwable Exception. Ignore it.", t);
		}

		return null;
	}

	/**
	 * Delegates to SubmitPlanHandler with the shared command executor and returns the first
	 * parameter, which execAction forwards to the Executer.
	 */
	private String[] handleSubmit(PriorityQueue queue, AggregatedCommandExecutor exec,
								  String[] params, ActivityPlan plan, int mode) throws Exception {
		trace.trace(4, ">>> submit");
		new SubmitPlanHandler(queue, params, commands_).handleSubmit(plan, mode);
		plan = null;
		trace.trace(4, "<<< submit");
		return new String[]{params[0]};
	}

	/**
	 * The evaluator's single string response is wrapped by execAction into a one-element array for
	 * the Executer.
	 */
	private String handleResumeActions(PriorityQueue queue, String[] params, Object data, int mode) throws Exception {
		trace.trace(4, ">>> handleResumeActions");
		String resp = new ConditionEvaluator(queue, params, data, deps, db).execute(mode);
		trace.trace(4, "<<< handleResumeActions");
		return resp;
	}

	/**
	 * Appends all elements in the passed priority queue to the global priority queue.
	 *
	 * @param queue
	 */
	private void saveAndAppendToPQ(PriorityQueue queue) {
		// Called only when checkpointing is on, after the aggregated commands have run. An empty
		// local queue leaves pq untouched.
		trace.trace(4, ">>> saveAndAppendToPQ");
		if (!queue.isEmpty()) {
			// append all actions of the temp queue to the instance one
			pq.appendQueue(queue);
		}
		trace.trace(4, "<<<< saveAndAppendToPQ");
	}

	/**
	 * Returns nothing, so execAction posts a parameterless message to the Executer after an
	 * update.
	 */
	private void handleUpdate(PriorityQueue queue, AggregatedCommandExecutor exec, String planID, Object dataToHandle, int mode) throws Exception {
		trace.trace(4, ">>> updatePlan");
		UpdatePlanHandler uph = new UpdatePlanHandler(planID, dataToHandle, exec, pq);
		uph.handleUpdate(mode);
		trace.trace(4, "<<< updatePlan");
	}

	/**
	 * Processes the batch of reports currently in repQueue for one activity. It drops reports
	 * processed more than four times, finds the activity from the first report's operation ID
	 * (falling back to ERROR@/DUMMY@ IDs and child op IDs), and then, while holding the activity,
	 * updates target, activity and plan state for each report, commits, and submits the activities
	 * that became eligible.
	 */
	private String[] manageReports(PriorityQueue queue) throws Throwable {

		trace.trace(4, ">>> manageReports");

		// When report processing is turned off the batch is not removed, so it stays in the report
		// queue.
		if (!Preferences.getInstance().getBooleanValue("ENGINE_TUNING", "report_processing", true)) {
			trace.trace(4, "Report processing disabled. Nothing to do.");
			trace.trace(4, "<<< manageReports");
			return null;
		}

		// Collects the plan IDs that were touched. Every report is matched against the same
		// activity, so it holds at most one ID.
		Set pids = new HashSet();

		// get the report to be managed
		Vector reportList = repQueue.getReports();
		ActivityInstance ai = null;
		String pid = null;
		int pirn = -1;
		String aid = null;
		int actID = -1;
		// Becomes false as soon as any report in the batch carries no targets and is never reset
		// for that batch. This later triggers the extra submitReadyActivity call.
		boolean eligibleForSubmit = true;
		trace.profiling((short) 4, "Begin to manage reports", this.getClass().getName());
		// do some basic check on the vector and elements
		if (null == reportList || reportList.size() == 0) {
			// not valid report
			trace.trace(3, "Got no valid reports while trying to get a report. Nothing is done.");
			// delete the curr_rep_list so that next reports can be enqueued
			repQueue.removeReports();
			// An empty or missing list still clears the current report list, so the next reports
			// can be queued.
			trace.profiling((short) 4, "End to manage reports", this.getClass().getName());
			trace.trace(4, "<<< manageReports");
			return null;
		}

		trace.trace(4, "ReportList size: " + reportList.size());
		// discard the reports that reached the maximum processing count
		for (int j = 0; j < reportList.size(); j++) {

			try {
				Report r = (Report) reportList.elementAt(j);
				// Reports already processed five or more times are dropped. remove(j--) keeps the
				// index on the element that moved into the freed slot: for [A(5), B(1)], A is
				// removed at j=0, j goes to -1 and then back to 0, so B is checked next.
				if (r.getProcessingCount() > 4) {
					trace.trace(3, "The report " + j + " is not processed anymore because reached the maximun proc " +
						"count");
					reportList.remove(j--);
				}

			} catch (Throwable e) {
				trace.printStackTrace(4, "Error managing report with position:" + j, e);
				// An element that fails the check, including one that is not a Report, is dropped
				// the same way.
				reportList.remove(j--);

			}
		}
		// check again if there are reports to be managed
		if (reportList.isEmpty()) {
			repQueue.removeReports();
			trace.trace(3, "The report List is empty");
			trace.trace(4, "<<< manageReports");
			trace.profiling((short) 4, "End to manage reports", this.getClass().getName());

			return null;
		}
		// validate operation-id against ActivityInstance
		String opId = null;
		try {
			// Only the first report's operation ID is used to find the activity; the batch is
			// expected to share one operation. No match shows up as an IllegalArgumentException.
			opId = ((Report) reportList.firstElement()).getOperationID();
			trace.trace(4, "Report opId: " + opId);
			ai = deps.getActivityByApplicationID(opId);

			int rep_queue_count = repQueue.getReportCount();
			trace.trace(4, "Report count for dist id:" + rep_queue_count);

			// A busy activity sends all current reports back for later processing and returns
			// before the batch is removed.
			if (ai.isBusy()) // the activity is currently being managed by some other thread
			{
				trace.trace(4, "The activity is busy. Reposting the report for a delayed processing");
				APMMain.getInstance().requeueAllCurrentReports(false);
				trace.trace(4, "<<< manageReports");
				trace.profiling((short) 4, "End to manage reports", this.getClass().getName());
				return null;

			}
		} catch (IllegalArgumentException e) {
			// check if it is an internally generated (ERROR@ or DUMMY@) report
			if (opId.startsWith("ERROR@") || opId.startsWith("DUMMY@")) {
				// The expected form is prefix, plan ID, activity ID and record number separated by
				// underscores, followed by a third underscore. For ERROR@P1_3_0_x, pos1=8, pos2=10
				// and pos3=12, which gives planID P1, activity 3 and record 0.
				try {
					trace.trace(4, "Got an unmatched internally generated failure report with opID = " + opId);
					int pos1 = -1, pos2 = -1;
					int pos3 = -1;
					String planID = null;
					String actID2 = null;
					String recNumber = null;

					pos1 = opId.indexOf("_");
					pos2 = opId.indexOf("_", pos1 + 1);
					pos3 = opId.indexOf("_", pos2 + 1);

					if (pos1 == -1 || pos2 == -1 || pos3 == -1) {
						trace.trace(3, "Invalid opId format");
						// If any of the three underscores is missing, the whole batch is
						// discarded.
						repQueue.removeReports();
						return null;
					} else {
						if (opId.startsWith("ERROR@")) {
							planID = opId.substring("ERROR@".length(), pos1);
						} else if (opId.startsWith("DUMMY@")) {
							planID = opId.substring("DUMMY@".length(), pos1);
						}

						actID2 = opId.substring(pos1 + 1, pos2);
						recNumber = opId.substring(pos2 + 1, pos3);

						trace.trace(4, "planID =" + planID + ", actID=" + actID2 + ", rec_num=" + recNumber);

						// A missing plan instance or a non-numeric field throws and is caught
						// below, where the batch is discarded. A null activity is also discarded.
						ai = deps.getPlanInstance(planID, Integer.parseInt(recNumber)).getActivityInstance(Integer.parseInt(actID2));
						if (ai == null) {
							trace.trace(3, "Unable to find a matched activity. The report will be discarded");
							repQueue.removeReports();
							return null;
						} else {
							trace.trace(4, "Found a matched activity");
						}
					}

				} catch (ExRIMError re) {
					trace.printStackTrace(1, "ExRIMError Exception updating database. The report will be reprocessed", re);
					// Database errors roll back and requeue every current report for reprocessing
					// instead of dropping them.
					db.rollback();
					APMMain.getInstance().requeueAllCurrentReports(true);
					return null;
				} catch (java.sql.SQLException sqle) {
					trace.printStackTrace(1, "SQLException updating database. " + "The report will be reprocessed", sqle);
					db.rollback();
					APMMain.getInstance().requeueAllCurrentReports(true);
					return null;
				} catch (Throwable e1) {
					trace.printStackTrace(2, "Got an exception. The report is discarded.", e1);
					repQueue.removeReports();
					return null;
				}
			} else {
				// Check if there is any activity in status submitted. If this is true, requeue the reports
				if (db.isActStatusPresent(8)) {
					trace.trace(4, "The report is not discarded: it can be for a starting activity");
					APMMain.getInstance().requeueAllCurrentReports(false);
					trace.trace(4, "<<< manageReports");
					trace.profiling((short) 4, "End to manage reports", this.getClass().getName());
					return null;
				}

				// check if the report is for a child op id
				ActivityInstance parentActivityInstance = lookupActivityInstanceByChildId(reportList);
				// A report whose extra data names a child operation of a known activity is handed
				// to that activity's plugin through a queued status-2 notification, but only if
				// the plugin implements ISchedulableApplicationEx3. The batch is discarded in both
				// cases.
				if (parentActivityInstance != null) {

					if (getPlugin(parentActivityInstance.getActivity().getApplicationID()) instanceof ISchedulableApplicationEx3) {

						// the report has extra data...notify the plugin
						notifyPlugin(2, reportList,
							deps.getPlanInstance(parentActivityInstance.getActivity().getPlanID(),
								parentActivityInstance.getRecNumber()), parentActivityInstance, queue);
					} else {
						trace.trace(3, "Found a matched activity, but the corresponding plug-in does not implement the ISchedulableApplicationEx3 interface. The report will be discarded");
					}
					// discard the report
					repQueue.removeReports();
					return null;
				} else {
					// Reports that match nothing are discarded. The rethrown exception leaves the
					// method, because the catch-all below belongs to the same try and does not see
					// it.
					trace.trace(3, "Report with id " + ((Report) reportList.firstElement()).getOperationID() +
						" not for activity submitted by APM");
					repQueue.removeReports();
					throw e;
				}
			}
		} catch (Throwable t) {
			// Any other failure while matching discards the whole batch and propagates to
			// execAction.
			trace.printStackTrace(1, "Error managing report with id " + ((Report) reportList.firstElement())
				.getOperationID(), t);
			repQueue.removeReports();
			throw t;

		}

		try {
			// Holding the activity makes isBusy true for other threads while the batch is
			// processed. The finally block releases it even when a report throws.
			ai.acquire();

			boolean submitConditionedActivity = false;
			boolean existTarget = true;
			ActivityPlanInstance dpir = null;
			// Captured once before the loop. Every report whose handling leaves the status
			// different from this starting value writes the activity status again.
			int oldActStatus = ai.getStatus();
			for (int j = 0; j < reportList.size(); j++) {
				// Reset for each report, unlike eligibleForSubmit, which keeps its value across
				// the whole batch.
				existTarget = true;
				Report r = (Report) reportList.elementAt(j);
				trace.trace(4, "Got report number " + j);

				try {

					Activity a = ai.getActivity();
					pid = a.getPlanID();
					actID = a.getActivityID();
					aid = a.getName();
					pirn = ai.getRecNumber();

					StringBuffer targetsAsString = new StringBuffer(5000);

					pids.add(pid);
					// map error level
					r.mapErrorLevel(db, a.getApplicationID());
					trace.trace(4, "map: " + r.getReturnCode());

					// evaluate if targets exist
					if (r.getTargets() == null || r.getTargets().length == 0) {
						existTarget = false;
						eligibleForSubmit = false;
					}

					trace.trace(4, "targets in reports = " + existTarget);

					// if we have targets, then process them
					if (existTarget) {
						boolean asOids = r.targetsAsOids();

						String[] targets = r.getTargets();
						String[] tgtLabels = r.getTargetLabels();

						// Builds the list used in the log, separated by commas: "<label,oid>"
						// entries when targets are OIDs, otherwise "<name>". Two OID targets give
						// <hostA,oidA>,<hostB,oidB>.
						for (int i = 0; i < r.getNrTargets(); i++) {
							if (i != 0) {
								targetsAsString.append(',');
							}
							if (asOids) {
								targetsAsString.append("<").append(tgtLabels[i]).append(',').append(targets[i]).append('>');
							} else {
								targetsAsString.append("<").append(targets[i]).append('>');
							}

						}

					}

					String allTargets = targetsAsString.toString();
					// Arguments for the AMN0102 message. Missing values are shown as "-", and the
					// target count is 0 when the report has no targets.
					Object[] args = new Object[7];
					args[0] = r.getOperationID();
					if (args[0] == null) {
						args[0] = "-";
					}
					args[1] = new Integer(r.getReturnCode());
					if (args[1] == null) {
						args[1] = "-";
					}
					args[2] = r.getMessage();
					if (args[2] == null) {
						args[2] = "-";
					}
					if (existTarget) {
						args[3] = new Integer(r.getNrTargets());
					} else {
						args[3] = new Integer(0);
					}
					if (args[3] == null) {
						args[3] = "-";
					}
					args[4] = a.getName();
					if (args[4] == null) {
						args[4] = "-";
					}
					args[5] = allTargets.toString();
					if (args[5] == null) {
						args[5] = "-";
					}
					args[6] = r.getTypeToString();
					// don't log the AMN when no targets specified
					if (existTarget) {
						log.log("AMN0102", args);
					}
					StringBuffer buf = new StringBuffer(500);
					buf.append("REPORT RECEIVED ->\n PlanID: ").append(pid).append("\n activityID: ").append(actID).append("\n " +
						"activityName:").append(aid).append("\n recNum:").append(pirn).append("\n Type:").append(r.getTypeToString())
						.append("\n Targets: ").append(allTargets);
					trace.trace(4, buf.toString());

				} catch (IllegalArgumentException e) {
					// A failure while preparing one report drops the rest of the batch and leaves
					// the loop. Reports committed at earlier positions stay committed, and the
					// activity is still released by the finally block.
					trace.trace(3, "Report with id " + r.getOperationID() + " not for activity submitted by APM");
					// delete any string/targets associated with the report
					repQueue.removeReports();
					throw e;
				} catch (Throwable t) {
					trace.printStackTrace(1, "Error managing report with id " + r.getOperationID(), t);
					// delete any string/targets associated with the report
					repQueue.removeReports();
					throw t;
				}

				try {
					ActivityPlan plan = deps.getPlanInstance(ai.getActivity().getPlanID(), ai.getRecNumber()).getPlan();

					// A type-3 report is converted to type 2 before its targets are handled, so
					// updateTargetStatus treats it as a final report.
					if (r.getType() == 3) {
						// internal final report: handle it as a final report
						r.setType(2);
						// check if the targets need to be resolved...
						int resourceType = plan.getTargetResourceTypeForActivity(actID);

						// Only for target resource types 3 and 4 with OID targets. OIDs for which
						// getTypeFromOID returns 1 are collected as depots, and the targets stored
						// for those depots are looked up in the database.
						if ((resourceType == 3 ||
							resourceType == 4) && r.targetsAsOids()) {
							// need to build list of results of both tables
							trace.trace(4, "Build EndPoint list");
							Vector oids = new Vector();
							Vector labels = new Vector();
							Vector depots = new Vector();
							String[] targets = r.getTargets();
							String[] tgtLabels = r.getTargetLabels();

							boolean managedTargetsFound = false;
							boolean depotTargetFound = false;

							for (int i = 0; i < r.getNrTargets(); i++) {
								if (APMTargetResolver.getTypeFromOID(targets[i]) == 1) {
									depotTargetFound = true;
									depots.addElement(targets[i]);
								} else {
									oids.addElement(targets[i]);
									labels.addElement(tgtLabels[i]);
								}
							}

							if (depotTargetFound) {
								// try to get targets associated to this depot
								trace.trace(4, "Getting targets for depot");
								ResultSet rs = db.queryTargetsByDepot(pid, actID, pirn, depots);

								while (rs.next()) {
									managedTargetsFound = true;
									String oid = rs.getString("TARGET_OID");
									String name = rs.getString("TARGET_NAME");
									oids.addElement(oid);
									labels.addElement(name);
									trace.trace(4, "Found managed target: <" + name + "," + oid + ">");
								}
								// When stored targets are found, the report's targets become the
								// non-depot OIDs plus the queried ones, and the depot OIDs
								// themselves drop out. When none are found, the original list,
								// depots included, is kept.
								if (managedTargetsFound) {
									// all the results have been stored
									String[] tgtFinalOid = new String[oids.size()];
									oids.copyInto(tgtFinalOid);
									String[] tgtFinalLabels = new String[labels.size()];
									labels.copyInto(tgtFinalLabels);
									trace.trace(4, "Found " + tgtFinalOid.length + " managed targets");

									r.setTargets(tgtFinalOid);
									r.setTargetLabels(tgtFinalLabels);
								} else {
									trace.trace(4, "No dependent target found");
								}
								db.commit();
							}
						}
					}

					trace.trace(4, "update the database and information in memory");
					int rc = r.getReturnCode();

					// check if stop on error is enabled and if the condition has been met
					FrequencyInformation fi = plan.getFreqInfo();
					// Applies only to plans whose recursion type is not 0 and whose stop level is
					// set (not -1). With a stop level of 8, return code 8 stops further recursions
					// and return code 4 does not.
					if (fi != null && fi.getRecursionType() != 0) {
						if (fi.getStopOnErrorLevel() != -1) {
							if (r.getReturnCode() >= fi.getStopOnErrorLevel()) {
								// stops the recursion
								trace.trace(5, "Setting Stop_On_Error");
								pim.stopRecursion(pid);
							}
						}
					}

					// manage targets
					if (existTarget) {
						// Recalculation uses the target names: the plain targets when the report
						// does not carry OIDs, and the labels when it does. The PIM also refreshes
						// the global target cache.
						if (r.IsRecalculateTargetOid()) {
							trace.trace(4, "recalculate targets oid");
							String[] targets = null;
							if (!r.targetsAsOids()) {
								targets = r.getTargets();
							} else {
								targets = r.getTargetLabels();
							}

							// recalculate is done in the PIM and it updates the global cache as well
							pim.updateTargetOidAndCache(plan, ai, targets);
						}

						trace.trace(4, "updating database for targets");
						updateTargetStatus(plan, ai, r);
						trace.trace(4, "updated database for targets");
					} else {
						// Reports without targets get an empty array instead of null before
						// activityBecomesCompleted reads them.
						r.setTargets(new String[0]);
					}

					// check if the activity is completed
					if (deps.activityBecomesCompleted(ai, r, db)) {
						trace.trace(4, "Activity " + actID + " of plan " + pid + " completed!!!");
						Object[] args = new Object[4];
						args[0] = ai.getActivity().getName();
						args[1] = plan.getName();
						args[2] = ai.getStatusName();
						args[3] = new Integer(ai.getRecNumber());
						log.log("AMN0069", args);

						updateActivityStatus(pid, actID, pirn, ai.getStatus());
						PlanCheckpointHelper.deleteMarkerForActivity(db, pid, pirn, actID);
						trace.trace(4, "Updated database for activities");

						// get the corresponding plan instance
						if (dpir == null) {
							dpir = deps.getPlanInstance(pid, pirn);
						}

						// notify the plugin
						notifyPlugin(1, null, dpir, ai, queue);

						// check if plan is completed
						if (deps.planBecomesCompleted(pid, pirn, aid)) {
							trace.trace(4, "Plan " + pid + " completed!!!");

							// Writes the final plan status, deletes the plan marker and sends the
							// notice. The commit that follows makes all of it durable before the
							// in-memory structures are dropped.
							managePlanCompleted(dpir);

							args[2] = dpir.getStatusName();
							log.log("AMN0070", args);
							db.commit();

							// clean up all data structure used
							deps.removePlan(pid, pirn);
							// remove the plan completed from the PIM
							pim.removeActivePlan(pid);
							submitConditionedActivity = false;

							// check notify ccm
							notifyCCM(ai, pid, pirn);

						} else {  // plan is not completed
							// A plan that is still running gets its current status written. With a
							// stop level of 8, a return code of 12 then cancels the plan through
							// APMMain after a notice has been sent.
							updatePlanStatus(pid, pirn, dpir.getStatus());

							db.commit();

							// check error level
							int stopErrorLevel = plan.getStopPlanOnErrorLevel();

							if (stopErrorLevel != -1 && rc >= stopErrorLevel) {
								//send notification and then cancel the plan
								trace.trace(2, "Received an error code bigger than the stopPlanOnErrorLevel: " +
									"cancelling " + "the plan execution.");
								NotificationManager.sendNotice("PLAN_CANCELLED_BECAUSE_OF_ERRORS",
									new Object[]{plan.getName(), new Date()}, 0);

								APMMain.getInstance().cancel(plan.getPlanID(), pirn, null, null);

							} else {
								// now submit the activities in pending state
								submitConditionedActivity = true;
							}
						}
					} else {
						// not completed: status has changed
						if (oldActStatus != ai.getStatus()) {
							//update activity status
							updateActivityStatus(pid, actID, pirn, ai.getStatus());

						}
						// commit the modification in the db
						db.commit();
						// Allows the conditioned activities to be submitted once the whole batch
						// has been handled.
						submitConditionedActivity = true;
					}
				} catch (ExRIMError re) {
					// A database error affects only this report: it is rolled back, requeued on
					// its own and taken out of the batch, and the loop goes on with the next
					// report.
					trace.printStackTrace(1, "ExRIMError Exception updating database. The report will be reprocessed", re);
					db.rollback();
					APMMain.getInstance().requeueReport(true, r);
					// remove report from active list
					reportList.remove(j--);
				} catch (java.sql.SQLException sqle) {
					trace.printStackTrace(1, "SQLException updating database. The report will be reprocessed", sqle);
					db.rollback();
					APMMain.getInstance().requeueReport(true, r);
					// remove report from active list
					reportList.remove(j--);
				} catch (Throwable t1) {
					// Any other failure is handled in the same way as a database error for this
					// report.
					trace.printStackTrace(1, "Exception:", t1);
					db.rollback();
					APMMain.getInstance().requeueReport(true, r);
					// remove report from active list
					reportList.remove(j--);
				}
			}        // end loop report

			// check if we need to submit conditioned activities
			if (submitConditionedActivity) {

				if (dpir == null) {
					deps.getPlanInstance(pid, pirn);
				}

				trace.profiling((short) 4, "Begin to submit conditioned activities for planId : " +
					pid + " activity : " + aid, getClass().getName());

				// Calls the failure simulator's JVM-crash hook at this point, between the
				// per-report commits and the conditioned submission.
				FailuresSimulator.getInstance().simulateJVMCrash();

				// If any report lacked targets, the activity is offered as ready once more before
				// the conditioned activities are evaluated.
				if (!eligibleForSubmit) {
					deps.submitReadyActivity(queue, ai, false, null);

				}

				// Queues the activities whose conditions now hold and commits. Only after the
				// whole batch is done is the report list removed.
				deps.submitConditionedActivities(queue, pid, pirn, aid);
				db.commit();

			}
			repQueue.removeReports();
		} finally {
			ai.release();

		}
		// Returns the touched plan ID, or null when no report got far enough to record one.
		// execAction posts one Executer message for each entry, or one parameterless message for
		// null.
		String[] outArray = null;

		if (pids.size() > 0) {
			outArray = (String[]) pids.toArray(new String[pids.size()]);
		}
		trace.profiling((short) 4, "End to manage reports", this.getClass().getName());
		trace.trace(4, "<<< manageReports");
		return outArray;
	}

	/**
	 * Only the first report's first data element is used, and it must be a Map holding
	 * SW_APM_CHILD_OP_ID_0. A cast failure, an empty array or an unknown child ID all yield null.
	 */
	private ActivityInstance lookupActivityInstanceByChildId(List reportList) {
		trace.trace(4, ">>> lookupActivityInstanceByReport");
		ActivityInstance ai = null;
		if (reportList != null && reportList.size() > 0) {
			// look-up plan and activity instances using a child op ID (only the first child id is used)
			Report r = (Report) reportList.get(0);
			if (r.getData() != null) {
				trace.trace(4, "The report contains extra data. Checking if a child operation ID has been specified...");
				try {
					Map props = (Map) r.getData()[0];
					trace.trace(4, "Report extra data=" + props);
					String childOpId = (String) props.get("SW_APM_CHILD_OP_ID_0");
					if (childOpId != null) {
						trace.trace(4, "Found a child Op id: " + childOpId + ". Trying to lookup an ActivityInstance using it.");

						ai = deps.getActivityByApplicationID(childOpId);

					} else {
						trace.trace(4, "No child op Id found.");
					}

				} catch (Throwable e) {
					trace.trace(4, "No valid ActivityInstance found.");
				}
			}
		}
		trace.trace(4, "<<< lookupActivityInstanceByReport");
		return ai;
	}

	/**
	 * Does not call the plugin directly. It queues a NotifyPluginAction with the queue as its
	 * observer. manageReports passes status 1 after an activity completes and status 2 for
	 * child-ID reports.
	 */
	private void notifyPlugin(int status, List reportList, ActivityPlanInstance dpir, ActivityInstance activity, PriorityQueue queue) {
		trace.trace(4, ">>> notifyPlugin");
		// queue action asynchronously invokes the plugin
		QueueAction action = new NotifyPluginAction(status, dpir, activity, reportList);
		action.setObserver(queue);

		queue.addAction(action);
		trace.trace(4, "<<< notifyPlugin");
	}

	/**
	 * Acts only when the activity carries SW_CCM_CB_OBJECT_0. That stringified object reference is
	 * resolved through the ORB and called by the named callback method via the ActivityPlanner
	 * dynamic_invoke, with seven properties.
	 */
	void notifyCCM(ActivityInstance ai, String pid, int pirn) {
		trace.trace(4, ">>> notifyCCM");

		try {
			String ccm = ai.getActivity().getParameterByName("SW_CCM_CB_OBJECT_0");
			if (ccm != null) {
				// operation is submitted by ccm, so notify ccm that operation is completed
				trace.trace(4, "It seems that the plan has been submitted by CCM.");
				trace.trace(4, "Preparing and sending report to CCM");

				Hashtable params = ai.getActivity().getParameters();
				org.omg.CORBA.Object obj = LoginManager.getOrb().string_to_object(ccm);
				trace.trace(4, "Callback object is: " + ccm);

				String sw_ccm_cb_method = (String) params.get("SW_CCM_CB_METHOD_0");
				String sw_ccm_refmodel_name = (String) params.get("SW_CCM_REFMODEL_NAME");
				String sw_ccm_refmodel_version = (String) params.get("SW_CCM_REFMODEL_VERSION");
				String sw_apm_plan_id = pid;

				trace.trace(4, "sw_ccm_cb_method: " + sw_ccm_cb_method);
				trace.trace(4, "sw_ccm_refmodel_name: " + sw_ccm_refmodel_name);
				trace.trace(4, "sw_ccm_refmodel_version: " + sw_ccm_refmodel_version);
				trace.trace(4, "sw_apm_plan_id: " + sw_apm_plan_id);

				APM apm = APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner"));

				Property[] givn = new Property[7];
				AnyImpl value;

				value = new AnyImpl();
				value.insert_string(sw_ccm_refmodel_name);
				givn[0] = new Property("SW_CCM_REFMODEL_NAME", value);

				value = new AnyImpl();
				value.insert_string(sw_ccm_refmodel_version);
				givn[1] = new Property("SW_CCM_REFMODEL_VERSION", value);

				value = new AnyImpl();
				value.insert_string(sw_apm_plan_id);
				givn[2] = new Property("SW_APM_PLAN_ID", value);

				value = new AnyImpl();
				value.insert_string("POST_REPORT");
				givn[3] = new Property("SW_CCM_OPERATION", value);

				value = new AnyImpl();
				// The return code sent back is the fixed string "0"; the outcome is carried by the
				// two target lists instead.
				value.insert_string("0");
				givn[4] = new Property("SW_APM_RETURN_CODE", value);

				// get the good and failed targets for this plan
				String[] goodTgts = db.getAllTargetsInState(pid, pirn, 6);
				trace.trace(4, "good tgts size is: " + goodTgts.length);
				String[] failedTgts = db.getAllTargetsInState(pid, pirn, 7);
				trace.trace(4, "failed tgts size is: " + failedTgts.length);

				value = new AnyImpl();
				value.insert_Streamable(new StringListHolder(failedTgts));
				givn[5] = new Property("SW_FAIL_LIST", value);

				value = new AnyImpl();
				value.insert_Streamable(new StringListHolder(goodTgts));
				givn[6] = new Property("SW_SUCC_LIST", value);

				Property[][] taken = new Property[0][0];
				AnyHolder returnHolder = new AnyHolder();

				trace.trace(4, "Caling dynamic_invoke...");
				apm.dynamic_invoke(obj, sw_ccm_cb_method, givn, taken, returnHolder);
				trace.trace(4, "Done.");
			}
		} catch (Throwable t) {
			// Every failure is traced and dropped, so the callback never affects the caller's plan
			// completion.
			trace.trace(2, "Got an exception while notifying CCM:" + t);
			trace.printStackTrace(4, "Stack trace : ", t);

		}

		trace.trace(4, "<<< notifyCCM");
	}

	/**
	 * Control operations share one pattern: the command handler runs and the change is committed.
	 * On failure, handleCtrlOpFailure rolls back, logs AMN0198 for database errors or AMN0031 for
	 * anything else, and rethrows so that execAction can retry. The plan ID in the first parameter
	 * goes back to the Executer.
	 */
	String[] handlePause(PriorityQueue queue, AggregatedCommandExecutor exec, String[] inParams, int mode) throws Throwable {
		trace.trace(4, ">>> handlePause");

		CommandHandler pauseMgr = new PauseHandler(inParams, this.deps, db, queue);

		try {
			pauseMgr.execute(mode);
			db.commit();
		} catch (SQLException sqlex) {
			handleCtrlOpFailure(sqlex, inParams, "Pause", "AMN0198");
		} catch (ExRIMError re) {
			handleCtrlOpFailure(re, inParams, "Pause", "AMN0198");
		} catch (Throwable t) {
			handleCtrlOpFailure(t, inParams, "Pause", "AMN0031");
		}

		trace.trace(4, "<<< handlePause");
		return new String[]{inParams[0]};
	}

	/**
	 * Same pattern as pause, using ResumeHandler on the queue that execAction passes in, which is
	 * the global pq.
	 */
	String[] handleResume(PriorityQueue queue, AggregatedCommandExecutor exec, String[] inParams, int mode) throws Throwable {
		trace.trace(4, ">>> handleResume");

		CommandHandler m = new ResumeHandler(inParams, this.deps, db, queue);
		try {
			m.execute(mode);
			db.commit();
		} catch (SQLException sqlex) {
			handleCtrlOpFailure(sqlex, inParams, "Resume", "AMN0198");
		} catch (ExRIMError re) {
			handleCtrlOpFailure(re, inParams, "Resume", "AMN0198");
		} catch (Throwable t) {
			handleCtrlOpFailure(t, inParams, "Resume", "AMN0031");
		}

		trace.trace(4, "<<< handleResume");
		return new String[]{inParams[0]};
	}

	/**
	 * Same commit, rollback and rethrow pattern as the other control operations, with
	 * CancelHandler.
	 */
	private String[] handleCancel(PriorityQueue queue, AggregatedCommandExecutor exec, String[] params, int mode) throws Throwable {
		trace.trace(4, ">>> handleCancel");
		CommandHandler m = new CancelHandler(params, this.deps, db, queue);
		try {
			m.execute(mode);
			db.commit();

		} catch (SQLException sqlex) {
			handleCtrlOpFailure(sqlex, params, "Cancel", "AMN0198");
		} catch (ExRIMError re) {
			handleCtrlOpFailure(re, params, "Cancel", "AMN0198");
		} catch (Throwable t) {
			handleCtrlOpFailure(t, params, "Cancel", "AMN0031");
		}

		trace.trace(4, "<<< handleCancel");
		return new String[]{params[0]};
	}

	/**
	 * Logged as "Cancel Force" on failure; validateOperation lets this operation through
	 * regardless of status.
	 */
	private String[] handleCancelForce(PriorityQueue queue, AggregatedCommandExecutor exec, String[] params, int mode) throws
		Throwable {
		trace.trace(4, ">>> handleCancelForce");
		CommandHandler m = new CancelForceHandler(params, this.deps, db, queue);
		try {
			m.execute(mode);
			db.commit();

		} catch (SQLException sqlex) {
			handleCtrlOpFailure(sqlex, params, "Cancel Force", "AMN0198");
		} catch (ExRIMError re) {
			handleCtrlOpFailure(re, params, "Cancel Force", "AMN0198");
		} catch (Throwable t) {
			handleCtrlOpFailure(t, params, "Cancel Force", "AMN0031");
		}

		trace.trace(4, "<<< handleCancelForce");
		return new String[]{params[0]};
	}

	/**
	 * Same pattern with RestartHandler; the result is the plan ID for the Executer.
	 */
	private String[] handleRestart(PriorityQueue queue, AggregatedCommandExecutor exec, String[] params, int mode) throws
		Throwable {
		trace.trace(4, ">>> handleRestart");

		CommandHandler m = new RestartHandler(params, this.deps, db, queue);
		try {
			m.execute(mode);
			db.commit();
		} catch (SQLException sqlex) {
			handleCtrlOpFailure(sqlex, params, "Restart", "AMN0198");
		} catch (ExRIMError re) {
			handleCtrlOpFailure(re, params, "Restart", "AMN0198");
		} catch (Throwable t) {
			handleCtrlOpFailure(t, params, "Restart", "AMN0031");
		}
		trace.trace(4, "<<< handleRestart");
		return new String[]{params[0]};
	}

	/**
	 * params must hold the plan ID and the activity ID in its first two slots. The rollback
	 * happens before logging so that partial changes are gone. The original exception is rethrown,
	 * so execAction still sees its real type when choosing between a retry and the final stage.
	 */
	private void handleCtrlOpFailure(Throwable t, String[] params, String opStr, String errCode) throws Throwable {
		db.rollback();
		trace.printStackTrace(2, "Exception:", t);
		String pid = params[0];
		String aid = params[1];
		Object[] args = new Object[4];
		String errMsg = t.getMessage();
		// Falls back to the exception's class name when the exception has no message.
		args[0] = (errMsg == null ? t.getClass().getName() : errMsg);
		args[1] = opStr;
		args[2] = pid;
		args[3] = aid;
		log.log(errCode, args);
		throw t;
	}

	/**
	 * params[0] has the form "planID rest" and must contain a space. The text before the first
	 * space is returned, so "P1 3" gives P1.
	 */
	private String[] handleOpenWindow(PriorityQueue queue, AggregatedCommandExecutor exec, String[] params, int mode) throws
		Exception {
		trace.trace(4, ">>> handleOpenWindow");

		new SchedulerEventsHandler(queue, params, exec).handleOpenWindow(mode);

		String paramStr = null;
		paramStr = params[0];
		trace.trace(4, "params_[0]: " + paramStr);
		paramStr = paramStr.substring(0, paramStr.indexOf(' '));
		trace.trace(4, "<<< handleOpenWindow");
		return new String[]{paramStr};
	}

	private String[] handleCloseWindow(PriorityQueue queue, AggregatedCommandExecutor exec, String[] params, int mode) throws
		Exception {
		trace.trace(4, ">>> handleCloseWindow");

		new SchedulerEventsHandler(queue, params, exec).handleCloseWindow(mode);

		String paramStr = null;
		paramStr = params[0];
		trace.trace(4, "params_[0]: " + paramStr);
		paramStr = paramStr.substring(0, paramStr.indexOf(' '));
		trace.trace(4, "<<< handleCloseWindow");
		return new String[]{paramStr};
	}

	/**
	 * Returns null, so execAction posts a single Executer message without parameters.
	 */
	private String[] handleNotifyDate(PriorityQueue queue, AggregatedCommandExecutor exec, String[] params, int mode) throws
		Exception {
		trace.trace(4, ">>> handleNotifyDate");

		new SchedulerEventsHandler(queue, params, exec).handleNotifyDate(mode);

		trace.trace(4, "<<< handleNotifyDate");
		return null;
	}

	/**
	 * Uses the same "planID rest" parameter format as the window handlers, and returns the plan
	 * ID.
	 */
	private String[] handleCompleteNotAfter(PriorityQueue queue, AggregatedCommandExecutor exec, String[] params, int mode) throws
		Exception {
		trace.trace(4, ">>> handleCompleteNotAfter");

		new SchedulerEventsHandler(queue, params, exec).handleCompleteNotAfter(mode);

		String paramStr = null;
		paramStr = params[0];
		trace.trace(4, "params_[0]: " + paramStr);
		paramStr = paramStr.substring(0, paramStr.indexOf(' '));
		trace.trace(4, "<<< handleCompleteNotAfter");
		return new String[]{paramStr};
	}

	/**
	 * Acts only when the plan instance (looked up with record 0) has status 0 and previous status
	 * 5. Each activity that has no target counts yet and whose condition can be evaluated gets its
	 * targets generated, and is then submitted with its targets in states 5 and 0. Finally the
	 * conditions of all activities are evaluated.
	 */
	public String[] handleStartNotBefore(PriorityQueue queue, AggregatedCommandExecutor exec, String[] params, int mode) throws
		Throwable {
		trace.trace(4, ">>> handleStartNotBefore");

		HashMap activityInstanceMap = new HashMap();

		ActivityPlanInstance pi = null, spi = null;
		String paramStr = null;
		paramStr = params[0];
		spi = pim.getActivityPlanInstance(paramStr, 0);

		int planStatus = spi.getStatus();
		int planPrevStatus = spi.getPreviousStatus();

		if (planStatus == 0 && planPrevStatus == 5) {
			Iterator i = spi.getOrderedActivities().iterator();
			ActivityInstance ai = null;
			int planRecNum = spi.getRecursionNumber();
			while (i.hasNext()) {
				ai = (ActivityInstance) i.next();
				// Every activity goes into the name map, including those skipped below, because
				// the final condition evaluation needs all of them.
				activityInstanceMap.put(ai.getActivity().getName(), ai);

				int actStatus = ai.getStatus();

				// generate targets only for activities that don't have them generated yet
				if (ai.targetStats != null && (ai.targetStats.getTotalCount() > 0 || ai.targetStats.getCompletedCount() > 0)) {
					continue;
				}

				trace.trace(4, "Activity without target status. Trying to generate it...");
				if (deps.isConditionEvaluableForActivity(spi.getPlan().getPlanID(), spi.getRecursionNumber(), ai.getActivity().getName())) {
					// The plan's submitted-paused flag is cleared unless this activity is in
					// status 5.
					if (actStatus != 5) {
						spi.getPlan().setSubmittedPaused(false);
					}
					deps.generateTargetsStatus(spi.getPlan(), ai, spi.getRecursionNumber(), pim);
					Hashtable targets = pim.getAllTargets(paramStr, planRecNum, ai.getActivity().getActivityID(), null,
						new int[]{5, 0});
					// Submits to the global pq field, not to the queue argument.
					deps.submitReadyActivity(pq, ai, false, targets);
				}
			}
			deps.evaluateConditionForAllActivities(spi, activityInstanceMap);
		}
		trace.trace(4, "<<< handleStartNotBefore");

		return new String[]{paramStr};
	}

	/**
	 * Same "planID rest" format: it cleans up through ClearPlansHandler and returns the plan ID
	 * part.
	 */
	private String[] handleCleanUp(PriorityQueue queue, AggregatedCommandExecutor exec, String[] params, int mode) throws
		Exception {
		trace.trace(4, ">>> handleCleanUp");

		new ClearPlansHandler(queue, params, exec).handleCleanup(mode);

		String paramStr = null;
		paramStr = params[0];
		paramStr = paramStr.substring(0, paramStr.indexOf(' '));
		trace.trace(4, "<<< handleCleanUp");
		return new String[]{paramStr};
	}

	private String[] handleRecursion(PriorityQueue queue, AggregatedCommandExecutor exec, String[] params, int mode) throws
		Exception {
		String paramStr = params[0];
		// For "P1 4", recNum is 4 and the plan ID is P1. recNum is only traced; SubmitPlanHandler
		// receives the raw params.
		int recNum = Integer.parseInt(paramStr.substring(paramStr.indexOf(' ') + 1, paramStr.length()));
		paramStr = paramStr.substring(0, paramStr.indexOf(' '));
		trace.trace(4, "handleRecursion -> PlanId: " + paramStr + " RecNum: -> " + recNum);

		new SubmitPlanHandler(queue, params, commands_).handleRecursion(mode);

		trace.trace(4, "<<< handleRecursion");

		return new String[]{paramStr}; // used for postback to Executer...

	}

	/**
	 * The target type comes from the plan when the plan has target specs, otherwise from the
	 * activity. Only type 1 is handled: when labels are present, each unknown target stored for
	 * the activity gets its OID recalculated through the PIM. Errors, including null labels, are
	 * traced and ignored.
	 */
	private void checkUnresolvedEndpoints(ActivityPlan p, ActivityInstance ai, String[] tgtLabels) {
		int targetResourceType = -1;
		if (p.getTargetsSpecs() != null) {
			targetResourceType = p.getTargetResourceType();
			trace.trace(4, "Target Type from plan is: " + targetResourceType);
		} else {
			targetResourceType = ai.getActivity().getTargetResourceType();
			trace.trace(4, "Target Type from activity is: " + targetResourceType);
		}

		if (targetResourceType == 1) {
			try {
				trace.trace(4, "Checking " + tgtLabels.length + " target labels");
				if (tgtLabels.length > 0) {
					trace.trace(4, "Checking for existing unknown targets");

					ResultSet unknownTargets = db.queryUnknownTargets(ai.getActivity().getPlanID(), ai.getRecNumber(),
						ai.getActivity().getActivityID());

					while (unknownTargets.next()) {
						pim.updateTargetOid(ai, DBInterface.getTargetName(unknownTargets));
					}
				}

				return;
			} catch (Exception e) {
				trace.printStackTrace(2, "Got exception looking for unknown targets", e);
			}
		}
	}

	/**
	 * Final reports (type 2) set every reported target to a single new status. For all other
	 * reports, a zero return code changes nothing and a non-zero one marks the targets 7.
	 */
	private void updateTargetStatus(ActivityPlan p, ActivityInstance ai, Report r) throws Exception {
		String[] newTgtState = r.getTargets();
		trace.trace(4, "received " + newTgtState.length + " targets");

		if (newTgtState.length == 0) {
			return;
		}

		ResultSet rs = null;
		int currTgStatus = -1, newTgtStatus = -1;

		trace.trace(4, "Target asOids is: " + r.targetsAsOids());
		if (r.targetsAsOids()) {
			checkUnresolvedEndpoints(p, ai, r.getTargetLabels());
		}

		if (r.getType() == 2) {
			trace.trace(4, "Final reports");

			// Condition-cancel reports, or internal ones with return code 10, set status 4;
			// internal reports with return code 11 set status 3.
			if (r.getOperationID().startsWith("CANCELEDBYCOND@") || (r.isInternal() &&
				r.getReturnCode() == 10)) {
				if (newTgtState.length == 0) {
					trace.trace(3, "CANCELEDBYCOND_REPORT with 0 targets. Skip update of targets status");
					return;
				}
				trace.trace(3, "CANCELEDBYCOND_REPORT: new state is CANCELED_BY_CONDITION");
				newTgtStatus = 4;
			} else if (r.isInternal() && r.getReturnCode() == 11) {
				trace.trace(3, "internal CANCELED_REPORT: new state is CANCELED");
				newTgtStatus = 3;
			} else {

				// query the current status of the targets
				ColumnType[] ct = {ColumnType.newString("STATUS")};
				// Only the first target's current status is read, and the result is applied to all
				// targets in the report.
				rs = db.queryTargetStatus(ai.getActivity().getPlanID(), ai.getRecNumber(), ai.getActivity().getActivityID(),
					newTgtState[0], ct, r.targetsAsOids());
				currTgStatus = -1;
				if (rs.next()) {
					currTgStatus = DBInterface.getTargetStatus(rs);
					trace.trace(4, "current target state is " + currTgStatus);
				}
				// compute new state
				switch (currTgStatus) {
					case 0:
					case 1:
					case 5:
					case 9:
						if (r.getReturnCode() == 0) {
							newTgtStatus = 6;
						} else {
							newTgtStatus = 7;
						}
						break;
					case 2:
						if (r.getReturnCode() == 0) {
							newTgtStatus = 6;
						} else {
							newTgtStatus = 3;
						}
						break;
					default:
						trace.trace(3, "Received a report for an inconsistent state.");
						if (r.getReturnCode() == 0) {
							newTgtStatus = 6;
						} else {
							newTgtStatus = 7;
						}
				}
			}

			//update targets with last report
			db.updateTargetStatus(ai.getActivity().getPlanID(), ai.getActivity().getActivityID(), ai.getRecNumber(), newTgtState,
				newTgtStatus, -1, null, new Date(), r.getMessage(), r.getReturnCode(), r.targetsAsOids());
		} else if (r.getReturnCode() == 0) {        // intermediate report
			trace.trace(4, "Intermediate report for Success. Nothing to do for targets.");
		} else {
			//intermediate failed
			trace.trace(4, "Intermediate report for Failure. Updating target status");
			db.updateTargetStatusByMgr(ai.getActivity().getPlanID(), ai.getActivity().getActivityID(), ai.getRecNumber(),
				newTgtState, 7, -1, null, new Date(), r.getMessage(), r.getReturnCode(),
				r.targetsAsOids());
		}
	}

	/**
	 * Returns nothing, so execAction posts a parameterless Executer message.
	 */
	private void handleImportPlan(PriorityQueue queue, AggregatedCommandExecutor exec, ImportPlanParamsHolder hdl, int mode)
		throws Exception {
		trace.trace(4, ">>> handleImportPlan");

		new ImportPlanHandler(queue, hdl, exec).handleImportPlan(mode);

		trace.trace(4, "<<< handleImportPlan");

	}

	/**
	 * Passes -1 as the previous status.
	 */
	public void updateActivityStatus(String pid, int actID, int pirn, int status) throws Exception {
		updateActivityStatus(pid, actID, pirn, status, -1);
	}

	/**
	 * For statuses 3, 4, 6 and 7 the current time is written as the scheduled end; for every other
	 * status null is passed.
	 */
	public void updateActivityStatus(String pid, int actID, int pirn, int status, int prevStatus) throws Exception {
		trace.trace(4, ">>> updateActivityStatus");

		trace.trace(4, "act new status is :" + status + ", act prev status is :" + prevStatus);

		Date schedEnd = null;

		if (status == 3 || status == 6 ||
			status == 7 || status == 4) {
			schedEnd = new Date();
		}

		db.updateActivityStatus(pid, actID, pirn, status, prevStatus, null, null, 0, null, schedEnd);

		trace.trace(4, "<<< updateActivityStatus");

	}

	/**
	 * Here only statuses 3, 6 and 7 get the current time as the scheduled end; status 4 does not.
	 */
	private void updatePlanStatus(String pid, int pirn, int status, int prevStatus) throws Exception {
		Date schedEnd = null;

		if (status == 6 || status == 3 ||
			status == 7) {
			schedEnd = new Date();
		}

		db.updatePlanStatus(pid, pirn, null, schedEnd, status, prevStatus);
	}

	private void updatePlanStatus(String pid, int pirn, int status) throws Exception {
		updatePlanStatus(pid, pirn, status, -1);
	}

	private void addReadyActivities(ActivityPlanInstance p) {
		Enumeration e = p.getActivitiesInstances();
		while (e.hasMoreElements()) {
			ActivityInstance a = (ActivityInstance) e.nextElement();
			trace.trace(4, a.getActivity().getName());
		}
	}

	/**
	 * Tries up to DB_RETRY_COUNT times. After a failed check it waits RETRY_WAIT_INTERVAL times
	 * the attempt number and reconnects: with the defaults, 15, 30 and then 45 seconds. If every
	 * attempt fails, the JVM exits. With a count of 0 no check is made at all.
	 */
	private void checkDBConnection() {
		int retry = 0;
		while (retry++ < DB_RETRY_COUNT) {
			try {
				trace.trace(4, "Checking db connection...");
				db.checkConnection();
				trace.trace(4, "OK.");
				break;
			} catch (Throwable t) {
				trace.trace(2, "Unable to connect to database. Retrying in " + (RETRY_WAIT_INTERVAL * retry) + " seconds...");
				trace.printStackTrace(4, "Stack trace : ", t);
				Object[] arguments = new Object[1];
				arguments[0] = new Integer(RETRY_WAIT_INTERVAL);
				log.log("AMN0117", arguments);
				try {
					Thread.sleep(1000 * RETRY_WAIT_INTERVAL * retry);
				} catch (Exception e) {
				}
				try {
					db.reconnect();
				} catch (Throwable t2) {
				}
			}
		}
		// all retries failed
		if (retry > DB_RETRY_COUNT && DB_RETRY_COUNT > 0) {
			log.log("AMN0005");
			log.log("AMN0184");
			System.exit(JVM_EXIT_CODE);
		}
	}

	/**
	 * Runs one message through its handler, with up to three execution modes. Stage 1 is the first
	 * run; stage 2 is used for recovered checkpoint messages and for database retries; stage 3 is
	 * the last attempt after the retries are used up or after any other failure.
	 */
	private void execAction(ThreadMessage msg) throws Exception {
		checkDBConnection();
		APMMain.dumpMemory();
		int retries = 0;

		// execution mode passed to the handlers
		int stage = 1;

		if (msg instanceof SerializedThreadMessage) {
			if (((SerializedThreadMessage) msg).isRecovered()) {
				// A message restored from the checkpoint store starts in stage 2 directly.
				stage = 2;
			}
		}

		for (; ;) {
			trace.trace(4, "Executing operation using execution-mode: " + stage);
			trace.trace(4, "Retry count: " + retries);
			String[] resp = null;

			// create a personal priority queue in case checkpoint/restart is enabled
			PriorityQueue localQueue = null;
			// With checkpointing, the handler's actions go to a private queue that is appended to
			// pq only after the aggregated commands have run. Without it, handlers write straight
			// into pq. Reports and control operations always receive pq.
			if (checkpointEnabled_) {
				localQueue = new PriorityQueue(true);
			} else {
				localQueue = pq;
			}

			try {
				int sleepSec;
				if (retries > 0) {
					// Waits grow with the retry count: with the default interval, 15 s before the
					// first retry, 30 s before the second and 45 s before the third.
					sleepSec = RETRY_WAIT_INTERVAL * retries;
					trace.trace(4, "Sleeping " + sleepSec + " secs before retrying the command...");
					try {
						Thread.sleep(1000 * sleepSec);
					} catch (Throwable t) {
					}
				}

				//check db connection and reconnect eventually
				checkDBConnection();

				// Clears commands and uncommitted database work left by a failed earlier attempt
				// before the handler runs again.
				commands_.reset();
				db.rollback();

				switch (msg.getType()) {
					case 1:
						trace.trace(4, "RECURSION received");
						resp = handleRecursion(localQueue, commands_, msg.getParameters(), stage);
						break;
					case 2:
						trace.trace(4, "COMPLETE_NOT_AFTER received");
						resp = handleCompleteNotAfter(localQueue, commands_, msg.getParameters(), stage);
						break;
					case 3:
						trace.trace(4, "START_NOT_BEFORE received");
						resp = handleStartNotBefore(localQueue, commands_, msg.getParameters(), stage);
						break;
					case 4:
						trace.trace(4, "OPEN WINDOW received");
						resp = handleOpenWindow(localQueue, commands_, msg.getParameters(), stage);
						break;
					case 5:
						trace.trace(4, "CLOSE WINDOW received");
						resp = handleCloseWindow(localQueue, commands_, msg.getParameters(), stage);
						break;
					case 7:
						trace.trace(4, "REPORT received");
						// pass the global priority queue
						resp = manageReports(pq);
						break;
					case 8:
						trace.trace(4, "SUBMIT operation received");
						resp = handleSubmit(localQueue, commands_, msg.getParameters(), (ActivityPlan) msg.getData(), stage);
						break;
					case 9:
						trace.trace(4, "PAUSE command received");
						resp = handlePause(pq, commands_, msg.getParameters(), stage);
						break;
					case 10:
						trace.trace(4, "RESUME command received");
						resp = handleResume(pq, commands_, msg.getParameters(), stage);
						break;
					case 11:
						trace.trace(4, "CANCEL command received");
						resp = handleCancel(pq, commands_, msg.getParameters(), stage);
						break;
					case 12:
						trace.trace(4, "RESTART command received");
						resp = handleRestart(pq, commands_, msg.getParameters(), stage);
						break;
					case 13:
						trace.trace(4, "IMPORT_PLAN command received");
						handleImportPlan(localQueue, commands_,
							(ImportPlanParamsHolder) msg.getData(),
							stage);
						break;
					case 14:
						trace.trace(4, "CLEAN_UP command received");
						resp = handleCleanUp(localQueue, commands_, msg.getParameters(), stage);
						break;
					case 15:
						trace.trace(4, "SUBMIT_RA command received");
						resp = submitAllReadyActivities(localQueue, commands_, msg.getParameters(), stage);
						break;
					case 16:
						trace.trace(4, "CANCEL_FORCE command received");
						resp = handleCancelForce(pq, commands_, msg.getParameters(), stage);
						break;
					case 17:
						trace.trace(4, "UPDATE_PLAN command received");
						handleUpdate(localQueue, commands_,
							msg.getParameters()[0],
							msg.getData(),
							stage);
						break;
					case 18:
						trace.trace(4, "GENERATE command received");
						handleGenerate(localQueue, commands_,
							(WgenplnParms) msg.getData(),
							stage);
						break;
					case 19:
						trace.trace(4, "RELOAD_PLUGINS command received");
						loadPlugins();
						break;
					case 20:
						trace.trace(4, "NOTIFY_DATE received");
						resp = handleNotifyDate(localQueue, commands_,
							msg.getParameters(), stage);
						break;
					case 21:
						trace.trace(4, "PROCESS_REPORTS command received");
						handleProcessReportsEvent();
						break;
					case 22:
						trace.trace(4, "RESUME_ACTIONS command received");
						String[] respRa = new String[1];
						respRa[0] = handleResumeActions(pq,
							msg.getParameters(), msg.getData(), stage);
						resp = respRa;
						break;
					default:
						// Unknown types take the generic failure path: the message is removed and
						// one more stage-3 attempt is made.
						throw new Exception("Invalid operation for APMHandler: " + msg.getType());
				}

				// Only with checkpointing are the aggregated commands run here, followed by
				// appending the local queue to pq.
				if (checkpointEnabled_) {
					trace.trace(4, "Executing the commands all together...");
					commands_.execute();

					// save the priority queue with all its actions
					trace.trace(4, "Saving to priority queue...");

					saveAndAppendToPQ(localQueue);

				}
				// remove the message from the list
				trace.trace(4, "Removing message from the message queue...");
				// The message leaves the queue only after its work has been done, and before the
				// Executer is told.
				removeMessage(msg);

				// all work done...now post resp to executer
				if (resp != null) {
					for (int i = 0; i < resp.length; i++) {
						ThreadMessage tmsg = null;
						String paramStr = null;
						paramStr = resp[i];
						tmsg = new ThreadMessage(6, paramStr == null ? null : new String[]{paramStr});
						trace.trace(4, "Posting message to Executer...");
						getInstance().getExecuter().postMessage(tmsg);
					}
				} else {
					ThreadMessage tmsg = new ThreadMessage(6, null);
					trace.trace(4, "Posting message to Executer...");
					getInstance().getExecuter().postMessage(tmsg);
				}

				trace.trace(4, "Done.");

				break;

			} catch (SQLException sqle) {
				trace.printStackTrace(2, "SQLException during execution of the command", sqle);
				trace.trace(4, "retry count is: " + retries);
				// The first DB_RETRY_COUNT database failures retry in stage 2. When they are used
				// up, stage becomes 3 and the counter resets, so that attempt runs without a
				// delay.
				if (retries++ < DB_RETRY_COUNT) {
					trace.trace(4, "Retrying the command...");
					stage = 2;
				} else {

					stage = 3;
					retries = 0;
				}
			} catch (ExRIMError re) {
				trace.printStackTrace(2, "ExRIMError Exception during execution of the command", re);
				trace.trace(4, "retry count is: " + retries);
				if (retries++ < DB_RETRY_COUNT) {
					trace.trace(4, "Retrying the command...");
					stage = 2;
				} else {

					stage = 3;
					retries = 0;
				}
			} catch (Throwable t) {
				// Any other failure removes the message. The first such failure allows one more
				// attempt in stage 3, and a failure in stage 3 ends the loop.
				trace.printStackTrace(4, "Throwable Exception during execution of the command", t);

				trace.trace(4, "retry count is: " + retries);
				removeMessage(msg);
				if (stage != 3) {
					stage = 3;
				} else {
					break;
				}
			}
		}
	}

	/**
	 * Static view of the pm that setup creates; it is null until setup has run.
	 */
	public static PlanManager getPlanManager() {
		return pm;
	}

	public PriorityQueue getPriorityQueue() {
		return pq;
	}

	public Executer getExecuter() {
		return executer;
	}

	public ReportQueue getReportQueue() {
		return repQueue;
	}

	public DBInterface getDBConnection() {
		return db;
	}

	/**
	 * Updates the targets of an activity to the new status.
	 *
	 * @param newStatusCode the new status code
	 * @param oldStatus     the previous status code
	 * @param targets       targets to be update
	 * @throws Exception in case of database error
	 */
	public void updateTargetStatus(int newStatusCode, int oldStatus, ActivityPlanInstance pi, ActivityInstance ai,
								   Hashtable targets) throws Exception {
		// Writes the new status for every key of targets and then shifts the in-memory counts by
		// the number of keys. With an old count of 5, a new count of 2 and 3 targets, the new
		// count becomes 5 and the old count 2.
		String pid = pi.getPlan().getPlanID();
		int rec = pi.getRecursionNumber();
		int aid = ai.getActivity().getActivityID();

		Enumeration tEnum = targets.keys();
		String tName = null;
		while (tEnum.hasMoreElements()) {
			tName = (String) tEnum.nextElement();
			db.updateTargetStatus(pid, aid, rec, tName, newStatusCode, oldStatus, null, null, null, -1);
		}

		// update target stats
		if (ai.targetStats != null) {
			int oldTargetStatusCount = ai.targetStats.getStateCount(oldStatus);
			ai.targetStats.setStateCount(newStatusCode, ai.targetStats.getStateCount(newStatusCode) + targets.size());
			ai.targetStats.setStateCount(oldStatus, oldTargetStatusCount - targets.size());
		}
	}

	/**
	 * Calls updateTargetStatus using all the targets of the activity.
	 *
	 * @param newStatusCode the new status code
	 * @param oldStatus     the previous status code
	 * @param pi            the PlanInstance object
	 * @param ai            the ActivityInstance object
	 * @throws Exception in case of database error
	 */
	public void updateActivityAndTargetStatus(int newStatusCode, int oldStatus,
											  ActivityPlanInstance pi, ActivityInstance ai) throws Exception {
		// Passes null as the old target statuses, so the selection of targets is left to the PIM.
		updateActivityAndTargetStatus(newStatusCode, oldStatus, pi, ai, (int[]) null);
	}

	/**
	 * Updates targets status and activity status using specified old status targets
	 *
	 * @param newStatusCode         the new status code
	 * @param oldStatus             the previous status code
	 * @param pi                    the PlanInstance object
	 * @param ai                    the ActivityInstance object
	 * @param argOldTargetsStatuses the array of old target status codes
	 * @throws Exception in case of database error
	 */
	public void updateActivityAndTargetStatus(int newStatusCode, int oldStatus,
											  ActivityPlanInstance pi, ActivityInstance ai, int[] argOldTargetsStatuses) throws
		Exception {
		// Only the activity row is written when the new status is 0 and either the plan or the
		// activity uses "a" target computation, or the activity has no target statistics or no
		// targets.
		boolean onlyActiv = false;
		String pid = pi.getPlan().getPlanID();
		int rec = pi.getRecursionNumber();
		int aid = ai.getActivity().getActivityID();

		trace.trace(4, "targetsComp at plan is " + pi.getPlan().getTargetsComputation() + " targetsComp at " +
			"activity is " + ai.getActivity().getTargetsComputation());

		//If the activity or the plan has "any" targets computation, or the activity has no
		//targets, and the new status is 0, only the activity is updated
		if ((pi.getPlan().getTargetsComputation() != null && pi.getPlan().getTargetsComputation().equals("a")) ||
			(ai.getActivity().getTargetsComputation() != null && ai.getActivity().getTargetsComputation().equals("a")) ||
			(ai.targetStats == null) || (ai.targetStats != null && ai.targetStats.getTotalCount() == 0)) {
			if (newStatusCode == 0) {
				trace.trace(3, "Update only activity");
				onlyActiv = true;
			}
		}

		try {
			if (!onlyActiv) {
				// Selects the activity's targets in the given old statuses; updateTargetStatus
				// then writes them and adjusts the counts.
				Hashtable targets = pim.getTargetsByStatus(pid, aid, rec, argOldTargetsStatuses);

				updateTargetStatus(newStatusCode, oldStatus, pi, ai, targets);
			}

			db.updateActivityStatus(pid, aid, rec, newStatusCode, oldStatus);
		} catch (Exception e) {
			trace.trace(2, "Unable to update activity and target status: " + e.toString());
			trace.printStackTrace(4, "Stack trace : ", e);
			throw e;
		}
	}

	/**
	 * Used to reset the status of all targets to a new value considering a complete PlanInstance.
	 *
	 * @param newStatusCode the new target status code
	 * @param oldStatus     the old target status code
	 * @param pi            ActivityPlanInstance
	 * @param al            ActivityInstances
	 * @throws Exception in case of database error
	 */
	public void updateActivityAndTargetStatus(int newStatusCode, int oldStatus,
											  ActivityPlanInstance pi, Vector al) throws Exception {
		updateActivityAndTargetStatus(newStatusCode, oldStatus, pi, al, null);
	}

	/**
	 * Used to reset the status of all targets to a new value considering a complete PlanInstance and specifying
	 * the targets statuses which should be reset
	 *
	 * @param newStatusCode              the new target status code
	 * @param oldStatus                  the old target status code
	 * @param pi                         ActivityPlanInstance
	 * @param al                         ActivityInstances
	 * @param argSpecifiedTargetStatuses values to specify what do reset
	 * @throws Exception in case of database error
	 */
	public void updateActivityAndTargetStatus(int newStatusCode, int oldStatus,
											  ActivityPlanInstance pi, Vector al, int[] argSpecifiedTargetStatuses) throws
		Exception {
		// Goes through the activities in order. A failure stops the loop, and activities written
		// before it are not rolled back here. Unlike the single-activity version, the "a" shortcut
		// depends on the old status being 0 rather than the new one.
		Enumeration aEnum = al.elements();
		ActivityInstance ai = null;

		String pid = pi.getPlan().getPlanID();
		int aid = -1, rec = -1;
		Enumeration tEnum;
		boolean onlyActiv = false;

		while (aEnum.hasMoreElements()) {
			try {
				ai = (ActivityInstance) aEnum.nextElement();

				aid = ai.getActivity().getActivityID();
				rec = ai.getRecNumber();
				// Reset for each activity, so one activity's shortcut never carries over to the
				// next.
				onlyActiv = false;

				//If the activity or the plan has "any" targets computation and the old
				//status is 0, the targets are not touched
				if ((pi.getPlan().getTargetsComputation() != null && pi.getPlan().getTargetsComputation().equals("a")) ||
					(ai.getActivity().getTargetsComputation() != null && ai.getActivity().getTargetsComputation().equals("a"))) {
					if (oldStatus == 0) {
						onlyActiv = true;
					}
				}

				if (!onlyActiv) {
					Hashtable tHash = pim.getAllTargets(pid, rec, aid, null, argSpecifiedTargetStatuses);
					tEnum = tHash.keys();
				} else {
					tEnum = null;
				}

				while (tEnum != null && tEnum.hasMoreElements()) {
					String tName = (String) tEnum.nextElement();
					db.updateTargetStatus(pid, aid, rec, tName, newStatusCode, oldStatus, null, null, null, -1);
				}

				// the activity status is updated anyway
				db.updateActivityStatus(pid, aid, rec, newStatusCode, oldStatus);

			} catch (Exception e) {
				trace.trace(2, "Unable to update activity and target status: " + e.toString());
				trace.printStackTrace(4, "Stack trace : ", e);
				throw (e);
			}
		}
	}

	/**
	 * Writes the plan status only when recalculation changes it, and sets the previous status to
	 * the old current one. On failure both in-memory values are restored and the database is
	 * rolled back. Committing is left to the caller.
	 */
	public static void recalculateAndSetPlanStatus(DBInterface db, ActivityPlanInstance pi) throws Exception {
		trace.trace(4, ">>> recalculateAndSetPlanStatus");
		int prevPlanStatus = pi.getStatus();
		int prevPlanPrevStatus = pi.getPreviousStatus();
		int newPlanStatus = prevPlanStatus;

		try {
			newPlanStatus = recalculatePlanStatus(pi);

			// if status has changed...
			if (newPlanStatus != prevPlanStatus) {
				trace.trace(4, "Setting plan status to: " + newPlanStatus);
				pi.setPreviousStatus(pi.getStatus());
				pi.setStatus(newPlanStatus);
				db.updatePlanStatus(pi.getPlan().getPlanID(), pi.getRecursionNumber(), null, null, newPlanStatus,
					pi.getPreviousStatus());
			}
		} catch (Exception e) {
			// revert
			pi.setStatus(prevPlanStatus);
			pi.setPreviousStatus(prevPlanPrevStatus);
			db.rollback();
			throw e;
		}
		trace.trace(4, "<<< recalculateAndSetPlanStatus");
	}

	/**
	 * Counts the activities per status and then applies the rules below in order. With statuses
	 * {6, 6, 3}: if the previous plan status was 2 the result is 3; otherwise, with
	 * ISCANCELPREFERRED "y" it is 3, else 6. An instance without activities yields 3, because the
	 * cancel rule sums 0 against a total of 0.
	 */
	public static int recalculatePlanStatus(ActivityPlanInstance pi) {
		// counters of the activities in each status
		int[] activityStatusCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

		// at the beginning, the number of activities is 0
		int totalActivities = 0;

		int newPlanStatus = -1;
		int planPrevStatus = pi.getStatus();
		int planPrevPrevStatus = pi.getPreviousStatus();
		int currActivityStatusCode;

		// get the variables for this plan
		Hashtable variables = pi.getPlan().getVariables();
		Enumeration actEnum = pi.getActivitiesInstances();
		// count the activities in each status
		while (actEnum.hasMoreElements()) {
			totalActivities++;
			currActivityStatusCode = ((ActivityInstance) actEnum.nextElement()).getStatus();
			// The counter array has 14 slots, so activity statuses must lie in 0..13.
			activityStatusCount[currActivityStatusCode]++;

			// an activity in status 1 decides the plan status: no need to go on
			if (currActivityStatusCode == 1) {
				// Once a status-1 activity is found, the first rule below decides the result, so
				// the counts need not be complete.
				break;
			}
		}

		// print some debug information
		for (int s = 0; s < activityStatusCount.length; s++) {
			trace.trace(4, "Activities in state " + s + " are " + activityStatusCount[s]);
		}

		// Any status-1 activity keeps the plan at 2 if it was already 2, and otherwise makes it 1.
		if (activityStatusCount[1] != 0) {
			if (planPrevStatus == 2) {
				newPlanStatus = 2;
			} else {
				newPlanStatus = 1;
			}
		} else if (activityStatusCount[2] + activityStatusCount[7] + activityStatusCount[6] + activityStatusCount[3] +
			activityStatusCount[4] == totalActivities && activityStatusCount[2] > 0) {
			newPlanStatus = 2;
		} else if (activityStatusCount[3] + activityStatusCount[4] == totalActivities) {
			newPlanStatus = 3;
		} else if (activityStatusCount[0] == totalActivities) {
			newPlanStatus = 0;
		} else if (activityStatusCount[6] + activityStatusCount[3] + activityStatusCount[4] + activityStatusCount[7] ==
			totalActivities && planPrevStatus == 2 && activityStatusCount[3] > 0) {
			newPlanStatus = 3;
		} else if (activityStatusCount[6] + activityStatusCount[3] + activityStatusCount[4] == totalActivities) {
			if (variables.get("ISCANCELPREFERRED") != null) {
				if (((String) variables.get("ISCANCELPREFERRED")).equalsIgnoreCase("y")) {
					if (activityStatusCount[3] > 0) {
						newPlanStatus = 3;
					} else {
						newPlanStatus = 6;
					}
				} else {
					newPlanStatus = 6;
				}
			} else {
				newPlanStatus = 6;
			}
		} else if (activityStatusCount[7] + activityStatusCount[3] + activityStatusCount[4] == totalActivities) {
			newPlanStatus = 7;
		} else if (activityStatusCount[7] > 0 && activityStatusCount[7] + activityStatusCount[6] + activityStatusCount[3] +
			activityStatusCount[4] == totalActivities) {
			newPlanStatus = 7;
		} else if (activityStatusCount[5] + activityStatusCount[7] + activityStatusCount[6] + activityStatusCount[3] +
			activityStatusCount[4] == totalActivities && activityStatusCount[5] > 0) {
			newPlanStatus = 5;
		} else if (activityStatusCount[5] + activityStatusCount[0] == totalActivities && planPrevStatus == 0 &&
			planPrevPrevStatus == 0) {
			newPlanStatus = 0;
		} else {
			// default, if no other conditions verified
			newPlanStatus = 1;
		}

		return newPlanStatus;
	}

	/**
	 * Manages a completed or canceled plan: updates its status in the database, deletes its checkpoint marker
	 * and sends the user notification.
	 *
	 * @param pi the PlanInstance which has become completed
	 * @return the plan status
	 * @throws Exception in case of database error
	 */
	public int managePlanCompleted(ActivityPlanInstance pi) throws Exception {
		// Only plan statuses 3, 7 and 6 are handled; any other status is returned without side
		// effects. The notice key follows the status: PLAN_CANCELLED, PLAN_COMPLETED_WITH_ERRORS
		// or PLAN_COMPLETED. No commit happens here.
		int s = pi.getStatus();

		if ((s == 3) || (s == 7) || (s == 6)) {

			String msgKey = null;
			ActivityPlan p = pi.getPlan();
			int rec = pi.getRecursionNumber();
			String pid = p.getPlanID();

			trace.trace(4, "remove work structures for plan " + pid);
			Enumeration i = pi.getActivitiesInstances();
			// the checkpoint marker is deleted after the final status is put in the database
			updatePlanStatus(pid, pi.getRecursionNumber(), s);
			PlanCheckpointHelper.deleteMarkerForPlan(db, pid, rec);

			Object[] planInfo = new Object[3];
			planInfo[0] = p.getName();
			planInfo[1] = new Date();
			planInfo[2] = "";

			switch (s) {
				case 3:
					msgKey = "PLAN_CANCELLED";
					break;
				case 6:
					msgKey = "PLAN_COMPLETED";
					break;
				case 7:
					msgKey = "PLAN_COMPLETED_WITH_ERRORS";

					// list the activities completed with errors
					StringBuffer sb = new StringBuffer(" ");
					Enumeration en = pi.getActivitiesInstances();
					while (en.hasMoreElements()) {
						ActivityInstance aInst = (ActivityInstance) en.nextElement();
						if (aInst.getStatus() == 7) {
							sb.append(aInst.getActivity().getName()).append("\n ");
						}
					}

					planInfo[2] = sb.toString();
					break;
				default:
					msgKey = "PLAN_COMPLETED";
					break;
			}

			// send user notification
			NotificationManager.notifyMessage(p, msgKey, planInfo);
		}
		return s;
	}

	/**
	 * Posts one type-7 message for each report list still in the queue at startup, so each list
	 * goes through manageReports. A posting failure is traced and the remaining lists are not
	 * posted.
	 */
	private void managedUnprocessedReports() {
		trace.trace(4, "Checking if there are unprocessed reports...");
		int reportCount = repQueue.getReportCount();
		trace.trace(4, "Found " + reportCount + " report lists not processed.");

		try {
			while (reportCount-- > 0) {
				postMessage(new ThreadMessage(7, null));
			}
		} catch (Exception e) {
			trace.trace(2, "Got exception while trying to post messages for unprocessed reports: " + e.toString());
			trace.printStackTrace(4, "Stack trace : ", e);
		}
	}

	/**
	 * Returns true for CANCEL_FORCE at once. Otherwise it checks the plan status when the activity
	 * status is 12, and the activity status in every other case. PAUSE with status 9 reads
	 * allowedOperations[1][9], which is true. A status of 10 or more, or an operation such as
	 * SUBMIT, gives false.
	 */
	public boolean validateOperation(int cplnStatus, int cactStatus, ActivityInstance ai, int op) {
		trace.trace(4, "Validate operation: opType: " + op + ", planstatus: " + cplnStatus + ", actStatus: " + cactStatus);
		int status = -1;

		// CANCEL_FORCE can always be performed
		if (op == CANCEL_FORCE) {
			return true;
		}

		if (cactStatus == 12) {
			trace.trace(4, "validating at plan level");
			// do validation at the plan instance level
			status = cplnStatus;
		} else {
			trace.trace(4, "validating at activity level");
			// do validation at the activity instance level
			status = cactStatus;
		}
		switch (op) {
			case PAUSE:
			case CANCEL:
			case RESUME:
			case RESTART:
				return status >= 0 && status < allowedOperations[op].length
						&& allowedOperations[op][status];
			default:
				// operation not recognized
				return false;
		}
	}

	/**
	 * Runs only when the trigger interval, in minutes, is positive. When the interval has been
	 * reached it posts one report message for each queued report list and records the time. In
	 * both cases it schedules the next event unless one already exists.
	 */
	private synchronized void handleProcessReportsEvent() {
		trace.trace(4, ">>> handleProcessReportsEvent");

		int interval = APMMain.getInstance().getReportProcessorTriggerInterval();
		if (interval > 0) {

			Date lastReportProcessingDate = APMMain.getInstance().getLastReportProcessingDate();

			try {
				// Compute elapsed minutes
				int minutes_elapsed = (int) ((System.currentTimeMillis() - lastReportProcessingDate.getTime()) / 60000);
				if ((minutes_elapsed + 1) >= interval) {
					// post a report message for each report list
					int repCount = getReportQueue().getReportCount();
					trace.trace(4, "repCount: " + repCount);

					while (repCount-- > 0) {
						postMessage(ThreadMessageFactory.getThreadMessage(7, null, null));
					}
					lastReportProcessingDate = new Date();
					APMMain.getInstance().setLastReportProcessingDate(lastReportProcessingDate);

					// schedule next event
					Date nextEvent = new Date(System.currentTimeMillis() + interval * 60000);
					if (!Scheduler.isProcessReportsEventPresent()) {
						trace.trace(4, "Rescheduling the next PROCESS_REPORTS event at:  " + nextEvent);
						Scheduler.add_event(8, "", nextEvent);
					}

				} else {
					trace.trace(4, "PROCESS_REPORTS event received but " + "the trigger interval has not been reached.");
					// schedule next event
					Date nextEvent = new Date(lastReportProcessingDate.getTime() + interval * 60000);
					if (!Scheduler.isProcessReportsEventPresent()) {
						trace.trace(4, "Rescheduling the next PROCESS_REPORTS event at:  " + nextEvent);
						Scheduler.add_event(8, "", nextEvent);
					}
				}
			} catch (Throwable e) {
				trace.printStackTrace(3, "Exception:", e);
				// Any failure here, including a missing last-processing date, is traced and
				// rethrown as a RuntimeException.
				throw new RuntimeException(e.toString());
			}

		} else {
			trace.trace(4, "Clustered report processing disabled. Nothing to do.");
		}

		trace.trace(4, "<<< handleProcessReportsEvent");
	}

	private void handleGenerate(PriorityQueue queue, AggregatedCommandExecutor exec, WgenplnParms hdl, int mode) throws
		Exception {
		trace.trace(4, ">>> handleGenerate");

		new GenerateRecoveryPlanHandler(hdl, exec).handleGenerate(mode);

		trace.trace(4, "<<< handleGenerate");
	}

	/**
	 * Replaces the whole plugin table. It runs during setup and again for RELOAD_PLUGINS messages.
	 */
	private void loadPlugins() throws Exception {
		pInfo = loadPlugins(true, pm);
	}

	/**
	 * Loads the plugins registered in the database.
	 *
	 * @param logErrors if true, plugins that cannot be loaded are logged
	 * @param manager   the plan manager used to read the plugins
	 * @return the loaded plugins by name
	 * @throws Exception in case of database error
	 */
	public Hashtable loadPlugins(boolean logErrors, PlanManager manager) throws Exception {
		// One class loader is shared by every plugin in a call, and each plugin's classpath and
		// files are appended to it, so later plugins also see the entries of earlier ones. A
		// plugin that fails to load is absent from the result.
		Hashtable plugins = new Hashtable();
		trace.trace(4, "Loading registered plugins from database...");
		APMPluginClassLoader loader = new APMPluginClassLoader();
		String pluginDir = System.getProperty("TMEBindir") + "/TME/APM/srv_plugins/";
		Enumeration e = ((Vector) manager.loadPlugins2(true)).elements();
		while (e.hasMoreElements()) {
			PluginStatusInfo info = (PluginStatusInfo) e.nextElement();
			String className = info.getFullyQualifiedClassName();
			loader.appendClasspath(info.getClasspath());
			Enumeration files = info.getFileInfoList().elements();
			while (files.hasMoreElements()) {
				FileInfo fi = (FileInfo) files.nextElement();
				String fileName;
				// A file whose name equals its pathname is taken as relative to the srv_plugins
				// directory under TMEBindir; any other pathname is used as stored.
				if (fi.getName().equals(fi.getPathname())) {
					fileName = pluginDir + fi.getName();
				} else {
					fileName = fi.getPathname();
				}
				trace.trace(4, "Adding file: " + fileName);
				loader.appendClasspath(fileName);
			}
			try {
				trace.trace(4, "Loading class " + className);
				Class c = Class.forName(className, false, loader);
				trace.trace(4, "after for name");
				ISchedulableApplication app = (ISchedulableApplication) c.newInstance();
				trace.trace(4, "after instance");
				plugins.put(info.getPluginName(), app);
			} catch (Exception ex) {
				trace.trace(3, "Unable to load plugin " + className + " :" + ex.toString());
				trace.printStackTrace(4, "Stack trace : ", ex);
				if (logErrors) {
					Object[] args = new Object[1];
					args[0] = info.getPluginName();
					log.log("AMN0143", args);
				}
			} catch (Throwable t) {
				trace.trace(3, "Unable to load plugin " + className + " :" + t);
				trace.printStackTrace(4, "Stack trace : ", t);
				// retry initializing the class while loading it
				try {
					trace.trace(4, "retry Loading class " + className);
					Class c = Class.forName(className, true, loader);
					trace.trace(4, "Instatiating class ");
					ISchedulableApplication app = (ISchedulableApplication) c.newInstance();
					plugins.put(info.getPluginName(), app);
				} catch (Throwable t2) {
					trace.trace(3, "ERROR " + t2);
					trace.printStackTrace(4, "Stack trace : ", t2);
				}
			}
		}
		trace.trace(4, "Done.");
		return plugins;
	}

	public void invalidateCaches() {
		trace.trace(4, ">>> invalidateCaches");
		TargetCache.invalidateGlobalCaches();
		trace.trace(4, "<<< invalidateCaches");
	}

	/**
	 * Updates the registered plugins with the CRC of their files.
	 */
	public void refreshPlugins() {
		// Recomputes the CRC32 of each plugin file and stores the new file list through pm. Files
		// that are missing, and directories, are recorded with -1. Any failure rolls back and is
		// dropped, so startup continues.
		trace.trace(4, "refreshing plugins");
		String pluginDir = System.getProperty("TMEBindir") + "/TME/APM/srv_plugins/";
		try {
			Enumeration e = ((Vector) pm.loadPlugins2(true)).elements();
			while (e.hasMoreElements()) {
				Vector fileInfos = new Vector();
				PluginStatusInfo info = (PluginStatusInfo) e.nextElement();
				Enumeration files = info.getFileInfoList().elements();
				while (files.hasMoreElements()) {
					FileInfo fi = (FileInfo) files.nextElement();
					String fileName;
					if (fi.getName().equals(fi.getPathname())) {
						fileName = pluginDir + fi.getName();
					} else {
						fileName = fi.getPathname();
					}
					trace.trace(4, "Checking file:" + fileName);
					// Variables in the path are expanded first and separators are turned into '/'
					// before the file is checked.
					String path = APMPluginClassLoader.substituteVariables(fileName, 0).replace(File.separatorChar, '/');
					File file = new File(path);
					if (file.exists() && !file.isDirectory()) {
						long crc = PluginManager.crc32File(file);
						fileInfos.addElement(new FileInfo(fi.getPathname(), crc, 1));
						continue;
					}
					// missing file
					fileInfos.addElement(new FileInfo(fi.getPathname(), -1L, 1));
				}
				pm.updatePlugin(info.getPluginName(), null, null, null, fileInfos);
			}
			trace.trace(4, "Done.");
		} catch (Throwable t) {
			trace.trace(2, "Error during plugin refresh:" + t);
			trace.printStackTrace(4, "Stack trace : ", t);
			db.rollback();
		}
	}

	public Object getCleanupMutex() {
		return cleanupMutex;
	}

	/**
	 * The handler thread receives the pim that setup stored. Any other thread gets, on its first
	 * call, a new manager over its QueueAction connection and its own PlanManager, sharing pim's
	 * active plans table, so setup must have run first.
	 */
	public static PlanInstanceManager getPlanInstanceManager() {
		PlanInstanceManager localPim = (PlanInstanceManager) pimTl.get();

		if (localPim == null) {
			// each thread gets its own PIM sharing the active plans table
			final DBInterface db = QueueAction.getDBConnection();

			localPim = new PlanInstanceManager(db, new PlanManager(db), pim.getActivePlansTable());

			pimTl.set(localPim);
		}
		return localPim;
	}
}
