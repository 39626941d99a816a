/*
 * Injects simulated faults into database row operations: each of the four row methods first calls
 * the shared singleton failure simulator for a database failure, an unexpected exception and a JVM
 * crash, in that order, and only then delegates to the parent's same method with its arguments
 * unchanged. If any check throws or halts, the parent call never runs.
 */
package com.syrerio.apm.util;

import com.syrerio.framework.RIM.RDBMS_Interface;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;

import java.io.IOException;
import java.sql.SQLException;

/**
 * This class extends com.syrerio.rim.RIM_Session adding simulated
 * database failures, unexpected exceptions and JVM crashes.  
 */
public class UnreliableRIM_Session extends RIM_Session
{
	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Acme Works \n5698-SWD \n(C)Copyright Acme Works 2000, 2004"
			+ " All Rights Reserved. \nUS Government Users Restricted Rights"
			+ " - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.\n\n";

	/**
	 * The constructor adds no fault checks, so building the session does not fail through the
	 * simulator.
	 */
	public UnreliableRIM_Session(RDBMS_Interface prim) throws Exception
	{
		super(prim);
	}

	public void delete_rows(String tbname, String selection)
		throws IOException, SQLException, Exception
	{
		// The checks come before the delete, so a simulated failure leaves this session's rows
		// untouched.
		FailuresSimulator.getInstance().simulateDBFailure();
		FailuresSimulator.getInstance().simulateUnexpectedException();
		FailuresSimulator.getInstance().simulateJVMCrash();

		super.delete_rows(tbname, selection);
	}

	public int insert_rows(val_row[] rows)
		throws IOException, SQLException, Exception
	{
		FailuresSimulator.getInstance().simulateDBFailure();
		FailuresSimulator.getInstance().simulateUnexpectedException();
		FailuresSimulator.getInstance().simulateJVMCrash();

		// The parent's count is returned as is.
		return super.insert_rows(rows);
	}

	public void update_rows(val_row row, String selection)
		throws IOException, SQLException, Exception
	{
		FailuresSimulator.getInstance().simulateDBFailure();
		FailuresSimulator.getInstance().simulateUnexpectedException();
		FailuresSimulator.getInstance().simulateJVMCrash();

		super.update_rows(row, selection);
	}

	public val_row[] retrieve_rows(
		val_row prototype_row,
		int max_num_rows,
		String selection_cond,
		boolean distinct_rows)
		throws IOException, SQLException, Exception
	{
		// Reads get the same three checks as writes, so callers must handle failures on queries
		// too.
		FailuresSimulator.getInstance().simulateDBFailure();
		FailuresSimulator.getInstance().simulateUnexpectedException();
		FailuresSimulator.getInstance().simulateJVMCrash();

		return super.retrieve_rows(
			prototype_row,
			max_num_rows,
			selection_cond,
			distinct_rows);
	}
}
