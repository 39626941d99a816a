/*
 * Stand-in for the framework's struct SPTypes::DistData
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.SPTypes;

import org.omg.CORBA.portable.IDLEntity;

public final class DistData implements IDLEntity {

	public int version;
	public String level;
	public org.omg.CORBA.Any[] data;

	public DistData() {
	}

	public DistData(int version, String level, org.omg.CORBA.Any[] data) {
		this.version = version;
		this.level = level;
		this.data = data;
	}
}
