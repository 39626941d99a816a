/*
 * Stand-in for the framework's RIM request packet (RIM is not rebuilt): the operation a session
 * sends to its RIM object and one number argument (number1); the reply comes back in the same form.
 */
package com.syrerio.framework.RIM;

public final class rim_iom_packet {

	public String op;
	public int number1;

	public rim_iom_packet() {
	}

	public rim_iom_packet(String op) {
		this.op = op;
	}
}
