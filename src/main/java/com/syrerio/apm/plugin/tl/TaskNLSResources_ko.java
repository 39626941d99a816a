/*
 * Korean strings for the task-execution properties dialog, covering labels, mode names, output
 * choices and error messages. The keys on the left are fixed lookup names shared with the other
 * locale classes, and only the right-hand text is translated. getBundle routes a Korean locale
 * here by the _ko suffix.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * Keys must be non-null strings and values non-null, because ListResourceBundle casts each key to
 * String and rejects nulls when it builds its lookup table.
 */
public class TaskNLSResources_ko extends ListResourceBundle
{
  // Localizable

    static final Object[][] contents = 
    {
     { "TaskTitle", "태스크 실행 특성" },
     { "TaskOptions", "태스크 옵션" },
     { "Names", "이름" },
     { "TaskName", "태스크 이름" },
     { "LibraryName", "라이브러리 이름" },
     { "ExecutionMode", "실행 모드" },
     { "Parallel", "병렬" },
     { "Serial", "직렬" },
     { "Staged", "스테이지" },
     { "ExecutionParameters", "실행 매개변수" },
     { "TimeOut", "시간초과" },
     { "StagingCount", "스테이지 수" },
     { "StagingInterval", "스테이지 간격" },
     { "SaveToFile", "파일로 저장" },
     { "FileName", "파일 경로" },
     { "HostName", "호스트 이름" },
     { "OutputOptions", "출력 옵션" },
     { "Header", "헤더" },
     { "ReturnCode", "리턴 코드" },
     { "StandardError", "표준 오류" },
     { "StandardOutput", "표준 출력" },
     { "ErrorName", "태스크 이름 및 라이브러리 이름을 지정해야 합니다." },
     { "ErrorStaged", "스테이지 수 및 스테이지 간격을 지정해야 합니다." },
     { "ErrorCount", "최대 스테이지 수는 255 입니다." },
     { "ErrorInterval", "최대 스테이지 간격은 65536 입니다." },
     { "ErrorFile", "'파일 경로' 매개변수를 지정해야 합니다." },
     { "ErrorHost", "'호스트 이름' 매개변수를 지정해야 합니다." },
     { "ErrorOutput", "다음 매개변수 중 하나 이상 선택: '헤더', '리턴 코드', '표준 오류', '표준 출력' \n " },
     { "InvalidArgument", "인수를 지정해야 합니다." },
     { "Add", "추가" },
     { "Remove", "삭제" },
     { "TaskArguments", "태스크 인수" },
     { "Arguments", "인수" }
    };
  
// NonLocalizable

    public static final String COPYRIGHT =
     "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n" +
     "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
     "US Government Users Restricted Rights - Use, duplication or \n"+ 
     "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

// END NonLocalizable
 
    public Object[][] getContents()
    {
     // The array is returned as is and read into a map on the first lookup.
     return contents;
    }
}
