package com.syrerio.apm.plugin;

import java.util.ListResourceBundle;

/**
 * SchedulingResources extends the ListResourceBundle class so that the getObject method will return an
 * Object containing the UI-visible messages.
 * The default is English. 
 */
public class SchedulingResources extends ListResourceBundle {

  public static final String bin_copyright = "\n\n"
      + "Licensed Materials - Property of Example Vendor \n"
      + "5698-SWD \n"
      + "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
      + "US Government Users Restricted Rights - Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  public static final String APM_INVALID_START_NOT_BEFORE = "APM_INVALID_START_NOT_BEFORE";
  
  /**
   * getContents returns the key/message pairs of this bundle.
   */
  public Object[][] getContents() 
  {
    return contents_;
  }


  private static final Object[][] contents_ =
  {
	{ APM_INVALID_START_NOT_BEFORE,  "The value specified for the start not before time is not valid." }
  };
}
