/*
 * Stand-in for the framework's interface TMF_Endpoint::Endpoint
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Endpoint;

public interface Endpoint extends com.syrerio.framework.SysAdmin.PolicyDrivenBase {
}
