/*
 * Builds and launches a commit of a software package to a set of targets. The constructor or the
 * setters fill the package name, the reboot mode, the lenient flag and the distribution tokens
 * inherited from the base class. toHashtable turns those settings back into a table. execute
 * resolves the targets and packs every setting into a list of named Property values carried by one
 * DistData. It then starts the commit in one of three ways: through a distribution manager for
 * multistart, through the ActivityPlanner dispatch when credentials are set, or by calling commit
 * on the package object directly. The static validateParameters and validateForExecution check a
 * parameter table, and every method shares one resource bundle and one message formatter.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.APMEngine.APM;
import com.syrerio.apm.APMEngine.APMHelper;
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

import java.util.Date;

import org.omg.CORBA.Any;
import org.omg.CORBA.StringHolder;

/**
 * Adds the commit settings to the tokens of SwdDistributionTokens; execute reads inherited fields
 * such as priority_, the timeouts and the mobile, notification and multicast getters to build its
 * properties.
 */
public class SwdCommitSPModel extends SwdDistributionTokens implements ISwdParametersOptionsConstants, Mdist2Constants
{
   /**
    * Software package name; when label_ is empty, execute takes the label from the text before the
    * first '#', so "pkg#1.0" gives the label "pkg".
    */
   private java.lang.String SP;
   /**
    * When false, execute runs checkLenient on the package and the resolved targets before it
    * builds any property; the default is true.
    */
   private boolean lenientDistribution;
   /**
    * Reboot token; getCmop converts it into the commit mode passed to commit or dispatch.
    */
   private java.lang.String reboot;
   /**
    * The table given to the constructor, or a new empty table when that argument was null.
    */
   private java.util.Hashtable parms;
   /**
    * When set before execute, it is sent as the parent_dist_id property and serves as the fallback
    * distribution ID; a multistart run overwrites it with the ID returned by the distribution
    * manager.
    */
   private java.lang.String parentDistID;
    
public static final java.lang.String bin_copyright = "\n\nLicensed Materials - Property of Northwind Ltd "+
                      "\n5698-SWD \n(C)Copyright Northwind Ltd 2000, 2002 All Rights Reserved. "+
                      "\nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";

   /**
    * Shared by all instances and by the static validators; if the bundle fails to load, the
    * message is printed and this stays null.
    */
   private static java.util.ListResourceBundle resources = null;
   /**
    * Each user applies a pattern from the bundle and then formats with its arguments, so the
    * pattern in effect is whichever was applied last.
    */
   private static java.text.MessageFormat formatter = null;
   static 
   {
		formatter = new java.text.MessageFormat("");
		formatter.setLocale(java.util.Locale.getDefault());
		try 
		{
			// The cast requires the bundle to be a ListResourceBundle; a ClassCastException here
			// is caught and printed like a missing bundle.
			resources = (java.util.ListResourceBundle)java.util.ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SoftwareDistributionSchedulingResources",java.util.Locale.getDefault());
		} 
		catch (Exception e) 
		{
			java.lang.System.out.println("From Model - Resources could not be loaded."+e);
		}
   }
   private Trace trace = new Trace("SwdCommitSPModel");
   /**
    * Creates an empty model with default settings; callers then fill it through the setters or
    * setCustomizedDefaults.
    */
   public SwdCommitSPModel()
   {
      setDefaults();
   }

   /**
    * Credentials are stored first, so even an empty table yields a model whose execute takes the
    * credentials path when they are not null.
    */
   public SwdCommitSPModel(java.util.Hashtable parms,String credentials)
   {
      setCredentials(credentials);
      if (parms == null)
      	parms = new java.util.Hashtable();
      this.parms = parms;
      // An empty table gives defaults; otherwise each value is read from the table, and
      // setDefaults is not called on that path.
      if (parms.isEmpty())
      {
         setDefaults();
      }
      else
      {
         try
         {
            Object o = null;
            setSoftwarePackage((String)parms.get("SoftwarePackage"));
            // A missing Reboot becomes "REBOOT_NO"; a value that the validator rejects is dropped
            // by setReboot.
            java.lang.String r = (String)parms.get("Reboot");
            if (r == null)
               setReboot("REBOOT_NO");
            else setReboot(r);
               // A missing LenientDistribution means lenient; otherwise only the exact string "T"
               // keeps it lenient.
               java.lang.String s = (String)parms.get("LenientDistribution");
               if (s == null)
                  setLenientDistribution(true);
               else setLenientDistribution(s);
           
            
            // Inherited distribution tokens come from the same table before initSwParameters and
            // validation run.
            setDistTokens(parms);
            
            
            // execute later reads SW_CCM_CB_OBJECT_0, the other SW_CCM_ keys and SW_PLAN_NAME from
            // swParameters_.
            initSwParameters(this.parms);
            
            
            // Validation runs after the fields are set; an InvalidParmException is caught below
            // and dropped, so the fields set before the throw keep their values.
            validateParameters(this.parms);
            
         }
         catch (InvalidParmException e)
         {
         }
      }
   }

   /**
    * Defaults: empty package and label, no reboot, lenient distribution, plus the defaults of the
    * inherited tokens.
    */
   private void setDefaults()
   {
      SP       = "";
      reboot   = "REBOOT_NO";
      label_   = "";
      lenientDistribution = true;
      setDistTokensDefaults();
     }

   /*
   * Sets the software package and applies the customized distribution token defaults;
   * returns false when no customized defaults are available.
   */
   public boolean setCustomizedDefaults(String sp)
   {
      setSoftwarePackage(sp);
      // The package name stays stored even when no customized token defaults are returned.
      Any d = setDistTokensCustomizedDefaults(sp);
      if (d == null)
         return false;
      else return true;
   }
   public java.lang.String getSoftwarePackage()
   {
      return SP;
   }

   public void setSoftwarePackage(java.lang.String SP)
   {
      this.SP = SP;
   }

   public java.lang.String getReboot()
   {
      return reboot;
   }

   public void setReboot(java.lang.String r)
   {
      // A value the validator rejects leaves the previous reboot value in place.
      if (SwdParametersValidator.isValidReboot(r))
         reboot = r;
   }
 
   public boolean getLenientDistribution()
   {
      return lenientDistribution;
   }

   public boolean isLenientDistribution()
   {
      return lenientDistribution;
   }


   /**
    * Case-sensitive: "T" gives true, while "t", "true" or "F" all give false; a null argument
    * throws a NullPointerException.
    */
   public void setLenientDistribution(java.lang.String  l)
   {
      if (l.equals("T"))
         lenientDistribution =  true;
      else
         lenientDistribution =  false;
   }

   public void setLenientDistribution(boolean l)
   {
         lenientDistribution = l;
   }

   public void setParentDistID(java.lang.String parentDistID)
   {
          this.parentDistID = parentDistID;
   }

   public java.lang.String getParentDistID()
   {
      return parentDistID;
   }


   /**
    * Starts from the inherited token table and adds three keys; the lenient flag is written as "T"
    * or "F", the form setLenientDistribution(String) reads back, so passing the table to the
    * constructor restores it. parentDistID is not included.
    */
   public java.util.Hashtable toHashtable()
   {
      java.util.Hashtable h = distTokensToHashtable();

      h.put("SoftwarePackage",      SP);
      h.put("Reboot",               reboot);
      String s = null;
      if (getLenientDistribution())
         s = "T";
      else s = "F";
      h.put("LenientDistribution", s);
      
      return h;
   }

   /**
    * Builds the distribution properties from the current settings and starts the commit on the
    * targets; multistart selects the distribution manager path and adds "(commit)" to the label.
    */
   public ExecutionReport execute(java.util.Enumeration targets,int targetType, boolean multistart) throws InvalidParmException,ExecuteOperationException
   {
      // prepareTargets returns a Vector in fixed positions: object labels, object references,
      // names of invalid targets, and a temporary resource group that the finally block releases.
      java.util.Vector preparedTargets = prepareTargets(resources.getString("SWD_COMMIT"),targetType,targets);
      ObjectLabel[] objLabels = (ObjectLabel[])preparedTargets.elementAt(0);
      org.omg.CORBA.Object[] oids = (org.omg.CORBA.Object[])preparedTargets.elementAt(1);
      String[] invalidTargets = (String[])preparedTargets.elementAt(2);
      Object tempRg = preparedTargets.elementAt(3);

      
      Dir d = Dir.getDir();
      // The package is resolved outside the try below, so a failure here reaches the caller
      // without the ExecuteOperationException wrapping.
      Spo spo = SwdParametersValidator.getSpo(SP);
      long srvmode = getSrvmode();
      long cmop = getCmop();
      
      if (!getLenientDistribution())
         checkLenient(SP,objLabels);
      
      
      trace.trace(4, "Preparing parameters for operation");
      // A single Any carries the whole property list inside DistData.
      Any [] lst = new AnyImpl[1];
      lst[0] = new AnyImpl(); 
      int i = 0;
      PropertiesHolder propHolder = new PropertiesHolder();
      Property ccmProperty = null;
      Property planIDProperty = null;
      String cbobjectStr=null;
      String planIDStr=null;
      // Both values come from swParameters_; null means the matching properties are left out.
      cbobjectStr = (String)swParameters_.get("SW_CCM_CB_OBJECT_0");
      planIDStr = (String)swParameters_.get("SW_PLAN_NAME");
      // Room for 50 properties plus one for each escalation message and date. Every property added
      // below takes one slot, and i counts the slots used.
      Property[] props = new Property[50 + getMobileEscalateMessages().length + getMobileEscalateDates().length];
      trace.trace(4, "LABEL");
      // The label derived here is stored in label_, so later executions of the same model reuse
      // it.
      if (label_.equals(""))
      {
      		int i1 = SP.indexOf('#');
			if (i1 != -1)
				label_ = SP.substring(0,i1);
			else label_ = SP;
      }
      String distLabel = label_;
      if (multistart)
      	distLabel += "    (commit)";
      AnyImpl labels = new AnyImpl(); 
      labels.insert_string(distLabel);
      Property labelProperty = new Property("label", labels);
      props[i++] = labelProperty;
      trace.trace(4, "PRIORITY");
      AnyImpl pri = new AnyImpl(); 
      // getPriority turns the priority token into the short that the pri property carries.
      pri.insert_short(SwdParametersValidator.getPriority(priority_));
      Property priProperty = new Property("pri", pri);
      props[i++] = priProperty;
		
      trace.trace(4, "NOTIFY INTERVAL");
      AnyImpl notify = new AnyImpl(); 
      // Optional values follow this pattern: the property is added and i advanced only when a
      // value is present, so the slot count varies from call to call.
      if (!notifyInterval_.equals(""))
      {
      	notify.insert_long(SwdParametersValidator.getNotifyInterval(notifyInterval_, notifyIntervalUnit_));
      	Property notifyProperty = new Property("notify_intv", notify);
		props[i++] = notifyProperty;
      }

	  trace.trace(4, "DISPOSABLE");
	  AnyImpl disposableProperty = new AnyImpl(); 
      disposableProperty.insert_boolean(getDisposable());
	  Property disProperty = new Property("disposable", disposableProperty);
	  props[i++] = disProperty;
      
      trace.trace(4, "SEND TIMEOUT");
      AnyImpl sendTimeout = new AnyImpl(); 
	  if (!sendTimeout_.equals(""))
	  {
	  	sendTimeout.insert_long(SwdParametersValidator.getSendTimeout(sendTimeout_,sendTimeoutUnit_));
	  	Property sendTimeoutProperty = new
			Property("send_timeout",                  sendTimeout);
		props[i++] = sendTimeoutProperty;
      }
		
		trace.trace(4, "RESULT TIMEOUT");
	  AnyImpl resultTimeout = new AnyImpl(); 
	  if (!resultTimeout_.equals(""))
	  {
	  	resultTimeout.insert_long(SwdParametersValidator.getResultTimeout(resultTimeout_,resultTimeoutUnit_));
	  	Property resultTimeoutProperty = new
			Property("result_timeout",                  resultTimeout);
		props[i++] = resultTimeoutProperty;
	  }
		
      trace.trace(4, "DEADLINE");
      AnyImpl deadline = new AnyImpl();
      // An absolute deadline wins; otherwise a relative deadline is computed from the
      // start-not-before date when a relative deadline string is set.
      Date dlIntegral = getDeadlineDate();
       if(dlIntegral == null)
       {
         String deadlineString = getRelativeDeadline();
         Date startNotBefore = getStartNotBeforeDate();

         if(!(deadlineString.equals("")) && !(startNotBefore.equals("")))
         {
            dlIntegral = getRelativeDeadlineDate(startNotBefore);
            trace.trace(3,"Relative deadline is "+dlIntegral);
          }
       }

      if(dlIntegral != null)
      {
         // Milliseconds are converted to whole seconds in an int; 1,000,000,000,000 ms becomes
         // 1,000,000,000.
         deadline.insert_long((int)(dlIntegral.getTime()/1000));
         Property deadlineProperty = new Property("deadline", deadline);
         props[i++] = deadlineProperty;
      }
      // The ActivityPlanner callback is added only when the lookup and both property builds
      // succeed; both props[i++] assignments come after anything that can throw, so either both
      // callback properties are added or neither.
      try{
       org.omg.CORBA.Object aplnrPlan = d.lookupInstance("ActivityPlanner");
      AnyImpl cbInfo = new AnyImpl();
      cbInfo.insert_Object(aplnrPlan);
      Property cbInfoProp = new Property("SW_CALLBACK_OBJECT_0", cbInfo);
      String methodName = "receive_report2";
      AnyImpl cbInfoMethod = new AnyImpl();
      cbInfoMethod.insert_string(methodName);
      Property cbMethodProp = new Property("SW_CALLBACK_METHOD_0", cbInfoMethod);
      props[i++] = cbInfoProp;
      props[i++] = cbMethodProp;
      }catch(Throwable t)
       {
        trace.trace(2,"Unable to insert callback data: "+t.toString());
        
       }
      
       trace.trace(4, "CCM STUFF");
       // When a CCM callback object is given, its method name, reference model name and reference
       // model version are sent along with it, and all four properties are added together.
       if (cbobjectStr != null)
       {
      		//callback method and reference model properties needed for ccm
	       	String meth_name=(String)swParameters_.get("SW_CCM_CB_METHOD_0");
          	String refModel_name=(String)swParameters_.get("SW_CCM_REFMODEL_NAME");
          	String refModel_version=(String)swParameters_.get("SW_CCM_REFMODEL_VERSION");
      		AnyImpl cbMethod = new AnyImpl();
      		cbMethod.insert_string(meth_name);
      		Property methProperty = new Property("SW_CCM_CB_METHOD_0", cbMethod);
      		AnyImpl rmName = new AnyImpl();
      		rmName.insert_string(refModel_name);
      		Property rmProperty = new Property("SW_CCM_REFMODEL_NAME", rmName);
	  	 	AnyImpl rmVersion = new AnyImpl();
      		rmVersion.insert_string(refModel_version);
      		Property rmvProperty = new Property("SW_CCM_REFMODEL_VERSION" , rmVersion);
      		//callback object
       		AnyImpl cbobject = new AnyImpl();
       		// The stored string is turned back into an object reference through the login ORB.
       		cbobject.insert_Object(LoginManager.getOrb().string_to_object(cbobjectStr));
       		ccmProperty = new Property("SW_CCM_CB_OBJECT_0",cbobject);
           	props[i++] = ccmProperty;
           	props[i++] = methProperty;
           	props[i++] = rmProperty;
           	props[i++] = rmvProperty;
      }

      // SW_BASE_INFO always carries an empty base package description: no base packages, no
      // signatures and no enforce flags.
      software_package_id [] ss_base = {};
      byte [][] ss_auto_base_signatures = {};
      boolean [] ss_auto_based_enforce = {};

      base_package_info baseInfo  = new base_package_info(null, new String[]{}, ss_base, ss_auto_base_signatures, ss_auto_based_enforce);

      base_package_infoHolder baseInfoHolder = new base_package_infoHolder(baseInfo);

      AnyImpl baseInfoAny = new AnyImpl();
      baseInfoAny.insert_Streamable(baseInfoHolder);

      AnyImpl nestedAny = new AnyImpl();
      // The base info Any is wrapped inside a second Any before it becomes the property value.
      nestedAny.insert_any(baseInfoAny);

      Property baseInfoProp = new Property("SW_BASE_INFO", nestedAny);

      props[i++] = baseInfoProp;
      
      trace.trace(4, "WAKE ON LAN");
      AnyImpl wakeLAN = new AnyImpl(); 
      wakeLAN.insert_boolean(getWakeOnLan());
      Property wakeLANProperty = new Property("wake_on_lan", wakeLAN);
      props[i++] = wakeLANProperty;
		
      trace.trace(4, "ROAM EP");
      AnyImpl roamEP = new AnyImpl(); 
      roamEP.insert_boolean(getRoamEp());
      Property roamEPProperty = new Property("roam_endpoints", roamEP);
      props[i++] = roamEPProperty;
		
      trace.trace(4, "DISCONNECTED INSTALL");
      AnyImpl discInstall = new AnyImpl(); 
      discInstall.insert_boolean(getDisconnectedInstall());
      Property discInstallProperty = new Property("depot_install_meth", discInstall);
      props[i++] = discInstallProperty;

      trace.trace(4, "MOBILE NOTE");
      String mNote = getMobileNote();
      if(!mNote.equals(""))
      {
         AnyImpl mobileNote = new AnyImpl();
         mobileNote.insert_string(mNote);
         Property mobileNoteProperty = new Property("mobile_note", mobileNote);
         props[i++] = mobileNoteProperty;
      }

       trace.trace(4, "MOBILE HIDDEN");
       AnyImpl mobileHidden = new AnyImpl();
       mobileHidden.insert_boolean(getMobileHidden());
       Property mobHiddenProperty = new Property("hidden", mobileHidden);
       props[i++] = mobHiddenProperty;

      trace.trace(4, "MANDATORY DATE");
      AnyImpl mandDateMobile = new AnyImpl();
      // The mandatory date is encoded in seconds here; mand_date and force_mandatory go out only
      // for packages that are not hidden, while the same encoded value is used again for
      // SW_EPNOTIF_MAND_DATE below.
      Date manDate = getMobileMandatoryDate();
      if(manDate != null)
      {
         mandDateMobile.insert_long((int)(manDate.getTime()/1000));
         if (!getMobileHidden())
         {
         	Property mobManProperty = new Property("mand_date", mandDateMobile);
         	props[i++] = mobManProperty;
            AnyImpl mobMandatoryForce =new AnyImpl();
            mobMandatoryForce.insert_boolean(getMobileForceMandatory());
            Property mobMandatoryForceProperty = new Property("force_mandatory", mobMandatoryForce);
            props[i++] = mobMandatoryForceProperty;
         }
       }
      trace.trace(4, "ESCALATE MESSAGES");
      AnyImpl mobEsMsg = null;
      
      String[] esMsgs = getMobileEscalateMessages();
      // Each message becomes escalate_msg.<index>, for example escalate_msg.0 and escalate_msg.1
      // for two messages; the array size already reserves one slot for each.
      for(int j =0; j < esMsgs.length; j++)
      {
          mobEsMsg = new AnyImpl();
          mobEsMsg.insert_string(esMsgs[j]);
          Property prop = new Property("escalate_msg"+"."+j,mobEsMsg);
          props[i++] = prop;

      }
      trace.trace(4, "ESCALATE DATES");
      AnyImpl esDate = null;
      Date[] esDates = getMobileEscalateDates();
      // Each date becomes escalate_date.<index> in seconds, matching the slots reserved for dates.
      for(int j =0; j < esDates.length; j++)
      {
          esDate = new AnyImpl();
          esDate.insert_long((int)(esDates[j].getTime()/1000));
          Property prop = new Property("escalate_date"+"."+j,esDate);
          props[i++] = prop;
      }

      if (parentDistID != null)
	  {
		trace.trace(4, "parent Dist ID " + parentDistID);

	  	AnyImpl pd_info = new AnyImpl();
      	pd_info.insert_string(parentDistID);
      	Property cp_ProParent = new Property("parent_dist_id", pd_info);
      	props[i++] = cp_ProParent;

	  }
	  // With notification enabled, six properties are added, and a seventh when a mandatory date
	  // exists, even for hidden packages.
	  if(getEnableNotification())
      {
      	 trace.trace(4, "ENABLE NOTIFICATION");
      	 AnyImpl enableNotification = new AnyImpl();
      	 enableNotification.insert_boolean(getEnableNotification());
         Property enableNotificationProp = new Property("SW_EPNOTIF_ENABLED", enableNotification);
         props[i++] = enableNotificationProp;

      	 trace.trace(4, "ALLOW DEFER");
      	 AnyImpl allowDefer = new AnyImpl();
      	 allowDefer.insert_boolean(getAllowDefer());
         Property allowDeferProp = new Property("SW_EPNOTIF_ALLOW_DEFER", allowDefer);
         props[i++] = allowDeferProp;

      	 trace.trace(4, "ALLOW REJECT");
      	 AnyImpl allowReject = new AnyImpl();
      	 allowReject.insert_boolean(getAllowReject());
         Property allowRejectProp = new Property("SW_EPNOTIF_ALLOW_REJECT", allowReject);
         props[i++] = allowRejectProp;

      	 trace.trace(4, "DEFAULT ACTION");
      	 AnyImpl defaultAct = new AnyImpl();
      	 defaultAct.insert_short(getDefaultAction());
         Property defaultActProp = new Property("SW_EPNOTIF_DEF_ACTION", defaultAct);
         props[i++] = defaultActProp;

      	 trace.trace(4, "DEFAULT TIMEOUT");
      	 AnyImpl defaultTimeout = new AnyImpl();
         trace.trace(5, "defaultTimeoutSec is "+getDefaultTimeoutSec());
      	 defaultTimeout.insert_long(getDefaultTimeoutSec());
         Property defaultTimeoutProp = new Property("SW_EPNOTIF_DEF_TIMEOUT", defaultTimeout);
         props[i++] = defaultTimeoutProp;

      	 trace.trace(4, "USER NOTE");
      	 AnyImpl userNote = new AnyImpl();
         userNote.insert_string(getUserNote());
	     Property userNoteProp = new Property("SW_EPNOTIF_NOTE", userNote);
         props[i++] = userNoteProp;

      	 if(manDate != null)
		 {
	      	 trace.trace(4, "USER NOTIFICATION MANDATORY DATE");
	       	 Property mobEpNotiProp = new Property( "SW_EPNOTIF_MAND_DATE", mandDateMobile);
           	 props[i++] = mobEpNotiProp;
		 }
     }

      // With multicast enabled, the is_multicast flag and the fail_unavail flag from
      // getRetryUnicastForMdist are both added.
      if(getEnableMulticast())
      {
      	 trace.trace(4, "ENABLE MULTICAST");
      	 AnyImpl enableMulticast = new AnyImpl();
      	 enableMulticast.insert_boolean(getEnableMulticast());
         Property enableMulticastProp = new Property("is_multicast", enableMulticast);
         props[i++] = enableMulticastProp;

      	 trace.trace(4, "RETRY UNICAST");
      	 AnyImpl retryUnicast = new AnyImpl();
      	 retryUnicast.insert_boolean(getRetryUnicastForMdist());
         Property retryUnicastProp = new Property("fail_unavail", retryUnicast);
         props[i++] = retryUnicastProp;
      }
      if(planIDStr != null)
       {
          trace.trace(4, "SW_PLAN_NAME");
          AnyImpl planID = new AnyImpl();
          planID.insert_string(planIDStr);
          planIDProperty = new Property("SW_PLAN_NAME", planID);
          props[i++] = planIDProperty;
       }
      
      	trace.trace(4, "INVALID TARGETS");
		AnyImpl invalid_targets = new AnyImpl();
      	// INVALID_TARGETS always goes out as an empty list; the names of invalid targets travel in
      	// the returned report instead.
      	StringListHolder sList = new StringListHolder(new String[0]);
		invalid_targets.insert_Streamable(sList);
      	Property itProp = new Property("INVALID_TARGETS", invalid_targets);
        props[i++] = itProp;

	   int mDPType_value	= getDpTypeValue();
	   trace.trace(4, "SW_CONCURRENT_LOGIN_ALLOWED:"+mDPType_value);
	   // Example: a value of 2 adds only SW_CONCURRENT_LOGIN_ALLOWED, a value of 3 adds all three
	   // login properties, and 0 or less adds none.
	   if (mDPType_value > 0)
	   {
			final String SW_CONCURRENT_LOGIN_ALLOWED_prop 	= "SW_CONCURRENT_LOGIN_ALLOWED";
			final String SW_MAX_LOGIN_ALLOWED_prop 		= "SW_MAX_LOGIN_ALLOWED";
			final String SW_SHUTDOWN_DISABLED_prop 		= "SW_SHUTDOWN_DISABLED";
					      
			AnyImpl dp_mDPType 			= new AnyImpl();
			dp_mDPType.insert_long(mDPType_value);
			Property cp_ProcType 		= new Property(SW_CONCURRENT_LOGIN_ALLOWED_prop,dp_mDPType);
			props[i++] = cp_ProcType;
		

			//MaxLoginAllowed specified only if mDPType_value = 1 or 3
			if ((mDPType_value == 1) || (mDPType_value == 3))
			{
				int mMaxLoginAllowed_Value 	= getDpMaxLoginAllowedValue();
				trace.trace(4, "SW_MAX_LOGIN_ALLOWED:"+mMaxLoginAllowed_Value);
				AnyImpl dp_maxloginallow 	= new AnyImpl();
				dp_maxloginallow.insert_long(mMaxLoginAllowed_Value);
				Property cp_MaxLogin 		= new Property(SW_MAX_LOGIN_ALLOWED_prop,dp_maxloginallow);	
				props[i++] = cp_MaxLogin;
		
				
				boolean mShutDownDisable = getDpDisableShutdown();
				trace.trace(4, "SW_SHUTDOWN_DISABLED:"+(mShutDownDisable?"TRUE":"FALSE"));
				AnyImpl shutdown_disabled 	= new AnyImpl();			
				shutdown_disabled.insert_boolean(mShutDownDisable);
				Property cp_AllowShutDown 	= new Property(SW_SHUTDOWN_DISABLED_prop,shutdown_disabled);
				props[i++] = cp_AllowShutDown;
			}
	   }

      // Trims the array to the i slots actually filled, so the receiver gets no null entries.
      Property[] properties = new Property[i];
      System.arraycopy(props, 0, properties, 0, i);
      propHolder.value = properties;
      lst[0].insert_Streamable(propHolder);
         
         DistData data = new DistData(1, "2.0", lst);
         ObjectLabelListHolder unexecutedTargets = new ObjectLabelListHolder();
         AnyListHolder distIDs = new AnyListHolder();
         ObjectLabel[] failedtargets = null;
         String mdistID = null;
         // Records the property count before the multistart path adds app_id.
         int full_size_props = i;
         try
         {
            if (multistart)
            {
            	String srcHostLabel;
            	trace.trace(4, "APP_ID");
            	AnyImpl mobAppID = new AnyImpl(); 
            	mobAppID.insert_string("Software Distribution");
            	Property mobAppIDProperty = new Property("app_id", mobAppID);
            	// app_id is added only on the multistart path. applProperties is one slot longer than
            	// properties: it copies the first full_size_props-1 entries and puts app_id last.
            	// With 20 properties, applProperties holds 21 and app_id sits at index 20.
            	i++; full_size_props++;
            	Property[] applProperties = new Property[i];
            	System.arraycopy(properties, 0, applProperties, 0, full_size_props-1);
            	applProperties[full_size_props-1] = mobAppIDProperty;
            	StringHolder ph;
            	org.omg.CORBA.Object obj;
            	org.omg.CORBA.Object obj1;
            	DistMgr dist_mgr = null;
            	try
            	{
                    // A DistMgr stub is built on the delegate of the looked-up object; a failure
                    // is traced and rethrown, and the generic catch below turns it into a
                    // failed-operation error.
                    org.omg.CORBA.Object obj2 = d.lookupInstance("DistributionManager");
                    org.omg.CORBA.portable.Delegate dDelegate =  ((org.omg.CORBA.portable.ObjectImpl)obj2)._get_delegate();
                    dist_mgr = new com.syrerio.framework.TMF_DistMgr._DistMgrStub(dDelegate);
            	}
            	catch(Throwable t)
            	{
            		trace.trace(1, "NULL DISTMGR");
            		throw t;
            	}
                // The label of the package's source host selects the repeater that SWDManager
                // returns for the multistart.
                srcHostLabel = ((PolicyDrivenBase)Managed_NodeHelper.narrow(spo.src_host())).label();
            	
				trace.trace(3,"srcHost label is "+srcHostLabel);
            	obj1 = d.lookupInstance("SWDManager");
                obj = SwdmgrHelper.narrow(obj1).get_repeater_oid(srcHostLabel);
			
            	ph = new StringHolder();
            	trace.trace(4, "Initialize distribution for "+oids.length+" targets");
            	// The targets travel as object references in oids. The multistart path does not use
            	// objLabels or invalidTargets here.
            	dist_mgr.initializeMultistart(applProperties,oids,obj,ph);
            	// The ID returned by the manager becomes both the reported ID and parentDistID, so
            	// getParentDistID and the report return it, and a later execute on this model
            	// sends it as parent_dist_id.
            	mdistID = ph.value;
            	parentDistID = ph.value;
            	trace.trace(3, "ParentDistID is "+parentDistID);
            }
            else
            {
            	Object tmpObj = null;
            	 Object obj4 = null;
				  Object obj9 = null;
				  Object obj10 = null;

				// With credentials, the commit goes through the ActivityPlanner dispatch: inputs
				// are the service mode, the commit mode, the target labels and the DistData, in
				// that order, and the two outputs are placeholders for failed targets and
				// distribution IDs.
				if (getCredentials() != null)
				{
					obj9 = d.lookupInstance("ActivityPlanner");			
					APM apm = APMHelper.narrow((org.omg.CORBA.Object)obj9);
					Any [] inpl = new Any[4];
					Any [] outpl = new Any[2];
					AnyImpl iAny = new AnyImpl();
					iAny.insert_long((int)srvmode);
					inpl[0] = iAny;
					iAny = new AnyImpl();
					iAny.insert_long((int)cmop);
					inpl[1] = iAny;
					iAny = new AnyImpl();

					iAny.insert_Streamable(new ObjectLabelListHolder(objLabels));
					inpl[2] = iAny;

					iAny = new AnyImpl();
					iAny.insert_Streamable(new DistDataHolder(data));
					inpl[3] = iAny;

					iAny = new AnyImpl();
					iAny.insert_Streamable(new ObjectLabelListHolder(new ObjectLabel[0]));
					outpl[0] = iAny;

					iAny = new AnyImpl();
					iAny.insert_Streamable(new AnyListHolder(new Any[0]));
					outpl[1] = iAny;

					AnyListHolder objectReports2 = new AnyListHolder(outpl);

					try 
					{	
						trace.trace(4, "Executing operation with credentials!!!!");                            		
						// The dispatch writes its results into objectReports2.value, which is read
						// back below.
						apm.dispatch(spo,"commit", getCredentials(), inpl,objectReports2);
					}
					catch (Throwable t)
					{
						trace.trace(2, "Error:" + t.toString());
						throw t;
					}

					trace.trace(4, "Extracting output parameters...");
					Any [] ts = objectReports2.value;
					
					failedtargets = ObjectLabelListHelper.extract(ts[0]);
					Any[] os = AnyListHelper.extract(ts[1]);
					
					// The first returned ID is used; without one, the parent ID is used, or else
					// "-" followed by the current milliseconds and this object's hash code, so
					// time 1000 and hash 42 give "-100042".
					if(os.length > 0) {
						mdistID = os[0].extract_string();
					}
					else
					{
						trace.trace(4, "NO MDISTID available");
						if (parentDistID != null && !parentDistID.equals(""))
						{
							mdistID = parentDistID;
							trace.trace(4, "set parent distId: "+mdistID);
						}
						else
						{
							Long l = new Long(System.currentTimeMillis());
							String hashCodeStr = new Integer(this.hashCode()).toString();
							mdistID = "-"+l.toString()+hashCodeStr;
							trace.trace(4, "final distId: "+mdistID);
						}
					}
					trace.trace(4, "Done.");
				}
				else
				{
					trace.trace(3, "Executing operation without credentials!!!!");                            								
            		// Without credentials, commit is called directly on the package object, and
            		// the targets it did not run are reported as failed.
            		spo.commit((int)srvmode,(int)cmop,objLabels,data,unexecutedTargets,distIDs);            		
            		if(distIDs.value.length > 0)
            		{
						mdistID = distIDs.value[0].extract_string();
            		}
            		else
					{
						trace.trace(4, "NO MDISTID available");
						if (parentDistID != null && !parentDistID.equals(""))
						{
							mdistID = parentDistID;
							trace.trace(4, "set parent distId: "+mdistID);
						}
						else
						{
							Long l = new Long(System.currentTimeMillis());
							String hashCodeStr = new Integer(this.hashCode()).toString();
							mdistID = "-"+l.toString()+hashCodeStr;
							trace.trace(4, "final distId: "+mdistID);
						}
					}
					failedtargets = unexecutedTargets.value;
            	}
            }
            // The report combines the distribution ID, the failed targets from either path, the
            // invalid target names and the current parent ID; on the multistart path failedtargets
            // is still null.
            return generateReport(mdistID, failedtargets, invalidTargets, getParentDistID());
         }
         catch (ExNoPermission re)
         {
            // A missing permission becomes the unauthorized message.
            throw new ExecuteOperationException(resources.getString("SWD_UNAUTHORIZED"));
         }
		 catch (com.syrerio.apm.APMEngine.ExAPMPluginError ae)
		 {
		 	// Plugin errors are passed to managePluginException; if it returns normally, execute
		 	// returns null.
		 	managePluginException("SWD_COMMIT", ae.msg);
		 	return null;
		 }
         catch (Throwable t)
         {
            trace.trace(1, "Exception: " + t);
            formatter.applyPattern(resources.getString("SWD_OPERATION_FAILED"));
            Object[] sourceParms = new Object[1];
            sourceParms[0] = resources.getString("SWD_COMMIT");
            throw new ExecuteOperationException(formatter.format(sourceParms));
         }
         finally
         {
            try
            {
               // The temporary group is released on every exit; a release error is only traced, so
               // it does not replace the result or the exception already thrown.
               releaseTemporaryResourceGroup(tempRg);
            }
            catch (Throwable t)
            {
               trace.trace(2, "Error:" + t.toString());
            }
         }
   }

   
   /**
    * Accepts a table only if it is non-null and non-empty and holds a valid String
    * SoftwarePackage; this method returns true or throws.
    */
   public static boolean validateParameters(java.util.Hashtable parms) throws InvalidParmException
   {
      if (parms == null)
      {
         formatter.applyPattern(resources.getString("SWD_PARAMETERS_NULL"));
            Object[] list = new Object[2];
            list[0] = resources.getString("SWD_COMMIT");
         throw new InvalidParmException(formatter.format(list));
      }
      if (parms.isEmpty())
      {
         throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
      }
     
     
      java.lang.String r = null;
      java.lang.String l = null;
      
      Object o = parms.get("SoftwarePackage");
      if (o == null)
         throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
      else if (o instanceof String)
      {
         if (!SwdParametersValidator.isValidSP((String)o))
         throw new InvalidParmException(resources.getString("SWD_SP_INVALID"));
      }
      else throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
      // A table holding only SoftwarePackage is accepted without checking mobile or other
      // parameters.
      if (parms.size() == 1)
         return true;

     // Mobile parameters are checked before the loop over individual keys.
     validateMobileParameters(parms);

      

      Object value = null;
      java.lang.String name = null;

      java.util.Enumeration e = parms.keys();
      if (e == null)
       {
        formatter.applyPattern(resources.getString("SWD_PARAMETERS_NULL"));
            Object[] list = new Object[1];
            list[0] = resources.getString("SWD_COMMIT");
         throw new InvalidParmException(formatter.format(list));
      }
      // Every key and every value must be a String, and each pair must pass isValidParm, or the
      // first failure throws.
      while (e.hasMoreElements())
      {
         o = e.nextElement();
         if (!(o instanceof String))
            throw new InvalidParmException(resources.getString("SWD_PARM_NAME_NOT_STRING"));
         name = (String)o;
         value = parms.get(name);
         if (!(value instanceof String))
            throw new InvalidParmException(resources.getString("SWD_PARM_VALUE_NOT_STRING"));
         
         // A false result names the unsupported parameter and the operation; isValidParm may also
         // throw its own, more specific message.
         if (!isValidParm(name, (String)value))
         {
           formatter.applyPattern(resources.getString("SWD_UNSUPP_PARM"));
            Object[] list = new Object[2];
            list[0] = name;
            list[1] = resources.getString("SWD_COMMIT");
            throw new InvalidParmException(formatter.format(list));
      	 }
      }
      return true;
   }

 
   /**
    * Adds to validateParameters a check that the package can be resolved; any failure there
    * becomes the not-existing message.
    */
   public static boolean validateForExecution(java.util.Hashtable p)  throws InvalidParmException,ExecuteOperationException
   {
      if (validateParameters(p))
      {
         java.lang.String sp = (String)p.get("SoftwarePackage");
         Spo spo = null;
         try
         {
            spo = SwdParametersValidator.getSpo(sp);
            return true;
         }
         catch (Throwable t)
         {
             formatter.applyPattern(resources.getString("SWD_SP_NOT_EXISTING"));
            Object[] list = new Object[1];
            list[0] = resources.getString("SWD_COMMIT");
            throw new ExecuteOperationException(formatter.format(list));
         }
      }
      else return false;
   }

      /**
       * Converts the ignore_ token into the service mode passed as the first argument of commit.
       */
      private long getSrvmode()
   {
      long i = 0;
      return SwdParametersValidator.getIgnore(ignore_);
   }

   /**
    * Converts the reboot token into the commit mode passed as the second argument of commit.
    */
   private long getCmop()
   {
      long i = 0;
      return SwdParametersValidator.getReboot(reboot);
   }

   /**
    * Checks run in a fixed order: SoftwarePackage, Reboot, distribution tokens, any SW_ name,
    * common tokens, then LenientDistribution; a name matched by an earlier check never reaches a
    * later one, so SW_FOO is accepted with any value.
    */
   private static boolean isValidParm(java.lang.String name, java.lang.String value)
            throws InvalidParmException
   {
      if (name.equals("SoftwarePackage"))
         return true;
      if (name.equals("Reboot"))
      {
         if (SwdParametersValidator.isValidReboot(value))
            return true;
         else throw new InvalidParmException(resources.getString("SWD_INVALID_REBOOT"));
      }
      if (isDistToken(name,value))
         return true;
     	// any SW_ prefixed property is accepted
		if (name.startsWith("SW_"))
			return true;
		if (ParametersValidator.isCommonToken(name, value))
         	return true;
      if (name.equals("LenientDistribution"))
      {
         if (SwdParametersValidator.isValidBoolean(value))
            return true;
         else throw new InvalidParmException(resources.getString("SWD_INVALID_LENIENT_DISTRIBUTION"));
      }
      
      // Names that match none of the checks return false, which the caller reports as unsupported.
      return false;
   }
}
