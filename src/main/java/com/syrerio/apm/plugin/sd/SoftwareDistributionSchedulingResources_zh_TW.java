/*
 * Supplies the zh_TW locale's text for the plugin's labels and error messages as a
 * ListResourceBundle. Each public key constant holds a string equal to its own name, and contents_
 * pairs each key with a message written in Unicode escapes. getContents hands that table to the
 * ListResourceBundle machinery, which builds its own index from it on the first lookup.
 * ResourceBundle.getBundle picks this class by its _zh_TW suffix when the requested locale
 * matches, so callers look messages up through the constants rather than through literal strings.
 * Some messages carry {0} or {1} slots that the caller fills in when formatting; the rest are used
 * exactly as returned.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
 * Software Distribution Plugin resources.
 */
public class SoftwareDistributionSchedulingResources_zh_TW extends ListResourceBundle
{
 /**
  * Kept as a plain static string outside contents_, so no key passed to getString or getObject on
  * this bundle can reach it; it takes no part in message lookup.
  */
 public static String bin_copyright = (
      "\n\nLicensed Materials - Property of IBM \n5698-SWD \n"
      + "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"
      + "US Government Users Restricted Rights - Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with IBM "
      + "Corporation.\n\n");

   // General labels
   public final static String SWD_SOFTWAREDISTRIBUTION = "SWD_SOFTWAREDISTRIBUTION";
   /**
    * Each key's value is its own name, so the constant and the matching literal reach the same
    * entry. These are compile-time constants, which means classes that use them get the literal
    * copied in when they are compiled. If a value here is changed and those classes are not
    * recompiled, they keep asking for the old key, and getString then throws
    * MissingResourceException unless some bundle in the lookup chain still holds it.
    */
   public final static String SWD_INSTALL              = "SWD_INSTALL";
   public final static String SWD_REMOVE               = "SWD_REMOVE";
   public final static String SWD_ACCEPT               = "SWD_ACCEPT";
   public final static String SWD_COMMIT               = "SWD_COMMIT";
   public final static String SWD_UNDO                 = "SWD_UNDO";
   public final static String SWD_LOAD                 = "SWD_LOAD";
   public final static String SWD_UNLOAD               = "SWD_UNLOAD";
   public final static String SWD_SEND                 = "SWD_SEND";
   public final static String SWD_RETRIEVE             = "SWD_RETRIEVE";
   public final static String SWD_DELETE               = "SWD_DELETE";
   public final static String SWD_DATA_MOVING          = "SWD_DATA_MOVING";
   /**
    * The label keys in this block map to messages with no {0} or {1} slots, so their text can be
    * shown directly without a formatting step.
    */
   public final static String SWD_SOFTWAREPACKAGE      = "SWD_SOFTWAREPACKAGE";

   // Error Messages
   public final static String SWD_UNSUPP_OP            = "SWD_UNSUPP_OP";
   /**
    * SWD_PARAMETERS_NULL's message has one {0} slot, so whatever formats it must pass one
    * argument. MessageFormat leaves a slot with no matching argument as the literal text {0}, so a
    * call with an empty argument array shows the braces to the user.
    */
   public final static String SWD_PARAMETERS_NULL      = "SWD_PARAMETERS_NULL";
   /**
    * SWD_SP_MISSING, SWD_SP_INVALID and SWD_BASE_SP_INVALID take no arguments, so they can be
    * passed through MessageFormat with an empty array or shown as returned.
    */
   public final static String SWD_SP_MISSING           = "SWD_SP_MISSING";
   public final static String SWD_SP_INVALID           = "SWD_SP_INVALID";
   public final static String SWD_BASE_SP_INVALID      = "SWD_BASE_SP_INVALID";
   public final static String SWD_PARM_NAME_NOT_STRING = "SWD_PARM_NAME_NOT_STRING";
   public final static String SWD_PARM_VALUE_NOT_STRING= "SWD_PARM_VALUE_NOT_STRING";
   /**
    * SWD_UNSUPP_PARM's message uses two slots, and {1} comes before {0} in the text. MessageFormat
    * binds by index, not by position, so the arguments {"a", "b"} print b first and then a in
    * double quotes. Callers must pass the arguments in index order, not in reading order.
    */
   public final static String SWD_UNSUPP_PARM          = "SWD_UNSUPP_PARM";
   /**
    * SWD_REBOOT_NOT_ALLOWED and SWD_AUTO_ACCEPT_NOT_ALLOWED have fixed text with no slots, so the
    * offending values are not shown in the message.
    */
   public final static String SWD_REBOOT_NOT_ALLOWED   = "SWD_REBOOT_NOT_ALLOWED";
   public final static String SWD_AUTO_ACCEPT_NOT_ALLOWED= "SWD_AUTO_ACCEPT_NOT_ALLOWED";
   public final static String SWD_INVALID_TRANX        = "SWD_INVALID_TRANX";
   public final static String SWD_INVALID_REBOOT       = "SWD_INVALID_REBOOT";
   public final static String SWD_INVALID_UNDO         = "SWD_INVALID_UNDO";
   public final static String SWD_INVALID_DIST_MODE    = "SWD_INVALID_DIST_MODE";
   public final static String SWD_INVALID_PRIORITY     = "SWD_INVALID_PRIORITY";
   /**
    * SWD_INVALID_SEND_TIMEOUT, SWD_INVALID_RESULT_TIMEOUT and SWD_INVALID_NOTIFY_INTERVAL each
    * have a matching _UNIT key below, so a bad amount and a bad unit lead to different messages.
    * None of these six messages takes an argument.
    */
   public final static String SWD_INVALID_SEND_TIMEOUT = "SWD_INVALID_SEND_TIMEOUT";
   public final static String SWD_INVALID_RESULT_TIMEOUT    = "SWD_INVALID_RESULT_TIMEOUT";
   public final static String SWD_INVALID_NOTIFY_INTERVAL   = "SWD_INVALID_NOTIFY_INTERVAL";
   public final static String SWD_INVALID_SEND_TIMEOUT_UNIT = "SWD_INVALID_SEND_TIMEOUT_UNIT";
   public final static String SWD_INVALID_RESULT_TIMEOUT_UNIT   = "SWD_INVALID_RESULT_TIMEOUT_UNIT";
   public final static String SWD_INVALID_NOTIFY_INTERVAL_UNIT  = "SWD_INVALID_NOTIFY_INTERVAL_UNIT";
   public final static String SWD_INVALID_DEADLINE     = "SWD_INVALID_DEADLINE";
   public final static String SWD_INVALID_FORCE        = "SWD_INVALID_FORCE";
   public final static String SWD_INVALID_WAKE_ON_LAN  = "SWD_INVALID_WAKE_ON_LAN";
   public final static String SWD_INVALID_MOBILE_HIDDEN = "SWD_INVALID_MOBILE_HIDDEN";
   /**
    * SWD_ABSOLUTE_AND_RELATIVE_DEADLINE is a separate key from SWD_INVALID_DEADLINE and
    * SWD_INVALID_RELATIVE_DEADLINE, and all three messages take no argument.
    */
   public final static String SWD_ABSOLUTE_AND_RELATIVE_DEADLINE = "SWD_ABSOLUTE_AND_RELATIVE_DEADLINE";
   public final static String SWD_INVALID_ROAM_EP      = "SWD_INVALID_ROAM_EP";
   public final static String SWD_INVALID_IGNORE       = "SWD_INVALID_IGNORE";
   public final static String SWD_INVALID_FROM_CD      = "SWD_INVALID_FROM_CD";
   public final static String SWD_INVALID_FROM_FILESERVER = "SWD_INVALID_FROM_FILESERVER";
   public final static String SWD_INVALID_AUTO_ACCEPT = "SWD_INVALID_AUTO_ACCEPT";
   public final static String SWD_INVALID_AUTO_COMMIT = "SWD_INVALID_AUTO_COMMIT";
   public final static String SWD_INVALID_FROM_DEPOT = "SWD_INVALID_FROM_DEPOT";
   public final static String SWD_INVALID_DISPOSABLE = "SWD_INVALID_DISPOSABLE";
   /**
    * In contents_ the SWD_TARGET_LIST_NULL row sits next to SWD_PARAMETERS_NULL, not in
    * declaration order. Lookups go by key, so that order has no effect. Its message takes one {0}
    * argument.
    */
   public final static String SWD_TARGET_LIST_NULL     = "SWD_TARGET_LIST_NULL";
   /**
    * SWD_SP_NOT_EXISTING, SWD_BASE_SP_NOT_EXISTING, SWD_DM_SP_NOT_EXISTING,
    * SWD_DIST_MODE_NOT_ALLOWED and SWD_SP_NOT_IMPORTED each take one argument in {0}, placed in
    * the text without quotes.
    */
   public final static String SWD_SP_NOT_EXISTING      = "SWD_SP_NOT_EXISTING";
   public final static String SWD_BASE_SP_NOT_EXISTING = "SWD_BASE_SP_NOT_EXISTING";
   public final static String SWD_DIST_MODE_NOT_ALLOWED= "SWD_DIST_MODE_NOT_ALLOWED";
   public final static String SWD_SP_NOT_IMPORTED      = "SWD_SP_NOT_IMPORTED";
   public final static String SWD_INVALID_PARMS_FOR_EXEC = "SWD_INVALID_PARMS_FOR_EXEC";
   /**
    * SWD_EXEC_MODE_INVALID wraps its {0} in escaped double quotes, so the argument shows up quoted
    * in the output.
    */
   public final static String SWD_EXEC_MODE_INVALID = "SWD_EXEC_MODE_INVALID";
   public final static String SWD_INVALID_UNDO_TRANX = "SWD_INVALID_UNDO_TRANX";
   /**
    * SWD_OPERATION_FAILED also quotes its {0} with double quotes, which MessageFormat treats as
    * ordinary characters. A single quote added to any message with a slot would instead open a
    * quoted section and stop the substitutions after it, so apostrophes there must be doubled.
    */
   public final static String SWD_OPERATION_FAILED="SWD_OPERATION_FAILED";
   public final static String SWD_INVALID_TARGET="SWD_INVALID_TARGET";
   /**
    * SWD_INVALID_TARGET and SWD_TARGETS_ALL_INVALID have fixed text with no slots, so which
    * targets failed is not part of either message.
    */
   public final static String SWD_TARGETS_ALL_INVALID="SWD_TARGETS_ALL_INVALID";
   public final static String SWD_SOURCE_HOST_MISSING="SWD_SOURCE_HOST_MISSING";
   public final static String SWD_DM_SP_NOT_EXISTING = "SWD_DM_SP_NOT_EXISTING" ;
   public final static String SWD_INVALID_SOURCE_HOST="SWD_INVALID_SOURCE_HOST";
   public final static String SWD_INVALID_EP_SOURCE_HOST="SWD_INVALID_EP_SOURCE_HOST";
   public final static String SWD_INVALID_DM_SOURCE_HOST="SWD_INVALID_DM_SOURCE_HOST";
   public final static String SWD_INVALID_CODE_PAGE_TX="SWD_INVALID_CODE_PAGE_TX";
   public final static String SWD_INVALID_RECURSIVE_TX="SWD_INVALID_RECURSIVE_TX";
   public final static String SWD_INVALID_SW_DEP_SPEC="SWD_INVALID_SW_DEP_SPEC";
   public final static String SWD_INVALID_SW_DEP="SWD_INVALID_SW_DEP";
   public final static String SWD_DIST_MGR_NOT_FOUND="SWD_DIST_MGR_NOT_FOUND";
   public final static String SWD_DIST_MGR_CMD_FAILED="SWD_DIST_MGR_CMD_FAILED";
   public final static String SWD_NO_MDIST_GUI="SWD_NO_MDIST_GUI";
   public final static String SWD_DATA_SOURCE_INVALID="SWD_DATA_SOURCE_INVALID";
   public final static String SWD_INVALID_MANDATORY_DATE="SWD_INVALID_MANDATORY_DATE";
   public final static String SWD_INVALID_ESCALATE_DATE="SWD_INVALID_ESCALATE_DATE";
   public final static String SWD_MISMATCH_DATE_MESSAGE="SWD_MISMATCH_DATE_MESSAGE";
   public final static String SWD_INVALID_DEPENDENCY_CHECK="SWD_INVALID_DEPENDENCY_CHECK";
   public final static String SWD_INVALID_RELATIVE_DEADLINE="SWD_INVALID_RELATIVE_DEADLINE";
   public final static String SWD_INVALID_FORCE_MANDATORY="SWD_INVALID_FORCE_MANDATORY";
   public final static String SWD_UNAUTHORIZED="SWD_UNAUTHORIZED";
   /**
    * SWD_NO_LENIENT_ATTRIBUTE is one of the few later keys whose message takes an argument: a
    * single {0} inside double quotes.
    */
   public final static String SWD_NO_LENIENT_ATTRIBUTE="SWD_NO_LENIENT_ATTRIBUTE";
   public final static String SWD_INVALID_LENIENT_DISTRIBUTION="SWD_INVALID_LENIENT_DISTRIBUTION";
   /**
    * SWD_NO_TRM and SWD_TRM_FAILURE contain ASCII component names written straight into the
    * Unicode-escaped text and take no arguments.
    */
   public final static String SWD_NO_TRM = "SWD_NO_TRM";
   public final static String SWD_TRM_FAILURE = "SWD_TRM_FAILURE";
   public final static String SWD_INVALID_ENABLE_NOTIFICATION="SWD_INVALID_ENABLE_NOTIFICATION";
   public final static String SWD_INVALID_ALLOW_DEFER="SWD_INVALID_ALLOW_DEFER";
   public final static String SWD_INVALID_ALLOW_REJECT="SWD_INVALID_ALLOW_REJECT";
   public final static String SWD_INVALID_DEFAULT_ACTION="SWD_INVALID_DEFAULT_ACTION";
   public final static String SWD_INVALID_DEFAULT_TIMEOUT="SWD_INVALID_DEFAULT_TIMEOUT";
   public final static String SWD_INVALID_DEFAULT_TIMEOUT_UNIT="SWD_INVALID_DEFAULT_TIMEOUT_UNIT";
   public final static String SWD_INVALID_ENABLE_MULTICAST="SWD_INVALID_ENABLE_MULTICAST";
   public final static String SWD_INVALID_RETRY_UNICAST="SWD_INVALID_RETRY_UNICAST";
   /**
    * SWD_MIDST2_RIM_NOT_FOUND and SWD_FAILED_CHECKS have fixed text with no slots.
    */
   public final static String SWD_MIDST2_RIM_NOT_FOUND = "SWD_MIDST2_RIM_NOT_FOUND";
   public final static String SWD_FAILED_CHECKS = "SWD_FAILED_CHECKS";
   /**
    * SWD_INVALID_PARAMETER_VALUE takes one argument, shown in double quotes, while the
    * per-parameter SWD_INVALID_* keys above it take none.
    */
   public final static String SWD_INVALID_PARAMETER_VALUE = "SWD_INVALID_PARAMETER_VALUE";
   public final static String SWD_NO_VALID_POLICY_REGION = "SWD_NO_VALID_POLICY_REGION";
   /**
    * The three SWD_INVALID_DP_* messages write their parameter names (CLType, CLMaxLoginAllowed,
    * CLDisableShutdown) into the text as fixed ASCII rather than through {0}. Renaming one of
    * those parameters therefore also means editing the message text here.
    */
   public final static String SWD_INVALID_DP_TYPE = "SWD_INVALID_DP_TYPE";
   /**
    * Besides the fixed parameter name, this message holds the literal -1 in its text. It stays
    * fixed there whatever value the rest of the program accepts.
    */
   public final static String SWD_INVALID_DP_MAX_LOGIN_ALLOWED = "SWD_INVALID_DP_MAX_LOGIN_ALLOWED";
   /**
    * This is the last key constant, and it also has the last row in contents_.
    */
   public final static String SWD_INVALID_DP_SHUTDOWN_DISABLED = "SWD_INVALID_DP_SHUTDOWN_DISABLED";


 /**
  * Returns the key/message pairs of this bundle.
  */
  public Object[][] getContents() {
      // Returns the static table itself rather than a copy. ListResourceBundle calls this once, on
      // its first lookup, and copies the rows into its own hash map. Changes made to the array's
      // rows after that are not seen by a bundle instance that has already loaded.
      return contents_;
  }

 /**
  * Each row is a {key, message} pair: ListResourceBundle reads the first cell as the String key
  * and the second as the value. Row order is ignored, a later row with a duplicate key silently
  * replaces the earlier one, and a null in either cell of any row makes the first lookup throw
  * NullPointerException. Every key constant declared above has exactly one row here. The Unicode
  * escapes are turned into characters by the Java compiler, so the strings hold the real
  * characters at run time, whatever the source file's encoding.
  */
 private static final Object[][] contents_ = {
      // general labels
      { SWD_SOFTWAREDISTRIBUTION, "Software Distribution"},
      { SWD_INSTALL, "\u5B89\u88DD"},
      { SWD_REMOVE, "\u79FB\u9664"},
      { SWD_ACCEPT, "\u63A5\u53D7"},
      { SWD_COMMIT, "\u78BA\u5B9A"},
      { SWD_UNDO, "\u9084\u539F"},
      { SWD_LOAD, "\u8F09\u5165"},
      { SWD_UNLOAD, "\u5378\u8F09"},
      { SWD_SEND, "\u50B3\u9001"},
      { SWD_RETRIEVE, "\u64F7\u53D6"},
      { SWD_DELETE, "\u522A\u9664"},
      { SWD_DATA_MOVING, "\u8CC7\u6599\u79FB\u52D5"},
      { SWD_SOFTWAREPACKAGE, "\u8EDF\u9AD4\u5957\u4EF6"},

      // Error Messages
      { SWD_UNSUPP_OP, "Software Distribution \u4E0D\u652F\u63F4\u6240\u8981\u6C42\u7684\u4F5C\u696D \"{0}\""},
      { SWD_PARAMETERS_NULL, "\u4F5C\u696D {0} \u5C1A\u672A\u6307\u5B9A\u4EFB\u4F55\u7684\u53C3\u6578\u3002"},
      { SWD_TARGET_LIST_NULL, "\u6C92\u6709\u6307\u5B9A\u7D66\u4F5C\u696D {0} \u7684\u76EE\u6A19\u6E05\u55AE\u3002"},
      { SWD_SP_MISSING, "\u5FC5\u8981\u7684\u53C3\u6578\u300C\u8EDF\u9AD4\u5957\u4EF6\u300D\u540D\u7A31\u6C92\u6709\u6307\u5B9A"},
      { SWD_SP_INVALID, "\u300C\u8EDF\u9AD4\u5957\u4EF6\u300D\u540D\u7A31\u7121\u6548"},
      { SWD_BASE_SP_INVALID, "\u5DEE\u7570\u8655\u5B89\u88DD\u7684\u57FA\u672C\u300C\u8EDF\u9AD4\u5957\u4EF6\u300D\u540D\u7A31\u662F\u7121\u6548\u7684\u3002"},
      { SWD_EXEC_MODE_INVALID, "\u6307\u5B9A\u7D66\u4F5C\u696D \"{0}\" \u7684\u57F7\u884C\u6A21\u5F0F\u8207\u5957\u4EF6\u5C6C\u6027\u4E0D\u4E00\u81F4\u3002"},
      { SWD_SP_NOT_EXISTING, "\u4F5C\u696D {0} \u7121\u6CD5\u57F7\u884C\uFF0C\u56E0\u70BA\u6307\u5B9A\u7684\u8EDF\u9AD4\u5957\u4EF6\u4E0D\u5B58\u5728\u3002"},
      { SWD_BASE_SP_NOT_EXISTING, "\u4F5C\u696D {0} \u7121\u6CD5\u57F7\u884C\uFF0C\u56E0\u70BA\u5DEE\u7570\u8655\u5B89\u88DD\u6307\u5B9A\u7684\u300C\u57FA\u672C\u8EDF\u9AD4\u5957\u4EF6\u300D\u4E0D\u5B58\u5728\u3002"},
      { SWD_DM_SP_NOT_EXISTING, "\u4F5C\u696D {0} \u7121\u6CD5\u57F7\u884C\uFF0C\u56E0\u70BA\u300C\u8CC7\u6599\u79FB\u52D5\u300D\u7684\u8EDF\u9AD4\u5957\u4EF6\u4E0D\u5B58\u5728\u3002"},
      { SWD_DIST_MODE_NOT_ALLOWED, "\u4F5C\u696D {0} \u7121\u6CD5\u57F7\u884C\uFF0C\u56E0\u70BA\u6240\u8981\u6C42\u7684\u914D\u9001\u6A21\u5F0F\u6C92\u6709\u5957\u7528\u81F3\u5EFA\u7ACB\u7684\u8EDF\u9AD4\u5957\u4EF6\u3002"},
      { SWD_SP_NOT_IMPORTED, "\u4F5C\u696D {0} \u7121\u6CD5\u57F7\u884C\uFF0C\u56E0\u70BA\u6307\u5B9A\u7684\u8EDF\u9AD4\u5957\u4EF6\u672A\u532F\u5165\u3002"},
      { SWD_PARM_NAME_NOT_STRING, "\u53C3\u6578\u540D\u7A31\u7121\u6CD5\u8B80\u53D6\u3002"},
      { SWD_PARM_VALUE_NOT_STRING, "\u53C3\u6578\u503C\u7121\u6CD5\u8B80\u53D6\u3002"},
      { SWD_UNSUPP_PARM, "\u4F5C\u696D {1} \u7684\u53C3\u6578 \"{0}\" \u662F\u7121\u6548\u7684\u3002"},
      { SWD_REBOOT_NOT_ALLOWED, "\u300C\u81EA\u52D5\u78BA\u5B9A\u300D\u3001\u300C\u7570\u52D5\u300D\u53CA\u300C\u91CD\u65B0\u958B\u6A5F\u300D\u53C3\u6578\u7684\u503C\u4E0D\u4E00\u81F4\u3002"},
      { SWD_AUTO_ACCEPT_NOT_ALLOWED, "\u300C\u81EA\u52D5\u63A5\u6536\u300D\u53CA\u300C\u9084\u539F\u300D\u53C3\u6578\u7684\u503C\u4E0D\u4E00\u81F4\u3002"},
      { SWD_INVALID_TRANX, "\u6307\u5B9A\u7D66\u300C\u7570\u52D5\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_UNDO_TRANX, "\u5957\u4EF6\u5C6C\u6027 \"\u53EF\u9084\u539F\" \u7684\u503C\u8207\u300C\u7570\u52D5\u300D\u53C3\u6578\u7684\u503C\u4E0D\u4E00\u81F4" },
      { SWD_INVALID_REBOOT, "\u6307\u5B9A\u7D66\u300C\u91CD\u65B0\u958B\u6A5F\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_UNDO, "\u6307\u5B9A\u7D66\u300C\u9084\u539F\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_DIST_MODE, "\u6307\u5B9A\u7D66\u300C\u914D\u9001\u6A21\u5F0F\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_PRIORITY, "\u6307\u5B9A\u7D66\u300C\u512A\u5148\u9806\u5E8F\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_SEND_TIMEOUT, "\u6307\u5B9A\u7D66\u300C\u50B3\u9001\u903E\u6642\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_RESULT_TIMEOUT, "\u6307\u5B9A\u7D66\u300C\u7D50\u679C\u903E\u6642\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_NOTIFY_INTERVAL, "\u6307\u5B9A\u7D66\u300C\u901A\u77E5\u9593\u9694\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_SEND_TIMEOUT_UNIT, "\u6307\u5B9A\u7D66\u300C\u50B3\u9001\u903E\u6642\u55AE\u5143\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_RESULT_TIMEOUT_UNIT, "\u6307\u5B9A\u7D66\u300C\u7D50\u679C\u903E\u6642\u55AE\u5143\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_NOTIFY_INTERVAL_UNIT, "\u6307\u5B9A\u7D66\u300C\u901A\u77E5\u9593\u9694\u9593\u9694\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_DEADLINE, "\u6307\u5B9A\u7D66\u300C\u622A\u6B62\u6642\u9593\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_FORCE, "\u6307\u5B9A\u7D66\u300C\u5F37\u5236\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_IGNORE, "\u6307\u5B9A\u7D66\u300C\u5FFD\u7565\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_WAKE_ON_LAN, "\u6307\u5B9A\u7D66 Wake On Lan \u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_ROAM_EP, "\u6307\u5B9A\u7D66\u300C\u6F2B\u6E38 EP\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_FROM_CD, "\u6307\u5B9A\u7D66\u300C\u5F9E CD\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_FROM_FILESERVER, "\u6307\u5B9A\u7D66\u300C\u5F9E \u6A94\u6848\u4F3A\u670D\u5668\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_AUTO_ACCEPT, "\u6307\u5B9A\u7D66\u300C\u81EA\u52D5\u63A5\u53D7\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_AUTO_COMMIT, "\u6307\u5B9A\u7D66\u300C\u81EA\u52D5\u78BA\u5B9A\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_FROM_DEPOT, "\u6307\u5B9A\u7D66\u300C\u5F9E\u8CEF\u85CF\u5EAB\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_DISPOSABLE, "\u6307\u5B9A\u7D66\u300C\u53EF\u79FB\u9664\u7684\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_PARMS_FOR_EXEC, "\u6307\u5B9A\u4F86\u57F7\u884C\u4F5C\u696D {0} \u7684\u53C3\u6578\u662F\u7121\u6548\u7684\u3002"},
      { SWD_OPERATION_FAILED ,"\u4F5C\u696D \"{0}\" \u5931\u6557\u3002 \u5982\u9700\u76F8\u95DC\u8CC7\u8A0A\uFF0C\u8ACB\u53C3\u95B1 Software Distribution \u65E5\u8A8C\u3002"},
      { SWD_INVALID_TARGET ,"\u672A\u6307\u5B9A\u76EE\u6A19\uFF0C\u6216\u8005\u6307\u5B9A\u7684\u985E\u578B\u8207\u4F5C\u696D\u9700\u6C42\u4E0D\u7B26\u3002"},
      { SWD_INVALID_SW_DEP ,"\u4EE5\u8EDF\u9AD4\u5957\u4EF6\u540D\u7A31\u6307\u5B9A\u7684\u300C\u8EDF\u9AD4\u76F8\u4F9D\u95DC\u4FC2\u300D\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_SW_DEP_SPEC ,"\u4EE5\u985E\u578B\u6307\u5B9A\u7684\u300C\u8EDF\u9AD4\u76F8\u4F9D\u95DC\u4FC2\u300D\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_CODE_PAGE_TX ,"\u6307\u5B9A\u7D66\u300C\u5B57\u78BC\u9801\u8F49\u63DB\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_RECURSIVE_TX ,"\u70BA\u300C\u5FAA\u74B0\u300D\u53C3\u6578\u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_INVALID_SOURCE_HOST ,"\u6307\u5B9A\u7684\u300C\u4F86\u6E90\u4E3B\u6A5F\u6E90\u9EDE\u4E3B\u6A5F\u300D\u672A\u5B9A\u7FA9\uFF0C\u6216\u5176\u985E\u578B\u8207\u4F5C\u696D\u8981\u6C42\u7684\u985E\u578B\u4E0D\u7B26\u3002"},
      { SWD_INVALID_EP_SOURCE_HOST ,"\u6307\u5B9A\u7684\u300C\u7AEF\u9EDE\u6E90\u9EDE\u8CC7\u6599\u300D\u672A\u5B9A\u7FA9\uFF0C\u6216\u5176\u985E\u578B\u8207\u4F5C\u696D\u8981\u6C42\u7684\u985E\u578B\u4E0D\u7B26\u3002"},
      { SWD_INVALID_DM_SOURCE_HOST ,"\u6307\u5B9A\u7684\u300CDM \u4F86\u6E90\u4E3B\u6A5F\u300D\u672A\u5B9A\u7FA9\uFF0C\u6216\u5176\u985E\u578B\u8207\u4F5C\u696D\u8981\u6C42\u7684\u985E\u578B\u4E0D\u7B26\u3002"},
      { SWD_TARGETS_ALL_INVALID ,"\u6240\u8981\u6C42\u4F5C\u696D\u4E2D\uFF0C\u6C92\u6709\u4E00\u500B\u6307\u5B9A\u7684\u76EE\u6A19\u662F\u6709\u6548\u7684\u3002"},
      { SWD_SOURCE_HOST_MISSING ,"\u672A\u6307\u5B9A\u5FC5\u8981\u7684\u53C3\u6578\u300C\u6E90\u9EDE\u4E3B\u6A5F\u300D\u3002"},
      { SWD_DIST_MGR_NOT_FOUND ,"\u6240\u8981\u6C42\u7684\u63A7\u5236\u6307\u4EE4\u6C92\u6709\u57F7\u884C\uFF0C\u56E0\u70BA\u627E\u4E0D\u5230\u300C\u914D\u9001\u7BA1\u7406\u7A0B\u5F0F\u300D\u3002"},
      { SWD_DIST_MGR_CMD_FAILED ,"\u300C\u914D\u9001\u7BA1\u7406\u7A0B\u5F0F\u300D\u5728\u57F7\u884C\u6240\u8981\u6C42\u7684\u63A7\u5236\u6307\u4EE4\u6642\u50B3\u56DE\u7570\u5E38\u3002"},
      { SWD_NO_MDIST_GUI ,"\u300C\u914D\u9001\u7BA1\u7406\u7A0B\u5F0F\u300D\u4ECB\u9762\u555F\u52D5\u6642\uFF0C\u767C\u751F\u932F\u8AA4\u3002"},
      { SWD_DATA_SOURCE_INVALID ,"\u53C3\u6578\u300C\u5F9E\u8CEF\u85CF\u5EAB\u300D\u3001\u300C\u4E0D\u53EF\u8655\u7406\u7684\u300D\u3001\u300C\u5F9E\u6A94\u6848\u4F3A\u670D\u5668\u300D\u3001\u300C\u5F9E CD\u300D\u7684\u7D44\u5408\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_MANDATORY_DATE ,"\u6307\u5B9A\u7D66\u300C\u5FC5\u8981\u7684\u65E5\u671F\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_INVALID_ESCALATE_DATE ,"\u6307\u5B9A\u7D66\u300C\u64F4\u589E\u65E5\u671F\u300D\u53C3\u6578\u7684\u503C\u662F\u7121\u6548\u7684\u3002"},
      { SWD_MISMATCH_DATE_MESSAGE ,"\u8A0A\u606F\u6578\u76EE\u8207\u65E5\u671F\u6578\u76EE\u4E0D\u540C\u3002"},
      { SWD_INVALID_DEPENDENCY_CHECK ,"\u300C\u76F8\u4F9D\u95DC\u4FC2\u6AA2\u67E5\u300D\u53C3\u6578\u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_INVALID_RELATIVE_DEADLINE ,"\u300C\u9810\u8A2D\u622A\u6B62\u6642\u9593\u300D\u53C3\u6578\u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_INVALID_FORCE_MANDATORY ,"\u6307\u5B9A\u7D66\u300C\u5F37\u5236\u5FC5\u8981\u300D\u53C3\u6578\u7684\u503C\u7121\u6548\u3002"},
      { SWD_UNAUTHORIZED ,"\u4F7F\u7528\u8005\u672A\u6388\u6B0A\u57F7\u884C\u6B64\u4F5C\u696D\u3002"},
      { SWD_NO_LENIENT_ATTRIBUTE ,"\u4E00\u6216\u591A\u500B\u76EE\u6A19\u76EE\u524D\u4E0D\u662F\u542B\u6709\u8EDF\u9AD4\u5957\u4EF6 \"{0}\" \u4E4B\u8A2D\u5B9A\u6A94\u7BA1\u7406\u7A0B\u5F0F\u7684\u9810\u8A02\u7AEF\u3002"},
      { SWD_INVALID_LENIENT_DISTRIBUTION ,"\u6307\u5B9A\u7D66\u300C\u5BEC\u9B06\u914D\u9001\u300D\u53C3\u6578\u7684\u503C\u7121\u6548\u3002"},
      { SWD_INVALID_MOBILE_HIDDEN ,"\u70BA\u300C\u6A5F\u52D5\u96B1\u85CF\u300D\u53C3\u6578\u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_ABSOLUTE_AND_RELATIVE_DEADLINE ,"\u4E0D\u80FD\u540C\u6642\u6307\u5B9A\u76F8\u5C0D\u548C\u7D55\u5C0D\u7684\u622A\u6B62\u6642\u9593\u3002\u53EA\u80FD\u6709\u4E00\u500B\u503C\u3002"},
      { SWD_NO_TRM ,"Activity Planner \u7121\u6CD5\u53D6\u5F97 ResourceManager \u7269\u4EF6\u3002\u8ACB\u9A57\u8B49\u662F\u5426\u5DF2\u6B63\u78BA\u5730\u5B89\u88DD Resource Manager\u3002"},
      { SWD_TRM_FAILURE ,"Activity Planner \u5F9E Resource Manager \u64F7\u53D6\u76EE\u6A19\u8CC7\u8A0A\u6642\u767C\u751F\u932F\u8AA4\u3002\u8ACB\u9A57\u8B49\u662F\u5426\u5DF2\u6B63\u78BA\u5730\u5B89\u88DD Resource Manager\u3002"},
      { SWD_INVALID_ENABLE_NOTIFICATION ,"\u70BA\u300C\u555F\u7528\u901A\u77E5\u300D\u53C3\u6578\u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_INVALID_ALLOW_DEFER ,"\u70BA\u300C\u5BB9\u8A31\u5EF6\u9072\u300D\u53C3\u6578\u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_INVALID_ALLOW_REJECT ,"\u70BA\u300C\u5BB9\u8A31\u62D2\u7D55\u300D\u53C3\u6578\u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_INVALID_DEFAULT_ACTION ,"\u70BA\u300C\u9810\u8A2D\u52D5\u4F5C\u300D\u53C3\u6578\u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_INVALID_DEFAULT_TIMEOUT ,"\u70BA\u300C\u9810\u8A2D\u903E\u6642\u300D\u53C3\u6578\u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_INVALID_DEFAULT_TIMEOUT_UNIT ,"\u70BA\u300C\u9810\u8A2D\u903E\u6642\u55AE\u4F4D\u300D\u53C3\u6578\u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_INVALID_ENABLE_MULTICAST ,"\u70BA\u300C\u555F\u7528\u591A\u9EDE\u64AD\u9001\u300D\u53C3\u6578\u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_INVALID_RETRY_UNICAST ,"\u70BA\u300C\u91CD\u8A66\u55AE\u9EDE\u64AD\u9001\u300D\u53C3\u6578\u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_MIDST2_RIM_NOT_FOUND ,"MDist2 RIM \u7269\u4EF6\u4E0D\u5B58\u5728\u3002\u7121\u6CD5\u57F7\u884C\u4F5C\u696D\u3002"},
      { SWD_FAILED_CHECKS ,"\u9A57\u8B49\u5931\u6557\uFF0C\u7121\u6CD5\u57F7\u884C\u6240\u8981\u6C42\u7684\u4F5C\u696D\u3002"},
      { SWD_INVALID_PARAMETER_VALUE ,"\u5C0D\u53C3\u6578 \"{0}\" \u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_NO_VALID_POLICY_REGION, "\u627E\u4E0D\u5230 ResourceGroup \u8CC7\u6E90\u7684\u6709\u6548 PolicyRegion \u7269\u4EF6\u3002\u8ACB\u9A57\u8B49\u9019\u500B\u8CC7\u6E90\u662F\u5426\u53D7\u5230\u7BA1\u7406\uFF0C\u4EE5\u53CA\u662F\u5426\u5DF2\u5728\u539F\u5247\u5340\u5C64\u6B21\u4E2D\u5B9A\u7FA9\u4E86\u5C08\u7528\u7684\u9810\u8A2D\u539F\u5247\u3002"},
      { SWD_INVALID_DP_TYPE, "\u5C0D\u53C3\u6578 \"CLType\" \u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"},
      { SWD_INVALID_DP_MAX_LOGIN_ALLOWED, "\u5C0D\u53C3\u6578 \"CLMaxLoginAllowed\" \u6307\u5B9A\u7684\u503C\u7121\u6548\u3002\u6B64\u503C\u5FC5\u9808\u5927\u65BC\u6216\u7B49\u65BC -1"},
      { SWD_INVALID_DP_SHUTDOWN_DISABLED, "\u5C0D\u53C3\u6578 \"CLDisableShutdown\" \u6307\u5B9A\u7684\u503C\u7121\u6548\u3002"}
 };

}
