/*
 * Supplies Simplified Chinese user-interface strings for the plugin in this package through Java's
 * ListResourceBundle mechanism. ResourceBundle.getBundle chooses this class when the requested
 * locale is zh_CN. The first lookup calls getContents, copies each key/value pair of the static
 * table into the bundle's own map, and answers later getString calls from that map. Keys are the
 * identifiers callers ask for. Values are written as Unicode escapes, so the source stays ASCII
 * while the loaded strings hold the Chinese characters.
 */
package com.syrerio.apm.plugin.inv;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix is what ties this class to the zh_CN locale, because getBundle builds
 * candidate class names from the base name plus the locale. Renaming the class or moving it out of
 * this package breaks that match without any compile error. Keys not found here fall back to the
 * parent bundle that getBundle links in, if one exists.
 */
public class InvNLSResources_zh_CN extends ListResourceBundle {
    /**
     * Identification string held as a private constant, and the leading @(#) is the marker the
     * SCCS what command scans for. It plays no part in bundle lookups.
     */
    private static final String sccsId = "@(#)65       1.30  nls/LP/APM_UI/zh_CN/src/com/syrerio/apm/plugin/inv/InvNLSResources_zh_CN.java, tio_l10n_zh_CN, l10n_tio_dev 10/9/06 02:28:32";

    /**
     * License notice text framed by blank lines. It is a public constant of the class rather than
     * a table entry, so getString and getKeys never return it and readers must reference the field
     * directly.
     */
    public static final String bin_copyright =
    "\n\nLicensed Materials - Property of IBM \n"
    + "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM " 
    + "\nCorporation.\n\n"
    ;

// array of contents for the resource bundle

    static final Object[][] contents = {

        {"TargetProfile", "\u5E93\u5B58\u6982\u8981\u6587\u4EF6\u540D\u79F0"},
        {"TargetEndpoint", "\u7AEF\u70B9\u6807\u7B7E"},
        {"NameIP", "\u5E93\u5B58\u6982\u8981\u6587\u4EF6"},
        {"FileNotExists", "\u4E3A\u201C\u53D7\u7BA1\u8282\u70B9\u201D\u6216\u201C\u6587\u4EF6\u8DEF\u5F84\u201D\u53C2\u6570\n\u6307\u5B9A\u4E86\u9519\u8BEF\u503C\u3002\n\u68C0\u67E5\u6307\u5B9A\u7684\u53D7\u7BA1\u8282\u70B9\u548C\u6587\u4EF6\u540D\u5B58\u5728\n\u5E76\u5DF2\u6B63\u786E\u6307\u5B9A\u3002"},
        {"InventoryScanTitle", "\u5E93\u5B58\u626B\u63CF"},
        {"ErrorProfileTarget", "\u5FC5\u987B\u6307\u5B9A\u6982\u8981\u6587\u4EF6\u540D\u79F0\u548C\u7AEF\u70B9\u76EE\u6807"},
        {"FileName", "\u6587\u4EF6\u540D"},
        {"General", "\u5E38\u89C4"},
        {"Operation", "\u64CD\u4F5C"},
        {"OperationMode", "\u64CD\u4F5C\u65B9\u5F0F"},
        {"IncorrectRelDeadline", "\u6307\u5B9A\u7684\u622A\u6B62\u671F\u9650\u65E0\u6548\uFF08\u5206\u949F\u503C\u4E0D\u5728 0-59 \u8303\u56F4\u5185\uFF09"},
        {"MDist", "\u5206\u53D1\u9009\u9879"},
        {"Label","\u6807\u7B7E"},
        {"Priority","\u4F18\u5148\u7EA7"},
        {"DepotOptions","\u5E93\u9009\u9879"},
        {"Low","\u4F4E"},
        {"Medium","\u4E2D"},
        {"High","\u9AD8"},
        {"Dependency","\u4F9D\u8D56\u5173\u7CFB"},
        {"Month","\u6708"},
        {"Day","\u65E5"},
        {"Hour","\u5C0F\u65F6"},
        {"Minute","\u5206\u949F"},
        {"Disposable","\u4E00\u6B21\u6027"},
        {"FromDepot","\u4ECE\u5E93"},
        {"TimeoutSettings","\u8D85\u65F6\u8BBE\u7F6E"},
        {"Deadline","\u622A\u6B62\u671F\u9650"},
        {"DefaultDeadline","\u7F3A\u7701\u622A\u6B62\u671F\u9650"},
        {"AbsoluteDeadline","\u7EDD\u5BF9\u622A\u6B62\u671F\u9650"},
        {"RelativeDeadline","\u76F8\u5BF9\u622A\u6B62\u671F\u9650"},
        {"NotificationInterval","\u901A\u77E5\u95F4\u9694"},
        {"SendTimeout","\u53D1\u9001\u8D85\u65F6"},
        {"ExecutionTimeout","\u6267\u884C\u8D85\u65F6"},
        {"Days","\u65E5"},
        {"Years","\u5E74"},
        {"Hours","\u5C0F\u65F6"},
        {"Minutes","\u5206\u949F"},
        {"Seconds","\u79D2"},
        {"FromCD","\u4ECE CD"},
        {"FromFileserver","\u4ECE\u6587\u4EF6\u670D\u52A1\u5668"},
        {"EndpointManagement","\u7AEF\u70B9\u7BA1\u7406"},
        {"WakeOnLanEP","LAN \u5524\u9192\u7AEF\u70B9"},
        {"RoamingEP","\u6F2B\u6E38\u7AEF\u70B9"},
        {"OperationModes","\u5E94\u7528\u7A0B\u5E8F\u9009\u9879"},
        {"DistributionMode","\u5206\u53D1\u65B9\u5F0F"},
        {"All","\u5168\u90E8"},
        {"Source","\u6E90"},
        {"NoChecks","\u4E0D\u68C0\u67E5"},
        {"LenientDistribution","\u5BB9\u9519\u5206\u53D1"},
        {"Force","\u5F3A\u5236"},
        {"Ignore","\u5FFD\u7565"},
        {"Checks","\u68C0\u67E5"},
        {"Change","\u66F4\u6539"},
        {"No","\u5426"},
        {"Yes","\u662F"},
        {"MobileSettings","\u79FB\u52A8\u8BBE\u7F6E"},
        {"IncompleteEscalate", "\u4E3A\u201C\u5347\u7EA7\u65E5\u671F\u201D\u6216\u201C\u6D88\u606F\u201D\u53C2\u6570\u6307\u5B9A\n\u4E86\u9519\u8BEF\u503C\u3002"},
        {"EnableDisconnect", "\u542F\u7528\u65AD\u5F00\u8FDE\u63A5\u64CD\u4F5C"},
        {"DistributionNote", "\u5206\u53D1\u6CE8\u91CA"},
        {"AddFromFile","\u4ECE\u6587\u4EF6\u6DFB\u52A0\u6CE8\u91CA"},
        {"DistributionMode","\u5206\u53D1\u65B9\u5F0F"},
        {"Optional","\u53EF\u9009"},
        {"Mandatory","\u5FC5\u9700"},
        {"Hidden","\u9690\u85CF"},
        {"MandatoryDate","\u5FC5\u9700\u65E5\u671F"},
        {"ForceMandatory","\u5F3A\u5236"},
        {"AbsoluteMandatory","\u7EDD\u5BF9\u5FC5\u9700\u65E5\u671F"},
        {"RelativeMandatory","\u76F8\u5BF9\u5FC5\u9700\u65E5\u671F"},
        {"AbsoluteEscalate","\u7EDD\u5BF9\u5347\u7EA7\u65E5\u671F"},
        {"RelativeEscalate","\u76F8\u5BF9\u5347\u7EA7\u65E5\u671F"},
        {"EscalationInfo","\u5347\u7EA7\u4FE1\u606F"},
        {"EscalateDate","\u5347\u7EA7\u65E5\u671F"},
        {"Message","\u6D88\u606F"},
        {"Add","\u6DFB\u52A0"},
        {"Remove","\u9664\u53BB"},
        {"Modify","\u4FEE\u6539"},
        {"LoadMessage","\u4ECE\u6587\u4EF6\u6DFB\u52A0\u6D88\u606F"},
        {"ErrorAddMessage","\u4E0D\u53EF\u80FD\u63D2\u5165 10 \u884C\u4EE5\u4E0A"},
        {"HoursOrMinutesEmpty","\u65F6\u548C\u5206\u5B57\u6BB5\u4E0D\u80FD\u4E3A\u7A7A"},
        {"MandatoryDateInvalid", "\u6307\u5B9A\u7684\u76F8\u5BF9\u5FC5\u9700\u65E5\u671F\u65E0\u6548"},
        {"EscalateDateInvalid", "\u6307\u5B9A\u7684\u76F8\u5BF9\u5347\u7EA7\u65E5\u671F\u65E0\u6548\uFF08\u5206\u949F\u503C\u4E0D\u5728\u8303\u56F4 0-59 \u5185\uFF09"},
        {"MessageEmpty","\u6D88\u606F\u6846\u4E0D\u80FD\u4E3A\u7A7A"},
        {"TargetLabelFilename","\u6587\u4EF6\u8DEF\u5F84"},
        {"TargetManagedNode","\u53D7\u7BA1\u8282\u70B9"},
        {"AddFromFileTitle","\u4ECE\u6587\u4EF6\u6DFB\u52A0"},
        {"InventoryTask", "\u53D1\u73B0\u914D\u7F6E"},
        {"TMFOnlyOptions", "\u4EC5 TMF \u9009\u9879"}
    };

    /**
     * ListResourceBundle calls this once, on first access to a bundle instance, not once per
     * lookup. Each table row must be a two-element array with a non-null String key and a non-null
     * value, or the library throws NullPointerException during that load. DistributionMode appears
     * twice with the same value, and the later row overwrites the earlier one in the map. Values
     * such as FileNotExists contain \n escapes, so the text carries its own line breaks to
     * whatever shows it.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy. The bundle keeps its own map
        // after loading, so edits made to the array afterwards do not reach a bundle that is
        // already loaded.
        return contents;
    }
}
