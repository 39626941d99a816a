/*
 * Stand-in for the framework's interface SysAdmin::PolicyDrivenBase
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

public interface PolicyDrivenBase extends org.omg.CORBA.Object {

	String label();
}
