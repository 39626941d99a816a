/*
 * Stand-in for the framework's interface SysAdmin::CollectionMember
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

public interface CollectionMember extends org.omg.CORBA.Object {
}
