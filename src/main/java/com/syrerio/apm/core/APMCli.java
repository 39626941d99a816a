package com.syrerio.apm.core;

import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.iom.iom;

/**
 * command line utility
 */
public abstract class APMCli {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n" +
    	"(C)Copyright Examplesoft Ltd 2000, 2002 All Rights Reserved. \n" +
    	"US Government Users Restricted Rights - Use, duplication or \n" +
    	"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

    /**
     * Default state lets execute and sendBackData run before init: command "dummy", no parameters,
     * empty output.
     */
    public APMCli(){
	    cmdOutput_ = new APMCliOut();
		cmd_ = "dummy";
		parms_ = new String[0];
    }
    
    public void init(String cmdName, APMCliInput i) throws Exception {
	    // Command names are stored lowercase here and in the two-argument constructor.
	    cmd_ = cmdName.toLowerCase();
    	parms_ = i.getParams();
	    cmdOutput_ = new APMCliOut();
    }

    public APMCli(String cmdName, String[] parms) throws Exception {
        cmd_ = cmdName.toLowerCase();
		parms_ = parms;
		cmdOutput_ = new APMCliOut();
    }
    
    /**
     * Every Throwable from specificExecute is traced and swallowed, so the output object is always
     * returned, holding whatever was set before the failure.
     */
    public APMCliOut execute() {    	
    	trace.trace(4, ">>> execute");    	
		try {
            specificExecute(parms_);
        } catch (Throwable e){        
            trace.printStackTrace(2,"Fatal error executing cmd", e);
        }

		trace.trace(4, "<<< execute");
		return getCmdOutput();
    } 
           
    /**
     * Executes the command and set the output to the iom channel and/or stdout
     * if needed
     * Each command has its own implementation of this method.
     */
    public abstract void specificExecute(String[] params) throws Exception;
    
    public APMCliOut getCmdOutput() {
    	return cmdOutput_;
    }

    /**
     * Sends data back to the client.<p>
     * If an iom key has been received, an iom channel is created and the
     * return code, the command output and the return message (or the data)
     * are sent to the client. Otherwise nothing is sent.
     */
    public void sendBackData(){
    	trace.trace(4, ">>> sendBackData");
		trace.trace(5, "Preparing to send data to client...");
		
		// Without a key nothing is sent, not even the rc.
		if (iomKey_ == null) {
			trace.trace(3, "No iom key received: " + 
				"the output will not be sent to the client");
			return;
		}
		
    	// Order the client reads: one rc byte, a 4-byte big-endian output length, the output
    	// bytes, a 4-byte length, the return message or data bytes, then an empty send as end
    	// marker. Zero-length payloads are not sent, only their length.
        iom channel = null;
    	try {

			trace.trace(5, "iom key: " + new String(iomKey_,0)); 
    		
            try{
            	channel=new iom(iomKey_);
            } catch (Throwable e){
                trace.printStackTrace(5,"Exception creating iom channel", e);
                throw e;
            }
            
    		trace.trace(5, "Sending ...");
    		
    		//return rc
    		byte [] rc_b = new byte[1];
    		// Only the low byte of rc goes out, so -1 arrives as 0xFF and values above 255 wrap.
    		rc_b[0] = (byte)cmdOutput_.getRc();
    		trace.trace(5, "rc:" + cmdOutput_.getRc());
    		channel.send(rc_b);
    		
    		//return cmdOutput (stdout normal output)
    		byte [] outLen_b = new byte[4];
    		byte [] outputCmd = cmdOutput_.getOutputCmd();
    		
    		//copy output length
    		outLen_b[0] = (byte)((outputCmd.length & 0xff000000) >> 24);
    		outLen_b[1] = (byte)((outputCmd.length & 0xff0000) >> 16);
    		outLen_b[2] = (byte)((outputCmd.length & 0xff00) >> 8);
    		outLen_b[3] = (byte)(outputCmd.length & 0xff);
    		
    		channel.send(outLen_b);
    		if (outputCmd.length > 0)
				channel.send(cmdOutput_.getOutputCmd());
    		
			//return rtnMessage
    		byte [] rtnLen_b = new byte[4];

    		//if there is a non-empty rtnMsg_, return it;            
      		//... else return data_
            byte [] rtnMsg = cmdOutput_.getRtnMsg();
      		// An empty return message makes the data bytes the payload, so the client never
      		// receives both.
      		if (rtnMsg.length == 0) rtnMsg=cmdOutput_.getData();
    		
			//copy return message length
      		rtnLen_b[0] = (byte)((rtnMsg.length & 0xff000000) >> 24);
    		rtnLen_b[1] = (byte)((rtnMsg.length & 0xff0000) >> 16);
    		rtnLen_b[2] = (byte)((rtnMsg.length & 0xff00) >> 8);
    		rtnLen_b[3] = (byte)(rtnMsg.length & 0xff);
    		
    		channel.send(rtnLen_b);
    		if (rtnMsg.length > 0)
      			channel.send(rtnMsg);
    		
    		//End of stream
    		byte [] endMarker = new byte[0];
    		channel.send(endMarker);    		    

    		//close channel
    		channel.close();
    		channel = null;
      		trace.trace(5,"Done.");
      			
				
    	} catch (Throwable e) {
			trace.printStackTrace(2,"Exception sending data to iom channel", e);
			if (channel != null) {
				try {
					channel.close();
				} catch (Throwable t) {
					trace.printStackTrace(5,"Exception closing iom channel", t);
				}
			}
		}
    	
		trace.trace(4, "<<< sendBackData");
		
    }
    
    //format output as a table. Return formatted row as a string
    //Input parameters:
    //colOffset[nCol], the starting offset for each column
    //dataCol[nCol], the data for each column
    //interColumn, number of spaces between columns
    //stripString, when false a string larger than its column is truncated
    protected String formatOutput(int[] colOffset, String[] dataCol, int interColumn, boolean stripString){
    	
    	//for each col, compute the column width
		String lineStr = new String();
    	int colWidth = 0;
    	
    	// n offsets describe n-1 columns; the last offset only ends the column before it. Extra
    	// data entries are ignored.
    	for (int i=0; i<colOffset.length-1 && i<dataCol.length; i++) {
    		//boundary limit is the offset of next column minus
    		//the distance between each columns ...
    		int boundary = colOffset[i+1] - interColumn - colOffset[i];
    		
    		String addStr = null;
    		colWidth = stringWidth(dataCol[i]);
			if (colWidth <= boundary)  {
				//column is supposed to have a width of boundary: 
				//add spaces to match this boundary
				addStr = new String(dataCol[i]);
				for (int k = colWidth; k<boundary; k++)
					addStr += " ";
			}else if (!stripString) {
				//strip string and make it match boundary
				StringBuffer str = new StringBuffer("");
				
				int k=0;
				int tmpWidth = 0;
				// Copies chars by display width until within 2 of the boundary, then appends "..".
				// Boundary 10 and 12 ASCII chars give 8 chars plus "..". A double-width char at
				// the limit can make the cell one wider than the boundary.
				do {
					char c = dataCol[i].charAt(k++);
					if (c >= 256) tmpWidth += 2;
					else tmpWidth ++;
					str.append(c);
				} while (tmpWidth < boundary-2);
				addStr = new String(str);
				addStr = addStr+"..";
			}
			else
				//string is larger than boundary so it is as it is
				addStr = dataCol[i];
			
			lineStr += addStr;
			//add spaces between this column and next one
			for (int s=1; s<=interColumn; s++) lineStr += " ";
		}
			
		lineStr += "\n";
	
		return lineStr;
	}
    
    
    //Calculates a string's width, taking into account the fact some
    //chars are double-byte.
	protected int stringWidth(String xstr) {

		if (xstr != null) {
			char[] ca = xstr.toCharArray();
			int strWidth = 0;
			for (int i = 0; i < ca.length; i++) {
				if (ca[i] > 255)
					strWidth += 2;
				else
					strWidth += 1;
			}
			return strWidth;
		} else
			return 0;

	}
	
    //format a table header line. Return formatted row as a string
    //Input parameters:
    //colOffset[nCol], the starting offset for each column 
    //interColumn, number of spaces between columns
    protected String formatHeader(int[] colOffset, char c, int interColumn){
	    
		StringBuffer lineStr = new StringBuffer();
		
		// Fills each column with c from its offset up to the next offset minus interColumn, then
		// adds interColumn spaces. Offsets {0,10,25} with interColumn 2 give 8 c's, 2 spaces, 13
		// c's, 2 spaces.
		for (int i=0; i<colOffset.length-1; i++) {
			
			for (int k = colOffset[i]; k<colOffset[i+1] - interColumn; k++)
				lineStr.append(c);
			
			//add spaces between this column and next one
			for (int s=1; s<=interColumn; s++) lineStr.append(' ');
		}
		
		lineStr.append('\n');
	
		return new String(lineStr);
	}

	/**
	 * Extract the iom key (if present) from the given string[] and sets the iomKey_ var
	 */
	protected void extractIOMKey(String[] params){
		// A key parameter is "-k", one separator char, then the key; substring(3) skips all three.
		// If several are given, the last wins. The deprecated getBytes keeps only the low byte of
		// each char.
		for (int i=0; i<params.length; i++){
			String paramStr = params[i];
			if (paramStr.startsWith("-k") && paramStr.length() >= 3){
				trace.trace(4, "Got iom key:" + params[i].substring(3));
				int truncateLen = params[i].substring(3).length();
				iomKey_ = new byte[truncateLen];
				paramStr.substring(3).getBytes(0,truncateLen,iomKey_,0);
			}
		}
	}
	
	protected byte[] iomKey_ = null;
	protected String cmd_;
	protected String[] parms_;
	protected APMCliOut cmdOutput_;
	protected Trace trace = new Trace(this.getClass().getName());
	protected Logger log = Logger.getInstance();
}
