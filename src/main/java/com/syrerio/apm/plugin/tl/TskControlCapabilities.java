package com.syrerio.apm.plugin.tl;

import com.syrerio.apm.plugin.ControlCapabilities;
import com.syrerio.apm.plugin.ISchedulableApplication;

/**
 * This class denotes the TSK capability
 */
public class TskControlCapabilities implements ControlCapabilities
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
     * Returns information whether the targeted endpoints have the enabled
     * capacity of monitoring side effects.
     *
     * @param targetType Type of the target endpoint (profile, Managed Node or endpoint)
     * @param currentScript The command script
     * @return true if the capacity is enabled
     */
    public boolean isCtrlByTgtEnabled(int targetType, String currentScript)
    {
        // The answer is always false, whatever the target type or script.
        return false;
    }

    /**
     * Assembles and returns an array of target types which are supported
     * for a given command operation.
     *
     * @param command The command that is about to perform the operation described
     * @return Supported target types
     */
    public int[] getSupportedTargetTypes(String command)
    {
        // A null or empty command yields null, not an empty array, so callers must check for null.
        if (command == null || command.equals(""))
        {
            return null;
        }

        int[] types = null;

        // Only the execute-task command has supported target types. Any other command reaches the
        // final return and also gets null.
        if (command.equals(TaskLibrarySchedulingInterface.EXECUTE_TASK))
        {
            // A new array is built on each call, so a caller changing it does not affect later
            // calls. The order is fixed as 2, 1, -1.
            types = new int[3];
            types[0] = ISchedulableApplication.MANAGED_NODE;
            types[1] = ISchedulableApplication.ENDPOINT;
            types[2] = -1;

            return types;
        }

        return types;
    }

    /**
     * Returns whether the multi-start of the command is supported
     * for the given distribution target type
     *
     * @param distrTgtType The type of distribution target
     * @param currentScript The command script
     * @return no multi-start support for this type
     */
    public boolean isMultiStartSupported(int distrTgtType, String currentScript)
    {
        // Always false, whatever the arguments. The same holds for the pause/resume, cancel and
        // monitor checks below.
        return false;
    }

    /**
     * Returns whether the pause and resume operations are supported
     * for the given command and its distribution target type
     *
     * @param distrTgtType The type of distribution target
     * @param currentScript The command script
     * @return no pause and resume support
     */
    public boolean isPauseResumeSupported(int distrTgtType, String currentScript)
    {
        return false;
    }

	/**
	 * Indicate whether the specified command on the specified target type
	 * supports the cancel operation.
	 * @param distrTgtType - The distribution target type.
	 * @param cmdDescription - Client specific command description
	 * @return boolean true if cancel is supported
	 */
	public boolean isCancelSupported(int distrTgtType, String cmdDescription)
	{
		return false;
	}

    /**
     * Returns whether the monitor support is available
     *
     * @param distrTgtType The type of distribution target
     * @param currentScript The command script
     * @return no monitor support
     */
    public boolean isMonitorSupported(int distrTgtType, String currentScript)
    {
        return false;
    }
}
