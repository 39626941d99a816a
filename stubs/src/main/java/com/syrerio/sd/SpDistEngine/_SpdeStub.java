/*
 * Stand-in for the framework's client stub of SpDistEngine::Spde: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.SpDistEngine;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _SpdeStub extends TivObjectImpl implements Spde {

	public _SpdeStub() {
	}

	public _SpdeStub(Delegate delegate) {
		super(delegate);
	}

	public void get_package_info(String path, org.omg.CORBA.StringHolder name, org.omg.CORBA.StringHolder version, org.omg.CORBA.StringHolder title, org.omg.CORBA.StringHolder description, org.omg.CORBA.IntHolder size, org.omg.CORBA.StringHolder a, org.omg.CORBA.StringHolder b, com.syrerio.framework.TMF_Types.StringListHolder variables, org.omg.CORBA.ShortHolder format, org.omg.CORBA.StringHolder c) {
		__call("get_package_info", path, name, version, title, description, size, a, b, variables, format, c);
	}
}
