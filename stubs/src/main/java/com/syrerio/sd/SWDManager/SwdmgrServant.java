/*
 * Stand-in for the software distribution manager (SWDManager::Swdmgr; the product is not rebuilt): the
 * servant of type "SWDManager" (framework.runtime.TivObjectImpl). get_repeater_oid gives the repeater
 * of a managed node: the node itself, every node being its own repeater here. Other operations have
 * no servant (framework.runtime.TivObjectImpl.ATTRIBUTES).
 */
package com.syrerio.sd.SWDManager;

import com.syrerio.framework.SysAdminException.ExException;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.runtime.opSignature;
import com.syrerio.framework.tas.Dir;

public class SwdmgrServant implements TivObjectImpl.Servant {

	public Object invoke(TivObjectImpl target, opSignature op, long[] st, Object[] par) {
		if (!op.name.equals("get_repeater_oid")) {
			return TivObjectImpl.ATTRIBUTES.invoke(target, op, st, par);
		}
		try {
			par[0] = Dir.getDir().lookupInstance("ManagedNode", (String) par[1]);
			return null;
		} catch (ExException e) {
			return e;
		}
	}
}
