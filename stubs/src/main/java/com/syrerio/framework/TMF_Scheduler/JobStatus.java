/*
 * Stand-in for the framework's enum TMF_Scheduler::JobStatus
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Scheduler;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Singletons for codes 0 and 1; from_int throws BAD_PARAM for any other code.
 */
public final class JobStatus implements IDLEntity {

	public static final int _enabled = 0;
	public static final JobStatus enabled = new JobStatus(0);
	public static final int _disabled = 1;
	public static final JobStatus disabled = new JobStatus(1);

	private static final JobStatus[] values = { enabled, disabled };

	private final int value;

	private JobStatus(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	public static JobStatus from_int(int value) {
		if (value < 0 || value >= values.length) {
			throw new BAD_PARAM("JobStatus " + value);
		}
		return values[value];
	}
}
