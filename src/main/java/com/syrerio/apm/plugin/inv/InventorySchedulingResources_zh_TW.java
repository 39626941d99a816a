/*
 * Supplies the zh_TW (Traditional Chinese, Taiwan) texts for inventory scheduling messages as a
 * ListResourceBundle. Each public String constant names one message key, and the private contents_
 * table pairs each key with a text written as Unicode escapes. ListResourceBundle reads that table
 * through getContents and serves lookups from it. ResourceBundle.getBundle picks this class by its
 * _zh_TW suffix when the requested locale resolves to that locale, and keys missing here are
 * looked up in the parent bundle chain.
 */
package com.syrerio.apm.plugin.inv;

import java.util.ListResourceBundle;

/**
 * This class contains user-viewable strings related to inventory scheduling jobs.
 *
 */
public class InventorySchedulingResources_zh_TW extends ListResourceBundle {

    /**
     * Public constant holding a legal notice; it is not a row of contents_, so no getString or
     * getObject call on this bundle returns it.
     */
    public static final String bin_copyright =
            "\n\nLicensed Materials - Property of Example Vendor \n" + "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
                    + "US Government Users Restricted Rights - Use, duplication or \n"
                    + "disclosure restricted by GSA ADP Schedule Contract with Example \n" + "Vendor.\n\n";

    private static final String sccsId =
            "@(#)89       1.27  nls/LP/APMCommon/zh_TW/src/com/syrerio/apm/plugin/inv/InventorySchedulingResources_zh_TW.java, tio_l10n_zh_TW, l10n_tio_dev 10/4/06 08:21:04";

    /**
     * Every key constant's value is its own name spelled the same way, so callers can pass the
     * constant or the literal to getString. The text for this key has no placeholder.
     */
    public static final String INVENTORY_SCAN = "INVENTORY_SCAN";
    /**
     * The text contains {0} inside double quotes; MessageFormat treats only single quotes as
     * quoting, so the double quotes appear in the output around the first argument.
     */
    public static final String INV_UNSUPP_OP = "INV_UNSUPP_OP";

    /**
     * The text takes one argument at {0}; if a caller formats it with MessageFormat and no
     * arguments, the literal "{0}" stays in the output.
     */
    public static final String INV_PARAMETERS_NULL = "INV_PARAMETERS_NULL";

    /**
     * The text takes one argument at {0}, in the same way as INV_INVALID_PARMS_FOR_EXEC below.
     */
    public static final String INV_INVALID_PARMS_FOR_SCAN = "INV_INVALID_PARMS_FOR_SCAN";

    /**
     * Plain text with no placeholder, so any formatting arguments are ignored.
     */
    public static final String INV_UNAUTHORIZED = "INV_UNAUTHORIZED";

    /**
     * None of the texts for these four keys has a placeholder.
     */
    public static final String INV_IP_MISSING = "INV_IP_MISSING";
    public static final String INV_IP_INVALID = "INV_IP_INVALID";
    public static final String INV_PARM_NAME_NOT_STRING = "INV_PARM_NAME_NOT_STRING";
    public static final String INV_PARM_VALUE_NOT_STRING = "INV_PARM_VALUE_NOT_STRING";

    /**
     * The text puts {1} before {0}, so the argument index, not position in the sentence, decides
     * placement: formatting with arguments "prio" and "scan" puts "scan" where {1} sits and "prio"
     * where {0} sits.
     */
    public static final String INV_UNSUPP_PARM = "INV_UNSUPP_PARM";
    /**
     * The keys from here through INV_INVALID_MOBILE_HIDDEN have texts with no placeholders, so
     * they are used as-is, with no formatting arguments.
     */
    public static final String INV_INVALID_DIST_MODE = "INV_INVALID_DIST_MODE";
    public static final String INV_INVALID_PRIORITY = "INV_INVALID_PRIORITY";
    public static final String INV_INVALID_SEND_TIMEOUT = "INV_INVALID_SEND_TIMEOUT";
    public static final String INV_INVALID_RESULT_TIMEOUT = "INV_INVALID_RESULT_TIMEOUT";
    public static final String INV_INVALID_NOTIFY_INTERVAL = "INV_INVALID_NOTIFY_INTERVAL";
    public static final String INV_INVALID_SEND_TIMEOUT_UNIT = "INV_INVALID_SEND_TIMEOUT_UNIT";
    public static final String INV_INVALID_RESULT_TIMEOUT_UNIT = "INV_INVALID_RESULT_TIMEOUT_UNIT";
    public static final String INV_INVALID_NOTIFY_INTERVAL_UNIT = "INV_INVALID_NOTIFY_INTERVAL_UNIT";
    public static final String INV_INVALID_DEADLINE = "INV_INVALID_DEADLINE";
    public static final String INV_INVALID_FORCE = "INV_INVALID_FORCE";
    public static final String INV_INVALID_WAKE_ON_LAN = "INV_INVALID_WAKE_ON_LAN";
    public static final String INV_INVALID_MOBILE_HIDDEN = "INV_INVALID_MOBILE_HIDDEN";
    /**
     * Its row sits at the end of contents_, not next to these declarations; row order in the table
     * does not affect lookup, because ListResourceBundle indexes rows by key.
     */
    public static final String INV_ABSOLUTE_AND_RELATIVE_DEADLINE = "INV_ABSOLUTE_AND_RELATIVE_DEADLINE";

    /**
     * These keys have texts with no placeholders; INV_TARGET_LIST_NULL below takes {0}.
     */
    public static final String INV_INVALID_ROAM_EP = "INV_INVALID_ROAM_EP";
    public static final String INV_INVALID_IGNORE = "INV_INVALID_IGNORE";
    /**
     * The text takes one argument at {0}.
     */
    public static final String INV_TARGET_LIST_NULL = "INV_TARGET_LIST_NULL";

    /**
     * The text takes one argument at {0}, in the same way as INV_INVALID_PARMS_FOR_SCAN.
     */
    public static final String INV_INVALID_PARMS_FOR_EXEC = "INV_INVALID_PARMS_FOR_EXEC";

    /**
     * The text wraps {0} in double quotes, which MessageFormat copies through as literal
     * characters.
     */
    public static final String INV_OPERATION_FAILED = "INV_OPERATION_FAILED";

    /**
     * The texts from here through INV_INVALID_LENIENT_DISTRIBUTION take no arguments, except for
     * INV_NO_LENIENT_ATTRIBUTE.
     */
    public static final String INV_INVALID_TARGET = "INV_INVALID_TARGET";
    public static final String INV_TARGETS_ALL_INVALID = "INV_TARGETS_ALL_INVALID";
    public static final String INV_DIST_MGR_NOT_FOUND = "INV_DIST_MGR_NOT_FOUND";
    public static final String INV_DIST_MGR_CMD_FAILED = "INV_DIST_MGR_CMD_FAILED";
    public static final String INV_NO_MDIST_GUI = "INV_NO_MDIST_GUI";
    public static final String INV_DATA_SOURCE_INVALID = "INV_DATA_SOURCE_INVALID";
    public static final String INV_INVALID_MANDATORY_DATE = "INV_INVALID_MANDATORY_DATE";
    public static final String INV_INVALID_ESCALATE_DATE = "INV_INVALID_ESCALATE_DATE";
    public static final String INV_MISMATCH_DATE_MESSAGE = "INV_MISMATCH_DATE_MESSAGE";
    public static final String INV_INVALID_RELATIVE_DEADLINE = "INV_INVALID_RELATIVE_DEADLINE";
    public static final String INV_INVALID_FORCE_MANDATORY = "INV_INVALID_FORCE_MANDATORY";
    /**
     * The text takes one argument at {0}, placed between literal double quotes.
     */
    public static final String INV_NO_LENIENT_ATTRIBUTE = "INV_NO_LENIENT_ATTRIBUTE";
    public static final String INV_INVALID_LENIENT_DISTRIBUTION = "INV_INVALID_LENIENT_DISTRIBUTION";

    /**
     * Neither of these two texts has a placeholder; the Latin words inside them are ordinary
     * characters, not keys.
     */
    public static final String INV_NO_TRM = "INV_NO_TRM";
    public static final String INV_TRM_FAILURE = "INV_TRM_FAILURE";

    /**
     * Rows of {key, text}; every constant declared above appears here once as a key.
     * ListResourceBundle builds its lookup map from these rows the first time a lookup or key
     * listing needs it. At that point a null key or value throws NullPointerException, and a
     * repeated key keeps the later row. A key that appears in no row falls through to the parent
     * bundle, and getString throws MissingResourceException if no bundle in the chain has it.
     */
    private static final Object[][] contents_ = {
            { INVENTORY_SCAN, "\u63a2\u67e5" },
            {
                    INV_INVALID_PARMS_FOR_SCAN,
                    "\u6307\u5b9a\u7d66\u4f5c\u696d {0} \u7684\u53c3\u6578\u7121\u6548\u3002" },
            { INV_UNAUTHORIZED, "\u4f7f\u7528\u8005\u672a\u6388\u6b0a\u57f7\u884c\u6b64\u4f5c\u696d\u3002" },
            { INV_UNSUPP_OP, "\u8cc7\u7522\u7ba1\u7406\u4e0d\u652f\u63f4\u6240\u8981\u6c42\u7684\u4f5c\u696d \"{0}\"" },
            { INV_PARAMETERS_NULL, "\u4f5c\u696d {0} \u672a\u6307\u5b9a\u53c3\u6578\u3002" },

            { INV_TARGET_LIST_NULL,
                    "\u6c92\u6709\u6307\u5b9a\u7d66\u4f5c\u696d {0} \u7684\u76ee\u6a19\u6e05\u55ae\u3002" },

            {
                    INV_IP_MISSING,
                    "\u6c92\u6709\u6307\u5b9a\u5fc5\u8981\u7684\u53c3\u6578\u300c\u8cc7\u7522\u7ba1\u7406\u914d\u7f6e\u8a2d\u5b9a\u6a94\u300d\u540d\u7a31" },
            { INV_IP_INVALID, "\u300c\u8cc7\u7522\u7ba1\u7406\u914d\u7f6e\u8a2d\u5b9a\u6a94\u300d\u540d\u7a31\u7121\u6548\u3002" },
            { INV_PARM_NAME_NOT_STRING, "\u53c3\u6578\u540d\u7a31\u7121\u6cd5\u8b80\u53d6\u3002" },
            { INV_PARM_VALUE_NOT_STRING, "\u53c3\u6578\u503c\u7121\u6cd5\u8b80\u53d6\u3002" },

            { INV_UNSUPP_PARM, "\u4f5c\u696d {1} \u7684\u53c3\u6578 \"{0}\" \u662f\u7121\u6548\u7684\u3002" },
            { INV_INVALID_DIST_MODE, "\u6307\u5b9a\u7d66\u300c\u914d\u9001\u6a21\u5f0f\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            { INV_INVALID_PRIORITY, "\u6307\u5b9a\u7d66\u300c\u512a\u5148\u9806\u5e8f\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            {
                    INV_INVALID_SEND_TIMEOUT,
                    "\u6307\u5b9a\u7d66\u300c\u50b3\u9001\u903e\u6642\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            {
                    INV_INVALID_RESULT_TIMEOUT,
                    "\u6307\u5b9a\u7d66\u300c\u7d50\u679c\u903e\u6642\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            {
                    INV_INVALID_NOTIFY_INTERVAL,
                    "\u6307\u5b9a\u7d66\u300c\u901a\u77e5\u9593\u9694\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            { INV_INVALID_SEND_TIMEOUT_UNIT,
                    "\u6307\u5b9a\u7d66\u300c\u50b3\u9001\u903e\u6642\u55ae\u5143\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            { INV_INVALID_RESULT_TIMEOUT_UNIT,
                    "\u6307\u5b9a\u7d66\u300c\u7d50\u679c\u903e\u6642\u55ae\u5143\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            { INV_INVALID_NOTIFY_INTERVAL_UNIT,
                    "\u6307\u5b9a\u7d66\u300c\u901a\u77e5\u9593\u9694\u9593\u9694\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            { INV_INVALID_DEADLINE, "\u6307\u5b9a\u7d66\u300c\u622a\u6b62\u6642\u9593\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            { INV_INVALID_FORCE, "\u6307\u5b9a\u7d66\u300c\u5f37\u5236\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            { INV_INVALID_IGNORE, "\u6307\u5b9a\u7d66\u300c\u5ffd\u7565\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            { INV_INVALID_WAKE_ON_LAN,
                    "\u6307\u5b9a\u7d66 Wake On Lan \u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            { INV_INVALID_ROAM_EP, "\u6307\u5b9a\u7d66\u300c\u6f2b\u6e38 EP\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },

            { INV_INVALID_PARMS_FOR_EXEC, "\u6307\u5b9a\u4f86\u57f7\u884c\u4f5c\u696d {0} \u7684\u53c3\u6578\u662f\u7121\u6548\u7684\u3002" },

            { INV_OPERATION_FAILED,
                    "\u4f5c\u696d \"{0}\" \u5931\u6557\u3002 \u5982\u9700\u76f8\u95dc\u8cc7\u8a0a\uff0c\u8acb\u53c3\u95b1\u300c\u914d\u9001\u300d\u65e5\u8a8c\u3002" },

            { INV_INVALID_TARGET,
                    "\u6307\u5b9a\u7684\u76ee\u6a19\u672a\u5b9a\u7fa9\uff0c\u6216\u5176\u985e\u578b\u6c92\u6709\u8207\u4f5c\u696d\u6240\u8981\u6c42\u7684\u985e\u578b\u7b26\u5408\u3002" },
            { INV_TARGETS_ALL_INVALID, "\u6240\u8981\u6c42\u4f5c\u696d\u4e2d\uff0c\u6c92\u6709\u4e00\u500b\u6307\u5b9a\u7684\u76ee\u6a19\u662f\u6709\u6548\u7684\u3002" },
            {
                    INV_DIST_MGR_NOT_FOUND,
                    "\u6240\u8981\u6c42\u7684\u63a7\u5236\u6307\u4ee4\u6c92\u6709\u57f7\u884c\uff0c\u56e0\u70ba\u627e\u4e0d\u5230\u300c\u914d\u9001\u7ba1\u7406\u7a0b\u5f0f\u300d\u3002" },
            {
                    INV_DIST_MGR_CMD_FAILED,
                    "\u300c\u914d\u9001\u7ba1\u7406\u7a0b\u5f0f\u300d\u5728\u57f7\u884c\u6240\u8981\u6c42\u7684\u63a7\u5236\u6307\u4ee4\u6642\u50b3\u56de\u7570\u5e38\u3002" },
            { INV_NO_MDIST_GUI, "\u300c\u914d\u9001\u7ba1\u7406\u7a0b\u5f0f\u300d\u4ecb\u9762\u555f\u52d5\u6642\uff0c\u767c\u751f\u932f\u8aa4\u3002" },

            { INV_DATA_SOURCE_INVALID,
                    "\u53c3\u6578\u300c\u5f9e\u4fdd\u5b58\u5eab\u300d\u3001\u300c\u4e0d\u53ef\u8655\u7406\u7684\u300d\u3001\u300c\u5f9e\u6a94\u6848\u4f3a\u670d\u5668\u300d\u3001\u300c\u5f9e CD\u300d\u7684\u7d44\u5408\u662f\u7121\u6548\u7684\u3002" },

            { INV_INVALID_MANDATORY_DATE,
                    "\u6307\u5b9a\u7d66\u300c\u5fc5\u8981\u7684\u65e5\u671f\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            { INV_INVALID_ESCALATE_DATE,
                    "\u6307\u5b9a\u7d66\u300c\u64f4\u589e\u65e5\u671f\u300d\u53c3\u6578\u7684\u503c\u662f\u7121\u6548\u7684\u3002" },
            { INV_MISMATCH_DATE_MESSAGE, "\u8a0a\u606f\u7684\u6578\u76ee\u8207\u65e5\u671f\u7684\u9577\u5ea6\u4e0d\u540c\u3002" },
            { INV_INVALID_RELATIVE_DEADLINE, "\u300c\u9810\u8a2d\u622a\u6b62\u6642\u9593\u300d\u53c3\u6578\u6307\u5b9a\u7684\u503c\u7121\u6548\u3002" },
            { INV_INVALID_FORCE_MANDATORY, "\u6307\u5b9a\u7d66\u300c\u5f37\u5236\u5fc5\u8981\u300d\u53c3\u6578\u7684\u503c\u7121\u6548\u3002" },
            { INV_NO_LENIENT_ATTRIBUTE,
                    "\u4e00\u500b\u6216\u591a\u500b\u76ee\u6a19\u76ee\u524d\u4e0d\u662f\u542b\u6709\u8edf\u9ad4\u5957\u4ef6 \"{0}\" \u4e4b\u8a2d\u5b9a\u6a94\u7ba1\u7406\u7a0b\u5f0f\u7684\u8a02\u95b1\u8005\u3002" },
            { INV_INVALID_LENIENT_DISTRIBUTION, "\u6307\u5b9a\u7d66\u300c\u5bec\u9b06\u914d\u9001\u300d\u53c3\u6578\u7684\u503c\u7121\u6548\u3002" },
            { INV_INVALID_MOBILE_HIDDEN, "\u300c\u6a5f\u52d5\u96b1\u85cf\u300d\u53c3\u6578\u7684\u6307\u5b9a\u503c\u7121\u6548\u3002" },
            { INV_ABSOLUTE_AND_RELATIVE_DEADLINE,
                    "\u4e0d\u80fd\u540c\u6642\u6307\u5b9a\u76f8\u5c0d\u548c\u7d55\u5c0d\u622a\u6b62\u6642\u9593\u3002\u53ea\u80fd\u6709\u4e00\u500b\u503c\u3002" },

            { INV_NO_TRM, "APM \u7121\u6cd5\u53d6\u5f97 ResourceManager \u7269\u4ef6\u3002\u9a57\u8b49 TRM \u662f\u5426\u6b63\u78ba\u5b89\u88dd\u3002" },
            { INV_TRM_FAILURE, "APM \u5f9e TRM \u64f7\u53d6\u76ee\u6a19\u8cc7\u8a0a\u6642\u767c\u751f\u932f\u8aa4\u3002\u9a57\u8b49 TRM \u662f\u5426\u6b63\u78ba\u5b89\u88dd\u3002" } };

    /**
     * ListResourceBundle calls this to fill its lookup map and does not call it again for later
     * lookups, so changes to the table after that point are not seen by this bundle instance.
     */
    public Object[][] getContents() {
        // Returns the static array itself, the same one on every call and for every instance of
        // this class, rather than a new array.
        return contents_;
    }

}
