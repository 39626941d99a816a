/*
 * Stand-in for the framework's interface TMF_ManagedNode::AppInstall
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_ManagedNode;

public interface AppInstall extends org.omg.CORBA.Object {

	short system(String[] argv, String[] env, byte[] input, com.syrerio.framework.TMF_Types.OctetListHolder std_out, com.syrerio.framework.TMF_Types.OctetListHolder std_err);
}
