/*
 * Stand-in for the framework's helper TMF_LCF::EpMgrHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_LCF;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class EpMgrHelper {

	public static EpMgr narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof EpMgr) {
			return (EpMgr) obj;
		}
		return new _EpMgrStub(((ObjectImpl) obj)._get_delegate());
	}
}
