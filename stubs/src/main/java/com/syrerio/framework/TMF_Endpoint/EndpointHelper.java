/*
 * Stand-in for the framework's helper TMF_Endpoint::EndpointHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Endpoint;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class EndpointHelper {

	public static String id() {
		return "TMF_Endpoint::Endpoint";
	}

	public static Endpoint narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Endpoint) {
			return (Endpoint) obj;
		}
		return new _EndpointStub(((ObjectImpl) obj)._get_delegate());
	}
}
