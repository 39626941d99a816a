/*
 * Stand-in for the framework's struct TMF_LCF::EndpointCacheItem
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_LCF;

import org.omg.CORBA.portable.IDLEntity;

public final class EndpointCacheItem implements IDLEntity {

	public String name;
	public EndpointData data;

	public EndpointCacheItem() {
	}

	public EndpointCacheItem(String name, EndpointData data) {
		this.name = name;
		this.data = data;
	}
}
