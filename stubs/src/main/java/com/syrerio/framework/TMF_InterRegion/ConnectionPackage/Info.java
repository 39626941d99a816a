/*
 * Stand-in for the framework's struct ConnectionPackage::Info
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_InterRegion.ConnectionPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class Info implements IDLEntity {

	public String name;
	public org.omg.CORBA.Object TME_server;

	public Info() {
	}

	public Info(String name, org.omg.CORBA.Object TME_server) {
		this.name = name;
		this.TME_server = TME_server;
	}
}
