/*
 * Stand-in for the framework's helper TMF_Task::task_output_list_tHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Task;

import org.omg.CORBA.Any;

public abstract class task_output_list_tHelper {

	public static void insert(Any any, task_output_t[] value) {
		any.insert_Streamable(new task_output_list_tHolder(value));
	}

	public static task_output_t[] extract(Any any) {
		return ((task_output_list_tHolder) any.extract_Streamable()).value;
	}
}
