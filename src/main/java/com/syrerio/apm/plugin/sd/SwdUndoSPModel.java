/*
 * Builds and runs an undo of a software package on a set of targets. The model holds the undo
 * options (package, transactional and reboot modes, auto-commit, dependency check, lenient
 * distribution) on top of the distribution tokens it inherits. The constructor reads these options
 * from a string table, and toHashtable writes them back under the same keys. validateParameters
 * and isValidParm check such a table before use, including the rule that ties Reboot to AutoCommit
 * and Transactional. execute turns the options into an MDist2 property list, then starts the undo
 * in one of three ways: through the distribution manager for multistart, through ActivityPlanner
 * dispatch when credentials are set, or by calling the package object directly. It then builds a
 * report from the distribution id and the returned targets.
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
 * Adds the undo options to the shared distribution tokens; the fields below are plain state, read
 * by execute, getCmop and toHashtable.
 */
public class SwdUndoSPModel extends SwdDistributionTokens implements ISwdParametersOptionsConstants, Mdist2Constants   {

    /**
     * Package name; execute resolves it to the package object and, when no label was given,
     * derives the label from it.
     */
    private String sp_; 
    /**
     * Transactional mode string; the setter stores only values that
     * SwdParametersValidator.isValidTransactional accepts.
     */
    private String tranx_; 
    /**
     * Reboot mode string; together with tranx_, autoComm_ and dependencyCheck_ it is ORed into the
     * command-operation mask in getCmop.
     */
    private String reboot_; 
    private boolean dependencyCheck_; 
    /**
     * Not part of the mask; when false, execute calls checkLenient on the resolved targets before
     * any property is built.
     */
    private boolean lenientDistribution_;
    private boolean autoComm_; 

    /**
     * The table passed to the constructor, kept by reference and handed to initSwParameters and
     * validateParameters; a null argument is replaced by an empty table first.
     */
    private java.util.Hashtable parms_;
    /**
     * Id of a parent distribution. It is sent as parent_dist_id when set and used as the fallback
     * distribution id when undo returns none. A multistart run of execute overwrites it.
     */
    private String parentDistID_;

    public static final String bin_copyright ="\n\nLicensed Materials - Property of Example Vendor \n"
        +"5698-SWD \n"
        +"(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
        +"US Government Users Restricted Rights - Use, duplication or \n"
        +"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Starts from the same defaults that an empty parameter table gets in the other constructor.
     */
    public  SwdUndoSPModel() {
        // set default on creation
        setDefaults();
    }

    /**
     * Reads each option from its string key and supplies the default when a key is missing, then
     * loads the distribution tokens and validates the whole table. An empty table takes the
     * setDefaults path and skips validation. A missing SoftwarePackage key stores null in sp_,
     * unlike the empty string that setDefaults gives.
     */
    public SwdUndoSPModel(java.util.Hashtable parms, String credentials){
        super.setCredentials(credentials);
        if (parms == null) {
            parms = new Hashtable();
        }
        parms_ = parms;

        if (parms.isEmpty()) {
        	setDefaults();
        } else {
        	try {
		setSoftwarePackage((String) parms.get("SoftwarePackage"));

        	String tranx = (String) parms.get("Transactional");
        	if (tranx == null) {
        		setTransactional("TRAN_NO");	
        	} else {
        		setTransactional(tranx);	
        	}

        	String reboot = (String) parms.get("Reboot");
        	if (reboot == null) {
        		setReboot("REBOOT_NO");	
        	} else {
        		setReboot(reboot);	
        	}

        	String autoComm = (String) parms.get("AutoCommit");
        	if (autoComm == null) {
        		setAutoCommit(false);	
        	} else {
        		setAutoCommit(autoComm);	
        	}

        	String dependencyCheck = (String) parms.get("DependencyCheck");
        	if (dependencyCheck == null) {
        		setDependencyCheck(true);	
        	} else {
        		setDependencyCheck(dependencyCheck);	
        	}

        	String lenientDistribution = (String) parms.get("LenientDistribution");
        	if (lenientDistribution == null) {
        		setLenientDistribution(true);	
        	} else {
        		setLenientDistribution(lenientDistribution);	
        	}

        	// Order matters: distribution tokens are set first, then the SW_ entries are loaded,
        	// and validation runs last on the full table.
        	setDistTokens(parms);
                initSwParameters(parms_);
        	validateParameters(parms_);
        	} catch (InvalidParmException e) {
        	}
        }
    }


    /**
     * Uses the same defaults as missing keys in the constructor. It also clears the inherited
     * label, so execute later derives the label from the package name.
     */
    private void setDefaults(){
        sp_ = "";	
        tranx_ = "TRAN_NO";
        reboot_ = "REBOOT_NO"; 
        label_ = "";
        autoComm_ = false;
        dependencyCheck_ = true;
        lenientDistribution_ = true;
        super.setDistTokensDefaults();
    }

    /**
     * Sets the package and asks the parent to fill token defaults for it; returns false when that
     * call yields null.
     */
    public boolean setCustomizedDefaults(String spName){
    	setSoftwarePackage(spName);
    	return setDistTokensCustomizedDefaults(spName) != null;
    }

    public String getSoftwarePackage() {
    	return sp_;
    }

    public void setSoftwarePackage(String sp){
        sp_ = sp;
    }

    public boolean getLenientDistribution(){
        return lenientDistribution_ ;
    }
    public boolean isLenientDistribution(){
        return lenientDistribution_ ;
    }
    
    /**
     * Only the exact string T means true; F, a lowercase t or any other text gives false. The
     * argument must not be null, because equals is called on it.
     */
    public void setLenientDistribution(String lenientDistribution){
    	if (lenientDistribution.equals("T")) {
    		lenientDistribution_ = true; 
    	} else {
    		lenientDistribution_ = false; 
    	}
    }
   
    public void setLenientDistribution(boolean lenientDistribution){
        lenientDistribution_ = lenientDistribution; 
    }

    public String getTransactional(){
        return tranx_;	
    }

    /**
     * A value the validator rejects is dropped, and the field keeps whatever it held before.
     */
    public void setTransactional(String tranx){
        if (SwdParametersValidator.isValidTransactional(tranx)) {
        	tranx_ = tranx;
        }
    }
    
    public String getReboot(){
        return reboot_;	
    }

    /**
     * As with setTransactional, an invalid reboot string leaves reboot_ unchanged.
     */
    public void setReboot(String reboot){
        if (SwdParametersValidator.isValidReboot(reboot)) {
        	reboot_ = reboot;
        }
    }

    public boolean getAutoCommit(){
        return isAutoCommit();
    }

    public boolean isAutoCommit(){
        return autoComm_ ;
    }
    
    /**
     * Same mapping as setLenientDistribution(String): only T turns auto-commit on, and the
     * argument must not be null.
     */
    public void setAutoCommit(String autoComm){
    	if (autoComm.equals("T")) {
    		autoComm_ = true; 
    	} else {
    		autoComm_ = false; 
    	}
    }
   
    public void setAutoCommit(boolean autoComm){
        autoComm_ = autoComm; 
    }

    public boolean getDependencyCheck(){
        return dependencyCheck_ ;
    }
    
    /**
     * Only T enables the dependency check; any other non-null text disables it.
     */
    public void setDependencyCheck(String dependencyCheck){
    	if (dependencyCheck.equals("T")) {
    		dependencyCheck_ = true; 
    	} else {
    		dependencyCheck_ = false; 
    	}
    }
   
    public void setDependencyCheck(boolean dependencyCheck){
        dependencyCheck_ = dependencyCheck; 
    }
    
    
    /**
     * Set before execute to link this run to an existing distribution; a multistart execute
     * replaces it with the new id.
     */
    public void setParentDistID(String id){
    	parentDistID_ = id;
    }
    public String getParentDistID(){
    	return parentDistID_;
    }
    
    /**
     * Starts from the parent's token table and adds the undo options under the keys the
     * constructor reads, with booleans written as T or F, so passing the result back to the
     * constructor restores these options. parentDistID_ is not written.
     */
    public java.util.Hashtable toHashtable() {
    	java.util.Hashtable table = super.distTokensToHashtable();
    	table.put("SoftwarePackage", sp_);
    	table.put("Transactional", tranx_);
    	table.put("Reboot", reboot_);
    	String autoComm = new String();
    	if (isAutoCommit()){
    		autoComm = "T";
    	}else{
    		autoComm = "F";
    	}
    	table.put("AutoCommit", autoComm);
    	
    	String depCheck = new String();
    	if (getDependencyCheck()){
    		depCheck = "T";
    	}else{
    		depCheck = "F";
    	}
    	table.put("DependencyCheck", depCheck);

    	String lenientDistribution = new String();
    	if (getLenientDistribution()){
    		lenientDistribution = "T";
    	}else{
    		lenientDistribution = "F";
    	}
    	table.put("LenientDistribution", lenientDistribution);

        return table;
    }
    
    /**
     * Resolves the targets, builds the MDist2 properties from the options and tokens, starts the
     * undo and returns the report for the resulting distribution id. With multistart the
     * distribution manager starts the run. Otherwise ActivityPlanner dispatch is used when
     * credentials are set, and Spo.undo is called directly when they are not. The finally block
     * releases the temporary resource group from prepareTargets whether or not the run succeeds.
     */
    public ExecutionReport execute(Enumeration targetList, int targetType, boolean multistart) throws InvalidParmException, ExecuteOperationException {
        // resolvedInfo holds, in order: ObjectLabel targets, their object references, the invalid
        // target names, and a temporary resource group handed back after dispatch.
        Vector resolvedInfo = prepareTargets(resources.getString("SWD_UNDO"), targetType, targetList);
        
        ObjectLabel[] targets = (ObjectLabel[]) resolvedInfo.elementAt(0);
        org.omg.CORBA.Object[] targetOids = (org.omg.CORBA.Object[]) resolvedInfo.elementAt(1);
        String[] invalidTargetNames =  (String[]) resolvedInfo.elementAt(2);
        Object  tempRg = resolvedInfo.elementAt(3);
        
        Dir dir = Dir.getDir();
        // The package object is needed later for its source host on the multistart path and as the
        // receiver of undo on the other two paths.
        Spo spo = SwdParametersValidator.getSpo(sp_);
    
	// srvmode comes from the ignore token and cmop from the four undo options; both are narrowed
	// to int when sent on the non-multistart paths.
	long srvmode = getSrvmode();
    
        long cmop = getCmop();

        // Runs before any property is built, so this check sees the targets exactly as
        // prepareTargets resolved them.
        if (!getLenientDistribution()) {
        	checkLenient(sp_, targets);	
        }
    
        trace.trace(4, "UNDO - setting MDist2 info");
	
    	// prepare stuff for Mdist2 properties
        trace.trace(4, "Preparing parameters for operation");

        // dp holds a single Any; at the end it carries the whole property list in a
        // PropertiesHolder and is wrapped in the DistData that is sent.
        AnyImpl[] dp = new AnyImpl[1];
        dp[0] = new AnyImpl();

        // maxProp is both the count of filled slots in prop and the next free index; every
        // property below is appended with prop[maxProp++].
        int maxProp = 0;
        PropertiesHolder ph = new PropertiesHolder();

        // Whether SW_CCM_CB_OBJECT_0 is present in the SW_ table decides later whether the four
        // CCM properties are added.
        String cbObj = null;
        String refModelName;
        String refModelVersion;

        // Just Preparing parms
        cbObj = (String) super.swParameters_.get("SW_CCM_CB_OBJECT_0");
        String swPlanName = (String) super.swParameters_.get("SW_PLAN_NAME");

        // The fixed properties added below stay under 50 even when every optional one applies;
        // each escalation message and date adds one more, hence the extra length.
        Property[] prop = new Property[50 + getMobileEscalateMessages().length + getMobileEscalateDates().length];

        // Set label
        trace.trace(4, "LABEL");
		// if no label was set, derive it from the software package name
		if (super.label_.equals("")) {
			// Takes the text before the first '#', so a package named abc#x gets the label abc,
			// and a name with no '#' is used whole. The result is stored in label_, so later calls
			// on this model reuse it.
			int idx = sp_.indexOf('#');
			if (idx != -1 ) { 
				super.label_ = sp_.substring(0, idx);
			} else {
				super.label_ = sp_;
			}
		}
	
		String labelValue = super.label_;
		// The undo suffix goes only into the value sent for this multistart run; label_ itself
		// keeps the plain label.
		if (multistart) {
			labelValue += "    (undo)";
		}

        AnyImpl label = new AnyImpl();
        label.insert_string(labelValue);
        Property propertyLabel = new Property("label", label);
        prop[maxProp++] = propertyLabel;

        // Set priority
        trace.trace(4, "PRIORITY");
        AnyImpl priority = new AnyImpl();
		// The priority token string is mapped to a short by the validator before it is sent as
		// pri.
		priority.insert_short(SwdParametersValidator.getPriority(super.priority_));
        Property propertyPriority = new Property("pri", priority);
        prop[maxProp++] = propertyPriority;

        // Set notify interval
        trace.trace(4, "NOTIFY INTERVAL");
        AnyImpl notify = new AnyImpl();
        // Notify interval, send timeout and result timeout are optional. An empty token skips the
        // property; otherwise the validator combines the value and its unit into one number.
        if (!super.notifyInterval_.equals("")) {
            notify.insert_long(SwdParametersValidator.getNotifyInterval(super.notifyInterval_, super.notifyIntervalUnit_));
            Property propertyNotify = new Property("notify_intv", notify);
            prop[maxProp++] = propertyNotify;
        }

        // disposable
        trace.trace(4, "DISPOSABLE");
        AnyImpl disposable = new AnyImpl();
        disposable.insert_boolean(super.getDisposable());
        Property propertyDisposable = new Property("disposable", disposable);
        prop[maxProp++] = propertyDisposable;

        // send_timeout
        trace.trace(4, "SEND TIMEOUT");
        AnyImpl send_timeout = new AnyImpl();
        if (!super.sendTimeout_.equals("")) {
            send_timeout.insert_long(SwdParametersValidator.getSendTimeout(super.sendTimeout_, super.sendTimeoutUnit_));
            Property propertySendTimeout = new Property("send_timeout", send_timeout);
            prop[maxProp++] = propertySendTimeout;
        }

        // result_timeout
        trace.trace(4, "RESULT TIMEOUT");
        AnyImpl result_timeout = new AnyImpl();
        if (!super.resultTimeout_.equals("")) {
            result_timeout.insert_long(SwdParametersValidator.getResultTimeout(super.resultTimeout_, super.resultTimeoutUnit_));
            Property propertyResultTimeout = new Property("result_timeout", result_timeout);
            prop[maxProp++] = propertyResultTimeout;
        }

        // deadline
        trace.trace(4, "DEADLINE");
    	AnyImpl deadline = new AnyImpl();
    	// An absolute deadline wins. A relative deadline is used only when a start-not-before date
    	// is also set, because it is counted from that date.
    	Date deadlineDate = getDeadlineDate();
    	if (deadlineDate == null) {
    		String relativeDeadline = super.getRelativeDeadline();
    		Date startAfter = super.getStartNotBeforeDate(); 
    		if ((!relativeDeadline.equals("")) && (startAfter != null)) {
    			deadlineDate = super.getRelativeDeadlineDate(startAfter);
    			trace.trace(3,"Relative deadline is "+deadlineDate);
    		}
    	}	
        if (deadlineDate != null)  {
            // Sent as whole seconds since the epoch, narrowed to int; for example a getTime of
            // 1,000,000,000,000 ms becomes 1,000,000,000.
            deadline.insert_long((int) (deadlineDate.getTime() / 1000));
            Property propertyDeadline = new Property("deadline", deadline);
            prop[maxProp++] = propertyDeadline;
        }
	
        // callback object and method
	try {
            // Both callback properties are appended only after both are built. If the
            // ActivityPlanner lookup or any later step fails, neither is added, and the failure is
            // only traced.
            org.omg.CORBA.Object of = dir.lookupInstance("ActivityPlanner");
            AnyImpl cb = new AnyImpl();
            cb.insert_Object(of);
            Property propertyCb = new Property(
                "SW_CALLBACK_OBJECT_0", cb);
            // Method name sent as SW_CALLBACK_METHOD_0, paired with the ActivityPlanner object
            // sent as SW_CALLBACK_OBJECT_0.
            String cbm = "receive_report2";
            AnyImpl cbmI = new AnyImpl();
            cbmI.insert_string(cbm);
            Property propertyCbm = new Property(
                "SW_CALLBACK_METHOD_0", cbmI);
        prop[maxProp++] = propertyCb;
        prop[maxProp++] = propertyCbm;
	} catch (Throwable t) {
		trace.trace(2, "Unable to insert callback data: " + t.toString());
	}

        // pass data to CCM
        trace.trace(4, "CCM STUFF");
        // The CCM method and reference model values are read from the SW_ table without a null
        // check, so they are sent as found.
        if (cbObj != null) {
            // Just Preparing parms
            String cbm = (String) super.swParameters_.get(
                "SW_CCM_CB_METHOD_0");
            refModelName = (String) super.swParameters_.get(
                "SW_CCM_REFMODEL_NAME");
            refModelVersion = (String) super.swParameters_.get(
                "SW_CCM_REFMODEL_VERSION");

            // Inserting CCM parms
            AnyImpl ccmCbMethod = new AnyImpl();
            ccmCbMethod.insert_string(cbm);

            Property propertyCcmCbMethod = new Property(
                "SW_CCM_CB_METHOD_0", ccmCbMethod);
            AnyImpl ccmRefModelName = new AnyImpl();
            ccmRefModelName.insert_string(refModelName);

            Property propertyCcmRefModelName = new Property(
                "SW_CCM_REFMODEL_NAME", ccmRefModelName);
            AnyImpl ccmRefModelVersion = new AnyImpl();
            ccmRefModelVersion.insert_string(refModelVersion);
            Property propertyCcmRefModelVersion 
                = new Property("SW_CCM_REFMODEL_VERSION", 
                    ccmRefModelVersion);
           

            AnyImpl ccmCbObj = new AnyImpl();
            // turn the stringified object reference back into an object
	    ccmCbObj.insert_Object(LoginManager.getOrb().string_to_object(cbObj));
            Property propertyCcmCbObj = new Property(
                "SW_CCM_CB_OBJECT_0", ccmCbObj);
            prop[maxProp++] = propertyCcmCbObj;
            prop[maxProp++] = propertyCcmCbMethod;
            prop[maxProp++] = propertyCcmRefModelName;
            prop[maxProp++] = propertyCcmRefModelVersion;
        }

        // SW_BASE_INFO always carries the same empty base package record: a null first field and
        // empty arrays for the rest.
        software_package_id ids[] = new software_package_id[0];
        base_package_info base_info = 
            new  base_package_info(null,
                    new String[0],
                    ids,
                    new byte[0][0],
                    new boolean[0]
                    );

        base_package_infoHolder 
          bh = new base_package_infoHolder(base_info);
       AnyImpl b2 = new AnyImpl(); 
       b2.insert_Streamable(bh);
       AnyImpl b3 = new AnyImpl(); 
       // The holder's Any is wrapped in a second Any, so the receiver gets an Any that contains an
       // Any.
       b3.insert_any(b2);
       Property base_package = new Property("SW_BASE_INFO", b3);
       prop[maxProp++] = base_package;

        // Set wake on lan
        trace.trace(4, "WAKE ON LAN");
        // Wake on LAN, endpoint roaming and disconnected install are always sent, true or false;
        // disconnected install goes under the depot_install_meth key.
        AnyImpl wakeOnLan = new AnyImpl();
        wakeOnLan.insert_boolean(getWakeOnLan());
        Property propertyWakeOnLan = new Property("wake_on_lan", wakeOnLan);
        prop[maxProp++] = propertyWakeOnLan;


        // Set roam endpoint
        trace.trace(4, "ROAM EP");
        AnyImpl RoamEp = new AnyImpl();
        RoamEp.insert_boolean(getRoamEp());
        Property propertyRoamEp = new Property("roam_endpoints", RoamEp);
        prop[maxProp++] = propertyRoamEp;


        // Set disconnected parameter
        trace.trace(4, "DISCONNECTED INSTALL");
        AnyImpl disconnectedInstall = new AnyImpl();
        disconnectedInstall.insert_boolean(getDisconnectedInstall());
        Property propertyDisconnectedInstall = new Property("depot_install_meth", disconnectedInstall);
        prop[maxProp++] = propertyDisconnectedInstall;

        // Set mobile note
        trace.trace(4, "MOBILE NOTE");
        String mobileNote = getMobileNote();
        // An empty mobile note is omitted rather than sent as an empty string.
        if (!mobileNote.equals("")) {
        	AnyImpl mobileNoteAny = new AnyImpl();
        	mobileNoteAny.insert_string(mobileNote);
        	Property propertyMobileNote = new Property("mobile_note", mobileNoteAny);
        	prop[maxProp++] = propertyMobileNote;
        }
        
        // Set mobile hidden
        trace.trace(4, "MOBILE HIDDEN");
        AnyImpl mobileHiddenAny = new AnyImpl();
        mobileHiddenAny.insert_boolean(getMobileHidden());
        Property propertyMobileHidden = new Property("hidden", mobileHiddenAny);
        prop[maxProp++] = propertyMobileHidden;
        
        // Set mobile mandatory install date
        trace.trace(4, "MANDATORY DATE");
        AnyImpl mobileMandatoryDateAny = new AnyImpl();
        Date mobileMandatoryDate = getMobileMandatoryDate();
        // The mandatory date is converted to seconds even for a hidden package. Hidden only
        // suppresses mand_date and force_mandatory; the same Any is reused for
        // SW_EPNOTIF_MAND_DATE further down when notification is enabled.
        if (mobileMandatoryDate != null) {
        	mobileMandatoryDateAny.insert_long((int)(mobileMandatoryDate.getTime()/1000));
        	if (!getMobileHidden()) {
        		Property propertyMobileMandatoryDate = new Property("mand_date", mobileMandatoryDateAny);
        		prop[maxProp++] = propertyMobileMandatoryDate;
        		
        		AnyImpl forceMandatoryAny = new AnyImpl();
        		forceMandatoryAny.insert_boolean(getMobileForceMandatory()); 
        		Property propertyForceMandatory = new Property("force_mandatory", forceMandatoryAny);
        		prop[maxProp++] = propertyForceMandatory;
        	}
        }

        // Set mobile escalation messages
        trace.trace(4, "ESCALATE MESSAGES");
        AnyImpl mobileEscalateMessagesAny = null;
        String[] escMessages = getMobileEscalateMessages();
        // Each message gets an indexed key, escalate_msg.0, escalate_msg.1 and so on, in array
        // order. The dates below follow the same key scheme and the same seconds conversion as the
        // deadline.
        for (int i=0; i<escMessages.length; i++) {
        	mobileEscalateMessagesAny = new AnyImpl();
        	mobileEscalateMessagesAny.insert_string(escMessages[i]);
        	Property propertyMobileEscalateMessage = new Property("escalate_msg."+i, mobileEscalateMessagesAny);
        	prop[maxProp++] = propertyMobileEscalateMessage;
        }
        
        // Set mobile escalation dates
        trace.trace(4, "ESCALATE DATES");
        AnyImpl mobileEscalateDatesAny = null;
        Date[] escDates = getMobileEscalateDates();
        for (int i=0; i<escDates.length; i++) {
        	mobileEscalateDatesAny = new AnyImpl();
        	mobileEscalateDatesAny.insert_long((int)(escDates[i].getTime()/1000));
        	Property propertyMobileEscalateDate = new Property("escalate_date."+i, mobileEscalateDatesAny);
        	prop[maxProp++] = propertyMobileEscalateDate;
        }
        
        if (parentDistID_ != null) {
        	trace.trace(4, "parent Dist ID "+parentDistID_);
        	AnyImpl parentDistIDAny = new AnyImpl();
            parentDistIDAny.insert_string(parentDistID_);
            Property propertyparentDistID = new Property("parent_dist_id", parentDistIDAny);
            prop[maxProp++] = propertyparentDistID;
        }
                
        // Notification adds six properties only when it is enabled, plus a seventh when a
        // mandatory date exists; when it is disabled, none of them is sent.
        if (getEnableNotification()) {
        	trace.trace(4, "ENABLE NOTIFICATION");
        	// Enable notification
            AnyImpl enableNotificationAny = new AnyImpl();
            enableNotificationAny.insert_boolean(getEnableNotification());
            Property propertyEnableNotification = new Property("SW_EPNOTIF_ENABLED", enableNotificationAny);
            prop[maxProp++] = propertyEnableNotification;
            
            trace.trace(4, "ALLOW DEFER");
            // Allow deferral
            AnyImpl allowDeferAny = new AnyImpl();
            allowDeferAny.insert_boolean(getAllowDefer());
            Property propertyAllowDefer = new Property("SW_EPNOTIF_ALLOW_DEFER", allowDeferAny);
            prop[maxProp++] = propertyAllowDefer;
            
            trace.trace(4, "ALLOW REJECT");
            // Allow reject
            AnyImpl allowRejectAny = new AnyImpl();
            allowRejectAny.insert_boolean(getAllowReject());
            Property propertyAllowReject = new Property("SW_EPNOTIF_ALLOW_REJECT", allowRejectAny);
            prop[maxProp++] = propertyAllowReject;
            
            trace.trace(4, "DEFAULT ACTION");
            // Default Action
            AnyImpl defActionAny = new AnyImpl();
            defActionAny.insert_short(getDefaultAction());
            Property propertyDefAction = new Property("SW_EPNOTIF_DEF_ACTION", defActionAny);
            prop[maxProp++] = propertyDefAction;
            
            trace.trace(4, "DEFAULT TIMEOUT");
            // Default Timeout in seconds
            AnyImpl timeoutAny = new AnyImpl();
            trace.trace(5, "defaultTimeoutSec is "+getDefaultTimeoutSec());
            timeoutAny.insert_long(getDefaultTimeoutSec());
            Property propertyTimeout = new Property("SW_EPNOTIF_DEF_TIMEOUT", timeoutAny);
            prop[maxProp++] = propertyTimeout;
            
            trace.trace(4, "USER NOTE");
            // User Note
            AnyImpl noteAny = new AnyImpl();
            noteAny.insert_string(getUserNote());
            Property propertyNote = new Property("SW_EPNOTIF_NOTE", noteAny);
            prop[maxProp++] = propertyNote;
            
            if (mobileMandatoryDate != null) {
            	trace.trace(4, "USER NOTIFICATION MANDATORY DATE");
            	Property propertyNotificationMandatoryDate = new Property("SW_EPNOTIF_MAND_DATE", mobileMandatoryDateAny);
            	prop[maxProp++] = propertyNotificationMandatoryDate;
            }
        }
        
        // is_multicast and fail_unavail are sent together, and only when multicast is enabled.
        if (getEnableMulticast()) {
        	trace.trace(4, "ENABLE MULTICAST");
        	// Set multicast
        	AnyImpl multicastAny = new AnyImpl();
        	multicastAny.insert_boolean(getEnableMulticast());
        	Property propertyMulticast = new Property("is_multicast", multicastAny);
        	prop[maxProp++] = propertyMulticast;
        	
        	trace.trace(4, "RETRY UNICAST");
        	// Retry for unavailable targets in unicast
            AnyImpl retryUnicastAny = new AnyImpl();
            retryUnicastAny.insert_boolean(getRetryUnicastForMdist());
            Property propertyRetryUnicast = new Property("fail_unavail", retryUnicastAny);
            prop[maxProp++] = propertyRetryUnicast;
        }
        
        // SW_PLAN_NAME is copied from the SW_ table only when present.
        if (swPlanName != null) {
        	trace.trace(4, "SW_PLAN_NAME");
        	AnyImpl planNameAny = new AnyImpl();
        	planNameAny.insert_string(swPlanName);
        	Property propertyPlanName = new Property("SW_PLAN_NAME", planNameAny);
        	prop[maxProp++] = propertyPlanName;
        }
        

        
        trace.trace(4, "INVALID TARGETS");
        AnyImpl invalidTargetsAny = new AnyImpl();
        // INVALID_TARGETS is always sent as an empty list; the names that failed to resolve go to
        // the report instead.
        invalidTargetsAny.insert_Streamable(new StringListHolder(new String[0]));
        Property invalidTargets = new Property("INVALID_TARGETS", invalidTargetsAny);
        prop[maxProp++] = invalidTargets;
        
                // concurrent login allowed parameters
        int dpType = super.getDpTypeValue();
        trace.trace(4,"SW_CONCURRENT_LOGIN_ALLOWED:"+dpType);
        // Nothing is sent for a dpType of zero or below. Any positive value sends
        // SW_CONCURRENT_LOGIN_ALLOWED, and only values 1 and 3 add the max-login and shutdown
        // properties.
        if (dpType > 0) {
            AnyImpl concurrentLoginAny = new AnyImpl();
            concurrentLoginAny.insert_long(dpType);
            Property propertyConcurrentLogin = new Property("SW_CONCURRENT_LOGIN_ALLOWED", concurrentLoginAny);
            prop[maxProp++] = propertyConcurrentLogin;
    
            // maximum login allowed and disable shutdown
            if (dpType == 1 || dpType == 3) {
                int maxLoginValue = super.getDpMaxLoginAllowedValue();
                trace.trace(4,"SW_MAX_LOGIN_ALLOWED:"+maxLoginValue);
                    AnyImpl maxLoginAny = new AnyImpl();
                    maxLoginAny.insert_long(maxLoginValue);
                    Property propertyMaxLogin = new Property("SW_MAX_LOGIN_ALLOWED", maxLoginAny);
                    prop[maxProp++] = propertyMaxLogin;
    
                    boolean disableShutdown = super.getDpDisableShutdown();
                    trace.trace(4,"SW_SHUTDOWN_DISABLED:"+(disableShutdown?"TRUE":"FALSE"));
                        AnyImpl disableShutdownAny = new AnyImpl();
                        disableShutdownAny.insert_boolean(disableShutdown);
                        Property propertyDisableShutdown = new Property("SW_SHUTDOWN_DISABLED", disableShutdownAny);
                        prop[maxProp++] = propertyDisableShutdown;
                }
        
        } 
 
        // Trims prop to its filled prefix, so the unused null slots at the end are never sent.
        Property[] finalProps = new Property[maxProp];
        System.arraycopy(prop, 0, finalProps, 0, maxProp);
        ph.value = finalProps;
        dp[0].insert_Streamable(ph);
	    trace.trace(4, "UNDO - MDist2 info set");
        
        // dd is what the dispatch and direct paths send; the multistart path sends the property
        // array itself.
        DistData dd = new DistData(1, "2.0", dp);

      ObjectLabelListHolder otlh = new ObjectLabelListHolder();
      AnyListHolder alh = new AnyListHolder();

      ObjectLabel[] stlabel = null;

      String distID = null;
      
      // i starts at the property count, so the multistart path can grow the list by exactly one
      // for app_id.
      int i = maxProp;
      try {

	// With multistart the undo runs as its own multistart distribution through the distribution manager
	// instead of through Spo.undo. The id it returns becomes parentDistID_, so the report names
	// this distribution as its own parent.
	if (multistart) {
		// undo run as its own operation: the application id has to be set
	        trace.trace(4, "APP_ID");
		AnyImpl apid = new AnyImpl();
		apid.insert_string("Software Distribution");
                Property propertyAppID = new Property("app_id", apid);

		// Copies all properties into an array one longer and puts app_id in the last slot; dd,
		// used on the other paths, does not contain app_id.
		i++;
        	Property[] more = new Property[i];
		System.arraycopy(finalProps, 0, more, 0, maxProp);
		more[i - 1] = propertyAppID; 

                  DistMgr distMgr = null;
                  try {
                      // The DistributionManager reference is wrapped in a stub built from its
                      // delegate. A failed lookup leaves distMgr null, and the failure is traced.
                      org.omg.CORBA.Object disobj = dir.lookupInstance("DistributionManager");
                      Delegate del = ((ObjectImpl) disobj)._get_delegate();
                        distMgr = new _DistMgrStub(del);
                } catch (Throwable ex) {
                        trace.trace(1, "NULL DISTMGR");
                        distMgr = null;
                    }

                
                // The label of the package's source host is used to ask SWDManager for that host's
                // repeater, which initializeMultistart takes along with the target references.
                String str = ((PolicyDrivenBase) Managed_NodeHelper.narrow(spo.src_host())).label();
                trace.trace(3,"srcHost label is "+str);
                org.omg.CORBA.Object repeaterOid = SwdmgrHelper.narrow(dir.lookupInstance("SWDManager")).get_repeater_oid(str);
                StringHolder distMgrId = new StringHolder();
                trace.trace(4, "Initialize distribution for " + targetOids.length + " targets");
                // The distribution goes to the target object references, not the ObjectLabel
                // targets. The source host's repeater comes from the package's src_host label.
                distMgr.initializeMultistart(more, targetOids, repeaterOid, distMgrId);
                distID = distMgrId.value;
		this.parentDistID_ = distMgrId.value;
		trace.trace(3,"ParentDistID is " + parentDistID_);
            
            	} else {


 // With credentials, ActivityPlanner is asked to dispatch undo on the package. The four inputs go
 // in the order srvmode, cmop, target labels, distribution data.
 if (super.getCredentials() != null) {
              APM apm =  APMHelper.narrow(dir.lookupInstance("ActivityPlanner"));
              Any[] _any = new Any[4];
              Any [] _inout= new Any[2];

              AnyImpl any_srvmode = new AnyImpl();
              any_srvmode.insert_long((int)srvmode );
              _any[0] = any_srvmode;

              AnyImpl any_cmdop = new AnyImpl();
              any_cmdop.insert_long((int)cmop);
              _any[1] = any_cmdop;
              
              AnyImpl any_olt = new AnyImpl();
              any_olt.insert_Streamable( new ObjectLabelListHolder(targets));
              _any[2] = any_olt;
              
              AnyImpl anydata = new AnyImpl();
              anydata.insert_Streamable(new DistDataHolder(dd));
              _any[3] = anydata;
              
              // Both in/out slots start as empty lists. After dispatch, slot 0 is read as the
              // target labels, and the first entry of slot 1 as the distribution id.
              AnyImpl objListAny = new AnyImpl();
              objListAny.insert_Streamable(new ObjectLabelListHolder(new ObjectLabel[0]));
              _inout[0] = objListAny;
              
              AnyImpl objListAny2 = new AnyImpl();
              objListAny2.insert_Streamable(new AnyListHolder(new AnyImpl[0]));
              _inout[1] = objListAny2;
              
              AnyListHolder _inoutHolder = new  AnyListHolder(_inout); 

  
              try{
                      trace.trace(4, "Executing operation with credentials!!!!");
                      apm.dispatch(spo, "undo", super.getCredentials(), _any , _inoutHolder);
              }catch(Throwable t){
		      trace.trace(2, "Error:"+t.toString());
                      // Rethrown so the outer handlers below turn it into the matching plugin
                      // exception.
                      throw t;
              }

              trace.trace(4, "Extracting output parameters...");
              stlabel =  ObjectLabelListHelper.extract(_inoutHolder.value[0]);
              Any[] anyOut = AnyListHelper.extract(_inoutHolder.value[1]);
              // When no id comes back, a non-empty parent id is used. Otherwise a local id is
              // built from a minus sign, the current time in ms and this object's hash code; for
              // example time 5000 and hash 42 give -500042.
              if(anyOut.length > 0){
                      distID = anyOut[0].extract_string();
              } else {
			trace.trace(4, "NO MDISTID available");
			if (parentDistID_ != null && !parentDistID_.equals("")) {
				distID = parentDistID_;
				trace.trace(4, "set parent distId: " + distID);
			} else {
				Long time = new Long(System.currentTimeMillis());
				String segment =  new Integer(this.hashCode()).toString(); 
				distID = "-" + time.toString() + segment; 
				trace.trace(4, "final distId: " + distID);
			}
			
              }

              trace.trace(4, "Done.");
 } else {
	trace.trace(3, "Executing operation without credentials!!!!");
                        // Without credentials, the package's undo is called directly. It fills
                        // otlh with target labels and alh with output values, the first of which
                        // is read as the id; a missing id falls back exactly as on the dispatch
                        // path.
                        spo.undo((int) srvmode, (int) cmop, targets, dd, otlh, alh);
                        if(alh.value.length > 0){
				distID = alh.value[0].extract_string();
			} else {
				trace.trace(4, "NO MDISTID available");
				if (parentDistID_ != null && !parentDistID_.equals("")) {
					distID = parentDistID_;
					trace.trace(4, "set parent distId: " + distID);
				} else {
					Long time = new Long(System.currentTimeMillis());
					String segment =  new Integer(this.hashCode()).toString(); 
					distID = "-" + time.toString() + segment; 
					trace.trace(4, "final distId: " + distID);
				}
			}
              stlabel = otlh.value;
}          

            }
          // On the multistart path stlabel stays null, and the parent id passed here equals
          // distID, because both came from the same holder.
          return super.generateReport(distID, stlabel, invalidTargetNames, getParentDistID());
          } catch (ExNoPermission ex) {
          	// A permission failure on any path gets the dedicated unauthorized message instead of
          	// the generic failure.
          	throw new ExecuteOperationException(resources.getString("SWD_UNAUTHORIZED"));
          } catch (ExAPMPluginError e) {
		// Plugin errors are handed to managePluginException with the undo key; if that call
		// returns, execute returns null.
		managePluginException("SWD_UNDO",e.msg);
		return null;

          } catch (Throwable e) {
                trace.trace(1, "Exception: " + e);

	    formatter.applyPattern(resources.getString("SWD_OPERATION_FAILED"));
                Object[] arguments = {resources.getString("SWD_UNDO")};

	    throw new ExecuteOperationException(formatter.format(arguments));
          } finally {
                try {
                    // A failure to release the resource group is traced and swallowed, so it never
                    // hides the result or the exception from the try block.
                    super.releaseTemporaryResourceGroup(tempRg);
                } catch (Throwable t) {
                    trace.trace(2, "Error:" + t.toString());
                }
          }

    }
       
    /**
     * Returns true or throws; it never returns false. A null or empty table, a missing or
     * non-string SoftwarePackage, a non-string key or value, an unsupported name or a bad value
     * for a known name each raises InvalidParmException, and each message is formatted from the
     * bundle.
     */
    public static boolean validateParameters(java.util.Hashtable parms) throws InvalidParmException {
    	if (parms == null) {
    		formatter.applyPattern(resources.getString("SWD_PARAMETERS_NULL"));
    		Object[] arguments = {resources.getString("SWD_UNDO"), null};
    		throw new com.syrerio.apm.plugin.InvalidParmException(formatter.format(arguments));
        }

    	if (parms.isEmpty()) {
    		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_SP_MISSING"));
        }


        String tranx = null;
        String reboot = null;
        String autoComm = null;
        boolean rebootFound = false;
        boolean autoCommFound = false;
        boolean tranxFound = false;

        Object sp = parms.get("SoftwarePackage");

    	if (sp == null) {
    		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_SP_MISSING"));
        }
    	
    	if (sp instanceof String) {
    		if (!SwdParametersValidator.isValidSP((String) sp)) {
    			throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_SP_INVALID"));
    		}
    	} else {
    		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_SP_MISSING"));
    	}

    	if (parms.size() == 1) {
    		// only the software package is set, nothing more to check
    		return true;	
    	} else {
    		// other parms are set, let's verify them

    		SwdDistributionTokens.validateMobileParameters(parms);
    		String name = null;
    		String value = null;
    		
    		Enumeration list = parms.keys();
    		if (list == null) {
        		formatter.applyPattern(resources.getString("SWD_PARAMETERS_NULL"));
        		Object[] arguments = {resources.getString("SWD_UNDO")};
        		throw new com.syrerio.apm.plugin.InvalidParmException(formatter.format(arguments));
    		} else {
    			while (list.hasMoreElements()) {
    				Object obj = list.nextElement();
    		        if (obj instanceof String) {
    		            name = (String) obj;
    		        } else {
    		    		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_PARM_NAME_NOT_STRING"));
    		        }

    		        obj = parms.get(name);

    		        if (obj instanceof String) {
    		            value = (String) obj;
    		        } else {
    		    		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_PARM_VALUE_NOT_STRING"));
    		        }

    				if (!isValidParm(name, value)) {
    		    		formatter.applyPattern(resources.getString("SWD_UNSUPP_PARM"));
    		    		Object[] arguments = {name,resources.getString("SWD_UNDO")};
    					throw new com.syrerio.apm.plugin.InvalidParmException(formatter.format(arguments));
    				}
    				
    				// Hashtable keys come in no fixed order, so each of Reboot, AutoCommit and
    				// Transactional is checked against whichever of the others was already seen.
    				// Together these checks require that a Reboot other than REBOOT_NO come with
    				// AutoCommit T and Transactional TRAN_YES or TRAN_IF_NEC. For example,
    				// AutoCommit F with any other Reboot fails whichever of the two keys comes
    				// first.
    				if (!name.equals("SoftwarePackage")) {
	    				if (name.equals("Reboot")) {
	    					rebootFound = true;
	    					reboot = value;
	    					if (autoCommFound) {
	    						if (!autoComm.equals("T")) {
	    		    				if (!reboot.equals("REBOOT_NO")) {
	    					    		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
	    							}
	    						} else {
	    							if (tranxFound) {
	    								if (!tranx.equals("TRAN_YES") && !tranx.equals("TRAN_IF_NEC") && !reboot.equals("REBOOT_NO")) {
	        					    		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));	
	    								}
	    							}
	    						}
	    					} 
	    				}
	    				
	    				if (name.equals("AutoCommit")) {
	    					autoCommFound = true;
	    					autoComm = value;
	    					if (!autoComm.equals("T")) {
	    				    	if (rebootFound) {
	    				    		if (!reboot.equals("REBOOT_NO")) {
	        					    		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
	    				    		}
	    				    	}
	    				    } else if (rebootFound && tranxFound) {
	    				    	if (!tranx.equals("TRAN_YES") && !tranx.equals("TRAN_IF_NEC") && !reboot.equals("REBOOT_NO")) {
	    				    		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
	    				    	}
	    				    }
	    				}
	    				
	    				if (name.equals("Transactional")) {
	    					tranxFound = true;
	    					tranx = value;
	    					if (rebootFound) {
	    						if (!tranx.equals("TRAN_YES") && !tranx.equals("TRAN_IF_NEC") && !reboot.equals("REBOOT_NO")) {
		    							throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));	            						
	    			            }
	    					}
	    				}
    				}
                }
    			
                // This also applies to Reboot REBOOT_NO, so a table with only SoftwarePackage and
                // Reboot is rejected.
                if (rebootFound && (!autoCommFound || !tranxFound)) {
                    // Reboot needs both AutoCommit and Transactional to be specified
                    throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
                }
    			return true;
    		}
    	}
   }

    /**
     * Runs the parameter checks and then confirms that the package name resolves to a package
     * object. Any failure in that lookup becomes SWD_SP_NOT_EXISTING as an
     * ExecuteOperationException rather than InvalidParmException.
     */
    public static boolean validateForExecution(java.util.Hashtable parms) throws InvalidParmException, ExecuteOperationException {
		if (validateParameters(parms)) {
	    	String sp = (String) parms.get("SoftwarePackage");
			try {
				SwdParametersValidator.getSpo(sp);
			} catch (Throwable t) {
	    		formatter.applyPattern(resources.getString("SWD_SP_NOT_EXISTING"));
	    		Object[] arguments = {resources.getString("SWD_UNDO")};
	    		throw new com.syrerio.apm.plugin.ExecuteOperationException(formatter.format(arguments));				
			}
		} else {
			return false;
		}
		return true;
    }

    /**
     * Maps the inherited ignore token to the numeric service mode that undo takes as its first
     * argument.
     */
    private long getSrvmode(){
           long srvMode = 0L;
            srvMode = SwdParametersValidator.getIgnore(ignore_);
            return srvMode;

    }
    
    /**
     * ORs the values the validator gives for reboot, auto-commit, transactional and dependency
     * check into one mask, passed to undo as the command operation.
     */
    private long getCmop(){
    	long cmop = 0L;
    	cmop = SwdParametersValidator.getReboot(reboot_)|
    			SwdParametersValidator.getAutoCommit(autoComm_) |  
    			SwdParametersValidator.getTransactional(tranx_) |
    			SwdParametersValidator.getDependency(dependencyCheck_);
    	return cmop;
    }
    
    /**
     * Known option names throw their own message on a bad value instead of returning false; false
     * is returned only for names that no rule claims. Names are tried in this order: undo options,
     * distribution tokens, any name starting with SW_, then common tokens. An SW_ name is
     * therefore accepted with any value.
     */
    private static boolean isValidParm(String parmName, String parmValue) throws com.syrerio.apm.plugin.InvalidParmException {

        if (parmName.equals("SoftwarePackage")) {
        	return true;
        }
        
    	if (parmName.equals("Transactional")) {
    		if (SwdParametersValidator.isValidTransactional(parmValue)) {
    			return true;
    		} else {
        		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_INVALID_TRANX"));	
    		}
    	}
        if (parmName.equals("Reboot")) {
          if (SwdParametersValidator.isValidReboot(parmValue)) {
			  return true;
		  } else {
        		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_INVALID_REBOOT"));	
		  }
        }
    	if (parmName.equals("AutoCommit")) {
            if (SwdParametersValidator.isValidBoolean(parmValue)) {
			  return true;
		  } else {
        		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_INVALID_AUTO_COMMIT"));	
		  }
        }
    	if (parmName.equals("DependencyCheck")) {
            if (SwdParametersValidator.isValidBoolean(parmValue)) {
			  return true;
		  } else {
        		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_INVALID_DEPENDENCY_CHECK"));	
		  }
        }
    	if (parmName.equals("LenientDistribution")) {
            if (SwdParametersValidator.isValidBoolean(parmValue)) {
			  return true;
		  } else {
        		throw new com.syrerio.apm.plugin.InvalidParmException(resources.getString("SWD_INVALID_LENIENT_DISTRIBUTION"));	
		  }
        }
        if (SwdDistributionTokens.isDistToken(parmName, parmValue)) {
        	return true;
        }
        if (parmName.startsWith("SW_")) {
        	return true;
        }
        
        if (ParametersValidator.isCommonToken(parmName, parmValue)) {
        	return true;
        }

        return false;
    }


	/**
	 * Per-instance trace, so execute's messages are tagged with this model's name.
	 */
	private Trace trace 
        = new Trace("SwdUndoSPModel");
	/**
	 * Loaded once in the static block; if loading fails, the exception is printed and resources
	 * stays null.
	 */
	private static ListResourceBundle resources = null;
	/**
	 * Shared by every instance and static method; each use sets its pattern with applyPattern
	 * right before calling format.
	 */
	private static MessageFormat formatter = new MessageFormat("");

    static {
	// The formatter and the bundle both use the JVM's default locale, read once at class load.
	formatter.setLocale(Locale.getDefault());
    try {
		resources = (ListResourceBundle) ResourceBundle.getBundle(
                "com.syrerio.apm.plugin.sd.SoftwareDistributionSchedulingResources", Locale
						.getDefault());
	} catch (Exception e) {
		System.out.println("From Model - Resources could not be loaded."
				+ e);

	}

    }
}
