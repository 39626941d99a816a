/*
 * Stand-in for the framework's struct TMF_QueryDirectory::directory_attribute
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.TMF_QueryDirectory;

import org.omg.CORBA.portable.IDLEntity;

public final class directory_attribute implements IDLEntity {

	public String key;
	public String[] values;

	public directory_attribute() {
	}

	public directory_attribute(String key, String[] values) {
		this.key = key;
		this.values = values;
	}
}
