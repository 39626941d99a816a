/*
 * Stand-in for the framework's client stub of INV::InventoryConfig: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.inventory.INV;

import org.omg.CORBA.portable.Delegate;

public class _InventoryConfigStub extends com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub implements InventoryConfig {

	public _InventoryConfigStub() {
	}

	public _InventoryConfigStub(Delegate delegate) {
		super(delegate);
	}
}
