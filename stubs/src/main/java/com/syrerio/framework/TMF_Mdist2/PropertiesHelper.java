/*
 * Stand-in for the framework's helper TMF_Mdist2::PropertiesHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Mdist2;

import org.omg.CORBA.Any;

public abstract class PropertiesHelper {

	public static void insert(Any any, Property[] value) {
		any.insert_Streamable(new PropertiesHolder(value));
	}

	public static Property[] extract(Any any) {
		return ((PropertiesHolder) any.extract_Streamable()).value;
	}
}
