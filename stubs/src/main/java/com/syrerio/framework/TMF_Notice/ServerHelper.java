/*
 * Stand-in for the framework's helper TMF_Notice::ServerHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Notice;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class ServerHelper {

	public static Server narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Server) {
			return (Server) obj;
		}
		return new _ServerStub(((ObjectImpl) obj)._get_delegate());
	}
}
