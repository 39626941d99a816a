/*
 * Stand-in for the framework's helper TMF_Resource::ResourceGroupHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.trm.TMF_Resource;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class ResourceGroupHelper {

	public static ResourceGroup narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof ResourceGroup) {
			return (ResourceGroup) obj;
		}
		return new _ResourceGroupStub(((ObjectImpl) obj)._get_delegate());
	}
}
