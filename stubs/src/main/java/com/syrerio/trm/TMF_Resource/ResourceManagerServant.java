/*
 * Stand-in for the framework's resource manager (TMF_Resource::ResourceManager; the framework is not
 * rebuilt): the servant of type "ResourceManager" (framework.runtime.TivObjectImpl). getResources(type)
 * gives the resources of a type, the labels of instances.<type> (tas.Dir), such as instances.User.
 */
package com.syrerio.trm.TMF_Resource;

import com.syrerio.framework.TMF_TNR.ObjectInfo;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.runtime.opSignature;
import com.syrerio.framework.tas.Dir;

public class ResourceManagerServant implements TivObjectImpl.Servant {

	public Object invoke(TivObjectImpl target, opSignature op, long[] st, Object[] par) {
		if (op.name.equals("getResources")) {
			ObjectInfo[] all = Dir.getDir().all((String) par[1]);
			resource_t[] out = new resource_t[all.length];
			for (int i = 0; i < all.length; i++) {
				out[i] = new resource_t(i, all[i].name, target);
			}
			((resource_list_tHolder) par[2]).value = out;
			return null;
		}
		return TivObjectImpl.ATTRIBUTES.invoke(target, op, st, par);
	}
}
