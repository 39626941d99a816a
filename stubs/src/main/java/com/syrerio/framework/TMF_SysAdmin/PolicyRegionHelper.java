/*
 * Stand-in for the framework's helper TMF_SysAdmin::PolicyRegionHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_SysAdmin;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class PolicyRegionHelper {

	public static PolicyRegion narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof PolicyRegion) {
			return (PolicyRegion) obj;
		}
		return new _PolicyRegionStub(((ObjectImpl) obj)._get_delegate());
	}
}
