/*
 * Stand-in for the framework's interface TMF_CCMS::ProfileOrganizer
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_CCMS;

public interface ProfileOrganizer extends com.syrerio.framework.SysAdmin.PolicyDrivenBase, com.syrerio.framework.SysAdmin.PolicyRegionInfo {

	com.syrerio.framework.SysAdmin.PolicyRegion get_policy_region();
}
