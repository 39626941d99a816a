/*
 * Stand-in for the framework's client stub of SWDManager::Swdmgr: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.SWDManager;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _SwdmgrStub extends TivObjectImpl implements Swdmgr {

	public _SwdmgrStub() {
	}

	public _SwdmgrStub(Delegate delegate) {
		super(delegate);
	}

	public org.omg.CORBA.Object get_repeater_oid(String host) {
		return (org.omg.CORBA.Object) __call("get_repeater_oid", host);
	}

	public com.syrerio.framework.TMF_Mdist2.Property[] defaults_collection() {
		return (com.syrerio.framework.TMF_Mdist2.Property[]) __call("defaults_collection");
	}
}
