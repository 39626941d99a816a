/*
 * Stand-in for the framework's RIM object (RIM is not rebuilt): the object, known by its label, that
 * RIM sessions run their SQL through. Here the label names a database reached over JDBC: the setting
 * "RIM.<label>.url", else "RIM.url", else the H2 file database apm in the working directory, shared by
 * the processes on this machine (AUTO_SERVER).
 */
package com.syrerio.framework.RIM;

import com.syrerio.framework.StandInSettings;

import org.omg.CORBA.portable.ObjectImpl;

public class RDBMS_Interface extends ObjectImpl {

	public static final String DEFAULT_URL = "jdbc:h2:./apm;AUTO_SERVER=TRUE";

	public final String label;

	public RDBMS_Interface(String label) {
		this.label = label;
	}

	public String[] _ids() {
		return new String[] { RDBMS_InterfaceHelper.id() };
	}

	/** The JDBC address of the database that this RIM object stands for. */
	public String url() {
		return StandInSettings.get("RIM." + label + ".url", StandInSettings.get("RIM.url", DEFAULT_URL));
	}

	/** The database vendor that sessions report (the code writes date literals in its form). */
	public String vendor() {
		return StandInSettings.get("RIM." + label + ".vendor", StandInSettings.get("RIM.vendor", "DB2"));
	}
}
