/*
 * Stand-in for the framework's client stub of TMF_Endpoint::Endpoint: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Endpoint;

import org.omg.CORBA.portable.Delegate;

public class _EndpointStub extends com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub implements Endpoint {

	public _EndpointStub() {
	}

	public _EndpointStub(Delegate delegate) {
		super(delegate);
	}
}
