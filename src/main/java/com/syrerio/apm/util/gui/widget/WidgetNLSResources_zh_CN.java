/*
 * Supplies simplified Chinese texts for the widget labels and messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for the zh_CN locale
 * when the base name is the class name without its suffix, and then answers key lookups from
 * getContents. A key not found here is looked up in the parent bundle for a less specific locale,
 * such as zh or the base bundle.
 */
package com.syrerio.apm.util.gui.widget;

import java.util.ListResourceBundle;

public class WidgetNLSResources_zh_CN extends ListResourceBundle {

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
    { "DaysShortSu", "\u661F\u671F\u65E5" },
    { "DaysShortMo", "\u661F\u671F\u4E00" },
    { "DaysShortTu", "\u661F\u671F\u4E8C" },
    { "DaysShortWe", "\u661F\u671F\u4E09" },
    { "DaysShortTh", "\u661F\u671F\u56DB" },
    { "DaysShortFr", "\u661F\u671F\u4E94" },
    { "DaysShortSa", "\u661F\u671F\u516D" },

    { "LabelCalendar", "\u65E5\u5386" },
    { "LabelTime",     "\u65F6\u95F4" },

    { "WDVariablesVariables", "\u53D8\u91CF" },
    { "WDVariablesAdd",       "\u6DFB\u52A0" },
    { "WDVariablesRemove",    "\u9664\u53BB" },
    { "WDVariablesName",      "\u540D\u79F0" },
    { "WDVariablesValue",     "\u503C" },
    { "CalculateAtRuntime",   "\u8FD0\u884C\u65F6\u8BA1\u7B97" },
    { "VariableValuesIncorrect", "AMN4003E  \u201C\u9644\u52A0\u53D8\u91CF\u201D\u90E8\u5206\u4E2D\u6307\u5B9A\u7684\u503C\u4E0D\u6B63\u786E\u3002" },
    { "VariableNameIncorrect",
      "AMN4004E  \u4E0D\u53EF\u4EE5\u5728\u201C\u540D\u79F0\u201D\u680F\u4E2D\u6307\u5B9A\u201CTARGET_LIST\u201D\u3001\u201CDEPOT_LIST\u201D\n\u6216\u201CORIGINATOR\u201D\u53D8\u91CF\u3002" },
    { "VariableNameDuplicate", "AMN4005E  \u60A8\u6B63\u8BD5\u56FE\u591A\u6B21\u4F7F\u7528\u76F8\u540C\u7684\u53D8\u91CF\u540D\u3002\u8BF7\u8F93\u5165\u4E0D\u540C\u7684\u540D\u79F0\u3002" },
    { "ConfigurationTitle", "\u66F4\u65B0\u7F3A\u7701\u8DEF\u5F84" },
    { "DefaultFilePath",    "\u7F3A\u7701\u6587\u4EF6\u8DEF\u5F84" },
    { "PathDoesNotExist", "AMN4076E  \u6307\u5B9A\u7684\u8DEF\u5F84\u4E0D\u5B58\u5728\uFF0C\u6216\u4E0D\u662F\u76EE\u5F55\uFF1B\n"+
                          "\u5B83\u4E0D\u80FD\u4FDD\u5B58\u5728\u914D\u7F6E\u6587\u4EF6\u4E2D\u3002" },
  };
}
