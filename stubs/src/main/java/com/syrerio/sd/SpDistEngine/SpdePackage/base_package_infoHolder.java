/*
 * Stand-in for the framework's holder SpdePackage::base_package_infoHolder (an out or inout argument of type base_package_info)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.SpDistEngine.SpdePackage;

import com.syrerio.framework.runtime.Orb;

import java.io.Serializable;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class base_package_infoHolder implements Streamable, Serializable {

	public base_package_info value;

	public base_package_infoHolder() {
	}

	public base_package_infoHolder(base_package_info value) {
		this.value = value;
	}

	public void _read(InputStream in) {
		throw new NO_IMPLEMENT("_read");
	}

	public void _write(OutputStream out) {
		throw new NO_IMPLEMENT("_write");
	}

	public TypeCode _type() {
		return Orb.init().get_primitive_tc(TCKind.tk_struct);
	}
}
