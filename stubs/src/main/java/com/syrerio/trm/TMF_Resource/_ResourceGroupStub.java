/*
 * Stand-in for the framework's client stub of TMF_Resource::ResourceGroup: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.trm.TMF_Resource;

import org.omg.CORBA.portable.Delegate;

public class _ResourceGroupStub extends com.syrerio.framework.TMF_CCMS._ProfileManagerStub implements ResourceGroup {

	public _ResourceGroupStub() {
	}

	public _ResourceGroupStub(Delegate delegate) {
		super(delegate);
	}

	public String type() {
		return (String) __call("_get_type");
	}

	public void updateMembers() {
		__call("updateMembers");
	}

	public int getMembers(org.omg.CORBA.StringHolder iterator, int max, resource_list_tHolder resources) {
		return ((Number) __call("getMembers", iterator, max, resources)).intValue();
	}

	public void dynamic_subscription(boolean on) {
		__call("dynamic_subscription", on);
	}

	public void dynamic_subscription_query_status(boolean on) {
		__call("dynamic_subscription_query_status", on);
	}

	public void setMembers(int[] ids) {
		__call("setMembers", ids);
	}
}
