/*
 * Stand-in for the framework's holder TMF_Task::task_output_list_tHolder (an out or inout argument of type task_output_t[])
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Task;

import com.syrerio.framework.runtime.Orb;

import java.io.Serializable;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class task_output_list_tHolder implements Streamable, Serializable {

	public task_output_t[] value;

	public task_output_list_tHolder() {
	}

	public task_output_list_tHolder(task_output_t[] value) {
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
