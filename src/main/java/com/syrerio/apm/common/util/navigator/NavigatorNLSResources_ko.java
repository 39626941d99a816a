/*
 * Supplies the Korean display strings for the navigator's selector dialogs, search summary and
 * message dialogs as a ListResourceBundle. ResourceBundle.getBundle picks this class by its _ko
 * suffix, calls getContents once to build a key-to-text map, and then answers getString lookups
 * from that map. Keys are matched exactly and case-sensitively, including keys that contain spaces
 * such as "Search for".
 */
package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

/**
 * The locale this bundle serves comes from the class name suffix, so renaming the class changes
 * which locale requests find it.
 */
public class NavigatorNLSResources_ko extends ListResourceBundle {

/**
 * A plain constant, not one of the bundle's key-value pairs, so getString can never return this
 * text.
 */
public static final String COPYRIGHT = "\n\nLicensed Materials"
	+ " - Property of IBM \n" + "5698-SWD \n" + "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n"
	+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation."
	+ "\n\n";

/**
 * Returns the shared array itself. ListResourceBundle reads it when it first builds its lookup
 * table and keeps that table, so later changes to the array are not seen through the bundle.
 */
public  Object[][] getContents() {
      return contents;
  }
  /**
   * Each row is a key followed by its Korean text, and a null in either place makes the table
   * build fail with NullPointerException. Several keys repeat, and the later row overwrites the
   * earlier one, so ResourceToAddDevice resolves to "디바이스를 추가할 자원 그룹" and not to the first value.
   * A key missing here is looked up in the parent bundles, and getString throws
   * MissingResourceException if no bundle has it.
   */
  static final Object[][] contents = {

     // Profile Composite
     {"ProfileDialogTitle", "프로파일 등록자 선택"},
     {"SearchProfile", "프로파일 등록자 검색"},
     {"ListProfile", "프로파일 등록자 목록"},
     {"ListTarget", "대상 목록"},
     
     {"ListManagedNode", "관리 노드 목록"},
     {"RemoveProfile", "제거"},
     {"AddProfile", "추가"},
     {"ClearProfile", "지우기"},
     {"ProfileToAdd", "추가할 프로파일 매니저"},
     {"ManagedNodeToAdd", "추가할 관리 노드"},

     {"ConfirmClear", "목록을 지우시겠습니까?"},

     // Common to all
     {"SelectAnOption", "옵션 선택"},

     // Resource Group User Composite
     {"ResourceUserDialogTitle", "자원 그룹 사용자 선택"},
     {"SearchResourceUser", "자원 그룹 사용자 검색"},
     {"ListResourceUser", "자원 그룹 사용자 목록"},
   
     {"ListTarget", "대상 목록"},
     
     {"RemoveResource", "제거"},
     {"AddResource", "추가"},
     {"ClearResource", "지우기"},
     {"ResourceToAddUser", "추가할 자원 그룹 사용자"},
    
	// Action Table Composite Column Header field
     { "Resource Group User", "자원 그룹 사용자" }, 
     
     // Resource Group Device Composite
     {"ResourceDeviceDialogTitle", "자원 그룹 디바이스 선택"},
     {"SearchResourceDevice", "자원 그룹 디바이스 검색"},
     {"ListResourceDevice", "자원 그룹 디바이스 목록"},
   
     {"ListTarget", "대상 목록"},
     
     {"RemoveResource", "제거"},
     {"AddResource", "추가"},
     {"ClearResource", "지우기"},
     {"ResourceToAddDevice", "추가할 자원 그룹 디바이스"},
    
	// Action Table Composite Column Header field
     { "Resource Group Device", "자원 그룹 디바이스" },

     // Select Resource Group Device
     {"ResourceDeviceDialogTitle", "자원 그룹 디바이스 선택"},
     {"SearchResourceDevice", "자원 그룹 디바이스 검색"},
     {"ListResourceDevice", "자원 그룹 디바이스 목록"},
    
     {"ResourceToAddDevice", "디바이스를 추가할 자원 그룹"},
    
	// Action Table Composite Column Header field
     { "Resource Group Device", "자원 그룹 디바이스" },
     
     // EndPoint Composite
     {"EndPointDialogTitle", "대상 선택"},
     {"SearchEndPoint", "대상 검색"},
     {"ListEndPoint", "대상 목록"},
     {"RemoveEndPoint", "제거"},
     {"AddEndPoint", "추가"},
     {"ClearEndPoint", "지우기"},
   
     {"EndPointToAdd", "추가할 대상"},

     // User Composite
     {"UserDialogTitle", "사용자 선택"},
     {"SearchUser", "사용자 검색"},
     {"ListUser", "사용자 목록"},
     {"RemoveUser", "제거"},
     {"AddUser", "추가"},
     {"ClearUser", "지우기"},
     {"UserToAdd", "추가할 사용자"},

     // Software Package Composite
     {"SWPackageTitle", "소프트웨어 패키지 선택"},
  
     {"SearchSWPackage", "소프트웨어 패키지 검색"},
   
    
     {"SWPackageSelected", "선택된 소프트웨어 패키지"},

     // HW and SW Inventory Configuration sub-component
     {"INVConfigTitle", "자원 명세 구성 프로파일 선택"},
    
     {"SearchINVConfig", "자원 명세 구성 프로파일 검색"},
    
   
     {"INVConfigSelected", "선택된 자원 명세 구성 프로파일"},

     // Task Library Composite
     {"TaskTitle", "태스크 라이브러리"},
     
     {"SearchTask", "태스크 라이브러리 검색"},
     {"TaskSelected", "선택된 태스크"},
     {"TaskLibrarySelected", "선택된 태스크 라이브러리"},
     
     // Navigator
     {"Navigator", "검색기"},
     {"Type", "유형"},
     {"Gateway", "게이트웨이"},

     // Single Endpoint Selector Composite
     {"Single endpoint chooser", "단일 엔드포인트 선택자"},
     {"Search endpoint", "엔드포인트 검색"},
     {"Selected endpoint", "선택된 엔드포인트"},

     // Single User Selector Composite
     {"Single user chooser", "단일 사용자 선택자"},
     {"Search user", "사용자 검색"},
     {"Selected user", "선택된 사용자"},

     // Profile Manager Selector Composite
     {"Profile manager", "프로파일 매니저"},
     {"Refresh", "화면 갱신"},
     
     //  Search Summary
     {"Search Title", "검색"},
     {"Search", "검색"},
     {"Search for",   "검색 대상"},
     {"Stop", "중지"},
     {"Next", "다음"},
     {"ItemNotFound", "항목이 지정된 이름과 일치하지 않습니다."},
     
     //  Error/Confirm Message Dialogs
     {"Error", "오류"},
     {"Message", "메시지"},
     {"Confirm", "확인"}
    
  };

}
