/*
 * Builds and runs a software package load or unload from a table of string parameters. The
 * constructor reads SoftwarePackage, Force, BasePackage and the inherited distribution tokens into
 * fields, and toHashtable writes those fields back into a table. The static validateParameters and
 * validateForExecution check a table before a model is built or run. execute turns the fields into
 * a list of named properties wrapped in DistData and sends it one of three ways: a multistart
 * start through a distribution manager, a dispatch through the APM planner when credentials are
 * set, or a direct load/unload call on the package object; each way ends in generateReport with a
 * distribution ID. modeIsLoad picks load or unload throughout, and no code in this class sets it
 * false.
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

/*
 * Classe che implementa il modello del loading di Software Packege
 */

public class SwdLoadSPModel extends SwdDistributionTokens implements ISwdParametersOptionsConstants, Mdist2Constants {

 
  // Classe figlia di SwdDistributionTokens e contenente i parametri propri
  // della classe di load.

  protected String sp_; // SoftwarePackage

  /**
   * When true, getSrvmode ORs the validator's force value into the options; setForce(String) sets
   * it only for the exact value "T".
   */
  protected boolean force_;

  /**
   * The table given to the second constructor, kept as passed, with null replaced by an empty
   * table; the default constructor leaves it null.
   */
  protected Hashtable parms_;

  /**
   * Never null once set through setBaseSp; empty means no base package. When non-empty, execute
   * looks it up and puts the reference into SW_BASE_INFO, and toHashtable writes it out.
   */
  protected String baseSp_; // Distribuisci solo le differenze di BaseSp_

  /**
   * Selects load or unload everywhere in execute: the operation name for prepareTargets, the label
   * suffix, the dispatch operation name, the direct call on the package and the error message key.
   */
  protected boolean modeIsLoad;

  /**
   * If set before execute, it is sent as parent_dist_id and used as the fallback distribution ID;
   * the multistart path overwrites it with the ID returned by the manager.
   */
  private String parentDistID_;

  // costruttore
  public SwdLoadSPModel() {
    // Fields start as empty strings and false, so the equals checks in execute and toHashtable can
    // run without null checks.
    setDefaults();
    modeIsLoad = true;
  }

  /*
   * Il costruttore accetta come argomenti le credenziali e un Hashtable
   * di parametri:
   *
   * - SoftwarePackage (campo obbligatorio)
   *
   * - Force[T/F]
   * - BasePackage
   *
   * + common tokens: vedi SwdDistributionTokens.java
   * + common options: vedi ParametersValidator.java
   *
   *
   */
  public SwdLoadSPModel(Hashtable parms, String credentials) {
    // Credentials are stored before the table is read; in execute, a non-null value chooses the
    // planner dispatch over the direct call.
    this.setCredentials(credentials);
    modeIsLoad = true;
    // Replacing null with an empty table keeps parms_ non-null and sends this case to the defaults
    // branch.
    if (parms == null) parms = new Hashtable();
    parms_ = parms;
    // An empty table gets defaults and skips validation.
    if (parms_.isEmpty()) {
      setDefaults();
    } else {

      // Fields are filled before validateParameters runs, so when validation throws, the catch
      // below returns and the object keeps the values read so far.
      try {
        // Se si verifica l'eccezione seguente occorre correggere il comando.

        setSoftwarePackage((String) parms_.get("SoftwarePackage"));

        // Parametri opzionali
        String force = (String) parms_.get("Force");
        // A missing Force gives false; any value other than exactly "T" also gives false through
        // setForce(String).
        if (force == null) {
          this.setForce(false);
        } else {
          this.setForce(force);
        }
        String baseSp = (String) parms_.get("BasePackage");
        // A missing BasePackage becomes the empty string, which execute reads as no base package.
        if (baseSp == null) {
          this.setBaseSp("");
        } else {
          this.setBaseSp(baseSp);
        }

        this.setDistTokens(parms_);
        this.initSwParameters(parms_);

        // Runs last, checking every key of the same table, including those already read above.
        this.validateParameters(parms_);
      } catch (InvalidParmException ex1) {
        return;

      }
    }
  }

  /**
   * An empty label_ makes execute derive the label from the package name later.
   */
  private void setDefaults() {
    sp_ = "";
    this.label_ = "";
    this.force_ = false;
    this.baseSp_ = "";
    this.setDistTokensDefaults();

  }

  /**
   * The package name is stored even when the result is false; false comes only from the inherited
   * customized-defaults call returning null.
   */
  public boolean setCustomizedDefaults(String software_package) {

    setSoftwarePackage(software_package);
    if (this.setDistTokensCustomizedDefaults(software_package) == null) {
      return false;
    } else {
      return true;
    }
  }

  public String getSoftwarePackage() {
    return sp_;
  }

  public void setSoftwarePackage(String SoftwarePackage) {
    sp_ = SoftwarePackage;
  }

  /**
   * Same result as isForce.
   */
  public boolean getForce() {
    return isForce();
  }

  public boolean isForce() {
    return force_;
  }

  /**
   * Comparison is case sensitive, so "t" gives false; the argument must not be null, since equals
   * is called on it.
   */
  public void setForce(String Force) {
    if (Force.equals("T")) {
      force_ = true;
    } else {
      force_ = false;
    }
  }

  public void setForce(boolean Force) {
    force_ = Force;
  }

  public String getBaseSp() {
    return baseSp_;
  }

  /**
   * Null becomes the empty string, keeping baseSp_ non-null for the equals checks in execute and
   * toHashtable.
   */
  public void setBaseSp(String baseSp) {
    if (baseSp == null) {
      baseSp_ = "";
    } else {
      baseSp_ = baseSp;
    }
  }

  public void setParentDistID(String parentID) {
    parentDistID_ = parentID;
  }

  public String getParentDistID() {
    return parentDistID_;
  }

  /**
   * Dato un model, ne genera il corrispondente
   * hashtable
   */
  public Hashtable toHashtable() {

    // Starts from the inherited common tokens and adds this model's keys. Force is always written
    // as "T" or "F", while BasePackage is written only when non-empty; read back by the
    // constructor, a missing BasePackage becomes "" again, so the table round-trips.
    Hashtable h = this.commonDistTokensToHashtable();

    h.put("SoftwarePackage", sp_);

    String force;

    if (this.isForce()) {
      force = "T";
    } else {
      force = "F";
    }
    h.put("Force", force);

    if (!baseSp_.equals("")) {
      h.put("BasePackage", baseSp_);
    }

    return h;
  }

  /*
   * Dispatching dell'operazione. Crea l'opportuno oggetto
   * a seconda del SoftwarePackage di destinazione.
   */
  public ExecutionReport execute(Enumeration targetNames,
                                 int targetType,
                                 boolean isMultiStart) throws InvalidParmException,
      ExecuteOperationException {

    // Resource key for the operation name passed to prepareTargets.
    String tmp = "SWD_LOAD";
    if (!modeIsLoad)
      tmp = "SWD_UNLOAD";

    // The vector holds labels, object references and names at positions 0, 1 and 2, as the casts
    // below show; labels go to the planner or direct call, references to the multistart call,
    // names to the report.
    Vector targets_Names_Oids =
      prepareTargets(resources.getString(tmp), targetType, targetNames);
    ObjectLabel[] target_labels = (ObjectLabel[]) targets_Names_Oids.elementAt(0);
    org.omg.CORBA.Object[] target_oids =
      (org.omg.CORBA.Object[]) targets_Names_Oids.elementAt(1);
    String[] target_names = (String[]) targets_Names_Oids.elementAt(2);

    // The package object serves as the source host for multistart, the dispatch target for the
    // planner and the receiver of the direct load/unload call.
    Spo spo = SwdParametersValidator.getSpo(sp_);
    // Option word passed as the schedule value to the planner and as the first argument of the
    // direct call.
    long options = this.getSrvmode();

    Dir dir = Dir.getDir();

    // Parametri da aggiungere
    trace.trace(4, "Preparing parameters for operation");
    // A single-element array that will carry the properties holder inside DistData.
    AnyImpl a[] = new AnyImpl[1];
    a[0] = new AnyImpl();
    int nProps = 0;
    PropertiesHolder aPropsHolder = new PropertiesHolder();
    org.omg.CORBA.Object retObj = null;
    org.omg.CORBA.Object svr = null;
    // A stringified object reference; when present, four SW_CCM_ properties are added further
    // down.
    String corba_obj = (String)super.swParameters_.get("SW_CCM_CB_OBJECT_0");

    // Fixed capacity; nProps counts the filled slots and the array is trimmed to that count before
    // use. At most 18 slots are filled below.
    Property[] aProps = new Property[50];

    // label
    trace.trace(4, "LABEL");
    // With no label set, the package name up to the first '#' is used: "pkgA#x" gives "pkgA", and
    // a name with no '#' is used whole.
    if (label_.equals("")) {
      int nCut = 0;
      nCut = sp_.indexOf('#');
      if (nCut != -1) {
        label_ = sp_.substring(0, nCut);
      } else {
        label_ = sp_;
      }
    }

    // The suffix is added only in multistart mode, and endsWith stops it from being added twice
    // when execute runs again on the same model, since label_ keeps the change; "pkgA" becomes
    // "pkgA    (load)".
    if (isMultiStart && modeIsLoad) {
      if (!label_.endsWith("    (load)")) label_ += "    (load)";
    } else if (isMultiStart && !modeIsLoad){
      if (!label_.endsWith("    (unload)")) label_ += "    (unload)";
    }

    AnyImpl aAny = new AnyImpl();
    aAny.insert_string(label_);
    Property aProp = new Property("label", aAny);
    aProps[nProps++] = aProp;

    // priority
    trace.trace(4, "PRIORITY");
    aAny = new AnyImpl();
    // The validator converts the priority text into the short the property carries.
    aAny.insert_short(SwdParametersValidator.getPriority(priority_));
    aProp = new Property("pri", aAny);
    aProps[nProps++] = aProp;

    // intervallo di notifica
    trace.trace(4, "NOTIFY INTERVAL");
    aAny = new AnyImpl();
    // An empty interval leaves out the property; the AnyImpl made above then goes unused.
    if (!notifyInterval_.equals("")) {
      aAny.insert_long(
              SwdParametersValidator.getNotifyInterval(notifyInterval_,notifyIntervalUnit_));
      aProp = new Property("notify_intv", aAny);
      aProps[nProps++] = aProp;
    }

    // disposable
    trace.trace(4, "DISPOSABLE");
    aAny = new AnyImpl();
    // Sent on every call, unlike the optional timing properties around it.
    aAny.insert_boolean(this.getDisposable());
    aProp = new Property("disposable", aAny);
    aProps[nProps++] = aProp;

    // timeout
    trace.trace(4, "SEND TIMEOUT");
    aAny = new AnyImpl();
    // Sent only when a send timeout is set, converted with its unit by the validator.
    if (!sendTimeout_.equals("")) {
      aAny.insert_long(SwdParametersValidator.getSendTimeout(sendTimeout_,sendTimeoutUnit_));
      aProp = new Property("send_timeout", aAny);
      aProps[nProps++] = aProp;
    }

    // Result timeout
    trace.trace(4, "RESULT TIMEOUT");
    aAny = new AnyImpl();
    // Sent only when a result timeout is set, converted with its unit by the validator.
    if (!resultTimeout_.equals("")) {
      aAny.insert_long(
              SwdParametersValidator.getResultTimeout(resultTimeout_,resultTimeoutUnit_));
      aProp = new Property("result_timeout", aAny);
      aProps[nProps++] = aProp;
    }


    // deadline
    trace.trace(4, "DEADLINE");
    aAny = new AnyImpl();

    // An absolute deadline wins; otherwise a relative deadline is used only if a start-not-before
    // date exists, because the relative one is computed from that date.
    Date aDate = this.getDeadlineDate();
    if (aDate == null) {
      // Check for a relative deadline
      String relDeadline = this.getRelativeDeadline();
      Date startNotBefore = this.getStartNotBeforeDate();
      if (!relDeadline.equals("") && startNotBefore != null) {
        aDate = this.getRelativeDeadlineDate(startNotBefore);
        trace.trace(3, "Relative deadline is " + aDate);
      }
    }
    if (aDate != null) {
       // Milliseconds are divided by 1000 and cast to int, so 1,000,000,000,000 ms is sent as
       // 1,000,000,000 seconds since the epoch.
       aAny.insert_long((int) (aDate.getTime() / 1000));
      aProp = new Property("deadline", aAny);
      aProps[nProps++] = aProp;
    }

    //multicast
    if (this.getEnableMulticast()){
        // Both properties are added only when multicast is on, so is_multicast is always true when
        // present.
        trace.trace(4, "ENABLE MULTICAST");
        aAny = new AnyImpl();
        aAny.insert_boolean(this.getEnableMulticast());
        aProp = new Property("is_multicast", aAny);
        aProps[nProps++] = aProp;
        trace.trace(4, "RETRY UNICAST");
        aAny = new AnyImpl();
        aAny.insert_boolean(this.getRetryUnicastForMdist());
        aProp = new Property("fail_unavail", aAny);
        aProps[nProps++] = aProp;
    }

    trace.trace(4, "INVALID TARGETS");
    // aggiunge a mano una lista vuota di invalid targets
    aAny = new AnyImpl();
    // An empty string list is sent on every call as INVALID_TARGETS.
    StringListHolder works = new StringListHolder(new String[0]);
    aAny.insert_Streamable(works);
    aProp = new Property("INVALID_TARGETS", aAny);
    aProps[nProps++] = aProp;

    // Both callback properties are built before either is added, so a failed lookup adds neither;
    // the failure is only traced and the operation continues without a callback.
    try{
      org.omg.CORBA.Object cb_svr = dir.lookupInstance("ActivityPlanner");
      AnyImpl cb_anyref = new AnyImpl();
      cb_anyref.insert_Object(cb_svr);
      String obj = "SW_CALLBACK_OBJECT_0";
      Property cb_obj = new Property (obj, cb_anyref);
      String callback = "receive_report2";
      AnyImpl anycb = new AnyImpl();
      anycb.insert_string(callback);
      String method_cb = "SW_CALLBACK_METHOD_0";
      Property cb_method = new Property (method_cb, anycb);
      aProps[nProps++] = cb_obj;
      aProps[nProps++] = cb_method;
    } catch (Throwable e){
        trace.trace(2,"Unable to insert callback data: " + e);
    }

    // setting properties to manage the corba objects
    trace.trace(4, "CCM STUFF");
    // The method, reference model name and version are read from the inherited swParameters_; the
    // object string is turned back into a reference through the login manager's ORB.
    if (corba_obj != null){
        String callback_method = (String)super.swParameters_.get("SW_CCM_CB_METHOD_0");
        String refmod_name = (String)super.swParameters_.get("SW_CCM_REFMODEL_NAME");
        String refmod_ver = (String)super.swParameters_.get("SW_CCM_REFMODEL_VERSION");
        AnyImpl anycb = new AnyImpl();
        anycb.insert_string(callback_method);
        String method_cb = "SW_CCM_CB_METHOD_0";
        Property cb_method = new Property (method_cb, anycb);
        anycb = new AnyImpl();
        anycb.insert_string(refmod_name);
        String refmod_n = "SW_CCM_REFMODEL_NAME";
        Property ref_name = new Property (refmod_n, anycb);
        anycb = new AnyImpl();
        anycb.insert_string(refmod_ver);
        String refmod_v = "SW_CCM_REFMODEL_VERSION";
        Property ref_ver = new Property (refmod_v, anycb);
        anycb = new AnyImpl();

        retObj = LoginManager.getOrb().string_to_object(corba_obj);
        anycb.insert_Object(retObj);
        aProps[nProps++] = new Property ("SW_CCM_CB_OBJECT_0", anycb);
        aProps[nProps++] = cb_method;
        aProps[nProps++] = ref_name;
        aProps[nProps++] = ref_ver;
    }

    trace.trace(4, "BYTE LEVEL DIFF");
    // Parametri riguardanti la distribuzione byte level
    svr = null;
    // A failed lookup leaves svr null, so SW_BASE_INFO then carries a null base reference instead
    // of stopping the operation.
    if ((baseSp_ != null) && !baseSp_.equals("")) {
      try {
        svr = dir.lookupInstance("SoftwarePackage", baseSp_);
      } catch (Throwable e) {svr = null;}
    }
    software_package_id[] software_package_ids =
                        new software_package_id[0];

    // Set either by the caller or by an earlier multistart run on this model.
    if (parentDistID_ != null){
      // set property per set distID della parent dist.
      trace.trace(4, "parent Dist ID "+parentDistID_);
      aAny = new AnyImpl();
      aAny.insert_string(parentDistID_);
      aProp = new Property("parent_dist_id", aAny);
      aProps[nProps++] = aProp;
    }

    // Carries only the base package reference; every other member is an empty array. The holder is
    // put into one any, and that any is wrapped into a second any for the property.
    base_package_info base_info = new base_package_info
                                  (
                                  svr,
                                  new String[0],
                                  software_package_ids,
                                  new byte[][]{},
                                  new boolean[]{}
                                  );
    base_package_infoHolder base_infoHolder = new base_package_infoHolder(base_info);
    AnyImpl anyBase_info = new AnyImpl();
    anyBase_info.insert_Streamable(base_infoHolder);
    AnyImpl anyDist_info = new AnyImpl();
    anyDist_info.insert_any(anyBase_info);
    aProp = new Property("SW_BASE_INFO", anyDist_info);
    aProps[nProps++] = aProp;

    // Trims the working array to the filled slots.
    Property [] tmpProps = new Property[nProps];
    System.arraycopy(aProps,0,tmpProps, 0, nProps);
    aPropsHolder.value = tmpProps;
    a[0].insert_Streamable(aPropsHolder);

    // The DistData is used by the planner and direct paths; the multistart path sends the property
    // array itself.
    DistData aData = new DistData(1, "2.0", a);

    ObjectLabelListHolder outTargets = new ObjectLabelListHolder();
    AnyListHolder oStateHolder = new AnyListHolder();
    ObjectLabel[] apmLabel = null;
    Any[] oValues = null;
    // Remembers the count before app_id is added, since the multistart branch increments nProps.
    int tempPropsLength = nProps;

    try {
        String distribId;
        // Copies the properties into an array one slot longer with app_id last, starts the
        // distribution through the manager and returns at once, reporting with null labels.
        if (isMultiStart) {

          // set application id for distributed mgr
          trace.trace(4, "APP_ID");
          AnyImpl app_id = new AnyImpl();
          app_id.insert_string("Software Distribution");
          Property appId = new Property ("app_id", app_id);
          nProps++;
          Property [] tmpProps_start = new Property[nProps];
          System.arraycopy(tmpProps,0,tmpProps_start, 0, tempPropsLength);
          tmpProps_start[tmpProps_start.length -1] = appId;

          // lookup distributed manager
          DistMgr aInst = null;

          // Lookup failures are only traced, and aInst stays null.
          try {
            Delegate obd = ((ObjectImpl) dir.lookupInstance("DistributionManager"))._get_delegate();
            aInst = new _DistMgrStub(obd);
          } catch (Throwable e) {
            trace.trace(1, "NULL DISTMGR");
          }

          // get repeater of the source host
          String srcHostLabel =
              ( (PolicyDrivenBase)Managed_NodeHelper.narrow(spo.src_host()) ).label();
          trace.trace(3,"srcHost label is "+srcHostLabel);
          org.omg.CORBA.Object repeater_oid =
              SwdmgrHelper.narrow(dir.lookupInstance("SWDManager")).get_repeater_oid(srcHostLabel);

          StringHolder aDistID = new StringHolder();

          trace.trace(4, "Initialize distribution for " + target_oids.length + " targets");
          // The manager fills aDistID; that value becomes both the reported ID and the stored
          // parent ID, so a later execute on this model sends it as parent_dist_id.
          aInst.initializeMultistart(tmpProps_start, target_oids, repeater_oid, aDistID);

          distribId = aDistID.value;
          this.parentDistID_ = aDistID.value;
          trace.trace(3,"ParentDistID is "+this.parentDistID_);
          return generateReport(distribId, apmLabel, target_names, getParentDistID());

        } //END DISTRIBUTED MANAGER CODE


        //ACTIVITY PLANNER CODE
        ObjectLabel[] apm_object_labels = null;
        APM apm = null;


        // Non-null credentials route the operation through the planner; otherwise the package
        // object is called directly.
        if(getCredentials()!=null){

            apm = APMHelper.narrow( dir.lookupInstance( "ActivityPlanner" ));
            // Mandatory arguments in this order: option word, target labels, DistData.
            Any [] mandatoryTemplate = new Any[3];
        	AnyImpl scheduleParmAny = new AnyImpl();
        	scheduleParmAny.insert_long((int)options);
            mandatoryTemplate[0] = scheduleParmAny;
            AnyImpl targetsAny = new AnyImpl();
            ObjectLabelListHolder labelsHolder = new ObjectLabelListHolder(target_labels);
            targetsAny.insert_Streamable( labelsHolder );
            mandatoryTemplate[1] = targetsAny;
            AnyImpl dataAny = new AnyImpl();
            DistDataHolder distDataHolder = new DistDataHolder(aData);
            dataAny.insert_Streamable(distDataHolder);
            mandatoryTemplate[2] = dataAny;

            // Two empty placeholders passed in/out; after the dispatch, slot 0 is read as the
            // target labels and slot 1 as the list of result values.
            Any [] optionalTemplate = new Any[2];
            AnyImpl labelsListAny = new AnyImpl();
            ObjectLabelListHolder labelsListHolder = new ObjectLabelListHolder();
            labelsListHolder.value = new ObjectLabel[0];
            labelsListAny.insert_Streamable(labelsListHolder);
            optionalTemplate[0] = labelsListAny;
            AnyImpl dataListAny = new AnyImpl();
            AnyListHolder dataListHolder = new AnyListHolder();
            dataListHolder.value = new AnyImpl[0];
            dataListAny.insert_Streamable(dataListHolder);
            optionalTemplate[1] = dataListAny;

            AnyListHolder opResult = new AnyListHolder(optionalTemplate);

            try{
            	trace.trace(4, "Executing operation with credentials!!!!");
                if (this.modeIsLoad)
                    apm.dispatch(spo, "load",getCredentials(),mandatoryTemplate,opResult);
                else
                	apm.dispatch(spo, "unload",getCredentials(),mandatoryTemplate,opResult);
            }
            catch(Throwable te){
                trace.trace(2, "Error:" + te.toString());
                // Rethrown after tracing, so it reaches the catch blocks at the end of this
                // method.
                throw te;
            }

            trace.trace(4, "Extracting output parameters...");

            apm_object_labels = ObjectLabelListHelper.extract(opResult.value[0]);
            oValues = AnyListHelper.extract(opResult.value[1]);
            apmLabel = apm_object_labels;

            // The first result value is read as the distribution ID string.
            if (oValues.length > 0){
                // Ottiene la distributionID
                distribId = oValues[0].extract_string();
            } else {
                // Il valore di distribId è richiesto, e pertanto
                // forzato a un default value.

                trace.trace(4, "NO MDISTID available");

                // The fallback ID is "-" + current millis + hashCode: millis 5000 and hash 42 give
                // "-500042". A stored parent ID is used in its place when there is one.
                if (parentDistID_ == null || parentDistID_.equals("")) {
                    Long now = new Long(System.currentTimeMillis());
                    Integer code = new Integer(hashCode());
                    distribId = "-" + now.toString() + code.toString();
                    trace.trace(4, "final distId: "+distribId);
                }else{
                    distribId=parentDistID_;
                    trace.trace(4, "set parent distId: "+distribId);
                }
            }

            trace.trace(4, "Done.");

        }else{
        	trace.trace(3, "Executing operation without credentials!!!!");
            if (this.modeIsLoad) {
              // The direct call fills outTargets with labels and oStateHolder with result values.
              spo.load((int) options, target_labels, aData, outTargets, oStateHolder);
            }
            else{
              spo.unload((int) options, target_labels, aData, outTargets, oStateHolder);
            }
            // Same ID rule as the planner path: the first value, else the parent ID, else the
            // generated "-" fallback.
            if (oStateHolder.value.length > 0) {
                distribId = oStateHolder.value[0].extract_string();
            } else {
                // Il valore di distribId è richiesto, e pertanto
                // forzato a un default value.

                trace.trace(4, "NO MDISTID available");

                if (parentDistID_ == null || parentDistID_.equals("")) {
                    Long now = new Long(System.currentTimeMillis());
                    Integer code = new Integer(hashCode());
                    distribId = "-" + now.toString() + code.toString();
                    trace.trace(4, "final distId: "+distribId);
                }else{
                    distribId=parentDistID_;
                    trace.trace(4, "set parent distId: "+distribId);
                }
            }
            apmLabel = outTargets.value;
        }


       // Shared end of the planner and direct paths.
       return generateReport(distribId, apmLabel, target_names, getParentDistID());

    } catch (ExNoPermission e) {
      // A permission failure from any path becomes the unauthorized message.
      throw new ExecuteOperationException(resources.getString("SWD_UNAUTHORIZED"));
    } catch (ExAPMPluginError e) {
      // The plugin error's message is handed to managePluginException with the operation key; if
      // that call returns, control falls through to the final return.
      if (modeIsLoad) {
        managePluginException("SWD_LOAD", e.msg);
      } else {
        managePluginException("SWD_UNLOAD", e.msg);
      }
    } catch (Throwable e) {
      // Every other failure becomes the generic failed-operation message, filled with the load or
      // unload name.
      formatter.applyPattern(resources.getString("SWD_OPERATION_FAILED"));
      Object[] msgArgs = new Object[1];
      if (modeIsLoad) {
        msgArgs[0] = resources.getString("SWD_LOAD");
      } else {
        msgArgs[0] = resources.getString("SWD_UNLOAD");
      }
      throw new ExecuteOperationException(formatter.format(msgArgs));
    }

    // Reached only after the plugin-error branch returns without throwing.
    return (null);

  }

  /*
   * Controllo di eccessivita' dei parametri
   * per l'oggetto model.
   */
  public static boolean validateParameters(Hashtable parms)
      throws InvalidParmException {
    // Rules in order: the table must be non-null and non-empty, SoftwarePackage must exist, be a
    // String and pass isValidSP; then each key and value must be a String accepted by isValidParm.
    // The method returns true or throws.
    if (parms == null)
      raiseInvalidParmException("SWD_PARAMETERS_NULL");
    if (parms.isEmpty()) {
      throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
    }
    String sp = null;
    Enumeration enu = null;

    // SoftwarePackage esiste?
    Object temp = parms.get("SoftwarePackage");
    if (temp == null) {
      throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
    }

    // SoftwarePackage di destinazione è una String?
    if (temp instanceof String) {

      // controllo se il Software Package è di tipo corretto
      sp = (String) temp;
      if (!SwdParametersValidator.isValidSP(sp))
        throw new InvalidParmException(resources.getString("SWD_SP_INVALID"));


      // se c'e' solo il primo parametro allora ho passato solo SoftwarePackage
      // e i controlli sono finiti
      if (parms.size() == 1) {
        // A table holding only SoftwarePackage skips the mobile checks and the key loop.
        return true;
      }

      // controllo i parametri mobile
      validateMobileParameters(parms);

      // controlla chiavi e valori
      enu = null;
      // The loop also visits SoftwarePackage, which isValidParm accepts at once.
      enu = parms.keys();
      if (enu == null)
        raiseInvalidParmException("SWD_PARAMETERS_NULL");

      while (enu.hasMoreElements()) {
        Object o = enu.nextElement();
        if (!(o instanceof String))
          throw new InvalidParmException(resources.getString("SWD_PARM_NAME_NOT_STRING"));

        String parmName = (String) o;
        Object tmp = parms.get(parmName);

        // Parametro è una String?
        if (!(tmp instanceof String)) {
          throw new InvalidParmException(resources.getString("SWD_PARM_VALUE_NOT_STRING"));
        }

        String parmVal = (String) tmp;
        // Invalid Force or BasePackage values throw inside isValidParm; only unknown names reach
        // this unsupported-parameter message, filled with the name and the load operation label.
        if (isValidParm(parmName, parmVal) == false) {
          formatter.applyPattern(resources.getString("SWD_UNSUPP_PARM"));
          Object[] a = {parmName, resources.getString("SWD_LOAD")};
          throw new InvalidParmException(formatter.format(a));
        }

      } // while

      return true;

    } else
      throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));

  } // validateParamters

  /*
   * Controllo di corretta esecuzione possibile
   */
  public static boolean validateForExecution(Hashtable parms)
      throws InvalidParmException, ExecuteOperationException {

    // Primo controllo eseguito

    if (validateParameters(parms) == true) {
      // validateParameters has already confirmed this is a valid String; any failure resolving it
      // is reported as a missing package.
      String sp = (String) parms.get("SoftwarePackage");
      Spo spo = null;
      try {
        spo = SwdParametersValidator.getSpo(sp);
      } catch (Throwable e) {
        formatter.applyPattern(resources.getString("SWD_SP_NOT_EXISTING"));
        Object[] a = {resources.getString("SWD_LOAD")};
        throw new ExecuteOperationException(formatter.format(a));
      }

      // Verifica di avere il Software Package importato nel sistema corrente.
      if (spo.imported() == false) {
        formatter.applyPattern(resources.getString("SWD_SP_NOT_IMPORTED"));
        Object[] a = {resources.getString("SWD_LOAD")};
        throw new ExecuteOperationException(formatter.format(a));
      }

      // Verifica che l'eventuale BaseSp sia esistente.
      String baseSp = (String) parms.get("BasePackage");
      // Only a non-empty BasePackage is checked, and only that it can be found in the directory;
      // the found reference is not kept.
      if (baseSp != null) {
        if (!baseSp.equals("")) {
          Dir dir = Dir.getDir();
          org.omg.CORBA.Object svr = null;
          try {
            svr = dir.lookupInstance("SoftwarePackage", baseSp);
          } catch (Throwable e) {
            formatter.applyPattern(resources.getString("SWD_BASE_SP_NOT_EXISTING"));
            Object[] a = {resources.getString("SWD_LOAD")};
            throw new ExecuteOperationException(formatter.format(a));
          }
        }
      }
    } else {
      return false;
    }

    return true;
  }

  /*
   * ::::::::::::::::::::::::::::::::::::::
   * ::::::::::::::::::: LOCAL METHODS :::::::::::::::::::::
   * ::::::::::::::::::::::::::::::::::::::
   */

  /*
   * Calcola il valore opzioni fornito in inserimento al metodo SPO::load/unload.
   * Si basa sul valore contenuto all'interno dei campi dai quali si compone il modello.
   */

  private long getSrvmode() {
    // Combines the validator's force and ignore values with bitwise OR into the option word used
    // by the planner and direct calls.
    long temp = 0;
    // Opzioni comuni
    temp = SwdParametersValidator.getForce(force_) | SwdParametersValidator.getIgnore(ignore_);
    return (temp);
  }

  /*
   * metodo statico per validare i parametri proprio del modello.
   * Valuta se il params 'name' e' contenuto all'interno della
   * classe model.
   */
  private static boolean isValidParm(String name, String value) throws InvalidParmException {

    // Checks run in order: own keys, common distribution tokens, any name starting with "SW_"
    // (accepted with no value check, for example "SW_FOO"), then common tokens; any other name
    // returns false.
    if (name.equals("SoftwarePackage"))
      return (true);

    // A bad Force value throws here instead of returning false, so the caller's
    // unsupported-parameter message is never used for it.
    if (name.equals("Force")) {
      if (SwdParametersValidator.isValidBoolean(value))
        return (true);
      else
        throw new InvalidParmException(resources.getString("SWD_INVALID_FORCE"));
    }

    if (name.equals("BasePackage")) {
      if (SwdParametersValidator.isValidSP(value)) {
        return (true);
      } else
        throw new InvalidParmException(resources.getString("SWD_BASE_SP_INVALID"));
    }

    if (isCommonDistToken(name, value)) {
      return (true);
    }

    //verifco se il tocken è un sw token
    if (name.startsWith("SW_")) {
      return (true);
    }

    if (ParametersValidator.isCommonToken(name, value)) {
      return (true);
    }

    return false;
  }

  /**
   * Looks up the message by tag, fills it with the load operation name and always throws.
   */
  protected static void raiseInvalidParmException(String tag) throws
      InvalidParmException {
    formatter.applyPattern(resources.getString(tag));
    Object[] a = {resources.getString("SWD_LOAD")};
    throw new InvalidParmException(formatter.format(a));
  }

  /**
   * One trace per model instance; lower numbers mark the more serious messages in this class.
   */
  private Trace trace = new Trace("SwdLoadSPModel");

  /**
   * Shared by all instances and loaded once in the static block; if loading fails it stays null,
   * and every later getString call throws NullPointerException.
   */
  protected static ListResourceBundle resources = null;
  /**
   * Shared and stateful: each use sets a pattern with applyPattern and then formats, so the
   * pattern from one call is replaced by the next.
   */
  protected static MessageFormat formatter = null;

  static {
     // Starts with an empty pattern, since each use sets its own pattern first.
     formatter = new MessageFormat("");
     formatter.setLocale(Locale.getDefault());

     try {
       // The bundle is looked up for the default locale and cast to ListResourceBundle.
       resources =
         (ListResourceBundle) ResourceBundle.getBundle(
             "com.syrerio.apm.plugin.sd.SoftwareDistributionSchedulingResources", Locale.getDefault());
     } catch (Exception e) {
       System.out.println("From Model - Resources could not be loaded."+e);
     }

   }

  /**
   * Constant notice text; no code in this class reads it.
   */
  public static final String bin_copyright =
            "\n\nLicensed Materials - Property of Example Corp \n5698-SWD \n" +
            "(C)Copyright Example Corp 2000, 2002 All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

}
