/*
 * Stand-in for the framework's struct CollectionMemberDatabaseCheckPackage::member_data
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_SysAdmin.CollectionMemberDatabaseCheckPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class member_data implements IDLEntity {


	public member_data() {
	}
}
