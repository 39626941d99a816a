/*
 * Stand-in for the framework's interface TMF_ManagedNode::SysInfo
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_ManagedNode;

public interface SysInfo extends org.omg.CORBA.Object {

	int system_time_zone();

	String name();

	String interpreter();

	String install_directory();
}
