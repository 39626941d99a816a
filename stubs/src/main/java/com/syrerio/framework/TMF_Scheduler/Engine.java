/*
 * Stand-in for the framework's interface TMF_Scheduler::Engine
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Scheduler;

public interface Engine extends org.omg.CORBA.Object {

	void add_job(Job job);
}
