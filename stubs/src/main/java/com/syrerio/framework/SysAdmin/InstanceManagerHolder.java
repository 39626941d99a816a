/*
 * Stand-in for the framework's holder SysAdmin::InstanceManagerHolder (an out or inout argument of type InstanceManager)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

import com.syrerio.framework.runtime.Orb;

import java.io.Serializable;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InstanceManagerHolder implements Streamable, Serializable {

	public InstanceManager value;

	public InstanceManagerHolder() {
	}

	public InstanceManagerHolder(InstanceManager value) {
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
