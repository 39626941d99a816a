/*
 * Collects the ordered column lists of plan, activity, target, parameter, lock and status tables
 * and views as constant ColumnType arrays. Each entry pairs a name with a string, long or
 * timestamp kind, chosen by which of three factories builds it. The interface has no methods, and
 * its arrays are built once when it is initialized. Some arrays repeat another with each name
 * prefixed by its table or view, as ACTIVITY.PLAN_ID beside PLAN_ID, so the columns stay
 * unambiguous when a query reads several sources. V_TGT_ACT_ST_COLUMNS_EX puts the expression
 * COUNT(*) AS COUNTER where a name would stand.
 */
package com.syrerio.apm.util;

/**
 * Interface fields are implicitly public, static and final, so the modifiers written on each array
 * add nothing. Any class that implements this interface can read every array by its simple name.
 * Each array's length and entry order come only from its initializer. Adding or removing an entry
 * changes the length, and inserting one shifts the index of every entry after it. For example, a
 * new first entry in PLAN_INFO would push REC_TYPE from index 3 to index 4.
 */
public interface DBConstants 
{
        /**
         * A multi-line notice held as a compile-time constant. Because it is a String field whose
         * initializer joins only literals, it is folded at compile time and copied into any class
         * that refers to it. A change here therefore reaches those classes only when they are
         * recompiled. The embedded newline characters start and end it with a blank line and split
         * it into separate lines when printed. Each trailing NON-NLS marker tells
         * string-externalization tooling not to report that literal as text needing translation.
         */
        public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor "+ //$NON-NLS-1$
                "\n5698-SWD " +                                         //$NON-NLS-1$
                "\n(C)Copyright Example Vendor "+                      //$NON-NLS-1$
                "2000, 2004 All Rights Reserved. " +      //$NON-NLS-1$
                "\nUS Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
                "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$
        
        
        /**
         * The columns for the PLAN_TARGET table
         */
  public static final ColumnType[] PLAN_TARGET_COLUMNS = {
          ColumnType.newString("PLAN_ID"),
          ColumnType.newString("SPEC_NUM"),
          ColumnType.newString("TARGET_NAME")
  };
         
  /**
   * The columns for the ACT_TARGET table
   */
   public static final ColumnType[] ACT_TARGET_COLUMNS = {
           ColumnType.newString("PLAN_ID"),
           ColumnType.newLong("ACTIVITY_ID"),
           ColumnType.newString("SPEC_NUM"),
           ColumnType.newString("TARGET_NAME")
   };
   
   
 /**
  * Lists four application-level columns, all built with newString, in the order APPLICATION_TYPE,
  * DESCRIPTION, PACKAGE, CLASSPATH, so index 0 yields APPLICATION_TYPE and index 3 yields
  * CLASSPATH. APPL_OPERATION_COLUMNS also starts with APPLICATION_TYPE, but it adds OPERATION_TYPE
  * and the capability columns and puts DESCRIPTION seventh rather than second. The two lists
  * therefore cannot stand in for each other where positions matter.
  */
 public static final ColumnType[] ACT_APPL_OPERATION = {
   	ColumnType.newString("APPLICATION_TYPE"),
   	ColumnType.newString("DESCRIPTION"),
   	ColumnType.newString("PACKAGE"),
   	ColumnType.newString("CLASSPATH")
    };  
    
 /**
  * Pairs an application type with a return code and an error level. APPLICATION_TYPE is built with
  * newString, while RET_CODE and ERROR_LEVEL are built with newLong. That gives a length of three,
  * with the two numeric columns at indexes 1 and 2. APPLICATION_TYPE is the only column this list
  * shares with ACT_APPL_OPERATION, and in both it sits at index 0.
  */
 public static final ColumnType[] APPL_RC_ERRLEV = {
          ColumnType.newString("APPLICATION_TYPE"),
          ColumnType.newLong("RET_CODE"),
          ColumnType.newLong("ERROR_LEVEL")
 };
  
         
        /**
         * The columns for the v_plan_status view.
         */
        public static final ColumnType[] V_PLAN_STAT_COLUMNS = {
        	ColumnType.newString("PLAN_ID"),
        	ColumnType.newLong("REC_NUM"),
        	ColumnType.newLong("STATUS"),
        	ColumnType.newLong("PREV_STATUS"),
        	ColumnType.newLong("STOP_ON_ERROR"),
        	ColumnType.newLong("REC_STOP_ON_ERROR"),
        	ColumnType.newString("REC_STOP_OVERLAP"),
        	ColumnType.newString("IS_TEMPLATE"),
        	ColumnType.newString("NAME"),
        	ColumnType.newLong("PRIORITY"),
        	ColumnType.newString("DESCRIPTION"),
        	ColumnType.newString("SPEC_COMP"),
        	ColumnType.newLong("REC_TYPE"),
        	ColumnType.newString("DAYS_OF_WEEK"),
        	ColumnType.newString("DAYS_OF_MONTH"),
        	ColumnType.newString("REC_BY_DATE_INT"),
        	ColumnType.newString("REC_BY_TIME_INT"),
        	ColumnType.newString("MAIL_ADDRESS"),
        	ColumnType.newString("IS_POST_NOTICE"),
        	ColumnType.newString("IS_CANC_CUTOFF"),
        	ColumnType.newString("IS_DYN_RESOLV"),
        	ColumnType.newLong("ON_TERMINATION"),
        	ColumnType.newTimestamp("NOT_BEFORE_TIME"),
        	ColumnType.newTimestamp("NOT_AFTER_TIME"),
        	ColumnType.newTimestamp("REC_EXPIRE_TIME"),
        	ColumnType.newTimestamp("START_TIME"),
        	ColumnType.newTimestamp("COMPLETION_TIME"),
        	ColumnType.newString("IS_PAUSED"),
        	ColumnType.newString("CREDENTIALS"),
        	ColumnType.newTimestamp("NOTIFY_DATE"),
        	ColumnType.newString("REL_NOTIFY_DATE"),
        	ColumnType.newString("RELATIVE_NOT_AFTER"),
        	ColumnType.newString("RELATIVE_EXP_TIME"),
        	ColumnType.newLong("TGT_RESOURCE_TYPE")
        };


         
 /**
          * The columns for the v_submitted_plan_info view.
          */
 public static final ColumnType[] SUBMITTED_PLAN_INFO = {
         ColumnType.newString("PLAN_ID"),
         ColumnType.newLong("REC_NUM"),
         ColumnType.newLong("STATUS"),
         ColumnType.newString("NAME"),
         ColumnType.newTimestamp("START_TIME"),
         ColumnType.newTimestamp("COMPLETION_TIME")
 };
         
         /**
          * The columns for the v_plan_status_ex view.
          */
         public static final ColumnType[] V_PLAN_STAT_EX_COLUMNS = {
                 ColumnType.newString("PLAN_ID"),
                 ColumnType.newLong("REC_NUM"),
                 ColumnType.newLong("STATUS"),
                 ColumnType.newLong("PREV_STATUS"),
                 ColumnType.newLong("STOP_ON_ERROR"),
                 ColumnType.newLong("REC_STOP_ON_ERROR"),
                 ColumnType.newString("REC_STOP_OVERLAP"),
                 ColumnType.newString("IS_TEMPLATE"),
                 ColumnType.newString("NAME"),
                 ColumnType.newLong("PRIORITY"),
                 ColumnType.newString("DESCRIPTION"),
                 ColumnType.newLong("REC_TYPE"),
                 ColumnType.newString("DAYS_OF_WEEK"),
                 ColumnType.newString("DAYS_OF_MONTH"),
                 ColumnType.newString("REC_BY_DATE_INT"),
                 ColumnType.newString("REC_BY_TIME_INT"),
                 ColumnType.newString("MAIL_ADDRESS"),
                 ColumnType.newString("IS_POST_NOTICE"),
                 ColumnType.newString("IS_CANC_CUTOFF"),
                 ColumnType.newString("IS_DYN_RESOLV"),
                 ColumnType.newLong("ON_TERMINATION"),
                 ColumnType.newTimestamp("NOT_BEFORE_TIME"),
                 ColumnType.newTimestamp("NOT_AFTER_TIME"),
                 ColumnType.newTimestamp("REC_EXPIRE_TIME"),
                 ColumnType.newTimestamp("START_TIME"),
                 ColumnType.newTimestamp("COMPLETION_TIME"),
                 ColumnType.newString("IS_PAUSED"),
                 ColumnType.newLong("ACTIVITIES")
         };
         
         /**
          * The columns for the v_activity_status view.
          */
         public static final ColumnType[] V_ACT_STAT_COLUMNS = {
                 ColumnType.newString("PLAN_ID"),
                 ColumnType.newLong("ACTIVITY_ID"),
                 ColumnType.newString("NAME"),
                 ColumnType.newString("DESCRIPTION"),
                 ColumnType.newString("SPEC_COMP"),
                 ColumnType.newLong("REC_NUMBER"),
                 ColumnType.newLong("STATUS"),
                 ColumnType.newLong("PREV_STATUS"),
                 ColumnType.newLong("PRIORITY"),
                 ColumnType.newTimestamp("TIME_ENQUEUED"),
                 ColumnType.newString("APPLICATION_TYPE"),
                 ColumnType.newString("OPERATION_TYPE"),
                 ColumnType.newString("APPL_SPEC_ACT_ID"),
                 ColumnType.newTimestamp("START_TIME"),
                 ColumnType.newTimestamp("COMPLETION_TIME"),
                 ColumnType.newString("CONDITION")
         };
         
         /**
          * The columns for the v_activity_status_ex view.
          */
         public static final ColumnType[] V_ACT_STAT_EX_COLUMNS = {
                 ColumnType.newString("PLAN_ID"),
                 ColumnType.newLong("ACTIVITY_ID"),
                 ColumnType.newString("NAME"),
                 ColumnType.newString("DESCRIPTION"),
                 ColumnType.newLong("REC_NUMBER"),
                 ColumnType.newLong("STATUS"),
                 ColumnType.newLong("PREV_STATUS"),
                 ColumnType.newLong("PRIORITY"),
                 ColumnType.newTimestamp("TIME_ENQUEUED"),
                 ColumnType.newString("APPLICATION_TYPE"),
                 ColumnType.newString("OPERATION_TYPE"),
                 ColumnType.newString("APPL_SPEC_ACT_ID"),
                 ColumnType.newTimestamp("START_TIME"),
                 ColumnType.newTimestamp("COMPLETION_TIME"),
                 ColumnType.newString("CONDITION"),
                 ColumnType.newLong("TARGETS"),
                 ColumnType.newLong("GATEWAYS"),
                 ColumnType.newLong("DEPOTS")
         };
         
         /**
          * The columns for the v_activity_status_ex view, qualified with the view name.
          */
         public static final ColumnType[] V_ACT_STAT_EX_COLUMNS_EX = {
        	 ColumnType.newString("V_ACT_STATUS_EX.PLAN_ID"),
        	 ColumnType.newLong("V_ACT_STATUS_EX.ACTIVITY_ID"),
        	 ColumnType.newString("V_ACT_STATUS_EX.NAME"),
        	 ColumnType.newString("V_ACT_STATUS_EX.DESCRIPTION"),
        	 ColumnType.newLong("V_ACT_STATUS_EX.REC_NUMBER"),
        	 ColumnType.newLong("V_ACT_STATUS_EX.STATUS"),
        	 ColumnType.newLong("V_ACT_STATUS_EX.PREV_STATUS"),
        	 ColumnType.newLong("V_ACT_STATUS_EX.PRIORITY"),
        	 ColumnType.newTimestamp("V_ACT_STATUS_EX.TIME_ENQUEUED"),
        	 ColumnType.newString("V_ACT_STATUS_EX.APPLICATION_TYPE"),
        	 ColumnType.newString("V_ACT_STATUS_EX.OPERATION_TYPE"),
        	 ColumnType.newString("V_ACT_STATUS_EX.APPL_SPEC_ACT_ID"),
        	 ColumnType.newTimestamp("V_ACT_STATUS_EX.START_TIME"),
        	 ColumnType.newTimestamp("V_ACT_STATUS_EX.COMPLETION_TIME"),
        	 ColumnType.newString("V_ACT_STATUS_EX.CONDITION"),
        	 ColumnType.newLong("V_ACT_STATUS_EX.TARGETS"),
        	 ColumnType.newLong("V_ACT_STATUS_EX.GATEWAYS"),
        	 ColumnType.newLong("V_ACT_STATUS_EX.DEPOTS")
         };
         
         /**
          * The columns for the activity_status_tgt table.
          */
         public static final ColumnType[] ACT_STAT_TGT_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newLong("ACTIVITY_ID"),
         	ColumnType.newLong("REC_NUMBER"),
         	ColumnType.newString("TARGET_NAME"),
         	ColumnType.newString("TARGET_OID"),
         	ColumnType.newLong("STATUS"),
         	ColumnType.newLong("PREV_STATUS"),
         	ColumnType.newString("GATEWAY_OID"),
         	ColumnType.newString("DEPOT_OID"),
         	ColumnType.newString("GATEWAY_LABEL"),
         	ColumnType.newString("DEPOT_LABEL"),
         	ColumnType.newTimestamp("START_TIME"),
         	ColumnType.newTimestamp("COMPLETION_TIME"),
         	ColumnType.newString("ERROR_INFO"),
         	ColumnType.newLong("ERROR_CODE")
         };
         
         /**
          * The columns for the activity_status_tgt table addressing only a subset of target information.
          */
         public static final ColumnType[] ACT_STAT_TGT_INFO_COLUMNS = {
         	ColumnType.newString("TARGET_NAME"),
         	ColumnType.newLong("STATUS"),
         	ColumnType.newLong("PREV_STATUS")
         };
         
         /**
          * The columns for the activity_status_tgt table, including target OID, addressing only a subset of target information.
          */
         public static final ColumnType[] ACT_STAT_TGT_INFO_WITH_OID_COLUMNS = {
         	ColumnType.newString("TARGET_NAME"),
         	ColumnType.newLong("STATUS"),
         	ColumnType.newLong("PREV_STATUS"),
         	ColumnType.newString("TARGET_OID")
         };
         
         /**
          * The column for the activity_status_tgt table addressing only the target name.
          */
         public static final ColumnType[] ACT_STAT_TGT_NAME_COLUMN = {
         	ColumnType.newString("TARGET_NAME")
         };
         
         /**
          * The columns for the act_rec_plan_info table.
          */
         public static final ColumnType[] ACT_REC_PLAN_INFO_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newString("IS_TEMPLATE"),
         	ColumnType.newString("NAME"),
         	ColumnType.newString("DESCRIPTION"),
         	ColumnType.newLong("REC_TYPE"),
         	ColumnType.newString("DAYS_OF_WEEK"),
         	ColumnType.newString("DAYS_OF_MONTH"),
         	ColumnType.newString("REC_BY_DATE_INT"),
         	ColumnType.newString("REC_BY_TIME_INT")
         };
         
         /**
          * Defines the ACT_TGT_COLUMNS table columns.
          */
         public static final ColumnType[] ACT_TGT_COLUMNS = {
         	ColumnType.newString("TARGET_NAME"),
         	ColumnType.newLong("STATUS"),
         	ColumnType.newLong("PREV_STATUS")
         };
         
         /**
          * Defines the ACT_PLAN_COLUMNS table columns.
          */
         public static final ColumnType[] ACT_PLAN_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newString("IS_TEMPLATE"),
         	ColumnType.newString("IS_PAUSED"),
         	ColumnType.newLong("STOP_ON_ERROR"),
         	ColumnType.newLong("REC_STOP_ON_ERROR"),
         	ColumnType.newString("REC_STOP_OVERLAP"),
         	ColumnType.newString("NAME"),
         	ColumnType.newString("DESCRIPTION"),
         	ColumnType.newString("SPEC_COMP"),
         	ColumnType.newTimestamp("NOTIFY_DATE"),
         	ColumnType.newString("REL_NOTIFY_DATE"),
         	ColumnType.newLong("PRIORITY"),
         	ColumnType.newLong("REC_TYPE"),
         	ColumnType.newLong("TGT_RESOURCE_TYPE"),
         	ColumnType.newTimestamp("REC_EXPIRE_TIME"),
         	ColumnType.newString("RELATIVE_EXP_TIME"),
         	ColumnType.newString("DAYS_OF_WEEK"),
         	ColumnType.newString("DAYS_OF_MONTH"),
         	ColumnType.newString("REC_BY_DATE_INT"),
         	ColumnType.newString("REC_BY_TIME_INT"),
         	ColumnType.newString("MAIL_ADDRESS"),
         	ColumnType.newString("IS_POST_NOTICE"),
         	ColumnType.newString("IS_CANC_CUTOFF"),
         	ColumnType.newString("IS_DYN_RESOLV"),
         	ColumnType.newLong("ON_TERMINATION"),
         	ColumnType.newTimestamp("NOT_BEFORE_TIME"),
         	ColumnType.newTimestamp("NOT_AFTER_TIME"),
         	ColumnType.newString("RELATIVE_NOT_AFTER"),
         	ColumnType.newString("CREDENTIALS")
         };
         
         /**
          * Defines the PLAN_TGT_SPEC_COLUMNS table columns.
          */
         public static final ColumnType[] PLAN_TGT_SPEC_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newString("SPEC_NUM"),
         	ColumnType.newString("SPEC_TYPE"),
         	ColumnType.newString("TARGET_SPEC")
         };
         
         /**
          * The columns for the activity table.
          */
         public static final ColumnType[] ACT_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newLong("ACTIVITY_ID"),
         	ColumnType.newString("NAME"),
         	ColumnType.newString("DESCRIPTION"),
         	ColumnType.newString("SPEC_COMP"),
         	ColumnType.newLong("TGT_RESOURCE_TYPE"),
         	ColumnType.newString("APPLICATION_TYPE"),
         	ColumnType.newString("OPERATION_TYPE"),
         	ColumnType.newString("CONDITION")
         };
         
         /**
          * Defines the ACT_COLUMNS_EX table columns.
          */
         public static final ColumnType[] ACT_COLUMNS_EX = {
         	ColumnType.newString("ACTIVITY.PLAN_ID"),
         	ColumnType.newLong("ACTIVITY.ACTIVITY_ID"),
         	ColumnType.newString("ACTIVITY.NAME"),
         	ColumnType.newString("ACTIVITY.DESCRIPTION"),
         	ColumnType.newString("ACTIVITY.SPEC_COMP"),
         	ColumnType.newLong("ACTIVITY.TGT_RESOURCE_TYPE"),
         	ColumnType.newString("ACTIVITY.APPLICATION_TYPE"),
         	ColumnType.newString("ACTIVITY.OPERATION_TYPE"),
         	ColumnType.newString("ACTIVITY.CONDITION")
         };
         
         /**
          * Defines the ACT_PARAMS_COLUMNS_EX table columns.
          */
         public static final ColumnType[] ACT_PARAMS_COLUMNS_EX = {
         	ColumnType.newString("ACT_PARAMETER.PLAN_ID"),
         	ColumnType.newLong("ACT_PARAMETER.ACTIVITY_ID"),
         	ColumnType.newString("ACT_PARAMETER.PARAMETER_NAME"),
         	ColumnType.newString("ACT_PARAMETER.PARAMETER_DATA")
         };
         
         /**
          * Defines the ACT_PARAMS_COLUMNS table columns.
          */
         public static final ColumnType[] ACT_PARAMS_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newLong("ACTIVITY_ID"),
         	ColumnType.newString("PARAMETER_NAME"),
         	ColumnType.newString("PARAMETER_DATA")
         };
         
         /**
          * Defines the EXEC_WINDOW_COLUMNS table columns.
          */
         public static final ColumnType[] EXEC_WINDOW_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newLong("ACTIVITY_ID"),
         	ColumnType.newTimestamp("START_TIME"),
         	ColumnType.newTimestamp("END_TIME")
         };
         
         /**
          * Defines the EXEC_WINDOW_COLUMNS_EX table columns.
          */
         public static final ColumnType[] EXEC_WINDOW_COLUMNS_EX = {
         	ColumnType.newString("EXECUTION_WINDOW.PLAN_ID"),
         	ColumnType.newLong("EXECUTION_WINDOW.ACTIVITY_ID"),
         	ColumnType.newTimestamp("EXECUTION_WINDOW.START_TIME"),
         	ColumnType.newTimestamp("EXECUTION_WINDOW.END_TIME")
         };
         
         /**
          * Defines the ACT_TGT_SPEC_COLUMNS table columns.
          */
         public static final ColumnType[] ACT_TGT_SPEC_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newLong("ACTIVITY_ID"),
         	ColumnType.newString("SPEC_NUM"),
         	ColumnType.newString("SPEC_TYPE"),
         	ColumnType.newString("TARGET_SPEC")
         };
         
         /**
          * Defines the ACT_LAYOUT_COLUMNS table columns.
          */
         public static final ColumnType[] ACT_LAYOUT_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newLong("ACTIVITY_ID"),
         	ColumnType.newString("USER_ID"),
         	ColumnType.newLong("X_COORD"),
         	ColumnType.newLong("Y_COORD")
         };
         
         /**
          * Defines the ACT_PLAN_INFO_COLUMNS table columns.
          */
         public static final ColumnType[] ACT_PLAN_INFO_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newString("IS_TEMPLATE"),
         	ColumnType.newString("NAME"),
         	ColumnType.newString("DESCRIPTION")
         };
         
         /**
          * Defines the VARIABLE_COLUMNS table columns.
          */
         public static final ColumnType[] VARIABLE_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newString("NAME"),
         	ColumnType.newString("CURR_VALUE")
         };
         
         /**
          * Defines the VARIABLE_COLUMNS_EX table columns.
          */
         public static final ColumnType[] VARIABLE_COLUMNS_EX = {
         	ColumnType.newString("VARIABLE.PLAN_ID"),
         	ColumnType.newString("VARIABLE.NAME"),
         	ColumnType.newString("VARIABLE.CURR_VALUE")
         };
         
         /**
          * Defines the APPL_OPERATION_COLUMNS table columns.
          */
         public static final ColumnType[] APPL_OPERATION_COLUMNS = {
         	ColumnType.newString("APPLICATION_TYPE"),
         	ColumnType.newString("OPERATION_TYPE"),
         	ColumnType.newString("CAN_CANCEL"),
         	ColumnType.newString("CAN_PAUSERESUME"),
         	ColumnType.newString("CAN_RESTART"),
         	ColumnType.newString("CAN_MONITOR"),
         	ColumnType.newString("DESCRIPTION")
         };
         
         /**
          * Three columns, APPLICATION_TYPE, FILE_NAME and CRC32, every one built with newString,
          * including CRC32 at index 2. Numeric columns elsewhere, such as RET_CODE, use newLong.
          * The kind in each list is thus set entry by entry and is not derived from the name. The
          * first entry matches APPLICATION_TYPE at index 0 of ACT_APPL_OPERATION, APPL_RC_ERRLEV
          * and APPL_OPERATION_COLUMNS.
          */
         public static final ColumnType[] PLUGIN_FILE_INFO_COLUMNS = {
         	ColumnType.newString("APPLICATION_TYPE"),
         	ColumnType.newString("FILE_NAME"),
         	ColumnType.newString("CRC32")
         };
         
         /**
          * Defines the V_ACT_ST_COLUMNS table columns.
          */
         public static final ColumnType[] V_ACT_ST_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newLong("REC_NUMBER"),
         	ColumnType.newLong("STATUS"),
         	ColumnType.newLong("COUNTER")
         };
         
         /**
          * Defines the V_TGT_ACT_GW_ST_COLUMNS table columns.
          */
         public static final ColumnType[] V_TGT_ACT_GW_ST_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newLong("ACTIVITY_ID"),
         	ColumnType.newLong("REC_NUMBER"),
         	ColumnType.newLong("STATUS"),
         	ColumnType.newString("GATEWAY_LABEL"),
         	ColumnType.newTimestamp("START_TIME"),
         	ColumnType.newTimestamp("COMPLETION_TIME"),
         	ColumnType.newLong("COUNTER")
         };
         
         /**
          * Defines the V_TGT_ACT_DEP_ST_COLUMNS table columns.
          */
         public static final ColumnType[] V_TGT_ACT_DEP_ST_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newLong("ACTIVITY_ID"),
         	ColumnType.newLong("REC_NUMBER"),
         	ColumnType.newLong("STATUS"),
         	ColumnType.newString("DEPOT_LABEL"),
         	ColumnType.newTimestamp("START_TIME"),
         	ColumnType.newTimestamp("COMPLETION_TIME"),
         	ColumnType.newLong("COUNTER")
         };
         
         /**
          * Defines the V_TGT_ACT_ST_COLUMNS table columns.
          */
         public static final ColumnType[] V_TGT_ACT_ST_COLUMNS = {
         	ColumnType.newString("PLAN_ID"),
         	ColumnType.newLong("ACTIVITY_ID"),
         	ColumnType.newLong("REC_NUMBER"),
         	ColumnType.newLong("STATUS"),
         	ColumnType.newLong("COUNTER")
         };
         
         /**
          * Defines the V_TGT_ACT_ST_COLUMNS_EX table columns.
          */
         public static final ColumnType[] V_TGT_ACT_ST_COLUMNS_EX = {
         	ColumnType.newString("ACT_STATUS_TGT.PLAN_ID"),
         	ColumnType.newLong("ACT_STATUS_TGT.ACTIVITY_ID"),
         	ColumnType.newLong("ACT_STATUS_TGT.REC_NUMBER"),
         	ColumnType.newLong("ACT_STATUS_TGT.STATUS"),
         	ColumnType.newLong("COUNT(*) AS COUNTER")
         };
         
        /**
         * A short plan summary of four entries. PLAN_ID, NAME and IS_TEMPLATE are built with
         * newString, and REC_TYPE with newLong, so the one long column is last, at index 3.
         * Compared with ACT_PLAN_INFO_COLUMNS, this list drops DESCRIPTION and adds REC_TYPE. NAME
         * comes before IS_TEMPLATE here, while that list puts IS_TEMPLATE second, so index 1 names
         * a different column in each.
         */
        public static final ColumnType[] PLAN_INFO = {
        	ColumnType.newString("PLAN_ID"),
        	ColumnType.newString("NAME"),
        	ColumnType.newString("IS_TEMPLATE"),
        	ColumnType.newLong("REC_TYPE")
        	
        };
        
        /**
         * Two entries named as a plan-status key, PLAN_ID and REC_NUM, both built with newString.
         * The next array names the same two columns first but builds REC_NUM with newLong, as
         * V_PLAN_STAT_COLUMNS and SUBMITTED_PLAN_INFO also do. The kind attached to REC_NUM
         * therefore depends on which of these arrays is used. Changing either one alters index 1
         * for every reader of that array.
         */
        public static final ColumnType[] PLAN_STATUS_KEY_COLUMN = {
        	ColumnType.newString("PLAN_ID"),
        	ColumnType.newString("REC_NUM")
        };
        
        /**
         * Extends the PLAN_ID and REC_NUM pair with START_TIME and COMPLETION_TIME, both built
         * with newTimestamp, for four entries in the order string, long, timestamp, timestamp. The
         * same four names and kinds appear in V_PLAN_STAT_COLUMNS and SUBMITTED_PLAN_INFO, but not
         * next to each other. This array is the compact form that holds only the key and the two
         * time columns.
         */
        public static final ColumnType[] PLAN_STATUS_KEY_FIELDSTIME_COLUMN = {
        	ColumnType.newString("PLAN_ID"),
        	ColumnType.newLong("REC_NUM"),
        	ColumnType.newTimestamp("START_TIME"),
        	ColumnType.newTimestamp("COMPLETION_TIME")
        };
        
        /**
         * Describes a plan lock with five columns. NAME, PLAN_ID, APMUSER and MANAGED_NODE are
         * built with newString, then LOCK_DATE with newTimestamp. Many lists here start with
         * PLAN_ID, but this one puts NAME at index 0 and PLAN_ID at index 1, so a position taken
         * from another list does not carry over.
         */
        public static final ColumnType[] PLAN_LOCKS_COLUMN = {
        	ColumnType.newString("NAME"),
        	ColumnType.newString("PLAN_ID"),
        	ColumnType.newString("APMUSER"),
        	ColumnType.newString("MANAGED_NODE"),
        	ColumnType.newTimestamp("LOCK_DATE")
        	
        };
        
        /**
         * Holds twelve columns, and each one is built with newString, including STATUS and the
         * MIN_ and MAX_ bounds for record number, start and completion. None of them carries the
         * long or timestamp kind that STATUS, REC_NUM or START_TIME have in the status lists. The
         * order is NAME, PRINCIPLE and QUERY_NAME, then MIN_REC_NUM and MAX_REC_NUM, then STATUS
         * at index 5. The start and completion bound pairs follow, with PARAM and DEFAULT_FILTER
         * last at indexes 10 and 11.
         */
        public static final ColumnType[] USER_PARAMETER_COLUMN = {
        	ColumnType.newString("NAME"),
        	ColumnType.newString("PRINCIPLE"),
        	ColumnType.newString("QUERY_NAME"),
        	ColumnType.newString("MIN_REC_NUM"),
        	ColumnType.newString("MAX_REC_NUM"),
        	ColumnType.newString("STATUS"),
        	ColumnType.newString("MIN_STARTED"),
        	ColumnType.newString("MAX_STARTED"),
        	ColumnType.newString("MIN_COMPLETED"),
        	ColumnType.newString("MAX_COMPLETED"),
        	ColumnType.newString("PARAM"),
        	ColumnType.newString("DEFAULT_FILTER")
        	
        };
        
        /**
         * Eight columns that identify rows by names rather than IDs. ACTIVITY_NAME, PLAN_NAME and
         * TARGET_NAME are strings, STATUS and REC_NUM are longs, START_TIME and COMPLETION_TIME
         * are timestamps, and DEPOT_LABEL is a string at index 7. The list has no PLAN_ID or
         * ACTIVITY_ID entry. The record number is named REC_NUM here, whereas ACT_STAT_TGT_COLUMNS
         * and the V_TGT lists name it REC_NUMBER.
         */
        public static final ColumnType[] V_STATUS_TGT_COLUMNS = {
        	ColumnType.newString("ACTIVITY_NAME"),
        	ColumnType.newString("PLAN_NAME"),
        	ColumnType.newString("TARGET_NAME"),
        	ColumnType.newLong("STATUS"),
        	ColumnType.newLong("REC_NUM"),
        	ColumnType.newTimestamp("START_TIME"),
        	ColumnType.newTimestamp("COMPLETION_TIME"),
        	ColumnType.newString("DEPOT_LABEL")
        };
        
        /**
         * Four string columns, PRINCIPLE, QUERY_NAME, PARAM and DEFAULT_FILTER. Each has the same
         * name and kind as in USER_PARAMETER_COLUMN, where they sit at indexes 1, 2, 10 and 11.
         * This list leaves out NAME and the seven entries from index 3 to 9 there. As a result,
         * PRINCIPLE is at index 0, PARAM moves to index 2 and DEFAULT_FILTER to index 3.
         */
        public static final ColumnType[] USER_PARAMETER_DEFAULT = {
        	ColumnType.newString("PRINCIPLE"),
        	ColumnType.newString("QUERY_NAME"),
        	ColumnType.newString("PARAM"),
        	ColumnType.newString("DEFAULT_FILTER")
        	
        };
        
        /**
         * Defines the V_STATUS_FILTER_COLUMNS table columns.
         */
        public static final ColumnType[] V_STATUS_FILTER_COLUMNS = {
        	ColumnType.newString("V_STATUS_FILTER.PLAN_ID"),
        	ColumnType.newLong("V_STATUS_FILTER.ACTIVITY_ID"),
        	ColumnType.newString("V_STATUS_FILTER.PLAN_NAME"),
        	ColumnType.newString("V_STATUS_FILTER.ACTIVITY_NAME"),
        	ColumnType.newLong("V_STATUS_FILTER.PLAN_STATUS"),
        	ColumnType.newLong("V_STATUS_FILTER.ACTIVITY_STATUS"),
        	ColumnType.newTimestamp("V_STATUS_FILTER.PLAN_START_TIME"),
        	ColumnType.newTimestamp("V_STATUS_FILTER.PLAN_COMPL_TIME"),
        	ColumnType.newTimestamp("V_STATUS_FILTER.ACT_START_TIME"),
        	ColumnType.newTimestamp("V_STATUS_FILTER.ACT_COMPL_TIME"),
        	ColumnType.newLong("V_STATUS_FILTER.PLAN_REC_NUM"),
        	ColumnType.newLong("V_STATUS_FILTER.ACT_REC_NUM"),
        	ColumnType.newLong("V_STATUS_FILTER.ACTIVITIES"),
        	ColumnType.newLong("V_STATUS_FILTER.PLAN_PREV_STATUS"),
        	ColumnType.newLong("V_STATUS_FILTER.TARGETS"),
        	ColumnType.newLong("V_STATUS_FILTER.GATEWAYS"),
        	ColumnType.newLong("V_STATUS_FILTER.DEPOTS")
        };
        
        /**
         * A one-entry list holding only PLAN_ID, built with newString, so its length is 1 and
         * index 0 is its only position. It follows the same single-column pattern as
         * ACT_STAT_TGT_NAME_COLUMN, which holds only TARGET_NAME. Its one name and kind match the
         * first entry of ACT_STAT_TGT_COLUMNS.
         */
        public static final ColumnType[] ACT_STAT_TGT_COLUMNS_PLAN_ID = {
        	ColumnType.newString("PLAN_ID")
        };
        
        /**
         * Defines the V_STATUS_FILTER_FOR_PLAN_AND_ACTIVITIES_COLUMNS table columns.
         */
        public static final ColumnType[] V_STATUS_FILTER_FOR_PLAN_AND_ACTIVITIES_COLUMNS = {
        	ColumnType.newString("V_STATUS_FILTER.PLAN_ID"),
        	ColumnType.newLong("V_STATUS_FILTER.ACTIVITY_ID"),
        	ColumnType.newString("V_STATUS_FILTER.PLAN_NAME"),
        	ColumnType.newString("V_STATUS_FILTER.ACTIVITY_NAME"),
        	ColumnType.newLong("V_STATUS_FILTER.PLAN_STATUS"),
        	ColumnType.newLong("V_STATUS_FILTER.ACTIVITY_STATUS"),
        	ColumnType.newTimestamp("V_STATUS_FILTER.PLAN_START_TIME"),
        	ColumnType.newTimestamp("V_STATUS_FILTER.PLAN_COMPL_TIME"),
        	ColumnType.newTimestamp("V_STATUS_FILTER.ACT_START_TIME"),
        	ColumnType.newTimestamp("V_STATUS_FILTER.ACT_COMPL_TIME"),
        	ColumnType.newLong("V_STATUS_FILTER.PLAN_REC_NUM"),
        	ColumnType.newLong("V_STATUS_FILTER.ACT_REC_NUM"),
        	ColumnType.newLong("V_STATUS_FILTER.PLAN_PREV_STATUS"),
        	ColumnType.newLong("V_STATUS_FILTER.TARGETS"),
        	ColumnType.newLong("V_STATUS_FILTER.GATEWAYS"),
        	ColumnType.newLong("V_STATUS_FILTER.DEPOTS")
        };
        
        /**
         * Defines the V_TGT_GW_FLTR_COLUMNS table columns.
         */
        public static final ColumnType[] V_TGT_GW_FLTR_COLUMNS = {
				ColumnType.newString("PLAN_ID"),
				ColumnType.newLong("ACTIVITY_ID"),
				ColumnType.newLong("REC_NUMBER"),
				ColumnType.newLong("STATUS"),
				ColumnType.newString("GATEWAY_LABEL"),
				ColumnType.newTimestamp("START_TIME"),
				ColumnType.newTimestamp("COMPLETION_TIME"),
				ColumnType.newLong("COUNTER"),
				ColumnType.newString("TARGET_NAME")
        };
}
