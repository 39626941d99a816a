/*
 * Stand-in for the framework's struct TMF_Task::task_output_t
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Task;

import org.omg.CORBA.portable.IDLEntity;

public final class task_output_t implements IDLEntity {

	public String host;
	public int orb_return;
	public int return_code;
	public String standout;
	public String standerr;

	public task_output_t() {
	}

	public task_output_t(String host, int orb_return, int return_code, String standout, String standerr) {
		this.host = host;
		this.orb_return = orb_return;
		this.return_code = return_code;
		this.standout = standout;
		this.standerr = standerr;
	}
}
