/*
 * Stand-in for the framework's struct TMF_CCMS::ssubscriber
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_CCMS;

import org.omg.CORBA.portable.IDLEntity;

public final class ssubscriber implements IDLEntity {

	public boolean endpoint;
	public subscriber_object object;

	public ssubscriber() {
	}

	public ssubscriber(boolean endpoint, subscriber_object object) {
		this.endpoint = endpoint;
		this.object = object;
	}
}
