/*
 * Stand-in for the framework's client stub of SysAdmin::Instance: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _InstanceStub extends TivObjectImpl implements Instance {

	public _InstanceStub() {
	}

	public _InstanceStub(Delegate delegate) {
		super(delegate);
	}

	public String get_type_name() {
		return ref().type;
	}

	public InstanceManager get_manager() {
		return (InstanceManager) __call("get_manager");
	}
}
