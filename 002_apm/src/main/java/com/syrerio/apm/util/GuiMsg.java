/*
 * Holds string constants for GUI messages: three severity markers and one numbered message
 * identifier for each error or warning condition the interfaces report. The identifiers run from
 * AMN4000 to AMN4077 in declaration order with no gaps or repeats, so each constant maps to
 * exactly one code. The class has no methods or state beyond these constants.
 */
package com.syrerio.apm.util;

/**
 * GUI Messages
 **/


public class GuiMsg {
    public static final String bin_copyright = 
        "\n\nLicensed Materials - Property of IBM \n"              +
        "5698-SWD \n"                                               +
        "(C)Copyright IBM Corporation 2000, 2004"               +
          " All Rights Reserved. \n"                                +
        "US Government Users Restricted Rights - Use, duplication or \n"                +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation."      +
        "\n\n";

    // Message ID
    public static final String INFO =               "I  ";
    /**
     * Each severity marker is one letter followed by two spaces, so all three have the same length
     * of three characters.
     */
    public static final String WARNING =            "W  ";
    public static final String ERROR =              "E  ";

    // GUI
    public static final String NORESULTFROMQUERY =  "AMN4000"; 
    /**
     * Every identifier is the prefix AMN plus a four-digit number. Because these are constant
     * expressions, Java copies their values into each class that refers to them, so changing a
     * value requires rebuilding those classes too.
     */
    public static final String LIBRARYNOTPRESENT =  "AMN4001"; 
    public static final String NOQUERYLIBRARIES =   "AMN4002"; 
    /**
     * Declarations split over two lines still follow the numeric sequence; this one is AMN4003,
     * between AMN4002 and AMN4004.
     */
    public static final String VARIABLEVALUESINCORRECT = 
    												"AMN4003";
    public static final String VARIABLENAMEINCORRECT = "AMN4004"; 
    public static final String VARIABLENAMEDUPLICATE = 
    												"AMN4005";
    public static final String NAMEINVALID =        "AMN4006"; 
    public static final String NAMEINVALIDFORBLANKS = 
    												"AMN4007";
    public static final String MESSAGENAMEALREADYIN =
    												"AMN4008"; 
    public static final String OPERATIONNOTSPECIFIED = 
    												"AMN4009";
    public static final String FINALACTIVITYERROR = "AMN4010"; 
    public static final String NOPREVIEW =          "AMN4011"; 
    /**
     * STARTTIMEAFTERENDTIME and STARTTIMEEQUALENDTIME carry separate codes, AMN4012 and AMN4013,
     * so the two time-order cases stay distinguishable.
     */
    public static final String STARTTIMEAFTERENDTIME = 
    												"AMN4012";
    public static final String STARTTIMEEQUALENDTIME = 
    												"AMN4013";
    public static final String DUPLICATEROWS =      "AMN4014";
    public static final String PLANNAMEIINVALID =   "AMN4015";
    public static final String PLANNAMEIINVALIDFORBLANKS =    
    												"AMN4016"; 
    public static final String VALUEINCORRECT =     "AMN4017";
    public static final String RECURSIONWITHCOMPLETE =
    												"AMN4018";
    public static final String STARTAFTERBEFORE =   "AMN4019";  
    public static final String EXIRATIONDATEBEFORESTART =         
    												"AMN4020";
    public static final String EXIRATIONDATEBEFORECOMPLETE =         
    												"AMN4021";
    public static final String INCORRECTRELATIVEDATE = 
    												"AMN4022";
    public static final String NOPLANSELECTED =     "AMN4023";
    public static final String UNABLECONNECTDATABASE = 
    												"AMN4024";
    /**
     * FILENOTEXISTS and FILENOEXIST are different codes, AMN4025 and AMN4026, despite their
     * similar names; choose by the code wanted, not by the name.
     */
    public static final String FILENOTEXISTS =      "AMN4025";
    public static final String FILENOEXIST =        "AMN4026";
    public static final String FILEALREADYEXIST =   "AMN4027";
    public static final String ANYSELECTEDFILE =    "AMN4028";
    public static final String NOENCODING =         "AMN4029";
    public static final String FILEEXTENSION =      "AMN4030";
    public static final String ERROR1 =             "AMN4031";
    public static final String ANYACTIVITYSELECTED = 
    												"AMN4032";
    public static final String ACTIVITYINCONDITION = 
    												"AMN4033"; 
    public static final String CUTALLOWEDNOT =      "AMN4034";
    public static final String UNABLECONNECTTMR =   "AMN4035";
    /**
     * INVALIDRIMNAME, AMN4036, is a separate constant from INVALID_RIM_NAME, AMN4056, further
     * down.
     */
    public static final String INVALIDRIMNAME =     "AMN4036";
    public static final String ERRORRECOVERINGDATA ="AMN4037";
    public static final String ERRORTARGETMISSING = "AMN4038";
    public static final String ERRORNAMESPMISSING01 =
    												"AMN4039";
    public static final String ERRORNAMESPMISSING02 =
    												"AMN4040";
    /**
     * ERRORLOADINGPLUGIN is AMN4041, while ERRORLOADINGPLUGIN2 below is AMN4067; the two are not
     * interchangeable.
     */
    public static final String ERRORLOADINGPLUGIN = "AMN4041"; 
    public static final String ERRORSORT=           "AMN4042"; 
    public static final String PLANALREADYINTODATABASE = 
    												"AMN4043"; 
    public static final String PLANALREADYEXISTS =  "AMN4044";
    public static final String PLANLOCKED = 		"AMN4045";
    public static final String CYCLIC = 			"AMN4046";
    public static final String IMPORTERROR =		"AMN4047";
    public static final String EXPORTERROR =		"AMN4048";
    public static final String HELPSETNOTFOUND =	"AMN4049";
    public static final String NOROLE =				"AMN4050";
    public static final String LOADPLAN_FAILED =	"AMN4051";
    public static final String SUBMIT_FAILED =		"AMN4052";
    public static final String DETAILS_FAILED =		"AMN4053";
    public static final String LOGIN_FAIL =			"AMN4054";
    public static final String RIM_FAIL =			"AMN4055";
    public static final String INVALID_RIM_NAME =	"AMN4056";
    public static final String UPD_INT_FORMAT =		"AMN4057";
    public static final String CONTROL_FAILED =		"AMN4058";
    public static final String ERR_RETR_ACT_DATA =	"AMN4059";
    public static final String UNSUPP_NOTSTARTED =	"AMN4060";
    public static final String UNSUPPORTED =		"AMN4061";
    public static final String CANT_START_MON =		"AMN4062";
    public static final String SWD_NO_MDIST_GUI =	"AMN4063";
    public static final String INCORRECT_OLDER =	"AMN4064";
    public static final String INVALID_PLUGIN =     "AMN4065";
    public static final String NAMEINVALIDFORNUMBER = "AMN4066";
    public static final String ERRORLOADINGPLUGIN2 = "AMN4067";
    public static final String UNABLE_CONTACT_APM = "AMN4068";
    public static final String IOM_ERROR = 			"AMN4069";
    public static final String PLAN_EXISTS = 		"AMN4070";
    public static final String DB_QUERY_ERROR = 	"AMN4071";
    /**
     * RECURSIONWITHCOMPLETEABS, AMN4072, is distinct from RECURSIONWITHCOMPLETE, AMN4018.
     */
    public static final String RECURSIONWITHCOMPLETEABS = "AMN4072";
    public static final String TARGET_LIST_TOO_LONG = "AMN4073";
    public static final String TARGET_SPEC_TOO_LONG =  "AMN4074";
    public static final String MISSING_PRISTINE_PLUGIN ="AMN4075";
    public static final String WRONG_DIRECTORY_SET =   "AMN4076";
    /**
     * Highest code in use. A new message that continues the sequence would take AMN4078.
     */
    public static final String UNABLECONNECTFORINVALIDPASSWORD = "AMN4077";
}
