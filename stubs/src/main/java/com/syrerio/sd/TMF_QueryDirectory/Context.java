/*
 * Stand-in for the framework's interface TMF_QueryDirectory::Context
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.TMF_QueryDirectory;

public interface Context extends com.syrerio.framework.SysAdmin.PolicyDrivenBase {
}
