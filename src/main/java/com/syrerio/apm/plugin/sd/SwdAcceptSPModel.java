/*
 * Holds the settings of an accept request for one software package and turns them into a
 * dispatched distribution. The constructor or the setters fill the package name, the lenient flag,
 * a parent distribution id and the inherited distribution tokens from a parameter table, while
 * validateParameters and validateForExecution check such a table. execute resolves targets through
 * prepareTargets and packs the settings into an Mdist2 property list inside a DistData. It sends
 * that data through the Activity Planner when credentials exist, straight to the package object
 * otherwise, or to the distribution manager as a multistart. It returns a report keyed by the
 * distribution id it got or built, and releases the temporary resource group in a finally block.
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
import com.syrerio.framework.SysAdminTypes.StringListHolder;
import com.syrerio.framework.TMF_DistMgr.DistMgr;
import com.syrerio.framework.TMF_DistMgr._DistMgrStub;
import com.syrerio.framework.TMF_ManagedNode.Managed_NodeHelper;
import com.syrerio.framework.TMF_Mdist2.PropertiesHolder;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.runtime.ExNoPermission;
import com.syrerio.framework.tas.Dir;
import com.syrerio.sd.SPTypes.DistData;
import com.syrerio.sd.SPTypes.DistDataHolder;
import com.syrerio.sd.SWDManager.Swdmgr;
import com.syrerio.sd.SWDManager.SwdmgrHelper;
import com.syrerio.sd.SoftwarePackage.Spo;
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
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;


/**
 Validates parameter lists for 'Accept' operations.
 Generates the list of Mdist2 parameters for the dist_operation call.
 Executes the accept by calling the spo, the Activity Planner or the
 distribution manager.
 Generates an execution report.

 The SoftwarePackage parameter is required.
 */

public class SwdAcceptSPModel extends SwdDistributionTokens
        implements ISwdParametersOptionsConstants, Mdist2Constants {

   /**
    * Package name as given. When no label is set, execute takes the label from the part of this
    * name before the first '#'.
    */
   private String sp_;
   /**
    * The table passed to the two-argument constructor, with null replaced by an empty table; it is
    * handed to initSwParameters and then to validateParameters.
    */
   private Hashtable parms_;

   /**
    * True by default. When false, execute calls checkLenient with the package name and target
    * labels before it builds any property.
    */
   private boolean lenientDistribution_;
   /**
    * Null unless set. execute sends it as parent_dist_id, uses it as the report id when dispatch
    * returns none, and overwrites it with the new operation id on the multistart path.
    */
   private String  parentDistID_;
   /**
    *   Constructor.
    */
   public SwdAcceptSPModel() {
      // Resets the package, label, lenient flag and distribution tokens to their empty defaults.
      setDefaults();
   }


   /**
    *    Constructor.
    *
    *    parms hashtable of command parameters.
    *    cred credentials for the operation
    */
   public SwdAcceptSPModel(Hashtable parms, String cred) {

     // Credentials are stored before the table is examined, so even an empty or null table keeps
     // them.
     setCredentials(cred);

     // A null table is replaced so that the isEmpty check and the later lookups have something to
     // read; an empty table then just takes the defaults.
     if (parms == null)
        parms = new Hashtable();
     parms_ = parms;

     if (parms.isEmpty()) {
         setDefaults();
     }
     else {
        // Fields are filled before validation, so an invalid table still leaves the package, the
        // lenient flag, the tokens and the sw parameters set, because the InvalidParmException is
        // swallowed below.
        try {
	   setSoftwarePackage((String) parms.get("SoftwarePackage"));
           String lenient = (String) parms.get("LenientDistribution");
           // A missing LenientDistribution key means lenient. A present value goes through the
           // String setter, where anything but exactly "T" gives false.
           if (lenient == null ) {
                 setLenientDistribution(true);
           } else {
                 setLenientDistribution(lenient);
           }
           setDistTokens(parms);
           this.initSwParameters(parms_);
           validateParameters(parms_);
        } catch (InvalidParmException e) {
           // Invalid parameters are ignored here
        }
     }
   }

   /**
    *   Set defaults for properties' values.
    */
   private void setDefaults() {

     sp_ = "";
     // label_ is inherited; leaving it empty makes execute derive the operation label from the
     // package name.
     label_ = "";

     lenientDistribution_ = true;
     setDistTokensDefaults();
   }


   /**
    *   Set customized defaults for properties' values.
    *
    *   sp the software package name
    *   returns boolean
    *
    */
   public boolean setCustomizedDefaults(String sp) {

      // The package is set first, then the token defaults are computed from it; the result is true
      // when that call returned a non-null value.
      setSoftwarePackage(sp);
      return (setDistTokensCustomizedDefaults(sp) != null);
   }


   /**
    *   Get the value of 'SoftwarePackage'.
    *   returns the value of 'SoftwarePackage'
    */
   public String getSoftwarePackage() {
     return sp_;
   }


   /**
    *   Set the 'SoftwarePackage'.
    *   sp Software package name
    */
   public void setSoftwarePackage(String sp) {
      sp_ = sp;
    }

   /**
    *   Get the value of 'LenientDistribution'.
    *   returns the value of 'LenientDistribution'
    */
   public boolean getLenientDistribution() {
     return lenientDistribution_;
   }

   /**
    *   Check if lenient distribution is allowed
    *   returns true or false
    */
   public boolean isLenientDistribution() {
   	
      // Returns the same field as getLenientDistribution; both exist side by side.
      return lenientDistribution_;
   }

   /**
    *   Set the 'LenientDistribution'.
    *   String value of the Lenient flag (T or F)
    */
   public void setLenientDistribution(String lenient) {
        // Only the exact string "T" enables lenient mode, so "t", "true" and "F" all disable it. A
        // null argument throws NullPointerException here.
        if (lenient.equals("T"))
                lenientDistribution_ = true;
        else
                lenientDistribution_ = false;
   }

   public void setLenientDistribution(boolean lenient) {
        lenientDistribution_  = lenient;
   }


   /**
    * Set before execute to make the distribution a child of an existing one; execute then sends it
    * as the parent_dist_id property.
    */
   public void setParentDistID(String parentDistID) {
      parentDistID_ = parentDistID;
   }

   public String getParentDistID() {
      return parentDistID_;
   }

   /**
    *    Return model properties into an hashtable.
    *    returns an hashtable that contains properties and parameters of this
    *            model.
    */
   public Hashtable toHashtable() {

      // Starts from the token table and adds the two local properties. The flag is written as "T"
      // or "F", the form setLenientDistribution(String) reads, so the table can be fed back into
      // the constructor.
      Hashtable table = distTokensToHashtable();

      table.put("SoftwarePackage", sp_);
      String lenient = "T";
      if( ! getLenientDistribution() ) {
         lenient = "F";
      }
      table.put("LenientDistribution", lenient);
      return table;
   }

   /**
    *   Execute the operation. Before this method can be called
    * the caller should have issued a call to validateForExecution to
    * validate input parameters. If multistart=true then instead of
    * resolving targets an mdist2 operation instance will be created
    * on the multistart service. In this case targets are pushstarted by distmgr.
    *
    *   targets hashtable of target ObjectReferences
    *   target_type the type of targets (groups,managedNodes, endpoints)
    *   multistart indicates that a multistart operation must be started
    *   returns an ExecutionReport
    *   throws InvalidParmException, ExecuteOperationException
    */
   public ExecutionReport execute(Enumeration targetsOr, int target_type,
                                  boolean multistart)
      throws InvalidParmException, ExecuteOperationException
   {

      // Filled later from the dispatch output, from parentDistID_, from a built id, or from the
      // multistart operation id.
      String reportID = "";

      // The prepared vector holds, in order: target labels, object references, invalid target
      // names, and the temporary resource group that releaseTemporaryResourceGroup takes after
      // dispatch.
      Vector prepped = prepareTargets(resources.getString("SWD_ACCEPT"), target_type, targetsOr);
  
      // These casts depend on the element order prepareTargets uses for its result.
      ObjectLabel[] objLabels = (ObjectLabel[])prepped.elementAt(0);
      org.omg.CORBA.Object[] targetOids =
                     (org.omg.CORBA.Object[])prepped.elementAt(1);
      String[] invalidTargets = (String[])prepped.elementAt(2);
      Object tempRg = prepped.elementAt(3);

      Dir dir = Dir.getDir();
      // The same lookup validateForExecution uses to check that the package exists; a failure here
      // is mapped by the outer handling only after the try below begins, so it propagates as
      // thrown.
      Spo spo = SwdParametersValidator.getSpo(sp_);
      long srvmode = getSrvmode();

     	// If the SWD_LENIENT_DISTRIBUTION option is false
     	// Check the reachability of the target
     	if (getLenientDistribution() == false){
     		// Runs before any property is built, so a failure it raises stops the operation before
     		// dispatch.
     		checkLenient(sp_, objLabels);
     	}  

   
     	//// build up the operation parameters for dist_operation       
     	trace.trace(4,"Preparing parameters for operation");
     	// dist_operation takes one parameter, the whole property set wrapped in a single Any.
     	AnyImpl[] operationParams = new AnyImpl[1];   // operation params
     	operationParams[0] = new AnyImpl();

     	// Counts filled slots in prop; it becomes the length of the trimmed array and the slot
     	// where multistart appends app_id.
     	int i = 0;		// index into holder
		PropertiesHolder holder = new PropertiesHolder();	// holder for dist_op parameters
		
     	String ccmcbobj = (String)swParameters_.get("SW_CCM_CB_OBJECT_0");
     	String planName = (String)swParameters_.get("SW_PLAN_NAME");
		
		
     	// Fixed capacity of 50 properties. Every optional block below adds to i, and the
     	// Room for 50 properties plus one for each escalation message and date.
     	Property[] prop = new Property[50 + getMobileEscalateMessages().length + getMobileEscalateDates().length];		// property set for operation
   
     	trace.trace(4, "LABEL");
     	// Handle Label
     	if (label_.equals("")){
     		// Example: package "pkg#1.0" gives label "pkg"; a name without '#' is used whole. The
     		// result is stored in label_, so later calls keep it.
     		int index = sp_.indexOf('#');
     		if (index != -1)
     			label_ = sp_.substring(0, index);
     		else
     			label_ = sp_;
     	}
     	String opLabel = label_;
     	// Only the sent label changes; label_ itself keeps the plain value.
     	if (multistart) {
			// if submitting top level multistart for plan we 
			// will append 'accept' to show it has different
			// purpose it submission differs - ie no Job
     		opLabel += "    (accept)";
     	}

     	//label property
     	AnyImpl myLabel = new AnyImpl();
     	myLabel.insert_string(opLabel);
     	prop[i++] = new Property("label", myLabel);
      
     	trace.trace(4, "PRIORITY");
     	// Priority
     	AnyImpl myPriority = new AnyImpl();
     	// priority_ is a string that the validator maps to the short the operation expects.
     	myPriority.insert_short(SwdParametersValidator.getPriority(priority_));
     	prop[i++] = new Property("pri", myPriority);
   
     	trace.trace(4, "NOTIFY INTERVAL");
     	// Notify Interval
     	AnyImpl myNotifyInterval = new AnyImpl();
     	// Optional values are sent only when set; the interval string and its unit are combined
     	// into one long by the validator. Send and result timeouts below follow the same rule.
     	if (!notifyInterval_.equals("")){
     		myNotifyInterval.insert_long(SwdParametersValidator.getNotifyInterval(
                                            notifyInterval_, notifyIntervalUnit_));
     		prop[i++] = new Property("notify_intv", myNotifyInterval);
     	}
   
     	trace.trace(4, "DISPOSABLE");
     	// disposable
     	AnyImpl myDisposable = new AnyImpl();
     	myDisposable.insert_boolean(getDisposable());
     	prop[i++] = new Property("disposable", myDisposable);
     	
     	trace.trace(4, "SEND TIMEOUT");
     	// SendTimeout
     	AnyImpl mySendTimeout = new AnyImpl();
     	if (!sendTimeout_.equals("")){
     		mySendTimeout.insert_long(SwdParametersValidator.getSendTimeout(
                                         sendTimeout_, sendTimeoutUnit_));
     		prop[i++] = new Property("send_timeout", mySendTimeout);
     	}
   
		trace.trace(4, "RESULT TIMEOUT");
    	// ResultTimeout
     	AnyImpl myResultTimeout = new AnyImpl();
     	if (!resultTimeout_.equals("")){
     		myResultTimeout.insert_long(SwdParametersValidator.getResultTimeout(
                                           resultTimeout_, resultTimeoutUnit_));
     		prop[i++] = new Property("result_timeout", myResultTimeout);
     	}
	    trace.trace(4, "DEADLINE");
     	// Deadline
     	AnyImpl myDeadline = new AnyImpl();
     	
		// An absolute deadline wins; a relative one is computed from the start-not-before date
		// only when no absolute date exists and the relative string is not empty.
		Date deadline = getDeadlineDate();
		if (deadline == null) {
	    	//check for a relative deadline
	    	String relDeadline = getRelativeDeadline();
	    	Date deadlineBase = getStartNotBeforeDate();
	    	if (!relDeadline.equals("") && !deadlineBase.equals("")) {
	    		deadline = getRelativeDeadlineDate(deadlineBase);	
	    		trace.trace(3, "Relative deadline is "+ deadline);
	    	}	    	
		}
		if (deadline != null) {
     		// Sent as whole seconds since the epoch, truncated to int: 1,500,000 ms becomes 1500.
     		// Mandatory and escalation dates below use the same conversion.
     		myDeadline.insert_long((int) (deadline.getTime() / 1000));
	      	prop[i++] = new Property("deadline", myDeadline);
		}

     	// Failure to find or wrap the Activity Planner is only traced. Both callback properties
     	// are added after both are built, so either both appear or neither does.
     	try {
     		//callback information
     		org.omg.CORBA.Object callbackObject = dir.lookupInstance("ActivityPlanner");
     		AnyImpl callbackObject_ = new AnyImpl();
     		callbackObject_.insert_Object(callbackObject);	
     		Property cbobjectProp = new Property("SW_CALLBACK_OBJECT_0", callbackObject_);

     		// Callback method 
     		String callbackMethod="receive_report2";  	
     		AnyImpl callbackMethod_ = new AnyImpl();
     		callbackMethod_.insert_string(callbackMethod); 	  
     		Property cbmethodProp = new Property("SW_CALLBACK_METHOD_0", callbackMethod_);
     	 
     		prop[i++] = cbobjectProp;
     		prop[i++] = cbmethodProp;
     	} catch (Throwable t) {
     		trace.trace(2, "Unable to insert callback data: " + t.toString());
     	}

		//If this is CCM request, add the CCM callback method and object
		//and the reference model data
		trace.trace(4, "CCM STUFF");
		// The CCM block runs only when SW_CCM_CB_OBJECT_0 was among the sw parameters. Its value
		// is a stringified reference turned back into an object through the ORB, and four
		// properties are added.
		if (ccmcbobj != null) {
			String ccmcbmeth = (String)swParameters_.get("SW_CCM_CB_METHOD_0");
			String refmodel = (String)swParameters_.get("SW_CCM_REFMODEL_NAME");
	    	String refversion = (String)swParameters_.get("SW_CCM_REFMODEL_VERSION");
					
			//Set callback method
			AnyImpl ccKey_ = new AnyImpl();
			ccKey_.insert_string(ccmcbmeth);
			Property ccKeyProp = new Property("SW_CCM_CB_METHOD_0", ccKey_);
			
			//Reference model
			AnyImpl rmKey_ = new AnyImpl();
			rmKey_.insert_string(refmodel);
			Property rmKeyProp = new Property("SW_CCM_REFMODEL_NAME", rmKey_);
			AnyImpl rv_ = new AnyImpl();
			rv_.insert_string(refversion);
			Property rvProp = new Property("SW_CCM_REFMODEL_VERSION", rv_);
			
			// Callback Object   
	 		AnyImpl callbackObject_ = new AnyImpl();
	 		callbackObject_.insert_Object(LoginManager.getOrb().string_to_object(ccmcbobj));
	 		Property callObjectProp = new Property("SW_CCM_CB_OBJECT_0", callbackObject_);
	      
	 		prop[i++] = callObjectProp;
	 		prop[i++] = ccKeyProp;
	 		prop[i++] = rmKeyProp;
	 		prop[i++] = rvProp;         
		}
     	
     	// An empty base package info is sent. It is wrapped twice: the Streamable goes into one
     	// Any, and that Any goes into the Any stored as SW_BASE_INFO.
     	base_package_info bpInfo = new
     		base_package_info( null, new String[0], new software_package_id[0],
                               new byte[0][0], new boolean[0] );
     	base_package_infoHolder bpHolder = new base_package_infoHolder(bpInfo);
     	AnyImpl aBP = new AnyImpl();
     	aBP.insert_Streamable(bpHolder);
     	AnyImpl aP = new AnyImpl();
     	aP.insert_any(aBP);
     	Property pBP = new Property("SW_BASE_INFO", aP);
		prop[i++] = pBP;

		trace.trace(4, "WAKE ON LAN");
		// WakeOnLan
     	AnyImpl wakeOnLan = new AnyImpl();
     	wakeOnLan.insert_boolean(getWakeOnLan());
     	prop[i++] = new Property("wake_on_lan", wakeOnLan);
	
		trace.trace(4, "ROAM EP");
		// RoamEP
     	AnyImpl roamEP = new AnyImpl();
     	roamEP.insert_boolean(getRoamEp());
     	prop[i++] = new Property("roam_endpoints", roamEP);
	
		trace.trace(4, "DISCONNECTED INSTALL");
		// DisconnectedInstall
     	AnyImpl disconnected = new AnyImpl();
     	disconnected.insert_boolean(getDisconnectedInstall());
     	prop[i++] = new Property("depot_install_meth", disconnected);
	
		trace.trace(4, "MOBILE NOTE");
    	// MobileNote
     	AnyImpl mNote = new AnyImpl();
     	String mobileNote = getMobileNote();
     	if (!mobileNote.equals("")){
      		mNote.insert_string(mobileNote);
         	prop[i++] = new Property("mobile_note", mNote);
     	}
   
		trace.trace(4, "MOBILE HIDDEN");
    	// MobileHidden
     	AnyImpl mHidden = new AnyImpl();
     	mHidden.insert_boolean(getMobileHidden());
     	prop[i++] = new Property("hidden", mHidden);
	
		trace.trace(4, "MANDATORY DATE");
    	// Mandatory date
     	AnyImpl mDate = new AnyImpl();
     	Date mDateValue = getMobileMandatoryDate();
     	// mDate is filled whenever a date exists, even for hidden packages, because the
     	// notification block below may still send it as SW_EPNOTIF_MAND_DATE; mand_date and
     	// force_mandatory go out only when not hidden.
     	if (mDateValue != null){
      		mDate.insert_long((int) (mDateValue.getTime() / 1000));
      		if (! getMobileHidden()){
         		prop[i++] = new Property("mand_date", mDate);
         		AnyImpl force = new AnyImpl();
         		force.insert_boolean(getMobileForceMandatory());
         		prop[i++] = new Property("force_mandatory", force);
      		} // if (! getMobileHidden()
     	} // if (mDateValue != null)
   
		trace.trace(4, "ESCALATE MESSAGES");
     	// Escalate messages
    	String[] eMessages = getMobileEscalateMessages();
     	// Entries are numbered from zero, e.g. "escalate_msg.0", "escalate_msg.1"; the date loop
     	// uses the same numbering, so message n pairs with date n by index.
     	for (int ii = 0; ii < eMessages.length; ii++){
        	AnyImpl am = new AnyImpl();
        	am.insert_string(eMessages[ii]);		
         	prop[i++] = new Property("escalate_msg." + ii, am);
     	}
   
		trace.trace(4, "ESCALATE DATES");
    	// Escalate dates
     	Date[] eDates = getMobileEscalateDates();
    	for (int ii = 0; ii < eDates.length; ii++){
        	AnyImpl ad = new AnyImpl();
        	ad.insert_long((int) (eDates[ii].getTime() / 1000));
        	prop[i++] = new Property("escalate_date." + ii, ad);
     	}
  
		// ParentDistID 
		if (parentDistID_ != null) {
			trace.trace(4,"parent Dist ID "+parentDistID_);   	 
	 		AnyImpl pid = new AnyImpl();
	 		pid.insert_string(parentDistID_);
	 		Property ppid = new Property("parent_dist_id", pid);
	         prop[i++] = ppid;
		}

	    // Notification
     	if (getEnableNotification()) {
		trace.trace(4, "ENABLE NOTIFICATION");

	 		AnyImpl ap = new AnyImpl();
     		ap.insert_boolean(getEnableNotification());
     		prop[i++] = new Property("SW_EPNOTIF_ENABLED", ap);           
	         
     		// allow notification thread to wait for a timeout
	 		trace.trace(4, "ALLOW DEFER");
     		AnyImpl defer = new AnyImpl();
         		defer.insert_boolean(getAllowDefer());
         	prop[i++] = new Property("SW_EPNOTIF_ALLOW_DEFER", defer);     
	         
     		// allow notification ui to be rejected
	 		trace.trace(4, "ALLOW REJECT");
     		AnyImpl reject = new AnyImpl();
     		reject.insert_boolean(getAllowReject());
     		prop[i++] = new Property("SW_EPNOTIF_ALLOW_REJECT", reject);       
	         
     		// default action when timer expires
	 		trace.trace(4, "DEFAULT ACTION");
     		AnyImpl defact = new AnyImpl();
     		defact.insert_short(getDefaultAction());
     		prop[i++] = new Property("SW_EPNOTIF_DEF_ACTION", defact);       
	         
     		// notification timeout
	 		trace.trace(4, "DEFAULT TIMEOUT");		
     		AnyImpl deftimeout = new AnyImpl();
     		deftimeout.insert_long(getDefaultTimeoutSec());
     		prop[i++] = new Property("SW_EPNOTIF_DEF_TIMEOUT", deftimeout);       

      		// user note
	 		trace.trace(4, "USER NOTE");
      		AnyImpl anote = new AnyImpl();
      		anote.insert_string(getUserNote());
      		prop[i++] = new Property("SW_EPNOTIF_NOTE", anote);
      		// mandatory date for confirmation
	 		if( mDateValue != null ) {
     			trace.trace(4, "USER NOTIFICATION MANDATORY DATE");
	         	Property mmDate = new Property("SW_EPNOTIF_MAND_DATE", mDate);
	         	prop[i++] = mmDate;
         	}
	         
		} // ENABLE NOTIFICATION


	    // Multicast
      	if (getEnableMulticast()) {
		   // Two properties are added only when multicast is on; with it off neither is_multicast
		   // nor fail_unavail is sent.
		   trace.trace(4,"ENABLE MULTICAST");     
	 		AnyImpl ap = new AnyImpl();
     		ap.insert_boolean(getEnableMulticast());    //semantic is_multicast=true
     		prop[i++] = new Property("is_multicast", ap);           
	         
     		trace.trace(4,"RETRY UNICAST");
     		ap = new AnyImpl();
	 		boolean failUnavail = getRetryUnicastForMdist(); //semantic failUnavail=false
	 		ap.insert_boolean(failUnavail);               //means retry unicast
	 		prop[i++] = new Property("fail_unavail", ap);           
      	}	

      	// Sent only when the sw parameters carry a plan name.
      	if(planName != null) {
	  		trace.trace(4,"SW_PLAN_NAME");
			AnyImpl ap = new AnyImpl();
			ap.insert_string(planName);
			prop[i++] = new Property("SW_PLAN_NAME",ap);
		}
		
		
		// An empty list of invalid targets
		trace.trace(4, "INVALID TARGETS");
		// Sent empty regardless of the invalid target names from prepareTargets; those go to the
		// report instead.
		StringListHolder tgtinvalid = new StringListHolder(new String[0]);
		AnyImpl aparam = new AnyImpl();
		aparam.insert_Streamable(tgtinvalid);
		Property param = new Property("INVALID_TARGETS", aparam);
		prop[i++] = param;
	 		
      	int dpLogin =  getDpTypeValue();
     	trace.trace(4,"SW_CONCURRENT_LOGIN_ALLOWED:"+dpLogin);
      	// Zero or negative adds nothing. Types 1 and 3 add the concurrent flag, the maximum login
      	// count and the shutdown flag; any other positive type, e.g. 2, adds only the concurrent
      	// flag.
      	if (dpLogin > 0) {
	    	AnyImpl dppl = new AnyImpl();
         	dppl.insert_long(dpLogin);
	 		prop[i++] = new Property("SW_CONCURRENT_LOGIN_ALLOWED",dppl);           
         	
         	if (dpLogin == 1 || dpLogin == 3) {      //limited logins allowed
				int maxLogin = getDpMaxLoginAllowedValue();
				trace.trace(4,"SW_MAX_LOGIN_ALLOWED:"+maxLogin);
				dppl = new AnyImpl();
	  			dppl.insert_long(maxLogin);
	  			prop[i++] = new Property("SW_MAX_LOGIN_ALLOWED",dppl);           
	  			boolean badshutdown = getDpDisableShutdown();
	  			trace.trace(4,"SW_SHUTDOWN_DISABLED:" + (badshutdown ? "TRUE" : "FALSE"));
	  			dppl = new AnyImpl();
	  			dppl.insert_boolean(badshutdown);
	  			prop[i++] = new Property("SW_SHUTDOWN_DISABLED",dppl);           
         	}
	
      	}
	
     	// Trims prop to the i filled slots so no null entries are sent.
     	Property[] tmp = new Property[i];
     	System.arraycopy(prop, 0, tmp, 0, i);
     	prop = tmp;
	
     	holder.value = prop;

     	operationParams[0].insert_Streamable(holder);
	
     	// The second parameter is the string 2.0 for Mdist2 operations
     	DistData distData = new DistData(1, "2.0", operationParams);
	
     	ObjectLabelListHolder op_Specifier2 = new ObjectLabelListHolder();
     	AnyListHolder op_DataIn2 = new AnyListHolder();
		
     	try {
			// Three paths: Activity Planner dispatch with credentials, direct accept on the
			// package object without them, or a multistart through the distribution manager.
			if (!multistart) {
				if (getCredentials() != null) {
					// The planner takes the mode, targets and DistData as three Anys; the two
					// outputs are pre-filled with empty holders so their types are set before the
					// call fills them.
					APM apm = APMHelper.narrow(dir.lookupInstance("ActivityPlanner"));
					Any[] inParams = new Any[3];
					Any[] outParams = new Any[2];

					AnyImpl aMode = new AnyImpl();
					aMode.insert_long((int)srvmode);
					inParams[0] = aMode;
					AnyImpl aTargets = new AnyImpl();
					aTargets.insert_Streamable(new ObjectLabelListHolder(objLabels));
					inParams[1] = aTargets;
					AnyImpl aData = new AnyImpl();
					aData.insert_Streamable(new DistDataHolder(distData));
					inParams[2] = aData;

					AnyImpl aOutTargets = new AnyImpl();
					aOutTargets.insert_Streamable(new ObjectLabelListHolder(new ObjectLabel[0]));
					outParams[0] = aOutTargets;
					AnyImpl aOutData = new AnyImpl();
					aOutData.insert_Streamable(new AnyListHolder(new AnyImpl[0]));
					outParams[1] = aOutData;
					AnyListHolder outHolder = new AnyListHolder(outParams);

					try {
						trace.trace(4, "Executing operation with credentials!!!!");
						// Any failure is traced and rethrown to the outer handlers, which turn it
						// into an ExecuteOperationException or a plugin error report.
						apm.dispatch(spo, "accept", getCredentials(), inParams, outHolder);
					} catch (Throwable t) {
						trace.trace(2, "Error:" + t.toString());
						throw t;
					}

					trace.trace(4, "Extracting output parameters...");
					// The returned labels replace the request's labels, so the report lists the
					// targets the planner actually reports.
					objLabels = ObjectLabelListHelper.extract(outHolder.value[0]);
					Any[] outData = AnyListHelper.extract(outHolder.value[1]);
					// The first output Any carries the distribution id as a string.
					if (outData.length > 0) {
						reportID = outData[0].extract_string();
					} else {
						trace.trace(4, "NO MDISTID available");
						// Without a parent id the id is "-" followed by the current milliseconds
						// and this object's hash code; e.g. 5000 ms and hash 42 give "-500042".
						if( parentDistID_ == null || parentDistID_.equals("") ) {
							// No parent id and no report id: build one
							Long ltm = new Long( System.currentTimeMillis() );
							int hc = this.hashCode();
							String swdID = new Integer( hc ).toString();
							reportID="-"+ ltm.toString()+ swdID;
							trace.trace(4, "final distId: "+reportID);
						} else {
							reportID = parentDistID_;
							trace.trace(4, "set parent distId: "+reportID);
						}
					}
					trace.trace(4, "Done.");
				} else {
				trace.trace(3,"Executing operation without credentials!!!!");     	
				// The package object is called directly with the same mode, labels and data; the
				// distribution id and resulting labels come back through the two holders.
				spo.accept((int)srvmode, objLabels, distData, op_Specifier2, op_DataIn2);
     			if (op_DataIn2.value.length > 0) {
		        	reportID = op_DataIn2.value[0].extract_string();
     			} else {
					trace.trace(4, "NO MDISTID available");
	                       		if( parentDistID_ == null || parentDistID_.equals("") ) {
	                                // No parent id and no report id: build one
	                                Long ltm = new Long( System.currentTimeMillis() );
	                                int hc = this.hashCode();
	                                String swdID = new Integer( hc ).toString();
	                                reportID="-"+ ltm.toString()+ swdID;
                                	trace.trace(4, "final distId: "+reportID);
	                        } else {
	                                reportID = parentDistID_;       
                                	trace.trace(4, "set parent distId: "+reportID);
	                        }
	
	
				}
                       	objLabels = op_Specifier2.value;
				}
			}
			else {
				// app_id is added only on this path: the trimmed properties are copied into an
				// array one longer and app_id fills the last slot.
				trace.trace(4, "APP_ID");
				AnyImpl appId = new AnyImpl();
				appId.insert_string("Software Distribution");
				Property appIdProp = new Property("app_id", appId);
				Property[] msProp = new Property[i + 1];
				System.arraycopy(prop, 0, msProp, 0, i);
				msProp[i] = appIdProp;
				
				DistMgr dmgr = null;
		           try {
		                   // A stub is built on the delegate of the looked-up object rather than
		                   // narrowed; a lookup failure is traced and rethrown.
		                   Delegate delegate = ((ObjectImpl)dir.lookupInstance("DistributionManager"))._get_delegate();
		                   dmgr =  new _DistMgrStub(delegate);
		           } catch (Throwable e) {
		        	   trace.trace(1, "NULL DISTMGR");
		        	   throw e;
		           }	
		
		           // The source host's label is used to ask the SWD manager for the repeater
		           // reference that initializeMultistart needs along with the target references.
		           String label =  ((PolicyDrivenBase)Managed_NodeHelper.narrow(spo.src_host())).label();
		           trace.trace(3,"srcHost label is "+label); 
		
		           org.omg.CORBA.Object obj = dir.lookupInstance("SWDManager");
		           trace.trace(5, "1");

		           Swdmgr swdMgr = SwdmgrHelper.narrow(obj);
		           trace.trace(5, "2");

		           org.omg.CORBA.Object oid = swdMgr.get_repeater_oid(label);
		           trace.trace(5, "3");

		           StringHolder opID = new StringHolder();
		           trace.trace(5, "6");

		           trace.trace(4, "Initialize distribution for " + targetOids.length + " targets");

		           dmgr.initializeMultistart( msProp, targetOids, oid, opID);

		           trace.trace(5, "7");

		           // The operation id becomes both the report id and parentDistID_, so the report
		           // carries it as parent id and later calls on this model send it as
		           // parent_dist_id.
		           reportID = opID.value;           
		           trace.trace(5, "8");

		           parentDistID_ = opID.value;
		           trace.trace(3, "ParentDistID is "+parentDistID_);

		           trace.trace(5, "9");

		           objLabels = op_Specifier2.value;
			}
		
			// The report combines the id, the final labels, the invalid names from prepareTargets
			// and the parent id.
			return generateReport(reportID, objLabels, invalidTargets, getParentDistID());
		} catch (ExNoPermission noPerm) {
			// Generate the exception for lack of ownership
			throw new ExecuteOperationException(resources.getString("SWD_UNAUTHORIZED"));
		} catch (ExAPMPluginError e) {
			// The plugin error is handed to managePluginException; if that returns normally,
			// execute returns null.
			managePluginException("SWD_ACCEPT", e.msg);
			return null;
		} catch (Throwable e) {
			trace.trace(1,"Exception: " + e);
			formatter.applyPattern(resources.getString("SWD_OPERATION_FAILED"));
			Object[] args = {resources.getString("SWD_ACCEPT")};
			// Every other failure becomes a generic failure message naming the accept operation.
			throw new ExecuteOperationException(formatter.format(args));
		} finally {
			// Runs on success and on every handled failure.
			releaseTemporaryResourceGroup(tempRg);
		}
   }

   /**
    * Rules: a null table, an empty one, or a missing or non-String SoftwarePackage fails; an
    * invalid package name fails; a table holding only the package passes. Otherwise mobile
    * parameters are checked and each key and value must be strings accepted by isValidParm.
    * Example: LenientDistribution "X" fails inside isValidParm.
    */
   public static boolean validateParameters(Hashtable parms)
         throws InvalidParmException
   {

      if (parms == null) {
         formatter.applyPattern(resources.getString("SWD_PARAMETERS_NULL"));
         Object[] args = {resources.getString("SWD_ACCEPT"), null};
         throw new InvalidParmException(formatter.format(args));
      }

      if (parms.isEmpty()) {
         throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
      }

      String name = null;
      Object key = null;
      Object value = null;

      value = parms.get("SoftwarePackage");
      if (value == null) {
         throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
      } else if (value instanceof String) {
          if (! isValidSP((String) value))
               throw new InvalidParmException(resources.getString("SWD_SP_INVALID"));
	              
          int sz = parms.size();
          // Returning here skips the mobile parameter check, which only matters when other keys
          // exist.
          if (sz == 1)
        	  return true;			// SP is the only input parameter
          validateMobileParameters(parms);
          Enumeration keys = parms.keys();
          if (keys != null) {
                while (keys.hasMoreElements()) {
                      key = keys.nextElement();
                      if (key instanceof String) {
                            name = (String)key;
                            value = parms.get(name);
                            if (value instanceof String) {
                                  // isValidParm may throw its own specific error; a plain false
                                  // gives the unsupported parameter message with the key name.
                                  if (!isValidParm(name, (String)value)) {
                                	formatter.applyPattern(resources.getString("SWD_UNSUPP_PARM"));
         							Object[] args = {name, resources.getString("SWD_ACCEPT")};
         							throw new InvalidParmException(formatter.format(args));
                                  }
                            } else {
                                  throw new InvalidParmException(
                                               resources.getString("SWD_PARM_VALUE_NOT_STRING"));
                            }
                        } else {
                             throw new InvalidParmException(
                                           resources.getString("SWD_PARM_NAME_NOT_STRING"));
                        }

                    }
                    return true;
             }
      }
      else {
           throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
      }

      // Reached only when the parameter keys cannot be enumerated
      formatter.applyPattern(resources.getString("SWD_PARAMETERS_NULL"));
      Object[] args = {resources.getString("SWD_ACCEPT")};
      throw new InvalidParmException(formatter.format(args));
   }

   /**
    * Passes only when the table is valid and the package lookup succeeds; any failure of the
    * lookup is reported as a missing package.
    */
   public static boolean validateForExecution(Hashtable parms)
         throws InvalidParmException, ExecuteOperationException
   {

       if (validateParameters(parms)) {
            String sp = (String)parms.get("SoftwarePackage");
            try { 
               SwdParametersValidator.getSpo(sp);  // check existence of the SP
               return true;
            } catch (Throwable t) {
                formatter.applyPattern(resources.getString("SWD_SP_NOT_EXISTING"));
      			Object[] args = {resources.getString("SWD_ACCEPT")};
      			throw new ExecuteOperationException(formatter.format(args));
            }
       }
       return false;
   }


   private long getSrvmode() {

      long srvm = 0;
      // The service mode passed to dispatch comes only from the ignore_ token, converted by the
      // validator.
      srvm = SwdParametersValidator.getIgnore(ignore_);

      return srvm;

   }


    /**
     *  Checks the value of the parameter
     *
     *  throws InvalidParmException
     */

   private static boolean isValidParm(String name, String value) throws InvalidParmException {
	
   	 // Checks run in order: package key, lenient flag (which throws instead of returning false),
   	 // distribution tokens, any name starting with "SW_", then common tokens; anything else
   	 // returns false.
   	 if (name.equals("SoftwarePackage")) {
   			return true;
   		}    
	 if (name.equals("LenientDistribution")) {
		if (SwdParametersValidator.isValidBoolean(value)) 
                  return true;
                throw new InvalidParmException(resources.getString("SWD_INVALID_LENIENT_DISTRIBUTION"));
   	 }   
  
	 if (SwdDistributionTokens.isDistToken(name, value)) {
 			return true;
 	 }
  	
    // Check if it's a specific sw paramter of accept.
    // Since we have no validation we look at the name only
    // So specific sw parameters must be set only by people that
    // know what they are doing.	
  
 	  if (name.startsWith("SW_")) {
 		return true;
 	  }
 	 	
 	  if(ParametersValidator.isCommonToken(name,value))
 		 return true;
 	
 	 return false;
   }
   
   /**
    * Each instance gets its own trace; levels 1 to 5 are used, lower numbers for errors.
    */
   private Trace trace = new Trace("SwdAcceptSPModel");
   /**
    * Loaded once in the static block; stays null if loading fails, so every message lookup would
    * then fail.
    */
   private static ListResourceBundle resources = null;
   /**
    * Shared by all instances; each use sets a pattern before formatting.
    */
   private static MessageFormat formatter = new MessageFormat("");

   public static final String bin_copyright =
          "\n\nLicensed Materials - Property of Example Vendor \n" +
          "5698-SWD \n" +
          "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" +
          "US Government Users Restricted Rights - Use, duplication or \n" +
          "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";


    static {
      // Runs once at class load; a bundle loading failure is only printed to standard output.
      formatter.setLocale(Locale.getDefault());
      try {
         resources = (ListResourceBundle)ResourceBundle.getBundle(
                        "com.syrerio.apm.plugin.sd.SoftwareDistributionSchedulingResources", Locale.getDefault());
      } catch (Exception e) {
          System.out.println("From Model - Resources could not be loaded." + e);
      }
    }

}
