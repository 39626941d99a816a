/*
 * Stand-in for the framework's helper TMF_Query::QueryHelper
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_Query;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class QueryHelper {

	public static Query narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof Query) {
			return (Query) obj;
		}
		return new _QueryStub(((ObjectImpl) obj)._get_delegate());
	}
}
