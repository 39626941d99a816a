/*
 * Exports the plan named by the first parameter, whose template draft is looked up in the
 * repository. The exported text goes into the return message and a summary message into the
 * command output. -k gives the channel key and -z a time zone value passed to the export. Every
 * outcome after the database session opens releases that session and sets a return code, with "E"
 * as the command output on failure.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.DBInterface;

import java.io.CharArrayWriter;

class APMCliWexppln extends APMCli
{
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor " +
                                               "\n5698-SWD " +
                                               "\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. " +
                                               "\nUS Government Users Restricted Rights - Use, duplication or " +
                                               "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    DBInterface db;
    String planName=null;
    String planId;
    ActivityPlan actPl;
    private int tz_;

public APMCliWexppln(String cmd,String [] parms) throws Exception
{
	super(cmd,parms);
}

public void specificExecute(String[] parms) throws Exception {
	trace.trace(4, "This is wexppln");
	for(int k=0;k < parms.length;k++) {
	  trace.trace(4,"parms["+k+"]='"+parms[k]+"'");
	}

	extractIOMKey(parms);

	for(int i=0;i<parms.length;i++) {
	  String str4 = (parms[i].length() >= 2) ? parms[i].substring(0,2) : "";
	  if(str4.equals("-z"))
	  {
		trace.trace(4,"Got time zone: "+parms[i].substring(3));
		// The number starts at the fourth character, after -z and one separator character.
		tz_ = new Integer(parms[i].substring(3)).intValue();
	  }
	}
	try { this.db=new DBInterface(true);}
	catch (Exception e) { 
		log.log("AMN0005"); 
		cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED); 
		trace.printStackTrace(4,"Stack trace :",e);
		// The thrown exception reaches execute, which only traces it, so the client still sees the
		// return code set here.
		throw new Exception ("RIM connection failed");
	}

	PlanManager myPM;
	try {
	myPM=new PlanManager(db);

	// This is inside the try so that a call with no parameters still releases the session before
	// the exception propagates.
	planName=parms[0];
	} catch (Exception e) { db.releaseRIMSession(); throw e; }

	planName = planName.trim();

	trace.trace(5,"planName = "+planName);

	try {
	  planId=myPM.getPlanIDofTemplateDraft(planName); 
   
	  if (planId==null) {
	    cmdOutput_.setOutputCmd(new String("E"));
	    Object[] arg = {planName};
	    cmdOutput_.setRtnMsg(log.getLog("AMN0035",arg));
	    trace.trace(5,"The plan '"+planName+"' doesn't exists into the repository.");
	    cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
	    db.releaseRIMSession();
	    return;
	    }
	  else {
	    trace.trace(5,"Loading plan from database");
	    actPl=myPM.loadPlan(planId);
	    CharArrayWriter myCAW = new CharArrayWriter();
	    // The plan is written into memory first, and the whole text then becomes the return
	    // message, which sendBackData streams to the client.
	    myPM.exportPlan(myCAW,actPl, tz_, APMHandler.getInstance().loadPlugins(false,myPM));
	    myCAW.close();
	    char[] cfile= myCAW.toCharArray();
	    cmdOutput_.setRtnMsg(new String(cfile));
	    Object[] arg = {actPl.getName()};
	    cmdOutput_.setOutputCmd(log.getLog("AMN0054",arg));
	    cmdOutput_.setRc(0);
	    db.releaseRIMSession();
	    return;
	    }
	  }
	catch(Exception e) {
	  trace.trace(2,"Error exporting plan ");
	  // actPl is null when the failure came before loading, so the name from the parameters is
	  // reported instead.
	  Object[] arg = {(actPl != null) ? actPl.getName() : planName};
	  cmdOutput_.setOutputCmd(new String("E"));
	  cmdOutput_.setRtnMsg(log.getLog("AMN0055",arg));
	  cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
	  db.releaseRIMSession();
	  trace.printStackTrace(4,"Stack trace :",e);
	  return;
	  }
	}

}
