/*
 * Stand-in for the framework's struct TMF_Types::XOpenMessageEntry
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Types;

import org.omg.CORBA.portable.IDLEntity;

public final class XOpenMessageEntry implements IDLEntity {

	public String catalog;
	public String default_msg;
	public int msg_key;
	public org.omg.CORBA.Any args;

	public XOpenMessageEntry() {
	}

	public XOpenMessageEntry(String catalog, String default_msg, int msg_key, org.omg.CORBA.Any args) {
		this.catalog = catalog;
		this.default_msg = default_msg;
		this.msg_key = msg_key;
		this.args = args;
	}
}
