/*
 * Stand-in for the framework's struct SpdePackage::base_package_info
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.SpDistEngine.SpdePackage;

import org.omg.CORBA.portable.IDLEntity;

public final class base_package_info implements IDLEntity {

	public org.omg.CORBA.Object base_package;
	public String[] unsupported_paths;
	public software_package_id[] package_ids;
	public byte[][] signatures;
	public boolean[] enforce;

	public base_package_info() {
	}

	public base_package_info(org.omg.CORBA.Object base_package, String[] unsupported_paths, software_package_id[] package_ids, byte[][] signatures, boolean[] enforce) {
		this.base_package = base_package;
		this.unsupported_paths = unsupported_paths;
		this.package_ids = package_ids;
		this.signatures = signatures;
		this.enforce = enforce;
	}
}
