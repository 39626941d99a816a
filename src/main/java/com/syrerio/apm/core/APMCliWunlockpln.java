/*
 * Lists, deletes or creates plan lock rows through a DBInterface session opened at the start of
 * specificExecute. The arguments set the plan id, plan name, lock id and list flag. The first of
 * list, id, name and lock id that is set decides the single action taken. Every error path in the
 * action step rolls back and releases the session before returning, and the normal path commits
 * and releases it. ListLocks turns a lock result set into aligned text rows.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.DBInterface;

import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

class APMCliWunlockpln extends APMCli implements ResourceConstants
{
	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of IBM \n" +
		"5698-SWD \n" +
		"(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	String planId_ = null; // planId param
	String planName_ = null; // planName param
	String lockId_ = null;
	boolean listLocks_ = false;
	APMCliInput params_;

	public APMCliWunlockpln(String cmd,APMCliInput phandler) throws Exception
	{
	   super(cmd,phandler.getParams());
	   params_ = phandler;
	}

	public void specificExecute(String[] args) throws Exception 
	{
		trace.trace(4,"This is wunlockpln");
		String output = "";
		DBInterface dbi;
		try {
			// If the session cannot be opened, the return code is set before the exception is
			// thrown, so the caller gets both.
			dbi = new DBInterface();
		}
		catch(Exception ex) {
			log.log("AMN0005");
			cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
			trace.printStackTrace(4, "Stack trace :", ex);
			throw new Exception("RIM connection failed");
		}

	    /***************************************************************
	     * Step 1 : Get values from command line
	     **************************************************************/
		extractIOMKey(args);
		String param = null;

		try {
		for (int i=0; i<args.length; i++) {
				param = args[i];
			// The value starts after one separator character, so "-i 42" gives "42".
			String opts = param.substring(0,2);
			// An argument of three characters or fewer, such as "-l", gives an empty value. One
			// shorter than two characters makes substring throw, and the catch below releases the
			// session before rethrowing.
			String pval = param.length() > 3 ? param.substring(3) : "";
			if(opts.equals("-i")) {
					planId_ = pval.toString();
				trace.trace(4,"Plan id is  " + planId_);
			}
			else if(opts.equals("-o")) {
				lockId_ = pval.toString();
				trace.trace(4,"Plan to be locked is  " + lockId_);
			}
			else if(opts.equals("-n")) {

				planName_ = pval.toString();
				trace.trace(4,"Plan name is  " + planName_);
			}
			else if(opts.equals("-l")) {

				listLocks_ = true;
				trace.trace(4,"Got option -l");
			}
		}
		} catch(Exception ex) {
			dbi.releaseRIMSession();
			throw ex;
		}

		/***************************************************************
		 * Step 2 : Execute command based on input values
		 **************************************************************/

		ResultSet rs = null;
		if(listLocks_) 
		{
			trace.trace(4,"Getting plan locks");

			try {
				rs = dbi.queryPlanLocks(null);
				output = ListLocks(rs);
			}
			catch(Exception ex) {
				trace.trace(2,"Exception " + ex + " getting plan locks");
				dbi.rollback();
				dbi.releaseRIMSession();
				cmdOutput_.setRtnMsg(log.getLog("AMN0110"));
				cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
				trace.printStackTrace(4, "Stack trace :", ex);
				return;	
			}
		}
		else if(planId_ != null) {
			try {
				trace.trace(4,"Deleting plan lock");

				// The lock is looked up before deleting. A plan id without a lock gets AMN0113
				// with OPERATION_NO_POSSIBLE instead of a delete.
				rs = dbi.queryPlanLocks(planId_);

				if(rs.next()) {
					dbi.delete_PLAN_LOCKS(planId_);
					output = log.getLog("AMN0111");
				}
				else {
					dbi.rollback();
					dbi.releaseRIMSession();
					Object[] parms;
					parms = new Object[1];
					cmdOutput_.setRtnMsg(log.getLog("AMN0113"));
					cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);
					return;
				}
			}
			catch(Exception ex) {
				trace.trace(2,"Exception " + ex.toString() + " deleting plan lock");
				dbi.rollback();
				dbi.releaseRIMSession();
				cmdOutput_.setRtnMsg(log.getLog("AMN0112"));
				cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
				trace.printStackTrace(4, "Stack trace :", ex);
				return;
			}
		}
		else if(planName_ != null) {
			try {
				trace.trace(4,"Deleting plan lock");

				rs = dbi.queryPlanLocksByName(planName_);

				if(rs.next()) {
					// Only the first matching row is used, and its plan id, not the name, is
					// passed to the delete.
					dbi.delete_PLAN_LOCKS(DBInterface.getPlanID(rs));
					output = log.getLog("AMN0111");
				}
				else {
					dbi.rollback();
					dbi.releaseRIMSession();
					Object[] parms;
					parms = new Object[1];
					cmdOutput_.setRtnMsg(log.getLog("AMN0113"));
					cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);
					return;
				}
			}
			catch(Exception ex) {
				trace.trace(2,"Exception " + ex.toString() + " deleting plan lock");
				dbi.rollback();
				dbi.releaseRIMSession();
				cmdOutput_.setRtnMsg(log.getLog("AMN0112"));
				cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
				trace.printStackTrace(4, "Stack trace :", ex);
				return;
			}
		}
		else if(lockId_ != null) {
			try {
				// The lock id is passed as both of the first two values, and the other three are
				// null. A failed insert only changes the output text: the return code stays 0 and
				// the commit below still runs.
				dbi.insert_PLAN_LOCKS(lockId_,lockId_,null,null,null);
				output = "  Plan successfully locked";
			}
			catch(Exception ex) {
				output = "  Unable to lock the plan";
				trace.printStackTrace(4, "Stack trace :", ex);
			}
		}
		// This is reached after a listing, a successful delete or a lock attempt. It is also
		// reached when no option matched, in which case the output is empty.
		dbi.commit();
		dbi.releaseRIMSession();
		cmdOutput_.setOutputCmd(output);
        cmdOutput_.setRc(0);
	}

	protected String ListLocks(ResultSet rs){
			// The same positions and vals arrays serve the heading row and every data row, so the
			// data lines up under the headings. formatHeader is called with '-' between the two.
			int[] positions = { 1, 20, 38, 58, 75 };
			String oout = new String("");
			String vals[];
			try
			{
				vals = new String[4];
				// Headings come from the core resource bundle. getString returns the key itself
				// when the bundle or the key is missing.
				vals[0]  = APMCoreResources.getString("Name");
				vals[1]  = APMCoreResources.getString("User");
				vals[2]  = APMCoreResources.getString("Managed Node");
				vals[3]  = APMCoreResources.getString("Lock Date");
				oout += formatOutput(positions, vals, 1, true);

				oout += formatHeader(positions, '-', 1);


				DateFormat f =
					new SimpleDateFormat("yyyy-MM-dd HH:mm");

				while(rs.next()) {
					trace.trace(4,"Rs next");
					vals[0] = DBInterface.getName(rs);
					vals[1] = DBInterface.getUser(rs);
					vals[2] = DBInterface.getManagedNode(rs);
					// Lock dates are shown to the minute on a 24-hour clock.
					vals[3] = f.format(DBInterface.getLockDate(rs));
					oout += formatOutput(positions, vals, 1, true);
				}
			}
			catch(Exception ex)	{
				trace.trace(2,"ERROR: " + ex.toString());
				trace.printStackTrace(4, "Stack trace :", ex);
				// Any failure while reading rows is rethrown unchecked. specificExecute catches
				// it, rolls back and reports AMN0110.
				throw new RuntimeException(ex);
			}
			return oout;

	}
}
