package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
 * Root bundle for the plugin's labels and messages. ResourceBundle.getBundle finds it by this
 * class name. Locale subclasses, named with a suffix such as _fr, fall back here for any key they
 * leave out, so every key the plugin asks for must exist in this table. Lookups are
 * case-sensitive. A key missing from the whole chain makes getString throw
 * MissingResourceException.
 */
public class SWDisNLSResources extends ListResourceBundle {

	/**
	 * This is a plain constant and not a row of contents, so getString can never return it.
	 * Because it is a compile-time constant, its text is copied into any class that reads it.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle reads it on the first
	 * lookup and builds its own map from it, so later changes to the array are not seen by a
	 * bundle that is already loaded.
	 */
	public Object[][] getContents(){
	    return contents;
	}

	static final Object [][] contents = {

		{	"PlugInAccept",  // The name of the plugin in Accept mode
			"Accept Properties"
		},
	
		{	"PlugInCommit",  // The name of the plugin in Commit mode
			"Commit Properties"
		},


		{	"PlugInInstall",  // The name of the plugin in Install mode
			"Install Properties"
		},

		{	"PlugInRemove",  // The name of the plugin in Remove mode
			"Remove Properties"
		},

		{	"PlugInUndo",  // The name of the plugin in Undo mode
			"Undo Properties"
		},

		{	"PlugInLoad",  // The name of the plugin in Load mode
			"Load Properties"
		},

		{	"PlugInUnload",  // The name of the plugin in Unload mode
			"Unload Properties"
		},

		{	"PlugInSendData",  // The name of the plugin in SendData mode
			"Send Properties"
		},

		{	"PlugInRetrieveData",  // The name of the plugin in RetrieveData mode
			"Retrieve Properties"
		},

		{	"PlugInDeleteData",  // The name of the plugin in DeleteData mode
			"Delete Properties"
		},

		{	"NameSP",  // The SP name.
			"Software Package"
		},

		{	"FileName",  // The file name.
			"File Name"
		},

		{	"OriginHost",  // The origin endpoint.
			"Origin Data"
		},

		{	"DestinationHost",  // The destination host.
			"Destination Host"
		},

		{	"LoadDefaults",  // Load defaults.
			"Load Defaults"
		},

		{	"General",  // General group.
			"General"
		},

		{	"Operation",  // Operation group.
			"Operation"
		},

		{	"NameNotValid",  // The name for the Software Package is not valid.
			"Software Package name is not valid"
		},

		{	"BasePackageNotValid",  // The Base Package for the Software Package is not valid.
			"The Base Package specified is not valid"
		},

		{	"FileNameNotSpec",  // You must specify a file name.
			"You must specify a file name"
		},

		{	"NameOriginNotSpec",  // You must specify a file name and origin host
			"You must specify a file name and origin host"
		},

		{	"NameDestinationNotSpec",  // You must specify a file name and destination host
			"You must specify a file name and destination host"
		},

		{	"OperationMode",  // Operation Modes
			"Operation Modes"
		},

		{	"IncorrectValues",  // Information Message: Incorrect Values may occur for a specific Variable
			"The values specified for the Variables are not correct"
		},

		{	"IncorrectUserVariables",  // Information Message: Incorrect Values may occur for a specifi User Variable
			"The values specified for the User Variables are not correct"
		},

		{	"IncorrectSwDependencies",  // Information Message: Incorrect Values may occur for a specific Sofware Dependencies
			"The values specified for Software Dependencies are not correct"
		},

		{	"IncorrectRelDeadline",  // Information Message: Incorrect Values may occur for the Minutes Field in Relative Deadline
			"The specified deadline is not valid (minutes are not in the range 0-59)"
		},

		{	"IncorrectMaxLoginAllowed",  // Information Message: Incorrect Values may occur for 'Max Login Allowed' in Cuncurrent Login Profile
			"The value specified for 'Max Login Allowed' is not valid. The value must be greater or equal to -1"
		},

		{	"MDist",  // Group Box: Distribution Options
			"Distribution Options"
		},


		{	"Label",  // CheckBox: Label
			"Label"
		},

		{	"Priority",  // ComboBox: Priority
			"Priority"
		},

		{	"DepotOptions",  // Group Box: Depot Options
			"Depot Options"
		},

		{	"Low",  // ComboBox Entry: Low
			"Low"
		},

		{	"Medium",  // ComboBox Entry: Medium
			"Medium"
		},

		{	"High",  // ComboBox Entry: High
			"High"
		},

		{	"DependencyChecking",  // ComboBox: DependencyChecking
			"Dependency checking"
		},

		{	"Dependency",  // ComboBox Entry: Dependency
			"Dependency"
		},

		{	"Month",  // ComboBox Entry: Month
			"Month"
		},

		{	"Day",  // ComboBox Entry: Day
			"Day"
		},

		{	"Hour",  // ComboBox Entry: Hour
			"Hour"
		},

		{	"Minute",  // ComboBox Entry: Minute
			"Minute"
		},

		{	"Disposable",  // CheckBox: Disposable
			"Disposable"
		},

		{	"FromDepot",  // CheckBox: FromDepot
			"From depot"
		},

		{	"TimeoutSettings",  // Group Box: Timeout Settings
			"Timeout Settings"
		},

		{	"Deadline",  // ComboBox: Deadline
			"Deadline"
		},

		{	"DefaultDeadline",  // ComboBox Entry: Default deadline
			"Default deadline"
		},

		{	"AbsoluteDeadline",  // ComboBox Entry: Absolute deadline
			"Absolute deadline"
			},

		{	"RelativeDeadline",  // ComboBox Entry: Relative deadline
			"Relative deadline"
		},

		{	"NotificationInterval",  // Label. NotificationInterval
			"Notification Interval"
		},

		{	"SendTimeout",  // Label. SendTimeout
			"Send Timeout"
		},

		{	"ExecutionTimeout",  // Label. ExecutionTimeout
			"Execution Timeout"
		},

		{	"Days",  // Label. Days
			"Days"
		},

		{	"Years",  // Label. Years
			"Years"
		},

		{	"Hours",  // Label. Hours
			"Hours"
		},

		{	"Minutes",  // Label. Minutes
			"Minutes"
		},

		{	"Seconds",  // Label. Seconds
			"Seconds"
		},

		{	"FromCD",  // ComboBox Entry: FromCD
			"From CD"
		},

		{	"FromFileserver",  // ComboBox Entry: FromFileserver
			"From fileserver"
		},

		{	"EndpointManagement",  // CheckBox: EndpointManagement
			"Endpoint management"
		},

		{	"WakeOnLanEP",  // CheckBox: WakeOnLanEP
			"Wake on LAN endpoint"
		},

		{	"RoamingEP",  // CheckBox: RoamingEP
			"Roaming endpoint"
		},

		{	"MulticastManagement",  // CheckBox: MulticastManagement
			"Multicast Management"
		},

		{	"EnabledMulticast",  // CheckBox: EnabledMulticast
			"Enable multicast"
		},

		{	"RetryUnicast",  // CheckBox: RetryUnicast
			"Retry unicast"
		},

		{	"OperationModes",  // Group Box: OperationModes
			"Application Options"
		},

		{	"DistributionMode",  // Group Box: DistributionMode
			"Distribution Mode"
		},

		{	"MandatorySettings",  // Group Box: MandatorySettings
			"Mandatory Settings"
		},

		{	"NotificationDate",  // Label. NotificationDate
			"Notification Date"
		},

		{	"All",  // ComboBox Entry: All
			"All"
		},

		{	"Source",  // ComboBox Entry: Source
			"Source"
		},

		{	"Repair",  // ComboBox Entry: Repair
			"Repair"
		},

		{	"NoChecks",  // ComboBox Entry: NoChecks
			"No Checks"
		},

		{	"LenientDistribution",  // ComboBox Entry: LenientDistribution
			"Lenient Distribution"
		},

		{	"Force",  // ComboBox Entry: Force
			"Force"
		},

		{	"Ignore",  // ComboBox Entry: Ignore
			"Ignore"
		},

		{	"Checks",  // CheckBox: Checks
			"Checks"
		},

		{	"Change",  // CheckBox: Change
			"Changes"
		},

		{	"DeltaInstall",  // CheckBox: DeltaInstall
			"Delta install"
		},

		{	"BasePackage",  // CheckBox: BasePackage
			"Base package"
		},

		{	"AutoAccept",  // CheckBox: AutoAccept
			"Auto-accept"
		},

		{	"Reboot",  // ComboBox: Reboot
			"Reboot Options"
		},

		{	"No",  // ComboBox Entry: No
			"No"
		},

		{	"Yes",  // ComboBox Entry: Yes
			"Yes"
		},

		{	"IfNecessary",  // ComboBox Entry: IfNecessary
			"Only if necessary"
		},

		{	"AutoCommit",  // ComboBox: AutoCommit
			"Auto-commit"
		},

		{	"IfPossible",  // ComboBox Entry: IfPossible
			"If possible"
		},

		{	"Transactional",  // ComboBox Entry: Transactional
			"Transactional"
		},

		{	"AutoReboot",  // CheckBox: AutoReboot
			"Auto-reboot"
		},

		{	"Automation",  // Group Box: Automation
			"Automatic Operations"
		},

		{	"ByteLevelDiffer",  // ComboBox: ByteLevelDiffer
			"Byte-level differencing"
		},

		{	"Undoable",  // CheckBox: Undoable
			"Undoable"
		},

		{	"Variables",  // Group Box: Variables
			"Variables"
		},

		{	"VariablesSp",  // Group Box: VariablesSp
			"Variables Defined in Software Package"
		},

		{	"VariablesAdditional",  // Group Box: VariablesAdditional
			"User Variables"
		},

		{	"VariablesName",  // Variable Name
			"Name"
		},

		{	"VariablesValue",  // Variable Value
			"Value"
		},

		{	"VariablesAdd",  // Button: Add variable
			"Add"
		},

		{	"VariablesRemove",  // Button: Remove variable
			"Remove"
		},

		{	"DataMovingOptions",  // Group Box: DataMovingOptions
			"Data Moving Options"
		},

		{	"FilePathAtOrigin",  // ComboBox: FilePathAtOrigin
			"File path at origin"
		},

		{	"FilePathAtDestin",  // ComboBox: FilePathAtDestin
			"File path at destination"
		},

		{	"PreScriptAtOrigin",  // CheckBox: PreScriptAtOrigin
			"Pre-script at origin"
		},

		{	"PreScriptAtDestin",  // CheckBox: PreScriptAtDestin
			"Pre-script at destination"
		},

		{	"PostScriptAtOrigin",  // CheckBox: PostScriptAtOrigin
			"Post-script at origin"
		},

		{	"PostScriptAtDestin",  // CheckBox: PostScriptAtDestin
			"Post-script at destination"
		},

		{	"CodePageTrans",  // CheckBox: CodePageTrans
			"Code page translation"
		},

		{	"Recursive",  // CheckBox: Recursive
			"Recursive"
		},

		{	"DataOriginEp",  // Label: DataOriginEp
			"Data Origin Endpoint"
		},

		{	"DataOriginSh",  // Lable: DataOriginSh
			"Data Origin SourceHost"
		},

		{	"FailOnPostScript",  // CheckBox: FailOnPostScript
			"Fail on PostScript"
		},

		{	"SoftwareDependencies",  // Group Box: SoftwareDependencies
			"Software Dependencies"
		},

		{	"SoftwareDependenciesName",  // Label: Name
			"Name"
		},

		{	"SoftwareDependenciesType",  // Label: Type
			"Type"
		},

		{	"SoftwareDependenciesAdd",  // Button: Add
			"Add"
		},

		{	"SoftwareDependenciesRemove",  // Button: Remove
			"Remove"
		},

		{	"PREREQ",  // Combo Box for Ordering Req Type: "Installed"
			"Installed"
		},

		{	"EXREQ",  // Combo Box for Ordering Req Type: "Not Installed"
			"Not Installed"
		},

		{	"MobileSettings",  // Group Box: MobileSettings
			"Mobile Settings"
		},

		{	"EnableDisconnect",  // CheckBox: EnableDisconnected
			"Enable disconnected operation"
		},

		{	"DistributionNote",  // Group Box: DistributionNote
			"Distribution note"
		},

		{	"AddFromSp",  // Button: Add from SP
			"Add note from software package object"
		},

		{	"AddFromFile",  // Button: Add from File
			"Add note from file"
		},

		{	"AddFromSpo",  // Button: Add from SPO
			"Add note from SPO"
		},

		{	"DistributionMode",  // Label: DistributionMode
			"Distribution mode"
		},

		{	"Optional",  // Radio: Optional
			"Optional"
		},

		{	"Mandatory",  // Radio: Mandatory
			"Mandatory"
		},

		{	"Hidden",  // Radio: Hidden
			"Hidden"
		},

		{	"MandatoryDate",  // Group: MandatoryDate
			"Mandatory date"
		},

		{	"ForceMandatory",  // Combo enty: Force
			"Force"
		},

		{	"AbsoluteMandatory",  // Combo enty: Absolute
			"Absolute mandatory date"
		},

		{	"RelativeMandatory",  // Combo enty: Relative
			"Relative mandatory date"
		},

		{	"AbsoluteEscalate",  // Combo enty: Absolute
			"Absolute escalate date"
		},

		{	"RelativeEscalate",  // Combo enty: Relative
			"Relative escalate date"
		},

		{	"EscalationInfo",  // Group: Escalation Information
			"Escalation information"
		},

		{	"EscalateDate",  // Label: EscalateDate
			"Escalate date"
		},

		{	"Message",  // Labgl: Message
			"Message"
		},

		{	"Add",  // Button: Add
			"Add"
		},

		{	"Remove",  // Button: Remove
			"Remove"
		},

		{	"Modify",  // Button: Modify
			"Modify"
		},

		{	"LoadMessage",  // Button: "Add message from file..."
			"Add message from file"
		},


		//All msgs from here: ERRORS of CombinedWindow (MessageBoxes)

		{	"ErrorAddMessage",  // Add to EscalationList
			"You cannot specifiy more than 10 rows"
		},

		{	"HoursOrMinutesEmpty",  // MandatoryDate Settings are not correct
			"The hour and minute fields cannot be empty"
		},

		{	"MandatoryDateInvalid",  // MandatoryDate Settings are not correct
			"The specified relative mandatory time is not valid (minutes are not in the range 0-59)"
		},

		{	"EscalateDateInvalid",  // EscalateDate Settings are not correct
			"The specified relative escalate time is not valid (minutes are not in the range 0-59)"
		},

		{	"MessageEmpty",  // Message text is Empty
			"The message box cannot be empty"
		},

		{	"TargetLabelFilename",  // Path to file label
			"Path to file"
		},

		{	"TargetManagedNode",  // Managed Node label
			"Managed node"
		},

		{	"FileNotExists",  // File does not exists on the Managed Node
			 "An incorrect value was specified for either\n the 'Managed node' or 'Path to file' parameter.\n Check that the managed node and file name specified\n exist and have been specified correctly."
		},

		{	"AddFromFileTitle",  // Add from file
			"Add from file"
		},

		{	"ErrorAddFromSP",  // Add from SP
			"No description available for this software package"
		},

		{	"IncompleteEscalate",  // Escalate items are incomplete
			"An incorrect value was specified for either\n the 'Escxalate date' or 'Message' parameter."
		},

		{	"UserNotifcationSettings",  // Group: User Notification Settings
			"User Notification Settings"
		},

		{	"EnableUserNotification",  // Enable User Notification
			"Enable User Notification"
		},

		{	"UserNotificationNote",  // User Notification Note
			"User Notification Note"
		},

		{	"AddFromFile",  // Add Note from File
			"Add note from file"
		},

		{	"AllowedAction",  // Group: Allowed Actions
			"Allowed Actions"
		},

		{	"AllowDefer",  // Check box: Allow Defer
			"Allow Defer"
		},

		{	"AllowReject",  // Check box: Allow Reject
			"Allow Reject"
		},

		{	"DefaultAction",  // Group: Default Actions
			"Default Actions"
		},

		{	"Accept",  // Accept item
			"Accept"
		},

		{	"Reject",  // Reject item
			"Reject"
		},

		{	"DefaultTimeout",  // Check box: Default Timeout
			"Default Timeout"
		},

		// Concurrent Login Profile
		{	"DistributionPlan",  // Check box: Distribution Plan
			"Concurrent Login"
		},

		{	"CLType",  // Combo box: Cuncurrent Login Profile
			"Type"
		},

		{	"CLMaxLoginAllowed",  // TextArea: Max
			"Max Login Allowed"
		},

		{	"CLDisableShutdown",  // Check box: Disable Shutdown
			"Disable Shutdown"
		}
	};
}
