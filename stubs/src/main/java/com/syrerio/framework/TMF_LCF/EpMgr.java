/*
 * Stand-in for the framework's interface TMF_LCF::EpMgr
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_LCF;

import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.SysAdminException.ExException;
import com.syrerio.framework.TMF_TNR.ObjectInfo;
import com.syrerio.framework.tas.Dir;

import org.omg.CORBA.BAD_PARAM;

public interface EpMgr extends Engine {

	void get_endpoints_by_label(String[] labels, EndpointCacheItemListHolder items);
}
