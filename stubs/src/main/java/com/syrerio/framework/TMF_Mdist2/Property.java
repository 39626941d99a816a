/*
 * Stand-in for the framework's struct TMF_Mdist2::Property
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Mdist2;

import org.omg.CORBA.portable.IDLEntity;

public final class Property implements IDLEntity {

	public String key;
	public org.omg.CORBA.Any value;

	public Property() {
	}

	public Property(String key, org.omg.CORBA.Any value) {
		this.key = key;
		this.value = value;
	}
}
