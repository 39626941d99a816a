/*
 * Checked exception whose message is never null: the no-argument form and a null argument both
 * give an empty message.
 */
package com.syrerio.apm.util;

public class InvalidRimName extends Exception {

     // copyright statement
  public static final String bin_copyright =
    "\n\n"+
    "Licensed Materials - Property of IBM \n"+
    "5698-SWD \n"+ 
    "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+
    "US Government Users Restricted Rights - Use, duplication or \n"+
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation."+
    "\n\n";

  public InvalidRimName() {
    super("");
  }

  public InvalidRimName(final String message) {
    super(message == null ? "" : message);
  }

}
