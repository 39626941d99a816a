/*
 * Stand-in for the framework's helper TMF_ManagedNode::Managed_NodeHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_ManagedNode;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class Managed_NodeHelper {

	public static String id() {
		return "TMF_ManagedNode::Managed_Node";
	}

	public static Managed_Node narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Managed_Node) {
			return (Managed_Node) obj;
		}
		return new _Managed_NodeStub(((ObjectImpl) obj)._get_delegate());
	}
}
