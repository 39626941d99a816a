/*
 * Stand-in for the framework's interface TMF_SysAdmin::PolicyRegion
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_SysAdmin;

public interface PolicyRegion extends com.syrerio.framework.SysAdmin.PolicyRegion {
}
