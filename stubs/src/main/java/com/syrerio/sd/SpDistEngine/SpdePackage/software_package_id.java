/*
 * Stand-in for the framework's struct SpdePackage::software_package_id
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.SpDistEngine.SpdePackage;

import org.omg.CORBA.portable.IDLEntity;

public final class software_package_id implements IDLEntity {

	public String name;
	public String version;

	public software_package_id() {
	}

	public software_package_id(String name, String version) {
		this.name = name;
		this.version = version;
	}
}
