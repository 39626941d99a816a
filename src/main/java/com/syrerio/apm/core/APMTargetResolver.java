package com.syrerio.apm.core;

import com.syrerio.framework.TMF_Endpoint.EndpointHelper;
import com.syrerio.framework.TMF_ManagedNode.Managed_NodeHelper;

/**
 * Helper class that resolves the target type of an object id
 */
public class APMTargetResolver {

    // 1 for an endpoint, 2 for a managed node, 3 for anything else
    static int getTypeFromOID(String oid) {
	if (oid.endsWith("#"+EndpointHelper.id()+"#"))
	    return 1;
	if (oid.endsWith("#"+Managed_NodeHelper.id()+"#"))
	    return 2;
	return 3;
    }

}
