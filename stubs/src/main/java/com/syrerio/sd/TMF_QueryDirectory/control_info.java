/*
 * Stand-in for the framework's struct TMF_QueryDirectory::control_info
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.TMF_QueryDirectory;

import org.omg.CORBA.portable.IDLEntity;

public final class control_info implements IDLEntity {

	public String[] attributeList;

	public control_info() {
	}

	public control_info(String[] attributeList) {
		this.attributeList = attributeList;
	}
}
