/*
 * Stand-in for the framework's helper SysAdmin::InstanceHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class InstanceHelper {

	public static Instance narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Instance) {
			return (Instance) obj;
		}
		return new _InstanceStub(((ObjectImpl) obj)._get_delegate());
	}
}
