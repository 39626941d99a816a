package com.syrerio.apm.preparation.editor;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Both methods return raw Vector and Hashtable collections. Element types are unchecked, so
 * callers must cast each entry themselves.
 */
public interface APMPlugInInterface {
    
    public static final String bin_copyright =

  "\n\nLicensed Materials - Property of Example Vendor \n"
  + "5698-SWD \n"
  + "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"
  + "US Government Users Restricted Rights - Use, duplication or \n"
  + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /** Get a vector which contains all the plug-ins. */
    public Vector getPlugInVector();
    
    /** Get a hashtable containing all the cardinal plug-ins. */
    public Hashtable getCardinalPlugInHashtable();
    
}
