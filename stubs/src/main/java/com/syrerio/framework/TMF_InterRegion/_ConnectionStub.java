/*
 * Stand-in for the framework's client stub of TMF_InterRegion::Connection: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_InterRegion;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _ConnectionStub extends TivObjectImpl implements Connection {

	public _ConnectionStub() {
	}

	public _ConnectionStub(Delegate delegate) {
		super(delegate);
	}

	public String name() {
		return com.syrerio.framework.tas.Dir.getDir().getTMR();
	}

	public com.syrerio.framework.TMF_InterRegion.ConnectionPackage.Info[] get_connections() {
		return new com.syrerio.framework.TMF_InterRegion.ConnectionPackage.Info[0];
	}
}
