package com.syrerio.apm.core;

import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.APMError;
import com.syrerio.apm.util.DBInterface;

import java.util.StringTokenizer;

/**
 * This class implements the specific part of the command <i>wseterrlev</i>
 * <br>
 * When <i>wseterrlev</i> is issued it registers the return code <i>retCode</i> (or a list of
 * return codes read from a file) to the
 * application identified by <i>applID</i> with a certain severity <i>errLevel</i>.<br>
 * <i>retCode</i> is an <i>Integer</i> value, while <i>errLevel</i> is a <i>String</i>: <i>s</i> (success),
 * <i>w</i> (warning), <i>e</i> (error); any other value is treated as the highest severity.<br>
 * If <i>applID</i> is not registered an error is issued.<br>
 * The command output is an Integer value from the following list:<br>
 * <b>0</b> - OK
 * <b>8</b> - Generic error
 * <b>16</b> - Application not registered
 * <b>18</b> - RIM connection failed
 * <br>
 * 
 * @see APMCli
 * 
 */
class APMCliWseterrlev extends APMCli {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Works \n5698-SWD \n(C)Copyright Acme Works 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.\n\n";

    String filename_ = "";

    String errLev_;

    String retCode_;

    String applID_;

    int intErrLev_;

    APMCliInput params_;

    /**
     * Initialize the command and its <i>input</i> parameters
     * 
     * @param cmdName
     *            command name
     * @param params_
     *            command input: the options and the data of the return codes file
     * @exception Exception
     */
    public APMCliWseterrlev(String cmdName, APMCliInput params_)
            throws Exception {
        super(cmdName, params_.getParams());
        this.params_ = params_;
        errLev_ = "";
        intErrLev_ = -1;
        retCode_ = "";
        applID_ = "";
    }

    /**
     * 
     * @see APMCli#specificExecute(String[])
     */
    public void specificExecute(String[] args) throws Exception {
        trace.trace(4, "This is wseterrlev");
        DBInterface dbi = null;
        try {
            dbi = new DBInterface();
        } catch (Exception e) {
            log.log("AMN0005");
            cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
            trace.printStackTrace(4, "Stack trace :", e);
            throw new Exception("RIM connection failed");
        }
        //Extract IOM key
        extractIOMKey(args);
        String arg = null;
        String opt = null;
        String optVal = null;
        for (int i = 0; i < args.length; i++) {
            arg = args[i];
            // Each argument is read as a two-character option, one separator character, then the
            // value, e.g. "-c:12" gives "-c" and "12". An argument shorter than three characters
            // throws StringIndexOutOfBoundsException.
            try {
                opt = arg.substring(0, 2);
                optVal = arg.substring(3);
            } catch (StringIndexOutOfBoundsException e) {
                dbi.releaseRIMSession();
                throw e;
            }
            if (opt.equals("-l")) {
                errLev_ = optVal;
                trace.trace(4, "Error level is  " + errLev_);
                // Mapping: "s" to 0, "w" to 1, "e" to 2, any other text to 3. Without -l the level
                // stays -1 from the constructor and is written as -1.
                if (errLev_.equals("s"))
                    intErrLev_ = APMError.SUCCESS;
                else if (errLev_.equals("w"))
                    intErrLev_ = APMError.WARNING;
                else if (errLev_.equals("e"))
                    intErrLev_ = APMError.ERROR;
                else
                    intErrLev_ = APMError.FATAL;
            } else if (opt.equals("-c")) {
                retCode_ = optVal;
                trace.trace(4, "Return code is " + retCode_);
            } else if (opt.equals("-f")) {
                filename_ = optVal;
                trace.trace(4, "Return codes filename is " + filename_);
            } else if (opt.equals("-@")) {
                applID_ = optVal;
                trace.trace(4, "Return codes are for applID  " + applID_);
            }
        }
        //Check wether applID is registered
        try {
            trace.trace(4, "Going to check if application is registered");
            // An empty result means the application is not registered. The session is released on
            // this path and the catch path, because both return without a commit.
            if (!dbi.getPlugin(applID_).next()) {
                trace.trace(2, "Application is not registered - returning");
                dbi.releaseRIMSession();
                cmdOutput_.setRtnMsg(log.getLog("AMN0075"));
                cmdOutput_.setRc(APMCliReturnCode.APPLICATION_NOT_REGISTRED);
                return;
            }
        } catch (Exception e) {
            trace.trace(2, "Error querying application registration");
            dbi.releaseRIMSession();
            cmdOutput_.setRtnMsg(log.getLog("AMN0076"));
            cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
            trace.printStackTrace(4, "Stack trace :", e);
            return;
        }
        trace.trace(4, "Application is registered");
        //Insert return codes for the given application with the giver severity
        int sqlReturnCode = -1;
        // The file is used only when -c is absent; if both -c and -f are given, the file data is
        // ignored.
        if (retCode_.equals("")) {
            trace
                    .trace(4,
                            "A list of return codes has been specified in a file");
            String fileText = "";
            byte[] data = params_.getData();
            // Each byte becomes one char, so multi-byte encodings are not decoded.
            for (int i = 0; i < data.length; i++)
                fileText = fileText + ((char) data[i]);
            trace.trace(4, "File: " + fileText);
            // Codes may be separated by commas, spaces, tabs or line breaks, e.g. "4, 8\n12"
            // yields 4, 8 and 12. An empty file yields no codes, and the run still commits with rc
            // 0.
            StringTokenizer tokens = new StringTokenizer(fileText, ",\n \r\t",
                    false);
            while (tokens.hasMoreElements()) {
                String code = (String) tokens.nextElement();
                try {
                    // A result of -1 means no row exists yet for this code, so it is inserted;
                    // otherwise the existing row gets the new level.
                    sqlReturnCode = dbi.queryApplicationErrorLevel(applID_,
                            new Integer(code).intValue());
                    if (sqlReturnCode == -1) {
                        trace.trace(4, "Inserting a row for retcode " + code);
                        dbi.insert_APPL_ERRLEV(applID_, new Integer(code),
                                intErrLev_);
                    } else {
                        trace.trace(4, "Updating row for retcode " + code);
                        dbi.update_APPL_ERRLEV(applID_, new Integer(code),
                                intErrLev_);
                    }
                } catch (Exception e) {
                    trace.trace(2, "Exception " + e
                            + " setting error levels for application " + applID_);
                    // A bad token, e.g. non-numeric text, also lands here. The rollback undoes the
                    // codes already written in this run, so the file is applied entirely or not at
                    // all.
                    dbi.rollback();
                    dbi.releaseRIMSession();
                    Object[] args0 = new Object[1];
                    args0[0] = e.getMessage();
                    cmdOutput_.setRtnMsg(log.getLog("AMN0077", args0));
                    cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
                    trace.printStackTrace(4, "Stack trace :", e);
                    return;
                }
            }
        } else {
            try {
                sqlReturnCode = dbi.queryApplicationErrorLevel(applID_,
                        new Integer(retCode_).intValue());
                if (sqlReturnCode == -1) {
                    trace.trace(4, "Inserting a row for retcode " + retCode_);
                    dbi
                            .insert_APPL_ERRLEV(applID_, new Integer(retCode_),
                                    intErrLev_);
                } else {
                    trace.trace(4, "Updating row for retcode " + retCode_);
                    dbi
                            .update_APPL_ERRLEV(applID_, new Integer(retCode_),
                                    intErrLev_);
                }
            } catch (Exception e) {
                trace.trace(2, "Exception " + e
                        + " setting error levels for application " + applID_);
                dbi.rollback();
                dbi.releaseRIMSession();
                Object[] args0 = new Object[1];
                args0[0] = e.getMessage();
                cmdOutput_.setRtnMsg(log.getLog("AMN0077", args0));
                cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
                trace.printStackTrace(4, "Stack trace :", e);
                return;
            }
        }
        // The commit runs only after every code has been written.
        dbi.commit();
        dbi.releaseRIMSession();
        log.log("AMN0078");
        cmdOutput_.setRtnMsg(log.getLog("AMN0078"));
        cmdOutput_.setRc(0);
    } //specificExecute

} //APMCliWseterrlev
