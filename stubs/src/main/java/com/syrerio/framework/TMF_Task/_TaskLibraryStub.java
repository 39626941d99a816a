/*
 * Stand-in for the framework's client stub of TMF_Task::TaskLibrary: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Task;

import org.omg.CORBA.portable.Delegate;

public class _TaskLibraryStub extends com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub implements TaskLibrary {

	public _TaskLibraryStub() {
	}

	public _TaskLibraryStub(Delegate delegate) {
		super(delegate);
	}

	public void list_tasks(com.syrerio.framework.TMF_Types.StringListHolder tasks) {
		__call("list_tasks", tasks);
	}

	public void lookup_task(String name, task_tHolder task) {
		__call("lookup_task", name, task);
	}

	public void execute_task(String task, String[] hosts, String[] files, String[] args, String[] dirs, byte[] data, int timeout, int options, String out_host, String out_file, task_output_list_tHolder outputs) {
		__call("execute_task", task, hosts, files, args, dirs, data, timeout, options, out_host, out_file, outputs);
	}
}
