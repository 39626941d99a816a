/*
 * Stand-in for the framework's interface SysAdmin::PolicyRegionInfo
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

public interface PolicyRegionInfo extends org.omg.CORBA.Object {

	PolicyRegion get_policy_region();
}
