/*
 * Stand-in for the framework's interface TMF_CCMS::Subscribee
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_CCMS;

public interface Subscribee extends org.omg.CORBA.Object {

	ssubscriber[] subscribers();

	com.syrerio.framework.SysAdminTypes.ObjectLabel[] get_subscription_endpoints();
}
