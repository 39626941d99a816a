/*
 * Supplies the Korean texts of a plan monitor window as a ListResourceBundle whose keys are
 * English phrases or upper-case tokens. ResourceBundle.getBundle picks this class for a Korean
 * locale, and on the first lookup ListResourceBundle calls getContents to build its map from the
 * contents table. The values come in three kinds. Plain strings serve as labels and menu entries,
 * Object arrays hold the lines of one error or confirmation message, and Integer values hold
 * mnemonic codes. The message arrays are declared as public constants first so that the table can
 * refer to them by name.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * A key missing here is looked up in the parent bundle that getBundle links, if one exists, so
 * this class does not have to repeat every key.
 */
public class MonitorResources_ko extends ListResourceBundle implements
		ResourceConstants {
	
    /**
     * This string is not among the contents pairs, so no bundle lookup returns it; it can be
     * reached only as the static field MonitorResources_ko.bin_copyright.
     */
    public static final String bin_copyright =
    		"\n\nLicensed Materials - Property of Example Vendor \n" +
    		"5698-SWD \n" +
    		"(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
    		"US Government Users Restricted Rights - Use, duplication or \n" +
    		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Each element is one line of the message, and the first line starts with the AMN message id.
	 * It is mapped under "load failed", so getObject returns this array. getString casts to String
	 * and throws ClassCastException, and getStringArray fails too because the runtime type is
	 * Object[], not String[].
	 */
	public static final Object LOADPLAN_FAILED_MSG_AR[] = {
			"AMN4051E  요청한 계획 템플리트를 데이터베이스에서",
			"로드하는 중 오류가 발생했습니다."
	};

	/**
	 * Mapped under "submit failed". These lines end in a trailing space while most other arrays
	 * have none, so how the lines read when joined depends on the separator the caller adds.
	 */
	public static final Object SUBMIT_FAILED_MSG_AR[] = {
			"AMN4052E  요청한 계획 제출을 처리하는 중에 ",
			"오류가 발생했습니다. Activity Planner 서버를 시작할 수 없습니다. ",
			"Activity Planner RIM 오브젝트 및/또는 사용자와 암호가 올바른지 확인하십시오. ",
			"자세한 정보를 보려면 Activity Planner 서버 로그 파일을 확인하십시오."
	};

	/**
	 * Mapped under "details failed"; like every error array here, its id ends in E and sits in the
	 * first element only.
	 */
	public static final Object DETAILS_FAILED_MSG_AR[] = {
			"AMN4053E  선택된 오브젝트의 상세한 데이터를",
			"데이터베이스에서 검색하는 중",
			"오류가 발생했습니다."
	};

	/**
	 * Mapped under "login failed"; two lines, read through getObject like the other arrays.
	 */
	public static final Object LOGIN_FAIL_MSG_AR[] = {
			"AMN4054E  TMR로 연결하는 중",
			"오류가 발생했습니다."
	};

	/**
	 * Mapped under "RIM connection failed".
	 */
	public static final Object RIM_FAIL_MSG_AR[] = {
			"AMN4055E  활동 계획 데이터베이스로 연결하는 중",
			"오류가 발생했습니다."
	};
	
	/**
	 * Mapped under "Invalid Rim name"; the first element holds both the id and the start of the
	 * sentence, which continues in the second.
	 */
	public static final Object INVALID_RIM_NAME_AR[] = {
	    "AMN4056E  올바른 RIM 오브젝트를 확보할 수 없습니다. Activity Planner RIM",
	    "오브젝트가 올바르게 작성되었는지 확인하십시오."
	};
	
	/**
	 * The 300-second default named in the text is not applied here; this array only carries the
	 * wording, under "invalid format".
	 */
	public static final Object UPD_INT_FORMAT_MSG_AR[] = {
			"AMN4057E  갱신 간격을 양수(초)로",
			"지정해야 합니다. 그렇지 않으면",
			"기본값(300초)이 사용됩니다."
	};

	/**
	 * Mapped under "control failed".
	 */
	public static final Object CONTROL_FAILED_MSG_AR[] = {
			"AMN4058E  요청한 제어 작업을 실행하는 중",
			"오류가 발생했습니다."
	};

	/**
	 * Mapped under "act data failed".
	 */
	public static final Object ERR_RETR_ACT_DATA_AR[] = {
			"AMN4059E  Activity Planner 데이터베이스에서",
			"활동 데이터를 검색하는 중",
			"오류가 발생했습니다."
	};

	/**
	 * Mapped under "not supp or not started"; it covers two causes at once, while
	 * UNSUPPORTED_MSG_AR below states only the first.
	 */
	public static final Object UNSUPP_NOTSTARTED_MSG_AR[] = {
			"AMN4060E  선택한 활동에서 참조하는 어플리케이션이",
			"모니터 GUI를 제공하지 않거나",
			"활동이 아직 시작되지 않았습니다."
	};

	/**
	 * Mapped under "not supported"; same first line as the previous array, without the not-started
	 * case.
	 */
	public static final Object UNSUPPORTED_MSG_AR[] = {
			"AMN4061E  선택한 활동에서 참조하는 어플리케이션이",
			"모니터 GUI를 제공하지 않습니다."
	};

	/**
	 * Mapped under "cant start".
	 */
	public static final Object CANT_START_MON_MSG_AR[] = {
			"AMN4062E  선택한 활동에 대한 어플리케이션 모니터 GUI를",
			"실행하려는 중 오류가 발생했습니다."
	};


	/**
	 * Mapped under "MDist Gui not installed"; four lines, some ending in a space.
	 */
	public static final Object SWD_NO_MDIST_GUI_AR[] = {
			"AMN4063E  분배 중에 오류가 발생했습니다. ",
			"매니저 인터페이스가 실행되었습니다.",
			"MDist2 GUI와 RIM 데이터베이스가 ",
			"설치되었는지 점검하십시오."
	};

	/**
	 * Unlike the error arrays this one has no AMN id, because it asks a question. It is mapped
	 * under "Confirm Action?", while "Confirm Action" without the question mark maps to a plain
	 * title string.
	 */
	public static final Object CONFIRM_ACTION_MSG_AR[] = {
			"선택한 항목에 대해 제어 조치를",
			"수행하려고 합니다.",
			"계속하시겠습니까?"
	};

    /**
     * Rows are {key, value} pairs, and row order matters only for repeated keys. Keys holding
     * "{0}" are MessageFormat patterns: formatting the first row with 2 and 30 gives "2분 30초 내에
     * 갱신". Upper-case keys such as "PLAN" map to Integer mnemonics, where new Integer('P') widens
     * the char to 80, the code of the letter shown in "계획(P)". The short status codes such as "W"
     * mostly map to themselves.
     */
    private static final Object [][] contents = {    
        { "Update In {0} minutes, {1} minutes", "{0}분 {1}초 내에 갱신"},	
		{ "Update In {0} seconds", "{0}초 내에 갱신"},
		{ "Identifier", "ID" },
		{ "Name", "이름" },
		{ "Description", "설명" },
		{ "Priority", "우선순위" },
        { "Time Not Before", "이후 시작" },
        { "Time Not After", "이전 완료" },
		{ "Notify", "통지" },
		{ "Stop Plan On Error", "오류 발생 시 중지" },
		{ "Cancel at cutoff", "차단 시 취소" },
		{ "Override", "계획 겹쳐쓰기" },
		{ "Submit", "생성되면 즉시 제출" },
		{ "Recursion Type", "반복 유형" },        
		{ "Recursion Info", "반복 정보" },
		{ "Stop Recursion On Error", "오류 발생 시 중지" },
		{ "Stop Recursion On Overlap", "겹치면 중지" },
    	{ "Expiration Time", "만기 시간" },
		{ "Start Time", "시작 시간" },
		{ "Completion Time", "완료 시간" },
		{ "Status", "상태" },
		{ "Plan", "계획" },
		{ "Plan Id", "계획 ID" },
		{ "Recursion Number", "반복 번호" },
		{ "Activity", "활동" },
        { "Application", "어플리케이션" },
        { "Operation", "작업" },
		{ "Operation ID", "작업 ID" },
        { "Condition", "조건" },
        { "Plan Information", "계획 정보"},
        { "Recursion", "반복"},    		
        { "Progress", "진행" },
        { "Activity Status", "활동 상태" },
        { "Activity Information", "활동 정보" },
        { "Gateway Information", "게이트웨이 정보"},
        { "Depot Information", "저장소 정보" },
        { "Target Status", "대상 상태" },
        { "Target Information", "대상 정보" },
     	{ "Target OID", "대상 OID" },
        { "Gateway", "게이트웨이" },
        { "Depot", "저장소"},
		{ "Low", "낮음" },
		{ "Normal", "보통" },
		{ "High", "높음" },
		{ "Ignore", "무시" },
		{ "Warning", "경고" },
		{ "Error", "오류" },
		{ "Fatal", "치명적" },
		{ "Error Code", "오류 코드" },
		{ "Error Message", "오류 메시지" },
		{ "Total Count", "전체 계수" },
        { "Completed Count", "완료된 계수" },
        { "Pending Count", "보류 중 계수" },    		
    	{ "Enable Automatic Update", "자동 갱신 사용" },
        { "Automatic Update title", "자동 갱신" },
        { "Automatic Update Disabled", "자동 갱신 사용하지 않음" },
   		{ "Activity Plan Monitor", "Activity Plan Monitor" },
		
		{ "Plans", "계획(P)" },
        { "Submit", "제출(S)..." },
        { "Generate", "복구 계획 생성(G)" },
        { "Exit", "종료(X)" },
        { "View", "보기(V)" },
        { "Automatic Update", "자동 갱신(A)..." },		
        { "Target Grouping", "대상 그룹화" },
		{ "None", "없음(N)" },
        { "By Manager", "매니저별(G)" },
        { "By Depot", "저장소별(D)" },
        { "Filter", "대상 필터링(F)" },
        { "None", "없음(N)" },
		{ "Successful", "성공적(S)" },
		{ "Started", "시작됨(T)" },
		{ "Waiting", "대기 중(W)" },
		{ "Paused", "일시정지(P)" },
		{ "Canceled", "취소됨(C)" },
		{ "Canceled Pending", "취소 보류 중(P)" },
		{ "Canceled By Condition", "조건에 의해 취소됨(B)" },
		{ "Failed", "실패함(A)" },
		{ "Registered", "등록됨(G)" },
		{ "Stop Recursion", "분배 중지" },
	 	{ "Filter Management", "필터 관리" },
        { "Selected", "선택됨(E)" },
		{ "Pause", "정지(P)" },
		{ "Resume", "재개(R)" },
		{ "Cancel", "취소(C)" },
		{ "Delete", "삭제(D)" },
		{ "Cancel Force", "강제 실행 취소(A)" },
  		{ "Restart", "다시 시작(E)" },
  		{ "Show Details", "세부사항 표시/숨기기(H)" },
        { "Refresh", "화면 갱신(F)" },            
  		{ "Help", "도움말(H)" },
  		{ "Topics", "도움말 항목(T)..." },
  		{ "About", "프로그램 정보(A)..." },		
		{ "Settings", "설정(S)" },
		{ "Clean-UP", "정리(C)" },	
        { "Update", "갱신(U)" },
        { "Trace", "추적 레벨(R)" },
        { "Pause selected item", "선택된 계획/활동 일시정지" },
		{ "Resume selected item", "선택된 계획/활동 재개" },
		{ "Cancel selected item", "선택된 계획/활동 취소" },
		{ "Delete selected item", "선택된 계획에 대한 상태 삭제" },
		{ "Cancel force selected item", "선택된 계획/활동에 대한 강제 실행 취소" },
		{ "Restart selected item", "선택된 계획/활동 다시 시작" },
	    { "Show item details", "선택된 항목 세부사항 표시/숨기기" },
		{ "Reload Data", "APM 데이터베이스에서 데이터 다시 로드" },
		{ "Gateway Grouping", "게이트웨이 그룹화 작동/작동하지 않음 전환" },
		{ "Depot Grouping", "저장소 그룹화 작동/작동하지 않음 전환" },		
		{ "Variables", "변수" },
		{ "Submit Plan", "제출할 계획 선택" },
		{ "Generate recovery plan", "복구 계획 생성" },
        { "Monitor activity progress", "활동 진행 모니터" },
		{ "Editor view only", "Activity Plan Editor - 보기 전용" },
		{ "Refresh selected item", "선택된 항목의 데이터 다시 로드" },
		{ "Activity Plan", "활동 계획(A)" },
		{ "Activity Progress", "활동 진행(P)" },
		
		{ "Waiting (W)", "대기 중(W)" },
		{ "Registered (R)", "등록됨(R)" },
		{ "Started (St)", "시작됨(St)" },
		{ "Starting (Sa)", "시작 중(Sa)" },
		{ "Unknown (Un)", "알 수 없음(Un)" },
		{ "Paused (P)", "일시정지됨(P)" },
		{ "Successful (Su)", "성공적(Su)" },
		{ "Failed (F)", "실패함(F)" },
		{ "Canceled (C)", "취소됨(C)" },
		{ "Canceled by Condition (CC)", "조건에 의해 취소됨(CC)" },
		{ "Pause Pending (PP)", "일시정지 보류 중(PP)" },
		{ "Cancel Pending (CP)", "취소 보류 중(CP)" },
		{ "Resume Pending (RP)", "재개 보류 중(RP)" },
		{ "Held by Condition (HP)", "조건에 의해 보유됨(HP)" },
		
		{ "W" , "W" },
		{ "R" , "R" },
		{ "St" , "St" },
		{ "Sa", "Sa" },
		{ "Un" , "Un" },
		{ "P" , "P" },
		{ "Su" , "Su" },
		{ "F" , "F" },
		{ "C" , "C" },
		{ "CC" , "CC" },
		{ "PP" , "PP" },
		{ "CP" , "CP" },
		{ "RP" , "RP" },
		{ "HC" , "HP" },
			
		// Cleanups
        { "Clean Up Dialog" , "정리 특성" },
        { "Frequency tab" , "빈도" },
        { "Rules" , "룰" },
        { "Execution time", "실행 시간" },
        { "Start time date", "시작 날짜" },
        { "Start time hour", "시작 시간" },
        { "Frequency" , "빈도" },
        { "No Clean-Up", "정리하지 않음" },
        { "Only One Time", "한 번만" },
        { "Days of Week", "요일" },
        { "Days of Month", "일" },
        { "Date Interval", "날짜 간격" },
        { "Time Interval", "시간 간격" },
        { "(yy/mm/dd)", "(년/월/일)" },
        { "(hh:mm)", "(시:분)" },
        { "Delete Rules" , "룰 삭제" },
        { "Older" , "계획이 시작/완료된 후 경과된 일수" },
        { "Time Type" , "참조 시간" },
        { "Completed" , "완료됨" },
        { "Started" , "시작됨" },
        { "Canceled" , "취소됨" },
        { "Failed", "실패함" },
        { "Success", "성공적" },
        { "Force" , "강제 실행" },
  		{ "Incorrect Value", "AMN4017E  값이 올바르지 않습니다." },
        { "Incorrect Value In 'Days before today' field", "AMN4064E  '계획이 시작/완료된 후 경과된 일수' 텍스트 상자값이 올바르지 않습니다." },
        { "Force deletion of incomplete plans", "완료되지 않은 계획을 강제 삭제합니다." },
  		{ "Start date not setted", "시작 날짜를 지정하지 않았습니다." },
  		{ "Status not selected", "상태를 선택하지 않았습니다." },
         
        { "Confirm Action", "조치 확인" },
        
        { "ColSelected", "선택됨" },
        { "Name", "이름" },
        { "Recursion", "반복" },
        { "Status", "상태" },
        { "Started", "시작됨" },
        { "Completed", "완료됨" },

        { "login failed", LOGIN_FAIL_MSG_AR },
 		{ "RIM connection failed", RIM_FAIL_MSG_AR },
		{ "Invalid Rim name", INVALID_RIM_NAME_AR }, 		
		{ "invalid format", UPD_INT_FORMAT_MSG_AR },
		{ "control failed", CONTROL_FAILED_MSG_AR },
		{ "details failed", DETAILS_FAILED_MSG_AR },
		{ "submit failed", SUBMIT_FAILED_MSG_AR },
		{ "load failed", LOADPLAN_FAILED_MSG_AR },
		{ "act data failed", ERR_RETR_ACT_DATA_AR },
		{ "not supp or not started", UNSUPP_NOTSTARTED_MSG_AR },
		{ "not supported", UNSUPPORTED_MSG_AR },
		{ "cant start", CANT_START_MON_MSG_AR },
		{ "MDist Gui not installed", SWD_NO_MDIST_GUI_AR },
		{ "Confirm Action?", CONFIRM_ACTION_MSG_AR },
	       
		{ "Help set not found \n {0} \n {1} \n {2}", "AMN4049E  도움말 세트가 없습니다. \n {0} \n {1} \n {2}" },
	    
	    { "PLAN", new Integer('P')},
        { "SUBMIT", new Integer('S')},        
        { "EXIT", new Integer('X')},
        { "SELECTED", new Integer('E')},
        { "GENERATE", new Integer('G')},
        { "PAUSE", new Integer('P')},
        { "RESUME", new Integer('R')},
        { "CANCEL", new Integer('C')},
        { "DELETE", new Integer('D')},
  		{ "CANCELFORCE", new Integer('A')},
  		{ "RESTART", new Integer('E')},
  		{ "UPDATE", new Integer('U')},
  		{ "SHOW", new Integer('H')},
  		{ "STOP RECURSION", new Integer('T')},
  		{ "FILTER", new Integer('F')},
  		{ "VIEW", new Integer('V')},
  		{ "ACTIVITY", new Integer('A')},
  		{ "PROGRESS", new Integer('P')},
  		{ "TARGET", new Integer('T')},
  		{ "FILTER", new Integer('F')},
  		{ "N", new Integer('N')},
  		{ "S", new Integer('S')},
  		{ "T", new Integer('T')},
  		{ "FILTER_WAIT", new Integer('W')},
  		{ "FILTER_PAUS", new Integer('P')},
  		{ "FILTER_CANC", new Integer('C')},
  		{ "FILTER_CANP", new Integer('P')},
  		{ "B", new Integer('B')},
  		{ "FILTER_FAIL", new Integer('A')},
  		{ "G", new Integer('G')},
  		{ "NONE", new Integer('N')},
  		{ "GATEWAY", new Integer('G')},
  		{ "DEPOT", new Integer('D')},
		{ "REFRESH", new Integer('F')},
  		{ "RELOAD", new Integer('R')},
  		{ "VARIABLES", new Integer('I')},
  		{ "SETTINGS", new Integer('S')},
  		{ "CLEAN", new Integer('C')},
  		{ "AUTOMATIC", new Integer('A')},
  		{ "TRACE_SHORTCUT", new Integer('R')},
  		{ "HELP", new Integer('H')},
  		{ "TOPICS", new Integer('T')},
  		{ "ABAUT", new Integer('A')}
 	};

	/**
	 * ListResourceBundle calls this on the first lookup and copies the pairs into its own map.
	 * Each call returns the same static array. Every key and value must be non-null, or that load
	 * throws NullPointerException. When a key occurs twice, the later pair wins. For example,
	 * "Submit" resolves to "제출(S)..." and the earlier "생성되면 즉시 제출" is never returned. The same
	 * applies to "None", "Started", "Canceled", "Failed" and "FILTER".
	 */
	public synchronized Object[][] getContents() {
		// Values are String, Object[] or Integer depending on the key, so callers must use
		// getObject for the message arrays and the mnemonics. getString on those keys throws
		// ClassCastException.
		return contents;
	}
}
