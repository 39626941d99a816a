/*
 * Stand-in for the framework's client stub of TMF_QueryDirectory::Context: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.TMF_QueryDirectory;

import org.omg.CORBA.portable.Delegate;

public class _ContextStub extends com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub implements Context {

	public _ContextStub() {
	}

	public _ContextStub(Delegate delegate) {
		super(delegate);
	}
}
