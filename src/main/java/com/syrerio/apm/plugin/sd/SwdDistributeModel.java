/*
 * Holds the parameters of a software package distribution as typed fields, and converts them to
 * and from a hashtable of string parameters. The hashtable constructor first applies defaults and
 * then reads each known key. Boolean options arrive as "T" or "F" strings, and the option setters
 * keep their current value when the inherited isValid check rejects the new one. After the fields
 * are set, it loads distribution tokens, '%'-prefixed user variables and SW_ parameters, then runs
 * the static validateParameters. That method checks each key on its own and then the rules that
 * link Reboot, AutoCommit, Transactional, Undo and AutoAccept. toHashtable writes the model back
 * in the same key and value format, and a static resource bundle and formatter build every
 * validation message.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.plugin.ExecuteOperationException;
import com.syrerio.apm.plugin.InvalidParmException;
import com.syrerio.apm.util.FixMessageFormat;
import com.syrerio.apm.util.Trace;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This model is the implementation of the parameters for
 * software distribution
 */

public class SwdDistributeModel extends SwdDistributionTokens
		implements ISwdParametersOptionsConstants, Mdist2Constants {
	// fixed parameters
	private String sp_;
	private String spVersion_;
	/**
	 * These option strings change only through setters that check the value first, so they keep
	 * their default or their last accepted value.
	 */
	private String tranx_;
	private String undoable_;
	private String changes_;
	private String reboot_;
	/**
	 * Each flag is set either from a boolean or from a string in which only "T" counts as true.
	 */
	private boolean autoComm_;
	private boolean autoAcc_;
	private boolean force_;
	private boolean fromDepot_;
	private boolean fromCD_;
	private boolean fromFileServer_;
	private boolean lenientDistribution_;
	private boolean dependencyCheck_;
	private String baseSp_;
	/**
	 * Keys are stored without their leading '%', and toHashtable adds it back. The table is
	 * created once here and is cleared, not replaced, by the methods that fill it.
	 */
	private Hashtable userVariables_ = new Hashtable();
	// original hashtable parms
	private Hashtable parms_;
	/**
	 * Not read by either constructor or written by toHashtable, so it changes only through
	 * setParentDistID.
	 */
	private String parentDistID_;

	/**
	 * Constructs a new model with default values
	 */
	public SwdDistributeModel() {
		super();
		// Gives an empty package name and version, the option defaults, and the superclass token
		// defaults.
		setDefaults();
	}

	/**
	 * Constructs a new model from the hashtable containing distributions
	 * parameters
	 * 
	 * @param parms hashtable of parameters
	 */
	public SwdDistributeModel(Hashtable parms, String credentials) {
		super();
		String tempstr = null;
		// Credentials are stored before any parameter is read, and they are set even when the
		// table is null or empty.
		setCredentials(credentials);

		// Swapping null for an empty table keeps parms_ non-null for initUserVariables later in
		// this constructor.
		if (parms == null)
			parms = new Hashtable();

		parms_ = parms;

		// Both branches start from defaults, and only the non-empty branch overlays values read
		// from the table.
		if (parms.isEmpty()) {
			setDefaults();
		} else {
			setDefaults();
			try {
				// Each value is cast to String. A value of another type throws ClassCastException,
				// which the InvalidParmException handler below does not catch.
				tempstr = (String) parms.get("SoftwarePackageName");
				if (tempstr == null)
					setSoftwarePackage("");
				else
					setSoftwarePackage(tempstr);
				tempstr = (String) parms.get("SoftwarePackageVers");
				if (tempstr == null)
					setSoftwarePackageVersion("");
				else
					setSoftwarePackageVersion(tempstr);
				// When the key is missing, the literal passed is the same value setDefaults
				// already set. An invalid value is dropped by the setter, so the default remains.
				tempstr = (String) parms.get("Transactional");
				if (tempstr == null)
					setTransactional("TRAN_NO");
				else
					setTransactional(tempstr);

				tempstr = (String) parms.get("Undo");
				if (tempstr == null)
					setUndoable("UNDO_NO");
				else
					setUndoable(tempstr);

				tempstr = (String) parms.get("Reboot");
				if (tempstr == null)
					setReboot("REBOOT_NO");
				else
					setReboot(tempstr);

				tempstr = (String) parms.get("DistributionMode");
				if (tempstr == null)
					setChanges("CHNG_ALL");
				else
					setChanges(tempstr);

				// String values map only "T" to true, so "F", "true", "yes" and any other text all
				// give false.
				tempstr = (String) parms.get("FromDepot");
				if (tempstr == null)
					setFromDepot(false);
				else
					setFromDepot(tempstr);

				tempstr = (String) parms.get("Force");
				if (tempstr == null)
					setForce(false);
				else
					setForce(tempstr);

				tempstr = (String) parms.get("AutoAccept");
				if (tempstr == null)
					setAutoAccept(false);
				else
					setAutoAccept(tempstr);

				tempstr = (String) parms.get("AutoCommit");
				if (tempstr == null)
					setAutoCommit(false);
				else
					setAutoCommit(tempstr);

				tempstr = (String) parms.get("BasePackage");
				if (tempstr == null)
					setBaseSp("");
				else
					setBaseSp(tempstr);

				tempstr = (String) parms.get("FromCD");
				if (tempstr == null)
					setFromCD(false);
				else
					setFromCD(tempstr);

				tempstr = (String) parms.get("FromFileServer");
				if (tempstr == null)
					setFromFileserver(false);
				else
					setFromFileserver(tempstr);

				// DependencyCheck and LenientDistribution fall back to true when missing, unlike
				// the other flags, which matches setDefaults.
				tempstr = (String) parms.get("DependencyCheck");
				if (tempstr == null)
					setDependencyCheck(true);
				else
					setDependencyCheck(tempstr);

				tempstr = (String) parms.get("LenientDistribution");
				if (tempstr == null)
					setLenientDistribution(true);
				else
					setLenientDistribution(tempstr);

				// Validation runs last, after every field, token and user variable is already set.
				// A table that fails validation still leaves the model fully populated.
				setDistTokens(parms);
				initUserVariables();
				initSwParameters(parms_);
				validateParameters(parms_);
			} catch (InvalidParmException e) {
				// The validation failure is only printed. The constructor returns normally and the
				// caller gets no sign of the error.
				e.printStackTrace();
			}
		}
	}

	/**
	 * @see ISwdParametersOptionsConstants
	 */
	private void setDefaults() {
		// Also resets the inherited label_ and priority_, then asks the superclass to reset its
		// own tokens.
		sp_ = "";
		spVersion_ = "";
		tranx_ = "TRAN_NO";
		undoable_ = "UNDO_NO";
		changes_ = "CHNG_ALL";
		reboot_ = "REBOOT_NO";
		label_ = "";
		priority_ = "PRTY_MEDIUM";
		autoComm_ = false;
		autoAcc_ = false;
		force_ = false;
		fromDepot_ = false;
		fromCD_ = false;
		fromFileServer_ = false;
		dependencyCheck_ = true;
		baseSp_ = "";
		lenientDistribution_ = true;
		setDistTokensDefaults();
	}

	public String getSoftwarePackage() {
		return sp_;
	}

	public void setSoftwarePackage(String sp) {
		sp_ = sp;
	}

	public String getSoftwarePackageVersion() {
		return spVersion_;
	}

	public void setSoftwarePackageVersion(String spVersion) {
		spVersion_ = spVersion;
	}

	public String getTransactional() {
		return tranx_;
	}

	/**
	 * @see ISwdParametersOptionsConstants
	 */
	public void setTransactional(String tranx) {
		// A rejected value raises no error and leaves the previous setting in place. The same rule
		// holds for setUndoable, setReboot and setChanges.
		if (isValidTransactional(tranx))
			tranx_ = tranx;
	}

	public String getUndoable() {
		return undoable_;
	}

	/**
	 * @see ISwdParametersOptionsConstants
	 */
	public void setUndoable(String undoable) {
		if (isValidUndoable(undoable))
			undoable_ = undoable;
	}

	public String getReboot() {
		return reboot_;
	}

	/**
	 * @see ISwdParametersOptionsConstants
	 */
	public void setReboot(String reboot) {
		if (isValidReboot(reboot))
			reboot_ = reboot;
	}

	public boolean getAutoCommit() {
		// The get and is forms return the same field, and the same pairing holds for the other
		// flags.
		return isAutoCommit();
	}

	public boolean isAutoCommit() {
		return autoComm_;
	}

	public void setAutoCommit(String s) {
		// s must not be null, since equals is called on it. The constructor only calls this with a
		// non-null table value.
		if (s.equals("T"))
			autoComm_ = true;
		else
			autoComm_ = false;
	}

	public void setAutoCommit(boolean b) {
		autoComm_ = b;
	}

	public boolean getAutoAccept() {
		return isAutoAccept();
	}

	public boolean isAutoAccept() {
		return autoAcc_;
	}

	public void setAutoAccept(String s) {
		if (s.equals("T"))
			autoAcc_ = true;
		else
			autoAcc_ = false;
	}

	public void setAutoAccept(boolean b) {
		autoAcc_ = b;
	}

	public boolean getForce() {
		return isForce();
	}

	public boolean isForce() {
		return force_;
	}

	public void setForce(String s) {
		// The same "T"-only rule as the other string setters, written as one expression.
		force_ = s.equals("T");
	}

	public void setForce(boolean b) {
		force_ = b;
	}

	public boolean getFromDepot() {
		return isFromDepot();
	}

	public boolean isFromDepot() {
		return fromDepot_;
	}

	public void setFromDepot(String s) {
		if (s.equals("T"))
			fromDepot_ = true;
		else
			fromDepot_ = false;
	}

	public void setFromDepot(boolean b) {
		fromDepot_ = b;
	}

	public boolean getFromCD() {
		return fromCD_;
	}

	public boolean isFromCD() {
		return fromCD_;
	}

	public void setFromCD(String s) {
		if (s.equals("T"))
			fromCD_ = true;
		else
			fromCD_ = false;
	}

	public void setFromCD(boolean b) {
		fromCD_ = b;
	}

	public boolean getFromFileServer() {
		return fromFileServer_;
	}

	public boolean isFromFileServer() {
		return fromFileServer_;
	}

	public void setFromFileserver(String s) {
		if (s.equals("T"))
			fromFileServer_ = true;
		else
			fromFileServer_ = false;
	}

	public void setFromFileserver(boolean b) {
		fromFileServer_ = b;
	}

	public boolean getLenientDistribution() {
		return lenientDistribution_;
	}

	public boolean isLenientDistribution() {
		return lenientDistribution_;
	}

	public void setLenientDistribution(String s) {
		if (s.equals("T"))
			lenientDistribution_ = true;
		else
			lenientDistribution_ = false;
	}

	public void setLenientDistribution(boolean b) {
		lenientDistribution_ = b;
	}

	public boolean getDependencyCheck() {
		return dependencyCheck_;
	}

	public void setDependencyCheck(String s) {
		if (s.equals("T"))
			dependencyCheck_ = true;
		else
			dependencyCheck_ = false;
	}

	public void setDependencyCheck(boolean b) {
		dependencyCheck_ = b;
	}

	public String getChanges() {
		return changes_;
	}

	public void setChanges(String changes) {
		if (isValidChanges(changes))
			changes_ = changes;
	}

	public String getBaseSp() {
		return baseSp_;
	}

	/**
	 * Null becomes "", so toHashtable's empty check can call equals on baseSp_ without a null
	 * test.
	 */
	public void setBaseSp(String sp) {
		if (sp == null)
			baseSp_ = "";
		else
			baseSp_ = sp;
	}

	public void setParentDistID(String parentDistID) {
		parentDistID_ = parentDistID;
	}

	public String getParentDistID() {
		return parentDistID_;
	}

	public Hashtable getUserVariables() {
		return userVariables_;
	}

	public void setUserVariables(Hashtable variables) {
		String tempKey;
		String tempValue;
		userVariables_.clear();
		for (Enumeration enumeration = variables.keys(); enumeration != null
				&& enumeration.hasMoreElements();) {
			// Each key and value is cast to String. Other types throw ClassCastException partway
			// through, which leaves the table partly filled.
			tempKey = (String) enumeration.nextElement();
			tempValue = (String) variables.get(tempKey);
			userVariables_.put(tempKey, tempValue);
		}
	}

	/**
	 * Initialize user variables from the parameters whose names start
	 * with '%'
	 */
	private void initUserVariables() {
		String tempKey;
		String tempValue;
		userVariables_.clear();

		for (Enumeration enumeration = parms_.keys(); enumeration != null
				&& enumeration.hasMoreElements();) {
			tempKey = (String) enumeration.nextElement();
			// The length test skips a bare "%" key. For example, "%TARGET_DIR" with value "/opt"
			// is stored as "TARGET_DIR" mapped to "/opt".
			if (tempKey.length() > 1 && tempKey.startsWith("%")) {
				tempValue = (String) parms_.get(tempKey);
				userVariables_.put(tempKey.substring(1), tempValue);
			}
		}
	}

	/**
	 * Generate hashtable from model representation
	 */
	public Hashtable toHashtable() {
		// Starts from the superclass token table, then adds the model's own keys on top of it.
		Hashtable newParms = distTokensToHashtable();
		String tempKey;
		String tempValue;
		String tempstr;

		newParms.put("SoftwarePackageName", sp_);
		newParms.put("SoftwarePackageVers", spVersion_);
		newParms.put("Transactional", tranx_);
		newParms.put("Undo", undoable_);
		newParms.put("Reboot", reboot_);
		newParms.put("DistributionMode", changes_);

		// Flags are written as "T" or "F", which the String setters read back in the same way.
		if (isFromDepot())
			tempstr = "T";
		else
			tempstr = "F";

		newParms.put("FromDepot", tempstr);

		if (isForce())
			tempstr = "T";
		else
			tempstr = "F";

		newParms.put("Force", tempstr);

		if (isAutoAccept())
			tempstr = "T";
		else
			tempstr = "F";

		newParms.put("AutoAccept", tempstr);

		if (isAutoCommit())
			tempstr = "T";
		else
			tempstr = "F";

		newParms.put("AutoCommit", tempstr);

		// Disposable comes from the inherited flag. This constructor does not read a "Disposable"
		// key itself.
		if (isDisposable())
			tempstr = "T";
		else
			tempstr = "F";

		newParms.put("Disposable", tempstr);

		if (isFromCD())
			tempstr = "T";
		else
			tempstr = "F";

		newParms.put("FromCD", tempstr);

		if (isFromFileServer())
			tempstr = "T";
		else
			tempstr = "F";

		newParms.put("FromFileServer", tempstr);

		if (getDependencyCheck())
			tempstr = "T";
		else
			tempstr = "F";

		newParms.put("DependencyCheck", tempstr);

		if (getLenientDistribution())
			tempstr = "T";
		else
			tempstr = "F";

		newParms.put("LenientDistribution", tempstr);

		// BasePackage is left out when it is empty. The constructor's missing-key path then gives
		// "" again, so the value round-trips.
		if (!baseSp_.equals(""))
			newParms.put("BasePackage", baseSp_);

		if (!userVariables_.isEmpty()) {
			for (Enumeration enumeration = userVariables_.keys(); enumeration != null
					&& enumeration.hasMoreElements();) {
				tempKey = (String) enumeration.nextElement();
				tempValue = (String) userVariables_.get(tempKey);
				try {
					// Restores the '%' prefix that initUserVariables strips, so "TARGET_DIR" goes
					// back out as "%TARGET_DIR".
					newParms.put("%".concat(tempKey), tempValue);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
		}

		return newParms;
	}

	/**
	 * Validate parameter consistency
	 * 
	 * @param parmsToValidate hashtable of parameters
	 * @return true if parameters are valid
	 */
	public static boolean validateParameters(Hashtable parmsToValidate)
			throws InvalidParmException {
		// A Hashtable gives its keys in no set order. So each rule linking two keys is checked
		// when the second key of the pair is reached, using these found flags and saved values,
		// and again by the presence checks after the loop.
		String tempstr = null;
		Object tempObj = null;
		String rebootValue = null;
		String tranxValue = null;
		String undoValue = null;
		String autocomValue = null;
		String autoaccValue = null;
		boolean autocomFound = false;
		boolean autoaccFound = false;
		boolean tranxFound = false;
		boolean rebootFound = false;
		boolean undoFound = false;

		// A null table gives the SWD_PARAMETERS_NULL message with SWD_DISTRIBUTE as its argument.
		// An empty table is treated as a missing package name.
		if (parmsToValidate == null) {
			formatter.applyPattern(resources
					.getString("SWD_PARAMETERS_NULL"));
			Object[] messageArguments = new Object[2];
			messageArguments[0] = resources
					.getString("SWD_DISTRIBUTE");
			throw new InvalidParmException(formatter
					.format(messageArguments));
		} else if (parmsToValidate.isEmpty()) {
			throw new InvalidParmException(resources
					.getString("SWD_SP_MISSING"));
		} else {
			// SoftwarePackageName must be present, must be a String and must pass isValidSP. If it
			// is the only key, the method returns true at once and skips validateMobileParameters
			// and the key loop.
			tempObj = parmsToValidate.get("SoftwarePackageName");

			if (tempObj == null) {
				throw new InvalidParmException(resources
						.getString("SWD_SP_MISSING"));
			} else {
				if (tempObj instanceof String) {
					tempstr = (String) tempObj;
					if (!isValidSP(tempstr))
						throw new InvalidParmException(resources
								.getString("SWD_SP_INVALID"));
					else if (parmsToValidate.size() == 1)
						return true;
					else
						validateMobileParameters(parmsToValidate);
				} else
					throw new InvalidParmException(resources
							.getString("SWD_SP_MISSING"));
			}

			tempObj = null;
			Enumeration enumeration = parmsToValidate.keys();
			// Gives the same null-parameters message as the null table case, here with a
			// one-element argument array.
			if (enumeration == null) {
				formatter.applyPattern(resources
						.getString("SWD_PARAMETERS_NULL"));
				Object[] messageArguments = new Object[1];
				messageArguments[0] = resources
						.getString("SWD_DISTRIBUTE");
				throw new InvalidParmException(formatter
						.format(messageArguments));
			}
			while (enumeration.hasMoreElements()) {

				tempObj = enumeration.nextElement();
				// Both the name and the value of every entry must be Strings, or the whole table
				// is rejected.
				if (tempObj instanceof String) {
					String tempKey = (String) tempObj;
					tempObj = parmsToValidate.get(tempKey);

					if (tempObj instanceof String) {
						String tempValue = (String) tempObj;

						// isValidParm throws its own message for a known key with a bad value. It
						// returns false only for a name it does not recognize, which leads to
						// SWD_UNSUPP_PARM naming that key.
						if (!isValidParm(tempKey, tempValue)) {
							formatter.applyPattern(resources
									.getString("SWD_UNSUPP_PARM"));
							Object[] messageArguments = new Object[2];
							messageArguments[0] = tempKey; 
							messageArguments[1] = resources
									.getString("SWD_DISTRIBUTE");

							throw new InvalidParmException(formatter
									.format(messageArguments));
						}
						// Taken together, these checks mean a Reboot other than REBOOT_NO needs
						// AutoCommit "T" and Transactional TRAN_YES or TRAN_IF_NEC. For example,
						// Transactional TRAN_NO, AutoCommit "T" and Reboot REBOOT_YES throw
						// SWD_REBOOT_NOT_ALLOWED in any key order.
						if (!tempKey.equals("SoftwarePackageName")) {
							if (tempKey.equals("Reboot")) {
								rebootFound = true;
								rebootValue = tempValue;
								if (autocomFound) {
									if (!autocomValue.equals("T")) {
										if (!rebootValue.equals("REBOOT_NO"))
											throw new InvalidParmException(
													resources
															.getString("SWD_REBOOT_NOT_ALLOWED"));
									} else {
										if (tranxFound
												&& !tranxValue
														.equals("TRAN_YES")
												&& !tranxValue
														.equals("TRAN_IF_NEC")
												&& !rebootValue
														.equals("REBOOT_NO"))
											throw new InvalidParmException(
													resources
															.getString("SWD_REBOOT_NOT_ALLOWED"));
									}
								}
							}

							if (tempKey.equals("AutoCommit")) {
								autocomFound = true;
								autocomValue = tempValue;
								if (!autocomValue.equals("T")) {
									if (rebootFound) {
										if (!rebootValue.equals("REBOOT_NO"))
											throw new InvalidParmException(
													resources
															.getString("SWD_REBOOT_NOT_ALLOWED"));
									}
								} else if (rebootFound && tranxFound
										&& !tranxValue.equals("TRAN_YES")
										&& !tranxValue.equals("TRAN_IF_NEC")
										&& !rebootValue.equals("REBOOT_NO"))
									throw new InvalidParmException(
											resources
													.getString("SWD_REBOOT_NOT_ALLOWED"));
							}

							// Checks Transactional against a Reboot seen earlier, whatever the
							// AutoCommit value. TRAN_NO also conflicts with an earlier Undo of
							// UNDO_TRANS.
							if (tempKey.equals("Transactional")) {
								tranxFound = true;
								tranxValue = tempValue;
								if (rebootFound) {
									if (!tranxValue.equals("TRAN_YES")
											&& !tranxValue.equals("TRAN_IF_NEC")) {
										if (!rebootValue.equals("REBOOT_NO"))
											throw new InvalidParmException(
													resources
															.getString("SWD_REBOOT_NOT_ALLOWED"));
									}
								}
								if (tranxValue.equals("TRAN_NO")) {
									if (undoFound) {
										if (undoValue.equals("UNDO_TRANS"))
											throw new InvalidParmException(
													resources
															.getString("SWD_INVALID_UNDO_TRANX"));
									}
								}
							}

							// An AutoAccept of "T" allows only UNDO_YES, UNDO_TRANS or
							// UNDO_IF_POS. UNDO_TRANS also conflicts with Transactional TRAN_NO.
							if (tempKey.equals("Undo")) {
								undoFound = true;
								undoValue = tempValue;
								if (autoaccFound) {
									if (autoaccValue.equals("T")) {
										if (!undoValue.equals("UNDO_YES")
												&& !undoValue
														.equals("UNDO_TRANS")
												&& !undoValue
														.equals("UNDO_IF_POS"))
											throw new InvalidParmException(
													resources
															.getString("SWD_AUTO_ACCEPT_NOT_ALLOWED"));
									}
								}
								if (undoValue.equals("UNDO_TRANS")) {
									if (tranxFound) {
										if (tranxValue.equals("TRAN_NO"))
											throw new InvalidParmException(
													resources
															.getString("SWD_INVALID_UNDO_TRANX"));
									}
								}
							}

							if (tempKey.equals("AutoAccept")) {
								autoaccFound = true;
								autoaccValue = tempValue;
								if (autoaccValue.equals("T")) {
									if (undoFound) {
										if (!undoValue.equals("UNDO_YES")
												&& !undoValue
														.equals("UNDO_TRANS")
												&& !undoValue
														.equals("UNDO_IF_POS"))
											throw new InvalidParmException(
													resources
															.getString("SWD_AUTO_ACCEPT_NOT_ALLOWED"));
									}
								}
							}

						}
					} else
						throw new InvalidParmException(resources
								.getString("SWD_PARM_VALUE_NOT_STRING"));
				} else
					throw new InvalidParmException(resources
							.getString("SWD_PARM_NAME_NOT_STRING"));
			}

			// A Reboot key of any value, even REBOOT_NO, needs both the AutoCommit and
			// Transactional keys present. So a table holding only the package name and Reboot
			// REBOOT_NO is rejected.
			if (rebootFound) {
				if (!autocomFound || !tranxFound)
					throw new InvalidParmException(resources
							.getString("SWD_REBOOT_NOT_ALLOWED"));
			}

			// An AutoAccept key of any value needs an Undo key to be present.
			if (autoaccFound) {
				if (!undoFound)
					throw new InvalidParmException(resources
							.getString("SWD_AUTO_ACCEPT_NOT_ALLOWED"));
			}

			// UNDO_TRANS is rejected when Transactional is missing, as well as when it is TRAN_NO.
			if (undoFound) {
				if (!tranxFound) {
					if (undoValue.equals("UNDO_TRANS"))
						throw new InvalidParmException(resources
								.getString("SWD_INVALID_UNDO_TRANX"));
				}
			}
			return true;
		}
	}

	/**
	 * Validate parameters before execution; no checks are performed.
	 * 
	 * @param parms hashtable of parameters
	 * @return always true
	 */
	public static boolean validateForExecution(Hashtable parms)
			throws InvalidParmException, ExecuteOperationException {
		// no verification needed
		return true;
	}

	/**
	 * Verify a single parameter
	 * 
	 * @param parmName name of the parameter to be verified
	 * @param parmValue value of the parameter to be verified
	 * @return true if parameter is valid
	 */
	private static boolean isValidParm(String parmName, String parmValue)
			throws InvalidParmException {
		// The named keys are tried first, then distribution tokens, then any '%' or "SW_" prefix,
		// then common tokens. SoftwarePackageName and SoftwarePackageVers accept any value here,
		// because the package name is checked separately by the caller.
		if (parmName.equals("SoftwarePackageName"))
			return true;
		else if (parmName.equals("SoftwarePackageVers"))
			return true;
		else if (parmName.equals("Transactional")) {
			if (isValidTransactional(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_INVALID_TRANX"));
		} else if (parmName.equals("Reboot")) {
			if (isValidReboot(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_INVALID_REBOOT"));
		} else if (parmName.equals("DistributionMode")) {
			if (isValidChanges(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_INVALID_DIST_MODE"));
		} else if (parmName.equals("Undo")) {
			if (isValidUndoable(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_INVALID_UNDO"));
		} else if (parmName.equals("Force")) {
			if (isValidBoolean(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_INVALID_FORCE"));
		} else if (parmName.equals("AutoAccept")) {
			if (isValidBoolean(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_INVALID_AUTO_ACCEPT"));
		} else if (parmName.equals("AutoCommit")) {
			if (isValidBoolean(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_INVALID_AUTO_COMMIT"));
		} else if (parmName.equals("BasePackage")) {
			if (isValidSP(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_BASE_SP_INVALID"));
		} else if (parmName.equals("FromDepot")) {
			if (isValidBoolean(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_INVALID_FROM_DEPOT"));
		} else if (parmName.equals("Disposable")) {
			if (isValidBoolean(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_INVALID_DISPOSABLE"));
		} else if (parmName.equals("FromCD")) {
			if (isValidBoolean(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_INVALID_FROM_CD"));
		} else if (parmName.equals("FromFileServer")) {
			if (isValidBoolean(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_INVALID_FROM_FILESERVER"));
		}  else if (parmName.equals("DependencyCheck")) {
			if (isValidBoolean(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_INVALID_DEPENDENCY_CHECK"));
		} else if (parmName.equals("LenientDistribution")) {
			if (isValidBoolean(parmValue))
				return true;
			else
				throw new InvalidParmException(resources
						.getString("SWD_INVALID_LENIENT_DISTRIBUTION"));
		} else if (isDistToken(parmName, parmValue))
			return true;
		else if (parmName.startsWith("%"))
			return true;
		else if (parmName.startsWith("SW_"))
			return true;
		else if (isCommonToken(parmName, parmValue))
			return true;
		else
			return false;
	}

	private Trace trace = new Trace("SwdDistributeModel");

	public static final String bin_copyright = "\n\n" + "Licensed Materials - Property of Sample Vendor \n"
			+ "5698-SWD \n"
			+ "(C)Copyright Sample Vendor Ltd 2000, 2004"
			+ " All Rights Reserved. \n"
			+ "US Government Users "
			+ "Restricted Rights - "
			+ "Use, duplication or \n"
			+ "disclosure restricted "
			+ "by GSA ADP Schedule "
			+ "Contract with Sample " + "Vendor Ltd.\n\n";

	/**
	 * Stays null when the bundle cannot be loaded, because the load failure is only printed.
	 */
	private static ResourceBundle resources = null;
	/**
	 * Shared by every validation call. Each error path sets its pattern just before formatting, so
	 * an earlier pattern never carries over.
	 */
	private static FixMessageFormat formatter = new FixMessageFormat("");

	static {
		// Runs once when the class loads and uses the default locale at that moment for both the
		// formatter and the bundle.
		formatter.setLocale(Locale.getDefault());
        try {
            resources = ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SoftwareDistributionSchedulingResources",
                                                 Locale.getDefault());
        }
        catch (Exception e) {
            System.out.println("From Model - Resources could not be loaded." + e);
        }
	}

}
