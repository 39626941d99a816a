/*
 * Wraps a String as a Comparable key whose order follows String.compareTo, except that two keys
 * never compare as equal.
 */
package com.syrerio.apm.util;

public class StringKey implements java.lang.Comparable {
    public final static String bin_copyright = "\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD \n(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

  private String s_;

  public StringKey(String s) { s_ = s; }

  /**
   * Equal strings return 1, so the result never signals equality; comparing "a" with "a" gives 1
   * in either direction.
   */
  public int compareTo(Object another) {
    if( s_.compareTo(((StringKey)another).getS()) < 0)
      return -1;
    else
      return 1;
  }

  public String getS() { return s_; }
}
