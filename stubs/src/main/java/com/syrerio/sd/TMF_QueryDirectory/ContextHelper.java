/*
 * Stand-in for the framework's helper TMF_QueryDirectory::ContextHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.TMF_QueryDirectory;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class ContextHelper {

	public static Context narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Context) {
			return (Context) obj;
		}
		return new _ContextStub(((ObjectImpl) obj)._get_delegate());
	}
}
