/*
 * Stand-in for the framework's helper TMF_Gateway::GatewayHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Gateway;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class GatewayHelper {

	public static String id() {
		return "TMF_Gateway::Gateway";
	}

	public static Gateway narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Gateway) {
			return (Gateway) obj;
		}
		return new _GatewayStub(((ObjectImpl) obj)._get_delegate());
	}
}
