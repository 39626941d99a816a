/*
 * Holds the outcome of running or controlling an operation: an application-specific ID, the
 * targets that failed with a failure message, and the targets that succeeded with a success
 * message. Every constructor replaces a missing or null ID with "" and a missing or null target
 * array with an empty array, so those getters never return null, while either message may stay
 * null. The getters return the stored fields directly, so callers share the arrays they passed in.
 */
package com.syrerio.apm.plugin;

public class ExecutionReport {
    private String applSpecificID_;
    private String[] failedTargets_;
    private String failureMessage_;
    private String goodMessage_;
    private String[] goodTargets_;

    public ExecutionReport() {
        applSpecificID_ = "";
        failedTargets_ = new String[0];
        failureMessage_ = null;
        this.goodMessage_ = null;
        goodTargets_ = new String[0];
    }

    public ExecutionReport(String applSpecificID) {
        if (applSpecificID==null) {
            this.applSpecificID_ = "";
        } else {
            this.applSpecificID_ = applSpecificID;
        }

        failedTargets_ = new String[0];
        failureMessage_ = null;
        this.goodMessage_ = null;
        goodTargets_ = new String[0];
    }

    /**
     * Failure-only form: the targets given are recorded as failed, and the success side stays
     * empty.
     */
    public ExecutionReport(String applSpecificID, String[] targets, String msg) {
        if (applSpecificID==null) {
            this.applSpecificID_ = "";
        } else {
            this.applSpecificID_ = applSpecificID;
        }

        // The message is stored as given, even when null; only the ID and arrays get defaults.
        failureMessage_ = msg;

        if (targets==null) {
            failedTargets_ = new String[0];
        } else {
            failedTargets_ = targets;
        }

        this.goodMessage_ = null;
        goodTargets_ = new String[0];
    }

    /**
     * Full form, traced: (null, null, {"a"}, "x", null) gives ID "", no failed targets, good
     * target "a", failure message "x" and a null good message.
     */
    public ExecutionReport(String applSpecificID, String[] targets_fail,
                           String[] targets_good, String msg_fail, String msg_ok) {

        if (applSpecificID==null) {
            this.applSpecificID_ = "";
        } else {
            this.applSpecificID_ = applSpecificID;
        }

        failureMessage_ = msg_fail;

        if (targets_fail==null) {
            failedTargets_ = new String[0];
        } else {
            failedTargets_ = targets_fail;
        }

        this.goodMessage_ = msg_ok;

        if (targets_good==null) {
            goodTargets_ = new String[0];
        } else {
            goodTargets_ = targets_good;
        }
    }

    public String getApplSpecID() { return applSpecificID_; }
    public String getMessage() { return failureMessage_; }
    public String[] getFailedTargets() { return failedTargets_; }
    public String getGoodMessage() { return goodMessage_; }
    public String[] getGoodTargets() { return goodTargets_; }

    public static final String bin_copyright =
    "\n\nLicensed Materials - Property of Example Vendor \n"
    + "5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
    + "US Government Users Restricted Rights - Use, duplication or \n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
}
