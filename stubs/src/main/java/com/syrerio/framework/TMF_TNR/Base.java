/*
 * Stand-in for the framework's interface TMF_TNR::Base
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_TNR;

public interface Base extends com.syrerio.framework.SysAdmin.PolicyDrivenBase {
}
