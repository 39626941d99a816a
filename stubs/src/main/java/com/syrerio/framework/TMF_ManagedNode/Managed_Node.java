/*
 * Stand-in for the framework's interface TMF_ManagedNode::Managed_Node
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_ManagedNode;

import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.TMF_Types.OctetListHolder;
import com.syrerio.framework.iom.iom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.TimeZone;

import org.omg.CORBA.NO_IMPLEMENT;

public interface Managed_Node extends com.syrerio.framework.SysAdmin.PolicyDrivenBase, SysInfo, AppInstall {

	void stat_file(String path, boolean follow, org.omg.CORBA.IntHolder result, t_statHolder stat);

	void write_to_file(String path, int mode, int flags, byte[] iom_key);

	/** Sends the file on the iom channel of iom_key, then an empty block (TMEReader). */
	void read_from_file(String path, byte[] iom_key);

	int system_time_zone();

	String name();

	String interpreter();

	String install_directory();

	short system(String[] argv, String[] env, byte[] input, OctetListHolder std_out, OctetListHolder std_err);
}
