/*
 * Stand-in for the framework's interface SpDistEngine::Spde
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.SpDistEngine;

public interface Spde extends org.omg.CORBA.Object {

	void get_package_info(String path, org.omg.CORBA.StringHolder name, org.omg.CORBA.StringHolder version, org.omg.CORBA.StringHolder title, org.omg.CORBA.StringHolder description, org.omg.CORBA.IntHolder size, org.omg.CORBA.StringHolder a, org.omg.CORBA.StringHolder b, com.syrerio.framework.TMF_Types.StringListHolder variables, org.omg.CORBA.ShortHolder format, org.omg.CORBA.StringHolder c);
}
