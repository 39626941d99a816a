/*
 * Stand-in for the framework's struct TMF_Task::task_t
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Task;

import org.omg.CORBA.portable.IDLEntity;

public final class task_t implements IDLEntity {

	public String name;

	public task_t() {
	}

	public task_t(String name) {
		this.name = name;
	}
}
