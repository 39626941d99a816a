/*
 * Stand-in for the framework's directory of named objects, tas.Dir (the framework is not rebuilt).
 * lookupInstance(type, label) gives the object of that type and label when the settings name it;
 * lookupInstance(name) gives a distinguished object (lookupInstance("distinguished", name) too).
 * A label may carry this region's name as "<label>#<tmr.name>" (the navigators name objects so).
 * Unknown ones raise ExEntryNotFound. Dir is the name registry as well (get_all lists a type).
 *
 * Settings (standin.properties, see StandInSettings):
 *   host                 this machine's name (default: the local host name)
 *   tmr.name             the region's name, getTMR() (default: host)
 *   tmr.region           the region number that starts every stringified reference (default 1)
 *   tmr.dispatch         the dispatch number that follows it (default 1)
 *   instances.<Type>     the labels of the objects of <Type>, comma-separated. Defaults:
 *                        ManagedNode and Endpoint: host; Gateway: host-gateway; EndpointManager:
 *                        epmgr_<tmr.region>.1; Administrator: the user (TMEUser, else user.name);
 *                        AdministratorCollection: Administrators; RIM: planner,planner_mon,inv_query,mdist2;
 *                        any other type: none.
 *   distinguished.<name> <Type>:<label> of the object lookupInstance(name) gives. Default for
 *                        ServerManagedNode: ManagedNode:host; for any other name: type and label both
 *                        <name> (ActivityPlanner, DistributionManager, Scheduler, InterRegion, ...).
 */
package com.syrerio.framework.tas;

import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.SysAdminException.ExEntryNotFound;
import com.syrerio.framework.SysAdminException.ExException;
import com.syrerio.framework.TMF_ManagedNode.Managed_Node;
import com.syrerio.framework.TMF_ManagedNode.Managed_NodeHelper;
import com.syrerio.framework.TMF_TNR.ObjectInfo;
import com.syrerio.framework.TMF_TNR._ResourceStub;
import com.syrerio.framework.runtime.ObjectRef;
import com.syrerio.framework.runtime.TivObjectImpl;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class Dir extends _ResourceStub {

	private static Dir dir;

	private Dir() {
		_set_delegate(ref("NameRegistry", "NameRegistry"));
	}

	public static synchronized Dir getDir() {
		if (dir == null) {
			dir = new Dir();
		}
		return dir;
	}

	public org.omg.CORBA.Object lookupInstance(String name) throws ExException {
		String def = "ServerManagedNode".equals(name) ? "ManagedNode:" + host() : name + ":" + name;
		String v = StandInSettings.get("distinguished." + name, def);
		int i = v.indexOf(':');
		return object(ref(i < 0 ? v : v.substring(0, i), i < 0 ? name : v.substring(i + 1)));
	}

	public org.omg.CORBA.Object lookupInstance(String type, String label) throws ExException {
		if ("distinguished".equals(type)) {
			return lookupInstance(label);
		}
		if (label != null && label.endsWith("#" + getTMR())) {
			label = label.substring(0, label.length() - getTMR().length() - 1);
		}
		if (label == null || !labels(type).contains(label)) {
			throw new ExEntryNotFound(type + " " + label + " not found");
		}
		return object(ref(type, label));
	}

	public org.omg.CORBA.Object lookupInstance(String type, String label, boolean exact) throws ExException {
		return lookupInstance(type, label);
	}

	/** The managed node that this program runs on. */
	public Managed_Node getManagedNode() throws ExException {
		return Managed_NodeHelper.narrow(lookupInstance("ManagedNode", host()));
	}

	/** The region's server node. */
	public Managed_Node getServerNode() throws ExException {
		return Managed_NodeHelper.narrow(lookupInstance("ServerManagedNode"));
	}

	/** The name of this region. */
	public String getTMR() {
		return StandInSettings.get("tmr.name", host());
	}

	/** The objects of type that the settings name. */
	public ObjectInfo[] all(String type) {
		List<ObjectInfo> out = new ArrayList<>();
		for (String label : labels(type)) {
			out.add(new ObjectInfo(label, object(ref(type, label))));
		}
		return out.toArray(new ObjectInfo[0]);
	}

	/** The object of type and label, as a member or subscriber list names it. */
	public org.omg.CORBA.Object object(String type, String label) {
		return object(ref(type, label));
	}

	/** The object that ref names. */
	public org.omg.CORBA.Object object(ObjectRef ref) {
		return new TivObjectImpl(ref);
	}

	private static ObjectRef ref(String type, String label) {
		String id = type.equals("ManagedNode") ? "TMF_ManagedNode::Managed_Node"
			: type.equals("Endpoint") ? "TMF_Endpoint::Endpoint"
			: type.equals("Gateway") ? "TMF_Gateway::Gateway"
			: type.equals("ActivityPlanner") ? "APMEngine::APM" : type;
		return new ObjectRef(StandInSettings.get("tmr.region", "1"), StandInSettings.get("tmr.dispatch", "1"),
			type, label, id);
	}

	private static List<String> labels(String type) {
		String def = type.equals("ManagedNode") || type.equals("Endpoint") ? host()
			: type.equals("Gateway") ? host() + "-gateway"
			: type.equals("EndpointManager") ? "epmgr_" + StandInSettings.get("tmr.region", "1") + ".1"
			: type.equals("Administrator") ? System.getProperty("TMEUser", System.getProperty("user.name"))
			: type.equals("AdministratorCollection") ? "Administrators"
			: type.equals("RIM") ? "planner,planner_mon,inv_query,mdist2" : "";
		List<String> out = new ArrayList<>();
		for (String s : StandInSettings.get("instances." + type, def).split(",")) {
			if (s.trim().length() > 0) {
				out.add(s.trim());
			}
		}
		return out;
	}

	/** This machine's name, from the setting host or the local host. */
	public static String host() {
		String h = StandInSettings.get("host", null);
		if (h == null) {
			try {
				h = InetAddress.getLocalHost().getHostName();
			} catch (Exception e) {
				h = "localhost";
			}
		}
		return h;
	}
}
