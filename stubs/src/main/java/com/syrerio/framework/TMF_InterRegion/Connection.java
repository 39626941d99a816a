/*
 * Stand-in for the framework's interface TMF_InterRegion::Connection
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_InterRegion;

public interface Connection extends org.omg.CORBA.Object {

	String name();

	com.syrerio.framework.TMF_InterRegion.ConnectionPackage.Info[] get_connections();
}
