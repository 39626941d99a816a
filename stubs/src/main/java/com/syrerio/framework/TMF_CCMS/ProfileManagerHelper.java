/*
 * Stand-in for the framework's helper TMF_CCMS::ProfileManagerHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_CCMS;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class ProfileManagerHelper {

	public static ProfileManager narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof ProfileManager) {
			return (ProfileManager) obj;
		}
		return new _ProfileManagerStub(((ObjectImpl) obj)._get_delegate());
	}
}
