/*
 * Stand-in for the framework's query objects (TMF_Query::Query; the framework is not rebuilt): the
 * servant of type "Query" (runtime.TivObjectImpl). A query is a label of instances.Query; its fields are
 * the setting Query.<label>.fields (comma-separated), its description, table_name and where_clause the
 * attributes Query.<label>.<attribute>. A query here has no structured where clause: its condition is
 * the text of where_clause.
 */
package com.syrerio.framework.TMF_Query;

import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.runtime.opSignature;

public class QueryServant implements TivObjectImpl.Servant {

	public Object invoke(TivObjectImpl target, opSignature op, long[] st, Object[] par) {
		switch (op.name) {
		case "fields":
			String fields = StandInSettings.get("Query." + target.ref().label + ".fields", "");
			par[0] = fields.isEmpty() ? new String[0] : fields.split("\\s*,\\s*");
			return null;
		case "structured_where_clause":
			par[0] = new sql_clause[0];
			return null;
		default:
			return TivObjectImpl.ATTRIBUTES.invoke(target, op, st, par);
		}
	}
}
