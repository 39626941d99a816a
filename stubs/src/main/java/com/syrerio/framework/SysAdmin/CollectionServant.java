/*
 * Stand-in for the framework's collections (SysAdmin::PolicyRegion, TMF_CCMS::ProfileManager and
 * TMF_Resource::ResourceGroup; the framework is not rebuilt): the servant of the types "PolicyRegion",
 * "ProfileManager" and "ResourceGroup" (runtime.TivObjectImpl). What a collection holds comes from the
 * settings (standin.properties), each a comma-separated list of <Type>:<label>:
 *   <Type>.<label>.members      the members: get_members (a region's regions, profile managers, task
 *                               libraries, resource groups...; a profile manager's profiles), and a
 *                               resource group's resources (getMembers)
 *   <Type>.<label>.subscribers  a profile manager's or resource group's subscribers (subscribers):
 *                               Endpoint and ManagedNode ones are endpoint subscribers
 * get_policy_region gives the region whose members name the object, null for a top-level region.
 * Attributes (flags, type, ...) come from the attribute store (<Type>.<label>.flags, ...).
 * Every list is given whole, so the iterator that the caller gets back is always null.
 */
package com.syrerio.framework.SysAdmin;

import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.SysAdminTypes.ObjectLabel;
import com.syrerio.framework.TMF_CCMS.ssubscriber;
import com.syrerio.framework.TMF_CCMS.subscriber_object;
import com.syrerio.framework.runtime.ObjectRef;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.runtime.opSignature;
import com.syrerio.framework.tas.Dir;
import com.syrerio.trm.TMF_Resource.resource_list_tHolder;
import com.syrerio.trm.TMF_Resource.resource_t;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ObjectImpl;

public class CollectionServant implements TivObjectImpl.Servant {

	public Object invoke(TivObjectImpl target, opSignature op, long[] st, Object[] par) {
		ObjectRef ref = target.ref();
		switch (op.name) {
		case "get_members":
			List<CollectionMember> members = new ArrayList<>();
			for (String[] m : list(ref, "members")) {
				members.add(new _CollectionMemberStub(((ObjectImpl) Dir.getDir().object(m[0], m[1]))._get_delegate()));
			}
			((CollectionMemberListHolder) par[2]).value = members.toArray(new CollectionMember[0]);
			((MemberIteratorHolder) par[3]).value = null;
			return null;
		case "get_policy_region":
			par[0] = null;
			for (String region : StandInSettings.get("instances.PolicyRegion", "").split(",")) {
				for (String[] m : list("PolicyRegion", region.trim(), "members")) {
					if (m[0].equals(ref.type) && m[1].equals(ref.label)) {
						par[0] = PolicyRegionHelper.narrow(Dir.getDir().object("PolicyRegion", region.trim()));
					}
				}
			}
			return null;
		case "subscribers":
			List<ssubscriber> subscribers = new ArrayList<>();
			for (String[] s : list(ref, "subscribers")) {
				boolean endpoint = s[0].equals("Endpoint") || s[0].equals("ManagedNode");
				subscribers.add(new ssubscriber(endpoint, new subscriber_object(
					new ObjectLabel(Dir.getDir().object(s[0], s[1]), s[1]), Dir.getDir().object("Class", s[0]))));
			}
			par[0] = subscribers.toArray(new ssubscriber[0]);
			return null;
		case "updateMembers":
			return null;
		case "getMembers":
			// the cursor is the index of the next resource; null when none is left
			StringHolder cursor = (StringHolder) par[1];
			List<String[]> resources = list(ref, "members");
			int from = cursor.value == null ? 0 : Integer.parseInt(cursor.value);
			int to = Math.min(resources.size(), from + (Integer) par[2]);
			resource_t[] out = new resource_t[Math.max(0, to - from)];
			for (int i = 0; i < out.length; i++) {
				out[i] = new resource_t(from + i, resources.get(from + i)[1], Dir.getDir().object("ResourceManager", "ResourceManager"));
			}
			((resource_list_tHolder) par[3]).value = out;
			cursor.value = to < resources.size() ? String.valueOf(to) : null;
			par[0] = out.length;
			return null;
		default:
			return TivObjectImpl.ATTRIBUTES.invoke(target, op, st, par);
		}
	}

	private static List<String[]> list(ObjectRef ref, String key) {
		return list(ref.type, ref.label, key);
	}

	/** The <Type>:<label> entries of the setting <type>.<label>.<key>. */
	private static List<String[]> list(String type, String label, String key) {
		List<String[]> out = new ArrayList<>();
		for (String s : StandInSettings.get(type + "." + label + "." + key, "").split(",")) {
			int i = s.indexOf(':');
			if (i > 0) {
				out.add(new String[] { s.substring(0, i).trim(), s.substring(i + 1).trim() });
			}
		}
		return out;
	}
}
