/*
 * Gives Korean display text to ResourceBundle lookups. getBundle chooses this class for a Korean
 * locale from the _ko suffix, and the ListResourceBundle base reads getContents to build its map.
 * getString then turns an English key into the matching right-hand string. The key set is the same
 * as in the other locale bundles shown here.
 */
package com.syrerio.apm.core;

import java.util.ListResourceBundle;

public class CoreResources_ko extends ListResourceBundle implements ResourceConstants {

	/**
	 * A constant expression, so the compiler copies this text into any class that reads it instead
	 * of loading it from here at run time.
	 */
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor"+ " \n"
			+ "5698-SWD"+ " \n"
			+ "(C)Copyright Example Vendor Company 2000, 2004 All Rights Reserved."+ " \n"
			+ "US Government Users Restricted Rights - Use, duplication or"+ " \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Company."+ "\n\n";

	/**
	 * The two halves of one error message, read in order. It is kept outside the lookup table and
	 * is reachable only through this field.
	 */
	public static final Object[] LOADPLAN_FAILED_MSG_AR = {
			"요청한 계획 템플리트를 데이터베이스에서", 
			"로드하는 중에 오류가 발생했습니다."			
	};


	/**
	 * "NAME:" and "NAME" are distinct keys, so a caller that adds its own colon must look up the
	 * bare key. A key found neither here nor in a parent bundle makes getString throw
	 * MissingResourceException.
	 */
	private static final Object[][] contents = {

			{"Plan Id", "계획 ID"},
			{"Recursion", "반복"},
			{"Status", "상태"}, 	
			{"Name", "이름"}, 
			{"Target", "대상"},
			{"Started at", "시작 시간"}, 
			{"Completed at", "완료 시간"}, 
			{"Not_recursive", "반복하지 않음"},
			{"Template", "템플리트"},
			{"Draft", "드래프트"},
			{"Submitted", "제출됨"},
			{"recursion_stopped", "반복 중지 또는 만료"},
			{"Return", "돌아가기"},
			{"Activity", "활동"}, 
			{"Gateway", "매니저"},
			{"Depot", "저장소"},
			{"Message", "메시지"},
			{"error_level", "오류 레벨"}, 
			{"return_code", "리턴 코드"}, 
			{"application_type", "어플리케이션 유형"},
			{"Operation ID", "작업 ID"},
			{"Application", "어플리케이션"},

			{"Waiting", "대기 중"},
			{"Registered", "등록됨"},
			{"Started", "시작됨"},
			{"Starting", "시작 중"},
			{"Unknown", "알 수 없음"},

			{"Paused", "일시정지"},
			{"Successful", "성공적"}, 
			{"Failed", "실패함"},
			{"Canceled", "취소됨"}, 
			{"Canceled by Condition", "조건에 의해 취소됨"}, 

			{"Pause Pending", "일시정지 보류 중"}, 
			{"Cancel Pending", "취소 보류 중"}, 
			{"Resume Pending", "재개 보류 중"}, 
			{"Held by Condition", "조건에 의해 보유됨"}, 

			{"Targets", "대상"}, 
			{"Completed", "완료됨"}, 
			{"Successful", "성공적"}, 
			{"Failed", "실패함"},
			{"User", "사용자"},
			{"Managed Node", "관리 노드"},
			{"Lock Date", "잠금 날짜"},

			{"description", "설명"},
			{"package",    "패키지"},
			{"classpath", "클래스 경로"},
			{"files", "파일"},

			{"NAME:", "이름:"}, 
			{"NAME", "이름"}, 
			{"TYPE:", "유형:"},
			{"OWNER:", "소유자:"},
			
			{"Filter properties:", "필터 특성:"}, 	
			{"Filter criteria:", "필터 기준:"},

			{"STATUS", "상태"},
			{"STATUS:", "상태:"},
			{"NOT DEFINED", "정의되지 않음"},
			{"REC_NUM:", "반복 번호:"}, 
			{"REC_NUM", "반복 번호"}, 
			{"START_TIME", "시작 시간"}, 
			{"START_TIME:", "시작 시간:"},
			{"COMPLETE_TIME", "완료 시간"},
			{"COMPLETE_TIME:", "완료 시간:"},

			{"------------------------------------------------","------------------------------------------------"},
			{"Available filters are: ", "사용 가능한 필터는 다음과 같습니다. "} 
	};

	/**
	 * Returns the shared static table itself each time, with no copy made.
	 */
	public synchronized Object[][] getContents() {
		return contents;
	}
}
