/*
 * Runs a request server for the engine: main picks a port, and run sets the default time zone and
 * the trace from preferences, then accepts one connection at a time on a ServerSocket. Each
 * accepted connection is wrapped in an APMSocket and handed to manageRequest. manageRequest reads
 * a command code and dispatches to a handler that reads that command's arguments in a fixed order
 * and calls the shared APMMain instance. It then replies with a status code and optional error
 * text and closes the connection. The ivStopped flag, set by a STOP, a failed START or an idle
 * accept timeout, ends the loop, after which the listening socket is closed.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.APMTimeZoneFactory;
import com.syrerio.apm.util.CCMInvoker;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.util.Hashtable;
import java.util.TimeZone;

public class APMEngineMain implements Runnable {

	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Acme Systems \n"
			+ "5698-SWD \n"
			+ "(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

/** ServerSocket used to listen for new requests */
	private ServerSocket ivSocket;

/** Port on which the ServerSocket listens */
	private int ivPort;
	
/** This boolean flags if APMEngine asked to stop */
	private boolean ivStopped = false;

/** Trace instance */
	private Trace trace;

/** APM Main class */
	private APMMain ivApmMain;

	/**
	 * Appended to the MAIN working_dir preference to form the trace file path, e.g. /opt/apm plus
	 * this gives /opt/apm/APMMain where the separator is a slash.
	 */
	private static final String TRC_FILE =
		System.getProperty("file.separator") + "APMMain";

	/**
	 * Renames the calling thread rather than a new one, so when main calls run directly, trace
	 * output from the whole accept loop runs under the name APMMain; the port is only stored, and
	 * the socket opens later in run.
	 */
	public APMEngineMain(int port) {

		Thread.currentThread().setName("APMMain");

		ivPort = port;
	}

	public static void main(String args[]) {

		int port;

		// Integer.getInteger reads the APM.port system property, e.g. -DAPM.port=9090 gives 9090;
		// an unset or non-numeric property yields the default 0, which falls back to 7070 below.
		port = Integer.getInteger("APM.port", 0).intValue();
		if (port == 0) {
			port = 7070; //default
		}
		APMEngineMain apmEngine = new APMEngineMain(port);

		// run executes on the main thread rather than in a new Thread, so main returns only after
		// the accept loop ends and the socket is closed.
		apmEngine.run();

	}

	public void run() {

		// Initialize trace
		
		short		trcLevel;
		int		trcFileSize;

		boolean setTZ = false;
		TimeZone defaultTZ = TimeZone.getDefault();

		TimeZone selectedTZ = defaultTZ;
		String id = Preferences.getInstance().getValue("DEFAULT", "TimeZone");
		// Only change the default TimeZone if the specified one is different
		// from GMT.  If it is GMT, it means that it isn't supported
		if (id.length() > 0) {
			selectedTZ = APMTimeZoneFactory.getTimeZone(id);
			// The zone is applied when the factory returned something other than GMT, or when GMT
			// was asked for explicitly; e.g. id "GMT" sets GMT, while any other id that comes back
			// as GMT is left unapplied and is only logged as invalid below.
			if ((selectedTZ.getID().compareTo("GMT") != 0) ||
				(id.compareTo("GMT") == 0)) {
				TimeZone.setDefault(selectedTZ);
				setTZ = true;
			}
		}
		
		try {
		   // If either preference fails to parse as an integer, both fall back together to level 2
		   // and size 10000, even when only one of them was bad.
		   trcLevel = (short)Integer.parseInt(Preferences.getInstance().getValue("MAIN", "trace_level"));
		   trcFileSize = Integer.parseInt(Preferences.getInstance().getValue("MAIN", "trace_size"));
		}
		catch (NumberFormatException nfe) {
		   trcLevel = 2;
		   trcFileSize = 10000;
		}

		try {
			trace = new Trace(this.getClass().getName());
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			Trace.initialize(
				trace,
				"APMMain",
				Preferences.getInstance().getValue("MAIN", "working_dir")
					+ TRC_FILE,
				trcLevel,
				trcFileSize);
			trace.trace(4, "Trace initialized for APMEngineMain");
		} catch (Exception e) {
			e.printStackTrace();
		}

		/** Dump the TimeZone Update */
		if (setTZ == true) {
			// setTZ is true only when the default was actually replaced, so old and new zones are
			// logged at level 4; a setting that was given but ignored goes to the else branch and
			// is logged at level 2.
			trace.trace(
				4,
				"Default TimeZone changed due to option in apm.ini file: TimeZone = " + id);
			trace.trace(
				4,
				"Old TimeZone was " +
				defaultTZ.getID() + " : " +
				defaultTZ.getDisplayName(false, TimeZone.SHORT) + "/" +
				defaultTZ.getDisplayName(true, TimeZone.SHORT) + " (" +
				defaultTZ.getDisplayName(false, TimeZone.LONG) + " / " +
				defaultTZ.getDisplayName(true, TimeZone.LONG) + ")"
			);
			trace.trace(
				4,
				"New TimeZone is " +
				selectedTZ.getID() + " : " +
				selectedTZ.getDisplayName(false, TimeZone.SHORT) + "/" +
				selectedTZ.getDisplayName(true, TimeZone.SHORT) + " (" +
				selectedTZ.getDisplayName(false, TimeZone.LONG) + " / " +
				selectedTZ.getDisplayName(true, TimeZone.LONG) + ")"
			);
		} else if (id.length() > 0) {
			trace.trace(
				2,
				"TimeZone = \"" + id + "\" specified in apm.ini file but it isn't a valid TimeZone"
			);
			trace.trace(
				2,
				"Actual TimeZone is " +
				defaultTZ.getID() + " : " +
				defaultTZ.getDisplayName(false, TimeZone.SHORT) + "/" +
				defaultTZ.getDisplayName(true, TimeZone.SHORT) + " (" +
				defaultTZ.getDisplayName(false, TimeZone.LONG) + " / " +
				defaultTZ.getDisplayName(true, TimeZone.LONG) + ")"
			);
		}

		try {

			trace.trace(
				4,
				"Creating server socket on port " + ivPort);

			ivSocket = new ServerSocket(ivPort);

			trace.trace(4,
			 "Server socket opened");

			// APMMain is obtained only after the listening socket opens, so a port already in use
			// fails in the ServerSocket constructor and control goes straight to the catch blocks
			// and the close below.
			ivApmMain = APMMain.getInstance();

 	                try {
				// With this timeout, accept throws after 30 minutes without a connection, which
				// the loop turns into an idle check; if it can't be set, accept blocks with no
				// limit and only a STOP or a failed START ends the loop.
				ivSocket.setSoTimeout(1800000); //30 minutes
		        } catch (SocketException se) {
				// Unable to set timeout. Just ignore it.
				trace.printStackTrace(
					2,
					"Unable to set socket timeout",
					se);
			}

			// Requests are served one after another on this thread: the next accept waits until
			// manageRequest has replied and closed the previous connection, and ivStopped is read
			// only between requests.
			while (!ivStopped) {
				try {

					trace.trace(
						4,
						"Accepting request");

					APMSocket apmSocket =
						new APMSocket(ivSocket.accept());

					manageRequest(apmSocket);

				} catch (InterruptedIOException iioe) {
				   // Accept timed out: shut down only if the engine is idle
				   if (ivApmMain.isIdle()) {
				      trace.trace(4,
				         "No request for too much time... shutting down");
				      ivStopped = true;
				   }
				   else {
				      trace.trace(4,
						   "No request for too much time, but Engine still working");
				   }
				}
			}

		} catch (IOException e) {
			trace.printStackTrace(
				1,
				"Got IOExecption",
				e);

		} catch (Exception e) {
			trace.printStackTrace(
				1,
				"Got Exception",
				e);

		} catch (Throwable t) {
			trace.printStackTrace(
				1,
				"Got Throwable",
				t);

		}

		// ivSocket stays null when the ServerSocket constructor failed, so close is only attempted
		// on a socket that was actually opened.
		if (ivSocket != null)
			try {
				ivSocket.close();
			} catch (IOException e1) {
				trace.printStackTrace(
					4,
					"Got IOExecption",
						e1);
			}
	}

	/**
	 * The reply is an int status, ACK unless a case changes it, followed by an error string only
	 * when lastError is set, and the connection is closed in finally whatever happens. An unknown
	 * code matches no case and is answered with ACK. An IOException while reading leaves ret as
	 * ACK, while any other Exception, such as the SecurityException from manageLoadCCMClass,
	 * becomes INIT_ERROR with its toString as the text.
	 */
	private void manageRequest(APMSocket apmSocket) {

		final int TRACE_LEVEL = 4;

		int commandToExecute = -1;
		int ret = IAPMRequests.ACK;
		String lastError = null;

		try {
			commandToExecute = apmSocket.recvInteger();

			switch (commandToExecute) {

				case IAPMRequests.START :

					trace.trace(
						TRACE_LEVEL,
						"Got START command");

					try {
						ivApmMain.starter();
						trace.trace(
							TRACE_LEVEL,
							"APMEngine Started");

					} catch (Throwable t) {
						// A failed START ends the accept loop after this reply, and the client
						// receives INIT_ERROR followed by the Throwable's message.
						lastError = t.getMessage();
						ret = IAPMRequests.INIT_ERROR;
						ivStopped = true;
					}

					break;

				case IAPMRequests.STOP :

					trace.trace(
						TRACE_LEVEL,
						"Got STOP command");
 
					// STOP only succeeds when the engine is idle; otherwise OUTPUT_STOP_KO is sent
					// and the server keeps accepting.
					if (ivApmMain.isIdle()) {
						ret = IAPMRequests.OUTPUT_STOP_OK;
						ivStopped = true;
					} else
						ret = IAPMRequests.OUTPUT_STOP_KO;
					break;

				case IAPMRequests.IMPORT_PLAN :

					trace.trace(
						TRACE_LEVEL,
						"Got IMPORT_PLAN command");

					manageImportPlan(apmSocket);

					break;
				case IAPMRequests.PAUSE :

					trace.trace(
						TRACE_LEVEL,
						"Got PAUSE command");

					managePauseEvent(apmSocket);

					break;
				case IAPMRequests.RESUME :

					trace.trace(
						TRACE_LEVEL,
						"Got RESUME command");

					manageResumeEvent(apmSocket);

					break;

				case IAPMRequests.RESTART :

					trace.trace(
						TRACE_LEVEL,
						"Got RESTART command");

					manageRestartEvent(apmSocket);

					break;

				case IAPMRequests.CANCEL :

					trace.trace(
						TRACE_LEVEL,
						"Got CANCEL command");

					manageCancelEvent(apmSocket);

					break;
				case IAPMRequests.GENERATE :

					trace.trace(
						TRACE_LEVEL,
						"Got GENERATE command");

					manageGenerateEvent(apmSocket);

					break;

				case IAPMRequests.RECEIVE_EVENT :

					trace.trace(
						TRACE_LEVEL,
						"Got RECEIVE_EVENT command");

					manageReceiveEvent(apmSocket);

					break;

				case IAPMRequests.RECEIVE_REPORT :

					trace.trace(TRACE_LEVEL,
						"Got RECEIVE_REPORT command");

					manageReceiveReport(apmSocket);

					break;

				case IAPMRequests.APMCLI :

					trace.trace(TRACE_LEVEL,
						"Got APMCli command");

					manageCli(apmSocket);

					break;

				case IAPMRequests.LOAD_CCM_CLASS :

					trace.trace(TRACE_LEVEL,
						"Got LOAD_CCM_CLASS command");

					manageLoadCCMClass(apmSocket);

					break;

			}

		} catch (IOException e) {
			trace.printStackTrace(
				1,
				"Got IOException: ",
				e);

		} catch (Exception e1) {
			trace.printStackTrace(
				1,
				"Got Exception: ",
				e1);
			lastError = e1.toString();
			ret = IAPMRequests.INIT_ERROR;

		}

		try {

			apmSocket.sendInteger(ret);

			if (lastError != null)
				apmSocket.sendString(lastError);

		} catch (Exception e2) {

			trace.printStackTrace(
				1,
				"Got IOException: ",
				e2);

		} finally {
			try {
				apmSocket.close();
			} catch (Exception e3) {
				trace.printStackTrace(
					1,
					"Got IOException: ",
					e3);
			}
		}

	}

	/**
	 * Reads the class name, the method name, a properties table and two job-name lists, in that
	 * order, adds the lists to the table and hands everything to CCMInvoker. Its reply of
	 * OUTPUT_LOAD_CCM_CLASS and the returned names is written before manageRequest adds its own
	 * status code on the same connection.
	 */
	private void manageLoadCCMClass(APMSocket sckt) throws IOException {


		String className = null;
		String methodName = null;
		String[] succeedJobs = null;
		String[] failedJobs = null;
		String[] loadedSWs = null;
		Hashtable swProps = null;

		CCMInvoker ccmInvoker;

		className = sckt.recvString();

		methodName = sckt.recvString();

		swProps = sckt.recvApmProperties();

		succeedJobs = sckt.recvStringList();

		failedJobs = sckt.recvStringList();

		// Add job lists - to be passed to CCM as SW props
		swProps.put("SW_SUCC_LIST", succeedJobs);
		swProps.put("SW_FAIL_LIST", failedJobs);

		// A class is loaded and run only for a client on this host
		if (NetworkInterface.getByInetAddress(sckt.ivSocket.getInetAddress()) == null)
			throw new SecurityException("LOAD_CCM_CLASS refused from " + sckt.ivSocket.getInetAddress());

		// The host check runs only after all arguments are read, so a refused request is fully
		// consumed and then answered through manageRequest with INIT_ERROR and the exception text.
		ccmInvoker = new CCMInvoker(className, methodName, swProps);
		loadedSWs = ccmInvoker.invokeCCM();

		sckt.sendInteger(IAPMRequests.OUTPUT_LOAD_CCM_CLASS);
		sckt.sendStringList(loadedSWs);

	}

	/**
	 * The credential bytes are read before the properties table, matching the sender's order, and
	 * are stored under SW_APM_CREDENTIALS so importPlan receives both in one table; the result
	 * string follows OUTPUT_IMPORT_PLAN, ahead of manageRequest's status code.
	 */
	private void manageImportPlan(APMSocket sckt) throws IOException {

		
		byte[] credential = null;
		String ret = null;
		

		credential = sckt.recvOctetList();

		
		Hashtable apmProperties = sckt.recvApmProperties();

		// Credentials are passed to the plan import along with the properties
		apmProperties.put("SW_APM_CREDENTIALS", credential);
		
		ret = ivApmMain.importPlan(apmProperties);
		
		
		sckt.sendInteger(IAPMRequests.OUTPUT_IMPORT_PLAN);
		sckt.sendString(ret);

	}

	/**
	 * The string list is forwarded as received; nothing is written back here, so the client sees
	 * only the status from manageRequest.
	 */
	private void manageGenerateEvent(APMSocket apmSocket) throws IOException {

		String argument[] = null;

		argument = apmSocket.recvStringList();

		ivApmMain.generate(argument);

	}

	/**
	 * Cancel, restart, resume and pause share one wire layout: event name, an integer order, then
	 * the target and label lists, read in exactly that order before the APMMain call.
	 */
	private void manageCancelEvent(APMSocket apmSocket) throws IOException {

		int order = 0;

		String eventName = null;

		String[] targets = null;
		String[] labels = null;

		eventName = apmSocket.recvString();

		order = apmSocket.recvInteger();

		targets = apmSocket.recvStringList();

		labels = apmSocket.recvStringList();

		ivApmMain.cancel(eventName, order, targets, labels);

	}

	/**
	 * Same argument layout as cancel; only the APMMain method called differs.
	 */
	private void manageRestartEvent(APMSocket apmSocket) throws IOException {

		int order = 0;

		String eventName = null;

		String[] targets = null;
		String[] labels = null;

		eventName = apmSocket.recvString();

		order = apmSocket.recvInteger();

		targets = apmSocket.recvStringList();

		labels = apmSocket.recvStringList();

		ivApmMain.restart(eventName, order, targets, labels);

	}

	private void manageResumeEvent(APMSocket apmSocket) throws IOException {

		int order = 0;

		String eventName = null;

		String[] targets = null;
		String[] labels = null;

		eventName = apmSocket.recvString();

		order = apmSocket.recvInteger();

		targets = apmSocket.recvStringList();

		labels = apmSocket.recvStringList();

		ivApmMain.resume(eventName, order, targets, labels);

	}

	private void managePauseEvent(APMSocket apmSocket) throws IOException {

		int order = 0;

		String eventName = null;

		String[] targets = null;
		String[] labels = null;

		eventName = apmSocket.recvString();

		order = apmSocket.recvInteger();

		targets = apmSocket.recvStringList();

		labels = apmSocket.recvStringList();

		ivApmMain.pause(eventName, order, targets, labels);

	}

	/**
	 * Here the grade is an integer and is read before the name string.
	 */
	private void manageReceiveEvent(APMSocket apmSocket) throws IOException {

		int eventGrade = 0;

		String eventName = null;

		eventGrade = apmSocket.recvInteger();

		eventName = apmSocket.recvString();

		ivApmMain.eventPosted(eventGrade, eventName);

	}

	/**
	 * Reads the grade, expected order, order, targets, labels and name, in that order; all six are
	 * consumed before any check, so an early return still leaves the stream fully read and the
	 * client still gets ACK.
	 */
	private void manageReceiveReport(APMSocket apmSocket) throws IOException {

		Report report = null;

		int expectedReportOrder = 0;
		int reportOrder = 0;

		String reportGrade = null;
		String reportName = null;

		String targets[] = null;
		String labels[] = null;

		reportGrade = apmSocket.recvString();

		expectedReportOrder = apmSocket.recvInteger();

		reportOrder = apmSocket.recvInteger();

		targets = apmSocket.recvStringList();

		labels = apmSocket.recvStringList();

		reportName = apmSocket.recvString();

		// A null or empty target list, or target and label counts that differ, e.g. 3 targets with
		// 2 labels, drops the report with a level-1 trace instead of posting it.
		if ((targets == null) || (targets.length == 0)) {
			trace.trace(1, "No target in report. Exiting...");
			return;
		}

		if (targets.length != labels.length) {
			trace.trace(
				1,
				"Targets and Labels num mismatch, Exiting...");
			return;
		}

		report =
			new Report(
				targets,
				labels,
				reportOrder,
				reportGrade,
				reportName,
				true,
				expectedReportOrder);

		ivApmMain.reportPosted(report);

	}

	/**
	 * Reads the command, the credential bytes, the parameter strings and the binary data, in that
	 * order. It wraps the strings and bytes in an APMCliInput with a null third argument and calls
	 * APMCli with the credentials passed separately. The output is only traced as present or
	 * absent and never written to the socket, so the client receives just manageRequest's status.
	 */
	private void manageCli(APMSocket apmSocket) throws IOException, Exception {

		APMCliInput parms;

		Object apmOutput = null;


		String cmd = apmSocket.recvString();
		trace.trace(4, "cmd: " + cmd);
		
		byte[] credential = apmSocket.recvOctetList();
  		trace.trace(4, "credentials len: " + credential.length);
		

		String[] stringList = apmSocket.recvStringList();
  		trace.trace(4, "parms len: " + stringList.length);

		byte[] binaryData = apmSocket.recvOctetList();
		
		parms = new APMCliInput(stringList, binaryData, null);
		
		
		apmOutput = ivApmMain.APMCli(cmd, parms, credential);
		
		if (apmOutput == null) {
			trace.trace(4, "No output returned");
		} else {

			trace.trace(4, "Received output");
	
		}
			
	}

}
