/*
 * A process-wide logger writes levelled messages, built from a resource bundle, to a log file that
 * rotates between two numbered files. Each message's level comes from a leading digit in its
 * bundle text, and a message is written only when the configured level is at least that number.
 * The first getInstance call reads the level, directory, file name and size limit from
 * Preferences, and the update methods can change them later. Every write checks the current file's
 * size first and may switch files. The writing and update methods are synchronized on the single
 * instance.
 */
package com.syrerio.apm.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

public class Logger
{ 
   // copyright statement
  public static final String bin_copyright =
    "\n\n"+
    "Licensed Materials - Property of IBM \n"+
    "5698-SWD \n"+ 
    "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+
    "US Government Users Restricted Rights - Use, duplication or \n"+
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation."+
    "\n\n";
  //  The numbers assigned to each level also denote severety 
  //  0 - no logging
  //  1 - FATAL
  //  2 - ERROR
  //  3 - WARNING
  //  4 - INFO 
  public static final short INFO    = 4;
  public static final short WARNING = 3;
  public static final short ERROR   = 2;
  public static final short FATAL   = 1;

  private static final String SEPARATOR = ": ";

  // Unit tests using ResourceBundle classes

  public static void main( String[] args ) throws Exception {

    // Test driver that never returns: every two seconds it logs a message with no arguments and
    // one with three mixed arguments.
    while (true) {

      try
      {
         Thread.currentThread();
         Thread.sleep(2000);
      }
      catch(java.lang.InterruptedException ex)
      {
      }
      getInstance().log( "Start", new Object[] {  } );
      getInstance().log( "Stop", new Object[] {  } );
      Object objs[] = new Object[3];
      objs[0] = "Mars";
      objs[1] = new Integer(7);
      objs[2] = new Date();
      getInstance().log( "Complex", objs );
    }
  }

  // Class Methods

  public static synchronized Logger getInstance() {

    // Created lazily on the first call; the synchronized method keeps concurrent first calls from
    // building two loggers.
    if (instance_ == null) {
      instance_ = new Logger();
    }

    return instance_;
  }

  // Instance methods

  private Logger() {

	try {
		// A negative log_level is raised to 0, which turns logging off; a value that is not a
		// number falls back to WARNING (3).
		level_ = new Integer(Preferences.getInstance().getValue("DEFAULT", "log_level")).intValue();
		if (level_ < 0)
			level_ = 0;
  }
	catch (NumberFormatException ex) {
    level_ = new Integer(WARNING).intValue();
		if (level_ < 0)
			level_ = 0;
  }

    // Base path only; the real file name has the current index digit appended, so a base of
    // "logs/apm.log" gives "logs/apm.log0".
    pathname_= Preferences.getInstance().getValue("DEFAULT", "working_dir")
				+ System.getProperty("file.separator")
				+ Preferences.getInstance().getValue("DEFAULT", "log_file");
				
    try {
      // The file is opened in append mode and only when logging is on, so at level 0 the writer
      // stays null until a level update opens it.
      if (level_ > 0) {  
   	  FileOutputStream fos = new FileOutputStream(pathname_ + index_, true);
	  logFile_ = new PrintWriter(fos, true);
      }
    } catch (IOException ex) {
      // If the file cannot be opened, output goes to standard error instead.
      logFile_ = new PrintWriter(System.err, true);
    }

    try
	  {
    	  // A negative size limit becomes 0, and a value that is not a number gives a limit of
    	  // 100000 bytes.
    	  Integer temp = new Integer(Preferences.getInstance().getValue("DEFAULT", "log_max_file"));
    	  maxLogSize_ = temp;
    	  if (maxLogSize_ < 0)
    		  maxLogSize_ = 0;
	  }
    catch (NumberFormatException ex)
	  {
      maxLogSize_ = 100000;
	  }

    df_ = (SimpleDateFormat)DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
    // The fixed pattern replaces the locale's short format, so timestamps read year/month/day,
    // 24-hour time and zone.
    df_.applyPattern("yy/MM/dd HH:mm:ss z");
    df_.setTimeZone(TimeZone.getDefault());
    messages_ = ResourceBundle.getBundle("com.syrerio.apm.util.LoggerResources", Locale.getDefault() );
    exMessages_ = ResourceBundle.getBundle("com.syrerio.apm.util.ExceptionResources", Locale.getDefault() );
  }


   public synchronized void updateLogLevel(int newLevel)
   {
      try {
          // Only a switch between off (0 or less) and on opens or closes the file; a change
          // between two positive levels keeps the current writer.
          if (newLevel <=0 && level_ != 0) { 
	      logFile_.close();
	  }
          else if (newLevel > 0 && level_ <= 0) {
	      FileOutputStream fos = new FileOutputStream(pathname_ + index_, true);
	      logFile_ = new PrintWriter(fos, true);
	  }
      } catch (IOException ex) {
      logFile_ = new PrintWriter(System.err, true);
      }
      // Negative levels are stored as 0.
      level_ = newLevel < 0 ? 0 : newLevel;
   }

  
   private void openLogFile() 
   {
       try {
	   FileOutputStream fos = new FileOutputStream(pathname_ + index_, true);
	   logFile_ = new PrintWriter(fos, true);
       } catch (IOException e) {
                   logFile_ = new PrintWriter(System.err, true);
       }
   } 


   public synchronized void updateLogInfo(String logDir, String logFile, int newLevel, int maxSize)
   {
       if (level_ <=0) { // we know we are not in the process of log writing.
           // On this path the size is stored without raising a negative value to 0, unlike the
           // active-logging branch below.
           maxLogSize_ = maxSize;
	   pathname_ = logDir + System.getProperty("file.separator") + logFile;
	   if (newLevel > 0) {
	       openLogFile();
	   }
       }
       else if (newLevel > 0) {
	  File f1 = new File(logDir + System.getProperty("file.separator") + logFile);
	  File f2 = new File(pathname_);
	  // The file is reopened only when the size limit or the base path actually changes; the index
	  // restarts at 0, so the new location begins with file "0".
	  if (maxLogSize_ != maxSize || !f1.equals(f2)) {
	      logFile_.close();
	      if (maxSize <=0)
		  maxLogSize_ = 0;
	      else
		  maxLogSize_ = maxSize;
	      pathname_ = logDir + System.getProperty("file.separator") + logFile;
	      index_ =  0;
	      openLogFile(); 
	  }
       }

       // Turning logging off closes whichever writer is current, including one just opened above.
       if (newLevel <=0 && logFile_ != null) { 
	  logFile_.close();
       }
       level_ = newLevel < 0 ? 0 : newLevel;
   }
   

   public synchronized void log( String key, Object[] args )
   {

    MessageFormat msgLog = new MessageFormat("");
    msgLog.setLocale(Locale.getDefault());
    // The bundle text is the MessageFormat pattern; a key missing from the bundle makes
    // ResourceBundle throw MissingResourceException.
    msgLog.applyPattern( messages_.getString( key ) );


    String text = msgLog.format( args );

    // The level is read from the formatted text, so the pattern's leading digit must still come
    // first after formatting.
    int msgLevel = determineLevel(text);

    String outText = formatMsg(key, text, true);

    // Rotation is checked before every write, and a blank line follows each entry.
    if (level_ >= msgLevel) {
			swap_file_if_necessary();

		  logFile_.println( df_.format(new Date() ) + SEPARATOR + outText );
      logFile_.println();
    }

  }

  /**
   * The caller gives the level, and the text is written as passed, with no key, label or digit
   * handling.
   */
  public synchronized void log( int level, String outText )
  {
    if (level_ >= level) { 
  			swap_file_if_necessary();

	      logFile_.println( df_.format(new Date() ) + SEPARATOR + outText );
        logFile_.println();
    }

  }

  public synchronized void log( String key )
  {

    String text = messages_.getString( key );

    int msgLevel = determineLevel(text);

    String outText = formatMsg(key, text, true);

    if (level_ >= msgLevel) {
			swap_file_if_necessary();

		  logFile_.println( df_.format(new Date() ) + SEPARATOR + outText );
      logFile_.println();
    }

  }

  public String getLog( String key, Object[] args )
  {
    MessageFormat msgLog = new MessageFormat("");
    msgLog.setLocale( Locale.getDefault() );
    msgLog.applyPattern( messages_.getString( key ) );
    String text = msgLog.format( args );
    // Builds the same text as log but without indentation or the error marker, and writes nothing.
    String outText = formatMsg(key, text, false);
    

    return outText;
  }


  public String getLog( String key )
  {
    String text = messages_.getString( key );
    String outText = formatMsg(key, text, false);

    return outText;
  }

  public String getLogNoNum (String key)
  {

	String text = messages_.getString( key );
	char ch = text.charAt(0);
	// Only the digits 1 to 4 are stripped here, while formatMsg strips any leading digit.
	if (ch == '1' || ch=='2' || ch=='3' || ch=='4')
		text = text.substring( 1 );

	return text;
  }


  private int determineLevel(String text)
  {
    int msgLevel;

    try
    {
      // Only the first character is read: "2Disk full" gives 2 (ERROR), and "Disk full" falls to
      // the catch and gives WARNING (3).
      msgLevel = (Integer.parseInt(text.substring( 0, 1 ))); 
    }
    catch (NumberFormatException ex)
    {   
       msgLevel = WARNING;
    }

    return msgLevel;
  }


 /*
  ** A leading digit in text is taken as the message level and removed.
  ** The result is key + level label (ERROR/WARNING/INFO) + text; any level
  ** other than ERROR, WARNING or INFO is labelled as a warning.
  ** Formatted output is indented, with errors marked by "* ".
  */

  private String formatMsg (String key, String text,boolean formatted)
  {
    String outText;
    int msgLevel;

    // determineLevel's result is kept when the parse below fails, so text without a leading digit
    // is labelled as a warning with nothing removed.
    msgLevel = determineLevel(text);
    try
    {
      msgLevel = (Integer.parseInt(text.substring( 0, 1 ))); 
      // Example: key "E01" and text "2Disk full", formatted, give "* E01" + the bundle's ERROR
      // label + "Disk full".
      text = text.substring( 1, text.length() );
    }
    catch (NumberFormatException ex)
    {   
    }


    switch (msgLevel)
    {
      case ERROR:
          if (formatted)
          {
                outText = "* " + key + messages_.getString( "ERROR" ) + text;
          }
          else
          {
                outText = key + messages_.getString( "ERROR" ) + text;
          }
          break;
      case WARNING:
          if (formatted)
          {
                outText = "  " + key + messages_.getString( "WARNING" ) + text;
         }
          else
          {
                 outText = key + messages_.getString( "WARNING" ) + text;
          }
          break;
      case INFO:
         if (formatted)
          {
                 outText = "  " + key + messages_.getString( "INFO" ) + text;
          }
          else
          {
                 outText = key + messages_.getString( "INFO" ) + text;
          }
          break;

       // Digits outside 2 to 4, such as 0, 1 or 9, are removed above but labelled as warnings
       // here.
       default:
          if (formatted)
          {
            outText = "  " + key + messages_.getString( "WARNING" ) + text;
          }
          else
          {
            outText = key + messages_.getString( "WARNING" ) + text;
          }
    }

	return outText;

  }

	private void swap_file_if_necessary() {

  		File f = new File(pathname_ + index_);
			// File.length returns 0 for a missing file. With a limit of 100000, a file of 100001
			// bytes makes the logger close it and switch from index 0 to 1.
			if (f.length() > maxLogSize_) {
				logFile_.close();
				// The index alternates between 0 and 1, so at most two log files exist.
				index_ = (index_ + 1) % 2;
				File f2 = new File(pathname_ + index_);
				// The target file is deleted first, so the reopen in append mode starts it empty.
				if (f2.exists())
					f2.delete();
        try
        {
  	   			// If the open fails, the output goes to standard error.
  	   			logFile_ = new PrintWriter(
                              new FileOutputStream(pathname_ + index_, true), true);
        }
        catch ( FileNotFoundException ex)
        {
          logFile_ = new PrintWriter(System.err, true);
        }
        catch ( IOException ex2)
        {
          ex2.printStackTrace(logFile_);
        }
		}
  }


  /**
   * Returns the current writer, which is null if logging was off at startup and has never been
   * turned on.
   */
  public PrintWriter getLogFile()
  {
    return logFile_;
  }


  /**
   * Exception texts come from a separate bundle and get no level parsing or formatting.
   */
  public String getExMsg( String key )
  {
    return exMessages_.getString( key );
  }

  public String getExMsg( String key, Object[] args  )
  {
    MessageFormat msgEx = new MessageFormat("");
    msgEx.setLocale( Locale.getDefault() );
    msgEx.applyPattern( exMessages_.getString( key ) );
    String text = msgEx.format(args);

    return text;
  }  

  // Instance Variables

  private static Logger instance_ = null;

  private java.text.SimpleDateFormat df_;

  /**
   * Size in bytes above which the next write switches files.
   */
  private int maxLogSize_;

  private PrintWriter logFile_;

  private String pathname_;

  /**
   * Current file suffix, always 0 or 1.
   */
  private int index_ = 0;

  private java.util.ResourceBundle messages_;
  private java.util.ResourceBundle exMessages_;

  /**
   * Configured level; 0 means nothing is written, because no message level from 1 to 4 passes.
   */
  private int level_;



}
