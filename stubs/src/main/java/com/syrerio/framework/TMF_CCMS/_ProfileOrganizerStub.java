/*
 * Stand-in for the framework's client stub of TMF_CCMS::ProfileOrganizer: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_CCMS;

import org.omg.CORBA.portable.Delegate;

public class _ProfileOrganizerStub extends com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub implements ProfileOrganizer {

	public _ProfileOrganizerStub() {
	}

	public _ProfileOrganizerStub(Delegate delegate) {
		super(delegate);
	}

	public com.syrerio.framework.SysAdmin.PolicyRegion get_policy_region() {
		return (com.syrerio.framework.SysAdmin.PolicyRegion) __call("get_policy_region");
	}
}
