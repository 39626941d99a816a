package com.syrerio.apm.plugin.tl;

import com.syrerio.apm.plugin.ParametersValidator;
import com.syrerio.framework.tas.Dir;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class denotes the task parameters validator
 */
public class TsklParametersValidator extends ParametersValidator
    implements ITsklParametersOptionsConstants
{
    /**
     * The copyright string of the class
     */
    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Vendor " +
        "\n5698-SWD " +
        "\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. " +
        "\nUS Government Users Restricted Rights - Use, duplication or " +
        "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Stays null if the bundle cannot be loaded in the static block.
     */
    public static ListResourceBundle resources = null;

    public static MessageFormat formatter = null;

	/**
	 * Sets up the message formatter and loads the resources
	 */
    static
    {
        // The formatter starts with an empty pattern, so a pattern must be applied before format()
        // produces useful text.
        formatter = new MessageFormat("");
        formatter.setLocale(Locale.getDefault());

        try
        {
            // The cast throws ClassCastException if the bundle found is not a ListResourceBundle.
            // The catch below handles that too.
            resources = (ListResourceBundle) ResourceBundle.getBundle(
            "com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources",
            Locale.getDefault());
        }
        catch (Exception e)
        {
            // Any load failure is only printed, so class initialisation still succeeds with
            // resources left null.
            System.out.println(
            "From Task Library plugin - Resources could not be loaded." + e);
        }
    }

    /**
     * Determines the validity of an execution mode parameter value
     *
     * @param value The string
     * @return is valid?
     */
    public static boolean isValidExecMode(String value)
    {
        // Matching is exact and case-sensitive. A null value throws NullPointerException.
        return ((value.equals("EXEC_MODE_PARALLEL")) ||
        (value.equals("EXEC_MODE_SERIAL")) ||
        (value.equals("EXEC_MODE_STAGED")));
    }

	/**
	 * Determines the validity of a stage count parameter value
	 *
	 * @param value The string
	 * @return true if staging count is valid
	 */
    public static boolean isValidStageCount(String value)
    {
        if (value == null)
        {
            return false;
        }

        if (value.equals(""))
        {
            return false;
        }

        try
        {
            // Whitespace, decimals and numbers beyond int range throw NumberFormatException, so
            // they give false.
            int intValue = (Integer.valueOf(value)).intValue();

			// Accepts 1 to 255 inclusive: "255" is valid, "0" and "256" are not.
			if (intValue < 1 || intValue > 255)
				return false;

            return true;
        }
        catch (NumberFormatException nfe)
        {                 
            return false;
        }
    }

	/**
	 * Determines the validity of a stage interval parameter value
	 *
	 * @param value The string
	 * @return true if staging interval is valid
	 */
    public static boolean isValidStageInt(String value)
    {
        if (value == null)
        {
            return false;
        }

        if (value.equals(""))
        {
            return false;
        }

        try
        {
            int intValue = (Integer.valueOf(value)).intValue();

			// Accepts 1 to 65535 inclusive: "65535" is valid, "65536" is not.
			if (intValue < 1 || intValue > 65535)
				return false;

            return true;
        }
        catch (NumberFormatException nfe)
        {                 
            return false;
        }
    }

	/**
	 * Determines the validity of an integer number which 
	 * could be either negative or positive
	 * @param value String containing integer number
	 * @return boolean Input value valid?
	 */
	public static boolean isValidIntegerNumber( String value)
	{
		if (value == null || value.equals("")) return false;
		      
		try {
				// The parsed value is unused; only whether parsing succeeds matters. "-12" is
				// valid, "3.5" is not.
				Integer.valueOf( value);			
	        } catch (NumberFormatException nfe) {                       	
    	    	return false;
        	}

		return true;
	}

	/**
	 * Determines whether the output format consists only of the letters
	 * H, R, O and E, each used at most once
	 */
	public static boolean isValidOutputFormat(String outFormat)
	{
		if (outFormat == null || outFormat.trim().equals("")) return false;
		
		outFormat = outFormat.trim();
		
		for (int index = 0; index < outFormat.length(); index++)
		{
			// The check is case-sensitive, so "h" makes the format invalid.
			if (outFormat.charAt(index)!='H' &&
				outFormat.charAt(index)!='R' &&
				outFormat.charAt(index)!='O' && 
				outFormat.charAt(index)!='E') {
					return false;
			}
		}
		
		// For an absent letter both indexes are -1, so every letter is optional. "HRE" and "O"
		// pass, "HH" fails.
		if ((outFormat.indexOf('H') == outFormat.lastIndexOf('H')) && 
			(outFormat.indexOf('R') == outFormat.lastIndexOf('R')) &&
			(outFormat.indexOf('O') == outFormat.lastIndexOf('O')) &&
			(outFormat.indexOf('E') == outFormat.lastIndexOf('E')))
		{
			return true;
		} else {
			return false;
		}	
	}
	
	/**
	 * Checks whether the tivoli managed node name exists 
	 * @param name String containing Managed Node name to check
	 * @return true if managed node exists 
	 */
	public static boolean isManagedNode(String name)
	{
	    Dir dir = Dir.getDir();	    

		try
		{
			dir.lookupInstance("ManagedNode", name);
			System.out.println("Managed Node found");
			return true;
		}
		catch (Throwable ex)
		{			
			System.out.println("Managed Node not found");			
			return false;
		}				
	}
}
