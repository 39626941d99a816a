/*
 * Holds the settings of one data-moving request (source host, file, origin and destination paths,
 * four scripts, option flags, user variables and software dependencies) and turns them into a call
 * on a data-moving software package object. validateForExecution finds that package object, first
 * in the local region and then in each connected region, and stores it in the static spoDM;
 * execute depends on that field, so validation must succeed first. execute resolves the targets,
 * packs the options into a ten-slot string array and builds a list of distribution properties. It
 * then either starts a multistart through the distribution manager or calls move_data, directly or
 * through the activity planner's dispatch when credentials are set, and returns generateReport's
 * result. The static resource bundle, message formatter and spoDM are shared by all instances, and
 * every error message is formatted with the localized operation name.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.APMEngine.APM;
import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.APMEngine.ExAPMPluginError;
import com.syrerio.apm.plugin.ExecuteOperationException;
import com.syrerio.apm.plugin.ExecutionReport;
import com.syrerio.apm.plugin.InvalidParmException;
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
import com.syrerio.framework.TMF_InterRegion.ConnectionHelper;
import com.syrerio.framework.TMF_InterRegion.ConnectionPackage.Info;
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
import com.syrerio.sd.SoftwarePackage.SpoHelper;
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
 * Besides its own fields, the class reads inherited settings such as label_, priority_, the
 * timeout and interval strings with their units, and the swParameters_ table. It also uses
 * inherited helpers such as prepareTargets and generateReport.
 */
public class SwdDataMovingModel extends SwdDistributionTokens implements ISwdParametersOptionsConstants, Mdist2Constants
{
    /**
     * When null and not multistart, execute looks up no source object and passes a null source.
     * When null on multistart, the label of the server managed node is used instead.
     */
    protected String sourceHost_;
    /**
     * execute uses this as the distribution label whenever label_ is empty, and passes it as the
     * first move_data argument.
     */
    protected String fileName_;
    /**
     * execute copies origPath_ into opts[5] and destPath_ into opts[6]. Their setters store null
     * as an empty string.
     */
    protected String origPath_;
    protected String destPath_;
    /**
     * Optional arguments
     */
    protected String origPreScript_;
    /**
     * The four script fields fill opts[0] to opts[3] in execute, in the order origin pre, origin
     * post, destination pre, destination post.
     */
    protected String origPostScript_;
    protected String destPreScript_;
    protected String destPostScript_;
    /**
     * execute replaces any value other than 13, 14 or 15 with 13, and sets 21 when the source is
     * an endpoint. The value picks the label suffix on multistart, and 15 also changes where
     * opts[4] comes from.
     */
    protected int cmop_;
    /**
     * Zero makes execute look up the source host as a ManagedNode. Any other value makes it look
     * up an Endpoint and switch cmop_ to 21.
     */
    protected int origindata_;
    /**
     * true - translate the code page
     * false - do not translate the code page
     */
    protected boolean codePageTransl_;
    /**
     * Read only when cmop_ is 15, in which case it is copied unchanged into opts[4] in place of
     * the code-page letter.
     */
    protected String codePageAsString_;
    /**
     * true - recurse
     * false - no recursion
     */
    protected boolean recursive_;
    /**
     * execute recomputes this from recursive_ before putting it into opts[7], so any earlier value
     * is only printed.
     */
    protected String recursiveAsString_;
    protected boolean failOnPostScript_;
    /**
     * Like recursiveAsString_, this is overwritten in execute from the boolean before it fills
     * opts[9].
     */
    protected String failOnPostScriptAsString_;
    /**
     * User variables
     */
    protected Hashtable userVariables_ = new Hashtable();
    /**
     * SW dependencies.
     */
    protected Hashtable swDependencies_ = new Hashtable();
    /**
     * This can be preset by the caller, is overwritten by a multistart, and is the first fallback for
     * the distribution id.
     */
    private String parentDistID_;
    /**
     * Source table for initUserVariables and initSwDependencies. It must be set before either is
     * called, because both enumerate its keys directly.
     */
    protected Hashtable parms_;
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    public String getSourceHost()
    {
        return sourceHost_;
    }//getSourceHost

    public void setSourceHost(String newSourceHost)
    {
        sourceHost_ = newSourceHost;
    }//setSourceHost

    public String getFileName()
    {
        return fileName_;
    }//getFileName

    /**
     * Sets the fileName to a validated value.
     */
    public void setFileName(String fileName)
    {
        // Null is stored as an empty string, so the label default and the move_data file argument
        // receive a string.
        fileName_ = (fileName == null)? "" : fileName;
    }//setFileName

    public String getOrigPath()
    {
        return origPath_;
    }//getOrigPath

    public int getOriginData()
    {
        System.out.println(" getOriginData : "+origindata_);
		return origindata_;
    }//getOriginData

    /**
     * Both the incoming and the stored value are printed to standard output. execute treats 0 as a
     * managed-node source and any other value as an endpoint source.
     */
    public void setOriginData(int newOdata)
    {
        System.out.println("setOriginData od : "+newOdata);
		origindata_ = newOdata;
		System.out.println("setOriginData origindata_ : "+origindata_);
    }//setOriginData

    /**
     * Sets the origPath to a validated value.
     */
    public void setOrigPath(String origPath)
    {
        origPath_ = (origPath == null)? "" : origPath;
    }//setOrigPath

    public String getDestPath()
    {
        return destPath_;
    }//getDestPath

    /**
     * Sets the destPath to a validated value.
     */
    public void setDestPath(String destPath)
    {
        destPath_ = (destPath == null)? "" : destPath;
    }//setDestPath

    public String getOrigPreScript()
    {
        return origPreScript_;
    }//getOrigPreScript

    /**
     * Sets the origPreScript to a validated value.
     */
    public void setOrigPreScript(String origPreScript)
    {
        origPreScript_ = (origPreScript == null)? "" : origPreScript;
    }//setOrigPreScript

    public String getOrigPostScript()
    {
        return origPostScript_;
    }//getOrigPostScript

    /**
     * Sets the origPostScript to a validated value.
     */
    public void setOrigPostScript(String origPostScript)
    {
        origPostScript_ = (origPostScript == null)? "" : origPostScript;
    }//setOrigPostScript

    public String getDestPreScript()
    {
        return destPreScript_;
    }//getDestPreScript

    /**
     * Sets the destPreScript to a validated value.
     */
    public void setDestPreScript(String destPreScript)
    {
        destPreScript_ = (destPreScript == null)? "" : destPreScript;
    }//setDestPreScript

    public String getDestPostScript()
    {
        return destPostScript_;
    }//getDestPostScript

    /**
     * Sets the destPostScript to a validated value.
     */
    public void setDestPostScript(String destPostScript)
    {
        destPostScript_ = (destPostScript == null)? "" : destPostScript;
    }//setDestPostScript

    /**
     * Delegates to isCodePageTransl; both report the same field.
     */
    public boolean getCodePageTranls()
    {
        return isCodePageTransl();
    }//getCodePageTranls

    public boolean isCodePageTransl()
    {
        return codePageTransl_;
    }//isCodePageTransl

    /**
     * Maps the flag to the option letter used in opts[4]: true gives "c" and false gives an empty
     * string.
     */
    public String getCodePageTransl(boolean enabled)
    {
        return(enabled ? "c": "");
    }//getCodePageTransl

    /**
     * Sets the codePageTransl to a validated value.
     */
    public void setCodePageTransl(String codePageTransl)
    {
        // Only the exact string "T" enables translation; "t", "true" or any other text disables
        // it. A null argument throws NullPointerException.
        codePageTransl_ = codePageTransl.equals("T");
    }//setCodePageTransl

    public void setCodePageTransl(boolean codePageTransl_)
    {
        this.codePageTransl_ = codePageTransl_;
    }//setCodePageTransl

    public boolean getRecursive()
    {
        return isRecur();
    }//getRecursive

    public boolean isRecur()
    {
        return recursive_;
    }//isRecur

    /**
     * Maps the flag to the letter placed in opts[7]: true gives "R" and false gives an empty
     * string.
     */
    public String getRecursive(boolean enabled)
    {
        return(enabled ? "R": "");
    }//getRecursive

    /**
     * Sets the recursive to a validated value.
     */
    public void setRecursive(String recursive)
    {
        // As with the code-page setter, only exactly "T" gives true, and null throws
        // NullPointerException.
        recursive_ = recursive.equals("T");
    }//setRecursive

    public void setRecursive(boolean recursive_)
    {
        this.recursive_ = recursive_;
    }//setRecursive

    public boolean getFailOnPostScript()
    {
        return isFailOnPostScript();
    }//getFailOnPostScript

    public boolean isFailOnPostScript()
    {
        return failOnPostScript_;
    }//isFailOnPostScript

    /**
     * Maps the flag to the letter placed in opts[9]: true gives "B" and false gives an empty
     * string.
     */
    public String getFailOnPostScript(boolean enabled)
    {
        return(enabled ? "B": "");
    }//getFailOnPostScript

    /**
     * Sets the failOnPostScript to a validated value.
     */
    public void setFailOnPostScript(String failOnPostScript)
    {
        // Only exactly "T" gives true, and null throws NullPointerException.
        failOnPostScript_ = failOnPostScript.equals("T");
    }//setFailOnPostScript

    public void setFailOnPostScript(boolean failOnPostScript_)
    {
        this.failOnPostScript_ = failOnPostScript_;
    }//setFailOnPostScript

    public Hashtable getUserVariables()
    {
        return userVariables_;
    }//getUserVariables

    /**
     * A preset value is sent as the parent_dist_id property and serves as the fallback
     * distribution id when move_data returns none. A multistart replaces it with the id it
     * creates.
     */
    public void setParentDistID(String parentDistID)
    {
        parentDistID_ = parentDistID;
    }//setParentDistID

    public String getParentDistID()
    {
        return parentDistID_;
    }//getParentDistID

    /**
     * <P>Sets the userVariables field to a validated value
     */
    public void setUserVariables(Hashtable userVariables)
    {
        // The entries are copied one by one into the existing table, so later changes to the
        // caller's table do not reach this object. Keys and values must be Strings or the casts
        // fail.
        userVariables_.clear();
        Enumeration enumeration = userVariables.keys();
        if(enumeration != null)
        {
            while(enumeration.hasMoreElements())
            {
                String name = (String)enumeration.nextElement();
                String value = (String)userVariables.get(name);
                userVariables_.put(name, value);
            } //while
        } //if
    }//setUserVariables

    /**
     * <P>Initializes the user variables from the parameters whose key starts with '%'
     */
    protected void initUserVariables()
    {
        userVariables_.clear();
        Enumeration enumeration = parms_.keys();
        if(enumeration != null)
        {
            while(enumeration.hasMoreElements())
            {
                String name = (String)enumeration.nextElement();
                // Only keys that begin with '%' and have at least one more character qualify. For
                // example, "%TARGET_DIR" with value "/tmp" becomes TARGET_DIR mapped to "/tmp",
                // while a bare "%" is skipped.
                if( (name.substring(0,1).equals("%")) && 
                    (name.length() > 1))
                {
                    String value = (String)parms_.get(name);
                    // substring(1) drops the '%' prefix, so the stored name is the part after it.
                    userVariables_.put(name.substring(1), value);
                } //if
            } //while
        } //if
    }//initUserVariables
    
    public Hashtable getSwDependencies()
    {
        return swDependencies_;
    }//getSwDependencies

    /**
     * <P>Sets the swDependencies field to a validated value
     */
    public void setSwDependencies(Hashtable swDependencies)
    {
        // Copies entry by entry into the existing table, in the same way as setUserVariables.
        swDependencies_.clear();
        Enumeration enumeration = swDependencies.keys();
        if(enumeration != null)
        {
            while(enumeration.hasMoreElements())
            {
                String name = (String)enumeration.nextElement();
                String value = (String)swDependencies.get(name);
                swDependencies_.put(name, value);
            } //while
        } //if
    }//setSwDependencies

    /**
     * <P>Initializes the sw dependencies from the parameters whose key starts with '$'
     */
    protected void initSwDependencies()
    {
        swDependencies_.clear();
        Enumeration enumeration = parms_.keys();
        if(enumeration != null)
        {
            while(enumeration.hasMoreElements())
            {
                String name = (String)enumeration.nextElement();
                if( (name.substring(0,1).equals("$")) && 
                    (name.length() > 1))
                {
                    String value = (String)parms_.get(name);
                    swDependencies_.put(name.substring(1), value);
                } //if
            } //while
        } //if
    }//initSwDependencies

    /**
     * <P>Validates the parameters and looks up the data moving software package,
     * also in the connected regions, throwing an ExecuteOperationException
     * if it cannot be found.
     */
    public static boolean validateForExecution(Hashtable parms) throws InvalidParmException, ExecuteOperationException
    {
        // The package lookup runs only when the parameters pass. The object found is kept in the
        // static spoDM for execute to call, so this must run before execute.
        if (validateParameters(parms))
        {
           Dir dir = Dir.getDir();
           String spoName = "DataMovingRequests.1";
           try
           {
              // The first attempt looks for the package by its plain label in the local region.
              // Any exception moves on to the connected-region search.
              org.omg.CORBA.Object spo = dir.lookupInstance("SoftwarePackage", spoName, true);
              spoDM = SpoHelper.narrow(spo);
              return true;
           }
           catch (Exception e)
           {
              org.omg.CORBA.Object spo = null;
              org.omg.CORBA.Object connReg     = null;
              try
              {
                 // A failed InterRegion lookup is ignored here and leaves connReg null, which the
                 // next check turns into an error.
                 connReg = dir.lookupInstance("InterRegion");
              }
              catch (Exception e1) {};
              if (connReg == null)
              {
                 // raiseExecuteOperationException always throws, so nothing below runs when there
                 // is no InterRegion object.
                 raiseExecuteOperationException("SWD_DM_SP_NOT_EXISTING");
              }
              
              Info[] connArray = ConnectionHelper.narrow(connReg).get_connections();
              // For each connected region the label is suffixed with "#" and the region name; for
              // example, region "east" gives "DataMovingRequests.1#east". The first non-null
              // result wins, and lookup failures just move on to the next region.
              for (int i = 0; i < connArray.length; i++)
              {
                 String regionName = connArray[i].name;
                 spoName = "DataMovingRequests.1#" + regionName;
                 try
                 {
                    spo = dir.lookupInstance("SoftwarePackage", spoName);
                    if (spo != null)
                    {
                       spoDM = SpoHelper.narrow(spo);
                       return true;
                    }
                 }
                 catch (Exception e1) {};
              }
              // Because spoDM is static, a package found by an earlier call also satisfies this
              // check, even if no connected region had it this time.
              if (spoDM == null) 
              {
                 raiseExecuteOperationException("SWD_DM_SP_NOT_EXISTING");
              }          
              return true;
           }
        }
        // Reached only when validateParameters reports false.
        return false;
    }//validateForExecution

    /**
     * <P>Validates the arguments/options, throwing an InvalidParmException
     * if the validation fails.
     */
    public static boolean validateParameters(Hashtable parms) throws InvalidParmException
    {
        // Accepts every table, including null, and always reports success.
        return true;
    }//validateParameters

    /**
     * <P>Transfers/Retrieves/Deletes the package specified in the description.
     */
    public ExecutionReport execute(Enumeration targets,
                                 int type,
                                 boolean multistart) throws InvalidParmException, ExecuteOperationException
    {
        String operation = resources.getString("SWD_DATA_MOVING");
        // prepareTargets returns a Vector whose elements 0 to 3 are the applicable target labels,
        // their object references, their names and a resource group. The casts below depend on
        // that order.
        Vector vector = prepareTargets(operation, type, targets);
        ObjectLabel[] applicableTargets = (ObjectLabel[] )vector.elementAt(0);
        org.omg.CORBA.Object[] realTargets = (org.omg.CORBA.Object[] )vector.elementAt(1);
        String[] targetNames = (String [])vector.elementAt(2);
        Object resourceGroup = vector.elementAt(3);

        Dir dir = Dir.getDir();
        // The server mode comes from the inherited ignore_ setting and is passed to move_data as
        // an int.
        long srvmode = getSrvmode();

        // For example, a cmop_ of 0 becomes 13, while 14 stays 14. The change is kept in the field
        // for later calls.
        if (cmop_ != 13 && cmop_ != 14 && cmop_ != 15) cmop_ = 13;

        // get source host OID
        org.omg.CORBA.Object sourceObjId = null;
        if (sourceHost_ != null)
        {
            trace.trace(4,"Source Host is \"" + sourceHost_ + "\"");
			// Each failed lookup raises its own message, either the invalid source host message or
			// the invalid endpoint source host message.
			if(origindata_ == 0){
            try
            {
               sourceObjId = dir.lookupInstance("ManagedNode", sourceHost_);
            }
            catch (Throwable e)
            {
               raiseInvalidParmException("SWD_INVALID_SOURCE_HOST");
               return null;
            }
			}else{
				try{
					System.out.println("sourcehost_ : "+sourceHost_);
    	            sourceObjId = dir.lookupInstance("Endpoint", sourceHost_);
					// This overrides the normalization above, so an endpoint source runs as
					// operation 21 and gets no label suffix on multistart.
					cmop_ = 21;
				}catch (Throwable e)
				{
				   raiseInvalidParmException("SWD_INVALID_EP_SOURCE_HOST");
				   return null;
				}
			}
            trace.trace(4,"Source Host Object ID set to " + sourceObjId);
        }

        // Each user variable becomes a "name=value" string; for example, DIR mapped to "/tmp"
        // gives "DIR=/tmp". index advances only when an entry is actually built.
        String[] variables = new String[userVariables_.size()];
        if(!userVariables_.isEmpty())
        {
            Enumeration enumeration = userVariables_.keys();
            if(enumeration != null)
            {
                int index = 0;
                while(enumeration.hasMoreElements())
                {
                    String name = (String)enumeration.nextElement();
                    String value = (String)userVariables_.get(name);

                    try
                    {
                        variables[index] = name.concat("=").concat(value);
                        index++;
                    }
                    catch (java.lang.NullPointerException npe) {}
                } //while
            } //if
        } //if
        
        // Each dependency becomes "name:R" when its value is exactly "EXREQ" and "name:I" for any
        // other value. For example, pkgA=EXREQ gives "pkgA:R".
        String[] dependencies = new String[swDependencies_.size()];
        if(!swDependencies_.isEmpty())
        {
            Enumeration enumeration = swDependencies_.keys();
            if(enumeration != null)
            {
                int index = 0;
                while(enumeration.hasMoreElements())
                {
                    String name = (String)enumeration.nextElement();
                    String value;
                    if(((String)swDependencies_.get(name)).equals("EXREQ"))
                        value = "R";
                    else
                        value = "I";

                    try
                    {
                        dependencies[index] = name.concat(":").concat(value);
                        index++;
                    }
                    catch (java.lang.NullPointerException npe) {}
                } //while
            } //if
        } //if

        // The slot order is fixed: 0 to 3 hold the scripts, 4 the code page, 5 and 6 the paths, 7
        // the recursion letter, 8 an empty string and 9 the fail-on-post-script letter. For
        // example, with translation and recursion on, cmop_ 13 and fail off, slots 4, 7 and 9 hold
        // "c", "R" and "".
        String[] opts = new String[10];

        opts[0] = origPreScript_;
        opts[1] = origPostScript_;
        opts[2] = destPreScript_;
        opts[3] = destPostScript_;
        // For cmop_ 15 the caller's code-page string goes in as is; otherwise the boolean is
        // mapped to "c" or "".
        opts[4] = (cmop_ == 15) ?
                 codePageAsString_ :
                 getCodePageTransl(codePageTransl_);

        opts[5] = origPath_;
        opts[6] = destPath_;

        System.out.println("value of recursive before "+recursiveAsString_); 
        recursiveAsString_ = getRecursive(recursive_);
        opts[7] = recursiveAsString_;
        System.out.println("value of recursive after "+recursiveAsString_); 
        opts[8] = "";
        failOnPostScriptAsString_ = getFailOnPostScript(failOnPostScript_);
        opts[9] = failOnPostScriptAsString_;

        trace.trace(4,"Preparing parameters for operation");

        // This one-element array later receives the finished properties holder and becomes the
        // payload of the DistData sent to move_data.
        AnyImpl[] impls = new AnyImpl[1];
        impls[0] = new AnyImpl();
        int index = 0;
        PropertiesHolder holder = new PropertiesHolder();


        org.omg.CORBA.Object callback = null;
        Object callbackObject = null;
        // Both values are optional entries in the inherited swParameters_ table. A null callback
        // id skips the CCM properties and a null plan name skips SW_PLAN_NAME.
        String callbackObjectId = (String)swParameters_.get("SW_CCM_CB_OBJECT_0");
        String swPlanName = (String)swParameters_.get("SW_PLAN_NAME");
        // The property array holds 50 slots plus one for each escalation message and date, and
        // index counts the filled slots.
        Property[] properties = new Property[50 + getMobileEscalateMessages().length + getMobileEscalateDates().length];
        trace.trace(4,"LABEL");
        // An empty label defaults to the file name. On multistart the operation suffix is appended,
        // and code 21 gets none.
        if (super.label_.equals("")) super.label_ = fileName_;
        // For example, label "backup" on a multistart with cmop_ 14 becomes "backup
        // (retrieve)", with four spaces before the suffix.
        String distLabel = super.label_;
        if (multistart) {
           if (cmop_ == 13)
               distLabel += "    (send)";
               else if (cmop_ == 14)
                     distLabel += "    (retrieve)";
                  else if (cmop_ == 15)
                        distLabel += "    (delete)";
        }
        AnyImpl impl = new AnyImpl();
        impl.insert_string(distLabel);
        Property prop = new Property("label", impl);
        properties[index++] = prop;
        trace.trace(4,"PRIORITY");
        impl = new AnyImpl();
        // The inherited priority string is converted to a short by SwdParametersValidator before
        // it is stored as "pri".
        impl.insert_short(SwdParametersValidator.getPriority(super.priority_));
        prop = new Property("pri", impl);
        properties[index++] = prop;
        trace.trace(4,"NOTIFY INTERVAL");
        impl = new AnyImpl();
        // This property and the send and result timeouts below are added only when their strings
        // are non-empty. Each value is computed from the string and its unit by
        // SwdParametersValidator.
        if(!super.notifyInterval_.equals(""))
        {
            impl.insert_long(SwdParametersValidator.getNotifyInterval(super.notifyInterval_, super.notifyIntervalUnit_));
            prop = new Property("notify_intv", impl);
            properties[index++] = prop;
        }
        trace.trace(4,"DISPOSABLE");
        impl = new AnyImpl();
        impl.insert_boolean(getDisposable());
        prop = new Property("disposable", impl);
        properties[index++] = prop;
        trace.trace(4,"SEND TIMEOUT");
        impl = new AnyImpl();
        if(!super.sendTimeout_.equals(""))
        {
            impl.insert_long(SwdParametersValidator.getSendTimeout(super.sendTimeout_, super.sendTimeoutUnit_));
            prop = new Property("send_timeout", impl);
            properties[index++] = prop;
        }
        trace.trace(4,"RESULT TIMEOUT");
        impl = new AnyImpl();
        if(!super.resultTimeout_.equals(""))
        {
            impl.insert_long(SwdParametersValidator.getResultTimeout(super.resultTimeout_, super.resultTimeoutUnit_));
            prop = new Property("result_timeout", impl);
            properties[index++] = prop;
        }
        trace.trace(4,"DEADLINE");
        impl = new AnyImpl();
        // An absolute deadline takes precedence. Otherwise a relative deadline is applied only
        // when both the relative value and a start-not-before date exist. The result is sent as
        // whole seconds since the epoch; for example, 5,000 ms becomes 5.
        Date someDate = getDeadlineDate();
        if(someDate == null)
        {
            String relativeDeadline = getRelativeDeadline();
            Date startDate = getStartNotBeforeDate();
            if(!relativeDeadline.equals("") && startDate != null)
            {
                someDate = getRelativeDeadlineDate(startDate);
                trace.trace(3,"Relative deadline is " + someDate.toGMTString());
            }
        }
        if(someDate != null)
        {
            impl.insert_long((int)(someDate.getTime()/1000));
            prop = new Property("deadline", impl);
            properties[index++] = prop;
        }
        if (swPlanName != null)
        {
           trace.trace(4,"SW_PLAN_NAME");
           impl = new AnyImpl();
           impl.insert_string(swPlanName);
           prop = new Property("SW_PLAN_NAME", impl);
           properties[index++] = prop;
        }
        
            try
            {
                // The ActivityPlanner callback object and its method name are added only together,
                // after the lookup succeeds. A failure is traced and the request continues without
                // them.
                callback = dir.lookupInstance("ActivityPlanner");
                impl = new AnyImpl();
                impl.insert_Object(callback);
                prop = new Property("SW_CALLBACK_OBJECT_0", impl);
                String methodName = "receive_report2";
                AnyImpl impl2 = new AnyImpl();
                impl2.insert_string(methodName);
                Property prop2 = new Property("SW_CALLBACK_METHOD_0", impl2);
                properties[index++] = prop;
                properties[index++] = prop2;
            }
            catch(Throwable te)
            {
                trace.trace(2,"Unable to insert callback data: " + te.toString());
            }

        trace.trace(4,"CCM STUFF");
        // The four CCM properties are added only when a callback object id is present. The id
        // string is turned into an object reference through the ORB, and the method and
        // reference-model strings are copied as given.
        if(callbackObjectId != null)
        {
            String callbackMethodName = (String)swParameters_.get("SW_CCM_CB_METHOD_0");
            String refModelName = (String)swParameters_.get("SW_CCM_REFMODEL_NAME");
            String refModelVersion = (String)swParameters_.get("SW_CCM_REFMODEL_VERSION");

            impl = new AnyImpl();
            impl.insert_string(callbackMethodName);
            Property methodProp = new Property("SW_CCM_CB_METHOD_0", impl);
            AnyImpl impl2 = new AnyImpl();
            impl2.insert_string(refModelName);
            Property prop2 = new Property("SW_CCM_REFMODEL_NAME", impl2);
            AnyImpl impl3 = new AnyImpl();
            impl3.insert_string(refModelVersion);
            Property prop3 = new Property("SW_CCM_REFMODEL_VERSION", impl3);
            impl = new AnyImpl();
            impl.insert_Object(LoginManager.getOrb().string_to_object(callbackObjectId));
            prop = new Property("SW_CCM_CB_OBJECT_0", impl);
            properties[index++] = prop;
            properties[index++] = methodProp;
            properties[index++] = prop2;
            properties[index++] = prop3;
        }

        software_package_id[] ids = new software_package_id[0];
        boolean[] bools = new boolean[0];
        // An empty base package description is wrapped twice for SW_BASE_INFO: first as a
        // Streamable in an Any, and then that Any inside another Any.
        base_package_info baseInfo = new base_package_info(null, new String[0], ids, new byte[0][0], bools);
        base_package_infoHolder holder2 = new base_package_infoHolder(baseInfo);
        impl = new AnyImpl();
        impl.insert_Streamable(holder2);
        AnyImpl impl2 = new AnyImpl();
        impl2.insert_any(impl);
        prop = new Property("SW_BASE_INFO", impl2);
        properties[index++] = prop;

        trace.trace(4,"WAKE ON LAN");
        // wake_on_lan, roam_endpoints and depot_install_meth are always sent, whatever their
        // values.
        impl = new AnyImpl();
        impl.insert_boolean(getWakeOnLan());
        prop = new Property("wake_on_lan", impl);
        properties[index++] = prop;

        trace.trace(4,"ROAM EP");
        impl = new AnyImpl();
        impl.insert_boolean(getRoamEp());
        prop = new Property("roam_endpoints", impl);
        properties[index++] = prop;

        trace.trace(4,"DISCONNECTED INSTALL");
        impl = new AnyImpl();
        impl.insert_boolean(getDisconnectedInstall());
        prop = new Property("depot_install_meth", impl);
        properties[index++] = prop;

        trace.trace(4,"MOBILE NOTE");
        String mobileNote = getMobileNote();
        // mobile_note is sent only when the note is non-empty.
        if(!mobileNote.equals(""))
        {
            impl = new AnyImpl();
            impl.insert_string(mobileNote);
            prop = new Property("mobile_note", impl);
            properties[index++] = prop;
        }
        trace.trace(4,"MOBILE HIDDEN");
        impl = new AnyImpl();
        impl.insert_boolean(getMobileHidden());
        prop = new Property("hidden", impl);
        properties[index++] = prop;
        trace.trace(4,"MANDATORY DATE");
        AnyImpl mandatoryDateImpl = new AnyImpl();
        // someDate is reused here, so from this point on it holds the mandatory date, not the
        // deadline. The same Any is later reused for SW_EPNOTIF_MAND_DATE.
        someDate = getMobileMandatoryDate();
        if(someDate != null)
        {
            mandatoryDateImpl.insert_long((int)(someDate.getTime()/1000));
            // mand_date and force_mandatory are added only for packages that are not hidden, even
            // though the date Any is filled either way.
            if(!getMobileHidden())
            {
                prop = new Property("mand_date", mandatoryDateImpl);
                properties[index++] = prop;
                impl = new AnyImpl();
                impl.insert_boolean(getMobileForceMandatory());
                prop = new Property("force_mandatory", impl);
                properties[index++] = prop;
            }
        }
        
        trace.trace(4,"ESCALATE MESSAGES");
        prop = null;
        String[] escalateMessages = getMobileEscalateMessages();
        // The messages are numbered from zero, giving "escalate_msg.0", "escalate_msg.1" and so
        // on. Their count matches the extra slots reserved when the property array was sized.
        for(int inx = 0; inx < escalateMessages.length; inx++)
        {
            impl = new AnyImpl();
            impl.insert_string(escalateMessages[inx]);
            prop = new Property("escalate_msg." + inx, impl);
            properties[index++] = prop;
        }
        
        trace.trace(4,"ESCALATE DATES");
        prop = null;
        Date[] escalateDates = getMobileEscalateDates();
        // Each escalation date is sent as whole seconds under "escalate_date." plus its position,
        // filling the other reserved extra slots.
        for(int inx = 0; inx < escalateDates.length; inx++)
        {
            impl = new AnyImpl();
            impl.insert_long((int)(escalateDates[inx].getTime()/1000));
            prop = new Property("escalate_date." + inx, impl);
            properties[index++] = prop;
        }
        
        // Sent only when a parent id was preset; a preset empty string is still sent.
        if(parentDistID_ != null)
        {
           trace.trace(4,"parent Dist ID "+ parentDistID_);
           impl = new AnyImpl();
           impl.insert_string(parentDistID_);
           prop = new Property("parent_dist_id", impl);
           properties[index++] = prop;
        }

        // With notification enabled, six properties are added, plus the mandatory date when one
        // exists. The someDate tested inside this block is the mobile mandatory date.
        if(getEnableNotification())
        {
            trace.trace(4,"ENABLE NOTIFICATION");
            impl = new AnyImpl();
            impl.insert_boolean(getEnableNotification());
            prop = new Property("SW_EPNOTIF_ENABLED", impl);
            properties[index++] = prop;
            trace.trace(4,"ALLOW DEFER");
            impl = new AnyImpl();
            impl.insert_boolean(getAllowDefer());
            prop = new Property("SW_EPNOTIF_ALLOW_DEFER", impl);
            properties[index++] = prop;
            trace.trace(4,"ALLOW REJECT");
            impl = new AnyImpl();
            impl.insert_boolean(getAllowReject());
            prop = new Property("SW_EPNOTIF_ALLOW_REJECT", impl);
            properties[index++] = prop;
            trace.trace(4,"DEFAULT ACTION");
            impl = new AnyImpl();
            impl.insert_short(getDefaultAction());
            prop = new Property("SW_EPNOTIF_DEF_ACTION", impl);
            properties[index++] = prop;
            trace.trace(4,"DEFAULT TIMEOUT");
            impl = new AnyImpl();
            impl.insert_long(getDefaultTimeoutSec());
            prop = new Property("SW_EPNOTIF_DEF_TIMEOUT", impl);
            properties[index++] = prop;
            trace.trace(4,"USER NOTE");
            impl = new AnyImpl();
            impl.insert_string(getUserNote());
            prop = new Property("SW_EPNOTIF_NOTE", impl);
            properties[index++] = prop;
            if(someDate != null)
            {
                trace.trace(4,"USER NOTIFICATION MANDATORY DATE");
                prop = new Property("SW_EPNOTIF_MAND_DATE", mandatoryDateImpl);
                properties[index++] = prop;
            }
        }
        // The multicast flag and the unicast retry flag are sent only when multicast is enabled.
        if(getEnableMulticast())
        {
            trace.trace(4,"ENABLE MULTICAST");
            impl = new AnyImpl();
            impl.insert_boolean(getEnableMulticast());
            prop = new Property("is_multicast", impl);
            properties[index++] = prop;
            trace.trace(4,"RETRY UNICAST");
            impl = new AnyImpl();
            impl.insert_boolean(getRetryUnicastForMdist());
            prop = new Property("fail_unavail", impl);
            properties[index++] = prop;
        }
        int dpType = getDpTypeValue();
        trace.trace(4,"SW_CONCURRENT_LOGIN_ALLOWED:"+dpType);
        // A positive type adds SW_CONCURRENT_LOGIN_ALLOWED. Types 1 and 3 also add the maximum
        // login count and the shutdown flag.
        if (dpType > 0)
        {
           impl = new AnyImpl();
           impl.insert_long(dpType);
           prop = new Property("SW_CONCURRENT_LOGIN_ALLOWED", impl);
           properties[index++] = prop;
           
           if (dpType == 1 || dpType == 3)
           {
              int maxLoginAllowed = getDpMaxLoginAllowedValue();
              trace.trace(4,"SW_MAX_LOGIN_ALLOWED:"+maxLoginAllowed);
              impl = new AnyImpl();
              impl.insert_long(maxLoginAllowed);
              prop = new Property("SW_MAX_LOGIN_ALLOWED", impl);
              properties[index++] = prop;
                  
              boolean disableShutdown = getDpDisableShutdown();
              trace.trace(4,"SW_SHUTDOWN_DISABLED:"+(disableShutdown?"TRUE":"FALSE"));
              impl = new AnyImpl();
              impl.insert_boolean(disableShutdown);
              prop = new Property("SW_SHUTDOWN_DISABLED", impl);
              properties[index++] = prop;
           } 
        } 
        
        Property[] realProperties = new Property[index];
        // Only the filled slots are copied, so the array sent holds exactly index properties and
        // no null entries.
        System.arraycopy(properties, 0, realProperties, 0, index);
        holder.value = realProperties;
        impls[0].insert_Streamable(holder);
        // The DistData carries the single Any that holds the properties holder, along with the
        // fixed values 1 and "2.0".
        DistData data = new DistData(1, "2.0", impls);
        ObjectLabelListHolder resHolder = new ObjectLabelListHolder();
	    AnyListHolder mdistIdHolder = new AnyListHolder();
        ObjectLabel[] targetLabels = null;
	    String mdistId;

	    // On multistart the app_id property is appended as the last element of a copy one slot
	    // longer. realProperties and data keep index entries. For example, 12 properties give
	    // properties2 of length 13 with app_id at position 12.
	    int propsIndex = index;
        try
        {
           if (multistart)
           {
              trace.trace(4,"APP_ID");
              impl = new AnyImpl();
              String appId = "Software Distribution";
              impl.insert_string(appId);
              prop = new Property("app_id", impl);
              propsIndex++;
              Property[] properties2 = new Property[propsIndex];
              System.arraycopy(realProperties, 0, properties2, 0, index);
              properties2[propsIndex - 1] = prop;
              DistMgr distMgr = null;
             	   
              try {
                  // The distribution manager stub is built from the looked-up object's delegate. A
                  // failed lookup is traced at level 1 and leaves distMgr null.
                  ObjectImpl distMgrImpl = (ObjectImpl) dir.lookupInstance("DistributionManager");
                  Delegate distMgrDelegate = distMgrImpl._get_delegate();
                  distMgr = new _DistMgrStub(distMgrDelegate);
             	} catch (Throwable distTh) {
             		trace.trace(1, "NULL DISTMGR");
             		distMgr = null;
             	}
             	   
              Swdmgr swdmgr = SwdmgrHelper.narrow(dir.lookupInstance("SWDManager"));
              String sHost = sourceHost_;
              trace.trace(4,"Source Host is \"" + sHost + "\"");

              // default to dist server
              if (sHost == null)
              {
            	  // Without a source host, the label of the ServerManagedNode object becomes the
            	  // host name.
            	  sHost = ((PolicyDrivenBase)Managed_NodeHelper.narrow(dir.lookupInstance("ServerManagedNode"))).label();
            	  trace.trace(4,"Source Host is \"" + sHost + "\"");
              }
              // The repeater object returned for the host name replaces any source object found
              // earlier for the managed node or endpoint.
              sourceObjId = swdmgr.get_repeater_oid(sHost);
              trace.trace(4,"Source Host Object ID set to " + sourceObjId);
              
              StringHolder parentDistIdHolder = new StringHolder();
              trace.trace(4,"Initialize distribution for " + realTargets.length + " targets");
              // properties2 includes app_id. The id produced becomes both the distribution id and
              // the parent id, and targetLabels stay null in this branch.
              distMgr.initializeMultistart(properties2,realTargets,sourceObjId,parentDistIdHolder);
              mdistId = parentDistIdHolder.value;
              parentDistID_ = parentDistIdHolder.value;
              trace.trace(3,"ParentDistID is "+parentDistID_);

           }
           else
           {
              mdistId = null;
              ObjectLabel selfLabel = null;
			  // With credentials, the request goes through the activity planner's dispatch. The
			  // nine parameters follow the same order as the direct move_data arguments, and both
			  // outputs start as empty lists.
			  if (getCredentials() != null) {
				  APM apm = APMHelper.narrow(dir.lookupInstance("ActivityPlanner"));
				  Any[] params = new Any[9];
				  Any fileNameAny = new AnyImpl();
				  fileNameAny.insert_string(fileName_);
				  params[0] = fileNameAny;
				  Any optsAny = new AnyImpl();
				  optsAny.insert_Streamable(new StringListHolder(opts));
				  params[1] = optsAny;
				  Any dependenciesAny = new AnyImpl();
				  dependenciesAny.insert_Streamable(new StringListHolder(dependencies));
				  params[2] = dependenciesAny;
				  Any srvmodeAny = new AnyImpl();
				  srvmodeAny.insert_long((int)srvmode);
				  params[3] = srvmodeAny;
				  Any cmopAny = new AnyImpl();
				  cmopAny.insert_long(cmop_);
				  params[4] = cmopAny;
				  Any variablesAny = new AnyImpl();
				  variablesAny.insert_Streamable(new StringListHolder(variables));
				  params[5] = variablesAny;
				  Any dataAny = new AnyImpl();
				  dataAny.insert_Streamable(new DistDataHolder(data));
				  params[6] = dataAny;
				  Any sourceAny = new AnyImpl();
				  sourceAny.insert_Object(sourceObjId);
				  params[7] = sourceAny;
				  Any targetsAny = new AnyImpl();
				  targetsAny.insert_Streamable(new ObjectLabelListHolder(applicableTargets));
				  params[8] = targetsAny;

				  Any outLabelsAny = new AnyImpl();
				  outLabelsAny.insert_Streamable(new ObjectLabelListHolder(new ObjectLabel[0]));
				  Any outIdsAny = new AnyImpl();
				  outIdsAny.insert_Streamable(new AnyListHolder(new AnyImpl[0]));
                  Any[] out = new Any[2];

				  out[0] = outLabelsAny;
				  out[1] = outIdsAny;
				  AnyListHolder outputs = new AnyListHolder(out);
                  try {
					  trace.trace(4, "Executing operation with credentials!!!!");
					  apm.dispatch(spoDM, "move_data", getCredentials(), params, outputs);
                  } catch (Throwable t) {
					  trace.trace(2, "Error:" + t.toString());
                      // The error is traced and passed on to the outer handlers, which turn it
                      // into one of the exceptions below.
                      throw t;
                  } finally {
                      // The temporary resource group is released whether or not the dispatch
                      // succeeds.
                      releaseTemporaryResourceGroup(resourceGroup);
                  }
				  trace.trace(4, "Extracting output parameters...");
				  // Output 0 holds the target labels and output 1 holds the distribution ids.
				  ObjectLabel[] labels = ObjectLabelListHelper.extract(outputs.value[0]);
				  Any[] outIds = AnyListHelper.extract(outputs.value[1]);
				  // The id comes from the first returned entry. If there is none, a non-empty
				  // preset parent id is used; otherwise the id is "-" followed by the current
				  // milliseconds and this object's hash code, so 1234 and 56 give "-123456".
				  if (outIds.length > 0)
						mdistId  = outIds[0].extract_string();
				  else {
					  trace.trace(4, "NO MDISTID available");
					  if((parentDistID_!=null) && !parentDistID_.equals("")) {
							mdistId = parentDistID_;
							trace.trace(4, "set parent distId: " + mdistId);
					  }
					  else {
						  Long ltime = new Long(System.currentTimeMillis());
						  String hash = (new Integer(this.hashCode())).toString();
						  mdistId = "-" + ltime.toString() + hash;
						  trace.trace(4, "final distId: " + mdistId);
					  }
				  }
				  targetLabels = labels;
				  trace.trace(4, "Done.");
			  } else {
				  trace.trace(3, "Executing operation without credentials!!!!");
                  // Without credentials, spoDM is called directly, and the results come back in
                  // resHolder and mdistIdHolder, using the same id fallback as the dispatch path.
                  spoDM.move_data(fileName_, opts, dependencies, (int)srvmode, cmop_, variables, data, sourceObjId, applicableTargets, resHolder, mdistIdHolder);
				  if (mdistIdHolder.value.length > 0)
					 mdistId = mdistIdHolder.value[0].extract_string();
                  else {
					  trace.trace(4, "NO MDISTID available");
					  if((parentDistID_!=null) && !parentDistID_.equals("")) {
							mdistId = parentDistID_;
							trace.trace(4, "set parent distId: " + mdistId);
					  }
					  else {
						  Long ltime = new Long(System.currentTimeMillis());
						  String hash = (new Integer(this.hashCode())).toString();
						  mdistId = "-" + ltime.toString() + hash;
						  trace.trace(4, "final distId: " + mdistId);
					  }
                  }
                  targetLabels = resHolder.value;
		      }
           }
           // After a multistart, getParentDistID returns the same id as mdistId.
           return generateReport(mdistId, targetLabels, targetNames, getParentDistID());
        }
        catch (ExNoPermission nop)
        {
           trace.printStackTrace(2,"Authorization error", nop);
           // The unauthorized message is used as is, without the operation-name formatting of the
           // raise helpers.
           throw new ExecuteOperationException(resources.getString("SWD_UNAUTHORIZED"));
        }
        catch (ExAPMPluginError error)
        {
            trace.printStackTrace(2,"Plugin error", error);
            // Only this handler can let execution reach the final return, if managePluginException
            // returns instead of throwing.
            managePluginException("SWD_DATA_MOVING", error.msg);
        }
        catch (Throwable unexpectedException)
		{
           trace.printStackTrace(2,"Error", unexpectedException);
           // Every other failure, including errors rethrown from dispatch, becomes the generic
           // operation-failed message.
           raiseExecuteOperationException("SWD_OPERATION_FAILED");
		}
		
        return null;
    }//execute

    /**
     * The returned mode comes straight from SwdParametersValidator.getIgnore applied to the
     * inherited ignore_ value.
     */
    protected long getSrvmode()
    {
        long srvmode = 0;
        return SwdParametersValidator.getIgnore(super.ignore_);
    }//getSrvmode

    protected static void raiseInvalidParmException(String resKey) throws InvalidParmException
    {
        // The shared formatter's pattern is replaced on every call, and {0} is filled with the
        // localized operation name. For example, "Cannot run {0}" becomes "Cannot run " followed
        // by that name. This method always throws.
        formatter.applyPattern(resources.getString(resKey));
        Object[] args = new Object[1];
        args[0] = resources.getString("SWD_DATA_MOVING");
        throw new InvalidParmException(formatter.format(args));
    }//raiseInvalidParmException

    protected static void raiseExecuteOperationException(String resKey) throws ExecuteOperationException
    {
        // Same formatting as raiseInvalidParmException, but it always throws
        // ExecuteOperationException.
        formatter.applyPattern(resources.getString(resKey));
        Object[] args = new Object[1];
        args[0] = resources.getString("SWD_DATA_MOVING");
        throw new ExecuteOperationException(formatter.format(args));
    }//raiseExecuteOperationException

    private Trace trace = new Trace("SwdDataMovingModel");
    /**
     * Loaded once by the static block. It stays null if loading fails, after which every resources
     * lookup throws NullPointerException.
     */
    protected static ListResourceBundle resources = null;
    protected static MessageFormat formatter = new MessageFormat("");
    /**
     * Set by validateForExecution and shared by all instances; execute calls move_data on it.
     */
    protected static Spo spoDM = null;

    static
    {
        formatter.setLocale(Locale.getDefault());
        try
        {
           // The bundle must be a ListResourceBundle subclass. Otherwise the cast throws a
           // ClassCastException, which the catch below traps, leaving resources null.
           resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SoftwareDistributionSchedulingResources",Locale.getDefault());
        }
        catch ( Exception ex )
        {
           System.out.println("From Model - Resources could not be loaded."+ex);
        }
    }
}//SwdDataMovingModel
