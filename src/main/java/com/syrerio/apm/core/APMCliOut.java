/*
 * Holds the result of one command-line command: text output, return message, raw data bytes and
 * return code. The text values are handed out as UTF-8 bytes, which sendBackData in APMCli writes
 * to the client after length prefixes.
 */
package com.syrerio.apm.core;

import java.io.UnsupportedEncodingException;

/**
 * This class stores the results of a command line command execution.
 */

public class APMCliOut {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n" +
    	"(C)Copyright Examplesoft Ltd 2000, 2002 All Rights Reserved. \n" +
    	"US Government Users Restricted Rights - Use, duplication or \n" +
    	"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";
    
	private String out_ = "";
	private String rtnMsg_ = "";
	/**
	 * The constructor sets this to an empty array, so getData returns a non-null value unless
	 * setData is given null.
	 */
	private byte[] data_;
	private int rc_ = 0;

	public APMCliOut(){
    	data_ = new byte[0];
    }
    
	public void setOutputCmd(String out){
    	out_ = out;
    }
    
	public byte[] getOutputCmd(){
		
		byte[] retBytes = null;
		try {
			// Java platforms are required to support UTF-8, so the empty catch is not expected to
			// run; if it did, null would be returned.
			retBytes = out_.getBytes("UTF8");
		} catch (UnsupportedEncodingException e) {}
		return retBytes;
	}

	public void setRtnMsg(String rtnmsg){
    	rtnMsg_ = rtnmsg;
    }

	public void setData(byte[] data){
    	data_ = data;
    }

	public byte[] getData(){
    	return data_;
    }

	public byte[] getRtnMsg(){
    	byte[] retBytes = null;
		
		try {
			retBytes = rtnMsg_.getBytes("UTF8");
		} catch (UnsupportedEncodingException e) {}
		return retBytes;
    }
    
	public void setRc(int rc){
    	rc_ = rc;
    }

	public int getRc(){
    	return rc_;
    }
  
}
