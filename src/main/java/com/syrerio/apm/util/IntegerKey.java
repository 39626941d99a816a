package com.syrerio.apm.util;

/**
 * These keys may be stored in a SortedMap to correctly sort the map.
 */
public class IntegerKey implements Comparable
{
     // copyright statement
  public static final String bin_copyright =
    "\n\n"+
    "Licensed Materials - Property of IBM \n"+
    "5698-SWD \n"+ 
    "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+
    "US Government Users Restricted Rights - Use, duplication or \n"+
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation."+
    "\n\n";

  private int i_;

  public IntegerKey(int i)  
  {
    i_ = i;
  }

  /**
   * Compare two objects for sorting purposes.
   * The argument must be of this type. 
   */
  public int compareTo(Object o)
  {
    // Throws ClassCastException if the argument is not an IntegerKey.
    IntegerKey ik = (IntegerKey)o;

    // Never returns 0: equal values give -1, so a sorted map never treats two keys as the same
    // entry, and a lookup by an equal key finds nothing.
    if (ik.getI() < i_)
      return 1;
    else
      return -1;
  }

  public int getI()
  {
    return i_;
  }
}
