/*
 * Stand-in for the framework's interface TMF_Gateway::Gateway
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Gateway;

public interface Gateway extends com.syrerio.framework.SysAdmin.PolicyDrivenBase {
}
