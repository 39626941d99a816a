/*
 * Stand-in for the framework's interface TMF_QueryDirectory::QueryDirectory
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.TMF_QueryDirectory;

public interface QueryDirectory extends QueryExecution, com.syrerio.framework.SysAdmin.PolicyDrivenBase {

	org.omg.CORBA.Any execute_query();

	String search_String();

	String description();

	boolean ignore_case();

	String dir_context();

	control_info control_Info();
}
