package com.syrerio.apm.plugin;

/**
 * Adds to ControlCapabilities a query for supported targets that takes an array of target type
 * codes and a size passed as a string.
 */
public interface ControlCapabilitiesEx extends ControlCapabilities {
    public static final String bin_copyright =
    "\n\nLicensed Materials - Property of Northwind \n"
    + "5698-SWD \n" + "(C)Copyright Northwind 2000, 2002 All Rights Reserved. \n"
    + "US Government Users Restricted Rights - Use, duplication or \n"
    + "disclosure restricted by GSA ADP Schedule Contract with Northwind.\n\n";

    /**
     * Returns an array of <code>TargetInfo</code> object containing both platform and Gateway capabilities
     *
     * @return an array of <code>TargetInfo</code> object containing the name of the platform on which
     *         the sw package should be enabled.
     */
    public TargetInfo[] getSupportedTargetInfo(int[] targetTypes, String filesize_);
}
