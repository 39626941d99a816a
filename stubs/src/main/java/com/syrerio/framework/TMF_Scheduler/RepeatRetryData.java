/*
 * Stand-in for the framework's struct TMF_Scheduler::RepeatRetryData
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Scheduler;

import org.omg.CORBA.portable.IDLEntity;

public final class RepeatRetryData implements IDLEntity {

	public RepeatRetryTypes type;
	public short count;
	public short interval;
	public UnitsOfTime units;

	public RepeatRetryData() {
	}

	public RepeatRetryData(RepeatRetryTypes type, short count, short interval, UnitsOfTime units) {
		this.type = type;
		this.count = count;
		this.interval = interval;
		this.units = units;
	}
}
