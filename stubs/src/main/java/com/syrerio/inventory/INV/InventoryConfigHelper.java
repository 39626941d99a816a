/*
 * Stand-in for the framework's helper INV::InventoryConfigHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.inventory.INV;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class InventoryConfigHelper {

	public static InventoryConfig narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof InventoryConfig) {
			return (InventoryConfig) obj;
		}
		return new _InventoryConfigStub(((ObjectImpl) obj)._get_delegate());
	}
}
