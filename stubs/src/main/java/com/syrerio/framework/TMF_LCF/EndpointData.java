/*
 * Stand-in for the framework's struct TMF_LCF::EndpointData
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_LCF;

import org.omg.CORBA.portable.IDLEntity;

public final class EndpointData implements IDLEntity {

	public org.omg.CORBA.Object last_gateway;
	public String interp;

	public EndpointData() {
	}

	public EndpointData(org.omg.CORBA.Object last_gateway, String interp) {
		this.last_gateway = last_gateway;
		this.interp = interp;
	}
}
