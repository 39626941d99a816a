package com.syrerio.apm.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * <p>
 * Logger allows messages to be logged to a log file. Messages can be internal or
 * warning messages which help with debugging the program or more serious error
 * messages. Several resource files can be used to extract the actual text of the
 * message to be logged. Selective logging to varied levels is defined through preferences.
 * </p>
 */
public class Logger {

/**
 * Test driver that logs the keys Start, Stop and Complex every two seconds and never ends. Complex
 * gets a string, an integer and the current date as its three parameters.
 */
public static void main(String[] args) throws Exception {

    while(true) {
    try{
    Thread t = Thread.currentThread();
    t.sleep(2000);
    }
    catch(InterruptedException e) {}

   Logger.getInstance().log("Start", new Object[0]);

   Logger.getInstance().log("Stop", new Object[0]);

    Object[] msgParams = {
            "Mars",
            new Integer(7),
            new java.util.Date()
    };

   Logger.getInstance().log("Complex", msgParams);

    }
}

    /**
     *
     * Singleton method.
     * @return Logger - an instance of a logger
     */
    public static synchronized Logger getInstance() {
        // The logger is created on first use, and the constructor reads the preferences and opens
        // the log file.
        if (instance_ == null) {
            instance_ = new Logger();
        }
        return instance_;
    }


    private Logger() {

        try {
            // A negative level is raised to 0, which turns logging off. A non-numeric value falls
            // back to WARNING.
            level_ = new Integer(Preferences.getInstance().getValue("DEFAULT", "log_level")).intValue();
            if (level_ < 0) {
                level_ = 0;
            }
        } catch (NumberFormatException nfe) {
            level_ = new Integer(WARNING).intValue();
            if (level_ < 0) {
                level_ = 0;
            }
        }

        // This is the base name working_dir + separator + log_file. The index 0 or 1 is appended
        // to form the real file name, so dir/apm.log with index 1 gives dir/apm.log1.
        pathname_ = new StringBuffer().append(Preferences.getInstance().getValue("DEFAULT", "working_dir")).
                append(System.getProperty("file.separator")).append(
                Preferences.getInstance().getValue("DEFAULT", "log_file")).toString();

        // Restoring the index from the .tpc file lets a restart keep appending to the file last
        // used.
        index_ = this.getCurrentIndex(pathname_);

    try
        {
            // At level 0 no file is opened and logFile_ stays null. If the file cannot be opened,
            // output goes to standard error.
            if(level_ > 0) {
                FileOutputStream fos = new FileOutputStream(new StringBuffer().append(pathname_).append(index_).toString(), true);
                logFile_ = new PrintWriter(fos, true);
            }
        }
        catch(IOException e)
        {
            logFile_ = new PrintWriter(System.err, true);
        }


        Integer dummy = null;
        try
        {
            // This is the maximum size in bytes, compared with File.length(). A non-numeric value
            // gives 100000 and a negative one gives 0. At 0, any non-empty file is swapped before
            // the next write.
            dummy = new Integer(Preferences.getInstance().getValue("DEFAULT", "log_max_file"));
        }
        catch(NumberFormatException nfe)
        {
            dummy = new Integer(100000);
        }
        maxLogSize_ = dummy.intValue();
        if(maxLogSize_ < 0) maxLogSize_ = 0;
        df_ = (SimpleDateFormat)DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
        // The locale's short format is replaced by a fixed pattern: two-digit year, month, day,
        // 24-hour time and time zone name.
        df_.applyPattern("yy/MM/dd HH:mm:ss z");
        df_.setTimeZone(TimeZone.getDefault());

        // getString on these bundles throws MissingResourceException for an unknown key, so a bad
        // key fails the call instead of logging.
        messages_ = ResourceBundle.getBundle("com.syrerio.apm.util.LoggerResources", Locale.getDefault());
        exMessages_ = ResourceBundle.getBundle("com.syrerio.apm.util.ExceptionResources", Locale.getDefault());
    }

    /**
     * The file is opened when logging goes from off to on and closed when it goes to off. It stays
     * open while the level only moves between positive values. Negative levels are stored as 0.
     */
    public synchronized void updateLogLevel(int newlev)
    {
        try
        {
            if(newlev <=0 && level_ != 0)
                logFile_.close();
            else if(newlev > 0 && level_ <= 0)
            {
                FileOutputStream fos = new FileOutputStream(new StringBuffer().append(pathname_).append(index_).toString(), true);
                logFile_ = new PrintWriter(fos, true);
            }
        }
        catch(IOException e)
        {
            logFile_ = new PrintWriter(System.err, true);
        }
        level_ = (newlev < 0) ? 0 : newlev;
    }

    private void openLogFile()
    {
        try
        {
            FileOutputStream fos = new FileOutputStream(new StringBuffer().append(pathname_).append(index_).toString(), true);
            logFile_ = new PrintWriter(fos, true);
        }
        catch(IOException e)
        {
            logFile_ = new PrintWriter(System.err, true);
        }
    }

    /**
     * While logging is off, only the new size and path are recorded, and the file is opened if the
     * new level is positive; index_ is kept. While on, the file is reopened only if the size or
     * the path differs, and writing then restarts at index 0. File.equals compares path names, not
     * the files themselves.
     */
    public synchronized void updateLogInfo(String newpath, String newname, int newlev, int newlogmax)
    {
        if(level_ <= 0)
        {
            maxLogSize_ = newlogmax;
            pathname_ = new StringBuffer().append(newpath).append(System.getProperty("file.separator")).append(
                newname).toString();
            if(newlev > 0)
                openLogFile();
        } else
        if(newlev > 0)
        {
            File logfile = new File(new StringBuffer().append(newpath).append(System.getProperty("file.separator")).append(newname).toString());
            File pathf = new File(pathname_);
            if(maxLogSize_ != newlogmax || !logfile.equals(pathf))
            {
                logFile_.close();
                if(newlogmax <= 0)
                    maxLogSize_ = 0;
                else
                    maxLogSize_ = newlogmax;
                pathname_ = new StringBuffer().append(newpath).append(System.getProperty("file.separator")).append(newname).toString();
                index_ = 0;
                openLogFile();
            }
        }
        // the log file is never opened when logging was off from the start
        if(newlev <= 0 && logFile_ != null)
            logFile_.close();
        level_ = (newlev < 0) ? 0 : newlev;
    }

    /**
     * Logs the message stored under msgKey in the logger resources, formatted
     * with the given parameters and prefixed with a timestamp, if the current
     * log level allows it.
     * @param msgKey It is the key of the message in the resources for messages.
     * @param msgParams The parameters used to format the message.
     */
    public synchronized void log(String msgKey, Object[] msgParams) {
        String fmtLog = null;
        String buf = null;

        MessageFormat mf = new MessageFormat("");

        mf.setLocale(Locale.getDefault());
        mf.applyPattern(messages_.getString(msgKey));

        // Placeholders {0}, {1}, ... take msgParams in order. The level digit stays the first
        // character only if the pattern starts with it.
        buf = mf.format(msgParams);

        int lev = this.determineLevel(buf);

        fmtLog = formatMsg(msgKey, buf, true);

        // Lower numbers are more severe. With level_ 2, errors (1) and warnings (2) are written
        // and information (3) is not, and level_ 0 writes nothing. Each entry is followed by a
        // blank line.
        if (level_ >= lev) {
            swap_file_if_necessary();
            logFile_.println(new StringBuffer().append(df_.format(
                    new java.util.Date())).append(SEPARATOR).append(fmtLog).
                    toString());
            logFile_.println();
        }
    }

    /**
     * Writes msg as given, with a timestamp but no key, level label or prefix. The caller supplies
     * the level.
     */
    public synchronized void log(int lev, String msg) {

        if (level_ >= lev) {
            swap_file_if_necessary();
            logFile_.println(new StringBuffer().append(df_.format(
                    new java.util.Date())).append(SEPARATOR).append(msg).
                    toString());
            logFile_.println();
        }
    }

    public synchronized void log(String msgKey) {
        String fmtLog = null;
        String buf = messages_.getString(msgKey);

        int lev = this.determineLevel(buf);

        fmtLog = formatMsg(msgKey, buf, true);

        if (level_ >= lev) {
            swap_file_if_necessary();
            logFile_.println(new StringBuffer().append(df_.format(
                    new java.util.Date())).append(SEPARATOR).append(fmtLog).
                    toString());
            logFile_.println();
        }
    }

    /**
     * The text comes from rb, but the level labels still come from the logger's own messages.
     */
    public synchronized void log(String msgKey, Object msgParams,
                                 ResourceBundle rb) {
        String fmtLog = null;
        String buf = null;

        MessageFormat mf = new MessageFormat("");

        mf.setLocale(Locale.getDefault());
        mf.applyPattern(rb.getString(msgKey));

        buf = mf.format((msgParams == null || msgParams instanceof Object[]) ? msgParams : new Object[] {msgParams});

        int lev = this.determineLevel(buf);

        fmtLog = formatMsg(msgKey, buf, true);

        if (level_ >= lev) {
            swap_file_if_necessary();
            logFile_.println(new StringBuffer().append(df_.format(
                    new java.util.Date())).append(SEPARATOR).append(fmtLog).
                    toString());
            logFile_.println();
        }
    }


    /**
     * Gives the same text as the log methods but without timestamp or the "* " or two-space
     * prefix. Nothing is written.
     */
    public String getLog(String msgKey, Object[] msgParams, ResourceBundle rb) {
        String buf = null;

        MessageFormat mf = new MessageFormat("");

        mf.setLocale(Locale.getDefault());
        mf.applyPattern(rb.getString(msgKey));

        buf = mf.format(msgParams);

        return formatMsg(msgKey, buf, false);
    }

    public String getLog(String msgKey, Object[] msgParams) {
        String buf = null;

        MessageFormat mf = new MessageFormat("");

        mf.setLocale(Locale.getDefault());
        mf.applyPattern(messages_.getString(msgKey));

        buf = mf.format(msgParams);

        return formatMsg(msgKey, buf, false);
    }

    public String getLog(String msgKey) {
        String buf = messages_.getString(msgKey);

        return formatMsg(msgKey, buf, false);
    }

    /**
     * Returns the raw resource text with a leading digit 1 to 4 removed. No parameters are applied
     * and no level label is added. An empty text throws StringIndexOutOfBoundsException.
     */
    public String getLogNoNum(String msgKey) {
        String buf = messages_.getString(msgKey);
        char firstCh = buf.charAt(0);

        if (firstCh == '1' || firstCh == '2' || firstCh == '3' ||
            firstCh == '4') {
            buf = buf.substring(1);
        }

        return buf;
    }

    /**
     * Reads the level from the first character of the message text: 1 is ERROR, 2 WARNING, 3 INFO.
     * Any other digit is returned unchanged, and a non-digit gives WARNING. An empty text throws
     * StringIndexOutOfBoundsException, which is not caught.
     */
    private int determineLevel(String buf) {
        int lev = WARNING;

        try {
            lev = Integer.parseInt(buf.substring(0, 1));
        } catch (NumberFormatException nfe) { // leave lev as it is
        }

        return lev;

    }

    /**
     * Strips the level digit and builds key, level label, text. With fmtAll an error gets a
     * leading "* " and other levels two spaces, so the keys line up in the file. For key K and
     * text "1Disk full" the result is "* K", the ERROR resource, then "Disk full". Digits outside
     * 1 to 3 use the WARNING label.
     */
    private String formatMsg(String msgKey, String buf, boolean fmtAll) {
        String fmtLog = null;
        int lev = determineLevel(buf);

        try {
            lev = Integer.parseInt(buf.substring(0, 1));
            buf = buf.substring(1, buf.length());
        } catch (NumberFormatException nfe) { // leave buf as it is
        }

        switch (lev) {
        case ERROR:
            if (fmtAll)
                fmtLog = new StringBuffer().append("* ").append(msgKey).
                        append(messages_.getString("ERROR")).append(buf).
                        toString();
            else
                fmtLog = new StringBuffer().append(msgKey).
                        append(messages_.getString("ERROR")).append(buf).
                        toString();
            break;

        case WARNING:
            if (fmtAll)
                fmtLog = new StringBuffer().append("  ").append(msgKey).
                        append(messages_.getString("WARNING")).append(buf).
                        toString();
            else
                fmtLog = new StringBuffer().append(msgKey).
                        append(messages_.getString("WARNING")).append(buf).
                        toString();
            break;
        case INFO:
            if (fmtAll)
                fmtLog = new StringBuffer().append("  ").append(msgKey).
                        append(messages_.getString("INFO")).append(buf).
                        toString();
            else
                fmtLog = new StringBuffer().append(msgKey).
                        append(messages_.getString("INFO")).append(buf).
                        toString();
            break;
        default:
            if (fmtAll)
                fmtLog = new StringBuffer().append("  ").append(msgKey).
                        append(messages_.getString("WARNING")).append(buf).
                        toString();
            else
                fmtLog = new StringBuffer().append(msgKey).
                        append(messages_.getString("WARNING")).append(buf).
                        toString();
        }

        return fmtLog;
    }


    /**
     * This method is used to check wether it is necessary to swap to files if log information is written to. If
     * the current file exceeds the maximum log size we swap to the log file that has not been used for a while.
     */
    private void swap_file_if_necessary() {
        // The log alternates between two files, pathname_ + "0" and pathname_ + "1". A missing
        // file has length 0, so it never causes a swap. The check runs before each write, so a
        // file can exceed maxLogSize_ by one entry.
        File logFile = new File(new StringBuffer().append(pathname_).append(index_).toString());
        if(logFile.length() > maxLogSize_) {
            logFile_.close();
            index_ = (index_+1) % 2; //calculate new log file number

            logFile = new File(new StringBuffer().append(pathname_).append(index_).toString());
            if(logFile.exists()) //we already logged to that file
                logFile.delete(); //empty it

            try {
                // The other file was deleted first, so opening it in append mode starts it empty.
                // The new index is saved so that a restart continues with this file.
                logFile_ = new PrintWriter(new FileOutputStream(new StringBuffer().append(pathname_).append(index_).toString(),true),true);
                this.updateCurrentIndex(pathname_, index_);
            } catch(FileNotFoundException fnf) {
                //output goes to standard error
                logFile_ = new PrintWriter(System.err, true);
            } catch(IOException e) {
                e.printStackTrace(logFile_);
            }
        }
    }

    /**
     *
     * It is used to pass the internally maintained log file to other objects that need to use it.
     * @return PrintWriter representing the log file.
     */
    public PrintWriter getLogFile() { return logFile_; }

    public String getExMsg(String msgKey) {
        return exMessages_.getString(msgKey);
    }

    public String getExMsg(String msgKey, Object[] msgParams) {
        MessageFormat mf = new MessageFormat("");

        mf.setLocale(Locale.getDefault());
        mf.applyPattern(exMessages_.getString(msgKey));
        return mf.format(msgParams);
    }


    /**
     * The current index is kept in pathname + ".tpc" as one 4-byte big-endian int written by
     * updateCurrentIndex. A missing file is created holding 0. A read failure prints its message
     * and yields 0.
     */
    protected int getCurrentIndex(String pathname) {
        int index = 0;
        File indexFile = new File(new StringBuffer().append(pathname).
                                  append(".tpc").toString());

        if (!indexFile.exists()) {
            updateCurrentIndex(pathname, 0);
        } else {
            DataInputStream istream = null;
            try {
                istream = new DataInputStream(new FileInputStream(
                        new StringBuffer().append(pathname).append(".tpc").
                        toString()));
                index = istream.readInt();
                istream.close();
            } catch (IOException e) {
                System.out.println(e.getMessage());
            }finally{
                // The stream is closed again here. Exceptions from this close are ignored,
                // including a null stream when opening failed.
                try{
                istream.close();
                }catch(Exception e){/*ignore*/}
            }
        }

        return index;
    }

    /**
     * Overwrites the index file because append is false, so it holds only the last index written.
     * Failures are printed to standard output and otherwise ignored.
     */
    protected void updateCurrentIndex(String pathname, int index) {
        DataOutputStream dostream = null;
        try {
            dostream = new DataOutputStream(new FileOutputStream(new
                    StringBuffer().append(pathname).append(".tpc").toString(),
                    false));
            dostream.writeInt(index);
            dostream.close();
        } catch (IOException e) {
            System.out.println(e.getMessage());
        }finally{
            try{
            dostream.close();
            }catch(Exception e){/*ignore*/}
        }

    }

    public static final String bin_copyright = "\n\n"+"Licensed Materials " + "- " + "Property of Acme Software Ltd \n" + "5698-SWD \n" + "(C)Copyright " + "Acme Software Ltd 2000, 2004 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd.\n\n";

    private static Logger instance_ = null; //singleton

    // fields related to message formatting
    /**
     * It is the format used to set a timestamp consisting of a short date followed by a short time for
     * each message that is logged into the log file. (See DateFormat and SimpleDateFormat for details)
     *
     */
    private SimpleDateFormat df_;

    // fields related to the log file
    private int maxLogSize_; // contains the maximum size for the log file
    /**
     * This is null when logging was off at construction, and standard error when the file could
     * not be opened.
     */
    private PrintWriter logFile_; // it is a PrintWriter object that allows us to simply write a line to the log file
    private String pathname_; //contains the name of the log file combined with the path to the file
    /**
     * Suffix of the active log file, always 0 or 1, mirrored in the .tpc file.
     */
    private int index_ = 0;

    private ResourceBundle messages_;
    private ResourceBundle exMessages_;

    /**
     * 0 means logging is off. Otherwise a message is written when its level is at most this value.
     */
    private int level_;

    /**
     * Variable. It is used to identify an information message in the log file. These
     * messages are logged if the current log level is set to INFO.
     */

    public static final short INFO = 3;

    /**
     * Variable. It is used to identify
     * warning messages. These messages are logged if the current log level
     * is set to WARNING or INFO.
     */

    public static final short WARNING = 2;

    /**
     * Variable. It is used to identify
     * error messages. These messages are logged if the current log level
     * is set to ERROR or higher.
     */

    public static final short ERROR = 1;

    private static final String SEPARATOR = ": ";
}
