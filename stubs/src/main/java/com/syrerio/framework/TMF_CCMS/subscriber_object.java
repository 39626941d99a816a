/*
 * Stand-in for the framework's struct TMF_CCMS::subscriber_object
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_CCMS;

import org.omg.CORBA.portable.IDLEntity;

public final class subscriber_object implements IDLEntity {

	public com.syrerio.framework.SysAdminTypes.ObjectLabel obj;
	public org.omg.CORBA.Object pres_obj;

	public subscriber_object() {
	}

	public subscriber_object(com.syrerio.framework.SysAdminTypes.ObjectLabel obj, org.omg.CORBA.Object pres_obj) {
		this.obj = obj;
		this.pres_obj = pres_obj;
	}
}
