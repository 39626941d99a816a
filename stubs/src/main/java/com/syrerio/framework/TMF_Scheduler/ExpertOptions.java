/*
 * Stand-in for the framework's struct TMF_Scheduler::ExpertOptions
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Scheduler;

import org.omg.CORBA.portable.IDLEntity;

public final class ExpertOptions implements IDLEntity {

	public boolean restricted;
	public short retry_delay;
	public UnitsOfTime retry_units;
	public short retry_count;
	public RepeatRetryData retry_opts;

	public ExpertOptions() {
	}

	public ExpertOptions(boolean restricted, short retry_delay, UnitsOfTime retry_units, short retry_count, RepeatRetryData retry_opts) {
		this.restricted = restricted;
		this.retry_delay = retry_delay;
		this.retry_units = retry_units;
		this.retry_count = retry_count;
		this.retry_opts = retry_opts;
	}
}
