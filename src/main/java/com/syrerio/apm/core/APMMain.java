package com.syrerio.apm.core;

import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.APMEngine.APMPackage.EventType;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.Base64;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.LoginManager;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.runtime.ExNoPermission;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.tas.Dir;

import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 *  Handles activity plan management.
 */
public class APMMain
{
	public final static String	bin_copyright	=
		"\n\nLicensed Materials - Property of Acme \n5698-SWD " +
		"\n(C)Copyright Acme Ltd 2000, 2002 All Rights Reserved. " +
		"\nUS Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

	private static APMMain		instance;

	/**
	 * Holds the message of the last startup failure, returned by getExMessage.
	 */
	private String				exMsg_			=	"";
	APMHandler					apmH;
	private Logger				log				= 	Logger.getInstance();
	private int					cliRunningCount_ = 0;
	private int					pluginRunningCount_ = 0;

	public static Orb			orb;

	/**
	 * The leading separator lets this be appended directly to working_dir.
	 */
	private static final String	CLI_TRC_FILE	= System.getProperty("file.separator") + "APMCli";

	// --------------------------------------------------------
	// Define and initialize the trace object for this class.
	// --------------------------------------------------------
	static Trace				trace	= new Trace(APMMain.class.getName());

	/**
	 * The constructor is private so the only way to access
	 * this manager is by calling <b>getInstance()</b>.
	 */
	private APMMain()
	{
		// This renames whichever thread first calls getInstance.
		Thread.currentThread().setName("APMMain");
	}

	public static APMMain getInstance()
	{
		if (instance == null)
		{
			instance = new APMMain();
		}

		return instance;
	}

	/**
	 *  Starts activity plan management: initializes the trace,
	 *  logs into the ORB, checks the RIM connection, starts the
	 *  APMHandler and posts the initial submit command to it.
	 */
	public void starter() throws Exception
	{
		// Defaults are used when either preference does not parse, including a null value. A bad
		// trace_size therefore also resets an already parsed trace_level to 2.
		int traceLevel = 2, traceSize = 10000;

		try
		{
			traceLevel = Integer.parseInt(Preferences.getInstance().
				getValue("APMCLI", "trace_level"));
			traceSize = Integer.parseInt(Preferences.getInstance().
				getValue("APMCLI", "trace_size"));
		}
		catch (NumberFormatException nfe)
		{
			traceLevel = 2;
			traceSize = 10000;
		}

		// -------------------------------------------------------
		// Initialize trace
		// -------------------------------------------------------

		try
		{
			// The trace is set up before the login so that later failures in starter are traced.
			// The trace file is working_dir followed by the separator and "APMCli".
			Trace.initialize(trace, "APMCli",
				Preferences.getInstance().getValue("APMCLI", "working_dir")
					+ CLI_TRC_FILE, (short) traceLevel, traceSize);

			trace.trace(4, "Trace initialized for APMCli");
		}

		// -------------------------------------------------------
		// We must catch Throwable because Trace initialization
		// can throw an Error if a trace file name or dir is 
		// invalid
		// -------------------------------------------------------
		catch (Throwable t)
		{
		}

		// Set before the ORB login so the property is already present when do_login runs.
		Properties props = System.getProperties();
		props.put("TMENoLoginDialog", "TRUE");
		System.setProperties(props);
		
		try
		{
			orb = LoginManager.do_login();
		}
		catch (ExNoPermission e)
		{
			trace.trace(1, "Authorization problems during login to ORB");
			trace.trace(1, e.toString());
			log.log("AMN0121");
			exMsg_ = log.getLog("AMN0121");
			throw new Exception(exMsg_);
		}				 
		catch (Throwable t)
		{
			trace.trace(1, "Unspecified error during login to ORB");
			trace.trace(1, t.toString());
			exMsg_ = log.getLog("AMN0121");
			log.log("AMN0121");
			throw new Exception(exMsg_);
		}
		
		try
		{
			// The lookup results are not kept. This only checks that ActivityPlanner resolves and
			// that its RIM label names an instance, and it fails startup with AMN0150 otherwise.
			Dir gateDir = Dir.getDir();
			gateDir.lookupInstance("RIM", APMHelper.narrow(
				gateDir.lookupInstance("ActivityPlanner")).RIM_object_label());
			gateDir = null;
		}
		catch (Throwable t)
		{
			trace.trace(1, "Unable to get the rim ojbect name:" + t);
			exMsg_ = log.getLog("AMN0150");
			log.log("AMN0150");
			throw new Exception(exMsg_);
		}

		try
		{
			// A session is opened and released at once, only to prove the RIM database is
			// reachable.
			DBInterface dbi = new DBInterface();
			dbi.releaseRIMSession();
			dbi = null;
		}
		catch (Throwable t)
		{  
			trace.printStackTrace(1, "Unable to establish a RIM connection:", t);
			exMsg_ = log.getLog("AMN0005");
			log.log("AMN0005");
			throw new Exception(exMsg_);
		}

		try
		{
			trace.trace(4, "Before creating APMHandler");
			apmH = APMHandler.getInstance();
			trace.trace(4, "After creating APMHandler");
			apmH.start();

			// A handler that reports not started is only left untraced; startup does not fail on
			// it.
			if (apmH.isStarted())
			{
				trace.trace(2, "APH STARTED !!!!!");
			}
		}
		catch (Throwable t)
		{
			trace.printStackTrace(1, "ERROR waiting for APH initialization:", t);
			exMsg_ = t.getMessage();
			throw new Exception(exMsg_);
		}
		
		// A failure here is traced, and starter still returns normally.
		try
		{		
			String[] data_ = new String[1];
			data_[0] = "";
			ThreadMessage tm = new ThreadMessage(ThreadMessage.SUBMIT_RA, data_);
			apmH.postMessage(tm);
			data_ = null;
			tm = null;
			trace.trace(4, "Submit ready activities command posted");
		}
		catch (Throwable ex)
		{
			trace.printStackTrace(1,
				"Received Exception during submitAllReadyActivities management", ex);
		}
	}

	/**
	 *  Accepts an activity plan to be handled by APM. 
	 *
	 *  @param planID The ID of the plan.
	 *  @param cachedXML The plan xml, may be null.
	 */
	public void submit(String planID, byte[] cachedXML)
	{
		// Slot 1 holds cachedXML as Base64 text, or null when no XML was given.
		String[] data_ = new String[2];
		data_[0] = planID;

		if (cachedXML == null)
		{
			data_[1] = null;
		}
		else
		{
			data_[1] = new String(Base64.encode(cachedXML));
		}

		internalSubmit(data_, null, cachedXML);
	}

	/**
	 *  Accepts an activity plan to be handled by APM. 
	 *
	 *  @param planP The activity plan posted to the handler. 
	 */
	public void submit(ActivityPlan planP, byte[] cachedXML)
	{
		// Slot 2 is left null; the plan object itself travels in the message.
		String[] data_ = new String[3];
		data_[0] = planP.getPlanID();

		if (cachedXML == null)
		{
			data_[1] = null;
		}
		else
		{
			data_[1] = new String(Base64.encode(cachedXML));
		}

		internalSubmit(data_, planP, cachedXML);
	}

	private void internalSubmit(String[] data_, ActivityPlan planP, byte[] cachedXML)
	{
		trace.trace(4, ">>> internalSubmit");
		ThreadMessage tm = null;

		// Failures are only traced, so the caller cannot tell whether the plan reached the
		// handler.
		try
		{
			tm = new ThreadMessage(ThreadMessage.SUBMIT_PLAN, data_, planP);
			trace.trace(4, "Submitting the plan");
			APMHandler.getInstance().postMessage(tm);
			tm = null;
			trace.trace(4, "Plan submitted");

		}
		catch (Throwable ex)
		{
			trace.printStackTrace(1,
				"Received Exception during plan submission", ex);
		}

		tm = null;
		trace.trace(4, "<<< internalSubmit");
	}

	public void update(String pActivityPlanID, ActivityPlan planP)
	{
		String[] data_ = { pActivityPlanID };

		try
		{
			ThreadMessage tm = 
				new ThreadMessage(ThreadMessage.UPDATE_PLAN, data_, planP);

			trace.trace(3, "Updating plan " + data_[0]);
			APMHandler.getInstance().postMessage(tm);
			trace.trace(3, "Plan " + data_[0] +
				" posted to APMHandler to be update");
			
			tm = null;
		}
		catch (Exception ex)
		{
			trace.trace(1,
				"Received Exception \"" + ex.toString() + "\" during updating of plan " +
				data_[0]);
		}
	}

	/**
	 * Posts a message of the given type to APMHandler, as ResumeHandler does
	 * with the targets to resume and "planID activityID recNum".
	 */
	public void postMessageToAPMHandler(int type, String[] params, String data)
	{
		APMHandler.getInstance().postMessage(new ThreadMessage(type, params, data));
	}

	/**
	 * This method will be called in order to import the plan in params in APM.
	 * @param params the import parameters; the generated plan ID is added to them
	 * @return the generated plan ID, or "ERROR" on failure
	 */
	public String importPlan(Hashtable params)
	{
		trace.trace(4, "ImportPlan");
		ThreadMessage tm;

		try
		{
			trace.trace(4, "Setting Plan ID and submitting message");
			Long l = new Long(System.currentTimeMillis());
			String hashString = new Integer(this.hashCode()).toString();
			// The plan ID is the current millis followed by up to the first 6 characters of this
			// object's hash code. For example, 1000000000000 and hash 12345678 give
			// "1000000000000123456". A negative hash keeps its minus sign. The suffix is the same
			// on every call to the singleton, so IDs differ only by the millisecond.
			String hashID = hashString.substring(0, Math.min(hashString.length(), 6));
			String planID = l.toString() + hashID;
			params.put("SW_APM_PLAN_ID", planID);

			trace.trace(4, "Params:" + params);
			tm = new ThreadMessage(ThreadMessage.IMPORT_PLAN, new ImportPlanParamsHolder(params));
			APMHandler.getInstance().postMessage(tm);
			trace.trace(4, "ImportPlan command posted. Plan ID: " + planID);
			return planID;
		}
		catch (Throwable ex)
		{
			trace.trace(1,
				"Received Exception \"" + ex.toString() +
				"\" during import management");
		}
		
		return "ERROR";
	}

	/**
	* This method will generate an activity plan
	* @param params
	*/
	public synchronized void generate(WgenplnParms params)
	{
		try
		{
			ThreadMessage tm = 
				new ThreadMessage(ThreadMessage.GENERATE, params);
				
			APMHandler.getInstance().postMessage(tm);
			trace.trace(4, "Generate command posted");

		}
		
		catch (Throwable ex)
		{
			trace.trace(1,
				"Received Exception \"" + ex.toString()
				+ "\" during generate management");
		}
	}

	/**
	 * This method will generate an activity plan
	 * @param wgenplnParams
	 */
	
	public synchronized void generate(String[] wgenplnParams)
	{
		try
		{
			// Parameters are parsed and then validated against the database before posting. If
			// either step throws, nothing is posted.
			WgenplnParms params = new WgenplnParms();
			DBInterface dbi = new DBInterface();
			try
			{
				params.parse(wgenplnParams);
				params.validate(dbi);
				ThreadMessage tm = 
					new ThreadMessage(ThreadMessage.GENERATE, params);

				APMHandler.getInstance().postMessage(tm);
				trace.trace(3, "Generate command posted");
			}
			finally
			{
				dbi.releaseRIMSession();
			}
		}
		catch (Throwable ex)
		{
			trace.trace(1,
				"Received Exception \"" + ex.toString()
				+ "\" during generate management");
		}
	}

	/**
	 * This method will pause the execution for plan pPlanID, for all 
	 * activities and targets specified. If activities = null, 
	 * it means that all the activities will be paused. The same thing
	 * for targets.
	 * 
	 * @param pPlanID
	 * @param activities
	 * @param targets
	 */
	public synchronized void pause(String pPlanID, int pRecNum, 
		String[] activities, String[] targets)
	{
		String[] pause_params;
		int i, j;

		trace.trace(4, "Pause. Plan -> " + pPlanID);
		i = j = 0;

		if (activities != null)
		{
			trace.trace(4,
				"Pause request for " + activities.length + " activities");
			i = activities.length;
		}

		if (targets != null)
		{
			trace.trace(4,
				"Pause request for " + targets.length + " targets");
			j = targets.length;
		}

		// Layout is [planID, recNum, activities..., targets...], with no counts stored. With 2
		// activities and 3 targets the array has 7 slots and targets sit at 4..6. The leading
		// space added to each target is the only thing that sets it apart from an activity name.
		// Null arrays count as zero entries.
		pause_params = new String[i + j + 2];
		pause_params[0] = pPlanID;
		pause_params[1] = new Integer(pRecNum).toString();

		for (int x = 0; x < i; x++)
		{
			pause_params[x + 2] = activities[x];
		}

		for (int x = 0; x < j; x++)
		{
			pause_params[x + i + 2] = " " + targets[x];
		}

		try
		{
			ThreadMessage tm = new ThreadMessage(ThreadMessage.PAUSE, pause_params);

			APMHandler.getInstance().postMessage(tm);
			trace.trace(3, "Pause command posted");

			tm = null;
			pause_params = null;
		}
		catch (Throwable ex)
		{
			trace.trace(1,
				"Received Exception \"" + ex.toString()
				+ "\" during pause management");
		}
	}

	/**
	 * This method will resume the execution for plan pPlanID, for all 
	 * activities and targets specified. If activities = null, 
	 * it means that all the activities will be resumed. The same thing
	 * for targets.
	 * 
	 * @param pPlanID
	 * @param activities
	 * @param targets
	 */
	public synchronized void resume(String pPlanID, int pRecNum, 
		String[] activities, String[] targets)
	{
		String[] resume_params;
		int i, j;

		trace.trace(4, "Resume. Plan -> " + pPlanID + " recNum: " + pRecNum);

		i = j = 0;

		if (activities != null)
		{
			trace.trace(4,
				"Resume request for " + activities.length + " activities");
			i = activities.length;
		}

		if (targets != null)
		{
			trace.trace(4,
				"Resume request for " + targets.length + " targets");
			j = targets.length;
		}

		resume_params = new String[i + j + 2];
		resume_params[0] = pPlanID;
		resume_params[1] = new Integer(pRecNum).toString();

		for (int x = 0; x < i; x++)
		{
			resume_params[x + 2] = activities[x];
		}

		for (int x = 0; x < j; x++)
		{
			resume_params[x + i + 2] = " " + targets[x];
		}

		try
		{
			ThreadMessage tm = new ThreadMessage(ThreadMessage.RESUME, resume_params);

			APMHandler.getInstance().postMessage(tm);
			trace.trace(3, "Resume command posted");

			tm = null;
			resume_params = null;
		}
		catch (Throwable ex)
		{
			trace.trace(1,
				"Received Exception \"" + ex.toString()
				+ "\" during resume management");
		}
	}

	/**
	 * This method will restart the execution for plan pPlanID, for all 
	 * activities and targets specified. If activities = null, 
	 * it means that all the activities will be restarted. The same thing
	 * for targets.
	 * 
	 * @param pPlanID
	 * @param activities
	 * @param targets
	 */
	public synchronized void restart(String pPlanID, int pRecNum, 
		String[] activities, String[] targets)
	{
		String[] restart_params;
		int i, j;

		trace.trace(4, "Restart. Plan -> " + pPlanID);

		i = j = 0;

		if (activities != null)
		{
			trace.trace(4,
				"Restart request for " + activities.length + " activities");
			i = activities.length;
		}

		if (targets != null)
		{
			trace.trace(4,
				"Restart request for " + targets.length + " targets");
			j = targets.length;
		}

		restart_params = new String[i + j + 2];
		restart_params[0] = pPlanID;
		restart_params[1] = new Integer(pRecNum).toString();

		for (int x = 0; x < i; x++)
		{
			restart_params[x + 2] = activities[x];
		}

		for (int x = 0; x < j; x++)
		{
			restart_params[x + i + 2] = " " + targets[x];
		}

		try
		{
			ThreadMessage tm =
				new ThreadMessage(ThreadMessage.RESTART, restart_params);

			APMHandler.getInstance().postMessage(tm);
			trace.trace(3, "Restart command posted");

			tm = null;
			restart_params = null;
		}
		catch (Throwable ex)
		{
			trace.trace(1,
				"Received Exception \"" + ex.toString()
				+ "\" during restart management");
		}
	}

	/**
	 * This method will cancel the execution for plan pPlanID, for all 
	 * activities and targets specified. If activities = null, 
	 * it means that all the activities will be cancelled. The same thing
	 * for targets.
	 * 
	 * @param pPlanID
	 * @param activities
	 * @param targets
	 */
	public synchronized void cancel(String pPlanID, int pRecNum,
		String[] activities, String[] targets)
	{
		String[] cancel_params;
		int i, j;

		trace.trace(4, "Cancel. Plan -> " + pPlanID + " recNum: " + pRecNum);

		i = j = 0;

		if (activities != null)
		{
			trace.trace(4,
				"Cancel request for " + activities.length + " activities");
			i = activities.length;
		}

		if (targets != null)
		{
			trace.trace(4,
				"Cancel request for " + targets.length + " targets");
			j = targets.length;
		}

		cancel_params = new String[i + j + 2];
		cancel_params[0] = pPlanID;
		cancel_params[1] = new Integer(pRecNum).toString();

		for (int x = 0; x < i; x++)
		{
			cancel_params[x + 2] = activities[x];
		}

		for (int x = 0; x < j; x++)
		{
			cancel_params[x + i + 2] = " " + targets[x];
		}

		try
		{
			ThreadMessage tm = new ThreadMessage(ThreadMessage.CANCEL, cancel_params);

			APMHandler.getInstance().postMessage(tm);
			trace.trace(3, "Cancel command posted");

			tm = null;
			cancel_params = null;
		}
		catch (Throwable ex)
		{
			trace.trace(1,
				"Received Exception \"" + ex.toString()
				+ "\" during cancel management");
		}
	}

	/**
	 * This method will cancel forcibly the execution for plan pPlanID, for all 
	 * activities specified. If activities = null, 
	 * it means that all the activities will be cancelled.
	 * The targets are not passed on.
	 * 
	 * @param pPlanID
	 * @param activities
	 * @param targets
	 */
	public synchronized void cancelForce(String pPlanID, int pRecNum,
		String[] activities, Vector targets)
	{
		String[] cancel_params;
		int i;

		trace.trace(4, "Cancel force. Plan -> " + pPlanID + " recNum: " + pRecNum);

		i = 0;

		if (activities != null)
		{
			i = activities.length;
		}

		// Layout is [planID, recNum, activities...]. With null activities only the two header
		// slots exist. The targets vector is not copied in.
		cancel_params = new String[i + 2];
		cancel_params[0] = pPlanID;
		cancel_params[1] = new Integer(pRecNum).toString();

		for (int x = 0; x < i; x++)
		{
			cancel_params[x + 2] = activities[x];
		}

		try
		{
			ThreadMessage tm =
				new ThreadMessage(ThreadMessage.CANCEL_FORCE, cancel_params);

			APMHandler.getInstance().postMessage(tm);
			trace.trace(3, "Cancel command posted");

			tm = null;
			cancel_params = null;
		}
		catch (Throwable ex)
		{
			trace.trace(1,
				"Received Exception \"" + ex.toString()
				+ "\" during cancel management");
		}
	}

	/**
	 * Forces reload the plugins.<br/>
	 */
	public synchronized void reloadPlugins()
	{
		trace.trace(4, ">>> reloadPlugins");

		try
		{
			ThreadMessage tm=new ThreadMessage(ThreadMessage.RELOAD_PLUGINS, null);
			
			APMHandler.getInstance().postMessage(tm);
			tm = null;
			
			trace.trace(4, "RELOAD_PLUGINS command posted to APMHandler");
		}
		catch (Throwable ex)
		{
			trace.printStackTrace(2, "Error", ex);
		}

		trace.trace(4, "<<< reloadPlugins");
	}

	/**
	 * This method is called when an event is posted to the APMHandler.<br/>
	 * For example, when the time computed for the activity or for the target
	 * has expired, while scheduling.<br/>
	 * 
	 * @param eventID -- value corresponding to an event: RECURSION/
	 * COMPLETE_NOT_AFTER/START_NOT_BEFORE/OPEN_WINDOW/CLOSE_WINDOW/
	 * CLEAN_UP/REFRESH CLEAN_UP PARAMS
	 */
	public synchronized void eventPosted(int eventID, String planID)
	{
		trace.trace(4, ">>> eventPosted");

		ThreadMessage tm;
		String[] params = new String[1];

		// These cases read apmH directly, so starter must have completed first; otherwise apmH is
		// null. START_NOT_BEFORE goes to the executer's queue, and every other event goes to the
		// handler's. An unknown ID throws before anything is posted.
		switch (eventID)
		{
				case EventType._RECURSION:
					trace.trace(4, "Received RECURSION");
					params[0] = planID;
					tm =
						new ThreadMessage(ThreadMessage.RECURSION, params);

					apmH.postMessage(tm);
					break;

				case EventType._COMPLETE_NOT_AFTER:
					trace.trace(4, "Received COMPLETE_NOT_AFTER");
					params[0] = planID;
					tm =
						new ThreadMessage(ThreadMessage.COMPLETE_NOT_AFTER, params);

					apmH.postMessage(tm);
					break;

				case EventType._START_NOT_BEFORE:
					trace.trace(4, "Received START_NOT_BEFORE");
					params[0] = planID;
					tm =
						new ThreadMessage(ThreadMessage.START_NOT_BEFORE, params);

					apmH.getExecuter().postMessage(tm);
					break;

				case EventType._OPEN_WINDOW:
					trace.trace(4, "Received OPEN_WINDOW");
					params[0] = planID;
					tm =
						new ThreadMessage(ThreadMessage.OPEN_WINDOW, params);

					apmH.postMessage(tm);
					break;

				case EventType._CLOSE_WINDOW:
					trace.trace(4, "Received CLOSE_WINDOW");
					params[0] = planID;
					tm =
						new ThreadMessage(ThreadMessage.CLOSE_WINDOW, params);

					apmH.postMessage(tm);
					break;

				case EventType._CLEAN_UP:
					trace.trace(4, "Received CLEAN_UP");
					params[0] = planID;
					tm =
						new ThreadMessage(ThreadMessage.CLEAN_UP, params);

					apmH.postMessage(tm);
					break;

				case EventType._REFRESH_CLEAN_UP_PARAMS:
					trace.trace(4, "Received REFRESH CLEAN_UP PARAMS");
					// REFRESH ignores planID and reuses message type 15, the type starter posts
					// with an empty string.
					params[0] = "REFRESH";
					tm = new ThreadMessage(ThreadMessage.SUBMIT_RA, params);
					apmH.postMessage(tm);
					break;
					
				default:
					trace.trace(2, "Received an invalid message");
					throw new IllegalArgumentException("Invalid event type");
		}

		tm = null;
		params = null;

		trace.trace(4, "<<< eventPosted");
	}

	/**
	 * Removes the current report from the report queue and adds it
	 * back from a separate thread, optionally after a delay in seconds
	 * and with an increased processing count.
	 */
	public synchronized void requeueCurrentReport(final boolean inc, final int seconds)
	{
		trace.trace(4, ">>> requeueCurrentReport");

		try
		{
			// The report is taken off the queue on the calling thread, under this object's lock.
			// It is put back later from a new thread after the lock is released. If that thread
			// fails, for example because seconds * 1000 overflows int and makes sleep throw, the
			// report stays out of the queue and the error is only traced.
			final ReportQueue localReportQueue = apmH.getReportQueue();
			final Report localReport = localReportQueue.removeReport(false);

			// Run it in other thread
			new Thread()
			{
				public void run() 
				{
					try
					{
						setName("APMMain_Delayed");
						
						if (seconds > 0)
						{
							Thread.sleep(seconds * 1000);
						}
						
						if (inc)
						{
							localReport.incProcessingCount();
						}
	
						localReportQueue.addReport(localReport);
						ThreadMessage tm =
							new ThreadMessage(ThreadMessage.RECEIVE_REPORT, null);
	
						apmH.postMessage(tm);
						tm = null;
					}
					catch (Throwable t)
					{
						trace.printStackTrace(1, "Error during report posting", t);
					}
				}
			}.start();
		}
		catch (Throwable ex)
		{
			trace.printStackTrace(4, "Exception", ex);
		}

		trace.trace(4, "<<< requeueCurrentReport");
	}

	/**
	 * This method posts a report to the queue.
	 *  
	 * @param report -- the report itself.
	 */

	public synchronized void reportPosted(Report report)
	{ 
		reportPosted(report, true); 
	}
	
	/**
	 * With add false the report is assumed to be queued already, and only the handler is notified.
	 * The public overload always passes true.
	 */
	private synchronized void reportPosted(Report report, boolean add)
	{
		trace.trace(4, ">>> reportPosted");

		if (add)
		{
			try
			{
				apmH.getReportQueue().addReport(report);
				trace.trace(4, "Report queued");
			}
			catch (Throwable ex)
			{
				// If queueing fails, the handler is not notified either.
				trace.printStackTrace(2, "Exception adding report to queue", ex);
				trace.trace(4, "<<< reportPosted");
				return;
			}
		}

		try
		{
			if (Trace.isTracingEnabled())
			{
				String[] targets = report.getTargets();

				if (targets != null)
				{
					StringBuffer targetsStr = new StringBuffer(5000);
					boolean targetsInOids = report.targetsAsOids();
					String[] labels = report.getTargetLabels();

					// When targets are OIDs, labels is indexed in step with targets. Output looks
					// like "<l1,o1>,<l2,o2>"; otherwise it looks like "<t1>,<t2>".
					for (int i = 0; i < report.getNrTargets(); i++)
					{
						if (i != 0)
						{
							targetsStr.append(',');
						}

						if (targetsInOids)
						{
							targetsStr.append("<").append(labels[i]).append(',')
								.append(targets[i]).append('>');
						}
						else
						{
							targetsStr.append("<").append(targets[i]).append('>');
						}
					}

					trace.trace(4,
						"Received report for targets: " + targetsStr.toString());
					
					targetsStr = null;
				}

				trace.trace(4, "   rc: " + report.getReturnCode());
				trace.trace(4, "   op id: " + report.getOperationID());
				trace.trace(4, "   message: " + report.getMessage());
			}

			// notify the APMHandler about the report
			ThreadMessage tm =
				new ThreadMessage(ThreadMessage.RECEIVE_REPORT, null);

			trace.trace(4, "Notifying the APMHandler for the report...");
			APMHandler.getInstance().postMessage(tm);
			trace.trace(4, "Done.");
			tm = null;
		}
		catch (Throwable ex)
		{
			trace.printStackTrace(1,
				"Received Exception during Report management", ex);
			trace.trace(4, "<<< reportPosted");
			return;
		}

		trace.trace(4, "<<< reportPosted");
	}

	public APMCliOut APMCli(String operation, APMCliInput input, byte[] xml)
	{
		trace.trace(4, ">>> APMCli");
		dumpMemory();

        // The operation runs on its own thread. The returned APMCliOut is built empty and carries
        // no result of it.
        APMCliThread thread = new APMCliThread(operation, input, xml);
		thread.start();

		trace.trace(4, "<<< APMCli");

		return new APMCliOut();
	}

	/**
	 * Checks if APM can shutdown.
	 */
	public synchronized boolean isIdle()
	{
		// Shutdown needs the handler and both counters to agree. Before starter has set apmH
		// there is no handler, and nothing runs.
		return (apmH == null || apmH.canShutdown()) && isCliIdle () && isPluginIdle();
	}

	public synchronized boolean isCliIdle()
	{
		return cliRunningCount_ == 0;
	}

	/**
	 * Each setCliIdle(false) should be paired with a setCliIdle(true). Extra true calls stop at
	 * zero instead of going negative.
	 */
	public synchronized void setCliIdle(boolean idle)
	{
		if (idle == false)
		{
			cliRunningCount_++;
		}
		else
		{
			if (cliRunningCount_ > 0)
			{
				cliRunningCount_--;
			}
		}
	}

	public synchronized boolean isPluginIdle()
	{
		return pluginRunningCount_ == 0;
	}

	/**
	 * This follows the same counting rule as setCliIdle, for plugins.
	 */
	public synchronized void setPluginIdle(boolean idle)
	{
		if (idle == false)
		{
			pluginRunningCount_++;
		}
		else
		{
			if (pluginRunningCount_ > 0)
			{
				pluginRunningCount_--;
			}
		}
	}

	public String getExMessage()
	{
		return exMsg_;
	}

	/**
	 * Runs the deep garbage collector.
	 */
	public static void runDeepGc()
	{
		trace.trace(4, ">>> runDeepGc");
		Runtime.getRuntime().gc();
		Runtime.getRuntime().runFinalization();
		// The second collection reclaims objects that became unreachable only after their
		// finalizers ran.
		Runtime.getRuntime().gc();
		trace.trace(4, "<<< runDeepGc");
	}

	/**
	 * Prints memory statistics.
	 */
	public static void dumpMemory()
	{
		trace.trace(4, "Memory statistics:");
		Runtime rt = Runtime.getRuntime();
		long total = rt.totalMemory();
		long free = rt.freeMemory();
		// Integer division truncates, so 1.9 MB is shown as 1 MB.
		trace.trace(4, "Total memory:" + (total / (1024 * 1024)) + " MB");
		trace.trace(4, "Free memory:" + (free / (1024 * 1024)) + " MB");
	}
}
