/*
 * Supplies the Korean text for the activity plan editor's user interface as a
 * java.util.ListResourceBundle, which ResourceBundle.getBundle selects for a Korean locale because
 * of the "_ko" suffix on the class name. The single contents table maps string keys to two kinds
 * of value: translated strings, or boxed KeyEvent key codes used as menu mnemonics. The strings
 * cover window titles, button tooltips, menu labels, status lines and numbered error messages.
 * ListResourceBundle calls getContents on the first lookup and builds its own key map from the
 * pairs, so callers read entries only through getString or getObject. Any key not found here is
 * resolved through the parent bundle chain, ending at the bundle whose name lacks the locale
 * suffix.
 */
package com.syrerio.apm.preparation.editor;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the lookup map that ListResourceBundle caches, so every
 * instance serves the same static table. Callers pass the base name, which is the class name
 * without "_ko", to ResourceBundle.getBundle and get this class back for a Korean locale.
 */
public class APMEditorNLSResources_ko extends ListResourceBundle
{
	

public static final String COPYRIGHT = 
"\n\nLicensed Materials - Property of ExampleCo \n" +
"5698-SWD \n" +
"(C)Copyright ExampleCo 2000, 2004 All Rights Reserved. \n" +
"US Government Users Restricted Rights - Use, duplication or \n" +
"disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n\n";


   /**
    * Returns the shared static array itself rather than a copy. ListResourceBundle reads it once
    * per instance, when its lookup map is first needed, and copies the pairs into that map.
    * Changing the array after that point therefore does not change what lookups return. A null key
    * or null value in any row makes that first load throw NullPointerException.
    */
   public Object[][] getContents() { return contents; }
   /**
    * Each row is a {key, value} pair. Menu labels carry a mnemonic letter in parentheses, such as
    * "파일(F)" for File, and the matching "...Shortcut" row holds the key code for that same letter,
    * here KeyEvent.VK_F. Editing one without the other leaves the label's letter and the shortcut
    * value in disagreement. Values that contain {0}, {1} or {2} are patterns, and the caller must
    * fill in those placeholders. For example, with {0} set to "Plan1", "CopyOfActivity" becomes
    * "Plan1 사본", and "PlanLocked" takes three arguments in the order {0}, {1}, {2}. Shortcut
    * values are Integer objects, so they must be read with getObject and cast. Calling getString
    * on one of those keys throws ClassCastException. Error texts start with a message identifier
    * such as AMN4031E, which is followed by two spaces before the Korean text. When a key appears
    * twice, the later row replaces the earlier one in the bundle's map; "ConditionFor" appears
    * twice with identical text, so the result is the same either way.
    */
   static final Object[][] contents =
   {
       { "PlanningConsole", "Activity Plan Editor" },
       { "PlanningConsoleView", "Activity Plan Editor - 보기 전용" },
       
       { "ButtonTipNew", "새 계획 작성" },
       
       { "ButtonTipOpen", "계획 열기" },
	   
	   { "ButtonTipSaveAsDraft", "드래프트로 계획 저장" },
	   
	   { "ButtonTipSaveAsTemplate", "템플리트로 계획 저장" },
	   
	   { "ButtonTipImport", "반입" },
	   
	   { "ButtonTipExport", "반출" },
	   
	   { "ButtonTipCut", "잘라내기" },
	   
	   { "ButtonTipCopy", "복사" },
	   
	   { "ButtonTipPaste", "붙여넣기" },
	   
	   { "ButtonTipProperties", "계획 특성" },
	   
	   { "ButtonTipSort", "활동 정렬" },
	   
	   { "ButtonTipDeletePlan", "계획 삭제" },
	   
	   { "ButtonTipHelp", "도움말" },
       
       { "File", "파일(F)" },
       
       { "Edit", "편집(E)" },
       
       { "View", "보기(V)" },
       
       { "Tools", "도구(T)" },
       
       { "Search", "검색(S)" },
       
       { "Help", "도움말(H)" },
       
       { "Settings", "설정(S)" },
       
       { "Trace", "추적 레벨(R)" },
       
       { "DefaultPath", "기본 경로(P)" },
       
       { "Activity", "활동" },
       
       { "PlanName", "계획" },
       
   	   { "ConditionFor", "다음에 대한 조건 - " },
   	   
	   { "CopyOfActivity", "{0} 사본" },
       
       { "Identifier", "활동 특성(A)" },
       
       { "Targets", "대상(T)" },
       
       { "Condition", "조건(C)" },
       
       { "ExecutionTime", "실행 창(E)" },
       
       { "Properties", "{0} 특성(P)" },
       
       { "Lock", "잠금" },
       
       { "Delete", "삭제(D)" },
       
       { "ViewCondition", "조건 정보 보기(N)" },
       
       { "PlanProperties", "계획 특성(L)" },
       
       { "Variables", "변수(R)" },
       
       { "NewMenuItem", "새로 작성(N)" },
       
       { "OpenMenuItem", "열기(O)" },
       
       { "SaveMenuAsDraftItem", "드래프트로 저장(D)" },
       
       { "SaveMenuAsTemplateItem", "템플리트로 저장(T)" },
       
       { "SaveMenuAs", "다른 이름으로 저장(A)" },
       
       { "SaveMenuToFileItem", "XML 파일(I)" },
       
       { "ImportMenuItem", "반입(I)" },
       
       { "ExportMenuItem", "반출(O)" },
       
       { "ExitMenuItem", "종료(X)" },
       
       { "CutItem", "잘라내기(U)" },
       
       { "CopyItem", "복사(Y)" },
       
       { "PasteItem", "붙여넣기(P)" },
       
       { "CreateActivity", "활동 작성" },
       
       { "DeletePlanItem", "계획 삭제(D)" },
       
       { "RemoveActivityItem", "활동 삭제(A)" },
       
       { "SortActivityItem", "활동 정렬(S)" },
       
       { "AboutMenuItem", "프로그램 정보(A)" },
       
       { "HelpMenuItem", "도움말 항목(T)..." },
       
       { "ConditionFor", "다음에 대한 조건 - " },
       
       { "PlanSaved", "계획이 저장됨" },
       
       { "PlanImported", "계획이 반입됨" },
       
       { "PlanExported", "계획이 반출됨" },
       
       { "PlugInLastActivities", "최종 활동" },
       
       { "PlugInLastActivity", "최종 활동" },
       
       { "PlugInActivities", "활동" },
       
       { "Error", "AMN4031E  오류 저장" },
       
       { "AnyActivitySelected", "AMN4032E  선택된 활동이 없습니다." },
       
       { "ActivityInCondition", "AMN4033E  선택된 활동이 다른 활동 조건에 존재하므로\n 삭제 작업을 수행할 수 없습니다." },
       
       { "CutAllowedNot", "AMN4034E  {0}의 잘라내기를 수행할 수 없습니다.\n 이는 다른 활동 실행에 조건을 제공하기 때문입니다." },
       
       { "UnableConnectTMR", "AMN4035E  TMR 서버에 연결을 시도하는 중 오류가 발생했습니다.\n호스트 시스템 필드에 TMR 서버로 지정된 이름이 올바르며 TMR 서버가 있는지 점검하십시오." },
       
       { "UnableConnectForInvalidPassword", "AMN4077E  TMR 서버에 연결을 시도하는 중 오류가 발생했습니다.\n로그온 이름 필드에 지정된 사용자 이름 및 암호가 올바른지 확인하십시오." },
       
       { "UnableConnectDatabase", "AMN4024E  활동 계획 데이터베이스로 연결을 시도하는 중 오류가 발생했습니다. 애플리케이션이 종료됩니다." },
       
       { "Invalid Rim name", "AMN4036E  올바른 RIM 오브젝트를 확보할 수 없습니다. Activity Planner RIM 오브젝트가 올바르게 작성되었는지 확인하십시오." },
       
       { "ErrorRecoveringData", "AMN4037E  데이터베이스에서 데이터를 복구하는 중 심각한 오류가 발생했습니다. 애플리케이션이 닫힙니다." },
       
       { "ErrorTargetMissing", "AMN4038E  각각의 활동 또는 각각의 대상 목록에 적어도 하나의 대상을 지정해야 합니다. " },
       
       { "ErrorNameSPMissing01", "AMN4039E  {0} 활동의 특성이 올바르지 않습니다." },
       
       { "ErrorNameSPMissing02", "AMN4040E  {0} 활동의 특성이 올바르지 않습니다." },
       
       { "ErrorLoadingPlugIn", "AMN4041E  플러그인을 로드하는 중에 오류가 발생했습니다." },
       
       { "ErrorLoadingPlugIn2", "AMN4067E  {0} 플러그인을 로드할 수 없습니다." },
       
       { "ErrorSort", "AMN4042E  활동의 정렬 순서가 설정한 조건과 일치하지 않습니다.\n올바른 순서로 자동 정렬하시겠습니까?" },
       
       { "PlanAlreadyIntoDatabase", "AMN4043E  같은 이름의 활동 계획이 Activity Planner 데이터베이스에 이미 존재합니다. \n 데이터베이스의 계획을 겹쳐쓰려면 같은 이름으로 저장하고 \n새 계획으로 저장하려면 이름을 바꾸십시오." },
       
       { "PlanAlreadyExists", "AMN4044E  같은 이름의 계획이 이미 존재합니다. 바꾸시겠습니까?" },
       
       { "PlanLocked", "AMN4045E  이 계획은 {2}의 {1}에 의해 {0}에서 잠겨 있습니다." },
       
       { "PlanLockedOpen", "AMN4045E  이 계획은 {2}의 {1}에 의해 {0}에서 잠겨 있습니다.\n 잠금 해제하시겠습니까?" },
       
       { "ConfirmDelete", "활동을 삭제하시겠습니까?" },
       
       { "Cyclic", "AMN4046E  설정한 조건이 루프를 작성했습니다." },
       
       { "ImportError", "AMN4047E  계획 반입 중 오류가 발생했습니다." },
       
       { "ExportError", "AMN4048E  계획 반출 중 오류가 발생했습니다." },
       
       { "HelpSetNotFound", "AMN4049E  도움말 세트가 없습니다. \n {0} \n {1} \n {2}" },
       
       { "InvalidPlugin", "AMN4065E  계획에 올바르지 않은 플러그인({0})을 가진 활동이 있습니다. 로드할 수 없습니다." },
       
       { "LoadingLocalPluginInformation", "로컬 플러그인 정보 로드 중..." },
       
       { "ContactServer", "서버로부터 플러그인 정보 요청 중..." },
       
       { "NoWritePerm", "갱신이 필요하지만 쓰기 권한이 없습니다." },
       
       { "DownloadFiles", "갱신이 필요합니다. 새 파일 다운로드 중..." },
       
       { "UpdateIniFile", "로컬 플러그인 정보 갱신 중..." },
       
       { "PlugCheckDisabled", "로컬 플러그인 정보를 사용하여 GUI 시작을 시도 중..." },
       
       { "IOMError", "AMN4069E  데이터를 검색 중 서버에서 IOM 연결 오류를 수신하였습니다." },
       
       { "UnableContactAPM", "AMN4068E  Activity Planner 서버에 접속할 수 없습니다. 서버가 올바르게 작동하는지 확인하십시오." },
       
       { "MenuItemFileShortcut", new Integer(KeyEvent.VK_F) },
       
       { "MenuItemEditShortcut", new Integer(KeyEvent.VK_E) },
       
       { "MenuItemViewShortcut", new Integer(KeyEvent.VK_V) },
       
       { "MenuItemToolsShortcut", new Integer(KeyEvent.VK_T) },
       
       { "MenuItemSearchShortcut", new Integer(KeyEvent.VK_S) },
       
       { "MenuItemSettingsShortcut", new Integer(KeyEvent.VK_S) },
       
       { "MenuItemHelpShortcut", new Integer(KeyEvent.VK_H) },
       
       { "NewMenuItemShortcut", new Integer(KeyEvent.VK_N) },
       
       { "OpenMenuItemShortcut", new Integer(KeyEvent.VK_O) },
       
       { "SaveMenuAsItemShortcut", new Integer(KeyEvent.VK_A) },
       
       { "SaveMenuAsDraftItemShortcut", new Integer(KeyEvent.VK_D) },
       
       { "SaveMenuAsTemplateItemShortcut", new Integer(KeyEvent.VK_T) },
       
       { "SaveMenuToFileItemShortcut", new Integer(KeyEvent.VK_I) },
       
       { "ImportMenuItemShortcut", new Integer(KeyEvent.VK_I) },
       
       { "ExportMenuItemShortcut", new Integer(KeyEvent.VK_O) },
       
       { "ExitMenuItemShortcut", new Integer(KeyEvent.VK_X) },
       
       { "CreateItemShortcut", new Integer(KeyEvent.VK_C) },
       
       { "CutItemShortcut", new Integer(KeyEvent.VK_U) },
       
       { "CopyItemShortcut", new Integer(KeyEvent.VK_Y) },
       
       { "PasteItemShortcut", new Integer(KeyEvent.VK_P) },
       
       { "DeletePlanItemShortcut", new Integer(KeyEvent.VK_D) },
       
       { "RemoveActivityItemShortcut", new Integer(KeyEvent.VK_A) },
       
       { "SortActivityItemShortcut", new Integer(KeyEvent.VK_S) },
       
       { "AboutMenuItemShortcut", new Integer(KeyEvent.VK_A) },
       
       { "HelpMenuItemShortcut", new Integer(KeyEvent.VK_T) },
       
       { "MenuItemIdentifierShortcut", new Integer(KeyEvent.VK_A) },
       
       { "MenuItemTargetsShortcut", new Integer(KeyEvent.VK_T) },
       
       { "MenuItemConditionShortcut", new Integer(KeyEvent.VK_C) },
       
       { "MenuItemExecutionTimeShortcut", new Integer(KeyEvent.VK_E) },
       
       { "MenuItemPropertiesShortcut", new Integer(KeyEvent.VK_P) }, 
       
       { "MenuItemDeleteShortcut", new Integer(KeyEvent.VK_D) },
       
       { "MenuItemViewConditionShortcut", new Integer(KeyEvent.VK_N) },
       
       { "MenuItemPlanPropertiesShortcut", new Integer(KeyEvent.VK_L) },
       
       { "MenuItemVariablesShortcut", new Integer(KeyEvent.VK_R) },
       
       { "MenuItemTraceShortcut", new Integer(KeyEvent.VK_R) },
       
       { "MenuItemDefaultPathShortcut", new Integer(KeyEvent.VK_P) },
       
       { "NoRole", "AMN4050E  역할이 정의되지 않았습니다." },
       
       { "HostMachine", "호스트 시스템" },
       
       { "LoginAs", "로그온 이름" },
       
       { "Password", "암호" },
       
       { "Login", "로그인" },
       
       { "TargetFilterTitle", "대상 필터" },

	   { "FilterByStatus", "상태별 필터" },
	   
	   { "SetMaxTargetsNumber", "표시할 대상의 최대수를 선택하십시오." },
	   
	   { "MaxTargetsNumber", "최대 대상 수" },
	   	
	   { "AvailableFilters", "사용 가능한 필터" },
	   
	   { "AllPlans", "모든 계획" },
	   
	   { "TempFilter", "임시 필터" },
	   
	   { "TempFilterError", "선택된 필터는 임시적입니다. 풀다운 메뉴에서 영구 필터를 선택하십시오." }
  };    
}
