/*
 * Stand-in for the framework's struct TMF_ManagedNode::t_stat
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_ManagedNode;

import org.omg.CORBA.portable.IDLEntity;

public final class t_stat implements IDLEntity {

	public int tst_mode;

	public t_stat() {
	}

	public t_stat(int tst_mode) {
		this.tst_mode = tst_mode;
	}
}
