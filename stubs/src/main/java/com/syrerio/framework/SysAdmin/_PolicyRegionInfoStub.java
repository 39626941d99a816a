/*
 * Stand-in for the framework's client stub of SysAdmin::PolicyRegionInfo: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _PolicyRegionInfoStub extends TivObjectImpl implements PolicyRegionInfo {

	public _PolicyRegionInfoStub() {
	}

	public _PolicyRegionInfoStub(Delegate delegate) {
		super(delegate);
	}

	public PolicyRegion get_policy_region() {
		return (PolicyRegion) __call("get_policy_region");
	}

	public String get_policy_region_name() {
		return (String) __call("_get_get_policy_region_name");
	}
}
