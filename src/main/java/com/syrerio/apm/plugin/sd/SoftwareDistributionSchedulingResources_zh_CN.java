/*
 * Supplies the zh_CN message texts for the software distribution plugin through the standard
 * ResourceBundle mechanism. The string constants are the lookup keys, and each one's value equals
 * its own name. The private two-column table pairs each key with its text. A
 * ResourceBundle.getBundle call for a zh_CN locale creates this class reflectively and reads the
 * table through getContents. Texts that hold {0} or {1} are MessageFormat patterns that need the
 * matching arguments; the rest are complete sentences that can be used exactly as returned.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix is what ResourceBundle.getBundle matches against the requested locale. The
 * class has to stay public with its implicit no-argument constructor because the bundle loader
 * creates it reflectively. A key absent here is looked up in the parent bundle of the same family,
 * if one exists. Because the constants are compile-time constant strings, classes that use them
 * copy the value when they are compiled, so changing a value needs those classes recompiled.
 */
public class SoftwareDistributionSchedulingResources_zh_CN extends ListResourceBundle  {

	public static String bin_copyright = "\n\n" +
			"Licensed Materials - Property of ExampleSoft \n" +
			"5698-SWD \n" +
			"(C)Copyright ExampleSoft 2000, 2004 All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.\n\n";

	/**
	 * ListResourceBundle calls this to fill its internal key map on the first key lookup and does
	 * not call it again for the same instance, so table edits made after that point are not seen
	 * by that bundle. Loading throws NullPointerException if any key or text in the table is null.
	 */
	public Object[][] getContents() {
		// The static array is returned directly rather than copied. The base class copies its
		// pairs into its own map, so every instance of this class starts from the same entries.
		return contents_;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////
	// msg keys
	// ///////////////////////////////////////////////////////////////////////////////////////////


	// common sd msg keys
	public static final String SWD_SOFTWAREDISTRIBUTION = "SWD_SOFTWAREDISTRIBUTION";
	/**
	 * The operation names from here through SWD_DATA_MOVING map to short labels with no
	 * placeholders, so getString alone yields the finished text and no MessageFormat step is
	 * needed.
	 */
	public static final String SWD_INSTALL = "SWD_INSTALL";
	public static final String SWD_REMOVE = "SWD_REMOVE";
	public static final String SWD_ACCEPT = "SWD_ACCEPT";
	public static final String SWD_COMMIT = "SWD_COMMIT";
	public static final String SWD_UNDO = "SWD_UNDO";
	public static final String SWD_LOAD = "SWD_LOAD";
	public static final String SWD_UNLOAD = "SWD_UNLOAD";
	public static final String SWD_SEND = "SWD_SEND";
	public static final String SWD_RETRIEVE = "SWD_RETRIEVE";
	public static final String SWD_DELETE = "SWD_DELETE";
	public static final String SWD_DATA_MOVING = "SWD_DATA_MOVING";
	public static final String SWD_SOFTWAREPACKAGE = "SWD_SOFTWAREPACKAGE";
	/**
	 * Its text has one {0} slot. For example,
	 * MessageFormat.format(bundle.getString(SWD_UNSUPP_OP), "undo") places "undo" in that slot.
	 * Calling getString alone leaves the literal {0} in what is shown.
	 */
	public static final String SWD_UNSUPP_OP = "SWD_UNSUPP_OP";
	/**
	 * Like SWD_TARGET_LIST_NULL, this pattern takes one argument in {0}. MessageFormat given no
	 * arguments leaves the braces in the output as written.
	 */
	public static final String SWD_PARAMETERS_NULL = "SWD_PARAMETERS_NULL";
	/**
	 * SWD_SP_MISSING, SWD_SP_INVALID and SWD_BASE_SP_INVALID carry no placeholder, so a package
	 * name cannot be inserted into these texts.
	 */
	public static final String SWD_SP_MISSING = "SWD_SP_MISSING";
	public static final String SWD_SP_INVALID = "SWD_SP_INVALID";
	public static final String SWD_BASE_SP_INVALID = "SWD_BASE_SP_INVALID";


	// sd parm key
	public static final String SWD_PARM_NAME_NOT_STRING = "SWD_PARM_NAME_NOT_STRING";
	/**
	 * The two not-string keys and most SWD_INVALID_ keys below map to fixed sentences without
	 * placeholders. Only the few keys marked where they occur expect arguments.
	 */
	public static final String SWD_PARM_VALUE_NOT_STRING = "SWD_PARM_VALUE_NOT_STRING";
	/**
	 * This is the only pattern in the table with two slots. MessageFormat.format(pattern,
	 * "priority", "install") fills {0} with "priority" and {1} with "install". Swapping the
	 * argument order at a call site swaps the words in the output.
	 */
	public static final String SWD_UNSUPP_PARM = "SWD_UNSUPP_PARM";
	/**
	 * SWD_REBOOT_NOT_ALLOWED and SWD_AUTO_ACCEPT_NOT_ALLOWED have fixed texts that take no
	 * arguments, so they read the same whichever values raised them.
	 */
	public static final String SWD_REBOOT_NOT_ALLOWED = "SWD_REBOOT_NOT_ALLOWED";
	public static final String SWD_AUTO_ACCEPT_NOT_ALLOWED = "SWD_AUTO_ACCEPT_NOT_ALLOWED";
	public static final String SWD_INVALID_TRANX = "SWD_INVALID_TRANX";
	public static final String SWD_INVALID_REBOOT = "SWD_INVALID_REBOOT";
	public static final String SWD_INVALID_UNDO = "SWD_INVALID_UNDO";
	public static final String SWD_INVALID_DIST_MODE = "SWD_INVALID_DIST_MODE";
	public static final String SWD_INVALID_PRIORITY = "SWD_INVALID_PRIORITY";
	public static final String SWD_INVALID_SEND_TIMEOUT = "SWD_INVALID_SEND_TIMEOUT";
	public static final String SWD_INVALID_RESULT_TIMEOUT = "SWD_INVALID_RESULT_TIMEOUT";
	public static final String SWD_INVALID_NOTIFY_INTERVAL = "SWD_INVALID_NOTIFY_INTERVAL";
	/**
	 * The three _UNIT keys have their own entries, separate from the keys for the amounts they
	 * qualify, so a bad unit and a bad amount produce different texts.
	 */
	public static final String SWD_INVALID_SEND_TIMEOUT_UNIT = "SWD_INVALID_SEND_TIMEOUT_UNIT";
	public static final String SWD_INVALID_RESULT_TIMEOUT_UNIT = "SWD_INVALID_RESULT_TIMEOUT_UNIT";
	public static final String SWD_INVALID_NOTIFY_INTERVAL_UNIT = "SWD_INVALID_NOTIFY_INTERVAL_UNIT";
	/**
	 * SWD_INVALID_DEADLINE, SWD_INVALID_RELATIVE_DEADLINE and SWD_ABSOLUTE_AND_RELATIVE_DEADLINE
	 * each have their own fixed text, so each of these three conditions gets a distinct message
	 * with no argument.
	 */
	public static final String SWD_INVALID_DEADLINE = "SWD_INVALID_DEADLINE";
	public static final String SWD_INVALID_FORCE = "SWD_INVALID_FORCE";
	public static final String SWD_INVALID_WAKE_ON_LAN = "SWD_INVALID_WAKE_ON_LAN";
	public static final String SWD_INVALID_MOBILE_HIDDEN = "SWD_INVALID_MOBILE_HIDDEN";	
	public static final String SWD_ABSOLUTE_AND_RELATIVE_DEADLINE = "SWD_ABSOLUTE_AND_RELATIVE_DEADLINE";	
	/**
	 * The keys from SWD_INVALID_ROAM_EP through SWD_INVALID_DISPOSABLE map to fixed sentences.
	 * SWD_DATA_SOURCE_INVALID, declared further down, is a separate key from the four per-flag
	 * keys for CD, file server, depot and disposable.
	 */
	public static final String SWD_INVALID_ROAM_EP = "SWD_INVALID_ROAM_EP";
	public static final String SWD_INVALID_IGNORE = "SWD_INVALID_IGNORE";
	public static final String SWD_INVALID_FROM_CD = "SWD_INVALID_FROM_CD";
	public static final String SWD_INVALID_FROM_FILESERVER = "SWD_INVALID_FROM_FILESERVER";
	public static final String SWD_INVALID_AUTO_ACCEPT = "SWD_INVALID_AUTO_ACCEPT";
	public static final String SWD_INVALID_AUTO_COMMIT = "SWD_INVALID_AUTO_COMMIT";
	public static final String SWD_INVALID_FROM_DEPOT = "SWD_INVALID_FROM_DEPOT";
	public static final String SWD_INVALID_DISPOSABLE = "SWD_INVALID_DISPOSABLE";
	/**
	 * This key is declared among the parameter keys but placed in the table next to
	 * SWD_PARAMETERS_NULL. Table order has no effect on lookup because the entries are copied into
	 * a map keyed by string.
	 */
	public static final String SWD_TARGET_LIST_NULL = "SWD_TARGET_LIST_NULL";
	/**
	 * This key and the three after it (SWD_BASE_SP_NOT_EXISTING, SWD_DIST_MODE_NOT_ALLOWED,
	 * SWD_SP_NOT_IMPORTED) each take one {0} argument. So does SWD_DM_SP_NOT_EXISTING, declared
	 * further down.
	 */
	public static final String SWD_SP_NOT_EXISTING = "SWD_SP_NOT_EXISTING";
	public static final String SWD_BASE_SP_NOT_EXISTING = "SWD_BASE_SP_NOT_EXISTING";
	public static final String SWD_DIST_MODE_NOT_ALLOWED = "SWD_DIST_MODE_NOT_ALLOWED";
	public static final String SWD_SP_NOT_IMPORTED = "SWD_SP_NOT_IMPORTED";
    /**
     * This pattern has one {0} slot. A caller that uses getString without MessageFormat shows the
     * literal braces.
     */
    public static final String SWD_INVALID_PARMS_FOR_EXEC = "SWD_INVALID_PARMS_FOR_EXEC";
	/**
	 * This key takes one {0} argument, unlike SWD_INVALID_UNDO_TRANX beside it, whose text is
	 * fixed.
	 */
	public static final String SWD_EXEC_MODE_INVALID = "SWD_EXEC_MODE_INVALID";
	public static final String SWD_INVALID_UNDO_TRANX = "SWD_INVALID_UNDO_TRANX";
	/**
	 * This key takes one {0} argument and has no other slot, so details such as an exception
	 * message cannot be placed into this text.
	 */
	public static final String SWD_OPERATION_FAILED = "SWD_OPERATION_FAILED";
	/**
	 * SWD_INVALID_TARGET and SWD_TARGETS_ALL_INVALID have fixed texts, so neither can name the
	 * targets involved.
	 */
	public static final String SWD_INVALID_TARGET = "SWD_INVALID_TARGET";
	public static final String SWD_TARGETS_ALL_INVALID = "SWD_TARGETS_ALL_INVALID";
	/**
	 * SWD_SOURCE_HOST_MISSING and the three _SOURCE_HOST keys each have a separate fixed text, so
	 * a caller chooses the key that matches the host check that failed. None of them takes an
	 * argument.
	 */
	public static final String SWD_SOURCE_HOST_MISSING = "SWD_SOURCE_HOST_MISSING";
	public static final String SWD_DM_SP_NOT_EXISTING = "SWD_DM_SP_NOT_EXISTING";
	public static final String SWD_INVALID_SOURCE_HOST = "SWD_INVALID_SOURCE_HOST";
	public static final String SWD_INVALID_EP_SOURCE_HOST = "SWD_INVALID_EP_SOURCE_HOST";
	public static final String SWD_INVALID_DM_SOURCE_HOST = "SWD_INVALID_DM_SOURCE_HOST";
	/**
	 * The code page and recursive keys, and the two software dependency keys after them, map to
	 * fixed sentences.
	 */
	public static final String SWD_INVALID_CODE_PAGE_TX = "SWD_INVALID_CODE_PAGE_TX";
	public static final String SWD_INVALID_RECURSIVE_TX = "SWD_INVALID_RECURSIVE_TX";
	public static final String SWD_INVALID_SW_DEP_SPEC = "SWD_INVALID_SW_DEP_SPEC";
	public static final String SWD_INVALID_SW_DEP = "SWD_INVALID_SW_DEP";
	/**
	 * These three distribution manager keys have separate fixed texts with no slot for a command
	 * or error detail.
	 */
	public static final String SWD_DIST_MGR_NOT_FOUND = "SWD_DIST_MGR_NOT_FOUND";
	public static final String SWD_DIST_MGR_CMD_FAILED = "SWD_DIST_MGR_CMD_FAILED";
	public static final String SWD_NO_MDIST_GUI = "SWD_NO_MDIST_GUI";
	public static final String SWD_DATA_SOURCE_INVALID = "SWD_DATA_SOURCE_INVALID";
	/**
	 * SWD_MISMATCH_DATE_MESSAGE sits between the two date keys and the dependency check key. All
	 * four map to fixed sentences.
	 */
	public static final String SWD_INVALID_MANDATORY_DATE = "SWD_INVALID_MANDATORY_DATE";
	public static final String SWD_INVALID_ESCALATE_DATE = "SWD_INVALID_ESCALATE_DATE";
	public static final String SWD_MISMATCH_DATE_MESSAGE = "SWD_MISMATCH_DATE_MESSAGE";
	public static final String SWD_INVALID_DEPENDENCY_CHECK = "SWD_INVALID_DEPENDENCY_CHECK";
	public static final String SWD_INVALID_RELATIVE_DEADLINE = "SWD_INVALID_RELATIVE_DEADLINE";
	public static final String SWD_INVALID_FORCE_MANDATORY = "SWD_INVALID_FORCE_MANDATORY";	
	public static final String SWD_UNAUTHORIZED = "SWD_UNAUTHORIZED";
	/**
	 * This key takes one {0} argument. It is the only pattern with a placeholder among the keys
	 * from SWD_UNAUTHORIZED through SWD_MIDST2_RIM_NOT_FOUND.
	 */
	public static final String SWD_NO_LENIENT_ATTRIBUTE = "SWD_NO_LENIENT_ATTRIBUTE";
	public static final String SWD_INVALID_LENIENT_DISTRIBUTION = "SWD_INVALID_LENIENT_DISTRIBUTION";	
	/**
	 * Neither SWD_NO_TRM nor SWD_TRM_FAILURE takes an argument. The SWD_NO_TRM text keeps the
	 * ASCII name ResourceManager as written, without translating it.
	 */
	public static final String SWD_NO_TRM = "SWD_NO_TRM";
	public static final String SWD_TRM_FAILURE = "SWD_TRM_FAILURE";
	
	/**
	 * The keys from here to SWD_INVALID_DEFAULT_TIMEOUT_UNIT each map to a fixed sentence. As with
	 * the earlier _UNIT keys, a timeout amount and its unit have separate keys.
	 */
	public static final String SWD_INVALID_ENABLE_NOTIFICATION = "SWD_INVALID_ENABLE_NOTIFICATION";
	public static final String SWD_INVALID_ALLOW_DEFER = "SWD_INVALID_ALLOW_DEFER";
	public static final String SWD_INVALID_ALLOW_REJECT = "SWD_INVALID_ALLOW_REJECT";
	public static final String SWD_INVALID_DEFAULT_ACTION = "SWD_INVALID_DEFAULT_ACTION";
	public static final String SWD_INVALID_DEFAULT_TIMEOUT = "SWD_INVALID_DEFAULT_TIMEOUT";
	public static final String SWD_INVALID_DEFAULT_TIMEOUT_UNIT = "SWD_INVALID_DEFAULT_TIMEOUT_UNIT";
    public static final String SWD_INVALID_ENABLE_MULTICAST = "SWD_INVALID_ENABLE_MULTICAST";
    public static final String SWD_INVALID_RETRY_UNICAST = "SWD_INVALID_RETRY_UNICAST";
    /**
     * Both the constant name and its value are spelled SWD_MIDST2_RIM_NOT_FOUND, and the table
     * entry uses the same constant. A lookup by literal string must use that exact spelling.
     */
    public static final String SWD_MIDST2_RIM_NOT_FOUND = "SWD_MIDST2_RIM_NOT_FOUND";
    
	/**
	 * This key takes no argument and reports a failed check as a whole, not any particular
	 * parameter.
	 */
	public static final String SWD_FAILED_CHECKS = "SWD_FAILED_CHECKS";
	/**
	 * Unlike the per-parameter SWD_INVALID_ keys, this pattern receives the parameter name in {0}.
	 * For example, format(pattern, "CLType") inserts CLType into the sentence.
	 */
	public static final String SWD_INVALID_PARAMETER_VALUE = "SWD_INVALID_PARAMETER_VALUE";
	/**
	 * This text is fixed. It names ResourceGroup and PolicyRegion in ASCII, and those names stay
	 * untranslated.
	 */
	public static final String SWD_NO_VALID_POLICY_REGION = "SWD_NO_VALID_POLICY_REGION";	
	/**
	 * The three SWD_INVALID_DP_ texts write the names CLType, CLMaxLoginAllowed and
	 * CLDisableShutdown directly rather than using a {0} slot. Renaming one of those parameters
	 * therefore means editing its matching text here.
	 */
	public static final String SWD_INVALID_DP_TYPE = "SWD_INVALID_DP_TYPE";
	/**
	 * This is the only text in the table that contains an ASCII number, -1. The number is written
	 * into the text rather than passed as an argument, so it changes only if this entry is edited.
	 */
	public static final String SWD_INVALID_DP_MAX_LOGIN_ALLOWED = "SWD_INVALID_DP_MAX_LOGIN_ALLOWED";
	public static final String SWD_INVALID_DP_SHUTDOWN_DISABLED = "SWD_INVALID_DP_SHUTDOWN_DISABLED";

	private static final Object[][] contents_ = {

			{ SWD_SOFTWAREDISTRIBUTION, "Software Distribution" },

			{SWD_INSTALL,"\u5b89\u88c5"},
			{SWD_REMOVE,"\u9664\u53bb"},
			{SWD_ACCEPT,"\u63a5\u53d7"},
			{SWD_COMMIT,"\u63d0\u4ea4"},
			{SWD_UNDO,"\u64a4\u9500"},
			{SWD_LOAD,"\u88c5\u5165"},
			{SWD_UNLOAD,"\u5378\u88c5"},
			{SWD_SEND,"\u53d1\u9001"},
			{SWD_RETRIEVE,"\u68c0\u7d22"},
			{SWD_DELETE,"\u5220\u9664"},
			{SWD_DATA_MOVING,"\u6570\u636e\u79fb\u52a8"},

			{SWD_SOFTWAREPACKAGE,"\u8f6f\u4ef6\u5305"},
			{SWD_UNSUPP_OP,"Software Distribution \u4e0d\u652f\u6301\u6240\u8bf7\u6c42\u7684\u64cd\u4f5c\u201c{0}\u201d"},
			{SWD_PARAMETERS_NULL,"\u6ca1\u6709\u5bf9\u64cd\u4f5c\u201c{0}\u201d\u6307\u5b9a\u53c2\u6570\u3002"},
			{SWD_TARGET_LIST_NULL,"\u6ca1\u6709\u5bf9\u64cd\u4f5c\u201c{0}\u201d\u6307\u5b9a\u76ee\u6807\u5217\u8868\u3002"},
			{SWD_SP_MISSING,"\u6ca1\u6709\u6307\u5b9a\u5fc5\u9700\u53c2\u6570\u201c\u8f6f\u4ef6\u5305\u201d\u540d\u79f0"},
			{SWD_SP_INVALID,"\u201c\u8f6f\u4ef6\u5305\u201d\u540d\u79f0\u65e0\u6548\u3002"},
			{SWD_BASE_SP_INVALID,"\u7528\u4e8e\u589e\u91cf\u5b89\u88c5\u7684\u201c\u57fa\u672c\u8f6f\u4ef6\u5305\u201d\u540d\u79f0\u65e0\u6548\u3002"},
            {SWD_EXEC_MODE_INVALID,"\u5bf9\u64cd\u4f5c\u201c{0}\u201d\u6307\u5b9a\u7684\u6267\u884c\u65b9\u5f0f\u4e0e\u8f6f\u4ef6\u5305\u5c5e\u6027\u4e0d\u4e00\u81f4\u3002"},
            {SWD_SP_NOT_EXISTING,"\u7531\u4e8e\u6ca1\u6709\u6307\u5b9a\u7684\u8f6f\u4ef6\u5305\uff0c\u64cd\u4f5c {0} \u65e0\u6cd5\u6267\u884c\u3002"},
            {SWD_BASE_SP_NOT_EXISTING,"\u7531\u4e8e\u6ca1\u6709\u4e3a\u589e\u91cf\u5b89\u88c5\u6307\u5b9a\u7684\u201c\u57fa\u672c\u8f6f\u4ef6\u5305\u201d\uff0c\u64cd\u4f5c {0} \u65e0\u6cd5\u6267\u884c\u3002"},
            {SWD_DM_SP_NOT_EXISTING,"\u7531\u4e8e\u6ca1\u6709\u201c\u6570\u636e\u79fb\u52a8\u201d\u7684\u8f6f\u4ef6\u5305\uff0c\u64cd\u4f5c {0} \u65e0\u6cd5\u6267\u884c\u3002"},
            {SWD_DIST_MODE_NOT_ALLOWED,"\u7531\u4e8e\u6240\u8bf7\u6c42\u7684\u5206\u53d1\u65b9\u5f0f\u4e0d\u9002\u5408\u521b\u5efa\u8f6f\u4ef6\u5305\uff0c\u64cd\u4f5c {0} \u65e0\u6cd5\u6267\u884c\u3002"},
            {SWD_SP_NOT_IMPORTED,"\u7531\u4e8e\u6ca1\u6709\u5bfc\u5165\u6307\u5b9a\u7684\u8f6f\u4ef6\u5305\uff0c\u64cd\u4f5c {0} \u65e0\u6cd5\u6267\u884c\u3002"},
            {SWD_PARM_NAME_NOT_STRING,"\u53c2\u6570\u540d\u4e0d\u53ef\u8bfb\u3002"},
            {SWD_PARM_VALUE_NOT_STRING,"\u53c2\u6570\u503c\u4e0d\u53ef\u8bfb\u3002"},
            {SWD_UNSUPP_PARM,"\u53c2\u6570\u201c{0}\u201d\u5bf9\u4e8e\u64cd\u4f5c {1} \u65e0\u6548\u3002"},
            {SWD_REBOOT_NOT_ALLOWED,"\u201c\u81ea\u52a8\u63d0\u4ea4\u201d\u53c2\u6570\u3001\u201c\u4e8b\u52a1\u6027\u201d\u53c2\u6570\u548c\u201c\u91cd\u65b0\u5f15\u5bfc\u201d\u53c2\u6570\u7684\u503c\u4e0d\u4e00\u81f4\u3002"},
            {SWD_AUTO_ACCEPT_NOT_ALLOWED,"\u201c\u81ea\u52a8\u63a5\u53d7\u201d\u548c\u201c\u64a4\u9500\u201d\u53c2\u6570\u7684\u503c\u4e0d\u4e00\u81f4\u3002"},
            {SWD_INVALID_TRANX,"\u4e3a\u201c\u4e8b\u52a1\u6027\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_UNDO_TRANX,"\u8f6f\u4ef6\u5305\u5c5e\u6027\u201c\u53ef\u64a4\u9500\u201d\u503c\u4e0e\u201c\u4e8b\u52a1\u6027\u201d\u53c2\u6570\u503c\u4e0d\u4e00\u81f4\u3002"},
            {SWD_INVALID_REBOOT,"\u4e3a\u201c\u91cd\u65b0\u5f15\u5bfc\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_UNDO,"\u4e3a\u201c\u64a4\u9500\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_DIST_MODE,"\u4e3a\u201c\u5206\u53d1\u65b9\u5f0f\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_PRIORITY,"\u4e3a\u201c\u4f18\u5148\u7ea7\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_SEND_TIMEOUT,"\u4e3a\u201c\u53d1\u9001\u8d85\u65f6\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_RESULT_TIMEOUT,"\u4e3a\u201c\u7ed3\u679c\u8d85\u65f6\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_NOTIFY_INTERVAL,"\u4e3a\u201c\u901a\u77e5\u95f4\u9694\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_SEND_TIMEOUT_UNIT,"\u4e3a\u201c\u53d1\u9001\u8d85\u65f6\u5355\u4f4d\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_RESULT_TIMEOUT_UNIT,"\u4e3a\u201c\u7ed3\u679c\u8d85\u65f6\u5355\u4f4d\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_NOTIFY_INTERVAL_UNIT,"\u4e3a\u201c\u901a\u77e5\u95f4\u9694\u5355\u4f4d\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_DEADLINE,"\u4e3a\u201c\u622a\u6b62\u671f\u9650\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_FORCE,"\u4e3a\u201c\u5f3a\u5236\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_IGNORE,"\u4e3a\u201c\u5ffd\u7565\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_WAKE_ON_LAN,"\u4e3a\u201cLAN \u5524\u9192\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_ROAM_EP,"\u4e3a\u201c\u6f2b\u6e38 EP\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_FROM_CD,"\u4e3a\u201c\u4ece CD\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_FROM_FILESERVER,"\u4e3a\u201c\u4ece\u6587\u4ef6\u670d\u52a1\u5668\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_AUTO_ACCEPT,"\u4e3a\u201c\u81ea\u52a8\u63a5\u53d7\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_AUTO_COMMIT,"\u4e3a\u201c\u81ea\u52a8\u63d0\u4ea4\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_FROM_DEPOT,"\u4e3a\u201c\u4ece\u5e93\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_DISPOSABLE,"\u4e3a\u201c\u4e00\u6b21\u6027\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_PARMS_FOR_EXEC,"\u4e3a\u6267\u884c\u64cd\u4f5c {0} \u6307\u5b9a\u7684\u53c2\u6570\u65e0\u6548\u3002"},
            {SWD_OPERATION_FAILED,"\u64cd\u4f5c\u201c{0}\u201d\u5931\u8d25\u3002\u8981\u83b7\u53d6\u66f4\u591a\u4fe1\u606f\uff0c\u8bf7\u53c2\u9605 Software Distribution \u65e5\u5fd7\u3002"},
            {SWD_INVALID_TARGET,"\u6ca1\u6709\u6307\u5b9a\u76ee\u6807\u6216\u6307\u5b9a\u7684\u7c7b\u578b\u4e0e\u64cd\u4f5c\u8981\u6c42\u4e0d\u5339\u914d\u3002"},
            {SWD_INVALID_SW_DEP,"\u6307\u5b9a\u201c\u8f6f\u4ef6\u76f8\u5173\u6027\u201d\u65f6\u4f7f\u7528\u4e86\u65e0\u6548\u8f6f\u4ef6\u5305\u540d\u79f0\u3002"},
            {SWD_INVALID_SW_DEP_SPEC,"\u6307\u5b9a\u201c\u8f6f\u4ef6\u76f8\u5173\u6027\u201d\u65f6\u4f7f\u7528\u4e86\u65e0\u6548\u7c7b\u578b\u3002"},
            {SWD_INVALID_CODE_PAGE_TX,"\u4e3a\u201c\u4ee3\u7801\u9875\u8f6c\u6362\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_RECURSIVE_TX,"\u4e3a\u201c\u9012\u5f52\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_SOURCE_HOST,"\u6307\u5b9a\u7684\u6e90\u4e3b\u673a\u672a\u5b9a\u4e49\uff0c\u6216\u5176\u7c7b\u578b\u4e0e\u64cd\u4f5c\u6240\u9700\u7684\u7c7b\u578b\u4e0d\u5339\u914d\u3002"},
            {SWD_INVALID_EP_SOURCE_HOST,"\u6307\u5b9a\u7684\u7aef\u70b9\u6e90\u6570\u636e\u672a\u5b9a\u4e49\uff0c\u6216\u5176\u7c7b\u578b\u4e0e\u64cd\u4f5c\u6240\u9700\u7684\u7c7b\u578b\u4e0d\u5339\u914d\u3002"},
            {SWD_INVALID_DM_SOURCE_HOST,"\u6307\u5b9a\u7684 DM \u6e90\u4e3b\u673a\u672a\u5b9a\u4e49\uff0c\u6216\u5176\u7c7b\u578b\u4e0e\u64cd\u4f5c\u6240\u9700\u7684\u7c7b\u578b\u4e0d\u5339\u914d\u3002"},
            {SWD_TARGETS_ALL_INVALID,"\u6240\u6709\u6307\u5b9a\u76ee\u6807\u5bf9\u4e8e\u8bf7\u6c42\u7684\u64cd\u4f5c\u90fd\u65e0\u6548\u3002"},
            {SWD_SOURCE_HOST_MISSING,"\u5c1a\u672a\u6307\u5b9a\u5fc5\u9700\u53c2\u6570\u201c\u6e90\u4e3b\u673a\u201d\u3002"},
            {SWD_DIST_MGR_NOT_FOUND,"\u7531\u4e8e\u65e0\u6cd5\u627e\u5230\u201c\u5206\u53d1\u7ba1\u7406\u5668\u201d\uff0c\u56e0\u6b64\u5c06\u4e0d\u6267\u884c\u8bf7\u6c42\u7684\u63a7\u5236\u547d\u4ee4\u3002"},
            {SWD_DIST_MGR_CMD_FAILED,"\u6267\u884c\u8bf7\u6c42\u7684\u63a7\u5236\u547d\u4ee4\u65f6\uff0c\u201c\u5206\u53d1\u7ba1\u7406\u5668\u201d\u8fd4\u56de\u5f02\u5e38\u4fe1\u606f\u3002"},
            {SWD_NO_MDIST_GUI,"\u542f\u52a8\u201c\u5206\u53d1\u7ba1\u7406\u5668\u201d\u754c\u9762\u65f6\u51fa\u73b0\u9519\u8bef\u3002"},
            {SWD_DATA_SOURCE_INVALID,"\u201c\u4ece\u5e93\u201d\u3001\u201c\u4e00\u6b21\u6027\u201d\u3001\u201c\u4ece\u6587\u4ef6\u670d\u52a1\u5668\u201d\u548c\u201c\u4ece CD\u201d\u7684\u53c2\u6570\u7ec4\u5408\u65e0\u6548\u3002"},
            {SWD_INVALID_MANDATORY_DATE,"\u4e3a\u201c\u9650\u5b9a\u65e5\u671f\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_ESCALATE_DATE,"\u4e3a\u201c\u5347\u7ea7\u65e5\u671f\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_MISMATCH_DATE_MESSAGE,"\u6d88\u606f\u6570\u91cf\u4e0e\u5929\u6570\u4e0d\u540c\u3002"},
            {SWD_INVALID_DEPENDENCY_CHECK,"\u4e3a\u201c\u76f8\u5173\u6027\u68c0\u67e5\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_RELATIVE_DEADLINE,"\u4e3a\u201c\u7f3a\u7701\u622a\u6b62\u671f\u9650\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_FORCE_MANDATORY,"\u4e3a\u201c\u5f3a\u5236\u201d\u3001\u201c\u9650\u671f\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_UNAUTHORIZED,"\u672a\u6388\u6743\u7528\u6237\u6267\u884c\u6b64\u64cd\u4f5c\u3002"},
            {SWD_NO_LENIENT_ATTRIBUTE,"\u5f53\u524d\u60c5\u51b5\u4e0b\uff0c\u4e00\u4e2a\u6216\u591a\u4e2a\u76ee\u6807\u4e0d\u662f\u5305\u542b\u8f6f\u4ef6\u5305\u201c{0}\u201d\u7684\u6982\u8981\u6587\u4ef6\u7ba1\u7406\u5668\u7684\u8ba2\u6237\u3002"},
            {SWD_INVALID_LENIENT_DISTRIBUTION,"\u4e3a\u201c\u5bb9\u9519\u5206\u53d1\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_MOBILE_HIDDEN,"\u4e3a\u201c\u79fb\u52a8\u9690\u85cf\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_ABSOLUTE_AND_RELATIVE_DEADLINE,"\u4e0d\u80fd\u540c\u65f6\u6307\u5b9a\u76f8\u5bf9\u548c\u7edd\u5bf9\u622a\u6b62\u671f\u9650\u3002\u4ec5\u5141\u8bb8\u4e00\u4e2a\u503c\u3002"},
            {SWD_NO_TRM,"Activity Planner \u65e0\u6cd5\u83b7\u53d6 ResourceManager \u5bf9\u8c61\u3002\u8bf7\u9a8c\u8bc1\u8d44\u6e90\u7ba1\u7406\u5668\u5df2\u6b63\u786e\u5b89\u88c5\u3002"},
            {SWD_TRM_FAILURE,"Activity Planner \u5728\u4ece\u8d44\u6e90\u7ba1\u7406\u5668\u68c0\u7d22\u76ee\u6807\u4fe1\u606f\u65f6\u51fa\u9519\u3002\u8bf7\u9a8c\u8bc1\u8d44\u6e90\u7ba1\u7406\u5668\u5df2\u6b63\u786e\u5b89\u88c5\u3002"},
            {SWD_INVALID_ENABLE_NOTIFICATION,"\u4e3a\u201c\u542f\u7528\u901a\u77e5\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_ALLOW_DEFER,"\u4e3a\u201c\u5141\u8bb8\u76f8\u5f02\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_ALLOW_REJECT,"\u4e3a\u201c\u5141\u8bb8\u62d2\u7edd\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_DEFAULT_ACTION,"\u4e3a\u201c\u7f3a\u7701\u64cd\u4f5c\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_DEFAULT_TIMEOUT,"\u4e3a\u201c\u7f3a\u7701\u8d85\u65f6\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_DEFAULT_TIMEOUT_UNIT,"\u4e3a\u201c\u7f3a\u7701\u8d85\u65f6\u5355\u4f4d\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_ENABLE_MULTICAST,"\u4e3a\u201c\u542f\u7528\u591a\u70b9\u5e7f\u64ad\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_RETRY_UNICAST,"\u4e3a\u201c\u91cd\u8bd5\u5355\u70b9\u5e7f\u64ad\u201d\u53c2\u6570\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_MIDST2_RIM_NOT_FOUND,"MDist2 RIM \u5bf9\u8c61\u4e0d\u5b58\u5728\u3002\u65e0\u6cd5\u6267\u884c\u64cd\u4f5c\u3002"},
            {SWD_FAILED_CHECKS,"\u7531\u4e8e\u9a8c\u8bc1\u5931\u8d25\uff0c\u672a\u6267\u884c\u8bf7\u6c42\u7684\u64cd\u4f5c\u3002"},
            {SWD_INVALID_PARAMETER_VALUE,"\u4e3a\u53c2\u6570\u201c{0}\u201d\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_NO_VALID_POLICY_REGION,"\u672a\u627e\u5230 ResourceGroup \u8d44\u6e90\u7684\u4efb\u4f55\u6709\u6548 PolicyRegion \u5bf9\u8c61\u3002\u9a8c\u8bc1\u6b64\u8d44\u6e90\u662f\u5426\u53d7\u7ba1\uff0c\u4ee5\u53ca\u662f\u5426\u5df2\u5728\u7b56\u7565\u57df\u7ea7\u522b\u4e0a\u5b9a\u4e49\u4e86\u6307\u5b9a\u7684\u7f3a\u7701\u7b56\u7565\u3002"},
            {SWD_INVALID_DP_TYPE,"\u4e3a\u53c2\u6570\u201cCLType\u201d\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"},
            {SWD_INVALID_DP_MAX_LOGIN_ALLOWED,"\u4e3a\u53c2\u6570\u201cCLMaxLoginAllowed\u201d\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002\u8be5\u503c\u5fc5\u987b\u5927\u4e8e\u6216\u7b49\u4e8e -1"}, 										
            {SWD_INVALID_DP_SHUTDOWN_DISABLED,"\u4e3a\u53c2\u6570\u201cCLDisableShutdown\u201d\u6307\u5b9a\u7684\u503c\u65e0\u6548\u3002"}
	};
}
