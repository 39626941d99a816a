/*
 * Stand-in for the framework's interface TMF_SysAdmin::Collection
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_SysAdmin;

public interface Collection extends com.syrerio.framework.SysAdmin.Collection {
}
