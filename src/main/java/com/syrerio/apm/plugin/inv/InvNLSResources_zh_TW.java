/*
 * Supplies Traditional Chinese user-interface strings for the plugin in this package through
 * Java's ListResourceBundle mechanism. getBundle resolves a zh_TW request to this class by its
 * name suffix. The first lookup pulls the static key/value table through getContents into the
 * bundle's internal map, and every later lookup is served from that map. The key set matches the
 * zh_CN sibling, so the same identifiers work under either locale. Values use Unicode escapes, so
 * the file stays ASCII.
 */
package com.syrerio.apm.plugin.inv;

import java.util.ListResourceBundle;

/**
 * The class name must stay base name plus _zh_TW, in this package, for getBundle to find it for a
 * zh_TW locale. A key missing here is looked up in the parent bundle, if getBundle has linked one.
 */
public class InvNLSResources_zh_TW extends ListResourceBundle {
    /**
     * Identification string, with the @(#) marker that the SCCS what command searches for. It has
     * no role in resolving keys.
     */
    private static final String sccsId = "@(#)80       1.27  nls/LP/APM_UI/zh_TW/src/com/syrerio/apm/plugin/inv/InvNLSResources_zh_TW.java, tio_l10n_zh_TW, l10n_tio_dev 10/4/06 08:22:11";

    /**
     * Public license-text constant, padded with blank lines at both ends. Because it is a field
     * and not a table row, the bundle's getString and getKeys never expose it.
     */
    public static final String bin_copyright =
    "\n\nLicensed Materials - Property of IBM \n"
    + "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM " 
    + "\nCorporation.\n\n"
    ;

// array of contents for the resource bundle

    static final Object[][] contents = {

        {"TargetProfile", "\u8CC7\u7522\u7BA1\u7406\u8A2D\u5B9A\u6A94\u540D\u7A31"},
        {"TargetEndpoint", "\u7AEF\u9EDE\u6A19\u7C64"},
        {"NameIP", "\u8CC7\u7522\u7BA1\u7406\u8A2D\u5B9A\u6A94"},
        {"FileNotExists", "\u6307\u5B9A\u7684\u300C\u53D7\u7BA1\u7406\u7BC0\u9EDE\u300D\u6216\u300C\u6A94\u6848\u8DEF\u5F91\u300D\n \u53C3\u6578\u503C\u4E0D\u6B63\u78BA\u3002\n \u8ACB\u6AA2\u67E5\u78BA\u5B9A\u6307\u5B9A\u7684\u53D7\u7BA1\u7406\u7BC0\u9EDE\u548C\u6A94\u540D\n \u5B58\u5728\uFF0C\u800C\u4E14\u4E5F\u6B63\u78BA\u5730\u6307\u5B9A\u3002"},
        {"InventoryScanTitle", "\u8CC7\u7522\u7BA1\u7406\u6383\u63CF"},
        {"ErrorProfileTarget", "\u60A8\u5FC5\u9808\u6307\u5B9A\u300C\u8A2D\u5B9A\u6A94\u300D\u540D\u7A31\u53CA\u300C\u7AEF\u9EDE\u300D\u76EE\u6A19"},
        {"FileName", "\u6A94\u540D"},
        {"General", "\u4E00\u822C"},
        {"Operation", "\u4F5C\u696D"},
        {"OperationMode", "\u4F5C\u696D\u6A21\u5F0F"},
        {"IncorrectRelDeadline", "\u6307\u5B9A\u7684\u622A\u6B62\u6642\u9593\u7121\u6548 (\u5206\u9418\u7684\u7BC4\u570D\u4E0D\u80FD\u5728 0-59 \u4E4B\u9593)"},
        {"MDist", "\u914D\u9001\u9078\u9805"},
        {"Label","\u6A19\u7C64"},
        {"Priority","\u512A\u5148\u9806\u5E8F"},
        {"DepotOptions","\u4FDD\u5B58\u5EAB\u9078\u9805"},
        {"Low","\u4F4E"},
        {"Medium","\u4E2D"},
        {"High","\u9AD8"},
        {"Dependency","\u76F8\u4F9D\u95DC\u4FC2"},
        {"Month","\u6708"},
        {"Day","\u65E5"},
        {"Hour","\u6642"},
        {"Minute","\u5206"},
        {"Disposable","\u53EF\u79FB\u9664\u7684"},
        {"FromDepot","\u5F9E\u4FDD\u5B58\u5EAB"},
        {"TimeoutSettings","\u903E\u6642\u8A2D\u5B9A"},
        {"Deadline","\u622A\u6B62\u6642\u9593"},
        {"DefaultDeadline","\u9810\u8A2D\u622A\u6B62\u6642\u9593"},
        {"AbsoluteDeadline","\u7D55\u5C0D\u622A\u6B62\u6642\u9593"},
        {"RelativeDeadline","\u76F8\u5C0D\u622A\u6B62\u6642\u9593"},
        {"NotificationInterval","\u901A\u77E5\u9593\u9694"},
        {"SendTimeout","\u50B3\u9001\u903E\u6642"},
        {"ExecutionTimeout","\u57F7\u884C\u903E\u6642"},
        {"Days","\u65E5"},
        {"Years","\u5E74"},
        {"Hours","\u6642"},
        {"Minutes","\u5206"},
        {"Seconds","\u79D2"},
        {"FromCD","\u5F9E CD"},
        {"FromFileserver","\u5F9E\u6A94\u6848\u4F3A\u670D\u5668"},
        {"EndpointManagement","\u7AEF\u9EDE\u7BA1\u7406"},
        {"WakeOnLanEP","Wake on Lan EP"},
        {"RoamingEP","\u6F2B\u904A\u7684 EP"},
        {"OperationModes","\u61C9\u7528\u9078\u9805"},
        {"DistributionMode","\u914D\u9001\u6A21\u5F0F"},
        {"All","\u5168\u90E8"},
        {"Source","\u4F86\u6E90"},
        {"NoChecks","\u4E0D\u6AA2\u67E5"},
        {"LenientDistribution","\u5BEC\u9B06\u914D\u9001"},
        {"Force","\u5F37\u5236"},
        {"Ignore","\u5FFD\u7565"},
        {"Checks","\u6AA2\u67E5"},
        {"Change","\u8B8A\u66F4"},
        {"No","\u5426"},
        {"Yes","\u662F"},
        {"MobileSettings","\u6A5F\u52D5\u8A2D\u5B9A"},
        {"IncompleteEscalate","\u6307\u5B9A\u7684\u300C\u64F4\u589E\u65E5\u671F\u300D\u6216\u300C\u8A0A\u606F\u300D\n \u53C3\u6578\u503C\u4E0D\u6B63\u78BA\u3002"},
        {"EnableDisconnect", "\u555F\u7528\u4E2D\u65B7\u9023\u7DDA\u4F5C\u696D"},
        {"DistributionNote", "\u914D\u9001\u9644\u8A3B"},
        {"AddFromFile","\u5F9E\u6A94\u6848\u4E2D\u65B0\u589E\u9644\u8A3B"},
        {"DistributionMode","\u914D\u9001\u6A21\u5F0F"},
        {"Optional","\u53EF\u9078\u7528\u7684"},
        {"Mandatory","\u5FC5\u8981\u7684"},
        {"Hidden","\u96B1\u85CF"},
        {"MandatoryDate","\u5FC5\u8981\u7684\u65E5\u671F"},
        {"ForceMandatory","\u5F37\u5236"},
        {"AbsoluteMandatory","\u7D55\u5C0D\u5FC5\u8981\u65E5\u671F"},
        {"RelativeMandatory","\u76F8\u5C0D\u5FC5\u8981\u65E5\u671F"},
        {"AbsoluteEscalate","\u7D55\u5C0D\u64F4\u589E\u65E5\u671F"},
        {"RelativeEscalate","\u76F8\u5C0D\u64F4\u589E\u65E5\u671F"},
        {"EscalationInfo","\u64F4\u589E\u8CC7\u8A0A"},
        {"EscalateDate","\u64F4\u589E\u65E5\u671F"},
        {"Message","\u8A0A\u606F"},
        {"Add","\u65B0\u589E "},
        {"Remove","\u79FB\u9664 "},
        {"Modify","\u4FEE\u6539"},
        {"LoadMessage","\u5F9E\u6A94\u6848\u4E2D\u65B0\u589E\u8A0A\u606F"},
        {"ErrorAddMessage","\u63D2\u5165\u8D85\u904E 10 \u5217\u662F\u4E0D\u53EF\u80FD\u7684"},
        {"HoursOrMinutesEmpty","\u6642\u548C\u5206\u6B04\u4F4D\u4E0D\u80FD\u7A7A\u767D"},
        {"MandatoryDateInvalid","\u6307\u5B9A\u7684\u76F8\u5C0D\u5F37\u5236\u65E5\u671F\u7121\u6548"},
        {"EscalateDateInvalid","\u6307\u5B9A\u7684\u76F8\u5C0D\u64F4\u589E\u65E5\u671F\u7121\u6548 (\u5206\u9418\u7684\u7BC4\u570D\u4E0D\u80FD\u5728 0-59 \u4E4B\u9593)"},
        {"MessageEmpty","\u8A0A\u606F\u6846\u4E0D\u80FD\u7A7A\u767D"},
        {"TargetLabelFilename","\u6A94\u6848\u8DEF\u5F91"},
        {"TargetManagedNode","\u53D7\u7BA1\u7406\u7BC0\u9EDE"},
        {"AddFromFileTitle","\u5F9E\u6A94\u6848\u65B0\u589E"},
        {"InventoryTask", "\u63A2\u67E5\u914D\u7F6E"},
        {"TMFOnlyOptions", "\u50C5 TMF \u9078\u9805"}
    };

    /**
     * ListResourceBundle invokes this lazily, once per bundle instance. Keys and values must be
     * non-null, or loading throws NullPointerException. DistributionMode is listed twice with
     * equal values, so the second row replaces the first with no visible change. Some values are
     * used exactly as written: the Add and Remove values end in a space, WakeOnLanEP is plain
     * ASCII text, and the \n breaks in FileNotExists and IncompleteEscalate are followed by a
     * leading space.
     */
    public Object[][] getContents() {
        // Hands back the static array itself. Once the bundle has copied the rows into its map,
        // later changes to the array do not alter that bundle's answers.
        return contents;
    }
}
