/*
 * Stand-in for the framework's interface SysAdmin::MemberIterator
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

public interface MemberIterator extends org.omg.CORBA.Object {

	boolean next_n(int n, CollectionMemberListHolder members);
}
