/*
 * Stand-in for the framework's interface TMF_TNR::Resource
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_TNR;

public interface Resource extends org.omg.CORBA.Object {

	void get_all(String type, int max, ObjectInfoListHolder list, IteratorHolder iterator) throws com.syrerio.framework.SysAdminException.ExException;

	void object_get_all(String type, int max, org.omg.CORBA.Object obj, ObjectInfoListHolder list, IteratorHolder iterator);
}
