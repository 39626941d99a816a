/*
 * Stand-in for the framework's methods of the ActivityPlanner object (the framework is not rebuilt).
 * The framework serves the object and passes each call on to the engine's socket; this servant does
 * that on loopback, by the engine's protocol (little-endian ints; a string is its length + 1, its
 * bytes and a NUL; a list is its count and its items), to the port of the setting APM.port (the
 * engine's own; 0 means 7070):
 *   start 0, stop 1, import_plan 4, pause 6, resume 7, restart 8, cancel 9, generate 10,
 *   receive_event 11, receive_report2 12, APMCli 13.
 * As the framework does, a call that finds no engine listening starts one (APMEngineMain in the
 * working directory, with this program's class path and -D options) and sends it START first.
 * dispatch, dispatch_with_credentials, create_DII_request and delete_scheduled_jobs the framework
 * serves itself (TivObjectImpl.dispatch, TMF_Scheduler.SchedulerServant). The attributes stay with
 * the object (TivObjectImpl.ATTRIBUTES).
 *
 * receive_report2(hdr, body, doc) carries one report: hdr names its targets ("oid" once per target,
 * "label" once per target, in the same order; the oids stand for the labels when none is given);
 * the rows of body give "operation_id" (the plug-in's operation), "rc" (the targets' return code),
 * "message" and "type" (1 intermediate, 2 final (the default), 3 from depots).
 * APMCli(command, args, parms, replies) sends the caller's name as the credentials and the value of
 * replies as the command's data.
 */
package com.syrerio.framework.runtime;

import com.syrerio.apm.APMEngine.APMPackage.EventTypeHolder;
import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.TMF_Administrator.CollectionHelper;
import com.syrerio.framework.TMF_Mdist2.PropertiesHolder;
import com.syrerio.framework.TMF_Mdist2.PropertiesListHolder;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.TMF_Types.OctetListHolder;
import com.syrerio.framework.TMF_Types.StringListHolder;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.AnyHolder;
import org.omg.CORBA.COMM_FAILURE;

public class ActivityPlannerRelay implements TivObjectImpl.Servant {

	private static final int START = 0, STOP = 1, IMPORT_PLAN = 4, PAUSE = 6, RESUME = 7, RESTART = 8,
		CANCEL = 9, GENERATE = 10, RECEIVE_EVENT = 11, RECEIVE_REPORT = 12, APMCLI = 13;

	public Object invoke(TivObjectImpl target, opSignature op, long[] st, Object[] par) {
		try {
			switch (op.name) {
			case "start":
				Socket s = connect(true);
				if (s != null) {
					start(s);
				}
				return null;
			case "stop":
				call(new Request(STOP));
				return null;
			case "import_plan":
				Property[] props = ((PropertiesHolder) par[0]).value;
				String[] keys = new String[props.length], vals = new String[props.length];
				for (int i = 0; i < props.length; i++) {
					keys[i] = props[i].key;
					vals[i] = String.valueOf(props[i].value);
				}
				AnyImpl planID = new AnyImpl();
				planID.insert_string(call(new Request(IMPORT_PLAN).octets(credentials()).integer(props.length)
					.strings(keys).strings(vals)));
				((AnyHolder) par[1]).value = planID;
				return null;
			case "pause":
			case "resume":
			case "restart":
			case "cancel":
				int code = op.name.equals("pause") ? PAUSE : op.name.equals("resume") ? RESUME
					: op.name.equals("restart") ? RESTART : CANCEL;
				call(new Request(code).string((String) par[0]).integer((int) st[1])
					.strings(((StringListHolder) par[2]).value).strings(((StringListHolder) par[3]).value));
				return null;
			case "generate":
				call(new Request(GENERATE).strings(((StringListHolder) par[0]).value));
				return null;
			case "receive_event":
				call(new Request(RECEIVE_EVENT).integer(((EventTypeHolder) par[0]).value.value())
					.string((String) par[1]));
				return null;
			case "receive_report2":
				report(((PropertiesHolder) par[0]).value, ((PropertiesListHolder) par[1]).value);
				return null;
			case "APMCli":
				byte[] data = ((OctetListHolder) par[3]).value;
				call(new Request(APMCLI).string((String) par[0]).octets(credentials())
					.strings(((StringListHolder) par[1]).value).octets(data == null ? new byte[0] : data));
				return null;
			case "dispatch":
			case "dispatch_with_credentials":
				// served by the framework itself: the call runs on the target object
				TivObjectImpl.dispatch((org.omg.CORBA.Object) par[0], (String) par[1],
					((com.syrerio.framework.SysAdminTypes.AnyListHolder) par[3]).value,
					((com.syrerio.framework.SysAdminTypes.AnyListHolder) par[4]).value);
				return null;
			case "create_DII_request":
				((OctetListHolder) par[0]).value = com.syrerio.framework.TMF_Scheduler.SchedulerServant.request(
					Orb.init().object_to_string((org.omg.CORBA.Object) par[1]),
					((EventTypeHolder) par[2]).value.value(), (String) par[3]);
				return null;
			case "delete_scheduled_jobs":
				st[0] = com.syrerio.framework.TMF_Scheduler.SchedulerServant.deleteJobs((String) par[1]);
				return null;
			default:
				return TivObjectImpl.ATTRIBUTES.invoke(target, op, st, par);
			}
		} catch (IOException e) {
			throw new COMM_FAILURE("ActivityPlanner: " + e);
		}
	}

	private void report(Property[] hdr, Property[][] body) throws IOException {
		List<String> oids = new ArrayList<>(), labels = new ArrayList<>();
		for (Property p : hdr) {
			(p.key.equals("oid") ? oids : p.key.equals("label") ? labels : new ArrayList<String>())
				.add(String.valueOf(p.value));
		}
		String id = null, message = "";
		int rc = 0, type = 2;
		for (Property[] row : body) {
			for (Property p : row) {
				String v = String.valueOf(p.value);
				if (p.key.equals("operation_id")) {
					id = v;
				} else if (p.key.equals("rc")) {
					rc = Integer.parseInt(v.trim());
				} else if (p.key.equals("message")) {
					message = v;
				} else if (p.key.equals("type")) {
					type = Integer.parseInt(v.trim());
				}
			}
		}
		String[] t = oids.toArray(new String[0]);
		call(new Request(RECEIVE_REPORT).string(id).integer(type).integer(rc).strings(t)
			.strings(labels.isEmpty() ? t : labels.toArray(new String[0])).string(message));
	}

	/**
	 * Sends the request and reads the engine's answer: 21 (16 or 17 to STOP), after the plan ID that
	 * IMPORT_PLAN sends. STOP finds nothing to do when no engine runs.
	 */
	private String call(Request r) throws IOException {
		Socket s = connect(r.code != STOP);
		if (s == null && r.code == STOP) {
			return null;
		} else if (s == null) {
			s = connect(true);
		}
		try {
			OutputStream out = s.getOutputStream();
			r.buf.writeTo(out);
			out.flush();
			DataInputStream in = new DataInputStream(s.getInputStream());
			String planID = null;
			if (r.code == IMPORT_PLAN) {
				readInt(in);
				planID = readString(in);
			}
			int rc = readInt(in);
			if (rc != 21 && r.code != STOP) {
				throw new COMM_FAILURE("ActivityPlanner: the engine answered " + rc);
			}
			return planID;
		} finally {
			s.close();
		}
	}

	/**
	 * The engine's socket. When no engine listens, launch it (when asked to) and send START: then
	 * null, the START having used the first connection.
	 */
	private Socket connect(boolean launch) throws IOException {
		int port = port();
		try {
			return new Socket(InetAddress.getLoopbackAddress(), port);
		} catch (ConnectException notRunning) {
			if (!launch) {
				return null;
			}
			List<String> cmd = new ArrayList<>();
			cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
			cmd.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
			cmd.add("-DAPM.port=" + port);
			cmd.add("-cp");
			cmd.add(System.getProperty("java.class.path"));
			cmd.add("com.syrerio.apm.core.APMEngineMain");
			new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			for (int i = 0; i < 600; i++) {
				try {
					start(new Socket(InetAddress.getLoopbackAddress(), port));
					return null;
				} catch (ConnectException notYet) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
			throw notRunning;
		}
	}

	private static void start(Socket s) throws IOException {
		Request r = new Request(START);
		r.buf.writeTo(s.getOutputStream());
		DataInputStream in = new DataInputStream(s.getInputStream());
		int rc = readInt(in);
		String error = rc == 20 ? readString(in) : null;
		s.close();
		if (rc != 21) {
			throw new COMM_FAILURE("ActivityPlanner: the engine did not start: " + error);
		}
	}

	private static int port() {
		int port = Integer.parseInt(StandInSettings.get("APM.port", "0").trim());
		return port == 0 ? 7070 : port;
	}

	private static byte[] credentials() {
		return CollectionHelper.principal().getBytes();
	}

	private static int readInt(DataInputStream in) throws IOException {
		return Integer.reverseBytes(in.readInt());
	}

	private static String readString(DataInputStream in) throws IOException {
		int n = readInt(in);
		if (n <= 0) {
			return null;
		}
		byte[] b = new byte[n];
		in.readFully(b);
		return new String(b, 0, n - 1);
	}

	/** One request in the engine's encoding. */
	private static final class Request {
		final int code;
		final ByteArrayOutputStream buf = new ByteArrayOutputStream();

		Request(int code) {
			this.code = code;
			integer(code);
		}

		Request integer(int v) {
			buf.write(v);
			buf.write(v >> 8);
			buf.write(v >> 16);
			buf.write(v >> 24);
			return this;
		}

		Request octets(byte[] b) {
			integer(b.length);
			buf.write(b, 0, b.length);
			return this;
		}

		Request string(String s) {
			if (s == null) {
				return integer(0);
			}
			byte[] b = s.getBytes();
			integer(b.length + 1);
			buf.write(b, 0, b.length);
			buf.write(0);
			return this;
		}

		Request strings(String[] list) {
			integer(list == null ? 0 : list.length);
			for (int i = 0; list != null && i < list.length; i++) {
				string(list[i]);
			}
			return this;
		}
	}
}
