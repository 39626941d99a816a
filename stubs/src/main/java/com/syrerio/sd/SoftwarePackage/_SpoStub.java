/*
 * Stand-in for the framework's client stub of SoftwarePackage::Spo: each operation goes to the servant of the object
 * (runtime.TivObjectImpl)
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.SoftwarePackage;

import org.omg.CORBA.portable.Delegate;

/**
 * Unlike a standard CORBA client stub, which reads each attribute in its own type from the reply,
 * the getters here take the value from __call as text. lenient_distribution, imported and built
 * give false for a null value and for any text other than "true" in any case. committable and
 * undoable give 0 for null or empty text and otherwise parse the trimmed text.
 */
public class _SpoStub extends com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub implements Spo {

	public _SpoStub() {
	}

	public _SpoStub(Delegate delegate) {
		super(delegate);
	}

	public boolean lenient_distribution() {
		return Boolean.parseBoolean((String) __call("_get_lenient_distribution"));
	}

	public boolean imported() {
		return Boolean.parseBoolean((String) __call("_get_imported"));
	}

	public boolean built() {
		return Boolean.parseBoolean((String) __call("_get_built"));
	}

	public int committable() {
		String v = (String) __call("_get_committable");
		return v == null || v.length() == 0 ? 0 : Integer.parseInt(v.trim());
	}

	public int undoable() {
		String v = (String) __call("_get_undoable");
		return v == null || v.length() == 0 ? 0 : Integer.parseInt(v.trim());
	}

	public org.omg.CORBA.Object src_host() {
		return (org.omg.CORBA.Object) __call("src_host");
	}

	public String src_path() {
		return (String) __call("_get_src_path");
	}

	public String description() {
		return (String) __call("_get_description");
	}

	public com.syrerio.framework.TMF_CCMS.ProfileOrganizer profile_organizer() {
		return (com.syrerio.framework.TMF_CCMS.ProfileOrganizer) __call("profile_organizer");
	}

	public void get_package_variables(com.syrerio.framework.TMF_Types.StringListHolder variables) {
		__call("get_package_variables", variables);
	}

	public void accept(int mode, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results) {
		__call("accept", mode, targets, data, unexecuted, results);
	}

	public void commit(int mode, int op, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results) {
		__call("commit", mode, op, targets, data, unexecuted, results);
	}

	public void load(int mode, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results) {
		__call("load", mode, targets, data, unexecuted, results);
	}

	public void unload(int mode, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results) {
		__call("unload", mode, targets, data, unexecuted, results);
	}

	public void install(int mode, int op, String[] variables, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results) {
		__call("install", mode, op, variables, targets, data, unexecuted, results);
	}

	public void reverse(int mode, int op, String[] variables, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results) {
		__call("reverse", mode, op, variables, targets, data, unexecuted, results);
	}

	public void undo(int mode, int op, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results) {
		__call("undo", mode, op, targets, data, unexecuted, results);
	}

	public void move_data(String file, String[] options, String[] dependencies, int mode, int op, String[] variables, com.syrerio.sd.SPTypes.DistData data, org.omg.CORBA.Object source, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results) {
		__call("move_data", file, options, dependencies, mode, op, variables, data, source, targets, unexecuted, results);
	}
}
