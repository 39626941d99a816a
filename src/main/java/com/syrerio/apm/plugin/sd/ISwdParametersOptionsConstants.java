package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.plugin.IParametersOptionsConstants;

/**
 * This interface contains parameter and option names used in mdist2 objects
 * sent to UI plugins for Software Distribution.
 */
public interface ISwdParametersOptionsConstants extends IParametersOptionsConstants
{

    /**
     * Interface fields are implicitly public, static and final even without modifiers, so every
     * implementer inherits this field. Mdist2Constants declares a field with the same name. A
     * class implementing both interfaces cannot use the simple name bin_copyright without an
     * ambiguity compile error, and must qualify it with the interface name.
     */
    static final String  bin_copyright     =
        "\n\nLicensed Materials - Property of Acme Vendor \n" +
        "5698-SWD \n" +
        "(C)Copyright Acme Vendor Inc 2000, 2002 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Vendor Inc.\n\n";
    /**
     * Indicates whether the distribution is sent from the depot (default "false")
     *
     * Used for: distributions
     *
     * Values: boolean
     */
    public static final String FROM_DEPOT                       = "FromDepot";

    /**
     *
     * Values: short
     */
    public static final String DISTRIBUTION_MODE                = "DistributionMode";

    /**
     * Force file installation by overwriting whatever is present
     *
     * Used for: distributions
     *
     * Values: boolean
     */
    public static final String FORCE                            = "Force";

    /**
     * Indicates whether a file version is to be ignored
     *
     * Used for: distributions
     *
     * Values: boolean
     */
    public static final String IGNORE                           = "Ignore";

    /**
     * Indicates whether wake on LAN should be attempted on this target
     *
     * Used for: distributions
     *
     * Values: boolean
     */
    public static final String WAKE_ON_LAN                      = "WakeOnLan";

    /**
     * Indicates whether roaming endpoints should be targeted
     *
     * Used for: distributions
     *
     * Values: boolean
     */
    public static final String ROAM_EP                          = "RoamEp";

    /**
     * Indicates whether or not the distribution is to be sent from CD
     *
     * Used for: distributions
     *
     * Values: boolean
     */
    public static final String FROM_CD                          = "FromCD";

    /**
     * Indicates whether or not the distribution is to be installed disconnected
     *
     * Used for: distributions
     *
     * Values: boolean
     */
    public static final String DISCONNECTED_INSTALL             = "DisconnectedOperation";

    /**
     * Note for user notification of a mobile distribution
     *
     * Used for: distributions
     *
     * Values: String
     */
    public static final String MOBILE_NOTE                      = "MobileNote";

    // package scope files (used in the dist from rep)
    /**
     * Indicates whether the file server should be used
     *
     * Used for: package scope files
     *
     * Values: boolean
     */
    public static final String FROM_FILESERVER                  = "FromFileServer";

    /**
     * Indicates whether a distribution is to be hidden from the user until it is due
     *
     * Used for: distributions
     *
     * Values: boolean
     */
    public static final String MOBILE_HIDDEN                    = "MobileHidden";

    /**
     * Date at which a distribution is to be scheduled to run
     *
     * Used for: distributions
     *
     * Values: String
     */
    public static final String MOBILE_MANDATORY_DATE            = "MobileMandatoryDate";

    /**
     * Base name of the Escalation Message distribution options
     *
     * Used for: distributions
     *
     * Values: String Arrays
     */
    public static final String MOBILE_ESCALATE_MESSAGES_BASE    = "MobileEscalateMessage";

     /**
      * Base name of the Escalation Date distribution options
      *
     * Used for: distributions
      *
      * Values: String Arrays
      */
    public static final String MOBILE_ESCALATE_DATES_BASE       = "MobileEscalateDate";

    /**
     * Indicates whether a mandatory mobile distribution is to be forced
     *
     * Used for: distributions
     *
     * Values: boolean
     */
    public static final String MOBILE_FORCE_MANDATORY           = "MobileForceMandatory";

    /**
     * Indicates whether the dependency check should be run
     *
     * Used for: distributions
     *
     * Values: boolean
     */
    public static final String DEPENDENCY_CHECK                 = "DependencyCheck";

    // software package block options
    /**
     *  Used for: software package editor
     *  Values: boolean
     */
    public static final String AUTO_ACCEPT          = "AutoAccept";

    /**
     *  Used for: software package editor
     *  Values: boolean
     */
    public static final String AUTO_COMMIT          = "AutoCommit";

    /**
     *  Used for: software package editor
     *  Values: String
     */
    public static final String UNDO                 = "Undo";

    /**
     *  Used for: software package editor
     *  Values: String
     */
    public static final String TRANSACTIONAL        = "Transactional";

    /**
     *  Used for: software package editor
     *  Values: String
     */
    public static final String REBOOT               = "Reboot";

    /**
     * Used for: Distributions
     * Values: String
     */
    public static final String DEADLINE             = "Deadline";

    /**
     * Used for: Distributions
     * Values: long
     */
    public static final String RELATIVE_DEADLINE    = "RelativeDeadline";

    /**
     *  Used for: file installations
     *  Values: boolean
     */
    public static final String DISPOSABLE           = "Disposable";

    /**
     *  Used for: distributions
     *  Values: int
     */
    public static final String SEND_TIMEOUT         = "SendTimeout";

    /**
     *  Used for: distributions
     *  Values: int
     */
    public static final String RESULT_TIMEOUT       = "ExecutionTimeout";

    /**
     *  Used for: distributions
     *  Values: int
     */
    public static final String NOTIFY_INTERVAL      = "NotifyInterval";

    /**
     *  Used for: distributions
     *  Values: String
     */
    public static final String SEND_TIMEOUT_UNIT    = "SendTimeoutUnit";

     /**
      *  Used for: distributions
      *  Values: String
      */
    public static final String RESULT_TIMEOUT_UNIT  = "ExecutionTimeoutUnit";

     /**
      *  Used for: distributions
      *  Values: String
      */
    public static final String NOTIFY_INTERVAL_UNIT = "NotifyIntervalUnit";

     /**
      * Used for: Distributions
      * Values: String
      */
    public static final String PRIORITY             = "Priority";

    /**
     * Used for: Distributions
     * Values: String
     */
    public static final String LABEL                = "Label";

    /**
     * Name of software package
     *
     * Used for: file installations
     *
     * Values: String []
     */
    public static final String SOFTWARE_PACKAGE     = "SoftwarePackage";

    // file installations
    /**
     * Name of Endpoint whose copy of the file is installed
     *
     * Used for: file installations
     *
     * Values: String []
     */
    public static final String SOURCE_HOST          = "SourceHost";

    /**
     * Name of file
     *
     * Used for: file installations
     *
     * Values: String []
     */
    public static final String FILE_NAME            = "FileName";

    /**
     * Name of file to be installed
     *
     * Used for: file installations
     *
     * Values: String []
     */
    public static final String ORIG_PATH            = "OrigPath";

    /**
     * Endpoint path on which file is to be installed
     *
     * Used for: file installations
     *
     * Values: String []
     */
    public static final String DEST_PATH            = "DestPath";

    /**
     * Pre-installation script in master host
     *
     * Used for: file installations
     *
     * Values: String []
     */
    public static final String ORIG_PRE_SCRIPT      = "OrigPreScript";

    /**
     * Post-installation script in master host
     *
     * Used for: file installations
     *
     * Values: String []
     */
    public static final String ORIG_POST_SCRIPT     = "OrigPostScript";

    /**
     * Pre-installation script in Endpoint host
     *
     * Used for: file installations
     *
     * Values: String []
     */
    public static final String DEST_PRE_SCRIPT      = "DestPreScript";

    /**
     * Post-installation script in Endpoint host
     *
     * Used for: file installations
     *
     * Values: String []
     */
    public static final String DEST_POST_SCRIPT     = "DestPostScript";

    /**
     * Code page translation of an ASCII file
     *
     * Used for: file installations
     *
     * Values: boolean
     */
    public static final String CODE_PAGE_TRANSL     = "CodePageTranslation";

    /**
     * Recursively get subdirectories of source directory
     *
     * Used for: file installations
     *
     * Values: boolean
     */
    public static final String RECURSIVE            = "Recursive";

    /**
     * Fail distribution if postinstallation fails
     *
     * Used for: file installations
     *
     * Values: boolean
     */
    public static final String FAIL_ON_POSTSCRIPT   = "FailOnPostScript";

    /**
     * Returns depot Endpoints for which file installation was requested
     *
     * Used for: file installations
     *
     * Values: boolean
     */
    public static final String ORIGINDATA           = "OriginData";

    /**
     * CodePageTranslation

     *      CodePageTranslation =      "c"
     *      CodePageTranslation = ""
     */
    public static final String CODE_PAGE_TRANSL_YES    = "c";
    /**
     * The off form of each of these flags is the empty string, not null and not a letter. Being
     * empty, it adds nothing when strings are joined: CODE_PAGE_TRANSL_YES + RECURSIVE_NO +
     * FAIL_ON_POSTSCRIPT_YES gives "cB". The on letters "c", "R" and "B" all differ from one
     * another; keep them distinct if one is changed.
     */
    public static final String CODE_PAGE_TRANSL_NO     = "";

    /**
      * Recursive
      *  Recursive = "R"
      *  Recursive = ""
      */
    public static final String RECURSIVE_YES           = "R";
    public static final String RECURSIVE_NO            = "";

    /**
      * FailOnPostScript
      *
      *  FailOnPostScript = "B"
      *  FailOnPostScript = ""
      */
    public static final String FAIL_ON_POSTSCRIPT_YES   = "B";
    public static final String FAIL_ON_POSTSCRIPT_NO    = "";


    /**
     * Distribution Manager
     *
     * Used for: software packages
     */
    public static final String DISTRIBUTION_MANAGER = "DistributionManager";

    /**
     * Base software package name
     *
     * Used for: software packages
     */
    public static final String BASE_PACKAGE         = "BasePackage";

    /**
     * Indicates whether the distribution is lenient
     *
     * Used for: software packages
     */
    public static final String LENIENT_DISTRIBUTION = "LenientDistribution";

    /*
     *  SWD Endpoint Notification Options.
     */
    public static final String ENABLE_NOTIFICATION  = "EnableNotification";
    public static final String ALLOW_DEFER          = "AllowDefer";
    public static final String ALLOW_REJECT         = "AllowReject";
    public static final String DEFAULT_ACTION       = "DefaultAction";
    public static final String DEFAULT_TIMEOUT      = "DefaultTimeout";
    public static final String DEFAULT_TIMEOUT_UNIT = "DefaultTimeoutUnit";
    public static final String USER_NOTE            = "UserNote";

     /*
      * Multicast options
      */
    public static final String ENABLE_MULTICAST     = "EnableMulticast";
    public static final String RETRY_UNICAST        = "RetryUnicast";

    /*
     * Depot Properties options
     */
    public static final String DP_TYPE              = "CLType";
    /**
     * The option names sent carry a "CL" prefix while the constants use "DP", so search by the
     * string value when tracing these options.
     */
    public static final String DP_MAX_LOGIN_ALLOWED = "CLMaxLoginAllowed";
    /**
     * The default for this option is DP_DISABLE_SHUTDOWN_DEFAULT, whose name does not follow the
     * key-plus-_DEFAULT pattern used elsewhere.
     */
    public static final String DP_SHUTDOWN_DISABLED = "CLDisableShutdown";


    /*
     * Distribution options names
     */
    public static final String PREREQ         = "PREREQ";
    public static final String EXREQ          = "EXREQ";

    /**
     * Each option value is the constant's own name as a string, so the text sent matches what the
     * constant reads. Every *_DEFAULT below points at one of its group's values rather than
     * holding a literal. This keeps the default inside the allowed set; change a default by
     * pointing it at another value.
     */
    public static final String TRAN_NO        = "TRAN_NO";
    public static final String TRAN_YES       = "TRAN_YES";
    public static final String TRAN_IF_NEC    = "TRAN_IF_NEC";
    /**
     * Static final Strings initialised from constants are inlined at compile time into the classes
     * that read them. A changed default reaches those classes only when they are recompiled.
     */
    public static final String TRAN_DEFAULT   = TRAN_NO;

    public static final String UNDO_NO        = "UNDO_NO";
    public static final String UNDO_YES       = "UNDO_YES";
    public static final String UNDO_IF_POS    = "UNDO_IF_POS";
    public static final String UNDO_TRANS     = "UNDO_TRANS";
    public static final String UNDO_DEFAULT   = UNDO_NO;

    public static final String CHNG_ALL       = "CHNG_ALL";
    public static final String CHNG_SRC       = "CHNG_SRC";
    public static final String CHNG_REPAIR    = "CHNG_REPAIR";
    public static final String CHNG_DEFAULT   = CHNG_ALL;

    public static final String REBOOT_YES     = "REBOOT_YES";
    public static final String REBOOT_NO      = "REBOOT_NO";
    public static final String REBOOT_IF_NEC  = "REBOOT_IF_NEC";
    public static final String REBOOT_AUTO    = "REBOOT_AUTO";
    public static final String REBOOT_DEFAULT = REBOOT_NO;

    public static final String PRTY_HIGH      = "PRTY_HIGH";
    public static final String PRTY_MEDIUM    = "PRTY_MEDIUM";
    public static final String PRTY_LOW       = "PRTY_LOW";
    public static final String PRTY_DEFAULT   = PRTY_MEDIUM;


    /*
     * Time units
     */
    public static final String TIME_UNIT_SECOND ="S";
    /**
     * "M" is minutes; there is no month unit among these letters. Each unit is a single upper-case
     * letter.
     */
    public static final String TIME_UNIT_MINUTE ="M";
    public static final String TIME_UNIT_HOUR   ="H";
    public static final String TIME_UNIT_DAY    ="D";
    public static final String TIME_UNIT_YEAR   ="Y";

    /**
     * The amount defaults are empty strings rather than "0", while each unit still has a default.
     * The matching options are documented as int, and Integer.parseInt("") throws
     * NumberFormatException. An empty amount must therefore be handled before conversion.
     */
    public static final String NOTIFY_INTERVAL_DEFAULT       = "";
    public static final String NOTIFY_INTERVAL_UNIT_DEFAULT  = TIME_UNIT_MINUTE;
    public static final String SEND_TIMEOUT_DEFAULT          = "";
    public static final String SEND_TIMEOUT_UNIT_DEFAULT     = TIME_UNIT_SECOND;
    /**
     * The RESULT_TIMEOUT key is "ExecutionTimeout", so these two defaults apply to the option sent
     * under that name.
     */
    public static final String RESULT_TIMEOUT_DEFAULT        = "";
    public static final String RESULT_TIMEOUT_UNIT_DEFAULT   = TIME_UNIT_SECOND;


    /*
     * Distribution Manager error treatment codes
     */
    public static final short  ACTION_ACCEPT                =0;
    /**
     * The short codes and the strings below form pairs: ACTION_ACCEPT (0) with "accept", and
     * ACTION_REJECT (1) with "reject". Change both sides together.
     */
    public static final short  ACTION_REJECT                =1;

    /*
     * Distribution Manager error actions
     */
    public static final String ACTION_ACCEPT_STR            = "accept";
    public static final String ACTION_REJECT_STR            = "reject";

    /*
     *  Default values for options
     */
    public static final boolean  AUTO_COMMIT_DEFAULT        = false;
    /**
     * There is one default per option above, named after its key constant with _DEFAULT appended.
     */
    public static final boolean  AUTO_ACCEPT_DEFAULT        = false;
    public static final boolean  FORCE_DEFAULT              = false;
    public static final boolean  IGNORE_DEFAULT             = false;
    public static final boolean  CODE_PAGE_TRANSL_DEFAULT   = false;
    public static final boolean  RECURSIVE_DEFAULT          = false;
    public static final boolean  FAIL_ON_POSTSCRIPT_DEFAULT = false;
    public static final boolean  FROM_DEPOT_DEFAULT         = false;
    public static final boolean  DISPOSABLE_DEFAULT         = false;
    /**
     * Unlike most defaults here, roaming endpoints are targeted unless turned off.
     * DEPENDENCY_CHECK, MOBILE_FORCE_MANDATORY and LENIENT_DISTRIBUTION also default to true.
     */
    public static final boolean  ROAM_EP_DEFAULT            = true;
    public static final boolean  WAKE_ON_LAN_DEFAULT        = false;
    public static final boolean  FROM_CD_DEFAULT 	        = false;
    public static final boolean  FROM_FILESERVER_DEFAULT    = false;
    public static final boolean  DISCONNECTED_INSTALL_DEFAULT = false;
    /**
     * Text defaults are empty strings, not null, so String methods can be called on them without a
     * null check.
     */
    public static final String   MOBILE_NOTE_DEFAULT        = "";
    public static final boolean  MOBILE_HIDDEN_DEFAULT      = false;
    public static final String   MOBILE_MANDATORY_DATE_DEFAULT  = "";
    public static final boolean  DEPENDENCY_CHECK_DEFAULT   = true;
    public static final boolean  MOBILE_FORCE_MANDATORY_DEFAULT = true;
    public static final boolean  LENIENT_DISTRIBUTION_DEFAULT = true;

    /*
     * SWD Endpoint Notification defaults
     */
    public static final boolean  ENABLE_NOTIFICATION_DEFAULT  = false;
    /**
     * Deferring and rejecting are allowed by default, even though notification itself defaults to
     * off through ENABLE_NOTIFICATION_DEFAULT.
     */
    public static final boolean  ALLOW_DEFER_DEFAULT    = true;
    public static final boolean  ALLOW_REJECT_DEFAULT   = true;
    /**
     * This holds the short code, not the "accept" text; compare it against ACTION_ACCEPT or
     * ACTION_REJECT.
     */
    public static final short    DEFAULT_ACTION_DEFAULT = ACTION_ACCEPT;
    /**
     * This is kept as a String. With the unit "S" from TIME_UNIT_SECOND below, the default reads
     * as 60 seconds.
     */
    public static final String   DEFAULT_TIMEOUT_DEFAULT= "60";
    public static final String   DEFAULT_TIMEOUT_UNIT_DEFAULT  = TIME_UNIT_SECOND;
    public static final String   USER_NOTE_DEFAULT      = "";
    public static final boolean  ENABLE_MULTICAST_DEFAULT     = false;
    public static final boolean  RETRY_UNICAST_DEFAULT  = true;

    /*
     * Depot Properties options
     */
    public static final String  DP_TYPE_NONE            = "none";
    /**
     * These are the values for the DP_TYPE option. They are lower case, unlike the upper-case
     * option values above, and string comparison is case sensitive.
     */
    public static final String  DP_TYPE_FIRST           = "first";
    public static final String  DP_TYPE_LAST            = "last";
    public static final String  DP_TYPE_BOTH            = "both";
    public static final String  DP_TYPE_MIDDLE          = "middle";

    public static final String  DP_TYPE_DEFAULT          = DP_TYPE_NONE;
    /**
     * This is a String, not an int, so it must be parsed before numeric use.
     */
    public static final String  DP_MAX_LOGIN_ALLOWED_DEFAULT = "0";
    public static final boolean DP_DISABLE_SHUTDOWN_DEFAULT  = false;

    public static final String SWD_APP_ID           = "Software Distribution";

} // end interface ISwdParametersOptionsConstants
