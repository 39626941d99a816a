/*
 * Supplies traditional Chinese texts for the widget labels and messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for the zh_TW locale
 * when the base name is the class name without its suffix, and answers key lookups from
 * getContents. A key missing here is looked up in the parent bundle for a less specific locale,
 * such as zh or the base bundle.
 */
package com.syrerio.apm.util.gui.widget;

import java.util.ListResourceBundle;

public class WidgetNLSResources_zh_TW extends ListResourceBundle {

        public static final String bin_copyright =
            "\n\nLicensed Materials - Property of IBM \n" +
            "5698-SWD \n" +
            "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with " +
            "IBM Corporation.\n\n";


  /**
   * Hands back the shared static array, not a copy; every key and value in it must be non-null for
   * ListResourceBundle to load it.
   */
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    { "DaysShortSu", "\u65E5" },
    { "DaysShortMo", "\u4E00" },
    { "DaysShortTu", "\u4E8C" },
    { "DaysShortWe", "\u4E09" },
    { "DaysShortTh", "\u56DB" },
    { "DaysShortFr", "\u4E94" },
    { "DaysShortSa", "\u516D" },

    { "LabelCalendar", "\u884C\u4E8B\u66C6" },
    { "LabelTime",     "\u6642\u9593" },

    { "WDVariablesVariables", "\u8B8A\u6578" },
    { "WDVariablesAdd",       "\u65B0\u589E" },
    { "WDVariablesRemove",    "\u79FB\u9664" },
    { "WDVariablesName",      "\u540D\u7A31" },
    { "WDVariablesValue",     "\u503C" },
    { "CalculateAtRuntime",   "\u57F7\u884C\u6642\u8A08\u7B97" },
    { "VariableValuesIncorrect", "AMN4003E  \u5728\u300C\u5176\u4ED6\u7684\u8B8A\u6578\u300D\u5340\u6BB5\u4E2D\u6240\u6307\u5B9A\u7684\u503C\u4E0D\u6B63\u78BA\u3002" },
    { "VariableNameIncorrect",
      "AMN4004E  \u4E0D\u80FD\u5728\u300C\u540D\u7A31\u300D\u76F4\u6B04\u4E2D\u6307\u5B9A 'TARGET_LIST'\u3001'DEPOT_LIST' \u6216\n"+
      " 'ORIGINATOR' \u8B8A\u6578\u3002" },
    { "VariableNameDuplicate", "AMN4005E  \u60A8\u8A66\u5716\u8D85\u904E\u4E00\u6B21\u4F7F\u7528\u76F8\u540C\u7684\u8B8A\u6578\u540D\u7A31\u3002 \u8ACB\u8F38\u5165\u5176\u4ED6\u7684\u540D\u7A31\u3002" },
    { "ConfigurationTitle", "\u66F4\u65B0\u9810\u8A2D\u8DEF\u5F91" },
    { "DefaultFilePath",    "\u9810\u8A2D\u6A94\u6848\u8DEF\u5F91" },
    { "PathDoesNotExist", "AMN4076E  \u6307\u5B9A\u7684\u8DEF\u5F91\u4E0D\u5B58\u5728\u6216\u5B83\u4E0D\u662F\u4E00\u500B\u76EE\u9304\uFF1B\n"+
                          "\u7121\u6CD5\u5C07\u5B83\u5132\u5B58\u65BC\u914D\u7F6E\u6A94\u4E2D\u3002" },
  };
}
