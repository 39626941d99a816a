/*
 * Stand-in for the framework's client stub of TMF_Application::DatabaseCheck: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Application;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _DatabaseCheckStub extends TivObjectImpl {

	public _DatabaseCheckStub() {
	}

	public _DatabaseCheckStub(Delegate delegate) {
		super(delegate);
	}

	public void check_db(boolean is_reset, com.syrerio.framework.TMF_Application.DatabaseCheckPackage.trust level, boolean dups, ExceptListHolder excepts) {
		__call("check_db", is_reset, level, dups, excepts);
	}

	public void fix_db(com.syrerio.framework.TMF_Application.DatabaseCheckPackage.trust level, boolean dups, Except[] to_remove, Except[] to_try_again) {
		__call("fix_db", level, dups, to_remove, to_try_again);
	}
}
