/*
 * Resolves a named directory query into a list of target labels. A spec string of the form
 * query:key is split at its last colon. The part before the colon names a QueryDirectory instance
 * looked up through Dir, and the part after names the attribute whose first value is read from
 * each result entry; tmeObjectLabel is used when there is no colon. The instance resolve returns
 * the labels in result order and turns any failure into an empty Vector. The static resolveQuery
 * collects them in a Hashtable, so duplicates collapse and order is not kept.
 */
package com.syrerio.apm.model;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SpecTargetByEnterpriseDirectory implements SingleTargetsSpec, Serializable {
	public SpecTargetByEnterpriseDirectory(String queryName) {
		queryName_ = queryName;
	}

	public Vector resolve(ActivityPlan aplan, int tmePseudoType) {
		return resolve(aplan, tmePseudoType, true);
	}

	public Vector resolve(ActivityPlan aplan, int tmePseudoType, boolean is_query) {
		try {
			com.syrerio.sd.TMF_QueryDirectory.QueryExecution qdr = null;
			com.syrerio.framework.runtime.AnyImpl sr = null;
			String key = "tmeObjectLabel";
			String query = queryName_;
			// lastIndexOf means only the final colon splits: for "Servers:host:name" the query is
			// "Servers:host" and the key is "name".
			int i = queryName_.lastIndexOf(':');

			if (i != -1) {
				key = queryName_.substring(i + 1);
				query = queryName_.substring(0, i);
			}

			com.syrerio.framework.tas.Dir dir = com.syrerio.framework.tas.Dir.getDir();
			qdr = com.syrerio.sd.TMF_QueryDirectory.QueryDirectoryHelper.narrow(dir.lookupInstance("QueryDirectory", query));
			sr = new com.syrerio.framework.runtime.AnyImpl();
			sr = (com.syrerio.framework.runtime.AnyImpl) qdr.execute_query();

			Vector ret1 = new Vector();
			com.syrerio.sd.TMF_QueryDirectory.directory_attribute sl[][] = com.syrerio.sd.TMF_QueryDirectory.search_resultHelper.extract(sr);
			int sl_len = sl.length;

			for (int j = 0; j < sl_len; j++) {
				String found = "";
				String attribute = null;

				// Keys are compared ignoring case; if several attributes of one entry match, the
				// last one's first value wins, and an entry with no match leaves found empty and
				// is skipped below.
				for (int k = 0; k < sl[j].length; k++) {
					if (sl[j][k].key.equalsIgnoreCase(key)) {
						found = sl[j][k].values[0].trim();
					}
				}

				if (found.length() > 0 && !found.equals("")) {
					ret1.addElement(found);
				}
			}

			return ret1;
		} catch (Throwable e) {
			trace.trace(2, "exception resolving LDAP targets: " + e);
			return new Vector(0);
		}
	}

	/**
	 * The labels come out in Hashtable key order, which need not match the order of the search
	 * results.
	 */
	public static String[] resolveQuery(String queryName) {
		Hashtable h = resolveQuery_(queryName);
		String ret[] = new String[h.size()];
		int i = 0;

		for (Enumeration e = h.keys(); e.hasMoreElements();) {
			ret[i++] = (String) e.nextElement();
		}

		return ret;
	}

	/**
	 * Never returns null: each failure path replaces the table with an empty one, so an exception
	 * after some entries were stored drops them all.
	 */
	private static Hashtable resolveQuery_(String queryName) {
		Hashtable ht = null;

		try {
			com.syrerio.sd.TMF_QueryDirectory.QueryExecution qdr = null;
			com.syrerio.framework.runtime.AnyImpl sr = null;
			String key = "tmeObjectLabel";
			String query = queryName;
			int i = queryName.lastIndexOf(':');

			if (i != -1) {
				key = queryName.substring(i + 1);
				query = queryName.substring(0, i);
			}

			com.syrerio.framework.runtime.Orb orb = (com.syrerio.framework.runtime.Orb) com.syrerio.framework.runtime.Orb.init();
			com.syrerio.framework.tas.Dir dir = com.syrerio.framework.tas.Dir.getDir();
			qdr = com.syrerio.sd.TMF_QueryDirectory.QueryDirectoryHelper.narrow(dir.lookupInstance("QueryDirectory", query));

			try {
				sr = new com.syrerio.framework.runtime.AnyImpl();
				sr = (com.syrerio.framework.runtime.AnyImpl) qdr.execute_query();

				com.syrerio.sd.TMF_QueryDirectory.directory_attribute sl[][] = com.syrerio.sd.TMF_QueryDirectory.search_resultHelper.extract(sr);
				ht = new Hashtable(sl.length);

				int sl_len = sl.length;

				for (int j = 0; j < sl_len; j++) {
					String found = "";

					for (int k = 0; k < sl[j].length; k++) {
						if (sl[j][k].key.equalsIgnoreCase(key)) {
							// Unlike resolve, the value is not trimmed, so labels that differ only
							// in surrounding spaces stay distinct.
							found = sl[j][k].values[0];
						}
					}

					if (!found.equals("")) {
						// Only the key matters; using it as a table key removes duplicate labels.
						ht.put(found, "");
					}
				}
			} catch (Exception wex) {
				System.out.println("ex => " + wex);
				wex.printStackTrace();
				ht = new Hashtable(1);
			}
		} catch (com.syrerio.framework.SysAdminException.ExException ex) {
			ex.printStackTrace();
			System.out.println(ex);
			ht = new Hashtable(1);
		} catch (org.omg.CORBA.SystemException sex) {
			sex.printStackTrace();
			System.out.println(sex);
			ht = new Hashtable(1);
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println(e);
			ht = new Hashtable(1);
		}

		return ht;
	}

	public void setSpecString(String value) {
		queryName_ = value;
	}

	public String getSpecString() {
		return queryName_;
	}

	/**
	 * Single-character code for this spec kind; the query-based spec returns 'Q' instead.
	 */
	public char getDBCode() {
		return 'D';
	}

	public String getXMLType() {
		return "enterprise_directory";
	}

	public static void main(String[] args) {
	}

	/**
	 * Spec string in query:key or bare query form, set by the constructor or setSpecString and
	 * read again on every resolve.
	 */
	private String queryName_;

	static private com.syrerio.apm.util.Trace trace = new com.syrerio.apm.util.Trace("SpecTargetByEnterpriseDirectory");
	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD " + "\n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n" + "\n";
}
