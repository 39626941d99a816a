/*
 * Stand-in for the framework's struct TMF_Notice::Message
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Notice;

import org.omg.CORBA.portable.IDLEntity;

public final class Message implements IDLEntity {

	public int time_sent;
	public int time_until;
	public Priority priority;
	public String origin;
	public String tags;
	public com.syrerio.framework.TMF_Types.XOpenMessage message;

	public Message() {
	}

	public Message(int time_sent, int time_until, Priority priority, String origin, String tags, com.syrerio.framework.TMF_Types.XOpenMessage message) {
		this.time_sent = time_sent;
		this.time_until = time_until;
		this.priority = priority;
		this.origin = origin;
		this.tags = tags;
		this.message = message;
	}
}
