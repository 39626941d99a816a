/*
 * Stand-in for the framework's client stub of TMF_Gateway::Gateway: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Gateway;

import org.omg.CORBA.portable.Delegate;

public class _GatewayStub extends com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub implements Gateway {

	public _GatewayStub() {
	}

	public _GatewayStub(Delegate delegate) {
		super(delegate);
	}
}
