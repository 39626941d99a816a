/*
 * Stand-in for the framework's interface TMF_Resource::ResourceGroup
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.trm.TMF_Resource;

public interface ResourceGroup extends com.syrerio.framework.TMF_CCMS.ProfileManager {

	String type();

	void updateMembers();

	int getMembers(org.omg.CORBA.StringHolder iterator, int max, resource_list_tHolder resources);

	void dynamic_subscription(boolean on);

	void dynamic_subscription_query_status(boolean on);

	void setMembers(int[] ids);
}
