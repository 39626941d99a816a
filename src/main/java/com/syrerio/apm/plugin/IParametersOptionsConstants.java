package com.syrerio.apm.plugin;

/**
 * Parameters Tokens Constants
 * These identifies constants to retrieve parameter in the Hashtable
 */
public interface IParametersOptionsConstants {

	/**
	 * Start the plan not before date/time specified
	 * Using the format "yyyy-MM-dd HH:mm"
	 */
	public static final String START_NOT_BEFORE = "StartNotBefore";

    /**
     * Its "SW_" prefix makes ParametersValidator.isCommonToken accept it without looking at the
     * value.
     */
    public static final String SW_PLAN_NAME = "SW_PLAN_NAME";

	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Example Vendor \n"
			+ "5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
}
