/*
 * Stand-in for the framework's client stub of the endpoint manager TMF_LCF::EpMgr: it knows the endpoints that tas.Dir names
 * (each behind the first gateway; interp from the setting Endpoint.interp)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_LCF;

import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.SysAdminException.ExException;
import com.syrerio.framework.TMF_TNR.ObjectInfo;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.tas.Dir;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.Delegate;

public class _EpMgrStub extends TivObjectImpl implements EpMgr {

	public _EpMgrStub() {
	}

	public _EpMgrStub(Delegate delegate) {
		super(delegate);
	}

	public void get_endpoints_by_label(String[] labels, EndpointCacheItemListHolder items) {
		Dir dir = Dir.getDir();
		ObjectInfo[] gateways = dir.all("Gateway");
		EndpointCacheItem[] out = new EndpointCacheItem[labels.length];
		for (int i = 0; i < labels.length; i++) {
			try {
				dir.lookupInstance("Endpoint", labels[i]);
			} catch (ExException e) {
				throw new BAD_PARAM("SysAdminException::ExNotFound " + labels[i]);
			}
			out[i] = new EndpointCacheItem(labels[i], new EndpointData(gateways.length > 0 ? gateways[0].object : null,
				StandInSettings.get("Endpoint.interp", System.getProperty("os.name").startsWith("Windows") ? "w32-ix86" : "linux-ix86")));
		}
		items.value = out;
	}
}
