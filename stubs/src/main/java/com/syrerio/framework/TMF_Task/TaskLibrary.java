/*
 * Stand-in for the framework's interface TMF_Task::TaskLibrary
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Task;

public interface TaskLibrary extends com.syrerio.framework.SysAdmin.PolicyDrivenBase {

	void list_tasks(com.syrerio.framework.TMF_Types.StringListHolder tasks);
}
