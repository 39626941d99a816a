/*
 * Stand-in for the framework's holder TMF_Application::ExceptListHolder (an out or inout argument of type Except[])
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Application;

import com.syrerio.framework.runtime.Orb;

import java.io.Serializable;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ExceptListHolder implements Streamable, Serializable {

	public Except[] value;

	public ExceptListHolder() {
	}

	public ExceptListHolder(Except[] value) {
		this.value = value;
	}

	public void _read(InputStream in) {
		throw new NO_IMPLEMENT("_read");
	}

	public void _write(OutputStream out) {
		throw new NO_IMPLEMENT("_write");
	}

	public TypeCode _type() {
		return Orb.init().get_primitive_tc(TCKind.tk_sequence);
	}
}
