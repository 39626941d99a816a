/*
 * Supplies the Korean text for a plug-in's popup titles, pane names, labels, buttons and error
 * messages as a ListResourceBundle keyed by short English identifiers. ResourceBundle.getBundle
 * picks this class for the ko locale because of the _ko suffix on the base name. It then calls
 * getContents once and copies the pairs into an internal map that getString and getObject read
 * from. A key absent here is looked up in the parent bundle that ResourceBundle chains in, if one
 * exists. Every value is written as Unicode escapes, so the source stays plain ASCII whatever
 * encoding the file is compiled with.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
**  Korean (ko) translation of the SWDisNLSResources bundle
**/

public class SWDisNLSResources_ko extends ListResourceBundle {

    /**
     * Compile-time constant built only from string literals joined with +. Any class that reads it
     * gets the text copied in when that class is compiled, so a change here shows up there only
     * after it is recompiled too. It is not one of the bundle's key-value rows, so getString
     * cannot return it.
     */
    public static final String COPYRIGHT =
        "\n\n" +
        "Licensed Materials - Property of Examplesoft \n" +
        "5698-SWD \n" +
        "(C)Copyright Examplesoft Corporation 2000, 2004 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corporation.\n" +
        "\n";

    /**
     * ListResourceBundle calls this method to load its entries. It returns the shared static array
     * itself rather than a copy, so every instance of this bundle sees the same rows.
     */
    public Object[][] getContents() {
       // ListResourceBundle copies these rows into its map on first lookup. Changing the array's
       // elements after that point does not change what getString returns from an already loaded
       // bundle.
       return contents;
    }
    /**
     * Each row is a two-element pair: a String key, then its display value. ListResourceBundle
     * casts each key to String and throws NullPointerException on a null key or value, so both
     * slots of every row must stay filled with non-null entries. Row order matters only for
     * repeated keys. DistributionMode and AddFromFile each appear twice with identical escape
     * sequences, so the lookup returns the same text whichever row the map keeps, and both copies
     * must be edited together. Long values are split across literals joined with +, and some embed
     * newline escapes that the showing component has to honor for the text to break into lines.
     */
    static final Object contents[][] =
    {
        //title of Accept popup
        { "PlugInAccept",   "\ucc44\ud0dd \ud2b9\uc131"
        },
        //title of Commit popup
        { "PlugInCommit",   "\ucee4\ubbf8\ud2b8 \ud2b9\uc131"
        },
        //title of Install popup
        { "PlugInInstall",  "\uc124\uce58 \ud2b9\uc131"
        },
        //title of Remove popup
        { "PlugInRemove",   "\uc81c\uac70 \ud2b9\uc131"
        },
        //title of Undo popup
        { "PlugInUndo",  "\uc2e4\ud589\ucde8\uc18c \ud2b9\uc131"
        },
        //title of Load popup
        { "PlugInLoad",   "\ub85c\ub4dc \ud2b9\uc131"
        },
        //title of Unload popup
        { "PlugInUnload",  "\uc5b8\ub85c\ub4dc \ud2b9\uc131"
        },
        //title of SendData popup
        { "PlugInSendData",  "\uc804\uc1a1 \ud2b9\uc131"
        },
        //title of RetrieveData popup
        { "PlugInRetrieveData",  "\uac80\uc0c9 \ud2b9\uc131"
        },
        //title of DeleteData popup
        { "PlugInDeleteData",  "\uc0ad\uc81c \ud2b9\uc131"
        },
        
        //MISC GUI OPTIONS
        { "NameSP",  "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \ud328\ud0a4\uc9c0"
        },
        
        { "FileName",  "\ud30c\uc77c \uc774\ub984"
        },
        
        { "OriginHost",  "\uc624\ub9ac\uc9c4 \ub370\uc774\ud130"
        },
        
        { "DestinationHost",  "\ub300\uc0c1 \ud638\uc2a4\ud2b8"
        },
        //button label
        { "LoadDefaults",  "\uae30\ubcf8\uac12 \ub85c\ub4dc"
        },
        
        //pane name for "advanced GUI options"
        { "General",  "\uc77c\ubc18"
        },
        //pane name for operation modes
        { "Operation",  "\uc791\uc5c5"
        },
        
        //error messages
        { "NameNotValid",
        "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \ud328\ud0a4\uc9c0 \uc774\ub984\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
        },
        
        { "BasePackageNotValid",
        "\uc9c0\uc815\ub41c \ubca0\uc774\uc2a4 \ud328\ud0a4\uc9c0\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
        },
        
        { "FileNameNotSpec",
        "\ud30c\uc77c \uc774\ub984\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."
        },
        
        { "NameOriginNotSpec",
        "\ud30c\uc77c \uc774\ub984 \ubc0f \uc624\ub9ac\uc9c4 \ud638\uc2a4\ud2b8\ub97c " +
        "\uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."
        },
        
        { "NameDestinationNotSpec",
        "\ud30c\uc77c \uc774\ub984 \ubc0f \ub300\uc0c1 \ud638\uc2a4\ud2b8\ub97c " +
        "\uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."
        },
        
        { "OperationMode",
        "\uc791\uc5c5 \ubaa8\ub4dc"
        },
        
        { "IncorrectValues",
        "\ubcc0\uc218\uc5d0 \ub300\ud574 \uc9c0\uc815\ub41c \uac12\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
        },
        
        { "IncorrectUserVariables",
        "\uc0ac\uc6a9\uc790 \ubcc0\uc218\uc5d0 \ub300\ud574 \uc9c0\uc815\ub41c \uac12\uc774 " +
        "\uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
        },
        
        { "IncorrectSwDependencies",
        "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \uc885\uc18d\uc131\uc5d0 \ub300\ud574 \uc9c0\uc815\ub41c \uac12\uc774 " +
        "\uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
        },
        
        { "IncorrectRelDeadline",
        "\uc9c0\uc815\ud55c \ucd5c\uc885 \uae30\ud55c\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4(0-59\ubd84 \ubc94\uc704\uc5d0 \uc788\uc9c0 \uc54a\uc74c)."
        },
        
        { "FromDepotDeselected",
        "\uc9c0\uc815\ub41c \uc18c\ud504\ud2b8\uc6e8\uc5b4 \ud328\ud0a4\uc9c0\uac00 \ube4c\ub4dc\ub418\uc9c0 \uc54a\uc558\uc73c\ubbc0\ub85c FromDepot \uc635\uc158\uc774 \uc120\ud0dd \ucde8\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
        },
        
        { "IncorrectMaxLoginAllowed",
        "'\ucd5c\ub300 \ub85c\uadf8\uc778 \ud5c8\uc6a9'\uc5d0 \uc9c0\uc815\ub41c \uac12\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uac12\uc740 -1\ubcf4\ub2e4 \ud06c\uac70\ub098 \uac19\uc544\uc57c \ud569\ub2c8\ub2e4. "
        },
        //pane name for extended SWD plugin options
        { "MDist",  "\ubd84\ubc30 \uc635\uc158"
        },
        //label
        { "Label",  "\ub808\uc774\ube14"
        },
        //label
        { "Priority",  "\uc6b0\uc120\uc21c\uc704"
        },
        //label
        { "DepotOptions",  "\uc800\uc7a5\uc18c \uc635\uc158"
        },
        //subpane label
        { "Low",  "\ub0ae\uc74c"
        },
        //subpane label
        { "Medium",  "\uc911\uac04"
        },
        //subpane label
        { "High",  "\ub192\uc74c"
        },
        //pane name for extended SWD plugin options
        { "DependencyChecking",  "\uc885\uc18d\uc131 \uc810\uac80"
        },
        //labels
        { "Dependency",  "\uc885\uc18d\uc131"
        },
        //labels
        { "Month",  "\uc6d4"
        },
        //labels
        { "Day",  "\uc77c"
        },
        //labels
        { "Hour",  "\uc2dc"
        },
        //labels
        { "Minute",  "\ubd84"
        },
        //labels
        { "Disposable",  "\ucc98\ubd84 \uac00\ub2a5"
        },
        //labels
        { "FromDepot",  "\uc800\uc7a5\uc18c\uc5d0\uc11c"
        },
        //pane name for extended SWD plugin options
        { "TimeoutSettings",  "\uc2dc\uac04\ucd08\uacfc \uc124\uc815"
        },
        //labels
        { "Deadline",  "\ucd5c\uc885 \uae30\ud55c"
        },
        //labels
        { "DefaultDeadline",  "\uae30\ubcf8 \ucd5c\uc885 \uae30\ud55c"
        },
        //labels
        { "AbsoluteDeadline",  "\uc808\ub300 \ucd5c\uc885 \uae30\ud55c"
        },
        //labels
        { "RelativeDeadline",  "\uc0c1\ub300 \ucd5c\uc885 \uae30\ud55c"
        },
        //labels
        { "NotificationInterval",  "\ud1b5\uc9c0 \uac04\uaca9"
        },
        //labels
        { "SendTimeout",  "\uc804\uc1a1 \uc2dc\uac04\ucd08\uacfc"
        },
        //labels
        { "ExecutionTimeout",  "\uc2e4\ud589 \uc2dc\uac04\ucd08\uacfc"
        },
        //labels
        { "Days",  "\uc77c"
        },
        //labels
        { "Years",  "\ub144"
        },
        //labels
        { "Hours",  "\uc2dc\uac04"
        },
        //labels
        { "Minutes",  "\ubd84"
        },
        //labels
        { "Seconds",  "\ucd08"
        },
        //labels
        { "FromCD",  "CD\uc5d0\uc11c"
        },
        //labels
        { "FromFileserver",  "\ud30c\uc77c \uc11c\ubc84\uc5d0\uc11c"
        },
        //pane name for extended SWD plugin options
        { "EndpointManagement",  "\uc5d4\ub4dc\ud3ec\uc778\ud2b8 \uad00\ub9ac"
        },
        
        { "WakeOnLanEP",  "Wake on LAN \uc5d4\ub4dc\ud3ec\uc778\ud2b8"
        },
        
        { "RoamingEP",  "\ub85c\ubc0d \uc5d4\ub4dc\ud3ec\uc778\ud2b8"
        },
        
        //pane name for extended SWD plugin options
        { "MulticastManagement",  "\uba40\ud2f0\uce90\uc2a4\ud2b8 \uad00\ub9ac"
        },
        
        { "EnabledMulticast",  "\uba40\ud2f0\uce90\uc2a4\ud2b8 \uc0ac\uc6a9"
        },
        
        { "RetryUnicast",  "\uc720\ub2c8\uce90\uc2a4\ud2b8 \uc7ac\uc2dc\ub3c4"
        },
        //pane name for operation modes
        { "OperationModes",  "\uc5b4\ud50c\ub9ac\ucf00\uc774\uc158 \uc635\uc158"
        },
        //distribution mode
        { "DistributionMode",  "\ubd84\ubc30 \ubaa8\ub4dc"
        },
        //mandatory settings
        { "MandatorySettings",  "\ud544\uc218 \uc124\uc815\uac12"
        },
        
        { "NotificationDate",  "\ud1b5\uc9c0 \ub0a0\uc9dc"
        },
        
        //subitems label
        { "All",  "\ubaa8\ub450"
        },
        //subitems label
        { "Source",  "\uc18c\uc2a4"
        },
        //subitems label
        { "Repair",  "\uc218\ub9ac"
        },
        //subitems label
        { "NoChecks",  "\uc810\uac80 \uc548\ud568"
        },
        //subitems label
        { "LenientDistribution",  "\ud655\uc7a5 \ubd84\ubc30"
        },
        //subitems label
        { "Force",  "\uac15\uc81c \uc2e4\ud589"
        },
        //subitems label
        { "Ignore",  "\ubb34\uc2dc"
        },
        
        { "Checks",  "\uc810\uac80"
        },
        //types of change
        { "Change",  "\ubcc0\uacbd"
        },
        //types of change
        { "DeltaInstall",  "\ub378\ud0c0 \uc124\uce58"
        },
        
        //types of change
        { "BasePackage",  "\ubca0\uc774\uc2a4 \ud328\ud0a4\uc9c0"
        },
        //auto accept
        { "AutoAccept",  "\uc790\ub3d9 \ucc44\ud0dd"
        },
        //reboot
        { "Reboot",  "\uc7ac\ubd80\ud305 \uc635\uc158"
        },
        //subitems label
        { "No",  "\uc544\ub2c8\uc624"
        },
        //subitems label
        { "Yes",  "\uc608"
        },
        //subitems label
        { "IfNecessary",  "\ud544\uc694\ud55c \uacbd\uc6b0\uc5d0\ub9cc"
        },
        
        //label for auto commit
        { "AutoCommit",  "\uc790\ub3d9 \ucee4\ubbf8\ud2b8"
        },
        //label for auto commit
        { "IfPossible",  "\uac00\ub2a5\ud55c \uacbd\uc6b0"
        },
        
        //transactional
        { "Transactional",  "\ud2b8\ub79c\uc7ad\uc158"
        },
        //auto reboot
        { "AutoReboot",  "\uc790\ub3d9 \uc7ac\ubd80\ud305"
        },
        //automation
        { "Automation",  "\uc790\ub3d9 \uc791\uc5c5"
        },
        //byte level differencing
        { "ByteLevelDiffer",  "\ubc14\uc774\ud2b8 \ub808\ubca8 \ucc28\uc774"
        },
        //undo
        { "Undoable",  "\uc2e4\ud589\ucde8\uc18c \uac00\ub2a5"
        },
        //variables
        { "Variables",  "\ubcc0\uc218"
        },
        //variables defined in the software package
        { "VariablesSp",  "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \ud328\ud0a4\uc9c0\uc5d0 \uc815\uc758\ub41c \ubcc0\uc218"
        },
        //user variables
        { "VariablesAdditional",  "\uc0ac\uc6a9\uc790 \ubcc0\uc218"
        },
        //variables table column title
        { "VariablesName",  "\uc774\ub984"
        },
        //variables table column title
        { "VariablesValue",  "\uac12"
        },
        //variables add button
        { "VariablesAdd",  "\ucd94\uac00"
        },
        //variables remove button
        { "VariablesRemove",  "\uc81c\uac70"
        },
        //data moving options
        { "DataMovingOptions",  "\ub370\uc774\ud130 \uc774\ub3d9 \uc635\uc158"
        },
        
        { "FilePathAtOrigin",  "\uc624\ub9ac\uc9c4\uc758 \ud30c\uc77c \uacbd\ub85c"
        },
        
        { "FilePathAtDestin",  "\ub300\uc0c1\uc758 \ud30c\uc77c \uacbd\ub85c"
        },
        
        { "PreScriptAtOrigin",  "\uc624\ub9ac\uc9c4\uc758 \uc0ac\uc804 \uc2a4\ud06c\ub9bd\ud2b8"
        },
        
        { "PreScriptAtDestin",  "\ub300\uc0c1\uc758 \uc0ac\uc804 \uc2a4\ud06c\ub9bd\ud2b8"
        },
        
        { "PostScriptAtOrigin",  "\uc624\ub9ac\uc9c4\uc758 \ud3ec\uc2a4\ud2b8\uc2a4\ud06c\ub9bd\ud2b8"
        },
        
        { "PostScriptAtDestin",  "\ub300\uc0c1\uc758 \ud3ec\uc2a4\ud2b8\uc2a4\ud06c\ub9bd\ud2b8"
        },
        
        { "CodePageTrans",  "\ucf54\ub4dc \ud398\uc774\uc9c0 \ubcc0\ud658"
        },
        
        { "Recursive",  "\uc21c\ud658"
        },
        
        { "DataOriginEp",  "\ub370\uc774\ud130 \uc624\ub9ac\uc9c4 \uc5d4\ub4dc\ud3ec\uc778\ud2b8"
        },
        
        { "DataOriginSh",  "\ub370\uc774\ud130 \uc624\ub9ac\uc9c4 \uad00\ub9ac \ub178\ub4dc"
        },
        
        { "SourceHostRepeater",  "DM \uc18c\uc2a4 \ud638\uc2a4\ud2b8"
        },
        
        { "FailOnPostScript",  "\ud3ec\uc2a4\ud2b8\uc2a4\ud06c\ub9bd\ud2b8 \uc2e4\ud328"
        },
        
        { "ModifyDestinationPath",  "\ub300\uc0c1 \uacbd\ub85c \uc218\uc815"
        },
        //software dependencies
        { "SoftwareDependencies",  "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \uc885\uc18d\uc131"
        },
        //software dependencies - name column
        { "SoftwareDependenciesName",  "\uc774\ub984"
        },
        //software dependencies - type column
        { "SoftwareDependenciesType",  "\uc720\ud615"
        },
        //software dependencies - add button
        { "SoftwareDependenciesAdd",  "\ucd94\uac00"
        },
        //software dependencies - remove button
        { "SoftwareDependenciesRemove",  "\uc81c\uac70"
        },
        //combo {pull-down} box selections
        { "PREREQ",  "\uc124\uce58\ub428"
        },
        
        { "EXREQ",  "\uc124\uce58\ub418\uc9c0 \uc54a\uc74c"
        },
        //pane name for extended SWD plugin options
        { "MobileSettings",  "\ubaa8\ubc14\uc77c \uc124\uc815\uac12"
        },
        
        { "EnableDisconnect",  "\uc5f0\uacb0 \ud574\uc81c\ub41c \uc791\uc5c5 \uc0ac\uc6a9"
        },
        
        { "DistributionNote",  "\ubd84\ubc30 \ub178\ud2b8"
        },
        
        { "AddFromSp",  "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \ud328\ud0a4\uc9c0 \uc624\ube0c\uc81d\ud2b8\uc5d0\uc11c \ub178\ud2b8 \ucd94\uac00"
        },
        
        { "AddFromFile",  "\ud30c\uc77c\uc5d0\uc11c \ub178\ud2b8 \ucd94\uac00"
        },
        
        { "AddFromSpo",  "SPO\uc5d0\uc11c \ub178\ud2b8 \ucd94\uac00"
        },
        
        { "DistributionMode",  "\ubd84\ubc30 \ubaa8\ub4dc"
        },
        
        { "Optional",  "\uc120\ud0dd"
        },
        
        { "Mandatory",  "\ud544\uc218"
        },
        
        { "Hidden",  "\uc228\uae40"
        },
        
        { "MandatoryDate",  "\ud544\uc218 \ub0a0\uc9dc"
        },
        
        { "ForceMandatory",  "\uac15\uc81c \uc2e4\ud589"
        },
        
        { "AbsoluteMandatory",  "\uc808\ub300 \ud544\uc218 \ub0a0\uc9dc"
        },
        
        { "RelativeMandatory",  "\uc0c1\ub300 \ud544\uc218 \ub0a0\uc9dc"
        },
        
        { "AbsoluteEscalate",  "\uc808\ub300 \uc5d0\uc2a4\uceec\ub808\uc774\uc158 \ub0a0\uc9dc"
        },
        
        { "RelativeEscalate",  "\uc0c1\ub300 \uc5d0\uc2a4\uceec\ub808\uc774\uc158 \ub0a0\uc9dc"
        },
        
        { "EscalationInfo",  "\uc5d0\uc2a4\uceec\ub808\uc774\uc158 \uc815\ubcf4"
        },
        
        {"EscalateDate",  "\uc5d0\uc2a4\uceec\ub808\uc774\uc158 \ub0a0\uc9dc"
        },
        
        {"Message",  "\uba54\uc2dc\uc9c0"
        },
        
        {"Add",  "\ucd94\uac00"
        },
        
        {"Remove",  "\uc81c\uac70"
        },
        
        {"Modify",  "\uc218\uc815"
        },
        
        {"LoadMessage",  "\ud30c\uc77c\uc5d0\uc11c \uba54\uc2dc\uc9c0 \ucd94\uac00"
        },
        
        { "ErrorAddMessage",
        "\ucd5c\ub300 10\uac1c\uc758 \ud589\uae4c\uc9c0\ub9cc \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."
        },
        
        { "HoursOrMinutesEmpty",
        "\uc2dc \ubc0f \ubd84 \ud544\ub4dc\ub97c \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."
        },
        
        { "MandatoryDateInvalid",
        "\uc9c0\uc815\ub41c \uc0c1\ub300 \ud544\uc218 \uc2dc\uac04\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4(0-59\ubd84 \ubc94\uc704\uc5d0 \uc788\uc9c0 \uc54a\uc74c)."
        },
        
        { "MandatoryDateBeforeNow",
        "\uc9c0\uc815\ub41c \ud544\uc218 \uc2dc\uac04\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4(\ud604\uc7ac \uc2dc\uac04\ubcf4\ub2e4 \uc774\uc804)."
        },
        
        { "EscalateDateInvalid",
        "\uc9c0\uc815\ub41c \uc0c1\ub300 \uc5d0\uc2a4\uceec\ub808\uc774\uc158 \uc2dc\uac04\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4(0-59\ubd84 \ubc94\uc704\uc5d0 \uc788\uc9c0 \uc54a\uc74c)."
        },
        
        {"MessageEmpty",  "\uba54\uc2dc\uc9c0 \uc0c1\uc790\ub97c \ucc44\uc6cc\uc57c \ud569\ub2c8\ub2e4."
        },
        
        {"TargetLabelFilename",  "\ud30c\uc77c \uacbd\ub85c"
        },
        
        {"TargetManagedNode",  "\uad00\ub9ac \ub178\ub4dc"
        },
        
        { "FileNotExists",
        "'\uad00\ub9ac \ub178\ub4dc' \ub610\ub294 '\ud30c\uc77c \uacbd\ub85c' \ub9e4\uac1c\ubcc0\uc218 \uc911 \ud558\ub098\uc5d0\n" +
        " \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \uac12\uc774 \uc9c0\uc815\ub418\uc5c8\uc2b5\ub2c8\ub2e4.\n" +
        " \uad00\ub9ac \ub178\ub4dc \ubc0f \uc9c0\uc815\ub41c \ud30c\uc77c \uc774\ub984\uc774\n" +
        " \uc874\uc7ac\ud558\ub294\uc9c0\uc640 \uc62c\ubc14\ub85c \uc9c0\uc815\ub418\uc5c8\ub294\uc9c0\ub97c \ud655\uc778\ud558\uc2ed\uc2dc\uc624."
        },
        
        {"AddFromFileTitle",  "\ud30c\uc77c\uc5d0\uc11c \ucd94\uac00"
        },
        
        {"ErrorAddFromSP",
        "\uc774 \uc18c\ud504\ud2b8\uc6e8\uc5b4 \ud328\ud0a4\uc9c0\uc5d0 \ub300\ud55c \uc124\uba85\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."
        },
        {"IncompleteEscalate",
        "'\uc5d0\uc2a4\uceec\ub808\uc774\uc158 \ub0a0\uc9dc' \ub610\ub294 '\uba54\uc2dc\uc9c0' \ub9e4\uac1c\ubcc0\uc218 \uc911\n" +
        " \ud558\ub098\uc5d0 \ub300\ud574 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \uac12\uc774 \uc9c0\uc815\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
        },
        
        {"UserNotifcationSettings",  "\uc0ac\uc6a9\uc790 \ud1b5\uc9c0 \uc124\uc815\uac12"
        },
        
        {"EnableUserNotification",  "\uc0ac\uc6a9\uc790 \ud1b5\uc9c0 \uc0ac\uc6a9"
        },
        
        { "UserNotificationNote",  "\uc0ac\uc6a9\uc790 \ud1b5\uc9c0 \ub178\ud2b8"
        },
        
        {"AddFromFile",  "\ud30c\uc77c\uc5d0\uc11c \ub178\ud2b8 \ucd94\uac00"
        },
        
        { "AllowedAction",  "\ud5c8\uc6a9\ub418\ub294 \uc870\uce58"
        },
        
        {"AllowDefer",  "\uc9c0\uc5f0 \ud5c8\uc6a9"
        },
        
        {"AllowReject",  "\uac70\ubd80 \ud5c8\uc6a9"
        },
        
        {"DefaultAction",  "\uae30\ubcf8 \uc870\uce58"
        },
        
        {"Accept",  "\ucc44\ud0dd"
        },
        
        {"Reject",  "\uac70\ubd80"
        },
        
        {"DefaultTimeout",  "\uae30\ubcf8 \uc2dc\uac04\ucd08\uacfc"
        },
        
        { "ModifyDestinationPathError",
        "'\ub300\uc0c1 \uacbd\ub85c \uc218\uc815'\uc744 \uc120\ud0dd\ud558\uc9c0 \uc54a\uc73c\uba74 \uc640\uc77c\ub4dc \uce74\ub4dc\ub294 \ud5c8\uc6a9\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
        },
        
        { "DistributionPlan",  "\ub3d9\uc2dc \ub85c\uadf8\uc778"
        },
        
        { "CLType",  "\uc720\ud615"
        },
        
        { "CLMaxLoginAllowed",  "\ucd5c\ub300 \ub85c\uadf8\uc778 \ud5c8\uc6a9"
        },
        
        { "CLDisableShutdown",  "\uc885\ub8cc \uc0ac\uc6a9 \ubd88\uac00\ub2a5"
        }
    };
    
}
