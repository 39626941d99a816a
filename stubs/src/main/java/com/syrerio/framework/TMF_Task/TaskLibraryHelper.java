/*
 * Stand-in for the framework's helper TMF_Task::TaskLibraryHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Task;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class TaskLibraryHelper {

	public static TaskLibrary narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof TaskLibrary) {
			return (TaskLibrary) obj;
		}
		return new _TaskLibraryStub(((ObjectImpl) obj)._get_delegate());
	}
}
