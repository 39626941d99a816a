/*
 * Stand-in for the framework's MDist2 distribution manager (TMF_DistMgr::DistMgr; the framework is not
 * rebuilt): the servant of type "DistributionManager" (runtime.TivObjectImpl), and the distributions
 * that the software package objects (sd.SoftwarePackage.SpoServant) start. Distributions are kept in
 * memory.
 *
 * initializeMultistart registers its targets under a new distribution ID; the distribution that names
 * it as parent_dist_id later pushes them. A distribution works on one target after the other: after
 * the setting DistributionManager.delay (milliseconds, default 0) it runs the package operation's
 * command, the setting SoftwarePackage.<package>.<operation> (sh -c on this machine, with the target's
 * label in TARGET), if there is one, and reports the target's result (the command's exit code, 0
 * without one) to the callback object of its properties (SW_CALLBACK_OBJECT_0), by its method
 * receive_report2, as MDist2 does: a header with the target's "oid" and "label", a row with
 * "operation_id" (the distribution ID), "rc", "message" and "type" 2 (final).
 * sendCommandAll and sendCommand (1 cancel, 2 pause, 3 resume) act on the targets not reported yet: a
 * paused distribution waits, the cancelled targets are reported failed (rc 1), in one report.
 * The distribution manager outlives the engine: when this process ends (the engine's loop is over),
 * it waits until no distribution that is not paused has targets to report.
 */
package com.syrerio.framework.TMF_DistMgr;

import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.TMF_Mdist2.PropertiesListHolder;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.TMF_Types.ObjectListHolder;
import com.syrerio.framework.TMF_Types.OctetListHolder;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.runtime.opSignature;
import com.syrerio.framework.tas.Dir;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.omg.CORBA.AnyHolder;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.StringHolder;

public class DistMgrServant implements TivObjectImpl.Servant {

	public static final short CANCEL = 1, PAUSE = 2, RESUME = 3;

	private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() / 1000);
	private static final Map<String, Distribution> DISTRIBUTIONS = new ConcurrentHashMap<>();

	static {
		Runtime.getRuntime().addShutdownHook(new Thread(DistMgrServant::awaitDistributions, "Distributions"));
	}

	public Object invoke(TivObjectImpl target, opSignature op, long[] st, Object[] par) {
		switch (op.name) {
		case "initializeMultistart":
			Distribution d = new Distribution(Long.toString(IDS.incrementAndGet()), null, (Property[]) par[1]);
			d.register((org.omg.CORBA.Object[]) par[2]);
			((StringHolder) par[4]).value = d.id;
			return null;
		case "unregisterMultistart":
			((ObjectListHolder) par[4]).value = get((String) par[3]).unregister((org.omg.CORBA.Object[]) par[2]);
			return null;
		case "sendCommandAll":
			get((String) par[2]).command((Short) par[1], null);
			return null;
		case "sendCommand":
			org.omg.CORBA.Object[] targets = (org.omg.CORBA.Object[]) par[3];
			get((String) par[2]).command((Short) par[1], targets);
			((NodeListHolder) par[4]).value = new org.omg.CORBA.Object[0];
			return null;
		default:
			return TivObjectImpl.ATTRIBUTES.invoke(target, op, st, par);
		}
	}

	private static void awaitDistributions() {
		for (Distribution d : DISTRIBUTIONS.values()) {
			while (true) {
				Thread worker;
				synchronized (d) {
					worker = d.paused ? null : d.worker;
				}
				if (worker == null || !worker.isAlive()) {
					break;
				}
				try {
					worker.join(1000);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	private static Distribution get(String id) {
		Distribution d = DISTRIBUTIONS.get(id);
		if (d == null) {
			throw new BAD_PARAM("no distribution " + id);
		}
		return d;
	}

	/**
	 * Starts the operation of package on targets with props: under the ID of the multistart that
	 * parent_dist_id names, else under a new one. Gives the distribution ID.
	 */
	public static String distribute(String pkg, String operation, Property[] props, org.omg.CORBA.Object[] targets) {
		Distribution parent = null;
		for (Property p : props) {
			if (p.key.equals("parent_dist_id")) {
				parent = DISTRIBUTIONS.get(p.value.extract_string());
			}
		}
		Distribution d = parent != null ? parent : new Distribution(Long.toString(IDS.incrementAndGet()), null, props);
		d.start(pkg, operation, props, targets);
		return d.id;
	}

	private static final class Distribution implements Runnable {

		final String id;
		final List<org.omg.CORBA.Object> registered = new ArrayList<>();
		final List<org.omg.CORBA.Object> pending = new ArrayList<>();
		final List<org.omg.CORBA.Object> cancelled = new ArrayList<>();
		Property[] props;
		String pkg, operation;
		boolean paused;
		Thread worker;

		Distribution(String id, String pkg, Property[] props) {
			this.id = id;
			this.pkg = pkg;
			this.props = props;
			DISTRIBUTIONS.put(id, this);
		}

		synchronized void register(org.omg.CORBA.Object[] targets) {
			registered.addAll(List.of(targets));
		}

		synchronized org.omg.CORBA.Object[] unregister(org.omg.CORBA.Object[] targets) {
			List<org.omg.CORBA.Object> out = new ArrayList<>();
			for (org.omg.CORBA.Object t : targets) {
				if (remove(registered, t) || remove(pending, t)) {
					out.add(t);
				}
			}
			return out.toArray(new org.omg.CORBA.Object[0]);
		}

		synchronized void start(String pkg, String operation, Property[] props, org.omg.CORBA.Object[] targets) {
			this.pkg = pkg;
			this.operation = operation;
			this.props = props;
			for (org.omg.CORBA.Object t : targets) {
				remove(registered, t);
				pending.add(t);
			}
			if (worker == null || !worker.isAlive()) {
				worker = new Thread(this, "Distribution " + id);
				worker.setDaemon(true);
				worker.start();
			}
		}

		synchronized void command(short command, org.omg.CORBA.Object[] targets) {
			List<org.omg.CORBA.Object> which = targets == null ? new ArrayList<>(pending) : List.of(targets);
			if (command == CANCEL) {
				for (org.omg.CORBA.Object t : which) {
					if (remove(pending, t)) {
						cancelled.add(t);
					}
				}
				if (worker == null || !worker.isAlive()) {
					worker = new Thread(this, "Distribution " + id);
					worker.setDaemon(true);
					worker.start();
				}
			} else {
				paused = command == PAUSE;
			}
			notifyAll();
		}

		public void run() {
			long delay = Long.parseLong(StandInSettings.get("DistributionManager.delay", "0").trim());
			while (true) {
				org.omg.CORBA.Object[] targets;
				boolean cancel;
				synchronized (this) {
					try {
						if (delay > 0 && cancelled.isEmpty() && !pending.isEmpty()) {
							wait(delay);
						}
						while (paused && cancelled.isEmpty()) {
							wait();
						}
					} catch (InterruptedException e) {
						return;
					}
					cancel = !cancelled.isEmpty();
					if (!cancel && pending.isEmpty()) {
						worker = null;
						return;
					}
					if (cancel) {
						targets = cancelled.toArray(new org.omg.CORBA.Object[0]);
						cancelled.clear();
					} else {
						targets = new org.omg.CORBA.Object[] { pending.remove(0) };
					}
				}
				if (cancel) {
					report(targets, 1, "Operation cancelled");
				} else {
					perform(targets[0]);
				}
			}
		}

		private void perform(org.omg.CORBA.Object target) {
			String command = StandInSettings.get("SoftwarePackage." + pkg + "." + operation, null);
			int rc = 0;
			String message = "Operation successful";
			if (command != null) {
				OctetListHolder out = new OctetListHolder(), err = new OctetListHolder();
				try {
					rc = Dir.getDir().getManagedNode().system(new String[] { "sh", "-c", command },
						new String[] { "TARGET=" + label(target) }, new byte[0], out, err);
					message = (new String(out.value) + new String(err.value)).trim();
				} catch (Exception e) {
					rc = 1;
					message = e.toString();
				}
			}
			report(new org.omg.CORBA.Object[] { target }, rc, message);
		}

		private void report(org.omg.CORBA.Object[] targets, int rc, String message) {
			org.omg.CORBA.Object callback = null;
			for (Property p : props) {
				if (p.key.equals("SW_CALLBACK_OBJECT_0")) {
					callback = p.value.extract_Object();
				}
			}
			if (callback == null) {
				return;
			}
			Property[] hdr = new Property[2 * targets.length];
			for (int i = 0; i < targets.length; i++) {
				hdr[i] = property("oid", Orb.init().object_to_string(targets[i]));
				hdr[targets.length + i] = property("label", label(targets[i]));
			}
			Property[][] body = { { property("operation_id", id), property("rc", Integer.toString(rc)),
				property("message", message), property("type", "2") } };
			try {
				APMHelper.narrow(callback).receive_report2(hdr, body, new AnyHolder());
			} catch (RuntimeException e) {
				System.err.println("Distribution " + id + ": report failed: " + e);
			}
		}
	}

	private static boolean remove(List<org.omg.CORBA.Object> list, org.omg.CORBA.Object t) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i)._is_equivalent(t)) {
				list.remove(i);
				return true;
			}
		}
		return false;
	}

	private static String label(org.omg.CORBA.Object target) {
		return ((TivObjectImpl) target).ref().label;
	}

	private static Property property(String key, String value) {
		AnyImpl a = new AnyImpl();
		a.insert_string(value);
		return new Property(key, a);
	}
}
