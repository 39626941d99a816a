/*
 * Stand-in for the framework's interface TMF_CCMS::ProfileManager
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_CCMS;

public interface ProfileManager extends ProfileOrganizer, Subscribee, com.syrerio.framework.SysAdmin.Collection {

	ssubscriber[] subscribers();

	com.syrerio.framework.SysAdminTypes.ObjectLabel[] get_subscription_endpoints();

	int flags();
}
