/*
 * Stand-in for the framework's interface SysAdmin::PolicyRegion
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

public interface PolicyRegion extends com.syrerio.framework.SysAdmin.PolicyDrivenBase, Collection, PolicyRegionInfo {

	com.syrerio.framework.SysAdminTypes.ObjectLabel[] get_instance_manager_list(boolean a, boolean b);
}
