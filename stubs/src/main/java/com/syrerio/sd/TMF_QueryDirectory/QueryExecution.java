/*
 * Stand-in for the framework's interface TMF_QueryDirectory::QueryExecution
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.sd.TMF_QueryDirectory;

public interface QueryExecution extends org.omg.CORBA.Object {

	org.omg.CORBA.Any execute_query();
}
