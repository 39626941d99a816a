/*
 * Stand-in for the framework's interface TMF_Administrator::Configuration
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Administrator;

public interface Configuration extends org.omg.CORBA.Object {

	com.syrerio.framework.TMF_CORBA.PrincipalPackage.Capability[] get_capabilities();
}
