package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.Base64;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Trace;

import java.security.InvalidParameterException;
import java.sql.ResultSet;
import java.util.Hashtable;

/**
 * Holder of the parameters and credentials passed in through the command line or the instance details string
 * <p>
 * The WgenplnParms class takes the parameters from the command line or the instance details string and validates 
 * them, thus preparing a valid state for the workflow execution and updating the workflow and the plan parms accordingly
 */
class WgenplnParms{

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	private String cmd_ = null;
	private String planInstanceName_ = null;
	private String planInstanceId_=null;
	private int recNum_=0;
	private String planName_ = null;
	private boolean submit_ = false;
	private boolean override_ = false;
	private int tz_ = 0;
	private Hashtable planParameters_ = new Hashtable();
	private ActivityPlan workPlan_ = new ActivityPlan();
	private String errorMessage_ = null;
	private Object[] args_ = null;
	private String credentials_;

	private Trace trace = new Trace("WgenplnParms");
	
	public static String DESCRIPTION="description";
	
		//Permitted overridable parameters
	private static Hashtable validParameters_ = new Hashtable();
	
	/**
	 * The keys are the only override names accepted; each key maps to an empty string.
	 */
	static 
	{
		validParameters_.put(APMCliOverrideParms.NAME, "");
		validParameters_.put(APMCliOverrideParms.DESCRIPTION, "");
		validParameters_.put(APMCliOverrideParms.PRIORITY, "");
		validParameters_.put(APMCliOverrideParms.MAIL_ADDRESS, "");
		validParameters_.put(APMCliOverrideParms.POST_NOTICE, "");
		validParameters_.put(APMCliOverrideParms.SUBMIT_PAUSED, "");
		validParameters_.put(APMCliOverrideParms.START_NOT_BEFORE, "");
		validParameters_.put(APMCliOverrideParms.COMPLETE_NOT_AFTER, "");
		validParameters_.put(APMCliOverrideParms.STOP_ON_ERROR, "");
		validParameters_.put(APMCliOverrideParms.CANCEL_AT_CUTOFF, "");
	}

	
	//Constructor does absolutely nothing
	public WgenplnParms()
	{
	}

	/**
	 * parses the passed in parameters checking for syntax
	 * 
	 * @param in_args The String array of arguments
	 * @param credentials The credentials, stored Base64 encoded
	 * @throws InvalidParameterException when the format is not valid
	 */
	public void parse(String[] in_args, byte[] credentials) throws InvalidParameterException
	{
		
		// Credentials are kept as the text of the Base64 encoding, using the platform default
		// charset.
		credentials_ = new String(Base64.encode(credentials));
		// Element 0 is stored as the command and is also parsed as an option by the loop below. An
		// empty array throws.
		cmd_ = in_args[0];
		for (int i = 0; i<in_args.length; i++)
		{
			String currentCommand = in_args[i];
			// Each argument needs at least two characters, or substring throws. A value starts at
			// index 3, after one separator, so "-n:Backup" gives "Backup", and a bare "-n" throws.
			String test = currentCommand.substring(0,2);
		
			String value = "";
			trace.trace(4, "Received parameter: " + currentCommand);
			if (test.equals("-p"))
			{
				trace.trace(4, "Got planInstanceName");
				planInstanceName_ = currentCommand.substring(3).trim();
			} 
			else if (test.equals("-i"))
				{
				trace.trace(4, "Got planInstanceId");
				planInstanceId_ = currentCommand.substring(3).trim();
			}
				else if (test.equals("-r"))
					{
					trace.trace(4, "Got recursion number");
					// Not trimmed, so surrounding blanks or non-digits throw
					// NumberFormatException.
					recNum_ = new Integer(currentCommand.substring(3)).intValue();
				}
				 else if (test.equals("-n"))
					 {
					trace.trace(4, "Got plan name");
					planName_ = currentCommand.substring(3).trim();
				}
					else if (test.equals("-o"))
						{
						trace.trace(4, "Got override");
						override_ = true;
					}
						else if (test.equals("-s"))
							{
							trace.trace(4, "Got submit after generation");
							submit_ = true;
						}
							else if (test.equals("-z"))
								{
								trace.trace(4, 
											"Got time zone: "+
											currentCommand.substring(3));
								tz_ = new Integer(currentCommand.substring(3)).intValue();
							}
								else if (test.equals("-D"))
									{
									// "-Dpriority=3" gives key "priority" and value "3". Without
									// '=', indexOf returns -1 and substring throws. A repeated key
									// keeps the last value.
									int index = currentCommand.indexOf('=');
									String key = currentCommand.substring(2,index++);
									value = currentCommand.substring(index);
									trace.trace(4, "Got parameter ->"+key+"="+value);
									planParameters_.put(key,value);
								}
									else
									{	
										// Unknown flags are logged and skipped, not rejected.
										trace.trace(1, 
										"Invalid parameter " + currentCommand +
										" received. Skipping it.");
									}
								
		}
	}
	
	/**
	 * parses the instance details string
	 * 
	 * @param in_args The String array of arguments
	 * @throws InvalidParameterException when the format is not valid
	 */
	public void parse(String[] in_args) throws InvalidParameterException
	{
		String value = "";

			
		// Fixed positional layout of 16 fields, index 0 to 15; a shorter array throws. "-" means
		// not set for mail, start and complete. "y" sets override and submit.
		planInstanceId_ = in_args[0].trim();
		trace.trace(4, "Got planInstanceId : " + planInstanceId_);
		recNum_ = new Integer(in_args[1]).intValue();
		trace.trace(4, "Got recursion number : " + recNum_);
		planName_ = in_args[2].trim(); 
		trace.trace(4, "Got plan name : " + planName_);
		// An empty description is not stored, so any existing value stays.
		if (!in_args[3].equals("")){
			value = in_args[3].trim();
			planParameters_.put(APMCliOverrideParms.DESCRIPTION,value);
		}
		trace.trace(4, "Got description : " + in_args[3]);
		planParameters_.put(APMCliOverrideParms.PRIORITY,in_args[4]);
		trace.trace(4, "Priority : " + in_args[4]);
		if (!in_args[5].equals("-")) planParameters_.put(APMCliOverrideParms.MAIL_ADDRESS,in_args[5]);
		trace.trace(4, "Mail address : " + in_args[5]);
		planParameters_.put(APMCliOverrideParms.POST_NOTICE,in_args[6]);
		trace.trace(4, "Post notice : " + in_args[6]);
		planParameters_.put(APMCliOverrideParms.SUBMIT_PAUSED,in_args[7]);
		trace.trace(4, "Submit paused : " + in_args[7]);
		if (!in_args[8].equals("-")) planParameters_.put(APMCliOverrideParms.START_NOT_BEFORE,in_args[8]);
		trace.trace(4, "Start not before : " + in_args[8]);
		if (!in_args[9].equals("-")) planParameters_.put(APMCliOverrideParms.COMPLETE_NOT_AFTER,in_args[9]);
		trace.trace(4, "Complete not after : " + in_args[9]);
		planParameters_.put(APMCliOverrideParms.STOP_ON_ERROR,in_args[10]);
		trace.trace(4, "Stop on error : " + in_args[10]);
		planParameters_.put(APMCliOverrideParms.CANCEL_AT_CUTOFF,in_args[11]);
		trace.trace(4, "Cancel at cutoff : " + in_args[11]);
		if (in_args[12].equals("y")){
		override_= true;				
						trace.trace(4, "Got override :" + override_);
		}
		if (in_args[13].equals("y")) {
			submit_ = true;
			trace.trace(4, "Got submit : " +
											submit_);
		 }
		tz_ = new Integer(in_args[14]).intValue();
		trace.trace(4, "Got timezone : " + tz_);
		// Taken as given, without the Base64 step the other parse applies.
		credentials_ = in_args[15];
		trace.trace(4, "Got credentials");

	}
	
	/**
	 * Checks the overall validity of the values including whether the state is consistent with the requested plan instance to be generated
	 * 
	 * @param db db connection
	 * @throws Exception if the parameters are not consistent or there is a problem with the DB connection
	 */
	public int validate(DBInterface db)throws Exception
	{
	    // Return codes: 0 valid, 9 plan not found, 13 wrong state, 19 name already used. On
	    // failure errorMessage_ and args_ hold the message id and its inserts.
	    ResultSet rs = null;
	    APMCliOverrideParms overrideParms = new APMCliOverrideParms(planParameters_,validParameters_);
	    overrideParms.setTimeZone(tz_);
	    overrideParms.validateParameters();
		// Overrides are applied to workPlan_ before any DB check, so it reflects them even when a
		// nonzero code is returned.
		overrideParms.overrideParameters(workPlan_);

	    try {
	    if(planInstanceName_ != null){
			rs = db.queryPlanSubmitted(planInstanceName_);
			if (!rs.next()){
				trace.trace(2, "Plan not submitted");
				errorMessage_ = "AMN0036";
				return APMCliReturnCode.PLAN_NO_VALID;
		    }
				trace.trace(5, "Plan submitted");
			// A name lookup replaces any id given with -i, so the name wins.
			planInstanceId_ = DBInterface.getPlanID(rs);
			trace.trace(4, "plan id is " + planInstanceId_);
		}
	    if(planInstanceId_ != null) {
			if (rs != null) rs.close();
			rs = db.queryPlanStatus(planInstanceId_, recNum_);
			if (!rs.next())
			{ 
				trace.trace(2, "Invalid plan_instance_id: "+planInstanceId_);
				args_ = new Object[1];
				args_[0] = planInstanceId_;
				errorMessage_ ="AMN0084";
				return APMCliReturnCode.PLAN_NO_VALID;
			}
			int state = DBInterface.getStatus(rs);
				// Only state 7 is accepted for this command.
				if (state != Status.FAILED)
				{
					trace.trace(2, "Invalid state " + state + " for command");
					args_ = new Object[2];
					args_[0] = (planInstanceName_ != null) ? planInstanceName_ : planInstanceId_;
					args_[1] = new Integer(recNum_).toString();
					errorMessage_ = "AMN0132"; 
					return APMCliReturnCode.OPERATION_NO_POSSIBLE;
				}
	     }
			// Without override, an existing template with the same name fails with 19.
			if(!override_){
				if (rs != null) rs.close();
				rs = db.queryPlanByName(planName_);
				if (rs.next()) {
					trace.trace(2, 
								"A plan template called " + planName_ +
								" is already present in the DB");
					args_ = new Object[1];
					args_[0] = planName_;
					errorMessage_ = "AMN0130";
					return APMCliReturnCode.DUPLICATE_PLAN;
				}
			}
				
			return 0;
	    } finally {
			if (rs != null) rs.close();
	    }
		}
		
	/**
	 * Returns the name of the plan instance to be generated
	 * 
	 * @return String a name
	 */
	public String getPlanInstanceName()
	{
		return planInstanceName_;
	}
			
	/**
	 * Sets the name of the plan instance to be generated
	 * 
	 * @param planInstanceName
	 */	
	public void setPlanInstanceName(String planInstanceName)
	{
		planInstanceName_ = planInstanceName;
	}

	/**
	 * Returns the id of the plan instance to be generated
	 * 
	 * @return String an id
	 */
	public String getPlanInstanceId()
	{
		return planInstanceId_;
	}

	/**
	 * Sets the id of the plan instance to be generated
	 * 
	 * @param planInstanceId
	 */	
	public void setPlanInstanceId(String planInstanceId)
	{
		planInstanceId_ = planInstanceId;
	}
		
	/**
	 * Returns the recursion number of the greenplate to be generated
	 * 
	 * @return int number
	 */
	public int getRecNum()
	{
		return recNum_;
	}

	/**
	 * Sets the recursion number of the greenplate to be generated
	 * 
	 * @param recNum The recursion number
	 */
	public void setRecNum(int recNum)
	{
		recNum_ = recNum;
	}


    /**
     * Returns the name of the plan template to be generated
     * 
     * @return String the name
     */
    public String getPlanName() {
        return planName_;
    }

    /**
     * Sets the name of the plan template to be generated
     * 
     * @param planName
     */
    public void setPlanName(String planName) {
        planName_ = planName;
    }

    /**
         * Returns the status of the submit flag
         * 
         * @return boolean, flag value
         */
    public boolean getSubmit() {
        return submit_;
    }

    /**
         * Returns flag indicating if the plan template can be overriden
         * 
         * @return boolean
         */
    public boolean getOverride() {
        return override_;
    }

	/**
	 * Sets the flag indicating if the plan template can be overriden
	 * 
	 * @param flag
	 */
	public void setOverride(boolean flag)
	{
		override_=flag;
	}

	/**
	 * Returns a hashtable with the list of parameters per plan and the value of each parameter
	 * 
	 * @return Hashtable
	 */
	public Hashtable getPlanParameters()
	{
		// Returns the live table, so caller changes affect later validation.
		return planParameters_;
	}
	
	/**
	 * Sets the hashtable with the list of parameters per plan and the value of each parameter
	 * 
	 * @param parms Hashtable of the list of parameters per plan
	 */
	
	public void setPlanParameters(Hashtable parms)
	{
		planParameters_ = parms;
	}
	/**
	 * Returns the credentials provided
	 */
	public String getCredentials()
	{
		return credentials_;
	}


	/**
	 * Same encoding as parse.
	 */
	public void setCredentials(byte[] credentials) {
		credentials_ = new String(Base64.encode(credentials));
	}
	
	/**
	 * Returns the error message id to report
	 * 
	 * @return String message id
	 */
	public String getErrorMessage()
	{
		return errorMessage_;
	}
	
	/**
	 * Returns the arguments associated with the error message to be reported
	 * 
	 * @return Object[] with the list of arguments
	 */
    public Object[] getArgs() {
        return args_;
    }

    /**
         * Returns the time zone
         * 
         * @return int time zone
         */
    public int getTimeZone() {
        return tz_;
    }

	/**
	 * Returns the list of valid parameters
	 * 
	 * @return Hashtable list of valid parameters
	 */
	public Hashtable getValidParameters()
	{
		// The table is static and shared, so changes reach every instance.
		return validParameters_;
	}

    /**
     * Returns the workflow as loaded with the defaults overriden by the new parms
     * 
     * @return ActivityPlan a ActivityPlan (a workflow)
     */
    public ActivityPlan getOverridenPlan() {
        return workPlan_;
    }
}
