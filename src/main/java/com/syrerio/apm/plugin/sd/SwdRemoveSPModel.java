/*
 * Builds and submits the removal of one software package from a set of targets, which is the
 * package's "reverse" operation. A model holds the removal options: the transactional, undo and
 * reboot modes, the force, auto-commit, auto-accept, dependency-check and lenient flags, and user
 * variables. It is filled from defaults or from a string-keyed parameter table, and toHashtable
 * turns it back into such a table. The static validateParameters checks that table and the rules
 * that tie its options together, and validateForExecution also compares it with the package's own
 * committable and undoable settings. execute resolves the targets through the base class and packs
 * the options into two flag words and a property list inside a DistData. It then starts a
 * multistart distribution, or calls reverse through the activity planner when credentials are set,
 * or calls it directly on the package. The outcome is wrapped in an ExecutionReport.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.APMEngine.APM;
import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.APMEngine.ExAPMPluginError;
import com.syrerio.apm.plugin.ExecuteOperationException;
import com.syrerio.apm.plugin.ExecutionReport;
import com.syrerio.apm.plugin.InvalidParmException;
import com.syrerio.apm.plugin.ParametersValidator;
import com.syrerio.apm.util.LoginManager;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.SysAdmin.PolicyDrivenBase;
import com.syrerio.framework.SysAdminTypes.AnyListHelper;
import com.syrerio.framework.SysAdminTypes.AnyListHolder;
import com.syrerio.framework.SysAdminTypes.ObjectLabel;
import com.syrerio.framework.SysAdminTypes.ObjectLabelListHelper;
import com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder;
import com.syrerio.framework.TMF_DistMgr.DistMgr;
import com.syrerio.framework.TMF_DistMgr._DistMgrStub;
import com.syrerio.framework.TMF_ManagedNode.Managed_NodeHelper;
import com.syrerio.framework.TMF_Mdist2.PropertiesHolder;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.TMF_Types.StringListHolder;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.runtime.ExNoPermission;
import com.syrerio.framework.tas.Dir;
import com.syrerio.sd.SPTypes.DistData;
import com.syrerio.sd.SWDManager.SwdmgrHelper;
import com.syrerio.sd.SoftwarePackage.Spo;
import com.syrerio.sd.SoftwarePackage.SpoHelper;
import com.syrerio.sd.SpDistEngine.SpdeHelper;
import com.syrerio.sd.SpDistEngine.SpdePackage.base_package_info;
import com.syrerio.sd.SpDistEngine.SpdePackage.base_package_infoHolder;
import com.syrerio.sd.SpDistEngine.SpdePackage.software_package_id;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import org.omg.CORBA.Any;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ShortHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Model behind one removal request; the scheduling tokens such as priority, timeouts, deadline,
 * notification and mobile options come from SwdDistributionTokens and are read back in execute.
 */
public class SwdRemoveSPModel extends SwdDistributionTokens implements
		ISwdParametersOptionsConstants, Mdist2Constants {
	/**
	 * Name of the software package; an empty string means none is set yet.
	 */
	private String sp_;
	/**
	 * One of the transactional keywords accepted by SwdParametersValidator, such as "TRAN_NO"; it
	 * feeds getCmop.
	 */
	private String tranx_;
	/**
	 * Undo keyword such as "UNDO_NO"; it is checked against Transactional in validateParameters
	 * and combined into cmop.
	 */
	private String undoable_;
	/**
	 * Reboot keyword such as "REBOOT_NO"; any other value needs AutoCommit "T" and a transactional
	 * mode of TRAN_YES or TRAN_IF_NEC.
	 */
	private String reboot_;
	private boolean autoComm_;
	private boolean autoAcc_;
	private boolean force_;
	private boolean dependencyCheck_;
	private boolean lenientDistribution_;

	/**
	 * User variables keyed without the "%" prefix that the parameter table uses; execute sends
	 * them as "name=value" strings.
	 */
	private Hashtable userVariables_ = new Hashtable();

	/**
	 * Parameter table handed to the constructor; initUserVariables and initSwParameters read from
	 * it after the fields are set.
	 */
	private Hashtable parms_;

	/**
	 * Distribution id of a parent distribution; it is set by the caller or by a multistart execute
	 * and is used as a fallback id and as the "parent_dist_id" property.
	 */
	private String parentDistID_;

	public SwdRemoveSPModel() {
		setDefaults();
	} 

	/**
	 * A null or empty table gives the defaults; otherwise each option is read from its key, and a
	 * missing key falls back to the same default that setDefaults uses.
	 */
	public SwdRemoveSPModel(Hashtable parms, String credentials) {
		setCredentials(credentials);
		if (parms == null)
			parms = new Hashtable();
		parms_ = parms;
		// setDefaults runs only on this branch. On the other branch the mode setters keep a field
		// unchanged when the value fails validation, so an invalid mode leaves that field null.
		if (parms.isEmpty()) {
			this.setDefaults();
		} else {
			try {
				String s = null;

				// The package name is taken as given; validateParameters, which runs last, is the
				// step that checks it.
				s = (String) parms.get("SoftwarePackage");
				this.setSoftwarePackage(s);
				s = (String) parms.get("Transactional");
				if (s == null)
					setTransactional("TRAN_NO");
				else
					this.setTransactional(s);
				s = (String) parms.get("Undo");
				if (s == null)
					setUndoable("UNDO_NO");
				else
					this.setUndoable(s);
				s = (String) parms.get("Reboot");
				if (s == null)
					setReboot("REBOOT_NO");
				else
					this.setReboot(s);

				// The flag values are strings where only an exact "T" means true, so "F", "t" or
				// "yes" all give false.
				s = (String) parms.get("Force");
				if (s == null) {
					setForce(false);
				} else {
					this.setForce(s);
				}
				s = (String) parms.get("AutoAccept");
				if (s == null) {
					setAutoAccept(false);
				} else {
					this.setAutoAccept(s);
				}
				s = (String) parms.get("AutoCommit");
				if (s == null) {
					setAutoCommit(false);
				} else {
					this.setAutoCommit(s);
				}
				// Dependency checking and lenient distribution default to true, while force,
				// auto-accept and auto-commit default to false.
				s = (String) parms.get("DependencyCheck");
				if (s == null) {
					setDependencyCheck(true);
				} else {
					this.setDependencyCheck(s);
				}
				s = (String) parms.get("LenientDistribution");
				if (s == null) {
					setLenientDistribution(true);
				} else {
					this.setLenientDistribution(s);
				}
				
				
				// The order matters: the base-class tokens come first, then the "%" user
				// variables, then the "SW_" parameters that execute later reads from
				// swParameters_.
				setDistTokens(parms);
				
				initUserVariables();
				
				initSwParameters(parms_);

				// Validation runs after all fields are assigned, so a table that fails still
				// leaves the values that were already stored.
				validateParameters(parms_);
			} catch (InvalidParmException e) {
			}
		}
	} 

	/**
	 * Defaults for a new removal: no package, no label, non-transactional, no undo, no reboot,
	 * dependency checking and lenient distribution on, and the base-class tokens reset.
	 */
	private void setDefaults() {
		sp_ = "";
		tranx_ = "TRAN_NO";
		undoable_ = "UNDO_NO";
		reboot_ = "REBOOT_NO";
		label_ = "";
		autoComm_ = false;
		autoAcc_ = false;
		force_ = false;
		dependencyCheck_ = true;
		lenientDistribution_ = true;
		setDistTokensDefaults();
	}
	
	
	/**
	 * Sets the package and asks the base class for package-specific token defaults; the result is
	 * true only when the base class returned a non-null Any.
	 */
	public boolean setCustomizedDefaults(String sp) {
		boolean result = false;
		setSoftwarePackage(sp);
		Any customizedDefaults = setDistTokensCustomizedDefaults(sp);
		if (customizedDefaults != null) 
			result = true;
		return result;
	}

	public String getSoftwarePackage() {
		return sp_;
	} 

	public void setSoftwarePackage(String sp) {
		sp_ = sp;
	}

	public String getTransactional() {
		return tranx_;
	} 

	/**
	 * Only a value that SwdParametersValidator accepts replaces the current mode; other values,
	 * null among them if the validator rejects it, are ignored without an error.
	 */
	public void setTransactional(String tranx) {
		if (SwdParametersValidator.isValidTransactional(tranx))
			tranx_ = tranx;
	} 

	public String getUndoable() {
		return undoable_;
	} 

	public void setUndoable(String undoable) {
		if (SwdParametersValidator.isValidUndoable(undoable))
			undoable_ = undoable;
	} 

	public String getReboot() {
		return reboot_;
	} 

	public void setReboot(String reboot) {
		if (SwdParametersValidator.isValidReboot(reboot))
			reboot_ = reboot;
	} 
	
    public boolean getLenientDistribution() {
        return lenientDistribution_;
    }
    
    
	public boolean isLenientDistribution(){
		return lenientDistribution_;
	}
    
	/**
	 * Only an exact, case-sensitive "T" gives true; a null argument throws NullPointerException
	 * because equals is called on it.
	 */
	public void setLenientDistribution(String lenientDistribution){
		if (lenientDistribution.equals("T"))
			lenientDistribution_ = true;
		else
			lenientDistribution_ = false;
	}
	
	public void setLenientDistribution(boolean lenientDistribution){
		lenientDistribution_ = lenientDistribution;
	}
	
	
	
	
    
    
    public boolean getAutoCommit() {
        return isAutoCommit();
    }
    
    public boolean isAutoCommit() {
        return autoComm_;
    }
	
	public void setAutoCommit(String autoCommit){
		if (autoCommit.equals("T"))
			autoComm_ = true;
		else
			autoComm_ = false;
	}
	
	public void setAutoCommit(boolean autoCommit){
		autoComm_ = autoCommit;
	}
	
    
    
    
	public boolean getAutoAccept() {
        return isAutoAccept();
    }
    
    public boolean isAutoAccept() {
        return autoAcc_;
    }
	
	public void setAutoAccept(String autoAccept){
		if (autoAccept.equals("T"))
			autoAcc_ = true;
		else
			autoAcc_ = false;
	}
	
	public void setAutoAccept(boolean autoAccept){
		autoAcc_ = autoAccept;
	}
	

	public boolean getForce() {
        return isForce();
    }
    
    public boolean isForce() {
        return force_;
    }
    
	public void setForce(String force){
		if (force.equals("T"))
			force_ = true;
		else
			force_ = false;
	}
	
	public void setForce(boolean force){
		force_ = force;
	}
    
	/**
	 * Set before execute so that its id is sent as "parent_dist_id" and used when the distribution
	 * returns no id of its own.
	 */
	public void setParentDistID(String parentDistID){
		parentDistID_ = parentDistID;
	} 
	public String getParentDistID(){
		return parentDistID_ ;
	} 
    public boolean getDependencyCheck() {
        return dependencyCheck_;
    }
    
	public void setDependencyCheck(String dependency){
		if (dependency.equals("T"))
			dependencyCheck_ = true;
		else
			dependencyCheck_ = false;
	}
	
	public void setDependencyCheck(boolean dependency){
		dependencyCheck_ = dependency;
	} 
    
    /**
     * Returns the live table, so changes made by the caller change what execute and toHashtable
     * send.
     */
    public Hashtable getUserVariables() {
        return userVariables_;
    }
    
    /**
     * Reads the variables declared by the named package from the directory, either from the
     * package info on its source host once built or from the package object, and returns them as
     * name-to-value pairs.
     */
    public Hashtable getUserVariables(String sp) {
    	Hashtable userVariables = new Hashtable();
        Dir dir = Dir.getDir();
        Spo spo = null;
        try {
            spo = SpoHelper.narrow(dir.lookupInstance("SoftwarePackage", sp));
            
            StringListHolder userVariableList = new StringListHolder();

            // A built package is queried through its source host's distribution engine with its
            // source path; only the variable list output is kept and the other holders are
            // discarded.
            if (spo.built())
            {
              SpdeHelper.narrow(spo.src_host()).get_package_info(spo.src_path(),
                    new StringHolder(),
                    new StringHolder(),
                    new StringHolder(),
                    new StringHolder(),
                    new IntHolder(),
                    new StringHolder(),
                    new StringHolder(),
                    userVariableList, new ShortHolder(), new StringHolder());
            }
            else
              spo.get_package_variables(userVariableList);

       
            // On any failure, including a package that is not found, the catch below returns
            // whatever was gathered so far, which may be an empty table.
            String[] sa = userVariableList.value;
            
            if (sa.length > 0) {
            	for(int i=0; i<sa.length; i++) {
            		String v = sa[i];
            		// Splits at the first "=", so "DIR=/opt=x" gives key "DIR" and value "/opt=x";
            		// entries without "=" are skipped.
            		if ((v.indexOf("=")) != -1)
            			userVariables.put(v.substring(0,v.indexOf("=")), v.substring(v.indexOf("=")+1));
            	}
            	return userVariables; 
            } else {
            	return userVariables; 
            }
        } catch (Throwable tex) {
			return userVariables;
        }
    }
    
	/**
	 * Replaces the model's variables with a copy of the given entries; each key and value is cast
	 * to String, so other types throw ClassCastException.
	 */
	public void setUserVariables(Hashtable userVars){
		if (!userVariables_.isEmpty())
			userVariables_.clear();
			
		Enumeration keysEnum = userVars.keys();
		if (keysEnum != null) {
			while (keysEnum.hasMoreElements()) {
				String key = (String) keysEnum.nextElement();
				String value = (String) userVars.get(key);
				userVariables_.put(key, value);
			}      		
		}
	} 
	
	/**
	 * Keeps only parameter keys that start with "%" and have at least one more character, and
	 * stores them without the prefix, so "%home" becomes "home".
	 */
	private void initUserVariables(){
		if (!userVariables_.isEmpty())
			userVariables_.clear();
			
		Enumeration keysEnum = parms_.keys();
		if (keysEnum != null) {
			while (keysEnum.hasMoreElements()) {
				String key = (String) keysEnum.nextElement();
				// The prefix test runs before the length test, so an empty key throws
				// StringIndexOutOfBoundsException on substring.
				if (key.substring(0,1).equals("%") && key.length() > 1) {
					String value = (String) parms_.get(key);
					userVariables_.put(key.substring(1), value);
				}
			}      		
		}
	} 

	/**
	 * Builds a table in the same key format that the constructor reads. Flags are written as "T"
	 * or "F" and variables get back their "%" prefix, so passing the result to the constructor
	 * restores an equal model.
	 */
	public Hashtable toHashtable() {
	
		Hashtable table = super.distTokensToHashtable();
		String force;
		String autoAccept;
		String autoCommit;
		String dependencyCheck;
		String lenientDistribution;

		table.put("SoftwarePackage", sp_);
		table.put("Transactional", tranx_);
		table.put("Undo", undoable_);
		table.put("Reboot", reboot_);
		if (isForce())
			force = "T";
		else
			force = "F";			
		table.put("Force", force);
		if (isAutoAccept())
			autoAccept = "T";
		else
			autoAccept = "F";			
		table.put("AutoAccept", autoAccept);
		if (isAutoCommit())
			autoCommit = "T";
		else
			autoCommit = "F";			
		table.put("AutoCommit", autoCommit);
		if (getDependencyCheck())
			dependencyCheck = "T";
		else
			dependencyCheck = "F";			
		table.put("DependencyCheck", dependencyCheck);
		if (getLenientDistribution())
			lenientDistribution = "T";
		else
			lenientDistribution = "F";			
		table.put("LenientDistribution", lenientDistribution);
		
		// The NullPointerException guard skips an entry whose key is null; a null value makes
		// Hashtable.put throw that same exception, so such an entry is dropped.
		if (!userVariables_.isEmpty()) {
			Enumeration keysEnum = userVariables_.keys();
			if (keysEnum != null) {
				while (keysEnum.hasMoreElements()) {
					String key = (String) keysEnum.nextElement();
					String value = (String) userVariables_.get(key);
					try {
						String newKey = "%".concat(key);
						table.put(newKey, value);
					} catch (NullPointerException npex) {
						//do nothing
					}
				}      		
			}
		}
		return table;
	}

	/**
	 * Submits the removal. The multistart path starts it through the distribution manager, and the
	 * other path calls reverse on the package, through the activity planner when credentials are
	 * present. In every case the result is a report with the distribution id, the output labels
	 * and the invalid target names.
	 */
	public ExecutionReport execute(Enumeration targetsEnum,
			int targetType, boolean multistart)
		throws InvalidParmException, ExecuteOperationException {

		// prepareTargets returns, in order: target labels, their object references, invalid
		// target names, and a temporary resource object released after a credentialed dispatch.
		Vector vec = super.prepareTargets(this.resources.getString("SWD_REMOVE"), targetType, targetsEnum);

		ObjectLabel[] targets = (ObjectLabel[]) vec.elementAt(0);

		org.omg.CORBA.Object[] targetRefs = (org.omg.CORBA.Object[]) vec
			.elementAt(1);

		String[] invalidTargets = (String[]) vec.elementAt(2);
		Object tempResObj = vec.elementAt(3);
		
		Dir dir = Dir.getDir();
        // Resolves the package object by name; the source-host lookup in the multistart path and
        // the direct reverse call both use it.
        Spo spo = SwdParametersValidator.getSpo(sp_);
	
        // Flag words derived from the current fields; they are read here, before the properties
        // are built, and passed on unchanged.
        long srvmode = getSrvmode();
        long cmop = getCmop();
		
		// Each variable becomes one "name=value" string; the array is sized to the variable count
		// before it is filled.
		String[] varValArray = new String[userVariables_.size()];
		if (!userVariables_.isEmpty()) {
			Enumeration keysEnum = userVariables_.keys();
			if (keysEnum != null) {
                int count = 0;
				while (keysEnum.hasMoreElements()) {
					String key = (String) keysEnum.nextElement();
					String value = (String) userVariables_.get(key);
					try {
						varValArray[count] = key.concat("=").concat(value);
                        count += 1;
					} catch (NullPointerException npex) {
						//do nothing
					}
				}      		
			}
		}

		// With lenient distribution off, the base class checks the package against the targets
		// before anything is built.
		if (!getLenientDistribution()){
			checkLenient(sp_,targets);
		}
        
		
        // Single-slot Any array that carries the final property list inside the DistData.
        AnyImpl[] any = new AnyImpl[1];
        any[0] = new AnyImpl();

            
        int numProps = 0;

        PropertiesHolder propsHolder = new PropertiesHolder();
        AnyImpl labelAny;

		// These come from the "SW_" parameters gathered by initSwParameters; they are null when
		// the caller did not supply them.
		String ccmCbObjStr = (String) super.swParameters_.get("SW_CCM_CB_OBJECT_0");
		String sw_plan_name = (String) super.swParameters_.get("SW_PLAN_NAME");

	   Property [] props = null;
       // Scratch array: every property below is appended here and numProps counts them. It holds
       // 50 plus one for each escalation message and date.
       props = new Property[50 + getMobileEscalateMessages().length + getMobileEscalateDates().length];

		// add label
		trace.trace(4,"LABEL");
		// An empty label is derived from the package name up to the first "#", so "pkg#1.0" gives
		// "pkg"; a name without "#" is used whole. The derived label is stored in label_ and kept
		// for later calls.
		if (label_.equals("")) {
			int i = sp_.indexOf('#');
			if (i != -1)
				label_ = sp_.substring(0,i);
			else
				label_ = sp_;
		}
		// The multistart path marks the label as a removal.
		String distLabel = label_;
		if (multistart)
			distLabel = label_ + "    (remove)";


		labelAny = new AnyImpl();
		labelAny.insert_string(distLabel);
		Property labelProp = new Property("label", labelAny);

		props[numProps++] = labelProp;



		// add pri
		AnyImpl priAny = new AnyImpl();
		// The priority token is converted to a short by the validator before it is placed in the
		// Any.
		priAny.insert_short(SwdParametersValidator.getPriority(priority_));
		Property priProp = new Property("pri", priAny);

		props[numProps++] = priProp;
		
		
		// add NOTIFY_INTERVAL
		AnyImpl notifyAny = new AnyImpl();
		// Each optional property is added only when its token is non-empty, so unset timeouts or
		// intervals send nothing rather than zero.
		if (!notifyInterval_.equals("")) {
			notifyAny.insert_long(SwdParametersValidator.getNotifyInterval(notifyInterval_, notifyIntervalUnit_));
			Property notifyProp = new Property("notify_intv", notifyAny);
			props[numProps++] = notifyProp;
		}


		// disposable
		AnyImpl disposableAny = new AnyImpl();
		disposableAny.insert_boolean(getDisposable());
		Property disposableProp = new Property("disposable", disposableAny);
		props[numProps++] = disposableProp;

        // SEND_TIMEOUT
		AnyImpl tmAny;

		tmAny = new AnyImpl();
		if (!sendTimeout_.equals("")) {
			tmAny.insert_long(SwdParametersValidator.getSendTimeout(sendTimeout_, sendTimeoutUnit_));
			Property timeoutSendProp = new Property("send_timeout", tmAny);
			props[numProps++] = timeoutSendProp;
		}
        // RESULT_TIMEOUT
		tmAny = new AnyImpl();
		if (!resultTimeout_.equals("")) {
			tmAny.insert_long(SwdParametersValidator.getResultTimeout(resultTimeout_, resultTimeoutUnit_));
			Property timeoutReceiveProp = new Property("result_timeout", tmAny);
			props[numProps++] = timeoutReceiveProp;
		}       
        
		//DEADLINE
		trace.trace(4,"DEADLINE");
		tmAny = new AnyImpl();
		
		// An absolute deadline wins; otherwise a relative deadline is resolved only when a
		// start-not-before date also exists, and with neither no deadline property is sent.
		Date deadline = getDeadlineDate();
		if (deadline == null) {
			String relativeDeadline = getRelativeDeadline();
			Date startNotBefore = getStartNotBeforeDate();
			if (!relativeDeadline.equals("") && startNotBefore != null) {
				deadline = getRelativeDeadlineDate(startNotBefore);
				trace.trace(3,"Relative deadline is "+deadline);
			}
		}
		
		if (deadline != null) {
			// Dates are sent as whole seconds since the epoch in an int, so a Date of 90000 ms
			// becomes 90.
			tmAny.insert_long((int) (deadline.getTime()/1000));
			Property deadlineProp = new Property("deadline", tmAny);
			props[numProps++] = deadlineProp;
		}

        //callback object        
        try {
    		Property callbackObjectProp;
    		Property callbackMethodProp;
    		AnyImpl cbObj = null;
    		String callbackObject = "ActivityPlanner";
    		// Reports go to the activity planner's receive_report2; if the lookup or insertion
    		// fails, the failure is logged and both callback properties are left out.
    		org.omg.CORBA.Object callObj = dir.lookupInstance(callbackObject);
    		String callbackMethod = "receive_report2";
    
    		cbObj = new AnyImpl();
    		cbObj.insert_Object(callObj);
    		callbackObjectProp = new Property("SW_CALLBACK_OBJECT_0", cbObj);
    
    		AnyImpl cbMth = new AnyImpl();
    		cbMth.insert_string(callbackMethod);
    		callbackMethodProp = new Property("SW_CALLBACK_METHOD_0", cbMth);
    		props[numProps++] = callbackObjectProp;
    		props[numProps++] = callbackMethodProp;
        } catch (Throwable ex) {
			trace.trace(2, "Unable to insert callback data: "+ex.toString());
			//ignore - use no callback
        }


        // The extra callback is added only when its object string was supplied. That string is
        // turned into an object reference through the ORB, and the method and reference-model
        // strings are inserted as they are.
        if (ccmCbObjStr != null) {
    		Property ccmCbObjProp;
    		Property ccmCbMthProp;
    		Property ccmCbRefModelNameProp;
    		Property ccmCbRefModelVerProp;
			String ccmCbMthStr = (String) super.swParameters_.get("SW_CCM_CB_METHOD_0");
			String ccmCbRefModelNameStr = (String) super.swParameters_.get("SW_CCM_REFMODEL_NAME");
			String ccmCbRefModelVerStr = (String) super.swParameters_.get("SW_CCM_REFMODEL_VERSION");

			AnyImpl ccmCbMthAny = new AnyImpl();
			ccmCbMthAny.insert_string(ccmCbMthStr);
			ccmCbMthProp = new Property("SW_CCM_CB_METHOD_0", ccmCbMthAny);

			AnyImpl ccmCbRefModelNameAny = new AnyImpl();
			ccmCbRefModelNameAny.insert_string(ccmCbRefModelNameStr);
			ccmCbRefModelNameProp = new Property("SW_CCM_REFMODEL_NAME", ccmCbRefModelNameAny);

			AnyImpl ccmCbRefModelVerAny = new AnyImpl();
			ccmCbRefModelVerAny.insert_string(ccmCbRefModelVerStr);
			ccmCbRefModelVerProp = new Property("SW_CCM_REFMODEL_VERSION", ccmCbRefModelVerAny);


			org.omg.CORBA.Object ccmCbObj = LoginManager.getOrb().string_to_object(ccmCbObjStr);
			AnyImpl ccmCbObjAny = new AnyImpl();
			ccmCbObjAny.insert_Object(ccmCbObj);
			ccmCbObjProp = new Property("SW_CCM_CB_OBJECT_0", ccmCbObjAny);
    		props[numProps++] = ccmCbObjProp;
    		props[numProps++] = ccmCbMthProp;
    		props[numProps++] = ccmCbRefModelNameProp;
    		props[numProps++] = ccmCbRefModelVerProp;
        }
        
        
        
        
        //base info
		software_package_id[] dependentchildren = new software_package_id[0];
		// An empty package-info structure, wrapped as an Any inside another Any, under
		// "SW_BASE_INFO".
		base_package_info base_info = new base_package_info(null,
				new String[0], dependentchildren, new byte[0][0],
				new boolean[0]);
		base_package_infoHolder b_infoHolder = new base_package_infoHolder(
				base_info);
		AnyImpl base_infoAny = new AnyImpl();
		base_infoAny.insert_Streamable(b_infoHolder);
		AnyImpl swAny = new AnyImpl();
		swAny.insert_any(base_infoAny);
        Property base_info_prop = new Property("SW_BASE_INFO", swAny);
    	props[numProps++] = base_info_prop;
    	
    	// This snapshot is replaced by the copy made after the last property below, so properties
    	// added after this point still reach the DistData.
    	Property[] tempProps = new Property[numProps];
    	System.arraycopy(props, 0, tempProps, 0 , numProps);
    	propsHolder.value = tempProps;
        any[0].insert_Streamable(propsHolder);	

		//wake on lan
		trace.trace(4,"WAKE ON LAN");
		AnyImpl wakeOnLanAny = new AnyImpl();
		wakeOnLanAny.insert_boolean(getWakeOnLan());
		Property wakeOnLanProp = new Property("wake_on_lan", wakeOnLanAny);
		// Wake-on-LAN, roaming, depot install and hidden are always sent as booleans, while the
		// note is sent only when non-empty.
		props[numProps++] = wakeOnLanProp;

		// roam ep
		trace.trace(4,"ROAM EP");
		AnyImpl roamEpAny = new AnyImpl();
		roamEpAny.insert_boolean(getRoamEp());
		Property roamEpProp = new Property("roam_endpoints", roamEpAny);
		props[numProps++] = roamEpProp;

		// disconnected install
		trace.trace(4,"DISCONNECTED INSTALL");
		AnyImpl disconnectedInstallAny = new AnyImpl();
		disconnectedInstallAny.insert_boolean(getDisconnectedInstall());
		Property disconnectedInstallProp = new Property("depot_install_meth",
				disconnectedInstallAny);
		props[numProps++] = disconnectedInstallProp;

		// mobile Note
		trace.trace(4,"MOBILE NOTE");
		String mobileNote = getMobileNote();
		if (!mobileNote.equals("")) {
			AnyImpl mobileNoteAny = new AnyImpl();
			mobileNoteAny.insert_string(mobileNote);
			Property mobileNoteProp = new Property("mobile_note", mobileNoteAny);
			props[numProps++] = mobileNoteProp;
		}

		// mobile Hidden
		trace.trace(4,"MOBILE HIDDEN");
		AnyImpl mobileHiddenAny = new AnyImpl();
		mobileHiddenAny.insert_boolean(getMobileHidden());
		Property mobileHiddenProp = new Property("hidden", mobileHiddenAny);
		props[numProps++] = mobileHiddenProp;

        //mandatory date
		trace.trace(4,"MANDATORY DATE");
		AnyImpl mandDateAny = new AnyImpl();
		
		// The mandatory date goes out as "mand_date" with "force_mandatory" only when the
		// distribution is not hidden; the same Any is reused below for the notification mandatory
		// date.
		Date mobMandDate = getMobileMandatoryDate();
		if (mobMandDate != null) {
			mandDateAny.insert_long((int) (mobMandDate.getTime()/1000));
			if (!getMobileHidden()) {
				Property mobMandDateProp = new Property("mand_date", mandDateAny);
				props[numProps++] = mobMandDateProp;

				//mandatory
				AnyImpl mobForceMandAny = new AnyImpl();
				mobForceMandAny.insert_boolean(getMobileForceMandatory());
				Property mobForceMandProp = new Property("force_mandatory", mobForceMandAny);
				props[numProps++] = mobForceMandProp;
			        
			}
		}


		//escalate messages
		trace.trace(4,"ESCALATE MESSAGES");
		Property escalateStringProp = null;



		String[] escalateMessages = getMobileEscalateMessages();
		// Message and date properties are numbered from zero, as "escalate_msg.0",
		// "escalate_msg.1" and so on.
		for (int i = 0; i< escalateMessages.length; i++) {
			AnyImpl escalateStringAny = new AnyImpl();
			escalateStringAny.insert_string(escalateMessages[i]);
			escalateStringProp = new Property("escalate_msg."+i, escalateStringAny);
			props[numProps++] = escalateStringProp;
		}


		//escalate dates
		trace.trace(4,"ESCALATE DATES");
		Property escalateDateProp = null;

		Date[] escalateDates = getMobileEscalateDates();
		for (int i = 0; i< escalateDates.length; i++) {
			AnyImpl escalateDateAny = new AnyImpl();
			escalateDateAny.insert_long((int) (escalateDates[i].getTime()/1000));
			escalateDateProp = new Property("escalate_date."+i, escalateDateAny);
			props[numProps++] = escalateDateProp;
		}



		// parent distribution id
        if (parentDistID_!=null){
			trace.trace(4,"parent Dist ID "+parentDistID_ );
			// Sent only when a parent id is set, whether by the caller or by an earlier multistart
			// execute of this model.
			AnyImpl parentDistIDAny = new AnyImpl();
			parentDistIDAny.insert_string(parentDistID_);
			Property parentDistIDProp = new Property("parent_dist_id",
					parentDistIDAny);
			props[numProps++] = parentDistIDProp;
        }
        
        
        
        
        		// add notification parms
        		if (getEnableNotification()) {
				// add USER NOTIFICATION enabled
				trace.trace(4,"ENABLE NOTIFICATION");
        			    			
        			// All six notification properties are added only when notification is enabled.
        			// The mandatory date is added whenever one exists, even when the hidden flag
        			// kept "mand_date" out above.
        			AnyImpl enabledAny = new AnyImpl();
				enabledAny.insert_boolean(getEnableNotification());
				Property enabledProp = new Property("SW_EPNOTIF_ENABLED",
						enabledAny);
				props[numProps++] = enabledProp;
				
				// add USER NOTIFICATION allow defer
				trace.trace(4,"ALLOW DEFER");
				AnyImpl allowDeferAny = new AnyImpl();
				allowDeferAny.insert_boolean(getAllowDefer());
				Property allowDeferProp = new Property("SW_EPNOTIF_ALLOW_DEFER", allowDeferAny);
				props[numProps++] = allowDeferProp;

				// add USER NOTIFICATION allow reject
				trace.trace(4,"ALLOW REJECT");
				AnyImpl allowRejectAny = new AnyImpl();
				allowRejectAny.insert_boolean(getAllowReject());
				Property allowRejectProp = new Property("SW_EPNOTIF_ALLOW_REJECT", allowRejectAny);
				props[numProps++] = allowRejectProp;

				// add USER NOTIFICATION default action
				trace.trace(4,"DEFAULT ACTION");
				AnyImpl defAnyAny = new AnyImpl();
				defAnyAny.insert_short(getDefaultAction());
				Property defActionProp = new Property("SW_EPNOTIF_DEF_ACTION", defAnyAny);
				props[numProps++] = defActionProp;

				// add USER NOTIFICATION default timeout
				trace.trace(4,"DEFAULT TIMEOUT");
				AnyImpl defTmAny = new AnyImpl();
				defTmAny.insert_long(getDefaultTimeoutSec());
				Property defTimeoutProp = new Property("SW_EPNOTIF_DEF_TIMEOUT", defTmAny);
				props[numProps++] = defTimeoutProp;

				// add USER NOTIFICATION note
				trace.trace(4,"USER NOTE");
				AnyImpl userNoteAny = new AnyImpl();
				userNoteAny.insert_string(getUserNote());
				Property userNoteProp = new Property("SW_EPNOTIF_NOTE", userNoteAny);
				props[numProps++] = userNoteProp;
				
				//user notification mand date		        
				if (mobMandDate != null) {
					// Reuses mandDateAny, which already holds the mandatory date in seconds.
					trace.trace(4,"USER NOTIFICATION MANDATORY DATE");
					Property userNotifMandDateProp = new Property("SW_EPNOTIF_MAND_DATE", mandDateAny);
					props[numProps++] = userNotifMandDateProp;
				}
        }        		
        
        
        
        


        // add multicast
        if (getEnableMulticast()) {
			// add multicast enabled
			trace.trace(4,"ENABLE MULTICAST");
			// Multicast adds its own enabled flag and the unicast-retry flag, and only when
			// multicast is on.
			AnyImpl multicastAny = new AnyImpl();
			multicastAny.insert_boolean(getEnableMulticast());
			Property multicastEnableProp = new Property("is_multicast", multicastAny);
			props[numProps++] = multicastEnableProp;

			// add unicast retry
			trace.trace(4,"RETRY UNICAST");
			AnyImpl retryAny = new AnyImpl();
			retryAny.insert_boolean(getRetryUnicastForMdist());
			Property retryUnicastProp = new Property("fail_unavail", retryAny);
			props[numProps++] = retryUnicastProp;
        }

        // add PLAN NAME
        if (sw_plan_name != null) {
			// Plan name from the "SW_PLAN_NAME" parameter, sent only when present.
			trace.trace(4, "SW_PLAN_NAME");
			AnyImpl planNameAny = new AnyImpl();
			planNameAny.insert_string(sw_plan_name);
			Property planNameProp = new Property("SW_PLAN_NAME", planNameAny);
			props[numProps++] = planNameProp;
        }

		//invalid targets
		trace.trace(4, "INVALID TARGETS");
		// INVALID_TARGETS is sent as an empty string list; the invalid target names reach the
		// caller through the report instead.
		AnyImpl isInvalidTargetsAny = new AnyImpl();
		com.syrerio.framework.SysAdminTypes.StringListHolder stringListAdd = new com.syrerio.framework.SysAdminTypes.StringListHolder(new String[0]);
		isInvalidTargetsAny.insert_Streamable(stringListAdd);
		Property isInvalidTargetsProp = new Property("INVALID_TARGETS", isInvalidTargetsAny);
		props[numProps++] = isInvalidTargetsProp;
			
		
		// add pdlogin method
			int method = getDpTypeValue();
			// A value of zero or less sends no login properties; 1 or 3 also send the maximum
			// login count and the shutdown flag.
			trace.trace(4, "SW_CONCURRENT_LOGIN_ALLOWED:"+method);
			if (method > 0)
			{
				AnyImpl pdloginAnyAny = new AnyImpl();
				pdloginAnyAny.insert_long(method);
				Property pdloginProp = new Property("SW_CONCURRENT_LOGIN_ALLOWED", pdloginAnyAny);
				props[numProps++] = pdloginProp;
				
				if (method == 1 || method == 3)
				{
					// add pdlogin max login 
					method = getDpMaxLoginAllowedValue();
					trace.trace(4, "SW_MAX_LOGIN_ALLOWED:"+method);
					AnyImpl pdloginMaxAnyAny = new AnyImpl();
					pdloginMaxAnyAny.insert_long(method);
					Property pdloginMaxProp = new Property("SW_MAX_LOGIN_ALLOWED", pdloginMaxAnyAny);
					props[numProps++] = pdloginMaxProp;
					
					// add pdlogin shutdown flag 
					boolean bShutdown = getDpDisableShutdown();
					trace.trace(4, "SW_SHUTDOWN_DISABLED:"+(bShutdown?"TRUE":"FALSE"));
					AnyImpl pdloginShutdownAnyAny = new AnyImpl();
					pdloginShutdownAnyAny.insert_boolean(bShutdown);
					Property pdloginShutdownProp = new Property("SW_SHUTDOWN_DISABLED", pdloginShutdownAnyAny);
					props[numProps++] = pdloginShutdownProp;
				}
			}

    	
    	// Final trimmed copy of exactly numProps entries, which replaces the earlier snapshot in
    	// any[0].
    	Property[] tempProps2 = new Property[numProps];
    	System.arraycopy(props, 0, tempProps2, 0 , numProps);
    	propsHolder.value = tempProps2;
        any[0].insert_Streamable(propsHolder);	
        
        
        // Packs the property Any into the DistData with a count of 1 and the "2.0" tag that the
        // distribution side reads.
        DistData dData = new DistData(1, "2.0", any);            

        ObjectLabelListHolder outputTargets = new ObjectLabelListHolder();
        AnyListHolder outputList = new AnyListHolder();
        
		ObjectLabel[] outputLabels = null;
        
        int propsLen = numProps;
        
        try {
			// Only the multistart path adds "app_id", and it adds it to a longer copy, so the
			// DistData built above never carries it.
			if (multistart) {
					// add APP_ID property
					trace.trace(4,"APP_ID");
			        AnyImpl appIdAny = new AnyImpl();
			        
			        String appId = "Software Distribution";
			        appIdAny.insert_string(appId);
			        Property appIdProp = new Property("app_id", appIdAny);
			        // propsLen is numProps plus one, and app_id fills the last slot of tempProps3.
			        propsLen++;
			        
			    	Property[] tempProps3 = new Property[propsLen];
			    	System.arraycopy(props, 0, tempProps3, 0 , numProps);
			    	tempProps3[propsLen-1] = appIdProp;

					// invoke MDist2's initializeMultistart
					DistMgr distManager = null;
					// The manager stub is built from the delegate of the directory object rather
					// than through a narrow call; a failed lookup is only traced.
					try {
						org.omg.CORBA.Object distObj = dir.lookupInstance("DistributionManager");
						Delegate del = ((ObjectImpl) distObj)._get_delegate();
						distManager = new _DistMgrStub(del);
					} catch (Throwable t) {
						distManager = null;
						trace.trace(1,"NULL DISTMGR");
					}
					
					// get label of the source host for this software package
					String srcHostLabel = ((PolicyDrivenBase) Managed_NodeHelper
							.narrow(spo.src_host())).label();

					trace.trace(3,"srcHost label is "+srcHostLabel);
										
					// The repeater is the one the software distribution manager returns for the
					// label of the package's source host.
					org.omg.CORBA.Object repeater = SwdmgrHelper.narrow(
							dir.lookupInstance("SWDManager"))
							.get_repeater_oid(srcHostLabel);
					StringHolder distID = new StringHolder();
					trace.trace(4,"Initialize distribution for "
							+ targetRefs.length + " targets");
					distManager.initializeMultistart(tempProps3, targetRefs,
							repeater, distID);
					
					String dId = distID.value;
					// The new id is stored as this model's parent id, so later calls made with
					// this model send it as "parent_dist_id" and fall back to it.
					parentDistID_ = distID.value;
					trace.trace(3,"ParentDistID is "+parentDistID_ );
					return  generateReport(dId, outputLabels, invalidTargets, getParentDistID());

			} else {
				String distributionId = "";
				// With credentials, the planner's dispatch runs "reverse" on the package on the
				// caller's behalf; without them, reverse is called directly.
				if (getCredentials() != null) {
					APM actPlnRef = APMHelper.narrow(dir
							.lookupInstance("ActivityPlanner"));
					// The five inputs are, in order, srvmode, cmop, the variable strings, the
					// target labels and the DistData, which matches the arguments of the direct
					// reverse call below.
					Any[] inParms = { null, null, null, null, null };
					Any[] outParms = new Any[2];
		
					AnyImpl srvmodeAny = new AnyImpl();
					srvmodeAny.insert_long((int) srvmode);
					inParms[0] = srvmodeAny;
					AnyImpl cmopAny = new AnyImpl();
					cmopAny.insert_long((int) cmop);
					inParms[1] = cmopAny;
					
					AnyImpl tmp = new AnyImpl();
					tmp.insert_Streamable(new com.syrerio.framework.SysAdminTypes.StringListHolder(varValArray));
					inParms[2] = tmp;
					tmp = new AnyImpl();
					tmp.insert_Streamable(new com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder(targets));
					inParms[3] = tmp;
					tmp = new AnyImpl();
					tmp.insert_Streamable(new com.syrerio.sd.SPTypes.DistDataHolder(dData));
					inParms[4] = tmp;
					
					// The output slots are filled in advance with empty lists of the expected
					// types, target labels first and then the result Anys.
					AnyImpl tempAny = new AnyImpl();
					tempAny.insert_Streamable(new com.syrerio.framework.SysAdminTypes.ObjectLabelListHolder(new ObjectLabel[0]));
					outParms[0] = tempAny;
					tempAny = new AnyImpl();
					tempAny.insert_Streamable(new com.syrerio.framework.SysAdminTypes.AnyListHolder(new AnyImpl[0]));
					outParms[1] = tempAny;
								
					AnyListHolder holder = new AnyListHolder(outParms);
					try {
						trace.trace(4,"Executing operation with credentials!!!!");
						actPlnRef.dispatch(spo, "reverse", getCredentials(),
								inParms, holder);
					} catch (Throwable t) {
						trace.trace(2,"Error:"+t.toString());
						throw t;
					} finally {
						// The temporary resource group is released whether or not the
						// dispatch succeeds.
						releaseTemporaryResourceGroup(tempResObj);
					}

					trace.trace(4,"Extracting output parameters...");
					// The first output holds the labels of the targets the operation reached; the
					// second holds the result Anys, whose first element, if any, is the
					// distribution id.
					outputLabels = ObjectLabelListHelper.extract(holder.value[0]);
	              
		            Any[] outNow = AnyListHelper.extract(holder.value[1]);
	              
		            // The id falls back in order to the parent id and then to a synthesized
		            // negative string; for example, 5000 ms and a hash code of 42 give "-500042".
		            if (outNow.length > 0){
		                distributionId = outNow[0].extract_string();
		            } else {
		            	trace.trace(4,"NO MDISTID available");
						if(parentDistID_ != null && !parentDistID_.equals("") )
						{
							distributionId = parentDistID_;
							trace.trace(4,"set parent distId: "+distributionId);
						}
						else
						{
							Long dateTime = new Long( System.currentTimeMillis());
							String tt = new Integer(this.hashCode()).toString();	
							distributionId = "-"+dateTime.toString()+tt;
							trace.trace(4,"final distId: " +distributionId);
						}
		            }
					
					trace.trace(4, "Done.");
					
				} else {
					trace.trace(3,"Executing operation without credentials!!!!");
					
					// Same five inputs as the dispatch; the outputs come back in the holders that
					// were created before the try block.
					spo.reverse((int) srvmode, (int) cmop, varValArray, targets,
							dData, outputTargets, outputList);
		              Any[] outNow = outputList.value;
		              if (outNow.length > 0){
		                  distributionId = outNow[0].extract_string();
		              } else {
		              		trace.trace(4,"NO MDISTID available");
							if(parentDistID_ != null && !parentDistID_.equals("") )
							{
								distributionId = parentDistID_;
								trace.trace(4,"set parent distId: "+distributionId);
							}
							else
							{
								Long dateTime = new Long( System.currentTimeMillis());
								String tt = new Integer(this.hashCode()).toString();	
								distributionId = "-"+dateTime.toString()+tt;
								trace.trace(4,"final distId: " +distributionId);
							}
		              }
					outputLabels = outputTargets.value;
				}

				return generateReport(distributionId, outputLabels, invalidTargets, getParentDistID());
			}
		} catch (ExNoPermission e) {
			// A permission failure becomes the unauthorized message; other failures below become
			// the generic message for a failed operation.
			throw new ExecuteOperationException(this.resources.getString("SWD_UNAUTHORIZED"));
		} catch (ExAPMPluginError ex) {
			// Plugin errors go to managePluginException; if that returns without throwing,
			// execution falls through to the null return.
			managePluginException("SWD_REMOVE", ex.msg);
		} catch (Throwable t) {
			trace.trace(1,"Exception: "+t);
			formatter.applyPattern(this.resources.getString("SWD_OPERATION_FAILED"));
			Object [] messageArgs = new Object[1];
			messageArgs[0] = this.resources.getString("SWD_REMOVE");
			throw new ExecuteOperationException(formatter.format(messageArgs));
		}
		return null;
		
	} 


	/**
	 * Throws on a null or empty table, on a missing, non-string or invalid package, on non-string
	 * keys or values, and on unsupported keys or bad values. It returns true only when the
	 * cross-option rules also hold.
	 */
	public static boolean validateParameters(Hashtable parms)
		throws InvalidParmException {

		if (parms == null) {
			formatter.applyPattern(resources.getString("SWD_PARAMETERS_NULL"));
			Object [] messageArgs = new Object[2];
			messageArgs[0] = resources.getString("SWD_REMOVE");
			throw new InvalidParmException(formatter.format(messageArgs));
		}

		if (parms.isEmpty()) {
			throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
		}

		//default states
		boolean foundReboot = false;
		boolean foundAutoAcc = false;
		boolean foundAutoComm = false;
		boolean foundTranx = false;
		boolean foundUndo = false;

		String reboot = null;
		String autoComm = null;
		String undo = null;
		String autoAcc = null;
		String tranx = null;

		Object sp = parms.get("SoftwarePackage");
		if (sp == null) {
			throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
		}

		if (sp instanceof String) {
			if (SwdParametersValidator.isValidSP((String)sp)) {
				// A table with only a valid package is accepted without further checks.
				if (parms.size() == 1) {
					return true;
				}

				Enumeration keysEnum = parms.keys();
				if (keysEnum != null) {
					while (keysEnum.hasMoreElements()) {
						Object nextObj = keysEnum.nextElement();
						if (!(nextObj instanceof String))
							throw new InvalidParmException(resources.getString("SWD_PARM_NAME_NOT_STRING"));
						String currentKey = (String) nextObj;

						Object nextValueObj = parms.get(currentKey);
						if (!(nextValueObj instanceof String))
							throw new InvalidParmException(resources.getString("SWD_PARM_VALUE_NOT_STRING"));
						String currentValue = (String) nextValueObj;	

						// isValidParm throws its own specific message for a bad value of a known
						// key; it returns false only for an unrecognised key.
						if (!isValidParm(currentKey, currentValue)) {
							formatter.applyPattern(resources.getString("SWD_UNSUPP_PARM"));
							Object [] messageArgs = new Object[2];
							messageArgs[0] = currentKey;
							messageArgs[1] = resources.getString("SWD_REMOVE");
							throw new InvalidParmException(formatter.format(messageArgs));
						}
						if (!currentKey.equals("SoftwarePackage")) {
							// Hashtable order is not fixed, so each pair rule is checked whichever
							// of its two keys arrives second. For example, Reboot "REBOOT_AFTER"
							// with AutoCommit "F" is rejected in either order.
							if (currentKey.equals("Reboot")) {
								foundReboot = true;
								reboot = currentValue;
								if (foundAutoComm) {
									if (!autoComm.equals("T")) {
										if (!reboot.equals("REBOOT_NO")) {
											throw new InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
										}
									}
								}
								if (foundTranx) {
									if (!tranx.equals("TRAN_YES") && !tranx.equals("TRAN_IF_NEC")) {
										if (!reboot.equals("REBOOT_NO")) {
											throw new InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
										}
									}
								}
							}
							// AutoCommit other than "T" rules out any reboot other than REBOOT_NO
							// that has already been seen.
							if (currentKey.equals("AutoCommit")) {
								foundAutoComm = true;
								autoComm = currentValue;
								if (!autoComm.equals("T")) {	
									if (foundReboot) {
										if (!reboot.equals("REBOOT_NO")) {
											throw new InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
										}
									}
								}
							}
							if (currentKey.equals("Transactional")) {
								foundTranx = true;
								tranx = currentValue;
								if (foundReboot) { 
									if (!tranx.equals("TRAN_YES") && !tranx.equals("TRAN_IF_NEC")) {
										if (!reboot.equals("REBOOT_NO")) {
											throw new InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
										}
									}
								}
								// UNDO_TRANS needs a transactional mode, so it is rejected when
								// Transactional is TRAN_NO.
								if (tranx.equals("TRAN_NO")) {
									if (foundUndo) {
										if (undo.equals("UNDO_TRANS")) {
											throw new InvalidParmException(resources.getString("SWD_INVALID_UNDO_TRANX"));
										}
									}
								}
								
							}
							// AutoAccept "T" allows only UNDO_YES, UNDO_TRANS or UNDO_IF_POS, and
							// the rule is checked here and in the AutoAccept branch.
							if (currentKey.equals("Undo")) {
								foundUndo = true;
								undo = currentValue;
								if (foundAutoAcc) {
									if (autoAcc.equals("T")) {
										if (!undo.equals("UNDO_YES")
											&& !undo.equals("UNDO_TRANS")
											&& !undo.equals("UNDO_IF_POS")) {
											throw new InvalidParmException(resources.getString("SWD_AUTO_ACCEPT_NOT_ALLOWED"));
										}
									}
								}
								if (undo.equals("UNDO_TRANS")) {
									if (foundTranx) {
										if (tranx.equals("TRAN_NO")) {
											throw new InvalidParmException(resources.getString("SWD_INVALID_UNDO_TRANX"));
										}
									}
								}
							}
							if (currentKey.equals("AutoAccept")) {
								foundAutoAcc = true;
								autoAcc = currentValue;
								if (autoAcc.equals("T")) {
									if (foundUndo) {
										if (!undo.equals("UNDO_YES")
											&& !undo.equals("UNDO_TRANS")
											&& !undo.equals("UNDO_IF_POS")) {
											throw new InvalidParmException(resources.getString("SWD_AUTO_ACCEPT_NOT_ALLOWED"));
										}
									}
								}
							}
						} else {
							continue;
						}
					}
					// Presence rules after the loop: Reboot needs both AutoCommit and
					// Transactional, AutoAccept needs Undo, and UNDO_TRANS needs Transactional to
					// be given at all.
					if (foundReboot) {
						if (!foundAutoComm || !foundTranx) {
							throw new InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
						}
					}
					if (foundAutoAcc) {
						if (!foundUndo) {
							throw new InvalidParmException(resources.getString("SWD_AUTO_ACCEPT_NOT_ALLOWED"));
						}
					}
					if (foundUndo) {
						if (!foundTranx) {
							if (undo.equals("UNDO_TRANS")) {
								throw new InvalidParmException(resources.getString("SWD_INVALID_UNDO_TRANX"));
							}
						}
					}
					return true;
				} else {
					// keysEnum == null
					formatter.applyPattern(resources.getString("SWD_PARAMETERS_NULL"));
					Object [] messageArgs = new Object[1];
					messageArgs[0] = resources.getString("SWD_REMOVE");
					throw new InvalidParmException(formatter.format(messageArgs));
				}
			} else {
				throw new InvalidParmException(resources.getString("SWD_SP_INVALID"));
			}
		} else {
			throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
		}
	}


	/**
	 * Runs validateParameters first, then loads the package and compares its committable and
	 * undoable codes with the requested modes; a missing package or a mode that does not match
	 * throws ExecuteOperationException.
	 */
	public static boolean validateForExecution(Hashtable parms)
		throws InvalidParmException, ExecuteOperationException {

		if (validateParameters(parms)) {

			String sp = (String) parms.get("SoftwarePackage");
			Spo spo = null;
			try {
				spo = SwdParametersValidator.getSpo(sp);
			} catch (Throwable t) {
				formatter.applyPattern(resources.getString("SWD_SP_NOT_EXISTING"));
				Object [] messageArgs = new Object[1];
				messageArgs[0] = resources.getString("SWD_REMOVE");
				throw new ExecuteOperationException(formatter.format(messageArgs));
			}

			long committable=0;
			long tranx=0;
			long undoable=0;
			long undo=0;

			// A missing Transactional key is treated as TRAN_NO before it is converted to its
			// numeric code.
			committable = spo.committable();
			Object currentValueObj = parms.get("Transactional");
			String currentValue = null;
			if (currentValueObj != null)
				currentValue = (String)currentValueObj;
			else
				currentValue = "TRAN_NO";
			tranx = SwdParametersValidator.getTransactional(currentValue);
			// A package whose committable code is 1 accepts only transactional code 1, and code 4
			// accepts only 4; any other committable code allows every mode.
			if ((committable == 1L && tranx != 1L)
				|| (committable == 4L && tranx != 4L)) {
				formatter.applyPattern(resources.getString("SWD_EXEC_MODE_INVALID"));
				Object [] messageArgs = new Object[1];
				messageArgs[0] = resources.getString("SWD_REMOVE");
				throw new ExecuteOperationException(formatter.format(messageArgs));
			}
			
			undoable = spo.undoable();
			currentValueObj = parms.get("Undo");
			currentValue = null;
			if (currentValueObj != null)
				currentValue = (String)currentValueObj;
			else
				currentValue = "UNDO_NO";
			undo = SwdParametersValidator.getUndo(currentValue);
			// Undoable code 1 requires undo code 0 and undoable code 4 requires undo code 16, with
			// a missing Undo key treated as UNDO_NO.
			if ((undoable == 1L && undo != 0L)
				|| (undoable == 4L && undo != 16L)) {
				formatter.applyPattern(resources.getString("SWD_EXEC_MODE_INVALID"));
				Object [] messageArgs = new Object[1];
				messageArgs[0] = resources.getString("SWD_REMOVE");
				throw new ExecuteOperationException(formatter.format(messageArgs));
			}
			return true;
		}
		return false;
	}


	/**
	 * Combines the force and ignore settings with bitwise OR into the service-mode word that is
	 * passed to reverse.
	 */
	private long getSrvmode() {
		long srvmode = 0;

		srvmode = 
			SwdParametersValidator.getForce(force_)
			| SwdParametersValidator.getIgnore(super.ignore_);

		return srvmode;

	}

	/**
	 * ORs the flag values of the five mode options into one operation word; each value comes from
	 * SwdParametersValidator, and a zero value adds nothing.
	 */
	private long getCmop() {
		long cmop = 0;

		cmop = SwdParametersValidator.getTransactional(tranx_)
			| SwdParametersValidator.getUndo(undoable_)
			| SwdParametersValidator.getReboot(reboot_)
			| SwdParametersValidator.getAutoCommit(autoComm_)
			| SwdParametersValidator.getAutoAccept(autoAcc_);

		// force mode also sets the overwrite flag
		if (SwdParametersValidator.getForce(force_) == 32L) {
			cmop = cmop | 0x1000L;
		}

		// The dependency-check flag is ORed in last, after the force-related bit.
		cmop = cmop | SwdParametersValidator.getDependency(dependencyCheck_);
		return cmop;
	}

	/**
	 * Keys are tested in a fixed order: named options, then base-class distribution tokens, then
	 * any "SW_" key, then common tokens, and last any "%" variable.
	 */
	private static boolean isValidParm(String key, String value)
		throws InvalidParmException {
		if (key.equals("SoftwarePackage")) {
			// already verified
			return true;
		} else
			if (key.equals("Transactional")) {
				if (SwdParametersValidator.isValidTransactional(value)) {
					return true;
				} else {
					throw new InvalidParmException(resources.getString("SWD_INVALID_TRANX"));
				}
			} else
				if (key.equals("Reboot")) {
					if (SwdParametersValidator.isValidReboot(value)) {
						return true;
					} else {
						throw new InvalidParmException(resources.getString("SWD_INVALID_REBOOT"));
					}
				} else
					if (key.equals("Undo")) {
						if (SwdParametersValidator.isValidUndoable(value)) {
							return true;
						} else {
							throw new InvalidParmException(resources.getString("SWD_INVALID_UNDO"));
						}
					} else
						if (key.equals("Force")) {
							if (SwdParametersValidator.isValidBoolean(value)) {
								return true;
							} else {
								throw new InvalidParmException(resources.getString("SWD_INVALID_FORCE"));
							}
						} else
							if (key.equals("AutoAccept")) {
							if (SwdParametersValidator.isValidBoolean(value)) {
								return true;
							} else {
								throw new InvalidParmException(resources.getString("SWD_INVALID_AUTO_ACCEPT"));
							}
						} else
							if (key.equals("AutoCommit")) {
								if (SwdParametersValidator.isValidBoolean(value)) {
									return true;
								} else {
									throw new InvalidParmException(resources.getString("SWD_INVALID_AUTO_COMMIT"));
								}
							} else
								if (key.equals("DependencyCheck")) {
									if (SwdParametersValidator.isValidBoolean(value)) {
										return true;
									} else {
										throw new InvalidParmException(resources.getString("SWD_INVALID_DEPENDENCY_CHECK"));
									}
								} else
									if (key.equals("LenientDistribution")) {
									if (SwdParametersValidator.isValidBoolean(value)) {
										return true;
									} else {
										throw new InvalidParmException(resources.getString("SWD_INVALID_LENIENT_DISTRIBUTION"));
									}
								} else 
									if (isDistToken(key, value)) { 
								    	return true;
								    } else	
									if (key.startsWith("SW_")) {
										return true;
									} else						
									if (ParametersValidator.isCommonToken(key,value)) {
										return true;
									} else    
									if (key.substring(0,1).equals("%")) {
										return true;
									} else {
											return false;											
									}		
	}

	/**
	 * Per-instance tracer; level 1 marks errors and level 4 marks the step-by-step build trace in
	 * execute.
	 */
	private Trace trace = new Trace("SwdRemoveSPModel");
	/**
	 * Shared message bundle; the static validators use it, so it must be loaded before any of them
	 * runs.
	 */
	private static ListResourceBundle resources = null;
	/**
	 * Shared formatter for messages with arguments; applyPattern changes its state, so concurrent
	 * callers share the same pattern.
	 */
	private static MessageFormat formatter = new MessageFormat("");
	static {
		formatter.setLocale(Locale.getDefault());
		// If the bundle cannot be loaded, the error is printed and resources stays null, so every
		// later message lookup throws NullPointerException.
		try {
			resources = (ListResourceBundle) ResourceBundle
				.getBundle(
						"com.syrerio.apm.plugin.sd.SoftwareDistributionSchedulingResources",
						Locale.getDefault());
		} catch (Exception e) {
			System.out.println("From Model - Resources could not be loaded."
				+ e);
		}
	}

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n"
		+ "5698-SWD \n"
		+ "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
		+ "US Government Users Restricted Rights - Use, duplication or \n"
		+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
