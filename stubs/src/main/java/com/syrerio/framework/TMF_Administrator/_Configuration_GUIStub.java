/*
 * Stand-in for the framework's client stub of TMF_Administrator::Configuration_GUI: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Administrator;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _Configuration_GUIStub extends TivObjectImpl implements Configuration_GUI {

	public _Configuration_GUIStub() {
	}

	public _Configuration_GUIStub(Delegate delegate) {
		super(delegate);
	}

	public com.syrerio.framework.TMF_CORBA.PrincipalPackage.Capability[] get_capabilities() {
		return new com.syrerio.framework.TMF_CORBA.PrincipalPackage.Capability[] { new com.syrerio.framework.TMF_CORBA.PrincipalPackage.Capability(ref().label, com.syrerio.framework.StandInSettings.get("roles",
			"APM_View,APM_Manage,APM_Edit").split(",")) };
	}

	public void send_support(String address, String text) {
		__call("send_support", address, text);
	}
}
