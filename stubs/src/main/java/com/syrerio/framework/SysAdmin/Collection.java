/*
 * Stand-in for the framework's interface SysAdmin::Collection
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

public interface Collection extends org.omg.CORBA.Object {

	void get_members(int max, CollectionMemberListHolder members, MemberIteratorHolder iterator);
}
