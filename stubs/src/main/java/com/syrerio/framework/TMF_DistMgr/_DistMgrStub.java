/*
 * Stand-in for the framework's client stub of TMF_DistMgr::DistMgr: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_DistMgr;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _DistMgrStub extends TivObjectImpl implements DistMgr {

	public _DistMgrStub() {
	}

	public _DistMgrStub(Delegate delegate) {
		super(delegate);
	}

	public void initializeMultistart(com.syrerio.framework.TMF_Mdist2.Property[] props, org.omg.CORBA.Object[] targets, org.omg.CORBA.Object source, org.omg.CORBA.StringHolder dist_id) {
		__call("initializeMultistart", props, targets, source, dist_id);
	}

	public void unregisterMultistart(com.syrerio.framework.TMF_Mdist2.Property[] props, org.omg.CORBA.Object[] targets, String dist_id, com.syrerio.framework.TMF_Types.ObjectListHolder unregistered) {
		__call("unregisterMultistart", props, targets, dist_id, unregistered);
	}

	public void sendCommandAll(short command, String dist_id) {
		__call("sendCommandAll", command, dist_id);
	}

	public void sendCommand(short command, String dist_id, org.omg.CORBA.Object[] targets, NodeListHolder nodes) {
		__call("sendCommand", command, dist_id, targets, nodes);
	}
}
