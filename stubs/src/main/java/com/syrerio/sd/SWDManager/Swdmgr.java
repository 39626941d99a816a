/*
 * Stand-in for the framework's interface SWDManager::Swdmgr
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.SWDManager;

public interface Swdmgr extends org.omg.CORBA.Object {

	org.omg.CORBA.Object get_repeater_oid(String host);

	com.syrerio.framework.TMF_Mdist2.Property[] defaults_collection();
}
