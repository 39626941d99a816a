/*
 * Stand-in for the framework's struct TMF_Scheduler::JobCompletion
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Scheduler;

import org.omg.CORBA.portable.IDLEntity;

public final class JobCompletion implements IDLEntity {

	public String notice_group;
	public String mail_to;
	public String log_file;
	public String log_host;
	public String program;

	public JobCompletion() {
	}

	public JobCompletion(String notice_group, String mail_to, String log_file, String log_host, String program) {
		this.notice_group = notice_group;
		this.mail_to = mail_to;
		this.log_file = log_file;
		this.log_host = log_host;
		this.program = program;
	}
}
