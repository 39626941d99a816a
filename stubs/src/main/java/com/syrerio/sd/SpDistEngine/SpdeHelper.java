/*
 * Stand-in for the framework's helper SpDistEngine::SpdeHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.SpDistEngine;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class SpdeHelper {

	public static Spde narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Spde) {
			return (Spde) obj;
		}
		return new _SpdeStub(((ObjectImpl) obj)._get_delegate());
	}
}
