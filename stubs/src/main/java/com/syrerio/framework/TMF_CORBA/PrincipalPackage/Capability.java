/*
 * Stand-in for the framework's struct PrincipalPackage::Capability
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_CORBA.PrincipalPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class Capability implements IDLEntity {

	public String name;
	public String[] roles;

	public Capability() {
	}

	public Capability(String name, String[] roles) {
		this.name = name;
		this.roles = roles;
	}
}
