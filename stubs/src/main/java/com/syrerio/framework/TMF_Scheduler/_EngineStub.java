/*
 * Stand-in for the framework's client stub of TMF_Scheduler::Engine: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Scheduler;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _EngineStub extends TivObjectImpl implements Engine {

	public _EngineStub() {
	}

	public _EngineStub(Delegate delegate) {
		super(delegate);
	}

	public void add_job(Job job) {
		__call("add_job", job);
	}
}
