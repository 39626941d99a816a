/*
 * Stand-in for the framework's client stub of TMF_SysAdmin::PolicyRegion: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_SysAdmin;

import org.omg.CORBA.portable.Delegate;

public class _PolicyRegionStub extends com.syrerio.framework.SysAdmin._PolicyRegionStub implements PolicyRegion {

	public _PolicyRegionStub() {
	}

	public _PolicyRegionStub(Delegate delegate) {
		super(delegate);
	}
}
