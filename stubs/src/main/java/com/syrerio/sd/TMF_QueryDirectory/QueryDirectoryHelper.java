/*
 * Stand-in for the framework's helper TMF_QueryDirectory::QueryDirectoryHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.TMF_QueryDirectory;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class QueryDirectoryHelper {

	public static QueryDirectory narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof QueryDirectory) {
			return (QueryDirectory) obj;
		}
		return new _QueryDirectoryStub(((ObjectImpl) obj)._get_delegate());
	}
}
