/*
 * Stand-in for the framework's interface TMF_TNR::Iterator
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_TNR;

public interface Iterator extends org.omg.CORBA.Object {

	boolean next_n(int n, ObjectInfoListHolder list);
}
