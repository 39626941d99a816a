/*
 * Stand-in for the framework's helper SoftwarePackage::SpoHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.SoftwarePackage;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class SpoHelper {

	public static Spo narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Spo) {
			return (Spo) obj;
		}
		return new _SpoStub(((ObjectImpl) obj)._get_delegate());
	}
}
