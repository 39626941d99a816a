package com.syrerio.apm.plugin;

/**
 * Thrown from <code>executeOperation()</code> on
 * unrecoverable error.
 * @see ISchedulableApplication
 */
public class ExecuteOperationException extends Exception {
    /**
     * Constructor for the exception.
     * @param message A <code>string</code> of the reason for
     * the exception being thrown.
     * Pass the message to <code>super</code>, or an empty string
     * if the message is <code>null</code>.
     */
    public ExecuteOperationException(String message) {
        // A null message becomes "", so getMessage on this exception never returns null for
        // callers.
        super(message == null ? "" : message);
    }

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n" + "5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
