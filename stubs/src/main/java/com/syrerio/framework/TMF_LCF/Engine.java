/*
 * Stand-in for the framework's interface TMF_LCF::Engine
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_LCF;

public interface Engine extends org.omg.CORBA.Object {

	void get_endpoints_by_label(String[] labels, EndpointCacheItemListHolder items);
}
