/*
 * Stand-in for the framework's helper TMF_Scheduler::EngineHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Scheduler;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class EngineHelper {

	public static Engine narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Engine) {
			return (Engine) obj;
		}
		return new _EngineStub(((ObjectImpl) obj)._get_delegate());
	}
}
