/*
 * Reads the wsfdpln options into a clean-up schedule held in a ClearParameters object. With -S it
 * only reports the stored settings; otherwise it saves the schedule and asks the handler to
 * refresh. The constructor loads the stored settings first, and each recognised option then
 * overwrites one part of them, in argument order, so a later option can undo an earlier one. After
 * parsing, start date, start time, status, time type and force get defaults when their option was
 * absent. Start date and time are also checked by layoutOk against what ClearParameters stored,
 * and invalid values set PARAMETER_NO_VALID.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.util.ClearParameters;
import com.syrerio.apm.util.StatusClear;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This class implements the specific part of the command <i>wsfdpln</i>
 * <br>
 * When <i>wsfdpln</i> is issued, it sets the clean-up schedule parameters and saves them.<br>
 * <br>
 * <i>-d</i> sets a date interval, <i>-t</i> a time interval, <i>-w</i> days of week and
 * <i>-m</i> days of month as frequency; <i>-O</i> runs the clean-up only once.<br>
 * If <i>StartDate</i> (<i>-D</i>) or <i>StartTime</i> (<i>-T</i>) is not specified, the reference
 * date/time is when the command is issued.<br>
 * <i>-o</i> sets the <i>olderThan</i> value, <i>-s</i> the status, <i>-f</i> forces the clean-up,
 * <i>-y</i> sets the time type (default <i>c</i>), <i>-r</i> resets all parameters.<br>
 * <br>
 * if <i>-S</i> option specified, the current settings are displayed and nothing is saved.<br>
 * <br>
 * 
 * @see APMCli
 * 
 */
class APMCliWsfdpln extends APMCli {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Works \n5698-SWD \n(C)Copyright Acme Works 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.\n\n";

    /**
     * this object contains loaded info about clean-up
     */
    ClearParameters cp_ = new ClearParameters();

    /**
     * Initialize the command and its <i>input</i> parameters
     * 
     * @param cmdName
     *            command name
     * @param params_
     *            command options
     * @exception Exception
     */
    public APMCliWsfdpln(String cmdName, String[] params_) throws Exception {
        super(cmdName, params_);
        // Loading here means options not given keep their stored values, apart from the fields
        // that specificExecute defaults after parsing.
        cp_.load();
    }

    /**
     * 
     * @see APMCli#specificExecute(String[])
     */
    public void specificExecute(String[] args) throws Exception {
        trace.trace(4, "This is wsfdpln");
        boolean startDateOn = false; // start date not set
        boolean startTimeOn = false; // start time not set
        boolean statusOn = false; // status not set
        boolean timeTypeOn = false; // time type not set
        boolean forceOn = false; // force not set
        boolean keepNlatest = false;
        boolean showOnly = false; // true: just a show
        int i = 0;
        //Extract IOM key
        extractIOMKey(args);

        //parsing of the parameters
        for (; i < args.length; i++) {
            // The option is the first two characters, or the whole trimmed argument when it is
            // shorter. Its value is everything after those two characters, trimmed, so "-o 30"
            // gives option -o and value 30.
            String opt = (args[i].length() < 2 ? args[i] : args[i].substring(0, 2)).trim();
            trace.trace(5, "analyze ->" + opt + "<-");

            // This check is not part of the else-if chain below, so the chain is still tested
            // after a reset; -r matches none of its branches. Time type is set twice and ends as
            // "c".
            if (opt.equals("-r")) {
                //reset to defaults
                cp_.setFrequency(0, "");
                cp_.setOnlyOnce(false);
                cp_.setStatus(StatusClear.CANCELED);
                cp_.setTimeType("completed");
                cp_.setStartDate("0000-00-00");
                cp_.setStartTime("00:00");
                cp_.setForce(false);
                cp_.setTimeType("c");
                cp_.setOlderThan("0");
                cp_.setOnlyOnce(false);
            }
            // The report is built at the point -S appears. Options after it still change cp_ in
            // memory, but showOnly prevents them from being saved.
            if (opt.equals("-S")) {
                // get all parms
                cmdOutput_.setOutputCmd(getFreqParms());
                showOnly = true;
            } else if (opt.equals("-d")) {
                try {
                    trace.trace(4, "Validating the DATE_INTERVAL: "
                            + args[i].substring(2).trim());
                    // The frequency kinds used in this method are 1 time interval, 2 date
                    // interval, 3 days of week and 4 days of month. Each one also clears run-once,
                    // so a later frequency option overrides an earlier -O.
                    cp_.setFrequency(2, args[i].substring(2).trim());
                    cp_.setOnlyOnce(false);
                    trace.trace(4, "DATE_INTERVAL validated");
                } catch (Exception e) {
                    trace.trace(2, "The syntax of dateInterval is incorrect");
                    cmdOutput_.setRtnMsg(log.getLog("AMN0022"));
                    cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
                    trace.printStackTrace(4, "Stack trace :", e);
                    throw e; // force the exit
                } //catch
            } else if (opt.equals("-t")) {
                try {
                    trace.trace(4, "Validating the TIME_INTERVAL: "
                            + args[i].substring(2).trim());
                    cp_.setFrequency(1, args[i].substring(2).trim());
                    cp_.setOnlyOnce(false);
                } catch (Exception e) {
                    trace
                            .trace(2, "The syntax of Time Interval is incorrect");
                    cmdOutput_.setRtnMsg(log.getLog("AMN0013"));
                    cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
                    trace.printStackTrace(4, "Stack trace :", e);
                    throw e; // force the exit
                } //catch
            } else if (opt.equals("-w")) {
                try {
                    trace.trace(4, "Validating the DAYS_OF_WEEK: "
                            + args[i].substring(2).trim());
                    cp_.setFrequency(3, args[i].substring(2).trim());
                    cp_.setOnlyOnce(false);
                } catch (Exception e) {
                    trace.trace(2, "The syntax of DAYS OF WEEK is incorrect");
                    cmdOutput_.setRtnMsg(log.getLog("AMN0020"));
                    cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
                    trace.printStackTrace(4, "Stack trace :", e);
                    throw e; // force the exit
                } //catch
            } else if (opt.equals("-m")) {
                try {
                    trace.trace(4, "Validating the DAYS_OF_MONTH: "
                            + args[i].substring(2).trim());
                    cp_.setFrequency(4, args[i].substring(2).trim());
                    cp_.setOnlyOnce(false);
                } catch (Exception e) {
                    trace.trace(2, "The syntax of DAYS OF MONTH is incorrect");
                    cmdOutput_.setRtnMsg(log.getLog("AMN0017"));
                    cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
                    trace.printStackTrace(4, "Stack trace :", e);
                    throw e; // force the exit
                } //catch
            } else if (opt.equals("-D")) {
                try {
                    trace.trace(4, "Validating the START DATE: "
                            + args[i].substring(2).trim());
                    String startDate = args[i].substring(2).trim();
                    cp_.setStartDate(startDate);
                    // setStartDate has already accepted the text. layoutOk then requires the typed
                    // year, month and day to equal the stored ones, so a value the setter accepted
                    // but stored differently is rejected. On a mismatch the method returns without
                    // throwing or saving, although cp_ already holds the new start date.
                    if (!layoutOk(startDate, cp_.getStartDate())) {
                        Object[] args0 = new Object[1];
                        args0[0] = "yyyy-MM-dd";
                        cmdOutput_.setRtnMsg(log.getLog("AMN0014", args0));
                        cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
                        return;
                    }
                } catch (Exception e) {
                    trace.trace(2, "Incorrect syntax for Start Date. Exception "
                            + e.toString());
                    Object[] args0 = new Object[1];
                    args0[0] = "yyyy-MM-dd";
                    cmdOutput_.setRtnMsg(log.getLog("AMN0014", args0));
                    cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
                    trace.printStackTrace(4, "Stack trace :", e);
                    throw e; // force the exit
                } //catch
                // This line is reached only when both setStartDate and the layout check passed,
                // because either failure leaves the method.
                startDateOn = true;
            } else if (opt.equals("-T")) {
                try {
                    String startTime = args[i].substring(2).trim();
                    trace.trace(4, "Validating the START TIME: "
                            + args[i].substring(2).trim());
                    cp_.setStartTime(startTime);
                    // This is the same check for the time: for "10:05", layoutOk compares 10 and 5
                    // with the stored hour and minute.
                    if (!layoutOk(startTime, cp_.getStartTime())) {
                        Object[] args0 = new Object[1];
                        args0[0] = "HH:mm";
                        cmdOutput_.setRtnMsg(log.getLog("AMN0016", args0));
                        cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
                        return;
                    }
                } catch (Exception e) {
                    trace.trace(2, "Incorrect syntax for Start Time. Exception "
                            + e.toString());
                    Object[] args0 = new Object[1];
                    args0[0] = "HH:mm";
                    cmdOutput_.setRtnMsg(log.getLog("AMN0016", args0));
                    cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
                    trace.printStackTrace(4, "Stack trace :", e);
                    throw e; // force the exit
                } //catch
                startTimeOn = true;
            } else if (opt.equals("-f")) {
                cp_.setForce(true);
                forceOn = true;
            } else if (opt.equals("-O")) {
                cp_.setOnlyOnce(true);
                // Run-once replaces any frequency with NORECURSION and an empty string. A later
                // -d, -t, -w or -m turns run-once off again.
                cp_.setFrequency(new FrequencyInformation(FrequencyInformation.NORECURSION, ""));
            } else if (opt.equals("-o")) {
                try {
                    trace.trace(5, "Validating the olderThan: "
                            + args[i].substring(2).trim());
                    cp_.setOlderThan(args[i].substring(2).trim());
                } catch (NumberFormatException e) {
                    trace.trace(3, "The syntax of value older than is incorrect");
                    cmdOutput_.setRtnMsg(log.getLog("AMN0019"));
                    cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
                    trace.printStackTrace(4, "Stack trace :", e);
                    throw e; // force the exit
                } //catch     
            } else if (opt.equals("-s")) {
                try {
                    trace.trace(5, "Validating the status: "
                            + args[i].substring(2).trim());
                    cp_.setStatus(args[i].substring(2).trim());
                    // Choosing a status turns force off. So -s followed by -f ends with force on,
                    // but -f followed by -s ends with it off, even though forceOn stays true.
                    cp_.setForce(false);
                    statusOn = true;
                } catch (IllegalArgumentException e) {
                    trace.trace(3, "The syntax of value status is incorrect");
                    cmdOutput_.setRtnMsg(log.getLog("AMN0021"));
                    cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
                    trace.printStackTrace(4, "Stack trace :", e);
                    throw e; // force the exit
                } //catch
            } else if (opt.equals("-y")) {
                trace.trace(5, "Validating the time type: "
                        + args[i].substring(2).trim());
                // This value is not wrapped in a catch, so an exception from setTimeType
                // propagates without setting a return code.
                cp_.setTimeType(args[i].substring(2).trim());
                timeTypeOn = true;
            }
        } // end for

        // set-up a current date in "yyyy-MM-dd" and a current time in "HH:mm"
        Date dt = new Date();
        // Both strings come from the same Date, so the default start date and start time describe
        // one instant.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String stRefDate = df.format(dt);
        SimpleDateFormat tf = new SimpleDateFormat("HH:mm");
        String stRefTime = tf.format(dt);
        // Without -D the start date becomes the current date in the same yyyy-MM-dd layout that -D
        // expects.
        if (!startDateOn) {
            try {
                trace.trace(4, "ref date is " + stRefDate);
                cp_.setStartDate(stRefDate);
            } catch (Exception e) {
                trace.trace(2, "Incorrect syntax for Start Date. SHOULD NOT OCCUR");
                Object[] args0 = new Object[1];
                args0[0] = "yyyy-MM-dd";
                cmdOutput_.setRtnMsg(log.getLog("AMN0014", args0));
                cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
                trace.printStackTrace(4, "Stack trace :", e);
                throw e; // force the exit
            } // catch
        }
        if (!startTimeOn) {
            try {
                trace.trace(4, "ref time is " + stRefTime);
                cp_.setStartTime(stRefTime);
            } catch (Exception e) {
                trace.trace(2, "Incorrect syntax for Start Time. SHOULD NOT OCCURR");
                Object[] args0 = new Object[1];
                args0[0] = "HH:mm";
                cmdOutput_.setRtnMsg(log.getLog("AMN0016", args0));
                cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
                trace.printStackTrace(4, "Stack trace :", e);
                throw e; // force the exit
            }
        }
        // Force is read here before the later !forceOn step clears it. A force value that came
        // from load() therefore still keeps the stored status instead of resetting it to CANCELED.
        if (!statusOn && !cp_.getForce()) {
            try {
                cp_.setStatus(StatusClear.CANCELED);
            } catch (IllegalArgumentException e) {
                trace.trace(3, "The syntax of value status is incorrect");
                cmdOutput_.setRtnMsg(log.getLog("AMN0021"));
                cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
                trace.printStackTrace(4, "Stack trace :", e);
                throw e; // force the exit
            }
        }
        if (!timeTypeOn) {
            cp_.setTimeType("c");
        }
        // Force can end on only if -f appeared in this run and no -s came after it.
        if (!forceOn) {
            cp_.setForce(false);
        }
        try {
            if (!showOnly) {
                //store all parms
                cp_.setRecPerformed("0");
                cp_.save();
                // The handler singleton gets a SUBMIT_RA message carrying "REFRESH" only after
                // save succeeds. If save throws, the catch sets ERROR_ON_BJECT_FW and rethrows
                // without posting.
                APMHandler.getInstance().postMessage(
                        new ThreadMessage(ThreadMessage.SUBMIT_RA,
                                new String[] { "REFRESH" }));
                cmdOutput_.setRtnMsg(log.getLog("AMN0083"));
                cmdOutput_.setRc(0);
            }
        } catch (Exception e) {
            trace.trace(1, "Exception " + e.toString()
                    + " saving lean-up metrics on APM object");
            cmdOutput_.setRc(APMCliReturnCode.ERROR_ON_BJECT_FW);
            trace.printStackTrace(4, "Stack trace :", e);
            throw e;

        }

    } // specificExecute

    /**
     * Builds the -S report by reloading settings with load() and filling the seven arguments of
     * message AMN0060. The first argument is the frequency text, or the AMN0092 text when run-once
     * is set. With no recursion and run-once off there is no schedule, so the other six are blank.
     * Otherwise they are start date, start time, the AMN0066 or AMN0067 text for force on or off,
     * time type, olderThan and status. A load failure sets ERROR_ON_BJECT_FW and rethrows.
     */
    private String getFreqParms() throws Exception
    {
        trace.trace(5, "getting Freq settings");
        try {
            cp_.load();
        } catch (Exception e) {
            trace.trace(1, "Exception " + e.toString()
                    + " loadng clean-up info");
            cmdOutput_.setRc(APMCliReturnCode.ERROR_ON_BJECT_FW);
            trace.printStackTrace(4, "Stack trace :", e);
            throw e;
        }
        Object[] msgPar = new Object[7];
        msgPar[0] = cp_.getFrequencyInformation().getFrequencyString();
        if (cp_.getOnlyOnce() == true) {
            msgPar[0] = log.getLogNoNum("AMN0092");
        }
        if ((cp_.getFrequencyInformation().getRecursionType() == FrequencyInformation.NORECURSION)
                && (cp_.getOnlyOnce() == false)) {
            msgPar[1] = "";
            msgPar[2] = "";
            msgPar[3] = "";
            msgPar[4] = "";
            msgPar[5] = "";
            msgPar[6] = "";
        } else {
            msgPar[1] = cp_.getStringStartDate();
            msgPar[2] = cp_.getStringStartTime();
            if (cp_.getForce() == true) {
                msgPar[3] = log.getLogNoNum("AMN0066");
            } else {
                msgPar[3] = log.getLogNoNum("AMN0067");
            }
            msgPar[4] = new Character(cp_.getTimeType()).toString();
            msgPar[5] = new Integer(cp_.getOlderThan()).toString();
            msgPar[6] = cp_.getStatus();
        }
        return log.getLog("AMN0060", msgPar);
    } //getFreqParms

    /**
     * Returns true when the numbers typed in strToCheck equal the fields of dateToCheck. A colon
     * marks a time: the text before it is the hour and the text after it is the minute, compared
     * with HOUR_OF_DAY and MINUTE. Otherwise the text is split at its first and last dash into
     * year, month and day. Non-numeric parts throw NumberFormatException, and a single dash gives
     * an inverted month range and StringIndexOutOfBoundsException. The callers' catch blocks turn
     * both into PARAMETER_NO_VALID.
     */
    private boolean layoutOk(String strToCheck, Date dateToCheck) {
        int itemChar = strToCheck.indexOf(":");

        //Checks hours and minutes
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateToCheck);
        if (itemChar != -1) {
            String hour = strToCheck.substring(0, itemChar);
            String minute = strToCheck.substring(itemChar + 1, strToCheck
                    .length());
            int h = new Integer(hour).intValue();
            int m = new Integer(minute).intValue();
            int h1 = cal.get(Calendar.HOUR_OF_DAY);
            int m1 = cal.get(Calendar.MINUTE);
            if (h1 == h && m1 == m) return true;
            return false;
        }

        //Checks day, month and year
        int itemDash = strToCheck.indexOf("-");
        int itemDash2 = strToCheck.lastIndexOf("-");
        String year = strToCheck.substring(0, itemDash);
        String month = strToCheck.substring(itemDash + 1, itemDash2);
        String day = strToCheck.substring(itemDash2 + 1, strToCheck.length());
        int m = new Integer(month).intValue();
        int d = new Integer(day).intValue();
        int y = new Integer(year).intValue();
        // Calendar.MONTH counts from zero, so one is added before comparing it with the typed
        // month.
        int m1 = cal.get(Calendar.MONTH) + 1;
        int d1 = cal.get(Calendar.DAY_OF_MONTH);
        int y1 = cal.get(Calendar.YEAR);
        if (m1 == m && d1 == d && y1 == y) return true;
        return false;
    }
} // APMCliWsfdpln
