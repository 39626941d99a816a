/*
 * Stand-in for the framework's client stub of SysAdmin::PolicyRegionAdmin: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _PolicyRegionAdminStub extends TivObjectImpl {

	public _PolicyRegionAdminStub() {
	}

	public _PolicyRegionAdminStub(Delegate delegate) {
		super(delegate);
	}

	public void move_to_policy_region(PolicyRegion pr) {
		__call("move_to_policy_region", pr);
	}
}
