/*
 * Stand-in for the framework's helper TMF_TNR::ResourceHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_TNR;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class ResourceHelper {

	public static Resource narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Resource) {
			return (Resource) obj;
		}
		return new _ResourceStub(((ObjectImpl) obj)._get_delegate());
	}
}
