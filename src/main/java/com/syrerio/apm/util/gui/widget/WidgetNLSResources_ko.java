/*
 * Supplies Korean text for the widget keys, chosen for the ko locale: weekday names, calendar and
 * time labels, variables-table labels and buttons, the default-path dialog and numbered errors.
 */
package com.syrerio.apm.util.gui.widget;

import java.util.ListResourceBundle;

public class WidgetNLSResources_ko extends ListResourceBundle {
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Values are literal Hangul rather than escapes, so the compiler must read this file in the
   * encoding it was saved with, or the labels arrive garbled. The AMN numbers and the reserved
   * variable names stay plain ASCII.
   */
  static final Object[][] contents = {
    { "DaysShortSu"                   , "일" },
    { "DaysShortMo"                   , "월" },
    { "DaysShortTu"                   , "화" },
    { "DaysShortWe"                   , "수" },
    { "DaysShortTh"                   , "목" },
    { "DaysShortFr"                   , "금" },
    { "DaysShortSa"                   , "토" },
    { "LabelCalendar"                 , "캘린더"},
    { "LabelTime"                     , "시간" },
    { "WDVariablesVariables"          , "변수"},
    { "WDVariablesAdd"                , "추가"},
    { "WDVariablesRemove"             , "제거"},
    { "WDVariablesName"               , "이름"},
    { "WDVariablesValue"              , "값"},
    { "CalculateAtRuntime"            , "런타임 시 계산"},
    { "VariableValuesIncorrect"       , "AMN4003E  추가 변수 섹션에 지정된 값이 올바르지 않습니다."},
    { "VariableNameIncorrect"         , "AMN4004E  이름 컬럼에 'TARGET_LIST', 'DEPOT_LIST' 또는 'ORIGINATOR' 변수를\n 지정할 수 없습니다."},
    { "VariableNameDuplicate"         , "AMN4005E  동일한 변수 이름을 한 번 이상 사용했습니다. 다른 이름을 입력하십시오."},
    { "ConfigurationTitle"            , "기본 경로 갱신" },
    { "DefaultFilePath"               , "기본 파일 경로" },
    { "PathDoesNotExist"              , "AMN4076E  지정한 경로가 없거나 디렉토리가 아닙니다. \n 구성 파일에 저장할 수 없습니다." }
  };

  /**
   * Supplies the table that ResourceBundle turns into this locale's key lookup.
   */
  public Object[][] getContents() { return contents; }
}
