package com.syrerio.apm.plugin;

/**
 * Per-application capability queries; targetType takes the ISchedulableApplication codes such as
 * ENDPOINT or USER.
 */
public interface ControlCapabilities {
    /**
     * Method for targetType specific control support.
     * @param   targetType One of the integer values listed in
     *          "ISchedulableApplication".
     * @param   appID The special application ID that identifies this
     *          capability.
     * @return  "true" if control by target is enabled.
     */
    boolean isCtrlByTgtEnabled(int targetType, String appID);
    boolean isMultiStartSupported(int targetType, String appID);
    boolean isPauseResumeSupported(int targetType, String appID);
    boolean isCancelSupported(int targetType, String appID);
    boolean isMonitorSupported(int targetType, String appID);
    /**
     * Lists which target type codes the given application ID can be controlled on.
     */
    int[] getSupportedTargetTypes(String appID);

    String bin_copyright =
    "\n\nLicensed Materials - Property of Example Vendor \n"
    + "5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
    + "US Government Users Restricted Rights - Use, duplication or \n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
}
