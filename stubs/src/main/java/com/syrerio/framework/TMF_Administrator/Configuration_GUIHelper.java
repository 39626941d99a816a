/*
 * Stand-in for the framework's helper TMF_Administrator::Configuration_GUIHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Administrator;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class Configuration_GUIHelper {

	public static Configuration_GUI narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Configuration_GUI) {
			return (Configuration_GUI) obj;
		}
		return new _Configuration_GUIStub(((ObjectImpl) obj)._get_delegate());
	}
}
