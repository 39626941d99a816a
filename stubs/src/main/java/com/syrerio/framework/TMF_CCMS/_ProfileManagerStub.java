/*
 * Stand-in for the framework's client stub of TMF_CCMS::ProfileManager: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_CCMS;

import org.omg.CORBA.portable.Delegate;

public class _ProfileManagerStub extends _ProfileOrganizerStub implements ProfileManager {

	public _ProfileManagerStub() {
	}

	public _ProfileManagerStub(Delegate delegate) {
		super(delegate);
	}

	public ssubscriber[] subscribers() {
		return (ssubscriber[]) __call("subscribers");
	}

	public com.syrerio.framework.SysAdminTypes.ObjectLabel[] get_subscription_endpoints() {
		return (com.syrerio.framework.SysAdminTypes.ObjectLabel[]) __call("get_subscription_endpoints");
	}

	public int flags() {
		String v = (String) __call("_get_flags");
		return v == null || v.length() == 0 ? 0 : Integer.parseInt(v.trim());
	}

	public void get_members(int max, com.syrerio.framework.SysAdmin.CollectionMemberListHolder members, com.syrerio.framework.SysAdmin.MemberIteratorHolder iterator) {
		__call("get_members", max, members, iterator);
	}
}
