/*
 * Stand-in for the framework's helper TMF_QueryDirectory::search_resultHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.TMF_QueryDirectory;

import org.omg.CORBA.Any;

public abstract class search_resultHelper {

	public static void insert(Any any, directory_attribute[][] value) {
		any.insert_Streamable(new search_resultHolder(value));
	}

	public static directory_attribute[][] extract(Any any) {
		return ((search_resultHolder) any.extract_Streamable()).value;
	}
}
