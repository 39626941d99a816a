/*
 * Stand-in for the framework's client stub of TMF_Notice::Server: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Notice;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _ServerStub extends TivObjectImpl implements Server {

	public _ServerStub() {
	}

	public _ServerStub(Delegate delegate) {
		super(delegate);
	}

	public void log_notice(String group, Message msg) {
		__call("log_notice", group, msg);
	}
}
