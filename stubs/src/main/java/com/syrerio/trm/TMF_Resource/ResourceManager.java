/*
 * Stand-in for the framework's interface TMF_Resource::ResourceManager
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.trm.TMF_Resource;

public interface ResourceManager extends org.omg.CORBA.Object {

	int getResourcesByLabel(String type, String[] labels, resource_list_tHolder resources, com.syrerio.framework.TMF_Types.StringListHolder failures);

	ResourceGroup reserveTemporaryResourceGroup(com.syrerio.framework.TMF_SysAdmin.PolicyRegion region, String name);

	void getResources(String type, resource_list_tHolder resources);

	void releaseTemporaryResourceGroup(ResourceGroup group);
}
