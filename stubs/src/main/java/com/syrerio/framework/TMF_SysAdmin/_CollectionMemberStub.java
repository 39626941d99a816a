/*
 * Stand-in for the framework's client stub of TMF_SysAdmin::CollectionMember: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_SysAdmin;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

/**
 * Unlike a standard IDL-to-Java client stub, which implements its interface, this stub implements
 * none, so its methods are reachable only through this class.
 */
public class _CollectionMemberStub extends TivObjectImpl {

	public _CollectionMemberStub() {
	}

	public _CollectionMemberStub(Delegate delegate) {
		super(delegate);
	}

	public org.omg.CORBA.Object pres_object() {
		return (org.omg.CORBA.Object) __call("_get_pres_object");
	}

	public void pres_object(org.omg.CORBA.Object arg) {
		__call("_set_pres_object", arg);
	}

	public String sort_name() {
		return (String) __call("_get_sort_name");
	}

	public void sort_name(String arg) {
		__call("_set_sort_name", arg);
	}

	public String state() {
		return (String) __call("_get_state");
	}

	public void state(String arg) {
		__call("_set_state", arg);
	}

	public void get_cache_info(org.omg.CORBA.StringHolder url, org.omg.CORBA.StringHolder data, org.omg.CORBA.ObjectHolder cache) {
		__call("get_cache_info", url, data, cache);
	}

	public void update_member_cache() {
		__call("update_member_cache");
	}

	public void add_backref_optimized(Collection collection, com.syrerio.framework.SysAdmin.InstanceManagerHolder manager, org.omg.CORBA.StringHolder obj_reference, org.omg.CORBA.StringHolder username, org.omg.CORBA.StringHolder interface_name, org.omg.CORBA.ObjectHolder cache_info) {
		__call("add_backref_optimized", collection, manager, obj_reference, username, interface_name, cache_info);
	}
}
