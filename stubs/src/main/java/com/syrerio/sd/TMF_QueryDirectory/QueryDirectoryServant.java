/*
 * Stand-in for the directory queries (TMF_QueryDirectory::QueryDirectory; the product is not rebuilt):
 * the servant of type "QueryDirectory" (framework.runtime.TivObjectImpl). A directory query is a label
 * of instances.QueryDirectory; control_Info gives the attributes of the setting
 * QueryDirectory.<label>.attributes (comma-separated), dir_context the reference of the Context
 * object QueryDirectory.<label>.context; search_String, description and ignore_case are attributes
 * (QueryDirectory.<label>.<attribute>).
 */
package com.syrerio.sd.TMF_QueryDirectory;

import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.runtime.opSignature;
import com.syrerio.framework.tas.Dir;

public class QueryDirectoryServant implements TivObjectImpl.Servant {

	public Object invoke(TivObjectImpl target, opSignature op, long[] st, Object[] par) {
		String key = "QueryDirectory." + target.ref().label + ".";
		switch (op.name) {
		case "control_Info":
			String attributes = StandInSettings.get(key + "attributes", "");
			par[0] = new control_info(attributes.isEmpty() ? new String[0] : attributes.split("\\s*,\\s*"));
			return null;
		case "_get_dir_context":
			String context = StandInSettings.get(key + "context", null);
			par[0] = context == null ? "" : Orb.init().object_to_string(Dir.getDir().object("Context", context));
			return null;
		default:
			return TivObjectImpl.ATTRIBUTES.invoke(target, op, st, par);
		}
	}
}
