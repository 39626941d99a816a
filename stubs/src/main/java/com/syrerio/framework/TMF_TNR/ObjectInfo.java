/*
 * Stand-in for the framework's struct TMF_TNR::ObjectInfo
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_TNR;

import org.omg.CORBA.portable.IDLEntity;

public final class ObjectInfo implements IDLEntity {

	public String name;
	public org.omg.CORBA.Object object;

	public ObjectInfo() {
	}

	public ObjectInfo(String name, org.omg.CORBA.Object object) {
		this.name = name;
		this.object = object;
	}
}
