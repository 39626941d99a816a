/*
 * Stand-in for the framework's client stub of SysAdmin::PolicyRegion: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

import org.omg.CORBA.portable.Delegate;

public class _PolicyRegionStub extends _PolicyDrivenBaseStub implements PolicyRegion {

	public _PolicyRegionStub() {
	}

	public _PolicyRegionStub(Delegate delegate) {
		super(delegate);
	}

	public com.syrerio.framework.SysAdminTypes.ObjectLabel[] get_instance_manager_list(boolean a, boolean b) {
		return (com.syrerio.framework.SysAdminTypes.ObjectLabel[]) __call("get_instance_manager_list", a, b);
	}

	public void get_members(int max, CollectionMemberListHolder members, MemberIteratorHolder iterator) {
		__call("get_members", max, members, iterator);
	}

	public PolicyRegion get_policy_region() {
		return (PolicyRegion) __call("get_policy_region");
	}
}
