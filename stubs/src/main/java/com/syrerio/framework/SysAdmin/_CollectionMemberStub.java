/*
 * Stand-in for the framework's client stub of SysAdmin::CollectionMember: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _CollectionMemberStub extends TivObjectImpl implements CollectionMember {

	public _CollectionMemberStub() {
	}

	public _CollectionMemberStub(Delegate delegate) {
		super(delegate);
	}

	public void add_backref(Collection collection) {
		__call("add_backref", collection);
	}

	public void get_backrefs(int limit, CollectionListHolder collection_list, CollectionIteratorHolder collection_iterator) {
		__call("get_backrefs", limit, collection_list, collection_iterator);
	}

	public void remove_backref(Collection collection) {
		__call("remove_backref", collection);
	}
}
