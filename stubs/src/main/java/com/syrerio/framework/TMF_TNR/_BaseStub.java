/*
 * Stand-in for the framework's client stub of TMF_TNR::Base: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_TNR;

import org.omg.CORBA.portable.Delegate;

public class _BaseStub extends com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub implements Base {

	public _BaseStub() {
	}

	public _BaseStub(Delegate delegate) {
		super(delegate);
	}
}
