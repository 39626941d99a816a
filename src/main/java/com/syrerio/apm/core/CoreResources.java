/*
 * Supplies the English text shown for labels in Core. ResourceBundle lookups by key are answered
 * from a fixed table of key/text pairs, which getContents hands to the ListResourceBundle
 * machinery.
 */
package com.syrerio.apm.core;

import java.util.ListResourceBundle;

/**
 * This is the list resource bundle used for localization in Core
 * 
 */
public class CoreResources extends ListResourceBundle implements ResourceConstants
{
  public static final String bin_copyright =
                                            "\n\nLicensed Materials - Property of IBM " 
                                            + "\n5698-SWD " 
                                            + "\n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. " 
                                            + "\nUS Government Users Restricted Rights - Use, duplication or " 
                                            + "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

  // Diagnostic messages
  final public static Object[] LOADPLAN_FAILED_MSG_AR =
    { "An error has occured during an attempt to load", "the requested plan template from the database." };

  /**
   * Most keys map to identical text, but "Gateway" shows as "Manager", and lowercase keys such as
   * "error_level" map to capitalized words. "Successful" and "Failed" each occur twice with equal
   * text. ListResourceBundle loads the pairs into a map where a later pair replaces an earlier
   * one, so lookups are unaffected. A key absent here makes ResourceBundle.getString throw
   * MissingResourceException unless a parent bundle has it.
   */
  private static final Object[][] contents = {
      { "Plan Id", "Plan ID" },
      { "Recursion", "Recursion" },
      { "Status", "Status" },
      { "Name", "Name" },
      { "Target", "Target" },
      { "Started at", "Started at" },
      { "Completed at", "Completed at" },
      { "Return", "Return" },
      { "Activity", "Activity" },
      { "Gateway", "Manager" },
      { "Depot", "Depot" },
      { "Message", "Message" },
      { "error_level", "Error level" },
      { "return_code", "Return code" },
      { "application_type", "Application type" },
      { "Operation ID", "Operation ID" },
      { "Application", "Application" },
      { "Waiting", "Waiting" },
      { "Registered", "Registered" },
      { "Started", "Started" },
      { "Starting", "Starting" },
      { "Paused", "Paused" },
      { "Successful", "Successful" },
      { "Failed", "Failed" },
      { "Canceled", "Canceled" },
      { "Canceled by Condition", "Canceled by Condition" },
      { "Pause Pending", "Pause Pending" },
      { "Cancel Pending", "Cancel Pending" },
      { "Resume Pending", "Resume Pending" },
      { "Held by Condition", "Held by Condition" },
      { "Targets", "Targets" },
      { "Completed", "Completed" },
      { "Successful", "Successful" },
      { "Failed", "Failed" },
      { "User", "User" },
      { "Managed Node", "Managed Node" },
      { "Lock Date", "Lock Date" },
      { "description", "Description" },
      { "package", "Package" },
      { "classpath", "Classpath" },
      { "files", "Files" } };

  /**
   * This method is called to get the name/value pairs of this list resource bundle.
   * 
   * @return the name/value pairs of this list resource bundle.
   */
  public synchronized Object[][] getContents()
  {
    // Returns the static array itself, not a copy. ListResourceBundle reads it once, on the first
    // lookup, to build its key table.
    return contents;
  }
}
