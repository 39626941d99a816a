/*
 * Stand-in for the framework's interface TMF_Notice::Server
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Notice;

public interface Server extends org.omg.CORBA.Object {

	void log_notice(String group, Message msg);
}
