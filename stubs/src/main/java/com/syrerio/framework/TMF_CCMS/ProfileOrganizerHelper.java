/*
 * Stand-in for the framework's helper TMF_CCMS::ProfileOrganizerHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_CCMS;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class ProfileOrganizerHelper {

	public static ProfileOrganizer narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof ProfileOrganizer) {
			return (ProfileOrganizer) obj;
		}
		return new _ProfileOrganizerStub(((ObjectImpl) obj)._get_delegate());
	}
}
