/*
 * Stand-in for the framework's helper of the RIM object (RIM is not rebuilt). narrow takes the
 * reference that tas.Dir.lookupInstance("RIM", label) gives (the RIM labels that exist are tas.Dir's
 * setting instances.RIM) and answers the RIM object of that label (RDBMS_Interface tells which
 * database it stands for).
 */
package com.syrerio.framework.RIM;

import com.syrerio.framework.runtime.ObjectRef;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.ObjectImpl;

public abstract class RDBMS_InterfaceHelper {

	public static String id() {
		return "RIM::RDBMS_Interface";
	}

	public static RDBMS_Interface narrow(org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		}
		if (obj instanceof RDBMS_Interface) {
			return (RDBMS_Interface) obj;
		}
		if (obj instanceof ObjectImpl && ((ObjectImpl) obj)._get_delegate() instanceof ObjectRef) {
			ObjectRef ref = (ObjectRef) ((ObjectImpl) obj)._get_delegate();
			if ("RIM".equals(ref.type) || id().equals(ref.id)) {
				RDBMS_Interface rim = new RDBMS_Interface(ref.label);
				rim._set_delegate(ref);
				return rim;
			}
		}
		throw new BAD_PARAM("not a RIM object");
	}
}
