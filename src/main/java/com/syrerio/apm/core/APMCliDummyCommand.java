/*
 * Command whose execution reads an iom key from any "-k" parameter and reports its own command
 * name as the return message with return code -1.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.APMCliInput;

class APMCliDummyCommand extends APMCli {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n" +
    	"(C)Copyright Examplesoft Ltd 2000, 2002 All Rights Reserved. \n" +
    	"US Government Users Restricted Rights - Use, duplication or \n" +
    	"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";
    
	/**
	 * Unlike init, this keeps the command name as given, without lowercasing it; cmdOutput_ comes
	 * from the implicit no-argument superclass constructor.
	 */
	public APMCliDummyCommand(String cmd,APMCliInput i){
		cmd_ = cmd;
		parms_ = i.getParams();
	}
	
	public void specificExecute(String[] parms) throws Exception {
		trace.trace(4, "This is dummy-command");
		
		for (int n=0; n<parms.length; n++){
			trace.trace(5, "analyzing ->" + parms[n] + "<-");
			
				//look for iom key
				if (parms[n].startsWith("-k") && parms[n].length() > 2){
					trace.trace(4, "Got iom key:" + parms[n].substring(3));
					// Here the key ends at the first space after the separator, if any.
					int tmp = parms[n].substring(3).indexOf((int)' ');
					// The key starts after the character following "-k" and stops at the first
					// space, so "-k:ab cd" gives "ab". A later "-k" parameter replaces an earlier
					// key.
					if (tmp < 0) tmp = parms[n].length() - 3;
					iomKey_ = new byte[tmp];
					parms[n].substring(3).getBytes(0,tmp,iomKey_,0);
				}
		}
		
		cmdOutput_.setRtnMsg(cmd_);
		cmdOutput_.setRc(-1);
	}
}
