package com.syrerio.apm.plugin;

/**
 * Thrown when an invalid operation parameter is encountered.
 * This exception is thrown when the operation is not
 * performed because of invalid parameters.
 */
public class InvalidParmException extends Exception {
    /**
     * Constructor for the exception.
     * @param message Reason for the exception being thrown.
     */
    public InvalidParmException(String message) {
        // A null message becomes "", so getMessage on this exception never returns null.
        super(message == null ? "" : message);
    }

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n" + "5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
