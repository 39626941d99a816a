/*
 * Stand-in for the framework's helper TMF_TNR::BaseHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_TNR;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class BaseHelper {

	public static Base narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Base) {
			return (Base) obj;
		}
		return new _BaseStub(((ObjectImpl) obj)._get_delegate());
	}
}
