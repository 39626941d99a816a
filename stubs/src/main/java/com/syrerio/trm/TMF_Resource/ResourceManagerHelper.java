/*
 * Stand-in for the framework's helper TMF_Resource::ResourceManagerHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.trm.TMF_Resource;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class ResourceManagerHelper {

	public static ResourceManager narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof ResourceManager) {
			return (ResourceManager) obj;
		}
		return new _ResourceManagerStub(((ObjectImpl) obj)._get_delegate());
	}
}
