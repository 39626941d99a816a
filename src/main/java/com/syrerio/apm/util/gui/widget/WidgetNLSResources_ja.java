/*
 * Supplies Japanese text for the widget keys, picked by getBundle from the _ja suffix: weekday
 * symbols, calendar and time labels, variables-table labels and buttons, the default-path dialog
 * and numbered errors. Callers fetch entries by key exactly as with the other widget locales.
 */
package com.syrerio.apm.util.gui.widget;

import java.util.ListResourceBundle;

public class WidgetNLSResources_ja extends ListResourceBundle {
  /**
   * It is not an entry in contents, so it never appears among the bundle's keys or values.
   */
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Every non-ASCII value is written as a Unicode escape that javac turns into characters, so the
   * file compiles the same under any source encoding. The ASCII message numbers and the reserved
   * names TARGET_LIST, DEPOT_LIST and ORIGINATOR stay unescaped inside the strings, and \n still
   * marks a line break.
   */
  static final Object[][] contents = {
    { "DaysShortSu"                   , "\u65E5" },
    { "DaysShortMo"                   , "\u6708" },
    { "DaysShortTu"                   , "\u706B" },
    { "DaysShortWe"                   , "\u6C34" },
    { "DaysShortTh"                   , "\u6728" },
    { "DaysShortFr"                   , "\u91D1" },
    { "DaysShortSa"                   , "\u571F" },
    { "LabelCalendar"                 , "\u4E88\u5B9A\u8868"},
    { "LabelTime"                     , "\u6642\u523B" },
    { "WDVariablesVariables"          , "\u5909\u6570" },
    { "WDVariablesAdd"                , "\u8FFD\u52A0" },
    { "WDVariablesRemove"             , "\u9664\u53BB" },
    { "WDVariablesName"               , "\u540D\u524D" },
    { "WDVariablesValue"              , "\u5024" },
    { "CalculateAtRuntime"            , "\u5B9F\u884C\u6642\u306B\u8A08\u7B97" },
    { "VariableValuesIncorrect"       , "AMN4003E  \u300C\u8FFD\u52A0\u306E\u5909\u6570\u300D\u30BB\u30AF\u30B7\u30E7\u30F3\u306B\u6307\u5B9A\u3055\u308C\u305F\u5024\u304C\u6B63\u3057\u304F\u3042\u308A\u307E\u305B\u3093\u3002" },
    { "VariableNameIncorrect"         , "AMN4004E  \u300CTARGET_LIST\u300D\u3001\u300CDEPOT_LIST\u300D\u3001\u307E\u305F\u306F\u300CORIGINATOR\u300D\u5909\u6570\u3092\n\u300C\u540D\u524D\u300D\u5217\u306B\u6307\u5B9A\u3059\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002" },
    { "VariableNameDuplicate"         , "AMN4005E  \u540C\u3058\u5909\u6570\u540D\u3092\u8907\u6570\u56DE\u4F7F\u7528\u3057\u307E\u3057\u305F\u3002 \u5225\u306E\u540D\u524D\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
    { "ConfigurationTitle"            , "\u30C7\u30D5\u30A9\u30EB\u30C8\u30FB\u30D1\u30B9\u306E\u66F4\u65B0" },
    { "DefaultFilePath"               , "\u30C7\u30D5\u30A9\u30EB\u30C8\u30FB\u30D5\u30A1\u30A4\u30EB\u30FB\u30D1\u30B9" },
    { "PathDoesNotExist"              , "AMN4076E  \u6307\u5B9A\u3055\u308C\u305F\u30D1\u30B9\u304C\u5B58\u5728\u3057\u306A\u3044\u304B\u3001\u307E\u305F\u306F\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FC\u3067\u306A\u3044\u305F\u3081\u306B\u3001\n\u69CB\u6210\u30D5\u30A1\u30A4\u30EB\u306B\u4FDD\u7BA1\u3067\u304D\u307E\u305B\u3093\u3002" }
  };

  /**
   * Returns the static table itself, which is the only data the superclass needs.
   */
  public Object[][] getContents() { return contents; }
}
