/*
 * Base for command-line commands: a subclass implements specificExecute to fill an APMCliOut, and
 * execute runs it and returns that output. sendBackData then streams the output over an iom
 * channel, but only when extractIOMKey has found a key. Instances are set up either by the
 * two-argument constructor or by the no-argument one followed by init, and both replace the
 * command name, parameters and output together. formatOutput, formatHeader and stringWidth lay out
 * fixed-width tables in which characters above 0xFF take two columns.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.iom.iom;

public abstract class APMCli
{

  public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor " +
  "\n5698-SWD " +
  "\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. " +
  "\nUS Government Users Restricted Rights - Use, duplication or " +
  "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";


  public APMCli() 
  {
     cmdOutput_ = new APMCliOut();
     this.cmd_  = "dummy";
     parms_ = new String[0];
  }
  
  /**
   * Lower-cases the command name, takes the parameters from the parsed command line and starts a
   * fresh output, discarding any output from an earlier run.
   */
  public void init(String cmd, APMCliInput cmdLine) throws Exception
  {
	this.cmd_ = cmd.toLowerCase();
   	parms_ = cmdLine.getParams();
    cmdOutput_ = new APMCliOut();
  }


  public APMCli(String cmd, String[] parms) throws Exception
  {
    this.cmd_ = cmd.toLowerCase();
    this.parms_ = parms;
    cmdOutput_ = new APMCliOut();
  }

  /**
   * Executes the command and returns its output
   */
  public APMCliOut execute()
  {
    trace.trace(4,">>> execute");

    // Any Throwable from the subclass is only traced, so callers still get the output object with
    // whatever return code and messages were set before the failure.
    try {
      specificExecute(parms_);
    } catch(Throwable t) {
      trace.printStackTrace(2,"Fatal error executing cmd",t);
    }

    trace.trace(4,"<<< execute");
    return getCmdOutput();
  }

  public abstract void specificExecute(String[] parms) throws Exception;

  public APMCliOut getCmdOutput() { return (cmdOutput_); }

  public void sendBackData()
  {
    trace.trace(4,">>> sendBackData");

    trace.trace(5,"Preparing to send data to client...");

    if(iomKey_ == null)
    {
      trace.trace(3,"No iom key received: the output will not be sent to the client");
      return;
    }

    iom iomChannel = null;
    try{

      trace.trace(5,"iom key: " + new String(iomKey_,0));

      try {
        iomChannel = new iom(iomKey_);
      } catch (Throwable t) {
        trace.printStackTrace(5,"Exception creating iom channel",t);
        throw t;
      }

      trace.trace(5,"Sending ...");
      {
        byte [] buff = new byte[1];
        // Only the low eight bits of the return code fit in this byte, so a code of 256 would
        // arrive as 0.
        buff[0]=(byte)cmdOutput_.getRc();
        trace.trace(5,"rc:" + cmdOutput_.getRc());
        iomChannel.send(buff);
      }

      // OUTPUT_CMD: 4-byte big-endian length, followed by the data if not empty
      {
        // The length goes most significant byte first: 300 bytes of output are sent as 0, 0, 1,
        // 44.
        byte [] buff = new byte[4];
        byte [] buff_tmp = cmdOutput_.getOutputCmd();
        buff[0] = (byte)((buff_tmp.length & 0xFF000000) >> 24);
        buff[1] = (byte)((buff_tmp.length & 0x00FF0000) >> 16);
        buff[2] = (byte)((buff_tmp.length & 0x0000FF00) >> 8);
        buff[3] = (byte)((buff_tmp.length & 0x000000FF) >> 0);
        iomChannel.send(buff);
        if (buff_tmp.length > 0)
        {
          iomChannel.send(cmdOutput_.getOutputCmd());
        }
      }

      // RTNMSG
      {
        byte [] buff = new byte[4];
        byte [] buff_tmp = cmdOutput_.getRtnMsg();
        // without a return message the data is sent instead
        if (buff_tmp.length == 0)
          buff_tmp =  cmdOutput_.getData();

        buff[0]=(byte)((buff_tmp.length & 0xFF000000) >> 24);
        buff[1]=(byte)((buff_tmp.length & 0x00FF0000) >> 16);
        buff[2]=(byte)((buff_tmp.length & 0x0000FF00) >> 8);
        buff[3]=(byte)((buff_tmp.length & 0x000000FF) >> 0);
        iomChannel.send(buff);
        if (buff_tmp.length > 0)
        {
          iomChannel.send(buff_tmp);
        }
      }
      iomChannel.send(new byte[] {});
      iomChannel.close();
      trace.trace(5,"Done.");
    } catch(Throwable t) {
      trace.printStackTrace(2,"Exception sending data to iom channel",t);
      // Failures anywhere end here, including a failure to create the channel, which is rethrown
      // above; the channel is closed quietly if it was opened, and the client may have got only
      // some of the fields.
      if (iomChannel != null) {
        try { iomChannel.close(); } catch (Throwable t2) { }
      }
    }

    trace.trace(4,"<<< sendBackData");
  }


  // Pads each cell to its column width; longer cells are cut with ".." unless full text is allowed
  protected String formatOutput(int[] columnPositions, String[] row, int columnGapSize, boolean allowFullText)
  {
    String formatted = new String();
    int stringWidth = 0;
    // columnPositions holds each column's start plus a final end boundary, so n positions describe
    // n-1 columns; cells beyond that are ignored, and a shorter row gives a shorter line.
    for(int i=0;i < columnPositions.length -1 && i < row.length;i++) 
    {
      // The cell width is the distance to the next start minus the gap: positions {0, 10, 20} with
      // gap 2 give two columns, each eight wide.
      int spaces=columnPositions[i+1] - columnGapSize - columnPositions[i];
      String tmpstring = null;

      stringWidth = stringWidth(row[i]);
      if (stringWidth <= spaces)
      {
         tmpstring = new String(row[i]);
         for(int j=stringWidth;j < spaces;j++) tmpstring += " ";
      }
      else
      {
        if (!allowFullText)
        {
          StringBuffer tmpsb = new StringBuffer("");
          int current_pos = 0;
          int width = 0;
          char c;
          // Characters are taken until their width reaches spaces minus two, leaving room for the
          // dots: spaces 8 and "abcdefghij" give "abcdef..". A two-column character can go one
          // past that, and at least one character is always taken.
          do
          { 
            c = row[i].charAt(current_pos++);
            width += (c < 0x100)?1:2;
            tmpsb.append(c);
          }
          while (width < spaces - 2);
          tmpstring = new String(tmpsb);
          tmpstring += "..";
        }
        else // display full text
        {
          tmpstring = row[i];
        }
      }
      formatted += tmpstring;
      for(int k=1;k <= columnGapSize;k++) formatted += " ";
    }

    formatted += "\n";
    return (formatted);
  }

  // Characters above 0xFF count as two columns
  protected int stringWidth (String s)
  {
    // A char above 255 counts as two and any other as one, so "ab" plus one ideograph measures 4;
    // null measures 0.
    int nlsCharLength = 2;
    int max = 255;
    
    if(s != null) {
      char [] s_buff = s.toCharArray();
      int total_size = 0;
      for(int i=0;i < s_buff.length;i++) {
        if(s_buff[i] > max) {
          total_size += nlsCharLength;
        } else {
          total_size++;
        }
        
      }
      return(total_size);
    }
    return(0);
  }

  protected String formatHeader(int[] columnPositions, char ch, int columnGapSize)
  {
    StringBuffer headerBuff = new StringBuffer();

    // Uses the same widths as formatOutput, so the rule lines up under the cells: positions {0,
    // 10} with gap 2 give eight ch characters, then two spaces.
    for(int i=0;i < columnPositions.length - 1;i++) 
    {
      for(int j=columnPositions[i];j < columnPositions[i+1] - columnGapSize;j++) headerBuff.append(ch);
      for(int k=1;k <= columnGapSize;k++) headerBuff.append(' ');
    }
    headerBuff.append('\n');
    return(new String(headerBuff));
  }

  protected void extractIOMKey(String[] parms) {
	  for(int i=0;i<parms.length;i++) {
	      // The key is everything from the fourth character on, which skips the one character
	      // after -k; a three-character parameter gives an empty, non-null key, and a later -k
	      // overwrites an earlier one.
	      String str3 = (parms[i].length() >= 2) ? parms[i].substring(0,2) : "";
	      if(str3.equals("-k") && parms[i].length() >= 3)
	      {
	        trace.trace(4,"Got iom key:"+parms[i].substring(3));
	        int length = parms[i].substring(3).length();
	        iomKey_ = new byte[length];
	        // This deprecated String.getBytes form copies only the low eight bits of each char
	        // into the key.
	        parms[i].substring(3).getBytes(0,length,iomKey_,0);
	      }
	    }
	  }

 


  protected byte [] iomKey_ = null;
  protected APMCliOut cmdOutput_;
  protected String cmd_;
  protected String[] parms_;
  protected Trace trace = new Trace(getClass().getName());
  protected Logger log = Logger.getInstance();

}
