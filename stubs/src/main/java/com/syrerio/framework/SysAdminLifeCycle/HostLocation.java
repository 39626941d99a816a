/*
 * Stand-in for the framework's struct SysAdminLifeCycle::HostLocation
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdminLifeCycle;

import org.omg.CORBA.portable.IDLEntity;

public final class HostLocation implements IDLEntity {

	public String host;

	public HostLocation() {
	}

	public HostLocation(String host) {
		this.host = host;
	}
}
