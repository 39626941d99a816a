package com.syrerio.apm.plugin;

/**
 * The UnsupportedOperationException is an exception signalling
 * that an operation is not supported.
 */
public class UnsupportedOperationException extends Exception {
  
  public static final String bin_copyright = "\n\n"
    + "Licensed Materials - Property of Example Vendor \n"
    + "5698-SWD \n"
    + "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
    + "US Government Users Restricted Rights - Use, duplication or \n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  public  UnsupportedOperationException(String msg){
	super(msg == null ? "" : msg);
  }
}
