/*
 * Implements the wexppln command, which exports a stored plan as text. An optional -z argument
 * sets the time zone offset, and the first parameter names the plan. The plan's ID is found, the
 * plan is loaded and passed to PlanManager.exportPlan along with the loaded plugins, and the
 * written characters become the return message. Export failures are reported with rc 8 and are not
 * rethrown.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.DBInterface;

import java.io.CharArrayWriter;

class APMCliWexppln extends APMCli
{
	public APMCliWexppln(String cmd_, String[] parms) throws Exception {
		super( cmd_, parms);
	}
	
  public void specificExecute(String[] parms) throws Exception
  {
    trace.trace(4, "This is wexppln, the plan name to export is "+parms);



	extractIOMKey(parms);
	  for(int i=0;i< parms.length;i++)
	  {
	    String flag = (parms[i].length() >= 2) ? parms[i].substring(0,2) : parms[i];

	    if (flag.equals("-z"))
	    {
	      trace.trace(4,"Got time zone: "+ parms[i].substring(3));
	      // The text after the flag and one separator character must be an integer, or parsing
	      // throws. tz_ stays 0 when -z is absent.
	      tz_ = (new Integer(parms[i].substring(3))).intValue();
	    }

	  }  

  	try{
  		db = new DBInterface(true) ;
  	}catch (Exception e){
  		log.log("AMN0005");
  		cmdOutput_.setRc(18);
  		trace.printStackTrace(4, "Stack trace :" , e);
  		throw new Exception("RIM connection failed");
  	}
  	
  	PlanManager pm;
  	Object[] args = null;
  	try {
  	pm = new PlanManager(db);
  	
  	// The plan name is always read from parms[0], whichever flags follow it.
  	planName = parms[0];
  	} catch (Exception e) { db.releaseRIMSession(); throw e; }
  	planName = planName.trim();
  	trace.trace(5, "planName = "+planName);  

   try{  	
  		planId = pm.getPlanIDofTemplateDraft(planName);
  	
  	// A null ID means no template or draft with that name exists. The output command is set to "E"
  	// and rc 9 is returned.
  	if (planId == null ) {
  		  cmdOutput_.setOutputCmd(new String("E"));
  		  args = new Object[1];
  		  args[0]= planName;
  		cmdOutput_.setRtnMsg(log.getLog("AMN0035",args));
  		trace.trace(5, "The plan '"+planName+"' doesn't exists into the repository.");
  		cmdOutput_.setRc(9);
  	    db.releaseRIMSession();
  	    return;
  	}
  	  
    trace.trace(5, "Loading plan from database");
    activityPlan = pm.loadPlan(planId);
    
    CharArrayWriter w = new CharArrayWriter();
    // The export is written into an in-memory buffer, and the buffer's contents are returned as
    // the whole message body.
    pm.exportPlan(w, activityPlan,tz_,APMHandler.getInstance().loadPlugins(false,pm));
    char[] buf;
    w.close();
    buf = w.toCharArray();
  	  
	cmdOutput_.setRtnMsg(new String(buf));
	args = new Object[1];
	args[0]=activityPlan.getName();
	cmdOutput_.setOutputCmd(log.getLog("AMN0054",args));
	cmdOutput_.setRc(0);
	db.releaseRIMSession();
	
  	}catch (Exception e){
		trace.trace(2, "Error exporting plan ");
		args = new Object[1];
		// The loaded plan's name is used when it exists, and otherwise the name typed on the
		// command line.
		args[0]=(activityPlan != null) ? activityPlan.getName() : planName;
		cmdOutput_.setOutputCmd(new String("E"));
		cmdOutput_.setRtnMsg(log.getLog("AMN0055",args));
		cmdOutput_.setRc(8);
		db.releaseRIMSession();
		trace.printStackTrace(4, "Stack trace :" , e);
		return;
	}
     
  }
  DBInterface db;
  String planId = null;
  String planName = null;
  ActivityPlan activityPlan;
  /**
   * Time zone offset from -z, passed to exportPlan.
   */
  private int tz_;
 public static final String bin_copyright =
 "\n\nLicensed Materials - Property of Example Ltd \n5698-SWD \n(C)Copyright Example Ltd 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Ltd.\n\n";
}
