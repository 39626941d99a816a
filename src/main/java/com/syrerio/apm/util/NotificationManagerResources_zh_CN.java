/*
 * Supplies the Simplified Chinese templates for the plan notification keys as a ListResourceBundle
 * that getBundle matches to zh and CN. It keeps the same key set and argument indices as the other
 * locale bundles and returns one static table from getContents.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese notification message resources.
 */
public class NotificationManagerResources_zh_CN extends ListResourceBundle {

    /**
     * getBundle creates the class by reflection, which requires this public no-argument
     * constructor.
     */
    public NotificationManagerResources_zh_CN() {
    }

    //
    // Supplies the message templates of this resource bundle.
    //
    public Object[][] getContents() {
        // Returns the static table itself; ListResourceBundle reads it when it first loads its
        // entries.
        return contents;
    }

    /**
     * This is not part of contents, so bundle lookups never see it.
     */
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Full-width quotation marks surround {0} here, so the patterns need no backslash escapes. The
     * slots stay as in the other locales: {0} name, {1} date and time, {2} details, {3} plan or
     * recurrence number.
     */
    static final Object[][] contents =
    {
        {"PLAN_SUBMITTED", "{1,date,long} {1,time,short}，计划“{0}”已提交。"},
        {"PLAN_PAUSED", "{1,date,long} {1,time,short}，计划“{0}”已暂停。"},
        {"PLAN_RESUMED", "{1,date,long} {1,time,short}，计划“{0}”已恢复。"},
        {"PLAN_CANCELLED", "{1,date,long} {1,time,short}，计划“{0}”已取消。"},
        {"PLAN_RESTARTED", "{1,date,long} {1,time,short}，计划“{0}”已重新启动。"},
        {"PLAN_COMPLETED", "{1,date,long} {1,time,short}，计划“{0}”成功完成。"},
        {"PLAN_COMPLETED_WITH_ERRORS", "{1,date,long} {1,time,short}，计划“{0}”完成但有错。\n\n以下是完成并出错的活动：\n\n{2}\n"},
        {"COMPLETE_NOT_AFTER_REACHED", "{1,date,long} {1,time,short}，计划“{0}”的“完成不迟于”时间已到。已取消执行。"},
        {"START_NOT_BEFORE_REACHED", "{1,date,long} {1,time,short}，计划“{0}”的“启动不早于”时间已到。已启动执行。"},
        {"PLAN_CANCELLED_BECAUSE_OF_ERRORS", "{1,date,long} {1,time,short}，计划“{0}”因出错而取消。"},
        {"ACTIVITY_NOT_STARTED", "{1,date,long} {1,time,short}，计划 {3} 的活动“{0}”因以下错误而没有执行：{2}。"},
        {"CANNOT_IMPORT_PLAN", "导入计划时出现以下错误：“{0}”"},
        {"NOTIFY_DATE_REACHED", "{1,date,long} {1,time,short}，计划“{0}”的 notify_date 时间和递归号“{3}”已达到。计划的状态是“{2}”。"}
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

    public static final String PLAN_COMPLETED_WITH_ERRORS =
            "PLAN_COMPLETED_WITH_ERRORS";

    public static final String COMPLETE_NOT_AFTER_REACHED =
            "COMPLETE_NOT_AFTER_REACHED";

    public static final String START_NOT_BEFORE_REACHED =
            "START_NOT_BEFORE_REACHED";

    public static final String PLAN_CANCELLED_BECAUSE_OF_ERRORS =
             "PLAN_CANCELLED_BECAUSE_OF_ERRORS";

    /**
     * {0} names the activity, {3} the plan, and {2} the errors that kept it from running.
     */
    public static final String ACTIVITY_NOT_STARTED =
            "ACTIVITY_NOT_STARTED";

    /**
     * Here {0} carries the import error text, not a plan name.
     */
    public static final String CANNOT_IMPORT_PLAN =
            "CANNOT_IMPORT_PLAN";

    /**
     * The compiler inlines this constant into callers, so renaming the key means rebuilding them
     * as well.
     */
    public static final String NOTIFY_DATE_REACHED =
            "NOTIFY_DATE_REACHED";

}
