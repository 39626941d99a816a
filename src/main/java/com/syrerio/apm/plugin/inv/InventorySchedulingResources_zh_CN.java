/*
 * Supplies the zh_CN message texts for the inventory scheduling plugin as a Java
 * ListResourceBundle. Each public String constant is a lookup key whose value is its own name. The
 * contents_ table pairs every one of those keys with a localized text. ResourceBundle.getBundle
 * picks this class by its _zh_CN suffix and calls getContents once to build its lookup map.
 * Several texts hold {0} or {1} placeholders, to be filled with java.text.MessageFormat-style
 * arguments after the text is fetched.
 */
package com.syrerio.apm.plugin.inv;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class only when the requested locale resolves to zh_CN and
 * the base name matches the class name without the _zh_CN suffix. A key missing here would be
 * looked up in the parent bundles of the usual fallback chain. Only if none of them has it is a
 * MissingResourceException thrown.
 */
public class InventorySchedulingResources_zh_CN extends ListResourceBundle
{
   /**
    * A public compile-time constant holding a notice text. It has no row in contents_, so a bundle
    * lookup never returns it. Code that reads the field gets the text inlined when it is compiled.
    */
   public static final String bin_copyright =
        "\n\nLicensed Materials - Property of IBM \n" +
        "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM \n" +
        "Corporation.\n" +
        "\n";

   /**
    *  This resource bundle contains the messages for the Inventory Scheduling
    *  plugin module.
    */

   private static final String sccsId =
      "@(#)88       1.29  nls/LP/APMCommon/zh_CN/src/com/syrerio/apm/plugin/inv/InventorySchedulingResources_zh_CN.java, tio_l10n_zh_CN, l10n_tio_dev 10/4/06 08:18:34";

   /****************************************************************************/
   /*  MESSAGES                                                                */
   /****************************************************************************/

   /** ApplicationName */

   public static final String INVENTORY_SCAN = "INVENTORY_SCAN";

   /**
    * Each key's value is exactly its identifier, so a lookup works the same with the constant or
    * with the literal text. Changing only the value on the right would split it from any caller
    * that passes the literal. The row in contents_ follows the constant automatically, because it
    * uses the field.
    */
   public static final String INV_UNSUPP_OP =
      "INV_UNSUPP_OP";
   /**
    * Its text takes one argument, {0}, placed where an operation name fits. Called with no
    * argument, MessageFormat leaves the literal {0} in the output.
    */
   public static final String INV_PARAMETERS_NULL =
      "INV_PARAMETERS_NULL";
   /**
    * Also takes a single {0} argument, like INV_UNSUPP_OP, INV_TARGET_LIST_NULL,
    * INV_INVALID_PARMS_FOR_EXEC and INV_OPERATION_FAILED.
    */
   public static final String INV_INVALID_PARMS_FOR_SCAN =
      "INV_INVALID_PARMS_FOR_SCAN";
   public static final String INV_UNAUTHORIZED =
      "INV_UNAUTHORIZED";
   public static final String INV_IP_MISSING =
      "INV_IP_MISSING";
   public static final String INV_IP_INVALID =
      "INV_IP_INVALID";
   public static final String INV_PARM_NAME_NOT_STRING =
      "INV_PARM_NAME_NOT_STRING";
   public static final String INV_PARM_VALUE_NOT_STRING =
      "INV_PARM_VALUE_NOT_STRING";
   /**
    * The only text here with two placeholders. For example, formatting it with the arguments "X"
    * and "scan" puts X where {0} sits and scan where {1} sits. The literal " {1}" keeps a leading
    * space, so a blank comes before the second argument.
    */
   public static final String INV_UNSUPP_PARM =
      "INV_UNSUPP_PARM";
   public static final String INV_INVALID_DIST_MODE =
      "INV_INVALID_DIST_MODE";
   public static final String INV_INVALID_PRIORITY =
      "INV_INVALID_PRIORITY";

   /**
    * These keys, through INV_INVALID_IGNORE, each map to a separate row. Every one has its own
    * text and none takes arguments, so callers pass the key alone.
    */
   public static final String INV_INVALID_SEND_TIMEOUT =
      "INV_INVALID_SEND_TIMEOUT";
   public static final String INV_INVALID_RESULT_TIMEOUT =
      "INV_INVALID_RESULT_TIMEOUT";
   public static final String INV_INVALID_NOTIFY_INTERVAL =
      "INV_INVALID_NOTIFY_INTERVAL";
   public static final String INV_INVALID_SEND_TIMEOUT_UNIT =
      "INV_INVALID_SEND_TIMEOUT_UNIT";
   public static final String INV_INVALID_RESULT_TIMEOUT_UNIT =
      "INV_INVALID_RESULT_TIMEOUT_UNIT";
   public static final String INV_INVALID_NOTIFY_INTERVAL_UNIT =
      "INV_INVALID_NOTIFY_INTERVAL_UNIT";
   public static final String INV_INVALID_DEADLINE =
      "INV_INVALID_DEADLINE";
   public static final String INV_INVALID_FORCE =
      "INV_INVALID_FORCE";
   public static final String INV_INVALID_WAKE_ON_LAN =
      "INV_INVALID_WAKE_ON_LAN";
   public static final String INV_INVALID_MOBILE_HIDDEN =
      "INV_INVALID_MOBILE_HIDDEN";
   /**
    * Its row is longer than most and has no placeholder. It is listed in contents_ apart from the
    * other value-check rows, but the order of rows has no effect on lookup.
    */
   public static final String INV_ABSOLUTE_AND_RELATIVE_DEADLINE =
      "INV_ABSOLUTE_AND_RELATIVE_DEADLINE";
   public static final String INV_INVALID_ROAM_EP =
      "INV_INVALID_ROAM_EP";
   public static final String INV_INVALID_IGNORE =
      "INV_INVALID_IGNORE";


   public static final String INV_TARGET_LIST_NULL =
      "INV_TARGET_LIST_NULL";
   public static final String INV_INVALID_PARMS_FOR_EXEC =
      "INV_INVALID_PARMS_FOR_EXEC";
   /**
    * Takes one {0} argument, as in INV_UNSUPP_OP. Formatting with a single argument such as "scan"
    * fills that one slot; any extra arguments are ignored by MessageFormat.
    */
   public static final String INV_OPERATION_FAILED =
      "INV_OPERATION_FAILED";
   public static final String INV_INVALID_TARGET =
      "INV_INVALID_TARGET";
   public static final String INV_TARGETS_ALL_INVALID =
      "INV_TARGETS_ALL_INVALID";
   public static final String INV_DIST_MGR_NOT_FOUND =
      "INV_DIST_MGR_NOT_FOUND";
   public static final String INV_DIST_MGR_CMD_FAILED =
      "INV_DIST_MGR_CMD_FAILED";
   public static final String INV_NO_MDIST_GUI =
      "INV_NO_MDIST_GUI";
   public static final String INV_DATA_SOURCE_INVALID =
      "INV_DATA_SOURCE_INVALID";
   public static final String INV_INVALID_MANDATORY_DATE =
      "INV_INVALID_MANDATORY_DATE";
   public static final String INV_INVALID_ESCALATE_DATE =
      "INV_INVALID_ESCALATE_DATE";
   public static final String INV_MISMATCH_DATE_MESSAGE =
      "INV_MISMATCH_DATE_MESSAGE";
   public static final String INV_INVALID_RELATIVE_DEADLINE =
      "INV_INVALID_RELATIVE_DEADLINE";
   public static final String INV_INVALID_FORCE_MANDATORY =
      "INV_INVALID_FORCE_MANDATORY";
   /**
    * Takes one {0} argument, placed inside the longest text of the table, which is built from four
    * joined literals.
    */
   public static final String INV_NO_LENIENT_ATTRIBUTE =
      "INV_NO_LENIENT_ATTRIBUTE";
   public static final String INV_INVALID_LENIENT_DISTRIBUTION =
      "INV_INVALID_LENIENT_DISTRIBUTION";
   /**
    * This key and INV_TRM_FAILURE have texts that mix ASCII words with escaped characters, and
    * neither takes arguments.
    */
   public static final String INV_NO_TRM =
      "INV_NO_TRM";
   public static final String INV_TRM_FAILURE =
      "INV_TRM_FAILURE";


   /**
    * Rows are {key, text} pairs. ListResourceBundle copies them into a hash map on first lookup,
    * so row order has no effect. A null key or value makes that load throw NullPointerException,
    * and a repeated key would keep only the later row. Long texts are split with + between
    * literals, which join at compile time into one constant; each Unicode escape stays whole
    * within a single literal. No literal holds an ASCII apostrophe, which MessageFormat would read
    * as a quote.
    */
   private static final Object[][] contents_ = {

         {INVENTORY_SCAN, "\u53d1\u73b0"},

         {INV_INVALID_PARMS_FOR_SCAN, "\u4e3a\u64cd\u4f5c {0} \u6307\u5b9a" +
          "\u7684\u53c2\u6570\u65e0\u6548\u3002"},

         {INV_UNAUTHORIZED,
          "\u672a\u6388\u6743\u7528\u6237\u6267\u884c\u6b64\u64cd\u4f5c\u3002"},

         {INV_UNSUPP_OP,
          "\u5e93\u5b58\u4e0d\u652f\u6301\u6240\u8bf7\u6c42\u7684\u64cd\u4f5c\u201c{0}" +
          "\u201d"},

         {INV_PARAMETERS_NULL,
          "\u6ca1\u6709\u5bf9\u64cd\u4f5c {0} \u6307\u5b9a\u53c2\u6570\u3002"},

         {INV_TARGET_LIST_NULL,
          "\u6ca1\u6709\u5bf9\u64cd\u4f5c {0} \u6307\u5b9a\u76ee\u6807\u5217\u8868" +
          "\u3002"},

         {INV_IP_MISSING, "\u5c1a\u672a\u6307\u5b9a\u5fc5\u9700\u53c2\u6570\u201c" +
          "\u5e93\u5b58\u914d\u7f6e\u6982\u8981\u6587\u4ef6\u201d\u540d\u79f0\u3002"},

         {INV_IP_INVALID,
          "\u201c\u5e93\u5b58\u914d\u7f6e\u6982\u8981\u6587\u4ef6\u201d\u540d\u79f0" +
          "\u65e0\u6548\u3002"},

         {INV_PARM_NAME_NOT_STRING, "\u53c2\u6570\u540d\u4e0d\u53ef\u8bfb\u3002"},

         {INV_PARM_VALUE_NOT_STRING, "\u53c2\u6570\u503c\u4e0d\u53ef\u8bfb\u3002"},

         {INV_UNSUPP_PARM, "\u53c2\u6570\u201c{0}\u201d\u5bf9\u4e8e\u64cd\u4f5c" +
          " {1} \u65e0\u6548\u3002"},

         {INV_INVALID_DIST_MODE,"\u4e3a\u201c\u5206\u53d1\u65b9\u5f0f\u201d\u53c2" +
          "\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_PRIORITY,"\u4e3a\u201c\u4f18\u5148\u7ea7\u201d\u53c2\u6570" +
          "\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_SEND_TIMEOUT, "\u4e3a\u201c\u53d1\u9001\u8d85\u65f6\u201d" +
          "\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_RESULT_TIMEOUT, "\u4e3a\u201c\u7ed3\u679c\u8d85\u65f6\u201d" +
          "\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_NOTIFY_INTERVAL, "\u4e3a\u201c\u901a\u77e5\u95f4\u9694\u201d" +
          "\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_SEND_TIMEOUT_UNIT, "\u4e3a\u201c\u53d1\u9001\u8d85\u65f6\u5355" +
          "\u4f4d\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_RESULT_TIMEOUT_UNIT, "\u4e3a\u201c\u7ed3\u679c\u8d85\u65f6" +
          "\u5355\u4f4d\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_NOTIFY_INTERVAL_UNIT, "\u4e3a\u201c\u901a\u77e5\u95f4\u9694" +
          "\u5355\u4f4d\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_DEADLINE, "\u4e3a\u201c\u622a\u6b62\u671f\u9650\u201d\u53c2\u6570" +
          "\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_FORCE, "\u4e3a\u201c\u5f3a\u5236\u201d\u53c2\u6570\u6307" +
          "\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_IGNORE, "\u4e3a\u201c\u5ffd\u7565\u201d\u53c2\u6570\u6307" +
          "\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_WAKE_ON_LAN, "\u4e3a\u201cLAN \u5524\u9192\u201d\u53c2\u6570" +
          "\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_ROAM_EP, "\u4e3a\u201c\u6f2b\u6e38 EP\u201d\u53c2\u6570" +
          "\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_PARMS_FOR_EXEC, "\u4e3a\u6267\u884c\u64cd\u4f5c {0} \u6307" +
          "\u5b9a\u7684\u53c2\u6570\u65e0\u6548\u3002"},

         {INV_OPERATION_FAILED, "\u64cd\u4f5c\u201c{0}\u201d\u5931\u8d25" +
          "\u3002\u5173\u4e8e\u66f4\u591a\u4fe1\u606f\uff0c\u8bf7\u53c2\u9605\u5206" +
          "\u53d1\u65e5\u5fd7\u3002"},

         {INV_INVALID_TARGET, "\u672a\u5b9a\u4e49\u6307\u5b9a\u76ee\u6807\uff0c" +
          "\u6216\u5176\u7c7b\u578b\u4e0e\u64cd\u4f5c\u6240\u9700\u7684\u7c7b\u578b" +
          "\u4e0d\u5339\u914d\u3002"},

         {INV_TARGETS_ALL_INVALID, "\u6240\u6709\u6307\u5b9a\u76ee\u6807\u5bf9\u4e8e" +
          "\u8981\u6c42\u7684\u64cd\u4f5c\u90fd\u65e0\u6548\u3002"},

         {INV_DIST_MGR_NOT_FOUND, "\u7531\u4e8e\u65e0\u6cd5\u627e\u5230\u201c" +
          "\u5206\u53d1\u7ba1\u7406\u5668\u201d\uff0c\u5c06\u4e0d\u6267\u884c\u8981" +
          "\u6c42\u7684\u63a7\u5236\u547d\u4ee4\u3002"},

         {INV_DIST_MGR_CMD_FAILED, "\u6267\u884c\u8981\u6c42\u7684\u63a7\u5236" +
          "\u547d\u4ee4\u65f6\uff0c\u201c\u5206\u53d1\u7ba1\u7406\u5668\u201d\u8fd4" +
          "\u56de\u5f02\u5e38\u4fe1\u606f\u3002"},

         {INV_NO_MDIST_GUI, "\u542f\u52a8\u201c\u5206\u53d1\u7ba1\u7406\u5668\u201d" +
          "\u754c\u9762\u65f6\u51fa\u73b0\u9519\u8bef\u3002"},

         {INV_DATA_SOURCE_INVALID, "\u201c\u4ece\u5e93\u201d\u3001\u201c\u4e00" +
          "\u6b21\u6027\u201d\u3001\u201c\u4ece\u6587\u4ef6\u670d\u52a1\u5668" +
          "\u201d\u548c\u201c\u4ece CD\u201d\u7684\u53c2\u6570\u7ec4\u5408\u65e0\u6548\u3002"},

         {INV_INVALID_MANDATORY_DATE, "\u4e3a\u201c\u5fc5\u9700\u65e5\u671f\u201d\u53c2" +
          "\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_ESCALATE_DATE, "\u4e3a\u201c\u5347\u7ea7\u65e5\u671f\u201d" +
          "\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_MISMATCH_DATE_MESSAGE, "\u6d88\u606f\u7684\u6570\u91cf\u5c06\u968f" +
          "\u7740\u5929\u6570\u7684\u591a\u5c11\u800c\u53d8\u5316\u3002"},

         {INV_INVALID_RELATIVE_DEADLINE, "\u4e3a\u201c\u7f3a\u7701\u622a\u6b62" +
          "\u671f\u9650\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_FORCE_MANDATORY, "\u4e3a\u201c\u5f3a\u5236\u5fc5\u987b" +
          "\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_NO_LENIENT_ATTRIBUTE, "\u5f53\u524d\u60c5\u51b5\u4e0b\uff0c\u4e00" +
          "\u4e2a\u6216\u591a\u4e2a\u76ee\u6807\u4e0d\u662f\u5305\u542b\u8f6f\u4ef6" +
          "\u5305\u201c{0}\u201d\u7684\u6982\u8981\u6587\u4ef6\u7ba1\u7406\u5668\u7684" +
          "\u8ba2\u6237\u3002"},

         {INV_INVALID_LENIENT_DISTRIBUTION, "\u4e3a\u201c\u5bb9\u9519\u5206\u53d1" +
          "\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_INVALID_MOBILE_HIDDEN, "\u4e3a\u201c\u79fb\u52a8\u9690\u85cf" +
          "\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},

         {INV_ABSOLUTE_AND_RELATIVE_DEADLINE, "\u4e0d\u80fd\u540c\u65f6\u6307\u5b9a" +
          "\u76f8\u5bf9\u622a\u6b62\u671f\u9650\u548c\u7edd\u5bf9\u622a\u6b62\u671f" +
          "\u9650\u3002\u4ec5\u5141\u8bb8\u4e00\u4e2a\u503c\u3002"},

         {INV_NO_TRM, "APM \u65e0\u6cd5\u83b7\u53d6 ResourceManager \u5bf9\u8c61\u3002" +
          "\u9a8c\u8bc1 TRM \u662f\u5426\u5df2\u6b63\u786e\u5b89\u88c5\u3002"},

         {INV_TRM_FAILURE, "APM \u6b63\u5728\u4ece TRM \u68c0\u7d22\u76ee\u6807\u4fe1" +
          "\u606f\u65f6\u53d1\u751f\u9519\u8bef\u3002\u9a8c\u8bc1 TRM \u662f\u5426\u5df2" +
          "\u6b63\u786e\u5b89\u88c5\u3002"}

   };

   /**
    * Returns the contents_ array itself, not a copy, and the same one on every call.
    * ResourceBundle calls this when it first builds the lookup map for this bundle and keeps that
    * map. Changes made to the array after that load are therefore not seen by getString or
    * getObject.
    */
   public Object[][] getContents()
   {
      return contents_;
   }

}
