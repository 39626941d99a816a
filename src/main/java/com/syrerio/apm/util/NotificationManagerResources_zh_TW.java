/*
 * Supplies the Traditional Chinese templates for the notification keys, which getBundle matches to
 * zh and TW. The class returns a static key and pattern table through getContents and exposes the
 * keys as String constants. Its patterns must use the same argument indices as the other locales,
 * because callers pass one argument array whatever locale is chosen.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese notification message resources.
 */
public class NotificationManagerResources_zh_TW
        extends ListResourceBundle {

    /**
     * Must stay public and take no arguments so getBundle can create the class by reflection.
     */
    public NotificationManagerResources_zh_TW() {
    }

    //
    // Supplies the message templates of this resource bundle.
    //
    public Object[][] getContents() {
        // Gives the library the shared static array, read when the bundle first builds its lookup
        // map.
        return contents;
    }

    /**
     * This is kept out of contents, so it is never a bundle value.
     */
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Most patterns print the time before the date, while PLAN_CANCELLED_BECAUSE_OF_ERRORS and
     * ACTIVITY_NOT_STARTED print the date first. Because MessageFormat fills slots by index, each
     * order still works: with the arguments plan Backup and one Date, {1} renders that Date twice,
     * once as a short time and once as a long date.
     */
    static final Object[][] contents =
    {
        {"PLAN_SUBMITTED", "在 {1,time,short} {1,date,long} 送出計畫 \"{0}\"。"},
        {"PLAN_PAUSED", "在 {1,time,short} {1,date,long} 暫停計畫 \"{0}\"。"},
        {"PLAN_RESUMED", "在 {1,time,short} {1,date,long} 回復計畫 \"{0}\"。"},
        {"PLAN_CANCELLED", "在 {1,time,short} {1,date,long} 取消計畫 \"{0}\" 。"},
        {"PLAN_RESTARTED", "在 {1,time,short} {1,date,long} 重新啟動計畫 \"{0}\"。"},
        {"PLAN_COMPLETED", "在 {1,time,short} {1,date,long} 順利完成計畫 \"{0}\"。"},
        {"PLAN_COMPLETED_WITH_ERRORS", "在 {1,time,short} {1,date,long} 完成計畫 \"{0}\"，但有錯誤。\n\n下列活動完成發生錯誤：\n\n{2}\n"},
        {"COMPLETE_NOT_AFTER_REACHED", "在 {1,time,short} {1,date,long} 達到計畫 \"{0}\" 的 complete_not_afterwas 時間。已取消執行。"},
        {"START_NOT_BEFORE_REACHED", "在 {1,time,short} {1,date,long}，達到計畫 \"{0}\" 的 start_not_before 時間。已啟動執行。"},
        {"PLAN_CANCELLED_BECAUSE_OF_ERRORS", "在 {1,date,long} {1,time,short} 因為錯誤而取消計畫 \"{0}\"。"},
        {"ACTIVITY_NOT_STARTED", "在 {1,date,long} {1,time,short} 計畫 {3} 的活動 \"{0}\" 因為下列錯誤而沒有執行： {2}。"},
        {"CANNOT_IMPORT_PLAN", "計畫匯入時，發生下列錯誤： \"{0}\""},
        {"NOTIFY_DATE_REACHED", "在 {1,time,short} {1,date,long}，達到計畫 \"{0}\" 的 notify_date 時間及遞迴號碼 \"{3}\"。計畫的狀態為 \"{2}\"。"}
    };

    public static final String PLAN_SUBMITTED =
            "PLAN_SUBMITTED";

   public static final String PLAN_PAUSED =
            "PLAN_PAUSED";

    public static final String PLAN_RESUMED =
            "PLAN_RESUMED";

    public static final String PLAN_CANCELLED =
            "PLAN_CANCELLED";

    public static final String PLAN_RESTARTED =
            "PLAN_RESTARTED";

    public static final String PLAN_COMPLETED =
             "PLAN_COMPLETED";

    /**
     * The key whose pattern inserts the {2} activity list after two line breaks.
     */
    public static final String PLAN_COMPLETED_WITH_ERRORS =
            "PLAN_COMPLETED_WITH_ERRORS";

    public static final String COMPLETE_NOT_AFTER_REACHED =
            "COMPLETE_NOT_AFTER_REACHED";

    public static final String START_NOT_BEFORE_REACHED =
            "START_NOT_BEFORE_REACHED";

    public static final String PLAN_CANCELLED_BECAUSE_OF_ERRORS =
             "PLAN_CANCELLED_BECAUSE_OF_ERRORS";

    public static final String ACTIVITY_NOT_STARTED =
            "ACTIVITY_NOT_STARTED";

    public static final String CANNOT_IMPORT_PLAN =
            "CANNOT_IMPORT_PLAN";

    /**
     * {2} receives the plan status and {3} the recurrence number.
     */
    public static final String NOTIFY_DATE_REACHED =
            "NOTIFY_DATE_REACHED";
    
}
