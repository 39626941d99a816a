/*
 * Stand-in for the framework's client stub of SysAdmin::PolicyDrivenBase: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _PolicyDrivenBaseStub extends TivObjectImpl implements PolicyDrivenBase {

	public _PolicyDrivenBaseStub() {
	}

	public _PolicyDrivenBaseStub(Delegate delegate) {
		super(delegate);
	}

	public String label() {
		return ref().label;
	}

	public void label(String arg) {
		__call("_set_label", arg);
	}

	public com.syrerio.framework.SysAdminLifeCycle.HostLocation get_resource_host() {
		return (com.syrerio.framework.SysAdminLifeCycle.HostLocation) __call("get_resource_host");
	}

	public void remove() {
		__call("remove");
	}
}
