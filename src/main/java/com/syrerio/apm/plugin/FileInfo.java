package com.syrerio.apm.plugin;

import java.io.Serializable;

/**
 * The file information identifies a file by its path name and CRC value,
 * together with an action field that tells whether the file is an add,
 * remove or update.
 */
public class FileInfo implements Serializable {
    /**
     * Identifies no action.
     */
    public final static int NONE = 0;

    /**
     * Identifies add a file.
     */
    public final static int ADD = 1;

    /**
     * Identifies remove a file.
     */
    public final static int REMOVE = 2;

    /**
     * Identifies update a file.
     */
    public final static int UPDATE = 3;

    /**
     * Constructor.
     * @param name_ Name of file, stored as "filepath/filename".
     * @param crc32_ Cyclic Redundancy Check value on the file.
     * @param action_ Type of file request: NONE, ADD, REMOVE or UPDATE.
     */
    public FileInfo(String name_, long crc32_, int action_) {
        // action_ is not checked here; toString fails with ArrayIndexOutOfBoundsException unless
        // it is 0 to 3.
        this.name_ = name_;
        this.crc32_ = crc32_;
        this.action_ = action_;
    }

    /**
    * @return the file name, without the filepath.
    */
    public String getName() {
        // Only '/' counts as a separator: "/apps/tool.cfg" gives "tool.cfg", "tool.cfg" comes back
        // whole, and "/apps/" gives "".
        int far_slash;

        // The final slash is before the filename.  If not found, return the
        // entire string.
        far_slash = name_.lastIndexOf('/');

        // A null name_ throws NullPointerException before this test.
        if (far_slash != -1) // if the slash is found
            return name_.substring(far_slash + 1); // return from that slash + 1
        else
            return name_; // return the entire stored name
    }

    /**
    *@return the full "filepath/filename" string.
    */
    public String getPathname() { return name_; }

    /**
    * @return the long CRC value for this file.
    */
    public long getCrc32() { return crc32_; }

    /**
    * @return an integer code that represents the type of action needed
    * for this file.
    */
    public int getAction() { return action_; }

    /**
     * Set the file name, with the path.
     * @param name_ Full "filepath/filename" string.
     */
    public void setName(String name_) { this.name_ = name_; }

    /**
    * Set the CRC value for this file.
    * @param crc32_ The CRC value.
    */
    public void setCrc32(int crc32_) { this.crc32_ = crc32_ & 0xFFFFFFFFL; }

    /**
     * Set the type of action to be performed on this file.
     * @param action_ Type of file request: NONE, ADD, REMOVE or UPDATE.
     */
    public void setAction(int action_) { this.action_ = action_; }

    /**
      * Print out information about this FileInfo.
      * @return the printable representation of this object.
      */
    public String toString() {
        // action_ -> action string
        return "[" + name_ + ";" + crc32_ + ";" + labels[action_] + "]";
    }

    public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor \n"
        + "5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * toString indexes this by action_, so the order must stay NONE=0, ADD=1, REMOVE=2, UPDATE=3.
     */
    private static final String[] labels = { "NONE", "ADD", "REMOVE", "UPDATE" };

    /**
     * setCrc32 takes an int, which is stored as its unsigned 32-bit value, so a CRC above
     * 0x7FFFFFFF passed through it stays positive.
     */
    private long   crc32_;    // CRC validation code
    private String name_;     // name and path of the file (e.g. "/apps/").
    private int    action_;   // What to do with the file.
} // End of FileInfo Class.
