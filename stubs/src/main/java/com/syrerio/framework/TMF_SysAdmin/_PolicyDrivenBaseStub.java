/*
 * Stand-in for the framework's client stub of TMF_SysAdmin::PolicyDrivenBase: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_SysAdmin;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _PolicyDrivenBaseStub extends TivObjectImpl {

	public _PolicyDrivenBaseStub() {
	}

	public _PolicyDrivenBaseStub(Delegate delegate) {
		super(delegate);
	}

	public void set_local_label(String new_label) {
		__call("set_local_label", new_label);
	}

	public boolean is_supported_interface(String interface_name) {
		return (Boolean) __call("is_supported_interface", interface_name);
	}

	public void set_policy_region_name(String pr_name) {
		__call("set_policy_region_name", pr_name);
	}

	public void meth_wputpolm() {
		__call("meth_wputpolm");
	}

	public void meth_waddpolm() {
		__call("meth_waddpolm");
	}

	public void meth_wrmpolm() {
		__call("meth_wrmpolm");
	}
}
