/*
 * Stand-in for the framework's interface SoftwarePackage::Spo
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.SoftwarePackage;

public interface Spo extends com.syrerio.framework.TMF_CCMS.ProfileBase, com.syrerio.framework.SysAdmin.PolicyDrivenBase {

	boolean lenient_distribution();

	boolean imported();

	boolean built();

	int committable();

	int undoable();

	org.omg.CORBA.Object src_host();

	String src_path();

	String description();

	com.syrerio.framework.TMF_CCMS.ProfileOrganizer profile_organizer();

	void get_package_variables(com.syrerio.framework.TMF_Types.StringListHolder variables);

	void accept(int mode, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results);

	void commit(int mode, int op, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results);

	void load(int mode, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results);

	void unload(int mode, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results);

	void install(int mode, int op, String[] variables, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results);

	void reverse(int mode, int op, String[] variables, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results);

	void undo(int mode, int op, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.sd.SPTypes.DistData data, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results);

	void move_data(String file, String[] options, String[] dependencies, int mode, int op, String[] variables, com.syrerio.sd.SPTypes.DistData data, org.omg.CORBA.Object source, com.syrerio.framework.SysAdminTypes.ObjectLabel[] targets, com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder unexecuted, com.syrerio.framework.SysAdminTypes.AnyListHolder results);
}
