/*
 * Stand-in for the framework runtime's base of generated client stubs (the runtime is not rebuilt).
 *
 * How a call reaches its object here: every reference carries an ObjectRef delegate naming the type
 * and label under which tas.Dir knows the object. A stub method calls __invoke(op, st, par) (the
 * generated stubs, such as APMEngine._APMStub, pass primitives in st and objects, holders and out
 * values in par, at the positions of op.types; a result goes in slot 0). __invoke hands the call to the
 * SERVANT registered for the object's type with setServant(type, servant), which does the work and
 * returns null, or the exception that the stub then raises.
 *
 * HOOK for other stand-ins: the servant of type "ActivityPlanner" (the object that
 * APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner")) gives) is to be registered with
 * TivObjectImpl.setServant("ActivityPlanner", servant) by the stand-in that relays its calls to the
 * engine's socket. A servant may pass the attribute operations it does not handle itself to
 * TivObjectImpl.ATTRIBUTES.
 *
 * With no servant registered for a type, ATTRIBUTES answers: "_get_<name>" and "_set_<name>" read and
 * write the object's attribute <name>, which starts as the setting "<type>.<label>.<name>", else
 * "<type>.<name>" (standin.properties; ActivityPlanner.RIM_object_label defaults to "planner"); any
 * other operation throws NO_IMPLEMENT.
 * The stubs of the stand-ins themselves call __call(op, args...): their op.types is null, par is
 * {result, args...} and the result is read back from slot 0. The servant key is the type name that
 * tas.Dir knows the object under ("ActivityPlanner", "DistributionManager", "Scheduler",
 * "SoftwarePackage", "TaskLibrary", "ManagedNode", ...).
 */
package com.syrerio.framework.runtime;

import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.TMF_Types.OctetListHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;

public class TivObjectImpl extends ObjectImpl {

	/** Does the work of the operations of one type of object. */
	public interface Servant {
		/** Runs op on target; returns null, or the exception that the caller raises. */
		Object invoke(TivObjectImpl target, opSignature op, long[] st, Object[] par);
	}

	private static final Map<String, Servant> SERVANTS = new ConcurrentHashMap<>();
	private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

	/** The attribute store that answers "_get_" and "_set_" operations of any object. */
	public static final Servant ATTRIBUTES = TivObjectImpl::attribute;

	static {
		setServant("ActivityPlanner", new ActivityPlannerRelay());
		setServant("TaskLibrary", new com.syrerio.framework.TMF_Task.TaskLibraryServant());
		setServant("DistributionManager", new com.syrerio.framework.TMF_DistMgr.DistMgrServant());
		setServant("SoftwarePackage", new com.syrerio.sd.SoftwarePackage.SpoServant());
		setServant("SWDManager", new com.syrerio.sd.SWDManager.SwdmgrServant());
		setServant("Scheduler", new com.syrerio.framework.TMF_Scheduler.SchedulerServant());
		setServant("NotificationServer", new com.syrerio.framework.TMF_Notice.NoticeServant());
		TivObjectImpl.Servant collections = new com.syrerio.framework.SysAdmin.CollectionServant();
		setServant("PolicyRegion", collections);
		setServant("ProfileManager", collections);
		setServant("ResourceGroup", collections);
		setServant("ResourceManager", new com.syrerio.trm.TMF_Resource.ResourceManagerServant());
		setServant("Query", new com.syrerio.framework.TMF_Query.QueryServant());
		setServant("QueryDirectory", new com.syrerio.sd.TMF_QueryDirectory.QueryDirectoryServant());
	}

	public TivObjectImpl() {
	}

	public TivObjectImpl(Delegate delegate) {
		_set_delegate(delegate);
	}

	/** Registers the servant for the objects of type (a tas.Dir type name such as "ActivityPlanner"). */
	public static void setServant(String type, Servant servant) {
		SERVANTS.put(type, servant);
	}

	public String[] _ids() {
		return new String[] { ref().id };
	}

	/** The reference of this object: its type, label and stringified form. */
	public ObjectRef ref() {
		Delegate d = _get_delegate();
		if (!(d instanceof ObjectRef)) {
			throw new BAD_OPERATION("not a reference of the stand-in runtime");
		}
		return (ObjectRef) d;
	}

	public Object __invoke(opSignature op, long[] st, Object[] par) {
		Servant s = SERVANTS.get(ref().type);
		return (s != null ? s : ATTRIBUTES).invoke(this, op, st, par);
	}

	/** Calls op with args on this object's servant and gives back what it put in the result slot. */
	protected Object __call(String op, Object... args) {
		Object[] par = new Object[args.length + 1];
		System.arraycopy(args, 0, par, 1, args.length);
		Object rvl = __invoke(new opSignature(op, null, null, false), new long[par.length], par);
		if (rvl instanceof RuntimeException) {
			throw (RuntimeException) rvl;
		}
		if (rvl != null) {
			throw new UNKNOWN(rvl.toString());
		}
		return par[0];
	}

	/**
	 * Runs op on target as the framework does for a call that a program hands to the ActivityPlanner
	 * object's dispatch: the arguments are the values of in (a holder gives its value) followed by
	 * the holders of out, which get the results.
	 */
	public static void dispatch(org.omg.CORBA.Object target, String op, org.omg.CORBA.Any[] in, org.omg.CORBA.Any[] out) {
		Object[] args = new Object[in.length + out.length];
		for (int i = 0; i < args.length; i++) {
			Object v = ((AnyImpl) (i < in.length ? in[i] : out[i - in.length])).value();
			if (i < in.length && v instanceof org.omg.CORBA.portable.Streamable) {
				try {
					v = v.getClass().getField("value").get(v);
				} catch (ReflectiveOperationException e) {
					throw new BAD_OPERATION("no value in " + v.getClass().getName());
				}
			}
			args[i] = v;
		}
		((TivObjectImpl) target).__call(op, args);
	}

	private static Object attribute(TivObjectImpl target, opSignature op, long[] st, Object[] par) {
		ObjectRef ref = target.ref();
		boolean get = op.name.startsWith("_get_");
		if (!get && !op.name.startsWith("_set_")) {
			throw new NO_IMPLEMENT("no servant for " + ref.type + "::" + op.name);
		}
		String name = op.name.substring(5);
		String key = ref.oid + "/" + name;
		int kind = op.types == null || op.types.length == 0 ? -1 : op.types[0] & 0xffff;
		if (get) {
			Object v = VALUES.get(key);
			if (v == null) {
				String def = "ActivityPlanner.RIM_object_label".equals(ref.type + "." + name) ? "planner" : null;
				v = StandInSettings.get(ref.type + "." + ref.label + "." + name, StandInSettings.get(ref.type + "." + name, def));
			}
			if (par[0] instanceof OctetListHolder) {
				((OctetListHolder) par[0]).value = v instanceof byte[] ? (byte[]) v
					: v == null ? new byte[0] : v.toString().getBytes();
			} else if (kind == 18 || kind == -1) {
				par[0] = v == null ? (kind == 18 ? "" : null) : v instanceof byte[] ? new String((byte[]) v) : v.toString();
			} else {
				st[0] = v == null ? 0 : v instanceof Long ? (Long) v : Long.parseLong(v.toString().trim());
			}
		} else {
			Object v = kind == -1 ? par[1] : par[0] instanceof OctetListHolder ? ((OctetListHolder) par[0]).value
				: kind == 18 ? par[0] : (Object) st[0];
			if (v == null) {
				VALUES.remove(key);
			} else {
				VALUES.put(key, v);
			}
		}
		return null;
	}
}
