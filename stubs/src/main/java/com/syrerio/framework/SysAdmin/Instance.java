/*
 * Stand-in for the framework's interface SysAdmin::Instance
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

public interface Instance extends org.omg.CORBA.Object {

	String get_type_name();
}
