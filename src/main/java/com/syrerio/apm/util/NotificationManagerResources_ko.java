/*
 * Supplies the Korean message templates for plan notifications as a ListResourceBundle.
 * ResourceBundle.getBundle picks it for the language ko by its class-name suffix. getContents
 * hands the library one static table of key and pattern pairs. The public String constants repeat
 * those keys, so callers can name a message without typing a literal.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class NotificationManagerResources_ko extends ListResourceBundle {
    /**
     * This is not an entry of contents, so a bundle lookup never returns it; it is reachable only
     * as a static field.
     */
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Returns the same static array on every call. ListResourceBundle reads it when it first
     * builds its lookup map, so no key or value may be null, and a repeated key keeps only its
     * later value.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each value is a java.text.MessageFormat pattern. {1} is a single date argument printed
     * twice, once as a long date and once as a short time, so passing a plan named Backup and one
     * Date fills both slots from that one value.
     */
    static final Object[][] contents = {
            { "PLAN_SUBMITTED", "{1,date,long}의 {1,time,short}에 \"{0}\" 계획을 제출했습니다." },
            { "PLAN_PAUSED", "{1,date,long}의 {1,time,short}에 \"{0}\" 계획을 일시정지했습니다." },
            { "PLAN_RESUMED", "{1,date,long}의 {1,time,short}에 \"{0}\" 계획을 재개했습니다." },
            { "PLAN_CANCELLED", "{1,date,long}의 {1,time,short}에 \"{0}\" 계획을 취소했습니다." },
            { "PLAN_RESTARTED", "{1,date,long}의 {1,time,short}에 \"{0}\" 계획을 다시 시작했습니다." },
            { "PLAN_COMPLETED", "{1,date,long}의 {1,time,short}에 \"{0}\" 계획을 완료했습니다." },
            { "PLAN_COMPLETED_WITH_ERRORS", "{1,date,long}의 {1,time,short}에 \"{0}\" 계획이 오류가 발생한 상태로 완료되었습니다.\n\n다음 활동이 오류가 발생한 상태로 완료되었습니다.\n\n{2}\n" },
            { "COMPLETE_NOT_AFTER_REACHED", "{1,date,long}의 {1,time,short}에 \"{0}\" 계획에 대한 complete_not_after 시간에 도달했습니다. 실행이 취소되었습니다." },
            { "START_NOT_BEFORE_REACHED", "{1,date,long}의 {1,time,short}에 \"{0}\" 계획에 대한 start_not_before 시간에 도달했습니다. 실행이 시작되었습니다." },
            { "PLAN_CANCELLED_BECAUSE_OF_ERRORS", "{1,date,long}의 {1,time,short}에 \"{0}\" 계획이 오류로 인해 취소되었습니다." },
            { "ACTIVITY_NOT_STARTED", "{1,date,long}의 {1,time,short}에 {3} 계획의 \"{0}\" 활동이 다음 오류로 인해 실행되지 않았습니다. {2}." },
            { "CANNOT_IMPORT_PLAN", "계획을 반입하는 중 다음 오류가 발생했습니다. \"{0}\"" },
            { "NOTIFY_DATE_REACHED", "{1,date,long}의 {1,time,short}에 \"{0}\" 계획에 대한 notify_date 시간과 반복 수 \"{3}\"에 도달했습니다. 계획의 상태는 \"{2}\"입니다." }
    };

    public static final String PLAN_SUBMITTED = "PLAN_SUBMITTED";

    public static final String PLAN_PAUSED = "PLAN_PAUSED";

    public static final String PLAN_RESUMED = "PLAN_RESUMED";

    public static final String PLAN_CANCELLED = "PLAN_CANCELLED";

    public static final String PLAN_RESTARTED = "PLAN_RESTARTED";

    public static final String PLAN_COMPLETED = "PLAN_COMPLETED";

    public static final String PLAN_COMPLETED_WITH_ERRORS = "PLAN_COMPLETED_WITH_ERRORS";

    public static final String COMPLETE_NOT_AFTER_REACHED = "COMPLETE_NOT_AFTER_REACHED";

    public static final String START_NOT_BEFORE_REACHED = "START_NOT_BEFORE_REACHED";

    public static final String PLAN_CANCELLED_BECAUSE_OF_ERRORS = "PLAN_CANCELLED_BECAUSE_OF_ERRORS";

    /**
     * In this message {0} is the activity and {3} is the plan that owns it.
     */
    public static final String ACTIVITY_NOT_STARTED = "ACTIVITY_NOT_STARTED";

    public static final String CANNOT_IMPORT_PLAN = "CANNOT_IMPORT_PLAN";

    /**
     * These are compile-time constants that callers inline, so changing one here without
     * recompiling the callers leaves them looking up the old key.
     */
    public static final String NOTIFY_DATE_REACHED = "NOTIFY_DATE_REACHED";

}
