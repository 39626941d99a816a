/*
 * Stand-in for the framework's interface INV::InventoryConfig
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.inventory.INV;

public interface InventoryConfig extends com.syrerio.framework.SysAdmin.PolicyDrivenBase {
}
