package com.syrerio.apm.util;

/**
  * This class defines the code of messages displayed to
  * graphical user interface widget.
  */
public class GuiMsg {
    
    static public final String bin_copyright = "\n\n"+
                                    "Licensed Materials - Property of Example Vendor "+"\n"+
                                    "5698-SWD "+"\n"+
                                    "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. "+"\n"+
                                    "US Government Users Restricted Rights - Use, duplication or "+"\n"+
                                    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."+"\n\n";
/**
 * Each severity prefix is one letter followed by two spaces, so text written after any of the
 * three prefixes starts in the same column.
 */
static public final String INFO = "I" + "  ";
static public final String WARNING = "W" + "  ";
static public final String ERROR = "E" + "  ";
/**
 * The identifiers run without gaps from 4000 to 4074 in declaration order, so each of the 75
 * constants has its own code; a new message takes the next free number and leaves the existing
 * codes unchanged.
 */
static public final String NORESULTFROMQUERY = "AMN4000";
static public final String LIBRARYNOTPRESENT = "AMN4001";
static public final String NOQUERYLIBRARIES = "AMN4002";
static public final String VARIABLEVALUESINCORRECT = "AMN4003";
static public final String VARIABLENAMEINCORRECT = "AMN4004";
static public final String VARIABLENAMEDUPLICATE = "AMN4005";
static public final String NAMEINVALID = "AMN4006";
static public final String NAMEINVALIDFORBLANKS = "AMN4007";
static public final String MESSAGENAMEALREADYIN = "AMN4008";
static public final String OPERATIONNOTSPECIFIED = "AMN4009";
static public final String FINALACTIVITYERROR = "AMN4010";
static public final String NOPREVIEW = "AMN4011";
static public final String STARTTIMEAFTERENDTIME = "AMN4012";
static public final String STARTTIMEEQUALENDTIME = "AMN4013";
static public final String DUPLICATEROWS = "AMN4014";
static public final String PLANNAMEIINVALID = "AMN4015";
static public final String PLANNAMEIINVALIDFORBLANKS = "AMN4016";
static public final String VALUEINCORRECT = "AMN4017";
static public final String RECURSIONWITHCOMPLETE = "AMN4018";
static public final String STARTAFTERBEFORE = "AMN4019";
static public final String EXIRATIONDATEBEFORESTART = "AMN4020";
static public final String EXIRATIONDATEBEFORECOMPLETE = "AMN4021";
static public final String INCORRECTRELATIVEDATE = "AMN4022";
static public final String NOPLANSELECTED = "AMN4023";
static public final String UNABLECONNECTDATABASE = "AMN4024";
/**
 * FILENOTEXISTS and FILENOEXIST are separate constants with different codes, so callers who pick
 * one by name get different identifiers.
 */
static public final String FILENOTEXISTS = "AMN4025";
static public final String FILENOEXIST = "AMN4026";
static public final String FILEALREADYEXIST = "AMN4027";
static public final String ANYSELECTEDFILE = "AMN4028";
static public final String NOENCODING = "AMN4029";
static public final String FILEEXTENSION = "AMN4030";
static public final String ERROR1 = "AMN4031";
static public final String ANYACTIVITYSELECTED = "AMN4032";
static public final String ACTIVITYINCONDITION = "AMN4033";
static public final String CUTALLOWEDNOT = "AMN4034";
static public final String UNABLECONNECTTMR = "AMN4035";
static public final String INVALIDRIMNAME = "AMN4036";
static public final String ERRORRECOVERINGDATA = "AMN4037";
static public final String ERRORTARGETMISSING = "AMN4038";
static public final String ERRORNAMESPMISSING01 = "AMN4039";
static public final String ERRORNAMESPMISSING02 = "AMN4040";
/**
 * ERRORLOADINGPLUGIN and ERRORLOADINGPLUGIN2 hold different codes. GUIPluginManager does not read
 * either constant; it looks up the message through the bundle key ErrorLoadingPlugIn2.
 */
static public final String ERRORLOADINGPLUGIN = "AMN4041";
static public final String ERRORSORT = "AMN4042";
static public final String PLANALREADYINTODATABASE = "AMN4043";
static public final String PLANALREADYEXISTS = "AMN4044";
static public final String PLANLOCKED = "AMN4045";
static public final String CYCLIC = "AMN4046";
static public final String IMPORTERROR = "AMN4047";
static public final String EXPORTERROR = "AMN4048";
static public final String HELPSETNOTFOUND = "AMN4049";
static public final String NOROLE = "AMN4050";
static public final String LOADPLAN_FAILED = "AMN4051"; 
static public final String SUBMIT_FAILED = "AMN4052"; 
static public final String DETAILS_FAILED = "AMN4053"; 
static public final String LOGIN_FAIL = "AMN4054";
static public final String RIM_FAIL = "AMN4055";
static public final String INVALID_RIM_NAME = "AMN4056"; 
static public final String UPD_INT_FORMAT = "AMN4057"; 
static public final String CONTROL_FAILED = "AMN4058"; 
static public final String ERR_RETR_ACT_DATA = "AMN4059";
static public final String UNSUPP_NOTSTARTED = "AMN4060";
static public final String UNSUPPORTED = "AMN4061";
static public final String CANT_START_MON = "AMN4062";
static public final String SWD_NO_MDIST_GUI = "AMN4063";
static public final String INCORRECT_OLDER = "AMN4064";
static public final String INVALID_PLUGIN = "AMN4065";
static public final String NAMEINVALIDFORNUMBER = "AMN4066";
static public final String ERRORLOADINGPLUGIN2 = "AMN4067";
static public final String UNABLE_CONTACT_APM = "AMN4068";
static public final String IOM_ERROR = "AMN4069";
static public final String PLAN_EXISTS = "AMN4070";
static public final String DB_QUERY_ERROR = "AMN4071";
static public final String RECURSIONWITHCOMPLETEABS = "AMN4072";
static public final String TARGET_LIST_TOO_LONG = "AMN4073";
static public final String TARGET_SPEC_TOO_LONG = "AMN4074";

}
