/*
 * Stand-in for the framework's helper SysAdminTypes::ObjectLabelListHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.SysAdminTypes;

import org.omg.CORBA.Any;

public abstract class ObjectLabelListHelper {

	public static void insert(Any any, ObjectLabel[] value) {
		any.insert_Streamable(new ObjectLabelListHolder(value));
	}

	public static ObjectLabel[] extract(Any any) {
		return ((ObjectLabelListHolder) any.extract_Streamable()).value;
	}
}
