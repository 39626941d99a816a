/*
 * Stand-in for the framework's struct TMF_Resource::resource_t
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.trm.TMF_Resource;

import org.omg.CORBA.portable.IDLEntity;

public final class resource_t implements IDLEntity {

	public int id;
	public String label;
	public org.omg.CORBA.Object manager;

	public resource_t() {
	}

	public resource_t(int id, String label, org.omg.CORBA.Object manager) {
		this.id = id;
		this.label = label;
		this.manager = manager;
	}
}
