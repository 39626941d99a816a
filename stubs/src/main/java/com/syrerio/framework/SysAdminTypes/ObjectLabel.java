/*
 * Stand-in for the framework's struct SysAdminTypes::ObjectLabel
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdminTypes;

import org.omg.CORBA.portable.IDLEntity;

public final class ObjectLabel implements IDLEntity {

	public org.omg.CORBA.Object objref;
	public String label;

	public ObjectLabel() {
	}

	public ObjectLabel(org.omg.CORBA.Object objref, String label) {
		this.objref = objref;
		this.label = label;
	}
}
