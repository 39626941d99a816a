/*
 * Stand-in for the framework's interface TMF_Administrator::Configuration_GUI
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Administrator;

public interface Configuration_GUI extends Configuration {

	com.syrerio.framework.TMF_CORBA.PrincipalPackage.Capability[] get_capabilities();

	void send_support(String address, String text);
}
