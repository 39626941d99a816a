/*
 * Resolves a comma-separated list of profile manager or resource group names into the labels of
 * targets of one type. An entry may carry a case-insensitive "ProfileManager:" or "ResourceGroup:"
 * prefix that fixes its kind; an unprefixed name is looked up as both and skipped if it exists as
 * both. Profile managers are walked recursively through their subscribers, descending into nested
 * profile managers and, for device or user targets, into resource groups, whose members are read
 * page by page. Labels collect as Hashtable keys so duplicates collapse; a failure at the top
 * level yields an empty Vector, while a failure inside the walk is printed and only that branch is
 * skipped.
 */
package com.syrerio.apm.model;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SpecTargetByProfileManager implements SingleTargetsSpec, Serializable {
	public SpecTargetByProfileManager(String pmName) {
		pmName_ = pmName;
	}

	public Vector resolve(ActivityPlan aplan, int tmePseudoType) {
		return resolve(aplan, tmePseudoType, true);
	}

	public Vector resolve(ActivityPlan aplan, int tmePseudoType, boolean is_query) {
		org.omg.CORBA.Object pres_obj = null;
		String pm_names = pmName_;

		try {
			// variable substitution
			if ((aplan != null) && aplan.getType().equals("S")) {
				pm_names = aplan.substituteVariables(pmName_, 0, null, is_query);
			}

			java.util.StringTokenizer st = new java.util.StringTokenizer(pm_names, ",", false);
			Hashtable h = new Hashtable(500);
			org.omg.CORBA.Object profile = null;
			org.omg.CORBA.Object rgd = null;
			com.syrerio.framework.tas.Dir dir = com.syrerio.framework.tas.Dir.getDir();
			// Converts the numeric pseudo type into the class label that subscriber and group
			// types are compared against.
			String targetType = getTMETargetTypeFromInt(tmePseudoType);

			while (st.hasMoreElements()) {
				String pmName = ((String) st.nextElement()).trim();
				trace.trace(4, "Inspecting pm:" + pmName);
				boolean isPM = false;
				boolean isRG = false;

				// A prefix that matches neither kind, as in "Foo:bar", leaves the whole "Foo:bar"
				// as the name with neither flag set.
				int separator = pmName.indexOf(':');

				if (separator != -1) {
					String scope = pmName.substring(0, separator);
					String name = pmName.substring(separator + 1);

					if (scope.equalsIgnoreCase(PROFILE_MANAGER)) {
						isPM = true;
						pmName = name;
					} else if (scope.equalsIgnoreCase(RESOURCE_GROUP)) {
						isRG = true;
						pmName = name;
					}
				}

				// Both lookups always run; noExLookup returns null instead of throwing, which lets
				// the branches below tell missing from present.
				profile = noExLookup(PROFILE_MANAGER, pmName);
				rgd = noExLookup(RESOURCE_GROUP, pmName);

				if ((isPM) && (profile != null)) {
					recursive_get_subscribers(com.syrerio.framework.TMF_CCMS.ProfileManagerHelper.narrow(profile), targetType, h);
				} else if ((isPM) && (profile == null)) {
					trace.trace(3, "Profile manager not existant");

					continue;
				} else if ((isRG) && (rgd != null)) {
					get_rg_subscribers(com.syrerio.trm.TMF_Resource.ResourceGroupHelper.narrow(rgd), targetType, h);
				} else if ((isRG) && (rgd == null)) {
					trace.trace(3, "ResourceGroup not existant");

					continue;
				} else {
					// A name that exists both as profile manager and resource group is skipped
					// rather than guessed.
					if ((rgd != null) && (profile != null)) {
						trace.trace(3, "The name is ambiguous");

						continue;
					} else if (rgd != null) {
						get_rg_subscribers(com.syrerio.trm.TMF_Resource.ResourceGroupHelper.narrow(rgd), targetType, h);
					} else if (profile != null) {
						recursive_get_subscribers(com.syrerio.framework.TMF_CCMS.ProfileManagerHelper.narrow(profile), targetType, h);
					} else {
						trace.trace(3, "Profile not existant");
					}
				}

				trace.trace(4, "Ok.");
			}

			Vector v = new Vector(h.size());

			for (Enumeration e_hash = h.keys(); e_hash.hasMoreElements();) {
				v.addElement((String) e_hash.nextElement());
			}

			return v;
		} catch (Throwable e) {
			trace.trace(2, "Error resolving pm targets:" + e);
			return new Vector(1);
		}
	}

	private void recursive_get_subscribers(com.syrerio.framework.TMF_CCMS.ProfileManager pm, String targetType, Hashtable table) {
		com.syrerio.framework.tas.Dir dir = com.syrerio.framework.tas.Dir.getDir();

		try {
			com.syrerio.framework.TMF_CCMS.Subscribee obj = (com.syrerio.framework.TMF_CCMS.Subscribee) pm;
			com.syrerio.framework.TMF_CCMS.ssubscriber sarr[] = obj.subscribers();

			for (int i = 0; i < sarr.length; i++) {
				org.omg.CORBA.Object ccobj = sarr[i].object.pres_obj;
				String label = null;

				// Subscribers whose object cannot be narrowed or labelled are skipped without
				// stopping the loop.
				try {
					label = ((com.syrerio.framework.SysAdmin.PolicyDrivenBase) com.syrerio.framework.TMF_TNR.BaseHelper.narrow(ccobj)).label();
				} catch (Throwable ex) {
					continue;
				}

				// The label here is the class of the subscriber; only endpoint subscribers of the
				// requested class are added, keyed by their own instance label.
				if (sarr[i].endpoint && label.equals(targetType)) {
					try {
						String lab = sarr[i].object.obj.label;

						System.out.println("Inserting:" + lab);
						table.put(sarr[i].object.obj.label, "");
					} catch (Throwable th2) {
					}
				} else if (label.equals(PROFILE_MANAGER)) {
					try {
						recursive_get_subscribers(com.syrerio.framework.TMF_CCMS.ProfileManagerHelper.narrow(sarr[i].object.obj.objref), targetType, table);
					} catch (Throwable th3) {
						System.out.println("Error resolving pm targets:" + th3);
					}
				} else if (label.equals(RESOURCE_GROUP) && ((targetType.equals(DEVICE)) || (targetType.equals(USER)))) {
					try {
						get_rg_subscribers(com.syrerio.trm.TMF_Resource.ResourceGroupHelper.narrow(dir.lookupInstance(RESOURCE_GROUP, sarr[i].object.obj.label)), targetType, table);
					} catch (Throwable th3) {
						System.out.println("Error resolving rg targets:" + th3);
					}
				}
			}
			;
		} catch (Throwable th1) {
			System.out.println("Error resolving pm targets:" + th1);
		}
	}

	private void get_rg_subscribers(com.syrerio.trm.TMF_Resource.ResourceGroup ccobj, String targetType, Hashtable table) {
		try {
			// A group whose type differs from the target type, compared ignoring case, contributes
			// nothing.
			if (targetType.equalsIgnoreCase(ccobj.type())) {
				org.omg.CORBA.StringHolder id = new org.omg.CORBA.StringHolder();
				com.syrerio.trm.TMF_Resource.resource_list_tHolder idh = new com.syrerio.trm.TMF_Resource.resource_list_tHolder();
				ccobj.updateMembers();

				// The id holder starts null and the loop asks for 100 members per call until
				// getMembers leaves it null again, adding every returned label.
				do {
					ccobj.getMembers(id, 100, idh);

					com.syrerio.trm.TMF_Resource.resource_t[] rs = idh.value;

					for (int i = 0; i < rs.length; i++) {
						table.put(rs[i].label, "");
					}
				} while (id.value != null);
			}
		} catch (Throwable th1) {
			System.out.println("Error resolving rg targets:" + th1);
		}

		;
	}

	/**
	 * Codes 0 and any unrecognised value fall back to Endpoint, and each extended code shares the
	 * label of its base type.
	 */
	private String getTMETargetTypeFromInt(int tt) {
		switch (tt) {
			case 0:
			case TargetsSpecs.ENDPOINT:
				return ENDPOINT;
			case TargetsSpecs.MANAGED_NODE:
				return MANAGED_NODE;
			case TargetsSpecs.DEVICE:
			case TargetsSpecs.X_DEVICE:
				return DEVICE;
			case TargetsSpecs.USER:
			case TargetsSpecs.X_USER:
				return USER;
			default:
				return ENDPOINT;
		}
	}

	/**
	 * Returns null for any lookup failure, including a name that does not exist.
	 */
	private org.omg.CORBA.Object noExLookup(String type, String instance) {
		org.omg.CORBA.Object out = null;
		com.syrerio.framework.tas.Dir dir = com.syrerio.framework.tas.Dir.getDir();

		try {
			out = dir.lookupInstance(type, instance);
		} catch (Throwable th) {
			out = null;
		}
		;

		return out;
	}

	public void setSpecString(String value) {
		pmName_ = value;
	}

	public String getSpecString() {
		return pmName_;
	}

	public char getDBCode() {
		return 'P';
	}

	public String getXMLType() {
		return "profile";
	}

	/**
	 * Expects the spec string in args[0] and the numeric target type in args[1], and resolves
	 * without a plan so no substitution occurs.
	 */
	static public void main(String args[]) {
		com.syrerio.framework.runtime.Orb orb = (com.syrerio.framework.runtime.Orb) com.syrerio.framework.runtime.Orb.init();
		com.syrerio.framework.tas.Dir dir = com.syrerio.framework.tas.Dir.getDir();
		SpecTargetByProfileManager prof = new SpecTargetByProfileManager(args[0]);
		System.out.println("Dumping targets for pm: " + args[0]);

		Vector targets = null;

		try {
			targets = prof.resolve(null, Integer.parseInt(args[1]));
			System.out.println("*******************");

			for (Enumeration e = targets.elements(); e.hasMoreElements();) {
				String zz = (String) e.nextElement();
				System.out.println("tg: " + zz);
			}

			;
		} catch (Throwable th) {
			th.printStackTrace();
		}

		System.out.println("Done.");
	}

	/**
	 * trace is transient, so it must be rebuilt here or it would be null after deserialization.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
		trace = new com.syrerio.apm.util.Trace("SpecTargetByProfileManager");
	}

	private transient com.syrerio.apm.util.Trace trace = new com.syrerio.apm.util.Trace("SpecTargetByProfileManager");
	private String pmName_;
	private static final String MANAGED_NODE = "ManagedNode";
	private static final String ENDPOINT = "Endpoint";
	private static final String DEVICE = "Pervasive_Device";
	private static final String USER = "User";
	private static final String PROFILE_MANAGER = "ProfileManager";
	private static final String RESOURCE_GROUP = "ResourceGroup";
	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD "
			+ "\n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n" + "\n";
}
