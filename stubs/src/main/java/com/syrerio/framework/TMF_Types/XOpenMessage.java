/*
 * Stand-in for the framework's struct TMF_Types::XOpenMessage
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Types;

import org.omg.CORBA.portable.IDLEntity;

public final class XOpenMessage implements IDLEntity {

	public XOpenMessageEntry[] entries;

	public XOpenMessage() {
	}

	public XOpenMessage(XOpenMessageEntry[] entries) {
		this.entries = entries;
	}
}
