/*
 * Computes and prints a series of recurrence dates from a reference date and time and a frequency,
 * all taken from the command options. The argument loop builds the -D date and -T time into one
 * shared Calendar, takes the frequency kind and value from -d, -t, -w or -m after a syntax check,
 * and reads the recurrence count from -r. It then calls APMHandler's calcRecDate once for each
 * index from 1 to that count and writes the results to the command output, one per line, with
 * return code 0.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.util.ToolInt;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

/** 
* This class handles wrectest command.
*
* Invocation options are:
* wrectest -D <refDate> -T <startTime> -t <timeInterval>|-d <dateInterval>|-w <daysOfWeek>|-m<daysOfMonth> [ -r <numRecurrences> ]
*/
class APMCliWrectest extends APMCli {

  public static final String bin_copyright="\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

  /**
   * Number of dates to print; stays 0 when -r is absent, so the output is then empty.
   */
  int recNum_;
  /**
   * Snapshot of the calendar taken after each -D or -T option; null if neither is given.
   */
  Date refDate_;
  /**
   * Frequency kind and value from the last of -d, -t, -w or -m on the command line.
   */
  FrequencyInformation fi_;

  public APMCliWrectest(String cmdName, String[] params) throws Exception {   
    super(cmdName, params);
  }

  /**
   * Calls pertinent handler
   * 
   * @param args command line options and arguments
   */
  public void specificExecute(String[] args) throws Exception
  {      

     trace.trace(4,"This is wrectest");

    // Starts at the current instant, so any date or time field that no option sets keeps its
    // current value.
    Calendar c = Calendar.getInstance();

    extractIOMKey(args);  // handle IOM only if needed

    /** parse command line **/
    for (int i = 0; i < args.length; i++)
    {
       String p = args[i];

       trace.trace(5,"analyze <"+p+">"); 

       // Each argument is a two-character option followed by one separator character, so option
       // values are read from index 3.
       String opt = p.substring(0,2); // saves the option

       if (opt.equals("-r"))                   // number of occurrencies
       {                
          recNum_ = 
  new Integer( (p.substring(3) ) ).intValue();
          trace.trace(3,"recNum is "+recNum_); 
       }
       else if (opt.equals("-D"))
       {
          // must become date_
          String tmp = p.substring(3);
	        // Tokens are read in order as year, month and day; for "2002-03-15" the calendar gets
	        // year 2002, MONTH 2 and day 15.
	        StringTokenizer st = new StringTokenizer(tmp,"-",false);
          String y = new String("");
	        String m = new String("");
	        String d = new String("");
	        while(st.hasMoreElements())
	        {
            if (y.equals(""))
            {
           y = (String)(st.nextElement());
  	        c.set(Calendar.YEAR,new Integer(y).intValue());
            }
            else
            {
  	          if (m.equals(""))
              {
           m = (String)(st.nextElement());
           // Calendar months are zero-based, hence the minus one.
           c.set(Calendar.MONTH,new Integer(m).intValue()-1);
          }
          else
          {
  	            if (d.equals(""))
                {
           d = (String)(st.nextElement());
           c.set(Calendar.DATE,new Integer(d).intValue());
          }
        }
          }
        }
       refDate_ = c.getTime();
       trace.trace(3,"refDate is "+refDate_.toString()); 
    }
    // Works on the same calendar as -D, so date and time combine whatever order the two options
    // come in.
    if (opt.equals("-T"))                 // start time
    {
      // must become date_ + time
  String tmp = p.substring(3);
  // Tokens are read as hour (24-hour clock), minute and second; for "14:30" the seconds keep their
  // current value.
  StringTokenizer st = new StringTokenizer(tmp,":",false);
  String h = new String("");
  String m = new String("");
  String s = new String("");
  while(st.hasMoreElements())
  {
    if (h.equals(""))
    {
    h = (String)(st.nextElement());
    c.set(Calendar.HOUR_OF_DAY,new Integer(h).intValue());
        }
        else
    {
  if (m.equals(""))
  {
     m = (String)(st.nextElement());
      c.set(Calendar.MINUTE,new Integer(m).intValue());
  }
        else
    {
       if (s.equals(""))
     {
       s = (String)(st.nextElement());
       c.set(Calendar.SECOND,new Integer(s).intValue());
     }
  }
        }
       }
       refDate_ = c.getTime();
       trace.trace(3,"refDate after setting time is "+refDate_.toString()); 
      }
      // A true result from checkTheValuesOfFrequency means the value is invalid; for -d the method
      // returns with the error code set, while -t, -w and -m set the code and then throw.
      if (opt.equals("-d"))  // date interval
      {
         trace.trace(3,"Recursion by date interval");
         // must check the syntax
   	     if (ToolInt.checkTheValuesOfFrequency(FrequencyInformation.DATEINTERVAL,p.substring(3)))
   	     {
   	        trace.trace(2,"The syntax of dateInterval is incorrect");
           cmdOutput_.setRtnMsg(log.getLog("AMN0022"));
           cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
           trace.trace(1,"Fatal error executing cmd "+cmd_);
           return;
   	     }
         fi_ = new FrequencyInformation(FrequencyInformation.DATEINTERVAL,p.substring(3));
      }
      if (opt.equals("-t")) // time interval
      {
         trace.trace(3,"Recursion by time interval");
         // must check the syntax
   	     if (ToolInt.checkTheValuesOfFrequency(FrequencyInformation.TIMEINTERVAL,p.substring(3)))
   	     {
   	        trace.trace(2,"The syntax of timeInterval is incorrect");
           cmdOutput_.setRtnMsg(log.getLog("AMN0013"));
           cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
   	   	      throw new Exception();
   	     }
         fi_ = new FrequencyInformation(FrequencyInformation.TIMEINTERVAL,p.substring(3));
      }
      if (opt.equals("-w")) // days of week
      {
         trace.trace(3,"Recursion by days of week");
         // must check the syntax
   	     if (ToolInt.checkTheValuesOfFrequency(FrequencyInformation.DAYSOFWEEK,p.substring(3)))
   	     {
   	        trace.trace(2,"The syntax of daysofweek is incorrect");
           cmdOutput_.setRtnMsg(log.getLog("AMN0020"));
           cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
   	   	      throw new Exception();
   	     }
         fi_ = new FrequencyInformation(FrequencyInformation.DAYSOFWEEK,p.substring(3));
      }
      if (opt.equals("-m")) // days of month
      {
         trace.trace(3,"Recursion by days of month");
         // must check the syntax
   	     if (ToolInt.checkTheValuesOfFrequency(FrequencyInformation.DAYSOFMONTH,p.substring(3)))
   	     {
   	        trace.trace(2,"The syntax of daysofweek is incorrect");
           cmdOutput_.setRtnMsg(log.getLog("AMN0017"));
           cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
   	   	      throw new Exception();
   	     }
         fi_ = new FrequencyInformation(FrequencyInformation.DAYSOFMONTH,p.substring(3));
      }

    } // for
 
    String out_ = new String("");
    // The index starts at 1; with -r 3, calcRecDate is called for indexes 1, 2 and 3, giving three
    // lines.
    for (int i=1; i<=recNum_; i++)
    {
      out_ += APMHandler.getInstance().calcRecDate(fi_,refDate_,i).toString()+"\n";
    }
   
    cmdOutput_.setOutputCmd(out_);
    cmdOutput_.setRc(0);

  }	
}
