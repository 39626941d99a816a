/*
 * Stand-in for the framework's client stub of TMF_QueryDirectory::QueryDirectory: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.TMF_QueryDirectory;

import org.omg.CORBA.portable.Delegate;

public class _QueryDirectoryStub extends com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub implements QueryDirectory {

	public _QueryDirectoryStub() {
	}

	public _QueryDirectoryStub(Delegate delegate) {
		super(delegate);
	}

	public org.omg.CORBA.Any execute_query() {
		return (org.omg.CORBA.Any) __call("execute_query");
	}

	public String search_String() {
		return (String) __call("_get_search_String");
	}

	public String description() {
		return (String) __call("_get_description");
	}

	public boolean ignore_case() {
		return Boolean.parseBoolean((String) __call("_get_ignore_case"));
	}

	public String dir_context() {
		return (String) __call("_get_dir_context");
	}

	public control_info control_Info() {
		return (control_info) __call("control_Info");
	}
}
