/*
 * Stand-in for the framework's struct TMF_Application::Except
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Application;

import org.omg.CORBA.portable.IDLEntity;

public final class Except implements IDLEntity {


	public Except() {
	}
}
