/*
 * Stand-in for the framework's struct TMF_Scheduler::Job
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Scheduler;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Data holder for one scheduled job; the full constructor stores every argument unchecked.
 */
public final class Job implements IDLEntity {

	public String name;
	public String label;
	public String descript;
	public int orig_time;
	public boolean enabled;
	public String admin;
	public JobStatus status;
	public JobCompletion on_complete;
	public RepeatRetryData repeat_opts;
	public ExpertOptions expert_opts;
	public byte[] job_call;

	public Job() {
	}

	public Job(String name, String label, String descript, int orig_time, boolean enabled, String admin, JobStatus status, JobCompletion on_complete, RepeatRetryData repeat_opts, ExpertOptions expert_opts, byte[] job_call) {
		this.name = name;
		this.label = label;
		this.descript = descript;
		this.orig_time = orig_time;
		this.enabled = enabled;
		this.admin = admin;
		this.status = status;
		this.on_complete = on_complete;
		this.repeat_opts = repeat_opts;
		this.expert_opts = expert_opts;
		this.job_call = job_call;
	}
}
