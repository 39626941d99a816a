/*
 * Stand-in for the framework's helper SWDManager::SwdmgrHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.SWDManager;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class SwdmgrHelper {

	public static Swdmgr narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Swdmgr) {
			return (Swdmgr) obj;
		}
		return new _SwdmgrStub(((ObjectImpl) obj)._get_delegate());
	}
}
