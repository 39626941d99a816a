/*
 * Stand-in for the software distribution's package objects (SoftwarePackage::Spo; the product is not
 * rebuilt): the servant of type "SoftwarePackage" (framework.runtime.TivObjectImpl). A package is a
 * label of instances.SoftwarePackage; its attributes come from the settings
 * SoftwarePackage[.<package>].<attribute> (framework.runtime.TivObjectImpl.ATTRIBUTES), its variables
 * from SoftwarePackage.<package>.variables (comma-separated) and its source host from
 * SoftwarePackage.<package>.src_host (a managed node; default this machine).
 * install, reverse, accept, commit, undo, load, unload and move_data start a distribution of the
 * operation on the targets (framework.TMF_DistMgr.DistMgrServant): nothing is left unexecuted and the
 * results hold the distribution ID, as MDist2 answers; the targets' results come later by the
 * callback of the distribution's properties.
 */
package com.syrerio.sd.SoftwarePackage;

import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.SysAdminTypes.AnyListHolder;
import com.syrerio.framework.SysAdminTypes.ObjectLabel;
import com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder;
import com.syrerio.framework.TMF_DistMgr.DistMgrServant;
import com.syrerio.framework.TMF_Mdist2.PropertiesHolder;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.TMF_Types.StringListHolder;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.runtime.opSignature;
import com.syrerio.framework.tas.Dir;
import com.syrerio.sd.SPTypes.DistData;

public class SpoServant implements TivObjectImpl.Servant {

	public Object invoke(TivObjectImpl target, opSignature op, long[] st, Object[] par) {
		String pkg = target.ref().label;
		try {
			switch (op.name) {
			case "src_host":
				par[0] = Dir.getDir().lookupInstance("ManagedNode",
					StandInSettings.get("SoftwarePackage." + pkg + ".src_host", Dir.host()));
				return null;
			case "get_package_variables":
				String vars = StandInSettings.get("SoftwarePackage." + pkg + ".variables", "");
				((StringListHolder) par[1]).value = vars.isEmpty() ? new String[0] : vars.split(",");
				return null;
			case "install":
			case "reverse":
			case "accept":
			case "commit":
			case "undo":
			case "load":
			case "unload":
			case "move_data":
				ObjectLabel[] targets = null;
				Property[] props = new Property[0];
				for (Object o : par) {
					if (o instanceof ObjectLabel[]) {
						targets = (ObjectLabel[]) o;
					} else if (o instanceof DistData && ((DistData) o).data.length > 0) {
						props = ((PropertiesHolder) ((DistData) o).data[0].extract_Streamable()).value;
					} else if (o instanceof ObjectLabelListHolder) {
						((ObjectLabelListHolder) o).value = new ObjectLabel[0];
					}
				}
				org.omg.CORBA.Object[] objects = new org.omg.CORBA.Object[targets.length];
				for (int i = 0; i < targets.length; i++) {
					objects[i] = targets[i].objref;
				}
				AnyImpl id = new AnyImpl();
				id.insert_string(DistMgrServant.distribute(pkg, op.name, props, objects));
				((AnyListHolder) par[par.length - 1]).value = new AnyImpl[] { id };
				return null;
			default:
				return TivObjectImpl.ATTRIBUTES.invoke(target, op, st, par);
			}
		} catch (com.syrerio.framework.SysAdminException.ExException e) {
			return e;
		}
	}
}
