/*
 * Stand-in for the framework's interface TMF_DistMgr::DistMgr
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_DistMgr;

public interface DistMgr extends org.omg.CORBA.Object {

	void initializeMultistart(com.syrerio.framework.TMF_Mdist2.Property[] props, org.omg.CORBA.Object[] targets, org.omg.CORBA.Object source, org.omg.CORBA.StringHolder dist_id);

	void unregisterMultistart(com.syrerio.framework.TMF_Mdist2.Property[] props, org.omg.CORBA.Object[] targets, String dist_id, com.syrerio.framework.TMF_Types.ObjectListHolder unregistered);

	void sendCommandAll(short command, String dist_id);

	void sendCommand(short command, String dist_id, org.omg.CORBA.Object[] targets, NodeListHolder nodes);
}
