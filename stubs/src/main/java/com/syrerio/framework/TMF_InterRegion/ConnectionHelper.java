/*
 * Stand-in for the framework's helper TMF_InterRegion::ConnectionHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_InterRegion;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class ConnectionHelper {

	public static Connection narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Connection) {
			return (Connection) obj;
		}
		return new _ConnectionStub(((ObjectImpl) obj)._get_delegate());
	}
}
