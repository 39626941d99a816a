package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.plugin.ExecuteOperationException;
import com.syrerio.apm.plugin.InvalidParmException;
import com.syrerio.framework.tas.Dir;
import com.syrerio.sd.SoftwarePackage.Spo;

import java.util.Hashtable;

/**
  * The model of a unload command, which holds the parameter of its GUI interface 
 */
public class SwdUnloadSPModel extends SwdLoadSPModel implements ISwdParametersOptionsConstants {

	/////////////////////////////////////////////////////////////////
	// bin_copyright
	/////////////////////////////////////////////////////////////////
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n"
  + "5698-SWD \n"
  + "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
  + "US Government Users Restricted Rights - Use, duplication or \n"
  + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";


	/** Creates the model in unload mode
*/
	public SwdUnloadSPModel() {
		super();
		// Set after super() because the base constructor must run first; this overrides whatever
		// mode it left.
		this.modeIsLoad = false;
	}

	/**
	 * Creates the model with the name of a ConfigurationObject and its type
	 * and possible parameters.
	 * @param theOperationArguments parameters
	 * @param theConfigObjectOperation Name of the Plug-In Object
	 */
	public SwdUnloadSPModel(Hashtable theOperationArguments, String theConfigObjectOperation) {
		super(theOperationArguments, theConfigObjectOperation);
		this.modeIsLoad = false;
	}

	/**
	 * Validates the parameters and checks that the software package exists and is
	 * imported, and that the base package exists if one is given.
	 */
	public static boolean validateForExecution(Hashtable parameters) throws InvalidParmException, ExecuteOperationException {
		// A false result from validateParameters is returned as is, without the existence checks.
		if(validateParameters(parameters)) {
			String spName = (String)parameters.get("SoftwarePackage");

			Spo spo = null;
			try {
				// Any failure to resolve the package, not only a missing one, is reported as "not
				// existing".
				spo = SwdParametersValidator.getSpo(spName);
			} catch (Throwable t) {
				// formatter is static and shared, so applyPattern and format must stay back to
				// back. The single argument is the localised operation name.
				formatter.applyPattern(resources.getString("SWD_SP_NOT_EXISTING"));
				Object[] objects = new Object[1];
				objects[0] = resources.getString("SWD_UNLOAD");
				throw new ExecuteOperationException(formatter.format(objects));
			}

			if (!spo.imported()) {
				formatter.applyPattern(resources.getString("SWD_SP_NOT_IMPORTED"));
				Object[] objects = new Object[1];
				objects[0] = resources.getString("SWD_UNLOAD");
				throw new ExecuteOperationException(formatter.format(objects));
			}

			String baseSPName = (String)parameters.get("BasePackage");
			// A null or empty base package means no delta and skips the lookup.
			if(baseSPName != null && !baseSPName.equals("")) {
				Dir dir = Dir.getDir();
				try {
					// The result is not used. Only the absence of an exception proves that the
					// base package exists.
					dir.lookupInstance("SoftwarePackage", baseSPName);
				} catch (Throwable t) {
					formatter.applyPattern(resources.getString("SWD_BASE_SP_NOT_EXISTING"));
					Object[] objects = new Object[1];
					objects[0] = resources.getString("SWD_UNLOAD");
					throw new ExecuteOperationException(formatter.format(objects));
				}
			}

			return true;
		}
		return false;
	}

}  //end SwdUnloadSPModel
