/*
 * Reads target names from a text file, optionally fetching it first from a remote host, and
 * returns them as a Vector with duplicates collapsed. resolve substitutes plan variables when the
 * plan type is "S", and for a spec shaped "@host:path" copies the remote file into a temporary
 * file in the working directory through TMFUtils.read_file before reading. Each word token becomes
 * a Hashtable key, with a leading "@" stripped, so repeated names appear once. Any failure is
 * traced and yields an empty Vector, and the temporary copy is deleted in the finally block.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.APMStreamTokenizer;
import com.syrerio.apm.util.TMFUtils;

import java.io.File;
import java.io.FileReader;
import java.io.Serializable;
import java.io.StreamTokenizer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SpecTargetByFile implements SingleTargetsSpec, Serializable {
	public SpecTargetByFile(String file) {
		file_ = file;
	}

	/**
	 * Defaults to query mode, so variable substitution is called with is_query true.
	 */
	public Vector resolve(ActivityPlan aplan, int tmePseudoType) {
		return resolve(aplan, tmePseudoType, true);
	}

	public Vector resolve(ActivityPlan aplan, int tmePseudoType, boolean is_query) {
		Vector targets = new Vector(500);
		Hashtable h = new Hashtable(500);

		File f = null;
		String complete_file = file_;
		int separator = -1;
		FileReader in = null;

		try {
			// variable substitution
			if ((aplan != null) && aplan.getType().equals("S")) {
				complete_file = aplan.substituteVariables(file_, 0, null, is_query);
			}

			String file_list = complete_file.trim();

			// The colon is searched in the untrimmed spec, so "@host:/tmp/list" gives pc "host"
			// and file "/tmp/list", while a spec without '@' is read directly as a local path.
			separator = complete_file.indexOf(":");

			String pc = null;
			String file = null;

			if ((separator != -1) && (complete_file.charAt(0) == '@')) {
				// remote file
				pc = complete_file.substring(1, separator).trim();
				file = complete_file.substring(separator + 1).trim();

				String local_path = System.getProperty("user.dir");
				Long l = new Long(System.currentTimeMillis());
				// The temporary name keeps the millisecond count without its first five digits, so
				// 1234567890123 gives "apm67890123.tmp".
				String loc = l.toString().substring(5);
				String filename = ("apm" + loc + ".tmp");

				String path = local_path + File.separator + filename;
				f = new File(path);

				trace.trace(4, "Reading file: " + file + "@" + pc);
				trace.trace(4, " Writing to : " + f.getAbsolutePath());

				TMFUtils.read_file(pc, file, f.getAbsolutePath());
				file_list = f.getAbsolutePath();
			}

			in = new FileReader(file_list);
			StreamTokenizer st = new APMStreamTokenizer(in);
			// Adds '&', the apostrophe and '(' to the word characters so names containing them
			// stay one token.
			st.wordChars('&', '(');

			while ((st.nextToken() != StreamTokenizer.TT_EOF)) {
				// new line
				while (st.ttype == ',') // line is empty
					st.nextToken();

				if (st.ttype == st.TT_WORD) {
					if (st.sval.trim().startsWith("@")) {
						h.put(st.sval.trim().substring(1), "");
					} else {
						h.put(st.sval.trim(), "");
					}
				} else {
					// Any token that is not a word aborts the whole file; the catch below then
					// returns an empty result instead of a partial list.
					throw new Exception("Invalid file format");
				}
			}

			in.close();

			// Names come out in Hashtable key order, not in file order.
			for (Enumeration e = h.keys(); e.hasMoreElements();) {
				targets.addElement((String) e.nextElement());
			}
		} catch (Throwable e) {
			trace.trace(2, "Unable to resolve targets from file " + complete_file + ": " + e);
			return new Vector(1);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (java.io.IOException ex) {
				}
			}
			// f is set only in the remote branch, so only the temporary copy is ever deleted and a
			// local list file is left untouched.
			if (f != null) {
				f.delete();
			}
		}

		return targets;
	}

	public void setSpecString(String value) {
		file_ = value;
	}

	public String getSpecString() {
		return file_;
	}

	public char getDBCode() {
		return 'F';
	}

	public String getXMLType() {
		return "file";
	}

	// simple test
	public static void main(String[] args) {
		Vector v = new SpecTargetByFile("c:\\list.txt").resolve(null, 0);

		for (int i = 0; i < v.size(); i++) {
			System.out.println(v.elementAt(i));
		}
	}

	static private com.syrerio.apm.util.Trace trace = new com.syrerio.apm.util.Trace("SpecTargetByFile");
	private String file_;
	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD " + "\n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n" + "\n";
}
