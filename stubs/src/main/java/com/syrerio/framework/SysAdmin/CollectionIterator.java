/*
 * Stand-in for the framework's interface SysAdmin::CollectionIterator
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdmin;

public interface CollectionIterator extends org.omg.CORBA.Object {
}
