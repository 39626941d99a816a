/*
 * Stand-in for the framework's client stub of TMF_TNR::Resource, the name registry (the framework is
 * not rebuilt): it lists the objects that tas.Dir knows (see Dir for the settings that name them).
 * Every list is given whole, so the iterator that the caller gets back is always null.
 */
package com.syrerio.framework.TMF_TNR;

import com.syrerio.framework.SysAdminException.ExException;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.tas.Dir;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.portable.Delegate;

public class _ResourceStub extends TivObjectImpl implements Resource {

	public _ResourceStub() {
	}

	public _ResourceStub(Delegate delegate) {
		super(delegate);
	}

	/** The object of type and label (see tas.Dir). */
	public org.omg.CORBA.Object lookupInstance(String type, String label) throws ExException {
		return Dir.getDir().lookupInstance(type, label);
	}

	public void get_all(String type, int max, ObjectInfoListHolder list, IteratorHolder iterator) throws ExException {
		list.value = Dir.getDir().all(type);
		iterator.value = null;
	}

	public void object_get_all(String type, int max, org.omg.CORBA.Object obj, ObjectInfoListHolder list,
		IteratorHolder iterator) {
		List<ObjectInfo> found = new ArrayList<>();
		for (ObjectInfo info : Dir.getDir().all(type)) {
			if (info.object._is_equivalent(obj)) {
				found.add(info);
			}
		}
		list.value = found.toArray(new ObjectInfo[0]);
		iterator.value = null;
	}
}
