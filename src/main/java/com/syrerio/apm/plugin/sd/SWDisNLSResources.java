/*
 * Supplies a table of keys and English display text for the property dialogs of a software
 * distribution plug-in. The table covers operation titles, field labels, option choices and
 * validation error messages. The class extends ListResourceBundle, so callers reach the text
 * through ResourceBundle.getBundle with this class's fully qualified name and then call getString
 * or getObject with a key. The bundle asks getContents for the table once and answers every lookup
 * from the map it builds from it. The only state is the static table and a string constant, both
 * set when the class loads, and no method has to be called before another.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
 *
 * This class is the container for the  National Language
 * Support dialog elements
 *                  
 *               
 */
public class SWDisNLSResources extends ListResourceBundle {
    /**
     * ListResourceBundle calls this to build its lookup table on the first lookup, and does not
     * call it again for that bundle. It returns the shared static array itself, so any change to
     * that array before the first lookup changes what the bundle serves. Because the class name
     * carries no locale suffix, getBundle uses it as the base bundle that locale-specific variants
     * fall back to.
     */
    public Object[][] getContents(){
        // The array reference goes back as it is, not a copy, so a caller that calls this method
        // directly can edit the rows. Declaring the field static final only stops it from being
        // reassigned; the rows inside it can still change. Once ListResourceBundle has copied the
        // pairs into its own lookup map, later edits to the rows reach direct callers of this
        // method but not lookups on the bundle already built.
        return contents;
    }

    /**
     * Each row is a key and its display text; lookups fail with MissingResourceException when a
     * requested key is absent, so renaming a key breaks every caller that asks for the old one.
     * When a key appears more than once, the later row replaces the earlier one as the lookup
     * table is filled, so "DistributionMode" yields "Distribution mode" and "AddFromFile" yields
     * "Add note from file", and editing the first of those rows changes nothing. Keys must be
     * strings, and a null key or value makes the bundle throw NullPointerException when it first
     * builds its table. Embedded \n sequences are part of the value and are returned as they
     * stand. Values are plain strings; none is passed through a message formatter here.
     */
    static final Object[][] contents =
    {           
            {"PlugInAccept","Accept Properties"},
            {"PlugInCommit","Commit Properties"},
            {"PlugInInstall","Install Properties"},                       
            {"PlugInRemove","Uninstall Properties"},                        
            {"PlugInUndo","Undo Properties"},
            {"PlugInLoad","Publish Properties"},                          
            {"PlugInUnload","Unpublish Properties"},                        
            {"PlugInSendData","Send Properties"}, 
            {"PlugInRetrieveData","Retrieve Properties"},
            {"PlugInDeleteData","Delete Properties"},
            {"PlugInDistribute","Distribute Properties"},            
            {"NameSP",                     "Software Package"},
            {"Name",                       "Name"},
            {"Version",                    "Version"},
            {"FileName",                   "File Name"},
            {"OriginHost",                 "Origin Data"},
            {"DestinationHost",            "Destination Host"},
            {"LoadDefaults",               "Load Defaults"},
            {"General",                    "General"},
            {"Operation",                  "Operation"},
            {"NameNotValid",               "Software Package name is not valid"},            
            {"BasePackageNotValid",        "The Base Package specified is not valid"},            
            {"FileNameNotSpec",            "You must specify a file name"},                        
            {"NameOriginNotSpec",           "You must specify a file name and origin host"},
            {"NameDestinationNotSpec",      "You must specify a file name and destination host"},         
            {"OperationMode",               "Operation Modes"},                   
            {"IncorrectValues",             "The values specified for the Variables are not correct"},            
            {"IncorrectUserVariables",      "The values specified for the User Variables are not correct"},            

            {"IncorrectSwDependencies",     "The values specified for Software Dependencies are not correct"},            
            {"IncorrectRelDeadline",        "The specified deadline is not valid (minutes are not in the range 0-59)"},            
            {"FromDepotDeselected",         "The FromDepot option has been deselected because the specified Software Package is not built."},                        
            {"IncorrectMaxLoginAllowed",    "The value specified for 'Max Login Allowed' is not valid. The value must be greater or equal to -1"},
            {"MDist",                      "Distribution Options"},
            {"Label",                      "Label"},
            {"Priority",                   "Priority"},
            {"DepotOptions",               "Depot Options"},
            {"Low",                   "Low"},
            {"Medium",                   "Medium"},
            {"High",                   "High"},
            {"DependencyChecking",         "Dependency checking"},                              
            {"Dependency",         "Dependency"},                              
            {"Month",          "Month"},                 
            {"Day", "Day"},                
            {"Hour", "Hour"},
            {"Minute", "Minute"},    
            {"Disposable", "Disposable"},
            {"FromDepot", "From depot"},    
            {"TimeoutSettings", "Timeout Settings"},
            {"Deadline",    "Deadline"},  
            {"DefaultDeadline",    "Default deadline"},
            {"AbsoluteDeadline",    "Absolute deadline"},            
            {"RelativeDeadline",    "Relative deadline"},            
            {"NotificationInterval",    "Notification Interval"},            
            {"SendTimeout", "Send Timeout"},
            {"ExecutionTimeout", "Execution Timeout"},   
            {"Days","Days"}, 
            {"Years","Years"},     
            {"Hours","Hours"},      
            {"Minutes","Minutes"}, 
            {"Seconds","Seconds"}, 
            {"FromCD","From CD"}, 
            {"FromFileserver","From fileserver"},             
            {"EndpointManagement","Endpoint management"},             
            {"WakeOnLanEP","Wake on LAN endpoint"},     
            {"RoamingEP","Roaming endpoint"},             
            {"MulticastManagement","Multicast Management"},             
            {"EnabledMulticast","Enable multicast"}, 
            {"RetryUnicast","Retry unicast"},   
            {"OperationModes","Application Options"}, 
            {"DistributionMode","Distribution Mode"},                         
            {"MandatorySettings","Mandatory Settings"},  
            {"NotificationDate","Notification Date"},             
            {"All","All"},     
            {"Source","Source"}, 
            {"Repair","Repair"}, 
            {"NoChecks","No Checks"},       
            {"LenientDistribution","Lenient Distribution"},                         
            {"Force","Force"},                         
            {"Ignore","Ignore"},                         
            {"Preview","Preview"},
            {"Checks","Checks"},                         
            {"Change","Changes"},                         
            {"DeltaInstall","Delta install"},    
            {"BasePackage", "Base package"},                         
            {"AutoAccept","Auto-accept"},                         
            {"Reboot","Reboot Options"},    
            {"No",                         "No"},                         
            {"Yes",                         "Yes"},                             
            {"IfNecessary","Only if necessary"},    
            {"AutoCommit","Auto-commit"}, 
            {"IfPossible", "If possible"}, 
            {"Transactional", "Transactional"},             
            {"AutoReboot",                  "Auto-reboot"},  
            {"Automation",                  "Automatic Operations"},                         
            {"ByteLevelDiffer",             "Byte-level differencing"},                         
            {"Undoable",                   "Undoable"},
            {"Variables","Variables"},            
            {"VariablesSp","Variables Defined in Software Package"},
            {"VariablesAdditional","User Variables"},
            {"VariablesName","Name"},
            {"VariablesValue","Value"},
            {"VariablesAdd","Add"},            
            {"VariablesRemove","Remove"},  
            {"DataMovingOptions","Data Moving Options"},
            {"FilePathAtOrigin","File path at origin"},
            {"FilePathAtDestin","File path at destination"},
            {"PreScriptAtOrigin","Pre-script at origin"},
            {"PreScriptAtDestin","Pre-script at destination"},
            {"PostScriptAtOrigin","Post-script at origin"},
            {"PostScriptAtDestin","Post-script at destination"},
            {"CodePageTrans","Code page translation"},
            {"Recursive","Recursive"},                         
            {"DataOriginEp","Data Origin Endpoint"},
            {"DataOriginSh","Data Origin SourceHost"},
            {"FailOnPostScript","Fail on PostScript"},
            {"ModifyDestinationPath","Modify Destination Path"},
            {"SoftwareDependencies","Software Dependencies"},
            {"SoftwareDependenciesName","Name"},
            {"SoftwareDependenciesType","Type"},
            {"SoftwareDependenciesAdd","Add"},            
            {"SoftwareDependenciesRemove","Remove"},  
            {"PREREQ","Installed"},  
            {"EXREQ","Not Installed"}, 
            {"MobileSettings","Mobile Settings"},            
            {"EnableDisconnect","Enable disconnected operation"}, 
            {"DistributionNote",            "Distribution note"},                         
            {"AddFromSp",   "Add note from software package object"},                         
            {"AddFromFile",   "Add note from file"},                                                             
            {"AddFromSpo",   "Add note from SPO"},                                                             
            {"DistributionMode",   "Distribution mode"},                                                             
            {"Optional",   "Optional"},                                                             
            {"Mandatory",   "Mandatory"},                                                             
            {"Hidden",   "Hidden"},                                                             
            {"MandatoryDate",   "Mandatory date"},                                                             
            {"ForceMandatory",   "Force"},                                                             
            {"AbsoluteMandatory",   "Absolute mandatory date"},                                                             
            {"RelativeMandatory",   "Relative mandatory date"},                                                                         
            {"AbsoluteEscalate",   "Absolute escalate date"},                                                                         
            {"RelativeEscalate",   "Relative escalate date"},                                                                         
            {"EscalationInfo",   "Escalation information"},                                                                         
            {"EscalateDate",   "Escalate date"},                                                                         
            {"Message",   "Message"},                                                                         
            {"Add",   "Add"},                                                                         
            {"Remove",   "Remove"},                                                                                                     
            {"Modify",   "Modify"},                                                                                                     
            {"LoadMessage",   "Add message from file"},                                                                                                                 
            {"ErrorAddMessage",   "You cannot specifiy more than 10 rows"},                                                                                                                 
            {"HoursOrMinutesEmpty",   "The hour and minute fields cannot be empty"},                                                                                                                 
            {"MandatoryDateInvalid",   "The specified relative mandatory time is not valid (minutes are not in the range 0-59)"},
            {"MandatoryDateBeforeNow", "The specified mandatory time is not valid (it is earlier than the current time)."},
            {"EscalateDateInvalid",   "The specified relative escalate time is not valid (minutes are not in the range 0-59)."},                                                                                                                 
            {"MessageEmpty",   "The message box cannot be empty"},  
            {"TargetLabelFilename",   "Path to file"},                                                                                                                                     
            {"TargetManagedNode",   "Managed node"},                                                                                                                                     
            {"FileNotExists","An incorrect value was specified for either\n the 'Managed node' or 'Path to file' parameter.\n Check that the managed node and file name specified\n exist and have been specified correctly."},                                                                                                                                     
            {"AddFromFileTitle",   "Add from file"},                                                                                                                                     
            {"ErrorAddFromSP",   "No description available for this software package"},                                                                                                                                     
            {"IncompleteEscalate","An incorrect value was specified for either\n the 'Escxalate date' or 'Message' parameter."},            
            {"UserNotifcationSettings","User Notification Settings"},            
            {"EnableUserNotification","Enable User Notification"},            
            {"UserNotificationNote","User Notification Note"},            
            {"AddFromFile","Add note from file"},  
            {"AllowedAction","Allowed Actions"},                                                                                                                                        
            {"AllowDefer","Allow Defer"},          
            {"AllowReject","Allow Reject"},            
            {"DefaultAction","Default Actions"},                                                                                                                                        
            {"Accept","Accept"},          
            {"Reject","Reject"},           
            {"DefaultTimeout","Default Timeout"},            
            {"ModifyDestinationPathError","Wildcards are not allowed with 'Modify destination Path' unchecked"},            
            {"DistributionPlan","Concurrent Login"},                                                                                                                                                    
            {"CLType","Type"},                                                                                                                                                    
            {"CLMaxLoginAllowed","Max Login Allowed"},                                                                                                                                                    
            {"CLDisableShutdown","Disable Shutdown"},
            {"TMFOnlyOptions","TMF only options"},
            {"TypeNone","none"},
            {"TypeFirst","first"},
            {"TypeLast","last"},
            {"TypeBoth","both"},
            {"TypeMiddle","middle"},
    };
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor " +
    "\n5698-SWD " +
    "\n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. " +
    "\nUS Government Users Restricted Rights - Use, duplication or " +
    "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor." + 
    "\n\n";    
}
