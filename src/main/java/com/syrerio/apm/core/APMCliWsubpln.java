/*
 * Runs the plan submission and plan update commands: it parses command-line options into override
 * parameters and plan variables, opens a database session, and then takes one of two branches. The
 * update branch loads a queued plan, checks that it is still waiting and applies overrides. The
 * submit branch imports or loads a stored plan, applies variables and overrides, validates its
 * timing rules, then saves and submits it. The command name given to the constructor selects the
 * branch, and specificExecute reads both the option strings and, for imports, the raw data held by
 * the input object. Every failure after the session opens is caught, rolled back and reported as a
 * return code and message instead of an exception.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanChecker;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.BasePlanInfo;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.Base64;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;

import java.io.ByteArrayInputStream;
import java.security.InvalidParameterException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * APMCliWsubpln class performs the functions of the wsubpln and wupdpln commands.
 */
public class APMCliWsubpln extends APMCli {
	public static final String bin_copyright = "\n"
			+ "\nLicensed Materials - Property of Sample Vendor "
			+ "\n5698-SWD "
			+ "\n(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. "
			+ "\nUS Government Users Restricted Rights - Use, duplication or "
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor."
			+ "\n\n";

	
	/**
	 * Name given with -r; once a plan is loaded or imported it is replaced by that plan's stored
	 * name, and it is the name reported in update messages.
	 */
	String planName_ = "";
	/**
	 * Full input object, kept so the import branch can read the plan's raw bytes through getData
	 * while the superclass only receives the option strings.
	 */
	APMCliInput params_;
	
	/**
	 * Set by -f: submit a plan imported from the input data instead of one loaded by name.
	 */
	boolean import_ = false;
	/**
	 * Set by -o and passed to importPlan as its overwrite flag.
	 */
	boolean overwrite_ = false;
	/**
	 * Cleared by -w; while true, undefined variables and an unsupported CANCEL_AT_CUTOFF make a
	 * submission fail. The update branch does not consult it.
	 */
	boolean warnings_as_errors_ = true;
	/**
	 * Set by -i; during import it makes storeTerm false, the case traced as importing without
	 * saving to the database.
	 */
	boolean deleteAfterSubmission_ = false;

	/**
	 * Time-zone value from -z, reset to 0 at the start of each execution and passed to both the
	 * override processor and importPlan.
	 */
	int tz_ = 0;
	/**
	 * Override parameters collected from -D options, keyed by name, later validated against one of
	 * the two allowed-name tables.
	 */
	Hashtable planParameters_ = new Hashtable();
	/**
	 * Plan variables collected from -V, -t, -T and -h, later added to the working plan before the
	 * defined-variables check.
	 */
	Hashtable planVariables_ = new Hashtable();
	
	/**
	 * Parameter names accepted by a submission, each mapped to an empty string; it holds every
	 * update name plus PREEVAL_CONDITIONS.
	 */
	private static Hashtable subValidParameters_ = new Hashtable();
    /**
     * Parameter names accepted by an update: the same set as for submission, without
     * PREEVAL_CONDITIONS.
     */
    private static Hashtable updValidParameters_ = new Hashtable();
    /**
     * Encoding text from -c, passed to importPlan; stays null when -c is absent.
     */
    private String encoding_;
    /**
     * Raw caller credentials, stored Base64-encoded on the saved plan and passed unencoded to
     * APMMain.submit.
     */
    private byte[] credentials_;
    /**
     * Command name; exactly "wupdpln" selects the update branch, and any other value selects the
     * submit branch.
     */
    private String cmd_;
	static {
		subValidParameters_.put(APMCliOverrideParms.NAME, "");
		subValidParameters_.put(APMCliOverrideParms.TARGETS, "");
		subValidParameters_.put(APMCliOverrideParms.PRIORITY, "");
		subValidParameters_.put(APMCliOverrideParms.MAIL_ADDRESS, "");
		subValidParameters_.put(APMCliOverrideParms.POST_NOTICE, "");
		subValidParameters_.put(APMCliOverrideParms.SUBMIT_PAUSED, "");
		subValidParameters_.put(APMCliOverrideParms.START_NOT_BEFORE, "");
		subValidParameters_.put(APMCliOverrideParms.COMPLETE_NOT_AFTER, "");
		subValidParameters_.put(APMCliOverrideParms.NOTIFY_DATE, "");		
		subValidParameters_.put(APMCliOverrideParms.STOP_ON_ERROR, "");
		subValidParameters_.put(APMCliOverrideParms.CANCEL_AT_CUTOFF, "");
		subValidParameters_.put(APMCliOverrideParms.RECURSION_TYPE, "");
		subValidParameters_.put(APMCliOverrideParms.RECURSION_DATA, "");
		subValidParameters_.put(APMCliOverrideParms.EXPIRATION_DATE, "");
		subValidParameters_.put(APMCliOverrideParms.STOP_ON_OVERLAP, "");
		subValidParameters_.put(APMCliOverrideParms.STOP_REC_ON_ERROR, "");
		subValidParameters_.put(APMCliOverrideParms.TARGET_RESOLUTION, "");
		subValidParameters_.put(APMCliOverrideParms.TIME_INTERVAL, "");
		subValidParameters_.put(APMCliOverrideParms.DATE_INTERVAL, "");		
		subValidParameters_.put(APMCliOverrideParms.DAYS_OF_WEEK, "");
		subValidParameters_.put(APMCliOverrideParms.DAYS_OF_MONTH, "");
		subValidParameters_.put(APMCliOverrideParms.PREEVAL_CONDITIONS, "");
		

        updValidParameters_.put(APMCliOverrideParms.NAME, "");
        updValidParameters_.put(APMCliOverrideParms.TARGETS, "");
        updValidParameters_.put(APMCliOverrideParms.PRIORITY, "");
        updValidParameters_.put(APMCliOverrideParms.MAIL_ADDRESS, "");
        updValidParameters_.put(APMCliOverrideParms.POST_NOTICE, "");
        updValidParameters_.put(APMCliOverrideParms.START_NOT_BEFORE, "");
        updValidParameters_.put(APMCliOverrideParms.SUBMIT_PAUSED, "");
        updValidParameters_.put(APMCliOverrideParms.COMPLETE_NOT_AFTER, "");
        updValidParameters_.put(APMCliOverrideParms.NOTIFY_DATE, "");        
        updValidParameters_.put(APMCliOverrideParms.STOP_ON_ERROR, "");
        updValidParameters_.put(APMCliOverrideParms.CANCEL_AT_CUTOFF, "");
        updValidParameters_.put(APMCliOverrideParms.RECURSION_TYPE, "");
        updValidParameters_.put(APMCliOverrideParms.RECURSION_DATA, "");
        updValidParameters_.put(APMCliOverrideParms.EXPIRATION_DATE, "");
        updValidParameters_.put(APMCliOverrideParms.STOP_ON_OVERLAP, "");
        updValidParameters_.put(APMCliOverrideParms.STOP_REC_ON_ERROR, "");
        updValidParameters_.put(APMCliOverrideParms.TARGET_RESOLUTION, "");
        updValidParameters_.put(APMCliOverrideParms.TIME_INTERVAL, "");
        updValidParameters_.put(APMCliOverrideParms.DATE_INTERVAL, "");		
        updValidParameters_.put(APMCliOverrideParms.DAYS_OF_WEEK, "");
        updValidParameters_.put(APMCliOverrideParms.DAYS_OF_MONTH, "");
		
		
	}
	
	/**
	 * This is the constructor for this class
	 * 
	 * @param cmd_ -
	 *            name of the command to execute
	 * @param params_ -
	 *            input parameters
	 * @param credentials_ -
	 *            user credentials
	 * @exception Exception
	 *                in case of errors.
	 */
	public APMCliWsubpln(String cmd_, APMCliInput params_, byte[] credentials_) throws Exception {
		// Only the option strings go to the superclass; the input object is kept whole for its
		// data.
		super(cmd_, params_.getParams());
		this.params_ = params_;
		this.credentials_ = credentials_;
		this.cmd_ = cmd_;
	}
	
	/**
	 * Parses the options, then performs a submit or an update and records the outcome in
	 * cmdOutput_. Options are matched on their first two characters, and a value is taken from the
	 * fourth character on, so "-r=Backup" gives the plan name "Backup". Options that match no
	 * branch are skipped without error.
	 */
	public void specificExecute(String[] params) throws Exception {
		trace.trace(4, ">>> wsubpln.specificExecute");
		trace.trace(4, "This is Wsubpln: received " +  params.length + " parameters");
		
		Hashtable ht = new Hashtable();
		ActivityPlan plan = null;
		PlanManager pm = null;
		// Reset so a time zone from an earlier run of this object is not reused when -z is absent.
		tz_ = 0;
		// Get the parameters
		int index = 0;

		int foundReadonlyVariable = 0;
		extractIOMKey(params);
		
		// Each element of params is one whole option such as "-DPRIORITY=5"; index advances by one
		// element per pass.
		while (index < params.length) {
			String key = null;
			String value = null;
			int equalsIndex;
			
			key = params[index];
			// A key shorter than two characters makes substring throw here, before any database
			// work.
			String option = key.substring(0, 2);
			
			trace.trace(4, "Received parameter: " + key);
			
			/* remove the plan after submission */
			if (option.equals("-i")) {
				trace.trace(4, "Got remove_after_submission ");
				deleteAfterSubmission_ = true;
			} else if (option.equals("-o")) {
				trace.trace(4, "Got overwrite_if_existing");
				overwrite_ = true;
			} else if (option.equals("-r")) {
				trace.trace(4, "Got plan name");
				planName_ = key.substring(3);
			} else if (option.equals("-c")) {
				trace.trace(4, "Got encoding");
				encoding_ = key.substring(3);
			} else if (option.equals("-f")) {
				trace.trace(4, "Must submit imported plan");
				import_ = true;
			} else if (option.equals("-t")) {
				trace.trace(4, "Got -t option");
				// -t and -T store the target list under %TARGET_LIST% directly, a name that -V is
				// not allowed to set.
				planVariables_.put("%TARGET_LIST%", key.substring(3).trim());
			} else if (option.equals("-T")) {
				trace.trace(4, "Got -T option");
				String targetlist = key.substring(3).trim();
				planVariables_.put("%TARGET_LIST%", targetlist);				
			} else if (option.equals("-h")) {
				trace.trace(4, "Got originator: " + key.substring(3));
				planVariables_.put("ORIGINATOR", key.substring(3));
			} else if (option.equals("-z")) {
				trace.trace(4, "Got time zone: " + key.substring(3));
				// A non-numeric value throws NumberFormatException out of this method before the
				// database is opened.
				tz_ = new Integer(key.substring(3)).intValue();
			} else if (option.equals("-D")) {
				// get the parameter
				equalsIndex = key.indexOf('=');
				// The name runs from after "-D" up to the '=', and the post-increment moves the
				// index past '=' so the value starts after it; "-D PRIORITY = 5" gives "PRIORITY"
				// and "5" after trimming. Without '=', indexOf returns -1 and substring throws.
				String name = key.substring(2, equalsIndex++).trim();
				value = key.substring(equalsIndex).trim(); 
				trace.trace(4, "Got parameter ->"
						+ name + "=" + value);
				planParameters_.put(name, value);

			} else if (option.equals("-V")) {
				/* get the variable */
				equalsIndex = key.indexOf('=');
				String name = key.substring(2, equalsIndex++).trim();
				value = key.substring(equalsIndex).trim(); 
				trace.trace(4, "Got variable ->" + name + "=" + value + "<-");
			
				// Names matching these case-insensitively are built-in variables; the option is
				// still stored, but the flag makes the whole command fail after parsing.
				if(name.equalsIgnoreCase("DEPOT_LIST") ||
						name.equalsIgnoreCase("TARGET_LIST") ||
						name.equalsIgnoreCase("%TARGET_LIST%") ||
						name.equalsIgnoreCase("ORIGINATOR"))
				{
					foundReadonlyVariable = 1;
				}
				
				
				planVariables_.put(name, value);
				
			} else if (option.equals("-w")) {
				/* do not treat warnings as errors */
				trace.trace(4, "Got warnings_as_errors");
				warnings_as_errors_ = false;
			}
			
			index++;
		} // end while

		// The rejection comes after every option has been read and outside the later try block, so
		// the InvalidParameterException leaves this method with PARAMETER_NO_VALID already set.
		if (foundReadonlyVariable != 0) {
			String msg = Logger.getInstance().getExMsg("NO_BUILTIN_VAR_REDEF");
			Object args_array[] = {msg};
			this.cmdOutput_.setRtnMsg(this.log.getLog("AMN0040", args_array));
			this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
			throw new InvalidParameterException(msg);
		}
		
		/***************************************************************************
		 * Either import or load the plan and submit it,
		 * OR 
		 * update an already queued plan.
		 */
		Object[] argsArray = null;
		DBInterface db = null;
		try
		{
			// If the session cannot be opened, the command ends here with CONNECTION_RIM_FAILED
			// and returns without an exception.
			db = new DBInterface();
		}
		catch(Exception e)
		{
			this.log.log("AMN0005");
			String msg = Logger.getInstance().getLog("AMN0005");
			this.cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
			this.cmdOutput_.setRtnMsg(msg);
			trace.trace(4, "<<< wsubpln.specificExecute");
			trace.printStackTrace(4,"Stack trace :",e);
			return;
		}
		

		try{
			
			pm = new PlanManager(db);
			BasePlanInfo info1;
			String planID;
			ActivityPlan planTmp;
			ActivityPlan planLoaded;
			ActivityPlanInstance instance;
			APMCliOverrideParms opp;
			String planName ="";
			String targets = "";
			// Update branch: the named plan must already be queued.
			if(cmd_.equals("wupdpln")){
				/*
				 * load the plan
				 */
					trace.trace(4, "Loading plan " + planName_ + " among submitted plans ");
					info1 = pm.GetPlanInfobyName(planName_);
					instance = null;
					planLoaded = null;
					// An unknown name and a record whose type is not "S" both fail as a missing
					// plan; "S" is the type the submit branch saves with, so only submitted plans
					// qualify.
					if (info1 == null) {
						argsArray = new Object[1];
						argsArray[0] = planName_;
						Logger.getInstance().log("AMN0035", argsArray);
						String msg = Logger.getInstance().getExMsg("PLAN_DOESNT_EXISTS", argsArray);
						this.cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
						throw new Exception(msg);							
					} else if (!info1.getType().equals("S")) {
						argsArray = new Object[1];
						argsArray[0] = planName_;
						Logger.getInstance().log("AMN0035", argsArray);
						String msg = Logger.getInstance().getExMsg("PLAN_DOESNT_EXISTS", argsArray);
						this.cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
						throw new Exception(msg);							
					} else  {					
						planID = info1.getPlanID();
						planLoaded = pm.loadPlan(planID);
						planName_ = planLoaded.getName();
						// Reads the plan's instance with index 0; its current and previous status
						// decide whether the update may go ahead.
						instance = new PlanInstanceManager(db, pm).getActivityPlanInstance(planID, 0);
						// only a waiting plan, or one paused while waiting, can be updated
						if((instance.getStatus() != Status.WAITING) 
								&& (!((instance.getPreviousStatus() == Status.WAITING) && (instance.getStatus() == Status.PAUSED)))){
							// For example, PAUSED with a previous status other than WAITING is
							// refused with OPERATION_NO_POSSIBLE.
							this.cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);
							String msg = Logger.getInstance().getExMsg("PLAN_NOT_WAITING_CANNOT_UPDATE");
							throw new Exception(msg);	
						}
						trace.trace(4, "Plan -" + planName_ + "- successfully loaded by database");
						// Overrides and variables go onto a clone, so the loaded plan stays
						// unchanged and is passed with the clone to overrideParameters.
						planTmp = new ActivityPlan();
						planTmp.clone(planLoaded);														
						planTmp.setName(planName_);

						dumpStringTable(planParameters_);
						// Validation uses the update table, so PREEVAL_CONDITIONS given with -D is
						// not among the accepted names here.
						opp = new APMCliOverrideParms(planParameters_, updValidParameters_);
						opp.setTimeZone(tz_);						
						
						//do all the checks
						try{
							opp.validateParameters();
							opp.overrideParameters(planLoaded, planTmp);
						}catch (Exception e)
						{
							// Marks the failure as a parameter error before rethrowing, so the
							// outer handler keeps this code instead of its default.
							this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
							trace.printStackTrace(4,"Stack trace :",e);						
							
							throw e;
						}
						
						
						
						/* End of check, now load variables */
						
						dumpStringTable(planVariables_);
						Enumeration enumeration2 = planVariables_.keys();
						String variableName;
						// Command-line variables are added to the clone so the following check
						// counts them as defined.
						while (enumeration2.hasMoreElements()) {
							 variableName = (String)enumeration2.nextElement();							
								   planTmp.addVariable(variableName, (String)this.planVariables_.get(variableName));
						}
						
						// Here an undefined variable always fails the update, whether or not -w
						// was given.
						if(!ActivityPlanChecker.checkAllVariablesDefined(planTmp)){							
							this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
							throw new Exception(Logger.getInstance().getExMsg("NO_VALUE_FOR_VARIABLE"));
						}
						
						/*
						 * Process other plan parameteres ....
						 */
						trace.trace(4, "Got plan, now update it");
						Date currentTime = new Date();
						
						// A modified start time already in the past is moved to now; an unmodified
						// one is left as loaded.
						if (planTmp.isStartNotBeforeModified() && planTmp.getStartNotBefore().before(currentTime)) planTmp.setStartNotBefore(currentTime);

						// When recurrence settings changed on a recurring plan, an expiration
						// before now or an absolute completion deadline is rejected.
						if (planTmp.isRecInfoModified()) {
							if(planTmp.isRecursive()) {
								
								Date expirationTime = planTmp.getFreqInfo().getAbsoluteExpirationDate();
								if (expirationTime!=null && expirationTime.before(currentTime)) {
								    this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
									throw new Exception(Logger.getInstance().getExMsg("EXPIRATION_DATE_BEFORE_NOW"));
								}
								if(planTmp.getAbsoluteCompleteNotAfter() != null){
										this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
										throw new Exception(Logger.getInstance().getExMsg("COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN"));
								}
							}
						}					
						
						
						/* a recursive plan cannot get a COMPLETE_NOT_AFTER */
						if (planTmp.isRecursive()) {
							 // A recurring plan cannot carry an absolute completion deadline; this
							 // rejection applies when the deadline itself was changed.
							 if (planTmp.isACompleteNotAfterModified()) {
							  if (planTmp.getAbsoluteCompleteNotAfter() != null) {						     
								this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
								throw new Exception(Logger.getInstance().getExMsg("COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN"));
							  }
							 }
							}
						
						/* check that is not already set */
						 if (planTmp.isRecursive()) {
								// The same rule applies whatever setting changed, so a deadline
								// kept from the loaded plan also fails for a recurring plan.
								if(planTmp.getAbsoluteCompleteNotAfter() != null){
									this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
									throw new Exception(Logger.getInstance().getExMsg("COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN"));
								}
						}

						/* if it's ok, do plan update ... */
						APMMain.getInstance().update(planName_, planTmp);
						db.commit();
						db.releaseRIMSession();

				}
			}else{
			
				/*
				 * Submit command
				 */
				trace.profiling((short)4,"Begin to queue plan : "+ planName_, this.getClass().getName());
				/*
				 * a new plan name must not belong to an existing plan
				 */
				planName = (String)this.planParameters_.get(APMCliOverrideParms.NAME);
				// Only when a NAME override is given: the new name must not match any stored plan,
				// else OPERATION_NO_POSSIBLE.
				if(planName != null){
					info1 = pm.GetPlanInfobyName(planName);	
					trace.trace(4,"Plan name changed, verifying if a plan with the same name already exists");
					if(info1 != null){					
						String msg = Logger.getInstance().getExMsg("PLAN_ALREADY_EXISTS");
						this.cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);
						throw new Exception(msg);							
					}
				}
				boolean storeTerm;
				// Import path: the plan comes from the raw input data rather than from the
				// repository.
				if (import_) {
					
				  if (deleteAfterSubmission_) {
					  storeTerm = false;
					  trace.trace(4, "Importing plan without saving to database");
				  } else {
					  storeTerm = true;
					  trace.trace(4, "Importing plan");
				  }	
				  
				  
				  
				  try{
					// Reads the plan from the input's raw bytes using the -o, -z and -c settings,
					// the storeTerm choice and the plugins loaded through APMHandler.
					plan = pm.importPlan(new ByteArrayInputStream(params_.getData()), overwrite_, true, tz_, encoding_, storeTerm, APMHandler.getInstance().loadPlugins(false, pm));
				  }
				  catch(Throwable exc){
										  
					// Any Throwable from the import, errors included, is tagged PARAMETER_NO_VALID
					// and rethrown to the outer handler.
					this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
					trace.printStackTrace(4,"Stack trace :",exc);						
					throw exc;
					}
				  String planid = plan.getPlanID();
				  planName_ = plan.getName();
				  planTmp = plan;
				} 
				else {
				  trace.trace(4,"Loading plan " + planName_ + " from repository ");
				  info1 = pm.GetPlanInfobyName(planName_);
				  instance = null;
				  planTmp = null;

					// The repository path accepts only records of type "T"; a missing name or any
					// other type is reported as a nonexistent plan.
					if (info1 == null) {
						argsArray = new Object[1];
						argsArray[0] = planName_;
						Logger.getInstance().log("AMN0035", argsArray);
						String msg = Logger.getInstance().getExMsg("PLAN_DOESNT_EXISTS",argsArray);
						this.cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
						throw new Exception(msg);							
					} else if (!info1.getType().equals("T")) {
						argsArray = new Object[1];
						argsArray[0] = planName_;
						Logger.getInstance().log("AMN0035", argsArray);
						String msg = Logger.getInstance().getExMsg("PLAN_DOESNT_EXISTS", argsArray);
						this.cmdOutput_.setRc(APMCliReturnCode.PLAN_NO_VALID);
						throw new Exception(msg);							
					} else	{
						planTmp = pm.loadPlan(info1.getPlanID());
						planName_ = planTmp.getName();
					   
					}
				} 
				
				/**
				 * At this point we have a plan instance whose parameters
				 * may have to be modified
				 */
				
				//process the variables ...
				dumpStringTable(planVariables_);
				Enumeration enumeration = planVariables_.keys();
				String variableName;				
				while (enumeration.hasMoreElements()) {
					 variableName = (String)enumeration.nextElement();
					 // Command-line variables go onto the plan before the check below so they
					 // count as defined.
					 planTmp.addVariable(variableName, (String)this.planVariables_.get(variableName));
				}
				
				// With -w, a plan with undefined variables is allowed through on submission.
				if(!ActivityPlanChecker.checkAllVariablesDefined(planTmp) && warnings_as_errors_){
					this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
					throw new Exception(Logger.getInstance().getExMsg("NO_VALUE_FOR_VARIABLE"));
					
				}
				
				//checks whether the plan uses CANCEL_AT_CUTOFF where it is unsupported
				Hashtable hTable = APMHandler.getInstance().getPluginInfo();
				// The checker is built with the plugin information from APMHandler; a true result
				// from CheckCancelAtCutoff rejects the plan unless -w was given.
				ActivityPlanChecker apc = new ActivityPlanChecker(planTmp, null, hTable);
				if(apc.CheckCancelAtCutoff(planTmp) && warnings_as_errors_){
					this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
					throw new Exception(Logger.getInstance().getExMsg("CANCEL_AT_CUTOFF_UNSUPPORTED"));
				}
					
				
				
				/*
				 * Process other plan parameteres ....
				 */

				/*
				* This plan has to be submitted
				*/
				trace.trace(4, "Got plan, now submit it");
				Date currentTime = new Date();
				// The start time may not be earlier than now: null or past becomes the current
				// time, so a start of 09:00 when it is 10:00 becomes 10:00. A future start is
				// kept.
				if (planTmp.getStartNotBefore() == null) {
					planTmp.setStartNotBefore(currentTime);
				} else if (planTmp.getStartNotBefore().before(currentTime))	{
					planTmp.setStartNotBefore(currentTime);
				}
					
				dumpStringTable(this.planParameters_);
				// The submission table is used, so PREEVAL_CONDITIONS is an accepted override
				// here.
				opp = new APMCliOverrideParms(planParameters_, subValidParameters_);
				opp.setTimeZone(tz_);				
					
				//do all the checks
				try{
					opp.validateParameters();
					plan = new ActivityPlan();
					// From here plan and planTmp refer to the same object, so overrideParameters
					// receives it as both arguments.
					plan = planTmp;
					
					plan.setName(planTmp.getName());
					//Process target specification
					plan.setTargetsSpecs(planTmp.getTargetsSpecs());
							
				
					//process activities....
					Enumeration ega = planTmp.getActivities();
					while(ega.hasMoreElements()==true){
						plan.addActivity((Activity)ega.nextElement());
					}
					opp.overrideParameters(plan, planTmp);
					
					
					
				}catch (Exception e){
					
					this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
					trace.printStackTrace(4,"Stack trace :",e);						
					throw e;
				}
				// A true result from checkPreEvalCondition rejects the plan for incompatible
				// pre-evaluation conditions.
				if (ActivityPlanChecker.checkPreEvalCondition(plan)) {
				   	this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
					throw new Exception(Logger.getInstance().getExMsg("INCOMPATIBLE_PRE_EVAL_CONDITION"));
				}
				// Recurring plans: the expiration must not be in the past, and no absolute
				// completion deadline may be set.
				if (plan.isRecursive()) {
						Date expirationTime = plan.getFreqInfo().getAbsoluteExpirationDate();
						if (expirationTime!=null && expirationTime.before(currentTime)) {
							this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
							throw new Exception(Logger.getInstance().getExMsg("EXPIRATION_DATE_BEFORE_NOW"));
						}
						if(plan.getAbsoluteCompleteNotAfter() != null){
									this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
									throw new Exception(Logger.getInstance().getExMsg("COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN"));
						}
				}

				// The deadline is computed relative to the start time, and one equal to or before
				// the start fails; a start at 10:00 with a deadline of 10:00 is rejected, while
				// 10:01 passes.
				Date startTime = plan.getStartNotBefore();
				if (plan.getCompleteNotAfter(startTime) != null && (plan.getCompleteNotAfter(startTime).before(startTime)	|| plan.getCompleteNotAfter(startTime).equals(startTime))) {
					this.cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
					
					throw new Exception(Logger.getInstance().getExMsg("COMPLETETIME_BEFORE_STARTTIME"));	
				}
					
				String submitRtnMsg = "";				
					
				// If the plan still carries the name it was loaded or imported under, '@' and the
				// current time in MM/dd/yy HH:mm:ss form are appended so the queued copy gets a
				// new name; otherwise the current name is kept.
				if (planName_.equals(plan.getName())) {
					DateFormat dtf;
					
					dtf = new SimpleDateFormat("MM/dd/yy HH:mm:ss");
				    plan.rename(plan.getName() + "@" + dtf.format(new Date()));					    
				} else {
					plan.rename(plan.getName());
				}
					
				// Credentials are stored as Base64 text on the plan, which is then saved with type
				// "S", the type the update branch looks for.
				plan.setCredentials(new String(Base64.encode(credentials_)));
				pm.savePlan(plan, "S", null, true);
				trace.profiling((short)4,"End to queue plan : "+ plan.getName(),this.getClass().getName());
			// The commit comes before the submit call, so the saved plan is already committed when
			// APMMain receives it, and a later failure in submit does not undo that save.
			db.commit();
			APMMain.getInstance().submit(plan,credentials_);
			db.releaseRIMSession();
			}
		}catch (Throwable exc) {
			
			// Catches every Throwable from both branches: the session is rolled back and released,
			// and the method returns normally with the failure recorded in cmdOutput_.
			trace.printStackTrace(2,"Unable to submit/update plan:",exc);
				
			if (db != null) {
				db.rollback();
				db.releaseRIMSession();
			}
			if(!cmd_.equals("wupdpln")){
				argsArray = new Object[1];
				argsArray[0] = exc.getMessage() == null ? exc.toString() : exc.getMessage();
				this.cmdOutput_.setRtnMsg(this.log.getLog("AMN0040", 	argsArray));
				// CONNECTION_RIM_FAILED is only a fallback for failures that set no specific code
				// earlier.
				if(this.cmdOutput_.getRc() == 0) 
					this.cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
				trace.trace(4, "<<< wsubpln.specificExecute");
				return;
			}else{
				// Update failures report the plan name as well as the failure text, falling back
				// to toString when the message is null.
				argsArray = new Object[2];
				argsArray[0] = planName_;
				argsArray[1] = exc.getMessage() == null ? exc.toString() : exc.getMessage();
				this.cmdOutput_.setRtnMsg(this.log.getLog("AMN0126", 	argsArray));
				if(this.cmdOutput_.getRc() == 0) 
					this.cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
				trace.trace(4, "<<< wsubpln.specificExecute");
				return;
			}
		}
		
		// On success, a submission reports the plan's final name, including any timestamp suffix,
		// while an update reports planName_.
		if(!cmd_.equals("wupdpln")){
			argsArray = new Object[1];
			argsArray[0] = plan.getName();
			this.cmdOutput_.setRtnMsg(this.log.getLog("AMN0039",argsArray));
			this.cmdOutput_.setRc(0);
		}else{
			argsArray = new Object[1];
			argsArray[0] = planName_;					    
			this.cmdOutput_.setRtnMsg(this.log.getLog("AMN0124",argsArray));
			this.cmdOutput_.setRc(0);
		}
		trace.trace(4, "<<< wsubpln.specificExecute");
		return;
	}	// end specificExecute
	
	
	
	
	/**
	 * Writes every entry of a table to the trace at level 4; keys and values must be Strings, as
	 * in every table this class fills.
	 */
	private void dumpStringTable(Hashtable stringHashTable)
	{
		String name, value;
		trace.trace(4, "Dumping table...");
		Enumeration enumeration = stringHashTable.keys();
		while (enumeration.hasMoreElements()) {
			 name = (String)enumeration.nextElement();
			 value = (String)stringHashTable.get(name);
			 trace.trace(4,"   ** name: '" + name + "'   ** value: '" + value + "'");
		}
	} //end dumpStringTable
	
	
}
