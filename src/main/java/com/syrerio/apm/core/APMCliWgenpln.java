/*
 * Implements the wgenpln command, which generates a plan and may also submit it. The parameters
 * are parsed together with the caller's credentials and checked against the database. When plan
 * parameters were given, they override values in the plan. If parsing, validation and overrides
 * succeed and validation returned 0, APMMain generates the plan. Each failure stage sets its own
 * message and return code, and every path after the connection is made releases the DB session.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;

class APMCliWgenpln extends APMCli {
	/**
	 * Credentials passed from the constructor into WgenplnParms.parse.
	 */
	private byte[] credentials_;

	public APMCliWgenpln(String cmd_, APMCliInput input, byte[] credentials_) throws Exception {
		super(cmd_, input.getParams());
		parms_ = input.getParams();
		this.credentials_ = credentials_;
		this.cmd_ = cmd_;
	}
    /* (non-Javadoc)
     * @see com.syrerio.apm.core.APMCli#specificExecute(java.lang.String[])
     */
    public void specificExecute(String[] parms) throws Exception
    {
    	trace.trace(4, "This is Wgenpln: received "+ parms.length+" parameters");
		WgenplnParms wgenplnParms = new WgenplnParms();
		DBInterface db = null;
		// Validation result, also used as the return code. A value of 0 means valid, and any
		// failure path that finds it still 0 replaces it with PARAMETER_NO_VALID.
		int validationErrors = 0;
		Object [] args = null;
		extractIOMKey(parms);
		
		try{
			db = new DBInterface();
		}catch (Exception e){
			log.log("AMN0005");			
			String out = Logger.getInstance().getLog("AMN0005");
			cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
			cmdOutput_.setRtnMsg(out);
			trace.printStackTrace(4, "Stack trace :" ,e);
			return;
		}
		
		try{
			
			wgenplnParms.parse(parms,credentials_);	
			validationErrors = wgenplnParms.validate(db);	
			// Overrides run only when at least one plan parameter was supplied, and they use the
			// parsed time zone.
			if(wgenplnParms.getPlanParameters().size() != 0){
				trace.trace(4,"Override parameters");
				APMCliOverrideParms apmOverr = new APMCliOverrideParms(wgenplnParms.getPlanParameters(),
																	wgenplnParms.getValidParameters());
				apmOverr.setTimeZone(wgenplnParms.getTimeZone());
				apmOverr.overrideParameters(wgenplnParms.getOverridenPlan());
			}
		}catch(Throwable t){
			trace.trace(1, "Unable to generate the recovery Plan. Exception ex "+t.toString());			
			args = new Object[1];
			// The exception message is used when present, and otherwise its toString, so the
			// AMN0131 argument is never null.
			args[0] = (t.getMessage() != null) ? t.getMessage() : t.toString();
			log.log("AMN0131",args);
			cmdOutput_.setRtnMsg(log.getLog("AMN0131",args));
			if(validationErrors == 0) 
				validationErrors = APMCliReturnCode.PARAMETER_NO_VALID;
			cmdOutput_.setRc(validationErrors);
			db.releaseRIMSession();
			trace.printStackTrace(4, "Stack trace :" ,t);
			return;
		}
		
		// Parsing can record an error message key and arguments without throwing. That message is
		// returned here before any generation is tried.
		if(wgenplnParms.getErrorMessage() != null){
			cmdOutput_.setRtnMsg(log.getLog(wgenplnParms.getErrorMessage(),wgenplnParms.getArgs()));
			if(validationErrors == 0) 
				validationErrors = APMCliReturnCode.PARAMETER_NO_VALID;
			cmdOutput_.setRc(validationErrors);
			db.releaseRIMSession();
			return;
		}
		try{
			// Generation runs only when validation returned 0.
			if(validationErrors == 0){
				APMMain apmMain = APMMain.getInstance();
				apmMain.generate(wgenplnParms);
			}
		}catch (Exception e){
			trace.trace(1, "Exception "+ e.toString() +" generating the recovery plan");	
			args = new Object[2];
			args[0]= wgenplnParms.getPlanName();
			args[1] = e.getMessage();			
			log.log("AMN0133",args);
			cmdOutput_.setRtnMsg(log.getLog("AMN0133",args));
			cmdOutput_.setRc(1);
			db.releaseRIMSession();
			trace.printStackTrace(4, "Stack trace :" ,e);
			return;
		}
		args = new Object[1];
		args[0] = wgenplnParms.getPlanName();
		// Both outcomes return rc 0. The message shows whether the plan was also submitted
		// (AMN0135) or only generated (AMN0134).
		if(wgenplnParms.getSubmit()){			
			log.log("AMN0135",args);
			cmdOutput_.setRtnMsg(log.getLog("AMN0135",args));
			cmdOutput_.setRc(0);					
		}else{
			log.log("AMN0134",args);
			cmdOutput_.setRtnMsg(log.getLog("AMN0134",args));
			cmdOutput_.setRc(0);					
		}	
		db.releaseRIMSession();
    }
    public static final String bin_copyright =
	 "\n\nLicensed Materials - Property of Example Ltd \n5698-SWD \n(C)Copyright Example Ltd 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Ltd.\n\n";
    
}
