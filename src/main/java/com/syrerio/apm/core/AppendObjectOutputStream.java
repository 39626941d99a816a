/*
 * Lets a stream written by another ObjectOutputStream be extended, so a single ObjectInputStream
 * can read all its objects.
 */
package com.syrerio.apm.core;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class AppendObjectOutputStream
    extends ObjectOutputStream {
    public static final String  bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n" + "5698-SWD \n" + "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
                                                "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    private static boolean appendMode = true;

    public AppendObjectOutputStream(OutputStream out_)
        throws IOException {
        super(out_);
    }

    // no stream header is written, so objects can be appended to an existing stream
    protected void writeStreamHeader()
        throws IOException {

        // super.reset writes a reset marker where the header bytes would go, and a reading
        // ObjectInputStream accepts that marker between objects.
        super.reset();
    }
}
