/*
 * Holds the default English text for the date and time widgets and the additional-variables table
 * as a ListResourceBundle. ResourceBundle.getBundle finds it by class name and reads each key
 * through getContents. Error texts begin with their own message IDs, and some embed line breaks
 * for display.
 */
package com.syrerio.apm.util.gui.widget;

import java.util.ListResourceBundle;

public class WidgetNLSResources extends ListResourceBundle
{
 /**
  * A public text constant kept in the class; it is not one of the key/value pairs that getContents
  * returns.
  */
 public static final String bin_copyright =
 "\n\nLicensed Materials - Property of IBM \n"
+"5698-SWD \n"+
 "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+
 "US Government Users Restricted Rights - Use, duplication or \n"+
 "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

   /**
    * Overrides <code>ListResourceBundle.getContents</code>.
    *
    * @return     The contents.
    */
    public Object[][] getContents(){
      // Returns the shared static array; ListResourceBundle copies it into its own lookup table
      // the first time a key is requested.
      return contents;
    }

   /**
    * The contents.
    */
    static final Object[][] contents = {
      {"DaysShortSu","SU"},
      {"DaysShortMo","MO"},
      {"DaysShortTu","TU"},
      {"DaysShortWe","WE"},
      {"DaysShortTh","TH"},
      {"DaysShortFr","FR"},
      {"DaysShortSa","SA"},


      {"LabelCalendar","Calendar"},
      {"LabelTime","Time"},

      {"WDVariablesVariables","Variables"},
      {"WDVariablesAdd","Add"},
      {"WDVariablesRemove","Remove"},
      {"WDVariablesName","Name"},
      {"WDVariablesValue","Value"},

      {"CalculateAtRuntime","Calculate at runtime"},

      {"VariableValuesIncorrect","AMN4003E  The values specified in the Additional Variables section are not correct."},
      {"VariableNameIncorrect","AMN4004E  You cannot specify the 'TARGET_LIST', 'DEPOT_LIST' or 'ORIGINATOR' variables \n in the Name column."},
      {"VariableNameDuplicate","AMN4005E  You have attempted to use the same variable name more than once. Enter a different name."},

      {"ConfigurationTitle","Update Default Path"},
      {"DefaultFilePath","Default file path"},
      {"PathDoesNotExist","AMN4076E  The specified path does not exist or is not a directory; \n it cannot be saved in the configuration file."}

    };
}
