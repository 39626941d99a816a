package com.syrerio.apm.plugin;

import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * Validates the common operation parameters. Operation parameters are a set
 * of name/value hashtables.
 */
public class ParametersValidator implements IParametersOptionsConstants {
	/**
	 * Resources initialization.
	 */
	public static ListResourceBundle commonResources = null;
	// fill the commonResources ResourceBundle

	static {
		// commonResources stays null if the bundle cannot be found, or if it is not a
		// ListResourceBundle; the cast then throws ClassCastException, which is caught here.
		try {
			commonResources =
				(
					ListResourceBundle) ResourceBundle.getBundle(
						"com.syrerio.apm.plugin.SchedulingResources",
						Locale.getDefault());
		} catch (Exception e) {
			System.out.println(
				"From Software Distribution plugin - Common resources could not be loaded."
					+ e);
		}
	}

	/**
	 * Validate and check each token and corresponding value.
	 * 
	 * This routine is provided to be used to validate
	 * the common fields.
	 * this allow a plugin to validate the parameters
	 * without needing to include all the options
	 * 
	 * It will return true if the option is one of the common options,
	 * that is START_NOT_BEFORE with a valid date or any token
	 * starting with "SW_".
	 * 
	 * return false if the option is not in the list of common options
	 *     
	 */
	protected static boolean isCommonToken(String token, String value)
		throws InvalidParmException {
		
		// A null token throws NullPointerException. A null value fails isValidDate and leads to
		// InvalidParmException. Any other token not starting with "SW_" returns false.
		if (token.equals(START_NOT_BEFORE)) {
			if (isValidDate(value))
				return true;
			else
				throw new InvalidParmException(
					commonResources.getString("APM_INVALID_START_NOT_BEFORE"));

		} 
		else if (token.startsWith("SW_"))
				return true;
			
		return false;
	}


	/**
	 * This method determines if the value passed in is in the proper format
	 * for date.
	 * @return a boolean that indicates if value contains a date.
	 */
	public static boolean isValidDate(String value) {
		// A new format on each call keeps this method free of shared state. The format is lenient,
		// so a month of 13 or a minute of 70 rolls over instead of failing. parse(String) also
		// ignores any text after the minutes.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// The zone changes only which instant is parsed, never whether parsing succeeds.
		format.setTimeZone(TimeZone.getDefault());
		try {
			format.parse(value);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}



	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Example Vendor \n"
			+ "5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
}
