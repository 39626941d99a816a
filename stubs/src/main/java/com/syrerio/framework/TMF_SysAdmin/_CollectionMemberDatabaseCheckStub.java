/*
 * Stand-in for the framework's client stub of TMF_SysAdmin::CollectionMemberDatabaseCheck: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_SysAdmin;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _CollectionMemberDatabaseCheckStub extends TivObjectImpl {

	public _CollectionMemberDatabaseCheckStub() {
	}

	public _CollectionMemberDatabaseCheckStub(Delegate delegate) {
		super(delegate);
	}

	public void get_member_data(com.syrerio.framework.TMF_SysAdmin.CollectionMemberDatabaseCheckPackage.member_dataHolder mem_data) {
		__call("get_member_data", mem_data);
	}
}
