/*
 * Stand-in for the framework's client stub of TMF_Resource::ResourceManager: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.trm.TMF_Resource;

import com.syrerio.framework.runtime.TivObjectImpl;

import org.omg.CORBA.portable.Delegate;

public class _ResourceManagerStub extends TivObjectImpl implements ResourceManager {

	public _ResourceManagerStub() {
	}

	public _ResourceManagerStub(Delegate delegate) {
		super(delegate);
	}

	public int getResourcesByLabel(String type, String[] labels, resource_list_tHolder resources, com.syrerio.framework.TMF_Types.StringListHolder failures) {
		return ((Number) __call("getResourcesByLabel", type, labels, resources, failures)).intValue();
	}

	public ResourceGroup reserveTemporaryResourceGroup(com.syrerio.framework.TMF_SysAdmin.PolicyRegion region, String name) {
		return (ResourceGroup) __call("reserveTemporaryResourceGroup", region, name);
	}

	public void getResources(String type, resource_list_tHolder resources) {
		__call("getResources", type, resources);
	}

	public void releaseTemporaryResourceGroup(ResourceGroup group) {
		__call("releaseTemporaryResourceGroup", group);
	}
}
