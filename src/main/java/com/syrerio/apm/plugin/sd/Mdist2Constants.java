/*
 * Holds the string keys under which mdist2 distribution-message properties are stored, plus one
 * segment name, as constants in an interface with no methods. Every field is implicitly public,
 * static and final, and each value is a compile-time constant. Code that uses these names gets the
 * literal copied in at compile time, so changing a value means recompiling those users. The
 * escalation keys are built from a base prefix plus one digit, giving ten message keys and ten
 * date keys.
 */
package com.syrerio.apm.plugin.sd;

/**
 * Classes can implement this interface to use the names unqualified. A class that also implements
 * ISwdParametersOptionsConstants inherits two fields named bin_copyright, and an unqualified use
 * of that name there fails to compile as ambiguous.
 */
public interface Mdist2Constants {
   /**
    * Legal notice text held as a constant; although declared without public, it is public like
    * every interface field.
    */
   static final String bin_copyright = 
      "\n\nLicensed Materials - Property of Acme Vendor \n" +
      "5698-SWD \n" +
      "(C)Copyright Acme Vendor Inc 2000, 2002 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Acme Vendor Inc.\n\n";

   //  mdist2 recognized DistributionMessage property names
   static final String MESSAGE_APPLICATION_ID_KEY              = "app_id";
   static final String MESSAGE_TYPE_KEY                        = "type";
   static final String MESSAGE_USER_ID_KEY                     = "u_id";
   static final String MESSAGE_ID_KEY                          = "id";
   static final String MESSAGE_LABEL_KEY                       = "label";
   static final String MESSAGE_SIZE_KEY                        = "size";
   static final String MESSAGE_PRIORITY_KEY                    = "pri";
   static final String MESSAGE_DEADLINE_KEY                    = "deadline";
   static final String MESSAGE_HIDDEN_KEY                      = "hidden";
   static final String MESSAGE_MANDATORY_DATE_KEY              = "mand_date";
   static final String MESSAGE_MOBILE_NOTE_KEY                 = "mobile_note";
   /**
    * Prefix for indexed escalation-message keys. The trailing dot separates base from index, so
    * concatenating "3" yields "escalate_msg.3", as in MESSAGE_ESCALATE_MSG_KEY_3. Only indexes 0
    * through 9 have named constants; a key for any other index can be built from this base the
    * same way.
    */
   static final String MESSAGE_ESCALATE_MSG_KEY_BASE           = "escalate_msg.";
   static final String MESSAGE_ESCALATE_MSG_KEY_0              = MESSAGE_ESCALATE_MSG_KEY_BASE + "0";
   static final String MESSAGE_ESCALATE_MSG_KEY_1              = MESSAGE_ESCALATE_MSG_KEY_BASE + "1";
   static final String MESSAGE_ESCALATE_MSG_KEY_2              = MESSAGE_ESCALATE_MSG_KEY_BASE + "2";
   static final String MESSAGE_ESCALATE_MSG_KEY_3              = MESSAGE_ESCALATE_MSG_KEY_BASE + "3";
   static final String MESSAGE_ESCALATE_MSG_KEY_4              = MESSAGE_ESCALATE_MSG_KEY_BASE + "4";
   static final String MESSAGE_ESCALATE_MSG_KEY_5              = MESSAGE_ESCALATE_MSG_KEY_BASE + "5";
   static final String MESSAGE_ESCALATE_MSG_KEY_6              = MESSAGE_ESCALATE_MSG_KEY_BASE + "6";
   static final String MESSAGE_ESCALATE_MSG_KEY_7              = MESSAGE_ESCALATE_MSG_KEY_BASE + "7";
   static final String MESSAGE_ESCALATE_MSG_KEY_8              = MESSAGE_ESCALATE_MSG_KEY_BASE + "8";
   static final String MESSAGE_ESCALATE_MSG_KEY_9              = MESSAGE_ESCALATE_MSG_KEY_BASE + "9";
   /**
    * Date keys follow the same base-plus-digit pattern, for example this base plus "0" gives
    * "escalate_date.0".
    */
   static final String MESSAGE_ESCALATE_DATE_KEY_BASE          = "escalate_date.";
   static final String MESSAGE_ESCALATE_DATE_KEY_0             = MESSAGE_ESCALATE_DATE_KEY_BASE + "0";
   static final String MESSAGE_ESCALATE_DATE_KEY_1             = MESSAGE_ESCALATE_DATE_KEY_BASE + "1";
   static final String MESSAGE_ESCALATE_DATE_KEY_2             = MESSAGE_ESCALATE_DATE_KEY_BASE + "2";
   static final String MESSAGE_ESCALATE_DATE_KEY_3             = MESSAGE_ESCALATE_DATE_KEY_BASE + "3";
   static final String MESSAGE_ESCALATE_DATE_KEY_4             = MESSAGE_ESCALATE_DATE_KEY_BASE + "4";
   static final String MESSAGE_ESCALATE_DATE_KEY_5             = MESSAGE_ESCALATE_DATE_KEY_BASE + "5";
   static final String MESSAGE_ESCALATE_DATE_KEY_6             = MESSAGE_ESCALATE_DATE_KEY_BASE + "6";
   static final String MESSAGE_ESCALATE_DATE_KEY_7             = MESSAGE_ESCALATE_DATE_KEY_BASE + "7";
   static final String MESSAGE_ESCALATE_DATE_KEY_8             = MESSAGE_ESCALATE_DATE_KEY_BASE + "8";
   static final String MESSAGE_ESCALATE_DATE_KEY_9             = MESSAGE_ESCALATE_DATE_KEY_BASE + "9";
   static final String MESSAGE_FAIL_UNAVAILABLE_KEY            = "fail_unavail";
   static final String MESSAGE_RECV_METHOD_KEY                 = "recv_meth";
   static final String MESSAGE_DEPOT_INSTALL_METHOD_KEY        = "depot_install_meth";
   static final String MESSAGE_DEPOT_ARGS_KEY                  = "depot_args";
   static final String MESSAGE_EP_DEPOT_KEY                    = "ep_depot";
   static final String MESSAGE_ARGUMENTS_KEY                   = "args";
   static final String MESSAGE_CALLBACK_RECV_METHOD_KEY        = "cb_recv_meth";
   static final String MESSAGE_NOTIFY_INTERVAL_KEY             = "notify_intv";
   static final String MESSAGE_CALLBACK_TARGET_KEY             = "cb_target";
   static final String MESSAGE_DATA_SOURCE_KEY                 = "data_source";
   static final String MESSAGE_TARGET_ACTION_KEY               = "target_action";
   static final String MESSAGE_IS_MULTICAST_KEY                = "is_multicast";
   static final String MESSAGE_REAL_TARGET_KEY                 = "real_target";
   static final String MESSAGE_METHOD_CONTEXT_KEY              = "meth_context";
   static final String MESSAGE_BULK_DATA_FLAG_KEY              = "bulk_data_flag";
   static final String MESSAGE_SEND_TIMEOUT_KEY                = "send_timeout";
   static final String MESSAGE_RESULT_TIMEOUT_KEY              = "result_timeout";
   static final String MESSAGE_DIST_MGR_KEY                    = "dist_mgr";
   static final String MESSAGE_PARENT_DIST_ID_KEY              = "parent_dist_id";
   static final String MESSAGE_IS_RESULT_KEY                   = "is_result";
   /**
    * rpt_chain_2 is a distinct literal key, not an indexed key built from a base the way the
    * escalation keys are.
    */
   static final String MESSAGE_RPT_CHAIN_KEY                   = "rpt_chain";
   static final String MESSAGE_RPT_CHAIN_2_KEY                 = "rpt_chain_2";
   static final String MESSAGE_CONTROL_DIST_ID_KEY             = "cntl_dist_id";
   static final String MESSAGE_CONTROL_TARGET_KEY              = "cntl_target_oid";
   static final String MESSAGE_IS_EXCLUSIVE_KEY                = "is_exclusive";
   static final String MESSAGE_RESULTS_KEY                     = "results";
   static final String MESSAGE_EXCEPTION_KEY                   = "exception";
   static final String MESSAGE_SEGMENT_FILE_LIST_KEY           = "segs";
   static final String MESSAGE_ROAM_ENDPOINTS_KEY              = "roam_endpoints";
   static final String MESSAGE_WOL_KEY                         = "wake_on_lan";
   static final String MESSAGE_FORCE_MANDATORY_KEY             = "force_mandatory";
   /**
    * From here the values switch to an uppercase SW_EPNOTIF_ prefix and the constant names drop
    * the _KEY suffix. They are still listed among the same message property names, so a new key
    * must not reuse any of these strings.
    */
   static final String MESSAGE_ENABLE_NOTIFICATION             = "SW_EPNOTIF_ENABLED";
   static final String MESSAGE_ALLOW_DEFER                     = "SW_EPNOTIF_ALLOW_DEFER";
   static final String MESSAGE_ALLOW_REJECT                    = "SW_EPNOTIF_ALLOW_REJECT";
   static final String MESSAGE_DEFAULT_ACTION                  = "SW_EPNOTIF_DEF_ACTION";
   static final String MESSAGE_DEFAULT_TIMEOUT                 = "SW_EPNOTIF_DEF_TIMEOUT";
   static final String MESSAGE_USER_NOTE                       = "SW_EPNOTIF_NOTE";
   /**
    * Named without the MESSAGE_ prefix, yet its value is a separate key from
    * MESSAGE_MANDATORY_DATE_KEY ("mand_date"), so the two are not interchangeable.
    */
   static final String USER_NOTIFICATION_MAND_DATE             = "SW_EPNOTIF_MAND_DATE";

   //  mdist2 DistributionMessage segment names
   static final String  SEGMENT_DISPOSABLE_KEY      = "disposable";
} // end interface Mdist2Constants
