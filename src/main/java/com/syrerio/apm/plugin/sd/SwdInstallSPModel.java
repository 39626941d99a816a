/*
 * Holds the settings for one software-package install, fills them from a table of string
 * parameters or from defaults, checks such tables, and turns the settings into a distribution
 * property list that starts the install. The parameter constructor reads each known key and turns
 * "T"/"F" strings into flags. It then collects keys that start with "%" as user variables, loads
 * the inherited token and system parameters, and runs validateParameters last. toHashtable writes
 * the same keys back. execute builds the property list from these fields and the inherited token
 * fields, then starts one multistart through the distribution manager or calls the package's
 * install, and builds a report. The static validateParameters and validateForExecution check a
 * table without building a model, using the shared static resources and formatter.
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
import com.syrerio.framework.TMF_Mdist2.PropertiesHelper;
import com.syrerio.framework.TMF_Mdist2.PropertiesHolder;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.TMF_Types.StringListHolder;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.runtime.ExNoPermission;
import com.syrerio.framework.tas.Dir;
import com.syrerio.sd.SPTypes.DistData;
import com.syrerio.sd.SPTypes.DistDataHolder;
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
 * Extends SwdDistributionTokens, which supplies the token fields read in execute (label_,
 * priority_, timeouts, swParameters_, ignore_) and the helpers prepareTargets, checkLenient,
 * generateReport and releaseTemporaryResourceGroup.
 */
public class SwdInstallSPModel extends SwdDistributionTokens
		implements ISwdParametersOptionsConstants, Mdist2Constants {

	/**
	 * Package name exactly as given; it is not checked here, and execute needs it non-null because
	 * it calls sp_.indexOf when the label is empty.
	 */
	private String sp_;
	/**
	 * tranx_, undoable_, changes_ and reboot_ hold the string codes the validator accepts; their
	 * setters assign only values that pass the validator's check.
	 */
	private String tranx_;
	private String undoable_;
	private String changes_;
	private String reboot_;
	private boolean autoComm_;
	private boolean autoAcc_;
	private boolean force_;
	private boolean fromDepot_;
	private boolean fromCD_;
	private boolean fromFileServer_;
	private boolean lenientDistribution_;
	private boolean dependencyCheck_;
	/**
	 * Name of the base package for the byte-level difference; both constructors leave it non-null,
	 * with "" meaning none.
	 */
	private String baseSp_;
	/**
	 * User variable names without their leading "%", mapped to their values; execute sends them as
	 * "name=value" strings.
	 */
	private Hashtable userVariables_ = new Hashtable();
	/**
	 * The table passed to the parameter constructor, kept so that initUserVariables and
	 * initSwParameters can read it; it stays null for the no-argument constructor.
	 */
	private Hashtable parms_;
	/**
	 * Sent as parent_dist_id when set and used as the fallback distribution id; execute overwrites
	 * it with the id of a multistart.
	 */
	private String parentDistID_;

	/**
	 * Builds a model holding only defaults, with no parameter table and no credentials.
	 */
	public SwdInstallSPModel() {
		setDefaults();
	}

	/**
	 * A null table is treated as empty, and an empty table gives the same result as the
	 * no-argument constructor. Otherwise each missing key gets the same default that setDefaults
	 * uses, and each present value goes through its setter. The enumeration setters assign only
	 * values the validator accepts. User variables and system parameters are read after the
	 * scalars, and validation runs last, once every field has been filled.
	 */
	public SwdInstallSPModel(Hashtable parms, String credentials) {
		this.setCredentials(credentials);
		if (parms == null) {
			parms = new Hashtable();
		}
		parms_ = parms;
		if (parms_.isEmpty()) {
			setDefaults();
		} else {
			try {
				String tmpVar = null;
				// scalar parameters
				this.setSoftwarePackage((String) parms.get("SoftwarePackage"));

				// Example: with no "Transactional" key the field becomes "TRAN_NO"; with
				// "TRAN_YES" the setter stores it only if SwdParametersValidator accepts it.
				tmpVar = (String) parms.get("Transactional");
				if (tmpVar == null) {
					this.setTransactional("TRAN_NO");
				} else {
					this.setTransactional(tmpVar);
				}

				tmpVar = (String) parms.get("Undo");
				if (tmpVar == null) {
					this.setUndoable("UNDO_NO");
				} else {
					this.setUndoable(tmpVar);
				}

				tmpVar = (String) parms.get("Reboot");
				if (tmpVar == null) {
					this.setReboot("REBOOT_NO");
				} else {
					this.setReboot(tmpVar);
				}

				tmpVar = (String) parms.get("DistributionMode");
				if (tmpVar == null) {
					this.setChanges("CHNG_ALL");
				} else {
					this.setChanges(tmpVar);
				}

				// Flag keys use "T" for true; any other string gives false. A missing key gives
				// false here and for Force, AutoAccept, AutoCommit, FromCD and FromFileServer, but
				// true for DependencyCheck and LenientDistribution.
				tmpVar = (String) parms.get("FromDepot");
				if (tmpVar == null) {
					this.setFromDepot(false);
				} else {
					this.setFromDepot(tmpVar);
				}

				tmpVar = (String) parms.get("Force");
				if (tmpVar == null) {
					this.setForce(false);
				} else {
					this.setForce(tmpVar);
				}

				tmpVar = (String) parms.get("AutoAccept");
				if (tmpVar == null) {
					this.setAutoAccept(false);
				} else {
					this.setAutoAccept(tmpVar);
				}

				tmpVar = (String) parms.get("AutoCommit");
				if (tmpVar == null) {
					this.setAutoCommit(false);
				} else {
					this.setAutoCommit(tmpVar);
				}

				// A missing BasePackage becomes "", which execute treats as no base package and
				// toHashtable leaves out.
				tmpVar = (String) parms.get("BasePackage");
				if (tmpVar == null) {
					this.setBaseSp("");
				} else {
					this.setBaseSp(tmpVar);
				}

				tmpVar = (String) parms.get("FromCD");
				if (tmpVar == null) {
					this.setFromCD(false);
				} else {
					this.setFromCD(tmpVar);
				}

				tmpVar = (String) parms.get("FromFileServer");
				if (tmpVar == null) {
					this.setFromFileserver(false);
				} else {
					this.setFromFileserver(tmpVar);
				}

				tmpVar = (String) parms.get("DependencyCheck");
				if (tmpVar == null) {
					this.setDependencyCheck(true);
				} else {
					this.setDependencyCheck(tmpVar);
				}

				tmpVar = (String) parms.get("LenientDistribution");
				if (tmpVar == null) {
					this.setLenientDistribution(true);
				} else {
					this.setLenientDistribution(tmpVar);
				}

				// token parameters
				setDistTokens(parms);

				// Reads parms_, so parms_ must be assigned (as above) before this call.
				initUserVariables();

				// predefined system parameters
				initSwParameters(parms_);

				// Checks the raw table rather than the fields, so a value that a setter ignored is
				// still reported here.
				validateParameters(parms_);

			} catch (InvalidParmException e) {
			}

		}
	}

	/**
	 * Sets the same defaults that the parameter constructor uses for missing keys. It also resets
	 * the inherited label_ and priority_, and the token defaults through setDistTokensDefaults.
	 */
	private void setDefaults() {

		this.sp_ = "";
		this.tranx_ = "TRAN_NO";
		this.undoable_ = "UNDO_NO";
		this.changes_ = "CHNG_ALL";
		this.reboot_ = "REBOOT_NO";
		this.label_ = "";
		this.priority_ = "PRTY_MEDIUM";
		this.autoComm_ = false;
		this.autoAcc_ = false;
		this.force_ = false;
		this.fromDepot_ = false;
		this.fromCD_ = false;
		this.fromFileServer_ = false;
		this.dependencyCheck_ = true;
		this.baseSp_ = "";
		this.lenientDistribution_ = true;

		setDistTokensDefaults();

	}

	/**
	 * Applies the customized defaults available for the given software package.
	 * 
	 * @param sp
	 * @return true if customized defaults exist
	 */

	public boolean setCustomizedDefaults(String sp) {

		// sets everything apart tokens...
		this.setSoftwarePackage(sp);

		// sets tokens....
		Any customizedDefaults = setDistTokensCustomizedDefaults(sp);

		// The customized defaults arrive as an Any holding a Property list. Only the three
		// data-source keys are applied here, and unknown keys are skipped; for example,
		// from_cd=true sets fromCD_ to true and leaves fromDepot_ as it was.
		if (customizedDefaults != null) {

			// data source keys are read from the customized properties
			Property[] properties = PropertiesHelper.extract(customizedDefaults);
			for (int i = 0; i < properties.length; i++) {
				if (properties[i].key.equals("from_depot")) {
					this.setFromDepot(properties[i].value.extract_boolean());
				} else if (properties[i].key.equals("from_cd")) {
					this.setFromCD(properties[i].value.extract_boolean());
				} else if (properties[i].key.equals("from_fileserver")) {
					this.setFromFileserver(properties[i].value.extract_boolean());
				}
			}

		}

		// The result depends only on whether the token lookup found customized values, not on
		// whether any data-source key was present.
		return (customizedDefaults != null);
	}

	// public Accessor
	public String getSoftwarePackage() {
		return sp_;
	}

	/**
	 * Stores the name without checking it; validateParameters and validateForExecution do the
	 * checking for parameter tables.
	 */
	public void setSoftwarePackage(String sp) {
		this.sp_ = sp;
	}

	public String getTransactional() {
		return tranx_;
	}

	/**
	 * A value the validator rejects leaves the field unchanged and throws nothing; isValidParm
	 * gives the error messages for the same rule.
	 */
	public void setTransactional(String tranx) {
		if (SwdParametersValidator.isValidTransactional(tranx)) {
			this.tranx_ = tranx;
		}
	}

	public String getUndoable() {
		return undoable_;
	}

	public void setUndoable(String undo) {
		if (SwdParametersValidator.isValidUndoable(undo)) {
			this.undoable_ = undo;
		}
	}

	public String getReboot() {
		return reboot_;
	}

	public void setReboot(String reboot) {
		if (SwdParametersValidator.isValidReboot(reboot)) {
			this.reboot_ = reboot;
		}
	}

	/**
	 * getX and isX return the same flag for every boolean field here, so either form can be used.
	 */
	public boolean getAutoCommit() {
		return isAutoCommit();
	}

	public boolean isAutoCommit() {
		return autoComm_;
	}

	/**
	 * Only the exact string "T" gives true, so "t" or "TRUE" gives false; a null argument throws
	 * NullPointerException from equals, and the constructor never passes null.
	 */
	public void setAutoCommit(String autoCommit) {
		if (autoCommit.equals("T")) {
			autoComm_ = true;
		} else {
			autoComm_ = false;
		}
	}

	public void setAutoCommit(boolean autoCommit) {
		autoComm_ = autoCommit;
	}

	public boolean getAutoAccept() {
		return isAutoAccept();
	}

	public boolean isAutoAccept() {
		return autoAcc_;
	}

	public void setAutoAccept(String autoAccept) {
		if (autoAccept.equals("T")) {
			autoAcc_ = true;
		} else {
			autoAcc_ = false;
		}
	}

	public void setAutoAccept(boolean autoAccept) {
		autoAcc_ = autoAccept;
	}

	public boolean getForce() {
		return isForce();
	}

	public boolean isForce() {
		return force_;
	}

	public void setForce(String force) {
		if (force.equals("T")) {
			force_ = true;
		} else {
			force_ = false;
		}
	}

	public void setForce(boolean force) {
		force_ = force;
	}

	public boolean getFromDepot() {
		return isFromDepot();
	}

	public boolean isFromDepot() {
		return fromDepot_;
	}

	/**
	 * FromDepot and the CD or file-server flags are not made exclusive here; validateForExecution
	 * rejects those combinations in a parameter table, and execute lets the depot flag win.
	 */
	public void setFromDepot(String fromDepot) {
		if (fromDepot.equals("T")) {
			fromDepot_ = true;
		} else {
			fromDepot_ = false;
		}
	}

	public void setFromDepot(boolean fromDepot) {
		fromDepot_ = fromDepot;
	}

	public boolean getFromCD() {
		return fromCD_;
	}

	public boolean isFromCD() {
		return fromCD_;
	}

	public void setFromCD(String fromCD) {
		if (fromCD.equals("T")) {
			fromCD_ = true;
		} else {
			fromCD_ = false;
		}
	}

	public void setFromCD(boolean fromCD) {
		fromCD_ = fromCD;
	}

	public boolean getFromFileServer() {
		return fromFileServer_;
	}

	public boolean isFromFileServer() {
		return fromFileServer_;
	}

	public void setFromFileserver(String fromFileserver) {
		if (fromFileserver.equals("T")) {
			fromFileServer_ = true;
		} else {
			fromFileServer_ = false;
		}
	}

	public void setFromFileserver(boolean fromFileserver) {
		fromFileServer_ = fromFileserver;
	}

	public boolean getLenientDistribution() {
		return lenientDistribution_;
	}

	public boolean isLenientDistribution() {
		return lenientDistribution_;
	}

	/**
	 * When this flag is false, execute calls checkLenient on the package and target labels before
	 * it builds any property.
	 */
	public void setLenientDistribution(String lenientDistribution) {
		if (lenientDistribution.equals("T")) {
			lenientDistribution_ = true;
		} else {
			lenientDistribution_ = false;
		}
	}

	public void setLenientDistribution(boolean lenientDistribution) {
		lenientDistribution_ = lenientDistribution;
	}

	public boolean getDependencyCheck() {
		return dependencyCheck_;
	}

	/**
	 * Ends up in the cmop bits through SwdParametersValidator.getDependency, unless the
	 * distribution mode makes getCmop return early.
	 */
	public void setDependencyCheck(String dependencyCheck) {
		if (dependencyCheck.equals("T")) {
			dependencyCheck_ = true;
		} else {
			dependencyCheck_ = false;
		}
	}

	public void setDependencyCheck(boolean dependencyCheck) {
		dependencyCheck_ = dependencyCheck;
	}

	public String getChanges() {
		return changes_;
	}

	/**
	 * The value drives both getSrvmode and getCmop; two of its codes make getCmop ignore every
	 * other flag.
	 */
	public void setChanges(String changes) {
		if (SwdParametersValidator.isValidChanges(changes)) {
			this.changes_ = changes;
		}
	}

	public String getBaseSp() {
		return baseSp_;
	}

	/**
	 * Null is stored as "" so that toHashtable and execute can compare with "" without a null
	 * check.
	 */
	public void setBaseSp(String baseSp) {
		if (baseSp == null) {
			this.baseSp_ = "";
		} else {
			this.baseSp_ = baseSp;
		}
	}

	/**
	 * Sent as parent_dist_id, and used as the distribution id when an install returns none.
	 */
	public void setParentDistID(String dis_id) {
		parentDistID_ = dis_id;
	}

	public String getParentDistID() {
		return parentDistID_;
	}

	/**
	 * Returns the live table rather than a copy, so a caller's changes reach toHashtable and
	 * execute.
	 */
	public Hashtable getUserVariables() {
		return userVariables_;
	}

	/**
	 * Builds a fresh table from the package's stored variables and does not touch userVariables_.
	 * A built package is asked through get_package_info on its source host, of whose many output
	 * holders only the variable list is kept; an unbuilt package answers get_package_variables.
	 * Any failure in the lookup or a remote call returns what was collected so far, which may be
	 * empty.
	 */
	public Hashtable getUserVariables(String sp) {
		Hashtable uservar = new Hashtable();
		Dir dir = Dir.getDir();
		Spo software_pkg = null;
		try {
			software_pkg = SpoHelper.narrow(dir.lookupInstance("SoftwarePackage", sp));
			StringListHolder variables = new StringListHolder();

			if (software_pkg.built()) {
				SpdeHelper.narrow(software_pkg.src_host()).get_package_info(software_pkg.src_path(),
						new StringHolder(), new StringHolder(), new StringHolder(), new StringHolder(),
						new IntHolder(), new StringHolder(), new StringHolder(), variables, new ShortHolder(),
						new StringHolder());
			} else {
				software_pkg.get_package_variables(variables);
			}

			// each elements contains variable=value
			String[] stringVar = variables.value;
			String var = null;
			if (stringVar.length > 0) {
				for (int nvar = 0; nvar < stringVar.length; nvar++) {
					var = stringVar[nvar];
					// Each entry is split at its first "=", so "A=b=c" gives key "A" and value
					// "b=c"; an entry with no "=" is skipped.
					if (var.indexOf("=") != -1) {
						uservar.put(var.substring(0, var.indexOf("=")),
								var.substring(var.indexOf("=") + 1));
					}
				}
			}
		} catch (Throwable t) {
			return uservar;
		}
		return uservar;
	}

	/**
	 * Replaces the contents instead of the table itself, so a reference obtained earlier from
	 * getUserVariables sees the new entries; the entries are cast to String, so a non-String one
	 * throws part way through, after the old entries are cleared.
	 */
	public void setUserVariables(Hashtable uvar) {
		userVariables_.clear();

		Enumeration e = uvar.keys();
		if (e != null) {
			while (e.hasMoreElements()) {
				String key = (String) e.nextElement();
				String value = (String) uvar.get(key);
				userVariables_.put(key, value);
			}
		}
	}

	/**
	 * Rebuilds the user variables from parms_. For example, "%INSTDIR"="/opt" becomes
	 * INSTDIR="/opt", and a key made of "%" alone is skipped.
	 */
	private void initUserVariables() {
		userVariables_.clear();

		// user variables are the parameters whose name starts with '%'
		Enumeration e = parms_.keys();
		if (e != null) {
			while (e.hasMoreElements()) {
				String key = (String) e.nextElement();
				if (key.substring(0, 1).equals("%")) {
					if (key.length() > 1) {
						String value = (String) parms_.get(key);
						userVariables_.put(key.substring(1), value);
					}
				}
			}
		}

	}

	/**
	 * Writes the model back as a parameter table using the keys the constructor reads, starting
	 * from the inherited token table. Flags become "T" or "F", BasePackage is written only when
	 * non-empty, and user variables get their "%" prefix back. Disposable is taken from the
	 * inherited isDisposable.
	 */
	public Hashtable toHashtable() {

		String value = null;
		Hashtable ht = distTokensToHashtable();
 
		ht.put("SoftwarePackage", sp_);
 
		ht.put("Transactional", tranx_);
 		ht.put("Undo", undoable_);
 		ht.put("Reboot", reboot_);
 		ht.put("DistributionMode", changes_);
		if (isFromDepot()) {
 			value = "T";
		} else {
			value = "F";
		}
		ht.put("FromDepot", value);
  		if (isForce()) {
 			value = "T";
		} else {
			value = "F";
		}
		ht.put("Force", value);
   		if (isAutoAccept()) {
 			value = "T";
		} else {
			value = "F";
		}
		ht.put("AutoAccept", value);

		if (isAutoCommit()) {
  			value = "T";
		} else {
			value = "F";
		}
		ht.put("AutoCommit", value);

		if (isDisposable()) {
  			value = "T";
		} else {
			value = "F";
		}
		ht.put("Disposable", value);

		if (isFromCD()) {
  			value = "T";
		} else {
			value = "F";
		}
		ht.put("FromCD", value);

		if (isFromFileServer()) {
  			value = "T";
		} else {
			value = "F";
		}

		ht.put("FromFileServer", value);

		if (getDependencyCheck()) {
			value = "T";
		} else {
			value = "F";
		}
		ht.put("DependencyCheck", value);
 

		if (getLenientDistribution()) {
			value = "T";
		} else {
			value = "F";
		}
		ht.put("LenientDistribution", value);

		// An empty base package is left out; read back by the constructor, the missing key gives
		// "" again.
		if (!baseSp_.equals("")) {
 			ht.put("BasePackage", baseSp_);
		}

		if (!userVariables_.isEmpty()) {
			Enumeration e = userVariables_.keys();
			if (e != null) {
				while (e.hasMoreElements()) {
					String key = (String) e.nextElement();
					String val = (String) userVariables_.get(key);
					try {
   						// Hashtable.put throws NullPointerException on a null value; such an entry
   						// is skipped instead of ending the conversion.
   						ht.put("%".concat(key), val);
					} catch (NullPointerException n) {
						// ignore nullpointer exception
					}
				}
			}
		}

		return ht;
	}

	/**
	 * Builds the Mdist2 property list from the current fields and starts the install. With
	 * multistart it runs as a single multistart through the distribution manager. Otherwise it
	 * calls the package's install, dispatched through ActivityPlanner when credentials are set.
	 * Returns the report for the resulting distribution id.
	 */
	public ExecutionReport execute(Enumeration targets, int targetType, boolean multistart)
			throws InvalidParmException, ExecuteOperationException {

		// prepareTargets returns a Vector whose first four elements are the target labels, their
		// object references, their names and a temporary resource group. The calls below release
		// that group once the distribution call returns or fails.
		Vector preparedTargets = prepareTargets(resources.getString("SWD_INSTALL"), targetType, targets);

		ObjectLabel[] objLabels = (ObjectLabel[]) preparedTargets.elementAt(0);
		org.omg.CORBA.Object[] oids = (org.omg.CORBA.Object[]) preparedTargets.elementAt(1);
		String[] targetNames = (String[]) preparedTargets.elementAt(2);
		Object tempRg = preparedTargets.elementAt(3);

		Dir theDir = Dir.getDir();
		// Resolved before the try block, so a failure here is not turned into one of the messages
		// of the catch clauses below.
		Spo theSpo = SwdParametersValidator.getSpo(sp_);

		// Both codes are computed from the current fields; only the install paths (planner
		// dispatch and direct call) use them, not the multistart.
		long srvmode = getSrvmode();
		long cmop = getCmop();

		// preparing user variables as variable=value
		String userVars[] = new String[userVariables_.size()];
		if (!userVariables_.isEmpty()) {
			int nVar = 0;
			Enumeration e = userVariables_.keys();
			if (e != null) {
				while (e.hasMoreElements()) {
					String key = (String) e.nextElement();
					String val = (String) userVariables_.get(key);
					try {
						userVars[nVar] = key.concat("=").concat(val);
						nVar++;
					} catch (NullPointerException n) {
						// ignore nullpointer exception
					}
				}
			}
		}

		// Runs before the try block, so its exceptions reach the caller unchanged.
		if (!getLenientDistribution()) {
			checkLenient(sp_, objLabels);
		}

		trace.trace(4, "Preparing parameters for operation");

		// One slot, which will carry the finished property list as a streamable PropertiesHolder.
		AnyImpl[] dist_parms = new AnyImpl[1];
		dist_parms[0] = new AnyImpl();
		AnyImpl tmpAny = new AnyImpl();

		PropertiesHolder mergedRetProperties = new PropertiesHolder();

		// Values loaded from the parameter table by initSwParameters; a null result skips the CCM
		// block or the plan-name property.
		String ccmCBObject = (String) swParameters_.get("SW_CCM_CB_OBJECT_0");
		String planName = (String) swParameters_.get("SW_PLAN_NAME");

		Property label = null;
		Property priority = null;
		Property notifyInterval = null;
		Property sendTimeout = null;
		Property resultTimeout = null;
		Property deadline = null;
		Property callbackObject = null;
		Property callbackMethod = null;
		Property ccmObject = null;
		Property ccmMethod = null;
		Property ccmRefmodelName = null;
		Property ccmRefmodelVersion = null;
		Property wakeOnLan = null;
		Property roamEP = null;
		Property dp_type = null;
		Property dp_max_login_allowed = null;
		Property dp_disable_shutdown = null;

		Property source = null;
		Property disposable = null;

		// Room for 50 properties plus one for each escalation message and date.
		Property presetProps[] = new Property[50 + getMobileEscalateMessages().length + getMobileEscalateDates().length];
		Property[] finalProperties;
		int nproperty = 0;

		Property mobile_note = null;
		Property mobile_hidden = null;
		Property enable_epnotif = null;
		Property allow_defer = null;
		Property allow_reject = null;
		Property def_action = null;
		Property def_timeout = null;
		Property user_note = null;
		Property mand_date = null;
		Property force_mandatory = null;
		Property escalate_msg = null;
		Property escalate_date = null;
		Property base_info = null;
		Property planner_name = null;
		Property parent_dist_id = null;
		Property enable_multicast = null;
		Property fail_unavail = null;
		Property invalid_targets = null;

		Date deadlineDateObj = null;
		Date startnotbeforeDate = null;
		String relativedeadlineString = null;

		// Label handling

		trace.trace(4, "LABEL");
		// An empty label defaults to the package name up to the first '#', so "pkg#1" gives "pkg".
		if (label_.equals("")) {
			int index = sp_.indexOf('#');
			if (index != -1) {
				label_ = sp_.substring(0, index);
			} else {
				label_ = sp_;
			}
		}
		// label_ itself was replaced above, so later calls and toHashtable see the derived label.
		// Only the sent label gets the multistart suffix; for example, "pkg#1" with multistart
		// sends "pkg    (install)".
		String distLabel = label_;
		if (multistart) {
			distLabel = label_ + "    (install)";
		}
		tmpAny = new AnyImpl();
		tmpAny.insert_string(distLabel);
		label = new Property("label", tmpAny);

		presetProps[nproperty++] = label;

		// PRIORITY
		trace.trace(4, "PRIORITY");
		tmpAny = new AnyImpl();
		// The priority string is turned into a short code by the validator, and the property is
		// always sent.
		tmpAny.insert_short(SwdParametersValidator.getPriority(priority_));
		priority = new Property("pri", tmpAny);
		presetProps[nproperty++] = priority;

		// NOTIFICATION INTERVAL

		trace.trace(4, "NOTIFY INTERVAL");
		tmpAny = new AnyImpl();
		// Optional string settings are sent only when non-empty; the Any made beforehand is then
		// left unused.
		if (!notifyInterval_.equals("")) {
			tmpAny.insert_long(
					SwdParametersValidator.getNotifyInterval(notifyInterval_, notifyIntervalUnit_));
			notifyInterval = new Property("notify_intv", tmpAny);
			presetProps[nproperty++] = notifyInterval;
		}

		// DATA SOURCE
		trace.trace(4, "FROM DEPOT ETC...");
		AnyImpl data_source = null;
		// The depot flag wins here, and the CD and file-server flags are then ignored. Without it,
		// the CD and file-server bits are ORed, so both set gives 0x04|0x08 = 0x0C. With none of
		// the three set, no data_source property is sent.
		if (getFromDepot()) {
			data_source = new AnyImpl();
			data_source.insert_short((short) 0x02);
			source = new Property("data_source", data_source);
			presetProps[nproperty++] = source;

		} else {
			if (getFromCD() || getFromFileServer()) {
				short data_source_short = 0x00;
				// source & 0x04: lookup source in CD
				// source & 0x08: lookup source in File Server
				if (getFromCD()) {
					data_source_short |= 0x04;
				}
				if (getFromFileServer()) {
					data_source_short |= 0x08;
				}
				data_source = new AnyImpl();
				data_source.insert_short(data_source_short);
				source = new Property("data_source", data_source);
				presetProps[nproperty++] = source;
			}
		}

		// DISPOSABLE
		trace.trace(4, "DISPOSABLE");
		tmpAny = new AnyImpl();
		tmpAny.insert_boolean(getDisposable());
		disposable = new Property("disposable", tmpAny);
		presetProps[nproperty++] = disposable;

		// SEND TIMEOUT
		trace.trace(4, "SEND TIMEOUT");
		tmpAny = new AnyImpl();
		if (!sendTimeout_.equals("")) {
			tmpAny.insert_long(SwdParametersValidator.getSendTimeout(sendTimeout_, sendTimeoutUnit_));
			sendTimeout = new Property("send_timeout", tmpAny);
			presetProps[nproperty++] = sendTimeout;
		}

		// RESULT TIMEOUT
		trace.trace(4, "RESULT TIMEOUT");
		tmpAny = new AnyImpl();
		if (!resultTimeout_.equals("")) {
			tmpAny.insert_long(
					SwdParametersValidator.getResultTimeout(resultTimeout_, resultTimeoutUnit_));
			resultTimeout = new Property("result_timeout", tmpAny);
			presetProps[nproperty++] = resultTimeout;
		}

		// DEADLINE
		trace.trace(4, "DEADLINE");
		tmpAny = new AnyImpl();
		deadlineDateObj = getDeadlineDate();
		// An absolute deadline date takes precedence; only when there is none is a deadline
		// derived from the relative deadline and the start-not-before date through
		// getRelativeDeadlineDate.
		if (deadlineDateObj == null) {
			relativedeadlineString = getRelativeDeadline();
			startnotbeforeDate = getStartNotBeforeDate();
			if (!relativedeadlineString.equals("") && !startnotbeforeDate.equals("")) {
				deadlineDateObj = getRelativeDeadlineDate(startnotbeforeDate);
				trace.trace(4, "Relative deadline is " + deadlineDateObj);
			}
		}

		// deadline is passed in seconds
		if (deadlineDateObj != null) {
			// Milliseconds are divided by 1000 and cast to int, so 90,000 ms is sent as 90; the
			// mandatory and escalation dates below use the same conversion.
			int deadlineSec = (int) (deadlineDateObj.getTime() / 1000);
			tmpAny.insert_long(deadlineSec);
			deadline = new Property("deadline", tmpAny);
			presetProps[nproperty++] = deadline;
		}

		// CALLBACK PART TO ACTIVITY PLANNER
		try {
			// Registers the planner as callback under index 0; if the lookup or insert fails, the
			// failure is only traced at level 2 and the distribution goes on without callback
			// properties.
			org.omg.CORBA.Object callback_object = theDir.lookupInstance("ActivityPlanner");
			tmpAny = new AnyImpl();
			tmpAny.insert_Object(callback_object);
			AnyImpl tmpMethod = new AnyImpl();
			String APMCallbackMethod = "receive_report2";
			tmpMethod.insert_string(APMCallbackMethod);

			callbackObject = new Property("SW_CALLBACK_OBJECT_0", tmpAny);
			callbackMethod = new Property("SW_CALLBACK_METHOD_0", tmpMethod);

			presetProps[nproperty++] = callbackObject;
			presetProps[nproperty++] = callbackMethod;

		} catch (Throwable t) {
			trace.trace(2, "Unable to insert callback data: " + t.toString());
		}

		// CALLBACK PART TO CCM
		trace.trace(4, "CCM STUFF");
		// Sent only when the system parameters hold a CCM callback object; its stringified
		// reference is turned back into an object through the ORB, and the method, reference-model
		// name and version go with it as strings.
		if (ccmCBObject != null) {
			String ccmMethodStr = (String) swParameters_.get("SW_CCM_CB_METHOD_0");
			String ccmRefModelStr = (String) swParameters_.get("SW_CCM_REFMODEL_NAME");
			String ccmVersionStr = (String) swParameters_.get("SW_CCM_REFMODEL_VERSION");
			AnyImpl tmpMethod = new AnyImpl();
			tmpMethod.insert_string(ccmMethodStr);
			ccmMethod = new Property("SW_CCM_CB_METHOD_0", tmpMethod);
			AnyImpl tmpRefmodel = new AnyImpl();
			tmpRefmodel.insert_string(ccmRefModelStr);
			ccmRefmodelName = new Property("SW_CCM_REFMODEL_NAME", tmpRefmodel);
			AnyImpl tmpVersion = new AnyImpl();
			tmpVersion.insert_string(ccmVersionStr);
			ccmRefmodelVersion = new Property("SW_CCM_REFMODEL_VERSION", tmpVersion);
			AnyImpl tmpCCM = new AnyImpl();
			tmpCCM.insert_Object(LoginManager.getOrb().string_to_object(ccmCBObject));
			ccmObject = new Property("SW_CCM_CB_OBJECT_0", tmpCCM);
			presetProps[nproperty++] = ccmObject;
			presetProps[nproperty++] = ccmMethod;
			presetProps[nproperty++] = ccmRefmodelName;
			presetProps[nproperty++] = ccmRefmodelVersion;
		}

		// BASE PACKAGE (byte level diff)
		trace.trace(4, "BYTE LEVEL DIFF");
		// Empty arrays, because only the base package object is filled in; SW_BASE_INFO is always
		// sent, holding a null object when no base package is set or its lookup fails.
		software_package_id[] base_pkg_ids = new software_package_id[0];
		String[] unsupp_paths = new String[0];
		boolean[] is_dir = new boolean[0];
		org.omg.CORBA.Object baseSPObject = null;
		byte[][] subsignatures = new byte[0][0];

		if (baseSp_ != null) {
			if (!baseSp_.equals("")) {
				try {
					// A lookup failure is swallowed here; validateForExecution is where a missing
					// base package is reported.
					baseSPObject = theDir.lookupInstance("SoftwarePackage", baseSp_);
				} catch (Throwable t) {
					baseSPObject = null;
				}
			}
		}

		base_package_info pkg_info = new base_package_info(baseSPObject, unsupp_paths, base_pkg_ids, subsignatures,
				is_dir);

		base_package_infoHolder holder = new base_package_infoHolder(pkg_info);
		AnyImpl tmp_any = new AnyImpl();
		// The holder goes into one Any, and that Any goes into another, so the property's value is
		// an Any that wraps an Any.
		tmp_any.insert_Streamable(holder);

		AnyImpl nested_any = new AnyImpl();
		nested_any.insert_any(tmp_any);
		base_info = new Property("SW_BASE_INFO", nested_any);

		presetProps[nproperty++] = base_info;

		// WAKE ON LAN

		trace.trace(4, "WAKE ON LAN");
		tmpAny = new AnyImpl();
		tmpAny.insert_boolean(getWakeOnLan());
		wakeOnLan = new Property("wake_on_lan", tmpAny);
		presetProps[nproperty++] = wakeOnLan;

		// ROAM ENDPOINT

		trace.trace(4, "ROAM EP");
		tmpAny = new AnyImpl();
		tmpAny.insert_boolean(getRoamEp());
		roamEP = new Property("roam_endpoints", tmpAny);
		presetProps[nproperty++] = roamEP;

		// DISCONNECTED INSTALL

		trace.trace(4, "DISCONNECTED INSTALL");
		// Sent under the key depot_install_meth, with its value from getDisconnectedInstall.
		tmpAny = new AnyImpl();
		tmpAny.insert_boolean(getDisconnectedInstall());
		Property prop = new Property("depot_install_meth", tmpAny);
		presetProps[nproperty++] = prop;

		// MOBILE_NOTE

		trace.trace(4, "MOBILE NOTE");
		String mobileNote = getMobileNote();
		if (!mobileNote.equals("")) {
			tmpAny = new AnyImpl();
			tmpAny.insert_string(mobileNote);
			mobile_note = new Property("mobile_note", tmpAny);
			presetProps[nproperty++] = mobile_note;
		}

		// MOBILE HIDDEN
		trace.trace(4, "MOBILE HIDDEN");
		tmpAny = new AnyImpl();
		tmpAny.insert_boolean(getMobileHidden());
		mobile_hidden = new Property("hidden", tmpAny);
		presetProps[nproperty++] = mobile_hidden;

		// MANDATORY DATE
		trace.trace(4, "MANDATORY DATE");
		Date mobileMandDate = getMobileMandatoryDate();

		// also reused for the end point notification mandatory date
		AnyImpl mandDateAny = new AnyImpl();
		if (mobileMandDate != null) {
			mandDateAny.insert_long((int) (mobileMandDate.getTime() / 1000));

			// A hidden distribution sends neither mand_date nor force_mandatory, even when a
			// mandatory date is set.
			if (!getMobileHidden()) {
				mand_date = new Property("mand_date", mandDateAny);
				presetProps[nproperty++] = mand_date;

				// FORCE MANDATORY
				tmpAny = new AnyImpl();
				tmpAny.insert_boolean(getMobileForceMandatory());
				force_mandatory = new Property("force_mandatory", tmpAny);
				presetProps[nproperty++] = force_mandatory;
			}
		}

		// MESSAGES ESCALATION
		trace.trace(4, "ESCALATE MESSAGES");
		String[] messages = getMobileEscalateMessages();
		// Keys are numbered from zero ("escalate_msg.0", "escalate_msg.1", …), and the dates below
		// use the same index, so a message and its date share the number.
		for (int i = 0; i < messages.length; i++) {
			tmpAny = new AnyImpl();
			tmpAny.insert_string(messages[i]);
			escalate_msg = new Property("escalate_msg." + i, tmpAny);
			presetProps[nproperty++] = escalate_msg;
		}

		// DATES ESCALATION
		trace.trace(4, "ESCALATE DATES");
		Date[] datesEsc = getMobileEscalateDates();

		for (int i = 0; i < datesEsc.length; i++) {
			tmpAny = new AnyImpl();
			tmpAny.insert_long((int) (datesEsc[i].getTime() / 1000));
			escalate_date = new Property("escalate_date." + i, tmpAny);
			presetProps[nproperty++] = escalate_date;
		}

		// Set either by setParentDistID or by an earlier multistart on this model.
		if (parentDistID_ != null) {
			trace.trace(4, "parent Dist ID " + parentDistID_);
			tmpAny = new AnyImpl();
			tmpAny.insert_string(parentDistID_);
			parent_dist_id = new Property("parent_dist_id", tmpAny);
			presetProps[nproperty++] = parent_dist_id;
		}

		// in case ENABLE PLANNER NOTIFICATION is set then we must
		// send all the other planner notification datas
		if (getEnableNotification()) {

			// enable_epnotif
			trace.trace(4, "ENABLE NOTIFICATION");
			tmpAny = new AnyImpl();
			tmpAny.insert_boolean(getEnableNotification());
			enable_epnotif = new Property("SW_EPNOTIF_ENABLED", tmpAny);
			presetProps[nproperty++] = enable_epnotif;
			// allow_defer
			trace.trace(4, "ALLOW DEFER");
			tmpAny = new AnyImpl();
			tmpAny.insert_boolean(getAllowDefer());
			allow_defer = new Property("SW_EPNOTIF_ALLOW_DEFER", tmpAny);
			presetProps[nproperty++] = allow_defer;

			// allow_reject
			trace.trace(4, "ALLOW REJECT");
			tmpAny = new AnyImpl();
			tmpAny.insert_boolean(getAllowReject());
			allow_reject = new Property("SW_EPNOTIF_ALLOW_REJECT", tmpAny);
			presetProps[nproperty++] = allow_reject;

			// def_action
			trace.trace(4, "DEFAULT ACTION");
			tmpAny = new AnyImpl();
			tmpAny.insert_short(getDefaultAction());
			def_action = new Property("SW_EPNOTIF_DEF_ACTION", tmpAny);
			presetProps[nproperty++] = def_action;

			// def_timeout
			trace.trace(4, "DEFAULT TIMEOUT");
			tmpAny = new AnyImpl();
			tmpAny.insert_long(getDefaultTimeoutSec());
			def_timeout = new Property("SW_EPNOTIF_DEF_TIMEOUT", tmpAny);
			presetProps[nproperty++] = def_timeout;

			// user_note
			trace.trace(4, "USER NOTE");
			tmpAny = new AnyImpl();
			tmpAny.insert_string(getUserNote());
			user_note = new Property("SW_EPNOTIF_NOTE", tmpAny);
			presetProps[nproperty++] = user_note;

			// Sent only when a mobile mandatory date exists, reusing the seconds value already
			// computed.
			if (mobileMandDate != null) {
				// mand_date
				trace.trace(4, "USER NOTIFICATION MANDATORY DATE");
				mand_date = new Property("SW_EPNOTIF_MAND_DATE", mandDateAny);
				presetProps[nproperty++] = mand_date;
			}
		}

		// ENABLE MULTICAST
		if (getEnableMulticast()) {

			// enable_multicast
			trace.trace(4, "ENABLE MULTICAST");
			tmpAny = new AnyImpl();
			tmpAny.insert_boolean(getEnableMulticast());
			enable_multicast = new Property("is_multicast", tmpAny);
			presetProps[nproperty++] = enable_multicast;

			// fail_unavail
			trace.trace(4, "RETRY UNICAST");
			tmpAny = new AnyImpl();
			tmpAny.insert_boolean(getRetryUnicastForMdist()); // fail_unavail
			fail_unavail = new Property("fail_unavail", tmpAny);
			presetProps[nproperty++] = fail_unavail;
		}

		// PLAN NAME
		if (planName != null) {
			trace.trace(4, "SW_PLAN_NAME");
			tmpAny = new AnyImpl();
			tmpAny.insert_string(planName);
			planner_name = new Property("SW_PLAN_NAME", tmpAny);
			presetProps[nproperty++] = planner_name;
		}

		//  INVALID TARGETS
		trace.trace(4, "INVALID TARGETS");
		// Always sent, holding an empty string list.
		tmpAny = new AnyImpl();
		com.syrerio.framework.SysAdminTypes.StringListHolder sListHolder = 
		    new com.syrerio.framework.SysAdminTypes.StringListHolder(new String [0]);
	    tmpAny.insert_Streamable(sListHolder);
		invalid_targets = new Property("INVALID_TARGETS", tmpAny);
		presetProps[nproperty++] = invalid_targets;

        // DP type
        int dpType;
        // A value above zero sends SW_CONCURRENT_LOGIN_ALLOWED. The values 1 and 3 also send the
        // maximum login count and the shutdown flag; other positive values send the type alone,
        // and zero or less sends nothing.
        dpType = getDpTypeValue();
        trace.trace(4, "SW_CONCURRENT_LOGIN_ALLOWED:" + dpType);
        if (dpType > 0)
        {
            tmpAny = new AnyImpl();
            tmpAny.insert_long(dpType);
            dp_type = new Property("SW_CONCURRENT_LOGIN_ALLOWED", tmpAny);
            presetProps[nproperty++] = dp_type;
            if ((dpType == 1) || (dpType == 3))
            {
                // DP MAX_LOGIN_ALLOWED VALUE
                int value = getDpMaxLoginAllowedValue();
                trace.trace(4, "SW_MAX_LOGIN_ALLOWED:" + value);
                tmpAny = new AnyImpl();
                tmpAny.insert_long(value);
                dp_max_login_allowed
                    = new Property("SW_MAX_LOGIN_ALLOWED", tmpAny);
                presetProps[nproperty++] = dp_max_login_allowed;
                // DP SHUTDOWN DISABLED
                boolean disable = getDpDisableShutdown();
                trace.trace(4, "SW_SHUTDOWN_DISABLED:"
                            + (disable ? "TRUE" : "FALSE"));
                tmpAny = new AnyImpl();
                tmpAny.insert_boolean(disable);
                dp_disable_shutdown = new
                    Property("SW_SHUTDOWN_DISABLED", tmpAny);
                presetProps[nproperty++] = dp_disable_shutdown;
            }
        }
        
		// Trims the working array to the nproperty slots actually filled.
		finalProperties = new Property[nproperty];

		System.arraycopy(presetProps, 0, finalProperties, 0, nproperty);
		mergedRetProperties.value = finalProperties;
		dist_parms[0].insert_Streamable(mergedRetProperties);

		// here call the operation on SoftwarePackage
		trace.trace(4, "Calling SWD method...");

		// dist_data

		DistData dist_data = new DistData(1, "2.0", dist_parms);

		// output parameters from install
		ObjectLabelListHolder results_IL = new ObjectLabelListHolder();
		// Output holders filled by the direct install call only.
		AnyListHolder results_AL = new AnyListHolder();

		ObjectLabel[] opdisLabelList = null;
		Any[] singleOutput = null;
		String mdistid = null;
		// Starts at the trimmed count; the multistart path adds one more slot for app_id.
		int propertyCount = nproperty;

		try {

			if (multistart) {
				// generate single multi-start
				trace.trace(4, "APP_ID");

				// Added only for multistart and only to a copy, so finalProperties and dist_data
				// stay as they were.
				AnyImpl apmId_any = new AnyImpl();
				apmId_any.insert_string("Software Distribution");
				Property appId = new Property("app_id", apmId_any);
				propertyCount++;
				Property[] finalProperties2 = new Property[propertyCount];
				System.arraycopy(finalProperties, 0, finalProperties2, 0, nproperty);
				finalProperties2[propertyCount - 1] = appId;

				DistMgr distMgr = null;

				// get the DistMgr
				try {
					// The reference is wrapped in a stub built from its delegate. A failure is
					// traced at level 1 and rethrown, and the outer catch turns it into
					// SWD_OPERATION_FAILED.
					org.omg.CORBA.Object distmgr_ref = theDir.lookupInstance("DistributionManager");
					Delegate delegate = ((ObjectImpl) distmgr_ref)._get_delegate();
					distMgr = new _DistMgrStub(delegate);
				} catch (Throwable t) {
					trace.trace(1, "NULL DISTMGR");
					throw t;
				}

				// The label of the package's source host is used to ask the SWDManager for that
				// node's repeater, which is passed to initializeMultistart.
				String srcHostLabel = ((PolicyDrivenBase) Managed_NodeHelper.narrow(theSpo.src_host())).label();

				trace.trace(3, "srcHost label is " + srcHostLabel);

				// Retrieve the repeaterOid for that node
				org.omg.CORBA.Object repeaterOid = SwdmgrHelper
						.narrow(theDir.lookupInstance("SWDManager")).get_repeater_oid(srcHostLabel);

				StringHolder mdistid_new = new StringHolder();
				// and finally start a multistart passing the repeaterOid
				trace.trace(4, "Initialize distribution for " + oids.length + " targets");

				try {
					// The finally block releases the temporary resource group whether the
					// multistart starts or throws.
					distMgr.initializeMultistart(finalProperties2, oids, repeaterOid, mdistid_new);
				} finally {
					releaseTemporaryResourceGroup(tempRg);
				}

				mdistid = mdistid_new.value;
				// The multistart id becomes the parent id, so later execute calls on this model
				// send it as parent_dist_id and use it as their fallback id.
				parentDistID_ = mdistid;
			} else {

				APM planner_obj = null;
				// With credentials, the install is dispatched through the planner. The five inputs
				// follow the order of the direct install's arguments: service mode, cmop, user
				// variables, labels, distribution data. The two outputs are prefilled with empty
				// lists of the types that are read back after the call.
				if (getCredentials() != null) {
					planner_obj = APMHelper.narrow(theDir.lookupInstance("ActivityPlanner"));
					Any[] input_any_array = new Any[5];
					Any[] output_any_array = new Any[2];

					AnyImpl tmp = new AnyImpl();
					tmp.insert_long((int) srvmode);
					input_any_array[0] = tmp;

					tmp = new AnyImpl();
					tmp.insert_long((int) cmop);
					input_any_array[1] = tmp;

					tmp = new AnyImpl();
					tmp.insert_Streamable(new com.syrerio.framework.SysAdminTypes.StringListHolder(userVars));
					input_any_array[2] = tmp;

					tmp = new AnyImpl();
					tmp.insert_Streamable(new ObjectLabelListHolder(objLabels));
					input_any_array[3] = tmp;

					tmp = new AnyImpl();
					tmp.insert_Streamable(new DistDataHolder(dist_data));
					input_any_array[4] = tmp;

					tmp = new AnyImpl();
					tmp.insert_Streamable(new ObjectLabelListHolder(new ObjectLabel[0]));
					output_any_array[0] = tmp;

					tmp = new AnyImpl();
					tmp.insert_Streamable(new AnyListHolder(new AnyImpl[0]));
					output_any_array[1] = tmp;

					AnyListHolder out_parm = new AnyListHolder(output_any_array);
					try {
						trace.trace(4, "Executing operation with credentials!!!!");

						// The planner calls the named "install" operation on the package using the
						// given credentials; afterwards out_parm holds the labels in slot 0 and
						// the results in slot 1.
						planner_obj.dispatch(theSpo, "install", getCredentials(), input_any_array, out_parm);
						releaseTemporaryResourceGroup(tempRg);

					} catch (Throwable exc) {
						trace.trace(2, "Error:" + exc);
						releaseTemporaryResourceGroup(tempRg);
						throw exc;
					}

					trace.trace(4, "Extracting output parameters...");

					opdisLabelList = ObjectLabelListHelper.extract(out_parm.value[0]);
					singleOutput = AnyListHelper.extract(out_parm.value[1]);

					// The first result holds the distribution id. If there is none, the parent id
					// is used, or else an id is made from "-", the current milliseconds and this
					// object's hashCode; for example, 1000 ms and hashCode 42 give "-100042", and
					// hashCode -42 gives "-1000-42".
					if (singleOutput.length > 0) {

						mdistid = singleOutput[0].extract_string();
					} else {
						trace.trace(4, "NO MDISTID available");
						if (parentDistID_ != null && !parentDistID_.equals("")) {
							mdistid = parentDistID_;
							trace.trace(4, "set parent distId: " + mdistid);
						} else {

							Long curTime = Long.valueOf(System.currentTimeMillis());

							Integer randomNr = Integer.valueOf(this.hashCode());
							String random = randomNr.toString();
							mdistid = new StringBuilder().append("-").append(curTime.toString()).append(random)
									.toString();
							trace.trace(4, "final distId: " + mdistid);
						}

					}

					trace.trace(4, "Done.");

				} else {

					trace.trace(3, "Executing operation without credentials!!!!");

					try {
						// srvmode and cmop are narrowed to int for the remote call.
						theSpo.install((int) srvmode, (int) cmop, userVars, objLabels, dist_data, results_IL, results_AL);
					} finally {
						releaseTemporaryResourceGroup(tempRg);
					}

					// Same id rule as the dispatch path, applied to the direct call's result list.
					if (results_AL.value.length > 0) {
						mdistid = results_AL.value[0].extract_string();

					} else {
						trace.trace(4, "NO MDISTID available");
						if (parentDistID_ != null && !parentDistID_.equals("")) {
							mdistid = parentDistID_;
							trace.trace(4, "set parent distId: " + mdistid);
						} else {

							Long curTime = Long.valueOf(System.currentTimeMillis());

							Integer randomNr = Integer.valueOf(this.hashCode());
							String random = randomNr.toString();
							mdistid = new StringBuilder().append("-").append(curTime.toString()).append(random)
									.toString();
							trace.trace(4, "final distId: " + mdistid);
						}

					}
					opdisLabelList = results_IL.value;
				}

			}
			// For a multistart the parent id passed here equals mdistid, because it was just set
			// from it.
			return generateReport(mdistid, opdisLabelList, targetNames, getParentDistID());
		} catch (ExNoPermission s) {
			throw new ExecuteOperationException(resources.getString("SWD_UNAUTHORIZED"));

		} catch (ExAPMPluginError t) {

			managePluginException("SWD_INSTALL", t.msg);
			return null;
		} catch (Throwable t) {
			trace.trace(1, "Exception: " + t);

			formatter.applyPattern(resources.getString("SWD_OPERATION_FAILED"));
			Object aargs[];
			aargs = new Object[1];
			aargs[0] = resources.getString("SWD_INSTALL");
			throw new ExecuteOperationException(formatter.format(aargs));
		}

	}

	/**
	 * Checks a parameter table without a model. Null gives SWD_PARAMETERS_NULL; an empty table, or
	 * a missing or non-String SoftwarePackage, gives SWD_SP_MISSING. Every key and value must be a
	 * String, and isValidParm checks each pair. Cross-field rules are checked when the second
	 * field of a pair is met, so the result does not depend on the table's enumeration order.
	 * Returns true or throws.
	 */
	public static boolean validateParameters(Hashtable parms) throws InvalidParmException {

		if (parms == null) {
			formatter.applyPattern(resources.getString("SWD_PARAMETERS_NULL"));
			Object aargs[];
			aargs = new Object[2];
			aargs[0] = resources.getString("SWD_INSTALL");
			throw new InvalidParmException(formatter.format(aargs));
		}

		if (parms.isEmpty()) {
			throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
		}

		Object o = null;
		Object value = null;
		String name = null;

		String reboot = null;
		String autocommit = null;
		String transactional = null;
		String undo = null;
		String autoAccept = null;

		boolean autocommitDetected = false;
		boolean autoAcceptDetected = false;
		boolean transactionalDetected = false;
		boolean rebootDetected = false;
		boolean undoDetected = false;

		o = parms.get("SoftwarePackage");

		if (o != null) {
			if (o instanceof String) {
				if (!SwdParametersValidator.isValidSP((String) o)) {
					throw new InvalidParmException(resources.getString("SWD_SP_INVALID"));
				}
				// A table holding only the package name passes at once, skipping the mobile checks
				// and the cross-field rules.
				if (parms.size() == 1) {
					return true;
				}

				// mobile Parms
				validateMobileParameters(parms);

				Enumeration elements = parms.keys();
				if (elements != null) {
					while (elements.hasMoreElements()) {
						o = elements.nextElement();
						if (o instanceof String) {
							name = (String) o;
						} else {
							throw new InvalidParmException(resources.getString("SWD_PARM_NAME_NOT_STRING"));
						}
						o = parms.get(name);
						if (o instanceof String) {
							value = (String) o;
						} else {
							throw new InvalidParmException(resources.getString("SWD_PARM_VALUE_NOT_STRING"));
						}

						// isValidParm throws its own message for a known name with a bad value;
						// returning false means the name itself is unknown.
						if (!isValidParm(name, (String) value)) {
							formatter.applyPattern(resources.getString("SWD_UNSUPP_PARM"));
							Object aargs[];
							aargs = new Object[2];
							aargs[0] = name;
							aargs[1] = resources.getString("SWD_INSTALL");
							throw new InvalidParmException(formatter.format(aargs));
						}

						if (!name.equals("SoftwarePackage")) {

							// case reboot=1 and autocommit=0 in the model
							// throw
							// exception
							if (name.equals("Reboot")) {
								rebootDetected = true;
								reboot = (String) value;
								if (autocommitDetected) {
									if (!autocommit.equals("T")) {
										if (!reboot.equals("REBOOT_NO")) {
											throw new InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
										}
									}
								}
								if (transactionalDetected) {
									if (!transactional.equals("TRAN_YES")
											&& !transactional.equals("TRAN_IF_NEC")) {
										if (!reboot.equals("REBOOT_NO")) {
											throw new InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
										}
									}
								}
							}
							if (name.equals("AutoCommit")) {
								autocommitDetected = true;
								autocommit = (String) value;
								if (!autocommit.equals("T")) {
									if (rebootDetected) {
										if (!reboot.equals("REBOOT_NO")) {
											throw new InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
										}
									}
								}
							}
							if (name.equals("Transactional")) {
								transactionalDetected = true;
								transactional = (String) value;
								if (rebootDetected) {
									if (!transactional.equals("TRAN_YES") && !transactional.equals("TRAN_IF_NEC")) {
										if (!reboot.equals("REBOOT_NO")) {
											throw new InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
										}
									}
								}

								if (transactional.equals("TRAN_NO")) {
									if (undoDetected) {
										if (undo.equals("UNDO_TRANS")) {
											throw new InvalidParmException(resources.getString("SWD_INVALID_UNDO_TRANX"));
										}
									}
								}
							}

							if (name.equals("Undo")) {
								undoDetected = true;
								undo = (String) value;
								// AutoAccept "T" needs Undo to be UNDO_YES, UNDO_TRANS or
								// UNDO_IF_POS, checked from either side of the pair.
								if (autoAcceptDetected) {
									if (autoAccept.equals("T")) {
										if (!undo.equals("UNDO_YES") && !undo.equals("UNDO_TRANS")
												&& !undo.equals("UNDO_IF_POS")) {
											throw new InvalidParmException(resources.getString("SWD_AUTO_ACCEPT_NOT_ALLOWED"));
										}
									}
								}

								// UNDO_TRANS is rejected with TRAN_NO here; the check at the
								// Transactional key covers the other order.
								if (undo.equals("UNDO_TRANS")
										&& (transactionalDetected && transactional.equals("TRAN_NO"))) {
									throw new InvalidParmException(resources.getString("SWD_INVALID_UNDO_TRANX"));
								}

							}
							if (name.equals("AutoAccept")) {
								autoAcceptDetected = true;
								autoAccept = (String) value;
								if (autoAccept.equals("T")) {
									if (undoDetected) {
										if (!undo.equals("UNDO_YES") && !undo.equals("UNDO_TRANS")
												&& !undo.equals("UNDO_IF_POS")) {
											throw new InvalidParmException(resources.getString("SWD_AUTO_ACCEPT_NOT_ALLOWED"));
										}
									}
								}
							}
						}

					}
				} else {
					formatter.applyPattern(resources.getString("SWD_PARAMETERS_NULL"));
					Object aargs[];
					aargs = new Object[1];
					aargs[0] = resources.getString("SWD_INSTALL");
					throw new InvalidParmException(formatter.format(aargs));
				}

				// Presence rules after the loop. Any Reboot key, even REBOOT_NO, needs both
				// AutoCommit and Transactional present. For example, {SoftwarePackage,
				// Reboot=REBOOT_NO} fails here. AutoAccept needs Undo present, and UNDO_TRANS
				// needs Transactional present.
				if (rebootDetected) {
					if (!autocommitDetected || !transactionalDetected) {
						throw new InvalidParmException(resources.getString("SWD_REBOOT_NOT_ALLOWED"));
					}
				}
				if (autoAcceptDetected) {
					if (!undoDetected) {
						throw new InvalidParmException(resources.getString("SWD_AUTO_ACCEPT_NOT_ALLOWED"));
					}
				}

				if (undoDetected) {
					if (!transactionalDetected) {
						if (undo.equals("UNDO_TRANS")) {
							throw new InvalidParmException(resources.getString("SWD_INVALID_UNDO_TRANX"));
						}
					}
				}

				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
			}
		} else {
			throw new InvalidParmException(resources.getString("SWD_SP_MISSING"));
		}
	}

	/**
	 * Runs validateParameters first, then the checks that need the installed package. The package
	 * must resolve, a built package allows no DistributionMode other than CHNG_ALL, and a
	 * non-empty BasePackage must resolve. The transactional and undo codes must fit what the
	 * package supports, and the data-source flags must not conflict.
	 */
	public static boolean validateForExecution(Hashtable parms) throws InvalidParmException, ExecuteOperationException {

		if (validateParameters(parms)) {

			String sp = (String) parms.get("SoftwarePackage");
			Spo theSpo = null;

			try {
				theSpo = SwdParametersValidator.getSpo(sp);
			} catch (Throwable t) {
				formatter.applyPattern(resources.getString("SWD_SP_NOT_EXISTING"));
				Object aargs[];
				aargs = new Object[1];
				aargs[0] = resources.getString("SWD_INSTALL");
				throw new ExecuteOperationException(formatter.format(aargs));
			}

			if (theSpo.built()) {
				// distributionMode != null --> distributionMode=CHNG_ALL
				String distributionMode = (String) parms.get("DistributionMode");
				if ((distributionMode != null) && (!distributionMode.equals("CHNG_ALL"))) {
					formatter.applyPattern(resources.getString("SWD_DIST_MODE_NOT_ALLOWED"));
					Object aargs[];
					aargs = new Object[1];
					aargs[0] = resources.getString("SWD_INSTALL");
					throw new ExecuteOperationException(formatter.format(aargs));
				}
			}
			String basePackage = (String) parms.get("BasePackage");
			if (basePackage != null && !basePackage.equals("")) {
				Dir theDir = Dir.getDir();

				org.omg.CORBA.Object base_pkg_obj = null;
				try {
					base_pkg_obj = theDir.lookupInstance("SoftwarePackage", basePackage);
				} catch (Throwable t) {
					formatter.applyPattern(resources.getString("SWD_BASE_SP_NOT_EXISTING"));
					Object aargs[];
					aargs = new Object[1];
					aargs[0] = resources.getString("SWD_INSTALL");
					throw new ExecuteOperationException(formatter.format(aargs));
				}

			}

			// committable
			long comm = 0x0;
			long tranx = 0x0;
			String tranxString = null;

			// A missing Transactional counts as TRAN_NO. A committable value of 1 needs
			// transactional code 1, and 4 needs 4; any other committable value accepts every code.
			comm = theSpo.committable();
			Object tranxObject = parms.get("Transactional");
			if (tranxObject != null)
				tranxString = (String) tranxObject;
			else
				tranxString = "TRAN_NO";

			tranx = SwdParametersValidator.getTransactional(tranxString);
			if ((comm == 0x00000001 && tranx != 0x00000001) || (comm == 0x00000004 && tranx != 0x00000004)) {
				formatter.applyPattern(resources.getString("SWD_EXEC_MODE_INVALID"));
				Object aargs[];
				aargs = new Object[1];
				aargs[0] = resources.getString("SWD_INSTALL");
				throw new ExecuteOperationException(formatter.format(aargs));
			}

			// undoable

			long undo = 0x0;
			long undoable = 0x0;
			String undoString = null;

			// A missing Undo counts as UNDO_NO. An undoable value of 1 needs undo code 0, and 4
			// needs 0x10; any other undoable value accepts every code.
			undoable = theSpo.undoable();
			Object undoObject = parms.get("Undo");
			if (undoObject != null)
				undoString = (String) undoObject;
			else
				undoString = "UNDO_NO";

			undo = SwdParametersValidator.getUndo(undoString);

			if ((undoable == 0x00000001 && undo != 0x00000000) || (undoable == 0x00000004 && undo != 0x00000010)) {
				formatter.applyPattern(resources.getString("SWD_EXEC_MODE_INVALID"));
				Object aargs[];
				aargs = new Object[1];
				aargs[0] = resources.getString("SWD_INSTALL");
				throw new ExecuteOperationException(formatter.format(aargs));
			}

			// data source
			String fromDepot = (String) parms.get("FromDepot");
			if (fromDepot == null) {
				fromDepot = "";
			}

			String fromCD = (String) parms.get("FromCD");
			if (fromCD == null) {
				fromCD = "";
			}

			String fromFileServer = (String) parms.get("FromFileServer");
			if (fromFileServer == null) {
				fromFileServer = "";
			}

			String disposable = (String) parms.get("Disposable");
			if (disposable == null) {
				disposable = "";
			}

			// FromDepot and Disposable each exclude every other source, while FromCD and
			// FromFileServer may be combined. For example, FromCD=T with FromFileServer=T passes,
			// but FromDepot=T with FromCD=T throws SWD_DATA_SOURCE_INVALID.
			if (fromDepot.equals("T")) {
				if (fromCD.equals("T") || fromFileServer.equals("T") || disposable.equals("T")) {
					throw new ExecuteOperationException(resources.getString("SWD_DATA_SOURCE_INVALID"));
				}
			}

			if (disposable.equals("T")) {
				if (fromCD.equals("T") || fromFileServer.equals("T") || fromDepot.equals("T")) {
					throw new ExecuteOperationException(resources.getString("SWD_DATA_SOURCE_INVALID"));
				}
			}

			if (fromCD.equals("T") || fromFileServer.equals("T")) {
				if (fromDepot.equals("T") || disposable.equals("T")) {
					throw new ExecuteOperationException(resources.getString("SWD_DATA_SOURCE_INVALID"));
				}
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * ORs the validator codes for the distribution mode, force and the inherited ignore_ flag.
	 */
	private long getSrvmode() {
		long srvmode = 0x0;
		// changes, force and ignore flags
		srvmode = SwdParametersValidator.getChanges(changes_) | SwdParametersValidator.getForce(force_)
				| SwdParametersValidator.getIgnore(ignore_);
		return srvmode;
	}

	/**
	 * When the distribution mode's code is 0x2 or 0x4, returns the fixed value 16384 or 8192 and
	 * ignores every other flag. Otherwise it ORs the transactional, undo, reboot, auto-commit,
	 * auto-accept and dependency codes, adding 0x1000 when the force code is 0x20.
	 */
	private long getCmop() {
		long cmop = 0x0;
		long tranx = 0x0;
		long undo = 0x0;
		long reboot = 0x0;
		long autocommit = 0x0;
		long autoaccept = 0x0;
		long changes = 0x0;
		long force = 0x0;

		changes = SwdParametersValidator.getChanges(changes_);

		if (changes == 0x00000002) {
			cmop = 16384L;
			return cmop;
		} else {
			if (changes == 0x00000004) {
				cmop = 8192L;
				return cmop;
			} else {
				tranx = SwdParametersValidator.getTransactional(tranx_);
				cmop = tranx;

				undo = SwdParametersValidator.getUndo(undoable_);
				cmop |= undo;

				reboot = SwdParametersValidator.getReboot(reboot_);
				autocommit = SwdParametersValidator.getAutoCommit(autoComm_);
				autoaccept = SwdParametersValidator.getAutoAccept(autoAcc_);
				cmop |= reboot | autocommit | autoaccept;

				force = SwdParametersValidator.getForce(force_);
				if (force == 0x00000020) {
					// if force is set and distributionmode is different from
					// CHNG_BYTE_LEVEL
					// then we are in force_not_updatable
					if ((SwdParametersValidator.getChanges(changes_) != 0x00000002)
							&& (SwdParametersValidator.getChanges(changes_) != 0x00000004)) {
						cmop |= 0x1000L;
					}
				}
				cmop |= SwdParametersValidator.getDependency(dependencyCheck_);

			}

		}
		return cmop;
	}

	/**
	 * SoftwarePackage is accepted without a check here because validateParameters checked it
	 * before the loop. A known name with a bad value throws its own message; an unknown name is
	 * accepted if it is a distribution token, starts with "%" or "SW_", or is a common token, and
	 * only otherwise returns false.
	 */
	private static boolean isValidParm(String name, String value) throws InvalidParmException {

		if (name.equals("SoftwarePackage")) {
			return true;
		}
		if (name.equals("Transactional")) {
			if (SwdParametersValidator.isValidTransactional(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_INVALID_TRANX"));
			}
		}
		if (name.equals("Reboot")) {
			if (SwdParametersValidator.isValidReboot(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_INVALID_REBOOT"));
			}
		}
		if (name.equals("DistributionMode")) {
			if (SwdParametersValidator.isValidChanges(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_INVALID_DIST_MODE"));
			}
		}
		if (name.equals("Undo")) {
			if (SwdParametersValidator.isValidUndoable(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_INVALID_UNDO"));
			}
		}

		if (name.equals("Force")) {
			if (SwdParametersValidator.isValidBoolean(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_INVALID_FORCE"));
			}
		}
		if (name.equals("AutoAccept")) {
			if (SwdParametersValidator.isValidBoolean(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_INVALID_AUTO_ACCEPT"));
			}
		}
		if (name.equals("AutoCommit")) {
			if (SwdParametersValidator.isValidBoolean(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_INVALID_AUTO_COMMIT"));
			}
		}
		if (name.equals("BasePackage")) {
			if (SwdParametersValidator.isValidSP(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_BASE_SP_INVALID"));
			}
		}
		if (name.equals("FromDepot")) {
			if (SwdParametersValidator.isValidBoolean(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_INVALID_FROM_DEPOT"));
			}
		}
		// Disposable is checked here although this class keeps no field for it; its value is read
		// through the inherited token methods.
		if (name.equals("Disposable")) {
			if (SwdParametersValidator.isValidBoolean(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_INVALID_DISPOSABLE"));
			}
		}
		if (name.equals("FromCD")) {
			if (SwdParametersValidator.isValidBoolean(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_INVALID_FROM_CD"));
			}
		}
		if (name.equals("FromFileServer")) {
			if (SwdParametersValidator.isValidBoolean(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_INVALID_FROM_FILESERVER"));
			}
		}

		if (name.equals("DependencyCheck")) {
			if (SwdParametersValidator.isValidBoolean(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_INVALID_DEPENDENCY_CHECK"));
			}
		}
		if (name.equals("LenientDistribution")) {
			if (SwdParametersValidator.isValidBoolean(value)) {
				return true;
			} else {
				throw new InvalidParmException(resources.getString("SWD_INVALID_LENIENT_DISTRIBUTION"));
			}
		}

		// now delegates validation of tokens to the distribution decorator
		if (isDistToken(name, value)) {
			return true;
		} else {

			if (name.startsWith("%")) {
				return true;
			} else {
				if (name.startsWith("SW_")) {
					return true;
				} else {
					if (ParametersValidator.isCommonToken(name, value)) {
						return true;
					} else {
						return false;
					}
				}
			}
		}
	}

	/**
	 * One tracer per model; execute traces failures at level 1 or 2 and each step at level 4.
	 */
	private Trace trace = new Trace("SwdInstallSPModel");

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD "
			+ "\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. "
			+ "\nUS Government Users Restricted Rights - Use, duplication or "
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Loaded once for the class; if loading fails, the error is printed and resources stays null.
	 */
	private static ListResourceBundle resources = null;
	/**
	 * Shared by every method and instance; each use sets its pattern with applyPattern just before
	 * format.
	 */
	private static MessageFormat formatter = new MessageFormat("");

	static {
		// The message pattern and the bundle both use the default locale found when the class
		// loads.
		formatter.setLocale(Locale.getDefault());
		try {
			resources = (ListResourceBundle) ResourceBundle
					.getBundle("com.syrerio.apm.plugin.sd.SoftwareDistributionSchedulingResources", Locale.getDefault());
		} catch (Exception e) {
			System.out.println("From Model - Resources could not be loaded." + e);
		}
	}
}
