/*
 * Stand-in for the framework's helper SysAdminTypes::AnyListHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdminTypes;

import org.omg.CORBA.Any;

public abstract class AnyListHelper {

	public static void insert(Any any, org.omg.CORBA.Any[] value) {
		any.insert_Streamable(new AnyListHolder(value));
	}

	public static org.omg.CORBA.Any[] extract(Any any) {
		return ((AnyListHolder) any.extract_Streamable()).value;
	}
}
