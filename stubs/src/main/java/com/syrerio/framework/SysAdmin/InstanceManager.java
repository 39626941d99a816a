/*
 * Stand-in for the framework's interface SysAdmin::InstanceManager
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

public interface InstanceManager extends org.omg.CORBA.Object {
}
