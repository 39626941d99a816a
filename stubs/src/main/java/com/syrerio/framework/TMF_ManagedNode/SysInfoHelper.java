/*
 * Stand-in for the framework's helper TMF_ManagedNode::SysInfoHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_ManagedNode;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class SysInfoHelper {

	public static SysInfo narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof SysInfo) {
			return (SysInfo) obj;
		}
		return new _Managed_NodeStub(((ObjectImpl) obj)._get_delegate());
	}
}
