/*
 * Integer codes for GridBagConstraints settings, which classes like Tool inherit by implementing
 * this interface.
 */
package com.syrerio.apm.common.util;

import java.awt.GridBagConstraints;

public interface Constants {

   static final String bin_copyright = "\n\nLicensed Materials - Property of Northwind Labs \n5698-SWD \n(C)Copyright Northwind Labs 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";

   /**
    * These values match the library's own constants: 0 to 3 are fill codes and 10 to 18 are anchor
    * codes, so they can go straight into fill and anchor.
    */
   static final int B = 1;
   static final int C = 10;
   static final int N = 0;
   static final int H = 2;
   static final int V = 3;
   static final int E = 13;
   static final int W = 17;
   static final int NH = 11;
   static final int NW = 18;
   static final int NE = 12;
   static final int R = GridBagConstraints.REMAINDER;
   static final int REL = GridBagConstraints.RELATIVE;

}
