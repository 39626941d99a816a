package com.syrerio.apm.common.util;

/**
 * Constantes used in the utility classes.
 * 
 */
public interface Constants
{
    /*
   * Bin copyright banner to identify the binaries
   */
  static final String bin_copyright =
    "\n\nLicensed Materials - Property of Sample Vendor \n" +
    "5698-SWD \n" +
    "(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";     
    
    // GridBagConstraints fill values
    final int B = 1;
    /**
     * These values mirror GridBagConstraints fields, for example 0 is NONE and 2 is HORIZONTAL, so
     * changing one breaks the match.
     */
    final int N = 0;
    final int H = 2;
    final int V = 3;
    
    // GridBagConstraints anchor values
    final int C = 10;
    final int NH	= 11;
    final int NE	= 12;
    final int E		= 13;
    final int W = 17;
    final int NW = 18; 

    // GridBagConstraints width/height values
    final int R = 0;
    /**
     * -1 equals GridBagConstraints.RELATIVE, and R's 0 equals REMAINDER.
     */
    final int REL = -1; 
}
